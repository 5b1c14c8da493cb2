/*
 * Radio button delegate built on the toggle-button UI. It clears the border, adds an extra state
 * bit for the renderer-selected case, and reworks keyboard handling so that arrow keys and
 * Home/End move within a GuiButtonGroup. installKeyboardActions first lets the superclass install
 * its defaults. It then copies extra key bindings from the UIManager and binds the navigation
 * action names to CursorAction and HomeEndAction. Both actions use getFocusXCessor, which walks
 * the default tab traversal order to find the next or previous member of the same group.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.common.LookAndFeelUtil;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.sapawt.SAPRadioButton;
import com.sap.platin.r3.util.GuiButtonGroup;

import java.awt.Component;
import java.awt.FocusTraversalPolicy;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * UI delegate for the SAPRadioButtons.
 */
public class SAPNovaRadioButtonUI extends SAPNovaToggleButtonUI {

    /**
     * Creates a <code>ComponentUI</code> for the specified <code>JComponent</code>.
     * Needed for <i>abstract component factory pattern</i>.
     *
     * @param x The component that the <code>ComponentUI</code> is created for.
     * @return A new <code>ComponentUI</code> for the specified <code>JComponent</code>.
     */
    public static ComponentUI createUI(JComponent x) {
        return new SAPNovaRadioButtonUI();
    }


    /**
     * Inits an <code>AbstractButton</code>: removes borders.
     *
     * @param context int
     * @param c JComponent
     */
    public void setupComponent(int context, JComponent c) {
        // Only context 1 with a non-null component removes the border; any other context leaves
        // the component unchanged.
        if (1 == context && c != null) {
            c.setBorder(null);
        }
    }

    /**
     * Gets the state flags jointly declared by component and ComponentUI.
     *
     * @param c a JComponent
     *
     * @return a bit mask combining the state flags of
     * <code>SynthConstants</code> for a given component.
     */
    @Override
    protected int getComponentState(JComponent c) {
        int retVal = super.getComponentState(c);
        // The cast requires c to be a SAPRadioButton. When it is renderer-selected, the top bit
        // (0x80000000, the sign bit) is ORed into the inherited state, and the other state bits
        // are kept.
        if (((SAPRadioButton)c).isRendererSelected()) {
            retVal |= 0x80000000;
        }

        return retVal;
    }

    /**
     * Gets the Precise Focus Indicator Coordinates.
     *
     * @param co: The Jcomponent
     *
     * @return a Rectangle with the screen bounds of the component
     */
    public Rectangle getFocusRect(JComponent co) {
        return LookAndFeelUtil.getScreenBounds(co);
    }

    protected void installKeyboardActions(AbstractButton b) {
        // The superclass runs first so that its default bindings exist; the two modify calls then
        // overwrite or add to them.
        super.installKeyboardActions(b);
        modifyInputMap(b);
        modifyActionMap(b);
    }

    private void modifyInputMap(AbstractButton b) {
        // Each keystroke from the UIManager map is put into the button's UI input map, replacing
        // any binding the superclass gave that keystroke. If the button has no UI input map,
        // nothing is added.
        InputMap im = SwingUtilities.getUIInputMap(b, JComponent.WHEN_FOCUSED);
        InputMap nm = (InputMap)UIManager.get("SAP.RadioButton.focusInputMap");
        KeyStroke[] nk = nm.allKeys();
        if (im != null) {
            for (int i = 0; i < nk.length; i++) {
                im.put(nk[i], nm.get(nk[i]));
            }
        }
    }

    private void modifyActionMap(AbstractButton b) {
        ActionMap map = b.getActionMap();
        if (map != null) {
            // The Up variants search backward in tab order and the others search forward. The
            // Select variants also select the button that receives focus.
            map.put("navigateDownSelect", new CursorAction(false, true));
            map.put("navigateUpSelect", new CursorAction(true, true));
            map.put("navigateDown", new CursorAction(false, false));
            map.put("navigateUp", new CursorAction(true, false));
            map.put("focusFirstItem", new HomeEndAction(true));
            map.put("focusLastItem", new HomeEndAction(false));
        }
    }

