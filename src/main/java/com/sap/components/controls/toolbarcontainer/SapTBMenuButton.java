/*
 * A Swing menu button for a toolbar that stores its text, icon, tooltip and function code in plain
 * fields. setupComponentImpl copies those fields onto the visible button. A real click, arriving
 * through the internal Handler, or a simulated one from dropdownclick or pickMenu, becomes a
 * ClickEvent sent to every SapTBMenuButtonListener, unless events are locked. setToolBarMenu
 * builds a context menu and keeps it pending in mCTM. unlockEvents then either gives that menu to
 * a stored MenuDataPicker or shows it on the event thread. Choosing a menu entry comes back
 * through Handler as an FCodeEvent, and closing the menu clears mCTM.
 */
package com.sap.components.controls.toolbarcontainer;

import com.sap.componentServices.contextMenu.SapContextMenuListener;
import com.sap.componentServices.contextMenu.event.FunctionCodeEvent;
import com.sap.components.controls.contextMenu.SapContextMenu;
import com.sap.components.controls.toolbarcontainer.util.MenuDataPicker;
import com.sap.guiservices.GuiHostComponentServiceConsumerI;
import com.sap.guiservices.GuiHostComponentServiceI;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.dataprovider.DPDataI;
import com.sap.guiservices.scripting.r3.GuiScriptEventI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceI;
import com.sap.guiservices.scripting.r3.GuiScriptServiceUserI;
import com.sap.platin.base.awt.swing.BasicJMenuButton;
import com.sap.platin.r3.control.GuiContextMenu;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.SwingUtilities;
import javax.swing.event.PopupMenuEvent;

