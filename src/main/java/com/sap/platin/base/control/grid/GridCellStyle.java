package com.sap.platin.base.control.grid;

import java.awt.Color;
import java.awt.Font;
import java.util.HashMap;
import java.util.Map;

import javax.swing.ComboBoxModel;
import javax.swing.SwingConstants;

/**
 * The value and appearance of a grid cell. Only the properties that were set count: a
 * grid composes the style of a cell from the layers cell, row, column, headers and
 * standard style with changeStyle. The sides of borders and margins are numbered 1 (top),
 * 2 (left), 3 (bottom), 4 (right). User attributes hold the data of the applications.
 */
public class GridCellStyle
{
    /** changeStyle: the properties set in the other style replace those of this one. */
    public static final int MODE_OVERRIDE = 1;
    /** changeStyle: the properties set in the other style fill those not set in this one. */
    public static final int MODE_FILL = 2;
    /** changeStyle: all properties of this style are unset. */
    public static final int MODE_CLEAR = 3;
    /** changeStyle: this style becomes a copy of the other one. */
    public static final int MODE_COPY = 4;

    private static final String VALUE = "value";
    private static final String BACKGROUND = "background";
    private static final String TEXTCOLOR = "textColor";
    private static final String FONT = "font";
    private static final String BOLD = "bold";
    private static final String ITALIC = "italic";
    private static final String UNDERLINED = "underlined";
    private static final String SYMBOL = "symbol";
    private static final String HALIGN = "hAlign";
    private static final String VALIGN = "vAlign";
    private static final String MAXLENGTH = "maxLength";
    private static final String ENABLED = "enabled";
    private static final String READONLY = "readOnly";
    private static final String CONTROL = "control";
    private static final String BORDERVISIBLE = "borderVisible";
    private static final String BORDERCOLOR = "borderColor";
    private static final String MARGIN = "margin";

    private final Map<String, Object> mProperties = new HashMap<String, Object>();
    private final Map<Byte, Object> mUserAttributes = new HashMap<Byte, Object>();

    /**
     * Changes this style by the other one (see the MODE constants) and returns it.
     */
    public GridCellStyle changeStyle(GridCellStyle other, int mode)
    {
        // no style counts as a style without properties
        if (other == null)
            other = new GridCellStyle();
        switch (mode)
        {
        case MODE_OVERRIDE:
            mProperties.putAll(other.mProperties);
            mUserAttributes.putAll(other.mUserAttributes);
            break;
        case MODE_FILL:
            for (Map.Entry<String, Object> e : other.mProperties.entrySet())
                if (!mProperties.containsKey(e.getKey()))
                    mProperties.put(e.getKey(), e.getValue());
            for (Map.Entry<Byte, Object> e : other.mUserAttributes.entrySet())
                if (!mUserAttributes.containsKey(e.getKey()))
                    mUserAttributes.put(e.getKey(), e.getValue());
            break;
        case MODE_CLEAR:
            mProperties.clear();
            mUserAttributes.clear();
            break;
        case MODE_COPY:
            if (other != this)
            {
                mProperties.clear();
                mUserAttributes.clear();
                mProperties.putAll(other.mProperties);
                mUserAttributes.putAll(other.mUserAttributes);
            }
            break;
        default:
            break;
        }
        return this;
    }

    private GridCellStyle set(String key, Object value)
    {
        mProperties.put(key, value);
        return this;
    }

    private Object get(String key, Object def)
    {
        Object v = mProperties.get(key);
        return v != null ? v : def;
    }

    public String getValue()
    {
        return String.valueOf(get(VALUE, ""));
    }

    public GridCellStyle setValue(String value)
    {
        return set(VALUE, value);
    }

    public GridCellStyle setValue(int value)
    {
        return set(VALUE, String.valueOf(value));
    }

    /**
     * Returns the value as a number, 0 if it is none.
     */
    public int getIntValue()
    {
        try
        {
            return Integer.parseInt(getValue().trim());
        }
        catch (NumberFormatException e)
        {
            return 0;
        }
    }

    public Color getBackgroundColor()
    {
        return (Color) get(BACKGROUND, null);
    }

    public GridCellStyle setBackgroundColor(Color color)
    {
        return set(BACKGROUND, color);
    }

    public Color getTextColor()
    {
        return (Color) get(TEXTCOLOR, null);
    }

    public GridCellStyle setTextColor(Color color)
    {
        return set(TEXTCOLOR, color);
    }

    public Font getFont()
    {
        return (Font) get(FONT, null);
    }

    public GridCellStyle setFont(Font font)
    {
        return set(FONT, font);
    }

