package com.sap.guiservices.protocols.guisaphtml;

import com.sap.guiservices.GuiServiceFactory;
import com.sap.guiservices.GuiServiceI;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.net.InetAddress;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

/**
 * The guisaphtml protocol handler instantiates a <code>guisaphtmlURLConnection</code>
 * for a given URL. It routes the connection to a registered GUI service handler.
 * 
 * If no service is registered for guisaphtml://..., the handler also searches
 * for the URL without the "gui" prefix.
 */

public class Handler extends URLStreamHandler
{
  /** @PerforceIdentifier */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/guiservices/protocols/guisaphtml/Handler.java#2 $";

  
  /**
   * Holds the result of the latest lookup and is overwritten on every openConnection call.
   */
  GuiServiceI guiService;


  protected InetAddress getHostAddress(URL u)
  {
    // Returning null means no host lookup is done when these URLs are hashed or compared.
    return null;
  }


  /** URLs are equal if their references are equal */
  protected boolean equals(URL u1, URL u2)
  {
	  String ref1    = u1.getRef();
	  String ref2    = u2.getRef();
	  
	  // Only fragments decide equality, and two URLs that both lack a fragment are equal.
	  return (ref1 == ref2) || (ref1 != null && ref1.equals(ref2));
  }
  
  
  void trace(String msg)
  {
    if (T.race("HTML"))
      T.race("HTML", msg);
  }


  protected synchronized URLConnection openConnection(URL u) throws IOException
  {
	trace("saphtmlHandler.openConnection() to '" + u + "'");
	
    String url = u.toString();
    
    guiService = GuiServiceFactory.getServiceForURL(url);
    
    if (guiService == null)
    {
	    if (url.startsWith("guisaphtml://"))
	    {
	    	url = url.substring(3);
	        guiService = GuiServiceFactory.getServiceForURL(url);  
	    }
	    
	    if (guiService == null)
	    {
	        String extraUrl = u.getProtocol() + "://" + u.getHost() + "/";        
	        guiService = GuiServiceFactory.getServiceForURL(extraUrl);
	        
    	    if (guiService == null 
    	    	&& extraUrl.startsWith("guisaphtml://"))
    	    {
    	    	extraUrl = extraUrl.substring(3);
    	        guiService = GuiServiceFactory.getServiceForURL(extraUrl);  
    	    }	        
	    }
	        
	    if (guiService == null)
	    {
	      T.raceError("NO GUI SERVICE AVAILABLE FOR URL:'" + url + "'");
	      
	      if (url.startsWith("saphtml://"))
	      {  
	    	  url = "file://" + url.substring(10);
	      }
	      
	      URL result = new URL(url);
	      
	      try
	      {
	    	  return result.openConnection();
	      }
	      catch (IOException ioe)
	      {
	        // Any failure to open the fallback URL is reported as this single exception naming the
	        // URL.
	        throw new IOException("no gui service available for URL:'" + url + "'");
	      }
        
      } 
   }
    
  // The connection is given the URL as passed in, not the shortened lookup string.
  guisaphtmlURLConnection connection = new guisaphtmlURLConnection(u);
  
  connection.setGuiService(guiService);
    
  return connection;
  } 


  /** Strips a trailing '#' from the spec before parsing */
  protected void parseURL(URL u, String spec, int start, int limit)
  {
	    trace("saphtmlHandler.parseURL() _ " + this +
	        " _ parseURL(URL='" + u + "' " +
	        ",spec=" + spec + " " +
	        ",start=" + start + " " +
	        ",limit=" + limit + 
	        ", handler.guiService=" + guiService
	        );
	    
    	if (spec != null && spec.endsWith("#")) 
    	{
	      	trace("saphtmlHandler.parseURL() _ " + this + "Truncate spec with #");
	      	spec = spec.substring(0, spec.length() - 1);
	      	
	      	// Keeps limit within the shorter spec; for "x.htm#" with limit 6 the spec becomes
	      	// "x.htm" and limit becomes 5.
	      	if (spec.length() < limit)
	      		limit = spec.length();
    	}

	    super.parseURL(u, spec, start, limit);
	    trace("parseURL():after parsing: u = '" + u + "'");
  }
}
