package com.sap.platin.r3.logon;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.BasicConnectionDocument;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeProperty;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceSAPGUI;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.util.GuiParamParser;
import com.sap.platin.base.protocol.GuiProtocolFactory;
import com.sap.platin.base.util.GuiLocaleInfo;
import com.sap.platin.r3.util.JniTraceAdaptor;
import com.sap.platin.trace.T;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;

/**
 * Abstracts connection specific data like SNC parameters,
 * language, client, etc.
 * The serialized data of this instance is
 * created by {@link #serialize serialize()}.
 * <p>
 * The following properties are available
 * <table>
 * <tr><td><code>conn=</code></td>         <td>String</td>         <td>Host specification</td></tr>
 * <tr><td><code>contype=</code></td>      <td>String</td>         <td>Connection type, ignored</td></tr>
 * <tr><td><code>prot=</code></td>         <td>String</td>         <td>Transport protocol</td></tr>
 * <tr><td><code>user=</code></td>         <td>String</td>         <td>User name</td></tr>
 * <tr><td><code>wp=</code></td>           <td>Boolean</td>        <td>Workplace connection</td></tr>
 * <tr><td><code>sncon=</code></td>        <td>Boolean</td>        <td>Use SNC</td></tr>
 * <tr><td><code>sncname=</code></td>      <td>String</td>         <td>Own SNC name</td></tr>
 * <tr><td><code>sncqop=</code></td>       <td>String (Integer)</td><td>SNC QOP</td></tr>
 * <tr><td><code>manualLogin=</code></td>  <td>Boolean</td>        <td>Do not use SNC SSO for login</td></tr>
 * <tr><td><code>enc=</code></td>          <td>String</td>         <td>Content protocol (SAP proprietary encoding)</td></tr>
 * <tr><td><code>jenc=</code></td>         <td>String</td>         <td>Java encoding</td></tr>
 * <tr><td><code>jloc=</code></td>         <td>String</td>         <td>Screen language (locale)</td></tr>
 * <tr><td><code>cpg=</code></td>          <td>String</td>         <td>Codepage</td></tr>
 * <tr><td><code>dcpg=</code></td>         <td>Integer</td>        <td>Download codepage</td></tr>
 * <tr><td><code>unc=</code></td>          <td>enum(off, utf8)</td> <td>Unicode, UTF-8 off or on</td></tr>
 * <tr><td><code>wan=</code></td>          <td>Boolean</td>        <td>WAN connection</td></tr>
 * <tr><td><code>clnt=</code></td>         <td>String</td>         <td>Client (mandant)</td></tr>
 * <tr><td><code>lang=</code></td>         <td>String</td>         <td>Language (of session)</td></tr>
 * <tr><td><code>tran=</code></td>         <td>String</td>         <td>Transaction</td></tr>
 * <tr><td><code>expert=</code></td>       <td>Boolean</td>        <td>If true, UI is in expert mode</td></tr>
 * <tr><td><code>rfcid=</code></td>        <td>String</td>         <td>RFC id</td></tr>
 * <tr><td><code>sso2=</code></td>         <td>String</td>         <td>SSO2 ticket</td></tr>
 * <tr><td><code>systemName=</code></td>   <td>String</td>         <td>System name tag</td></tr>
 * </table>
 * <p>
 * Note that autoCodepage is disabled if <code>cpg</code> is present.
 * If <code>unc=utf8</code> is specified then automatic codepage is enabled.
 * <p>
 * If a property is not specified, it will be left out in the serialized String.
 * Unknown parameters are kept and appended to the serialized String.
 */
public class GuiConnectionDocument extends BasicConnectionDocument {


    //=== Definitions === //

    /** SNC QOP authentification */
    public static final int SNC_QOP_AUTHENTIFICATION = 1;
    /** SNC QOP integrity */
    public static final int SNC_QOP_INTEGRITY = 2;
    /** SNC QOP encryption */
    public static final int SNC_QOP_ENCRYPTION = 3;
    /** SNC QOP max */
    public static final int SNC_QOP_MAX = 9;
    /** UTF-8 encoding */
    public static final int UNC_UTF8 = 0x87;
    /** Disable UTF8/Unicode */
    public static final int UNC_DISABLE = 0;

    
    //=== Members === //

    /** Handler for connectionString */
    private GuiConnectionString mConnectionString;

    /** Use SNC */
    private boolean mSncOn = false;
    /** SNC quality of protection. Set to 9 for MAX */
    private int mSncQop = 0;
    /** no SSO setting for SNC */
    private boolean mManualLogin = false;
    /** SNC name. If null, none is specified. */
    private String mSncName = null;
    /** WAN connection */
    private boolean mWanConnection = false;
    /** Language used to create this document (desired session language) */
    private String mLanguage = null;
    /** Server codepage used to create this document */
    private int mCodepage = 0;
    /** download codepage used to create this document */
    private int mDownloadCodepage = 0;
    /** Java encoding used to create this document */
    private String mJavaEncoding = null;
    /** Java locale used to create this document */
    private Locale mJavaLocale = null;
    /** Client (mandant) used to create this document */
    private String mClient = null;
    /** User name used to create this document */
    private String mUser = null;
    /** Transaction started when creating this document */
    private String mTransaction = null;
    /** SSO2 ticket */
    private String mSSO2Token = null;
    /** RFC id if connection is an RFC connection */
    private String mRfcId = null;
    /**
     * Flag to indicate if we currently use automatic codepage detection when creating
     */
    private boolean mAutoCodepage = true;
    /** Enable unicode codepage (0x87) */
    private int mUseUnicode = UNC_UTF8;
    /** Invalid/Unknown parameters from the connection string */
    private List<String> mUnusedParams = new ArrayList<String>();

    /** Tag for the system name found in the connection string */
    private String mSystemNameTag = "";

    /** Password, never included in the serialized data */
    private char[] mPass = null;
    
    //=== Implementation ===//
    
    public GuiConnectionDocument() {
        mConnectionString = new GuiConnectionString();
        setValid(true);
    }

    /**
     * The null item makes setup() do only the base setup; parse() then fills in every field.
     */
    public GuiConnectionDocument(String name, String connectionData) throws Exception {     
        setName(name);
        setup(GuiConfiguration.getCurrent().getLandscape(), null);
        parse(connectionData, name);
    }

    public GuiConnectionDocument(Landscape landscape, LandscapeItem item) throws Exception {
        setName(item.getName(landscape));
        setup(landscape, item);
    }

    /**
     * Reset all values in the GCD.
     */
    @Override
	protected void reset() {
        super.reset();

        mUnusedParams.clear();
        // reset() also wipes the password array that getPass() may have handed out.
        resetPass();

        mSncOn = false;
        mManualLogin = false;
        mSncQop = 0;
        mSncName = null;

        mWanConnection = false;
        mLanguage = null;
        mCodepage = 0;
        mDownloadCodepage = 0;
        mJavaEncoding = null;
        mJavaLocale = null;
        mClient = null;
        mUser = null;
        mTransaction = null;
        mSSO2Token = null;
        mRfcId = null;
        mAutoCodepage = true;
        mUseUnicode = UNC_UTF8;

        mSystemNameTag = "";
    }


