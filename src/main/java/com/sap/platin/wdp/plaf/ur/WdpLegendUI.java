/*
 * Gives a legend panel keyboard navigation among its child components. Installing the UI stores
 * the legend and binds a look-and-feel input map plus four actions that move focus to the first,
 * last, previous or next item. Each action re-reads and re-sorts the children with the tab
 * comparator every time it runs, so the item order follows that comparator and added or removed
 * children are picked up without reinstalling.
 */
package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.base.util.policies.DefaultTabComparator;
import com.sap.platin.wdp.awt.WdpLegend;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * UI for <code>Legend</code>.
 */
public class WdpLegendUI extends BasicPanelUI {

    /**
     * Set in installUI and read by the inner actions, so each legend needs its own UI instance,
     * which createUI provides.
     */
    private WdpLegend mLegend;

    public static ComponentUI createUI(JComponent c) {
        return new WdpLegendUI();
    }

    public void installUI(JComponent c) {
        super.installUI(c);
        // Must be stored before installKeyboardActions, which installs the maps on this field.
        mLegend = (WdpLegend) c;
        installKeyboardActions();
    }

    /**
     * Installs the input map and the action map used for keyboard
     * navigation between the legend items.
     */
    protected void installKeyboardActions() {
        // Set up the default InputMap for when a descendant of the legend has focus.
        InputMap inputMap = (InputMap)UIManager.get("Ur.Legend.ancestorInputMap");

        // With WHEN_ANCESTOR_OF_FOCUSED_COMPONENT the keys work while focus sits on a legend item
        // rather than on the legend itself.
        SwingUtilities.replaceUIInputMap(mLegend, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
              inputMap);

        ActionMap actionMap = createActionMap();

        SwingUtilities.replaceUIActionMap(mLegend, actionMap);
    }

    private ActionMap createActionMap() {
        ActionMap map = new ActionMapUIResource();
        if (map != null) {
            // These keys must match the action names in the input map; true targets the first
            // item, false the last.
            map.put("focusFirstItem", new HomeEndAction(true));
            map.put("focusLastItem", new HomeEndAction(false));

            // true steps backwards, false forwards.
            map.put("previousItem", new PreviousNextAction(true));
            map.put("nextItem", new PreviousNextAction(false));
        }
        return map;
    }

    private List getLegendComponents() {
        if (mLegend.getComponentCount() <= 0) {
            return new ArrayList();
        }

        // Sorting decides which item counts as first, last, previous and next.
        List cl = Arrays.asList(mLegend.getComponents());
        Collections.sort(cl, new DefaultTabComparator());

        return cl;
    }

    private class HomeEndAction extends AbstractAction {
        private boolean mHome;

        public HomeEndAction(boolean home) {
            mHome = home;
        }

        public void actionPerformed(ActionEvent e) {
            List cl = getLegendComponents();

            //Do nothing
            if (cl.size() <= 0) {
                return;
            }

            if (mHome) {
                ((Component) cl.get(0)).requestFocusInWindow();
            } else {
                ((Component) cl.get(cl.size() - 1)).requestFocusInWindow();
            }
        }
    }

    private class PreviousNextAction extends AbstractAction {
        private boolean mPrevious;

        public PreviousNextAction(boolean prev) {
            mPrevious = prev;
        }

        public void actionPerformed(ActionEvent e) {
            List cl = getLegendComponents();
            //Do nothing
            if (cl.size() <= 0) {
                return;
            }

            // indexOf gives -1 when the focus owner is not a direct child; "next" then becomes 0
            // and focuses the first item, while "previous" becomes -2 and does nothing.
            int index = cl.indexOf(KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner());
            if (mPrevious) {
                --index;
            } else {
                ++index;
            }

            // Only move the focus while staying inside the legend
            if (index >= 0 && index < cl.size()) {
                ((Component) cl.get(index)).requestFocusInWindow();
            }
        }

    }


}
