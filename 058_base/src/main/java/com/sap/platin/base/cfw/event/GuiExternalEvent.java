package com.sap.platin.base.cfw.event;

import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.base.util.GuiXMLUtilities;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.trace.T;

import java.util.ArrayList;
import java.util.Enumeration;
import java.util.Vector;

/**
 * Event holding a source component, an event type and a list of parameters.
 * It can be translated into script entries and dumped in trace format.
 */
public class GuiExternalEvent implements GuiEventI {

    /**
     * Identifier
     */
    public static final String __PerforceId = "$Id: //javagui/810_REL/src/java_base/com/sap/platin/base/cfw/event/GuiExternalEvent.java#10 $";

    private static int[] mDeferrableTypes = null;
    // Resolve the deferrable event types by name from the dynamically loaded event type class
    static {
        // These names are looked up as fields of the event type class. Only membership matters to
        // isDeferrable, so their order is free.
        String[] mFields = new String[] {
            "GuiSystemAction", "GuiShellAction",
            "GuiTypeaheadSearchAction", "GuiResizeAction", "GuiVKeyAction" };
        // The array starts empty, so if the event type class cannot be loaded, isDeferrable always
        // returns false.
        mDeferrableTypes = new int[0];
        // A class loaded by the bootstrap loader reports a null loader, so the system loader is
        // used instead.
        ClassLoader cl = GuiExternalEvent.class.getClassLoader();
        if (cl == null) {
            cl = ClassLoader.getSystemClassLoader();
        }        
        Class get = Dynamic.createClass("com.sap.platin.r3.api.event.GuiEventType", cl);
        if (get != null) {
            mDeferrableTypes = new int[mFields.length];
            Integer v;
            for (int i = 0; i < mDeferrableTypes.length; i++) {
                v = (Integer) Dynamic.getProperty(get, mFields[i]);
                // A field that yields null is recorded as -1. The cast requires each resolved
                // field value to be an Integer.
                mDeferrableTypes[i] = v == null ? -1 : v.intValue();
            }
        }
    }

    private BasicComponentI mEventSource;
    private int mEventType;
    private Vector<Object> mEventParams;

    // Automation Data
    private GuiAutomationId mEventSourceId;

    private BasicComponentI mScriptSource;

    private Vector<GuiScriptEntry> mScriptList;

    private Object mEventData;

    /**
     * Create a new event.
     * @param eventType The type of the event.
     * @param eventSource The source of the event.
     */
    public GuiExternalEvent(int eventType, Object eventSource) {

        if (T.race("SYNCWAIT")) {
            T.race("SYNCWAIT", "GuiExternalEvent.GuiExternalEvent(): create Event: "
                    + GuiObjectInfo.getClassId(this));
        }       
        
        if (T.race("SYNCWAIT1")) {
            ClassLoader cl = getClass().getClassLoader();
            if (cl == null) {
                cl = ClassLoader.getSystemClassLoader();
            }              
            Class cls = Dynamic.createClass("com.sap.platin.r3.api.event.GuiSessionAction", cl);
            // Only subclasses of the session action class record a stack trace, and only while
            // "SYNCWAIT1" is traced. The class is looked up by name on every construction.
            if (cls != null && cls.isAssignableFrom(getClass())) {
                T.raceInfo("GuiExternalEvent.<init>()", new Exception("Stack Trace"));
            }
        }
        

        // A source that is not a BasicComponentI fails here with ClassCastException. A null source
        // is accepted.
        mEventSource = (BasicComponentI) eventSource;
        mEventParams = new Vector<Object>();
        // A type is kept only in the range 0 to getMaxEventType() minus one of the source. With a
        // max of 10, types 0 to 9 are kept and 10 becomes -1. With a null source, any non-negative
        // type is kept. An invalid type is logged, not thrown, and the event is still built.
        if (eventType >= 0
                && (mEventSource == null || eventType < mEventSource
                        .getMaxEventType())) {
            mEventType = eventType;
        }
        else {
            T.raceError("GuiExternalEvent: Invalid event type " + eventType);
            mEventType = -1;
        }
    }

    /**
     * Does this event/action needs a record/spot reference?
     */
    public boolean needsAutomationSource() {
        return true;
    }

    /**
     * Add a parameter to the event.
     *
     * @param eventParam
     */
    public void addParam(Object eventParam) {
        mEventParams.addElement(eventParam);
    }

    /**
     * Add one additional param for int
     */
    public void addParam(int param) {
        addParam(Integer.valueOf(param));
    }

    /**
     * Add one additional param for long
     */
    public void addParam(long param)
    {
        addParam(Long.valueOf(param));
    }
    
    // ---------------------------------------------------------------------------

    /**
     * Add one additional param for double
     */
    public void addParam(double param)
    {
        addParam(Double.valueOf(param));
    }
    
    // ---------------------------------------------------------------------------

    /**
     * Add one additional param for boolean
     */
    public void addParam(boolean param)
    {
        addParam(Boolean.valueOf(param));
    }

    // ---------------------------------------------------------------------------

    /**
     * Make the param list accessible to external user (i.e. subclasses).
     *
     * @return a copy of the parameters as array
     */
    public Object[] getEventParams() {
        // Callers get a copy, so changing the array does not alter the event's parameters.
        Object[] retval = new Object[mEventParams.size()];
        mEventParams.copyInto(retval);
        return retval;
    }

