package com.briviVex.gui.dialog.control;

import com.briviVex.graphics.ICFactoryColor;
import com.briviVex.graphics.ICRaster;
import com.briviVex.gui.ICUIItemList;
import com.briviVex.util.ICSystemEnvironment;

//----------------------------------------------------------------------------
// ICBasicMultiSelectItem implements an item of a imagemultiselect
//
// Key features: - Image
//               - Item-Text
//               - Squared
//----------------------------------------------------------------------------
class ICBasicMultiSelectItem extends ICImageMultiSelectItem {
	//--- data ----------------------------------------------------------------
	static ICRaster[][] images = { null } ;
    
	// list of resource-ids of the images
	static String[][] imageNames = { {"ms_trend1", "ms_trend2", "ms_trend3", "ms_trend4", "ms_trend5"} };

	// indicates for each item if it is drawn quadratic
	static boolean[][] itemSquared = { {true, true, true, true, true} } ;
    
	// list of textIDs for the individual items
	static int[][] textIDs = { {4404, 4405, 4406, 4407, 4409} };

	// order of the items
	// indices[type][n] is the index of the image painted in item n
	static int[][] indices = { {0, 1, 2, 3, 4} };

	/**
	 * -1 (from the three-argument constructor) skips every table lookup in setIndex. All static
	 * tables are indexed [type][item index], and each row needs one entry per item in the grid.
	 */
	int type;
	
	//--- standard-constructors -----------------------------------------------
	public ICBasicMultiSelectItem(ICSystemEnvironment env
                               ,ICFactoryColor    colors
                               ,ICUIItemList      uiItems) {
    
		this(env, colors, uiItems, -1, -1);
	} // constructor

	public ICBasicMultiSelectItem(ICSystemEnvironment env
                               ,ICFactoryColor    colors
                               ,ICUIItemList      uiItems
                               ,int               index
															 ,int               type) {
    
		// initialize base-class
    super(env, colors, uiItems, -1);

		this.type = type;		
		setIndex(index);
	} // constructor
	
	//--- data manipulation methods -------------------------------------------

	//--- set the index of the item in the multiselect ------------------------
	public void setIndex (int index) {
		if (type >= 0) {
			// Images for a type are loaded on first use and shared by every item of that type.
			if (images[type] == null) {
				try {
					images[type] = loadImages(imageNames[type], Class.forName("com.briviVex.gui.dialog.control.ICBasicMultiSelectItem"));
				} // try
				catch (ClassNotFoundException e) { }
			} // if
			// An out-of-range index leaves the image, text and squared flag unchanged. The base
			// index is still set below.
			if (index >= 0 && index < indices[type].length && indices[type][index] >= 0 && indices[type][index] < images[type].length) {
				setImage(images[type][indices[type][index]]);
			} // if

			if (index >= 0 && index < textIDs[type].length) {
				// A negative text ID means the item shows no text.
				hasText = textIDs[type][index] >= 0;
				if (hasText) text = uiItems.get(textIDs[type][index]).text;
			} // if
			if (index >= 0 && index < itemSquared[type].length) {
				isSquared = itemSquared[type][index];
			} // if
		} // if

		super.setIndex(index);
	} // setIndex

} // class ICBasicMultiSelectItem
