package com.sap.platin.base.logon.landscape;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.BufferedReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Vector;

/**
 *  Landscape elements for the <Messageserver> nodes.
 */
public class LandscapeMessageServer extends LandscapeDataNameDesc {
  
  /**
   * Selects which protocol family getAppServer asks the message server for. A null type means all
   * families.
   */
  public static enum ServerType {
    ITS,
    DIAG,
    RFC
  };
 
  /**
   * Built on the first call to getProperties and shared by all instances. It holds the parent's
   * keys followed by host, port, routerid, ldapid and http_port.
   */
  private static Vector<String> mProperties;

  // values for the netype properties
  public final static String kITSServerSelect = "serverselITS"; 
  public final static String kRFCServerSelect = "serverselRFC";
  public final static String kDIAGServerSelect = "serverselITS";



  // attributes/nodes for the xml elements
  public final static String kNODE_Messageserver = "Messageserver";
  public final static String kATTR_MsgServerHost = "host";
  public final static String kATTR_MsgServerPort = "port";
  public final static String kATTR_RouterId     = "routerid";
  public final static String kATTR_LDAPId       = "ldapid";
  public final static String kATTR_HTTPPort      = "http_port";


  /**
   *  Constructor for the LandscapeMessageServer object
   *
   * @param  xmlNode  XML node holding the data
   */
  public LandscapeMessageServer(XMLNode xmlNode) {
    super(xmlNode);
    checkData();
  }

  
  /**
    *  Constructor for the LandscapeMessageServer object
    *
    * @param  desc  name of the message server
    */
   public LandscapeMessageServer(String desc) {
     super(desc);
     checkData();
   }


  /**
   * Clone this object
   */
  public Object clone() {
    XMLNode xmlNode = (XMLNode) getXMLNode().cloneAll();
    LandscapeMessageServer lms = new LandscapeMessageServer(xmlNode);
    return lms;
  }
  

  /**
   *  Gets the properties of an object. These are all the list of all managed keys.
   *
   * @return    The enumeration of the properties
   */
  public Enumeration<String> getProperties() {
    if (mProperties == null) {
      Vector<String> props = new Vector<String>();
      Enumeration<String> sprops = super.getProperties();
      while (sprops.hasMoreElements()) {
        props.add(sprops.nextElement());
      }
      props.add(kATTR_MsgServerHost);
      props.add(kATTR_MsgServerPort);
      props.add(kATTR_RouterId);
      props.add(kATTR_LDAPId);
      props.add(kATTR_HTTPPort);

      mProperties = props;
    }
    return mProperties.elements();
  }


  /**
   * Checks if the property must have a value ({@inheritDoc })
   */
  public boolean isMandatory(String key) {
     // name, host and port must have values. http_port is optional, so the logon and group lookups
     // can return null.
     boolean mandatory = super.isMandatory(key) || 
                        "name".equals(key) ||
                        kATTR_MsgServerHost.equals(key) ||
                        kATTR_MsgServerPort.equals(key);
     return mandatory;
  }


  private void checkData() {
  }

  
  /**
   *  Gets the NodeName attribute of the LandscapeMessageServer object
   *
   * @return    The NodeName value
   */
  public String getNodeName() {
    return kNODE_Messageserver;
  }


  // MessageServer attributes
  // MsgServer attributes

  /**
   * Get MsgServer
   * @return ms attribute value
   */
  public String getMsgServerHost() {
    return getProperty(kATTR_MsgServerHost);
  }


  /**
   * Set Msgserver
   * @param msgServer Msgserver value
   */
  public void setMsgServerHost(String msgServer) {
    setProperty(kATTR_MsgServerHost, msgServer);
  }

  
  /**
   * Get MsgServer Port
   * @return port attribute value
   */
  public String getMsgServerPort() {
    return getProperty(kATTR_MsgServerPort);
  }


  /**
   * Set MsgServer Port
   * @param msgServerPort Hostport value
   */
  public void setMsgServerPort(String msgServerPort) {
    setProperty(kATTR_MsgServerPort, msgServerPort);
  }

  
  /**
   * Get the uuid of the associated router.
   * @return the routerId string.
   */
  public String getRouterID() {
    return getProperty(kATTR_RouterId);
  }
  
  /**
   * Set the uuid of the associated router 
   * @param uuid uuid of the router to connect.
   */
  public void setRouterID(String uuid) {
    setProperty(kATTR_RouterId, uuid);
  }
  