public class SapTBMenuButton extends BasicJMenuButton implements SapTBMenuButtonAbapI,
																 GuiServiceUserI, GuiScriptServiceUserI, SapTBComponentI,
																 GuiHostComponentServiceConsumerI {

	/** Reference to the GuiService. */
	private GuiServiceI mGuiService;
	/**
	 * The three service references are set from outside through their setters. setToolBarMenu
	 * needs both the host component service and the GuiService to be set first.
	 */
	private GuiScriptServiceI mGuiScriptService;
	private GuiHostComponentServiceI mGuiHostComponentService;
	private String mTheme;
	private String mSystem;
	private String mClient;
	private String mText;
	private String mIconStr;
	private String mFcode;
	private String mTooltipText;
	/**
	 * While this is true, both fire methods drop events; they are not queued.
	 */
	private boolean mLocked = false;
	/**
	 * The single Handler serves both as the button's ActionListener and as the listener registered
	 * on every context menu built in setToolBarMenu.
	 */
	private Handler mHandler;
	/**
	 * Non-null only between pickMenu and the next unlockEvents that finds a pending menu.
	 */
	private MenuDataPicker mMdp;
	/**
	 * The pending or currently shown context menu. It is set by setToolBarMenu and cleared when
	 * the popup hides, when it is handed to the picker, or in destroy.
	 */
	private GuiContextMenu mCTM;

	public SapTBMenuButton() {
		T.race("STC", "SapTBMenuButton.<init>");
		setName("SapTBMenuButton");
		mHandler = new Handler();
		// add an ActionListener to natively fire the events.
		setActionCommand("handleDropdownclick");
		addActionListener(mHandler);
	}

	/**
	 * Return the menu button's text label.
	 */
	public String getTextAbap() {
		// returns null if null, else the string representation.
		return mText;
	}

	/**
	 * Set the menu button's text label.
	 */
	public void setTextAbap(String _text) {
		// The message is only concatenated when the STC trace is enabled.
		if (T.race("STC")) T.race("STC", "SapTBMenuButton.setText(<" + _text + ">)");
		mText = _text;
	}

	/** Get the Menu Button's icon name. */
	public String getIconAbap() {
		return mIconStr;
	}

	/** Set the Menu Button's icon name. */
	public void setIconAbap(String _icon) {
		mIconStr = _icon;
	}

	/** Get the menu button's tooltip text. */
	public String getTooltipAbap() {
		return mTooltipText;
	}

	/** Set the menu button's tooltip text. */
	public void setTooltipAbap(String _tooltip) {
		mTooltipText = _tooltip;
	}

	/** Get the menu button's attached fcode. */
	public String getFcode() {
		return mFcode;
	}

	/** Set the menu button's attached fcode. */
	public void setFcode(String _fcode) {
		mFcode = _fcode;
	}

	/**
	 * Simulate a drop down click
	 */
	public void dropdownclick(String fcode, int posx, int posy) {
		// Coordinates pass straight into the ClickEvent. ClickEvent.getArgs takes the function
		// code from getFcode().
		fireclick(posx, posy);
	}

	/** Fire a dropdownclick action. */
	protected void fireclick(int posx, int posy) {
		SapTBMenuButton.ClickEvent ce = new ClickEvent(ActionEvent.ACTION_PERFORMED, "handleDropdownclick", posx, posy);
		fireClickAction(ce);
	}

	/** Handle the event to pick up the menu data */
	public void pickMenu(MenuDataPicker mdp) {
		// If events are locked when fireclick runs, no click goes out, but the picker stays stored
		// and still receives the next pending menu.
		mMdp = mdp;
		// The picker is stored before the click, so the next pending menu goes to the picker on
		// unlockEvents instead of being shown. mMdp is reset once that menu is handed over, so
		// later menus are shown.
		fireclick(0, 0);
	}

	public void addSapTBMenuButtonListener(SapTBMenuButtonListener listener) {
		// Listeners are kept in the inherited listenerList under SapTBMenuButtonListener.class,
		// which is the key both fire methods read.
		listenerList.add(SapTBMenuButtonListener.class, listener);
	}

	public void removeSapTBMenuButtonListener(SapTBMenuButtonListener listener) {
		listenerList.remove(SapTBMenuButtonListener.class, listener);
	}

	public String getBeanSubtype() {
		return SapTBMenuButtonWrapper.getBeanSubtype();
	}

	/**
	 * Applies the client properties, tooltip, text and icon to the button.
	 */
	public void setupComponentImpl() {
		if (T.race("STC2")) T.race("STC2", "SapTBMenuButton.setupComponentImpl() " + hashCode());
		putClientProperty("system", mSystem);
		putClientProperty("theme", mTheme);
		putClientProperty("client", mClient);
		this.setToolTipText(getTooltipAbap());
		this.setText(getTextAbap());
		// The icon is resolved by SapTBUtil from this button, after the text and tooltip fields
		// have been applied.
		this.setIcon(SapTBUtil.getIcon(this));
		this.setLayout(null);

	}

	// ************************** GUI Service Interface ***************************

	public void setGuiService(GuiServiceI guiService) {
		mGuiService = guiService;
	}

	public GuiServiceI getGuiService() {
		return mGuiService;
	}

	// ************************** GUI Script Service Interface ***************************

	/*
	 * Allows to set the GuiScriptService.
	 */
	public void setGuiScriptService(GuiScriptServiceI guiScriptService) {
		mGuiScriptService = guiScriptService;
	}

	/*
	 * Returns the GuiScriptService object.
	 */
	public GuiScriptServiceI getGuiScriptService() {
		return mGuiScriptService;
	}

	public void setGuiHostComponentService(GuiHostComponentServiceI guiService) {
		mGuiHostComponentService = guiService;
	}

	public GuiHostComponentServiceI getGuiHostComponentService() {
		return mGuiHostComponentService;
	}

	public void lockEvents() {
		mLocked = true;
	}

	public void unlockEvents() {
		// The flag is cleared before the pending menu is handled, so events the menu triggers are
		// not dropped.
		mLocked = false;
		if (mCTM != null) {
			final GuiContextMenu ctmToDisplay = mCTM;
			if (mMdp != null) {
				if (T.race("STC")) T.race("STC", "SapTBMenuButton.unlockEvents() calling sendMenu");
				// Picker path: the menu is passed on synchronously and not shown, and both fields
				// are reset so that later menus are displayed.
				mMdp.sendMenuCallback(this, mCTM);
				mCTM = null;
				mMdp = null;
			} else {
				// Display is deferred to the Swing event thread. ctmToDisplay is captured because
				// mCTM may change before the runnable runs, and it is left set here so
				// requestBeanFocus can find the visible menu.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						SapContextMenu contextMenu = (SapContextMenu)ctmToDisplay.getSAPContextMenu();
						Point p = contextMenu.getLocation();
						if (p == null) {
							// If no location was stored, the menu opens at the button's x and its
							// height. For example, x=40 and height=22 give (40, 22).
							p = new Point(SapTBMenuButton.this.getX(), SapTBMenuButton.this.getSize().height);
						}
						if (T.race("STC")) T.race("STC", "SapTBMenuButton.unlockEvents() show menu at " + p.x + "/" + p.y);
						contextMenu.show(SapTBMenuButton.this, p.x, p.y);
					}
				});
			}
		}
	}

	public boolean isLocked() {
		return mLocked;
	}

	public void requestBeanFocus() {
		if (T.race("FOCUS")) T.race("FOCUS", "SapTBMenuButton.requestBeanFocus()");
		// If the pending menu is visible, focus goes to it; otherwise focus goes to the button
		// itself.
		if (mCTM != null && mCTM.isVisible()) {
			if (T.race("STC2")) T.race("STC2", "SapTBMenuButton.requestBeanFocus() CTM visible");
			if (mCTM.getSAPContextMenu() != null) {
				((Component)mCTM.getSAPContextMenu()).requestFocus();
			}
		} else {
			if (T.race("STC2")) T.race("STC2", "SapTBMenuButton.requestBeanFocus() CTM INvisible");
			this.requestFocusInWindow();
		}
	}

	public void destroy() {
		// Drops references to the session data, texts and pending menu. The icon, fcode, picker
		// and listeners are left as they are.
		mSystem = null;
		mTheme = null;
		mClient = null;
		mGuiService = null;
		mText = null;
		mTooltipText = null;
		mCTM = null;
	}

	public void setSystem(String system) {
		mSystem = system;
	}

	public void setTheme(String theme) {
		mTheme = theme;
	}

	public void setClient(String client) {
		mClient = client;
	}

	/**
	 * Does nothing.
	 */
	public void endComponentUpdate() {
	}

	public void setBounds(int x, int y, int width, int height) {
		super.setBounds(x, y, width, height);
	}

	private class Handler implements ActionListener, SapContextMenuListener {

		public void actionPerformed(ActionEvent e) {

			// The button takes focus before any click is forwarded.
			SapTBMenuButton.this.requestFocusInWindow();
			String com1 = e.getActionCommand();
			if (com1.equals("handleDropdownclick")) {
				ClickEvent ce = new ClickEvent(e);
				fireClickAction(ce);
			}
		}

		public void handleContextMenuSelected(FunctionCodeEvent e) {
			// A selected menu entry becomes an FCodeEvent that carries only the chosen function
			// code. Like clicks, it is dropped while events are locked.
			FCodeEvent fe = new FCodeEvent(e.getFunctionCode());
			fireFcodeAction(fe);
		}

		public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		}

		public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
			// Clearing mCTM when the popup hides stops unlockEvents and requestBeanFocus from
			// using a menu that is already closed.
			SapTBMenuButton.this.mCTM = null;
			SapTBMenuButton.this.requestFocusInWindow();
		}

		public void popupMenuCanceled(PopupMenuEvent e) {
		}
	}

	public class ClickEvent extends ActionEvent {

		private int mX;
		private int mY;

		public ClickEvent(int id, String command, int x, int y) {
			super(SapTBMenuButton.this, id, command);
			mX = x;
			mY = y;
		}

		/**
		 * A real click reports the position (0, button height), meaning the bottom-left corner.
		 * For example, a 24-pixel-high button gives (0, 24).
		 */
		public ClickEvent(ActionEvent e) {
			super(SapTBMenuButton.this, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers());
			mX = 0;
			mY = SapTBMenuButton.this.getHeight();
		}

		public Object[] getArgs() {
			// getFcode() must be non-null here, because new String(null) throws
			// NullPointerException. The coordinates are autoboxed to Integer.
			Object[] o = { new String(getFcode()), mX, mY };
			return o;
		}
	}

	public class FCodeEvent extends ActionEvent {

		private String mFcode;

		public FCodeEvent(String fcode) {
			super(SapTBMenuButton.this, ActionEvent.ACTION_PERFORMED, "handleMenuFcode");
			mFcode = fcode;
		}

		public Object[] getArgs() {
			Object[] o = { new String(mFcode) };
			return o;
		}
	}

	// Notify the listeners unless events are locked.
	private synchronized void fireClickAction(ActionEvent event) {
		if (T.race("STC")) T.race("STC", "SapTBMenuButton.fireClickAction(ActionEvent) <" + event + ">");
		// A locked button discards the click entirely. A caller that needs it must fire it again
		// after unlocking.
		if (this.mLocked) {
			if (T.race("STC")) T.race("STC", " *** event not sent because frontend is locked! ***");
			return;
		}
		// getListeners returns a new array, so listeners added or removed by a handler during the
		// loop do not change this pass.
		Object[] ll = listenerList.getListeners(SapTBMenuButtonListener.class);
		for (int i = 0; i < ll.length; i++) {
			((SapTBMenuButtonListener)ll[i]).handleDropdownclick(event);
		}
	}

	private synchronized void fireFcodeAction(ActionEvent event) {
		if (T.race("STC")) T.race("STC", "SapTBMenuButton.fireFcodeAction(ActionEvent) <" + event + ">");
		if (this.mLocked) {
			if (T.race("STC")) T.race("STC", " *** event not sent because frontend is locked! ***");
			return;
		}
		Object[] ll = listenerList.getListeners(SapTBMenuButtonListener.class);
		for (int i = 0; i < ll.length; i++) {
			((SapTBMenuButtonListener)ll[i]).handleMenuFcode(event);
		}
	}

	public GuiScriptEventI fireValueChanges() {
		// No value changes are reported for this button.
		return null;
	}

	public void setToolBarMenu(DPDataI inDPDataI, int x, int y) {
		if (T.race("STC")) T.race("STC", "SapTBMenuButton.setToolBarMenu(DPDataI, " + x + ", " + y + ")");
		GuiHostComponentServiceI hostComponent = getGuiHostComponentService();
		// Throws NullPointerException if the host component service was never set. The menu is
		// only built and stored here, not shown.
		GuiContextMenu guiContextMenu = hostComponent.buildAndSetContextMenu(inDPDataI, getGuiService());
		SapContextMenu contextMenu = (SapContextMenu)guiContextMenu.getSAPContextMenu();
		// Registering mHandler routes entry selection to FCodeEvent and popup hiding to the
		// clearing of mCTM.
		contextMenu.addSapContextMenuListener(mHandler);
		contextMenu.setInvoker(this);
		// The location is stored on the menu. unlockEvents reads it back through getLocation
		// before showing the menu.
		contextMenu.setLocation(x, y);
		mCTM = guiContextMenu;
	}

	public String getComponentKey() {
		return "AccSAP.CToolBar.MENUBUTTON";
	}
}
