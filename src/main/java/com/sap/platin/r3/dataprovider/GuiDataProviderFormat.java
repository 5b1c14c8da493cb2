/*
 * Holds one typed piece of data-provider content (type, subtype, URL) and moves it between a
 * shared data manager, local files and HTTP. The content sits in one data object that the setters
 * replace or refill, and that a lookup by an SAP-style URL (a case-insensitive sapr3 or saphtml
 * prefix) swaps for the manager's copy. Reading goes through SetDataFromUrl or its async variant,
 * which registers a subscriber when the manager has nothing yet; other schemes go to
 * handleFileUrl. Writing goes through SaveDataToUrl and AppendToUrl, which both stream the content
 * via SaveData. File access runs as the session's subject, with temporary policy grants for the
 * configured upload or download directory that are removed in a finally block.
 */
package com.sap.platin.r3.dataprovider;

import com.sap.componentServices.browser.Browser;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataSubscribeI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.Permissions;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

public class GuiDataProviderFormat {
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/dataprovider/GuiDataProviderFormat.java#8 $";

  private String mUrl;               // the Url this object is handling
  private String mType;              // the mime type of our data (e.g. image)
  private String mSubType;           // the SubType of our data (e.g. gif)
  /**
   * File operations cast this manager's parent to GuiSession, so a manager whose parent is another
   * type makes them fail with a ClassCastException.
   */
  private GuiDataMgr mDataMgr;       // our data container
  /**
   * Replaced outright by setData, setDPDataI and the SAP URL lookups, so a reference taken earlier
   * from getData can differ from the current content.
   */
  private GuiDataProviderData Data;  // our data
  
  
  /**
   * Creates a data provider format.
   * @param type type of the data this object represents (e.g. image)
   * @param subType subtype (e.g. gif)
   * @param url unique url for this object
   * @param dataManager the data manager for the obejcts
   */
  public GuiDataProviderFormat(String type, String subType, String url, GuiDataMgr dataManager) {
    if(T.race("DP")) {
      T.race("DP", "new GuiDataProviderFormat type: " + type + " subType: " + subType + " url: " + url);
    }

    // The data object gets the raw url, lifetime "V" and the given type and subtype, even when
    // those arguments are null.
    Data = new GuiDataProviderData(url, "V", type, subType);    
      
    // Each field stays null when its argument is null, so getUrl, getType and getSubType can
    // return null.
    if(url != null) {
      mUrl = new String(url);
    }
    if(type != null) {
      mType = new String(type);
    }
    if(subType != null) {
      mSubType = new String(subType);
    }
    mDataMgr = dataManager;
  }
  // for debugging      
  protected void finalize() throws Throwable {
    // Only traces collection of the object; it releases nothing.
    if (T.race("DP")) {
      T.race("DP", "GuiDataProviderFormat.finalize()");        
    }
    super.finalize();
  }
  
  
  void requestData(String url, GuiDataSubscribeI subscriber) throws java.io.IOException, GuiDataProviderException {
    if(T.race("DP")) {
      T.race("DP", "GuiDataProviderFormat.requestData() for url: " + url + " subscriber: " + subscriber.getClass().getName());
    }
    // The manager keeps the subscriber and tells it later; the url is passed unchanged, fragment
    // included.
    mDataMgr.addSubscriber(url, subscriber);
  }
  
  public void setData(GuiDataProviderData theData){
    // The given data is cloned, so later changes to the caller's object do not reach this format;
    // compare setDPDataI, which keeps the caller's object itself.
    if (theData != null) {
        Data = (GuiDataProviderData) theData.clone();
    } else {
        // A null argument resets the content to a fresh object with lifetime "V" and this format's
        // type and subtype.
        Data = new GuiDataProviderData("", "V", this.getType(), this.getSubType());
    }
  }

