/*
 * Shows an undecorated, always-on-top window with no owner, centred on screen, holding a splash
 * image chosen by the current product type. One window at a time is kept in a static field.
 * splash() sets it, and disposeWindow clears it. disposeWindow is reached either by a mouse click
 * on the window or by disposeSplash, which queues the disposal on the event queue behind any
 * pending creation.
 */
package com.sap.platin.base.splash;

import com.sap.platin.micro.Version;
import com.sap.platin.micro.VersionType;

import java.awt.AWTEvent;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.net.URL;

import javax.swing.Icon;
import javax.swing.ImageIcon;

public class SplashWindow extends Window
{
    private static SplashWindow mInstance = null;

    private Icon mSplashImageIcon = null;

    public SplashWindow()
    {
        super(null);
        // This makes the window displayable before it is sized and shown.
        addNotify();
        // Enabling mouse events lets processMouseEvent receive clicks without a registered
        // listener.
        enableEvents(AWTEvent.MOUSE_EVENT_MASK);

        URL splashUrl = null;
        // A null loader means Version came from the bootstrap loader, so the system loader is used
        // instead.
        ClassLoader cl = (Version.class.getClassLoader() == null) ? ClassLoader.getSystemClassLoader()
                : Version.class.getClassLoader();
        // valueOf throws IllegalArgumentException if the product type string names no VersionType
        // constant.
        switch (VersionType.valueOf(Version.getCurrent().getProductType()))
        {
        case SAPGUI:
            splashUrl = cl.getResource("com/sap/platin/base/splash/SAPGUISplash." + "jpg");
            break;
        case SAPWDP:
            splashUrl = cl.getResource("com/sap/platin/base/splash/SAPWDPSplash." + "jpg");
            break;
        // Any other product type falls back to the SAPGUI image.
        default:
            splashUrl = cl.getResource("com/sap/platin/base/splash/SAPGUISplash." + "jpg");
            break;
        }
        mSplashImageIcon = new ImageIcon(splashUrl);
        setAlwaysOnTop(true);
        // The window takes exactly the image's pixel size, so the image fills it with no border.
        setSize(mSplashImageIcon.getIconWidth(), mSplashImageIcon.getIconHeight());
        setLocationRelativeTo(null);
        setVisible(true);
    }

    @Override
    protected void processMouseEvent(MouseEvent e)
    {
        // Only completed clicks close the window; presses and releases are ignored.
        if (e.getID() == MouseEvent.MOUSE_CLICKED)
        {
            disposeWindow();
        }
    }

    /**
     * The background clear is skipped because the image covers the whole window.
     */
    @Override
    public void update(Graphics g)
    {
        // Do nothing
    }

    @Override
    public void paint(Graphics g)
    {
        mSplashImageIcon.paintIcon(this, g, 0,0);
    }

    public static void splash()
    {
        mInstance = new SplashWindow();
    }

    public void disposeWindow()
    {
        setVisible(false);
        dispose();
        // Clearing the shared reference makes a later queued disposeSplash a no-op.
        mInstance = null;
    }

    /**
     * Run in EventQueue
     */
    public static void disposeSplash()
    {
        Runnable r = new Runnable()
        {
            @Override
            public void run()
            {
                // The instance is null if a click already closed the window or the splash was
                // never created.
                if (mInstance != null)
                    mInstance.disposeWindow();
            }
        };
        EventQueue.invokeLater(r);
    }
}
