package com.sap.platin.base.logon.landscape;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.HashMap;

// --------------------------------------------------------------------------------------
/**
 * This is helper class for landscape child lists like services, vendor, server, message
 * servers.<br>
 * The class introduces setup of a local copy
 * 
 *
 */
public class LandscapeServer< E extends LandscapeDataNameDesc > {
    private Landscape          mLand;
    private String             mNodeName;
    
    private LandscapeServer<E> mLocal;
    /**
     * mServers keeps insertion order; mServersHM indexes the same objects by getID. Every add and
     * remove must update both.
     */
    private ArrayList<E>       mServers   = new ArrayList<E>();
    private HashMap<String, E> mServersHM = new HashMap<String, E>();
    /**
     * Cached from the first class passed to createInstance and reused for every later class.
     */
    private Constructor<E>     mConstructor;
    
    /**
     * Initialize collection of servers
     * @param land parent landscape
     * @param nodeName XML node name of containing servers, e.g. Services
     */
    public LandscapeServer( Landscape land, String nodeName ) {
        mLand = land;
        mNodeName = nodeName;
    }
    
    protected  XMLNode  getXMLNode() {
        // Returns null while no container node exists. initXMLNode creates it.
        XMLNode   srvnode  = mLand.getXMLNode().getChildByName(mNodeName);
        
        return  srvnode;
    }

    protected XMLNode initXMLNode() {
        XMLNode   srvnode  = new XMLNode(mNodeName);
        
        mLand.getXMLNode().add(srvnode);
        return  srvnode;
    }

    
    /**
     * @return an enumeration over a clone of the server list
     */
    public Enumeration<E> getServers() {
        // Enumerates a copy, so the list may be changed while the enumeration is in use.
        return new ArrayListEnumerator<E>(mServers);
    }

    /**
     *
     * @return  the number of servers
     */
    public int size() {
        return mServers.size();
    }
    
    /**
     *
     * @return  the server at given index
     */
    public E get( int index ) {
        return mServers.get(index);
    }
    
    /**
     * Gets the Server using the UUID used in the XML
     * @param id
     * @return server or null
     */
    public E get( String id ) {
        return mServersHM.get(id);
    }
    
    /**
     *
     * @return returns message server (E) having name or null
     */
    public E getByName( String name, int startIdx ) {
        // Every server must have a non-null name, else NullPointerException. Returns the first
        // match at or after startIdx.
        for( int i = startIdx; i < mServers.size(); i++ ) {
            E srv = mServers.get(i);
            if( srv.getName().equals(name) )
                return srv;
        }
        return null;
    }

    /**
     * @return the message server with the host and the port (or "sapms" + its name as port)
     */
    public LandscapeMessageServer getMessageServer( String host, String port ) {
        if(host == null || port == null)
            return null;
        boolean msp = port.toLowerCase().startsWith("sapms");
        for(E srv : mServers) {
            if(srv instanceof LandscapeMessageServer) {
                LandscapeMessageServer ms = (LandscapeMessageServer)srv;
                if(host.equals(ms.getMsgServerHost()) &&
                   (msp ? port.substring(5).equals(ms.getName()) : port.equals(ms.getMsgServerPort())))
                    return ms;
            }
        }
        return null;
    }

    /**
     * @return the message server with the host spec (either form); without host spec the one
     *         with the system name; with both, one with the name is preferred
     */
    public LandscapeMessageServer getMessageServerByHS( String sysName, String hostSpec ) {
        LandscapeMessageServer found = null;
        for(E srv : mServers) {
            if(srv instanceof LandscapeMessageServer) {
                LandscapeMessageServer ms = (LandscapeMessageServer)srv;
                boolean nameOK = sysName != null && sysName.equals(ms.getName());
                if(hostSpec == null || hostSpec.length() == 0) {
                    if(nameOK)
                        return ms;
                } else if(hostSpec.equals(ms.getMessageServerHostspec()) || hostSpec.equals(ms.getGroupMSHostspec())) {
                    if(nameOK)
                        return ms;
                    if(found == null)
                        found = ms;
                }
            }
        }
        return found;
    }

    public E getByName( String name ) {
        return getByName(name, 0);
    }

    /**
     *
     * @param  name server name
     * @return list of all servers with given name
     */
    public ArrayList<E> getAllByName( String name ) {
        ArrayList<E> servers = new ArrayList<E>();
        for(int i = 0; i < mServers.size(); i++) {
            E srv = mServers.get(i);
            if(srv.getName().equals(name)) {
                servers.add(srv);
            }
        }
        return servers;
    }

