package com.sap.platin.base.logon;

import java.awt.event.ActionEvent;

/**
 *  Interface for LogonManager classes.
 *
 */
public interface GuiLogonI {

    // actor view types

    /** Constant for list view type List Tree */
    public static final String kVTCom_Tree = "glf_listTree";
    /** Constant for list view type List Flat */
    public static final String kVTCom_Flat = "glf_listFlat";
    /** Constant for list view type List Flat and Tree */
    public static final String kVTCom_Combi = "glf_listCombi";
    /** Constant for list view type Flat with type table */
    public static final String kVTCom_Table = "glf_flatTypetable";
    /** Constant for list view type Flat with type table TT */
    public static final String kVTCom_TableTT = "glf_flatTypetableTT";
    /** Constant for list view type Flat with type box */
    public static final String kVTCom_Box = "glf_flatTypebox";
    /** Constant for list view type Flat with type box TT */
    public static final String kVTCom_BoxTT = "glf_flatTypeboxTT";


    // command strings

    /** command to activate editing mode for menu items */
    public final static String kComEditDesc = "glf_editdesc";
    /** command to show hidden system entries */
    public final static String kComShowHidden = "glf_showhidden";
    /** command bring up dialog for creating new system entries */
    public final static String kComHiddenEntry = "glf_hiddenentry";

    /**
     * activates / deactivates the scripting menu
     */
    void activateScriptingMenu(boolean activate);
    /** repaints the visible list (if any) */
    void updateList();

    /**
     * creates a new (empty) connection
     */
    public void newConnection();

    /**
     * Filter for the target selection
     */
    public void fireTargetFilter();
    /**
     * Start next connection
     */
    public void fireNextConnection();


    /**
     * updates the view menu
     */
    public void updateViewMenu();

    /**
     * fires an action event
     */
    public void fireActionEvent(ActionEvent ae);

}
