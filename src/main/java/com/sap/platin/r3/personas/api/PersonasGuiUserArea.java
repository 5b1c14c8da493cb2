/*
 * Holds a custom style object for the user area and handles the name "customStyle" itself, passing
 * all other names up to PersonasGuiVContainer.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiUserArea extends PersonasGuiVContainer
    implements PersonasGuiUserAreaI
{
    /**
     * Separate from the private customStyle field of PersonasGuiVContainer. Because the name is
     * matched here first, initializeProperty fills only this field, and getCustomStyle reads it.
     */
    private Object mPersonas_customStyle;

    public PersonasGuiUserArea()
    {
        super();
    }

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
                    mPersonas_customStyle = value;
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
