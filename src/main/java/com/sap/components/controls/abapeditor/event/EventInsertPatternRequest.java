/*
 * Passes the chosen option, the autocomplete line and column, the kind and the shift value as
 * arguments in that order, with no script method, so no script entry is built.
 */
package com.sap.components.controls.abapeditor.event;

import com.sap.components.controls.abapeditor.autocomplete.AutocompleteParameterI;

public class EventInsertPatternRequest extends EventDefault
{
   /**
    * @param source
    * @param chosenOption
    * @param parameters
    * @param kind
    * @param shiftParameter
    */
   public EventInsertPatternRequest(Object source, String chosenOption, AutocompleteParameterI parameters, Byte kind, int shiftParameter)
   {
      super(source, null, chosenOption, Integer.valueOf(parameters.getLine()), Integer.valueOf(parameters.getColumn()), kind, shiftParameter);
   }
}
