/*
 * Draws icons as glyphs of an icon font: an IconDescriptor supplies the characters and a parallel
 * array of per-character colors, and each character is drawn on top of the previous one in its own
 * color. Size comes from font metrics, either from a point size (setIconSizeByFontSize →
 * updateIconDimension) or from a target component height (setIconSizeByMetric); both store
 * mWidth/mHeight, which paintIcon uses as its clip. A shared standard icon built from the "s_okay"
 * entry of the UIManager "IconMap" gives a minimum width to toolbar icons. At paint time the
 * component's button/label state and client properties choose each glyph's color.
 */
package com.sap.plaf.common;

import com.sap.platin.base.util.IconDescriptor;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.Toolkit;
import java.awt.geom.Rectangle2D;
import java.util.HashMap;

import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.JTabbedPane;
import javax.swing.JToolBar;
import javax.swing.UIManager;

@SuppressWarnings("serial")
public class FontIcon implements Icon, FontIconI {
	/**
	 * Derived icon font whose metrics set the icon size; each sizing method replaces it.
	 */
	private Font mFont;
	private IconDescriptor mIconDesc;	
	private int mWidth, mHeight;
	private String mIconKey;
	
	/**
	 * Width reference for icons in a JToolBar; stays null when UIManager has no HashMap under
	 * "IconMap".
	 */
	private static FontIcon mStandardIcon;
	private String mName;
	/**
	 * Points added to every requested font size, e.g. a 12 pt default font gives a 15 pt icon
	 * font.
	 */
	private int mSizeDelta = 3;

	static {
		// mStandardIcon is still null while its own constructor runs, so its sizing does not
		// measure against itself.
		Object obj = UIManager.get("IconMap");
		if(obj instanceof HashMap) {
			@SuppressWarnings("unchecked")
			HashMap<String, IconDescriptor> map = (HashMap<String, IconDescriptor>)obj;
			IconDescriptor icondesc = map.get("s_okay");
			mStandardIcon = new FontIcon(icondesc);
		}		
	}
	/**
	 * Sizes the icon right away from the default font, without the standard-icon minimum.
	 */
	public FontIcon(IconDescriptor icondesc)  {
		mIconDesc = icondesc;		
		setFont(FontInfo.getSAPIconFont());
		setIconSizeByFontSize(FontInfo.getDefaultFont().getSize(), false);
	}

	/**
	 * Leaves descriptor, font and size unset until setName looks the descriptor up.
	 */
	public FontIcon()  {}
	
	public String getIconKey() {
		return mIconKey;
	}

	/**
	 * If the map has no entry for the name, HashMap.get yields null, so the descriptor becomes
	 * null and updateIconDimension keeps the old width and height.
	 */
	public void setName(String name) {
		mName  = name;
		mIconKey = name;
		Object obj = UIManager.get("IconMap");
		if(obj instanceof HashMap) {
			@SuppressWarnings("unchecked")
			HashMap<String, IconDescriptor> map = (HashMap<String, IconDescriptor>)obj;
			setIconDesc(map.get(mName));
			setIconSizeByFontSize(FontInfo.getDefaultFont().getSize(), false);
		}		
	}

	public void setIconDesc(IconDescriptor icondesc) {
		mIconDesc = icondesc;
	}

	public IconDescriptor getIconDesc() {
		return mIconDesc;
	}

	/**
	 * adjust=true makes the width at least the standard icon's width; see updateIconDimension.
	 */
	public void setIconSizeByFontSize(int fontSize, boolean adjust) {
		Font font = FontInfo.getSAPIconFont();
		mFont = font.deriveFont((float)fontSize + mSizeDelta);
		updateIconDimension(adjust);		
	}

