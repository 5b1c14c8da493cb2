/*
 * Holds the settings of a SAPGUI-type service: how the system is reached (mode), router, SNC,
 * encoding and logon defaults. Setters for optional text remove the attribute when given null or
 * empty, and flag setters store only true, so an absent attribute means not set. Message servers
 * and routers are stored by uuid and resolved through the Landscape passed in.
 * getHostSpecFromProperties joins router and server into one host spec, and isValid checks the
 * field each mode needs.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Service of a system reached with the session protocol of the application server. The mode tells how the system is
 * reached: 0 a logon group of a message server, 1 an application server, 2 a connection
 * string (guiparam).
 */
public class LandscapeServiceSAPGUI extends LandscapeService {

  public static final String kATTR_SystemId = "systemid";
  public static final String kATTR_MsgId = "msid";
  public static final String kATTR_Server = "server";
  public static final String kATTR_Mode = "mode";
  public static final String kATTR_RouterId = "routerid";
  public static final String kATTR_GuiParam = "guiparam";
  public static final String kATTR_SNCName = "sncname";
  public static final String kATTR_SNCop = "sncop";
  public static final String kATTR_SNCnoSSO = "sncnosso";
  public static final String kATTR_UnicodeOff = "unicodeoff";
  public static final String kATTR_ContentEncoding = "contentencoding";
  public static final String kATTR_CLocale = "clocale";
  public static final String kATTR_CodePage = "codepage";
  public static final String kATTR_Client = "client";
  public static final String kATTR_User = "user";
  public static final String kATTR_Language = "language";
  public static final String kATTR_RFCId = "rfcid";
  public static final String kATTR_SSOToken = "ssotoken";
  public static final String kATTR_WAN = "wan";
  public static final String kATTR_Workplace = "wp";
  public static final String kATTR_Reuse = "reuse";
  public static final String kATTR_Expert = "expert";

  /**
   * Values of the mode attribute, used by getHostSpecFromProperties and isValid; isValid treats
   * every value other than 0 and 1 like the connection-string case.
   */
  public static final int kModeGroup = 0;
  public static final int kModeServer = 1;
  public static final int kModeGuiParam = 2;

  /**
   * Filled on the first getProperties call and shared by every instance of this class.
   */
  private static Vector<String> mProperties;

  public LandscapeServiceSAPGUI(XMLNode serviceNode) {
    super(serviceNode);
  }

  public LandscapeServiceSAPGUI() {
    super(LandscapeService.ServiceType.SAPGUI);
  }

  public LandscapeServiceSAPGUI(String uuid) {
    super(LandscapeService.ServiceType.SAPGUI, uuid);
  }

  public Enumeration<String> getProperties() {
    if (mProperties == null) {
      Vector<String> props = new Vector<String>();
      Enumeration<String> sprops = super.getProperties();
      while (sprops.hasMoreElements()) {
        props.add(sprops.nextElement());
      }
      // The last four keys are plain literals with no constants, so they appear in the key list
      // but have no accessors here.
      String[] keys = {kATTR_SystemId, kATTR_MsgId, kATTR_Server, kATTR_Mode, kATTR_RouterId, kATTR_GuiParam,
        kATTR_SNCName, kATTR_SNCop, kATTR_SNCnoSSO, kATTR_UnicodeOff, kATTR_ContentEncoding, kATTR_CLocale,
        kATTR_CodePage, kATTR_Client, kATTR_User, kATTR_Language, kATTR_RFCId, kATTR_SSOToken, kATTR_WAN,
        kATTR_Workplace, kATTR_Reuse, kATTR_Expert, "protocol", "dcpg", "cmd", "cmd_type"};
      for (String key : keys) {
        props.add(key);
      }
      mProperties = props;
    }
    return mProperties.elements();
  }

  public boolean isMandatory(String key) {
    // Adds mode to the keys the superclass already treats as mandatory.
    return super.isMandatory(key) || kATTR_Mode.equals(key);
  }

  private void setOrRemove(String key, String value) {
    // Treats "" like null, so an empty string is never stored and the attribute disappears
    // instead.
    if (value == null || value.length() == 0) {
      removeProperty(key);
    } else {
      setProperty(key, value);
    }
  }

  private void setFlag(String key, boolean on) {
    // Only true is written; false removes the key instead of storing "false".
    if (on) {
      setProperty(key, true);
    } else {
      removeProperty(key);
    }
  }

