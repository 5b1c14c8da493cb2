package com.sap.platin.r3.cfw;

import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.connection.GuiConnectionRootI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiVComponentProxyI;
import com.sap.platin.r3.api.event.GuiCurrentFocus;
import com.sap.platin.r3.api.event.GuiCurrentFrameFocus;
import com.sap.platin.r3.cfw.event.GuiLocalPopupTriggerEvent;
import com.sap.platin.r3.control.GuiFrameWindow;
import com.sap.platin.r3.control.GuiFrameWindowRootI;
import com.sap.platin.r3.control.GuiListContainer;
import com.sap.platin.r3.control.GuiTableControl;
import com.sap.platin.r3.control.GuiUserArea;
import com.sap.platin.r3.control.accessibility.AccMultiLabelUtility;
import com.sap.platin.r3.control.sapawt.SAPDynproSplitter;
import com.sap.platin.r3.control.sapawt.SAPEditorComponentI;
import com.sap.platin.r3.control.sapawt.SAPListComponentI;
import com.sap.platin.r3.control.sapawt.SAPResetI;
import com.sap.platin.r3.control.sapawt.util.GuiEditActionUtil;
import com.sap.platin.r3.control.sapawt.util.GuiSelectAreaUtil;
import com.sap.platin.r3.personas.PersonasDataI;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.r3.session.GuiFrameFocusListenerI;
import com.sap.platin.r3.session.GuiSessionInfo;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.r3.util.GuiUtilities;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.JApplet;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.undo.CannotRedoException;
import javax.swing.undo.CannotUndoException;
import javax.swing.undo.UndoManager;

/**
 * Base class for all visual components. The component keeps the backend
 * state and maps it onto an AWT/Swing delegate (renderer or editor).
 */
