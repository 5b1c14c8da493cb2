package com.sap.platin.base.util;

import com.sap.platin.micro.PathInfo;
import com.sap.platin.micro.SystemInfo;

import java.io.File;
import java.net.URI;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * <p>Title: GuiDesktopInfo</p>
 * <p>Description: This class is the primary interface for working with the mime
 * handler associations set up on the system.
 * </p>
 */
public class GuiDesktopInfo
{
    public static final String __perforceID="$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiDesktopInfo.java#1 $";
    
    /** Path to the directory where the gui private applications are installed. */
    private static final File appFile = new File(PathInfo.getCurrent().locatePath(PathInfo.USERPREFDIR, true),"applications");
    
    /** A paths to a private directory that contains the internal applications. */
    private static final String [] mPrivateApplications = { appFile.getAbsolutePath()};
        
    /** Singleton class.  The static repository. */
    private static GuiDesktopInfo mDesktopInfo = null;
    
    /** The persistent map of mime types to their associated applications. */
    private ApplicationMap mApplicationMap = null;
    
    /**
     * A hidden constructor for the GuiDesktopInfo object.
     */
    private GuiDesktopInfo() {
        // Loads the stored associations (loadData) and creates the user record if it is missing
        // (createFile), so the first access to the singleton reads from disk.
        init();
    }
    
    /** 
     * This method performs the local implementation of the constructor.
     */
    private void init() {
        //pass everything to the constructor, that way we don't have to
        //initialize every part later.
        mApplicationMap = new ApplicationMap("Mime Handler Table", 
                                              mPrivateApplications, 
                                              null,
                                              null,
                                              true, 
                                              true);
    }
    
    /**
     * <p>This method is called to add a new applciation to the applciation
     * map.  This will also synchronize the extensions of the docInfo with the
     * MimeMagic tables, adding missing ones and removing those the docInfo no
     * longer contains.  A boolean TRUE value is returned to indicate
     * a failure.</p>
     * 
     * @param docInfo The object storing the mime-type association between an
     *        application and a particular mime type.  Note that the mime should
     *        be considered the "key" for this object.
     * 
     * @return boolean TRUE if an error occurred in adding the data into the 
     *               table.
     */
    public static boolean addApplication(GuiDocInfo docInfo) {
        // Every static entry point goes through the singleton, so the first call of any of them
        // loads the application map.
        GuiDesktopInfo gdh = getDocumentHandlerRepository();
        return gdh.addApplicationImpl(docInfo);
    }
    
    /**
     * <p>This method is used to acquire a GuiDocInfo object that corresponds to
     * the mimeType that is local to the system.  If the mimeType does not 
     * exist on the system, then a NULL value is returned.</p>
     * 
     * @param type A string representation of the mime type (internal)
     *        Example:  "text/plain"
     * 
     * @return GuiDocInfo An object that corresponds to the mime type.  Null
     *         if the objet does not exist in the GuiDesktopInfo.
     */
    public static GuiDocInfo getDocInfo(String type) {
        // Only mime types with a stored override are found. A type whose application is null or
        // equals the system default is removed by addApplicationImpl, so it returns null here.
        GuiDesktopInfo gdh = getDocumentHandlerRepository();
        return gdh.getDocInfoImpl(type);
    }
    
    /**
     * <p>This method generates a new GuiDocInfo object for the provided type.
     * If the type is null, then there is a good chance that the object will
     * not have any specific settings provided.</p>
     * 
     * @param type A string representation of the mime type (internal)
     *        Example:  "text/plain"
     * 
     * @return GuiDocInfo An object that corresponds to the mime type.  It
     *         is not null, but does not exist in the GuiDesktopInfo
     */
    public static GuiDocInfo getNewDocInfo(String type) {
        // The returned object is not registered; pass it to addApplication to persist it. Its
        // extensions are seeded from the current MimeMagic table for the type.
        GuiDocInfo docInfo = new GuiDocInfo();
        docInfo.setMimeType(type);
        
        // setMimeType stores a blank type as null, but MimeMagic is still queried with the type as
        // given.
        Set<String> extensions = MimeMagic.getExtensions(type);
        
        Iterator<String> iter = extensions.iterator();
        while (iter.hasNext())
        {
            String element = iter.next();
            // The extension set is a TreeSet, so duplicates collapse and a null extension throws.
            docInfo.addExtension(element);
        }

        return docInfo;
    }
    
