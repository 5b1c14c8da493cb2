/*
 * Adapts a toolbar drop-menu button to the toolbar container contract. The Abap accessors delegate
 * to the superclass's text, icon and tooltip properties. The function code and both GUI service
 * references are plain fields set from outside. Several service hooks are empty or return null.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.components.controls.toolBar.buttons.SapTBCLToolbarDropMenuButton;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;

public class SapTBDropDownButton extends SapTBCLToolbarDropMenuButton
        implements GuiServiceUserI, GuiScriptServiceUserI, SapTBComponentI {
    private GuiServiceI mGuiService;

    private GuiScriptServiceI mGuiScriptService;

    /**
     * Null until setFcode is called; getFcode returns it unchanged.
     */
    private String mFcode;

    public SapTBDropDownButton() {
        super(true);
    }

    public String getTextAbap() {
        return super.getText();
    }

    public void setTextAbap(String _text) {
        super.setText(_text);
    }

    /**
     * get the icon that is used in current implementation
     */
    public String getIconAbap() {
        return super.getIconString();
    }

    /**
     * set the icon for current implementation
     */
    public void setIconAbap(String _icon) {
        super.setIconString(_icon);
    }

    public String getTooltipAbap() {
        return super.getToolTipText();
    }

    public void setTooltipAbap(String _tooltip) {
        super.setToolTipText(_tooltip);
    }

    public String getFcode() {
        return mFcode;
    }

    public void setFcode(String fcode) {
        mFcode = fcode;
    }

    public GuiServiceI getGuiService() {
        return mGuiService;
    }

    public void setGuiService(GuiServiceI guiService) {
        mGuiService = guiService;
    }

    public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
        mGuiScriptService = guiScriptService;
    }

    public GuiScriptServiceI getGuiScriptService() {
        return mGuiScriptService;
    }

    /**
     * Always returns null, so this button supplies no value-change event object.
     */
    public GuiScriptEventI fireValueChanges() {
        return null;
    }

    public void lockEvents() {
    }

    public void unlockEvents() {
    }

    /**
     * requestFocusInWindow asks for focus only within the current window; it does not raise the
     * window.
     */
    public void requestBeanFocus() {
        requestFocusInWindow();
    }

    public String getBeanSubtype() {
        return null;
    }

    public void setSystem(String system) {
        // system, theme and client are stored as Swing client properties under those keys, so
        // getClientProperty reads them back.
        putClientProperty("system", system);
    }

    public void setTheme(String theme) {
        putClientProperty("theme", theme);
    }


    public void setClient(String client) {
        putClientProperty("client", client);
    }

    public void endComponentUpdate() {
    }

    public void setupComponentImpl() {
        // Only delegates to the superclass and adds no setup of its own.
        super.setupComponentImpl();
    }
}
