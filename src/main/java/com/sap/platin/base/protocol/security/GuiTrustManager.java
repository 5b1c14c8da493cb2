/*
 * Provides one shared X509 trust manager that merges the JRE cacerts store with certificates from
 * a user keystore file and from the SAPKEYSTORE_PATH file, then hands chain checks to a platform
 * trust manager built from that merged store. When that delegate rejects a server chain, the user
 * is shown a decision dialog. The answer is remembered per leaf certificate in an in-memory table
 * for the session, and it can also be written to the user keystore file, which is merged in on the
 * next init. init must run before any check, because it creates the delegate and the decision
 * table; the constructor and initTrustManager both call it and only trace its failures. Static
 * helpers load, store, list and prune keystores for other callers.
 */
package com.sap.platin.base.protocol.security;

import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateExpiredException;
import java.security.cert.CertificateNotYetValidException;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.net.ssl.SSLException;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * X509TrustManager implementation for GUI.
 */
public class GuiTrustManager implements X509TrustManager {
     /** Default password for system keystore */
     public final static char[] KEYSTORE_PWD = new String("changeit").toCharArray();
     
      /** local Path-Objects for file locations */
     public final static File SAPKEYSTORE_PATH = PathInfo.getCurrent().locatePath(PathInfo.SAPKEYSTORE);
     /**
      * Both paths must stay declared above mInstance: static fields initialize in textual order,
      * and the constructor's init reads them, so placing them below would leave them null at that
      * point.
      */
     public final static File USERKEYSTORE_PATH = PathInfo.getCurrent().locatePath(PathInfo.USERKEYSTORE);
     
    /** instance data */
    private static GuiTrustManager mInstance = new GuiTrustManager();  
    /**
     * Delegate obtained from the TrustManagerFactory; every check and getAcceptedIssuers call goes
     * through it, so it stays null until init reaches its end.
     */
    private TrustManager mTrustManager = null;
    /**
     * User keystore as loaded from USERKEYSTORE_PATH, or null if that file was absent or
     * unreadable; checkServerTrusted creates an empty one on demand and writes it back to that
     * path.
     */
    private KeyStore mUserKeyStore = null;
    /**
     * Merged store of JRE cacerts plus entries copied from the user and SAPKEYSTORE_PATH stores;
     * it feeds the factory and verifyCertificate.
     */
    private KeyStore mKeyStore = null;
    /**
     * Session decisions keyed by leaf certificate, where true means trusted and false means
     * denied; it is replaced by an empty table on every init, so re-initializing forgets all
     * earlier dialog answers.
     */
    private Hashtable<X509Certificate, Boolean> mCheckedCerts = null;
    
    /**
     * private Constructor for singleton pattern
     *
     */
    private GuiTrustManager() {
        try {
            // If init throws, the singleton still exists and holds whatever fields init had set
            // before the failure; the error is only traced.
            init();
        }
        catch (Exception e) {
            T.raceError("GuiTrustManager(): GuiTrustManager could not be instantiated, got exception: " + 
                    e.getClass() + ", message = " + " " + e.getMessage());    
        }
    }
    
    /**
     * Get instance of GuiTrustManager 
     * @return GuiTrustManager
     */
    public static GuiTrustManager getTrustManager() {
        return mInstance;
    }

    /**
     * Initialize the GuiTrustManager instance  
     */
    public static void initTrustManager() {
     
        try {
            // Reloads all keystores into the shared instance and clears its session decision
            // table.
            mInstance.init();      
        }
        catch (Exception e) {
            T.raceError("GuiTrustManager.initTrustManager(): GuiTrustManager could not be initialized, got exception: " + 
                    e.getClass() + ", message = " + " " + e.getMessage());    
        }
    }
    /**
     * Move userkeystore to new location 
     * @return result of the copy, or true if nothing had to be copied
     */
    private boolean moveUserKeystore() {
        // Starts true, so the method reports true when no copy is attempted or when the copy
        // throws; otherwise it returns whatever transferData returned.
        boolean failed = true;
        File oldKeyStore = new File (System.getProperty("user.home"), "wdpcacerts");
        // Copies only when the legacy file in the user's home exists and nothing exists at
        // USERKEYSTORE_PATH, so an existing file there is not overwritten.
        if (oldKeyStore.exists() && (USERKEYSTORE_PATH.exists() == false)) {
            try {
                failed = IOUtils.transferData(oldKeyStore, USERKEYSTORE_PATH);
            } catch (IOException e) {
                T.raceError("GuiTrustManager.moveUserKeystore(): Can't copy old keystore from \"" + 
                		oldKeyStore + "\" to \"" + USERKEYSTORE_PATH, e);
            }
        }
        return failed;
    }
    
