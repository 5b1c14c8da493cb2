/*
 * Fills a Swing UIDefaults table with the colors, fonts and UI class mapping of the "Ur" theme
 * family. The static initUrThemeDefaults lets UrDataGenerator fill the table for a theme whose
 * name starts with "Ur". It then writes most generated color keys back through
 * LookAndFeelUtil.putColor and adds some fixed RGB colors. The instance method initDefaults runs a
 * fixed sequence: class mapping, base fonts from FontInfo, derived fonts via updateURFonts, then
 * component and keystroke defaults, and finally the initialized flag. Fonts are kept in static
 * fields, so all instances and the static helpers share them, and updateURFonts also writes them
 * into the global UIManager defaults.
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

/**
 * Holds its state in static fields only, so fonts derived by one instance's initDefaults are what
 * every other instance and the static helpers later read.
 */
public class UrConfigurator {

	public static final String __PerforceId =
		"$Id: //javagui/760_REL/src/java_base/com/sap/plaf/ur/UrConfigurator.java#3 $";



	/***************************************************************/
	// Icons
	/***************************************************************/

	/**
	 * Stores the icon for opened Trays.
	 */
	protected static Icon trayopen;

	/**
	 * Stores the icon for closed Trays.
	 */
	protected static Icon trayclose;

	/**
	 * Stores the icon for Tree title
	 */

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

	/***************************************************************/
	// Borders
	/***************************************************************/

	/**
	 * Stores the Border for Tabs with no content.
	 */
	protected static Border wdpTabEmptyBorder;

	/**
	 * Stores the Border for Trays.
	 */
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

	/***************************************************************/
	// Font constants
	/***************************************************************/

	protected static FontUIResource mHeader1Font;
	/**
	 * The four header fonts are not built separately; updateURFonts points them at derived fonts:
	 * headers 1 and 2 both use the bold two-step-larger font, header 3 the bold base-size font,
	 * and header 4 the plain one-step-smaller font.
	 */
	protected static FontUIResource mHeader2Font;
	protected static FontUIResource mHeader3Font;
	protected static FontUIResource mHeader4Font;

	/**
	 * Set by updateURFonts to the same object as mPropBold, so the two always compare equal after
	 * that call.
	 */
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
	 * Derived fonts named by style and size step: BigN adds N steps to the proportional base size
	 * and Small1 subtracts one step. The step is round(baseSize * 0.1667). All of them are rebuilt
	 * on each updateURFonts call, replacing the previous objects.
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
	 * Base fonts filled by initUrDefaultFonts from FontInfo with indexes 0, 1 and 2. initDefaults
	 * hands them to updateURFonts in the order label, fixed, proportional, which differs from the
	 * order of these declarations.
	 */
	protected static Font mUrPropFont;
	protected static Font mUrFixedFont;
	protected static Font mUrLabelFont;

	// program flow ------------------------------------------

	protected static boolean mGeneralResourcesInitialized = false;
	/**
	 * Created on the first getInstance call and then reused for all later calls.
	 */
	protected static UrConfigurator mInstance;

	/**
	 * Returns the Singleton instance of UrConfigurator.
	 *
	 * @return the instance of UrConfigurator.
	 */
	protected static UrConfigurator getInstance() {
		// Lazy creation: the first call builds the instance, and later calls return that same
		// object.
		if (mInstance == null) {
			mInstance = new UrConfigurator();
		}
		return mInstance;
	}

