package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;
import javax.swing.UIManager;

/**
 * (Empty) SAP Generic Panel without layout manager.
 */
public class SAPPanel extends JPanel implements SAPEditorComponentI, SAPResetI {

    public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPPanel.java#2 $";


    //---------------------private data of class SAPPanel ---------------------------------------

    /**
     * Font index
     */
    private int mFontIndex = 0;


    // accessibility tooltip string for context menu
    private String mAccessibleTooltip = null;
    private String mDefaultTooltip = null;

    private AccIdentifierInformation mIdentifierInfo;

    //---------------------public methods of class SAPPanel ---------------------------------------

    /**
    * Constructor sets layout manager to null
    */
    public SAPPanel() {
        super();
        // No layout manager; callers set the bounds of children directly.
        setLayout(null);
    }


    /**
     * Leaves the panel hidden, zero-sized and non-opaque, with no layout manager.
     */
    public void reset() {
        setVisible(false);
        setBounds(0, 0, 0, 0);
        setOpaque(false);
        setLayout(null);
    }

    /**
     * Listeners are detached from theGui before the panel itself is reset.
     */
    public void reset(GuiComponent theGui) {
        theGui.detachListeners(this);
        reset();
    }

    /**
    * Sets preferred size of component and fires property changed event
    */
    public void setPreferredSize(Dimension preferredSize) {
        super.setPreferredSize(preferredSize);
    }

    /**
    * Sets minimum size of component and fires property changed event
    */
    public void setMinimumSize(Dimension minimumSize) {
        super.setMinimumSize(minimumSize);
    }

    /**
    * Sets maximum size of component and fires property changed event
    */
    public void setMaximumSize(Dimension maximumSize) {
        super.setMaximumSize(maximumSize);
    }

    /**
     * Paints the border of the Control, is intended only for debug-functions!
     */
    public void paint(Graphics g) {
        super.paint(g);
        // Debug overlays are drawn only when the matching trace flags are on: a red outline for
        // GCO and a magenta grid for GSIC_R.
        if (T.race("GCO")) {
            paintBounds(g, Color.red);
        }
        if (T.race("GSIC_R")) {
            paintGrid(g, Color.magenta);
        }
    }


    /**
     * Paints the grid of the Control
     */
    protected void paintGrid(Graphics g, Color c) {
        paintGrid(0, g, c);
    }

    /**
     * Paints the grid of the Control
     */
    protected void paintGrid(int type, Graphics g, Color c) {
        // One cell is one unit as converted to pixels by GuiMetric for the given type.
        int cellHeight = GuiMetric.convertHeight(1, type, GuiMetric.PIXEL);
        int cellWidth = GuiMetric.convertWidth(1, type, GuiMetric.PIXEL);
        Insets myInsets = this.getInsets();
        Dimension size = getSize();
        g.setColor(c);
        // Lines start at the left and top insets and step by one cell. Cell sizes must be
        // positive, or these loops never end.
        for (int x = myInsets.left; x < size.width; x+=cellWidth) {
            g.drawLine(x, myInsets.top, x, size.height - myInsets.bottom);
        }
        for (int y = myInsets.top; y < size.height; y+=cellHeight) {
            g.drawLine(myInsets.left, y, size.width - myInsets.right, y);
        }
    }

    /**
     * Paints the bounds of the Control
     */
    protected void paintBounds(Graphics g, Color c) {
        Dimension size = getSize();
        g.setColor(c);
        // The minus one keeps the right and bottom edges of the rectangle inside the component.
        g.drawRect(0, 0, size.width -1, size.height -1 );
    }

  //-----------------------------------------public API ----------------------------------------------------------------

    /**
    * Sets the font index used by getFont().<br>
    * Method has to be implemented due to the SAPEditorComponentI.
    *
    * @param value font index
    */
   	public void setFontIndex(int value) {
      mFontIndex = value;
   	}

   	/**
    * Does same as JPanel, but sets the right font
    */
    public Font getFont() {
        // Ignores setFont. The font is looked up in UIManager by index on every call, and is null
        // if that key is undefined.
        return UIManager.getFont(FontInfo.getFontString(mFontIndex));
    }

    /**
     * Get-Method for ToolTips
     * @return the assigned tool tip text
     */
    public String getToolTipText() {
        return super.getToolTipText();
    }


    /**
    * Return the accessible ToolTip of this component.
    * the accessibility ToolTip is the text for the context menu
    */
    public String getAccessibleToolTipText() {
        return mAccessibleTooltip;
    }

    /**
    * set the accessible ToolTip for this component.
    * the accessibility ToolTip is the text for the context menu
    */
    public void setAccessibleToolTipText(String s) {
        mAccessibleTooltip = s;
    }

    /**
    * Return the default ToolTip of this component.
    * The default tooltip is used by accessibility if no identifiers are found
    */
    public String getDefaultToolTipText() {
        return mDefaultTooltip;
    }

    /**
    * Set the default ToolTip of this component.
    * The default tooltip is used by accessibility if no identifiers are found
    */
    public void setDefaultToolTipText(String s) {
        mDefaultTooltip = s;
    }

    /**
    * Set the identifiers which are considered by accessibility to set the identifer. 
    * Method can only be called from layout thread.
    * @param extId Accessible component which is search for the first time
    * @param primId Accessible component which is search for the second time
    */
    public void setSpecialIdentifiers(Component extId,Component primId) {
        AccSAPMultiLabelRepresentative.setupSpecialRelations(this,extId,primId);
    }
    /**
    * Set the list of components which is considered by
    * accessibility to set the identifer. Method can only be called from
    * layout thread.
    * @param componentList List with components which produce accessible names.
    */
    public void setExtendedIdentifiers(ArrayList<Component> componentList) {
        AccSAPMultiLabelRepresentative.setupRelations(this,componentList);
    }

    public void setIdentifierInformation(AccIdentifierInformation info) {
        mIdentifierInfo = info;
    }

    public AccIdentifierInformation getIdentifierInformation() {
        return mIdentifierInfo;
    }

    /**
    * Get the AccessibleContext associated with this JComponent.
    * @return the AccessibleContext of this JComponent
    */
    public AccessibleContext getAccessibleContext() {
        if (accessibleContext == null) {
            // Created lazily on first request and then reused.
            accessibleContext = new AccessibleSAPPanel();
        }
        return accessibleContext;
    }



    // Accessible context which registers each listener only once
    protected class AccessibleSAPPanel extends JPanel.AccessibleJPanel {
        protected AccessibleSAPPanel() {}

        public void addPropertyChangeListener(PropertyChangeListener listener) {
            // Removing first means adding the same listener twice still leaves a single
            // registration.
            this.removePropertyChangeListener(listener);
            super.addPropertyChangeListener(listener);
        }
    }
}
