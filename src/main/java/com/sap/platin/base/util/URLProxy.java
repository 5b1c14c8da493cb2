package com.sap.platin.base.util;

import com.sap.platin.base.protocol.net.ProxyPacSelector;
import com.sap.platin.trace.T;

import java.io.IOException;
import java.net.ProxySelector;
import java.util.HashMap;

/**
 * A set of proxy settings: the Java proxy system properties (http, https and ftp host, port
 * and exclusion list) or a proxy auto-config (PAC) file. The settings are taken from the running
 * program or from the settings table (under the names of the system properties and
 * <code>proxyPACFile</code>) and can be made active again.
 */
public class URLProxy {

  public static final String kPACFile = "proxyPACFile";

  private static final String[] kProperties = {
    "http.proxyHost", "http.proxyPort", "http.nonProxyHosts",
    "https.proxyHost", "https.proxyPort",
    "ftp.proxyHost", "ftp.proxyPort", "ftp.nonProxyHosts"};

  private static ProxySelector mSystemSelector = ProxySelector.getDefault();

  private final HashMap<String, String> mValues = new HashMap<String, String>();
  private String mPACFile;

  /**
   * Takes the proxy settings in effect now.
   */
  public void updateFromActiveSettings() {
    mValues.clear();
    for (String key : kProperties) {
      String value = System.getProperty(key);
      if (value != null) {
        mValues.put(key, value);
      }
    }
  }

  /**
   * Takes the proxy settings of the settings table.
   */
  public void updateFromConfigFile(AbstractPersistentHashMap settings) {
    mValues.clear();
    if (settings == null) {
      return;
    }
    for (String key : kProperties) {
      String value = settings.getStringValue(key);
      if (value != null && value.length() > 0) {
        mValues.put(key, value);
      }
    }
    mPACFile = settings.getStringValue(kPACFile);
  }

  public String getPACFile() {
    return mPACFile;
  }

  /**
   * Sets the system properties to these settings and uses the system proxy selector.
   */
  public void makeActive() {
    for (String key : kProperties) {
      String value = mValues.get(key);
      if (value != null) {
        System.setProperty(key, value);
      } else {
        System.clearProperty(key);
      }
    }
    ProxySelector.setDefault(mSystemSelector);
    if (T.race("CON")) {
      T.race("CON", "URLProxy.makeActive(): " + mValues);
    }
  }

  /**
   * Uses the PAC file of these settings to select the proxies.
   *
   * @throws IOException if the PAC file cannot be read
   */
  public void makePACActive() throws IOException {
    if (mPACFile == null || mPACFile.length() == 0) {
      throw new IOException("no PAC file set");
    }
    ProxyPacSelector selector = ProxyPacSelector.getProxySelector();
    selector.setProxyPacFile(mPACFile);
    ProxySelector.setDefault(selector);
  }

  public String toString() {
    return "URLProxy" + mValues + (mPACFile != null ? " PAC: " + mPACFile : "");
  }
}
