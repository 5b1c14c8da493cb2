package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.policies.DefaultTabComparator;
import com.sap.platin.wdp.awt.WdpRadioButtonGroup;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.Arrays;
import java.util.Collections;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JRadioButton;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * UI delegate for WdpRadioButtonGroup.
 */
public class WdpRadioButtonGroupUI extends WdpFocusPanelUI {
	// Adding a __PerforceId to identify this version of the file --.
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpRadioButtonGroupUI.java#1 $";

	/**
	 * This is set in installUI and read by the actions. createUI returns a new delegate for each
	 * group.
	 */
	private WdpRadioButtonGroup  mRBGroup;

	/**
	 * Creates the UI delegate for a given component.
	 * 
	 * @param c
	 *            The component, i.e. the radio button group.
	 * @return The UI delegate for this component.
	 */
	public static ComponentUI createUI(JComponent c) {
		return new WdpRadioButtonGroupUI();
	}

	/**
	 * Initializes the delegate, i.e. installs listeners.
	 * 
	 * @param c
	 *            The component.
	 */
	public void installUI(JComponent c) {
		super.installUI(c);
		mRBGroup = (WdpRadioButtonGroup)c;
		installKeyboardActions();
	}

	protected void installKeyboardActions() {
		InputMap inputMap = (InputMap) UIManager.get("Ur.RadioButtonGroup.ancestorInputMap");
		// Using the ancestor input map makes the keys work while a radio button inside the group
		// has focus.
		SwingUtilities.replaceUIInputMap(mRBGroup, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);
		ActionMap actionMap = createActionMap();
		SwingUtilities.replaceUIActionMap(mRBGroup, actionMap);
	}

	private ActionMap createActionMap() {
		ActionMap map = new ActionMapUIResource();
		if (map != null) {
			// The four cursor actions cover the combinations of up or down with and without
			// selecting.
			map.put("navigateUpSelect", new CursorNavigation(true, true));
			map.put("navigateDownSelect", new CursorNavigation(false, true));
			map.put("navigateUp", new CursorNavigation(true, false));
			map.put("navigateDown", new CursorNavigation(false, false));	
			map.put("focusFirstItem", new HomeAction());
			map.put("focusLastItem", new EndAction());
			map.put("leaveContainer", new GuiKeyboardFocusManager.DefaultActions.LeaveContainer(mRBGroup));
		}
		return map;
	}

	private class CursorNavigation extends AbstractAction {

		private boolean mIsUp, mSelect;

		public CursorNavigation(boolean up, boolean select) {
			mIsUp = up;
			mSelect = select;
		}

		public void actionPerformed(ActionEvent e) {
			WdpRadioButtonGroup group = mRBGroup;
			Component[] items = group.getComponents();
            // From here on, all indices refer to tab order, not container order.
            items = sortComponents(items);
			if (!group.isFocusOwner()) {
				// Someone presses keys, but our radio button group does not
				// have the focus, so maybe there is a focus owner in the group
				for (int i = 0; i < items.length; i++) {
					if (items[i].isFocusOwner()) {
						if (mIsUp) {
							i--; 
						}
						else {
							i++;
						}
						// At either end the step falls out of range and nothing happens. There is
						// no wrap-around.
						if (i >= 0 && i < items.length) {
							focusItem(items, i);
						}
						return;
					}
				}
				return;
			}
			// When the group itself owns focus, Down enters at the first item and Up enters at the
			// last.
			if (items.length > 0) {
				if (!mIsUp) {
					focusItem(items, 0);
				} else {
					focusItem(items, items.length - 1);
				}
			}
		}
		 
		private void focusItem(Component[] items, int index) {
			WdpRadioButtonGroup group = mRBGroup;
			
			// Every child of the group is expected to be a JRadioButton.
			JRadioButton item = (JRadioButton) items[index];
			item.requestFocusInWindow();
			if (mSelect && !group.isReadOnly()) {
				// A read-only group only moves focus and never changes its selection. The event
				// carries the button's action command, so the group handles it like a click on
				// that button.
				group.selectedRadio(index);
				group.actionPerformed(new ActionEvent(item,
						ActionEvent.ACTION_FIRST, item.getActionCommand()));
			}
		}
	}

	private class HomeAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			WdpRadioButtonGroup group = mRBGroup;
			Component[] items = group.getComponents();
            items = sortComponents(items);
			if (items.length > 0) {
				items[0].requestFocusInWindow();
			}
		}

	}

	private class EndAction extends AbstractAction {

		public void actionPerformed(ActionEvent e) {
			WdpRadioButtonGroup group = mRBGroup;
			Component[] items = group.getComponents();
			items = sortComponents(items);
			if (items.length > 0) {
				items[items.length - 1].requestFocusInWindow();
			}
		}

	}

    private static Component[] sortComponents(Component[] items) {
        // Sort the items according to the tab comparator, since the
        // container order may not match the tab order
        Collections.sort(Arrays.asList(items), new DefaultTabComparator());
        return items;
    }
	
}
