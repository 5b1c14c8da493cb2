package com.sap.platin.r3.personas;

import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.trace.T;

import java.awt.Image;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * The personas image manager manages the loading of images for personas objects.
 * 
 */
public class PersonasImageManager {
    /**
     * A failed image is stored as null: it stays known until cleanUp, so the next request for that
     * URL gets the null at once instead of starting a new load.
     */
    private GuiSession mSession;
    private HashMap<String, Image> mImageHash;
    /**
     * Holds consumers waiting on one pending load per URL. The entry is removed once they have
     * been notified.
     */
    private HashMap<String, Vector<NotificationClass>> mImageSubscriber;
    
    public PersonasImageManager(GuiSession session) {
        if (T.race("PERSONAS")) { T.race("PERSONAS", "new PersonasImageManager()"); }
        mSession = session;
        mImageHash = new HashMap<String, Image>();
        mImageSubscriber = new HashMap<String, Vector<NotificationClass>>();
    }
    
    /**
     * Loads already running still call setImage afterwards. That caches their image again but
     * finds no subscribers.
     */
    public synchronized void cleanUp() {
        if (T.race("PERSONAS")) { T.race("PERSONAS", "PersonasImageManager.cleanUp()"); }
        mImageHash.clear();
        mImageSubscriber.clear();
    }
    
    /**
     * If the image at urlString exists in cache the <code>PersonasImageConsumerI</code> interface is called.
     * If the image does not exist it is loaded and the <code>PersonasImageConsumerI</code> interface
     * will be called after the load has finished.
     * <b>Post:</b>If image has been found in cache consumer.setPersonasImage(urlString, image, cookie) is called directly.
     * If image needs to be loaded, consumer.setPersonasImage(urlString, image, cookie) is called <u>asynchronously</u>.
     * 
     * @param urlString url string of image to be loaded
     * @param consumer Images consumer object
     * @param cookie Cookie object that will be returned back with <code>setPersonasImage</code>
     */
    public synchronized void loadImage(String urlString, PersonasImageConsumerI consumer, Object cookie) {
        if (T.race("PERSONAS")) { T.race("PERSONAS", "PersonasImageManager.loadImage(): " + urlString + ", " + consumer); }
        
        // Preloading registers an empty notification vector, so a consumer or preload that asks
        // for the same URL while the preload runs waits for that load instead of starting another.
        if (consumer == null) {
            // Only to preload image in cache.
            if (!mImageHash.containsKey(urlString) && !mImageSubscriber.containsKey(urlString)) {
                mImageSubscriber.put(urlString, new Vector<NotificationClass>());
                if (T.race("PERSONAS")) { T.race("PERSONAS", "   start image loading."); }
                PersonasImageLoader.loadImage(urlString, mSession, this);
            }
        } else {
            // On a cache hit (a failed image too) the consumer is called synchronously, on the
            // caller's thread.
            if (mImageHash.containsKey(urlString)) {
                Image image = mImageHash.get(urlString);
                if (T.race("PERSONAS")) { T.race("PERSONAS", "   found in cache."); }
                consumer.setPersonasImage(urlString, image, cookie);
            } else {
                Vector<NotificationClass> notificationVector = mImageSubscriber.get(urlString);
                boolean loading = notificationVector != null;
                if (notificationVector == null) {
                    notificationVector = new Vector<NotificationClass>();
                    mImageSubscriber.put(urlString, notificationVector);
                }
                if (T.race("PERSONAS")) { T.race("PERSONAS", "   add consumer to notification vector."); }
                NotificationClass nc = new NotificationClass(consumer, cookie);
                notificationVector.add(nc);
                
                // Only the first waiter starts a load. With three requests before completion the
                // vector grows to 1, 2 and 3, one load runs, and all three consumers are called
                // once.
                if (!loading) {
                    if (T.race("PERSONAS")) { T.race("PERSONAS", "   start image loading."); }
                    PersonasImageLoader.loadImage(urlString, mSession, this);
                }
            }
        }
    }
    
    /**
     * Called by PersonasImageLoader, possibly from its retriever thread. The image (null for a
     * failed one) is cached before consumers are notified, so a consumer that asks again from its
     * callback gets it from the cache.
     */
    protected void setImage(String urlString, Image image) {
        if (T.race("PERSONAS")) { T.race("PERSONAS", "PersonasImageManager.setImage(): " + urlString + ", " + image); }
        synchronized (this) {
            mImageHash.put(urlString, image);
        }
        notifyConsumers(urlString, image);
    }
    
    private void notifyConsumers(String urlString, Image image) {
        if (T.race("PERSONAS")) { T.race("PERSONAS", "PersonasImageManager.notifyConsumers(): " + urlString + ", " + image); }
        
        // Consumers are called in the order they registered. The entry is dropped before they are
        // called, so each registration is notified once.
        Vector<NotificationClass> notificationVector;
        synchronized (this) {
            notificationVector = mImageSubscriber.remove(urlString);
        }
        if (notificationVector != null) {
            if (T.race("PERSONAS")) { T.race("PERSONAS", "   consumers: " + notificationVector.size()); }
            Iterator<NotificationClass> it = notificationVector.iterator();
            while (it.hasNext()) {
                NotificationClass nc = it.next();
                PersonasImageConsumerI currConsumer = nc.getConsumer();            
                Object cookie = nc.getCookie();
                currConsumer.setPersonasImage(urlString, image, cookie);
            }
        } else {
            if (T.race("PERSONAS")) { T.race("PERSONAS", "   consumers: 0"); }
        }
    }
    
    /**
     * Pairs a consumer with the cookie it supplied, so the cookie can be returned with the image.
     */
    private class NotificationClass {
        private PersonasImageConsumerI mConsumer;
        private Object mCookie;
        
        public NotificationClass(PersonasImageConsumerI conusmer, Object cookie) {
            mConsumer = conusmer;
            mCookie = cookie;
        }
        
        public PersonasImageConsumerI getConsumer() {
            return mConsumer;
        }
        
        public Object getCookie() {
            return mCookie;
        }
    }
}
