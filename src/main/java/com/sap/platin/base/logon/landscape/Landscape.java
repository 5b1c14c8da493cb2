package com.sap.platin.base.logon.landscape;

import com.sap.platin.base.logon.landscape.intern.LSXMLUtil;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

/**
 * The Landscape class contains all the Services, Router, Workspaces,
 * Connections and Aliases. It uses an XML structured file for read/write
 * permanent access.
 *
 */
public class Landscape {
  // XML Element
  private XMLNode mXMLNode;
  // import file (XML document)
  private URI mConfigFile;
  private String mDefaultWSid;
  private Vector<LandscapeWorkspace> mWorkspaces;
  private UUIDVector<LandscapeService> mServices;
  private LandscapeServer<LandscapeLDAP> mLDAPs;
  private LandscapeServer<LandscapeRouter> mRouters;
  private LandscapeServer<LandscapeMessageServer> mMSs;
  /**
   * Kept apart from mServices and the XML, so these entries are never saved.
   */
  private HashMap<String, LandscapeService> mServicesHM_TMP;
  /**
   * False by default, in which case the file keeps the tree order.
   */
  private boolean mSaveSorted;
 
  public static int kOutdatedDays   = 100;
  // ************************************************
  //  ERROR-CODES
  // ************************************************
  /**
   * operation ended on successfully.
   */
  static public final int kLSRetNoError         = 0x0000;
  /**
   * the landscape source delivered no content.
   */
  static public final int kLSRetHTTP_NOT_MODIFIED = 0x0001;
  /**
   * error while operating with the land scape.
   */
  static public final int kLSRetErr             = 0x0002;
  /**
   * Set only by setup(URI) and parseURI. Constructing from an XMLNode leaves it at no error.
   */
  private int mLandscapeError = kLSRetNoError;
  
  // Tracing keys
  public static final String TRACEKEY = "LANDSCAPE";
  public static final String TRACEKEY2 = "LANDSCAPE2";
  public static final String TRACEKEYBACK = "LANDSCAPEBACK";
  public static boolean    kSupportMultiMS = true;

  // thread used for the lazy save
  private Thread mWriterThread;
  
  
  /** Landscape Version 0-x */
  public static final String kLandscapeVersion               = "1";

  /** UTF-8 encoding */
  public static final String UTF8_CHARSET                    = "UTF-8";
  /**
   * persistDOM writes this as the first line of the file.
   */
  public static final String kXMLPrefix                      =
    "<?xml version=\"1.0\" encoding=\"" +
    UTF8_CHARSET + "\"?>";


  public static final String kNODE_Landscape                 = "Landscape";
  public static final String kNODE_Workspaces                = "Workspaces";
  public static final String kNODE_Services                  = "Services";
  public static final String kNODE_Messageservers            = "Messageservers";
  public static final String kNODE_Routers                   = "Routers";
  public static final String kNODE_LDAPs                     = "LDAPS";

  
  /**
   * attributes of the landscape root node
   */
  public static final String kATTR_XSI                       = "xsi:noNamespaceSchemaLocation";
  public static final String kATTR_XMLNS                     = "xmlns:xsi";
  public static final String kATTR_Version                   = "version";
  public static final String kATTR_Origin                    = "origin";
  public static final String kATTR_Localization              = "localization";
  public static final String kATTR_Default                   = "default";
  public static final String kATTR_Updated                   = "updated";
  public static final String kATTR_ServiceID                 = "serviceId";
  public static final String kATTR_SAP_SERVER                = "sap_server";
  public static final String kATTR_DESC                      = "description";


  public static final String ISO_LATIN_1 = "ISO-8859-1";
  public static final String ASCII = "US-ASCII";
  
  public static final String INI_ENCODING = UTF8_CHARSET;
  
  /**
   * Constructor which doesn't read any XML. It will create an empty Landscape.
   */
  public Landscape() {
    if (T.race(TRACEKEY))
      T.race(TRACEKEY, "Landscape<init>()");
    // createSapLandscape already builds the four child nodes, so checkData is not needed. The
    // config file stays null, so persistDOM() saves nothing until setLocalConfigFile is called.
    init();
    createSapLandscape(null);
  }

  /**
   * Constructor which creates a Landscape from a given <code>XMLNode</code>.
   *
   * @param rootNode The DOM XML Tree which contains LandscapeItem, Service,
   *                 Connection and Alias entries as well as the Workspaces.
   */
  public Landscape(XMLNode rootNode) {
    if (T.race(TRACEKEY))
      T.race(TRACEKEY, "Landscape<init>(XMLNode)");
    // The config file stays null here as well. persistDOM() saves nothing until setLocalConfigFile
    // is called.
    setup(rootNode);
  }

  /**
   * Constructor witch reads XML from an URI.
   */
  public Landscape(URI uri) {
    if (T.race(TRACEKEY))
      T.race(TRACEKEY, "Landscape<init>(URI) <" + ((uri == null) ? "(null)" : uri.toString()) + ">");
    setup(uri);
  }
  
  private URI fixURI(URI uri) {
    if (!uri.isAbsolute()) {
      String scheme = uri.getScheme();
      if(scheme == null || scheme.length() == 0) {
        try {
          uri = new URI("file://"+uri.toString());
        } catch (URISyntaxException ue) {
          T.raceError("Landscape<init>(URI) exception for URI: "+ uri + " occured: " , ue);
        }
      }
    }
    return uri;
  }

  protected void setup(URI uri) {
    // Reset so that an error from an earlier load does not stick. parseURI sets the code again.
    mLandscapeError = kLSRetNoError;
    uri = fixURI(uri);
    XMLNode rootNode = parseURI(uri);
    // A missing or unreadable source yields an empty landscape whose origin attribute still names
    // the URI, so a later save goes to that location. mLandscapeError tells the caller which case
    // happened.
    if (rootNode == null) {
      // create empty
      rootNode = createSapLandscape(uri);
    }
    setup(rootNode);
    // This must come after setup(XMLNode), whose init() resets mConfigFile to null.
    mConfigFile = uri;
  }

  protected void setup(XMLNode rootNode) {
    if (T.race(TRACEKEY))
      T.race(TRACEKEY, "Landscape.setup(XMLNode)");
    // init() discards every list built from an earlier tree, so a repeated setup rebuilds from
    // scratch rather than merging.
    init();
    mXMLNode = rootNode;
    parseWorkspaces();
    // Makes sure the Services, Workspaces, Messageservers and Routers nodes exist. The add and
    // remove methods use these nodes without a null check.
    checkData();
  }
  
  /**
   * @return the landscape error code if something does't work as expected.
   */
  public int getLandscapeError() {
    return mLandscapeError;
  }
 
  public void setupFactory() {
    LandscapeFactory.getFactory();
  }
  
  private void init() {
    mXMLNode = null;
    mConfigFile = null;
    mDefaultWSid = null;
    mWorkspaces = new Vector<LandscapeWorkspace>();
    mServices = new UUIDVector<LandscapeService>();
    mLDAPs = new LandscapeServer<LandscapeLDAP>(this, kNODE_LDAPs);
    mMSs = new LandscapeServer<LandscapeMessageServer>(this, kNODE_Messageservers);
    mRouters = new LandscapeServer<LandscapeRouter>(this, kNODE_Routers);
    mServicesHM_TMP = new HashMap<String, LandscapeService>();
    // The factory is obtained before parseWorkspaces asks it for workspace instances.
    setupFactory();
  }
  
  protected XMLNode createSapLandscape(URI uri) {
    XMLNode retVal = new XMLNode(kNODE_Landscape);
    // mXMLNode must be set before setUpdated, which writes only when the field is non-null.
    mXMLNode = retVal;
    // XML structure
    retVal.setAttribute(kATTR_Version, kLandscapeVersion);
    if (uri != null)
      retVal.setAttribute(kATTR_Origin, uri.toString());
    retVal.setAttribute(kATTR_XMLNS, "http://www.w3.org/2001/XMLSchema-instance");
    retVal.setAttribute(kATTR_XSI, "service_landscape.xsd");
    // Set Default Localization
    retVal.setAttribute(kATTR_Localization, Locale.getDefault().getLanguage());
    setUpdated();
    retVal.add(new XMLNode(kNODE_Services));
    retVal.add(new XMLNode(kNODE_Workspaces));
    retVal.add(new XMLNode(kNODE_Messageservers));
    retVal.add(new XMLNode(kNODE_Routers));
    return retVal;
  }
  
  public LandscapeWorkspace createDefaultWorkspace(String name, String description) {
    LandscapeWorkspace lws = LandscapeFactory.getFactory().getWorkspaceInstance();
    lws.setName(name);
    lws.setDescription(description);
    add(lws);
    checkData();
    // make the new workspace the default one
    setDefaultWSid(lws.getID());
    return lws;
  }
  
  public LandscapeWorkspace createDefaultWorkspace() {
    return createDefaultWorkspace("JavaGUI Services", "JavaGUI Services configuration");
  }
  
  private void checkData() {
    if (getServicesNode() == null)
      getXMLNode().add(new XMLNode(kNODE_Services));
    if (getWorkspacesNode() == null)
      getXMLNode().add(new XMLNode(kNODE_Workspaces));
    if (getMS().getXMLNode() == null)
      getXMLNode().add(new XMLNode(kNODE_Messageservers));
    if (getRouters().getXMLNode() == null)
      getXMLNode().add(new XMLNode(kNODE_Routers));
  }
  
