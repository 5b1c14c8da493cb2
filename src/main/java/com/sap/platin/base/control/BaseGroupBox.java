package com.sap.platin.base.control;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.awt.swing.BasicJGroupPanel;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.control.accessibility.basic.BasicGroupContainerUtils;

import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Insets;

import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRole;
import javax.swing.JPanel;

/**
 * Platin groupbox implementation.
 */
public class BaseGroupBox
    extends BasicJGroupPanel
{
    private static final String uiClassID = "BaseGroupBoxUI";
    private String mText;
    private Insets mMargin = new Insets( 0, 0, 0, 0 );

    /**
     * Sets the initial focus for the accessibility focus manager
     */
    private boolean mIsFocusedInital;

    public BaseGroupBox()
    {
        this( null );
    }

    public BaseGroupBox( String text )
    {
        // accessibleContext is still null during construction, so this call only revalidates and
        // repaints.
        setText( text );
        // Add group focus listener to find component with
        // initial focus
        BasicGroupContainerUtils.getInstance().setupGroupContainerFocusListener( this );
    }


    public String getUIClassID()
    {
        return uiClassID;
    }


    /**
     * Sets the text to be displayed on the boarder
     *
     * @param text message to be display on the boarder
     */
    public void setText( String text )
    {
        String oldValue = mText;

        mText = text;

        // The update is skipped only when both texts are non-null and equal. "a" to "a" does
        // nothing, but null to null still revalidates and repaints.
        if( text == null || oldValue == null || !text.equals( oldValue ) )
        {
            // The accessible context is created lazily in getAccessibleContext, so until then
            // there is no description to update. The accessible name reads mText directly.
            if( accessibleContext != null )
                accessibleContext.setAccessibleDescription( mText );

            // the look and feel shows the text
            firePropertyChange( "text", oldValue, text );
            // relayout and repaint with the new text
            this.revalidate();
            repaint();
        }
    }


    /**
     * Get the text displayed on the border
     *
     * @return  message displayed on the component boarder
     */
    public String getText()
    {
        return mText;
    }


    /**
     * Set the margin of this group box.
     * @see #getMargin
     *
     * @param  margin the inset values for the top, left, bottom, and right
     * @beaninfo
     *      description: space between border and label
     */
    public void setMargin( Insets margin )
    {
        mMargin = margin;
    }


    /**
     * Returns the margin between borders and label
     * @return the margin
     * @see #setMargin
     */
    public Insets getMargin()
    {
        return mMargin;
    }


    /**
     * Set the group box's font; the given font is ignored and the
     * group box font is used instead.
     * @see javax.swing.JLabel#setFont(java.awt.Font)
     */
    public void setFont( Font font )
    {
        // The argument is always ignored, including fonts installed by the look and feel, so the
        // component font is always the bold configured font.
        super.setFont( getGroupBoxFont() );
    }

    /**
     * Reads "genFont" and "genFontSize" from the configuration on every call, so a configuration
     * change shows up on the next setFont.
     */
    public static Font getGroupBoxFont()
    {
        return FontInfo.getFont( GuiConfiguration.getStringValue( "genFont" ), Font.BOLD,
                GuiConfiguration.getIntValue( "genFontSize" ) );
    }

    private int getTextWidth()
    {
        // assume 0, will be overwritten, if string is set
        int retValue = 0;

        String text = getText();

        if( text != null && text.length() > 0 )
        {
            FontMetrics fm = getFontMetrics( getFont() );

            int minWidth = fm.stringWidth( getText() );

            // Text 80 pixels wide with left and right insets of 5 each gives 90.
            retValue = minWidth + getInsets().left + getInsets().right;
        }
        return retValue;
    }

    public Dimension getMinimumSize()
    {
        Dimension retValue = super.getMinimumSize();

        // Only the width is widened to the text width; the height stays as the superclass computed
        // it. The same rule in getMaximumSize keeps the maximum width from falling below the text
        // width.
        retValue.width = Math.max( getTextWidth(), retValue.width );

        return retValue;
    }


    public Dimension getPreferredSize()
    {
        Dimension retValue = super.getPreferredSize();

        retValue.width = Math.max( getTextWidth(), retValue.width );

        return retValue;
    }


    public Dimension getMaximumSize()
    {
        Dimension retValue = super.getMaximumSize();

        retValue.width = Math.max( getTextWidth(), retValue.width );

        return retValue;
    }


    /**
     * Set the initial focus property.
     */
    public void setInitialFocused( boolean b )
    {
        mIsFocusedInital = b;
    }


    /**
     *  Implementation of the "initialFocused" property for the group container
     *  interface
     */
    public boolean isInitialFocused()
    {
        return mIsFocusedInital;
    }


    /**
     * @see JComponent#getAccessibleContext
     */
    public AccessibleContext getAccessibleContext()
    {
        if( accessibleContext == null )
            accessibleContext = new AccessibleBaseGroupBox();

        return accessibleContext;
    }

    /**
     * This class implements accessibility support for the
     * <code>BaseGroupBox</code> class.  It provides an implementation of the
     * Java Accessibility API appropriate to group box user-interface elements.
     */
    protected class AccessibleBaseGroupBox
        extends JPanel.AccessibleJPanel
    {
        /**
         * Constructor that sets up this class
         */
        protected AccessibleBaseGroupBox()
        {
            // Do nothing...
        }


        /**
         * Get the accessible name of this object.
         *
         * @return The text of the group box
         *
         * @see #setAccessibleName
         */
        public String getAccessibleName()
        {
            return mText;
        }


        /**
         * Get the role of this object.
         *
         * @return the role of this object
         */
        public AccessibleRole getAccessibleRole()
        {
            return AccessibleRole.GROUP_BOX;
        }
    }
}