    public int getEventType() {
        return mEventType;
    }

    /**
     * Sets the event source Id which will be bound to the GuiEvent.
     *
     * @param eventSourceId
     *            the source Id.
     */
    public void setEventSourceId(GuiAutomationId eventSourceId) {
        mEventSourceId = eventSourceId;
    }

    /**
     * Gets the event source Id which is set into the GuiEvent.
     *
     * @return the source Id.
     */
    public GuiAutomationId getEventSourceId() {
        return mEventSourceId;
    }

    /**
     * Set the script list which is used by translateToScript.
     *
     * @param scriptList
     *            Vector with GuiScriptEntry instances
     */
    public void setScriptList(Vector<GuiScriptEntry> scriptList)
    {
        mScriptList = scriptList;
    }
   
    // ---------------------------------------------------------------------------
    /**
     * Gets the script list.
     */
    public Vector<GuiScriptEntry> getScriptList()
    {
        return mScriptList;
    }

    // ---------------------------------------------------------------------------
    /**
     * Trace event to given trace key.
     */
    public void traceTo(String traceKey, String prefix)
    {
        // Returning early avoids building the toString text when the key is not traced.
        if (T.race(traceKey) == false)
        {
            return;
        }

        T.race(traceKey, prefix + toString());
    }
   
    // ---------------------------------------------------------------------------

    /**
     * set scripting source
     * 
     * @param scriptSource
     */
    public void setScriptingSource(Object scriptSource) {
        mScriptSource = (BasicComponentI)scriptSource;

    }

    // ---------------------------------------------------------------------------

    /**
     * function to add an event representation into the given vector
     * default implementation is to store the internal event to scripting
     * implement that method if the event will be used to create a script-event that
     * differs from internal event
     */
    public void translateToScript(ArrayList<GuiScriptEntry> scriptEntries) {
        // If a script list has been set, use its entries
        if (getScriptList() != null) {
            // A set script list replaces the source's own translation entirely. Its entries are
            // appended in order, and an empty list adds nothing. Without a list, the event source
            // must be non-null.
            Enumeration<GuiScriptEntry> e = getScriptList().elements();
            while (e.hasMoreElements()) {
                GuiScriptEntry scriptEntry = e.nextElement();            
                scriptEntries.add(scriptEntry);
            }
        } else {

            // Otherwise get the information from the event source
            mEventSource.translateToScript(scriptEntries, this);
        }
    }

    // ---------------------------------------------------------------------------

    /**
     * Dump the Event in trace format
     * @return the trace format
     */
    public String toString() {

        String eventType = GuiObjectInfo.getClassName(this);

        String traceString = eventType + "("
                + GuiAutomationDispatcher.getTraceIdByObject(mEventSource);

    //-----Security check: hide values of password fields (event type 103)-----
    
        Class srcClass = mEventSource != null ? mEventSource.getClass() : null;
        // Parameters are masked only when the source is a password field and the type is 103. All
        // parameters are then replaced by a single mask.
        Class pwdClass = Dynamic.createClass(
                "com.sap.platin.r3.control.GuiPasswordField",
                this.getClass().getClassLoader());
        if (mEventSource != null && pwdClass != null
                && null != srcClass
                && 103 == getEventType()
                && pwdClass.isAssignableFrom(srcClass) ) {
            traceString +=  ", ******";
        }
        else {
            for (int i = 0; i < mEventParams.size(); i++) {
                if (null == mEventParams.elementAt(i)) {
                    traceString = traceString + ", (null" + ")";
                }
                else {
                    traceString = traceString + ", ";
                    // Pretty print XML changes
                    if ("GuiXMLChange".equals(eventType)) {
                        // The event class name is matched by plain name. Each XML parameter is
                        // pretty-printed on a new line.
                        traceString += "\n" + GuiXMLUtilities.prettyPrintXML(mEventParams.elementAt(i).toString());
                    }
                    else {
                        traceString += mEventParams.elementAt(i).toString();
                    }
                }
            }
        }

        // A null source is printed as the text "null".
        traceString += "); Id: " + (mEventSource != null ? mEventSource.getId() : null);
        return traceString;
    }

    // ---------------------------------------------------------------------------
    /**
     * Gets the source of the event.
     *
     * @return The event source instance.
     */
    public BasicComponentI getEventSource() {
        return (mEventSource);
    }

    // ---------------------------------------------------------------------------
    /**
     * Does this event needs special handling if server has not been responded to
     * last user action (i.e. it is in deferred state).
     */
    public boolean isDeferrable() {
        for (int t : mDeferrableTypes) {        
            if (getEventType() == t) {
                return true;
            }
        }
        return false;
    }

    // ---------------------------------------------------------------------------

    public Object getEventData() {
        return mEventData;
    }

    // ---------------------------------------------------------------------------

    public void setEventData(Object data) {
        mEventData = data;
    }

    // ---------------------------------------------------------------------------
   
    /**
     * getScriptingSource
     */
    public BasicComponentI getScriptSource() {       
        return mScriptSource;
    }

    /**
     * Event source
     */
    public void setEventSource(BasicComponentI eventSource) {      
        // The event type is not checked again against the new source's getMaxEventType.
        mEventSource = eventSource;
    }

}
