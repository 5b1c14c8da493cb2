/*
 * Back-end values are kept in plain fields and reach the Swing button only in one setup pass.
 * Until that pass runs, the fields and the displayed text, tooltip and icon can differ. A Swing
 * click and fireclick go through the same private dispatch method. The lock flag blocks that
 * dispatch and also blocks focus requests. The two services are kept for other code: the event
 * adaptor reads the script service, and SapTBUtil reads the GUI service to look up the icon.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.r3.control.sapawt.SAPTBButton;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Push button of a toolbar container. The back end sets text, icon, tooltip and function code;
 * they are applied in setupComponentImpl. A click, or the button's entry in the overflow menu
 * (fireclick), is reported to the SapTBButtonListeners unless events are locked.
 */
@SuppressWarnings("serial")
public class SapTBButton extends SAPTBButton implements GuiServiceUserI, GuiScriptServiceUserI, SapTBComponentI
{
    private GuiServiceI mGuiService;
    private GuiScriptServiceI mGuiScriptService;
    private String mTheme;
    private String mSystem;
    private String mClient;
    private String mText;
    private String mIconStr;
    private String mFcode;
    private String mTooltipText;
    private boolean mLocked = false;

    public SapTBButton()
    {
        super();
        T.race("STC", "SapTBButton.<init>");
        setName("SapTBButton");
        // Swing-made events then carry "click", the same command fireclick builds by hand.
        setActionCommand("click");
        // Passes each Swing action on to the SapTBButtonListener dispatch, which checks the lock.
        addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                fireClickAction(e);
            }
        });
    }

    public String getTextAbap()
    {
        return mText;
    }

    public void setTextAbap(String _text)
    {
        mText = _text;
    }

    public String getIconAbap()
    {
        return mIconStr;
    }

    public void setIconAbap(String _icon)
    {
        mIconStr = _icon;
    }

    public String getTooltipAbap()
    {
        return mTooltipText;
    }

    public void setTooltipAbap(String _tooltip)
    {
        mTooltipText = _tooltip;
    }

    public String getFcode()
    {
        return mFcode;
    }

    public void setFcode(String _fcode)
    {
        mFcode = _fcode;
    }

    public void setupComponentImpl()
    {
        // In Swing, a null value removes the client property instead of storing null.
        putClientProperty("system", mSystem);
        putClientProperty("theme", mTheme);
        putClientProperty("client", mClient);
        setToolTipText(getTooltipAbap());
        setText(getTextAbap());
        // Gives null for a blank icon name or a failed lookup, which also clears any icon set
        // before.
        setIcon(SapTBUtil.getIcon(this));
    }

    /** Reports a click as if the user had pressed the button. */
    public void fireclick()
    {
        fireClickAction(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "click"));
    }

    public void addSapTBButtonListener(SapTBButtonListener listener)
    {
        // These are kept in the inherited Swing listenerList under their own class key, apart from
        // the button's ActionListeners.
        listenerList.add(SapTBButtonListener.class, listener);
    }

    public void removeSapTBButtonListener(SapTBButtonListener listener)
    {
        listenerList.remove(SapTBButtonListener.class, listener);
    }

    /**
     * With no SapTBButtonListener registered, a click has no further effect.
     */
    private void fireClickAction(ActionEvent event)
    {
        // A click made while locked is thrown away, not queued, so it is lost for good.
        if (mLocked)
        {
            if (T.race("STC")) T.race("STC", " *** event not sent because frontend is locked! ***");
            return;
        }
        for (SapTBButtonListener l : listenerList.getListeners(SapTBButtonListener.class))
        {
            l.handleClick(event);
        }
    }

    public void setGuiService(GuiServiceI guiService)
    {
        mGuiService = guiService;
    }

    public GuiServiceI getGuiService()
    {
        return mGuiService;
    }

    public void setGuiScriptService(GuiScriptServiceI guiScriptService)
    {
        mGuiScriptService = guiScriptService;
    }

    public GuiScriptServiceI getGuiScriptService()
    {
        return mGuiScriptService;
    }

    public GuiScriptEventI fireValueChanges()
    {
        return null;
    }

    public void lockEvents()
    {
        mLocked = true;
    }

    public void unlockEvents()
    {
        mLocked = false;
    }

    public void requestBeanFocus()
    {
        // The same flag that stops clicks also refuses focus while locked.
        if (!mLocked)
        {
            requestFocusInWindow();
        }
    }

    public String getBeanSubtype()
    {
        return null;
    }

    /**
     * Only the two services are released; listeners and the staged fields stay.
     */
    public void destroy()
    {
        mGuiService = null;
        mGuiScriptService = null;
    }

    public void setSystem(String system)
    {
        mSystem = system;
    }

    public void setTheme(String theme)
    {
        mTheme = theme;
    }

    public void setClient(String client)
    {
        mClient = client;
    }
}
