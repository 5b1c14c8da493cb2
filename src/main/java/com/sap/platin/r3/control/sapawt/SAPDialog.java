package com.sap.platin.r3.control.sapawt;

import com.sap.plaf.common.ThemeType;
import com.sap.platin.base.control.accessibility.basic.BasicGroupContainerUtils;
import com.sap.platin.base.control.accessibility.basic.SpecialGroupContainerUtilsI;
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
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.Window;
import java.awt.event.ComponentEvent;

import javax.accessibility.AccessibleContext;
import javax.swing.JDialog;
import javax.swing.JRootPane;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

/**
 * This class is support for modal and non modal dialogs.
 *
 */
public class SAPDialog extends JDialog implements SAPResetI, ResizeParamI, SpecialGroupContainerUtilsI
{

	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/sapawt/SAPDialog.java#4 $";

    private String mToolbarTitle = null;      // Title for toolbar

    private Insets mFrameInsets = null;

	/*
	 * Constructors
	 */
	public SAPDialog(Window owner)
	{
		// Starts modeless; any modality has to be set on the instance afterwards.
		super(owner,Dialog.ModalityType.MODELESS);

		// Turns on component events even when no listener is registered, so processComponentEvent
		// below sees every resize.
		enableEvents(AWTEvent.COMPONENT_EVENT_MASK);

		// The trace check guards the string building, so nothing is concatenated while tracing is
		// off.
		if (T.race("GFW")){
			T.race("GFW", "SAPDialog.<init>()"
                           + " owner: " + (Object) owner);
		}
	}

    /**
     * Called during the JDialog constructor, before this class's fields are initialized. reset()
     * forwards to this root pane when it implements SAPResetI.
     */
    protected JRootPane createRootPane() {
        return new SAPRootPane();
    }


	/**
	 * Sets the background color.
	 * @param c
	 */
	public void setBackground(Color c)
	{
		super.setBackground(c);
	}

	public Color getBackground()
	{
		return (super.getBackground());
	}

	/**
	 * Sets the foreground color, wrapped as a <code>ColorUIResource</code>.
	 * @param c
	 */
	public void setForeground(Color c)
	{
		// Wrapping as a UIResource marks the color as look-and-feel supplied, so a later
		// look-and-feel install may replace it. A null color cannot be wrapped and fails here.
		super.setForeground(new ColorUIResource(c));
	}

	/**
	 * An entry gate for us, to do some initializing stuff.
	 */
	protected void dialogInit()
	{
		super.dialogInit();
	    // This runs inside construction, before the dialog is displayable, which is the only time
	    // setUndecorated is allowed.
	    if (isDefaultLookAndFeelDecorated()) {
	        setUndecorated(true);
	    }
	}

