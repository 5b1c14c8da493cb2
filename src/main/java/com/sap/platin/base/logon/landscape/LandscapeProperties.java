package com.sap.platin.base.logon.landscape;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Set;
import java.util.Vector;

/**
 * Sammelt alle Eigenschaften eines Item oder eines Service von mehreren Services
 */

public class LandscapeProperties {
    private Landscape mLand;

    private LandscapeWorkspaceTreeNode mWsNode;
    
    private LandscapeService mService;

    /**
     * Ordered list in which each key is meant to appear once. Node or item properties come first,
     * and services appended later skip keys already present. get(String) returns the first match,
     * so higher levels take precedence.
     */
    private ArrayList<LandscapeProperty> mProperties;
    
    private String mMemo;
    
    /** Zuordnung von Property-Key auf Property-Type. */
    private static HashMap<String, LandscapeProperty.Type> mKeyType;
    
    /** Liste von Keys, deren Value-Editable nicht geandert werden darf. */
    private static ArrayList<String> kEditableKeys;

    /**
     * Starts with an empty list and neither node nor service set, so save() has nothing to write.
     */
    public LandscapeProperties(Landscape land) {
        mLand = land;
        mProperties = new ArrayList<LandscapeProperty>();
    }

    public LandscapeProperties(Landscape land, LandscapeWorkspaceTreeNode wsNode) {
        this(land);
        setNode(wsNode);
    }

    /**
     * Setzt einen WorkspaceTreeNode fuer die Eigenschaften.
     * Beim Wechsel der Nodes werden automatisch die geanderten
     * Eigenschaften gespeichert;
     * @param item TreeNode
     * @param service Service des TreeNode
     */
    public void setNodeItem(LandscapeItem item, LandscapeService service) {
        // Pending changes are written back to the previous node before switching. Item properties
        // follow HashMap iteration order. Service properties are appended only for keys the item
        // lacks.
        save();
        mWsNode = item;
        mService = service;
        HashMap<String, LandscapeProperty> mLandProp = createProperties(item);
        mProperties = new ArrayList<LandscapeProperty>(mLandProp.size());
        Set<String> keySet = mLandProp.keySet();
        for (String key : keySet) {
            mProperties.add(mLandProp.get(key));
        }
        addService(service);
        setMemo(service.getMemo());
    }
    
    /**
     * Setzt einen Service fuer den Dialog.
     * Vorher werden evtl. vorhandene Eigenschaften gespeichert
     * und die Eigenschaften des Services eingelesen.
     * @param service
     */
    public void setService(LandscapeService service) {
        save();
        // A service alone has no tree node, so saveToTopLevel treats it as a service.
        mWsNode = null;
        mService = service;
        mProperties = new ArrayList<LandscapeProperty>();
        addService(service);
        setMemo(service.getMemo());
    }

    /**
     * Setzt einen WorkspaceTreeNode fuer die Eigenschaften.
     * Beim Wechsel der Nodes werden automatisch die geanderten
     * Eigenschaften gespeichert;
     * @param wsNode WorkspaceTreeNode, aus dem die Eigenschaften gelesen werden sollen.
     */
    public void setNode(LandscapeWorkspaceTreeNode wsNode) {
        save();
        mWsNode = wsNode;
        mService = null;
        HashMap<String, LandscapeProperty> mLandProp = createProperties(wsNode);
        mProperties = new ArrayList<LandscapeProperty>(mLandProp.size());
        Set<String> keySet = mLandProp.keySet();
        for (String key : keySet) {
            mProperties.add(mLandProp.get(key));
        }
        // Items have no memo, so any previous memo is cleared.
        setMemo(null);  // Items haben kein Memo
    }
    
    /**
     * Fuegt einen Service an.
     * Bereits vorhandene Properties werden uebersprungen, d.h. die hoeheren
     * Ebenen haben Vorrang.
     * @param service Service aus dem die Eigenschaften geholt werden sollen.
     */
    public void addService(LandscapeService service) {
        // Keys present before this service is added block its properties. The linked target is
        // added after the link itself, so the link's values win over the target's.
        ArrayList<String> keys = getKeys();
        HashMap<String, LandscapeProperty> landProp = createProperties(service);
        Set<String> keySet = landProp.keySet();
        for (String key : keySet) {
            if (!keys.contains(key)) {
                mProperties.add(landProp.get(key));
            }
        }
        if (service instanceof LandscapeServiceLink) {
            LandscapeService target = ((LandscapeServiceLink)service).getLinkService();
            addService(target);
        }
    }
    