    /**
     * Parse and verify a connection data String and assign the values to
     * the fields of this object.
     * @param connectionData The connection data String
     * @param name A name to identify this object
     */
	protected void parse(String connectionData, String name) throws Exception {

    	// The pattern strips pass, sso2 and ssot values for the trace text only; connectionData
    	// itself keeps them. For example, "conn=/H/a&pass=x&user=u" is traced as
    	// "conn=/H/a&user=u".
    	String connectionDataS = connectionData.replaceAll("(^|&)(pass|sso2|ssot)=[^&]*", ""); // password and tickets may not appear in the log
        if (T.race("LOGON")) T.race("LOGON", "GuiConnectionDocument.parse(" + connectionDataS + ", " + name + ")");

        // reset() runs before setName so that the given name is what remains. enableUTF8 then
        // restores the Unicode and auto codepage defaults explicitly.
        reset();
        setName(name);
        enableUTF8();

        // A bare host specification is accepted as the conn= value. For example,
        // "/H/host/S/3200&user=u" is read as "conn=/H/host/S/3200&user=u".
        if (connectionData.startsWith("/")) {
            connectionData = "conn=" + connectionData;
        }

        // The ssot= token must be translated before tokenizing, so the loop never sees it. The "&"
        // in front of ssot= is part of the span being replaced.
        connectionData = translateAccessToken(connectionData);

        // Values cannot contain '&'. Empty segments such as "&&" are skipped, and only the string
        // as a whole is trimmed, not each token.
        StringTokenizer strTok = new StringTokenizer(connectionData.trim(), "&");
        String token;

        String hostSpec = null;

        // Tokens match by prefix, in this order. For single-valued keys a repeated token
        // overwrites the earlier one, so the last occurrence wins.
        while (strTok.hasMoreTokens()) {
            token = strTok.nextToken();
            if (T.race("LOGON") && !token.startsWith("pass=") && !token.startsWith("sso2=")) T.race("LOGON", "GuiConnectionDocument.parse: Token: " + token);

            if (token.startsWith("conn=")) {
                hostSpec = token.substring(5);
            } else if (token.startsWith("enc=")) {
                setProtocolEncoding(token.substring(4));
            } else if (token.startsWith("prot=")) {
                setTransportProtocol(token.substring(5));
            } else if (token.startsWith("sncon=")) {
                // Only "true", ignoring case, gives true; any other value, including a
                // misspelling, gives false.
                mSncOn = new Boolean(token.substring(6)).booleanValue();
            } else if (token.startsWith("sncname=")) {
                mSncName = token.substring(8);
            } else if (token.startsWith("sncqop=")) {
                // A non-numeric value throws NumberFormatException out of parse(), leaving the
                // document already reset and partly filled.
                mSncQop = Integer.parseInt(token.substring(7));
            } else if (token.startsWith("manualLogin=")) {
                mManualLogin = Boolean.valueOf(token.substring(12)).booleanValue();
            } else if (token.startsWith("cpg=")) {
                setCodepage(Integer.parseInt(token.substring(4)));
            } else if (token.startsWith("dcpg=")) {
                setDownloadCodepage(Integer.parseInt(token.substring(5)));
            } else if (token.startsWith("unc=utf8")) {
                // The match is on the prefix, and postParseSetup later disables Unicode again if
                // cpg= is present. For example, "cpg=1100&unc=utf8" ends with Unicode off.
                enableUTF8();
            } else if (token.startsWith("unc=off")) {
                disableUnicode();
            } else if (token.startsWith("jenc=")) {
                setJavaEncoding(token.substring(5));
            } else if (token.startsWith("jloc=")) {
                // The text is split into language, country and variant, as Locale.toString() writes them.
                String[] loc = token.substring(5).split("_", 3);
                setJavaLocale(new Locale(loc[0], loc.length > 1 ? loc[1] : "", loc.length > 2 ? loc[2] : ""));
            } else if (token.startsWith("wan=")) {
                mWanConnection = new Boolean(token.substring(4)).booleanValue();
            } else if (token.startsWith("clnt=")) {
                mClient = token.substring(5);
            } else if (token.startsWith("user=")) {
                mUser = token.substring(5);
            } else if (token.startsWith("lang=")) {
                setLanguage(token.substring(5));
            } else if (token.startsWith("tran=")) {
                mTransaction = token.substring(5);
            } else if (token.startsWith("expert=")) {
                setExpert(new Boolean(token.substring(7)).booleanValue());
            } else if (token.startsWith("rfcid=")) {
                mRfcId = token.substring(6);
            } else if (token.startsWith("sso2=")) {
                // SSO2 ticket, available through #hasSSO2Token() and #getSSO2Token()
                mSSO2Token = token.substring(5);
            } else if (token.startsWith("wp=")) {
                setWorkplace(new Boolean(token.substring(3)).booleanValue());
            } else if (token.startsWith("contype=")) {
                // can ignore this token
            } else if (token.startsWith("systemName=")) {
                setSystemNameTag(token.substring(11));
            } else if (token.startsWith("pass=")) {
            	// the password is kept as char[] and not added to mUnusedParams
            	String str = token.substring(5);
            	// An empty pass= leaves mPass null. The value is copied into a char array so that
            	// resetPass can overwrite it later.
            	if (str.length() > 0) {
	                mPass = new char[str.length()];
	                str.getChars(0, str.length(), mPass, 0);
            	}
            }
            else {
                // The leading '&' is kept so that serialize() can append unknown tokens verbatim
                // and in their original order.
                mUnusedParams.add("&" + token);
            }
        }

        // This runs after the loop, so the last conn= wins. If there was no conn= token, null is
        // passed and the document is marked invalid by setHostSpec. The gate of an http
        // connection is a URL, kept as it is: it is no host spec for the connection string.
        if (hostSpec != null && GuiProtocolFactory.TP_R3HTTP.equals(getTransportProtocol())) {
            super.setHostSpec(hostSpec);
        } else {
            setHostSpec(hostSpec);
        }
        // This must follow setHostSpec, because it reads isValid() and pushes the SNC name into
        // the connection string.
        postParseSetup();
    }

    /** Setup after parsing/setting of items is done */
    private void postParseSetup() {
        if (getTransportProtocol() == null || getTransportProtocol().length() == 0) {
            setTransportProtocol(GuiProtocolFactory.getDefaultTransportProtocol());
        }

        String tp = getTransportProtocol();
        if (getContentProtocol() == null || getContentProtocol().length() == 0) {
            String cp = GuiProtocolFactory.getDefaultContentProtocol(tp);

            // When the transport has no default content protocol, the transport is also replaced,
            // so the ni/diag pair stays consistent.
            if (cp == null) {
                T.raceError("GuiConnectionDocument.parse(): no default content protocol for " + tp + " use ni/diag");
                tp = "ni"; cp = "diag";
                setTransportProtocol(tp);
            }

            setContentProtocol(cp);
        }

        // A codepage of 0 means none. An explicit codepage turns automatic codepage off, and
        // setAutoCodepage(false) already disables Unicode.
        if (getCodepage() == 0) {
            setAutoCodepage(true);
        } else {
            setAutoCodepage(false);
            disableUnicode();
        }

        // getSncName() reads from mConnectionString, so the parsed name has to be copied into it.
        if (mSncName != null && mConnectionString != null) {
        	mConnectionString.setSncName(mSncName);
        }

        // An invalid host specification forces expert mode, so the raw connection data can be
        // edited.
        if (!isValid()) {
            setExpert(true);
        }
    }


    /**
     * @return The content protocol specific connection type.
     * This implementation returns <code>R/3</code>
     */
	public String getConType() {
        return "R/3";
    }

