/*
 * Keeps the look and feel's "fixedFont" and reads it again on each look-and-feel change,
 * registering with the current GuiApplication on construction and unregistering in destroy.
 */
package com.sap.components.controls.abapeditor.editor;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;

import java.awt.Font;

import javax.swing.UIManager;

public class FontGetter implements FontGetterI, GuiLookAndFeelListenerI
{
    private Font            mFont;

    public FontGetter() {
        GuiApplication.currentApplication().addLookAndFeelListener(this);
        // UIManager.getFont gives null when the key holds no Font, so get can return null.
        mFont = UIManager.getFont("fixedFont");
    }

    public Font get() {
        return mFont;
    }

    public void lookAndFeelChanged(int type) {

        // Set font
        mFont = UIManager.getFont("fixedFont");
    }

    /**
     * Unregistering is skipped when there is no current application.
     */
    public void destroy() {
        GuiApplication app = GuiApplication.currentApplication();
        if (app != null) {
            app.removeLookAndFeelListener(this);
        }
    }
}
