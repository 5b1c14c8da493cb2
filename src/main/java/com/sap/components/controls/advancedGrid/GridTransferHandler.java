/*
 * Moves grid cell text between the grid, the clipboard and drag-and-drop. createTransferable turns
 * the current cell or the selected block into tab- and newline-separated text. exportAsDrag passes
 * a mouse gesture to one shared recognizer. That recognizer calls DragHandler, which starts the
 * drag and later reports the outcome through exportDone, where only a MOVE deletes the source
 * cells. importData refuses read-only grids and multi-area selections, then picks a text flavor
 * with selectBestPlainTextFlavor and gives the grid a Reader to paste from. The flavor list and
 * the recognizer are static, so every instance shares them.
 */
package com.sap.components.controls.advancedGrid;

import com.sap.platin.base.control.grid.Grid;
import com.sap.platin.base.control.grid.GridSelectionModel;
import com.sap.platin.base.notification.Notify;
import com.sap.platin.base.util.Language;

import java.awt.GraphicsEnvironment;
import java.awt.Image;
import java.awt.Point;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.datatransfer.UnsupportedFlavorException;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragGestureRecognizer;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceContext;
import java.awt.dnd.DragSourceDragEvent;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DragSourceEvent;
import java.awt.dnd.DragSourceListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.Reader;

import javax.swing.JComponent;
import javax.swing.TransferHandler;

/**
 * TransferHandler-derived class that implements Copy, Cut, Paste
 * 
 *
 */
public class GridTransferHandler extends TransferHandler 
{
	/**
	 * Grid whose handleDelete runs after a finished move and whose handlePaste receives imported
	 * text; the component passed to each method is cast to Grid separately.
	 */
	private SapGrid mSapGrid;
	/**
	 * Drag image and its offset come from the setters and reach startDrag only when
	 * mIsDragImageSupported is true; otherwise null is passed and no image is shown.
	 */
	private Image mDNDImage;
	private Point  mDNDImageOffset;
	/**
	 * Evaluated once, at class load, for the whole process.
	 */
	private static boolean mIsDragImageSupported = DragSource.isDragImageSupported(); // Now check environment
	
	// Array of data flavours we can import
	private static DataFlavor [] supportedDataFlavors;
	
	// The single recognizer
	private static SwingDragGestureRecognizer recognizer = null;
	
	// One time static init
	static {
		try {
			supportedDataFlavors = new DataFlavor[]{
				new DataFlavor("text/plain;class=java.lang.String"),
				new DataFlavor("text/plain;class=java.io.Reader"),
				new DataFlavor("text/plain;charset=unicode;class=java.io.InputStream"),
				new DataFlavor("application/x-java-jvm-local-objectref;class=java.lang.String"),
				DataFlavor.stringFlavor,
			};	
		}
		catch (ClassNotFoundException cle) {
			// DO NOT complain! The current app does not think a class is there, and 
			// MOST PROBABLY it is right.... so we should just ignore this (of course
			// the Paste function will not work - but that is better than crash...)
			cle.printStackTrace();
		}
	}
		
	/**
	 * Listens for the whole drag: starts it, restores autoscrolling when it ends, and reports the
	 * resulting action to exportDone.
	 */
	private class DragHandler implements DragGestureListener, DragSourceListener {

         private boolean scrolls;

         public void dragGestureRecognized(DragGestureEvent dge) {
             JComponent c = (JComponent)dge.getComponent();
             GridTransferHandler th = (GridTransferHandler)c.getTransferHandler();
             Transferable t = th.createTransferable(c);
             if (t != null) {
                 // Autoscrolling is saved and switched off for the drag, then restored in
                 // dragDropEnd, or right away if startDrag throws.
                 scrolls = c.getAutoscrolls();
                 c.setAutoscrolls(false);
                 try {
                     dge.startDrag(null, mIsDragImageSupported ? th.mDNDImage : null, mIsDragImageSupported ? th.mDNDImageOffset : null, 
                    		 		t, this);
                     return;
                 } catch (RuntimeException re){
                     c.setAutoscrolls(scrolls);
                 }
             }
             // Reached when there is nothing to transfer or startDrag failed; reporting NONE keeps
             // exportDone from deleting anything.
             th.exportDone(c, t, NONE);
         }

