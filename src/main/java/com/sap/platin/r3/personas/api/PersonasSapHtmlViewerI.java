/*
 * Contract for the URL string and custom style object of an HTML viewer.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasSapHtmlViewerI extends PersonasGuiVComponentI
{
    public String getUrl();
    public void setUrl(String _url);

    public Object getCustomStyle();
    public void setCustomStyle(Object _customStyle);
}
