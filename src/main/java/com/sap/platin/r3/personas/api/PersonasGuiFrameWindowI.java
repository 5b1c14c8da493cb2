/*
 * Accessors for a frame window's title, its onLoad, onBeforeRefresh and onAfterRefresh handler
 * strings, and an untyped customStyle.
 */
package com.sap.platin.r3.personas.api;

/**
 * Interface for PersonasGuiFrameWindow.
 *
 * @see PersonasGuiFrameWindow
 *
 */
public interface PersonasGuiFrameWindowI extends PersonasGuiVContainerI
{
	String                          getTitle          ();
	void                            setTitle          (String _title);
	/**
	 * initializeProperty converts each handler and the title with toString(), keeping null, while
	 * customStyle is stored unchanged.
	 */
	String                          getOnLoad         ();
	void                            setOnLoad         (String _onLoad);
	String                          getOnAfterRefresh ();
	void                            setOnAfterRefresh (String _onAfterRefresh);
	String                          getOnBeforeRefresh();
	void                            setOnBeforeRefresh(String _onBeforeRefresh);
	Object                          getCustomStyle    ();
	void                            setCustomStyle    (Object _customStyle);
}
