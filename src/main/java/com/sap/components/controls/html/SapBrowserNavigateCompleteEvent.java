/*
 * Holds the URL of a completed navigation along with its event source, and hands it out through
 * getArgs as a one-element array.
 */
package com.sap.components.controls.html;

import java.util.EventObject;

public class SapBrowserNavigateCompleteEvent extends EventObject {
	private static final long serialVersionUID = -4630522198028442024L;
	private String url;

    public SapBrowserNavigateCompleteEvent(Object source, String url) {
        super(source);
        this.url = url;
    }
    
    /**
     * The URL is the only argument, at index 0.
     */
    public Object[] getArgs() {
        // Each call builds a new array, and a null url yields a one-element array holding null.
        Object[] args = { url };

        return args;
    }
}