    /**
     * Erzeugt die Eigenschaften des WSTreeNode als LandscapeProperty.
     * Die Werte sind nur editierbar, wenn der Knoten editierbar ist.
     *
     * @param node Knoten, dessen Eigenschaften erzeugt werden
     * @return Set von LandscapePropertys mit den Eigenschaften des Knotens.
     */
    private HashMap<String, LandscapeProperty> createProperties(LandscapeWorkspaceTreeNode node) {
            HashMap<String, LandscapeProperty> map = new HashMap<String, LandscapeProperty>();
            // uuid and timestamp values are never editable here. Direct properties pass false as
            // the fourth flag. Derived keys not already present pass the node's editability for
            // both flags.
            boolean nodeEditable = node.isEditable();
        //get all properties of this item
        Enumeration<String> itemProps = node.getProperties();
        while (itemProps.hasMoreElements()) {
            String key = itemProps.nextElement();
            boolean valedit = nodeEditable;
            valedit &= !key.equals("uuid");
            valedit &= !key.equals("timestamp");
            LandscapeProperty prop = new LandscapeProperty(node, key, getType(key), false, valedit);
            map.put(prop.getKey(), prop);
        }
        // alle derivate Properties hinzufuegen
            Enumeration<String> enumer = node.getPropertiesAll();
            while (enumer.hasMoreElements()) {
                String key = enumer.nextElement();
                if (!map.containsKey(key)) {
                    LandscapeProperty prop = new LandscapeProperty(node, key, getType(key), nodeEditable, nodeEditable);
                    map.put(prop.getKey(), prop);
                }
            }
        return map;
    }
    
    /**
     * Erzeugt die Eigenschaften des Service als LandscapeProperty.
     * Die Werte sind nur editierbar, wenn der Service editierbar ist.
     *
     * @param service Service, dessen Eigenschaften erzeugt werden
     * @return Eigenschaften des Service nach Schluessel
     */
    private HashMap<String, LandscapeProperty> createProperties(LandscapeService service) {
        // uuid, type and timestamp values are locked. Derived keys are editable only when the
        // service is editable and the key is not timestamp.
        HashMap<String, LandscapeProperty> map = new HashMap<String, LandscapeProperty>();
        // get all properties of this item
        boolean editable = service.isEditable();
        Enumeration<String> itemProps = service.getProperties();
        while (itemProps.hasMoreElements()) {
            String key = itemProps.nextElement();
            boolean valedit = !key.equals("uuid");
            valedit &= !key.equals("type");
            valedit &= !key.equals("timestamp");
            valedit &= editable;    // edit only when service is editable
            LandscapeProperty prop = new LandscapeProperty(service, key, getType(key), false, valedit);
            map.put(prop.getKey(), prop);
        }
        // alle derivate Properties hinzufuegen
            Enumeration<String> enumer = service.getPropertiesAll();
            while (enumer.hasMoreElements()) {
                String key = enumer.nextElement();
                if (!map.containsKey(key)) {
                    boolean valedit = editable && !key.equals("timestamp");
                    LandscapeProperty prop = new LandscapeProperty(service, key, getType(key), valedit, valedit);
                    map.put(prop.getKey(), prop);
                }
            }
        
        return map;
    }

    /**
     * Fuellt alle bekannten Keys mit den Typen in die Hashtable.
     * Die Zuordnung erfolgt statisch.
     * @param key Key, fuer den ein Wert angefragt wird
     * @return Datentyp des Wertes zum Schluessel.
     */
    public static LandscapeProperty.Type getType(String key) {
        // create –list
        if (mKeyType == null) {
            // Built once and shared. Keys not listed default to String. For example, "mode" maps
            // to Int, while "host" maps to String.
            mKeyType = new HashMap<String, LandscapeProperty.Type>();
            // WSNodes
            mKeyType.put("timestamp", LandscapeProperty.Type.Long);
            // Items
            mKeyType.put("timestamp", LandscapeProperty.Type.Long);
            // Services
            mKeyType.put("hidden", LandscapeProperty.Type.Bool);
            mKeyType.put("hidden", LandscapeProperty.Type.Bool);
            mKeyType.put("hidden", LandscapeProperty.Type.Bool);
            
            // local fields
            mKeyType.put("mode", LandscapeProperty.Type.Int);
            mKeyType.put("sncnosso", LandscapeProperty.Type.Bool);
        }
        LandscapeProperty.Type type = LandscapeProperty.Type.String;
        if (mKeyType.containsKey(key)) {
            type = mKeyType.get(key);                    
        }
        return type;
    }