public abstract class GuiVComponent extends GuiComponent 
    implements MouseMotionListener, GuiVComponentI, GuiVComponentProxyI {

    public static final String __perforceId =
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/GuiVComponent.java#56 $";

    /** Default context */
    public static final int CONTEXT_DEFAULT = 0;

    /** Component is placed on a dynpro */
    public static final int CONTEXT_DYNPRO = CONTEXT_DEFAULT;

    /** Component is placed in a list */
    public static final int CONTEXT_LIST = 1;

    /** Component is placed in a table */
    public static final int CONTEXT_TABLE = 2;

    /** Always use this as Insets to avoid null testing and returning null */
    public static final Insets EMPTY_INSETS = new Insets(0, 0, 0, 0);

    // Owned attributes
    protected boolean mCacheDelegate = false; // if true, the delegate is
    // cached at all times

    /** The delegated AWT component. */
    protected Component mAWTComponent = null;

    /** CFW Attributes */
    protected int mFont = 2;

    protected boolean mRequired = false;

    private boolean mHighlighted = false;

    protected String mTooltip = null;

    protected String mDefaultTooltip = null;

    protected String mAccessibleTooltip = null;

    protected Object mConstraints = null;

    protected GuiRectangle mBounds = new GuiRectangle();

    protected GuiSessionInfo mSessionInfo = null;

    protected String mIconString = null;

    private WeakReference<GuiVComponent> mGuiRef = null;

    private int mAlignment = 0; // Alignment (topleft ...)

    private int mAlignmentX = 0; // Alignment X

    private int mAlignmentY = 0; // Alignment Y

    private String mText = ""; // Text to display

    private String mOrigText = "";

    private boolean mChangeable = true; // Is component changeable by user ?

    private Hashtable<Integer, Integer> mVKeys = new Hashtable<Integer, Integer>(); // Virtual key
    // mapping

    private boolean mContextMenu = false;

    private int mContext = CONTEXT_DEFAULT;

    private boolean mNumeric = false;

    private boolean mVisible = true;

    private int mBackColor = 0;

    private int mForeColor = 0;

    private boolean mClickable = false;

    /**
     * By default every component takes part in R/3 focus handling.
     */
    private boolean mR3FocusWanted = true;

    /** Extended Identifiers for component (if specified) */
    private String mExtendedIdentifiers = null;

    /**
     * Left Label Identifier - id to a component that serves as 'extra label' for this component
     * (for accessibility)
     */
    private String mLeftLabelId = null;

    /**
     * Right Label Identifier - id to a component that serves as 'extra label' for this component
     * (for accessibility)
     */
    private String mRightLabelId = null;

    /**
     * This instance is shared and returned by getInsets(). It must not be modified.
     */
    private static final Insets mDefaultInsets = new Insets(0, 0, 0, 0);

    private boolean mActive = true;

    // true once this component is registered as a Personas proxy
    private boolean mProxyRegistered = false; 
    
    // Does proxy need to initialize its personas state?
    protected boolean mProxyInitial = true; 
    
    protected PersonasGuiVComponentI mPersonasObject;

    /** initalize the virtual key mapping and the weak self reference */
    public GuiVComponent() {
        if (T.race("GVC")) {
            T.race("GVC", "   new GuiVComponent:" + getClass().getName());
        }
        // Default virtual key mappings
        mVKeys.put(new Integer(KeyEvent.VK_ENTER), new Integer(0));
        // These are the default mappings. cleanUp() discards the map when a delegate existed.
        mVKeys.put(new Integer(KeyEvent.VK_F2), new Integer(2));
        mVKeys.put(new Integer(KeyEvent.VK_F4), new Integer(4));

        // One weak self reference is created per component and shared by every delegate that
        // setupComponentImpl() touches.
        mGuiRef = new WeakReference<GuiVComponent>(this);
        
    }

    /**
     * Invokes <code>setupComponent()</code> after the component attributes are set. Does nothing
     * for uninitialized personas proxies.
     */
    @Override
    public void endComponentUpdate() {
        // depending on backend's creation mode our control instances can actually be
        // uninitialized personas proxies.
        if(isPersonasProxyInitialized()) {
        if( T.race("UPDATE") ) {
            T.race("UPDATE", "endComponentUpdate on " + getClass().getName() + " " + hashCode());
        }
        // The name is computed before setupComponent(), because setupComponentImpl() sets the
        // delegate name from getId().
        calculateName();
        setupR3Configuration();
        // Saving and setup are guarded separately. A RuntimeException in saveComponentState() is
        // traced and setupComponent() still runs. Other throwables propagate.
        try
        {
            saveComponentState();
        }
        catch(RuntimeException e)
        {
            T.raceError("GuiVComponent.endComponentUpdate()("+GuiObjectInfo.getClassName(this)+
                ")"+": saveComponentState() failed with RuntimeException: "+e,e);
        }
        try
        {
            setupComponent();
        }
        catch(RuntimeException e)
        {
            T.raceError("GuiVComponent.endComponentUpdate()("+GuiObjectInfo.getClassName(this)+
                ")"+": setupComponent() failed with RuntimeException: "+e,e);
        }
        } 
        else {
            if( T.race("UPDATE") ) {
                T.race("UPDATE", "endComponentUpdate not called " +
                    "because we are an uninitialized proxy" + getClass().getName() + " " + hashCode());
            }
        }
    }

    /**
     * Allows subclasses to implement if necessary
     */
    protected void setupR3Configuration() {
        // Do nothing
    }

    /**
     * Calculates GuiComponent's name
     */
    protected void calculateName() {
        // The name is computed only when the original name is the empty string (not null) and the
        // component is not inside a user area.
        if (getOriginalName() != null && 
            getOriginalName().length() == 0 && getParentInfo().getUserArea() == null) {
            computeName();
        }
    }

    /**
     * Computes the name of the GuiComponent
     */
    protected void computeName() {
        BasicContainerI parentContainer = getParentContainer();
        if (parentContainer != null) {
            // If getIdForChild() throws, mName is left empty rather than keeping its previous
            // value.
            mName = "";
            mName = parentContainer.getIdForChild(this);
        }
    }

    /**
     * Override this method to prevent premature setting up the component
     */
    public boolean shouldUpdate() {
        // Don't update if we don't have a parent or the session is changing
        return (getParentContainer() != null && !isChanging());
    }

    /**
     * Returns whether the session is currently changing; true if there is no parent info.
     * 
     * @return boolean
     */
    public boolean isChanging() {
        // Without parent info the component counts as changing, so shouldUpdate() is false and
        // setupComponent() does nothing for a component that is not attached.
        boolean result = true;
        if (mParentInfo != null) {
            GuiSessionRootI session = getSessionRoot();
            result = session.isChanging();
        }
        return result;
    }

    /** This method returns the iconstring name
     * @return icon name as string */
    public String getIconName() {

        String iconString = "";
        // The icon name is never null. An unset icon gives the empty string.
        if (mIconString != null) {
            iconString = mIconString;
        }
        return iconString;
    }

    /**
     * Update the component
     * The base implementation reads the backend data and updates the related AWT.
     */
    public void setupComponent() {
        if( shouldUpdate() ) {
            if( T.race("UPDATE") ) {
                int id = hashCode();
                T.race("UPDATE", "Update " + getClass().getName() + " " + id);
            }
            // Without a delegate, a GuiVContainer parent sets this child up from its model, for
            // example in a multi-renderer. Any other parent type means no update at all.
            if( mAWTComponent == null ) {
                // In case of a multi-renderer do, a component setup from model
                BasicContainerI parent = getParentContainer();
                if( null != parent
                    && parent instanceof GuiVContainer ) {
                    ((GuiVContainer)parent).setupChildFromModel( this );
                }
            } else {
                setupComponent( mAWTComponent );
            }
        }
    }

    /**
     * Update component changes to component <I>c</I>.
     * This method is usually called in renderer context. In contrast to the <code>setupComponent( void )</code>
     * method, the component on this method is specified by the argument.
     * 
     * @param   c  the component
     */
    public void setupComponent( Component c ) {
        // The order is fixed: attributes first, then bounds, then visibility. This way the bounds
        // are computed from the metric and font that were just applied.
        setupComponentImpl( c );
        setupGuiBounds( c );
        setupVisibility( c );
    }
    
    /**
     * Support implementation of <code>setupComponent( Component )</code>. Does not apply all
     * possible updates but only basic one.
     * 
     * @param   c  the component
     */
    protected void setupComponentImpl( Component c ) {
        if( c == null )
            return;
        c.setName( getId() );
        if( c instanceof SAPEditorComponentI ) {
            SAPEditorComponentI jc = ( SAPEditorComponentI )c;
            jc.setFontIndex( mFont );
            jc.setToolTipText( mTooltip );
            jc.setAccessibleToolTipText( mAccessibleTooltip );
            jc.setDefaultToolTipText( mDefaultTooltip );
            AccMultiLabelUtility.traceIdentifierSetup(jc, true);
            jc.setSpecialIdentifiers(
                AccMultiLabelUtility.getIdentifierComponent(this,getLeftIdentifier()),
                AccMultiLabelUtility.getIdentifierComponent(this,getRightIdentifier()));
            jc.setExtendedIdentifiers(
                AccMultiLabelUtility.getExtendedIdentifierComponentList(this,getExtendedIdentifiers()));            
            AccMultiLabelUtility.traceIdentifierSetup(jc, false);
            updateAlignmentProperties( c );
        }
        if( c instanceof JComponent ) {
            // store reference...
            JComponent jc = ( JComponent )c;
            // The delegate holds this component only through the shared weak reference, so the
            // Swing tree does not keep the model object alive. cleanUp() clears the property
            // again.
            jc.putClientProperty( "guihostcomponent", mGuiRef );
            if( mParentInfo != null ) {
                GuiSessionRootI sessionRoot = getSessionRoot();
                if( sessionRoot != null ) {
                    // The session info is refreshed on every setup, so system, theme and client
                    // follow the current session.
                    mSessionInfo = sessionRoot.getInfo();
                    if( mSessionInfo != null ) {
                        jc.putClientProperty( "system", mSessionInfo.getSystemName() );
                        jc.putClientProperty( "theme", mSessionInfo.getTheme() );
                        jc.putClientProperty( "client", mSessionInfo.getClient() );
                    }
                }
            }
        }
    }

    /**
     * Updates the <code>alignmentX</code> and <code>alignmentY</code> property
     * of the given AWT component
     * 
     * @param   jc - the component to be updated.
     */
    protected void updateAlignmentProperties( Component jc ) {
        //---- Set alignments
        if( jc instanceof JComponent ) {
            JComponent comp = ( JComponent )jc;
                    
            // The backend values are percentages. For example, mAlignmentX 50 gives alignmentX
            // 0.5f.
            float alignmentX = mAlignmentX / 100.0f;
            float alignmentY = mAlignmentY / 100.0f;
            
            // set the alignment, if it differs from currently set
            if( comp.getAlignmentX() != alignmentX ) {
                comp.setAlignmentX( alignmentX );
            }
            if( comp.getAlignmentY() != alignmentY ) {
                comp.setAlignmentY( alignmentY );
            }
        }
    }
    
    /**
     * Recalculates the current gui bounds and sets them to the specified component.
     * To get layout sensitive bounds the following methods can be overridden:
     * <ul>
     *  <li>{@link #getBorderWidth()},</li>
     *  <li>{@link #calcLayout()},</li>
     *  <li>{@link #calcLayout(GuiRectangle)},</li>
     *  <li>{@link #reverseCalcLayout(int)}.</li>
     * </ul>
     * 
     * @param   c  the component
     */
     protected void setupGuiBounds( Component c ) {
         resetGuiBounds( c );
     }
     
    /**
     * Base implementation for setting the visibility of a component's
     * AWT delegate according to {@link #isVisible()}, overridden by the
     * personas object if it defines a visibility.
     */
    protected void setupVisibility(Component c) {
        if (c == null)
            return;

        boolean visible = isVisible();

        PersonasGuiVComponentI pd = getPersonasObject();
        if (pd != null) {
            // A non-null personas visibility overrides the backend visibility. A null value keeps
            // isVisible().
            if (pd.isVisible() != null) {
                visible = pd.isVisible().booleanValue();
            }
        }
        // setVisible() is called only on a real change.
        if( c.isVisible() != visible )
            c.setVisible( visible );
    }

    /**
     * set the implementation specific attributes
     * 
     * @param c
     *            the GuiListComponent
     */
    public void setupListComponent( SAPListComponentI c ) {
        c.setFontIndex( mFont );
        c.setListColorForeground( getForeColor() );
        c.setListColorBackground( getBackColor() );
        c.setText( mText );
        c.setToolTip( mTooltip );
        c.setChangeable( mChangeable );
    } // setupListComponent()

    /**
     * Returns the width of the border of the implementation component
     * 
     * @return the border width
     */
    public int getBorderWidth() {
        return 0;
    } // getBorderWidth()

    // SET & GET & IS

    /** Update all UI changes */
    public void updateUIChanges() {
        // Personas-aware delegates are notified through a "personas" property change before the
        // regular setup runs.
        if (getAWTComponent() instanceof PersonasDataI) {
            ((JComponent) getAWTComponent()).firePropertyChange("personas", false, true);
        }

        setupComponent();
    }

    /** gets the enabled status
     * @return enabled boolean */
    public boolean isEnabled() {
        // Enabled is the changeable flag, so disabling requires setChangeable(false).
        return isChangeable();
    }

    /**
     * left (calculated attribute) ... origin: left,top
     * 
     * @return the left
     */
    public int getPersonasLeft() {

        int retVal = -1;
        GuiRectangle rect = getGuiBounds();
        GuiRectangle result = null;
        // All four personas getters return -1 when the bounds metric cannot be converted.
        // Otherwise the value is converted into metric 7.
        if (GuiMetric.isConvertible(rect.metric)) {
            result = GuiMetric
                         .convertMetric(
                                 rect,
                                 rect.metric,
                                 7);

            retVal = result.x;
        }
        return retVal;
    }

    /**
     * top (calculated attribute) ... origin: left,top
     * 
     * @return the top
     */
    public int getPersonasTop() {

        int retVal = -1;
        GuiRectangle rect = getGuiBounds();
        GuiRectangle result = null;
        if (GuiMetric.isConvertible(rect.metric)) {
            result = GuiMetric
                         .convertMetric(
                                 rect,
                                 rect.metric,
                                 7);

            retVal = result.y;
        }
        return retVal;
    }

    /**
     * width (calculated attribute) ...origin: width, metric.
     * 
     * @return the width
     */
    public int getPersonasWidth() {

        int retVal = -1;
        GuiRectangle rect = getGuiBounds();
        GuiRectangle result = null;
        if (GuiMetric.isConvertible(rect.metric)) {
            result = GuiMetric
                         .convertMetric(
                                 rect,
                                 rect.metric,
                                 7);

            retVal = result.width;
        }
        return retVal;
    }

    /**
     * height (calculated attribute) ... origin: height, metric
     * 
     * @return the height
     */
    public int getPersonasHeight() {

        int retVal = -1;
        GuiRectangle rect = getGuiBounds();
        GuiRectangle result = null;
        if (GuiMetric.isConvertible(rect.metric)) {
            result = GuiMetric
                         .convertMetric(
                                 rect,
                                 rect.metric,
                                 7);

            retVal = result.height;
        }
        return retVal;
    }

    /** show the component */
    public void show() {
        setVisible(true);
    }

    /** hide the component */
    public void hide() {
        setVisible(false);
    }

    //////////////////////////////////
    // GuiVComponentI
    //////////////////////////////////

    /** gets the visible status
     * @return visible boolean */
    public boolean isVisible() {
        return mVisible;
    }

    /** sets the visible status
     * @param visible
     *            boolean */
    public void setVisible( boolean visible ) {
        mVisible = visible;
        setupComponent();
    }

    /**
     * Unlike setVisible(), this stores the flag without running setupComponent(). The delegate
     * picks it up on the next setup.
     */
    public void setVisibleValue(boolean visible) {
        mVisible = visible;
    }

    /**
     * Requests focus via the session root.
     */
    public final void requestGuiFocus() {
        GuiSessionRootI sessionRoot = getSessionRoot();
        if( sessionRoot != null )
            sessionRoot.requestGuiFocusFor( this );
    } // requestGuiFocus()

    /**
     * Requests frame focus via the session root.
     */
    public void requestGuiFrameFocus() {
        GuiSessionRootI sessionRoot = getSessionRoot();
        if( sessionRoot != null )
            sessionRoot.requestGuiFrameFocusFor( this );
    }

    /**
     * The session of this component, or null while it is not part of one.
     */
    public com.sap.platin.r3.session.GuiSession getGuiSession() {
        GuiSessionRootI sessionRoot = getSessionRoot();
        return (sessionRoot instanceof com.sap.platin.r3.session.GuiSession)
            ? (com.sap.platin.r3.session.GuiSession) sessionRoot : null;
    }

    /**
     * The frame window of this component, or null while it is not part of one.
     */
    public com.sap.platin.r3.control.GuiFrameWindowI getFrameWindow() {
        GuiParentInfo parentInfo = getParentInfo();
        Object root = (parentInfo != null) ? parentInfo.getFrameWindowRoot() : null;
        return (root instanceof com.sap.platin.r3.control.GuiFrameWindowI)
            ? (com.sap.platin.r3.control.GuiFrameWindowI) root : null;
    }

    final protected GuiSessionRootI getSessionRoot() {
        GuiSessionRootI ret = null;
        GuiParentInfo parentInfo = getParentInfo();
        if( parentInfo != null ) {
            ret = parentInfo.getSessionRoot();
        }
        return ret;
    }

    /**
     * Add a frame focus listener allowing components to listen to frame focus
     * 
     * @param guiSession
     */
    public void addFrameFocusListener( GuiFrameFocusListenerI guiSession ) {
        T.raceWarning("GuiVComponent.addFrameFocusListener() - Frame focus was regsitered for a component that doesn't support frame focus handling!");
    }

    /**
     * Removes a frame focus listener - see addFrameFocusListener
     * 
     * @param guiSession
     */
    public void removeFrameFocusListener( GuiFrameFocusListenerI guiSession ) {
    }

    /**
     * Should this component participate in R3 focus handling
     */
    public boolean isR3FocusWanted() {
        return mR3FocusWanted;
    }

    /**
     * Sets the sap focus wanted property
     * 
     * @param focusWanted
     */
    public void setR3FocusWanted( boolean focusWanted ) {
        mR3FocusWanted = focusWanted;
    }

    /** get the clickable property
     * @return clickable boolean */
    public boolean isClickable() {
        return mClickable;
    }

    /** set the clickable property
     * @param clickable
     *            clickable boolean */
    public void setClickable( boolean clickable ) {
        mClickable = clickable;
    }

    /**
     * get the numerical property (used for table-cells)
     * 
     * @return numeric boolean
     */
    public boolean isNumerical() {
        return mNumeric;
    }

    /**
     * set the numerical property (used for table-cells)
     * 
     * @param numeric
     *            numeric boolean
     */
    public void setNumerical( boolean numeric ) {
        mNumeric = numeric;
    }

    /** get the highlight property (used e.g. for table)
     * @return highlight boolean */
    public boolean isHighlighted() {
        return mHighlighted;
    }

    /** set the highlight property (used e.g. for table)
     * @param highlighted
     *            boolean */
    public void setHighlighted( boolean highlighted ) {
        mHighlighted = highlighted;
        setupComponent();
    }

    /** get the changeable property
     * @return changeable boolean */
    public boolean isChangeable() {
        return mChangeable;
    }

    /** set the changeable property
     * @param changeable
     *            changeable boolean */
    public void setChangeable( boolean changeable ) {
        mChangeable = changeable;
        setupComponent();
    }

    /** access required property */
    public boolean isRequired() {
        return mRequired;
    }

    /** set required property */
    public void setRequired( boolean required ) {
        mRequired = required;
        setupComponent();
    }

    /**
     * gets the X position
     * 
     * @return X position
     */
    public int getXPos() {
        return mBounds.x;
    }

    /**
     * sets the X position
     * 
     * @param xPos
     *            X position
     */
    public void setXPos( int xPos ) {
        mBounds.x = xPos;
        setupComponent();
    }

    /**
     * gets the Y position
     * 
     * @return Y position
     */
    public int getYPos() {
        return mBounds.y;
    }

    /**
     * sets the Y position
     * 
     * @param yPos
     *            Y position
     */
    public void setYPos( int yPos ) {
        mBounds.y = yPos;
        setupComponent();
    }

    /**
     * sets the width
     * 
     * @param width
     *            width of the component
     */
    public void setWidth( int width ) {
        mBounds.width = width;
        setupComponent();
    }

    /**
     * gets the width
     * 
     * @return width of the component
     */
    public int getWidth() {
        return mBounds.width;
    }

    /**
     * Sets the height
     * 
     * @param height
     *            height of the component
     */
    public void setHeight( int height ) {
        mBounds.height = height;
        setupComponent();
    }

    /**
     * Gets the Height
     * 
     * @return height of the component
     */
    public int getHeight() {
        return mBounds.height;
    }

    /**
     * Sets the Metric used for measuring the position and the
     * dimension of the component.
     * 
     * @param metric
     *            the metric
     */
    public void setMetric( int metric ) {
        mBounds.metric = metric;
        setupComponent();
    }

    /**
     * Gets the Metric
     * 
     * @return metric of the component
     */
    public int getMetric() {
        return mBounds.metric;
    }

    /**
     * get the text
     * 
     * @return text String
     */
    public String getText() {
        return getTextValue();
    }

    /**
     * get the text
     * 
     * @return text String
     */
    public String getTextValue() {
        return mText;
    }

    /**
     * Sets the value to be displayed by this component
     */
    public void setPrimaryValue( String value ) {
        setText( value );
    }

    /**
     * Retrieves the currently displayed value of this component
     */
    public String getPrimaryValue() {
        return getText();
    }

    /**
     * set the text
     * 
     * @param text
     *            String
     */
    public void setText( String text ) {
        // Null text is stored as the empty string.
        text = (text == null) ? "" : text;
        setTextValue( text );
        setupComponent();
    }

    /**
     * gets the foreGround color
     * 
     * @return color
     */
    public int getForeColor() {
        return mForeColor;
    }

    /**
     * sets the foreGround color
     * 
     * @param foreColor
     *            color
     */
    public void setForeColor( int foreColor ) {
        mForeColor = foreColor;
        setupComponent();
    }

    /**
     * gets the background color
     * 
     * @return color
     */
    public int getBackColor() {
        return mBackColor;
    }

    /**
     * sets the background color
     * 
     * @param backColor
     *            color
     */
    public void setBackColor( int backColor ) {
        mBackColor = backColor;
        setupComponent();
    }

    /**
     * gets the font
     * 
     * @return font
     */
    public int getFont() {
        return mFont;
    }

    /**
     * sets the font
     * 
     * @param font
     *            font as int
     */
    public void setFont( int font ) {
        mFont = font;
        setupComponent();
    }

    /**
     * gets the ToolTipText
     * 
     * @return the tooltip text
     */
    public String getTooltip() {
        return mTooltip;
    }

    /** sets the ToolTipText */
    public void setTooltip(String toolTip) {
        mTooltip = toolTip;
        setupComponent();
        if (getName() != null && getName().length() > 0) {
            if (T.race("TOOLTIP") && ((toolTip != null && toolTip.length() > 0) || T.race("TOOLTIP_1"))) {
                T.race("TOOLTIP", "GuiVComponent.setTooltip() - " + toolTip + 
                    " - [" + getName() + "]");
            }
        }
    }

    /** gets the default ToolTipText */
    public String getDefaultTooltip() {
        return mDefaultTooltip;
    }

    /** sets the default ToolTipText */
    public void setDefaultTooltip(String tooltip) {
        mDefaultTooltip = tooltip;
        setupComponent();
        if (getName() != null && getName().length() > 0) {
            if (T.race("TOOLTIP") && ((tooltip != null && tooltip.length() > 0) || T.race("TOOLTIP_1"))) {
                T.race("TOOLTIP", "GuiVComponent.setDefaultTooltip() - " + tooltip + 
                    " - [" + getName() + "]");
            }
        }
    }

    /** gets the Accessible ToolTipText */
    public String getAccessibleTooltip() {
        return mAccessibleTooltip;
    }

    /** sets the Accessible ToolTipText */
    public void setAccessibleTooltip(String tooltip) {
        mAccessibleTooltip = tooltip;
        setupComponent();
        if (getName() != null && getName().length() > 0) {
            if (T.race("TOOLTIP") && ((tooltip != null && tooltip.length() > 0) || T.race("TOOLTIP_1"))) {
                T.race("TOOLTIP", "GuiVComponent.setAccessibleTooltip() - " + tooltip + 
                    " - [" + getName() + "]");
            }
        }
    }

    /**
     * Returns the alignment value
     * 
     * @return alignment value
     */
    public int getAlignment() {
        return mAlignment;
    }

    /**
     * Sets the alignment value
     * 
     * @param alignment
     *            The alignment to set
     */
    public void setAlignment( int alignment ) {
        mAlignment = alignment;
        setupComponent();
    }

    /**
     * Returns true when the contextmenu can be popup'ed for the component
     * 
     * @return the computed value
     */
    public boolean isContextMenu() {
        return mContextMenu;
    }

    /**
     * Sets the contextMenu of the component
     * 
     * @param contextMenu
     *            The contextMenu to set
     */
    public void setContextMenu( boolean contextMenu ) {
        // Unlike most setters this does not run setupComponent(). The flag is read when a popup is
        // evaluated.
        mContextMenu = contextMenu;
    }

    
    /**
     * Sets the extended identifiers, which are used to set up the accessibility
     * information of the element.
     * 
     * @param identifiers a list of component identifiers
     */
    public void setExtendedIdentifiers(String identifiers) {
        mExtendedIdentifiers = identifiers;
        setupComponent();
    }
    
    /**
     * Returns the extended identifiers of the GuiVComponent. If not set, the method
     * returns a null value.
     * 
     * @return a list of component identifiers, or null
     */
    public String getExtendedIdentifiers() {
        return mExtendedIdentifiers;
    }
    
    /**
     * This method sets the id of the left label of the component. The left label identifier
     * is used for setting the AccessibleContext
     * 
     * @param identifier the id of the left label
     */
    public void setLeftIdentifier(String identifier) {
        // The identifier takes effect on the next setupComponent(), since this setter does not
        // trigger one.
        mLeftLabelId = identifier;
    }
    
    /**
     * Returns the id of the left label of the component
     * 
     * @return id of the left label
     */
    public String getLeftIdentifier() {
        return mLeftLabelId;
    }
    
    /**
     * This method sets the id of the right label of the component. The identifier
     * is used for setting the AccessibleContext information
     * 
     * @param identifier the id of the right label
     */
    public void setRightIdentifier(String identifier) {
        mRightLabelId = identifier;
    }
    
    /**
     * Returns the id of the right label of the component
     * 
     * @return id of the right label
     */
    public String getRightIdentifier() {
        return mRightLabelId;
    }
    
    /**
     * set the text as entered by the user
     * 
     * @param text
     *            String
     */
    public void userSetText( String text ) {
        text = (text == null) ? "" : text;
        setTextValue( text );
        setupComponent();
    }

    /** set the focus */
    public final void setFocus() {
        GuiSessionRootI session = getSessionRoot();
        boolean requestAWTFocus = true;
        if( session != null ) {
            // AWT focus is requested only when the session has no R/3 frame focus element. The R/3
            // focus registration below happens in either case.
            requestAWTFocus = session.getR3FrameFocus() == null;
        }
        registerFocussedComponent();
        if( requestAWTFocus ) {
            requestAWTFocus(true);
        }
    }

    /**
     * Sets frame focus to this component.
     */
    public final void setFrameFocus() {
        GuiSessionRootI session = getSessionRoot();
        if( session != null ) {
            session.setR3FrameFocus( this );
        }
        // Frame focus always requests AWT focus, even without a session.
        requestAWTFocus(false);
    }

    /**
     * Activates/deactivates r3 frame focus. Does not unset r3 frame focus element.
     */
    public void setFrameFocusEventActive( boolean active ) {
        GuiSessionRootI session = getSessionRoot();
        if( session != null ) {
            session.setR3FrameFocusEventActive( active );
        }
    }

    /**
     * Calls GuiUserArea.setR3Focus to set r3Focus focus to this component if
     * isR3FocusWanted() returns true for this component.
     */
    public void registerFocussedComponent() {
        GuiUserArea userArea = null;
        GuiParentInfo parentInfo = getParentInfo();
        if( null != parentInfo ) {
            userArea = parentInfo.getUserArea();
            if( null != userArea ) {
                // Only components that want R/3 focus become the user area's R/3 focus. Others are
                // silently ignored.
                if( isR3FocusWanted() ) {
                    userArea.setR3Focus( this );
                }
            }
        }
    }


    /**
     * Request AWT focus for the backend
     * 
     * @param defaultFocus true for default focus, false for frame focus
     *        (only used for tracing)
     */
    protected void requestAWTFocus(boolean defaultFocus) {
        if (mAWTComponent != null) {
            T.race("FOCUSEVENTS", "GuiVComponent.setFocus() - backend requested " +
                (defaultFocus ? "DEFAULT" : "FRAME") +
                " focus for " + mAWTComponent);
            mAWTComponent.requestFocusInWindow();
            GuiKeyboardFocusManager.scrollComponentToView(mAWTComponent);
        } else {
            // No AWT representant yet: route the focus request to the parent
            GuiVContainerI parentContainer = (GuiVContainerI) getParentContainer();
            if (parentContainer != null) {
                T.race("FOCUSEVENTS", "GuiVComponent.setFocus() - backend requested " +
                    (defaultFocus ? "DEFAULT" : "FRAME") +
                    " focus for component " +
                    "that doesn't have a awt representant yet, route it to parent " + parentContainer);
                parentContainer.focusChild(this);
            } else {
                T.race("FOCUSEVENTS", "GuiVComponent.setFocus() - Couldn't set " +
                    (defaultFocus ? "DEFAULT" : "FRAME") +
                    " focus to component requested by backend for controller " + this);
            }
        } // end else: awt component == null
    }

    /**
     * Gets the encoding string for the connection, e. g. UTF-8
     *
     * @return The encoding string
     */
    public String getContentEncoding() {
        // The application locale's encoding is the fallback. A connection root, when present,
        // takes precedence.
        String encoding = GuiApplication.currentApplication().getGuiLocale().getEncoding();

        if (mParentInfo != null) {
            GuiConnectionRootI connectionRoot = mParentInfo.getConnectionRoot();
            if (connectionRoot != null) {
                encoding = connectionRoot.getContentEncoding();
            }
        }

        return encoding;
    }

    /**
     * Returns the context value of the GuiVComponent
     * 
     * @return context value
     */
    public int getContext() {
        return mContext;
    }

    /**
     * Sets the context value
     * 
     * @param context value
     */
    public void setContext( int context ) {
        // The context is not pushed to the delegate. It changes how repaint, spy bounds and the
        // table or list tests behave.
        mContext = context;
    }

    /**
     * Returns boolean value whether component is inside of a table or not
     * 
     * @return boolean value
     */
    public boolean isInTable() {
        // CONTEXT_DYNPRO equals CONTEXT_DEFAULT, so a dynpro component is neither in a table nor
        // in a list.
        return mContext == CONTEXT_TABLE;
    }

    /**
     * Returns boolean value whether component is inside of a list or not
     * 
     * @return boolean value
     */
    public boolean isInList() {
        return mContext == CONTEXT_LIST;
    }

    /**
     * Does nothing; setFocus() should be used instead.
     * 
     * @param f
     *            focus flag
     */
    public void setFocus( boolean f ) {
    }

    /**
     * Returns true if component has focus, otherwise false
     * 
     * @return
     */
    public boolean hasFocus() {
       
        boolean focussed = false;
        
        if(mAWTComponent != null) {
            if(mAWTComponent instanceof JComponent) {
                JComponent jc = (JComponent) mAWTComponent;
                focussed = jc.hasFocus();                
            } else {
                // Non-Swing components: ask the enclosing windows for their focus owner
                for(Container p = mAWTComponent.getParent(); p != null; p = p.getParent()) {
                    if(p instanceof Window && 
                       ((Window) p).getFocusOwner() == mAWTComponent) {
                        focussed = true;
                    }
                }
            }
        }
return focussed;
    }

    /**
     * Removes the component from its AWT container.
     */
    public void removeComponent() {
        if( mAWTComponent != null ) {
            detachListeners( mAWTComponent );
            // This assumes the delegate still has an AWT parent when it is removed.
            mAWTComponent.getParent().remove( mAWTComponent );
            mAWTComponent = null;
        }
    } // removeComponent()

    /**
     * Set a renderer on a container. In difference to subclasses of
     * {@link com.sap.platin.r3.cfw.GuiVContainer}, components don't have a
     * one-on-one relationship between CFW and AWT objects. So only the delegate
     * should be changed, and the CFW object should remain intact.
     * 
     * @param awtContainer
     *            The delegate of the parent container
     * @param index
     *            The index where the component should be added (not used,
     *            the component is always added at the end)
     */
    public void addRenderer( Container awtContainer, int index ) {
        // A renderer is created only when there is no delegate yet. An existing delegate,
        // including an editor, is reused and only re-parented. The index argument is ignored and
        // the component is always appended. Unlike addEditor(), no setupComponent() follows.
        if( mAWTComponent == null ) {
            mAWTComponent = createDefaultRenderer();
            attachListeners( mAWTComponent );
        }
        // The outermost component is re-parented, not just mAWTComponent. Subclasses that wrap the
        // delegate move the wrapper.
        setupAWTRelation( getOuterMostAWTComponent(), awtContainer, mConstraints, -1 );
    }

    /**
     * Set an editor on a container. In difference to subclasses of {@link
     * com.sap.platin.r3.cfw.GuiVContainer}, components don't have a one-on-one
     * relationship between CFW and AWT objects. So only the delegate should be
     * changed, and the CFW object should remain intact.
     * 
     * @param awtContainer
     *            The delegate of the parent container
     * @param index
     *            The index where the component should be added. Can be -1 to
     *            add at the end of the container
     */
    public void addEditor( Container awtContainer, int index ) {
        // This always creates a fresh editor and overwrites mAWTComponent without detaching the
        // old delegate. Callers must call removeComponent() first, as focusGained() does, or the
        // old delegate keeps its listeners and its place in the container.
        mAWTComponent = createDefaultEditor();
        if( mAWTComponent != null ) {
            attachListeners( mAWTComponent );
            setupAWTRelation( mAWTComponent, awtContainer, mConstraints, index );
            setupComponent();
        }
    }

    /**
     * Returns the AWT component of the GuiVComponent proxy.
     * 
     * @return the AWT delegate of this control proxy
     */
    public Component getAWTComponent() {
        return mAWTComponent;
    }

    // proxyInfo methods

    /*
     * (non-Javadoc)
     * 
     * @see com.sap.platin.r3.api.GuiVComponentProxyI#setVParent(java.awt.Container)
     */
    public void setVParent( Container awtContainer ) {
        if( T.race("GVC3") ) {
            T.race("GVC3","    "+getClass().getName() + ".setVParent("+awtContainer+") from "+this);
        }
        if( awtContainer != null ) {
            // assign AWT Component first
            addRenderer( awtContainer, -1 );
        } else {
            // A null container detaches the outermost component from its current AWT parent.
            setupAWTRelation( getOuterMostAWTComponent(), awtContainer, mConstraints, -1 );
        }
    }

    /**
     * @return get the vParent from the proxy
     */
    public GuiVContainer getVParent() {
        GuiVContainer parentContainer = null;
        BasicContainerI parentContainerI = getParentContainer();
        if( parentContainerI != null && parentContainerI instanceof GuiVContainer ) {
            parentContainer = (GuiVContainer)parentContainerI;
        }
        return parentContainer;
    }

    /**
     * Returns the outermost AWT component. By default this is mAWTComponent;
     * subclasses may return a wrapper component.
     * 
     * @return the outermost AWT component in this control
     */
    protected Component getOuterMostAWTComponent() {
        return mAWTComponent;
    }

    /**
     * Create an editor component for this control from the editor class
     * of a GuiDynamicRendererI.
     * 
     * @return a swing edit control that can be used to change values of this
     *         object, or null
     */
    public Component createDefaultEditor() {
        if( this instanceof GuiDynamicRendererI ) {
            Class<?> editorClass = ((GuiDynamicRendererI)this).getEditorClass();
            // mCacheDelegate decides whether the object cache hands out and later keeps a cached
            // instance.
            return (Component)GuiObjectCache.createObject( editorClass, mCacheDelegate );
        } else if( this instanceof GuiEditableComponentI ) {
            return (Component)GuiObjectCache.createObject( ((GuiEditableComponentI)this).getEditorClass(), mCacheDelegate );
        } else {
            T.raceError( "GuiVComponent.createDefaultEditor: " + this
                + " is not a GuiEditableComponent" );
        }

        return null;
    }

    /**
     * Create a renderer component for this control from the renderer class
     * of a GuiDynamicRendererI.
     * 
     * @return a swing delegate that can be used to display the state of this
     *         control, or null
     */
    public Component createDefaultRenderer() {
        if( this instanceof GuiDynamicRendererI ) {
            Class<?> editorClass = ((GuiDynamicRendererI)this).getRendererClass();
            return (Component)GuiObjectCache.createObject( editorClass, mCacheDelegate );
        } else if( this instanceof GuiEditableComponentI ) {
            return (Component)GuiObjectCache.createObject( ((GuiEditableComponentI)this).getRendererClass(), mCacheDelegate );
        } else {
            T.raceError( "GuiVComponent.createDefaultRenderer: " + this
                + " is not a GuiDynamicRendererI" );
        }

        return null;
    }

    /**
     * Repaints the the AWT component
     */
    public void repaint() {
        // A delegate inside a table or list is painted by its container, so the repaint is
        // delegated to the parent there.
        if( mAWTComponent != null && !isInTable() && !isInList() ) {
            mAWTComponent.repaint();
        } else {
            // Pass repaint to the parent container
            BasicContainerI parentContainer = getParentContainer();
            if( parentContainer != null 
                && parentContainer instanceof GuiVContainerI ) {
                ((GuiVContainerI)parentContainer).repaintChild( this );
            }
        }
    }

    /**
     * Change the AWT relation for the AWT component of this object. The change
     * is executed synchronously on the event dispatch thread.
     * 
     * @param awtComponent
     *            The component that shall be removed from its old container and
     *            set into a new one
     * @param awtContainer
     *            The container to which the awtComponent shall be added
     * @param constraints
     *            The constraints with which the awtComponent shall be added to
     *            the new container
     * @param index
     *            The index where the component should be added. -1 means add at
     *            end of container
     */
    public static final void setupAWTRelation( final Component awtComponent,
        final Container awtContainer, final Object constraints, final int index ) {
        Runnable r = new Runnable() {
            public void run() {
                setupAWTRelationImpl( awtComponent, awtContainer, constraints, index );
            }
        };
        // Run directly on the event dispatch thread, otherwise wait for its execution there
        try {
            // invokeAndWait() may not be called on the event dispatch thread, so the runnable is
            // run inline there. From any other thread the caller blocks until the container change
            // is done. Failures are only traced and never reach the caller.
            if( !SwingUtilities.isEventDispatchThread() ) {
                SwingUtilities.invokeAndWait( r );
            } else {
                r.run();
            }
        } catch( InterruptedException e ) {
            T.raceError( "GuiVComponent.seupAWTRelation(): interrupted: " + e, e );
        } catch( InvocationTargetException e ) {
            T.raceError(
                "GuiVComponent.seupAWTRelation(): exception occured: " + e.getTargetException(),
                e.getTargetException() );
        }
    }

    /**
     * Actual implementation for the setupAWTRelation() method.
     * 
     * @param awtComponent
     *            The component that shall be removed from its old container and
     *            set into a new one
     * @param awtContainer
     *            The container to which the awtComponent shall be added
     * @param constraints
     *            The constraints with which the awtComponent shall be added to
     *            the new container
     * @param index
     *            The index where the component should be added. -1 means add at
     *            end of container
     */
    private static final void setupAWTRelationImpl( Component awtComponent, Container awtContainer,
        Object constraints, int index ) {
        if( awtComponent != null ) {
            {
                Container oldAWTContainer = awtComponent.getParent();
                // Nothing happens when the component already sits in the target container, even if
                // a different index or constraints were requested. A null target only detaches the
                // component from its old container.
                if( oldAWTContainer != awtContainer ) {
                    if( oldAWTContainer != null )
                        oldAWTContainer.remove( awtComponent );

                    if( awtContainer != null ) {
                        // Constraints take precedence over the index. With constraints the index
                        // is ignored, and without them -1 appends at the end.
                        if( constraints == null ) {
                            if( index == -1 ) {
                                awtContainer.add( awtComponent );
                            } else {
                                awtContainer.add( awtComponent, index );
                            }
                        } else {
                            awtContainer.add( awtComponent, constraints );
                        }
                    }
                }
            }
        }
    }

    /**
     * Clean up the component. This frees the AWT representant and resets the
     * personas state.
     */
    public void cleanUp() {
        if( T.race("GVC") ) {
            T.race("GVC","   "+getClass().getName() + ".cleanUp(): " + "["+"]");
        }
        // The proxy is unregistered only if it was registered, and the flag is reset, so a
        // repeated cleanUp() does not unregister twice.
        if(isPersonasControl() && mProxyRegistered) {
            getSessionRoot().getPersonasManager().unregisterProxy(this);
            mProxyRegistered = false;
        }
        setContext( CONTEXT_DEFAULT );
        super.cleanUp();
        // Clearing the tooltip runs setupComponent(), which pushes the null tooltip to the
        // delegate when an update is allowed.
        setTooltip( null );
        if( mAWTComponent != null ) {
            // A delegate implementing SAPResetI resets itself. Other delegates, except embedding
            // containers, are hidden and their sizes are cleared before they go back to the cache.
            if( mAWTComponent instanceof SAPResetI ) {
                SAPResetI sd = (SAPResetI)mAWTComponent;
                sd.reset( this );
            } else 
            // JApplet instances and the root pane of an embedding host are left untouched
            if( !(mAWTComponent instanceof JApplet || mAWTComponent instanceof JRootPane) ) {
                mAWTComponent.setVisible( false );
                mAWTComponent.setBounds( 0, 0, 0, 0 );
                mAWTComponent.setPreferredSize( null );
                mAWTComponent.setMaximumSize( null );
                mAWTComponent.setMinimumSize( null );
            }

            // JComponent specific cleanup
            if( mAWTComponent instanceof JComponent ) {
                JComponent jc = (JComponent)mAWTComponent;
                jc.putClientProperty( "system", null );
                jc.putClientProperty( "theme", null );
                jc.putClientProperty( "client", null );
                jc.putClientProperty( "guihostcomponent", null );
            }
            if( mAWTComponent instanceof SAPEditorComponentI ) {
                SAPEditorComponentI ec = (SAPEditorComponentI)mAWTComponent;
                ec.setSpecialIdentifiers(null, null );
                ec.setExtendedIdentifiers(null);
            }
            // The key map and the constraints are dropped only when a delegate existed. A
            // component without a delegate keeps them.
            mVKeys = null;
            mConstraints = null;
            // The cache flag is evaluated here, before mAWTComponent is cleared, because
            // hasFocus() reads the delegate. The delegate is handed back for caching only when
            // caching is enabled and it does not currently own the focus.
            GuiObjectCache.releaseObject( mAWTComponent, mCacheDelegate && !hasFocus() );
            if( mAWTComponent != null && T.race("CACHE") ) {
                T.race("CACHE", "released "+mAWTComponent.getClass().getName());
            }
            mAWTComponent = null;
            
            // Proxy state needs to be re-initialized
            mProxyInitial = true;
            mPersonasObject = null;
        }
    }

    public void setAlignmentY( int amount ) {
        mAlignmentY = amount;
        setupComponent();
    }

    public void setAlignmentX( int amount ) {
        mAlignmentX = amount;
        setupComponent();
    }

    /**
     * Sets the cursor on the given target component.
     * 
     * @param cursor
     *            The cursor to be set on the element
     * @param target
     *            The AWT component to set the cursor on
     */
    public void doSetCursor( Cursor cursor, Component target ) {
        // The target must not be null.
        target.setCursor( cursor );
    }

    
    /**
     * Does nothing by default.
     */
    public void doLayout() {
        //
    }
    
    /**
     * Calls validate() on the AWT-Subtree corresponding to this component
     */
    public void validate() {
        // Validation needs both a delegate and parent info. Otherwise this does nothing.
        if( mAWTComponent != null && mParentInfo != null ) {
            GuiSessionRootI session = getSessionRoot();
            session.validateSubTree( mAWTComponent );
        }
    }

    /**
     * Sets this component to the active/inactive component
     * 
     * @param active Is this component now activated?
     */
    public void setActive(boolean active) {
        mActive = active;
    }

    /**
     * Is this the activated component?
     * 
     * @return Returns true if we are the activated component
     */
    public boolean isActive() {
        return mActive;
    }
    
    public boolean isModified() {
        return false;
    }

    /**
     * Sets the Location of the element from a GuiPoint
     * 
     * @param point
     *            the point for the upper left corner of the bounds of the control
     */
    public void setGuiLocation( GuiPoint point ) {
        // The location is always pushed to the delegate, even when it did not change.
        mBounds.setLocation( point );
        setupComponent();
    }
    /**
     * Sets the location of the element
     */
    public void setGuiLocation( int x, int y, int metric ) {
        GuiPoint point = new GuiPoint(x, y, metric);
        setGuiLocation(point);
    }
    
    /**
     * Returns location
     * 
     * @return location
     */
    public GuiPoint getGuiLocation() {
        return mBounds.getLocation();
    }

    /**
     * Initialises the location/bounds of the element without updating the UI delegate
     * 
     * @param   x  the upper left X position
     * @param   y  the upper left Y position
     * @param   width  the width
     * @param   height  the height
     * @param   metric  the metric for this component's coordinates and dimension
     */
    public void initGuiBounds( int x, int y, int width, int height, int metric ) {
        GuiRectangle rect = new GuiRectangle( x, y, width, height, metric );
        initGuiBounds( rect );
    }
    
    /**
     * Initialises the location/bounds of the element without updating the UI delegate
     * 
     * @param   rectangle  the bounds
     */
    public void initGuiBounds( GuiRectangle rectangle ) {
        // The passed rectangle is stored itself, not a copy, and the delegate is not updated.
        // Later changes to the caller's rectangle change these bounds.
        mBounds = rectangle;
    }
    
    /**
     * Sets the location/bounds of the element and updates the component if they changed.
     * 
     * @param   x  the upper left X position
     * @param   y  the upper left Y position
     * @param   width  the width
     * @param   height  the height
     * @param   metric  the metric for this component's coordinates and dimension
     */
    public void setGuiBounds( int x, int y, int width, int height, int metric ) {
        GuiRectangle rect = new GuiRectangle( x, y, width, height, metric );
        setGuiBoundsRect( rect );
    }
    
    /**
     * Sets the location/bounds of the element and updates the component if they changed.
     * 
     * @param   rectangle  the bounds
     */
    public void setGuiBoundsRect( GuiRectangle rectangle ) {
        // setupComponent() runs only when the bounds really changed. Equal rectangles cause no
        // update.
        if( ! rectangle.equals( mBounds ) ) {
            mBounds = rectangle;
            setupComponent();
        }
    }
    
    /**
     * Return location and dimension
     * 
     * @return the GuiRect with the location and the dimension set
     */
    public GuiRectangle getGuiBounds() {
        return mBounds;
    }

    /**
     * Return current location and dimension of the AWT component
     * @param metric the metric in which the this returned GuiRectangle shall be
     */
    public GuiRectangle getCurrentGuiBounds( int metric ) {
        GuiRectangle rectangle = null;
        Insets parentInsets = null;

        // Without an AWT component there are no current bounds
        if( mAWTComponent == null )
            return null;
        // The delegate bounds are wrapped as metric 3. For example, delegate bounds at (10,20)
        // with parent insets left 4 and top 3 give (6,17).
        rectangle = new GuiRectangle( mAWTComponent.getBounds(), GuiMetric.PIXEL );
        // make the coordinates relative to the insets of the parent
        parentInsets = getParentInsets();
        if( null != parentInsets ) {
            rectangle.x -= parentInsets.left;
            rectangle.y -= parentInsets.top;
        }
        // No conversion is needed when metric 3 is requested.
        if( metric == GuiMetric.PIXEL )
            return rectangle;
        else {
            return GuiMetric.convertMetric( rectangle, rectangle.metric, metric );
        }
    }

    /**
     * Return the bounds of this element in pixels, relative to the given container.
     * 
     * @return the gui rectangle, or null on failure
     */
    public GuiRectangle getGuiBoundsInContainer( GuiVContainer inContainer ) {
        GuiRectangle theResult = new GuiRectangle( 0, 0, getWidth(), getHeight(), getMetric() );
        try {
            Component theComponent = mAWTComponent;
            // Without a delegate the model position is used and converted. The result is then
            // mapped from the parent's delegate instead of this one.
            if( mAWTComponent == null ) {
                theResult.x = getXPos();
                theResult.y = getYPos();
                // Metric 4 cannot be converted from the model values, so the element coordinates
                // are computed from the component tree instead.
                if( theResult.metric != GuiMetric.TABLE ) {
                    theResult = GuiMetric.convertMetric(
                        theResult, theResult.metric, GuiMetric.PIXEL );
                } else {
                    theResult = GuiUtilities.getElementCoordinates( this );
                }
                theComponent = ((GuiVContainer)getParentContainer()).mAWTComponent;
            } else {
                theResult = GuiMetric.convertMetric(
                    theResult, theResult.metric, GuiMetric.PIXEL );
            }
            Rectangle theResultRect =
                SwingUtilities.convertRectangle(
                    theComponent, theResult.toRectangle(), inContainer.mAWTComponent );
            return new GuiRectangle(
                theResultRect.x, theResultRect.y, theResultRect.width, theResultRect.height,
                GuiMetric.PIXEL );
        } catch( Exception e ) {
            return null;
        }
    }

    /**
     * Changes the elements sizes and positions according to the values existing
     * in <code>GuiComponent.mBounds</code>.
     * 
     * @return   the AWT component bounds after new setting
     */
    public Rectangle resetGuiBounds() {
        return resetGuiBounds( mAWTComponent );
    }
    
    /**
     * Changes the delegate's sizes and positions according to the values existing
     * in <code>GuiComponent.mBounds</code>.
     * 
     * @param   c  the AWT component representing this Swing element
     * @return   the AWT component bounds after new setting
     */
    public Rectangle resetGuiBounds( Component c ) {
        return setComponentsBounds( c, mBounds );
    }
    
    /**
     * This is the central method for updating the size and/or position of 
     * the AWT delegate for element c.
     * 
     * @param c the Component whose size or position shall be changed
     * @param rect the GuiRectangle that indicates the new position and size
     * @param setSize true for setting size only, false for bounds
     */
    private Rectangle setBoundsOrSize( Component c, GuiRectangle rect, boolean setSize ) {

        // size in pixels, if necessary:
        Dimension size = null;
        Rectangle rectangle = null;

        if( rect != null && c != null ) {
            // Convertibility is checked on this component's metric, not on the metric of rect.
            // With an unconvertible metric the delegate keeps its bounds and null is returned.
            if( GuiMetric.isConvertible( getMetric() ) ) {
                GuiRectangle bounds = calcLayout( rect );
                if (bounds != null){
                    // Personas values replace the computed position and can only enlarge the size.
                    rectangle = mixInPersonasCoordinates(bounds.toRectangle());
                    size = rectangle.getSize();
                    // The delegate is touched only when the new bounds differ from its current
                    // ones.
                    if( !rectangle.equals( c.getBounds() ) ) {
                        if( setSize ) {
                            c.setSize( size );
                        } else {
                            c.setBounds( rectangle );
                        }
                    } 
                    // else component is already set up => do nothing
                }
            } // else unknown/undefined coordinates
            // Set layout constraints in any case (depending on subclass)
            setupLayoutConstraints( c, size );
        } // else no rect defined
        return rectangle;
    }
    
    public Rectangle mixInPersonasCoordinates( Rectangle rectangle){
        Rectangle retVal = new Rectangle(rectangle);
        PersonasGuiVComponentI pd = getPersonasObject();
        if (pd != null){
            if (pd.getLeft() != null){
                // Personas values are given in metric 7 and converted to metric 3. Left and top
                // replace the computed position.
                retVal.x = GuiMetric.convertWidth( pd.getLeft().intValue(), GuiMetric.PERSONAS, GuiMetric.PIXEL );
            }
            if (pd.getTop() != null){
                retVal.y = GuiMetric.convertHeight( pd.getTop().intValue(), GuiMetric.PERSONAS, GuiMetric.PIXEL );
            }
            if (pd.getWidth() != null){
                // The personas width can only enlarge the element. For example, a computed width
                // of 120 stays 120 if the personas width converts to 100, and becomes 150 if it
                // converts to 150.
                retVal.width = Math.max(rectangle.width, 
                    GuiMetric.convertWidth( pd.getWidth().intValue(), GuiMetric.PERSONAS, GuiMetric.PIXEL ));
            }
            if (pd.getHeight() != null){
                retVal.height = Math.max(rectangle.height, 
                    GuiMetric.convertHeight( pd.getHeight().intValue(), GuiMetric.PERSONAS, GuiMetric.PIXEL ));
            }
            
        }
        return retVal;
    }
    
    /**
     * Layout constraints have to be set only for editors.
     * 
     * @param c
     * @param size
     */
    protected void setupLayoutConstraints( Component c, Dimension size ) {
        if( allowSizeSetting( c ) ) {
            // ALL editors are constrained to their size, must override this
            // and do nothing if
            // size should not be constrained.
            if( c instanceof SAPEditorComponentI ) {
                c.setPreferredSize( size );
                c.setMaximumSize( size );
                // Inside a SAPDynproSplitter the minimum size is left unconstrained, so the
                // splitter may shrink the editor below its backend size.
                if( !(c.getParent() instanceof SAPDynproSplitter) )
                {
                    c.setMinimumSize( size );
                }
            }
        }
    }

    /**
     * Set this to false if you don't want layout constraints for this delegate
     * to be set
     * 
     * @param c
     * @return
     */
    protected boolean allowSizeSetting( Component c ) {
        return true;
    }

    /**
     * Same as setComponentsBounds, but only changes the component's size, not
     * its (absolute) position.
     * 
     * @param c
     * @param rect
     */
    public Rectangle setComponentsSize( Component c, GuiRectangle rect ) {
        return setBoundsOrSize( c, rect, true );
    }

    public Rectangle setComponentsBounds( Component c, GuiRectangle rect ) {
        return setBoundsOrSize( c, rect, false );
    }

    /**
     * Returns the Insets of the delegate.
     * Default is the empty Insets object if mAWTComponent is null or not a
     * SAPEditorComponentI.
     * 
     * @return Insets object of the AWT delegate
     */
    public Insets getInsets() {
        // This is the shared default instance. Callers must not modify the returned Insets.
        Insets retval = mDefaultInsets;
        if( null != mAWTComponent
            && mAWTComponent instanceof SAPEditorComponentI ) {
            retval = ((SAPEditorComponentI)mAWTComponent).getInsets();
        }
        return retval;
    }

    /**
     * Store constraints for the delegate
     * 
     * @param constraints
     */
    public void setConstraints( Object constraints ) {
        mConstraints = constraints;
    }

    /**
     * Get the delegate layout constraints
     * 
     * @return the constraints of the component
     */
    public Object getConstraints() {
        return mConstraints;
    }

    /**
     * Gets the history key for this component, the MD5 hash of its name.
     * 
     * @return the MD5-Hex-String for the key of this element
     */
    public String getHistoryKey() {
        String origKey = getName();
        // Equal names always give equal history keys.
        return com.sap.platin.base.util.GuiUtilities.getMd5HexString( origKey );
    }

    /**
     * Set the original text for a component
     * 
     * @param text
     *            original text
     */
    protected void setOrigText( String text ) {
        mOrigText = text;
    } // setOrigText()

    /**
     * get the original text from a component
     * 
     * @return original text
     */
    protected String getOrigText() {
        return mOrigText;
    } // getOrigText()

    /**
     * set the text value, null is stored as empty string
     */
    protected void setTextValue( String text ) {
        // The text is never stored as null. Null becomes the empty string.
        text = (text == null) ? "" : text;
        mText = text;
    }

    /** store current state of e.g. the text attribute */
    protected void saveUndoState() {
    }

    /**
     * Create a layout rectangle in pixels for the current bounds <code>mBounds</code>.
     * @return the rectangle with the calculated values
     */
    public GuiRectangle calcLayout() {

        return calcLayout( mBounds );
    }

    /**
     * calculates the positions
     * 
     * @param point
     * @return the new GuiPoint
     */
    public GuiPoint calcLocation( GuiPoint point ) {
        return GuiMetric.convertMetric( point, point.metric, GuiMetric.PIXEL );
    }
    
    /**
     * calculates the dimensions
     * 
     * @param dim
     * @return the new GuiPoint
     */
    public GuiPoint calcDimension( GuiPoint dim ) {
        return GuiMetric.convertMetric( dim, dim.metric, GuiMetric.PIXEL );
    }
    
    /**
     * calc all needed values for a Pixel rect
     * 
     * @param rect
     * @return the computed rect
     */
    public GuiRectangle calcLayout( GuiRectangle rect ) {
        GuiRectangle bounds = null;
        GuiPoint location = null;
        GuiPoint size = null;
        int metric = rect.metric;

        // A rectangle with an unconvertible metric is returned unchanged, as the same instance.
        if( !GuiMetric.isConvertible( rect.getMetric() ) ) {
            // ('Treat as unknown')
            return rect;
        }

        location = calcLocation( rect.getLocation() );
        size = calcDimension ( rect.getSize() );
        
        // now center the element in the line, if applicable:
        bounds = centerElementInLine( location, size, metric );

        bounds.setSize( size );
        
        return bounds;
    }

    /**
     * Centers the element into the line in case of metrics of lines or characters
     */
    protected GuiRectangle centerElementInLine( GuiPoint location, GuiPoint size, int metric ) {
        GuiRectangle bounds;
        bounds = new GuiRectangle( 0, 0, 0, 0, GuiMetric.PIXEL );
        int delta = 0;

        // align vertically with bounds
        if( metric == GuiMetric.LIST ) {
            delta = Math.round( (size.y - (size.y - 1)) / 2 );
            // In metric 1 the height shrinks by one.
            size.y--;
        }
        // In metric 0 the height shrinks by 2, and the width grows by the border width, capped at
        // one cell. For example, height 20, border 2 and cell width 8 give height 18 and width
        // plus 2.
        if( metric == GuiMetric.DYNPRO ) {
            delta = Math.round( (size.y - (size.y - 2)) / 2 );
            size.y -= 2;
            size.x += Math.min( getBorderWidth(), GuiMetric.getCellWidth( GuiMetric.DYNPRO ) );
        }

        // set location
        location.y += delta;
        bounds.setLocation( location );

        // set dimension 
        bounds.setSize( size );

        return bounds;
    }

    /**
     * Calculate the bounding rectangle of the control in a given metric from the
     * current bounds of the AWT component.
     * 
     * @param metricTo metric we want to convert to
     * @return the converted rectangle in the <i>metricTo</i> given
     */
    public GuiRectangle reverseCalcLayout( int metricTo ) {
        // This needs a delegate. The rectangle is tagged with metricTo but holds the delegate
        // bounds, which are converted from metric 3 below.
        Rectangle rect = mAWTComponent.getBounds();
        GuiRectangle bounds = new GuiRectangle( rect, metricTo );

        // For metric 0 only the width loses the horizontal insets. For example, width 100 with
        // insets 2 and 2 becomes 96 before conversion.
        if( metricTo == GuiMetric.DYNPRO ) {
            Insets insets = getInsets();
            if( insets != null ) {
                // only the dimension is adjusted, not the position
                bounds.width -= (insets.left + insets.right);
            }
        }
        
        bounds = GuiMetric.convertMetric( bounds, GuiMetric.PIXEL, metricTo );

        return bounds;
    }

    public boolean containsContainerPoint( GuiVContainer inContainer, Point point ) {
        return getSpyBoundsInContainer( inContainer ).contains( point );
    }

    /**
     * Gets the item's spy bounds for the provided point.
     * 
     * @param inContainer -
     *            the element the Spy point belongs to, in most cases the window
     * @param point -
     *            the point location
     * @return the spy bounds
     */
    public Rectangle getSpyBounds( GuiVContainer inContainer, Point point ) {
        return getSpyBoundsInContainer( inContainer );
    }

    /**
     * Gets the item's spy bounds of the provided inner object.
     * 
     * @param inContainer -
     *            the element the Spy point belongs to, in most cases the window
     * @param innerObject -
     *            the inner object of the item to determine the bounds for
     * @return the spy bounds for the provided inner object
     */
    public Rectangle getSpyBounds( GuiVContainer inContainer, String innerObject ) {
        return getSpyBoundsInContainer( inContainer );
    }

    /**
     * Obtains the current bounds of an element converted into the
     * coordinates of the given container's component.
     */
    private Rectangle getSpyBoundsInContainer( GuiVContainer inContainer ) {

        GuiVComponent component = this;

        // Look for the parent with valid AWT component
        while( component.mAWTComponent == null ) {
            component = (GuiVComponent)component.getParentContainer();
        }

        GuiRectangle bounds = component.getCurrentGuiBounds( 3 );
        Rectangle newBounds =
            SwingUtilities.convertRectangle(
                component.mAWTComponent.getParent(), bounds.toRectangle(),
                inContainer.mAWTComponent );
        return newBounds;
    } // getSpyBounds()

    /**
     * A flag indicator to check if the item is able to travel through the Spy
     * APIs
     * 
     * @return the boolean indicator if the item is a spy-mode travel component
     */
    public boolean isSpyModeComponent() {
        return true;
    }

    /**
     * Get CFW cookie describing spy information about an item
     * 
     * @param inContainer -
     *            the element the Spy point belongs to, in most cases the window
     * @param point
     * @return
     */
    public String getSpyCookie( GuiVContainer inContainer, Point point ) {
        return null;
    }

    /**
     * Dumps the current state of the item. By default an empty collection is
     * used.
     * 
     * @param part -
     *            The part to get values for, if needed by item.
     * @return the collection of properties for the item.
     */
    public GuiCollection dumpState( String part ) {
        return new GuiCollection();
    }

    /**
     * Visualizes the spy bounds of the component on its window
     * 
     * @param on
     *            turn visualization on or off
     * @param innerObject -
     *            the innerObject of the item to visualize information for
     */
    public void visualize( boolean on, String innerObject ) {
        // Only do something if this component supports spying
        if( !isSpyModeComponent() )
            return;

        if( mParentInfo != null ) {
            Rectangle spyBounds = null;
            GuiFrameWindow theWindow =
                (GuiFrameWindow)((GuiParentInfo)mParentInfo).getFrameWindowRoot();
            
            // Inside a table or list the containing control supplies the spy bounds, because the
            // child delegate is not located by itself there.
            if ( isInTable() ) {
                // If in table use the bounds from the containing table
                spyBounds = 
                    ((GuiTableControl)this.getParent()).getSpyBoundsForChild( 
                        this, theWindow.mAWTComponent, innerObject );
            } else if ( isInList() ) {
                // If in list use the bounds from the containing list
                spyBounds = 
                    ((GuiListContainer)this.getParent()).getSpyBoundsForChild( 
                        this, theWindow.mAWTComponent, innerObject );
            } else {
                spyBounds = getSpyBounds( theWindow, innerObject );
            }
            theWindow.setSpyBounds( spyBounds, on );
        }
    } // visualize()

    // Mouse Events...

    /**
     * Mouse Clicked Handler
     * 
     * @param e
     */
    public void mouseClicked( MouseEvent e ) {
        // no-op
    }

    /**
     * Invoked when a mouse button has been pressed on a component.
     * 
     * @param e
     *            MouseEvent
     */
    public void mousePressed( MouseEvent e ) {
        if( T.race("GVCEVT") ) {
            T.race("GVCEVT", getClass().getName() + ".mousePressed: ["+e+"]");
        }

        // The personas trace turns certain modifier combinations into personas menu commands.
        // "change BackgroundColor" passes the event source as the action source, and the other
        // commands pass this component.
        if( T.race( "PERSONAS" ) ) {
            // debugging purposes only
            if( e.getModifiers() == 24 ) {
                Object obj = UIManager.get( "personasMenu" );
                if( obj instanceof AbstractAction ) {
                    UIManager.put( "mainWindow", e.getSource() );
                    ((AbstractAction)obj).actionPerformed(
                        new java.awt.event.ActionEvent(
                            e.getSource(), ActionEvent.ACTION_PERFORMED, "change BackgroundColor",
                            0, e.getModifiers() ) );
                }
            } else if( e.getModifiers() == 17 ) {
                Object obj = UIManager.get( "personasMenu" );
                if( obj instanceof AbstractAction ) {
                    UIManager.put( "mainWindow", e.getSource() );
                    ((AbstractAction)obj).actionPerformed(
                        new java.awt.event.ActionEvent(
                            this, ActionEvent.ACTION_PERFORMED, "change ForegroundColor", 0, e
                                .getModifiers() ) );
                }
            } else if( e.getModifiers() == 18 ) {
                Object obj = UIManager.get( "personasMenu" );
                if( obj instanceof AbstractAction ) {
                    UIManager.put( "mainWindow", e.getSource() );
                    ((AbstractAction)obj).actionPerformed( 
                        new java.awt.event.ActionEvent(
                            this, ActionEvent.ACTION_PERFORMED, "change Border", 0, e
                                .getModifiers() ) );
                }
            } else if( e.getModifiers() == 25 ) {
                Object obj = UIManager.get( "personasMenu" );
                if( obj instanceof AbstractAction ) {
                    UIManager.put( "mainWindow", e.getSource() );
                    ((AbstractAction)obj).actionPerformed(
                        new java.awt.event.ActionEvent(
                            this, ActionEvent.ACTION_PERFORMED, "change Image", 0, e.getModifiers() ) );
                }
            }
        } else {
            // Without the personas trace this combination shows the object info and consumes the
            // event, skipping popup evaluation.
            if( e.getModifiers() == 25 ) {
                GuiObjectInfo.showInfo( this );
                e.consume();
                return;
            }
        }
        evaluatePopUp( this, e );
    }

    /**
     * Invoked when a mouse button has been released on a component.
     * 
     * @param e
     *            MouseEvent
     */
    public void mouseReleased( MouseEvent e ) {
        if( T.race("GVCEVT") ) {
            T.race("GVCEVT", getClass().getName() + ".mouseReleased: ["+e+"]");
        }
        // Popups are evaluated on both press and release, because AWT reports the popup trigger on
        // either event depending on the platform.
        evaluatePopUp( this, e );
    }

    /**
     * Invoked when the mouse enters a component.
     * 
     * @param e
     *            MouseEvent
     */
    public void mouseEntered( MouseEvent e ) {
        // no-op
    }

    /**
     * Invoked when the mouse exits a component.
     * 
     * @param e
     *            MouseEvent
     */
    public void mouseExited( MouseEvent e ) {
        // no-op
    }

    /**
     * Generates a local popup trigger event for the sub component 0 and passes it
     * to the parent container.
     * 
     * @param c -
     *            controller, being current location of the event occurence.
     * @param e -
     *            The mouse event, containing the local mouse coordinates.
     */
    protected void evaluatePopUp( GuiVComponent c, MouseEvent e ) {
        int subComponentIndex = 0;
        evaluatePopUp( c, e, subComponentIndex );
    }

    /**
     * If the mouse event is a popup trigger, a local popup trigger event is passed
     * to the parent container and the mouse event is consumed.
     * 
     * @param c -
     *            Controller, being current location of the event occurrence.
     * @param e
     *            The mouse event, containing the local mouse coordinates.
     * @param subComponentIndex -
     *            Subcomponent where PopupTrigger takes place.
     */
    protected void evaluatePopUp( GuiVComponent c, MouseEvent e, int subComponentIndex ) {
        if( e.isPopupTrigger() ) {
            Point mouseClickPoint = new Point ( e.getPoint() );
            // The click point is converted to screen coordinates before it is passed up to the
            // parent.
            SwingUtilities.convertPointToScreen( mouseClickPoint, (Component)e.getSource() );
            
            GuiLocalPopupTriggerEvent localPopupTriggerEvent =
                new GuiLocalPopupTriggerEvent( c, mouseClickPoint, c.isContextMenu(), subComponentIndex );

            BasicContainerI parentContainer = getParentContainer();
            if (parentContainer != null) {
                parentContainer.guiEventOccurred(localPopupTriggerEvent);
            }
            // The popup trigger is consumed even when there is no parent to receive the local
            // event.
            e.consume();
        }
    }

    /**
     * Invoked when a mouse button is pressed on a component and then dragged.
     * 
     * @param e
     *            MouseEvent
     */
    public void mouseDragged( MouseEvent e ) {
        // no-op
    }

    /**
     * Invoked when the mouse button has been moved on a component (with no
     * buttons no down).
     * 
     * @param e
     *            MouseEvent
     */
    public void mouseMoved( MouseEvent e ) {
        // no-op
    }

    // KEY EVENTS

    /**
     * Invoked when a key has been pressed on a component.
     * 
     * @param e
     *            KeyEvent
     */
    public void keyPressed( KeyEvent e ) {
        if( T.race("GVCEVT") ) {
            T.race("GVCEVT", getClass().getName() + ".keyPressed: ["+e+"]");
        }
        // In select-area mode Escape cancels the selection and ends processing before any
        // clipboard, undo or session handling.
        if( GuiSelectAreaUtil.getSelectAreaMode() && e.getKeyCode() == KeyEvent.VK_ESCAPE ) {
            e.consume();
            GuiFrameWindow.cancelSelection( (GuiFrameWindow)getWindow() );
            return;
        }

        // Handle all clipboard related actions
        processClipboardActions( e );

        // Handle undo/redo if necessary
        if( GuiEditActionUtil.isUndoRedoAction( e ) ) {
            UndoManager theManager = ((GuiFrameWindow)getWindow()).getUndoManager();
            try {
                if( GuiEditActionUtil.isUndoAction( e ) ) {
                    // The undo state is saved before undo(), so the current edit can itself be
                    // undone.
                    saveUndoState();
                    theManager.undo();
                } else {
                    theManager.redo();
                }
            } catch( CannotUndoException cue ) {
                // Give a small feedback that undo didn't work properly
                Toolkit.getDefaultToolkit().beep();
            } catch( CannotRedoException cre ) {
                // Give a small feedback that redo didn't work properly
                Toolkit.getDefaultToolkit().beep();
            }
            e.consume();
        }

        // Cancel request if necessary
        if( isChanging() && GuiEditActionUtil.isCancelRequestAction( e ) ) {
            if( T.race( "RFC" ) ) {
                T.race( "RFC", "User activates 'cancel request' action" );
            }
            e.consume();
            if( mParentInfo != null ) {
                GuiSessionRootI theSession = getSessionRoot();
                theSession.cancelRequest();
            }
            return;
        }

        // Check for "new session" action
        if( isChanging() && GuiEditActionUtil.isNewSessionRequestAction( e ) ) {
            if( T.race( "RFC" ) ) {
                T .race( "RFC",
                    "GuiVComponent.keyPressed(KeyEvent e) User activates " + "'new session' action" );
            }
            e.consume();
            if( mParentInfo != null ) {
                GuiSessionRootI theSession = getSessionRoot();
                theSession.newSession();
            }
            return;
        }
        if( e.getModifiers() != 0 ) {
            if( GuiEditActionUtil.isPasteAction( e ) ) {
                // paste actions are allowed with modifiers
            } else {
                return;
            }
        }
    } // keyPressed

    private void processClipboardActions( KeyEvent e ) {
        if( T.race("CLIPBOARD") ) {
            T.race("CLIPBOARD", "GuiVComponent.keyPressed: " + e);
        }
        GuiParentInfo parentInfo = getParentInfo();
        if( parentInfo != null ) {
            GuiFrameWindow window = (GuiFrameWindow)parentInfo.getFrameWindowRoot();
            // handle selection areas (text separated by spaces)
            if( !GuiSelectAreaUtil.getSelectAreaMode() && GuiEditActionUtil.isTextSelectAreaAction( e ) ) {
                GuiSelectAreaUtil.setSpaceSeparatedForAllEnabled( true );
                GuiFrameWindow.startSelection( window );
                e.consume();
            } // handle selection area (rectangles)
            else if( !GuiSelectAreaUtil.getSelectAreaMode() && GuiEditActionUtil.isSelectAreaAction( e ) ) {
                GuiSelectAreaUtil.setSpaceSeparatedForAllEnabled( false );
                GuiFrameWindow.startSelection( window );
                e.consume();
            } // Handle all Copy/Cut/Paste action properly
            else if( GuiSelectAreaUtil.getSelectAreaExist() && GuiEditActionUtil.isCopyAction( e ) ){
                GuiFrameWindow.endSelection( window, null, 1 );
                e.consume();
            } else if( GuiSelectAreaUtil.getSelectAreaExist() && GuiEditActionUtil.isCutAction( e ) ) {
                GuiFrameWindow.endSelection( window, null, 2 );
                e.consume();
            } else if( GuiSelectAreaUtil.getSelectAreaExist() && GuiEditActionUtil.isPasteAction( e ) ) {
                GuiFrameWindow.endSelection( window, null, 0 );
                e.consume();
            }// get rid of old selection area
            else if( GuiSelectAreaUtil.getSelectAreaMode() && !GuiEditActionUtil.isCommandKeyAction( e ) ) {
                GuiFrameWindow.cancelSelection( window );
            }
        }
    }

    /**
     * Invoked when a key has been released on a component.
     * 
     * @param e
     *            KeyEvent
     */
    public void keyReleased( KeyEvent e ) {
        // no-op
    }

    /**
     * Invoked when a key has been typed on a component.
     * 
     * @param e
     *            KeyEvent
     */
    public void keyTyped( KeyEvent e ) {
        // Non-changeable components swallow typed characters, so the delegate receives no text
        // input.
        if( !isChangeable() ) {
            e.consume();
        }
    }

    // FOCUS EVENTS

    /**
     * Invoked when a control gains keyboard focus
     * 
     * @param e
     *            FocusEvent
     */
    public void focusGained( FocusEvent e ) {
        if( T.race("FOCUS") ) {
            T.race("FOCUS", getClass().getName() + ".focusGained(): hasFocus: "+hasFocus());
        }
        if ( mAWTComponent != null && this instanceof GuiEditableComponentI ) {
            GuiEditableComponentI editable = (GuiEditableComponentI) this;
            // Exchange components if an editor should be used
            Class<?> editorClass = editable.getEditorClass();
            Class<?> rendererClass = editable.getRendererClass();
            Class<?> componentClass = mAWTComponent.getClass();
            // The renderer is swapped for an editor only when the two classes differ and the
            // current delegate is not already of the editor class. A second focusGained()
            // therefore does not rebuild the editor.
            if( editorClass != rendererClass
                && editorClass != componentClass ) {
                // Create a temporary reference to my parent
                Container parent = mAWTComponent.getParent();
                // The position is taken before removeComponent() detaches the delegate, so the
                // editor is reinserted at the same slot. If the delegate is not a child, -1
                // appends it instead.
                int index = getComponentIndex( parent, mAWTComponent );
                // Remove this component
                removeComponent();
                // Add an editor at old position
                addEditor( parent, index );
                // The new editor asks for focus because the renderer that owned it has just been
                // removed.
                mAWTComponent.requestFocusInWindow();
            }
        }
        registerFocussedComponent();
    }

    /**
     * Invoked when a control loses keyboard focus
     * 
     * @param e
     *            FocusEvent
     */
    public void focusLost( FocusEvent e ) {
        if( T.race("FOCUS") ) {
            T.race("FOCUS", getClass().getName() + ".focusLost(): hasFocus: "+hasFocus());
        }
        if( mAWTComponent != null && this instanceof GuiEditableComponentI ) {
            GuiEditableComponentI editable = (GuiEditableComponentI) this;
            // Exchange components if an editor was used
            Class<?> editorClass = editable.getEditorClass();
            Class<?> rendererClass = editable.getRendererClass();
            if( editorClass != rendererClass ) {
                // Get output from current editor
                editable.setupFromEditor( mAWTComponent );
                
                // Create a temporary reference to my parent
                Container parent = mAWTComponent.getParent();
                // Without an AWT parent there is no slot to restore, so the editor stays in place.
                if( parent != null ) {
                    int index = getComponentIndex( parent, mAWTComponent );
                    // Remove this component
                    removeComponent();
                    // Add back a renderer
                    addRenderer( parent, index );
                }
            }
        }
    }

    /**
     * Allows subclasses to read the state of the given delegate into the model.
     * 
     * @param c
     */
    public void setupFromEditor( Component c ) {
        // Do nothing
    }

    /**
     * Call setupFromEditor() with mAWTComponent as component, if it exists.
     */
    public final void setupFromEditor() {
        if( mAWTComponent != null ) {
            setupFromEditor( mAWTComponent );
        }
    }
 
    /**
     * Write current delegate's state to a store for later comparison 
     * or restoration.
     */
    public void saveComponentState() {
        // Do nothing
    }

    /**
     * Reads the delegate's state and fires the value changes; does nothing for
     * uninitialized personas proxies.
     * 
     * @param container The container to which new events shall be added
     * @param saveState True if state shall be saved after computing the changes
     */
    public void fireValueChanges( BasicContainerI container, boolean saveState ) {
        // Uninitialized personas proxies fire nothing and save nothing. The same rule applies in
        // endComponentUpdate().
        if( isPersonasProxyInitialized() ) {
            try
            {
                // The editor state is read into the model first, so that super.fireValueChanges()
                // compares the values currently on screen. A RuntimeException here is traced and
                // the changes are still fired.
                setupFromEditor( mAWTComponent );
            }
            catch(RuntimeException e)
            {
                T.raceError(GuiObjectInfo.getClassName(this)+
                    ".fireValueChanges(): Runtime exception while calling setupFromEditor(): "+e,e);
            }
            super.fireValueChanges( container, saveState );
            // The state is saved only after the changes are computed. Saving earlier would make
            // the current values look unchanged.
            if( saveState ) {
                saveComponentState();
            }
        }
    }  

    /**
     * Collects all value changes from this control and puts them into <i>eventList</i>.
     * In addition focus and frame focus events are added if this component holds the focus.
     * 
     * @param eventList
     *            The list of events to be added
     */
    protected void getValueChanges( List<GuiValueChangeEvent> eventList ) {
        super.getValueChanges( eventList );
        GuiParentInfo parentInfo = getParentInfo();
        if( parentInfo != null ) {
            GuiUserArea userArea = parentInfo.getUserArea();
            GuiSessionRootI session = getSessionRoot();
            if( userArea != null ) {
                // Focus and cursor events are added only by the component holding R/3 focus in its
                // user area.
                if( userArea.getR3Focus() == this ) {
                    getFocusChange( eventList );
                    getCursorChange( eventList );
                }
                // Set R/3 frame focus for components that are currently R/3 frame focussed
                if ( session != null 
                     && session.isR3FrameFocusEventActive() 
                     && session.getR3FrameFocus() == this 
                   ) {
                    getFrameFocusChange( eventList );
                }
            }
        }
    }
    

    /**
     * Gathers all possible cursor change events
     * Can be overridden by controls who have the possibility to create cursor positioning transactions
     * 
     * @param eventList the list of events to be added
     */
    public void getCursorChange( List<GuiValueChangeEvent> eventList ) {
        // The current implementation doesn't generate any cursor change events
        // However, this can be overridden.
    }
    
    /** Adds R/3 focus event to eventList. */ 
    public void getFocusChange( List<GuiValueChangeEvent> eventList ) {
        GuiCurrentFocus currentFocus = new GuiCurrentFocus( this );
        if( T.race("FOCUS") ) {
            T.race("FOCUS", "GuiVComponent.getFocusChange() focus sent to R/3: [" + this + "]");
        }
        eventList.add( currentFocus );
    }
    
    /**
     * Adds R/3 frame focus event to eventList. 
     * 
     * @param eventList
     */
    public void getFrameFocusChange( List<GuiValueChangeEvent> eventList ) {
        GuiCurrentFrameFocus frameFocus = new GuiCurrentFrameFocus( this );
        if( T.race("FOCUS") ) {
            T.race("FOCUS", "GuiVComponent.getFrameFocusChange() focus sent to R/3: [" + this + "]");
        }
        eventList.add( frameFocus );
    }

    
    public boolean isRegisteringFocusedComponent() {
        return isR3FocusWanted();
    }
    
    public int getComponentIndex( Container container, Component c ) {
        // This returns -1 when c is not a child. addEditor() then appends at the end.
        Component[] component = container.getComponents();
        for( int i = 0; i < component.length; i++ ) {
            Component comp = component[i];
            if( comp == c )
                return i;
        }
        return -1;
    }

    /**
     * An easy convenience method that puts a property to this instance via
     * the corresponding methods of the SAPEditorComponentI interface.
     * 
     * @param key
     *            The key to set the property with
     * @param value
     *            The property's value
     */
    public void putClientProperty( Object key, Object value ) {
        // This does nothing without a delegate. A delegate must implement SAPEditorComponentI.
        if( mAWTComponent != null )
            ((SAPEditorComponentI)mAWTComponent).putClientProperty( key, value );
    }
    
    /**
     * An easy convenience method that returns a client property via
     * one of the SAPEditorComponentI methods of the delegate. If there
     * is no delegate available, null is returned.
     * 
     * @param key The property's key to be returned
     * @return The property's value
     */
    public Object getClientProperty( Object key ) {
        Object retVal = null;
        // Get the right property from a SAPEditorComponentI
        if( mAWTComponent != null )
            retVal = ((SAPEditorComponentI)mAWTComponent).getClientProperty( key );
        return retVal;
    }

    /**
     * An easy convenience method that removes a property from this instance
     * via the corresponding methods of the SAPEditorComponentI interface.
     * 
     * @param key
     *            The key to set the property with
     */
    public void removeClientProperty( Object key ) {
        if( mAWTComponent != null )
            ((SAPEditorComponentI)mAWTComponent).putClientProperty( key, null );
    }

    /**
     * Trims blank from left.
     * 
     * @return the complete trimmed string
     */
    protected String trimLeft( String src ) {
        int len = src.length();
        char[] value = new char[len];
        src.getChars( 0, len, value, 0 );
        int i = 0;
        // Every character up to and including the space counts as blank, so control characters are
        // trimmed too. For example, "  ab " becomes "ab ", and an all-blank string becomes "".
        while( (i < len) && (value[i] <= ' ') ) {
            i++;
        }
        return src.substring( i );
    }

    /**
     * Trims blank from right
     * 
     * @return the complete trimmed string
     */
    protected String trimRight( String src ) {
        int len = src.length();
        char[] value = new char[len];
        src.getChars( 0, len, value, 0 );
        int st = len - 1;
        // The string is trimmed from the right with the same blank rule. For example, "  ab \t"
        // becomes "  ab".
        while( ((st >= 0) && (value[st] <= ' ')) ) {
            st--;
        }
        return src.substring( 0, st + 1 );
    }

    /**
     * Retrieves the insets of the AWT parent of the delegate
     * 
     * @return the Insets as defined by the parent component
     */
    public Insets getParentInsets() {
        return getParentInsets( mAWTComponent );
    }

    /**
     * Retrieves the insets of the AWT parent of the given component
     * 
     * @param c The component to get the margins for
     * @return the Insets of the parent, or empty insets
     */
    private Insets getParentInsets( Component c ) {
        // Initial value
        Insets parentInsets = new Insets( 0, 0, 0, 0 );
        
        if (c != null) {
            Container awtParent = c.getParent();
            if (awtParent != null) {
                parentInsets = awtParent.getInsets();
            }
        }
        
        return parentInsets;
    }
    
    /**
     * Returns whether the AWT representant is showing. Without an AWT representant
     * the parent is asked.
     * 
     * @return true if the delegate is showing, otherwise false 
     */
    public boolean isDelegateShowing() {
        boolean showing = false;
        if (mAWTComponent != null) {
            showing = mAWTComponent.isShowing();
        } else {
            BasicContainerI parent = getParentContainer();
            // Without a delegate, visibility is taken from the nearest parent that can answer.
            if (parent != null && (parent instanceof GuiVComponentI)) {
                showing = ((GuiVComponentI) parent).isDelegateShowing();
            }
        }
        return showing;
    }

    
    /**
     * Returns the window in which the receiver is added, as determined by
     * the parent. Returns null if no container is available.
     * 
     * @return the container
     */
    public GuiVContainer getWindow() {
        GuiVContainer retVal = null;
        // The window is found by walking up mParent. This returns null once the parent is not a
        // GuiVComponent.
        if (mParent != null && (mParent instanceof GuiVComponent)) {
            retVal = ((GuiVComponent) mParent).getWindow();
        }
        return retVal;
    }
    
    /**
     * Is the window containing this control the currently active window?
     * @return true if the frame window is active
     */
    public boolean isWindowActive() {
        boolean result = false;
        // This returns false without parent info.
        if (mParentInfo != null) {
            GuiFrameWindowRootI window = ((GuiParentInfo) mParentInfo).getFrameWindowRoot();
            result = window.isActive();
        }
        return result;
    }
    
    /**
     * @return the personasobject
     */
    public PersonasGuiVComponentI getPersonasObject() {
        return mPersonasObject;
    }
    
    /**
     * @return the personas delegate of this component, see getPersonasObject
     */
    public PersonasBasicComponentI getBasicPersonasDelegate() {
        return mPersonasObject;
    }

    /**
     * @return the tooltip, or the tooltip of the personas object where it sets one
     */
    public String getPersonasTooltip() {
        String tooltip = getTooltip();
        if (mPersonasObject != null && mPersonasObject.getTooltip() != null) {
            tooltip = mPersonasObject.getTooltip();
        }
        return tooltip;
    }

    /**
     * @return the metric of the session's cells
     */
    public GuiMetric getSessionMetric() {
        return GuiMetric.getMetric();
    }

    /**
     * @param obj the personasObject to set
     */
    public void setPersonasObject(PersonasGuiVComponentI obj){
        mPersonasObject = obj;
    }
    
    /**
     * Sets Scripting ID. If the id changes, the personas object is dropped.
     */
    public void setScriptingID(String _scriptingID) {
        // The personas object is dropped only when an existing id changes. The first assignment
        // keeps it.
        if(getScriptingID() != null 
          && !getScriptingID().equals( _scriptingID )) {
                mPersonasObject= null;
        }
        super.setScriptingID(_scriptingID);
    }
    
    
    ///////////////////////////////////////////////////////////////////////////
    // GuiVComponentProxyI
    ///////////////////////////////////////////////////////////////////////////
    /**
     * Returns whether this GuiVComponent is registered as a Personas Proxy
     * 
     * @return true if registered as proxy
     */
    public final boolean isRegisteredPersonasProxy() {
        return mProxyRegistered;
    }

    /**
     * Returns Personas specific Id (id without session id) 
     * @return
     */
    public final String getPersonasId() {
        String retVal = null;
        GuiParentInfo parentInfo = getParentInfo();
        if (parentInfo != null) {
            String scriptingId = getId();
            // Every occurrence of the session id followed by "/" is removed, not just a leading
            // one. For example, "S/a/b" with session id "S" gives "a/b".
            String sessionId = parentInfo.getSessionRoot().getId() + "/";
            retVal = scriptingId.replace(sessionId, "");
        }
        return retVal;
    }
    
    /**
     * Return true if the proxy is still initial or the personas object
     * requests an update every time.
     * 
     * @return true if proxy needs update  
     */
    public final boolean proxyNeedsUpdate() {
        boolean retVal = false;
        // Without a personas object this reports no update and traces an error.
        if (getPersonasObject() != null) {
            PersonasGuiVComponentI delegate = getPersonasObject();
            // initial instance => update
            if (mProxyInitial 
                // forced update => update
                || (delegate != null 
                    && delegate.isProxyUpdateAlways() != null 
                    && delegate.isProxyUpdateAlways().booleanValue()) ) {
                retVal = true;
            } 
        } else {
            T.raceError("GuiVComponent.proxyNeedsUpdate() no delegate for id: "
                + getId());
        }
        return retVal;
    }
    
    /**
     * Forces the proxy to update.
     */
    public void proxyForceUpdate() {
        mProxyInitial = true;
    }
    
    /**
     * Copies the current proxy state from the original control.
     */
    public void getProxyStateFromOriginalControl(PersonasManager personasManager)   {
        BasicComponentI originalControl = personasManager.getProxyManager().getOriginalControl(getPersonasObject());
        if (originalControl != null) {
            getProxyStateFromOriginalControlImpl(originalControl);
            // The initial flag is cleared only after a successful copy. Until then
            // isPersonasProxyInitialized() stays false and endComponentUpdate() keeps skipping
            // setup.
            mProxyInitial = false;
        } else {
            T.raceError("GuiVComponent.getProxyStateFromOriginalControl(); can't find original control for id: "
                    + getPersonasObject().getOriginalId());
        }
    }

    public final void getProxyStateFromOriginalControlImpl(BasicComponentI originalControl) {
        copyPropertiesFrom( originalControl );
    }
    
    /**
     * Copies the current proxy state to the original control.
     */
    public void setProxyStateToOriginalControl(PersonasManager personasManager) {
        BasicComponentI originalControl = personasManager.getProxyManager().getOriginalControl(getPersonasObject());
        if (originalControl != null) {
            setProxyStateToOriginalControlImpl(originalControl);
        } else {
            T.raceError("GuiVComponent.setProxyStateToOriginalControl(); can't find original control for id: "
                    + getPersonasObject().getOriginalId());
        }
    }

    public final void setProxyStateToOriginalControlImpl(BasicComponentI originalControl)   {
        // ask original control to copy my state to it
        originalControl.copyPropertiesFrom( this );
    }  

    
    /**
     * Registers us as a personas proxy with the personas manager, if the personas
     * object has an original id and we are not registered yet. The proxy is
     * unregistered by cleanUp().
     * 
     * @param personasManager
     */
    public final void registerProxy(PersonasManager personasManager) {
        // Registration requires a personas object with an original id and happens at most once,
        // until cleanUp() resets the flag.
        if (mPersonasObject != null 
            && mPersonasObject.getOriginalId() != null
            && !mProxyRegistered ) {
            personasManager.registerProxy( this );
            mProxyRegistered = true;
        }        
    }

    
    /**
     * Returns false for a registered proxy whose state was not yet read from the
     * original control, otherwise true.
     * @return
     */
    public final boolean isPersonasProxyInitialized() {
        boolean retVal = true; // defaults to anything but a proxy
        // Only a registered proxy that is still initial counts as uninitialized. Non-proxies are
        // always initialized.
        if (isRegisteredPersonasProxy() && mProxyInitial ) {
            retVal = false;  
        }
        return retVal;
    }
    
    /**
     * Is this component a personas proxy?
     *   
     * @return true if original id of the personas object has been set
     */
    public final boolean isPersonasProxy() {
        boolean retVal = false;
        // A component is a proxy as soon as its personas object carries an original id, whether or
        // not it is registered.
        if (getPersonasObject() != null 
           && getPersonasObject().getOriginalId() != null) {
                retVal = true;
        } 
        return retVal;
    }

    /**
     * True if the control has pending value changes
     * @return
     */
    public final boolean isProxyDirty() {
        List<GuiValueChangeEvent> eventList = new ArrayList<GuiValueChangeEvent>();
        // In the base implementation the component holding R/3 focus always reports dirty, because
        // a focus event is added to the list.
        getValueChanges(eventList);
        return !eventList.isEmpty();
    }
}
