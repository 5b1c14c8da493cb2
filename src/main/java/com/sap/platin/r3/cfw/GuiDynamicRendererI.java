package com.sap.platin.r3.cfw;

/**
 * Interface that allows Renderer to have dynamic Renderer that depend on the current state
 * of the component.
 * <p>
 * This interface can be implemented by any sub classes of GuiVComponentI.
 *
 */
public interface GuiDynamicRendererI extends GuiVComponentI {

    /**
     * Enum for the delegate type.
     *
     */
    public enum DelegateType {
        /**
         * Passed to getRendererClass(DelegateType) and getEditorClass(DelegateType) to choose the
         * class for a particular use of the component. The no-argument getters take no type at
         * all.
         */
        DEFAULT, TABLE_RENDERER, TABLE_EDITOR, LIST_RENDERER, LIST_EDITOR
    }

    /**
     * Return the Class of the GUI Renderer.
     *
     * @return the class of the Renderer class if there is one
     */
    Class<?> getRendererClass();

    /**
     * Return the Class of the Renderer Class depending on the DelegateType.
     *
     * @param type type of the delegate
     * @return the class to be used for the renderer or editor.
     */
    Class<?> getRendererClass(DelegateType type);

    /**
     * Return the Class of the GUI Editor.
     *
     * @return the class of the Editor class if there is one
     */
    Class<?> getEditorClass();

    /**
     * Return the Class of the Editor Class depending on the DelegateType.
     *
     * @param type type of the delegate
     * @return the class to be used for the renderer or editor.
     */
    Class<?> getEditorClass(DelegateType type);
}
