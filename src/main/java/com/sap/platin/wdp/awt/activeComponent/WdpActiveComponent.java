package com.sap.platin.wdp.awt.activeComponent;

import com.sap.platin.base.awt.applet.AppletEvent;
import com.sap.platin.base.awt.applet.AppletListener;
import com.sap.platin.base.awt.applet.AppletPanel;
import com.sap.platin.base.awt.applet.AppletViewerPanel;
import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.awt.WdpComponentSizeI;
import com.sap.platin.wdp.awt.WdpResetI;
import com.sap.platin.wdp.control.ActiveComponent.AbstractActiveComponentViewI;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.util.Statics;
import com.sap.platin.wdp.util.WdpSize;
import com.sap.platin.wdp.util.WdpUtilities;
import com.sap.xml.XMLNode;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Graphics;
import java.awt.Toolkit;
import java.awt.event.InvocationEvent;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLConnection;
import java.util.EventListener;
import java.util.Hashtable;
import java.util.StringTokenizer;
import java.util.Vector;

import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This class encapsulates the Active Component Framework (ACF) and handles
 * the communication between the delegate component and the ACF.
 * The ACF-applet is loaded into an <code>AppletViewerPanel</code> and is
 * given an <code>AcfCallback</code> via its "init" method. Through this
 * callback the ACF adds its delegate component, which is then added to this
 * container panel on the GUI-thread, and raises WebDynpro events.
 */
public class WdpActiveComponent
extends
   JPanel