  // --- system -------------------------------------------------------------------------

  public int getMode() {
    return getPropertyAsInt(kATTR_Mode);
  }

  public void setMode(int mode) {
    setProperty(kATTR_Mode, mode);
  }

  public String getSystemID() {
    return getProperty(kATTR_SystemId);
  }

  public void setSystemID(String sysId) {
    setOrRemove(kATTR_SystemId, sysId);
  }

  public String getServer() {
    return getProperty(kATTR_Server);
  }

  public void setServer(String server) {
    setOrRemove(kATTR_Server, server);
  }

  public String getMsgServerId() {
    return getProperty(kATTR_MsgId);
  }

  public void setMsgServerId(String msId) {
    setOrRemove(kATTR_MsgId, msId);
  }

  public LandscapeMessageServer getMsgServer(Landscape land) {
    String id = getMsgServerId();
    // msid holds the uuid of a message server in getMS(); an id with no matching entry yields
    // null.
    return id == null ? null : land.getMS().get(id);
  }

  public String getMsgServerName(Landscape land) {
    LandscapeMessageServer ms = getMsgServer(land);
    return ms == null ? null : ms.getName();
  }

  /**
   * A logon group of the message server with the given uuid (mode 0).
   */
  public void setSysIdGroup(String msId, String group) {
    // In group mode the logon group name goes into the server attribute, the same attribute that
    // holds the host in mode 1.
    setMode(kModeGroup);
    setOrRemove(kATTR_MsgId, msId);
    setServer(group);
  }

  /**
   * An application server (mode 1); the message server and system id are optional.
   */
  public void setApplicationServer(String msId, String server, String sysId) {
    // Each of the three values is removed when null or empty, so a message server or system id
    // from an earlier setting does not remain.
    setMode(kModeServer);
    setOrRemove(kATTR_MsgId, msId);
    setServer(server);
    setSystemID(sysId);
  }

  public String getGuiParam() {
    return getProperty(kATTR_GuiParam);
  }

  /**
   * @return the host spec given by the properties (router, then message server group or
   *         application server)
   */
  public String getHostSpecFromProperties(Landscape land) {
    // Starts empty and stays empty in mode 2 or when required fields are missing, and in that case
    // no router is prepended either.
    String hostSpec = "";
    if (getMode() == kModeGroup) {
      LandscapeMessageServer ms = getMsgServer(land);
      if (ms != null && getServer() != null) {
        // Needs both a resolvable message server and a group name in the server attribute;
        // otherwise the host spec stays empty.
        hostSpec = LandscapeUtil.getGroupHostspec(ms.getMsgServerHost(), ms.getMsgServerPort(), getServer());
      }
    } else if (getMode() == kModeServer) {
      // A server without "://" is handed to getMessageServerHostspec to build the spec.
      if (getServer() != null) {
        // an application server given as a URL (an http entry) is the host spec itself
        hostSpec = getServer().contains("://") ? getServer() : LandscapeUtil.getMessageServerHostspec(getServer());
      }
    }
    String router = getRouterString(land);
    // The router string is concatenated with no separator, e.g. router "R" and host spec "H" give
    // "RH".
    if (router != null && router.length() > 0 && hostSpec.length() > 0) {
      hostSpec = router + hostSpec;
    }
    return hostSpec;
  }

  // --- router -------------------------------------------------------------------------

  public String getRouterId() {
    return getProperty(kATTR_RouterId);
  }

  public LandscapeRouter getRouter(Landscape land) {
    String id = getRouterId();
    // routerid holds a router uuid, resolved through getRouters(); an unknown id yields null.
    return id == null ? null : land.getRouters().get(id);
  }

  public String getRouterString(Landscape land) {
    LandscapeRouter router = getRouter(land);
    return router == null ? null : router.getRouterString();
  }

  /**
   * Refers to the router with the given router string; a router not yet in the landscape is
   * added under the given name (or the router string).
   */
  public void setRouter(Landscape land, String name, String routerString) {
    // A null or empty router string clears the reference instead of creating an empty router.
    if (routerString == null || routerString.length() == 0) {
      removeProperty(kATTR_RouterId);
      return;
    }
    // Routers are reused by router string, so services with the same string share one entry, and
    // the name is used only when a new router is created.
    LandscapeRouter router = land.getRouterByRouterString(routerString);
    if (router == null) {
      router = new LandscapeRouter(name != null ? name : routerString);
      router.setRouterString(routerString);
      land.getRouters().add(router);
    }
    // Stores the router's uuid, not the router string, so a later edit of that router's string
    // affects every service pointing to it.
    setProperty(kATTR_RouterId, router.getID());
  }

