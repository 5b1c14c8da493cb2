package com.sap.platin.r3.personas.api.scripting;

import com.sap.components.controls.image.SapImage;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.control.GuiPicture;

import java.lang.reflect.Method;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiPictureWrapper extends PersonasGuiContainerShellWrapper {

    public PersonasGuiPictureWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

	/**
	 * @see GuiPicture.getUrl()
	 */
	public String getUrl() {
		String retVal = null;
		// The token is checked before and again after reading the URL. Null comes back when the
		// object is neither a GuiShell nor a GuiPicture.
		checkToken();
        
        // check script object
        if (mScriptObject == null) 
            throw new RuntimeException("script object is no no longer valid.");
        
        // this is the GuiShell solution
        if (mScriptObject instanceof GuiShell) {
        	// Reflection looks up a public no-argument getObject. A missing method, a bean that is
        	// not a SapImage, or an error inside it all become one RuntimeException.
        	try {
	            // fetch the image bean of the shell via reflection
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
                com.sap.components.controls.image.SapImage pic = (com.sap.components.controls.image.SapImage ) getBeanMethod.invoke(mScriptObject, new Object[0]);
                retVal = pic.getUrl();
                checkToken();
           }
           catch(Exception _e) {
                throw new RuntimeException("can't call method: getUrl();\n" + _e.toString());
           }
        }

        // this is the GuiPicture solution
        if (mScriptObject instanceof GuiPicture) {
	        if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
	        retVal = ((GuiPicture) mScriptObject).getUrl();
	        checkToken();
        }

        // If the object is both a GuiShell and a GuiPicture, the GuiPicture URL, read last, is the
        // one returned.
        return retVal;
	}

	/**
	 * @see GuiPicture.click()
	 */
	public void click() {
		checkToken();
        
        // check script object
        if (mScriptObject == null) 
            throw new RuntimeException("script object is no no longer valid.");
        
        // this is the GuiShell solution
        if (mScriptObject instanceof GuiShell) {
        	// Same bean lookup as getUrl. An object of neither type makes click a no-op.
        	try {
	            // fetch the image bean of the shell via reflection
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
                com.sap.components.controls.image.SapImage pic = (com.sap.components.controls.image.SapImage ) getBeanMethod.invoke(mScriptObject, new Object[0]);
                pic.click();
                checkToken();
           }
           catch(Exception _e) {
                throw new RuntimeException("can't call method: click();\n" + _e.toString());
           }
        }

        // this is the GuiPicture solution
        if (mScriptObject instanceof GuiPicture) {
			if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
			((GuiPicture)mScriptObject).click();
			checkToken();
        }
	}

	/**
	 * @see GuiPicture.clickPictureArea()
	 */
	public void clickPictureArea(int _x, int _y) {
		checkToken();
        
        // check script object
        if (mScriptObject == null) 
            throw new RuntimeException("script object is no no longer valid.");
        
        // this is the GuiShell solution
        if (mScriptObject instanceof GuiShell) {
        	// The coordinates go unchanged to whichever branch matches; both run if the object is
        	// of both types.
        	try {
	            // fetch the image bean of the shell via reflection
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
                com.sap.components.controls.image.SapImage pic = (com.sap.components.controls.image.SapImage ) getBeanMethod.invoke(mScriptObject, new Object[0]);
                pic.clickPictureArea(_x,_y);
                checkToken();
           }
           catch(Exception _e) {
                // The message names clickPictureArea but not the coordinates passed.
                throw new RuntimeException("can't call method: clickPictureArea();\n" + _e.toString());
           }
        }

        // this is the GuiPicture solution
        if (mScriptObject instanceof GuiPicture) {
			if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
			((GuiPicture)mScriptObject).clickPictureArea(_x,_y);
			checkToken();
        }
	}
}