	/**
	 * Initializes the Themes Defaults properties.
	 */
	public static void initUrThemeDefaults(String currentThemeName, UIDefaults table) {

		// The theme name is used as given; a null name would throw NullPointerException at the
		// startsWith call below.
		String themeName = currentThemeName;

		// Only theme names beginning with "Ur" are handled. Any other name, or a null table,
		// returns without touching the table. Every key read back below must therefore have been
		// written by UrDataGenerator.createDesignData first.
		if (themeName.startsWith("Ur") && table != null) {

			// the Ur Theme colors are initialized by a plain java class.
			UrDataGenerator.createDesignData(themeName, table);

			// breadcrumb defaults
			LookAndFeelUtil.putColor(table, "Ur.BreadCrumb.text",
					(ColorUIResource) table.get("Ur.BreadCrumb.text"));
			// Disabled breadcrumb text is set to a fixed black, replacing whatever the generator
			// stored under this key. The text and rollover keys around it are only read back and
			// stored again.
			LookAndFeelUtil.putColor(table, "Ur.BreadCrumb.disabledText",
					new ColorUIResource(Color.black));
			LookAndFeelUtil.putColor(table, "Ur.BreadCrumb.rollOverText",
					(ColorUIResource) table.get("Ur.BreadCrumb.rollOverText"));

			// buttons
			LookAndFeelUtil.putColor(table, "Ur.Button.emphasizedNotchBackground",
					new ColorUIResource(149, 184, 219));
			// Pattern used for most colors below: the value the generator stored under a key is
			// read, cast to ColorUIResource and passed with the same key to
			// LookAndFeelUtil.putColor. If the generator stored a plain Color or another type, the
			// cast throws ClassCastException. A missing key yields null, which passes the cast.
			LookAndFeelUtil.putColor(table, "Ur.Button.background",
					(ColorUIResource) table.get("Ur.Button.background"));
			LookAndFeelUtil.putColor(table, "Ur.Button.borderColor",
					(ColorUIResource) table.get("Ur.Button.borderColor"));
			LookAndFeelUtil.putColor(table, "Ur.Button.disabledBackground",
					(ColorUIResource) table.get("Ur.Button.disabledBackground"));
			LookAndFeelUtil.putColor(table, "Ur.Button.disabledBorderColor",
					(ColorUIResource) table.get("Ur.Button.disabledBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.Button.disabledForeground",
					(ColorUIResource) table.get("Ur.Button.disabledForeground"));
			LookAndFeelUtil.putColor(table, "Ur.Button.rolloverBackground",
					(ColorUIResource) table.get("Ur.Button.rolloverBackground"));
			LookAndFeelUtil.putColor(table, "Ur.Button.rolloverBorderColor",
					(ColorUIResource) table.get("Ur.Button.rolloverBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.Button.foreground",
					(ColorUIResource) table.get("Ur.Button.foreground"));

			// background colors (depth effect)
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.FILL1",
					(ColorUIResource) table.get("Ur.BackgroundDesign.FILL1"));
			// Background design fill levels, plain, header and border colors are read from the
			// generated data and re-stored the same way as the button colors.
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.FILL2",
					(ColorUIResource) table.get("Ur.BackgroundDesign.FILL2"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.FILL3",
					(ColorUIResource) table.get("Ur.BackgroundDesign.FILL3"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.PLAIN",
					(ColorUIResource) table.get("Ur.BackgroundDesign.PLAIN"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.HEADER",
					(ColorUIResource) table.get("Ur.BackgroundDesign.HEADER"));
			LookAndFeelUtil.putColor(table, "Ur.BackgroundDesign.BORDER",
					(ColorUIResource) table.get("Ur.BackgroundDesign.BORDER"));
			// content background colors
			LookAndFeelUtil.putColor(table, "Ur.content", new ColorUIResource(212, 208, 200));
			// The content and shadow colors are fixed RGB values, the same for every Ur theme
			// name.
			LookAndFeelUtil.putColor(table, "Ur.contentShadow",
					new ColorUIResource(128, 128, 128));
			LookAndFeelUtil.putColor(table, "Ur.contentDarkShadow",
					new ColorUIResource(64, 64, 64));

			// comboBoxButton
			LookAndFeelUtil.putColor(table, "Ur.ComboBoxButton.background",
					(ColorUIResource) table.get("Ur.ComboBoxButton.background"));
			// Combo box button and combo box colors are all taken from the generated data rather
			// than fixed here.
			LookAndFeelUtil.putColor(table, "Ur.ComboBoxButton.borderColor",
					(ColorUIResource) table.get("Ur.ComboBoxButton.borderColor"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBoxButton.disabledBackground",
					(ColorUIResource) table.get("Ur.ComboBoxButton.disabledBackground"));

			// comboBox
			LookAndFeelUtil.putColor(table, "Ur.ComboBox.disabledForeground",
					(ColorUIResource) table.get("Ur.ComboBox.disabledForeground"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBox.background",
					(ColorUIResource) table.get("Ur.ComboBox.background"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBox.disabledBackground",
					(ColorUIResource) table.get("Ur.ComboBox.disabledBackground"));
			LookAndFeelUtil.putColor(table, "Ur.ComboBox.foreground",
					(ColorUIResource) table.get("Ur.ComboBox.foreground"));

			// Date Navigator
			table.put("Ur.DateNavigator.background",
					table.get("Ur.DateNavigator.background"));
			// The Date Navigator block uses plain table.put with no cast, so whatever object type
			// the generator stored is written back unchanged. UIDefaults.put removes a key whose
			// value is null, so a key the generator never wrote stays absent.
			table.put("Ur.DateNavigator.calendarCellBackground",
					table.get("Ur.DateNavigator.calendarCellBackground"));
			table.put("Ur.DateNavigator.calendarHeaderBackground",
					table.get("Ur.DateNavigator.calendarHeaderBackground"));
			table.put("Ur.DateNavigator.calendarSelectedBackground",
					table.get("Ur.DateNavigator.calendarSelectedBackground"));
			table.put("Ur.DateNavigator.calendarSelectedForeground",
					table.get("Ur.DateNavigator.calendarSelectedForeground"));
			table.put("Ur.DateNavigator.calendarCellForegroundActualMonth",
					table.get("Ur.DateNavigator.calendarCellForegroundActualMonth"));
			table.put("Ur.DateNavigator.calendarCellForeground",
					table.get("Ur.DateNavigator.calendarCellForeground"));
			table.put("Ur.DateNavigator.calendarHeaderForeground",
					table.get("Ur.DateNavigator.calendarHeaderForeground"));
			table.put("Ur.DateNavigator.calendarWeekdayForeground",
					table.get("Ur.DateNavigator.calendarWeekdayForeground"));
			table.put("Ur.DateNavigator.calendarWeekNumbersForeground",
					table.get("Ur.DateNavigator.calendarWeekNumbersForeground"));

			// geomap
			table.put("Ur.GeoMap.navigateButtonBorderColor",
					new ColorUIResource(206, 211, 216));

			// Group Colors
			table.put("Ur.Group.sapColorCaption",
					table.get("Ur.Group.sapColorCaption"));
			// Group caption and content colors follow the same uncast put-back pattern as the Date
			// Navigator block.
			table.put("Ur.Group.sapColorContent",
					table.get("Ur.Group.sapColorContent"));
			table.put("Ur.Group.primaryColorCaption",
					table.get("Ur.Group.primaryColorCaption"));
			table.put("Ur.Group.primaryColorContent",
					table.get("Ur.Group.primaryColorContent"));
			table.put("Ur.Group.secondaryColorCaption",
					table.get("Ur.Group.secondaryColorCaption"));
			table.put("Ur.Group.secondaryColorContent",
					table.get("Ur.Group.secondaryColorContent"));
			table.put("Ur.Group.secondaryBoxCaption",
					table.get("Ur.Group.secondaryBoxCaption"));
			table.put("Ur.Group.secondaryBoxContent",
					table.get("Ur.Group.secondaryBoxContent"));
			table.put("Ur.Group.secondaryBoxColorCaption",
					table.get("Ur.Group.secondaryBoxColorCaption"));
			table.put("Ur.Group.secondaryBoxColorContent",
					table.get("Ur.Group.secondaryBoxColorContent"));

			// input field defaults
			LookAndFeelUtil.putColor(table, "Ur.InputField.f4Background",
					new ColorUIResource(199, 210, 222));
			// Only the F4 background above is a fixed color; the remaining input field colors come
			// from the generated data through putColor.
			LookAndFeelUtil.putColor(table, "Ur.InputField.disabledBackground",
					(ColorUIResource) table.get("Ur.InputField.disabledBackground"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.background",
					(ColorUIResource) table.get("Ur.InputField.background"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.disabledBorderColor",
					(ColorUIResource) table.get("Ur.InputField.disabledBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.borderColor",
					(ColorUIResource) table.get("Ur.InputField.borderColor"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.invalidBorderColor",
					(ColorUIResource) table.get("Ur.InputField.invalidBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.invalidForeground",
					(ColorUIResource) table.get("Ur.InputField.invalidForeground"));
			LookAndFeelUtil.putColor(table, "Ur.InputField.foreground",
					(ColorUIResource) table.get("Ur.InputField.foreground"));

			// more item list box colors
			LookAndFeelUtil.putColor(table, "Ur.ItemListBox.standard",
					new ColorUIResource(255, 255, 255));
			// The item list box colors are all fixed RGB values and do not depend on the generated
			// theme data.
			LookAndFeelUtil.putColor(table, "Ur.ItemListBox.selected",
					new ColorUIResource(48, 104, 151));
			LookAndFeelUtil.putColor(table, "Ur.ItemListBox.readOnly",
					new ColorUIResource(217, 229, 242));
			LookAndFeelUtil.putColor(table, "Ur.ItemListBox.descriptive",
					new ColorUIResource(235, 241, 249));

			// Label colors
			LookAndFeelUtil.putColor(table, "Ur.Label.disabledForeground",
					(ColorUIResource) table.get("Ur.Label.disabledForeground"));

			// messageBar
			LookAndFeelUtil.putColor(table, "Messagebar.borderColor",
					new ColorUIResource(202, 202, 202));

			// ur document colors

			LookAndFeelUtil.putColor(table, "Ur.Document.background",
					(ColorUIResource) table.get("Ur.Document.background"));

			// PhaseIndicator defaults
			table.put("Ur.PhaseIndicator.background",
					table.get("Ur.PhaseIndicator.background"));
			// Phase indicator and phase keys are put back uncast, so non-color values such as
			// design bar entries also pass through.
			table.put("Ur.Phase.background", 
					table.get("Ur.Phase.background"));
			table.put("Ur.Phase.borderColor",
					table.get("Ur.Phase.borderColor"));
			table.put("Ur.PhaseIndicator.borderColor",
					table.get("Ur.PhaseIndicator.borderColor"));
			table.put("Ur.PhaseIndicator.DesignBarStart",
					table.get("Ur.PhaseIndicator.DesignBarStart"));
			table.put("Ur.PhaseIndicator.DesignBarEnd",
					table.get("Ur.PhaseIndicator.DesignBarEnd"));
			table.put("Ur.Phase.text",
					table.get("Ur.Phase.text"));
			table.put("Ur.Phase.disabledText",
					table.get("Ur.Phase.disabledText"));
			table.put("Ur.Phase.selectedForeground",
					table.get("Ur.Phase.selectedForeground"));
			table.put("Ur.Phase.selectedBackground",
							table.get("Ur.Phase.selectedBackground"));

			// progress indicator
			LookAndFeelUtil.putColor(table, "ProgressIndicator.borderColor",
					new ColorUIResource(102, 102, 102));

			// road map step ----------------------------------------
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.borderColor",
					(ColorUIResource) table.get("Ur.RoadMapStep.borderColor"));
			// Road map step colors are re-stored through putColor, so each generated value must be
			// a ColorUIResource or null.
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.disabledBorderColor",
					(ColorUIResource) table.get("Ur.RoadMapStep.disabledBorderColor"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.standardText",
					(ColorUIResource) table.get("Ur.RoadMapStep.standardText"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.disabledText",
					(ColorUIResource) table.get("Ur.RoadMapStep.disabledText"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.disabledBackground",
					(ColorUIResource) table.get("Ur.RoadMapStep.disabledBackground"));
			LookAndFeelUtil.putColor(table, "Ur.RoadMapStep.rollOverText",
					(ColorUIResource) table.get("Ur.RoadMapStep.rollOverText"));
			// road map
			LookAndFeelUtil.putColor(table, "Ur.RoadMap.lineColor",
					(ColorUIResource) table.get("Ur.RoadMap.lineColor"));

			// RoadMapStep
			LookAndFeelUtil.putColor(table,"Ur.RoadMapStep.selectBackground",
					(ColorUIResource) table.get("Ur.RoadMapStep.selectBackground"));
			LookAndFeelUtil.putColor(table,"Ur.RoadMapStep.standardBackground",
					(ColorUIResource) table.get("Ur.RoadMapStep.standardBackground"));

			// table
 			LookAndFeelUtil.putColor(table, "Ur.Table.gridColor",
					(ColorUIResource) table.get("Ur.Table.gridColor"));
			// Table row colors are fixed: even and odd rows get different backgrounds and both use
			// (0, 0, 0) as foreground. Selection comes in four variants: normal, disabled, lead
			// and disabled lead.
			LookAndFeelUtil.putColor(table, "Ur.Table.rowEvenBackground",
					new ColorUIResource(255, 255, 255));
			LookAndFeelUtil.putColor(table, "Ur.Table.rowOddBackground",
					new ColorUIResource(203, 213, 225));
			LookAndFeelUtil.putColor(table, "Ur.Table.rowEvenForeground",
					new ColorUIResource(0, 0, 0));
			LookAndFeelUtil.putColor(table, "Ur.Table.rowOddForeground",
					new ColorUIResource(0, 0, 0));
			LookAndFeelUtil.putColor(table, "Ur.Table.selectionBackground",
					new ColorUIResource(252,221,130));
			LookAndFeelUtil.putColor(table, "Ur.Table.disabledSelectionBackground",
					new ColorUIResource(234,212,148));
			LookAndFeelUtil.putColor(table, "Ur.Table.leadSelectionBackground",
					new ColorUIResource(255,197,78));
			LookAndFeelUtil.putColor(table, "Ur.Table.disabledLeadSelectionBackground",
					new ColorUIResource(222,185,110));

			// textview
            LookAndFeelUtil.putColor(table, "Ur.TextView.standard",
					(ColorUIResource) table.get("Ur.TextView.standard"));
			// Text view semantic colors (diminished, negative, positive, critical and two marked
			// levels) all come from the generated data.
			LookAndFeelUtil.putColor(table, "Ur.TextView.diminished",
					(ColorUIResource) table.get("Ur.TextView.diminished"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.negative",
					(ColorUIResource) table.get("Ur.TextView.negative"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.positive",
					(ColorUIResource) table.get("Ur.TextView.positive"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.critical",
					(ColorUIResource) table.get("Ur.TextView.critical"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.marked1",
					(ColorUIResource) table.get("Ur.TextView.marked1"));
			LookAndFeelUtil.putColor(table, "Ur.TextView.marked2",
						(ColorUIResource) table.get("Ur.TextView.marked2"));

			// toolbar
			LookAndFeelUtil.putColor(table, "Ur.ToolBar.background",
					(ColorUIResource) table.get("Ur.ToolBar.background"));

			// tray
			LookAndFeelUtil.putColor(table, "Ur.Tray.captionBorderColor",
					(ColorUIResource) table.get("Ur.Tray.captionBorderColor"));
			// Tray border colors are the last colors in this method; the button padding after them
			// is put back uncast, like the Date Navigator values.
			LookAndFeelUtil.putColor(table, "Ur.Tray.bottomBorderColor",
					(ColorUIResource) table.get("Ur.Tray.bottomBorderColor"));

			// button padding
			table.put("Ur.Button.padding",
					table.get("Ur.Button.padding"));
		}
	}

	/**
	 * Initializes the <code>UIManager</code> defaults table with the
	 * SAP-UI specific properties for the UrComponentUI classes.
	 */
	protected void initUrComponentDefaults(UIDefaults table) {

		// Reads the static label font, which updateURFonts sets. If this runs before that,
		// mLabelFont is null and UIDefaults.put removes the key. In initDefaults it runs
		// afterwards, and because mLabelFont is the same object as mControlFont, it stores the
		// same font updateURFonts put into the UIManager defaults.
		table.put("Ur.BreadCrumb.font", mLabelFont);
	}

	/**
	 * Initializes the <code>UIManager</code> defaults table with the SAP
	 * specific properties for UIManager defaults table.
	 */
	public void initDefaults(UIDefaults table) {

		// The created object is not kept; only its constructor runs here.
		new UrSystemManager();

		// Registers the popup menu UI delegate before any fonts are set up.
		initUrClassDefaults(table);
		// Must come before updateURFonts, which reads the three base fonts. With null fonts,
		// updateURFonts would throw NullPointerException at propFont.getSize().
		initUrDefaultFonts();

		// Ur theme uses Fonts from the table
		// We need to redefine Fonts based on user preferences
		updateURFonts(mUrLabelFont, mUrFixedFont, mUrPropFont);
		// Runs after the fonts are derived so that mLabelFont is already set when it is stored.
		initUrComponentDefaults(table);

		// The keystroke hook follows the component defaults, so an override can rely on the fonts
		// and component entries already being in place.
		initUrKeystrokeDefaults(table);

		// Set only when every earlier step returns normally; if any of them throws, the flag stays
		// false.
		mGeneralResourcesInitialized = true;
	}

	/**
	 * Maps the UI class ID "UrPopupMenuUI" to its fully qualified class name so Swing can look up
	 * the delegate class by ID. putDefaults reads the array as alternating key and value entries.
	 */
	public void initUrClassDefaults(UIDefaults table) {

        String sapPackageName = "com.sap.plaf.ur.";

		Object[] uiDefaults = {
                "UrPopupMenuUI", sapPackageName + "UrPopupMenuUI",
		};
		table.putDefaults(uiDefaults);
	}

	/**
	 * The body is empty; being protected and non-final, subclasses can override it to add key
	 * bindings.
	 */
	protected void initUrKeystrokeDefaults(UIDefaults table) {
	}

	/**
	 * Sets the default proportional, fixed and label fonts
	 */
	public void initUrDefaultFonts() {
		// The three base fonts are requested with indexes 0, 1 and 2 and stored as proportional,
		// fixed and label font in that order.
		mUrPropFont = FontInfo.getDefaultReducedFont(0);
		mUrFixedFont = FontInfo.getDefaultReducedFont(1);
		mUrLabelFont = FontInfo.getDefaultReducedFont(2);
	}
// Special gets

	/*
	* Gets the vertical unit increment used in Table scrolling
	*/
	protected static Integer getVerticalUnitIncrement(UIDefaults table) {
		// Vertical step = label font size + top inset + bottom inset of the text field border. For
		// example, an 11-point font with insets of 2 and 2 gives 15. It reads "urLabelFont" from
		// UIManager, so updateURFonts must have run, or getFont returns null and this throws. The
		// insets are queried with a null component.
		return new Integer(UIManager.getFont("urLabelFont").getSize() +
			table.getBorder("TextField.border").getBorderInsets(null).bottom +
			table.getBorder("TextField.border").getBorderInsets(null).top);
	}

	/*
	* Gets the horizontal unit increment used in Table scrolling
	*/
	protected static Integer getHorizontalUnitIncrement(UIDefaults table) {
		// Fixed horizontal step that does not depend on fonts or borders.
		return new Integer(5);
	}

	/*
	* Gets the font decrease value
	*/
	public static Integer getFontDecreaseValue() {
		// Constant reduction amount in points; nothing in this class uses it in its own
		// calculations.
		return new Integer(2); // 2 points
	}

	/**
	 * Derives the full font family from three base fonts and publishes it. It writes to
	 * UIManager.getDefaults(), not to the table passed to initDefaults, so the two tables only
	 * match when the caller passed the UIManager defaults.
	 */
	public void updateURFonts(Font labelFont, Font fixedFont, Font propFont) {

		UIDefaults table = UIManager.getDefaults();


		// The base fonts are published under their own keys so other code, such as
		// getVerticalUnitIncrement, can fetch them from UIManager. A null argument makes
		// UIManager.put remove that key.
		UIManager.put("urLabelFont", labelFont);
		UIManager.put("urFixedFont", fixedFont);
		UIManager.put("urPropFont", propFont);

		// Only the proportional size drives the step; the fixed font keeps its own size and gets
		// no larger or smaller variants.
		int propFontSize = propFont.getSize();
		int fixedFontSize = fixedFont.getSize();
		// size step between the derived fonts, about a sixth of the base size
		double creasingFactor = 0.1667;
		// Worked step: at size 12, 12 * 0.1667 = 2.0004, which rounds to 2. That gives Small1 =
		// 10, Big1 = 14, Big2 = 16, Big3 = 18, Big4 = 20 and Big5 = 22. At size 8 the step is
		// round(1.3336) = 1. At size 2 it is round(0.3334) = 0, so all derived fonts keep the base
		// size.
		int creasingPropFontValue = (int) Math.round(propFontSize * creasingFactor);

		mPropPlainBig1 = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.PLAIN, propFontSize+1*creasingPropFontValue));
		mPropBoldBig2 = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.BOLD, propFontSize+2*creasingPropFontValue));
		mPropBold = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.BOLD, propFontSize));
		mPropPlainSmall1 = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.PLAIN, propFontSize-creasingPropFontValue));
		mPropPlain = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.PLAIN, propFontSize));
		mPropItalic = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.ITALIC, propFontSize));
		mFixedPlain = new FontUIResource(
			FontInfo.getFont(fixedFont.getName(), Font.PLAIN, fixedFontSize));
		mPropBoldBig3 = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.BOLD, propFontSize+3*creasingPropFontValue));
		mPropBoldSmall1 = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.BOLD, propFontSize-creasingPropFontValue));
		mPropBoldItalicBig4 = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.ITALIC + Font.BOLD, propFontSize+4*creasingPropFontValue));
		mPropBoldItalicBig5 = new FontUIResource(
			FontInfo.getFont(propFont.getName(), Font.ITALIC + Font.BOLD, propFontSize+5*creasingPropFontValue));

		// The semantic fonts are aliases: several fields point to the same object, so a later
		// change to one derived font also changes every role that shares it.
		mHeader1Font = mPropBoldBig2;
		mHeader2Font = mPropBoldBig2;
		mHeader3Font = mPropBold;
		mHeader4Font = mPropPlainSmall1;
		mControlTextFontBold = mPropBold;
		mEmphasizedFont = mPropBold;
		mControlFont = mPropPlain;
		mControlBigFont = mPropPlainBig1;
		mControlSmallFont = mPropPlainSmall1;
		mLabelFont = mControlFont;
		mLegendFont = mLabelFont;
		mStandardFont = mLabelFont;
		mLabelSmallFont = mPropPlainSmall1;
		mReferenceFont = mPropItalic;
		mMonospaceFont = mFixedPlain;