  /**
   * It clones the DOM structure and assigns it to a new Node which is then
   * passed to the constructor.
   * @return A <code>Landscape</code> with a new Node and the same values.
   */
  protected Object clone() {
    XMLNode cloneNode = (XMLNode) getXMLNode().cloneAll();
    Landscape cloned = new Landscape(cloneNode);
    // The copy is detached from any file: the origin attribute is removed and there is no config
    // file. Persisting the clone therefore cannot overwrite the original's file.
    cloned.setLocalConfigFile(null);
    cloned.setDefaultWSid(mDefaultWSid);
    return cloned;
  }
  
  /**
   * Provides the read <code>XMLNode</code> to access the DOM Tree information.
   *
   * @return The local DOM Tree.
   */
  public XMLNode getXMLNode() {
    return mXMLNode;
  }
  
  /**
   * Provides the read config file via a <code>URI</code>.
   *
   * @return The configuration file <code>URI</code>.
   */
  public URI getConfigFile() {
    return mConfigFile;
  }
  
  /**
   * This allows to show later in the XML structure, the origin of
   * that XML tree after used for generating some model.
   *
   * @param localConfigFile The original config file
   */
  public void setLocalConfigFile(URI localConfigFile) {
    mConfigFile = localConfigFile;
    // The field and the origin attribute are kept in step. Null removes the attribute.
    if (mConfigFile != null) {
      mXMLNode.setAttribute(kATTR_Origin, mConfigFile.toString());
    } else if (mXMLNode.hasAttribute(kATTR_Origin)) {
      mXMLNode.removeAttribute(kATTR_Origin);
    }
  }
  
  /**
   * A method which should be used to support import landscape files with
   * an other syntax.
   *
   * @param xmlVersion The XML version which should be updated.
   */
  private void updateVersion(String xmlVersion) {
    if (xmlVersion.equals(kLandscapeVersion)) {
    }
  }
  
  /**
   * A method which provides the origin of an XML tree.
   *
   * @return The origin of the XML tree which can be a folder, file path,
   *   HTTP, etc. or <code>null</code> for user created structures.
   */
  public String getOrigin() {
    String orig = null;
    if (mXMLNode.hasAttribute(kATTR_Origin)) {
      orig = mXMLNode.getAttribute(kATTR_Origin);
    }
    return orig;
  }
  
  private void parseWorkspaces() {
    if (mXMLNode == null)
      return;

    // start stays 0 unless TRACEKEY2 is on. The timings are only ever traced.
    long start = 0;
    if (T.race(TRACEKEY2))
      start = System.currentTimeMillis();
    long start0 = start;

    // check XML version
    String xmlVersion = mXMLNode.getAttribute(kATTR_Version);
    // A differing version is traced and handed to updateVersion, and parsing then continues on the
    // tree as it is.
    if (!xmlVersion.equals(kLandscapeVersion)) {
      T.race(TRACEKEY, "Landscape.parseWorkspaces() XML Version  : " + xmlVersion
        + " != supported version: " + kLandscapeVersion);
      updateVersion(xmlVersion);
    }

    T.race(TRACEKEY2, "Landscape.parseWorkspaces() LandscapeWorkspace");
    XMLNode workspacesNode = getWorkspacesNode();
    // Workspaces are parsed before services. If the node is missing, the workspace list stays
    // empty.
    if (workspacesNode != null) {
      // The default id is read into the field here. setDefaultWSid writes the same value back to
      // the attribute.
      if (workspacesNode.hasAttribute(kATTR_Default)) {
        String defaultWSid = workspacesNode.getAttribute(kATTR_Default);
        setDefaultWSid(defaultWSid);
      }
      Enumeration<XMLNode> workspaces = workspacesNode.getChildren();
      while (workspaces.hasMoreElements()) {
        XMLNode wsNode = workspaces.nextElement();
        LandscapeWorkspace lws = LandscapeFactory.getFactory().getWorkspaceInstance(wsNode);
        lws.parseXML();
        mWorkspaces.add(lws);
      }
    }

    if (T.race(TRACEKEY2)) {
      long end = System.currentTimeMillis();
      T.race(TRACEKEY2, "Landscape.parseWorkspaces() WS         : " +
        (end - start) + " ms");
      start = end;
    }
    XMLNode servicesNode = getServicesNode();
    if (servicesNode != null) {
      Enumeration<XMLNode> services = servicesNode.getChildren();
      while (services.hasMoreElements()) {
        XMLNode serviceNode = services.nextElement();
        LandscapeService ls = LandscapeService.createService(serviceNode);
        // createService returns null for nodes it cannot turn into a service; such nodes stay in
        // the XML but are not listed. addToXML is false because the node already sits in the
        // Services node. A second node with an already listed id is skipped by add but stays in
        // the XML.
        if (ls != null)
          add(ls, -1, false);
      }
    }

    if (T.race(TRACEKEY2)) {
      long end = System.currentTimeMillis();
      T.race(TRACEKEY2, "Landscape.parseWorkspaces() Services   : " +
        (end - start) + " ms");
      start = end;
    }

    // The server lists are parsed last, each from its own child node.
    getMS().parse(LandscapeMessageServer.class);
    getRouters().parse(LandscapeRouter.class);
    getLDAPs().parse(LandscapeLDAP.class);

    if (T.race(TRACEKEY2)) {
      long end = System.currentTimeMillis();
      T.race(TRACEKEY2, "Landscape.parseWorkspaces() MS,Ro+LDAP : " +
        (end - start) + " ms");
      T.race(TRACEKEY2, "Landscape.parseWorkspaces() ready      : " +
        (end - start0) + " ms");
    }
  }
  
  public void setDefaultWSid(String defaultWSid) {
    mDefaultWSid = defaultWSid;
    // set default wsid to attribute
    if ((defaultWSid == null) || (defaultWSid.length() == 0)) {
      if (getWorkspacesNode().hasAttribute(kATTR_Default)) {
        getWorkspacesNode().removeAttribute(kATTR_Default);
      }
    } else {
      getWorkspacesNode().setAttribute(kATTR_Default, mDefaultWSid);
    }
  }
 
  public LandscapeWorkspace getDefaultWorkspace() {
    LandscapeWorkspace ws = null;
    if ((mDefaultWSid != null) && (mDefaultWSid.length() > 0)) {
      ws = getWorkspace(mDefaultWSid);
    }
    // if there is no default ventry then make the first the default
    if ((ws == null) && (mWorkspaces.size() > 0)) {
      ws = mWorkspaces.get(0);
    }
    return ws;
  }
  
  public LandscapeServer<LandscapeMessageServer> getMS() {
    return mMSs;
  }
  
  public String getMessageServerIdByName(String name) {
    LandscapeMessageServer ms = getMS().getByName(name);
    if (ms != null) {
      return ms.getID();
    }
    return null;
  }
  
  public String getMessageServerHostspecByName(String name) {
    LandscapeMessageServer ms = getMS().getByName(name);
    if (ms != null) {
      return ms.getMessageServerHostspec();
    }
    return null;
  }
  
  /**
   * Scans the message server list for a match of the given arguments.
   *
   * The scan will first compare the given hostname with all available
   * hostnames in the list. If the port has a "sapms" prefix then the rest of
   * the port is compared with the message server name, otherwise the port
   * value is compared with the message server port.
   *
   * @param host The hostname to scan for its location.
   * @param port The port value to scan for its location.
   */
  public LandscapeMessageServer getMessageServer(String host, String port) {
    // A null host or port returns null without scanning.
    if ((host != null) && (port != null)) {
      String sysName = null;
      // The prefix test ignores case, but the rest is compared as written. Port "SAPMSABC" gives
      // "ABC", which is matched against getName(); port "3600" is matched against
      // getMsgServerPort(). The host must match exactly, including case.
      boolean msp = port.toLowerCase().startsWith("sapms");
      if (msp) {
        sysName = port.substring("sapms".length());
      }
      int size = getMS().size();
      for (int i = 0; i < size; i++) {
        LandscapeMessageServer srv = getMS().get(i);
        if ((srv != null) && host.equals(srv.getMsgServerHost())) {
          if (msp) {
            if (sysName.equals(srv.getName())) {
              return srv;
            }
          } else {
            if (port.equals(srv.getMsgServerPort())) {
              return srv;
            }
          }
        }
      }
    }
    return null;
  }
  
  public LandscapeServer<LandscapeRouter> getRouters() {
    return mRouters;
  }
  
  public LandscapeRouter getRouterByRouterString(String routerString) {
    LandscapeRouter srv;
    String rStr;
    for (int i = 0; i < getRouters().size(); i++) {
      srv = getRouters().get(i);
      rStr = srv.getRouterString();
      // Routers without a router string never match, not even for a null argument.
      if (rStr != null && rStr.equals(routerString)) {
        return srv;
      }
    }
    return null;
  }
  
  public String getRouterStringByName(String name) {
    String retVal = null;
    LandscapeRouter router = getRouters().getByName(name);
    if(router != null) {
      retVal = router.getRouterString();
    }
    return retVal;
  }
  
  public LandscapeServer<LandscapeLDAP> getLDAPs() {
    return mLDAPs;
  }
  
  private XMLNode getWorkspacesNode() {
    return mXMLNode.getChildByName(kNODE_Workspaces);
  }
  
  /**
   * @return A list of <code>LandscapeWorkspace</code> objects.
   */
  public Enumeration<LandscapeWorkspace> getWorkspaces() {
    return mWorkspaces.elements();
  }
 
