package com.sap.platin.base.util;

import java.awt.AWTEvent;
import java.awt.ComponentOrientation;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.AWTEventListener;
import java.awt.event.WindowEvent;
import java.util.Locale;

/**
 * Class ComponentOrientationSetter gives every window that opens the orientation of the
 * default locale (right to left for languages such as Hebrew or Arabic).
 */
public class ComponentOrientationSetter implements AWTEventListener
{
    private static ComponentOrientationSetter sInstance;

    public static synchronized void activateComponentOrientationSetter()
    {
        if (sInstance == null)
        {
            sInstance = new ComponentOrientationSetter();
            Toolkit.getDefaultToolkit().addAWTEventListener(sInstance, AWTEvent.WINDOW_EVENT_MASK);
        }
    }

    public void eventDispatched(AWTEvent event)
    {
        if (event.getID() == WindowEvent.WINDOW_OPENED && event.getSource() instanceof Window)
        {
            ComponentOrientation o = ComponentOrientation.getOrientation(Locale.getDefault());
            Window w = (Window) event.getSource();
            if (w.getComponentOrientation() != o)
                w.applyComponentOrientation(o);
        }
    }
}
