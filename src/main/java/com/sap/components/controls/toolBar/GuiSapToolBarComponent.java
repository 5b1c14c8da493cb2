package com.sap.components.controls.toolBar;

import java.awt.Component;

/**
 * A GUI component of the scripting tree that stands for a button of a control's toolbar; its
 * AWT component is the toolbar button (e.g. a SapTBCLToolbarDropMenuButton).
 */
public interface GuiSapToolBarComponent {

  public Component getAWTComponent();
}