  /**
   * Returns the number of workspaces.
   *
   * @return Max amount of available workspaces.
   */
  public int getWorkspacesSize() {
    return mWorkspaces.size();
  }
  
  /**
   * Provides a LandscapeWorkspace defined by a given WS-ID.
   * @param id The ID value of a workspace.
   * @return The workspace found or null.
   */
  public LandscapeWorkspace getWorkspace(String id) {
    for (int i = 0; i < mWorkspaces.size(); i++) {
      // The first match wins. A null id matches nothing.
      if (mWorkspaces.get(i).getID().equals(id)) {
        return mWorkspaces.get(i);
      }
    }
    return null;
  }
  
  /**
   * Sets the workspace definition in the Vector according to the given id.
   *
   * If no id is found then the workspace information will be added as new
   * workspace entry.
   *
   * @param id The id of the workspace in the set.
   * @param ws A workspace which will replace the workspace identified by the
   *           id value.
   */
  public void setWorkspace(String id, LandscapeWorkspace ws) {
    boolean set = false;
    for (int i = 0; !set && i < mWorkspaces.size(); i++) {
      if (mWorkspaces.get(i).getID().equals(id)) {
        XMLNode allws = getWorkspacesNode();
        XMLNode child = mWorkspaces.get(i).getXMLNode();
        int num = allws.getNumOfChildren();
        // The replacement takes the old node's position among the Workspaces children, so the
        // saved order stays the same. If the old node is not found there, the new one is appended
        // at the end. The nodes are compared with equals.
        int chIdx = -1;
        for (int j = 0; j < num; j++) {
          if (((Object) allws.getChildAt(j)).equals(child)) {
            chIdx = j;
          }
        }
        if (chIdx == -1)
          chIdx = num;
        allws.remove(child);
        allws.add(ws.getXMLNode(), chIdx);
        mWorkspaces.set(i, ws);
        set = true;
      }
    }
   
    // For an unknown id, the workspace is appended as in add(), which skips it if an equal
    // workspace is already listed.
    if (!set) {
      // New Workspace to add?
      add(ws);
    }
  }
  
  /**
   * Gets a workspace by its position in the list.
   *
   * @param index The index in the list.
   */
  public LandscapeWorkspace getWorkspace(int index) {
    return mWorkspaces.get(index);
  }

  /**
   * Queries the workspace list for the index value of the given workspace.
   *
   * @param workSpace The workspace to lookup for.
   * @return The index of the workspace in the list or -1 if the workspace is
   *         not in the list.
   */
  public int indexOf(LandscapeWorkspace workSpace) {
    return mWorkspaces.indexOf(workSpace);
  }
  
  /**
   * Adds a workspace at the position index to the vector.
   * It will update the vector and also the XML model.
   *
   * <br><br>All nodes which are equal according to <code>equals(Object
   * anObject)</code> will not be added as double entry.<br>
   * To provide a correct protection, the equals() method
   * of the <code>LandscapeWorkspace</code> class should be overwritten.
   *
   * @param workSpace The workspace to add.
   */
  public void add(LandscapeWorkspace workSpace) {
    // The duplicate check uses equals. The vector and the XML are updated together, so an equal
    // workspace is added to neither.
    if (!mWorkspaces.contains(workSpace)) {
      mWorkspaces.add(workSpace);
      XMLNode ws = getWorkspacesNode();
      ws.add(workSpace.getXMLNode());
    }
  }
  
  /**
   * Removes a workspace from the vector at position index.
   * It will update the vector and also the XML model.
   *
   * @param workSpace The workspace element to remove from the list.
   */
  public void remove(LandscapeWorkspace workSpace) {
    if (mWorkspaces.contains(workSpace)) {
      // update default
      if (mDefaultWSid != null && mDefaultWSid.equals(workSpace.getID())) {
        setDefaultWSid(null);
      }
      // The object and its XML node are removed together, so the saved file matches the list.
      mWorkspaces.remove(workSpace);
      XMLNode ws = getWorkspacesNode();
      ws.remove(workSpace.getXMLNode());
    }
  }
  
  private XMLNode getServicesNode() {
    XMLNode servicesNode = mXMLNode.getChildByName(kNODE_Services);
    return servicesNode;
  }
  
  /**
   * Provides all entries of LandscapeService.
   * Note that elements of this enumeration are implemented in the subclasses.
   *
   * @return A list of <code>LandscapeService</code> objects.
   */
  public Enumeration<LandscapeService> getServices() {
    return mServices.elements();
  }
  
  /**
   * Gets the amount of Services stored in the landscape.
   *
   * @return The value of the vector size.
   */
  public int getServicesSize() {
    return mServices.size();
  }
  
  /**
   * Gives the LandscapeService entry from the Vector.
   * Note that elements of this enumeration are implemented in the subclasses.
   * So it is necessary to a cast to the subclasses.
   *
   * @param index The value to find the service in the set.
   * @return The service defined by the given index.
   */
  public LandscapeService getService(int index) {
    return mServices.get(index);
  }
  
  /**
   * Gets a service for a given Id or null if no such service exists.
   *
   * @param serviceId The ID value of a service.
   * @return The service of type LandscapeService which is found by the set or
   *         null.
   */
  public LandscapeService getService(String serviceId) {
    return mServices.get(serviceId);
  }
  
  /**
   * Searches the service data structure by an external specified name.
   * @param name A reference to a name often known as entry name.
   * @return The service which is found using the given name and is of
   *     type <code>LandscapeService</code>.
   */
  public LandscapeService getServiceByName(String name) {
    int siz = getServicesSize();
    for (int i = 0; i < siz; i++) {
      LandscapeService service = getService(i);
      if (service.getName().equals(name)) {
        return service;
      }
    }
    return null;
  }

  /**
   * Provides the index value of an element of the service set.
   *
   * @param service Service element to lookup in the set.
   * @return An index value of the defined service element.
   */
  public int indexOf(LandscapeService service) {
    return mServices.indexOf(service);
  }

  /**
   * Adds a new Service entry to the end of the service set.
   *
   * @param service Service information to add at the end of the set.
   */
  public void add(LandscapeService service) {
    add(service, -1);
  }

  /**
   * Adds a new Service entry to the service set of this landscape
   * at the position index. If index is -1 the service is added to the end.
   *
   * @param service Service information.
   * @param index position of the service set where to add the service.
   */
  public void add(LandscapeService service, int index) {
    add(service, index, true);
  }


  /**
   * Adds a new Service entry to the service set of this landscape
   * at the position index. If index is -1 the service is added to the end.
   *
   * @param service Service information.
   * @param index position of the service set where to add the service.
   * @param addToXML true if the service node is also added to the XML model.
   */
  private void add(LandscapeService service, int index, boolean addToXML) {

    // A service whose id is already listed is ignored without error, in both the list and the XML.
    if (mServices.checkId(service) != null)
      return;

    // -1 means append: with 5 services the index becomes 5.
    if (index == -1)
      index = mServices.size();
    // workaround for ServiceLink
    if (service.getServiceType() == LandscapeService.ServiceType.Link) {
      ((LandscapeServiceLink) service).setLandscape(this);
    }
    // The same index is then used in the Services XML node, which keeps the XML children in the
    // same order as mServices. An index beyond the list size throws from the Vector before the XML
    // is touched.
    mServices.add(index, service);
    if (addToXML) {
      XMLNode serviceXML = getServicesNode();
      serviceXML.add(service.getXMLNode(), index);
    }
  }

  /**
   * Removes the LandscapeService element from the service set.
   * Note that the Vector is updated and also the XML model.
   *
   * This method calls the removeServiceItem method of all Landscape Workspaces
   * to provide a removing of dead links if a service item will be removed.
   *
   * @param service The element of the service set which should be removed.
   * @return true if the service was part of the service set.
   */
  public boolean remove(LandscapeService service) {
    // The service is looked up by id, not by identity. Workspaces drop their references first, so
    // no item keeps pointing at the removed service.
    if (mServices.get(service.getID()) != null) {
      Enumeration<LandscapeWorkspace> ws = getWorkspaces();
      while (ws.hasMoreElements()) {
        LandscapeWorkspace lws = ws.nextElement();
        lws.removeServiceItem(service);
      }
      // UUIDVector.remove succeeds only if the passed object equals the one stored for its id.
      // Otherwise the error is traced and the list keeps its entry.
      if (!mServices.remove(service)) {
        T.raceError("Landscape.remove(LandscapeService) service object not removed!");
      }
      XMLNode serviceXML = getServicesNode();
      serviceXML.remove(service.getXMLNode());
      return true;
    }
    return false;
  }

  /**
   * Removes the service connection information from the landscape if it is clear
   * that this item is the last one with this serviceID.
   * @param item An item to identify which service information will be tested for
   * its remove connection.
   */
  public void removeUnusedService(LandscapeItem item) {
    // Try to remove supportive services if it is useless
    ArrayList<LandscapeService> path = item.getServicePath(this);
    if (path != null) {
      // Walks the path in order and stops at the first service that is still used or came from a
      // server. Services after that one are kept even if unused.
      for (LandscapeService service : path) {
        // Only remove services nobody uses and they allow editing
        if (!isUsed(service) && isEditable(service)) {
          if (T.race(TRACEKEY2)) {
            T.race(TRACEKEY2, "Landscape.removeUnusedService() "+
                service.getName() + " " + service.getID() + "  " +
                service.getTypeString());
          }
          remove(service);
        } else
          break;
      }
    }
  }