    /**
     * <p>This method returns a GuiDocInfo object to the specified file if the
     * mime of the file is currently registered in the GuiDesktopInfo object.
     * If the file mime type is not local to the gui desktop manager, then a 
     * NULL value is returned.</p>
     * 
     * @param document A File object 
     * 
     * @return GuiDocInfo A docInfo object that corresponds to the mime type or
     *         null if there was no mime type for the file.
     */
    public static GuiDocInfo getDocInfo(File document) {
        GuiDesktopInfo gdh = getDocumentHandlerRepository();
        return gdh.getDocInfoImpl(document);
    }
    
    /**
     * <p>Getter for this Singleton object.  If this object has not been previously
     * created, then a new GuiDesktopInfo is created and accessed.</p>
     * 
     * @return an instance of GuiDesktopInfo;
     */  
    public static GuiDesktopInfo getDocumentHandlerRepository() {
        // Lazy creation: the constructor, and with it the loading of the map, runs on the first
        // call only.
        if (mDesktopInfo == null) {
            mDesktopInfo = new GuiDesktopInfo();
        }
        return mDesktopInfo;
    }

    /**
     * <p>This method is a local implementation of the addApplication method.</p>
     * 
     * <p>The extensions of the docInfo are synchronized with the MimeMagic glob
     * table, which is saved if it changed.  The application is stored in the
     * application map only if it is set and differs from the default application
     * of the mime type; otherwise the entry for the mime type is removed.</p>
     * 
     * @param docInfo The object storing the mime-type association between an
     *        application and a particular mime type.  Note that the mime should
     *        be considered the "key" for this object.
     * 
     * @return boolean TRUE if an error occurred while adding applications or 
     *               extension to the table.
     */
    private boolean addApplicationImpl(GuiDocInfo docInfo) {
        
        // Only the map write at the end can set this. A null docInfo does nothing and reports
        // success.
        boolean failed = false;
        
        if (docInfo != null) {
            boolean globListDirty = false;
            String mimeType = docInfo.getMimeType();
            Set<String> docInfoExtensions = docInfo.getExtensions();
            Set<String> mimeMagicExtensions = MimeMagic.getExtensions(mimeType);
            
            // First pass: extensions the docInfo lists but MimeMagic does not know for this type
            // are added as globs.
            Iterator<String> iter = docInfoExtensions.iterator();
            while (iter.hasNext()) {
                String element = iter.next();
                if (!mimeMagicExtensions.contains(element)) {
                    MimeMagic.addGlob(element,mimeType);
                    globListDirty = true;
                }
            }
            
            // Second pass: extensions MimeMagic knows for the type but the docInfo no longer lists
            // are removed, so afterwards both sets match. Example: docInfo {log, txt} and
            // MimeMagic {text, txt} give addGlob("log") and removeGlob("text").
            Iterator<String> iter1 = mimeMagicExtensions.iterator();
            while (iter1.hasNext()) {
                String element = iter1.next();
                if (!docInfoExtensions.contains(element)) {
                    MimeMagic.removeGlob(element);
                    globListDirty = true;
                }
            }
            
            // The glob table is saved once, and only when at least one glob changed.
            if (globListDirty) {
                MimeMagic.saveGlobs();
            }
            
            // Only applications that differ from the system default are kept. A null application,
            // or one equal to the default, drops the entry, so the map holds overrides only.
            String defaultApp = GuiDesktopModel.getApplicationForMimeType(null,
                    docInfo.getMimeType());
            if ((docInfo.getApplication() == null)
                    || ((defaultApp != null) && (defaultApp
                            .equals(docInfo.getApplication())))) {
                mApplicationMap.remove(mimeType);
            } else {
                mApplicationMap.put(mimeType,docInfo);
            }
            // TRUE here means the write of the map reported an error.
            failed = failed | (mApplicationMap.writeData());
        }
        
        return failed;
    }
    
