package com.sap.platin.base.logon;

import com.apple.eio.FileManager;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.util.GuiParamParser;
import com.sap.platin.base.logon.util.SystemMergeLandscape;
import com.sap.platin.base.macosx.MacGuiSystem;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.base.util.Language;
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

public class ConnectionDocumentReader {
    public static final String __PerforceId="$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/logon/ConnectionDocumentReader.java#19 $";

    /* The direct connection string used with SAP Logon to open connection */
    private String mConnStr;
    /* Name of the connection, derived from the file name */
    private String mConnectionName;
    /* Is this a real Java connection string (conn=...) taken */
    /* directly from the document? */
    private boolean mIsJavaConnectionString = false;
    
    private File mFile;
    // Constants for well known strings
    public static final String kJavaGuiConnection = "conn=";

    /**
     * Contructor
     * @param inFile The SAPC-file from which the connection info will
     *               be extracted
     */
    public ConnectionDocumentReader(File inFile){
        mFile = inFile;
        parse(inFile);
    }

    /**
     * Create a SAPConnectionReader that takes a string as
     * input
     * @param connectionText A connection string in the same format
     * as specified in the SAPC file.
     */
    public ConnectionDocumentReader(String connectionText){
        parse(connectionText);
    }

    // Getters and Setters
    public boolean isValidConnection(){
        // Both a null and an empty string count as invalid.
        return getConnectionString() != null && getConnectionString().length() > 0 ?
        true :
        false;
    }

    public String getConnectionString(){
        return mConnStr;
    }

    private void parse(File inFile) {
    	// An empty file returns early, leaving both mConnStr and mConnectionName null, so
    	// isValidConnection is false.
    	int theLen = (int)inFile.length();
        if( theLen <= 0) {
            return;
        }
        FileInputStream fis = null;
        InputStreamReader is = null;
        BufferedReader br = null;
        try {
        	mConnectionName = inFile.getName();
        	// Cut the extension .sapc on the connection name
        	if(mConnectionName.indexOf(".sapc") > 0){
        		mConnectionName = mConnectionName.substring(0, mConnectionName.indexOf(".sapc"));
        	}
            
            String charsetName = "UTF-8";
            if (inFile.getName().toLowerCase().endsWith(".sap")) {
              charsetName = "ISO-8859-1";
            }
            
        	fis = new FileInputStream(inFile);
        	// sapc files are read as UTF-8, sap shortcuts as ISO-8859-1
            is = new InputStreamReader(fis, charsetName);
            br = new BufferedReader(is);
            StringBuffer data = new StringBuffer();
            
            // read in all lines and skip empty ones
            String line = br.readLine();
            while ( line != null ) {
              // Lines are trimmed and blank ones dropped, so the string parser sees only
              // non-empty, trimmed lines and section headers must start with "[".
              line = line.trim();
              if ( line.length() > 0 ) 
                data.append(line).append("\n");
              
              line = br.readLine(); 
            }
            parse(data.toString());    	
        } catch(Exception e) {
            // Throw away all current values 
            // Report error.
            T.raceError("Error in reading file.", e);
            // Any read or parse failure clears the connection string, so a half-read file never
            // counts as valid.
            mConnStr = null;
        } finally {
        	// Each reader is closed in its own try, so a failing close does not skip the remaining
        	// ones.
        	if(br != null){
        		try {
					br.close();
				} catch (IOException e) {
					T.raceError("ConnectionDocumentReader.parse(): Error closing buffered reader: " + e, e);
				}
        	}
        	if(is != null){
        		try {
        			is.close();
        		}
        		catch (IOException e) {
        			T.raceError("ConnectionDocumentReader.parse(): Error closing input stream: " + e, e);
        		}
        	}
        	if(fis != null){
        		try {
					fis.close();
				} catch (IOException e) {
					T.raceError("ConnectionDocumentReader.parse(): Error closing file input stream: " + e, e);
				}
        	}
        }
    }
    
