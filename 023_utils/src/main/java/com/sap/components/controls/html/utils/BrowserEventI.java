package com.sap.components.controls.html.utils;

/**
 * Browser events: navigation completion, sapevent firing and post data.
 */
public interface BrowserEventI {
    public void navigationComplete(String value);
    public String getUrl();
    public void fireSapeventEvent(String url, String value);
    public void fillPostDataForSapEvent(String url, String value);
    public boolean isDocumentEmpty();
}
