package com.sap.guiservices.events;

import com.sap.guiservices.scripting.base.GuiScriptEntryI;
import com.sap.platin.trace.T;

import java.beans.EventSetDescriptor;
import java.beans.Introspector;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.EventObject;
import java.util.Vector;

/**
 * Listens to a control (the source) and turns each listener call into a GuiEncEvent for the
 * registered GuiEncEventListeners. The adaptor attaches itself to the source while it has
 * listeners.
 * <p>
 * A subclass for one control implements that control's listener interface, attaches itself in
 * addAdaptorToSource and calls fire from its listener methods. The standard adaptor, made for a
 * source class, attaches one listener for every event set of the class (java.beans event sets).
 */
public class GuiEncEventAdaptorBase implements GuiEncEventAdaptorI {

  protected Object source;

  private Vector<GuiEncEventListener> mListeners = new Vector<GuiEncEventListener>();
  private EventSetDescriptor[]        mEventSets;
  private Object[]                    mEventSetListeners;

  /** For subclasses that attach to their control themselves. */
  public GuiEncEventAdaptorBase() throws Exception {
  }

  /**
   * The standard adaptor for the event sets of a class.
   * @param mustImplementAllListeners fail if an event set has a listener type that is no
   *        interface and cannot be listened to
   */
  public GuiEncEventAdaptorBase(Class<?> sourceClass, boolean mustImplementAllListeners) throws Exception {
    EventSetDescriptor[] sets = Introspector.getBeanInfo(sourceClass).getEventSetDescriptors();
    Vector<EventSetDescriptor> usable = new Vector<EventSetDescriptor>();
    for (int i = 0; i < sets.length; i++) {
      if (sets[i].getListenerType().isInterface()) {
        usable.addElement(sets[i]);
      } else if (mustImplementAllListeners) {
        throw new Exception("GuiEncEventAdaptorBase: cannot listen to " + sets[i].getListenerType().getName());
      }
    }
    mEventSets = usable.toArray(new EventSetDescriptor[usable.size()]);
  }

  public void setEventSource(Object newSource) throws Exception {
    if (!mListeners.isEmpty() && source != null) {
      removeAdaptorFromSource();
    }
    source = newSource;
    if (!mListeners.isEmpty() && source != null) {
      addAdaptorToSource();
    }
  }

  public synchronized void addGuiEncEventListener(GuiEncEventListener listener) {
    if (mListeners.contains(listener)) {
      return;
    }
    mListeners.addElement(listener);
    if (mListeners.size() == 1 && source != null) {
      addAdaptorToSource();
    }
  }

  public synchronized void removeGuiEncEventListener(GuiEncEventListener listener) {
    if (mListeners.removeElement(listener) && mListeners.isEmpty() && source != null) {
      removeAdaptorFromSource();
    }
  }