  /**
   * Get the uuid of the associated ldap definition
   * @return the ldapId string.
   */
  public String getLdapID() {
    return getProperty(kATTR_LDAPId);
  }
  
  /**
   * Set the uuid of the associated ldap definition.
   * @param uuid uuid of the ldap definition.
   */
  public void setLdapID(String uuid) {
    setProperty(kATTR_LDAPId, uuid);
  }

  // MESSAGESERVER HTTP Port

  /**
   * Get MsgServer Http-Port
   * @return port attribute value
   */
  public String getHttpPort() {
    return getProperty(kATTR_HTTPPort);
  }

  /**
   * Set MsgServer Http-Port
   * @param msgServerPort Hostport value
   */
  public void setHttpPort(String msgServerPort) {
    setProperty(kATTR_HTTPPort, msgServerPort);
  }

  /**
   * Retourniert die URL fuer das Anmeldeverfahren dieses Messageservers
   * @return URL als Zeichenkette oder null, wenn keine URL gefunden werden konnte.
   */
  public String getMSLogonUrl() {
      String url = null;
      String host = getMsgServerHost();
      String port = getHttpPort();
      if (host != null && port != null) {
          url = "http://" + host + ":" + port;    // http
          url += "/msgserver/text/logon";  //$NON-NLS$
      }
      return url;    
  }
  
  /**
   * Maps each protocol name that can appear in the server's reply to the entry id stored with it.
   * Protocols not put in this map are dropped from the result.
   */
  public ArrayList<String[]> getAppServer(ServerType srvType) {
      // determine the used service name
      HashMap<String, String> protokoll = new HashMap<String, String>();
      if (srvType == null || srvType.equals(ServerType.RFC)) {
          protokoll.put("RFC", kRFCServerSelect); //$NON-NLS-1$
          protokoll.put("RFCS", kRFCServerSelect); //$NON-NLS-1$
      }
      if (srvType == null || srvType.equals(ServerType.DIAG)) {
          protokoll.put("DIAG", kITSServerSelect); //$NON-NLS-1$
          protokoll.put("DIAGS", kITSServerSelect); //$NON-NLS-1$
      }
      if (srvType == null || srvType.equals(ServerType.ITS)) {
          protokoll.put("HTTP", kITSServerSelect); //$NON-NLS-1$
          protokoll.put("HTTPS", kITSServerSelect); //$NON-NLS-1$
      }
      return getLogonServer(protokoll);
  }

  /**
   * Gets the logon server list from the message server, if existent
   * 
   * @param protokoll maps the protocol names to the entry ids
   * @return sorted list of server entries, or null if no logon URL is known
   */
  private ArrayList<String[]> getLogonServer(HashMap<String, String> protokoll) {
      // No request is made when the logon URL is null. In that case the result is null, not an
      // empty list.
      String uriString = getMSLogonUrl();
      ArrayList<String[]> list = null;
      if (uriString != null) {
          list = new ArrayList<String[]>();
          BufferedReader reader = null;
          try {
              reader = LandscapeUtil.getBufferedReader(uriString, "UTF-8");  //$NON-NLS$
              String line = null;
              // Each non-blank line is split at every single whitespace character, so two adjacent
              // spaces yield an empty field. The fields are protocol, host, port and optional
              // extra parameters. Lines with fewer than three fields, or with a protocol not in
              // the map, are skipped.
              while ((line = reader.readLine()) != null) {
                  line = line.trim();
                  if (line.length() > 0) {
                      String elems[] = line.split("\\s");  //$NON-NLS$
                      if (elems.length > 2) {
                          String proto = elems[0];
                          String entryId = protokoll.get(proto);
                          if (entryId != null) {
                              String host = elems[1];
                              String port = elems[2];
                              String data[] = null;
                              String svrUrl = host + ":" + port;  //$NON-NLS$
                              if (entryId.equals(kITSServerSelect)) {
                                  svrUrl = proto.toLowerCase() + "://" + svrUrl;   //$NON-NLS$
                                  // gw-string, SWC-string, svr-url + zusatzparameter?
                                  data = new String[] {entryId, proto + " " + host, svrUrl};  //$NON-NLS$
                              } else {
                                  String param = "";  //$NON-NLS$
                                  // The remaining fields are joined with a trailing space after
                                  // each one. For example, "RFC h1 3300 a b" gives the parameter
                                  // "a b ".
                                  for (int i = 3; i < elems.length; i++) {
                                      param += elems[i] + " ";  //$NON-NLS$
                                  }
                                  // gw-string, SWC-string, svr-url + zusatzparameter?
                                  data = new String[] {entryId, proto + " " + host, svrUrl, param};  //$NON-NLS$
                              }
                              // Each entry has at least three elements, which compare relies on.
                              insert(list, data);
                          }
                      }
                  }
              }
              reader.close();
          } catch (IOException e) {
              // After a read failure, the error is traced and the entries parsed so far are
              // returned.
              T.raceError("Error in connecting to the server <" + uriString + ">", e); //$NON-NLS$
          } finally {
              closeReader(reader);
          }
      }
      return list;
  }