//-----------------------------------------------------

		table.put("Ur.BreadCrumb.font", mControlFont);

		// big and small standard font
		table.put("Ur.BreadCrumb.largeFont", mControlBigFont);
		// Breadcrumbs come in three sizes: control font by default, one step larger and one step
		// smaller.
		table.put("Ur.BreadCrumb.smallFont", mControlSmallFont);
		table.put("Ur.Caption.font", mPropPlain);

		table.put("Ur.CaptionGroup.font", mPropBold);

		// TextView defaultFont
		table.put("TextView.header1Font", mHeader1Font);

		// Buttons
		table.put("Ur.Button.font", mControlFont);
		table.put("Ur.ToggleButton.font", mControlFont);
		// The small button, small combo box and small link entries reuse the normal control font,
		// while the small text field gets the one-step-smaller font.
		table.put("Ur.Button.smallFont", mControlFont);
		table.put("Ur.ComboBox.smallFont", mControlFont);
		table.put("Ur.ComboBox.font", mControlFont);
		table.put("Ur.TextField.font", mControlFont);
		table.put("Ur.TextField.smallFont", mControlSmallFont);
		table.put("Ur.Label.font", mLabelFont);
		table.put("Ur.Label.emphasizedFont", mPropBold);
		table.put("Ur.CheckBox.font", mControlFont);
		table.put("Ur.AbstractLink.font", mControlFont);
		table.put("Ur.DateNavigatorCell.font", mControlFont);
		table.put("Ur.Link.font", mControlFont);
		table.put("Ur.Link.emphasizedFont", mEmphasizedFont);
		table.put("Ur.Link.smallFont", mControlFont);
		table.put("Ur.List.font", mControlFont);
		table.put("Ur.ProgressIndicator.font", mControlFont);
		table.put("Ur.TabbedPane.font", mControlFont);

		// Text view design fonts map one-to-one onto the aliases set above, so header 1 and header
		// 2 render at the same size.
		table.put("Ur.TextView.standardFont", mStandardFont);
		table.put("Ur.TextView.emphasizedFont", mEmphasizedFont);
		table.put("Ur.TextView.header1Font", mHeader1Font);
		table.put("Ur.TextView.header2Font", mHeader2Font);
		table.put("Ur.TextView.header3Font", mHeader3Font);
		table.put("Ur.TextView.header4Font", mHeader4Font);
		
		table.put("Ur.TextVieww.header4Font", mHeader4Font);
		
		table.put("Ur.TextView.labelFont", mLabelFont);
		table.put("Ur.TextView.labelSmallFont", mLabelSmallFont);
		table.put("Ur.TextView.legendFont", mLegendFont);
		table.put("Ur.TextView.referenceFont", mReferenceFont);
		table.put("Ur.TextView.monospacedFont", mMonospaceFont);
		table.put("Ur.Tray.font", mPropBold);

		table.put("Ur.Roadmap.font", mControlFont);

		table.put("Ur.Menu.font", mControlFont);
		table.put("Ur.TextArea.font", mControlFont);
		table.put("Ur.RadioButton.font", mControlFont);
		table.put("Ur.TableHeader.font", mStandardFont);
		// The page header title uses the largest derived font, bold italic at five steps above the
		// base size. The pattern tray title and the section header 4 font use bold at three steps.
		table.put("Ur.PageHeader.titleFont", mPropBoldItalicBig5);
		table.put("Ur.PatternTray.titleFont", mPropBoldBig3);
		table.put("Ur.ViewSwitch.font", mPropBold);
		table.put("Ur.ExpandableTitle.font", mPropBold);
		table.put("Ur.LabelToolBarComboBox.font", mPropBold);
		table.put("Ur.LabelToolBarInputField.font", mPropBold);
		table.put("Ur.SectionHeader.header4Font", mPropBoldBig3);
		table.put("Ur.SectionHeader.header5Font", mPropBoldBig2);
		// The section header levels step down from three size steps to two to the base size, all
		// in bold.
		table.put("Ur.SectionHeader.header6Font", mPropBold);

		// Tree
		table.put("Ur.Tree.font", new Font(mControlFont.getName(), Font.PLAIN, mControlFont.getSize()));

	}



} // end of class UrConfigurator
