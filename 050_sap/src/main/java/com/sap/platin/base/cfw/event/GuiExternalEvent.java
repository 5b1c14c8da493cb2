package com.sap.platin.base.cfw.event;

import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.automation.GuiAutomationId;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.micro.Dynamic;
import com.sap.platin.trace.T;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Abstracts events coming from scripting side or automation.
 * Difference to GuiEvent is, that it works with null source.
 *
 * @see          GuiEvent
 */
public class GuiExternalEvent implements GuiEventI
{
    public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_base/com/sap/platin/base/cfw/event/GuiExternalEvent.java#9 $";

    /** Indicates the component which fired this event */
    private BasicComponentI mEventSource;
    /** Indicates the type of event, such as a button press */
    private int mEventType;
    /** Parameters of the event */
    private Vector<Object> mEventParams;
    /** Id of the source component for this event */
    private GuiAutomationId mEventSourceId;
    /** Source component for scripting */
    private BasicComponentI mScriptSource;
    /** Script entries used instead of translating this event */
    private Vector<GuiScriptEntry> mScriptList;


    /**
     * GuiExternalEvent constructor.
     *
     * @param  eventType       denotes the type of event
     * @param  eventSource     the component which is the source of event (maybe null!)
     */
    public GuiExternalEvent(int eventType, Object eventSource)
    {
        if (T.race("SYNCWAIT"))
            T.race("SYNCWAIT", "GuiExternalEvent.GuiExternalEvent(): create Event: " + GuiObjectInfo.getClassId(this));

        // A null source passes the cast, so both checks that depend on the source are skipped.
        mEventSource = (BasicComponentI)eventSource;
        mEventParams = new Vector<Object>();

        // With no source, only negative types are rejected. With a source, the type must be below
        // its getMaxEventType(): for a maximum of 5, types 0 to 4 are kept and 5 becomes -1.
        if (eventType < 0 || (null != mEventSource && eventType >= mEventSource.getMaxEventType())) {
            T.raceError("GuiExternalEvent: Invalid event type " + eventType);
            // An invalid type is logged and stored as -1; the event is still created and usable.
            mEventType = -1;
        }
        else {
            mEventType = eventType;
        }
    }


    /**
	* Always requests the lookup of the automation source.
    */
    public boolean needsAutomationSource()
    {
        return true;
    }


    /**
     * Adds an event parameter.
     * @param  eventParam      event param to add
     */
    public void addParam(Object eventParam)
    {
        mEventParams.addElement(eventParam);
    }


    /**
     * Adds an integer event parameter
     * @param  param       param to add
     */
    public void addParam(int param)
    {
        // Primitive parameters are boxed, so every stored parameter is an object; the order of
        // addParam calls is the parameter order.
        addParam(Integer.valueOf(param));
    }


    /**
     * Adds a long event parameter
     * @param  param       param to add
     */
    public void addParam(long param)
    {
        addParam(Long.valueOf(param));
    }


    /**
     * Adds a double event parameter
     * @param  param       param to add
     */
    public void addParam(double param)
    {
        addParam(Double.valueOf(param));
    }


    /**
     * Adds a boolean event parameter
     * @param  param       param to add
     */
    public void addParam(boolean param)
    {
        addParam(Boolean.valueOf(param));
    }


    /**
     * Returns all the event parameters
     *
     * @return   Object[]     parameters
     */
    public Object[] getEventParams()
    {
        // Returns a new array each call, so changing it does not touch the stored parameters; with
        // no parameters it is empty, not null.
        Object[] retval = new Object[mEventParams.size()];
        mEventParams.copyInto(retval);
        return retval;
    }


    /**
     * Get the event type for this event
     *
     * @return    int     event type
     */
    public int getEventType()
    {
        return mEventType;
    }


    /**
	* Set the GuiAutomationId for this event
	* @param eventSourceId		the component id this event refers to; can be null.
	*/
	public void setEventSourceId(GuiAutomationId eventSourceId)
	{
    	mEventSourceId = eventSourceId;
	}

