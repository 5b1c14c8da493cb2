package com.sap.platin.r3.dataprovider;

import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.guiservices.dataprovider.GuiDataSubscribeI;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.security.SAPGUIPolicy;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilePermission;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.security.AccessControlException;
import java.security.AccessController;
import java.security.Permissions;
import java.security.PrivilegedAction;

import javax.security.auth.Subject;

/**
 * Data provider component of a session. It keeps data items keyed by type and subtype in a
 * GuiDataProviderFormats collection and hands them out as streams, tables, row sets or automation
 * objects. Most accessors throw GuiDataProviderException when no format exists for the key. The
 * Secure variants turn every exception into kReturnError instead.
 */
public class GuiDataProvider extends GuiComponent implements GuiDataProviderI
{

    public static final String __PerforceId2 = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/dataprovider/GuiDataProvider.java#12 $";

    public static final String SAP_URL        = "sapr3:";


    /**
     * Return codes of the Secure methods, which report failure as a number rather than an
     * exception.
     */
    public static final long kReturnOk = 0;
    public static final long kReturnError = -1;

    // not saved, initialised in the ctor or in setSessionRoot()
    private GuiDataMgr mDataManager;
    private GuiDataProviderFormats mFormats;


    /**
     * This constructor leaves mDataManager and mFormats null. Every data method dereferences
     * mFormats, so nothing may be called before setParent or setSessionRoot has supplied a session
     * root.
     */
    public GuiDataProvider()
    {
        // the members are initialised later in setSessionRoot()
        if (T.race("DP"))
            T.race("DP", "new GuiDataProvider");
    }

    public GuiDataProvider(GuiDataMgr dataManager)
    {
        mDataManager = dataManager;
        mFormats = new GuiDataProviderFormats(mDataManager);
    }
    
    /**
     * Fills only members that are still null. A data manager given to the constructor is kept, and
     * repeated calls do not replace existing formats. A null root is traced as an error and leaves
     * both members unchanged.
     */
    public void setSessionRoot(GuiSessionRootI sessionRoot)
    {
        if (sessionRoot != null)
        {
            if (mDataManager == null) {
                mDataManager = sessionRoot.getDataManager();
            }
            if (mFormats == null)
            {
                // Built after mDataManager because the formats collection is created from the data
                // manager.
                mFormats = new GuiDataProviderFormats(mDataManager);
            }
        }
        else 
            T.raceError("GuiDataProvider() no session root.");
        
    }

    @Override
    protected void finalize()
        throws Throwable
    {
        if (T.race("DP"))
            T.race("DP", "GuiDataProvider.finalize()");
        super.finalize();
    }
    /**
     * Cleans up. Call routine for all sub modules to clear caches.
     */
    @Override
    public void cleanUp()
    {
        if (T.race("DP"))
            T.race("DP", "GuiDataProvider.cleanUp()");
        super.cleanUp();
    }

    
    /**
     * We need to overwrite this as it is the right time to initialize the member variables.
     * @param container the parent container
     * @param parentInfo the parent info object
     */
    @Override
    public void setParent(BasicContainerI container, BasicParentInfoI parentInfo)
    {
        super.setParent(container, parentInfo);
        // A null container means there is no parent, and no session root is looked up. Otherwise
        // parentInfo must be a GuiParentInfo, or the cast throws ClassCastException.
        if (container != null)
        {
           setSessionRoot(((GuiParentInfo)parentInfo).getSessionRoot());
        }
    }

    /**
     * Save data to URL.
     *
     * @param       type       The type of the data
     * @param       subType    The subtype of the data
     * @param       url        The URL of the  target
     * @return      The result of the save, null on failure
     * @exception   GuiDataProviderException If data does not exist
     */
    @Override
    public String SaveDataToUrl(String type, String subType, String url)
        throws GuiDataProviderException
    {
        if (T.race("DP"))
            T.race("DP", "GuiDataProvider.SaveDataToUrl. Type: " + type +
                                                        " SubType: " + subType + " URL: " + url);

        // Adjust type strings to comply with API
        type = GuiDataProviderGlobals.adjustTypeString(type);
        // Only SaveDataToUrl normalises the type strings; the other methods pass type and subtype
        // to mFormats unchanged.
        subType = GuiDataProviderGlobals.adjustTypeString(subType);

        // Now find the data
        GuiDataProviderFormat Fmt = mFormats.findFormat(type, subType, 10);
        if(Fmt == null)
            throw new GuiDataProviderException("Item "+type+"/"+subType+" does not exist",
                                               2);
        if (T.race("DP"))
            T.race("DP", "   Format found");
        // A null result counts as failure in SecureSaveDataToUrl.
        return Fmt.SaveDataToUrl(url);
    }
    
