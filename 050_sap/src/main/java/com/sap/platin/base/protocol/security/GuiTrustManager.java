package com.sap.platin.base.protocol.security;

import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileInputStream;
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
 * Guis X509TrustManager
 */
public class GuiTrustManager implements X509TrustManager
{
    // Keystore password
    public static final char[] KEYSTORE_PWD = new String("changeit").toCharArray();
    /**
     * The file containing the root certificates generated in SAP.
     */
    public static final File SAPKEYSTORE_PATH = PathInfo.getCurrent().locatePath(20009);
    /**
     * The file where additional user certificates are stored
     */
    public static final File USERKEYSTORE_PATH = PathInfo.getCurrent().locatePath(20010);

    private static GuiTrustManager mInstance = new GuiTrustManager ();
    private TrustManager mTrustManager = null;
    
    private KeyStore mUserKeyStore = null;
    private KeyStore mKeyStore = null;
    
    // Did you check the certificate already
    private Hashtable<X509Certificate, Boolean> mCheckedCerts = null;

    /**
     * Hidden constructor.
     */
    private GuiTrustManager ()
    {
        try
        {
            init();
        }
        catch (Exception e)
        {
            T.raceError("GuiTrustManager(): GuiTrustManager could not be instantiated, got exception: " + e.getClass() + ", message =  " + e.getMessage());
        }
    }

    public static GuiTrustManager getTrustManager ()
    {
        return mInstance;
    }
    
    public static void initTrustManager() {
        try
        {
            mInstance.init();
        }
        catch (Exception e)
        {
            T.raceError("GuiTrustManager.initTrustManager(): GuiTrustManager could not be initialized, got exception: " + e.getClass() + ", message =  " + e.getMessage());
        }
    }

    /**
     * Moves the old user keystore to the new location. Old keystore is located in the 
     * user's home directory with name "wdpcacerts".
     * 
     * @return the result of the keystore transfer, or <code>true</code> if nothing was moved.
     */
    private boolean moveUserKeystore() {
        boolean failed = true;

        File oldKeyStore = new File(System.getProperty("user.home"), "wdpcacerts");
        if (oldKeyStore.exists() && !USERKEYSTORE_PATH.exists()) {
            try {
                failed = IOUtils.transferData(oldKeyStore, USERKEYSTORE_PATH);
            } catch (IOException e) {
                T.raceError("GuiTrustManager.moveUserKeystore(): Can't copy old keystore from \"" + oldKeyStore + "\" to " + "\"" + USERKEYSTORE_PATH, e);
            }
        }

        return failed;
    }
    
    /**
     * Initializes the TrustManager.
     * @throws Exception
     */
    private void init () throws Exception
    {
        moveUserKeystore();
        
        // Load the default Java keystore.
        mKeyStore = getJavaDefaultKeystore();
        if (T.race("SECURITY")) {
            T.race("SECURITY", "GuiTrustManager.init(): JavaDefaultKeystore contains " + mKeyStore.size() + "certificates");
        }
        
        // Add user certificates to the KeyStore.
        mUserKeyStore = initKeystore(USERKEYSTORE_PATH, KEYSTORE_PWD);
        if (mUserKeyStore != null) {
            addCertificates(mKeyStore, mUserKeyStore);
        }
        if (T.race("SECURITY")) {
            T.race("SECURITY", "GuiTrustManager.init(): UserKeystore contains " + (mUserKeyStore != null ? mUserKeyStore.size() : "NULL") + "certificates");
        }
        
        // Add the SAP certificates to the KeyStore.
        KeyStore sapKeyStore = initKeystore(SAPKEYSTORE_PATH, KEYSTORE_PWD);
        if (sapKeyStore != null) {
            addCertificates(mKeyStore, sapKeyStore);
        }
        if (T.race("SECURITY")) {
            T.race("SECURITY", "GuiTrustManager.init(): SAP Keystore contains " + (sapKeyStore != null ? sapKeyStore.size() : "NULL") + "certificates");
        }
        
        // Create trust manager
        TrustManagerFactory trustMgrFactory = null;
        try {
            // Try the Sun-Produkt
            trustMgrFactory = TrustManagerFactory.getInstance("SunX509");
        } catch (NoSuchAlgorithmException e) {
            // The Sun-Product isn't available --> try the ibm-Product
            trustMgrFactory = TrustManagerFactory.getInstance("IbmX509");
        }
        
        // Get the trust manager
        trustMgrFactory.init(mKeyStore);
        mTrustManager = trustMgrFactory.getTrustManagers()[0];
        
        if (mTrustManager == null) 
        {
            throw new SSLException("Could not get default TrustManager instance.");
        }

        mCheckedCerts = new Hashtable<X509Certificate, Boolean> ();
    }
    
