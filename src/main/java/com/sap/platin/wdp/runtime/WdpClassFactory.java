package com.sap.platin.wdp.runtime;

import com.sap.platin.trace.T;
import com.sap.platin.wdp.control.ActiveComponent.AbstractActiveComponent;
import com.sap.platin.wdp.control.WdpComponent;

/**
 * Makes the model element for an element name of the page XML (the simple class name, e.g.
 * "Button") and the view (delegate) of an element: for an element class X the first of the
 * renderer classes WdpXRenderer, WdpX and WdpXControl found in the renderer package; the active
 * components share one view, that hosts their applet.
 */
public class WdpClassFactory
{
	private static final String[] kControlPackages = {
		"com.sap.platin.wdp.control.Standard.",
		"com.sap.platin.wdp.control.Core.",
		"com.sap.platin.wdp.control.",
		"com.sap.platin.wdp.control.view.",
		"com.sap.platin.wdp.control.ActiveComponent."
	};
	private static final String kRendererPackage = "com.sap.platin.wdp.awt.";
	private static final String[] kRendererNames = { "Wdp%sRenderer", "Wdp%s", "Wdp%sControl" };
	private static final String kActiveComponentRenderer = "com.sap.platin.wdp.awt.activeComponent.WdpActiveComponent";

	private static WdpClassFactory mClassFactory = null;

	public static synchronized WdpClassFactory getClassFactory()
	{
		if (mClassFactory == null) {
			mClassFactory = new WdpClassFactory();
		}
		return mClassFactory;
	}

	/**
	 * @return a new element of the named class, null (traced) when there is none
	 */
	public Object createObject(String name)
	{
		for (int i = 0; i < kControlPackages.length; i++) {
			Object o = newInstance(kControlPackages[i] + name);
			if (o != null) {
				return o;
			}
		}
		T.raceError("WdpClassFactory.createObject(): unknown element " + name);
		return null;
	}

	/**
	 * @return a new view for the element, null when its class has no renderer
	 */
	public Object createDelegate(WdpComponent component)
	{
		if (component instanceof AbstractActiveComponent) {
			return newInstance(kActiveComponentRenderer);
		}
		String name = component.getClass().getSimpleName();
		for (int i = 0; i < kRendererNames.length; i++) {
			Object o = newInstance(kRendererPackage + String.format(kRendererNames[i], name));
			if (o != null) {
				return o;
			}
		}
		if (T.race("WDPFACTORY")) {
			T.race("WDPFACTORY", "WdpClassFactory.createDelegate(): no renderer for " + name);
		}
		return null;
	}

	private Object newInstance(String className)
	{
		try {
			return Class.forName(className).getDeclaredConstructor().newInstance();
		}
		catch (ClassNotFoundException e) {
			return null;
		}
		catch (Exception e) {
			T.raceError("WdpClassFactory: can't create " + className + ": " + e);
			return null;
		}
	}
}
