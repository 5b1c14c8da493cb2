package com.sap.platin.base.control;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;

import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 *
 * Awt Groupbox component
 *
 */
public class AWTGroupBox
    extends javax.swing.JPanel implements GroupContainerI
{
    /**
     * Unique class ID used for serialization
     */
    private static final long serialVersionUID = 3721080997460075750L;

    public static final String __PerforceId =
        "$Id: //javagui/760_REL/src/java_base/com/sap/platin/base/control/AWTGroupBox.java#2 $";

    private static final String uiClassID = "AWTGroupBoxUI";

    private int mFontIndex = 3;
    private String mText = null;
    private int mTextGap = 0;
    private Color mColor = new ColorUIResource( Color.black );
    private Insets mMargin = new Insets( 0, 0, 0, 0 );


    /**
     * Constructor
     */
    public AWTGroupBox()
    {
        // The marker and the opacity are set before updateUI, so the delegate installed there
        // already sees them.
        this.putClientProperty( "GroupBox", Boolean.TRUE );

        if( UIManager.getBoolean( "GroupBox.showLabelOutside" ) )
            this.setOpaque( false );

        // JPanel's constructor calls the overridden updateUI before this class's field
        // initializers run, when mFontIndex is still 0 and mColor and mMargin are null. Installing
        // the UI again here gives the delegate the initialized values.
        updateUI();
    }


    /**
     * Returns the name of the L&F class that renders this component.
     * @return the UI class ID
     * @see javax.swing.UIDefaults#getUI
     */
    public String getUIClassID()
    {

        // The current look and feel must map this key to a UI class, because UIManager.getUI looks
        // it up when updateUI runs.
        return uiClassID;
    }


    /**
     * Resets the UI property to a value from the current look and feel.
     * @see javax.swing.JComponent#updateUI
     */
    public void updateUI()
    {
        setUI( UIManager.getUI( this ) );
    }


    /**
     * Paints the group box.
     *
     * @param gc the graphics context
     */
    public void paint( Graphics gc )
    {
        super.paint( gc );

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
        // The Insets object is stored as given, not copied, so later changes to it by the caller
        // change this margin. Nothing here revalidates or repaints.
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
     * Sets the text string that is displayed on the group box
     *
     * @param text the message string for the label
     * @see #getText
     */
    public void setText( String text )
    {
        String oldValue = mText;

        mText = text;

        firePropertyChange( "text", oldValue, mText );

        repaint();
    }


    /**
     * Returns the text string that is the message for the label
     *
     * @return  text the message for the label
     * @see     #setText
     */
    public String getText()
    {
        return mText;
    }


    /**
     * Get the text gap.
     *
     * @return  the text gap
     * @see     #setTextGap
     */
    public int getTextGap()
    {
        return mTextGap;
    }


    /**
     * Set the text gap.
     *
     * @param textGap
     *      the text gap
     * @see #getTextGap
     */
    public void setTextGap( int textGap )
    {
        mTextGap = textGap;
    }


    /**
     * Get the font of this group box
     * @return  the font
     */
    public Font getFont()
    {
        // Any non-null value of this client property, even Boolean.FALSE, selects the
        // constant-size font. A font set through setFont is never returned.
        if( this.getClientProperty( "useConstFontSize" ) != null )
            return UIManager.getFont( "controlFontConstSize" );

        // Do not return the font from superclass
        return UIManager.getFont( FontInfo.getFontString( mFontIndex ) );
    }

    /**
     * Takes effect only on the next getFont call; no repaint or revalidation is triggered here.
     */
    public void setFontIndex( int value )
    {
        mFontIndex = value;
    }

    /**
     * Get the foreground color of the groupbox
     * @return   The foreground color
     */
    public Color getForeground()
    {
        return mColor;
    }


    /**
     * Sets the foreground color of the groupbox
     * @param color
     */
    public void setForeground( Color color )
    {
        // Unlike JComponent.setForeground, this fires no property change and does not repaint.
        mColor = color;
    }


    /**
     * Returns true if the accessible container will mind the groups with the same level.
     * Always false for this class.
     */
    public boolean shouldMindComponentsOnSameLevel()
    {
        return false;
    }


    /**
     * This method is needed to get the message key for this component
     *
     * @return   The associated component key
     */
    public String getComponentKey()
    {
        // A null key reaches AccAbstractContextDispatcherFactory.announceGroupEnd, which builds
        // the lookup key "null.END" from it.
        return null;
    }


    /**
     * Delivers the markerflag for the Accessibility focusmodell.
     * FALSE in this class
     */
    public boolean shouldReceiveEndMarker()
    {
        return false;
    }


    public boolean isGroupingContainer()
    {
        return true;
    }


    public com.sap.platin.base.control.accessibility.AccAbstractContextDispatcherFactory getContextDispatcher()
    {
        return null;
    }


    /**
     *  Implementation of the "initialFocused" property for the group container
     *  interface (not relevant for Groupbox)
     */
    public boolean isInitialFocused()
    {
        return false;
    }


    /**
     * Set the initial focus property (not relevant for Groupbox).
     */
    public void setInitialFocused( boolean b )
    {
    }

}
