package com.sap.platin.r3.session;

import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.GuiLockListener;
import com.sap.platin.r3.cet.GuiCtlInfo;
import com.sap.platin.r3.cet.GuiCustomControl;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainerI;
import com.sap.platin.r3.control.GuiFrameWindowI;
import com.sap.platin.r3.dataprovider.GuiDataMgr;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSet;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSetListener;
import com.sap.platin.r3.dragdrop.GuiDragRelateMgr;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.util.GuiIModeListener;
import com.sap.platin.r3.util.GuiKeyTable;
import com.sap.platin.r3.util.GuiXMLListener;
import com.sap.platin.r3.util.GuiXMLManager;

import java.awt.Component;
import java.io.File;

import javax.security.auth.Subject;

/**
 * Shared interface between the GuiSession interface and the GuiSessionContext interface. It is
 * necessary to separate the two interfaces because the GuiSession interface between the GuiSession
 * object and the scripting wrapper object and contains some members that are necessary to the
 * wrapper side and should be hidden from the Java GUI side in order to avoid coding errors on that
 * side. The GuiSessionRootI interface int he other hand provides some links to the very root of the
 * GuiSession implementation that are needed throughout the Java GUI for efficiency reasons. Both
 * interfaces are used tp implement the com.sap.platin.r3.SapSession class which contains some
 * additional members that need special visibility rules in the Java GUI code.
 * 
 * The GuiSessionRootI interface contains most of the lifecycle related methods as well as the
 * listener Api for GuiSession related events that have to be forwarded to the wrapper immediately.
 * 
 */
public interface GuiSessionRootI extends GuiFrameFocusListenerI {
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/session/GuiSessionRootI.java#11 $";

  // Control types
  public static final int DYNPRO_DEFAULT = -1;

  /**
   * Window levels: the main window is 0 and dynpro level n is 10 + n, so DYNPRO_3 is 13.
   * DYNPRO_DEFAULT (-1) lies below all of them.
   */
  public static final int MAIN_WINDOW = 0;

  public static final int DYNPRO_0 = 10;

  public static final int DYNPRO_1 = 11;

  public static final int DYNPRO_2 = 12;

  public static final int DYNPRO_3 = 13;

  public static final int DYNPRO_4 = 14;

  public static final int DYNPRO_5 = 15;

  public static final int DYNPRO_6 = 16;

  public static final int DYNPRO_7 = 17;

  public static final int DYNPRO_8 = 18;

  public static final int DYNPRO_9 = 19;

  /**
   * TOP_WINDOW and DESKTOP_WINDOW lie outside the 10 to 19 dynpro range, so neither can be taken
   * for a dynpro level.
   */
  public static final int TOP_WINDOW = 33;

  public static final int DESKTOP_WINDOW = 99;

  // valueset
  public void addGuiValueSetListener(GuiValueSetListener listener);

  public void removeGuiValueSetListener(GuiValueSetListener listener);

  // i-mode
  public void addGuiIModeListener(GuiIModeListener listener);

  public void removeGuiIModeListener(GuiIModeListener listener);

  // to support XML layout
  public void addXMLListener(GuiXMLListener listener);

  public void removeXMLListener(GuiXMLListener listener);

  // lock listener
  /**
   * Add the given lock listener to this session
   * 
   * @param immediate
   *          if true, notifications will occur in the applications event dispatch thread instead of the lock handling thread
   */
  public void addGuiLockListener(GuiLockListener listener, boolean immediate);

  /**
   * Add the given lock lister(s) to this session
   * 
   * @param immediate
   *          if true, notifications will occur in the applications event dispatch thread instead of the lock handling thread
   */
  public void addGuiLockListeners(GuiLockListener[] listeners, boolean immediate);

  /**
   * Remove the given lock listener from this session
   */
  public void removeGuiLockListener(GuiLockListener listener);

  // data provider manager
  public void setDataManager(GuiDataMgr dataManager);

  public GuiDataMgr getDataManager();

  // dnd manager
  public void setDragRelateManager(GuiDragRelateMgr dragRelateManager);

  public GuiDragRelateMgr getDragRelateManager();

  public GuiXMLManager getXMLManager();
  
  public PersonasManager getPersonasManager();
  
  public boolean isPersonasScriptingActive();
  
  public boolean isPersonasProxyWriteActive();

  // valueset
  public void setValueSet(GuiValueSet valueSet);

  public GuiValueSet getValueSet(String name);

  /**
   * Shells are looked up here by numeric id, whereas getValueSet looks up value sets by name.
   */
  public GuiShell getStaticShell(int id);

  public void registerCustomControlForNotification(GuiCustomControl custControl);

  /**
   * remove the custom control reference from the customControlreferences
   * 
   * @param custControl
   *        The GuiCustomControl to be removed
   */
  public void unRegisterCustomControlForNotification(GuiCustomControl custControl);

  /**
   * Register a custom control for notification If the custom control is not visible the bean instatiation is done as soon as the custom control gets visible
   * (softstart of RFC)
   * 
   * @param vComponent
   *        The vgui component to which the custom control belongs
   * @param id
   *        The id of the gui component
   */
  public void registerCustomControl(GuiVComponent vComponent, String theme, String classId, int id, String pbStatus);

