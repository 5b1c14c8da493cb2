/*
 * Merges a local and an external landscape, and converts landscapes to and from older file
 * formats: a connection table plus an XML connection tree, a WinGUI logon ini file organised by
 * sections, and shortcut files made of [Section]Key=value lines. Import loads the connection table
 * into mConectionsTable and parses the tree XML into an XMLNode. It then walks that tree
 * recursively, creating nodes, items and services, marking everything it touches as imported and
 * pruning children left unmarked and empty. Export walks a workspace tree, fills per-item hash
 * maps in table or ini form and builds a SystemListModel for the tree file, then writes each
 * requested file. Static state holds the ini charset name and a lazily built list of ini sections
 * that carry no connection.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.config.ConnectionTable;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeNode;
import com.sap.platin.base.logon.landscape.LandscapeServer;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeService.ServiceType;
import com.sap.platin.base.logon.landscape.LandscapeServiceLink;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.SystemListElement.ElementType;
import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.Closeable;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.nio.charset.Charset;
import java.security.PrivilegedAction;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeSet;
import java.util.UUID;
import java.util.Vector;

import javax.security.auth.Subject;

public class SystemMergeLandscape extends MergeLandscape {

  /**
   * Maps connection names to connection strings. read720Connections sets it, and both
   * import720ConnectionsTable and the non-WinGUI item branch read it during import720, which
   * resets it to null afterwards, so it is only meaningful inside that call.
   */
  private ConnectionTable mConectionsTable;

  //------ Constants for WINIni files
  //  store all section which does not contain a system landscape connection
  private static Vector<String> kWinGUIiniNoService; // contains [] names
  public static final String kScURI       = "uriString";    // item for the file name - not a constant of the files format.
  /**
   * Keys below are the section header line with its brackets followed by the item name, matching
   * how readSAPGUIShortcut joins them: a "[System]" line followed by "Name=X" is stored under
   * "[System]Name".
   */
  public static final String kScDESC      = "[System]Description";
  public static final String kScGUIPARAM  = "[System]GuiParm";
  public static final String kScSYSNAME   = "[System]Name";
  public static final String kScSYSGROUP  = "[System]Server";
  public static final String kScSYSCLIENT = "[System]Client";
  public static final String kScSYSGUIPARAM= "[System]GuiParm";
  public static final String kScUSRNAME   = "[User]Name";
  public static final String kScUSRLANG   = "[User]Language";
  public static final String kScUSRPASS    = "[User]Password";
  public static final String kScFUNCTITLE = "[Function]Title";
  public static final String kScFUNCCOM   = "[Function]Command";
  public static final String kScFUNCTYPE  = "[Function]Type";
  public static final String kScOPTREUSE  = "[Options]Reuse";
  public static final String kScCONFWP    = "[Configuration]Workplace";

  /**
   * Function types recognised by createServiceForShortcut; each is copied unchanged into the
   * cmd_type property, and Transaction is assumed when the shortcut has no type.
   */
  public static final String kScFUNCTYPE_TA  = "Transaction";
  public static final String kScFUNCTYPE_SC  = "SystemCommand";
  public static final String kScFUNCTYPE_REP = "Report";

  /**
   * Parameter names looked up in the parsed GuiParm string; their values become the sncop and
   * sncname properties of the shortcut service.
   */
  public static final String kScGP_SNCOP     = "SNC_QOP";
  public static final String kScGP_SNCNAME   = "SNC_PARTNERNAME";

  public SystemMergeLandscape(Landscape local, Landscape external) {
    super(local, external);
  }

  /**
   * Setup the LandsscapeFactory to support SAPGUI.
   */
  public static void setupSLFactory() {
    LandscapeFactory fact = LandscapeFactory.getFactory();
    // Factory defaults are installed only when SAPGUI is not yet supported; the SAPGUI service
    // class is registered on every call, so repeated calls register the same class name again.
    if (!fact.isSupported(LandscapeService.ServiceType.SAPGUI)) {
      LandscapeFactory.setupFactoryDefaults();
    }
    fact.addServices(LandscapeService.ServiceType.SAPGUI, "com.sap.platin.base.logon.util.SystemLandscapeService");
  }

  /**
   * Create a local landscape with external landscape
   * @param external landscape which should be stored
   * @return local landscape with the external landscape
   */
  public static SystemMergeLandscape createInitialLandscape(Landscape external) {
    // The local landscape starts empty. The external default workspace id is adopted when
    // available; otherwise createDefaultWorkspace is called so imports have a default workspace to
    // fill.
    Landscape localLand = new Landscape();
    SystemMergeLandscape mergeLand = new SystemMergeLandscape(localLand, external);
    String defId = null;
    if (external != null && external.getDefaultWorkspace() != null) {
      defId = external.getDefaultWorkspace().getID();
    }
    if (defId == null) {
      mergeLand.createDefaultWorkspace();
    } else {
      mergeLand.setDefaultWSid(defId);
    }
    return mergeLand;
  }

  /**
   * retreive a landscape for a URI specified file.
   *
   * @param uri of the landscape
   * @return the landscape for the URI
   */
  public static Landscape create(URI uri) {
    // The factory is set up before the Landscape constructor runs, so the SAPGUI service type is
    // registered when the URI is loaded.
    setupSLFactory();
    return new Landscape(uri);
  }

  /**
   * Save the landscape with the SAPGUI configuration privileges.
   * @param lazy lazy save flag passed to the super implementation
   */
  @Override
  public void saveLandscape(final boolean lazy) {
    // The super save runs through Subject.doAsPrivileged with a subject for the
    // SAPGUIConfiguration principal and a null access control context, so permission checks during
    // saving see that subject instead of the caller's context.
    Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIConfiguration), new PrivilegedAction<Object>() {
      @Override
      public Object run() {
        SystemMergeLandscape.super.saveLandscape(lazy);
        return null;
      }
    }, null);
  }

  /**
   * Import a system model (list and tree) to a local tree
   * Use the default landscape and combine this with the merged landscape.
   *
   * @param connections filename of the system list (connections file)
   * @param connectionTree filename of the connection tree file
   * @return  The combined landscape or null
   */

  public static Landscape importSystemListModel (String connections, String connectionTree) {
    // Uses singleWorkspace true, so each tree section becomes a named node inside the default
    // workspace rather than filling the workspace directly.
    return importSystemListModel(connections, connectionTree, true);
  }

  public static Landscape importSystemListModel (String connections, String connectionTree, boolean singleWorkspace ) {
    // The server landscape location comes from the SAPGUILANDSCAPE configuration value; a null or
    // empty value means no external landscape is loaded.
    String serverLocation = GuiConfiguration.getStringValue("SAPGUILANDSCAPE");
    return importSystemListModel(serverLocation, connections, connectionTree, singleWorkspace);
  }

  public static Landscape importSystemListModel (String serverLocation, String connections, String connectionTree, boolean singleWorkspace ) {
    File connectionsFile = new File(connections);
    // A missing connections file aborts with null. A missing tree file does not abort, because
    // import720ConnectionTree then falls back to the flat table import.
    if (!connectionsFile.exists()) {
      return null;
    }
    Landscape serverLand = null;
    if (serverLocation != null && serverLocation.length() > 0) {
      URI serverURI = LandscapeUtil.makeURI(serverLocation);
      if (serverURI != null) {
        serverLand = new Landscape(serverURI);
      }
      // With backup active, a server landscape reporting a nonzero error is replaced by the backup
      // for the same URI; serverURI is non-null here whenever serverLand is, since serverLand was
      // built only from it.
      if (LandscapeUtil.get().isBackupActive()) {
        if (serverLand != null && serverLand.getLandscapeError() != 0) {
          serverLand=LandscapeUtil.get().getBackup(serverURI.toString());
        }
      }
    }
    SystemMergeLandscape mergeLand = createInitialLandscape(serverLand);
    // The merged landscape is registered as the current configuration landscape before importing;
    // afterwards updateLocal is called and the local part is returned.
    GuiConfiguration.getCurrent().setLandscape(mergeLand);
    mergeLand.import720(connections, connectionTree, singleWorkspace);
    mergeLand.updateLocal();
    return mergeLand.getLocal();
  }

  /**
   *  import a connection file and a connection tree file
   */
  public void import720(String connections, String conTreeFile, boolean singleWorkspace) {
    // Order matters: the table has to be loaded before the tree walk looks up connection strings
    // by name, and it is dropped afterwards so later calls do not reuse it.
    if (T.race("LANDSCAPE")) T.race("LANDSCAPE", "SystemMergeLandscape.import720(String, String, boolean)");
    read720Connections(connections);
    import720ConnectionTree(conTreeFile, false, singleWorkspace);
    mConectionsTable = null;
  }

  /**
   * Read ConnectionTable
   */
  private void read720Connections(String connections) {
    mConectionsTable = new ConnectionTable("Connections(0)", connections);
  }

  /**
   * Import connection tree.
   * If no connection tree can be parsed, the connection table is imported instead.
   */
  private void import720ConnectionTree(String localFileName, boolean winGUI, boolean singleWorkspace) {
    // WinGUI imports skip registration here and also skip the table fallback, because their
    // services were already built from the ini file.
    if (!winGUI) {
      GuiConfiguration.getCurrent().setLandscape(this);
    }
    XMLNode rootXML = parse720ConnectionTree(localFileName);
    // A null root means the tree file could not be read or parsed; non-WinGUI imports then add
    // every table connection as a flat item in the default workspace.
    if (rootXML == null) {
      if (!winGUI) {
        //----- Import the connection table ----------------
        import720ConnectionsTable();
      }
    } else {
      //----- Import the connection tree ----------------
      import720ConnectionTree(rootXML, null, "Connections", winGUI, singleWorkspace);

      //----- Import the connection Favorites ----------------
      import720ConnectionTree(rootXML, null, "Favorites", winGUI, singleWorkspace);

      //----- Import the connection Shortcuts ----------------
      import720ConnectionTree(rootXML, null, "Shortcuts", winGUI, singleWorkspace);
    }
  }

  /*
   *  Import all the connections to the landscape
   */
  private void import720ConnectionsTable() {
    // Keys are sorted with the locale Collator, so items are added in locale-aware alphabetical
    // order of connection names.
    T.race("LANDSCAPE", "SystemMergeLandscape.import720ConectionsTable()");
    LandscapeWorkspace ws = getDefaultWorkspace();
    TreeSet<String> sortedKeys = new TreeSet<String>(Collator.getInstance());
    sortedKeys.addAll(mConectionsTable.keySet());
    Iterator<String> conKeys    = sortedKeys.iterator();
    while (conKeys.hasNext()) {
      String conName = conKeys.next();
      String conString  = mConectionsTable.getStringValue(conName);
      if (conString != null) {
        // Each connection string yields a service through its connection document, and then an
        // item holding that service id is added to the default workspace; no tree uuid exists in
        // this path.
        BasicConnectionDocument conDoc = BasicConnectionDocument.createConnectionDocument(conString, conName);

        conDoc.setup(this, null);
        LandscapeService service = conDoc.serializeLS(false);
        add(service);

        LandscapeItem lsi = LandscapeFactory.getFactory().getItemInstance();
        lsi.setServiceId(service.getID());
        ws.add(lsi);
      }
    }
  }

  /**
   * parse and analyse the source for the XML created by xmlWriteNode.
   * @param uriString for system tree XML
   */
  private XMLNode parse720ConnectionTree(String uriString) {
    // Any read or parse exception is traced and leaves null, which callers treat as no tree. The
    // reader is closed both explicitly and in finally; closing a BufferedReader a second time has
    // no effect.
    XMLNode rootXML = null;
    BufferedReader xmlReader = null;
    try {
      xmlReader = LandscapeUtil.getBufferedReader(uriString, "UTF-8");
      rootXML = XMLNode.parseFrom(xmlReader);
      xmlReader.close();
    } catch (Exception e) {
      T.raceError("SystemMergeLandscape.parse720ConnectionTree(String) ", e);
    } finally {
      closeQuietly(xmlReader);
    }
    return rootXML;
  }

  /**
   * Import connection tree .
   * Don't create a GUI LaTree model, because the GUI create a structure expecting that the same
   * LandascapeItem is only in on node
   *
   * @param rootXML delivered from XMLReader
   * @param parentNode node to import into, if null it is searched or created
   * @param xmlNodeName name of the XML node below "Nodes" to import
   */
  private void import720ConnectionTree(XMLNode rootXML, LandscapeWorkspaceNode parentNode, String xmlNodeName, boolean winGUI, boolean singleWorkspace) {
    T.race("LANDSCAPE",
      "SystemMergeLandscape.import720ConnectionTree(XMLNode, LandscapeWorkspaceNode, String, boolean, boolean)");
    // Expected layout: a root whose "Nodes" child holds named sections such as "Connections",
    // "Favorites" and "Shortcuts", each with uuid and name attributes. A missing or empty section
    // is only traced.
    XMLNode nodes = rootXML.getChildByName("Nodes");
    if ( nodes != null ) {
      XMLNode xmlNode = nodes.getChildByName(xmlNodeName);
      if (xmlNode != null && xmlNode.getNumOfChildren() > 0) {

        if (parentNode == null) {
          // Parent resolution: an existing workspace node with the section's uuid is reused.
          // Otherwise, in single-workspace mode a new node is added to the default workspace and
          // gets the uuid only when no tree node of any kind already has it. In multi-workspace
          // mode the default workspace itself becomes the parent.
          String uuID = xmlNode.getAttribute("uuid");
          LandscapeWorkspaceTreeNode connectionsLS = getWSNode(uuID);
          if (connectionsLS !=null && connectionsLS instanceof LandscapeWorkspaceNode) {
            parentNode = (LandscapeWorkspaceNode) connectionsLS;
          }
          if (parentNode ==null) {
            LandscapeWorkspace defWS = getDefaultWorkspace();

            if (singleWorkspace) {
              if (connectionsLS != null) {
                parentNode = LandscapeFactory.getFactory().getNodeInstance();
                defWS.add(parentNode);
              } else {
                parentNode = LandscapeFactory.getFactory().getNodeInstance();
                parentNode.setProperty("uuid", uuID);
                defWS.add(parentNode);
              }
              parentNode.setName(xmlNode.getAttribute("name"));
            } else {
              parentNode = defWS;
            }
          }
         }
        // Mark and sweep: the parent and every node or item reached by the walk get
        // setImported(true), and removeNonImported then drops children that remain unmarked and
        // have no children of their own.
        parentNode.setImported(true);
        import720ConnectionTreeNode(xmlNode, parentNode, winGUI);     // loop over xml unit
        removeNonImported(parentNode);
      }
      else {
        T.race("LANDSCAPE", "SystemMergeLandscape.import720ConnectionTree() XML: <" + xmlNodeName +  "> not found");
      }
    } else {
      T.raceError("SystemMergeLandscape.import720ConnectionTree() XML: <Nodes> not found");
    }
  }

  /**
   * Scan recursive and remove all non existing items.
   * If a sub node has no more elements, this node will be deleted. Ancestor
   * nodes will also be removed, if the result is to no elements.
   */
  private void removeNonImported(LandscapeWorkspaceTreeNode parentNode) {
    // Removals are collected first and applied after enumeration, so the children enumeration is
    // not changed while it runs. Recursion comes before each child's own test, so a subtree
    // emptied by the recursion is itself removed if unmarked.
    ArrayList<LandscapeWorkspaceTreeNode> child2remove = new ArrayList<LandscapeWorkspaceTreeNode>();
    Enumeration<LandscapeWorkspaceTreeNode> children = parentNode.children();
    while (children.hasMoreElements()) {
      LandscapeWorkspaceTreeNode child = children.nextElement();
      if (!child.isLeaf()) {
        removeNonImported(child);
      }
      if (!child.isImported() && child.getChildCount() == 0) {
        child2remove.add(child);
      }
    }
    for (LandscapeWorkspaceTreeNode child: child2remove) {
      child.removeFromParent();
      // An item only references its service, so after the item is removed, removeUnusedService is
      // given the chance to drop that service as well.
      if (child instanceof LandscapeItem) {
        // Workspace items does only contain  reference to service
        removeUnusedService((LandscapeItem) child);
      }
    }
  }

  /**
   * import a 720 Connection Tree node (Node, Connections, Favorites, Shortcuts or Item)
   *
   * @param ctNodeXML    node from XML
   * @param parent       TreeNode for the actual node
   * @param winGUI       import for the WinGUI configuration
   */
  private void import720ConnectionTreeNode(XMLNode ctNodeXML, LandscapeWorkspaceTreeNode parent, boolean winGUI) {
    // The XML element name selects the case: container elements recurse into their children,
    // "Item" elements resolve a service and an item, and any other name is ignored.
    String type = ctNodeXML.getName();

    if (type.equals("Node") || type.equals("Connections") ||
        type.equals("Favorites") || type.equals("Shortcuts")) {
      LandscapeWorkspaceTreeNode wsChildNode = null;
      // For "Node" under a workspace node, the match is looked up by uuid among direct children,
      // then by uuid anywhere (accepted only if its parent is this parent), and finally by name.
      // If a node with that uuid exists anywhere, setId is false and a newly created node does not
      // receive the uuid.
      if (type.equals("Node")) {
        String name = ctNodeXML.getAttribute("name");
        String uuID = ctNodeXML.getAttribute("uuid");
        boolean setId = true;
        if (parent instanceof LandscapeWorkspaceNode) {
          if (uuID!= null && uuID.length() > 0) {
            //----------------------------------------
            // Search for the right node.
            // The UUID can also be used as representation of a link.
            LandscapeWorkspaceTreeNode wsNode = getChildById(parent, uuID);
            if (wsNode == null) {
              wsNode = getWSNode(uuID);
              if (wsNode != null && wsNode.getParent().equals(parent)) {
                wsChildNode = wsNode;
              }
            } else if (wsNode instanceof LandscapeWorkspaceNode) {
              // A direct child with this uuid that is not a LandscapeWorkspaceNode, for example an
              // item, is not reused, but it still prevents the uuid from being given to a new
              // node.
              wsChildNode = wsNode;
            }

            setId = wsNode ==null;
          }

          if (wsChildNode == null) {
            wsChildNode =  ((LandscapeWorkspaceNode)parent).getChildNodeByName(name);
          }
        }
        if (wsChildNode==null) {
          wsChildNode = new LandscapeNode();
          ((LandscapeNode) wsChildNode).setName(name);
          if (setId && uuID != null && uuID.length() > 0) {
            wsChildNode.setProperty("uuid", uuID);
          }

          // Expanded state is copied only when the attribute is present; reused nodes keep their
          // current state and name.
          if (ctNodeXML.hasAttribute("expanded")) {
            wsChildNode.setExpanded(ctNodeXML.getAttributeAsBoolean("expanded"));
          }
          parent.add(wsChildNode);
        }
      } else {
        // Section elements reuse the given parent, since the caller already resolved the section
        // node.
        wsChildNode = parent;
      }
      wsChildNode.setImported(true);
      int anzCon = ctNodeXML.getNumOfChildren();
      for (int i = 0; i < anzCon; i++) {
        XMLNode childXML = ctNodeXML.getChildAt(i);
        import720ConnectionTreeNode(childXML, wsChildNode, winGUI);
      };
    } else if (type.equals("Item")) {
      // A link item names another service uuid in "linkto". If no such service exists but the item
      // has a localaction attribute, the link targets the raw uuid and gets a timestamp; otherwise
      // the link is skipped and traced.
      boolean isLink = (ctNodeXML.hasAttribute("type") && ctNodeXML.getAttribute("type").equals(ElementType.Link.toString()));
      String conName = ctNodeXML.getAttribute("name");
      String uuID = ctNodeXML.getAttribute("uuid");
      String memoString = ctNodeXML.getAttribute("description");
      // WinGUI tree files may carry the description in a "Memo" child instead of an attribute;
      // "\r\n" line ends are turned into "\n".
      if (winGUI && memoString == null) {
        XMLNode memoWin = ctNodeXML.getChildByName("Memo");
        if (memoWin != null) {
          memoString = memoWin.getValue();
          if (memoString != null) {
            memoString = memoString.replaceAll("\r\n", "\n");
          }
        }
      }
      String localaction = ctNodeXML.getAttribute("localaction");
      if (isLink) {
        String targetUUID = ctNodeXML.getAttribute("linkto");
        LandscapeService service = getService(targetUUID);
        boolean isServer = false;
        String serviceId = null;
        if (service==null) {
          // if this is a local item - don't create a link
          if (localaction != null) {
            serviceId = targetUUID;
            isServer = true;
          }
        } else {
          serviceId = service.getID();
        }
        if (serviceId!=null) {
          // The link service is created with the item's own uuid. Each link always gets a new
          // item, unlike plain items, which reuse an existing item under the same parent for the
          // same service id.
          LandscapeServiceLink linkService = (LandscapeServiceLink) LandscapeService.createService(ServiceType.Link, uuID);
          linkService.setLink(serviceId);
          linkService.setName(conName);
          linkService.setMemo(memoString);
          if (isServer) {
            long timestamp = LandscapeUtil.getTimestampInSeconds();
            linkService.setTimestamp(timestamp);
          }
          add(linkService);

          LandscapeItem lsi = LandscapeFactory.getFactory().getItemInstance();
          lsi.setServiceId(linkService.getID());
          lsi.setImported(true);
          parent.add(lsi);
        } else {
          T.raceError("SystemMergeLandscape.import720ConnectionTreeNode() link target <"
             + conName + "> / " + targetUUID + " not found!");
        }
      } else {
        // type Item
        LandscapeService service = null;
        // In WinGUI mode services already exist from the ini file and are only looked up, first by
        // uuid and then by name. A SAPGUI service found by name under a different id is removed,
        // given the tree uuid as its uuid property and added back, unless a service with that uuid
        // is already present.
        if (winGUI) {
          service = getService(uuID);
          if (service==null) {
            service = getServiceByName(conName);
          }
          if (service!=null && service.getServiceType().equals(ServiceType.SAPGUI)) {

            if (! uuID.equals(service.getID())) {
              // in namensbasierter Auswahl only
              remove(service);
              service.setProperty("uuid", uuID);

              if (getService(uuID)==null) {
                add(service);
              } else {
                T.raceError("SystemMergeLandscape.import720ConnectionTreeNode() service: "
                    + uuID + " already imported!");
              }
            }
            service.setMemo(memoString);
          } else {
            T.race("LANDSCAPE", "SystemMergeLandscape.import720ConnectionTreeNode() WIN import conName: <" + conName + "> not found!");
          }
        } else {
          // Table mode: the connection string is found by the item's name. A connection document
          // is built only for a supported transport protocol, and a service is created from it
          // only if no service has the item's uuid yet, so with a duplicate uuid the first service
          // stays.
          String conString = mConectionsTable.getStringValue(conName);
          if (conString != null) {
            try {
              BasicConnectionDocument conDoc = null;
              String protocol = BasicConnectionDocument.getTransportProtocol(conString);
              if (protocol != null &&
                  BasicConnectionDocument.isTransportProtocolSupported(protocol)) {
                conDoc = BasicConnectionDocument.createConnectionDocument(conString, conName);
                conDoc.setup(this, null);
              }

              service = getService(uuID);
              if (service == null) {
                if (conDoc != null) {
                  service = conDoc.serializeLS(false);
                  service.setProperty("uuid", uuID);
                  service.setMemo(memoString);
                  add(service);
                } else {
                  T.raceError("SystemMergeLandscape.import720ConnectionTreeNode() service: <"
                    + uuID + "> no connection document");
                }
              } else {
                T.raceError("SystemMergeLandscape.import720ConnectionTreeNode() service: <"
                      + uuID + "> already imported!");
              }
            } catch (Exception e) {
              T.raceError("SystemMergeLandscape.import720ConnectionTreeNode() Error importing service <" + conName + ">!", e);
              // Any exception leaves service null, so the item is then handled like one whose
              // service is missing.
              service = null;
            }
          } else if (localaction == null) {
            // A missing connection string is traced only for items without localaction, since
            // local items are handled below without a service.
            T.raceError("SystemMergeLandscape.import720ConnectionTreeNode() conString==null <" + conName + ">");
          }
        }
        // The item refers to the service's id, or, for a missing service with localaction, to the
        // raw uuid and gets a fresh timestamp. An existing item under this parent with the same
        // service id is reused and marked again, so re-importing does not duplicate items.
        boolean isServer = false;
        String serviceId = null;
        if (service==null) {
          // if this is a local item - don't create a link
          if (localaction != null) {
            serviceId = uuID;
            isServer = true;
          }
        } else {
          serviceId = service.getID();
        }
        if (serviceId!=null) {
          LandscapeItem lsi = getItemByServiceId(parent, serviceId);
          if (lsi==null) {
            lsi = LandscapeFactory.getFactory().getItemInstance();
            lsi.setServiceId(serviceId);
            parent.add(lsi);
          }
          lsi.setImported(true);
          if (isServer) {
            long timestamp = LandscapeUtil.getTimestampInSeconds();
            lsi.setTimestamp(timestamp);
          }
        }
      }
    }
  }

  /**
   * Scans direct children only and returns the first item whose service id equals serviceId, or
   * null; serviceId must be non-null.
   */
  private LandscapeItem getItemByServiceId(LandscapeWorkspaceTreeNode parent, String serviceId) {
    LandscapeItem lsi;
    Enumeration<LandscapeWorkspaceTreeNode> children = parent.children();
    while (children.hasMoreElements()) {
      LandscapeWorkspaceTreeNode child = children.nextElement();
      if (child instanceof LandscapeItem) {
         lsi = (LandscapeItem) child;
         if (serviceId.equals(lsi.getServiceId())) {
           return lsi;
         }
      }
    }
    return null;
  }

  /**
   * Scans direct children only and returns the first whose id equals id, or null; deeper levels
   * are not searched.
   */
  private LandscapeWorkspaceTreeNode getChildById(LandscapeWorkspaceTreeNode parent, String id) {
    Enumeration<LandscapeWorkspaceTreeNode> children = parent.children();
    while (children.hasMoreElements()) {
      LandscapeWorkspaceTreeNode child = children.nextElement();
      if (child.getID().equals(id)) {
        return child;
      }
    }
    return null;
  }

  //----------------------------------------------------------------------------
  //                        import720WinGUIini
  // 0  Description=Example System - 00
  // 1  MssrvName=msghost.example
  // 2  MssrvPort=sapmsABC
  // 3  MsSelGroups=1
  // 4  Origin=MS_SEL_GROUPS
  // 5  Questions=end
  // 6  MssrvNameError=gethostbyname failed
  // 7  Router=/H/router.example
  //
  // 0  Description=Example System - 00
  // 1  MssrvName=msghost.example
  // 2  MssrvPort=sapmsABC
  // 3  MsSelGroups=0
  // 4  Origin=USEREDIT
  // 5  Database=00
  // 6  Server=apphost.example
  // 7  WestAppl=0
  // 8  Questions=initialmasks
  //----------------------------------------------------------------------------
  public LandscapeWorkspace import720WinGUIini(String iniFileName, String sapTreeFileName, HashMap<String, String[]> servicesUnixPort) {
    // Without a default workspace, a new workspace named "WinGUI" is created and added to the
    // landscape.
    LandscapeWorkspace ws = getDefaultWorkspace();
    if (ws == null) {
      ws = LandscapeFactory.getFactory().getWorkspaceInstance();
      ws.setName("WinGUI");
      ws.setDescription("Imported from WinGUI configuration");
      add(ws);
    }

    //----------------------------------------------------------
    // Read windows SAP logon file without tree structure
    HashMap<String, String> uuids = getConnTreeUUID(sapTreeFileName);   // description/uuid
    // The tree file is read first only to map connection names to uuids, so services built from
    // the ini get the ids the tree's items use; an unreadable tree file yields an empty map.
    HashMap<String, LandscapeService> servHM = readSapLogonWinGUI(iniFileName, uuids, servicesUnixPort);

    Set<String> servUUIDs = servHM.keySet();
    for (String uuidStr : servUUIDs) {
      LandscapeService guiService =servHM.get(uuidStr);
      // A service whose id is already in the landscape is updated through setup(guiService)
      // instead of being added a second time.
      LandscapeService existingService = getService(guiService.getID());
      if (existingService == null) {
        add(guiService);
      } else {
        existingService.setup(guiService);
      }
    }

    // With a tree file, markNonSAPGUI runs and the tree is then imported in WinGUI mode to place
    // the items. Without one, each service gets a flat item in the workspace unless the workspace
    // already has an item for its id.
    if (sapTreeFileName != null) {
      markNonSAPGUI();
      import720ConnectionTree(sapTreeFileName, true, false);      // add the connection tree
    } else {

      servUUIDs = servHM.keySet();
      for (String uuidStr : servUUIDs) {
        LandscapeService guiService = servHM.get(uuidStr);
        if (ws.getItem(guiService.getID()) == null) {
          LandscapeItem lsItem = LandscapeFactory.getFactory().getItemInstance();
          lsItem.setServiceId(guiService.getID());
          ws.add(lsItem);
        }
      }
    }

    return ws;
  }

  /**
   * mark all services which are not of type SAPGUI
   */
  private void markNonSAPGUI() {
   ArrayList<ServiceType> types = new ArrayList<ServiceType>();
   types.add(ServiceType.SAPGUI);
   markOthers(types);
  }

  /**
   * Collect the connection name to uuid mapping of all non link items of the connection tree.
   */
  private HashMap<String, String> getConnTreeUUID(String connTreeFileName)  {
    // Maps connection name to uuid. A name that occurs twice keeps the uuid seen last in document
    // order.
    HashMap<String, String> uuids= new HashMap<String, String>();     // name and uuID
    XMLNode rootXML = parse720ConnectionTree(connTreeFileName);
    if (rootXML != null) {
      getConnTreeUUID(rootXML, uuids);
    }
    return uuids;
  }

  /**
   * Every element that is not an "Item" is descended into, whatever its name, so items at any
   * depth are found; link items are skipped, so a link's name does not replace the uuid of a real
   * connection.
   */
  private void getConnTreeUUID(XMLNode node, HashMap<String, String> uuids) {
    //------ iterate over the connection tree ------

    Enumeration<XMLNode> children = node.getChildren();
    while (children.hasMoreElements()) {
      XMLNode childXML = children.nextElement();
      String type = childXML.getName();
      if (type.equals("Item")) {
        boolean isLink = (childXML.hasAttribute("type") && childXML.getAttribute("type").equals(ElementType.Link.toString()));
        if (!isLink) {
          String conName = childXML.getAttribute("name");
          String uuID = childXML.getAttribute("uuid");
          uuids.put(conName,uuID);
        }
      } else {
        getConnTreeUUID(childXML, uuids);
      }
    }
  }

    /**
    * Read the WinGUI logon ini file and create a service for each connection item
    * @param uriString          Name of the file
    * @param uuids              connection name to uuid mapping
    * @param servicesUnixPort   message server port names to ports
    */
   private HashMap<String, LandscapeService> readSapLogonWinGUI(String uriString, HashMap<String, String> uuids, HashMap<String, String[]> servicesUnixPort) {
      // load the property file  --------------------------------
     if (kWinGUIiniNoService == null) {
       // The list of sections without connections is built once and shared statically by all
       // instances.
       kWinGUIiniNoService = new Vector<String>();
       kWinGUIiniNoService.add("Configuration");
       kWinGUIiniNoService.add("MSLast");
       kWinGUIiniNoService.add("MSWinPos");
     }
     // The ini is organised by column: each section names a property, and each Key=Value line
     // gives that property for one connection keyed by item name. For example "[Description]" with
     // "Item1=Example System - 00" and "[MssrvName]" with "Item1=msghost.example" group into
     // cons["Item1"] = {Description, MssrvName}.
     HashMap<String, LandscapeService> retVal = new HashMap<String, LandscapeService>();
     BufferedReader br = null;
     try {
       br = LandscapeUtil.getBufferedReader(uriString, getWinIniEncoding());
       String line;
       HashMap<String, HashMap<String, String>> cons = new HashMap<String, HashMap<String, String>>();
       String type =null;
       line = br.readLine();
       int pos;
       while (line != null) {
         if (line.startsWith("[")) {
           if (line.length()>2) {
             // The section name is the text between the first and last characters; a header of two
             // characters or fewer, such as "[]", sets type to null so following lines are skipped
             // until the next header.
             type =line.substring(1, line.length()-1);
           } else {
             type = null;
           }
         } else if (line.trim().length()>0 && type != null && !kWinGUIiniNoService.contains(type)) {
           // Lines without "=" and values that are empty after trimming are ignored; the key part
           // is used untrimmed.
           pos = line.indexOf("=");
           if (pos >= 0) {
             String item = line.substring(0, pos);
             String data = line.substring(pos+1).trim();
             if (data.length()>0) {
               HashMap<String, String> con = cons.get(item);
               if (con == null) {
                 con = new HashMap<String, String>();
                 cons.put(item,con);
               }
               con.put(type, data);
             }
           }
         }
         line = br.readLine();
       }
       br.close();

       // Interpretation happens only after the whole file was read; on any I/O failure the empty
       // map created above is returned.
       retVal = interpretSapLogonWin(cons, uuids, servicesUnixPort);
     } catch (FileNotFoundException e) {
         T.raceError("SystemMergeLandscape.readSapLogonWinGUI() file not found <" + uriString + ">", e);
     } catch (UnsupportedEncodingException e) {
       T.raceError("SystemMergeLandscape.readSapLogonWinGUI() UnsupportedEncodingException in file <" + uriString + ">", e);
     } catch (IOException e) {
       T.raceError("SystemMergeLandscape.readSapLogonWinGUI() IOException in reading file <" + uriString + ">", e);
     } finally {
       closeQuietly(br);
     }
     return retVal;
   }

      /**
       * Setup a LandscapeService for a shortcut.
       * @param land used for MS and router objects
       * @param uriString URI of the shortcut
       * @return the created service or null
       */

      public static LandscapeService createServiceForShortcut(Landscape land, String uriString) {
        // Any exception while reading or interpreting the shortcut is traced and yields null.
        LandscapeService service = null;
        try {
          HashMap<String, String> kv = readSAPGUIShortcut(uriString, null);
         service = createServiceForShortcut(land, kv);
        } catch (Exception e) {
            T.raceError("readSAPGUIShortcut(String)", e);
        }
        return service;
      }

      /**
      * Read *.sap  file
      * @param uriString    URI for the SAP Shortcut
      * @param charsetName  ( UTF-8, ISO-8859-1 ...)
      * @return Hashmap section/key/value
      */
      public static HashMap<String, String> readSAPGUIShortcut(String uriString, String charsetName) throws IOException {
         // A null charset falls back to the encoding set through setWinIniEncoding, which starts
         // as UTF-8.
         if (charsetName == null) {
           charsetName = getWinIniEncoding();
         }

        BufferedReader br = LandscapeUtil.getBufferedReader(uriString, charsetName);
        HashMap<String, String> kv;
        try {
          kv = readSAPGUIShortcut(br);
        } finally {
          // The reader is closed even when parsing throws; the source URI is stored under kScURI
          // only after a successful parse.
          br.close();
        }
        kv.put(kScURI, uriString);
        return kv;
      }

      /**
      * Read *.sap  file from a BufferedReader source. Store to a hash map with section as pre string for the key
      * @param br  as BufferedReader with the file content.
      * @return Hashmap section/key/value
      * @throws IOException on reading
      */

      private static HashMap<String, String> readSAPGUIShortcut(BufferedReader br) throws IOException {
         //-------------------------------------------------------------
         // Split the file to a HashMap
         // Key with section as pre string
         //[System]  <- Section
         // Description=Example System (host.example) - 00
         // GuiParm=...
         // Name=Example System - Client 000
         //[User]
         // Client=000
         // Language=EN
         // Name=EXAMPLE_USER
         // Password=
         String section = null;
         // Lines before the first section header are ignored, and a key that appears twice keeps
         // its last value.
         String item = null;
         String value = null;
         String line = br.readLine();
         HashMap<String, String> kv = new HashMap<String, String>();
         int pos;

         while (line != null) {
           if (line.startsWith("[")) {        // handle section
             section = line;
             item = null;
           } else if (section != null) {     // handle item and value
             pos = line.indexOf("=");
             if (pos >= 0) {
               item = line.substring(0, pos);
               // let value blank if the length is shorter as the pos -> no value
               if (line.length()>pos) {
                 value = line.substring(pos+1).trim();
                 kv.put(section + item, value);
               }
             }
           }
           line = br.readLine();
         }
         return kv;
       }

         /*
          * Create a service for the shortcut.
          */

          private static LandscapeService createServiceForShortcut(Landscape land, HashMap<String, String> kv) {
            LandscapeService service =null;
            String value=null;
           try {
              //-------------------------------------------------------------
              // Predefined GUI Parameter.
             value = kv.get(kScGUIPARAM);
             // Three cases: a GuiParm value yields a service built from a connection document;
             // otherwise a Description naming an existing SAPGUI service, directly or through one
             // link, yields a link service to it; with neither key, an empty SAPGUI service is
             // created.
             if (value!=null) {
               String hostspec   = value;
               String parameters = "";
               // The host spec is the text before the first space and the parameters keep the
               // rest, leading space included; "hostA SNC_QOP=9" gives hostspec "hostA" and
               // parameters " SNC_QOP=9".
               int pos = hostspec.indexOf(" ");
               if (pos>0) {
                 hostspec = hostspec.substring(0,pos);
                 parameters = value.substring(pos);
               }

               if (T.race("LANDSCAPE2")) {
                 T.race("LANDSCAPE2","readSAPGUIShortcut(String) hostspec: <" + hostspec + "> params: <" + parameters + ">");
               }

               value = kv.get(kScDESC);
               if (value==null) {
                 value="shortcut";
               }
               // The connection string is "conn=" plus the host spec, named by the description or
               // "shortcut" when there is none; only a valid document produces a service.
               BasicConnectionDocument conDoc = BasicConnectionDocument.createConnectionDocument("conn=" + hostspec, value);
               if (conDoc != null) {
                 if (conDoc.isValid()) {
                   service = conDoc.serializeLS(false);

                   //-------------------------------------------------------------
                   if (parameters.length()>0) {
                     HashMap<String, String> param = parseGuiParam(parameters);
                       Iterator<String> iter = param.keySet().iterator();
                       while (iter.hasNext()) {
                         String key = iter.next();
                         String valParam = param.get(key);
                         // Of all GuiParm parameters only SNC_QOP and SNC_PARTNERNAME are kept, as
                         // the sncop and sncname properties.
                         if (key.equals(kScGP_SNCOP)) {
                             service.setProperty("sncop", valParam);
                           } else if (key.equals(kScGP_SNCNAME)) {
                             service.setProperty("sncname", valParam);
                           }
                       }
                    }
                 }
               }
             } else {
               //-------------------------------------------------------------
               value = kv.get(kScDESC);
               if (value !=null) {
                 // A description that names a link is followed one step to its target; only a
                 // SAPGUI target produces the link service, otherwise service stays null and the
                 // method returns null.
                 LandscapeService targetService = land.getServiceByName(value);
                 if (targetService !=null) {
                   if (targetService.getServiceType().equals(ServiceType.Link)) {
                     targetService = ((LandscapeServiceLink)targetService).getLinkService();
                   }
                   if (targetService !=null && targetService.getServiceType().equals(ServiceType.SAPGUI)) {
                     service = LandscapeFactory.getFactory().getServiceInstance(ServiceType.Link);
                     ((LandscapeServiceLink)service).setLink(targetService);
                   }
                 }
               } else {
                 service = LandscapeFactory.getFactory().getServiceInstance(ServiceType.SAPGUI);
               }
             }

             if (service!=null) {
               // [System]Name becomes systemid, and if the service has no msid yet, the message
               // server id found by that name is stored.
               value= kv.get(kScSYSNAME);
               if (value!=null) {
                 service.setProperty("systemid", value);
                 String msid = service.getProperty("msid");
                 if (msid==null || msid.length()==0) {
                   String msId=land.getMessageServerIdByName(value);
                   service.setProperty("msid", msId);
                 }
               }

               value= kv.get(kScSYSGROUP);
               if (value==null) {
                 value = "PUBLIC";
               }
               // A shortcut without [System]Server gets the server value "PUBLIC".
               service.setProperty("server", value);

               value= kv.get(kScSYSCLIENT);
               if (value!=null) {
                 service.setProperty("client", value);
               }

               value= kv.get(kScUSRNAME);
               if (value!=null) {
                 service.setProperty("user", value);
               }

               value= kv.get(kScUSRPASS);
               if (value!=null) {
                 // The [User]Password value is stored unchanged as the passwdenc property.
                 service.setProperty("passwdenc", value);
               }

               value= kv.get(kScUSRLANG);
               if (value!=null) {
                 service.setProperty("language", value);
               }

                  //URI for shortcut name for local files.
                 value = kv.get(kScURI);
                 // The service name becomes the last path element of the source, e.g.
                 // "dir/Example.sap" gives "Example.sap"; kScURI is present only when the map came
                 // from the uriString reader.
                 if (value != null) {
                      File f = new File(value);
                      service.setName(f.getName());
                 }

                 value =  kv.get(kScFUNCTITLE);
                 if (value!=null) {
                   service.setDescription(value);
                 }

                 //-------------------------------------------------------------
                 // GUI transaction
                value =  kv.get(kScFUNCTYPE);
                String funcCommand =  kv.get(kScFUNCCOM);
                // A missing function type defaults to Transaction, so cmd_type is set for the
                // three known types and left unset for any other string; the command is stored
                // whenever present.
                if (value==null) {
                  value = kScFUNCTYPE_TA;
                }

                if (value!= null) {
                   if (value.equals(kScFUNCTYPE_TA)) {
                     service.setProperty("cmd_type", kScFUNCTYPE_TA);
                   } else if (value.equals(kScFUNCTYPE_REP)) {
                     service.setProperty("cmd_type", kScFUNCTYPE_REP);
                   } else if (value.equals(kScFUNCTYPE_SC)) {
                     service.setProperty("cmd_type", kScFUNCTYPE_SC);
                   }
                   if (funcCommand != null) {
                     service.setProperty("cmd", funcCommand);
                   }
                }

                //-------------------------------------------------------------
                // Work place
                value =  kv.get(kScCONFWP);
                if (value!=null) {
                  // wp is true only for the exact string "true"; any other present value stores
                  // false.
                  service.setProperty("wp", "true".equals(value));
                }
                value =  kv.get(kScOPTREUSE);
               }
            } catch (Exception e) {
                T.raceError("readSAPGUIShortcut(String)", e);
            }
          return service;
         }

       /**
        * Split the [System]GuiParm
        * Parameters:
        * Key           String
        * Value         String
        * String in "  If a whitespace is in the value, the expression must be quoted.
        *
        * @param paramStr  from XML file
        * @return parameter hash map with key = value
        */
       public static HashMap<String, String> parseGuiParam(String paramStr) {
         // Walks space-separated key=value pairs: the key runs to the next "=", findValEnd gives
         // the end of the value, and surrounding double quotes are stripped. For SNC_QOP=9
         // SNC_PARTNERNAME="a b" the result is SNC_QOP→9 and SNC_PARTNERNAME→a b. A trailing
         // fragment without "=" becomes a key with an empty value.
         HashMap<String, String> param = new HashMap<String, String>();
         int idx=0;
         int pos;
         int posEnd;
         String key;
         String value;
         while (idx < paramStr.length()) {
           pos = paramStr.indexOf("=", idx);
           if (pos>=0) {
             key = paramStr.substring(idx,pos).trim();
             value = "";
             posEnd = findValEnd(paramStr, pos+1);
             if (posEnd>=0) {
               value = paramStr.substring(pos+1, posEnd);
               value =value.trim();
               if (value.startsWith("\"") && value.endsWith("\"")) {
                 value = value.substring(1,value.length()-1);
               }
               // idx lands on the separating space, and the shared idx++ below steps past it to
               // the next key.
               idx= posEnd;
             } else {
               idx = pos;
             }
             param.put(key, value);
           } else {
             key = paramStr.substring(idx);
             param.put(key, "");
             idx = paramStr.length();
           }
           idx++;
         }
         return param;
       }

       /**
        * Find a value in a parameter string
        * @param paramStr   parameter string
        * @param idx        positon after = sign
        * @return end location of the value
        */
       private static int findValEnd(String paramStr, int idx) {
         // An opening quote right after "=" raises the quote count and is skipped; each later
         // quote lowers it, and the first space at count zero ends the value. Without such a space
         // the value runs to the end of the string, so "\"a b\"" ends only at the string length.
         int i=idx;
         int quote=0;
         String c = paramStr.substring(i,i+1);
         if (c.equals("\"")) {
           quote++;
           idx++;
         }

         for (i=idx; i<paramStr.length();i++) {
           c = paramStr.substring(i,i+1);
           if (c.equals("\"")) {
             quote--;
           }
           if (c.equals(" ")&& quote == 0) {
             return i;
           }
         }
         return paramStr.length();
       }

       /**
        * Import a SAPGui shortcut
        * @param uriString of the shortcut file
        * @param parent node for the new entry
        *
        * @return new created item
        */
       public LandscapeItem importShortcut(String uriString, LandscapeWorkspaceTreeNode parent) {
         // On success the service is added to the landscape and a new item referring to it is
         // placed under parent; if the shortcut cannot be interpreted, nothing is added and null
         // is returned.
         LandscapeItem item = null;
         LandscapeService serv = SystemMergeLandscape.createServiceForShortcut(this, uriString);

         if (serv !=null) {
           item = LandscapeFactory.getFactory().getItemInstance();
           item.setServiceId(serv.getID());
           add(serv);
           parent.add(item);
         }

         return item;
       }

   /**
    * Constant names are used verbatim as ini section names: the import looks values up by them,
    * and the export writes one section per constant in declaration order.
    */
   public enum WGuiIniT {
     Description,
     Origin,           //MS_SEL_GROUPS, MS_SEL_SERVER or USEREDIT, optional with _SNC
     MSSrvName,
     MSSrvPort,
     MSSysName,
     Database,
     Server,
     Router,
     Router2,
     Codepage,         //1100
     LowSpeedConnection,
     Utf8Off,
     EncodingID,
     SncChoice,
     SncName,
     SncNoSSO,
     Address,
     RouterChoice,
   }

   /**
    * Import matches these with startsWith, so an "_SNC" suffix still selects the base type; the
    * export appends "_SNC" when SNC is active.
    */
   public enum WinOriginType {
     MS_SEL_GROUPS,
     MS_SEL_SERVER,
     USEREDIT
   }

   /**
    * Builds one SAPGUI service per ini item key, skipping empty keys; the service id comes from
    * the tree uuid mapped to the item's Description.
    */
   private HashMap<String, LandscapeService> interpretSapLogonWin(HashMap<String, HashMap<String, String>> cons, HashMap<String, String> uuids, HashMap<String, String[]> servicesUnixPort) {
     HashMap<String, LandscapeService> retVal = new HashMap<String, LandscapeService>();
     String name;
     String uuid;
     LandscapeServiceSAPGUI sls;
     Iterator<String> conIter = cons.keySet().iterator();
     while (conIter.hasNext()) {
       String itemKey = conIter.next();
       if (itemKey.length() ==0) {
         continue;
       }
       HashMap<String, String> con = cons.get(itemKey);
       name = con.get(WGuiIniT.Description.toString());
       uuid   = uuids.get(name);

       //-- Create service ----------------------------------
       sls = (LandscapeServiceSAPGUI)LandscapeService.createService(ServiceType.SAPGUI, uuid);
       sls.setName(name);

       String origin = "";
       if (con.containsKey(WGuiIniT.Origin.toString())) {
         origin = con.get(WGuiIniT.Origin.toString());
       }

       String msHost =null;
       String msPort =null;
       String msname =null;
       String msysname=null;

       if (con.containsKey(WGuiIniT.MSSrvName.toString())) {
         msHost = con.get(WGuiIniT.MSSrvName.toString());
       }
       if (con.containsKey(WGuiIniT.MSSrvPort.toString())) {
         msPort = con.get(WGuiIniT.MSSrvPort.toString());
       }
       if (con.containsKey(WGuiIniT.MSSysName.toString())) {
         msysname = con.get(WGuiIniT.MSSysName.toString());
       }

       // The message server name is MSSysName when present, otherwise a new name with prefix "MS-"
       // from LandscapeUtil.getNextName. An existing server of that name is reused; a new one is
       // created only when a host is given.
       if (msysname==null) {
         msname =  LandscapeUtil.getNextName(this, getMS().getServers(), null, "MS-");
       } else {
         msname=msysname;
       }

       LandscapeMessageServer ms = getMS().getByName(msname);


          if (ms ==null && msHost !=null && msHost.length() > 0) {
           String port=null;
           // Only port names starting with "sapms" are resolved, using the first entry of the
           // servicesUnixPort array, e.g. "sapmsABC" mapped to {"3601"} gives port "3601";
           // otherwise the new server's port stays null.
           if (msPort != null && msPort.startsWith("sapms") && servicesUnixPort != null) {
             String portName = msPort;
             String[] ports = servicesUnixPort.get(portName);
             if (ports != null) {
               String portUnix = ports[0];
               port = portUnix;
             }
           }
            ms = new LandscapeMessageServer(msname);
            ms.setMsgServerHost(msHost);
            ms.setMsgServerPort(port);
            getMS().add(ms);
          }
           if (ms !=null ) {
             sls.setMsgServerId(ms.getID());
           }

         // The Database value is prefixed with "32": Database=00 gives "3200". MS_SEL_SERVER and
         // USEREDIT append it to the server ("apphost.example:3200") and use mode 1, while
         // MS_SEL_GROUPS stores Server as the group with mode 0 and ignores the port.
         String port =null;
           if (con.containsKey(WGuiIniT.Database.toString())) {
             port = "32"+ con.get(WGuiIniT.Database.toString());
           }

          if (con.containsKey(WGuiIniT.Server.toString())) {
            String server_group=con.get(WGuiIniT.Server.toString());
            if (origin.startsWith(WinOriginType.MS_SEL_GROUPS.toString())) {
              sls.setServer(server_group);
              sls.setMode(0);
            } else if (origin.startsWith(WinOriginType.MS_SEL_SERVER.toString())) {
              if (port != null) {
                server_group = server_group +":"+port;
              }
              sls.setSystemID(msysname);
              sls.setServer(server_group);
              sls.setMode(1);
            } else if (origin.startsWith(WinOriginType.USEREDIT.toString())) {
              if (port != null) {
                server_group = server_group +":"+port;
              }
              sls.setSystemID(msysname);
              sls.setServer(server_group);
              sls.setMode(1);
             } else{
              T.raceError("Origin: <" + origin + "> not supported!");
            }
          }
            // The Router value is passed as both string arguments of setRouter; Router2 is only
            // traced.
            if (con.containsKey(WGuiIniT.Router.toString())) {
             String routerString = con.get(WGuiIniT.Router.toString());
             sls.setRouter(this, routerString, routerString);
          }
            if (con.containsKey(WGuiIniT.Router2.toString())) {
              String router = con.get(WGuiIniT.Router2.toString());
              T.raceError("Propety <Router2> is ignored value: " + router);
          }

            if (con.containsKey(WGuiIniT.Codepage.toString())) {
              String cpg = con.get(WGuiIniT.Codepage.toString());
              // Code page "1100" is not stored; the export writes "1100" when the service has no
              // code page, so both directions agree.
              if (!cpg.equals("1100")) {
                sls.setCodePage(cpg);
              }
          }

          if (con.containsKey(WGuiIniT.LowSpeedConnection.toString())) {
            String wanStr = con.get(WGuiIniT.LowSpeedConnection.toString());
            // LowSpeedConnection and Utf8Off are applied only for "1"; other values leave the
            // service defaults untouched.
            if ("1".equals(wanStr)) {
              sls.setWAN("1".equals(wanStr));
            }
          }

          if (con.containsKey(WGuiIniT.Utf8Off.toString())) {
             String utfoff = con.get(WGuiIniT.Utf8Off.toString());
             if (utfoff.equals("1")) {
               sls.setUnicodeOff("1".equals(utfoff));
             }
          }

          if (con.containsKey(WGuiIniT.EncodingID.toString())) {
            String enc = con.get(WGuiIniT.EncodingID.toString());
            // DEFAULT and DEFAULT_NON_UC are not stored; the export regenerates them from the
            // Utf8Off state when no encoding is set.
            if (!"DEFAULT".equals(enc) && !"DEFAULT_NON_UC".equals(enc)) {
              sls.setContentEncoding(enc);
            }
          }

          //------------------------------------------
          // snc
          if (con.containsKey(WGuiIniT.SncChoice.toString())) {
             String choice = con.get(WGuiIniT.SncChoice.toString());
             int choiceNum =0;
             // An empty or non-numeric SncChoice leaves choiceNum at 0, which keeps SNC off and
             // ignores SncName and SncNoSSO.
             if (choice.length()>0) {
               try {
                 choiceNum = Integer.valueOf(choice).intValue();
               } catch (NumberFormatException e) {
                 T.raceError("SystemMergeLandscape.interpretSapLogonWin() wrong SNC choice" , e);
               }
             }
             if (choiceNum != 0) {
               sls.setSNCop(choiceNum);
               if (con.containsKey(WGuiIniT.SncName.toString())) {
                 sls.setSNCName(con.get(WGuiIniT.SncName.toString()));
               }
               if (con.containsKey(WGuiIniT.SncNoSSO.toString())) {
                 sls.setSNCSSOoff("1" .equals(con.get(WGuiIniT.SncNoSSO.toString())));
               }
             }
           }

          // Results are keyed by service id, so items that resolve to the same id leave only one
          // entry.
          retVal.put(sls.getID(), sls);
     }

    return retVal;
   }

  //------------------- Export -----------------------------------------------
  /**
   * Export the whole tree structure to files. One with the system list and another with
   * the connections entries.
   *
   * If the treeFile is null, no file will be written for the tree structure (<Export720connectionXML>).
   *
   * @param parent All items up to the node will be exported (<Export720connectionTree>)
   * @param connectionFile
   * @param conTreeFile
   * @param urlConTree
   * @param winGUI
   */

  public void export720Connections(LandscapeWorkspaceTreeNode parent,
                                   String connectionFile, String conTreeFile,
                                   String urlConTree,
                                   boolean winGUI) {
    // The winGUI flag chooses the argument positions: in WinGUI mode the names go to the Win
    // slots, so the ini-style connection file and the Win tree file are written; otherwise the
    // table and the plain tree file are written.
    if (winGUI) {
      export720Connections(parent, (String) null, connectionFile, (String) null, conTreeFile, urlConTree);
    } else {
      export720Connections(parent, connectionFile, (String) null, conTreeFile, (String) null, urlConTree);
    }
  }

  /**
   * Export the whole tree structure to files. One with the connection list and another with
   * the tree structure.
   *
   * If the treeFile is null, no file will be written for the tree structure (<Export720connectionXML>).
   * If the treeFileWin is set, this file will contain the full reference to the connection file.
   *   (like name="sapLandscape.xml"  url="F:\\Install\\sapLandscape_.xml#3379" )
   *
   * @param parent All items up to the node will be exported (<Export720connectionTree>)
   * @param connectionFile
   * @param connectionFileWin
   * @param conTreeFile
   * @param conTreeFileWin
   * @param urlConTree
   */
   public void export720Connections(LandscapeWorkspaceTreeNode parent,
                                   String connectionFile, String connectionFileWin,
                                   String conTreeFile, String conTreeFileWin, String urlConTree) {

     // Both maps are filled in one walk, whatever is written; each file is produced only when its
     // name is non-null.
     HashMap<String, HashMap<String, String>> connections    = new HashMap<String, HashMap<String, String>>();
     HashMap<String, HashMap<String, String>> connectionsWin = new HashMap<String, HashMap<String, String>>();

     //----------------------------------------
     // transform the landscape and write all connection information to the connections HashMap
     SystemListModel slm = new SystemListModel(2);
     // The model collects nodes and items under its connection root during the walk and is
     // serialised afterwards as the tree file.
     SystemListElement conRoot = slm.getConnectionRoot();
     export720Connections(parent, connections, connectionsWin, slm, conRoot);

     if (conTreeFile!=null) {
       writeConnectionTree(slm, conTreeFile, null, false);
     }

     if (conTreeFileWin !=null) {
       writeConnectionTree(slm, conTreeFileWin, urlConTree, true);
     }

     if (connectionFile !=null) {
       writeConnectionFile(connectionFile, connections, false);
     }

     if (connectionFileWin !=null) {
       writeConnectionFile(connectionFileWin, connectionsWin, true);
     }
   }

   private void writeConnectionTree(SystemListModel slm, String conTreeFile, String urlConTree, boolean win) {
     try {
       File file  = new File(conTreeFile);
       SLXMLReaderWriter slWriter = new  SLXMLReaderWriter(slm);
       // The Win tree file records urlConTree, defaulting to the tree file's own name. Errors are
       // printed and not rethrown, so the connection files are still written.
       if (win) {
         if (urlConTree==null) {
           urlConTree = conTreeFile;
         }
         if (urlConTree!=null) {
           slWriter.setWinConTree(urlConTree);
         }
       }
       slWriter.saveTreeStucture(file, win);
     } catch (Exception e) {
       e.printStackTrace();
     }
   }

   private void writeConnectionFile(String connectionFile, HashMap<String, HashMap<String, String>> connections, boolean winGUI) {
     String[] typesValue;
     // The Win connection file uses the configurable ini encoding; the table file is always
     // written in UTF-8, as its header states.
     if (winGUI) {
       typesValue = export720ConnectionsWinCreateLines(connections);
     } else {
       typesValue = export720ConnectionsCreateLines(connections);
     }

     BufferedWriter writer = null;
     try {
       String encoding = winGUI?getWinIniEncoding():"UTF-8";
       writer = LandscapeUtil.getBufferedWriter(connectionFile, encoding);
       for (int i=0; i<  typesValue.length; i++) {
         writer.write(typesValue[i]);
       }
       writer.close();
     } catch (IOException e) {
         e.printStackTrace();
     } finally {
       closeQuietly(writer);
     }
   }

   /**
    * Create the lines for the connection entries
    * @param connections
    * @return
    */
   private String[] export720ConnectionsCreateLines(HashMap<String, HashMap<String, String>> connections) {
     // Layout: seven header lines, then one quoted "name":"connection" line per connection. Slots
     // 0 to 6 hold empty strings during the sort; empty strings sort before any non-empty line, so
     // after sorting they are still at 0 to 6 and the header overwrites them.
     int conAnz = connections.size();
     String[] conKeys = connections.keySet().toArray(new String[conAnz]);
     String[] typesValue = new String[conAnz +7];      // 7 is the note and 0 the empty string
     String valStr;
     String[] keys;

     for (int i = 0; i < 7 ; i++) {
       typesValue[i] = "";
     }

     for (int i = 0; i < conAnz; i++) {
       HashMap<String, String> hm = connections.get(conKeys[i]);
       keys  =  hm.keySet().toArray(new String[hm.size()]);
       // Each inner map holds exactly one entry, name to connection string, so its only key is the
       // name; both parts go through quoteEntry.
       valStr = hm.get(keys[0]);
       typesValue[i+7] = AbstractPersistentHashMap.quoteEntry(keys[0]) + ":" +AbstractPersistentHashMap.quoteEntry(valStr)+"\n";
     }

     //------ sort the entries
     Arrays.sort(typesValue);

     typesValue[0] = "########################################################\n";
     typesValue[1] = "#\n";
     URI path = getConfigFile();
     typesValue[2] = "# file    : " + (path == null?"":path.toString()) + "\n";
     typesValue[3] = "# created : " + LandscapeUtil.formatDate(new Date())+"\n";
     typesValue[4] = "# encoding: UTF-8\n";
     typesValue[5] = "#\n";
     typesValue[6] = "########################################################\n";
     return typesValue;
   }

   /**
    * @param connections   HashMap with all connetions
    * @return  Array with a line for each item I<n>= ...
    */
  private String[] export720ConnectionsWinCreateLines(HashMap<String, HashMap<String, String>> connections) {
    // Output is organised by column, as the reader expects: for each WGuiIniT a "[Name]" section
    // lists ItemN=value for every connection in sorted order, with an empty value when the
    // property is missing. Two connections give "[Description]\r\nItem0=A\r\nItem1=B\r\n\r\n".
    String crlf   =  "\r\n";
    int conAnz = connections.size();
    // prepare the types
    String[] conKeys = export720ConnectionsWinSort(connections);
    WGuiIniT[] types = WGuiIniT.values();
    String[] typesValue = new String[types.length];

    // create the lines for all connections on a types position
    for (int i = 0; i < types.length; i++) {
      WGuiIniT wGuiIniT = types[i];
      String typeStr = wGuiIniT.toString();
      StringBuffer strBuf = new StringBuffer();
      strBuf.append("[" + typeStr + "]").append(crlf);
      for (int j = 0; j < conAnz; j++) {
        String itemStr = "Item" + j + "=";
        String valStr = connections.get(conKeys[j]).get(typeStr);
        if (valStr != null) {
          itemStr += valStr;
        }
        strBuf.append(itemStr).append(crlf);
      }
      strBuf.append(crlf);
      typesValue[i] = strBuf.toString();
    }
    return typesValue;
  }

  /**
   * Sort all connection keys by name.
   * @param connections
   * @return
   */
  private String[] export720ConnectionsWinSort(HashMap<String, HashMap<String, String>> connections) {
    // Sorts by Description ignoring case: each later key whose name compares lower is swapped into
    // position i and becomes the current minimum, so after pass i the smallest remaining name sits
    // at i. When the name at position i is null, that pass moves nothing.
    String[] conKeys = connections.keySet().toArray(new String[connections.size()]);
    String descKey = WGuiIniT.Description.toString();
    int anz = conKeys.length;
    String keyI;
    String keyJ;
    String conNameI;
    String conNameJ;
    for (int i = 0; i < anz; i++) {
      keyI = conKeys[i];
      conNameI = connections.get(keyI).get(descKey);
      for (int j = i + 1; j < anz; j++) {
        keyJ = conKeys[j];
        conNameJ = connections.get(keyJ).get(descKey);
        if (conNameI != null && conNameI.compareToIgnoreCase(conNameJ) > 0) {
          conKeys[i] = keyJ;
          conKeys[j] = keyI;
          keyI = keyJ;
          conNameI = conNameJ;
        }
      }
    }
    return conKeys;
  }

  /**
   * Transverse the landscape tree structure.
   * Write all connection files to HashMap connections. The conName is the only value of the hash
   * map. The key is the service ID.
   *
   * @param parent
   * @param connections
   * @param connectionsWin  if not null collect the WinGUI connection entries
   * @param slm SystemListModel to create a systemList.xml and a connection tree file
   * @param sleParent parent element in the system list model
   */
  private void export720Connections(LandscapeWorkspaceTreeNode parent,
                    HashMap<String, HashMap<String, String>> connections,
                    HashMap<String, HashMap<String, String>> connectionsWin,
                    SystemListModel slm,
                    SystemListElement sleParent) {
    // Hidden items and hidden nodes are skipped, and only items whose target type is SAPGUI are
    // exported. Every child id must parse with UUID.fromString, which throws
    // IllegalArgumentException for any other string.
    int anz = parent.getChildCount();
    for (int i = 0; i < anz; i++) {
      LandscapeWorkspaceTreeNode child = (LandscapeWorkspaceTreeNode) parent.getChildAt(i);
      UUID uuid = UUID.fromString(child.getID());
      if (child instanceof LandscapeItem) {
        LandscapeItem item = (LandscapeItem) child;
        if (!item.isHidden()) {
          if (item.getTargetServiceType(this) == LandscapeService.ServiceType.SAPGUI) {
            boolean conOK = false;
            // Both formats are tried for each item, and the item enters the tree model when at
            // least one of them accepted it.
            if (connectionsWin!=null) {
              conOK = export720ConnectionsWin(item, connectionsWin, slm, sleParent);
            }
            if (connections!=null) {
              conOK |= export720Connections(item, connections, slm, sleParent);
            }
            if (conOK) {
              SystemListElement sle = new SystemListElement(uuid, item.getName(this));
              sle.setParent(sleParent);
              String memo = item.getMemo(this);
              if (memo != null && memo.length() > 0) {
                sle.setMemo(memo);
              }
              slm.addElement(sle);
            }
          }
        }
      } else if (child instanceof LandscapeNode && !((LandscapeNode) child).isHidden()) {
        // Nodes become model nodes with name, uuid and expanded state and are walked recursively
        // with the new element as parent; a node is added even if none of its items is exported.
        SystemListElement sle = sleParent.createChildNode(((LandscapeWorkspaceNode) child).getName());
        sle.setUUID(uuid);
        sle.setExpanded(child.isExpanded());
        slm.addElement(sle);
        export720Connections(child, connections, connectionsWin, slm, sle);
      }
    }
  }

  private boolean export720Connections(LandscapeItem item, HashMap<String, HashMap<String, String>> connections, SystemListModel slm, SystemListElement sleParent) {
    // Without a connection document the item is left out of the table and false is returned;
    // otherwise the item id maps to a single-entry map of name to connection data.
    BasicConnectionDocument conDoc = BasicConnectionDocument.createConnectionDocument(this, item);

    if (conDoc!=null) {
      String conStr = conDoc.getConnectionData();
      String conName = item.getName(this);
      HashMap<String, String> hm = new HashMap<String, String>();
      hm.put(conName, conStr);
      connections.put(item.getID(), hm);
    }
    return conDoc!=null;
  }

  private boolean export720ConnectionsWin(LandscapeItem item, HashMap<String, HashMap<String, String>> connections, SystemListModel slm, SystemListElement sleParent) {
    HashMap<String, String> conItems = new HashMap<String, String>();

    // The service comes from createServiceClone and is cast to LandscapeServiceSAPGUI, which
    // relies on the caller having checked that the target type is SAPGUI.
    LandscapeServiceSAPGUI    service = (LandscapeServiceSAPGUI)item.createServiceClone(this);
    String name = service.getName();
    conItems.put(WGuiIniT.Description.toString(), name);

    LandscapeMessageServer ms;

    boolean  conOK = true;

    String routerStr = service.getRouterString(this);
    if (routerStr == null) {
      routerStr = "";
    }
    conItems.put(WGuiIniT.Router.toString(), routerStr);
    // Router is written as an empty string when there is none, and RouterChoice is written as "0"
    // in every case.
    conItems.put(WGuiIniT.RouterChoice.toString(), "0");

    ms = service.getMsgServer(this);
    int conMode = service.getMode();
    // Mode 0 writes MS_SEL_GROUPS with the group. Mode 1 splits "host:port" and strips a leading
    // "32", so "apphost.example:3200" gives Server apphost.example and port 00. Without a message
    // server but with a system id the origin becomes USEREDIT with MSSysName and Database;
    // otherwise a message server is required. Mode 2 and any other mode are rejected.
    switch (conMode) {
      case 0:
       conItems.put(WGuiIniT.Origin.toString(), WinOriginType.MS_SEL_GROUPS.toString());
       conItems.put(WGuiIniT.Server.toString(), service.getServer());
       break;
      case 1:
        conItems.put(WGuiIniT.Origin.toString(), WinOriginType.MS_SEL_SERVER.toString());
        String srv = service.getServer();
        String appHost=null;
        String appPort=null;
        if (srv != null && srv.contains(":")) {
          String[] hp = srv.split(":");
          if (hp.length>1) {
            appHost = hp[0];
            appPort = hp[1];
            if (appPort.startsWith("32")) {
              appPort = appPort.substring(2);
            }
          }
        }

        if (appHost !=null) {
          conItems.put(WGuiIniT.Server.toString(), appHost);
          if (ms==null && service.getSystemID()!=null) {
             conItems.put(WGuiIniT.Origin.toString(),WinOriginType.USEREDIT.toString());
             conItems.put(WGuiIniT.MSSysName.toString(), service.getSystemID());
             conItems.put(WGuiIniT.Database.toString(), appPort);
          } else {
            conOK = ms !=null;
          }
        } else {
          conOK = false;
        }
        break;
      case 2:
        conOK = false;
        break;
      default:
        conOK=false;
        break;
    }

    if (conOK) {
      if (ms!=null) {
        // MSSrvPort is written as "sapms" plus the message server name, not the port stored on the
        // server.
        conItems.put(WGuiIniT.MSSysName.toString(), ms.getName());
        conItems.put(WGuiIniT.MSSrvName.toString(), ms.getMsgServerHost());
        conItems.put(WGuiIniT.MSSrvPort.toString(), "sapms"+ms.getName());
      }
      conItems.put(WGuiIniT.Address.toString(), "");
    }

    int sncop = service.getSNCop();
    // SncChoice is written even when it is 0; any positive value also appends "_SNC" to the
    // origin.
    conItems.put(WGuiIniT.SncChoice.toString(), sncop +"");
    String sncName = service.getSNCName();
    if (sncName !=null) {
      conItems.put(WGuiIniT.SncName.toString(), sncName);
    }

    if (sncop >0) {
      String org = conItems.get(WGuiIniT.Origin.toString());
      conItems.put(WGuiIniT.Origin.toString(), org+"_SNC");
    }

    boolean utf8off = service.isUnicodeOff();
    conItems.put(WGuiIniT.Utf8Off.toString(), utf8off?"1":"0");

    String enc  = service.getContentEncoding();
    if (enc ==null) {
      if (utf8off) {
        conItems.put(WGuiIniT.EncodingID.toString(), "DEFAULT_NON_UC");
      } else {
        conItems.put(WGuiIniT.EncodingID.toString(), "DEFAULT");
      }
    } else {
      conItems.put(WGuiIniT.EncodingID.toString(), enc);
    }

    String cp = service.getCodePage();
    if (cp == null) {
      cp = "1100";
    }

    conItems.put(WGuiIniT.Codepage.toString(), cp);
    conItems.put(WGuiIniT.LowSpeedConnection.toString(), service.isWAN()?"1":"0");

    // Rejected items go to stderr and stay out of the Win map, but the caller still adds the
    // element to the model if the table export succeeded.
    if (conOK) {
      connections.put(item.getID(), conItems);
    } else {
      System.err.println("export720ConnectionsWin() Error exporting: " + item);
      System.err.println("         : " + service);
    }

    return conOK;
  }

  /**
   * Go through the workspace an remove all services and items which are not of the extracted type.
   */
  public void extractType(ServiceType extractType) {
    // Builds the list of every service type except extractType and hands it to markOthers; every
    // workspace is then pruned with removeNonImported.
    ArrayList<ServiceType> types = new ArrayList<ServiceType>();
    ServiceType[] allTypes = ServiceType.values();

    for (int i=0; i < allTypes.length; i++) {
      if (extractType != allTypes[i]) {
        types.add(allTypes[i]);
      }
    }
    markOthers(types);

    Enumeration<LandscapeWorkspace> allws = getWorkspaces();
    while (allws.hasMoreElements()) {
      LandscapeWorkspace ws = allws.nextElement();
     removeNonImported(ws);
    }

    // remove the message servers, routers and LDAPs the extracted type does not need
    if (extractType == ServiceType.ABAPMOBILE) {
      LandscapeServer<LandscapeMessageServer> msAll = getMS();
      ArrayList<LandscapeMessageServer> ms2remove = new ArrayList<LandscapeMessageServer>();
      // Servers to drop are collected first and removed after the indexed loop, so the indices
      // stay valid while iterating.
      for (int i = 0; i < msAll.size(); i++) {
        LandscapeMessageServer ms = msAll.get(i);
        if (ms.getHttpPort() == null) {
          ms2remove.add(ms);
        }
      }
      for (LandscapeMessageServer ms: ms2remove) {
        msAll.remove(ms);
      }
      getRouters().clear();
      getLDAPs().clear();
    } else if (extractType != ServiceType.SAPGUI) {
      getMS().clear();
      getRouters().clear();
      getLDAPs().clear();
    }
  }

  //===================================================================================
  private static String mCharsetName = "UTF-8";

  /**
   * Set the default encoding
   * @param charsetName String
   * @return boolean if the value is valid
   */
  public static boolean setWinIniEncoding(String charsetName) {
    // Null resets the encoding to UTF-8 and returns true. A name Charset.forName rejects throws an
    // exception that is swallowed, so the previous value stays and false is returned. The value is
    // static and shared by every ini and shortcut read or write.
    boolean isOK = false;
    if (charsetName ==null) {
      mCharsetName = "UTF-8";
      isOK = true;
    } else {
      try {
        Charset cs = Charset.forName(charsetName);
        if (cs != null) {
          isOK = true;
          mCharsetName = charsetName;
        }
      } catch (Exception e) {
      }
    }
    return isOK;
  }

  public static String getWinIniEncoding() {
    return mCharsetName;
  }

  /**
   * Close failures are traced and not thrown, so a finally block does not replace an exception
   * already in flight.
   */
  private static void closeQuietly(Closeable c) {
    if (c != null) {
      try {
        c.close();
      } catch (IOException e) {
        T.raceError("SystemMergeLandscape.closeQuietly()", e);
      }
    }
  }

}
