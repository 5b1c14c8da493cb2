/*
 * Adds a create script and a custom style to a visual component. Setting "create" through
 * initializeProperty also notifies the inherited callback, while setCreate only stores the value.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiVContainer extends PersonasGuiVComponent
    implements PersonasGuiVContainerI
{
    private String mPersonas_create;
    private Object mPersonas_customStyle;

    public PersonasGuiVContainer()
    {
        super();
    }

    public String getCreate() { return mPersonas_create; }
    public void setCreate(String _create) { mPersonas_create = _create; }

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
                    // Kept as the raw object, unconverted.
                    mPersonas_customStyle = value;
                    break;
                case "create":
                    mPersonas_create = value != null ? value.toString() : null;
                    // The callback runs after the field is set, with the converted string (or
                    // null) as its only argument, and is skipped when no callback is registered.
                    if (mCallBack != null)
                        mCallBack.callback("create", new Object [] {mPersonas_create});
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