    /**
     * The implementation of the getDocInfo method for a mime type.  If no
     * entry exists for the provided mime type, then a null object is returned.
     *
     * @param type A string representation of the mime type (internal)
     *        Example:  "text/plain"
     *
     * @return GuiDocInfo GuiDocInfo object that contains a reference to the mapping,
     *                  null if the mapping does not exist.
     */
    private GuiDocInfo getDocInfoImpl(String type) {
        GuiDocInfo retVal = null;
        // A null type returns null without a map lookup.
        if (type != null) {
            retVal = (GuiDocInfo)mApplicationMap.get(type);
        }
        return retVal;
    }
    
    /**
     * <p>The method is used to retrieve the docInfo for the specified file.  The file's
     * mime type is found and mapped to its docInfo object.</p>
     * 
     * @param document File document whose data is requested.
     * @return GuiDocInfo GuiDocInfo object that contains a reference to the mapping,
     *                  null if the mapping does not exist.
     */
    private GuiDocInfo getDocInfoImpl(File document) {
        // If MimeMagic yields null for the file, the String overload returns null.
        String mimeType = MimeMagic.getMimeType(document);
        return getDocInfoImpl(mimeType);
    }

    /**
     * <p>This class stores the string mapping between a mime type and the
     * application that is registered for the mime type.  Note that the mime type
     * must be unique.</p>
     *
     * The map is populated with GuiDocInfo objects.
     *
     */
    public class ApplicationMap extends AbstractPersistentHashMap {
        /**
         * Basic Constructor for the ApplicationMap.  This method is used to
         * construct a mime type map from the set of URI[] provided the data.
         *
         * @param name          Logical name of the mime table used for locating
         *                      resources
         * @param external      An array of URI's where response files may be located.
         * @param internal      Resource name of default response file for mime types
         *                      store internal to the gui application.
         * @param parent        An instance of a PersistentHashTable class that is
         *                      considered to the be the parent of this table.
         * @param loadData      boolean value indicates whether or not the setup of
         *                      this hashtable should actually load data
         * @param createFile    boolean value indicates whether or not the setup of
         *                      this hashtable should create it's userLocalData
         *                      record if it does not already exist.
         *
         */
        public ApplicationMap(String name, URI []external,
                     String internal, AbstractPersistentHashMap parent,
                     boolean loadData, boolean createFile) {
                super(name, external, internal, parent, loadData, createFile);
        }
        
        /**
         * Basic Constructor for the ApplicationMap.  This method is used to
         * construct a mime type map from the set of String[] provided the data.
         *
         * @param name          Logical name of the mime table used for locating
         *                      resources
         * @param external      An array of Strings where response files may be located.
         * @param internal      Resource name of default response file for mime types
         *                      store internal to the gui application.
         * @param parent        An instance of a PersistentHashTable class that is
         *                      considered to the be the parent of this table.
         * @param loadData      boolean value indicates whether or not the setup of
         *                      this hashtable should actually load data
         * @param createFile    boolean value indicates whether or not the setup of
         *                      this hashtable should create it's userLocalData
         *                      record if it does not already exist.
         *
         */
        public ApplicationMap(String name, String []external,
                                String internal, AbstractPersistentHashMap parent,
                                boolean loadData, boolean createFile) {
            // This is the overload init uses, with the private applications directory as the only
            // external location. The class is an inner class, so it can only be built from a
            // GuiDesktopInfo instance.
            super(name, external, internal, parent,
                    loadData, createFile);
        }
        
