package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.wdp.awt.table.WdpAbstractTable;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.CellEditor;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.event.MouseInputListener;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicTableUI;
import javax.swing.table.TableCellRenderer;

/**
 * The look and feel for tables.
 * 
 */
public class WdpAbstractTableUI extends BasicTableUI implements PropertyChangeListener {
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpAbstractTableUI.java#2 $";

	/**
	 * Factory method.
	 */
	public static ComponentUI createUI(JComponent c) {
		// A new delegate per table, because the delegate keeps per-table state in its mouse
		// handler and in the inherited table field.
		return new WdpAbstractTableUI();
	}

	/**
	 * Installs the focus and property change listeners on the table.
	 */
	protected void installListeners() {
		super.installListeners();
		table.addFocusListener(new DefaultTableActions.AccessTableFocusListener(table));
		// Needed so that "fontchange" events fired by the table reach propertyChange and are
		// passed back to the table.
		table.addPropertyChangeListener(this);
	}

	/**
	 * Uninstalls the focus and property change listeners from the table.
	 */
	protected void uninstallListeners() {
		super.uninstallListeners();
		for (FocusListener l : table.getFocusListeners()) {
			if (l instanceof DefaultTableActions.AccessTableFocusListener)
				table.removeFocusListener(l);
		}
		table.removePropertyChangeListener(this);
	}

	/**
	 * @see javax.swing.plaf.basic.BasicTableUI#installKeyboardActions
	 */
	protected void installKeyboardActions() {
		super.installKeyboardActions();
		// The standard maps are installed first, so the modified input and action map applies on
		// top of them.
		DefaultTableActions.modifyTableInputActionMap(table, true, true);
	}

	/**
	 * If the component is opaque and its background is unset or a UI resource,
	 * the background is filled according to <code>Ur.Table.background</code>.
	 */
	public void update(Graphics g, JComponent c) {
		// A background set by the application is kept; only an unset or UI-resource background is
		// replaced by the Ur color.
		if (c.isOpaque() && (c.getBackground() == null || c.getBackground() instanceof ColorUIResource)) {
			g.setColor(ResManager.getColor(c, "Ur.Table.background"));
			g.fillRect(0, 0, c.getWidth(), c.getHeight());
			// paint is called directly because super.update would fill again with the component
			// background and cover the Ur color.
			paint(g, c);
		} else
			super.update(g, c);
	}

	/**
	 * Updates the table font when a font change is reported.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String propertyName = evt.getPropertyName();
		Object obj = evt.getSource();

		// property - change of a font?
		if ("fontchange".equals(propertyName)) {
			// The same property name from a source that is not a WdpAbstractTable is ignored.
			if (obj instanceof WdpAbstractTable)
				((WdpAbstractTable) obj).updateFont(evt);
		}

	}

	/**
	 * Creates mouse listener
	 *
	 * @return MouseInputListener
	 */
	protected MouseInputListener createMouseInputListener() {
		// Replaces the BasicTableUI handler; this one starts editing on press, reposts events to
		// the editor and tracks the roll-over cell.
		return new SAPMouseInputHandler();
	}

	/**
	 * Event handler for mouse inputs fired by all components passed to it
	 */
	public class SAPMouseInputHandler implements MouseInputListener {

		/* Cell the mouse is currently over */
		Point currentCell = new Point(-1, -1);
		/**
		 * The deepest editor component under the pressed point; it is null when there is none, and
		 * then repostEvent does nothing.
		 */
		private Component dispatchComponent;
		/**
		 * True when the press was handled. A release then only finishes the gesture; otherwise the
		 * release does the focus and selection work itself.
		 */
		private boolean selectedOnPress;

		// Interface MouseInputListener

		public void mouseClicked(MouseEvent e) {
			// we ignore the click
		}

		protected void setSelectedOnPress(boolean s) {
			selectedOnPress = s;
		}

		protected boolean isSelectedOnPress() {
			return selectedOnPress;
		}

		/**
		 * Determines the component inside the editor that reposted mouse events
		 * are sent to.
		 * 
		 * @param e
		 */
		private void setDispatchComponent(MouseEvent e) {
			Component editorComponent = table.getEditorComponent();
			Point p = e.getPoint();
			Point p2 = SwingUtilities.convertPoint(table, p, editorComponent);
			// Can be null when the point lies outside the editor component.
			dispatchComponent = SwingUtilities.getDeepestComponentAt(editorComponent, p2.x, p2.y);
		}

		/**
		 * @param e
		 * @return true if the event has been reposted to the dispatch component
		 */
		private boolean repostEvent(MouseEvent e) {
			// Check whether there is no dispatch component
			if (dispatchComponent == null) {
				return false;
			}

			// The event is translated into the coordinate space of the dispatch component.
			MouseEvent e2 = SwingUtilities.convertMouseEvent(table, e, dispatchComponent);
			RepostEventRunnable r = new RepostEventRunnable(e2, dispatchComponent);
			// The event is queued rather than dispatched here, so the editor gets it after the
			// current event has been handled.
			SwingUtilities.invokeLater(r);
			return true;
		}

		/**
		 * Set the valueIsAdjusting flag in the row and column selection models.
		 * 
		 * @param flag
		 *            the value
		 */
		private void setValueIsAdjusting(boolean flag) {
			table.getSelectionModel().setValueIsAdjusting(flag);
			table.getColumnModel().getSelectionModel().setValueIsAdjusting(flag);
		}