         public void dragEnter(DragSourceDragEvent dsde) {}

         public void dragOver(DragSourceDragEvent dsde) {}

         public void dragExit(DragSourceEvent dsde) {}

         public void dragDropEnd(DragSourceDropEvent dsde) {
             DragSourceContext dsc = dsde.getDragSourceContext();
             JComponent c = (JComponent)dsc.getComponent();
             // Only a successful drop passes on its action, so source cells are deleted for a MOVE
             // only when the drop target accepted it.
             if (dsde.getDropSuccess()) {
                 ((GridTransferHandler)c.getTransferHandler()).exportDone(c, dsc.getTransferable(), dsde.getDropAction());
             } else {
                 ((GridTransferHandler)c.getTransferHandler()).exportDone(c, dsc.getTransferable(), NONE);
             }
             c.setAutoscrolls(scrolls);
         }

         public void dropActionChanged(DragSourceDragEvent dsde) {}
    }

	/**
	 * Registers no listeners of its own; exportAsDrag feeds it the triggering mouse event through
	 * gestured instead.
	 */
	private static class SwingDragGestureRecognizer extends DragGestureRecognizer {
		
		SwingDragGestureRecognizer(DragGestureListener dgl) {
			super(DragSource.getDefaultDragSource(), null, NONE, dgl);
		}
		
		/**
		 * Retargets the shared recognizer to this component, records the event and fires, so
		 * DragHandler.dragGestureRecognized runs with the chosen action.
		 */
		void gestured(JComponent c, MouseEvent e, int srcActions, int action) {
			setComponent(c);
			setSourceActions(srcActions);
			appendEvent(e);
			fireDragGestureRecognized(action, e.getPoint());
		}
			
		protected void registerListeners() {
		}
		
		protected void unregisterListeners() {
		}	
	}

	//
	// GridTransferHandler()
	// 
	public GridTransferHandler(SapGrid grid) {
		super();
		mSapGrid = grid;		
	}

	//
	//	setDNDImage()
	// 
	public void setDNDImage(Image image) {
		mDNDImage = image;
	}
	
	//
	// setDNDImageOffset()
	//
	public void setDNDImageOffset(Point p) {
		mDNDImageOffset = p;
	}
	
	//
	//  createTransferable()
	//
	protected Transferable createTransferable(JComponent c) {
		Grid table = (Grid) c;
		StringBuffer clbData = new StringBuffer();
		// need to differentiate empty selection from crossselection
		if (table.isSelectionEmpty()) {
			int curRow = table.getCurrentCellRow();
			int curCol = table.getCurrentCellCol();
			// Row 0 and column 0 are header cells, so a current cell on a header copies nothing
			// and the result is an empty string.
			if (curRow > 0 && curCol > 0) {
				clbData.append(table.lookupStyleRowCol(curRow, curCol).getValue());
			}			
		} else {			
			GridSelectionModel selModel = table.getSapGridSelectionModel();
			int minRowIdx = selModel.getMinSelectionRowIndex();
			int minColIdx =	selModel.getMinSelectionColIndex();
			// A minimum index of 0 means a header is selected, so the range runs to the full
			// count. Example: selecting only the column 3 header gives minRow 0, so rows 1 through
			// getRowCount are copied for column 3.
			int maxRowIdx = minRowIdx==0 ? table.getRowCount() : selModel.getMaxSelectionRowIndex();
			int maxColIdx = minColIdx==0 ? table.getColumnCount() : selModel.getMaxSelectionColIndex();
			
			if (minRowIdx == 0) minRowIdx = 1;	// column headers not copied within transfer data
			if (minColIdx == 0) minColIdx = 1;	// row headers not copied within transfer data
			
			for (int row = minRowIdx; row <= maxRowIdx; row++) {
				for (int col = minColIdx; col <= maxColIdx; col++) {
					// A tab goes before every column except the first, so each line has the same
					// field count even when cells are empty. Example: a row with a, an unselected
					// cell and c gives "a\t\tc".
					if (col != minColIdx) clbData.append('\t');
					// A cell counts as selected if its row header, its column header or the cell
					// itself is selected; other cells in the bounding block stay empty.
					if (selModel.isSelectedIndex(row, 0) || selModel.isSelectedIndex(0, col) || selModel.isSelectedIndex(row, col)) {
						clbData.append(table.lookupStyleRowCol(row, col).getValue());
					}
				}
				// Newlines only separate rows, so the text has no trailing newline.
				if (row < maxRowIdx) clbData.append('\n');		
			}
		}
		return new GridTransferable(clbData.toString());
	}

