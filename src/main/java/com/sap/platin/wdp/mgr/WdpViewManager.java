package com.sap.platin.wdp.mgr;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.control.view.View;
import com.sap.platin.wdp.session.WdpSessionRootI;
import com.sap.xml.XMLNode;

import java.util.Hashtable;

/**
 * Keeps the views of a session by id. Each page's Views node updates the views it names; views
 * are kept between pages, since a window refers to its view by id.
 */
public class WdpViewManager
{
	private static final String kATTR_id = "id";

	private WdpSessionRootI mSession;
	private Hashtable<String, View> mViews = new Hashtable<String, View>();

	public WdpViewManager(WdpSessionRootI session)
	{
		mSession = session;
	}

	public View getView(String id)
	{
		return id != null ? mViews.get(id) : null;
	}

	public void setupFromXML(XMLNode viewsRootNode)
	{
		for (int i = 0; i < viewsRootNode.getNumOfChildren(); i++) {
			XMLNode viewNode = viewsRootNode.getChildAt(i);
			String id = viewNode.getAttribute(kATTR_id);
			if (id == null) {
				T.raceError("WdpViewManager.setupFromXML(): view without id");
				continue;
			}
			View view = mViews.get(id);
			if (view == null) {
				view = new View();
				view.setWdpSessionRoot(mSession);
				mViews.put(id, view);
			}
			view.setupFromXml(viewNode);
			view.processXml();
		}
	}

	public void cleanUp()
	{
		for (View view : mViews.values()) {
			view.cleanUp();
		}
		mViews.clear();
	}
}