    /**
     * Write keystore to the specified keystore.
     * 
     * @param keystorepath the keystore path.
     * @param keystorepwd the keystore password.
     * @param keystore the keystore to store.
     * @return <code>true</code> if the keystore was stored, otherwise <code>false</code>.
     */
    public static boolean storeKeystore(File keystorepath, char[] keystorepwd, KeyStore keystore) {
        boolean retValue = false;
        
        FileOutputStream keyStoreOStream = null;
       
        try {
            keyStoreOStream = new FileOutputStream(keystorepath);
            keystore.store(keyStoreOStream, keystorepwd);
            retValue = true;
        }
        catch (Exception e) {
            T.raceError("GuiTrustManager.storeKeystore(): got exception of type: " + e.getClass() + ", message =  " + e.getMessage());
        }
        finally {
            if (keyStoreOStream != null) {
                try{keyStoreOStream.close();}catch (IOException e) {
                    T.raceError("GuiTrustManager.storeKeystore(): error closing output stream: " + e, e);
                }}
        }

        return retValue;  
    }
    
    /**
     * Loads the keystore (or default Java "cacerts" keystore if the parameter <code>jre_keystore</code> is <code>true</code>).
     * 
     * @param keystorepath the keystore path.
     * @param keystorepwd the password for the keystore
     * @param jre_keystore if <code>true</code>, then the default java keystore is loaded. Otherwise 
     * the keystore from the parameter <code>keystorepath</code> is loaded.
     * @return the keystore instance or <code>null</code> on error.
     */
    public static KeyStore initKeystore(File keystorepath, char[] keystorepwd, final boolean jre_keystore)
    {
        KeyStore keystore = null;
        
        if (jre_keystore) {
            keystore = getJavaDefaultKeystore();
        }
        else {
            keystore = initKeystore(keystorepath, keystorepwd);
        }

        return keystore;
    }
    
    /**
     * Returns a Vector of certificates from a Keystore
     * 
     * @param keystore the keystore to be read
     * @return a Vector of certificates, this list can be empty if the keystore is empty
     */
    public static Vector<Certificate> getKeystoreCerts(KeyStore keystore)
    {
        Vector<Certificate> certs = new Vector<Certificate>();
       
        // If keystore is null, return the empty vector of certificates
        if (keystore == null)
        {
            return certs;
        }
        
        try
        {
            Enumeration<String> e = keystore.aliases();
            while (e.hasMoreElements())
            {
                String nextAlias = e.nextElement();

                if (keystore.isCertificateEntry(nextAlias)) {
                    Certificate cert = keystore.getCertificate(nextAlias);
                    certs.add(cert);
                }
            }  
        }
        catch (KeyStoreException e)
        { // Nothing to do
        }
        
        return certs;
    }
    
    /**
     * Remove the certificate from the specified keystore, if the certificate exists
     * 
     * @param keystore the keystore to be read
     * @param cert the certificate to delete
     */
    public static void removeCertificate(KeyStore keystore, Certificate cert)
    {
        // If cert is null, return
        if (cert == null)
        {
            return;
        }
        
        try
        {
            Enumeration<String> e = keystore.aliases();
            while (e.hasMoreElements())
            {
                String nextAlias = e.nextElement();
                
                if (keystore.isCertificateEntry(nextAlias)) {
                    Certificate nextCert = keystore.getCertificate(nextAlias);
                    if (nextCert.equals(cert)) {
                        keystore.deleteEntry(nextAlias);
                        break; // We found the right certificate and deleted it, so no need to continue
                    }
                }
            }  
        }
        catch (KeyStoreException e)
        { // Nothing to do, the cert was not found and deleted
        }
    }
    
