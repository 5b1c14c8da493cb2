package com.sap.platin.r3.cfw;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.BasicContainerImpl;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.base.util.TraverseTreeAction;
import com.sap.platin.r3.api.GuiComponentAutoI;
import com.sap.platin.r3.api.GuiVComponentAutoI;
import com.sap.platin.r3.api.GuiVContainerAutoI;
import com.sap.platin.r3.api.GuiVContainerProxyI;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.control.GuiBox;
import com.sap.platin.r3.control.GuiTextComponent;
import com.sap.platin.r3.personas.PersonasCallbackI;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.PersonasProxyManager;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.r3.util.GuiUtilities;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;

import javax.swing.SwingUtilities;

/**
 * An abstract GUI container with a visual representation.
 * Don't use this class directly, use derived instead.
 */
// GuiVContainer - visual representation of a GUI container
// ========================================================
public abstract class GuiVContainer extends GuiVComponent implements GuiVContainerI, Cloneable, PersonasCallbackI, GuiVContainerProxyI
{
  static public final String _PerforceId = ("$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/GuiVContainer.java#20 $");

  // the container implementation, the container methods are routed to
  private BasicContainerImpl  mContainerDelegate  = null;
  // the layout manager if one exisits
  protected  GuiLayoutMgrI mLayoutMgr = null;
  // the class name (for example for tracing)
  private String             mClassName          = GuiObjectInfo.trimClassName(getClass().getName());

  /* The lists of newly created Personas l controls and the old ones.
   * The method setVParent looks after these controls and adds/removes them if the parent could be associated
   * (might be delayed in shells). */
  private HashMap<String, GuiVComponent> mNewProxyList = null;
  private HashMap<String, GuiVComponent> mCurrentProxyList = null;

  /**
   * Constructor for creating an empty vContainer.
   */
  // GuiVContainer - constructor - create an empty vContainer
  public GuiVContainer()
  {
    super();
    if (T.race("GVCNT"))
    {
      T.race("GVCNT", "   new GuiVContainer :" + this);
    }

    // The delegate keeps the children and routes calls back to this container as its host.
    mContainerDelegate = new GuiContainerImpl();
    mContainerDelegate.setHost(this);
    // Both proxy maps start empty rather than null, because setVParent calls isEmpty on the new
    // list without a null check.
    mNewProxyList = new HashMap<String, GuiVComponent>();
    mCurrentProxyList = new HashMap<String, GuiVComponent>();
  }

  /**
   * Returns the live delegate, which is null once cleanUp has run.
   */
  protected BasicContainerImpl getContainerDelegate()
  {
    return mContainerDelegate;
  }

  /**
   * The standard clone() method overloaded to include a clone of the children.
   * @return Shallow copy of this object with children.
   */
  public Object clone() throws CloneNotSupportedException
  {
    GuiVContainer c = null;

    c = (GuiVContainer)super.clone();

    // The copy gets its own delegate whose host is reset to the copy, so calls routed through it
    // reach the copy and not this container.
    c.mContainerDelegate = (BasicContainerImpl)mContainerDelegate.clone();
    c.mContainerDelegate.setHost(c);

    return c;
  }

  /**
   * Perform internal cleanup that should optimize the Garbage Collector.
   */
  // GuiVContainer - cleanUp - called just before object should be deleted by Garbage Collector
  public void cleanUp()
  {
    if (T.race("GVCNT"))
    {
      T.race("GVCNT", mClassName + ".cleanUp(GuiVContainer.java) started: " + mClassName + "(" + getName() + ")");
    }    // if

    // Detach layout manager.
    mLayoutMgr = null;

    // The delegate is cleaned before the inherited cleanup and loses its host only after both have
    // run.
    mContainerDelegate.cleanUp();
    super.cleanUp();
    mContainerDelegate.setHost(null);
    mContainerDelegate =  null;
    // After cleanUp the proxy maps are null, so setVParent with a non-null container or
    // addToNewProxyList on this object throws a NullPointerException.
    mNewProxyList = null;
    mCurrentProxyList = null;

    if (T.race("GVCNT"))
    {
      T.race("GVCNT", mClassName + ".cleanUp(GuiVContainer.java) done: " + mClassName + "(" + getName() + ")");
    }    // if
  }      // cleanUp

