package com.sap.platin.wdp.mgr;

/**
 * The context menus of a session.
 */
public class WdpContextMenuManager
{
}
