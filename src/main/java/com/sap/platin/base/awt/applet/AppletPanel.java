/*
 * Hosts an applet and drives its lifecycle from one daemon thread that init starts. sendEvent
 * queues event ids, and run takes them in arrival order. Each id triggers the matching Applet
 * call, records the reached state in mState and is reported to the listeners on that thread. A
 * failing step is reported as APPLET_ERROR with the throwable, and the loop goes on.
 * APPLET_DISPOSE removes the applet and ends the thread. Subclasses supply the applet through
 * createApplet, which runs on that thread during APPLET_LOAD.
 */
package com.sap.platin.base.awt.applet;

import com.sap.platin.trace.T;

import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.awt.BorderLayout;
import java.awt.Panel;
import java.util.Hashtable;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * Class AppletPanel hosts an applet: it loads, initializes, starts, stops and destroys it
 * on an applet thread of its own, one event after the other (sendEvent), and reports the
 * states to its AppletListeners. Subclasses say how the applet is created (createApplet).
 */
@SuppressWarnings("removal")
public abstract class AppletPanel extends Panel implements AppletStub, Runnable
{
    private static final long serialVersionUID = 1L;

    public static final int APPLET_DISPOSE = 0;
    public static final int APPLET_LOAD = 1;
    public static final int APPLET_INIT = 2;
    public static final int APPLET_START = 3;
    public static final int APPLET_STOP = 4;
    public static final int APPLET_DESTROY = 5;
    public static final int APPLET_ERROR = 7;
    public static final int APPLET_LOADING_COMPLETED = 51236;

    /** The names of the event ids, for tracing. */
    public static final Hashtable<Integer, String> mEventIdNames = new Hashtable<Integer, String>();

    static
    {
        mEventIdNames.put(APPLET_DISPOSE, "APPLET_DISPOSE");
        mEventIdNames.put(APPLET_LOAD, "APPLET_LOAD");
        mEventIdNames.put(APPLET_INIT, "APPLET_INIT");
        mEventIdNames.put(APPLET_START, "APPLET_START");
        mEventIdNames.put(APPLET_STOP, "APPLET_STOP");
        mEventIdNames.put(APPLET_DESTROY, "APPLET_DESTROY");
        mEventIdNames.put(APPLET_ERROR, "APPLET_ERROR");
        mEventIdNames.put(APPLET_LOADING_COMPLETED, "APPLET_LOADING_COMPLETED");
    }

    /**
     * Events sent before init are kept here and processed once the thread starts.
     */
    private final LinkedBlockingQueue<Integer> mEvents = new LinkedBlockingQueue<Integer>();
    /**
     * Copy-on-write list: listeners may be added or removed from other threads while the applet
     * thread iterates it.
     */
    private final java.util.List<AppletListener> mListeners = new java.util.concurrent.CopyOnWriteArrayList<AppletListener>();
    private Thread mAppletThread;
    private Applet mApplet;
    /**
     * Volatile because the applet thread writes it and other threads read it, for example through
     * isActive.
     */
    private volatile int mState = APPLET_DISPOSE;

    protected AppletPanel()
    {
        super(new BorderLayout());
    }

    /** Creates the applet. */
    protected abstract Applet createApplet() throws Exception;

    public void addAppletListener(AppletListener l)
    {
        mListeners.add(l);
    }

    public void removeAppletListener(AppletListener l)
    {
        mListeners.remove(l);
    }

    public Applet getApplet()
    {
        return mApplet;
    }

    public void setState(int state)
    {
        mState = state;
    }

    public int getState()
    {
        return mState;
    }

    /**
     * Starts the applet thread.
     */
    public synchronized void init()
    {
        // Only the first call starts a thread; later calls do nothing. It is a daemon so it does
        // not keep the JVM alive.
        if (mAppletThread == null)
        {
            mAppletThread = new Thread(this, "applet-" + getClass().getSimpleName());
            mAppletThread.setDaemon(true);
            mAppletThread.start();
        }
    }

    /**
     * Hands an event (APPLET_LOAD, APPLET_INIT ...) to the applet thread.
     */
    public void sendEvent(int id)
    {
        mEvents.add(id);
    }

    protected void dispatchAppletEvent(int id, Object argument)
    {
        AppletEvent evt = new AppletEvent(this, id, argument);
        for (AppletListener l : mListeners)
            l.appletStateChanged(evt);
    }

    public void run()
    {
        while (true)
        {
            int id;
            try
            {
                // Blocks until an event arrives; interrupting the thread ends the loop.
                id = mEvents.take();
            }
            catch (InterruptedException e)
            {
                return;
            }
            if (T.race("ACF"))
                T.race("ACF", "AppletPanel.run() " + mEventIdNames.get(id));
            try
            {
                switch (id)
                {
                case APPLET_LOAD:
                    // A repeated load while an applet exists creates nothing new, but APPLET_LOAD
                    // is still reported below.
                    if (mApplet == null)
                    {
                        mApplet = createApplet();
                        mApplet.setStub(this);
                        add(mApplet, BorderLayout.CENTER);
                        mState = APPLET_LOAD;
                        // Listeners see APPLET_LOADING_COMPLETED first and then APPLET_LOAD from
                        // the common dispatch after the switch.
                        dispatchAppletEvent(APPLET_LOADING_COMPLETED, null);
                    }
                    break;
                case APPLET_INIT:
                    if (mApplet != null)
                    {
                        // The state is set only after the applet call returned, so a step that
                        // throws leaves the previous state.
                        mApplet.init();
                        mState = APPLET_INIT;
                        // Lays out the components the applet added.
                        validate();
                    }
                    break;
                case APPLET_START:
                    if (mApplet != null)
                    {
                        mApplet.start();
                        mState = APPLET_START;
                        validate();
                    }
                    break;
                case APPLET_STOP:
                    if (mApplet != null)
                    {
                        mApplet.stop();
                        mState = APPLET_STOP;
                    }
                    break;
                case APPLET_DESTROY:
                    if (mApplet != null)
                    {
                        mApplet.destroy();
                        mState = APPLET_DESTROY;
                    }
                    break;
                // Dispose returns at once, after its own report: it skips the common dispatch, and
                // events queued behind it are never taken.
                case APPLET_DISPOSE:
                    if (mApplet != null)
                        remove(mApplet);
                    mApplet = null;
                    mState = APPLET_DISPOSE;
                    dispatchAppletEvent(APPLET_DISPOSE, null);
                    return;
                default:
                    break;
                }
                // Every id that reaches this line is reported, including ids whose step was
                // skipped because no applet exists and ids no case handles.
                dispatchAppletEvent(id, null);
            }
            catch (Throwable t)
            {
                T.raceError("AppletPanel: " + mEventIdNames.get(id) + " failed: " + t, t);
                // The failed event's own id is not reported; the listeners get APPLET_ERROR with
                // the throwable as argument.
                dispatchAppletEvent(APPLET_ERROR, t);
            }
        }
    }

    public boolean isActive()
    {
        // True only between a successful start and the next state change.
        return mState == APPLET_START;
    }

    public AppletContext getAppletContext()
    {
        return null;
    }

    public void appletResize(int width, int height)
    {
        setSize(width, height);
        validate();
    }
}