    /**
     * Liefert Default-Values fuer die moeglichen Property-Typen
     * @param mType Property-Typ, fuer den das Default ermittelt werden soll
     * @return Property-Default. null Wenn keine Daten ermittelt werden konnen.
     */
    public static Object getDefault(LandscapeProperty.Type mType) {
        // Bool gives false, Int gives 0, Long gives 0L and String gives the empty string. Any
        // other type gives null.
        Object val = null;
        switch (mType) {
        case Bool:
            val = false;
            break;
        case Int:
            val = 0;
            break;
        case Long:
            val = 0L;
            break;
        case String:
            val = "";  //$NON-NLS$
            break;
        default:
            val = null;
            break;
        }
        return val;
    }

    /**
     * Holt nur die keys der Properties.
     * @return keys
     */
    private ArrayList<String> getKeys() {
        ArrayList<String> keys = new ArrayList<String>();
        for (LandscapeProperty prop : mProperties) {
            keys.add(prop.getKey());
        }
        return keys;
    }

    /**
     * Returns the list of the properties.
     *
     * @return    The properties
     */
    protected ArrayList<LandscapeProperty> getPropKeys() {
        // Returns the live list rather than a copy. Changes made through it affect save() and
        // lookups.
        return mProperties;
    }

    /**
     * Get property from index.
     * @param index Index
     * @return     The property.
     */
    public LandscapeProperty get(int index) {
        return getPropKeys().get(index);
    }

    /**
     * Holt den Wert des Service mit dem Schluessel. 
     * Verwendet wird nur das erste Vorkommen des Schluessel, d.h. diejenige
     * der hoechsten Ebene
     *
     * @param key Schluessel
     * @return    Zugehoeriger Wert
     */
    public LandscapeProperty get(String key) {
        LandscapeProperty prop = null;
        for (int i = 0; i < mProperties.size(); i++) {
            // Linear search that stops at the first match, which is the highest level holding the
            // key.
            if (mProperties.get(i).getKey().equals(key)) {
                prop = mProperties.get(i);
                break;
            }
        }
        return prop;
    }

    
    /**
     * get enumeration of keys from properties.
     * @return     Enumeration of keys
     */
    public Enumeration<String> keys() {

        Vector<String> keys = new Vector<String>();
        for (int i = 0; i < mProperties.size(); i++) {
            keys.add(mProperties.get(i).getKey());
        }
        return keys.elements();
    }

    /**
     * Prueft, ob das Editable Flag beeinflusst werden darf.
     * @param prop Property
     * @return editable modifiable
     */
    public boolean canSetEditable(LandscapeProperty prop) {
        String key = prop.getKey();
        // Built once. Properties with the keys type, uuid, timestamp, serviceid and link can never
        // have their editable state changed.
        if (kEditableKeys == null) {
            kEditableKeys = new ArrayList<String>();
            String[] keyInvalid = new String[] {"type", 
                    "uuid", 
                    "timestamp", "serviceid", "link"};
            for (int i = 0; i < keyInvalid.length; i++) {
                kEditableKeys.add(keyInvalid[i]);
            }            
        }
        return !kEditableKeys.contains(key);
    }
    
    /**
     * Setzt die Property Editable, wenn es im targetNode geaendert werden darf
     * @param prop Property, die editierbar gesetzt werden soll
     * @param node Node, dem die Property gehoert
     * @return Property wurde editierbar gesetzt
     */
    public boolean setEditable(LandscapeProperty prop, LandscapePropertyI node) {
        // On success the property moves to the given node, and its value editability follows that
        // node's editability.
        if (canSetEditable(prop)) {
            prop.setNode(node);
            prop.setValueEditable(node.isEditable());
            return true;
        }
        return false;        
    }   
    
    
    /**
     * Size.
     *
     * @return number of properties.
     */
    public int size() {
        return getPropKeys().size();
    }

