/*
 * Declares a typed getter and setter for each table-control property, extending the visual
 * container contract with row count, scripts, conditional format and column order.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiTableControlI extends PersonasGuiVContainerI
{
    public Integer getRowCount();
    public void setRowCount(Integer _rowCount);

    public String getOnSelect();
    public void setOnSelect(String _onSelect);

    public Object getConditionalFormat();
    public void setConditionalFormat(Object _conditionalFormat);

    public String getOnConditionalFormat();
    public void setOnConditionalFormat(String _onConditionalFormat);

    public String getColumnOrder();
    public void setColumnOrder(String _columnOrder);
}
