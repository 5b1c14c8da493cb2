package com.sap.platin.base.control.accessibility.basic;

import javax.swing.JComponent;

/**
 * Class AccBasicAbstractContextDispatcherFactory gives the accessible names and descriptions
 * that a screen reader speaks for the components, by the components' keys.
 */
public abstract class AccBasicAbstractContextDispatcherFactory
{
    /**
     * Returns the accessible name of the component.
     *
     * @param key      the key of the component's speech texts, or null
     * @param javaName the name Java accessibility gives
     */
    public abstract String getAccName(String key, JComponent comp, String javaName);

    /**
     * Returns the accessible description of the component.
     */
    public abstract String getAccDescription(String key, JComponent comp, String javaDescription);

    /**
     * Returns the accessible name with defParam put into it, followed by the details text of
     * the key with detParam put into it.
     */
    public abstract String getExtendedAccName(String key, JComponent comp, String javaName,
                                              Object[] defParam, Object[] detParam);

    /**
     * Announces that the focus leaves the group; the basic dispatcher has no texts for it.
     */
    public void announceGroupEnd(JComponent current, GroupContainerI group)
    {
    }

    /**
     * Forgets what was derived from the screen reader setting; called when it changes.
     */
    protected void reset()
    {
    }
}
