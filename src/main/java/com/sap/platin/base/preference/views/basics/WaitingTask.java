package com.sap.platin.base.preference.views.basics;

import java.awt.Window;
import java.util.TimerTask;

import javax.swing.SwingUtilities;

/**
 * Class WaitingTask shows a wait window when its time comes, until the work it waits for
 * is finished.
 */
public class WaitingTask extends TimerTask
{
    private final Window mWaitWindow;
    private boolean mFinished = false;

    public WaitingTask(Window waitWindow)
    {
        mWaitWindow = waitWindow;
    }

    public void run()
    {
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                synchronized (WaitingTask.this)
                {
                    if (!mFinished)
                        mWaitWindow.setVisible(true);
                }
            }
        });
    }

    /**
     * Ends the waiting: the wait window is closed, or not shown at all.
     */
    public synchronized void finish()
    {
        mFinished = true;
        cancel();
        SwingUtilities.invokeLater(new Runnable()
        {
            public void run()
            {
                mWaitWindow.dispose();
            }
        });
    }
}
