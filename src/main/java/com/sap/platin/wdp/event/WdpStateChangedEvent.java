/*
 * Describes a state change by source, numeric id, timestamp and trigger code, with an optional
 * parameter list and a queued flag that starts false. The shorter constructors fill in id 0, the
 * current clock time and the kDefaultEvent trigger. The parameter list is created lazily on the
 * first add, and getParameters and toString handle the case where it was never created.
 */
package com.sap.platin.wdp.event;

import com.sap.platin.base.util.GuiObjectInfo;

import java.util.ArrayList;
import java.util.List;

public class WdpStateChangedEvent
{

   public static final String __PerforceId =
   "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/event/WdpStateChangedEvent.java#1 $";
   
   public static final int STATE_CHANGED = 0;
   public static final int kDefaultEvent = 0;
   public static final int kPopupTriggerEvent = -1000;

   /**
    * -1 marks unset; every constructor overwrites the id and timestamp, but only the constructors
    * taking a trigger overwrite mTrigger.
    */
   private int mEventId = -1;
   private Object mEventSource = null;
   private long   mTimeStamp = -1;
   private int    mTrigger = -1;
   private List<Object> mParameters = null;
   private boolean mQueued = false;  // Don't queue this event

   public WdpStateChangedEvent(Object source)
   {
      this(source, 0, System.currentTimeMillis(), kDefaultEvent);
   }

   public WdpStateChangedEvent(Object source, int trigger)
   {
      this(source, 0, System.currentTimeMillis(), trigger);
   }

   /**
    * Unlike the other constructors, this one leaves the trigger at -1 rather than kDefaultEvent.
    */
   public WdpStateChangedEvent(Object source, int id, long when)
   {
      mEventSource = source;
      mEventId = id;
      mTimeStamp = when;
   }

   public WdpStateChangedEvent(Object source, int id, long when, int trigger)
   {
      mEventSource = source;
      mEventId = id;
      mTimeStamp = when;
      mTrigger = trigger;
   }

   public WdpStateChangedEvent(Object source, int id, int trigger)
   {
      this(source, id, System.currentTimeMillis(), trigger);
   }
   
   public WdpStateChangedEvent(Object source, int id, int trigger,
      List<Object> parameters)
   {
      this(source, id, System.currentTimeMillis(), trigger);
      // The delegated constructor never creates the list, so it is always made here. The entries
      // are copied, and later changes to the caller's list do not show in this event.
      if(mParameters == null){
         mParameters = new ArrayList<Object>();
      }
      mParameters.addAll(parameters);
   }

   public Object getSource()
   {
      return mEventSource;
   }

   public int getTrigger()
   {
      return mTrigger;
   }

   public int getId()
   {
      return mEventId;
   }

   public long getTimeStamp()
   {
      return mTimeStamp;
   }

   /**
    * Returns a fresh array on each call; with no parameters it is empty rather than null, so
    * callers can iterate without a check.
    */
   public Object [] getParameters()
   {
      if(mParameters == null){
         return new Object [] {};
      }

      return mParameters.toArray();
   }
   
   @Override
   public String toString()
   {
      String str = GuiObjectInfo.trimClassName(getClass().getName()) + " [";
      str += getSource() + ", ";
      str += getId() + ", ";
      str += getTrigger() + ", ";

      // Parameter output
      if (mParameters != null && mParameters.size() > 0) {
         str += " Parameter: ";
         // Each parameter is printed through its toString inside brackets, with ", " between
         // entries but not after the last, e.g. "[p1], [p2]".
         for(int indx = 0; indx < mParameters.size(); ++indx){
            Object param = mParameters.get(indx);
            str += "[" + param.toString() + "]";
            if(indx < mParameters.size() - 1){
               str += ", ";
            }
         }
      }

      str +=  "]";
      return str;
   }

   public void addParameter(Object param)
   {
      if(mParameters == null){
         mParameters = new ArrayList<Object>();
      }

      mParameters.add(param);      
   }

   public boolean isQueued()
   {
      return mQueued;
   }

   public void setQueued(boolean queued)
   {
      mQueued = queued;
   }
}