implements
   AbstractActiveComponentViewI,
   WdpComponentSizeI,
   WdpStateChangedSourceI,
   WdpResetI,
   AppletListener
{
   /**
    * Serial ID
    */
   private static final long serialVersionUID = 1L;

   //-----------------------------------------------
   //  Statics
   //-----------------------------------------------

   /* The entry point class for the ACF.
    */
   private static String kAcfStartClass = "com.sap.tc.webdynpro.ace.AcfApplet";

   //-----------------------------------------------
   //  Members
   //-----------------------------------------------

   /* Instance that should be the AcfApplet in case of success.
    */
   private Applet mActiveComponent;

   /* The added delegate component
    */
   private Component mACFDelegate;

   /* The event-queue of GUI-applets (AWT-applets).
    */
   private EventQueue mGuiAppletQueue;

   /* Flag to indicate whether init() was succeeded.
    */
   private boolean mInitialized;

   /* Holds the AcfApplet parameters. They are collected in setAcfUrls() and
    * setAppletParameters() and passed to the applet viewer in loadAcfApplet().
    */
   private Hashtable<String, String> mAppletParameters;

   /* The local width of the the view (the WebDynPro dimension) in a WdpSize form.
    */
   private WdpSize mLocalWidth;

   /* The local height of the the view (the WebDynPro dimension) in a WdpSize form.
    */
   private WdpSize mLocalHeight;

   /* Base documents url.
    */
   private String mDocumentUrl;

   /* Codebase url.
    */
   private String mCodeBaseUrl;

   /* Vector with complete resolved urls.
    */
   private Vector<String> mAcfUrls;

   /** The currently saved event.
    *  The event contains all relevant information about the event raised via
    *  fireEvent.
    */
   private WdpStateChangedEvent mCurrentEvent;

   /** The event parameters set at the AcfCallback for the current event.
    */
   private Hashtable<String, String> mCurrentEventParameters = new Hashtable<String, String>();

   /** The WebDynpro enabled state.
    */
   private boolean mWdpEnabled;

   /** Holds the current visibility.
    */
   private Visibility mVisibility;
   
   /*
    * Panel to display the applet.
    */
   private AppletViewerPanel mViewerPanel = null;
   
   /*
    * XML-Content send to the ACF-applet.
    */
   private String mXMLContent;
   
   /*
    * Flag to indicate that the applet should be created ASAP.
    */
   private boolean mCreateACF;
   
   /*
    * Cached copy of preferred size when ACF applet is active
    */
   private Dimension mPreferredAppletSize;
   
   /*
    * Creation state to check in the start life cycle method.
    */
   private Boolean mLifeCycleCreation;

   //-----------------------------------------------
   //   Constructors
   //-----------------------------------------------

   /**
    * Default constructor. Create an empty Active Component.
    */
   public WdpActiveComponent()
   {
      super();
      setLayout(new BorderLayout());
      mActiveComponent = null;
      mACFDelegate = null;
      mGuiAppletQueue = null;
      mInitialized = false;
      mAppletParameters = new Hashtable<String, String>();
      mLocalWidth = null;
      mLocalHeight = null;
      mDocumentUrl = null;
      mCodeBaseUrl = null;
      mAcfUrls = null;
      mCurrentEvent = null;
      mCurrentEventParameters = new Hashtable<String, String>();
      mWdpEnabled = true;
      mVisibility = null;
      mViewerPanel = null;
      mXMLContent = null;
      mCreateACF = false;
      mPreferredAppletSize = new Dimension(0,0);
      mLifeCycleCreation = null;
      setWdpEnabled(mWdpEnabled);
      if (T.race("ACF"))
      {
         T.race("ACF", "new WdpActiveComponent()");
         // The background turns red while ACF tracing is on.
         setBackground(Color.red);
      }
   }

   //-----------------------------------------------
   //   Public methods
   //-----------------------------------------------

  /**
   * Get the ACF-applet.
   * @return        Component.
   */
  public Component getActiveComponent()
  {
     return mActiveComponent;
  }

  /**
   * Get the parameters from the corresponding AcfCallback object
   * which are transmitted via addEventParameter during one delegation
   * event.
   * @return Hashtable containing all set event parameters as
   *         key-value pairs
   */
  public Hashtable<String, String> getEventParams()
  {
    return mCurrentEventParameters;
  }

  //-----------------------------------------------
  //   AWT Stuff
  //-----------------------------------------------

  /**
   * Enable or disable this component. The component is only enabled if it
   * is enabled in WebDynpro as well.
   *
   * @param enabled the new enable state
   */
  public void setEnabled(boolean enabled)
  {
    // The effective state is the AND of both flags. setEnabled(true) while WebDynpro disabled
    // leaves the component disabled.
    super.setEnabled(enabled && this.mWdpEnabled);
  }

  /**
   * Reset the component to its defaults.
   *
   * If the ACF-applet was created its viewer panel is sent
   * the shutdown events and it's completely disassociated from this class.
   *
   */
  public void reset()
  {
    if (T.race("ACF"))
    {
       T.race("ACF", "WdpActiveComponent.reset()");
    }
    if (mActiveComponent != null)
    {
      // The three events are sent in this order before the applet and its viewer panel are
      // dropped. Without an applet nothing is sent.
      mViewerPanel.sendEvent(4);
      mViewerPanel.sendEvent(5);
      mViewerPanel.sendEvent(0);
      mActiveComponent = null;
      mViewerPanel = null;
      mInitialized = false;
      mXMLContent = null;
    }
    // The WebDynpro flag goes back to true first, so setEnabled(true) can enable the component
    // again.
    mWdpEnabled = true;
    setEnabled(true);
  }

  /**
   * Reset the component to its defaults.
   * If the static model of the component changes, this method is called.
   * @param component  The WdpComponent which was changed.
   */
  public void reset(WdpComponent component)
  {
    reset();
  }

   /**
    * Add a WdpStateChangedListener to react on ui events.
    *
    * @param l                  the <code>WdpStateChangedListener</code>
    */
   public void addStateChangedListener(WdpStateChangedListener l)
   {
      listenerList.add(WdpStateChangedListener.class, l);
   }

   /**
    * Remove a WdpStateChangedListener to stop reaction on ui events.
    *
    * @param l                  the <code>WdpStateChangedListener</code>
    */
   public void removeStateChangedListener(WdpStateChangedListener l)
   {
      listenerList.remove(WdpStateChangedListener.class, l);
   }

   /**
    * Dispatches the current event to all registered
    * <code>WdpStateChangedListener</code>s and clears it afterwards.
    */
   public void fireWdpStateChanged()
   {
      // Listeners are notified last-registered first; the second argument is always null.
      EventListener[] listeners =
         listenerList.getListeners(WdpStateChangedListener.class);

      // distribute the event to each listener, starting from the end of the array
      for (int i = listeners.length - 1; i >= 0; --i) {
         ((WdpStateChangedListener)listeners[i]).wdpStateChanged(mCurrentEvent, null);
      }
      // Cleared after dispatch so the next createEvent is accepted. Without a prior createEvent,
      // listeners receive null.
      mCurrentEvent = null;
   }

   /**
    * Set the local width for this element as metric of type <code>WdpSize</code>.
    *
    * @param width              local width
    */
   public void setLocalWidth(WdpSize width)
   {
      mLocalWidth = width;
   }

   /**
    * Returns the local width formatted with <code>WdpSize</code>.
    *
    * @return                   local width
    */
   public WdpSize getLocalWidth()
   {
      return mLocalWidth;
   }

   /**
    * Set the local height for this element as metric of type <code>WdpSize</code>.
    *
    * @param height             local heigth
    */
   public void setLocalHeight(WdpSize height)
   {
      mLocalHeight = height;
   }

   /**
    * Returns the local height formatted with WdpSize.
    *
    * @return                   local height
    */
   public WdpSize getLocalHeight()
   {
      return mLocalHeight;
   }

   /**
    * Returns the minmum size of this component.
    *
    * @return                   min size
    */
   public Dimension getMinimumSize()
   {
      // Minimum and maximum equal the preferred size, so layouts can neither stretch nor shrink
      // the component.
      return getPreferredSize();
   }

   /**
    * Returns the maximum size of this component.
    *
    * @return                   max size
    */
   public Dimension getMaximumSize()
   {
      return getPreferredSize();
   }

   /**
    * Returns the WdpSize (calculated from the local width and height)
    * of this component.
    *
    * @param width              parent width
    * @param height             parent height
    * @return                   size
    */
   public Dimension getWdpSize(int width, int height)
   {
      return WdpSize.calcWdpSize(this, width, height, mLocalWidth, mLocalHeight);
   }

   /**
    * Returns the preferredSize of this component, based on the local
    * width and height. Percentage values use the cached preferred size
    * of the applet contents.
    *
    * @return                   preferred size
    */
   public Dimension getPreferredSize()
   {
      int             theWdpWidth = 0;
      int             theWdpHeight = 0;

      // Check if preferred size of contents is to be used
      if (mGuiAppletQueue == Toolkit.getDefaultToolkit().getSystemEventQueue())
      {
         mPreferredAppletSize = super.getPreferredSize();
      }

     // Check local width
      if (mLocalWidth != null)
      {
         if (mLocalWidth.isFontRelatedMetric())
         {
            // Use standard font
            theWdpWidth = mLocalWidth.getInPixels(null);
         }
         else
         {
            if (!mLocalWidth.isPercentageMetric())
            {
               theWdpWidth = mLocalWidth.getInPixels();
            }
            else
            {
               // A percentage width takes the contents' preferred width, not a share of the
               // parent. A null local width or height yields 0.
               theWdpWidth = mPreferredAppletSize.width;
            }
         }
      }

      // Check local height
      if (mLocalHeight != null)
      {
         if (mLocalHeight.isFontRelatedMetric())
         {
            // Use standard font
            theWdpHeight = mLocalHeight.getInPixels(null);
         }
         else
         {
            if (!mLocalHeight.isPercentageMetric())
            {
               theWdpHeight = mLocalHeight.getInPixels();
            }
            else
            {
               theWdpHeight = mPreferredAppletSize.height;
            }
         }
      }

      return new Dimension(theWdpWidth, theWdpHeight);
   }
   
   /**
    *  {@inheritDoc}
    *  Returns 0 unless called on the event queue of the ACF-applet.
    */
   public int getComponentCount()
   {
     int kids = 0;
      // mGuiAppletQueue stays null until the ACF adds a delegate, so before that this always
      // yields 0. Afterwards it counts children only on threads whose system event queue is the
      // one captured in addDelegate.
      if (mGuiAppletQueue == Toolkit.getDefaultToolkit().getSystemEventQueue())
      {
         kids = super.getComponentCount();
      }
     return kids;
   }
   
   /** Returns the children of this container if called on the event queue
    *  of the ACF-applet.
    * @return Component[] the children, or an empty array if called on
    *         another event queue.
    */ 
   public Component[] getComponents()
   {
     Component[] kids = new Component[0];
      if (mGuiAppletQueue == Toolkit.getDefaultToolkit().getSystemEventQueue())
      {
         kids = super.getComponents();
      }
     return kids;
   }

   /** Paints this container, or posts a repaint of the delegate component
    *  on the event queue of the ACF-applet.
    * @param g The graphics context to use for painting.
    */
   public void paint(Graphics g)
   {
      // Off the ACF queue nothing is painted here. Instead a repaint of the delegate is posted to
      // the queue it was set up on. Before any delegate is added, nothing happens.
      if (mGuiAppletQueue == Toolkit.getDefaultToolkit().getSystemEventQueue())
      {
         super.paint(g);
      }
      else
      {
         if (null != mGuiAppletQueue)
         {
            mGuiAppletQueue.postEvent(new
                  InvocationEvent(Toolkit.getDefaultToolkit(), new
                                  ACFDispatcher(ACFDispatcher.kPaint)));
         }
      }
   }

   /** Allow validation. This is necessary to finally validate the delegated
    *  GUI component relayed by the keeper component.
    */
   protected void validateTree()
   {
      if (mGuiAppletQueue == Toolkit.getDefaultToolkit().getSystemEventQueue())
      {
         super.validateTree();
      }
   }

   /**
    * Perform layout of the component for child components.
    */
   public void doLayout()
   {
      if (mGuiAppletQueue == Toolkit.getDefaultToolkit().getSystemEventQueue())
      {
         super.doLayout();
      }
   }

   /**
    * Get the responsible container (if any) for a given <code>Component</code>
    * object.
    *
    * @param   awtC    component
    * @param   constraints
    * @return          container
    */
   public Object getResponsibleContainer(Object awtC, Object constraints)
   {
      // If argument not a Component, there is no responsible container
      if (!(awtC instanceof Component))
      {
         // Any Component is handled by this panel itself.
         return null;
      }

      return this;
   }

   public void setWdpVisible(Visibility visible)
   {
      mVisibility = visible;
      // A null visibility is stored but leaves the visible state unchanged. Unknown values are
      // traced and also leave it unchanged.
      if (visible != null)
      {
         switch (visible.intValue())
         {
            case 0:
            case 1:
            case 3:
               // Do not render
               this.setVisible(false);
               break;
            case 2:
            case 4:
               // Render
               this.setVisible(true);
               break;
            default:
               T.raceError("WdpActiveComponent.setWdpVisible() "
                     + "unknown visibility mode: " + visible.intValue());
         }
      }
   }

   public Visibility getWdpVisible()
   {
      return mVisibility;
   }

   public void setWdpEnabled(boolean enabled)
   {
      boolean oldValue = mWdpEnabled;
      mWdpEnabled = enabled;
      WdpUtilities.setSwingEnableState(this, enabled, oldValue);
      // No event is fired when the value does not change, as with the constructor's call using
      // true.
      firePropertyChange(
         "wdpenabled", oldValue, enabled);
   }

   public boolean isWdpEnabled()
   {
      return mWdpEnabled;
   }

   /**
    * Sets the url of the base document and the codebase url of the ACF.
    * The jar urls listed in the cache_archive_ex applet parameter are
    * resolved against the document url, and all given parameters are
    * stored as applet parameters. Only done while no ACF-applet exists.
    * @param documentUrl The document url.
    * @param codebaseUrl The codebase url.
    * @param parameters  The comma separated applet parameters.
    */
   public void setAcfUrls(String documentUrl, String codebaseUrl, String parameters)
   {
      // Urls and parameters are taken only while no ACF-applet exists.
      if (mActiveComponent == null)
      {
        mDocumentUrl = documentUrl;
        mCodeBaseUrl = codebaseUrl;

        // store the absolute urls
        mAcfUrls = computeUrls(documentUrl, parameters);

        // store (and optionally complete the params)
        computeParams(parameters);

        if (T.race("ACF"))
        {
           T.race("ACF", "WdpActiveComponent.setAcfUrls() applet parameters:");
           T.race("ACF", "\n\t" + mAppletParameters);
        }
      }
  }

    /** Sets and prepares the parameter list passed to the ACF-applet.
     *  Attention: setAcfUrls must be called before!
     *  @param appletParameters   The parameters as XML
     *  @param xmlContent         The XML content sent to the ACF-applet
     */
  public void setAppletParameters(String appletParameters, String xmlContent)
  {
    mXMLContent = xmlContent;
    try
    {
      XMLNode appletParams = XMLNode.parseFrom(appletParameters, 0);
      for (int i=0; i<appletParams.getNumOfChildren(); i++)
      {
        XMLNode curParam  = appletParams.getChildAt(i);
        // Keys are upper-cased like in computeParams, so a later entry with the same name replaces
        // an earlier one.
        String keyString = curParam.getAttribute("name").toUpperCase();
        String valueString = curParam.getAttribute("value");
        mAppletParameters.put(keyString, valueString);
      }
      // in case there are resolved archive urls, we take them
      // and override an ARCHIVE param set via parameters above
      if (mAcfUrls != null && mAcfUrls.size() > 0)
      {
        // Urls are joined with commas, e.g. "x/a.jar" and "x/b.jar" give "x/a.jar,x/b.jar".
        String archive = "";
        for (int i=0; i<mAcfUrls.size(); i++)
        {
          if (i >= 1)
          {
            archive += ",";
          }
          archive += (String)mAcfUrls.elementAt(i);
        }
        mAppletParameters.put("ARCHIVE", archive);
      }
      // CODEBASE and CODE are put last, so they override any value from the parameters.
      mAppletParameters.put("CODEBASE",mCodeBaseUrl);
      mAppletParameters.put("CODE",kAcfStartClass);

      if (T.race("ACF1"))
      {
    	// we want to trace everything
        mAppletParameters.put("TRACELEVEL", "3");
      }

      // Without an initialized applet, the XML is kept in mXMLContent and sent from initACFApplet.
      if ((mActiveComponent != null) && (mInitialized))
      {
        setTunneledXML();
      }
      else
      {
        if (T.race("ACF"))
        {
          T.race("ACF", "   ACF applet is not ready "+
                        "so we can't set the tunneled XML right now");
        }
      }
      if (mCreateACF)
      {
        loadAcfApplet();
      }
    }
    catch (Exception e)
    {
      T.raceError("WdpActiveComponent.setAppletParameters() "
                   + "can't create XML-DOM: " + e);
    }
  }

  /** After the creation or the deletion of the component this method is called
   * @param creation true if called after creation, false if after deletion
   */
  public void setLifeCycle(boolean creation)
  {
     if (T.race("ACF"))
     {
        T.race("ACF", "WdpActiveComponent.setLifeCycle(): " + creation);
     }
     mLifeCycleCreation = new Boolean(creation);
  }

  /**
   * Starts the ACF-applet if the component is enabled and was created,
   * otherwise resets the component. Without XML content yet, the applet
   * is created as soon as the applet parameters arrive.
   */
  public void startLifeCycle()
  {
     if (T.race("ACF"))
     {
        T.race("ACF", "WdpActiveComponent.startLifeCycle()");
     }
     // use the creation state from the earlier life-cycle call, if any
     boolean startIt = mLifeCycleCreation != null ? mLifeCycleCreation.booleanValue() && isEnabled() : isEnabled();
     if (startIt)
     {
        if (mXMLContent != null)
        {
           loadAcfApplet();
        }
        else
        {
           // No XML yet, so the applet is created later in setAppletParameters once the parameters
           // arrive.
           mCreateACF = true;
        }
     }
     else
     {
        reset();
     }
  }

  //----------------------------------------
  // AppletListener interface implementation
  //----------------------------------------

  /** Reacts on state changes of the applet; once loaded, the ACF-applet
   *  is initialized.
   */
  public void appletStateChanged(AppletEvent evt)
  {
    if (T.race("ACF"))
    {
       T.race("ACF", "WdpActiveComponent.appletStateChanged() " +
          (String)AppletPanel.mEventIdNames.get(new Integer(evt.getID())));
    }
    AppletPanel src = (AppletPanel)evt.getSource();
    switch (evt.getID())
    {
      // Only this event id initializes the applet; all other ids are ignored.
      case 51236:
        mActiveComponent = src.getApplet();
        initACFApplet();
        break;
      default:
        break;
    }
  }

  //----------------------------------------
  // internal methods
  //----------------------------------------

  /** Loads the applet into the viewer panel. When the applet is created
   *  (initialized) the evt-listener is triggered.
   */
  private void loadAcfApplet()
  {
    try
    {
      if (T.race("ACF"))
      {
        T.race("ACF", "WdpActiveComponent.loadAcfApplet()");
      }
      // At most one viewer panel is created per life cycle. mCreateACF is cleared so
      // setAppletParameters does not load a second time.
      if (!mInitialized)
      {
        if (mActiveComponent == null)
        {
          mViewerPanel = new AppletViewerPanel(new URL(mDocumentUrl), mAppletParameters);
          mViewerPanel.addAppletListener(this);
          mViewerPanel.init();
          if (T.race("SHUTDOWN"))
          {
            mViewerPanel.sendEvent(8);
          }
          // load the applet, successful loading triggers an appletStateChanged event
          mViewerPanel.sendEvent(1);

          mCreateACF = false;
        }
        else
        {
          T.raceError("WdpActiveComponent.initAcfApplet() "
                   + "active component exists -> FATAL ERROR.");
        }
      }
      else
      {
        if (T.race("ACF"))
        {
          T.race("ACF", "   ---> already initialized <---");
        }
      }
    }
    catch(Exception e)
    {
      T.raceError("WdpActiveComponent.loadAcfApplet() exception occured: " + e);
      e.printStackTrace();
    }
  }


  /** Initialize the ACF applet.
   *  - AcfCallback is registered at the applet (init method)
   *  - setBaseUrl is called (sets the DocBase of the applet)
   *  - setTunneledXML is called (the ACF operating XML-GUI-Tunnel data)
   */
  private void initACFApplet()
  {
    if (T.race("ACF"))
    {
       T.race("ACF", "WdpActiveComponent.initACFApplet()");
    }

    try
    {
      // call the "init" method
      if (mActiveComponent != null)
      {
        if (T.race("ACF"))
        {
          T.race("ACF", "   call \"init\" method");
        }
        Method initMethod = mActiveComponent.getClass().getMethod("init",
                                                                  new Class[] { Object.class });
        if (initMethod != null)
        {
          // init must get the callback before setBaseUrl and the XML are sent. mInitialized is set
          // right after it, so later setAppletParameters calls push the XML directly. If a later
          // step throws, the rest is skipped but mInitialized stays true.
          initMethod.invoke(mActiveComponent, new Object[] { new AcfCallback() });
          mInitialized = true;

          if (T.race("ACF"))
          {
            T.race("ACF", "   call \"setBaseUrl\" method");
          }
        }
        else
        {
          T.raceError("WdpActiveComponent.initAcfApplet() "
                         + "Acf applets \"init\" method not found.");
        }
        Method setBaseUrlMethod =
                         mActiveComponent.getClass().getMethod("setBaseUrl",
                                                               new Class[] { String.class });
        if (setBaseUrlMethod != null)
        {
          setBaseUrlMethod.invoke(mActiveComponent, new Object[] { mDocumentUrl });
        }
        else
        {
          T.raceError("WdpActiveComponent.initAcfApplet() "
                           + "Acf applets setBaseUrl method not found.");
        }
        // The order of the calls below (setState, then sendEvent) is kept as it stands.
        setTunneledXML();

        // The XML is delivered before the viewer panel is advanced.
        mViewerPanel.setState(2);
        mViewerPanel.sendEvent(3);
      }
      else
      {
        T.raceError("WdpActiveComponent.initAcfApplet() no active component found.");
      }
    }
    catch (Exception e)
    {
      T.raceError("WdpActiveComponent.initAcf() exception occured: " + e);
      e.printStackTrace();
    }
  }

  /** Sets the XML-GUI-Tunnel data
   */
  private void setTunneledXML()
  {
    if (T.race("ACF"))
    {
      T.race("ACF", "WdpActiveComponent.setTunneledXML()");
    }
    try
    {
      if (T.race("ACF"))
      {
        T.race("ACF", "   call \"invoke\" method");
      }
      Method invokeMethod = mActiveComponent.getClass().getMethod("invoke",
                                                                  new Class[] { String.class });           

      if (invokeMethod != null)
      {
        String retVal = (String)invokeMethod.invoke(mActiveComponent,
                                                    new Object[] { mXMLContent });
        if (T.race("ACF"))
        {
          T.race("ACF", "      retVal of \"invoke\": "+retVal);
        }
      }
      else
      {
        T.raceError("WdpActiveComponent.setTunneledXML() "
                         + "Acf applets \"invoke\" method not found.");
      }
    }
    catch (Exception e)
    {
      T.raceError("WdpActiveComponent.setTunneledXML() exception occured: " + e);
      e.printStackTrace();
    }
    // we're done: relay it.
    revalidate();
  }

  /** Computes the jar urls from the cache_archive_ex attribute of the given
   *  parameter string (options after ';' are stripped) and resolves
   *  relative urls against the document url.
   * @param documentUrl The base url of the docoument.
   * @param params      The complete parameter list as they are written
   *                    in the client-codeobject parameter section.
   * @return Vector     A vector of strings containing the absolute urls.
   */
  private Vector<String> computeUrls(String documentUrl, String params)
  {
    Vector<String> jars = new Vector<String>();
    // fill the vector with urls from cache_archive_ex
    int cache_archive_ex_index  = params.indexOf("cache_archive_ex=");
    if (cache_archive_ex_index >= 0)
    {
      // "cache_archive_ex=" is 17 characters, so the scan starts right after it. Everything up to
      // the end of the string is scanned, split at commas and spaces. Options after ';' are
      // dropped, and only tokens ending in "jar" are kept. Example: "cache_archive_ex=a.jar;pv=1,
      // b.jar,x=y" gives "a.jar" and "b.jar".
      String cache_archive_ex = params.substring(cache_archive_ex_index+17);
      StringTokenizer tokenizer = new StringTokenizer(cache_archive_ex, ", ");
      while (tokenizer.hasMoreTokens())
      {
        String token = tokenizer.nextToken();
        int semicolon = token.indexOf(";");
        if (semicolon >= 0)
        {
          token = token.substring(0,semicolon);
        }
        if (token.endsWith("jar"))
        {
          jars.add(token);
        }
      }
    } // if cache_archive_ex_index >= 0
    if (jars.size() > 0)
    {
      for (int i=0; i<jars.size(); i++)
      {
        String urlString = (String)jars.elementAt(i);
        if (Statics.isRelativeURL(urlString))
        {
          urlString = Statics.resolveRelativeUrl(documentUrl, urlString);
          // The resolved url replaces the relative one at the same index, so the order of the jars
          // stays as given.
          jars.remove(i);
          jars.insertElementAt(urlString,i);
        }
      }
    } // if jars.size() > 0
    return jars;
  }

  /** Parse the parameter list delivered from the client codeobject
   *  and fill this component's member mAppletParameter. Basically this
   *  computes the parameter for the applet and converts every
   *  parameters key to uppercase.
   * @param params The parameter list to parse.
   */
  private void computeParams(String params)
  {
    String[] retVal = AbstractPersistentHashMap.splitRecord(params,
                                                            (char)',',
                                                            (char)'\\',
                                                            (char)'"');
    for (int i=0; i<retVal.length; i++)
    {
      int index = retVal[i].indexOf((char)'=');
      // The key is the text before the first '='; the value is everything after it. Example:
      // "archive=a.jar" is stored as ARCHIVE -> "a.jar". An entry without '=' (e.g. the second jar
      // of a cache_archive_ex list) is no parameter and is skipped.
      if (index < 0)
      {
        continue;
      }
      String currKey = retVal[i].substring(0,index);
      String currValue = retVal[i].substring(index+1);
      mAppletParameters.put(currKey.toUpperCase(), currValue);
    }
  }

  /**
   * Callback passed to the ACF-applet.
   *
   *   This is an inner class, since the methods need access to the
   *   instance variables of WdpActiveComponent.
   *
   */

  public class AcfCallback
  {
     /** Adds the delegate Component to the container.
     * @param  delegate The AWT-Component delegating the GUI to.
     */
    public void addDelegate(Component delegate)
    {
      if (T.race("ACF"))
      {
        T.race("ACF", "AcfCallback.addDelegate() "
                       + (delegate != null ? delegate.getClass().getName() : null)
                       + " via ACFAddRunnable.");
      }
      mACFDelegate = delegate;
      // The queue of the calling ACF thread is recorded even for a null delegate. Every queue
      // check in this class compares against it.
      mGuiAppletQueue = Toolkit.getDefaultToolkit().getSystemEventQueue();
      if (delegate != null)
      {
        try
        {
          // invokeLater posts to the caller's own system event queue, so the delegate is added on
          // the same queue that the guarded layout and paint methods accept.
          SwingUtilities.invokeLater(new ACFAddRunnable(delegate));
        }
        catch (Exception e)
        {
          T.raceError("AcfCallback.addDelegate() exception occured: " + e);
        }
      }
      else
      {
        T.raceError("AcfCallback.addDelegate() delegate is null.");
      }
    }

    /** Create a new WdpEvent with the given name (stored for later fireEvent call)
    * @param name Name of the event to be stored
    */
    public void createEvent( String name )
    {
       if (T.race("ACF"))
       {
          T.race("ACF", "AcfCallback.createEvent() " + name);
       }
       // Only one event can be pending. A second createEvent before fireEvent is traced and
       // ignored, and its parameters go into the pending event's table.
       if (mCurrentEvent == null)
       {
          mCurrentEvent = new WdpStateChangedEvent(WdpActiveComponent.this);
          mCurrentEvent.addParameter(name);
          // Parameters are cleared only here, not on firing, so getEventParams still returns the
          // last event's parameters until the next createEvent.
          mCurrentEventParameters.clear();
       }
       else
       {
          T.raceError("AcfCallback.createEvent() we already have a current event!");
       }
    }

    /** Add parameter name|value to the stored event (see createEvent)
     * @param paramName Name of parameter
     * @param value Value of parameter
     */
    public void addEventParameter(String paramName, String value )
    {
       if (T.race("ACF"))
       {
          T.race("ACF", "AcfCallback.addEventParameter() " + paramName + ", " + value);
       }
       mCurrentEventParameters.put(paramName, value);
    }

    /** Raises the current WebDynpro-Event.
     */
    public void fireEvent()
    {
       if (T.race("ACF"))
       {
          T.race("ACF", "AcfCallback.fireEvent()");
       }
       fireWdpStateChanged();
    }

    /**
     * Locks the client; only traced.
     */
    public void lockClient()
    {
       if (T.race("ACF"))
       {
          T.race("ACF", "AcfCallback.lockClient()");
       }
    }

    /**
     * Unlocks the client; only traced.
     */
    public void unlockClient()
    {
       if (T.race("ACF"))
       {
          T.race("ACF", "AcfCallback.unlockClient()");
       }
    }

    /**
     * Sets a client attribute; only traced.
     */
    public void setClientAttribute(String name, String value)
    {
       if (T.race("ACF"))
       {
          T.race("ACF", "AcfCallback.setClientAttribute() " + name + ", " + value);
       }
    }

    /**
     * Traces the given message.
     */
    public void trace(String s)
    {
       if (T.race("ACF"))
          T.race("ACF", "AcfCallback.trace(): "+s);
    }

    /**
     * Nothing to do yet.
     */
    public void addCookies(URLConnection c)
    {

    } // callback impl.
  } // inner class AcfCallback


  //----------------------------------------------------------------
  // Inner classes to enable the ACF communication with the delegate
  //----------------------------------------------------------------

  /** An ACFDispatcher is a Runnable which can be posted on
   *  the EventQueue of the ACF in order to force that thread to paint
   *  the delegate component.
   *  The paint method and the add method of the delegate can be called
   *  by different threads, so the delegate is repainted in the thread
   *  it was set up in.
   */
  public class ACFDispatcher
     implements
        Runnable
  {
    /** The repaint event id.
     */
    private static final int kPaint = 1;

    private int mEventId = -1;

    public ACFDispatcher(int eventId)
    {
      mEventId = eventId;
    }
    /** Paints the added delegate. This has to be done in intended thread
     *  because of the GUI-setup of the delegate by the ACF.
     */
    public void run()
    {
      if (T.race("ACF1"))
      {
        T.race("ACF1", "ACFDispatcher.run() dipatch: "+mEventId);
      }
      switch (mEventId)
      {
        // Only repaint requests are known; any other id is traced and ignored.
        case kPaint:
          if (mACFDelegate != null)
          {
            mACFDelegate.repaint();
          }
          break;
        default:
          T.raceError("ACFDispatcher.run() unknown event type: "+mEventId);
      }
    }
  }

  public class ACFAddRunnable
     implements
                Runnable
  {
    Component mObj = null;
    public ACFAddRunnable(Component c)
    {
      mObj = c;
    }
    public void run()
    {
      if (T.race("ACF"))
      {
        T.race("ACF", "ACFAddRunnable.run() add ACF delegate.");
      }
      // Added without constraints, so BorderLayout places the delegate in the center.
      add(mObj);
    }
  }

}
