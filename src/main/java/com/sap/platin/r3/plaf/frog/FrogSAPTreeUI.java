/*
 * Tree UI delegate for a ShiftableTree that wraps a SapTree, adding SAP behaviour on top of the
 * Frog tree look. Expanding or collapsing a node updates the size, and expanding can scroll the
 * new children into view. Mouse selection is skipped when a CellRenderer reports a selection at
 * the click x. A focus listener repaints the tree when the last selection is an item. The focus
 * rectangle is drawn shifted by the hierarchy scroll offset, and each painted row publishes its x
 * position before it is drawn. The casts to ShiftableTree assume the installed component is one.
 */
package com.sap.platin.r3.plaf.frog;

import com.sap.components.controls.tree.CellRenderer;
import com.sap.components.controls.tree.SapTree;
import com.sap.components.controls.tree.SelectionInfo;
import com.sap.components.controls.tree.SelectionModel;
import com.sap.components.controls.tree.ShiftableTree;
import com.sap.plaf.frog.FrogBorders;
import com.sap.plaf.frog.FrogTreeUI;

import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.event.FocusEvent;
import java.awt.event.FocusListener;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.plaf.ComponentUI;
import javax.swing.tree.TreePath;

public class FrogSAPTreeUI extends FrogTreeUI {

    /**
     * Returns a new instance of FrogSAPTreeUI
     *
     */
    public static ComponentUI createUI(JComponent c) {
        return new FrogSAPTreeUI();
    }

    /**
     * The row is looked up before expanding. With scrollsOnExpand set, rows from the node through
     * its now-visible children are scrolled into view. For example, row 5 with 3 visible children
     * gives ensureRowsAreVisible(5, 8). A row of -1 means the path is not shown and skips the
     * scroll. Both branches call updateSize so the layout follows the changed row count.
     */
    protected void toggleExpandState(TreePath path) {
        if (!tree.isExpanded(path)) {
            int row = getRowForPath(tree, path);

            tree.expandPath(path);
            // See if children were added to the node
            updateSize();
            if (row != -1 && tree.getScrollsOnExpand()) {
                ensureRowsAreVisible(row, row +
                                     treeState.getVisibleChildCount(path));
            }
        } else {
            tree.collapsePath(path);
            updateSize();
        }
    }

    /**
     * When a CellRenderer is installed, it returns a SelectionInfo for the click x. Only an empty
     * result falls through to the default row selection, so clicks the renderer reports leave the
     * tree selection untouched.
     */
    protected void selectPathForEvent(TreePath path, MouseEvent event) {
        boolean handle = true;
        if (tree.getCellRenderer() instanceof CellRenderer) {
            CellRenderer rend = (CellRenderer)tree.getCellRenderer();
            SelectionInfo info = rend.getSelectionInfo(path, event.getX());
            handle = info.isEmpty();
        }
        if (handle) super.selectPathForEvent(path, event);
    }
    protected void uninstallListeners() {
        super.uninstallListeners();
        tree.removeFocusListener(mCheckRepaintListener);
    }

    protected void installListeners() {
        super.installListeners();
        // A new handler is made on each install, and uninstallListeners removes this same
        // instance, so the field must keep it until then.
        mCheckRepaintListener = new CheckRepFocusHandler();
        tree.addFocusListener(mCheckRepaintListener);
    }

    private CheckRepFocusHandler mCheckRepaintListener;

    /**
     * Repaints the whole tree on focus gain or loss when the last selection is an item, so that
     * item is redrawn in the new focus state. getSelectionModel must return the SAP
     * SelectionModel, or the cast fails.
     */
    public class CheckRepFocusHandler implements FocusListener{
        public void focusGained(FocusEvent e) {
            checkRepaint();
        }
        public void focusLost(FocusEvent e) {
            checkRepaint();
        }
        private void checkRepaint() {
            SelectionModel selectionModel = (SelectionModel)getSelectionModel();
            if (selectionModel != null) {
                SelectionInfo info = selectionModel.getLastSelection();
                if (info.isItem()) {
                    tree.repaint();
                }
            }
        }
    }

    /**
     * The focus rectangle is drawn only when the SapTree ID is nonzero and the tree has focus. For
     * ID 1, or ID 2 with a header, it is shifted by the hierarchy offset. For example, a rect x of
     * 10 and an offset of 40 draw at x 50. A null or zero-width rect draws nothing.
     */
    public void paint(Graphics g, JComponent c) {
        super.paint(g,c);
        // now let's care about the focus painting for sapTree - quite a mess

        ShiftableTree shiftTree = (ShiftableTree) c;
        SapTree sapTree = shiftTree.getTree();
        int id = sapTree.getID();
        if (!(id == 0) && tree.hasFocus()) { //JTree
            int trans = 0;
            if (id == 1/*TREE*/ || (id == 2 /*TABLE*/ && 
                    sapTree.getWithHeader())) {
                trans = sapTree.getScrollManager().getHierarchyOffset();
            }

            Rectangle rect = shiftTree.getFocusRect();

            if (rect != null && rect.width > 0) {
                FrogBorders.FocusBorder.drawFocusRect(g, rect.x+trans, rect.y, rect.width, rect.height);
            }
        }
    }

    /**
     * An expand control the superclass would paint is hidden when the SapTree has a header and the
     * row indent minus the hierarchy offset exceeds the hierarchy header width. For example, rowX
     * 120, offset 30 and width 80 give 90 > 80, so no control is painted. The path depth drops by
     * one when the root is hidden.
     */
    protected boolean shouldPaintExpandControl(TreePath path,
                                        int row, boolean isExpanded,
                                        boolean hasBeenExpanded,
                                        boolean isLeaf) {
        boolean paintIt = super.shouldPaintExpandControl(path, row, isExpanded,
                hasBeenExpanded, isLeaf);
        if (paintIt) {
            ShiftableTree st = (ShiftableTree)tree;
            if (st.getTree().getWithHeader()) {
                int pathCount = path.getPathCount();
                if (!st.isRootVisible())
                    pathCount--;
                int rowX = getRowX(row, pathCount);
                int ho = st.getTree().getScrollManager().getHierarchyOffset();
                if (rowX - ho > st.getTree().getHierarchyHeaderWidth())
                    paintIt = false;
            }
        }
        return paintIt;
    }

    protected void paintRow(Graphics g, Rectangle clipBounds,
		       Insets insets, Rectangle bounds, TreePath path,
		       int row, boolean isExpanded, boolean hasBeenExpanded, 
                       boolean rendererLeaf) {
        ShiftableTree st = (ShiftableTree)tree;
        int pathCount = path.getPathCount();
        if (!st.isRootVisible())
            pathCount--;

        // The row's x indent is stored under SAPnodePosition before delegating, so code run inside
        // super.paintRow can read the current row's position. The depth is adjusted for a hidden
        // root the same way as in shouldPaintExpandControl.
        st.putClientProperty("SAPnodePosition", getRowX(row, pathCount));
        
        super.paintRow(g, clipBounds, insets, bounds, path,
                row, isExpanded, hasBeenExpanded, rendererLeaf);
    }

}
