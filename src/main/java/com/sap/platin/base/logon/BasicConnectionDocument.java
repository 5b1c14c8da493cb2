package com.sap.platin.base.logon;

import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeService.ServiceType;
import com.sap.platin.base.protocol.GuiProtocolFactory;
import com.sap.platin.base.security.TrustLevel;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.micro.Version;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * BasicConnectionDocument represents an XML-document. XML-Parsing is done manually.
 *
 */
public abstract class BasicConnectionDocument 
{

	/**
	 * Matched with matches(), so the whole string must fit. "prot=" may sit anywhere, and text may
	 * follow the value, so "conn=/H/host/S/3200&prot=ni" gives "ni". The leading .* is greedy, so
	 * with two "prot=" entries the last listed one wins. Without DOTALL, data holding a line break
	 * never matches and gets the default protocol.
	 */
	protected static final Pattern mTransportProtocolPattern = 
		Pattern.compile(".*prot=(ni|WDPhttp|WDPfile|WDPdirect|R3xml|R3direct).*");
		
    /**
     * Names of the parameters of a connection string.
     */
    public enum ConnParameter { conn, prot, systemName, msID, routerID, sncon, sncname, sncqop, dcpg, wan, wp, brand }

    public static final String R3 = "R/3";
    public static final String WDP = "Web Dynpro";

    public static HashMap<String, String> mConnectionDocumentTable = initConnectionDocumentTable();

    /**
     * The key for the connection header in a connectionData String
     */
    public final static String kConnID = "conn=";
	
	
	private String mName = null;
	private String mHostSpec = "";
	private boolean mWorkplace = false;
	private String mTransportProtocol = null;
	private String mProtocolEncoding = null;
	private boolean mExpert = false;
	/**
	 * Stays false until reset() or setValid(true) runs. The landscape constructor calls neither.
	 */
	private boolean mValid = false;
	
	private boolean mIsNew = true;
	
	private TrustLevel mTrustLevel = null;	

	/**
	 * The landscape this connection was obtained from. 
	 * Can be null. The connection could have been created manually, see also the <code>item</code> member. 
	 */
	private Landscape mLandscape;
	
	/**
	 * The landscape item from which this connection got created.
	 * Can be null. The connection could have been created manually, see also the <code>landscape</code> member.
	 */
	private LandscapeItem mItem; 

	/**
	 * Table containing the mapping of protocol name to BasicConnectionDocument subclasses
	 */
	private static HashMap<String, String> initConnectionDocumentTable() {
		
		// A capacity of 10 is rounded up to 16 buckets, so the nine entries below fit without a
		// rehash.
		HashMap<String, String> connectionDocumentTable = new HashMap<String, String>(10);
		
		connectionDocumentTable.put("R3http",    "com.sap.platin.r3.logon.GuiConnectionDocument");
		connectionDocumentTable.put("R3xml",     "com.sap.platin.r3.logon.GuiConnectionDocument");
		connectionDocumentTable.put("R3direct",  "com.sap.platin.r3.logon.GuiConnectionDocument");
		connectionDocumentTable.put("WDPhttp",   "com.sap.platin.wdp.logon.WdpConnectionDocument");
		connectionDocumentTable.put("WDPfile",   "com.sap.platin.wdp.logon.WdpConnectionDocument");
		connectionDocumentTable.put("WDPdirect", "com.sap.platin.wdp.logon.WdpConnectionDocument");
		
		// Connection documents can be created with the above key strings, 
		// as well as with transport protocol strings and connection types
		connectionDocumentTable.put("ni",        "com.sap.platin.r3.logon.GuiConnectionDocument");
		// These two keys are connection type names. The landscape-based factory uses them to pick
		// the subclass for SAPGUI and WDA targets.
		connectionDocumentTable.put(WDP,         "com.sap.platin.wdp.logon.WdpConnectionDocument");
		connectionDocumentTable.put(R3,          "com.sap.platin.r3.logon.GuiConnectionDocument");
		
		return connectionDocumentTable;
    }
    
