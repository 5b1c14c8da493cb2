package com.sap.platin.base.preference.util;

import java.util.ArrayList;
import java.util.List;

/**
 * Class PrefHistoryManager keeps the views shown in the preferences window, so the user can
 * go back and forward as in a browser.
 */
public class PrefHistoryManager
{
    private static PrefHistoryManager sInstance;

    private final List<PrefListNode> mBack = new ArrayList<PrefListNode>();
    private final List<PrefListNode> mForward = new ArrayList<PrefListNode>();
    private PrefListNode mCurrent;
    private boolean mSwitching = false;

    public static synchronized PrefHistoryManager getInstance()
    {
        if (sInstance == null)
            sInstance = new PrefHistoryManager();
        return sInstance;
    }

    /**
     * Starts an empty history.
     */
    public void initializeHistory()
    {
        mBack.clear();
        mForward.clear();
        mCurrent = null;
        mSwitching = false;
    }

    /**
     * Records the view that is shown now. A view reached through the history itself does not
     * change the history.
     */
    public void addCurrentView2History(PrefListNode node)
    {
        if (mSwitching)
        {
            mSwitching = false;
            mCurrent = node;
            return;
        }
        if (node == null || node.equals(mCurrent))
            return;
        if (mCurrent != null)
            mBack.add(mCurrent);
        mForward.clear();
        mCurrent = node;
    }

    /**
     * Returns the views before the current one, the latest first.
     */
    public PrefListNode[] getBackList()
    {
        PrefListNode[] list = new PrefListNode[mBack.size()];
        for (int i = 0; i < list.length; i++)
            list[i] = mBack.get(mBack.size() - 1 - i);
        return list;
    }

    /**
     * Returns the views after the current one, the next first.
     */
    public PrefListNode[] getForwardList()
    {
        PrefListNode[] list = new PrefListNode[mForward.size()];
        for (int i = 0; i < list.length; i++)
            list[i] = mForward.get(mForward.size() - 1 - i);
        return list;
    }

    /**
     * Goes one view back; returns it, or null if there is none.
     */
    public PrefListNode getPreviousStackItem_SwitchHistory()
    {
        if (mBack.isEmpty())
            return null;
        PrefListNode node = mBack.get(mBack.size() - 1);
        switchToHistoryItem(node);
        return node;
    }

    /**
     * Goes one view forward; returns it, or null if there is none.
     */
    public PrefListNode getNextStackItemSet_SwitchHistory()
    {
        if (mForward.isEmpty())
            return null;
        PrefListNode node = mForward.get(mForward.size() - 1);
        switchToHistoryItem(node);
        return node;
    }

    /**
     * Moves the history to a view of the back or forward list; false if the view is in
     * neither.
     */
    public boolean switchToHistoryItem(PrefListNode node)
    {
        if (mBack.contains(node))
        {
            while (!mBack.isEmpty())
            {
                PrefListNode n = mBack.remove(mBack.size() - 1);
                if (mCurrent != null)
                    mForward.add(mCurrent);
                mCurrent = n;
                if (n.equals(node))
                    break;
            }
        }
        else if (mForward.contains(node))
        {
            while (!mForward.isEmpty())
            {
                PrefListNode n = mForward.remove(mForward.size() - 1);
                if (mCurrent != null)
                    mBack.add(mCurrent);
                mCurrent = n;
                if (n.equals(node))
                    break;
            }
        }
        else
        {
            return false;
        }
        mSwitching = true;
        return true;
    }
}
