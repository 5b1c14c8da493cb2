package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.gui.dialog.ICPropertySheet;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLabel;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.gui.shapes.event.ICShapeEvent;
import com.briviVex.util.ICUndoObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * A shape prepared to handle and display a chart title.
 */

class ChartTitle extends ICShapeLabel implements CHTConstant, ActionListener { 
    ICShapeChart chart;
    ChartGlobalData globals;
    
    /**
     * Set to -1 once the title is dragged while the chart layout is automatic.
     */
    int position;
    
/* METHODS
-------------------------------------------------------------------------------------------*/
    /**
     * Constructor.
     * 
     * @param sContainer the shape container this object belongs to
     * @param sLayer the shape container layer this object belongs to
     */
    public ChartTitle(ICShapeContainer sContainer, ICShapeLayer sLayer, ICShapeChart chart) {
        super(sContainer, sLayer);

        visible = false;
        selectable = true;
        trackable = false;
        moveable = true;
        adjustToContainerBounds = true;
        
        icLabel.padX = 100;
        icLabel.padY = 100;
        
        this.chart = chart;
        this.globals = chart.globals;
        
        position = 1;
    }
    
    /**
     * Paints the object.
     * 
     * @param g the graphics context using which the object will be painted
     * @param insets the insets of the area that should be repainted. <code>Insets</code> apply in the global coordinate system
     */
    public void paint(ICGraphics g, ICInsets insets) {
        super.paint(g, insets);
    }
    
    /**
     * Checks hit.
     * 
     * @param x the horizontal coordinate in the local coordinate system of the hit
     * @param y the vertical coordinate in the local coordinate system of the hit
     * @return true if the point of coordinates x/y is contained within the object
     */
    protected boolean isHitShape(int x, int y) {
        // A miss returns at once, with no selection or event side effects.
        if (!super.isHitShape(x, y)) return false;
        
        // select and fire select event unless the container is only checking
        if (!shapeContainer.checkTT) {
            chart.select(28, false);
            chart.fireSelectEvent("", 28, -1, -1);
        }
        
        return true;
    }
    
    protected void fillPopupMenu(JPopupMenu popup) {
        super.fillPopupMenu(popup);
        
        JMenuItem item = null;

        switch (selection) {
            case 0:
                item = globals.uiManager.createMenuItem(23031);
                item.setActionCommand("CHARTTITLE");
                item.addActionListener(this);
                popup.add(item);
                break;
        }
    }

    protected void showDlg() {
        if (!chart.allowDialogs) return;
        if (isDialogShown()) return;
        activateDialogShown();

        if (chart.chartTimer.isRunning()) {
            chart.chartTimer.stop();
        }
        
        switch (selection) {
            case 0:
                DLGTitle dlg = new DLGTitle(shapeContainer.getParentFrame(), chart);
                // Requires the shape layer to be an ICChartLayer. The dialog and undo item act on
                // the layer's title object, which need not be this shape.
                ICChartLayer sLayer = (ICChartLayer)shapeLayer;
                ICUndoObject uItem = new ICUndoObject(sLayer.title, globals.uiManager.listItems.get(23033).text);
                dlg.set(sLayer.title);
                dlg.setVisible(true);
                // Undo is recorded only when the dialog closes with OK.
                if (dlg.buttonClosedWith == ICPropertySheet.OK) {
                    storeUndoItem(uItem);
                }
                break;
        }

        deactivateDialogShown();
    }

    public void actionPerformed(ActionEvent event) {
        JMenuItem src = (JMenuItem) event.getSource();
        String command = event.getActionCommand();
        
        // Each menu item triggers this listener only once; fillPopupMenu attaches it to fresh
        // items.
        src.removeActionListener(this);
        if (command == "CHARTTITLE") {
            showDlg();
        }
    }
    
    public void processMouseEvent(ICGfxMouseEvent event) {
        ICChartLayer sLayer = (ICChartLayer)shapeLayer;
        
        // Release handling runs before super.processMouseEvent, so the undo item is built before
        // the base class processes the drop.
        switch (event.id()) {
            case MouseEvent.MOUSE_RELEASED:
                switch (tracking) {
                    case 0:
                        if (event.repaint()) {
                            // A release with zero offset is a click, not a move, and records no
                            // undo.
                            if (event.cXnow!=0 || event.cYnow!=0) {
                                ICChartUndoTitleBounds uItem = new ICChartUndoTitleBounds(shapeContainer, sLayer, globals.uiManager.listItems.get(15002).text);
                                storeUndoItem(uItem);
                                
                                // Moving the title under automatic layout switches the chart to
                                // manual layout and fixes its size.
                                if (sLayer.groupChart.getLayoutAuto()) {
                                    position = -1;
                                    sLayer.groupChart.setLayoutAuto(false);
                                    sLayer.groupChart.fixSize();
                                }
                            }
                        }
                    
                        break;
                }
                break;
        }

        super.processMouseEvent(event);

        switch (event.id()) {
            case MouseEvent.MOUSE_CLICKED:
                if (event.clicks()==2 && selection!=-1) {
                    chart.fireDblClickEvent("", 28, -1, -1);
                    showDlg();
                }
                break;
        }
    }
    
    protected void processShapeEvent(ICShapeEvent event) {
        super.processShapeEvent(event);
        
        switch (event.getID()) {
            case 22:
                chart.fireChangeDataEvent();
                // A title whose text is null or empty is hidden after the change is reported.
                if (icLabel.getText()==null || icLabel.getText().length()==0) {
                    setVisible(false);
                }
                break;
        }
    }    
}
