package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.Core.UIElementViewI;
import com.sap.platin.wdp.control.Core.WdpElementSizesI;

/*
 * View interface for the tree
 *
 */
public interface TreeViewI extends UIElementViewI, WdpElementSizesI
{
    
    /**
     * setupComponent is called once after the component is created, and postSetup only after the
     * whole tree is built, so child bindings can be set up. Default node and item icons are passed
     * as untyped delegate objects. getCurrentDelegateState returns an untyped object as well.
     */
    static public final String __PerforceId = "$Id: //javagui/730_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/TreeViewI.java#1 $";

    /**
       Method to set up the new Component.
       Only needed to be called once after the component has been created
       
       @param    item
    */

    void setupComponent(Tree item);

    /**
       Method to set up the new Component only after the tree is totally built.
       This method is to setup other properties such as bindings of its child attributes.
     */
    public void postSetup();
    
    /**
       Sets the visibility of tree root.
       
    */
    public void setRootVisible(boolean value);

    /**
       Sets the title of the tree
       @param title the title of the tree
       
    */
    public void setTitle(String title);

    /**
       Sets the visibility of window title.
       
     */
    public void setTitleVisible(Visibility visibility);


    /**
       Sets the default node icon
       
       @param delegateIcon new default node glyphicon
       
    */
    public void setDefaultNodeIcon(Object delegateIcon);

    /**
       Returns the default node icon
       
       @return delegate icon to the default node glyphicon
       
    */
    public Object getDefaultNodeIcon();

    /**
       Sets the default item icon
       
       @param delegateIcon new default item glyphicon
       
    */
    public void setDefaultItemIcon(Object delegateIcon);

    /**
       Returns the default item icon
       
       @return delegate icon to the default item glyphicon
       
    */
    public Object getDefaultItemIcon();
    
    
    /**
       Returns the current state of the delegate
       
       @return current state of the delegate
       
    */
    public Object getCurrentDelegateState();
    
    
}
