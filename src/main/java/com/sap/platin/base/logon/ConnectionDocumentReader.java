package com.sap.platin.base.logon;

import com.apple.eio.FileManager;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.util.SystemMergeLandscape;
import com.sap.platin.base.macosx.MacGuiSystem;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;

/**
 * com.sap.platin.base.logon.ConnectionDocumentReader. This class reads a
 * connection document or shortcut and extracts the connection string.
 *
 */
public class ConnectionDocumentReader
{
    /**
     * Version constant
     */
    public static final String __PerforceId =
        "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/logon/ConnectionDocumentReader.java#6 $";
    /**
     * This is the string in a connection document that preceeds a
     * connection string
     */
    public static final String kJavaGuiConnection = "conn=";
    private String mConnectionName;
    private String mConnStr;
    private boolean mIsJavaConnectionString = false;
    private File mFile;
    
    /**
     * Construct a ConnectionDocumentReader with the input being a File
     * instance
     * @param inFile the file to read to extract the connection data
     */
    public ConnectionDocumentReader(File inFile)
    {
        mFile = inFile;
        parse(inFile);
    }

    /**
     * Construct a ConnectionDocumentReader with the input being a text string
     * @param text the text to parse to extract the the connection data
     */
    public ConnectionDocumentReader(String text)
    {
        parse(text);
    }
    
    /**
     * Returns true if the internale parsing of a connection file
     * found a supported connection string.
     * @return true if the internale parsing of a connection file
     * found a supported connection string
     */
    public boolean isValidConnection()
    {
        return getConnectionString() != null && 
            getConnectionString().length() > 0;
    }
    
    /**
     * Returns the extracted connection string.
     * @return the extracted connection string.
     */
    public String getConnectionString()
    {
        return mConnStr;
    }


    /**
     * Reads a given connection document file and
     * extracts the connection string data.
     * @param inFile the file to parse
     */
    private void parse(File inFile)
    {
        // Files of zero length (or reported as such) leave every field null, so
        // isValidConnection() is false and getConnectionName() returns null.
        int theLen = (int) inFile.length();
        if (theLen <=0 )
            return;
        try
        {
            mConnectionName = inFile.getName();
            // A name like "Dev.sapc" becomes "Dev". The test is > 0, so a name that starts with
            // ".sapc" is kept whole, and only the part before the first ".sapc" is kept.
            if ( mConnectionName.indexOf(".sapc") > 0 )
                    mConnectionName = mConnectionName.substring( 0, mConnectionName.indexOf(".sapc") );
	        // ".sap" shortcut files are decoded as ISO-8859-1. Every other file, including ".sapc"
	        // documents, is read as UTF-8.
	        String charsetName = "UTF-8";
	        if( inFile.getName().toLowerCase().endsWith(".sap") ) {
	            charsetName = "ISO-8859-1";
	        }
            InputStreamReader inReader =
                new InputStreamReader(new FileInputStream(inFile), charsetName);
            BufferedReader br = new BufferedReader(inReader);
            StringBuffer data = new StringBuffer();
            
            String line = br.readLine();
            while (line != null)
            {
                // Each line is trimmed and blank lines are dropped, so the string parser only sees
                // non-empty, trimmed lines from a file.
                line = line.trim();
                if (line.length() > 0)
                    data.append(line).append("\n");

                line  = br.readLine();
            }
            br.close();
            parse(data.toString());
        }
        catch (Exception e)
        {
            T.raceError("Error in reading file.", e);
            // On any read or decode failure the reader stays invalid rather than keeping partial
            // data.
            mConnStr = null;
        }
    }


