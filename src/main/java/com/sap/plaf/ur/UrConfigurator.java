/*
 * Builds the Swing defaults for the Ur look. initDefaults starts a UrSystemManager, registers two
 * UI delegate classes and reads three base fonts. It then derives a family of sized and styled
 * fonts, publishes them in the UIManager defaults, sets component defaults in the given table and
 * marks itself done. initUrThemeDefaults is a separate static entry point: for theme names
 * starting with Ur, it lets UrDataGenerator fill the table, then rewrites its color entries,
 * mostly with each key's current value and partly with fixed colors. Every font field is static,
 * so each updateURFonts call replaces the fonts seen by all users of the class.
 */
package com.sap.plaf.ur;

import com.sap.plaf.common.FontInfo;
import com.sap.plaf.common.LookAndFeelUtil;

import java.awt.Color;
import java.awt.Font;

import javax.swing.Icon;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.FontUIResource;

public class UrConfigurator  {

	public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/plaf/ur/UrConfigurator.java#2 $";

	// graphics
	protected static Icon trayopen;
	protected static Icon trayclose;
	protected static Icon treeTitleIcon;
	protected static Icon roadMapStandard;
	protected static Icon roadMapSelected;
	protected static Icon moreStartPoint;
	protected static Icon roadMapStartStandard;
	protected static Icon roadMapStartSelected;
	protected static Icon disabledStartPoint;
	protected static Icon moreStartPointRoll;
	protected static Icon moreEndPoint;
	protected static Icon moreEndPointRoll;
	protected static Icon disabledPoint;
	protected static Icon moreDisabledStartPoint;
	protected static Icon moreDisabledEndPoint;
	protected static Icon mButtonPrevIcon;
	protected static Icon mButtonNextIcon;
	protected static Icon mLeftButtonIcon;
	protected static Icon mRightButtonIcon;
	protected static Icon mButtonEmphasizedIcon;
	protected static Icon mMsgLoadingIcon;
	protected static Icon mMsgStopIcon;
	protected static Icon mMsgSuccessIcon;
	protected static Icon mMsgWarningIcon;
	protected static Icon mMsgErrorIcon;
	protected static Icon mPhaseArrow;
	protected static Icon mPhaseMoreNext;
	protected static Icon mPhaseMorePrev;
	protected static Icon mComboBoxIcon;
	protected static Icon mComboBoxDisabledIcon;
	protected static Icon mF4TableIcon;
	protected static Icon mF4CalendarIcon;

	// borders
	protected static Border wdpTabEmptyBorder;
	protected static Border wdpTrayBorder;
	protected static Border mWdpContentPaneBorder;
	protected static Border mWdpDialogBorder;
	protected static Border mWdpTextFieldBorder;
	protected static Border mProgressIndicatorBorder;
	protected static Border mTableHeaderBorder;
	protected static Border mButtonRendererBorder;
	protected static Border mToggleButtonRendererBorder;
	protected static Border mToolBarButtonBorder;
	protected static Border mJButtonBorder;
	protected static Border mComboBoxBorder;
	protected static Border mWdpFocusBorder;
	protected static Border mWdpPageHeaderBorder;
	protected static Border mWdpPageHeaderAreaBorder;
	protected static Border mWdpLabelBorder;
	
	// fonts
	protected static FontUIResource mHeader1Font;
	/**
	 * Together with mHeader1Font above, the role fonts down to mMonospaceFont are not separate
	 * instances. updateURFonts points each of them at one of the style-and-size fonts below, so
	 * several roles share one object; for example, header 1 and header 2 are the same font.
	 */
	protected static FontUIResource mHeader2Font;
	protected static FontUIResource mHeader3Font;
	protected static FontUIResource mHeader4Font;
	protected static FontUIResource mControlTextFontBold;
	protected static FontUIResource mEmphasizedFont;
	protected static FontUIResource mLabelSmallFont;
	protected static FontUIResource mLabelFont;
	protected static FontUIResource mLegendFont;
	protected static FontUIResource mReferenceFont;
	protected static FontUIResource mStandardFont;
	protected static FontUIResource mMonospaceFont;
	protected static FontUIResource mControlFont;
	/**
	 * The number after Big or Small is how many scaling steps updateURFonts adds to, or takes
	 * from, the prop font size: Big2 adds two steps and Small1 takes one away.
	 */
	protected static FontUIResource mPropBoldBig2;
	protected static FontUIResource mPropBold;
	protected static FontUIResource mPropPlainSmall1;
	protected static FontUIResource mPropPlain;
	protected static FontUIResource mPropItalic;
	protected static FontUIResource mFixedPlain;
	protected static FontUIResource mPropBoldBig3;
	protected static FontUIResource mPropBoldSmall1;
	protected static FontUIResource mControlSmallFont;
	protected static FontUIResource mPropPlainBig1;
	protected static FontUIResource mControlBigFont;
	protected static FontUIResource mPropBoldItalicBig4;
	protected static FontUIResource mPropBoldItalicBig5;

