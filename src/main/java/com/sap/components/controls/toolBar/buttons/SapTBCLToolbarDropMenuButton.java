package com.sap.components.controls.toolBar.buttons;

import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.components.controls.toolBar.SapToolBarConstants;
import com.sap.components.controls.toolBar.ToolBarInt;
import com.sap.plaf.common.SAPChangeableI;
import com.sap.platin.r3.cfw.GuiComponentI;
import com.sap.platin.r3.personas.PersonasIconComponentConsumerI;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiButtonI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.Insets;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.ButtonModel;
import javax.swing.GrayFilter;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JToggleButton;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;

/**
 * A JButton with associated drop down menu and fcode communication to main
 * window.
 * 
 */

public class SapTBCLToolbarDropMenuButton extends JPanel implements
		FCodeSender,
		SapToolBarConstants,
		SapTBCLButtonI,
		ActionListener,
		PersonasIconComponentConsumerI {
	public static final String __PerforceId = "$Id: //javagui/750_REL/src/java_r3/com/sap/components/controls/toolBar/buttons/SapTBCLToolbarDropMenuButton.java#4 $";

	static final String ICON_NAME = "ComboBox.iconButton";

	// String constants for the client property key
	public final static String CLIENT_PROP_KEY = "dropbuttonType";

	public final static String DROPDOWN_BUTTON_VAL = "dropbutton";

	public final static String DROPDOWN_MENU_VAL = "dropmenu";

	protected static final String kMenuCommand = "menu";

	protected static final String kClickCommand = "click";

	private static Boolean kSignatureUI;

	private Boolean mDropDownType;

	protected AbstractButton clickButton;

	protected AbstractButton downButton;

	/**
	 * True if the list belongs to and should be removed (from the cache) with
	 * the button.
	 */
	private boolean ownList = false;

	/** The function code associated with the toolbar function button. */
	protected String fCode = "";

	/** Listeners for fcode and dropdown events. */
	private Vector<FCodeListener> fcodeListeners;

	protected String mIconString;

	protected DropDownButtonListener mDownButtonListener;

	private PersonasBasicComponentI mPersonasDelegate;

	private String mGuiText = null;
	private String mGuiToolTip = null;
	private Boolean mGuiVisible = null;
	private Boolean mGuiEnabled = null;
	private GuiComponentI mPersonasGuiComp;
	private Integer mPersonasWidth;
	private Integer mPersonasHeight;

	private boolean mChangeable;

	/**
	 * Creates a new SapTBCLToolbarDropMenuButton with default dropdown display
	 * setting.
	 */
	public SapTBCLToolbarDropMenuButton() {
		this(false);
	}

	/**
	 * Creates a new SapTBCLToolbarDropMenuButton, depending on
	 * <code>dropDownType</code> this will be a dropdown button or a menu
	 * button.
	 */

	public SapTBCLToolbarDropMenuButton(boolean dropDownType) {
		// At this point no buttons exist yet, so only mChangeable is set. The panel starts hidden,
		// which makes all its size queries return 0x0 until it is shown.
		setChangeable(true);
		setVisible(false);
		fcodeListeners = new Vector<FCodeListener>();
		setLayout(new BorderLayout());
		mDownButtonListener = new DropDownButtonListener();
		addPropertyChangeListener(mDownButtonListener);
		setFocusable(false);
		setupType(dropDownType);
	}

	/**
	 * Returns true iff this is a button with an arrow to popup a menu.
	 */
	public boolean isDropDownType() {
		return mDropDownType;
	}

	/**
	 * This method makes it possible to build up a button without referencing it
	 * in a toolbar.
	 * 
	 * @param dropDownType
	 *            true for a dropdown button
	 */
	public void setupType(boolean dropDownType) {
		// The buttons are rebuilt only when the type changes. The first call always builds,
		// because mDropDownType starts as null.
		if (mDropDownType == null || mDropDownType.booleanValue() != dropDownType) {
			mDropDownType = dropDownType;

			// Listeners come off the old buttons and the buttons leave this panel before they are
			// replaced, so they stop calling back into it.
			removeActionListener();
			removeAll();
			if (dropDownType) {
				setupDropDown();
			} else {
				setupMenuButton();
			}
			addActionListener(kMenuCommand, kClickCommand);
		}
	}

	private void setupDropDown() {
		clickButton = new ClickButton();
		addMenuActions(clickButton);

		downButton = new DownButton();
		// The down icon is set here only when the SAPTBButtonChoiceUI key is absent.
		if (UIManager.get("SAPTBButtonChoiceUI") == null) {
			downButton.setIcon(getDownIcon());
		}

		this.add(clickButton, BorderLayout.CENTER);
		this.add(downButton, BorderLayout.EAST);
	}

	private void setupMenuButton() {
		downButton = null;
		clickButton = new MenuClickButton();
		this.add(clickButton, BorderLayout.CENTER);
	}

	/**
	 * F4 and alt+DOWN on the click button act through the downButton field. This is installed only
	 * in dropdown mode, where downButton is not null.
	 */
	private void addMenuActions(AbstractButton button) {
		// Install own inputmap and actionmap for F4
		InputMap im = button.getInputMap();
		im.put(KeyStroke.getKeyStroke("F4"), "openMenu");
		im.put(KeyStroke.getKeyStroke("alt DOWN"), "openMenu");
		button.getActionMap().put("openMenu", new AbstractAction() {
			public void actionPerformed(ActionEvent e) {
				downButton.doClick();
			}
		});
	}

	/**
	 * After this the instance cannot fire or register fcode listeners, since the listener vector
	 * is null.
	 */
	public void destroy() {
		mDownButtonListener = null;
		fcodeListeners = null;

		if (clickButton != null)
			clickButton.removeActionListener(this);
		clickButton = null;

		if (downButton != null)
			downButton.removeActionListener(this);
		downButton = null;
	}

	/**
	 * This never creates a button. The argument must already be a SapTBCLToolbarDropMenuButton or
	 * the cast throws, and the same component is returned after retyping.
	 */
	public static Component getOrCreateButton(boolean split, Component but) {
		SapTBCLToolbarDropMenuButton ddb;
		ddb = (SapTBCLToolbarDropMenuButton) but;
		ddb.setupType(split);
		return but;
	}

	protected void addActionListener(String commDownButton, String commClickButton) {
		if (downButton != null) {
			downButton.setActionCommand(commDownButton);
			downButton.addActionListener(this);
		}
		// In menu mode the single click button carries the menu command, so clicking it opens the
		// dropdown instead of firing the fcode.
		if (clickButton != null) {
			if (mDropDownType) {
				clickButton.setActionCommand(commClickButton);
			} else {
				clickButton.setActionCommand(commDownButton);
			}
			clickButton.addActionListener(this);
		}
	}

	protected void removeActionListener() {
		if (downButton != null) {
			downButton.removeActionListener(this);
		}
		if (clickButton != null) {
			clickButton.removeActionListener(this);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void setFont(Font font) {
		// The font goes only to the child buttons; the panel's own font is left unchanged.
		Component[] comps = getComponents();
		for (int i = 0; i < comps.length; i++) {
			comps[i].setFont(font);
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Dimension getPreferredSize() {
		// A hidden button reports 0x0, so the toolbar layout reserves no space for it.
		if (!isVisible()) {
			return new Dimension(0, 0);
		}

		Dimension dim = super.getPreferredSize();

		// The buttons sit side by side: widths add and the larger height wins. For example, click
		// 60x20 and down 12x16 give 72x20.
		Dimension prefClickButtonSize = clickButton.getPreferredSize();

		int height = prefClickButtonSize.height;
		int width = prefClickButtonSize.width;

		if (downButton != null) {
			Dimension prefDownButtonSize = downButton.getPreferredSize();
			height = Math.max(height, prefDownButtonSize.height);
			width += prefDownButtonSize.width;
		}

		dim.height = Math.max(height, dim.height);
		dim.width = Math.max(width, dim.width);

		// Personas width and height each replace the computed value on their own, even when
		// smaller.
		if (getPersonasDelegate() != null) {
			// If personas specifies extents they should be "final"...
			Integer integer = getPersonasWidth();
			if (integer != null) {
				dim.width = integer.intValue();
			}
			integer = getPersonasHeight();
			if (integer != null) {
				dim.height = integer.intValue();
			}
			return dim;
		}

		return dim;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPreferredSize(Dimension d) {
		super.setPreferredSize(d);
	}

	public void setEnabled(boolean e) {
		if (clickButton != null) {
			clickButton.setEnabled(e);
		}
		if (downButton != null) {
			downButton.setEnabled(e);
		}
		super.setEnabled(e);
	}

	/**
	 * {@inheritDoc}
	 */
	public void setMaximumSize(Dimension d) {
		super.setMaximumSize(d);
	}

	/**
	 * {@inheritDoc}
	 */
	public Dimension getMaximumSize() {
		// Maximum and minimum both follow the preferred size, which keeps the button at a fixed
		// size in the toolbar.
		if (!isVisible()) {
			return new Dimension(0, 0);
		}

		return getPreferredSize();
	}

	/**
	 * {@inheritDoc}
	 */
	public Dimension getMinimumSize() {
		return getPreferredSize();
	}

	/**
	 * Sets the text displayed in the tooltip.
	 */
	public void setToolTipText(String text) {
		// Only the child buttons get the tooltip. clickButton must not be null here.
		if (downButton != null)
			downButton.setToolTipText(text);
		clickButton.setToolTipText(text);
	}

	/**
	 * Returns true if one of the buttons is pressed.
	 */
	public boolean isPressed() {
		if (clickButton.getModel().isPressed() || (downButton != null && downButton.getModel().isPressed()))
			return true;
		return false;
	}

	protected static boolean isPresSel(AbstractButton b) {
		ButtonModel m = b.getModel();
		if (b instanceof JToggleButton) {
			// A toggle button counts as down when it is selected, or while armed and pressed.
			return m.isSelected() || (m.isArmed() && m.isPressed());
		} else {
			return m.isPressed();
		}
	}

	/**
	 * The icon depends on the changeable state and falls back to the combo box arrow. It may still
	 * be null.
	 */
	public Icon getDownIcon() {
		Icon retVal;
		if (isChangeable()) {
			retVal = UIManager.getIcon("SAPMenuButton.icon");
		} else {
			retVal = UIManager.getIcon("SAPMenuButton.disabledIcon");
		}
		if (retVal == null) {
			retVal = UIManager.getIcon(ICON_NAME);
		}
		return retVal;
	}

	/**
	 * setRolloverEnabled
	 */
	public void setRolloverEnabled(boolean b) {
		clickButton.setRolloverEnabled(b);
		if (downButton != null) {
			downButton.setRolloverEnabled(b);
		}
	}

	/**
	 * Sets the client property on both buttons and on this panel.
	 */

	public void putClientProperty(String key, String value) {
		if (clickButton != null) {
			clickButton.putClientProperty(key, value);
		}
		if (downButton != null) {
			downButton.putClientProperty(key, value);
		}
		super.putClientProperty(key, value);
	}

	/**
	 * {@inheritDoc}
	 */
	public void addNotify() {
		super.addNotify();

		// The arrow button is sized to its icon plus 4 pixels of width, for example 8x16 becomes
		// 12x16. With no icon it is 12x16.
		if (downButton != null) {
			Icon img;
			if ((img = downButton.getIcon()) != null) {
				downButton.setPreferredSize(new Dimension(img.getIconWidth() + 4, img.getIconHeight()));
			} else {
				downButton.setPreferredSize(new Dimension(12, 16));
			}
		}

	}

	/**
	 * Handles action performed from within this dropdown button. Generate FCODE
	 * events on left button press or popup menu on right button.
	 */
	public void actionPerformed(ActionEvent e) {
		if (ToolBarInt.traceOutput())
			ToolBarInt.traceOutput("DropDownButtonBase.actionPerformed(ActionEvent): " + e);

		// The down button is not focusable, so focus is moved to the click button when neither
		// holds it.
		if (mDropDownType && !clickButton.isFocusOwner() && !downButton.isFocusOwner()) {
			clickButton.requestFocusInWindow();
		}

		// Action commands other than click and menu are ignored.
		if (e.getActionCommand().equals(kClickCommand)) {
			fireFCode();
		} else if (e.getActionCommand().equals(kMenuCommand)) {
			fireDropDown();
		}
		if (ToolBarInt.traceOutput())
			ToolBarInt.traceOutput("DropDownButtonBase.actionPerformed(ActionEvent): <- END ");
	}

	/**
	 * Returns "standard" dropdown button, or null if none exists.
	 */
	public AbstractButton getDownButton() {
		return downButton;
	}

	/**
	 * Returns "main" button.
	 */
	public AbstractButton getButton() {
		return clickButton;
	}

	/**
	 * Return the button that renders the menu button...
	 */
	public AbstractButton getMenuButton() {
		if (mDropDownType) {
			return getDownButton();
		}
		return getButton();

	}

	/**
	 * Nothing happens unless the requested state differs from the shown one. Selection is changed
	 * if it differs, otherwise the pressed state. In menu mode this is a no-op.
	 */
	public void setButtonDown(boolean p) {
		if (downButton != null) {
			ButtonModel m = downButton.getModel();
			if (p != isPresSel(downButton)) {
				if (m.isSelected() != p) {
					m.setSelected(p);
				} else {
					m.setPressed(p);
				}
			}
		}
	}

	/**
	 * toggle the menu button, if at all
	 */
	public void setToggleSelected(boolean selected) {
		setButtonDown(selected);
	}

	/**
	 * Get the state of possible toggle button
	 */
	public boolean isToggleSelected() {
		if (downButton != null) {
			return downButton.isSelected();
		}
		return false;

	}

	public void pressButton() {
		if (mDropDownType) {
			((ClickButton) clickButton).pressButton();
		}
	}

	public void pressContextButton() {
		if (mDropDownType) {
			((DownButton) downButton).pressButton();
		} else {
			((MenuClickButton) clickButton).pressButton();
		}
	}

	public SapToolBar.BUTTONSID getType() {
		if (mDropDownType) {
			return SapToolBar.BUTTONSID.Dropdown;
		}
		return SapToolBar.BUTTONSID.Menu;
	}

	/**
	 * Gets the text displayed by the dropdown button.
	 */
	public String getText() {
		return clickButton.getText();
	}

	/**
	 * Sets the text displayed by the main button.
	 */
	public void setText(String text) {
		clickButton.setText(text);
	}

	/**
	 * Gets the tooltip text of the main button.
	 */
	public String getToolTipText() {
		return clickButton.getToolTipText();
	}

	/**
	 * This is the point just below the menu button, in the parent's coordinates. For example, a
	 * panel at (100, 5) that is 22 high, with the arrow at x 60, gives (160, 27).
	 */
	public Point getPopAtXY() {
		return new Point(getX() + getMenuButton().getX(), getY() + getMenuButton().getY() + getHeight());
	}

	public void setFCode(String fc) {
		fCode = fc;
	}

	public String getFCode() {
		return fCode;
	}

	public void addFCodeListener(FCodeListener l) {
		fcodeListeners.addElement(l);
	}

	public void removeFCodeListener(FCodeListener l) {
		fcodeListeners.removeElement(l);
	}

	public void fireFCode() {
		fireFCode(fCode);
	}

	public void fireFCode(String fc) {
		if (ToolBarInt.traceOutput())
			ToolBarInt.traceOutput("DropDownButtonBase.fireFCode(): " + fCode);
		// Listeners are notified in the order they were added.
		Enumeration<FCodeListener> e = fcodeListeners.elements();
		while (e.hasMoreElements())
			e.nextElement().processFCode(fc);
	}

	public void fireDropDown() {
		if (ToolBarInt.traceOutput())
			ToolBarInt.traceOutput("DropDownButtonBase.fireDropDown()");
		fireDropDown(fCode, getPopAtXY().x, getPopAtXY().y, this);
	}

	public void fireDropDown(String _fCode, int x, int y, FCodeSender contextListener) {
		if (ToolBarInt.traceOutput())
			ToolBarInt.traceOutput("DropDownButtonBase.fireDropDown()");
		Enumeration<FCodeListener> e = fcodeListeners.elements();
		while (e.hasMoreElements())
			e.nextElement().processDropDown(_fCode, x, y, contextListener);

		// The arrow button is released after all listeners have handled the dropdown.
		setButtonDown(false);
	}

	/**
	 * Sets the alignment of the text in the button relative to the button.
	 */
	public void setHorizontalAlignment(int alignment) {
		clickButton.setHorizontalAlignment(alignment);
	}

	public void contextMenuHide(Object o) {
		setButtonDown(false);
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		contextMenuHide(e);
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
	}

	/**
	 * Set if this button owns it's list of options. When the button is removed
	 * the list might then be removed from the cache (and garbage collected).
	 */
	public void setOwnList(boolean own) {
		ownList = own;
	}

	/** True if the list belongs to and should be removed with the button. */
	public boolean hasOwnList() {
		return ownList;
	}

	/**
	 * This property exists for use by the personas layer and is not relevant
	 * for normal components. It is accordingly null in the GUI component.
	 */
	public String getIconString() {
		return mIconString;
	}

	public void setIconString(String iconString) {
		mIconString = iconString;
	}

	/**
	 * {@inheritDoc}
	 */
	public PersonasGuiButtonI getPersonasDelegate() {
		return (PersonasGuiButtonI) mPersonasDelegate;
	}

	/**
	 * {@inheritDoc}
	 */
	public void setPersonasDelegate(PersonasBasicComponentI delegate) {
		mPersonasDelegate = delegate;
	}

	/**
	 * Perform simulated click on button.
	 */
	public void doClick() {
		clickButton.doClick();
	}

	/**
	 * {@inheritDoc}
	 */
	public void setupComponentImpl() {
		// The original GUI values are saved only once, before the first Personas override. Enabled
		// maps onto the changeable state, not onto setEnabled.
		if (getPersonasDelegate() != null) {
			PersonasGuiButtonI but = getPersonasDelegate();
			Boolean enabled = but.isEnabled();
			if (enabled != null) {
				if (mGuiEnabled == null) {
					mGuiEnabled = Boolean.valueOf(this.isEnabled());
				}
				setChangeable(enabled.booleanValue());
			}
			if (but.isVisible() != null) {
				if (mGuiVisible == null) {
					mGuiVisible = Boolean.valueOf(this.isVisible());
				}
				setVisible(but.isVisible().booleanValue());
			}

			if (but.getTooltip() != null) {
				if (mGuiToolTip == null) {
					mGuiToolTip = getButton().getToolTipText();
				}
				setToolTipText(but.getTooltip());
			}

			if (but.getText() != null) {
				if (mGuiText == null) {
					mGuiText = getButton().getText();
				}
				getButton().setText(but.getText());
			}
		} else {
			// Once the delegate is gone, the saved values are restored and cleared, so a later
			// delegate captures fresh originals.
			if (mGuiText != null) {
				getButton().setText(mGuiText);
				mGuiText = null;
			}
			if (mGuiToolTip != null) {
				setToolTipText(mGuiToolTip);
				mGuiToolTip = null;
			}
			if (mGuiVisible != null) {
				setVisible(mGuiVisible.booleanValue());
				mGuiVisible = null;
			}
			if (mGuiEnabled != null) {
				setChangeable(mGuiEnabled.booleanValue());
				mGuiEnabled = null;
			}
		}
	}

	/**
	 * Set personas gui component.
	 */
	public void setGuiComponent(GuiComponentI guicomp) {
		mPersonasGuiComp = guicomp;
	}

	/**
	 * Get personas gui component, if any.
	 */
	public GuiComponentI getGuiComponent() {
		return mPersonasGuiComp;
	}

	/**
	 * Return width from gui button specified by personas.
	 */
	public Integer getPersonasWidth() {
		return mPersonasWidth;
	}

	/**
	 * Set width specified by personas framework
	 * 
	 * @param personasWidth
	 */
	public void setPersonasWidth(Integer personasWidth) {
		this.mPersonasWidth = personasWidth;
	}

	/**
	 * Return height from gui button specified by personas.
	 */
	public Integer getPersonasHeight() {
		return mPersonasHeight;
	}

	/**
	 * Set height specified by personas framework.
	 * 
	 * @param personasHeight
	 */
	public void setPersonasHeight(Integer personasHeight) {
		this.mPersonasHeight = personasHeight;
	}

	class DropDownButtonListener implements PropertyChangeListener {
		public void propertyChange(PropertyChangeEvent e) {
			String propertyName = e.getPropertyName();

			// Theme and system changes on the panel are passed on to the child buttons, whose UI
			// reads them as client properties.
			if (propertyName.equals("system") || propertyName.equals("theme")) {
				clickButton.putClientProperty(propertyName, e.getNewValue());
				if (downButton != null) {
					downButton.putClientProperty(propertyName, e.getNewValue());
				}
			}
		}
	}

	public boolean isChangeable() {
		// The click button's state wins when it supports SAPChangeableI. The field is used only
		// when no such button exists.
		if (this.clickButton != null && this.clickButton instanceof SAPChangeableI) {
			return ((SAPChangeableI) this.clickButton).isChangeable();
		}
		return this.mChangeable;
	}

	public void setChangeable(boolean _changeable) {
		if (this.clickButton != null && this.clickButton instanceof SAPChangeableI) {
			((SAPChangeableI) this.clickButton).setChangeable(_changeable);
		}
		if (this.downButton != null && this.downButton instanceof SAPChangeableI) {
			((SAPChangeableI) this.downButton).setChangeable(_changeable);
			// The drop icon depends on the changeable state
			downButton.setIcon(getDownIcon());
		}
		// The state is also kept here, so it is known before any buttons are built.
		this.mChangeable = _changeable;
	}

	public void setIconFirst() {
		getButton().setHorizontalTextPosition(SwingConstants.TRAILING);

	}

	public void setIconLast() {
		getButton().setHorizontalTextPosition(SwingConstants.LEADING);

	}

	/**
	 * Set the icon to display (if there's any).
	 * 
	 * @param icon
	 */
	public void setSapIcon(Icon icon) {
		getButton().setIcon(icon);
	}

	public Icon getSapIcon() {
		return getButton().getIcon();
	}

	/**
	 * The result is cached in a static on the first call, so a later look-and-feel change is not
	 * seen. Any reflection failure counts as false.
	 */
	private static boolean isSignatureUI() {
		if (kSignatureUI == null) {
			try {
				Object laf = UIManager.get("lookAndFeel");
				Class<?> clazz = Class.forName("com.sap.plaf.common.ThemeType"); //$NON-NLS-1$
				Method m = clazz.getMethod("isSynth", new Class[] { Object.class }); //$NON-NLS-1$
				kSignatureUI = (Boolean) m.invoke(null, new Object[] { laf });
			} catch (Exception e) {
				kSignatureUI = false;
			}
		}
		return kSignatureUI.booleanValue();
	}

	public static class ClickButton extends BasicToolbarButton {
		public ClickButton() {
			setMargin(new Insets(0, 0, 0, 0));
			putClientProperty(CLIENT_PROP_KEY, DROPDOWN_BUTTON_VAL);
			putClientProperty("NoBorderRight", Boolean.TRUE);
			putClientProperty("flavour", "action");

		}

		public String getUIClassID() {
			// This can be null for custom themes
			if (UIManager.get("SAPTBButtonChoiceUI") != null) {
				return "SAPTBButtonChoiceUI";
			} else {
				return super.getUIClassID();
			}
		}

		public String getComponentKey() {
			return "AccSAP.CToolBar.DROPDOWNBUTTON";
		}
	}

	public static class DownButton extends BasicToolbarToggleButton {
		public DownButton() {
			setMargin(new Insets(0, 0, 0, 0));
			putClientProperty(CLIENT_PROP_KEY, DROPDOWN_BUTTON_VAL);
			putClientProperty("flavour", "choice");
			// Focus always stays with the click button; actionPerformed relies on this.
			setFocusable(false);
		}

		public String getUIClassID() {
			// This can be null for custom themes
			if (UIManager.get("SAPTBButtonChoiceUI") != null) {
				return "SAPTBButtonChoiceUI";
			} else {
				return super.getUIClassID();
			}
		}

		public String getComponentKey() {
			return "AccSAP.CToolBar.MENUBUTTON";
		}
	}

	/** Paints the given icon on the left and the drop icon on the right. */
	class MenuButtonIcon implements Icon {

		private Icon leftIcon;

		MenuButtonIcon(Icon icon) {
			leftIcon = icon;
		}

		public void paintIcon(Component c, Graphics g, int x, int y) {
			boolean enabled = c.isEnabled();
			if (c instanceof SAPChangeableI) {
				enabled = ((SAPChangeableI) c).isChangeable();
			}

			if (leftIcon != null) {
				paintIcon((JComponent) c, g, x, y, leftIcon, enabled);
			}

			Icon rightIcon = getDownIcon();
			if (rightIcon != null) {
				Insets insets = ((JComponent) c).getInsets();
				int xPos, yPos;
				// With Signature UI the arrow is pinned 2 pixels from the trailing edge and 1
				// pixel above the bottom inset. Right-to-left orientation puts it at the left edge
				// instead.
				if (isSignatureUI()) {
					if (c.getComponentOrientation().isLeftToRight()) {
						xPos = c.getWidth() - rightIcon.getIconWidth() - 2;
					} else {
						xPos = 2;
					}
					yPos = c.getHeight() - insets.bottom - rightIcon.getIconHeight() - 1;
				} else {
					// Otherwise the arrow sits after the content width plus the icon text gap, and
					// is centred vertically in the content area. For example, height 24, insets
					// 2/2 and an arrow 8 high give (24 - 4 - 8) / 2 = 6.
					int deltaX = c.getWidth() - insets.right - insets.left;
					if (c instanceof AbstractButton) {
						deltaX += ((AbstractButton) c).getIconTextGap();
					}
					xPos = x + deltaX;
					int deltyY = c.getHeight() - insets.top - insets.bottom;
					deltyY -= rightIcon.getIconHeight();
					deltyY /= 2;
					// With no left icon the caller's y is not used, so the vertical centring
					// starts from the top inset.
					if (leftIcon == null) {
						y = insets.top;
					}
					yPos = y + deltyY;
					if (!enabled) {
						rightIcon = createDisabledIcon(rightIcon);
					}
				}
				rightIcon.paintIcon(c, g, xPos, yPos);
			}

		}

		private void paintIcon(JComponent c, Graphics g, int x, int y, Icon icon, boolean enabled) {
			if (enabled) {
				icon.paintIcon(c, g, x, y);
			} else {
				Icon disabledIcon = createDisabledIcon(icon);
				if (disabledIcon != null) {
					disabledIcon.paintIcon(c, g, x, y);
				}
			}
		}

		/**
		 * Only ImageIcons are grayed. Any other icon is returned as is and is painted unchanged
		 * even when disabled.
		 */
		private Icon createDisabledIcon(Icon icon) {
			// Generate disabled icon using GrayFilter.
			if (icon != null && icon instanceof ImageIcon) {
				Image image = ((ImageIcon) icon).getImage();
				Image disabled = GrayFilter.createDisabledImage(image);
				ImageIcon disabledIcon = new ImageIcon(disabled);
				return disabledIcon;
			} else {
				return icon;
			}
		}

		/**
		 * Width and height report only the left icon. The arrow lies in the margin set by
		 * createMenuButtonInsets, so it does not count toward the icon's layout size.
		 */
		public int getIconWidth() {
			if (leftIcon != null) {
				return leftIcon.getIconWidth();
			}
			return 0;
		}

		public int getIconHeight() {
			if (leftIcon != null) {
				return leftIcon.getIconHeight();
			}
			return 0;
		}

	}

	class MenuClickButton extends BasicToolbarButton {
		private static final String uiClassIDClickButton = "SAPTBButtonChoiceUI";

		public MenuClickButton() {
			setMargin(createMenuButtonInsets());
			putClientProperty(CLIENT_PROP_KEY, DROPDOWN_MENU_VAL);
			putClientProperty("NoBorderRight", Boolean.TRUE);
			putClientProperty("flavour", "action");
		}

		public String getUIClassID() {
			// Should not be null for custom themes... we should check anyway
			if (UIManager.get(uiClassIDClickButton) != null) {
				return uiClassIDClickButton;
			}
			return super.getUIClassID();
		}

		/**
		 * The right margin reserves room for the drop arrow that MenuButtonIcon paints past the
		 * left icon. For example, an arrow 7 wide with an icon text gap of 4 gives a right inset
		 * of 11. With Signature UI the gap is left out, and with no arrow icon the margin is zero.
		 */
		private Insets createMenuButtonInsets() {
			Insets insets = null;
			Icon rightIcon = getDownIcon();
			if (rightIcon != null) {
				if (isSignatureUI()) {
					insets = new Insets(0, 0, 0, rightIcon.getIconWidth());
				} else {
					insets = new Insets(0, 0, 0, rightIcon.getIconWidth() + getIconTextGap());
				}
			}
			if (insets == null) {
				insets = new Insets(0, 0, 0, 0);
			}
			return insets;
		}

		/**
		 * Every icon is wrapped, null included, so the drop arrow is still painted when no left
		 * icon is set.
		 */
		public void setIcon(Icon icon) {
			MenuButtonIcon mbIcon = new MenuButtonIcon(icon);
			super.setIcon(mbIcon);
		}

		public String getComponentKey() {
			return "AccSAP.CToolBar.MENUBUTTON";
		}
		
		
	}

}