  public void setLayoutMgr(GuiLayoutMgrI mgr)
  {
    mLayoutMgr = mgr;
  }

  public GuiLayoutMgrI getLayoutMgr()
  {
    return mLayoutMgr;
  }

  /**
   * Applies the Personas z-order to the children and, in the Personas case,
   * ends the component update of all children.
   */
  public void endComponentUpdate()
  {
    /* handle ZIndex:
     * get components, which are personas edited and have a ZIndex.
     * Sort the list (if there is one) and then inject it via setComponentZOrder to the parent's list of
     * AWTComponents*/
    BasicComponentI[] comps = getComponents();
    // Only children whose Personas object carries a z-index take part; the list stays null when
    // there are none, so the sort and reorder are skipped.
    ArrayList<GuiVComponent> zComps = null;
    for (BasicComponentI comp : comps)
    {
      if (comp instanceof GuiVComponent &&
          (((GuiVComponent) comp).getPersonasObject() != null && ((GuiVComponent) comp).getPersonasObject().getZIndex() != null))
      {
        if (zComps == null)
          zComps = new ArrayList<GuiVComponent>();
        zComps.add((GuiVComponent) comp);
      }
    }
    if (zComps != null)
    {
      // Sorts ascending by z-index, so in the loop below the highest positive z-index is moved to
      // the front last and ends up on top.
      Collections.sort(zComps, new Comparator<GuiVComponent>()
                       {
                         public int compare(GuiVComponent o1, GuiVComponent o2)
                         {
                           return o1.getPersonasObject().getZIndex().intValue() - o2.getPersonasObject().getZIndex().intValue();
                         }
                       });
      for (GuiVComponent comp : zComps)
      {
        // A z-index below 1 moves the AWT component to the last index, the bottom of the z-order;
        // any other value moves it to index 0, the top. For z-indices 0, 2 and 5 the order ends as
        // 5, 2, then 0 at the bottom.
        Component awtComp = comp.getAWTComponent();
        awtComp.getParent().setComponentZOrder(awtComp, (comp.getPersonasObject().getZIndex().intValue() < 1) ? awtComp.getParent().getComponentCount() - 1 : 0);
      }
    }

    // only do in personas case
    if (isPersonasProxyInitialized())
    {
      BasicComponentI[] children = getComponents();
      GuiVComponent c = null;
      // no on-demand loading here at this point, as the thing here is initialized already
      for (int i=0; i<children.length; ++i)
      {
        c = children[i] instanceof GuiVComponent ? (GuiVComponent)children[i] : null;
        if (c != null)
        {
          c.endComponentUpdate();
        }
      }

      // Runs after every GuiVComponent child has ended its own update.
      super.endComponentUpdate();
    }
  }  // endComponentUpdate

  /**
   * Clear parent id. Does nothing for a container.
   */
  public void clearComponentParentId()
  {
  }

  /**
   * Make all children update themselves..
   */
  // --- updateComponent ---
  public void updateUIChanges()
  {
    // The container updates itself before its children; children that are not GuiVComponent are
    // skipped.
    super.updateUIChanges();

    BasicComponentI[] children = getComponents();
    GuiVComponent c = null;
    // no on-demand loading here at this point, as the thing here is initialized already
    for (int i=0; i<children.length; ++i)
    {
      c = children[i] instanceof GuiVComponent ? (GuiVComponent)children[i] : null;
      if (c != null)
      {
        c.updateUIChanges();
      }
    }
  }  // updateUIChanges

