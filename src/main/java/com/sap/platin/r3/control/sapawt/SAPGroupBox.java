package com.sap.platin.r3.control.sapawt;

import com.sap.platin.base.control.AWTGroupBox;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.policies.SAPGroupContainerUtils;
import com.sap.platin.r3.personas.PersonasDataI;

import java.net.URL;
import java.util.Map;

import javax.accessibility.AccessibleContext;
import javax.swing.JPanel;

public class SAPGroupBox extends AWTGroupBox implements SAPResetI, PersonasDataI
{
	
    private boolean mIsInitiallyFocused = false;
    private URL mBackgroundImageUrl;
    /**
     * Both stay 0 until their setters are called.
     */
    private int mImagePosition, mImageMode;
    /**
     * Instantiates a new SAP group box.
     */
    public SAPGroupBox(){
        super();
        // Registered once per box, after the AWTGroupBox constructor has run.
        SAPGroupContainerUtils.getInstance().setupSAPGroupBoxContainerFocusListener(this);
    }

    // Provide reset method as interface is required.
    public void reset()
    {
    	// Leaves the box hidden with zero bounds. Showing it again needs fresh bounds from the
    	// caller.
    	setVisible(false);	// We first make the box invisible.
    	setBounds(0,0,0,0); // Then we reset the bounds to zero
    	
    }

    // Cleanup all things from the passed comp
    public void reset(GuiComponent component)
    {
        // Listeners are detached first, so the hide and bounds change in reset run with none of
        // the component's listeners attached. The component must not be null.
        component.detachListeners(this);
    	reset();
    }

    /**
     * return a value indicating if this component has initial focus
     * @return <code>true</code> if this component has initial focus, otherwise <code>false</code>
     */
    public boolean isInitialFocused()
    {
        return mIsInitiallyFocused;
    }

    /**
     * set a value indicating if this component has initial focus
     * @param b
     */
    public void setInitialFocused(boolean b)
    {
        // This only stores the flag; nothing in this class requests focus.
        mIsInitiallyFocused = b;
    }
    
	/*
	 * ---------------------------------------------------------------------------
	 * Accessibility stuff below
	 * ---------------------------------------------------------------------------
	 */    

	public boolean shouldReceiveEndMarker() {
		return true;
	}

	/**
	 * Provides identification of this component inside the <code>AccSAPContextDispatcher</code>.
	 * @return  an identification of this <code>SAPGroupBox</code>
	 */
	public String getComponentKey() {
	  return "AccSAP.Groupbox";
	}

	/**
	 * Returns the shared context dispatcher.
	 * @return  the <code>AccSAPContextDispatcherFactory</code> instance
	 */
	public AccSAPContextDispatcherFactory getContextDispatcher() {
	  return AccSAPContextDispatcherFactory.getInstance();
	}

	/**
	 * Gets the <code>AccessibleContext</code> associated with this object.
	 *
	 * @see javax.accessibility.Accessible#getAccessibleContext()
	 */
	public AccessibleContext getAccessibleContext()
	{
		// Created once; later calls return the same context.
		if (accessibleContext == null)
			accessibleContext = new AccessibleSAPGroupBox();
		return (accessibleContext);
	}

	protected class AccessibleSAPGroupBox extends AccessibleJPanel {

		protected AccessibleSAPGroupBox() {
			super();
		}

		  /**
		   * Gets the accessible name of this object.  This should almost never
		   * return <code>javax.swing.JComponent.getName()</code>, as that generally
		   * isn't a localized name, and doesn't have meaning for the user.  If the
		   * object is fundamentally a text object (such as a menu item), the
		   * accessible name should be the text of the object (for example, "save").
		   * If the object has a tooltip, the tooltip text may also be an appropriate
		   * String to return as the name.
		   *
		   * @return the localized name of the object -- can be <code>null</code>
		   *         if this object does not have a name
		   * @see javax.accessibility.Accessible#getAccessibleContext
		   */
		  public String getAccessibleName() {
		    AccSAPContextDispatcherFactory acd = getContextDispatcher();
		    // Unlike the frame and dialog contexts, the box itself is passed, so the lookup can
		    // use this instance besides the key. The key and the dispatcher come from the outer
		    // box's getters, so a subclass can replace both.
		    return acd.getAccName(getComponentKey(), SAPGroupBox.this, super.getAccessibleName());
		  }


		  /**
		   * Gets the accessible description of this object.  This should be
		   * a concise, localized description of what this object is - what is
		   * its meaning to the user.  If the object has a tooltip, the
		   * tooltip text may be an appropriate string to return, assuming
		   * it contains a concise description of the object (instead of just
		   * the name of the object - for example a "Save" icon on a toolbar that
		   * had "save" as the tooltip text shouldn't return the tooltip
		   * text as the description, but something like "Saves the current text
		   * document" instead).
		   *
		   * @return the localized description of the object -- can be <code>null</code>
		   *         if this object does not have a description
		   * @see javax.accessibility.Accessible#getAccessibleContext
		   */
		  public String getAccessibleDescription() {
		    AccSAPContextDispatcherFactory acd = getContextDispatcher();
		    // Same lookup as the name: key, this box and the inherited description.
		    return acd.getAccDescription(getComponentKey(), SAPGroupBox.this, super.getAccessibleDescription());
		  }
	}

	public void setBackgroundImageUrl(URL url, int Position, int mode)
	{
		mBackgroundImageUrl = url;
		mImagePosition = Position;
		mImageMode = mode;
	}
	
	public URL getBackgroundImageUrl()
	{
		
		return mBackgroundImageUrl;
	}
	
	public void setBackgroundImagePosition(int pos)
	{
		mImagePosition = pos;
	}
	
	public void setBackgroundImageMode(int mode)
	{
		mImageMode = mode;
	}
	
	public int getBackgroundImagePosition()
	{
		return mImagePosition;
	}
	
	public int getBackgroundImageMode()
	{
		return mImageMode;
	}

	public Map<Integer, Map<Integer, String>> getPersonasData() {
		// Not yet implemented
		return null;
	}
}
