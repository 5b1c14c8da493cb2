package com.sap.components.controls.html;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;

import java.util.EventObject;

/**
 * Callbacks fired by SapBrowser; SapBrowserEncEventAdaptor forwards them to the back-end.
 */
public interface SapBrowserListener {

    public void beforeNavigate( SapBrowserBeforeNavigateEvent e );
    public void navigateComplete( SapBrowserNavigateCompleteEvent e );

    // Context menu
    public void contextMenuRequested( EventObject e );
    public void contextMenuSelected( FunctionCodeEvent fce );
}
