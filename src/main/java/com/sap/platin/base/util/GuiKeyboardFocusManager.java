package com.sap.platin.base.util;

import com.sap.platin.base.control.accessibility.AccAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.AccGroupEndGuiKeyboardFocusManager;
import com.sap.platin.trace.T;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.Container;
import java.awt.DefaultKeyboardFocusManager;
import java.awt.EventQueue;
import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.AbstractAction;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 * Class GuiKeyboardFocusManager is the keyboard focus manager of the client. It keeps
 * the keyboard away from windows that are locked while they wait for the server (the keys
 * typed meanwhile are held and go to the focus owner, in order, once it is unlocked), and holds
 * the text that a screen reader announces when the focus leaves a group.
 */
public class GuiKeyboardFocusManager extends DefaultKeyboardFocusManager
{
    private static String sAnnounceGroupEnd = "";
    private static Component sAnnounceGroupEndComp = null;

    /** The locked frames and the time of the event during which each was locked. */
    private final Map<Component, Long> mLockedFrames = new HashMap<Component, Long>();
    /** Keys typed into locked frames, on the event thread. */
    private final List<KeyEvent> mHeldKeys = new ArrayList<KeyEvent>();

    /**
     * Creates the focus manager that fits the accessibility settings.
     */
    public static class KeyboardFocusManagerFactory
    {
        public static KeyboardFocusManager createKeyboardFocusManager()
        {
            if (AccAbstractContextDispatcherFactory.getCurrentContextDispatcherType() != AccAbstractContextDispatcherFactory.SR_UNDEFINE)
                return new AccGroupEndGuiKeyboardFocusManager();
            return new GuiKeyboardFocusManager();
        }
    }

    /**
     * Actions that the look and feel binds to keys of the containers.
     */
    public static class DefaultActions
    {
        /**
         * Moves the focus out of a container to the component that follows it.
         */
        public static class LeaveContainer extends AbstractAction
        {
            private static final long serialVersionUID = 1L;

            private final Container mLeftContainer;

            public LeaveContainer(Container container)
            {
                mLeftContainer = container;
            }

            public void actionPerformed(ActionEvent e)
            {
                Container root = mLeftContainer.getFocusCycleRootAncestor();
                if (root == null)
                    return;
                FocusTraversalPolicy policy = root.getFocusTraversalPolicy();
                Component last = mLeftContainer;
                if (mLeftContainer.getComponentCount() > 0)
                {
                    Component c = mLeftContainer.isFocusCycleRoot() ? policy.getLastComponent(mLeftContainer) : KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
                    if (c != null && SwingUtilities.isDescendingFrom(c, mLeftContainer))
                        last = c;
                }
                Component next = policy.getComponentAfter(root, last);
                while (next != null && next != last && SwingUtilities.isDescendingFrom(next, mLeftContainer))
                {
                    last = next;
                    next = policy.getComponentAfter(root, next);
                }
                if (next != null)
                    next.requestFocusInWindow();
            }
        }
    }

    /**
     * Sets the text that is announced when a group is left, and the component that announces it.
     */
    public static void setAnnounceGroupEnd(String announcement, Component announcer)
    {
        sAnnounceGroupEnd = announcement == null ? "" : announcement;
        sAnnounceGroupEndComp = announcer;
    }

    public static String getAnnounceGroupEnd()
    {
        return sAnnounceGroupEnd;
    }

    public static Component getAnnounceGroupEndComp()
    {
        return sAnnounceGroupEndComp;
    }

    /**
     * Scrolls the component into the visible part of its scrolled parent.
     */
    public static void scrollComponentToView(Component comp)
    {
        if (comp != null && comp.getParent() instanceof JComponent)
        {
            Rectangle r = comp.getBounds();
            ((JComponent) comp.getParent()).scrollRectToVisible(r);
        }
    }

