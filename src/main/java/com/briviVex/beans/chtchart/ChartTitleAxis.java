/*
 * Provides a movable label shape for either the title or the unit caption of one chart axis,
 * chosen by type. The label counts as visible only while both it and its axis are visible. Hitting
 * it clears the chart's own selection and fires a select event that carries the axis group and
 * direction. The popup menu or a double-click opens a dialog on the matching axis title object,
 * and dragging the label records its old bounds for undo.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.gui.ICUIItemList;
import com.briviVex.gui.dialog.ICPropertySheet;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLabel;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.gui.shapes.ICUndoShapeBounds;
import com.briviVex.gui.shapes.event.ICShapeEvent;
import com.briviVex.util.ICUndoObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

class ChartTitleAxis extends ICShapeLabel implements CHTConstant, ActionListener {
    ICShapeChart chart;
    ChartGlobalData globals;

    /**
     * Chooses which axis title object showDlg edits: TITLE, UNIT, or, for any other value, the
     * title.
     */
    int type;
    static final int TITLE = 0;
    static final int UNIT = 1;
    
    CHTAxis axis = null;
    
/* METHODS
-------------------------------------------------------------------------------------------*/
    /**
     * Constructor.
     * 
     * @param sContainer the shape container this object belongs to
     * @param sLayer the shape container layer this object belongs to
     */
    public ChartTitleAxis(ICShapeContainer sContainer, ICShapeLayer sLayer, ICShapeChart chart, CHTAxis axis, int type) {
        super(sContainer, sLayer);

        visible = false;
        selectable = true;
        trackable = false;
        moveable = true;

        icLabel.padX = 100;
        icLabel.padY = 100;
        
        this.chart = chart;
        this.globals = chart.globals;
        this.axis = axis;
        this.type = type;
    }

    /**
     * For example, a label set visible on a hidden axis still reports false, so the label follows
     * its axis.
     */
    public boolean getVisible() {
        return super.getVisible() && axis.getVisible();
    }
    
    protected void updatePreferredSize() {
        super.updatePreferredSize();
    }
    
    /**
     * Reacts only when the superclass reports a hit, and takes no action while the container is
     * only checking for a tooltip.
     */
    protected boolean isHitShape(int x, int y) {
        if (!super.isHitShape(x, y)) return false;
        
        // reset the chart selection and fire select event unless the container is only checking
        if (!shapeContainer.checkTT) {
            // The chart selection is cleared rather than set, and the select event names this
            // label's axis by its group and direction.
            chart.resetSelection();
            chart.fireSelectEvent("", 28, axis.getAxesGroup(), axis.getDirection());
        }
        
        return true;
    }    
    
    protected void fillPopupMenu(JPopupMenu popup) {
        super.fillPopupMenu(popup);
        
        JMenuItem item = null;

        switch (selection) {
            case 0:
                item = globals.uiManager.createMenuItem(23030);
                item.setActionCommand("AXISTITLE");
                item.addActionListener(this);
                popup.add(item);
                break;
        }
    }
    
    /**
     * Returns early when dialogs are disallowed or one is already open, and stops the chart timer
     * for as long as the dialog is shown.
     */
    protected void showDlg() {
        if (!chart.allowDialogs) return;
        if (isDialogShown()) return;
        activateDialogShown();

        if (chart.chartTimer.isRunning()) {
            chart.chartTimer.stop();
        }
        
        ICUIItemList items = globals.uiManager.listItems;
        
        switch (selection) {
            case 0:
                DLGAxisTitle dlg = new DLGAxisTitle(shapeContainer.getParentFrame(), chart);
                ICChartLayer sLayer = (ICChartLayer)chart.getShapeLayer();
                CHTAxisTitle axisTitle;
                
                switch (type) {
                    case TITLE:
                        axisTitle = axis.getAxisTitle();
                        break;
                    case UNIT:
                        axisTitle = axis.getAxisTitleUnit();
                        break;
                    default:
                        axisTitle = axis.getAxisTitle();
                        break;
                }
                // The undo item is created before the dialog edits the axis title and is stored
                // only if the dialog closes with OK.
                ICUndoObject uItem = new ICUndoObject(axisTitle, items.get(23032).text);
                dlg.set(axisTitle);
                dlg.setVisible(true);
                if (dlg.buttonClosedWith == ICPropertySheet.OK) {
                    storeUndoItem(uItem);
                }
                break;
        }

        deactivateDialogShown();
    }

    public void actionPerformed(ActionEvent event) {
        String command = event.getActionCommand();
        
        ((JMenuItem) event.getSource()).removeActionListener(this);
        if (command == "AXISTITLE") {
            showDlg();
        }
    }
    
    public void processMouseEvent(ICGfxMouseEvent event) {
        ICChartLayer sLayer = (ICChartLayer)shapeLayer;
        ICUIItemList items = globals.uiManager.listItems;
        
        switch (event.id()) {
            case MouseEvent.MOUSE_RELEASED:
                // Handled before the superclass sees the release: a finished drag with a non-zero
                // offset stores the label's bounds for undo, while a release with cXnow and cYnow
                // both 0 stores nothing.
                switch (tracking) {
                    case 0:
                        if (event.repaint()) {
                            if (event.cXnow!=0 || event.cYnow!=0) {
                                storeUndoItem(new ICUndoShapeBounds(shapeContainer, this, items.get(15002).text));
                            }
                        }

                        break;
                }
                break;
        }

        super.processMouseEvent(event);

        switch (event.id()) {
            case MouseEvent.MOUSE_CLICKED:
                // A double-click fires the chart's double-click event with this axis's group and
                // direction only when something is selected, and then opens the dialog.
                if (event.clicks()==2 && selection!=-1) {
                    chart.fireDblClickEvent("", 28, axis.getAxesGroup(), axis.getDirection());
                    showDlg();
                }
                break;
        }
    }    
    
    protected void processShapeEvent(ICShapeEvent event) {
        super.processShapeEvent(event);
        
        switch (event.getID()) {
            // When the superclass raises shape event 22, the chart's listeners are told that its
            // data changed.
            case 22:
                chart.fireChangeDataEvent();
                break;
        }
    }    
}