    /**
     * Needs to be called if the connection document should later be edited.
     * it will resolve the necessary fields for user to understand them.
     */
	public void prepareForEdit() {
        // Last ressort, if we don't find any information let the user do it
        if (mConnectionString.getSystemName().length() == 0) {
            String system = getSystemNameTag();
            String server = getServerFromName(getName(), mConnectionString.getServer());
            if (system.length() == 0) {
                system = getSystemFromName(getName());
            }
            if (!mConnectionString.setGuessedValues(system, server)) {
                setExpert(true);
            }
        }

        // Resolution failures are ignored here; editing goes on with the unresolved data.
        try {
            mConnectionString.resetResolution();
            mConnectionString.resolve();
        }
        catch (Exception exc) {}
    }

    private String getSystemFromName(String name) {
        // first 3 digit of the name are the system name
        String system = null;

        // Returns the first three characters only when " [" follows them, otherwise null. For
        // example, "ABC [srv01]" gives "ABC".
        int sysEndPos = name.indexOf(" [");
        if (sysEndPos >= 3) {
            system = name.substring(0,3);
        }
        return system;
    }

    private String getServerFromName(String name, String hostSpec) {
        // server is typically enclosed in [] or can be taken from host iff DIRECT connection
        String server = null;
        // Without a host spec, the server is taken from between " [" and "]" in the name; for
        // example, "ABC [srv01]" gives "srv01". If "]" is missing, the rest of the name is used.
        if (hostSpec == null || !(hostSpec.length() > 0)) {
            int serverPos = name.indexOf(" [");
            if (serverPos > 2) {
                server = name.substring(serverPos + 2);
                int serverEndPos = server.indexOf("]");
                if (serverEndPos > 0) {
                    server = server.substring(0, serverEndPos);
                }
            }
        } else if (hostSpec.startsWith("/H/")) {
            server = hostSpec.substring(3);
            int pos = server.indexOf("/");
            if (pos > 0) {
                server = server.substring(0, pos);
                pos = hostSpec.indexOf("/S/")+3;
                server = server + ":" + hostSpec.substring(pos);
            }
        }
        return server;
    }

    /**
     * Return the complete connection string.
     * The cloak parameter is not applicable in this implementation and ignored.
     * @param cloak A flag indicating whether the returned string should be stripped
     * of possible password parameters.
     *
     * @return The serialized connection parameters.
     */
    @Override
	public String serialize(boolean cloak) {
        // The cloak flag is not used. The SSO2 ticket is written when present, but the password
        // never is.
        String retVal = "";

        // conn= always comes first. The unknown tokens come next to last, and expert=true is
        // always last.
        retVal += "conn=" + getHostSpec();

        // Protocols other than the defaults, as serializeLS() keeps them.
        if (!getTransportProtocol().equals("") && !getTransportProtocol().equals(GuiProtocolFactory.getDefaultTransportProtocol())) {
            retVal += "&prot=" + getTransportProtocol();
        }
        if (!getContentProtocol().equals("") && !getContentProtocol().equals(GuiProtocolFactory.getDefaultContentProtocol(getTransportProtocol()))) {
            retVal += "&enc=" + getContentProtocol();
        }

        if (!getSncName().equals("") && hasUserDefinedSncName()) {
            retVal += "&sncname=" + getSncName();
        }

        if (isSncOn()) {
            retVal += "&sncon=true";
        }

        // The QOP is written only together with SNC on.
        if (isSncOn() && getSncQop() != 0) {
            retVal += "&sncqop=" + getSncQop();
        }

        if (isManualLogin()) {
            retVal += "&manualLogin=true";
        }

        // Encoding, locale and codepage are written only when automatic codepage is off. In that
        // case the getters' defaults are written out too. With automatic codepage on, only unc=off
        // can appear.
        if (getAutoCodepage()) {
            if (getUseUnicode() == UNC_DISABLE) {
                retVal += "&unc=off";
            }
        }
        else {
            if (getJavaEncoding() != null && !getJavaEncoding().equals("")) {
                retVal += "&jenc=" + getJavaEncoding();
            }

            if (getJavaLocale() != null && !getJavaLocale().equals("")) {
                retVal += "&jloc=" + getJavaLocale().toString();
            }

            // codepage for server dialog
            if (getCodepage() != 0) {
                retVal += "&cpg=" + getCodepage();
            }
        }

        if (getDownloadCodepage() != 0) {
            // This left-pads to four digits: 850 gives "0850" and 1100 stays "1100". Values over
            // 9999 keep only their last four digits, so 12345 gives "2345".
            String dcpgString = "0000" + Integer.toString(getDownloadCodepage());
            dcpgString = dcpgString.substring(dcpgString.length() - 4, dcpgString.length());
            retVal += "&dcpg=" + dcpgString;
        }

        if (isWanConnection()) {
            retVal += "&wan=true";
        }

        if (!getClient().equals("")) {
            retVal += "&clnt=" + getClient();
        }

        if (!getUser().equals("")) {
            retVal += "&user=" + getUser();
        }

        if (!getLanguage().equals("")) {
            retVal += "&lang=" + getLanguage();
        }

        if (!getTransaction().equals("")) {
            retVal += "&tran=" + getTransaction();
        }

        if (!getRfcId().equals("")) {
            retVal += "&rfcid=" + getRfcId();
        }

        if (hasSSO2Token()) {
            retVal += "&sso2=" + getSSO2Token();
        }

        if (isWorkplace()) {
            retVal += "&wp=true";
        }

        if (getSystemNameTag().length() > 0) {
            retVal += "&systemName=" + getSystemNameTag();
        }

        for (String tok : mUnusedParams) {
            retVal += tok;
        }
        if (isExpert()) {
            retVal += "&expert=true";
        }
        return retVal;
    }

    /**
     * Sets the codepage.
     *
     * @param codepage  The codepage.
     */
    public void setCodepage(int codepage) {
        if (T.race("CONDOC")) T.race("CONDOC", "BasicConnectionDocument.setCodepage(): " + codepage);

        mCodepage = codepage;
    }

    /**
     * Gets the codepage.
     *
     * @return The codepage.
     */
    public int getCodepage() {
        return mCodepage;
    }

    /**
     * Gets the codepage as a string
     *
     * @return The codepage as string or empty string if 0.
     */
    public String getCodepageString() {
        if (mCodepage == 0) {
            return "";
        }
        return Integer.toString(mCodepage);
    }

    /**
     * Get the language version.
     * @return The desired language version used to create this document.
     */
    public String getLanguage() {
        return avoidNull(mLanguage);
    }

    /**
     * Set the language version.
     * @param language The desired language version used to create this document.
     */
    public void setLanguage(String language) {
        mLanguage = language;
    }

    /**
     * Sets the Java encoding.
     *
     * @param javaEncoding  The Java encoding.
     */
    public void setJavaEncoding(String javaEncoding) {
        if (T.race("CONDOC")) T.race("CONDOC", "BasicConnectionDocument.setJavaEncoding(): " + javaEncoding);

        mJavaEncoding = javaEncoding;
    }

    /**
     * Sets the Java locale.
     *
     * @param locale  The Java locale.
     */
    public void setJavaLocale(Locale locale) {
        if (T.race("CONDOC")) T.race("CONDOC", "BasicConnectionDocument.setJavaLocale(): " + locale);

        mJavaLocale = locale;
    }