    /**
     * Returns the default Java keystore.
     * @return the default keystore specified by the "java.home" system property or <code>null</code> if no keystore instance could be created.
     */
    private static KeyStore getJavaDefaultKeystore() {
        KeyStore keystore = null;
        FileInputStream inputStream = null; 
        
        String jdk_keystore = System.getProperty("java.home") + File.separator + "jre" + File.separator + "lib" + File.separator + "security"
                + File.separator + "cacerts";
        if (!(new File(jdk_keystore)).exists()) 
        {
            jdk_keystore = System.getProperty("java.home") + File.separator + "lib" + File.separator + "security"
                    + File.separator + "cacerts";
        }
        
        try
        {
            keystore = KeyStore.getInstance("JKS");
            inputStream = new FileInputStream(jdk_keystore);
            keystore.load(inputStream, KEYSTORE_PWD);
        }
        catch (Exception e)
        {
            T.raceError("Java default keystore \"cacerts\" could not be loaded: " + e.getMessage());
        }
        finally {
            if (inputStream != null) {
                try {inputStream.close(); } catch (IOException e) {
                    T.raceError("GuiTrustManager.getJavaDefaultKeystore(): error closing input stream: " + e, e);
                }
            }
        }
        
        return keystore;
    }
    
    /**
     * @see X509TrustManager#checkClientTrusted(X509Certificate[], String)
     */
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException  {
    	if (T.race("SECURITY")) {
    		T.race("SECURITY", "GuiTrustManager.checkClientTrusted(): client authentication is required.");
    	}
		((X509TrustManager)mTrustManager).checkClientTrusted (chain, authType);
    }
        
    /**
     * @see X509TrustManager#checkServerTrusted(X509Certificate[], String)
     */
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException  {
        
        if (T.race("SECURITY"))
        {
            String traceString = "";
            for (int i = 0; i < chain.length; i++)
            {
                traceString += "\nchain[" + i + "]:" + chain[i].getIssuerDN().getName(); 
            }
            T.race("SECURITY", "GuiTrustManager.checkServerTrusted(): got X509 certificate from server: " + traceString);
        }
        
        Enumeration<X509Certificate> e = mCheckedCerts.keys();
        while(e.hasMoreElements()) {
            X509Certificate currentCert = e.nextElement();
            boolean equals = true;
            if (currentCert.equals(chain[0]) == false)
                equals = false;
            if (equals) 
            {
                boolean trust = (mCheckedCerts.get(currentCert)).booleanValue();
                if (trust)
                    return;
                else
                    throw new java.security.cert.CertificateException ("Certificate has been denied");
            }
        }
        
        try {
            ((X509TrustManager)mTrustManager).checkServerTrusted(chain, authType);
            mCheckedCerts.put(chain[0], Boolean.TRUE);
            return;
        }
        // The check was not successful, the TrustManager produced an error
        catch (CertificateException certEx) {
            if (T.race("SECURITY")) {
                T.race("SECURITY", "GuiTrustManager.checkServerTrusted(): TrustManager failed to verify server certificate of the authType = " + authType + ", got certificate exception: " + certEx.getMessage());
            }
            if (chain != null && chain.length != 0) {
                boolean rootCANotValid = false;
                boolean timeNotValid = false;
                for (int i = 0; i < chain.length; i++) {
                    // Check if we have the root certificates in our keystore
                    if (!verifyCertificate (mKeyStore, chain[i])) {
                        rootCANotValid = true;
                    }

                    try {
                        chain[i].checkValidity();
                    }
                    catch (CertificateExpiredException expired) {
                        timeNotValid = true;
                    }
                    catch (CertificateNotYetValidException notYetValid) {
                        timeNotValid = true;
                    }
                }
                // Show error decider dialog
                GuiTrustDeciderDialog decider = new GuiTrustDeciderDialog (chain, rootCANotValid, timeNotValid);
                int selected_option = decider.showDialog();
                // 1 = deny, -1 = dialog cancelled, 0 = trust once, 2 = trust always
                if ((selected_option == 1) || (selected_option == -1)) {
                    mCheckedCerts.put(chain[0], Boolean.FALSE);
                    throw certEx;
                }
                else if (selected_option == 0) {
                    // We add the chain to the temporary list of checked certificates
                    mCheckedCerts.put(chain[0], Boolean.TRUE);
                }
                else if (selected_option == 2) {
                    FileOutputStream keyStoreOStream = null;
                    
                    try {
                        if (mUserKeyStore == null) {
                            mUserKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
                            mUserKeyStore.load(null, KEYSTORE_PWD);
                        }
                        
                        mUserKeyStore.setCertificateEntry(Integer.toString(chain[0].hashCode()), chain[0]);
                        keyStoreOStream = new FileOutputStream(USERKEYSTORE_PATH);
                        mUserKeyStore.store(keyStoreOStream, KEYSTORE_PWD);
                        
                        mCheckedCerts.put(chain[0], Boolean.TRUE);
                        
                        if (T.race("SECURITY"))
                        {
                            T.race("SECURITY", "GuiTrustManager.checkServerTrusted(): certificate chain added to the user keystore " + USERKEYSTORE_PATH);
                        }
                    }
                    catch (Exception ex) {
                        T.raceError("GuiTrustManager.checkServerTrusted(): got exception of type: " + ex.getClass() + ", message =  " + ex.getMessage());
                        mCheckedCerts.put(chain[0], Boolean.FALSE); // Certificate was not written, so the connection trust is denied
                        throw certEx;
                    }
                    finally {
                        if (keyStoreOStream != null) {
                            try{keyStoreOStream.close();}catch (IOException ex){}
                        }
                    }
                }
            }
            else {
                throw certEx;
            }
        }
    }

