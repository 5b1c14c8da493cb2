package com.sap.platin.base.cfw.event;

import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.trace.T;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Base event class
 */
public class GuiExternalEvent implements GuiEventI {
    /* Perforce Id */
    public static final String __PerforceId     = "$Id: //javagui/730_REL/src/java_base/com/sap/platin/base/cfw/event/GuiExternalEvent.java#4 $";

    /** Which component sent the event */
    private BasicComponentI mEventSource;
    /** Which kind of event was sent */
    private int mEventType;
    /** Parameters describing the event */
    private Vector<Object> mEventParams;
    /**
     *  GUI Automation ID of the event source
     */

    private GuiAutomationId mEventSourceId;

    /** The component */
    private BasicComponentI mScriptSource;

    /**
     * The script list
     *
     */
    private Vector<GuiScriptEntry> mScriptList;

    /**
     * Default constructor.
     *
     * @param eventType Type identifier for the event.
     * @param eventSource Component that sent the event.
     */
    public GuiExternalEvent(int eventType, Object eventSource) {
        // Throws ClassCastException if the source is not a BasicComponentI. A null source passes
        // through.
        mEventSource = (BasicComponentI)eventSource;
        mEventParams = new Vector();
        // Negative types are always rejected. The upper bound is only checked when a source
        // exists, so with a null source any non-negative type is kept. A rejected type is traced
        // and stored as -1 rather than thrown.
        if((eventType < 0) || (mEventSource != null && (eventType >= mEventSource.getMaxEventType()))) {
            T.raceError("GuiExternalEvent: Invalid event type " + eventType);
            eventType   = -1;
        }
        mEventType = eventType;
    }

    /**
     * Add one event parameter describing this event.
     */
    public void addParam(Object eventParam) {
        mEventParams.addElement(eventParam);
    }

    /**
     * Add one event parameter describing this event.
     */
    public void addParam(int param) {
        // Primitives are boxed because the parameter list only holds objects.
        addParam(new Integer(param));
    }

    /**
     * Add one event parameter describing this event.
     */
    public void addParam(long param) {
        addParam(new Long(param));
    }

    /**
     * Add one event parameter describing this event.
     */
    public void addParam(double param) {
        addParam(new Double(param));
    }

    /**
     * Add one event parameter describing this event.
     */
    public void addParam(boolean param) {
        addParam(new Boolean(param));
    }

    /**
    * Get the parameters describing this event.
    */
    public Object[] getEventParams() {
        // Returns a snapshot array. Edits to it do not reach the stored parameters.
        Object[] retval = new Object[mEventParams.size()];
        mEventParams.copyInto(retval);
        return retval;
    }

    /**
     * Return which type this event is.
     */
    public int getEventType() {
        return mEventType;
    }

    /**
     * the GUI Automation ID of the event source
     *
     * @param eventSourceId GuiAutomation ID
     */
    public void setEventSourceId(GuiAutomationId eventSourceId) {
        mEventSourceId = eventSourceId;
    }

    /**
     * get the GUI Automation ID of the event source
     *
     * @return GuiAutomation ID
     */
    public GuiAutomationId getEventSourceId() {
        return mEventSourceId;
    }

    /**
     * Set the script Vector in place
     *
     */
    public void setScriptList(Vector<GuiScriptEntry> scriptList) {
        mScriptList = scriptList;
    }

    /**
     * Get the script Vector
     *
     * @return the script Vector
     */
    public Vector<GuiScriptEntry> getScriptList() {
        return mScriptList;
    }

    /**
     * Type for which channel this event is typical to be traced.
     *
     * @param traceKey   Trace key for which channel the trace should be sent.
     * @param prefix     Prefix that identifies the type of event message.
     */
    public void traceTo(String traceKey, String prefix) {
        // This check is done first to avoid calls to toString
        if (!T.race(traceKey)) {
            return;
        }
        T.race(traceKey, prefix+toString());
    }

    /**
     * Set the component used as scripting source.
     */
    public void setScriptingSource(Object scriptSource) {
        mScriptSource = (BasicComponentI)scriptSource;
    }


    /**
     * @see GuiEventI#translateToScript
     */
    public void translateToScript(Vector<GuiScriptEntry> scriptVector) {
        // A script list set through setScriptList takes precedence. Its entries are appended in
        // order and the source component is not consulted.
        if ( getScriptList() != null ) {
          Enumeration<GuiScriptEntry> e = getScriptList().elements();
          while (e.hasMoreElements()) {
            GuiScriptEntry scriptEntry = e.nextElement();
            scriptVector.addElement(scriptEntry);
          }
        } else {

          // Requires a non-null event source, else NullPointerException.
          mEventSource.translateToScript(scriptVector,this);
        }
    }


    /**
     * Return a string representation of the current event.
     *
     * @return String representation for the event.
     */
    public String toString() {
        // The class name is cut to its simple name, e.g. "a.b.GuiTextFieldChange" becomes
        // "GuiTextFieldChange". Subclasses therefore trace under their own name.
        String eventType = this.getClass().getName();
        int dotIdx = eventType.lastIndexOf('.');
        if(dotIdx != -1) {
            eventType = eventType.substring(dotIdx+1);
        }
        String traceString = eventType + "(" + mEventSourceId;

        // For a text change on a password field, all parameters are replaced by a fixed mask so
        // the typed value never reaches the trace. Both checks match by name. A null event source
        // is not treated as a password field.
        if ((mEventSource != null) && ((mEventSource.getClass().getName()).endsWith("GuiPasswordField")) && (eventType.equals("GuiTextFieldChange"))){
             traceString += ", ******" ;
         } else {
          for (int i=0; i < mEventParams.size(); i++) {
              // Null parameters print as "(null)" instead of throwing on toString().
              if (mEventParams.elementAt(i) == null) {
                 traceString += ", (null)"; }
              else {
                 traceString += ", "+ mEventParams.elementAt(i).toString();
              }
          }
        }

        traceString += ");";

        return traceString;
    }

    /**
     * @see GuiEventI#getEventSource
     */
    public BasicComponentI getEventSource() {
        return mEventSource;
    }

    /**
    * @see GuiEventI#getScriptSource
    */
   public BasicComponentI getScriptSource() {
       return mScriptSource;
   }

}
