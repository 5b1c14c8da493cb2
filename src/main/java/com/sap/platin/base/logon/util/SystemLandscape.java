/*
 * Moves message server and router entries between a Landscape and text files in two formats: "name
 * : value" tables loaded as SystemTable or SystemDescriptionTable, and Windows-style ini files
 * plus a services file. Each import method reads its file into a map and merges every entry into
 * mLand. An existing entry is reused by name (for message servers also by host or port), and a new
 * one is created when none matches. With replaceAll, entries the import did not touch are removed.
 * Export methods turn the landscape's message servers or routers into string lines, and export720
 * writes them after a comment header to a file or standard output.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.config.SystemDescription;
import com.sap.platin.base.config.SystemDescriptionTable;
import com.sap.platin.base.config.SystemTable;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.trace.T;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;

/**
 * Import/export en/decoding of systemlandscape settings
 * * 720: export & import
 *     : (MSG-, Router-, Messageserver Descriptiontable)
 *     : encoding UTF-8
 *     : comments '#'
 *     : "tableEntryTxt" CONTENT:"msName ' : ' hostspec"
 *     : hostspec = lsHost/H/lsService/S/lsPort
 * * Win: message server ini (sections "Message Server", "Message Server Description"), services, router ini
 *     : services: encoding UTF-8
 *     : services: comments '#'
 *     : message server ini : comments ';'
 *     : router ini : comments ';'
 */
public class SystemLandscape {

    /**
     * Landscape reference
     */
    private Landscape mLand;

    // save targets
    public final static int WIN_MSG   = 1;
    /**
     * WIN_MSG and WIN_SERVICES are bit flags tested with & in exportMessageserver720Win, so
     * passing 3 writes both files. The value 2 is also passed to export720(String,int), where it
     * selects the message server description lines.
     */
    public final static int WIN_SERVICES = 2;

    /**
     * Create a wrapper for access to the landscape.
     *
     * @param land The landscape to be wrapped
     */
    public SystemLandscape(Landscape land) {
        // Every import and export method reads and changes the landscape through this reference.
        // SystemMergeLandscape.setupSLFactory is called on each construction, before any of them
        // can run.
        mLand = land;
        SystemMergeLandscape.setupSLFactory();
    }

    /**
     * Merges SystemLandscape with a file for Message server
     * info(messageFile filePath) and a file for Message server descriptions
     * (messageDescFile filePathDesc).
     * Imported Entryies <msgName>:<hostSpec> and (optional)
     * <msgName>:<msgDesc>
     *
     * @param filePath
     *            name of the file containing the messageserver (may null)
     * @param filePathDesc
     *            name of the file containing the messageserverdesc (may null)
     * @param replaceAll remove Elements not in Importfiles(s)
     * @return true - import O.K., false - problems occured
     */
    public boolean importMessageServer720(String filePath, String filePathDesc, boolean replaceAll) {
        // Collects the ID of every message server updated or created, so that with replaceAll the
        // later sweep can remove all others.
        ArrayList<String> msUUID = new ArrayList<String>();
        // loadSystemTable returns null for a null or unparsable path. A null main table leaves the
        // landscape unchanged and makes the method return false, while a null description table
        // only means no descriptions are applied.
        AbstractPersistentHashMap msgTab  = loadSystemTable(filePath, "MessageServer");
        AbstractPersistentHashMap msgDescTab = loadSystemTable(filePathDesc, "SystemDescription");
        if (msgTab != null) {
            for (Iterator msgSys = msgTab.keySet().iterator();msgSys.hasNext();) {
                String sysId = (String)msgSys.next();
                String msgServerHostspec = msgTab.getStringValue(sysId);
                SystemDescription sysDesc = null;
                if (msgDescTab != null) {
                    sysDesc = (SystemDescription)msgDescTab.get(sysId);
                }
                // extract lsHost lsPort from "lsHost/H/lsService/S/lsPort"
                String []msgSplit = msgServerHostspec.split("/");
                if (msgSplit.length >= 5
                 && "H".equals(msgSplit[1])
                 && "S".equals(msgSplit[3])) {
                    String host = msgSplit[2];
                    String port = msgSplit[4]; // number or name
                    // Picks the target element. A single element with this name is used as is.
                    // With several, the first whose host or port equals the imported value is
                    // used, falling back to the first in the list. With none, a new element is
                    // created and added.
                    ArrayList<LandscapeMessageServer> landMsgAll = mLand.getMS().getAllByName(sysId);
                    LandscapeMessageServer landMsg = null;
                    if (landMsgAll.size() == 1)
                        landMsg = landMsgAll.get(0);
                    else if (landMsgAll.size() > 1)
                    { // find default -> identical host or port
                        for (int i=0;i<landMsgAll.size();i++) {
                            LandscapeMessageServer ms = landMsgAll.get(i);
                            if (ms.getMsgServerHost().equals(host)
                             || ms.getMsgServerPort().equals(port)) {
                                landMsg = ms;
                                break;
                            }
                        }
                        if (landMsg == null) {
                            landMsg = landMsgAll.get(0);
                        }
                    }
                    if (landMsg == null) {
                        landMsg = new LandscapeMessageServer(sysId);
                        mLand.getMS().add(landMsg);
                    }
                    // The description is only overwritten when the description table has an entry
                    // under the same key. Otherwise the element keeps whatever description it had.
                    if (sysDesc != null) {
                        landMsg.setDescription(sysDesc.getDescription());
                    }
                    landMsg.setMsgServerHost(host);
                    landMsg.setMsgServerPort(port);
                    // check whether we have to deal with deletions
                    if (replaceAll) {
                        // Only entries that passed the hostspec check record an ID. An existing
                        // server whose imported value was malformed is therefore removed by the
                        // sweep below.
                        msUUID.add(landMsg.getID());
                    }
                }
            }
            // Pruning runs after the loop, so getAllByName above still sees every existing element
            // while the import is in progress.
            if (replaceAll) { // remove unused Elements
                Enumeration<LandscapeMessageServer> allMS = mLand.getMS().getServers();
                while (allMS.hasMoreElements()) {
                    LandscapeMessageServer landMsg = allMS.nextElement();
                    if (! msUUID.contains(landMsg.getID())) {
                        mLand.getMS().remove(landMsg);
                    }
                }
            }
        }
        // The result is true whenever the main table could be loaded, even if no entry in it
        // matched the hostspec shape.
        return (msgTab != null);
    }

