package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.platin.trace.T;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * The ABAP-side values (text, icon, tooltip, selection) are held in fields apart from the Swing
 * state. The *Abap setters only store them. setupComponentImpl is what pushes them into the
 * visible button.
 */
public class SapTBToggleButton extends com.sap.platin.r3.control.sapawt.SAPTBToggleButton implements SapTBToggleButtonAbapI, com.sap.guiservices.GuiServiceUserI, com.sap.guiservices.scripting.r3.GuiScriptServiceUserI, com.sap.components.controls.toolbarcontainer.SapTBComponentI{

    private boolean             mSelected;
    private com.sap.guiservices.GuiServiceI mGuiService;
    private com.sap.guiservices.scripting.r3.GuiScriptServiceI mGuiScriptService;
    private String              mTheme;
    private String              mSystem;
    private String              mClient;
    private String              mText;
    private String              mIconStr;
    private String              mFcode;
    private String              mTooltipText;

    private boolean mLocked = false;
    private Handler             mHandler;


  /**
   * Create an instance of SapTBToggleButton
   */

  public SapTBToggleButton()
  {
    super();
    T.race("STC","SapTBButton.<init>");
    setName("SapTBButton");
    mHandler = new Handler();
    // The action command "click" matches the command used by fireclick, so user and scripted
    // clicks carry the same command.
    super.setFocusTraversalKeysEnabled(true);

    // For standard buttons an actionCommand-string shall be set as well.
    setActionCommand("click");
    // One handler forwards user clicks to the SapTBToggleButton listeners.
    addActionListener(mHandler);
  }

  /**
   * Get the text used as label of the button.
   *
   * @return A String that conteins the text of the button.
   */

  public String getTextAbap()
  {
    return mText;
  }

  /**
   * Set the label to be displayed in the button.
   *
   * @param text A String that is set as text for the button.
   */

  public void setTextAbap(String text)
  {
    if (T.race("STC")) T.race("STC","SapTBBaseComponent.setText(<"+text+">)");
    mText = text;
  }
  /**
   * Get the icon name of the button.
   *
   * @return A String that contains the icon name of the button.
   */

  public String getIconAbap()
  {
    return mIconStr;
  }

  /**
   * Set the icon name of the button.
   *
   * @param icon A String that is set as icon name for the button.
   */

  public void setIconAbap(String icon)
  {
    mIconStr = icon;
  }

  /**
   * Get the tooltip text of the button.
   *
   * @return A String that contains the tooltip text of the button.
   */

  public String getTooltipAbap()
  {
    return mTooltipText;
  }

  /**
   * Set the tooltip text of the button.
   *
   * @param tooltipText A String that is set as tooltip text for the button.
   */

  public void setTooltipAbap(String tooltipText)
  {
    mTooltipText = tooltipText;
  }

  /**
   * Get the function code of this object.
   *
   * @return The fcode
   */

  public String getFcode()
  {
    return mFcode;
  }

  /**
   * Set the function code of this object.
   *
   * @param fcode Function code
   */

  public void setFcode(String fcode)
  {
    mFcode = fcode;
  }

  public String getBeanSubtype(){
    return com.sap.components.controls.toolbarcontainer.SapTBToggleButtonWrapper.getBeanSubtype();
  }

  public boolean isSelectedAbap(){
    return mSelected;
  }

  public void setSelectedAbap(boolean selected){
    if (T.race("STC")) T.race("STC","SapTBToggleButton.setSelectedAbap(<"+selected+">)");
    mSelected = selected;
  }

	public void endComponentUpdate(){
  }
  /**
   * The tooltip, text and selection take effect only here. Changing an *Abap value without calling
   * this leaves the display unchanged.
   */
  public void setupComponentImpl(){
      
    this.putClientProperty("system", mSystem);
    this.putClientProperty("theme", mTheme);
    this.putClientProperty("client", mClient);

    setToolTipText(getTooltipAbap());
    super.setText(getTextAbap());
    super.setSelected(isSelectedAbap());
    // The icon is looked up from this component after the client properties and text are set.
    setIcon(SapTBUtil.getIcon(this));
  }

  public void setEnabled(boolean b) {
    super.setEnabled(b);
  }

  /**
   * A scripted click updates the selection and refreshes the display. It fires no listener event,
   * unlike select.
   */
  public void click(boolean selected){
    setSelectedAbap(selected);
    setupComponentImpl();
  }
  public void select(){
    // The new state is the inverse of the Swing selection, not of the ABAP field. The display is
    // not refreshed here.
    fireclick( !isSelected() );
  }

