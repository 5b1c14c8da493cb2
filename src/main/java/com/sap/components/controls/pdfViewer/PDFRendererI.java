/*
 * Declares what a PDF display component must offer: taking a GUI service, showing a document from
 * a stream or a URI, sizing, visibility, focus and teardown.
 */
package com.sap.components.controls.pdfViewer;

import com.sap.guiservices.GuiServiceI;

import java.awt.Dimension;
import java.io.InputStream;

public interface PDFRendererI {
	public void setGUIService(GuiServiceI guiService);
	public void showDATA(InputStream data);
	public void showURL(String uri);
	public void destroy();
	public boolean requestFocusInWindow();	
	public void setPreferredSize(Dimension size);
	public void setSize(Dimension size);
	public void setVisible(boolean visible);	
}
