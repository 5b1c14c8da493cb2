/*
 * Event that carries the URL of a finished navigation. getArgs wraps the URL in a one-element
 * array, and getID returns 2, where BeforeNavigateEvent returns 1.
 */
package com.sap.components.controls.htmlViewer;

import java.util.EventObject;

public class NavigateCompleteEvent extends EventObject {
	private static final long serialVersionUID = -4630522198028442024L;
	private String url;

    public NavigateCompleteEvent(Object source, String url) {
        super(source);
        this.url = url;
    }
    
    public Object[] getArgs() {
        Object[] args = { url };

        return args;
    }
    public int getID() {
    	return 2;
    }
    @Override
    public String toString() {
    	return(super.toString());
    }
}