	//
	// exportAsDrag()
	//
	public void exportAsDrag(JComponent comp, InputEvent e, int action) {
		int srcActions = getSourceActions(comp);
		// The requested action is masked by getSourceActions, which is COPY_OR_MOVE.
		int dragAction = srcActions & action;

		if (!((Grid)comp).isDragEnabled()) return;
		// Only a mouse event can start a drag; any other input ends at exportDone with NONE.
		if (!(e instanceof MouseEvent))    dragAction = NONE;
	
		if (dragAction != NONE && !GraphicsEnvironment.isHeadless()) {
			if (recognizer == null) {
				recognizer = new SwingDragGestureRecognizer(new DragHandler());
			}
			recognizer.gestured(comp, (MouseEvent)e, srcActions, dragAction);
		} 
		else {
			exportDone(comp, null, NONE);
		}
		
	}

	//
	// exportDone()
	//
	protected void exportDone(JComponent source, Transferable data, int action) {
		// COPY and NONE leave the grid unchanged; only a completed move removes the source cells.
		if (action == MOVE) {
			mSapGrid.handleDelete();
		}
	}
	
	//
	// canImport()
	//
	public boolean canImport(JComponent comp, DataFlavor[] transferFlavors) {
		return super.canImport(comp, transferFlavors);
	}
	//
	// importData()
	//
	public boolean importData(JComponent comp, Transferable t) {
		// Explicitly disable importing on a read-only grid
		Grid grid = (Grid)comp;
		// A read-only grid refuses every import before the data is examined.
		if (grid.isReadOnly()) {
			return false;
		}
		// We don't really support Copy/Paste to/from a multi selection readily so we warn the user
		// when this constellation occurs.
		if (grid.hasMultiAreaSelection()) {
			Notify.warning("GridView", grid, Language.getLanguageString("msg_pastenotmulti", "Pasting is not possible for multi-area selections"), null, null);
			return false;
		}
		// With no matching flavor, the method returns false without reading the data.
		DataFlavor df = selectBestPlainTextFlavor(t.getTransferDataFlavors());
		if (df != null) {
			try {
				Reader textReader = df.getReaderForText(t);
				// The paste result is returned as the import result; read failures are printed and
				// reported as false.
				return mSapGrid.handlePaste(textReader);
			} catch (UnsupportedFlavorException e) {
				e.printStackTrace();
				return false;
			} catch (IOException e) {
				e.printStackTrace();
				return false;
			}
		}
		return false;
	}
	
	//
	//  selectBestPlainTextFlavor()
	// 
	public static DataFlavor selectBestPlainTextFlavor(DataFlavor[] flavors) {
        // The outer loop walks the offered flavors, so the offer order decides which flavor wins.
        // The supported flavor instance that compares equal is returned.
        for (DataFlavor df : flavors) {
            for (DataFlavor sdf : supportedDataFlavors) {
                if (sdf.equals(df)) {
                    return sdf;
                }
            }
        }
        return null;
	}
	
	//
	// getSourceActions()
	// 
	public int getSourceActions(JComponent c) {
		// Both copy and move are always offered, for any component.
		return COPY_OR_MOVE;
	}
}
