package com.sap.components.controls.html;

import org.w3c.dom.Document;
import org.w3c.dom.html.HTMLFormElement;

/**
 * Receives the sapevent form actions and links that the browser finds in a loaded document.
 */
public interface SapBrowserPostDataHandlerI
{
  public void add( String action, Document theDoc, String inFrameName, HTMLFormElement fORM );

  public long getBrowserInstanceNumber();
}
