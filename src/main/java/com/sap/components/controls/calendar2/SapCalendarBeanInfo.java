/*
 * Describes the SapCalendar bean to JavaBeans introspection, so that builder tools and scripting
 * layers find its properties, callable methods, events and icons without scanning the class
 * themselves. Each property descriptor names its accessor methods, and a null accessor makes that
 * property read-only or write-only. Method descriptors are looked up by reflection and stored at
 * fixed array indices. A single event set links the SapCalendarListener callbacks to the bean's
 * add and remove listener methods. The descriptor methods are independent and can be called in any
 * order, since each one builds fresh objects on every call.
 */
package com.sap.components.controls.calendar2;

import com.sap.guiservices.dataprovider.DPDataI;

import java.awt.Image;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;
import java.util.ArrayList;

//==============================================================================
public class SapCalendarBeanInfo extends SimpleBeanInfo {

    // ======================
    // Class/Interface Object
    // ======================
    static final Class<SapCalendar>         kBeanClass         = SapCalendar.class;
    /**
     * Listener type passed to the event set descriptor. Every name in kEventMethods must be a
     * method of this interface, otherwise getEventSetDescriptors fails with an Error.
     */
    static final Class<SapCalendarListener> kBeanListenerClass = SapCalendarListener.class;

    // ==================
    // Instance Variables
    // ==================
    String[] iconFilenames  = new String[4];

    //============================================================================
    //  Overridden From BeanInfo    ///////////////////////////////////////////////
    //============================================================================