  /**
   * Removes the reference of a vgui component assigned to a bean entry
   * 
   * @param vComponent
   *        The vgui component
   */
  public void unRegisterCustomControl(GuiVComponent vComponent);

  /**
   * Checks the custom control list for the given control info
   */
  public GuiVContainerI checkCustomControlList(GuiCtlInfo info);

  /**
   * Whether a frame focus event is being processed (only the component gaining the frame focus
   * is then updated).
   */
  public boolean isR3FrameFocusEventActive();

  public void setR3FrameFocusEventActive(boolean active);

  /**
   * Check the dynpro level of the given shell
   */
  public int computeDynproLevel(GuiVComponent vComponent);

  /**
   * To track shell type This should EVENTUALLY be in the SapSession class instead of the GuiSessionRootI
   */
  public void registerShell(GuiShell shell, int shellType);

  /**
   * Remove it when it is no longer available This should be EVENTUALLY done in the SapSession class
   */
  public void unRegisterShell(GuiShell shell);

  /**
   * The i-mode is returned as a string.
   */
  public String getIMode();

  public GuiKeyTable getVKeyTable();

  // EP i-mode related -->
  /**
   * Control if UserAction requests may cause a 'resize' message or not.
   * 
   * @param allowed
   *          true, if 'resize' message is allowed for the next event
   */
  public void setResizeAllowed(boolean allowed);

  /**
   * Inspect if 'resize' is allowed.
   * 
   * @return boolean, 'true' if 'resize' is allowed.
   */
  public boolean isResizeAllowed();

  // <--

  /**
   * Fill the okcode field in the TrxManager with the given okcode without triggering a roundtrip
   * 
   * @param ok_code
   *        Okcode field contents
   */
  public void setOkCode(String ok_code);

  /**
   * Send a command to the backend as if it had been received from the inputfield Usefull for things like global commands
   * 
   * @param command
   *        The command to be send
   */
  public void sendCommand(String command);

  /*
   * The method to validate a sessionwindow. Instead of handing the call to the root container the root container knows that the call is from the session
   * and can do additional things.
   */
  public void validateSubTree(Component window);

  public void fireGlobalProperties();

  /**
   * Requests GuiFocus (keyboard focus) for this component
   */
  public void requestGuiFocusFor(GuiVComponent element);

  /**
   * Requests GuiFrameFocus (active window) for this component
   */
  public void requestGuiFrameFocusFor(GuiVComponent element);

  /**
   * Requests bean focus for this component
   */
  public void requestBeanFocusFor(GuiVComponent element);

  /**
   * getInfo returns the object with all the session info
   * 
   * @return A <CODE>GuiSessionInfo</CODE> object
   */
  public GuiSessionInfo getInfo();

  /**
   * This method tells you whether the scripting interface of the session is set to on or off. For Java code it is advisable to use this code, so that this
   * code will not generate any overhead in case of scripting off.
   * 
   * @return true, if scripting is currently on for this session
   */
  public boolean isScriptingOn();

  /**
   * Returns the topmost modal window of this session
   * 
   * @return The topmost modal window
   */

  public GuiFrameWindowI getTopMostModalWindow();

  /**
   * Determine if this session is currently in state transition
   * 
   * @return true if session is currently in a transition state
   */
  public boolean isChanging();

  public String getContentEncoding();

  /**
   * This id is one kind of target that registerAlias accepts; a window ID is the other.
   */
  public String getId();

  /**
   * GuiSessionInfo keeps a cancel-request-supported flag, which callers can check through getInfo
   * before calling this.
   */
  public void cancelRequest();

  public void newSession();

  /**
   * Adds a note message to the session.<br>
   * 
   * @param note
   *          The note to add.
   */
  public void addNote(Notify.Note note);

  /**
   * Get the Subject for this session.
   * 
   * Returns null if no Subject is found or if no Subjects are assigned for this session.
   * 
   * If authenticate is true all Subjects of this session are authenticated and the the result of the authentication is returned. This may ask for logging
   * in on the web if the Subject is a SapGui2ISubject
   * 
   * If create is given, a new Gui2ISubject is created if no one exists
   * 
   * @return The Subject for this session
   */
  public Subject getSubject(String type, boolean create, boolean authenticate);

  /**
   * Get the temporary directory for this session
   * 
   * @return The temporary directory for this session
   */
  public File getSessionTempDir();

  /**
   * Get the working directory for this session
   * 
   * @return The working directory for this session
   */
  public File getSessionWorkDir();

  /**
   * Register an alias for a target.
   * 
   * The target may be a session or a window ID
   * 
   * @param alias
   * @param target
   */
  public void registerAlias(String alias, String target);

  /**
   * Unregister an alias for a target
   * 
   * @param alias
   */
  public void unregisterAlias(String alias);

  /**
   * Resolves an alias and returns the target
   * 
   * @param alias
   * @return The target of the alias
   */
  public String resolveAlias(String alias);
}