    /**
     * Gets the download codepage.
     *
     * @return The codepage.
     */
    @Override
	public int getDownloadCodepage() {
        return mDownloadCodepage;
    }

    /**
     * Sets the download codepage.
     * @param downloadCodepage The download codepage.
     */
    public void setDownloadCodepage(int downloadCodepage) {
        mDownloadCodepage = downloadCodepage;
    }

    /**
     * Gets the Java encoding.
     *
     * @return The Java encoding.
     */
    public String getJavaEncoding() {
        return mJavaEncoding == null ? GuiLocaleInfo.getDefaultLocale().getEncoding() : mJavaEncoding;
    }

    /**
     * Gets the Java locale.
     *
     * @return The Java locale.
     */
    public Locale getJavaLocale() {
        return mJavaLocale == null ? GuiLocaleInfo.getDefaultLocale().getLocale() : mJavaLocale;
    }

    /**
     * Sets the codepage.
     *
     * @param codepage The codepage to set.
     */
    public void setCodepage(String codepage) {
        setCodepage(validateCodepage(codepage));
    }

    /**
     * Return a LandscapeService representing the current ConnectionDocument.
     * @param cloak A flag indicating whether the returned string should be stripped
     * of possible password parameters.
     *
     * @return The serialized connection parameters.
     */
    public LandscapeService serializeLS(boolean cloak) {

    	String router    = getRouter();
    	String server    = getServer();
    	String sysName   = getSystemName();
    	String group     = getGroup();
    	String msgserver = getMsgServer();
    	String sysTag    = getSystemNameTag();

    	// Building the service has side effects on the landscape. A message server that cannot be
    	// found is created and added to land.getMS() further down, so calling this method more
    	// than once can leave extra entries behind.
    	LandscapeServiceSAPGUI service = (LandscapeServiceSAPGUI) LandscapeService.createService(LandscapeService.ServiceType.SAPGUI);
    	service.setName(getName());



    	// Find or create Message Server
    	Landscape land = getLandscape();
    	LandscapeMessageServer ms = null;
    	if (land != null && sysName.length() > 0) {
    		ms = land.getMS().getByName(sysName);
    	}

    	if (sysTag.length() > 0) {
    		if (ms == null && land != null) {
    			ms = land.getMS().getMessageServerByHS(sysTag, msgserver);
    			// A match found only through the system tag, with no msgserver given, is
    			// discarded. Only the system ID is recorded in that case.
    			if (ms != null && (msgserver == null || msgserver.length() == 0)) {
    				// found MS only by SysID, but msgserver is not set
    				ms = null;
    				service.setSystemID(sysTag);
    			}
    		}
    		if (sysName.length() == 0) {
    			sysName = sysTag;
    		}
    	}

    	/*
    	 * Check for hidden MS, if f.i. msgsrv=/H/server/S/port/G//SAPGROUP the msgsrv is /H/server/S/port and G//SAPGROUP is added as server
    	 */
    	final int gPos = server.indexOf("/G/");
    	// A group embedded in the server string is split off as a message server plus group. For
    	// example, "/H/s/S/3600/G/GRP" gives msgserver "/H/s/S/3600", group "GRP" and an empty
    	// server. The check gPos > 0 ignores "/G/" at the very start.
    	if ((ms == null || msgserver.length() == 0) && group.length() == 0 && gPos > 0) {
    		msgserver = server.substring(0, gPos);
    		group = server.substring(gPos+3);
    		server = "";
    	}
    	// The message server is resolved and looked up by host and port only when it matches
    	// neither hostspec of the server found so far. If none exists, a new one is added, named
    	// after the system or a generated "MS" name.
    	if (msgserver != null && msgserver.length() > 0 && (ms == null || !(ms.getMessageServerHostspec().equals(msgserver) || ms.getGroupMSHostspec().equals(msgserver)))) {
    		msgserver = GuiParamParser.resolveSAPMS(msgserver);

    		String[] hostPort = LandscapeUtil.getHostPortFromHostspec(msgserver);
    		if (hostPort != null && land != null) {
    			LandscapeMessageServer msHP = land.getMS().getMessageServer(hostPort[0], hostPort[1]);
    			if (msHP == null) {
    				String msname = sysName;
    				if (msname.length() == 0) {
    					msname = LandscapeUtil.getNextName(land, land.getMS().getServers(), null, "MS", "");
    				}
    				msHP = new LandscapeMessageServer(msname);
    				msHP.setMsgServerHost(hostPort[0]);
    				msHP.setMsgServerPort(hostPort[1]);

    				land.getMS().add(msHP);
    			}
    			ms = msHP;
    		}
    	}

    	// set application server group or name
    	if (group.length() > 0 && sysName.length() > 0) {
    		// A group needs a message server ID, so one is created under the system name if none
    		// was found, and added to the landscape if there is one.
    		if (ms == null) {
    			T.raceError("GuiConnectionDocument.serializeLS() msId == null for group and system: <" + sysName + "> connection: " + getName());
    			ms = new LandscapeMessageServer(sysName);
    			if (land != null) {
    				land.getMS().add(ms);
    			}
    		}
    		service.setSysIdGroup(ms.getID(), group);
    	} else if (server.length() > 0) {
    		service.setApplicationServer(ms == null ? null : ms.getID(), server, null);
    		if (ms == null) {
    			// no MS found
    			service.setSystemID(sysTag);
    		}
    	} else if (ms != null) {
    		// This branch is reached with an empty server, so group may be empty here as well.
    		service.setSysIdGroup(ms.getID(), group);
    	} else {
    		T.raceError("GuiConnectionDocument.serializeLS() no MS found for <" + getName() + "> " + this);
    	}

    	// set router name or hostspec
    	if (router != null && router.length() > 0) {
    		service.setRouter(land, null, router);
    	}

    	if (isExpert()) {
    		service.setExpertMode(true);
    	} else {
    		service.setExpertMode(false);
    	}

    	// SNC data is written only when SNC is on and either a QOP is set or a user-defined SNC
    	// name exists. A name alone, with SNC off, is not written.
    	if ((isSncOn() && getSncQop() != 0) || (isSncOn() && !getSncName().equals("") && hasUserDefinedSncName() )) {
    		service.setSNC(getSncName(), getSncQop(), isManualLogin());
            if  (!getSncName().equals("") && hasUserDefinedSncName() ) {
            }
    	}

    	// unicode handling
    	if (getUseUnicode() == UNC_DISABLE) { // default is on
    		service.setUnicodeOff(true);
    	}

    	if (!getAutoCodepage()) { // default is on
    		// This reads mJavaEncoding directly, so only an explicitly set encoding is stored; the
    		// GuiLocaleInfo default returned by the getter is not. serialize(), by contrast,
    		// writes the default out.
    		if (getJavaEncoding() != null && !getJavaEncoding().equals("") && mJavaEncoding != null) {
    			service.setContentEncoding(mJavaEncoding);
    		}
    		if (getJavaLocale() != null && !getJavaLocale().equals("") && mJavaLocale != null) {
    			service.setProperty("clocale", mJavaLocale.toString());
    		}
    		if (getCodepage() != 0) {
    			service.setCodePage(Integer.toString(getCodepage()));
    		}
    	}

    	// protokoll and encoding
    	if (!getContentProtocol().equals("")
    			&& !getContentProtocol().equals(GuiProtocolFactory.getDefaultContentProtocol(getTransportProtocol()))) {
    		// This uses the same setter as the Java encoding above, so a non-default content
    		// protocol replaces whatever setContentEncoding stored from mJavaEncoding.
    		service.setContentEncoding(getContentProtocol());
    	}
    	if (!getTransportProtocol().equals("")
    			&& !getTransportProtocol().equals(GuiProtocolFactory.getDefaultTransportProtocol())) {
    		service.setProperty("protocol", getTransportProtocol());
    	}

    	if (getDownloadCodepage() != 0) {
    		String dcpgString = "0000" + Integer.toString(getDownloadCodepage());
    		dcpgString = dcpgString.substring(dcpgString.length() - 4, dcpgString.length());
    		service.setProperty("dcpg", dcpgString);
    	}

    	if (!getClient().equals("")) {
    		service.setClient(getClient());
    	}

    	if (!getUser().equals("")) {
    		service.setUser(getUser());
    	}

    	if (!getLanguage().equals("")) {
    		service.setLanguage(getLanguage());
    	}

    	// translate transaction into cmd/cmd_type property
    	if (!getTransaction().equals("")) {
    		service.setProperty("cmd_type", "");
    		service.setProperty("cmd", getTransaction());
    	}

    	if (!getRfcId().equals("")) {
    		service.setRFCId(getRfcId());
    	}

    	if (hasSSO2Token()) {
    		service.setSSOToken(getSSO2Token());
    	}

    	if (isWanConnection()) {
    		service.setWAN(isWanConnection());
    	}

    	if (isWorkplace()) {
    		service.setWorkplace(isWorkplace());
    	}

    	// add all additional params
    	Enumeration<String> props = service.getProperties(); // returns only known valid properties
    	ArrayList<String> propArr = new ArrayList<String>();
    	while (props.hasMoreElements()) {
    		propArr.add(props.nextElement());
    	}

    	for (String tok : mUnusedParams) {
    		// The limit of 2 keeps any further '=' in the value. For example, "&guiparam=/M/a=b"
    		// gives the key "&guiparam" and the value "/M/a=b". split never returns null and
    		// always yields at least one element.
    		String[] keyVal = tok.split("=", 2); // guiparam value may contain = chars
    		String key = null;
    		if (keyVal != null && keyVal.length > 0) {
    			key = keyVal[0];
    			if (key.startsWith("&")) {
    				key = key.substring(1);
    			}
    		}

    		if (key != null) {
    			if (key.contains(" ")) {
    				// key must not contain blanks
    				String rep = "";
    				String keyNew = key.replaceAll(" ", rep);
    				// Blanks are removed first; if that name is taken, they are replaced by a
    				// counter instead. For example, "my key" becomes "mykey", then "my0key", then
    				// "my1key", until an unused name is found.
    				for (int i = 0; service.hasProperty(keyNew); ) {
    					rep = "" + i++;
    					keyNew = key.replaceAll(" ", rep);
    				}
    				T.raceError("GuiConnectionDocument.serializeLS() invalid key=<" + key + "> key will be replaced by <" + keyNew + ">");
    				key = keyNew;
    			}
    			if (!LandscapeProperty.isValidKey(key)) {
    				// do not store invalid key names
    				T.raceError("GuiConnectionDocument.serializeLS() invalid key=<" + key + "> key will be removed");
    				continue;
    			}

    			// A key already set on the service is skipped, except for guiparam and reuse.
    			// Those two adjust the service and then fall through, so their values are also
    			// stored as plain properties below.
    			if (propArr.contains(key)) {
    				if (key.equals("guiparam")) {
    					// only set if guiparam is set
    					if (keyVal != null && keyVal.length == 2) {
    						service.setMode(LandscapeServiceSAPGUI.kModeGuiParam);
    					}
    				} else if (key.equals("reuse")) {
    					service.setReuse(keyVal.length == 2 && "1".equals(keyVal[1]));
    				} else {
    					// do not set to service if key is in list
    					T.raceError("GuiConnectionDocument.serializeLS() do not overwrite LSproperties key=<" + key + ">");
    					continue;
    				}
    			}
    		}
    		if (keyVal != null && keyVal.length >= 2) {
    			String val = "";
    			for (int i = 1; i < keyVal.length; i++) {
    				val += keyVal[i];
    			}
    			service.setProperty(key, val);
    		} else if ( keyVal != null && keyVal.length == 1 ) {
                // A token with no '=' is stored under its key with an empty value.
                service.setPropertyDirect(key, "");
    		}
    	}
    	return service;
    }

