package com.sap.platin.r3.cfw;

import java.awt.Component;

/**
 * Extension of the GuiVComponent interface for components that should be editable by
 * the table and list controls.
 *
 */

public interface GuiEditableComponentI extends GuiVComponentI
{
    /**
     * instructs the component how it is being used in the listEditor
     */
    public static final int LIST_EDITOR  = 1 << 2;

    /**
     * instructs the component how it is being used in the tableEditor
     */
    public static final int TABLE_EDITOR = 1 << 1;

    /**
     * informs an editableComponent that an editor has stopped
     */
    public void editorStopped(Component origin);

    /**
     * informs an editableComponent that an editor is becoming active
     */
    public void editorStarted(Component origin);
    /**
     * returns the renderer Class
     *
     * @return Class
     */
    public Class<?> getRendererClass();

    /**
     * returns the renderer Class for a specified Context
     *
     * @return Class
     */
    public Class<?> getRendererClass(int context);

    /**
     * returns the editor class
     *
     * @return Class
     */
    public Class<?> getEditorClass();

    /**
     * returns the editor Class for a specified Context
     *
     * @return Class
     */
    public Class<?> getEditorClass(int context);

    /**
     * method so the table control is informed of selection changes
     *
     * @param isSelected
     *            a boolean
     */
    public void setGuiSelected(boolean isSelected);


    /** The kind of cell an editable component is when it stands in a table. */
    public enum CellType { Normal, Button, Checkbox, RadioButton, ValueList }

    public CellType getCellType();

    public int getFont();

    public String getPrimaryValue();

    public void setPrimaryValue(String value);

    public int getXPos();

    public int getYPos();
}
