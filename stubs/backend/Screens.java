// Stand-in for the back-end application server (see BackendStandIn): the screens of one
// connection. For each modus it sends the calls (ACL) that build the first screen, reads the
// results (ARL: the ids of the objects it created) and the events (EVL) the client sends, and
// computes the next screen from them: typed values are echoed, an empty required field gives an
// error in the status bar, /o opens a new session, /i closes one, /nex logs off, and a control
// code typed in the OK-code field (GRID, TREE, ...) opens a screen hosting that control. No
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
    static final int EV_SESSION_ACTION = 24;
    static final int EV_TEXT_CHANGE = 35;
    static final int EV_VKEY = 39;
    static final int EV_WINDOW_ACTION = 41;

    /** The program of the screens (the ABAP context of the window that custom controls match). */
    static final String PROGRAM = "SAPLSTANDIN";

    /** The screen level of the main window: shells of its custom control areas are created at it. */
    static final int MAIN_WINDOW_LEVEL = 10;

    /** The automation id of the client's object factory (createObject). */
    static final int DISPATCHER = -2;

    /** Control screens: OK code -> shell class, bean class, then method/argument pairs for the bean. */
    static final Map<String, Object[]> CONTROLS = new LinkedHashMap<String, Object[]>();
    static {
        String c = "com.sap.components.controls.";
        CONTROLS.put("GRID", new Object[] { "GuiShell", c + "advancedGrid.SapGrid", "setTitle", "Grid rows" });
        CONTROLS.put("TREE", new Object[] { "GuiShell", c + "tree.SapTree",
            "addNode", new Object[] { "", "N1", Boolean.TRUE, "", "Root node", null },
            "addNode", new Object[] { "N1", "N2", Boolean.FALSE, "", "Child node", null } });
        CONTROLS.put("CALENDAR", new Object[] { "GuiShell", c + "calendar2.SapCalendar" });
        CONTROLS.put("HTML", new Object[] { "GuiShell", c + "htmlViewer.SapHtmlViewer" });
        CONTROLS.put("TEXT", new Object[] { "GuiShell", c + "textEdit.SapTextEdit" });
        CONTROLS.put("CODE", new Object[] { "GuiShell", c + "abapeditor.SapAbapEditor" });
        CONTROLS.put("PICTURE", new Object[] { "GuiShell", c + "image.Jic" });
        CONTROLS.put("CHART", new Object[] { "GuiShell", c + "chart.SapChart" });
        CONTROLS.put("TOOLBAR", new Object[] { "GuiShell", c + "toolbarcontainer.SapToolbarContainer" });
        CONTROLS.put("PDF", new Object[] { "GuiShell", c + "pdfViewer.SapPdfViewer" });
        CONTROLS.put("INPUT", new Object[] { "GuiShell", c + "inputfield.SapInputField", "setText", "typed" });
        CONTROLS.put("SPLITTER", new Object[] { "GuiSplitterShell", null });
        CONTROLS.put("DOCKING", new Object[] { "GuiDockShell", null });
        CONTROLS.put("CONTAINER", new Object[] { "GuiContainerShell", null });
    }

    /** Control events that the screen of a control code registers (the client answers them with %_GC). */
    static final Map<String, int[]> CONTROL_EVENTS = new HashMap<String, int[]>();
    static {
        CONTROL_EVENTS.put("INPUT", new int[] { -600 }); // SapInputFieldListener.kHANDLE_SUBMIT_ID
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
        int mNextShellId = 1;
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
            } else if (e.mType == EV_WINDOW_ACTION) {
                closeWindow = true;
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
        if (shellCode != null) {
            return screen(modus, s, "S", "Control event " + shellCode + " received", null);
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
            a.call(ses, "setModusId", null, modus);
            a.call(new BackendStandIn.Id(mRoot), "add", null, ses);
            a.call(ses, "newIMode", null, "1");
            a.call(ses, "curIMode", null, "1");
            a.call(ses, "add", null, a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "dmgr", "java:com.sap.platin.r3.dataprovider.GuiDataMgr"));
            a.call(ses, "setInfo", null, a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "info", "java:com.sap.platin.r3.session.GuiSessionInfo"));
        } else {
            ses = a.obj("ses");
        }
        a.call(ses, "beginUpdate", null);
        if (s.mIds.containsKey("wnd")) {
            a.call(ses, "remove", null, a.obj("wnd"));
        }
        Object wnd = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "wnd", "sym:GuiMainWindow");
        a.call(ses, "add", null, wnd);
        a.call(wnd, "setText", null, "Stand-in system - session " + modus);
        a.call(wnd, "setAbapContext", null, PROGRAM, (control == null) ? "0100" : "0200");
        Object usr = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "usr", "java:com.sap.platin.r3.control.GuiUserArea");
        a.call(wnd, "add", null, usr);
        if (control == null) {
            field(a, usr, "USER", "User (required)", 1, true, s.mValues.get("USER"));
            field(a, usr, "TEXT", "Text", 3, false, s.mValues.get("TEXT"));
            Object btn = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "button", "java:com.sap.platin.r3.control.GuiButton");
            a.call(btn, "setText", null, "Continue");
            a.call(btn, "setGuiBounds", null, 1, 5, 12, 1, 0);
            a.call(usr, "add", null, btn);
            int row = 7;
            for (Map.Entry<String, String> v : s.mValues.entrySet()) {
                label(a, usr, "Last " + v.getKey() + ": " + v.getValue(), row++);
            }
        } else {
            controlArea(a, s, ses, usr, control);
        }
        Object okcd = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "okcd", "sym:GuiOKCodeField");
        a.call(wnd, "add", null, okcd);
        Object sbar = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "sbar", "sym:GuiStatusBar");
        a.call(sbar, "setMessageType", null, msgType);
        a.call(sbar, "setText", null, message);
        a.call(wnd, "add", null, sbar);
        a.call(ses, "endUpdate", null);
        return new Reply(BackendStandIn.SESSION_DATA, modus, a.bytes());
    }

    private static void label(Acl a, Object usr, String text, int row) {
        Object lbl = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", null, "sym:GuiLabel");
        a.call(lbl, "setText", null, text);
        a.call(lbl, "setGuiBounds", null, 1, row, 60, 1, 0);
        a.call(usr, "add", null, lbl);
    }

    private static void field(Acl a, Object usr, String name, String labelText, int row, boolean required, String value) {
        label(a, usr, labelText, row);
        Object txt = a.call(new BackendStandIn.Id(DISPATCHER), "createObject", "field:" + name, "sym:GuiTextField");
        a.call(txt, "setName", null, name);
        a.call(txt, "setText", null, (value != null) ? value : "");
        a.call(txt, "setRequired", null, required);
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
        a.call(cc, "setGuiBounds", null, 1, 1, 78, 16, 0);
        Object mgr = s.mIds.containsKey("ctlmgr") ? a.obj("ctlmgr")
            : a.call(ses, "createIModeObject", "ctlmgr", "java:com.sap.platin.r3.cet.GuiCtlMgr");
        int shellId = s.mNextShellId++;
        Object shell = a.call(mgr, "createShell", null, def[0], shellId, 0x10000000, MAIN_WINDOW_LEVEL);
        a.call(shell, "link", null, PROGRAM, "0200");
        a.call(shell, "linkContainer", null, "CONTAINER");
        a.call(shell, "registerShellEvent", null, 1);
        if (def[1] != null) {
            Object bean = a.call(shell, "createObject", null, def[1]);
            // the shell listens to the bean's events from the first registration on
            int[] events = CONTROL_EVENTS.containsKey(code) ? CONTROL_EVENTS.get(code) : new int[0];
            for (int event : events) {
                a.call(shell, "registerCtlEvent", null, event);
            }
            for (int i = 2; i + 1 < def.length; i += 2) {
                Object args = def[i + 1];
                a.call(bean, (String)def[i], null, (args instanceof Object[]) ? (Object[])args : new Object[] { args });
            }
            // createObject locks the shell; its events flow once the server unlocks it
            a.call(shell, "unlockShell", null);
        }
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
