/*
 * Reports new font metrics as four long parameters: dynpro width and height, then list width and
 * height. translateToScript has no case for this type.
 */
package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiValueChangeEvent;

/**
 * The font metrics of the user area changed.
 */
public class GuiFontMetricsChange extends GuiValueChangeEvent {

    public GuiFontMetricsChange(Object eventSource, long dynproFontWidth, long dynproFontHeight, long listFontWidth, long listFontHeight) {
        super(GuiEventType.GuiFontMetricsChange, eventSource);
        addParam(dynproFontWidth);
        addParam(dynproFontHeight);
        addParam(listFontWidth);
        addParam(listFontHeight);
    }
}
