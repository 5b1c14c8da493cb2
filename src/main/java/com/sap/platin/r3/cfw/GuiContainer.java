package com.sap.platin.r3.cfw;

import com.sap.platin.base.api.BasicComponentAutoI;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.BasicContainerImpl;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.TraverseTreeAction;
import com.sap.platin.r3.api.GuiComponentAutoI;
import com.sap.platin.r3.api.GuiContainerAutoI;
import com.sap.platin.r3.api.GuiContainerProxyI;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;

/**
 * Basic functionallity for all containers.
 */
public class GuiContainer extends GuiComponent
	implements GuiContainerI, GuiContainerAutoI, Cloneable, GuiContainerProxyI
{
	/**
	 * Perforce ID information.
	 */
    public static final String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/GuiContainer.java#5 $";

	public GuiContainer() 
	{
        // Every container operation goes through this delegate. It stays non-null until cleanUp.
        mContainerDelegate = new GuiContainerImpl();
        mContainerDelegate.setHost(this);
	}
	
    /**
     * Create a new instance of a GuiContainer
     * @param parent  
     */
    public GuiContainer(GuiContainer parent)
    {
        this();
        // The cast selects the add(BasicComponentI) overload, because this container also
        // implements the Auto interfaces that have their own add overloads.
        parent.add((BasicComponentI) this);
    }	

    /**
     * Returns whether a container delegate is present.
     */
    public boolean hasDelegate()
    {
    	return mContainerDelegate != null;
    }
    
    /**
     * Cloning of containers.
     * 
     * @return cloned child
     * @throws CloneNotSupportedException
     */
    public synchronized Object clone() throws CloneNotSupportedException
    {
        // get new copy
        GuiContainer c = (GuiContainer) super.clone();
        // clone the delegate (and children) 
        c.mContainerDelegate =
        	(BasicContainerImpl) mContainerDelegate.clone();
        // correct dependency
        c.mContainerDelegate.setHost(c);
        
        // return clone
        return c;
    }
	
	/**
	 * Add a child to this container.
	 * 
	 * @param child
	 */
	public void add (BasicComponentI child) 
	{
		mContainerDelegate.add(child);
	}

	/**
	 * Add a child to this container.
	 */
	public void add(BasicComponentAutoI  child) 
	{
        // Without the cast, this call would resolve to this same overload and recurse without end.
        add((BasicComponentI) child);		
    }

	public void add(GuiComponentAutoI  child) 
	{
        // Without the cast, this call would resolve to this same overload and recurse without end.
        add((BasicComponentI) child);		
	}

    /**
    * cleanUp ()
    * 
    * Cleans up all references ...
    */
   public void cleanUp ()
   {
       // cleanup
       mContainerDelegate.cleanUp();
       // cleanup for parent ...
       super.cleanUp();
       // The children are cleaned through the delegate before the inherited cleanup, and the
       // delegate is dropped last. Afterwards only hasDelegate and hashCode can run; the other
       // delegating methods throw NullPointerException.
       mContainerDelegate.setHost(null);
       mContainerDelegate = null;
   }

	/**
	 * Find child by given UI identifier.
	 * 
	 * @param searchID UI identifier
	 * @return found child (<code>null</code> if no child with given identifier)
	 */
	public BasicComponentI findById(String searchID) 
	{
        String id = searchID;
        GuiParentInfo pi = getParentInfo();
	    // Without parent info no alias is resolved, and searchID is looked up unchanged.
	    if ( pi != null ) {
            GuiSessionRootI ses = pi.getSessionRoot();
            String alias = (ses != null) ? ses.resolveAlias(searchID) : null;     
            // A null result means searchID is not an alias, so it is used as the ID.
            if (alias != null) {
                id = alias;
            } 
	    }
	    
        return mContainerDelegate.findById(id);
	}

	/**
	 * guiEventOccurred describes hat to do when delivering an event to
	 * this component. We simply send it to our (the right) children.
	 */
	public void guiEventOccurred (GuiEventI event) 
	{
	    // call the container delegate
		mContainerDelegate.guiEventOccurred(event);
	}

	/**
	 * hashCode() is based on the container delegate
	 * @return hashCode
	 */
	public int hashCode()
	{
		// Returns 0 once cleanUp has dropped the delegate.
		return mContainerDelegate == null? 0 : mContainerDelegate.hashCode();
	}

	/**
	 * Remove a child from this container.
	 * 
	 * @param child which is to be removed
	 */
	public void remove (BasicComponentI child) 
	{
		mContainerDelegate.remove(child);
	}

	/**
	 * Dumps the Container stucture
	 *
	 * @param offset String
	 */
	public void trace(String offset) 
	{
	    mContainerDelegate.trace(offset);
	}
    /**
     * traverseTree
     * <BR>Internal tree iterator
     * <BR>
     * @param runnable TraverseTreeAction
     */
    public void traverseTree(BasicComponentI root, TraverseTreeAction runnable)
    {
       mContainerDelegate.traverseTree(root, runnable) ;  
    }    

	public GuiCollection getChildren()
	{
		 return mContainerDelegate.getChildren();
	}

    /**
     * Remove a child from this container.
    */
    public void remove (BasicComponentAutoI child) 
    {
        // The cast avoids calling this same overload again.
        remove((BasicComponentI) child);
    }

    /**
     * Remove a child from this container.
    */
    public void remove (GuiComponentAutoI child) 
    {
        // The cast avoids calling this same overload again.
        remove((BasicComponentI) child);
    }

	public void fireValueChanges(BasicContainerI container, boolean saveState) 
	{
		// Children fire their value changes before this container's own.
		mContainerDelegate.fireValueChanges(container, saveState);
		super.fireValueChanges(container, saveState);
	}
	
    public String getIdForChild(BasicComponentI child)
    {
        return mContainerDelegate.getIdForChild(child);
    }

    /** Delegate to support container and component setup */
    private BasicContainerImpl mContainerDelegate = null;
    /**
     * @return Returns the components.
     */
    public BasicComponentI[] getComponents() {
        return mContainerDelegate.getComponents();
    }
}