    /**
     * Provides a hint as to whether or not newly created dialogs should have their Window decorations
     * provided by the current look and feel. For Synth based themes this is controlled by the
     * "novaWindowDecoration" UI default, otherwise the value of JDialog is used.
     *
     * @return true if dialogs should be decorated by the look and feel; otherwise false
     * @see #setDefaultLookAndFeelDecorated
     */
	public static boolean isDefaultLookAndFeelDecorated() {
        // For Synth themes the JDialog flag is ignored and only the "novaWindowDecoration" UI
        // default counts. This static method hides the JDialog one, so only calls naming SAPDialog
        // reach it.
        if ( ThemeType.isSynth(UIManager.get("lookAndFeel")) ) {
            if ( UIManager.getBoolean("novaWindowDecoration") ) {
                return true;
            }
            else {
                return false;
            }
        }
        else {
            return JDialog.isDefaultLookAndFeelDecorated();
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


	/*
	 * Provide reset method as interface is required.
	 */
	public void reset()
	{
		JRootPane rPane = getRootPane();

		if(rootPane instanceof SAPResetI)
			((SAPResetI)rPane).reset();
	}

	/*
	 * Cleanup all things from the passed comp
	 */
	public void reset(GuiComponent component)
	{
		/* We have to detach all listeners from the dialog first. */

		component.detachListeners(this);
		reset();
	}


	/**
	 * This sets a proper defined content Pane for Dialog, reason is,
 	 * we set the default Border Layout here.
	 */
	public void setupContentPane(JRootPane rPane)
	{
		Container c = rPane.getContentPane();
		// A child added without constraints goes to CENTER. CENTER holds one component, so a
		// second such add replaces the first in the layout.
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
	 * Makes sure the dialog is shown or hidden on the event dispatch thread.
	 */
	public void setVisible(boolean b)
	{
		final boolean bFin = b;
		// Off the event dispatch thread, the call is re-posted and returns at once, before the
		// dialog shows or hides. For a modal dialog, the calling thread is then not blocked.
		// Re-posted calls run in the order they were made.
		if(SwingUtilities.isEventDispatchThread())
		{
			super.setVisible(bFin);
		}
		else
		{
			SwingUtilities.invokeLater(new Runnable()
			{
				public void run()
				{
					// This re-enters the method on the event dispatch thread, so the first branch
					// handles it.
					setVisible(bFin);
				}
			});
		}
	}


    /**
     * Adapt insets of dialog. On Windows without look and feel decoration
     * the insets are checked after each resize.
     */
	protected void processComponentEvent(ComponentEvent e){
	    super.processComponentEvent(e);

	    // Insets are tracked only for this OS class, and only when the window is not decorated by
	    // the look and feel. Other events pass through unchanged.
	    if (SystemInfo.getOSClass() == 1){
	        boolean isLookAndFeelDecorated = UIManager.getBoolean("novaWindowDecoration");
	        if ((!isLookAndFeelDecorated) && e.getID() == ComponentEvent.COMPONENT_RESIZED){
	            if (T.race("FRAMEINSETS")){
	                T.race("FRAMEINSETS", "SAPDialog.processComponentEvent(): " + e);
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
		        T.race("FRAMEINSETS", "SAPDialog.adjustInsets(): current insets: " + currentInsets);
		    }

		    // Grows or shrinks the window by the change in border size, so the content area keeps
		    // its size. Example: stored insets 4/4/30/4 (left/right/top/bottom) and current insets
		    // 8/8/31/8 give dw = 16 - 8 = 8 and dh = 39 - 34 = 5, so 400x300 becomes 408x305.
		    if (mFrameInsets != null && !currentInsets.equals(mFrameInsets)){
		        // resize the dialog by the change of the insets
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
		            T.race("FRAMEINSETS", "SAPDialog.adjustInsets(): adjusting insets by dw = " + dw + ", dh = " + dh);
		        }
		    }
		}


    /**
     * Stores the frame insets that are used to adjust the dialog size.
     * @param frameInsets Insets that are to be set on the dialog
     */
    public void setFrameInsets(Insets frameInsets){
        if (T.race("FRAMEINSETS")){
            T.race("FRAMEINSETS", "SAPDialog.setFrameInsets(): store frame insets: " + frameInsets);
        }

        // This becomes the baseline that adjustInsets compares the current insets against and
        // measures the size change from.
        mFrameInsets = frameInsets;
    }


    /**
     * Implements the factory method in order to create appropriate instance for special groupbox focus handling.
     *
     * @return the instance of {@link BasicGroupContainerUtils}
     */
	public BasicGroupContainerUtils getGroupContainerUtils(){
		return SAPGroupContainerUtils.getInstance();
	}

	/*
	 * ---------------------------------------------------------------------
	 * Accessibility stuff
	 * ---------------------------------------------------------------------
	 */

    /**
     * Returns the AccessibleContext associated with this SAPDialog.
     * For SAPDialogs, the AccessibleContext takes the form of an
     * AccessibleSAPDialog.
     * A new AccessibleSAPDialog instance is created if necessary.
     *
     * @return an AccessibleSAPDialog that serves as the
     *         AccessibleContext of this SAPDialog
     */
    public AccessibleContext getAccessibleContext() {
      // Created once, on first request. The key from getComponentKey is fixed at that moment, so a
      // subclass overrides getComponentKey to use another key.
      if (accessibleContext == null) {
        accessibleContext = new AccessibleSAPDialog(getComponentKey());
      }
      return accessibleContext;
    }

	/**
	 * Provides identification of this component inside the <code>AccContextDispatcher</code>.
     * <p>
     * A <code>SAPDialog</code> is unspecified in the mapping file so return the
     * internal static frame key.
	 * @return  an identification of this <code>SAPDialog</code>
	 */
	protected String getComponentKey() {
		// Dialogs use the same key as SAPFrame, so both resolve to the same mapping entries.
		return "AccSAP.Frame";
	}

	/**
	 * This class implements accessibility support for the
	 * <code>SAPDialog</code> class.  It provides an implementation of the
	 * Java Accessibility API appropriate to dialogs.
	 */
	protected class AccessibleSAPDialog extends AccessibleJDialog {
		/*
		 * Key to look up this component in the mapping file.
		 */
		private String mKey;

		public AccessibleSAPDialog(String role) {
			super();
			// The argument is stored as the lookup key, not as an accessible role.
			mKey = role;
		}

		/**
		 * Gets the accessible name of this object.  This should almost never
		 * return <code>java.awt.SAPDialog.getName()</code>, as that generally
		 * isn't a localized name, and doesn't have meaning for the user.
		 * In the case of a window, the name is returned by the AccContextDispatcher.
		 *
		 * @return the localized name of the object -- can be <code>null</code>
		 *         if this object does not have a name
		 */
		public String getAccessibleName() {
			AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
			// No component is passed, so the lookup depends only on the key and the inherited name
			// handed along with it.
			return acd.getAccName(mKey, null, super.getAccessibleName());
		}


		/**
		 *
		 * @return the localized description of the object -- can be <code>null</code>
		 *         if this object does not have a description
		 */
		public String getAccessibleDescription() {
			AccSAPContextDispatcherFactory acd = AccSAPContextDispatcherFactory.getInstance();
			// As for the name: only the key and the inherited description go to the dispatcher.
			return acd.getAccDescription(mKey, null, super.getAccessibleDescription());
		}

	}
}