    /**
    * Save data to URL. Any exceptions that might occur in the method will be caught and in this 
    * case the method will return kReturnError ==> Secure version, secure means that no
    * exceptions will be thrown.
    *
    * @param       type       The type of the data
    * @param       subType    The subtype of the data
    * @param       url        The URL of the  target
    * @return      kReturnOk or kReturnError in case of an error
    */
    public long SecureSaveDataToUrl(String type, String subType, String url)
    {
        long retval = kReturnOk;

        try
        {
           // Both a null result and any exception map to kReturnError, and the exception itself is
           // discarded.
           String retCode = SaveDataToUrl(type, subType, url);
           if (retCode == null)
           {
              retval = kReturnError;
           }
        }
        catch (Exception e)
        {
           retval = kReturnError;
        }
        return retval;
    }
                                               

    /**
     * Reads data from URL and stores it as data object.
     *
     * @param       type       Feed data type
     * @param       subType    Feed data subtype
     * @param       url        URL from where to feed the data from
     * @exception   IOException Thrown if the URL can not be resolved
     * @exception   GuiDataProviderException Thrown if a feed format was found but is invalid
     */
    @Override
    public void SetDataFromUrl(String type, String subType, String url)
            throws IOException, GuiDataProviderException
    {
        if (T.race("DP"))
            T.race("DP", "GuiDataProvider.SetDataFromUrl. Type: " + type +
                                                        " SubType: " + subType + " URL: " + url);
        // Look for a feed
        GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
        if (Fmt == null)
        {
            if (T.race("DP"))
                T.race("DP", "   add new Format");
            Fmt = mFormats.add(type, subType, url, "", "");
        }
        else
        {
        	if (T.race("DP"))
        		T.race("DP", "   Format found");
        }
        Fmt.SetDataFromUrl(url);
    }

    /**
     * Reads data from a URL into the format of type and subtype; data of the data manager that is
     * not there yet is delivered to the subscriber when it arrives.
     *
     * @return true if the data was there at once
     */
    @Override
    public boolean SetDataFromUrlAsync(String type, String subType, String url, GuiDataSubscribeI handle)
            throws IOException, GuiDataProviderException
    {
        if (T.race("DP"))
            T.race("DP", "GuiDataProvider.SetDataFromUrlAsync. Type: " + type +
                                                        " SubType: " + subType + " URL: " + url);
        GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
        if (Fmt == null)
        {
            Fmt = mFormats.add(type, subType, url, "", "");
        }
        return Fmt.SetDataFromUrlAsync(url, handle);
    }

    /**
     * Tells whether the format of type and subtype holds data that can be published under its URL.
     */
    @Override
    public boolean PublishUrl(String type, String subType, Long mode) throws GuiDataProviderException
    {
        GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
        if (Fmt == null)
            throw new GuiDataProviderException(5);
        return Fmt.getHasData();
    }

    /**
     * Reads data from URL and stores it as data object - secure version.
     *
     * @param       type       Feed data type
     * @param       subType    Feed data subtype
     * @param       url        URL from where to feed the data from
     * @return      kReturnOk or kReturnError in case of an error
     */
    public long SecureSetDataFromUrl(String type, String subType, String url)
    {
       long retval = kReturnOk;

       try
       {
           SetDataFromUrl(type,subType,url);
       }
       catch (Exception e)
       {
          retval = kReturnError;
       }

       return retval;
    }

