package com.sap.platin.base.logon.landscape;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

//------------------------------------------------------------------------------
/**
 * This class encapsulates a service entry in the system landscape
 * data.
 *
 */
public class LandscapeService extends LandscapeDataUUID implements LandscapePropertyI {
    /**
     * Set by the type constructor. Null for services built from an XML node, where getServiceType
     * parses the attribute instead.
     */
    private ServiceType             mServiceType;       // type of the service
    /**
     * Static cache shared by all services. Subclasses overriding getProperties need their own
     * list.
     */
    private static Vector<String>   mProperties; // cached property list

    // Constants
    public static final String      kNODE_Service   = "Service";        //$NON-NLS-1$
    public static final String      kNODE_Memo      = "Memo";           //$NON-NLS-1$
    public static final String      kATTR_XMLSPACES = "xml:space";      //$NON-NLS-1$
    public static final String      kATTR_XMLSPACES_PRESERVE = "preserve"; //$NON-NLS-1$
    public static final String      kATTR_UUID      = "uuid";           //$NON-NLS-1$
    public static final String      kATTR_TYPE      = "type";           //$NON-NLS-1$
    public static final String      kATTR_NAME      = "name";           //$NON-NLS-1$
    public static final String      kATTR_DESC      = "description";    //$NON-NLS-1$
    
    // declare all known Service types
    public static final String TYPE_WEBAS           = "WebAS";          //$NON-NLS-1$
    public static final String TYPE_BYD             = "ByDesign";       //$NON-NLS-1$
    public static final String TYPE_WDA             = "WDA";            //$NON-NLS-1$
    public static final String TYPE_PORTAL          = "Portal";         //$NON-NLS-1$
    public static final String TYPE_MAP             = "MAP";            //$NON-NLS-1$
    public static final String TYPE_SAPGUI          = "SAPGUI";         //$NON-NLS-1$
    public static final String TYPE_URL             = "URL";            //$NON-NLS-1$
    public static final String TYPE_SEARCH          = "Search";         //$NON-NLS-1$
    public static final String TYPE_REFERENCE       = "Reference";      //$NON-NLS-1$
    public static final String TYPE_ABAPMOBILE      = "ABAPmobile";      //$NON-NLS-1$
    

    /**
     * The known service types together with their XML representation.
     *
     */
    public enum ServiceType {
        WebAS       (TYPE_WEBAS),
        ByDesign    (TYPE_BYD),
        WDA         (TYPE_WDA),
        Portal      (TYPE_PORTAL),
        MAP         (TYPE_MAP),
        SAPGUI      (TYPE_SAPGUI),
        URL         (TYPE_URL),
        Search      (TYPE_SEARCH),
        /**
         * The enum name Link differs from its XML string "Reference".
         */
        Link        (TYPE_REFERENCE),
        ABAPMOBILE  (TYPE_ABAPMOBILE);
        
        private String  xmlStr;
        
        /**
         * Private setter of XML string used
         * @param  str as xml
         */
        private ServiceType(String str) {
            this.xmlStr = str;
        }

        /**
         * @return  the XML string of this type
         */
        public  String   toXMLString() {
            return this.xmlStr;
        }

        /**
         * @return  the ServiceType related to the given XML string
         *          or null in case it's unknown to the framework
         */
        public  static  ServiceType getType( String xmlString ) {
            // Exact, case-sensitive match. null or an unknown string gives null.
            ServiceType   type = null;

            if(TYPE_WEBAS.equals(xmlString)) {
                type = WebAS;
            }
            else if(TYPE_BYD.equals(xmlString)) {
                type = ByDesign;
            }
            else if(TYPE_WDA.equals(xmlString)) {
                type = WDA;
            }
            else if(TYPE_PORTAL.equals(xmlString)) {
                type = Portal;
            }
            else if(TYPE_MAP.equals(xmlString)) {
                type = MAP;
            }
            else if(TYPE_SAPGUI.equals(xmlString)) {
                type = SAPGUI;
            }
            else if(TYPE_URL.equals(xmlString)) {
                type = URL;
            }
            else if(TYPE_SEARCH.equals(xmlString)) {
                type = Search;
            }
            else if(TYPE_REFERENCE.equals(xmlString)) {
                type = Link;
            }
            else if(TYPE_ABAPMOBILE.equals(xmlString)) {
                type = ABAPMOBILE;
            }
            
            return type;
        }
    }
    
