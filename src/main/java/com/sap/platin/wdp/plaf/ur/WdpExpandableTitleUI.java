package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.ur.UrButtonUI;
import com.sap.plaf.ur.UrUtilities;
import com.sap.platin.wdp.awt.pattern.WdpExpandableTitle;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractButton;
import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.SwingConstants;
import javax.swing.plaf.ComponentUI;

/**
 * A single shared delegate serves all expandable titles.
 */
public class WdpExpandableTitleUI extends UrButtonUI {

    /**
     * The singleton instance <code>WdpExpandableTitleUI</code>.
     */
    private static final WdpExpandableTitleUI mWdpExpandableTitleUI = new WdpExpandableTitleUI();
    
    /**
     * The insets of the background image.
     */
    private static final Insets mBackgroundInsets = new Insets(0,0,0,0);

    /**
     * Returns the singleton instance of this class. 
     * @param c This parameter is ignored.
     * @return The singleton instance of <code>WdpExpandableTitleUI</code>.
     */
    public static ComponentUI createUI(JComponent c) {
        return mWdpExpandableTitleUI;
    }

    public void installDefaults(AbstractButton c) {
        super.installDefaults(c);
        
        // set default margin
        Insets padding = new Insets(1, 6, 1, 6);
        // The component must be a WdpExpandableTitle; the icon is set before border and margin.
        updateExpanded((WdpExpandableTitle) c);
        c.setBorder(ResManager.getBorder(c, "Ur.ExpandableTitle.border"));
        c.setMargin(padding);
        c.setOpaque(false);
        c.setFont(ResManager.getFont(c, "Ur.ExpandableTitle.font"));
        c.setHorizontalAlignment(SwingConstants.LEFT);
        // The gap between icon and text is the right inset of the image padding.
        defaultTextIconGap = ResManager.getInsets(c, "Ur.ExpandableTitle.imagePadding").right;
        
        // calculate insets for background image
        mBackgroundInsets.top = c.getInsets().top - padding.top;
        mBackgroundInsets.left = c.getInsets().left - padding.left;
        mBackgroundInsets.bottom = c.getInsets().bottom - padding.bottom;
        mBackgroundInsets.right = c.getInsets().right  - padding.right;
    }

    /**
     * Expandable titles show an expanded or collapsed icon; non-expandable titles show no icon.
     */
    private void updateExpanded(WdpExpandableTitle comp) {
        if(comp.isExpandable()){
            if(comp.isExpanded()){
                comp.setIcon(ResManager.getIcon(comp, "Ur.ExpandableTitle.expandedIcon"));
            }else{
                comp.setIcon(ResManager.getIcon(comp, "Ur.ExpandableTitle.collapsedIcon"));
            }    
        }else{
            comp.setIcon(null);
        }
    }
    
    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        String propertyName = e.getPropertyName();
        WdpExpandableTitle comp = (WdpExpandableTitle) e.getSource();
        // Only these two properties refresh the icon. The source cast assumes every event comes
        // from a WdpExpandableTitle.
        if(propertyName.equals("expanded")|| propertyName.equals("expandable")){
            updateExpanded(comp);
        }
    }

    /**
     * Paints the background image and invokes {@link #paint(Graphics, JComponent)}.
     * @param g the Graphics instance the component should paint on
     * @param c The component itself
     */
    public void update(Graphics g, JComponent c) {
    
        // paint background color
        Insets mBackgroundInsets = new Insets(0, 0, 0, 0);
        // These insets are all zero, so both the fill and the image cover the whole component.
        g.setColor(ResManager.getColor(c, "Ur.ExpandableTitle.background"));
        g.fillRect(
            mBackgroundInsets.left
            , mBackgroundInsets.top
            , c.getWidth() - mBackgroundInsets.left - mBackgroundInsets.right
            , c.getHeight() - mBackgroundInsets.top - mBackgroundInsets.bottom);
    
        // paint background image
        Icon backgroundImage = ResManager.getIcon(c,"Ur.ExpandableTitle.image");
        UrUtilities.paintImageIcon(g, backgroundImage, c
            , ResManager.getResource(c,"Ur.ExpandableTitle.imagePos")
            , ResManager.getResource(c,"Ur.ExpandableTitle.imageRep")
            , mBackgroundInsets);
        // Called last so icon and text are drawn over the background.
        paint(g, c);
    
    }
 
    /**
     * Returns the text color. Subclasses may override this method.
     * @param c The button.
     * @return The text color.
    */
    protected Color getTextColor(JComponent c) {
        return null;
    }

}