    //----------------------------------------------------------------------------
    public PropertyDescriptor[] getPropertyDescriptors() {
    //----------------------------------------------------------------------------
        try {

            // Add description objects for individual properties
            ArrayList<PropertyDescriptor> prpDescriptors = new ArrayList<PropertyDescriptor>();

            // Version (read only)
            PropertyDescriptor version = new PropertyDescriptor("version", kBeanClass, "getVersion", null);
            // The null write method marks the property read-only. The PropertyDescriptor
            // constructor resolves "getVersion" on kBeanClass at once and throws
            // IntrospectionException if no such method exists, so renaming a bean accessor breaks
            // this whole method.
            prpDescriptors.add(version);

            // defaultFont (write only)

              PropertyDescriptor defaultFont = new PropertyDescriptor("defaultFont",      kBeanClass,
                                                                   null,            "setDefaultFont");
              // Here the read method is null instead, so tools can set the default font but never
              // read it back.
              prpDescriptors.add(defaultFont);

            // contextMenuCellRow property
            PropertyDescriptor contextMenuCellRow = new PropertyDescriptor("contextMenuCellRow",      kBeanClass,
                                                                           "getContextMenuCellRow", "setContextMenuCellRow");
            // Read-write property: both accessors must exist on kBeanClass with matching types, or
            // the constructor throws.
            prpDescriptors.add(contextMenuCellRow);

            // contextMenuCellCow property (exposed under this name, backed by the ContextMenuCellCol accessors)
            PropertyDescriptor contextMenuCellCow = new PropertyDescriptor("contextMenuCellCow",      kBeanClass,
                                                                           "getContextMenuCellCol", "setContextMenuCellCol");
            // Tools and scripts see only the name given here, so renaming the accessor pair alone
            // would break the lookup, while renaming the string alone would change the name that
            // callers use.
            prpDescriptors.add(contextMenuCellCow);

            //  property: CNCA_PROP_HORIZONTAL
            PropertyDescriptor horizontal = new PropertyDescriptor("horizontal",      kBeanClass,
                                                                           "getHorizontal", null);
            // Read-only, so the orientation can only be queried through this property. It is
            // applied by other means, such as the initViewers method registered below.
            prpDescriptors.add(horizontal);

            //  property: CNCA_PROP_START_SELECTION
            PropertyDescriptor startSelection = new PropertyDescriptor("startSelection", kBeanClass,
                                                                       "getStartSelection", null);

            // The start and end selection properties are both read-only. The selection is written
            // through the "selection" property or the select methods instead.
            prpDescriptors.add(startSelection);

            //  property: CNCA_PROP_END_SELECTION
            PropertyDescriptor endSelection = new PropertyDescriptor("endSelection", kBeanClass,
                                                                     "getEndSelection", null);
            prpDescriptors.add(endSelection);

            //  property: CNCA_PROP_DAY_NAMES
            PropertyDescriptor dayNames = new PropertyDescriptor("dayNames",      kBeanClass,
                                                                           null, "setDayNames");
            // Day names, month names and day info are write-only, so an assignment sends data to
            // the bean but the property cannot be read back.
            prpDescriptors.add(dayNames);

            //  property: CNCA_PROP_MONTH_NAMES
            PropertyDescriptor monthNames = new PropertyDescriptor("monthNames",      kBeanClass,
                                                                           null, "setMonthNames");
            prpDescriptors.add(monthNames);

            //  property: CNCA_PROP_DAY_INFO
            PropertyDescriptor dayInfo = new PropertyDescriptor("dayInfo",      kBeanClass,
                                                                           null, "setDayInfo");
            prpDescriptors.add(dayInfo);

            //  property: CNCA_PROP_NAV_HEIGHT
            PropertyDescriptor navigatorHeight = new PropertyDescriptor("navigatorHeight", kBeanClass,
                                                                       "getNavigatorHeight", null);
            // Navigator height and width are read-only sizes reported by the bean.
            prpDescriptors.add(navigatorHeight);

            //  property: CNCA_PROP_NAV_WIDTH
            PropertyDescriptor navigatorWidth = new PropertyDescriptor("navigatorWidth", kBeanClass,
                                                                       "getNavigatorWidth", null);
            prpDescriptors.add(navigatorWidth);

            //  property: CNCA_PROP_TODAY
            PropertyDescriptor today = new PropertyDescriptor("today",      kBeanClass,
                                                                           null, "setToday");
            prpDescriptors.add(today);

            //  property: CNCA_PROP_SELECTION
            PropertyDescriptor selection = new PropertyDescriptor("selection", kBeanClass,
                                                                  "getSelection", "setSelection");
            // Read-write, unlike the separate start and end selection properties above.
            prpDescriptors.add(selection);

            //  property: CNCA_PROP_SELECTION_TABLE_TYPE
            PropertyDescriptor selectionTableType = new PropertyDescriptor("selectionTableType", kBeanClass,
                                                      null, "setSelectionTableType");
            // Write-only: only the setter is resolved.
            prpDescriptors.add(selectionTableType);

            //  property: CNCA_PROP_PICKER_HEIGHT
            PropertyDescriptor pickerHeight = new PropertyDescriptor("pickerHeight", kBeanClass,
                                                                     "getPickerHeight", null);
            prpDescriptors.add(pickerHeight);

            //  property: CNCA_PROP_CELL_TEXT_LENGTH
            PropertyDescriptor cellTextLength = new PropertyDescriptor("cellTextLength", kBeanClass,
                                                                       "getCellTextLength", "setCellTextLength");
            prpDescriptors.add(cellTextLength);

            //  property: CNCA_PROP_CALC_INTERVAL
            PropertyDescriptor calcInterval = new PropertyDescriptor("calcInterval", kBeanClass,
                                                                     "getCalcInterval", "setCalcInterval");
            prpDescriptors.add(calcInterval);

            //  property: CNCA_PROP_DRAG_DROP_HANDLE
            PropertyDescriptor dragDropHandle = new PropertyDescriptor("dragDropHandle", kBeanClass,
                                                                       "getDragDropHandle", "setDragDropHandle");
            prpDescriptors.add(dragDropHandle);

            //  property: CNCA_PROP_PRESELECTION
            PropertyDescriptor preSelectionStyle = new PropertyDescriptor("PreSelectionStyle", kBeanClass,
                                                                       null, "setPreSelectionStyle");
            // The property name is given with an upper-case first letter, unlike the others, and
            // introspection exposes it under that exact name.
            prpDescriptors.add(preSelectionStyle);

            //  property: CNCA_PROP_FOCUS_DATE
            PropertyDescriptor focusDate = new PropertyDescriptor("focusDate", kBeanClass,
                                                                  "getFocusDate", "setFocusDate");
            // Focus date and first visible date are read-write, but last visible date below is
            // read-only. The visible range is therefore steered from its first date.
            prpDescriptors.add(focusDate);

            //  property: CNCA_PROP_FIRST_VISIBLE_DATE
            PropertyDescriptor firstVisibleDate = new PropertyDescriptor("firstVisibleDate", kBeanClass,
                                                                         "getFirstVisibleDate", "setFirstVisibleDate");
            prpDescriptors.add(firstVisibleDate);

            //  property: CNCA_PROP_LAST_VISIBLE_DATE
            PropertyDescriptor lastVisibleDate = new PropertyDescriptor("lastVisibleDate", kBeanClass,
                                                                        "getLastVisibleDate", null);
            prpDescriptors.add(lastVisibleDate);

            //  property: CNCA_PROP_SELECTION_INTERVAL
            PropertyDescriptor selectionInterval = new PropertyDescriptor("selectionInterval", kBeanClass,
                                                                          "getSelectionInterval", "setSelectionInterval");
            // Read-write interval paired with getSelectionInterval and setSelectionInterval.
            prpDescriptors.add(selectionInterval);

            // The array keeps the order in which the descriptors were added to the list.
            return prpDescriptors.toArray(new PropertyDescriptor[prpDescriptors.size()]);
        } catch (IntrospectionException e) {
            // Any missing or mismatched accessor becomes an unchecked Error that carries only the
            // message. Introspection of the bean therefore fails as a whole instead of leaving out
            // one property.
            throw new Error(e.getMessage());
        }
    }



