/*
 * Packs an autocomplete request's context, line, column and parameter into event arguments; with a
 * null script method it produces no script entry.
 */
package com.sap.components.controls.abapeditor.event;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParameterI;

public class EventCompletion extends EventDefault
{
    /**
     * Creates an instance of EventCompletion.
     * @param parameters 
     */
    public EventCompletion(Object source, AutocompleteParameterI parameters) 
    {
        super(source, null, parameters.getContext(), Integer.valueOf(parameters.getLine()), Integer.valueOf(parameters.getColumn()), parameters.getParameter());
    }
}
