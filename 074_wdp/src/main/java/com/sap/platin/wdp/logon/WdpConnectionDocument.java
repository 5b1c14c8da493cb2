/*
 * Holds one Web Dynpro connection entry, which is a URL kept as the host spec plus the transport
 * and content protocol names. It converts that entry between the ampersand-separated key=value
 * string (read by parse, written by serialize), a landscape service (read by setup, written by
 * serializeLS) and the fields kept by the base class. Each constructor picks one source: a
 * connection string, a landscape item, or nothing, which leaves an empty document already marked
 * valid. getSystemNameTag derives a host:port key from the URL. GuiURLPanel uses that key to look
 * up the trust level.
 */
package com.sap.platin.wdp.logon;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceWda;
import com.sap.platin.base.protocol.GuiProtocolFactory;
import com.sap.platin.base.util.GuiLocale;
import com.sap.platin.base.util.GuiLocaleInfo;
import com.sap.platin.trace.T;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Collections;
import java.util.Locale;
import java.util.Map;

public class WdpConnectionDocument extends BasicConnectionDocument
{
  /**
   * Filled on the first getCodepage call from the current application's locale and reused after
   * that.
   */
  private GuiLocale mGuiLocale;

  public WdpConnectionDocument()
  {
    setValid(true);
  }

  /**
   * parse sets the name again, and it marks the document valid only if it reaches its end; any
   * exception it throws reaches the caller.
   */
  public WdpConnectionDocument(String name, String connectionData) throws Exception
  {
    setName(name);
    parse(connectionData, name);
  }
 
  public String getConType()
  {
    return "Web Dynpro";
  }

  public String getLanguage()
  {
    return Locale.getDefault().getLanguage();
  }
  
  public int getCodepage()
  {
    if (mGuiLocale == null)
    {
      mGuiLocale = GuiApplication.currentApplication().getGuiLocale();
    }

    return mGuiLocale.getCodepage();
  }
  
  /**
   * Builds "host:port" from the host spec, so a URL with host h, scheme https and no port gives
   * "h:443". A malformed URL is traced and yields null, and GuiURLPanel then selects the default
   * trust level.
   */
  public String getSystemNameTag()
  {
    URL url = null;
    String retVal = null;
    try
    {
      url = new URL(getHostSpec());
      retVal = url.getHost();
      int port = url.getPort();
      // java.net.URL reports -1 when the URL names no port, so the scheme's default port is used
      // instead.
      if (port == -1)
      {
        port = url.getDefaultPort();
      }
      retVal += ":" + String.valueOf(port);
    }
    catch (MalformedURLException e)
    {
      T.raceError("Can't create URL from \"" + getHostSpec() + "\"", e);
    }
    return retVal;
  }
  
  public int getDownloadCodepage()
  {
    return 0;
  }

  
  public String getJavaEncoding()
  {
    return GuiLocaleInfo.getDefaultLocale().getEncoding();
  }
  
  public WdpConnectionDocument(Landscape landscape, LandscapeItem item) throws Exception
  {
    setName(item.getName(landscape));
    setup(landscape, item);
  }
  
  /**
   * @see com.sap.platin.base.logon.BasicConnectionDocument#reset()
   */
  protected void reset()
  {
    super.reset();
  }
 
  protected void parse(String connectionData, String name) throws Exception
  {
    if (T.race("LOGON"))
    {
      T.race("LOGON", "WdpConnectionDocument.parse(" + connectionData + ")");
    }

    reset();
   
    // Parse the connectionData for each part
    setName(name);
   
    // Splits on '&', so "conn=X&prot=WDPhttp&enc=WDPxml" gives three tokens, which are applied in
    // order.
    String[] strTok = connectionData.split("[&]");

    for (String token : strTok)
    {
      if (T.race("LOGON"))
      {
        T.race("LOGON", "WdpConnectionDocument.parse: Token: " + token);
      }
      // Each substring offset equals the length of its prefix, for example 5 for "conn=". A token
      // with no known prefix is treated as part of a URL that contained '&': "conn=a?x=1&y=2"
      // yields the token "y=2", and the host spec becomes "a?x=1&y=2".
      if (token.startsWith("conn="))
      {
        setHostSpec(token.substring(5));
      }
      else if (token.startsWith("httpgate="))
      {
        // httpgate= also sets the transport to WDPhttp, but a prot= token later in the string
        // overrides it, because tokens are applied in order.
        setHostSpec(token.substring(9));
        setTransportProtocol("WDPhttp");
      }
      else if (token.startsWith("enc="))
      {
        setContentProtocol(token.substring(4));
      }
      else if (token.startsWith("prot="))
      {
        setTransportProtocol(token.substring(5));
      }
      else if (token.startsWith("expert="))
      {
        // new Boolean(String) is true only for "true" in any case; any other text gives false.
        setExpert(new Boolean(token.substring(7)));
      }
      else if (token.startsWith("wp="))
      {
        setWorkplace(new Boolean(token.substring(3)));
      }
      else if (token.startsWith("contype="))
      {
        // ignore
      }
      else
      {
        // special case, that a & exist in the connect string
        setHostSpec(getHostSpec().concat("&" + token));
      }
    }
    
    // Empty protocols are filled from the factory defaults only after all tokens are read. The
    // transport is settled first because the default content protocol depends on it.
    if ("".equals(getTransportProtocol()))
    {
      setTransportProtocol(GuiProtocolFactory.getDefaultTransportProtocol());
    }
    
    String tp = getTransportProtocol();
    if ("".equals(getContentProtocol()))
    {
      setContentProtocol(GuiProtocolFactory.getDefaultContentProtocol(tp));
    }
   
    if (T.race("LOGON"))
    {
      T.race("LOGON", "WdpConnectionDocument.parse: "
              + "mHostSpec = " + getHostSpec() + ", "
              + "mTransportProtocol = " + getTransportProtocol() + ", "
              + "mProtocolEncoding = " + getContentProtocol() + ", "
              + "mExpert = " + isExpert() + ", "
              + "mWorkplace = " + isWorkplace() + ", "
              + "mConType = " + getConType() + ", "
      );
    }
    
    // Reached only when no token step threw, so a failed parse never marks the document valid.
    setValid(true);
  }
  
    
  public void prepareForEdit()
  {
    // Nothing to do for pure http
  }

