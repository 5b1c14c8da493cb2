package com.sap.platin.r3.personas.api.scripting;

/**
 * There is no token check anywhere here: title and text return null, and custom style always
 * throws.
 */
public class PersonasGuiStickyNoteWrapper extends PersonasGuiVComponentWrapper {

    public PersonasGuiStickyNoteWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

    // sticky notes expose no title to scripts
	public String getTitle() {
    	return null;
    }

    // sticky notes expose no text to scripts
	@Override
	public String getText() {
    	return null;
    }
	
    //	 prevent CSS handling
    public Object getCustomStyle() { 
        throw new RuntimeException(mScriptObject + ".getCustomStyle() is not allowed."); 
    }
}