    /**
     * Get the system name key.
     * This is calculate as system name + router.
     * @return The system name and router combination.
     */
    public String getSystemNameKey() {
    	return getSystemNameKey(getSystemNameTag());
    }

    /**
     * Return the key which holds Router plus given systemNameKey
     *
     */
    public String getSystemNameKey(String systemKey) {

    	//
    	// extract the router part
    	//
    	String router    = getRouter();
    	if ( router.length() > 0 ) {
    		// Segments starting with /P/ up to the next slash are removed before the router
    		// becomes part of the key. For example, tag "ABC" with router "/H/r/P/x/H/y" gives
    		// "ABC@/H/r/H/y". Without a router, the key is just the tag.
    		router = router.replaceAll("\\/P\\/[^\\/]+", "");

    		// combine the systemNameTag with the router hostspec
    		systemKey = systemKey + "@" + router;
    	}

    	return systemKey;
    }

    public String getSystemNameTag() {
       	return mSystemNameTag;
    }

    public void setSystemNameTag(String tag) {
       	mSystemNameTag = tag;
    }



    /**
     * Reset the stored resolution information.
     */
    public void resetResolution() {
       	if (mConnectionString != null) {
       		mConnectionString.resetResolution();
       	}
    }

    /**
     * Force a host spec resolution of this document.
     * This can be done if a related landscape file has been
     * changed and its effects need to be transferred to the document.
     * @return The resolved host spec.
     */
    public String resolve() throws Exception {
       	String retval = "";
       	if (mConnectionString != null) {
       		retval = mConnectionString.resolve();
       	}

       	return retval;
    }

    /**
     * Force a host spec resolution of this document.
     * This makes the necessary calls to ensure that the
     * appropriate message group is resolved. The exception is thrown if the resolution
     * is invalid.
     */
    public void resolveGroups() throws Exception {
       	if (mConnectionString != null) {
       		mConnectionString.resolveGroups();
       	}
    }

    /**
     * @return an array of the names of all available routers.
     */
    public String [] getAvailableRouterNames() {
       	String[] retVal = new String[0];
       	List<HashMap<String,String>> routers = GuiConfiguration.getRouterList();
       	if (routers.size() > 0) {
       		retVal = new String[routers.size()];
       		int i = 0;
       		for (HashMap<String, String> hashMap : routers) {
       			// A router entry without a "Name" key gives a null element. The names are sorted
       			// with the default locale's Collator.
       			retVal[i++] = hashMap.get("Name");
       		}
       		Arrays.sort(retVal, Collator.getInstance());
       	}
       	return retVal;
    }

    /**
     * @return an array of the names of all available message servers.
     */
    public String [] getAvailableMessageServerNames() {
       	String[] retVal = new String[0];
       	List<HashMap<String,String>> msgSrvs = GuiConfiguration.getMessageServerList();
       	if (msgSrvs.size() > 0) {
       		retVal = new String[msgSrvs.size()];
       		int i = 0;
       		for (HashMap<String, String> hashMap : msgSrvs) {
       			retVal[i++] = hashMap.get("Name");
       		}
       		Arrays.sort(retVal, Collator.getInstance());
       	}
       	return retVal;
    }