    /**
     * Input parse for a string
     * @param text the text to parse
     */
    private void parse(String text)
    {
        // Text handed to the string constructor is not trimmed, so leading blanks on a line stop
        // it from matching "conn=" or "[".
        String lines[] = text.split("\n");
        HashMap data = new HashMap();
        String section = null;
        for (int i = 0; i < lines.length; i++)
        {
            String line = lines[i];
           
            // A "conn=" line is honoured only until the first section key has been stored. Once it
            // matches, the loop stops and all later lines are ignored.
            if (data.size() == 0)
            {
                if (line.startsWith(kJavaGuiConnection))
                {
                    data.put(kJavaGuiConnection, line);
                    break;
                }
            }

            //Ignore empty lines
            if (line.length() > 0)
            {
                if (line.startsWith("["))
                {
                    // The whole header line, brackets included, becomes the key prefix. For
                    // example "[System]" plus "Name" gives "[System]Name". Lines before any header
                    // are skipped.
                    section = line;
                }
                else
                {
                    if (section != null)
                    {
                        String[] kv = line.split("=", 2);
                        // The split is at the first "=" only, so "Key=a=b" gives the value "a=b".
                        // "Key=" has an empty value and is dropped, as is a line without "=".
                        if (kv != null && kv.length == 2 && kv[1].length() > 0)
                        {
                            // A key repeated within a section overwrites the earlier value.
                            data.put(section + kv[0], kv[1]);
                        }
                    }    
                }
            }
        }

        parse(data);
    }

    private void parse(HashMap connString)
    {
        if (connString == null || connString.size() == 0)
            return;

        // A "conn=" entry takes precedence over shortcut keys and marks the result as a Java GUI
        // connection string.
        if (connString.containsKey(kJavaGuiConnection))
        {
            mConnStr = (String) connString.get(kJavaGuiConnection);
            mIsJavaConnectionString = true;
            return;
        }

        parseShortcut(connString);
    }

    /**
     * Builds a connection string from INI-style shortcut keys. If neither GuiParm nor Name is
     * present, mConnStr ends as "" and the reader reports an invalid connection.
     */
    private void parseShortcut(HashMap kv)
    {
        String conStr = "";
        String value = null;
        // Take the GuiParm path instead of standard
        // name/server info if present.
        value = (String) kv.get("[System]GuiParm");
        if (value != null) {
            String hostspec = value;
            String parameters = "";
            // The split is at the first space only. "/H/host/S/3200 -sncqop=9" gives hostspec
            // "/H/host/S/3200" and parameters " -sncqop=9". A leading space (pos 0) does not
            // split.
            int pos = hostspec.indexOf(" ");
            if( pos > 0 ) {
                hostspec = hostspec.substring(0, pos);
                parameters = value.substring(pos);
            }
            conStr = hostspec;
            conStr = addGuiParamsToConStr(conStr, parameters);
            
            value = (String) kv.get("[System]Description");
            if (value == null) value = "shortcut";
            
        } else {
            value = (String) kv.get("[System]Description");
            value = (String) kv.get("[System]Name");
            if (value != null) {
                String group  = (String) kv.get("[System]Group");
                if (group == null) group = "PUBLIC";
                // Name "ABC" with no Group gives "/R/ABC/G/PUBLIC".
                conStr += "/R/" + value + "/G/" + group;
            }
        }
         
        if (conStr.length() > 0) {
            // Client related information
            value = (String) kv.get("[System]Client");
            if (value != null)
                conStr += "&clnt=" + value;

            // User related information
            value = (String) kv.get("[User]Name");
            if (value != null)
                conStr += "&user=" + value;

            value = (String) kv.get("[User]Password");
            if (value != null)
                conStr += "&pass=" + value;

            value = (String) kv.get("[User]Language");
            if (value != null)
                conStr += "&lang=" + value;

            
            // Transaction related information
            value = (String) kv.get("[Function]Type");
            String funcCommand = (String) kv.get("[Function]Command");
            if (value == null) value = "Transaction";
            // For the default type "Transaction" the command is used as is. If it is null, no
            // "&tran=" is appended.
            String trans = funcCommand;
            

            // For report: "*SUB% P=PROGNAME;T=;V=VARNAME;X=<first wait><wait interval sec>;"
            if (value.equals("Report"))
            {
                String []cmdArr = trans.split(" ");
                // Command "ZPROG VAR 5" gives "*SUB% P=ZPROG;T=;V=VAR;X=5;". Missing trailing
                // words leave out V and X.
                trans = "*SUB% P=" + cmdArr[0] + ";T=;";
                if (cmdArr.length > 1)
                   trans += "V=" + cmdArr[1] + ";";
                if (cmdArr.length > 2)
                   trans +=  "X=" + cmdArr[2] + ";";   
            }
            else if (value.equals("SystemCommand"))
            {
                // Currently ignore system commands
                trans = null;
            }
           
            if (trans != null)
                conStr += "&tran=" + trans;

            // Configuration
            value = (String) kv.get("[Configuration]Workplace");
            if (value != null)
                conStr += "&wp=" + value;

            // options
            value = (String) kv.get("[Options]Reuse");
        }
        mConnStr = conStr;
    }
    
