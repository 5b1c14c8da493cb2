package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

import java.net.URI;

/**
 * Reference of a landscape to another landscape that is included (e.g. the server landscape).
 */
public class LandscapeInclude extends LandscapeData {

  public static final String kNODE_Include = "Include";
  public static final String kATTR_URL = "url";
  public static final String kATTR_Description = "description";

  public LandscapeInclude(XMLNode xmlNode) {
    super(xmlNode);
  }

  public LandscapeInclude(String url) {
    super();
    setURL(url);
  }

  public String getNodeName() {
    return kNODE_Include;
  }

  public String getURL() {
    return getProperty(kATTR_URL);
  }

  public void setURL(String url) {
    setProperty(kATTR_URL, url);
  }

  public URI getURI() {
    return LandscapeUtil.makeURI(getURL());
  }

  public String getDescription() {
    return getProperty(kATTR_Description);
  }

  public void setDescription(String description) {
    setProperty(kATTR_Description, description);
  }

  /**
   * @return kLSRetNoError if the included landscape can be read, else kLSRetErr
   */
  public int getLandscapeError() {
    String url = getURL();
    return (url != null && LandscapeUtil.canRead(url)) ? Landscape.kLSRetNoError : Landscape.kLSRetErr;
  }
}
