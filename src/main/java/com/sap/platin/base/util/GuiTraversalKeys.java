package com.sap.platin.base.util;

import com.sap.platin.base.config.GuiConfiguration;

import java.awt.AWTKeyStroke;
import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashSet;
import java.util.Set;

/**
 * Class GuiTraversalKeys knows the tabbing modes of the client: TAB moves to the next
 * field (default tabbing), TAB with the element modifier (Ctrl) to the next element,
 * TAB with the vertical modifier (Alt) down the column. The modifiers can be set in the
 * configuration ("elementTabbingModifier", "verticalTabbingModifier", as InputEvent masks).
 */
public class GuiTraversalKeys
{
    private static GuiTraversalKeys sInstance;

    private int mElementModifier = InputEvent.CTRL_DOWN_MASK;
    private int mVerticalModifier = InputEvent.ALT_DOWN_MASK;

    public static synchronized GuiTraversalKeys instance()
    {
        if (sInstance == null)
            sInstance = new GuiTraversalKeys();
        return sInstance;
    }

    /**
     * Reads the modifiers of the tabbing modes from the configuration; unset values keep
     * the defaults.
     */
    public void setModifiersFromConfigFile()
    {
        int element = GuiConfiguration.getIntValue("elementTabbingModifier");
        int vertical = GuiConfiguration.getIntValue("verticalTabbingModifier");
        if (element > 0)
            mElementModifier = element;
        if (vertical > 0)
            mVerticalModifier = vertical;
    }

    private static int mods(KeyEvent e)
    {
        return e.getModifiersEx() & ~InputEvent.SHIFT_DOWN_MASK;
    }

    public boolean isFocusTraversalKey(KeyEvent e)
    {
        return e.getKeyCode() == KeyEvent.VK_TAB;
    }

    public boolean isDefaultTabbingMode(KeyEvent e)
    {
        return isFocusTraversalKey(e) && mods(e) == 0;
    }

    public boolean isElementTabbingMode(KeyEvent e)
    {
        return isFocusTraversalKey(e) && mods(e) == mElementModifier;
    }

    public boolean isVerticalTabbingMode(KeyEvent e)
    {
        return isFocusTraversalKey(e) && mods(e) == mVerticalModifier;
    }

    /**
     * Returns the traversal keys of a component. For the traversal <code>forId</code>
     * (KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS or BACKWARD_TRAVERSAL_KEYS) the TAB of
     * the element tabbing mode is added, so the component is also left that way; with
     * <code>onlyElementMode</code> the plain TAB no longer leaves it.
     */
    public static Set<AWTKeyStroke> getModifiedTraversalSet(Component comp, Set<AWTKeyStroke> keys, int id, int forId,
                                                            boolean onlyElementMode)
    {
        if (id != forId || (id != KeyboardFocusManager.FORWARD_TRAVERSAL_KEYS && id != KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS))
            return keys;
        int shift = id == KeyboardFocusManager.BACKWARD_TRAVERSAL_KEYS ? InputEvent.SHIFT_DOWN_MASK : 0;
        Set<AWTKeyStroke> result = new HashSet<AWTKeyStroke>();
        if (keys != null)
            result.addAll(keys);
        if (onlyElementMode)
            result.remove(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, shift));
        result.add(AWTKeyStroke.getAWTKeyStroke(KeyEvent.VK_TAB, shift | instance().mElementModifier));
        return result;
    }
}