	/**
	 * Fits the icon to a component and a preferred size; comp must be non-null, and dim is read
	 * only for ExtraWide descriptors.
	 */
	public void setIconSizeByMetric(JComponent comp, Dimension dim) {
		if(getIconDesc() == null) return;
		Font testFont = mFont;
		FontMetrics fm;
		
		//Width Test
		int testHeight = 0, tempW = 0, testWidth = 0;
		// Zeroing first means a caller reading the size during this method sees 0 rather than
		// stale values.
		setHeight(testHeight);
		setWidth(testWidth);
		Object flavour = comp.getClientProperty("flavour");
		// Toolbar flavours get a fixed 19 pt (app toolbar) or 20 pt font, ignoring dim and the
		// current size.
		if("SAPToolBarChild".equals(flavour) || "SAPAppToolBarChild".equals(flavour) || "SAPTopToolBar2Child".equals(flavour)) {
			if("SAPAppToolBarChild".equals(flavour))
				setFont(mFont.deriveFont(19f));
			else
				setFont(mFont.deriveFont(20f));
			fm = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
			for(int j = 0; j < getIconDesc().getUniCharArray().length; j++ ) {
				tempW = (int)fm.charWidth(getIconDesc().getUniCharArray()[j]);
				testWidth = tempW > testWidth ? tempW : testWidth;
			}
		}
		else {
			// Keeps the current point size for the width measurement.
			setFont(mFont.deriveFont((float)mFont.getSize()));	

			// get width and height by loop through font units
			fm = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
			for(int j = 0; j < getIconDesc().getUniCharArray().length; j++ ) {
				tempW = (int)fm.charWidth(getIconDesc().getUniCharArray()[j]);
				testWidth = tempW > testWidth ? tempW : testWidth;
			}
			
			// ExtraWide icons grow one point per pass to fill dim.height; testWidth keeps the
			// widest glyph over every size tried.
			if(getIconDesc().getStyleRun() == IconDescriptor.Style.ExtraWide) {
				testFont = mFont;
				fm = Toolkit.getDefaultToolkit().getFontMetrics(testFont);
				testHeight = fm.getHeight();

				// testHeight is not updated inside the loop, so the loop ends only through the
				// break below.
				while(testHeight <= dim.height) {
					testFont = mFont.deriveFont(mFont.getSize() + 1.0f);
					fm = Toolkit.getDefaultToolkit().getFontMetrics(testFont);
					// The size that would be taller than dim.height + 1 is neither measured nor
					// adopted, so mFont keeps the last size that fit.
					if(fm.getHeight() > dim.height + 1)	break;

					// get width and height by loop through font units
					for(int j = 0; j < getIconDesc().getUniCharArray().length; j++ ) {
						tempW = (int)fm.charWidth(getIconDesc().getUniCharArray()[j]);
						testWidth = tempW > testWidth ? tempW : testWidth;
					}

					setFont(testFont);
				}
			}
		}

		// One extra pixel of width. Height comes from the metrics of the font in use.
		testWidth = testWidth + 1;
		// Height is always the line height of the final mFont, so with ExtraWide it tracks the
		// grown font.
		testHeight = Toolkit.getDefaultToolkit().getFontMetrics(mFont).getHeight();
		setHeight(testHeight);
		setWidth(testWidth);
	}

	private void setFont(Font font) {
		mFont = font;
	}

	public Font getFont() {
		return mFont;		
	}

	/**
	 * Width is the larger of (own widest glyph + 1) and (standard width + 1); e.g. standard 16,
	 * own widest 14 gives 17. With a null descriptor the size is left unchanged.
	 */
	private void updateIconDimension(boolean adjust) {
		FontMetrics fm = Toolkit.getDefaultToolkit().getFontMetrics(mFont);
		int tempW = 0, testWidth = 0, testWidth2 = 0;
		int defaultFontSize = FontInfo.getDefaultFont().getSize();
		// Resizes the standard icon first when its font no longer matches the default font plus
		// mSizeDelta, so the reference width is current.
		if(mStandardIcon != null && this != mStandardIcon && adjust) {
			if(mStandardIcon.getFont().getSize() - mSizeDelta != defaultFontSize)
				mStandardIcon.setIconSizeByFontSize(defaultFontSize, false);
			testWidth = mStandardIcon.getIconWidth();
		}
		// Without adjust this leaves 1, the minimum width.
		testWidth = testWidth + 1;
		
		if(getIconDesc()!=null){
			// get Width by loop through font units
			for(int j = 0; j < getIconDesc().getUniCharArray().length; j++ ) {
				tempW = (int)fm.charWidth(getIconDesc().getUniCharArray()[j]);
				testWidth2 = tempW > testWidth2 ? tempW : testWidth2;
			}
			testWidth2 = testWidth2 + 1;
			
			//Set Size as max of standard and this
			setHeight(fm.getHeight());
			setWidth(testWidth2 > testWidth ? testWidth2 : testWidth);
		}
	}

