package com.sap.components.controls.htmlViewer.ice;

import com.sap.components.controls.htmlViewer.generic.PropertyManager;
import com.sap.components.controls.htmlViewer.settings.Settings;
import com.sap.components.util.base.GuiHostnameVerifier;
import com.sap.platin.base.protocol.security.GuiTrustManager;
import com.sap.components.util.base.GuiURLStreamHandlerFactory;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.micro.DResult;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.security.AccessController;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import sun.security.action.GetPropertyAction;
import sun.swing.SwingUtilities2;

/**
 * Class for global initialization of IceBrowser.
 */
public class Initializer {

    /**
     * Set at the end of init() even when an Error was caught, so a failed initialization is not
     * retried.
     */
    private static boolean gInitializationDone = false;

    private static boolean gPreInitializationDone = false;

    /**
     * Sets default browser properties and reads the browser settings file.
     */
    public static void preInitialize() {

        // Runs only once; later calls leave the properties and the settings file as they are.
        if (!gPreInitializationDone) {
            /** set some (local) properties. no need to put them in the (global) init file */
            // Disable verbose logging in IceBrowser.
            PropertyManager.setProperty("ice.browser.verbose", "false");
            // Character used to compute column widths.
            PropertyManager.setProperty("ice.pilots.html4.colWidthChar", "o");
            // Use real font metrics
            PropertyManager.setProperty("ice.pilots.html4.testallglyphs", "true");

            // enable only if necessary
            if (shouldEnableAntiAliasing()) {
            	PropertyManager.setProperty("ice.pilots.html4.antiAliasing", "VALUE_ANTIALIAS_ON");
            }

            // The settings file is read after the local defaults above are set, so its entries are
            // applied after them.
            File pFile = PathInfo.getCurrent().locatePath(20032);
            PropertyManager.read(Settings.BROWSER_NAMESPACES, pFile
                    .getAbsolutePath());

            gPreInitializationDone = true;
        }
    }
    
    
	/**
	 * Returns true if anti aliasing should be enabled. This requires a local
	 * display and that the desktop is not Gnome combined with a CJK
	 * (Chinese, Japanese, Korean) system locale.
	 * 
	 * @return true if anti aliasing should be enabled, false otherwise.
	 */
	private static boolean shouldEnableAntiAliasing() {
		String language = Locale.getDefault().getLanguage();
		String desktop = AccessController.doPrivileged(
                new GetPropertyAction("sun.desktop"));
        // Only the language code is compared, so every Chinese, Japanese or Korean country variant
        // counts as CJK.
        boolean isCjkLocale = Locale.CHINESE.getLanguage().equals(language) ||   
                               Locale.JAPANESE.getLanguage().equals(language) ||
                               Locale.KOREAN.getLanguage().equals(language); 
        boolean isGnome = "gnome".equals(desktop);
        boolean isLocal = SwingUtilities2.isLocalDisplay();
		// A local display is always required. Examples: local, gnome and ja give false; local,
		// another desktop and ja give true; local, gnome and en give true; a remote display gives
		// false.
		return (isLocal && (!isGnome || !isCjkLocale));
	}


    /**
     * Do necessary initialization of registered UrlStreamHandlers and Trust
     * Manager etc.
     */
    public static synchronized void init() {
        // The synchronized method and this flag make the body run once. An exception other than
        // Error escapes before the flag is set, so the next call runs the whole body again.
        if (!gInitializationDone) {
            preInitialize();

            try {
                Map<String, Class> list = new HashMap<String, Class>(15);
                GuiApplication app = GuiApplication.currentApplication();
                boolean registerGUIHandler = true;

                // ICE handlers go in first, then SAP handlers; a later put with the same protocol
                // key replaces the earlier entry.
                addICEStreamHandlers(list);
                addSAPStreamHandlers(list);

                /*
                 * check for external communication object; if present we
                 * register our stream handlers in the external COM instead
                 * of this one.
                 */
                if (app != null) {
                    // If an external communication object exists, the handlers are offered to it.
                    // The internal factory is used only when there is none or the dynamic call
                    // fails.
                    if (app.getExternalCommunicationObject() != null) {
                        Object ecpm = app.getExternalCommunicationObject();
                        DResult result = new DResult();

                        Dynamic.callMethod(result, ecpm, "addURLStreamHandlers",
                                new Class[] { Map.class},
                                new Object[] { list});
                        if (result.isSuccess()) {
                            T.race("HTML",
                                    "HTMLViewer Initializer - Register URL stream handlers with EXTERNAL factory.");
                            registerGUIHandler = false; // No fallback, external
                            // manager call was
                            // successful
                        } else {
                            // On failure the result holds the Throwable raised by the dynamic
                            // call.
                            Throwable e = (Throwable) result.get();
                            T.raceError(
                                    "Initializer.init(): Cannot register external URL stream handler:"
                                            + e, e);
                        }
                    }
                }

                if (registerGUIHandler) {
                    GuiURLStreamHandlerFactory shf = GuiURLStreamHandlerFactory
                            .getRegisteredInstance();
					Iterator<Map.Entry<String, Class>> iter = list.entrySet().iterator();
					while (iter.hasNext()) {
						Map.Entry<String, Class> e = iter.next();
						// A value can be null when getHandlerClass could not load that handler
						// class.
						shf.addStreamHandler(e.getKey(), e.getValue());
					}

                    T.race("HTML",
                            "HTMLViewer Initializer - Register URL stream handlers with INTERNAL factory.");
                }

                // Installed whichever factory received the stream handlers.
                installTrustManager();

            } catch (Error err) {
                // Only Errors are caught here. The flag below is still set, so the same
                // initialization is not attempted again.
                String msg = "Error during initialization of IceBrowser: "
                        + err.getClass() + " " + err.getMessage();

                T.raceError(msg);

            }

            gInitializationDone = true;
        }

    }