    /**
     * Appends the data to the given URL.
     *
     * @param       type       Data type
     * @param       subType    Data subtype
     * @param       url        URL the data is appended to
     */
    public void AppendToUrl(final String type, final String subType, final String url)
       throws GuiDataProviderException
    {
        // The data manager's parent must be a GuiSession. The text passed to getSubject describes
        // the request and names the target URL.
        final GuiSession session = (GuiSession)mDataManager.getParent();
        Subject s = session.getSubject("The back end wants to append data to \"" + url + "\"");
        // The write runs under the subject with a null access control context, so checks inside do
        // not depend on the permissions of the callers on the stack. A PrivilegedAction cannot
        // throw checked exceptions, so a GuiDataProviderException is returned from run and
        // rethrown below.
        GuiDataProviderException retVal = Subject.doAsPrivileged(s, new PrivilegedAction<GuiDataProviderException>()
        {
            @Override
            public GuiDataProviderException run()
            {
                GuiDataProviderException result = null;
                String permissionKey = null;
                // When a download directory is configured, the subject's principals get read/write
                // on the directory and read/write/delete on its files ("*") and on everything
                // below it ("-"). The grant is stored under the session key plus
                // ":DownloadDirectory". Without a download directory, permissionKey stays null.
                File downloadPath = GuiDesktopModel.getCommandPath("DownloadDirectory");
                if (downloadPath != null)
                {
                    permissionKey = session.getSessionKey() + ":" + "DownloadDirectory";
                    Permissions pList = new Permissions();
                    pList.add(new FilePermission(downloadPath.getAbsolutePath(), "read,write"));
                    pList.add(new FilePermission(downloadPath.getAbsolutePath() + File.separator + "*", "read,write,delete"));
                    pList.add(new FilePermission(downloadPath.getAbsolutePath() + File.separator + "-", "read,write,delete"));
                    SAPGUIPolicy.getInstance().addTemporaryPermissions(permissionKey, pList,
                                                                  s.getPrincipals(), null);
                }

                try
                {
                    if (T.race("DP"))
                        T.race("DP", "GuiDataProvider.SetDataFromUrl. Type: " + type +
                                                                    " SubType: " + subType + " URL: " + url);
                    // Look for a feed
                    GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
                    if (Fmt == null)
                    {
                        if (T.race("DP"))
                            T.race("DP", "   add new Format");
                        Fmt = mFormats.add(type, subType, url, "", "");
                    }
                    else
                    {
                        if (T.race("DP"))
                            T.race("DP", "   Format found");
                    }
                    Fmt.AppendToUrl(url);
                }
                catch (AccessControlException e)
                {
                    // A denied write is reported to the user through Notify and not rethrown.
                    // AppendToUrl then returns normally, and SecureAppendToUrl reports kReturnOk.
                    String errorMessage = "Write access to url \"" + url + "\" has been denied.";
                    Notify.accessViolation(errorMessage, e);
                }
                catch (GuiDataProviderException e) {result = e;}

                // Reached after a successful write and after either caught exception.
                SAPGUIPolicy.getInstance().removeTemporaryPermissions(permissionKey);

                return result;
            }
        }, null);

        // Rethrown here, outside the privileged block, as the checked exception the method
        // declares.
        if (retVal != null) throw retVal;
    }

    /**
      * Appends the data to the given URL - secure version.
      *
      * @param       type       Data type
      * @param       subType    Data subtype
      * @param       url        URL the data is appended to
      * @return      kReturnOk or kReturnError in case of an error
      */
    public long SecureAppendToUrl(String type, String subType, String url)
    {
      long retval = kReturnOk;

      try
      {
          AppendToUrl(type, subType, url);
      }
      catch (Exception e)
      {
         retval = kReturnError;
      }

      return retval;
    }


   /**
    * Returns the formats.
    *
    * @return The formats
    */
    public GuiDataProviderFormats getFormats()
    {
        return mFormats;
    }

   /**
    * Saves data for the given type and subtype.
    *
    * @param type        The type of the data
    * @param subType     The subtype of the data
    * @param data        The data
    */
    @Override
    public void setData(String type, String subType, DPDataI data)
        throws GuiDataProviderException
    {
        if (T.race("DP"))
            T.race("DP", "GuiDataProvider.setData. Type: " + type +
                                                        " SubType: " + subType);

        // Only GuiDataProviderData is accepted because the format stores that concrete type. Any
        // other DPDataI, including null, is rejected.
        if (data instanceof GuiDataProviderData == false)
            throw new GuiDataProviderException(10);

       GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
       if (Fmt == null)
       {
          if (T.race("DP"))
              T.race("DP", "   add new Format");
          // Formats created by setData and SetDataAsAutomationObject get empty strings for the
          // three trailing arguments, whereas createDefaultFormat passes null.
          Fmt = mFormats.add(type, subType, "", "", "");
       }
       else
       {
    	   if (T.race("DP"))
    		   T.race("DP", "   Format found");
       }
       Fmt.setDPDataI((GuiDataProviderData)data);
    }


    /**
     * Returns data for the given type and subtype.
     *
     * @param       type       The type of the data
     * @param       subType    The subtype of the data
     * @return      The data
     * @exception   GuiDataProviderException If no user data exist
     */
    @Override
    public DPDataI getData(String type, String subType)
        throws GuiDataProviderException
    {
        if (T.race("DP"))
            T.race("DP", "GuiDataProvider.getData. Type: " + type +
                                                        " SubType: " + subType);

        // Now find the data
        GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
        if(Fmt == null)
            throw new GuiDataProviderException(5);
        return Fmt.getData();
    }

