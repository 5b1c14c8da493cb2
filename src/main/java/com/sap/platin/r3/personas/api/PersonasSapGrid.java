/*
 * Holds a grid's row count, title, scripts and conditional-format settings for Personas; by name,
 * initializeProperty handles only the Enter and selection scripts.
 */
package com.sap.platin.r3.personas.api;

/**
 * Grid with Enter and selection scripts; property names not matched here go to
 * PersonasGuiVComponent, while the other fields change through the setters.
 */
public class PersonasSapGrid extends PersonasGuiVComponent
    implements PersonasSapGridI
{
    /**
     * A primitive int, so it reads 0 until set and cannot mark a count as unset, unlike the
     * Integer row count of PersonasGuiTableControl.
     */
    private int mPersonas_rowCount;
    private String mPersonas_title;
    private String mPersonas_onEnter;
    private String mPersonas_onSelect;
    /**
     * Stored as given, with no conversion.
     */
    private Object mPersonas_conditionalFormat;
    private String mPersonas_onConditionalFormat;

    public PersonasSapGrid()
    {
        super();
    }

    public int getRowCount() { return mPersonas_rowCount; }
    public void setRowCount(int _rowCount) { mPersonas_rowCount = _rowCount; }

    public String getTitle() { return mPersonas_title; }
    public void setTitle(String _title) { mPersonas_title = _title; }

    public String getOnEnter() { return mPersonas_onEnter; }
    public void setOnEnter(String _onEnter) { mPersonas_onEnter = _onEnter; }

    public String getOnSelect() { return mPersonas_onSelect; }
    public void setOnSelect(String _onSelect) { mPersonas_onSelect = _onSelect; }

    public Object getConditionalFormat() { return mPersonas_conditionalFormat; }
    public void setConditionalFormat(Object _conditionalFormat) { mPersonas_conditionalFormat = _conditionalFormat; }

    public String getOnConditionalFormat() { return mPersonas_onConditionalFormat; }
    public void setOnConditionalFormat(String _onConditionalFormat) { mPersonas_onConditionalFormat = _onConditionalFormat; }

    /** initialize the personas property.
     *  throws IllegalArgumentException if the property type doesn't match the value
     */
    public void initializeProperty(String name, Object value) throws IllegalArgumentException
    {
        // Only NullPointerException is caught here, which covers a null name;
        // PersonasGuiVComponent already turns a NumberFormatException from its numeric properties
        // into IllegalArgumentException before it returns.
        try {
            switch (name) {
                case "onEnter":
                    // Non-string values become their toString text and null stays null, so a null
                    // value does not throw here.
                    mPersonas_onEnter = value != null ? value.toString() : null;
                    break;
                case "onSelect":
                    mPersonas_onSelect = value != null ? value.toString() : null;
                    break;
                default:
                    // This includes rowCount, title, conditionalFormat and onConditionalFormat,
                    // which this class declares but does not match by name.
                    super.initializeProperty(name, value);
                    break;
            }
        } catch (NullPointerException exc) {
            throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
        }
    }
}