  /**
   * Marks all connections which only uses types of listed types.
   *
   * @param types A lis of types which can be used for detecting markups.
   */
  public void markOthers(ArrayList<LandscapeService.ServiceType> types) {
    // check all workspaces
    Enumeration<LandscapeWorkspace> allws = getWorkspaces();
    while (allws.hasMoreElements()) {
      LandscapeWorkspace ws = allws.nextElement();
      markOthers(ws, types);
    }
  }

  /**
   * Marks all connections which only uses types of listed types.
   *
   * @param node The node where to test identical connections.
   * @param types A lis of types which can be used for detecting markups.
   */
  public void markOthers(LandscapeWorkspaceTreeNode node, ArrayList<LandscapeService.ServiceType> types) {
    Enumeration<LandscapeWorkspaceTreeNode> allws = node.children();
    while (allws.hasMoreElements()) {
      LandscapeWorkspaceTreeNode child = allws.nextElement();
      if (child instanceof LandscapeItem) {
        LandscapeItem item = (LandscapeItem) child;
        LandscapeService.ServiceType type = item.getTargetServiceType(this);
        // An item whose target type cannot be determined (null) is treated as not matching the
        // list and is marked too.
        if (type == null || !types.contains(type)) {
          // mark as imported
          item.setImported(true);
        }
      } else {
        // Nodes that are not items are descended into but never marked themselves.
        markOthers(child, types);
      }
    }
  }

  /**
   * Creates a temporary service set which can be used for test procedures
   * without polluting the regular service list.
   *
   * @param service Temporary service information which should be added to the
   *                temporary service information store.
   */
  public void addTMPService(LandscapeService service) {
    // Temporary services live only in this map. They are not in mServices or the XML and are never
    // saved. An already present id keeps its existing entry.
    if (!mServicesHM_TMP.containsKey(service.getID())) {
      // workaround for ServiceLink
      if (service.getServiceType() == LandscapeService.ServiceType.Link) {
        ((LandscapeServiceLink) service).setLandscape(this);
      }
      mServicesHM_TMP.put(service.getID(), service);
    }
  }

  /**
   * Removes the given service temporary information out of the temporary
   * services information set.
   * @param service The service to remove.
   */
  public void removeTMPService(LandscapeService service) {
    mServicesHM_TMP.remove(service.getID());
  }
  
  /**
   * Returns the service from the temporary service set.
   *
   * @param id The serviceId to be found in the temporary servie set.
   * @return A service which is found using the serviceId, or null.
   */
  public LandscapeService getTMPService(String id) {
    return mServicesHM_TMP.get(id);
  }

  /**
   * Signals that this node is manually editable.
   * @param node The node to check for its editable state.
   * @return true if the node was not requested from a server.
   */
  public boolean isEditable(LandscapeData node) {
    return !isFromServer(node);
  }

  /**
   * Signals that this node was requested from a server.
   * @param node The node to check for its editable state.
   * @return true if the node was requested from a server.
   */
  public boolean isFromServer(LandscapeData node) {
    return node.isFromServer();
  }

  /**
   * Tests if the workspace is valid.
   * @param ws The workspace to test for validation.
   * @return true if the workspace is not null.
   */
  public boolean isValid(LandscapeWorkspace ws) {
    return ws != null;
  }

  /**
   * Returns an item with the given id or null if no item found.
   *
   * @param id The id of the item.
   * @return The item information which was found or null.
   */
  public LandscapeItem getItem(String id) {
    LandscapeItem item = null;
    LandscapeWorkspaceTreeNode node = getWSNode(id);
    if (node instanceof LandscapeItem)
      item = (LandscapeItem) node;
    return item;
  }
  
  /**
   * Returns the node with the given id or null if no node is found.
   *
   * @param id The id of the node.
   * @return The node information which was found or null.
   */
  public LandscapeWorkspaceTreeNode getWSNode(String id) {
    return getWSNode(id, null);
  }
  
  /**
   * Returns the node with the given id, skipping the workspace with the
   * exceptId, or null if no node is found.
   *
   * @param id The id of the node.
   * @param exceptId should be null or a ws id.
   * @return The node information which was found or null.
   */
  public LandscapeWorkspaceTreeNode getWSNode(String id, String exceptId) {
    LandscapeWorkspaceTreeNode node = null;
    int anz = getWorkspacesSize();
    // The first hit ends the search. A workspace id matches the workspace itself before its tree
    // is searched.
    for (int i = 0; (node == null) && (i < anz); i++) {
      LandscapeWorkspace ws = getWorkspace(i);
      // exceptId skips that whole workspace, so the same id can be looked up in the other
      // workspaces.
      if (exceptId != null) {
        if (ws.getID().equals(exceptId))
          continue;
      }
      if (ws.getID().equals(id)) {
        node = ws;
      } else {
        node = ws.getTreeNode(id);
      }
    }
    return node;
  }
  
  /**
   * Removes the timestamp information of all server specific objects.
   */
  public void removeTimeStamp() {
    // Sets 0 on every service, every workspace subtree and every server list.
    for (int i = 0; i < getServicesSize(); i++) {
      getService(i).setTimestamp(0);
    }
    for (int i = 0; i < getWorkspacesSize(); i++) {
      setTimestamp(getWorkspace(i), 0);
    }
    // Servers
    getMS().setTimestamp(0);
    getRouters().setTimestamp(0);
    getLDAPs().setTimestamp(0);

  }
  
  /**
   * Sets the timestamp of the node and all its subnodes to the given timestamp.
   * @param node The node to spread the timestamp for.
   * @param timestamp The timestamp that all subnodes of node will be set to.
   */
  protected void setTimestamp(LandscapeWorkspaceTreeNode node, long timestamp) {
    // Depth-first: the node is set before its children.
    node.setTimestamp(timestamp);
    int countExt = node.getChildCount();
    for (int i = 0; i < countExt; i++) {
      LandscapeWorkspaceTreeNode childNode = (LandscapeWorkspaceTreeNode) node.getChildAt(i);
      setTimestamp(childNode, timestamp); // recursion
    }
  }

  /**
   * This method finds unused services in workspaces and remove them.
   * Services from the server are not removed.
   * @return The amount of removed services.
   */
  public int repairRemoveUnusedServices() {
    // Step 1. create a list of all used services
    // add all the used services into list
    ArrayList<LandscapeService> usedServices = new ArrayList<LandscapeService>();
    // Only services reached through the service paths of items count as used here.
    int anz = getWorkspacesSize();
    for (int i = 0; i < anz; i++) {
      LandscapeWorkspace ws = getWorkspace(i);
      addUsedServices(ws, usedServices);
    }

    // remove all unused services
    // scan vector and find out all unused service entries
    ArrayList<LandscapeService> unUsedServices = new ArrayList<LandscapeService>();
    anz = getServicesSize();
    for (int i = 0; i < anz; i++) {
      LandscapeService service = getService(i);
      // Services that came from a server are kept even when nothing uses them.
      if (!usedServices.contains(service) && !isFromServer(service)) {
        unUsedServices.add(service);
      }
    }

    // now remove all unused services
    int anzRem = 0;
    // Removal happens after the scan, because remove shifts the indices the loop above walks by.
    for (LandscapeService service : unUsedServices) {
      remove(service);
      anzRem++;
    }
    return anzRem;
  }

  /**
   * This method removes all services from structure which are not valid.
   * @return The amount of removed services.
   */
  public int repairInvalidServices() {
    if (T.race(TRACEKEY))
      T.race(TRACEKEY, "Landscape.repairInvalidServices()");
    // scan vector and find out all invalid service entries
    ArrayList<LandscapeService> invalidServices = new ArrayList<LandscapeService>();
    for (int i = 0; i < getServicesSize(); i++) {
      LandscapeService service = getService(i);
      if (!service.isValid(this))
        invalidServices.add(service);
    }

    // now remove all invalid services
    int anzRem = 0;
    // Same two-phase pattern: collect first, then remove, so the index loop above sees a stable
    // list.
    Iterator<LandscapeService> it = invalidServices.iterator();
    while (it.hasNext()) {
      LandscapeService service = it.next();
      remove(service);
      anzRem++;
    }
    return anzRem;
  }

