package com.sap.platin.r3.session;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.connection.GuiConnection;
import com.sap.platin.r3.api.GuiSessionInfoAutoI;
import com.sap.platin.r3.api.GuiSessionInfoProxyI;
import com.sap.platin.trace.T;

import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.util.Map;
import java.util.Vector;

/**
 * This class is a data representation of the GuiSessionInfo object of the jco lib. It receives
 * (when set from the jco side or directly writes its members (from the callMethod case) and keeps
 * them for later retrieval by the scripting interface. It also serves as a repository for other
 * single session members that are either boolean or string or both and needed only for legacy
 * purposes or stuff like the "current theme" which has nothing to do with sessions.
 * 
 */
public class GuiSessionInfo extends Object implements GuiSessionInfoAutoI, GuiSessionInfoProxyI {
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/session/GuiSessionInfo.java#6 $";

  private String mMessageServer;

  private String mGroup;

  /**
   * Numeric fields start at -1 so an unset value can be told from a real one. mScreenNumber starts
   * at 0 instead.
   */
  private long mSystemNumber = -1;

  private long mResponseTime = -1;

  private long mInterpretationTime = -1;

  private long mRoundTrips = -1;

  private long mCodepage = -1;

  private String mProgram;

  private long mScreenNumber;

  private long mFlushes = -1;

  private String mTransaction;

  private String mSystemSessionId;

  private String mSystem;

  private String mAppServer;

  private String mClient;

  private String mUser;

  private String mLanguage;

  private String mTheme;

  private String mSignatureColor = null;

  private boolean mCancelRequestSupported;

  /**
   * Listeners hear of changes only through updateFinished, never from the individual setters, so a
   * batch of sets produces one notification.
   */
  private Vector<GuiSessionInfoListenerI> mUpdateList;

  private boolean mLowSpeedConnection = false;

  private GuiSession mSession;

  /**
   * Creates a new GuiSessionInfo object.
   */
  public GuiSessionInfo() {
    super();
    // This runs before mUpdateList exists, and updateTheme does not use the list. The default
    // ENJOY becomes Enjoy unless the Theme system property overrides it.
    updateTheme("ENJOY");

    mUpdateList = new Vector<GuiSessionInfoListenerI>();
  }

  /**
   * Returns a String representation of the info object.
   * 
   * @return String
   */
  public String toString() {
    // Theme, signature color, the cancel flag and the low speed flag are left out of this dump.
    // The text starts with a newline.
    return "\nsystemName: " + mSystem + "\n" + "applicationServer: " + mAppServer + "\n"
        + "messageServer: " + mMessageServer + "\n" + "group: " + mGroup + "\n" + "systemNumber: "
        + mSystemNumber + "\n" + "client: " + mClient + "\n" + "user: " + mUser + "\n"
        + "language: " + mLanguage + "\n" + "codepage: " + mCodepage + "\n" + "programName: "
        + mProgram + "\n" + "transaction: " + mTransaction + "\n" + "systemSessionId: "
        + mSystemSessionId + "\n" + "screenNumber: " + mScreenNumber + "\n" + "responseTime: "
        + mResponseTime + "\n" + "interpretationTime: " + mInterpretationTime + "\n"
        + "roundTrips: " + mRoundTrips + "\n" + "flushes: " + mFlushes;
  }

  /* ----------------- Listener stuff ---------------------- */

  /**
   * Component listening to updates
   */
  public void addSessionInfoListener(GuiSessionInfoListenerI listener) {
    // Duplicates are not checked, so a listener added twice is notified twice. removeElement drops
    // only the first occurrence.
    mUpdateList.addElement(listener);
  }

  /**
   * Component listening to updates
   */
  public void removeSessionInfoListener(GuiSessionInfoListenerI listener) {
    mUpdateList.removeElement(listener);
  }

  public void setSession(GuiSession session) {
    mSession = session;
  }