    /**
     * Initialize the GuiTrustManager instance  
     * @throws Exception 
     */
    private void init() throws Exception {  	
    	//move user keystore only if the new file does not exist
        moveUserKeystore();
        
        // load java default keystore
        mKeyStore = getJavaDefaultKeystore();  
        
        // add user keystore certificates to java default keystore
        mUserKeyStore = initKeystore(USERKEYSTORE_PATH, KEYSTORE_PWD);
        // Loaded after moveUserKeystore, so a legacy file copied just above is the one read here.
        // Its entries are merged before the SAPKEYSTORE_PATH entries, so later entries with the
        // same issuer-DN alias replace them.
        if (mUserKeyStore != null) {
            addCertificates(mKeyStore, mUserKeyStore);
        }
        
        // add SAPs keystore certificates to java default keystore
        KeyStore sapKeyStore = initKeystore(SAPKEYSTORE_PATH, KEYSTORE_PWD);
        if (sapKeyStore != null) {
            addCertificates(mKeyStore, sapKeyStore);
        }        
        
        // load java default trust manager
        TrustManagerFactory trustMgrFactory = null;
        try {
            // Tries SunX509 and falls back to IbmX509 when the provider lacks it; if IbmX509 is
            // also missing, that exception leaves init.
            trustMgrFactory = TrustManagerFactory.getInstance("SunX509");
        } catch (NoSuchAlgorithmException e) {
            trustMgrFactory = TrustManagerFactory.getInstance("IbmX509");
        }
        trustMgrFactory.init(mKeyStore);
        // Only the first manager of the factory is kept; it is cast to X509TrustManager at each
        // use.
        mTrustManager = trustMgrFactory.getTrustManagers()[0];
        
        if(mTrustManager == null) {
            throw new SSLException("Could not get default TrustManager instance.");
        }
        
        // Created only after the delegate is in place; if init fails earlier, the table from the
        // previous init, or null on the first run, is kept.
        mCheckedCerts = new Hashtable<X509Certificate, Boolean>();
    }
    
    /**
     * Store keystore to file
     * @param keystorepath - path to keystore
     * @param keystorepwd - password for keystore
     * @param keystore - keystore to be stored
     * @return - true if store was successful
     */
    public static boolean storeKeystore(File keystorepath, char[] keystorepwd, KeyStore keystore) {
        FileOutputStream keyStoreOStream = null;
        try {
            // write new user keystore
            keyStoreOStream = new FileOutputStream(keystorepath);
            // Overwrites the file at keystorepath. Any exception is traced and gives false, and
            // the finally block closes the stream in both outcomes.
            keystore.store(keyStoreOStream, keystorepwd);
            return true;           
        }
        catch(Exception e) {
            T.raceError("GuiTrustManager.storeKeystore(): got exception of type: " + 
                    e.getClass() + ", message = " + " " + e.getMessage());
        } finally {
            if (keyStoreOStream != null) {
                try {
                    keyStoreOStream.close();
                } catch (IOException e) {
                    T.raceError("GuiTrustManager.storeKeystore(): error closing output stream: " + e, e);
                } 
            }
        }
        return false;
    }
    
    /**
     * Initialize keystore at given path
     * @param keystorepath
     * @param keystorepwd
     * @param jre_keystore - if true the java default keystore is loaded instead
     * @return - the keystore instance
     */
    public static KeyStore initKeystore(File keystorepath, char[] keystorepwd, boolean jre_keystore) {
        KeyStore keystore = null;
        // When jre_keystore is true, keystorepath and keystorepwd are ignored and the cacerts file
        // is loaded with KEYSTORE_PWD.
        if(jre_keystore) {
            keystore = getJavaDefaultKeystore();
        } else {
            keystore = initKeystore(keystorepath, keystorepwd);
        }
        return keystore;         
    }
    