  /**
   * This method adds all connected services to the given list of service
   * entries. This can be useful for scanning out all unused services
   * @param node Object of type <code>LandscapeWorkspaceTreeNode</code> where
   * the local structure will be scanned
   * @param usedServices The list of services which are already tracked as used.
   */
  private void addUsedServices(LandscapeWorkspaceTreeNode node, ArrayList<LandscapeService> usedServices) {
    int anz = node.getChildCount();
    for (int i = 0; i < anz; i++) {
      LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) node.getChildAt(i);
      // Every leaf is taken to be a LandscapeItem; the cast throws for any other leaf type.
      if (child.isLeaf()) {
        LandscapeItem item = (LandscapeItem) child;
        // find service containing this item
        // and add all services to the list
        ArrayList<LandscapeService> servicePath = item.getServicePath(this);
        if (servicePath != null) {
          for (LandscapeService service : servicePath) {
            // Duplicates are skipped so each service appears once. The contains check uses equals
            // and scans the whole list.
            if (!usedServices.contains(service))
              usedServices.add(service);
          }
        }
      } else {
        addUsedServices(child, usedServices);
      }
    }
  }

  /**
   * Checks whether the given service is used by an item or by a link service.
   *
   * @param service The service to check.
   * @return True if an item of the workspaces or a link service refers to
   * the service.
   */
  public boolean isUsed(LandscapeService service) {
    // Step 1 try to find the service id out of workspace Items
    boolean used = false;
    String serviceID = service.getID();
    int anz = getWorkspacesSize();
    // Item references are checked first. Only if none is found are link services scanned for a
    // link to this id.
    for (int i = 0; !used && (i < anz); i++) {
      LandscapeWorkspace ws = getWorkspace(i);
      LandscapeItem item = isUsedByItem(ws, serviceID);
      used = (item != null);
    }
    // if the service is not used so far, scan all services and find links
    // to our target service
    anz = getServicesSize();
    for (int i = 0; !used && (i < anz); i++) {
      LandscapeService ser = getService(i);
      if (ser.getServiceType().equals(LandscapeService.ServiceType.Link)) {
        LandscapeServiceLink sc = (LandscapeServiceLink) ser;
        if (sc.getLink().equals(serviceID))
          used = true;
      }
    }
    return used;

  }

  /**
   * Returns the reference to a <code>LandscapeItem</code> which refers
   * to the given serviceId or null.
   *
   * @param serviceId Service which should be found a a reference within the
   *                  structure of the landscae object.
   * @return The item which refers to the serviceId, or null.
   */
  private LandscapeItem isUsedByItem(LandscapeWorkspaceTreeNode node, String serviceId) {
    LandscapeItem item = null;
    int anz = node.getChildCount();
    for (int i = 0; (item == null) && (i < anz); i++) {
      LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) node.getChildAt(i);
      if (child.isLeaf()) {
        LandscapeItem lsitem = (LandscapeItem) child;
        // Calling equals on serviceId lets items without a service id simply fail to match.
        if (serviceId.equals(lsitem.getServiceId()))
          return lsitem;
      } else {
        item = isUsedByItem(child, serviceId);
      }
    }
    return item;    
  }

  /**
   * This method checks for duplicate IDs in node and its all child nodes
   * and removes the duplicate nodes from the XML structure.
   * @return The amount of duplicate IDs found.
   */
  public int repairRemoveDupIDs() {
    
    // searches for all duplicate id's and remove them Lev. 1
    Vector<XMLNode> dupNodes = getDupIDsXML();
    // The count is taken before removal and covers every duplicate found. Node elements that still
    // have children are counted but left in place.
    int anzRem = dupNodes.size();

    // now remove the duplicate LS nodes sorted by levels
    repairRemoveDupIDsXML(dupNodes, "Service");
    repairRemoveDupIDsXML(dupNodes, "Messageserver");
    repairRemoveDupIDsXML(dupNodes, "Router");
    repairRemoveDupIDsXML(dupNodes, "LDAP");
    repairRemoveDupIDsXML(dupNodes, "Item");

    // searches for all duplicate LS Nodes lev. 2 up to 10 and its all Child.
    int maxDepth = 10;
    // Find least nodes and start the delete from least
    int anz = 1;
    // Each pass removes duplicate Node elements that are empty, and a removal can empty a
    // duplicate parent for the next pass. The loop stops after a pass that removes nothing, or
    // after 10 passes.
    for (int i = 0; (i < maxDepth) && (anz > 0); i++) {
      if (T.race(TRACEKEY)) {
        T.race(TRACEKEY, "Landscape.repairRemoveDupIDsXMLLSNodes() pass:"+i);
      }
      anz = repairRemoveDupIDsXMLLSNodes(dupNodes, "Node");
    }
    // final round
    repairRemoveDupIDsXMLLSNodes(dupNodes, "Workspace");

    // return anzahl of all removed XML
    return anzRem;
  }

  /**
   * Every listed node with this element name is detached from its parent, whether or not it has
   * children.
   */
  private void repairRemoveDupIDsXML(Vector<XMLNode> dupNodes, String name) {
    for (XMLNode xmlNode : dupNodes) {
      String nodeName = xmlNode.getName();
      if (name.equals(nodeName)) {
        if (T.race(TRACEKEY)) {
          T.race(TRACEKEY, "Landscape.repairRemoveDupIDsXML() "+name);
        }
        XMLNode parent = xmlNode.getParent();
        if (parent != null) {
          parent.remove(xmlNode);
        }
      }
    }
  }

  /**
   * <p>This method takes the empty nodes with the given name from the
   * duplicate list and removes these nodes from the XML structure.</p>
   * 
   * @param dupNodes All scanned ID nodes which are dublications.
   * @param name The landsacpe Node name
   * @return number of removed nodes.
   */
  private int repairRemoveDupIDsXMLLSNodes(Vector<XMLNode> dupNodes, String name) {
    // Returns the number of nodes removed in this pass. repairRemoveDupIDs uses it to decide
    // whether another pass is needed.
    int anz = 0;
     for (XMLNode xmlNode : dupNodes) {
      String nodeName = xmlNode.getName();
      if (name.equals(nodeName)) {
        // only delete empty nodes
        if (xmlNode.getNumOfChildren() <= 0) {
          XMLNode parent = xmlNode.getParent();
          if (parent != null) {
            if (T.race(TRACEKEY)) {
              T.race(TRACEKEY, "Landscape.repairRemoveDupIDsXMLLSNodes() "+name + "  " + 
                  xmlNode.getAttribute("uuid"));
            }
            parent.remove(xmlNode);
            anz++;
          }
        }
      }
    }
    return anz;
  }

  /**
   * This method finds all bad items and remnove them from structure.
   * This can be used, if some services entries were deleted while they were
   * still referred from Items.
   */
  public int repairRemoveBadItems() {
    int anzRem = 0;
    Enumeration<LandscapeWorkspace> wsEnum = getWorkspaces();
    while (wsEnum.hasMoreElements()) {
      LandscapeWorkspace ws = wsEnum.nextElement();
      anzRem += repairRemoveBadItems(ws);
    }

    return anzRem;
  }

  /**
   * Removes the items which do not point to a service and empty
   * <code>LandscapeNode</code>s whose getChildCount function returns the value zero.
   *
   * @param node The node which should be checked ramove all bad linked items.
   * @return The number of bad items which should be removed.
   */
  private int repairRemoveBadItems(LandscapeWorkspaceTreeNode node) {
    int anzRem = 0;
    ArrayList<LandscapeWorkspaceTreeNode> remove = new ArrayList<LandscapeWorkspaceTreeNode>();
    int anz = node.getChildCount();
    for (int i = 0; i < anz; i++) {
      LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) node.getChildAt(i);
      if (child.isLeaf()) {
        LandscapeItem item = (LandscapeItem) child;
        String id = item.getServiceId();
        // An item is removed if it has no service id or its service is not in mServices; temporary
        // services do not count.
        if (id == null || getService(id) == null) {
          remove.add(item);
          continue;
        }
      } else {
        anzRem += repairRemoveBadItems(child);
        // A node left empty after its own cleanup is removed as well, local nodes included.
        if (child.getChildCount() == 0) {
          remove.add(child);
          continue;
        }
      }
    }

    anzRem += remove.size();
    // Removal happens after the loop, because node.remove shifts the child indices the loop walks
    // by.
    for (LandscapeWorkspaceTreeNode childNode : remove) {
      node.remove(childNode);
      if (T.race(TRACEKEY)) {
        T.race(TRACEKEY, "Landscape.repairRemoveBadItems() " + childNode.getID() +
            (isFromServer(childNode)?"  server timestamp: "+childNode.getTimestamp():"") + "   " + childNode);
      }
    }
    return anzRem;
  }

  /**
   * The method removes outdated entries from the tree structure.
   * Nodes from LandsacpeWorkspaceTreeNode and LandscapeItems are only
   * outdated if they come from the servers and 
   * their timestamp information is older as the current time minus
   * the given maximum age. A maximum age of -1 only removes the timestamps.
   *
   * This method will not remove the local Workspaces which would be empty.
   * 
   * @param maxAge The time to life in seconds. 
   * @return The amount of removed items.
   */
  public int repairRemoveOutdated(long maxAge) {
    int anzRem = 0;
    // Get the current time in seconds, since all outdated
    // times are older as this and they also will be removed
    long mOutDatedTime = LandscapeUtil.getTimestampInSeconds() - maxAge;
    // -1 selects a separate mode. The cutoff becomes -1, and timestamp properties are stripped
    // from workspaces, nodes and services.
    if (maxAge == -1)
      mOutDatedTime = -1;
    // walk through the tree and find all timestamps that are too old
    
    ArrayList<LandscapeWorkspace> removeWS = new ArrayList<LandscapeWorkspace>();
    LandscapeWorkspace ws;
    Enumeration<LandscapeWorkspace> wsEnum = getWorkspaces();
    while (wsEnum.hasMoreElements()) {
      ws = wsEnum.nextElement();
      if (mOutDatedTime == -1) {
        ws.removeProperty("timestamp");
      }
      anzRem += repairRemoveOutdatedItems(mOutDatedTime, ws);
      // this can happens for an outdated node what is parent to many childs
      if (ws.getChildCount() == 0) {
        // Only server workspaces that were left empty are removed. Empty local workspaces are
        // kept.
        if (isFromServer(ws)) {
          ws.removeProperty("timestamp");
          removeWS.add(ws);
        }
      }
    }
    // now remove all outdated Workspaces
    ws = getDefaultWorkspace();
    for (LandscapeWorkspace removedWS : removeWS) {
      if ((ws != null) && (removedWS.getID().equals(ws.getID()))) {
        setDefaultWSid(null);
      }
      remove(removedWS);
      anzRem++;
    }
    
    // remove outdated services,but only if orphan from server
    anzRem += repairRemoveOutdatedServices(mOutDatedTime);

    if (anzRem > 0 && T.race(TRACEKEY)) {
      T.race(TRACEKEY, "MergeLandscape.removeOutdated() removed " + anzRem + " entries.");
    }

    return anzRem;
  }

  /**
   *
   * @param mOutDatedTime The timestamp whose value below will deleted.
   * @return The amount of removed services.
   */
  private int repairRemoveOutdatedServices(long mOutDatedTime) {
    ArrayList<LandscapeService> remove = new ArrayList<LandscapeService>();
    Enumeration<LandscapeService> serviceEnum = getServices();
    LandscapeService service;
    while (serviceEnum.hasMoreElements()) {
      service = serviceEnum.nextElement();
      // Simply remove timestamp in
      if (mOutDatedTime == -1)
        service.removeProperty("timestamp");
      else if (isFromServer(service)) {
        if (service.getTimestamp() < mOutDatedTime) {
          remove.add(service);
        }
      }
    }

    int anzRem = 0;
    // aviod a ConcurrentModificationExteption during the getServices()
    // enumeration an remove operation in
    for (LandscapeService xservice : remove) {
      // remove from XML tree, vector and HashMap
      remove(xservice);
      anzRem++;
    }
    return anzRem;
  }

  /**
   * Removes nodes which are not needed from the tree structure.
   *
   * This method takes all nodes below node and delete if their timestamp is
   * to old.
   *
   * @param mOutDatedTime The timestamp whose values are below to delete.
   * @param node The node which should be used for removing outdated items.
   * @return The amount of removed items.
   */
  private int repairRemoveOutdatedItems(long mOutDatedTime, LandscapeWorkspaceTreeNode node) {
    int anzSub = 0;
    ArrayList<LandscapeWorkspaceTreeNode> remove = new ArrayList<LandscapeWorkspaceTreeNode>();
    int anz = node.getChildCount();
    for (int i = 0; i < anz; i++) {
      LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) node.getChildAt(i);
      if (mOutDatedTime == -1) {
        child.removeProperty("timestamp");
      }
      if (child.isLeaf()) {
        // Local leaves are kept regardless of age.
        if (isFromServer(child)) {
          if(child.getTimestamp() < mOutDatedTime) {
            remove.add(child);
          }
        }
      } else {
        // Recursion comes first, so a server node emptied by it can be removed in the same call.
        anzSub += repairRemoveOutdatedItems(mOutDatedTime, child);
        // do not touch local data but remove outdated entries from the server
        if (isFromServer(child) && child.getChildCount() == 0) {
          if(child.getTimestamp() < mOutDatedTime) {
            remove.add(child);
          }
        }
      }
    }
    int anzRem = remove.size() + anzSub;
    // Removal happens after the loop, so the child indices stay valid while scanning.
    for (LandscapeWorkspaceTreeNode item : remove) {
      if (T.race(TRACEKEY)) {
        T.race(TRACEKEY, "Landscape.removeOutdatedItems() remove: " + item.getID());
      }
      node.remove(item);
    }
    return anzRem;
  }
  
  
  /**
   * This removes any server sided instance or object out of the structure and
   * returns the local node as they have been created by the client.
   *
   * @return The amount of all removed nodes and items from the structur.
   */
  protected int removeServerNodes() {
    int anzRem = 0;
    ArrayList<LandscapeWorkspace> removeWS = new ArrayList<LandscapeWorkspace>();
    Enumeration<LandscapeWorkspace> wses = getWorkspaces();
    while (wses.hasMoreElements()) {
      LandscapeWorkspace ws = wses.nextElement();
      // remove all items in all subnodes
      anzRem += removeServerNodes(ws);
      // remove entire workspace if the local structor is empty.
      if (ws.isFromServer() && (ws.getChildCount() == 0)) {
        removeWS.add(ws);
      }
    }
    // delete all marked workspaces which did not have any valid local structure
    for (LandscapeWorkspace ws : removeWS) {
      if (T.race(TRACEKEY)) {
        T.race(TRACEKEY, "resetToServerStructureItems() remove WS: " + ws);
      }
      remove(ws);
      anzRem++;
    }
    // remove all server services
    ArrayList<LandscapeService> remove = new ArrayList<LandscapeService>();
    // Services are collected first and removed afterwards, because remove changes the list this
    // enumeration walks.
    Enumeration<LandscapeService> services = getServices();
    while (services.hasMoreElements()) {
      LandscapeService service = services.nextElement();
      if (service.isFromServer()) {
        remove.add(service);
      }
    }
    // delete all found serverside services
    for (LandscapeService service : remove) {
      if (T.race(TRACEKEY)) {
        T.race(TRACEKEY, "resetToServerStructureItems() remove Service: " + service);
      }
      remove(service);
      anzRem++;
    }
    return anzRem;
  }
  
  /**
   * This removes any server sided instance or object out of this node and its substree.
   *
   * @param parent Node to remove other server sided tem from it or using the local
   *             substructure.
   */
  protected int removeServerNodes(LandscapeWorkspaceTreeNode parent) {
    // A leaf or an empty node has nothing to remove.
    if (parent.getChildCount() == 0)
      return 0;
    int anzRem = 0;
    ArrayList<LandscapeWorkspaceTreeNode> remove = new ArrayList<LandscapeWorkspaceTreeNode>();
    Enumeration<LandscapeWorkspaceTreeNode> children = parent.children();
    while (children.hasMoreElements()) {
      LandscapeWorkspaceTreeNode child = children.nextElement();
      // Children are handled first, so a server node whose children were all removed counts as
      // empty here. A local node below a server node keeps that server node alive.
      anzRem += removeServerNodes(child);
      // empty structure?
      if (child.isFromServer() && (child.getChildCount() == 0)) {
        remove.add(child);
      }
    }
    for (LandscapeWorkspaceTreeNode child : remove) {
      if (T.race(TRACEKEY)) {
        T.race(TRACEKEY, "resetToServerStructureItems() remove "+
            ((child.isLeaf()) ? "item" : "node") + ":" + child);
      }
      parent.remove(child);
      anzRem++;
    }
    return anzRem;
  }
  
  /**
   * Tests that the config file is writable.
   *
   * To ensure that the file is writeable follwoing criteria must match:
   * <ul>
   * <li>the file path and filename must point to a file and this file is writable</li>
   * <li>the file path and filename must point a non existent file and the parent
   * directory is writable</li>
   * </ul>
   *
   * @return true if the configuration file is writable.
   */
  public boolean isWritable() {
    // only file URIs can be written
    boolean retVal = false;
    if (getConfigFile() != null) {
      String protocol = getConfigFile().getScheme();
      if ("file".equals(protocol)) {
        File f = new File(getConfigFile());
        // Writable means an existing file that can be written, or a file that does not exist yet
        // in a writable directory.
        retVal = (f.canWrite() || (!f.exists() && f.getParentFile().canWrite()));
      }
    }
    return retVal;
  }
  
  /**
   * Exception save parser, which can be used for any XML URI resource.
   *
   * @param uri The URI pointing to some external XML content.
   * @return The root node witch is is parsed from the given URI or null.
   */
  private XMLNode parseURI(URI uri) {
    XMLNode retVal = null;
    try {
      long start = 0;
      if (T.race(TRACEKEY2))
        start = System.currentTimeMillis();

      BufferedReader br = LandscapeUtil.getBackupBufferedReader(uri.toString(), UTF8_CHARSET);
      // A null reader means the source delivered no content. The NOT_MODIFIED code is set, and
      // null is returned so that setup builds an empty landscape.
      if (br != null) {
        try {
          retVal = XMLNode.parseFrom(br);
        } finally {
          br.close();
        }

        if (T.race(TRACEKEY2)) {
          long end = System.currentTimeMillis();
          T.race(TRACEKEY2, "Landscape.parseURI() ready " + (end - start) + " ms");
        }
        mLandscapeError = kLSRetNoError;
      }
      else
      {
        mLandscapeError = kLSRetHTTP_NOT_MODIFIED;
      }
        
    } catch (Exception e) {
      //
      // Remember this problem to the final state of this
      // landscape object.
      //
      mLandscapeError = kLSRetErr;
      // The error code is set and null is returned. The exception is traced only when TRACEKEY is
      // on.
      if (T.race(TRACEKEY)) {
        T.raceError("Landscape.parseURI() exception for URI: " + uri + " occured: ", e);
      }
    }
    return retVal;
  }
 
  /**
   * Associates this landscape file with the given date and time
   * according to the actual Date object.
   */
  public void setUpdated() {
    setUpdated(new Date());
  }
  
  /**
   * Sets the updated date of the landscape to the given date and time.
   *
   * @param date The date, given by some <code>Date</code> object.
   */
  public void setUpdated(Date date) {
    if (mXMLNode != null) {
      String dateStr = LandscapeUtil.formatDate(date);
      // The attribute is left unchanged if formatting yields null.
      if (dateStr != null) {
        mXMLNode.setAttribute(kATTR_Updated, dateStr);
      }
    }
  }
  
  /**
   * Provides the date which was set by <code>seUpdated()</code>.
   *
   * @return The date equivalent to the last set time value.
   */
  public Date getUpdated() {
    Date date = null;
    if (mXMLNode != null) {
      String dateStr = mXMLNode.getAttribute(kATTR_Updated);
      // A missing attribute gives null.
      if (dateStr != null) {
        date = LandscapeUtil.parseDate(dateStr);
      }
    }
    return date;
  }
  
  /**
   * Saves the local DOM representation to the assigned file.
   *
   * If there is no config file set then the DOM persisting will not happen.
   */
  public synchronized void persistDOM() {
    // Only a file URI with a writable target is saved; other schemes make isWritable return false.
    // The method is synchronized so the delayed writer thread and a direct call never write
    // through here at the same time.
    if (getConfigFile() != null) {
      if (isWritable()) {
        URI uri = getConfigFile();
        String fileName = new File(uri).getPath();
    
        // The updated attribute is refreshed so the saved file carries the time of this write.
        setUpdated();

        persistDOM(fileName);
      } else {
        T.raceError("Landscape.persistDOM() config file is not writable! DOM not saved.");
      }
    } else {
      T.raceError("Landscape.persistDOM() config file is empty! DOM not saved.");
    }
  }
  
  /**
   * Saves the local DOM representation to the assigned fileName.
   *
   * UTF-8 will be used as encoding for the file.
   *
   * This method will use a temporary file to keep a secured copy of the
   * original file during the dump of the XML structure.
   */
  public void persistDOM(String fileName) {
    if (T.race(TRACEKEY))
      T.race(TRACEKEY, "Landscape.persistDOM(String) <" + fileName + ">");

    if ((getXMLNode() != null) && (fileName != null)) {
      try {
        File f = new File(fileName);
        // The temporary file is created in the target's own directory so that both renameTo calls
        // stay within one file system. The empty suffix stops File.createTempFile from appending
        // its default ".tmp" ending.
        File fnTmp = File.createTempFile("tmp", "", f.getParentFile());
        
        OutputStreamWriter of = new OutputStreamWriter(new FileOutputStream(  fnTmp), UTF8_CHARSET);
        
        BufferedWriter writer = new BufferedWriter(of);
        try {

        // output the XML prefix
        writer.write(kXMLPrefix + "\n");
        XMLNode node = null;
        // Sorting dumps the tree, re-parses it and sorts the copy. Any exception, or a null
        // result, falls back to the live unsorted tree, so a failed sort never stops the save.
        if (isSaveSorted()) {
          try {
            node = LSXMLUtil.xml2xmlSort(getXMLNode().dump(true));
          } catch (Exception e) {
            // Error parsing
          }
        }
        if (node == null)
          node = getXMLNode();
        //write the XML itself
        writer.write(node.dump(true));
        writer.flush();
        } finally {
        writer.close();
        }
        
        // The original is first moved aside to the temporary name plus "old", and only then does
        // the new file take its name. At every moment either the old or the new content exists on
        // disk. For a temporary file named tmp123, the backup is tmp123old in the same directory.
        File fnTmp2;
        fnTmp2 = new File(fnTmp.getPath() + "old");
        // prevent data loss if system hangs up
        boolean renamed = true;
        boolean orgExists = f.exists();
        if (orgExists) {
          renamed = f.renameTo(fnTmp2);
        }
        if (renamed) {
          // new name of the TmpFile
          f = new File(fileName);
          renamed = fnTmp.renameTo(f);
          if (renamed) {
            if (orgExists)
              fnTmp2.delete();
          } else {
            T.raceError("Landscape.persistDOM() tmp file could not be renamed");
            // The new file could not take the target name, so the backup is moved back to the
            // original name. The written temporary file is left in place.
            fnTmp2.renameTo(f);
          }
        } else {
          // If the original cannot be moved aside, nothing is replaced and the written temporary
          // file is left in place.
          T.raceError("Landscape.persistDOM() file <" + fileName + ">could not be renamed");
        }
      } catch (IOException e) {
        T.raceError("Landscape.persistDOM() exception occured: " + e, e);
      }
    } else {
      T.raceError("Landscape.persistDOM() no local DOM available.");
    }
  }

  public void saveLandscape( boolean lazy) {
    if(lazy) {
      if(mWriterThread == null) {
        T.race(TRACEKEY, "Landscape.saveLandscape(lazy) run ...");
        // Only one delayed writer exists at a time. Further lazy requests made while it waits are
        // covered by its single save after 10 seconds.
        mWriterThread = new Thread("GuiLogonLS Save Thread") {
          public void run() {
            try {
              // wait 10 seconds before saving
              Thread.sleep( 10000);
              // null thread field and persist
              mWriterThread = null;
              persistDOM();
              T.race(TRACEKEY, "Landscape.saveLandscape(lazy) saved lazy");
            } catch (InterruptedException e) {
              // If the thread was interrupted, persist directly
              mWriterThread = null;
              persistDOM();
              T.race(TRACEKEY, "Landscape.saveLandscape(lazy) forced done");
            }
          }
        };
        // As a daemon, the writer does not keep the JVM alive. A pending lazy save is only written
        // if it runs out its wait or saveLandscape(false) is called before exit.
        mWriterThread.setDaemon( true);
        mWriterThread.start();
        T.race(TRACEKEY, "Landscape.saveLandscape(lazy) run done");
      } else {
        T.race(TRACEKEY, "Landscape.saveLandscape(lazy) allready started");
      }
    } else {
      // the writer clears the field when it runs, so it is read once
      Thread writer = mWriterThread;
      if(writer == null) {
        persistDOM();
        T.race(TRACEKEY, "Landscape.saveLandscape(lazy) saved");
      } else {
        // With a writer pending, the save is handed to it: the interrupt makes it persist right
        // away, and join waits until that write has finished. This call then does not write a
        // second time itself.
        writer.interrupt();
        try {
          writer.join();
        } catch (InterruptedException e) {
          e.printStackTrace();
        }
        // thread existing, wait till has finished
        while(mWriterThread != null && mWriterThread.isAlive()) {
          // wait
          try {
            Thread.sleep(100);
          } catch (InterruptedException e) {
            // continue
          }
        }
      }
    }
  } // saveLandscape()

  
  /**
   * Reports only and changes nothing. The count is the same one that repairRemoveDupIDs returns.
   */
  public int checkIDs() {
    Vector<XMLNode> dupNodes = getDupIDsXML();

    for (XMLNode dupNode : dupNodes) {
      System.out.println("checkIDs() duplicate ID: " + dumpXMLNode(dupNode));
    }

    return dupNodes.size();
  }
  
  private String dumpXMLNode(XMLNode node) {
    StringBuffer buf = new StringBuffer(256);

    // Shows the name and attributes only, not children, for the duplicate report.
    buf.append("<").append(node.getName()).append(">");
    Enumeration<String> attrKeys = node.getAttributes();
    while(attrKeys.hasMoreElements()) {
      String key = attrKeys.nextElement();
      buf.append(" ");
      buf.append(key);
      buf.append("=");
      buf.append(node.getAttribute(key));
    }
    buf.append(" </").append(node.getName()).append(">");

    return buf.toString();
  }
  
  private Vector<XMLNode> getDupIDsXML() {
    HashMap<String, XMLNode> idHash = new HashMap<String, XMLNode>();
    Vector<XMLNode> dupNodes = new Vector<XMLNode>();

    // check the whole tree for duplicate uuids
    checkIDsXML(getXMLNode(), idHash, dupNodes);

    return dupNodes;
  }
  
  private void checkIDsXML(XMLNode node, HashMap<String, XMLNode> idHash, Vector<XMLNode> dupNodes) {
    String uuid;

    uuid = node.getAttribute("uuid");
    if (uuid != null) {
      // The first node with a given uuid in depth-first document order is kept as the original,
      // and each later one is reported. Three nodes sharing a uuid give two entries. Nodes without
      // a uuid are ignored.
      if (idHash.get(uuid) == null) {
        idHash.put(uuid, node);
      } else {
        dupNodes.add(node);
      }
    }
     
    if (node.getNumOfChildren() > 0) {
      Iterator<XMLNode> iter = node.getChildrenIterator();
      while (iter.hasNext()) {
        XMLNode child = iter.next();
        checkIDsXML(child, idHash, dupNodes);
      }
    }
  }

  /**
   * Creates a landscpae containing exportable information used by the given
   * <code>LandscapeItem</code> and using the complete service information for
   * these connection.
   * @param item The item to export a landscape replication with full service
   *             information for this connection.
   * @return A landscape information that can be used within other landscape
   *         information without breaking any existent service relations.
   */
  public Landscape exportConnection(LandscapeItem item) {
    // The service is cloned, so the export shares no nodes with this landscape.
    LandscapeService service = item.createServiceClone(this);
    // A fresh landscape with no config file, so it is never saved by itself.
    Landscape conLS = new Landscape();
    conLS.add(service);

    // add all needed servers
    if (service instanceof LandscapeServiceSAPGUI) {
      LandscapeServiceSAPGUI serviceGUI = (LandscapeServiceSAPGUI) service;
      // MS
      String msId = serviceGUI.getMsgServerId();
      if (msId != null) {
        // The referenced message server and router are copied by id, so the exported service's
        // references resolve inside the export.
        LandscapeMessageServer ms = getMS().get(msId);
        LandscapeMessageServer conMS = (LandscapeMessageServer) ms.clone();
        conLS.getMS().add(conMS);
      }
      // Router
      String routerId = serviceGUI.getRouterId();
      if (routerId != null) {
        LandscapeRouter router = getRouters().get(routerId);
        LandscapeRouter conRouter = (LandscapeRouter) router.clone();
        conLS.getRouters().add(conRouter);
      }
    }
    // The copied entries carry no server timestamps.
    conLS.removeTimeStamp();
    
    if (T.race(TRACEKEY)) {
      String con = conLS.getXMLNode().dump(true);
      T.race(TRACEKEY, "Landscape.exportConnection() ------------\n" + con + "------------------------");
    }
    return conLS;
  }
  
  /**
   * @return the sort attribute which allows to sort the element jut before save.
   */
  public boolean isSaveSorted() {
    return mSaveSorted;
  }
  
  /**
   * Sort mode on or off for the usage before save keeps minimum diffs
   * of the XML save file.
   * @param saveSorted true if the XML is sorted before it is saved.
   */
  public void setSaveSorted(boolean saveSorted) {
    mSaveSorted = saveSorted;
  }

  // --- includes -----------------------------------------------------------------------

  public static final String kNODE_Includes = "Includes";
  public static final String kNODE_Configuration = "Configuration";

  /**
   * @return the included landscapes, in the order of the XML
   */
  public ArrayList<LandscapeInclude> getIncludes() {
    ArrayList<LandscapeInclude> incs = new ArrayList<LandscapeInclude>();
    XMLNode incsNode = mXMLNode.getChildByName(kNODE_Includes);
    if (incsNode != null) {
      Enumeration<XMLNode> en = incsNode.getChildren();
      while (en.hasMoreElements()) {
        XMLNode incNode = en.nextElement();
        if (LandscapeInclude.kNODE_Include.equals(incNode.getName())) {
          incs.add(new LandscapeInclude(incNode));
        }
      }
    }
    return incs;
  }

  public void add(LandscapeInclude include) {
    XMLNode incsNode = mXMLNode.getChildByName(kNODE_Includes);
    if (incsNode == null) {
      incsNode = new XMLNode(kNODE_Includes);
      mXMLNode.add(incsNode);
    }
    incsNode.add(include.getXMLNode());
  }

  /**
   * @return the index of the include with the given URL or -1
   */
  public int indexofInclude(String url) {
    ArrayList<LandscapeInclude> incs = getIncludes();
    for (int i = 0; i < incs.size(); i++) {
      if (url != null && url.equals(incs.get(i).getURL())) {
        return i;
      }
    }
    return -1;
  }

  public void removeAllIncludes() {
    XMLNode incsNode = mXMLNode.getChildByName(kNODE_Includes);
    if (incsNode != null) {
      mXMLNode.remove(incsNode);
    }
  }

  /**
   * Writes the location of the configuration file into the origin attribute.
   */
  public void updateOrigin() {
    setLocalConfigFile(getConfigFile());
  }

  // --- configuration parameters -------------------------------------------------------

  /**
   * @return the parameters of the Configuration node by name
   */
  public HashMap<String, LandscapeParameter> getConfig() {
    HashMap<String, LandscapeParameter> config = new HashMap<String, LandscapeParameter>();
    XMLNode confNode = mXMLNode.getChildByName(kNODE_Configuration);
    if (confNode != null) {
      Enumeration<XMLNode> en = confNode.getChildren();
      while (en.hasMoreElements()) {
        LandscapeParameter param = new LandscapeParameter(en.nextElement());
        if (param.getName() != null) {
          config.put(param.getName(), param);
        }
      }
    }
    return config;
  }

  /**
   * @return the value of the configuration parameter or null
   */
  public String getParam(String name) {
    LandscapeParameter param = getConfig().get(name);
    return param == null ? null : param.getValue();
  }

  // --- errors -------------------------------------------------------------------------

  public String getLandscapeErrorString() {
    return getLandscapeErrorString(mLandscapeError);
  }

  public static String getLandscapeErrorString(int error) {
    switch (error) {
      case kLSRetNoError:
        return "no error";
      case kLSRetHTTP_NOT_MODIFIED:
        return "not readable";
      default:
        return "error reading landscape (" + error + ")";
    }
  }

  // --- workspaces ---------------------------------------------------------------------

  /**
   * @return the default workspace; if it is hidden and hidden workspaces are not shown, the
   *         first workspace that is not hidden
   */
  public LandscapeWorkspace getDefaultWorkspace(boolean showHidden) {
    LandscapeWorkspace ws = getDefaultWorkspace();
    if (!showHidden && ws != null && ws.isHidden()) {
      ws = null;
      for (LandscapeWorkspace lws : mWorkspaces) {
        if (!lws.isHidden()) {
          ws = lws;
          break;
        }
      }
    }
    return ws;
  }

  /**
   * @return a node that has all workspaces as children (for showing all workspaces at once)
   */
  public LandscapeWorkspaceTreeNode getWorkspacesRoot() {
    if (mWorkspacesRoot == null) {
      mWorkspacesRoot = new WorkspacesRoot();
    }
    return mWorkspacesRoot;
  }

  private WorkspacesRoot mWorkspacesRoot;

  /**
   * Read-only root over the workspace list; the workspaces keep their own parents.
   */
  private class WorkspacesRoot extends LandscapeWorkspace {
    WorkspacesRoot() {
      super(new XMLNode(kNODE_Workspaces));
    }

    public javax.swing.tree.TreeNode getChildAt(int index) {
      return mWorkspaces.get(index);
    }

    public int getChildCount() {
      return mWorkspaces.size();
    }

    public int getIndex(javax.swing.tree.TreeNode node) {
      return mWorkspaces.indexOf(node);
    }

    public Enumeration<LandscapeWorkspaceTreeNode> children() {
      return new Vector<LandscapeWorkspaceTreeNode>(mWorkspaces).elements();
    }

    public LandscapeWorkspaceTreeNode getTreeNode(String id) {
      return getWSNode(id);
    }

    public boolean isEditable() {
      return false;
    }
  }

  /**
   * Resolves a message server service name ("sapms" + name) to the port of the message
   * server with that name.
   */
  public String resolvePort(String serviceName) {
    if (serviceName == null || !serviceName.toLowerCase().startsWith("sapms")) {
      return null;
    }
    String name = serviceName.substring(5);
    for (int i = 0; i < getMS().size(); i++) {
      LandscapeMessageServer ms = getMS().get(i);
      if (name.equalsIgnoreCase(ms.getName())) {
        return ms.getMsgServerPort();
      }
    }
    return null;
  }