  /**
   * This builds a synthetic "click" event. It is dropped like any other event while events are
   * locked.
   */
  protected void fireclick(boolean selected){
    setSelectedAbap(selected);
    ActionEvent ae = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "click");
    ClickEvent ce = new ClickEvent(this, ae, selected);
    fireClickAction(ce);
  }

    public void addSapTBToggleButtonListener(SapTBToggleButtonListener listener) {
        listenerList.add(com.sap.components.controls.toolbarcontainer.SapTBToggleButtonListener.class, listener);
    }

    public void removeSapTBToggleButtonListener(SapTBToggleButtonListener listener) {
        listenerList.remove(com.sap.components.controls.toolbarcontainer.SapTBToggleButtonListener.class, listener);
    }

  /**
   * Set the GuiScriptService of this bean.
   */
  public void setGuiScriptService(com.sap.guiservices.scripting.r3.GuiScriptServiceI guiScriptService) {
    this.mGuiScriptService = guiScriptService;
  }

  /**
   * Get the GuiScriptService.
   *
   * @return The GuiScriptService class.
   */
  public com.sap.guiservices.scripting.r3.GuiScriptServiceI getGuiScriptService() {
    return mGuiScriptService;
  }

  public void setGuiService(com.sap.guiservices.GuiServiceI guiService) {
    mGuiService = guiService;
  }

  public com.sap.guiservices.GuiServiceI getGuiService() {
    return mGuiService;
  }

  /**
   * Lock events for this bean. when locked no events are sent from
   * the frontend.
   */
    public void lockEvents() {
        mLocked = true;
    }

  /**
   * Unlock events for  this bean
   */
    public void unlockEvents() {
        mLocked = false;
        // On unlock, the current selection becomes the baseline that fireValueChanges compares
        // against.
        saveState();
    }

  /**
   * Request focus for this bean
   */
    public void requestBeanFocus() {
        requestFocusInWindow();
    }

  /**
   * The icon name, function code, selection and registered listeners are kept.
   */
  public void destroy() {
    mSystem = null;
    mTheme  = null;
    mClient = null;
    mGuiService = null;
    mGuiScriptService = null;
    mText = null;
    mTooltipText = null;
  }


  public void setSystem(String system) { mSystem = system; }
  public void setTheme(String theme) { mTheme = theme; }
  public void setClient(String client) { mClient= client; }

    private class Handler implements ActionListener{
        public void actionPerformed(ActionEvent e){
            // Swing has already toggled the button when this runs. The new state is copied into
            // the ABAP field before listeners see it.
            setSelectedAbap(isSelected());
            ClickEvent ce = new ClickEvent(SapTBToggleButton.this, e, isSelected());
            fireClickAction(ce);
        }
    }

    /**
     * Synchronized, so concurrent fires reach the listeners one at a time. Events raised while
     * locked are discarded, not queued.
     */
    private synchronized void fireClickAction(ClickEvent event){
        if( T.race("STC") ) T.race("STC","SapTBToggleButton.fireClickAction(ClickEvent) <"+event+">");
        // We can't send any events through guiServiceimplementation if we are locked
        if (mLocked){
            if (T.race("STC")) T.race("STC"," *** event not sent because frontend is locked! ***");
            return;
        }

        // Guaranteed to return a non-null array
        Object[] ll = listenerList.getListeners(SapTBToggleButtonListener.class);

        // Notify the listeners first to last
        for (int i = 0; i < ll.length; i++) {
            com.sap.components.controls.toolbarcontainer.SapTBToggleButtonListener l =(SapTBToggleButtonListener)ll[i];
            l.handleClick(event);
        }
    }


    private boolean mState_selected;

    /**
     * Compare the selection with the state saved at the last round trip
     * and save the current one. No event is created, so the result is
     * always null.
     *
     * @return The GuiScriptEvent
     */
    public GuiScriptEventI fireValueChanges() {
        GuiScriptEventI scriptEvent = null;

        if(isSelectedAbap() != mState_selected) {
        }

        saveState();

        return scriptEvent;
    }

    private void saveState() {
        mState_selected = isSelectedAbap();
    }


    static public class ClickEvent extends ActionEvent{
        private boolean mSelected;

        public ClickEvent(Object source, ActionEvent e, boolean selected){
            // The id, command, time and modifiers are copied from the source event. The source is
            // replaced by this button.
            super(source, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers());
            this.mSelected   = selected;
        }

        public boolean isSelected(){
            return mSelected;
        }

        public Object[] getArgs(){
            // For button we have the following scripting function
            // public void click(boolean selected)
            Object[] o = {isSelected()};
            return o;
        }

        public String toString(){
            return new String("ClickEvent: selected = " + isSelected ());
        }

    }

}