    //- static creator methods -----------------------------------------------------------------------
    
    /**
     * This method should be used if you already have an XMLNode presenting a service and you want to use
     * the node with a dedicated service instance. The call is transferred to the landscape factory (SPI).
     * If no service instance is available null is returned.
     * <br> Inherited (service type specific) classes should overload the method initMandatory() !
     * 
     *
     * @param serviceNode  Node representing a service
     * @return service instance if available otherwise null
     * 
     * @see com.sap.platin.base.logon.landscape.LandscapeFactory
     * 
     */
    public static LandscapeService createService(XMLNode serviceNode) {
        LandscapeService  service = null;        
        String            typeStr = serviceNode.getAttribute(kATTR_TYPE);
        ServiceType       type    = ServiceType.getType(typeStr);
        
        // Only a missing type attribute is rejected here. An unknown string passes on with a null
        // type.
        if( typeStr == null ) {
            T.raceError("LandscapeService type <" + typeStr + "> not supported");
        }
        else {
            String            uuid    = serviceNode.getAttribute(kATTR_UUID);
            
            service = createService(type, uuid);
            if(service != null) {
                // Puts the given node on the factory instance and re-runs checkData on it.
                service.setXMLNode(serviceNode);
            }
        }
        return service;
    }

    public static LandscapeService createService(ServiceType type) {
        return  createService(type, null);
    }

    public static LandscapeService createService(ServiceType type, String uuid) {
        LandscapeService    service = null;        
        LandscapeFactory    fact    = LandscapeFactory.getFactory();
        
        // Unsupported types and factory exceptions both yield null.
        if(fact.isSupported(type)) {
            try {
                service = fact.getServiceInstance(type, uuid);
            }
            catch (Exception ex) {
                T.raceError("createService(XMLNode) no dedicated Service instance available", ex);
            }
        }
        return service;
    }

    //- Implementation --------------------------------------------------------------------------------
    
    /**
     * Creates a LandscapeService on the given node. This Constructor just takes the already
     * available Node and fills in missing mandatory properties.
     *
     * @param serviceNode  the node representing the service
     *
     */
    public LandscapeService( XMLNode serviceNode ) {
        super(serviceNode);
        checkData();
    }
    
        
    /**
     * Creates a LandscapeService with the given service type and uuid.
     *
     * @param type   the service type
     * @param id     the uuid of the service
     *
     */
    public LandscapeService( ServiceType type, String id ) {
        super(id);
        // The type is set before initMandatory and checkData, so checkData does not fill the type
        // with a default.
        setType(type);
        initMandatory();
        checkData();
    }

    
    public LandscapeService( ServiceType type ) {
        this(type, null);
    }
    
    /**
     * Clones a service
     *
     */
    protected Object clone() {
        // Goes through the factory, so the clone is of the type-specific class. It is null if the
        // type is unsupported.
        return createService((XMLNode)getXMLNode().cloneAll());
    }
    
    protected void setXMLNode( XMLNode serviceNode ) {
        super.setXMLNode(serviceNode);
        checkData();
    }

    // will be overloaded by inherited classes
    // e.G. to ensure that specific classes get their data from init
    protected void initMandatory() {
    }
    
    protected void checkData() {
        // The UUID is ensured before the property loop, which would otherwise give it only a
        // default value.
        LandscapeUtil.initUUID(this, kATTR_UUID);

        Enumeration<String>  keys = getProperties();
        while(keys.hasMoreElements()) {
            String  key = keys.nextElement();
            if( isMandatory(key) && !hasProperty(key) ) {
                // A missing mandatory property gets the default for that key's registered type.
                Object  defVal = LandscapeProperties.getDefault(LandscapeProperties.getType(key));
                setProperty(key, defVal);
            }
		}
    }

