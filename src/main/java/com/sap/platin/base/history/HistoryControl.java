package com.sap.platin.base.history;

import com.sap.platin.base.awt.swing.BasicHistoryJTextField;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Insets;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Date;
import java.util.Vector;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.UIManager;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.text.JTextComponent;

import sun.awt.AppContext;

/**
 * This class provides a controller/singleton for all history popups for history
 * components. It listens to document, popup, mouse, list selection and focus
 * changes to show / hide the history for a History-Component.
 * 
 */
public class HistoryControl implements DocumentListener, PopupMenuListener,
		MouseListener, ListSelectionListener, PropertyChangeListener {
	private static final KeyStroke UP_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_UP, 0, false);

	private static final KeyStroke DOWN_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_DOWN, 0, false);

	private static final KeyStroke ENTER_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_ENTER, 0, false);

	private static final KeyStroke ESCAPE_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_ESCAPE, 0, false);

	private static final KeyStroke TAB_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_TAB, 0, false);

	private static final KeyStroke SHIFTTAB_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_TAB, KeyEvent.SHIFT_MASK, false);

	private static final KeyStroke DEL_KEYSTROKE = KeyStroke.getKeyStroke(
			KeyEvent.VK_DELETE, 0, false);

	private static final KeyStroke ALTDOWN_KEYSTROKE = KeyStroke
	.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_DOWN_MASK, false);

	/** the only historyPopup */
	public static HistoryPopup mHistoryPopup = null;

	/** History component, which invoked the current History Control */
	private static BasicHistoryJTextField mInvoker = null;

	private static ActionMap mNavigationActionMap;

	private static InputMap mNavigationInputMap;

	private static InputMap mEnterInputMap;

	private static ActionMap mEnterActionMap;

	private static InputMap mOpenCloseInputMap;

	private static ActionMap mOpenCloseActionMap;

	private static InputMap mDeleteInputMap;

	private static ActionMap mDeleteActionMap;

	private static InputMap mTabInputMap;

	private static ActionMap mTabActionMap;

	private static boolean mEnterMapInstalled = false;

	private static boolean mOpenCloseMapInstalled = false;

	private static boolean mPopupNavigationInstalled = false;

	private static boolean mDeleteMapInstalled = false;

	private static boolean mTabMapInstalled = false;

	private static boolean mListSelectionListenerInstalled = false;

	private static String mCurrentText;

	/** private constructor */
	private HistoryControl() {
		createPopupMaps();
		// Watching permanentFocusOwner lets focus moves store the old field's text and drop the
		// invoker.
		KeyboardFocusManager fm = KeyboardFocusManager
		.getCurrentKeyboardFocusManager();
		fm.addPropertyChangeListener("permanentFocusOwner", this);
	}

	/**
	 * Returns the instance of the controller for this AppContext.
	 * 
	 * @return the singleton instance.
	 */
	public static HistoryControl getInstance() {
		// ask for AppContext
		AppContext appContext = AppContext.getAppContext();
		// One controller per AppContext, stored under "SAP:HistoryControl".
		HistoryControl retVal = (HistoryControl) appContext
				.get("SAP:HistoryControl");
		if (retVal == null) {
			retVal = new HistoryControl();
		}
		appContext.put("SAP:HistoryControl", retVal);
		return retVal;
	}

	/**
	 * Sets the current invoker.
	 * 
	 * @param invoker
	 *            the life cycle will be managed by this class
	 * @param e
	 *            the KeyEvent
	 */
	public static void setCurrentInvoker(HistoryComponentI invoker, KeyEvent e) {
		if (T.race("HC")) {
			T
					.race("HC", "HistoryControl.setCurrentInvoker(): "
							+ invoker.getClass().getName() + "value="
							+ ((JTextComponent) invoker).getText() + " "
							+ invoker.hashCode());
		}
		// Switching fields first tears down listeners and maps on the old invoker, so its keys
		// stop driving the shared popup.
		if (mInvoker != invoker && mInvoker != null) {
			resetCurrentInvoker();
		}
		// Only a BasicHistoryJTextField becomes the invoker; other HistoryComponentI types leave
		// mInvoker unset.
		if (mInvoker == null
				&& (invoker instanceof BasicHistoryJTextField)) {
			mInvoker = (BasicHistoryJTextField) invoker;
			mInvoker.getDocument().addDocumentListener(getInstance());
			getInstance().installOpenCloseMap();
			getInstance().installListSelectionListener(getInstance());
		}
		// Backspace that leaves the field empty opens the popup with the first match for the empty
		// text selected.
		if ((e != null) && (e.getKeyChar() == KeyEvent.VK_BACK_SPACE)
				&& (mInvoker != null) && (mInvoker.getText().equals(""))) {
			getInstance().showPopupAndSelect();
		}
	}

	/**
	 * Set the current value of a history component.
	 * 
	 * @param value
	 *            value of a history component
	 */
	public static void setCurrentValue(String value) {
		if (T.race("HC")) {
			T.race("HC", "HistoryControl.setCurrentValue=" + value);
		}
		// Baseline compared by addEntry(JTextComponent, boolean) to avoid storing unchanged text.
		mCurrentText = value;
	}

	/**
	 * Returns the saved value of the text field when
	 * the focus was transfered to another component.
	 * 
	 * @return mCurrentText the current text of the text field
	 */
	public static String getCurrentValue() {
		return mCurrentText;
	}

	
	/**
	 * Resets the current invoker
	 */
	public static void resetCurrentInvoker() {
		if (T.race("HC")) {
			T.race("HC", "HistoryControl.resetCurrentInvoker()");
		}
		if (mInvoker != null) {
			mInvoker.getDocument().removeDocumentListener(getInstance());
			getInstance().uninstallEnterMap();
			getInstance().uninstallPopupNavigationMap();
			getInstance().uninstallOpenCloseMap();
			getInstance().uninstallListSelectionListener(getInstance());
			if (mHistoryPopup != null) {
				getInstance().uninstallListSelectionListener(getInstance());
				mHistoryPopup.setVisible(false);
			}
			mInvoker = null;
		}
		// Cleared even when there was no invoker.
		mCurrentText = null;
	}

	/**
	 * Creates the input maps and action maps for the HistoryPopup. The
	 * following actions are installed: - arrow down and arrow up for navigating
	 * through the list of the HistoryPopup - enter key to set the component
	 * text to the value from HistoryPopup list - escape key to canel the
	 * HistoryPopup - alt down for opening the HistoryPopup - delete key for
	 * deleting an entry in the HistoryPopup list
	 */
	private void createPopupMaps() {

		/* Navigation Maps - Up Key / Down Key */
		mNavigationInputMap = new InputMap();
		// Binding names are the keystrokes' string forms, so every ActionMap entry below must use
		// the same key to resolve.
		mNavigationInputMap.put(UP_KEYSTROKE, UP_KEYSTROKE.toString());
		mNavigationInputMap.put(DOWN_KEYSTROKE, DOWN_KEYSTROKE.toString());
		mNavigationInputMap.put(ESCAPE_KEYSTROKE, ESCAPE_KEYSTROKE.toString());

		mNavigationActionMap = new ActionMap();
		mNavigationActionMap.put(UP_KEYSTROKE.toString(), new UpAction());
		mNavigationActionMap.put(DOWN_KEYSTROKE.toString(), new DownAction());
		mNavigationActionMap.put(ESCAPE_KEYSTROKE.toString(),
				new EscapeAction());

		/* OpenClose Maps - Alt Down */
		mOpenCloseInputMap = new InputMap();
		mOpenCloseInputMap.put(ALTDOWN_KEYSTROKE, ALTDOWN_KEYSTROKE.toString());

		mOpenCloseActionMap = new ActionMap();
		mOpenCloseActionMap.put(ALTDOWN_KEYSTROKE.toString(),
				new AltDownAction());

		/* Delete Maps */
		mDeleteInputMap = new InputMap();
		mDeleteInputMap.put(DEL_KEYSTROKE, DEL_KEYSTROKE.toString());
		mDeleteActionMap = new ActionMap();
		mDeleteActionMap.put(DEL_KEYSTROKE.toString(), new DeleteAction());

		/* Enter Maps */
		mEnterInputMap = new InputMap();
		mEnterInputMap.put(ENTER_KEYSTROKE, ENTER_KEYSTROKE.toString());
		mEnterActionMap = new ActionMap();
		mEnterActionMap.put(ENTER_KEYSTROKE.toString(), new EnterAction());

		/* Tab Maps */
		mTabInputMap = new InputMap();
		mTabInputMap.put(TAB_KEYSTROKE, TAB_KEYSTROKE.toString());
		mTabInputMap.put(SHIFTTAB_KEYSTROKE, SHIFTTAB_KEYSTROKE.toString());
		mTabActionMap = new ActionMap();
		mTabActionMap.put(TAB_KEYSTROKE.toString(), new TabAction());
		mTabActionMap.put(SHIFTTAB_KEYSTROKE.toString(), new ShiftTabAction());
	}

	/*
	 * installs NavigationMap
	 */
	protected void installPopupNavigationMap() {
		// Each overlay map is pushed on top of the field's WHEN_FOCUSED chain by making the
		// current map its parent, so keys not bound here still reach the field's own bindings. The
		// containsParent guard skips the push when the map is already in the chain, which would
		// otherwise close a loop.
		if (!mPopupNavigationInstalled) {
			InputMap parentImMap = mInvoker.getInputMap(JComponent.WHEN_FOCUSED);
			if (!containsParent(mNavigationInputMap, parentImMap)) {
				mNavigationInputMap.setParent(parentImMap);
				mInvoker.setInputMap(JComponent.WHEN_FOCUSED,
						mNavigationInputMap);
			}

			ActionMap parentActionMap = mInvoker.getActionMap();
			if (!containsParent(mNavigationActionMap, parentActionMap)) {
				mNavigationActionMap.setParent(parentActionMap);
				mInvoker.setActionMap(mNavigationActionMap);
			}
		}
	}

	/*
	 * uninstalls NavigationMap
	 */
	protected void uninstallPopupNavigationMap() {
		removeInputMap(mInvoker, mNavigationInputMap);
		removeActionMap(mInvoker, mNavigationActionMap);
		mPopupNavigationInstalled = false;
	}

	/*
	 * installs the AltDownAction for opening the historyPopup
	 */
	protected void installOpenCloseMap() {
		if (!mOpenCloseMapInstalled) {
			InputMap parentInMap = mInvoker.getInputMap(JComponent.WHEN_FOCUSED);
			if (!containsParent(mOpenCloseInputMap, parentInMap)) {
				mOpenCloseInputMap.setParent(parentInMap);
				mInvoker.setInputMap(JComponent.WHEN_FOCUSED,
						mOpenCloseInputMap);
			}

			ActionMap parentActionMap = mInvoker.getActionMap();
			if (!containsParent(mOpenCloseActionMap, parentActionMap)) {
				mOpenCloseActionMap.setParent(parentActionMap);
				mInvoker.setActionMap(mOpenCloseActionMap);
			}
			mOpenCloseMapInstalled = true;
		}
	}

	/*
	 * uninstalls the AltDownAction. After uninstalling, the alt down button can
	 * not be used to open the HistoryPopup
	 */
	protected void uninstallOpenCloseMap() {
		removeInputMap(mInvoker, mOpenCloseInputMap);
		removeActionMap(mInvoker, mOpenCloseActionMap);
		mOpenCloseMapInstalled = false;
	}

	private boolean isEnterMapInstalled() {
		return mEnterMapInstalled;
	}

	/*
	 *  installs the EnterAction for applying the selected value to the text
	 * field
	 */
	protected void installEnterMap() {
		if (!isEnterMapInstalled()) {
			if (T.race("HC")) {
				T.race("HC", "HistoryControl.installEnterMap");
			}
			InputMap parentInMap = mInvoker.getInputMap(JComponent.WHEN_FOCUSED);
			if (!containsParent(mEnterInputMap, parentInMap)) {
				mEnterInputMap.setParent(parentInMap);
				mInvoker.setInputMap(JComponent.WHEN_FOCUSED, mEnterInputMap);
			}

			ActionMap parentActionMap = mInvoker.getActionMap();
			if (!containsParent(mEnterActionMap, parentActionMap)) {
				mEnterActionMap.setParent(parentActionMap);
				mInvoker.setActionMap(mEnterActionMap);
			}
			mEnterMapInstalled = true;
		}
	}

	/*
	 * uninstalls the EnterAction. After uninstalling, the enter key can not be
	 * used for applying the selected value from the HistoryPopupp list to the
	 * text field any more
	 */
	protected void uninstallEnterMap() {
		if (T.race("HC")) {
			T.race("HC", "HistoryControl.uninstallEnterMap");
		}
		removeInputMap(mInvoker, mEnterInputMap);
		removeActionMap(mInvoker, mEnterActionMap);
		mEnterMapInstalled = false;
	}

	/*
	 * installs the DeleteAction for deleting an entry form the HistoryPopup
	 */
	protected void installDeleteMap() {
		if (!mDeleteMapInstalled) {
			if (T.race("HC")) {
				T.race("HC", "HistoryControl.installDeleteMap");
			}
			InputMap parentInMap = mInvoker.getInputMap(JComponent.WHEN_FOCUSED);
			if (!containsParent(mDeleteInputMap, parentInMap)) {
				mDeleteInputMap.setParent(parentInMap);
				mInvoker.setInputMap(JComponent.WHEN_FOCUSED, mDeleteInputMap);
			}

			ActionMap parentActionMap = mInvoker.getActionMap();
			if (!containsParent(mDeleteActionMap, parentActionMap)) {
				mDeleteActionMap.setParent(parentActionMap);
				mInvoker.setActionMap(mDeleteActionMap);
			}
			mDeleteMapInstalled = true;
		}
	}

	/*
	 * uninstalls the DeleteAction
	 */
	protected void uninstallDeleteMap() {
		if (T.race("HC")) {
			T.race("HC", "HistoryControl.uninstallDeleteMap");
		}
		removeInputMap(mInvoker, mDeleteInputMap);
		removeActionMap(mInvoker, mDeleteActionMap);
		mDeleteMapInstalled = false;
	}

	protected void installTabMap() {
		if (!mTabMapInstalled) {
			if (T.race("HC")) {
				T.race("HC", "HistoryControl.installTabMap");
			}
			InputMap parentInMap = mInvoker.getInputMap(JComponent.WHEN_FOCUSED);
			if (!containsParent(mTabInputMap, parentInMap)) {
				mTabInputMap.setParent(parentInMap);
				mInvoker.setInputMap(JComponent.WHEN_FOCUSED, mTabInputMap);
			}

			ActionMap parentActionMap = mInvoker.getActionMap();
			if (!containsParent(mTabActionMap, parentActionMap)) {
				mTabActionMap.setParent(parentActionMap);
				mInvoker.setActionMap(mTabActionMap);
			}
			mTabMapInstalled = true;
		}
	}

	protected void uninstallTabMap() {
		if (T.race("HC")) {
			T.race("HC", "HistoryControl.uninstallTabMap");
		}
		removeInputMap(mInvoker, mTabInputMap);
		removeActionMap(mInvoker, mTabActionMap);
		mTabMapInstalled = false;
	}

	/*
	 * adds in the TableSelectionListener for the actions enter and delete
	 */
	protected void installListSelectionListener(ListSelectionListener listener) {
		// Does nothing until a popup exists. A later call after the popup is created adds the
		// listener then.
		if (!mListSelectionListenerInstalled && mHistoryPopup != null) {
			if (T.race("HC")) {
				T.race("HC", "HistoryControl.installListSelectionListener");
			}
			if (mHistoryPopup != null) {
				mHistoryPopup.getList().addListSelectionListener(listener);
			}
			mListSelectionListenerInstalled = true;
		}
	}

	/**
	 * This method has checks if a given InputMap already contains another
	 * InputMap
	 * 
	 * @param mapToCompare
	 *            contains all the non parent InputMap's
	 * @param mapParent
	 *            the parent InputMap which should be added or where we go one
	 *            step deeper
	 * @return true if the given map to compare is already a parent in maps
	 *         otherwise false
	 */
	private boolean containsParent(InputMap mapToCompare, InputMap mapParent) {
		// Walks the parent chain from mapParent. It returns true as soon as a map repeats, meaning
		// mapToCompare is already in the chain or the chain loops. It returns false when the chain
		// ends at null. Example: chain A -> B -> null with X gives false; chain X -> A with X
		// gives true on the first step.
		Vector<InputMap> parents = new Vector<InputMap>();
		boolean retVal = false;
		parents.add(mapToCompare);
		
		while(mapParent != null) {
			if (! parents.contains(mapParent)) {
				parents.add(mapParent);
				mapParent = mapParent.getParent();
			}
			else {
				T.raceError("HistoryControl.containsParent: no consistency in inputmap");
				retVal = true;
				break;
			}
		}
		
		return retVal;
	}

	/**
	 * This method has checks if a given ActionMap already contains another
	 * ActionMap
	 * 
	 * @param mapToCompare
	 *            contains all the non parent ActionMap's
	 * @param mapParent
	 *            the parent ActionMap which should be added or where we go one
	 *            step deeper
	 * @return true if the given map to compare is already a parent in maps
	 *         otherwise false
	 */
	private boolean containsParent(ActionMap mapToCompare, ActionMap mapParent) {
		Vector<ActionMap> parents = new Vector<ActionMap>();
		boolean retVal = false;
		parents.add(mapToCompare);

		while(mapParent != null) {
			if (! parents.contains(mapParent)) {
				parents.add(mapParent);
				mapParent = mapParent.getParent();
			}
			else {
				T.raceError("HistoryControl.containsParent: no consistency in actionmap");
				retVal = true;
				break;
			}
		}
		
		return retVal;
	}

	protected void uninstallListSelectionListener(ListSelectionListener listener) {
		if (T.race("HC")) {
			T.race("HC", "HistoryControl.uninstallListSelectionListener");
		}
		if (mHistoryPopup != null) {
			mHistoryPopup.getList().removeListSelectionListener(listener);
		}
		mListSelectionListenerInstalled = false;
	}
	
	/**
	 * Small helper method to remove an input map from the parent chain of 
	 * input maps.
	 * 
	 * @param c The component who's input maps are affected
	 * @param map The input map which should be removed
	 */
	private void removeInputMap(JComponent c, InputMap map) {
		// Finds map in the chain and unlinks it. If it is at the top, the component's own map
		// becomes map's parent; otherwise the map above it skips over it. If map is absent,
		// nothing changes. The contains check stops the walk when the chain loops.
		InputMap im = null;
		InputMap parent = c.getInputMap(JComponent.WHEN_FOCUSED);
		Vector<InputMap> parents = new Vector<InputMap>();
		while (parent != null) {
			parents.add(parent);
			
			if (parent == map) {
				if (im == null) {  //top of stack
					c.setInputMap(JComponent.WHEN_FOCUSED, map.getParent());
				}
				else {
					im.setParent(map.getParent());
				}
				break;
			}
			else {
				im = parent;
				parent = parent.getParent();
				if (parents.contains(parent)) {
					 break;
				}
			}
		}		
	}

	/**
	 * Small helper method to remove an action map from the parent chain of 
	 * action maps.
	 * 
	 * @param c The component who's action maps are affected
	 * @param map The action map which should be removed
	 */
	private void removeActionMap(JComponent c, ActionMap map) {
		// Same unlinking as removeInputMap, applied to the ActionMap chain.
		ActionMap im = null;
		ActionMap parent = c.getActionMap();
		Vector<ActionMap> parents = new Vector<ActionMap>();
		
		while (parent != null) {
			parents.add(parent);
			if (parent == map) {
				if (im == null) { //top of stack
					c.setActionMap(map.getParent());
				}
				else {
					im.setParent(map.getParent());
				}
				break;
			}
			else {
				im = parent;
				parent = parent.getParent();
				if (parents.contains(parent)) {
					break;
				}
			}
		}		
	}	
	
	/**
	 * Adds the current text as an entry.
	 */
	public static void addEntry() {
		if (mInvoker != null
				&& Boolean.TRUE == mInvoker.getClientProperty("write")) {
			String sessionId = (String) mInvoker.getClientProperty("sessionId");
			String historyKey = (String) mInvoker
					.getClientProperty("historyKey");
			String uiElementId = (String) mInvoker
					.getClientProperty("uiElementId");
			// Case sensitivity comes from the history.caseSensitive client property and is false
			// unless it is Boolean.TRUE.
			boolean caseSensitive = Boolean.TRUE == mInvoker
					.getClientProperty("history.caseSensitive");
			addEntry(sessionId, historyKey, uiElementId, mInvoker.getText(),
					caseSensitive);
		}
	}

	/**
	 * Adds the current text as an entry.
	 * 
	 * @param invoker
	 *            JTextComponent
	 * @param caseSensitive Defines whether the entry is case-sensitive or not
	 */
	public static void addEntry(JTextComponent invoker, boolean caseSensitive) {
		if (invoker != null
				&& Boolean.TRUE == invoker.getClientProperty("write")) {
			String sessionId = (String) invoker.getClientProperty("sessionId");
			String historyKey = (String) invoker
					.getClientProperty("historyKey");
			String uiElementId = (String) invoker
					.getClientProperty("uiElementId");
			//only add an entry if a new value has been set
			if (! invoker.getText().equals(getCurrentValue())) {
				addEntry(sessionId, historyKey, uiElementId, invoker.getText(),
						caseSensitive);
			}
		}
	}

	/**
	 * @param sessionId
	 *            current session
	 * @param MD5Key
	 *            key within the frame, in which we are searching
	 * @param UIElementId
	 *            mUIElementId of the component for which an history value has
	 *            been set
	 * @param historyData
	 *            user data
	 * @param caseSensitive Defines whether the entry is case-sensitive or not
	 * 
	 */
	public static void addEntry(String sessionId, String MD5Key,
			String UIElementId, String historyData, boolean caseSensitive) {
		HistoryManager.addEntry(sessionId, MD5Key, UIElementId, historyData,
				caseSensitive);
	}

	private void processCurrentValue() {
		if (mHistoryPopup != null) {
			if ((mHistoryPopup.getList().getSelectedValue() != null)
					&& mHistoryPopup.isVisible()) {
				// set the text without reopening the popup
				mInvoker.getDocument().removeDocumentListener(getInstance());
				mInvoker.setText(mHistoryPopup.getList().getSelectedValue()
						.toString());
				mInvoker.getDocument().addDocumentListener(getInstance());
			}
			// The popup is hidden even when nothing was selected.
			mHistoryPopup.setVisible(false);
		}
	}

	private void showPopupAndSelect() {
		// on show we select the first entry to proceed user editing
		// selection will fire an event wich inits ctrl focus and enter actions.
		if (showPopup()) {
			// Selecting row 0 fires valueChanged, which installs the Enter, Delete and Tab maps.
			// Without a selection those keys keep their normal meaning.
			mHistoryPopup.getList().setSelectedIndex(0);
		}
	}

	private boolean showPopup() {
		boolean show = false;

		// Does nothing and returns false off the event dispatch thread.
		if (EventQueue.isDispatchThread()) {
			String sessionId = (String) mInvoker.getClientProperty("sessionId");
			String historyKey = (String) mInvoker
					.getClientProperty("historyKey");
			ListModel model = HistoryManager.getMatchingEntries(sessionId,
					historyKey, mInvoker.getText());

			show = false;
			// The cut and paste client properties suppress the popup; the write property must be
			// the Boolean.TRUE instance.
			if (mInvoker != null && HistoryManager.isHistoryManagerActive()
					&& Boolean.TRUE == mInvoker.getClientProperty("write")
					&& Boolean.TRUE != mInvoker.getClientProperty("cut")
					&& Boolean.TRUE != mInvoker.getClientProperty("paste")
					&& model != null) {
				
				Component localInvoker;
				// For the InnerInputField flavour the popup is anchored to the parent container
				// instead of the field itself.
				if ("InnerInputField".equals(mInvoker.getClientProperty("flavour"))) {
					localInvoker = mInvoker.getParent();
				}
				else {
					localInvoker = mInvoker;
				}
				// One popup is created lazily and reused; its listeners are attached only here, at
				// creation.
				if (mHistoryPopup == null) {
					mHistoryPopup = new HistoryPopup();
					mHistoryPopup.addPopupMenuListener(this);
					mHistoryPopup.getList().addMouseListener(getInstance());
					mHistoryPopup.getList().addListSelectionListener(
							getInstance());
				}
				
				mHistoryPopup.getList().setModel(model);	
				mHistoryPopup.setInvoker(localInvoker);
				JViewport viewport = mHistoryPopup.getScroller().getViewport();
				viewport.setViewSize(mHistoryPopup.getList()
						.getPreferredSize());
	
				int modelSize = model.getSize();            	
            	// Caps the visible rows. Example: 12 matches with historyPopupVisibleRows at 8
            	// gives 8 rows; 3 matches gives 3 rows.
            	int maxVisibleRows = UIManager.getInt("historyPopupVisibleRows");
	
				if (canShowPopup(model)) {
					mHistoryPopup.getList().setVisibleRowCount(
							(modelSize > maxVisibleRows) ? maxVisibleRows 
									: modelSize);
	
					Dimension dim = mHistoryPopup.getScroller()
							.getPreferredSize();
	
					Insets popupInsets = mHistoryPopup.getInsets();
					// The popup's insets are added to the scroller's preferred size so its border
					// does not clip the list.
					dim.height += popupInsets.top + popupInsets.bottom;
					dim.width += popupInsets.left + popupInsets.right;
	
					mHistoryPopup.setPopupSize(dim);
					// Placing it at y = invoker height opens the popup directly below the anchor.
					mHistoryPopup.show(localInvoker, 0, localInvoker.getHeight());
					show = true;
				} else {
					mHistoryPopup.setVisible(false);
					if (T.race("HC")) {
						T.race("HC",
								"HistoryControl.showPopup:uninstallAllMaps");
					}
					uninstallDeleteMap();
					uninstallEnterMap();
					uninstallTabMap();
					show = false;
				}
			}
		}
		return show;
	}

	public static HistoryPopup getPopup(String historyKey) {
		HistoryPopup ret = null;
		if (HistoryManager.isHistoryManagerActive()
				&& HistoryManager.isHistoryActive(historyKey)) {
			// Returns the shared popup only when history is active globally and for this key;
			// otherwise it returns null.
			ret = mHistoryPopup;
		}
		return ret;
	}

	/**
	 * Checks whether a ListModel should be disaplayed or not.
	 * 
	 * Returns false if the ModelSize is less or equal to 1 and the Element is
	 * already entered.
	 * 
	 * @param model
	 *            the ListModel which should be checked.
	 * @return true if the model set in the history popup should be displayed.
	 */
	private boolean canShowPopup(ListModel model) {
		int modelSize = model.getSize();
		String invokerText = mInvoker.getText();

		// Shows the popup for two or more matches, or for one match that differs from the text.
		// Example: ["abc"] with text "abc" gives false, ["abc"] with "ab" gives true, and an empty
		// model gives false.
		return modelSize > 1
				|| (modelSize == 1 && invokerText != null
						&& !model.getElementAt(0).equals(invokerText));
	}

	public static void hidePopup() {
		if (mHistoryPopup != null) {
			mHistoryPopup.setVisible(false);
		}
	}

	public static boolean isPopupVisible() {
		boolean retValue = false;
		if (mHistoryPopup != null) {
			retValue = mHistoryPopup.isVisible();
		}
		return retValue;
	}

	static private class DownAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			if (mHistoryPopup != null) {
				JList list = mHistoryPopup.getList();
				int length = list.getModel().getSize() - 1;
				int listIndex = list.getSelectedIndex();
				// length is the last index, so Down stops on the last row. With no selection it
				// moves to row 0.
				list.setSelectedIndex(length > listIndex ? listIndex + 1
						: listIndex);
				list.ensureIndexIsVisible(list.getSelectedIndex());
			}
		}
	}

	static private class UpAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			JList list = mHistoryPopup.getList();
			int listIndex = list.getSelectedIndex();
			// Up stops at row 0, and with no selection it also selects row 0.
			list.setSelectedIndex(listIndex > 0 ? listIndex - 1 : 0);
			list.ensureIndexIsVisible(list.getSelectedIndex());
		}
	}

	static private class EnterAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			// The maps are removed before processCurrentValue hides the popup, so the next Enter
			// reaches the field's own binding.
			getInstance().uninstallEnterMap();
			if (T.race("HC")) {
				T.race("HC", "HistoryControl.EnterAction:uninstallDeleteMap");
			}
			getInstance().uninstallDeleteMap();
			getInstance().processCurrentValue();
		}
	}

	static private class TabAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			getInstance().uninstallTabMap();
			getInstance().processCurrentValue();
	         // The tab map is removed first so this synthetic Tab press is not bound to this
	         // action again. The field then handles the Tab as usual after the selected value is
	         // applied.
	         mInvoker.dispatchEvent(new KeyEvent(mInvoker, KeyEvent.KEY_PRESSED,
                     new Date().getTime(), 0, KeyEvent.VK_TAB, '\n',
                     KeyEvent.KEY_LOCATION_STANDARD));

		}
	}

	static private class ShiftTabAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			getInstance().uninstallTabMap();
			getInstance().processCurrentValue();
	        // Same as TabAction, with SHIFT_MASK so the re-dispatched key is Shift+Tab.
	        mInvoker.dispatchEvent(new KeyEvent(mInvoker, KeyEvent.KEY_PRESSED,
                     new Date().getTime(), KeyEvent.SHIFT_MASK, KeyEvent.VK_TAB,
                     '\n', KeyEvent.KEY_LOCATION_STANDARD));
		}
	}

	static private class AltDownAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			getInstance().showPopupAndSelect();
		}
	}

	static private class EscapeAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			if (mHistoryPopup != null) {
				mHistoryPopup.setVisible(false);
			}
		}
	}

	static private class DeleteAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			if (mHistoryPopup != null) {
				JList list = mHistoryPopup.getList();
				if (list.getSelectedIndex() > -1) {
					String sessionId = (String) mInvoker
							.getClientProperty("sessionId");
					String historyKey = (String) mInvoker
							.getClientProperty("historyKey");
					String selectetListText = list.getSelectedValue()
							.toString();
					HistoryManager.deleteEntry(sessionId, historyKey,
							selectetListText);

					getInstance().uninstallDeleteMap();
					// showPopup rebuilds the list from HistoryManager. Setting the new model
					// clears the selection, so another delete needs a new selection first.
					getInstance().showPopup();
				}
			}
		}
	}

	public void changedUpdate(DocumentEvent e) {
		// we dont care about this event
	}

	public void insertUpdate(DocumentEvent e) {
		// The popup follows typing only while the field has focus and its root pane's glass pane
		// is hidden; otherwise it is closed.
		if (mInvoker.hasFocus() && mInvoker.getRootPane() != null
				&& !mInvoker.getRootPane().getGlassPane().isVisible()) {
			showPopup();
		} else if (mHistoryPopup != null) {
			mHistoryPopup.setVisible(false);
		}
	}

	public void removeUpdate(DocumentEvent e) {
		// Same rule as insertUpdate, applied to deletions.
		if (mInvoker != null && mInvoker.hasFocus()
				&& mInvoker.getRootPane() != null
				&& !mInvoker.getRootPane().getGlassPane().isVisible()) {
			showPopup();
		} else if (mHistoryPopup != null) {
			mHistoryPopup.setVisible(false);
		}
	}

	public void popupMenuCanceled(PopupMenuEvent e) {
		// we don't care at the moment
	}

	public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
		// With the popup gone, all overlay maps are removed so Up, Down, Escape, Enter, Delete and
		// Tab fall back to the field's own bindings.
		getInstance().uninstallPopupNavigationMap();
		uninstallDeleteMap();
		uninstallEnterMap();
		uninstallTabMap();
	}

	public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
		// Up, Down and Escape navigate the list only while the popup is visible.
		getInstance().installPopupNavigationMap();
	}

	public void mouseClicked(MouseEvent e) {
		// A click applies the clicked row, since the click has already selected it.
		getInstance().processCurrentValue();
	}

	public void mouseEntered(MouseEvent e) {
		// we don't care at the moment
	}

	public void mouseExited(MouseEvent e) {
		// we don't care at the moment
	}

	public void mousePressed(MouseEvent e) {
		// we don't care at the moment
	}

	public void mouseReleased(MouseEvent e) {
		// we don't care at the moment
	}

	public void valueChanged(ListSelectionEvent e) {
		if (mHistoryPopup != null) {
			// Enter, Delete and Tab act on the popup only while a row is selected; losing the
			// selection hands these keys back to the field.
			if (mHistoryPopup.getList().getSelectedIndex() != -1) {
				getInstance().installDeleteMap();
				getInstance().installEnterMap();
				getInstance().installTabMap();
			} else {
				if (T.race("HC")) {
					T.race("HC",
							"HistoryControl.valueChanged:uninstallAllMaps");
				}
				getInstance().uninstallDeleteMap();
				getInstance().uninstallEnterMap();
				getInstance().uninstallTabMap();
			}
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		Object newValue = evt.getNewValue();
		Object oldValue = evt.getOldValue();
		if ("permanentFocusOwner".equals(evt.getPropertyName())
				&& HistoryManager.isHistoryManagerActive() && mInvoker != null 
				&& mInvoker.getRootPane() != null && !mInvoker.getRootPane().getGlassPane().isVisible()) {
			// addEntry stores the text of mInvoker, not of oldValue; oldValue only decides whether
			// history is active.
			if (oldValue instanceof HistoryComponentI) {
				if (HistoryManager.isHistoryActive(((HistoryComponentI) oldValue)
						.getHistoryName())) {
					addEntry();
				}
			}
			//in case we have actually focus on a history component 
			if (newValue instanceof HistoryComponentI) {
				if (HistoryManager.isHistoryActive(((HistoryComponentI) newValue)
						.getHistoryName())) {
					// Records the text on focus gain as the baseline, so addEntry(JTextComponent,
					// boolean) skips storing text the user did not change.
					setCurrentValue(((HistoryComponentI) newValue).getText());
				}
			}
		}
		// Runs after the block above on purpose: addEntry reads mInvoker, which
		// resetCurrentInvoker sets to null. Any focus move to a component other than the current
		// invoker tears down its listeners and maps.
		if ("permanentFocusOwner".equals(evt.getPropertyName()) && evt.getNewValue() != mInvoker) {
			resetCurrentInvoker();
		}
	}
}
