package com.sap.platin.r3.cet;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.r3.cet.splitter.GuiSplitterLayout;
import com.sap.platin.r3.cet.splitter.Splitter;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.util.GuiUtilities;
import com.sap.platin.trace.T;

import java.util.Vector;

/**
 * Container shell whose AWT component is a Splitter delegate. Its direct children are
 * GuiSplitterCont objects, and the children it reports are theirs.
 */
public class GuiSplitterShell extends GuiContainerShell {
  
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/cet/GuiSplitterShell.java#1 $";

  public static final String delegateClassName = "com.sap.platin.r3.cet.splitter.Splitter";
  public static final String kSplitterSubType = "Splitter";

  
  /** 
   * Create a GuiSplitterShell
   * @param acontrolManager reference to the manager
   * @param atheType passed on to the container shell
   * @param atheId passed on to the container shell
   * @param atheParentContainerId the parent ID from the AP
   */
  public GuiSplitterShell( GuiCtlMgr acontrolManager,
                           int atheType,
                           int atheId, 
                           int atheParentContainerId) {
    super( acontrolManager, atheType, atheId, atheParentContainerId);
    setSubtype(kSplitterSubType);

//  create the container object
    Splitter splitter = null;
    try {
      // This calls super explicitly because this class overrides createObject to return the
      // delegate, and mAWTComponent is still unset at this point.
      splitter = (Splitter)super.createObject(delegateClassName);
    } 
    catch (Exception e) {
      T.raceError("*** GuiSplitterShell can't instanciate splitter bean.");
    }
    mAWTComponent = splitter;
    
//  create a own layout manager
    GuiSplitterLayout ll = new GuiSplitterLayout(this, splitter);

//  tell the others the layout manager
    splitter.setLayoutMgr(ll);
    setLayoutMgr(ll);
        
//  tell the splitter the placeholder
    splitter.setGuiContainer(this);
    splitter.setCtlMgr(acontrolManager);
  
//  debug message
    if (T.race("CET")) {
      T.race("CET", "new GuiSplitterShell");
    }
  
  }//---  end GuiSplitterShell  ---


  /** 
   * Return the splitter delegate instead of creating a new object.
   */
  public final Object createObject(String nameOfClass) throws Exception {
    // Every later request for an object returns the existing splitter, so no second instance is
    // ever created.
    return delegate();
  }

                              
  /** 
   * Return the GuiCollection with all children. 
   * @return GuiCollection the collection of all children of the GUI object 
   */

  public GuiCollection getChildren() {
    GuiCollection col = new GuiCollection();
    BasicComponentI[] children = getComponents();
    for (int i = 0; i < children.length; i++) {
      // Every component must be a GuiSplitterCont. Any other type throws ClassCastException.
      GuiSplitterCont sgc = (GuiSplitterCont)children[i];
      col.addCollection(sgc.getChildren());
    }
    return col;
  }
  

  /** 
   * This method return the the id of the parameter beanstat if this child is 
   * one of my childs.
   * @param beanStat the child for which we want to know the id
   * @return the id of the child, with index -1 if it can't be found
   */
  public String getIdForChild(BasicComponentI beanStat) {
    int index = -1;
//  if the child is a shell, its id is built from its position
//  among the sorted shells
    if (beanStat instanceof GuiShell) {
      try {
        // If the lookup throws, index stays -1 and the returned id ends in "[-1]".
        index = getShellIndex((GuiShell)beanStat);
      } 
      catch (Exception e) {
        T.raceError("GuiSplitterShell.getIdForChild() can't find index for child: "+e);
      }
      return beanStat.getIdBase() + "[" + index + "]"; 
    }
    
  // for a splitter container use the id of its first component
    return getIdForChild(((GuiSplitterCont)beanStat).getComponents()[0]);
  }


    /**
     Auxilliar routine for getIdForChild.

     Get index of GuiShell in list of shells for this ContainerShell.
     Ordering is by shellId.
     @param child Shell to get At Position for
     @return index of child, or -1 if there are no components
     @throws Exception if the shell can't be found

     */
    private int getShellIndex(GuiShell child)throws Exception {
      int retval = -1; // must return 
      // The index counts shells across all splitter containers in sortShells order. If a container
      // holds shells A and B and another holds C, and the order is A, C, B, then B gets index 2.
      int counter = -1;
      Vector sortedShells=new Vector();
      BasicComponentI[] splitConts = getComponents();
      // With no components the method returns -1 without throwing.
      if (splitConts.length > 0){
        for (int i = 0; i < splitConts.length; i++) {
          if (splitConts[i] instanceof GuiSplitterCont){
            GuiVContainerI splitCont = (GuiVContainerI)splitConts[i];
            BasicComponentI[] components = splitCont.getComponents();
            for (int j = 0; j < components.length; j++) {
               BasicComponentI component = components[j];
               if (component instanceof GuiShell) {
                 GuiUtilities.sortShells(sortedShells, (GuiShell)component);
              }
            }
          }
        }
        for (int i = 0; i < sortedShells.size(); i++) {
           GuiShell curShell = (GuiShell)sortedShells.elementAt(i);
           counter++;
           if (child.equals(curShell)) {
             retval = counter;
             break;
           }
        }
        if (retval == -1)
          throw new Exception("can't find ID for shell: " + child.getId());
      }
      return retval;
    }
  

  public Object getBean(){

    return null;
  }

  
//  ********* private ********* private ********* private *********  

  private Splitter delegate() {
    return (Splitter)mAWTComponent;
  }

  
}//---  end GuiSplitterShell  ---
