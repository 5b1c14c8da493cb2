package com.sap.platin.r3.api.event;

import com.sap.platin.base.api.event.GuiActionEvent;

/**
 * A type-ahead search is started on a field.
 */
public class GuiTypeaheadSearchAction extends GuiActionEvent {

    public GuiTypeaheadSearchAction(Object eventSource, String text, boolean searchType) {
        super(GuiEventType.GuiTypeaheadSearchAction, eventSource);
        addParam(text);
        addParam(searchType);
    }
}
