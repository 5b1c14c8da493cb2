/*
 * A flag that, while false, drops every mouse and mouse-motion event and most key events before
 * the slider's listeners see them, so the UI delegate never moves the knob. Programmatic setValue
 * calls are not affected.
 */
package com.sap.platin.base.awt.swing;

import com.sap.plaf.common.SAPChangeableI;

import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JSlider;

/**
 * Class BasicJSlider is the base class of the client's JSlider components.
 */
public class BasicJSlider extends JSlider implements SAPChangeableI
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts true, so a new slider takes input until setChangeable(false) is called.
     */
    private boolean mChangeable = true;

    public BasicJSlider()
    {
        super();
    }

    public BasicJSlider(int min, int max)
    {
        super(min, max);
    }

    public BasicJSlider(int orientation, int min, int max, int value)
    {
        super(orientation, min, max, value);
    }

    /**
     * Returns false while the user cannot move the slider (it still looks enabled).
     */
    public boolean isChangeable()
    {
        return mChangeable;
    }

    public void setChangeable(boolean changeable)
    {
        mChangeable = changeable;
    }

    protected void processMouseEvent(MouseEvent e)
    {
        // The UI delegate's mouse listeners get these events from here, so dropping them stops
        // track clicks and knob drags.
        if (mChangeable)
            super.processMouseEvent(e);
    }

    protected void processMouseMotionEvent(MouseEvent e)
    {
        if (mChangeable)
            super.processMouseMotionEvent(e);
    }

    protected void processKeyEvent(KeyEvent e)
    {
        // Only pressed and released events for Tab pass while unchangeable; typed events carry no
        // key code and are dropped, as are arrows and Page Up.
        if (mChangeable || e.getKeyCode() == KeyEvent.VK_TAB)
            super.processKeyEvent(e);
    }
}
