/*
 * Adds focus and blur script text to a visual component. initializeProperty stores onFocus and
 * onBlur as strings and hands every other name to PersonasGuiVComponent, where position, size,
 * visibility and the rest are handled.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiTextComponent extends PersonasGuiVComponent
    implements PersonasGuiTextComponentI
{
    private String mPersonas_onFocus;
    private String mPersonas_onBlur;

    public PersonasGuiTextComponent()
    {
        super();
    }

    public String getOnFocus() { return mPersonas_onFocus; }
    public void setOnFocus(String _onFocus) { mPersonas_onFocus = _onFocus; }

    public String getOnBlur() { return mPersonas_onBlur; }
    public void setOnBlur(String _onBlur) { mPersonas_onBlur = _onBlur; }

    /** initialize the personas property.
     *  throws IllegalArgumentException if the property type doesn't match the value
     */
    public void initializeProperty(String name, Object value) throws IllegalArgumentException
    {
        try {
            switch (name) {
                case "onBlur":
                    // Any value type is accepted and turned into its toString text; null stays
                    // null instead of failing, unlike the numeric and boolean properties of the
                    // parent.
                    mPersonas_onBlur = value != null ? value.toString() : null;
                    break;
                case "onFocus":
                    mPersonas_onFocus = value != null ? value.toString() : null;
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
