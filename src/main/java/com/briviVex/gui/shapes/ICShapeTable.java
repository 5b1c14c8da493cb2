/*
 * Adds a header shape for each column and each row around the cells of ICShapeGrid, and hands
 * measuring and placing to an ICLayoutShapeGroupTable that the constructor fills with this table.
 * A scroll bar moves the shown window by writing actualCol or actualRow of that layout; the
 * container is then invalidated and repainted, so the table is laid out again. createGrid resizes
 * the header arrays together with the grid. invalidate, revalidate, paint and registerToShapeLayer
 * pass on to each non-null header.
 */
package com.briviVex.gui.shapes;

import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;
import javax.swing.JScrollBar;

/**
 * A grid with a header above each column and before each row. Its table layout shows a window of
 * the columns and rows (actualCol, visibleCols, actualRow, visibleRows); scroll bars move that
 * window.
 */
public class ICShapeTable extends ICShapeGrid implements AdjustmentListener {

	/**
	 * createGrid gives it one entry per column; the table layout counts the columns by its length.
	 */
	public ICAbstractShape[] headerCols = new ICAbstractShape[0];
	public ICAbstractShape[] headerRows = new ICAbstractShape[0];
	public ICLayoutShapeGroupTable layoutTable;
	public JScrollBar scrollHorizontal = new JScrollBar(JScrollBar.HORIZONTAL);
	/**
	 * While true, changes to the horizontal bar's value leave actualCol as it is.
	 */
	public boolean scrollHorizontalUpdate;
	public JScrollBar scrollVertical = new JScrollBar(JScrollBar.VERTICAL);
	public boolean scrollVerticalUpdate;

	/**
	 * False until setAllowScrollVertical(true), so by default the vertical bar does not move the
	 * rows.
	 */
	private boolean allowScrollVertical;

	public ICShapeTable(ICShapeContainer container, ICShapeLayer layer) {
		super(container, layer);
		layoutTable = new ICLayoutShapeGroupTable(envGfx);
		// With this table in the layout's list, measuring and placing read this table's headers
		// and cells.
		layoutTable.add(this, layoutTable);
		shapeLayout = layoutTable;
		// The bars start hidden and outside the container until setScrollHorizontalVisible or
		// setScrollVerticalVisible is called with true.
		scrollHorizontal.setVisible(false);
		scrollVertical.setVisible(false);
		scrollHorizontal.addAdjustmentListener(this);
		scrollVertical.addAdjustmentListener(this);
	}

	public void addAdjustmentListener(AdjustmentListener listener) {
		scrollHorizontal.addAdjustmentListener(listener);
		scrollVertical.addAdjustmentListener(listener);
	}

	public void removeAdjustmentListener(AdjustmentListener listener) {
		scrollHorizontal.removeAdjustmentListener(listener);
		scrollVertical.removeAdjustmentListener(listener);
	}

	/**
	 * A scroll bar moved by the user shows the columns or rows from its value on.
	 */
	public void adjustmentValueChanged(AdjustmentEvent event) {
		// The bar's value becomes the first shown index: a value of 3 shows the columns from 3 on.
		if (event.getSource() == scrollHorizontal && !scrollHorizontalUpdate)
			layoutTable.actualCol = event.getValue();
		else if (event.getSource() == scrollVertical && !scrollVerticalUpdate && allowScrollVertical)
			layoutTable.actualRow = event.getValue();
		else
			return;
		// The container's invalidate reaches invalidateShapes, so the new window is laid out at
		// the next paint.
		shapeContainer.invalidate();
		shapeContainer.repaint();
	}

	public void setAllowScrollVertical(boolean allow) {
		allowScrollVertical = allow;
	}

	public void setScrollHorizontalVisible(boolean visible) {
		scrollHorizontal.setVisible(visible);
		// The container adds a bar only when the bar is not already its child, so calling this
		// again does not add it twice.
		if (visible)
			shapeContainer.add(scrollHorizontal);
		else
			shapeContainer.remove(scrollHorizontal);
	}

	public void setScrollVerticalVisible(boolean visible) {
		scrollVertical.setVisible(visible);
		if (visible)
			shapeContainer.add(scrollVertical);
		else
			shapeContainer.remove(scrollVertical);
	}

	/**
	 * The grid's cells, and a header for each column and row.
	 */
	protected void createGrid(int cols, int rows) {
		super.createGrid(cols, rows);
		// Headers whose indexes still exist are kept. Growing from 2 to 4 columns keeps headers 0
		// and 1 and creates new ones for 2 and 3; shrinking drops the rest.
		ICAbstractShape[] cols0 = headerCols, rows0 = headerRows;
		headerCols = new ICAbstractShape[cols];
		headerRows = new ICAbstractShape[rows];
		for (int c = 0; c < cols; c++) {
			if (c < cols0.length)
				headerCols[c] = cols0[c];
			// The create methods fill only empty slots, so kept headers stay unchanged.
			createHeaderCol(c, 0);
		}
		for (int r = 0; r < rows; r++) {
			if (r < rows0.length)
				headerRows[r] = rows0[r];
			createHeaderRow(0, r);
		}
	}

	protected void createHeaderCol(int col, int row) {
		if (headerCols[col] == null)
			headerCols[col] = new ICShapeLabel(shapeContainer, shapeLayer);
	}

	protected void createHeaderRow(int col, int row) {
		if (headerRows[row] == null)
			headerRows[row] = new ICShapeLabel(shapeContainer, shapeLayer);
	}

	protected void updatePreferredSize() {
		// The stored size is reused while both its width and its height are above 0.
		if (extPreferred.cx > 0 && extPreferred.cy > 0)
			return;
		layoutGrid.init(cells);
		extPreferred.set(layoutTable.getPreferredSize());
		// Padding is added on both sides: a layout of 200x100 with padX 4 and padY 2 gives
		// 208x104.
		extPreferred.cx += padX * 2;
		extPreferred.cy += padY * 2;
	}

	public void invalidate() {
		for (int i = 0; i < headerCols.length; i++)
			if (headerCols[i] != null)
				headerCols[i].invalidate();
		for (int i = 0; i < headerRows.length; i++)
			if (headerRows[i] != null)
				headerRows[i].invalidate();
		super.invalidate();
	}

	protected void revalidate() {
		super.revalidate();
		for (int i = 0; i < headerCols.length; i++)
			if (headerCols[i] != null)
				headerCols[i].revalidate();
		for (int i = 0; i < headerRows.length; i++)
			if (headerRows[i] != null)
				headerRows[i].revalidate();
	}

	protected void layout(ICInsets ins) {
		// Deflating and then inflating by the same amounts leaves the caller's insets as they
		// were.
		ins.deflate(padX, padY);
		super.layout(ins);
		ins.inflate(padX, padY);
	}

	/**
	 * The grid and its lines, then the headers.
	 */
	public void paint(ICGraphics g, ICInsets ins) {
		// Headers are painted after the grid, so they lie on top of it.
		super.paint(g, ins);
		for (int i = 0; i < headerCols.length; i++)
			if (headerCols[i] != null)
				headerCols[i].paint(g);
		for (int i = 0; i < headerRows.length; i++)
			if (headerRows[i] != null)
				headerRows[i].paint(g);
	}

	public void registerToShapeLayer(ICShapeLayer layer) {
		super.registerToShapeLayer(layer);
		for (int i = 0; i < headerCols.length; i++)
			if (headerCols[i] != null)
				headerCols[i].registerToShapeLayer(layer);
		for (int i = 0; i < headerRows.length; i++)
			if (headerRows[i] != null)
				headerRows[i].registerToShapeLayer(layer);
	}
}
