package com.sap.platin.r3.cet;

import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.componentServices.contextMenu.SapContextMenuI;
import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.contextMenu.SapContextMenuUserI;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.guiservices.GuiCtxMenuI;
import com.sap.guiservices.GuiCtxMenuServiceI;
import com.sap.guiservices.GuiDumpStateI;
import com.sap.guiservices.GuiHeavyI;
import com.sap.guiservices.GuiHostComponentServiceConsumerI;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.GuiSpyModeI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.events.GuiEncEvent;
import com.sap.guiservices.events.GuiEncEventException;
import com.sap.guiservices.events.GuiEncEventListener;
import com.sap.guiservices.events.GuiEncEventSourceI;
import com.sap.guiservices.misc.GuiAmbiPropsChangeListener;
import com.sap.guiservices.misc.GuiGenericPropertiesI;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.guiservices.scripting.base.GuiShellI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.base.scripting.GuiCtxMnuRecordModeListenerI;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.base.util.GuiVariant;
import com.sap.platin.r3.api.GuiShellProxyI;
import com.sap.platin.r3.api.event.GuiCurrentControlFocus;
import com.sap.platin.r3.api.event.GuiShellAction;
import com.sap.platin.r3.cet.design.GlassPane;
import com.sap.platin.r3.cet.design.GuiDesignPanel;
import com.sap.platin.r3.cet.event.GuiCetValueChangeEvent;
import com.sap.platin.r3.cet.guiservices.GuiBeanPropertyI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.control.GuiContextMenu;
import com.sap.platin.r3.control.GuiSapInfo;
import com.sap.platin.r3.control.GuiSapInfoListener;
import com.sap.platin.r3.control.sapawt.SAPPanel;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.api.PersonasSapGridI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnEnterPressEvent;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnSelectEvent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiHeavyWeightManager;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;

import javax.swing.Action;
import javax.swing.JComponent;
import javax.swing.JMenuItem;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;

/**
 * Encapsulates a GUI control. Every Shell object has an ID, to identify the
 * assigned control in the GuiCtlMgr list. Important properties for a
 * Shell object are the "mJavaObject" member, which stores a reference to the
 * encapsulated control and the "mEventAdaptor" member which is used to
 * listen to the Java bean events.
 * The Shell creates the encapsulated Java Bean based on a given classname.
 * <br>
 * {@link GuiCtlMgr}
 * {@link GuiEncEventAdaptor}
 */