    /**
     * Helper method for appending GuiParm to a
     * JGUI connection string. Only SNC related parameters from the GuiParm 
     * are mapped to connection string parameters.
     */
    private static String addGuiParamsToConStr(String conStr, String parameters) {
        String additionalParams = "";
        if( parameters.length() > 0 ) {
            HashMap parm = SystemMergeLandscape.parseGuiParam(parameters);
            Iterator iter = parm.keySet().iterator();
            while( iter.hasNext() ) {
                String key = ((String)iter.next()).trim();
                String valParam = (String) parm.get(key);
                if( key.equals("SNC_QOP") ) {
                    additionalParams += "&sncqop=" + valParam;
                }
                else if ( key.equals("SNC_PARTNERNAME") ) {
                    additionalParams += "&sncname=" + valParam;
                }
            }
        }
        conStr += additionalParams;
        return conStr;
    }
    
    /**
     * Is this a valid Java GUI connection. See the kJavaGuiConection constant for more information
     * about what a Java GUI connection is.
     * @return a boolean to indicate if this is a Java GUI connection or not
     */
    public boolean isIsJavaConnectionString() {
        return mIsJavaConnectionString;
    }

    /** Returns the file used to create this object. If the SAPC file was created from a string
     * using the constructor for strings this method returns null (the file field is null).
     * 
     * @return the file used to create the connection, may be null.
     */
    public File getFile() {
        return mFile; 
    }

    public String toString() {
        StringBuffer theRes = new StringBuffer(1000);
        theRes.append("SAPConnectionReader info:\n\t Connection string = ");
        theRes.append(mConnStr);
        return theRes.toString();
    }
  
    /**
     * Trace helper.
     * @param msg tracetext to output.
     */
    public void traceOutput(String msg)
    {
        if ( T.race("APP"))
            T.race("APP", msg );
    }

    /**
     * Static method used to create and parse the contents of a
     * saved ".sapc" document. The resulting connection string will be
     * used when creating a connection to SAP using this file.
     * @param inFile the file to open
     */
    public static void doOpenDocument(final File inFile)
    {
        try
        {
        	if ( T.race("APP"))
        		T.race("APP", "ConnectionDocumentReader.doOpenDocument() open document handler: open file <"+inFile.getPath()+">");
        	
        	if (isValidConnectionFile(inFile))
        	{
        		final ConnectionDocumentReader theSAPConnReader =
        			new ConnectionDocumentReader(inFile);
        		
        		if (theSAPConnReader.isValidConnection()) 
        		{
        			final String theConnectionStr = theSAPConnReader.getConnectionString();
        			if ( T.race("APP"))
        				T.race("APP", "ConnectionDocumentReader.doOpenDocument()  open document handler: open connection " + obfuscateConDatePasswd(theConnectionStr));
        			// The connection opens on its own thread, so this handler returns before the
        			// connection exists.
        			new Thread("OPEN Document") {
        				public void run() {
        					GuiApplication theAppl = GuiApplication.currentApplication(); 
        					theAppl.openConnectionByConnectionString(theConnectionStr);
        				}
        			}.start();
        		}
        	} else if (isValidShorcutFile(inFile)) 
        	{
        		int ret = openShortcutFile(inFile.toURI().toString());
        		if (ret != 0)
        			T.raceError("ConnectionDocumentReader.doOpenDocument() error <"+ret+"> when calling openShortcutFile()!");
        	} else
        		T.raceError("ConnectionDocumentReader.doOpenDocument() invalid file!");
        }
        catch (Exception e)
        {
        	if ( T.race("APP"))
        		T.race("APP", "ConnectionDocumentReader.doOpenDocument()  open document handler: Open new connection exeption " + e );
        }
    }

