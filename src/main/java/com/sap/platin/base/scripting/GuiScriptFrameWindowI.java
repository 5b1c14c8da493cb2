package com.sap.platin.base.scripting;

/** A frame window as the script recorder and the script handlers see it. */
public interface GuiScriptFrameWindowI
{
}