	/**
	* @return		the component id this event refers to; can be null.
	*/
	public GuiAutomationId getEventSourceId()
	{
    	return mEventSourceId;
	}


    /**
     * set the script list. If set, its entries are used instead of
     * translating this event.
     *
     * @param  scriptList      new script list
     */
    public void setScriptList(Vector<GuiScriptEntry> scriptList)
    {
        mScriptList = scriptList;
    }

    /**
     * retrieve the script list, if exists
     *
     * @return   Vector     script list
     * @see #setScriptList(Vector)
     */
    public Vector<GuiScriptEntry> getScriptList()
    {
        return mScriptList;
    }

    /**
     * traces us to a key
     *
     * @param  traceKey        the key to trace
     * @param  prefix          prefix for a normal T.race() call
     */
    public void traceTo(String traceKey, String prefix)
    {
        if (!T.race(traceKey))
            return;
        T.race(traceKey, prefix + this.toString());
    }


    /**
     * set the scripting source during processing.
     *
     * @param  scriptSource    scripting source
     * @see #getScriptSource()
     */
    public void setScriptingSource(Object scriptSource)
    {
        mScriptSource = (BasicComponentI)scriptSource;
    }

    /**
     * translate into a script line and add to the script vector.
     * Looks first in our script list, else we translate our self.
     *
     * @param  scriptVector    the script vector to add our action.
     * @see #setScriptList(Vector)
     */
    public void translateToScript(Vector<GuiScriptEntry> scriptVector)
    {
        // if we have a script list -> use this, else let me translate myself.
        if (getScriptList() != null) {
            // The script list replaces self-translation even when it is empty, in which case
            // nothing is added; entries are appended in list order.
            Enumeration<GuiScriptEntry> e = getScriptList().elements();
            while (e.hasMoreElements()) {
                GuiScriptEntry scriptEntry = e.nextElement();
                scriptVector.addElement(scriptEntry);
            }
        }
        else
            mEventSource.translateToScript(scriptVector, this);
    }

    /**
     * Translates me into my string representation.
     * The parameters of key events on password fields are masked.
     *
     * @return   String     me as string
     */
    public String toString()
    {
        String traceString;
        String eventType;

        eventType = GuiObjectInfo.getClassName(this);
        traceString = eventType + "(" + GuiAutomationDispatcher.getTraceIdByObject(mEventSource);

        Class<?> srcClass = (null != mEventSource) ? mEventSource.getClass() : null;
        // The password field class is looked up by name through this class's loader; if it cannot
        // be loaded, parameters are printed unmasked.
        Class<?> pwdClass = Dynamic.createClass("com.sap.platin.r3.control.GuiPasswordField", getClass().getClassLoader());
        // Masking needs all of: a source, the password class found, event type 103 and a source of
        // that class. Masking replaces every parameter with a single placeholder.
        if (null != mEventSource && null != pwdClass && null != srcClass && getEventType() == 103 && pwdClass.isAssignableFrom(srcClass))
            traceString += ", ******";
        else {
            for (int i = 0; i < mEventParams.size(); i++) {
                // Null parameters print as "(null)" rather than failing.
                if (mEventParams.elementAt(i) == null)
                    traceString += ", (null)";
                else
                    traceString += ", " + mEventParams.elementAt(i).toString();
            }
        }

        traceString += "); Id: " + ((null != mEventSource) ? String.valueOf(mEventSource.getId()) : "null");
        return traceString;
    }


    /**
     * get the event source
     *
     * @return   The eventSource value
     */
    public BasicComponentI getEventSource()
    {
        return mEventSource;
    }

    /**
     * Gets the scriptSource - Source of scripting.
     *
     * @return    BasicComponent the scripting source
     */
    public BasicComponentI getScriptSource()
    {
        return mScriptSource;
    }


	/**
	* Set the component source for this event.
    * @param eventSource    the current event source.
	*/
	public void setEventSource(BasicComponentI eventSource)
    {
        // Replacing the source does not recheck the event type against the new source's maximum.
        mEventSource = eventSource;
    }


}
