package com.sap.platin.base.control.accessibility.basic;

import com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager;

/**
 * Class AccBasicAbstractAccessibilityManager tells whether the client runs in accessibility
 * mode (disabled and read-only components are then reachable with the keyboard).
 */
public abstract class AccBasicAbstractAccessibilityManager
{
    /**
     * Returns the accessibility manager of the client.
     */
    public static AccBasicAbstractAccessibilityManager instance()
    {
        return GuiFocusTraversalPolicyManager.instance();
    }

    /**
     * True in accessibility mode, set globally or just now.
     */
    public abstract boolean isInAccessibilityModus();
}
