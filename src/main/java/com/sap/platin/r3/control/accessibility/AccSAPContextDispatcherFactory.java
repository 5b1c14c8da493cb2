package com.sap.platin.r3.control.accessibility;

import com.sap.platin.base.control.accessibility.AccAbstractContextDispatcherFactory;

import javax.swing.JComponent;

/**
 * Gives the accessible names and descriptions of the session screen elements. Without a screen
 * reader the Java names are used; for JAWS see JawsSAPAccContextDispatcher.
 */
public class AccSAPContextDispatcherFactory extends AccAbstractContextDispatcherFactory {

  private static AccSAPContextDispatcherFactory sPlain;
  private static AccSAPContextDispatcherFactory sJaws;

  private AccSAPSpeechLoader mSpeechLoader;

  /**
   * Returns the dispatcher of the screen reader that is set.
   */
  public static synchronized AccSAPContextDispatcherFactory getInstance() {
    if (getCurrentContextDispatcherType() == SR_JAWS) {
      if (sJaws == null)
        sJaws = new JawsSAPAccContextDispatcher();
      return sJaws;
    }
    if (sPlain == null)
      sPlain = new AccSAPContextDispatcherFactory();
    return sPlain;
  }

  protected synchronized AccSAPSpeechLoader getSpeechLoader() {
    if (mSpeechLoader == null)
      mSpeechLoader = new AccSAPSpeechLoader();
    return mSpeechLoader;
  }

  protected void reset() {
    mSpeechLoader = null;
  }

  public String getAccName(String key, JComponent comp, String javaName) {
    return javaName;
  }

  public String getAccDescription(String key, JComponent comp, String javaDescription) {
    return javaDescription;
  }

  /**
   * True if the tutor message of the component is spoken: only for the component that has the
   * focus.
   */
  protected boolean shouldAnnounceTutorMessage(JComponent comp) {
    return comp != null && comp.isFocusOwner();
  }
}