  /**
   * Builds the string that parse reads back, for example
   * "conn=U&prot=WDPhttp&enc=WDPxml&contype=Web Dynpro" when neither workplace nor expert is set.
   * parse ignores the contype part.
   */
  public String serialize(boolean cloak)
  {
    String retVal = "";
    retVal += "conn=" + getHostSpec();
    if (!getTransportProtocol().equals(""))
    {
      retVal += "&prot=" + getTransportProtocol();
    }
    if (!getContentProtocol().equals(""))
    {
      retVal += "&enc=" + getContentProtocol();
    }
    if (isWorkplace())
    {
      retVal += "&wp=true";
    }
    retVal += "&contype=" + getConType();
    if (isExpert())
    {
      retVal += "&expert=true";
    }
    return retVal;
  }

  public LandscapeService serializeLS(boolean cloak)
  {
    LandscapeServiceWda service = (LandscapeServiceWda)LandscapeService.
    createService(LandscapeService.ServiceType.WDA);
    service.setName(getName());
    service.setURL(getHostSpec());
    // Protocols are stored as properties only when they differ from the factory defaults. When a
    // property is absent, setup falls back to WDPhttp and WDPxml. The expert flag is not written
    // to the service.
    if (!getTransportProtocol().equals("") && !getTransportProtocol().equals(GuiProtocolFactory.getDefaultTransportProtocol()))
    {
      service.setProperty("protocol", getTransportProtocol());
    }
    if (!getContentProtocol().equals("") && !getContentProtocol().equals(GuiProtocolFactory.getDefaultContentProtocol(getTransportProtocol())))
    {
      service.setProperty("encoding", getContentProtocol());
    }
    if (isWorkplace())
    {
      service.setProperty("wp", isWorkplace());
    }
    return service;    
 }

  public boolean equals(BasicConnectionDocument connectionDocument)
  {
    try
    {
      // Only the type, content protocol, transport protocol and host spec are compared, so name,
      // trust level, expert and workplace do not affect equality. An exception from any getter
      // gives false.
      if (connectionDocument instanceof WdpConnectionDocument &&
                connectionDocument.getContentProtocol().equals(getContentProtocol()) &&
                connectionDocument.getTransportProtocol().equals(getTransportProtocol()) &&
                connectionDocument.getHostSpec().equals(getHostSpec()))
      {
        return true;
      }
      else
      {
        return false;
      }
    }
    catch(Exception e)
    {
      return false;
    }
  }

  public Map<String, String> getDescriptionMap()
  {
    // Empty for pure http
    return Collections.emptyMap();
  }

  @Override
  public void setup(Landscape landscape, LandscapeItem item)
  {
    // super.setup runs even for a null item, and in that case the protocols stay as the base class
    // left them.
    super.setup(landscape, item);
    
    if (item == null)
    {
      return;
    }
    
    // The service is a clone made for this landscape, and its URL becomes the host spec.
    LandscapeServiceWda service = (LandscapeServiceWda)item.createServiceClone(landscape);
    setHostSpec(service.getURL());
    // Default content protocol is "WDPxml"
    String contentProto = "WDPxml";
    // Missing properties keep the defaults, which matches serializeLS leaving out default values.
    if (service.hasProperty("encoding"))
    {
      contentProto = service.getProperty("encoding");
    }
    setContentProtocol(contentProto);
    // Default transport protocol is "WDPhttp"
    String transpProto = "WDPhttp";
    if (service.hasProperty("protocol"))
    {
      transpProto = service.getProperty("protocol");
    }
    setTransportProtocol(transpProto);
  }
}
