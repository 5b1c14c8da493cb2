// Stand-in for the back-end's screen customisation store (see BackendStandIn, Screens): the
// Personas XML that the back-end hands to a session with a screen (GuiSession.setPersonasXML),
// in the format that the client's PersonasParser reads. One flavor, "F1", changes the logon
// screen (100) of the stand-in: the group box gets another title, the TEXT field is hidden, the
// USER field moves, the user area gets a background (colour and the flavor's image in its lower
// right corner), a picture is created that shows the flavor's image, the button gets another
// text, style and a click script, the check box a focus script, and a script runs when the
// screen loads. On a control screen (200) the grid gets an Enter and a selection script and the
// table control a row selection script, and F4 in the field CITY runs a script that fills it.
// Switched off, a screen comes with no active flavor. No flavor editing.
package backend;

public class Flavors {

    /** The flavor's script that the window runs when the screen loads: it fills the USER field. */
    static final String ON_LOAD_SCRIPT = "session.findById(\"wnd[0]/usr/txtUSER\").text = \"Scripted\";";

    /** The flavor's script that the button runs on a click: it fills the TEXT field and sends Enter. */
    static final String ON_CLICK_SCRIPT = "session.findById(\"wnd[0]/usr/txtTEXT\").text = \"Clicked\"; session.sendCommand(\"\");";

    /** The flavor's script that the check box runs when it gets the focus: it fills the USER field. */
    static final String ON_FOCUS_SCRIPT = "session.findById(\"wnd[0]/usr/txtUSER\").text = \"Focused\";";

    /** The flavor's script that the grid runs on Enter: it chooses the function SAVE. */
    static final String ON_ENTER_SCRIPT = "session.sendCommand(\"SAVE\");";

    /** The flavor's script that the grid runs when the user changed its selection: it fills the OK-code field. */
    static final String ON_GRID_SELECT_SCRIPT = "session.findById(\"wnd[0]/tbar[0]/okcd\").text = \"SELECTED\";";

    /** The flavor's script that the table control runs when a row is selected: it fills the USER field. */
    static final String ON_SELECT_SCRIPT = "session.findById(\"wnd[0]/usr/txtUSER\").text = \"Selected\";";

    /** The flavor's script that F4 in the field CITY (with value help) runs in place of the value help: it fills CITY. */
    static final String ON_F4_SCRIPT = "session.findById(\"wnd[0]/usr/ctxtCITY\").text = \"Scripted\";";

