/*
 * Adds an output-field flag, an F4 script and a custom style to a text component.
 * initializeProperty handles these three names and passes onFocus, onBlur and all others up
 * through PersonasGuiTextComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiTextField extends PersonasGuiTextComponent
    implements PersonasGuiTextFieldI
{
    private Boolean mPersonas_outputField;
    private String mPersonas_onF4;
    private Object mPersonas_customStyle;

    public PersonasGuiTextField()
    {
        super();
    }

    public Boolean isOutputField() { return mPersonas_outputField; }
    public void setOutputField(Boolean _outputField) { mPersonas_outputField = _outputField; }

    public String getOnF4() { return mPersonas_onF4; }
    public void setOnF4(String _onF4) { mPersonas_onF4 = _onF4; }

    public Object getCustomStyle() { return mPersonas_customStyle; }
    public void setCustomStyle(Object _customStyle) { mPersonas_customStyle = _customStyle; }

    /** initialize the personas property.
     *  throws IllegalArgumentException if the property type doesn't match the value
     */
    public void initializeProperty(String name, Object value) throws IllegalArgumentException
    {
        try {
            switch (name) {
                case "customStyle":
                    // Kept as the raw object, with no conversion.
                    mPersonas_customStyle = value;
                    break;
                case "onF4":
                    mPersonas_onF4 = value != null ? value.toString() : null;
                    break;
                case "outputField":
                    // Boolean(String) yields true only for "true" in any letter case, so "TRUE"
                    // gives true while "yes" or "1" gives false without an error; only a null
                    // value fails, via NullPointerException.
                    mPersonas_outputField = new Boolean(value.toString());
                    break;
                default:
                    super.initializeProperty(name, value);
                    break;
            }
        } catch (NullPointerException|NumberFormatException exc) {
            throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
        }
    }
}