  // --- SNC ----------------------------------------------------------------------------

  public String getSNCName() {
    return getProperty(kATTR_SNCName);
  }

  public void setSNCName(String name) {
    setOrRemove(kATTR_SNCName, name);
  }

  public int getSNCop() {
    return getPropertyAsInt(kATTR_SNCop);
  }

  public void setSNCop(int op) {
    // Zero removes the attribute; isSNCon still reports SNC on when an SNC name is set.
    if (op == 0) {
      removeProperty(kATTR_SNCop);
    } else {
      setProperty(kATTR_SNCop, op);
    }
  }

  public boolean isSNCon() {
    // SNC counts as on with a positive op or a non-empty name, e.g. op 0 with a name set is on,
    // and op 0 with no name is off.
    return getSNCop() > 0 || (getSNCName() != null && getSNCName().length() > 0);
  }

  public boolean isSNCSSOoff() {
    return getPropertyAsBoolean(kATTR_SNCnoSSO);
  }

  public void setSNCSSOoff(boolean off) {
    setFlag(kATTR_SNCnoSSO, off);
  }

  /**
   * Each of the three setters clears its attribute on empty, 0 or false respectively.
   */
  public void setSNC(String name, int op, boolean ssoOff) {
    setSNCName(name);
    setSNCop(op);
    setSNCSSOoff(ssoOff);
  }

  // --- encoding -----------------------------------------------------------------------

  public boolean isUnicodeOff() {
    return getPropertyAsBoolean(kATTR_UnicodeOff);
  }

  public void setUnicodeOff(boolean off) {
    setFlag(kATTR_UnicodeOff, off);
  }

  public String getContentEncoding() {
    return getProperty(kATTR_ContentEncoding);
  }

  public void setContentEncoding(String encoding) {
    setOrRemove(kATTR_ContentEncoding, encoding);
  }

  public String getCLocale() {
    return getProperty(kATTR_CLocale);
  }

  public String getCodePage() {
    return getProperty(kATTR_CodePage);
  }

  public void setCodePage(String codePage) {
    setOrRemove(kATTR_CodePage, codePage);
  }

  // --- logon --------------------------------------------------------------------------

  public String getClient() {
    return getProperty(kATTR_Client);
  }

  public void setClient(String client) {
    setOrRemove(kATTR_Client, client);
  }

  public String getUser() {
    return getProperty(kATTR_User);
  }

  public void setUser(String user) {
    setOrRemove(kATTR_User, user);
  }

  public String getLanguage() {
    return getProperty(kATTR_Language);
  }

  public void setLanguage(String language) {
    setOrRemove(kATTR_Language, language);
  }

  public String getRFCId() {
    return getProperty(kATTR_RFCId);
  }

  public void setRFCId(String rfcId) {
    setOrRemove(kATTR_RFCId, rfcId);
  }

  public String getSSOToken() {
    return getProperty(kATTR_SSOToken);
  }

  public void setSSOToken(String token) {
    setOrRemove(kATTR_SSOToken, token);
  }

  public boolean isWAN() {
    return getPropertyAsBoolean(kATTR_WAN);
  }

  public void setWAN(boolean wan) {
    setFlag(kATTR_WAN, wan);
  }

  public void setWorkplace(boolean workplace) {
    setFlag(kATTR_Workplace, workplace);
  }

  public void setReuse(boolean reuse) {
    setFlag(kATTR_Reuse, reuse);
  }

  public boolean isExpertMode() {
    return getPropertyAsBoolean(kATTR_Expert);
  }

  public void setExpertMode(boolean expert) {
    setFlag(kATTR_Expert, expert);
  }

  public boolean isValid(Landscape land) {
    switch (getMode()) {
      case kModeGroup:
        // Group mode is valid once the message server resolves; the group name in the server
        // attribute is not checked here, although getHostSpecFromProperties needs it.
        return getMsgServer(land) != null;
      case kModeServer:
        return getServer() != null && getServer().length() > 0;
      default:
        // Any other mode is valid once guiparam exists, even if it is empty.
        return getGuiParam() != null;
    }
  }
}
