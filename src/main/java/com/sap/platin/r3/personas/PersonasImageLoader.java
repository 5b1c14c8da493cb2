/*
 * Loads an image for a PersonasImageManager and reports the result through its setImage, with null
 * marking a failure. URLs starting with "SAP" in any case are read through the session's data
 * manager with a GuiDataProvider, whose data arrives either at once or later through a subscriber
 * callback; any other URL is fetched with a URLConnection on a new thread. Every path decodes
 * through ImageIO.
 */
package com.sap.platin.r3.personas;

import com.sap.guiservices.dataprovider.GuiDataSubscribeI;
import com.sap.platin.r3.dataprovider.GuiDataMgr;
import com.sap.platin.r3.dataprovider.GuiDataProvider;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.trace.T;

import java.awt.Image;
import java.awt.image.BufferedImage;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import javax.imageio.ImageIO;
import javax.swing.ImageIcon;

public class PersonasImageLoader {
    
    public static void loadImage(String urlString, GuiSessionRootI session, PersonasImageManager imageManager) {
        
        if (T.race("PERSONAS")) { T.race("PERSONAS", "PersonasImageLoader.loadImageIcon(): " + urlString); }
	    
    	// Only the URL and the manager are checked here; the session is checked later, and only on
    	// the SAP path, because the thread path does not use it.
    	if (urlString != null && imageManager != null) {

            try {
                // The prefix test ignores case: a URL starting with "sap" or "Sap" takes the
                // data-provider path, and one starting with "http" takes the thread path.
                if (urlString.toUpperCase().startsWith("SAP")) {
                    if (session != null) {
                        loadImageFromDataProviderAsync(urlString, session.getDataManager(), imageManager);
                    } else {
                        // No setImage call is made on this path.
                        T.raceError("PersonasImageLoader.loadImage(): session parameter is null!");
                    }
                } else {
                    PersonasImageRetriever imgRetriever = new PersonasImageRetriever(urlString, imageManager);
                    // Returns at once, and setImage is later called on the retriever's own thread.
                    imgRetriever.start();
                }
            } catch (Exception e) {
                T.raceError("PersonasImageLoader.loadImage(): exception occured: " + e);
                e.printStackTrace();
            }
        } else {
            T.raceError("PersonasImageLoader.loadImage(): either session or image manager is null: " + session + ", " + imageManager);
        }
    }
    
    /**
     * When SetDataFromUrlAsync returns true, the stream is read at once on this thread. Otherwise
     * the image reaches the manager only through the subscriber callbacks. An exception here
     * passes null to the manager.
     */
    private static void loadImageFromDataProviderAsync(String strUrl, GuiDataMgr dataMgr, PersonasImageManager imageManager) {
        GuiDataProvider dp = new GuiDataProvider(dataMgr);
        try {
            PersonasDataSubscriber subscriber = new PersonasDataSubscriber(dataMgr, imageManager);
            if (dp.SetDataFromUrlAsync("", "", strUrl, subscriber)) {
                InputStream in = dp.GetDataAsStream("", "");
                Image image = loadImageFromInputStream(in);
                imageManager.setImage(strUrl, image);
            }
        } catch (Exception e) {
            T.raceError("PersonasImageLoader.loadImageFromDataProviderAsync(): exception occured: " + e);
            e.printStackTrace();
            imageManager.setImage(strUrl, null);
        }
    }
    
    private static Image loadImageFromInputStream(InputStream in) {
        ImageIcon retVal = null;
        try {
            // Tells ImageIO not to use a disk cache file, a setting global to ImageIO, so reading
            // buffers in memory.
            ImageIO.setUseCache(false);
            // ImageIO.read returns null when no installed reader recognises the data; any
            // exception while reading or wrapping is traced, and null is returned.
            BufferedImage bufImg = ImageIO.read(in);
            retVal = new ImageIcon(bufImg);
        } catch (Exception e) {
            T.raceError("PersonasImageLoader.loadImage(): exception occured: " + e);
            e.printStackTrace();
        }
        
        return retVal != null ? retVal.getImage() : null;
    }
    
    /**
     * Fetches a URL on its own thread and passes the decoded image, or null, to the manager once.
     */
    private static class PersonasImageRetriever extends Thread {
        private String mUrlString = null;
        private PersonasImageManager mImageManager = null;
        
        public PersonasImageRetriever(String urlString, PersonasImageManager imageManager) {
            mUrlString = urlString;
            mImageManager = imageManager;
        }

        @Override
        public void run() {
            try {
                URL url = new URL(mUrlString);
                URLConnection urlCon = url.openConnection();
                InputStream in = urlCon.getInputStream();
                Image image;
                try {
                    image = PersonasImageLoader.loadImageFromInputStream(in);
                } finally {
                    // The stream is closed before the manager is told; an exception from opening,
                    // reading or closing ends in a single setImage call with null.
                    in.close();
                }
                mImageManager.setImage(mUrlString, image);
            } catch (Exception e) {
                T.raceError("PersonasImageRetriever.doInBackground(): exception occured: " + e);
                mImageManager.setImage(mUrlString, null);
            }
        }
    }
    
    
    /**
     * Receives the provider's later outcome for one URL: on success the data is read again
     * synchronously with a new provider and decoded, and on error null is reported.
     */
    private static class PersonasDataSubscriber implements GuiDataSubscribeI {
        private GuiDataMgr mDataMgr = null;
        private PersonasImageManager mImageManager = null;
        
        public PersonasDataSubscriber(GuiDataMgr dataMgr, PersonasImageManager imageManager) {
            mDataMgr = dataMgr;
            mImageManager = imageManager;
        }
        
        @Override
        public void subscribeDataAvailable(String urlString) {
            Image image = loadImageFromDataProvider(urlString, mDataMgr);
            mImageManager.setImage(urlString, image);
        }
        
        
        @Override
        public void subscribeError(String urlString) {
            T.raceError("PersonasDataSubscriber.subscribeError(): can't load image.");
            mImageManager.setImage(urlString, null);
        }
        
        private Image loadImageFromDataProvider(String strUrl, GuiDataMgr dataMgr) {
            Image retVal = null;
            
            GuiDataProvider dp = new GuiDataProvider(dataMgr);
            try {
                // Uses the blocking SetDataFromUrl before reading the stream; any exception leaves
                // the result null, which setImage then receives.
                dp.SetDataFromUrl("", "", strUrl);
                InputStream in = dp.GetDataAsStream("", "");
                retVal = loadImageFromInputStream(in);
            } catch (Exception e) {
                T.raceError("PersonasImageLoader.loadImageFromDataProvider(): exception occured: " + e);
                e.printStackTrace();
            }
            
            return retVal;
        }
    }
}