    /**
     *
     * @param  name server name
     * @return true if more than one server in the list has the given name
     */
    public boolean isDuplicate( String name ) {
        // Stops at the second match, so the whole list is scanned only when there is no duplicate.
        int anzMS = 0;
        for( int i = 0; i < mServers.size(); i++ ) {
            E srv = mServers.get(i);
            if( srv.getName().equals(name) ) {
                anzMS += 1;
                if( anzMS > 1 )
                    return true;
            }
        }
        return false;
    }

    /**
     *
     * @param  srv2search server to search for
     * @return index of the server with the same ID or -1
     */
    public int indexOf( LandscapeDataNameDesc srv2search ) {
        // Matches by ID, not by object identity.
        String id = srv2search.getID();
        for(int i = 0; i < mServers.size(); i++) {
            E srv = mServers.get(i);
            if(srv.getID().equals(id)) {
                return i;
            }
        }
        return -1;
    }
    
    /**
     *
     * @param  name server name
     * @return index
     */
    public int indexOf( String name ) {
        return indexOf(name, 0);
    }

    /**
     *
     * @param  name server name
     * @return index
     */
    public int indexOf( String name, int startIdx ) {
        for( int i = startIdx; i < mServers.size(); i++ ) {
            E srv = mServers.get(i);
            if( srv.getName().equals(name) )
                return i;
        }
        return -1;
    }

    /**
     * Find first occurence of a server with the given key/value pair
     * like property=value
     *
     * @param  value value to search for
     * @param  key   property name to search in
     * @param  startIdx index to start search
     */
    public E getByProperty( String value, String key, int startIdx ) {
        for( int i = startIdx; i < mServers.size(); i++ ) {
            E srv = mServers.get(i);
            // hasProperty is checked first so getProperty is only called for properties the server
            // has.
            if( srv.hasProperty(key) && srv.getProperty(key).equals(value) ) {
                return srv;
            }
        }
        return null;
    }
    
    // --- Manipulation ---------------------------------------------------------
    /**
     * Adds the given server in the landscape
     * @param server server (E) to be added
     */
    public void add( E server ) {
        // The clone goes to mLocal even if this list already holds the ID. The local list then
        // ignores it only if it holds that ID too.
        add(server, true);
        if(mLocal != null) {
            mLocal.add((E)(LandscapeDataNameDesc)server.clone());
        }
    }
    /**
     * A server whose ID is already present is silently ignored, both in memory and in XML. The
     * container node is created on first use.
     */
    protected void add( E server, boolean addToXML ) {
        // only add if not already existing
        E srv = get(server.getID());
        if( srv == null ) {
            mServers.add(server);
            mServersHM.put(server.getID(), server);
            if( addToXML ) {
                XMLNode  serversNode = getXMLNode();
                if( serversNode == null ) {
                    serversNode = initXMLNode();
                }

                serversNode.add(server.getXMLNode());
            }
        }
    }

    /**
     * Removes the given server from the landscape
     * @param server server (E) to be removed
     */
    public void remove( E server ) {
        // contains uses equals, while the map entry is removed by ID.
        if( mServers.contains(server) ) {
            mServers.remove(server);
            mServersHM.remove(server.getID());

            XMLNode  serversNode = getXMLNode();
            if( serversNode  != null ){
                serversNode.remove(server.getXMLNode());
                // delete Server node if no servers left
                if( serversNode.getNumOfChildren() == 0 ) {
                    // The empty container element is removed from its parent so no empty element
                    // is written.
                    serversNode.getParent().remove(serversNode);
                }
            }
        }
        // Local removal is by ID and runs even when the server was not in this list.
        if(mLocal != null) {
            E localServer = mLocal.get(server.getID());
            if(localServer != null) {
                mLocal.remove(localServer);
            }
        }
    }
    
    public void clear() {
        mServers.clear();
        mServersHM.clear();

        XMLNode  serversNode = getXMLNode();
        if( serversNode  != null ){
            // Unlike remove, the now empty container node is kept.
            serversNode.removeAll();
        }
        if(mLocal != null) {
            mLocal.clear();
        }
    }
    
    // --- local mode -------------------------------------------------
    protected LandscapeServer<E>  getLocal() {
        return  mLocal;
    }
    
    /*
     * allows to set up mLocal for that ServiceList
     */
    protected void setLocal( LandscapeServer<E> local ) {
        mLocal = local;
    }
    
