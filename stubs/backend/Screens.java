// Stand-in for the back-end application server (see BackendStandIn): the screens of one
// connection. For each modus it sends the calls (ACL) that build the first screen, reads the
// results (ARL: the ids of the objects it created) and the events (EVL) the client sends, and
// computes the next screen from them: typed values are echoed, an empty required field gives an
// error in the status bar, /o opens a new session, /i closes one, /nex logs off, and a control
// code typed in the OK-code field (GRID, TREE, ...) opens a screen hosting that control,
// DOWNLOAD asks the client to save a document to the file named in the field TEXT. No
// business logic.
package backend;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class Screens {

    /** Event types (attribute t of EV), as the client numbers them (GuiEventType). */
    static final int EV_BUTTON = 0;
    static final int EV_COMBO_CHANGE = 2;
    static final int EV_MENU = 19;
    static final int EV_SESSION_ACTION = 24;
    static final int EV_TEXT_CHANGE = 35;
    static final int EV_TOGGLE_CHANGE = 37;
    static final int EV_VKEY = 39;
    static final int EV_WINDOW_ACTION = 41;
    static final int EV_TAB_ACTION = 29;
    static final int EV_SCROLL_ACTION = 21;
    static final int EV_TABLE_WIDTHS = 31;
    static final int EV_TABLE_PERMUTATION = 33;
    static final int EV_TABLE_ROWS = 34;
    static final int EV_XML_CHANGE = 43;
    static final int EV_SCROLL_CHANGE = 23;

    /** The program of the screens (the ABAP context of the window that custom controls match). */
    static final String PROGRAM = "SAPLSTANDIN";

    /** The screen level of the main window: shells of its custom control areas are created at it. */
    static final int MAIN_WINDOW_LEVEL = 10;

    /** The automation id of the client's object factory (createObject). */
    static final int DISPATCHER = -2;

    /** URLs of the data that the HTML, PDF and picture screens load from the data manager. */
    static final String HTML_URL = "SAPR3://SAPLSTANDIN/page.htm";
    static final String PDF_URL = "SAPR3://SAPLSTANDIN/document.pdf";
    static final String PICTURE_URL = "sapr3://picture1";
    static final String FLAVOR_IMAGE_URL = "SAPR3://SAPLSTANDIN/flavor_logo.png";
    static final String CONTEXT_MENU_URL = "sapr3:contextmenu";
    static final String CHART_DATA_URL = "sapr3:chartdata";
    static final String CHART_SETTINGS_URL = "sapr3:chartsettings";
    static final String GRID_COLUMNS_URL = "sapr3:info";
    static final String GRID_CELLS_URL = "sapr3:data";
    static final String VALUE_SETS_URL = "sapr3:valuesets";

    /** Cell styles of a grid column (SapGrid.getGridStyle): enabled for input, or disabled and read-only. */
    static final int GRID_EDITABLE = 0x80000;
    static final int GRID_READ_ONLY = 0x100000;

    /** The OK code with which the stand-in comes back for the parameters of a control event, and how many it reads. */
    static final String EVENT_PARAMS = "EVENTPARAMS";
    static final int EVENT_PARAM_COUNT = 4;

    /** The return code with which the client asks for the data that it waits for (GuiSession.doAsyncDataLoading). */
    static final String ASYNC_DATA = "%_GS 0 1";

    /** Field types of the tables of the data manager (ENUM_RS_FIELDTYPE). */
    static final int INT1 = 2;
    static final int INT4 = 4;
    static final int CHAR = 8;

    /** Control screens: OK code -> shell class, bean class, then method/argument pairs for the bean. */
    static final Map<String, Object[]> CONTROLS = new LinkedHashMap<String, Object[]>();
    static {
        String c = "com.sap.components.controls.";
        // cells can be edited where their column allows it (City; Name is read-only)
        CONTROLS.put("GRID", new Object[] { "GuiShell", c + "advancedGrid.SapGrid", "setTitle", "Grid rows", "setGridReadOnly", Boolean.FALSE,
            "setInfoTable", new DataRef(GRID_COLUMNS_URL), "setDataTable", new DataRef(GRID_CELLS_URL) });
        CONTROLS.put("TREE", new Object[] { "GuiShell", c + "tree.SapTree",
            "addNode", new Object[] { "", "N1", Boolean.TRUE, "", "Root node", null },
            "addNode", new Object[] { "N1", "N2", Boolean.FALSE, "", "Child node", null } });
        // a column tree (type 1) and a list tree (type 2): columns, then nodes with their items
        // (item types: 2 text, 3 check box, 4 button, 5 link); items are selected one by one
        CONTROLS.put("COLTREE", new Object[] { "GuiShell", c + "tree.SapTree", "setTreeType", 1,
            "setSelectionMode", 2, "addColumn", new Object[] { "NAME", "Task", 150 },
            "addColumn", new Object[] { "DONE", "Done", 80 }, "addColumn", new Object[] { "RUN", "Action", 100 },
            "addNode", new Object[] { "", "N1", Boolean.FALSE, "", "", null },
            "addItem", new Object[] { "N1", "NAME", 2, "", "Task one", Boolean.FALSE },
            "addItem", new Object[] { "N1", "DONE", 3, "", "", Boolean.TRUE },
            "addItem", new Object[] { "N1", "RUN", 4, "", "Start", Boolean.FALSE } });
        CONTROLS.put("LISTTREE", new Object[] { "GuiShell", c + "tree.SapTree", "setTreeType", 2,
            "setSelectionMode", 2, "addNode", new Object[] { "", "N1", Boolean.FALSE, "", "", null },
            "addItem", new Object[] { "N1", "1", 2, "", "Node one", Boolean.FALSE },
            "addItem", new Object[] { "N1", "2", 3, "", "Checked", Boolean.FALSE },
            "addItem", new Object[] { "N1", "3", 5, "", "Details", Boolean.FALSE } });
        // style 0x803: the date picker (1) above the date navigator (2), weekends highlighted (0x800);
        // selection of weeks (2), months (4) and intervals (8); one month in the date navigator;
        // weekend Saturday and Sunday (6, 7)
        CONTROLS.put("CALENDAR", new Object[] { "GuiShell", c + "calendar2.SapCalendar",
            "initViewers", new Object[] { 0x803, 14, "DD.MM.YYYY", 1, "20240115", Boolean.FALSE, 1, 2000, 2030, "67" } });
        CONTROLS.put("HTML", new Object[] { "GuiShell", c + "htmlViewer.SapHtmlViewer",
            "InitControl", new Object[0], "ShowURL", new Object[] { HTML_URL, "" } });
        CONTROLS.put("TEXT", new Object[] { "GuiShell", c + "textEdit.SapTextEdit", "setValue", "Text from the stand-in" });
        CONTROLS.put("CODE", new Object[] { "GuiShell", c + "abapeditor.SapAbapEditor" });
        CONTROLS.put("PICTURE", new Object[] { "GuiShell", c + "image.SapImage", "setUrl", PICTURE_URL });
        // the chart type (20: lines, or the one chosen by an OK code of CHART_TYPES) and the select
        // event of a single point are properties of the bean
        CONTROLS.put("CHART", new Object[] { "GuiShell", "com.briviVex.beans.chtchart.CHTChart",
            "setChartType", 20, "setPointSelect", Boolean.TRUE });
        // the toolbar container; its entries are shells of their own inside it (see controlArea)
        CONTROLS.put("TOOLBAR", new Object[] { "GuiContainerShell", c + "toolbarcontainer.SapToolbarContainer" });
        // a menu button in a toolbar container: a click asks the back-end for its context menu
        CONTROLS.put("CONTEXT", new Object[] { "GuiContainerShell", c + "toolbarcontainer.SapToolbarContainer" });
        CONTROLS.put("PDF", new Object[] { "GuiShell", c + "pdfViewer.SapPDFViewer", "ShowURL", PDF_URL });
        CONTROLS.put("INPUT", new Object[] { "GuiShell", c + "inputfield.SapInputField", "setText", "typed" });
        // containers: their cells hold trees (splitter: two cells, docking and container: one)
        CONTROLS.put("SPLITTER", new Object[] { "GuiSplitterShell", null });
        CONTROLS.put("DOCKING", new Object[] { "GuiDockShell", null });
        CONTROLS.put("CONTAINER", new Object[] { "GuiContainerShell", null });
    }

    /** Control events that the screen of a control code registers (the client answers them with %_GC). */
    static final Map<String, int[]> CONTROL_EVENTS = new HashMap<String, int[]>();
    static {
        CONTROL_EVENTS.put("INPUT", new int[] { -600 }); // SapInputFieldListener.kHANDLE_SUBMIT_ID
        CONTROL_EVENTS.put("HTML", new int[] { 1 });     // SAPEVENT
        // double click, Enter, modified (once an edit ends: Enter, or the current cell left); not the
        // modified cell (21), which the grid sends for each key typed into a cell
        CONTROL_EVENTS.put("GRID", new int[] { 13, 15, 20 });
        CONTROL_EVENTS.put("TREE", new int[] { 4, 7 });   // selection, node double click
        // item context menu, button, check box, link; not the selection of an item: a click on a
        // check box or link selects the item first, and the session takes one event per round trip
        CONTROL_EVENTS.put("COLTREE", new int[] { 8, 10, 11, 12 });
        CONTROL_EVENTS.put("LISTTREE", new int[] { 8, 10, 11, 12 });
        CONTROL_EVENTS.put("CALENDAR", new int[] { 3, 7, 8 }); // date selected, F2, F12
        CONTROL_EVENTS.put("TEXT", new int[] { 7 });      // modified status
        CONTROL_EVENTS.put("PICTURE", new int[] { 3 });   // picture click
        CONTROL_EVENTS.put("TOOLBAR", new int[] { 20 });  // click of a button entry
        // context menu, its entry chosen, completion request, completion chosen, border click
        CONTROL_EVENTS.put("CODE", new int[] { 5, 6, 11, 13, 18 });
        CONTROL_EVENTS.put("CHART", new int[] { 0 });     // select (ChartEvent.CHART_SELECT)
    }

    /** One answer: PDU type, modus and body. */
    static class Reply {
        String mType;
        int mModus;
        byte[] mBody;

        Reply(String type, int modus, byte[] body) {
            mType = type;
            mModus = modus;
            mBody = body;
        }
    }

    /** What is known about one session (modus). */
    static class Session {
        Map<String, Integer> mIds = new HashMap<String, Integer>();     // role -> automation id
        Map<Integer, String> mPending = new HashMap<Integer, String>(); // call index -> role
        Map<String, String> mValues = new LinkedHashMap<String, String>(); // field -> last value
        boolean mFlavor;                                                 // the flavor is on (FLAVOR)
        String mTab = "T1";                                              // the selected tab (TABS)
        int mTableTop;                                                   // first row shown (TABLE)
        String mTableRows = "";                                          // selected rows shown (TABLE)
        String mTableWidths = "20 20";                                   // column widths (TABLE)
        String mTableOrder = "0 1";                                      // column order (TABLE)
        boolean mPopup;                                                  // the modal window is open (POPUP)
        boolean mValueHelp;                                              // the value help of CITY is open (F4)
        int mNextShellId = 1;
        int mFirstLiveShellId = 1;                                       // shells of the screen shown
        String mControl;                                                 // control code of the screen shown
        String[][] mGridCells = { { "Ann", "Berlin" }, { "Bob", "Paris" } }; // cells of the grid (GRID)
        int mChartType = 20;                                             // chart type of the CHART screen
        String mEvent;                                                   // the last control event (%_GC / %_GS shell event)
        Map<Integer, Object> mEventParams = new HashMap<Integer, Object>(); // its parameters read back from the shell
        Map<String, Object> mResults = new HashMap<String, Object>();   // role -> value a call returned
        boolean mChart3D;                                                // the CHART screen's chart turned and tilted (3D)
    }

    /** OK codes that show the CHART screen with another chart type (type * 10 + subtype) */
    static final Map<String, Integer> CHART_TYPES = new HashMap<String, Integer>();
    static {
        CHART_TYPES.put("CHARTCOL", 0);
        CHART_TYPES.put("CHARTBAR", 10);
        CHART_TYPES.put("CHARTLINE", 20);
        CHART_TYPES.put("CHARTAREA", 30);
        CHART_TYPES.put("CHARTPIE", 40);
        CHART_TYPES.put("CHARTXY", 51);
        CHART_TYPES.put("CHARTDONUT", 70);
        // the same in 3D: the chart turned by 20 degrees and seen from 15 (the pie from 30) above
        CHART_TYPES.put("CHART3DCOL", 0);
        CHART_TYPES.put("CHART3DBAR", 10);
        CHART_TYPES.put("CHART3DLINE", 20);
        CHART_TYPES.put("CHART3DAREA", 30);
        CHART_TYPES.put("CHART3DPIE", 40);
    }

    private int mRoot;
    private final Map<Integer, Session> mSessions = new HashMap<Integer, Session>();

    void setRoot(int rootId) {
        mRoot = rootId;
    }

    synchronized Reply data(int modus, BackendStandIn.DataToServer d) {
        Session s = mSessions.get(modus);
        if (s != null && d != null) {
            for (Map.Entry<Integer, String> p : s.mPending.entrySet()) {
                Object r = (p.getKey() < d.mResults.size()) ? d.mResults.get(p.getKey()) : null;
                if (r instanceof BackendStandIn.Id) {
                    s.mIds.put(p.getValue(), ((BackendStandIn.Id)r).mId);
                } else if (p.getValue().startsWith("param:") && r != null && !(r instanceof Error)) {
                    s.mEventParams.put(Integer.valueOf(p.getValue().substring(6)), r);
                } else {
                    s.mResults.put(p.getValue(), r);
                }
            }
            s.mPending.clear();
        }
        if (s == null) {
            s = new Session();
            mSessions.put(modus, s);
            return screen(modus, s, "S", "Welcome to the stand-in system (session " + modus + ")", null);
        }
        if (d == null) {
            return screen(modus, s, "S", "Ready", null);
        }
        if (d.mEvents == null) {
            return new Reply(BackendStandIn.SESSION_DATA, modus, new Acl(s).bytes());
        }
        String okCode = "";
        String shellCode = null;
        boolean closeWindow = false;
        boolean closeModal = false;
        String flavorPicked = null;
        String vkey = null;
        String scroll = null;
        String table = null;
        List<String> requested = new ArrayList<String>();
        for (BackendStandIn.Event e : d.mEvents) {
            String role = role(s, e.mSource);
            if (e.mType == EV_TEXT_CHANGE && !e.mParams.isEmpty()) {
                String text = String.valueOf(e.mParams.get(0));
                if ("okcd".equals(role)) {
                    okCode = text.trim();
                } else if (role != null && role.startsWith("field:")) {
                    s.mValues.put(role.substring(6), text);
                }
            } else if (e.mType == EV_SESSION_ACTION && !e.mParams.isEmpty()) {
                // the session sends control events (%_GC shell event, %_GS shell event) as its OK code
                String code = String.valueOf(e.mParams.get(0)).trim();
                if (code.startsWith("%_GC") || code.startsWith("%_GS")) {
                    shellCode = code;
                } else {
                    okCode = code;
                }
            } else if (e.mType == EV_COMBO_CHANGE && role != null && role.startsWith("field:") && !e.mParams.isEmpty()) {
                // the key of the chosen entry
                s.mValues.put(role.substring(6), String.valueOf(e.mParams.get(0)));
            } else if (e.mType == EV_TOGGLE_CHANGE && role != null && role.startsWith("field:") && !e.mParams.isEmpty()) {
                s.mValues.put(role.substring(6), Boolean.TRUE.equals(e.mParams.get(0)) ? "X" : "");
            } else if (e.mType == EV_VKEY && !e.mParams.isEmpty() && !"0".equals(String.valueOf(e.mParams.get(0)))) {
                vkey = String.valueOf(e.mParams.get(0));
            } else if (e.mType == EV_BUTTON && role != null && role.startsWith("f4:")) {
                // an entry of the value help: the field gets its value
                s.mValueHelp = false;
                s.mValues.put("CITY", role.substring(3));
                okCode = "F4";
            } else if (e.mType == EV_BUTTON && "popup:OK".equals(role)) {
                // the button of the modal window closes it
                s.mPopup = false;
                okCode = "POPUPOK";
            } else if (e.mType == EV_BUTTON && role != null && role.startsWith("vkey:")) {
                // a button of the application toolbar stands for its function key
                vkey = role.substring(5);
            } else if (e.mType == EV_MENU && role != null && role.startsWith("menu:")) {
                // a menu item stands for its function code
                okCode = role.substring(5);
            } else if (e.mType == EV_SCROLL_CHANGE && e.mParams.size() > 1 && Boolean.TRUE.equals(e.mParams.get(0))) {
                // the vertical scroll position (in rows) of a scroll container
                scroll = String.valueOf(e.mParams.get(1));
            } else if (e.mType == EV_WINDOW_ACTION) {
                // closing a modal window closes it alone; closing the main window ends the session
                if ("mwnd".equals(role)) {
                    closeModal = true;
                } else {
                    closeWindow = true;
                }
            } else if ("table".equals(role) && !e.mParams.isEmpty()) {
                // the table control: scroll position, then the selected rows, widths and order it sends with an action
                String value = String.valueOf(e.mParams.get(e.mParams.size() - 1)).trim();
                if (e.mType == EV_SCROLL_ACTION) {
                    s.mTableTop = Integer.parseInt(value);
                } else if (e.mType == EV_TABLE_ROWS) {
                    s.mTableRows = value;
                } else if (e.mType == EV_TABLE_WIDTHS) {
                    s.mTableWidths = value;
                } else if (e.mType == EV_TABLE_PERMUTATION) {
                    s.mTableOrder = value;
                }
                table = "Table rows " + (s.mTableTop + 1) + "-" + (s.mTableTop + TABLE_VISIBLE) + " of " + TABLE_ROWS.length
                    + ", selected [" + s.mTableRows + "], widths [" + s.mTableWidths + "], order [" + s.mTableOrder + "]";
            } else if (e.mType == EV_TAB_ACTION && role != null && role.startsWith("tab:")) {
                s.mTab = role.substring(4);
                okCode = "TABS";
            } else if (e.mType == EV_XML_CHANGE && !e.mParams.isEmpty()) {
                // the flavor bar picks a flavor through the session's XML (an empty id: the original screen)
                String xml = String.valueOf(e.mParams.get(0));
                int at = xml.indexOf("<FLAVOR_SETACTIVE>");
                if (at >= 0) {
                    flavorPicked = xml.startsWith("<ID>F1</ID>", xml.indexOf("<ID", at)) ? "F1" : "";
                }
                // the data that the client's data manager asks for (REQUEST URL="...")
                for (int r = xml.indexOf(" URL=\""); r >= 0; r = xml.indexOf(" URL=\"", r + 1)) {
                    requested.add(xml.substring(r + 6, xml.indexOf('"', r + 6)));
                }
            }
        }
        String code = okCode.toUpperCase();
        if (code.startsWith("/NEX") || code.startsWith("/NEND")) {
            mSessions.clear();
            return new Reply(BackendStandIn.CONNECTION_DESTROY, modus, new byte[0]);
        }
        if (code.startsWith("/O")) {
            int next = 0;
            while (mSessions.containsKey(next)) {
                next++;
            }
            return new Reply(BackendStandIn.SESSION_CREATE, next, new byte[0]);
        }
        if (code.equals("/I") || closeWindow) {
            mSessions.remove(modus);
            String type = mSessions.isEmpty() ? BackendStandIn.CONNECTION_DESTROY : BackendStandIn.SESSION_DESTROY;
            return new Reply(type, modus, new byte[0]);
        }
        if (closeModal) {
            s.mPopup = false;
            s.mValueHelp = false;
            return screen(modus, s, "S", "Window closed", s.mControl);
        }
        if (flavorPicked != null) {
            // answered with the next screen (the bar's OK code %_GS 0 4 comes with it)
            s.mFlavor = flavorPicked.equals("F1");
            return screen(modus, s, "S", "Flavor " + (s.mFlavor ? "on" : "off"), null);
        }
        if (ASYNC_DATA.equals(shellCode)) {
            return requestedData(modus, s, requested);
        }
        if (shellCode != null && "CODE".equals(s.mControl)) {
            return codeEvent(modus, s, shellCode);
        }
        if (shellCode != null && "CHART".equals(s.mControl)) {
            return chartEvent(modus, s, shellCode);
        }
        if (shellCode != null && "CONTEXT".equals(s.mControl) && shellCode.endsWith(" 20")) {
            return contextMenu(modus, s);
        }
        if (shellCode != null) {
            return controlEvent(modus, s, shellCode);
        }
        if (code.equals(EVENT_PARAMS)) {
            return eventShown(modus, s);
        }
        if (code.equals("POPUP") || code.equals("POPUPOK")) {
            s.mPopup = code.equals("POPUP");
            return screen(modus, s, "S", s.mPopup ? "Popup opened" : "Popup closed", null);
        }
        if ("4".equals(vkey) && "F4".equals(s.mControl)) {
            // F4: the possible entries of the field in a modal window
            s.mValueHelp = true;
            return screen(modus, s, "S", "Possible entries of City", "F4");
        }
        if (code.equals("F4")) {
            return screen(modus, s, "S", "City: " + (s.mValues.containsKey("CITY") ? s.mValues.get("CITY") : ""), "F4");
        }
        if (vkey != null) {
            return screen(modus, s, "S", "Function key " + vkey, null);
        }
        if (code.equals("SAVE")) {
            return screen(modus, s, "S", "Function SAVE chosen", null);
        }
        if (code.equals("TABS")) {
            return screen(modus, s, "S", "Tab " + s.mTab + " selected", "TABS");
        }
        if (code.equals("SCROLL")) {
            return screen(modus, s, "S", "Scroll container with 12 fields", "SCROLL");
        }
        if (scroll != null && "SCROLL".equals(s.mControl) && code.isEmpty()) {
            return scrollPosition(modus, s, scroll);
        }
        if (code.equals("COMBO")) {
            return screen(modus, s, "S", "Combo box with 3 entries", "COMBO");
        }
        if (code.equals("TABLE") || (table != null && code.isEmpty())) {
            return screen(modus, s, "S", (table != null) ? table : "Table rows 1-" + TABLE_VISIBLE + " of " + TABLE_ROWS.length, "TABLE");
        }
        if (code.equals("FLAVOR")) {
            s.mFlavor = !s.mFlavor;
            return screen(modus, s, "S", "Flavor " + (s.mFlavor ? "on" : "off"), null);
        }
        if (code.equals("DOWNLOAD")) {
            return download(modus, s);
        }
        if (CHART_TYPES.containsKey(code)) {
            s.mChartType = CHART_TYPES.get(code);
            s.mChart3D = code.startsWith("CHART3D");
            return screen(modus, s, "S", "Screen with control CHART, chart type " + s.mChartType + (s.mChart3D ? " in 3D" : ""), "CHART");
        }
        if (CONTROLS.containsKey(code)) {
            return screen(modus, s, "S", "Screen with control " + code, code);
        }
        String user = s.mValues.get("USER");
        if (user == null || user.trim().length() == 0) {
            return screen(modus, s, "E", "Fill in all required entry fields", null);
        }
        StringBuilder echo = new StringBuilder("You entered:");
        for (Map.Entry<String, String> v : s.mValues.entrySet()) {
            echo.append(' ').append(v.getKey()).append('=').append(v.getValue());
        }
        return screen(modus, s, "S", echo.toString(), null);
    }

    private static String role(Session s, int id) {
        for (Map.Entry<String, Integer> e : s.mIds.entrySet()) {
            if (e.getValue() == id) {
                return e.getKey();
            }
        }
        return null;
    }

    /**
     * The calls of one screen: the session (first time), a new main window with title, user area,
     * labels and fields (USER required, TEXT), a button, the OK-code field and the status bar;
     * for a control code a custom control area with the control's shell instead of the fields.
     */
    private Reply screen(int modus, Session s, String msgType, String message, String control) {
        Acl a = new Acl(s);
        Object ses;
        if (!s.mIds.containsKey("ses")) {
            ses = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "ses", "sym:GuiSession");
            a.call(new BackendStandIn.Id(mRoot), "setContentEncoding", null, "UTF-8");
            a.call(ses, "setModusId", null, modus);
            a.call(new BackendStandIn.Id(mRoot), "add", null, ses);
            a.call(ses, "newIMode", null, "1");
            a.call(ses, "curIMode", null, "1");
            a.call(ses, "add", null, a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "dmgr", "java:com.sap.platin.r3.dataprovider.GuiDataMgr"));
            Object info = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "info", "java:com.sap.platin.r3.session.GuiSessionInfo");
            a.call(ses, "setInfo", null, info);
            // the info names the system and client, as a back-end's does (the client program asks
            // for the system's trust level once)
            a.call(info, "setSystemName", null, "SIN");
            a.call(info, "setClient", null, "001");
            // the function key F8 (virtual key 8; packed key code: the Java key code, no modifiers)
            a.call(ses, "addVKey", null, 8, java.awt.event.KeyEvent.VK_F8, "Execute");
            a.call(ses, "addVKey", null, 4, java.awt.event.KeyEvent.VK_F4, "Possible entries");
        } else {
            ses = a.obj("ses");
        }
        a.call(ses, "beginUpdate", null);
        s.mControl = control;
        if (s.mFlavor) {
            rowSet(a, FLAVOR_IMAGE_URL, "image", "png", png(), false);
            a.call(ses, "setPersonasXML", null, flavor(control == null ? 100 : 200));
        } else {
            a.call(ses, "setPersonasXML", null, Flavors.noFlavor(PROGRAM, control == null ? 100 : 200));
        }
        if (s.mIds.containsKey("ctlmgr")) {
            // the controls of the screen before are freed
            for (int id = s.mNextShellId - 1; id >= s.mFirstLiveShellId; id--) {
                a.call(a.obj("ctlmgr"), "destroyShell", null, id);
            }
            s.mFirstLiveShellId = s.mNextShellId;
        }
        if (s.mIds.containsKey("mwnd")) {
            a.call(ses, "remove", null, a.obj("mwnd"));
            a.call(new BackendStandIn.Id(DISPATCHER), "destroyObject", null, a.obj("mwnd"));
            s.mIds.remove("mwnd");
        }
        if (s.mIds.containsKey("wnd")) {
            a.call(ses, "remove", null, a.obj("wnd"));
            // the removed window is released, as a back-end frees a screen it leaves
            a.call(new BackendStandIn.Id(DISPATCHER), "destroyObject", null, a.obj("wnd"));
        }
        Object wnd = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "wnd", "sym:GuiMainWindow");
        a.call(ses, "add", null, wnd);
        a.call(wnd, "setText", null, "Stand-in system - session " + modus);
        a.call(wnd, "setShortTitle", null, "Stand-in");
        a.call(wnd, "setFrameBounds", null, 0, 0, 84, 24, 0);
        a.call(wnd, "setAbapContext", null, PROGRAM, (control == null) ? "0100" : "0200");
        a.call(wnd, "addFKey", null, 8, "Execute");
        Object usr = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "usr", "java:com.sap.platin.r3.control.GuiUserArea");
        a.call(wnd, "add", null, usr);
        if (control == null) {
            field(a, usr, "USER", "User (required)", 1, true, s.mValues.get("USER"));
            field(a, usr, "TEXT", "Text", 3, false, s.mValues.get("TEXT"));
            Object btn = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "button", "java:com.sap.platin.r3.control.GuiButton");
            a.call(btn, "setName", null, "CONT");
            a.call(btn, "setText", null, "Continue");
            a.call(btn, "setGuiBounds", null, 1, 5, 12, 1, 0);
            a.call(usr, "add", null, btn);
            // a check box and two radio buttons of one group
            toggle(a, usr, "sym:GuiCheckBox", "REMEMBER", "Remember me", 20, 5, 0);
            toggle(a, usr, "sym:GuiRadioButton", "MODE_A", "Mode A", 42, 5, 1);
            toggle(a, usr, "sym:GuiRadioButton", "MODE_B", "Mode B", 42, 6, 1);
            // the group box around the fields comes after them (below them on the screen)
            Object box = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiBox");
            a.call(box, "setName", null, "LOGON");
            a.call(box, "setText", null, "Logon data");
            a.call(box, "setGuiBounds", null, 0, 0, 52, 5, 0);
            a.call(usr, "add", null, box);
            int row = 7;
            for (Map.Entry<String, String> v : s.mValues.entrySet()) {
                label(a, usr, "LAST_" + v.getKey(), "Last " + v.getKey() + ": " + v.getValue(), row++, 60);
            }
        } else if (control.equals("TABS")) {
            tabs(a, s, usr);
        } else if (control.equals("SCROLL")) {
            field(a, usr, "USER", "User (required)", 1, true, s.mValues.get("USER"));
            scrollContainer(a, usr);
        } else if (control.equals("F4")) {
            // a field with value help (F4 button); the window offers F4
            a.call(wnd, "addFKey", null, 4, "Possible entries");
            field(a, usr, "USER", "User (required)", 1, true, s.mValues.get("USER"));
            label(a, usr, "CITY", "City", 3, 18);
            Object ctxt = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "field:CITY", "sym:GuiCTextField");
            a.call(ctxt, "setName", null, "CITY");
            a.call(ctxt, "setText", null, s.mValues.containsKey("CITY") ? s.mValues.get("CITY") : "");
            a.call(ctxt, "setChangeable", null, true);
            a.call(ctxt, "setGuiBounds", null, 20, 3, 20, 1, 0);
            a.call(usr, "add", null, ctxt);
        } else if (control.equals("COMBO")) {
            field(a, usr, "USER", "User (required)", 1, true, s.mValues.get("USER"));
            comboBox(a, usr);
        } else if (control.equals("TABLE")) {
            tableControl(a, s, usr);
            field(a, usr, "USER", "User (required)", 10, true, s.mValues.get("USER"));
        } else {
            controlArea(a, s, ses, usr, control);
        }
        Object mbar = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiMenuBar");
        a.call(wnd, "add", null, mbar);
        menu(a, mbar);
        Object tbar = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "java:com.sap.platin.r3.control.GuiToolBar");
        a.call(wnd, "add", null, tbar);
        Object okcd = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "okcd", "sym:GuiOKCodeField");
        a.call(tbar, "add", null, okcd);
        // the application toolbar (tbar[1]) with the button of F8
        Object atb = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "java:com.sap.platin.r3.control.GuiToolBar");
        a.call(wnd, "add", null, atb);
        // a toolbar names its buttons by their function key: btn[8]
        Object exec = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "vkey:8", "java:com.sap.platin.r3.control.GuiButton");
        a.call(exec, "setAccelerator", null, 8);
        a.call(exec, "setText", null, "Execute");
        a.call(exec, "setGuiBounds", null, 0, 0, 10, 1, 0);
        a.call(atb, "add", null, exec);
        Object sbar = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "sbar", "sym:GuiStatusBar");
        a.call(sbar, "setMessageType", null, msgType);
        // the icon of the message type goes with it (an icon of the client's icon list)
        a.call(sbar, "setIcon", null, msgType.equals("E") ? "s_erro" : "s_okay");
        a.call(sbar, "setText", null, message);
        a.call(wnd, "add", null, sbar);
        if (s.mPopup) {
            // a modal window over the main window with a text and, in its toolbar, a button that closes it
            Object mwnd = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "mwnd", "sym:GuiModalWindow");
            a.call(ses, "add", null, mwnd);
            a.call(mwnd, "setText", null, "Confirm");
            a.call(mwnd, "setFrameBounds", null, 10, 5, 40, 6, 0);
            Object musr = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "java:com.sap.platin.r3.control.GuiUserArea");
            a.call(mwnd, "add", null, musr);
            label(a, musr, "QUESTION", "Really continue?", 1, 30);
            Object ok = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "popup:OK", "java:com.sap.platin.r3.control.GuiButton");
            a.call(ok, "setName", null, "OK");
            a.call(ok, "setText", null, "OK");
            a.call(ok, "setGuiBounds", null, 0, 0, 10, 1, 0);
            Object mtbar = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "java:com.sap.platin.r3.control.GuiToolBar");
            a.call(mwnd, "add", null, mtbar);
            a.call(mtbar, "add", null, ok);
        }
        if (s.mValueHelp) {
            // the value help: a modal window with one button per possible entry
            Object mwnd = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "mwnd", "sym:GuiModalWindow");
            a.call(ses, "add", null, mwnd);
            a.call(mwnd, "setText", null, "City (possible entries)");
            a.call(mwnd, "setFrameBounds", null, 10, 5, 30, 8, 0);
            Object musr = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "java:com.sap.platin.r3.control.GuiUserArea");
            a.call(mwnd, "add", null, musr);
            String[] cities = { "Berlin", "Paris", "Rome" };
            for (int i = 0; i < cities.length; i++) {
                Object entry = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "f4:" + cities[i], "java:com.sap.platin.r3.control.GuiButton");
                a.call(entry, "setName", null, "F4_" + i);
                a.call(entry, "setText", null, cities[i]);
                a.call(entry, "setGuiBounds", null, 1, 1 + i, 20, 1, 0);
                a.call(musr, "add", null, entry);
            }
            // a modal window has its toolbar (tbar[0]), here without buttons
            a.call(mwnd, "add", null, a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "java:com.sap.platin.r3.control.GuiToolBar"));
        }
        a.call(ses, "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    /** A label with its name (its id: lbl and the name, e.g. lblUSER for the label of the field USER). */
    private static void label(Acl a, Object usr, String name, String text, int row, int width) {
        Object lbl = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiLabel");
        a.call(lbl, "setName", null, name);
        a.call(lbl, "setText", null, text);
        a.call(lbl, "setChangeable", null, false);
        a.call(lbl, "setGuiBounds", null, 1, row, width, 1, 0);
        a.call(usr, "add", null, lbl);
    }

    private static void field(Acl a, Object usr, String name, String labelText, int row, boolean required, String value) {
        label(a, usr, name, labelText, row, 18);
        Object txt = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "field:" + name, "sym:GuiTextField");
        a.call(txt, "setName", null, name);
        a.call(txt, "setText", null, (value != null) ? value : "");
        a.call(txt, "setRequired", null, required);
        if (name.equals("USER")) {
            // the user field holds 30 characters; the value the user entered before is one for the input history
            a.call(txt, "setMaxLength", null, 30);
            a.call(txt, "setValueForHistory", null, value != null && !value.isEmpty());
        }
        a.call(txt, "setChangeable", null, true);
        a.call(txt, "setGuiBounds", null, 20, row, 30, 1, 0);
        a.call(usr, "add", null, txt);
    }

    /** A custom control area on the screen and the control's shell linked into it. */
    private static void controlArea(Acl a, Session s, Object ses, Object usr, String code) {
        Object[] def = CONTROLS.get(code);
        Object cc = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiCustomControl");
        a.call(usr, "add", null, cc);
        a.call(cc, "setName", null, "CONTAINER");
        // a toolbar is one line high, the other controls fill the screen
        boolean bar = code.equals("TOOLBAR") || code.equals("CONTEXT");
        a.call(cc, "setGuiBounds", null, 1, 1, 78, bar ? 2 : 16, 0);
        Object mgr = s.mIds.containsKey("ctlmgr") ? a.obj("ctlmgr")
            : a.call(ses, "createIModeObject", "ctlmgr", "java:com.sap.platin.r3.cet.GuiCtlMgr");
        int shellId = s.mNextShellId++;
        Object shell = a.call(mgr, "createShell", null, def[0], shellId, 0x10000000, MAIN_WINDOW_LEVEL);
        a.call(shell, "link", null, PROGRAM, "0200");
        a.call(shell, "linkContainer", null, "CONTAINER");
        a.call(shell, "registerShellEvent", null, 1);
        if (def[1] != null) {
            // the data that the control loads goes to the data manager first, as a row set of its URL
            if (code.equals("HTML")) {
                rowSet(a, HTML_URL, "text/html", "", html(), true);
            } else if (code.equals("PDF")) {
                rowSet(a, PDF_URL, "application/pdf", "", pdf(), true);
            } else if (code.equals("PICTURE")) {
                rowSet(a, PICTURE_URL, "image", "png", png(), false);
            } else if (code.equals("GRID")) {
                // columns: field name, field name 2, position, title, width, merge, style, column style,
                // tooltip, drag-drop handle, level, style2
                table(a, GRID_COLUMNS_URL, new int[] { CHAR, CHAR, INT4, CHAR, INT4, CHAR, INT4, INT4, CHAR, INT4, INT4, INT4 },
                    new int[] { 30, 3, 4, 40, 4, 1, 4, 4, 40, 4, 4, 4 },
                    new Object[] { "NAME", "", 1, "Name", 20, "", GRID_READ_ONLY, 0, "Name", 0, 0, 0 },
                    new Object[] { "CITY", "", 2, "City", 20, "", GRID_EDITABLE, 0, "City", 0, 0, 0 });
                // cells: column (-1 = the row's header line, its value the row id), row, style, value,
                // drag-drop handle, style2
                table(a, GRID_CELLS_URL, new int[] { INT4, INT4, INT4, CHAR, INT4, INT4 }, new int[] { 4, 4, 4, 20, 4, 4 },
                    new Object[] { -1, 1, 0, "0000000001", 0, 0 }, new Object[] { 1, 1, 0, s.mGridCells[0][0], 0, 0 }, new Object[] { 2, 1, 0, s.mGridCells[0][1], 0, 0 },
                    new Object[] { -1, 2, 0, "0000000002", 0, 0 }, new Object[] { 1, 2, 0, s.mGridCells[1][0], 0, 0 }, new Object[] { 2, 2, 0, s.mGridCells[1][1], 0, 0 });
            }
            Object bean = a.call(shell, "createObject", null, def[1]);
            // the shell listens to the bean's events from the first registration on
            int[] events = CONTROL_EVENTS.containsKey(code) ? CONTROL_EVENTS.get(code) : new int[0];
            for (int event : events) {
                a.call(shell, "registerCtlEvent", null, event);
            }
            for (int i = 2; i + 1 < def.length; i += 2) {
                Object args = def[i + 1];
                if (args instanceof DataRef) {
                    // the data of the URL as the data manager holds it
                    args = a.call(a.obj("dmgr"), "getData", null, ((DataRef)args).mUrl);
                }
                if (code.equals("CHART") && "setChartType".equals(def[i])) {
                    args = s.mChartType;
                }
                a.call(bean, (String)def[i], null, (args instanceof Object[]) ? (Object[])args : new Object[] { args });
            }
            if (code.equals("CHART") && s.mChart3D) {
                a.call(bean, "setRotation", null, 20);
                a.call(bean, "setElevation", null, s.mChartType == 40 ? 30 : 15);
            }
            if (code.equals("CHART")) {
                // the chart bean is fed by its adapter: values (custom id, group, category, value,
                // object id, point label), then the settings (bundle, object id, attribute, value)
                int[] chars = new int[] { CHAR, CHAR, CHAR, CHAR, CHAR, CHAR };
                int[] lengths = new int[] { 10, 10, 10, 10, 10, 20 };
                table(a, CHART_DATA_URL, chars, lengths,
                    new Object[] { "", "G1", "Mon", "3", "P1", "Three" },
                    new Object[] { "", "G1", "Tue", "5", "P2", "Five" },
                    new Object[] { "", "G1", "Wed", "2", "P3", "Two" });
                table(a, CHART_SETTINGS_URL, new int[] { CHAR, CHAR, CHAR, CHAR }, new int[] { 10, 10, 10, 40 },
                    new Object[] { "1", "", "1", "Stand-in chart" }, new Object[] { "1", "", "2000", "X" });
                Object adapter = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "java:com.sap.components.controls.chart.Adapter");
                a.call(adapter, "loadURL", null, bean);
                a.call(adapter, "sendObjId", null);
                a.call(adapter, "setData", null, a.call(a.obj("dmgr"), "getData", null, CHART_DATA_URL));
                a.call(adapter, "setCustData", null, a.call(a.obj("dmgr"), "getData", null, CHART_SETTINGS_URL));
            } else if (code.equals("CODE")) {
                codeEditor(a, ses, bean);
            } else if (code.equals("CONTEXT")) {
                // the menu button's shell sends the click (20) and the chosen menu entry (%_GS 14)
                Object entry = a.call(mgr, "createShell", "ctxshell", "GuiShell", s.mNextShellId++, 0x10000000, shellId);
                Object button = a.call(entry, "createObject", "ctxbutton", "com.sap.components.controls.toolbarcontainer.SapTBMenuButton");
                a.call(button, "setFcode", null, "VIEW");
                a.call(button, "setTextAbap", null, "View");
                a.call(entry, "registerCtlEvent", null, 20);
                a.call(entry, "registerShellEvent", null, 14);
                a.call(entry, "unlockShell", null);
            } else if (code.equals("TOOLBAR")) {
                String p = "com.sap.components.controls.toolbarcontainer.";
                entry(a, s, mgr, shellId, p + "SapTBButton", "SAVE", "Save", events);
                entry(a, s, mgr, shellId, p + "SapTBToggleButton", "BOLD", "Bold", events);
                entry(a, s, mgr, shellId, p + "SapTBLabel", null, "Mode:", new int[0]);
            }
            // createObject locks the shell; its events flow once the server unlocks it
            a.call(shell, "unlockShell", null);
        } else {
            Object[] cells;
            if (code.equals("SPLITTER")) {
                // two cells side by side; each cell is a container that shells are created in
                Object splitter = a.call(shell, "createObject", null, "com.sap.platin.r3.cet.splitter.Splitter");
                a.call(splitter, "setGrid", null, 1, 2);
                cells = new Object[] { a.call(splitter, "GetContainer", null, 0, 0), a.call(splitter, "GetContainer", null, 0, 1) };
            } else {
                cells = new Object[] { shellId };
            }
            for (int i = 0; i < cells.length; i++) {
                Object child = a.call(mgr, "createShell", null, "GuiShell", s.mNextShellId++, 0x10000000, cells[i]);
                a.call(child, "setProperty", null, 10, "15"); // aligned to all four sides of the cell
                Object tree = a.call(child, "createObject", null, "com.sap.components.controls.tree.SapTree");
                a.call(tree, "addNode", null, "", "N1", Boolean.FALSE, "", code + " cell " + (i + 1), null);
                for (int event : CONTROL_EVENTS.get("TREE")) {
                    a.call(child, "registerCtlEvent", null, event);
                }
                a.call(child, "unlockShell", null);
            }
        }
    }

    /**
     * The answer to the click of the menu button of the CONTEXT screen: its context menu (one row
     * per entry: level, type, function code, text, checked, disabled), shown below the button.
     */
    private Reply contextMenu(int modus, Session s) {
        Acl a = new Acl(s);
        a.call(a.obj("ses"), "beginUpdate", null);
        table(a, CONTEXT_MENU_URL, new String[] { "LEVEL", "TYPE", "FCODE", "TEXT", "CHECKED", "DISABLED" }, new int[] { CHAR, CHAR, CHAR, CHAR, CHAR, CHAR }, new int[] { 20, 20, 20, 20, 20, 20 },
            new Object[] { "0", "1", "LIST", "List", "", "" }, new Object[] { "0", "1", "TREE", "Tree", "", "" });
        a.call(a.obj("ctxshell"), "lockShell", null);
        a.call(a.obj("ctxbutton"), "setToolBarMenu", null, a.call(a.obj("dmgr"), "getData", null, CONTEXT_MENU_URL), 5, 25);
        a.call(a.obj("ctxshell"), "unlockShell", null);
        a.call(a.obj("sbar"), "setText", null, "Context menu of the button");
        a.call(a.obj("ses"), "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    /** URLs of the code editor's lexer byte code, source and completion list. */
    static final String CODE_LEXER_URL = "sapr3://abaplexer";
    static final String CODE_SOURCE_URL = "sapr3://abapsource";
    static final String CODE_COMPLETION_URL = "sapr3://abapcompletion";
    static final String CODE_MENU_URL = "sapr3:abapmenu";

    /** The source the CODE screen shows; its data objects are the completions the screen offers. */
    static final String CODE_SOURCE = "REPORT zstandin.\n\nDATA lv_count TYPE i.\nDATA lv_text TYPE string.\n\n"
        + "* count to three\nDO 3 TIMES.\n  lv_count = lv_count + 1.\nENDDO.\nIF lv_count > 2.\n  lv_text = 'Done'.\nENDIF.\nWRITE lv_text.";

    /**
     * The code editor's data: the lexer byte code (the client's own file abap.info, as a back-end
     * sends its grammar), then the source (UTF-16LE) through a data provider, then the end of the update.
     */
    private static void codeEditor(Acl a, Object ses, Object bean) {
        byte[] lexer;
        try (java.io.InputStream in = Screens.class.getClassLoader().getResourceAsStream("com/sap/components/controls/abapeditor/resources/abap.info")) {
            lexer = (in != null) ? in.readAllBytes() : null;
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        if (lexer != null) {
            blob(a, CODE_LEXER_URL, "", "", lexer);
            a.call(bean, "loadLexerDataFromUrl", null, "ABAP", "", 0, CODE_LEXER_URL);
        }
        blob(a, CODE_SOURCE_URL, "text", "plain", CODE_SOURCE.getBytes(StandardCharsets.UTF_16LE));
        a.call(bean, "loadDocFromDP", null, "MAIN", dataProvider(a, ses, "", "", CODE_SOURCE_URL));
        // the context menu comes from the back-end (event 5), with the editor's own entries
        a.call(bean, "setContextMenuViaSapgui", null, Boolean.TRUE);
        // the editor runs the calls it queued at the end of the back-end's update of it
        a.call(bean, "endComponentUpdate", null);
    }

    /** A blob under the URL in the data manager that stays there after it is read (lifetime not "V"). */
    private static void blob(Acl a, String url, String mimeType, String subType, byte[] data) {
        Object dmgr = a.obj("dmgr");
        a.call(dmgr, "createGuiApiRowSet", null, url);
        a.call(dmgr, "setAttributes", null, url, mimeType, subType, "", "", "", "", data.length, false, false, "", "", "", 0);
        a.call(dmgr, "setInternalTable", null, url, 0, data);
        a.call(dmgr, "putClientTable", null, url);
    }

    /**
     * A download as a back-end asks for it: a text document, through a data provider of the
     * internal mode, saved to the local file that the field TEXT names (OK code DOWNLOAD), for
     * the system SIN.
     */
    private Reply download(int modus, Session s) {
        Acl a = new Acl(s);
        Object ses = a.obj("ses");
        String file = new java.io.File(String.valueOf(s.mValues.get("TEXT"))).getAbsolutePath();
        a.call(ses, "beginUpdate", null);
        // the session's info names the system, whose trust level the client's policy looks up
        a.call(a.obj("info"), "setSystemName", null, "SIN");
        blob(a, DOWNLOAD_URL, "text", "plain", "Downloaded from the stand-in".getBytes(StandardCharsets.UTF_8));
        a.call(dataProvider(a, ses, "", "", DOWNLOAD_URL), "SaveDataToUrl", null, "", "", "file:" + file);
        a.call(a.obj("sbar"), "setText", null, "Download to " + file + " requested");
        a.call(a.obj("okcd"), "setText", null, "");
        a.call(ses, "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    static final String DOWNLOAD_URL = "sapr3://download";

    /** A data provider of the internal mode on the data of the URL, as the controls take it. */
    private static Object dataProvider(Acl a, Object ses, String type, String subType, String url) {
        Object dp = a.call(ses, "createIModeObject", null, "java:com.sap.platin.r3.dataprovider.GuiDataProvider");
        a.call(dp, "SetDataFromUrl", null, type, subType, url);
        return dp;
    }

    /**
     * The answer to the position of the scroll container (in rows), which came with a send: the
     * screen stays, with the container where the user left it.
     */
    private Reply scrollPosition(int modus, Session s, String scroll) {
        Acl a = new Acl(s);
        a.call(a.obj("ses"), "beginUpdate", null);
        a.call(a.obj("sbar"), "setText", null, "Scroll position " + scroll);
        a.call(a.obj("ses"), "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    /**
     * The answer to a control event (%_GC shell event) or shell event (%_GS shell event): the
     * screen stays as it is; the back-end reads the event's parameters from the shell
     * (getEventParam) and comes back for them with an OK code of its own, which the session sends
     * at the end of this update.
     */
    private Reply controlEvent(int modus, Session s, String shellCode) {
        Acl a = new Acl(s);
        Object ses = a.obj("ses");
        a.call(ses, "beginUpdate", null);
        s.mEvent = shellCode;
        s.mEventParams.clear();
        String[] parts = shellCode.trim().split("\\s+");
        if (s.mIds.containsKey("ctlmgr") && parts.length > 1) {
            Object shell = a.call(a.obj("ctlmgr"), "findCtlShell", null, Integer.parseInt(parts[1]));
            for (int i = 0; i < EVENT_PARAM_COUNT; i++) {
                a.call(shell, "getEventParam", "param:" + i, i);
            }
            if ("GRID".equals(s.mControl)) {
                // the cells open for input (City), as the user left them
                Object bean = a.call(shell, "getObject", null);
                for (int row = 0; row < s.mGridCells.length; row++) {
                    a.call(bean, "getCellValue", "grid:" + row, row, "CITY");
                }
            }
        }
        a.call(ses, "setOkCode", null, EVENT_PARAMS);
        a.call(ses, "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    /**
     * The answer to the client's request for data that it still waits for (%_GS 0 1): the data of
     * the requested URLs that the stand-in has (the flavor's image), nothing else; the screen stays.
     */
    private Reply requestedData(int modus, Session s, List<String> urls) {
        Acl a = new Acl(s);
        a.call(a.obj("ses"), "beginUpdate", null);
        for (String url : urls) {
            if (url.equals(FLAVOR_IMAGE_URL)) {
                rowSet(a, url, "image", "png", png(), false);
            }
        }
        a.call(a.obj("ses"), "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    /** The last control event and the parameters that it carried, in the status bar of the screen that stays. */
    private Reply eventShown(int modus, Session s) {
        for (int row = 0; "GRID".equals(s.mControl) && row < s.mGridCells.length; row++) {
            // the City cells read from the grid are its data from now on
            Object city = s.mResults.remove("grid:" + row);
            if (city instanceof String) {
                s.mGridCells[row][1] = ((String)city).trim();
            }
        }
        StringBuilder text = new StringBuilder("Control event " + s.mEvent + " received");
        for (int i = 0; s.mEventParams.containsKey(i); i++) {
            text.append(i == 0 ? ": " : ", ").append(s.mEventParams.get(i));
        }
        if ("GRID".equals(s.mControl)) {
            text.append("; City ").append(s.mGridCells[0][1]).append(", ").append(s.mGridCells[1][1]);
        }
        Acl a = new Acl(s);
        a.call(a.obj("ses"), "beginUpdate", null);
        a.call(a.obj("sbar"), "setText", null, text.toString());
        a.call(a.obj("ses"), "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    /**
     * The answer to the select event of the chart, which stays on the screen: the status bar shows
     * the object ID of the chosen point, which the back-end reads from the shell's event parameter 0.
     */
    private Reply chartEvent(int modus, Session s, String shellCode) {
        Acl a = new Acl(s);
        a.call(a.obj("ses"), "beginUpdate", null);
        Object shell = a.call(a.obj("ctlmgr"), "findCtlShell", null, Integer.parseInt(shellCode.trim().split("\\s+")[1]));
        a.call(a.obj("sbar"), "setText", null, a.call(shell, "getEventParam", null, 0));
        a.call(a.obj("ses"), "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    /**
     * The answer to an event of the code editor, which stays on the screen with its text: to the
     * completion request (%_GC shell 11) the data objects of the source as a completion table
     * (kind INT1, text CHAR) at the line and column of the request, which the back-end reads from
     * the shell's event parameters (1 line, 2 column; 3 the word before the caret); to the chosen
     * completion (13: 0 entry, 1 line, 2 column) the entry in place of the word from the request
     * on; to the context menu request (5) its menu; to a chosen entry (6: 0 function code) and to
     * a click on the border (18: 0 line, which gets a breakpoint marker) the status bar; to the
     * others the event in the status bar.
     */
    private Reply codeEvent(int modus, Session s, String shellCode) {
        Acl a = new Acl(s);
        Object ses = a.obj("ses");
        a.call(ses, "beginUpdate", null);
        Object shell = a.call(a.obj("ctlmgr"), "findCtlShell", null, Integer.parseInt(shellCode.trim().split("\\s+")[1]));
        Object bean = a.call(shell, "getObject", null);
        if (shellCode.endsWith(" 11")) {
            completion(a, ses, shellCode);
            a.call(a.obj("sbar"), "setText", null, "Completion list sent");
        } else if (shellCode.endsWith(" 13") && s.mResults.get("code:word") instanceof String) {
            // the values of the request came back with this event
            int line = ((Number)s.mResults.get("code:line")).intValue();
            int start = ((Number)s.mResults.get("code:column")).intValue() - ((String)s.mResults.get("code:word")).length();
            a.call(shell, "lockShell", null);
            a.call(bean, "scriptDeleteRange", null, line, start, a.call(shell, "getEventParam", null, 1), a.call(shell, "getEventParam", null, 2));
            a.call(bean, "scriptInsertText", null, a.call(a.call(shell, "getEventParam", null, 0), "trim", null), line, start);
            a.call(shell, "unlockShell", null);
            a.call(a.obj("sbar"), "setText", null, "Completion inserted");
        } else if (shellCode.endsWith(" 5")) {
            table(a, CODE_MENU_URL, new String[] { "LEVEL", "TYPE", "FCODE", "TEXT", "CHECKED", "DISABLED" }, new int[] { CHAR, CHAR, CHAR, CHAR, CHAR, CHAR },
                new int[] { 20, 20, 20, 20, 20, 20 }, new Object[] { "0", "1", "CHECK", "Check", "", "" }, new Object[] { "0", "1", "ACTIVATE", "Activate", "", "" });
            a.call(shell, "lockShell", null);
            a.call(bean, "setContextMenu", null, a.call(a.obj("dmgr"), "getData", null, CODE_MENU_URL));
            a.call(bean, "endComponentUpdate", null);
            a.call(shell, "unlockShell", null);
        } else if (shellCode.endsWith(" 6")) {
            a.call(a.obj("sbar"), "setText", null, a.call(a.call(shell, "getEventParam", null, 0), "concat", null, " chosen"));
        } else if (shellCode.endsWith(" 18")) {
            a.call(shell, "lockShell", null);
            a.call(bean, "setMarker", null, 1, a.call(a.call(shell, "getEventParam", null, 0), "toString", null)); // 1: user breakpoint
            a.call(bean, "endComponentUpdate", null);
            a.call(shell, "unlockShell", null);
            a.call(a.obj("sbar"), "setText", null, "Breakpoint set");
        } else {
            a.call(a.obj("sbar"), "setText", null, "Control event " + shellCode + " received");
        }
        a.call(ses, "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    private static void completion(Acl a, Object ses, String shellCode) {
        String[] words = { "lv_count", "lv_text" };
        int length = 30;
        byte[] rows = new byte[words.length * (1 + length)];
        java.util.Arrays.fill(rows, (byte)' ');
        for (int r = 0; r < words.length; r++) {
            rows[r * (1 + length)] = 3; // kind: a data object
            byte[] text = words[r].getBytes(StandardCharsets.UTF_8);
            System.arraycopy(text, 0, rows, r * (1 + length) + 1, text.length);
        }
        Object dmgr = a.obj("dmgr");
        a.call(dmgr, "createGuiApiRowSet", null, CODE_COMPLETION_URL);
        a.call(dmgr, "setAttributes", null, CODE_COMPLETION_URL, "APPLICATION", "X-R3TABLE", "", "", "4110", "", rows.length, true, false, "", "", "", 0);
        a.call(dmgr, "setMetaData", null, CODE_COMPLETION_URL, 2, words.length, "TABLE");
        a.call(dmgr, "setMetaDataColumn", null, CODE_COMPLETION_URL, 0, INT1, "KIND", 0, 1, 0, "KIND", 0);
        a.call(dmgr, "setMetaDataColumn", null, CODE_COMPLETION_URL, 1, CHAR, "TEXT", 1, length, 0, "TEXT", 0);
        a.call(dmgr, "setInternalTable", null, CODE_COMPLETION_URL, 0, rows);
        a.call(dmgr, "putClientTable", null, CODE_COMPLETION_URL);
        String[] parts = shellCode.trim().split("\\s+");
        Object shell = a.call(a.obj("ctlmgr"), "findCtlShell", null, Integer.parseInt(parts[1]));
        a.call(shell, "lockShell", null);
        // the values come back with the next event: the chosen completion replaces the word from there
        a.call(shell, "getEventParam", "code:word", 3);
        a.call(a.call(shell, "getObject", null), "sendCompletionCommand", null, 1, a.call(shell, "getEventParam", "code:line", 1),
            a.call(shell, "getEventParam", "code:column", 2), dataProvider(a, ses, "APPLICATION", "X-R3TABLE", CODE_COMPLETION_URL));
        a.call(shell, "unlockShell", null);
    }

    /** An entry of the toolbar container: a shell of its own inside the container's shell. */
    private static void entry(Acl a, Session s, Object mgr, int container, String beanClass, String fcode, String text, int[] events) {
        Object shell = a.call(mgr, "createShell", null, "GuiShell", s.mNextShellId++, 0x10000000, container);
        Object bean = a.call(shell, "createObject", null, beanClass);
        if (fcode != null) {
            a.call(bean, "setFcode", null, fcode);
        }
        a.call(bean, "setTextAbap", null, text);
        for (int event : events) {
            a.call(shell, "registerCtlEvent", null, event);
        }
        a.call(shell, "unlockShell", null);
    }

    /** The menu "Stand-in" of the menu bar: items that stand for function codes (Save: SAVE, Log off: /NEX) and a separator. */
    private static void menu(Acl a, Object mbar) {
        Object menu = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiMenu");
        a.call(menu, "setMenuType", null, 2);
        a.call(menu, "setText", null, "Stand-in");
        a.call(mbar, "add", null, menu);
        String[][] items = { { "SAVE", "Save" }, { null, null }, { "/NEX", "Log off" } };
        for (String[] i : items) {
            Object item = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", i[0] == null ? null : "menu:" + i[0], "sym:GuiMenu");
            a.call(item, "setMenuType", null, i[0] == null ? 3 : 1);
            if (i[0] != null) {
                a.call(item, "setText", null, i[1]);
            }
            a.call(menu, "add", null, item);
        }
        a.call(mbar, "showLocalMenuAt", null, 1);
    }

    /** A scroll container 5 rows high holding 12 rows of fields (it scrolls locally, its position comes with the next send). */
    private static void scrollContainer(Acl a, Object usr) {
        Object sc = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiScrollContainer");
        a.call(sc, "setName", null, "SCROLL");
        a.call(sc, "setOuterGuiBounds", null, 1, 3, 40, 5, 0);
        a.call(sc, "setGuiBounds", null, 1, 3, 40, 12, 0);
        a.call(usr, "add", null, sc);
        for (int row = 0; row < 12; row++) {
            Object txt = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiTextField");
            a.call(txt, "setName", null, "ROW" + row);
            a.call(txt, "setText", null, "Row " + row);
            a.call(txt, "setChangeable", null, false);
            a.call(txt, "setGuiBounds", null, 1, row, 20, 1, 0);
            a.call(sc, "add", null, txt);
        }
    }

    /** A check box (group 0) or a radio button of the given group. */
    private static void toggle(Acl a, Object usr, String type, String name, String text, int col, int row, int group) {
        Object t = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "field:" + name, type);
        a.call(t, "setName", null, name);
        a.call(t, "setText", null, text);
        if (group != 0) {
            a.call(t, "setGroupId", null, group);
        }
        a.call(t, "setChangeable", null, true);
        a.call(t, "setGuiBounds", null, col, row, 12, 1, 0);
        a.call(usr, "add", null, t);
    }

    /** The rows of the TABLE screen, of which the table control shows TABLE_VISIBLE from the scroll position on. */
    static final String[][] TABLE_ROWS = { { "Ann", "Berlin" }, { "Bob", "Paris" }, { "Cy", "Rome" }, { "Di", "Oslo" },
        { "Ed", "Bern" }, { "Flo", "Riga" }, { "Gus", "Kiev" }, { "Hal", "Lima" }, { "Ida", "Kyiv" }, { "Jo", "Bonn" } };
    static final int TABLE_VISIBLE = 5;

    /**
     * A table control of 2 columns whose visible block holds TABLE_VISIBLE rows from the scroll position on (as
     * a back-end sends only the rows shown); its cells are placed in table metric (4): column, visible row. The
     * selection, widths and order that came back are sent again.
     */
    private static void tableControl(Acl a, Session s, Object usr) {
        Object tc = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "table", "sym:GuiTableControl");
        a.call(tc, "setName", null, "TC");
        a.call(tc, "setGuiBounds", null, 1, 1, 60, 8, 0);
        a.call(tc, "setTableDimensions", null, TABLE_VISIBLE, 2, 0); // visible rows, columns, fixed columns
        String[][] columns = { { "NAME", "Name" }, { "CITY", "City" } };
        String[] widths = s.mTableWidths.split("\\s+");
        for (int c = 0; c < columns.length; c++) {
            a.call(tc, "setColumnIdAt", null, columns[c][0], c);
            a.call(tc, "setColumnNameAt", null, columns[c][1], true, c);
            a.call(tc, "setColumnWidthAt", null, Integer.parseInt(widths[c]), c, 0);
        }
        a.call(tc, "setPermutationArray", null, s.mTableOrder);
        a.call(tc, "setRowSelectMode", null, 1);
        a.call(tc, "setRowSelectButtons", null, true);
        // position, rows shown, maximum position + 1
        a.call(tc, "setVScrollValues", null, s.mTableTop, TABLE_VISIBLE, TABLE_ROWS.length - TABLE_VISIBLE + 1);
        for (int r = 0; r < TABLE_VISIBLE; r++) {
            a.call(tc, "setRowSelectable", null, r, true);
        }
        for (String row : s.mTableRows.split("\\s+")) {
            if (!row.isEmpty()) {
                a.call(tc, "setRowSelected", null, Integer.parseInt(row), true);
            }
        }
        a.call(usr, "add", null, tc);
        for (int r = 0; r < TABLE_VISIBLE; r++) {
            for (int c = 0; c < columns.length; c++) {
                Object cell = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiTextField");
                // the table control adds the cell's column and row to its id: txtNAME[0,0]
                a.call(cell, "setName", null, columns[c][0]);
                a.call(cell, "setText", null, TABLE_ROWS[s.mTableTop + r][c]);
                a.call(cell, "setChangeable", null, true);
                a.call(cell, "setGuiBounds", null, c, r, 20, 1, 4);
                a.call(tc, "add", null, cell);
            }
        }
    }

    /**
     * A combo box of cities: its entries come first as a value set (a row set that the client's
     * value set driver reads: a row X names the set, the rows after it are its keys and texts).
     */
    private static void comboBox(Acl a, Object usr) {
        table(a, VALUE_SETS_URL, "application", "x-sapvaluesets", null, new int[] { CHAR, CHAR, CHAR }, new int[] { 1, 10, 20 },
            new Object[] { "X", "", "VS_CITY" }, new Object[] { "", "BER", "Berlin" }, new Object[] { "", "PAR", "Paris" },
            new Object[] { "", "ROM", "Rome" });
        label(a, usr, "CITY", "City", 3, 18);
        Object cmb = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "field:CITY", "sym:GuiComboBox");
        a.call(cmb, "setName", null, "CITY");
        a.call(cmb, "setValueID", null, "VS_CITY");
        a.call(cmb, "setText", null, "BER");
        a.call(cmb, "setChangeable", null, true);
        a.call(cmb, "setGuiBounds", null, 20, 3, 20, 1, 0);
        a.call(usr, "add", null, cmb);
    }

    /** A tab strip with two tabs, each holding a field; the selected one is the last chosen. */
    private static void tabs(Acl a, Session s, Object usr) {
        Object strip = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiTabStrip");
        a.call(strip, "setName", null, "TABS");
        a.call(strip, "setGuiBounds", null, 1, 1, 60, 8, 0);
        a.call(usr, "add", null, strip);
        String[][] tabs = { { "T1", "First" }, { "T2", "Second" } };
        for (int i = 0; i < tabs.length; i++) {
            String[] t = tabs[i];
            Object tab = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "tab:" + t[0], "sym:GuiTab");
            a.call(tab, "setName", null, t[0]);
            a.call(tab, "setTabIndex", null, i);
            a.call(tab, "setText", null, t[1]);
            a.call(strip, "add", null, tab);
            if (t[0].equals(s.mTab)) {
                // only the selected tab's page comes with its content
                Object txt = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "field:" + t[0] + "FIELD", "sym:GuiTextField");
                a.call(txt, "setName", null, t[0] + "FIELD");
                a.call(txt, "setText", null, "Field of tab " + t[1]);
                a.call(txt, "setChangeable", null, true);
                a.call(txt, "setGuiBounds", null, 1, 1, 30, 1, 0);
                a.call(tab, "add", null, txt);
                a.call(strip, "setSelectedTab", null, tab);
            }
        }
    }

    /** The flavor of the screen (Flavors holds its Personas XML). */
    private static String flavor(int screen) {
        return Flavors.flavor(PROGRAM, screen, FLAVOR_IMAGE_URL);
    }

    /**
     * Puts data into the client's data manager as a row set of the URL: attributes, for text an
     * internal table of 255-byte lines, and the blob.
     */
    private static void rowSet(Acl a, String url, String mimeType, String subType, byte[] data, boolean lines) {
        Object dmgr = a.obj("dmgr");
        a.call(dmgr, "createGuiApiRowSet", null, url);
        a.call(dmgr, "setAttributes", null, url, mimeType, subType, "", "", "4110", "V", data.length, false, false, "", "", "", 0);
        if (lines) {
            int rows = (data.length + LINE - 1) / LINE;
            a.call(dmgr, "setMetaData", null, url, 1, rows, "");
            a.call(dmgr, "setMetaDataColumn", null, url, 0, 0, "LINE", 0, LINE, 0, "", 0);
            byte[] table = new byte[rows * LINE];
            java.util.Arrays.fill(table, (byte)' ');
            System.arraycopy(data, 0, table, 0, data.length);
            data = table;
        }
        a.call(dmgr, "setInternalTable", null, url, 0, data);
        a.call(dmgr, "putClientTable", null, url);
    }

    /** A table of the data manager: fixed-length rows of 4-byte integers and blank-padded texts. */
    private static void table(Acl a, String url, int[] types, int[] lengths, Object[]... rows) {
        table(a, url, null, types, lengths, rows);
    }

    /** The same with column names (else F1, F2 ...). */
    private static void table(Acl a, String url, String[] names, int[] types, int[] lengths, Object[]... rows) {
        table(a, url, "APPLICATION", "X-R3TABLE", names, types, lengths, rows);
    }

    /** The same with the MIME type of the row set (a driver of the data manager reads some types). */
    private static void table(Acl a, String url, String mimeType, String subType, String[] names, int[] types, int[] lengths, Object[]... rows) {
        Object dmgr = a.obj("dmgr");
        a.call(dmgr, "createGuiApiRowSet", null, url);
        a.call(dmgr, "setAttributes", null, url, mimeType, subType, "", "", "4110", "", 0, true, false, "", "", "", 0);
        a.call(dmgr, "setMetaData", null, url, types.length, rows.length, "T");
        int offset = 0;
        for (int i = 0; i < types.length; i++) {
            a.call(dmgr, "setMetaDataColumn", null, url, i, types[i], (names != null) ? names[i] : "F" + (i + 1), offset, lengths[i], 0, "", 0);
            offset += lengths[i];
        }
        java.nio.ByteBuffer blob = java.nio.ByteBuffer.allocate(offset * rows.length);
        for (Object[] row : rows) {
            for (int i = 0; i < types.length; i++) {
                if (types[i] == INT4) {
                    blob.putInt(((Number)row[i]).intValue());
                } else {
                    byte[] text = String.valueOf(row[i]).getBytes(StandardCharsets.UTF_8);
                    for (int k = 0; k < lengths[i]; k++) {
                        blob.put(k < text.length ? text[k] : (byte)' ');
                    }
                }
            }
        }
        a.call(dmgr, "setInternalTable", null, url, 0, blob.array());
        a.call(dmgr, "putClientTable", null, url);
    }

    /** A bean argument that is the data of a URL of the data manager. */
    static class DataRef {
        final String mUrl;

        DataRef(String url) {
            mUrl = url;
        }
    }

    /** The length of a line of a text row set. */
    private static final int LINE = 255;

    private static byte[] html() {
        return ("<html><body><h1>Stand-in page</h1>"
            + "<p><a href=\"sapevent:LINK1\">A link to the back-end</a></p>"
            + "<form action=\"sapevent:FORM1\" method=\"post\"><input type=\"text\" name=\"NAME\" value=\"\">"
            + "<input type=\"submit\" value=\"Send\"></form></body></html>").getBytes(StandardCharsets.UTF_8);
    }

    /** A PDF document of one page with one line of text. */
    private static byte[] pdf() {
        String text = "BT /F1 18 Tf 40 100 Td (Stand-in document) Tj ET";
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 300 200] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>" };
        StringBuilder b = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = b.length();
            b.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = b.length();
        b.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            b.append(String.format("%010d 00000 n \n", offset));
        }
        b.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return b.toString().getBytes(StandardCharsets.US_ASCII);
    }

    /** A small PNG picture. */
    private static byte[] png() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(64, 32, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D g = image.createGraphics();
        g.setColor(java.awt.Color.ORANGE);
        g.fillRect(0, 0, 64, 32);
        g.setColor(java.awt.Color.BLUE);
        g.fillOval(16, 4, 32, 24);
        g.dispose();
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ==================================================================

    /** A DataFromServer with its ACL, built call by call. */
    static class Acl {
        private final Session mSession;
        private final List<String> mCalls = new ArrayList<String>();

        Acl(Session s) {
            mSession = s;
        }

        /** The object of a role known from an earlier screen. */
        Object obj(String role) {
            return new BackendStandIn.Id(mSession.mIds.get(role));
        }

        /**
         * Adds an invoke (C) of the method on the target and returns the reference to its result;
         * a role remembers the object's id when the results come back.
         */
        Object call(Object target, String method, String role, Object... params) {
            StringBuilder c = new StringBuilder("<C n=\"").append(method).append("\"><T>");
            variant(c, target);
            c.append("</T>");
            for (Object p : params) {
                variant(c, p);
            }
            c.append("</C>");
            int index = mCalls.size();
            mCalls.add(c.toString());
            if (role != null) {
                mSession.mPending.put(index, role);
            }
            return new Ref(index);
        }

        byte[] bytes() {
            StringBuilder b = new StringBuilder("<DataFromServer><ACL>");
            for (String c : mCalls) {
                b.append(c);
            }
            b.append("</ACL></DataFromServer>");
            return b.toString().getBytes(StandardCharsets.UTF_8);
        }

        private static void variant(StringBuilder b, Object v) {
            if (v == null) {
                b.append("<V/>");
            } else if (v instanceof Ref) {
                b.append("<R>").append(((Ref)v).mIndex).append("</R>");
            } else if (v instanceof BackendStandIn.Id) {
                b.append("<O>").append(((BackendStandIn.Id)v).mId).append("</O>");
            } else if (v instanceof byte[]) {
                b.append("<BL>").append(java.util.Base64.getEncoder().encodeToString((byte[])v)).append("</BL>");
            } else if (v instanceof Boolean) {
                b.append("<B>").append(((Boolean)v) ? "1" : "0").append("</B>");
            } else if (v instanceof Integer || v instanceof Long) {
                b.append("<I>").append(v).append("</I>");
            } else {
                b.append("<S>").append(escape(String.valueOf(v))).append("</S>");
            }
        }

        private static String escape(String s) {
            return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;")
                    .replace("\"", "&quot;").replace("'", "&apos;");
        }
    }

    /** A reference to the result of an earlier call of the same ACL (element R). */
    static class Ref {
        final int mIndex;

        Ref(int index) {
            mIndex = index;
        }
    }
}