    /**
     * Get all available groups from the current connection.
     * @return The Set with all available groups.
     * This can be null if there are no groups available.
     */
    public Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> getAvailableGroups() {
       	Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> retval = null;
       	if (mConnectionString != null)
       		retval = mConnectionString.getAvailableGroups();

       	return retval;
    }

    /**
     * Get all available server from the current connection.
     * @return The Set with all available server.
     * This can be null if there are no server available.
     */
    public Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> getAvailableServers() {
       	Set<Map.Entry<String, GuiMsgServerInfo.MSInfo>> retval = null;
       	if (mConnectionString != null)
       		retval = mConnectionString.getAvailableServers();

       	return retval;
    }

    /**
     * Get the systemname of this connection document.
     * @return The systemname of this connection document.
     * It is an empty string if not set.
     */
    public String getSystemName() {
       	String retval = "";
       	if (mConnectionString != null)
       		retval = avoidNull(mConnectionString.getSystemName());

       	return retval;
    }

    /**
     * Sets the systemname of this connection document.
     * @param systemName The systemname of this connection document.
     */
    public void setSystemName(String systemName) {
       	if (mConnectionString != null) {
       		mConnectionString.setSystemName(systemName);
       	}
    }

    /**
     * Get the server info of this connection document.
     * @return The MSInfo object.
     */
    public GuiMsgServerInfo.MSInfo getServerInfo() {
       	GuiMsgServerInfo.MSInfo retVal = new GuiMsgServerInfo.MSInfo();
       	if (mConnectionString != null)
       		retVal = mConnectionString.getServerInfo();

       	return retVal;
    }

    /**
     * Get the server of this connection document.
     * @return The server of this connection document.
     * It is an empty string if not set.
     */
    public String getServer() {
       	String retval = "";
       	if (mConnectionString != null)
       		retval = avoidNull(mConnectionString.getServer());

       	return retval;
    }

    /**
     * Sets the server of this connection document.
     * @param server The server of this connection document.
     */
    public void setServer(GuiMsgServerInfo.MSInfo server) {
       	if (mConnectionString != null) {
       		mConnectionString.setServer(server);
       	}
    }

    /**
     * Get the group of this connection document.
     * @return The group of this connection document.
     * It is an empty string if not set.
     */
    public String getGroup() {
       	String retval = "";
       	if (mConnectionString != null)
       		retval = avoidNull(mConnectionString.getGroup());

       	return retval;
    }

    /**
     * Sets the group of this connection document.
     * @param group The group of this connection document.
     */
    public void setGroup(GuiMsgServerInfo.MSInfo group) {
       	if (mConnectionString != null) {
       		mConnectionString.setGroup(group);
       	}
    }

    /**
     * Get the router of this connection document.
     * @return The router of this connection document.
     * It is an empty string if not set.
     */
	public String getRouter() {
       	String retval = "";
       	if (mConnectionString != null)
       		retval = avoidNull(mConnectionString.getRouter());

       	return retval;
    }

    /**
     * Set the router hostspec. If you want to set the logicalname use {@link #setRouterName(String)}
     * @param routerName The router hostspec.
     */
	public void setRouter(String routerName) {
       	if (mConnectionString != null) {
       		mConnectionString.setRouter(routerName);
       	}
    }

    /**
     * Set the router. If you want to set the hostspec use {@link #setRouter(String)}
     * @param router The router.
     */
    public void setRouter( LandscapeRouter router) {
       	if (mConnectionString != null) {
       		mConnectionString.setRouter(router);
       	}
    }

    public String getRouterName() {
       	String retval = "";
       	if (mConnectionString != null)
       		retval = avoidNull(mConnectionString.getRouterName());

       	return retval;
    }

    /**
     * Set the router name. If you want to set the hostspec use {@link #setRouter(String)}
     * @param routerName The router name.
     */
    public void setRouterName( String routerName ) {
       	if (mConnectionString != null) {
       		mConnectionString.setRouterName(routerName);
       	}
    }

    /**
     * Get the msgserver of this connection document.
     * @return The msgserver of this connection document.
     * It is an empty string if not set.
     */
	public String getMsgServer() {
       	String retval = "";
       	if (mConnectionString != null)
       		retval = avoidNull(mConnectionString.getMsgServer());

       	return retval;
    }

    /**
     * Set the decoded message server id
     * @param msgServerId the message server id
     */
    public void setMsgServerId( String msgServerId ) {
        if ( mConnectionString != null ) {
            mConnectionString.setMsgServerId( msgServerId );
        }
    }

    /**
     * Get the decoded message server id
     * @return the message server id
     */
    public String getMsgServerId() {
        String retVal = "";
        if ( mConnectionString != null ) {
            retVal = mConnectionString.getMsgServerId();
        }
        return retVal;
    }

    /**
     * Get the hostspec of this connection document.
     * @return The hostspec of this connection document.
     * It is an empty string if not set.
     */
    @Override
	public String getHostSpec() {
       	String retval = "";
       	if (mConnectionString != null)
       		retval = avoidNull(mConnectionString.toString());
       	else
       		retval = super.getHostSpec();

       	return retval;
    }

    /**
     * Set the host specification string. If the hostSpec is invalid,
     * this connection document is marked as invalid.
     * @param hostSpec The hostSpec of this connection document.
     */
    @Override
	public void setHostSpec(String hostSpec) {
       	super.setHostSpec(hostSpec);

       	try {
       		if (mConnectionString == null) {
       			mConnectionString = new GuiConnectionString(hostSpec);
       		}
       		else {
       			mConnectionString.setHostSpec(hostSpec);
       		}

       		setValid(true);
       	}
       	catch (Exception exc) {
       		setValid(false);
       		T.raceError("GuiConnectionDocument.setHostSpec(): invalid host specification " + hostSpec, exc);
       	}
    }

    /**
     * Get the sncName of this connection document.
     * @return The sncName of this connection document.
     * It is an empty string if not set.
     */
    public String getSncName() {
       	String sncName = "";
       	if (mConnectionString != null) {
       		sncName = avoidNull(mConnectionString.getSncName());
       	}

       	// The placeholder "no SNC" is treated as no SNC name.
       	if (sncName.equals("no SNC")) {
       		sncName = "";
       	}
       	return sncName;
    }

    /**
     * Sets the sncName of this connection document.
     * @param sncName The sncName of this connection document.
     */
    public void setSncName(String sncName) {
       	if (mConnectionString != null) {
       		mConnectionString.setSncName(sncName);
       	}
    }

    /**
     * @return true if user defined snc name has been set
     */
    public boolean hasUserDefinedSncName() {
        return mConnectionString.hasUserDefinedSncName();
    }

    /**
     * Check if SNC is available
     *
     * @return  True if SNC is available.
     */
    public boolean isSncAvailable() {
       	String sncName = getSncName();
       	return !sncName.equals("");
    }

    /**
     * Get the SNC QOP.
     *
     * @return The sncQop value.
     */
    public int getSncQop() {
       	return mSncQop;
    }

    /**
     * Sets the SNC QOP.
     *
     * @param sncQop The sncQop value to set.
     */
    public void setSncQop(int sncQop) {
       	mSncQop = sncQop;
    }
    /**
     * Flag to indicate if SNC is on.
     *
     * @return True if SNC is used.
     */
    public boolean isSncOn() {
       	return mSncOn;
    }

