package com.sap.components.controls.abapeditor.pane;

import com.sap.components.controls.abapeditor.SapAbapEditorListener;
import com.sap.guiservices.GuiHostComponentServiceConsumerI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;

import java.util.List;

/**
 * SAP ABAP Editor controls handling interface.
 *
 */
public interface ControlHandlerI extends GuiHostComponentServiceConsumerI {

    /**
     * Adds a listener.
     *
     * @param listener The listener to add
     */
    void addSapAbapEditorListener(SapAbapEditorListener listener);

    /**
     * Destroys SAP ABAP Editor controls handler and all of its handled resources.
     */
    void destroy();

    /**
     * Gets the GUI scripting service.
     *
     * @return The service
     */
    GuiScriptServiceI getGuiScriptService();

    /**
     * Gets the GuiService.
     *
     * @return The service
     */
    GuiServiceI getGuiService();

    /**
     * Gets the listeners.
     *
     * @return The listeners
     */
    List<SapAbapEditorListener> getListeners();

    /**
     * Removes a listener.
     *
     * @param listener Listener to remove
     */
    void removeSapAbapEditorListener(SapAbapEditorListener listener);

    /**
     * Sets the GUI scripting service.
     *
     * @param guiScriptService The service
     */
    void setGuiScriptService(GuiScriptServiceI guiScriptService);

    /**
     * Sets the GUI service.
     *
     * @param guiService the GUI service to set
     */
    void setGuiService(GuiServiceI guiService);
}
