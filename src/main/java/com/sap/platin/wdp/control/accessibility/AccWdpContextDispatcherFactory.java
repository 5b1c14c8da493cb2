package com.sap.platin.wdp.control.accessibility;

import com.sap.platin.base.control.accessibility.AccAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.AccAbstractSpeechLoader;

import javax.swing.JComponent;

/**
 * Gives the accessible names and descriptions of the web-UI page elements. The Java names are
 * used; the speech texts are those of the client's own windows.
 */
public class AccWdpContextDispatcherFactory extends AccAbstractContextDispatcherFactory
{
	private static AccWdpContextDispatcherFactory sInstance;

	private AccAbstractSpeechLoader mSpeechLoader;

	public static synchronized AccWdpContextDispatcherFactory getInstance()
	{
		if (sInstance == null) {
			sInstance = new AccWdpContextDispatcherFactory();
		}
		return sInstance;
	}

	protected synchronized AccAbstractSpeechLoader getSpeechLoader()
	{
		if (mSpeechLoader == null) {
			mSpeechLoader = new AccAbstractSpeechLoader() {
				protected String getMappingXMLFileName()
				{
					return "com/sap/platin/base/control/accessibility/javatospeech.xml";
				}

				protected String getTraceKey()
				{
					return "WDPACCPROPERTIES";
				}
			};
		}
		return mSpeechLoader;
	}

	public String getAccName(String key, JComponent comp, String javaName)
	{
		return javaName;
	}

	public String getAccDescription(String key, JComponent comp, String javaDescription)
	{
		return javaDescription;
	}
}