    /**
     * Import Router:
     * merges SystemLandscape with Router(-ID/-String)s read from File.
     *
     * @param filePath
     *            name of the file containing the router table
     * @param replaceAll remove Elements not in Importfiles(s)
     */
    public void importRouter720(String filePath, boolean replaceAll) {
        // Same merge pattern as importMessageServer720, but routers are matched by name only and
        // the table value is stored verbatim as the router string. Because nothing is returned, a
        // failed load is silent to the caller.
        ArrayList<String> msUUID = new ArrayList<String>();
        AbstractPersistentHashMap routerTab  = loadSystemTable(filePath, "Router");
        if (routerTab != null) {
            for (Iterator routerKeys = routerTab.keySet().iterator();routerKeys.hasNext();) {
                String routerName = (String)routerKeys.next();
                String routerHostSpec = routerTab.getStringValue(routerName);
                LandscapeRouter landRouter = mLand.getRouters().getByName(routerName);
                if (landRouter == null) {
                    landRouter = new LandscapeRouter(routerName);
                    mLand.getRouters().add(landRouter);
                }
                // The router string is set on every imported router, whether it was new or already
                // present.
                landRouter.setRouterString(routerHostSpec);
                // check whether we have to deal with deletions
                if (replaceAll) {
                    msUUID.add(landRouter.getID());
                }
            }
            if (replaceAll) { // remove unused Elements
                Enumeration<LandscapeRouter> allRouter = mLand.getRouters().getServers();
                while (allRouter.hasMoreElements()) {
                    LandscapeRouter landRouter = allRouter.nextElement();
                    if (! msUUID.contains(landRouter.getID())) {
                        mLand.getRouters().remove(landRouter);
                    }
                }
            }
        }
    }

    /**
     * Importing SystemLandscape settings from
     * the router ini (routerPath),
     * the message server ini (msgPath, Sections "Message Server" and "Message Server Description"),
     * the services file (servicePath).
     * @param msgPath       location of the message server ini
     * @param servicePath   location of the services file
     * @param routerPath    location of the router ini
     * @param replaceAll    remove or empty Elements not in Importfiles(s)
     */
    public void importWinConfig(String msgPath, String servicePath, String routerPath,
                                boolean replaceAll) {
        // Message servers are imported first, then routers. Each step reads its own files, and
        // both boolean results are discarded.
        importWinMessageServer(msgPath, servicePath, replaceAll);
        importWinRouter(routerPath, replaceAll);
    }

    /**
     * One instance per key found in either ini section. mSrv comes from the "Message Server"
     * section and mDesc from the "Message Server Description" section. A key present in only one
     * section leaves the other field null.
     */
    class MSG {
        String mName;
        String mSrv;
        String mDesc;
        MSG(String name) { mName = name; } 
    }

