package com.sap.platin.base.util;

import java.util.Iterator;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

/**
 * <p>Title: GuiDocInfo</p>
 * <p>Description: This class represents the document information for any
 * particular document type.</p>
 */
public class GuiDocInfo {
    public static final String _perforceId=
            "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiDocInfo.java#1 $";
    
    /** The list of know extensions for this mime type. */
    private Set<String> mExtList = null;
    
    /** The associated application with this mime type. */
    private String mApplication = null;
    
    /** The string representation of this object's mime type. */
    private String mMimeType = null;
    
    /**
     * Starts with an empty sorted set, so addExtension works at once.
     */
    public GuiDocInfo() {
        mMimeType = null;
        mApplication = null;
        mExtList = new TreeSet<String>();
    }
    
    /**
     * Unlike the setters, blank mime type or application values are kept as given. extList is
     * split on ";".
     */
    public GuiDocInfo(String mimeType, String extList, String application) {
        mMimeType = mimeType;
        mApplication = application;
        mExtList = parseExtensions(extList);
    }
    
    /**
     * Splits a semicolon separated extension list into a sorted set.
     */
    private Set<String> parseExtensions(String extList) {
        // TreeSet keeps extensions sorted and unique, and StringTokenizer skips empty tokens. So
        // "txt;;log;txt" gives {log, txt}.
        Set<String> retVal = new TreeSet<String>();
        
        if (extList != null) {
            StringTokenizer tokens = new StringTokenizer(extList,";");
            while (tokens.hasMoreElements()){
                retVal.add(tokens.nextToken());
            }
        }
        
        return retVal;
    }
    
    public String getMimeType() {
        return mMimeType;
    }
    
    /**
     * Sets the mime type; a blank mime type is stored as null.
     */
    public void setMimeType(String mimeType) {
        if ((mimeType != null) && mimeType.trim().equals(""))
            mMimeType = null;
        else
            mMimeType = mimeType;
    }
    
    public Set<String> getExtensions() {
        // The internal set is returned, not a copy; changes made through it change this object.
        return mExtList;
    }
    
    public void setExtensionList(String list) {
        mExtList = parseExtensions(list);
    }
    
    public void addExtension(String ext) {
        mExtList.add(ext);
    }
    
    /** 
     * Removes a particular system string extension from the list of object
     * extensions.  Requires that a string extension is in the list, otherwise,
     * nothing is done for the request.
     *
     * @param ext The string representation of the extension.
     */
    public void removeExtension(String ext) {
        mExtList.remove(ext);
    }   
    
    /**
     * Returns a string representation of the extension list.  The extensions
     * are separated by a semicolon.  If there are no extensions in the
     * extension list, then the empty string is returned.
     * 
     * @return the semicolon separated string list of extensions.
     */
    public String getExtensionList() {
        if (mExtList.isEmpty())
            return "";
        String retVal = null;
        Iterator<String> iter = mExtList.iterator();
        retVal = iter.next();
        
        while (iter.hasNext()) {
            String element = iter.next();
            // Order follows the sorted set, e.g. {log, txt} gives "log;txt".
            retVal += ";" + element;
        }
        return retVal;
    }
    
    /**
     * Sets the application; a blank application is stored as null.
     */
    public void setApplication(String app) {
        // A blank application becomes null. addApplication then drops the stored entry, and
        // formatLine writes no line.
        if (app == null || app.trim().equals("")) {
            mApplication = null;
            return;
        }
        mApplication = app; 
    }
    
    /**
     * Returns the application string associated with this mime type.  This
     * string may be null, if there is no desired application for the
     * docinfo object.
     * 
     * @return the application string.
     */
    public String getApplication() {
        return mApplication;
    }
}
