/*
 * Contract for the common visual properties of Personas controls, each as a typed get and set
 * pair; the Boolean properties use is-style getters.
 */
package com.sap.platin.r3.personas.api;

public interface PersonasGuiVComponentI extends PersonasGuiComponentI
{
    /**
     * The Boolean, Integer and Object types are boxed, so an implementation can report a property
     * as unset by returning null.
     */
    public Boolean isVisible();
    public void setVisible(Boolean _visible);

    public Integer getZIndex();
    public void setZIndex(Integer _zIndex);

    public String getTooltip();
    public void setTooltip(String _tooltip);

    public Integer getTabIndex();
    public void setTabIndex(Integer _tabIndex);

    public Boolean isEnabled();
    public void setEnabled(Boolean _enabled);

    public String getText();
    public void setText(String _text);

    public String getIconUrl();
    public void setIconUrl(String _iconUrl);

    public Boolean isIconFirst();
    public void setIconFirst(Boolean _iconFirst);

    /**
     * Icon alignment has no fixed type in this contract and is exchanged as a plain Object.
     */
    public Object getIconAlignment();
    public void setIconAlignment(Object _iconAlignment);

    public Integer getLeft();
    public void setLeft(Integer _left);

    public Integer getTop();
    public void setTop(Integer _top);

    public Integer getWidth();
    public void setWidth(Integer _width);

    public Integer getHeight();
    public void setHeight(Integer _height);

    public String getOriginalId();
    public void setOriginalId(String _originalId);

    public String getOriginalActivationId();
    public void setOriginalActivationId(String _originalActivationId);

    public Boolean isProxyUpdateAlways();
    public void setProxyUpdateAlways(Boolean _proxyUpdateAlways);
}
