package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 *  Landscape elements for the <LDAP> nodes.
 */
public class LandscapeLDAP extends LandscapeDataNameDesc {
  
  /**
   * Built on the first call to getProperties and then shared by all instances. It holds the
   * parent's keys followed by mode, node, options and server.
   */
  private static Vector<String> mProperties;

  // attributes/nodes for the xml elements
  public final static String kNODE_LDAP = "LDAP";
  public final static String kATTR_Mode = "mode";
  public final static String kATTR_Server = "server";
  public final static String kATTR_Node = "node";
  public final static String kATTR_Options = "options";



  /**
   *  Constructor for the LandscapeLDAP object
   *
   * @param  xmlNode  XML node holding the data
   */
  public LandscapeLDAP(XMLNode xmlNode) {
    super(xmlNode);
    checkData();
  }

  
  /**
   *  Constructor for the LandscapeLDAP object
   *
   * @param  name  name of the LDAP definition
   */
  public LandscapeLDAP(String name) {
    super(name);
    checkData();
  } 


  /**
   * Clone this object
   */
  public Object clone() {
    // The copy is built from cloneAll of the backing XML node, so the new object does not share
    // this object's node instance.
    XMLNode xmlNode = (XMLNode) getXMLNode().cloneAll();
    LandscapeLDAP lms = new LandscapeLDAP(xmlNode);
    return lms;
  }

  
  /**
   *  Gets the Properties attribute of the LandscapeLDAP object
   *
   * @return    The Properties value
   */
  public Enumeration<String> getProperties() {
    // The key list is computed only once. Each later call returns a new enumeration over the same
    // cached vector.
    if (mProperties == null) {
      Vector<String> props = new Vector<String>();
      Enumeration<String> sprops = super.getProperties();
      while (sprops.hasMoreElements()) {
        props.add(sprops.nextElement());
      }
      props.add(kATTR_Mode);
      props.add(kATTR_Node);
      props.add(kATTR_Options);
      props.add(kATTR_Server);
      mProperties = props;
    }
    return mProperties.elements();
  }

  /**
   * Checks if the property must have a value ({@inheritDoc })
   */
  public boolean isMandatory(String key) {
     // "name" is required here in addition to whatever the parent class requires.
     return super.isMandatory(key) || "name".equals(key);
  }

  
  private void checkData() {
  }

  
  /**
   *  Gets the NodeName attribute of the LandscapeLDAP object
   *
   * @return    The NodeName value
   */
  public String getNodeName() {
    return kNODE_LDAP;
  }


  /**
   * Redirects all message servers referencing this LDAP definition to msNew.
   * @param land landscape holding the message servers
   * @param msNew replacing LDAP definition
   */
  public void replace(Landscape land, LandscapeLDAP msNew) {
    // Only message servers that carry an ldapid property equal to this definition's id are
    // redirected. All others stay unchanged. The landscape's list is fetched again on each pass.
    for (int i = 0; i < land.getMS().size(); i++) {
        LandscapeMessageServer ms = land.getMS().get(i);
        if (ms.hasProperty(LandscapeMessageServer.kATTR_LDAPId)) {
            String ldapId = ms.getLdapID();
            if (ldapId != null && ldapId.equals(getID())) {
                ms.setLdapID(msNew.getID());
            }
        }
    }
  }
  // LDAP attributes
  
  public String getMode() {
      return getProperty(kATTR_Mode);
  }

  public void setMode(String mode) {
      setProperty(kATTR_Mode, mode);
  }

  public String getLDAPServer() {
      return getProperty(kATTR_Server);
  }

  public void setLDAPServer(String server) {
      setProperty(kATTR_Server, server);
  }

  public String getLDAPNode() {
      return getProperty(kATTR_Node);
  }
  
  public void setLDAPNode(String node) {
      setProperty(kATTR_Node, node);
  }

  public String getOptions() {
      return getProperty(kATTR_Options);
  }
  
  public void setOptions(String options) {
      setProperty(kATTR_Options, options);
  }
  
}
