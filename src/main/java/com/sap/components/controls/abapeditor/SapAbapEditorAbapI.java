package com.sap.components.controls.abapeditor;

/**
 * The code editor control as the back end addresses it; {@link SapAbapEditor} is its
 * implementation.
 */
public interface SapAbapEditorAbapI {
}
