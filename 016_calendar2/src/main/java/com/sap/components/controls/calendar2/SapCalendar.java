/*
 * Builds a Swing calendar control out of an optional text date picker, a grid date navigator and
 * an optional drop-down dialog, and passes user actions on to registered SapCalendarListener
 * objects as SapCalendarEvent instances. A host calls setCalendarType first and then initViewers,
 * which creates the child views from the style bits. After that the host feeds data through the
 * data-provider setters such as setDayNames, setMonthNames, setDayInfo, setSelection and
 * setHijriDayInfo. Dates cross the host boundary as eight-digit yyyyMMdd strings, converted with
 * ABAPDATE and ABAPToDate. Most calls that touch the navigator go through safeRunWait, so they run
 * on the Swing event thread and block the caller until they finish. lockEvents and unlockEvents
 * bracket host updates: while locked, selection events are suppressed and context menus are
 * deferred, and unlocking takes the snapshot that fireValueChanges later compares against.
 */
package com.sap.components.controls.calendar2;

import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.componentServices.systemResources.SystemResourcesI;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.util.IconUtil;
import com.sap.components.util.WrapperInfo;
import com.sap.guiservices.GuiControlStateI;
import com.sap.guiservices.GuiCtxMenuI;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiHostComponentServiceConsumerI;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.guiservices.GuiPersonasDelegateI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.misc.GuiAmbiPropsChangeListener;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.plaf.synth.NovaFocusPaintI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridSelectionEvent;
import com.sap.platin.base.control.grid.GridSelectionListener;
import com.sap.platin.base.control.grid.GridSelectionModel;
import com.sap.platin.base.control.grid.SapGridTableCurrentCellListener;
import com.sap.platin.r3.control.GuiContextMenu;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiCalendarI;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.EOFException;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.time.DayOfWeek;
import java.time.chrono.ChronoLocalDate;
import java.time.chrono.Chronology;
import java.time.chrono.IsoChronology;
import java.time.format.DateTimeFormatter;
import java.time.format.FormatStyle;
import java.time.format.TextStyle;
import java.time.temporal.ChronoField;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.time.temporal.WeekFields;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.border.Border;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.event.PopupMenuEvent;

/**
 * The panel is the listener for its own children. It receives grid cell, selection and
 * current-cell callbacks from the navigator, change events from the date picker, interval requests
 * through DateNavigatorListener and menu selections from the host-built context menu. It turns
 * each of these into a fire* call on its listener list.
 */
