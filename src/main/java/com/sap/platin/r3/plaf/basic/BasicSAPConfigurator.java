/*
 * Fills a Swing UIDefaults table with settings for the NOVA components: text-icon gaps, region
 * setup, the list of invertible icons, lazily loaded icon entries and keystroke input maps.
 * initDefaults runs everything in a fixed order: first the gaps, then the region initializers,
 * then the icon list, then setDefaultIconsImpl, and last initKeystrokeDefaults.
 * initKeystrokeDefaults is public and can also be called on its own; it only adds the input maps
 * and the "editorKit" entry. No instance state is kept; every method writes into the table it is
 * given.
 */
package com.sap.platin.r3.plaf.basic;

import com.sap.platin.base.plaf.nova.BaseNovaRegion;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.r3.plaf.nova.SAPNovaRegion;

import javax.swing.UIDefaults;

/**
 * This class supplies a method to set defaults for all NOVA components,
 * that are independent of L&F changes.
 * 
 */
public class BasicSAPConfigurator {

  /**
   * Create defaults for all NOVA components.
   * 
   * @param table
   *                the UIDefaults table
   */
  public static void initDefaults(UIDefaults table) {
    // The gaps are stored as Integer objects because UIDefaults holds objects, not primitive ints.
    table.put("SAPToggleButton.textIconGap", new Integer(2));
    table.put("SAPTextField.textIconGap", new Integer(4));

		// Both region initializers run on every call to initDefaults, before any icon or keystroke
		// entry is added to the table.
		BaseNovaRegion.initialize();
		SAPNovaRegion.initialize();

    // Only the names are stored here, as one String[] under the key "invertibleIcons"; the icons
    // themselves are registered by setDefaultIconsImpl.
    String[] invertibleIconsList = {
        "b_totl", "b_totr", "b_coll", "b_colr", "b_pagr", "b_pagl",
        "b_nxti", "b_prvi", "b_disp", "wfwica", "averag", "x_bold",
        "italic", "underl", "aligle", "aligri", "aligce", "justif",
        "tot_up", "tot_do", "pageup", "pagedo", "gisspa", "paragr",
        "xxgrid", "brdtop", "brdrgt", "brdout", "brdlft", "brdbtm",
        "brdins", "wdvlac", "wdvctr", "combo01"
    };
    table.put("invertibleIcons", invertibleIconsList);

    // Icon entries are added before the keystroke maps, but none of the shown keys overlap between
    // the two, so neither step depends on the other.
    setDefaultIconsImpl(table);
    initKeystrokeDefaults(table);
  }

  /**
   * Add all the icons to the UI defaults. Two resources are added - the actual
   * icon name and the icon code. The name is used in Theme customizations and
   * the code for placing the icon into GUI components
   * 
   * @param table
   *                the UIDefaults table
   */
  private static void setDefaultIconsImpl(UIDefaults table) {
    // The position of a name in this array is the icon number passed to numberToCode, so a name
    // and its code share one IconLazyValue.
    String[] iconNames = GuiBitmapMgr.getIconNames();
    Object iconLazyValue;
    String iconCode;

    // With a null name list the loop is skipped, but the fixed entries after it are still added.
    if (iconNames != null) {
      for (int i = 0; i < iconNames.length; i++) {
        iconCode = GuiBitmapMgr.numberToCode(i);
        iconLazyValue = new IconLazyValue(iconNames[i]);

        // Entries already in the table are never overwritten. If a name is already present, its
        // code key is not added either; for example, when the name at index 3 exists, neither that
        // name nor numberToCode(3) is written.
        if (table.get(iconNames[i]) == null) {
          table.put(iconNames[i], iconLazyValue);

          // When numberToCode returns null, the icon can be found only by its name.
          if (iconCode != null) {
            table.put(iconCode, iconLazyValue);
          }
        }
      }
    }
    // "combo01" is put without the presence check, so it replaces anything the loop or earlier
    // setup stored under that key.
    table.put("combo01", new IconLazyValue("combo01"));

    /*
     * Add also the column header icons and the grid total icons.
     */
    table.put("headericonsorteddescending", new IconLazyValue(
        "headericonsorteddescending"));
    // The column header and grid total icons are registered by name only, with no code key, and
    // they overwrite existing entries.
    table.put("headericonsortedascending", new IconLazyValue(
        "headericonsortedascending"));
    table.put("headericonfilter", new IconLazyValue("headericonfilter"));
    table.put("headericontotal", new IconLazyValue("headericontotal"));
    table.put("nextsubtotalrightpart", new IconLazyValue(
        "nextsubtotalrightpart"));
    table.put("nextsubtotalleftpart", new IconLazyValue("nextsubtotalleftpart"));
    table.put("totalcrumb", new IconLazyValue("totalcrumb"));
    table.put("totalabovecollapsed",
            new IconLazyValue("totalabovecollapsed"));
    table
            .put("totalaboveexpanded", new IconLazyValue("totalaboveexpanded"));
    table
            .put("totalbelowcollapsed", new IconLazyValue(
                    "totalbelowcollapsed"));
    table.put("totalbelowexpanded", new IconLazyValue("totalbelowexpanded"));
  }

