package com.sap.platin.r3.control;

import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.r3.api.GuiStatusBarProxyI;
import com.sap.platin.r3.api.event.GuiStatusBarAction;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.control.sapawt.SAPStatusBar;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.session.GuiSessionInfo;
import com.sap.platin.r3.session.GuiSessionInfoListenerI;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.lang.reflect.InvocationTargetException;

import javax.swing.Icon;
import javax.swing.JToolBar;
import javax.swing.UIManager;

/**
 * Status bar control backed by an SAPStatusBar; it listens for clicks on its own parts, session
 * info changes and GUI lock changes.
 */
public class GuiStatusBar extends GuiVComponent
    implements GuiStatusBarI,
               MouseListener,
               GuiSessionInfoListenerI,
               GuiLockListener,
               GuiStatusBarProxyI {

    public static final String __PerforceId =
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiStatusBar.java#5 $";

   /**
    * Message type codes. setMessageType stores any string and does not check it against these.
    */
   public final static String MESSAGE_TYPE_ERROR = "E";
   public final static String MESSAGE_TYPE_WARNING = "W";
   public final static String MESSAGE_TYPE_SUCCESS = "S";

   private Icon mIcon = null;
   private GuiSessionInfo mSessionInfo = null;
   private String mMessageType = null;
   private String mMessageId = null;
   private String mMessageNumber = null;
   /**
    * Fixed at 8 slots, so message parameter indexes run from 0 to 7; any other index throws
    * ArrayIndexOutOfBoundsException.
    */
   private String [] mMessageParameter;
   private boolean mMessageAsPopup = false;
   private boolean mServiceRequest = false;
   private String mServiceRequestText = null;


    public GuiStatusBar() {
        if (T.race("COM")){T.race("COM", "new GuiStatusBar");}
         // Default bounds for statusbar
         setGuiBounds(0, 0, 200, 20, 3);
        // Set the AWT-Component
        SAPStatusBar panel = (SAPStatusBar)GuiObjectCache.createObject(
          SAPStatusBar.class,
          mCacheDelegate);
        mAWTComponent = panel;
        mMessageParameter = new String[8];

        // register mouselistener
        delegate().getStatusText().addMouseListener(this);
        delegate().getServiceTextLabel().addMouseListener(this);
        delegate().getLogoLabel().addMouseListener(this);
    }


    /**
     * Only registered once mSessionInfo is set in setParent, so mSessionInfo is not null here.
     */
    public void sessionInfoChanged() {
        delegate().updateSAPSystemInfo("System", mSessionInfo.getSystemName());
        delegate().updateSAPSystemInfo("Client", mSessionInfo.getClient());
        delegate().updateSAPSystemInfo("User", mSessionInfo.getUser());
        delegate().updateSAPSystemInfo("Program", mSessionInfo.getProgram());
        delegate().updateSAPSystemInfo("Transaction", mSessionInfo.getTransaction());
        delegate().setSAPServerText(mSessionInfo.getApplicationServer());
    }


    public void setParent(BasicContainerI container,
                             BasicParentInfoI parentInfo) {
        super.setParent(container, parentInfo);
        // Always get the name from parent
        if (container != null) {
            mName = container.getIdForChild(this);
        }

        if (container != null && parentInfo != null) {
            // parentInfo must be a GuiParentInfo, or this cast throws ClassCastException.
            GuiSessionRootI sessionRoot =
                ((GuiParentInfo)parentInfo).getSessionRoot();
           if (sessionRoot != null) {
              // Both registrations are undone in cleanUp.
              sessionRoot.addGuiLockListener(this, false);
              mSessionInfo = sessionRoot.getInfo();
              if (mSessionInfo != null) {
                  mSessionInfo.addSessionInfoListener(this);
              }
           }
       }
     }


    /**
     * Gets the underlying GuiSessionInfo object that holds the information for
     * this status bar
     *
     * @return The underlying GuiSessionInfo object
     */
    public GuiSessionInfo getInfo() {
        return mSessionInfo;
    }


   public String getMessageText() {
      return getText();
   }


   public void setMessageAsPopup(boolean msgAsPopup) {
        this.mMessageAsPopup = msgAsPopup;
   }


   public boolean isMessageAsPopup() {
       return mMessageAsPopup;
   }


   public void setMessageType(String _messageType) {
      this.mMessageType = _messageType;
   }


   public String getMessageType() {
      return mMessageType;
   }


   public void setMessageId(String _messageId) {
      this.mMessageId = _messageId;
   }


   public String getMessageId() {
      return mMessageId;
   }


   public void setMessageNumber(String _messageNumber) {
      this.mMessageNumber = _messageNumber ;
   }


   public String getMessageNumber() {
      return mMessageNumber ;
   }


   /**
    * The index must be 0 to 7, the size set in the constructor.
    */
   public void setMessageParameter(int index, String argument) {
      mMessageParameter[index] = argument ;
   }


   public String getMessageParameter(int index) {
      return mMessageParameter[index] ;
   }


   public void setServiceRequestText(String serviceRequestText) {
       this.mServiceRequestText = serviceRequestText;
        delegate().setSAPServiceText(serviceRequestText);
   }


   public String getServiceRequestText() {
       return this.mServiceRequestText;
   }


   public void setServiceRequest(boolean serviceRequest) {
       this.mServiceRequest = serviceRequest;
       delegate().setSAPServiceRequest(mServiceRequest);
   }


   public boolean isServiceRequest() {
       return this.mServiceRequest;
   }


    /**
     * @param systeminfo the name of the system info to update
     * @param content the info to write
     */
    public void updateSAPSystemInfo(String systeminfo, String content) {
        delegate().updateSAPSystemInfo(systeminfo, content);
    }


    /**
     * select the sap system info for the display
     * @param systeminfo the name of the system info to select
     */
    public void selectSAPSystemInfoContent(String systeminfo) {
        delegate().selectSAPSystemInfoContent(systeminfo);
    }


    /**
     * Remove the specified entry of the sap system info list.
     * @param value index of the entry
     */
    public void removeSystemInfoTextAt(int value) {
        delegate().removeSAPSystemInfoTextAt(value);
    }


    /**
     * Remove all system info text
     */
    public void removeAllSystemInfoText() {
        delegate().removeAllSAPInfoText();
    }


    /**
     * Sets the server text.
     */
    public void setServerInfo(String serverText) {
        delegate().setSAPServerText(serverText);
    }

    public String getServerInfo(){
        return delegate().getSAPServerText();
    }


    /**
     * Update the progress indicator.
     */
    public void setProgressIndicator(final int percent, final String message) {
        final int value = percent;
        final String msg = message;

        // The delegate update must run on the event dispatch thread. While the session holds the
        // event queue lock and no change is in progress, repaint and validate stay off for the
        // update and are turned back on in reverse order.
        Runnable r = new Runnable()  {
            public void run() {
                boolean handleLock = false;

                // Check if we have locked the event queue
                GuiSession session = (GuiSession)GuiStatusBar.this.getSessionRoot();
                GuiFrameWindow frame =
                    (GuiFrameWindow) GuiStatusBar.this.getParentContainer();
                if (session.isEventQueueLocked() &&
                    !GuiStatusBar.this.isChanging()) {
                    frame.lockRepaint(true);
                    frame.lockValidate(true);
                    handleLock = true;
                }

                GuiStatusBar.this.delegate().setSAPProgressIndicator(value, msg);

                if (handleLock) {
                    frame.lockValidate(false);
                    frame.lockRepaint(false);
                }
            }
        };

        if (!EventQueue.isDispatchThread()) {
            //
            // This method may be called from another thread
            //
            try {
                // Blocks the calling thread until the indicator has been updated. Interruption or
                // failure is only traced, so the update may be lost.
                EventQueue.invokeAndWait(r);
            }
            catch (InterruptedException e) {
                T.raceError("GuiStatusBar.setProgressIndicator(): runnable interrupted.", e);
            }
            catch (InvocationTargetException e) {
                T.raceError("GuiStatusBar.setProgressIndicator(): cannot invoke runnable.", e);
            }

        } else {
            //
            // This method is called from the event thread
            //
            r.run();
        }
    }


    public synchronized void addSeparator() {
        delegate().add(new JToolBar.Separator());
    }


    public synchronized void addSeparator(int width, int height) {
        delegate().add(new JToolBar.Separator(new Dimension(width, height)));
    }


    /*
     * @return the name of the status bar icon
     */
    public String getIcon() {
        return mIconString;
    }


    /*
     * @param name
     *            a String containing the name of the status bar icon
     */
    public void setIcon(String name) {
        // The name is stored even when no icon is found for it.
        mIconString = name;

        if (name == null || name.trim().equals("")){
            mIcon = null;
            if(mAWTComponent != null) {
                delegate().removeSapIcon();
            }
            return;
        }

        // A look-and-feel icon takes precedence over the bitmap manager. If neither finds the
        // name, the icon shown before is left in place.
        mIcon = UIManager.getIcon(name);
        if (mIcon == null)
            mIcon = GuiBitmapMgr.getIcon(name);

        if(mIcon != null && mAWTComponent != null) {
            delegate().setSapIcon(mIcon);
        }
    }


    public void removeIcon(){
        // does nothing
    }


    public void cleanUp() {
        // The listeners are removed before super.cleanUp so that no later session info change or
        // lock reaches this object.
        if (mSessionInfo != null) {
            mSessionInfo.removeSessionInfoListener(this);
        }
        if (getParentInfo() != null && getParentInfo().getSessionRoot() != null) {
            getParentInfo().getSessionRoot().removeGuiLockListener(this);
        }
        super.cleanUp();
    }


    protected void setupGuiBounds(Component c) {
        // intentionally empty
    }


    /**
     * Return the editor for this GuiStatusBar, which is the renderer
     *
     * @return The renderer
     */
    public Component createDefaultEditor() {
        return createDefaultRenderer();
    }


    /**
     * Return the renderer for this GuiStatusBar
     *
     * @return The renderer
     */
    public Component createDefaultRenderer() {
       // Create the renderer
       return new SAPStatusBar();
     }


    /**
     * Return the delegate for this GuiStatusBar
     *
     * @return The delegate
     */
    public SAPStatusBar delegate() {
        return (SAPStatusBar) mAWTComponent;
    }


    /**
    * Fires the gui event for the clicked part of the status bar
    */
    public void mouseClicked(MouseEvent e){
        if (T.race("COM")){T.race("COM", "GuiStatusBar.mouseClicked" );}

        Object obj = e.getSource();

        // The status text and the service label both fire GuiStatusBarAction, with serviceRequest
        // false and true. The logo sends a command to the session instead.
        if (obj == delegate().getStatusText()) {
            select(false);
        }
        else if (obj == delegate().getServiceTextLabel()) {
            serviceRequestClick();
        }
        else if (obj == delegate().getLogoLabel()){
            ((GuiParentInfo)mParentInfo).getSessionRoot().sendCommand("?SMSG");
        }
    }


    public void select(boolean serviceRequest) {
        GuiStatusBarAction ev = new GuiStatusBarAction(this, serviceRequest);

        // Let parent container fire event
        BasicContainerI parentContainer = getParentContainer();
        // Without a parent container the event is dropped.
        if (parentContainer != null)
            parentContainer.guiEventOccurred(ev);
    }


    public void doubleClick() {
        select(false);
    }


    public void serviceRequestClick() {
        select(true);
    }


    /**
     * Requests a support message for the status bar message (status bar action type 3).
     */
    public void createSupportMessageClick() {
        BasicContainerI parentContainer = getParentContainer();
        if (parentContainer != null)
            parentContainer.guiEventOccurred(new GuiStatusBarAction(this, 3));
    }


    public void saveComponentState() {
		super.saveComponentState();
	}


    /**
     * {@inheritDoc}
     */
    protected void setupComponentImpl(Component c) {
        if (c == null) {
            return;
        }
        // Session and message state is copied only once session info is known. Other component
        // types go straight to the superclass.
        if (c instanceof SAPStatusBar) {
            if (mSessionInfo != null) {
                SAPStatusBar sb = (SAPStatusBar) c;
                sb.setSystemName(mSessionInfo.getSystemName());
                sb.setThemeName(mSessionInfo.getTheme());
                sb.setSAPMessageType(mMessageType);
                sb.setSAPMessageText(getText());
                // the button of the flavor bar: shown while the session has screen customisation
                sb.setPersonasStatus(((GuiSession) getSessionRoot()).getPersonasManager().isPersonasEnabled() ? 2 : 0);
            }
        }

        super.setupComponentImpl(c);
    }


    /**
     * The GuiStatusBar is no spy mode component.
     * @return false
     */
    public boolean isSpyModeComponent() {
        return false;
    }


	/**
	 * Called when the gui is locked.
	 */
    public void guiLocked() {
        delegate().guiLocked();
    }


	/**
	 * Called when the gui is unlocked.
	 */
    public void guiUnlocked() {
        delegate().guiUnlocked();
    }
}
