/*
 * Declares what the logon window offers to the rest of the program, along with the string keys its
 * view, landscape and workspace commands use; GuiLogonManager forwards its scripting-menu,
 * list-refresh and new-connection calls to an implementation obtained from GuiLogonLS.
 */
package com.sap.platin.base.logon;

import java.awt.event.ActionEvent;

public interface GuiLogonI 
{
  /**
   * Kind of entry to create, passed to newConnection; GuiLogonManager hands it through unchanged.
   */
  enum NEWCONNECTIONTYPE {
    CONNECTION, LINK, ITEM
  }

  String kVTCom_Tree      = "glf_listTree";
  String kVTCom_Flat      = "glf_listFlat";
  String kVTCom_Combi     = "glf_listCombi";
  String kVTCom_Table     = "glf_flatTypetable";
  String kVTCom_TableTT   = "glf_flatTypetableTT";
  String kVTCom_Box       = "glf_flatTypebox";
  String kVTCom_BoxTT     = "glf_flatTypeboxTT";
  String kComEditDesc     = "glf_editdesc";
  String kComShowHidden   = "glf_showhidden";
  String kComHiddenEntry  = "glf_hiddenentry";
  String kComOnlyInvalid  = "glf_onlyinvalid";
  String kComShowAllWS    = "glf_showAllWorkspaces";
  
  String kComOpenLandscape   = "glf_openlandscape";
  String kComSaveLandscape   = "glf_savelandscape";
  String kComSaveAsLandscape = "glf_saveAslandscape";
  
  String kComWS = "nwbc_Workspaces";
  String kComWSEdit = "glf_editworkspace";

  public void activateScriptingMenu(boolean active);

  public void updateList();
  
  public void newConnection(NEWCONNECTIONTYPE type);
  
  public void updateViewMenu();
  
  public void fireActionEvent(ActionEvent ev);

  public boolean isLandEditMode();
  
  public void fireTargetFilter();
  
  public void fireNextConnection();
}
