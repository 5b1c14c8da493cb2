package com.sap.components.controls.inputfield;

/**
 * What the back end may call on an input field control: its text, prompt, label and find button,
 * history and auto-submit, and the submit listeners.
 */
public interface SapInputFieldAbapI {

  public String getText();

  public void setText(String text);

  public void setInputPrompt(String inputPrompt);

  public void setLabelText(String labelText);

  public void setLabelWidth(int labelWidth);

  public void setButtonIcon(String buttonIcon);

  public void setButtonTooltip(String buttonTooltip);

  public void activateFindButton();

  public void activateHistory();

  public void activateAutoSubmit();

  public void addSapInputFieldListener(SapInputFieldListener l);

  public void removeSapInputFieldListener(SapInputFieldListener l);
}