  public void updateFinished() {
    // The null check tolerates a call made before the list is created.
    if (mUpdateList == null)
      return;
    // Listeners are notified in registration order, and null entries are skipped.
    for (int i = 0; i < mUpdateList.size(); i++)
      if (mUpdateList.elementAt(i) != null)
        mUpdateList.elementAt(i).sessionInfoChanged();

  }

  /**
   * Sets the messageServer attribute of the GuiSessionInfo object
   * 
   * @param messageServer
   *          The new messageServer value
   */
  public void setMessageServer(String messageServer) {
    mMessageServer = messageServer;
  }

  /**
   * Gets the messageServer attribute of the GuiSessionInfo object
   * 
   * @return The messageServer value
   */
  public String getMessageServer() {
    return mMessageServer;
  }

  /**
   * Sets the group attribute of the GuiSessionInfo object
   * 
   * @param group
   *          The new group value
   */
  public void setGroup(String group) {
    mGroup = group;
  }

  /**
   * Gets the group attribute of the GuiSessionInfo object
   * 
   * @return The group value
   */
  public String getGroup() {
    return mGroup;
  }

  /**
   * Sets the systemNumber attribute of the GuiSessionInfo object
   * 
   * @param systemNumber
   *          The new systemNumber value
   */
  public void setSystemNumber(long systemNumber) {
    mSystemNumber = systemNumber;
  }

  /**
   * Gets the systemNumber attribute of the GuiSessionInfo object
   * 
   * @return The systemNumber value
   */
  public long getSystemNumber() {
    return mSystemNumber;
  }

  /**
   * Sets the responseTime attribute of the GuiSessionInfo object
   * 
   * @param responseTime
   *          The new responseTime value
   */
  public void setResponseTime(long responseTime) {
    mResponseTime = responseTime;
  }

  /**
   * Gets the responseTime attribute of the GuiSessionInfo object
   * 
   * @return The responseTime value
   */
  public long getResponseTime() {
    return mResponseTime;
  }

  /**
   * Sets the interpretationTime attribute of the GuiSessionInfo object
   * 
   * @param interpretationTime
   *          The new interpretationTime value
   */
  public void setInterpretationTime(long interpretationTime) {
    mInterpretationTime = interpretationTime;
  }

  /**
   * Gets the interpretationTime attribute of the GuiSessionInfo object
   * 
   * @return The interpretationTime value
   */
  public long getInterpretationTime() {
    return mInterpretationTime;
  }

  /**
   * Sets the roundTrips attribute of the GuiSessionInfo object
   * 
   * @param roundTrips
   *          The new roundTrips value
   */
  public void setRoundTrips(long roundTrips) {
    mRoundTrips = roundTrips;
  }

  /**
   * Gets the roundTrips attribute of the GuiSessionInfo object
   * 
   * @return The roundTrips value
   */
  public long getRoundTrips() {
    return mRoundTrips;
  }

  /**
   * Sets the flushes attribute of the GuiSessionInfo object
   * 
   * @param flushes
   *          The new flushes value
   */
  public void setFlushes(long flushes) {
    mFlushes = flushes;
  }

  /**
   * Gets the flushes attribute of the GuiSessionInfo object
   * 
   * @return The flushes value
   */
  public long getFlushes() {
    return mFlushes;
  }

  /**
   * Sets the program attribute of the GuiSessionInfo object
   * 
   * @param program
   *          The new program value
   */
  public void setProgram(String program) {
    mProgram = program;
  }

  /**
   * Gets the program attribute of the GuiSessionInfo object
   * 
   * @return The program value
   */
  public String getProgram() {
    return mProgram;
  }

  /**
   * Sets the screenNumber attribute of the GuiSessionInfo object
   * 
   * @param screenNumber
   *          The new screenNumber value
   */
  public void setScreenNumber(long screenNumber) {
    mScreenNumber = screenNumber;
  }

  /**
   * Gets the screenNumber attribute of the GuiSessionInfo object
   * 
   * @return The screenNumber value
   */
  public long getScreenNumber() {
    return mScreenNumber;
  }

