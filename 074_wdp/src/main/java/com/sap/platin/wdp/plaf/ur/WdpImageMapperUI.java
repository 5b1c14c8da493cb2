package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.wdp.awt.WdpBusinessGraphics;
import com.sap.platin.wdp.awt.WdpGeoMapArea;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;

/**
 * This class is the PlaF of the geo map and the businessGraphics.
 * It paints the businessImages.
 *
 */
public class WdpImageMapperUI extends WdpBasicPanelUI {

    /**
     * One delegate is shared by all components; it keeps no per-component state.
     */
    protected static WdpImageMapperUI mWdpImageMapperUI = new WdpImageMapperUI();

    public static final String _PerforceId =
        "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpImageMapperUI.java#1 $";


    public static ComponentUI createUI(JComponent c) {
        return mWdpImageMapperUI;
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        // Not opaque, so Swing paints the parents behind it; update below draws only the image.
        c.setOpaque(false);

    }

    /**
     * Supplies no background color to the superclass.
     */
    protected Color getBackground(JComponent c) {
        // Do nothing
        return null;
    }

    protected void contextChanged(JComponent c, String context) {
        // Do nothing
    }
    
    /**
     * Paints the geomap and the businessGraphics.
     *
     * @param      g   the graphics context.
     * @param      c   the component.
     * @see               #paint
     * @see         ComponentUI
     */
    @Override
    public void update(Graphics g, JComponent c) {
        // Components of any other type draw nothing.
        if (c instanceof WdpGeoMapArea) {
            WdpGeoMapArea mGeoMapImage = (WdpGeoMapArea) c;
            // Until an image is set, nothing is drawn.
            if (mGeoMapImage.getImage() == null) {
                return;
            }

            Insets i = mGeoMapImage.getInsets();
            Dimension s = mGeoMapImage.getBusinessSize();

            int iw = 0;
            int ih = 0;
            if(i != null) {
                iw = i.left + i.right;
                ih = i.top  + i.bottom;
            }
            
            // The image is stretched to the business size minus insets at the inset origin, e.g.
            // 200x100 with insets of 5 is drawn 190x90 at (5,5).
            g.drawImage(mGeoMapImage.getImage(), i.left, i.top, s.width - iw, s.height - ih, null);

        }  else if(c instanceof WdpBusinessGraphics){
            WdpBusinessGraphics mBusinessGraphic = (WdpBusinessGraphics) c;
            if (mBusinessGraphic.getBusinessImage() == null) {
                return;
            }
            // The business image is drawn at its natural size, offset by the insets, without
            // scaling.
            g.drawImage(mBusinessGraphic.getBusinessImage(),mBusinessGraphic.getInsets().left,
                        mBusinessGraphic.getInsets().top, null);
        }   
    }
}
