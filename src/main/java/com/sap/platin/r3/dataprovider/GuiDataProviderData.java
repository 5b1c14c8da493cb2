package com.sap.platin.r3.dataprovider;

import com.sap.guiservices.dataprovider.DPBaseTable;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.dataprovider.DPGuiRowSet;
import com.sap.guiservices.dataprovider.DPTableI;
import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiRowSet;
import com.sap.guiservices.dataprovider.GuiRowSetOnDemand;
import com.sap.platin.trace.T;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * This class represents the data used in GuiDataProvider.
 */
public class GuiDataProviderData extends InputStream implements DPDataI, Cloneable
{
   //~ Static initializers -------------------------------------------------------------------------
   public static final String __PerforceId        = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/dataprovider/GuiDataProviderData.java#1 $";

   //~ Instance data -------------------------------------------------------------------------------

   /**Whether data has been set*/
   private boolean          mHasData;
   
   /**The API RowSet holding the data*/
   private GuiApiRowSet     mRowSet;

   /**The InputStream in case of streamed data*/
   private InputStream      mInputStream;
   
   /**The Automation Object in case of automation service*/
   private Object           mAutoObject;
    
   /**The Url*/
   private String           mUrl;
   
   /**The data lifetime*/
   private String           mLifetime;
   
   /**The mime type*/
   private String           mMimeType;

   /**The data / format subtype*/
   private String           mSubType;
    
   //~ Constructors --------------------------------------------------------------------------------

   /**
    * Creates an empty data object.
    * @param url the data Url
    * @param lifetime the lifetime
    * @param mimeType the mime type
    * @param subType the format subtype
    */
   public GuiDataProviderData(String url, String lifetime, String mimeType, String subType)
   {
      if (T.race("DP"))
          T.race("DP", "new GuiDataProviderData with url: " + url + " lifetime: " + lifetime);
      // A new object holds no data; hasData stays false until one of the setDataAs* methods runs.
      mHasData = false;
      mRowSet = null;
      mInputStream = null;
      mAutoObject = null;
      mUrl = url;
      mLifetime = lifetime;
      mMimeType = mimeType;
      mSubType = subType;
   }

   //~ Methods -------------------------------------------------------------------------------------

   /**
    * Releases the held data.
    */
   public void releaseData()
   {
      // Clears the content but keeps URL, lifetime, mime type and subtype, so the object can be
      // filled again under the same description.
      mRowSet = null;
      mInputStream = null;
      mAutoObject = null;
      mHasData = false;
   }

   public boolean hasData()
   {
      return mHasData;
   }

   /**
    * Returns Url for this data.
    *
    * @return     the data Url
    */
   public String getUrl()
   {
      return mUrl;
   }

   /**
    * Returns lifetime for this data.
    *
    * @return     the lifetime of this data
    */
   public String getLifeTime()
   {
      return mLifetime;
   }

   /**
    * Sets the mime type related the data.
    *
    * @param    mimeType the mime type
    */
   public void setMimeType(String mimeType) {
      mMimeType = mimeType;
   }

   /**
    * Returns the mime type related to the data.
    *
    * @return    the mime type
    */
   public String getMimeType() {
      return mMimeType;
   }
   
   /**
    * Sets the format subtype related the data.
    *
    * @param    subType the subtype
    */
   public void setSubType(String subType) {
      mSubType = subType;
   }

   /**
    * Returns the subtype related to the data.
    *
    * @return    the format subtype
    */
   public String getSubType() {
      return mSubType;
   }
    
   /**
    * Implementation of Cloneable.
    *
    * @return object new clone Object
    */
   @Override
   public synchronized Object clone()
   {
      // super.clone() gives a shallow copy, so the clone shares the row set, stream and automation
      // object with this instance. If cloning failed, null would be returned.
      Object theClone = null;

      try
      {
         // return shallow copy
         theClone = super.clone();
      }
      catch (Exception e)
      {
      }

      return theClone;
   }

   /**
    * Returns an array, where each element describes a supported output
    * format of the data. For example, if the data supports a table
    * representation, the corresponding array element has the value true.
    *
    * @return Array specifying the supported output formats
    */
   @Override
   public boolean[] getSupportedFormats() {
      // Index 0 is true for a stream or a row set, matching what getDataAsInputStream accepts.
      // Indices 1 to 4 need a row set, and index 5 is always false.
      boolean lFormats[] = new boolean[6];
      lFormats[0] = mInputStream != null || mRowSet != null;
      lFormats[1] = mRowSet != null;
      lFormats[5] = false;
      lFormats[2] = mRowSet != null;
      lFormats[3] = mRowSet != null;
      lFormats[4] = mRowSet != null; 
      return lFormats;
   }
   
   /**
    * Returns the data Object in an InputStream representation.
    *
    * @return      The build InputStream
    */
   @Override
   public InputStream getDataAsInputStream() throws GuiDataProviderException
   {
      // A set stream takes precedence over a row set. The same stream object is returned on every
      // call, so all readers share its position.
      if (mInputStream != null) return mInputStream;
      if (mRowSet      != null) return new GuiRowSetInputStream(mRowSet);
      throw new GuiDataProviderException(2);
   }
   
   /**
    * Returns the data in an OutputStream representation.
    *
    * @return      The build OutputStream
    */
   @Override
   public OutputStream getDataAsOutputStream() throws GuiDataProviderException   
   {
      // Only row-set data can be written; a stream-only object throws.
      if (mRowSet      != null) return new GuiRowSetOutputStream(this);
      throw new GuiDataProviderException(2);
   }
   