		/**
		 * Consumed events, non-left buttons and disabled tables are ignored.
		 */
		private boolean shouldIgnore(MouseEvent e) {
			return e.isConsumed() || !SwingUtilities.isLeftMouseButton(e) || !table.isEnabled();
		}

		public void mousePressed(MouseEvent e) {
			if (e.isConsumed()) {
				// A consumed press leaves selection to mouseReleased, which then calls
				// adjustFocusAndSelection.
				setSelectedOnPress(false);
				return;
			}

			setSelectedOnPress(true);
			adjustFocusAndSelection(e);
		}

		/**
		 * (re)set focus and selection based on mouse event
		 * 
		 * @param e
		 *            the evt
		 */
		void adjustFocusAndSelection(MouseEvent e) {
			if (shouldIgnore(e))
				return;

			Point p = e.getPoint();
			int row = table.rowAtPoint(p);
			int column = table.columnAtPoint(p);

			// The point is outside every row or column.
			if ((column == -1) || (row == -1)) {
				return;
			}

			// Selection is changed only when editCellAt returns true for the cell.
			if (table.editCellAt(row, column, e)) {
				setDispatchComponent(e);
				repostEvent(e);
				CellEditor editor = table.getCellEditor();
				if (editor == null || editor.shouldSelectCell(e)) {
					// On a press the selection stays adjusting until the release; when called from
					// mouseReleased, adjusting is false.
					boolean adjusting = (e.getID() == MouseEvent.MOUSE_PRESSED);
					setValueIsAdjusting(adjusting);
					table.changeSelection(row, column, e.isControlDown(), e.isShiftDown());
				}
			}

		}

		public void mouseReleased(MouseEvent e) {
			if (isSelectedOnPress()) {
				if (shouldIgnore(e))
					return;

				repostEvent(e);
				// Reset after the gesture, so later events are not reposted to a stale editor
				// component.
				dispatchComponent = null;
				// Ends the adjusting state started by the press.
				setValueIsAdjusting(false);
			} else {
				adjustFocusAndSelection(e);
			}
		}

		public void mouseEntered(MouseEvent e) {
			Point oldCellUnderMouse = currentCell;
			Point p = e.getPoint();
			// Note the order: x holds the column and y holds the row. A value of -1 means the
			// point is outside the cells.
			currentCell = new Point(table.columnAtPoint(p), table.rowAtPoint(p));

			// The old cell and the new cell are repainted only when the pointer has moved to
			// another cell.
			if (oldCellUnderMouse.x != currentCell.x || oldCellUnderMouse.y != currentCell.y) {

				table.putClientProperty("rollOverCell", currentCell);

				Rectangle rect = table.getCellRect(oldCellUnderMouse.y, oldCellUnderMouse.x, true);

				table.repaint(rect);

				rect = table.getCellRect(currentCell.y, currentCell.x, true);

				table.repaint(rect);
			}

		}

		public void mouseExited(MouseEvent e) {
			Point oldCellUnderMouse = currentCell;
			// (-1, -1) marks that no cell is under the mouse.
			currentCell = new Point(-1, -1);

			table.putClientProperty("rollOverCell", currentCell);

			Rectangle rect = table.getCellRect(oldCellUnderMouse.y, oldCellUnderMouse.x, true);

			table.repaint(rect);

		}

		public void mouseMoved(MouseEvent e) {
			Point oldCellUnderMouse = currentCell;
			Point p = e.getPoint();
			currentCell = new Point(table.columnAtPoint(p), table.rowAtPoint(p));

			// The table cursor is changed only while the pointer is over a cell; outside, the last
			// cursor stays.
			if (currentCell.y >= 0 && currentCell.x >= 0) {
				// take over the cursor of the renderer component under the mouse
				TableCellRenderer tcr = table.getCellRenderer(currentCell.y, currentCell.x);
				// The renderer is called with a null value, not selected and without focus,
				// because only its cursor is used.
				Component c = tcr.getTableCellRendererComponent(table, null, false, false, currentCell.y, currentCell.x);
				Cursor cursor = c.getCursor();
				table.setCursor(cursor);
			}

			if (oldCellUnderMouse.x != currentCell.x || oldCellUnderMouse.y != currentCell.y) {

				table.putClientProperty("rollOverCell", currentCell);

				Rectangle rect = table.getCellRect(oldCellUnderMouse.y, oldCellUnderMouse.x, true);

				table.repaint(rect);

				rect = table.getCellRect(currentCell.y, currentCell.x, true);

				table.repaint(rect);
			}
		}

		public void mouseDragged(MouseEvent e) {
			if (shouldIgnore(e))
				return;

			// Drags are forwarded to the editor component that was captured on press.
			repostEvent(e);
			CellEditor editor = table.getCellEditor();
			if (editor == null || editor.shouldSelectCell(e)) {
				Point p = e.getPoint();
				int row = table.rowAtPoint(p);
				int column = table.columnAtPoint(p);

				if ((column == -1) || (row == -1)) {
					return;
				}
				table.changeSelection(row, column, false, true);
			}

		}
	}

	/**
	 * Carries a converted event and its target so the event can be dispatched later on the event
	 * thread.
	 */
	public class RepostEventRunnable implements Runnable {

		MouseEvent mEvent = null;
		Component mDispatchcomponent = null;

		public RepostEventRunnable(MouseEvent evt, Component dispatchComponent) {
			mEvent = evt;
			mDispatchcomponent = dispatchComponent;
		}

		public void run() {
			mDispatchcomponent.dispatchEvent(mEvent);
		}
	}

}
