package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Core.AccessKeyProviderI;
import com.sap.platin.wdp.api.Standard.LabelBase;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.WdpDataManagerI;
import com.sap.platin.wdp.util.WdpSize;

import javax.swing.JComponent;

/**
 * Displays text for a user interface element. 
 * The label can be assigned to a user interface element, but does not 
 * have to be. If assigned, the label follows the required and enabled
 * state and the access key setting of the element.
 * <br>
 * The delegate of this component is cached.
 */
public class Label extends LabelBase
{

  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/Label.java#1 $";

  /**
   * Holds the id of the element this label is for
   */
  private String mLabelForId = null;

  /**
   * Default construtor, not expected to be instantiated explicitly
   */
  public Label()
  {
    // Label caches its delegate, while the other controls in this package pass false.
    setCacheDelegate(true);
  }

  /* 
   * Does workspace default setup 
   */
  protected void setupComponentImpl(Object component)
  {
    super.setupComponentImpl(component);
    
    LabelViewI view = (LabelViewI)component; 
    view.setLocalWidth(WdpSize.valueOf(getWdpWidth()));
    view.setText(getWdpText());
    
    String wdpTooltip = getWdpTooltip(); 
    if ( view instanceof JComponent && 
         (wdpTooltip == null || wdpTooltip.length()==0) )
    {
      setTooltipText ( (JComponent) view, wdpTooltip);
    } 
    view.setOpaque(false);
    view.setTextDirection(getWdpTextDirection());
    
    view.setWrapping(isWdpWrapping()); 
    view.setDesign(getWdpDesign());
    
    // The previous target id is kept so that a changed target is unregistered before the new one
    // is registered. This setup runs again on each refresh, so without that step listeners and the
    // labelled-by link would stay on the old element.
    String oldLabelFor = mLabelForId;
    mLabelForId = getWdpLabelFor();
    // findInView may return null. Then no new link is made, but an old link is still removed
    // below.
    WdpComponent cmp = findInView(mLabelForId);
    
    // If the old 'for' reference differs from the new one, we first cleanUp
    // the link to the old component.
    if (oldLabelFor != null && !oldLabelFor.equals(mLabelForId))
    {
      setupLabelForReference(findInView(oldLabelFor), view, false);
    }
    
    // Now take care of the current, new link.
    if (cmp != null)
    {
      if (mLabelForId != null)
      {
        if (mLabelForId.equals(oldLabelFor))
        {
          // We still have the same reference. So just
          // update our view per the attributes of the
          // referenced element.
          updateLabelFromReference(cmp,view,true);
        }
        else
        {
          // New link to element. Set it up properly.
          setupLabelForReference(cmp, view, true);
        }
      }
      
      // This runs for new and for unchanged links alike, so the required flag is refreshed on
      // every setup.
      if (cmp instanceof LabelForViewI)
      {
        // We have a WDP element that directly controls our own state.
        LabelForViewI lc = (LabelForViewI)cmp;
        
        view.setRequired(lc.isRequired());
        // This can only switch the label to disabled. Nothing here enables it again.
        if ( !lc.isWdpEnabled() )
          view.setWdpEnabled(false);
      }
    }
  }
  
  /*
   * Set up the connection to the label for controller
   */
  private void setupLabelForReference(WdpComponent cmp, LabelViewI view, boolean register)
  {
    // Setup the relation between the view controller and model controller
    if (cmp instanceof UIElement)
      ((UIElement)cmp).setLabeledByProperty(register ? view : null);
    
    // Setup the relation between the model controller and the view controller
    view.setLabelForController(register ? cmp : null);
    
    if (cmp instanceof LabelForViewI)
    {
      // Registers in order to obtain value changes of state and enabled
      // of the labelfor element
      WdpDataManagerI dataMgr = mViewRoot.getSessionRoot().getDataManager();
      
      // Either key is null when that property has no binding. Null keys are skipped.
      final BindingKey[] keys = {
        cmp.getPropertyKey("state"),
        cmp.getPropertyKey("enabled") };
   
      for (int i = 0; i < keys.length ; i++)
      {
        final BindingKey key = keys[i];
        if (key != null)
        {
          // Unregistering uses the same two keys, so a pair of calls with true and then false
          // leaves no listener behind.
          if (register)
            dataMgr.addValueChangeListener(key, this);
          else
            dataMgr.removeValueChangeListener(key, this);
        }
      }
    }
    
    // With register false this also switches the access key off.
    updateLabelFromReference(cmp, view, register);
  }
  
  /*
   * Update the access key setting of the label from the reference component
   */
  private void updateLabelFromReference(WdpComponent cmp, LabelViewI view, boolean register)
  {
    if (cmp instanceof AccessKeyProviderI)
    {
      // The access key is on only while registering and when the target activates its own access
      // key. On unregister it is always false.
      boolean enabledAccess = register;
      
      if (enabledAccess)
        enabledAccess &= ((AccessKeyProviderI)cmp).isWdpActivateAccessKey();
      
      view.setAccessKeyEnabled(enabledAccess);
    }
  }
  
  /* 
   * Throw old label from reference at the controller level 
   */
  public void cleanUp()
  {
    // With no target id there is no link to remove.
    if (mLabelForId != null)
    {
      WdpComponent cmp = findInView(mLabelForId);
      // cmp == null would indicate a broken configuration
      LabelViewI view = (LabelViewI)getAWTComponent();
      if (cmp != null && view != null)
        setupLabelForReference(cmp, view, false);
    }
    super.cleanUp();
    // This is cleared after super.cleanUp, so a later setup finds no old target to unregister.
    mLabelForId = null;
  }
}