    /**
     * Set the flag indicating if SNC SSO2 is not used for login
     *
     * @param manualLogin True if manual login should be used.
     */
    public void setManualLogin(boolean manualLogin) {
       	mManualLogin = manualLogin;
    }

    /**
     * Returns the flag indicating if SNC SSO2 is not used for login
     *
     * @return True if manual login is used
     */
    public boolean isManualLogin() {
       	return mManualLogin;
    }

    /**
     * Sets if SNC is on.
     *
     * @param sncOn True if Snc should be on.
     */
	public void setSncOn(boolean sncOn) {
       	mSncOn = sncOn;
    }

    /**
     * Return the SNC SSO2 ticket
     * @return The SNC SSO2 ticket
     */
    public String getSSO2Token() {
       	return avoidNull(mSSO2Token);
    }

    /**
     * Test if this connection has SNC SSO2 ticket
     * @return true if this has SSO2 ticket
     */
    public boolean hasSSO2Token() {
       	return mSSO2Token != null;
    }

    /**
     * Returns the current password for this connection
     *
     * @return The password as char []
     */
    public char[] getPass() {
        // This returns the internal array, not a copy. A later resetPass() or reset() overwrites
        // it with zeros, including in the caller's hands.
        return mPass;
    }

    /* Overwrite password and set reference to null
    */
    public void resetPass() {
        if (mPass != null) {
            // The characters are zeroed before the reference is dropped, so the password does not
            // linger in this array.
            Arrays.fill(mPass, (char)0);
        }
        mPass = null;
    }

    /**
     * Set last codepage setting
     * @param autoCodepage The last automatic codepage setting
     */
    public void setAutoCodepage(boolean autoCodepage) {
        mAutoCodepage = autoCodepage;
        // Turning automatic codepage off also disables Unicode, but turning it on does not
        // re-enable Unicode; enableUTF8 does both.
        if (!autoCodepage) {
            disableUnicode();
        }
    }
    /**
     * Gets the last codepage setting
     *
     * @return The last codepage setting
     */
    public boolean getAutoCodepage() {
        return mAutoCodepage;
    }

    /** Enable UTF8 and enable autocodepage. */
    public void enableUTF8() {
        mUseUnicode = UNC_UTF8;
        setAutoCodepage(true);
    }

    /**
     * Disables (the) unicode codepage. (it does not set autocodepage)
     */
    public void disableUnicode() {
        mUseUnicode = UNC_DISABLE;
    }

    /**
     * Gets the last unicode codepage setting
     *
     * @return The last Unicode codepage setting
     */
    public int getUseUnicode() {
        return mUseUnicode;
    }

    /**
     * Indicate if the user defines any codepage (defines either encoding or locale  or codepage)
     * @param userDefinedCodepage true if user defines codepage
     *
     * Note: This setting is ignored.
     */
    public void setUserDefinedCodepage(boolean userDefinedCodepage) {
    }

    /**
     * @return true if this is a WAN connection
     */
    public boolean isWanConnection() {
       	return mWanConnection;
    }

    public void setWanConnection(boolean wanConnection) {
       	mWanConnection = wanConnection;
    }

    /**
     * Return client
     * @return The client
     */
    public String getClient() {
       	return avoidNull(mClient);
    }

    /**
     * Set client
     * @param client The client
     */
    public void setClient(String client) {
       	mClient = client;
    }

    /**
     * Return user
     * @return The user
     */
	public String getUser() {
       	return avoidNull(mUser);
    }

    /**
     * Set user
     * @param user The user
     */
    public void setUser(String user) {
       	mUser = user;
    }

    /**
     * Return transaction
     * @return The transaction
     */
    public String getTransaction() {
       	return avoidNull(mTransaction);
    }

    /**
     * Set transaction
     * @param transaction The transaction
     */
    public void setTransaction(String transaction) {
       	mTransaction = transaction;
    }

    /**
     * Return rfc id
     * @return The rfc id
     */
    public String getRfcId() {
       	return avoidNull(mRfcId);
    }

    /**
     * Set RFC id
     * @param rfcId The rfc id
     */
    public void setRfcId(String rfcId) {
       	mRfcId = rfcId;
    }


    /**
     * If logon data exists which can be entered by the user this returns true
     * @return true if logon data exists
     */
    public boolean hasLogonData() {
       	return mClient != null || mUser != null || mPass != null || getLanguage() != null;
    }

    /**
     * @return true if transaction is specified
     */
    public boolean hasTransactionData() {
       	return mTransaction != null;
    }

    /**
     * @return a Map with descriptive members and values.
     */
	public Map<String, String> getDescriptionMap() {
       	HashMap<String, String> retVal = new HashMap<String, String>(3);
       	retVal.put("user",  getUser());
       	retVal.put("isSNCOn",  Boolean.toString(isSncOn()));
       	retVal.put("sncnosso",  Boolean.toString(isManualLogin()));
       	retVal.put("transaction", getTransaction());
       	return retVal;
    }

    /**
     * Check whether two connection documents will resolve to the same hostSpec. Additionally
     * they must have the same content and transport protocol, client and user
     *
     * @return True if both connection objects would resolve to the same hostSpec.
     */
    public boolean equals(BasicConnectionDocument connectionDocument) {
       	try {
       		// This overloads rather than overrides equals(Object), so collections and hashCode do
       		// not use it. Both documents are resolved, and any exception during resolution yields
       		// false.
       		return ( (connectionDocument instanceof GuiConnectionDocument) &&
       				connectionDocument.getContentProtocol().equals(getContentProtocol()) &&
       				connectionDocument.getTransportProtocol().equals(getTransportProtocol()) &&
       				connectionDocument.getHostSpec().equals(getHostSpec()) &&
       				((GuiConnectionDocument)connectionDocument).resolve().equals(resolve()) &&
       				((GuiConnectionDocument)connectionDocument).getClient().equals(getClient()) &&
       				((GuiConnectionDocument)connectionDocument).getUser().equals(getUser()) );
       	}
       	catch (Exception e) {
       	}
       	return false;
    }

    /**
     * Translate an SSO access token (<code>ssot=</code>) of the connection data
     * into the format used by the native layer.
     * @param connectionDataString
     */
    private String translateAccessToken(String connectionDataString)  {
		// Only the first ssot= occurrence is translated. For example, in
		// "conn=/H/a&ssot=XYZ&user=u" the span "&ssot=XYZ" is replaced by
		// translateSsoCookie("MYSAPSSO=XYZ"), and "&user=u" follows unchanged.
		int tokenIdx = connectionDataString.indexOf("&ssot=");
        if (tokenIdx == -1) {
            if(connectionDataString.startsWith("ssot=")) {
            	tokenIdx = 0;
            } else {
                return connectionDataString;
            }
        }
		int tokenContentIdx = connectionDataString.indexOf("=",tokenIdx) + 1;
		int tokenEndIdx = connectionDataString.indexOf("&",tokenContentIdx);
		if (tokenEndIdx == -1) {
			tokenEndIdx = connectionDataString.length();
		}

		String tokenContent = connectionDataString.substring(tokenContentIdx,tokenEndIdx);
		// A value that already carries the prefix is passed on as is, so the prefix is never
		// doubled.
		if (!tokenContent.startsWith("MYSAPSSO=")){
			tokenContent = "MYSAPSSO=" + tokenContent;
		}
		if (T.race("APPLET")) T.race("APPLET","GuiConnectionDocument.translateSsoCookie");
		String newToken = JniTraceAdaptor.translateSsoCookie(tokenContent);

		return connectionDataString.substring(0,tokenIdx) + newToken +
				 connectionDataString.substring(tokenEndIdx, connectionDataString.length());
	}



