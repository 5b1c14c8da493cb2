package com.sap.platin.base.control.usability.util;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.util.HashMap;
import java.util.Set;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;

/**
 * Class AbstractComponentKeyMap holds the key strokes that a component (and what it holds)
 * binds, each with the name of its action. Subclasses say which components to ask.
 */
public abstract class AbstractComponentKeyMap extends HashMap<KeyStroke, String>
{
    private static final long serialVersionUID = 1L;

    /**
     * @param exc1 key strokes to leave out
     * @param exc2 more key strokes to leave out
     * @param extendBindingKey true to add the name of the component to the action name
     */
    protected AbstractComponentKeyMap(Component component, Set<? extends AWTKeyStroke> exc1, Set<? extends AWTKeyStroke> exc2,
                                      boolean extendBindingKey)
    {
        storeKeyStrokes(component, exc1, exc2, extendBindingKey);
    }

    /**
     * Collects the key strokes of the component.
     */
    protected abstract void storeKeyStrokes(Component component, Set<? extends AWTKeyStroke> exc1, Set<? extends AWTKeyStroke> exc2,
                                            boolean extendBindingKey);

    /**
     * True if the key stroke is in one of the sets (null sets count as empty).
     */
    @SafeVarargs
    protected final boolean containsKeyCheck(KeyStroke key, Set<? extends AWTKeyStroke>... sets)
    {
        for (Set<? extends AWTKeyStroke> set : sets)
            if (set != null && set.contains(key))
                return true;
        return false;
    }

    /**
     * Adds the key strokes of the input map of the component for the condition, with the
     * names of their actions, except those in the sets.
     */
    protected void enumerateInputMap(JComponent comp, int condition, Set<? extends AWTKeyStroke> ftk1, Set<? extends AWTKeyStroke> ftk2,
                                     Set<? extends AWTKeyStroke> ftk3, Set<? extends AWTKeyStroke> ftk4, Set<? extends AWTKeyStroke> exc1,
                                     Set<? extends AWTKeyStroke> exc2, boolean extendBindingKey)
    {
        InputMap map = comp.getInputMap(condition);
        KeyStroke[] keys = map != null ? map.allKeys() : null;
        if (keys == null)
            return;
        for (KeyStroke key : keys)
        {
            Object binding = map.get(key);
            if (binding == null || containsKey(key) || containsKeyCheck(key, exc1, exc2, ftk1, ftk2, ftk3, ftk4))
                continue;
            String name = binding.toString();
            if (extendBindingKey && comp.getName() != null)
                name = comp.getName() + "$" + name;
            put(key, name);
        }
    }
}
