/*
 * Static helpers that walk a tree of GUI containers and components. One pass re-runs setup on a
 * component and all its descendants, parents before children. Two helpers read only a container's
 * direct children: one counts children of a type, and the other ranks a shell among same-typed
 * sibling shells, using sortShells to keep them in ascending shell-id order. A depth-first search
 * finds the component under a point in spy mode. Another helper converts a component's bounds to
 * pixels, asking the parent table control when the bounds are in table units.
 */
package com.sap.platin.r3.util;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cfw.GuiComponentI;
import com.sap.platin.r3.cfw.GuiContainer;
import com.sap.platin.r3.cfw.GuiEditableComponentI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.GuiBox;
import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.trace.T;

import java.awt.Point;
import java.util.Vector;


public class GuiUtilities
{
    
  public static void updateComponentTree(GuiComponentI c)
  {
      updateComponentTree0(c);
  }
  
  
  /**
   * Counts direct children only, by exact type-id match. Because the method is static
   * synchronized, it locks the GuiUtilities class rather than the container.
   */
  public static synchronized int getNumOfChilds(GuiVContainer container, String childType)
  {
      BasicComponentI component;
      int counter = 0;
      
      BasicComponentI components[] = container.getComponents();
      for (int i=0; i < components.length; i++)
      {
	  component = components[i];
	  
	  if (childType.equals(component.getTypeId()))
	  {
	      counter++;
	  }
      }
      return counter;
  }
  
  
  /**
   * Returns the zero-based position of child among the container's shells of the same type,
   * ordered by ascending shell id. For example, same-typed shells with ids 7, 3 and 9 and a child
   * with id 9 give 2. Throws if child is not a direct child of the container.
   */
  public static synchronized int getShellIndex(GuiVContainer container, GuiShell child) throws Exception
  {
      GuiShell curShell;
      GuiShell shell;
      
      int retval = -1;
      int counter = -1;
      
      Vector<GuiShell> sortedShells = new Vector<GuiShell>(); 
      BasicComponentI components[] = container.getComponents();
      for (int i=0; i < components.length; i++)
      {
          BasicComponentI component = components[i];
	  
	  if (component instanceof GuiShell)
	  {
	      shell = (GuiShell) component;
	      sortShells(sortedShells, shell);
	  }
      }
      
      String childType = child.getTypeId();
      
      // counter counts only shells of the child's type, so shells of other types in between do not
      // shift the result.
      for (int i=0; i < sortedShells.size(); i++)
      {
	  curShell = sortedShells.elementAt(i);
	  if (childType.equals(curShell.getTypeId()))
	  {
	      counter++;
	      if (child.equals(curShell))
	      {
		  retval = counter;
		  break;
	      }
	  }
      }

      if (retval == -1)
      {
	  throw new Exception("can't find ID for shell: "+ child.getId());
      }
      
      return retval;
  }
    
    
  /**
   * Searches rootContainer's children depth-first in array order, and the first hit wins. A
   * spy-mode container is returned only if it is the deepest such container; otherwise its
   * children are searched. Containers that are not in spy mode are skipped together with
   * everything under them. A root with no children is tested itself instead.
   */
  public static GuiVComponent getGuiVComponentContainingPoint(GuiVContainer rootContainer, GuiVContainer inContainer, Point point)
  {
      BasicComponentI components[] = rootContainer.getComponents();
      if ((components == null) || (components.length == 0))
      {
	  if (rootContainer.containsContainerPoint(inContainer, point))
	  {
	      return rootContainer;
	  }
	  else
	  {
	      return null;
	  }
      }

      for (int i = 0; i < components.length; i++)
      {
	  BasicComponentI component = components[i];
	  if (component != null)
	  {
	      if(component instanceof GuiVContainer)
	      {
		  GuiVContainer vcontainer = (GuiVContainer)component;
		  if (vcontainer.isSpyModeContainer())
		  {
		      if (vcontainer.isDeepestSpyModeContainer())
		      {
			  if (vcontainer.containsContainerPoint(inContainer, point))
			  {
			      return vcontainer;
			  }
		      }
		      else
		      {

			  GuiVComponent vcomponent = getGuiVComponentContainingPoint(vcontainer, inContainer, point);
			  if (vcomponent != null)
			  {
			      return vcomponent;
			  }
		      }
		  }
	      }
	      else
	      {
		  // Anything that is not a GuiVContainer is treated as a GuiVComponent; it counts as a hit
		  // only if it is in spy mode and contains the point.
		  GuiVComponent vcomponent = (GuiVComponent)component;

		  if ((vcomponent.isSpyModeComponent()) &&
		      (vcomponent.containsContainerPoint(inContainer, point)))
		  {
		      if (vcomponent instanceof GuiBox)
		      {
			  // boxes are never returned as hit components
		      }
		      else
		      {
			  return vcomponent;
		      }
		  }
	      }
	  }
      }
      return null;
  }

  /**
   * Convertible metrics are turned into pixels through GuiMetric. Table metric requires a
   * GuiTableControl parent and an editable obj, and asks the table for the coordinates. Any other
   * metric gives null.
   */
  public static GuiRectangle getElementCoordinates(GuiVComponent obj)
  {
      GuiRectangle result = null;
      GuiRectangle rect = obj.getGuiBounds();

      if (GuiMetric.isConvertible(rect.metric))
      {
	  result = GuiMetric.convertMetric(rect, rect.metric, GuiMetric.PIXEL);
      }
      else if (rect.metric == GuiMetric.TABLE)
      {
	  GuiTableControl table = (GuiTableControl)obj.getParentContainer();

	  result = table.getElementCoordinates((GuiEditableComponentI)obj);
      }
      else
      {
	  T.raceError("GuiUtilities.getELementCoordinates(): undefined metric " + rect.metric);
      }
	
      return result;
  }
    
  
  /**
   * Pre-order: setupFromEditor and then setupComponent run on a node before any of its children.
   * GuiContainer is checked before GuiVContainer, and a node with neither type ends the recursion.
   */
  private static void updateComponentTree0(BasicComponentI c)
  {
      BasicComponentI[] children = null;

      if (c instanceof GuiVComponent)
      {
	  ((GuiVComponent)c).setupFromEditor();
	  ((GuiVComponent)c).setupComponent();
      }
      

      if (c instanceof GuiContainer)
      {
	  children = ((GuiContainer)c).getComponents();
      }
      else if (c instanceof GuiVContainer)
      {
	  children = ((GuiVContainer)c).getComponents();
      }

      if (children != null)
      {
	  for (int i = 0; i < children.length; i++)
	  {
	      updateComponentTree0(children[i]);
	  }
      }
  }
    
    

  /**
   * Insertion step that keeps the vector in ascending shell-id order. The shell goes in front of
   * the first larger id, so equal ids stay in arrival order. For example, adding 4 to [2, 5] gives
   * [2, 4, 5], and adding 5 to that gives [2, 4, 5, 5].
   */
  public static void sortShells(Vector<GuiShell> sortedShells, GuiShell shell)
  {
      int i;
      GuiShell curShell;
      
      if (sortedShells.size() > 0)
      {
	  for (i = 0; i < sortedShells.size(); i++)
	  {
	      curShell = sortedShells.elementAt(i);
	      if (shell.getShellId() < curShell.getShellId())
	      {
		  sortedShells.insertElementAt(shell, i);
		  return;
	      }
	  }
      }
      
      sortedShells.addElement(shell);
  }
  
}
