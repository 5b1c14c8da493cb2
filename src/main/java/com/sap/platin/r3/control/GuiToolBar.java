package com.sap.platin.r3.control;

import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiToolBarProxyI;
import com.sap.platin.r3.api.event.GuiSizeChange;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.control.sapawt.SAPToolBar;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * Toolbar container rendered by a <code>SAPToolBar</code>.
 *
 */

public class GuiToolBar extends GuiGenericContainer
  implements GuiToolBarI, GuiToolBarProxyI {

  public final static String __PerfId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiToolBar.java#7 $";
  protected int mToolbarType;
  private boolean mFloatable = false;
  // Last toolbar height reported to the backend.
  private int mToolbarHeight = 0;


  /**
   * Creates a new <code>GuiToolBar</code> instance.
   */
  public GuiToolBar() {
    if (T.race("COM")) T.race("COM", "new GuiToolBar");
  }
  
  /**
   * Attach listeners to a render component.
   */
  public void attachListeners(Component component) {
    component.addMouseListener(this);
  }

  /**
   * Detach listeners from a render component.
   */
  public void detachListeners(Component component) {
    component.removeMouseListener(this);
  }
  
  /**
   * Floatable is forced off here; setupComponentImpl later applies mFloatable.
   */
  public Component createDefaultRenderer() {
    // Create the toolbar through the object cache.
    JToolBar toolBar = (JToolBar) GuiObjectCache.createObject(
      SAPToolBar.class, mCacheDelegate);
    mAWTComponent = toolBar;
    toolBar.setFloatable(false);
    return toolBar;
  }
  
  @Override
  public Component createDefaultEditor() {
    // The editor is a new renderer instance, and creating it replaces mAWTComponent.
    return createDefaultRenderer();
  }

  public void endComponentUpdate() {
    // Without an initialized proxy, neither the names nor super.endComponentUpdate are touched.
    if(isPersonasProxyInitialized()) {
      mOriginalName = ""; 
      // Toolbars have a weird ID to them, so in order to show a valid ID on the personas, ID is the name
      mName = getParentContainer().getIdForChild(this);
      super.endComponentUpdate();
    }
  }
  /**
   * No need to set anything here for JComponent.
   */
  protected void updateAlignmentProperties(Component jc) {
  }

  /**
   * No need set any bounds properties for repaints.
   */
  protected void setupGuiBounds(Component c) {
  }
  
  /**
   * No layout constraints used
   */
  protected void setupLayoutConstraints(Component c, Dimension size) {
  }
  
  /**
   * Adjusts the size of the JComponent in relation to its parent component.
   */
  public GuiPoint calcDimension(GuiPoint dim) {
    GuiPoint result;
    GuiVContainerI parent;
    GuiRectangle parentBounds = null;
    
    result = super.calcDimension(dim);
    parent = (GuiVContainerI)getParentContainer();
    // One unit high and 200 wide unless a parent exists. In that case the parent's width is
    // converted to metric 3.
    result.y = 1;
    result.x = 200;    // Advisory value if there is no parent

    if (parent != null) {
      parentBounds = parent.getGuiBounds();
      result.x = GuiMetric.convertWidth(parentBounds.width, parentBounds.metric,
                                        GuiMetric.PIXEL);
      // This is needed to cope with compressible toolbars embedded in modal windows.
      if (parent instanceof GuiModalWindow) {
        // An empty toolbar inside a GuiModalWindow gets height 0, so it takes no vertical space.
        BasicComponentI[] components = getComponents();
        if (components.length == 0)
          {result.y = 0; }
        else
          {result.y = 1;}
        }
    }
    return result;
  }
    
  protected void setupComponentImpl(Component c) {
    // The cast runs before the null check; a null c passes the cast and returns below.
    JToolBar      tb = (JToolBar) c;
    
    if (c == null) {
      return;
    }
    super.setupComponentImpl(c);
    if(c instanceof SAPToolBar) {
      ((SAPToolBar)c).setToolbarType(mToolbarType);
    }
    // Only update the floatable property when it differs
    if (tb.isFloatable() != mFloatable){
      tb.setFloatable(mFloatable);
    }
  }
  

  /**
   * Appends the specified component to this toolbar.
   * 
   * @param component the <code>BasicComponentI</code> to add to this container
   */
   public synchronized void add(BasicComponentI component) {
    super.add(component);
    // Every visual child gets Y alignment 50 once it is added.
    if (component instanceof GuiVComponentI) {
      // Get and cast the child
      GuiVComponentI c = (GuiVComponentI)component;
      // Write the alignment to the components from this toolbar
      c.setAlignmentY(50);
    }
  }
  
  /**
   * Adds a separator to the end of the toolbar.
   * The separator will be an instance of javax.swing.JToolBar.Separator.
   */
  public synchronized void addSeparator() {
    // A type 0 toolbar at a position listed in Toolbar.invisibleComponentList gets a zero-size
    // separator instead of the default one.
    if(mToolbarType == 0 &&
        isInvisibleComponent()) {
      // Use an empty separator at invisible component positions
      addSeparator(0, 0);
    }
    else {
      delegate().addSeparator();
    }
  }
  /**
   * Adds a separator of a given size to the end of the toolbar.
   * The separator will be an instance of javax.swing.JToolBar.Separator
   *
   * @param width the number of pixels wide to make the separator
   * @param height the number of pixels high to make the separator
   */
  public synchronized void addSeparator(int width,int height) {
    delegate().addSeparator(new Dimension(width, height));
  }
  
  /**
   * Buttons are identified by their accelerator. Other children are indexed among children with
   * the same type id. Example: the third of three gets [2], while a lone one gets only its id
   * base.
   */
  public String getIdForChild(BasicComponentI child) {
    int childIndex = -1;
    int typeIndex = -1;
    if(child instanceof GuiButton) {
      return (child.getIdBase()
          + '['
          + ((GuiButton)child).getAccelerator()
          + ']');
    }
    BasicComponentI[] children = getComponents();
    for(int i = 0; i < children.length; i++) {
      if(children[i].getTypeId().equals(child.getTypeId())) {
        typeIndex++;
      }
      if(child.equals(children[i])) {
        childIndex = typeIndex;
      }
    }
    // typeIndex >= 1 means at least two children share the type, so an index is only added when it
    // is needed to tell them apart.
    if(childIndex >= 0 &&
       typeIndex >= 1) {
      return (child.getIdBase() + '[' + childIndex + ']');
    }
    return child.getIdBase();
  }
  
  
  /**
   * Determines if this toolbar is floatable by end user.
   *
   * Default setting is <code>false</code>
   *
   * @param flt <code>true</code> to indicate the toolbar can be dragged
   * off the window and docked. <code>false</code> otherwise.
   */
  public void setFloatable(boolean flt) {
    mFloatable = flt;
    setupComponent();
  }
  
  /**
   * Sets the type of toolbar.
   */
  public void setToolbarType(int toolbarType) {
    mToolbarType = toolbarType;
  }
  
  /**
   * Returns the type of toolbar.
   */
   public int getToolbarType() {
    return mToolbarType;
  }
   
  /**
   * Sends the redefined height to the backend so that whoever decides to change
   * the height may react.
   * @param eventList instance of list where to put the event
   */
  protected void getValueChanges(List<GuiValueChangeEvent> eventList) {
    // GuiSizeChange should be sent when the size of the toolbar changes - this
    // can be justified only for condensed toolbars.
    if (mToolbarType == 1) {
      int height = mAWTComponent.getSize().height;
      // Only a non-zero height that differs from the last reported one is sent. A zero height is
      // ignored and leaves the stored value unchanged.
      if ((mToolbarHeight != height) && (height != 0)) {
        GuiSizeChange sizeChange;
        sizeChange = new GuiSizeChange(this, 0L, height);
        eventList.add(sizeChange);
        mToolbarHeight = height;
      }
    }
    super.getValueChanges(eventList);
  }  
  
  private JToolBar delegate() {
    return (JToolBar)mAWTComponent;
  }
  
  private boolean isInvisibleComponent() {
    int[] invisibleComponentList = (int[])UIManager.get("Toolbar.invisibleComponentList");
    if (invisibleComponentList != null) {
      for(int i = 0; i < invisibleComponentList.length; i++) {
        // Positions count from 1: the component about to be added will be number
        // getComponentCount() + 1.
        if((delegate().getComponentCount() + 1) == invisibleComponentList[i]) {
           return true;
        }
      }
    }
    else {
      return false;
    }
    return false;
  }

  public String getToolbartype() {
    // The "modalWindow" flavour takes precedence over the type. Types other than 0 and 1 yield
    // null.
    if(mAWTComponent instanceof JComponent && "modalWindow".equals(((JComponent) mAWTComponent).getClientProperty("flavour"))) {
        return "modalWindow";
    } 
  	if(mToolbarType == 0){
  	  return "ToolBarComponent";
  	}
    else if(mToolbarType == 1){
      return "AppToolBarComponent";
    }
    return null;
  }

  public boolean isSpyModeContainer() {
    return false;
  }
  
  /**
   * In order to make this class toolkit independent, separators
   * must be added and removed after knowing the component they
   * are following to. The following functions do it.
   */ 
   public void removeSeparator(Component component) {
     // First find the separator placed before...
     Component[] components = delegate().getComponents();
     for(int indx = 0; indx < components.length; indx++){
       // The entry just before the given component is taken as its separator. Nothing is removed
       // for the first component or one not found.
       if(component == components[indx] &&
          indx != 0) {
         delegate().remove(indx-1); // separator must be removed when finding button
         break;
       }
     }
   }
   
   public void addSeparator(Component component) {
     // First find the component...
     Component[] components = delegate().getComponents();
     for(int indx = 0; indx < components.length; indx++){
       if(component == components[indx]) {
         // Inserting at the component's index pushes it one place right, so the separator ends up
         // directly before it. Nothing is added if the component is not found.
         delegate().add(new JToolBar.Separator(), indx); // separator must be added BEFORE the button
         break;
       }
     }
   }
}  // End of GuiToolBar
