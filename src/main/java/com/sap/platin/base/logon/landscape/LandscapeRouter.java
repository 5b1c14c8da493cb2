package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

//-----------------------------------------------------------------------------
/**
 * This is a helper class to represent data of a router
 */
public class LandscapeRouter extends LandscapeDataNameDesc {
    /**
     * Static cache shared by all routers. It is built on the first getProperties call and never
     * rebuilt.
     */
    private static Vector<String>       mProperties;                 // cached property list

    // Constants
    /**
     * Constant for XML node Router
     */
    public static final String kNODE_Router = "Router";            //$NON-NLS-1$

    /**
     * Constant for router string of router XML node
     */
    public static final String kATTR_Router = "router";        //$NON-NLS-1$

    // --- Constructor ----------------------------------------------------------------------------    
    /**
     * Creates a new representation of a router on a given XML node.
     *
     * @param      routerNode the XML node representing the router.
     */
    public LandscapeRouter( XMLNode routerNode ) {
        super( routerNode );
        checkData();
    }
    
    /**
     * Creates a new router from passed name
     */
    public LandscapeRouter( String name ) {
        super( name );
        checkData();
    }

    @Override
    public Object clone() {
        // Deep-copies the XML node, so the clone shares no XML with this router.
        XMLNode xmlNode = (XMLNode)getXMLNode().cloneAll();
        LandscapeRouter lms = new LandscapeRouter( xmlNode );
        return lms;
    }

    // --- property  ----------------------------------------------------------------------------
    /**
     * {@inheritDoc}
     */
    @Override
    public Enumeration<String> getProperties() {
        // Superclass properties plus "router". Any later change to the superclass list is not
        // picked up once this cache is filled.
        if(mProperties == null) {
            Vector<String>          props  = new Vector<String>();
            Enumeration<String>     sprops = super.getProperties();
            while(sprops.hasMoreElements()) {
                props.add(sprops.nextElement());
            }
            props.add(kATTR_Router);
            mProperties = props;
        }
        return mProperties.elements();
    }
   
    @Override
    public boolean isMandatory( String key ) {
        // Name and router string are mandatory in addition to whatever the superclass requires.
        return super.isMandatory(key) || "name".equals(key) || kATTR_Router.equals(key);
    }
    
    // --- private  ----------------------------------------------------------------------------        
    private void checkData() {
    }

    // --- simple getters/setters ------------------------------------------------------------------------
    public  String getNodeName() {
        return kNODE_Router;
    }

    public String getRouterString() {
        return getProperty(kATTR_Router);
    }

    public void setRouterString(String routerString) {
        setProperty(kATTR_Router, routerString);
    }
    
    public void replace(Landscape land, LandscapeRouter msNew) {
        super.replace(land, msNew, "routerid");
    }

}
