package com.sap.platin.base.scripting;

/** A main window as the script recorder sees it: the size of its working pane. */
public interface GuiScriptMainWindowI extends GuiScriptFrameWindowI
{
  public int getWorkingPaneWidth();

  public int getWorkingPaneHeight();
}
