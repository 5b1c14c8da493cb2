/*
 * Configures and draws a JCheckBox for one check box tree item. The selected state comes from the
 * item's value and enablement from the generic item. The box is centred vertically in the row at
 * the renderer's check box height. paint draws through the look-and-feel UI delegate with the
 * graphics shifted to the bounds origin.
 */
package com.sap.components.controls.tree;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.Icon;
import javax.swing.JCheckBox;

public class TreeCheckBoxRenderer extends JCheckBox implements TreeItemRendererI {

    private SelectionInfo mItemInfo;

	public TreeCheckBoxRenderer(String string, Icon icon, boolean b) {
        super(string, icon, b);
	}
	
	public void paint(Graphics g) 
    {
        Rectangle rectIcon;
        
        rectIcon = getBounds();
        
        g.translate(rectIcon.x,rectIcon.y);
        getUI().paint(g,this);
        g.translate(-rectIcon.x,-rectIcon.y);
    }

    public boolean setupComponent(TreeItem treeItem, TreeGenericItem genericItem, CellRenderer renderer, int x, int y, int column, int maxItemWidth, int subColumn)
    {
    	TreeCheckBox treeCheckBox;
    	treeCheckBox = (TreeCheckBox)treeItem;
    	
    	setSelected(treeCheckBox.getValue());    	
    	setEnabled(genericItem.isEnabled());

    	int deltaY;
		Dimension dim = getPreferredSize();
		// Node height 20 and check box height 13 give an offset of 3 below y.
		deltaY = y + (renderer.nodeHeight - renderer.checkBoxHeight)/2;
    	
        if (dim.width > maxItemWidth)
            dim.width = maxItemWidth;
		setBounds(x, deltaY , dim.width, renderer.checkBoxHeight);

        setItemInfo(new SelectionInfo(renderer.mPath, column, subColumn));  

    	// Always reports false, unlike the button renderer's early returns.
    	return false;
    }

    /**
     * Sets the selection info for this cell.
     */
    public void setItemInfo(SelectionInfo selInfo) {
        mItemInfo = selInfo;
    }  

    /**
     * Retrieves the selection info.
     */
    public SelectionInfo getItemInfo() {
        return mItemInfo.clone();
    }  

}