  /**
   * Fire all internal events from all children.
   * Used especially to collect and send all internal data from all children to R/3.
   */
  // GuiVContainer - fireValueChanges - internal event handling
  public void fireValueChanges(BasicContainerI container, boolean saveState)
  {
    if (T.race("GVCNT"))
    {
      T.race("GVCNT", "GuiVContainer.fireValueChanges");
    }

    try
    {
      // A runtime exception from setupFromEditor is only traced, so the children's values below
      // are still fired.
      setupFromEditor(mAWTComponent);
    }
    catch (RuntimeException e)
    {
      T.raceError("GuiVContainer.fireValueChanges()(" + GuiObjectInfo.getClassName(this) + "): Runtime exception while calling setupFromEditor(): " + e, e);
    }

    // The children fire their values before the inherited handling for this container runs.
    mContainerDelegate.fireValueChanges(container, saveState);

    super.fireValueChanges(container, saveState);
  }

  // GuiVContainer - defineContext - get context id for new componenets
  // =================================================================
  protected int defineContext()
  {
    return 0;
  }

  /**
   * Add a new <code>BasicComponent</code> to the <code>GuiContainer</code>.
   * The <code>GuiVComponent</code> is the visual representation of the GUI component and will be added to the underlying AWT container.
   * @param <code>component</code> The <code>BasicComponent</code> to add.
   */
  // GuiVContainer - add - add a component to a container
  public void add(GuiComponentAutoI component)
  {
    // The child is added and gets its vParent before its context is set.
    add((BasicComponentI)component);
    // mark component as coming out of CEwith the action context
    if(component instanceof GuiVComponent)
    {
      ((GuiVComponent) component).setContext(defineContext());
    }
  }

  /**
   * Remove the specified <code>BasicComponentI</code> from the container.
   * <code>GuiVComponent</code> is the visual representation of the GUI component and will be removed from the underlying AWT container.
   * @param <code>component</code> The <code>BasicComponent</code to remove.
   */
  // GuiVContainer - remove - remove a GuiComponent from the AWT Container
  // =====================================================================
  public void remove(GuiComponentAutoI component)
  {
    remove((BasicComponentI)component);
  }

  /**
   * Internal add method - see documentation for <code>add(GuiComponent)</code>.
   * @see GuiVContainer#add(GuiComponentAutoI).
   */
  public synchronized void add(BasicComponentI component)
  {
    mContainerDelegate.add(component);

    // Children that are not GuiVComponentI are kept by the delegate but never get an AWT parent.
    if (component instanceof GuiVComponentI)
    {
      GuiVComponentI c = (GuiVComponentI)component;
      notifyAboutNewVParent(c);
    }
  }

  /**
   * Internal remove method - see documentation for <code>remove(GuiComponent)</code>.
   * @see GuiVContainer#remove(GuiComponentAutoI).
   */
  public synchronized void remove(BasicComponentI component)
  {
    // Trace for debugging
    if (T.race("GVCNT"))
    {
      String componentClassName = GuiObjectInfo.trimClassName(component.getClass().getName());
      T.race("GVCNT", mClassName + ".remove(): " + componentClassName + "(" + component.getName() + ")");
    }

    mContainerDelegate.remove(component);

    // Only GuiVComponentI children ever got an AWT parent, so only they are told of its loss.
    if (component instanceof GuiVComponentI)
    {
      notifyAboutLostVParent((GuiVComponentI)component);
    }
  }

  /**
   * Returns <code>true</code> if the componennt is directly in the container, otherwise <code>false</code>.
   */
  public synchronized boolean contains(BasicComponentI component)
  {
    return mContainerDelegate.contains(component);
  }

  /**
   * Notify the component about its new vParent, the AWT component of this container.
   *
   * @param component The <code>GuiVComponentI</code> that gets this container as vParent.
   */
  public synchronized void notifyAboutNewVParent(GuiVComponentI component)
  {
    // mAWTComponent must be a Container, or null, or the cast throws.
    component.setVParent((Container)mAWTComponent);
  }


  /**
   * Notify the component about the loss of its vParent.
   *
   * @param component The <code>GuiVComponentI</code> that loses its vParent.
   */
  public synchronized void notifyAboutLostVParent(GuiVComponentI component)
  {
    component.setVParent(null);
  }