/**
 * Vector of Landscape nodes implemented with UUIDs.
 *
 * This vector avoids duplication by the uuid attribute of its elements.
 */
class UUIDVector<E extends LandscapeDataUUID> extends Vector<E> {
  /**
   * Hash map that contains all UUIDs tracked by the vector.
   */
  HashMap<String, E> mUUIDs;
  
  public UUIDVector() {
    mUUIDs = new HashMap<String, E>();
  }

  /**
   * checks a data node for its UUID identity with a stored node.
   *
   * @param lsData The data node to be checked
   * @return The stored node with the same UUID or null if no node can be found.
   */
  public E checkId(E lsData) {
    // The lookup key is getID(). Two distinct objects with the same id count as the same entry.
    String uuid = lsData.getID();
    return mUUIDs.get(uuid);
  }
  
  /**
   * Returns a hit of a UUID which is stored in the local vecotr.
   *
   * @param uuid The uuid to find in the vector
   * @return A landscape data object with the given uuid.
   */
  public E get(String uuid) {
    return mUUIDs.get(uuid);
  }
  
  /**
   * Adds the data object if the local vector does not contain the object.
   * The identity is checked by its uuid attribute.
   *
   * @param idx The array index for storing data.
   * @param obj The data object to be stored in this vector.
   */
  public void add(int idx, E obj) {
    // A duplicate id is ignored without any signal, unlike add(E), which returns false.
    if (checkId(obj) == null) {
      mUUIDs.put(obj.getID(), obj);
      super.add(idx, obj);
    }
  }
  