    /**
     * get certificates from keystore
     * @param keystore
     * @return the certificate entries of the keystore
     */
    public static Vector<Certificate> getKeystoreCerts(KeyStore keystore) {
        
        Vector<Certificate> certs = new Vector<Certificate>();
        // A null keystore yields an empty list rather than an exception.
        if (keystore == null) {
            return certs;
        }
        try {
            for (Enumeration e = keystore.aliases() ; e.hasMoreElements();) {
                String nextAlias = (String) e.nextElement();
                // Only trusted-certificate entries are collected and key entries are skipped. A
                // KeyStoreException, such as from an unloaded keystore, ends the loop and returns
                // the certificates found so far.
                if (keystore.isCertificateEntry(nextAlias)) {
                    Certificate cert = keystore.getCertificate(nextAlias);
                    certs.add(cert);
                }
            }
        } catch (KeyStoreException e) {
        }
        return certs;
    }    
    
    /**
     * remove certificate from keystore
     * @param keystore
     * @param cert
     */
    public static void removeCertificate(KeyStore keystore, Certificate cert) {
        
        // A null certificate is a no-op.
        if (cert == null) {
            return;
        }
        try {
            for (Enumeration e = keystore.aliases() ; e.hasMoreElements();) {
                String nextAlias = (String) e.nextElement();
                if (keystore.isCertificateEntry(nextAlias)) {
                    Certificate nextCert = keystore.getCertificate(nextAlias);
                    // Deletes only the first alias whose certificate equals cert, then returns;
                    // other aliases holding the same certificate stay. Keystore errors are
                    // swallowed.
                    if (nextCert.equals(cert)) {
                        keystore.deleteEntry(nextAlias);
                        return;
                    }
                }
            }
        } catch (KeyStoreException e) {
        }  
    }    
    