    /**
     * Default constructor so that subclasses can be instantiated dynamically.
     */
    protected BasicConnectionDocument() {
        // Needed because the no-argument factory path creates subclasses reflectively with an
        // empty argument list.
        super();
    }

	/**
	 * Standard constructor for BasicConnectionDocument
     *
     * @param landscape ...
     * @param item      ...
     * @throws Exception ...
	 *
	 * @see #setup(Landscape landscape, LandscapeItem item)
	 */
	public BasicConnectionDocument(Landscape landscape, LandscapeItem item) throws Exception {
		// The item must not be null here, or this throws before setup runs. setup sets the name
		// again from the item, then the document is marked as not new.
		mName = item.getName(landscape);		
        setup(landscape, item);
        mIsNew = false;
	}

	/**
	 * Resets internal data
	 *
	 * @see BasicConnectionDocument
	 */
	protected void reset() {
		mName = null;
		mHostSpec = "";
		mWorkplace = false;
		mTransportProtocol = null;
		mProtocolEncoding = null;
		// Validity starts as true after a reset. Subclass parsing is expected to call
		// setValid(false) on a problem. Expert flag, trust level, landscape, item and the new flag
		// are left untouched.
		mValid = true;
	}

	/**
	 * Must be implemented so that the content of this XML-document
	 * can be manually parsed
	 *
	 * @param name  ...
     * @param value ...
	 *
	 * @throws Exception ...
	 */
	protected abstract void parse(String name, String value) throws Exception;	

    /**
     * Returns true if this and the specified ConnectionDocument contain equal connectionData
     *
     * @param doc ...
     * @return  ...
     * 
     */
	 public abstract boolean equals(BasicConnectionDocument doc);

	/**
	 * Serializes the content of this ConnectionDocument
     *
     * @param fullFormat ...
	 *
	 * @return ...
	 */
	public abstract String serialize(boolean fullFormat);

	/**
	 * Serializes the content of this ConnectionDocument as LandscapeService
     *
     * @param fullFormat ...
	 *
	 * @return Serialized content as landscape service
	 */
	public abstract LandscapeService serializeLS(boolean fullFormat);

	/**
	 * Prepares this ConnectionDocument for editing.
	 */
	public abstract void prepareForEdit();

    /**
     * This table contains all attribute names and their values, which will be used in the description textpane ... 
     *  
     *  @return map of attribute names to their values
     */
    public abstract Map<String, String> getDescriptionMap();
	
    /**
     * Returns the connection type
     *
     * @return ...
     */
	public abstract String getConType();

    /**
     * Returns the language of this connection
     *
     * @return ...
     */
	public abstract String getLanguage();

    /**
     * Returns the Java encoding of this connection
     *
     * @return ...
     */
	public abstract String getJavaEncoding();

    /**
     * Returns the codepage of this connection
     *
     * @return ...
     */
	public abstract int getCodepage();

    /**
     * Returns the download codepage of this connection
     *
     * @return ...
     */
	public abstract int getDownloadCodepage();

    /**
     * Sets whether this connection document is new.
     *
     * @param state ...
     */
	public void setNew(boolean state){
		mIsNew = state;
	}

    /**
     * Overrides toString in superclass
     *
     * @return ...
     */
	public String toString() {
		// The full format is used here, while getConnectionData uses the short one.
		return serialize(true);
	}
    
    /**
     * Returns true if this connection document is new
     *
     * @return ...
     */
	public boolean isNew() { 
		return mIsNew;
	}

    /**
     * Returns the trust level info object describing the information trust level of this conn from outside.
     *
     * @return The trust level info object or null if none is set.
     */
    public TrustLevel getTrustLevel() {
        return mTrustLevel;
    }
    
    /**
     * Sets the trust level of this connection. 
     *
     * @param trustLevel ...
     */
    public void setTrustLevel(TrustLevel trustLevel) {
        mTrustLevel = trustLevel;
    }    
	