  public void setDPDataI(GuiDataProviderData theData){
      if( theData != null ) {
          // Shares the caller's object, so changes made through either reference are seen by both.
          Data = theData;
      } else {
          Data = new GuiDataProviderData("", "V", this.getType(), this.getSubType());
      }
  }

  public void setR3Table(GuiApiRowSet rowSet){
    // The current content is released first, so the earlier row set, object or stream is dropped
    // before the new one is stored in the same data object.
    releaseData();
    Data.setDataAsRowSet(rowSet);
  }
  
  public void setAutomationObject(Object oObj){
    releaseData();
    Data.setDataAsAutomationObject(oObj);
  }
  
  public void setStream(java.io.InputStream stream){
    releaseData();
    Data.setDataAsStream(stream);
  }
  
  public GuiDataProviderData getData() {
    return Data;
  }
  
  public GuiRowSet getR3Table() throws GuiDataProviderException {
    return Data.getDataAsRowSet();
  }
  
  public java.io.InputStream getStream() {
    // Any failure is swallowed and reported as null, so callers must check for null rather than
    // catch.
    try {
      return Data.getDataAsInputStream();
    } catch (Exception ex) {
      return null;
    }
  }

  public java.io.OutputStream getOutputStream() {
    try {
      return Data.getDataAsOutputStream();
    } catch (Exception ex) {
      return null;
    }
  }

  public Object getAutomationObject() {
    // Returns the whole data container, not the object passed to setAutomationObject.
    return Data;
  }
  
  public String getType() {
    return mType;
  }
  
  public String getSubType() {
    return mSubType;
  }
  
  public boolean getHasData() {
    return Data.hasData();
  }
  
  public String getUrl() {
    return mUrl;
  }
  
  public boolean checkDataForUrl(String url) throws GuiDataProviderException {
    boolean retVal = false;
    if(T.race("DP")) {
      T.race("DP", "GuiDataProviderFormat:checkDataForUrl: " + url);
    }
    if(url == null) {
      throw new GuiDataProviderException(6);
    } else {
      // mUrl is overwritten even when the URL is not SAP-specific, in which case the method
      // returns false without asking the manager.
      mUrl = new String(url);
    }
    
    // check if mUrl starts with either sapr3: or saphtml:
    if((mUrl.toLowerCase().startsWith("sapr3")) || (mUrl.toLowerCase().startsWith("saphtml")) || 
      (mUrl.toLowerCase().startsWith("saphtmlp"))) {      
      if(T.race("DP")) {
        T.race("DP", "   SAP specific protocol");
      }
      // The fragment is removed before the lookup, so "sapr3:img#top" and "sapr3:img" ask for the
      // same entry.
      retVal = mDataMgr.checkForData(removeReferenceFromURL(mUrl));
    } 
    return retVal;
  }
  
  public boolean SetDataFromUrlAsync(String url, GuiDataSubscribeI subscriber) throws java.io.IOException, GuiDataProviderException {
      if(T.race("DP")) {
        T.race("DP", "GuiDataProviderFormat:SetDataFromUrl");
      }
      if(url == null) {
        throw new GuiDataProviderException(6);
      } else {
        mUrl = new String(url);
      }
      
      // check if mUrl starts with either sapr3: or saphtml:
      if((mUrl.toLowerCase().startsWith("sapr3")) || (mUrl.toLowerCase().startsWith("saphtml")) || 
        (mUrl.toLowerCase().startsWith("saphtmlp"))) {      
        if(T.race("DP")) {
          T.race("DP", "   SAP specific protocol");
        }
        // The manager's object replaces the current content; when it returns null, Data is null
        // until the subscriber's data is set, and methods that read Data fail in the meantime.
        Data = mDataMgr.getData(removeReferenceFromURL(mUrl));
        if(Data == null) { 
          if(T.race("DP")) {
            T.race("DP", "   no DataMgr object found -> async load for url: " + mUrl);
          }
          // A false return means the data is not there yet and the subscriber will be told later;
          // true means the content is already set.
          requestData(url, subscriber);
          return false;
        } else {
          // Content with lifetime "V" clears mUrl, so a later RequestData on this format fails
          // with code 6; other lifetimes keep the URL.
          if(Data.getLifeTime().equals("V")) {
            mUrl = null;
          } else {
            mUrl = new String(url);
          }          
          if(T.race("DP")) {
            T.race("DP", "   found data object for this url");
          }
        }
        
      } else {
          // Non-SAP URLs load at once, so the async variant also returns true for them.
          handleFileUrl(url);
      } 
      return true;
  }  
    
