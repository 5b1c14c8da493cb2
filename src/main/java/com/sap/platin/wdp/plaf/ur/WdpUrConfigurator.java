/*
 * Registers the web-UI defaults in the table of Swing's UIManager. install builds a single
 * configurator and keeps it in the inherited static mInstance. It lets the inherited initDefaults
 * fill the table, then adds the theme defaults for the "Ur" name. The three overrides extend the
 * superclass setup: each runs the superclass version first and then adds or replaces values. Fonts
 * may come from the saved GUI configuration, keystrokes are bound to action names through lazy
 * input maps, and UI class ids are mapped to delegate class names. Entries put here replace
 * superclass entries under the same key.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.common.FontInfo;
import com.sap.plaf.ur.UrConfigurator;
import com.sap.platin.base.config.GuiConfiguration;

import java.awt.Font;

import javax.swing.UIDefaults;
import javax.swing.UIManager;

/**
 * Configures the UIManager for the web-UI: the Ur fonts and colours of UrConfigurator and the
 * UI delegates of the web-UI renderers (their UI class ids).
 */
public class WdpUrConfigurator extends UrConfigurator {

	/** theme name for UrConfigurator.initUrThemeDefaults, which handles only "Ur..." names */
	private static final String kUrTheme = "Ur";

	/**
	 * Puts the web-UI defaults into the UIManager once. They go into the defaults of the
	 * application, so they stay when the look and feel changes.
	 */
	public static synchronized void install() {
		// The lock on the class keeps two threads from building at once. The early return needs
		// both conditions. If the shared instance is a plain UrConfigurator, or the inherited
		// mGeneralResourcesInitialized flag is unset, a new WdpUrConfigurator is built and the
		// whole setup runs again.
		if (mInstance instanceof WdpUrConfigurator && mGeneralResourcesInitialized) {
			return;
		}
		// Replaced before the fill, so a later install finds a WdpUrConfigurator here and returns
		// early once the flag is set.
		mInstance = new WdpUrConfigurator();
		UIDefaults table = UIManager.getDefaults();
		mInstance.initDefaults(table);
		// Called statically after initDefaults, so the theme defaults are added to a table that
		// already holds what initDefaults put in.
		initUrThemeDefaults(kUrTheme, table);
	}

	/**
	 * The fonts saved in the web-UI font settings (WdpFontSettingsView), else the defaults.
	 */
	public void initUrDefaultFonts() {
		// The superclass sets the three font fields first. They are the fallback that getSavedFont
		// returns when no name is saved, so this call must stay first.
		super.initUrDefaultFonts();
		// Example: with the name "Dialog" and the size 12 saved under the two proportional keys,
		// the field becomes a plain Dialog font of size 12. With no name saved, it keeps the
		// superclass font. A saved font is always plain, whatever style the default had.
		mUrPropFont = getSavedFont(FontInfo.URPROPFONT, FontInfo.URPROPFONTSIZE, mUrPropFont);
		mUrFixedFont = getSavedFont(FontInfo.URFIXEDFONT, FontInfo.URFIXEDFONTSIZE, mUrFixedFont);
		mUrLabelFont = getSavedFont(FontInfo.URLABELFONT, FontInfo.URLABELFONTSIZE, mUrLabelFont);
	}

	/**
	 * Only the stored name decides. The size is read from the configuration even when it was never
	 * saved, and is used as getIntValue returns it. The default font is returned as the same
	 * object.
	 */
	private static Font getSavedFont(String nameKey, String sizeKey, Font defaultFont) {
		String name = GuiConfiguration.getStringValue(nameKey);
		return (name != null) ? new Font(name, Font.PLAIN, GuiConfiguration.getIntValue(sizeKey)) : defaultFont;
	}

