package com.sap.plaf.frog.customizing;

import java.awt.Image;

import javax.swing.JDialog;

/**
 * Through SystemColorDialogI every implementation is also an ActionListener and keeps its own
 * listener list.
 */
public interface HueShiftDialogI extends SystemColorDialogI{

	public static final String __PerforceId = 	"$Id: //javagui/740_REL/src/java_base/com/sap/plaf/frog/customizing/HueShiftDialogI.java#2 $";
	

	public String getCreatedThemeName();
	
	
	/**
	 * 
	 * @param value the foreground value to set
	 */
	public void setForegroundValue(int value);
	
	
	/**
	 * 
	 * @return the foreground value
	 */
	public int getForegroundValue();
	
	
	/**
	 * 
	 * @param value the background value to set
	 */
	public void setBackgroundValue(int value);
	
	
	/**
	 * 
	 * @return the background value
	 */
	public int getBackgroundValue();
	
	public void setThemeListSelectedValue(String value);
	
	
	public void setImages();
	
	
	/**
	 * 
	 * @param designNames the design names to add
	 */
	public void addHueShiftDesigns (String[] designNames);
	
	
	/**
	 * @param b enables the delete button if true, disables it
	 * otherwise
	 */
	public void setDeleteButtonEnabled(boolean b);
	
	

	public void setSaveAsDialog(JDialog sa);


	/**
	 * 
	 * @param image the rainbow image to be shown
	 */
	public void setRainbowImage (Image image);
	
	
	
	public String getSelectedDesignName();


	public void setCurrentThemeName(String designName);
	
	/**
	 * Unlike SystemColorsPanel.update, this takes the current theme as a String.
	 */
	public void update(String themes[], String current, Image preview);
	
	
}
