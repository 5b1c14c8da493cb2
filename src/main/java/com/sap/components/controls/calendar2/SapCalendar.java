/*
 * Builds a calendar control from up to three Swing parts: a date grid (CalDateNavigator), a text
 * date picker, and a dropdown button that opens the grid in an undecorated dialog. initViewers
 * must run first, since it creates these parts and many methods call the navigator directly.
 * Backend calls arrive as property setters and data-provider tables (names, day colors, selection)
 * and are written into the navigator. User actions travel back as SapCalendarEvent objects sent to
 * every registered SapCalendarListener. Grid selection, current-cell and picker callbacks keep
 * navigator and picker in step, and mbEventLocked keeps selection changes from reaching listeners.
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
import com.sap.plaf.common.FontInfo;
import com.sap.plaf.synth.NovaFocusPaintI;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.control.grid.GridCellListener;
import com.sap.platin.base.control.grid.GridCellStyle;
import com.sap.platin.base.control.grid.GridSelectionEvent;
import com.sap.platin.base.control.grid.GridSelectionListener;
import com.sap.platin.base.control.grid.GridSelectionModel;
import com.sap.platin.base.control.grid.SapGridTableCurrentCellListener;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Insets;
import java.awt.LayoutManager2;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.MouseMotionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JMenuItem;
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
 * Serves both as the panel that holds the calendar parts and as the listener for its own
 * navigator's cell, selection and current-cell events, the picker's change events and context-menu
 * selections, so every path between the parts and the backend passes through it.
 */