    /**
     * Add SAP-specific additional URL-Stream Handlers.
     */
    private static void addSAPStreamHandlers(Map<String, Class> list) {
        list.put("guisaphtml",
                getHandlerClass("com.sap.guiservices.protocols.guisaphtml.Handler"));
        list.put("guisaphtmlp",
                getHandlerClass("com.sap.guiservices.protocols.guisaphtmlp.Handler"));
        list.put("guisapr3", getHandlerClass("com.sap.guiservices.protocols.guisapr3.Handler"));
        // "sapr3" and "guisapr3" share one handler class.
        list.put("sapr3", getHandlerClass("com.sap.guiservices.protocols.guisapr3.Handler"));
        list.put("preferences", getHandlerClass("com.sap.components.controls.htmlViewer.protocols.preferences.Handler"));
        list.put("sapevent", getHandlerClass("com.sap.components.controls.htmlViewer.protocols.sapevent.Handler"));
    }

    /**
     * Add ICE default URL-Stream Handlers.
     */
    private static void addICEStreamHandlers(Map<String, Class> list) {
        //Enabling a mailto URL to launch default email client
        list.put("mailto", getHandlerClass("ice.net.mailto.Handler"));
        // "news" is served by the mailto handler class.
        list.put("news", getHandlerClass("ice.net.mailto.Handler"));

        list.put("dom", getHandlerClass("ice.pilots.domviewer.Handler"));
        
        list.put("about", getHandlerClass("ice.storm.AboutHandler"));
       
        list.put("doc", getHandlerClass("ice.net.doc.Handler"));
        
    }

    /**
     * Given a name of Handler class, return the Class object corresponding to
     * the Class.
     */
    private static Class getHandlerClass(String handlerString) {
        // Returns null instead of throwing when the class is missing, and the caller still adds
        // the null to the map.
        Class handlerClass = null;
        try {
            handlerClass = Class.forName(handlerString);
        } catch (ClassNotFoundException e) {
            T.race("CON", "Could not find stream handler class "
                    + handlerString);
        }

        return handlerClass;
    }

    /**
     * Get trust manager and host name verifier from GUI definition and register
     * them to SSL implementation.
     */
    private static void installTrustManager() {
        try {
            TrustManager tm = GuiTrustManager.getTrustManager();
            HostnameVerifier hv = GuiHostnameVerifier.getHostNameVerifier();

            // Both parts are required; if either is null, the JVM's HTTPS defaults are left
            // unchanged.
            if (tm != null && hv != null) {
                // Install the GUI trust manager and host name verifier as
                // defaults for HTTPS connections
                SSLContext sslContext = SSLContext.getInstance("SSL");
                sslContext.init(null, new TrustManager[] { tm },
                        new SecureRandom());
                // These defaults are JVM-wide and apply to every HttpsURLConnection created
                // afterwards, not only the browser's.
                HttpsURLConnection.setDefaultSSLSocketFactory(sslContext
                        .getSocketFactory());
                HttpsURLConnection.setDefaultHostnameVerifier(hv);

                T.race("HTML",
                        "HTMLViewer Initializer - GUI implementation of SSL support registered sucessfully!");
            } else {
                T
                        .raceError("HTMLViewer Initializer - GUI implementation of SSL support could not be registered");
            }
        } catch (Exception e) {
            T
                    .raceError("HTMLViewer Initializer - GUI implementation of SSL support found but could not be registered, got exception: "
                            + e.getClass() + ", message =  " + e.getMessage());
        }
    }

}
