/*
 * Contract for a boolean flag that can be read, set and reset.
 */
package com.sap.components.controls.abapeditor.autocomplete;

public interface IsAutocompleteTriggeredI {
  boolean is();
  void reset();
  void set();
}
