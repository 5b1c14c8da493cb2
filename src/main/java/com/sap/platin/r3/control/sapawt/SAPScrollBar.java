package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.trace.T;

import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeListener;

import javax.accessibility.AccessibleContext;
import javax.swing.BoundedRangeModel;
import javax.swing.DefaultBoundedRangeModel;
import javax.swing.JScrollBar;
import javax.swing.JViewport;
import javax.swing.Scrollable;
import javax.swing.plaf.UIResource;

/**
 * Implementation of the scroll bar component.
 *
 * In host scrolling mode an ActionEvent is sent when the value has stopped adjusting, instead of continuous
 * notifications about value changes.
 *
 * The scrollbar is not focusable.
 */
public class SAPScrollBar extends JScrollBar implements UIResource, SAPResetI {

  /**
   * The Perforce id of this class:
   */
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPScrollBar.java#1 $";

  // Used for UI delegate creation
  private static final String uiClassID = "SAPScrollBarUI";

  /**
   * this variable is used internally to decide whether the scrollbar thumb should always be the size of the block
   * increment
   */
  private boolean mFixedThumbSize = false;

  /**
   * true, if the scrolled container uses host scrolling, else false
   */
  protected boolean mHostScrolling = false;
  
  /**
   * true, if we want to suppress outgoing events from the scrollbar
   */
  protected boolean mSilentMode = false;

  /**
   * Fields are assigned directly, replacing what the superclass constructor set up. Calling the
   * setters would mark the increments as explicitly set and switch off the viewport-based
   * increments.
   */
  public SAPScrollBar(int orientation, int value, int extent, int min, int max) {
    this.orientation = orientation;
    this.unitIncrement = 1;
    // initial blockIncrement must not be 0
    this.blockIncrement = (extent == 0) ? 1 : extent;
    // createModel is overridable and runs during construction, before any subclass field
    // initialisers.
    // setModel moves the superclass's forwarding listener to the new model.
    setModel(createModel(value, extent, min, max));

    // The UI is installed only after the model is in place, so it attaches to the
    // SAPBoundedRangeModel.
    updateUI();
  }

  /**
   * Returns the model used by this scrollbar. It must accept the constructor arguments as given,
   * since no clamping happens before this call.
   */
  protected BoundedRangeModel createModel(int value, int extent, int min, int max) {
    return new SAPBoundedRangeModel(value, extent, min, max);
  }

  /**
   * Creates a scrollbar with the specified orientation and the following initial values:
   *
   * minimum = 0 maximum = 100 value = 0 extent = 10
   *
   */
  public SAPScrollBar(int orientation) {
    this(orientation, 0, 10, 0, 100);
  }

  /**
   * Creates a vertical scrollbar with the the following initial values:
   *
   * minimum = 0 maximum = 100 value = 0 extent = 10
   *
   */
  public SAPScrollBar() {
    this(VERTICAL);
  }

  /**
   * Hides the scrollbar and sets its bounds to the default value (0,0,0,0).
   */
  public void reset() {
    setVisible(false);
    setBounds(0, 0, 0, 0);
  }

  /**
   * The component argument is ignored.
   */
  public void reset(GuiComponent component) {
    reset();
  }

  public String getUIClassID() {
    return uiClassID;
  }

  // --- Host scrolling extensions

  /**
   * Sets the scrolling mode of the scrollbar. If the parameter is true, the scrolling is done by the host and no events
   * or calls to UI-Scrolling will be exchanged with the model.
   * 
   * @param hostScrolling
   *          If <code>true</code> host is scrolling
   */
  public void setHostScrolling(boolean hostScrolling) {
    mHostScrolling = hostScrolling;
  }

  /**
   * Determines whether scrolling is done by the host.
   * 
   * @return whether scrolling is done by the host.
   */
  public boolean isHostScrolling() {
    return mHostScrolling;
  }

  /**
   * Set the four BoundedRangeModel properties after forcing the arguments to obey the usual constraints:
   * 
   * <pre>
   *            minimum &lt;= value &lt;= value+extent &lt;= maximum 
   * </pre>
   * 
   * If those constraints are met and if either, the host is not scrolling, or we're in hostScrolling mode, a single
   * ChangeEvent is generated if any of the state changes. Any of the other properties can be set without affecting the
   * other three.
   * 
   * In Host-Scrolling mode this method is redefined to do nothing, to prevent outside interference with scrolling by
   * the host.
   * 
   * @see DefaultBoundedRangeModel#setValues
   */
  public void setValues(int newValue, int newExtent, int newMin, int newMax) {
    // In host scrolling mode, outside calls are dropped silently. Host values go through
    // setValuesByHost().
    if (!mHostScrolling) {
      setValuesAllways(newValue, newExtent, newMin, newMax);
    }
  }