	/**
	 * These are the base fonts set by initUrDefaultFonts. updateURFonts derives every
	 * FontUIResource field above from the prop and fixed fonts alone; the label font is only
	 * published under the urLabelFont key.
	 */
	protected static Font mUrPropFont;
	protected static Font mUrFixedFont;
	protected static Font mUrLabelFont;

	// set once initDefaults has completed
	protected static boolean mGeneralResourcesInitialized = false;
	/**
	 * Shared instance created lazily by getInstance; the class holds no instance state, so all
	 * instances act on the same static fields.
	 */
	protected static UrConfigurator mInstance;

	/**
	 * Creates the instance on the first call and returns that same object afterwards. It does not
	 * run initDefaults, so callers still have to call that themselves before the font fields hold
	 * values.
	 */
	protected static UrConfigurator getInstance() {
		if (mInstance == null) {
			mInstance = new UrConfigurator();
		}
		return mInstance;
	}

	/* --------------------------------------------------
	 *            initialize theme-dependent defaults
	 * -------------------------------------------------- */
	public static void initUrThemeDefaults(String currentThemeName, UIDefaults table)
	{
		// The theme name must be non-null, because startsWith is called on it before any other
		// check.
		String themeName = currentThemeName;

		// Only theme names beginning with Ur are handled, and a null table skips the whole method.
		// createDesignData has to run first, because most of the entries below read their value
		// back out of the table and so see whatever it has stored there.
		if (themeName.startsWith("Ur") && table != null) {

			// create and initialize design data
			UrDataGenerator.createDesignData(themeName, table);

			// get defaults
			LookAndFeelUtil.putColor(table, "Ur.BreadCrumb.text", (ColorUIResource) table.get("Ur.BreadCrumb.text"));
			// The pattern key = (ColorUIResource) table.get(key) writes a key back with its
			// current value, either through putColor or through table.put. The cast throws
			// ClassCastException if the stored value has another type, while a missing key gives
			// null. Entries built with new ColorUIResource instead set a fixed color that is the
			// same for every Ur theme, such as black for disabled breadcrumb text.
			LookAndFeelUtil.putColor(table, "Ur.BreadCrumb.disabledText", new ColorUIResource(Color.black));
			LookAndFeelUtil.putColor(table, "Ur.BreadCrumb.rollOverText", (ColorUIResource) table.get("Ur.BreadCrumb.rollOverText"));
			// This is a fixed color even though the other Button keys come from the table;
			// 149,184,219 is a mid blue.
			LookAndFeelUtil.putColor(table, "Ur.Button.emphasizedNotchBackground", new ColorUIResource(149, 184, 219));
			LookAndFeelUtil.putColor(table, "Ur.Button.background", (ColorUIResource) table.get("Ur.Button.background"));
			LookAndFeelUtil.putColor(table, "Ur.Button.borderColor", (ColorUIResource) table.get("Ur.Button.borderColor"));
			LookAndFeelUtil.putColor(table, "Ur.Button.disabledBackground", (ColorUIResource) table.get("Ur.Button.disabledBackground"));
			LookAndFeelUtil.putColor(table, "Ur.Button.disabledBorderColor", (ColorUIResource) table.get("Ur.Button.disabledBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.Button.disabledForeground", (ColorUIResource) table.get("Ur.Button.disabledForeground"));
			LookAndFeelUtil.putColor(table, "Ur.Button.rolloverBackground", (ColorUIResource) table.get("Ur.Button.rolloverBackground"));
			LookAndFeelUtil.putColor(table, "Ur.Button.rolloverBorderColor", (ColorUIResource) table.get("Ur.Button.rolloverBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.Button.foreground", (ColorUIResource) table.get("Ur.Button.foreground"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.FILL1", (ColorUIResource) table.get("Ur.BackgroundDesign.FILL1"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.FILL2", (ColorUIResource) table.get("Ur.BackgroundDesign.FILL2"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.FILL3", (ColorUIResource) table.get("Ur.BackgroundDesign.FILL3"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.PLAIN", (ColorUIResource) table.get("Ur.BackgroundDesign.PLAIN"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.HEADER", (ColorUIResource) table.get("Ur.BackgroundDesign.HEADER"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.BORDER", (ColorUIResource) table.get("Ur.BackgroundDesign.BORDER"));

			// The three content shades are fixed grays that get darker in order: 212,208,200, then
			// 128,128,128, then 64,64,64.
			LookAndFeelUtil.putColor(table, "Ur.content", new ColorUIResource(212, 208, 200));
			LookAndFeelUtil.putColor(table, "Ur.contentShadow", new ColorUIResource(128, 128, 128));
			LookAndFeelUtil.putColor(table, "Ur.contentDarkShadow", new ColorUIResource(64, 64, 64));

			LookAndFeelUtil.putColor(table, "Ur.ComboBoxButton.background", (ColorUIResource) table.get("Ur.ComboBoxButton.background"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBoxButton.borderColor", (ColorUIResource) table.get("Ur.ComboBoxButton.borderColor"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBoxButton.disabledBackground", (ColorUIResource) table.get("Ur.ComboBoxButton.disabledBackground"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBox.disabledForeground", (ColorUIResource) table.get("Ur.ComboBox.disabledForeground"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBox.background", (ColorUIResource) table.get("Ur.ComboBox.background"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBox.disabledBackground", (ColorUIResource) table.get("Ur.ComboBox.disabledBackground"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBox.foreground", (ColorUIResource) table.get("Ur.ComboBox.foreground"));

			// This group uses table.put directly instead of putColor. UIDefaults.put with a null
			// value removes the key, so a key missing after createDesignData stays missing and no
			// exception is thrown.
			table.put("Ur.DateNavigator.background", (ColorUIResource) table.get("Ur.DateNavigator.background"));
			table.put("Ur.DateNavigator.calendarCellBackground", (ColorUIResource) table.get("Ur.DateNavigator.calendarCellBackground"));
			table.put("Ur.DateNavigator.calendarHeaderBackground", (ColorUIResource) table.get("Ur.DateNavigator.calendarHeaderBackground"));
			table.put("Ur.DateNavigator.calendarSelectedBackground", (ColorUIResource) table.get("Ur.DateNavigator.calendarSelectedBackground"));
			table.put("Ur.DateNavigator.calendarSelectedForeground", (ColorUIResource) table.get("Ur.DateNavigator.calendarSelectedForeground"));
			table.put("Ur.DateNavigator.calendarCellForegroundActualMonth", (ColorUIResource) table.get("Ur.DateNavigator.calendarCellForegroundActualMonth"));
			table.put("Ur.DateNavigator.calendarCellForeground", (ColorUIResource) table.get("Ur.DateNavigator.calendarCellForeground"));
			table.put("Ur.DateNavigator.calendarHeaderForeground", (ColorUIResource) table.get("Ur.DateNavigator.calendarHeaderForeground"));
			table.put("Ur.DateNavigator.calendarWeekdayForeground", (ColorUIResource) table.get("Ur.DateNavigator.calendarWeekdayForeground"));
			table.put("Ur.DateNavigator.calendarWeekNumbersForeground", (ColorUIResource) table.get("Ur.DateNavigator.calendarWeekNumbersForeground"));
			// The only fixed color among the table.put entries; it is not read from the generated
			// data.
			table.put("Ur.GeoMap.navigateButtonBorderColor", new ColorUIResource(206, 211, 216));
			table.put("Ur.Group.sapColorCaption", (ColorUIResource) table.get("Ur.Group.sapColorCaption"));
			table.put("Ur.Group.sapColorContent", (ColorUIResource) table.get("Ur.Group.sapColorContent"));
			table.put("Ur.Group.primaryColorCaption", (ColorUIResource) table.get("Ur.Group.primaryColorCaption"));
			table.put("Ur.Group.primaryColorContent", (ColorUIResource) table.get("Ur.Group.primaryColorContent"));
			table.put("Ur.Group.secondaryColorCaption", (ColorUIResource) table.get("Ur.Group.secondaryColorCaption"));
			table.put("Ur.Group.secondaryColorContent", (ColorUIResource) table.get("Ur.Group.secondaryColorContent"));
			table.put("Ur.Group.secondaryBoxCaption", (ColorUIResource) table.get("Ur.Group.secondaryBoxCaption"));
			table.put("Ur.Group.secondaryBoxContent", (ColorUIResource) table.get("Ur.Group.secondaryBoxContent"));
			table.put("Ur.Group.secondaryBoxColorCaption", (ColorUIResource) table.get("Ur.Group.secondaryBoxColorCaption"));
			table.put("Ur.Group.secondaryBoxColorContent", (ColorUIResource) table.get("Ur.Group.secondaryBoxColorContent"));

			// The F4 background is fixed; the other InputField colors are read back from the
			// table.
			LookAndFeelUtil.putColor(table, "Ur.InputField.f4Background", new ColorUIResource(199, 210, 222));
			LookAndFeelUtil.putColor(table, "Ur.InputField.disabledBackground", (ColorUIResource) table.get("Ur.InputField.disabledBackground"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.background", (ColorUIResource) table.get("Ur.InputField.background"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.disabledBorderColor", (ColorUIResource) table.get("Ur.InputField.disabledBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.borderColor", (ColorUIResource) table.get("Ur.InputField.borderColor"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.invalidBorderColor", (ColorUIResource) table.get("Ur.InputField.invalidBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.invalidForeground", (ColorUIResource) table.get("Ur.InputField.invalidForeground"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.foreground", (ColorUIResource) table.get("Ur.InputField.foreground"));

			// All four item list box colors are fixed: standard white 255,255,255, selected
			// 48,104,151, read-only 217,229,242, descriptive 235,241,249.
			LookAndFeelUtil.putColor(table, "Ur.ItemListBox.standard", new ColorUIResource(255, 255, 255));
			LookAndFeelUtil.putColor(table, "Ur.ItemListBox.selected", new ColorUIResource(48, 104, 151));
			LookAndFeelUtil.putColor(table, "Ur.ItemListBox.readOnly", new ColorUIResource(217, 229, 242));
			LookAndFeelUtil.putColor(table, "Ur.ItemListBox.descriptive", new ColorUIResource(235, 241, 249));
			LookAndFeelUtil.putColor(table, "Ur.Label.disabledForeground", (ColorUIResource) table.get("Ur.Label.disabledForeground"));
			// This key has no Ur. prefix, and neither does ProgressIndicator.borderColor below, so
			// code that reads them must use the bare names.
			LookAndFeelUtil.putColor(table, "Messagebar.borderColor", new ColorUIResource(202, 202, 202));
			LookAndFeelUtil.putColor(table, "Ur.Document.background", (ColorUIResource) table.get("Ur.Document.background"));
			table.put("Ur.PhaseIndicator.background", (ColorUIResource) table.get("Ur.PhaseIndicator.background"));
			table.put("Ur.Phase.background", (ColorUIResource) table.get("Ur.Phase.background"));
			table.put("Ur.Phase.borderColor", (ColorUIResource) table.get("Ur.Phase.borderColor"));
			table.put("Ur.PhaseIndicator.borderColor", (ColorUIResource) table.get("Ur.PhaseIndicator.borderColor"));
			table.put("Ur.PhaseIndicator.DesignBarStart", (ColorUIResource) table.get("Ur.PhaseIndicator.DesignBarStart"));
			table.put("Ur.PhaseIndicator.DesignBarEnd", (ColorUIResource) table.get("Ur.PhaseIndicator.DesignBarEnd"));
			table.put("Ur.Phase.text", (ColorUIResource) table.get("Ur.Phase.text"));
			table.put("Ur.Phase.disabledText", (ColorUIResource) table.get("Ur.Phase.disabledText"));
			table.put("Ur.Phase.selectedForeground", (ColorUIResource) table.get("Ur.Phase.selectedForeground"));
			table.put("Ur.Phase.selectedBackground", (ColorUIResource) table.get("Ur.Phase.selectedBackground"));
			// A fixed gray, 102,102,102, set between read-back Phase and RoadMapStep colors.
			LookAndFeelUtil.putColor(table, "ProgressIndicator.borderColor", new ColorUIResource(102, 102, 102));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.borderColor", (ColorUIResource) table.get("Ur.RoadMapStep.borderColor"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.disabledBorderColor", (ColorUIResource) table.get("Ur.RoadMapStep.disabledBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.standardText", (ColorUIResource) table.get("Ur.RoadMapStep.standardText"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.disabledText", (ColorUIResource) table.get("Ur.RoadMapStep.disabledText"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.disabledBackground", (ColorUIResource) table.get("Ur.RoadMapStep.disabledBackground"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.rollOverText", (ColorUIResource) table.get("Ur.RoadMapStep.rollOverText"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMap.lineColor", (ColorUIResource) table.get("Ur.RoadMap.lineColor"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.selectBackground", (ColorUIResource) table.get("Ur.RoadMapStep.selectBackground"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.standardBackground", (ColorUIResource) table.get("Ur.RoadMapStep.standardBackground"));

			LookAndFeelUtil.putColor(table, "Ur.Table.gridColor", (ColorUIResource) table.get("Ur.Table.gridColor"));
			// Row colors are fixed: even rows white, odd rows 203,213,225, both with black 0,0,0
			// text. Each selection color has a duller disabled variant, for example lead selection
			// 255,197,78 against disabled lead selection 222,185,110.
			LookAndFeelUtil.putColor(table, "Ur.Table.rowEvenBackground", new ColorUIResource(255, 255, 255));
			LookAndFeelUtil.putColor(table, "Ur.Table.rowOddBackground" , new ColorUIResource(203, 213, 225));
			LookAndFeelUtil.putColor(table, "Ur.Table.rowEvenForeground", new ColorUIResource(0, 0, 0));
			LookAndFeelUtil.putColor(table, "Ur.Table.rowOddForeground" , new ColorUIResource(0, 0, 0));
			LookAndFeelUtil.putColor(table, "Ur.Table.selectionBackground", new ColorUIResource(252, 221, 130));
			LookAndFeelUtil.putColor(table, "Ur.Table.disabledSelectionBackground", new ColorUIResource(234, 212, 148));
			LookAndFeelUtil.putColor(table, "Ur.Table.leadSelectionBackground", new ColorUIResource(255, 197, 78));
			LookAndFeelUtil.putColor(table, "Ur.Table.disabledLeadSelectionBackground", new ColorUIResource(222, 185, 110));
			LookAndFeelUtil.putColor(table, "Ur.TextView.standard", (ColorUIResource) table.get("Ur.TextView.standard"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.diminished", (ColorUIResource) table.get("Ur.TextView.diminished"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.negative", (ColorUIResource) table.get("Ur.TextView.negative"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.positive", (ColorUIResource) table.get("Ur.TextView.positive"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.critical", (ColorUIResource) table.get("Ur.TextView.critical"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.marked1", (ColorUIResource) table.get("Ur.TextView.marked1"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.marked2", (ColorUIResource) table.get("Ur.TextView.marked2"));

			LookAndFeelUtil.putColor(table, "Ur.ToolBar.background", (ColorUIResource) table.get("Ur.ToolBar.background"));
			LookAndFeelUtil.putColor(table, "Ur.Tray.captionBorderColor", (ColorUIResource) table.get("Ur.Tray.captionBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.Tray.bottomBorderColor", (ColorUIResource) table.get("Ur.Tray.bottomBorderColor"));

			// This value is not cast, so any type stored under the padding key is accepted; a null
			// value removes the key.
			table.put("Ur.Button.padding", table.get("Ur.Button.padding"));
		}
	}

	// component defaults that depend on read resources
	protected void initUrComponentDefaults(UIDefaults table) {
		// Depends on updateURFonts having run first, since that sets mLabelFont. Before that the
		// field is null, and put would remove the key instead of setting it. Unlike updateURFonts,
		// this writes into the table that was passed in, not into the UIManager defaults.
		table.put("Ur.BreadCrumb.font", mLabelFont);
	}

	/* ------------------------------------------------------
	 *                 initialize defaults
	 * ------------------------------------------------------ */
	
	public void initDefaults(UIDefaults table) {

		// the system manager does its work on instantiation
		new UrSystemManager();
		
		// Delegate class names are registered before any font work; that step needs no fonts.
		initUrClassDefaults(table);

		// The base fonts must be read before updateURFonts, which derives every other font from
		// them. The arguments go in label, fixed, prop order, matching the parameter order of
		// updateURFonts and not the order the fields are assigned.
		initUrDefaultFonts();
		updateURFonts(mUrLabelFont, mUrFixedFont, mUrPropFont);

		// Must follow updateURFonts because it reads mLabelFont, which is set there.
		initUrComponentDefaults(table);
		initUrKeystrokeDefaults(table);
		// Set last, so the flag becomes true only after every earlier step has returned without
		// throwing.
		mGeneralResourcesInitialized = true;
 
	}


	/*
	*   Registers the Ur UI delegate class defaults.
	*/

	public void initUrClassDefaults(UIDefaults table) {

		// putDefaults takes the array as alternating key and value entries. Each key is a UI class
		// ID and each value is the fully qualified name of the delegate class, so a component
		// whose getUIClassID returns UrPopupMenuUI gets com.sap.plaf.ur.UrPopupMenuUI.
		String wdpPackageName = "com.sap.plaf.ur.";
		Object[] uiDefaults = {
		        "UrPopupMenuUI"                 , wdpPackageName + "UrPopupMenuUI",
		        "UrRadioButtonUI"               , wdpPackageName + "UrRadioButtonUI",

        };
		// putDefaults adds both pairs in one call; any existing entries with these keys are
		// replaced.
		table.putDefaults(uiDefaults);
	}

	/**
	* Function for initializing Ur specific keybindings to the UIManager.
	* Sub classes can reimplement the function and add further key bindings.
	*/
	protected void initUrKeystrokeDefaults(UIDefaults table) {
    }

	/**
	 * Reads the three base fonts from FontInfo.getDefaultReducedFont at indexes 0, 1 and 2. It
	 * only stores them in static fields; publishing them and deriving the other fonts is left to
	 * updateURFonts.
	 */
	public void initUrDefaultFonts() {

		// default fonts
		mUrPropFont    = FontInfo.getDefaultReducedFont(0);
		mUrFixedFont   = FontInfo.getDefaultReducedFont(1);
		mUrLabelFont   = FontInfo.getDefaultReducedFont(2);
	}

	/**
	 * Returns the default value for increasing the scrollbar when scrolling
	 * vertically.
	 *
	 */
	protected static Integer getVerticalUnitIncrement(UIDefaults table) {
		// Adds the urLabelFont size to the top and bottom insets of TextField.border, so one
		// scroll step is about one text line. For example, a 12 point font with insets of 2 and 2
		// gives 16. It needs urLabelFont to be set by updateURFonts and TextField.border to exist
		// in the table; otherwise the chained calls throw NullPointerException. The insets are
		// asked for with a null component.
		return new Integer(UIManager.getFont("urLabelFont").getSize() + table.getBorder("TextField.border").getBorderInsets(null).bottom + table.getBorder("TextField.border").getBorderInsets(null).top);
	}

	/**
	 * Returns the default value for increasing the scrollbar when scrolling
	 * horizontally.
	 */
	protected static Integer getHorizontalUnitIncrement(UIDefaults table ) {
		// A constant 5, whatever the table holds; the table parameter is not read.
		return new Integer(5);
	}


	/**
	 * Returns value, how many points the font decreases for every small font.
	 */
	public static Integer getFontDecreaseValue() {
		// A constant 2. The step that updateURFonts uses is computed separately from the prop font
		// size and does not come from this value.
		return new Integer(2);
	}

	/**
	 * Publishes the three base fonts under urLabelFont, urFixedFont and urPropFont, rebuilds every
	 * derived font field and then writes the fonts under their Ur keys. All writes go to the
	 * UIManager defaults rather than to a table argument. Calling it again with other fonts
	 * replaces the static fields, so components that read their fonts afterwards see the new set.
	 */
	public void updateURFonts (Font pUrLabelFont, Font pUrFixedFont, Font pUrPropFont) {

		// UIManager.put writes into the same defaults returned here, so the base fonts and the
		// derived fonts end up in one place.
		UIDefaults table = UIManager.getDefaults();

		UIManager.put("urLabelFont", pUrLabelFont);
		UIManager.put("urFixedFont", pUrFixedFont);
		UIManager.put("urPropFont", pUrPropFont);

		// Only the prop and fixed sizes are read; the label font's size plays no part in the
		// derived fonts.
		int pUrPropFontSize = pUrPropFont.getSize();
		int pUrFixedFontSize = pUrFixedFont.getSize();

		// The factor is about one sixth, so one step is roughly a sixth of the prop font size.
		final double creasingFactor = 0.1667;
		// The step is the prop size times the factor, rounded to the nearest integer. For 12
		// points, 12 × 0.1667 = 2.0004, which rounds to 2, so Small1 is 10, Big1 14, Big2 16, Big3
		// 18, Big4 20 and Big5 22. For 8 points the step is 1; for 2 points it rounds to 0, and
		// every derived font keeps the base size.
		int creasingPropFontValue = (int)Math.round(pUrPropFontSize * creasingFactor);

		// derived fonts, sizes scaled in steps of creasingPropFontValue
		mPropPlainBig1          = new FontUIResource(pUrPropFont.getName(),
													 Font.PLAIN,
													 pUrPropFontSize + (1*creasingPropFontValue));
		// The name, style and size form a new font; only the family name of the passed font is
		// reused, not its style or other attributes.
		mPropBoldBig2           = new FontUIResource(pUrPropFont.getName(),
													 Font.BOLD,
													 pUrPropFontSize + (2*creasingPropFontValue));
		mPropBold               = new FontUIResource(pUrPropFont.getName(),
													 Font.BOLD,
													 pUrPropFontSize);
		mPropPlainSmall1        = new FontUIResource(pUrPropFont.getName(),
													 Font.PLAIN,
													 pUrPropFontSize - creasingPropFontValue);
		mPropPlain              = new FontUIResource(pUrPropFont.getName(),
													 Font.PLAIN,
													 pUrPropFontSize);
		mPropItalic             = new FontUIResource(pUrPropFont.getName(),
													 Font.ITALIC,
													 pUrPropFontSize);
		// The fixed font is only rebuilt as plain at its own size; the step is never applied to
		// it.
		mFixedPlain             = new FontUIResource(pUrFixedFont.getName(),
													 Font.PLAIN,
													 pUrFixedFontSize);
		mPropBoldBig3           = new FontUIResource(pUrPropFont.getName(),
													 Font.BOLD,
													 pUrPropFontSize + (3*creasingPropFontValue));
		mPropBoldSmall1         = new FontUIResource(pUrPropFont.getName(),
													 Font.BOLD,
													 pUrPropFontSize - creasingPropFontValue);
		// BOLD and ITALIC are distinct bit flags, so adding them gives the same style as combining
		// them with a bitwise or.
		mPropBoldItalicBig4     = new FontUIResource(pUrPropFont.getName(),
													 Font.BOLD + Font.ITALIC,
													 pUrPropFontSize + (4*creasingPropFontValue));
		mPropBoldItalicBig5     = new FontUIResource(pUrPropFont.getName(),
													 Font.BOLD + Font.ITALIC,
													 pUrPropFontSize + (5*creasingPropFontValue));

		// these should be updated as well
		mHeader1Font            = mPropBoldBig2;
		// Headers 1 and 2 share one font object, so a later change to mPropBoldBig2 affects both.
		mHeader2Font            = mPropBoldBig2;
		mHeader3Font            = mPropBold;
		mHeader4Font            = mPropPlainSmall1;
		mControlTextFontBold    = mPropBold;
		mEmphasizedFont         = mPropBold;
		mControlFont            = mPropPlain;
		mControlBigFont         = mPropPlainBig1;
		mControlSmallFont       = mPropPlainSmall1;
		// The label font points at the control font, which is mPropPlain. Legend and standard then
		// copy mLabelFont, so all of these are the same object.
		mLabelFont     	        = mControlFont;
		mLegendFont             = mLabelFont;
		mStandardFont           = mLabelFont;
		mLabelSmallFont         = mPropPlainSmall1;
		mReferenceFont          = mPropItalic;
		mMonospaceFont          = mFixedPlain;

		// From here on, fonts are written under their component keys. Keys that are written twice,
		// such as Ur.BreadCrumb.font, keep the last value written.
		table.put("Ur.BreadCrumb.font", mControlFont);
		table.put("Ur.BreadCrumb.largeFont", mControlBigFont);
		table.put("Ur.BreadCrumb.smallFont", mControlSmallFont);
		table.put("Ur.Caption.font", mPropPlain);
		table.put("Ur.CaptionGroup.font", mPropBold);
		table.put("TextView.header1Font", mHeader1Font);
//		fonts for ui-elements
		table.put("Ur.Button.font", mControlFont);
		table.put("Ur.ToggleButton.font", mControlFont);
		table.put("Ur.Button.smallFont", mControlFont);
		table.put("Ur.ComboBox.smallFont", mControlFont);
        table.put("Ur.ComboBox.font",mControlFont);
        table.put("Ur.TextField.font",mControlFont);
        table.put("Ur.TextField.smallFont",mControlSmallFont);
		table.put("Ur.Label.font", mLabelFont);
		table.put("Ur.Label.emphasizedFont", mPropBold);
        table.put("Ur.CheckBox.font", mControlFont);
		table.put("Ur.AbstractLink.font", mControlFont);
		table.put("Ur.DateNavigatorCell.font", mControlFont);
		table.put("Ur.Link.font", mControlFont);
		table.put("Ur.Link.emphasizedFont",mEmphasizedFont);
		table.put("Ur.Link.smallFont",mControlFont);
		table.put("Ur.List.font", mControlFont);
		table.put("Ur.ProgressIndicator.font", mControlFont);
		table.put("Ur.TabbedPane.font", mControlFont);

		// These fields are static; reading them through this gives the same values as reading them
		// through the class.
		table.put("Ur.TextView.standardFont", this.mStandardFont);
		table.put("Ur.TextView.emphasizedFont", this.mEmphasizedFont);
		table.put("Ur.TextView.header1Font", this.mHeader1Font);
		table.put("Ur.TextView.header2Font", this.mHeader2Font);
		table.put("Ur.TextView.header3Font", this.mHeader3Font);
		table.put("Ur.TextView.header4Font", this.mHeader4Font);
		table.put("Ur.TextVieww.header4Font", this.mHeader4Font);
		table.put("Ur.TextView.labelFont", this.mLabelFont);
		table.put("Ur.TextView.labelSmallFont", this.mLabelSmallFont);
		table.put("Ur.TextView.legendFont", this.mLegendFont);
		table.put("Ur.TextView.referenceFont", this.mReferenceFont);
		table.put("Ur.TextView.monospacedFont", this.mMonospaceFont);

		// Tray, view switch, expandable titles and the labelled toolbar fields all use the bold
		// font at base size.
		table.put("Ur.Tray.font", mPropBold);
       table.put("Ur.Roadmap.font", mControlFont);
       table.put("Ur.Menu.font", mControlFont);
      table.put("Ur.TextArea.font", mControlFont);
       table.put("Ur.RadioButton.font", mControlFont);
       table.put("Ur.TableHeader.font", mStandardFont);

//		highlighted patterns font
		table.put("Ur.PageHeader.titleFont", mPropBoldItalicBig5);

//		highlighted patterns font
		table.put("Ur.PatternTray.titleFont", mPropBoldBig3);

		// Same bold base-size font as the tray and caption group titles.
		table.put("Ur.ViewSwitch.font", mPropBold);

//		expandables
		table.put("Ur.ExpandableTitle.font", mPropBold);

		table.put("Ur.LabelToolBarComboBox.font", mPropBold);

		table.put("Ur.LabelToolBarInputField.font", mPropBold);

		// Section header levels 4, 5 and 6 use three, two and zero bold steps; with a 12 point
		// base that gives 18, 16 and 12.
		table.put("Ur.SectionHeader.header4Font", mPropBoldBig3);
		table.put("Ur.SectionHeader.header5Font", mPropBoldBig2);
		table.put("Ur.SectionHeader.header6Font", mPropBold);

		// This is a plain java.awt.Font copied from the control font's name and size, not a
		// FontUIResource. It lacks the UIResource marker that Swing delegates check before
		// replacing a component's font.
		table.put("Ur.Tree.font", new Font(mControlFont.getName(), Font.PLAIN, mControlFont.getSize()));

	}
}