  /**
   * Sets the transaction attribute of the GuiSessionInfo object
   * 
   * @param transaction
   *          The new transaction value
   */
  public void setTransaction(String transaction) {
    mTransaction = transaction;
  }

  /**
   * Gets the transaction attribute of the GuiSessionInfo object
   * 
   * @return The transaction value
   */
  public String getTransaction() {
    return mTransaction;
  }

  /**
   * Sets the systemSessionId attribute of the GuiSessionInfo object
   * 
   * @param systemSessionId
   *          The new systemSessionId value
   */
  public void setSystemSessionId(String systemSessionId) {
    mSystemSessionId = systemSessionId;
  }

  /**
   * Gets the systemSessionId attribute of the GuiSessionInfo object
   * 
   * @return The systemSessionId value
   */
  public String getSystemSessionId() {
    return mSystemSessionId;
  }

  /**
   * Sets the systemName attribute of the GuiSessionInfo object
   * 
   * @param systemName
   *          The new systemName value
   */
  public void setSystemName(String systemName) {
    // The trust check runs only when a non-null name differs from the stored one, so setSession
    // must have been called before the first such change. Setting null clears the name without any
    // check.
    String orgName = mSystem;
    mSystem = systemName;
    if (systemName != null && !systemName.equals(orgName)) {
      // The system name has changed, check if the systemkey is in trusted list.
      String systemKey = mSession.getSystemKey();
      Map<String, Object> table = GuiConfiguration.getTable("TRUSTCLASSIFICATION");
      // A system key missing from the TRUSTCLASSIFICATION table opens a TrustLevelPanel. The panel
      // is owned by the active window only when that window is a Frame, otherwise it has no owner.
      if (!table.containsKey(systemKey)) {
        Window w = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
        new GuiConnection.TrustLevelPanel(w instanceof Frame ? (Frame) w : null, systemKey);
      }

    }
  }

  /**
   * Gets the systemName attribute of the GuiSessionInfo object
   * 
   * @return The systemName value
   */
  public String getSystemName() {
    return mSystem;
  }

  /**
   * Sets the applicationServer attribute of the GuiSessionInfo object
   * 
   * @param appServer
   *          The new applicationServer value
   */
  public void setApplicationServer(String appServer) {
    mAppServer = appServer;
  }

  /**
   * Gets the applicationServer attribute of the GuiSessionInfo object
   * 
   * @return The applicationServer value
   */
  public String getApplicationServer() {
    return mAppServer;
  }

  /**
   * Sets the client attribute of the GuiSessionInfo object
   * 
   * @param client
   *          The new client value
   */
  public void setClient(String client) {
    mClient = client;
  }

  /**
   * Gets the client attribute of the GuiSessionInfo object
   * 
   * @return The client value
   */
  public String getClient() {
    return mClient;
  }

  /**
   * Sets the user attribute of the GuiSessionInfo object
   * 
   * @param user
   *          The new user value
   */
  public void setUser(String user) {
    mUser = user;
  }

  /**
   * Gets the user attribute of the GuiSessionInfo object
   * 
   * @return The user value
   */
  public String getUser() {
    return mUser;
  }

  /**
   * Sets the language attribute of the GuiSessionInfo object
   * 
   * @param language
   *          The new language value
   */
  public void setLanguage(String language) {
    mLanguage = language;
  }

  /**
   * Gets the language attribute of the GuiSessionInfo object
   * 
   * @return The language value
   */
  public String getLanguage() {
    return mLanguage;
  }

  /**
   * Sets the codepage attribute of the GuiSessionInfo object
   * 
   * @param codepage
   *          The new codepage value
   */
  public void setCodepage(long codepage) {
    mCodepage = codepage;
  }

  /**
   * Gets the codepage attribute of the GuiSessionInfo object
   * 
   * @return The codepage value
   */
  public long getCodepage() {
    return mCodepage;
  }

