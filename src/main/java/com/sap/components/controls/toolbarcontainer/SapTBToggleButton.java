package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.r3.control.sapawt.SAPTBToggleButton;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

public class SapTBToggleButton extends SAPTBToggleButton implements SapTBToggleButtonAbapI, GuiServiceUserI, GuiScriptServiceUserI, SapTBComponentI
{
    // selected -> accessed via isSelectedAbap and setSelectedAbap
    private boolean mSelected;

    private GuiServiceI mGuiService;  // Reference to guiService.

    private GuiScriptServiceI mGuiScriptService; // Reference to script service.

    // theme -> set via setTheme
    private String mTheme;
    
    // system -> set via setSystem
    private String mSystem;
    
    // client -> set via setClient
    private String mClient;
    
    // text -> accessed via getTextAbap and setTextAbap
    private String mText;
    
    // icon -> accessed via getIconAbap and setIconAbap
    private String mIconStr;
    
    // fcode -> accessed via getFcode and setFcode
    private String mFcode;
    
    // tooltip -> accessed via getTooltipAbap and setTooltipAbap
     private String mTooltipText;
    
    private boolean mLocked = false;

    private Handler mHandler;

// state variables
    
    /**
     * <code>mState_selected</code> is a state variable as used during event
     * handling
     */
     private boolean mState_selected;

    
    
    /**
     * Clicks reach the listeners through the Handler registered below, using the action command
     * "click".
     */
    public SapTBToggleButton()
    {
        super();
        T.race("STC","SapTBToggleButton.<init>");
        
        setName("SapTBButton");
       
        mHandler = new Handler();
        setFocusTraversalKeysEnabled(true);
        
        // now set actionCommand
        this.setActionCommand("click");
        // now add the listener for click event.
        addActionListener(mHandler);
    }
    
    
   /**
    * Gets the text of the button.
    */
    @Override
    public String getTextAbap()
    {
        return mText;
    }
    
    /**
     * Set text
     * @param _text text to set
     */
     @Override
     public void setTextAbap(String _text)
     {
         if (T.race("STC")) T.race("STC",getClass().getSimpleName() + ".setText(<" + _text + ">)");
         
         // Only stored here. The visible text changes when setupComponentImpl runs, and the same
         // holds for icon, tooltip and selection.
         mText = _text;
     }
     
    /**
     * Gets the icon for this button.
     * @return the icon string
     */
     @Override
     public String getIconAbap()
     {
         return mIconStr;
     }

    /**
     * Sets the icon for this button.
     * @param _icon the icon string
     */
     @Override
     public void setIconAbap(String _icon)
     {
         mIconStr = _icon;
     }
     
     
    /**
     * Gets the tooltip text of the button.
     */
    @Override
    public String getTooltipAbap()
    {
        return mTooltipText;
    }
    
     /**
      * Sets the tooltip text of the button.
      * @param _tooltip the tooltip text
      */
     @Override
     public void setTooltipAbap(String _tooltip) {
         mTooltipText = _tooltip;
     } 
     
     
   /**
    * Gets the fcode for this button.
    * @return the fcode
    */
    @Override
    public String getFcode()
    {
        return mFcode;
    }

   /**
    * Sets the fcode for this button.
    * @param _fcode the fcode
    */
    @Override
    public void setFcode(String _fcode)
    {
        mFcode = _fcode;
    }    
    
    public String getBeanSubtype() 
    {
        return SapTBToggleButtonWrapper.getBeanSubtype();
    }


    /**
     * State of the Toggle button.
     */
    @Override
    public boolean isSelectedAbap()
    {
        return mSelected;
    }


    /**
     * State of the Toggle button.
     */
    @Override
    public void setSelectedAbap(boolean _selected)
    {
        if (T.race("STC")) T.race("STC",getClass().getSimpleName() + ".setSelectedAbap(<" + _selected + ">) Fcode:<" + getFcode() + ">");
        // Updates only the mirrored flag. The Swing selection is set from it in
        // setupComponentImpl.
        mSelected = _selected;
    }
    
    /**
     * Does nothing.
     */
    public void endComponentUpdate()
    {
    }

    /**
     * Applies the stored properties to the button.
     */
    public void setupComponentImpl()
    {
        
        // These client properties are already on the button when SapTBUtil.getIcon(this) runs
        // below.
        putClientProperty("system", mSystem);
        putClientProperty("theme",  mTheme);
        putClientProperty("client", mClient);
        
        setToolTipText(getTooltipAbap());
        setText(getTextAbap());
        // Pushes the stored selection into the Swing model.
        setSelected(isSelectedAbap());
        // try SAP specific icon handling
        setIcon(SapTBUtil.getIcon(this));
    }
    
    /**
     * Enables or disables the Toggle button.
     */
    @Override
    public void setEnabled(boolean b)
    {
        super.setEnabled(b);    
    }

    /**
     * Sets the selection state and applies the properties to the button.
     */
    public void click(boolean selected)
    {
        // Stores and applies the state. Unlike select(), it never calls fireClickAction itself.
        setSelectedAbap(selected);
        setupComponentImpl();
    }

    public void select()
    {
        // Inverts the Swing selection, not mSelected. Only mSelected and the event carry the new
        // value, and the visual state is left unchanged.
        fireclick(!isSelected());
    }