  /**
   * This Method will be called from the underlying CCF event when it occurs.
   * @param event The <code>GuiEvent</code> that is received.
   */
  // guiEventOccurred - received a GUI event from the model applet
  public void guiEventOccurred(GuiEventI event)
  {
    if (T.race("GVCNT"))
    {
      T.race("GVCNT", "    GuiVContainer.guiEventOccurred in " + this);
    }

    mContainerDelegate.guiEventOccurred(event);
  }

  /*********************************************************************************
   ********************************** From API *************************************
   ********************************************************************************/


  /**
   * Returns an array of GuiComponent.
   * The GuiComponent is the model representation of the GUI element.
   * @return An array of all visible elements.
   */
  // GuiVContainer - getComponents - get all components
  // Methods from GuiApi
  public BasicComponentI[] getComponents()
  {
    return mContainerDelegate.getComponents();
  }


  /**
   * Get all children of this component.
   */
  public GuiCollection getChildren()
  {
    return mContainerDelegate.getChildren();
  }



  /**
   * Returns Id for the child passed as a parameter
   * @param child The <code>GuiComponent</code> whose Id should be retrieved.
   * @return The Id of the child.
   */
  // GuiVContainer - getIdForChild - ...
  public String getIdForChild(BasicComponentI child)
  {
    // Special handling of shell: index the id if there are several shells of this type
    if (child instanceof GuiShell)
    {
      try
      {
        // Only when several children share this shell's type id is an index appended, as in base
        // "[1]"; a single shell uses the delegate's plain id.
        if (GuiUtilities.getNumOfChilds(this, child.getTypeId()) > 1)
        {
          return child.getIdBase() + "[" + GuiUtilities.getShellIndex(this, (GuiShell) child) + "]";
        }
        // if
      }
      catch (Exception e)
      {
        T.raceError("GuiVContainer.getIdForChild " + e);
        // Any failure while counting or indexing shells yields a null id instead of an exception.
        return null;
      }    // try

    }      // if

    return mContainerDelegate.getIdForChild(child);
  }        // getIdForChild


  /**
   * For a given ID for a component, that component (if any) is returned.
   * This method is sensitive to aliasing.
   * @param id The ID to search for.
   * @return The found <code>BasicComponent</code>, or <code>null</code>.
   */
  // GuiVContainer - findById - find GuiComponent from ID
  public BasicComponentI findById(String id)
  {
    String searchID = id;

    GuiParentInfo pi = getParentInfo();
    if (pi != null)
    {
      // The alias is resolved on the given id, and the id itself is used when no alias exists
      // or no session root is known.
      GuiSessionRootI ses = pi.getSessionRoot();
      String alias = (ses != null) ? ses.resolveAlias(id) : null;
      if (alias != null)
      {
        searchID = alias;
      }
    }
    return mContainerDelegate.findById(searchID);
  }        // findById


  /**
   * For a given X, Y position for a component, the visual represenation of the component is returned.
   * @param xPos The X position to search for.
   * @param yPos The Y position to search for.
   * @return The found <code>GuiVComponent</code>, or <code>null</code>.
   */
  // GuiVContainer - findByPosition
  // ============================================================================
  public GuiVComponentAutoI findByPosition(int xPos, int yPos)
  {
    BasicComponentI[] children = getComponents();
    // Only direct children whose top-left corner is exactly at the given position match; the
    // metric is not compared, and the first match in child order wins.
    for (int i = 0; i < children.length; i++)
    {
      BasicComponentI component = children[i];
      if (component instanceof GuiVComponent)
      {
        GuiVComponent vComponent = (GuiVComponent)component;
        if ((vComponent.getXPos() == xPos) &&
            (vComponent.getYPos() == yPos))
        {
          return vComponent;
        }
      }
    }
    return null;
  }

