package com.sap.platin.r3.cfw.event;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.event.GuiInternalEventI;
import com.sap.platin.r3.cfw.GuiComponentI;

import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.KeyStroke;

/**
 * GuiLocalKeyEvent The class "stores" the information from a keyboard event.
 */
public class GuiLocalKeyEvent implements GuiInternalEventI {

  /** For source control versioning */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cfw/event/GuiLocalKeyEvent.java#1 $";
  
  private BasicComponentI mEventSource; // BasicComponentI, always inherited
  private KeyStroke mKeyStroke; // Keystroke for the event
  private KeyEvent mAWTEvent;//to hold the input.
  
  /**
   * Constructor
   */
  public GuiLocalKeyEvent(BasicComponentI eventSource, KeyStroke keyStroke, KeyEvent e) {
    mEventSource = eventSource;
    mKeyStroke = keyStroke;
    mAWTEvent = e;
  }

  public BasicComponentI getEventSource() {
    // The source is cast to GuiComponentI even though the constructor accepts any BasicComponentI.
    // A source of another type throws ClassCastException here, while null passes through.
    return (GuiComponentI)mEventSource;
  }

  /**
   * The local key event is never translated to script.
   */
  public BasicComponentI getScriptSource() {
    return null;
  }

  /**
   * Get the keystroke
   * @return KeyStroke
   */
  public KeyStroke getKeyStroke() {
    return mKeyStroke;
  }
  
  /**
   * @return The input event
   */
  public KeyEvent getKeyEvent() {
    return mAWTEvent;
  }

  /**
   * Left empty: key events add nothing to the script vector.
   */
  public void translateToScript(Vector scriptVector) {
  }
}
