package com.sap.platin.r3.personas.api.scripting;

import com.sap.components.controls.html.SapBrowser;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.control.GuiHtmlViewer;

import java.lang.reflect.Method;

/**
 * Dispatcher object redirecting scripting calls from the scripting engine to 
 * the appropriate basic component.
 */
public class PersonasGuiHtmlViewerWrapper extends PersonasGuiContainerShellWrapper {

    /**
     * Passes both objects unchanged to the superclass, which holds the script object.
     */
    public PersonasGuiHtmlViewerWrapper(Object _scriptObject, Object _sessionObject) {
        super(_scriptObject, _sessionObject);
    }

	/**
	 * Invokes GuiHtmlViewer.getUrl().
	 */
	public String getUrl() {
		String retVal = null;
		// The token is checked before and again after reading the URL. On either branch the value
		// is returned only once the second check has run.
		checkToken();
        
        // check script object
        if (mScriptObject == null) 
            throw new RuntimeException("script object is no no longer valid.");
        
        // this is the GuiShell solution
        if (mScriptObject instanceof GuiShell) {
        	// Any failure here becomes one RuntimeException whose message carries only the cause's
        	// toString. That includes a missing getObject method or a bean that is not a
        	// SapBrowser.
        	try {
	            // fetch the browser bean of the shell via reflection
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
                com.sap.components.controls.html.SapBrowser browser = (com.sap.components.controls.html.SapBrowser) getBeanMethod.invoke(mScriptObject, new Object[0]);
                retVal = browser.getUrl();
                checkToken();
           }
           catch(Exception _e) {
                throw new RuntimeException("can't call method: getUrl();\n" + _e.toString());
           }
        }

        // this is the GuiHtmlViewer solution
        if (mScriptObject instanceof GuiHtmlViewer) {
        	if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
        	retVal =  ((GuiHtmlViewer)mScriptObject).getUrl();
        	checkToken();
        }
        
        // Stays null when the object is neither a GuiShell nor a GuiHtmlViewer. If it is both, the
        // viewer's URL, read last, is the one returned.
        return retVal;
	}

	/**
	 * Invokes GuiHtmlViewer.setUrl().
	 */
	public void setUrl(String _url) {
		checkToken();
        
        // check script object
        if (mScriptObject == null) 
            throw new RuntimeException("script object is no no longer valid.");
        
        // this is the GuiShell solution
        if (mScriptObject instanceof GuiShell) {
        	// An object of neither type leaves the URL unchanged and raises no error.
        	try {
	            // fetch the browser bean of the shell via reflection
                Method getBeanMethod = mScriptObject.getClass().getMethod("getObject", new Class[0]);
                com.sap.components.controls.html.SapBrowser browser = (com.sap.components.controls.html.SapBrowser) getBeanMethod.invoke(mScriptObject, new Object[0]);
                browser.setUrl(_url);
                checkToken();
           }
           catch(Exception _e) {
                throw new RuntimeException("can't call method: setUrl();\n" + _e.toString());
           }
        }

        // this is the GuiHtmlViewer solution
        if (mScriptObject instanceof GuiHtmlViewer) {
        	if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
        	((GuiHtmlViewer)mScriptObject).setUrl(_url);
        	checkToken();
        }
	}

	/**
	 * Validates the script object; the content is not passed on.
	 */
	public void setContent(String _data) {
		// Only a GuiHtmlViewer gets the second token check; other types return after the first.
		checkToken();
        
        // check script object
        if (mScriptObject == null) 
            throw new RuntimeException("script object is no no longer valid.");

        // this is the GuiHtmlViewer solution
        if (mScriptObject instanceof GuiHtmlViewer) {
        	if (mScriptObject == null) throw new RuntimeException("script object is no no longer valid.");
        	checkToken();
        }
	}
}