    /**
     * Returns the nearest component before (predecessor true) or after the current one in the
     * default tab order that belongs to bg, or null if the walk reaches the window's first or last
     * component without finding one. Forced traversal keys are switched on for the walk and
     * switched off again on both return paths.
     */
    private static Component getFocusXCessor(final Component currComponent, final GuiButtonGroup bg, boolean predecessor) {
        final FocusTraversalPolicy ftp = GuiFocusTraversalPolicyManager.instance().getDefaultTabPolicy();

        /*
         Walks the default tab traversal order until a component of the same button group
         or the first/last component of the window is reached.
        */
        Component ret = currComponent;
        Component stopComponent;
        bg.setForceTraversalKeysEnabled(true);
        if (predecessor) {
            stopComponent = ftp.getFirstComponent(SwingUtilities.getWindowAncestor(currComponent));
        } else {
            stopComponent = ftp.getLastComponent(SwingUtilities.getWindowAncestor(currComponent));
        }

        // If the current component is already the first component (walking backward) or the last
        // (walking forward), there is nothing to move to, so the method returns null at once.
        if (currComponent == stopComponent) {
            bg.setForceTraversalKeysEnabled(false);
            return null;
        }
        // Each step moves within the focus cycle root of the component just reached. The loop
        // stops at a group member or at the stop component, whichever comes first.
        do {
            if (predecessor) {
                ret = ftp.getComponentBefore(ret.getFocusCycleRootAncestor(), ret);
            } else {
                ret = ftp.getComponentAfter(ret.getFocusCycleRootAncestor(), ret);
            }
        } while (!(ret == stopComponent || SAPRadioButton.isButtonGroupComponent(ret, bg)));

        // The loop may have stopped on the stop component without it being in the group; that
        // means no member was found, so the result is null.
        if (!SAPRadioButton.isButtonGroupComponent(ret, bg)) {
            ret = null;
        }
        bg.setForceTraversalKeysEnabled(false);
        return ret;
    }

    /**
     * mUp sets the search direction; mSelect decides whether the newly focused button is also
     * selected.
     */
    private static final class CursorAction extends AbstractAction {
        private boolean mUp;
        private boolean mSelect;

        public CursorAction(boolean up, boolean select) {
            mUp = up;
            mSelect = select;
        }

        public void actionPerformed(ActionEvent e) {
            final JComponent c = (JComponent)e.getSource();
            final GuiButtonGroup bg = SAPRadioButton.getButtonGroup(c);
            if (bg != null) {
                final Component newComponent = getFocusXCessor(c, bg, mUp);
                // Nothing happens if no neighbour exists or if it already owns focus; scrolling
                // and selection follow only if the focus request is accepted.
                if (newComponent != null && !newComponent.isFocusOwner()) {
                    if (newComponent.requestFocusInWindow()) {
                        GuiKeyboardFocusManager.scrollComponentToView(newComponent);
                        if (mSelect) {
                            // requestFocusInWindow only asks for focus, so selection waits until
                            // focus really arrives. The listener removes itself on its first call,
                            // so it runs once.
                            newComponent.addFocusListener(new FocusAdapter() {
                                public void focusGained(FocusEvent e) {
                                    final Component c = e.getComponent();
                                    c.removeFocusListener(this);
                                    final GuiVComponent host = SAPRadioButton.getHostComponent(c);
                                    // The host's action fires only if the host is not already the
                                    // group's selected item, so moving onto the selected button
                                    // fires no action.
                                    if(host != null && (bg.getSelectedItem() != host)) {
                                        ((ActionListener)host).actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, null));
                                    }
                                }
                            });
                        }
                    }
                }
            }
        }
    }

    /**
     * mHome true walks backward to the group's first member; false walks forward to its last
     * member.
     */
    private static final class HomeEndAction extends AbstractAction {
        private boolean mHome;

        public HomeEndAction(boolean home) {
            mHome = home;
        }

        public void actionPerformed(ActionEvent e) {
            final JComponent c = (JComponent)e.getSource();
            final GuiButtonGroup bg = SAPRadioButton.getButtonGroup((JComponent)e.getSource());
            if (bg != null) {
                Component ret;
                Component tmp = c;
                // Keeps stepping until getFocusXCessor returns null; ret then holds the last
                // member reached. Example: members A, B and C in tab order with focus on B; Home
                // gives tmp A, then null, so ret is A. With no other member, ret stays c and c
                // requests focus.
                do {
                    ret = tmp;
                    tmp =  getFocusXCessor(tmp, bg, mHome);
                } while (tmp != null);
                if (ret != null) {
                    ret.requestFocusInWindow();
                }
            }
        }
    }

}
