package com.sap.platin.wdp.control.Standard;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Standard.PhaseIndicatorBase;
import com.sap.platin.wdp.event.WdpActionEvent;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;

/**
 * Represents the status of your business flow by aggregating multiple phases
 * <br>
 * Please refer <code>com.sap.platin.wdp.api.Standard.PhaseIndicatorBase.setCacheDelegate(boolean cacheDelegate)</code>
 * method for caching delegate objects.
 */
public class PhaseIndicator extends PhaseIndicatorBase 
  implements WdpStateChangedListener
{
  /**
   * PerforceId string.
   */
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/PhaseIndicator.java#1 $";

  /**
   * Default constructor, not expected to be instantiated explicitly
   */
  public PhaseIndicator()
  {
    // The delegate is not cached.
    setCacheDelegate(false);
    
    if (T.race("PHASE"))
      T.race("PHASE", "PhaseIndicator()");
    
  }
  
  /* 
   * Does workspace default setup
   */ 
  protected void setupComponentImpl(Object c)
  {
    if (T.race("PHASE"))
      T.race("PHASE", "PhaseIndicator.setupComponentImpl(Object c)");
    if (c == null)
      return;
    super.setupComponentImpl(c);
    setupChildViews(c);

    PhaseIndicatorViewI theView = (PhaseIndicatorViewI) c;
    theView.setFirstVisiblePhase(getWdpFirstVisiblePhase());
    theView.setSelectedPhase(getWdpSelectedPhase());
    // getWdpBackgroundDesign must not return null, since intValue is called on it.
    theView.setBackGroundDesign(getWdpBackgroundDesign().intValue());
    
    theView.setWdpAccessibleName(getWdpAccessibilityDescription());
  }
  
  /**
   * Helper method to find the index of the phase with the given id.
   * @param phaseId the id of the phase
   * @return the index of the phase, or -1 if not found
   */
  private int getPhaseIndex(String phaseId)
  {
    // A null or empty id returns -1 without scanning the children.
    if (phaseId != null && !phaseId.equals(""))
    {
      BasicComponentI[] components = getComponents();

      for (int i = 0; i < components.length; i++)
      {
        if (components[i] instanceof Phase)
        {
          Phase phase = (Phase)components[i];
          // Indices count from the first child. For children [Phase "a", Phase "b"], the id "b"
          // gives 1.
          if (phaseId.equals(phase.getWdpId()))
            return i;
        }
        else
        {
          // The scan stops at the first child that is not a Phase, so phases after that child are
          // never found.
          break;
        }
      }
      
    }
    return -1;
  }
  
  /**
   * Helper method to transform the phase index into a String (The id of the phase).
   * @param phaseIdx the phase index
   * @return The String representing the id of this phase
   */
  private String getPhaseId(int phaseIdx)
  {
    
    BasicComponentI[] components = getComponents();
    // An index out of range gives "" rather than an exception. An index in range assumes that
    // child is a Phase.
    if (phaseIdx >= 0 && phaseIdx < components.length)
      return ((Phase)components[phaseIdx]).getWdpId();
    else
      return "";
  }

  protected void postSetup()
  {
    if (T.race("PHASE"))
      T.race("PHASE", "PhaseIndicator.postSetup()");
    super.postSetup();
    // After all setup is done, the view is asked to refresh itself as a whole.
    PhaseIndicatorViewI theView = (PhaseIndicatorViewI) getAWTComponent();    
    theView.updateComponent();
  }
  

  /*
   * Translates an activation into a select event for the selected phase
   */
  protected void processWdpStateChange(WdpStateChangedEvent event)
  {
    // State changes that arrive while the control is being changed are ignored, so they fire no
    // select event.
    if(isChanging())
      return;
    super.processWdpStateChange(event);
    
    // Only trigger 0 is turned into a select event.
    if (event.getTrigger() == WdpStateChangedEvent.kDefaultEvent)
    {
      Object c = (getAWTComponent() == null)?event.getSource():getAWTComponent(); 
      String selectedId = null;

      // Parameter 0 is the selected phase id. Parameter 1 is an optional node element that
      // defaults to "".
      Object[] obj = event.getParameters();
      if (obj.length>0)
      {
        selectedId = (String)obj[0];
      }
      
      String nodeElement = ""; // default value
      if ( obj.length > 1 )
      {
        nodeElement = (String) obj[1];
      }

      // Fill the request parameters
      if  (selectedId != null)
      {
        WdpActionEvent ev=new PhaseIndicatorBase.SelectEvent(selectedId);
        // Any existing nodeElement parameter is removed first, so the event carries exactly one
        // value.
        ev.removeParameter("nodeElement");
        ev.addParameter("nodeElement", nodeElement);
        fireEvent(ev);
      }
    }
  }
 
  
  protected void setupFromEditorImpl(Object c)
  {
    if (c == null)
      return;

    super.setupFromEditorImpl(c);

    PhaseIndicatorViewI phaseInd = (PhaseIndicatorViewI) c;

    // Get the ID of the curent phase from the AWT component and write it back
    // to the WdpPhaseIndicator:
    String phaseID = phaseInd.getSelectedPhaseId();
    // The view's selected id is written back as is, including null.
    setWdpSelectedPhase(phaseID);
  }
  
}
