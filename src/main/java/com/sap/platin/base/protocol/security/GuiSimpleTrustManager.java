/*
 * Builds one TLS SSLContext for the whole JVM, keeps it in the system properties under a fixed
 * key, and can install it as the JVM default. getSslContext first calls initialize, which creates
 * the context only while the JDK default context is still in place. The context uses the
 * GuiTrustManager singleton when the system property com.sap.platin.newTrustManager is "true", and
 * the platform's default trust manager otherwise. setupDefaultSslContext gets that context through
 * getSslContext and passes it to SSLContext.setDefault. Both entry points keep a static flag, so
 * their work runs at most once.
 */
package com.sap.platin.base.protocol.security;

import com.sap.platin.trace.T;

import java.security.AccessController;
import java.security.KeyStore;
import java.security.PrivilegedAction;
import java.security.SecureRandom;
import java.security.cert.X509Certificate;
import java.util.Properties;

import javax.net.ssl.KeyManager;
import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * SAPGUI TrustManager
 */
public class GuiSimpleTrustManager {
 
    /**
     * Key under which the shared context is stored in the system properties; initialize and
     * getSslContext each use the same string as a local literal.
     */
    public static final String CONTEXTKEY = "com.sap.platin.SSLContext";

    // TrustManager was already initialized
    private static boolean initialized = false;

    private static boolean initializedDefault = false;
    
    private GuiSimpleTrustManager() {}

    /**
     * Local method for initializing new TrustManager
     * @return initialization was completed successfully - return true, otherwise - false
     */
    private static boolean initialize() {
        
        if (initialized) {
            return true;
        }
        
        // The flag is set before the work runs, so a failed or skipped first attempt is never
        // retried, and every later call returns true.
        initialized = true;
        
        // A null AccessControlContext runs the action with this class's own permissions, which
        // reading the system properties and the default SSL context require.
        return AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
            @Override
            public Boolean run() {

                final String sSSLContext = "com.sap.platin.SSLContext";

                try {
                    SSLContext defaultCtx = SSLContext.getDefault();
                    // The JDK reports protocol "Default" for its built-in context, so a context
                    // that some other code already installed as default is left alone.
                    if (defaultCtx != null && "Default".equals(defaultCtx.getProtocol())) {
                        Properties props = System.getProperties();
                        SSLContext ctx = (SSLContext) props.get(sSSLContext);
                        // A context already stored under the key is reused, so every caller in the
                        // JVM shares one instance.
                        if (ctx == null) {
                            ctx = SSLContext.getInstance("TLS");
                            X509TrustManager trustManager = null;
                            String newTrustManager = System.getProperty("com.sap.platin.newTrustManager");
                            // Boolean.valueOf returns the cached Boolean.TRUE only for a
                            // case-insensitive "true", so this identity check works; a null or any
                            // other value picks the platform trust manager.
                            if (Boolean.valueOf(newTrustManager) == Boolean.TRUE) {
                                //-Dcom.sap.platin.newTrustManager="true" will activate new trust manager
                                trustManager = GuiTrustManager.getTrustManager();
                                if (T.race("SECURITY"))
                                T.race("SECURITY", "TrustManager: NEW TrustManager is ACTIVATED");
                            }
                            else {
                                //Default TrustManager: 
                                TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                                // A null KeyStore makes the factory fall back to the platform's
                                // default trust material.
                                tmf.init((KeyStore) null);
                                trustManager = (X509TrustManager) tmf.getTrustManagers()[0];
                                if (T.race("SECURITY"))
                                T.race("SECURITY", "TrustManager: OLD TrustManager is ACTIVATED");
                            }
                            // An empty KeyManager array means no client certificate is offered
                            // during the handshake.
                            ctx.init(new KeyManager[0], new TrustManager[] {trustManager}, new SecureRandom());

                            // put own context to system properties
                            props.put(sSSLContext, ctx);
                            T.race("APP", "GuiSimpleTrustManager.initialize() put own SSLContext context to System properties <" + ctx + ">");
                        } else {
                            T.race("APP", "GuiSimpleTrustManager.initialize() got SSLContext from System properties <" + ctx + ">");
                        }
                    } else {
                        // This branch stores nothing yet still returns TRUE, so getSslContext then
                        // yields null unless a context was stored earlier.
                        T.raceWarning("GuiSimpleTrustManager: Skip to install SAPGUI Default Trust Manager...");
                    }

                } catch (Exception ex) {
                    T.raceError("GuiSimpleTrustManager issue with initialization Default trust manager", ex);
                    return Boolean.FALSE;
                }

                return Boolean.TRUE;
            }
                }, null).booleanValue();
    }

    /**
     * Set local SSLContext as default one for whole JVM
     * @return was SSLContext installed as default one
     */
    public static boolean setupDefaultSslContext() {
        
        if (initializedDefault) {
            return true;
        }
        
        // As with initialize, the flag is set first; after a failure or a null context, later
        // calls still report true.
        initializedDefault = true;
        // update default SSLContext instance
        final SSLContext sslContext = getSslContext();  
        if (sslContext != null) {
            return AccessController.doPrivileged(new PrivilegedAction<Boolean>() {
                @Override
                public Boolean run() {
                    try {
                        SSLContext defaultCtx = SSLContext.getDefault();

                        if (defaultCtx != null && "Default".equals(defaultCtx.getProtocol())) {

                            // From here on, SSLContext.getDefault() anywhere in the JVM returns
                            // this context.
                            SSLContext.setDefault(sslContext);

                            T.race("APP", "GuiSimpleTrustManager.setupDefaultSslContext() put " + sslContext.getProtocol() +
                                    " to System properties <" + sslContext.toString() + ">");
                        } else {
                            T.race("APP", "GuiSimpleTrustManager.setupDefaultSslContext() " +
                                    "keep DEFAULT: " +
                                    defaultCtx.getProtocol() + " " +
                                    defaultCtx.toString());
                        }

                    } catch (Exception ex) {
                        T.raceError("GuiSimpleTrustManager issue with setting Default SSLContext", ex);
                        return Boolean.FALSE;
                    }
                    return Boolean.TRUE;
                }
            }, null).booleanValue();
        }
        return false;
    }


    /**
     * Get Guis SSLContext
     * @return SSLContext
     */
    public static SSLContext getSslContext() {
        // if we tried to initialize yet
        initialize();

        // The result of initialize is ignored, so a null return here is the only sign that no
        // context was built.
        return AccessController.doPrivileged(new PrivilegedAction<SSLContext>() {

                public SSLContext run() {

                    final String sSSLContext = "com.sap.platin.SSLContext";
                    
                    SSLContext ctx = null;
                    try {
                        Properties props = System.getProperties();
                        // If something other than an SSLContext sits under the key, the cast
                        // throws; the exception is caught and logged, and null is returned.
                        ctx = (SSLContext) props.get(sSSLContext);
                    } catch (Exception e) {
                        T.raceError("GuiSimpleTrustManager.getSslContext() could not get SSLContext", e);
                    }
                    
                    return ctx;
                }
            }, null);
    }


    // TrustManager that trusts any certificate
    private static class DefaultTrustManager implements X509TrustManager {
        
        public void checkClientTrusted(X509Certificate[] chain, String authType) {
        }
        
        public void checkServerTrusted(X509Certificate[] chain, String authType) {
        }
        
        public X509Certificate[] getAcceptedIssuers() {
            return null;
        }
    }
    

}
