package com.sap.platin.r3.control.accessibility;

import com.sap.platin.base.control.accessibility.AccAbstractSpeechLoader;

/**
 * Loads the speech texts of the session screen elements. The keys map to the texts through
 * com/sap/platin/r3/control/accessibility/javatospeech.xml.
 */
public class AccSAPSpeechLoader extends AccAbstractSpeechLoader {

  protected String getMappingXMLFileName() {
    return "com/sap/platin/r3/control/accessibility/javatospeech.xml";
  }

  protected String getTraceKey() {
    return "SAPACCPROPERTIES";
  }
}
