/*
 * Holds the Personas settings of a table control on top of what PersonasGuiVContainer keeps: row
 * count, the selection and conditional-format scripts, and column order. Values arrive either
 * through the typed setters or by name through initializeProperty. For the names it knows,
 * initializeProperty converts the raw value. Every other name is passed up to the parent class, so
 * one call walks the whole inheritance line.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiTableControl extends PersonasGuiVContainer
    implements PersonasGuiTableControlI
{
    /**
     * Boxed, so null means no count was given; initializeProperty fills it only from a value whose
     * text parses as an int.
     */
    private Integer mPersonas_rowCount;
    private String mPersonas_onSelect;
    private Object mPersonas_conditionalFormat;
    private String mPersonas_onConditionalFormat;
    private String mPersonas_columnOrder;

    public PersonasGuiTableControl()
    {
        super();
    }

    public Integer getRowCount() { return mPersonas_rowCount; }
    public void setRowCount(Integer _rowCount) { mPersonas_rowCount = _rowCount; }

    public String getOnSelect() { return mPersonas_onSelect; }
    public void setOnSelect(String _onSelect) { mPersonas_onSelect = _onSelect; }

    public Object getConditionalFormat() { return mPersonas_conditionalFormat; }
    public void setConditionalFormat(Object _conditionalFormat) { mPersonas_conditionalFormat = _conditionalFormat; }

    public String getOnConditionalFormat() { return mPersonas_onConditionalFormat; }
    public void setOnConditionalFormat(String _onConditionalFormat) { mPersonas_onConditionalFormat = _onConditionalFormat; }

    public String getColumnOrder() { return mPersonas_columnOrder; }
    public void setColumnOrder(String _columnOrder) { mPersonas_columnOrder = _columnOrder; }

    /** initialize the personas property.
     *  throws IllegalArgumentException if the property type doesn't match the value
     */
    public void initializeProperty(String name, Object value) throws IllegalArgumentException
    {
        try {
            // Switching on a null name throws NullPointerException before any case is tried, and
            // the catch below reports it as IllegalArgumentException.
            switch (name) {
                case "conditionalFormat":
                    // Stored as given, with no conversion and no null check, so any object type is
                    // accepted.
                    mPersonas_conditionalFormat = value;
                    break;
                case "onConditionalFormat":
                    mPersonas_onConditionalFormat = value != null ? value.toString() : null;
                    break;
                case "columnOrder":
                    mPersonas_columnOrder = value != null ? value.toString() : null;
                    break;
                case "rowCount":
                    // Parses the text form, so "25" or the Integer 25 both give 25. A null value
                    // throws NullPointerException, and "25.0" or "abc" throws
                    // NumberFormatException; both are rethrown below as IllegalArgumentException.
                    mPersonas_rowCount = new Integer(value.toString());
                    break;
                case "onSelect":
                    mPersonas_onSelect = value != null ? value.toString() : null;
                    break;
                default:
                    super.initializeProperty(name, value);
                    break;
            }
        } catch (NullPointerException|NumberFormatException exc) {
            // The message holds both the raw value and the name, for example Wrong value='abc' for
            // property='rowCount'.
            throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
        }
    }
}
