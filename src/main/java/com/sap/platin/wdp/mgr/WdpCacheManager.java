package com.sap.platin.wdp.mgr;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.connection.GuiConnectionContext;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.base.util.PersistenceManager;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.dmgr.WdpDmgrSimpleTypeI;
import com.sap.platin.wdp.protocol.http.GuiHttpWdpClientRequest;
import com.sap.xml.XMLNode;

import java.io.Reader;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Central manager for caching different GUI objects.
 *
 */
public class WdpCacheManager
{
	// stores the single instance of this class
	private static WdpCacheManager mCacheManager = null;
	
	
	// TAGS and ATTRIBUTES
	private static final String kHandler              = "CacheHandler";
	
	private static final String N_XBCML               = "XBCML";
	private static final String N_Automation          = "Automation";
	private static final String N_Invoke              = "Invoke";
	private static final String N_Call                = "Call";
	private static final String N_Param               = "Param";
	private static final String N_Cache               = "Cache";
	
	private static final String ATTR_SAP              = "xmlns:SAP";
	private static final String ATTR_version          = "version";
	private static final String ATTR_Handler          = "handler";
	private static final String ATTR_Command          = "command";
	private static final String ATTR_Object           = "object";
	private static final String ATTR_Name             = "name";
	private static final String ATTR_Value            = "value";
	private static final String ATTR_CacheId          = "cacheId";
	private static final String ATTR_secToken         = "secToken";

	
	// members
	private boolean mCacheActive = false;
	
	/**
	 * Returns the single instance of this class, which gets instantiated if needed.
	 * 
	 * @return The CacheManager
	 */
	public static WdpCacheManager getCacheManager()
	{
		// The instance is assigned before init() because setupFromConfig() reads mCacheManager and
		// applies nothing while it is still null.
		if (mCacheManager == null) {
			mCacheManager = new WdpCacheManager();
			mCacheManager.init();
		}
		return mCacheManager;
	}

	/**
	 * Clears the entries.
	 */
	public static void clearCache() {
		PersistenceManager.clearCacheClass(3);
	}
	
	/**
	 * setup from Config
	 */
	public static void setupFromConfig() {
        // Applies nothing if no instance exists yet or persistence caching is off; mCacheActive
        // then keeps its previous value, false on first setup.
        if (mCacheManager != null && PersistenceManager.isCachingActive()) {
        	mCacheManager.mCacheActive = GuiConfiguration.getBooleanValue("WDPCacheOn");
        	int protocolMacheMax = GuiConfiguration.getIntValue("WDPCacheProtocolSize");
        	PersistenceManager.setCacheClassGCMode(3, 1);
        	// The configured size is in megabytes and is converted to bytes, e.g. 5 gives
        	// 5*1024*1024 = 5242880.
        	PersistenceManager.setCacheClassMax(3, protocolMacheMax*1024*1024);
        }
	}
	
	/**
	 * is active
	 * @return true if it is active
	 */
	public static boolean isActive() 
	{
		// Both this manager's flag and global persistence caching must be on; calling this creates
		// the instance if needed.
		return getCacheManager().mCacheActive && PersistenceManager.isCachingActive();
	}
	
	/**
	 * Private Constructor. Call getCacheManager when using cachemanager.
	 */
	private WdpCacheManager() {
	}

	/**
	 * Tries to find the requested simple Type in the cache.
	 * 
	 * @param cacheId The name of the simple type.
	 * @return An XMLNode containing the simple type or null if not found.
	 */
	public XMLNode getCachedSimpleType(String cacheId) {
        XMLNode retVal = null;
        // While the cache is inactive this always returns null, so callers must load the type from
        // the server.
        if (mCacheActive) {
        	retVal = readFromCache(cacheId);
        }
        
        // trace
        if (T.race("DTYPE")) {
            T.race("DTYPE", "WdpCacheManager.getCachedSimpleType() cacheId: " + cacheId + ", cached XMLNode: \n" + retVal);
        }
        
        return retVal;
	}
	