    /**
     * Initialize jre keystore
     * @return Keystore(jre)
     */
    private static KeyStore getJavaDefaultKeystore() {
        // Retrieve default KeyStore
        KeyStore keystore = null;
        // path of the JRE cacerts file
        String jdk_keystore = System.getProperty("java.home") + File.separator + "jre" + File.separator + "lib" 
            + File.separator + "security" + File.separator + "cacerts";   

        // Tries the java.home/jre/lib/security layout first and falls back to
        // java.home/lib/security when that file is absent; for java.home /opt/jdk, the first
        // candidate is /opt/jdk/jre/lib/security/cacerts and the fallback is
        // /opt/jdk/lib/security/cacerts.
        if (! (new File(jdk_keystore)).exists()) {
            jdk_keystore = System.getProperty("java.home") + File.separator + "lib" 
                + File.separator + "security" + File.separator + "cacerts";
        }
        
        // Load it
        FileInputStream inputStream = null;
        try {            
            // keystore is assigned before load, so if loading fails the method returns an instance
            // that was never loaded rather than null; null comes back only if getInstance itself
            // fails.
            keystore = KeyStore.getInstance("JKS");
            inputStream = new FileInputStream(jdk_keystore);            
            keystore.load(inputStream, KEYSTORE_PWD);
        }
        catch (Exception e) {
            T.raceError("Java default keystore \"cacerts\" could not be loaded: " + e.getMessage()); 
        } finally {
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    T.raceError("GuiTrustManager.getJavaDefaultKeystore(): error closing input stream: " + e, e);
                }
            }
        }
        return keystore;
    }
    /**
     * {@inheritDoc}
     */
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        // Client chains go straight to the delegate, with no dialog and no caching.
        if (T.race("SECURITY")) {
            T.race("SECURITY", "GuiTrustManager.checkClientTrusted(): client authentication is required.");
        }
        ((X509TrustManager)mTrustManager).checkClientTrusted(chain, authType);
    }

    /**
     * {@inheritDoc}
     */
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        if (T.race("SECURITY")) {
            // Built only when SECURITY tracing is on, and it lists just the issuer name of each
            // chain element.
            String traceString = "";
            for (int i = 0; i < chain.length; ++i) {
                traceString += "\nchain[" + i + "]:" + chain[i].getIssuerDN().getName();
            }
            T.race("SECURITY", "GuiTrustManager.checkServerTrusted(): got X509 certificate from server: " + traceString);
        }

        // Linear scan of earlier decisions, matching each key against the leaf chain[0] by equals;
        // a cached answer settles the call without consulting the delegate or showing the dialog.
        for (Enumeration e=mCheckedCerts.keys(); e.hasMoreElements(); ) {
            X509Certificate currentCert = (X509Certificate) e.nextElement();
            boolean equals = true;

            if (!currentCert.equals(chain[0])) {
                equals = false;
            }

            if (equals) {
                boolean trust = mCheckedCerts.get(currentCert).booleanValue();
                if (trust) {
                    // the same certificate is already been trusted.  There is no need
                    // to display the security dialog
                    return;
                } else {
                    throw new CertificateException("Certificate has been denied");
                }
            }
        }

        try {
            ((X509TrustManager)mTrustManager).checkServerTrusted(chain, authType);
            // A chain the delegate accepts is cached as trusted, so later calls with the same leaf
            // return from the cache scan.
            mCheckedCerts.put(chain[0], new Boolean(true));
        }
        catch (CertificateException e) {
            if (T.race("SECURITY")) {
                T.race("SECURITY", "GuiTrustManager.checkServerTrusted(): TrustManager failed to verify server certificate of the authType = " 
                        + authType + ", got certificate exception: " + e.getMessage());
            }

            // An absent or empty chain is rejected with the delegate's exception before any
            // dialog.
            if (chain == null || chain.length == 0) {
                // if there is no certificate then throw an exception
                throw e;  
            }
            
            boolean rootCANotValid = false;
            boolean timeNotValid = false;
            
            // Both flags summarise the whole chain for the dialog. rootCANotValid is set if any
            // element's signature fails against every key in mKeyStore, and timeNotValid is set if
            // any element is expired or not yet valid. For a chain [leaf, intermediate] whose
            // intermediate is not in mKeyStore, the leaf fails verification, so the flag is set
            // even if the intermediate itself checks out against a stored root.
            for (int i = 0; i < chain.length; ++i) {
                // check if the current certificate was issued by a
                // certificate of the keystore
                if (!verifyCertificate(mKeyStore, chain[i])) {
                    rootCANotValid = true;
                }
                
                // check if the current certificate is already out of it's
                // time frame   
                try {
                    chain[i].checkValidity();
                    // certificates is valid by date continue
                }
                catch (CertificateExpiredException expiredException) {
                    timeNotValid = true;  
                }
                catch (CertificateNotYetValidException notYetValidException) {
                    timeNotValid = true;               
                }
            }

            GuiTrustDeciderDialog trustDecider = new GuiTrustDeciderDialog(chain, rootCANotValid,
                                                                    timeNotValid);            
            int selected_option = trustDecider.showDialog();
            // 1 or -1: certificate rejected, 0: trusted for this session,
            // 2: trusted and stored in the user keystore
            if ((selected_option == 1) ||
                    (selected_option == -1)) { 
                // A rejection caches false for this leaf, so the same certificate is refused
                // without a dialog until the next init; the delegate's original exception is
                // rethrown.
                mCheckedCerts.put(chain[0], new Boolean(false));
                throw e;  
            } else if (selected_option == 0) {
                // Trusted for this session only, with nothing written to disk. A return value
                // other than -1, 0, 1 or 2 matches no branch, so the method returns normally and
                // caches nothing.
                mCheckedCerts.put(chain[0], new Boolean(true));
            } else if (selected_option == 2) {
                try {                
                    // With no user keystore loaded, a keystore of the default type is created;
                    // loading it from null initializes it empty.
                    if (mUserKeyStore == null) {
                        mUserKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                        mUserKeyStore.load(null, KEYSTORE_PWD);
                    }
                
                    // The alias is the decimal hashCode of the leaf, and only chain[0] is stored.
                    // mKeyStore and the delegate are not updated, so the stored leaf takes effect
                    // through the session cache now and through the merge on the next init.
                    mUserKeyStore.setCertificateEntry(Integer.toString(
                            chain[0].hashCode()), chain[0]);
                    // write new user keystore
                    FileOutputStream keyStoreOStream = 
                            new FileOutputStream(USERKEYSTORE_PATH);
                    // The whole user keystore is rewritten to USERKEYSTORE_PATH with KEYSTORE_PWD.
                    mUserKeyStore.store(keyStoreOStream, KEYSTORE_PWD);
                    keyStoreOStream.close();
                    keyStoreOStream = null;
                    mCheckedCerts.put(chain[0], new Boolean(true));
                    if (T.race("SECURITY")) {
                        T.race("SECURITY", "GuiTrustManager.checkServerTrusted(): certificate chain added to the user keystore " + 
                                USERKEYSTORE_PATH);
                    }
                }
                catch(Exception storeException) {
                    T.raceError("GuiTrustManager.checkServerTrusted(): got exception of type: " + 
                            storeException.getClass() + ", message = " + " " + storeException.getMessage());
                    // If creating or saving the store fails, the leaf is cached as denied and the
                    // delegate's exception is rethrown, so the chain is refused.
                    mCheckedCerts.put(chain[0], new Boolean(false));
                    throw e;
                }
            }
        }
    }

    /**
     * {@inheritDoc}
     */
    public X509Certificate[] getAcceptedIssuers() {
        // Result is the delegate's issuers followed by every certificate in the user keystore; for
        // 3 delegate issuers and 2 user aliases, the array has length 5, with indices 0-2 from the
        // delegate and 3-4 from the user store.
        X509Certificate[] defaultCertificates = ((X509TrustManager)mTrustManager)
                .getAcceptedIssuers();
        X509Certificate[] allCertificates = defaultCertificates;
        
        if (T.race("SECURITY")) {
            String traceString = "";
            for (int i = 0; i < defaultCertificates.length; ++i) {
                traceString += "\nchain[" + i + "]:" + 
                            defaultCertificates[i].getIssuerDN().getName() +
                            "\t\t[" + defaultCertificates[i].getSubjectDN().getName() + "]";
            }
            T.race("SECURITY", "GuiTrustManager.getAcceptedIssuers(): " + traceString);
        }
        
        // Without a user keystore, the delegate's array is returned as is.
        if (mUserKeyStore != null) {    
            try {
                Enumeration userCerts = mUserKeyStore.aliases();
                Vector<Certificate> userCertsVect = new Vector<Certificate>();

                while (userCerts.hasMoreElements()) {
                    Object cert = userCerts.nextElement();                
                    userCertsVect.add(mUserKeyStore.getCertificate(cert.toString()));            
                }
            
                int newLength = defaultCertificates.length + 
                        userCertsVect.size();      
                allCertificates = 
                        new X509Certificate[newLength];
                Iterator it = userCertsVect.iterator();            
                // Indices below the delegate's length copy its entries, and the remaining indices
                // take user certificates in alias order.
                for (int i = 0; i < newLength; ++i) {
                    if (i < defaultCertificates.length) {
                        allCertificates[i] = defaultCertificates[i];
                    }
                    else {
                        allCertificates[i] = (X509Certificate) it.next();
                    }
                }
            } catch (KeyStoreException e) {
                // allCertificates is assigned only after every alias is read, so a
                // KeyStoreException in that loop leaves the delegate's array as the result.
                T.raceError("GuiTrustManager.getAcceptedIssuers(): got exception of type: " + 
                        e.getClass() + ", message = " + " " + e.getMessage());
            }
        }
        
        if (T.race("SECURITY")) {
            String traceString = "";
            for (int i = 0; i < allCertificates.length; ++i) {
                traceString += "\nallCertificates[" + i + "]:" + 
                            allCertificates[i].getIssuerDN().getName() +
                            "\t\t[" + allCertificates[i].getSubjectDN().getName() + "]";
            }
            T.race("SECURITY", "GuiTrustManager.getAcceptedIssuers(): \n" + traceString);
        }
                
        return allCertificates;
    }
    
    /**
     * Returns null rather than throwing when the file is missing, which is traced only with
     * SECURITY on, or when loading fails, for example on a wrong password or a format other than
     * the default keystore type.
     */
    private static KeyStore initKeystore(File keystorepath, char[] keystorepwd) {
        KeyStore retValue = null;
        
        FileInputStream keyStoreIStream = null;
        
        try {
            keyStoreIStream = new FileInputStream(keystorepath);
        
        }
        catch (FileNotFoundException e) {
            if (T.race("SECURITY")) { 
                T.race("SECURITY", "GuiTrustManager.initKeystore() initializing keystore " + 
                        keystorepath + " failed: " + e.getMessage());
            }
            return retValue;
        }
        
        
        try {
            retValue =
                    KeyStore.getInstance(KeyStore.getDefaultType());
                retValue.load(keyStoreIStream, 
                        keystorepwd);
                keyStoreIStream.close();
        } catch (Exception e) {
            if (T.race("SECURITY")) { 
                T.race("SECURITY", "GuiTrustManager.initKeystore() initializing keystore " + 
                        keystorepath + " failed: " + e.getMessage()); 
            }
            retValue = null;
        }
        return retValue;
    }
    
    /**
     * Copies every X509 certificate from from_keystore into to_keystore as a trusted entry: each
     * certificate of the chain for key entries, otherwise the single certificate. The alias is the
     * certificate's issuer DN, so certificates sharing an issuer overwrite each other and the last
     * one copied wins. Any exception stops copying at that alias, keeps what was already added and
     * is traced.
     */
    private void addCertificates(KeyStore to_keystore, KeyStore from_keystore) {
        try {
            for (Enumeration e = from_keystore.aliases() ; e.hasMoreElements();) {
                String nextAlias = (String) e.nextElement();
                Certificate nextCert;
                Certificate[] nextCertChain;
                nextCertChain = from_keystore.getCertificateChain(nextAlias);                
                if(nextCertChain != null) {
                    for(int i = 0; i < nextCertChain.length; ++i) {
                        if(nextCertChain[i] instanceof X509Certificate) {
                            
                            to_keystore.setCertificateEntry(
                                    ((X509Certificate)nextCertChain[i]).getIssuerDN().toString(),
                                    nextCertChain[i]);
                        }                           
                    }
                }
                else {
                    nextCert = from_keystore.getCertificate(nextAlias);                             
                    if (nextCert != null) {
                        if (nextCert instanceof X509Certificate) {
                            to_keystore.setCertificateEntry(
                                    ((X509Certificate)nextCert).getIssuerDN().toString(),
                                     nextCert);
                        }
                    }
                }        
            }
        } catch (Exception e) {
            T.raceError("GuiTrustManager.addCertificates(): got exception of type: " + 
                    e.getClass() + ", message = " + " " + e.getMessage());
        }
    }    
    
    /**
     * Returns true as soon as cert's signature verifies with the public key of any entry in
     * keystore, whatever the entry type; each failed attempt is traced with SECURITY on. An empty
     * keystore, or an error while listing aliases, gives false.
     */
    private boolean verifyCertificate(KeyStore keystore, Certificate cert) {
        try {
            for (Enumeration e = keystore.aliases() ; e.hasMoreElements();) {
                String nextAlias = (String) e.nextElement();
                Certificate nextCert = keystore.getCertificate(nextAlias);
                
                try {
                    cert.verify(nextCert.getPublicKey());                     
                    return true;
                }                
                catch (Exception e1) {
                    if (T.race("SECURITY")) { 
                        T.raceError("GuiTrustManager.verifyCertificate(): got exception of type: " + 
                                e1.getClass() + ", message = " + " " + e1.getMessage());
                    }
                }                
            }
            return false;
        }
        catch (Exception e) {
            if (T.race("SECURITY")) { 
                T.raceError("GuiTrustManager.verifyCertificate(): got exception of type: " + 
                        e.getClass() + ", message = " + " " + e.getMessage());
            }
            return false;
        }        
    }
}
