/*
 * Swing panel delegate for a page header area: one shared instance serves every component. It
 * installs a themed border, and when the panel is opaque it paints the background from the
 * component's design value, either as a solid color or as a stretched image.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.wdp.api.Pattern.PageHeaderAreaDesign;
import com.sap.platin.wdp.awt.pattern.WdpPageHeaderArea;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.PanelUI;
import javax.swing.plaf.basic.BasicPanelUI;

public class WdpPageHeaderAreaUI extends BasicPanelUI
{
  /**
   * Created lazily by createUI and shared by all panels, so the delegate must hold no
   * per-component state.
   */
  private static PanelUI mPageHeaderAreaUI = null;

  public static ComponentUI createUI( JComponent c ) 
  {
    if( mPageHeaderAreaUI == null )
    {
      mPageHeaderAreaUI = new WdpPageHeaderAreaUI();
    }
    return mPageHeaderAreaUI;
  }
  protected void installDefaults(JPanel panel) 
  {
    super.installDefaults(panel);
    
    panel.setBorder(ResManager.getBorder(panel, "Ur.PageHeaderArea.border"));
  }
    protected void uninstallDefaults(JPanel panel) 
  {
    super.uninstallDefaults(panel);
    
    // Clears the border that installDefaults set from the theme.
    panel.setBorder(null);
  }
  
public void update( Graphics g, JComponent c )
{
	// The cast requires the component to be a WdpPageHeaderArea, so any other panel fails with
	// ClassCastException.
	PageHeaderAreaDesign design = ((WdpPageHeaderArea)c).getDesign();
	// draw background
	if (c.isOpaque()) 
	{
		// Design values other than 0 and 1 paint no background while the panel is opaque.
		switch (design.intValue()) {
		case 0: // standard
			g.setColor(ResManager.getColor(c, "Ur.PageHeaderArea.standardBackgroundColor"));
			g.fillRect(0, 0, c.getWidth(), c.getHeight());
			break;
		case 1: // emphasized
			Image image = ((ImageIcon)ResManager.getIcon(c,"Ur.PageHeaderArea.emphasizedImage")).getImage();
			// Scales the whole source image to the component bounds, so a 20x10 image fills a
			// 400x40 header.
			g.drawImage(image, 0, 0, c.getWidth(), c.getHeight(), 0, 0,image.getWidth(null), image.getHeight(null), null);
			break;
		}
	} 
	else 
	{
		super.update(g,c);
	}
}
}