	public void paintIcon(Component c, Graphics g, int x, int y) {
		
		// The clipped, translated copy confines drawing to the icon rectangle at (x, y) and is
		// disposed at the end, so the caller's Graphics is untouched.
		Graphics2D g2 =  (Graphics2D)g.create(x, y, getIconWidth(), getIconHeight());
		g2.setFont(mFont);
		RenderingHints orighints = g2.getRenderingHints();
		g2.setRenderingHint(RenderingHints.KEY_TEXT_ANTIALIASING,
				RenderingHints.VALUE_TEXT_ANTIALIAS_GASP);
		
		if(getIconDesc() != null) {
			int i = 0;
			int state =  getState(c);
			boolean isHighCont = "High Contrast".equals(UIManager.getLookAndFeel().getName());
			boolean isBelize = "Belize".equals(UIManager.getLookAndFeel().getName());
			
			for(i = 0; i < getIconDesc().getUniCharArray().length; i++) {
				Color descColor = getIconDesc().getColors()[i];
				// A descriptor color equal to (52, 97, 135, 255) counts as the default and is
				// replaced by the flavour-specific color below; any other color is kept in the
				// enabled and pressed cases.
				boolean useDescColor = !descColor.equals(new Color(52, 97, 135,255));
				
				// The enabled, pressed and disabled checks run in that order and each calls
				// setColor, so a later match wins: a disabled button that is also selected gets
				// the disabled color.
				if(isBelize) {
					//Change of the icon color is done hard coded here without use of uimanager
					// state bits: 1 = enabled, 2 = rollover, 4 = pressed, 8 = disabled
					if((state & 1) == 1) {
						if(c instanceof JComponent) {
							if("buttonDark".equals(((JComponent)c).getClientProperty("flavour"))) {
								g2.setColor(useDescColor ? descColor : new Color(202,228,251,255));
							}
							else if("buttonTransparentDark".equals(((JComponent)c).getClientProperty("flavour"))) {
								g2.setColor(useDescColor ? descColor : new Color(202,228,251,255));
							}
							else if("buttonTransparentLight".equals(((JComponent)c).getClientProperty("flavour"))) {
								g2.setColor(useDescColor ? descColor : new Color(52, 97, 135, 255));
							}
							else {
								g2.setColor(useDescColor ? descColor : new Color(52, 97, 135, 255));
							}						
						}
						else {
							g2.setColor(useDescColor ? descColor : new Color(52, 97, 135, 255));
						}
					}

					// Pressed colors depend on the "flavour" client property; a JTabbedPane keeps
					// the default color.
					if((state & 4) == 4) {
						if(c instanceof JComponent) {
							if("buttonDark".equals(((JComponent)c).getClientProperty("flavour"))) {
								g2.setColor(useDescColor ? descColor : new Color(47, 60, 72, 255));
							}
							else if("buttonTransparentDark".equals(((JComponent)c).getClientProperty("flavour"))) {
								g2.setColor(useDescColor ? descColor : new Color(255, 255, 255, 255));
							}
							else if("buttonTransparentLight".equals(((JComponent)c).getClientProperty("flavour"))) {
								g2.setColor(useDescColor ? descColor : new Color(255, 255, 255, 255));
							}
							else if(c instanceof JTabbedPane){
								g2.setColor(useDescColor ? descColor : new Color(52, 97, 135, 255));
							}
							else {
								g2.setColor(useDescColor ? descColor : new Color(255, 255, 255, 255));
							}						
						}
						else {
							g2.setColor(useDescColor ? descColor : new Color(255, 255, 255, 255));
						}
					}

					// Disabled gives alpha 127, or 70 for a custom color on other flavours; the
					// "disabledIcon" property forces this look on enabled components.
					if((state & 8) == 8  
							||	(c instanceof JComponent && Boolean.TRUE.equals(((JComponent)c).getClientProperty("disabledIcon")))){
						if(c instanceof JComponent) {
							if("buttonDark".equals(((JComponent)c).getClientProperty("flavour"))) {
								g2.setColor(useDescColor ? new Color(descColor.getRed(), descColor.getGreen(), descColor.getBlue(), 127) : new Color(202, 228, 251, 127));
							}
							else if("buttonTransparentDark".equals(((JComponent)c).getClientProperty("flavour"))) {
								g2.setColor(useDescColor ? new Color(descColor.getRed(), descColor.getGreen(), descColor.getBlue(), 127) : new Color(202, 228, 251, 127));
							}
							else if("buttonTransparentLight".equals(((JComponent)c).getClientProperty("flavour"))) {
								g2.setColor(useDescColor ? new Color(descColor.getRed(), descColor.getGreen(), descColor.getBlue(), 127) : new Color(52, 97, 135, 127));
							}
							else {
								g2.setColor(useDescColor ? new Color(descColor.getRed(), descColor.getGreen(), descColor.getBlue(), 70) : new Color(52, 97, 135, 127));							
							}
						}
						else {
							g2.setColor(useDescColor ? new Color(descColor.getRed(), descColor.getGreen(), descColor.getBlue(), 70) : new Color(52, 97, 135, 127));
						}
											
					}
				}
				else {	//"squared" theme handling
					// Descriptor color is used as is, except in High Contrast.
					if(((state & 1) == 1) ||
					   ((state & 4) == 4)) {
						Color col = getIconDesc().getColors()[i];
						// Components flagged "listBackground" keep the original color in High
						// Contrast.
						if(isHighCont && (!(c instanceof JComponent) ||  !Boolean.TRUE.equals(((JComponent)c).getClientProperty("listBackground")))) {
							//change darker color to regular color for High Contrast
							float[] hsv = new float[3];
							float minV_value = 0.79f; // value is lower than typical value of light background
							Color.RGBtoHSB(col.getRed(), col.getGreen(), col.getBlue(),hsv);
							// Raises HSB brightness to at least 0.79 and keeps hue and saturation,
							// e.g. brightness 0.5 becomes 0.79.
							hsv[2] = hsv[2]>minV_value? hsv[2] : minV_value;
							g2.setColor(new Color(Color.HSBtoRGB(hsv[0], hsv[1], hsv[2])));
						}				
						else {
							g2.setColor(col);
						}
					}
					
					if(((state & 8) == 8)
							|| (c instanceof JComponent && Boolean.TRUE.equals(((JComponent)c).getClientProperty("disabledIcon")))){
						Color col = getIconDesc().getColors()[i];
						// White has no blend: High Contrast uses (88, 88, 88), other themes keep
						// opaque white.
						if(Color.white.equals(col)) { //set gray for white
							if(isHighCont){
								g2.setColor(new Color(88, 88,88,255));
							}else{
								g2.setColor(new Color(col.getRed(), col.getGreen(), col.getBlue(),255));
							}						
						} else { //Alphachannel				
							Color bg = new Color(250,250,250);
							if(isHighCont) bg = new Color(88,88,88);
							float alpha = 80;	//more alpha means icon is more likely background
							if(isHighCont) alpha = 40; //in highcontrast darker
							
							float colA = alpha/255f;
							float bgA = bg.getAlpha()/255f;
							float colR = col.getRed()/255f;
							float colG = col.getGreen()/255f;
							float colB = col.getBlue()/255f;
							float bgR = bg.getRed()/255f;
							float bgG = bg.getGreen()/255f;
							float bgB = bg.getBlue()/255f;

							// Source-over blend of the color at alpha 80/255 over an opaque
							// background; bgA is 1 so resAlpha is 1 and each channel is col*colA +
							// bg*(1 - colA). E.g. red 0 over 250: 0.980*0.686 ≈ 0.673, about 171.
							float resAlpha = 1- (1 - colA)*(1 - bgA);
							float resR = colR*colA/resAlpha + bgR*bgA*(1-colA)/resAlpha;
							float resG = colG*colA/resAlpha + bgG*bgA*(1-colA)/resAlpha;
							float resB = colB*colA/resAlpha + bgB*bgA*(1-colA)/resAlpha;
							g2.setColor(new Color(resR, resG, resB,resAlpha));
						}
					}
				}
				// "rocket" color change
				if("webfont_117".equals(getIconDesc().getName())) {
					// Only the first glyph changes: pressed wins over rollover, and rollover is
					// only set for AbstractButton.
					if(i == 0 && (state & 4) == 4)
						g2.setColor(Color.orange);
					else if(i == 0 && (state & 2) == 2)
						g2.setColor(new Color(0, 124, 192));
				}
				// Overrides every color chosen above for all glyphs.
				if("edit_close".equals(getIconDesc().getName())) {
					g2.setColor(Color.white);
				}
				// getStringBounds returns a negative y equal to the ascent, so -y + 1 puts the
				// baseline so the glyph top sits one pixel below the icon top; e.g. ascent 12
				// gives baseline 13. delta is always 0.
				Rectangle2D rect = g2.getFontMetrics().getStringBounds(String.valueOf(getIconDesc().getUniCharArray()[i]), g2); 
				int delta = 0;
				if(isHighCont) delta = 0;
				g2.drawString(String.valueOf(getIconDesc().getUniCharArray()[i]), (int)rect.getX(), (int)-rect.getY() + 1 + delta);
			}
			g2.setRenderingHints(orighints);			
		}
		g2.dispose();
	}