    /**
     * @see X509TrustManager#getAcceptedIssuers()
     */
    public X509Certificate[] getAcceptedIssuers() {
        X509Certificate[] defaultCertificates = ((X509TrustManager)mTrustManager).getAcceptedIssuers();
        X509Certificate[] allCertificates = null;
        
        if (T.race("SECURITY"))
        {
            String traceString = "";
            for (int i = 0; i < defaultCertificates.length; i++)
            {
                traceString += "\nchain[" + i + "]:" + defaultCertificates[i].getIssuerDN().getName() + 
                				"\t\t[" + defaultCertificates[i].getSubjectDN().getName() + "]"; 
            }
            T.race("SECURITY", "GuiTrustManager.getAcceptedIssuers(): " + traceString);
        }
        
        if (mUserKeyStore != null) {
            try {
                Enumeration<String> userCerts = mUserKeyStore.aliases();
                Vector<Certificate> userCertsVect = new Vector<Certificate>();
                while (userCerts.hasMoreElements()) {
                    Object cert = userCerts.nextElement();
                    userCertsVect.add(mUserKeyStore.getCertificate(cert.toString()));
                }
                int newLength = defaultCertificates.length + userCertsVect.size();
                allCertificates = new X509Certificate[newLength];
                Iterator<Certificate> it = userCertsVect.iterator();
                for (int i = 0; i < newLength; i++) {
                    if (i < defaultCertificates.length) {
                        allCertificates[i] = defaultCertificates[i];
                    }
                    else {
                        allCertificates[i] = (X509Certificate)it.next();
                    }
                }
            }
            catch (KeyStoreException e) {
                T.raceError("GuiTrustManager.getAcceptedIssuers(): got exception of type: " + e.getClass() + ", message =  " + e.getMessage());
            }
        }
        
        if (T.race("SECURITY") && allCertificates != null)
        {
            String traceString = "";
            for (int i = 0; i < allCertificates.length; i++)
            {
                traceString += "\nallCertificates[" + i + "]:" + allCertificates[i].getIssuerDN().getName() + 
            					"\t\t[" + allCertificates[i].getSubjectDN().getName() + "]"; 
            }
            T.race("SECURITY", "GuiTrustManager.getAcceptedIssuers(): \n" + traceString);
        }
        
        return allCertificates;
    }
    
