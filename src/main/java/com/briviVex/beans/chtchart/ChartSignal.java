/*
 * Provides a chart element that is hidden at first and paints one of four shared status images,
 * picked by state, over its own background. Its stroke and paint are the border and interior
 * objects, so format edits to those show up directly when it is drawn. A right-click menu or a
 * double-click opens the format dialog or hides the element, and each change is recorded for undo.
 * getExchangeData and setExchangeData copy settings to and from an exchange object. storeUndo and
 * restoreUndo must write and read the same fields in the same order.
 */
package com.briviVex.beans.chtchart;

import com.briviVex.beans.chtchart.exchange.ExchangeChartSignal;
import com.briviVex.graphics.ICGfxMouseEvent;
import com.briviVex.graphics.ICGfxUtil;
import com.briviVex.graphics.ICGraphics;
import com.briviVex.graphics.ICInsets;
import com.briviVex.graphics.ICPaint;
import com.briviVex.graphics.ICTexture;
import com.briviVex.gui.dialog.ICPropertySheet;
import com.briviVex.gui.shapes.ICAbstractShape;
import com.briviVex.gui.shapes.ICShapeContainer;
import com.briviVex.gui.shapes.ICShapeLayer;
import com.briviVex.util.ICUndoObject;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

/**
 * Implements ActionListener itself so the menu items it builds in fillPopupMenu report back to
 * actionPerformed.
 */
class ChartSignal extends ICAbstractShape implements CHTConstant, ActionListener {
    
    // DATA
    CHTInterior interior;
    CHTBorder border;

    /**
     * Only 1 is accepted by setExchangeData.
     */
    int position;
    /**
     * Values 0 to 3 choose state1 to state4 in paint, and any other value draws no image.
     */
    int state;

    ICShapeChart chart;
    ChartGlobalData globals;
    
    /**
     * Static, so every signal shares one copy of each image; createStates loads each one the first
     * time it is needed.
     */
    static ICTexture state1;
    static ICTexture state2;
    static ICTexture state3;
    static ICTexture state4;
    
/* METHODS
-------------------------------------------------------------------------------*/
    public ChartSignal(ICShapeContainer sContainer, ICShapeLayer sLayer, ICShapeChart chart) {
        super(sContainer, sLayer);

        position = 1;
        state = 1;
        
        this.chart = chart;
        this.globals = chart.globals;
        
        visible = false;

        border = new CHTBorder(chart);
        interior = new CHTInterior(chart);
        
        // These assignments share the border and interior objects rather than copying them, so the
        // colour index set here also applies to border.stroke and interior.paint.
        this.stroke = border.stroke;
        this.stroke.colorIndex = -2;
        this.paint = interior.paint;
        this.paint.colorIndex = -2;
        
        createStates();
    }
    
    public void paint(ICGraphics g, ICInsets insets) {
        super.paint(g, insets);
        
        ICTexture texture = null;
        // The default state of 1 draws state2; a state outside 0 to 3 leaves texture null, and
        // only the background painted by super is shown.
        switch (state) {
            case 0 : texture = state1; break;
            case 1 : texture = state2; break;
            case 2 : texture = state3; break;
            case 3 : texture = state4; break;
        }
        if (texture != null) {
            ICPaint paint = envGfx.createPaint(texture);
            paint.styleTextureCustom = 0;
            paint.colorIndexTextureCustom = -2;
            g.use(ICGraphics.STROKE_NULL, paint);
            g.fillRect(insets);
        }
    }
    
    protected void updatePreferredSize() {
        // If either size is not positive, both are replaced, so a width of 1500 and height of 0
        // becomes 1500 by 700.
        if (extPreferred.cx<=0 || extPreferred.cy<=0) {
            extPreferred.cx = 1500;
            extPreferred.cy = 700;
        }
    }

    protected void fillPopupMenu(JPopupMenu popup) {
        // No menu is built in print preview or when nothing is selected; otherwise the popup is
        // cleared and rebuilt each time it opens.
        if (shapeContainer.isPreviewPrint()) {
            return;
        }
        if (selection == -1) {
            return;
        }
        
        JMenuItem item = null;
        popup.removeAll();

        switch (selection) {
            case 0:
                item = globals.uiManager.createMenuItem(22207);
                item.setActionCommand("CHTSIGNAL");
                item.addActionListener(this);
                break;
        }
        popup.add(item);
        
        // The chart's series entries sit between the format item and the delete item.
        chart.addSeriesMenu(popup);
        
        switch (selection) {
            case 0:
                popup.addSeparator();
                item = globals.uiManager.createMenuItem(22008);
                item.setActionCommand("DELETE");
                item.addActionListener(this);
                popup.add(item);
                break;
        }
    }
    
