/*
 * Checks how ICImageMultiSelect clears its selection and lays out its items. Each test builds one
 * on the event thread with an ICSystemEnvironment that overrides only createGfxEnvironment to
 * return a plain ICGfxEnvironment, nulls for three arguments and 1, 2 as the last two. Index -1
 * clears the selection; afterwards the selected index, item and objects and the none item are
 * checked.
 */
package com.briviVex.gui.dialog.control;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;

import com.briviVex.graphics.ICGfxEnvironment;
import com.briviVex.util.ICSystemEnvironment;

import javax.swing.SwingUtilities;

import org.junit.jupiter.api.Test;

class ICImageMultiSelectTest {

	@Test
	void clearingTheSelectionTwiceOrAfterTheNoneItemLeavesNothingSelected() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			// Anonymous subclass overriding only createGfxEnvironment.
			ICImageMultiSelect select = new ICImageMultiSelect(new ICSystemEnvironment() {
				public ICGfxEnvironment createGfxEnvironment(Object[] params) {
					return new ICGfxEnvironment();
				}
			}, null, null, null, 1, 2);
			select.setHasItemNone(true);
			// The second call clears a selection that is already empty, and the index must stay
			// -1.
			select.setSelectedIndex(-1);
			select.setSelectedIndex(-1);
			assertEquals(-1, select.getSelectedIndex());
			// Selecting index 2 and then clearing must not leave the none item selected.
			select.setSelectedIndex(2);
			select.setSelectedIndex(-1);
			assertFalse(select.itemNone.getSelected());
		});
	}

	@Test
	void aClearedSelectionHasNoSelectedItem() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ICImageMultiSelect select = new ICImageMultiSelect(new ICSystemEnvironment() {
				public ICGfxEnvironment createGfxEnvironment(Object[] params) {
					return new ICGfxEnvironment();
				}
			}, null, null, null, 1, 2);
			// No none item here; the cleared selection must give null rather than an item.
			select.setSelectedIndex(-1);
			assertNull(select.getSelectedItem());
		});
	}

	@Test
	void aClearedSelectionHasNoSelectedObjects() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ICImageMultiSelect select = new ICImageMultiSelect(new ICSystemEnvironment() {
				public ICGfxEnvironment createGfxEnvironment(Object[] params) {
					return new ICGfxEnvironment();
				}
			}, null, null, null, 1, 2);
			// getSelectedObjects must return null itself, not an empty array.
			select.setSelectedIndex(-1);
			assertNull(select.getSelectedObjects());
		});
	}

	@Test
	void raisingTheRowCountLaysOutAFullGrid() throws Exception {
		SwingUtilities.invokeAndWait(() -> {
			ICImageMultiSelect select = new ICImageMultiSelect(new ICSystemEnvironment() {
				public ICGfxEnvironment createGfxEnvironment(Object[] params) {
					return new ICGfxEnvironment();
				}
			}, null, null, null, 1, 2);
			// Two rows and a 41 x 41 size must yield 4 items from getItems.
			select.setRows(2);
			select.setSize(41, 41);
			assertEquals(4, select.getItems().length);
		});
	}
}