  /**
   * Requests the data of this format's URL for a consumer, which is told (as a GuiDataSubscribeI)
   * when the data has arrived.
   */
  public void RequestData(Object consumer) throws java.io.IOException, GuiDataProviderException {
    if (T.race("DP")) {
      T.race("DP", "GuiDataProviderFormat:RequestData " + mUrl);
    }
    // Uses the stored mUrl; when it is null (never set, or cleared after a "V" lookup) the call
    // throws code 6, and a consumer that is not a GuiDataSubscribeI fails with a
    // ClassCastException.
    SetDataFromUrlAsync(mUrl, (GuiDataSubscribeI) consumer);
  }

  public void SetDataFromUrl(String url) throws java.io.IOException, GuiDataProviderException {
    if(T.race("DP")) {
      T.race("DP", "GuiDataProviderFormat:SetDataFromUrl");
    }
    if(url == null) {
      throw new GuiDataProviderException(6);
    } else {
      mUrl = new String(url);
    }
    // check if mUrl starts with eithe sapr3: or saphtml:
    if((mUrl.toLowerCase().startsWith("sapr3")) || (mUrl.toLowerCase().startsWith("saphtml")) ||
        (mUrl.toLowerCase().startsWith("saphtmlp"))) {      
      if(T.race("DP")) {
        T.race("DP", "   SAP specific protocol");
      }
      Data = mDataMgr.getData(removeReferenceFromURL(mUrl));
      if(Data == null) { 
        if(T.race("DP")) {
          T.race("DP", "   no DataMgr object found for URL: " + mUrl);
        }
        // Unlike the async variant, a URL the manager does not know is an error (code 9) rather
        // than a pending request, and Data is left null.
        throw new GuiDataProviderException(9);
      } 
      if(Data.getLifeTime().equals("V")) {
        mUrl = null;
      } else {
        mUrl = new String(url);
      }
        
      if(T.race("DP")) {
        T.race("DP", "   found data object for this url");
      }  
    } else {
        handleFileUrl(url);
    }        
  }
  

