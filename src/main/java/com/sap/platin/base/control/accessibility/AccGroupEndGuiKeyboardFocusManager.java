package com.sap.platin.base.control.accessibility;

import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.BasicGroupContainerUtils;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.control.accessibility.basic.SpecialGroupContainerUtilsI;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.base.util.GuiTraversalKeys;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.FocusTraversalPolicy;
import java.awt.Window;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.List;

import javax.accessibility.AccessibleContext;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Change the relevant methods of GuiKeyboardFocusManager in order to
 * notify the changed group end. The announcement will be made through
 * the corresponding utility class.
 *
 * If there's a group to announce, then change the focus owner only when
 * next time the next focus owner in the same direction is focused.
 * For example:
 * --------------------------------
 * |            Button 1          |
 * |                              |
 * |              -----           |
 * |             | 2.1 |   2.2    |
 * |              -----           |
 * --------------------------------
 * |           [  3.1  ]          |
 * --------------------------------
 * --------------------------------
 * |             Button 4         |
 * --------------------------------
 *  In the example above, if user pressed TAB repeatly on the three buttons
 *  , the focus cycle will be like:
 *  1. 1 (first focus)
 *  2. 1
 *  3. 1->2.1 (this step will not 
 *  change focusOwner so another TAB 
 *  is needed just like step 2)
 *  4. 2.1->2.2 (notify group end this 
 *  time
 *  5. 2.2->3.1
 *  6. 3.1->2.2 (notify group end this 
 *  time)
 *  7. 2.2->2.1
 *  8. 2.1->2.2
 *  ......
 */

public class AccGroupEndGuiKeyboardFocusManager extends GuiKeyboardFocusManager
{
    /**
     * Both fields are static, shared by all instances. mLastKeyEvent is non-null only while
     * super.processKeyEvent runs, so only traversal caused by that key can be held back.
     */
    private static KeyEvent mLastKeyEvent = null;
    private static GroupContainerI mLastGroup = null;

    /**
     * Process the key event and store it
     * @param focusedComponent
     * @param e
     */
    @Override
    public void processKeyEvent(Component focusedComponent, KeyEvent e)
    {
        if (isGroupEndMarkingActivated()) {
            // Typed and already consumed events never count as traversal keys.
            if (e.getID() == KeyEvent.KEY_TYPED || e.isConsumed())
                mLastKeyEvent = null;
            else
                mLastKeyEvent = e;
        }
        super.processKeyEvent(focusedComponent, e);
        // Cleared after dispatch, so focus changes from outside key handling never wait for a
        // group end.
        mLastKeyEvent = null;

        if (T.race("ACC_FCOMP")) {
            AccessibleContext AccContext = focusedComponent.getAccessibleContext();
            if (AccContext != null) {
                if (AccContext.getAccessibleComponent() != null)
                    T.race("ACC_FCOMP", "AccessibleComponent:   " + AccContext.getAccessibleComponent().toString());
                else
                    T.race("ACC_FCOMP", "AccessibleComponent:   null");

                if (AccContext.getAccessibleRole() != null)
                    T.race("ACC_FCOMP", "AccessibleRole:        " + AccContext.getAccessibleRole().toString());
                else
                    T.race("ACC_FCOMP", "AccessibleRole:        null");

                if (AccContext.getAccessibleStateSet() != null)
                    T.race("ACC_FCOMP", "AccessibleStateSet:    " + AccContext.getAccessibleStateSet().toString());
                else
                    T.race("ACC_FCOMP", "AccessibleStateSet:    null");

                T.race("ACC_FCOMP", "AccessibleName:        " + AccContext.getAccessibleName());
                T.race("ACC_FCOMP", "AccessibleDescription: " + AccContext.getAccessibleDescription());

                if (AccContext.getAccessibleValue() != null)
                    T.race("ACC_FCOMP", "AccessibleValue:       " + AccContext.getAccessibleValue().toString());
                else
                    T.race("ACC_FCOMP", "AccessibleValue:       null");

                if (AccContext.getAccessibleParent() != null)
                    T.race("ACC_FCOMP", "AccessibleParent:      " + AccContext.getAccessibleParent().toString());
                else
                    T.race("ACC_FCOMP", "AccessibleParent:      null");

                T.race("ACC_FCOMP", "-----------------------------------------------------------");
            }
            else {
                if (focusedComponent.getClass() != null)
                    T.race("ACC_FCOMP", focusedComponent.getClass().toString());
                T.race("ACC_FCOMP", "Component Name:    " + focusedComponent.getName());
                T.race("ACC_FCOMP", "AccessibleContext: null");
                T.race("ACC_FCOMP", "-----------------------------------------------------------");
            }
        }
    }

    /**
     * If there's a group to announce then don't change to next component
     * @param aComponent
     */
    @Override
    public void focusNextComponent(Component aComponent)
    {
        // Focus stays put and mLastGroup is kept, so the next TAB announces the following group or
        // finally moves on.
        if (shouldWaitForGroupEnd(aComponent, true)) {
            modifyFocusBorderColor(aComponent);
            T.race("TABCHAIN", "AccGroupEndGuiKeyboardFocusManager - no traversal action performed, waiting for group end to be announced!");
            return;
        }
        // Cleared once focus really moves, so the next group crossing starts again from the end of
        // the list.
        mLastGroup = null;
        super.focusNextComponent(aComponent);
    }

    /**
     * If there's a group to announce then don't change to previous component
     * @param aComponent
     */
    public void focusPreviousComponent(Component aComponent)
    {
        if (shouldWaitForGroupEnd(aComponent, false)) {
            modifyFocusBorderColor(aComponent);
            T.race("TABCHAIN", "AccGroupEndGuiKeyboardFocusManager - no traversal action performed, waiting for group end to be announced!");
            return;
        }
        mLastGroup = null;
        super.focusPreviousComponent(aComponent);
    }

    /**
     * Check if the current focus owner should be waited until next TAB/STAB
     * @param current The current focus owner
     * @param next True means Traversal forward
     * @return True means wait for next TAB/STAB
     */
    private boolean shouldWaitForGroupEnd(Component current, boolean next)
    {
        if ((mLastKeyEvent != null) && isGroupEndMarkingActivated()) {
            GuiTraversalKeys gtk = GuiTraversalKeys.instance();
            // Only default or element tabbing keys trigger announcing; a JComponent is needed
            // because announceGroupEnd casts to it.
            if ((gtk.isDefaultTabbingMode(mLastKeyEvent) || gtk.isElementTabbingMode(mLastKeyEvent)) && isGroupEndMarkingActivated() && current instanceof JComponent) {
                // Only computes the target with the traversal policy; focus is not changed here.
                Component nextComponent = findNextComponentToFocus(current, next);
                return GroupEndAnnouncer.hasGroupToAnnounce(current, nextComponent, next);
            }
        }
        return false;
    }

    /**
     * Modify the focus outline/border color temporarily. If modified then change the color back on focus lost
     * @param component The current focus owner
     */
    private void modifyFocusBorderColor(Component component)
    {
        if (component instanceof JComponent) {
            ((JComponent) component).putClientProperty("paintFocusGroupEnd", Boolean.TRUE);
            component.repaint();
            component.addFocusListener(new FocusAdapter()
                         {
                             public void focusLost(FocusEvent e)
                             {
                                 JComponent c = (JComponent) e.getSource();
                                 c.putClientProperty("paintFocusGroupEnd", null);
                                 c.removeFocusListener(this);
                             }
                         });
        }
    }

    /**
     * Calculate the next focus owner regarding the given direction
     * @param component The current focus owner
     * @param next True means Traversal forward
     * @return The next focus owner
     */
    private static Component findNextComponentToFocus(Component component, boolean next)
    {
        Container rootAncestor = component.getFocusCycleRootAncestor();
        Component toFocus = null;

        // Climbs past focus cycle roots that are hidden, unfocusable or disabled, making each such
        // root the current component.
        for (; (rootAncestor != null) && (!rootAncestor.isShowing() || !rootAncestor.isFocusable() || !rootAncestor.isEnabled()); rootAncestor = component.getFocusCycleRootAncestor())
            component = rootAncestor;

        if (rootAncestor != null) {
            FocusTraversalPolicy policy = rootAncestor.getFocusTraversalPolicy();
            T.race("TABCHAIN", "AccGroupEndGuiKeyboardFocusManager - following steps will not change focusOwner!!");
            if (next)
                toFocus = policy.getComponentAfter(rootAncestor, component);
            else
                toFocus = policy.getComponentBefore(rootAncestor, component);
            // At the end of a cycle, or when the policy finds nothing, the root's default
            // component is used.
            if (toFocus == null)
                toFocus = policy.getDefaultComponent(rootAncestor);
            T.race("TABCHAIN", "AccGroupEndGuiKeyboardFocusManager ------------------- done -----------------------");
        }
        return toFocus;
    }

    /**
     * Announce group end for the given group container
     */
    private static class GroupEndAnnouncer
    {
        /**
         * Check if there is group to announce
         * @param current The current focus owner
         * @param nextComponent The next focus owner
         * @param next True means TAB forward
         * @return True if there is a group changed
         */
        public static boolean hasGroupToAnnounce(Component current, Component nextComponent, boolean next)
        {
            BasicGroupContainerUtils gcu = BasicGroupContainerUtils.getInstance();
            Window w = SwingUtilities.getWindowAncestor(nextComponent);
            // A window can supply its own group utilities in place of the shared instance.
            if (w instanceof SpecialGroupContainerUtilsI)
                gcu = ((SpecialGroupContainerUtilsI) w).getGroupContainerUtils();

            List<GroupContainerI> groupList = gcu.getDisjunctGroupContainerList(current, nextComponent);
            if ((groupList != null) && (groupList.size() > 0)) {
                GroupContainerI group = null;

                if ((mLastGroup != null) && groupList.contains(mLastGroup)) {
                    // Steps one group on from the last one announced. For a forward list [A, B]
                    // with A last, B is announced; with B last the index is 2, so nothing is
                    // announced and focus moves.
                    int index = groupList.indexOf(mLastGroup) + (next ? 1 : -1);
                    if (index >= 0 && index < groupList.size())
                        group = groupList.get(index);
                }
                else {
                    if (T.race("R3ACCPROPERTIES_1")) {
                        String tmp = "";
                        for (int i = 0; i < groupList.size(); i++)
                            tmp += (GuiObjectInfo.getClassId(groupList.get(i)) + ", ");
                        T.race("R3ACCPROPERTIES_1", "GroupEndAnnouncer.hasGroupToAnnounce() - disjunct group list: " + tmp);
                    }
                    // First announcement for this crossing: the first group going forward, the
                    // last going backward.
                    group = groupList.get(next ? 0 : groupList.size() - 1);
                }

                if (group != null) {
                    // Returns true even when the group has no dispatcher and nothing is announced,
                    // so focus still waits once.
                    announceGroupEnd((JComponent) current, group);
                    // store last focused group
                    mLastGroup = group;
                    return true;
                }
            }
            return false;
        }

        /**
         * Announce the group end for the given group container
         * @param current The current focus owner
         * @param group The group container to announce
         */
        private static void announceGroupEnd(JComponent current, GroupContainerI group)
        {
            AccBasicAbstractContextDispatcherFactory cd = group.getContextDispatcher();
            if (cd != null)
                cd.announceGroupEnd(current, group);
        }
    }
}