    // --- internal ----------------------------------------------------------------
    /**
     * Returns the XML node name of a service
     */
    public  String getNodeName() {
        return kNODE_Service;
    }
    
    // --- Special getters/setters ----------------------------------------------------------
    
    public String getTypeString() {
        return getProperty(kATTR_TYPE);
    }
    
    /**
     * Returns the Service type as enum object.
     *
     * @return  Service type of this service or null if the type is unknown
     *
     */
    public ServiceType getServiceType() {
        if(mServiceType != null) {
            return mServiceType;
        }
        else {
            // Without an explicit type, the attribute is parsed again on every call.
            return ServiceType.getType(getTypeString());
        }
    }
    
    /**
     * Sets the Service type to the given value.
     *
     * @param type  desired Service type
     */
    protected void setType( ServiceType type ) {
        mServiceType = type;
        // The attribute is written even for an unsupported type. That case is only traced.
        setProperty(kATTR_TYPE, type.toXMLString());

        if(!LandscapeFactory.getFactory().isSupported(type)) {
            T.raceError("LandscapeService.setType(String) unsupported service type <" + type + ">");
        }
    }
    
    // --- getters/setters --------------------------------------------------------------------------
    /**
     * getting Service Name
     */
    public String getName() {
        return getProperty(kATTR_NAME);
    }
    /**
     * setting Service Name
     */
   public void setName(String name) {
        setProperty(kATTR_NAME, name);
    }

    /**
     * getting Service Description
     */
    public String getDescription() {
      return getProperty(kATTR_DESC);
    }
    /**
     * setting Service Description
     */
    public void setDescription(String desc) {
        setProperty(kATTR_DESC, desc);
    }

    /**
     * getting Service Memo
     */
    public String getMemo() {
        String memoString = null;
        XMLNode memoXML = getXMLNode().getChildByName(kNODE_Memo);
        if(memoXML != null)
            memoString = XMLNode.unEscape(memoXML.getValue());
        return memoString;
    }

    /**
     * setting Service Memo
     */
    public void setMemo(String memoString) {
        XMLNode memoXML = getXMLNode().getChildByName(kNODE_Memo);
        // null or an empty string removes the Memo node instead of storing an empty value.
        if (memoString == null || memoString.length() == 0) {
            if(memoXML != null)
                getXMLNode().remove(memoXML);
        }
        else {
            if(memoXML == null) {
                memoXML = new XMLNode(kNODE_Memo);
                // xml:space="preserve" tells XML processors to keep the memo's whitespace as
                // entered.
                memoXML.setAttribute(kATTR_XMLSPACES, kATTR_XMLSPACES_PRESERVE);
                getXMLNode().add(memoXML);
            }
            else if(!memoXML.hasAttribute(kATTR_XMLSPACES)) {
                memoXML.setAttribute(kATTR_XMLSPACES, kATTR_XMLSPACES_PRESERVE);
            }
            memoXML.setValue(XMLNode.escape(memoString));
        }
        // Marks the service dirty on every call, even when nothing changed.
        setDirty();
    }

    //- property separation ------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    public Enumeration<String>  getProperties() {
        if(mProperties == null) {
            Vector<String>              props  = new Vector<String>();
            props.add(kATTR_UUID);
            props.add(kATTR_TYPE);
            props.add(kATTR_NAME);
            props.add(kATTR_DESC);
            
            mProperties = props;
        }
        return mProperties.elements();
    }
    
    public boolean isMandatory(String key) {
        // The description is listed as a property but is not mandatory, so checkData does not
        // create it.
        boolean     mandatory = kATTR_UUID.equals(key) || kATTR_TYPE.equals(key) || kATTR_NAME.equals(key);
        return mandatory;
    }

    public boolean isValid(Landscape land) {
        // is overloaded by inherited classes
        return true;
    }
}
