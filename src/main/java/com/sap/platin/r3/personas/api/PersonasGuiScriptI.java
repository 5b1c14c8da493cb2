package com.sap.platin.r3.personas.api;

/**
 * Accessors for a script's id, full JavaScript code and function name.
 */
public interface PersonasGuiScriptI extends PersonasBasicComponentI
{

	/**
		Id of the script
	*/
	public String getId();
	
	public void setId(String value);
	
	/**
		Complete JavaScript-Code, which should be executed
	*/
	public String getScript();
	
	public void setScript(String value);
	
	/**
		Name of a JavaScript-Function, which should be called
	*/
	public String getName();
	
	public void setName(String value);
	
}