    /**
     * Static method to indicate if the passed in file is one that this class
     * can handle
     * @param f the file to check
     * @return <code>true</code> if this file is a well defined connection document file
     */
    public static boolean isValidConnectionFile(File f)
    {
        boolean retVal = f.exists() && f.isFile() && f.getName().toLowerCase().endsWith(".sapc");
        // on Mac OS X also accept files carrying the SAPC file type
        if(!retVal && SystemInfo.getOperatingSystem() == SystemInfo.OS_MACOSX){
        	try {
        		int sapcFT = MacGuiSystem.MRJOSTypeStringToInt("SAPC");
        		// This branch is reached only when the ".sapc" name test failed. An IOException
        		// leaves the result false.
        		int ft = FileManager.getFileType(f.getPath());
        		retVal = (sapcFT == ft);
        	} catch (IOException e) {
        		T.raceError("Error when validating connection file",e);
        	}
        }
       
        return retVal;
    }
    
    /**
     * Tests if the passed in file is a valid shortuct file.
     * @param f the file to test.
     * @return <code>true</code> if this file is a well defined connection document file
     */
    public static boolean isValidShorcutFile(File f){
    	// The extension match is case-insensitive: "X.SAP" qualifies.
    	return f.exists() && f.isFile() && f.getName().toLowerCase().endsWith(".sap");
    }
    
    
    /**
     * Opens an existing connection (if the shortcut match) or starts
     * a new connection.
     * @param uriString the URI of the shortcut file
     * @return 0 if it is OK else an error code.
     */
    public static int openShortcutFile(String uriString)
    {
    	try {
    		if (!Version.CURRENT.isOfType(1)){
    			return -1;
    		}
    		
    		
    		HashMap kv = SystemMergeLandscape.readSAPGUIShortcut(uriString, null);
			final String scSysName = (String)kv.get("[System]Name");

			if (scSysName == null) return -2;
			String client = (String)kv.get("[System]Client");
			String user = (String)kv.get("[User]Name");
			
			// Check if the current connection match the shortcut info.
			
			Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
			// The r3 classes are looked up by name at runtime, so this class compiles without
			// them. A missing class ends in the catch block and returns -1.
			Class gmwClass = Class.forName("com.sap.platin.r3.control.GuiMainWindow");
			if (theWindow != null && gmwClass.isInstance(theWindow))
			{			
				Method mGetParentInfo = gmwClass.getMethod("getParentInfo", null);
				Object parentInfo = mGetParentInfo.invoke(theWindow,null);
				Class parentInfoClass = Class.forName("com.sap.platin.r3.util.GuiParentInfo");
				Method mGetSessionRoot = parentInfoClass.getMethod("getSessionRoot", null);
				Object sessRoot = mGetSessionRoot.invoke(parentInfo,null);
				Class sessRootClass = Class.forName("com.sap.platin.r3.session.GuiSessionRootI");
				Method mGetInfo = sessRootClass.getMethod("getInfo", null);
				Object sessInfo = mGetInfo.invoke(sessRoot,null);
				
				boolean reuse = false;
				// Reuse when shortcut file permits and the connection match.
				String reuseSC = (String)kv.get("[Options]Reuse");
				// An absent Reuse key counts as permission to reuse. Any value other than "1"
				// forces a new connection.
				if (reuseSC == null || reuseSC.equals("1")){
					Class sessInfoClass = Class.forName("com.sap.platin.r3.session.GuiSessionInfo");
					Method mGetSysN = sessInfoClass.getMethod("getSystemName", null);
					String sessName = (String)mGetSysN.invoke(sessInfo,null);
					Method mGetClient = sessInfoClass.getMethod("getClient", null);
					String sessClient = (String)mGetClient.invoke(sessInfo,null);
					Method mGetUser = sessInfoClass.getMethod("getUser", null);
					String sessUser = (String)mGetUser.invoke(sessInfo,null);
					Method mGetTA = sessInfoClass.getMethod("getTransaction", null);
					String sessTA = (String)mGetTA.invoke(sessInfo,null);
					System.err.println("*** sessName <"+sessName+"> sessClient <"+sessClient+"> sessUser <"+sessUser+"> sessTA <"+sessTA+"> ");
					// Reuse requires the same system and client, the shortcut user in upper case
					// equal to the session user, and a session sitting at SESSION_MANAGER or S000.
					// A null client or user in the shortcut never matches.
					reuse = (scSysName.equals(sessName) && (client != null && client.equals(sessClient)) && (user != null && user.toUpperCase().equals(sessUser)) && sessTA != null && (sessTA.equals("SESSION_MANAGER") || sessTA.equals("S000")));				
				}
				
				if (reuse)
				{
					String funcCommand = (String)kv.get("[Function]Command");
					// With no command to send, a matching session is not reused, and a new
					// connection is opened below.
					if (funcCommand != null)
					{
						
						if ( T.race("APP"))
							T.race("APP", "ConnectionDocumentReader.openShortcutFile() send OK code to current connection: <"+funcCommand+">");
						
						String type = (String)kv.get("[Function]Type");
						if (type == null) type = "Transaction";
						// Command "SE38" is sent as OK code "/nSE38".
						String okCode = "/n" + funcCommand;

						Method mGetParentContainer = gmwClass.getMethod("getParentContainer",null);
						Object sess = mGetParentContainer.invoke(theWindow,null);
						final Object sessFin = sess;
						final String okCodeFin = okCode;
						new Thread("OPEN sendOkCode") {
							public void run() {
								try {
									Class sessClass = Class.forName("com.sap.platin.r3.session.GuiSession");
									Method mSendOkCode = sessClass.getMethod("sendOkCode", new Class[] { String.class });
									mSendOkCode.invoke(sessFin,okCodeFin);
								} catch (Exception ex){
									T.raceError("ConnectionDocumentReader.openShortcutFile() sendOkCode",ex);
								}
							}
						}.start();
						return 0;	
					}
				}
			}
			
			// No usefull existing connection: create a new one
			if ( T.race("APP"))
				T.race("APP", "ConnectionDocumentReader.openShortcutFile() try to open new connection ");
			
			
			String group = (String)kv.get("[System]Server");
			String guiparam = (String)kv.get("[System]GuiParm");
			String conDoc = null;
			// Server takes precedence over GuiParm. A GuiParm is used only when it starts with
			// "/R/", "/H/" or "/M/" before trimming.
			if (group == null){
				if (guiparam != null && (guiparam.startsWith("/R/") || guiparam.startsWith("/H/")||guiparam.startsWith("/M/"))){
					// A GuiParm starting like this is taken as a router string, hostspec, or message server spec.
					conDoc = guiparam.trim();
					// strip enclosing quotes
					if( conDoc.startsWith("\"") && conDoc.endsWith("\"") ) {
						// "\"/H/host -x\"" becomes "/H/host -x" before it is split at the first
						// space.
						conDoc = conDoc.substring(1, conDoc.length()-1);
					}
					
					// The GuiParm may include some additional parameters; read only SNC related ones
					String parameters = "";
					int pos = conDoc.indexOf(" ");
		            if( pos > 0 ) {
						parameters = conDoc.substring(pos);
		            	conDoc = conDoc.substring(0, pos);
						conDoc = addGuiParamsToConStr(conDoc, parameters);
		            }
				}
			}
			else {
				conDoc = "/R/"+scSysName+"/G/"+group;
			}
			
			if (conDoc == null){
				return -3;
			}
			
			// Client related information
			if (client != null)
				conDoc += "&clnt=" + client;
			
			// User related information
			if (user != null)
				conDoc += "&user=" + user;
			
			String lang = (String)kv.get("[User]Language");
			if (lang != null)
				conDoc += "&lang=" + lang;
			
			String funcCommand = (String)kv.get("[Function]Command");
			String ta = null;
			if (funcCommand != null)
			{
				String type = (String)kv.get("[Function]Type");
				ta = LandscapeUtil.getTAStringFromCommand(type, funcCommand);
			}
			
			if (ta != null)
				conDoc += "&tran=" + ta;
			
			final String theConnectionStr = conDoc;
			new Thread("OPEN Shortcut") {
				public void run() {
					GuiApplication theAppl = GuiApplication.currentApplication(); 
					theAppl.openConnectionByConnectionString(theConnectionStr);
				}
			}.start();
			
			return 0;
    	}
    	catch (Exception e)
    	{
    		T.raceError("ConnectionDocumentReader.openShortcutFile()",e);
    	}
    	return -1;
    }
    