  /**
   * Register keystroke specific properties/actions.
   * 
   * @param table
   *                the UIDefaults table
   */
  public static void initKeystrokeDefaults(UIDefaults table) {
    // The array alternates key and value. Inside each map it alternates a keystroke string and an
    // action name. The content pane and OKCodeField entries are plain Object[] arrays, while the
    // other maps are LazyInputMap values, which build their InputMap only when first looked up.
    Object[] keystrokes = {
       // Content pane global key bindings
       "SAP.ContentPane.anchestorInputMap", new Object[] {
          "ctrl I",       "focusFirstTextField",
          "shift F10",    "openContextMenu",
          "alt F12",      "openLocalMenu"
       },
       // Splitter
       "SAP.Splitter.focusInputMap", new UIDefaults.LazyInputMap(new Object[] {
          "UP",           "moveUp",
          "KP_UP",        "moveUp",
          "KP_LEFT",      "moveLeft",
          "LEFT",         "moveLeft",
          "DOWN",         "moveDown",
          "KP_DOWN",      "moveDown",
          "KP_RIGHT",     "moveRight",
          "RIGHT",        "moveRight",
          "HOME",         "moveHome",
          "END",          "moveEnd"
       }),
       // SplitPane
       "SAP.SplitPane.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
          "UP",           "negativeIncrement",
          "DOWN",         "positiveIncrement",
          "LEFT",         "negativeIncrement",
          "RIGHT",        "positiveIncrement",
          "KP_UP",        "negativeIncrement",
          "KP_DOWN",      "positiveIncrement",
          "KP_LEFT",      "negativeIncrement",
          "KP_RIGHT",     "positiveIncrement",
          "HOME",         "selectMin",
          "END",          "selectMax",
          "ctrl TAB",     "focusOutForward",
          "ctrl shift TAB", "focusOutBackward"
       }),
       // Docker
       "SAP.Docker.focusInputMap", new UIDefaults.LazyInputMap(new Object[] {
          "UP",           "moveUp",
          "KP_UP",        "moveUp",
          "KP_LEFT",      "moveLeft",
          "LEFT",         "moveLeft",
          "DOWN",         "moveDown",
          "KP_DOWN",      "moveDown",
          "KP_RIGHT",     "moveRight",
          "RIGHT",        "moveRight",
          "HOME",         "moveHome",
          "END",          "moveEnd",
          "ENTER",        "pressed",
          "ESCAPE",       "escape"
       }),
       // ComboBox
       "SAP.ComboBox.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
          "ESCAPE",       "hidePopup",
          "PAGE_UP",      "pageUpPassThrough",
          "PAGE_DOWN",    "pageDownPassThrough",
          "HOME",         "homePassThrough",
          "END",          "endPassThrough",
          "DOWN",         "selectNext",
          "KP_DOWN",      "selectNext",
          "alt DOWN",     "togglePopup",
          "alt KP_DOWN",  "togglePopup",
          "alt UP",       "togglePopup",
          "alt KP_UP",    "togglePopup",
          "F4",           "f4togglePopup",
          "ENTER",        "enterPressed",
          "UP",         	"selectPrevious",
          "KP_UP",        "selectPrevious",
          "LEFT",         "selectPrevious",
          "RIGHT",        "selectNext",
       }),
       // RadioButton
       "SAP.RadioButton.focusInputMap", new UIDefaults.LazyInputMap(new Object[] {
          "DOWN",         "navigateDownSelect",
          "KP_DOWN",      "navigateDownSelect",
          "RIGHT",    		"navigateDownSelect",
          "KP_RIGHT",     "navigateDownSelect",
          "UP",      			"navigateUpSelect",
          "KP_UP",        "navigateUpSelect",
          "LEFT",         "navigateUpSelect",
          "KP_LEFT",      "navigateUpSelect",
          "ctrl DOWN",    "navigateDown",
          "ctrl KP_DOWN", "navigateDown",
					"ctrl RIGHT",   "navigateDown",
					"ctrl KP_RIGHT","navigateDown",
					"shift DOWN",   "navigateDown",
					"shift KP_DOWN","navigateDown",
					"shift RIGHT",  "navigateDown",
					"shift KP_RIGHT","navigateDown",
          "ctrl UP",      "navigateUp",
          "ctrl KP_UP",   "navigateUp",
        	"ctrl LEFT",    "navigateUp",
        	"ctrl KP_LEFT", "navigateUp",
					"shift UP",     "navigateUp",
					"shift KP_UP",  "navigateUp",
					"shift LEFT",   "navigateUp",
					"shift KP_LEFT","navigateUp",
          "HOME",         "focusFirstItem",
          "END",          "focusLastItem",
					"ctrl SPACE",   "pressed",
					"ctrl released SPACE", "released"
       }),
       // OKCodeField in windowBindings
       "SAP.OKCodeField.windowBindings", new Object[] {
          "ctrl alt O",   "focusFirstItem"
       },
    };

    // putDefaults reads the array as key/value pairs, so its length must stay even. The trailing
    // comma inside the ComboBox map is legal Java and adds no element.
    table.putDefaults(keystrokes);

    /*
     * Add a custom editorKit for SAP like behaviour.
     */
    table.put("editorKit", new SAPDefaultEditorKit());
  }
}