    //----------------------------------------------------------------------------
    public MethodDescriptor[] getMethodDescriptors() {
    //----------------------------------------------------------------------------

        try {
            // These constants fix each descriptor's slot in the result array, separately from the
            // order in which the methods are looked up below. For example, contextMenu is looked
            // up last but stored at index 7.
            final int IMTH_TrackContextMenu      = 0;
            final int IMTH_InitViewers           = 1;
            final int IMTH_UpdateDayInfo         = 2;
            final int IMTH_GoToDate                 = 3;
            final int IMTH_ResetDayInfo                = 4;
            final int IMTH_ResetSelection        = 5;
            final int IMTH_WeekSelectionDays     = 6;
            final int IMTH_ContextMenu           = 7;
            final int IMTH_SelectContextMenuItem = 8;
            final int IMTH_AboutBox                      = 9;
            final int IMTH_GetWeekNumber            = 10;
            final int IMTH_GetDay                      = 11;
            final int IMTH_GetMonth                     = 12;
            final int IMTH_GetYear                      = 13;
            final int IMTH_GetWeekday            = 14;
            final int IMTH_CreateDate            = 15;
            final int IMTH_SelectMonth           = 16;
            final int IMTH_SelectWeek            = 17;
            final int IMTH_SelectRange            = 18;
            final int IMTH_GetColor             = 19;
            final int IMTH_IsWeekend             = 20;
            final int IMTH_GetColorInfo          = 21;
            final int IMTH_GetDateTooltip        = 22;

            // Must equal the number of indices above: 23 for indices 0 to 22. A smaller value
            // throws ArrayIndexOutOfBoundsException, and a larger one leaves null slots in the
            // returned array.
            final int METHOD_COUNT = 23;

            // Create method descriptor for each method

            Method theTrackContextMenu = kBeanClass.getMethod("trackContextMenu", new Class[]{DPDataI.class});
            // initViewers takes ten parameters, and all ten types and their order must match the
            // bean's declaration.
            Method theInitViewers =  kBeanClass.getMethod("initViewers", new Class[] {int.class, int.class, String.class, int.class,
            		String.class, boolean.class,  int.class, int.class, int.class, String.class});
            Method theUpdateDayInfo = kBeanClass.getMethod("updateDayInfo", new Class[] {});
            Method theGoToDate = kBeanClass.getMethod("goToDate", new Class[] {String.class});
            Method theResetDayInfo = kBeanClass.getMethod("resetDayInfo", new Class[] {});
            Method theResetSelection = kBeanClass.getMethod("resetSelection", new Class[] {});
            Method theWeekSelectionDays = kBeanClass.getMethod("weekSelectionDays", new Class[] {String.class});
            // From here on, the local names drop the "the" prefix. Each one is still wired to its
            // index constant below.
            Method aboutBox = kBeanClass.getMethod("aboutBox", new Class[] {});
            Method getWeekNumber = kBeanClass.getMethod("getWeekNumber", new Class[] {String.class});
            Method getDay = kBeanClass.getMethod("getDay", new Class[] {String.class});
            Method getMonth = kBeanClass.getMethod("getMonth", new Class[] {String.class});
            Method getYear = kBeanClass.getMethod("getYear", new Class[] {String.class});
            Method getWeekday = kBeanClass.getMethod("getWeekday", new Class[] {String.class});
            // createDate takes three int parameters. Most of the date query methods above take a
            // single String instead.
            Method createDate = kBeanClass.getMethod("createDate", new Class[] {int.class, int.class, int.class});
            Method selectMonth = kBeanClass.getMethod("selectMonth", new Class[] {int.class, int.class});
            Method selectWeek = kBeanClass.getMethod("selectWeek", new Class[] {int.class, int.class});
            Method selectRange = kBeanClass.getMethod("selectRange", new Class[] {String.class, String.class});
            Method getColor = kBeanClass.getMethod("getColor", new Class[] {String.class});
            Method isWeekend = kBeanClass.getMethod("isWeekend", new Class[] {String.class});
            Method getColorInfo = kBeanClass.getMethod("getColorInfo", new Class[] {int.class});
            Method getDateTooltip = kBeanClass.getMethod("getDateTooltip", new Class[] {String.class});
            Method theContextMenu = kBeanClass.getMethod("contextMenu", new Class[] {int.class, String.class, String.class, String.class, String.class});
            Method theSelectContextMenuItem = kBeanClass.getMethod("selectContextMenuItem", new Class[] {String.class});

            // Starts with every slot null. Each slot is filled by exactly one assignment below.
            MethodDescriptor theMethodDescriptors[] = new MethodDescriptor[METHOD_COUNT];

            theMethodDescriptors[IMTH_TrackContextMenu] = new MethodDescriptor(theTrackContextMenu);
            theMethodDescriptors[IMTH_InitViewers] = new MethodDescriptor(theInitViewers);
            theMethodDescriptors[IMTH_UpdateDayInfo] = new MethodDescriptor(theUpdateDayInfo);
            theMethodDescriptors[IMTH_GoToDate] = new MethodDescriptor(theGoToDate);
            theMethodDescriptors[IMTH_ResetDayInfo] = new MethodDescriptor(theResetDayInfo);
            theMethodDescriptors[IMTH_ResetSelection] = new MethodDescriptor(theResetSelection);
            theMethodDescriptors[IMTH_WeekSelectionDays] = new MethodDescriptor(theWeekSelectionDays);
            // Context menu and select context menu item get indices 7 and 8 even though they were
            // looked up after all the others.
            theMethodDescriptors[IMTH_ContextMenu] = new MethodDescriptor(theContextMenu);
            theMethodDescriptors[IMTH_SelectContextMenuItem] = new MethodDescriptor(theSelectContextMenuItem);
            theMethodDescriptors[IMTH_AboutBox] = new MethodDescriptor(aboutBox);
            theMethodDescriptors[IMTH_GetWeekNumber] = new MethodDescriptor(getWeekNumber);
            theMethodDescriptors[IMTH_GetDay] = new MethodDescriptor(getDay);
            theMethodDescriptors[IMTH_GetMonth] = new MethodDescriptor(getMonth);
            theMethodDescriptors[IMTH_GetYear] = new MethodDescriptor(getYear);
            theMethodDescriptors[IMTH_GetWeekday] = new MethodDescriptor(getWeekday);
            theMethodDescriptors[IMTH_CreateDate] = new MethodDescriptor(createDate);
            theMethodDescriptors[IMTH_SelectMonth] = new MethodDescriptor(selectMonth);
            theMethodDescriptors[IMTH_SelectWeek] = new MethodDescriptor(selectWeek);
            theMethodDescriptors[IMTH_SelectRange] = new MethodDescriptor(selectRange);
            theMethodDescriptors[IMTH_GetColor] = new MethodDescriptor(getColor);
            theMethodDescriptors[IMTH_IsWeekend] = new MethodDescriptor(isWeekend);
            theMethodDescriptors[IMTH_GetColorInfo] = new MethodDescriptor(getColorInfo);
            theMethodDescriptors[IMTH_GetDateTooltip] = new MethodDescriptor(getDateTooltip);

            // The array is returned only if every lookup succeeded, because one missing method
            // jumps straight to the catch block.
            return theMethodDescriptors;
        } catch (NoSuchMethodException e) {
            // A failed lookup is only printed here, not rethrown, unlike the property and event
            // methods, which throw Error.
            e.printStackTrace();
    	}
        // Under the BeanInfo contract, null tells the introspector to find the methods through its
        // own reflection. A single missing method therefore drops all 23 fixed descriptors at
        // once.
        return null;
    }

