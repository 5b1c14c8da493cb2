package com.briviVex.gui.dialog.control;

import com.briviVex.graphics.ICFactoryColor;
import com.briviVex.gui.ICUIItemList;
import com.briviVex.util.ICSystemEnvironment;

import java.awt.Component;

//----------------------------------------------------------------------------
// ICBasicMultiSelect implements an button-manager which organises some
// buttons in rows and columns. The buttons are clustered in a panel.
//
// Buttons can be selected toggle-wise. After calling the method
// getSelectedIndex the index of the button that was activated last shall
// be read.
//----------------------------------------------------------------------------
public class ICBasicMultiSelect extends ICImageMultiSelect {
	//--- constants -----------------------------------------------------------
	public static final int SELECT_TREND = 0;

	//--- data ----------------------------------------------------------------
	static int[][] sizes = {
 															 {1, 5} 
													 			 };
	
	/**
	 * Indexed by type like sizes. Each array needs one entry per type constant. sizes[type] holds
	 * {rows, columns}, so SELECT_TREND gives 1 row x 5 columns.
	 */
	static boolean[] hasItemNone = {
 														 false 
	}; 
	
	int type;
	
	//--- standard constructor (get resources) --------------------------------
	public ICBasicMultiSelect (ICSystemEnvironment env
															,ICFactoryColor   colors
                              ,ICUIItemList     uiItems
                              ,Component        component
                              ,int              type) {

		// The base constructor already calls the overridden fillItems() while rows and columns are
		// -1 and type is still 0. The real grid is only built once the sizes are set below.
		super(env, colors, uiItems, component, -1, -1);

		this.type = type;
			
		// set sizes
		rows = sizes[type][0];
		columns = sizes[type][1];

		// setHasItemNone also calls fillItems(), so the items are rebuilt here and again on the
		// next line.
		setHasItemNone(hasItemNone[type]);

		fillItems();
	} // constructor
	
	//--- data manipulation methods -------------------------------------------
	
	protected void fillItems () {
		super.fillItems();

		// super.fillItems() may create itemNone, which is kept. Its plain items are replaced here
		// by typed items for the same rows x columns grid.
		setItems(new ICBasicMultiSelectItem[rows * columns]);

		for (int i = 0; i < rows * columns; i++) {
			setItem(new ICBasicMultiSelectItem(envSys, envGfx.facColor, uiItems, i, type), i);
			getItem(i).setVisible(true);
		} // for
	} // fillItems

} // class ICBasicMultiSelect
