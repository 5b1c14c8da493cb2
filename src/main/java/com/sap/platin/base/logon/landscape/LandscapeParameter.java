/*
 * Wraps a Parameter element, reading its name and value attributes; the only constructor takes an
 * XMLNode, so instances come from parsed XML.
 */
package com.sap.platin.base.logon.landscape;

import com.sap.xml.XMLNode;

/**
 * A name/value parameter of the Configuration node of a landscape.
 */
public class LandscapeParameter extends LandscapeData {

  public static final String kNODE_Parameter = "Parameter";
  public static final String kATTR_Name = "name";
  public static final String kATTR_Value = "value";

  public LandscapeParameter(XMLNode xmlNode) {
    super(xmlNode);
  }

  public String getNodeName() {
    return kNODE_Parameter;
  }

  public String getName() {
    return getProperty(kATTR_Name);
  }

  public String getValue() {
    return getProperty(kATTR_Value);
  }
}
