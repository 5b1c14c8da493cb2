package com.sap.components.controls.htmlViewer.generic;

import java.beans.PropertyChangeEvent;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

/**
 * class to provide simple management of saving values persistantly
 */
public class PropertyManager {
  /**
   * This id is passed to store, so it becomes the header comment of every file written by write.
   */
  public static final String PROPERTY_MANAGER_ID = "com.sap.components.util.PropertyManager#1.1" ;
 //
 //  TRACE
 //
 //  used internal for debugging
 //
    private static void trace( String msg) {
        System.err.println( msg) ;
    }
 //
 //  ALL_NAMESPACES
 //
 //  use this namespace in calling read, write or refresh
 //
    public static final String[] ALL_NAMESPACES = { "" } ;
 //
 //  constructor
 //
 //  private to avoid instances
 //
    private  PropertyManager() {
    }
 //
 //  Properties object to store the props
 //
    private static final Properties m_properties      = new Properties() ;
 //
 //  set when readPropertiesFromFile meets an I/O error while loading
 //
    private static boolean m_readError = false ;
 //
 //  readProps
 //
 //  open the properties file, load and close it
 //
    private static void readPropertiesFromFile( final Properties pProperties, final String pPropertiesFileName) {
        // The stream stays null when the file cannot be opened, so the close step below only runs
        // on a stream that was opened. A missing file leaves the target unchanged.
        FileInputStream fileInputStream = null ;
        try {
            fileInputStream = new FileInputStream( pPropertiesFileName) ;
            pProperties.load( fileInputStream) ;
        }
        catch ( FileNotFoundException x) {
         // nothing. no file and thus no properties
        }
        catch ( IOException x) {
            m_readError = true ;
            trace( "Error while reading properties file: "+pPropertiesFileName);
        }
        try {
            if ( fileInputStream != null)
                fileInputStream.close() ;
        }
        catch ( IOException x) {
            trace( "Error while closing properties file: "+pPropertiesFileName);
        }
    }
 //
 //  read
 //
 //  reads all properties with the given namespace/prefix from the disk
 //
 //  inserts it into m_propertys
 //
 //  does not overwrite any property already read
 //
    public static synchronized void read( final String[] pNamespace, final String pPropertiesFileName) {
        // The file is loaded into a separate object so that entries already held in memory are
        // never overwritten; only names not yet present are copied.
        Properties currentPropertys = new Properties() ;

        // File access runs under the class lock, the same monitor write uses around its file
        // access.
        synchronized ( PropertyManager.class) {
            readPropertiesFromFile( currentPropertys, pPropertiesFileName) ;
        }
        for ( Iterator namesIterator = currentPropertys.stringPropertyNames().iterator(); namesIterator.hasNext();) {
            final String eachName = ( String) namesIterator.next();
            
            // Ignore propertys which already exists
            final String oldvalue = m_properties.getProperty( eachName) ;
            if ( oldvalue != null)
                continue ;
            
            // check, if the prop matches one of the given name spaces
            int theNamespaceLen = pNamespace.length ;
            // With ALL_NAMESPACES every name matches, because startsWith("") is true. A name
            // matching several prefixes is set once per match: only the first set fires onChange,
            // but onRead fires for every match.
            for ( int i = 0; i < theNamespaceLen; i++) {
                if ( eachName.startsWith( pNamespace[i])) {
                    final String  newValue = currentPropertys.getProperty( eachName) ;
                    // setProperty fires onChange (old value null) before onRead is fired for the
                    // same key.
                    setProperty( eachName, newValue) ;
                    fireOnRead( eachName, newValue) ;
                }
            }
        }
    }
//
// write
//
// writes all properties of the given namespaces to the file, keeping the other entries of the file
//
    public static void write( final String[] pNamespaces, final String pPropertiesFileName) {
        // The file content is the base, so entries outside the given namespaces survive the
        // rewrite.
        Properties currentProperties = new Properties() ; 
        synchronized ( PropertyManager.class) {
            m_readError = false ;
            readPropertiesFromFile( currentProperties, pPropertiesFileName) ;
            if ( m_readError)
                return ;
        }
        // ggf. Koegen dort mit Inhalten ersetzen :
        // Dennoch erst ggf. Koeger dort Loeschen, wenn zum Namensraum gehoerend
        for ( Enumeration enumer = currentProperties.propertyNames(); enumer.hasMoreElements(); ) {
            final String eachName = ( String) enumer.nextElement();
            int len = pNamespaces.length;
            for ( int i = 0; i < len; i++) {
                if ( eachName.startsWith( pNamespaces[i])) {
                    currentProperties.remove( eachName) ;
                }
            }
        }
        // Work on a copy, so listeners that call setProperty during onWrite do not disturb the
        // iteration.
        Properties tmpProperties = ( Properties) m_properties.clone() ;
        for ( Iterator namesIterator = tmpProperties.stringPropertyNames().iterator(); namesIterator.hasNext();) {
            final String eachName = ( String) namesIterator.next();
            int theNamespacesLen = pNamespaces.length;
            for ( int i = 0; i < theNamespacesLen; i++) {
                if ( eachName.startsWith( pNamespaces[i])) {
                    final String value = tmpProperties.getProperty( eachName) ;
                    currentProperties.put( eachName, value);
                    fireOnWrite( eachName, value) ;
                }
            }
        }
        synchronized ( PropertyManager.class) {
            try {
                FileOutputStream fileOutputStream = new FileOutputStream( pPropertiesFileName) ;
                currentProperties.store( fileOutputStream, PROPERTY_MANAGER_ID) ;
                fileOutputStream.close();
            }
            catch ( Exception x) {
                trace( "Error: Could not write properties file: "+pPropertiesFileName);
            }
        }
    }
 //
 // refresh
 //
    public static void refresh( final String[] pNamespaces) {
        // A null namespace array fires nothing.
        if ( pNamespaces == null)
            return;
        Properties tmpProperties = ( Properties) m_properties.clone() ;
        for ( Iterator namesIterator = tmpProperties.stringPropertyNames().iterator(); namesIterator.hasNext();) {
            final String eachName = ( String) namesIterator.next();
            int theNamespaceLen = pNamespaces.length ;
            for ( int i = 0; i < theNamespaceLen; i++) {
                if ( eachName.startsWith( pNamespaces[i])) {
                    final String value = tmpProperties.getProperty( eachName) ;
                    fireOnRefresh( eachName, value) ;
                }
            }
        }
        
    }
//
// setProperty
//
    public static synchronized void setProperty( String pKey, String pValue) {
        // a null value removes the property
        String oldValue = ( String) m_properties.get( pKey) ;
        // A null value removes the key.
        if ( pValue == null) {
            m_properties.remove( pKey) ;
        }
        else {
            m_properties.put( pKey, pValue) ;
        }
        // onChange fires only when the stored value really differs. Setting the same value again,
        // or removing an absent key, is silent.
        if ( ( pValue != null && ! pValue.equals( oldValue)) || 
             ( pValue == null &&  pValue != oldValue) ) {
            fireOnChange( pKey, oldValue, pValue) ;
        }
    }
//
//  getProperty
//
    public static String getProperty( String pKey) {
        // falls back to the system property and returns "" if none is found
        if ( pKey == null)
            return null;
        // A system property that is found is cached here without a change event, so later changes
        // to that system property are no longer seen for this key.
        String value = m_properties.getProperty( pKey) ;
        if ( value == null) {
            value = System.getProperty( pKey) ;
            if ( value != null) {
                m_properties.put( pKey, value) ;
            }
        }
        // For a non-null key the result is never null; a missing key gives "".
        if ( value == null) {
            value = "" ;
        }
        return value;
    }
//
//  getProperty
//
//  the default makro
//
    public static String getProperty( String pKey, String pDefault) {
        // An empty stored value cannot be told from a missing one. A key set to "" also returns
        // pDefault.
        String value = getProperty( pKey) ;
        if ( value.length() == 0)
            value = pDefault ;
        return value;
    }
 //
 // deleteProperties
 //
    public static void deleteProperties( final String[] pNamespaces) {
        // A copy is needed because setProperty removes entries from m_properties inside the loop.
        Properties tmpProperties = ( Properties) m_properties.clone() ;
        for ( Iterator namesIterator = tmpProperties.stringPropertyNames().iterator(); namesIterator.hasNext();) {
            final String eachName = ( String) namesIterator.next();
            int theNamespaceLen = pNamespaces.length ;
            for ( int i = 0; i < theNamespaceLen; i++) {
                if ( eachName.startsWith( pNamespaces[i])) {
                    // Each removal fires onChange with a null new value.
                    setProperty( eachName, null) ;
                }
            }
        }
        
    }
 //
 // Listener which are registered to get informed about leadings and storings
 //
    private static Hashtable<PropertyListener, String[]> m_listeners = new Hashtable<>();
//
//  fireOnWrite
//
    private static void fireOnWrite( String pKey, String pValue) {
        fireOnOPERATION( pKey, pValue, pValue, OPER.OnWrite) ;
    }
//
//  fireOnRead
//
    private static void fireOnRead( String pKey, String pNewValue) {
        // Read events always carry null as the old value.
        fireOnOPERATION( pKey, null, pNewValue, OPER.OnRead) ;
    }
//
//  fireOnRefresh
//
    private static void fireOnRefresh( String pKey, String pValue) {
        fireOnOPERATION( pKey, pValue, pValue, OPER.OnRefresh) ;
    }
//
//  fireOnChange
//
    private static void fireOnChange( String pKey, String pOldValue, String pNewValue) {
        fireOnOPERATION( pKey, pOldValue, pNewValue, OPER.OnChange) ;
    }

