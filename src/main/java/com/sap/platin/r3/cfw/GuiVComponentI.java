package com.sap.platin.r3.cfw;

import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiVComponentAutoI;
import com.sap.platin.r3.control.sapawt.SAPListComponentI;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.session.GuiFrameFocusListenerI;

import java.awt.Component;
import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.util.List;

/**
 * Interface translation between R/3 metadata and Swing.
 * <br>
 * Interface translating R/3 components to Swing ones.
 */
public interface GuiVComponentI extends GuiComponentI, GuiVComponentAutoI, MouseListener, FocusListener, KeyListener
{
    /** Perforce ID */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/GuiVComponentI.java#5 $";
   /** context constant - used to override alignment x get value for hidden editor (non hidden in table)*/
   public static final int DEFAULT = 0;   
   /** context table renderer constant - used to override alignment x get value for hidden editor in table. This is uses for both rendering and editing. */
   public static final int TABLE_RENDERER = 1;   
   /** context list renderer constant - used to override alignment x get value for hidden editor in list renderer (non editable)*/
   public static final int LIST_RENDERER = 3;   
    /**
     * Lays out this component.
     */
    public void doLayout();
    
    /**
     * Returns if this component is currently during a change cycle.
     * 
     * @return if change cycle is active 
     */
    public boolean isChanging(); 

    /**
     * Set eventual parent.
     * 
     * @param parent
     */
    public void setVParent(Container parent);
        
    /**
     * Get bounds on gui level of this Visual equivalent
     * @return GuiRec with current bounds of the delegate
     */
    public GuiRectangle getGuiBounds();

    /**
     * Get current bounds on gui level of this Visual equivalent
     * @return GuiRec with current bounds of the delegate
     */
    public GuiRectangle getCurrentGuiBounds(int context);

	/**
	 * @return The default editor component for this component.
	 */
	public Component createDefaultEditor();
    
	/**
	 * @return Does the component (or any of it's children) have focus?
	 */
	public boolean hasFocus();
    
    /**
     * @param focus - Set success focus of this component.
     */
    public void setFocus(boolean focus);    

    /**
     * Sets the active state for this component.
     * Depending on its state it should alter its visibility status.
     * @param active - Should the component be active or not?
     */
    public void setActive(boolean active);

    /**
     * Checks if this component is the active one, if there are more than one
     * shown.
     * @return true if the component is currently active.
     */
    public boolean isActive();
    
    /**
     * Reset the bounds of the R/3 delegate if it differs from the GUI Bounds.
     * @return Gui relative bounds actually set (null if nothing changed).
     */
    public Rectangle resetGuiBounds();
    
    /**
     * Is this control ready to be displayed?
     * @return true if the component can be displayed.
     */
    public boolean isVisible();
    
    /**
     * @return true if this component has a visual delegate and it is showing.
     */
    public boolean isDelegateShowing();

    /**
     * Make this component and its parents valid.
     */
    public void validate();
    
    /**
     * Is the control prepared to accept changes?
     * @return true if the control is not "frozen".
     */
    public boolean isChangeable();

	/**
	 * The component update that this ends is separate from the change cycle reported by
	 * isChanging.
	 */
	public void endComponentUpdate();
    
    /**
     * Register the proxy for this component
     * 
     * @param manager PersonasManager
     */
    void registerProxy(PersonasManager manager);

    public void updateUIChanges();
    
    void repaint();

    /**
     * This overload takes no bounds. The one below takes the bounds to lay out with.
     */
    GuiRectangle calcLayout();
    
    GuiRectangle calcLayout(GuiRectangle bounds);

    /**
     * Get the label describing this control.
     * @return a string describing this control.
     */
    String getText();
    
	String getTooltip();
	
	void setAlignmentX(int alignx);
	
	void setAlignmentY(int aligny);
	
	void setupComponent();

	/**
	 * This overload takes an explicit visual delegate. setupComponent() takes none.
	 */
	void setupComponent(Component visualDelegate);
		
    /**
     * Like setupComponent, this comes in two forms, with and without an explicit visual delegate.
     */
    void setupFromEditor(Component visualDelegate);

    void setupFromEditor();
    
	void saveComponentState();
	
	void setupListComponent(SAPListComponentI listComponent);
	
	public int getBorderWidth();
	
	/**
	 * Can be used to override the alignment x get value for hidden editor.
	 * @param context
	 */
	public void setContext(int context);
	
	/**
	 * setContext takes DEFAULT, TABLE_RENDERER or LIST_RENDERER. Its javadoc ties TABLE_RENDERER
	 * to tables and LIST_RENDERER to list renderers.
	 */
	public boolean isInTable();
	
	public boolean isInList();
	
	public GuiVContainer getWindow();
	
	public void registerFocussedComponent();
	
	/**
	 * Returns if this component is registered to a GuiFrameFocusListener
	 * @return true, if this component is registered
	 */
	public boolean isRegisteringFocusedComponent();	
	
	/**
	 * Nothing is returned. Any focus changes can only reach the caller by being added to the given
	 * list.
	 */
	public void getFocusChange(List<GuiValueChangeEvent> changes);

	/**
	 * Adds a frame focus listener to this component. It will be called when this component gains or loses focus.
	 * @param listener
	 */
	public void addFrameFocusListener(GuiFrameFocusListenerI listener);
	/**
	 * Removes a frame focus listener from this component.
	 * @param listener
	 */
	public void removeFrameFocusListener(GuiFrameFocusListenerI listener);	
}
