package com.sap.platin.r3.control;

import com.sap.components.controls.html.SapBrowser;
import com.sap.platin.r3.api.GuiComponentAutoI;
import com.sap.platin.r3.api.GuiComponentProxyI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.personas.api.PersonasGuiHtmlViewerI;
import com.sap.platin.trace.T;

import java.awt.Component;

/**
 * Component showing a URL in a SapBrowser delegate. The delegate is not cached.
 */
public class GuiHtmlViewer extends GuiVComponent
							implements GuiComponentAutoI, GuiComponentProxyI {

	private String mUrl = null;
	
	public GuiHtmlViewer() {
		super();
		if (T.race("GBT")) T.race("GBT", "new GuiHtmlViewer");
		
		// the delegate is not cached
		mCacheDelegate = false;
	}

	protected void setupComponentImpl(Component c) {
		// With no delegate nothing is set up, not even by super.
		if (c == null) {
			return;
		}
		super.setupComponentImpl(c);
		SapBrowser b = (SapBrowser)c;
		b.setOpaque(false);

		// A URL given through setUrl wins over the Personas backpack URL. With neither, the
		// browser's URL is left as it is.
		if (mUrl == null) {

			// get html-url from backpack
			PersonasGuiHtmlViewerI htmlBackpack = getPersonasObject();
			if (htmlBackpack != null && htmlBackpack.getUrl() != null) {
			b.setUrl(htmlBackpack.getUrl());
		}
		} else {
			b.setUrl(mUrl);
		}
	}
	

	
	/**
	 * @return a casted Personas-Object
	 * @see com.sap.platin.r3.cfw.GuiVComponent#getPersonasObject
	 */
	public PersonasGuiHtmlViewerI getPersonasObject() {
		return (PersonasGuiHtmlViewerI)super.getPersonasObject();
	}
	

	/**
	 * Sets the url and updates the delegate.
	 *
	 * @param url the url to show
	 */
	public void setUrl(String url) {
		mUrl = url;
		// Runs setup again so the delegate shows the new URL at once.
		setupComponent();
	} // setUrl()

	/**
	 * Returns the url shown by the delegate.
	 *
	 * @return the url of the delegate
	 */
	public String getUrl() {
		// Reads from the delegate, not mUrl, so a URL taken from the backpack is reported too.
		return ((SapBrowser)getAWTComponent()).getUrl();
	} // getUrl()

	// the renderer is used as editor as well
    public Component createDefaultEditor() {
        return createDefaultRenderer();
    }

    public Component createDefaultRenderer() {
    	SapBrowser b = new SapBrowser();
    	// Initialized here because the same browser serves as both editor and renderer.
    	b.InitControl();
    	return b;
    }

    public SapBrowser delegate() {
    	return (SapBrowser)this.mAWTComponent;
    }
}