  /**
   * Inserts data before the first element that compares greater. This keeps the list sorted by
   * entry id, then by server URL, ignoring case. Equal entries keep the order in which they
   * arrived.
   */
  private void insert(ArrayList<String[]> list, String[] data) {
      int idx = -1;
      for (int i = 0; idx < 0 && i < list.size(); i++) {
          String[] data0 = list.get(i);
          if (compare(data0, data) > 0) {
              idx = i;
          }
      }
      if (idx < 0) {
          idx = list.size();
      }
      list.add(idx, data);
  }

  /**
   * Compares element 0 (entry id) first, then element 2 (server URL). Both arrays must have at
   * least three elements.
   */
  private static int compare(String[] o1, String[] o2) {
      int comp = o1[0].compareToIgnoreCase(o2[0]);
      if (comp == 0) {
          // compare the gateway string
          comp = o1[2].compareToIgnoreCase(o2[2]);
      }
      return comp;
  }
  
  
  
  /**
   * Gets the logon groups from the message server, if existent
   * @return list of group name and server address, or null if host or http port is missing
   */
  public ArrayList<String[]> getMsgGroups() {
      // Returns null when host or HTTP port is missing. Each reply line gives group, host and
      // port, stored as {group, "host:port"} in the server's order without sorting. Lines with
      // fewer than three fields are skipped.
      ArrayList<String[]> list = null;
      String host = getMsgServerHost();
      String port = getHttpPort();
      if (host != null && port != null) {
          String url = "http://" + host + ":" + port;    // http
          url += "/msgserver/text/lglist";  //$NON-NLS$        
          if (url != null) {
              list = new ArrayList<String[]>();
              BufferedReader reader = null;
              try {
                  reader = LandscapeUtil.getBufferedReader(url, "UTF-8");  //$NON-NLS$
                  String line = null;
                  while ((line = reader.readLine()) != null) {
                      line = line.trim();
                      if (line.length() > 0) {
                          String elems[] = line.split("\\s");  //$NON-NLS$
                          if (elems.length > 2) {
                              String svrUrl = elems[1] + ":" + elems[2];  //$NON-NLS$
                              String data[] = new String[] {elems[0], svrUrl};
                              list.add(data);
                          }
                      }
                  }
                  reader.close();
              } catch (IOException e) {
                  // After a read failure, the error is traced and the groups read so far are
                  // returned.
                  T.raceError("Error in connecting to the server <" + url + ">", e); //$NON-NLS$
              } finally {
                  closeReader(reader);
              }
          }        
      }            
      return list;
  }

  private static void closeReader(BufferedReader reader) {
      if (reader != null) {
          try {
              reader.close();
          } catch (IOException ex) {
              // nothing more to release
          }
      }
  }

  /**
   *  Gets the hostspec property
   *  @return destination
   */          
  public String getMessageServerHostspec() {
      return LandscapeUtil.getMessageServerHostspec(getMsgServerHost(), getMsgServerPort());
  }

  /**
   * @return the host spec of the message server in the form of logon groups (/M/host/S/port)
   */
  public String getGroupMSHostspec() {
    String host = getMsgServerHost();
    String port = getMsgServerPort();
    return host != null && port != null ? "/M/" + host + "/S/" + port : "";
  }

  /**
   * Replaces the references to this message server by msNew.
   * @param land landscape holding the references
   * @param msNew replacing message server
   */
  public void replace(Landscape land, LandscapeMessageServer msNew) {
    // References to this server are found through the "msid" attribute.
    super.replace(land, msNew, "msid");
  }

}
