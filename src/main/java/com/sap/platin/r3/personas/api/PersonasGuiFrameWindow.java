package com.sap.platin.r3.personas.api;

/**
 * PersonasGuiFrameWindow extends PersonasGuiVContainer.
 *
 * @see PersonasGuiVContainer
 * @see PersonasGuiFrameWindowI
 *
 */
public class PersonasGuiFrameWindow extends PersonasGuiVContainer implements PersonasGuiFrameWindowI
{
	/**
	 * title and the three handler fields are strings; only customStyle keeps an untyped Object.
	 */
	private                         String                          mPersonas_title;
	private                         String                          mPersonas_onLoad;
	private                         String                          mPersonas_onAfterRefresh;
	private                         String                          mPersonas_onBeforeRefresh;
	private                         Object                          mPersonas_customStyle;

	/**
	 * Return the title
	 * @return String title
	 */
	public 	                        String                          getTitle()
	{
		return mPersonas_title;
	}

	/**
	 * Sets the title.
	 * @param _title value to set
	 */
	public                          void                            setTitle          (String _title)
	{
		mPersonas_title = _title;
	}

	/**
	 * Return the onLoad
	 * @return String onLoad
	 */
	public 	                        String                          getOnLoad()
	{
		return mPersonas_onLoad;
	}

	/**
	 * Sets the onLoad.
	 * @param _onLoad value to set
	 */
	public                          void                            setOnLoad         (String _onLoad)
	{
		// Stores the value directly; initializeProperty instead converts a non-String value to its
		// text.
		mPersonas_onLoad = _onLoad;
	}

	/**
	 * Return the onAfterRefresh
	 * @return String onAfterRefresh
	 */
	public 	                        String                          getOnAfterRefresh()
	{
		return mPersonas_onAfterRefresh;
	}

	/**
	 * Sets the onAfterRefresh.
	 * @param _onAfterRefresh value to set
	 */
	public                          void                            setOnAfterRefresh (String _onAfterRefresh)
	{
		mPersonas_onAfterRefresh = _onAfterRefresh;
	}

	/**
	 * Return the onBeforeRefresh
	 * @return String onBeforeRefresh
	 */
	public 	                        String                          getOnBeforeRefresh()
	{
		return mPersonas_onBeforeRefresh;
	}

	/**
	 * Sets the onBeforeRefresh.
	 * @param _onBeforeRefresh value to set
	 */
	public                          void                            setOnBeforeRefresh(String _onBeforeRefresh)
	{
		mPersonas_onBeforeRefresh = _onBeforeRefresh;
	}

	/**
	 * Return the customStyle
	 * @return Object customStyle
	 */
	public 	                        Object                          getCustomStyle()
	{
		return mPersonas_customStyle;
	}

	/**
	 * Sets the customStyle.
	 * @param _customStyle value to set
	 */
	public                          void                            setCustomStyle    (Object _customStyle)
	{
		mPersonas_customStyle = _customStyle;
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

			// Labels match exactly and case-sensitively; a null name throws NullPointerException,
			// which the catch turns into IllegalArgumentException.
			switch (name)
			{
				case "customStyle" :
					// Kept as the passed object, including null, with no conversion.
					mPersonas_customStyle = value;
					break;
				case "onAfterRefresh" :
					// onAfterRefresh, onLoad, title and onBeforeRefresh share one rule: null stays
					// null, and other values become their toString() text.
					mPersonas_onAfterRefresh = value != null ? value.toString() : null;
					break;
				case "onLoad" :
					mPersonas_onLoad = value != null ? value.toString() : null;
					break;
				case "title" :
					mPersonas_title = value != null ? value.toString() : null;
					break;
				case "onBeforeRefresh" :
					mPersonas_onBeforeRefresh = value != null ? value.toString() : null;
					break;
				default:
					// Names not listed here go to the base class; its NullPointerException or
					// NumberFormatException is rewrapped as well.
					super.initializeProperty(name,value);
					break;
			}
		}
		catch (java.lang.NullPointerException | java.lang.NumberFormatException exc)
		{
			// Other runtime exceptions are not caught and reach the caller unchanged.
			throw new IllegalArgumentException("Wrong value='" + value + "' for property='" + name + "'");
		}
	}

}
