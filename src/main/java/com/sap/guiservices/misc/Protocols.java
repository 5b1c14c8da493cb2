package com.sap.guiservices.misc;

/**
 * This class may be used to keep constant strings in common code.
 *
 */

public class Protocols {
  public static final String GUI_PREFIX = "gui";
  public static final int GUI_PREFIX_LENGHT = GUI_PREFIX.length();
  public static final String SAPHTML = "saphtml";
  public static final String SAPHTMLP = "saphtmlp";
  public static final String SAPR3 = "sapr3";
  public static final String GUISAPHTML = GUI_PREFIX+SAPHTML;
  public static final String GUISAPHTMLP = GUI_PREFIX+SAPHTMLP;
  public static final String GUISAPR3 = GUI_PREFIX+SAPR3;
  public static final String SAPHTML_NAMESPACE = SAPHTML+"://";
  public static final String SAPHTMLP_NAMESPACE = SAPHTMLP+"://";
  public static final String SAPR3_NAMESPACE = SAPR3+"://";

  /**
   * Handler classes are named by string, so a renamed or moved handler is not caught when
   * compiling.
   */
  public static final String GUISAPHTML_HANDLER_CLASS = "com.sap.guiservices.protocols.guisaphtml.Handler";
  public static final String GUISAPHTMLP_HANDLER_CLASS = "com.sap.guiservices.protocols.guisaphtmlp.Handler";
  public static final String GUISAPR3_HANDLER_CLASS = "com.sap.guiservices.protocols.guisapr3.Handler";

  /**
   * Will prepend the "gui" prefix to URLs starting with the well known namespaces.
   *
   * @param anURLString String holding the URL
   * @return String holding the modified URL string
   */
  public static String prependGuiPrefix(String anURLString){
    String result = anURLString ;
    if(anURLString != null && (anURLString.startsWith(SAPHTML_NAMESPACE)||anURLString.startsWith(SAPHTMLP_NAMESPACE)||anURLString.startsWith(SAPR3_NAMESPACE))){
      result = GUI_PREFIX+anURLString ;
    }
    return result ;
  }

  /**
   * Will strip the "gui" prefix from URLs and return the result.
   *
   * @param anURLString String holding the URL
   * @return String holding the modified URL string
   */
  public static String stripGuiPrefix(String anURLString){
    String result = anURLString ;
    if(anURLString != null && (anURLString.startsWith(GUISAPHTML)||anURLString.startsWith(GUISAPHTMLP)||anURLString.startsWith(GUISAPR3))){
      // Always removes exactly the three characters of "gui".
      result = anURLString.substring(GUI_PREFIX.length());
    }
    return result ;
  }

}
