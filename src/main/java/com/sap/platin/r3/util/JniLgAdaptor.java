package com.sap.platin.r3.util;

import com.sap.platin.base.logon.HostSpec;
import com.sap.platin.base.util.GuiJniLoader;
import com.sap.platin.trace.T;

/**
 * Implement methods for native access to the platin library
 */
public class JniLgAdaptor {

  //
  // Static methods
  //

  /**
   * Translate an SSO cookie.
   *
   * @param   cookie The cookie to translate.
   * @return  The translated cookie.
   */
  public static String translateSsoCookie(String cookie) {
    String retVal = null;

    // Without the platin library no native call is made, and the result becomes "".
    if (GuiJniLoader.loadPlatinLibrary()) {
      try {
        // Catching Throwable also covers link errors from the native side, which are then traced
        // and yield "".
        retVal = jniTranslateSsoCookie(cookie);
      } catch (Throwable t) {
        T.raceError("translateSsoCookie: "+t, t);
      }
    }
    // This method never returns null.
    if (retVal == null) {
      retVal = "";
    }
    if (T.race("LG")) {
      // cookie values are secret, trace only their length
      T.race("LG", "JniLgAdaptor.translateSsoCookie()  in: <"+(cookie != null ? cookie.length() + " chars" : "null")+">");
      T.race("LG", "JniLgAdaptor.translateSsoCookie() out: <"+retVal.length()+" chars>");
    }

    return retVal;
  }

  /**
   * Queries message server for application server list.
   *
   * @param  messageServer The message server
   * @return  The application server list
   */
  public static String getApplicationServerList(HostSpec messageServer) {
    // Errors from the native call are not caught here and propagate to the caller. A null
    // messageServer throws NullPointerException.
    String retVal = "";
    if (GuiJniLoader.loadPlatinLibrary()) {
      retVal = jniGetApplicationServerList(messageServer.toString(false));
    }
    if (T.race("LG")) {
      T.race("LG", "JniLgAdaptor.getApplicationServerList(): \n" + retVal);
    }
    return retVal;
  }

  /**
   * Queries message server for logon group list.
   *
   * @param  messageServer The message server
   * @return  The logon group list
   */
  public static String getLogonGroupList(HostSpec messageServer) {
    String retVal = "";
    if (GuiJniLoader.loadPlatinLibrary()) {
      retVal = jniGetLogonGroupList(messageServer.toString(false));
    }
    if (T.race("LG")) {
      T.race("LG", "JniLgAdaptor.getLogonGroupList(): \n" + retVal);
    }
    return retVal;
  }

  /**
   * Queries message server for server list of a logon group.
   *
   * @param  messageServer The message server
   * @param  logonGroup The logon group
   * @return  The server list
   */
  public static String getServerForGroup(HostSpec messageServer, String logonGroup) {
    // Missing input yields null, while an unavailable library yields "", so callers can tell the
    // two apart.
    if (messageServer == null || logonGroup == null || logonGroup.trim().length() == 0) {
      return null;
    }
    String retVal = "";
    if (GuiJniLoader.loadPlatinLibrary()) {
      retVal = jniGetServerForGroup(messageServer.toString(false), logonGroup);
    }
    if (T.race("LG")) {
      T.race("LG", "JniLgAdaptor.getServerForGroup(): \n" + retVal);
    }
    return retVal;
  }

  //
  // Native methods
  //

  private native static String jniTranslateSsoCookie(String cookie);
  /**
   * Natives may only be called after GuiJniLoader.loadPlatinLibrary() has returned true, as every
   * caller checks.
   */
  private native static String jniGetApplicationServerList(String messageServer);
  private native static String jniGetLogonGroupList(String messageServer);
  private native static String jniGetServerForGroup(String messageServer, String logonGroup);

}