  /**
   * Adds the data object if the local vector does not contain the object.
   * The identity is checked by its uuid attribute.
   *
   * @param obj The data object to be stored in this vector.
   */
  public synchronized boolean add(E obj) {
    if (checkId(obj) == null) {
      mUUIDs.put(obj.getID(), obj);
      return super.add(obj);
    }
    return false;
  }
  
  /**
   * Removes the object at the given index from the vector and its uuid
   * from the hash map.
   *
   * @param idx The index of the element within the list.
   * @return The element that was removed by its index or null.
   */
  public synchronized E remove(int idx) {
    E obj = get(idx);
    if (obj != null) {
      // The map entry is dropped together with the vector element so both stay in step.
      mUUIDs.remove(obj.getID());
      return super.remove(idx);
    } 
    return null;
  }
  
  /**
   * Removes the object from the vector if it is the one stored for its uuid.
   *
   * @param obj The LandscapeData object that should be found in this vector.
   */
  public boolean remove(Object obj) {
    if (obj instanceof LandscapeDataUUID) {
      E uuidObj = (E) obj;
      // Removes only if the object equals the instance stored for its id. An unknown or different
      // object leaves both the map and the vector untouched and returns false.
      if (uuidObj.equals(checkId(uuidObj))) {
        mUUIDs.remove(uuidObj.getID());
        return super.remove(obj);
      }
    }
    return false;
  }

  // DONT USE removeAll() method from super class

}
}
