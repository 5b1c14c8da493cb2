package com.sap.components.controls.toolbarcontainer;

/**
 * ABAP-side API of the toolbar input field. SapTBInputField accepts setLabelText and setLabelWidth
 * only to log a warning and ignore them, and its width setter takes effect during component setup.
 */
public
interface SapTBInputFieldAbapI {
    /**
     * set function code (given from abap)
     */
    public void setFcode(String _fcode);

    /**
     * get function code (given from abap)
     */
    public String getFcode();

    /**
     * get the current text inside the input field
     */
    public String getTextAbap();

    /**
     * set the text inside the input field
     */
    public void setTextAbap(String _text);

    /**
     * set the width of the toolbar input field
     */
    public void setWidthAbap(int _width);
    /**
     * get the tooltip of the input field
     */
    public String getTooltipAbap();
    // set tooltip from ABAP
    public void setTooltipAbap(String _tooltip);

    /**
     * Set the input prompt.
     */
    public void setInputPrompt(String _inputPrompt);

    /** activate history */
    public void activateHistory();

    /** activate the "find" button */
    public void activateFindButton();

    /** activate auto submit */
    public void activateAutoSubmit();

    // disable label stuff
    public void setLabelText(String labelText);
    public void setLabelWidth(int labelWidth);

    /** add listener for submit events */
    public void addSapTBInputFieldListener(SapTBInputFieldListener listener);
    /** remove listener for submit events */
    public void removeSapTBInputFieldListener(SapTBInputFieldListener listener);
}