        /**
         * This method parsers a single line from the string representation of
         * the user local data into a String, Object Map.Entry pair.  The data written in
         * the record has the following format:
         *
         * <code>&lt;OperatingSystem&gt;:&lt;MimeType&gt;:&lt;documentApplication&gt;</code>
         *
         * The returned Map.Entry object contains the mime type as the key and a
         * GuiDocInfo describing the application as the value.
         *
         * The method assumes that the records have been previously filtered
         * by the acceptRecord method.  Thus it implements no error or validity
         * checking on the string record before creating the appropriate mime type
         * mapping.
         *
         * @param line The string representation of the mime type to application
         *             record.
         * @return A Key, value map of stored for this record.
         */
        @Override
        public Map.Entry<String, Object> parseLine(String line) {
            String mimeType = null;
            String application = null;
            
            GuiDocInfo retVal = null;
            
            // The record is OS:mime:application. acceptRecord has already checked the OS prefix.
            StringTokenizer tokens = new StringTokenizer(line, ":");
            if (tokens.hasMoreTokens()) {
                // The OS token is dropped; only the mime type and the application are kept.
                tokens.nextToken(); //the first token is the OS token
            }            
            if (tokens.hasMoreTokens()) {
                mimeType = tokens.nextToken();
            }
            // The application is everything after "mime:", not the third token, so an application
            // containing colons stays whole. Example: for "Linux:text/plain:/opt/view:x" the mime
            // starts at 6, pos = 6 + 10 + 1 = 17, and the application is "/opt/view:x".
            int pos = line.indexOf(mimeType, 0);
            pos += (mimeType.length() + 1);
            application = line.substring(pos);
            // Extensions are not part of the record. They are filled from the current MimeMagic
            // table, which stays the only place they are stored.
            retVal = new GuiDocInfo(mimeType, null, application);
            Iterator<String> extensions = MimeMagic.getExtensions(mimeType).iterator();
            while (extensions.hasNext()) {
                String element = extensions.next();
                retVal.addExtension(element);                
            }
            return new AbstractPersistentHashMap.Entry(retVal.getMimeType(), retVal);
        }
        
        /**
         * This method formats a single key, value pair of objects into a
         * String representation of the object pair for storage within the UserLocalData.
         *
         * Only GuiDocInfo values with a String key and an application are stored.
         * The string has the following format:
         *
         * <code>&lt;OperatingSystem&gt;:&lt;mimeType&gt;:&lt;application&gt;</code>
         *
         * @param key The key for the object pair being stored.
         * @param value The value for the object pair being stored.
         * @return String represetation of the mapping for this pair.
         */
        @Override
        public String formatLine(Object key, Object value) {
            // Null keys or values, non-GuiDocInfo values and non-String keys produce no line.
            if ((key == null) || (value == null)) {
                return null;
            }
            if (!(value instanceof GuiDocInfo) || !(key instanceof String)) {
                return null;
            }
            
            GuiDocInfo docInfo = (GuiDocInfo)value;
            // A docInfo without an application has nothing to store, and addApplicationImpl never
            // puts one; it also produces no line.
            if (docInfo.getApplication() == null) {
                return null;
            }
            // The mime type is taken from the docInfo, not the key; addApplicationImpl keys by
            // that same mime type. Prefixing the current OS name lets one record file hold entries
            // for several operating systems, and acceptRecord skips the others.
            String retVal = SystemInfo.getOperatingSystemName() +
                            ":"  +
                            docInfo.getMimeType() + ":";
            
            retVal += docInfo.getApplication();
            return retVal;
        }
        
        /**
         * This method filters the records of the external file.
         *
         * Only those records <CODE>line</CODE> whose prefix matches the name
         * of the operating system are accepted.
         *
         * @param line String representation of the entry in the external
         *        file record.
         *
         * @return True if the entry is accepted and false otherwise.
         */
        @Override
        public boolean acceptRecord(String line) {
            if (line == null) {
                return false;
            }
            // The colon is part of the prefix, so an OS name that is only the start of a longer
            // name does not match.
            return line.startsWith(SystemInfo.getOperatingSystemName() + ":");
        }
    }
}