  /**
   * Calls <code>setValues</code> withouth checking <code>isHostScrolling</code>. This should be called only from there
   * to set the simulated scrollbar values to changed values. Use <code>setValuesAllways</code> to just set the values
   * somewhere, where there is not yet a simulated scrollbar.
   * 
   */
  public void setValuesByHost(int newValue, int newExtent, int newMin, int newMax) {
    // Silent mode suppresses the ActionEvent that the model change would otherwise send back to
    // the host.
    setSilentMode(true);
    T.race("SSP", "Set HostScrolling values for SAPScrollBar value: " + newValue + " extend: " + newExtent + " min: "
        + newMin + " max: " + newMax);
    // super.setValues bypasses the host scrolling check in this class's setValues.
    super.setValues(newValue, newExtent, newMin, newMax);
    setSilentMode(false);
  }

  /**
   * Calls <code>setValues</code> without checking <code>isHostScrolling</code>. This should be called only from there
   * to set the simulated scrollbar values to changed values. Use <code>setValuesAllways</code> to just set the values
   * somewhere, where there is not yet a simulated scrollbar.
   * 
   */
  public void setValuesAllways(int newValue, int newExtent, int newMin, int newMax) {
    super.setValues(newValue, newExtent, newMin, newMax);
  }
    
  /**
   * Suppress generation of external events
   */
  protected void setSilentMode(boolean silent) {
    mSilentMode = silent;
  }
  
  /**
   * Return true if outgoing events are suppressed
   */
  public boolean isSilentMode() {
    return mSilentMode;
  }
    
  /**
   * Adds a listener for <code>ActionEvent</code> events. Whenever the scroll bar value is changed by user action, the
   * host can be notified by an ActionEvent. Calls to the models <code>setValue</code> will not produce an ActionEvent.
   * 
   */
  public void addActionListener(ActionListener l) {
    listenerList.add(ActionListener.class, l);
  }

  /**
   * Removes a listener for <code>ActionEvent</code> events.
   * 
   */
  public void removeActionListener(ActionListener l) {
    listenerList.remove(ActionListener.class, l);
  }

