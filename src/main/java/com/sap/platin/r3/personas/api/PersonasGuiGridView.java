package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiGridView extends PersonasGuiContainerShell.
 *
 * @see PersonasGuiContainerShell
 * @see PersonasGuiGridViewI
 *
 */
public class PersonasGuiGridView extends PersonasGuiContainerShell implements PersonasGuiGridViewI
{
	/**
	 * Boxed Integer, null until set; unboxing an unset rowCount throws NullPointerException.
	 */
	private                         Integer                         mPersonas_rowCount;
	private                         String                          mPersonas_onSelect;
	/**
	 * conditionalFormat is stored as given, while onConditionalFormat and the other strings go
	 * through toString().
	 */
	private                         Object                          mPersonas_conditionalFormat;
	private                         String                          mPersonas_onConditionalFormat;
	/**
	 * Held as a single string; nothing here parses or validates it.
	 */
	private                         String                          mPersonas_columnOrder;
	private                         String                          mPersonas_lastFixedColumnId;

	/**
	 * Return the rowCount
	 * @return Integer rowCount
	 */
	public 	                        Integer                         getRowCount()
	{
		return mPersonas_rowCount;
	}

	/**
	 * Sets the rowCount.
	 * @param _rowCount value to set
	 */
	public                          void                            setRowCount       (Integer _rowCount)
	{
		// Stores any Integer, including null or a negative value, without the parsing done by
		// initializeProperty.
		mPersonas_rowCount = _rowCount;
	}

	/**
	 * Return the onSelect
	 * @return String onSelect
	 */
	public 	                        String                          getOnSelect()
	{
		return mPersonas_onSelect;
	}

	/**
	 * Sets the onSelect.
	 * @param _onSelect value to set
	 */
	public                          void                            setOnSelect       (String _onSelect)
	{
		mPersonas_onSelect = _onSelect;
	}

	/**
	 * Return the conditionalFormat
	 * @return Object conditionalFormat
	 */
	public 	                        Object                          getConditionalFormat()
	{
		return mPersonas_conditionalFormat;
	}

	/**
	 * Sets the conditionalFormat.
	 * @param _conditionalFormat value to set
	 */
	public                          void                            setConditionalFormat(Object _conditionalFormat)
	{
		mPersonas_conditionalFormat = _conditionalFormat;
	}

	/**
	 * Return the onConditionalFormat
	 * @return String onConditionalFormat
	 */
	public 	                        String                          getOnConditionalFormat()
	{
		return mPersonas_onConditionalFormat;
	}

	/**
	 * Sets the onConditionalFormat.
	 * @param _onConditionalFormat value to set
	 */
	public                          void                            setOnConditionalFormat(String _onConditionalFormat)
	{
		mPersonas_onConditionalFormat = _onConditionalFormat;
	}

	/**
	 * Return the columnOrder
	 * @return String columnOrder
	 */
	public 	                        String                          getColumnOrder()
	{
		return mPersonas_columnOrder;
	}

	/**
	 * Sets the columnOrder.
	 * @param _columnOrder value to set
	 */
	public                          void                            setColumnOrder    (String _columnOrder)
	{
		mPersonas_columnOrder = _columnOrder;
	}

	/**
	 * Return the lastFixedColumnId
	 * @return String lastFixedColumnId
	 */
	public 	                        String                          getLastFixedColumnId()
	{
		return mPersonas_lastFixedColumnId;
	}

	/**
	 * Sets the lastFixedColumnId.
	 * @param _lastFixedColumnId value to set
	 */
	public                          void                            setLastFixedColumnId(String _lastFixedColumnId)
	{
		mPersonas_lastFixedColumnId = _lastFixedColumnId;
	}

	/**
	 * Sets an initial value into a property of this or any base class type bean.
	 *
	 * @param	name Name of the property to set.
	 * @param	value Initial value to set.
	 *
	 */
	public 	void	                        initializeProperty(String name, Object value) throws IllegalArgumentException
	{
		try
		{

			// A null name throws NullPointerException here and is reported below as
			// IllegalArgumentException, just like a bad value.
			switch (name)
			{
				case "conditionalFormat" :
					// No conversion: the object itself, including null, is kept.
					mPersonas_conditionalFormat = value;
					break;
				case "onConditionalFormat" :
					// Null stays null; other values are stored as their toString() text.
					mPersonas_onConditionalFormat = value != null ? value.toString() : null;
					break;
				case "columnOrder" :
					mPersonas_columnOrder = value != null ? value.toString() : null;
					break;
				case "lastFixedColumnId" :
					mPersonas_lastFixedColumnId = value != null ? value.toString() : null;
					break;
				case "rowCount" :
					// Parsed as a decimal int: "25" gives 25 and "-3" gives -3, while "2.5",
					// "abc", "" or "2147483648" throw NumberFormatException and null throws
					// NullPointerException; both become IllegalArgumentException.
					mPersonas_rowCount = new Integer(value.toString());
					break;
				case "onSelect" :
					mPersonas_onSelect = value != null ? value.toString() : null;
					break;
				default:
					// Unmatched names go to the base class; a NullPointerException or
					// NumberFormatException from there is rewrapped too.
					super.initializeProperty(name,value);
					break;
			}
		}
		catch (java.lang.NullPointerException | java.lang.NumberFormatException exc)
		{
			throw new IllegalArgumentException("Wrong value='" + value + "' for property='" + name + "'");
		}
	}

}
