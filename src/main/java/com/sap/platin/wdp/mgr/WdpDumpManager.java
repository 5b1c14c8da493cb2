package com.sap.platin.wdp.mgr;

import com.sap.platin.base.awt.swing.FileTransferHandler;
import com.sap.platin.base.connection.GuiConnectionContext;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.protocol.http.GuiHttpWdpClientRequest;
import com.sap.platin.wdp.util.Statics;
import com.sap.xml.XMLNode;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.security.PrivilegedAction;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.security.auth.Subject;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;

/**
 * This Class is the WDP Dump manager.
 *
 * The Webdynpro Archive will be generated here. So this class will have the Dump Mechanism
 * for saving the data sent to the server (DataToServer.xml), the data from the server
 * (DataFromServer.xml) and the resources like images or others.
 *
 * To use this manager, you have to call the createWebDynproArchive() method first.
 */
public class WdpDumpManager
{
    // Static names and extensions used for creating the web archive
    private static final String kWebDynproArchiveName = "WebDynproArchive";
    private static final String kWebDynproArchiveExtension = ".zip";
    private static final String kScreenFolderName = "Screen";
    private static final String kResourcesFolderName = "Resources";
    private static final String kDumpFromServer = "DataFromServer.xml";
    private static final String kDumpToServer = "DataToServer.xml";
    private static final String kDumpTrace = "Trace.txt";

    // File objects from the DumpManager.
    private File mWebDynproArchiveFolder = null;
    private File mScreenFolder = null;
    private File mResourcesFolder = null;

    private String mScreenName = null;
    private int mCounter = 0;
    private GuiConnectionContext mConnContext = null;

    private File mTraceFile = null;

    private HashMap<String, String> mPasswordFields = null;
    /**
     * Shared by all instances: it counts open archives, so the WEBARCHIVE trace is switched off
     * only when the last archive stops its trace output.
     */
    private static int mArchiveCounter = 0;

    /**
     * Default constructor
     * Stores connection context and registers this manager as web archive service.
     */
    public WdpDumpManager(GuiConnectionContext connContext) {
        mConnContext = connContext;
        // Registers this manager on the connection context under the "WebArchive" service name.
        mConnContext.setService("WebArchive", this);
        // setup hashmap to store password field/replacement string pairs
        mPasswordFields = new HashMap<String, String>();

    }
    
    /**
     * Closes archive and stops writing the trace file.
     */
    public void cleanUp() {
        // close/compress archive file
        closeWebDynproArchive();
    }