    protected void fireclick(boolean selected)
    {
        setSelectedAbap(selected);
        // Uses the same "click" command as real clicks, so listeners cannot tell the two apart by
        // command.
        ActionEvent ae = new ActionEvent( this, ActionEvent.ACTION_PERFORMED, "click" );
        ClickEvent ce = new ClickEvent( this, ae, selected );
        fireClickAction( ce );
    }

    /**
     * Add a SapTBToggleButtonListener to this object
     * @param listener SapTBToggleButtonListener
     */
    @Override
    public void addSapTBToggleButtonListener(SapTBToggleButtonListener listener)
    {
        // Registered in the inherited listenerList, which fireClickAction reads back by this
        // listener type.
        listenerList.add(SapTBToggleButtonListener.class,listener);
    }

    /**
     * Remove a SapTBToggleButtonListener from this object
     * @param listener SapTBToggleButtonListener
     */
    @Override
    public void removeSapTBToggleButtonListener(SapTBToggleButtonListener listener)
    {
        listenerList.remove(SapTBToggleButtonListener.class,listener);
    }

    /**
     * Sets the GuiScriptService
     */
    public void setGuiScriptService(GuiScriptServiceI guiScriptService)
    {
        mGuiScriptService = guiScriptService;      
    }

    /**
     * Gets the GuiScriptService
     */
    @Override
    public GuiScriptServiceI getGuiScriptService()
    {
        return mGuiScriptService;
    }
    
    /**
     * Sets the GuiService
     */
    public void setGuiService(GuiServiceI guiService)
    {
        mGuiService = guiService;
    }

    /**
     * Gets the GuiService
     */
    @Override
    public GuiServiceI getGuiService()
    {
        return mGuiService;
    }
    
    /**
     *Locks the component for sending events.
     */
    public void lockEvents()
    {
        // While locked, clicks are dropped in fireClickAction, not queued.
        mLocked = true;
    }
    
    /**
     * Unlocks the component for sending events.
     */
    public void unlockEvents()
    {
        mLocked = false;
        // Saving on unlock makes the next fireValueChanges compare against the state at unlock
        // time.
        saveState();
    }
    
    public void requestBeanFocus()
    {
        this.requestFocusInWindow();
    }

    public void destroy()
    {
        // Clears settings and service references. The fcode, icon string, selection and registered
        // Handler are left as they are.
        mSystem = null;
        mTheme = null;
        mClient = null;
        mGuiService = null;
        mGuiScriptService = null;
        mText = null;
        mTooltipText = null;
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
    
    private class Handler implements ActionListener {
        @Override
		public void actionPerformed(ActionEvent e)
        {
            // By the time the action fires, Swing has already toggled the button, so the mirror is
            // updated from the new visual state.
            setSelectedAbap(isSelected());
            // The event keeps the id, time and modifiers of the original click.
            ClickEvent ce =  new ClickEvent(SapTBToggleButton.this,e,isSelected());
            fireClickAction(ce);
        }
    }
    
     /**
     * Propagates a ClickEvent to all SapTBToggleButtonListeners unless events are locked.
     * @param event ClickEvent
     */
     private synchronized void fireClickAction(ClickEvent event)
     {
         if (T.race("STC")) T.race("STC","SapTBToggleButton.fireClickAction(ClickEvent) <" + event + ">");
         // When locked, the event is discarded with only a trace line.
         if ( mLocked ) {
             if (T.race("STC")) T.race("STC"," *** event not sent because frontend is locked! ***");
             return;
         }
         // getListeners returns a copy, so listeners added or removed during dispatch do not
         // affect this event.
         Object[] ll = listenerList.getListeners(SapTBToggleButtonListener.class);
         for (int i=0; i<ll.length; i++) {
             ((SapTBToggleButtonListener)ll[i]).handleClick(event);
         }
     }
     
	/**
	 * Compares the selection with the saved state and then saves the
	 * current state. No event is created, so null is returned.
	 */
	public GuiScriptEventI fireValueChanges()
	{
		GuiScriptEventI scriptEvent = null;
		if (isSelectedAbap() != mState_selected) {
		}

		// Runs whether or not the selection changed, so the next call compares against the current
		// value.
		saveState();
		return scriptEvent;
	}

	/**
	 * saves the states of the bean
	 */
	private void saveState()
	{
		mState_selected = isSelectedAbap();
	}

     
    /**
     * Extended ActionEvent class that holds additional information
     */
     @SuppressWarnings("serial")
	public static class ClickEvent extends ActionEvent
    {
        private boolean mSelected;

        public ClickEvent(Object source, ActionEvent e, boolean selected)
        {
            // The source is replaced by this button's own source. Everything else comes from the
            // wrapped event, and selection travels separately because ActionEvent has no field for
            // it.
            super(source, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers() );
            mSelected = selected;
        }
        public boolean isSelected()
        {
            return mSelected;
        }
        
        public Object[] getArgs() {
           // A single boxed Boolean argument, e.g. {true} after selecting.
           Object[] o = {isSelected()};
           return o;
        } 
        
        /**
         * @see java.awt.AWTEvent#toString()
         */
        @Override
		public String toString()
        {
            return new String( "ClickEvent: " + "selected = " + isSelected() );
        }
    }
    
    
}
