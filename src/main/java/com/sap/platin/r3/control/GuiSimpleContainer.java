package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.r3.api.GuiSimpleContainerAutoI;
import com.sap.platin.r3.api.GuiSimpleContainerProxyI;
import com.sap.platin.r3.control.sapawt.SAPHierarchyPanel;
import com.sap.platin.trace.T;

import java.awt.Component;

/**
 * Basic "Simple Container"
 *
 */
public class GuiSimpleContainer
    extends GuiGenericContainer
    implements GuiSimpleContainerAutoI, GuiSimpleContainerProxyI {

  static public final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiSimpleContainer.java#2 $";
  
  private boolean mStepLoop = false;
  
  public GuiSimpleContainer() {
		if (T.race("GCO"))
      T.race("GCO", "new GuiSimpleContainer");
  }

  public Component createDefaultRenderer() {
    SAPHierarchyPanel jp = (SAPHierarchyPanel) GuiObjectCache.createObject(SAPHierarchyPanel.class, mCacheDelegate);
    jp.setOpaque(false);
    // With a null layout, children are placed only by their own bounds.
    jp.setLayout(null);
    jp.setBorder(null);
    return jp;
  }

  public Component createDefaultEditor() {
    return createDefaultRenderer();
  }
  
  public GuiPoint calcDimension(GuiPoint aRect) {
    // For metric 0 the x of the passed point is incremented for the conversion and restored
    // afterwards, so the caller's object keeps its value.
    if (aRect.metric == GuiMetric.DYNPRO) {
      aRect.x++;
      try {
        return GuiMetric.convertMetric(aRect, aRect.metric, GuiMetric.PIXEL);
      } finally {
        aRect.x--;
      }
    }
    
    return GuiMetric.convertMetric(aRect, aRect.metric, GuiMetric.PIXEL);
  }

  public void cleanUp() {
    super.cleanUp();
    
  }

  public String getIdForChild(BasicComponentI child) {   
    // Children sharing an id base are numbered by order, e.g. three children with base A give
    // A[0], A[1], A[2].
    if (isStepLoop()) {
      
      /*
       * In "step loop"-Mode, we give an modified ClientID suffix to our children
       * in order to tell them within which loop-index they are working
       */
      
      int index = 0;
      String id = child.getIdBase();
      BasicComponentI[] children = this.getComponents();
      
      for (int i = 0; i < children.length; i++) {
        BasicComponentI currComponent = children[i];

        if (child.equals(currComponent)) {
          // child found
          return currComponent.getIdBase() + "[" + index + "]";
        }
        
        // Counted after the identity check, so the first match gets index 0.
        if (currComponent.getIdBase().equals(id)) {
          // childs with same id are counted for index
          index++;
        }
      }
    }

    // A child not found among the components also falls through to the default id.
    return super.getIdForChild(child); 
  }
  
  public void setStepLoop(boolean aStepLoop) {
    mStepLoop = aStepLoop;
  }
  
  public boolean isStepLoop() {
    return mStepLoop;
  }
}
