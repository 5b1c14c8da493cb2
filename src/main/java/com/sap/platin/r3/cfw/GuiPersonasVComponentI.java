package com.sap.platin.r3.cfw;

import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.api.exception.PersonasIllegalAccess;
import com.sap.platin.r3.personas.api.exception.PersonasInvalidArgument;

/**
 * Interface with all methods required by a Personas component. This contains all
 * components required directly by the implementation.
 *
 */
public interface GuiPersonasVComponentI extends GuiPersonasComponentI, GuiComponentI {

    /**
     * Gets the personasManager
     * @return Personas manager
     */
    public PersonasManager getPersonasManager();

    /**
     * Get personas property from delegate.
     * @param property Property to be get
     * @return propertyValue
     * @throws PersonasIllegalAccess if the property cannot be accessed
     * @throws PersonasInvalidArgument if the property is invalid
     */
    public Object getProperty(String property) throws PersonasIllegalAccess,
	    PersonasInvalidArgument;

    /**
     * Hide personas control.
     */
    public void hide();

    /**
     * Check if control is clickable.
     *
     * @return true if marked as clickable.
     */
    public boolean isClickable();

    /**
     * Checks if the component is highlighted
     * @return true if highlighted
     */
    public boolean isHighlighted();

    /**
     * Check if the control is visible.
     * @return true if marked as visible.
     */
    public boolean isPersonasVisible();

    /**
     * Shows the focus indication without really transferring the focus
     *
     */
    public void requestGuiFocus();

    /**
     * Hide context menu
     */
    public void hideContextMenu();

    /**
     * Show this component.
     */
    public void show();

    /**
     * Set given property on controller.
     */
    public void setProperty(String prop, String val);

    /**
     * Show the popup context menu.
     */
    public void showContextMenu();

    /**
     * Open the context menu programmatically
     */
    public void openContextMenu();

    /**
     * Closes the context menu programmatically
     */
    public void closeContextMenu();

    /**
     * Reset property to default implementation
     * @param propertyName property to be reset
     * @return value of the reset property
     */
    public abstract String resetProperty(String propertyName);

    /**
     * Set property to original value
     * @param propertyName string describing property
     * @return value of the changed property
     */
    public abstract String resetPropertyToOriginal(String propertyName);

    /**
     * returns if the context menu is visible
     * @return true, if the context menu is visible.
     */
    public abstract boolean isContextMenuVisible();
}