    /**
     * Parses the connection from a string.
     * @param text The contents of a connection document file/string
     */
    private void parse(String text) {
      String [] lines = text.split("\n");
      
      HashMap<String,String> data = new HashMap<String,String>();
      String section = null;
      // Search sections and key-pairs
      for (int i=0; i < lines.length; i++) {
        String line = lines[i];
        // A first line starting with conn= is taken as the whole
        // connection string, e.g.:
        // SAPLogon dat file:                         conn=4<GUID>*srvname.r3name*5*14*1  
        // SAPGUI shortcut.sap for connections:  /R/SystemID/G/IPAddress 
        if (data.size()==0 && line.startsWith(ConnectionDocumentReader.kJavaGuiConnection)){
          data.put(ConnectionDocumentReader.kJavaGuiConnection, line);
          break;
        }

        if (line.length() > 0) {
          if (line.startsWith("[")) {
            section = line;
          } else if (section != null) { 
            // We have a section, add key:value
            String [] kv = line.split("=", 2);
            if (kv != null && kv.length == 2){
              // Keys combine the full bracketed header with the key, e.g. "[System]" + "Name"
              // gives "[System]Name", the form createConnectionString and openShortcutFile look
              // up. Splitting at the first "=" only keeps later "=" in the value. A repeated key
              // keeps the last value, and lines before any header are dropped.
              data.put(section+kv[0], kv[1]);
            }  
          } 
        }
      }
      
      parse(data);
    }
    
    /**
     * Parses the connection from a hash map.
     * @param connString A hash map with data
     */
    private void parse(HashMap<String,String>  connString) {
      // Empty data leaves mConnStr as it was, which is null for a freshly built reader.
      if (connString == null || connString.size() == 0) { 
        return;
      }

      if (connString.containsKey(kJavaGuiConnection)) { 
        // Normal sapc file from JavaGUI -> Just extract the conn string from file
        mConnStr = connString.get(kJavaGuiConnection);
        mIsJavaConnectionString = true;
      } else { 
        // Sectioned data (e.g. a SAPGUI shortcut *.sap): construct
        // the connection string from several entries
        mConnStr = createConnectionString(connString);
      }
    }   
    
    public boolean isIsJavaConnectionString() {
        return mIsJavaConnectionString;
    }
    public File getFile() {
    	return mFile;
    }
    
    @Override
    public String toString(){
        StringBuffer theRes = new StringBuffer(1000);
        theRes.append("SAPConnectionReader info:");        
        /*
         * The direct connection string used with SAP Logon to open connection 
         */
        theRes.append("\n\t Connection string = ");
        theRes.append(mConnStr);
        return theRes.toString();
    }
    /**
     * Writes message string on trace if trace is active
     * @param msg Trace-Messagetext
     */    
    public void traceOutput(String msg){
    	if(T.race("APP")){
    		T.race("APP", msg);
    	}    	
    }
    