  private void handleFileUrl(String url) throws java.io.IOException, GuiDataProviderException {
    // A malformed URL throws MalformedURLException, an IOException, to the caller.
    URL theURL = new URL (url);
    
    // special handling for local files
    if(theURL.getProtocol().equals("file")) {
      final GuiDataProviderFormat context = this;
      GuiSession session = (GuiSession)mDataMgr.getParent();
      // The subject stands for the session's principal; the message describes the upload for the
      // session, and the two flags are passed as given.
      Subject s = session.getSubject("The back end wants to upload a document from \"" + url + "\"", true, true);
      // With a null context the permission check inside sees only the subject's principals, so the
      // policy for them decides the read; run() cannot throw checked exceptions, so it returns the
      // failure and the caller rethrows it.
      Exception result = Subject.doAsPrivileged(s, new PrivilegedAction<Exception>() {
        public Exception run() {
          Exception retVal = null;
          File file = null;
          String permissionKey = null;

          try {
            // read an escaped URL 
            file = Browser.repairFileUrl2(url);
            // unescape a url
            if(file == null) {
              // Used only when repairFileUrl2 gives no file; the path is the URL's file part as
              // written.
              file = new File(new URL(url).getFile());
            }
        
            // or for javascript  -> implicit unescape; a path that is no valid URI keeps the file above
            try {
              // A path that parses as a URI replaces the file found above; a URISyntaxException
              // keeps that file.
              file = new File(new URI(Browser.repairFileUrl(url)));
            } catch(URISyntaxException e) {
            }

            // raise the upload permissions
            File uploadPath = GuiDesktopModel.getCommandPath("UploadDirectory");
            if (uploadPath != null) {
              // The key ties the grants to this session so the finally block can remove exactly
              // these; the three entries cover the directory, its direct files and everything
              // below it.
              permissionKey = session.getSessionKey() + ":" + "UploadDirectory";
              Permissions pList = new Permissions();
              pList.add(new java.io.FilePermission(uploadPath.getAbsolutePath(), "read"));
              pList.add(new java.io.FilePermission(uploadPath.getAbsolutePath() + java.io.File.separator + "*", "read"));
              pList.add(new java.io.FilePermission(uploadPath.getAbsolutePath() + java.io.File.separator + "-", "read"));
              SAPGUIPolicy.getInstance().addTemporaryPermissions(permissionKey, pList, s.getPrincipals(), null);
            }
            // the request is checked against the policy of the session's principal
            AccessController.checkPermission(new java.io.FilePermission(file.getPath(), "read"));
            // get the input stream on file
            FileInputStream fileIs = new FileInputStream(file);
            // read the file content
            context.Data.setDataAsStream(fileIs);
          } catch(AccessControlException e) {
            // report the access violation
            String errorMessage = "SetDataFromUrl(): read access to local file \"" + file + "\" has been denied.";
            // A denied read is reported to the user and returned as an IOException that keeps the
            // original as its cause.
            Notify.accessViolation(errorMessage, e);
            retVal = new IOException(errorMessage, e);
          } catch(IOException e) {
            retVal = e;
          } finally {
            // remove the permissions raised for uploading the file
            if(permissionKey != null) {
              // Runs on success and failure alike, so the upload grants never outlast this read.
              SAPGUIPolicy.getInstance().removeTemporaryPermissions(permissionKey);
            }
          }
          return retVal;
        }
      }, null);
      // Only IOException and GuiDataProviderException results are rethrown; a null result means
      // the file stream was stored.
      if(result != null) {
        if(result instanceof GuiDataProviderException) {
          throw (GuiDataProviderException)result;
        } else if(result instanceof IOException) {
          throw (IOException)result;
        }
      } 
    } else {
      // otherwise use the original behaviour
      Data.setDataAsStream(theURL.openStream());
    }    
  }
  
