package com.sap.components.controls.html;

import java.util.EventObject;

/**
 * Event passed to listeners before the browser navigates (sapevent); getID returns 1 for this type.
 */
public class SapBrowserBeforeNavigateEvent extends EventObject {
	private String mFrameName;
	private int mPostDataLength;
	private String mUrl;

	public SapBrowserBeforeNavigateEvent(Object source, String frameName, int postDataLength, String url) {
		super(source);
		mFrameName = frameName;
		mPostDataLength = postDataLength;
		mUrl = url;
	}
	/**
	 * The URL is split into at most 8 chunks of 256 characters each.
	 * @return frame name, post data length and the URL chunks
	 */
	public Object[] getArgs() {
        // A 600-character URL gives chunks 0-255, 256-511 and the last 88 characters; the
        // remaining five slots stay empty strings.
        String[] urlArr = new String[8];
        
        // Unused slots hold "" rather than null, so all 8 entries of getArgs are strings.
        for (int i=0;  i<8;  i++) {
            urlArr[i] = "";
        }
        
        int pos = 0;
        int i   = 0;
        int posn = 256;
        
        try {
            // A URL longer than 8 * 256 = 2048 characters overruns the array; the exception is
            // caught below and the chunks filled so far are kept.
            while (posn < mUrl.length()) {
                urlArr[i++] = mUrl.substring(pos,posn);
                pos = posn;
                posn += 256;
            }
            urlArr[i] = mUrl.substring(pos);
        }
        catch (Exception x) {
            // Output to console only. This is not a problem. 
            // Inform if it does not work otherwise
            System.err.println("error when sendind url parameter: parameter might be too long to work properly");
            System.err.println("parameter length = " + this.mUrl.length() + ", maximum allowed = 2048 character ");
            System.err.println("URL = " + this.mUrl);
        } 
        Object[] args = { this.mFrameName,
                new Integer(this.mPostDataLength),
                                  urlArr[0],
                  urlArr[1],
                  urlArr[2],
                  urlArr[3],
                  urlArr[4],
                  urlArr[5],
                  urlArr[6],
                  urlArr[7] };

        return args;
    }
	/**
	 * @return frame name
	 */
    public String getFrameName() {
    	return(mFrameName);
    }
    public String getUrl() {
    	return(mUrl);
    }
}
