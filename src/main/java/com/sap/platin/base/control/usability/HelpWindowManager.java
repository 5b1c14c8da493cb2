/*
 * Lets the user open a keyboard help for the active window and then runs the action bound to the
 * key stroke chosen there, as if that key had been pressed in the window. A single shared instance
 * opens the help, keeps the window it was opened for, and is the callback the help window reports
 * the chosen stroke to. notifyPerformAction then searches the input and action maps of the
 * window's components, starting at the last focused one. The expert mode flag is only stored and
 * returned here.
 */
package com.sap.platin.base.control.usability;

import com.sap.platin.base.control.usability.util.HelpWindowFactory;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.KeyStroke;
import javax.swing.RootPaneContainer;

/**
 * Class HelpWindowManager opens the keyboard help of the active window; choosing a key
 * stroke there carries out its action in that window. In expert mode the help shows the
 * action names instead of their descriptions.
 */
public class HelpWindowManager implements HelpWindowFactory.HelpWindowCallbackI
{
    /**
     * Created lazily by getInstance under the class lock, so every caller shares the same window
     * state.
     */
    private static HelpWindowManager sInstance;

    private boolean mExpertMode = false;
    /**
     * The window the help describes; actions run in this window and not in the active one, because
     * the help frame itself may be active by the time a stroke is chosen.
     */
    private Window mWindow;
    /**
     * At most one help frame exists, because open disposes the previous frame before creating
     * another.
     */
    private JFrame mHelpWindow;

    public static synchronized HelpWindowManager getInstance()
    {
        if (sInstance == null)
            sInstance = new HelpWindowManager();
        return sInstance;
    }

    public boolean isExpertMode()
    {
        return mExpertMode;
    }

    public void setExpertMode(boolean expertMode)
    {
        mExpertMode = expertMode;
    }

    /**
     * Opens the keyboard help of the active window.
     */
    public static void openHelpWindow()
    {
        getInstance().open(KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow());
    }

    private void open(Window window)
    {
        // The old help is closed even when there is no active window, so a null window leaves no
        // help open at all.
        if (mHelpWindow != null)
            mHelpWindow.dispose();
        if (window == null)
            return;
        mWindow = window;
        mHelpWindow = HelpWindowFactory.createHelpWindow(window, Language.getLanguageString("tf_keyAnalyzerButton", "Keyboard Helper"), this);
        mHelpWindow.setVisible(true);
    }

    public void notifyPerformAction(KeyStroke ks)
    {
        if (T.race("KEY"))
            T.race("KEY", "HelpWindowManager.notifyPerformAction() " + ks);
        if (!(mWindow instanceof RootPaneContainer))
            return;
        JComponent root = ((RootPaneContainer) mWindow).getRootPane();
        Component focus = mWindow.getMostRecentFocusOwner();
        // Falls back to the root pane when nothing in the window was focused or the focus owner is
        // not a JComponent.
        JComponent target = focus instanceof JComponent ? (JComponent) focus : root;
        // Walks outward through the parents and stops at the first parent that is not a
        // JComponent, so inner components win over outer ones.
        for (JComponent c = target; c != null; c = c.getParent() instanceof JComponent ? (JComponent) c.getParent() : null)
        {
            // The conditions are tried in this order on each component, so a focused binding wins
            // over an ancestor or window binding of the same component.
            for (int condition : new int[] { JComponent.WHEN_FOCUSED, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,
                                             JComponent.WHEN_IN_FOCUSED_WINDOW })
            {
                Object binding = c.getInputMap(condition).get(ks);
                Action action = binding != null ? c.getActionMap().get(binding) : null;
                // A missing or disabled action does not end the search. The first enabled one runs
                // with the binding name as its command, and if none is found the stroke does
                // nothing.
                if (action != null && action.isEnabled())
                {
                    action.actionPerformed(new ActionEvent(c, ActionEvent.ACTION_PERFORMED, String.valueOf(binding)));
                    return;
                }
            }
        }
    }
}
