package com.sap.platin.r3.control;

import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.control.sapawt.SAPPanel;
import com.sap.platin.r3.control.sapawt.SAPUserArea;
import com.sap.platin.r3.util.GuiParentInfo;

//
// Class GuiUserArea
//

/**
 * GUI_FRMWRK: This class represents the Userarea component. It
 * contains all sub controls like Table, Textfields etc. visible in
 * dynpro or list mode.
 *
 */
public class GuiUserArea
    extends com.sap.platin.r3.control.GuiListContainer
    implements com.sap.platin.r3.control.GuiUserAreaI,
               java.beans.PropertyChangeListener,
               com.sap.platin.r3.api.GuiUserAreaAutoI,
               com.sap.platin.base.util.GuiLockListener,
               com.sap.platin.r3.api.GuiUserAreaProxyI
{
    final static public String _perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiUserArea.java#9 $";

    /**
     * These are dynpro cell counts used by defaultSize.
     */
    static final public int DEFAULT_ROWS = 22;
    static final public int DEFAULT_COLS = 84;

    static final public int BORDER_LEFT   = 8;
    static final public int BORDER_RIGHT  = 8;
    static final public int BORDER_TOP    = 8;
    static final public int BORDER_BOTTOM = 8;

    // Used to determine the real focus
    private com.sap.platin.r3.cfw.GuiVComponentI    mR3Focus                    = null;
    private com.sap.platin.r3.api.GuiComponentAutoI mOrigFocus                  = null;

    // Flag to mark if (re)sizing of userarea should be ignored or not.
    private boolean                                 mFlushingResize             = false;
    private boolean                                 mResizePending              = false;

    private com.sap.platin.base.util.GuiPoint       mOrigLastSentVisibleSize    = new com.sap.platin.base.util.GuiPoint(0, 0, com.sap.platin.base.util.GuiMetric.DYNPRO);
    private com.sap.platin.base.util.GuiPoint       mLastSentVisibleSize        = new com.sap.platin.base.util.GuiPoint(0, 0, com.sap.platin.base.util.GuiMetric.DYNPRO);

    // visual (on-screen) window size
    private com.sap.platin.base.util.GuiPoint mVisualSize = new com.sap.platin.base.util.GuiPoint(0, 0, com.sap.platin.base.util.GuiMetric.DYNPRO);
    private int                                     mScrollBarWidth             = 0;

    private ComponentResizeListener                 mComponentResizeListener;

    private long                                    mDynproFontWidth;  // The control uses pixels
    private long                                    mDynproFontHeight; // The control uses pixels
    private long                                    mListFontWidth;    // The control uses pixels
    private long                                    mListFontHeight;   // The control uses pixels

    private long                                    mOrigDynproFontWidth;  // The control uses pixels
    private long                                    mOrigDynproFontHeight; // The control uses pixels
    private long                                    mOrigListFontWidth;    // The control uses pixels
    private long                                    mOrigListFontHeight;   // The control uses pixels

    private java.util.HashMap<String, com.sap.platin.r3.util.GuiButtonGroup>   mButtonGroups = null;


    /**
     * Standard constructor.
     */
    public GuiUserArea()
    {
        super();
        mButtonGroups       = new java.util.HashMap<String, com.sap.platin.r3.util.GuiButtonGroup>();

        if (com.sap.platin.trace.T.race("GUA"))
        {
            com.sap.platin.trace.T.race("GUA", "new GuiUserArea");
        }
    } // GuiUserArea

    /**
     * Create and setup the component (factory method).
     */
    @Override
    public java.awt.Component createDefaultRenderer()
    {
        // Do default (floor)
        super.createDefaultRenderer();

        setConstraints (java.awt.BorderLayout.CENTER);      // Add property

        setLayoutMgr(new com.sap.platin.r3.cet.GuiShellLayoutMgr());

        getSAPScrollPane ().setTopLevelScrollPane (true);

        return mAWTComponent;
    } // createDefaultRenderer

    /**
     * Create and setup the component (factory method). Same as the renderer.
     */
    @Override
    public java.awt.Component createDefaultEditor()
    {
        // Each call runs the full renderer setup again, including a new layout manager.
        return createDefaultRenderer();
    } // createDefaultEditor

    /**
     * Add a component group item to a button group.
     *
     * @param   groupKey  The group key value
     * @param   groupItem The component to add to the group
     * @return the button group for the given key
     */
    public com.sap.platin.r3.util.GuiButtonGroup addToButtonGroup(String groupKey,
                                                                  com.sap.platin.r3.util.GuiButtonGroupItemI groupItem)
    {
        // Groups are created on first use per key, so items added with the same key share one
        // group.
        com.sap.platin.r3.util.GuiButtonGroup buttonGroup = mButtonGroups.get(groupKey);

        if (buttonGroup == null)
        {
            buttonGroup         = new com.sap.platin.r3.util.GuiButtonGroup(groupKey);
            mButtonGroups.put(groupKey, buttonGroup);
        }

        buttonGroup.add(groupItem);

        return buttonGroup;
    } // addToButtonGroup

    /**
     * Removes a component group item from a button group. Empty groups are dropped.
     *
     * @param   groupId   the id of the button group to remove from
     * @param   groupItem  The component group item to remove
     */
    public void removeFromButtonGroup (String groupId,
                                       com.sap.platin.r3.util.GuiButtonGroupItemI groupItem)
    {
        com.sap.platin.r3.util.GuiButtonGroup buttonGroup = mButtonGroups.get(groupId);
        // An unknown group id is ignored. A group that becomes empty is removed, so a later add
        // with that key creates a fresh group.
        if (buttonGroup == null)
        {
            return;
        }

        buttonGroup.remove (groupItem);

        if (buttonGroup.isEmpty())
        {
            mButtonGroups.remove (groupId);
        }
    } // removeFromButtonGroup

    /**
     * Returns the type id(base class id) for the instance.
     *
     * @return the type id(base class id) for the instance
     */
    @Override
    public java.lang.String getIdBase()
    {
        return getTypeId();
    }

    /*
     * Get user area Insets
     */
    public java.awt.Insets getUserAreaInsets()
    {
        java.awt.Insets spInsets =
            getSAPScrollPane().getInsets ();
        // This adds the fixed 8-pixel border on each side to the scroll pane's own insets. For
        // example, a scroll pane inset of 1 gives 9 on every side.
        java.awt.Insets retVal =
            new java.awt.Insets(BORDER_TOP + spInsets.top,
                                BORDER_LEFT + spInsets.left,
                                BORDER_BOTTOM + spInsets.bottom,
                                BORDER_RIGHT + spInsets.right);
        return retVal;
    }

    @Override
    protected void setupComponentImpl(java.awt.Component c)
    {
        com.sap.platin.r3.control.sapawt.SAPUserArea contentPane = (com.sap.platin.r3.control.sapawt.SAPUserArea) mAWTComponent;

        // Update shell mode (need on switch fromList to Dynpro)
        contentPane.setListMode(isListMode());

        // The background is set up before the superclass runs its own setup.
        setupBackground (c);

        super.setupComponentImpl(c);
    }

    /**
     * Free the resources taken by this GuiUserArea.
     */
    @Override
    public void cleanUp ()
    {
        // Keep the panes before the super class cleans up
        SAPPanel userAreaPane = (com.sap.platin.r3.control.sapawt.SAPPanel) mAWTComponent.getParent ();
        SAPUserArea contentPane = (com.sap.platin.r3.control.sapawt.SAPUserArea) mAWTComponent;

        super.cleanUp();

        mComponentResizeListener = null;
        mOrigLastSentVisibleSize = null;
        mLastSentVisibleSize = null;
        mR3Focus = null;

        // Children are removed first, then the content pane leaves the panel. Clearing the layout
        // drops the BorderLayout set in createContent.
        contentPane.removeAll();
        userAreaPane.remove(contentPane);
        userAreaPane.setLayout(null);
    }

    /**
     * Make sure the Swing component has the latest UI settings for UI Changes.
     */
    @Override
    public void updateUIChanges()
    {
        super.updateUIChanges();

        SAPPanel userAreaPane = (com.sap.platin.r3.control.sapawt.SAPPanel) mAWTComponent.getParent ();
        // The border is set again because a UI update can reset it. The following resize check
        // picks up any resulting size change.
        userAreaPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8) );

        // For updated ui's, the size could have changed
        scrollPaneResized();
    }

    /**
     * Recalculate and set the size of this component from mBounds.
     *
     * @param c      The component to set the size on
     * @return the result of setComponentsSize
     */
    @Override
    public java.awt.Rectangle resetGuiBounds(java.awt.Component c)
    {
        return setComponentsSize(c, mBounds);
    }

    /**
     * Set the size and bounds on the outer visual container of this component.
     * Only the SAPScrollPane gets the full bounds, other components get the size.
     *
     * @param c          The component to set the size on
     * @param rect       The new bounds
     */
    @Override
    protected void setOuterComponentsBounds(java.awt.Component c,
                                            com.sap.platin.base.util.GuiRectangle rect)
    {
        // A null rectangle leaves the component untouched. Only the scroll pane receives a
        // position; other components only get their size set.
        if (rect != null)
        {
            if (c instanceof com.sap.platin.r3.control.sapawt.SAPScrollPane)
            {
                setComponentsBounds (c, rect);
            }
            else
            {
                setComponentsSize (c, rect);
            }
        }
    }

    /**
     * Attach the listeners to the component.
     *
     * @param component  The component to attach listeners to
     */
    @Override
    public void attachListeners(java.awt.Component component)
    {
        component.addMouseListener(this);
        component.addMouseMotionListener(this);

        // Add listeners for resizing userarea (of scroll pane)
        if (mComponentResizeListener == null)
        {
            mComponentResizeListener = new ComponentResizeListener();
        }

        // One listener instance is reused, so detachListeners removes exactly what was attached
        // here. Only the scroll pane is observed, not the given component.
        getSAPScrollPane().addComponentListener(mComponentResizeListener);

    } // attachListeners

    /**
     * Detach the listeners to the component.
     *
     * @param component  The component to detach listeners from
     */
    @Override
    public void detachListeners(java.awt.Component component)
    {
        component.removeMouseListener(this);
        component.removeMouseMotionListener(this);

        // Remove listeners from SAPScrollPane
        getSAPScrollPane().removeComponentListener(mComponentResizeListener);
    }

    /**
     * Set the parent container and info.
     *
     * When added, the user area registers as GUI lock listener at the session and
     * as listener for permanent focus owner changes. When the parent is removed,
     * these listeners are removed.
     *
     * @param container  New parent container
     * @param parentInfo New parent information
     */
    @Override
    public synchronized void setParent (com.sap.platin.base.cfw.BasicContainerI container, com.sap.platin.base.util.BasicParentInfoI parentInfo)
    {
        // Set the user area to a clone of the parent info
        GuiParentInfo cloneInfo = null;

        if (parentInfo != null)
        {
            // A clone is used so that setting the user area does not alter the caller's parent
            // info. The session is still read from the original, and parentInfo must be a
            // GuiParentInfo or the cast fails.
            cloneInfo = (GuiParentInfo) parentInfo.clone();
            cloneInfo.setUserArea(this);
        }

        com.sap.platin.r3.session.GuiSessionRootI session = null;

        if (parentInfo != null)
        {
            session = ((GuiParentInfo) parentInfo).getSessionRoot();
        }

        // Listeners are registered only when a container is given. Passing a null container is the
        // only path that removes them again.
        if (container != null)
        {
            if (session != null)
            {
                session.addGuiLockListener(this, true);
            }

            java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().addPropertyChangeListener("permanentFocusOwner", this);
        }
        else
        {
            java.awt.KeyboardFocusManager.getCurrentKeyboardFocusManager().removePropertyChangeListener("permanentFocusOwner", this);

            if (session != null)
            {
                session.removeGuiLockListener(this);
            }
        }

        if (com.sap.platin.trace.T.race("GUA"))
        {
            com.sap.platin.trace.T.race("GUA", "   cloneInfo: " + cloneInfo);
            if (cloneInfo != null)
            {
                com.sap.platin.trace.T.race("GUA", "   userArea : " + cloneInfo.getUserArea());
            }
        }

        // Make sure that the superclass does not use the original parent info
        super.setParent(container, cloneInfo);

        if (container != null)
        {
            // The name is taken from the container only after super.setParent has stored the new
            // parent.
            mName = container.getIdForChild(this);
        }
    }

    /**
     * Get any changes in some properties before an event is fired
     *
     * The properties checked here are font metrics, visible size, scroll bar width
     * and, if no R/3 focus is set, the focus.
     *
     * @param eventList The list of value change event to add to
     */
    @Override
    public void getValueChanges(java.util.List<com.sap.platin.base.api.event.GuiValueChangeEvent> eventList)
    {
        super.getValueChanges(eventList);

        getFontMetricsChange(eventList);

        getVisibleSizeChange(eventList);

        getScrollBarWidthChange(eventList);

        // The Swing focus is reported only when no R/3 focus has been registered. A GuiShell
        // focused via propertyChange suppresses that report.
        if (getR3Focus() == null)
        {
            getFocusChange(eventList);
        }
    }

    /**
     * Do after an event to remember changes in some properties that has been fired
     *
     * Remembers the font metrics and the last sent visible size.
     */
    @Override
    public void saveComponentState()
    {
        mOrigDynproFontWidth     = mDynproFontWidth;
        mOrigDynproFontHeight    = mDynproFontHeight;
        mOrigListFontWidth       = mListFontWidth;
        mOrigListFontHeight      = mListFontHeight;
        // This shares the reference rather than copying it. That is harmless because
        // getVisibleSize builds a new point on every call, so mLastSentVisibleSize is never
        // modified in place.
        mOrigLastSentVisibleSize = mLastSentVisibleSize;

        super.saveComponentState();
    }

    /**
     * Adds a GuiFontMetricsChange event to the list if the font metrics has changed.
     *
     * @param eventList The list of value change event to add to
     */
    public void getFontMetricsChange(java.util.List<com.sap.platin.base.api.event.GuiValueChangeEvent> eventList)
    {
        if (isFontMetricsChanged())
        {
            com.sap.platin.r3.api.event.GuiFontMetricsChange fontMetricsChange = new com.sap.platin.r3.api.event.GuiFontMetricsChange(this, mDynproFontWidth, mDynproFontHeight, mListFontWidth, mListFontHeight);
            eventList.add(fontMetricsChange);

            if (com.sap.platin.trace.T.race("GUAR"))
            {
                com.sap.platin.trace.T.race("GUAR", "GuiUserArea.fireFontMetricsChanges(): fontMetrics has changed");
            }
        } // if
    }

    /**
     * Updates the member variables mDynproFontHeight, mDynproFontWidth,
     * mListFontHeight and mListFontWidth to the currently used font metric
     * values and checks if they differ from the last saved values.
     *
     * Called by getFontMetricsChange and scrollPaneResized.
     * @return true if it has changed
     */
    private boolean isFontMetricsChanged()
    {
        // Converting a 1x1 point from the dynpro metric (0) and the list metric (1) into pixels
        // (3) gives the size of one character cell in each mode.
        com.sap.platin.base.util.GuiPoint dnyproPoint = new com.sap.platin.base.util.GuiPoint(1, 1, com.sap.platin.base.util.GuiMetric.DYNPRO);
        dnyproPoint = com.sap.platin.base.util.GuiMetric.convertMetric(dnyproPoint, dnyproPoint.metric, com.sap.platin.base.util.GuiMetric.PIXEL);

        com.sap.platin.base.util.GuiPoint listPoint = new com.sap.platin.base.util.GuiPoint(1, 1, com.sap.platin.base.util.GuiMetric.LIST);
        listPoint = com.sap.platin.base.util.GuiMetric.convertMetric(listPoint, listPoint.metric, com.sap.platin.base.util.GuiMetric.PIXEL);

        mDynproFontWidth  = dnyproPoint.x;
        mDynproFontHeight = dnyproPoint.y;

        mListFontWidth    = listPoint.x;
        mListFontHeight   = listPoint.y;

        if (com.sap.platin.trace.T.race("GUAR"))
        {
            com.sap.platin.trace.T.race("GUAR", "GuiUserArea.isFontMetricsChanged(): DynproMetrics.width: " + mDynproFontWidth + ", DynproMetrics.height: " + mDynproFontHeight + " ListMetrics.width: " + mListFontWidth + ", ListMetrics.height: " + mListFontHeight);
        }

        // Each call refreshes the four current font fields as a side effect, so callers always see
        // the latest pixel metrics afterwards. The result compares them with the values saved by
        // saveComponentState, not with the previous call. It keeps reporting a change until that
        // save happens.
        return mDynproFontWidth != mOrigDynproFontWidth ||
               mDynproFontHeight != mOrigDynproFontHeight ||
               mListFontWidth != mOrigListFontWidth ||
               mListFontHeight != mOrigListFontHeight;
    }

    /**
     * Adds a GuiVisibleSizeChange event to the list if the visible size differs
     * from the last sent one.
     *
     * @param eventList The list of value change event to add to
     */
    public void getVisibleSizeChange(java.util.List<com.sap.platin.base.api.event.GuiValueChangeEvent> eventList)
    {
        com.sap.platin.base.util.GuiPoint newUserAreaSize = getVisibleSize();
        // The comparison is against the size saved by saveComponentState, not the one set a few
        // lines below. Until the event round completes, every call adds another
        // GuiVisibleSizeChange.
        if (newUserAreaSize.x != mOrigLastSentVisibleSize.x ||
            newUserAreaSize.y != mOrigLastSentVisibleSize.y)
        {
            java.lang.Object eventSource = getParentInfo().getFrameWindowRoot ();
            com.sap.platin.r3.api.event.GuiVisibleSizeChange visibleSizeChange =
                new com.sap.platin.r3.api.event.GuiVisibleSizeChange(eventSource,
                                                                     ( long ) ((newUserAreaSize.x < 0) ? 0 : newUserAreaSize.x),
                                                                     ( long ) ((newUserAreaSize.y < 0) ? 0 : newUserAreaSize.y));
            eventList.add(visibleSizeChange);

            if (com.sap.platin.trace.T.race("GUAR"))
            {
                com.sap.platin.trace.T.race("GUAR", "GuiUserArea.fireVisibleSizeChanges(): width: " + newUserAreaSize.x + ", height: " + newUserAreaSize.y);
            } // if

            // This becomes the reference only after saveComponentState copies it into
            // mOrigLastSentVisibleSize.
            mLastSentVisibleSize = newUserAreaSize;

        } // if

    } // getVisibleSizeChange

    /**
     * Adds a GuiScrollBarWidthChange event to the list if the scrollbar width changed.
     *
     * @param eventList The list of value change event to add to
     */
    public void getScrollBarWidthChange(java.util.List<com.sap.platin.base.api.event.GuiValueChangeEvent> eventList)
    {

        int width = getScrollBarWidth();

        // ignore scrollbar width changes to 0
        if (width != mScrollBarWidth && width > 0)
        {
            com.sap.platin.r3.api.event.GuiScrollBarWidthChange withChange = new com.sap.platin.r3.api.event.GuiScrollBarWidthChange(this, width);
            eventList.add(withChange);
            mScrollBarWidth = width;

            if (com.sap.platin.trace.T.race("GUAR"))
            {
                com.sap.platin.trace.T.race("GUAR", "GuiUserArea.fireScrollBarWidthChange(): width: " + width);
            }
        }
    }

    /**
     * Returns the size of the current visible window in pixels,
     * without the parent insets.
     *
     * @return the size of the current visible window.
     */
    private com.sap.platin.base.util.GuiPoint getVisibleSize()
    {
        // init newUserAreaSize with the size of the userArea
        java.awt.Dimension viewSize = getSAPScrollPane().getSize();
        com.sap.platin.base.util.GuiPoint newSize = new com.sap.platin.base.util.GuiPoint(viewSize.width, viewSize.height, com.sap.platin.base.util.GuiMetric.PIXEL);

        // consider the insets
        java.awt.Insets insets = getParentInsets();

        // For example, an 800x600 scroll pane with 8-pixel insets on every side gives 784x584. A
        // pane smaller than its insets clamps to 0.
        newSize.x -= insets.left + insets.right;
        newSize.y -= insets.top + insets.bottom;

        // prevent negative values
        newSize.x = Math.max(newSize.x, 0);
        newSize.y = Math.max(newSize.y, 0);

        return newSize;
    }

    /**
     * Setup background from the Personas custom style, or reset it.
     *
     */
    protected void setupBackground(java.awt.Component c)
    {
        com.sap.platin.r3.personas.api.PersonasGuiUserAreaI pd = (com.sap.platin.r3.personas.api.PersonasGuiUserAreaI) getPersonasObject();
        com.sap.platin.r3.control.sapawt.PersonasSAPUserAreaI userArea = (com.sap.platin.r3.control.sapawt.PersonasSAPUserAreaI) c;

        // Without a custom style every background property is reset to null, so switching to a
        // screen without a style clears the previous background. Keys missing from the style also
        // pass null.
        if (pd != null && pd.getCustomStyle() != null)
        {
            java.util.HashMap<String, String> customStyle = (java.util.HashMap<String, String>) pd.getCustomStyle();
            com.sap.platin.r3.personas.PersonasManager pManager = ((com.sap.platin.r3.session.GuiSession) getSessionRoot()).getPersonasManager ();

            userArea.setBackgroundUrl(customStyle.get("backgroundImage"), pManager);
            userArea.setBackgroundColor(customStyle.get("backgroundColor"));
            userArea.setBackgroundSize(customStyle.get("backgroundSize"));
            userArea.setBackgroundRepeat(customStyle.get("backgroundRepeat"));
            userArea.setBackgroundPosition(customStyle.get("backgroundPosition"));

        }
        else
        {
            userArea.setBackgroundUrl(null, null);
            userArea.setBackgroundColor(null);
            userArea.setBackgroundSize(null);
            userArea.setBackgroundRepeat(null);
            userArea.setBackgroundPosition(null);
        }

    }


    /**
     * Register if the component is the R/3 focus.
     */
    @Override
    public void registerFocussedComponent()
    {
        // In list mode the user area itself gets the R/3 focus
        if (isListMode())
        {
            // In dynpro mode the R/3 focus is left to the sub controls.
            setR3Focus (this);
        }

    }

    /**
     * Return if the focus indication is wanted.
     *
     * @return Returns true if focus indication (border) is wanted, otherwise false
     */
    @Override
    public boolean isRegisteringFocusedComponent()
    {
        return isR3FocusWanted();
    }

    /**
     * Set the visual component that has the R/3 focus.
     *
     * @param component The component to set R/3 focus upon
     */
    @Override
    public void setR3Focus(com.sap.platin.r3.cfw.GuiVComponentI component)
    {
        mR3Focus = component;

        if (com.sap.platin.trace.T.race("GUA"))
        {
            com.sap.platin.trace.T.race("GUA", "GuiUserArea.setR3Focus(): [" + mR3Focus + "]");
        }
    }

    /**
     * Get the visual component that has the R/3 focus.
     *
     * @return The component that has R/3 focus or null if no component has focus
     */
    @Override
    public com.sap.platin.r3.cfw.GuiVComponentI getR3Focus()
    {
        if (com.sap.platin.trace.T.race("GUA"))
        {
            com.sap.platin.trace.T.race("GUA", "GuiUserArea.getR3Focus(): [" + mR3Focus + "]");
        }
        return mR3Focus;
    }

    /**
     * Set the visual component that had the original R/3 focus.
     *
     * @param component The new component to set origin R/3 focus upon
     */
    @Override
    public void setOrigFocus(com.sap.platin.r3.api.GuiComponentAutoI component)
    {
        mOrigFocus = component;

        if (com.sap.platin.trace.T.race("GUA"))
        {
            com.sap.platin.trace.T.race("GUA", "GuiUserArea.setOrigFocus(): [" + mOrigFocus + "]");
        }
    }

    /**
     * Set a flag indicating a deferred resize to be performed.
     */
    protected void setResizePending(boolean resizePending)
    {
        mResizePending = resizePending;
    }

    /**
     * Returns if a deferred resize is pending.
     * <p>
     * Resize events are not sent to the backend if the window is inactive;
     * they are deferred until the GUI is unlocked.
     */
    protected boolean isResizePending()
    {
        return mResizePending;
    }


    /**
     * Selects a context menu item.
     *
     * @param fcode function code to select context menu item with.
     */
    public void selectContextMenuItem(String fcode)
    {
        ((com.sap.platin.r3.util.GuiParentInfo) mParentInfo).getSessionRoot().sendCommand(fcode);
    } // selectContextMenuItem

    /**
     * Set (turn on/off) flushing of resize events.
     * <p>
     * During the work with e.g. column autofitting,
     * resize events are likely to occur. These resize events
     * are not necessary to process on the backend side.
     * This can be accomplished by setting this flag to false.
     */
    @Override
    public void setFlushingResize(boolean flushingResize)
    {
        // While this is false, scrollPaneResized returns without sending or deferring anything.
        mFlushingResize = flushingResize;

        if (com.sap.platin.trace.T.race("GUAR"))
        {
            com.sap.platin.trace.T.race("GUAR", "GuiUserArea.setFlushingResize(): " + flushingResize);
        }

    } // setFlushingResize

    /**
     * Returns the current flag value for resize events.
     *
     * @return true if the resize events are set to fired.
     */
    @Override
    public boolean isFlushingResize()
    {
        return mFlushingResize;
    }

    /*
     * Accessors for the visual (on-screen) dimension.
     */
    @Override
    public void setVisibleWidth(int visibleWidth)
    {
        mVisualSize.x = visibleWidth;
    }

    @Override
    public int getVisibleWidth()
    {
        return mVisualSize.x;
    }

    @Override
    public void setVisibleHeight(int visibleHeight)
    {
        mVisualSize.y = visibleHeight;
    }

    @Override
    public int getVisibleHeight()
    {
        return mVisualSize.y;
    }

    /**
     * Call when window and component of user area is resized.
     * Sends a resize action if flushing is on and the session root allows
     * resizing. If the window is not active, the resize is deferred.
     */
    private void scrollPaneResized()
    {
        // Check if calling is allowed and if resize is allowed
        if (isFlushingResize() && ((com.sap.platin.r3.util.GuiParentInfo) mParentInfo).getSessionRoot().isResizeAllowed ())
        {
            // Determine the window is active
            if (!isWindowActive())
            {
                setResizePending(true);
                if (com.sap.platin.trace.T.race("GUAR"))
                {
                    com.sap.platin.trace.T.race("GUAR", "GuiUserArea.scrollPaneResized(): deferring resize");
                }
            } //  !isWindowActive()
            else
            {
                // The flag is cleared before sending, so a replay from guiUnlocked runs only once
                // per pending resize.
                setResizePending(false);

                // Get current size
                com.sap.platin.base.util.GuiPoint newSize = getVisibleSize();

                // The size counts as horizontal-only when the height equals the last height
                // confirmed by saveComponentState.
                boolean horizontalOnly = newSize.y == mOrigLastSentVisibleSize.y;

                // Use the default cell metrics of the current mode
                int cellWidth  = com.sap.platin.base.util.GuiMetric.getCellWidth(isListMode () ? 1 : 0);
                int cellHeight = com.sap.platin.base.util.GuiMetric.getCellHeight(isListMode () ? 1 : 0);

                if (com.sap.platin.trace.T.race("GUAR"))
                {
                    com.sap.platin.trace.T.race("GUAR", "GuiUserArea.scrollPaneResized(): sizes:\n" +
                                                "newSize.x=    " + newSize.x     + " newSize.y=    "  + newSize.y     + "\n" +
                                                "mVisualSize.x=" + mVisualSize.x + " mVisualSize.y=" + mVisualSize.y + "\n" +
                                                "cellWidth=    " + cellWidth     + " cellHeight=   "  + cellHeight);
                } // if

                // Only send resize if size is different
                if (Math.abs(newSize.x - mVisualSize.x) >= cellWidth ||
                    Math.abs(newSize.y - mVisualSize.y) >= cellHeight ||
                    isFontMetricsChanged ())
                {
                    // Call the session and ask it to do a resize of the windows
                    java.lang.Object eventSource = getParentInfo().getFrameWindowRoot();
                    com.sap.platin.r3.api.event.GuiResizeAction resizeAction = new com.sap.platin.r3.api.event.GuiResizeAction(eventSource, horizontalOnly);
                    getParentContainer().guiEventOccurred(resizeAction);
                    if (com.sap.platin.trace.T.race("GUAR"))
                    {
                        com.sap.platin.trace.T.race("GUAR", "GuiUserArea.scrollPaneResized(): sending GuiResizeAction");
                    } // if
                }
                else
                {
                    if (com.sap.platin.trace.T.race("GUAR"))
                    {
                        com.sap.platin.trace.T.race("GUAR", "GuiUserArea.scrollPaneResized(): frontend and backend sizes are in sync, no resize needed");
                    }
                }
            }
        } // if (isFlushingResize())
    }

    /**
     * Recalculate and set the size of this component from a rectangle.
     * Also re-layout the components.
     *
     * @param c          The component to set the bounds on
     * @param rect       The new bounds
     * @return the result of the super class
     */
    @Override
    public java.awt.Rectangle setComponentsSize(java.awt.Component c,
                                                com.sap.platin.base.util.GuiRectangle rect)
    {
        // Recalculate the layout of the sub components of the user area.
        GuiRectangle newRect = calcLayout (rect);

        // For the content pane, the size is applied to its enclosing panel and grown by the panel
        // insets. For example, a 600x400 layout with 8-pixel insets on every side becomes 616x416.
        if (c == mAWTComponent)
        {
            c = mAWTComponent.getParent ();

            // Add insets since this is the size of the content pane in R/3
            java.awt.Insets insets = getParentInsets();
            newRect.width += insets.left + insets.right;
            newRect.height += insets.top + insets.bottom;
        }

        return super.setComponentsSize (c, newRect);
    }

    /**
     * Recalculate and set the bounds of this component from a rectangle.
     * Also re-layout the components.
     *
     * @param c          The component to set the bounds on
     * @param rect       The new bounds
     * @return the result of the super class
     */
    @Override
    public java.awt.Rectangle setComponentsBounds(java.awt.Component c,
                                                  com.sap.platin.base.util.GuiRectangle rect)
    {
        // Recalculate the layout of the sub components of the user area.
        GuiRectangle newRect = calcLayout (rect);

        // This applies the same translation as setComponentsSize: the content pane is replaced by
        // its parent panel and widened by the parent insets.
        if (c == mAWTComponent)
        {
            c = mAWTComponent.getParent ();

            // Add insets since this is the size of the content pane in R/3
            java.awt.Insets insets = getParentInsets();
            newRect.width += insets.left + insets.right;
            newRect.height += insets.top + insets.bottom;
        }

        return super.setComponentsBounds (c, newRect);
    }

    /**
     * Returns the bounds of the this component as a rectangle. The position
     * and size is in pixels.
     *
     * @return The bounds as a rectangle
     */
    @Override
    public com.sap.platin.base.util.GuiRectangle getGuiBounds()
    {
        com.sap.platin.base.util.GuiRectangle origRect   = super.getGuiBounds();
        com.sap.platin.base.util.GuiRectangle resultRect = origRect;

        // If the layout is smaller than the visible area, expand to the visible size.
        com.sap.platin.base.util.GuiRectangle guiBounds = calcLayout (origRect);
        com.sap.platin.base.util.GuiPoint visibleSize = getVisibleSize();

        // Each axis grows only up to the visible size. For example, a 500x900 layout in a 784x584
        // view yields 784x900, and the position stays at the layout origin.
        if (guiBounds.width < visibleSize.x ||
            guiBounds.height < visibleSize.y)
        {
            resultRect = new com.sap.platin.base.util.GuiRectangle(guiBounds.x,
                                                                   guiBounds.y,
                                                                   Math.max(visibleSize.x, guiBounds.width),
                                                                   Math.max(visibleSize.y, guiBounds.height),
                                                                   com.sap.platin.base.util.GuiMetric.PIXEL);

        } // if

        return resultRect;
    } // getGuiBounds

    /**
     * Just a stub if resize is called on a GuiUserArea.
     *
     * @param width    The new width
     * @param height   The new height
     * @param throwOnFail
     */
    public void resize(int width, int height, boolean throwOnFail)
    {
        // NOTE: Should do nothing since the change of component size needs to go via
        // the window when it affects the application frame or a parent window.
    }

    /**
     * Resize frame to the given size.
     *
     * @param width    The new width
     * @param height   The new height
     */
    public void resizeFrame(int width, int height)
    {
        com.sap.platin.base.util.GuiPoint currentSize = getVisibleSize();
        // Width and height are taken in dynpro cells (metric 0) and converted to pixels. The
        // parent receives both the current and the requested pixel size.
        com.sap.platin.base.util.GuiPoint requestedSize = com.sap.platin.base.util.GuiMetric.convertMetric(new com.sap.platin.base.util.GuiPoint(width, height, com.sap.platin.base.util.GuiMetric.DYNPRO),
                                                                                                           com.sap.platin.base.util.GuiMetric.DYNPRO,
                                                                                                           com.sap.platin.base.util.GuiMetric.PIXEL);
        com.sap.platin.r3.cfw.event.GuiLocalFrameResizeEvent resizeEvent = new com.sap.platin.r3.cfw.event.GuiLocalFrameResizeEvent(this, currentSize, requestedSize);

        getParentContainer().guiEventOccurred (resizeEvent);
    }

    /**
     * Set the default size of the window.
     */
    public void defaultSize()
    {
        // The columns are passed as width and the rows as height.
        resizeFrame(DEFAULT_COLS, DEFAULT_ROWS);
    }

    /**
     * Calculate the component name
     */
    @Override
    protected void calculateName()
    {
        computeName();
    }

    /**
     * Creates the user area panel with its content pane.
     *
     * @return The panel containing the content pane
     */
    @Override
    protected javax.swing.JComponent createContent()
    {
        // The panel is the outer component that gets returned, while mAWTComponent becomes the
        // inner content pane. Other methods reach the panel through mAWTComponent.getParent().
        com.sap.platin.r3.control.sapawt.SAPPanel userAreaPane  = (com.sap.platin.r3.control.sapawt.SAPPanel) com.sap.platin.base.util.GuiObjectCache.createObject(com.sap.platin.r3.control.sapawt.SAPPanel.class, mCacheDelegate);
        userAreaPane.addPropertyChangeListener (this);
        com.sap.platin.r3.control.sapawt.SAPUserArea contentPane = (com.sap.platin.r3.control.sapawt.SAPUserArea) com.sap.platin.base.util.GuiObjectCache.createObject(com.sap.platin.r3.control.sapawt.SAPUserArea.class, mCacheDelegate);

        userAreaPane.setLayout (new java.awt.BorderLayout());

        userAreaPane.add (contentPane, java.awt.BorderLayout.CENTER);
        userAreaPane.setOpaque(false);
        // This 8-pixel empty border matches the BORDER_* constants and is reapplied in
        // updateUIChanges after a look-and-feel change.
        userAreaPane.setBorder(javax.swing.BorderFactory.createEmptyBorder(8, 8, 8, 8) );

        mAWTComponent = contentPane;
        return userAreaPane;
    }

    /**
     * This class is a delegate for the GuiUserAreaAuto facade.
     *
     * @return The object to use for delegated messages form automation
     */
    public java.awt.Component delegate()
    {
        return mAWTComponent;
    }

    /**
     * Traverse all parents until a gui component is found or the top of
     * the parent hierarchy is reached (not user area level).
     * Used to find the component in the hierarchy that has the focus (swing)
     * or is the ancestor of the component that has the focus.
     *
     * @param c        The component to get the gui component for
     * @return Returns the gui component that corresonds to
     *        the component.
     */
    private com.sap.platin.r3.cfw.GuiVComponent getFocusedGuiComponent(java.awt.Component c)
    {
        com.sap.platin.r3.cfw.GuiVComponent retVal = null;
        java.lang.ref.WeakReference<com.sap.platin.r3.cfw.GuiVComponent> ref = null;

        // Find a gui component and stop at first one or quit
        // when reaching parent gui user area component
        while (ref     == null  &&
               c       != null  &&
               !(retVal instanceof com.sap.platin.r3.control.GuiUserArea))
        {
            if (c instanceof javax.swing.JComponent)
            {
                javax.swing.JComponent jc = (javax.swing.JComponent) c;
                ref = (java.lang.ref.WeakReference<com.sap.platin.r3.cfw.GuiVComponent>) jc.getClientProperty("guihostcomponent");

                if (ref != null)
                {
                    retVal = ref.get ();
                }
            }

            c = c.getParent ();
        }

        return retVal;
    }

    /**
     * Swing focus or the ancestor of the user area panel has changed
     *
     * @param evt The event
     */
    @Override
    public void propertyChange (java.beans.PropertyChangeEvent evt)
    {
        java.lang.String name = evt.getPropertyName();
        java.lang.Object obj = evt.getSource ();

        if ("permanentFocusOwner".equals (name))
        {
            java.lang.Object newValue = evt.getNewValue ();

            if (newValue instanceof javax.swing.JComponent)
            {
                javax.swing.JComponent jc = (javax.swing.JComponent) newValue;

                // Focus moves outside this content pane are ignored. Inside it, only a GuiShell
                // ancestor takes the R/3 focus, and other focus owners leave the current R/3 focus
                // unchanged.
                if (mAWTComponent != null &&
                    ((java.awt.Container) mAWTComponent).isAncestorOf (jc))
                {
                    com.sap.platin.r3.cfw.GuiVComponent vc = getFocusedGuiComponent (jc);

                    if (vc instanceof com.sap.platin.r3.cet.GuiShell)
                    {
                        setR3Focus (vc);
                    }
                }
            }
        }
        else if ("ancestor".equals (name) &&
                 obj instanceof SAPPanel)
        {
          ((SAPPanel) obj).putClientProperty ("flavour",
                                              ((SAPPanel) obj).getRootPane ().getClientProperty ("flavour") + "UserArea");
        }
    } // propertyChange

    /**
     * Session is being locked.
     */
    @Override
    public void guiLocked()
    {
        // nothing to do
    }

    /**
     * Session is unlocked.
     */
    @Override
    public void guiUnlocked()
    {
        // Only a resize deferred while the window was inactive is replayed here. Unlocking without
        // a pending resize sends nothing.
        if (isResizePending())
        {
            if (com.sap.platin.trace.T.race("GUAR"))
            {
                com.sap.platin.trace.T.race("GUAR", "GuiUserArea.guiUnlocked(): sending deferred resize");
            }
            scrollPaneResized();
        }
    }

    /**
     * A listener for determining when the scrollPane has been resized.
     */
    protected class ComponentResizeListener
        implements java.awt.event.ComponentListener
    {
        public ComponentResizeListener()
        {
        }

        @Override
        public void componentResized(java.awt.event.ComponentEvent e)
        {
            // Only size changes matter. Moves, shows and hides of the scroll pane are ignored.
            scrollPaneResized();
        }

        @Override
        public void componentMoved(java.awt.event.ComponentEvent e)
        {
        }

        @Override
        public void componentShown(java.awt.event.ComponentEvent e)
        {
        }

        @Override
        public void componentHidden(java.awt.event.ComponentEvent e)
        {
        }
    }

}