    /**
     * The Personas XML of a screen of the program: personas on, the context, one flavor that is
     * active, and the flavor's changes of the screen (none but the group box text and the image
     * for a screen other than 100).
     */
    static String flavor(String program, int screen, String imageUrl) {
        StringBuilder b = new StringBuilder();
        b.append("<PERSONAS><GLOBAL_FLAGS><PERSONAS_ENABLED>X</PERSONAS_ENABLED><EDIT_MODE/><ADMIN_ENABLED/><XML_CHANGED/></GLOBAL_FLAGS>");
        b.append("<CONTEXT><USER>STANDIN</USER><TCODE>SESSION_MANAGER</TCODE><PROGRAM>").append(program)
            .append("</PROGRAM><SCREEN>").append(screen).append("</SCREEN></CONTEXT>");
        b.append("<CHANGES flavor=\"F1\" program=\"").append(program).append("\" screen=\"").append(screen).append("\">");
        change(b, "wnd[0]/usr/boxLOGON", "GuiBox", "text", "Simple logon");
        if (screen == 100) {
            // the scripts first: the window and the button name them by id
            change(b, "", "GuiScript", "create", "S_LOAD");
            change(b, "S_LOAD", "GuiScript", "name", "Fill user");
            change(b, "S_LOAD", "GuiScript", "script", ON_LOAD_SCRIPT);
            change(b, "", "GuiScript", "create", "S_CLICK");
            change(b, "S_CLICK", "GuiScript", "name", "Fill text and send");
            change(b, "S_CLICK", "GuiScript", "script", ON_CLICK_SCRIPT);
            change(b, "", "GuiScript", "create", "S_FOCUS");
            change(b, "S_FOCUS", "GuiScript", "name", "Fill user on focus");
            change(b, "S_FOCUS", "GuiScript", "script", ON_FOCUS_SCRIPT);
            change(b, "wnd[0]", "GuiMainWindow", "onLoad", "S_LOAD");
            change(b, "wnd[0]/usr/txtTEXT", "GuiTextField", "visible", "false");
            change(b, "wnd[0]/usr/txtUSER", "GuiTextField", "left", "300");
            change(b, "wnd[0]/usr/txtUSER", "GuiTextField", "top", "40");
            change(b, "wnd[0]/usr", "GuiUserArea", "customStyle", hash("backgroundColor", "#FFE4B5", "backgroundImage", imageUrl, "backgroundRepeat", "no-repeat",
                "backgroundPosition", "right bottom"));
            change(b, "wnd[0]/usr", "GuiPicture", "create", "wnd[0]/usr/picLOGO");
            change(b, "wnd[0]/usr/btnCONT", "GuiButton", "text", "Fill and send");
            change(b, "wnd[0]/usr/btnCONT", "GuiButton", "customStyle", hash("backgroundColor", "#008000"));
            change(b, "wnd[0]/usr/btnCONT", "GuiButton", "onClick", "S_CLICK");
            change(b, "wnd[0]/usr/chkREMEMBER", "GuiCheckBox", "onFocus", "S_FOCUS");
        } else {
            change(b, "", "GuiScript", "create", "S_ENTER");
            change(b, "S_ENTER", "GuiScript", "name", "Save on Enter");
            change(b, "S_ENTER", "GuiScript", "script", ON_ENTER_SCRIPT);
            change(b, "", "GuiScript", "create", "S_GRIDSEL");
            change(b, "S_GRIDSEL", "GuiScript", "name", "Fill OK code on grid selection");
            change(b, "S_GRIDSEL", "GuiScript", "script", ON_GRID_SELECT_SCRIPT);
            change(b, "", "GuiScript", "create", "S_SELECT");
            change(b, "S_SELECT", "GuiScript", "name", "Fill user on row selection");
            change(b, "S_SELECT", "GuiScript", "script", ON_SELECT_SCRIPT);
            change(b, "wnd[0]/usr/cntlCONTAINER/shell", "GuiShell", "onEnter", "S_ENTER");
            change(b, "wnd[0]/usr/cntlCONTAINER/shell", "GuiShell", "onSelect", "S_GRIDSEL");
            change(b, "wnd[0]/usr/tblTC", "GuiTableControl", "onSelect", "S_SELECT");
            change(b, "", "GuiScript", "create", "S_F4");
            change(b, "S_F4", "GuiScript", "name", "Fill city on F4");
            change(b, "S_F4", "GuiScript", "script", ON_F4_SCRIPT);
            change(b, "wnd[0]/usr/ctxtCITY", "GuiCTextField", "onF4", "S_F4");
        }
        // the picture's image comes from the data manager (a row set of the URL)
        change(b, "wnd[0]/usr/picLOGO", "GuiPicture", "url", imageUrl);
        if (screen == 100) {
            change(b, "wnd[0]/usr/picLOGO", "GuiPicture", "left", "500");
            change(b, "wnd[0]/usr/picLOGO", "GuiPicture", "top", "10");
            change(b, "wnd[0]/usr/picLOGO", "GuiPicture", "width", "73");
            change(b, "wnd[0]/usr/picLOGO", "GuiPicture", "height", "12");
        }
        b.append("</CHANGES>");
        b.append("<FLAVORS active=\"F1\" default=\"F1\"><FLAVOR id=\"F1\" name=\"Simple\" description=\"Stand-in flavor\" owner=\"STANDIN\" index=\"1\" supported=\"X\" by-role=\"\" thumbnail=\"\"/></FLAVORS>");
        b.append("</PERSONAS>");
        return b.toString();
    }

    /**
     * The Personas XML of a screen while no flavor is active (the user switched it off): personas
     * on, the context and the flavor list, with no active flavor and no changes.
     */
    static String noFlavor(String program, int screen) {
        return "<PERSONAS><GLOBAL_FLAGS><PERSONAS_ENABLED>X</PERSONAS_ENABLED><EDIT_MODE/><ADMIN_ENABLED/><XML_CHANGED/></GLOBAL_FLAGS>"
            + "<CONTEXT><USER>STANDIN</USER><TCODE>SESSION_MANAGER</TCODE><PROGRAM>" + program + "</PROGRAM><SCREEN>" + screen + "</SCREEN></CONTEXT>"
            + "<FLAVORS active=\"\" default=\"F1\"><FLAVOR id=\"F1\" name=\"Simple\" description=\"Stand-in flavor\" owner=\"STANDIN\" index=\"1\" supported=\"X\" by-role=\"\" thumbnail=\"\"/></FLAVORS>"
            + "</PERSONAS>";
    }

    private static void change(StringBuilder b, String id, String type, String property, String value) {
        b.append("<CHANGE id=\"").append(id).append("\" property=\"").append(property).append("\" type=\"").append(type).append("\">")
            .append(escape(value)).append("</CHANGE>");
    }

    /** A hash value (customStyle): HASH with one Item per name, from name/value pairs. */
    private static String hash(String... namesAndValues) {
        StringBuilder b = new StringBuilder("<HASH>");
        for (int i = 0; i + 1 < namesAndValues.length; i += 2) {
            b.append("<Item name=\"").append(namesAndValues[i]).append("\">").append(namesAndValues[i + 1]).append("</Item>");
        }
        return b.append("</HASH>").toString();
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
