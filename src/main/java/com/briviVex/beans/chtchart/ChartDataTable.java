/*
 * Draws a chart's data table as a grid with one row per series and one column per category, each
 * cell showing that chart cell's number. prepareGrid rebuilds everything from the chart before
 * each base layout. It fills the column headers with category labels and the row headers with
 * series labels and legend keys of one shared width. It then fills the cells with formatted values
 * and maps the category axis's zoomed view to the range of visible columns. Horizontal scrolling
 * writes the view start back to the same axis, so the table and the axis share one view position.
 * A popup item or a double click opens a dialog, and its OK result is kept as one undo step.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.data.ICDataCell;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.gui.dialog.ICPropertySheet;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLabel;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.gui.shapes.ICShapeTable;
import com.briviVex.util.ICUndoObject;
import com.briviVex.util.Size;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.AdjustmentEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class ChartDataTable extends ICShapeTable implements CHTConstant, ActionListener {
    CHTBorder border;
    CHTFont font;
    /**
     * Copied into every row header on each prepareGrid and saved with the undo state.
     */
    boolean showLegendKey = true;
    ICShapeChart chart;
    ChartGlobalData globals;

    public ChartDataTable(ICShapeContainer shapeContainer, ICShapeLayer shapeLayer, ICShapeChart icshapechart) {
        super(shapeContainer, shapeLayer);
        visible = false;
        moveable = false;
        trackable = false;
        layoutTable.alignCellsToHeaderCols = true;
        layoutTable.alignCellsToHeaderRows = true;
        chart = icshapechart;
        globals = icshapechart.globals;
        border = new CHTBorder(icshapechart, stroke);
        font = new CHTFont(icshapechart);
        // Created with argument 0 from the global factory, and given only to non-empty cells in
        // prepareGrid.
        textformat = globals.getTextFormatFactory().create(0);
    }

    /**
     * The base flag must be on and every series' chart type must be a member of the DataTable
     * group, so one series outside that group hides the whole table. With no series, the base flag
     * alone decides.
     */
    public boolean getVisible() {
        if (!super.getVisible()) return false;
        for (int j = 0; j < chart.series.length; j++) 
            if (!chart.groupSpecial.getMember(chart.series[j].charttype).isMember(chart.groupSpecial.getGroupID("DataTable")))
                return false;

        return true;
    }

    public void setVisible(boolean flag) {
        // Invalidating, revalidating and repainting the container makes the chart lay out again
        // with or without the table.
        super.setVisible(flag);
        shapeContainer.invalidate();
        shapeContainer.revalidate();
        shapeContainer.repaint();
    }

    public boolean isHit(int i, int j) {
        // While the chart's selection is 1 or 4, the table ignores every hit.
        if (chart.getSelection() == 1 || chart.getSelection() == 4) return false;
        else return super.isHit(i, j);
    }

    protected void prepareGrid() {
        // A hidden table skips both the rebuild and the base layout.
        if (!getVisible()) return;
        ChartDataTableRowHeader chartdatatablerowheader = null;
        // cx counts category columns and cy counts series rows, and createGrid sizes the header
        // and cell arrays from them.
        Size size = new Size(chart.getCategoryCount(), chart.series.length);
        int maxKeyWidth = 0;
        createGrid(size.cx, size.cy);
        for (int j = 0; j < size.cx; j++) 
            if (headerCols[j] != null) {
                ICShapeLabel icshapelabel = (ICShapeLabel)headerCols[j];
                icshapelabel.setPads(50, 100);
                icshapelabel.getFont().set(font.icFont);
                icshapelabel.setText(chart.getLabelCellCategory(j, 0).getString());
            }
        

        int k;
        for (k = 0; k < size.cy; k++) {
            // The cast relies on createHeaderRow, which puts a ChartDataTableRowHeader into each
            // empty row slot.
            chartdatatablerowheader = (ChartDataTableRowHeader)headerRows[k];
            chartdatatablerowheader.showLegendKey = showLegendKey;
            chartdatatablerowheader.header.getFont().set(font.icFont);
            chartdatatablerowheader.header.setText(chart.getLabelCellSeries(0, k).getString());
            chartdatatablerowheader.legendKey.border.set(chart.series[k].border);
            chartdatatablerowheader.legendKey.interior.set(chart.series[k].interior);
            chartdatatablerowheader.legendKey.marker.set(chart.series[k].marker);
            // Keys in the table always use a marker of size 250, whatever the series' own marker
            // size is.
            chartdatatablerowheader.legendKey.marker.autoSize = 250;
            chartdatatablerowheader.legendKey.marker.size = 250;
            chartdatatablerowheader.legendKey.setKey(chart.series[k]);
            // Each key is capped at 500, and maxKeyWidth keeps the widest. For example, widths 300,
            // 700 and 450 become 300, 500 and 450, and maxKeyWidth is 500.
            chartdatatablerowheader.legendKey.keyWidth = java.lang.Math.min(chartdatatablerowheader.legendKey.keyWidth, 500);
            maxKeyWidth = java.lang.Math.max(maxKeyWidth, chartdatatablerowheader.legendKey.keyWidth);
        }

        // This second pass is needed because the widest key is known only after the first loop.
        // Giving every key that width lines up the series labels in one column.
        for (k = 0; k < size.cy; k++) {
            chartdatatablerowheader = (ChartDataTableRowHeader)headerRows[k];
            chartdatatablerowheader.legendKey.keyWidth = maxKeyWidth;
        }

        for (int l = 0; l < size.cx; l++) {
            for (k = 0; k < size.cy; k++) 
                if (cells[k][l] != null) {
                    // The chart cell is addressed as (category, series), while the grid arrays are
                    // indexed row first, as [series][category].
                    ICDataCell icdatacell = chart.getCell(l, k);
                    ICShapeLabel cellLabel = (ICShapeLabel)cells[k][l];
                    cellLabel.setPads(75, 75);
                    cellLabel.getFont().set(font.icFont);
                    // An EMPTY cell shows nothing, with no format. Any other mode shows the double
                    // through textformat.
                    if (icdatacell.getMode() != ICDataCell.EMPTY) {
                        cellLabel.setTextFormat(textformat);
                        cellLabel.setUseTextFormat(true);
                        cellLabel.setText("" + icdatacell.getDouble());
                    } else {
                        cellLabel.setTextFormat(null);
                        cellLabel.setUseTextFormat(false);
                        cellLabel.setText("");
                    }
                }
        }

        // With a manual zoom on the category axis, the columns follow the axis view: actualCol is
        // the view start and visibleCols is the scale span divided by the zoom value. For example,
        // scale 0 to 12, zoom 4 and start 2 show 3 columns, from 2 to 4. Vertical types read
        // axes[0] and horizontal types read axes[1], while XY types and automatic zoom fall
        // through to show every column.
        if (chart.axesGroups[0].hasVerticalChartType() && !chart.axesGroups[0].hasXYChartType() && !chart.axesGroups[0].axes[0].axis2D.getZoomAutomatic()) {
            layoutTable.actualCol = (int)chart.axesGroups[0].axes[0].axis2D.getViewStartAt();
            layoutTable.visibleCols = (int)((chart.axesGroups[0].axes[0].axis2D.getScaleMax() - chart.axesGroups[0].axes[0].axis2D.getScaleMin()) / chart.axesGroups[0].axes[0].axis2D.getZoomValue());
        } else if (chart.axesGroups[0].hasHorizontalChartType() && !chart.axesGroups[0].hasXYChartType() && !chart.axesGroups[0].axes[1].axis2D.getZoomAutomatic()) {
            layoutTable.actualCol = (int)chart.axesGroups[0].axes[1].axis2D.getViewStartAt();
            layoutTable.visibleCols = (int)((chart.axesGroups[0].axes[1].axis2D.getScaleMax() - chart.axesGroups[0].axes[1].axis2D.getScaleMin()) / chart.axesGroups[0].axes[1].axis2D.getZoomValue());
        } else {
            layoutTable.actualCol = 0;
            layoutTable.visibleCols = size.cx;
        }
        // The base layout runs last, so that it uses the column window set above.
        super.prepareGrid();
    }

    protected void createHeaderRow(int i, int j) {
        // A header already in the slot is kept, and only an empty slot gets a new one.
        if (headerRows[j] == null) headerRows[j] = new ChartDataTableRowHeader(shapeContainer, shapeLayer, chart);
    }

    protected boolean isHitShape(int i, int j) {
        if (!super.isHitShape(i, j)) return false;
        else {
            // A hit fires the select event with code 32 only while shapeContainer.checkTT is
            // false.
            if (!shapeContainer.checkTT) chart.fireSelectEvent("", 32, -1, -1);
            return true;
        }
    }

    protected String getTooltipText(int i, int j) {
        if (chart.activeDialog) return "";
        // The hit test runs first so that selection is current. Only selection 0 gives text, taken
        // from UI list item 22168, and an active chart dialog gives an empty string.
        isHitShape(i, j);
        String s = "";
        switch (selection) {
        case 0:
            s = globals.uiManager.listItems.get(22168).text;
            break;
        }
        return s;
    }

    protected void fillPopupMenu(JPopupMenu jpopupmenu) {
        super.fillPopupMenu(jpopupmenu);
        Object obj = null;
        // Only selection 0 adds the item from list entry 22167, and its command DATATABLE leads
        // back to actionPerformed.
        switch (selection) {
        case 0:
            JMenuItem jmenuitem = globals.uiManager.createMenuItem(22167);
            jmenuitem.setActionCommand("DATATABLE");
            jmenuitem.addActionListener(this);
            jpopupmenu.add(jmenuitem);
            break;
        }
    }

    void showDlg() {
        // Nothing happens when dialogs are disallowed or one is already shown. The shown flag is
        // set before the dialog opens and cleared after it returns.
        if (!chart.allowDialogs || isDialogShown()) {
            return;
        }
        activateDialogShown();
        // A running chart timer is stopped here and is not restarted by this method.
        if (chart.chartTimer.isRunning()) {
            chart.chartTimer.stop();
        }
        switch (selection) {
        case 0:
            DLGDataTable dlgdatatable = new DLGDataTable(shapeContainer.getParentFrame(), chart);
            ICChartLayer shapeChartLayer = (ICChartLayer)shapeLayer;
            // The undo object captures the table before the dialog edits it, and it is stored only
            // when the dialog closes with OK.
            ICUndoObject icundoobject = new ICUndoObject(shapeChartLayer.groupChart.table, globals.uiManager.listItems.get(22166).text);
            dlgdatatable.set(shapeChartLayer.groupChart.table);
            dlgdatatable.setVisible(true);
            if (dlgdatatable.buttonClosedWith == ICPropertySheet.OK) storeUndoItem(icundoobject);
            break;
        }
        deactivateDialogShown();
    }

    boolean isAttached() {
        if (chart == null) return false;
        // True only for charts that are not 3D and whose first axis exists, has
        // getAxisBetweenCategories set and has type 0. A null chart gives false.
        if (!chart.axesGroups[0].has3DChartType() && chart.axesGroups[0].axes[0] != null && chart.axesGroups[0].axes[0].getAxisBetweenCategories() && chart.axesGroups[0].axes[0].getType() == 0) return true;
		return false;
	}

	public void actionPerformed(ActionEvent actionevent) {
		String s = actionevent.getActionCommand();
		JMenuItem jmenuitem = (JMenuItem)actionevent.getSource();
		// The listener detaches itself from the item before handling the command.
		jmenuitem.removeActionListener(this);
		if (s == "DATATABLE") showDlg();
	}

	public void adjustmentValueChanged(AdjustmentEvent adjustmentevent) {
		int viewStart = 0;
		// Only settled values from the visible horizontal bar are handled. Events are ignored
		// while scrollHorizontalUpdate is set or while the value is still adjusting.
		if (adjustmentevent.getSource() == scrollHorizontal && scrollHorizontal.isVisible() && !scrollHorizontalUpdate && !scrollHorizontal.getValueIsAdjusting()) {
			Size size = getSizeGrid();
			if (chart.axesGroups[0].hasVerticalChartType() && !chart.axesGroups[0].axes[0].axis2D.getZoomAutomatic()) {
				viewStart = adjustmentevent.getValue();
				// The start is clamped to the range 0 to columns - visibleCols. With 10 columns
				// and 3 visible, a value of 9 becomes 7 and -1 becomes 0.
				viewStart = java.lang.Math.max(0, java.lang.Math.min(size.cx - layoutTable.visibleCols, viewStart));
				chart.axesGroups[0].axes[0].axis2D.setViewStartAt(viewStart);
			}
			if (chart.axesGroups[0].hasHorizontalChartType() && !chart.axesGroups[0].axes[1].axis2D.getZoomAutomatic()) {
				viewStart = adjustmentevent.getValue();
				// The horizontal-type branch also clamps against columns and visibleCols.
				viewStart = java.lang.Math.max(0, java.lang.Math.min(size.cx - layoutTable.visibleCols, viewStart));
				chart.axesGroups[0].axes[1].axis2D.setViewStartAt(viewStart);
			}
		}
		// The base class handles the event after the axis view has been updated.
		super.adjustmentValueChanged(adjustmentevent);
	}

	public void processMouseEvent(ICGfxMouseEvent icgfxmouseevent) {
		super.processMouseEvent(icgfxmouseevent);
		switch (icgfxmouseevent.id()) {
		default:
			break;
		case 500:
			// Two clicks with any selection fire the double-click event with code 32, and then
			// open the dialog.
			if (icgfxmouseevent.clicks() == 2 && selection != -1) {
				chart.fireDblClickEvent("", 32, -1, -1);
				showDlg();
			}
			break;
		}
	}

	public void storeUndo(ObjectOutputStream objectoutputstream) throws IOException {
		super.storeUndo(objectoutputstream);
		// Written after the base state and before border and font, and restoreUndo reads them back
		// in this same order.
		objectoutputstream.writeBoolean(showLegendKey);
		border.storeUndo(objectoutputstream);
		font.storeUndo(objectoutputstream);
	}

	public void restoreUndo(ObjectInputStream objectinputstream) throws ClassNotFoundException, IOException {
		super.restoreUndo(objectinputstream);
		showLegendKey = objectinputstream.readBoolean();
		border.restoreUndo(objectinputstream);
		font.restoreUndo(objectinputstream);
	}
}
