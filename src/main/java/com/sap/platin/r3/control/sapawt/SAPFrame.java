package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.ThemeType;
import com.sap.platin.base.control.accessibility.basic.BasicGroupContainerUtils;
import com.sap.platin.base.control.accessibility.basic.SpecialGroupContainerUtilsI;
import com.sap.platin.base.util.GuiDesktopModel;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.r3.cfw.GuiComponent;
import com.sap.platin.r3.control.accessibility.AccSAPContextDispatcherFactory;
import com.sap.platin.r3.control.policies.SAPGroupContainerUtils;
import com.sap.platin.trace.T;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.JFrame;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * This class is the generic Frame class used in the Java.
 */
public class SAPFrame extends JFrame implements SAPResetI,ResizeParamI,SpecialGroupContainerUtilsI{
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPFrame.java#4 $";

    private String mToolbarTitle = null;      // Title for toolbar

    /**
     * Taken during construction, before the frame is displayable. These are the insets the first
     * resize is measured against, unless setFrameInsets replaces them.
     */
    private Insets mFrameInsets = getInsets();

	/*
	 * {@inheritDoc}
	 */
    protected JRootPane createRootPane()
	{
        // Called during the JFrame constructor. reset() forwards to this root pane when it
        // implements SAPResetI.
        return new SAPRootPane();
    }

	/**
	 * JFrame's constructor has already run frameInit, and with it createRootPane and
	 * setUndecorated, before this body runs.
	 */
	public SAPFrame()
	{
		// We need component events for windows border support
		enableEvents(AWTEvent.COMPONENT_EVENT_MASK);
	}

    /**
     * Adapt insets of frame. On Windows without look and feel decoration
     * the insets are checked after each resize.
     */
	protected void processComponentEvent(ComponentEvent e){
	    super.processComponentEvent(e);

	    // Insets are tracked only for this OS class, and only without look-and-feel window
	    // decoration. Other events pass through unchanged.
	    if (SystemInfo.getOSClass() == 1){
	        boolean isLookAndFeelDecorated = UIManager.getBoolean("novaWindowDecoration");
	        if ((!isLookAndFeelDecorated) && e.getID() == ComponentEvent.COMPONENT_RESIZED){
	            if (T.race("FRAMEINSETS")){
	                T.race("FRAMEINSETS", "SAPFrame.processComponentEvent(): " + e);
	            }

	            adjustInsets();
	       }
	   }
	}

    /**
     * Adjust insets
     */
		private void adjustInsets(){
		    Insets currentInsets = getInsets();

		    if (T.race("FRAMEINSETS")){
		        T.race("FRAMEINSETS", "SAPFrame.adjustInsets(): current insets: " + currentInsets);
		    }

		    // Resizes by the change in border size so the content area stays the same. Example:
		    // stored 0/0/0/0 and current 8/8/31/8 (left/right/top/bottom) give dw = 16 and dh =
		    // 39, so 800x600 becomes 816x639.
		    if (!currentInsets.equals(mFrameInsets)){
		        // resize the frame by the change of the insets
		        int dw = (currentInsets.left + currentInsets.right) - (mFrameInsets.left + mFrameInsets.right);
		        int dh = (currentInsets.top + currentInsets.bottom) - (mFrameInsets.top  + mFrameInsets.bottom);

		        Dimension d = getSize();
		        d.width += dw;
		        d.height += dh;
		        // The resize this causes comes back through processComponentEvent. Once the stored
		        // insets equal the current ones, it changes nothing.
		        setSize(d);

		        // Finally remember new insets
		        mFrameInsets = currentInsets;

		        if (T.race("FRAMEINSETS")){
		            T.race("FRAMEINSETS", "SAPFrame.adjustInsets(): adjusting insets by dw = " + dw + ", dh = " + dh);
		        }
		    }
		}

    /**
     * Stores the frame insets that are used to adjust the frame size.
     * @param frameInsets Insets that are to be set on the frame
     */
    public void setFrameInsets(Insets frameInsets){
        if (T.race("FRAMEINSETS")){
            T.race("FRAMEINSETS", "SAPFrame.setFrameInsets(): store frame insets: " + frameInsets);
        }

        // This becomes the baseline that the next adjustment compares against.
        mFrameInsets = frameInsets;
    }

	/**
	 * Sets the foreground color, wrapped as a <code>ColorUIResource</code>.
	 *
	 * @param c
	 */
	public void setForeground(Color c){
		// A UIResource color may be replaced when the look and feel is installed again. A null
		// color cannot be wrapped and fails here.
		super.setForeground(new ColorUIResource(c));
	}

	/**
	 * An entry gate for us, to do some initializing stuff.
	 */
	protected void frameInit(){
		super.frameInit();
        // Still inside construction, before the frame is displayable, which is required for
        // setUndecorated.
        if (isDefaultLookAndFeelDecorated()) {
            setUndecorated(true);
        }
	}

    /**
     * Provides a hint as to whether or not newly created frames should have
     * their Window decorations provided by the current look and feel.
     * For Synth based themes this is controlled by the "novaWindowDecoration"
     * UI default, otherwise the value of JFrame is used.
     *
     * @return true if frames should be decorated by the look and feel;
     *         otherwise false
     * @see #setDefaultLookAndFeelDecorated
     */
	public static boolean isDefaultLookAndFeelDecorated() {
        // For Synth themes only the "novaWindowDecoration" UI default counts. This static method
        // hides the JFrame one, so only calls naming SAPFrame reach it.
        if ( ThemeType.isSynth(UIManager.get("lookAndFeel")) ) {
            if ( UIManager.getBoolean("novaWindowDecoration") ) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return JFrame.isDefaultLookAndFeelDecorated();
        }
    }

