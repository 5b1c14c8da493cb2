package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.personas.PersonasManager;

/**
 * This is implemented by user-area components that take Personas background styling. Each setter
 * receives the style value as a raw string.
 */
public interface PersonasSAPUserAreaI {

    /**
     * Sets the background image of this component to the image provided by
     * the given URL and resolving relative image pathes respecting the given 
     * PersonasManager instance.
     * 
     * @param url The background image url. If this is null any set image is removed.
     * @param pManager The PersonasManger to resolve relative image urls. May be null.
     */
    public void setBackgroundUrl(String url, PersonasManager pManager);

    public void setBackgroundColor(String color);

    public void setBackgroundSize(String size);

    public void setBackgroundRepeat(String repeat);

    public void setBackgroundPosition(String position);

}