	public int getIconWidth() {
		return mWidth;
	}

	public int getIconHeight() {
		return mHeight;
	}

	private void setHeight(int height) {
		mHeight = height;
	}

	private void setWidth(int width) {
		mWidth = width;
	}

	public String toString() {
		return getClass().getName() + "[mSapIconName=" + mIconKey + " mColor=" + (getIconDesc() != null ? getIconDesc().getColors() : null) + "]";
	}

	/**
	 * adjust is true only when the parent is a JToolBar, so toolbar icons are at least as wide as
	 * the standard icon.
	 */
	public void updateFontIconData(JComponent comp) {
		if(comp != null){
			Font font = comp.getFont();
			boolean adjust = comp.getParent()	!=  null ? comp.getParent() instanceof JToolBar : false;
			setIconSizeByFontSize(font.getSize(), adjust);
		}
	}

	public void updateFontIconData(JComponent comp, Dimension prefDim) {
		setIconSizeByMetric(comp, prefDim);
	}

	// state bits: 1 = enabled, 2 = rollover, 4 = pressed, 8 = disabled
	private int getState(Component c) {
		// Non-JComponents, JTabbedPanes and other components stay at 1 (enabled).
		int state = 1;
		if(c instanceof JComponent) {
			JComponent comp = (JComponent)c;
			Object flavour = comp.getClientProperty("flavour");
			boolean noPressedColor = Boolean.TRUE.equals(comp.getClientProperty("fixIconColor")) 
				|| "SAPToolBarChild".equals(flavour) || "SAPTopToolBar2Child".equals(flavour) || "SAPAppToolBarChild".equals(flavour);
		
			if(comp instanceof AbstractButton) {
				ButtonModel model = ((AbstractButton)comp).getModel();	
								
				// Buttons implementing SAPChangeableI that report not changeable are drawn as
				// disabled even when enabled.
				if(!model.isEnabled() || (c instanceof SAPChangeableI && !((SAPChangeableI)c).isChangeable())) { 
					state = 8;
				}
				else {
					state = 1;
				}
	
				// Pressed covers pressed, selected, and rollover on menu items; it is suppressed
				// for "fixIconColor" and toolbar flavours so their icons keep the enabled color.
				if((model.isRollover() && comp instanceof JMenuItem) || model.isPressed() || model.isSelected()) {
					if(!noPressedColor) {
						state |= 4;
					}
				}
	
				// Rollover is added even to disabled buttons; paintIcon reads it only for the
				// "webfont_117" glyph.
				if(model.isRollover()) {
					state |= 2;
				}			
			}
			else if(comp instanceof JLabel) {
				JLabel label = (JLabel)c;
	
				if(label.isEnabled()) {
					state = 1;
				}
				else {				
					state = 8;
				}
			}
			else if (!(comp instanceof JTabbedPane)) {
				state = 1;			
			}				
		}
		return state;
	}
}