   /**
    * Returns the data as a GuiRowSet.
    *
    * @return      The built GuiRowSet
    */
   @Override
   public GuiRowSet getDataAsRowSet() throws GuiDataProviderException
   {
      if (mRowSet != null)
      {
         // Refreshes the row count in the metadata first, so the wrapper sees rows added since the
         // last call.
         updateMetaData();
         return new DPGuiRowSet(mRowSet);
      }
      throw new GuiDataProviderException(2);
   }

   /**
     * Not supported; always returns null.
     *
     * @return      null
     */
   @Override
   public GuiRowSetOnDemand getDataAsRowSetOnDemand()
      throws GuiDataProviderException
   {
     // returns null
     return null;
   }

   /**
    * Returns the data as a InternalTable.
    *
    * @return      The built InternalTable
    */
   @Override
   public DPTableI getDataAsInternalTable() throws GuiDataProviderException
   {
      if (mRowSet != null) 
      {
         updateMetaData();
         return new DPBaseTable(mRowSet);
      }
      throw new GuiDataProviderException(2);
   }

   /**
    * Returns the number of bytes that can be read from this input stream without blocking.
    *
    * @return the number of bytes that can be read without blocking.
    * @exception  IOException  if an I/O error occurs.
    */
   @Override
   public int available() throws IOException
   {
      // The InputStream methods delegate to the stream set by setDataAsStream or
      // setDataAsAutomationObject. With row-set data only, available, close, reset and read throw
      // IOException, mark does nothing and markSupported returns false.
      if (mInputStream != null)
         return mInputStream.available();
      throw new IOException("GuiDataProviderData.available no stream available.");   
   }

   /**
    * Closes this input stream and releases any system resources associated with the stream.
    * @exception  IOException  if an I/O error occurs.
    */
   @Override
   public void close() throws IOException
   {
      if (mInputStream != null)
         mInputStream.close();
      else
         throw new IOException("GuiDataProviderData.close no stream available.");      
   }

   /**
    * Marks the current position in this input stream.
    *
    * @param   readlimit   the maximum limit of bytes that can be read before
    *                      the mark position becomes invalid.
    */
   @Override
   public synchronized void mark(int readlimit) 
   {
      if (mInputStream != null)
         mInputStream.mark(readlimit);
   }

   /**
    * Tests if this input stream supports the <code>mark</code> and 
    * <code>reset</code> methods. 
    *
    * @return  <code>true</code> if this stream type supports the 
    *          <code>mark</code> and <code>reset</code> method; 
    *          <code>false</code> otherwise.
    */
   @Override
   public boolean markSupported() 
   {
      if (mInputStream != null)
         return mInputStream.markSupported();
      return false;
   }
   
   /**
    * Repositions this stream to the position at the time the 
    * <code>mark</code> method was last called on this input stream.
    *
    * @exception  IOException  if an I/O error occurs.
    */
   @Override
   public synchronized void reset() 
      throws IOException
   {
      if (mInputStream != null)
         mInputStream.reset();
      else
         throw new IOException("GuiDataProviderData.reset no stream available.");
   }

   /**
    * Reads the next byte of data from the input stream.
    *
    * @return The next byte of data, or <code>-1</code> if the end of the stream has been reached.
    * @exception  IOException  if an I/O error occurs.
    */
   @Override
   public int read()
      throws IOException
   {
      if (mInputStream != null)
         return mInputStream.read();
      throw new IOException("GuiDataProviderData.read no stream available.");
   }
    
   /**
    * Returns the data as an Automation Object.
    *
    * @return      this data object
    */
   public Object getDataAsAutomationObject() throws GuiDataProviderException
   {
      // The automation view is this object itself, not the stored mAutoObject.
      return this;
   }
    
   /**
    * Returns the build GuiApiRowSet.
    *
    * @return      the build GuiApiRowSet
    */
   public GuiApiRowSet getGuiApiRowSet()
   {
      return mRowSet;
   }
    
   /**
    * Returns the Handle of the Data.
    *
    * @return      the handle of the data
    */
   @Override
   public int getHandle()
   {
      // Always -1; this data carries no handle.
      return -1;
   }

   /**
    * Sets the rowset data.
    *
    * @param rowSet the rowset data
    */
   public void setDataAsRowSet(GuiApiRowSet rowSet)
   {
      // An existing stream is not cleared, so it keeps precedence over the row set in
      // getDataAsInputStream.
      mRowSet = rowSet;
      mHasData = true;
   }
    
   /**
    * Sets the data as inputstream.
    *
    * @param stream the data stream
    */
   public void setDataAsStream(InputStream stream)
   {
      mInputStream = stream;
      mHasData = true;      
   }
  
   /**
    * Sets the data as automation object.
    *
    * @param automationObject the data object
    */
   public void setDataAsAutomationObject(Object automationObject)
   {
      mAutoObject = automationObject;
      // The stream content is the object's toString encoded with the platform default charset. A
      // null argument throws NullPointerException.
      byte[] lBytes = automationObject.toString().getBytes();
      mInputStream = new ByteArrayInputStream(lBytes);
      mHasData = true;      
   }
     
   /**
    * Updates the number of rows.
    */
   private void updateMetaData()
   {
      if (mRowSet != null)
      {
         GuiApiRowSet apiRowSet = mRowSet;         
         RS_METADATA metaData = apiRowSet.getMetaData();
         // Copies the current row count into the metadata, e.g. a row set with 12 rows leaves
         // mNumRows at 12.
         metaData.mNumRows = apiRowSet.getRowCount(); 

      }
   }

}