	/**
	 * The key bindings of the web-UI delegates: keystroke, then the name of the action that the
	 * delegate puts into the action map of its component.
	 */
	protected void initUrKeystrokeDefaults(UIDefaults table) {
		super.initUrKeystrokeDefaults(table);
		// Key and value alternate: each even entry is a defaults key, the next its input map.
		// Inside each map, keystroke strings in the form KeyStroke.getKeyStroke reads alternate
		// with action names. LazyInputMap builds the actual InputMap only when the entry is first
		// read from the table. Several keystrokes may share one action, as LEFT and KP_LEFT both
		// map to navigateLeft in the bread crumb map.
		Object[] keystrokes = {
			"Ur.AbstractLabel.focusInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"ctrl C", "copy", "ctrl INSERT", "copy"
			}),
			"Ur.BreadCrumb.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"LEFT", "navigateLeft", "KP_LEFT", "navigateLeft", "RIGHT", "navigateRight", "KP_RIGHT", "navigateRight", "HOME", "focusFirstItem", "END", "focusLastItem", "ctrl TAB", "leaveContainer"
			}),
			"Ur.ButtonChoice.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"alt DOWN", "openMenu", "F4", "openMenu"
			}),
			"Ur.ContextualPanel.anchestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"ctrl TAB", "leaveContainer"
			}),
			"Ur.DateNavigator.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"PAGE_DOWN", "navigateNextMonth", "PAGE_UP", "navigatePreviousMonth", "ctrl PAGE_DOWN", "navigateNextMonthCal", "ctrl PAGE_UP", "navigatePreviousMonthCal", "HOME", "focusFirstItem", "END", "focusLastItem", "ctrl TAB", "leaveContainer"
			}),
			"Ur.DropDownbox.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"ENTER", "enterPressed", "SPACE", "spacePopup", "UP", "selectPrevious", "KP_UP", "selectPrevious", "DOWN", "selectNext", "KP_DOWN", "selectNext", "ctrl C", "copy", "ctrl X", "cut", "ctrl V", "paste"
			}),
			"Ur.GroupBox.anchestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"ctrl TAB", "leaveContainer"
			}),
			"Ur.ItemListBox.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"DOWN", "moveNextRow", "UP", "movePrevRow", "ctrl DOWN", "moveFocusNextRow", "ctrl UP", "moveFocusPrevRow", "shift DOWN", "moveNextRowExtSel", "shift UP", "movePrevRowExtSel", "HOME", "moveFirstRow", "END", "moveLastRow", "ctrl HOME", "moveFocusFirstRow", "ctrl END", "moveFocusLastRow", "shift HOME", "moveFirstRowExtSel", "shift END", "moveLastRowExtSel", "SPACE", "toggleRowSelection", "ctrl SPACE", "toggleRowSelectionExtSel", "ctrl TAB", "leaveContainer", "ctrl shift TAB", "leaveContainerBackw"
			}),
			"Ur.Legend.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"HOME", "focusFirstItem", "END", "focusLastItem", "UP", "previousItem", "LEFT", "previousItem", "DOWN", "nextItem", "RIGHT", "nextItem"
			}),
			"Ur.LinkChoice.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"alt DOWN", "openMenu", "F4", "openMenu"
			}),
			"Ur.MenuBar.focusInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"HOME", "focusFirstItem", "END", "focusLastItem", "ctrl F1", "postTipWDMenuBar"
			}),
			"Ur.PhaseIndicator.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"LEFT", "navigateLeft", "KP_LEFT", "navigateLeft", "RIGHT", "navigateRight", "KP_RIGHT", "navigateRight", "HOME", "focusFirstItem", "END", "focusLastItem", "ctrl TAB", "leaveContainer"
			}),
			"Ur.PopupTriggerPanel.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"shift F10", "toggleMenu"
			}),
			"Ur.RadioButtonGroup.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"DOWN", "navigateDownSelect", "RIGHT", "navigateDownSelect", "UP", "navigateUpSelect", "LEFT", "navigateUpSelect", "ctrl DOWN", "navigateDown", "ctrl RIGHT", "navigateDown", "ctrl UP", "navigateUp", "ctrl LEFT", "navigateUp", "HOME", "focusFirstItem", "END", "focusLastItem", "ctrl TAB", "leaveContainer"
			}),
			"Ur.RoadMap.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"LEFT", "navigateLeft", "KP_LEFT", "navigateLeft", "RIGHT", "navigateRight", "KP_RIGHT", "navigateRight", "HOME", "focusFirstItem", "END", "focusLastItem", "ctrl TAB", "leaveContainer"
			}),
			"Ur.TextEdit.anchestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"ctrl F", "find"
			}),
			"Ur.Toolbar.anchestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"ctrl TAB", "leaveContainer"
			}),
			"Ur.TransparentContainer.anchestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"ctrl TAB", "leaveContainer"
			}),
			"Ur.Tray.anchestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"SUBTRACT", "collapse", "ADD", "expand", "HOME", "focusFirstItem", "END", "focusLastItem", "ctrl TAB", "leaveContainer"
			}),
			"Ur.TreeContainer.anchestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"SUBTRACT", "collapse"
			}),
			"Ur.ViewSwitch.ancestorInputMap", new UIDefaults.LazyInputMap(new Object[] {
				"UP", "navigateUp", "DOWN", "navigateDown"
			}),
		};
		// putDefaults reads the array in pairs, so the array must keep an even length; a pair
		// whose value is null removes that key instead. Keys already set by the superclass call
		// are replaced.
		table.putDefaults(keystrokes);
	}

	/**
	 * Maps each UI class id to the class name of its delegate. Swing's UIManager.getUI looks up
	 * the id a component reports from getUIClassID, loads the named class and calls its static
	 * createUI.
	 */
	public void initUrClassDefaults(UIDefaults table) {
		super.initUrClassDefaults(table);
		// The trailing dot is needed because each class name is built by appending the simple name
		// to this string.
		String wdpPackageName = "com.sap.platin.wdp.plaf.ur.";
		// Several ids share one delegate. WdpColumnHeadersContainerUI uses WdpPanelUI, and
		// WdpFilterTableUI and WdpInternalTableUI use WdpAbstractTableUI. WdpJPopupMenuUI uses
		// WdpPopupMenuUI, and WdpJListUI uses Swing's BasicListUI rather than a class of this
		// package. The trailing comma after the last pair is allowed in an array initializer and
		// adds no entry.
		Object[] uiDefaults = {
			"WdpAbstractTableUI",            wdpPackageName + "WdpAbstractTableUI",
			"WdpBreadCrumbStepLinkUI",       wdpPackageName + "WdpBreadCrumbStepLinkUI",
			"WdpBreadCrumbStepSeparatorUI",  wdpPackageName + "WdpBreadCrumbStepSeparatorUI",
			"WdpBreadCrumbUI",               wdpPackageName + "WdpBreadCrumbUI",
			"WdpButtonChoiceButtonUI",       wdpPackageName + "WdpButtonChoiceButtonUI",
			"WdpButtonChoiceUI",             wdpPackageName + "WdpButtonChoiceUI",
			"WdpButtonUI",                   wdpPackageName + "WdpButtonUI",
			"WdpCaptionRendererUI",          wdpPackageName + "WdpCaptionRendererUI",
			"WdpCheckBoxUI",                 wdpPackageName + "WdpCheckBoxUI",
			"WdpColumnHeadersContainerUI",   wdpPackageName + "WdpPanelUI",
			"WdpComboBoxUI",                 wdpPackageName + "WdpComboBoxUI",
			"WdpContainerPanelUI",           wdpPackageName + "WdpContainerPanelUI",
			"WdpContentPaneUI",              wdpPackageName + "WdpContentPaneUI",
			"WdpContextualPanelUI",          wdpPackageName + "WdpContextualPanelUI",
			"WdpDateNavigatorUI",            wdpPackageName + "WdpDateNavigatorUI",
			"WdpExpandableTitleUI",          wdpPackageName + "WdpExpandableTitleUI",
			"WdpExplanationUI",              wdpPackageName + "WdpExplanationUI",
			"WdpFileDownloadUI",             wdpPackageName + "WdpFileDownloadUI",
			"WdpFilterTableUI",              wdpPackageName + "WdpAbstractTableUI",
			"WdpFocusPanelUI",               wdpPackageName + "WdpFocusPanelUI",
			"WdpGeoMapButtonUI",             wdpPackageName + "WdpGeoMapButtonUI",
			"WdpGroupBoxUI",                 wdpPackageName + "WdpGroupBoxUI",
			"WdpHeaderButtonUI",             wdpPackageName + "WdpHeaderButtonUI",
			"WdpImageMapperUI",              wdpPackageName + "WdpImageMapperUI",
			"WdpImageUI",                    wdpPackageName + "WdpImageUI",
			"WdpInternalTableUI",            wdpPackageName + "WdpAbstractTableUI",
			"WdpItemListBoxTableUI",         wdpPackageName + "WdpItemListBoxTableUI",
			"WdpJButtonUI",                  wdpPackageName + "WdpJButtonUI",
			"WdpJPopupMenuUI",               wdpPackageName + "WdpPopupMenuUI",
			"WdpJScrollBarUI",               wdpPackageName + "WdpJScrollBarUI",
			"WdpLabelUI",                    wdpPackageName + "WdpLabelUI",
			"WdpLegendUI",                   wdpPackageName + "WdpLegendUI",
			"WdpLinkChoiceButtonUI",         wdpPackageName + "WdpLinkChoiceButtonUI",
			"WdpLinkChoiceLinkUI",           wdpPackageName + "WdpLinkChoiceLinkUI",
			"WdpLinkChoiceUI",               wdpPackageName + "WdpLinkChoiceUI",
			"WdpLinkToActionUI",             wdpPackageName + "WdpLinkToActionUI",
			"WdpLinkToUrlUI",                wdpPackageName + "WdpLinkToUrlUI",
			"WdpMenuBarUI",                  wdpPackageName + "WdpMenuBarUI",
			"WdpMenuUI",                     wdpPackageName + "WdpMenuUI",
			"WdpMessageComponentUI",         wdpPackageName + "WdpMessageComponentUI",
			"WdpPageHeaderAreaUI",           wdpPackageName + "WdpPageHeaderAreaUI",
			"WdpPanelUI",                    wdpPackageName + "WdpPanelUI",
			"WdpPatternTrayUI",              wdpPackageName + "WdpPatternTrayUI",
			"WdpPhaseIndicatorUI",           wdpPackageName + "WdpPhaseIndicatorUI",
			"WdpPopupMenuUI",                wdpPackageName + "WdpPopupMenuUI",
			"WdpPopupTriggerPanelUI",        wdpPackageName + "WdpPopupTriggerPanelUI",
			"WdpProgressIndicatorUI",        wdpPackageName + "WdpProgressIndicatorUI",
			"WdpRadioButtonGroupUI",         wdpPackageName + "WdpRadioButtonGroupUI",
			"WdpRoadMapStepUI",              wdpPackageName + "WdpRoadMapStepUI",
			"WdpRoadMapUI",                  wdpPackageName + "WdpRoadMapUI",
			"WdpScrollContainerUI",          wdpPackageName + "WdpScrollContainerUI",
			"WdpSectionHeaderUI",            wdpPackageName + "WdpSectionHeaderUI",
			"WdpTextEditAreaUI",             wdpPackageName + "WdpTextEditAreaUI",
			"WdpTextEditUI",                 wdpPackageName + "WdpTextEditUI",
			"WdpTextFieldUI",                wdpPackageName + "WdpTextFieldUI",
			"WdpTextViewUI",                 wdpPackageName + "WdpTextViewUI",
			"WdpToggleButtonUI",             wdpPackageName + "WdpToggleButtonUI",
			"WdpToggleLinkUI",               wdpPackageName + "WdpToggleLinkUI",
			"WdpToolBarButtonUI",            wdpPackageName + "WdpToolBarButtonUI",
			"WdpToolBarComboBoxUI",          wdpPackageName + "WdpToolBarComboBoxUI",
			"WdpToolBarUI",                  wdpPackageName + "WdpToolBarUI",
			"WdpToolbarButtonChoiceUI",      wdpPackageName + "WdpToolbarButtonChoiceUI",
			"WdpTransparentContainerUI",     wdpPackageName + "WdpTransparentContainerUI",
			"WdpTrayPopupTriggerUI",         wdpPackageName + "WdpTrayPopupTriggerUI",
			"WdpTrayUI",                     wdpPackageName + "WdpTrayUI",
			"WdpTreeContainerUI",            wdpPackageName + "WdpTreeContainerUI",
			"WdpTristateCheckBoxUI",         wdpPackageName + "WdpTristateCheckBoxUI",
			"WdpValuePainterUI",             wdpPackageName + "WdpValuePainterUI",
			"WdpValuePanelUI",               wdpPackageName + "WdpValuePanelUI",
			"WdpViewSwitchComponentUI",      wdpPackageName + "WdpViewSwitchComponentUI",
			"WdpViewSwitchUI",               wdpPackageName + "WdpViewSwitchUI",
			"WdpJListUI",                    "javax.swing.plaf.basic.BasicListUI",
		};
		// Written after the superclass entries, so an id set there too ends up with the class name
		// given here.
		table.putDefaults(uiDefaults);
	}
}