  /** Attaches this adaptor to the source: one listener per event set of the standard adaptor. */
  public void addAdaptorToSource() {
    if (mEventSets == null) {
      return;
    }
    mEventSetListeners = new Object[mEventSets.length];
    for (int i = 0; i < mEventSets.length; i++) {
      Class<?> type = mEventSets[i].getListenerType();
      mEventSetListeners[i] = Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type },
        new InvocationHandler() {
          public Object invoke(Object proxy, Method m, Object[] args) throws Throwable {
            if (m.getDeclaringClass() == Object.class) {
              // equals, hashCode and toString of the listener itself, so that the source can
              // remove it again
              if (m.getName().equals("equals")) {
                return Boolean.valueOf(proxy == args[0]);
              }
              if (m.getName().equals("hashCode")) {
                return Integer.valueOf(System.identityHashCode(proxy));
              }
              return "GuiEncEventAdaptorBase listener of " + source;
            }
            EventObject evt = null;
            for (int a = 0; args != null && a < args.length; a++) {
              if (args[a] instanceof EventObject) {
                evt = (EventObject)args[a];
                break;
              }
            }
            fire(evt, m, args, (Vector<GuiScriptEntryI>)null);
            return null;
          }
        });
      try {
        mEventSets[i].getAddListenerMethod().invoke(source, mEventSetListeners[i]);
      } catch (Exception ex) {
        T.raceError("GuiEncEventAdaptorBase.addAdaptorToSource: " + mEventSets[i].getName() + ": " + ex);
      }
    }
  }

  public void removeAdaptorFromSource() {
    if (mEventSets == null || mEventSetListeners == null) {
      return;
    }
    for (int i = 0; i < mEventSets.length; i++) {
      try {
        mEventSets[i].getRemoveListenerMethod().invoke(source, mEventSetListeners[i]);
      } catch (Exception ex) {
        T.raceError("GuiEncEventAdaptorBase.removeAdaptorFromSource: " + mEventSets[i].getName() + ": " + ex);
      }
    }
    mEventSetListeners = null;
  }

  /** The event id of a listener method of the standard listener interfaces; INVALID_ID else. */
  public int getListenerMethodID(Method lm) {
    if (lm == null) return GuiEncEvent.INVALID_ID;
    String n = lm.getName();
    if (n.equals("mouseClicked"))           return GuiEncEvent.MOUSECLICK_ID;
    if (n.equals("mousePressed"))           return GuiEncEvent.MOUSEDOWN_ID;
    if (n.equals("mouseReleased"))          return GuiEncEvent.MOUSEUP_ID;
    if (n.equals("mouseMoved"))             return GuiEncEvent.MOUSEMOVED_ID;
    if (n.equals("mouseEntered"))           return GuiEncEvent.MOUSEENTERED_ID;
    if (n.equals("mouseExited"))            return GuiEncEvent.MOUSEEXIT_ID;
    if (n.equals("mouseDragged"))           return GuiEncEvent.MOUSEDRAGGED_ID;
    if (n.equals("keyPressed"))             return GuiEncEvent.KEYDOWN_ID;
    if (n.equals("keyTyped"))               return GuiEncEvent.KEYPRESS_ID;
    if (n.equals("keyReleased"))            return GuiEncEvent.KEYUP_ID;
    if (n.equals("actionPerformed"))        return GuiEncEvent.ACTION_ID;
    if (n.equals("adjustmentValueChanged")) return GuiEncEvent.ADJUSTMENTVALUECHANGED_ID;
    if (n.equals("componentHidden"))        return GuiEncEvent.COMPHIDDEN_ID;
    if (n.equals("componentMoved"))         return GuiEncEvent.COMPMOVED_ID;
    if (n.equals("componentResized"))       return GuiEncEvent.COMPRESIZED_ID;
    if (n.equals("componentShown"))         return GuiEncEvent.COMPSHOWN_ID;
    if (n.equals("componentAdded"))         return GuiEncEvent.CONTCOMPADDED_ID;
    if (n.equals("componentRemoved"))       return GuiEncEvent.CONTCOMPREMOVED_ID;
    if (n.equals("windowActivated"))        return GuiEncEvent.WINACTIVATED_ID;
    if (n.equals("windowClosed"))           return GuiEncEvent.WINCLOSED_ID;
    if (n.equals("windowClosing"))          return GuiEncEvent.WINCLOSING_ID;
    if (n.equals("windowDeactivated"))      return GuiEncEvent.WINDEACTIVETED_ID;
    if (n.equals("windowDeiconified"))      return GuiEncEvent.WINDEICONIFIED_ID;
    if (n.equals("windowIconified"))        return GuiEncEvent.WINICONIFIED_ID;
    if (n.equals("windowOpened"))           return GuiEncEvent.WINOPENED_ID;
    if (n.equals("focusGained"))            return GuiEncEvent.FOCUSGAINED_ID;
    if (n.equals("focusLost"))              return GuiEncEvent.FOCUSLOST_ID;
    if (n.equals("itemStateChanged"))       return GuiEncEvent.ITEMSTATECHANGED_ID;
    if (n.equals("propertyChange"))         return GuiEncEvent.PROPERTYCHANGED_ID;
    if (n.equals("vetoableChange"))         return GuiEncEvent.VETOABLECHANGE_ID;
    if (n.equals("textValueChanged"))       return GuiEncEvent.TEXTVALUECHANGED_ID;
    return GuiEncEvent.INVALID_ID;
  }

  /** The parameters of an event for its listeners; null leaves the event itself as parameter. */
  protected Object[] getEventArgs(Method m, EventObject evt) {
    return null;
  }

  // ------------------------------------------------------------------
  // firing

  /** Fires for the public one-parameter listener method of this adaptor with the given name. */
  protected void fire(EventObject evt, String methodName, GuiScriptEntryI entry) {
    fire(evt, methodName, toList(entry));
  }

  protected void fire(EventObject evt, String methodName, Vector<GuiScriptEntryI> scriptList) {
    Method m = null;
    Method[] methods = getClass().getMethods();
    for (int i = 0; i < methods.length; i++) {
      if (methods[i].getName().equals(methodName) && methods[i].getParameterTypes().length == 1
          && (evt == null || methods[i].getParameterTypes()[0].isInstance(evt))) {
        m = methods[i];
        break;
      }
    }
    fire(evt, m, getEventArgs(m, evt), scriptList);
  }

  protected void fire(EventObject evt, Method m, Object[] args, GuiScriptEntryI entry) {
    fire(evt, m, args, toList(entry));
  }

  /**
   * Wraps the listener call into a GuiEncEvent with the id of the method and hands it to every
   * listener. A call without method, or without event and arguments, is traced and dropped.
   */
  protected void fire(EventObject evt, Method m, Object[] args, Vector<GuiScriptEntryI> scriptList) {
    if (m == null || (evt == null && args == null)) {
      if (T.race("EVT")) T.race("EVT", "GuiEncEventAdaptorBase.fire: no listener method or no event for " + evt);
      return;
    }
    GuiEncEvent encEvent = new GuiEncEvent(source != null ? source : this, evt, m, args, getListenerMethodID(m), scriptList);
    Vector<GuiEncEventListener> listeners;
    synchronized (this) {
      listeners = new Vector<GuiEncEventListener>(mListeners);
    }
    for (int i = 0; i < listeners.size(); i++) {
      try {
        listeners.elementAt(i).encapsulatedEvent(encEvent);
      } catch (GuiEncEventException ex) {
        T.raceError("GuiEncEventAdaptorBase.fire: " + m.getName() + ": " + ex);
      }
    }
  }

  private static Vector<GuiScriptEntryI> toList(GuiScriptEntryI entry) {
    if (entry == null) {
      return null;
    }
    Vector<GuiScriptEntryI> list = new Vector<GuiScriptEntryI>(1);
    list.addElement(entry);
    return list;
  }
}
