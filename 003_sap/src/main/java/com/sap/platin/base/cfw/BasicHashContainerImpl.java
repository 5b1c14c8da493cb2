package com.sap.platin.base.cfw;

import com.sap.platin.base.util.GuiObjectInfo;

import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.StringTokenizer;
import java.util.Vector;

/**
 * Container implementation, which stores the components in a hash.
 * 
 */
public class BasicHashContainerImpl extends AbstractContainerImpl implements Cloneable {

    /**
     * Mapping of roles to sets of components. This implementation uses Vectors
     * as sets
     */
    private HashMap<String, Vector<BasicComponentI>> mChildrenHash = null;

    /**
     * Create a new empty Container.
     */
    public BasicHashContainerImpl() {
        super();
        // create the HashMap
        mChildrenHash = new HashMap<String, Vector<BasicComponentI>>();
    }

    /**
     * Cloning. <br>
     * Util method for a basic container implementation to be cloned.
     * 
     * @return a clone of this fully configured implemantation.
     */
    synchronized public Object clone() throws CloneNotSupportedException {
        BasicHashContainerImpl bci = (BasicHashContainerImpl) super.clone();
        // HashMap.clone is shallow, so each per-role vector is copied as well; changes to one
        // container's roles do not show up in the other.
        bci.mChildrenHash = (HashMap<String, Vector<BasicComponentI>>) mChildrenHash.clone();
        for (String key : mChildrenHash.keySet()) {
            bci.mChildrenHash.put(key, new Vector<BasicComponentI>(mChildrenHash.get(key)));
        }

        // remove also the container link
        bci.setHost(null);

        return bci;
    }

    /**
     * Adds a BasicComponentI to this container. The component is added with the
     * given role.
     * 
     * @param role
     *            the role of the component inside this container. The role is
     *            stored in lower case.
     * @param component
     *            the BasicComponentI to be added.
     */
    public synchronized void add(String role, BasicComponentI component) {
        // Roles are stored in lower case, and getComponents lowercases its argument too, so
        // "Columns" and "columns" name the same set.
        role = role.toLowerCase();

        Vector<BasicComponentI> children = null;
        // For every role there is a set of components, create one if roles not
        // in hashmap
        if (!mChildrenHash.containsKey(role)) {
            mChildrenHash.put(role, new Vector<BasicComponentI>());
        }

        children = (Vector) mChildrenHash.get(role);
        // There is no duplicate check; adding the same component twice lists it twice, and remove
        // drops only the first occurrence in each role.
        children.addElement(component);
        component.setParent(getHost(), getHostComponent().getParentInfo());
    }

    /**
     * {@inheritDoc}
     * 
     * @see com.sap.platin.base.cfw.AbstractContainerImpl#getComponents()
     */
    public synchronized BasicComponentI[] getComponents() {
        return getComponents("set:all");
    }

    /**
     * Returns the set of components with the given role.
     * 
     * @param role
     *            the role of components to be returned. To get several sets of
     *            components its allowed to give a role or a number of roles
     *            following the string "set:". Then several roles can be given
     *            splitted with ":", e.g. "set:columns:rowelements". The role
     *            "set:all" is special and will return all children, independent of
     *            their role.
     */
    public synchronized BasicComponentI[] getComponents(String role) {
        role = role.toLowerCase();
        String[] roleSet = parseRoleSet(role);

        BasicComponentI[] retVal = null;
        Vector<BasicComponentI> values = new Vector<BasicComponentI>();

        for (int i = 0; i < roleSet.length; i++) {
            // Roles without an entry contribute nothing. The order follows the role list; for
            // "set:all" it follows the HashMap key order, which is unspecified.
            Vector<BasicComponentI> element = (Vector<BasicComponentI>) mChildrenHash.get(roleSet[i]);
            // the role given does no exist in the hash map
            if (element == null) {
                continue;
            }
            values.addAll(element);
        }

        // this is what must be returned, the array of children
        retVal = new BasicComponentI[values.size()];
        values.copyInto(retVal);
        return retVal;
    }