    /**
     * Initializes a keystore.
     * @param keystorepath the path to the keystore.
     * @param keystorepwd the password for the keystore.
     * @return a <code>KeyStore</code> instance or <code>null</code> if an error occurs.
     */
    private static KeyStore initKeystore(File keystorepath, char[] keystorepwd)  {
        KeyStore retValue = null;
        FileInputStream keyStoreIStream = null; 
        
        try {
            keyStoreIStream = new FileInputStream(keystorepath);
            retValue = KeyStore.getInstance(KeyStore.getDefaultType());
            retValue.load(keyStoreIStream, keystorepwd);
        }
        catch (Exception e)
        {
            if (T.race("SECURITY")) {
                T.race("SECURITY", "GuiTrustManager.initKeystore() initializing keystore " +
                        keystorepath + " failed: " + e.getMessage());
            }
            retValue = null;
        }
        finally {
            if (keyStoreIStream != null) {
                try {keyStoreIStream.close();} catch (IOException e){}
            }
        }

        return retValue;
    }
    
    /**
     * Copies all certificates from the <code>from_keystore</code> to the <code>to_keystore</code>,
     * using the issuer DN as alias, so entries with the same issuer DN overwrite each other.
     * @param to_keystore the destination <code>KeyStore</code>.
     * @param from_keystore the source <code>KeyStore</code>
     */
    private void addCertificates(KeyStore to_keystore, KeyStore from_keystore) {
        try {
            Enumeration<String> enumeration = from_keystore.aliases();
            
            while (enumeration.hasMoreElements()) {
                String nextAlias = enumeration.nextElement();
                
                Certificate[] nextCertChain = from_keystore.getCertificateChain(nextAlias);
                if (nextCertChain != null) {
                    for (int i = 0; i < nextCertChain.length; i++) {
                        if (nextCertChain[i] instanceof X509Certificate) {
                            to_keystore.setCertificateEntry(((X509Certificate)nextCertChain[i]).getIssuerDN().toString(), nextCertChain[i]);
                        }
                    }
                } 
                else {
                    Certificate nextCert = from_keystore.getCertificate(nextAlias);
                    if (nextCert != null && nextCert instanceof X509Certificate) {
                        to_keystore.setCertificateEntry(((X509Certificate)nextCert).getIssuerDN().toString(), nextCert);
                    }
                }
            }
        }
        catch (Exception e) {
            T.raceError("GuiTrustManager.addCertificates(): got exception of type: " + e.getClass() + ", message =  " + e.getMessage());
        }
    }

    /**
     * Iterate all keys in the keystore and try to verify the specified certificate
     * 
     * @param keystore the keystore that contains certificates against which this certificate is verified 
     * @param cert the certificate to be verified
     * @return <CODE>true</CODE> if the certificate could be verified against at least one entry in the keystore; if none or verification fails, <CODE>false</CODE> is returned
     */
    private boolean verifyCertificate (KeyStore keystore, Certificate cert)
    {
        try {
            Enumeration<String> enumeration = keystore.aliases();
            while (enumeration.hasMoreElements()) {
                String nextAlias = enumeration.nextElement();
                Certificate nextCert = keystore.getCertificate(nextAlias);
                try {
                    cert.verify(nextCert.getPublicKey());
                    return true;
                }
                catch (Exception e) {
                    if (T.race("SECURITY")) {
                        T.raceError("GuiTrustManager.verifyCertificate(): got exception of type: " + e.getClass() + ", message =  " + e.getMessage());
                    }
                }
            }
        }
        catch (Exception e) {
            if (T.race("SECURITY")) {
                T.raceError("GuiTrustManager.verifyCertificate(): got exception of type: " + e.getClass() + ", message =  " + e.getMessage());
            }
        }

        // Since certificate didn't verify, we'll return false
        return false;
    }

}