    /**
     * Returns the systemName. Used for R/3 connection entries.
     *
     * @return ...
     */
	public String getSystemName() { 
		// The base class always returns an empty string.
		return "";
	}

    /**
     * Returns the value of the systemName XML-tag - used to
     * build a systemNameKey
     *
     * @return ...
     */
	public abstract String getSystemNameTag();    

	/**
	 * Sets the content protocol encoding
	 *
	 * @param encoding the content protocol encoding
	 */
	public void setContentProtocol(String encoding) {
		mProtocolEncoding = encoding;
	}	 
	/**
	 * Sets the transport protocol
	 *
	 * @param protocol must contain the transport protocol in string form<BR>
	 * 					e.g: ni, WDPhttp, WDPfile, WDPdirect, R3xml, R3direct
	 */
	public void setTransportProtocol(String protocol) {
		mTransportProtocol = protocol;
	}
	/**
     * Returns the connection data as xml-string
     *
     * @return ...
     */
	public String getConnectionData() { 
		return serialize(false);
	}
	
	/**
	 * Returns true of the connection is valid
	 *
	 * @return ...
	 */
	public boolean isValid() {
		return mValid;
	}

	/**
	 * Can be used by subclasses that override parse method to set
	 * internal mValid flag to false as soon as problem was detected
	 *
	 * @param valid ...
	 */
	protected void setValid(boolean valid) {
		mValid = valid;
	}

	/** 
	 * Returns the host specificer
	 *
	 * @return ...
	 */
	public String getHostSpec() {
		return mHostSpec;
	}

	/**
     * Sets the hostspezifier of the server - can be an IP or a hostname
	 *
	 * @param hostSpec HostSpecifier
	 */
	public void setHostSpec(String hostSpec) {
	 	mHostSpec = hostSpec;
	}
    
    /**
     * Returns the name of this connection
     *
     * @return ...
     */
	public String getName() {
        // Never returns null: an unset name comes back as an empty string.
        return avoidNull(mName);
	}

    /**
     * Sets the name of this connection
     *
     * @param name ...
     */
	public void setName(String name) {
		mName = name;
	}

    /**
     * Returns true when this is an expert connection
     *
     * @return ...
     */
	public boolean isExpert() {
		return mExpert;
	}

    /**
     * Sets the expert mode of this connection
     *
     * @param expert ...
     */
	public void setExpert(boolean expert) {
		mExpert = expert;
	}

	/**
	 * Returns the transport protocol
	 *
	 * @return the transport protocol in string form<BR>
	 * 	       e.g: ni, WDPhttp, WDPfile, WDPdirect, R3xml, R3direct
	 */
	public String getTransportProtocol() {
		// Returns an empty string, not null, when no protocol has been set.
		return avoidNull(mTransportProtocol);
	}
	
	/**
	 * Returns whether the passed transport protocol is supported.
     *
     * @param protocol ...
     * @return ...
	 */
	public static boolean isTransportProtocolSupported(String protocol) {
		// A null protocol and any protocol starting with "WDP" are always supported. All others
		// depend on the type of the running version.
		boolean retVal = true;
		if (protocol != null) {
			if (!protocol.startsWith("WDP")) {
				retVal = Version.CURRENT.isOfType(1);
			} 
		}
		return retVal;
	}

	/**
	 * Returns the transport protocol used in the connectionData
	 *
	 * @param connectionData ...
	 * @return transport protocol in the connectionData in string form<BR>
	 * 	       e.g: ni, WDPhttp, WDPfile, WDPdirect, R3xml, R3direct<BR>
	 * if not found the default transport protocol is returned, if connectionData is null null is returned.
	 */
	public static String getTransportProtocol(String connectionData) {
		// A null input gives null. Input that does not match the pattern gets the factory default
		// rather than null from the matcher.
		String retVal = null;
		if (connectionData != null) {
			Matcher m = mTransportProtocolPattern.matcher(connectionData);
			if (m.matches()) {
				retVal = m.group(1);
			}
			else {
				retVal = GuiProtocolFactory.getDefaultTransportProtocol();
			}
		}
		return retVal;
	}


