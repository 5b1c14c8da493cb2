/*
 * Contract for the output-field flag, F4 script and custom style of a text field, extending the
 * text component contract.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiTextFieldI extends PersonasGuiTextComponentI
{
    public Boolean isOutputField();
    public void setOutputField(Boolean _outputField);

    public String getOnF4();
    public void setOnF4(String _onF4);

    public Object getCustomStyle();
    public void setCustomStyle(Object _customStyle);
}