  /**
   * For a given X, Y position, the visual represenation of the component containing it is returned.
   * @param xPos The X position to search for.
   * @param yPos The Y position to search for.
   * @return The found <code>GuiVComponent</code>, or <code>null</code>.
   */
  // GuiVContainer - findByHitTest
  // ============================================================================
  public GuiVComponentAutoI findByHitTest(int xPos, int yPos)
  {
    /// Same as the findByPosition-method, but as a hit-test.
    // This means that a specified pixel must be within the bounding box of the
    // component before it is returned. A non-box component wins over a box.
    GuiBox foundBox = null;
    BasicComponentI[] children = getComponents();
    for (int i = 0; i < children.length; i++)
    {
      BasicComponentI component = children[i];
      if (component instanceof GuiVComponent)
      {
        GuiVComponent vComponent = (GuiVComponent)component;
        // Bounds are half-open: a child at x 10 with width 5 is hit for x 10 through 14, not 15.
        // Children with a different metric than this container never match.
        if ((getMetric() == vComponent.getMetric()) &&
            (xPos >= vComponent.getXPos()) &&
            (xPos < (vComponent.getXPos() + vComponent.getWidth())) &&
            (yPos >= vComponent.getYPos()) &&
            (yPos < (vComponent.getYPos() + vComponent.getHeight())))
        {
          if (!(vComponent instanceof GuiBox))
          {
            return vComponent;
          }
          else
          {
            // A later box replaces an earlier one, so with overlapping boxes the last one in child
            // order is returned.
            foundBox = (GuiBox)vComponent;
          }
        }
      }
    }
    // The only possible hit was a box in this case.
    return foundBox;
  }

  /**
   * For a given name, the visual representation of the component is returned.
   *
   * @param name The name to search for.
   * @param type The type to search for. If no type is specified the first component
   * with the specified name will be returned
   * @return The found <code>GuiVComponent</code>, or <code>null</code>.
   */
  public GuiVComponent findByName(String name, String type)
  {
    GuiVComponent retval = null;
    BasicComponentI[] children = getComponents();
    for (int i=0; i < children.length; i++)
    {
      BasicComponentI component = children[i];
      // type must not be null; an empty string matches any type. Every child must have a non-null
      // name. A match is checked before its subtree is searched, and the first match found
      // depth-first is returned.
      if ((component.getName().equals(name)) && ((type.length() == 0) || type.equals(component.getType())))
      {
        // A matching child is cast to GuiVComponent without a check.
        retval = (GuiVComponent)component;
        break;
      }

      if (component instanceof GuiVContainerAutoI)
      {
        retval = ((GuiVContainerI)component).findByName(name, type);
        if (retval != null)
        {
          break;
        }
      }
    }

    return retval;
  }

  /**
   * For a given name and numeric type, the visual representation of the component is returned.
   * @param name The name to search for.
   * @param type The numeric type to search for.
   * @return The found <code>GuiVComponent</code>, or <code>null</code>.
   */
  public GuiVComponent findByNameEx(String name, long type)
  {
    GuiVComponent retval = null;
    BasicComponentI[] children = getComponents();
    for (int i=0; i < children.length; i++)
    {
      BasicComponentI component = children[i];
      // The numeric type has no wildcard value; it must equal the child's type exactly.
      if ((component.getName().equals(name)) && (type == component.getTypeAsNumber()))
      {
        retval = (GuiVComponent)component;
        break;
      }

      if (component instanceof GuiVContainerAutoI)
      {
        retval = ((GuiVContainerI)component).findByNameEx(name, type);
        if (retval != null)
        {
          break;
        }
      }
    }

    return retval;
  }


  /**
   * For a given name, the visual representation of all components is returned.
   * @param name The name to search for.
   * @param type The type to search for. If no type is specified all component
   * with the specified name will be returned.
   * @return A <code>GuiCollection</code> of the found components.
   */
  public GuiCollection findAllByName(String name, String type)
  {
    GuiCollection retval = new GuiCollection();

    BasicComponentI[] children = getComponents();
    for (int i=0; i < children.length; i++)
    {
      BasicComponentI component = children[i];
      // A matching container is added, but its own children are not searched, so matches nested
      // inside it are left out.
      if ((component.getName().equals(name)) && ((type.length() == 0) || type.equals(component.getType())))
      {
        retval.add(component);
      }
      else
      {
        if (component instanceof GuiVContainerAutoI)
        {
          retval.addCollection(((GuiVContainerI)component).findAllByName(name, type));
        }
      }
    }

    return retval;
  }