public class SapCalendar extends JPanel implements GuiServiceUserI, GuiScriptServiceUserI, GuiAmbiPropsChangeListener, SystemResourcesI, GuiDumpStateI,

        SapContextMenuListener, GroupContainerI, GridCellListener, GridSelectionListener, SapGridTableCurrentCellListener, ChangeListener, GuiCtxMenuServiceI {

    /**
     * Static and incremented by every constructor, so it counts instances created; each trace line
     * from any instance carries that shared count, not a number of its own.
     */
    private static int mID = 0;
    private GuiServiceI mGuiService;

    // Service Interface
    private GuiScriptServiceI mGuiScriptService;

    // Settings
    int mnDisplayStyle;
    /**
     * Year bounds that initViewers narrows from the CNCA_MIN_YEAR and CNCA_MAX_YEAR constants; the
     * year context menu also keeps its ten-year window inside them.
     */
    int mnCalendarYearBegin;
    int mnCalendarYearEnd;
    /**
     * Backend week start, where 7 switches the calendar to Sunday; weekSelectionDays passes it on
     * when turning day digits into grid columns.
     */
    int mnWeekBeginDay;
    /**
     * When set, fireInfoRequest returns before telling any listener.
     */
    boolean mbStandAlone;
    /**
     * Zero, the default, means setDayInfo stores no short key text in cells; a positive value is
     * the number of characters taken from the day text.
     */
    private int mnCellTextLength;
    /**
     * True only while currentCellMoved pushes a date into the picker, so stateChanged ignores the
     * change event this causes and doesn't move the navigator back.
     */
    private boolean mChangingDatePicker;

    // Attributes
    boolean mbInitialized;
    boolean mbScriptActive;

    /** is alignment left; important for Simplified Style */
    boolean mbAlignmentLeft;

    /** bSimplified **/
    boolean mbStyleSimplified;

    // Data
    private SapContextMenu mMonthCtxMenu;

    /**
     * Built once and refilled with ten years on each showing; the month menu above is instead
     * built once from the month names and set to null by setMonthNames so it is rebuilt with the
     * new names.
     */
    private SapContextMenu mYearCtxMenu;

    /**
     * Seven slots, Monday first by default; getWeekday indexes it with the backend weekday number
     * minus one, and setDayNames overwrites it row by row.
     */
    private NameInfo[] mvecDayNames = new NameInfo[7];

    /**
     * Twelve slots in month order; the month context menu lists their long names in this order and
     * maps an item's position back to a month number.
     */
    private NameInfo[] mvecMonthNames = new NameInfo[12];

    /**
     * Maps color numbers to descriptions; keys 0 to 15 are filled at construction, and setDayInfo
     * rows without a date replace or add entries.
     */
    private HashMap<Integer, String> mColorDayInfo;

    /**
     * Reusable style holder that currentCellMoved fills to read a cell's date attribute.
     */
    private GridCellStyle mCellStyle;

    /**
     * Table handed in by setSelectionTableType; getSelection writes into it and returns it, so it
     * must be set before getSelection is called.
     */
    private DPDataI mdpSelection;

    /**
     * Click point of the last right-click in the grid; -1 means none is pending, and
     * trackContextMenu shows the menu there once and resets both to -1.
     */
    private int mPosX = -1, mPosY = -1;

    // context menu data
    private int mnRowCtxMenu;

    /**
     * Cell that places the context menu when no click point is pending; cellContextMenu,
     * contextMenu and the row and column setters write it.
     */
    private int mnColCtxMenu;

    /**
     * Stays -1 until ctxMenuRecordModeChanged is called; any other value is applied to each new
     * menu built by trackContextMenu.
     */
    private int mCtxMenuRecordMode = -1;

    // event locking
    boolean mbEventLocked;

    /**
     * Bits tested against CNCA_SEL_WEEK and CNCA_SEL_MONTH to decide whether a selection with ID 2
     * or 4 is reported as a preselection instead of a date selection.
     */
    private int mnPreSelectionStyle;

    // Listeners
    protected Vector<SapCalendarListener> mSapCalendarListeners;

    //
    // * local stuff:
    String mStrFormatDTPicker;
    /**
     * Bounds built in initViewers from the year range and given to both picker and navigator;
     * makeStringDateValid substitutes them for years beyond the constants.
     */
    Date mMinDate;
    Date mMaxDate;

    /**
     * Exists only in popup-navigator style; its action opens mCalPopupDialog.
     */
    JButton mBtnDropdown;

    /**
     * Exists only when the DTPICKER style bit is set.
     */
    DatePicker mDTPicker;

    /**
     * Created when any of the vertical, horizontal or popup navigator bits is set; stays null
     * otherwise.
     */
    CalDateNavigator mDateNavigator;

    /**
     * Undecorated dialog holding the navigator in popup style; it hides itself when it loses
     * activation and after any settled grid selection.
     */
    JDialog mCalPopupDialog;

    Font mFontProp;

    Font mFontFixed;

    // Context menu
    private SapContextMenu mCtxMenu;

    /**
     * Created on first showing and reused; the shared listener objects carry the year or month
     * chosen when the menu was shown.
     */
    private MonthCtxMenuListener mMCtxMenuListener;

    private YearCtxMenuListener mYCtxMenuListener;

    // For script
    private String mscrStrFocusDate;

    /**
     * Snapshots taken by unlockEvents, together with mscrStrFocusDate and mscrSelectionInterval,
     * that fireValueChanges compares against to find changed properties.
     */
    private String mscrFirstVisibleDate;

    private String mscrSelectionInterval;

    //
    // * Constructor
    //

    public SapCalendar() {

        // Must exist before any fire method runs, since all of them synchronize on this vector and
        // iterate it.
        mSapCalendarListeners = new Vector<SapCalendarListener>();
        // Static counter shared by all instances and read only when building trace prefixes.
        mID++;
        // Init the day and month names to english, they will be overwritten as soon as
        // the real names arrive from the backend.
        String[] strMonthSName = { "Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec" };

        String[] strMonthLName = { "January", "February", "March", "April", "May", "June", "July", "August", "September", "October", "November", "December" };

        String[] strDaySName = { "Mo", "Tu", "We", "Th", "Fr", "Sa", "Su" };

        String[] strDayLName = { "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday", "Sunday" };

        // Month slots get numbers 1 to 12; day slots below get no number until setDayNames
        // supplies one from the backend.
        for (int i = 0; i < 12; i++) {
            NameInfo nInfo = new NameInfo();
            nInfo.stext = strMonthSName[i];
            nInfo.ltext = strMonthLName[i];
            nInfo.nr = i + 1;
            mvecMonthNames[i] = nInfo;
        }

        for (int i = 0; i < 7; i++) {
            NameInfo nInfo = new NameInfo();
            nInfo.stext = strDaySName[i];
            nInfo.ltext = strDayLName[i];

            mvecDayNames[i] = nInfo;
        }

        // Created before initColorDayInfo, which fills it.
        mColorDayInfo = new HashMap<Integer, String>();

        mCellStyle = new GridCellStyle();

        // Not opaque, so whatever lies behind the panel shows through the areas its children leave
        // uncovered.
        setOpaque(false);
        initColorDayInfo();
    }

    /**
     * Key binding actions installation
     * @param comp component to bind
     */
    private void installActions(JComponent comp) {
        // map
        ActionMap aMap = comp.getActionMap();
        // associate the action(s)
        InputMap iMap = comp.getInputMap(WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        // map our F2 signal to the listeners
        Action a = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                // Sends the navigator's focused date, which fireF2 also turns into the selection
                // before notifying listeners.
                fireF2(mDateNavigator.getFocusedDate());
            }
        };
        // The input map was taken for WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so F2 fires while focus
        // is anywhere inside the navigator, not only on it.
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), a);
        // The action object serves as its own key, linking the input-map entry to the action-map
        // entry.
        aMap.put(a, a);

        a = new AbstractAction() {

            @Override
            public void actionPerformed(ActionEvent e) {
                fireF12();
            }
        };
        iMap.put(KeyStroke.getKeyStroke(KeyEvent.VK_F12, 0), a);
        aMap.put(a, a);
    }

    /**
     * Default descriptions for color numbers 0 to 15, which getColorInfo returns; isWeekend relies
     * on number 14 being the weekend color, and setDayInfo may overwrite any of these texts.
     */
    private void initColorDayInfo() {
        mColorDayInfo.put(new Integer(0), "Color NULL");
        mColorDayInfo.put(new Integer(1), "Color 1");
        mColorDayInfo.put(new Integer(2), "Color 2");
        mColorDayInfo.put(new Integer(3), "Color 3");
        mColorDayInfo.put(new Integer(4), "Color 4");
        mColorDayInfo.put(new Integer(5), "Color 5");
        mColorDayInfo.put(new Integer(6), "Color 6");
        mColorDayInfo.put(new Integer(7), "Color 7");
        mColorDayInfo.put(new Integer(8), "Color 8");
        mColorDayInfo.put(new Integer(9), "Selected Cell");
        mColorDayInfo.put(new Integer(10), "Background 1");
        mColorDayInfo.put(new Integer(11), "Background 2");
        mColorDayInfo.put(new Integer(12), "Focus");
        mColorDayInfo.put(new Integer(13), "Today");
        mColorDayInfo.put(new Integer(14), "Weekend");
        mColorDayInfo.put(new Integer(15), "Last Color");
    }

    //
    // * Events Interface
    //
    public void addSapCalendarListener(SapCalendarListener l) {
        // Vector.add is synchronized on the vector, so a registration from another thread waits
        // while a fire method iterates under the same lock.
        mSapCalendarListeners.add(l);
    }

    public void removeSapCalendarListener(SapCalendarListener l) {
        mSapCalendarListeners.remove(l);
    }

    /**
     * Sends the start and end date strings, in that order, to each listener's handleInfoRequest;
     * updateDayInfo is the caller within this class.
     */
    public void fireInfoRequest(String startDate, String endDate) {
        if (isTraceOn()) {
            traceOutput("fireInfoRequest(Date startDate='" + startDate + "', Date endDate='" + endDate + "')");
        }

        // Stand-alone calendars never request day info from listeners.
        if (mbStandAlone) {
            return;
        }

        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] { startDate, endDate });

        // Holding the vector's lock blocks add and remove from other threads during the loop,
        // since Vector's own methods lock the same object.
        synchronized (mSapCalendarListeners) {
            for (SapCalendarListener listener : mSapCalendarListeners) {
                listener.handleInfoRequest(e);
            }
        }
    }

    public void fireF2(String focusDate) {
        if (isTraceOn()) {
            traceOutput("fireF2(Date focusDate='" + focusDate + "')");
        }

        // The focused day becomes the selection before listeners are told about the F2 press. The
        // F2 event carries the day, so the selection sends no event of its own: the session takes
        // one event per round trip and would drop the F2 event after it.
        boolean locked = mbEventLocked;
        mbEventLocked = true;
        mDateNavigator.setSelectionFromABAP(focusDate, focusDate, false);
        // Restores the earlier lock state instead of clearing it, so a lock set by lockEvents
        // survives the F2 press.
        mbEventLocked = locked;
        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] { focusDate });

        synchronized (mSapCalendarListeners) {
            for (SapCalendarListener listener : mSapCalendarListeners) {
                listener.handleF2(e);
            }
        }
    }

    /**
     * The event has an empty payload; F12 carries no date.
     */
    public void fireF12() {
        if (isTraceOn()) {
            traceOutput("CAL.fireF12()");
        }

        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] {});

        synchronized (mSapCalendarListeners) {
            for (int i = 0; i < mSapCalendarListeners.size(); i++) {
                mSapCalendarListeners.elementAt(i).handleF12(e);
            }
        }
    }

    /**
     * Payload order is menu id, x, y, start, end; cellContextMenu passes ids 0, 1 or 2, while
     * contextMenu forwards whatever id its caller gives.
     */
    public void fireContextMenuRequest(int menuId, int posX, int posY, String startDate, String endDate) {
        if (isTraceOn()) {
            traceOutput("fireContextMenuRequest(" + "menuId=" + menuId + ", " + "posX = " + posX + ", " + "posY = " + posY + ", " + "Date startDate='" + startDate + "', " + "Date endDate='" + endDate + "')");
        }

        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] { menuId, posX, posY, startDate, endDate });

        synchronized (mSapCalendarListeners) {
            for (SapCalendarListener listener : mSapCalendarListeners) {
                listener.handleContextMenuRequest(e);
            }
        }
    }

    /**
     * The multi-range flag travels as Integer 1 or 0; every call in this class passes false, so it
     * is 0 for events raised here.
     */
    public void fireDateSelected(String startDate, String endDate, boolean bMultiRangeSelection) {
        if (isTraceOn()) {
            traceOutput("CAL.fireDateSelected(Date startDate='" + startDate + "', " + "Date endDate='" + endDate + "', multiRangeSelection=" + bMultiRangeSelection + ")");
        }
        // Backend notification
        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] { startDate, endDate, new Integer(bMultiRangeSelection ? 1 : 0) });
        synchronized (mSapCalendarListeners) {
            for (SapCalendarListener listener : mSapCalendarListeners) {
                listener.handleDateSelected(e);
            }
        }
    }

    /**
     * where is the navigator's selection ID, 2 or 4 when called from valueChanged or
     * setSelectionInterval.
     */
    public void firePreSelection(String startDate, String endDate, int where) {
        if (isTraceOn()) {
            traceOutput("firePreSelection(Date startDate='" + startDate + "', " + "Date endDate='" + endDate + "', " + "where='" + where + "')");
        }

        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] { startDate, endDate, where });

        synchronized (mSapCalendarListeners) {
            for (SapCalendarListener listener : mSapCalendarListeners) {
                listener.handlePreSelection(e);
            }
        }
    }

    //
    // * Realization of Interfaces
    //
    /**
     * The method called to get the handle the SAPCalendar view.
     *
     * @return the handle to the SAPCalendar view.
     */
    public int getDragDropHandle() {
        // Delegates to the navigator, so it needs initViewers to have created one.
        int result = mDateNavigator.getDragDropHandle();

        if (isTraceOn()) {
            // The whole text is passed as the name, so methodTrace appends an empty parameter
            // list, giving for example "SapCalendar[1].getDragDropHandle())= 5 []".
            traceOutput(methodTrace("getDragDropHandle())= " + result));
        }

        return result;
    }

    public void destroy() {
    }

    /**
     * Returns the bean subtype of this class.
     *
     * @return the bean subtype.
     */
    public String getBeanSubtype() {
        return WrapperInfo.getBeanSubtype(getClass());
    }

    public void lockEvents() {
        // While set, valueChanged sends no selection events to listeners and fireF2 keeps it set;
        // unlockEvents clears it.
        mbEventLocked = true;
    }

    public void requestBeanFocus() {
    }

    //
    // * Implements GuiServiceUserI
    //
    public void setGuiService(GuiServiceI guiService) {
        if (isTraceOn()) {
            traceOutput("SetGuiService ");
        }
        // Needed by dumpState and handed to each context menu that trackContextMenu builds.
        mGuiService = guiService;
    }

    public void setSystem(String system) {
        // Colors depend on the display style, so they are rebuilt for the new system; revalidate
        // lays the panel out again. setTheme below does the same for a theme change.
        SapCalendarStyles.initColors(this, mnDisplayStyle);
        revalidate();
    }

    public void setTheme(String theme) {
        SapCalendarStyles.initColors(this, mnDisplayStyle);
        revalidate();
    }

    /**
     * The logon client plays no part in the calendar's colours or texts.
     */
    public void setClient(String client) {
    }

    /**
     * Unlocks events and stores the current values for recording.
     */
    public void unlockEvents() {
        // Clearing the lock and then taking the snapshot means fireValueChanges later reports only
        // the changes made after this point.
        mbEventLocked = false;

        // New values for recording
        mscrFirstVisibleDate = getFirstVisibleDate();

        mscrSelectionInterval = getSelectionInterval();
        mscrStrFocusDate = getFocusDate();
    }

    /**
     * Creates a script event containing the changed property values.
     */
    public GuiScriptEventI fireValueChanges() {
        // Needs setGuiScriptService to have run; each changed property adds one entry whose
        // parameter is the new value.
        GuiScriptEventI scriptEvent = mGuiScriptService.createScriptEvent();

        String newStrFocusDate = getFocusDate();

        // Null-aware comparison: null to null is no change, while any other difference, including
        // to or from null, adds a focusDate entry.
        if (mscrStrFocusDate == null ? newStrFocusDate != null : !mscrStrFocusDate.equals(newStrFocusDate)) {
            GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "focusDate");
            entry.addParameter(newStrFocusDate);
            scriptEvent.addScriptEntry(entry);
        }

        String newFirstVisibleDate = getFirstVisibleDate();

        if (mscrFirstVisibleDate == null ? newFirstVisibleDate != null : !mscrFirstVisibleDate.equals(newFirstVisibleDate)) {
            GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "firstVisibleDate");
            entry.addParameter(newFirstVisibleDate);
            scriptEvent.addScriptEntry(entry);
        }

        String newSelectionInterval = getSelectionInterval();

        // A cleared selection (null) adds no entry, unlike the two properties above; otherwise any
        // difference from the snapshot, including from a null snapshot, adds one.
        if (newSelectionInterval != null) {
            if (!newSelectionInterval.equals(mscrSelectionInterval)) {
                GuiScriptEntryI entry = getGuiScriptService().createScriptEntry(2, "selectionInterval");
                entry.addParameter(newSelectionInterval);
                scriptEvent.addScriptEntry(entry);
            }
        }

        return scriptEvent;
    }

    /**
     * Implements GuiScriptServiceUserI
     */
    public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
        mGuiScriptService = guiScriptService;
    }

    public void borderChanged() {
    }

    public void colorChanged() {
    }

    public void dimensionChanged() {
    }

    public void fontChanged() {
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

    /**
     * Gets the systemBorder attribute of the SapCalendar object
     *
     * @param c
     * @param uiResource
     * @return The systemBorder value
     */
    public Border getSystemBorder(JComponent c, String uiResource) {
        return null;
    }

    /**
     * Gets the systemColor attribute of the SapCalendar object
     *
     * @param c
     * @param uiResource
     * @return The systemColor value
     */
    public Color getSystemColor(JComponent c, String uiResource) {
        return null;
    }

    /**
     * Gets the systemIcon attribute of the SapCalendar object
     *
     * @param c
     * @param uiResource
     * @return The systemIcon value
     */
    public Icon getSystemIcon(JComponent c, String uiResource) {
        return null;
    }

    //
    // * Implements GuiDumpStateI
    //
    /**
     * Information about the state of the control is returned.
     *
     * @param part
     * @return The information about the state of the control
     */
    public GuiCollectionI dumpState(String part) {
        // Needs setGuiService to have run, since the state object comes from the GUI service.
        GuiControlStateI state = mGuiService.createControlState();

        return state.getState();
    }

    //
    // * Implements SapContextMenuListener
    //
    /**
     * Called to handle the selection of a context menu item.
     *
     * @param e
     */
    public void handleContextMenuSelected(FunctionCodeEvent e) {
        // Notify backend
        fireContextMenuSelected(e.getFunctionCode());
    }

    public void popupMenuCanceled(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
    }

    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
    }

    //
    // * Implements GroupContainerI
    //
    /**
     * Returns true
     *
     * @return true
     */
    public boolean isGroupingContainer() {
        return true;
    }

    /**
     * Returns false
     *
     * @return false
     */
    public boolean shouldMindComponentsOnSameLevel() {
        return false;
    }

    /**
     * Implements GroupContainerI
     * This function always returns false.
     *
     * @return false
     */
    public boolean isInitialFocused() {
        return false;
    }

    /**
     * Empty Implementation of GroupContainerI interface
     */
    public void setInitialFocused(boolean f) {
    }

    /**
     * Returns false
     *
     * @return false
     */
    public boolean shouldReceiveEndMarker() {
        return false;
    }

    /**
     * Implements GroupContainerI
     * Returns null.
     */
    public String getComponentKey() {
        return null;
    }

    /**
     * Implements GroupContainerI
     * Returns null.
     */
    public AccBasicAbstractContextDispatcherFactory getContextDispatcher() {
        return null;
    }

    //
    // * Interface Method
    //
    protected void fireContextMenuSelected(String functionCode) {
        traceOutput("fireContextMenuSelected(functionCode=" + functionCode + ")");

        // The chosen function code is the only payload item.
        SapCalendarEvent e = new SapCalendarEvent(this, new Object[] { functionCode });

        synchronized (mSapCalendarListeners) {
            for (SapCalendarListener listener : mSapCalendarListeners) {
                listener.handleContextMenuSelected(e);
            }
        }
    }

    /**
     * Builds a new menu from the backend's menu data on each call and shows it at the pending
     * click point or at the center of the stored context cell; null data does nothing.
     */
    public void trackContextMenu(DPDataI dpMenu) {
        if (isTraceOn()) {
            traceOutput("TrackContextMenu");
        }

        if (dpMenu != null) {
            if (mCtxMenu != null) {
                // The old menu stops forwarding selections here, so only the newest menu reaches
                // handleContextMenuSelected.
                mCtxMenu.removeSapContextMenuListener(this);
            }
            mCtxMenu = new SapContextMenu(dpMenu);
            if (mGuiService != null) {
                mCtxMenu.setGuiService(mGuiService);
            }

            // Applies a record mode set earlier by ctxMenuRecordModeChanged; -1 means none was
            // set.
            if (mCtxMenuRecordMode != -1) {
                mCtxMenu.setContextMenuRecordMode(mCtxMenuRecordMode);
            }

            mCtxMenu.addSapContextMenuListener(this);

            // A right-click in the grid leaves its point here; using it resets the pair, so a
            // later call driven by the backend falls back to the cell center.
            if (mPosX != -1 && mPosY != -1) {
                mCtxMenu.show(mDateNavigator, mPosX, mPosY);
                mPosX = -1;
                mPosY = -1;
            }
            else {
                // Assignment of the contextmenu position
                Point menuPoint = calcContextMenuPosition();
                // The point is the center of the cell held in mnRowCtxMenu and mnColCtxMenu, in
                // navigator coordinates.
                mCtxMenu.showOnce(mDateNavigator, menuPoint.x, menuPoint.y);
            }
        }
    }

    /**
     * Center of the stored context cell with integer halving; for example a cell rectangle at x
     * 40, y 60, 30 wide and 20 high gives (55, 70).
     */
    private Point calcContextMenuPosition() {
        Point p = new Point();
        Rectangle rect = mDateNavigator.getCellRect(mnRowCtxMenu, mnColCtxMenu, true);
        p.x = rect.x + rect.width / 2;
        p.y = rect.y + rect.height / 2;
        return p;
    }

    /**
     * Initializes the viewers and returns the calculated date interval as "begin,end".
     *
     */
    public String initViewers(int style, int sel, String strDTFormat, int displayMonths, String strFocusDate, boolean isStandAlone, int weekBeginDay, int yearBegin, int yearEnd, String strWeekend) {
        if (isTraceOn()) {
            traceOutput("InitViewers (" + "style: " + style + "," + "strDTFormat: " + strDTFormat + "," + "displayMonths: " + displayMonths + "," + "strFocusDate: " + strFocusDate + "," + "isStandAlone: " + isStandAlone + "," + "weekBeginDay: " + weekBeginDay + "," + "yearBegin: " + yearBegin + "," + "yearEnd: " + yearEnd + "," + "strWeekend: " + strWeekend + ")");
        }

        // * First the settings are read in:
        mnDisplayStyle = style;
        mnWeekBeginDay = weekBeginDay;
        mbStandAlone = isStandAlone;

        // One Calendar instance is reused, first for the week start, then for the min and max
        // dates, then set to the focus date for the navigator.
        Calendar calInst = Calendar.getInstance();

        // week begins on Sunday
        if (weekBeginDay == 7) {
            // Any weekBeginDay other than 7 leaves both this calendar and SapCalendarUtil at the
            // first day they already had.
            calInst.setFirstDayOfWeek(Calendar.SUNDAY);
            SapCalendarUtil.setFirstDayOfTheWeek(Calendar.SUNDAY);
        }

        // Colors depend on mnDisplayStyle, so this call must follow its assignment above.
        initResources();

        if ((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_ALIGNMENT_LEFT) > 0) {
            mbAlignmentLeft = true;
        }

        if ((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_SIMPLIFIED) > 0) {
            mbStyleSimplified = true;
        }

        Date focusDate;

        // A missing or empty focus date falls back to the current time.
        if (strFocusDate != null && strFocusDate.length() > 0) {
            focusDate = SapCalendarUtil.convertABAP2Date(strFocusDate);
        }
        else {
            focusDate = new Date(System.currentTimeMillis()); // today
        }

        mnCalendarYearBegin = SapCalendarConstants.CNCA_MIN_YEAR;
        mnCalendarYearEnd = SapCalendarConstants.CNCA_MAX_YEAR;

        // The bounds can only narrow: zero or a year beyond the constants is ignored, so yearBegin
        // 0 keeps CNCA_MIN_YEAR and a yearEnd above CNCA_MAX_YEAR keeps that constant.
        if (yearBegin > 0 && yearBegin > mnCalendarYearBegin) {
            mnCalendarYearBegin = yearBegin;
        }

        if (yearEnd > 0 && yearEnd < mnCalendarYearEnd) {
            mnCalendarYearEnd = yearEnd;
        }

        // Calendar.set with year, month and day keeps the time-of-day fields, so both bounds carry
        // the current clock time.
        calInst.set(mnCalendarYearBegin, Calendar.JANUARY, 1);
        mMinDate = calInst.getTime();

        calInst.set(mnCalendarYearEnd, Calendar.DECEMBER, 31);
        mMaxDate = calInst.getTime();

        // The picker starts on the focus date, is limited to the same range as the navigator, and
        // reports its changes to stateChanged.
        if ((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_DTPICKER) > 0) {
            mStrFormatDTPicker = strDTFormat;

            mDTPicker = new FocusDatePicker(focusDate, mStrFormatDTPicker);
            mDTPicker.setMinDate(mMinDate);
            mDTPicker.setMaxDate(mMaxDate);
            mDTPicker.addChangeListener(this);
        }

        // Any of the three navigator bits creates the grid; the popup bit additionally wraps it in
        // a dialog further below.
        if ((mnDisplayStyle & (SapCalendarStyles.CNCA_STYLE_V_NAVIGATOR | SapCalendarStyles.CNCA_STYLE_H_NAVIGATOR | SapCalendarStyles.CNCA_STYLE_POPUP_NAVIGATOR)) > 0) {
            calInst.setTime(focusDate);
            mDateNavigator = new CalDateNavigator(this, calInst);
            mDateNavigator.addGridCellListener(this);
            mDateNavigator.addSapGridTableCurrentCellListener(this);
            mDateNavigator.getSelectionModel().addGridSelecitonListener(this);

            // Control ids 3 and 6 register the plain and header cell types, which the header
            // styles and the standard style then select by id.
            mDateNavigator.registerCellControl(3, new StaticCell());

            mDateNavigator.registerCellControl(6, new HeaderCell());

            // set the header of the row (month) to look as a header
            mDateNavigator.getRowHeaderStyle().setControl((byte) 6);
            // set header of column headers (day names) to look as a header
            mDateNavigator.getColHeaderStyle().setControl((byte) 6);

            // by default use the static cell variant w/o an editor
            mDateNavigator.getStandardStyle().setControl((byte) 3);
            mDateNavigator.setMaxDate(mMaxDate);
            mDateNavigator.setMinDate(mMinDate);

            // never in an edit mode
            mDateNavigator.setReadOnly(true);

            mDateNavigator.setOpaque(false);

            // Zero months means the default of three.
            if (displayMonths != 0) {
                mDateNavigator.mnDisplayMonths = displayMonths;
            }
            else {
                mDateNavigator.mnDisplayMonths = 3;
            }

            // Set the calendar orientation
            mDateNavigator.setHorizontalOrientation((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_H_NAVIGATOR) > 0);

            // Set the weekend
            mDateNavigator.setupWeekends(strWeekend, weekBeginDay);

            // Update day and month names
            mDateNavigator.mstrFocusDate = SapCalendarUtil.convertDate2ABAP(focusDate);
            // The names are still the English defaults unless setDayNames or setMonthNames ran
            // before initViewers.
            mDateNavigator.setMonthNames(mvecMonthNames);
            mDateNavigator.setDayNames(mvecDayNames);

            // Show the week number?
            mDateNavigator.setShowWeekNr((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_NO_WEEK_NR) == 0);

            // Initialize the styles
            mDateNavigator.initStyles(mnDisplayStyle);

            // Initialize selection mode
            mDateNavigator.mnFlagSelection = sel;

            // Set fill style
            mDateNavigator.setFitToContainer((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_ALIGNMENT_FIT) > 0);

            // Set simple style
            mDateNavigator.setStyleSimplified(mbStyleSimplified);

            // All settings are finished, initialize the view
            mDateNavigator.initNewView();

            // In popup style the navigator goes into a dialog instead of this panel; layoutConrol
            // adds it to the panel only for vertical or horizontal style.
            if ((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_POPUP_NAVIGATOR) > 0) {
                // add dropdown button
                mBtnDropdown = new JButton(new DropDownCalendarAction());

                mBtnDropdown.setMargin(new Insets(0, 0, 0, 0));

                // add dialog
                JDialog dialog = new JDialog((JFrame) SwingUtilities.getWindowAncestor(this), "Navigator");
                dialog.setContentPane(new BorderedPanel());
                // Undecorated, so BorderedPanel's own border drag provides resizing.
                dialog.setUndecorated(true);
                dialog.setResizable(true);
                // Hides the dialog as soon as it loses activation, for example when the user
                // clicks outside it.
                dialog.addWindowListener(new WindowAdapter() {

                    @Override
                    public void windowDeactivated(WindowEvent e) {
                        Window source = e.getWindow();
                        source.setVisible(false);
                    }

                });

                dialog.add(mDateNavigator);
                Dimension prefSize = dialog.getPreferredSize();
                // Six rows per displayed month, so 3 months at a row height of 20 give 360 pixels;
                // the width stays the dialog's preferred width.
                int height = mDateNavigator.mnDisplayMonths * 6 * mDateNavigator.getRowHeight(1);
                dialog.setBounds(0, 0, prefSize.width, height);

                mCalPopupDialog = dialog;
            }

            // F2 and F12 bindings go on the navigator, so they exist only when a navigator was
            // created.
            installActions(mDateNavigator);
        }
        // Set even when neither picker nor navigator was created.
        mbInitialized = true;

        // The layout is installed once all parts exist.
        layoutConrol();

        // Returns the navigator's computed date range as "begin,end", or just "," when there is no
        // navigator.
        return mDateNavigator != null ? mDateNavigator.mstrCalcDateBegin + "," + mDateNavigator.mstrCalcDateEnd : ",";
    }

    /**
     * Asks listeners for day info on the current selection, or on the current cell's date when
     * nothing is selected.
     */
    public void updateDayInfo() {
        if (isTraceOn()) {
            traceOutput("UpdateDayInfo");
        }

        // Get the first and last of the selected days
        String strSelBegin = mDateNavigator.getSelectionStartDate();
        String strSelEnd = mDateNavigator.getSelectionEndDate();

        // With no selection, the current cell's own date (its date attribute) serves as both ends of
        // the request.
        if (strSelBegin == null) {
            // if no cell is selected use user attribute of current cell
            GridCellStyle style = new GridCellStyle();
            mDateNavigator.getStyleRowCol(mDateNavigator.getCurrentCellRow(), mDateNavigator.getCurrentCellCol(), style);
            strSelBegin = strSelEnd = style.getStringUserAttribute(Resource.IDS_CELL_DATE);
        }

        fireInfoRequest(strSelBegin, strSelEnd);
    }

    // *************************************************
    // * This method resets the day info of the navigator
    public void resetDayInfo() {
        if (isTraceOn()) {
            traceOutput("ResetDayInfo");
        }
        // Before initViewers only an error trace is written, as in setDayInfo and goToDate.
        if (!mbInitialized) {
            T.raceError("ResetDayInfo: control is not initialized yet.");
            return;
        }

        if (mDateNavigator != null) {
            mDateNavigator.resetDayInfo();
        }
    }

    public void goToDate(String date) {
        if (isTraceOn()) {
            traceOutput("GoToDate (" + date + ")");
        }

        if (!mbInitialized) {
            T.raceError("GoToDate: control is not initialized yet.");
            return;
        }

        if (mDateNavigator != null) {
            mDateNavigator.goTo(date, true);
        }
    }

    public void resetSelection() {
        if (isTraceOn()) {
            traceOutput("ResetSelection");
        }

        mDateNavigator.clearSelection();
    }

    /**
     * Turns a string of backend weekday digits into navigator column indexes and hands them to the
     * navigator; at most seven characters are read.
     */
    public void weekSelectionDays(String strDays) {
        if (isTraceOn()) {
            traceOutput("WeekSelectionDays (" + strDays + ")");
        }

        int length = Math.min(strDays.length(), 7);

        // An empty string leaves the navigator's week selection days as they were.
        if (length != 0) {
            int list[] = new int[length];
            int j = 0;
            for (int i = 0; i < length; i++) {
                // Characters that aren't digits 1 to 7 are skipped: for "1x9" only day 1 is kept,
                // because 'x' and '9' give values outside that range.
                int nDay = Character.getNumericValue(strDays.charAt(i));
                if (nDay < 1 || nDay > 7) {
                    continue;
                }
                // Get Day in week
                int nVCol = SapCalendarUtil.normalizeABAPDayOfWeek(nDay, mnWeekBeginDay);
                // The week-number column shifts every day column right by one.
                if (mDateNavigator.getShowWeekNr()) {
                    nVCol++;
                }
                list[j] = nVCol;
                j++;
            }
            // Trims the array to the j valid entries.
            int[] weekSelDays = new int[j];
            System.arraycopy(list, 0, weekSelDays, 0, j);
            mDateNavigator.setWeekSelectionDays(weekSelDays);
        }
    }

    public void aboutBox() {
        if (isTraceOn()) {
            traceOutput("AboutBox");
        }

        // * Displays information about the Calendar
        JOptionPane.showMessageDialog(this, "Calendar Control");
    }

    //
    // * Property get functions
    //
    public int getWeekNumber(String date) {
        // Each of these getters converts the ABAP date string first and then asks SapCalendarUtil
        // for one field.
        int result = SapCalendarUtil.getWeek(SapCalendarUtil.convertABAP2Date(date));

        if (isTraceOn()) {
            traceOutput("GetWeekNumber (" + date + "): " + result);
        }

        return result;
    }

    public int getDay(String date) {
        int result = SapCalendarUtil.getDay(SapCalendarUtil.convertABAP2Date(date));

        if (isTraceOn()) {
            traceOutput("GetDay (" + date + "): " + result);
        }

        return result;
    }

    public int getMonth(String date) {
        int result = SapCalendarUtil.getMonth(SapCalendarUtil.convertABAP2Date(date));

        if (isTraceOn()) {
            traceOutput("GetMonth (" + date + "): " + result);
        }

        return result;
    }

    public int getYear(String date) {
        int result = SapCalendarUtil.getYear(SapCalendarUtil.convertABAP2Date(date));

        if (isTraceOn()) {
            traceOutput("GetYear (" + date + "): " + result);
        }

        return result;
    }

    public String getWeekday(String date) {
        int weekDay = SapCalendarUtil.getDayOfWeek(SapCalendarUtil.convertABAP2Date(date));
        // Converts the calendar weekday to the backend's weekday number and subtracts one to index
        // the Monday-first name array, so backend day 1 reads slot 0.
        int n = SapCalendarUtil.calendarWeekDayToAbap(weekDay) - 1;

        // Returns the short name, which setDayNames cuts to two characters.
        String result = mvecDayNames[n].stext;
        if (isTraceOn()) {
            traceOutput("GetWeekday (" + date + "): " + result);
        }

        return result;
    }

    public String createDate(int day, int month, int year) {
        String result = SapCalendarUtil.getABAPDateString(year, month, day);

        if (isTraceOn()) {
            traceOutput("CreateDate (day:" + day + ",month:" + month + ",year:" + year + "): " + result);
        }

        return result;
    }

    public void selectMonth(int month, int year) {
        if (isTraceOn()) {
            traceOutput("SelectMonth (month:" + month + ",year:" + year + "): ");
        }

        // Acts only if the first day of that month has a cell in the current view.
        String abapDate = SapCalendarUtil.getABAPDateString(year, month, 1);

        CCellData cell = mDateNavigator.getCellData(abapDate);
        if (cell != null) {
            mDateNavigator.setSelMonth(abapDate);
        }
    }

    public void selectWeek(int week, int year) {
        if (isTraceOn()) {
            traceOutput("SelectWeek (week:" + week + ",year:" + year + "): ");
        }

        // Starts from January 1 of the year and adds week units through dateAdd field code 4; the
        // row of the resulting cell is selected only if that cell is in view.
        String abapDate = SapCalendarUtil.getABAPDateString(year, 1, 1);

        Date date = SapCalendarUtil.dateAdd(SapCalendarUtil.convertABAP2Date(abapDate), 4, week);

        CCellData cell = mDateNavigator.getCellData(SapCalendarUtil.convertDate2ABAP(date));
        if (cell != null) {
            mDateNavigator.setSelWeek(cell.mRow);
        }
    }

    public void selectRange(String from, String to) {
        if (isTraceOn()) {
            traceOutput("SelectRange (from:" + from + ",to:" + to + "): ");
        }

        // * Sets the range in the date navigator
        mDateNavigator.setSelectionFromABAP(from, to, true);
    }

    public int getColor(String from) {
        int result = 0;

        CCellData cell = mDateNavigator.getCellData(from);
        if (cell != null) {
            // Dates outside the view give 0.
            result = cell.mColor;
        }

        if (isTraceOn()) {
            traceOutput("GetColor (from:" + from + "): " + result);
        }

        return result;
    }

    public boolean isWeekend(String date) {
        boolean result = false;

        CCellData cell = mDateNavigator.getCellData(date);
        if (cell != null) {
            // 14 is the weekend color
            if (cell.mColor == 14) {
                result = true;
            }
        }

        if (isTraceOn()) {
            traceOutput("IsWeekend (date:" + date + "): " + result);
        }

        return result;
    }

    public String getColorInfo(int color) {

        String result = null;

        // Only 0 to 15 are looked up, and those keys always exist; an empty description set by
        // setDayInfo or any other number gives null, so 3 gives "Color 3" by default and 20 gives
        // null.
        if (color >= 0 && color <= 15) {
            String descr = mColorDayInfo.get(color);
            if (descr.length() > 0) {
                result = descr;
            }
        }
        if (isTraceOn()) {
            traceOutput("GetColorInfo (color:" + color + "): " + result);
        }

        return result;
    }

    public String getDateTooltip(String date) {
        String result = null;

        CCellData cell = mDateNavigator.getCellData(date);
        if (cell != null) {
            // Full day text stored by setDayInfo; dates outside the view give null.
            result = cell.mStrDayText;
        }

        if (isTraceOn()) {
            traceOutput("GetDateTooltip (date:" + date + "): " + result);
        }

        return result;
    }

    //
    // * Property set functions
    //
    public void setDragDropHandle(int handle) {
        mDateNavigator.setDragDropHandle(handle);
    }

    /**
     * Row i of the table, counted from 1, fills day slot i; an empty table keeps the current
     * names.
     */
    public void setDayNames(DPDataI data) {
        if (isTraceOn()) {
            traceOutput("SetDayNames");
        }
        GuiRowSet rowSet;
        try {
            rowSet = data.getDataAsRowSet();

            // Fill arrays with data provider entries
            int nLines = rowSet.getRowCount();
            if (nLines == 0) {
                return;
            }

            CDataLine dataLine = new CDataLine();

            for (int i = 0; i < nLines; i++) {
                // A row that can't be read stops the update; slots already written keep their new
                // values and the navigator is not refreshed.
                if (!getDPLine(i + 1, rowSet, dataLine)) {
                    return;
                }

                // Save index from backend
                mvecDayNames[i].nr = Integer.parseInt(dataLine.number);

                // Short names keep two characters and long names twenty, and an empty result keeps
                // the previous name. Cutting comes before trimming, so " Mo" becomes " M" and then
                // "M".
                String str = normalizeString(dataLine.shrottext, 2);
                if (str.length() > 0) {
                    mvecDayNames[i].stext = str;
                }

                str = normalizeString(dataLine.longtext, 20);
                if (str.length() > 0) {
                    mvecDayNames[i].ltext = str;
                }
            }

            // Reinit controls with new day names
            if (mDateNavigator != null) {
                // Day names are pushed into an existing navigator here.
                mDateNavigator.setDayNames(mvecDayNames);
            }

        }
        catch (GuiDataProviderException e) {
            e.printStackTrace();
        }
    }

    public NameInfo[] getDayNameInfo() {
        return mvecDayNames;
    }

    /**
     *
     * Trim the string and check with the max length
     */
    private String normalizeString(String str, int maxLength) {
        // Null becomes ""; otherwise the string is cut to maxLength and then trimmed, so the
        // result can be shorter than maxLength.
        if (str == null) {
            return "";
        }

        if (str.length() > maxLength) {
            str = str.substring(0, maxLength);
        }

        return str.trim();
    }

    public void setMonthNames(DPDataI data) {
        if (isTraceOn()) {
            traceOutput("SetMonthNames");
        }
        GuiRowSet rowSet;
        try {
            rowSet = data.getDataAsRowSet();
            // Fill arrays with data provider entries
            int nLines = rowSet.getRowCount();

            if (nLines == 0) {
                return;
            }

            CDataLine dataLine = new CDataLine();

            // Month rows fill slots in order; the number is parsed only when its first two
            // characters aren't blank.
            for (int i = 0; i < nLines; i++) {
                if (!getDPLine(i + 1, rowSet, dataLine)) {
                    return;
                }

                String str = normalizeString(dataLine.number, 2);
                if (str.length() > 0) {
                    mvecMonthNames[i].nr = Integer.parseInt(dataLine.number);
                }

                // Short month names keep three characters, long names ten.
                str = normalizeString(dataLine.shrottext, 3);
                if (str.length() > 0) {
                    mvecMonthNames[i].stext = str;
                }

                str = normalizeString(dataLine.longtext, 10);
                if (str.length() > 0) {
                    mvecMonthNames[i].ltext = str;
                }
            }

            // Destroy context menu because of new month names
            mMonthCtxMenu = null;

        }
        catch (GuiDataProviderException e) {
            e.printStackTrace();
        }
    }

    // * This method set the date colors for the Calendar
    public void setDayInfo(DPDataI data) {
        if (isTraceOn()) {
            traceOutput("SetDayInfo");
        }

        if (!mbInitialized) {
            T.raceError("SetDayInfo: control is not initialized yet.");
            return;
        }

        // Each row is either a color legend entry (empty date) or day info for one date; dates
        // with no cell in the current view are skipped.
        try {
            GuiRowSet rowSet = data.getDataAsRowSet();
            int nLines = rowSet.getRowCount();
            CDayInfo dataLine = new CDayInfo();

            for (int i = 0; i < nLines; i++) {
                if (!getDPLine(i + 1, rowSet, dataLine)) {
                    return;
                }

                // The date key is cut to eight characters before it is looked up.
                String strKey = normalizeString(dataLine.date, 8);

                if (strKey.length() == 0) {
                    // Description of the color
                    int nColor = dataLine.color;
                    String strDayText = normalizeString(dataLine.text, 30);
                    // Legend rows may add keys outside 0 to 15, which getColorInfo never returns.
                    mColorDayInfo.put(new Integer(nColor), strDayText);
                }
                else {
                    CCellData cellData = mDateNavigator.getCellData(strKey);

                    if (cellData != null) {
                        // Already existing entry
                        cellData.mColor = dataLine.color;

                        String str = normalizeString(dataLine.text, 30);
                        // Save the full text only if it is not empty or current color is > 8
                        if (str.length() > 0 || cellData.mColor > 8) {
                            cellData.mStrDayText = str;
                        }

                        // The short cell text is stored only when setCellTextLength set a positive
                        // length; with 5, the first five characters are kept before trimming.
                        if (mnCellTextLength > 0) {
                            str = normalizeString(dataLine.text, mnCellTextLength);
                            cellData.mStrKeyText = str;
                        }
                        // Hands the updated cell back to the navigator.
                        mDateNavigator.setCellDayInfo(cellData);
                    }
                }
            }
        }
        catch (GuiDataProviderException e) {
            T.raceError("SetDayInfo: error getting data from DP", e);
        }

    }

    public int getNavigatorHeight() {
        int height = mDateNavigator.getNavigatorHeight();

        if (isTraceOn()) {
            traceOutput("GetNavigatorHeight: " + height);
        }

        return height;
    }

    public int getNavigatorWidth() {
        int width = mDateNavigator.getNavigatorWidth();

        if (isTraceOn()) {
            traceOutput("GetNavigatorWidth: " + width);
        }

        return width;
    }

    public void setToday(String strToday) {
        if (isTraceOn()) {
            traceOutput("SetToday(today: " + strToday + ")");
        }

        if (!mbInitialized) {
            return;
        }

        Date dToday;

        // Missing, empty or unparsable dates fall back to the current system date.
        if (strToday != null && strToday.length() > 0) {
            dToday = SapCalendarUtil.convertABAP2Date(strToday);
            if (dToday == null) {
                dToday = new Date(System.currentTimeMillis());
            }
        }
        else {
            dToday = new Date(System.currentTimeMillis());
        }

        // Going through Date means the navigator always receives a string produced by
        // convertDate2ABAP.
        mDateNavigator.setToday(SapCalendarUtil.convertDate2ABAP(dToday));
    }

    /**
     * Get the current selection to a datatable
     *
     * @return DPDataI data structure holding the selection
     */
    public DPDataI getSelection() {
        if (isTraceOn()) {
            traceOutput("GetSelection");
        }

        if (!mbInitialized) {
            // value not initialized
            T.raceError("SetSelection: control is not initialized yet.");
            return null;
        }

        GuiRowSet rowSet;
        try {
            // mdpSelection must have been set by setSelectionTableType.
            rowSet = mdpSelection.getDataAsRowSet();
        }
        catch (GuiDataProviderException e) {
            T.raceError("SetSelection: Data provider init failed");
            return null;
        }

        CSelectionInfo dataLine = new CSelectionInfo();

        String selBeginDate = null;

        // With a selection, row 1 gets the start with flag 1 and row 2 the end with flag 2;
        // without one, the table is returned unwritten.
        if ((selBeginDate = mDateNavigator.getSelectionStartDate()) != null) {
            dataLine.mDate = selBeginDate;
            dataLine.mActionFlag = 1;
            setDPLine(1, rowSet, dataLine);
            dataLine.mDate = mDateNavigator.getSelectionEndDate();
            dataLine.mActionFlag = 2;
            setDPLine(2, rowSet, dataLine);
        }

        return mdpSelection;
    }

    public void setSelection(DPDataI data) {
        if (isTraceOn()) {
            traceOutput("SetSelection");
        }

        if (!mbInitialized) {
            T.raceError("SetSelection: control is not initialized yet.");
            return;
        }
        GuiRowSet rowSet;
        try {
            rowSet = data.getDataAsRowSet();
        }
        catch (GuiDataProviderException e) {
            T.raceError("SetSelection: Data provider init failed");
            return;
        }

        // Rows are read in order and a range is applied when a flag-2 row arrives, using the start
        // from the latest flag-1 row; a flag-3 row turns off scrolling only for ranges applied
        // after it.
        int nLines = rowSet.getRowCount();
        CSelectionInfo dataLine = new CSelectionInfo();
        boolean bScrollToMiddle = true;
        String strDateSelBegin = null;
        String strDateSelEnd = null;

        // action flags: 1 = selection begin, 2 = selection end, 3 = no scrolling
        for (int i = 0; i < nLines; i++) {
            if (!getDPLine(i + 1, rowSet, dataLine)) {
                return;
            }

            if (dataLine.mActionFlag == 3) {
                bScrollToMiddle = false;
            }
            else if (dataLine.mActionFlag == 1) {
                strDateSelBegin = dataLine.mDate;
            }
            else if (dataLine.mActionFlag == 2) {
                strDateSelEnd = dataLine.mDate;

                // Begin 20250101 with end 20240101 is dropped here because 2025 is greater than
                // 2024. A missing start reads as year 0 and passes, but makeStringDateValid then
                // returns null for it, so nothing is applied.
                if (getYearFromStringDate(strDateSelBegin) <= getYearFromStringDate(strDateSelEnd)) {
                    strDateSelBegin = makeStringDateValid(strDateSelBegin);
                    strDateSelEnd = makeStringDateValid(strDateSelEnd);

                    if (strDateSelBegin != null && strDateSelEnd != null) {
                        mDateNavigator.setSelectionFromABAP(strDateSelBegin, strDateSelEnd, bScrollToMiddle);
                    }
                }
            }
        }
    }

    /**
     * Returns null unless the string has eight characters; a year below CNCA_MIN_YEAR becomes
     * mMinDate and one above CNCA_MAX_YEAR becomes mMaxDate, and month and day aren't checked. A
     * year that isn't numeric throws NumberFormatException.
     */
    private String makeStringDateValid(String date) {
        String result = date;

        if (date != null && date.length() == 8) {
            int year = Integer.valueOf(date.substring(0, 4)).intValue();
            if (year < SapCalendarConstants.CNCA_MIN_YEAR) {
                result = SapCalendarUtil.convertDate2ABAP(mMinDate);
            }
            else if (year > SapCalendarConstants.CNCA_MAX_YEAR) {
                result = SapCalendarUtil.convertDate2ABAP(mMaxDate);
            }
        }
        else {
            return null;
        }

        return result;
    }

    /**
     * Returns 0 for null strings or strings that aren't eight characters long.
     */
    private int getYearFromStringDate(String date) {
        if (date != null && date.length() == 8) {
            return Integer.valueOf(date.substring(0, 4)).intValue();
        }

        return 0;
    }

    public void setSelectionTableType(DPDataI data) {
        if (isTraceOn()) {
            traceOutput("SetSelectionTableType");
        }

        mdpSelection = data;
    }

    public int getPickerHeight() {
        int height = 0;

        // 0 when no picker exists.
        if (mDTPicker != null) {
            height = mDTPicker.getHeight();
        }

        if (isTraceOn()) {
            traceOutput("GetPickerHeight: " + height);
        }

        return height;
    }

    public String getCalcInterval() {
        String result = null;
        String calcDateBegin = mDateNavigator.getCalcDateBegin();
        String calcDateEnd = mDateNavigator.getCalcDateEnd();

        // A null or empty begin gives null rather than ",".
        if (calcDateBegin != null && calcDateBegin.length() > 0) {
            result = calcDateBegin + "," + calcDateEnd;
        }

        if (isTraceOn()) {
            traceOutput("GetCalcInterval: " + result);
        }

        return result;
    }

    public void setCalcInterval(String interval) {
        if (isTraceOn()) {
            traceOutput("SetCalcInterval (interval: " + interval + ")");
        }

        if (interval == null || interval.length() == 0) {
            return;
        }

        // The first 8 characters are the begin date and the rest, after an optional comma, is
        // passed on as the end. A non-empty string shorter than 8 characters throws.
        String strCalcBegin = interval.substring(0, 8);
        String strCalcEnd = interval.substring(8, interval.length());
        if (strCalcEnd.startsWith(",")) {
            strCalcEnd = strCalcEnd.substring(1);
        }

        // Goes to the begin date and then to the end date; the navigator ends wherever the second
        // goTo leaves it.
        mDateNavigator.goTo(strCalcBegin, false);
        mDateNavigator.goTo(strCalcEnd, false);
    }

    public int getVersion() {
        int version = 113;

        if (isTraceOn()) {
            traceOutput("GetVersion: " + version + ")");
        }

        return version;
    }

    public void setPreSelectionStyle(int preSelectionStyle) {
        if (isTraceOn()) {
            traceOutput("SetPreSelectionStyle (style: " + preSelectionStyle + ")");
        }

        // Kept here as well, since valueChanged and setSelectionInterval test it directly.
        mnPreSelectionStyle = preSelectionStyle;

        if (mDateNavigator != null) {
            mDateNavigator.setPreselectionStyle(preSelectionStyle);
        }
    }

    public void setCellTextLength(int length) {
        if (isTraceOn()) {
            traceOutput("SetCellTextLength (length: " + length + ")");
        }

        // Affects only later setDayInfo calls; cells already filled keep their key text.
        mnCellTextLength = length;
    }

    public int getCellTextLength() {
        if (isTraceOn()) {
            traceOutput("GetCellTextLength : " + mnCellTextLength);
        }

        return mnCellTextLength;
    }

    public void setDefaultFont(int font) {
        if (isTraceOn()) {
            traceOutput("SetDefaultFont (font: " + font + ")");
        }
    }

    public void setFirstVisibleDate(String date) {
        if (isTraceOn()) {
            traceOutput("SetFirstVisibleDate (date: " + date + ")");
        }

        if (mDateNavigator != null) {
            mDateNavigator.setFirstVisibleDate(date);
        }
    }

    public String getFirstVisibleDate() {
        String date = null;

        if (mDateNavigator != null) {
            date = mDateNavigator.getFirstVisibleDate();

            // An empty string from the navigator is reported as null, which is the value
            // fireValueChanges compares with.
            if (date.length() == 0) {
                date = null;
            }
        }

        if (isTraceOn()) {
            traceOutput("GetFirstVisibleDate: " + date + ")");
        }

        return date;
    }

    public String getLastVisibleDate() {
        String date = null;

        if (mDateNavigator != null) {
            date = mDateNavigator.getLastVisibleDate();

            if (date.length() == 0) {
                date = null;
            }
        }

        if (isTraceOn()) {
            traceOutput("GetFirstVisibleDate: " + date + ")");
        }

        return date;
    }

    public void setFocusDate(String date) {
        if (isTraceOn()) {
            traceOutput("SetFocusDate (date: " + date + ")");
        }

        // Empty input leaves the focus unchanged.
        if (date == null || date.length() == 0) {
            return;
        }

        if (mDateNavigator != null) {
            mDateNavigator.goTo(date, false);
        }
    }

    public String getFocusDate() {
        String date = null;

        if (mDateNavigator != null) {
            date = mDateNavigator.getFocusedDate();

            if (date.length() == 0) {
                date = null;
            }
        }

        if (isTraceOn()) {
            traceOutput("GetFocusDate: " + date + ")");
        }

        return date;
    }

    public void setSelectionInterval(String date) {
        if (isTraceOn()) {
            traceOutput("SetSelectionInterval (date: " + date + ")");
        }

        if (date == null || date.length() == 0) {
            return;
        }

        if (mDateNavigator != null) {
            // Expects "begin,end" with an eight-character begin: the character at index 8 is
            // skipped and the rest is the end, so "20240101,20240107" gives 20240101 and 20240107.
            // Strings shorter than nine characters throw.
            String strSelBegin = date.substring(0, 8);
            String strSelEnd = date.substring(9);

            mDateNavigator.setSelectionFromABAP(strSelBegin, strSelEnd, false);

            // The ID is read after the range is applied, so an interval set by script is reported
            // like a user selection, but with the given begin and end rather than the navigator's
            // preselected dates.
            int selID = mDateNavigator.getSelectionID();

            if ((selID == 2 && (mnPreSelectionStyle & SapCalendarStyles.CNCA_SEL_WEEK) != 0) || (selID == 4 && (mnPreSelectionStyle & SapCalendarStyles.CNCA_SEL_MONTH) != 0)) {
                // Backend notification
                firePreSelection(strSelBegin, strSelEnd, selID);
            }
            else {
                // Backend notification
                fireDateSelected(strSelBegin, strSelEnd, false);
            }
        }
    }

    public String getSelectionInterval() {
        String date = null;

        if (mDateNavigator != null) {
            String strSelBegin = mDateNavigator.getSelectionStartDate();
            String strSelEnd = mDateNavigator.getSelectionEndDate();

            // Both ends must be present; "begin,end" is the same format setSelectionInterval
            // parses.
            if (strSelBegin != null && strSelEnd != null) {
                date = strSelBegin + "," + strSelEnd;
            }
        }

        if (isTraceOn()) {
            traceOutput("GetSelectionInterval: " + date + ")");
        }

        return date;
    }

    public void setContextMenuCellRow(int row) {
        if (isTraceOn()) {
            traceOutput("SetContextMenuCellRow (row: " + row + ")");
        }

        mnRowCtxMenu = row;
    }

    public int getContextMenuCellRow() {
        int row = mnRowCtxMenu;

        if (isTraceOn()) {
            traceOutput("GetContextMenuCellRow: " + row + ")");
        }

        return row;
    }

    public void setContextMenuCellCol(int col) {
        if (isTraceOn()) {
            traceOutput("SetContextMenuCellCol (col: " + col + ")");
        }

        mnColCtxMenu = col;
    }

    public int getContextMenuCellCol() {
        int col = mnColCtxMenu;

        if (isTraceOn()) {
            traceOutput("GetContextMenuCellCol: " + col + ")");
        }

        return col;
    }

    public boolean getHorizontal() {
        boolean hor = mDateNavigator.isHorizontal();

        if (isTraceOn()) {
            traceOutput("GetHorizontal: " + hor + ")");
        }

        return hor;
    }

    public boolean isHorizontal() {
        return getHorizontal();
    }

    public String getStartSelection() {
        String startSel = mDateNavigator.getSelectionStartDate();

        if (isTraceOn()) {
            traceOutput("GetStartSelection: " + startSel + ")");
        }

        return startSel;
    }

    public String getEndSelection() {
        String endSel = mDateNavigator.getSelectionEndDate();

        if (isTraceOn()) {
            traceOutput("GetEndSelection: " + endSel + ")");
        }

        return endSel;
    }

    //
    // * Implementation and helper
    //
    /**
     * initializes fonts and colors
     */
    private void initResources() {
        // properties font...
        mFontProp = FontInfo.getFont("propFont");
        mFontFixed = FontInfo.getFont("fixedFont");

        // Colors follow the display style, so initViewers calls this only after storing it.
        SapCalendarStyles.initColors(this, mnDisplayStyle);
    }

    /**
     * layouts composite
     */
    private void layoutConrol() {
        // CalendarLayout positions each part through its field, not by the order in which they are
        // added here.
        setLayout(new CalendarLayout());

        // The popup navigator is not added; it belongs to mCalPopupDialog.
        if ((mnDisplayStyle & (SapCalendarStyles.CNCA_STYLE_V_NAVIGATOR | SapCalendarStyles.CNCA_STYLE_H_NAVIGATOR)) > 0) {
            add(mDateNavigator);
        }

        if (mDTPicker != null) {
            add(mDTPicker);
        }

        if (mBtnDropdown != null) {
            add(mBtnDropdown);
        }
    }

    /**
     * checks if tracing is enabled
     */
    static final boolean isTraceOn() {
        // Callers check this before building trace strings, so no concatenation happens when
        // tracing is off.
        return T.race("CAL");
    }

    /**
     *
     * @param traceText
     */
    static final void traceOutput(String traceText) {
        traceOutputDirectly("SapCalendar[" + mID + "] " + traceText);
    }

    /**
     * @param traceText
     */
    static final void traceOutputDirectly(String traceText) {
        T.race("CAL", traceText);
    }

    // *********************************************
    // * This method handles context menu actions
    public void contextMenu(int contextMenuId, String strRow, String strCol, String dateBegin, String dateEnd) {
        // Row and column arrive as decimal strings; non-numeric text throws NumberFormatException.
        int row = Integer.valueOf(strRow).intValue();
        int col = Integer.valueOf(strCol).intValue();
        setContextMenuCellRow(row);
        setContextMenuCellCol(col);

        // Listeners get the cell center here, whereas cellContextMenu passes the mouse point.
        Point ctxMenuPoint = calcContextMenuPosition();
        fireContextMenuRequest(contextMenuId, ctxMenuPoint.x, ctxMenuPoint.y, dateBegin, dateEnd);
    }

    /**
     * This method handles the context menu item
     */
    public void selectContextMenuItem(String id) {
        if (mCtxMenu != null) {
            mCtxMenu.selectContextMenuItem(id);
            // The menu is dropped after the selection, so getContextMenu returns null until
            // trackContextMenu builds a new one.
            mCtxMenu = null;
        }
    }

    public GuiScriptServiceI getGuiScriptService() {
        return mGuiScriptService;
    }

    // =========================
    // * Helper stuff
    // =========================

    /**
     * gets data from the data provider
     *
     * @param index of the line
     * @param rowSet is a value of the data from the data provider
     * @param dataLine data would be placed at this object
     * @return true, if success; false otherwise.
     */
    private boolean getDPLine(int index, GuiRowSet rowSet, CDataLine dataLine) {
        // Row indexes are 1-based, so callers pass i + 1. Columns 1 to 4 hold language, number,
        // short and long text read as strings; a value of another type fails the cast and gives
        // false.
        rowSet.setIndex(index);
        try {
            dataLine.language = (String) rowSet.getColumnItem(1);
            dataLine.number = (String) rowSet.getColumnItem(2);
            dataLine.shrottext = (String) rowSet.getColumnItem(3);
            dataLine.longtext = (String) rowSet.getColumnItem(4);

            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * gets data from the data provider
     *
     * @param index of the line
     * @param rowSet is a value of the data from the data provider
     * @param dataLine data would be placed at this object
     * @return true, if success; false otherwise.
     */
    private boolean getDPLine(int index, GuiRowSet rowSet, CDayInfo dataLine) {
        rowSet.setIndex(index);

        try {
            // Column 1 is the color as an Integer, column 2 the date and column 3 the text.
            dataLine.color = ((Integer) rowSet.getColumnItem(1)).intValue();
            dataLine.date = (String) rowSet.getColumnItem(2);
            dataLine.text = (String) rowSet.getColumnItem(3);

            return true;
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * gets data from the data provider
     *
     * @param index of the line
     * @param rowSet is a value of the data from the data provider
     * @param dataLine data would be placed at this object
     * @return true, if success; false otherwise.
     */
    private boolean getDPLine(int index, GuiRowSet rowSet, CSelectionInfo dataLine) {
        rowSet.setIndex(index);

        try {
            // Column 1 is the date and column 2 the action flag as an Integer.
            dataLine.mDate = (String) rowSet.getColumnItem(1);
            dataLine.mActionFlag = ((Integer) rowSet.getColumnItem(2)).intValue();

            return true;
        }
        catch (Exception e) {
            T.raceError("DP Line read failure", e);
        }

        return false;
    }

    /**
     * sets data to the data provider
     *
     * @param index of the line
     * @param rowSet is a value of the table
     * @param dataLine is the data to set
     */
    private void setDPLine(int index, GuiRowSet rowSet, CSelectionInfo dataLine) {
        // Each call positions the row set and adds a new row before writing; failures are traced,
        // not thrown, so getSelection still returns the table.
        rowSet.setIndex(index);

        try {
            rowSet.newRow();
            rowSet.setColumnValue(1, dataLine.mDate);
            rowSet.setColumnValue(2, dataLine.mActionFlag);
        }
        catch (Exception e) {
            T.raceError("DP Line write failure", e);
        }
    }

    /**
     * Calendar layout class
     */
    class CalendarLayout implements LayoutManager2 {

        public void addLayoutComponent(Component comp, Object constraints) {
        }

        /**
         * Gets the layoutAlignmentX attribute of the CalendarLayout object
         *
         * @param target
         * @return The layoutAlignmentX value
         */
        public float getLayoutAlignmentX(Container target) {
            return 0;
        }

        /**
         * Gets the layoutAlignmentY attribute of the CalendarLayout object
         *
         * @param target
         * @return The layoutAlignmentY value
         */
        public float getLayoutAlignmentY(Container target) {
            return 0;
        }

        public void invalidateLayout(Container target) {
        }

        /**
         * Gets the maximumLayoutSize attribute of the CalendarLayout object
         *
         * @param target
         * @return The maximumLayoutSize value
         */
        public Dimension maximumLayoutSize(Container target) {
            return null;
        }

        public void addLayoutComponent(String name, Component comp) {
        }

        /**
         * Positions the navigator, the date picker and the dropdown button.
         *
         * @param parent
         */
        public void layoutContainer(Container parent) {
            synchronized (parent.getTreeLock()) {
                int parentWidth = parent.getWidth();
                int parentHeight = parent.getHeight();
                Insets insets = parent.getInsets();
                int availWidth = parentWidth - insets.left - insets.right;
                int availHeight = parentHeight - insets.top - insets.bottom;
                int prefWidth = availWidth;
                int prefHeight = availHeight;
                int x = insets.left;
                int y = insets.top;

                // calc width offset for drop down button
                int ddBtnWidth = (mBtnDropdown != null ? mBtnDropdown.getPreferredSize().width : 0);

                // A dropdown button means popup style: the navigator then lives in the dialog and
                // isn't placed here, and the picker leaves room for the button.
                if (ddBtnWidth == 0 && mDateNavigator != null) {
                    Dimension prefSize = mDateNavigator.getPreferredSize();

                    // Without fit-to-container, a vertical navigator takes at most its preferred
                    // width at full height, and a horizontal one takes full width at most its
                    // preferred height. It is right-aligned unless left alignment is set in
                    // vertical style. For example, a 300 by 200 panel with no insets and a
                    // preferred 250 by 180 navigator in vertical style gets width 250, height 200
                    // and x = 300 - 250 = 50.
                    if (!mDateNavigator.isFitToContainer()) {
                        // limit size to preferred, when desired
                        prefWidth = ((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_V_NAVIGATOR) > 0) ? Math.min(availWidth, prefSize.width) : prefWidth;

                        prefHeight = ((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_V_NAVIGATOR) > 0) ? prefHeight : Math.min(availHeight, prefSize.height);

                        x = ((mbAlignmentLeft && (mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_V_NAVIGATOR) > 0) ? x : parentWidth - insets.right - prefWidth);
                    }

                    // calc height offset for picker
                    int dtPOffset = (mDTPicker != null) ? mDTPicker.getPreferredSize().height : 0;

                    // The picker sits on top and the navigator starts below it, losing that
                    // height; with a 20-pixel picker the example above puts the navigator at (50,
                    // 20, 250, 180).
                    prefHeight -= dtPOffset;

                    mDateNavigator.setBounds(x, y + dtPOffset, prefWidth, prefHeight);
                }

                if (mDTPicker != null) {
                    // The picker shares the navigator's x and width, less the button width, and
                    // the button follows to its right.
                    int width = prefWidth - ddBtnWidth;
                    mDTPicker.setBounds(x, y, width, mDTPicker.getPreferredSize().height);
                    x += width;
                }

                if (mBtnDropdown != null) {
                    // The button is inset 2 pixels top and bottom across the available height,
                    // capped at the available width.
                    mBtnDropdown.setBounds(x, y + 2, Math.min(ddBtnWidth, availWidth), availHeight - 4);
                }
            }
        }

        /**
         * Gets the minimumLayoutSize attribute of the CalendarLayout object
         *
         * @param parent
         * @return The minimumLayoutSize value
         */
        public Dimension minimumLayoutSize(Container parent) {
            return null;
        }

        /**
         * Gets the preferredLayoutSize attribute of the CalendarLayout object
         *
         * @param parent
         * @return The preferredLayoutSize value
         */
        public Dimension preferredLayoutSize(Container parent) {
            return null;
        }

        public void removeLayoutComponent(Component comp) {
        }
    }

    // =================================
    // * class helps to show drop down calendar
    // =================================
    class DropDownCalendarAction extends AbstractAction {

        private int mDefaultHeight = -1;

        public DropDownCalendarAction() {
            putValue(SMALL_ICON, IconUtil.getIcon("combo01"));
        }

        public void actionPerformed(ActionEvent e) {
            // position popup
            Component c = (Component) e.getSource();
            Point loc = new Point();
            // Screen position of the button's top-left corner.
            SwingUtilities.convertPointToScreen(loc, c);

            Rectangle screenBound = GraphicsEnvironment.getLocalGraphicsEnvironment().getMaximumWindowBounds();

            // The dialog opens below the button with its right edge at the button's left edge; a
            // button at (500, 500), 20 high, with a 200 by 400 dialog gives x = 300 and y = 520.
            int x = loc.x - mCalPopupDialog.getWidth();
            int y = loc.y + c.getHeight();
            int height = mCalPopupDialog.getHeight();

            // If that would pass the left edge of the usable screen, the dialog starts at the
            // button's left edge instead.
            if (x < screenBound.x) {
                x = loc.x; // no room, revert to left boundary
            }

            BorderedPanel contentPane = (BorderedPanel) mCalPopupDialog.getContentPane();

            // If the dialog would run past the bottom of the usable screen area, it opens above
            // the button and the resize handle moves to the top border; in the example, 520 + 400
            // exceeds a 700-pixel-high area, so y = 500 - 400 = 100.
            if (y + height > screenBound.y + screenBound.height) {
                y = loc.y - height;
                contentPane.setUpperAnchor(false);
            }
            else {
                contentPane.setUpperAnchor(true);
            }

            // clear selection
            mDateNavigator.clearSelection();

            // The selection was cleared just before this, so any pick in the popup is a new
            // selection, and valueChanged hides the dialog once it settles. The dialog keeps its
            // current size, which the user may have changed by dragging its border.
            mCalPopupDialog.setBounds(x, y, mCalPopupDialog.getWidth(), height);
            mCalPopupDialog.setVisible(true);
            mCalPopupDialog.repaint();
        }
    }

    // ========================================
    // * Grid Cell listener
    // ========================================

    /**
     * Empty implementation of GridCellListener. Not required for the calendar.
     *
     */
    public void cellButtonClicked(int row, int column, ActionEvent e) {
    }

    public void cellClicked(int row, int column, MouseEvent event) {
    }

    /**
     * context menu request
     *
     */
    public void cellContextMenu(int row, int column, MouseEvent event) {
        Point p = event.getPoint();
        int x = (int) p.getX();
        int y = (int) p.getY();

        GridCellStyle styleCell = new GridCellStyle();

        // Records the click point and cell for trackContextMenu, then either opens a local month
        // or year menu for the header column or asks listeners for a menu.
        mPosX = x;
        mPosY = y;
        mnColCtxMenu = column;
        mnRowCtxMenu = row;

        int vRow, vCol;

        // In horizontal orientation rows and columns are swapped, so vRow and vCol are always in
        // vertical terms; getCellRect below still takes the real row and column.
        if (mDateNavigator.isHorizontal()) {
            vRow = column;
            vCol = row;
        }
        else {
            vRow = row;
            vCol = column;
        }

        // Column 0 in vertical terms is the month header; its menus are handled here and send
        // nothing to listeners.
        if (vCol == 0) {
            mDateNavigator.clearSelection();

            mDateNavigator.vGetStyleRowCol(vRow, 0, styleCell);

            String strDate = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);

            Date date = SapCalendarUtil.convertABAP2Date(strDate);

            int nYear = SapCalendarUtil.getYear(date);
            int nMonth = SapCalendarUtil.getMonth(date);

            Rectangle rcCell = mDateNavigator.getCellRect(row, column, true);
            int nClickPos;

            // The half of the header cell that was clicked picks the menu. In vertical layout a
            // click below the center gives a positive value and the month menu: a cell at y 40, 20
            // high, has its center at 50, so a click at y 55 gives 5. In horizontal layout a click
            // left of the center is positive.
            if (mDateNavigator.isHorizontal()) {
                nClickPos = (2 * rcCell.x + rcCell.width) / 2 - x;
            }
            else {
                nClickPos = y - (2 * rcCell.y + rcCell.height) / 2;
            }

            if (nClickPos > 0) {
                trackMonthCtxMenu(nYear, x, y, mDateNavigator);
            }
            else {
                trackYearCtxMenu(nMonth, x, y, mDateNavigator);
            }
            return;
        }

        String startDate = mDateNavigator.getSelectionStartDate();
        String endDate = mDateNavigator.getSelectionEndDate();

        // Without a selection, the current cell's date is used for both ends, as in updateDayInfo.
        if (startDate == null) {
            mDateNavigator.getStyleRowCol(mDateNavigator.getCurrentCellRow(), mDateNavigator.getCurrentCellCol(), styleCell);
            startDate = endDate = styleCell.getStringUserAttribute(Resource.IDS_CELL_DATE);
        }

        // Determine what menu type should be shown: 2 = week, 1 = weekday, 0 = date
        if (mDateNavigator.getShowWeekNr() && vCol == 1) {
            fireContextMenuRequest(2, x, y, startDate, endDate);
        }
        else if (vRow == 0) {
            fireContextMenuRequest(1, x, y, startDate, endDate);
        }
        else {
            fireContextMenuRequest(0, x, y, startDate, endDate);
        }
    }

    /**
     * Lists the twelve long month names; picking one goes to the first day of that month in the
     * year taken from the clicked header.
     */
    void trackMonthCtxMenu(int year, int x, int y, Component c) {
        if (mMCtxMenuListener == null) {
            mMCtxMenuListener = new MonthCtxMenuListener();
        }

        // The year is set again on every showing because one listener is shared by all items.
        mMCtxMenuListener.setYear(year);

        if (mMonthCtxMenu == null) {
            mMonthCtxMenu = new SapContextMenu();

            for (NameInfo nInfo : mvecMonthNames) {
                mMonthCtxMenu.add(nInfo.ltext).addActionListener(mMCtxMenuListener);
            }
        }

        mMonthCtxMenu.show(c, x, y);
    }

    void trackYearCtxMenu(int nMonth, int x, int y, Component c) {
        if (mYCtxMenuListener == null) {
            mYCtxMenuListener = new YearCtxMenuListener();
        }

        // Stores one more than the month from getMonth, since the listener passes the stored value
        // straight to getABAPDateString.
        mYCtxMenuListener.setMonth(++nMonth);

        if (mYearCtxMenu == null) {
            mYearCtxMenu = new SapContextMenu();
        }

        Date focusDate;

        // The ten years listed are placed around the focused date's year.
        if (mDateNavigator != null) {
            focusDate = SapCalendarUtil.convertABAP2Date(mDateNavigator.getFocusedDate());
        }
        else {
            focusDate = mDTPicker.getDate();
        }

        int nYear = SapCalendarUtil.getYear(focusDate);

        // With a range of 1900 to 2100, focus year 2024 lists 2019 to 2028. Year 2098 fails both
        // tests and starts at 2090, listing 2090 to 2099. Year 1902 starts at 1897 and is raised
        // to 1900 below.
        if (nYear - 5 < mnCalendarYearBegin || nYear + 5 <= mnCalendarYearEnd) {
            nYear -= 5;
        }
        else {
            nYear = mnCalendarYearEnd - 10;
        }

        if (nYear < mnCalendarYearBegin) {
            nYear = mnCalendarYearBegin;
        }
        // Rebuilt each time, since the year window moves with the focus date.
        mYearCtxMenu.removeAll();

        for (int i = 0; i < 10; i++) {
            mYearCtxMenu.add("" + nYear++).addActionListener(mYCtxMenuListener);
        }

        mYearCtxMenu.show(c, x, y);
    }

    public void cellDblClicked(int row, int column, MouseEvent event) {
    }

    public void cellModified(int row, int column, ChangeEvent e) {
    }

    // ==================================
    // * Grid Selection listener
    // ==================================

    public void valueChanged(GridSelectionEvent e) {
        // Only settled selections count: intermediate events during a drag are ignored, and the
        // popup closes only when the selection settles.
        if (!e.getValueIsAdjusting()) {
            if (!mbEventLocked) {
                int calSelID = mDateNavigator.getSelectionID();
                GridSelectionModel selModel = mDateNavigator.getSelectionModel();

                // For selection IDs 8 and 1 the current cell is moved to the lead cell of the
                // selection model.
                if ((calSelID == 8 || calSelID == 1)) {
                    mDateNavigator.vSetCurrentCell(selModel.getLeadSelectionRowIndex(), selModel.getLeadSelectionColIndex());
                }

                String strDateBegin = mDateNavigator.getSelectionStartDate();
                String strDateEnd = mDateNavigator.getSelectionEndDate();

                // IDs 2 and 4 with the matching preselection bit report the navigator's
                // preselected range instead of the selected one; every other case reports the
                // selection as a date selection.
                if (mDateNavigator.getSelectionID() == 2 && (mnPreSelectionStyle & SapCalendarStyles.CNCA_SEL_WEEK) > 0) {
                    firePreSelection(mDateNavigator.getPreselectedStartDate(), mDateNavigator.getPreselectedEndDate(), 2);
                }
                else if (mDateNavigator.getSelectionID() == 4 && (mnPreSelectionStyle & SapCalendarStyles.CNCA_SEL_MONTH) > 0) {
                    firePreSelection(mDateNavigator.getPreselectedStartDate(), mDateNavigator.getPreselectedEndDate(), 4);
                }
                else {
                    fireDateSelected(strDateBegin, strDateEnd, false);
                }
            }

            // The popup closes after any settled selection, even while events are locked.
            if (mCalPopupDialog != null) {
                mCalPopupDialog.setVisible(false);
            }
        }
    }

    // =======================================
    // * SapGridTableCurrentCellListener
    // =======================================
    public void currentCellMoved(int row, int col) {
        // This runs only when the date picker exists (style bit 1). The current cell's
        // date attribute holds its ABAP date, and the picker is moved to that date.
        if ((mnDisplayStyle & SapCalendarStyles.CNCA_STYLE_DTPICKER) > 0) {
            mChangingDatePicker = true;
            mDateNavigator.getStyleRowCol(row, col, mCellStyle);

            // Setting the picker date triggers stateChanged, which returns early because of the
            // flag set around this call.
            mDTPicker.setDate(SapCalendarUtil.convertABAP2Date(mCellStyle.getStringUserAttribute(Resource.IDS_CELL_DATE)));

            mChangingDatePicker = false;
        }
    }

    // ==========================
    // * Change listener
    // ==========================
    public void stateChanged(ChangeEvent e) {
        // Returns when there is no navigator or when the change came from currentCellMoved, so
        // picker and navigator don't keep updating each other.
        if (mDateNavigator == null || mChangingDatePicker) {
            return;
        }

        String cstrDateNew = SapCalendarUtil.convertDate2ABAP(mDTPicker.getDate());

        // In popup style the old selection is cleared before the navigator moves to the picked
        // date.
        if (mCalPopupDialog != null) {
            mDateNavigator.clearSelection();
        }

        mDateNavigator.goTo(cstrDateNew, false);
    }


    // =================================
    // * class to contain selection GUI data
    // =================================
    class CSelectionInfo {

        /**
         * ABAP date string and its action flag: 1 marks the start, 2 the end and 3 no scrolling,
         * as read by setSelection.
         */
        String mDate;

        int mActionFlag;
    }

    // =================================
    // * class helps to handle month context menu actions
    // =================================
    class MonthCtxMenuListener implements ActionListener {

        private int mYear;

        public void setYear(int year) {
            this.mYear = year;
        }

        public void actionPerformed(ActionEvent e) {
            // The item's position in the menu plus one gives the month, since items were added in
            // month order; the third item gives month 3, day 1 of mYear.
            String strDate = SapCalendarUtil.getABAPDateString(mYear, mMonthCtxMenu.getComponentIndex((Component) e.getSource()) + 1, 1);

            mDateNavigator.goTo(strDate, true);
        }

    }

    // =================================
    // * class helps to handle year context menu actions
    // =================================
    class YearCtxMenuListener implements ActionListener {

        private int mMonth;

        public void setMonth(int month) {
            this.mMonth = month;
        }

        public void actionPerformed(ActionEvent e) {
            // The year comes from the menu item's own label, which trackYearCtxMenu wrote as a
            // plain number.
            int year = Integer.valueOf(((JMenuItem) e.getSource()).getText()).intValue();
            String strDate = SapCalendarUtil.getABAPDateString(year, mMonth, 1);

            mDateNavigator.goTo(strDate, true);
        }

    }

    // =================================
    // * resizable content panel of the drop down calendar
    // =================================
    class BorderedPanel extends JPanel implements MouseListener, MouseMotionListener {

        /**
         * mTemp holds the cursor that isn't currently shown, so swapCursor toggles between the
         * resize cursor and the previous one.
         */
        private Cursor mSResize = Cursor.getPredefinedCursor(Cursor.S_RESIZE_CURSOR);

        private Cursor mTemp = mSResize;

        private int mY;

        private boolean mDragLock;

        /**
         * True when the dialog opened below the button, which makes the bottom border the drag
         * handle; false puts the handle on the top border.
         */
        private boolean mUpperAnchor;

        /**
         * Which border the last press or move was over; mouseDragged uses it to choose between
         * moving the top edge and growing from the bottom.
         */
        private boolean upperHandler;

        public BorderedPanel() {
            setLayout(new BorderLayout());

            setBorder(BorderFactory.createCompoundBorder(BorderFactory.createRaisedBevelBorder(), BorderFactory.createLoweredBevelBorder()));

            addMouseListener(this);
            addMouseMotionListener(this);
        }

        public void setUpperAnchor(boolean value) {
            mUpperAnchor = value;
        }

        private void swapCursor() {
            Cursor cur = getCursor();

            setCursor(mTemp);

            mTemp = cur;
        }

        private boolean canResize(MouseEvent e) {
            int y = e.getPoint().y;

            // Also records the handle side, which mouseDragged reads later.
            upperHandler = isUpperHandler(y);

            return upperHandler || isBottomHandler(y);
        }

        private boolean isUpperHandler(int y) {
            // The top handle is the strip of the top inset, active only when the dialog isn't
            // anchored at its upper edge.
            return (0 <= y && y <= getInsets().top && !mUpperAnchor);
        }

        private boolean isBottomHandler(int y) {
            int height = getHeight();

            return (y >= height - getInsets().bottom && y <= height && mUpperAnchor);
        }

        public void mouseClicked(MouseEvent e) {
            // ignore click
        }

        public void mouseEntered(MouseEvent e) {
            // ignore enter
        }

        public void mouseExited(MouseEvent e) {
            // ignore exit
        }

        public void mousePressed(MouseEvent e) {
            if (canResize(e)) {
                // A drag starts only on the active handle; mY remembers the press row in panel
                // coordinates.
                mDragLock = true;
                mY = e.getY();
            }
        }

        public void mouseReleased(MouseEvent e) {
            mDragLock = false;

            // Restores the previous cursor once a drag ends while the resize cursor is showing.
            if (getCursor() == mSResize) {
                swapCursor();
            }
        }

        public void mouseDragged(MouseEvent e) {
            if (mDragLock) {
                Window win = SwingUtilities.getWindowAncestor(this);
                Rectangle bounds = win.getBounds();

                int y = e.getPoint().y;
                int height = getHeight();
                int delta = 0;

                // For the top edge, moving up (y below 0) or back down within the panel shifts the
                // window by the distance from mY and grows it by the same amount, so the bottom
                // stays put. mY stays the same because the window moved under the pointer; with mY
                // 3 and y -7, delta is 10, so the window moves up 10 and grows 10.
                if (upperHandler && (y < 0 || ((y >= mY) && (y < height)))) {
                    delta = mY - y;
                    bounds.y -= delta;
                    mY = y + delta;
                }
                else if (!upperHandler) {
                    // For the bottom edge, the height changes by the pointer's movement since the
                    // last event, so going from mY 200 to y 215 adds 15.
                    delta = y - mY;
                    mY = y;
                }

                bounds.height += delta;

                win.setBounds(bounds);
            }
        }

        public void mouseMoved(MouseEvent e) {
            // Swaps only when being over a handle and showing the resize cursor disagree.
            if (canResize(e) != (getCursor() == mSResize)) {
                swapCursor();
            }
        }
    }

    // ======================================
    // * Methods to access the context menu:
    // ======================================

    public GuiCtxMenuI getContextMenu() {
        return mCtxMenu;
    }

    public void ctxMenuRecordModeChanged(int mode) {
        if (mCtxMenu != null) {
            mCtxMenu.setContextMenuRecordMode(mode);
        }
        // Kept so that menus built later by trackContextMenu start in the same mode.
        mCtxMenuRecordMode = mode;
    }


    /**
     * Helper method to build a trace string from a method name and its parameters.
     * <p/>
     * Example: traceOutput(methodTrace("myMethod",param1,param2));
     *
     * @param name   string method name... e.g: myMethod
     * @param params any params to be traced
     * @return string useful for traces
     */
    final String methodTrace(String name, Object... params) {
        return "SapCalendar[" + mID + "]." + name + " " + Arrays.toString(params);
    }

    // =================================
    // * date picker using the focus aware editor
    // =================================
    class FocusDatePicker extends DatePicker {

        public FocusDatePicker(Date date, String dateFormat) {
            super(date, dateFormat);
        }

        @Override
        protected JTextField createEditor() {
            // Replaces the picker's text field with an editor that reports the navigator's current
            // cell as its focus area.
            return new FocusDatePickerEditor();
        }

    }

    // ================================
    // * special editor substitution
    // ================================
    /**
     * special editor returns real window bounds of the focused cell
     */
    class FocusDatePickerEditor extends JTextField implements NovaFocusPaintI {

        public FocusDatePickerEditor() {
        }

        public Rectangle getFocusInScreenBounds() {
            // With a navigator, the focus area is the current cell converted to screen
            // coordinates, and the navigator is repainted along with it.
            if (mDateNavigator != null) {
                // for _this_ calendar:
                Rectangle rec = mDateNavigator.getCellRect(mDateNavigator.getCurrentCellRow(), mDateNavigator.getCurrentCellCol(), true);

                Point scrLoc = rec.getLocation();
                SwingUtilities.convertPointToScreen(scrLoc, mDateNavigator);
                rec.setLocation(scrLoc);

                mDateNavigator.repaint();

                return rec;
            }

            // bounds of the picker itself
            Point loc = mDTPicker.getLocationOnScreen();

            // Without a navigator, the picker's own on-screen bounds are used.
            Dimension size = mDTPicker.getSize();

            return new Rectangle(loc.x, loc.y, size.width, size.height);
        }

    }
}
