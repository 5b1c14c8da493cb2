package com.sap.platin.base.control.accessibility;

import javax.swing.JComponent;

/**
 * Class AccGUIContextDispatcher gives the accessible names and descriptions of the client's
 * own windows; without a screen reader the Java names are used (see
 * JawsGUIContextDispatcher for the screen reader).
 */
public class AccGUIContextDispatcher extends AccAbstractContextDispatcherFactory
{
    private static AccGUIContextDispatcher sPlain;
    private static AccGUIContextDispatcher sJaws;

    private AccGUISpeechLoader mSpeechLoader;

    /**
     * Returns the dispatcher of the screen reader that is set.
     */
    public static synchronized AccGUIContextDispatcher getInstance()
    {
        if (getCurrentContextDispatcherType() == SR_JAWS)
        {
            if (sJaws == null)
                sJaws = new JawsGUIContextDispatcher();
            return sJaws;
        }
        if (sPlain == null)
            sPlain = new AccGUIContextDispatcher();
        return sPlain;
    }

    protected synchronized AccGUISpeechLoader getSpeechLoader()
    {
        if (mSpeechLoader == null)
            mSpeechLoader = new AccGUISpeechLoader();
        return mSpeechLoader;
    }

    protected void reset()
    {
        mSpeechLoader = null;
    }

    public String getAccName(String key, JComponent comp, String javaName)
    {
        return javaName;
    }

    public String getAccDescription(String key, JComponent comp, String javaDescription)
    {
        return javaDescription;
    }

    /**
     * True if the tutor message of the component is spoken: only for the component that
     * has the focus.
     */
    protected boolean shouldAnnounceTutorMessage(JComponent comp)
    {
        return comp != null && comp.isFocusOwner();
    }
}