    /**
     * Opens a connection document.
     * 
     * @param inFile The connection document (SAPC file or SAPGUI shortcut file)
     */
	  public static void doOpenDocument(final File inFile) {	  
	    try {    
	    	if (T.race("APP")) T.race("APP","ConnectionDocumentReader.doOpenDocument() open document handler: open file <"+inFile.getPath()+">");
	    	
	      // The .sapc test comes first. A ".sapc" name does not end in ".sap", so the two branches
	      // never overlap.
	      if (isValidConnectionFile(inFile)) {
		      ConnectionDocumentReader theSAPConnReader = new ConnectionDocumentReader(inFile);
		      if (theSAPConnReader.isValidConnection()) {
		        final String theConnectionStr = theSAPConnReader.getConnectionString();
		        // The password is masked before the string is traced.
		        if (T.race("APP")) T.race("APP","ConnectionDocumentReader.doOpenDocument()  open document handler: open connection "+obfuscateConDatePasswd(theConnectionStr));
		        
		        // The connection is opened on its own thread. Failures there are not caught by
		        // this method's handler.
		        Thread openThread = new Thread("OPEN Document") {
		          @Override
		          public void run() {
		            GuiApplication theAppl = GuiApplication.currentApplication();
		            theAppl.openConnectionByConnectionString(theConnectionStr);
		          }
		        };
		        openThread.start();
		      } else {
		          String title =          Language.getLanguageString("glf_conerrortit",   "Connection Error");
		          String errorText =      Language.getLanguageString("glf_condataerror",  "Error in Connectiondata Document!");
		          errorText += "\n<" + inFile.getPath() + ">";
		          String errorTextTech =  null; 	  
		          		          
		          // A file with the right extension but no usable connection data gets this error,
		          // not the "Invalid file!" one.
		          Notify.error(title, GuiLogonManager.get().getLogonFrameInstance(), errorText, null, errorTextTech);	          
		      }		     
	      }
	      else if (isValidShorcutFile(inFile)) { 
	        // try to open and process as a shortcut
	        int ret = ConnectionDocumentReader.openShortcutFile(inFile.toURI().toString());
	        // Any nonzero result, -1 or -2, is reported with the code filled into the technical
	        // text.
	        if (ret != 0) {
	            String title =          Language.getLanguageString("glf_conerrortit",   "Connection Error");
	            String errorText =      Language.getLanguageString("glf_condataerror",  "Error in Connectiondata Document!");
	            errorText += "";
	            String errorTextTech =  "Error <{0}> when opening Connectiondata Document!";
	            errorTextTech= "ConnectionDocumentReader.doOpenDocument()\n"+Language.getLanguageString("glf_condataerrortech",
	              errorTextTech, Integer.valueOf(ret))+"\n";

	            Notify.error(title, GuiLogonManager.get().getLogonFrameInstance(), errorText, null, errorTextTech);     
	        }
	      }
	      else {
	          String title =          Language.getLanguageString("glf_conerrortit",   "Connection Error");
	          String errorText =      Language.getLanguageString("glf_condatainval",  "Invalid file!");
	          errorText += "\n<" + inFile.getPath() + ">";   
	          Notify.error(title, GuiLogonManager.get().getLogonFrameInstance(), errorText, null, null);
	      }	      
		  }catch(Exception e) {
		      // Exceptions here are only traced and never shown to the user.
		      if (T.race("APP")) T.race("APP","ConnectionDocumentReader.doOpenDocument()  open document handler: Open new connection exeption "+e);
		  }
	  }
    /**
     * Checks whether the file is a connection document: either it has the
     * .sapc extension or, on OS X, the SAPC file type.
     *  
     * @param f
     * @return true if the file is a "valid connection file", false if not
     */
    public static boolean isValidConnectionFile(File f) {
      boolean retVal = f.exists() && f.isFile() && f.getName().toLowerCase().endsWith(".sapc"); //$NON-NLS-1$

      // On OS X, there is no extension
      if (!retVal && SystemInfo.getOperatingSystem() == 1) {
        try {
          int sapcFT = MacGuiSystem.MRJOSTypeStringToInt("SAPC"); //$NON-NLS-1$
          int ft = FileManager.getFileType(f.getPath());
          retVal = sapcFT == ft;
        } catch (IOException e) {
          T.raceError("Error when validating connection file", e); //$NON-NLS-1$
        }
      }
      return retVal;
    }
    /**
     * Checks for a *.sap file (sapgui shortcut)
     *  
     * @param f
     * @return true if the file is a "valid shorcut file", false if not
     */
    public static boolean isValidShorcutFile(File f) {
      boolean retVal = f.exists() && f.isFile() && f.getName().toLowerCase().endsWith(".sap"); //$NON-NLS-1$
      return retVal;
    }
    /**
     * Opens the connection described by a shortcut, reusing the active
     * session if it matches.
     * @param uriString URI of the shortcut file
     * @return 0 on success, -1 if the shortcut could not be processed,
     * -2 if no [System]Name key is present in the shortcut
     */
    public static int openShortcutFile(String uriString) {
      try {
        // When the version check fails, nothing is tried and -1 is returned.
        if (Version.CURRENT.isOfType(1)) {
          // Extract shortcut data
          HashMap<String,String> kv = SystemMergeLandscape.readSAPGUIShortcut(uriString, null);
          // Extract connection info
          String scSysName = kv.get("[System]Name");
          if (scSysName == null) {
            T.raceError("ConnectionDocumentReader.openShortcutFile() No <[System]Name> in shortcut!");
            return -2;
          }
          
          // Extract optional parameters
          String client = kv.get("[System]Client");
          String user = kv.get("[User]Name");
          
          // check for reusing connection:
          
          // Get id from connected system
          Object theWindow = GuiWindowManager.getWindowManager().getActiveMainWindow();
          // Check for a reusable connection via reflection on the gui classes
          Class<?> gmwClass = Class.forName("com.sap.platin.r3.control.GuiMainWindow");
          // Any missing class or method in this reflective chain throws. The outer catch then
          // turns it into -1 rather than falling back to a new connection.
          if (theWindow != null) {
            if (gmwClass.isInstance(theWindow)) {
              Method mGetParentInfo = gmwClass.getMethod("getParentInfo", new Class[]{});           
              Object parentInfo = mGetParentInfo.invoke(theWindow, new Object[]{});
              Class<?> parentInfoClass = Class.forName("com.sap.platin.r3.util.GuiParentInfo");
              Method mGetSessionRoot = parentInfoClass.getMethod("getSessionRoot", new Class[]{});
              Object sessRoot = mGetSessionRoot.invoke(parentInfo, new Object[]{});
              Class<?> sessRootClass = Class.forName("com.sap.platin.r3.session.GuiSessionRootI");
              Method mGetInfo = sessRootClass.getMethod("getInfo", new Class[]{});
              Object sessInfo = mGetInfo.invoke(sessRoot, new Object[]{});
        
              boolean reuse = false;
              // Get Reuse info if set
              String reuseSC = kv.get("[Options]Reuse");
              // A missing Reuse key counts as "1". Any other value, such as "0", turns reuse off,
              // and the code goes on to open a new connection.
              if(reuseSC== null || reuseSC.equals("1")) { // default is reuse
                // check if the current connection matches        
                
                Class<?> sessInfoClass = Class.forName("com.sap.platin.r3.session.GuiSessionInfo");
                Method mGetSysN = sessInfoClass.getMethod("getSystemName", new Class[]{});           
                String sessName = (String) mGetSysN.invoke(sessInfo, new Object[]{});
                Method mGetClient= sessInfoClass.getMethod("getClient", new Class[]{});
                String sessClient = (String) mGetClient.invoke(sessInfo, new Object[]{});
                Method mGetUser= sessInfoClass.getMethod("getUser", new Class[]{});
                String sessUser = (String) mGetUser.invoke(sessInfo, new Object[]{});
                Method mGetTA= sessInfoClass.getMethod("getTransaction", new Class[]{});
                String sessTA = (String) mGetTA.invoke(sessInfo, new Object[]{});
  
                // Reuse needs the same system name, client and user, and the active session must
                // be on SESSION_MANAGER or S000. The shortcut user is upper-cased before the
                // compare, but the session user is compared as it is. A missing client or user
                // never matches.
                reuse =scSysName.equals(sessName) && client!=null && client.equals(sessClient) && user!=null && user.toUpperCase().equals(sessUser)
                                             && sessTA != null && (sessTA.equals("SESSION_MANAGER") || sessTA.equals("S000")); // first session?
              }
              
              // send command
              if(reuse) {
                String funcCommand = kv.get("[Function]Command");
                if (funcCommand != null) {
                  if (T.race("APP")) T.race("APP","ConnectionDocumentReader.openShortcutFile() send OK code to current connection: <"+funcCommand+">");
                  String type = kv.get("[Function]Type");
                  type = type == null ? "Transaction" : type;
                  // The command is prefixed with "/n", so "SE80" becomes "/nSE80".
                  final String okCode = "/n" + funcCommand;
                  // sendOkCode is run in a separate thread so the caller is not blocked
                  final Object sess;
                  Method mGetParentContainer = gmwClass.getMethod("getParentContainer", new Class[]{});           
                  sess = mGetParentContainer.invoke(theWindow, new Object[]{});
                  Object sessFin = sess;
                  String okCodeFin = okCode;
                  // Send OK code as new transaction in new thread              
                  Thread sendOkCode = new Thread("OPEN sendOkCode") {
                    @Override
                    public void run() {
                      try {
                        Class<?> sessClass = Class.forName("com.sap.platin.r3.session.GuiSession");
                        Method mSendOkCode = sessClass.getMethod("sendOkCode", new Class[] { String.class });
                        mSendOkCode.invoke(sessFin, okCodeFin);
                      } catch (Exception ex) {
                        T.raceError("ConnectionDocumentReader.openShortcutFile() sendOkCode",ex);
                      }
                    }
                  };
                  sendOkCode.start();
                  // 0 only means the sending thread was started. A failure inside it is traced and
                  // never reaches the caller.
                  return 0;
                } else {          
                  T.raceError("ConnectionDocumentReader.openShortcutFile() No <[Function]Command> in shortcut!");  
                }
              }
            } 
          }
          // reuse impossible, try to open a new connection          
          if (T.race("APP")) T.race("APP","ConnectionDocumentReader.openShortcutFile() try to open new connection ");
          final String theConnectionStr = createConnectionString(kv);
          // A missing Name is already caught above, so null here means neither Server nor a usable
          // GuiParm was found.
          if (theConnectionStr == null) {
              T.raceError("ConnectionDocumentReader.openShortcutFile() could not create connection string from shortcut!");
              return -1;
          }
          Thread openThread = new Thread("OPEN Shortcut") {
            @Override
            public void run() {
              GuiApplication theAppl = GuiApplication.currentApplication();
              theAppl.openConnectionByConnectionString(theConnectionStr);
            }
          };
          openThread.start();          
          return 0;        
        }
      } catch (Exception e) {
        T.raceError("ConnectionDocumentReader.openShortcutFile() <"+uriString+">", e);
      }
      return -1;
    }
    /**
     * Builds a connection string from the shortcut names and parameters 
     */
    public static String createConnectionString(HashMap<String,String> kv) {
        String scSysName = kv.get("[System]Name");
        if (scSysName == null) {
          T.raceError("ConnectionDocumentReader.createConnectionString() No <[System]Name> in shortcut!");
          return null;
        }
        
        // Extract optional parameters
        String client = kv.get("[System]Client");
        String user = kv.get("[User]Name");
        String group = kv.get("[System]Server");
        String guiparam = kv.get("[System]GuiParm");
        
        String conDoc = null;
        // Use the server group if present, otherwise the GuiParm string
        if (group==null){
          if (guiparam != null){
            conDoc = GuiParamParser.getConnectionString(guiparam);
          } else {
            T.raceError("ConnectionDocumentReader.createConnectionString() No <[System]GuiParm> in shortcut!");              
          }
        } else {        
          // A server group, when present, takes precedence, and GuiParm is then ignored. For
          // example Name=ABC, Server=PUBLIC, Client=100, Language=EN gives
          // "conn=/R/ABC/G/PUBLIC&clnt=100&lang=EN&systemName=ABC".
          conDoc = "/R/" + scSysName + "/G/" + group;
        }
        
        if(conDoc==null) {
          return null;          
        } 
        
        // Shortcut values are appended as they are, without encoding.
        if (client != null) conDoc += "&clnt=" + client;
        if (user != null) conDoc += "&user=" + user; 
        // an access token takes precedence over an SSO2 token
        String acessToken = SystemMergeLandscape.getSSO2fromAT(kv.get("[User]at"));
        // A token from [User]at is used in place of [Others]SSO2, so at most one sso2 parameter is
        // appended.
        if (acessToken!=null){
          conDoc += "&sso2=" + acessToken;
        } else {
          String sso2Token = kv.get("[Others]SSO2");
          if (sso2Token!=null){
            conDoc += "&sso2=" + sso2Token;
          }
        }
        
        String lang = kv.get("[User]Language");
        if(lang != null)  conDoc += "&lang=" + lang;
        
        // save ta/pcode with connection:
        String funcCommand = kv.get("[Function]Command");
        String ta = null;
        if(funcCommand!=null){
          String type = kv.get("[Function]Type");
          ta = LandscapeUtil.getTAStringFromCommand(type, funcCommand);
        }    
        if(ta!=null){
          conDoc += "&tran=" + ta;
        }
        
        String reuse = kv.get("[Options]Reuse");
        if (reuse != null){
          conDoc += "&" + "reuse" + "=" + reuse;
        }                
        
        // Keeps a single systemName when the GuiParm-derived string already carries one.
        if(!conDoc.contains("&systemName=")) {
          conDoc += "&systemName=" + scSysName;
        }
        conDoc = ConnectionDocumentReader.kJavaGuiConnection + conDoc;
        return conDoc;
    }
    /**
     * Reduces the connection url string to the plain url without extra data
     */
    public static String getConnectionURL(String connectionString) {
      String urlString = connectionString;
      if (urlString.startsWith(ConnectionDocumentReader.kJavaGuiConnection)) {
        urlString = urlString.substring(ConnectionDocumentReader.kJavaGuiConnection.length());
      }
      URI uri = null;
      try {
        uri = new URI(urlString);
        if (uri.getScheme() == null) {
          uri = null;
        } else {
          String usrInfo = uri.getUserInfo();
          String query = uri.getQuery();
          if (usrInfo != null || query != null) { // extra data
            uri = new URI(uri.getScheme(), null, uri.getHost(), uri.getPort(), uri.getPath(), null, null);
            urlString = uri.toString();            
          } else {
            uri = null;
          }
        }
      } catch (URISyntaxException ex) {
          // not a valid URI => fragment => remove all extra data           
      }
      // Reached when there is no scheme, no user info or query, or a URISyntaxException.
      // Everything from the first "&" is cut, so "/R/ABC/G/PUBLIC&clnt=100" gives
      // "/R/ABC/G/PUBLIC".
      if (uri == null) {      
        int idx = urlString.indexOf("&");
        if (idx >= 0)
          urlString = urlString.substring(0,idx);        
      }
      return urlString;
    }
    
    /**
     * Removes the password (pass=PASSWORD) from conData and replaces it 
     * with a 5 stars.
     */
    public static String obfuscateConDatePasswd(String conData){
      // Only the first "pass=" is masked, and the value runs up to the next "&". For example
      // "a&pass=xyz&lang=EN" gives "a&pass=*****&lang=EN". conData must not be null.
      int idx1 = conData.indexOf("pass=");
      if (idx1<0){
        // no password
        return conData;
      }
      // Copy all until the password
      idx1 = idx1+"pass=".length();
      String result = conData.substring(0,idx1);
      
      // Add the obfuscated password
      result += "*****";
        
      // Search for other parameters (&), after the passord, if not found,
      // conData was terminated with the password
      int idx2 = conData.indexOf("&", idx1);
      if (idx2>=0){
        result += conData.substring(idx2);
      }
      return result;      
    }
    
    public String getConnectionName() {
        return mConnectionName;
    }    
        
}