  private String removeReferenceFromURL(String spec) {
    try {
      // try to create a URL object for the content URL first, catch any error
      URL sapUrl = new URL("gui" + spec);
      // The "gui" prefix makes a URL of the spec; any failure to parse keeps the spec unchanged.
      // For "sapr3:x#top" with ref "top", the cut at "#top" gives "sapr3:x".
      String ref = sapUrl.getRef();
      if(ref == null) {
        // nothing to do
        return spec;
      }
      int index = spec.indexOf("#"+ref);
      // The fragment may not appear in the spec as written, in which case the spec is returned
      // whole.
      if(index == -1) { 
        // nothing to do
        return spec;
      }
      return spec.substring(0, index);
    } catch(Exception e) {
      return spec;
    }
  } 
  
  
  public String SaveDataToUrl(String desiredUrl) throws GuiDataProviderException {
    if(desiredUrl == null) { 
      throw new GuiDataProviderException(6);
    }

    if((desiredUrl.toLowerCase().startsWith("sapr3")) || (desiredUrl.toLowerCase().startsWith("saphtml")) || 
            (desiredUrl.toLowerCase().startsWith("saphtmlp"))) {
      // register the data under the SAP specific url
      mUrl = new String(desiredUrl);
      // Without a manager nothing is registered, yet the URL is still returned as if saved.
      if(mDataMgr != null) {
        Data.setMimeType(getType());
        Data.setSubType(getSubType());
        // The manager gets the current data object itself, so later changes through this format
        // show in the registered entry.
        mDataMgr.insertData(mUrl, Data);
      }
      return mUrl;
    } else if(desiredUrl.substring(0, 5).equalsIgnoreCase("file:")) {
      final GuiDataProviderFormat context = this;
      GuiSession session = (GuiSession)mDataMgr.getParent();
      // Runs as the session's subject; the returned path is the method's result and null means the
      // write failed.
      Subject s = session.getSubject("The back end wants download a document to \"" + desiredUrl + "\"", true, true);
      return Subject.doAsPrivileged(s, new PrivilegedAction<String>() {
        public String run() {
          String retVal = null;
          FileOutputStream fileOs = null;
          File outFile = null;
          String permissionKey = null;

          try {
            // unescape a url
            outFile = Browser.repairFileUrl2(desiredUrl);
            if(outFile == null) {
              outFile = new File(new URL(desiredUrl).getFile());
            }
            // raise the necessary file permissions            	
            File downloadPath = GuiDesktopModel.getCommandPath("DownloadDirectory");
            if (downloadPath != null) {
              // Grants cover the download directory, its direct files and all below it, with
              // delete so an existing file there can be replaced.
              permissionKey = session.getSessionKey() + ":" + "DownloadDirectory";
              Permissions pList = new Permissions();
              pList.add(new java.io.FilePermission(downloadPath.getAbsolutePath(), "read,write"));
              pList.add(new java.io.FilePermission(downloadPath.getAbsolutePath() + java.io.File.separator + "*", "read,write,delete"));
              pList.add(new java.io.FilePermission(downloadPath.getAbsolutePath() + java.io.File.separator + "-", "read,write,delete"));
              SAPGUIPolicy.getInstance().addTemporaryPermissions(permissionKey, pList, s.getPrincipals(), null);
            }
            // the request is checked against the policy of the session's principal
            AccessController.checkPermission(new java.io.FilePermission(outFile.getPath(), "write"));
            if(outFile.getParent() != null) { 
              File parentDir = outFile.getParentFile();
              if(!IOUtils.fileExists(parentDir)) {
                // mkdirs is tried only when the path has a parent; its result is not checked, so a
                // failure shows up as an IOException from the FileOutputStream.
                parentDir.mkdirs();
              }
            }
            
            if(IOUtils.fileExists(outFile)) {
              // An existing file is deleted before writing, so the result holds only the new
              // content.
              outFile.delete();
            }
            
            fileOs = new FileOutputStream (outFile);
            
            // save the data
            context.SaveData(fileOs);
            // The returned value is the local path, not the URL that was passed in; the session
            // also records the file it wrote.
            retVal = outFile + "";
            session.addFile(outFile);
            
          } catch (IOException e) {
            // falls back to returning null;
            T.raceError("GuiDataProviderFormat.SaveDataToUrl: can't write file: " + desiredUrl, e);
          } catch(AccessControlException e) {
            // report the access violation
            String errorMessage = "Write access to file \"" + desiredUrl + "\" denied.";
            Notify.accessViolation(errorMessage, e);
            // The user is told of the denied write; the caller sees only the null result.
            retVal = null;
          } finally {
            if(fileOs != null) {
              try {
                fileOs.close();
              } catch (IOException e) {
                T.raceError("GuiDataProviderFormat.SaveDataToUrl: can't close file stream.", e);
              }
            }
            if(permissionKey != null) {
              // The download grants are removed whether the write succeeded or not.
              SAPGUIPolicy.getInstance().removeTemporaryPermissions(permissionKey);
            }
          }
          return retVal;
        }
      }, null);
    } else {
      URL theURL = null;
      try {
        theURL = new URL(desiredUrl);
      } catch (MalformedURLException e) {
        T.raceError("GuiDataProviderFormat.SaveDataToUrl: can't write to URL: " + desiredUrl + " Exception: " + e);
        return null;
      }
      if ( theURL.getProtocol().equals("http")) {
        OutputStream os = null;
        try {
          HttpURLConnection conn = (HttpURLConnection)theURL.openConnection();
          conn.setRequestMethod("PUT");
          conn.setDoOutput(true);
          conn.setDoInput(true);
          conn.setAllowUserInteraction(true);
          // This is a static setting, so it changes redirect handling for every HttpURLConnection
          // in the process, not only this one.
          HttpURLConnection.setFollowRedirects(true);
          conn.setUseCaches(false);
          if (getType() != null && getSubType() != null) {
            // The content type is sent only when both type and subtype are set, for example
            // "image/gif".
            conn.setRequestProperty("content-type", getType() + "/" + getSubType());
          }
          conn.connect();
          os = conn.getOutputStream();
          SaveData(os);
          // The response code is read after SaveData has closed the body stream; any 2xx code, 200
          // to 299, counts as success, and everything else returns null.
          int ret = conn.getResponseCode();
          if(T.race("DP")) {
            T.race("DP", "GuiDataProviderFormat.SaveDataToUrl: url: " + desiredUrl + " retcode: " + ret);
          }
          if(ret < HttpURLConnection.HTTP_OK || ret >= HttpURLConnection.HTTP_MULT_CHOICE) {
            T.raceError("GuiDataProviderFormat.SaveDataToUrl: can't write to URL: " + desiredUrl + " retcode: " + ret);
            return null;
          }
        } catch (ProtocolException e) {
          T.raceError("GuiDataProviderFormat.SaveDataToUrl: can't write to URL: " + desiredUrl + " Exception: " + e);
          return null;
        } catch (IOException e) {
          T.raceError("GuiDataProviderFormat.SaveDataToUrl: can't write to URL: " + desiredUrl + " Exception: " + e);
          return null;
        } finally {
          if(os != null) {
            try {
              // SaveData has already closed this stream, so this close runs a second time.
              os.close();
            } catch (IOException e) {
              T.raceError("GuiDataProviderFormat.SaveDataToUrl: can't close stream. ", e);
            }
          }
        }
        // save was successful so return the url.
        return desiredUrl;
      } else {
        // Schemes other than SAP, file and http are refused with code 8.
        throw new GuiDataProviderException(8);
      }
    }
  } 
  
