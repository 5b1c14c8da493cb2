/*
 * Callbacks of the viewer's single event set, looked up by name and parameter type in
 * SapHtmlViewerBeanInfo and implemented by SapHtmlViewerEncEventAdaptor.
 */
package com.sap.components.controls.htmlViewer;

import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;

import java.util.EventObject;

public interface SapHtmlViewerListener  {
    
    public void beforeNavigate( BeforeNavigateEvent e );
    public void navigateComplete( NavigateCompleteEvent e );

    // Context menu
    public void contextMenuRequested( EventObject e );
    public void contextMenuSelected( FunctionCodeEvent fce );
}