  /**
   * For a given name and numeric type, the visual representation of all components is returned.
   * @param name The name to search for.
   * @param type The numeric type to search for.
   * @return A <code>GuiCollection</code> of the found components.
   */
  public GuiCollection findAllByNameEx(String name, long type)
  {
    GuiCollection retval = new GuiCollection();

    BasicComponentI[] children = getComponents();
    for (int i=0; i < children.length; i++)
    {
      BasicComponentI component = children[i];
      // As in findAllByName, descendants of a matching container are not collected.
      if ((component.getName().equals(name)) && (type == component.getTypeAsNumber()))
      {
        retval.add(component);
      }
      else
      {
        if (component instanceof GuiVContainerAutoI)
        {
          retval.addCollection(((GuiVContainerI)component).findAllByNameEx(name, type));
        }
      }
    }

    return retval;
  }

  public void keyReleased(KeyEvent e)
  {
  }


  /**
   * The application should access this method to set values into the control or refresh them
   * @param child The child to set values to
   */
  public void setupChildFromModel(GuiVComponent child)
  {
    // reserved for later use
  }


  /**
   * An internal method, defined in Container interface. This method causes the receiver to repaint.
   * This method should not be called directly by the application.
   * @param child The child to be repainted.
   */
  public void repaintChild(GuiVComponent child)
  {
    // just call the Component repaint() method.
    repaint();
  }

  /**
   * An internal method, defined in Container interface. Does nothing here.
   * This method should not be called directly by the application.
   * @param child The child to change focus to.
   */
  public void focusChild(GuiVComponent child)
  {
  }

  /**
   * Returns the pixel bounds for the given location and size; the metric is not used.
   */
  protected GuiRectangle centerElementInLine(GuiPoint location, GuiPoint size, int metric)
  {

    GuiRectangle bounds = new GuiRectangle(0, 0, 0, 0, GuiMetric.PIXEL);
    // The metric argument plays no part in the result.
    bounds.setLocation(location);
    bounds.setSize(size);

    return bounds;
  }


  // GuiVContainer - getTextInsideRectangleForChild - get text inside a rectangle for child
  public String getTextInsideRectangleForChild(GuiTextComponent gc, Rectangle r, boolean preserveSpaces)
  {
    // The whole text of the child is returned; the rectangle is not used
    String result;

    result = gc.getText();

    return result;
  }

  /**
   * Output the component-tree (For debuggin puropses).
   * @param offset the indentation-level to adhere to.
   */
  // GuiVContainer - trace debug trace
  public void trace(String offset)
  {
    mContainerDelegate.trace(offset);
  }

  public void registerFocussedComponent()
  {
    // reserved for later use
  }

  public boolean isRegisteringFocusedComponent()
  {
    return false;
  }

  /**
   * Do layout for this container and all children inside
   */
  public void doLayout()
  {
    // While the container is changing, the layout of this container and of all its children is
    // skipped.
    if (!this.isChanging())
    {
      if(mLayoutMgr != null)
      {
        if(T.race("LAYOUT")) {T.race("LAYOUT", "GuiVContainer.doLayout (" + this.getClass() + ')');}
        // The layout manager places this container's content before each child lays itself out.
        mLayoutMgr.doGuiLayout(this);
      }

      // do the layout for the children
      BasicComponentI[] child = getComponents();
      for(int i = 0; i < child.length; i++)
      {
        if(child[i] instanceof GuiVComponentI)
        {
          ((GuiVComponentI)child[i]).doLayout();
        }
      }
    }
  }

  /**
   * Determines whether this component should be visible when
   * displaying spy mode.
   * @return <code>true</code> for containers.
   */
  public boolean isSpyModeContainer()
  {
    return true;
  }

  /**
   * Determines whether this component should be visible when
   * displaying spy mode. Used by visualize.
   * @return <code>false</code> by default.
   */
  public boolean isDeepestSpyModeContainer()
  {
    return false;
  }