    /**
     * True if the end of a group is announced to the screen reader.
     */
    protected boolean isGroupEndMarkingActivated()
    {
        return AccAbstractContextDispatcherFactory.getCurrentContextDispatcherType() != AccAbstractContextDispatcherFactory.SR_UNDEFINE;
    }

    /**
     * Locks the frame: it gets no key events until it is unlocked. The keys of the event during
     * which it is locked are dropped, later ones are held for the focus owner.
     */
    public void lock(Component frame)
    {
        if (frame != null)
        {
            if (T.race("FOCUS"))
                T.race("FOCUS", "GuiKeyboardFocusManager.lock(): " + frame.getName());
            synchronized (mLockedFrames)
            {
                mLockedFrames.put(frame, Long.valueOf(EventQueue.getMostRecentEventTime()));
            }
        }
    }

    public void unlock(Component frame)
    {
        if (frame != null)
        {
            if (T.race("FOCUS"))
                T.race("FOCUS", "GuiKeyboardFocusManager.unlock(): " + frame.getName());
            synchronized (mLockedFrames)
            {
                mLockedFrames.remove(frame);
            }
            // once the focus has settled (a frame that is cleaned up is gone then)
            SwingUtilities.invokeLater(new Runnable()
            {
                public void run()
                {
                    deliverHeldKeys();
                }
            });
        }
    }

    public void lockFrameWindow(Component frame)
    {
        lock(frame);
    }

    public void unlockFrameWindow(Component frame)
    {
        unlock(frame);
    }

    public boolean isFrameLocked(Component frame)
    {
        synchronized (mLockedFrames)
        {
            return frame != null && mLockedFrames.containsKey(frame);
        }
    }

    /**
     * True while the window of the component is in a state in which no focus target
     * can be computed: it is locked or not displayable.
     */
    public boolean shouldAvoidFocusCalculation(Component comp)
    {
        if (comp == null || !comp.isDisplayable())
            return true;
        Window w = comp instanceof Window ? (Window) comp : SwingUtilities.getWindowAncestor(comp);
        return w != null && isFrameLocked(w);
    }

    public boolean dispatchKeyEvent(KeyEvent e)
    {
        Component c = e.getComponent();
        Window w = c instanceof Window ? (Window) c : (c != null ? SwingUtilities.getWindowAncestor(c) : null);
        Long lockedSince;
        synchronized (mLockedFrames)
        {
            lockedSince = (w != null) ? mLockedFrames.get(w) : null;
        }
        if (lockedSince != null && e.getWhen() <= lockedSince.longValue())
        {
            if (T.race("FOCUS"))
                T.race("FOCUS", "GuiKeyboardFocusManager.dispatchKeyEvent(): frame locked, event dropped: " + e);
            e.consume();
            return true;
        }
        // typed after the lock, or after keys that are still held: held, so the order stays
        if (lockedSince != null || !deliverHeldKeys())
        {
            if (T.race("FOCUS"))
                T.race("FOCUS", "GuiKeyboardFocusManager.dispatchKeyEvent(): frame locked, event held: " + e);
            mHeldKeys.add(e);
            return true;
        }
        return super.dispatchKeyEvent(e);
    }

    public boolean dispatchEvent(AWTEvent e)
    {
        boolean dispatched = super.dispatchEvent(e);
        if (e.getID() == FocusEvent.FOCUS_GAINED)
            deliverHeldKeys();
        return dispatched;
    }

    /**
     * Hands the held keys, in order, to the focus owner while it is shown in an unlocked frame (a
     * key may lock it again: the rest waits for the next unlock).
     * @return false if keys are still held
     */
    private boolean deliverHeldKeys()
    {
        Component owner = getFocusOwner();
        while (!mHeldKeys.isEmpty() && owner != null && owner.isShowing() && !shouldAvoidFocusCalculation(owner))
        {
            KeyEvent held = mHeldKeys.remove(0);
            held.setSource(owner);
            super.dispatchKeyEvent(held);
        }
        return mHeldKeys.isEmpty();
    }
}
