package com.sap.platin.base.util;

import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.guiservices.scripting.base.GuiScriptWrapperUserI;
import com.sap.platin.trace.T;

import java.util.Vector;

/**
 * Simple collection class for script communication
 */
public class GuiCollection implements GuiCollectionI, GuiScriptWrapperUserI
{
	public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/util/GuiCollection.java#1 $";

	private Vector                    mVector;
	
    protected GuiScriptWrapper          mScriptWrapper      = null;

	public GuiCollection()
	{
		mVector = new Vector();
	}

	public GuiCollection(Vector vector)
	{
		// Vector.clone is shallow: later adds or removals on the passed vector do not reach this
		// collection, but the elements themselves are shared.
		mVector = (Vector)vector.clone();
	}

	// implement GuiCollectionI    
	public Object elementAt(int idx)
	{
		// Out-of-range indexes throw as Vector does.
		return mVector.elementAt(idx);
	}
	public void add(Object element)
	{
		mVector.addElement(element);
	}    
	public void addCollection(GuiCollectionI collection)
	{
		for (int i = 0; i < collection.getLength(); i++) {
			mVector.addElement(collection.elementAt(i)); 
		}
	}
	public int getLength()
	{
		return mVector.size();
	}
	// end: implement GuiCollectionI 

    public boolean equals(Object o)
    {
    	if (o instanceof GuiCollection) {
    		// Equal when both hold equal elements in the same order.
    		return mVector.equals(((GuiCollection)o).mVector);
        } else {
        	return false;
        }
    }

    public int hashCode()
    {
    	return mVector.hashCode();
    }

    public String getType()
	{
		return "GuiCollection";
	}

    /**
     * Get the type of the SapComponent
     * as a long value.
     *
     * @return the number of the SapComponent
     */
    public long getTypeAsNumber()
    {
        // Returns -1 after a trace if mScriptWrapper is still null after createWrapper.
        if (mScriptWrapper == null) {
            GuiScriptWrapper.createWrapper(this,null);
        }
        if (mScriptWrapper != null) {
            return mScriptWrapper.getScriptTypeNumber();
        } else {
            T.raceError("GuiComponent.getTypeAsNumber() has no valid wrapper.");
            return -1;
        }
    }
    
    /**
     * Set the script wrapper of this component
     *
     * @param scriptWrapper The ScriptWrapper
     */
    public void setScriptWrapper(final GuiScriptWrapper scriptWrapper)
    {
        mScriptWrapper = scriptWrapper;
    }

    /**
     * Remove the scriptwrapper of this component
     */
    public void removeScriptWrapper()
    {
        mScriptWrapper = null;
    }

    /**
     * Get the scriptwrapper of this component
     *
     * @return The ScriptWrapper
     */
    public GuiScriptWrapper getScriptWrapper()
    {
        return mScriptWrapper;
    }
    
    /**
	 * 
	 * @return the name of the correct platin signature class to the current class.
	 */
	public String getScriptingClassName() {
		// Uses the runtime class, so subclasses report their own name.
		return this.getClass().getName();
	}


}