  /**
   * Overridden method to remove boxes, shells, etc. from the picture...
   */
  public void visualize(boolean on, String innerObject)
  {
    // Only the deepest spy-mode containers and shells are highlighted; other containers stay out
    // of the picture.
    if (isDeepestSpyModeContainer() ||
        this instanceof GuiShell)
    {
      super.visualize(on, innerObject);
    }
  }

  /**
   * Convert the awt point point to another awt component target.
   * @param AWT Component target as for example a GuiEdit
   * @param Point point as defined in GuiVContainer coordinate system
   */
  public Point convertPointTo(Component target, Point point)
  {
    // The point is read in this container's AWT coordinates and returned in the target's.
    return SwingUtilities.convertPoint(mAWTComponent, point, target);
  }

  /**
   * Convert the awt rectangle from another awt component target to this container.
   * @param AWT Component target as for example a GuiEdit
   * @param Rectangle rect as defined in the target coordinate system
   * @return Rectangle rect as defined in GuiVContainer coordinate system
   */
  public Rectangle convertRectangleFrom(Component target, Rectangle rect)
  {
    return SwingUtilities.convertRectangle(target,rect,mAWTComponent);
  }

  public void traverseTree(BasicComponentI root, TraverseTreeAction runnable)
  {
    mContainerDelegate.traverseTree(root, runnable);
  }

  /**
   * Callback implementation for the special create command for dynamic PersonasProxies (creation time must be outside of init).
   *
   * @param methodName always "create"
   * @param parameters only the full ID of the control (= type + separator + ID)
   */
  public void callback(String methodName, Object[] parameters)
  {
    /* apparently it isn't possible to create dynamic controls during the control's init() method. But
     * they need to be a valid Personas controls and be connected to the control tree.
     * For the latter need access to the sessionRoot, which, however, wasn't given at the time init is processed
     *
     * So the control implementation can make createObject calls to be et up from init() - and react from here. Here the proxies
     * can be set up */
    if ("create".equals(methodName))
    {
      // parameters[0] must hold the type, the create separator and the ID. Everything before the
      // first separator is the type and everything after it is the ID, so an ID that contains the
      // separator stays whole. Without a separator, indexOf returns -1 and substring(0, -1)
      // throws.
      String theID_and_Type = parameters[0].toString();
      int sepIdx = theID_and_Type.indexOf(PersonasManager.PROPERTY_CREATE_SEPARATOR);
      String theID = theID_and_Type.substring(sepIdx + 1);
      String theType = theID_and_Type.substring(0, sepIdx);

      /* now get the SessionRoot and PersonasManager and ask for creating it from there. */

      getSessionRoot().getPersonasManager().createPersonasControl(theType, theID, this);
    }
  }

  @Override
  public void setVParent(Container awtContainer)
  {
    super.setVParent(awtContainer);

    // now add or remove proxies, if still needed (parent had been inactive other wise)
    if (awtContainer != null && !mNewProxyList.isEmpty())
    {
      // Proxies are added or removed only once the container has an AWT parent and new proxies are
      // waiting; otherwise the lists are kept until a later call attaches a parent.
      PersonasProxyManager.addOrRemoveProxies(getSessionRoot().getPersonasManager(), mNewProxyList, mCurrentProxyList, this);
    }
  }

  public boolean needsPersonasLazyProxies()
  {
    return false;
  }

  public void setNewProxyList(HashMap<String, GuiVComponent> newList)
  {
    mNewProxyList = newList;
  }

  public HashMap<String, GuiVComponent> getNewProxyList()
  {
    return mNewProxyList;
  }

  /**
   * Throws a NullPointerException after cleanUp or after a null list has been set.
   */
  public void addToNewProxyList(String id, GuiVComponent proxy)
  {
    mNewProxyList.put(id, proxy);
  }

  public void setCurrentProxyList(HashMap<String, GuiVComponent> currentList)
  {
    mCurrentProxyList = currentList;
  }

  public HashMap<String, GuiVComponent> getCurrentProxyList()
  {
    return mCurrentProxyList;
  }
}  // GuiVContainer