  /**
   * Fires an <code>ActionEvent</code> event when the scroll bar value is changed by user action.
   * 
   */
  public void fireActionPerformed() {   
    // Silent mode is also checked on every iteration, so no further listeners are notified once it
    // is turned on during dispatch.
    if (!isSilentMode()) {
      Object[] listeners = listenerList.getListenerList();
      ActionEvent e = null;
      // Pairs of (class, listener) are walked from the end. One ActionEvent is created lazily and
      // shared by all listeners.
      for (int i = listeners.length - 2; i >= 0 && !isSilentMode(); i -= 2) {
        if (listeners[i] == ActionListener.class) {
          if (e == null) {
            e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "scroll");
          }
          ((ActionListener) listeners[i + 1]).actionPerformed(e);
        }
      }
    }
  }

  private JViewport mViewport = null;

  /**
   * Returns the <code>JViewport</code> used by the scroll bar as model.
   */
  public JViewport getViewport() {
    return mViewport;
  }

  /**
   * Sets the <code>JViewport</code> used by the scroll bar as model. The <code>JViewport</code> is used to get the
   * maximum scroll bar values and the size of the thumb. When no <code>JViewport</code> is used the host is responsible
   * to provide all scroll bar values.
   * 
   */
  public void setViewport(JViewport viewport) {
    mViewport = viewport;
  }

  /**
   * Flag that indicates, wether <code>setUnitIncrement</code> has been called on this scroll bar. <code>true</code> if
   * it has been called at least once.
   */
  private boolean unitIncrementSet;

  /**
   * Set the incrementalUnit of the scroll bar.
   * 
   */
  public void setUnitIncrement(int unitIncrement) {
    // Once set, the explicit value wins over the viewport's Scrollable view. The constructor's
    // initial 1 does not count as set.
    unitIncrementSet = true;
    super.setUnitIncrement(unitIncrement);
  }

  /**
   * We delegate the call to the ModelsScrollableUnitIncrement if we have a Viewport and it's View implements
   * scrollable
   */
  public int getUnitIncrement(int direction) {
    JViewport vp = getViewport();
    // The view is asked for its unit increment using the current visible rectangle and this
    // scrollbar's orientation.
    if (!unitIncrementSet && vp != null && vp.getView() instanceof Scrollable) {
      Scrollable view = (Scrollable) vp.getView();
      Rectangle vr = vp.getViewRect();
      return view.getScrollableUnitIncrement(vr, getOrientation(), direction);
    }
    return super.getUnitIncrement(direction);
  }

  /**
   * Flag that indicates, wether <code>setBlockIncrement</code> has been called on this scroll bar. <code>true</code>
   * if it has been called at least once.
   */
  private boolean blockIncrementSet;

  /**
   * Set the blockIncrement of the scroll bar.
   * 
   */
  public void setBlockIncrement(int blockIncrement) {
    blockIncrementSet = true;
    super.setBlockIncrement(blockIncrement);
  }

  /**
   * If <code>setBlockIncrement</code> has not been called and a viewport is set, the extent of the model is used as
   * increment.
   */
  public int getBlockIncrement(int direction) {
    JViewport vp = getViewport();
    if (!blockIncrementSet && vp != null) {
      // Without an explicit block increment, one page equals the visible extent in both
      // directions.
      return model.getExtent();
    }
    return super.getBlockIncrement(direction);
  }

  /**
   * Rounds the value to the nearest multiple of the unit increment, counted from the minimum.
   */
  public void snapToTicks() {

    int value = getValue();
    int newValue = value;
    if (getUnitIncrement() != 0 && (value - getMinimum() % getUnitIncrement()) != 0) {
      // For example, minimum 5, unit 10 and value 37 give 3.2, rounded to tick 3, so the new value
      // is 35.
      float temp = (float) (value - getMinimum()) / getUnitIncrement();
      // Math.round rounds halves up, so 3.5 becomes tick 4.
      int whichTick = Math.round(temp);
      newValue = getMinimum() + (whichTick * getUnitIncrement());
    }

    // setValue is skipped when nothing changed, which avoids a needless change notification.
    if (newValue != value) {
      setValue(newValue);
    }
  }

  // the scrollbar is not focusable
  public boolean isFocusable() {
    // Always false, whatever setFocusable was given.
    return false;
  }

  public boolean isFixedThumbSize() {
    return mFixedThumbSize;
  }

  public void setFixedThumbSize(boolean fixedThumbSize) {
    mFixedThumbSize = fixedThumbSize;
  }

  // --- Host scrolling extensions
  public class SAPBoundedRangeModel extends DefaultBoundedRangeModel {

    public SAPBoundedRangeModel(int value, int extent, int min, int max) {
      super(value, extent, min, max);
    }

    // Changes are only fired when the value is no longer adjusting.
    // In hostScrolling mode an ActionEvent is fired as well.
    protected void fireStateChanged() {
      // While the thumb is dragged nothing is fired. The final notification comes when adjusting
      // ends. ChangeListeners are notified before the host's ActionEvent.
      if (!getValueIsAdjusting()) {
        super.fireStateChanged();
        if (isHostScrolling()) {
          if (T.race("SCB")) {
            T.race("SCB", "SAPBoundedRangeModel.fireStateChanged(): firing new value " + getValue());
          }
          // This ActionEvent goes to the outer scrollbar's listeners and is suppressed while
          // values are pushed by setValuesByHost().
          fireActionPerformed();
        }
      }
    }
  }

  @Override
  public AccessibleContext getAccessibleContext() {
    // The accessible context is created on first request and then reused.
    if (accessibleContext == null) {
      accessibleContext = new AccessibleSAPScrollBar();
    }
    return accessibleContext;
  }

  /**
   * Accessibility for SAPScrollBar
   */
  protected class AccessibleSAPScrollBar extends AccessibleJScrollBar {

    /**
     * Constructor
     */
    protected AccessibleSAPScrollBar() {
      super();
    }

    /**
     * Adds a property change listener, removing it first so that it is registered only once.
     * 
     * @param listener
     *          New Listener to be added
     */
    public void addPropertyChangeListener(PropertyChangeListener listener) {
      // Removing the listener first means repeated adds leave it registered only once.
      removePropertyChangeListener(listener);
      super.addPropertyChangeListener(listener);
    }
  }
}