  public void AppendToUrl(String desiredUrl) throws GuiDataProviderException {  
    // A null URL does nothing and reports no error.
    if(desiredUrl != null) { 
      try {
        URL theURL = new URL(desiredUrl);
        if(!theURL.getProtocol().equals("file")) {
          // only local files are supported
          T.raceError("GuiDataProviderFormat.AppendToUrl: unsupported protocol: " + theURL.getProtocol());
          // Thrown inside the try, but only MalformedURLException is caught below, so code 6
          // reaches the caller directly.
          throw new GuiDataProviderException(6);
        }
        GuiSession session = (GuiSession)mDataMgr.getParent();
        Subject s = session.getSubject("The back end wants to append a document to \"" + desiredUrl + "\"", true, true);
        GuiDataProviderException result = Subject.doAsPrivileged(s, new PrivilegedAction<GuiDataProviderException>() {
          public GuiDataProviderException run() {
            GuiDataProviderException retVal = null;
            FileOutputStream fileOs = null;
            String permissionKey = null;
            try {
              File outfile = Browser.repairFileUrl2(desiredUrl);
              if(outfile == null) {
                String filename = new URL(desiredUrl).getFile();
                outfile = new File(filename);
              }
              // raise the necessary file permissions
              File downloadPath = GuiDesktopModel.getCommandPath("DownloadDirectory");
              if (downloadPath != null) {
                // The same download grants as SaveDataToUrl, but without delete, since appending
                // never removes a file.
                permissionKey = session.getSessionKey() + ":" + "DownloadDirectory";
                Permissions pList = new Permissions();
                pList.add(new java.io.FilePermission(downloadPath.getAbsolutePath(), "read,write"));
                pList.add(new java.io.FilePermission(downloadPath.getAbsolutePath() + java.io.File.separator + "*", "read,write"));
                pList.add(new java.io.FilePermission(downloadPath.getAbsolutePath() + java.io.File.separator + "-", "read,write"));
                SAPGUIPolicy.getInstance().addTemporaryPermissions(permissionKey, pList, s.getPrincipals(), null);
              }
              // the request is checked against the policy of the session's principal
              AccessController.checkPermission(new java.io.FilePermission(outfile.getPath(), "write"));
              // must be a file so create the parent directory if it does not exist
              File parentDirectory = outfile.getParentFile();
              if( (outfile.getParent() != null) && !IOUtils.fileExists(parentDirectory)) {
                parentDirectory.mkdirs();
              }
              
              // The stream is opened in append mode, so existing content is kept and a missing
              // file is created when its directory exists.
              fileOs = new FileOutputStream (outfile, true);
              SaveData(fileOs);
            } catch(AccessControlException e) {
              // report the access violation
              String errorMessage = "Write access to file \"" + desiredUrl + "\" has been denied.";
              Notify.accessViolation(errorMessage, e);
              retVal = new GuiDataProviderException(7);
            } catch (FileNotFoundException e) {
              T.raceError("GuiDataProviderFormat.AppendToUrl: can't append to nonexistant file: " + desiredUrl, e);
              retVal = new GuiDataProviderException(2);
            } catch (IOException e) {
              T.raceError("GuiDataProviderFormat.AppendToUrl: can't write to file: " + desiredUrl, e);
              retVal = new GuiDataProviderException(7);
            } finally {
              if(fileOs != null) {
                try {
                  fileOs.close();
                } catch (IOException e) {
                  T.raceError("GuiDataProviderFormat.AppendToUrl: can't close stream. ", e);
                  // A failed close overrides any earlier result with code 7, even after a
                  // successful write.
                  retVal = new GuiDataProviderException(7);
                }
              }
              if(permissionKey != null) {
                SAPGUIPolicy.getInstance().removeTemporaryPermissions(permissionKey);
              }
            }
            return retVal;
          }
        }, null);
        if(result != null) {
          // The exception built inside the privileged action is thrown here, outside it.
          throw result;
        }
      } catch (MalformedURLException e) {
        T.raceError("GuiDataProviderFormat.AppendToUrl: malformed url: " + e);
        throw new GuiDataProviderException(6);
      }
    }
  }
  