    /**
     * Synchronizes the local copy with changed servers not coming from the server.
     */
    protected void updateLocal() {
        // Only copies dirty servers that did not come from the server into existing local entries.
        // Missing local entries are not created.
        if(mLocal == null)
            return;
        
        for( int i = 0; i < size(); i++ ) {
            E srv = get(i);
            if(!srv.isFromServer() && srv.isDirty()) {
                E srvLocal = mLocal.get(srv.getID());
                if(srvLocal != null) {
                    if(T.race("LANDSCAPE2")) {
                        T.race("LANDSCAPE2", "LandscapeServer.updateLocal() setup local " + srv.getNodeName() + ": " + srv.getName());
                    }
                    srvLocal.setup(srv);
                }
            }
            // remove all "dirty" flag - if any
            srv.resetDirty();
        }
    }

    /**
     * Only IDs missing here are added, as timestamped clones. Servers already present are left
     * unchanged. The public add also passes clones to mLocal.
     */
    protected void mergeExternal( LandscapeServer<E> external, long timeStamp ) {
        for( int i = 0; i < external.size(); i++ ) {
            E serverExt = external.get(i);
            E serverLoc = get(serverExt.getID());
            if( serverLoc == null ) {
                serverLoc = (E)serverExt.clone();
                serverLoc.setTimestamp(timeStamp);
                add(serverLoc);
            }
        }

        // and finally the "dirty" flag
        for( int i = 0; i < size(); i++ ) {
            get(i).resetDirty();
        }
    }

    public void setTimestamp( long timestamp ) {
        for(int i = 0; i < size(); i++) {
            get(i).setTimestamp(timestamp);
        }
    }

    /**
     * Creates a data object E for the given XML node.
     * Class clazz must have constructor E(XMLNode)
     */
    private  E   createInstance( XMLNode node, Class<E> clazz ) {
        // Returns null when the constructor is missing or throws. The error is only traced.
        E   instance = null;
    
        try {
            if(mConstructor == null) {
                mConstructor = clazz.getConstructor(new Class[] { XMLNode.class });
            }
            instance = mConstructor.newInstance(new Object[] { node } );
        }
        catch (Exception ex) {
            T.raceError("LandscapeServer.createInstance(XMLNode, Class<E>)) couldn't create instance of class "
                            + clazz.getName() + " " + ex.getMessage());
        }
        
        return  instance;
    }
    
    /**
     * Parse the data object E's for this server list
     * E.G., parse(LandscapeMessageServer.class)
     */
    public  void   parse( Class<E> clazz ) {
        XMLNode xmlNode = getXMLNode();
        if(xmlNode != null) {
            if(T.race("LANDSCAPE2")) {
                T.race("LANDSCAPE2", "LandscapeServer.parse() " + clazz.getName());
            }
            
            Enumeration<XMLNode>  servers = xmlNode.getChildren();
            while (servers.hasMoreElements()) {
                XMLNode serversNode = servers.nextElement();
                
                // add(..., false) because the node is already a child of the container.
                E  ldapSrv = createInstance(serversNode, clazz);
                // already part of the XMLNode, so it does not need to be added there
                if( ldapSrv != null )
                    this.add(ldapSrv, false);
            } // endwhile servers
        }// end if xmlnode
        else {
            T.race("LANDSCAPE2", "LandscapeServer.parse() no " + clazz.getName() + " found");
        }
    }
    
    /**
     * Enumeration over a copy of an ArrayList.
     */
    public static class ArrayListEnumerator<E> implements Enumeration<E> {
        private ArrayList<E> mArray;
        private int          mCounter = 0;
        /**
         * Create a new ArrayListEnumerator containing elements of given ArrayList.
         * The given ArrayList is copied, so later changes to it are not seen.
         *
         * @param    array the ArrayList which elements are subject to this enumeration.
         */
        public ArrayListEnumerator( ArrayList<E> array ) {
            // Shallow copy: the list is copied, the elements are shared.
            mArray = (ArrayList<E>) array.clone();
        }
    
        /**
         * Tests whether there are any more objects in this enumeration.
         *
         * @return True if there are more objects.
         */
        public boolean hasMoreElements() {
            return mCounter < mArray.size();
        }
        /**
         * Returns the next element in this enumeration or throws Exception, if
         * none left.
         *
         * @return The next element in the sequence.
         */
        public E nextElement() {
            // Throws IndexOutOfBoundsException from ArrayList.get once exhausted.
            E obj = mArray.get(mCounter);
            mCounter++;
            return obj;
        }
    } // endclass ArrayListEnumerator
}