    /**
     * Converts a role string to an array of roles. There are special role sets
     * and role definitions taken form a string which is to be parsed to a
     * String array or roles.
     * 
     * @param role
     *            the string to be parsed
     * @return the Set of roles, which has to be expanded. If role is not of
     *         type "set:..." this method returns an array with this single role
     *         string in it.
     */
    private String[] parseRoleSet(String role) {
        String[] retVal = null;

        // check for null string
        if (role == null) {
            return new String[0];
        }

        Vector<String> values = new Vector<String>();

        if (role.startsWith("set:")) {
            // "set:all" is expanded from the keys present at call time, so roles added later are
            // picked up.
            if ("set:all".equals(role)) {
                // get all roles defined in hash map
                Iterator<String> keys = mChildrenHash.keySet().iterator();
                while (keys.hasNext()) {
                    String element = (String) keys.next();
                    values.add(element);
                }
            } else if ("set:columns".equals(role)) {
                // groupedcolumns and normal columns
                retVal = new String[] { "groupedcolumns", "columns" };
                // The fixed sets are returned as they are; names with no entry in the map are
                // skipped by getComponents.
                return retVal;
            } else if ("set:default".equals(role)) {
                // default set
                retVal = new String[] { "first", "second", "rowelements", "center", "end", "top", "bottom", "begin",
                        "innerbegin", "innerend", "innertop", "innerbottom", "buttons", "children", "content",
                        "choices", "header", "tabs", "toolbar", "toolbaritems", "toolbarrightitems", "steps",
                        "phases", "menus", "items", "popupmenu", "titlecontent", "areas", "expandfunctions",
                        "patterntray" };
                return retVal;
            } else {
                // tokenize role string
                StringTokenizer tok = new StringTokenizer(role, ":");
                // ignore "set"
                tok.nextElement();
                while (tok.hasMoreTokens()) {
                    String value = tok.nextToken();
                    values.add(value);
                }
            }
        } else {
            // we just deal with a single role name
            values.add(role);
        }
        // create the return string
        retVal = (String[]) values.toArray(new String[values.size()]);

        return retVal;
    }

    /**
     * Adds the component with the role "children", via the host if it is a
     * structured container.
     * 
     * @param bi
     *            the Component which's parent information has to be set.
     */
    public void add(BasicComponentI bi) {
        BasicComponentI bc = getHostComponent();
        // A host implementing StructuredContainerI gets the call through its own add(role,
        // component); otherwise the component is stored here under "children". The cast failing is
        // the type test.
        try {
            StructuredContainerI sc = (StructuredContainerI) bc;
            sc.add("children", bi);
        } catch (ClassCastException e) {
            add("children", bi);
        }

    }

    /**
     * Remove the given Component from all roles of the container.
     * 
     * @param bi
     *            The component to be removed.
     */
    public synchronized void remove(BasicComponentI bi) {
        Collection<Vector<BasicComponentI>> roles = mChildrenHash.values();
        Iterator<Vector<BasicComponentI>> i = roles.iterator();
        while (i.hasNext()) {
            Vector<BasicComponentI> element = (Vector<BasicComponentI>) i.next();
            // The component is taken out of every role it appears in. Its parent is reset only
            // after all roles are cleared.
            if (element.contains(bi)) {
                element.removeElement(bi);
            }
        }
        bi.setParent((BasicContainerI) null, getHostComponent().getParentInfo());
    }

    /**
     * {@inheritDoc}
     * 
     * dumps the class and state variables
     */
    public String toString() {
        String retVal = "BasicHashContainerImpl@" + Integer.toHexString(System.identityHashCode(this)) + ", host = "
                + (getHost() != null ? getHost().toString() : "<null>");
        retVal += "\n   {\n";
        retVal += "      mChildrenHash = " + GuiObjectInfo.dumpMap(2, mChildrenHash) + "   }\n";
        return retVal;
    }

}
