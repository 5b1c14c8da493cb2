/*
 * Keeps one shared registry that maps each service type to its implementing class, and builds
 * services through reflection from that map; items, nodes and workspaces are built directly with
 * new. A type counts as supported only after setupFactoryDefaults or addServices has registered a
 * class for it. createTreeNode chooses the tree element class from the XML node name.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Creates the landscape elements. The service classes are registered per service type; a
 * type without a registered class is not supported.
 */
public class LandscapeFactory {

  /**
   * Created lazily by getFactory; the synchronized getter keeps two threads from each creating an
   * instance.
   */
  private static LandscapeFactory mFactory;

  /**
   * LinkedHashMap keeps insertion order, which is the order getSupportedServiceTypes returns; a
   * second put for the same type replaces the class but keeps its position.
   */
  private LinkedHashMap<LandscapeService.ServiceType, Class<? extends LandscapeService>> mServices =
    new LinkedHashMap<LandscapeService.ServiceType, Class<? extends LandscapeService>>();

  public static synchronized LandscapeFactory getFactory() {
    if (mFactory == null) {
      mFactory = new LandscapeFactory();
    }
    return mFactory;
  }

  /**
   * Registers the service classes of this package.
   */
  public static void setupFactoryDefaults() {
    LandscapeFactory fact = getFactory();
    // put replaces any earlier entry for the same type, so calling this after addServices swaps a
    // custom class back to the default.
    fact.mServices.put(LandscapeService.ServiceType.SAPGUI, LandscapeServiceSAPGUI.class);
    fact.mServices.put(LandscapeService.ServiceType.Link, LandscapeServiceLink.class);
    fact.mServices.put(LandscapeService.ServiceType.WebAS, LandscapeServiceWebAS.class);
    fact.mServices.put(LandscapeService.ServiceType.WDA, LandscapeServiceWda.class);
    fact.mServices.put(LandscapeService.ServiceType.ABAPMOBILE, LandscapeServiceAbapMobile.class);
  }

  /**
   * Registers the class with the given name for a service type. The class needs a public
   * constructor taking the uuid as String.
   */
  public void addServices(LandscapeService.ServiceType type, String className) {
    try {
      // asSubclass throws ClassCastException for a class that is not a LandscapeService; that, a
      // missing class or a failing static initializer is caught and only traced, leaving the
      // registry unchanged.
      Class<? extends LandscapeService> cls = Class.forName(className).asSubclass(LandscapeService.class);
      mServices.put(type, cls);
    } catch (Throwable e) {
      T.raceError("LandscapeFactory.addServices() class <" + className + "> not available for " + type, e);
    }
  }

  public boolean isSupported(LandscapeService.ServiceType type) {
    return type != null && mServices.containsKey(type);
  }

  public LandscapeService.ServiceType[] getSupportedServiceTypes() {
    ArrayList<LandscapeService.ServiceType> types = new ArrayList<LandscapeService.ServiceType>(mServices.keySet());
    return types.toArray(new LandscapeService.ServiceType[types.size()]);
  }

  public LandscapeService getServiceInstance(LandscapeService.ServiceType type, String uuid) throws Exception {
    Class<? extends LandscapeService> cls = mServices.get(type);
    // An unregistered type yields null rather than an exception, so callers must check the result.
    if (cls == null) {
      return null;
    }
    // Requires a public constructor taking one String; a missing constructor throws
    // NoSuchMethodException, and an exception inside the constructor arrives wrapped in
    // InvocationTargetException, both passed on to the caller.
    Constructor<? extends LandscapeService> con = cls.getConstructor(String.class);
    return con.newInstance(uuid);
  }

  public LandscapeService getServiceInstance(LandscapeService.ServiceType type) throws Exception {
    // Passes null as the uuid to the registered class's String constructor.
    return getServiceInstance(type, null);
  }

  public LandscapeItem getItemInstance() {
    return new LandscapeItem();
  }

  public LandscapeItem getItemInstance(XMLNode xmlNode) {
    return new LandscapeItem(xmlNode);
  }

  public LandscapeNode getNodeInstance() {
    return new LandscapeNode();
  }

  public LandscapeNode getNodeInstance(XMLNode xmlNode) {
    return new LandscapeNode(xmlNode);
  }

  public LandscapeWorkspace getWorkspaceInstance() {
    return new LandscapeWorkspace();
  }

  public LandscapeWorkspace getWorkspaceInstance(XMLNode xmlNode) {
    return new LandscapeWorkspace(xmlNode);
  }

  /**
   * Creates the tree element that fits the name of the XML node.
   */
  public LandscapeWorkspaceTreeNode createTreeNode(XMLNode xmlNode) {
    String name = xmlNode.getName();
    if (LandscapeItem.kNODE_Item.equals(name)) {
      return getItemInstance(xmlNode);
    } else if (LandscapeNode.kNODE_Node.equals(name)) {
      return getNodeInstance(xmlNode);
    }
    // Any name other than Item or Node, including an unknown one, yields a workspace.
    return getWorkspaceInstance(xmlNode);
  }
}
