package com.sap.platin.r3.personas.api;

/**
 * Radio button adding focus and blur events, selected, groupId and customStyle; unmatched names go
 * to PersonasGuiToggleButton.
 */
public class PersonasGuiRadioButton extends PersonasGuiToggleButton implements PersonasGuiRadioButtonI
{

	/**
		Server-Event which should be called when the control has been focused
	*/
	private String mPersonas_onFocus;
	
	/**
		Server-Event which should be called when the control has lost the focus
	*/
	private String mPersonas_onBlur;
	
	/**
		Determines if the toggle button is selected
	*/
	private Boolean mPersonas_selected;
	
	/**
		The group-id determines, which radio-buttons are exclusive for each other
	*/
	private Integer mPersonas_groupId;
	
	/**
		Defines the widget's appearance as a CSS style
	*/
	private Object mPersonas_customStyle;
	
	public String getOnFocus() { return mPersonas_onFocus; } 

	public void setOnFocus(String _onFocus) { mPersonas_onFocus = _onFocus; } 

	public String getOnBlur() { return mPersonas_onBlur; } 

	public void setOnBlur(String _onBlur) { mPersonas_onBlur = _onBlur; } 

	public Boolean isSelected() { return mPersonas_selected; } 

	public void setSelected(Boolean _selected) { mPersonas_selected = _selected; } 

	public Integer getGroupId() { return mPersonas_groupId; } 

	public void setGroupId(Integer _groupId) { mPersonas_groupId = _groupId; } 

	public Object getCustomStyle() { return mPersonas_customStyle; } 

	public void setCustomStyle(Object _customStyle) { mPersonas_customStyle = _customStyle; } 

	
	public void initializeProperty(String name, Object value) throws IllegalArgumentException {
		try {
			switch (name) {
				case "onBlur":
					mPersonas_onBlur = value != null ? (value).toString() : null;
					break;
				case "customStyle":
					mPersonas_customStyle = value;
					break;
				case "groupId":
					// groupId must parse as a decimal int: "3" gives 3, while null, "", " 3" or
					// "3000000000" fail and surface as IllegalArgumentException.
					mPersonas_groupId = new Integer((value).toString());
					break;
				case "onFocus":
					mPersonas_onFocus = value != null ? (value).toString() : null;
					break;
				case "selected":
					// Never fails on text: only "true" in any case gives true, so "yes" or "1"
					// give false; null still fails.
					mPersonas_selected = new Boolean((value).toString());
					break;
				default:
					super.initializeProperty(name, value);
			}
		} catch(NullPointerException|NumberFormatException exc) {
			throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
		}
	}

}