public class GuiShell extends GuiVContainer implements  GuiEncEventListener, ComponentListener, GuiSapInfoListener, GuiLookAndFeelListenerI,
                                                       GuiScriptServiceI, GuiCtxMnuRecordModeListenerI, GuiShellI, GuiShellProxyI,
                                                       GuiHostComponentServiceI {


    /**
     * MouseListener object for the shell and its registered event
     */
    class CtlShellMouseListener extends MouseAdapter {
        GuiShell mShell = null;

        public CtlShellMouseListener(GuiShell shell) {
            mShell = shell;
        }

        /**
         * Only presses are forwarded; releases and clicks are not.
         */
        public void mousePressed(MouseEvent e) {
            if (T.race( "CET" ))
                T.race( "CET", "CtlShellMouseListener.mousePressed on shell: " + mShell.getShellId() );

            mShell.fireShellMouseEvent(e);
        }
    }

    /**
     * Listener for the selections in the context menu of the shell
     */
    class CtlShellContextMenuListener implements SapContextMenuListener{
        GuiShell mShell = null;

        public CtlShellContextMenuListener(GuiShell shell) {
            mShell = shell;
        }

        public void handleContextMenuSelected(FunctionCodeEvent ev) {
            if (T.race( "CET" )) {
                T.race( "CET", "CtlShellContextMenuListener.handleContextMenuSelected on shell: " + mShell.getShellId() );
                T.race( "CET", "   event: " + ev.getFunctionCode() );
            }
            mShell.fireContextMenuEvent(ev.getFunctionCode(), ev.getArgs());
        }

        /**
         * This method is called before a menu becomes visible
         * @param  e	the PopupMenuEvent
         * @see javax.swing.event.PopupMenuListener
         */
        public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        }

        /**
         * This method is called before a menu becomes invisible
         * @param  e	the PopupMenuEvent
         * @see javax.swing.event.PopupMenuListener
         */
        public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        }

        /**
         * This method is called when a menu is canceled
         * @param  e	the PopupMenuEvent
         * @see javax.swing.event.PopupMenuListener
         */
        public void popupMenuCanceled(PopupMenuEvent e) {
        }
    }

    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/GuiShell.java#13 $";

    //constants
    private static final String AMBIPROPS_PACKAGE = "ambiprops";
    private static final String AMBIPROPS_SUFFIX = "AmbiProps";

    /**
     * The default value for coordinates, sizes.
     */
    public static final int kDefaultCoordinate = -1;

    /**
     * Name of the program that is linked to the control.
     */
    protected String mProgram;
    /**
     * Name of the dynpro that is linked to the control.
     */
    protected String mDynpro;

    /**
     * For Programs not beeing linked to a dynpro.
     * Used as string.
     */
    public static final String ANY_PROGRAM = "";

    /**
     * For Dynpros not beeing linked to a dynpo view.
     * Used as string.
     */
    public static final String ANY_DYNPRO = "";
    /**
     * For events not beeing linked to any event.
     */
    public static final int ANY_EVENT = -1;


    /**
     * The known event ids used f.e. in dynpro source code.
     * Important: Don't change this values !!!
     * The values might be used in dynpro itself. If a new event
     * is defined -> use a new free numbers.
     */
    public static final int INVALID_EVENT_ID = 0;
    public static final int kEVENT_LBUTTON_CLICK = 1;
    public static final int kEVENT_RBUTTON_CLICK = 2;
    public static final int kEVENT_LBUTTON_DBLCLICK = 3;
    public static final int kEVENT_RBUTTON_DBLCLICK = 4;
    public static final int kEVENT_CLICK = 5;
    public static final int kEVENT_GOTFOCUS = 6;
    public static final int kEVENT_LOSTFOCUS = 7;
    public static final int kEVENT_CLOSE = 8;
    public static final int kEVENT_TIMER = 9;
    public static final int kEVENT_MENU = 10;
    public static final int kEVENT_MOVE = 11;
    public static final int kEVENT_SIZE = 12;
    public static final int kEVENT_CONTEXTMENU_REQUEST = 13;
    public static final int kEVENT_CONTEXTMENU = 14;
    public static final int kEVENT_DROP = 15;

    /**
     * Level from which this Shell was created.
     * default Dynpro-Container-Level = 0
     * custom container dynpro-level == dynpro-level of custom-container
     */
    protected int mDynproLevel;

    /**
     * The id which is used to identify this shell.
     * This ID is defined within the CET.
     * For addressing the shell in a callback (L&M) the ShellID must be used.
     */
    protected int mShellId;
    /**
     * A string defining the name of the custom control (container) where this object is bounded.
     * null if not linked to a custom control.
     */
    protected String mCustomControl;

    /**
     * The manager which is responsible for storing/removing the shell.
     */
    protected GuiCtlMgr mControlManager;

    /**
     * The encapsulated object
     */
    protected Object mJavaObject;
    /**
     * The adaptor which was used for event notification
     */
    protected GuiEncEventSourceI mEventAdaptor;
    /**
     * A MouseListener to send mouse events in CET mode
     */
    protected CtlShellMouseListener mCtlShellMouseListener;

    /**
     * The same for design mode
     */
    protected GuiEncEventSourceI mDesignEventAdaptor;
    // Property values

    /**
     * Values set through setProperty.
     */
    protected int mPropVisible;
    protected int mPropEnabled;
    protected int mPropAlign;
    protected int mPropMetric;
    protected int mGuiMetric;
    protected int mPropTop;
    protected int mPropLeft;
    protected int mPropWidth;
    protected int mPropHeight;
    protected int mPropMode;
    protected String mPropCaption;
    protected String mShellName;
    protected String mPropExtend;
    protected String mPropAccDescription;

    // a list of registered shell events
    protected Vector mShellEvents;
    // a list of registered ctl events
    protected Vector mCtlEvents;
    // Control events allowed for any dynpro
    protected Vector mGlobalCtlEvents;

    /**
     * Used within the "notification" method to store event specific information
     * which can be possible "read" from a script through the "getEventParam"
     * method.
     */
    protected GuiVariant [] mEventParams;
    /**
     * Flag wether a shell is locked. A locked shell doesn't send any event in r/3 context.
     */
    private boolean mLocked;
    /**
     * used in CET mode for positioning and dragging
     */
    private GlassPane mDesignGlassPane;
    /**
     * Rectangle that describes the shells property position and size coordinates
     */
    private Rectangle mPropertyBounds;
    /**
     * a reference at the current session root
     */
    private GuiSessionRootI mSessionRoot;
    /**
     * a flag that is true if requestFocus was called, but sessionRoot is not ready yet
     */
    private boolean mRequestFocus;
    /**
     * The component's subtype, used in scripting and proxy
     */
    private String mSubType;
    /**
     * The last context menu from the shell.
     */
    private SapContextMenuI mLastContextMenu;
    private boolean mLastContextMenuShow;

    /**
     * The current context menu for this shell
     */
    private GuiContextMenu mCurrentContextMenu = null;

    /** The menu that buildAndSetContextMenu built for the bean. */
    private SapContextMenu mHostContextMenu = null;
    /**
     * Indicatoris true, when a GuiCurrentControlFocus event should be send
     * on the next call to fireValueChange().
     */
    private boolean mSendControlFocus;

    /**
     * C'tor.
     * @param ctlMgr The manager which is responsible for storing/removing
     *                   controls.
     * @param id The id of this instance that will be used for communication
     *                   with the AR.
     * @param style The style of this control.
     * @param parentContainerID The (ID)-Container in which the gui shell is
     *                   located in.
     */
    public GuiShell( GuiCtlMgr ctlMgr, int id, int style, int parentContainerID ) {

        // control has no connection to r/3
        setR3FocusWanted(false);

	// The "shelldelegate" client property lets code holding only the panel find this shell.
	JPanel panel = new SAPPanel();
        panel.putClientProperty("shelldelegate", this);

	mAWTComponent = panel;
	setVisible(false);

	if (T.race( "CET" ))
	    T.race( "CET", "new GuiShell: ID " + id + ", parent: " + parentContainerID);

	mControlManager = ctlMgr;
	mDynproLevel = parentContainerID;

	mShellId  = id;
	mPropAlign = 0;
	mPropMetric = 0;
	// mGuiMetric 2 corresponds to metric property 0 in setProperty.
	mGuiMetric = 2;
	mPropTop = kDefaultCoordinate;
	mPropLeft = kDefaultCoordinate;
	mPropWidth = kDefaultCoordinate;
	mPropHeight = kDefaultCoordinate;
	mPropMode = 0;
	mProgram = ANY_PROGRAM;
	mDynpro = ANY_DYNPRO;

	mShellEvents = new Vector();
	mCtlEvents = new Vector();
	mGlobalCtlEvents = new Vector();

	mLocked = false;
	mPropertyBounds = new Rectangle();

        mSendControlFocus = false;

	// If bit 0x10000000 of style is set, the visible property is 1. If bit 0x8000000 is set, the
	// enabled property is 0. The panel stays hidden until updateState applies these flags.
	if ((style & 0x10000000) != 0)
	    mPropVisible = 1;
	else
	    mPropVisible = 0;

	if ((style & 0x8000000) != 0)
	    mPropEnabled = 0;
	else
	    mPropEnabled = 1;

	// With no layout manager, the bean and the glass pane are placed only by explicit bounds in
	// setCtlBounds and changeDesignMode.
	delegate().setLayout(null);

	setGuiBounds(0, 0, 0, 0, 3);
        ((JPanel)mAWTComponent).setOpaque(false);

        // add look and feel listener
        GuiApplication.currentApplication().addLookAndFeelListener(this);
    }

    public boolean isDelegateShowing() {
        boolean retVal = false;
        // Returns false when the bean is not a Component.
        if(mJavaObject instanceof Component) {
            Component cmp = (Component)mJavaObject;
            retVal = cmp.isShowing();
        }
        return retVal;
    }

    /** Destructor for the GuiShell
     * only for trace purposes
     * @throws Throwable
     */
    protected void finalize() throws Throwable {
        if (T.race( "CET" ))
            T.race( "CET", "GuiShell("+mShellId+").finalize");
        super.finalize();
    }

    public void lookAndFeelChanged(int type) {
        //Update the component tree UI (again)
        if (delegate() != null && delegate() instanceof JComponent) {
            // Only a panel without a parent is updated here.
            if (delegate().getParent() == null) {
                SwingUtilities.updateComponentTreeUI(delegate());
            }
        }
    }

    //
    // GuiVContainerI implementation
    //

    /**
     * Java Unified Shells are focus enabled, but R3 stuff is not.
     */
    public boolean isR3FocusWanted() {
        // Returns false regardless of the setR3FocusWanted call in the constructor.
        return false;
    }


    /**
     * Creates the encapsulated object.
     * @param classString The (Clsid-) string of the object to create.
     */
    public Object createObject( String classString ) throws Exception {

        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").createObject: " + classString );

        // Callers pass the class name without the "java:" prefix, which is added here.
        mJavaObject = GuiAutomationDispatcher.createObject( "java:" + classString );

        if (mJavaObject != null) {
            if (T.race( "CET" )) T.race( "CET", "   GuiShell.createObject successfuly");
            //
            // Here a GuiEncEventAdaptor for the (event-)source
            // will be created.
            lockShell(); // lock the shell
            // The shell was locked just before this point, with mJavaObject already set, so the
            // bean's own events are locked as well. Nothing is sent until unlockShell. A failed
            // adaptor creation leaves mEventAdaptor null, and control events registered later
            // never reach this shell.
            try
            {
                mEventAdaptor = GuiEncEventAdaptor.createEventAdaptor( mJavaObject, true );
            }
            catch (Throwable e)
            {
                e.printStackTrace();
                mEventAdaptor = null;

                T.raceError( "***GuiShell.createObject: failed |= MicroUtils.doFail(! 1);"
                             + "|= MicroUtils.doFail(! );to create event adaptor.");
            }

            // Components start hidden, and updateState decides their visibility later. Windows
            // keep their own frame and are never added to the panel, which is why destroy disposes
            // them instead of removing them.
            if( mJavaObject instanceof java.awt.Component ) {
                ((Component)mJavaObject).setVisible( false );

                // windows are not put into the shell-AWTComponent
                if( !(mJavaObject instanceof Window) ) {
                    delegate().add( (Component)mJavaObject );
                }
            }

            if( mJavaObject instanceof GuiServiceUserI ) {
                GuiServiceUserI sUser = (GuiServiceUserI) mJavaObject;

                sUser.setGuiService( mControlManager );
                setSubtype(sUser.getBeanSubtype());
            }

            // The shell is the host of its bean: context menus and Personas state come from it.
            if( mJavaObject instanceof GuiHostComponentServiceConsumerI ) {
                ((GuiHostComponentServiceConsumerI)mJavaObject).setGuiHostComponentService(this);
            }

            if (mJavaObject instanceof GuiAmbiPropsChangeListener) {
                GuiApplication.getGuiAmbiPropsRelay().addGuiAmbiPropsChangeListener((GuiAmbiPropsChangeListener) mJavaObject);
            }


	    if( mJavaObject instanceof GuiScriptServiceUserI ) {
		GuiScriptServiceUserI sUser = (GuiScriptServiceUserI) mJavaObject;

                sUser.setGuiScriptService(this);

                // A wrapper is built only if the bean already has a context menu;
                // getCurrentContextMenu refreshes it later.
                if( mJavaObject instanceof GuiCtxMenuServiceI ) {
                    GuiCtxMenuI sapContextMenu = ((GuiCtxMenuServiceI)mJavaObject).getContextMenu();
                    if (null != sapContextMenu) {
                        mCurrentContextMenu = new GuiContextMenu();
                        mCurrentContextMenu.setSAPContextMenu(sapContextMenu);
                    }
                }
                // The bean is first brought to the current recording mode. The listener added next
                // only reports later changes.
                ctxMenuRecordModeChanged(GuiApplication.getCtxMnuScriptRecordingMode());
                GuiApplication.currentApplication().addCtxMnuRecordModeListener(this);
	    }


            if ( mJavaObject instanceof GuiSapInfo ) {
                ((GuiSapInfo)mJavaObject).addSapInfoListener(this);
                // The control manager's parent info is assumed to be a GuiParentInfo. The session
                // is handed over only when it exists.
                GuiParentInfo pi = mControlManager.getParentInfo();
                if(pi != null){
                    ((GuiSapInfo)mJavaObject).addSession(pi.getSessionRoot());
                }
            }

            // Session data is passed only when it is known. setParent passes system and theme
            // again once the shell is attached.
            if( mJavaObject instanceof GuiServiceUserI ) {
                GuiServiceUserI sUser = (GuiServiceUserI) mJavaObject;
                if(getSystem() != null) sUser.setSystem(getSystem());
                if(getTheme() != null) sUser.setTheme(getTheme());
                if(getClient() != null) sUser.setClient(getClient());
            }

        }
	else
	{
	    T.raceError( "***GuiShell.createObject failed." );
	}
        return mJavaObject;
    }

    public void destroy() {
	if (T.race( "CET" )) T.race( "CET", "GuiShell(" + mShellId + ").destroy()");

        if( isHeavyWeight() == true ){
            GuiHeavyWeightManager.removeHeavyWeightComponent(delegate());
        }

        // super.cleanUp() is the inherited version, not this class's cleanUp override.
        super.cleanUp();

        if (mEventAdaptor != null) {
            try {
                mEventAdaptor.removeGuiEncEventListener( this );
            }
            catch (Exception e) {
                T.raceError( "*** GuiShell.destroy() can't remove event listener" );
            }
        }
        if (mDesignEventAdaptor != null) {
            try {
                mDesignEventAdaptor.removeGuiEncEventListener( this );
            }
            catch (Exception e) {
                T.raceError( "*** GuiShell.destroy() can't remove event listener" );
            }
        }

        if (mCustomControl != null) {
            mControlManager.unRegisterShellCustomControl(this);
            mCustomControl = null;
        }

	if( mJavaObject != null ) {
            if (mJavaObject instanceof Applet) {
                ((Applet)mJavaObject).stop();
            }

            if (mJavaObject instanceof GuiAmbiPropsChangeListener) {
                GuiApplication.getGuiAmbiPropsRelay().removeGuiAmbiPropsChangeListener((GuiAmbiPropsChangeListener) mJavaObject);
            }

            if (mJavaObject instanceof GuiSapInfo) {
                ((GuiSapInfo)mJavaObject).removeSapInfoListener(this);
            }

            if ( mJavaObject instanceof Component ) {
                mControlManager.unregisterForDragDropService( (Component) mJavaObject );

                if( !(mJavaObject instanceof Window) ) {
                    if( delegate() != null )
                        delegate().remove( (Component) mJavaObject );
                }
                else {
                    ((Window)mJavaObject).dispose();
                }
            }
            if( mJavaObject instanceof GuiServiceUserI ) {
                ((GuiServiceUserI)mJavaObject).destroy();
            }
        }

        GuiApplication.currentApplication().removeLookAndFeelListener(this);

        // Leaving design mode removes the glass pane and unregisters its adaptor. This must happen
        // while mPropMode is still 1 and the panel still exists.
        if (mPropMode == 1)
            changeDesignMode(0);

	GuiApplication.currentApplication().removeCtxMnuRecordModeListener(this);

	// After destroy the event lists are null, so registering or checking events on this shell
	// throws NullPointerException.
	mJavaObject = null;
	mEventAdaptor = null;
        // mDesignGlassPane is destroyed in changeDesignMode(0)
	mDesignEventAdaptor = null;

	mShellEvents = null;
	mCtlEvents = null;
	mGlobalCtlEvents = null;
	mEventParams = null;
	mSessionRoot = null;
        mLastContextMenu = null;
        mCurrentContextMenu = null;
    }

    /**
     * Links the shell to a Program and Dynpro name.
     * @param program The program name.
     * @param dynpro The dynpro name.
     * @see #setCustomControl
     */
    public final void link( String program, String dynpro ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").link: Program: " + program + " Dynpro: " + dynpro);
        // Remove trailing blanks from program and dynpro name
        mProgram = program.trim();
        mDynpro = dynpro.trim();
        // Unregister from container
        if (mCustomControl != null) {
            mControlManager.unRegisterShellCustomControl(this);
            mCustomControl = null;
            setCustomControl(null);
        }
    }

    /**
     * Links the shell to a CustomControl(-ContainerName).
     * @param customControl The Name of a CustomControl.
     * @see #link
     */
    public final void linkContainer( String customControl ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").linkContainer: ContainerName: " + customControl);
	if (T.race( "FOCUS" )) T.race( "FOCUS", "GuiShell("+mShellId+").linkContainer: ContainerName: " + customControl + ", scriptingID: " + getId() );
        // see if we are already linked to another custom container and delete references
        String oldCustomControl = mCustomControl;
        // The new name is stored before registering so that the manager receives it. A shell that
        // is already linked is unregistered, then registered again through setCustomControl(null)
        // under the new name.
        mCustomControl = customControl.trim();
        // Unregister from dynpro
        if (oldCustomControl != null) {
            mControlManager.unRegisterShellCustomControl(this);
            setCustomControl(null);
        }
        else {
            mControlManager.registerShellCustomControl(this, mProgram, mDynpro, mDynproLevel, mCustomControl);
        }
    }

    /**
     * Delivers a custom container and adds it to that container or removes linkage info.
     * @param customControl The customControl or null.
     */
    public final void setCustomControl( GuiVContainerI customControl ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").setCustomControl");

        // The shell is taken out of its current parent first, so it is never in two containers at
        // once.
        BasicContainerI parentContainer = getParentContainer();
        if (parentContainer != null) {
            parentContainer.remove(this);
        }
        if (customControl != null) {
            // Remove from dynpro
            mControlManager.unRegisterShellCustomControl(this);
            // Add this shell to custom container
            ((BasicContainerI)customControl).add(this);
        }
        else {
            mControlManager.registerShellCustomControl(this, mProgram, mDynpro, mDynproLevel, mCustomControl);
        }
    }


    /**
     * Returns the actual SAP system's name the shell is used in
     * @return The actual SAP system's name
     */
    private String getSystem() {
        // Each of these getters also refreshes mSessionInfo from the session root. They return
        // null when the parent info, the session root or its info is missing.
        if (mParentInfo == null)  return null;

        GuiSessionRootI sessionRoot = ((GuiParentInfo)mParentInfo).getSessionRoot();
        if (sessionRoot != null) {
            mSessionInfo = sessionRoot.getInfo();
            if( mSessionInfo != null) return mSessionInfo.getSystemName();
        }
        return null;
    }

    /**
     * Returns the actual SAP Client's name the shell is used in
     * @return The actual SAP Client's name
     */
    private String getClient() {
        if (mParentInfo == null)  return null;

        GuiSessionRootI sessionRoot = ((GuiParentInfo)mParentInfo).getSessionRoot();
        if (sessionRoot != null) {
            mSessionInfo = sessionRoot.getInfo();
            if( mSessionInfo != null) return mSessionInfo.getClient();
        }
        return null;
    }

    /**
     * Returns the theme of the session the shell is used in
     * @return The theme of the session
     */
    private String getTheme() {
        if (mParentInfo == null)  return null;

        GuiSessionRootI sessionRoot = ((GuiParentInfo)mParentInfo).getSessionRoot();
        if (sessionRoot != null) {
            mSessionInfo = sessionRoot.getInfo();
            if( mSessionInfo != null) return mSessionInfo.getTheme();
        }

        return null;
    }


    /**
     * Sets any property, like Left/Top, Height/Width, etc.
     * @param property The property to set.
     * @see GuiCtlMgr
     */
    public void setProperty( int property,
                                String data ) {

        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").setProperty: " + property);

        // Property codes are fixed numbers shared with the caller. Unknown codes are only logged.
        switch( property ) {
        case 10: // align
            if (T.race( "CET" )) T.race( "CET", "   Align");
            // Non-numeric data makes computeIntValue throw NumberFormatException before the field
            // is assigned, so the old value stays.
            mPropAlign = computeIntValue(data);
            break;

        case 60: // caption
            if (T.race( "CET" )) T.race( "CET", "   Caption");
            mPropCaption = data;
            break;

        case 90: // enabled
            if (T.race( "CET" )) T.race( "CET", "   Enabled");
            mPropEnabled = computeIntValue(data);
            break;

        // Height, Left, Top and Width are converted from the shell's
        // metric into pixels.
        case 120: // height

            if (T.race( "CET" )) T.race( "CET", "   Height");
            mPropHeight = computeIntValue(data);
	    // A negative size falls back to 20, and a negative position (left or top) falls back to 0,
	    // before conversion.
	    if( mPropHeight < 0 ) {
                T.raceError( "***GuiShell(" + mShellId + ").setProperty: negative height value" );
		mPropHeight = 20;
	    }
            // Only shells not linked to a custom control are placed here; a linked shell only
            // stores the raw value.
            if (mCustomControl == null) {
                // The value is converted from mGuiMetric into metric 3 and written to both the
                // shell bounds and mPropertyBounds. The metric in force at this moment is used, so
                // the metric has to be set before the geometry.
                GuiPoint p = new GuiPoint(0,
                                          mPropHeight,
                                          mGuiMetric);
                GuiPoint pPix = GuiMetric.convertMetric(p, mGuiMetric,
                                                            GuiMetric.PIXEL);
                setHeight(pPix.y);
                mPropertyBounds.height = pPix.y;
            }
            break;

        case 170: // left
            if (T.race( "CET" )) T.race( "CET", "   Left");
            mPropLeft = computeIntValue(data);
            if( mPropLeft < 0 ) {
                T.raceError( "***GuiShell(" + mShellId + ").setProperty: negative left value" );
		mPropLeft = 0;
	    }

            if (mCustomControl == null) {
                GuiPoint p = new GuiPoint(mPropLeft,
                                          0,
                                          mGuiMetric);
                GuiPoint pPix = GuiMetric.convertMetric(p, mGuiMetric,
                                                            GuiMetric.PIXEL);
                setXPos(pPix.x);
                mPropertyBounds.x = pPix.x;
            }
            break;

        case 210: // mode
            if (T.race( "CET" )) T.race( "CET", "   SAP_PROP_MODE");
            // changeDesignMode must run before mPropMode is updated, because it returns at once
            // when the new mode equals mPropMode. Assigning first would make every mode change a
            // no-op.
            changeDesignMode(computeIntValue(data));
            mPropMode = computeIntValue(data);
            break;

        case 240:
            break;

        case 410: // metric
            if (T.race( "CET" )) T.race( "CET", "   Metric");
            mPropMetric = computeIntValue(data);

            // An unsupported value is logged but still stored in mPropMetric, while mGuiMetric
            // keeps its previous value. Changing the metric does not convert geometry that was set
            // earlier.
            switch( mPropMetric ) {
            case 0:
                mGuiMetric = GuiMetric.CONTROL;
                break;
            case 1:
                mGuiMetric = GuiMetric.PIXEL;
                break;
            case 2:
                mGuiMetric = GuiMetric.MILLIMETER;
                break;
            default:
                T.raceError( "GuiShell.setProperty: metric not supported");
                break;
            }
            break;

        case 270: // top
            if (T.race( "CET" )) T.race( "CET", "   Top");
            mPropTop = computeIntValue(data);
	    if( mPropTop < 0 ) {
                T.raceError( "***GuiShell(" + mShellId + ").setProperty: negative top value" );
		mPropTop = 0;
	    }
            if (mCustomControl == null) {
                GuiPoint p = new GuiPoint(0,
                                          mPropTop,
                                          mGuiMetric);
                GuiPoint pPix = GuiMetric.convertMetric(p, mGuiMetric,
                                                            GuiMetric.PIXEL);
                setYPos(pPix.y);
                mPropertyBounds.y = pPix.y;
            }
            break;

        case 290: // visible
            if (T.race( "CET" )) T.race( "CET", "   Visible");
            mPropVisible = computeIntValue(data);
            break;

        case 300: // width
            if (T.race( "CET" )) T.race( "CET", "   Width");
            mPropWidth = computeIntValue(data);
	    if( mPropWidth < 0 ) {
                T.raceError( "***GuiShell(" + mShellId + ").setProperty: negative width value" );
		mPropWidth = 20;
	    }
            if (mCustomControl == null) {
                GuiPoint p = new GuiPoint(mPropWidth,
                                          0,
                                          mGuiMetric);
                GuiPoint pPix = GuiMetric.convertMetric(p, mGuiMetric,
                                                            GuiMetric.PIXEL);
                setWidth(pPix.x);
                mPropertyBounds.width = pPix.x;
            }
            break;

        case 500: // inner height
            if (T.race( "CET" )) T.race( "CET", "   Inner height");
            // Inner height and width are handled exactly like height and width.
            setProperty( 120, data );
            break;

        case 510: // inner width
            if (T.race( "CET" )) T.race( "CET", "   Inner width");
            setProperty( 300, data );
            break;

        case 1000: // all properties
            if (T.race( "CET" )) T.race( "CET", "   SAP_ALLPROP");
            break;

        case 520: // name
            if (T.race( "CET" )) T.race( "CET", "   Name");
            mShellName = data;
            break;

        case 530: // extend
            if (T.race( "CET" )) T.race( "CET", "   SAP_PROP_EXTEND");
            mPropExtend = data;
            break;

        case 540: // accessibility description
            if (T.race( "CET" )) T.race( "CET", "   SAP_PROP_ACCDESCRIPTION");
            mPropAccDescription = data;
            break;

        default:
            T.raceError( "***GuiShell.setProperty: Property: "+ property +" not handled");
            break;
        }

    }

    /**
     * Gets any property, like Left/Top, Height/Width.
     * @param property The property to get.
     * @see GuiCtlMgr
     */
    public String getProperty( int property ) {

        String result = null;
	// Geometry is read back from the current bounds, converted into the shell's metric, not from
	// the stored property values. It therefore reflects later layout changes.
	GuiRectangle currBounds = GuiMetric.convertMetric(getGuiBounds(),
						      GuiMetric.PIXEL,
						      mGuiMetric);

	if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").getProperty: " + property);

        switch( property )
        {
        case 10: // align
	    result = Integer.toString(mPropAlign);
            break;
        case 90: // enabled
	    result = Integer.toString(mPropEnabled);
            break;
        case 120: // height
	    result = Integer.toString( currBounds.height );
            break;
        case 170: // left
	    result =  Integer.toString( currBounds.x );
            break;
        case 210: // mode
	    result = Integer.toString(mPropMode);
            break;
        case 270: // top
	    result =  Integer.toString( currBounds.y );
            break;
        case 290: // visible
	    result = Integer.toString(mPropVisible);
            break;
        case 300: // width
	    result =  Integer.toString( currBounds.width );
            break;
        case 500: // inner height
            result = getProperty( 120 );
            break;
        case 510: // inner width
            result = getProperty( 300 );
            break;
        case 520: // name
            result = mShellName;
            break;
        case 530: // extend
            result = mPropExtend;
            break;
	case 540: // accessibility description
	    result = mPropAccDescription;
	    break;
        // Reading all properties returns null. Its only effect is to make the session root fire
        // its global properties.
        case 1000: // all properties
            if (T.race( "CET" )) T.race( "CET", "   SAP_ALLPROP"  );

            GuiParentInfo info = getParentInfo();
            if( info != null ){
                GuiSessionRootI session = info.getSessionRoot();
                if( session != null ){
                    session.fireGlobalProperties();
                }
                else{
                    T.raceError("***GuiShell.getProperty: Property: "+ property +" no session root available.");
                }
            }
            else{
                T.raceError("***GuiShell.getProperty: Property: "+ property +" no parent info available.");
            }
            break;
        default:
            T.raceError( "***GuiShell.getProperty: Property: "+ property +" not handled");
            break;
        }
        return result;
    }

    /**
     * Returns the stored rectangle itself, so changes made by the caller alter it.
     */
    public Rectangle getPropertyBounds() {
        return mPropertyBounds;
    }

    /**
     * This method is called when a component has finished an update.
     * A component normally implements the method when it itself is a
     * container that has childs.
     */
    public void endComponentUpdate()
    {
	// Validation and the inherited update run only when isPersonasProxyInitialized() is true.
	if (isPersonasProxyInitialized())
	{
	    Runnable validator = new ShellValidator(this);
	    // validateShell touches Swing components, so from other threads it is run on the event
	    // dispatch thread. invokeAndWait blocks until it finishes, so the inherited update sees
	    // the validated shell. Errors are logged, and the inherited update still runs.
	    if (!SwingUtilities.isEventDispatchThread())
	    {
		try
		{
		    if (T.race("SYNCWAIT"))
			T.race("SYNCWAIT", "GuiShell.endComponentUpdate: posting ShellValidator shell id: " + getShellId());
		    SwingUtilities.invokeAndWait(validator);
		    if (T.race("SYNCWAIT"))
			T.race("SYNCWAIT", "GuiShell.endComponentUpdate: ShellValidator shell id " + getShellId() + " done");
		}
		catch (InvocationTargetException e)
		{
		    T.raceError("GuiShell.endComponentUpdate(): " + e.getTargetException(), e.getTargetException());
		}
		catch (InterruptedException e)
		{
		    T.raceError("GuiShell.endComponentUpdate(): " + e, e);
		}
	    }
	    else
	    {
		validator.run();
	    }
	    super.endComponentUpdate();
	}
    }
    
    /**
     * Wraps validateShell so that endComponentUpdate can run it on the event dispatch thread.
     */
    public class ShellValidator implements Runnable {
	GuiShell mShell = null;

	public ShellValidator(GuiShell shell) {
	    mShell = shell;
	}

	public void run() {
	    mShell.validateShell();
	}
    }

    /**
     * Validates the bounds, visibility of this shell
     * Multiple calls to setVisible or setBounds should
     * be done here.
     */
    public void validateShell(){
        // The order matters. Bounds come first, then the glass pane is put in front, then
        // visibility is decided. setCtlBounds overwrites x and y of its argument, so a fresh
        // rectangle is passed each time.
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+getShellId() +").validateShell");
	// set bounds which cause a resize event
	setCtlBounds(getGuiBounds().toRectangle());
	if (mPropMode == 1)
	    addGlassPane();
        updateState();
    }

    /**
     * Sets up the shell's component and then lets the bean apply the properties that the server
     * set during the update (the beans share no interface for it: a public setupComponentImpl()
     * of the bean's class, if it has one).
     */
    protected void setupComponentImpl(Component c) {
        super.setupComponentImpl(c);
        if (mJavaObject != null) {
            try {
                mJavaObject.getClass().getMethod("setupComponentImpl").invoke(mJavaObject);
            } catch (NoSuchMethodException e) {
                // the bean has nothing to set up
            } catch (Exception e) {
                T.raceError("GuiShell(" + mShellId + ").setupComponentImpl(): " + e, e);
            }
        }
    }

    /**
     * Provides an init method  for every bean that want's to care about the
     * initialization of generic values. This method is called before the
     * layout method is performed, so one can ensure for example, that all
     * generic GuiAmbiProps values are set to the right values
     */
    public void beforeGenericProperties() {
        if (mJavaObject != null && mJavaObject instanceof GuiGenericPropertiesI) {
            if (checkABAPContext() && checkModusID()) {
                ((GuiGenericPropertiesI) mJavaObject).beforeGenericProperties();
            }
        }
    }

    /**
     * Provides the management method for Jb to translate controll values to
     * generic values, like AmbiProps. This method is called in the CFW
     * "layout" method, so the processed data are that current, until the
     * bean is revalidated.
     * @return property Hashtable of generic properties
     */
    public Hashtable<String, String> checkForGenericProperties() {
        Hashtable<String, String> retval = null;

        if (mJavaObject != null && mJavaObject instanceof GuiGenericPropertiesI) {
            if (checkABAPContext() && checkModusID()) {
                retval = ((GuiGenericPropertiesI) mJavaObject).checkForGenericProperties();
            }
        }
        return retval;
    }

    /**
     * Registers a GuiShell-Event
     * Used to be informed if an event occurs on the encapsulated control.
     * <br>
     * @param event: the event to add
     */
    public final void registerShellEvent( int event ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").registerShellEvent: " + event);

	// If ANY_EVENT is already in the list, isShellEventRegistered reports every id as present.
	// Specific ids added later are then not stored, and no mouse listener is created for them.
	if( !isShellEventRegistered( event ) ) {
            mShellEvents.addElement( new Integer( event ) );
            switch (event) {
                case kEVENT_LBUTTON_CLICK:
                case kEVENT_RBUTTON_CLICK:
                case kEVENT_LBUTTON_DBLCLICK:
                case kEVENT_RBUTTON_DBLCLICK:
                case kEVENT_CLICK:
                case kEVENT_CONTEXTMENU_REQUEST:
                    // One mouse listener serves all mouse-related shell events. It is created once
                    // and stays attached after unregisterShellEvent, because fireShellEventAllowed
                    // filters the events. The bean gets the listener only if it exists at this
                    // moment, so these events must be registered after createObject for presses on
                    // the bean to arrive.
                    if (mCtlShellMouseListener == null)
                    {
                        mCtlShellMouseListener = new CtlShellMouseListener(this);
                        if( mJavaObject instanceof java.awt.Component ) {
                            ((Component)mJavaObject).addMouseListener( mCtlShellMouseListener );
                        }
                        delegate().addMouseListener(mCtlShellMouseListener);
                    }
                    break;
            }
	}
    }

    /**
     * Unregisters a GuiShell-Event
     * Used to be informed if an event occurs on the encapsulated control.
     * <br>
     * @param event: the event to be removed from list
     */
    public final void unregisterShellEvent( int event ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell.unregisterShellEvent: " + event);
	// Removes only the first match, which is enough because registerShellEvent never stores
	// duplicates.
	for( int i=0; i< mShellEvents.size(); i++ ) {
	    Integer element = (Integer)mShellEvents.elementAt(i);

	    if( element.intValue() == event ) {
		mShellEvents.removeElementAt( i );
		break;
	    }
	}
    }

    /**
     * Registers a GuiCtl-Event.
     * This is used to be informed if an event occurs on the encapsulated control.
     * <br>
     * @param event: the event to add
     */
    public final void registerGlobalCtlEvent( int event ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").registerGlobalCtlEvent: " + event);

	if( !isCtlEventRegistered( mGlobalCtlEvents, event ) ) {
            // Called before the event is added, because registerEventAdaptor attaches the listener
            // only while both control event lists are still empty. That happens on the first
            // control event of either kind.
            registerEventAdaptor();
            mGlobalCtlEvents.addElement( new Integer( event ) );
        }
    }

    /**
     * Registers a GuiCtl-Event.
     * This is used to be informed if an event occurs on the encapsulated control.
     * <br>
     * @param event: the event to add
     */
    public final void registerCtlEvent( int event ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").registerCtlEvent: " + event);

	if( !isCtlEventRegistered( mCtlEvents, event ) ) {
            // As in registerGlobalCtlEvent, the adaptor is attached before adding, so that the
            // empty-list test sees the first registration.
            registerEventAdaptor();
            mCtlEvents.addElement( new Integer( event ) );
        }
    }

    /**
     * Unregisters a GuiShell-Event.
     * Used to be informed if an event occurs on the encapsulated control.
     * <br>
     * @param event: the event to be removed from list
     */
    public final void unregisterGlobalCtlEvent( int event ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").unregisterGlobalCtlEvent: " + event);

	for( int i=0; i< mGlobalCtlEvents.size(); i++ ) {
	    Integer element = (Integer)mGlobalCtlEvents.elementAt(i);

	    if( element.intValue() == event ) {
		mGlobalCtlEvents.removeElementAt( i );
            }
        }
        // Runs after the removal so that the listener is detached once both lists are empty. It
        // runs even when the event was not in the list.
        unregisterEventAdaptor();
    }


    /**
     * Unregisters a GuiShell-Event.
     * Used to be informed if an event occurs on the encapsulated control.
     * <br>
     * @param event: the event to be removed from list
     */
    public final void unregisterCtlEvent( int event ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").unregisterCtlEvent: " + event);

	for( int i=0; i< mCtlEvents.size(); i++ ) {
	    Integer element = (Integer)mCtlEvents.elementAt(i);

	    if( element.intValue() == event ) {
		mCtlEvents.removeElementAt( i );
            }
        }
        unregisterEventAdaptor();
    }


    /**
     * Returns Parameter of the event data object.
     * @param paramNo Number of the parameter.
     * @return Object the object for this parameter.
     */
    public final Object getEventParam( int paramNo ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").getEventParam: " + paramNo);
	// An index at or beyond the parameter count gives null.
	if( mEventParams != null && paramNo < mEventParams.length ) {
	    return mEventParams[paramNo].getObject();
	}
	return null;
    }

    /**
     *  Checks whether a control event is registered for this shell.
     */
    public boolean isCtlEventRegistered( int event ) {
	return isCtlEventRegistered( mCtlEvents, event );
    }

    /**
     * Requests focus to the GuiShell.
     */
    public void requestFocus() {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").requestFocus: " + getName());

        // A successful request cancels a pending one. Without a session root the request is
        // remembered and repeated by setParent.
        mRequestFocus = false;
        if( mSessionRoot != null ) {
            mSessionRoot.requestBeanFocusFor( this );
        }
        else{
            mRequestFocus = true;
            if (T.race( "CET" )) T.race( "CET", "   no session root available. Wait for setParent." );
        }
    }

    /**
     * Requests focus to the encapsulated control, or to the last context
     * menu if it is visible.
     * THIS SHOULD NEVER BE CALLED WITHOUT KNOWING THE CONSEQUENCE.
     */
    protected void requestAWTFocus(boolean defaultFocus){

        if (T.race( "CET" )){
	    T.race( "CET", "GuiShell("+mShellId+").requestAWTFocus: " + mCustomControl);
        }
	if (T.race( "FOCUS" )) T.race( "FOCUS", "GuiShell.requestAWTFocus() shellID:" + mShellId + ", scriptingID: " + getId() );

        // A visible context menu gets the focus in preference to the bean. Errors from the bean
        // are only logged.
        if (mLastContextMenu != null && mLastContextMenu.isVisible()) {
            mLastContextMenu.requestFocus();
        }
        else{
            if( mJavaObject instanceof GuiServiceUserI ) {
                try{
                    ((GuiServiceUserI) mJavaObject).requestBeanFocus();
                }catch(Throwable t){
                    T.raceError("***GuiShell.setFocus bean does not implement GuiServiceUserI correctly :" + t);
                }
            }
        }
    }

    /**
     * Builds the context menu of the bean (from the menu data, or empty to be filled with
     * addMenuItemToCurrentContextMenu) and sets it as the shell's context menu.
     */
    public GuiContextMenu buildAndSetContextMenu(DPDataI menu, GuiServiceI service) {
        mHostContextMenu = (menu != null) ? new SapContextMenu(menu) : new SapContextMenu();
        setContextMenu(mHostContextMenu);
        mCurrentContextMenu = new GuiContextMenu();
        mCurrentContextMenu.setSAPContextMenu(mHostContextMenu);
        return mCurrentContextMenu;
    }

    /** Adds an item that runs the action to the menu of the last buildAndSetContextMenu. */
    public void addMenuItemToCurrentContextMenu(String text, Action action) {
        JMenuItem item = new JMenuItem(action);
        item.setText(text);
        mHostContextMenu.add(item);
    }

    /** The menu of the last buildAndSetContextMenu is complete. */
    public void finalizeContextMenu() {
        mHostContextMenu.pack();
    }

    public PersonasManager getPersonasManager() {
        GuiParentInfo parentInfo = getParentInfo();
        return (parentInfo != null && parentInfo.getSessionRoot() != null) ? parentInfo.getSessionRoot().getPersonasManager() : null;
    }

    public boolean isPersonasVisible() {
        return isVisible();
    }

    public void setContextMenu(SapContextMenuI cm) {
        if (T.race( "CET" )){
	    T.race( "CET", "GuiShell("+mShellId+").setContextMenu");
        }
        // In design mode the glass pane, which addGlassPane puts in front of the bean, serves as
        // the menu's invoker and is offered modifyContextMenuI. In normal mode the bean itself
        // does.
        Object lObject;
        if(mPropMode == 0 )
            lObject = mJavaObject;
        else
            lObject = mDesignGlassPane;

        // The menu is not shown here. mLastContextMenuShow marks it as pending, and unlockShell
        // shows it once, so a menu set while the shell is locked appears only after the next
        // unlock.
        mLastContextMenu = cm;
        mLastContextMenuShow = true;
        if( lObject instanceof java.awt.Component )
            cm.setInvoker((Component)lObject);

        cm.addSapContextMenuListener( new CtlShellContextMenuListener( this ) );
        if(lObject instanceof SapContextMenuUserI)
            ((SapContextMenuUserI)lObject).modifyContextMenuI(cm);

        // This assumes the shell already has parent info whose session root is a GuiSession.
        // Without it this line throws.
        GuiSession session = (GuiSession)getParentInfo().getSessionRoot();
        session.requestBeanFocusFor( this );
    }

    public void selectContextMenuItem(String fcode){
        // A menu set through setContextMenu takes precedence over the bean's own menu.
        if(mLastContextMenu != null)
            mLastContextMenu.selectContextMenuItem(fcode);
        else{
            if( mJavaObject instanceof GuiCtxMenuServiceI ){
                GuiCtxMenuI ctxMenu = ((GuiCtxMenuServiceI)mJavaObject).getContextMenu();
                if(ctxMenu != null){
                    ctxMenu.selectContextMenuItem(fcode);
                }
            }
            else{
                T.raceError("GuiShell.selectContextMenuItem() not context menu available.");
            }
        }
    }

    public final int getShellId() {
	return mShellId;
    }

    /**
     * Returns the encapsulated object.
     */
    public final Object getObject(){
	return mJavaObject;
    }


    /**
     * Returns false when the bean does not implement GuiHeavyI.
     */
    public boolean isHeavyWeight() {

        boolean heavy = false;

        if (mJavaObject instanceof GuiHeavyI) {
            heavy = ((GuiHeavyI)mJavaObject).isHeavyWeight();
        }
        return heavy;

    }

    /**
     * Method is used by screen to check if this container would be
     * updated (or sent to the server). As default for all containers
     * this is default (= true). If no child is changeable, the
     * container should be not changeable.
     * <br>
     * <em>The value might or should not be reset after reading from this method.</em>
     * @return boolean True if somethings changed in the container (==needs update), false otherwise.
     */
    public boolean isChangeable() {

        boolean changeable = false;

        // A bean may throw NoSuchMethodException to fall back to the inherited check.
        if (mJavaObject instanceof GuiBeanPropertyI) {
            try {
                changeable = ((GuiBeanPropertyI)mJavaObject).isChangeable();
            } catch (NoSuchMethodException ex) {
                changeable = super.isChangeable();
            }

        }
        else {
            changeable = super.isChangeable();
        }

	return changeable;
    }

    /**
     * Locks a shell.
     * No events are sent for this shell.
     */
    public void lockShell() {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").lockShell()" );
	// The flag is set even if the bean fails to lock its events; that failure is only logged.
	mLocked = true;

        if( mJavaObject instanceof GuiServiceUserI ) {
            try{
                ((GuiServiceUserI)mJavaObject).lockEvents();
            }catch(Throwable t){
                T.raceError("GuiShell.lockShell() an error occured: "+t.getMessage());
                t.printStackTrace();
            }
        }
    }

    /**
     * Unlocks a shell.
     * Events are sent for this shell.
     */
    public void unlockShell() {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").unlockShell()" );
	mLocked = false;

        if( mJavaObject instanceof GuiServiceUserI ) {
            try{
                ((GuiServiceUserI)mJavaObject).unlockEvents();
            }catch(Throwable t){
                T.raceError("GuiShell.unlockShell() an error occured: "+t.getMessage());
                t.printStackTrace();
            }
        }

        if (mPropMode == 1 && mDesignGlassPane != null) {
            mDesignGlassPane.notifyShellUnlocked();
        }
        // Shows a menu left pending by setContextMenu, once. A menu that is already visible (its
        // bean showed it) is not shown again, and is no longer pending either.
        if( mLastContextMenu != null ){
            if( mLastContextMenuShow ){
                mLastContextMenuShow = false;
                if( !mLastContextMenu.isVisible() )
                    mLastContextMenu.show();
            }
        }
    }

    /**
     * An event occurred on the encapsulated control.
     */
    public final void encapsulatedEvent( GuiEncEvent encEvent ) throws GuiEncEventException {

	if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").encapsulatedEvent" + encEvent.getID() );
        int id = encEvent.getID();
        BasicContainerI parent = getParentContainer();
        // Enter in the grid runs the flavor's script of Enter (onEnter) in place of the control
        // event; a selection that the user changed runs its script of the selection (onSelect).
        if (parent != null && getPersonasObject() instanceof PersonasSapGridI) {
            PersonasSapGridI grid = (PersonasSapGridI) getPersonasObject();
            if ("handleEnter".equals(encEvent.getListenerMethodName()) && grid.getOnEnter() != null) {
                parent.guiEventOccurred(new GuiLocalPersonasOnEnterPressEvent(this, grid.getOnEnter()));
                return;
            }
            if ("handleDelayedChangedSelection".equals(encEvent.getListenerMethodName()) && grid.getOnSelect() != null) {
                parent.guiEventOccurred(new GuiLocalPersonasOnSelectEvent(this, grid.getOnSelect(), null));
            }
        }
	// ANY_EVENT is never forwarded. Without a parent container there is nowhere to send the
	// OK-code, so the event is dropped.
	if ( id != ANY_EVENT &&
	     parent != null &&
	     fireCtlEventAllowed( id ) ) {
            // The last fired shell is recorded and the parameters are stored before dispatch. This
            // way anything reading getEventParam while the event is handled sees this event's
            // arguments.
            mControlManager.lastFiredShell( mShellId, id );
            createEventParams( encEvent.getEventArguments() );
            // Control events use the "%_GC" prefix followed by shell id and event id. For example,
            // shell 5 with event 3 gives "%_GC 5 3".
            String retCode = "%_GC " + mShellId + " " + id;
            if (T.race( "CET" )) T.race( "CET", "  fire OK-Code: " + retCode);

            GuiShellAction ev = new GuiShellAction( this, retCode );

            Vector scriptList = encEvent.getScriptList();

            // set the script List
            ev.setScriptList( scriptList );

            parent.guiEventOccurred( ev );

        }
    }

    //
    // GuiVContainer implementation
    //

    public void cleanUp() {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").cleanUp" );
        // Only the link to the parent is dropped here; the bean and listeners are released in
        // destroy.
        if( mParent != null ) {
            mParent.remove(this);
            mParent = null;
            mParentInfo = null;
        }
    }

    /**
     * Setup the relation to an AWT container to which this component
     * has been added.
     */
    public void setVParent(Container awtContainer) {
        if (T.race( "CET" ))
            T.race( "CET", "GuiShell("+mShellId+").setVParent("+awtContainer+")" );
        // The component listener moves along with the AWT parent, so componentHidden and
        // componentShown follow only the current container.
        if (mAWTComponent != null &&
	    mAWTComponent.getParent() != null &&
	    mAWTComponent.getParent() != awtContainer) {
	    if (T.race( "CET" ))
	         T.race( "CET", "   unregister component listener");

	    mAWTComponent.getParent().removeComponentListener(this);
	}
	if (awtContainer != null) {
	    if (T.race( "CET" ))
	         T.race( "CET", "   register component listener");

	    awtContainer.addComponentListener(this);
	}
        GuiVComponent.setupAWTRelation(mAWTComponent, awtContainer,
                            mConstraints, -1);
	// Bounds are reset only when the panel is attached to a container.
	if (awtContainer != null) {
	    resetGuiBounds();
	    
	}
    }

    /**
     * Sets the parent and passes the session data to the children and the bean.
     */
    public void setParent(BasicContainerI container,
                             BasicParentInfoI parentInfo) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").setParent("+container+")" );
        // The inherited setParent must run first, so that getParentInfo, getSystem and getTheme
        // below see the new parent.
        super.setParent(container, parentInfo);
        if( container != null && parentInfo != null ) {
            mSessionRoot = ((GuiParentInfo)parentInfo).getSessionRoot();
            if( mRequestFocus == true ){
                requestFocus();
            }
            // Tell all children to set their parent
            BasicComponentI [] components = getComponents();
            if (components.length > 0) {
                for (int i = 0; i < components.length; i++)
                    components[i].setParent(this, parentInfo);
            }
            if(mJavaObject != null && mJavaObject instanceof GuiServiceUserI){
                ( (GuiServiceUserI) mJavaObject).setSystem( getSystem() );
                ( (GuiServiceUserI) mJavaObject).setTheme( getTheme() );
            }
        }
    }

    /**
     * For debugging purposes only.
     */
    public void trace(String offset) {
        Class beanClass = null;

        // Requires a parent container, since its id for this child is read without a null check.
        T.race( "TRC", offset + "+ " + getClass().getName() +
		" \"" + getParentContainer().getIdForChild(this) + "\"" + " Shell ID:" + mShellId);
        if ( mJavaObject != null) {
            beanClass = mJavaObject.getClass();
            T.race( "TRC", offset + "  - " +
			beanClass + " " +
			GuiAutomationDispatcher.getTraceIdByObject(mJavaObject));
        }
        else {
            T.race("TRC", offset + "  - " + "(NOBEAN)");
        }

        BasicComponentI [] child = getComponents();
        for (int i = 0; i < child.length; i++) {
            if (child[i] instanceof BasicComponentI) {
                child[i].trace(offset + "  ");
            }
        }
    }

    /**
     * Notice the shell of a timer event
     */
    public void onTimerEvent() {

        if (T.race( "CET" )) T.race( "CET", "GuiShell("+mShellId+").onTimerEvent" );

        // Unlike encapsulatedEvent, no registration, mode or lock check is made, so the timer
        // OK-code goes out even for a locked shell. For example, shell 5 sends "%_GC 5 1".
        BasicContainerI parent = getParentContainer();

        // the timer is reported as control event 1
        String retCode = "%_GC " + mShellId + " " + 1;

        if (T.race( "CET" )) T.race( "CET", "  fire OK-Code: " + retCode);

        GuiShellAction ev = new GuiShellAction( this, retCode );

        if( parent != null )
            parent.guiEventOccurred( ev );
    }

    //
    // Component listener methods
    //

    public void componentResized(ComponentEvent e) {
    }

    public void componentMoved(ComponentEvent e) {
    }

    /**
     * Hides the shell when the parent container of a custom control shell is hidden.
     *
     *javadoc inherited
     **/
    public final void componentHidden(ComponentEvent e) {
	// Only custom-control shells follow their AWT parent's visibility; other shells ignore these
	// events.
	if (mCustomControl != null) {
	    // when using a GuiCustomControl based PersonasProxy, we ignore the change of the component visibility
	    boolean isProxyCustomControl = false;
	    if (getSessionRoot().getPersonasManager().isPersonasActive())
	    {
		// check if we are on a custom control with our personas id
		GuiCustomControl cControl = (GuiCustomControl)getParent();
		if (getSessionRoot().getPersonasManager().proxyExists(cControl.getPersonasId()) != null)
		{
		    isProxyCustomControl = true;
		}
	    }

	    if (!isProxyCustomControl)
	    {
		mPropVisible = 0;
		updateState();
	    }
	}
    }

    /**
     * Shows the shell when the parent container of a custom control shell is shown.
     *
     *javadoc inherited
     **/
    public final void componentShown(ComponentEvent e) {
	if (mCustomControl != null) {
	    mPropVisible = 1;
	    updateState();
	}
    }

    protected void fireShellMouseEvent(MouseEvent e) {
        // The coordinates are relative to the component that received the press. That may be the
        // bean or the shell panel, since both carry the listener.
        Object[] params = {new Integer(e.getX()),
                new Integer(e.getY())};

        // Modifiers are compared as a whole, so only a plain right press counts as the right
        // button. A press with Shift or Ctrl held, or with the middle button, reaches the default
        // branch and is reported as a left click.
        switch (e.getModifiers()) {
            case InputEvent.BUTTON3_MASK: // right button
                // A registered right-click event takes precedence. kEVENT_CONTEXTMENU_REQUEST is
                // sent only when the right click is not allowed.
                if (fireShellEventAllowed(GuiShell.kEVENT_RBUTTON_CLICK))
                    fireShellEvent(GuiShell.kEVENT_RBUTTON_CLICK, params, null);
                else{
                    if(fireShellEventAllowed(GuiShell.kEVENT_CONTEXTMENU_REQUEST)){
                        fireShellEvent(GuiShell.kEVENT_CONTEXTMENU_REQUEST, params, null);
                    }
                }
                break;
            case InputEvent.BUTTON1_MASK: // left button
                if (fireShellEventAllowed(GuiShell.kEVENT_LBUTTON_CLICK))
                    fireShellEvent(GuiShell.kEVENT_LBUTTON_CLICK, params, null);
                break;
            default:
                if (fireShellEventAllowed(GuiShell.kEVENT_LBUTTON_CLICK))
                    fireShellEvent(GuiShell.kEVENT_LBUTTON_CLICK, params, null);
                break;
        }

    }

    /**
     * Method is called to send focus change events before sending the OKCode.
     * @param container The event data container , where the fireFocusChange event is
     *           send to.
     */
    public void getFocusChange( BasicContainerI container ) {
	GuiCurrentControlFocus currentFocus = new GuiCurrentControlFocus( mSessionRoot, mShellId );

	currentFocus.setScriptingSource( this );
	if (T.race( "FOCUS" )) T.race( "FOCUS", "GuiVComponent.fireFocusChange() focus sent to R/3: [" + this + "], shellId: " + mShellId );
	if (T.race( "FOCUS" )) T.race( "FOCUS", "GuiVComponent.fireFocusChange() event ist sent to " + container.getClass().getName() );

	container.guiEventOccurred( currentFocus );
    }

    protected void fireContextMenuEvent(String eventString, Object [] params){
        // two possibilities for a contextmenu event:
        // 1. register on contextMenu() selection
        // 2. register on contextMenu request
        // first we select possibility 1. with same event string and params
        // the function code for the requested context menu entry is only supported as parameter

	Object[] event = {eventString};

	// Only the function code is passed as the event parameter; the params from the menu are not
	// forwarded. The script entry replays the choice through selectContextMenuItem.
	if(fireShellEventAllowed(kEVENT_CONTEXTMENU)) {
	    // add script vector
	    Vector scriptVector = new Vector();
	    GuiScriptEntry entry = new GuiScriptEntry( 1, "selectContextMenuItem");
	    entry.addParameter( eventString );
	    scriptVector.addElement(entry);
	    fireShellEvent(kEVENT_CONTEXTMENU, event, scriptVector);
	}

    }

	/**
	 * Checks whether the shell event <code>id</code> can be fired.
	 * @param id
 	 * @return a boolean indicating whether the event can be fired.
	 */
	protected boolean fireShellEventAllowed( int id ) {
        boolean retVal = true;
        // A shell event needs four things: registration, a matching program and dynpro, a matching
        // mode, and an unlocked shell. Failing any one suppresses the event.
        if( !isShellEventRegistered( id ) ) {
            retVal = false;
        }
        else if ( !checkABAPContext() ||
                  !checkModusID() ||
                  isLocked() ){
            retVal = false;
        }
        return retVal;
	}

    /**
     * Fires a shell event. The event will be sent to the corresponding event
     * container (gateway).
     * <br>
     * @param eventId: the id of the corresponding event
     */
    public void fireShellEvent( int eventId, Object [] params, Vector scriptList ) {
	// The shell must have a parent container, since guiEventOccurred is called on it without a
	// null check.
	BasicContainerI parent = getParentContainer();

        createEventParams(params);

        if( mControlManager != null )
            mControlManager.lastFiredShell( mShellId, eventId );

        // Shell events use the "%_GS" prefix. For example, shell 5 with kEVENT_RBUTTON_CLICK gives
        // "%_GS 5 2".
        String retCode = "%_GS " + mShellId + " " +  eventId;
        if (T.race( "CET" )) T.race( "CET", "  fire OK-Code: " + retCode);

        GuiShellAction ev = new GuiShellAction( this, retCode );

        if ( scriptList != null) {
            // set the script vector
            ev.setScriptList( scriptList );
        }
        parent.guiEventOccurred( ev );
    }

	/**
	 * Checks whether the control's <code>id</code> event can be fired.
	 *
	 * @param id
 	 * @return a boolean indicating whether the event can be fired.
	 */
	protected boolean fireCtlEventAllowed( int id ) {
        boolean retVal = true;

        // Global control events skip the mode and lock checks, so they fire even on a locked
        // shell. Normal control events need a matching mode and an unlocked shell. Neither kind
        // checks program and dynpro, unlike shell events.
        if( !isCtlEventRegistered( mGlobalCtlEvents, id ) ) {
            if( !isCtlEventRegistered( mCtlEvents, id ) ) {
                retVal = false;
            }
            else if ( !checkModusID() ||
                      isLocked() ) {
                retVal = false;
            }
        }
        return retVal;
    }

    /**
     * Creates GuiVariants from Java objects.
     * We create variants, so that datatype informations are accessible
     * for scripting.
     * @param parms The event arguments.
     */
    protected void createEventParams( Object[] parms ) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell.createEventParams:" );

	// Each event replaces the previous parameters, and the old variants are destroyed first. Null
	// parms leave no parameters, after which getEventParam returns null.
	if( mEventParams != null ) {
	    deleteEventParams();
	}
	if (parms != null) {
	    mEventParams = new GuiVariant[parms.length];
	    for( int i=0; i < parms.length; i++ ) {
                mEventParams[i] = new GuiVariant( parms[i] );
	    }
	}
    }

    /**
     * Deletes EventParams after Event handling.
     */
    private final void deleteEventParams() {
	if (T.race( "CET" )) T.race( "CET", "GuiShell.deleteEventParams: " );
	if (mEventParams != null) {
	    for( int i=0; i< mEventParams.length; i++) {
		mEventParams[i].destroyObject();
		mEventParams[i] = null;
	    }
	}
	mEventParams = null;
    }

    /**
     * Sets the Java component's bounds.
     * Synchronizes any sizes between the AWT Component and the AWT
     * Frame to which the GuiShell has been added.
     * @param bounds The Java component's bounds.
     */
    public final void setCtlBounds(Rectangle bounds) {
        if (T.race( "CET" )) T.race( "CET", "GuiShell("+getShellId()+").setCtlBounds: " + bounds );

        // A Window gets the full bounds. An embedded bean sits at (0,0) inside the shell panel,
        // which carries the position. The caller's rectangle is modified, e.g. (30,40,200,100)
        // becomes (0,0,200,100).
        if (mJavaObject != null && (mJavaObject instanceof java.awt.Component)) {
            if((mJavaObject instanceof java.awt.Window))
                ((Component)mJavaObject).setBounds(bounds);
            else {
                bounds.x = 0;
                bounds.y = 0;

                ((Component)mJavaObject).setBounds( bounds );

                // need validation of AWT component because
                // AWT is not always doing the validation when
                // the same bounds are set again
                delegate().revalidate();
            }
        }
        if (mDesignGlassPane != null) {
            bounds.x = 0;
            bounds.y = 0;
            mDesignGlassPane.setBounds(bounds);
        }
    }

    /**
     * Returns level of Dynpro from which this object was created.
     * default Dynpro-Container-Level = 0
     * custom container dynpro-level == dynpro-level of custom-container
     * @return The level.
     */
    public int getDynproLevel() {
        // control has its own level definitions to be independent of other root classes
        return mDynproLevel;
    }

    //Check if the control has its valid mode ID (session ID)
    protected boolean checkModusID() {
        GuiParentInfo parentInfo;
        // With no control manager the mode check always passes. With one, parent info must exist
        // and its session root's mode must equal the manager's.
        if (mControlManager != null) {
            parentInfo = getParentInfo();
            if (parentInfo == null || mControlManager.getIMode().equals(parentInfo.getSessionRoot().getIMode()) == false)
                return false;
        }
        return true;
    }

    //Check if the control has its dynpro Info
    protected boolean checkABAPContext() {
        GuiParentInfo parentInfo;
        // Without parent info the shell has no ABAP context, so the check returns false.
        if ((parentInfo = getParentInfo()) != null) {
            String programName = parentInfo.getFrameWindowRoot().getProgramName().trim();
            String dynproName = parentInfo.getFrameWindowRoot().getDynproName().trim();
            // Dynpro names are compared as numbers, so "0100" matches "100". A stored dynpro that
            // is neither ANY_DYNPRO nor numeric makes parseLong throw NumberFormatException.
            // Program names must match exactly after the frame's name is trimmed.
            if ((mProgram.equals(ANY_PROGRAM) || mProgram.equals(programName)) && (mDynpro.equals(ANY_DYNPRO) || Long.parseLong(mDynpro)== Long.parseLong(dynproName)))
                return true;
        }
        return false;
    }

    /**
     * Registers the shell as listener at the java event adaptor when the
     * first control event is registered.
     */
    private final void registerEventAdaptor() {
        // Both lists being empty means this is the first registration; later registrations reuse
        // the attached listener. If adaptor creation failed in createObject, control events are
        // only recorded and never arrive.
        if (mCtlEvents.size() == 0 && mGlobalCtlEvents.size() == 0 && mEventAdaptor != null) {
            try {
                mEventAdaptor.addGuiEncEventListener( this );
                if (T.race( "CET" )) T.race( "CET", "GuiShell.registerEventAdaptor: register shell as event listener" );
            }
            catch (Exception e) {
                T.raceError( "***GuiShell.registerEventAdaptor can't register control event" );
            }
        }
    }

    /**
     * Removes the shell as listener from the java event adaptor when no
     * control event is registered any more.
     */
    private final void unregisterEventAdaptor() {
        // Mirrors registerEventAdaptor. The listener stays attached while either list still holds
        // an event.
        if (mCtlEvents.size() == 0 && mGlobalCtlEvents.size() == 0 && mEventAdaptor != null) {
            try {
                    mEventAdaptor.removeGuiEncEventListener( this );
            }
            catch (Exception e) {
                    T.raceError( "***GuiShell.unregisterCtlEvent can't remove event listener" );
            }
        }
    }

    /**
     * Switch GuiShell from NORMAL to DESIGN MODE (=GUIDE) and vice versa
     */
    private void changeDesignMode( int newMode ) {
        // Asking for the current mode again does nothing. This is why setProperty assigns
        // mPropMode only after calling this method.
        if( mPropMode == newMode ){
            return;
        }

        // Any mode other than 1 takes the normal-mode branch.
        GuiVContainerI parent = (GuiVContainerI) getParentContainer();

        // put GuiShell in DESIGN MODE
        if( newMode == 1 ) {
            if (mDesignGlassPane == null) {

                // A new glass pane and adaptor are created each time design mode is entered,
                // because leaving it drops the pane. The pane is added to the panel later, by
                // addGlassPane in validateShell.
                mDesignGlassPane = new GlassPane();
                try {
                    mDesignEventAdaptor = GuiEncEventAdaptor.createEventAdaptor( mDesignGlassPane, true );
                }
                catch (Throwable e) {
                    e.printStackTrace();
                    mDesignEventAdaptor = null;
                    T.raceError( "***GuiShell.changeDesignMode: Failed to create event adaptor." );
                }
            }

            registerDesignEventAdaptor();
            // The glass pane covers the whole panel from its origin. For example, a panel at
            // (40,60) sized 200x100 gives glass bounds (0,0,200,100).
            Rectangle r = delegate().getBounds();
            r.x = 0;
            r.y = 0;
            mDesignGlassPane.setBounds(r);
            if( parent instanceof GuiContainerShell ) {
                ((GuiContainerShell)parent).shellChangedMode(this, true);
            }
        }
        // put GuiControl in NORMAL MODE
        else {
            // notify parent that control will be deleted
            if( parent instanceof GuiDesignPanel ) {
                ((GuiDesignPanel)parent).shellChangedMode(this, false);
            }
            else if( parent instanceof GuiContainerShell ) {
                ((GuiContainerShell)parent).shellChangedMode(this, false);
            }

            // mDesignGlassPane can already be null
            if (mDesignGlassPane != null) {
                delegate().remove(mDesignGlassPane);
                // Free Glass pane
                mDesignGlassPane = null;
            }
            unregisterDesignEventAdaptor();
        }
    }

    public JPanel getGlassPane() {
        return mDesignGlassPane;
    }

    /**
     * Handles a resize of the ctl when it is in design mode
     * This method does a modified resize of the commands setCtlBounds and
     * setGuiBounds. A complete resize of the java component would result in
     * waiting for the event to invalidate. this method forces it.
     */
    public void designResize(GuiRectangle bounds)
    {
	// Valid only in design mode, since mDesignGlassPane must not be null. The pane stays hidden
	// while the bean is resized.
	setGuiBoundsRect(bounds);
        // hide the glass pane before changing the bounds ...
	mDesignGlassPane.setVisible( false );

        // ... and set the new bounds of the component
	setCtlBounds(getGuiBounds().toRectangle());

        // show the glass pane again with new bounds
        mDesignGlassPane.setBounds(0, 0, bounds.toRectangle().width, bounds.toRectangle().height);
        mDesignGlassPane.setVisible( true );
    }

    /**
     * add glass pane to java control in design view mode
     * it is now possible to add another glass pane
     * when a shell changes into design view mode
     * and the glass pane is removed when the shell changes back
     */
    public void addGlassPane()
    {
	if (T.race( "DESIGN" )) T.race( "DESIGN", "GuiShell.addGlassPane(" + getShellId() + ") at position 0");

	// Index 0 places the glass pane in front of the bean for painting and mouse input.
	// mDesignGlassPane must be non-null, which holds only in design mode.
	delegate().add(mDesignGlassPane, 0);
    }

    /**
     * Register design mode event adaptor for the shell
     */
    private final void registerDesignEventAdaptor() {
        if (mDesignEventAdaptor != null) {
            try {
                    mDesignEventAdaptor.addGuiEncEventListener( this );
                if (T.race( "DESIGN" )) T.race( "DESIGN", "GuiShell.registerDesignEventAdaptor: register shell as event listener"   );
            }
            catch (Exception e) {
                    T.raceError( "***GuiShell.registerDesignEventAdaptor: can't add shell as GuiEncEventListener" );
            }
        }
    }

    /**
     * Unregister design mode event adaptor for the shell
     */
    private final void unregisterDesignEventAdaptor() {
        if (mDesignEventAdaptor != null) {
            try {
                mDesignEventAdaptor.removeGuiEncEventListener( this );
            }
            catch (Exception e) {
                    T.raceError( "***GuiShell.unregisterDesignEventAdaptor can't remove event listener" );
            }
        }
    }

    /**
     * Update the shells state.
     * Set visible flag.
     * Set enabled flag
     */
    protected void updateState() {

        // Both flags start false. A shell at dynpro level 99, or below a shell at that level,
        // takes its flags directly from the properties, with no mode or context test.
        boolean visible = false;
        boolean enabled = false;

        // dynpro level 99 is the desktop level
        if( getDynproLevel() == 99  ||
            parentRootIsLinkedToDesktop() == true ) {
            if( mPropVisible == 1 ){
                visible = true;
            }

            if( mPropEnabled == 1 ) {
                enabled = true;
            }
        }

        // This pass can only switch the flags on; it never clears what the desktop test set. A
        // shell whose parent is a GuiShell needs no program and dynpro match, and enabled requires
        // visible.
        if( checkModusID()) {
            GuiVContainerI parent = (GuiVContainerI) getParentContainer();

            // Without a parent the method returns before the bean, the heavyweight registration
            // and the shell's own visibility are touched, so the previous state remains.
            if( parent == null )
                return;

            if( mPropVisible == 1 ) {
                if( parent instanceof GuiShell ) {
                    visible = true;
                }
                else if( checkABAPContext() ) {
                    visible = true;
                }
            }

            if( visible && mPropEnabled == 1 ){
                enabled = true;
            }
        }

        if( mJavaObject != null) {
            if (mJavaObject instanceof java.awt.Component) {
                ((Component)mJavaObject).setVisible( visible );
                ((Component)mJavaObject).setEnabled( enabled );
            }
        }
        
        // A heavyweight bean is registered with GuiHeavyWeightManager only while it is visible.
        // destroy also removes it.
        if( isHeavyWeight() ){
            if( visible )
                GuiHeavyWeightManager.addHeavyWeightComponent(delegate());
            else
                GuiHeavyWeightManager.removeHeavyWeightComponent(delegate());
        }

        setVisible( visible );

        // Changeability follows the computed enabled flag.
        setChangeable( enabled );
    }

    /**
     * Checks whether one of the parent shells is on the desktop level (99).
     */
    public boolean parentRootIsLinkedToDesktop() {
        boolean retval = false;

        BasicContainerI parent = null;
        // Walks every ancestor, but only GuiShell ancestors are checked for level 99.
        for( parent = getParentContainer(); parent != null; parent = parent.getParentContainer() ) {
            if( parent instanceof GuiShell ) {
                if( ((GuiShell) parent).getDynproLevel() == 99 ){
                    retval = true;
                    break;
                }
            }
        }
        return retval;
    }

    public int getAlignment(){

        int alignment = mPropAlign;

        if (mCustomControl != null) {
            // fixed alignment for shells linked to a custom control
            alignment = 15;
        }
        return alignment;
    }

    /**
     * Helper methods to check if a registered shell event
     * is available in vector.
     *
     * @return true if the event existis in vector
     *
     * @param event the event ID to check
     */
    protected boolean isShellEventRegistered( int event ) {
	for( int i=0; i< mShellEvents.size(); i++ ) {
	    Integer element = (Integer)mShellEvents.elementAt(i);

	    if( element != null ) {
		// ANY_EVENT (-1) stored in the list is a wildcard that matches every id.
		if( element.intValue() == event || element.intValue() == ANY_EVENT )
		    return true;
	    }
	}
	return false;
    }

    /**
     * Helper methods to check if a registered control event
     * is available in vector.
     *
     * @return true if the event existis in vector
     *
     * @param event the event ID to check
     */
    private final boolean isCtlEventRegistered( Vector eventList, int event ) {


	for( int i=0; i< eventList.size(); i++ ) {
	    Integer element = (Integer)eventList.elementAt(i);

	    if( element != null ) {
		if( element.intValue() == event || element.intValue() == ANY_EVENT )
		    return true;
	    }
	}
	return false;
    }

    /**
     * The panel is always the SAPPanel built in the constructor, so the cast holds.
     */
    private final JComponent delegate(){
        return (JComponent)mAWTComponent;
    }

    /**
     * Computes the int result from a given string.
     * <BR>This method makes sure we can handle both 10 and 10.0 in all contexts.
     * @param data the string to compute the int from
     * @return the int result
     * @throws NumberFormatException thrown if string is not compatible for int
     */
    protected int computeIntValue(String data) throws NumberFormatException {
        // Parsing goes through float and truncates toward zero: " 10 " gives 10, "10.0" gives 10,
        // "10.7" gives 10 and "-0.5" gives 0. Null data throws NullPointerException, and text that
        // is not a number throws NumberFormatException.
        return (Float.valueOf(data.trim())).intValue();
    }

    private boolean isLocked(){
        return mLocked;
    }

    protected void calculateName() {
        super.computeName();
    }

    //
    // GuiShellI
    //

    /**
     * Returns the encapsulated object.
     */
    public Object getControl(){
	return mJavaObject;
    }


    /**
     * Sets the component's subtype, used in scripting and proxy
     * @param subType the subtype as a string
     */
    public void setSubtype(String subType) {
        this.mSubType = subType;
    }

    /**
     * Gets the component's subtype, used in scripting and proxy
     * @return the subtype as a string
     */
    public String getSubtype() {
        return mSubType;
    }

    /**
     * Creates an GuiScriptEvent object to be used by the GuiShell.
     * @return an event object that can be used by the GuiShell.
     */
    public GuiScriptEventI createScriptEvent() {
	if (T.race( "SCRIPT" )) T.race( "SCRIPT", "GuiShell.createScriptEvent(" + getShellId() + ")" );
	return new GuiCetValueChangeEvent( this );
    }

    /**
     * Creates an GuiScriptEntry object to be used by the GuiShell.
     * @param entryType the ABAP type of the genuine entry
     * @param entryName the name of the entry
     * @return an entry object that can be used by the GuiShell.
     */
    public GuiScriptEntryI createScriptEntry(int entryType, String entryName) {
	if (T.race( "SCRIPT" )) T.race( "SCRIPT", "GuiShell.createScriptEntry(" + getShellId() + ")" );
	return new GuiScriptEntry( entryType, entryName );
    }

    /**
     * Creates an GuiCollectionI object to be used by the GuiShell.
     * @return a collection object that can be used by the GuiShell.
     */
    public GuiCollectionI createGuiCollection() {
	if (T.race( "SCRIPT" )) T.race( "SCRIPT", "GuiShell.createGuiCollection(" + getShellId() + ")" );
	return (GuiCollectionI)new GuiCollection();
    }


    /**
     * GuiShell doesn't provide any changes.
     * @param eventList Elements are of type GuiValueChangeEvent.
     */
    public void getFocusChange( List<GuiValueChangeEvent> eventList ) {
    }


    /**
     * Handles a value change.
     * Overrides fireValueChanges
     *
     * @param container the container where the focus change event is send
     */
    public void fireValueChanges( BasicContainerI container, boolean saveState ){
        GuiExternalEvent event = null;
        // Changes are sent in a fixed order: the inherited changes first, then the bean's changes,
        // then the focus event.
        super.fireValueChanges( container, saveState );
	// Requires mSessionRoot, which setParent sets. The bean's value changes go out only while
	// scripting or recording is on.
	if ((mSessionRoot.isScriptingOn() || GuiApplication.currentApplication().isRecording()) &&
            mJavaObject instanceof GuiScriptServiceUserI ) {
	    try{
		if (T.race( "SCRIPT" )) T.race( "SCRIPT", "GuiShell.fireValueChanges(" + getShellId() + ")" );
		event = (GuiExternalEvent) ((GuiScriptServiceUserI)mJavaObject).fireValueChanges();
	    }catch(Throwable t){
		T.raceError("***GuiShell.fireValueChanges bean does not implement GuiScriptServiceUserI correctly :" + t);
	    }
            if (event != null) {
                container.guiEventOccurred( event );
            }
        }


	// send focus change if it is needed
	if( mSendControlFocus ) {
	    // The flag is cleared after every call, so prepareForSendingControlFocus affects only the
	    // next call.
	    getFocusChange( container );
	}
        // reset focus change indicator
        mSendControlFocus = false;
    }

    /**
     * Indicates that the next fireValueChanges() will send a GuiCurrentControlFocus event.
     */
    public void prepareForSendingControlFocus() {
        mSendControlFocus = true;
    }

    //
    // GuiSpyMode implementation
    //

    /**
     * Return the rectangle of the element described by innerObject, relative to the Container
     *
     * @param inContainer The container holding the child component
     * @param innerObject The named inner object
     *
     * @return The rectangle describing its location and size
     */
    public Rectangle getSpyBounds(GuiVContainer inContainer, String innerObject)
    {
	Rectangle spyBounds = null;

	if (T.race( "SPY" )) T.race( "SPY", "GuiShell.getSpyBounds(" + getShellId() + "); Container: " + inContainer + " , innerObject: " + innerObject);

	// Only a bean that is a Component and implements GuiSpyModeI answers. Its rectangle is
	// converted from bean coordinates to container coordinates.
	if (mJavaObject != null && mJavaObject instanceof java.awt.Component && mJavaObject instanceof GuiSpyModeI)
	{
	    if (T.race( "SPY" )) T.race( "SPY", "   redirect to Java bean...");

	    Rectangle beanRect = ((GuiSpyModeI) mJavaObject).getSpyBounds(innerObject);
	    spyBounds = inContainer.convertRectangleFrom((Component)mJavaObject, beanRect);

	    if (T.race( "SPY" )) T.race( "SPY", "      rectangle in bean coords: " + beanRect);
	}
	else
	{
	    spyBounds = super.getSpyBounds(inContainer, innerObject);
	}

	if (T.race( "SPY" )) T.race( "SPY", "      rectangle in container coords: " + spyBounds);

	return spyBounds;
    }

    /**
     * Return the rectangle of the element at the given point, relative to the Container
     *
     * @param inContainer The container holding the child component
     * @param point The point relative to the container
     *
     * @return The rectangle describing its location and size
     */
    public Rectangle getSpyBounds(GuiVContainer inContainer, Point point)
    {
	Rectangle spyBounds = null;

	if (T.race( "SPY" )) T.race( "SPY", "GuiShell.getSpyBounds(" + getShellId() + "); Container: " + inContainer + " , point: " + point);

	if (mJavaObject != null && mJavaObject instanceof java.awt.Component && mJavaObject instanceof GuiSpyModeI)
	{
	    if (T.race( "SPY" )) T.race( "SPY", "   redirect to Java bean...");

	    // The point is converted into bean coordinates first, and the result is converted back
	    // into container coordinates.
	    Point beanPoint = inContainer.convertPointTo((Component)mJavaObject, point);

	    if (T.race( "SPY" )) T.race( "SPY", "      point in bean coords: " + beanPoint);

	    Rectangle beanRect = ((GuiSpyModeI) mJavaObject).getSpyBounds(beanPoint);
	    spyBounds = inContainer.convertRectangleFrom((Component)mJavaObject, beanRect);

	    if (T.race( "SPY" )) T.race( "SPY", "      rectangle in bean coords: " + beanRect);
	}
	else
	{
	    spyBounds = super.getSpyBounds(inContainer, point);
	}

	if (T.race( "SPY" )) T.race( "SPY", "      rectangle in container coords: " + spyBounds);

	return spyBounds;
    }

    /**
     * Get the cookie that identifies the element at the given point
     *
     * @param inContainer The container holding the child component
     * @param point The point relative to the container
     *
     * @return The cookie identifying the object that resides at the given point
     */
    public String getSpyCookie(GuiVContainer inContainer, Point point)
    {
	String cookie = null;

	if (T.race( "SPY" )) T.race( "SPY", "GuiShell.getSpyCookie(" + getShellId() + "); Container: " + inContainer + " , point: " + point);

	// Without such a bean the cookie stays null.
	if (mJavaObject != null && mJavaObject instanceof java.awt.Component && mJavaObject instanceof GuiSpyModeI)
	{
	    if (T.race( "SPY" )) T.race( "SPY", "   redirect to Java bean...");

	    Point beanPoint = inContainer.convertPointTo((Component)mJavaObject, point);

	    if (T.race( "SPY" )) T.race( "SPY", "      point in bean coords: " + beanPoint);

	    cookie = ((GuiSpyModeI) mJavaObject).getSpyCookie(beanPoint);
	}

	if (T.race( "SPY" )) T.race( "SPY", "      cookie is: " + cookie);

	return cookie;
    }

    /**
     * Dump contents of the inner object determined by the cookie
     *
     * @param cookie The cookie identifying the inner object
     *
     * @return The contents of the shell
     */
    public GuiCollection dumpState(String cookie)
    {
	GuiCollection state = new GuiCollection();

	if (T.race( "SPY" )) T.race( "SPY", "GuiShell.dumpState(" + getShellId() + "); cookie: " + cookie);

	// Without a bean implementing GuiDumpStateI, an empty collection is returned.
	if (mJavaObject != null && mJavaObject instanceof java.awt.Component && mJavaObject instanceof GuiDumpStateI)
	{
	    if (T.race( "SPY" )) T.race( "SPY", "   redirect to Java bean...");

	    state = (GuiCollection) ((GuiDumpStateI) mJavaObject).dumpState(cookie);
	}

	return state;
    }

    /**
     * Gets the current context menu in this shell.
     * @return The current context menu, null if there is none.
     */
    public GuiContextMenu getCurrentContextMenu() {
        if( mJavaObject instanceof GuiCtxMenuServiceI ){
            GuiCtxMenuI sapContextMenu = ((GuiCtxMenuServiceI)mJavaObject).getContextMenu();
            if( sapContextMenu != null ) {
                // The wrapper is reused and refreshed from the bean on every call, and dropped
                // when the bean has no menu. For other beans the stored value is returned
                // unchanged.
                if( mCurrentContextMenu == null ) {
                    mCurrentContextMenu = new GuiContextMenu();
                }
                mCurrentContextMenu.setSAPContextMenu(sapContextMenu);
            }
            else {
                mCurrentContextMenu = null;
            }
        }
        return mCurrentContextMenu;
    }

    public void ctxMenuRecordModeChanged(int mode) {
        if( mJavaObject instanceof GuiCtxMenuServiceI ){
            ((GuiCtxMenuServiceI)mJavaObject).ctxMenuRecordModeChanged(mode);
        }
    }

    public void selectContextMenuItemByText(String text) {
        if( mJavaObject instanceof GuiCtxMenuServiceI ){
            Object sapContextMenu = ((GuiCtxMenuServiceI)mJavaObject).getContextMenu();
            if( sapContextMenu != null && sapContextMenu instanceof GuiCtxMenuI ) {
                ((GuiCtxMenuI) sapContextMenu).selectContextMenuItemByText(text);
            }
        }
    }

    public void selectContextMenuItemByPosition(String position) {
        if( mJavaObject instanceof GuiCtxMenuServiceI ){
            Object sapContextMenu = ((GuiCtxMenuServiceI)mJavaObject).getContextMenu();
            if( sapContextMenu != null && sapContextMenu instanceof GuiCtxMenuI ) {
                ((GuiCtxMenuI) sapContextMenu).selectContextMenuItemByPosition(position);
            }
        }
    }

    /**
     * @see com.sap.platin.r3.api.GuiShellProxyI#getBean()
     */
    public Object getBean() {
        return mJavaObject;
    }

}
