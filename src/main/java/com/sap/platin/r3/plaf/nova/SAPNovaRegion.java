/*
 * Declares Synth regions for this application's own UI delegates, each built from a region name
 * and a UI key. Several regions share one name, such as "Panel", "Button" or "TextField", and
 * differ only in their UI key. A static block registers the class with Region when the class is
 * first initialized. Calling the empty initialize() method triggers that initialization.
 * updateAdditionalRegions puts the regions into a caller's map keyed by UI key.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.Region;

import java.util.Map;

/**
 * Name constants for Synth regions.
 */
public class SAPNovaRegion extends Region {

    // Platin specific
    public static final Region NOVASAPPERSONASBAR = new Region("PersonasBar", "SAPPersonasBarUI", false);
    public static final Region NOVASAPWORKINGPANE = new Region("Panel", "SAPWorkingPaneUI", false);
    /**
     * These three regions share the name "Button", so only their UI keys tell them apart in the
     * map.
     */
    public static final Region NOVASAPF4BUTTONUI = new Region("Button", "SAPF4ButtonUI", false);
    public static final Region NOVASAPDROPDOWNDOWNBUTTON = new Region("Button", "DropDownDownButtonUI", false);
    public static final Region NOVASAPDROPDOWNCLICKBUTTON = new Region("Button", "DropDownClickButtonUI", false);
    public static final Region NOVASAPJICUI = new Region("Panel", "SAPJicUI", false);
    public static final Region NOVASAPIMAGEUI = new Region("Panel", "SAPImageUI", false);
    /**
     * NOVAGRIDTABLEVIEW also uses the name "Table"; its UI key is "GridTableViewUI".
     */
    public static final Region NOVASAPTABLEUI = new Region("Table", "SAPTableUI", false);
    public static final Region NOVASAPLABELRENDERERUI = new Region("SAPLabel", "SAPLabelRendererUI", false);
    public static final Region NOVASAPTABLESPLITPANE = new Region("SplitPane", "SAPTableSplitPaneUI", false);
    public static final Region GROUPBOX = new Region("Panel", "AWTGroupBoxUI", false);
    public static final Region NOVASAPTABBEDPANE = new Region("TabbedPane", "SAPTabbedPaneUI", false);
    public static final Region SAPMESSAGEPANE = new Region("OptionPane", "SAPMessagePaneUI", false);
    public static final Region SAPTREE = new Region("Tree", "SAPTreeUI", false);
    public static final Region SAPTREECELLRENDERER = new Region("Label", "SAPTreeCellRendererUI", false);
    public static final Region NOVAPANEL = new Region("Panel", "SAPGridPanelUI", false);
    public static final Region SAPROOTPANE = new Region("SAPRootPane", "SAPRootPaneUI", false);
    /**
     * NOVASAPSPLITPANE is keyed by "SAPDynproSplitterUI", while NOVASAPSPLITTER is keyed by
     * "SAPSplitPaneUI", so look up by UI key rather than by constant name.
     */
    public static final Region NOVASAPDIVIDER = new Region("SplitPaneDivider", "SAPSplitPaneDividerUI", false);
    public static final Region NOVASAPSPLITPANE = new Region("SAPSplitPane", "SAPDynproSplitterUI", false);
    public static final Region NOVASAPSPLITTER = new Region("SAPSplitterUI", "SAPSplitPaneUI", false);
    public static final Region NOVASAPSASH = new Region("Panel", "SAPSashUI", false);
    public static final Region NOVASAPPANE = new Region("SAPPane", "SAPPaneUI", false);
    public static final Region NOVASAPBUTTON = new Region("SAPButton", "SAPButtonUI", false);
    public static final Region NOVASAPTOOLBAR = new Region("ToolBar", "SAPToolBarUI", false);
    public static final Region NOVASAPMENUBAR = new Region("MEnuBar", "SAPMenuBarUI", false);
    public static final Region NOVASAPOKCODETEXTFIELD = new Region("TextField", "SAPOKCodeTextFieldUI", false);
    public static final Region NOVASAPTEXTFIELD = new Region("TextField", "SAPTextFieldUI", false);
    public static final Region NOVASAPCTEXTFIELD = new Region("TextField", "SAPCTextFieldUI", false);
    public static final Region NOVASAPLISTPANEL = new Region("ListPanel", "SAPListPanelUI", false);
    public static final Region NOVASAPSCROLLBAR = new Region("ScrollBar", "SAPScrollBarUI", false);
    public static final Region NOVASAPSCROLLPANE = new Region("ScrollPane", "SAPScrollPaneUI", false);
    public static final Region NOVASAPSTATUSBAR = new Region("Panel", "SAPStatusBarUI", false);
    public static final Region NOVASAPCOMBOBOX = new Region("ComboBox", "SAPComboBoxUI", false);
    public static final Region NOVASAPCOMBOBOXRENDERER = new Region("Label", "SAPComboBoxRendererUI", false); 
    public static final Region NOVASAPRADIOBUTTON = new Region("RadioButton", "SAPRadioButtonUI", false);
    public static final Region NOVASAPCHECKBOX = new Region("CheckBox", "SAPCheckBoxUI", false);
    public static final Region NOVASAPCONTENTPANE = new Region("Panel", "SAPContentPaneUI", false);
    public static final Region NOVASAPSELECTIONBUTTON = new Region("Button", "SAPSelectionButtonUI", false);
    public static final Region NOVAGRIDTABLEVIEW = new Region("Table", "GridTableViewUI", false);

