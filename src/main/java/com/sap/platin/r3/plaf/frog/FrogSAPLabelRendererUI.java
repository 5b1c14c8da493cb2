package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.frog.util.ThemeData;
import com.sap.platin.r3.control.sapawt.SAPLabelRenderer;
import com.sap.platin.r3.control.sapawt.util.SetupSAPComponentStyle;
import com.sap.platin.r3.plaf.basic.BasicSAPLabelRendererUI;

import java.awt.Graphics;
import java.awt.Image;

import javax.swing.JComponent;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Class FrogSAPLabelRendererUI
 * 
 */
public class FrogSAPLabelRendererUI extends BasicSAPLabelRendererUI {

    /***************************************************************************************************************************************************
     *       S T A T I C
     **************************************************************************************************************************************************/
    
    /**
     *  Perforce Id
     */
    public static final String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/frog/FrogSAPLabelRendererUI.java#1 $";

    
    /***************************************************************************************************************************************************
     *       D A T A
     **************************************************************************************************************************************************/
    /** 
     * SAPLabelRenderer which is owned by this ui
    */
    private SAPLabelRenderer mComponent = null;

    /***************************************************************************************************************************************************
     *       M E T H O D S
     **************************************************************************************************************************************************/

    /**
     * Creates an UI for an SAPLabelRenderer.
     * @param c  a component for which an ui should be crated.
     * @return a ui for the component.
     */
    public static ComponentUI createUI(JComponent c) {
        // Each renderer needs its own instance, because mComponent holds the installed component.
        return new FrogSAPLabelRendererUI();
    }

    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        // For any other component type mComponent stays null.
        if (c instanceof SAPLabelRenderer) {
        	mComponent = (SAPLabelRenderer) c; 
        }
    }

    /**
     * Get the items Component
     * @return the items component - the SAPLabelRenderer
     */
    protected final SAPLabelRenderer getComponent() { return mComponent; }

    /**
     * Sets up foreground, opacity and border of the component for the
     * given renderer/editor context.
     *
     * @param context Defines which renderer/editor should be constructed.
     * @param c  component for which the border and back- and foreground color
     *           depends.
     */
    @Override
    public void setupComponent(int context, JComponent c) {
        // Context 1 is the editor, per the border comment below. A read-only editor always uses
        // "textText". Otherwise a highlighted component takes the input or output intensified
        // color by editability. The cast requires c to be a SAPLabelRenderer.
        if (context == 1 && !((SAPLabelRenderer)c).isEditable())
        	((SAPLabelRenderer)c).setForeground(UIManager.getColor("textText"));
        else if (((SAPLabelRenderer)c).isHighlighted()) {
            if (((SAPLabelRenderer)c).isEditable())
            	((SAPLabelRenderer)c).setForeground(UIManager.getColor("INPUTINTFOREGROUND"));
            else
            	((SAPLabelRenderer)c).setForeground(UIManager.getColor("outputIntForeground"));
        }
        else
        	((SAPLabelRenderer)c).setForeground(UIManager.getColor("textText"));

        // The editor uses the list border, the renderers the table border
        if (context != 1) {
            // Both branches make the component opaque. Only the border differs.
            SetupSAPComponentStyle.setOpaque(c, true);
            SetupSAPComponentStyle.setBorder(c, UIManager.getBorder("TextComponent.TableBorder"));
        } else {
            SetupSAPComponentStyle.setOpaque(c, true);
            SetupSAPComponentStyle.setBorder(c, UIManager.getBorder("TextComponent.ListBorder"));
        }   
    }

    /** 
     * Paints the background depending on the state of the renderer
     * and then the component itself.
     *
     * @param g  Graphics to paint to
     * @param c  JComponent to paint
     */
    @Override
    public void update(Graphics g, JComponent c) {
        // Paint the background of the component
        if (((SAPLabelRenderer)c).isRendererSelected()) {
            // Background precedence runs from selection, to output field 1, to list color
            // background 11, to the default "outputBackground". The first match wins.
            if (((SAPLabelRenderer)c).isEditable())
            	g.setColor(UIManager.getColor("textSelectedInputBackground"));
            else
            	g.setColor(UIManager.getColor("textSelectedOutputBackground"));
        }
        
        else if (((SAPLabelRenderer)c).getOutputField() == 1) {
            if (((SAPLabelRenderer)c).isEditable())
                g.setColor(SystemHueShift.getColor(c, "textActive"));
            else
                g.setColor(SystemHueShift.getColor(c, "outputBackground"));                
        }
        else if (((SAPLabelRenderer)c).getListColorBackground() == 11) {
            g.setColor(SystemHueShift.getColor(c, "userAreaBackground"));
        }
        else {
            g.setColor(SystemHueShift.getColor(c, "outputBackground"));
        }
        
        // Just fill the whole component and paint foreground
        g.fillRect(0, 0, c.getWidth(), c.getHeight());

        // Reads the installed component, not the c being painted.
        SAPLabelRenderer tf = getComponent();
        String txt = (tf != null) ? tf.getText().trim() : "";
        
        // Show the required icon for empty required fields
        if(tf != null && tf.isRequired() && "".equals(txt))
        	paintRequiredIcon(g, c);

        // Runs last, so the text is drawn over the fill and over the required icon.
        paint(g, c);

    }
    
    protected void paintRequiredIcon(Graphics g, JComponent textfield) {
    	
		// The icon is drawn at offset (3, 5) at its natural size. Nothing is drawn when the image
		// is null.
		Image img = SystemHueShift.getCropImage(getComponent(), ThemeData.getImageData(getComponent(), "Edit.Input"));
		if(img != null)
			g.drawImage(img, 3, 5, img.getWidth(null), img.getHeight(null), null);

    }

}
