package com.sap.platin.base.control.accessibility;

/**
 * Class AccGUISpeechLoader loads the speech texts of the client's own windows (logon pad,
 * preferences). The keys map to the texts through
 * com/sap/platin/base/control/accessibility/javatospeech.xml.
 */
public class AccGUISpeechLoader extends AccAbstractSpeechLoader
{
    protected String getMappingXMLFileName()
    {
        return "com/sap/platin/base/control/accessibility/javatospeech.xml";
    }

    protected String getTraceKey()
    {
        return "GUIACCPROPERTIES";
    }
}
