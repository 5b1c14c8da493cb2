/*
 * Contract for a grid's row count, title, scripts and conditional-format settings; unlike the
 * other contracts here, the row count is a primitive int, so it always has a value.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasSapGridI extends PersonasGuiVComponentI
{
    public int getRowCount();
    public void setRowCount(int _rowCount);

    public String getTitle();
    public void setTitle(String _title);

    public String getOnEnter();
    public void setOnEnter(String _onEnter);

    public String getOnSelect();
    public void setOnSelect(String _onSelect);

    public Object getConditionalFormat();
    public void setConditionalFormat(Object _conditionalFormat);

    public String getOnConditionalFormat();
    public void setOnConditionalFormat(String _onConditionalFormat);
}
