/*
 * Contract for supplying the editor font and releasing the supplier in destroy.
 */
package com.sap.components.controls.abapeditor.editor;

import java.awt.Font;

public interface FontGetterI
{
    Font get();

    void destroy();
}
