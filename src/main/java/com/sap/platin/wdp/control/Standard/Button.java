package com.sap.platin.wdp.control.Standard;

import com.sap.platin.wdp.api.Standard.ButtonBase;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.util.WdpSize;

import java.awt.Container;

public class Button extends ButtonBase implements WdpStateChangedListener {


	/***************************************************************************************************************************************************************************
	 * 			 VERSION INFO
	 **************************************************************************************************************************************************************************/
	public static final String __PerforceId =
		"$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/control/Standard/Button.java#1 $";

	/***************************************************************************************************************************************************************************
	 * 			 MEMBER VARIABLES
	 **************************************************************************************************************************************************************************/

	private Container mDefaultButtonContainer = null;

	/***************************************************************************************************************************************************************************
	 * 		CONSTRUCTOR
	 **************************************************************************************************************************************************************************/

	/**
	 * Default constructor.
	 */
	public Button() {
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
    // The base setup runs even for a null view. The button properties below are only applied to a
    // ButtonViewI.
    super.setupComponentImpl(c);
    if (c instanceof ButtonViewI) {
      ButtonViewI jb = (ButtonViewI) c;
      jb.setText(getWdpText());
      jb.setImageFirst(isWdpImageFirst());
      // A null design leaves the view's current design untouched.
      if (getWdpDesign()!=null)
        jb.setDesign(getWdpDesign());
      jb.setLocalWidth(WdpSize.valueOf(getWdpWidth()));
      jb.setButtonSize(getWdpSize());
      // A container handed over before the view existed is passed on now. The field is kept, so it
      // is passed again on every later setup.
      if(mDefaultButtonContainer != null)
      {
        setupDefaultButtonReference(mDefaultButtonContainer);
      }
    }
  }

	/**
	 * Passes the default button container to the view, or remembers it until the view exists.
	 */
	public void setupDefaultButtonReference(Container container)
	{
		// Throws ClassCastException if an AWT component exists but is not a ButtonViewI.
		ButtonViewI button = (ButtonViewI) getAWTComponent();

		// No view yet: remember the container so setupComponentImpl can pass it on once the view
		// is set up.
		if(button == null)
		{
			mDefaultButtonContainer = container;
		}
		else
		{
			button.setupDefaultButtonReference(container);
		}
	}


	/**
	 * A press of the button (trigger 0) fires its action event.
	 */
	protected void processWdpStateChange(WdpStateChangedEvent event) {
		if (isChanging())
			return;
		if (event.getTrigger() == WdpStateChangedEvent.kDefaultEvent) {
			fireEvent(new ButtonBase.ActionEvent());
		}
		else {
			super.processWdpStateChange(event);
		}
	}
}
