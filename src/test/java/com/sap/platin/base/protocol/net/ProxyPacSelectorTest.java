/*
 * Checks that a PAC file named in the settings decides the proxy for each URL. Each test writes a
 * script, stores its file URI under URLProxy.kPACFile, lets URLProxy read the settings and
 * activate the PAC, and then queries the JVM-wide default ProxySelector. The previous default is
 * restored in finally, so later tests see the original selector.
 */
package com.sap.platin.base.protocol.net;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.base.util.URLProxy;

import java.io.File;
import java.net.ProxySelector;
import java.net.URI;
import java.nio.file.Files;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The PAC script that the settings name (proxyPACFile) picks the proxy of each URL, with the
 * helper functions of the PAC runtime.
 */
class ProxyPacSelectorTest {

  /**
   * A minimal persistent map whose parseLine reads nothing back and whose formatLine writes
   * key=value; the tests fill it only through put.
   */
  static class Settings extends AbstractPersistentHashMap {
    private static final long serialVersionUID = 1L;

    Settings(File f) {
      super("settings", new URI[] {f.toURI()}, null, null, true, true);
    }

    public Map.Entry<String, Object> parseLine(String line) {
      return null;
    }

    public String formatLine(Object key, Object value) {
      return key + "=" + value;
    }
  }

  @TempDir
  File dir;

  @Test
  void pacScriptOfTheSettingsSelectsTheProxies() throws Exception {
    File pac = new File(dir, "proxy.pac");
    Files.write(pac.toPath(), ("function FindProxyForURL(url, host) {\n"
        + "  if (isPlainHostName(host) || dnsDomainIs(host, \".corp.example\")) return \"DIRECT\";\n"
        + "  if (shExpMatch(url, \"http://www.vendor.*\")) return \"PROXY 127.0.0.1:8080\";\n"
        + "  return \"PROXY 127.0.0.1:3128;DIRECT\";\n}\n").getBytes("UTF-8"));
    Settings settings = new Settings(new File(dir, "settings"));
    settings.put(URLProxy.kPACFile, pac.toURI().toString());
    // makePACActive replaces the process-wide default selector, which the asserts then read, so
    // the old one is kept for the finally block.
    ProxySelector saved = ProxySelector.getDefault();
    try {
      URLProxy proxy = new URLProxy();
      proxy.updateFromConfigFile(settings);
      proxy.makePACActive();
      ProxySelector selector = ProxySelector.getDefault();
      assertEquals("[DIRECT]", selector.select(new URI("http://host1.corp.example/a")).toString());
      // "intranet" has no dot, so isPlainHostName sends it DIRECT.
      assertEquals("[DIRECT]", selector.select(new URI("http://intranet/a")).toString());
      assertEquals("[HTTP @ /127.0.0.1:8080]", selector.select(new URI("http://www.vendor.example/b")).toString());
      assertEquals("[HTTP @ /127.0.0.1:3128, DIRECT]", selector.select(new URI("http://other.example/c")).toString());
    }
    finally {
      ProxySelector.setDefault(saved);
    }
  }

  @Test
  void entriesAfterASemicolonAndSpaceAreKept() throws Exception {
    File pac = new File(dir, "spaced.pac");
    Files.write(pac.toPath(), ("function FindProxyForURL(url, host) {\n"
        + "  return \"PROXY 127.0.0.1:3128; DIRECT\";\n}\n").getBytes("UTF-8"));
    Settings settings = new Settings(new File(dir, "settings"));
    settings.put(URLProxy.kPACFile, pac.toURI().toString());
    ProxySelector saved = ProxySelector.getDefault();
    try {
      URLProxy proxy = new URLProxy();
      proxy.updateFromConfigFile(settings);
      proxy.makePACActive();
      // With a space after the semicolon both entries are still produced, the same as without it.
      assertEquals("[HTTP @ /127.0.0.1:3128, DIRECT]",
          ProxySelector.getDefault().select(new URI("http://other.example/c")).toString());
    }
    finally {
      ProxySelector.setDefault(saved);
    }
  }
}