    /**
     * Extract and return the message server name from the stored msgserver value
     * @return the message server name string
     */
    public String getMessageServerName() {
        String retVal = "";
        String messageServer = getMsgServer();
        if (messageServer != null && messageServer.length() > 0) {
            // message server could be /H/<server>/S/<port> or /J/<server>
            // take all after the 2 startingletter and slash

            retVal = messageServer.substring(3);

            int index = retVal.indexOf("/");
            if (index >= 0) {
                retVal = retVal.substring(0, index);
            }
        }
        return retVal;
    }

    /**
     * Extract the system number (last 2 digits) of a connection string. Will return -1 if invalid.
     * @return The system number of this connection string, -1 if not valid.
     */
    public long getSystemNumber() {
        long retVal = -1;
        if (mConnectionString != null) {
            String hostSpec = null;
            try {
                hostSpec = mConnectionString.resolve();
            } catch (Exception exc) {
                T.raceError("GuiConnectionDocument.getSystemNumber(): connectionString = " + mConnectionString);
                exc.printStackTrace();
            }
            // The last two characters of the resolved host spec are read; for example, a spec
            // ending in "3200" gives 0. Non-digits, or a spec of two characters or fewer, give -1.
            if (hostSpec != null && hostSpec.length() > 2) {
                String systemNumber = hostSpec.substring(hostSpec.length()-2);
                try {
                    retVal = Long.parseLong(systemNumber);
                } catch (NumberFormatException exc) {
                    T.raceError("GuiConnectionDocument.getSystemNumber(): hostSpec = " + hostSpec);
                    exc.printStackTrace();
                }
            }
        }
        return retVal;
    }

    /**
     * Resolves SNC name and SNC QoP
     * call to correct SNC Name
     */
    public void resolveSNCData() {
        mConnectionString.resolveSNCData();
    }

    /**
     * Setup this GCD from an arbitrary landscape item.
     * @param item LandscapeItem
     */
    @Override
	public void setup(Landscape landscape, LandscapeItem item) {
		super.setup(landscape, item);
		// With no item, only the base setup runs. This is the path parse() relies on through the
		// (name, connectionData) constructor.
		if (item == null) {
			return;
		}
		mUnusedParams.clear();

		LandscapeServiceSAPGUI service = (LandscapeServiceSAPGUI) item.createServiceClone(landscape);
		if (service == null) {
			if (T.race("CON")) T.race("CON", "GuiConnectionDocument.setup(Landscape, LandscapeItem) could not fully setup connection ID:<" + item.getID() + ">");
			// If the item yields no service, the method returns with the unused parameters already
			// cleared and the rest of the state unchanged.
			return;
		}

		String systemID = service.getSystemID();
		if (systemID == null) {
			systemID = service.getMsgServerName(landscape);
		}
		if (systemID != null)
		{
			setSystemNameTag(systemID);
		}

		String hostSpec = service.getHostSpecFromProperties(landscape);
		if (service.getMode() == LandscapeServiceSAPGUI.kModeGuiParam) {
			if (service.getGuiParam() != null) {
				mUnusedParams.add("&guiparam=" + service.getGuiParam());
			}
		} else {
			super.setHostSpec(hostSpec);
		}

		if (mConnectionString == null) {
			mConnectionString = new GuiConnectionString();
		}

		mConnectionString.setup(landscape, service);

		// A new item counts as valid even with an empty host spec.
		setValid(hostSpec.length() > 0 || isNew());

		setUser(service.getUser());
		setLanguage(service.getLanguage());
		setTransportProtocol(service.getProperty("protocol"));
		setClient(service.getClient());
		setWanConnection(service.getPropertyAsBoolean("wan"));

		String cmdType = service.getProperty("cmd_type");
		String cmd = service.getProperty("cmd");
		String trans = LandscapeUtil.getTAStringFromCommand(cmdType, cmd);
		if (trans != null)
		{
			if (cmdType != null) {
				// cmd_type is kept so that it is written back alongside the transaction.
				mUnusedParams.add("&cmd_type=" + cmdType);// preserve cmd_type on write
			}
			setTransaction(trans);
		}

		// A nosso setting alone does not switch SNC on; a QOP above 0 or a non-empty SNC name
		// does.
		if (   service.getSNCop() > 0
				// setting only nosso does not switch SNC on
				|| (service.getSNCName() != null && service.getSNCName().length() > 0) ) {
			setSncOn(true);
		}

		setSncName(service.getSNCName());
		setSncQop(service.getSNCop());
		setManualLogin(service.isSNCSSOoff());

		if( service.isUnicodeOff() ) {
			disableUnicode();
		}

		if (service.getContentEncoding() != null) {
			// serializeLS keeps a content protocol other than the transport's default under this
			// property as well
			String encoding = service.getContentEncoding();
			if (encoding.equals(GuiProtocolFactory.CP_R3XML) || encoding.equals(GuiProtocolFactory.CP_DIAG)
					|| encoding.equals(GuiProtocolFactory.CP_CDIAG)) {
				setContentProtocol(encoding);
			} else {
				setJavaEncoding(encoding);
			}
		}
		if (service.getCLocale() != null) {
			String[] loc = service.getCLocale().split("_", 3);
			setJavaLocale(new Locale(loc[0], loc.length > 1 ? loc[1] : "", loc.length > 2 ? loc[2] : ""));
		}
		if (service.getCodePage() != null) {
			setCodepage(service.getCodePage());
		}
		if (getCodepage() == 0) {
			setAutoCodepage(true);
		} else {
			setAutoCodepage(false);
			disableUnicode();
		}

		setRfcId(service.getRFCId());
		// The token is taken as is; null leaves hasSSO2Token() false.
		mSSO2Token = service.getSSOToken();

		setExpert(service.isExpertMode());

		ArrayList<String> unknown = new ArrayList<String>();

		Enumeration<String> known = service.getProperties();
		ArrayList<String> knownarr = new ArrayList<String>();
		while (known.hasMoreElements()) {
			knownarr.add(known.nextElement());
		}
		// Properties of the item itself also count as known, so they are not copied into the
		// unknown parameters.
		known = item.getProperties();
		while (known.hasMoreElements()) {
			String key = known.nextElement();
			knownarr.add(key);
		}

		Enumeration<String> all = service.getPropertiesAll();
		while (all.hasMoreElements()) {
			String prop = all.nextElement();
			if (!knownarr.contains(prop)) {
				unknown.add(prop);
			}
		}
		for (String prop : unknown) {
			String val = service.getProperty(prop);
			// An empty value is written without '='. For example, the key "foo" with value ""
			// becomes "&foo".
			if (val != null && val.length() == 0) {
				val = null; // to remove =& from connection string
			}
			mUnusedParams.add("&" + prop + (val == null ? "" : ("=" + val)));
		}
		// postParseSetup fills in default protocols, repeats the codepage rule and applies the
		// invalid-to-expert rule, just as after parsing.
		postParseSetup();
	}

}
