package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.DateNavigatorBase;
import com.sap.platin.wdp.datatypes.STDate;
import com.sap.platin.wdp.event.WdpActionEvent;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.session.WdpSessionRootI;

/**
 * <code>DateNavigator</code> is the implementation hook class for the WDP component DateNavigator.
 * Its main task is to implement that interface to the View belonging to this model Component.
 *
 */
public class DateNavigator extends DateNavigatorBase implements WdpStateChangedListener {

  public static final String _PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/DateNavigator.java#1 $";
  

  /**
   * Default Constructor
   */
  public DateNavigator() {
    mIsBlockElement = true;
    setCacheDelegate(false);
  }

  /**
   * Setup the Component-View: set the properties from the Component to the View. Do it in 
   * <code>libSetup()</code>.
   * For setting background or foreground color, first get color object with method:
   * <code>getColor(WdpColorI sapColor)</code>
   * @param c object (Component_View), to setup
   */
  protected void setupComponentImpl(Object c) {
    // The base setup runs before the null check, so it also receives a null view.
    super.setupComponentImpl(c);
    if (c==null) return;

    if (c instanceof DateNavigatorViewI) {
      DateNavigatorViewI dn = (DateNavigatorViewI)c;
      dn.setHost(this);
      // Requires a session root; the date format comes from the session, not from the control.
      WdpSessionRootI session = mViewRoot.getSessionRoot();
      dn.setDateFormat(session.getDateFormat());
      dn.setFirstDayOfWeek(getWdpFirstDayOfWeek());
      dn.setSelectionMode(getWdpSelectionMode().intValue());
      dn.setViewGrid(getWdpStartsWith(), getWdpMonthsPerColumn(), getWdpMonthsPerRow());
      dn.setSelection(getWdpFirstSelectedDate(), getWdpLastSelectedDate());
      dn.setWdpAccessibleName(getWdpAccessibilityDescription());
    }
  }

  protected void processAfterSetup() {
    // For overriding
    super.processAfterSetup();
  
  }

  protected void processWdpStateChange(WdpStateChangedEvent event) {
    if (isChanging())
      return;
    // The base class handles every event first. The switch below then adds the specific updates
    // and events.
    super.processWdpStateChange(event);
    WdpActionEvent ev = null;
    Object[] param = event.getParameters();
    // Parameters used here: [0] and [1] integers, [2] first selected date, [3] integer, [4] last
    // selected date, [5] new start date. Other triggers get only the base handling.
    switch ( event.getTrigger() ) {
      case -2:
        // forward
        DateNavigatorViewI forward = (DateNavigatorViewI)getAWTComponent();
        // The start date is stored before the event is fired and before the view grid moves, so
        // listeners see the new start date.
        STDate forwardDate = (STDate)param[5];
        setWdpStartsWith(forwardDate);
        ev = new DateNavigatorBase.StartDateChangedEvent(forwardDate);
        fireEvent(ev);
        forward.setViewGrid(forwardDate, -2, -2);
        break;
      case -1:
        // backward
        DateNavigatorViewI backward = (DateNavigatorViewI)getAWTComponent();
        STDate backwardDate = (STDate)param[5];
        setWdpStartsWith(backwardDate);
        ev = new DateNavigatorBase.StartDateChangedEvent(backwardDate);
        fireEvent(ev);
        backward.setViewGrid(backwardDate, -1, -1);
        break;
      case 2:
        // month select
        setWdpFirstSelectedDate((STDate) param[2]);
        setWdpLastSelectedDate((STDate) param[4]);
        ev = new DateNavigatorBase.MonthSelectEvent((Integer)param[0], (Integer)param[1]);
        fireEvent(ev);
        break;
      case 3:
        // week select
        if (!getWdpSelectionMode().equals(0) ) {
          setWdpFirstSelectedDate((STDate) param[2]);
          setWdpLastSelectedDate((STDate) param[4]);
        }
        ev = new DateNavigatorBase.WeekSelectEvent((STDate) param[2], (Integer) param[3], (Integer)param[1]);
        fireEvent(ev);
        break;
      // Triggers 4 and 5 are handled alike.
      case 4:                         
      case 5:
        // day selection changed
        setWdpFirstSelectedDate((STDate) param[2]);
        setWdpLastSelectedDate((STDate) param[4]);
        ev = new DateNavigatorBase.DaySelectEvent((STDate) param[2]);
        fireEvent(ev);
        break;
    }
  }

}
