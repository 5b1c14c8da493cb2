/*
 * Keeps the text value of a text edit shell. The name "value" is handled here, and every other
 * name goes up to PersonasGuiContainerShell through initializeProperty.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiTextEdit extends PersonasGuiContainerShell
    implements PersonasGuiTextEditI
{
    private String mPersonas_value;

    public PersonasGuiTextEdit()
    {
        super();
    }

    public String getValue() { return mPersonas_value; }
    public void setValue(String _value) { mPersonas_value = _value; }

    /** initialize the personas property.
     *  throws IllegalArgumentException if the property type doesn't match the value
     */
    public void initializeProperty(String name, Object value) throws IllegalArgumentException
    {
        try {
            switch (name) {
                case "value":
                    // Numbers or other objects are stored as their toString text, so 42 becomes
                    // "42"; null is kept as null.
                    mPersonas_value = value != null ? value.toString() : null;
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
