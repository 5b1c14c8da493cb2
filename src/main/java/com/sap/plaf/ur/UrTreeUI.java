/*
 * Tree delegate that, after the Metal installation, rebinds the focused input map so that the keys
 * that move the selection run the matching ChangeLead actions, which move the lead row without
 * changing the selection.
 */
package com.sap.plaf.ur;

import java.util.Arrays;
import java.util.Iterator;

import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.metal.MetalTreeUI;

public class UrTreeUI extends MetalTreeUI{
   
    public static ComponentUI createUI(JComponent c) {
        return new UrTreeUI();
    }

    public void  installUI(JComponent c)    {
        super.installUI(c);
        modifyActionSet(c);
    }

    // remaps the selection keys to the matching change-lead actions
    private void modifyActionSet(JComponent c)    {
        InputMap map = c.getInputMap(JComponent.WHEN_FOCUSED);
        if (map != null) {
            // allKeys also returns keys from parent maps, and the array is a copy, so put can
            // write into this map during the loop; a put here shadows a parent binding rather than
            // changing it.
            Iterator iter = Arrays.asList(map.allKeys()).iterator();
            while (iter.hasNext()) {
                KeyStroke key = (KeyStroke) iter.next();
                String val = (String) map.get(key);
                // Keys with no binding are left as they are.
                if (val == null) {
                    continue;
                }
                // Each listed action name maps to its ChangeLead name; any other binding is kept.
                if (val.equals("selectPrevious")) {
                    map.put(key, "selectPreviousChangeLead");
                } else if (val.equals("selectNext")) {
                    map.put(key, "selectNextChangeLead");
                } else if (val.equals("selectParent")) {
                    map.put(key, "selectParentChangeLead");
                } else if (val.equals("selectChild")) {
                    map.put(key, "selectChildChangeLead");
                } else if (val.equals("scrollUpChangeSelection")) {
                    map.put(key, "scrollUpChangeLead");
                } else if (val.equals("scrollDownChangeSelection")) {
                    map.put(key, "scrollDownChangeLead");
                } else if (val.equals("selectFirst")) {
                    map.put(key, "selectFirstChangeLead");
                } else if (val.equals("selectLast")) {
                    map.put(key, "selectLastChangeLead");
                } 
            }
        }
    }

  
}
