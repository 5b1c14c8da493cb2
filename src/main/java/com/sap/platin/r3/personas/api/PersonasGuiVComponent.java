/*
 * Holds the visual properties shared by most Personas controls: visibility, stacking order,
 * tooltip, tab order, enabled state, text, icon, position, size and the original ids. Each value
 * can be set through a typed setter or by name through initializeProperty, which converts the raw
 * value to the field's type. Subclasses match their own names first and fall through to this
 * method, and names unknown here go on to PersonasGuiComponent. All fields start as null, meaning
 * not set.
 */
package com.sap.platin.r3.personas.api;

public class PersonasGuiVComponent extends PersonasGuiComponent
    implements PersonasGuiVComponentI
{
    /**
     * Boxed, so null means not given; once set through initializeProperty it is never null,
     * because Boolean(String) returns false for anything but "true".
     */
    private Boolean mPersonas_visible;
    private Integer mPersonas_zIndex;
    private String mPersonas_tooltip;
    private Integer mPersonas_tabIndex;
    private Boolean mPersonas_enabled;
    private String mPersonas_text;
    private String mPersonas_iconUrl;
    private Boolean mPersonas_iconFirst;
    /**
     * Stored exactly as passed, the only property in this class with no conversion.
     */
    private Object mPersonas_iconAlignment;
    /**
     * Position and size are ints; initializeProperty accepts any value whose toString parses as a
     * decimal int, such as the string "120" or the Integer 120.
     */
    private Integer mPersonas_left;
    private Integer mPersonas_top;
    private Integer mPersonas_width;
    private Integer mPersonas_height;
    /**
     * The original ids are plain text; a null value passed by name clears them to null rather than
     * raising an error.
     */
    private String mPersonas_originalId;
    private String mPersonas_originalActivationId;
    private Boolean mPersonas_proxyUpdateAlways;

    public PersonasGuiVComponent()
    {
        super();
    }

    public Boolean isVisible() { return mPersonas_visible; }
    public void setVisible(Boolean _visible) { mPersonas_visible = _visible; }

    public Integer getZIndex() { return mPersonas_zIndex; }
    public void setZIndex(Integer _zIndex) { mPersonas_zIndex = _zIndex; }

    public String getTooltip() { return mPersonas_tooltip; }
    public void setTooltip(String _tooltip) { mPersonas_tooltip = _tooltip; }

    public Integer getTabIndex() { return mPersonas_tabIndex; }
    public void setTabIndex(Integer _tabIndex) { mPersonas_tabIndex = _tabIndex; }

    public Boolean isEnabled() { return mPersonas_enabled; }
    public void setEnabled(Boolean _enabled) { mPersonas_enabled = _enabled; }

    public String getText() { return mPersonas_text; }
    public void setText(String _text) { mPersonas_text = _text; }

    public String getIconUrl() { return mPersonas_iconUrl; }
    public void setIconUrl(String _iconUrl) { mPersonas_iconUrl = _iconUrl; }

    public Boolean isIconFirst() { return mPersonas_iconFirst; }
    public void setIconFirst(Boolean _iconFirst) { mPersonas_iconFirst = _iconFirst; }

    public Object getIconAlignment() { return mPersonas_iconAlignment; }
    public void setIconAlignment(Object _iconAlignment) { mPersonas_iconAlignment = _iconAlignment; }

    public Integer getLeft() { return mPersonas_left; }
    public void setLeft(Integer _left) { mPersonas_left = _left; }

    public Integer getTop() { return mPersonas_top; }
    public void setTop(Integer _top) { mPersonas_top = _top; }

    public Integer getWidth() { return mPersonas_width; }
    public void setWidth(Integer _width) { mPersonas_width = _width; }

    public Integer getHeight() { return mPersonas_height; }
    public void setHeight(Integer _height) { mPersonas_height = _height; }

    public String getOriginalId() { return mPersonas_originalId; }
    public void setOriginalId(String _originalId) { mPersonas_originalId = _originalId; }

    public String getOriginalActivationId() { return mPersonas_originalActivationId; }
    public void setOriginalActivationId(String _originalActivationId) { mPersonas_originalActivationId = _originalActivationId; }

    public Boolean isProxyUpdateAlways() { return mPersonas_proxyUpdateAlways; }
    public void setProxyUpdateAlways(Boolean _proxyUpdateAlways) { mPersonas_proxyUpdateAlways = _proxyUpdateAlways; }

    /** initialize the personas property.
     *  throws IllegalArgumentException if the property type doesn't match the value
     */
    public void initializeProperty(String name, Object value) throws IllegalArgumentException
    {
        // The try covers the whole switch, including the call up to the parent, so a
        // NullPointerException or NumberFormatException from there is also reported as
        // IllegalArgumentException naming this property.
        try {
            // A null name throws NullPointerException here, which the catch turns into
            // IllegalArgumentException.
            switch (name) {
                case "visible":
                    // Boolean(String) is true only for "true" ignoring case: "True" gives true,
                    // while "yes" or "1" gives false with no error; a null value throws
                    // NullPointerException.
                    mPersonas_visible = new Boolean(value.toString());
                    break;
                case "tooltip":
                    // Text properties convert with toString and keep null as null, so a null value
                    // does not fail here.
                    mPersonas_tooltip = value != null ? value.toString() : null;
                    break;
                case "tabIndex":
                    // Integer(String) parses a decimal int: "3" gives 3 and "-1" gives -1, while
                    // "3.5", "" or a number beyond the int range throws NumberFormatException.
                    mPersonas_tabIndex = new Integer(value.toString());
                    break;
                case "iconFirst":
                    mPersonas_iconFirst = new Boolean(value.toString());
                    break;
                case "enabled":
                    mPersonas_enabled = new Boolean(value.toString());
                    break;
                case "proxyUpdateAlways":
                    mPersonas_proxyUpdateAlways = new Boolean(value.toString());
                    break;
                case "iconAlignment":
                    mPersonas_iconAlignment = value;
                    break;
                case "top":
                    mPersonas_top = new Integer(value.toString());
                    break;
                case "left":
                    mPersonas_left = new Integer(value.toString());
                    break;
                case "width":
                    mPersonas_width = new Integer(value.toString());
                    break;
                case "text":
                    mPersonas_text = value != null ? value.toString() : null;
                    break;
                case "iconUrl":
                    mPersonas_iconUrl = value != null ? value.toString() : null;
                    break;
                case "originalId":
                    mPersonas_originalId = value != null ? value.toString() : null;
                    break;
                case "originalActivationId":
                    mPersonas_originalActivationId = value != null ? value.toString() : null;
                    break;
                case "zIndex":
                    mPersonas_zIndex = new Integer(value.toString());
                    break;
                case "height":
                    mPersonas_height = new Integer(value.toString());
                    break;
                default:
                    // Names matched by none of the cases, including misspelled ones, are passed on
                    // to PersonasGuiComponent.
                    super.initializeProperty(name, value);
                    break;
            }
        } catch (NullPointerException|NumberFormatException exc) {
            // For example, a width of "abc" gives Wrong value='abc' for property='width'.
            throw new IllegalArgumentException("Wrong value='"+value+"' for property='"+name+"'");
        }
    }
}
