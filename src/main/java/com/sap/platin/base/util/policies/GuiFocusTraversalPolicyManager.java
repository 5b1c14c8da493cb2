package com.sap.platin.base.util.policies;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.accessibility.basic.AccBasicAbstractAccessibilityManager;

import java.awt.FocusTraversalPolicy;
import java.awt.KeyboardFocusManager;

/**
 * Class GuiFocusTraversalPolicyManager hands out the focus traversal policy of the client
 * and knows the accessibility mode: globally when a screen reader is set
 * ("accessibleReader"), or locally while the policy looks for any component to focus.
 */
public class GuiFocusTraversalPolicyManager extends AccBasicAbstractAccessibilityManager
{
    private static GuiFocusTraversalPolicyManager sInstance;

    private FocusTraversalPolicy mDefaultTabPolicy;
    private boolean mLocalAccessibilityModus = false;

    public static synchronized GuiFocusTraversalPolicyManager instance()
    {
        if (sInstance == null)
            sInstance = new GuiFocusTraversalPolicyManager();
        return sInstance;
    }

    private GuiFocusTraversalPolicyManager()
    {
    }

    /**
     * Makes the traversal policy of the client the default of the current focus manager.
     */
    public static void setupManager()
    {
        KeyboardFocusManager.getCurrentKeyboardFocusManager().setDefaultFocusTraversalPolicy(instance().getDefaultTabPolicy());
    }

    /**
     * Returns the traversal policy of the windows of the client.
     */
    public synchronized FocusTraversalPolicy getDefaultTabPolicy()
    {
        if (mDefaultTabPolicy == null)
            mDefaultTabPolicy = new DefaultTabPolicy();
        return mDefaultTabPolicy;
    }

    public boolean isInGlobalAccessibilityModus()
    {
        return GuiConfiguration.getIntValue("accessibleReader") != 0;
    }

    public void setLocalAccessibilityModus(boolean on)
    {
        mLocalAccessibilityModus = on;
    }

    public boolean isInAccessibilityModus()
    {
        return mLocalAccessibilityModus || isInGlobalAccessibilityModus();
    }
}
