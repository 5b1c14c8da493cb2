package com.sap.guiservices;

import com.sap.guiservices.dataprovider.GuiDataProviderException;
import com.sap.guiservices.dataprovider.GuiDataProviderI;
import com.sap.platin.micro.PathInfo;
import com.sap.platin.trace.T;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.security.Permission;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Vector;

/**
 * URLConnection whose content comes from a data provider created by the attached GuiServiceI.
 * setGuiService must be called before connect, or connect leaves the connection unconnected.
 */
abstract public class DPURLConnection 
  extends         URLConnection 
  implements      DPConnection 
{
  public static final String  __PerforceId             = "$Id: //javagui/750_REL/src/java_r3/com/sap/guiservices/DPURLConnection.java#5 $";

  public static final String  CONTENT_ENCODING         = "content-encoding";

  protected InputStream       mInputStream;
  protected GuiServiceI       mGuiService;
  protected String            MIMETypeDefault          = "text/html";
  protected String            m_mimeType               = null;
  protected Vector<String>    mHeaderFieldKeys;
  protected HashMap<String, String> mHeaderFieldMap;

  //instance variables/methods for debugging
  private static int          gInstanceCount           = 0;
  /**
   * Used only to tell instances apart in trace output.
   */
  private int                 mInstanceID              = gInstanceCount++;

  public DPURLConnection(URL url)
  {
    super(url);
  }

  public void setGuiService(GuiServiceI guiService)
  {
    T.race("HTML", "DPURLConnection[" + mInstanceID  + "] GuiService=" + guiService);
    mGuiService = guiService;
  }

  public GuiServiceI getGuiService()
  {
    return mGuiService;
  }

  /**
   * Returns whatever connect stored and never connects by itself. Before a successful connect, or
   * after connect ran without a GuiService, this is null.
   */
  public synchronized InputStream getInputStream() throws IOException
  {
    if (T.race("HTML"))   //protected call
      T.race("HTML", "DPURLConnection[" + mInstanceID  + "].getInputStream() IS=" + mInputStream
             + ", length = " + (mInputStream == null ? "NIL" : Integer.valueOf(mInputStream.available())));
    return mInputStream;
  }

  /**
   * No permission object is reported for this connection.
   */
  public Permission getPermission() throws IOException
  {
    return null;
  }

  /**
   * Repeated calls after success return at once. Without a GuiService it returns quietly and stays
   * unconnected. Any other failure, including a provider exception from the retry, leaves
   * connected false and is rethrown as an IOException naming the file part of the URL.
   */
  public synchronized void connect() throws IOException
  {
    if (connected) // URLConnection says: "do nothing" ;-)
      return;

    // Length of the "gui" scheme prefix, 3, stripped from the URL string below.
    int prefixLength = "gui".length();
    String m_URL = url.getFile();
    mHeaderFieldKeys = new Vector<String>();
    mHeaderFieldMap = new HashMap<String, String>();
    GuiDataProviderI dp = null;

    try
    {
      if (mGuiService == null)
      {
        T.race("HTML", "no guiService available");
        connected = false;
        return;
      }
      // The header map only ever holds this lowercase placeholder key. Enumeration by index
      // therefore yields one entry, and lookups of real names such as content-encoding return
      // null.
      mHeaderFieldKeys.addElement("dummykey");
      mHeaderFieldMap.put("dummykey", "dummyvalue");
      String this_URL;

      if (T.race("HTML"))   //protected call
        T.race("HTML",
               "DPURLConnection[" + mInstanceID  + "].connect() _ to URL '" + url + "'");

      if (url.toString().startsWith("gui"))
      {
        this_URL = url.toString().substring(prefixLength);
      } else
      {
        this_URL = url.toString();
      }
      if (T.race("HTML"))   //protected call
        T.race("HTML",
               "DPURLConnection[" + mInstanceID  + "].connect() _ dpload: '" + this_URL + "'");

      dp = mGuiService.createDataProvider();
      // A failed load is retried once, on a fresh provider, only when the URL holds "%20". Every
      // "%20" becomes a real blank, e.g. "a%20b.gif" becomes "a b.gif". Other failures propagate.
      try
      {
        dp.SetDataFromUrl("", "", this_URL);
      }
      catch (GuiDataProviderException dpex)
      {
        // retry with encoded blanks replaced by real blanks
        if (!this_URL.contains("%20"))
          throw dpex;
        this_URL = this_URL.replace("%20", " ");
        dp = mGuiService.createDataProvider();
        dp.SetDataFromUrl("", "", this_URL);
      }
      mInputStream = dp.GetDataAsStream("", "");

      // The bytes are read once and shared by the dump and document traces. getDataAsBytes resets
      // the stream, so mInputStream still starts at its first byte. With either trace on, a stream
      // without mark support makes connect fail.
      byte[] urlContents = null; // this is done to avoid calling getData twice when dumping data into a file
      if (T.race("HTMLDUMP"))
      {
        urlContents = getDataAsBytes();
        dumpBytesToFile(urlContents);
      }

      if (T.race("HTMLDOC"))
      {
        T.race("HTMLDOC", "-------------------------------------");
        T.race("HTMLDOC", "---------------START[" + mInstanceID  + "]-----------------");
        T.race("HTMLDOC", "-------------------------------------");
        T.race("HTMLDOC", "current default locale: " +  Locale.getDefault());
        T.race("HTMLDOC", "encoding of the current connection: " + this.getContentEncoding());
        T.race("HTMLDOC", "InputStream of the current connection: " + mInputStream.toString());
        T.race("HTMLDOC", "content of URL=\"" + url + "\" : ");
        if (urlContents == null)
          urlContents = getDataAsBytes();
        T.race("HTMLDOC", "current url content in bytes: " + ((urlContents != null) ? urlContents.length : -1));
        T.race("HTMLDOC", "-------------------------------------\n");

        String s = mGuiService.byteArrayToString(urlContents);
        T.race("HTMLDOC", s);

        T.race("HTMLDOC", "\n-------------------------------------");
        T.race("HTMLDOC", "-----------------END[" + mInstanceID  + "]-----------------");
        T.race("HTMLDOC", "-------------------------------------\n\n");
      }

      // Order of preference: the provider's MIME type, then a guess from the file name extension,
      // then MIMETypeDefault.
      m_mimeType = dp.GetDataAsR3Table("", "").getMimeType();

      if (m_mimeType == null)
      {
        if (T.race("HTML"))   //protected call
          T.race("HTML",
                 "DP[" + mInstanceID  + "] returns no mime type, try to guess mime type by looking at the file's extension");

        // m_URL is url.getFile(), so path and query are used for the guess.
        m_mimeType = guessContentTypeFromName(m_URL);
        if (m_mimeType == null)
        {
          m_mimeType = MIMETypeDefault;
        }
      }
      if (T.race("HTML"))   //protected call
        T.race("HTML",
               "DPURLConnection[" + mInstanceID  + "].connect() _ MIME Type: " + m_mimeType);

      // Set only after every step above succeeded.
      connected = true;
    }
    catch (Exception ex)
    {
      // Reset so a later connect call tries again from scratch.
      connected = false;
      T.raceError("HTML - DPURLConnection[" + mInstanceID  + "] url=" + m_URL +
                  " got exception:" + ex + ", message:" + ex.getMessage());
      if (T.race("HTML"))  {   //protected call
        T.raceWarning("HTML", ex); }
      throw new IOException("error when connection to " + m_URL + " : " + ex);
    }
  }

  /**
   * Returns the prefix of the URL
   * @return the prefix of the URL
   */
  public String getPrefix()
  {
    return GuiServiceFactory.getPrefix(url+"");
  }
  
  /**
   * Writes into the directory PathInfo locates for this id. With a host, the host is prefixed and
   * slashes become underscores, e.g. host "h", path "/img/a.gif" gives "h__img_a.gif". Without a
   * host the path is used as is. Write and close errors are only traced.
   */
  protected void dumpBytesToFile(byte[] buffer)
  {
    FileOutputStream os = null;
    try
    {
      File tracePath = PathInfo.getCurrent().locatePath(10028, true);

      String filename = url.getPath();
      if (url.getHost() != null && !"".equals(url.getHost()))
      {
        filename = url.getHost() + "_" + filename;
        filename = filename.replace('/', '_');
      }

      File of = new File(tracePath, filename);
      T.race("HTMLDUMP", "Writing image to file " + of.getAbsolutePath());

      os = new FileOutputStream(of);
      os.write(buffer);
    }
    catch (IOException ex)
    {
      T.raceError("Can't write file! " + ex);
    }
    catch (SecurityException ex)
    {
      T.raceError("Can't write file! " + ex);
    }
    finally
    {
      if (os != null) {
        try
        {
          os.close();
        }
        catch (IOException ex)
        {
          T.raceError("Can't close file! " + ex);
        }
      }

    }
  }

  /**
   * Reads up to available() bytes, then resets to the mark so the caller can read the stream
   * again. The array always has the available() length; the count actually read is only traced.
   * Streams without mark support raise UnsupportedOperationException.
   */
  protected byte[] getDataAsBytes() throws IOException
  {
    if (mInputStream.markSupported())
    {
      int available = mInputStream.available();
      byte[] urlContents = new byte[available];
      mInputStream.mark(available);
      int result = mInputStream.read(urlContents);
      mInputStream.reset();
      T.race("HTMLDOC",
             "DPURLConnection[" + mInstanceID  + "]: available data: " + available + " and read: " +
             result);
      return urlContents;
    } else {
      throw new java.lang.UnsupportedOperationException(
          "Input Stream doesn't support mark/reset!");
    }
  }

  /**
   * Just get back the value of the header field;
   * the current implementation does not support this header. So <i>null</i> is always returned(!!!).
   */
  public String getContentEncoding()
  {
    String res = getHeaderField(CONTENT_ENCODING);
    if (T.race("HTML"))   //protected call
      T.race("HTML", "DPURLConnection[" + mInstanceID  + "].getContentEncoding(): '" + res + "'");
    return res;
  }

  /*
   * Retrieves the value of the n_th header field.
   * <p>
   * This method can be used in conjunction with
   * {@link #getHeaderFieldKey} to iterate through all
   * the headers in the message.
   *
   * @param   n   index of the header field.
   * @return  the value of the header field, or <code>null</code> if there
   *          are fewer than <code>n</code>+1 fields.
   */
  @Override
  public String getHeaderField(int n)
  {
    // Maps the index to a key and looks that key up. An index past the last key gives a null key
    // and so a null value.
    String headerfield = getHeaderField(getHeaderFieldKey(n));
    if (T.race("HTML"))   //protected call
      T.race("HTML", "DPURLConnection[" + mInstanceID  + "].getHeaderField(" + n + "): " +
             headerfield);
    return headerfield;
  }

  /*
   * Returns the value of the named header field.
   *
   * @param   name   the name of a header field.
   * @return  the value of the named header field, or <code>null</code>
   *          if there is no such field in the header.
   */
  @Override
  public String getHeaderField(String name)
  {
    String headerfield = null;
    if (name != null && mHeaderFieldMap != null)
    {
      // The name is lowercased before lookup, making it case-insensitive against the lowercase
      // keys stored in connect.
      headerfield = (String) mHeaderFieldMap.get(name.toLowerCase());
    }
    if (T.race("HTML"))   //protected call
      T.race("HTML", "DPURLConnection[" + mInstanceID  + "].getHeaderField(" + name + "): " +
             headerfield);
    return headerfield;
  }


  /**
   * Returns the key for the n_th header field.
   * It returns <code>null</code> if there are fewer than <code>n+1</code> fields.
   *
   * @param   n   the index of the header field.
   * @return  the key of the header field.
   */
  @Override
  public String getHeaderFieldKey(int n)
  {
    String headerfieldKey = null;
    // Null before connect has filled the key list.
    if (mHeaderFieldKeys != null && n < mHeaderFieldKeys.size())
    {
      headerfieldKey = (String) mHeaderFieldKeys.get(n);
    }
    if (T.race("HTML"))   //protected call
      T.race("HTML", "DPURLConnection[" + mInstanceID  + "].getHeaderFieldKey(" + n + "): " +
             headerfieldKey);
    return headerfieldKey;
  }


  /*
   * Returns a copy of the header field map, or <code>null</code>
   * if the connection has not been set up yet.
   *
   * @return a Map of header fields
   */
  @Override
  @SuppressWarnings("unchecked")
  public Map<String, List<String>> getHeaderFields()
  {
    T.race("HTML", "DPURLConnection[" + mInstanceID  + "].getHeaderFields()");

    // Null before connect. Otherwise a copy of the header map with each value held in a list.
    Map<String, List<String>> mapCopy = null;
    if (mHeaderFieldMap != null)
    {
      mapCopy = new HashMap<String, List<String>>();
      for (Map.Entry<String, String> entry : mHeaderFieldMap.entrySet())
        mapCopy.put(entry.getKey(), Collections.singletonList(entry.getValue()));
    }
    return mapCopy;
  }
}