    /**
     * Extract the URL part of a connection string.
     * @param connectionString The connection string from which the URL part should be extracted
     * @return <code>String</code> containing only the url from the connection string.
     */
    public static String getConnectionURL(String connectionString) {
    	String urlString = connectionString;
    	
    	// Remove the connection string header if present. Only the URL should remain
    	if (urlString.startsWith(kJavaGuiConnection))
    		urlString = urlString.substring(kJavaGuiConnection.length());
    	
    	URI uri = null;
        try {
			uri = new URI(urlString);
			if (uri.getScheme() == null) {
				// If no scheme exists then we have a invalid URI
				uri = null;
			}
			else {
	            // If there are query arguments or user information, these should be removed
	            // from the URL.
		    	String usrInfo = uri.getUserInfo();
		    	String query = uri.getQuery();
		    	if (usrInfo == null && query == null) {
		    		uri = null;
		    	}
		    	else {
			    	// Keep the URL without the connection information
		            uri = new URI(uri.getScheme(), null, uri.getHost(), uri.getPort(), uri.getPath(), null, null);
		            urlString = uri.toString();
		    	}
	    	}
		} catch (URISyntaxException e1) {
			// The URI class failed to parse the connection string, carry on
		}
		
		// Without a usable URI, everything from the first "&" on is dropped, so "/H/host&user=u"
		// gives "/H/host".
		if (uri == null) {
            // Remove any query string arguments and return the URL
            // where the pass-query has been removed.
            int idx = urlString.indexOf("&");
            if (idx >= 0) {
                // Connection query exists and should be removed
                urlString = urlString.substring(0, idx);
            }
		}            
    
        return urlString;
    }
    
    /**
     * Set the password data in a connection string to '*****'
     * @param conData the connection data string containing &pass={passworddata}. 
     * @return  the connection data string with &pass={passworddata} replaced with "*****"
     */
    public static String obfuscateConDatePasswd(String conData) {
        // Only the first "pass=" is masked, up to the next "&". "a&pass=x&lang=EN" becomes
        // "a&pass=*****&lang=EN", and with no later "&" the rest of the string is replaced.
        int idx1 = conData.indexOf("pass=");
        if (idx1 >= 0) {
            idx1 += 5;
            String result;
            result = conData.substring(0, idx1);
            result = result + "*****";
            int idx2 = conData.indexOf("&", idx1);
            if (idx2 >= 0) {
                result += conData.substring(idx2);
            }
            return result;
        }
        return conData;
    }

	/**
	 * Null when built from a string or from a zero-length file.
	 */
	public String getConnectionName() {
		return mConnectionName;
	}
}