    /**
     * Prüft ob eine Eigeinschaft veränderte wurde
     * @return <code>true</code>, wenn mindestens eine Eigenschaft verändert wurde
     */
    public boolean isValueChanged() {
        boolean changed = false;
        int anz = mProperties.size();
        for (int i = 0; i < anz; i++) {
            LandscapeProperty prop = mProperties.get(i);
            if (prop.isValueChanged()) {
                changed = true;
                break;
            }
        }
        return changed;
    }
    
    /**
     * Sichert die veraenderten Properties in das jeweilige Node zurueck.
     * @return Property wurde geaendert.
     */
    public boolean save() {
        if (mProperties == null) {
            return false;
        }
        boolean changed = false;
        int anz = mProperties.size();
        for (int i = 0; i < anz; i++) {
            LandscapeProperty prop = mProperties.get(i);
            // Only changed properties are written, each to the node it currently belongs to.
            if (prop.isValueChanged()) {
                changed = true;
                prop.save();
            }
        }
        return changed;
    }
    
    /**
     * Save modified properties to the service in which the property is originally defined.
     * @return Any property has changed
     */
    public boolean saveToTopLevelService() {
        if (mProperties == null) {
            return false;
        }
        boolean changed = false;
        int anz = mProperties.size();
        for (int i = 0; i < anz; i++) {
            LandscapeProperty prop = mProperties.get(i);
            if (prop.isValueChanged()) {
                changed = true;
                // if a ServiceLink is edited, the target service should hold the properties
                // except in the case a property value is null
                if (mService != null && mService instanceof LandscapeServiceLink) {
                    if (prop.getNode() != mService && (prop.getValue() == null || prop.getValue().toString().length() == 0)) {
                        // remove the property holder
                        mService.removeProperty(prop.getKey());
                    } else {
                        prop.saveToService(mService);
                    }
                } else {
                    prop.save();
                }
            }
        }
        return changed;
    }
    
    /**
     * Save modified properties to the service or item in which the property is originally defined.
     * @return Any property has changed
     */
    public boolean saveToTopLevel() {
        if (mProperties == null) {
            return false;
        }
        boolean changed = false;
        int anz = mProperties.size();
        for (int i = 0; i < anz; i++) {
            LandscapeProperty prop = mProperties.get(i);
            if (prop.isValueChanged()) {
                changed = true;
                // An item takes precedence over a link service. Everything else is saved to its
                // own node.
                if (mWsNode != null && mWsNode instanceof LandscapeItem) {
                    prop.saveToItem((LandscapeItem)mWsNode, mLand);
                } else if (mService != null && mService instanceof LandscapeServiceLink) {
                    prop.saveToService(mService);                
                } else {                
                    prop.save();
                }
            }
        }
        return changed;
    } 
    
    /**
     * Liefert den (Top)-Service
     * @return Service, dem die Properties zugeordnet sind.
     */
    public LandscapeService getService() {
        return mService;
    }

    /**
     * Cleanups the properties of a servicePath
     * The key-value pairs are removed if the value is the default value
     * of the property
     */
    public void cleanupProperties() {
        // Runs only for an item that has a service. Index -1 visits the item itself, then each
        // service along its path.
        if (mWsNode instanceof LandscapeItem && mService != null) {
            LandscapeItem item = (LandscapeItem) mWsNode;
            
            ArrayList<LandscapeService> path = item.getServicePath(mLand);
            // iterate for each servicePath from the item top to service
            for (int i = -1; i  <  path.size(); i++) {                
                LandscapePropertyI propNode;
                if (i == -1) { // at first the item itself
                    propNode = item;
                } else {
                    propNode = path.get(i);
                }
                for (int propIdx = 0; propIdx < mProperties.size(); propIdx++) {
                    LandscapeProperty prop = mProperties.get(propIdx);
                    Object val = prop.getValue();
                    // if value is the default value, the property is removed at this service
                    if (val != null && val.equals(prop.getDefault())) {
                        prop.getNode().removeProperty(prop.getKey());
                        // If the node was the level just visited and a deeper service exists, the
                        // property moves there and is checked again on the next pass. At the last
                        // level it stays on that node.
                        if (prop.getNode().equals(propNode) && i < path.size() - 1) {
                            // next service at the path holds the key
                            prop.setNode(path.get(i+1));                            
                        }
                    }
                } // for each propertyKey
            } // for each serviceLevel
        }
    }
    
    public void setMemo(String memo) {
        mMemo = memo;
    }
    
    public String getMemo() {
        return mMemo;
    }
}
