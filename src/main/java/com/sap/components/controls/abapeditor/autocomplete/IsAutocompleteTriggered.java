/*
 * Mutable flag, false after construction and reset, true after set; the completion dialog sets it
 * when an entry is chosen.
 */
package com.sap.components.controls.abapeditor.autocomplete;

public class IsAutocompleteTriggered implements IsAutocompleteTriggeredI {
  private boolean mIs;

  public IsAutocompleteTriggered () {
    reset();
  }

  @Override
  public boolean is() {
    return mIs;
  }

  @Override
  public void reset() {
    mIs = false;
  }

  @Override
  public void set() {
    mIs = true;
  }
}