    /**
     * Returns an InputStream representation of the given data.
     *
     * @param       type       The type of the data
     * @param       subType    The subtype of the data
     * @return      The built InputStream
     */
   @Override
   public InputStream GetDataAsStream(String type, String subType)
      throws GuiDataProviderException
{
if (T.race("DP"))
    T.race("DP", "GuiDataProvider.GetDataAsStream. Type: " + type +
                                                " SubType: " + subType);

GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
if(Fmt == null)
throw new GuiDataProviderException(5);
return Fmt.getStream();
}

   /**
     * Returns an OutputStream for the given data.
     *
     * @param       type       The type of the data
     * @param       subType    The subtype of the data
     * @return      The built OutputStream
     */
   @Override
   public OutputStream getDataAsOutputStream(String type, String subType)
      throws GuiDataProviderException
   {
      if (T.race("DP"))
          T.race("DP", "GuiDataProvider.getDataAsOutputStream. Type: " + type +
                                                      " SubType: " + subType);

      GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
      if(Fmt == null)
         throw new GuiDataProviderException(5);
      return Fmt.getOutputStream();
   }

    /**
        * Returns a GuiRowSet representation of the given data
       *
        * @param type the type of the data
        * @param subType the subtype of the data
        * @return the data as GuiRowSet
        */
   @Override
   public GuiRowSet GetDataAsR3Table(String type, String subType)
      throws GuiDataProviderException
   {
if (T.race("DP"))
    T.race("DP", "GuiDataProvider.GetDataAsR3Table. Type: " + type +
                                                " SubType: " + subType);

GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
if(Fmt == null)
throw new GuiDataProviderException(5);
return Fmt.getR3Table();
}

   /**
     * Returns the meta data for the given type and subtype.
     *
     * @param       type       The type of the data
     * @param       subType    The subtype of the data
     * @return      The header attribute
     */
   @Override
   public GuiApiRowSetAttr getRowSetAttribute(String type, String subType)
   throws GuiDataProviderException
{
if (T.race("DP"))
    T.race("DP", "GuiDataProvider.getRowSetAttribute. Type: " + type +
                                                " SubType: " + subType);

GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
if(Fmt == null)
    throw new GuiDataProviderException(5);

// A format can exist without a row set, for instance one holding only a stream. That case becomes
// a GuiDataProviderException instead of a call on a null row set.
GuiApiRowSet rowSet = Fmt.getData().getGuiApiRowSet();
if(rowSet == null) throw new GuiDataProviderException(2);

 return Fmt.getData().getGuiApiRowSet().getAttributes();
}

   /**
    * Returns an Automation Server representation of the given data.
    *
    * @param type the type of the data
    * @param subType the subtype of the data
    * @return the automation object
    */
    @Override
    public Object GetDataAsAutomationObject(String type, String subType)
       throws GuiDataProviderException
{
if (T.race("DP"))
    T.race("DP", "GuiDataProvider.GetDataAsAutomationObject. Type: " + type +
                                                " SubType: " + subType);

GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
if(Fmt == null)
throw new GuiDataProviderException(5);
return Fmt.getAutomationObject();
}


   /**
    * Returns Format for the given type and subtype.
    *
    * @param type the type of the data
    * @param subType the subtype of the data
    * @return a GuiDataProviderFormat object to return, or null
    */
    public GuiDataProviderFormat GetDataAsFormat(String type, String subType)
    {
if (T.race("DP"))
    T.race("DP", "GuiDataProvider.GetDataAsFormat. Type: " + type +
                                                " SubType: " + subType);

// Returns null for an unknown key rather than throwing, unlike the other getters.
return mFormats.getItem(type, subType);
}


   /**
    * Sets the data of the given type and subtype as automation object.
    * A new format is added if none exists yet.
    *
    * @param type the type of the data
    * @param subType the subtype of the data
    * @param oObj automation Object.
    */
    @Override
    public void  SetDataAsAutomationObject(String type, String subType, Object oObj)
       throws GuiDataProviderException
{
if (T.race("DP"))
    T.race("DP", "GuiDataProvider.SetDataAsAutomationObject. Type: " + type +
                                                " SubType: " + subType);

GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
if(Fmt == null)
{
   if (T.race("DP"))
       T.race("DP", "   add new Format");
   Fmt = mFormats.add(type, subType, "", "", "");
}
else
{
	if (T.race("DP"))
		T.race("DP", "   Format found");
}
// A missing format is created first, so an unknown key never causes an error when setting an
// automation object.
Fmt.setAutomationObject(oObj);

}