    /**
     * This method should call the choose dialog to save the
     * WebDynproArchive to a safe place. So it is called first once.
     * Only acts if mWebDynproArchiveFolder is null.
     *
     * @return true if a new WebDynproArchive was created, false if the creation dialog was canceled
     */
    public boolean createWebDynproArchive() {
        // Returns false both when an archive is already open and when the folder dialog is
        // canceled.
        return Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Boolean>() {
            public Boolean run() {
                Boolean retVal = Boolean.FALSE;
                if (mWebDynproArchiveFolder == null) {
                    boolean created = chooseWebDynproArchivePath();
                    if (created) {
                        startCatchTraceOutput();
                        // log system informations
                        T.raceSystemInfo();
                        
                        retVal = Boolean.TRUE;
                        // Incremented once per opened archive; stopCatchTraceOutput() decrements
                        // it.
                        mArchiveCounter++;
                    }
                }
                return retVal;
            }
        }, null).booleanValue();
    }
    
    /**
     * Compresses the web archive to a zip file and sets mWebDynproArchivFolder to null.
     */
    public void closeWebDynproArchive() {
        if (mWebDynproArchiveFolder != null) {
            // The trace file lies inside the archive folder, so compressing before stopping the
            // trace output includes Trace.txt in the zip.
            compressArchive();
            stopCatchTraceOutput();
        }
        // Reset even when no archive was open, so a second call does nothing.
        mWebDynproArchiveFolder = null;
    }

    /**
     * This method creates the dump folders.
     * It should be called after createWebDynproArchive()
     */
    public void createWebDynproArchiveFolder() {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            public Object run() {
                // Names carry the counter and a trailing separator, e.g. "Screen_0" plus separator
                // for the first screen; dumpDataFromServer() strips the separator for its trace.
                mScreenName = kScreenFolderName + "_" + mCounter + System.getProperty("file.separator");
                
                // Requires an open archive folder from createWebDynproArchive().
                mScreenFolder = new File(mWebDynproArchiveFolder + System.getProperty("file.separator") + mScreenName);
                // A failed mkdir is only traced; later dumps into this folder then fail and are
                // traced as well.
                if (!mScreenFolder.mkdir()) {
                    T.raceError("WdpDumpManager.createWebDynproArchiveFolder() can't create new screen folder: " + mScreenFolder.getAbsolutePath());
                }

                mResourcesFolder = new File(mScreenFolder.getAbsolutePath() + System.getProperty("file.separator") + kResourcesFolderName);
                if (!mResourcesFolder.mkdir()) {
                    T.raceError("WdpDumpManager.createWebDynproArchiveFolder() can't create new resources folder: " + mResourcesFolder.getAbsolutePath());
                }
                
                // Advanced after each call so every screen gets its own folder: Screen_0, Screen_1
                // and so on.
                mCounter++;
                return null;
            }
        }, null);
    }

    /**
     * This method writes the data received from the server into the current screen folder.
     *
     * @param scxmlNode The node to dump as DataFromServer.xml
     */
    public void dumpDataFromServer(XMLNode scxmlNode) {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            public Object run() {
                if (T.race("WEBARCHIVE")) {
                    // hashCode() here is that of the anonymous PrivilegedAction, not of the
                    // manager.
                    T.race("WEBARCHIVE", "Processing screen: [" + hashCode() + "] " + mScreenName.substring(0, mScreenName.length() - 1));
                }
                
                String scxml = scxmlNode.dump(true);
                
                try {
                    if (T.race("WEBARCHIVE1")) {
                        T.race("WEBARCHIVE1", "   dump dumpDataFromServer: " + mScreenName + kDumpFromServer);
                    }
                    File dumpFile = new File(mScreenFolder.getAbsolutePath() + System.getProperty("file.separator") + kDumpFromServer);
                    // createNewFile() returns false if the file already exists; the stream below
                    // then overwrites it.
                    if (!dumpFile.createNewFile()) {
                        T.raceError("WdpDumpManager.dumpDataFromServer() can't create new file: " + dumpFile.getAbsolutePath());
                    }
                    FileOutputStream fo = new FileOutputStream(dumpFile);
                    
                    try {
                        fo.write(scxml.getBytes("UTF-8")); //$NON-NLS-1$
                    } finally {
                        fo.close();
                    }
                }
                catch (Exception e) {
                    T.raceError("WdpDumpManager.dumpDataFromServer() exception occured: " + e);
                }
                return null;
            }
        }, null);
    }

    /**
     * take dump of data to server, replace pre-defined strings like password
     *
     * @param scxmlNode The node to dump as DataToServer.xml
     */
    public void dumpDataToServer(XMLNode scxmlNode) {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            public Object run() {  
                String scxml = scxmlNode.dump(true,true);
                // Registered replacements are applied before writing, so matched strings never
                // reach DataToServer.xml.
                scxml = applyPasswordChanges(scxml);
                
                try {
                    if (T.race("WEBARCHIVE1")) {
                        T.race("WEBARCHIVE1", "   dump dumpDataToServer: " + mScreenName + kDumpToServer);
                    }
                    File dumpFile = new File(mScreenFolder.getAbsolutePath() + System.getProperty("file.separator") + kDumpToServer);
                    if (!dumpFile.createNewFile()) {
                        T.raceError("WdpDumpManager.dumpDataToServer() can't create new file: " + dumpFile.getAbsolutePath());
                    }
                    FileOutputStream fo = new FileOutputStream(dumpFile);
                    
                    try {
                        fo.write(scxml.getBytes("UTF-8")); //$NON-NLS-1$
                    } finally {
                        fo.close();
                    }
                } catch (Exception e) {
                    T.raceError("WdpDumpManager.dumpDataToServer() exception occured: " + e);
                }
                return null;
            }
        }, null);
    }
    
    /*
     * Method for dumping http resource to file
     * Destination file is created as md5String + ext
     * where ext is the file extension of the web ressource
     */
    public void dumpResource(String urlString) {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            public Object run() {
                if (T.race("WEBARCHIVE1")) {
                    T.race("WEBARCHIVE1", "   dump resource: " + urlString);
                }
                
                try {
                    String extension = Statics.getFileExtension(urlString);
                    // The file name is the MD5 hex of the URL bytes plus its extension, so a URL
                    // already dumped for this screen is not downloaded again.
                    String md5String = GuiUtilities.getMd5HexString(urlString.getBytes());
                    
                    if (T.race("WEBARCHIVE1")) {
                        T.race("WEBARCHIVE1", "   MD5 string: " + md5String);
                    }

                    String absoluteFilePath = mResourcesFolder.getAbsolutePath() + System.getProperty("file.separator") + md5String + extension;
                    
                    File resourceFile = new File(absoluteFilePath);
                    
                    // resource doesn't exist yet?
                    if (!resourceFile.exists()) {
                        // create file
                        if (!resourceFile.createNewFile()) {
                            T.raceError("WdpDumpManager.dumpResource() can't create resource file: " + resourceFile.getAbsolutePath());
                        }
                        
                        FileOutputStream fo = new FileOutputStream(resourceFile);

                        // The opened stream is handed over; downloadResourceToWebDynproArchive()
                        // closes it after copying.
                        try {
                            downloadResourceToWebDynproArchive(urlString, fo);
                        } catch (RuntimeException e) {
                            // remove the incomplete file, so the resource can be downloaded again
                            resourceFile.delete();
                        }
                    }
                } catch (Exception e) {
                    T.raceError("WdpDumpManager.dumpResource exception occured: " + e);
                }
                return null;
            }
        }, null);
    }
    
    /**
     * Adds a password and a replacement for it.
     * So 'string' could be a regular expression.
     *
     * @param originalString The original string 
     * @param replacementString The replacement 
     */
    public void addPasswordReplacement(String originalString, String replacementString) {
        // The key is later used as a regular expression and the value as a replaceAll()
        // replacement, where '$' and '\' are special. Re-adding a key replaces its earlier value.
        mPasswordFields.put(originalString, replacementString);
    }
    
    /**
     * Apply the replacements registered via addPasswordReplacement() on the scxml string.
     */
    public String applyPasswordChanges(String scxml) {
        if (mPasswordFields.size() > 0) {
            // replace all occurences of regular expressions with replacement string
            Iterator<Map.Entry<String, String>> iter = mPasswordFields.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry<String, String> entry = iter.next();
                String origString = entry.getKey();
                String replaceString = entry.getValue();
                // HashMap iteration order is unspecified, so patterns that overlap may be applied
                // in any order.
                scxml = scxml.replaceAll(origString, replaceString);
            }
        }
        return scxml;
    }
    
    /**
     * Clear password replacement fields
     */
    public void clearPasswordReplacements() {
        mPasswordFields.clear();
    }

    /*
     * This method downloads the resource from a http server to a given destination.
     */
    private void downloadResourceToWebDynproArchive(String urlString, FileOutputStream resourceFile) {
        // download resource
        
        try {
            // The "http" prefix covers https as well; any other scheme goes through java.net.URL.
            if (urlString.startsWith("http")) {
                GuiHttpWdpClientRequest clientRequest = new GuiHttpWdpClientRequest(urlString, "GET", null, null, (String) mConnContext.getService("UserAgent"), null);

                try {
                    InputStream is = clientRequest.getInputStream();
                    int b = 0;
                
                    // Copies one byte at a time until end of stream.
                    while ((b=is.read()) != -1) {
                        resourceFile.write(b);
                    }
                
                } finally {
                    clientRequest.closeInputStream();
                }
            }
            else {
                URL url = new URL(urlString);
                InputStream is = url.openStream();
                
                try {
                    int b = 0;
                    
                    while ((b=is.read()) != -1) {
                        resourceFile.write(b);
                    }
                } finally {
                    is.close();
                }
                
            }
            // The caller's stream is closed here; the finally block also closes it on failure.
            resourceFile.flush();
            resourceFile.close();
            
        } catch (Exception e) {
            T.raceError("WdpDumpManager.downloadResourceToFile() exception occured: " + e); //$NON-NLS-1$
            throw new RuntimeException(e);
        } finally {
            try {
                resourceFile.close();
            } catch (IOException e) {
                T.raceError("WdpDumpManager.downloadResourceToFile() exception occured: " + e); //$NON-NLS-1$
            }
        }
        
    }

    /**
     * Choose were you want to store you WebDynproArchive.
     *
     * @return true if a new WebDynproArchive was created, false if the creation dialog was canceled
     */
    private boolean chooseWebDynproArchivePath() {
    	Boolean retVal = Boolean.FALSE;

        retVal = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Boolean>() {
            public Boolean run() {
                JFileChooser chooser = new JFileChooser();
                chooser.setFileSelectionMode(JFileChooser.DIRECTORIES_ONLY);
                chooser.setDialogTitle("Choose a folder for the WebDynproArchive");
                FileTransferHandler.setupTransferHandler(chooser);
                int option = chooser.showDialog(null, "OK");

                if (option == JFileChooser.APPROVE_OPTION) {
                    if (chooser.getSelectedFile() != null) {
                        try {
                            // The canonical path resolves relative parts and links before the
                            // archive folder is named.
                            String path = chooser.getSelectedFile().getCanonicalPath();                
                            createArchiveFolder(path);
                            return Boolean.TRUE;
                        }
                        catch (IOException e) {
                            T.raceError("WdpDumpManager.chooseDumpRoot no canonical path available: " + e);
                        }            
                    }
                }
                return Boolean.FALSE;
            }
        }, null);
        return retVal;
    }
    
    private void createArchiveFolder(String archivePath) {
        File curArchiveFolder = null;
        int counter = 1;
        // Picks the first free name: WebDynproArchive, then WebDynproArchive_1, WebDynproArchive_2
        // and so on.
        String archiveFolderName = archivePath + System.getProperty("file.separator") + kWebDynproArchiveName;
        curArchiveFolder = new File(archiveFolderName);
        // get non-existing folder name with suffix
        while (curArchiveFolder.exists()) {
            archiveFolderName = archivePath + System.getProperty("file.separator") + kWebDynproArchiveName + "_" + counter;
            counter++;
            curArchiveFolder = new File(archiveFolderName);
        }
        IOUtils.createDirectories(curArchiveFolder);
        // Set only after the directories exist, since all later dump paths are built from it.
        mWebDynproArchiveFolder = curArchiveFolder;
        JOptionPane.showMessageDialog(null,"WebDynproArchive '" + archiveFolderName + "' opened","WebDynproArchive opened",JOptionPane.INFORMATION_MESSAGE);
        if (T.race("WEBARCHIVE")) {
            T.race("WEBARCHIVE", "Chosen web archive path: " + archiveFolderName);
        }
    }

    /**
     * Starts writing the trace output additionally to a text file in the archive folder.
     *
     */
    public void startCatchTraceOutput() { 
        // A non-null mTraceFile marks capture as running; repeated calls add no second trace file.
        if (mTraceFile == null) {
            try {
                // add trace file
                mTraceFile = new File(mWebDynproArchiveFolder, kDumpTrace);
                // Needs mWebDynproArchiveFolder, so it must run after an archive path was chosen.
                T.raceToAdditionalFile(mTraceFile, true);
                T.raceOn(true);
                // trace WEBARCHIVE node
                T.raceOn("WEBARCHIVE", true);
            }
            catch (Exception e) {
                T.raceError("WdpDumpManager.startCatchTraceOutput() exception occured: " + e);
            }
        }
    }

    /**
     * Stops writing the trace output to the additional trace file.
     *
     */
    public void stopCatchTraceOutput() {
        if (mTraceFile != null) {
            // remove additional trace file
            T.removeAdditionalFile(mTraceFile, true);
            mTraceFile = null;
            // Pairs with the increment in createWebDynproArchive().
            mArchiveCounter--;
            if (mArchiveCounter == 0) {
                T.raceOn("WEBARCHIVE", false);
            }
        }
    }
    
    /**
     * compress the web archive folder into a zip file next to it
     */
    private void compressArchive() {
        Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser), new PrivilegedAction<Object>() {
            public Object run() {               
                try {
                    //first check that the zip file does not exist
                    String archivePath = mWebDynproArchiveFolder.getAbsolutePath() + kWebDynproArchiveExtension;
                    File archive = new File(archivePath);
                    
                    if (!archive.exists()) {
                        OutputStream os = new FileOutputStream(archive);
                        os = new BufferedOutputStream(os);
                        
                        ZipOutputStream zipArchive = new ZipOutputStream(os);
                        
                        boolean complete = false;
                        try {
                            zipArchive.flush();
                            iterate(mWebDynproArchiveFolder, zipArchive);
                            zipArchive.flush();
                            zipArchive.close(); 
                            complete = true;
                        } finally {
                            if (!complete) {
                                try {
                                    os.close();
                                } catch (IOException ignored) {
                                }
                                archive.delete();
                            }
                        }
                        
                    } else {
                        JOptionPane.showMessageDialog(null, "ZIP archive '" + archivePath + "' already exists. Can't create new one.", " Can't create ZIP file", JOptionPane.INFORMATION_MESSAGE);
                    }

                } catch (Exception e) {
                    T.raceError("WdpDumpManager.compressArchive() exception occured: " + e);
                }
                return null;
            }
        }, null);
    }
    
    private void iterate(File file, ZipOutputStream zipArchive) throws Exception {
        String archiveName = mWebDynproArchiveFolder.getName();
        if (file.isDirectory()) {
            String absolutePath = file.getAbsolutePath();
            // The root folder gets the entry "<name>/"; deeper folders get their path relative to
            // the root, prefixed by the root name.
            if ( absolutePath.length() > mWebDynproArchiveFolder.getAbsolutePath().length()) {
                String relativePath = archiveName + "/" + absolutePath.substring(mWebDynproArchiveFolder.getAbsolutePath().length() + 1) + "/";
                // Zip entry names use '/' whatever the platform's file separator is.
                relativePath = relativePath.replace(System.getProperty("file.separator").charAt(0), '/');
                zipArchive.putNextEntry( new ZipEntry(relativePath) ); 
            } else {
                zipArchive.putNextEntry( new ZipEntry(archiveName + "/") );
            }
            File[] list = file.listFiles();
            for (int i = 0; i < list.length; i++) {
                iterate(list[i], zipArchive);
            }
        } else {      
            String absolutePath = file.getAbsolutePath();
            // For example, root /tmp/WebDynproArchive and file
            // /tmp/WebDynproArchive/Screen_0/DataToServer.xml give the entry
            // "WebDynproArchive/Screen_0/DataToServer.xml".
            String relativePath = archiveName + '/' + absolutePath.substring(mWebDynproArchiveFolder.getAbsolutePath().length() + 1);
            relativePath = relativePath.replace(System.getProperty("file.separator").charAt(0), '/');
            zipArchive.putNextEntry( new ZipEntry(relativePath) );
            InputStream is = new BufferedInputStream(new FileInputStream(file));
            try {
                int c = is.read();
                while (c != -1) {
                    zipArchive.write(c);
                    c = is.read();
                }
            } finally {
                is.close();
            }
        } 
    }
}