	/**
	 * Retrieves the requested simpleTypes from the server
	 * 
	 * @param simpleTypeLoadList The list of simple types to retrieve 
	 * @param urlString The url string to send simple type request to
	 * @param connContext The GuiConnectionContext corresponding to the session 
	 * @param secToken The session sec token.
	 */
	public void loadSimpleTypes(HashMap<String, WdpDmgrSimpleTypeI> simpleTypeLoadList, String urlString, GuiConnectionContext connContext, String secToken) {	// create load message and send to server
		// An empty map sends no request, and the map is left unchanged.
		if (simpleTypeLoadList.size() > 0) {
	        // build xbcml
	        XMLNode XBCMLNode = new XMLNode(N_XBCML);
	        XBCMLNode.setAttribute(ATTR_SAP, "SAP");
	        XBCMLNode.setAttribute(ATTR_version, "2");
	        // The secToken attribute is written only when a token is given.
	        if (secToken != null) {
	            XBCMLNode.setAttribute(ATTR_secToken, secToken);
	        }
	        XMLNode automationNode = new XMLNode(N_Automation);
	        XBCMLNode.add(automationNode);
	        // One Invoke node per requested cacheId; the map values are used only when the reply
	        // is matched in handleSimpleTypes().
	        Iterator<String> it = simpleTypeLoadList.keySet().iterator();
	        while (it.hasNext()) {
	            String currCacheId = it.next();
	            createRequestSimpleTypeNode(automationNode, currCacheId);
	        }
	        // send request to server
	        loadFromServer(XBCMLNode, simpleTypeLoadList, urlString, connContext);
		}
	}
	
	/**
	 * Initialize the Cachemanager.
	 */
	private void init() {
		setupFromConfig();
	}
	
	/**
	 * Looks into the cache to get the requested Simpletype.
	 * 
	 * @param cacheId The name of the simple type to find.
	 * @return An XMLNode that contains the simple type. Null if simple type not found.
	 */
	private XMLNode readFromCache(String cacheId) {
		// look into cache
		XMLNode retVal = null;
        // The key is the MD5 hex of the cacheId, derived the same way as in writeToCache(), so
        // reads find earlier writes.
        String md5Key = GuiUtilities.getMd5HexString(cacheId);
        retVal = (XMLNode) PersistenceManager.readObject(3, md5Key);
		return retVal;
	}
	
	/**
	 * Stores the retrieved simple type in the cache.
	 * 
	 * @param cacheId The name of the simple type to store
	 * @param node The XMLNode that contains the simple type
	 */
	private void writeToCache(String cacheId, XMLNode node) {
		String md5Key = GuiUtilities.getMd5HexString(cacheId);
		// A failed write is only traced; the loaded type is still delivered to the caller.
		boolean writeIt = PersistenceManager.writeObject(3, md5Key, node, false);
		if (!writeIt) {
			if (T.race("DTYPE")) {
				T.race("DTYPE", "WdpCacheManager.writeToCache() failed: " + cacheId);
			}
		}
	}

	/**
	 * This function creates an XML request node for the given cache id of a simple type.
	 * 
	 * @param automationNode
	 * @param simpleTypeCacheId
	 */
	private void createRequestSimpleTypeNode(XMLNode automationNode, String simpleTypeCacheId) {
        XMLNode invokeNode = new XMLNode(N_Invoke);
        automationNode.add(invokeNode);
        invokeNode.setAttribute(ATTR_Handler, kHandler);
        invokeNode.setAttribute(ATTR_Object, simpleTypeCacheId);
        invokeNode.setAttribute(ATTR_Command, "RequestSimpleType");

        XMLNode callNode = new XMLNode(N_Call);
        invokeNode.add(callNode);
        callNode.setAttribute(ATTR_Name, "RequestSimpleType");
        XMLNode paramNode = new XMLNode(N_Param);
        callNode.add(paramNode);
        paramNode.setAttribute(ATTR_Name, "nodeElement");
        // The request carries an empty nodeElement value; the type is selected by the object
        // attribute on the Invoke node.
        paramNode.setAttribute(ATTR_Value, "");
	}
	