	/**
	 * Sets the title for toolbar
	 * @param title    Title for toolbar
	 */
    public void setToolbarTitle(String title)
    {
        mToolbarTitle = title;
    }


	/**
	 * Gets the title for toolbar
	 * @return    Title for toolbar
	 */
    public String getToolbarTitle()
    {
        return mToolbarTitle;
    }


	/**
	 * After the layout, frames decorated by the look and feel get their
	 * maximized bounds limited to the size of the work area.
	 */
	public void doLayout() {
		super.doLayout();
		// Runs on every layout, so the limit is recomputed from the frame's current bounds each
		// time.
		if(isDefaultLookAndFeelDecorated()) {
			Rectangle wa = GuiDesktopModel.getWorkAreaForBounds(getBounds());
			// Skipped for operating system value 1.
			if(SystemInfo.getOperatingSystem() != 1)
			{
			    // sets the max bounds to the size of the work area except
			    // for the first coordinates which are set to the maximum value
			    // of integer
			    setMaximizedBounds(new Rectangle(Integer.MAX_VALUE, Integer.MAX_VALUE, wa.width, wa.height));
			}
		}
	}

	// Provide reset method as interface is required.
	public void reset()
	{
		JRootPane rPane = getRootPane();
		// Only a root pane implementing SAPResetI is reset. Otherwise nothing happens.
		if(rPane instanceof SAPResetI)
			((SAPResetI)rPane).reset();

	}

	// Cleanup all things from the passed comp
	public void reset(GuiComponent component)
	{
		/* We have to detach all listeners from the frame first. */
		component.detachListeners(this);
		reset();
	}

	/**
	 * This sets a proper defined content Pane, reason is, we set the default Border Layout here.
	 */
	public void setupContentPane(JRootPane rPane)
	{
		Container c = rPane.getContentPane();
		// A child added without constraints goes to CENTER, and a second such add replaces the
		// first in that region.
		c.setLayout(new BorderLayout()
		{
			public void addLayoutComponent(Component comp, Object constraints)
			{
				if (constraints == null)
					constraints = BorderLayout.CENTER;
				super.addLayoutComponent(comp, constraints);
			}
		});
	}

    /**
     * Implements the factory method in order to create appropriate instance for
     * special groupbox focus handling.
     *
     * @return the instance of {@link BasicGroupContainerUtils}
     */
	public BasicGroupContainerUtils getGroupContainerUtils() {
		return SAPGroupContainerUtils.getInstance();
	}

	/*
	 * ---------------------------------------------------------------------
	 * Accessibility stuff
	 * ---------------------------------------------------------------------
	 */
    /**
     * Returns the AccessibleContext associated with this SAPFrame.
     * For SAPFrames, the AccessibleContext takes the form of an
     * AccessibleSAPFrame.
     * A new AccessibleSAPFrame instance is created if necessary.
     *
     * @return an AccessibleSAPFrame that serves as the
     *         AccessibleContext of this SAPFrame
     */
    public AccessibleContext getAccessibleContext() {
      // Created once, on first request. The key from getComponentKey is fixed at that moment.
      if (accessibleContext == null) {
        accessibleContext = new AccessibleSAPFrame(getComponentKey());
      }
      return accessibleContext;
    }

	/**
	 * Provides identification of this component inside the <code>AccContextDispatcher</code>.
     * <p>
     * A <code>SAPFrame</code> is unspecified in the mapping file so return the
     * internal static frame key.
	 * @return  an identification of this <code>SAPFrame</code>
	 */
	protected String getComponentKey() {
		return "AccSAP.Frame";
	}

	/**
	 * This class implements accessibility support for the
	 * <code>SAPFrame</code> class.  It provides an implementation of the
	 * Java Accessibility API appropriate to frame objects.
	 * @see javax.accessibility
	 */
	protected class AccessibleSAPFrame extends AccessibleJFrame {
		/*
		 * Key to look up this component in the mapping file.
		 */
		private String mKey;

		public AccessibleSAPFrame(String role) {
			super();
			// The argument is stored as the lookup key, not as an accessible role.
			mKey = role;
		}

		/**
		 * Gets the accessible name of this object.  This should almost never
		 * return <code>java.awt.Frame.getName()</code>, as that generally
		 * isn't a localized name, and doesn't have meaning for the user.
		 * In the case of a frame, the name is returned by the AccContextDispatcher.
		 *
		 * @return the localized name of the object -- can be <code>null</code>
		 *         if this object does not have a name
		 */
		public String getAccessibleName() {
			AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
			// No component is passed, so the lookup depends only on the key and the inherited
			// name.
			return acd.getAccName(mKey, null, super.getAccessibleName());
		}


		/**
		 *
		 * @return the localized description of the object -- can be <code>null</code>
		 *         if this object does not have a description
		 */
		public String getAccessibleDescription() {
			AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
			return acd.getAccDescription(mKey, null, super.getAccessibleDescription());
		}

	}
}
