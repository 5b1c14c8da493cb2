package com.sap.guiservices.protocols.guisaphtml;

import com.sap.guiservices.DPConnection;
import com.sap.guiservices.DPURLConnection;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class guisaphtmlURLConnection extends DPURLConnection implements DPConnection
{
  public guisaphtmlURLConnection(URL u)
  {
    super(u);
  }
  
  /**
   * Synchronous access, connects first if not yet connected
   * @return InputStream to Read data from
   */
  public synchronized InputStream getInputStream() throws IOException  {
    T.race("HTML", "guisaphtmlURLConnection.getInputStream()");
    if (!connected)  {
      T.race("HTML", "guisaphtmlURLConnection.getInputStream(): open connection by connect()");
      connect();
    }
    return super.getInputStream();
  }


  /**
   * returns String that indicates the MIME protocol
   * @return MIME-Type
   */
  public String getContentType()  {
    if (T.race("HTML"))
      T.race("HTML", "guisaphtmlURLConnection.getContentType(): current MIME-TYPE=" + m_mimeType);
    // if connected earlier and m_mimetype already set
    if (m_mimeType != null)
      return m_mimeType;

    // connect
    try  {
      if (!connected)
        connect();
      if (T.race("HTML"))
        T.race("HTML", "guisaphtmlURLConnection.connect(): current MIME-TYPE=" + m_mimeType);
    }
    catch (IOException ioe)  {
      //OK, ignore
    }
    // after successfull connecting
    if (m_mimeType != null)
      return m_mimeType;
    // try to fetch mime-type from stream
    InputStream inputStream = null;
    try  {
      inputStream = getInputStream();
      m_mimeType = URLConnection.guessContentTypeFromStream(inputStream);
    }
    catch (IOException e)  {
      // in case of error trace it and fall back to the default
      T.raceError("guisaphtmlURLConnection.getContentType(): error reading input stream: " + e, e);
    }
    finally  {
      if (inputStream != null)
        try  {
          inputStream.close();
        }
        catch (IOException e)
        {
          T.raceError("guisaphtmlURLConnection.getContentType(): error closing input stream: " + e, e);
        }
    }
    if (T.race("HTML"))
      T.race("HTML", "guisaphtmlURLConnection.getContentType(): trying to guess from data: MIME-TYPE=" + m_mimeType);
    if (m_mimeType != null)
      return m_mimeType;
    if (T.race("HTML"))
      T.race("HTML", "guisaphtmlURLConnection.getContentType(): returning FALLBACK: MIME-TYPE=" + MIMETypeDefault);
    return MIMETypeDefault;
  }


  /**
   * connects to server (opens connection)
   * helper for synchronous connection
  */
  synchronized public void connect()throws IOException  {
    T.race("HTML", "guisaphtmlURLConnection.connect()");
    super.connect();
    //if connected then set the connected state
    T.race("HTML", "guisaphtmlURLConnection.connect() connected state is : " + this.connected);
    connected = true;
  }


  protected String toExternalForm(URL u)  {
    return u.toString();
  }
  
	
  /** Returns the header fields with every value wrapped in a list */
  public Map getHeaderFields()
  {
	  Map sMap = super.getHeaderFields();
	  Map<String, List> result = new HashMap<>();
	  
	  for (Object item : sMap.keySet())
	  {
		  Object value = sMap.get(item);
		  
		  if (value instanceof List)
		  {
			  result.put(item.toString(), (List)value);
		  }
		  else
		  {
			  ArrayList<String> subItem = new ArrayList<>(1);
			  subItem.add(value.toString());
			  result.put(item.toString(), subItem);
		  }
	  }
	  
	  return result;
  }
}