    public boolean isFontBold()
    {
        return (Boolean) get(BOLD, Boolean.FALSE);
    }

    public GridCellStyle setFontBold(boolean bold)
    {
        return set(BOLD, bold);
    }

    public boolean isFontItalic()
    {
        return (Boolean) get(ITALIC, Boolean.FALSE);
    }

    public GridCellStyle setFontItalic(boolean italic)
    {
        return set(ITALIC, italic);
    }

    public boolean isFontUnderlined()
    {
        return (Boolean) get(UNDERLINED, Boolean.FALSE);
    }

    public GridCellStyle setFontUnderlined(boolean underlined)
    {
        return set(UNDERLINED, underlined);
    }

    public boolean isFontSymbol()
    {
        return (Boolean) get(SYMBOL, Boolean.FALSE);
    }

    public GridCellStyle setFontSymbol(boolean symbol)
    {
        return set(SYMBOL, symbol);
    }

    /**
     * Returns the horizontal alignment (SwingConstants; LEFT if not set).
     */
    public int getHorizontalAlignment()
    {
        return (Integer) get(HALIGN, SwingConstants.LEFT);
    }

    public GridCellStyle setHorizontalAlignment(int alignment)
    {
        return set(HALIGN, alignment);
    }

    /**
     * Returns the vertical alignment (SwingConstants; CENTER if not set).
     */
    public int getVerticalAlignment()
    {
        return (Integer) get(VALIGN, SwingConstants.CENTER);
    }

    public GridCellStyle setVerticalAlignment(int alignment)
    {
        return set(VALIGN, alignment);
    }

    /**
     * Returns the longest input the cell takes (0: no limit).
     */
    public int getMaxLength()
    {
        return (Integer) get(MAXLENGTH, 0);
    }

    public GridCellStyle setMaxLength(int maxLength)
    {
        return set(MAXLENGTH, maxLength);
    }

    public boolean isEnabled()
    {
        return (Boolean) get(ENABLED, Boolean.TRUE);
    }

    public GridCellStyle setEnabled(boolean enabled)
    {
        return set(ENABLED, enabled);
    }

    public boolean isReadOnly()
    {
        return (Boolean) get(READONLY, Boolean.FALSE);
    }

    public GridCellStyle setReadOnly(boolean readOnly)
    {
        return set(READONLY, readOnly);
    }

    /**
     * Returns the id of the cell control that shows the cell (see Grid.registerCellControl).
     */
    public int getControl()
    {
        return (Integer) get(CONTROL, 0);
    }

    public GridCellStyle setControl(byte control)
    {
        return set(CONTROL, (int) control);
    }

    public boolean isBorderVisible(int side)
    {
        return (Boolean) get(BORDERVISIBLE + side, Boolean.FALSE);
    }

    public GridCellStyle setBorderVisible(int side, boolean visible)
    {
        return set(BORDERVISIBLE + side, visible);
    }

    public Color getBorderColor(int side)
    {
        return (Color) get(BORDERCOLOR + side, null);
    }

    public GridCellStyle setBorderColor(int side, Color color)
    {
        return set(BORDERCOLOR + side, color);
    }

    public int getCellMargin(int side)
    {
        return (Integer) get(MARGIN + side, 0);
    }

    public GridCellStyle setCellMargin(int side, int margin)
    {
        return set(MARGIN + side, margin);
    }

    public Object getUserAttribute(byte key)
    {
        return mUserAttributes.get(key);
    }

    /**
     * Returns a user attribute as a number (0 if it is not set, or none).
     */
    public int getIntUserAttribute(byte key)
    {
        Object v = mUserAttributes.get(key);
        if (v instanceof Integer)
            return (Integer) v;
        if (v instanceof String)
        {
            try
            {
                return Integer.parseInt(((String) v).trim());
            }
            catch (NumberFormatException e)
            {
                return 0;
            }
        }
        return 0;
    }

    /**
     * Returns a user attribute as text ("" if it is not set).
     */
    public String getStringUserAttribute(byte key)
    {
        Object v = mUserAttributes.get(key);
        return v != null ? v.toString() : "";
    }

    public GridCellStyle setUserAttribute(byte key, String value)
    {
        mUserAttributes.put(key, value);
        return this;
    }

    public GridCellStyle setUserAttribute(byte key, int value)
    {
        mUserAttributes.put(key, value);
        return this;
    }

    public GridCellStyle setUserAttribute(byte key, ComboBoxModel value)
    {
        mUserAttributes.put(key, value);
        return this;
    }

    public GridCellStyle removeUserAttribute(byte key)
    {
        mUserAttributes.remove(key);
        return this;
    }
}