@SuppressWarnings("serial")
public class SapCalendar extends JPanel implements GuiServiceUserI, GuiScriptServiceUserI,
    GuiAmbiPropsChangeListener,
            SystemResourcesI,
            GuiDumpStateI,
            SapContextMenuListener,
            GroupContainerI,
            GridCellListener,
            GridSelectionListener,
            SapGridTableCurrentCellListener,
            ChangeListener,
            GuiCtxMenuServiceI,
            DateNavigatorListener,
            GuiHostComponentServiceConsumerI,
            GuiPersonasDelegateI {

    /************* public constants  **************************/

    public final static int TYPE_GREGORIAN = 0;
    /**
     * These are the values setCalendarType accepts. Any value other than TYPE_HIJRI falls into the
     * Gregorian branch there, so unknown types behave as Gregorian.
     */
    public final static int TYPE_HIJRI = 1;

    
    /************* private variables              *************/

    private static int mID = 0;

    // Data members.

    private GuiServiceI mGuiService;
    /**
     * fireValueChanges uses this service to create script events and entries, so
     * setGuiScriptService must have been called before the first value-change query.
     */
    private GuiScriptServiceI mGuiScriptService;
    private GuiHostComponentServiceI mGuiHostComponentService = null;
    /**
     * Holds the style bit set given to initViewers, after the Hijri adjustment. The bits tested in
     * this file are 0x1 for the picker, 0xe for a navigator, 8 for the drop-down button, 0x100 for
     * left alignment and 0x400 for fit to container. The layout also tests bits 2 and 6.
     */
    int mnDisplayStyle;
    /**
     * Holds the week rules built by getWeekInfo. The field stays null until initViewers or
     * getStartAndEndDate runs, and getWeekNumber and selectWeek dereference it.
     */
    private WeekFields mWeekInfo;
    /**
     * When true, fireInfoRequest and fireHijriInfoRequest return before building an event, so
     * listeners never receive info requests.
     */
    boolean mbStandAlone;
    /**
     * Zero means no custom text per day cell. A positive value is the length to which setDayInfo
     * cuts each row's text for display in the cell, and the navigator receives the same value.
     */
    private int mnCellTextLength;
    /**
     * Set while currentCellMoved pushes the navigator date into the picker. stateChanged then sees
     * the flag and skips moving the navigator back, which stops the two views from echoing changes
     * to each other.
     */
    private boolean mChangingDatePicker;
    boolean mbScriptActive;
    boolean mbAlignmentLeft;      // Horizontal alignment if not layouted to container.
    /**
     * Month and year menus are built anew on each row-header right-click. The listeners read the
     * index of the chosen item from these fields, and popupMenuCanceled sets both fields back to
     * null.
     */
    private SapContextMenu mMonthCtxMenu;
    private SapContextMenu mYearCtxMenu;
    /**
     * These listeners are created lazily once and reused. Before each menu is shown they receive
     * the year and month context of the clicked row.
     */
    private MonthCtxMenuListener mMCtxMenuListener;
    private YearCtxMenuListener mYCtxMenuListener;
    
    /**
     * Maps a color index to its description. initColorDayInfo supplies the defaults for 0 to 15,
     * setDayInfo rows without a date replace entries, and getColorInfo reads them.
     */
    private HashMap<Integer,String> mColorDayInfo;
    /**
     * In the day arrays index 0 is the first day of DayOfWeek order (Monday), and in the month
     * arrays it is the first month. setCalendarType installs the defaults and setDayNames or
     * setMonthNames replace them. They reach the navigator only inside intInitViewers, so later
     * changes are not pushed to an existing navigator.
     */
    private String[] mShortMonthNames;
    private String[] mLongMonthNames;
    private String[] mShortDayNames;
    private String[] mLongDayNames;
    /**
     * Set by setSelectionTableType. getSelection writes the current selection into its row set and
     * returns it, so it must be set before getSelection is called.
     */
    private DPDataI mdpSelection;
    /**
     * Mouse position of the last right-click on a cell, in navigator coordinates. The value -1
     * means none, and the menu is then centered on the cell named by mnRowCtxMenu and mnColCtxMenu
     * instead. Showing the menu resets both fields to -1.
     */
    private int mPosX = -1, mPosY = -1;
    /**
     * The cell used by calcContextMenuPosition. It is set either by the host through
     * setContextMenuCellRow and setContextMenuCellCol or by cellContextMenu.
     */
    private int mnRowCtxMenu;
    private int mnColCtxMenu;
    /**
     * While true, valueChanged fires nothing and trackContextMenu postpones showing the menu until
     * unlockEvents.
     */
    boolean mbEventLocked;
    /**
     * Bit 2 and bit 4 decide whether a selection with ID 2 or 4 fires firePreSelection instead of
     * fireDateSelected, both in valueChanged and in setSelectionInterval.
     */
    private int mnPreSelectionStyle;

    // Event queue.

    protected ArrayList<SapCalendarListener> mSapCalendarListeners
        = new ArrayList<SapCalendarListener>();

    // Controllers.

    private String mStrFormatDTPicker;

    /**
     * Created only when style bit 8 is set. The layout reserves the button's preferred width next
     * to the picker.
     */
    private JButton mBtnDropdown;

    /**
     * Created only when style bit 1 is set, so callers check it for null. Hijri mode clears that
     * bit and therefore never has a picker.
     */
    DatePicker mDTPicker;
    /**
     * Null unless one of the style bits 0xe is set. Several public methods, such as
     * resetSelection, getHorizontal and getStartSelection, dereference it without a check and so
     * need an initialized navigator.
     */
    private CalDateNavigator mDateNavigator;  // Left/Top controller.

    /**
     * Exists only in drop-down mode. It holds the navigator as its child and is hidden again after
     * a selection or when it loses activation.
     */
    private JDialog          mCalPopupDialog;
    /**
     * Holds the menu built by the host service in trackContextMenu. selectContextMenuItem sets it
     * back to null after dispatching an item.
     */
    private SapContextMenu    mCtxMenu;
    /**
     * These three snapshots are taken in unlockEvents and compared by fireValueChanges to decide
     * which script entries to report.
     */
    private String           mscrStrFocusDate;        // Value date stored to the script.
    private String           mscrFirstVisibleDate;  // Value date stored to the script.
    private String           mscrSelectionInterval;  // Value date stored to the script.

    private Chronology     mChronology;             // Calendar type

    /**
     * Set only in the Gregorian branch of setCalendarType. getDateTooltip uses it to render a full
     * localized date.
     */
    private DateTimeFormatter mTooltipFormat;
    
    /**
     * Decides which day texts setDayNames uses, whether setMonthNames is ignored and whether
     * dateIntervalSet fires info requests.
     */
    private int mCalendarType;
    
    
    /**
     * Read by CalendarLayout. When true, the navigator fills the available area instead of being
     * shrunk to its preferred size.
     */
    private boolean     mFitToContainer;

    private boolean     mViewInitialized;         // Set after initViewer();
    
    // The following two variables hold min - max year for DatePicker.
    // Value depends on calendar type.
    private int mMinYear, mMaxYear;
    
    /**
     * Created only for TYPE_HIJRI. In Gregorian mode it stays null, and the null checks in
     * cellContextMenu and goToMapDate then fall back to plain chronology dates.
     */
    private CalendarMap mCalendarMap;
    
    /**
     * Zero means nothing is pending. goToMapDate sets a value when the map does not yet cover the
     * requested date, and setHijriDayInfo consumes it after loading new map data.
     */
    private int mPendingMapDateFocus;        // map date to be focused on after next data arrives
    
    /**
     * Set when trackContextMenu runs while events are locked. unlockEvents clears it and shows the
     * menu then.
     */
    private boolean mbShowContextMenuLater = false;

    
    /************* static members                 *************/

    // Formatted date: 19990512
    static final DateTimeFormatter ABAPDATE =
        DateTimeFormatter.BASIC_ISO_DATE;
    /**
     * Day arrays start at Monday, matching getWeekday, which indexes mLongDayNames with
     * DAY_OF_WEEK minus 1 (1 is Monday, so it maps to index 0).
     */
    private final static String[] GREG_SHORT_MONTHS =
         {"Jan","Feb","Mar","Apr","May","Jun","Jul","Aug","Sep","Oct","Nov","Dec"};
    private final static String[] GREG_LONG_MONTHS =
        {"January","February","March","April","May","June","July","August",
                    "September","October","November","December"};
    private final static String[] GREG_SHORT_DAYS =
        {"Mo", "Tu", "We", "Th", "Fr", "Sa", "Su"};
    private final static String[] GREG_LONG_DAYS =
        {"Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday"};
    
    /**
     * The Hijri day names fill the same seven slots as the Gregorian arrays, so the same index
     * rules apply.
     */
    private static final String[] HIJRI_SHORT_DAYS = { "al", "ath", "Arba", "Kha", "Jum", "as", "Aha" };
    private static final String[] HIJRI_LONG_DAYS = { "al-Ithnayn", "ath-Thalaathaa", "al-Arba'aa'", "al-Khamis", "al-Jumu'ah", "as-Sabt", "al-Ahad" };
    /**
     * Hijri mode has no short month array. setCalendarType passes null for short months and
     * intInitViewers hands null to the navigator in this mode.
     */
    private static final String[] HIJRI_LONG_MONTHS =
    {
        "MuHarram",
        "Safar",
        "Raby` al-awal",
        "Raby` al-THaany",
        "Jumaada al-awal",
        "Jumaada al-THaany",
        "Rajab",
        "SHa`baan",
        "RamaDHaan",
        "SHawwal",
        "Thw al-Qi`dah",
        "Thw al-Hijjah" };

    
    /**
     * Supplies pending focus and first-visible dates that setupComponentImpl applies once and then
     * clears.
     */
    PersonasGuiCalendarI mPersonasDelegate;

    /************* methods                        *************/

    /**
     * Constructor.
     */
    public SapCalendar() {
        // The counter is static, so it counts constructed instances across the whole class rather
        // than per object. The trace helpers print it as a tag.
        mID++;  // For trace.
        // Runs before any setter so that the chronology, the default names and the picker year
        // limits exist before initViewers reads them.
        setCalendarType(TYPE_GREGORIAN);
        mColorDayInfo = new HashMap<Integer,String>();
        setOpaque(false);
        // Must follow the map creation on the line above, since it fills the map with the sixteen
        // default color descriptions.
        initColorDayInfo();
    }

    public void setBounds(int x, int y, int width, int height) {
        super.setBounds(x, y, width, height);
    }

    public void setBounds(Rectangle r) {
        super.setBounds(r);
    }
    
    /**
     * Binds F2 and F12 in the WHEN_ANCESTOR_OF_FOCUSED_COMPONENT input map, so the keys work while
     * focus is anywhere inside comp. Each action object also serves as its own action-map key.
     */
    private void installActions(JComponent comp) {
        ActionMap aMap = comp.getActionMap();
        InputMap iMap = comp.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        Action action;
        action = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // F2 first collapses the selection to the single focused day and then fires F2
                // with that day as a yyyyMMdd string.
                ChronoLocalDate focusDate = mDateNavigator
                        .getFocusedDate();
                mDateNavigator.selectRange(focusDate, focusDate, false);
                fireF2(ABAPDATE.format(mDateNavigator.getFocusedDate()));
            }
        };
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), action);
        aMap.put(action, action);

        action = new AbstractAction() {
            public void actionPerformed(ActionEvent e) {
                // F12 changes no calendar state and just notifies listeners with an empty payload.
                fireF12();
            }
        };
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0), action);
        aMap.put(action, action);
    }

    /**
     * Fills the defaults for color indexes 0 to 15, the same range getColorInfo accepts. A
     * setDayInfo row with an empty date overrides one entry.
     */
    private void initColorDayInfo() {
        mColorDayInfo.put(0, "Color NULL");
        mColorDayInfo.put(1, "Color 1");
        mColorDayInfo.put(2, "Color 2");
        mColorDayInfo.put(3, "Color 3");
        mColorDayInfo.put(4, "Color 4");
        mColorDayInfo.put(5, "Color 5");
        mColorDayInfo.put(6, "Color 6");
        mColorDayInfo.put(7, "Color 7");
        mColorDayInfo.put(8, "Color 8");
        mColorDayInfo.put(9, "Selected Cell");
        mColorDayInfo.put(10, "Background 1");
        mColorDayInfo.put(11, "Background 2");
        mColorDayInfo.put(12, "Focus");
        mColorDayInfo.put(13, "Today");
        mColorDayInfo.put(14, "Weekend");
        mColorDayInfo.put(15, "Last Color");
    }

    /**
     * Allows another class to register a listener.
     */
    public void addSapCalendarListener(SapCalendarListener listener) {
        // Duplicates are not filtered, so a listener added twice is notified twice. Removal takes
        // out one occurrence per call.
        mSapCalendarListeners.add(listener);
    }

    /**
     * Allows another class to remove a registered listener.
     */
    public void removeSapCalendarListener(SapCalendarListener listener) {
        mSapCalendarListeners.remove(listener);
    }

    /**
     * Fires an info request event.
     */
    public void fireInfoRequest(String startDate, String endDate) {
        // Standalone controls have no backend to answer, so no info request is built at all.
        if (mbStandAlone)
            return;
        if (isTraceOn())
            traceOutput("fireInfoRequest(Date startDate='"
                        + startDate + "', Date endDate='" + endDate + "')");
        // Listeners read the payload by position: index 0 is the start date and index 1 the end
        // date, both as yyyyMMdd strings.
        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] {
                    startDate,
                    endDate
                });
        for (SapCalendarListener listener : mSapCalendarListeners)
            listener.handleInfoRequest(e);
    }
    
    /**
     * Same payload as fireInfoRequest, but delivered to handleHijriInfoRequest. mapIntervalRequest
     * fires it when the navigator needs Hijri map data for a range.
     */
    public void fireHijriInfoRequest(String startDate, String endDate)
    {
        if (mbStandAlone)
            return;
        if (isTraceOn())
            traceOutput("fireHijriInfoRequest(Date startDate='"
                        + startDate + "', Date endDate='" + endDate + "')");
        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] {
                startDate,
                endDate
            });
        for (SapCalendarListener listener : mSapCalendarListeners)
            listener.handleHijriInfoRequest(e);
    }

    /**
     * Fires an F2 event for the focused date.
     */
    public void fireF2(String focusDate) {
        if (isTraceOn())
            traceOutput("fireF2(Date focusDate='" + focusDate + "')");
        // The payload holds just the focused date string that installActions computed.
        SapCalendarEvent e = new SapCalendarEvent(this,
                new Object[] { focusDate });
        for (SapCalendarListener listener : mSapCalendarListeners)
            listener.handleF2(e);
    }
    /**
     * Fires an F12 event.
     */
    public void fireF12() {
        if (isTraceOn())
            traceOutput("fireF12()");
        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] {});
        for (SapCalendarListener listener : mSapCalendarListeners)
            listener.handleF12(e);
    }

    /**
     * Fires a context menu request event.
     */
    public void fireContextMenuRequest(int menuId,
                                       int posX,
                                       int posY,
                                       String startDate,
                                       String endDate) {
        if (isTraceOn())
            traceOutput("fireContextMenuRequest(menuId=" + menuId + ", posX = " + posX + ", posY = " + posY + ", Date startDate='"
                        + startDate + "', Date endDate='" + endDate + "')");
        // Payload order is menuId, posX, posY, startDate, endDate, with the ints boxed. The menu
        // ids come from cellContextMenu (0 day, 1 month, 2 calendar week) or are passed through by
        // contextMenu.
        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] {
                    menuId,
                    posX,
                    posY,
                    startDate,
                    endDate
                });
        for (SapCalendarListener listener : mSapCalendarListeners)
            listener.handleContextMenuRequest(e);
    }

    /**
     * Fires a date selected event.
     */
    public void fireDateSelected(String startDate, String endDate,
                                 boolean bMultiRangeSelection) {
        if (isTraceOn())
            traceOutput("CAL.fireDateSelected(Date startDate='" + startDate +
                               "', Date endDate='" + endDate +
                               "', multiRangeSelection=" +
                               bMultiRangeSelection + ")");
        

        // The third element encodes the flag as Integer 1 or 0. Every caller in this class passes
        // false, so listeners receive 0 from here.
        SapCalendarEvent e =
            new SapCalendarEvent(this, new Object[] { startDate, endDate,
                                                      new Integer(bMultiRangeSelection ?
                                                                  1 : 0) });
        for (SapCalendarListener listener : mSapCalendarListeners)
            listener.handleDateSelected(e);
    }

    /**
     * Fires a PreSelection event.
     */
    public void firePreSelection(String startDate,
                                 String endDate,
                                 int where) {
        if (isTraceOn())
            traceOutput("firePreSelection(Date startDate='"
                        + startDate + "', Date endDate='" + endDate +
                        "', where='" + where + "')");
        // where carries the navigator selection ID. Callers only pass 2 or 4, and only when the
        // matching bit is set in mnPreSelectionStyle.
        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] {
                    startDate,
                    endDate,
                    where
                });

        for (SapCalendarListener listener : mSapCalendarListeners)
            listener.handlePreSelection(e);
    }

    /**
     * Returns the drag and drop handle of the navigator.
     */
    public int getDragDropHandle() {
        int result = mDateNavigator.getDragDropHandle();
        if (isTraceOn())
            traceOutput(methodTrace("getDragDropHandle())= " + result));
        return result;
    }

    public void destroy() {
    }

    /**
     * Returns the bean sub type of the Calendar.
     */
    public String getBeanSubtype() {
        return WrapperInfo.getBeanSubtype(getClass());
    }

    /**
     * Locks the execution of script methods.
     */
    public void lockEvents() {
        // Keeps changes from back-end from firing.
        mbEventLocked = true;
    }

    /**
     * Returns true if locked, false if not locked.
     */
    public boolean isLocked() {
        // valueChanged and trackContextMenu consult this flag.
        return mbEventLocked;
    }

    public void requestBeanFocus() {
    }

    public void setGuiService(GuiServiceI guiService) {
        if (isTraceOn())
            traceOutput("SetGuiService ");
        mGuiService = guiService;
    }


    public void setSystem(String system) {
        // Each of these setters stores its value as a client property and then recomputes the
        // navigator colors through updateStyles, which receives this panel.
        putClientProperty("system", system);
        updateStyles();
    }

    public void setClient(String client) {
        putClientProperty("client", client);
        updateStyles();
    }

    public void setTheme(String theme) {
        putClientProperty("theme", theme);
        updateStyles();
    }

    /**
     * Recolors only when a navigator exists but always revalidates, so setting a property before
     * initViewers is harmless.
     */
    void updateStyles() {
        if (mDateNavigator != null) {
            mDateNavigator.setColorArray(SapCalendarStyles.initColors(this, mnDisplayStyle));
        }

        revalidate();
    }

    /* (non-Javadoc)
     * @see com.sap.guiservices.GuiServiceUserI#endComponentUpdate()
     */
    public void endComponentUpdate() {
    }

    /**
     * Applies the dates held by the delegate once and then clears them. A second call therefore
     * finds null values and changes nothing.
     */
    public void setupComponentImpl() {
        // If personas set, populate date values
        if (mPersonasDelegate != null) {
            String focusDate = mPersonasDelegate.getFocusDate();
            if (focusDate != null) {
                // setFocusDate moves the view without scrolling to the middle and ignores null or
                // empty strings.
                setFocusDate(focusDate);
            }
            mPersonasDelegate.setFocusDate(null); // pending data is already set, so reset to null

            String firstVisibleDate = mPersonasDelegate.getFirstVisibleDate();
            if (firstVisibleDate != null) {
                setFirstVisibleDate(firstVisibleDate);
            }
            mPersonasDelegate.setFirstVisibleDate(null); // reset
        }
    }

    /**
     * Unlocks all script methods, releasing them execution.
     */
    public void unlockEvents() {
        // The snapshot is taken after the host has finished its locked updates. fireValueChanges
        // then reports only what changes after this point, such as user actions.
        mbEventLocked = false;
        // Store some values to use for detecting change later on
        mscrFirstVisibleDate = getFirstVisibleDate();
        mscrSelectionInterval = getSelectionInterval();
        mscrStrFocusDate = getFocusDate();

        // Shows a menu that trackContextMenu deferred while locked, using the same position rules
        // as the immediate path.
        if (mbShowContextMenuLater) {
            mbShowContextMenuLater = false;
            safeRunWait(new Runnable() {
                public void run() {
                if (isTraceOn()) {
                    traceOutput("TrackContextMenu");
                }

                // A real mouse position wins and is used once. Otherwise the menu is centered on
                // the host-given cell.
                if (mPosX != -1 && mPosY != -1) {
                    mCtxMenu.show(mDateNavigator,
                                  mPosX,
                                  mPosY);
                    mPosX = -1;
                    mPosY = -1;
                } else {
                    Point menuPoint = calcContextMenuPosition();
                    mCtxMenu.showOnce(mDateNavigator,
                                      menuPoint.x,
                                      menuPoint.y);
                }
            }});
        }
    }


    /**
     * Compares the current focus date, first visible date and selection interval with the
     * snapshots from unlockEvents and adds one entry of kind 2 per changed value. The snapshots
     * themselves are not updated here, so a repeated call reports the same changes again.
     */
    public GuiScriptEventI fireValueChanges() {
        GuiScriptEventI scriptEvent = mGuiScriptService.createScriptEvent();

        // focusDate changed ?
        String newStrFocusDate = getFocusDate();
        // The comparison is null-safe on both sides, so going from no date to a date, or back,
        // counts as a change.
        if (mscrStrFocusDate == null ? newStrFocusDate != null : !mscrStrFocusDate.equals(newStrFocusDate)) {
            GuiScriptEntryI entry =
                getGuiScriptService().createScriptEntry(
                2, "focusDate");
            entry.addParameter(newStrFocusDate);
            scriptEvent.addScriptEntry(entry);
        }

        // firstVisibleDate changed ?
        String newFirstVisibleDate = getFirstVisibleDate();
        if (mscrFirstVisibleDate == null ? newFirstVisibleDate != null : !mscrFirstVisibleDate.equals(newFirstVisibleDate)) {
            GuiScriptEntryI entry =
                getGuiScriptService().createScriptEntry(
                2, "firstVisibleDate");
            entry.addParameter(newFirstVisibleDate);
            scriptEvent.addScriptEntry(entry);
        }

        // Selection interval changed ?
        String newSelectionInterval = getSelectionInterval();
        // A cleared selection gives null and never produces an entry; only a non-null interval
        // that differs from the snapshot is reported.
        if (newSelectionInterval != null &&
            !newSelectionInterval.equals(mscrSelectionInterval)){
            GuiScriptEntryI entry =
                getGuiScriptService().createScriptEntry(
                2, "selectionInterval");
            entry.addParameter(newSelectionInterval);
            scriptEvent.addScriptEntry(entry);
        }
        return scriptEvent;
    }

    public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
        mGuiScriptService = guiScriptService;
    }

    public void borderChanged() {
    }
    
    /**
     * Rebuilds the color array from the current style and reapplies styles on the navigator, if it
     * exists.
     */
    public void colorChanged() {
        if (mDateNavigator != null) {
            mDateNavigator.setColorArray(SapCalendarStyles.initColors(this, mnDisplayStyle));
                        mDateNavigator.updateStyles(mnDisplayStyle);
                    }
                }

    public void dimensionChanged() {
    }

    /**
     * Fonts live in the navigator's styles, so only the style update is needed.
     */
    public void fontChanged() {
        if (mDateNavigator != null)
            mDateNavigator.updateStyles(mnDisplayStyle);
    }

    public void iconChanged() {
    }

    public void insetsChanged() {
    }

    public void intChanged() {
    }

    public void objectChanged() {
    }

    public void stringChanged() {
    }

    /* (non-Javadoc)
     * @see com.sap.componentServices.systemResources.SystemResourcesI#getSystemBorder(javax.swing.JComponent, java.lang.String)
     */
    public Border getSystemBorder(JComponent c, String uiResource) {
        // The control provides no system border, color or icon: all three lookups return null for
        // every key.
        return null;
    }

    /* (non-Javadoc)
     * @see com.sap.componentServices.systemResources.SystemResourcesI#getSystemColor(javax.swing.JComponent, java.lang.String)
     */
    public Color getSystemColor(JComponent c, String uiResource) {
        return null;
    }

    /* (non-Javadoc)
     * @see com.sap.componentServices.systemResources.SystemResourcesI#getSystemIcon(javax.swing.JComponent, java.lang.String)
     */
    public Icon getSystemIcon(JComponent c, String uiResource) {
        return null;
    }

    /* (non-Javadoc)
     * @see com.sap.guiservices.GuiDumpStateI#dumpState(java.lang.String)
     */
    public GuiCollectionI dumpState(String part) {
        // The part argument is not used. The state comes entirely from the GUI service, which must
        // have been set through setGuiService.
        GuiControlStateI state = mGuiService.createControlState();

        return state.getState();
    }

    /* (non-Javadoc)
     * @see com.sap.componentServices.contextMenu.SapContextMenuListener#handleContextMenuSelected(com.sap.componentServices.contextMenu.event.FunctionCodeEvent)
     */
    public void handleContextMenuSelected(FunctionCodeEvent e) {
        // Forwards the function code of the chosen host menu item to listeners.
        fireContextMenuSelected(e.getFunctionCode());
    }
    
    public void popupMenuWillBecomeInvisible(PopupMenuEvent e)
    {
    }
    public void popupMenuWillBecomeVisible(PopupMenuEvent e)
    {
    }    
    public void popupMenuCanceled(PopupMenuEvent e)
    {
        // Drops the month and year menus so the next row-header right-click builds fresh ones.
        mYearCtxMenu = null;
        mMonthCtxMenu = null; 
    }    

    public boolean isGroupingContainer() {
        return true;
    }

    public boolean shouldMindComponentsOnSameLevel() {
        return false;
    }
    
    /* (non-Javadoc)
     * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#isInitialFocused()
     */
    public boolean isInitialFocused() {
        return false;
    }

    public void setInitialFocused(boolean b) {
    }

    
    public boolean shouldReceiveEndMarker() {
        return false;
    }

    public String getComponentKey() {
        return null;
    }

    public AccBasicAbstractContextDispatcherFactory getContextDispatcher() {
        return null;
    }
    
    /**
     * Fires a context menu item selected event.
     */
    protected void fireContextMenuSelected(String functionCode) {
        // Traces without the isTraceOn check the other fire methods use, then notifies listeners
        // while holding the list's monitor.
        traceOutput("fireContextMenuSelected(functionCode="
                    + functionCode + ")");
        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] {
                    functionCode
                });
        synchronized (mSapCalendarListeners) {
            for (SapCalendarListener listener: mSapCalendarListeners) {
                listener.handleContextMenuSelected(e);
            }
        }
    }

    /**
      * Tracks a context menu using data from a data provider.
      * @param dpMenu data provider of the context menu
      */
    public void trackContextMenu(DPDataI dpMenu) {
        // With a non-null dpMenu, a new host menu replaces mCtxMenu before showing. With null, the
        // existing mCtxMenu is shown again, so it must already exist.
        if (dpMenu != null) {
            GuiHostComponentServiceI hostComponent =
                getGuiHostComponentService();

            // Avoid registering the listener on the old menu more than once.
            if (mCtxMenu != null)
		mCtxMenu.removeSapContextMenuListener(this);

            GuiContextMenu guiMenu =
                hostComponent.buildAndSetContextMenu(dpMenu, getGuiService());

            // The host menu wraps a SapContextMenu, and the cast exposes show, showOnce and the
            // listener registration used here.
            mCtxMenu = (SapContextMenu)guiMenu.getSAPContextMenu();

            if (mGuiService != null) {
                mCtxMenu.setGuiService(mGuiService);
            }

            mCtxMenu.addSapContextMenuListener(this);
        }

        // While locked, only the flag is set, and unlockEvents shows the menu later.
        if (isLocked()) {
            mbShowContextMenuLater = true;
        } else {
            safeRunWait(new Runnable() {
            public void run() {
                if (isTraceOn()) {
                    traceOutput("TrackContextMenu");
                }

                // Uses the right-click point once and resets it, so a later host-triggered menu
                // falls back to the cell center.
                if (mPosX != -1 && mPosY != -1) {
                    mCtxMenu.show(mDateNavigator,
                                  mPosX,
                                  mPosY);
                    mPosX = -1;
                    mPosY = -1;
                } else {
                    Point menuPoint = calcContextMenuPosition();
                    mCtxMenu.showOnce(mDateNavigator,
                                      menuPoint.x,
                                      menuPoint.y);
                }
            }});
        }
    }
    /**
     * Takes the center of the cell at mnRowCtxMenu and mnColCtxMenu. For a cell rectangle at x 40,
     * y 10, width 20, height 16 the point is (50, 18).
     */
    private Point calcContextMenuPosition() {
        Point p = new Point();
        Rectangle rect = mDateNavigator.getCellRect(mnRowCtxMenu, mnColCtxMenu,
                                                    true);
        p.x = rect.x + rect.width / 2;
        p.y = rect.y + rect.height / 2;
        return p;
    }
    
    /**
     * Runs intInitViewers on the event thread and blocks until it returns. The one-element array
     * carries the interval string out of the Runnable.
     */
    public String initViewers(final int style,
                            final int sel,
                            final String strDTFormat,
                            final int displayMonths,
                            final String strFocusDate,
                            final boolean isStandAlone,
                            final int weekBeginDay,
                            final int yearBegin,
                            final int yearEnd,
                            final String strWeekend) {
        final String[] result = new String[1];
        safeRunWait(new Runnable() {
            public void run() {
                result[0] = intInitViewers(style, sel, strDTFormat, displayMonths, strFocusDate, isStandAlone,
                                    weekBeginDay, yearBegin, yearEnd, strWeekend);
        }});
        return result[0];                                
    }

    /**
     * Initiates the viewer.
     */
    String intInitViewers(int style,
                            int sel,
                            String strDTFormat,
                            int displayMonths,
                            String strFocusDate,
                            boolean isStandAlone,
                            int weekBeginDay,
                            int yearBegin,
                            int yearEnd,
                            String strWeekend) {
        // Builds the child views in a fixed order: style and week rules, Hijri adjustment, focus
        // date, picker, navigator, dialog, layout, and finally the initialized flag. It returns
        // the navigator's computed interval as "start,end", or "," without a navigator.
        if (isTraceOn())
            traceOutput("InitViewers (style: " + style +
                               ",strDTFormat: " + strDTFormat +
                               ",displayMonths: " + displayMonths +
                               ",strFocusDate: " + strFocusDate +
                               ",isStandAlone: " + isStandAlone +
                               ",weekBeginDay: " + weekBeginDay +
                               ",yearBegin: " + yearBegin +
                               ",yearEnd: " + yearEnd +
                               ",strWeekend: " + strWeekend + ")");

        mnDisplayStyle = style;
        mWeekInfo = getWeekInfo(weekBeginDay);
        mbStandAlone = isStandAlone;

        // For hijri calendar clear style bit 0x1 and toggle style bit 0x200.
        if (mCalendarType == TYPE_HIJRI) {
            if ((mnDisplayStyle & 1) > 0)
                mnDisplayStyle ^= 1;
            mnDisplayStyle ^= 0x200;
        }

        // Check horizontal alignment ?
        if ((mnDisplayStyle & 0x100) > 0)
            mbAlignmentLeft = true;

        // Initialize elements of the calendar component.

        ChronoLocalDate focusDate;
        
        // An empty or null focus string means today in the current chronology.
        if (strFocusDate != null
            && strFocusDate.length() > 0) {
            focusDate = ABAPToDate(strFocusDate);
        } else {
            focusDate = mChronology.dateNow();
        }

        // Date picker requested?
        if ((mnDisplayStyle & 1) > 0) {
            mStrFormatDTPicker = strDTFormat;
            // The picker starts at the focus date's year, month and day and is bounded by the year
            // limits from setCalendarType. Registering this panel routes picker edits to
            // stateChanged.
            mDTPicker = new FocusDatePicker(focusDate.get(ChronoField.YEAR), focusDate.get(ChronoField.MONTH_OF_YEAR),
                                            focusDate.get(ChronoField.DAY_OF_MONTH), mStrFormatDTPicker);
            mDTPicker.setMinYear(mMinYear);
            mDTPicker.setMaxYear(mMaxYear);
            mDTPicker.addChangeListener(this);
        }

        // Navigator (small, big or drop down) requested?
        if ((mnDisplayStyle & 0xe) > 0) {
            // The navigator gets the week rules, three rows, the style, the selection mode and the
            // calendar map, which is null in Gregorian mode. The listener calls that follow
            // connect its clicks, cursor moves and selection changes to this panel.
            mDateNavigator =
                new CalDateNavigator(mWeekInfo, 3 /*# rows*/, mnDisplayStyle, sel, mCalendarMap);
            mDateNavigator.setDateNavigatorListener(this);
            mDateNavigator.setColorArray(SapCalendarStyles.initColors(this, mnDisplayStyle));
            mDateNavigator.addGridCellListener(this);
            mDateNavigator.addSapGridTableCurrentCellListener(this);
            mDateNavigator.getSelectionModel().addGridSelecitonListener(this);

            // Control id 6 is the cell control given to both header styles, and id 3 the one given
            // to the standard day cells, matching the setControl calls below.
            mDateNavigator.registerCellControl(3,
                                               new StaticCell());
            mDateNavigator.registerCellControl(6,
                                               new HeaderCell());
            mDateNavigator.setCellTextLength(mnCellTextLength);
            mDateNavigator.getRowHeaderStyle().setControl((byte) 6);
            mDateNavigator.getColHeaderStyle().setControl((byte) 6);
            mDateNavigator.getStandardStyle().setControl((byte) 3);

            mDateNavigator.setReadOnly(true);
            mDateNavigator.setOpaque(false);
            // strWeekend is a digit string with 1 for Monday to 7 for Sunday. weekDaysFromString
            // converts it, and an empty string gives null.
            mDateNavigator.setupWeekends(weekDaysFromString(strWeekend));

            // In hijri calendar mode no short month names are used.
            mDateNavigator.setMonthNames(mCalendarType == TYPE_HIJRI ? null : mShortMonthNames,
                                         mLongMonthNames);
            mDateNavigator.setWeekDayNames(mShortDayNames, mLongDayNames);
            mDateNavigator.setMaxYearInterval(10);
            // Positions the navigator on the focus date with the true flag, as goToDate does.
            mDateNavigator.goTo(focusDate, true);
            
            // Check if the calendar should fit to container ?
            mFitToContainer = (mnDisplayStyle & 0x400) > 0;

            // Do we need to make a drop down button ?

            if ((mnDisplayStyle & 8) > 0) {
                mBtnDropdown =
                        new JButton(new DropDownCalendarAction());
                mBtnDropdown.setMargin(new Insets(0, 0, 0, 0));                        
                mCalPopupDialog = createCalendarDialog();
            }

            // Initial calendar formatting.
            mDateNavigator.updateStyles(mnDisplayStyle);
            installActions(mDateNavigator);
        }

        // Adds the children to this panel only now, when all optional parts exist.
        layoutConrol();
        // resetDayInfo, goToDate, setDayInfo, setToday, getSelection and setSelection check this
        // flag and refuse to work before it is set.
        mViewInitialized = true;

        // Pass back last calc interval to host.
        return getCalcInterval();
    }

    /**
     * Builds an undecorated, resizable window around the navigator. For 3 visible months and a row
     * height of 16 the initial height is (3 * 4 + 3) * 16 = 240 pixels, while the width is the
     * dialog's preferred width.
     */
    JDialog createCalendarDialog() {
        JDialog dialog
                = new JDialog(SwingUtilities.getWindowAncestor(this), "Navigator");
        dialog.setContentPane(new BorderedPanel());
        dialog.setUndecorated(true);
        dialog.setResizable(true);
        dialog.addWindowListener(new WindowAdapter() {
            // Hiding on deactivation closes the popup as soon as the user clicks outside it.
            public void windowDeactivated(WindowEvent e) {
                Window source = e.getWindow();
                source.setVisible(false);
            }
        });
        // A Swing component has only one parent. If style bits 6 are also set, the later add in
        // layoutConrol moves the navigator out of this dialog and into the panel.
        dialog.add(mDateNavigator);
        // calculate initial size -----------------------------------
        Dimension prefSize = dialog.getPreferredSize();
        int height = (mDateNavigator.getVisibleMonths() * 4 + 3)
                * mDateNavigator.getRowHeight(1);
        // addNotify makes the dialog displayable before the bounds are set, without showing it
        // yet.
        dialog.addNotify();
        dialog.setBounds(0, 0, prefSize.width, height);
        return dialog;
    }

    /**
     * Updates all day info.
     */
    public void updateDayInfo() {
        //  Request about range of selection.
        safeRunWait(new Runnable() {public void run() {
            // Requests day info for the selected range, or for the focused day alone when nothing
            // is selected.
            if (isTraceOn()) {
                traceOutput("UpdateDayInfo");
            }

            ChronoLocalDate selBegin = mDateNavigator.getSelectionStartDate();
            ChronoLocalDate selEnd = mDateNavigator.getSelectionEndDate();
            if (selBegin == null) {
                selBegin = selEnd = mDateNavigator.getFocusedDate();
            }

            fireInfoRequest(ABAPDATE.format(selBegin), ABAPDATE.format(
                selEnd));
        } });
    }

    /**
     * Resets all day info.
     */
    public void resetDayInfo() {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn()) {
                traceOutput("ResetDayInfo");
            }

            // Before initViewers the navigator may not exist, so the call only traces an error.
            if (!mViewInitialized) {
                T.raceError(
                    "ResetDayInfo: control is not initialized yet.");
                return;
            }

            if (mDateNavigator != null) {
                mDateNavigator.resetDayInfo();
            }
        } });
    }

    /**
     * Move to date passed in.
     */
    public void goToDate(final String date) {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn()) {
                traceOutput("GoToDate (" + date + ")");
            }

            if (!mViewInitialized) {
                T.raceError(
                    "ResetDayInfo: control is not initialized yet.");
                return;
            }

            if (mDateNavigator != null) {
                mDateNavigator.goTo(ABAPToDate(date), true);
            }
        } });
    }

    /**
     * Resets the selection to default.
     */
    public void resetSelection() {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn()) {
                traceOutput("ResetSelection");
            }
            // Needs an initialized navigator, since no null check guards this call.
            mDateNavigator.clearSelection();
        }});
    }

    /**
     * Handles week selection days.
     */
    public void weekSelectionDays(final String strDays) {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn()) {
                traceOutput("WeekSelectionDays (" + strDays + ")");
            }
            if (strDays == null) {
                return;
            }
            String days = strDays;
            // Only the first seven characters count, one per possible week day. For example
            // "1234567x" becomes "1234567".
            if (strDays.length() > 7) {
                days = strDays.substring(0, 7);
            }
            mDateNavigator.setWeekSelectionDays(weekDaysFromString(days));
        }});
    }

    /**
     * Keeps each digit from 1 to 7 as a DayOfWeek with 1 for Monday and silently skips other
     * characters. For example "6a7" gives SATURDAY, SUNDAY, and "89" gives null because nothing
     * valid remains. Duplicates are kept.
     */
    List<DayOfWeek> weekDaysFromString(String weekDays) {
        if (weekDays == null || weekDays.length() == 0) {
            return null;
        }
        ArrayList<DayOfWeek> list = new ArrayList<DayOfWeek>();
        for (int i = 0; i < weekDays.length(); i++) {
            int day = Character.getNumericValue(weekDays.charAt(i));
            if (day >= 1 && day <= 7) {
                list.add(DayOfWeek.of(day));
            }
        }
        return list.size() > 0 ? list : null;
    }

    /**
     * Displays the about box.
     */
    public void aboutBox() {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn()) {
                traceOutput("AboutBox");
            }
            JOptionPane.showMessageDialog(SapCalendar.this, "Calendar Control");
        } });
    }

    /**
     * Gets the week representation of the Date String passed in.
     */
    public int getWeekNumber(String date) {
        // The string is parsed as an ISO date whatever the calendar type, and the week field comes
        // from mWeekInfo. "20000101" is a Saturday: with ISO rules it is week 52, while with
        // SUNDAY_START (minimum one day) it is week 1.
        int result =
            ABAPDATE.parse(date).get(mWeekInfo.weekOfWeekBasedYear());
        if (isTraceOn())
            traceOutput("GetWeekNumber (" + date + "): " + result);
        return result;
    }

    /**
     * Gets the day representation of the Date String passed in.
     */
    public int getDay(String date) {
        // Parsing uses ABAPDATE alone, so invalid strings throw DateTimeParseException to the
        // caller.
        int result = ABAPDATE.parse(date).get(ChronoField.DAY_OF_MONTH);
        if (isTraceOn())
            traceOutput("GetDay (" + date + "): " + result);
        return result;
    }

    /**
     * Gets the month representation of the Date String passed in.
     */
    public int getMonth(String date) {
        int result = ABAPDATE.parse(date).get(ChronoField.MONTH_OF_YEAR);
        if (isTraceOn())
            traceOutput("GetMonth (" + date + "): " + result);
        return result;
    }

    /**
     * Gets the year representation of the Date String passed in.
     */
    public synchronized int getYear(String date) {
        int result = ABAPDATE.parse(date).get(ChronoField.YEAR);
        if (isTraceOn())
            traceOutput("GetYear (" + date + "): " + result);
        return result;
    }

    /**
     * Get the weekday for a specified date.
     */
    public synchronized String getWeekday(String date) {
        // DAY_OF_WEEK runs from 1 for Monday to 7 for Sunday, so subtracting 1 indexes the
        // Monday-first name array.
        int weekDay = ABAPDATE.parse(date).get(ChronoField.DAY_OF_WEEK);
        String result = mLongDayNames[weekDay - 1];
        if (isTraceOn())
            traceOutput("GetWeekday (" + date + "): " + result);
        return result;
    }

    /**
     * Makes a date from data passed in.
     */
    public String createDate(int day, int month, int year) {
        // Builds the yyyyMMdd string through getABAPDateString without checking that the date
        // exists.
        String result = getABAPDateString(year, month, day);
        if (isTraceOn())
            traceOutput("CreateDate (day:" + day + ",month:" + month +
                               ",year:" + year + "): " + result);
        return result;
    }

    /**
     * Selects a month.
     */
    public void selectMonth(final int month, final int year) {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn()) {
                traceOutput("SelectMonth (month:" + month +
                            ",year:" + year + "): ");
            }
            // Selects the whole month that contains the first day of the given month.
            mDateNavigator.selectMonth(mChronology.date(year, month, 1));
        } });
    }

    /**
     * Selects a week.
     */
    public void selectWeek(final int week, final int year) {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn()) {
                traceOutput("SelectWeek (week:" +
                                   week + ",year:" + year + "): ");
            }
            // Starts from the first day of the year, then sets the week-based year and the week
            // number under mWeekInfo, which yields a day in the requested week that the navigator
            // then selects.
            ChronoLocalDate weekStartDate = mChronology.dateYearDay(year, 1)
                    .with(mWeekInfo.weekBasedYear(), year)
                    .with(mWeekInfo.weekOfWeekBasedYear(), week);
            mDateNavigator.selectWeek(weekStartDate);
        } });
    }

    /**
     * Selects a range of days from start date to end date.
     */
    public void selectRange(final String from, final String to) {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn())
                traceOutput("SelectRange (from:" + from +
                            ",to:" + to + "): ");
            // The true flag asks the navigator to scroll the range toward the middle, unlike the
            // F2 action and setSelectionInterval, which pass false.
            mDateNavigator.selectRange(ABAPToDate(from), ABAPToDate(to),
                                       true);
        }});
    }

    /**
     * Returns the color for a specified date.
     */
    public int getColor(final String from) {
        // Days without stored info report color 0.
        final int[] result = new int[1];
        safeRunWait(new Runnable() {public void run() {
            result[0] = 0;
            DayInfo cell = mDateNavigator.getDayInfo(ABAPToDate(from));
            if (cell != null)
                result[0] = cell.mColor;
        }});                               
            if (isTraceOn())
                traceOutput("GetColor (from:" + from + "): " +
                                   result[0]);
            return result[0];
                               }

    /**
     * Queries if a specified date is a weekend.
     */
    public boolean isWeekend(final String date) {
        final boolean[] result = new boolean[1];
        safeRunWait(new Runnable() {public void run() {
            // Only the stored color decides: a day counts as weekend when its info holds color 14.
            DayInfo cell = mDateNavigator.getDayInfo(ABAPToDate(date));
            // Color 14 is the weekend color.
            if (cell != null && cell.mColor == 14)
                result[0] = true;
        }});               
            if (isTraceOn())
                traceOutput("IsWeekend (date:" + date +
                                   "): " + result[0]);
            return result[0];
                               }

    /**
     * Gets color information for a specified color.
     */
    public String getColorInfo(int color) {
        // Indexes outside 0 to 15 and empty descriptions both give null.
        String result = null;
        if (color >= 0
            && color <= 15) {
            String descr = mColorDayInfo.get(color);
            if (descr.length() > 0)
                result = descr;
        }
        if (isTraceOn())
            traceOutput("GetColorInfo (color:" + color + "): " +
                               result);
        return result;
    }

    /**
     * Get the tool tip text for a date.
     */
    public String getDateTooltip(String date) {
        // Formats with the full localized date style, which setCalendarType sets only in the
        // Gregorian branch.
        String result = mTooltipFormat.format(ABAPDATE.parse(date));
        if (isTraceOn())
            traceOutput("GetDateTooltip (date:" + date + "): " +
                               result);
        return result;
    }

    
    /**
     * Method to get start and end date for hijri mode.
     */
    public String getStartAndEndDate(String currentDate, int displayMonths,
                                     int weekBeginDay) {
        // Covers 15 / 2 = 7 months on each side of the current date, widened to whole weeks. With
        // ISO weeks and a current date in the middle of July, the range starts on the Monday on or
        // before December 1 of the previous year and ends on the Sunday on or after February's
        // last day of the next year.
        final int calcMonths = 15;
        ChronoLocalDate curDate = currentDate.length() > 0 ? ABAPToDate(currentDate)
                : mChronology.dateNow();
        // This also replaces the shared week rules used by getWeekNumber and selectWeek.
        mWeekInfo = getWeekInfo(weekBeginDay);
        ChronoLocalDate beginDate = curDate.minus(calcMonths / 2, ChronoUnit.MONTHS);
        ChronoLocalDate endDate = curDate.plus(calcMonths / 2, ChronoUnit.MONTHS);

        beginDate = beginDate.with(TemporalAdjusters.firstDayOfMonth())
                .with(TemporalAdjusters.previousOrSame(mWeekInfo.getFirstDayOfWeek()));
        // The last day of a week is the day before its first day, so minus(1) on Monday gives
        // Sunday.
        endDate = endDate.with(TemporalAdjusters.lastDayOfMonth()).with(
            TemporalAdjusters.nextOrSame(mWeekInfo.getFirstDayOfWeek().minus(1)));
        
            return ABAPDATE.format(beginDate) + "," + ABAPDATE.format(endDate);
    }
           
    public void setHijriDateCellsFromBackend() {
    }

    /**
     * Sets drag and drop handle to the passed in value.
     */
    public void setDragDropHandle(int handle) {
        mDateNavigator.setDragDropHandle(handle);
    }

    /**
     * Sets the weekday names for a calendar.
     */
    public void setDayNames(DPDataI data) {
        if (isTraceOn())
            traceOutput("SetDayNames");
        // Data-provider failures are traced and leave the existing names untouched.
        try {
            GuiRowSet rowSet = data.getDataAsRowSet();
            final int nLines = rowSet.getRowCount();
            if (nLines == 0)
                return;

            // New arrays sized by the row count replace the defaults as soon as one row exists.
            // Slots with no row or with empty text stay null.
            mShortDayNames = new String[nLines];
            mLongDayNames = new String[nLines];

            CDataLine dataLine = new CDataLine();
            for (int i = 0; i < nLines; i++) {
                // The data-provider index starts at 1. A failed row read returns at once and
                // leaves the rest of the arrays unfilled.
                if (!getDPLine(i + 1, rowSet, dataLine)) // DP line index starts from 1.
                    return;
                
                // The number column carries the day number starting at 1, so day 1 lands in slot
                // 0.
                int idx = Integer.parseInt(dataLine.number) - 1;
                
                // Gregorian mode takes the short text and other types the long text, both cut to 2
                // characters and trimmed.
                String text = normalizeString(mCalendarType == TYPE_GREGORIAN ? dataLine.shrottext : dataLine.longtext, 2);
                if(text.length() == 0)
                    text = DayOfWeek.of(idx + 1).getDisplayName(TextStyle.SHORT, new Locale(mGuiService.getLogonLanguage()));
                if (text.length() > 0)
                    mShortDayNames[idx] = text;

                // Long names keep up to 20 characters.
                text = normalizeString(dataLine.longtext, 20);
                if (text.length() > 0)
                    mLongDayNames[idx] = text;
            }
        } catch (GuiDataProviderException e) {
            T.raceError("SapCalendar.setDayNames(): Can't get row set:" + e, e);
        }
    }

    /**
     * Cuts before trimming. For example "  Mon" with length 2 becomes "  " and then "", which
     * callers treat as missing text. Null also gives "".
     */
    private String normalizeString(String str, int maxLength) {
        if (str == null)
            return "";
        else if (str.length() > maxLength)
            str = str.substring(0, maxLength);

        return str.trim();
    }

    /**
     * Sets the month names for a calendar.
     */
    public void setMonthNames(DPDataI data) {
        if (isTraceOn())
            traceOutput("SetMonthNames");

        // Hijri mode keeps its fixed month names from setCalendarType.
        if (mCalendarType == TYPE_HIJRI) {
            // Month names from the backend are ignored in hijri mode.
            return;
        }
        
        try {
            GuiRowSet rowSet = data.getDataAsRowSet();
            int nLines = rowSet.getRowCount();
            if (nLines == 0)
                return;
            mShortMonthNames = new String[nLines];
            mLongMonthNames = new String[nLines];
            
            CDataLine dataLine = new CDataLine();
            for (int i = 0; i < nLines; i++)
            {
                if (!getDPLine(i + 1, rowSet, dataLine))
                    return;
                String text = normalizeString(dataLine.number, 2);
                int idx = Integer.parseInt(dataLine.number) - 1;

                // Short month names keep 3 characters and long names 10. Slots with empty text
                // stay null in the new arrays.
                text = normalizeString(dataLine.shrottext, 3);
                if (text.length() > 0)
                    mShortMonthNames[idx] = text;

                text = normalizeString(dataLine.longtext, 10);
                if (text.length() > 0)
                    mLongMonthNames[idx] = text;
            }
            mMonthCtxMenu = null;
        } catch (GuiDataProviderException e) {
            T.raceError("SapCalendar.setMonthNames(): Can't get rowset:" + e, e);
        }
    }        
    
    /**
     * Sets day info for a calendar.
     */
    public void setDayInfo(DPDataI data) {
        // Each row has a color, a date and a text. A row with an empty date sets the description
        // for that color. Any other row stores color, tooltip and cell text for that day in the
        // navigator.
        final DPDataI fData = data;
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn())
                traceOutput("SetDayInfo");
            if (!mViewInitialized) {
                T.raceError("SetDayInfo: control is not initialized yet.");
                return;
            }
            try {
                GuiRowSet rowSet = fData.getDataAsRowSet();

                final int nLines = rowSet.getRowCount();
                CDayInfo dataLine = new CDayInfo();
                DayInfo cellData = new DayInfo();

                for (int i = 0; i < nLines; i++) {
                    if (!getDPLine(i + 1, rowSet, dataLine))
                        return;

                    // The key is cut to 8 characters. ABAPToDate returns null for any other length
                    // after trimming.
                    String strKey = normalizeString(dataLine.date, 8);
                    if (strKey.length() == 0) {
                        // Set day texts.
                        int nColor = dataLine.color;
                        String strDayText = normalizeString(dataLine.text, 30);
                        mColorDayInfo.put(nColor, strDayText);
                    }
                    else {
                        // Set day data.
                        ChronoLocalDate date = ABAPToDate(strKey);

                        cellData.mColor = dataLine.color;
                        String tooltip = normalizeString(dataLine.text, 30);
                        // Colors up to 8 with empty text get no tooltip. Higher colors keep their
                        // tooltip even when it is empty.
                        cellData.mTooltip =
                                tooltip.length() <= 0 && cellData.mColor <= 8 ? null : tooltip;
                        
                        // Cell text is produced only when a cell text length is set, cut to that
                        // length.
                        cellData.mCustomText =
                                mnCellTextLength > 0 ?
                                normalizeString(dataLine.text, mnCellTextLength)
                                                                        : null;
                        mDateNavigator.setDayInfo(date, cellData);
                    }
                }
            } catch (GuiDataProviderException e) {
                T.raceError("SetDayInfo: error getting data from DP", e);
            }
    } });
    }

    /**
     * Gets the preferred height of the navigator.
     */
    public int getNavigatorHeight() {
        final int[] height = new int[1];
        safeRunWait(new Runnable() {public void run() {
            // The returned size is the navigator's preferred height, not its current bounds, and
            // it needs a navigator.
            height[0] = mDateNavigator.getPreferredSize().height;
        } });
        if (isTraceOn())
            traceOutput("GetNavigatorHeight: " + height[0]);
        return height[0];
    }

    /**
     * Gets the preferred width of the navigator.
     */
    public int getNavigatorWidth() {
        final int[] width = new int[1];
        safeRunWait(new Runnable() {public void run() {
            width[0] = mDateNavigator.getPreferredSize().width;
        } });
        if (isTraceOn())
            traceOutput("GetNavigatorWidth: " + width[0]);
        return width[0];
    }

    /**
     * Sets the today date for a calendar.
     */
    public void setToday(final String strToday) {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn())
                traceOutput("SetToday(today: " + strToday + ")");
            if (!mViewInitialized)
                return;

            // An empty or null string means today in the current chronology.
            ChronoLocalDate dToday = strToday != null && strToday.length() > 0 ?
                                ABAPToDate(strToday) : mChronology.dateNow();

            mDateNavigator.setToday(dToday);
        } });
    }

    /**
     * Gets the calendar selection and place in data provider.
     */
    public DPDataI getSelection() {
        if (isTraceOn())
            traceOutput("GetSelection");
        // This check runs on the caller's thread, before any switch to the event thread.
        if (!mViewInitialized) {
            T.raceError("SetSelection: control is not initialized yet.");
            return null;
        }
        final boolean[] error = new boolean[1];
        safeRunWait(new Runnable() {public void run() {
            try {
                // Row 1 receives the selection start with flag 1 and row 2 the end with flag 2.
                // Without a selection the row set stays as it was and mdpSelection is still
                // returned.
                GuiRowSet rowSet = mdpSelection.getDataAsRowSet();
                CSelectionInfo dataLine = new CSelectionInfo();
                ChronoLocalDate selBeginDate =
                    mDateNavigator.getSelectionStartDate();
                // Line 1 holds the selection begin (flag 1), line 2 the selection end (flag 2).
                if (selBeginDate != null) {
                    dataLine.mDate = ABAPDATE.format(selBeginDate);
                    dataLine.mActionFlag = 1;
                    setDPLine(1, rowSet, dataLine); // Begin.
                    dataLine.mDate =
                            ABAPDATE.format(mDateNavigator.getSelectionEndDate());
                    dataLine.mActionFlag = 2;
                    setDPLine(2, rowSet, dataLine);
                }
            }
            catch (GuiDataProviderException e) {
                T.raceError("SetSelection: Data provider init failed");
                error[0] = true;
            }
        }});
        // Returns null only when the row set could not be obtained.
        return error[0] ? null : mdpSelection;
    }

    /**
     * Sets the selection for the data provider.
     */
    public void setSelection(DPDataI data) {
        final DPDataI fData = data;
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn())
                traceOutput("SetSelection");
            if (!mViewInitialized) {
                T.raceError("SetSelection: control is not initialized yet.");
                return;
            }
            GuiRowSet rowSet;
            try {
                rowSet = fData.getDataAsRowSet();
            } catch (GuiDataProviderException e) {
                T.raceError("SetSelection: Data provider init failed");
                return;
            }

            final int nLines = rowSet.getRowCount();
            CSelectionInfo dataLine = new CSelectionInfo();

            // Scroll range to center unless a line with flag 3 says otherwise.
            boolean bScrollToMiddle = true;
            
            ChronoLocalDate selBegin = null;
            ChronoLocalDate selEnd = null;
            for (int i = 0; i < nLines; i++) {
                if (!getDPLine(i + 1, rowSet, dataLine))
                    return;

                if (dataLine.mActionFlag == 3)
                    bScrollToMiddle = false;
                else if (dataLine.mActionFlag ==
                    1)
                    selBegin = ABAPToDate(dataLine.mDate);
                else if (dataLine.mActionFlag ==
                    2) {
                    selEnd = ABAPToDate(dataLine.mDate);
                    // A pair is applied only when both dates parsed and the start is not after the
                    // end. Reversed pairs are dropped without notice.
                    if (selBegin != null && selEnd != null && (selBegin.isBefore(selEnd) || selBegin.isEqual(selEnd)))
                        mDateNavigator.selectRange(selBegin, selEnd, bScrollToMiddle);
                }
            }
        }});
    }

    /**
    * Sets the data provider that receives the selection in getSelection().
    */
    public void setSelectionTableType(DPDataI data) {
        if (isTraceOn())
            traceOutput("SetSelectionTableType");
        // The row set here receives the selection in getSelection, so it must be set before
        // getSelection is called.
        mdpSelection = data;
    }

    /**
     * Gets the date picker height.
     */
    public int getPickerHeight() {
        int[] height = new int[1];
        safeRunWait(new Runnable() {public void run() {
        // Reports 0 when there is no picker.
        height[0] = mDTPicker != null ? mDTPicker.getHeight() : 0;
        } });
        if (isTraceOn())
            traceOutput("GetPickerHeight: " + height[0]);
        return height[0];
    }

    /**
     * Gets the calculated interval from the calendar.
     */
    public String getCalcInterval() {
        // Without a navigator the result stays ",".
        final String[] result = { "," };
        safeRunWait(new Runnable() {public void run() {
        if (mDateNavigator != null)
        result[0] = ABAPDATE.format(mDateNavigator.getStartDate()) + "," +
                    ABAPDATE.format(mDateNavigator.getEndDate());
        } });
        if (isTraceOn())
            traceOutput("GetCalcInterval: " + result[0]);
        return result[0];
    }

    /**
     * Sets the calculated interval for the calendar.
     */
    public void setCalcInterval(final String interval) {
        safeRunWait(new Runnable() {public void run() {
            if (isTraceOn())
                traceOutput("SetCalcInterval (interval: " + interval + ")");
            if (interval == null || interval.length() == 0)
                return;
            // substring(9) skips the comma at index 8, so the string must have the exact form of
            // eight digits, a comma and eight digits.
            ChronoLocalDate begin = ABAPToDate(interval.substring(0, 8)); // "19990101,20000101"
            ChronoLocalDate end = ABAPToDate(interval.substring(9));
            mDateNavigator.setCalendarInterval(begin, end);
        } });
    }

    /**
     * Gets the version information for a calendar component.
     */
    public int getVersion() {
        int version = 113;
        if (isTraceOn())
            traceOutput("GetVersion: " + version + ")");
        return version;
    }

    /**
     * Sets the pre selection style to a value passed in.
     */
    public void setPreSelectionStyle(int preSelectionStyle) {
        if (isTraceOn())
            traceOutput("SetPreSelectionStyle (style: " +
                               preSelectionStyle + ")");
        // The value is kept for valueChanged and setSelectionInterval and is also given to the
        // navigator if one exists.
        mnPreSelectionStyle = preSelectionStyle;
        if (mDateNavigator != null)
            mDateNavigator.setPreselectionStyle(preSelectionStyle);
    }

    /**
     * Sets the cell text length to a value passed in.
     */
    public void setCellTextLength(int length) {
        if (isTraceOn())
            traceOutput("SetCellTextLength (length: " + length + ")");
        // Stored so that intInitViewers can pass it on when the navigator is built later.
        mnCellTextLength = length;
        if (mDateNavigator != null)
            mDateNavigator.setCellTextLength(length);
    }

    /**
     * Returns the cell text length.
     */
    public int getCellTextLength() {
        if (isTraceOn())
            traceOutput("GetCellTextLength : " + mnCellTextLength);
        return mnCellTextLength;
    }

    /**
     * Sets the default font.
     */
    public void setDefaultFont(int font) {
        // Only traces: the value is neither stored nor applied.
        if (isTraceOn())
            traceOutput("SetDefaultFont (font: " + font + ")");
    }

    /**
     * Sets the first visible date for a calendar.
     */
    public void setFirstVisibleDate(final String date) {
        safeRunWait(new Runnable() {public void run() {
        if (isTraceOn())
            traceOutput("SetFirstVisibleDate (date: " + date + ")");
        // A null or malformed date reaches the navigator as null from ABAPToDate.
        if (mDateNavigator != null)
            mDateNavigator.setFirstVisibleDate(ABAPToDate(date));
        } });
    }
    
    public void remove(int index) {
        super.remove(index);
    }
    
    public void remove(Component comp) {
        super.remove(comp);
    }

    /**
     * Gets the first visible date for a calendar.
     */
    public String getFirstVisibleDate() {
        // Returns null when there is no navigator or no first visible date.
        final String[] date = new String[1];
        safeRunWait(new Runnable() {public void run() {
            if (mDateNavigator != null) {
                ChronoLocalDate fvDate = mDateNavigator.getFirstVisibleDate();

                if (fvDate != null)
                    date[0] = ABAPDATE.format(fvDate);
            }
        } });
        if (isTraceOn())
            traceOutput("GetFirstVisibleDate: " + date[0] + ")");
        return date[0];
    }

    /**
     * Gets the last visible date for a calendar.
     */
    public String getLastVisibleDate() {
        final String[] date = new String[1];
        safeRunWait(new Runnable() {public void run() {
            if (mDateNavigator != null)
                date[0] = ABAPDATE.format(mDateNavigator.getLastVisibleDate());
        } });
        if (isTraceOn())
            traceOutput("GetLastVisibleDate: " + date[0] + ")");
        return date[0];
    }

    /**
     * Sets the focus date to a value passed in.
     */
    public void setFocusDate(String date) {
        if (isTraceOn())
            traceOutput("SetFocusDate (date: " + date + ")");
        if (date == null || date.length() == 0)
            return;
        final String fDate = date;
        // The false flag moves focus without scrolling to the middle, unlike goToDate, which
        // passes true.
        safeRunWait(new Runnable() {public void run() {
        if (mDateNavigator != null)
            mDateNavigator.goTo(ABAPToDate(fDate), false);
        } });
    }

    /**
     * Get the focus date.
     */
    public String getFocusDate() {
        final String[] date = new String[1];
        safeRunWait(new Runnable() {public void run() {
            if (mDateNavigator != null)
                date[0] = ABAPDATE.format(mDateNavigator.getFocusedDate());
        } });
        if (isTraceOn())
            traceOutput("GetFocusDate: " + date[0] + ")");
        return date[0];
    }

    /**
     * Sets the selection interval for a calendar.
     */
    public void setSelectionInterval(String date) {
        // Expects eight digits, a comma and eight digits. Unlike selectRange it runs on the
        // caller's thread and fires an event itself.
        if (isTraceOn())
            traceOutput("SetSelectionInterval (date: " + date + ")");
        if (date == null || date.length() == 0)
            return;
        if (mDateNavigator != null) {
            String strSelBegin = date.substring(0, 8);
            String strSelEnd = date.substring(9);

            mDateNavigator.selectRange(ABAPToDate(strSelBegin),
                                       ABAPToDate(strSelEnd), false);

            // After the range is applied, the navigator's selection ID decides which event fires:
            // ID 2 with bit 2 or ID 4 with bit 4 fires firePreSelection, and anything else fires
            // fireDateSelected.
            int selID = mDateNavigator.getSelectionID();
            if ((selID == 2
                && (mnPreSelectionStyle
                & 2) != 0)
                || (selID == 4
                && (mnPreSelectionStyle
                & 4) != 0))
                firePreSelection(strSelBegin, strSelEnd, selID);
            else
                fireDateSelected(strSelBegin, strSelEnd, false);
        }
    }
    /**
     * Gets the selection interval for a calendar.
     */
    public String getSelectionInterval() {
        // Returns null unless both ends of the selection exist, which fireValueChanges relies on.
        String date = null;
        if (mDateNavigator != null) {
            ChronoLocalDate selBegin = mDateNavigator.getSelectionStartDate();
            ChronoLocalDate selEnd = mDateNavigator.getSelectionEndDate();
            if (selBegin != null && selEnd != null)
                date = ABAPDATE.format(selBegin) + "," +
                        ABAPDATE.format(selEnd);
        }
        if (isTraceOn())
            traceOutput("GetSelectionInterval: " + date + ")");
        return date;
    }

    /**
     * Sets the context menu row for a calendar.
     */
    public void setContextMenuCellRow(int row) {
        if (isTraceOn())
            traceOutput("SetContextMenuCellRow (row: " + row + ")");
        // Stored for calcContextMenuPosition, which centers the menu on this cell.
        mnRowCtxMenu = row;
    }

    /**
     * Gets the context menu row for a calendar.
     */
    public int getContextMenuCellRow() {
        int row = mnRowCtxMenu;
        if (isTraceOn())
            traceOutput("GetContextMenuCellRow: " + row + ")");
        return row;
    }

    /**
     * Sets the context menu column for a calendar.
     */
    public void setContextMenuCellCol(int col) {
        if (isTraceOn())
            traceOutput("SetContextMenuCellCol (col: " + col + ")");
        mnColCtxMenu = col;
    }

    /**
     * Gets the context menu column for a calendar.
     */
    public int getContextMenuCellCol() {
        int col = mnColCtxMenu;
        if (isTraceOn())
            traceOutput("GetContextMenuCellCol: " + col + ")");
        return col;
    }

    /**
     * Is the Horizontal style set?
     */
    public boolean getHorizontal() {
        // Needs a navigator, since there is no null check here.
        boolean hor = mDateNavigator.isHorizontal();
        if (isTraceOn())
            traceOutput("GetHorizontal: " + hor + ")");
        return hor;
    }

    public boolean isHorizontal()
    {
        return getHorizontal();
    }

    /**
     * Gets the start selection Date.
     */
    public String getStartSelection() {
        ChronoLocalDate startSel = mDateNavigator.getSelectionStartDate();
        if (isTraceOn())
            traceOutput("GetStartSelection: " + startSel + ")");
        // An empty string, not null, signals that there is no selection.
        return startSel == null ? "" : ABAPDATE.format(startSel);
    }

    /**
     * Gets the end selection Date.
     */
    public String getEndSelection() {
        ChronoLocalDate endSel = mDateNavigator.getSelectionEndDate();
        if (isTraceOn())
            traceOutput("GetEndSelection: " + endSel + ")");
        return endSel == null ? "" : ABAPDATE.format(endSel);
    }

    /**
     * Must be called before initViewers, since the picker year limits, the day and month names and
     * the chronology are read there. Calling it later does not rebuild existing views.
     */
    public void setCalendarType(int type) {
        if (isTraceOn())
            traceOutput("SetCalendarType: " + type + ")");

        mCalendarType = type;
        switch (type)
        {
            case TYPE_HIJRI:
                // Hijri mode keeps the ISO chronology for the navigator and creates the calendar
                // map that translates dates for display and navigation.
                setupDefaultDayMonthNames(HIJRI_SHORT_DAYS, HIJRI_LONG_DAYS, null, HIJRI_LONG_MONTHS);
                mChronology = IsoChronology.INSTANCE;
                mCalendarMap = new CalendarMap();
                mMinYear = 1010;
                mMaxYear = 9999; // fixed for Hijri.
                break;
            case TYPE_GREGORIAN:
            default:
            {
                setupDefaultDayMonthNames(GREG_SHORT_DAYS, GREG_LONG_DAYS, GREG_SHORT_MONTHS, GREG_LONG_MONTHS);
                mChronology = IsoChronology.INSTANCE;
                mMinYear = 1601;
                mMaxYear = 9999; // fixed for Gregorian.
                mTooltipFormat = DateTimeFormatter.ofLocalizedDate(FormatStyle.FULL);
                break;
            }
        }
    }
    
    /**
     * Stores the given arrays as they are. Later backend calls replace the fields with new arrays
     * rather than writing into these.
     */
    private void setupDefaultDayMonthNames(String[] shortDays, String[] longDays, String[] shortMonths, String[] longMonths)
    {
        mShortDayNames = shortDays;
        mLongDayNames = longDays;
        mShortMonthNames = shortMonths;
        mLongMonthNames = longMonths;
    }
    
    /**
     * Puts the hijri day data from the back-end into the calendar map.
     */
    public void setHijriDayInfo(DPDataI data) {
        // Each row pairs a Gregorian date with a Hijri date in yyyyMMdd form. The Hijri values are
        // parsed as ints in row order, and the first and last Gregorian dates bound the range
        // passed to the map.
        if (isTraceOn())
            traceOutput("SetHijriDayInfo");

        try {
            GuiRowSet rowSet = data.getDataAsRowSet();
            int nLines = rowSet.getRowCount();
            CHijriDayInfo dataLine = new CHijriDayInfo();
            // Set day data.
            ChronoLocalDate dateStart = null, dateEnd = null;
            int[] mapData = new int[nLines];
            
            for (int i = 1; i <= nLines; i++) {
                if (!getDPLine(i, rowSet, dataLine))
                    return;

                String gregDate = normalizeString(dataLine.date, 8);
                String hijriDate = normalizeString(dataLine.hijriDate, 8);
                // A Hijri value such as "14000901" becomes the int 14000901, the same encoding
                // getMapDate produces. Non-numeric text throws NumberFormatException, which is not
                // caught here.
                mapData[i -1] = Integer.parseInt(hijriDate);
                
                // With exactly one row the first branch wins and dateEnd stays null.
                if (i == 1)
                    dateStart = ABAPToDate(gregDate);
                else if (i == nLines)
                    dateEnd = ABAPToDate(gregDate);
            }
            if (dateStart != null && mCalendarMap != null)
            {
                mCalendarMap.setData(dateStart, dateEnd, mapData);
                // A pending focus from goToMapDate is retried now that new map data exists, and it
                // is cleared after the attempt.
                if (mPendingMapDateFocus != 0)
                {
                    goToMapDate(mPendingMapDateFocus);
                    mPendingMapDateFocus = 0;
                }
            }
        } catch (GuiDataProviderException e) {
            T.raceError("SapCalendar.setHijriDayInfo(): Can't get row set:" + e, e);
        }
        return;

    }
    
    /**
     * Sets layout for the switchable control layouts.
     */
    private void layoutConrol() {
        // The navigator is added to the panel only for style bits 6. In drop-down-only mode it
        // stays in the popup dialog.
        setLayout(new CalendarLayout());
        if ((mnDisplayStyle & 6) > 0)
            add(mDateNavigator);
        if (mDTPicker != null)
            add(mDTPicker);
        if (mBtnDropdown != null)
            add(mBtnDropdown);
    }

    /**
     * Returns whether tracing is enabled.
     */
    static final boolean isTraceOn() {
        // Checks the "CAL" trace component, so all instances share one switch.
        return T.race("CAL");
    }

    static final void traceOutput(String traceText) {
        traceOutputDirectly("SapCalendar[" + mID + "] " + traceText);
    }

    static final void traceOutputDirectly(String traceText) {
        T.race("CAL", traceText);
    }

    /**
      * Passes in context menu coordinates and start and end date.
      */
    public void contextMenu(int contextMenuId, String strRow, String strCol,
                            String dateBegin, String dateEnd) {
        // Non-numeric row or column strings throw NumberFormatException before anything else
        // happens.
        int row = Integer.valueOf(strRow);
        int col = Integer.valueOf(strCol);

        setContextMenuCellRow(row);
        setContextMenuCellCol(col);

        // The request carries the cell center as its position and passes the menu id and dates
        // unchanged.
        Point ctxMenuPoint = calcContextMenuPosition();

        fireContextMenuRequest(contextMenuId, ctxMenuPoint.x, ctxMenuPoint.y,
                               dateBegin, dateEnd);
    }

    /**
      * Selects a context menu item by its id.
      */
    public void selectContextMenuItem(String id) {
        // Dispatches the item and then forgets the menu, so a later trackContextMenu with a null
        // provider has no menu to show.
        if (mCtxMenu != null) {
            mCtxMenu.selectContextMenuItem(id);
            mCtxMenu = null;
        }
    }

    /**
     * Gets the matching GuiScriptServiceI.
     */
    public GuiScriptServiceI getGuiScriptService() {
        return mGuiScriptService;
    }
    
    /**
     * Get a line in the Data Provider data.
     *
     * @param index - index of row to get.  Indexes start at 1 not at 0.
     * @param rowSet - row set containing data
     * @param dataLine - line data container as CDataLine
     * @return true if got line or false if not
     */
    private boolean getDPLine(int index, GuiRowSet rowSet, CDataLine dataLine)
    {
        // Columns 1 to 4 hold language, number, short text and long text. Any read failure is
        // traced and reported as false, which makes the callers stop.
        boolean retVal = false;
        try
        {
            rowSet.setIndex(index);               
            dataLine.language = (String)rowSet.getColumnItem(1);
            dataLine.number = (String)rowSet.getColumnItem(2);
            dataLine.shrottext = (String) rowSet.getColumnItem(3);
            dataLine.longtext = (String)rowSet.getColumnItem(4);
            retVal = true;
        }
        catch (EOFException e)
        {
            T.raceError("SapCalendar.getDPLine(): unexpected end of data: "+e, e);            
        }
        catch (IOException e)
        {
            T.raceError("SapCalendar.getDPLine(): Can't get column data from row set: "+e, e);
        }
        return retVal;
    }
    

    /**
     * Get a line in the Data Provider data.
     *
     * @param index - index of row to get.  Indexes start at 1 not at 0.
     * @param rowSet - row set containing data
     * @param dataLine - line data container as CDayInfo
     * @return true if got line or false if not
     */
    private boolean getDPLine(int index, GuiRowSet rowSet, CDayInfo dataLine)
    {
        boolean retVal = false;        
        // setIndex sits outside the try here. The column casts expect an Integer color, then a
        // String date and a String text.
        rowSet.setIndex(index);
        try
        {
            dataLine.color = (Integer) rowSet.getColumnItem(1);
            dataLine.date = (String) rowSet.getColumnItem(2);
            dataLine.text = (String) rowSet.getColumnItem(3);
            retVal = true;
        }
        catch (EOFException e)
        {
            T.raceError("SapCalendar.getDPLine(): unexpected end of data: "+e, e);            
        }
        catch (IOException e)
        {
            T.raceError("SapCalendar.getDPLine(): Can't get column data from row set: "+e, e);
        }
        return retVal;
    }
    
    /**
     * Column 1 holds the Gregorian date and column 2 the Hijri date, both as strings.
     */
    private boolean getDPLine(int index, GuiRowSet rowSet, CHijriDayInfo dataLine)
    {
        boolean retVal = false;
        try {
            rowSet.setIndex(index);
            dataLine.date = (String) rowSet.getColumnItem(1);
            dataLine.hijriDate = (String) rowSet.getColumnItem(2);
            retVal = true;
        } catch (EOFException e) {
            T.raceError("SapCalendar.getDPLine(): Unexpected end of file: " + e, e);
        } catch (IOException e) {
            T.raceError("SapCalendar.getDPLine(): Error reading column item from " + "row set: " + e, e);
        }
        return retVal;
    }
    
    /**
     * Get a line in the Data Provider data.
     *
     * @param index - index of row to get.  Indexes start at 1 not at 0.
     * @param rowSet - row set containing data
     * @param dataLine - line data container as CSelectionInfo
     * @return true if got line or false if not
     */
    private boolean getDPLine(int index, GuiRowSet rowSet,
                              CSelectionInfo dataLine) {
        boolean retVal = false;
        try {
            rowSet.setIndex(index);
            dataLine.mDate = (String) rowSet.getColumnItem(1);
            // The flag column must hold an Integer, since the cast unboxes it into the int field.
            dataLine.mActionFlag = (Integer) rowSet.getColumnItem(2);
            retVal = true;
        } catch (EOFException e) {
            T.raceError("SapCalendar.getDPLine(): Unexpected end of data: " +
                           e, e);
        } catch (IOException e) {
            T.raceError("SapCalendar.getDPLine(): Error reading column item from " +
                           "row set:" + e, e);
        }
        return retVal;
    }

    /**
      * Set a line in the Data Provider data.
      *
      * @param index - index of row to set.  Indexes start at 1 not at 0.
      * @param rowSet - row set containing data
      * @param dataLine - line data container as CSelectionInfo.
      */
    private void setDPLine(int index, GuiRowSet rowSet, CSelectionInfo dataLine) {
        // Positions the row set and starts a new row before writing the date and the flag into
        // columns 1 and 2.
        try {
            rowSet.setIndex(index);
            rowSet.newRow();
            rowSet.setColumnValue(1, dataLine.mDate);
            rowSet.setColumnValue(2, dataLine.mActionFlag);
        } catch (IOException e) {
            T.raceError("SapCalendar.setDPLine(): Error writing column value into row set: " +
                           e, e);
        }
    }
    
    /** inner layout manager.*/
    class CalendarLayout implements LayoutManager2
    {
        /**
         * A throw-away picker measures the preferred height once per layout instance. That height
         * is used for the picker and the button even when no picker exists.
         */
        private int mDDBHeight = new DatePicker(2000, 1, 1, "DDMMYY") // dummy date picker to get the height of the date picker.
                        .getPreferredSize().height;

        /** @see java.awt.LayoutManager2#addLayoutComponent(java.awt.Component, java.lang.Object) */
        public void addLayoutComponent(Component comp, Object constraints)
        {
        }

        /** @see java.awt.LayoutManager2#getLayoutAlignmentX(java.awt.Container) */
        public float getLayoutAlignmentX(Container target)
        {
            return 0;
        }

        /** @see java.awt.LayoutManager2#getLayoutAlignmentY(java.awt.Container) */
        public float getLayoutAlignmentY(Container target)
        {
            return 0;
        }

        public void invalidateLayout(Container target)
        {
        }

        /** @see java.awt.LayoutManager2#maximumLayoutSize(java.awt.Container) */
        public Dimension maximumLayoutSize(Container target)
        {
            return null;
        }

        /** @see java.awt.LayoutManager#addLayoutComponent(java.lang.String, java.awt.Component) */
        public void addLayoutComponent(String name, Component comp)
        {
        }

        /** @see java.awt.LayoutManager#layoutContainer(java.awt.Container) */
        public void layoutContainer(Container parent)
        {
            // For a 300 x 200 parent without insets, no button, a navigator preferring 250 x 180,
            // style bit 2 set and fit off: the width becomes 250, x becomes 300 - 250 = 50 unless
            // left-aligned, and with a 25-pixel picker the navigator gets (50, 25, 250, 175).
            synchronized (parent.getTreeLock())
            {
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();

                Insets insets = parent.getInsets();
                int availWidth = parentWidth - insets.left - insets.right;
                int availHeight = parentHeight - insets.top - insets.bottom;
                int prefWidth = availWidth;
                int prefHeight = availHeight;
                int x = insets.left;
                int y = insets.top;
                int ddBtnWidth = mBtnDropdown != null ? mBtnDropdown.getPreferredSize().width : 0; // dropdown 
                // is invisible when navigator is displayed
                if (ddBtnWidth == 0 && mDateNavigator != null) // navigator is installed
                {
                    Dimension prefSize = mDateNavigator.getPreferredSize();
                    if (!mFitToContainer) // doesn't need to stretch to fit container.
                    {
                        // With bit 2 the width shrinks to the preferred width and the height stays
                        // full. Without it the height shrinks and the width stays full.
                        prefWidth = (mnDisplayStyle & 2) > 0 ? Math.min(availWidth, prefSize.width)
                                        : prefWidth;
                                        prefHeight = (mnDisplayStyle & 2) > 0 ? prefHeight : Math.min(
                            availHeight, prefSize.height);
                        // Left alignment applies only with bit 2. Otherwise the navigator is
                        // pushed against the right inset.
                        x = (mbAlignmentLeft && (mnDisplayStyle & 2) > 0) ? x : parentWidth - insets.right
                                - prefWidth;
                    }
                    
                    // The picker sits above the navigator, so the navigator starts below it and
                    // loses that height.
                    int dtPOffset = mDTPicker != null ? mDTPicker.getPreferredSize().height : 0; 
                    prefHeight -= dtPOffset;
                    mDateNavigator.setBounds(x, y + dtPOffset, prefWidth, prefHeight);
                    // What remains of availHeight is the band in which the picker and the button
                    // are centered.
                    availHeight -= prefHeight;
                }

                if (mDTPicker != null)
                {
                    int width = prefWidth - ddBtnWidth;
                    // Picker and button share the width, and both are centered vertically in the
                    // remaining band with the measured picker height.
                    mDTPicker.setBounds(x, y + (availHeight - mDDBHeight) / 2, width, mDDBHeight); // picker width
                    x += width;
                }
                
                if (mBtnDropdown != null) 
                {
                    // The button never gets more than the available width, even if its preferred
                    // width is larger.
                    mBtnDropdown.setBounds(x, y + (availHeight - mDDBHeight) / 2, Math.min(ddBtnWidth, availWidth),
                        mDDBHeight); // dropdown button size
                }
            }
        }

        /** @see java.awt.LayoutManager#minimumLayoutSize(java.awt.Container) */
        public Dimension minimumLayoutSize(Container parent)
        {
            return null;
        }

        /** @see java.awt.LayoutManager#preferredLayoutSize(java.awt.Container) */
        public Dimension preferredLayoutSize(Container parent)
        {
            return null;
        }

        /** @see java.awt.LayoutManager#removeLayoutComponent(java.awt.Component) */
        public void removeLayoutComponent(Component comp)
        {
        }
    }

    /**
     * Opens the popup dialog under the button, or above it when there is no room below.
     */
    class DropDownCalendarAction extends AbstractAction {
        public DropDownCalendarAction()
        {
            putValue("SmallIcon", IconUtil.getIcon("combo01"));
        }

        public void actionPerformed(ActionEvent e)
        {
            // Point (0,0) of the button is converted to screen coordinates to get its top-left
            // corner on screen.
            Component c = (Component) e.getSource();
            Point loc = new Point();
            SwingUtilities.convertPointToScreen(loc, c);
            Rectangle screenBound = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();
            // The dialog's right edge lines up with the button's left edge. If that would start
            // left of the usable screen area, the dialog starts at the button's left edge instead.
            int x = loc.x - mCalPopupDialog.getWidth();
            int y = loc.y + c.getHeight();
            int height = mCalPopupDialog.getHeight();
            if(x < screenBound.x)   x = loc.x;

            BorderedPanel contentPane = (BorderedPanel) mCalPopupDialog.getContentPane();
            // A dialog that would overflow the bottom opens above the button. The anchor flag then
            // tells the panel which edge may be dragged to resize.
            if ( y + height > screenBound.y + screenBound.height)
            {
                y = loc.y - height;
                contentPane.setUpperAnchor(false);
            }
            else
                contentPane.setUpperAnchor(true);

            // Clearing the selection first makes any new click produce a fresh selection event,
            // which valueChanged uses to close the dialog.
            mDateNavigator.clearSelection();    // clear old row and column selection.
            
            mCalPopupDialog.setBounds(x, y, mCalPopupDialog.getWidth(), height);
            mCalPopupDialog.setVisible(true);
            mCalPopupDialog.repaint();
        }
    }


    /** 
     * notification of grid cell button click
     *
     * @param row - cell row, from top = 0
     * @param column - cell column, from left = 0
     * @param e - action event
     */
    public void cellButtonClicked(int row, int column, ActionEvent e)
    {
    }


    /** 
    * notification of grid cell click 
     *
        @param row - cell row, from top = 0
     * @param column - cell column, from left = 0
     * @param event - mouse event
     */
    public void cellClicked(int row, int column, MouseEvent event)
    {
    }


    /** 
    * notification of context menu click
     *
        @param row - cell row, from top = 0
     * @param column - cell column, from left = 0
     * @param event - mouse event
     */
    public void cellContextMenu(int row, int column, MouseEvent event)
    {
        // Records the click point and the cell so that trackContextMenu can show the menu here and
        // calcContextMenuPosition has a fallback.
        Point p = event.getPoint();
        int x = (int)p.getX();
        int y = (int)p.getY();
        mPosX = x;
        mPosY = y;
        mnColCtxMenu = column;
        mnRowCtxMenu = row;
        int vRow;
        int vCol;
        int colCount;
        // In horizontal layout rows and columns are swapped, so vRow and vCol always address the
        // vertical arrangement.
        if (mDateNavigator.isHorizontal())
        {
            vRow = column;
            vCol = row;
            colCount = mDateNavigator.getRowCount();
        }
        else
        {
            vRow = row;
            vCol = column;
            colCount =  mDateNavigator.getColumnCount();
        }

        // A click on the row header opens a local month or year menu and fires no request to
        // listeners.
        if (vCol == 0)   // row header
        {
            // Get first date of current "row".
            ChronoLocalDate date = mDateNavigator.vGetDateRowCol(vRow,
                                                                colCount);
                        
            int baseYear = date.get(ChronoField.YEAR);
            int baseMonth = date.get(ChronoField.MONTH_OF_YEAR);
            
            // In Hijri mode the year and month shown come from the calendar map. Gregorian mode
            // uses the base date directly.
            int year = mCalendarMap != null ? mCalendarMap.getYear(mCalendarMap.getIndex(date)) : baseYear;
            int month = mCalendarMap != null ? mCalendarMap.getMonthOfYear(mCalendarMap.getIndex(date)) : baseMonth;
            
            //  Calculate whether month or year menu if possible.
            Rectangle rcCell = mDateNavigator.getCellRect(row, column, true);
            // Compares the click with the cell center. Horizontally, a click 5 pixels left of
            // center gives +5 and opens the month menu. Vertically, a click below center gives a
            // positive value and opens the month menu. All other clicks open the year menu.
            int nClickPos;
                if (mDateNavigator.isHorizontal())
                    nClickPos = (2 * rcCell.x + rcCell.width)/2 - x; // consider the min/max coord of cell x
                else
                    nClickPos = y - (2 * rcCell.y + rcCell.height)/2; // bottom up
                    
            if (nClickPos > 0)
            {
                // Open month menu.                
                trackMonthCtxMenu(year, baseYear, x, y, mDateNavigator);
            }
            else
            {
                // open year menu.                
                trackYearCtxMenu(year, month, baseYear, baseMonth, x, y, mDateNavigator);                
            }
            return;
        }

        // Without a selection, the request carries the focused day as both start and end.
        ChronoLocalDate startDate = mDateNavigator.getSelectionStartDate();
        ChronoLocalDate endDate = mDateNavigator.getSelectionEndDate();

        if (startDate == null)
                startDate = endDate = mDateNavigator.getFocusedDate();

        String strStartDate = ABAPDATE.format(startDate);
        String strEndDate = ABAPDATE.format(endDate);

        // Column 1 is the week-number column only when week numbers are shown. Otherwise the first
        // row gets menu 1 and all other cells menu 0.
        if (mDateNavigator.isShowWeekNr() && vCol == 1)  // CalendarWeek set on?
        {
            // Calendar week menu.
            fireContextMenuRequest(2,
                                       x, y, strStartDate, strEndDate);

        }
        else
        {
            // Month menu for the first row, day menu otherwise.
             if (vRow == 0)
                fireContextMenuRequest(1, x, y, strStartDate, strEndDate);
            else
                fireContextMenuRequest(0, x, y, strStartDate, strEndDate);
        }
    }
    

    /**
     * Builds a host menu with one item per long month name. The listener turns the clicked item's
     * index plus 1 into the month to show within the stored year.
     */
    void trackMonthCtxMenu(int year, int baseYear, int x, int y, Component c)
    {
        if (mMCtxMenuListener == null)
            mMCtxMenuListener = new MonthCtxMenuListener();
        mMCtxMenuListener.setYear(year, baseYear);
                
        // Open same month menu.
        GuiHostComponentServiceI hostComponent =
            getGuiHostComponentService();

        GuiContextMenu guiMenu =
            hostComponent.buildAndSetContextMenu(null, getGuiService());

        mMonthCtxMenu = (SapContextMenu)guiMenu.getSAPContextMenu();
        
        for (String month : mLongMonthNames)
        {
            hostComponent.addMenuItemToCurrentContextMenu(month,
                                                            mMCtxMenuListener);
        }

        hostComponent.finalizeContextMenu();

        mMonthCtxMenu.show(c, x, y);        
    }
        
    private GuiServiceI getGuiService() {
        return mGuiService;
    }
    
    /**
     * Builds ten year items starting five years before the row's year, clamped so they stay within
     * the year limits. With limits 1601 and 9999: year 2000 lists 1995 to 2004, year 1603 starts
     * at 1601, and year 9995 starts at 9989.
     */
    void trackYearCtxMenu(int year, int month, int baseYear, int baseMonth, int x, int y, Component c)
    {
        if (mYCtxMenuListener == null)
            mYCtxMenuListener = new YearCtxMenuListener();
        mYCtxMenuListener.setBaseDate(month, year, baseMonth, baseYear);
        
        year = Math.min(mMaxYear - 10, Math.max(mMinYear, year - 5));

        // Open year menu.
        GuiHostComponentServiceI hostComponent =
            getGuiHostComponentService();

        GuiContextMenu guiMenu =
            hostComponent.buildAndSetContextMenu(null, getGuiService());

        mYearCtxMenu = (SapContextMenu)guiMenu.getSAPContextMenu();
        
        for (int i = 0; i < 10; i++)
        {
            hostComponent.addMenuItemToCurrentContextMenu(""+(year++),
                                                            mYCtxMenuListener);
        }
        hostComponent.finalizeContextMenu();
        mYearCtxMenu.show(c, x, y);        
    }
    
    /** 
    * notification of grid cell double click
     *
        @param row - cell row, from top = 0
     * @param column - cell column, from left = 0
     * @param event - mouse event
     */
    public void cellDblClicked(int row, int column, MouseEvent event)
    {
    }


    /** 
    * notification of grid cell modification
     *
        @param row - cell row, from top = 0
     * @param column - cell column, from left = 0
     * @param e - change event
     */
    public void cellModified(int row, int column, ChangeEvent e)
    {
    }


    /**
     * Ignores adjusting and locked changes. Otherwise it fires one event for the finished
     * selection and closes the popup dialog if there is one.
     */
    public void valueChanged(GridSelectionEvent e) {
        if (!isLocked() && !e.getValueIsAdjusting()) {
            int calSelID = mDateNavigator.getSelectionID();
            GridSelectionModel selModel =
                mDateNavigator.getSelectionModel();
            // For selection IDs 8 and 1 the lead cell of the selection becomes the navigator's
            // current cell.
            if (calSelID == 8
                || calSelID == 1)
                // Set current cell anchor.
                mDateNavigator.vSetCurrentCell(selModel.getLeadSelectionRowIndex(),
                                            selModel.getLeadSelectionColIndex());
            // Fire event.
            ChronoLocalDate dateBegin = mDateNavigator.getSelectionStartDate();
            ChronoLocalDate dateEnd = mDateNavigator.getSelectionEndDate();                                            
            // Must return selection daterange.
            if (dateBegin != null && dateEnd != null) {
                // Selection ID 2 with bit 2, or ID 4 with bit 4, in mnPreSelectionStyle fires a
                // preselection; every other complete range fires fireDateSelected.
                if (calSelID == 2 &&
                    (mnPreSelectionStyle &
                     2) > 0)
                    firePreSelection(ABAPDATE.format(dateBegin),
                                     ABAPDATE.format(dateEnd), calSelID);
                else if (mDateNavigator.getSelectionID() ==
                    4 &&
                    (mnPreSelectionStyle &
                     4) > 0)
                    firePreSelection(ABAPDATE.format(dateBegin),
                                     ABAPDATE.format(dateEnd), calSelID);
                else
                    fireDateSelected(ABAPDATE.format(dateBegin),
                                     ABAPDATE.format(dateEnd),
                                     false /*no multirangeselection*/);
            }
            // Any finished selection hides the drop-down dialog, even when no range was complete.
            if (mCalPopupDialog != null) {
                mCalPopupDialog.setVisible(false);
            }
        }
    }
    
    /**
     * Runs only when the picker exists. It swaps row and column back in horizontal layout before
     * asking the navigator for the date.
     */
    public void currentCellMoved(int row, int col)
    {
        // Keep the date picker in sync with the navigator.
        if ((mnDisplayStyle & 1) > 0)
        {
        // The flag is set around setDate so that the picker's change event does not move the
        // navigator again.
        mChangingDatePicker = true;
            boolean hor = mDateNavigator.isHorizontal();
            ChronoLocalDate date = mDateNavigator.vGetDateRowCol(hor ? col : row,
                                                               hor ? row : col);
            mDTPicker.setDate(date.get(ChronoField.YEAR), date.get(ChronoField.MONTH_OF_YEAR),
                              date.get(ChronoField.DAY_OF_MONTH));
            
        mChangingDatePicker = false;
        }
    }

    /**
     * ChangeListener interface method for the DateTimePicker control.
     */
    public void stateChanged(ChangeEvent e) {
        // A picker edit moves the navigator to the picker's date without centering. In drop-down
        // mode the old selection is cleared first.
        if (mDateNavigator != null && !mChangingDatePicker) {
            if (mCalPopupDialog != null) {
                mDateNavigator.clearSelection();  // clear old row and column selection.
            }
            mDateNavigator.goTo(mChronology.date(
            mDTPicker.getYear(), mDTPicker.getMonth(), mDTPicker.getDay()),  false);
        }
    }
    
    /**
     * Conversion helpers.
     */
    public ChronoLocalDate ABAPToDate(String inABAPDate) {
        // Only strings of exactly eight characters are parsed, and others give null. Eight
        // non-date characters make the parse throw DateTimeParseException.
        return inABAPDate != null && inABAPDate.length() == 8 ? mChronology.date(ABAPDATE.parse(inABAPDate)) : null;
    }

    /**
     * Pads month and day to two digits when they are below 10. For example (2000, 3, 7) gives
     * "2000" + "03" + "07" = "20000307".
     */
    public static String getABAPDateString(int year, int month, int day) {
        // Month and day are padded to two digits.
        return "" + year + ((month / 10) > 0 ? month : ("0" + month)) +
            ((day / 10) > 0 ? day : ("0" + day));
    }
    
    /**
     * 6 starts weeks on Saturday with a minimum of one day in the first week, 7 uses the
     * Sunday-start rules, and any other value falls back to ISO rules (Monday start, at least four
     * days).
     */
    static WeekFields getWeekInfo(int weekStartDay)
    {
        switch (weekStartDay)
        {
            case 6:
                return WeekFields.of(DayOfWeek.SATURDAY, 1);
                
            case 7:
            {
                return WeekFields.SUNDAY_START;
            }
        default:       
            {
                return WeekFields.ISO;
            }
        }
    }
    
    /**
     * Flag 1 marks a selection start, flag 2 an end, and flag 3, on input only, turns off
     * centering for the following pairs.
     */
    class CSelectionInfo {
        String mDate;
        int mActionFlag;
    }
    
    class MonthCtxMenuListener extends AbstractAction
    {
        private int mYear, mBaseYear;
        
        public void setYear(int year, int baseYear)
        {
            mYear = year;
            mBaseYear = baseYear;
        }
        
        public void actionPerformed(ActionEvent e)
        {
            // The menu holds one component per month in order, so the first item's index 0 maps to
            // month 1.
            int month = mMonthCtxMenu.getComponentIndex((Component)e.getSource()) + 1;

            // The Gregorian fallback month is capped at 12 so that mChronology.date stays valid.
            int baseMonth = Math.min(month, 12);
            ChronoLocalDate date = mChronology.date(mBaseYear, baseMonth, 1);
            // Tries the map date first. Without a map, or when the date is not loaded yet, it
            // falls back to the Gregorian first day of the month in the base year.
            if (!goToMapDate(getMapDate(mYear, month, 1)))
                mDateNavigator.goTo(date, true);
        }
    }
    
    class YearCtxMenuListener extends AbstractAction
    {
        private int mMonth, mBaseMonth;
        private int mYear, mBaseYear;
        
        public void setBaseDate(int month, int year, int baseMonth, int baseYear)
        {
            mMonth = month;
            mYear = year;
            mBaseMonth = baseMonth;
            mBaseYear = baseYear;
        }
        
        public void actionPerformed(ActionEvent e)
        {
                        
            int idx = mYearCtxMenu.getComponentIndex((Component)e.getSource());
            // Item idx stands for the base year plus idx minus 5, so item 5 keeps the base year
            // and item 0 goes back five years.
            ChronoLocalDate date = mChronology.date(mBaseYear + idx - 5, mBaseMonth, 1);
            if (!goToMapDate(getMapDate(mYear + idx - 5, mMonth, 1)))
                mDateNavigator.goTo(date, true);
        }
    }
    
    /**
     * Returns true only after navigating. When the map lacks the date, the value is stored as
     * pending so that setHijriDayInfo can retry it when new data arrives. Without a map nothing is
     * stored.
     */
    boolean goToMapDate(int mapDate)
    {
        if (mCalendarMap != null)
        {
            ChronoLocalDate date = mCalendarMap.getDateFromMapValue(mapDate);
            if (date != null)
                {
                    mDateNavigator.goTo(date, true);
                    return true;
                }
                mPendingMapDateFocus = mapDate;
            }
        return false;
        }            
    
    /**
     * Packs a date into one int as year * 10000 + month * 100 + day. For example (1400, 9, 1)
     * gives 14000901, the same form setHijriDayInfo parses from backend strings.
     */
    private static int getMapDate(int year, int month, int day)
    {
        return year * 10000 + month * 100 + day;
                    }
    
    
    /**
     * Content pane of the popup dialog. It draws a bevel border and lets the user drag one edge to
     * resize the window.
     */
    class BorderedPanel extends JPanel implements MouseListener, MouseMotionListener
    {
        private Cursor mSResize = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);
        /**
         * mTemp always holds the cursor that is not currently shown, so swapCursor toggles between
         * the resize cursor and the previous one.
         */
        private Cursor mTemp = mSResize;
        private int mY;
        private boolean mDragLock;
        private boolean mUpperAnchor;
        private boolean upperHandler;

        public BorderedPanel()
        {
            setLayout(new BorderLayout());
            setBorder(BorderFactory.createCompoundBorder(
                BorderFactory.createRaisedBevelBorder(),
                BorderFactory.createLoweredBevelBorder()));
            addMouseListener(this);
            addMouseMotionListener(this);
        }
        
        public void setUpperAnchor(boolean value)
        {
            mUpperAnchor = value;
        }
        
        private void swapCursor()
        {
            Cursor cur = getCursor();
            setCursor(mTemp);
            mTemp = cur;
        }
        
        /**
         * Also records which edge was hit, which mouseDragged uses to decide whether the window
         * moves or only grows.
         */
        private boolean canResize(MouseEvent e)
        {
            int y = e.getPoint().y;

            upperHandler = isUpperHandler(y);
            return upperHandler || isBottomHandler(y);
        }

        private boolean isUpperHandler(int y)
        {
            // The top edge can be dragged only when the dialog opened above the button.
            return 0 <= y && y <= getInsets().top  && !mUpperAnchor;
        }
        
        private boolean isBottomHandler(int y)
        {
            int height = getHeight();
            // The bottom edge can be dragged only when the dialog opened below the button.
            return y >= height - getInsets().bottom && y <= height && mUpperAnchor;
        }
                           
        public void mouseClicked(MouseEvent e)
        {
        }

        public void mouseEntered(MouseEvent e)
        {
        }

        public void mouseExited(MouseEvent e)
        {
        }

        public void mousePressed(MouseEvent e)
        {
            if (canResize(e))
            {
                mDragLock = true;
                mY = e.getY();
            }
        }

        public void mouseReleased(MouseEvent e)
        {
            mDragLock = false;
            // Restores the normal cursor after a drag that ended while the resize cursor was
            // shown.
            if (getCursor() == mSResize)
            {
                swapCursor();
            }
        }

        public void mouseDragged(MouseEvent e)
        {
            // Dragging the bottom edge from y 100 to y 110 grows the window by 10. Dragging the
            // top edge from y 2 to y -8 moves the window up by 10 and grows it by 10, and mY stays
            // at 2.
            if (mDragLock)
            {
                Window win = SwingUtilities.getWindowAncestor(this);
                Rectangle bounds = win.getBounds();
                int y = e.getPoint().y;
                int height = getHeight();
                int delta = 0;

                if (upperHandler && (y < 0 || y >= mY && y < height))
                {
                    delta = mY - y;
                    bounds.y -= delta;
                    mY = y + delta;
                }
                else if (!upperHandler)
                {
                    delta = y - mY;
                    mY = y;
                }
                
                bounds.height += delta;
                win.setBounds(bounds);
            }
        }

        public void mouseMoved(MouseEvent e)
        {
            // Swaps only when the resize state and the shown cursor disagree, so the cursor does
            // not flicker while the mouse moves inside one zone.
            if (canResize(e) != (getCursor() == mSResize))
                swapCursor();
        }    
    }

    public GuiCtxMenuI getContextMenu() {
        return mCtxMenu;
    }
    
    /**
     * Passes the record mode to the current menu only. Menus built later do not receive it here.
     */
    public void ctxMenuRecordModeChanged(int mode) {
        if (mCtxMenu != null) {
            mCtxMenu.setContextMenuRecordMode(mode);

        }
    }
    /**
     * Builds a trace label from the instance counter, the name and the parameters. With no
     * parameters it ends in "[]".
     */
    final String methodTrace(String name, Object... params) {
        return "SapCalendar[" + mID + "]." + name + " " + Arrays.toString(params);
    }
    
    /**
     * A DatePicker whose text editor reports the whole picker's screen area as its focus bounds.
     */
    class FocusDatePicker extends DatePicker
    {        
        public FocusDatePicker(int year, int month, int day, String dateFormat)
        {
            super(year, month, day, dateFormat);
        }
        
        protected JTextField createEditor()
        {
            return new FocusDatePickerEditor();
        }
        
    }
    
    class FocusDatePickerEditor extends JTextField implements NovaFocusPaintI {
                    
        /**
         * Returns the screen rectangle of the whole picker, including the drop-down part, instead
         * of the text field alone, so the focus is painted around the full control.
         */
        public Rectangle getFocusInScreenBounds()         
        {
            Point loc = mDTPicker.getLocationOnScreen();
            Dimension size = mDTPicker.getSize();
            return new Rectangle(loc.x, loc.y, size.width, size.height);    
        }
        
    }

    // DatenavigatorListener method
    public void dateIntervalSet(CalDateNavigator navigator, ChronoLocalDate startDate, ChronoLocalDate endDate)
    {
        // Only Gregorian mode asks listeners for day info here. In Hijri mode, data arrives
        // through mapIntervalRequest.
        if (mCalendarType == TYPE_GREGORIAN)
            fireInfoRequest(ABAPDATE.format(startDate), ABAPDATE.format(endDate));
    }
    
    public void mapIntervalRequest(CalDateNavigator navigator, ChronoLocalDate startDate, ChronoLocalDate endDate)
    {
        fireHijriInfoRequest(ABAPDATE.format(startDate), ABAPDATE.format(endDate));
    }
    
    /**
     * Runs directly when already on the event thread, since SwingUtilities.invokeAndWait throws an
     * Error if called from that thread. Otherwise it blocks until the Runnable has finished.
     */
    private void safeRunWait(Runnable r)
    {
        if (SwingUtilities.isEventDispatchThread())
            r.run();
        else
        try {
            SwingUtilities.invokeAndWait(r);
        } catch (InterruptedException e) {
            // Failures are only printed, so callers that read a result array get its default
            // value, such as null, 0 or false.
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }
    
    ///////////////////////////////////////////////
    // Personas methods
    //
    public String getPersonasTooltip() {
        return null;
    }

    public String getAssociatedLabel() {
        return null;
    }

    public void setGuiHostComponentService(GuiHostComponentServiceI service) {
        mGuiHostComponentService = service;
    }

    public GuiHostComponentServiceI getGuiHostComponentService() {
        return mGuiHostComponentService;
    }

    public void setPersonasDelegate(PersonasBasicComponentI delegate) {
        // The cast throws ClassCastException for a delegate that does not implement
        // PersonasGuiCalendarI.
        mPersonasDelegate = (PersonasGuiCalendarI) delegate;
    }

    public GuiExternalEvent firePersonasValueChanges() {
        return null;
    }

	/**
	 * Prefers the navigator's first visible date. Without a navigator it falls back to the
	 * picker's current date, and without either it returns null.
	 */
	public String getPersonasFirstVisibleDate() {
		final String[] date = new String[1];
        safeRunWait(new Runnable() {
            public void run() {
            	if (mDateNavigator != null) {
                ChronoLocalDate fvDate = mDateNavigator.getFirstVisibleDate();
                if (fvDate != null) {
                    date[0] = SapCalendar.ABAPDATE.format(fvDate);
            	}
                } else if (mDTPicker != null) {
                	// Builds the picker date in the current chronology and formats it in the same
                	// yyyyMMdd form.
                	date[0] = mChronology.date(mDTPicker.getYear(), mDTPicker.getMonth(), mDTPicker.getDay()).format(SapCalendar.ABAPDATE);
                }
	        }
	    });
	    if (isTraceOn())
	        traceOutput("Personas: getFirstVisibleDate(" + date[0] + ") = " + date[0]);
	    return date[0];
	}

	/**
	 * Uses the navigator's focused date, or the picker's date when there is no navigator, and
	 * returns null when neither exists.
	 */
	public String getPersonasFocusDate() {
		final String[] date = new String[1];
	    safeRunWait(new Runnable() {
	        public void run() {
	            if (mDateNavigator != null) {
	            	date[0] = SapCalendar.ABAPDATE.format(mDateNavigator.getFocusedDate());
	            } else if (mDTPicker != null) {
	            	date[0] = mChronology.date(mDTPicker.getYear(), mDTPicker.getMonth(), mDTPicker.getDay()).format(SapCalendar.ABAPDATE);
	            }
	        }
	    });
	    if (isTraceOn())
	        traceOutput("Personas: getFocusDate(" + date[0] + ") = " + date[0]);
	    return date[0];
	}
}
