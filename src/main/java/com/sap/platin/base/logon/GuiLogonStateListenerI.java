package com.sap.platin.base.logon;

import com.sap.platin.base.logon.GuiConnectionDialog.GuiConnectionPanelEvent;
import com.sap.platin.base.util.GuiBitmapMgr;

import javax.swing.Icon;

/**
 * A panel (tab) of the connection dialog that edits a part of a connection document. A panel
 * implements initComponentsData and updateState with or without the event that caused the
 * call; each form reaches the other.
 */
public interface GuiLogonStateListenerI {

  /** Marks valid and invalid data. */
  Icon VALIDICON = GuiBitmapMgr.getIcon("com/sap/platin/base/bitmaps/Valid.png");
  Icon ERRORICON = GuiBitmapMgr.getIcon("com/sap/platin/base/bitmaps/Error.png");

  void init(BasicConnectionDocument document);

  void addGuiLogonPanelListener(GuiLogonPanelListenerI listener);

  void removeGuiLogonPanelListener(GuiLogonPanelListenerI listener);

  boolean isDataValid();

  /**
   * Fills the components from the document.
   */
  default void initComponentsData(BasicConnectionDocument document) {
    initComponentsData(document, new GuiConnectionPanelEvent(this, "init", this));
  }

  default void initComponentsData(BasicConnectionDocument document, GuiConnectionPanelEvent event) {
    initComponentsData(document);
  }

  /**
   * Writes the data of the panel into the document.
   */
  default void updateState(BasicConnectionDocument document) {
    updateState(document, new GuiConnectionPanelEvent(this, "update", this));
  }

  default void updateState(BasicConnectionDocument document, GuiConnectionPanelEvent event) {
    updateState(document);
  }
}
