/*
 * Carries context, line, column, word length and the tooltip flag as boxed arguments, with no
 * script method.
 */
package com.sap.components.controls.abapeditor.event;

public class EventQuickInfo extends EventDefault
{
    Object[] mArgs;

    /**
     * @param source
     */
    public EventQuickInfo(Object source, String context, int line, int column, int wordLength, boolean useTooltip)
    {
        super(source, null, context, line, column, wordLength, useTooltip);
    }
}
