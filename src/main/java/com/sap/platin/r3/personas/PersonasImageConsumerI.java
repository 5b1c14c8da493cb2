package com.sap.platin.r3.personas;

import java.awt.Image;

/**
 * When the image had to be loaded, the callback can arrive on a loader thread rather than the
 * thread that made the request. The cookie lets one consumer tell several requests apart.
 */
public interface PersonasImageConsumerI {
    
    /**
     * Gets notified if an image loading process has finished.
     * If loading the image has failed image will be null.
     * 
     * @param urlString Image url that is to be loaded.
     * @param image Loaded image or null!
     * @param cookie Cookie object that was given to the <code>PersonasImageManger</code>
     *               at request time.
     */
    public void setPersonasImage(String urlString, Image image, Object cookie);
}
