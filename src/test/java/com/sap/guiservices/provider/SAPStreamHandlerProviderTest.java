package com.sap.guiservices.provider;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.net.URL;

import org.junit.jupiter.api.Test;

class SAPStreamHandlerProviderTest {

  @Test
  void registeredProviderOpensTheProgramsSchemes() throws Exception {
    String[][] expected = {
      { "sapr3", "com.sap.guiservices.protocols.guisapr3.guisapr3URLConnection" },
      { "guisapr3", "com.sap.guiservices.protocols.guisapr3.guisapr3URLConnection" },
      { "saphtml", "com.sap.guiservices.protocols.guisaphtml.guisaphtmlURLConnection" },
      { "guisaphtml", "com.sap.guiservices.protocols.guisaphtml.guisaphtmlURLConnection" },
      { "saphtmlp", "com.sap.guiservices.protocols.guisaphtmlp.guisaphtmlpURLConnection" },
      { "guisaphtmlp", "com.sap.guiservices.protocols.guisaphtmlp.guisaphtmlpURLConnection" },
      { "sapevent", "com.sap.components.controls.html.sapevent.SapEventConnection" },
    };
    for (String[] e : expected) {
      assertEquals(e[1], new URL(e[0] + "://shell/page.htm").openConnection().getClass().getName(), e[0]);
    }
  }
}
