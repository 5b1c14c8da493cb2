package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiDataTip extends PersonasGuiVComponent.
 *
 * @see PersonasGuiVComponent
 * @see PersonasGuiDataTipI
 *
 */
public class PersonasGuiDataTip extends PersonasGuiVComponent implements PersonasGuiDataTipI
{
	/**
	 * All four are plain strings, null until set; none is validated against the others.
	 */
	private                         String                          mPersonas_dataTipFor;
	private                         String                          mPersonas_dataTipType;
	private                         String                          mPersonas_dataTipMessage;
	private                         String                          mPersonas_dataTipExplanation;

	/**
	 * Return the dataTipFor
	 * @return String dataTipFor
	 */
	public 	                        String                          getDataTipFor()
	{
		return mPersonas_dataTipFor;
	}

	/**
	 * Sets the dataTipFor.
	 * @param _dataTipFor value to set
	 */
	public                          void                            setDataTipFor     (String _dataTipFor)
	{
		// Setters store the value directly, bypassing the toString() conversion of
		// initializeProperty.
		mPersonas_dataTipFor = _dataTipFor;
	}

	/**
	 * Return the dataTipType
	 * @return String dataTipType
	 */
	public 	                        String                          getDataTipType()
	{
		return mPersonas_dataTipType;
	}

	/**
	 * Sets the dataTipType.
	 * @param _dataTipType value to set
	 */
	public                          void                            setDataTipType    (String _dataTipType)
	{
		mPersonas_dataTipType = _dataTipType;
	}

	/**
	 * Return the dataTipMessage
	 * @return String dataTipMessage
	 */
	public 	                        String                          getDataTipMessage()
	{
		return mPersonas_dataTipMessage;
	}

	/**
	 * Sets the dataTipMessage.
	 * @param _dataTipMessage value to set
	 */
	public                          void                            setDataTipMessage (String _dataTipMessage)
	{
		mPersonas_dataTipMessage = _dataTipMessage;
	}

	/**
	 * Return the dataTipExplanation
	 * @return String dataTipExplanation
	 */
	public 	                        String                          getDataTipExplanation()
	{
		return mPersonas_dataTipExplanation;
	}

	/**
	 * Sets the dataTipExplanation.
	 * @param _dataTipExplanation value to set
	 */
	public                          void                            setDataTipExplanation(String _dataTipExplanation)
	{
		mPersonas_dataTipExplanation = _dataTipExplanation;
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

			// Names match exactly and case-sensitively; unmatched ones go to the base class, and a
			// null name throws NullPointerException.
			switch (name)
			{
				case "dataTipType" :
					// Each dataTip property uses the same conversion: null stays null, and any
					// other value becomes its toString() text.
					mPersonas_dataTipType = value != null ? value.toString() : null;
					break;
				case "dataTipMessage" :
					mPersonas_dataTipMessage = value != null ? value.toString() : null;
					break;
				case "dataTipExplanation" :
					mPersonas_dataTipExplanation = value != null ? value.toString() : null;
					break;
				case "dataTipFor" :
					// Stored as text with no check of its content.
					mPersonas_dataTipFor = value != null ? value.toString() : null;
					break;
				default:
					super.initializeProperty(name,value);
					break;
			}
		}
		catch (java.lang.NullPointerException | java.lang.NumberFormatException exc)
		{
			// Catches NullPointerException and NumberFormatException from the switch and the base
			// class; the message shows both the value and the name.
			throw new IllegalArgumentException("Wrong value='" + value + "' for property='" + name + "'");
		}
	}

}