   /**
    * Triggers data generation by the application provider
    *
    * @param type        The type of the data
    * @param subType     The subtype of the data
    * @param Consumer    The requesting consumer
    */
    @Override
    public void RequestData(String type, String subType, Object Consumer)
        throws IOException, GuiDataProviderException
    {
        if (T.race("DP"))
            T.race("DP", "GuiDataProvider.RequestData. Type: " + type +
                                                        " SubType: " + subType);
        // Look for a feed
        GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
        // Unlike the setters, no format is created here, so the key must already exist.
        if (Fmt == null)
            throw new GuiDataProviderException(5);
        Fmt.RequestData(Consumer);
    }
    
    @Override
    public void createDefaultFormat(String type, String subType)
          throws GuiDataProviderException
    {
       // Reuses an existing format for the key but always replaces its data with a fresh, empty
       // row set. The data gets an empty URL, lifetime "V", and the type in the mime type
       // position.
       GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
       if (Fmt == null)
          Fmt = mFormats.add(type, subType, null, null, null);
       
       GuiDataProviderData lData = new GuiDataProviderData("", "V", type, subType);
       lData.setDataAsRowSet(new GuiApiRowSet());
              
       Fmt.setDPDataI(lData);
    }

    /**
     * Resets the user info; nothing to do here.
     */
    public void ResetUserInfo()
    {
    }

    /**
        * Saves the data of the given type and subtype to a file.
        *
        * @param       type       Data type.
        * @param       subType    Data subtype.
        * @param       filePath   The target file path.
        * @exception   IOException If writing the file fails
        * @exception   GuiDataProviderException If no data exist
        */
    public void SaveDataToFile(final String type, final String subType, final String filePath)
             throws IOException, GuiDataProviderException
    {
        // Resolved before the format check, so a data manager whose parent is not a GuiSession
        // fails here even for an unknown key.
        final GuiSession session = (GuiSession)mDataManager.getParent();

       //first check if the format really exists, otherwise no permission check is necessary
       GuiDataProviderFormat Fmt = mFormats.getItem(type, subType);
       if(Fmt == null)
       {
          throw new GuiDataProviderException(5);
       }

       Subject s = session.getSubject("The back end wants to download a document to \"" + filePath + "\"");
       IOException ex = Subject.doAsPrivileged(s, new PrivilegedAction<IOException>(){

          @Override
          public IOException run()
          {
             IOException retVal = null;
             File outFile = new File(filePath);
             String permissionKey = null;
             // The same temporary download-directory grant as in AppendToUrl, except that files
             // get read and write only, without delete.
             File downloadPath = GuiDesktopModel.getCommandPath("DownloadDirectory");
             if (downloadPath != null)
             {
                 permissionKey = session.getSessionKey() + ":" + "DownloadDirectory";
                 Permissions pList = new Permissions();
                 pList.add(new FilePermission(downloadPath.getAbsolutePath(), "read,write"));
                 pList.add(new FilePermission(downloadPath.getAbsolutePath() + File.separator + "*", "read,write"));
                 pList.add(new FilePermission(downloadPath.getAbsolutePath() + File.separator + "-", "read,write"));
                 SAPGUIPolicy.getInstance().addTemporaryPermissions(permissionKey, pList,
                                                               s.getPrincipals(), null);
             }

             try
             {
                // the request is checked against the policy of the session's principal
                AccessController.checkPermission(new FilePermission(outFile.getPath(), "write"));
                // Creates the target file or truncates an existing one before the format writes
                // into it.
                FileOutputStream fileOs = new FileOutputStream(outFile);
                Fmt.SaveData(fileOs);
             }
             catch(AccessControlException e)
             {
                String errorMessage = "Write access to file \"" + filePath + "\" has been denied.";
                // Access denial is shown to the user and swallowed; only an IOException reaches
                // the caller.
                Notify.accessViolation(errorMessage, e);
             }
             catch(IOException e) { retVal = e; }

             // The file is registered with the session whenever it exists afterwards, whether the
             // write completed, failed part way, or the file existed before.
             if (outFile.exists())
                session.addFile(outFile);

             SAPGUIPolicy.getInstance().removeTemporaryPermissions(permissionKey);

             return retVal;
          }
       }, null);
       if (ex != null) throw ex;
    }
}