	/** 
	 * Returns the com.abap.gui.protocol.ContentProtocol encoding to use.
	 *
	 * @return com.abap.gui.protocol.ContentProtocol encoding or an empty string if not initialized
	 */
	public String getContentProtocol() {
		// Shares its field with setProtocolEncoding, so both setters overwrite the same value.
		return avoidNull(mProtocolEncoding);
	}

	
	/**
	 * Parses the passed codepage; returns 0 if it is empty, not a number or negative.
	 */
	protected int validateCodepage(String codepage) {
        // A null codepage throws here. Examples: " 1100 " gives 1100, "-5" gives 0, "abc" gives 0,
        // and a value beyond int range fails parsing and gives 0.
        codepage = codepage.trim();
		if (codepage.equals("")) {
			return 0;
		} else {
			try {
                int retval = Integer.parseInt(codepage);
                if (retval < 0) {
                    // Thrown only so negatives take the same catch path as non-numeric input and
                    // yield 0.
                    throw new NumberFormatException();
                }
				return retval;
			} catch (NumberFormatException e) {
				return 0;
			}
		}
	}
	
	/**
	 * Helper method that returns the passed String object or an empty if the 
	 * passed object is null.
     *
     * @param str ...
     * @return ...
	 */
	protected String avoidNull(String str) {
		if (str == null) {
			return "";
		}
		return str;
	}
	
	/**
	 * Internal setter for the com.abap.gui.protocol.ContentProtocol encoding
     *
     * @param encoding ...
	 */
	public void setProtocolEncoding(String encoding) {
		mProtocolEncoding = encoding;
	}
	/**
	 * Sets whether this is a workplace connection
	 *
	 * @param workplace ...
	 */
	public void setWorkplace(boolean workplace) {
		mWorkplace = workplace;
	}
	
	/**
	 * If true, the connection is a workplace connection, if false the
	 * connection is a sap-connection 
     *
     * @return ...
	 */
	public boolean isWorkplace() {
		return mWorkplace;
	}
	
    /**
     * Returns whether the passed <code>item</code> from the passed <code>landscape</code> is supported for the use as a target service for a logon process.
     *
     * @param landscape Containing landscape of the <code>item</code>.
     * @param item The landscape item to check.
     * @return true If the item is capable of providing a target service that can be addressed by and therefor supported as as target system entry for a logon.
     */
    public static boolean isServiceSupported(Landscape landscape, LandscapeItem item) {
        boolean retVal = false;
        
        // A null item throws here. The landscape is passed through and may be null.
        ServiceType serviceType = item.getTargetServiceType(landscape);
        if (serviceType == ServiceType.SAPGUI || serviceType == ServiceType.WDA) {
                retVal = true;
        }  
        
        return retVal;
    }

    /**
     * Creates a new connection document for the passed <code>item</code> entry to a target service found in the <code>landscape</code>.
     * 
     * @param landscape A landscape the item is coming from. Can be <code>null</code>.
     * @param item The item to logon to.
     * @return A newly created {@link BasicConnectionDocument} object. Returns <code>null</code> in case of failure (e.g. no supported target service available).
     * @see #isServiceSupported(Landscape, LandscapeItem)
     */
    public static BasicConnectionDocument createConnectionDocument(Landscape landscape, LandscapeItem item) {
        BasicConnectionDocument retVal = null;
        String targetClassName = null;

        // Only SAPGUI and WDA targets map to a class, the same pair isServiceSupported accepts.
        // Any other type returns null without reflection.
        ServiceType serviceType = item.getTargetServiceType(landscape);
        if (serviceType == ServiceType.SAPGUI) {
            targetClassName = mConnectionDocumentTable.get(R3);
        } else if (serviceType == ServiceType.WDA) {
            targetClassName = mConnectionDocumentTable.get(WDP);
        }
        

        if (targetClassName != null) {
            Class[] paramsClasses = {Landscape.class, LandscapeItem.class};
            Object[] params = {landscape, item};

            // The subclass needs a public (Landscape, LandscapeItem) constructor. It is loaded
            // through this class's own loader.
            retVal = (BasicConnectionDocument) Dynamic.createObject(targetClassName, paramsClasses, params, BasicConnectionDocument.class.getClassLoader());
        }
        return retVal;
    }

