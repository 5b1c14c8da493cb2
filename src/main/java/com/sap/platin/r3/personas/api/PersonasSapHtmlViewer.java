/*
 * Holds the URL and custom style of an HTML viewer. With no initializeProperty of its own, it
 * takes these two only through the setters, and properties set by name go to
 * PersonasGuiVComponent.
 */
package com.sap.platin.r3.personas.api;

public class PersonasSapHtmlViewer extends PersonasGuiVComponent
    implements PersonasSapHtmlViewerI
{
    private String mPersonas_url;
    private Object mPersonas_customStyle;

    public PersonasSapHtmlViewer()
    {
        super();
    }

    public String getUrl() { return mPersonas_url; }
    public void setUrl(String _url) { mPersonas_url = _url; }

    public Object getCustomStyle() { return mPersonas_customStyle; }
    public void setCustomStyle(Object _customStyle) { mPersonas_customStyle = _customStyle; }

}