  public void SaveData(OutputStream os) throws java.io.IOException {
    int len = 0;
    java.io.InputStream stream = null;
    if(T.race("DP")) {
      T.race("DP", "GuiDataProviderFormat.SaveData: ");
    }
    // Copies in 1024-byte chunks: a 2500-byte stream is read as 1024, 1024 and 452 bytes, then
    // read returns -1 and the loop ends.
    byte buffer[] = new byte[1024];
    try {
      stream = Data.getDataAsInputStream();
      while((len = stream.read(buffer)) > 0) {
        os.write(buffer, 0, len);
      }  
    } catch (Exception e) {
      T.raceError("GuiDataProviderFormat.SaveData() can't write data");
      // Any failure while reading or writing closes the target and is rethrown as an IOException
      // carrying the cause.
      os.close();
      throw new IOException("GuiDataProviderFormat.SaveData() can't write data", e);
    } finally {
      // always cleanup.
      if(stream != null) {
        try {
          // The content stream is closed on every path, and a close failure is only traced.
          stream.close();
        } catch (IOException e) {
          T.raceError("GuiDataProviderFormat.SaveData() can't close stream. ", e);
        }
      }
    } 
    os.flush();
    // The caller's stream is always closed here, so it cannot be used after SaveData returns.
    os.close();
  }
  
  private void releaseData() {
    // Releases the content of the current data object but keeps the object, so the setters above
    // can refill it.
    Data.releaseData();
  }
}
