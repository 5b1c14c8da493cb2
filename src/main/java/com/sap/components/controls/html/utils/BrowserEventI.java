/*
 * Declares callbacks for navigation completion, firing sapevent URLs per frame, filling post data,
 * and reporting document emptiness.
 */
package com.sap.components.controls.html.utils;

public interface BrowserEventI {
    public void navigationComplete(String url);
    public String getUrl();
    public void fireSapeventEvent(String url, String frame);
    public void fillPostDataForSapEvent(String value, String postData);
    public boolean isDocumentEmpty();
}
