package com.sap.components.controls.html.sapevent;

import com.sap.components.controls.html.SapBrowserPostDataHandler;

import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.util.HashMap;

/*
 * Handler for sapevent:// protocol URLs
*/
public class Handler extends URLStreamHandler
{
  /**
   * Shared by all Handler instances and keyed by id.
   */
  static HashMap<String, SapBrowserPostDataHandler> postDataHandlers = new HashMap<String, SapBrowserPostDataHandler>();

  // Opens a SapEventConnection for the URL
  protected URLConnection openConnection( URL url ) throws IOException
  {
    return new SapEventConnection( url );
  }
  
  // Parses the string representation of the specified URL into a URL object.
  protected void parseURL( URL url, String spec, int start, int limit )
  {
    String file = spec.substring( start, limit );
    // Host is empty and port is -1, so everything after the scheme is kept as the file. For
    // example, "sapevent:ACT?a=1" gives the file "ACT?a=1".
    setURL( url, url.getProtocol(), "", -1, file, url.getRef() );
  }

  public static void addPostDataHandler( String id, SapBrowserPostDataHandler handler )
  {
    // Passing null unregisters: the previous handler is cleaned up and the id stays mapped to
    // null. A non-null replacement does not clean up the old handler.
    if( handler == null )
    {
      // release the handler registered so far
      SapBrowserPostDataHandler h = postDataHandlers.get( id );
      if( h != null )
      {
        h.cleanUp();
      }
    }
    postDataHandlers.put( id, handler );
  }

}