	/**
	 * This function loads a set of simple types from the server to a map contained in the 
	 * WDP data manager.
	 * 
	 * @param xmlToSend
	 */
	private void loadFromServer(XMLNode xmlToSend, HashMap<String, WdpDmgrSimpleTypeI> simpleTypeLoadList, String urlString, GuiConnectionContext connContext) {
	    if (T.race("DTYPE")) {
            T.race("DTYPE", "===========================================================================");
	        String report = "WdpCacheManager.loadFromServer() request: \n" + xmlToSend.dump(true) +"\n";
	        T.race("DTYPE", report);
	    }
	    
	    // send it
		byte[] xmlBlob = xmlToSend.dump(false).getBytes();
        
        // posts request synchronously
        GuiHttpWdpClientRequest clientRequest = new GuiHttpWdpClientRequest(urlString, "POST", null, null, (String) connContext.getService("UserAgent"), (String) connContext.getService("connectionLanguage") );
        
        // Any failure while sending, reading or parsing is only traced, and the requested types
        // stay in the map without being loaded.
        try {
            clientRequest.writeBlob(xmlBlob);
            
            Reader xmlReader = clientRequest.getReader();
            XMLNode simpleTypes = XMLNode.parseFrom(xmlReader);
            
            handleSimpleTypes(simpleTypes, simpleTypeLoadList);
           
        } catch (Exception e) {
            T.raceError("WdpCacheManager.loadFromServer() exception occured: " + e);
        }
	}
	
	private void handleSimpleTypes(XMLNode simpleTypes, HashMap<String, WdpDmgrSimpleTypeI> simpleTypeLoadList) {
	    // build report
	    if (T.race("DTYPE")) {
	        String report = "WdpCacheManager.handleSimpleTypes() reply: \n" + simpleTypes.dump(true, true);
	        T.race("DTYPE", report);
            T.race("DTYPE", "===========================================================================");
	    }

	    XMLNode cacheNode = simpleTypes.getChildByName(N_Cache);
	    if (cacheNode != null) {
	        // Matched children are handed to their owner and removed from the caller's map, so
	        // after the call the map holds only types that were not delivered.
	        for (int i=0; i<cacheNode.getNumOfChildren(); i++) {
	            XMLNode currSimpleType = cacheNode.getChildAt(i);
	            String cacheId = currSimpleType.getAttribute(ATTR_CacheId);
	            if (cacheId != null) {
	                WdpDmgrSimpleTypeI simpleType = simpleTypeLoadList.get(cacheId);
	                // interface method
	                if (simpleType != null) {
	                    simpleType.setLoadedSimpleType(currSimpleType);
	                    // remove found simple types from list to check consistency
	                    simpleTypeLoadList.remove(cacheId);
	                    // write simple type to cache
	                    writeToCache(cacheId, currSimpleType);
	                } else {
	                    T.raceError("WdpCacheManager.handleSimpleTypes() found cacheID which wasn't requested: " + cacheId);
	                }
	            } else {
	                T.raceError("WdpCacheManager.handleSimpleTypes() cache child doesn't have a cacheID: " + currSimpleType.dump(true, true));
	            }
	        }
	        // Leftover entries mean the reply lacked some requested types; they are reported but
	        // not retried.
	        if (!simpleTypeLoadList.isEmpty()) {
                T.raceError("WdpCacheManager.handleSimpleTypes() didn't get all requested SimpleTypes.");
	        }
	    }
	    else {
            T.raceError("WdpCacheManager.handleSimpleTypes() no cache node found in reply: " + simpleTypes.dump(true, true));
	    }
	}
	
}