    private static enum OPER { OnWrite, OnRead, OnRefresh, OnChange };
    
    private static void fireOnOPERATION( String pKey, String pOldValue, String pNewValue, OPER pOper) {
        PropertyChangeEvent event = new PropertyChangeEvent( m_properties, pKey, pOldValue, pNewValue) ;
        // Iterate over a copy so listeners may register or unregister inside a callback.
        Hashtable<PropertyListener, String[]> lisnersClone = ( Hashtable) m_listeners.clone() ;
        for ( PropertyListener receiver: lisnersClone.keySet()) {
            String[] namespaces = lisnersClone.get( receiver) ;
            if ( namespaces == null)
                continue ;
            int len = namespaces.length;
            // A listener with overlapping prefixes is called once per match. Namespaces {"a","ab"}
            // and key "abc" give two calls.
            for ( int i = 0; i < len; i++) {
                if ( pKey.startsWith( namespaces[i])) {
                    switch ( pOper) {
                    case OnWrite:
                        receiver.onWrite( event) ;
                        break;
                    case OnRead:
                        receiver.onRead( event) ;
                        break;
                    case OnRefresh:
                        receiver.onRefresh( event) ;
                        break;
                    case OnChange:
                        receiver.onChange( event) ;
                        break;
                    default:
                      // do nothing
                        break;
                    }
                }
            }
        }
    }
 //
 // addPropertyListener : null namespaces unregister the listener
 //
    public static void addPropertyListener( PropertyListener pNewListener, String[] pNamespaces) {
        if ( pNamespaces == null) {
            // Registering the same listener again replaces its namespaces.
            m_listeners.remove( pNewListener) ;
        }
        else {
            m_listeners.put( pNewListener, pNamespaces) ;
        }
    }
}