    /**
     * Importing SystemLandscape settings from the message server ini (msgPath, Section "Message Server"
     * and Section "Message Server Description") and the services file (servicePath).
     * 
     * @param msgPath
     *            location of SAP GUI config
     * @param servicePath
     *            location of services file
     * @param replaceAll
     *            remove or <i>empty</i> Elements not in Import(s)
     * @return true	-  import O.K.
     * 			false - problems occured
     */
    public boolean importWinMessageServer(String msgPath, String servicePath, boolean replaceAll) {
        // addAnz, modAnz and delAnz only feed the summary message at the end of the method.
        if (T.race("LANDSCAPE")) T.race("LANDSCAPE","SystemLandscape.importMessageServerWin()");
        int addAnz = 0;
        int modAnz = 0;
        int delAnz = 0;
        boolean importOK = false;
        // Both readers return null when the file cannot be read. An empty map from a readable file
        // aborts with false before any change. A null from either reader skips the merge and also
        // yields false.
        HashMap<String,MSG> msgSrvs = readMSGSrvWinGUI(msgPath);
        HashMap<String,String[]> services = readServices(servicePath);
        if (msgSrvs != null && msgSrvs.size() == 0) {
            T.raceError("SystemLandscape.importMessageServerWin() Messageserver file is empty!");
            return importOK;
        }
        if (services != null && services.size() == 0) {
            T.raceError("SystemLandscape.importMessageServerWin() Service file is empty!");
            return importOK;
        }
        if (msgSrvs != null && services != null) {
            for (Iterator<String> iterMS = msgSrvs.keySet().iterator();iterMS.hasNext();) {
                String name = iterMS.next();  // MS name
                MSG msgIni = msgSrvs.get(name);
                // Services are keyed by "sapms" plus the message server name, so server "ABC"
                // looks up "sapmsABC". HashMap lookups are case-sensitive.
                String port = "sapms"+name;  // service name of the MS
                ArrayList<LandscapeMessageServer> msAll = mLand.getMS().getAllByName(name);
                ArrayList<LandscapeMessageServer> msOK = new ArrayList<LandscapeMessageServer>();
                // service entries available for the MS
                if (services.containsKey(port)) {
                    String[] ports = services.get(port);
                    // With Landscape.kSupportMultiMS every port listed for the service is used;
                    // otherwise only the first one is. addPort never stores an empty array, so at
                    // least one port is present.
                    int portAnz = (Landscape.kSupportMultiMS?ports.length:Math.min(ports.length,1));
                    // First pass: an element whose host and port both equal the ini host and a
                    // listed port is kept and only gets the description refreshed. Its port slot
                    // is set to null so later passes skip it. ports is the array stored in
                    // services, so these nulls stay visible in later lookups of the same service.
                    for (int i=0;i<portAnz;i++) {
                        LandscapeMessageServer msLand = getMS(msAll, msgIni.mSrv, ports[i]);
                        if (msLand != null) { // MS O.K.
                            ports[i] = null;
                            msLand.setDescription(msgIni.mDesc);
                            msOK.add(msLand);
                        }
                    }
                    // Second pass: each remaining port takes over one same-name element not yet
                    // claimed, overwriting its host and port. Example with multi support: ports
                    // ["1234","1235"], ini host "h", elements (h,1234) and (x,9999). The first
                    // element matched in pass one; here the second becomes (h,1235) and modAnz
                    // becomes 1.
                    if (portAnz > 0) { // update-add entry
                        for (int i=0;i<portAnz;i++) {
                            if (ports[i] != null) { // MS available (not MS O.K.) change the remote host
                                for (int j=0;j<msAll.size();j++) {
                                    LandscapeMessageServer msLand = msAll.get(j);
                                    if (! msOK.contains(msLand)) { // not imported
                                        msLand.setDescription(msgIni.mDesc);
                                        msLand.setMsgServerHost(msgIni.mSrv);
                                        msLand.setMsgServerPort(ports[i]);
                                        msOK.add(msLand);
                                        modAnz++;
                                        ports[i] = null;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    // Third pass: ports still unclaimed because no free element was left get newly
                    // created elements, which are added to the landscape.
                    for (int i=0;i<portAnz;i++) { // add
                        if (ports[i] != null) { // MS available (not MS O.K.) but no free Element available
                            LandscapeMessageServer msLand = new LandscapeMessageServer(name);
                            msLand.setDescription(msgIni.mDesc);
                            msLand.setMsgServerHost(msgIni.mSrv);
                            msLand.setMsgServerPort(ports[i]);
                            msOK.add(msLand);
                            ports[i] = null;
                            addAnz++;
                            mLand.getMS().add(msLand);
                        }
                    }
                    // Same-name elements that no port claimed are removed when replaceAll is set.
                    // Otherwise they are kept with their port cleared to null.
                    for (int j=0;j<msAll.size();j++) { // remove or empty unused Elements
                        LandscapeMessageServer msLand = msAll.get(j);
                        if (! msOK.contains(msLand)) { // not imported
                            if (replaceAll) {
                                mLand.getMS().remove(msLand);
                                delAnz++;
                            }
                            else
                                msLand.setMsgServerPort(null);
                        }
                    }
                }
                else { // no services available
                    // The ini names a server with no service entry, so every same-name element is
                    // either removed or has its port cleared, depending on replaceAll.
                    for (int i=0;i<msAll.size();i++) { // remove or empty Elements not in Importfiles(s)
                        LandscapeMessageServer msLand = msAll.get(i);
                        if (replaceAll) {
                            mLand.getMS().remove(msLand);
                            delAnz++;
                        }
                        else
                            msLand.setMsgServerPort(null);
                    }
                }
            }
            // check whether we have to deal with deletions
            if (replaceAll) {
                // Final sweep over all servers: those whose name is not a key of the ini map are
                // removed. For kept ones, a port still held as a "sapms" service name is replaced
                // by the first number stored for that service, when one is present.
                Enumeration<LandscapeMessageServer> mss = mLand.getMS().getServers();
                while (mss.hasMoreElements()) {
                    LandscapeMessageServer ms = mss.nextElement();
                    if (! msgSrvs.containsKey(ms.getName())) {
                        mLand.getMS().remove(ms);
                        delAnz++;
                    }
                    else {
                        String port = ms.getMsgServerPort();
                        if (port != null
                         && port.startsWith("sapms")) { // port given as service name: resolve to number
                            String[]ports = services.get(port);
                            String portNum = ports != null ? ports[0] : null;
                            if (portNum != null)
                                ms.setMsgServerPort(portNum);
                        }
                    }
                }
            }
            // Reached only when both files were read and the merge ran. The early returns above
            // leave importOK false.
            importOK = true;
        }
        if (T.race("LANDSCAPE")) T.race("LANDSCAPE","SystemLandscape.importMessageServerWin()"
                                                        +" updated: "+modAnz
                                                        +" added: "  +addAnz
                                                        +" removed: "+delAnz);
        return importOK;
    }
    /**
     * Get MS
     * @param msAll
     * @param host
     * @param port
     * @return msLand if identical [host, port]
     *         null   otherwise
     */
    private LandscapeMessageServer getMS(ArrayList<LandscapeMessageServer> msAll, String host, String port) {
        // Returns the first element whose host and port both equal the arguments, using
        // String.equals. Elements with a null host or port never match, and neither does a null
        // host or port argument.
        LandscapeMessageServer ms = null;
        for (int i=0;i<msAll.size();i++) {
            LandscapeMessageServer msLand = msAll.get(i);
            if (msLand.getMsgServerHost() != null && msLand.getMsgServerHost().equals(host)) {
                String portLand = msLand.getMsgServerPort();
                if (portLand != null) {
                    if (portLand.equals(port)) {
                        ms = msLand;
                        break;
                    }
                }
            }
        }
        return ms;
    }
    /**
     * read MS from Win GUI SystemCfg
     * @param uriString
     * @return HashMap<Key,Value> if import O.K., null otherwise
     */
    private HashMap<String,MSG> readMSGSrvWinGUI(String uriString) {
        // Parses an ini file line by line. A line starting with "[" sets the current section;
        // "key=value" lines are merged by key into MSG objects.
        HashMap<String,MSG> msgSrvs = null;
        try {
            BufferedReader br = LandscapeUtil.getBufferedReader(uriString, SystemMergeLandscape.getWinIniEncoding());
            msgSrvs = new HashMap<String,MSG>();
            String line = br.readLine();
            String type = null;
            while (line != null) {
                line = line.trim();
                if (line.startsWith("[")) { // Section (name)
                    // The section name is the line minus its first and last character, so
                    // "[Message Server]" gives "Message Server". A line of two characters or fewer
                    // resets the section to null.
                    if (line.length() > 2)
                        type = line.substring(1, line.length()-1);
                    else
                        type = null;
                }
                else if (line.length() > 0) {
                    // split("=") cuts at every '=' and drops trailing empty strings. "ABC=a=b"
                    // yields value "a", while "ABC=" or a line without '=' has fewer than two
                    // parts and is ignored.
                    String[] kv = line.split("=");
                    if (kv != null
                     && kv.length >= 2
                     && kv[0] != null
                     && kv[1] != null) {
                        String key = kv[0].trim();
                        String val = kv[1].trim();
                        // The MSG is created before the section is checked. Keys from any other
                        // section therefore still appear in the map, with both fields left null.
                        MSG msg = msgSrvs.get(key);
                        if (msg == null)
                            msgSrvs.put(key, msg = new MSG(key));
                        if ("Message Server".equals(type))
                            msg.mSrv  = val;
                        else if ("Message Server Description".equals(type))
                            msg.mDesc = val; 
                    }
                }
                line = br.readLine();
            }
            br.close();
        }
        catch (FileNotFoundException e) {
            // Each failure is logged and null is returned, which importWinMessageServer treats as
            // an unreadable file.
            T.raceError("SystemLandscape.readMSGSrvWinGUI() file not found <"+uriString+">", e);
            msgSrvs = null;
        }
        catch (UnsupportedEncodingException e) {
            T.raceError("SystemLandscape.readMSGSrvWinGUI() UnsupportedEncodingException in file <"+uriString+">", e);
            msgSrvs = null;
        }
        catch (IOException e) {
            T.raceError("SystemLandscape.readMSGSrvWinGUI() IOException in reading file <"+uriString+">", e);
            msgSrvs = null;
        }
        return msgSrvs ;	
    }
    /**
     * Import Router(-ID/-String)s from file
     * @param filePath
     * @param replaceAll remove or empty Elements not in Importfiles(s)
     * @return true	-  import O.K.
     * 			false - problems occured
     */
    public boolean importWinRouter(String filePath, boolean replaceAll) {
        // Merges router names and strings read from the router ini. Empty names are skipped. An
        // empty router string means the router is removed (replaceAll) or has its string cleared.
        if (T.race("LANDSCAPE")) T.race("LANDSCAPE","SystemLandscape.importRouterWin()");
        int addAnz = 0;
        int modAnz = 0;
        int delAnz = 0;
        boolean importOK = false;
        HashMap<String,String> routers = readRouterWinGUI(filePath);
        if (routers != null) {
            for (Iterator<String> iterRouter = routers.keySet().iterator();iterRouter.hasNext();) {
                String name = iterRouter.next();  // router name
                String routerString = routers.get(name);
                if (name.length() > 0) {
                    LandscapeRouter routerLand = mLand.getRouters().getByName(name);
                    // Example: an ini value "/H/" is reduced to "" by readRouterWinGUI and so goes
                    // to the delete-or-empty branch below.
                    if (routerString.length() > 0) { // update router
                        if (routerLand == null) {
                            routerLand = new LandscapeRouter(name);
                            mLand.getRouters().add(routerLand);
                            addAnz++;
                        }
                        else
                            modAnz++;
                        routerLand.setRouterString(routerString);			
                    }
                    else { // delete or empty router
                        if (routerLand != null) {
                            if (replaceAll) {
                                mLand.getRouters().remove(routerLand);
                                delAnz++;
                            }
                            else 
                                routerLand.setRouterString(null); 
                        }
                    }
                }
            }
            // check whether we have to deal with deletions
            if (replaceAll) {
                // Routers whose name is not a key in the file are removed. Names read with an
                // empty string are keys, so only the branch above decides their fate.
                Enumeration<LandscapeRouter> mss = mLand.getRouters().getServers();
                while (mss.hasMoreElements()) {
                    LandscapeRouter routerLand = mss.nextElement();
                    if (! routers.containsKey(routerLand.getName())) {
                        mLand.getRouters().remove(routerLand);
                        delAnz++;
                    }
                }
            }
            importOK = true;
        }
        if (T.race("LANDSCAPE")) T.race("LANDSCAPE","SystemLandscape.importRouterWin()"
                                                        +" updated: "+modAnz
                                                        +" added: "  +addAnz
                                                        +" removed: "+delAnz);
        return importOK;
    }
    /**
     * read Router from Win GUI router ini
     * @param uriString
     * @return HashMap<name,Value> if import O.K., null otherwise
     */
    private HashMap<String,String> readRouterWinGUI(String uriString) {
        // Only key=value lines inside the "Router" section are stored. The first occurrence of a
        // key wins, because later duplicates find the key already present and are skipped.
        HashMap<String,String> routers = null;
        try {
            BufferedReader br = LandscapeUtil.getBufferedReader(uriString, SystemMergeLandscape.getWinIniEncoding());
            routers = new HashMap<String,String>();
            String line = br.readLine();
            String type = null;
            while (line != null) {
                line = line.trim();
                if (line.startsWith("[")) { // Section (name)
                    if (line.length() > 2)
                        type = line.substring(1, line.length()-1);
                    else
                        type = null;
                }
                else if (line.length() > 0) {
                    String[] kv = line.split("=");
                    if (kv != null
                     && kv.length >= 2
                     && kv[0] != null
                     && kv[1] != null) {
                        String key = kv[0].trim();
                        String val = kv[1].trim();
                        String router = routers.get(key);
                        if (router == null) {
                            if ("Router".equals(type)) {
                                // A trailing "/H/" is cut off. "/H/gw/H/" becomes "/H/gw" and a
                                // bare "/H/" becomes the empty string, which importWinRouter
                                // treats as delete or empty.
                                if (val.endsWith("/H/")) {  // strip trailing opaque host 
                                    if ("/H/".equals(val))
                                        val = "";
                                    else
                                        val = val.substring(0,val.length()-"/H/".length());
                                }
                                routers.put(key, val);
                        }
                    }
                }
                }
                line = br.readLine();
            }
            br.close();
        }
        catch (FileNotFoundException e) {
            T.raceError("SystemLandscape.readRouterWinGUI() file not found <"+uriString+">", e);
            routers = null;
        }
        catch (UnsupportedEncodingException e) {
            T.raceError("SystemLandscape.readRouterWinGUI() UnsupportedEncodingException in file <"+uriString+">", e);
            routers = null;
        }
        catch (IOException e) {
            T.raceError("SystemLandscape.readRouterWinGUI() IOException in reading file <"+uriString+">", e);
            routers = null;
        }
        return routers;	
    }
    /**
     * read services File for MS
     * Fileformat:
     * 
     * #comment set
     * sapms<MS:lowercase> 3600/tcp
     * 
     * <MS:lowercase> 5606/tcp
     * 
     * @param uriString location of the services file
     * @return HashMap with serv('MS')->[]ports ('sapms<MS>'->[]<MS>), null on error
     */
    public static HashMap<String,String[]> readServices(String uriString) {
        // Parses a services file into service name to port numbers. A line is used only if it does
        // not start with '#', contains "/tcp" and starts with "sap". Tokens are split on single
        // whitespace characters, and empty tokens are skipped.
        HashMap<String,String[]> servPort = null;
        try {
            BufferedReader br = LandscapeUtil.getBufferedReader(uriString, "UTF-8");
            servPort = new HashMap<String,String[]>();
            String line = br.readLine();
            while (line != null) {
                line = line.trim();
                if (! line.startsWith("#") &&
                      line.contains("/tcp") &&
                      line.startsWith("sap")) {
                    String portName = null;
                    String portNum  = null;
                    // Example: "sapmsABC  1234/tcp sapmsXYZ # x" gives sapmsABC → 1234. Because
                    // portNum stays set after the first add, the later name sapmsXYZ is also
                    // mapped to 1234. The '#' token ends the scan of the line.
                    String[] strSplit = line.split("\\s");
                    for (int i=0;i<strSplit.length;i++) {
                        if (strSplit[i].length() > 0) {
                            if (strSplit[i].startsWith("#")) {
                                break;
                            }
                            if (portName == null) {
                                portName = strSplit[i];
                                if (portNum != null) {
                                    addPort(servPort, portName, portNum);
                                    portName = null;
                                }
                            }
                            else if (portNum == null) {
                                // Tokens between the name and the "/tcp" token are ignored. The
                                // number is the text before "/tcp", so "1234/tcp" gives "1234".
                                if (strSplit[i].contains("/tcp")) {
                                    portNum = strSplit[i].substring(0, strSplit[i].indexOf("/tcp"));
                                    if (portName != null && portNum != null) {
                                        addPort(servPort, portName, portNum);
                                        portName = null;
                                    }
                                }
                            }
                        }
                    }
                }
                line = br.readLine();
            }
            br.close();
        }
        catch (Exception e) {
            // Any exception during reading or parsing leads to a null result rather than a partial
            // map.
            T.raceError("readServices(String)", e);
            servPort  = null;
        }
        return servPort;
    }
    /**
     * add port to HashMap
     * multi-entries of port -> String[]   
     * @param servPort
     * @param portName
     * @param portNum
     */
    private static void addPort(HashMap<String,String[]> servPort, String portName, String portNum) {
        // Keeps one array per service name in the order the numbers first appear, so index 0 is
        // the first number read. A repeated identical number leaves the map unchanged.
        String [] portNums = null;
        boolean add = true;
        if (servPort.containsKey(portName)) {
            // dumpPort gathers the existing numbers only when trace is set, for the message logged
            // when a second number is found.
            boolean trace = T.race("LANDSCAPE");
            StringBuffer dumpPort = null;
            String [] portNums0 = servPort.get(portName);
            for (int j=0;j<portNums0.length;j++) {
                if (portNums0[j].equals(portNum)) {
                    add = false;
                    break;
                }
                if (trace) {
                    if (dumpPort == null) dumpPort = new StringBuffer();
                dumpPort.append(" - ").append(portNums0[j]);
            }
            }
            if (add) {
                if (trace) {
                    dumpPort.append(" - ").append(portNum);
                    T.race("LANDSCAPE", "SystemLandscape.readServices.addPort() found second entry: "+portName+" /"+dumpPort);
                }
                // The array is copied one slot longer with the new number last, e.g. ["1234"] plus
                // "1235" gives ["1234","1235"].
                portNums = new String[portNums0.length+1];
                for (int j=0;j<portNums0.length;j++)
                    portNums[j] = portNums0[j];
                portNums[portNums0.length] = portNum;
            }
        }
        else
            portNums = new String[]{portNum};
        if (add)
            servPort.put(portName,portNums);
    }
        /**
         * Export MS
         * @param filePath
         * @param filePathDesc
         */
        public void exportMessageserver720(String filePath, String filePathDesc) {
            // Writes two files: selector 0 produces the hostspec lines and WIN_SERVICES (value 2)
            // the description lines. A null path sends that part to standard output.
            export720(filePath,     0);
            export720(filePathDesc, WIN_SERVICES); // or  2
        }
        /**
         * Export MS
         * @param filePath
         */
        public void exportMessageserver720(String filePath) {
            export720(filePath, 0);
        }
        /**
         * Export MS descriptions
         * @param filePathDesc
         */
        public void exportMessageserverDesc720(String filePathDesc) {
            export720(filePathDesc, WIN_SERVICES); // or  2
        }
        /**
         * Export Router
         * @param filePath
         */
        public void exportRouter720(String filePath) {
            // Selector 1 produces the router lines.
            export720(filePath, 1);
        }
    /**
      * write header
    * @param writer
    * @param filePath
    * @param charset
    * @param commentChar
    * @throws IOException
    */
      private void write720Header(BufferedWriter writer, String filePath, String charset, String commentChar)
                                                 throws IOException {
      // The timestamp uses the default locale and time zone. Every header line starts with
      // commentChar, '#' for the table and services files and ';' for the ini files. The "file"
      // line is left out when writing to standard output.
      SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss zzz",Locale.getDefault());
      String generationTime = simpleDateFormat.format(new Date());
      writer.write(commentChar+"############################################################" );writer.newLine();
      writer.write(commentChar                                                                );writer.newLine();
      if (filePath != null) {
        writer.write(commentChar+" file    : "+filePath                                       );writer.newLine();}
      writer.write(commentChar+" created : "+generationTime                                   );writer.newLine();
      writer.write(commentChar+" encoding: "+charset                                          );writer.newLine();
      writer.write(commentChar+""                                                             );writer.newLine();
      writer.write(commentChar+"############################################################" );writer.newLine();
      }
    /**
     * Export
     * @param filePath
     * @param what (0 Msg. 1 Router 2 Msg.Desc.)
     */
    private void export720(String filePath, int what)
    {
        // Selectors other than 0, 1 and 2 leave lines null, and the writer then produces nothing
        // at all, not even a header.
        String[] lines = null;
        if (what == 0)
            lines = exportMessageserver720();
        else if (what == 1)
            lines  = exportRouter720();
        else if (what == 2)
            lines = exportMessageserverDesc720();
        if (lines != null) {
            // Lines are sorted as whole strings, so a server's position in the file follows its
            // name. "# name" placeholders come before names starting with letters or digits, and
            // empty lines come first.
            Arrays.sort(lines);
        }
        export720(filePath, lines, "UTF-8", "#");
    }
    /**
     * Export lines to a file (or stdout if filePath is null)
     * @param filePath
     * @param lines
     * @param charset
     * @param commentChar
     */
    private void export720(String filePath, String[] lines, String charset, String commentChar) {
        // A null lines array produces no output. A null filePath writes to System.out using the
        // given charset.
        try {
            if (lines != null) {
                OutputStream os = null;
                if (filePath == null) {
                   os = System.out;
                }
                	else {
                    File file = new File(filePath);
                    os = new FileOutputStream(file);
                }
                BufferedWriter bw = new BufferedWriter(new OutputStreamWriter(os, charset));
                write720Header(bw, filePath, charset, commentChar);
                for (int i=0;i<lines.length;i++) {
                    // Empty strings are skipped. This is how servers without a description or
                    // without a port leave no line in the description and services exports.
                    if (lines[i].length() > 0) {
                        bw.write(lines[i]);
                bw.newLine();
                	}
                }
                bw.flush();
                // System.out is only flushed, never closed, so standard output stays usable after
                // the export.
                if (filePath != null) bw.close();
                if (T.race("LANDSCAPE"))
                    T.race("LANDSCAPE","SystemLandscape.export720() "+
                          (filePath==null ? "exported to stdout" : "file exported <"+filePath+">"));
            }
        	}
        catch (FileNotFoundException e) {
            // Failures are only logged. The caller gets no result and cannot tell whether the file
            // was written.
            T.raceError("SystemLandscape.export720() "+e);
        }
        catch (UnsupportedEncodingException e) {
            T.raceError("SystemLandscape.export720() "+e);
        }
        catch (IOException e) {
            T.raceError("SystemLandscape.export720() "+e);
        }
    }
    /**
     * Export SystemLandscape message server settings into Strings
     * 
     * @return lines
     */
    public String[] exportMessageserver720() {
        // Builds one line per server in landscape order: "name : hostspec" from
        // LandscapeUtil.getMessageServerHostspec. A server with a null or empty host becomes a '#'
        // line holding just its name.
        String[] msgServerTxt;
        msgServerTxt = new String[mLand.getMS().size()];
        for (int i = 0; i < mLand.getMS().size(); i++) {
            LandscapeMessageServer ms = mLand.getMS().get(i);
            String host = ms.getMsgServerHost();
            if (host != null
            &&  host.length() > 0) {
            	String spec = LandscapeUtil.getMessageServerHostspec(host, ms.getMsgServerPort());
                String   name = ms.getName();
                StringBuffer msgServerBuf = new StringBuffer();
                msgServerBuf.append(name).append(" : ").append(spec);
                msgServerTxt[i] = msgServerBuf.toString();
            }
            else {
                msgServerTxt[i] = "# " + ms.getName();
            }
        }
        return msgServerTxt;
    }

    /**
     * Builds "name : description" per server in landscape order. A null description yields "",
     * which export720 omits from the file.
     */
    public String[] exportMessageserverDesc720() {
        String[] msgServerTxt;
        msgServerTxt = new String[mLand.getMS().size()];
        for (int i = 0; i < mLand.getMS().size(); i++) {
            LandscapeMessageServer ms = mLand.getMS().get(i);
            if(ms.getDescription() != null) {
                StringBuffer msgServerBuf = new StringBuffer();
                msgServerBuf.append(ms.getName()).append(" : ").append(ms.getDescription());
                msgServerTxt[i] = msgServerBuf.toString();
            }
            else {
                msgServerTxt[i] = "";
            }
        }
        return msgServerTxt;
    }
    /**
     * Export Msg., Services
     * @param msgIniPath (Message Server, Message Server Description)
     * @param servicesPath (Services)
     * @param what msg, services
     */
    public void exportMessageserver720Win(String msgIniPath, String servicesPath, int what) {
        // lines[0] holds host entries, lines[1] descriptions and lines[2] service lines. The ini
        // file gets the "Message Server" section followed by the "Message Server Description"
        // section, written with the ini encoding and ';' headers. The services file is written as
        // UTF-8 with '#' headers.
        String[][] lines = exportMessageserver720Win();
        if ((what & WIN_MSG) != 0) {
            ArrayList<String> msgIni = new ArrayList<String>();
            msgIni.add("[Message Server]");
            String[] strSrr = lines[0];
            for (int i=0;i<strSrr.length;i++) {
                msgIni.add(strSrr[i]);
            }
            msgIni.add("[Message Server Description]");
            strSrr  = lines[1];
            for (int i=0;i<strSrr.length;i++) {
                msgIni.add(strSrr[i]);
      }
            export720(msgIniPath, msgIni.toArray(new String[msgIni.size()]), SystemMergeLandscape.getWinIniEncoding(), ";");
            msgIni.clear();
        }
        if ((what & WIN_SERVICES) != 0) {
            String[] strSrr  = lines[2];
            export720(servicesPath, strSrr, "UTF-8", "#");
        }
    }
    /**
     * Export Msg, Services
     * @return lines
     */
    private String[][] exportMessageserver720Win() {
        // Fills three arrays with one slot per server. Each array is sorted on its own; the ini
        // rows stay consistent because every row carries its name.
        String      []msgServer = new String[mLand.getMS().size()];
        String      []msgServerDesc = new String[mLand.getMS().size()];
        String []msgServices = new String[mLand.getMS().size()];
        for (int i = 0; i < mLand.getMS().size(); i++) {
            LandscapeMessageServer ms = mLand.getMS().get(i);
            String   name = ms.getName();
            // A null host is written as "ABC=". readMSGSrvWinGUI drops such a line on re-read,
            // because split discards the empty value.
            msgServer[i] = name+"="+(ms.getMsgServerHost() != null ? ms.getMsgServerHost() : "");
            msgServerDesc[i] = name+"="+(ms.getDescription() != null ? ms.getDescription() : "");
            // Example: server "ABC" with port "1234" gives "sapmsABC\t1234/tcp", which
            // readServices maps back to sapmsABC → 1234. A null port gives "", and the line is
            // left out.
            msgServices [i] = ms.getMsgServerPort() != null ? "sapms"+name+"\t"+ms.getMsgServerPort()+"/tcp" : "";
        }
        Arrays.sort(   msgServer);
        Arrays.sort(msgServerDesc);
        Arrays.sort(msgServices);
        String[][] msg = new String[3][];
        msg[0] = msgServer;
        msg[1] = msgServerDesc;
        msg[2] = msgServices;
        return msg;
    }
    /**
     * Export Router
     * @return lines
     */
    private String[] exportRouter720() {
        // One line per router in landscape order: "name : routerString", or "# name" when the
        // router string is null.
        String[] msgServerTxt;
        msgServerTxt = new String[mLand.getRouters().size()];
        for (int i = 0; i < mLand.getRouters().size(); i++) {
            LandscapeRouter router = mLand.getRouters().get(i);
            StringBuffer msgServerBuf = new StringBuffer();
            if (router.getRouterString() != null)
                msgServerBuf.append(router.getName()).append(" : ").append(router.getRouterString());
            else
                msgServerBuf.append("# ").append(router.getName());
            msgServerTxt[i] = msgServerBuf.toString();
        }
        return msgServerTxt;
    }
    /**
     * Export Router
     * @param routerIniPath
     */
    public void exportRouter720Win(String routerIniPath) {
        // Four slots beyond the routers hold the "[Router]" header, the blank slot and the two
        // "[Default]" lines. A null router string is written as "name=", which readRouterWinGUI
        // skips on re-read.
        int siz = mLand.getRouters().size();
        String []routerTxt = new String[siz+4];
        routerTxt[0] = "[Router]";
        for (int i = 0; i < mLand.getRouters().size(); i++) {
            LandscapeRouter router = mLand.getRouters().get(i);
            StringBuffer msgServerBuf = new StringBuffer();
            msgServerBuf.append(router.getName()).append("=").append(router.getRouterString() != null ? router.getRouterString() : "");
            routerTxt[i+1] = msgServerBuf.toString();
        }
        // This empty slot is skipped by export720, so no blank line appears before "[Default]".
        routerTxt[siz+1] = "";
        routerTxt[siz+2] = "[Default]";
        routerTxt[siz+3] = "name=";
        export720(routerIniPath, routerTxt, SystemMergeLandscape.getWinIniEncoding(), ";");
    }
        /**
         * load SystemTable with entryName from locationStr
         * @param locationStr
         * @param name        entryType
         * @return created table, null if locationStr is null or no valid URI
         */
        private AbstractPersistentHashMap loadSystemTable(String locationStr, String name) {
            // Returns null when locationStr is null or LandscapeUtil.makeURI yields null.
            // "SystemDescription" selects SystemDescriptionTable, whose values
            // importMessageServer720 casts to SystemDescription. Any other name builds a
            // SystemTable, read through getStringValue.
            AbstractPersistentHashMap retVal = null;
            if (locationStr != null) {
                URI url = LandscapeUtil.makeURI(locationStr);
                if (url != null) {
                    if (T.race("LANDSCAPE")) 
                        T.race("LANDSCAPE","SystemLandscape.loadSystemTable(): "+name+" from: " + url);
                    if (name.equals("SystemDescription")) {
                        retVal = new SystemDescriptionTable(name, new URI[] {url}, null, null, true, false);
                    }
                    else {
                        retVal = new SystemTable(name, new URI[] {url}, null, null, null, true, false);
                }
                }
            }
            return retVal;
        }
}