    void deleteSelection() {
        switch (selection) {
            case 0:
                // Deleting only hides the signal; the object and its settings stay in place, so
                // setting visible again restores it.
                visible = false;
                break;
        }
        resetSelection();
        
        // The container is laid out again and repainted, because hiding the signal changes the
        // space the chart has, and then the chart's listeners are told that its data changed.
        shapeContainer.invalidate();
        shapeContainer.revalidate();
        shapeContainer.repaint();
        
        chart.fireChangeDataEvent();
    }

    void showDlg() {
        // Returns early when the chart forbids dialogs or a dialog is already open, and the dialog
        // flag is cleared again once the modal dialog closes.
        if (!chart.allowDialogs) return;
        if (isDialogShown()) return;
        activateDialogShown();

        // The chart timer is stopped while the dialog is open and is not restarted here.
        if (chart.chartTimer.isRunning()) {
            chart.chartTimer.stop();
        }
        
        switch (selection) {
            case 0:
                DLGSignal dlg = new DLGSignal(shapeContainer.getParentFrame(), chart);
                // The undo item is created before the dialog edits this shape and is stored only
                // if the dialog closes with OK, so a cancelled dialog leaves no undo entry.
                ICUndoObject uItem = new ICUndoObject(this, "format signal");
                dlg.set(this);
                dlg.setVisible(true);
                if (dlg.buttonClosedWith == ICPropertySheet.OK) {
                    storeUndoItem(uItem);
                }
                break;
        }

        deactivateDialogShown();
    }

    public void actionPerformed(ActionEvent event) {
        Object src = event.getSource();
        String command = event.getActionCommand();
        
        if (!chart.allowDialogs) return;
        
        ((JMenuItem) src).removeActionListener(this);
        if (command == "DELETE") {
            String rawText = globals.uiManager.listItems.get(22008).text;
            String text = "";
            // drop mnemonic markers, "&&" stands for a literal '&'
            for (int i=0; i<rawText.length(); i++) {
                // Worked example: "&Delete" becomes "Delete", and "A&&B" becomes "A&B", because
                // only the first '&' of a pair is kept.
                if (rawText.charAt(i) != '&' || i<rawText.length()-1 && rawText.charAt(i+1) == '&') {
                    text += rawText.charAt(i);
                }
            }
            
            // The undo entry is stored before deleteSelection hides the signal, and its label is
            // the delete menu text with the '&' markers removed.
            storeUndoItem(this, text);
            deleteSelection();
        } else if (command == "CHTSIGNAL") {
            showDlg();
        }
    }
    
    public void createStates() {
        if (state1 == null) {
            state1 = new ICTexture(ICGfxUtil.getImageResource("signalState1.gif", this));
        }
        if (state2 == null) {
            state2 = new ICTexture(ICGfxUtil.getImageResource("signalState2.gif", this));
        }
        if (state3 == null) {
            state3 = new ICTexture(ICGfxUtil.getImageResource("signalState3.gif", this));
        }
        if (state4 == null) {
            state4 = new ICTexture(ICGfxUtil.getImageResource("signalState4.gif", this));
        }
    }
    
    public void processMouseEvent(ICGfxMouseEvent event) {
        super.processMouseEvent(event);
        switch (event.id()) {
            
            case MouseEvent.MOUSE_CLICKED:
                // A double-click on selection 0 fires the chart's double-click event first, and
                // then any selection opens the dialog.
                if (event.clicks()==2) {
                    switch (selection) {
                        
                        case 0:
                            chart.fireDblClickEvent("", 39, -1, -1);
                            break;    
                    }
                    
                    // show dialog
                    if (selection!=-1) {
                        showDlg();
                    }
                }
                break;
        }
    }
    
    void getExchangeData(ExchangeChartSignal exData) {
        exData.position = position;
        exData.visible = visible;
        exData.width = extPreferred.cx;
        
        border.getExchangeData(exData.border);
        interior.getExchangeData(exData.interior);
    }
    
    void setExchangeData(ExchangeChartSignal exData) throws IllegalArgumentException {
        // Any position other than 1 throws before a field is assigned, so a rejected exchange
        // leaves the signal unchanged.
        if (exData.position < 1 || exData.position > 1) {
            throw new IllegalArgumentException("ChartSignal.position : "+exData.position );
        }
        
        this.position = exData.position;
        this.visible = exData.visible;
        // The exchanged width becomes the preferred width; the preferred height is not part of the
        // exchange.
        this.extPreferred.cx = exData.width;
        
        border.setExchangeData(exData.border);
        interior.setExchangeData(exData.interior);
        invalidate();
    }
    
    public void storeUndo(ObjectOutputStream oos) throws IOException {
        super.storeUndo(oos);

        // The fields are written after the superclass data in the order position, state, border,
        // interior; restoreUndo must read them in that order.
        oos.writeInt(this.position);
        oos.writeInt(this.state);

        this.border.storeUndo(oos);
        this.interior.storeUndo(oos);
    }

    public void restoreUndo(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        super.restoreUndo(ois);

        this.position = ois.readInt();
        this.state = ois.readInt();

        this.border.restoreUndo(ois);
        this.interior.restoreUndo(ois);
    }
}