    /**
     * Creates a new BasicConnectionDocument based on the the passed connectionData
     * string. Returns null if the transport protocol can't be found, or if the
     * creation of the mapped BasicConnectionDocument subclass failed.
     *
     * @param connectionData ...
     * @param name ...
     * @return BasicConnectionDocument
     */
	public static BasicConnectionDocument createConnectionDocument(String connectionData, String name) {
		// The array order {name, connectionData} must match the (String, String) constructor of
		// the mapped subclass. When connectionData is null the protocol is null and this returns
		// null.
		BasicConnectionDocument connectionDocument = createConnectionDocumentImpl(getTransportProtocol(connectionData), new String[] {name, connectionData});
		
		return connectionDocument;
	}
	
	/**
	 * Creates a new, empty connection document for the passed connection type.
	 * Returns null if the connection type is unknown or the creation failed.
     *
     * @param conType ...
     * @return ...
	 */
	public static BasicConnectionDocument createConnectionDocument(GuiProtocolFactory.ConnectionType conType) {
	    return createConnectionDocument(conType.toStringValue());
	}

	public static BasicConnectionDocument createConnectionDocument(String conType) {
	    // The type is looked up in the same table, so transport protocol keys such as "ni" or
	    // "WDPhttp" work here as well as "R/3" and "Web Dynpro".
	    return createConnectionDocumentImpl(conType, null);
    }
	
    /**
     * Creates an instance of the connection document for the passed transport protocol and optionally the passed conData string. 
     * @param protocol Transport protocol
     * @param params Optional array of String params passed to the constructor method. That's where the connectionData string for example gets parsed usually.
     * @return null if the transport protocol can't be found or if the creation of the mapped BasicConnectionDocument subclass failed. The newly created instance otherwise.
     */
    private static BasicConnectionDocument createConnectionDocumentImpl(String protocol, String[] params) {
        String targetClassName = null;
        BasicConnectionDocument retVal = null;

        if (protocol != null) {
            targetClassName = mConnectionDocumentTable.get(protocol);
            
            if (targetClassName != null) {
                // A null params array selects the no-argument constructor, which subclasses must
                // therefore provide. A non-null array must hold exactly two Strings.
                if (params != null) {
                    retVal = (BasicConnectionDocument) 
                        Dynamic.createObject(targetClassName, new Class[] {String.class, String.class}, params, BasicConnectionDocument.class.getClassLoader());    
                } else {
                    retVal = (BasicConnectionDocument) 
                        Dynamic.createObject(targetClassName, new Class[] {}, new Object[] {}, BasicConnectionDocument.class.getClassLoader());
                }
            }
        }

        return retVal;
    }

    /**
     * Setup after dynamic creation
     *
     * @param mLandscape The landscape from which this connection is being created
     * @param item The landscape item to be logged on
     */
	public void setup(Landscape mLandscape, LandscapeItem item) {
		// The parameter shadows the field of the same name, so "this." is required here. Without
		// it the assignment would only rewrite the parameter.
		this.mLandscape = mLandscape;
		this.mItem = item;
        
        if (mItem != null) {
            // With a null item the earlier name is kept.
            setName(mItem.getName(mLandscape));
        }
    }

    /**
     * @return The landscape item from which this entry is got from
     */
	public LandscapeItem getItem() {
	    return mItem;
    }
    
    /**
     * 
     * @return The landscape from which this entry is got from.
     */
    public Landscape getLandscape() {
        return mLandscape;
    }

    /**
     * Returns the system name key, which is the system name tag.
     * @return The key as a string.
     */
    public String getSystemNameKey() {
        // Defaults to the tag value, so subclasses change the key by overriding getSystemNameTag.
        return getSystemNameTag();
    }
}
