/*
 * A container shell that lays out child shells on a grid panel, derives its own visibility and
 * enabled state, and offers a design mode for arranging children. Setting the mode turns design
 * mode on: a hidden design panel is added as a child, and one shared listener is attached to the
 * glass panes of this shell and its child shells. Each glass pane is mapped to its shell in
 * mDesignHash. A press on a child's glass pane puts that shell into the design panel, a drag moves
 * the panel, and a lost focus takes the shell out again. Turning the mode off detaches the
 * listener, clears the table and drops the panel.
 */
package com.sap.platin.r3.cet;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.r3.api.GuiContainerShellProxyI;
import com.sap.platin.r3.cet.design.GuiDesignPanel;
import com.sap.platin.r3.control.sapawt.SAPGridPanel;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * Base class for all container shells.
 */ 
public class GuiContainerShell extends GuiShell 
	implements GuiContainerShellProxyI
{
	public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/GuiContainerShell.java#4 $";

	/** The table associating each glass pane with its corresponding shell. */
	private Hashtable mDesignHash;
	/** The design panel used at designtime. */
	private GuiDesignPanel mDesignPanel; 
	/**
	 * One listener instance is shared by every glass pane in design mode, so detaching must pass
	 * this same reference; it exists only between setDesignModeOn and setDesignModeOff.
	 */
	private ContainerShellListener mGlassPaneListener;
	/**
	 * Grid spacing in pixels. It is published as the panel's GridWidth client property only while
	 * in design mode.
	 */
	private int mGridStep;

	/**
	 * Constructs a GuiContainerShell.
	*/    
	public GuiContainerShell(GuiCtlMgr controlManager, int theID, int subType, int parentContainerID)
	{
		super(controlManager, theID, subType, parentContainerID); 
		mAWTComponent = new SAPGridPanel(); 
		((JPanel)mAWTComponent).setOpaque(false);
		if (T.race("CET") || T.race("DESIGN")) {
			T.race("CET", "new GuiContainerShell("+getShellId()+")");
			T.race("DESIGN", "new GuiContainerShell("+getShellId()+")"); 
		}    
		setLayoutMgr(new GuiShellLayoutMgr());
	
		// hashtable to associate glass panes with shells
		mDesignHash = new Hashtable();
		// Default of 8 pixels until a grid-step property arrives; setDesignModeOn publishes
		// whatever value is current at that time.
		mGridStep = 8;
	}
	
	/**
	 * Overridden updateState method, computing visibility and enabled state
	 * of this container shell.
	 */
	protected void updateState()
	{
		// Both flags start false and each becomes true only when its property equals 1 under one
		// of the accepted conditions below. For example, with dynpro level 99, mPropVisible 1 and
		// mPropEnabled 0, the shell ends visible but not changeable.
		boolean visible = false;
		boolean enabled = false;
		if ((getDynproLevel() == 99) || parentRootIsLinkedToDesktop()) {
			if (mPropVisible == 1) { 
				visible = true;
			}
			if (mPropEnabled == 1) {
				enabled = true;
			}
		}
		if (checkModusID()) {
			BasicContainerI parent = getParentContainer();
			if (parent == null) {
				// Without a parent container the method returns before anything is applied, so the
				// previous visibility and changeability stay in place.
				return;
			}
			if (mCustomControl != null) {
				if (mPropVisible == 1) { 
					visible = true;
				}
				if (mPropEnabled == 1) {
					enabled = true;
				}
			} else {
				if (checkABAPContext()) {
					if (mPropVisible == 1) { 
						visible = true;
					}
					if (mPropEnabled == 1) {
						enabled = true;
					}
				}
			}
		}
		// A wrapped Java component is given the same visibility and enabled state as the shell
		// itself.
		if (mJavaObject != null) {
				if (mJavaObject instanceof Component) {
					((Component)mJavaObject).setVisible(visible);
					((Component)mJavaObject).setEnabled(enabled);
				}
			}
        	        setVisible(visible);
			setChangeable(enabled);		
	}
	
	/**
	* Overridden setProperty which sets the attribute identified by propID to the 
	* value passed.
	* 
	* @param propertyID The ID of the attribute to set.
	* @param propertyValue The value to be set.
	*/
	public void setProperty(int propertyID, String propertyValue)
	{
		GuiPoint tempPoint = null;
		int gridStep;
		switch (propertyID)
		{
			case 210:
				super.setProperty(propertyID, propertyValue);
				// The superclass stores the value first, so mPropMode already holds the new mode
				// here; any value other than 0 or 1 is only traced.
				if (mPropMode == 1) {
					setDesignModeOn();
				} else if (mPropMode == 0) {
					setDesignModeOff();
				} else {
					T.raceError("*** GuiContainerShell("+getShellId()+").setProperty unknown mode.");
				}
				break;
			case 420:
				gridStep = computeIntValue(propertyValue); 
				// Turns the value into a point in the current metric (0 control, 1 pixel, 2
				// millimetre) so it can be converted to pixels. With metric 1 and a step of 10,
				// GuiPoint(10,10,PIXEL) is built and the x of its pixel conversion becomes
				// mGridStep. An unsupported metric returns without changing the step or
				// repainting.
				switch (mPropMetric) {
					case 0:
						tempPoint = new GuiPoint(gridStep, gridStep, GuiMetric.CONTROL);
						break;
					case 1:
						tempPoint = new GuiPoint(gridStep, gridStep, GuiMetric.PIXEL);
						break;
					case 2:
						tempPoint = new GuiPoint(gridStep, gridStep, GuiMetric.MILLIMETER);
						break;
					default:
						T.raceError("GuiShell.setProperty: metric not supported");
						return;
				}
				GuiPoint pixelPoint = GuiMetric.convertMetric(tempPoint, tempPoint.metric, GuiMetric.PIXEL);
				mGridStep = pixelPoint.x;
				// Outside design mode the new step is only stored; setDesignModeOn applies it
				// later.
				if (mPropMode == 1) {
					((JPanel)mAWTComponent).setOpaque(true);
					delegate().putClientProperty("GridWidth", new Integer(mGridStep));
				}
				delegate().repaint();
				break;
			default:
				super.setProperty(propertyID, propertyValue);
				break;
		}
	}

	/**
	* @see com.sap.platin.r3.cfw.GuiVComponent#trace
	*/
	final public void trace(String ident)
	{
		// Writes one trace line for this shell, then recurses into the children with two more
		// spaces of indentation, so nesting shows in the output.
		T.race("TRC", ident + "+ "+ getClass().getName () +"\""+
			this.getParentContainer().getIdForChild(this) + "\" Shell ID:" + mShellId );
		BasicComponentI[] child = getComponents();
		for (int i = 0; i < child.length; i++) {
			if (child[i] instanceof BasicComponentI ) {
				child[i].trace(ident + "  ");
			}
		}
	}

	/**
	 * The AWT component is always the SAPGridPanel created in the constructor, so this cast holds.
	 */
	final private JComponent delegate() {
		return (JComponent)mAWTComponent;
	}

	/**
	 * Set the shell for design.
	 */
	public void shellChangedMode(GuiShell shell, boolean modeDesign)
	{
		if (T.race("DESIGN")) { 
			T.race("DESIGN", "ContainerShelll("+getShellId()+").shellChangedMode ("+shell.getShellId()+")");
		}
		// Notifications from child shells are handled only while this container is itself in
		// design mode.
		if (mPropMode == 1) {
			if (modeDesign) {
				addMouseListenerToShell(shell);
			} else {
				removeMouseListenerFromShell(shell);
				// When a child leaves design mode while it is the shell held by the design panel,
				// it is also taken out of the panel.
				if ((mDesignPanel != null) && (mDesignPanel.getShell() == shell)) {
					removeFromDesignPanel(shell);	
				}						
			}
		} else {
			if (T.race("DESIGN")) {
				T.race("DESIGN", "   sorry, we are not in design mode (yet).");
			}
		}
	}
	
	/**
	 * Adds the GlassPane.
	*/
	public void addGlassPane()
	{
		if (T.race("DESIGN")) {
			T.race("DESIGN", "ContainerShelll.addGlassPane("+getShellId()+") at position -1");
		}
		// Index -1 appends the glass pane after the existing children of the panel.
		delegate().add(getGlassPane(), -1);
	}

	/**
	 * Removes the GlassPane.
	*/
	public void removeGlassPane()
	{
		if (T.race("DESIGN")) {
			T.race("DESIGN", "ContainerShelll.removeGlassPane("+getShellId()+")");
		}
		if (getGlassPane() != null) {
			delegate().remove(getGlassPane());
		}
	}

	/**
	 * Set the shell for design.
	 */
	private void setDesignModeOn()
	{
		if (T.race("DESIGN")) {
			T.race("DESIGN", "ContainerShell("+getShellId()+").setDesignModeOn");
		}		
		((JPanel)mAWTComponent).setOpaque(true);
		// The grid is shown only in design mode; the panel becomes opaque so that it is painted.
		delegate().putClientProperty("GridWidth", new Integer(mGridStep));
		mDesignPanel = new GuiDesignPanel(this, delegate());
		// The panel stays hidden until a shell is added to it by a mouse press.
		mDesignPanel.setVisible(false);
		add((BasicComponentI)mDesignPanel);
		// The listener must exist before the addMouseListenerToShell calls below, because they
		// register this instance.
		mGlassPaneListener = new ContainerShellListener(this);
		// This shell's own glass pane is also mapped in the table; mousePressed ignores presses
		// that resolve to this shell.
		addMouseListenerToShell(this);
		BasicComponentI[] child = getComponents();
		for(int i = 0; i < child.length; i++) {
			if (child[i] instanceof GuiShell) {
				addMouseListenerToShell((GuiShell)child[i]);
			}
		}
	}
	
	/**
	 * Resets the shell to runtime mode.
	 */
	private void setDesignModeOff()
	{
		if (T.race("DESIGN")) {
			T.race("DESIGN", "ContainerShell("+getShellId()+").setDesignModeOff");
		}		
		((JPanel)mAWTComponent).setOpaque(false);
		// A width of 0 turns the grid off again.
		delegate().putClientProperty("GridWidth", new Integer(0));
		// Listeners are detached for every shell in the table before it is cleared, because the
		// table is the only record of which glass panes carry the listener.
		Enumeration e = mDesignHash.elements();
		while (e.hasMoreElements()) {
			GuiShell shell = (GuiShell)e.nextElement();
			removeMouseListenerFromShell(shell);
		}
		mGlassPaneListener = null;
		mDesignHash.clear();
		if (mDesignPanel != null) {
			removeFromDesignPanel(mDesignPanel.getShell());
		}
		remove((BasicComponentI)mDesignPanel);
		mDesignPanel = null;
	}
	
	private void addMouseListenerToShell(GuiShell shell)
	{
		if (T.race("DESIGN")) {
			T.race("DESIGN", "ContainerShell("+getShellId()+").addMouseListenerToShell");
		}		
		JPanel designGlassPane = shell.getGlassPane();
		if (designGlassPane != null) {
			if (T.race("DESIGN")) {
				T.race("DESIGN", "   glass pane found on shell ("+shell.getShellId()+") -> add mouse listener");
			}		
			// The same listener receives press, drag and focus events for this glass pane.
			designGlassPane.addMouseListener(mGlassPaneListener);
			designGlassPane.addMouseMotionListener(mGlassPaneListener);
			designGlassPane.addFocusListener(mGlassPaneListener);
			// Maps the glass pane to its shell so listener callbacks can find the shell from the
			// event's component.
			mDesignHash.put(designGlassPane, shell);
		} else {
			if (T.race("DESIGN")) {
				T.race("DESIGN", "   no glass pane set on shell ("+shell.getShellId()+")");
			}		
		}
	}
	
	private void removeMouseListenerFromShell(GuiShell shell)
	{
		if (T.race("DESIGN")) {
			T.race("DESIGN", "ContainerShell("+getShellId()+").removeMouseListenerFromShell");
		}		
		// The table entry is left in place here; setDesignModeOff clears all entries.
		JPanel designGlassPane = shell.getGlassPane();
		if (designGlassPane != null) {
			if (T.race("DESIGN")) {
				T.race("DESIGN", "   glass pane found on shell ("+shell.getShellId()+") -> remove mouse listener");
			}		
			designGlassPane.removeMouseListener(mGlassPaneListener);
			designGlassPane.removeMouseMotionListener(mGlassPaneListener);
			designGlassPane.removeFocusListener(mGlassPaneListener);
		} else {
			if (T.race("DESIGN")) {
				T.race("DESIGN", "   no glass pane set on shell ("+shell.getShellId()+")");
			}		
		}
	}
	
	private void addToDesignPanel(GuiShell shell)
	{
		if (T.race("DESIGN")){
			T.race("DESIGN", "ContainerShell("+getShellId()+").addToDesignPanel if not already done.");
		}		
		if (mDesignPanel != null) {
			mDesignPanel.addShell(shell);
		} else {
			T.raceError("*** GuiContainerShell.addToDesignPanel no design panel available.");
		}
	}
	
	private void removeFromDesignPanel(GuiShell shell)
	{
		if (T.race("DESIGN")) {
			T.race("DESIGN", "ContainerShell("+getShellId()+").removeFromDesignPanel.");
		}		
		if (mDesignPanel != null) {
			mDesignPanel.removeShell(shell);
		} else {
			T.raceError("*** GuiContainerShell("+
				getShellId()+").removeFromDesignPanel no design panel available.");
		}
	}
	
	public void setMousePosition(Point mousePoint)
	{
		if (mDesignPanel != null) {
			mDesignPanel.setMousePosition(mousePoint);
		}
	}
	
	private void dragDesignPanel(Point mousePoint)
	{
		if (mDesignPanel != null) {
			mDesignPanel.dragPanel(mousePoint);
		} else {
			T.raceError("*** GuiContainerShell("+
				getShellId()+").dragDesignPanel no design panel available.");
		}
	}
	
	/**
	 * Search for the first shell and request the focus for the shell.
	 * This method enables a shell so it must transfer the call of
	 * requestAWTContainerFocus to all shells below.
	 * 
	 * @param  defaultFocus  The defaultFocus flag.
	 */
	protected void requestAWTFocus(boolean defaultFocus)
	{
		// Focus is passed on to the first child shell, since the container shell does not take
		// focus itself.
		requestAWTContainerFocus(defaultFocus);
		if (T.race("CET")) {
			T.race("CET", "GuiShellContainer("+mShellId+ ").requestAWTFocus: ");
		}
	}

	/**
	 * Search the first shell and requests the focus for the shell
	 * 
	 * @param  defaultFocus  The defaultFocus flag.
	 * @return  True, if requestAWTFocus() was transferred to a shell;
	 *          false otherwise.
	 */
	private boolean requestAWTContainerFocus(boolean defaultFocus)
	{
		// Children are checked in order, and the method returns true as soon as one child shell
		// receives the request; it returns false when there is no child shell.
		BasicComponentI[] child = getComponents();
		for (int i = 0; i < child.length; i++) {
			if (child[i] instanceof GuiShell) {
				((GuiShell)child[i]).requestAWTFocus(defaultFocus);
				return true;
			}
		    	if(child[i] instanceof GuiContainerShell) {
		    		if(((GuiContainerShell)child[i]).requestAWTContainerFocus(defaultFocus)) {
		    			return true;
		    		}
			}
		}
		return false;
	}

	/**
	 * The container listener.
	 */
	class ContainerShellListener extends MouseAdapter implements MouseMotionListener, FocusListener
	{
		/** The corresponding container shell. */
		GuiContainerShell mContainerShell;
		/** The last known mouse position. */
		Point mLastMousePoint;

		public ContainerShellListener(GuiContainerShell shell)
		{
			mContainerShell = shell;
		}
		
		public void mousePressed(MouseEvent ev)
		{
			if (T.race("DESIGN")) {
				T.race("DESIGN", "ContainerShellMouseListener("+mContainerShell.getShellId()+").mousePressed");
			}
			// consume the event
			ev.consume();
			if (mContainerShell != null) {
				// The event source is a glass pane, and the table turns it back into its shell;
				// null means the pane was not registered.
				GuiShell shell = (GuiShell)mDesignHash.get(ev.getComponent());
				// don't add the 'upper' shell to the design panel
				if ((shell != null) && (shell != mContainerShell)) {
					Point mousePoint = ev.getPoint();
					// Converts the point from glass-pane coordinates into this container's
					// coordinates, which the design panel works in. The position is set before the
					// shell is added, so the panel starts from the press point.
					Point tempPoint = SwingUtilities.convertPoint(
							ev.getComponent(), 
							mousePoint.x, mousePoint.y, 
							mContainerShell.delegate());
					mContainerShell.setMousePosition(tempPoint);
					mContainerShell.addToDesignPanel(shell);
				}
			}
		}
		
		/**
		 * Drags the design panel to the mouse position.
		 */
		public void mouseDragged(MouseEvent ev)
		{
			if (T.race("DESIGN")) {
				T.race("DESIGN", "ContainerShellMouseListener("+mContainerShell.getShellId()+").mouseDragged");
			}		
			if (mContainerShell != null) {
				Point mousePoint = ev.getPoint();
				// Each drag position is converted into container coordinates the same way before
				// the design panel is moved.
				Point tempPoint = SwingUtilities.convertPoint(
						ev.getComponent(), 
						mousePoint.x, mousePoint.y, 
						mContainerShell.delegate());
				mContainerShell.dragDesignPanel(tempPoint);
			}
		}
		
		/**
		 * Empty implementation required by MouseMotionListener.
		 */
		public void mouseMoved(MouseEvent ev)
		{
		}

		/**
		 * Empty implementation required by FocusListener.
		 */
		public void focusGained(FocusEvent ev)
		{
		}
		
		/**
		 * Removes the shell belonging to the component from the design panel.
		 */
		public void focusLost(FocusEvent ev)
		{
			// Looks up the shell whose glass pane lost focus so that it can be taken out of the
			// design panel.
			GuiShell shell = (GuiShell)mDesignHash.get(ev.getComponent());
			if (T.race("DESIGN")) {
				T.race("DESIGN", "ContainerShellMouseListener("+mContainerShell.getShellId()+").focusLost for shell: "+shell.getShellId());	
			}		
			// remove the design panel from the shell
			if (mContainerShell != null) {
				mContainerShell.removeFromDesignPanel(shell);
			}
		}
	}	
}
