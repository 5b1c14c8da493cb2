package com.sap.platin.wdp.control.ActiveComponent;

import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.util.WdpSize;

/**
 * Base of the active components (Gantt chart, network graph) embedded in a page. Its view
 * (WdpActiveComponent) hosts the applet of the server's applet engine: the server names it by the
 * ACF calls (AcfHandler: setAcfUrls, setAppletParameters), which this element hands to its view.
 * The view has the size given by the properties width and height.
 */
public abstract class AbstractActiveComponent extends UIElement
{
	public static final String WIDTH = "width";
	public static final String HEIGHT = "height";

	/** True once the life cycle of the view is started. */
	private boolean mStarted = false;

	public String getWdpWidth()
	{
		return (String) getProperty(String.class, WIDTH);
	}

	public String getWdpHeight()
	{
		return (String) getProperty(String.class, HEIGHT);
	}

	protected void setupComponentImpl(Object c)
	{
		super.setupComponentImpl(c);
		AbstractActiveComponentViewI view = (AbstractActiveComponentViewI) c;
		view.setLocalWidth(WdpSize.valueOf(getWdpWidth()));
		view.setLocalHeight(WdpSize.valueOf(getWdpHeight()));
		// the applet is loaded once the server has named it
		if (!mStarted) {
			mStarted = true;
			view.startLifeCycle();
		}
	}

	/**
	 * The URLs of the applet: those of the page and of its code, and the parameters naming its
	 * archives; handed to the view.
	 */
	public void setAcfUrls(String documentUrl, String codebaseUrl, String parameters)
	{
		((AbstractActiveComponentViewI) getAWTComponent()).setAcfUrls(documentUrl, codebaseUrl, parameters);
	}

	/**
	 * The parameters of the applet and the XML content it is given; handed to the view.
	 */
	public void setAppletParameters(String appletParameters, String xmlContent)
	{
		((AbstractActiveComponentViewI) getAWTComponent()).setAppletParameters(appletParameters, xmlContent);
	}
}
