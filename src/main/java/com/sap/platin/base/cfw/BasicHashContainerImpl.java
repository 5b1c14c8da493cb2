package com.sap.platin.base.cfw;

import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.base.util.TraverseTreeAction;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/** 
 * This Class implements a container with a HashMap. 
 * It stores a list of children objects under a single key (role). 
 */
public class BasicHashContainerImpl extends AbstractContainerImpl implements Cloneable {
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Needed for cloning.
   */
  public synchronized Object clone() throws CloneNotSupportedException {
    BasicHashContainerImpl bci = (BasicHashContainerImpl)super.clone();
    // HashMap.clone copies only the map, so each role Vector is copied as well; a component added
    // under a role in one container does not show up in the other.
    bci.mChildrenHash = (HashMap<String,Vector<BasicComponentI>>)mChildrenHash.clone();
    for (String key : mChildrenHash.keySet()) {
      bci.mChildrenHash.put(key, new Vector<BasicComponentI>(mChildrenHash.get(key)));
    }
    // The clone starts without a host, so it is not tied to the host of the original.
    bci.setHost(null);
    return bci;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Children of this container, stored per role.
   */
  private HashMap<String,Vector<BasicComponentI>> mChildrenHash;
  
//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Constructor.
   */
  public BasicHashContainerImpl() {
    mChildrenHash = new HashMap<String, Vector<BasicComponentI>>();
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Add a child to this container under the given role
   * 
   * @param role
   *          Add component with this role
   */
  public synchronized void add(String role, BasicComponentI component) {

    // Roles are stored in lower case, so "Columns" and "columns" name the same role. A null role
    // throws a NullPointerException here.
    role = role.toLowerCase();

    // If role doesn't exist then create it
    if (!mChildrenHash.containsKey(role)) {
      mChildrenHash.put(role, new Vector<BasicComponentI>());
    }

    Vector<BasicComponentI> children = mChildrenHash.get(role);

    // Duplicates are kept, and insertion order is preserved per role. Adding the same component
    // twice lists it twice.
    children.addElement(component);
    // The parent becomes the host of this container, not the container itself.
    component.setParent(getHost(), getHostComponent().getParentInfo());
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Return all contained components
   * 
   * @return components
   */
  public synchronized BasicComponentI[] getComponents() {
    return getComponents("set:all");
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Get all contained components for a specified role.
   * There are several predefined set's of roles: 1. If parameter role is "set:all"
   * the method returns all components, regardless of which role. 2. If parameter
   * role starts with "set:", then the role is a colon separated list of roles
   * following. The loop iterates all given roles in the list. Otherwise it is
   * one single role. 3. The call never checks if a real role was declared for
   * the component. Returns an array of components based on role
   * 
   * @param role
   *          for which components should be found
   * @return BasicComponentI[] with the components in the requested role
   */
  public synchronized BasicComponentI[] getComponents(String role) {
    // Lower-casing matches the keys written by add.
    role = role.toLowerCase();

    // returns all roles declared by a single role or a set of roles
    // separated by colon(:)
    String[] roleSet = parseRoleSet(role);

    BasicComponentI[] retVal = null;
    Vector<BasicComponentI> values = new Vector<BasicComponentI>();
    // Roles that were never filled add nothing. A component stored under two of the listed roles
    // appears twice. For "set:all" the order follows HashMap key iteration, not insertion.
    for (int i = 0; i < roleSet.length; i++) {
      Vector<BasicComponentI> element = mChildrenHash.get(roleSet[i]);
      if (element != null) {
        values.addAll(element);
      }
    }
    // The result is a fresh array, so changing it leaves the container untouched. It is empty
    // rather than null when nothing matches.
    retVal = new BasicComponentI[values.size()];
    values.copyInto(retVal);
    return retVal;
  }


//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Traverses all children in a tree and fires the method in the runnable object for
   * each child.
   * 
   * @param role
   *          which children should be fetched
   * @param root
   *          tree which should be traversed
   * @param runnable
   *          implements TraverseTreeAction interface to be called on each tree node
   */
  public void traverseTree(String role, BasicComponentI root,
      TraverseTreeAction runnable) {
    // Only BasicHashContainerImpl nodes get the action and are descended into. A leaf child, or a
    // container of another class, is skipped without the action.
    if (root instanceof BasicHashContainerImpl) {
      runnable.action(root);

      BasicHashContainerImpl rootCont = (BasicHashContainerImpl) root;

      BasicComponentI[] children = rootCont.getComponents(role);

      for (int i = 0; i < children.length; i++) {
        if (children[i] instanceof BasicContainerI) {
          traverseTree(role, children[i], runnable);
        }
      }
    }
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Resolve the roles named by the argument. There are several predefined set's of
   * roles: 1. If parameter role is "set:all" all roles currently stored are
   * returned. 2. "set:columns" and "set:default" return fixed lists of roles.
   * 3. If parameter role starts with "set:", then the role is a colon
   * separated list of roles following. Otherwise it is one single role.
   * A null role returns an empty array.
   * 
   * @param role
   *          for which roles should be returned
   * @return String[] with the contained elements roles or empty
   */
  private String[] parseRoleSet(String role) {
    String[] retVal = null;
    if (role == null) {
      return new String[0];
    }

    Vector<String> values = new Vector<String>();
    if (role.startsWith("set:")) {
      if ("set:all".equals(role)) {
        Iterator<String> keys = mChildrenHash.keySet().iterator();
        while (keys.hasNext()) {
          String element = keys.next();
          values.add(element);
        }
      } else if ("set:columns".equals(role)) {
        // Fixed lists are returned whether or not those roles hold any children.
        retVal = new String[] { "groupedcolumns", "columns" };
        return retVal;
      } else if ("set:default".equals(role)) {
        retVal = new String[] { "first", "second", "rowelements", "center", "end",
            "top", "bottom", "begin", "innerbegin", "innerend", "innertop",
            "innerbottom", "buttons", "children", "content", "choices", "header",
            "tabs", "toolbar", "toolbaritems", "toolbarrightitems", "steps", "phases",
            "menus", "items", "popupmenu", "titlecontent", "areas", "expandfunctions",
            "patterntray" };
        return retVal;
      } else {
        // The first token is always "set" and is dropped. Example: "set:first:center" gives
        // {"first", "center"}. Empty entries are skipped, so "set:" alone gives an empty array.
        StringTokenizer tok = new StringTokenizer(role, ":");
        tok.nextElement();

        while (tok.hasMoreTokens()) {
          String value = tok.nextToken();
          values.add(value);
        }
      }
    } else {
      // A plain role gives a one-element array, e.g. "columns" gives {"columns"}.
      values.add(role);
    }
    retVal = values.toArray(new String[values.size()]);
    return retVal;
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Adds a component in the role "children". If the host component is a
   * structured container, the component is added through it, otherwise
   * it is added to this container directly.
   */
  public void add(BasicComponentI component) {
    
    BasicComponentI bc = getHostComponent();
    try {
        // The cast failure picks the branch. A host component that is not a StructuredContainerI
        // makes the component go straight into this container.
        StructuredContainerI sc = (StructuredContainerI) bc;
        sc.add("children", component);
    } catch (ClassCastException e) {
        add("children", component);
    }
    
  }

//////////////////////////////////////////////////////////////////////////////
//////////////////////////////////////////////////////////////////////////////

  /**
   * Remove a component
   */
  public synchronized void remove(BasicComponentI component) {
    // Every role is searched, since a component may sit under several roles. A role whose list
    // becomes empty keeps its key.
    Collection<Vector<BasicComponentI>> roles = mChildrenHash.values();
    
    Iterator<Vector<BasicComponentI>> i = roles.iterator();
    while (i.hasNext())
    {
      Vector<BasicComponentI> element = i.next();
      if (element.contains(component))
      {
        // removeElement drops only the first match in each list, so a component added twice under
        // one role stays listed once.
        element.removeElement(component);
      }
    }    
    
    // The parent is cleared even when the component was not found in any role.
    component.setParent((BasicContainerI)null, getHostComponent().getParentInfo());
  }
  
//////////////////////////////////////////////////////////////////////////////
////////////////////////////////////////////////////////////////////////////// 
  
  /*
   * (non-Javadoc)
   * @see java.lang.Object#toString()
   */
  public String toString() {

    String retVal = "BasicHashContainerImpl@"
        + Integer.toHexString(System.identityHashCode(this)) + ", host = "
        + ((getHost()!=null) ? getHost().toString() : "<null>");

    retVal += "\n";
    retVal += "   {\n";

    retVal += "      mChildrenHash = "
        + GuiObjectInfo.dumpMap(2, mChildrenHash) + "   }\n";

    return retVal;
  }
}
