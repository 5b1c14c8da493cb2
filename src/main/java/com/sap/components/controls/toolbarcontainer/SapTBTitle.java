/*
 * The title keeps every back-end value in a field. Those values become the label's text, tooltip,
 * alignment and a derived font only when setup runs, so setters called after the last setup have
 * no visible effect until setup runs again. The title raises no events: locking, unlocking and
 * focus requests do nothing, and the title has no icon or function code. The two services are held
 * only for other code to fetch, and destroy drops them.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.trace.T;

import java.awt.Font;
import java.awt.font.TextAttribute;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingConstants;

/**
 * Title of a toolbar container: a text in the size (points), alignment (0 leading, 1 centre,
 * 2 trailing) and style the back end sets. Like the other elements, the values the back end sets
 * are applied in setupComponentImpl.
 */
@SuppressWarnings("serial")
public class SapTBTitle extends BasicJLabel implements GuiServiceUserI, GuiScriptServiceUserI, SapTBComponentI
{
    /**
     * Indexed by the back-end alignment value.
     */
    private static final int[] ALIGNMENTS = { SwingConstants.LEADING, SwingConstants.CENTER, SwingConstants.TRAILING };

    private GuiServiceI mGuiService;
    private GuiScriptServiceI mGuiScriptService;
    private String mTheme;
    private String mSystem;
    private String mClient;
    private String mText;
    private String mTooltipText;
    private int mSize;
    private int mAlignment;
    private int mPosition;
    private boolean mBold;
    private boolean mUnderline;
    private boolean mItalic;

    public SapTBTitle()
    {
        super();
        T.race("STC", "SapTBTitle.<init>");
        setName("SapTBTitle");
    }

    public String getTextAbap()
    {
        return mText;
    }

    public void setTextAbap(String _text)
    {
        mText = _text;
    }

    public String getTooltipAbap()
    {
        return mTooltipText;
    }

    public void setTooltipAbap(String _tooltip)
    {
        mTooltipText = _tooltip;
    }

    /** The font size in points; 0 keeps the look and feel's. */
    public void setSizeAbap(int _size)
    {
        mSize = _size;
    }

    public void setAlignmentAbap(int _alignment)
    {
        mAlignment = _alignment;
    }

    /** The place of the title among the container's elements, as the back end counts it. */
    public void setPositionAbap(int _position)
    {
        mPosition = _position;
    }

    public void setStyle(boolean bold, boolean underline, boolean italic)
    {
        mBold = bold;
        mUnderline = underline;
        mItalic = italic;
    }

    /** A title has no icon. */
    public String getIconAbap()
    {
        return null;
    }

    public void setIconAbap(String _icon)
    {
    }

    /** A title sends no function. */
    public String getFcode()
    {
        return null;
    }

    public void setupComponentImpl()
    {
        putClientProperty("system", mSystem);
        putClientProperty("theme", mTheme);
        putClientProperty("client", mClient);
        setText(mText);
        setToolTipText(mTooltipText);
        // An alignment outside 0..2, such as 5 or -1, becomes LEADING instead of causing an index
        // error.
        setHorizontalAlignment(mAlignment >= 0 && mAlignment < ALIGNMENTS.length ? ALIGNMENTS[mAlignment] : SwingConstants.LEADING);
        // Derives from the label's current font, so a second setup starts from the font the first
        // one made. Weight, posture and underline are always set explicitly, so an earlier style
        // is replaced rather than kept.
        Font font = getFont();
        if (font != null)
        {
            Map<TextAttribute, Object> attr = new HashMap<TextAttribute, Object>();
            attr.put(TextAttribute.WEIGHT, mBold ? TextAttribute.WEIGHT_BOLD : TextAttribute.WEIGHT_REGULAR);
            attr.put(TextAttribute.POSTURE, mItalic ? TextAttribute.POSTURE_OBLIQUE : TextAttribute.POSTURE_REGULAR);
            // TextAttribute treats -1 as no underline and has no named constant for that.
            attr.put(TextAttribute.UNDERLINE, mUnderline ? TextAttribute.UNDERLINE_ON : Integer.valueOf(-1));
            // Only a positive size is applied: 14 gives a 14-point font, while 0 or a negative
            // value keeps the current size.
            if (mSize > 0)
            {
                attr.put(TextAttribute.SIZE, Float.valueOf(mSize));
            }
            setFont(font.deriveFont(attr));
        }
    }

    public void setGuiService(GuiServiceI guiService)
    {
        mGuiService = guiService;
    }

    public GuiServiceI getGuiService()
    {
        return mGuiService;
    }

    public void setGuiScriptService(GuiScriptServiceI guiScriptService)
    {
        mGuiScriptService = guiScriptService;
    }

    public GuiScriptServiceI getGuiScriptService()
    {
        return mGuiScriptService;
    }

    public GuiScriptEventI fireValueChanges()
    {
        return null;
    }

    /**
     * A title raises no events, so there is nothing to lock or unlock.
     */
    public void lockEvents()
    {
    }

    public void unlockEvents()
    {
    }

    /**
     * A title takes no focus request.
     */
    public void requestBeanFocus()
    {
    }

    public String getBeanSubtype()
    {
        return SapTBTitleWrapper.getBeanSubtype();
    }

    public void destroy()
    {
        // Only the services are released; the text and style fields stay.
        mGuiService = null;
        mGuiScriptService = null;
    }

    public void setSystem(String system)
    {
        // Kept until setupComponentImpl copies it into a client property.
        mSystem = system;
    }

    public void setTheme(String theme)
    {
        mTheme = theme;
    }

    public void setClient(String client)
    {
        mClient = client;
    }
}
