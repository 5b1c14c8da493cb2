package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.trace.T;

public abstract class GuiGenericContainer extends GuiVContainer {
  /**  internal: for version tracking */
  public static final String _PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiGenericContainer.java#2 $";

  public GuiGenericContainer(){
      super();
      if(T.race("COM")) T.race("COM", "new GuiGenericContainer");
  }

  /**
   * Returns an unique ID for a child. Can be used by the children for setting a unique ID.
   * If the child is a loop it may appear several times. In this case an unique index is appended
   * if more than one GuiLoopInfo  follow each other.
   *
   * @param child The child to get the unique id for.
   * @return The unique ID
   */
  public String getIdForChild(BasicComponentI child){
        // remove index if only one GuiLoopInfo exists
        if (child instanceof GuiSimpleContainer && ((GuiSimpleContainer)child).isStepLoop()){
            // Step-loop children that share an id base are told apart by an index. The index is
            // their order among siblings with the same base, adjacent or not. For example, three
            // such children with base "loop" get "loop[0]", "loop[1]" and "loop[2]". A lone one
            // keeps "loop". A child not found among the components also gets the plain base.
            int counter = 0;
            int index = 0;
            String baseId = child.getIdBase();
            BasicComponentI[] children = getComponents();
            for (int i=0; i<children.length; i++){
                BasicComponentI currComponent = children[i];
                if (currComponent.getIdBase().equals(baseId))
                    counter++;
            }
            // create a GuiLoopInfo with index
            if (counter > 1){
                for (int i=0; i<children.length; i++){
                    BasicComponentI currComponent = children[i];
                    if(child.equals(currComponent))
                        return currComponent.getIdBase() + "[" + index + "]";
                    else if (currComponent.getIdBase().equals(baseId))
                        index++;
                }
            }
            return baseId;
        }
        return super.getIdForChild(child);
    }

}
