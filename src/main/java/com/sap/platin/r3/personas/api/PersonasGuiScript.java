/*
 * Holds a script's id, its JavaScript source and the name of a function to call, on top of the
 * basic component properties. initializeProperty fills these by name, storing the toString of a
 * non-null value and keeping null as null. It forwards unknown names to PersonasBasicComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiScript extends PersonasBasicComponent implements PersonasGuiScriptI
{

	/**
		Id of the script
	*/
	private String mPersonas_id;
	
	/**
		Complete JavaScript-Code, which should be executed
	*/
	private String mPersonas_script;
	
	/**
		Name of a JavaScript-Function, which should be called
	*/
	private String mPersonas_name;
	
	public String getId() { return mPersonas_id; } 

	public void setId(String _id) { mPersonas_id = _id; } 

	public String getScript() { return mPersonas_script; } 

	public void setScript(String _script) { mPersonas_script = _script; } 

	public String getName() { return mPersonas_name; } 

	public void setName(String _name) { mPersonas_name = _name; } 

	
	public void initializeProperty(String name, Object value) throws IllegalArgumentException {
		try {
			// A null name throws NullPointerException from the String switch, and the catch
			// rethrows it as IllegalArgumentException naming property 'null'.
			switch (name) {
				case "name":
					mPersonas_name = value != null ? (value).toString() : null;
					break;
				case "id":
					mPersonas_id = value != null ? (value).toString() : null;
					break;
				case "script":
					mPersonas_script = value != null ? (value).toString() : null;
					break;
				default:
					super.initializeProperty(name, value);
			}
		} catch(NullPointerException|NumberFormatException exc) {
			throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
		}
	}

}
