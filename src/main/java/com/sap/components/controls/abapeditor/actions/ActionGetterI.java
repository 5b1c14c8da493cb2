package com.sap.components.controls.abapeditor.actions;

import java.util.List;

/**
 * Gets an {@link ActionI} by action type {@link ActionE}.
 * Get all actions for the editor pane keybindings.
 */
public interface ActionGetterI {

    /**
     * Call this before you remove this object.
     */
    void destroy();

    /**
     * Gets an {@link ActionI} by an already known {@link ActionE}.
     * @param action The {@link ActionE}.
     * @return The matching {@link ActionI}.
     */
    ActionI get(ActionE action);

    /**
     * @return Every {@link ActionI}
     */
    List<ActionI> getAll();
}
