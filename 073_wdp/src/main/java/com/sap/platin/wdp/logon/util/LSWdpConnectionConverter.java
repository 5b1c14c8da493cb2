package com.sap.platin.wdp.logon.util;

import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceWda;
import com.sap.platin.base.logon.util.LSConnectionConverterI;
import com.sap.platin.base.protocol.GuiProtocolFactory;
import com.sap.platin.wdp.logon.WdpConnectionDocument;

/**
 * This class converts a landscape WDA service object to a new connection document and vice versa
 *
 */
public class LSWdpConnectionConverter implements LSConnectionConverterI
{
    /**
     * Landscape against which landscape items are turned into services.
     */
    private Landscape mLand;
    /**
     * Creates a converter
     * @param land the landscape to use
     */
    public LSWdpConnectionConverter(Landscape land)
    {
        mLand = land;
    }
    
    /**
     * Converts an item to a connection string
     * @param item the item to convert
     * @return a connection string or null, if the conversion was not sucessful
     */
    public String toConnectionString(LandscapeItem item)
    {
        // Items are resolved into a service against the landscape and then take the service path
        // below.
        LandscapeService service = item.createServiceClone(mLand);
        return toConnectionString(service);
    }
    
    /**
     * Converts a service to a connection string
     * @param service the service to convert
     * @return a connection string or null, if the conversion was not sucessful
     */
    public String toConnectionString(LandscapeService service)
    {
        // Only WDA services convert; anything else yields null.
        if(!(service instanceof LandscapeServiceWda))
            return null;
        LandscapeServiceWda serviceWdp = (LandscapeServiceWda) service;
        String params = "";
        params += addToken(serviceWdp.getProperty("user"), GCDTOKEN.user);
        params += addToken(serviceWdp.getProperty("client_type"), GCDTOKEN.client_type);
        // A missing protocol falls back to WDPhttp, so the string always carries prot. This
        // matches toService, which leaves WDPhttp out of the service.
        String prot = serviceWdp.getProperty("protocol");
        if (prot == null)
        {
        	prot = GuiProtocolFactory.TransportProtocol.WDPhttp.name();
        }
        params += addToken(prot, GCDTOKEN.prot);
        params += addToken(serviceWdp.getProperty("encoding"), GCDTOKEN.enc);
        params += addToken(serviceWdp.getPropertyAsBoolean("wp"), GCDTOKEN.wp);
        params += addToken(GuiProtocolFactory.ConnectionType.WDP.toStringValue(), GCDTOKEN.contype);
        params += addToken(serviceWdp.getPropertyAsBoolean("expert"), GCDTOKEN.expert);
        return "conn=" + serviceWdp.getURL() + params;
    }
    
    /**
     * Null values are omitted; values are written without escaping.
     */
    private String addToken(String serviceVal, GCDTOKEN token)
    {
        String param = "";
        if(serviceVal != null && token != null)
            param = "&" + token.toTokenString() + "=" + serviceVal;
        return param;
    }
    
    /**
     * False is omitted entirely, so only "=true" is ever written.
     */
    private String addToken(boolean serviceVal, GCDTOKEN token)
    {
        String param = "";
        if(serviceVal && token != null)
            param = "&" + token.toTokenString() + "=true";
        return param;
    }

    
    /**
     * Converts a connection document to a service
     * @param gcd the connection document to convert
     * @return a LandscapeService object or null
     */
    public LandscapeService toService(BasicConnectionDocument gcd)
    {
        if(gcd instanceof WdpConnectionDocument)            
            return toService((WdpConnectionDocument) gcd);
        else
            return null;
    }
    
    public LandscapeService toService(WdpConnectionDocument gcd)
    {
        // Settings equal to their defaults are left out of the service: WDPhttp as protocol, and
        // the default encoding of the document's transport protocol.
        LandscapeServiceWda service = (LandscapeServiceWda) LandscapeService.createService(LandscapeService.ServiceType.WDA);
        
        service.setName(gcd.getName());
        service.setURL(String.valueOf(WdpConnectionDocument.getHostSpec(gcd)));
        
        //add prot
        if(gcd.getTransportProtocol() != null && !gcd.getTransportProtocol().equals(GuiProtocolFactory.TransportProtocol.WDPhttp))
        {
            service.setProperty("protocol", gcd.getTransportProtocol().name());
        }
        
        //add encoding to service
        if(gcd.getContentProtocol() != null && !gcd.getContentProtocol().equals(GuiProtocolFactory.getDefaultContentProtocol(gcd.getTransportProtocol())))
        {
            service.setProperty("encoding", gcd.getContentProtocol());
        }
        
        //add wp to service
        if(gcd.getAsBool(BasicConnectionDocument.ConnParameter.wp))
        {
            // Only reached when wp is true, so the stored value is always true.
            service.setProperty("wp", gcd.getAsBool(BasicConnectionDocument.ConnParameter.wp));
        }
        
        //add expert to service
        if(gcd.isExpert())
        {
            service.setProperty("expert", true);
        }
        
        return service;
    }
    
    /**
     * Creates a connection document
     * @return a connection document
     */
    public BasicConnectionDocument createConDoc()
    {
        return BasicConnectionDocument.createConnectionDocument(GuiProtocolFactory.ConnectionType.WDP);
    }
    
    /**
     * Each token string equals its constant name.
     */
    public enum GCDTOKEN
    {
        enc("enc"),
        prot("prot"),
        httpgate("httpgate"),
        user("user"),
        client_type("client_type"),
        wp("wp"),
        contype("contype"),
        pass("pass"),
        expert("expert");

        private String mTokenStr;

        GCDTOKEN(String tokenStr)
        {
            mTokenStr = tokenStr;
        }

        public String toTokenString()
        {
            return mTokenStr;
        }

        /**
         * Returns the first constant whose token string matches, or null for unknown or null
         * input.
         */
        public static GCDTOKEN getToken(String tokenStr)
        {
            GCDTOKEN type = null;
            GCDTOKEN[] values = values();
            for (int i=0;type==null && i<values.length; i++)
            {
                if (values[i].toTokenString().equals(tokenStr))
                    type = values[i];
            }
            return type;
        }
    }
}