  /**
   * Sets the theme attribute of the GuiSessionInfo object
   * 
   * @param theme
   *          The new theme value
   */
  public void setTheme(String theme) {
    // The argument can be overridden, because updateTheme prefers the Theme system property
    // whenever it is set.
    updateTheme(theme);
    if (T.race("THEME"))
      T.race("THEME", "GuiSessionInfo.setTheme(): " + theme);
    // Theme names can't be set that easily, doing anything of that sort will
    // make all add-ons quit working. If this is ever changed we need to update the
    // workaround below as well as the one in GuiUserSettings
  }

  /**
   * This is also called from the constructor, so an override runs before the subclass fields and
   * mUpdateList are initialized.
   */
  protected void updateTheme(String newTheme) {
    // If setTheme receives an empty string this code will not be reached as we
    // don't send any theme property when we get a NONE theme.
    // This only covers on direction and we have to update the other one in
    // GuiUserSettings if it's ever fixed at this end.
    // No theme should be possible with setRashTheme for remote logon and
    // setTheme should not exist in the protocol.
    String theme = System.getProperty("Theme");
    // Whenever the Theme system property is set, it wins over newTheme.
    if (theme == null)
      mTheme = newTheme;
    else
      mTheme = theme;
    // (we have to use uppercase in the properties file)
    if (mTheme != null && (mTheme.equals("ENJOY") || mTheme.equals("")))
      mTheme = "Enjoy";
    else if (mTheme != null && mTheme.equals("STREAMLINE"))
      mTheme = "Streamline";
    // Examples of the mapping: ENJOY or the empty string become Enjoy, STREAMLINE becomes
    // Streamline, and TRADESHOW becomes Tradeshow. Any other value, including null, is kept as
    // given.
    if (mTheme != null && mTheme.equals("TRADESHOW"))
      mTheme = "Tradeshow";
    if (T.race("THEME"))
      T.race("THEME", "GuiSessionInfo.updateTheme(): " + mTheme);
  }

  /**
   * Gets the theme attribute of the GuiSessionInfo object
   * 
   * @return The theme value
   */
  public String getTheme() {
    return mTheme;
  }

  /**
   * Sets the signatureColor attribute of the GuiSessionInfo object. This attribute keeps the color in which the user's
   * signature should be displayed.
   * 
   * @param signatureColor
   *          The new signatureColor value
   */

  public void setSignatureColor(String signatureColor) {
    mSignatureColor = signatureColor;
  }

  /**
   * Returns the signature color.
   * 
   * @return the signature color
   */
  public String getSignatureColor() {
    return mSignatureColor;
  }

  /**
   * Sets the information if cancel request is supported
   * 
   * @param cancelRequestSupported
   *          true if the cancel request is supported
   */
  public void setCancelRequestSupported(boolean cancelRequestSupported) {
    mCancelRequestSupported = cancelRequestSupported;
    // The flag change is traced under CANCEL only when that trace is active.
    if (T.race("CANCEL"))
      T.race("CANCEL", "GuiSessionInfo.setCancelRequestSupported(): " + cancelRequestSupported);
  }

  /**
   * @return true if cancel request is supported, false otherwise.
   */
  public boolean isCancelRequestSupported() {
    // The getter traces too, so every query appears in the CANCEL trace.
    if (T.race("CANCEL"))
      T.race("CANCEL", "GuiSessionInfo.isCancelRequestSupported(): " + mCancelRequestSupported);
    return mCancelRequestSupported;
  }

  /**
   * Sets the low speed connection information
   * 
   * @param lowSpeedConnection
   *          true if it is defined to be a low speed connection
   */
  public void setLowSpeedConnection(boolean lowSpeedConnection) {
    mLowSpeedConnection = lowSpeedConnection;
  }

  /**
   * @return mLowSpeedConnection
   */
  public boolean isIsLowSpeedConnection() {
    return mLowSpeedConnection;
  }

}
