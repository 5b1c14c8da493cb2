/*
 * Common contract for toolbar components: string accessors for text, icon and tooltip, plus the
 * function code and GUI service.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.GuiServiceI;

public interface SapTBComponentI {
    String getTextAbap();

    void setTextAbap(String _text);

    String getIconAbap();

    void setIconAbap(String _icon);

    String getTooltipAbap();

    void setTooltipAbap(String _tooltip);

    GuiServiceI getGuiService();

    String getFcode();
}
