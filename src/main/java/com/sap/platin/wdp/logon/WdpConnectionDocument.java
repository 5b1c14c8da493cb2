/*
 * Holds a Web Dynpro connection as a host spec URL, transport and content protocols, and workplace
 * and expert flags. It is filled either by parse, from an ampersand-separated string, or by setup,
 * from a landscape item. It is written back out by serialize or serializeLS, whose formats match
 * those two readers. getSystemNameTag derives a host:port key from the URL, and equals compares
 * documents by their protocols and host spec.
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
   private GuiLocale mGuiLocale;
   
   public WdpConnectionDocument()
   {
      super();
      // Marked valid at once, since a blank document has nothing to parse; the parsing constructor
      // instead gets validity at the end of parse.
      setValid(true);
   }
   
   public WdpConnectionDocument(String name, String connectionData) throws Exception
   {
      super();
      setName(name);
      parse(connectionData, name);
   }
   
   public String getConType()
   {
      return "Web Dynpro";
   }
 
   public String getLanguage()
   {
      // Taken from the JVM default locale, not from any stored connection field.
      return Locale.getDefault().getLanguage();
   }

   public int getCodepage()
   {
      // Fetched from the current application on the first call and cached, so later calls reuse
      // the same locale object.
      if ( mGuiLocale == null )
      {
          mGuiLocale = GuiApplication.currentApplication().getGuiLocale();
      }
      return mGuiLocale.getCodepage();
   }
   
   @Override
   public String getSystemNameTag ()
   {
      URL url = null;
      String retVal = "";
      String transportProtocol = getTransportProtocol();
      
      // Returns "" for file transport, an empty host spec or a malformed URL. Otherwise it returns
      // the host plus the explicit or scheme-default port; for example, scheme http, host h1 and
      // no port gives "h1:80".
      if(!"WDPfile".equals(transportProtocol)) {
         if("".equals(getHostSpec())) {
   
         }
         else {
   
            try {
               url = new URL(getHostSpec());
               retVal = url.getHost();
               int port = url.getPort();
               if(port == -1) {
                  port = url.getDefaultPort();
               }
               retVal += (":" + String.valueOf(port));
            } catch (MalformedURLException e) {
               T.raceError("Can't create URL from \"" + getHostSpec() + "\"", e);
            }
         }
      }
      return retVal;
   }

   public int getDownloadCodepage() { return 0; }
   
   public String getJavaEncoding() {
      return GuiLocaleInfo.getDefaultLocale().getEncoding();
   }
   
   public WdpConnectionDocument(Landscape landscape, LandscapeItem item) throws Exception
   {
      super();
      setName(item.getName(landscape));
      setup(landscape, item);
   }
   
   @Override
   protected void reset()
   {
      super.reset();
   }
   
   
   /** Fills all fields of the ConnectionDocument from <code>connectionData</code>.
    *  @param connectionData All the ConnectionDocument data in serialized form.
    *  @param name           The name of the connection.
    */
   protected void parse( String connectionData, String name )
      throws Exception
   {
      if(T.race("LOGON"))
         T.race("LOGON", "WdpConnectionDocument.parse(" + connectionData + ")");

      // reset runs before setName, so the name passed in survives whatever reset changes.
      this.reset();
      this.setName(name);
      
      // A bare string without a key is taken as the conn value, so "X" and "conn=X" parse the
      // same.
      if(!connectionData.startsWith("conn=")){
         connectionData = "conn="+connectionData;
      }
      
      String strTok[] = connectionData.split("[&]");
      
      // Tokens are matched by prefix, and one matching no key is a piece of the URL's own query
      // that split cut off, which is joined back with "&". For "conn=A?x=1&y=2&prot=P", the host
      // spec becomes "A?x=1&y=2" and the transport becomes P.
      for  (String token : strTok) {
         if(T.race("LOGON")){
            T.race("LOGON", "WdpConnectionDocument.parse: Token: "+token);
         }

         if(token.startsWith("conn=")){
            setHostSpec(token.substring(5));
         }else if(token.startsWith("httpgate=")){
            // httpgate also forces WDPhttp, but a later prot token still overrides it because
            // tokens apply in order.
            setHostSpec(token.substring(9));
            setTransportProtocol("WDPhttp");
         }else if(token.startsWith("enc=")){
            setContentProtocol(token.substring(4));
         }else if(token.startsWith("prot=")){
            setTransportProtocol(token.substring(5));
         }else if(token.startsWith("expert=")){
            // Only the text "true", ignoring case, yields true; any other value yields false.
            setExpert(new Boolean(token.substring(7)));
         }else if(token.startsWith("wp=")){
            setWorkplace(new Boolean(token.substring(3)));
         }else if(token.startsWith("contype=")){
            // ignore special character
         }else {
            // append splitted parameters
            setHostSpec(getHostSpec().concat("&"+token));
         }
      }
      
      // The transport default must be settled first, because the content-protocol default below is
      // derived from the transport protocol.
      if("".equals(getTransportProtocol())){
         setTransportProtocol(GuiProtocolFactory.getDefaultTransportProtocol());
      }

      // it is necessary to query transport protocol here!
      String tp = getTransportProtocol();
      if("".equals(getContentProtocol())){
         setContentProtocol(GuiProtocolFactory.getDefaultContentProtocol(tp));
      }

      if(T.race("LOGON"))
         T.race("LOGON", 
            "WdpConnectionDocument.parse: "+
            "mHostSpec = "+getHostSpec()+", "+
            "mTransportProtocol = "+getTransportProtocol()+", "+
            "mProtocolEncoding = "+getContentProtocol()+", "+
            "mExpert = "+isExpert()+", "+
            "mWorkplace = "+isWorkplace()+", "+
            "mConType = "+getConType()+", "
         );
      // Validity is set only after every token has been applied, so an exception thrown during
      // parsing leaves this call without it.
      this.setValid(true);
   }
   
   public void prepareForEdit()
   {
   }
   
   /** Serializes all ConnectionDocument data
    *  @param cloak not used here        */
   public String serialize (boolean cloak)
   {
      String retVal="";
      
      // Fields are written in the order conn, prot, enc, wp, contype, expert, and empty protocols
      // and false flags are omitted. Host spec X with WDPhttp and WDPxml gives
      // "conn=X&prot=WDPhttp&enc=WDPxml&contype=Web Dynpro", which parse reads back while skipping
      // contype.
      retVal += ("conn="+getHostSpec());
      
      if(!getTransportProtocol().equals("")){
         retVal += ("&prot="+getTransportProtocol());
      }

      if(!getContentProtocol().equals("")){
         retVal += ("&enc="+getContentProtocol());
      }
      
      if(isWorkplace()) {
         retVal += ("&wp=true");
      }
      
      // Pass the connection type to mark this as a Web Dynpro connection
      retVal += ("&contype=" + this.getConType());

      if(this.isExpert()) {
         retVal += ("&expert=true");
      }

      return retVal;
   }


   public LandscapeService serializeLS (boolean cloak)
   {
      LandscapeServiceWda service = (LandscapeServiceWda) LandscapeService.createService(LandscapeService.ServiceType.WDA);
      service.setName(getName());
      service.setURL(getHostSpec());
      
      // Protocol and encoding are stored only when non-empty and different from the factory
      // defaults; when they are absent, setup falls back to "WDPhttp" and "WDPxml".
      if(!getTransportProtocol().equals("")
            && !getTransportProtocol().equals(GuiProtocolFactory.getDefaultTransportProtocol())){
         service.setProperty("protocol", getTransportProtocol());
      }

      if(!getContentProtocol().equals("")
            && ! getContentProtocol().equals(GuiProtocolFactory.getDefaultContentProtocol(getTransportProtocol()))){
         service.setProperty("encoding", getContentProtocol());
      }
      
      if(isWorkplace()) {
         service.setProperty("wp", isWorkplace());
      }

      return service;
   }


   /** Compares this GuiConnectionDocument with another one.
    *  @return true if all killer parameters match, otherwise false */
   public boolean equals(BasicConnectionDocument connectionDocument)
   {
      // Overloads rather than overrides Object.equals, so it applies only when the argument's
      // static type is BasicConnectionDocument. The name and the workplace and expert flags are
      // not compared, and any exception, such as a null field, yields false.
      try {
         if(!(connectionDocument instanceof WdpConnectionDocument))
            return false;
         if(!connectionDocument.getContentProtocol().equals(this.getContentProtocol()) ||
               !connectionDocument.getTransportProtocol().equals(this.getTransportProtocol()) ||
               !connectionDocument.getHostSpec().equals(this.getHostSpec())) {
            return false;
         } else {
            return true;
         }
      } catch (Exception e) {
      // Error, i.e. something is not initialized. Set equals to false
      }
      return false;
   }


   public Map<String, String> getDescriptionMap()
   {
      return Collections.emptyMap();
   }

   @Override
   public void setup(Landscape landscape, LandscapeItem item)
   {
      // super.setup runs even for a null item; the method then returns without touching the
      // connection fields.
      super.setup(landscape, item);
      if (item == null)
         return;
      LandscapeServiceWda service = (LandscapeServiceWda) item.createServiceClone(landscape);

      setHostSpec(service.getURL());

      // These are the defaults when the service lacks an encoding or protocol property, matching
      // what serializeLS leaves out.
      String contentProto = "WDPxml";
      if (service.hasProperty("encoding")) {
         contentProto = service.getProperty("encoding");
      }
      setContentProtocol(contentProto);

      String transpProto = "WDPhttp";
      if (service.hasProperty("protocol")) {
         transpProto = service.getProperty("protocol");
      }
      setTransportProtocol(transpProto);

      setWorkplace(service.getPropertyAsBoolean("wp"));
   }
   
}