    //----------------------------------------------------------------------------
    public EventSetDescriptor[] getEventSetDescriptors() {
    //----------------------------------------------------------------------------

		try {
        // Ties the event set named "SapCalendarEvents" to the listener interface. The constructor
        // resolves each name in kEventMethods on the listener, and both registration methods on
        // the bean, and throws IntrospectionException if any of them is missing.
        EventSetDescriptor theDescriptor =  new EventSetDescriptor (// Bean class
                                                                    kBeanClass,

                                                                    // Event name
                                                                    "SapCalendarEvents",

                                                                    // Listener class
                                                                    kBeanListenerClass,

                                                                    // Array of event method names in the
                                                                    // listener
                                                                    kEventMethods,

                                                                    // Add listener from bean
                                                                    "addSapCalendarListener",

                                                                    // Remove listener from Bean
                                                                    "removeSapCalendarListener");

        // The bean exposes exactly one event set, which holds all eight listener methods.
        EventSetDescriptor[] theEventDescriptors = {theDescriptor};

        return theEventDescriptors;
        } catch (IntrospectionException e) {
            // As with properties, a failed event lookup becomes an unchecked Error.
            throw new Error(e.getMessage());
        }
    }

    //----------------------------------------------------------------------------
    public Image getIcon(int inIconKind) {
    //----------------------------------------------------------------------------
        switch(inIconKind) {
            // Each icon kind maps to a fixed slot in iconFilenames: colour 16x16 to slot 0, colour
            // 32x32 to slot 1, mono 16x16 to slot 2 and mono 32x32 to slot 3.
            case java.beans.BeanInfo.ICON_COLOR_16x16:

                // A null file name gives no icon, and loadImage is not called. A name that is set
                // is loaded as a resource relative to this class.
                return (iconFilenames[0] != null) ?
                                       loadImage(iconFilenames[0]) :
                                       null;
            case java.beans.BeanInfo.ICON_COLOR_32x32:

                return (iconFilenames[1] != null) ?
                                       loadImage(iconFilenames[1]) :
                                       null;
            case java.beans.BeanInfo.ICON_MONO_16x16:

                return (iconFilenames[2] != null) ?
                                       loadImage(iconFilenames[2]) :
                                       null;
            case java.beans.BeanInfo.ICON_MONO_32x32:

                return (iconFilenames[3] != null) ?
                                       loadImage(iconFilenames[3]) :
                                       null;
            default:
                // Unknown icon kinds also give no icon rather than an error.
                return null;
            }
    }

    //
    // Names of the listener methods exposed as events.
    static final String[] kEventMethods = {"handleContextMenuRequest",
                                             "handleEventsRequest",
                                             "handleDateSelected",
                                             "handleInfoRequest",
                                             "handleContextMenuSelected",
                                             "handlePreSelection",
                                             "handleF2",
					     "handleF12",};

} // end SapCalendarBeanInfo