    static {
        // Runs once, when SAPNovaRegion is initialized, which happens on first use of a static
        // member such as initialize() or one of the constants.
        Region.addRegionClass(SAPNovaRegion.class.getName());
    }

    /**
     * A name-only region gets a null UI key and the flag true, unlike the constants above, which
     * all pass false.
     */
    public SAPNovaRegion(String name) {
        super(name, null, true);
    }

    /**
     * Same as the constants: a name, a UI key and the flag false.
     */
    public SAPNovaRegion(String name, String ui){
        super(name, ui, false);
    }

    /**
     * Perform static initialization.
     *
     *
     */
    public static void initialize() {
    }

    /**
     * Updates a Map with the additional Regions of this class. 
     * 
     * @param map The Map which needs to be updated.
     */
    public static void updateAdditionalRegions(Map<String, Region> map) {
        // A null map is ignored. Otherwise each put replaces any entry already held under the same
        // key.
        if (map != null) {
            // Each key is the UI key its region was built with, so a lookup by a delegate's UI key
            // returns that region. For example, "SAPTreeUI" gives SAPTREE, whose name is "Tree".
            map.put("SAPWorkingPaneUI", NOVASAPWORKINGPANE);
            map.put("SAPF4ButtonUI", NOVASAPF4BUTTONUI);
            map.put("DropDownDownButtonUI", NOVASAPDROPDOWNDOWNBUTTON);
            map.put("DropDownClickButtonUI", NOVASAPDROPDOWNCLICKBUTTON);
            map.put("SAPJicUI", NOVASAPJICUI);
            map.put("SAPImageUI", NOVASAPIMAGEUI);
            map.put("SAPTableUI", NOVASAPTABLEUI);
            map.put("SAPLabelRendererUI", NOVASAPLABELRENDERERUI);
            map.put("SAPTableSplitPaneUI", NOVASAPTABLESPLITPANE);
            map.put("AWTGroupBoxUI", GROUPBOX);
            map.put("SAPTabbedPaneUI", NOVASAPTABBEDPANE);
            map.put("SAPMessagePaneUI", SAPMESSAGEPANE);
            map.put("SAPTreeUI", SAPTREE);
            map.put("SAPTreeCellRendererUI", SAPTREECELLRENDERER);
            // The key "SAPGridPanelUI" maps to NOVAPANEL, a region whose name is "Panel".
            map.put("SAPGridPanelUI", NOVAPANEL);
            map.put("SAPRootPaneUI", SAPROOTPANE);
            map.put("SAPSplitPaneDividerUI", NOVASAPDIVIDER);
            map.put("SAPDynproSplitterUI", NOVASAPSPLITPANE);
            map.put("SAPSplitPaneUI", NOVASAPSPLITTER);
            map.put("SAPSashUI", NOVASAPSASH);
            map.put("SAPPaneUI",NOVASAPPANE);
            map.put("SAPButtonUI", NOVASAPBUTTON);
            map.put("SAPToolBarUI", NOVASAPTOOLBAR);
            map.put("SAPMenuBarUI", NOVASAPMENUBAR);
            map.put("SAPOKCodeTextFieldUI", NOVASAPOKCODETEXTFIELD);
            map.put("SAPTextFieldUI", NOVASAPTEXTFIELD);
            map.put("SAPCTextFieldUI", NOVASAPCTEXTFIELD);
            map.put("SAPButtonUI", NOVASAPBUTTON);
            map.put("SAPListPanelUI", NOVASAPLISTPANEL);
            map.put("SAPScrollBarUI", NOVASAPSCROLLBAR);
            map.put("SAPScrollPaneUI", NOVASAPSCROLLPANE);
            map.put("SAPStatusBarUI", NOVASAPSTATUSBAR);
            map.put("SAPComboBoxUI", NOVASAPCOMBOBOX);
            map.put("SAPComboBoxRendererUI", NOVASAPCOMBOBOXRENDERER);
            map.put("SAPRadioButtonUI", NOVASAPRADIOBUTTON);
            map.put("SAPCheckBoxUI", NOVASAPCHECKBOX);
            map.put("SAPContentPaneUI", NOVASAPCONTENTPANE);
            map.put("SAPSelectionButtonUI", NOVASAPSELECTIONBUTTON);
            map.put("GridTableViewUI", NOVAGRIDTABLEVIEW);
        }
    }
}
