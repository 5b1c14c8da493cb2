package com.sap.platin.r3.personas.api;

/**
 * Contract for the focus and blur script properties of text components.
 */
public interface PersonasGuiTextComponentI extends PersonasGuiVComponentI
{
    public String getOnFocus();
    public void setOnFocus(String _onFocus);

    public String getOnBlur();
    public void setOnBlur(String _onBlur);
}
