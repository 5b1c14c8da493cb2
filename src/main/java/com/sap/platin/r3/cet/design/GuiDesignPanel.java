package com.sap.platin.r3.cet.design;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.cet.GuiContainerShell;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.cet.GuiShellLayoutMgr;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.trace.T;

import java.awt.Cursor;
import java.awt.Point;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.MouseMotionListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;

/**
 * This is the panel which is added to the GuiContainerShell instead of the currently visible GuiShell
 */
public class GuiDesignPanel extends GuiVContainer {

    /** Perforce version id */
    public static final String __PerforceId =
        "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/design/GuiDesignPanel.java#1 $";

    /** Size of the border */
    public static final int kBorderSize = 5;

    /** Current GuiContainerShell */
    private  GuiContainerShell mContainerShell;

    /** The SwingShellDelegate of the container shell */
    private JComponent mContainerShellDelegate;

    /** Currently selected GuiShell, finally aligned to this */
    private GuiShell mShell;

    /** last remembered mouse position */
    private Point mLastMousePoint;

    /** The mouseListener needed for resizing */
    private DesignPanelMouseListener mMouseListener;

    /** Border instance */
    private ResizeBorder mResizeBorder;

    /** Stores the previous alignment of a GuiShell to reset it when removing the GuiShell */
    private int mAlignment;

    /**
     * Creates a new instance of <code>GuiDesignPanel</code>.
     * @param shell - the GuiContainerShell of the GuiShell
     * @param shellDelegate - the Swing delegate of the container shell
     */
    public GuiDesignPanel(GuiContainerShell shell, JComponent shellDelegate) {
        if (T.race("DESIGN")) {
        	T.race("DESIGN", "new GuiDesignPanel");
        }

        /* create underlying delegate */
        mAWTComponent = new JPanel();

        mContainerShell = shell;
        mContainerShellDelegate = shellDelegate;
        mAlignment = 0;

		// absolute positioning for top element
		delegate().setLayout(null);

        // The border also records where its sizing squares are, and setResizeCursor queries it for
        // the cursor.
        mResizeBorder = new ResizeBorder();
        delegate().setBorder(mResizeBorder);

        // Make panel able to change cursor when it is marked for resize
        mMouseListener = new DesignPanelMouseListener(this, mContainerShellDelegate);
        delegate().addMouseListener(mMouseListener);
        // Registering as a motion listener is what delivers mouseDragged and mouseMoved;
        // addMouseListener alone brings only press and click events.
        delegate().addMouseMotionListener(mMouseListener);

        setLayoutMgr(new GuiShellLayoutMgr());

    }

    /**
     * adds an ActiveShell to this DesignPanel
     * @param shell - the GuiShell which is active in the container
     */
    public synchronized void addShell(GuiShell shell) {
        if (T.race("DESIGN")) {
        	T.race("DESIGN", "GuiDesignPanel.addShell (" + shell.getShellId() + ")");
        }

        // do nothing for the same shell twice
        if (mShell == shell) {
        	return;
        }

        // remove last shell if any still exist - should normally not be the case
        removeShell(mShell);

        // store the previous alignment of the GuiShell
        String data = shell.getProperty(10);
        // The shell's own alignment is kept in mAlignment so that removeShell can restore it and
        // dragPanel can honour it while the shell carries the override. The text is parsed as a
        // float and truncated, so " 3.0 " gives 3. Text that is not a number throws
        // NumberFormatException while the shell is still in the container shell.
        mAlignment = Float.valueOf(data.trim()).intValue();

        // and override the alignment to ensure that resizing works
        Integer alignment = new Integer(15);
        shell.setProperty(10, alignment.toString());

        // set the delegate component to the size of the associated shell
        setDesignPanelBounds(shell);

        // do addition
		mContainerShell.remove((BasicComponentI)shell);
		// The panel bounds were taken above while the shell still belonged to the container shell.
		// The shell is detached there before it is added here.
		add((BasicComponentI)shell);
		mShell = shell;

        // The panel is shown last, because the removeShell call above hides it whenever no shell
        // was held.
        setVisible(true);

        if (T.race("DESIGN")) {
        	T.race("DESIGN", "   number of added shells: " + getComponents().length);
        }
     }

    /**
     * Removes the currently marked shell and gives it back to the container shell
     * @param shell - the GuiShell which is no longer active in the container
     */
    public synchronized void removeShell(GuiShell shell) {
        if (T.race("DESIGN")) {
        	T.race("DESIGN", "GuiDesignPanel.removeShell ()");
        }

        // A call for any other shell changes nothing, except that the panel is hidden when no
        // shell is held. addShell relies on this when it passes a null mShell.
        if (mShell != null && mShell == shell) {
            GuiShell oldShell = mShell;

            // reset alignment to previous value
            Integer alignment = new Integer(mAlignment);
            // This restores the alignment saved by addShell, replacing the override.
            mShell.setProperty(10, alignment.toString());
            mAlignment = 0;

            // delete the reference to the GuiShell
            mShell = null;

            // remove the shell from the DesignPanel and add it to the ContainerShell again
            remove((BasicComponentI)oldShell);
            // This must come after the panel's last resize or move and before the shell goes back
            // to the container. The shell takes the panel bounds minus the border, so changes made
            // in design mode carry over.
            setShellBounds(oldShell);
            // The glass pane is taken out and put back around the add, so it is added again after
            // the shell.
            mContainerShell.removeGlassPane();
            mContainerShell.add((BasicComponentI)oldShell);
            mContainerShell.addGlassPane();
        }

        if (mShell == null) {
            // and hide the DesignPanel if no shell is (further) marked
            setVisible(false);
        }

        if (T.race("DESIGN")) {
        	T.race("DESIGN", "   number of added shells: " + getComponents().length);
        }
    }

    /**
     * Allows the SwingGuiContainer to update the mouse position during a drag and drop operation
     * @param mousePoint Point the new mouse position
     */
    public void setMousePosition(Point mousePoint) {
        mLastMousePoint = mousePoint;
    }

    /**
     * Paint panel at new location.
     * Note that the alignment influences the drag and drop
     * @param mousePoint - the new mouse position
     */
    public void dragPanel(Point mousePoint) {
        GuiPoint thePoint = getGuiLocation();
        // mLastMousePoint must have been set by mousePressed or setMousePosition; if it is null
        // this throws NullPointerException. Only the difference between the two points is used.
        int deltaX = mousePoint.x - mLastMousePoint.x;
        int deltaY = mousePoint.y - mLastMousePoint.y;

        // the alignment bits of the GuiShell restrict the directions in which it may be dragged:
        // bits 1 and 2 block movement in x, bits 4 and 8 block movement in y

        if (mAlignment == 0) {
        	// With mAlignment 5 (bits 1 and 4) both branches below are skipped and the panel stays
        	// where it is. With 8 only y is blocked, so only x follows the mouse.
        	thePoint.x += deltaX;
        	thePoint.y += deltaY;
        }
        else if ((mAlignment & 1) == 0 && (mAlignment & 2) == 0) {
            thePoint.x += deltaX;
            if ((mAlignment & 4) == 0 && (mAlignment & 8) == 0) {
            	thePoint.y += deltaY;
            }
        }
        else if ((mAlignment & 4) == 0 && (mAlignment & 8) == 0) {
        		thePoint.y += deltaY;
        }

        setGuiLocation(thePoint);
        // This is updated even when no coordinate changed, so the next delta starts from this
        // point.
        mLastMousePoint = mousePoint;
    }

    /**
     * Returns the current active GuiShell of a DesignPanel
     * @return GuiShell
     */
    public GuiShell getShell(){
        return mShell;
    }

    /**
     * Forwards the change mode to the container shell
     * @see GuiContainerShell#shellChangedMode
     * @param shell - corresponding GuiShell
     * @param isDesignMode - boolean that tells whether the new mode is design
     */
    public void shellChangedMode(GuiShell shell, boolean isDesignMode) {
        if(mContainerShell != null) {
        	mContainerShell.shellChangedMode(shell, isDesignMode);
        	}
    }

    //
    // some helpers
    //

    /**
     * Returns the Delegate in the correct class
     * @return JPanel - underlying swing delegate
     */
    private JPanel delegate() {
        return (JPanel)mAWTComponent;
    }

    /**
     * Set Size of the delegate
     * @param shell - the current Shell, which is to be selected
     */
    private void setDesignPanelBounds(GuiShell shell) {
		// bounds of panel is bounds of shell plus border size
        GuiRectangle designPanelBounds = shell.getCurrentGuiBounds(3);
        // A shell at (20,30) sized 100x50 gives panel bounds (15,25) sized 110x60, so the shell
        // fills exactly the area inside the border insets.
        designPanelBounds.x -= kBorderSize;
        designPanelBounds.y -= kBorderSize;
        designPanelBounds.width += 2 * kBorderSize;
        designPanelBounds.height += 2 * kBorderSize;

        setGuiBoundsRect(designPanelBounds);
    }

    /**
     * Set Size of the shell
     * @param shell the shell whose bounds must be set.
     */
    private void setShellBounds(GuiShell shell) {
		// bounds of shell is bounds of panel minus border size
        GuiRectangle shellBounds = getCurrentGuiBounds(3);
        // This is the exact inverse of setDesignPanelBounds: a panel at (15,25) sized 110x60
        // yields a shell at (20,30) sized 100x50.
        shellBounds.x += kBorderSize;
        shellBounds.y += kBorderSize;
        shellBounds.width -= 2 * kBorderSize;
        shellBounds.height -= 2 * kBorderSize;

        shell.setGuiBoundsRect(shellBounds);
    }


    /**
     * Set the new resize cursor depending on mouse position
     * @param mousePoint the new mouse position
     */
    private void setResizeCursor(Point mousePoint) {
		// We need to know what size the pane is before we can use it.
        getCurrentGuiBounds(3);

        if (mResizeBorder != null) {
			delegate().setCursor(mResizeBorder.getResizeCursor(mousePoint));
		}
    }

    /**
     * Remember where the mouse is pressed to be able to handle dragging
     * @param mousePoint - the point where the mouse is pressed
     */
    public void mousePressed(Point mousePoint) {
        mLastMousePoint = mousePoint;
    }

    /**
     * Resize/move the GUI element upon mouse drag
     * @param mousePoint - the new mouse position
     */
    public void mouseDragged(Point mousePoint) {
        // The resize mode comes from the cursor last set by setResizeCursor on mouse move, not
        // from where the press happened.
        int deltaX = mousePoint.x - mLastMousePoint.x;
        int deltaY = mousePoint.y - mLastMousePoint.y;
        GuiRectangle bounds = getCurrentGuiBounds(3);

        // Adjust the pane size based on the position of the mouse.
        switch (delegate().getCursor().getType()) {
        // On the west or north side, x or y shifts and width or height shrinks by the same delta,
        // so the opposite edge stays fixed. A deltaX of 3 moves x by 3 and reduces width by 3.
        case Cursor.SW_RESIZE_CURSOR:
            bounds.height += deltaY;
            bounds.x += deltaX;
            bounds.width -= deltaX;
            bounds = checkSouth(bounds);
            bounds = checkWest(bounds);
            break;
        case Cursor.SE_RESIZE_CURSOR:
            bounds.height += deltaY;
            bounds.width += deltaX;
            bounds = checkSouth(bounds);
            bounds = checkEast(bounds);
            break;
        case Cursor.NW_RESIZE_CURSOR:
            bounds.y += deltaY;
            bounds.height -= deltaY;
            bounds.x += deltaX;
            bounds.width -= deltaX;
            bounds = checkNorth(bounds);
            bounds = checkWest(bounds);
            break;
        case Cursor.NE_RESIZE_CURSOR:
            bounds.y += deltaY;
            bounds.height -= deltaY;
            bounds.width += deltaX;
            bounds = checkNorth(bounds);
            bounds = checkEast(bounds);
            break;
        case Cursor.N_RESIZE_CURSOR:
            bounds.y += deltaY;
            bounds.height -= deltaY;
            bounds = checkNorth(bounds);
            break;
        case Cursor.S_RESIZE_CURSOR:
            bounds.height += deltaY;
            bounds = checkSouth(bounds);
            break;
        case Cursor.W_RESIZE_CURSOR:
            bounds.x += deltaX;
            bounds.width -= deltaX;
            bounds = checkWest(bounds);
            break;
        case Cursor.E_RESIZE_CURSOR:
            bounds.width += deltaX;
            bounds = checkEast(bounds);
            break;
        case Cursor.MOVE_CURSOR:
            // dragPanel updates mLastMousePoint itself. Returning skips setGuiBoundsRect, which
            // would otherwise write the stale bounds read above over the new location.
            dragPanel(mousePoint);
			return;
        default:
            // With any other cursor the bounds are written back unchanged and the mouse point
            // still advances.
            break;
        }
        setGuiBoundsRect(bounds);
        mLastMousePoint = mousePoint;
    }

    /**
     * Reset y and height to minimum if resize was made too small from north
     */
    private GuiRectangle checkNorth(GuiRectangle bounds) {
        // The minimum is two border widths, 10, which leaves no room for the shell inside. Height
        // 6 gives tempY 4, so y moves up 4 and height becomes 10, keeping the south edge in place.
        if (bounds.height < 2 * kBorderSize) {
            // Reset to minimum size
            int tempY = 2 * kBorderSize - bounds.height;
            bounds.y -= tempY;
            bounds.height += tempY;
        }
        return bounds;
    }

    /**
     * Reset height to minimum if resize was made too small from south
     */
	private GuiRectangle checkSouth(GuiRectangle bounds) {
        // Only the height grows here, because the north edge is the fixed one.
        if (bounds.height < 2 * kBorderSize) {
			// Reset to minimum size
			int tempY = 2 * kBorderSize - bounds.height;
			bounds.height += tempY;
		}
        return bounds;
    }

    /**
     * Reset x and width to minimum if resize was made too small from west
     */
	private GuiRectangle checkWest(GuiRectangle bounds) {
        // This is the same rule as checkNorth along x. Width 7 gives tempX 3, so x moves left 3
        // and width becomes 10, keeping the east edge fixed.
        if (bounds.width < 2 * kBorderSize) {
			// Reset to minimum size
			int tempX = 2 * kBorderSize - bounds.width;
			bounds.x -= tempX;
			bounds.width += tempX;
		}
        return bounds;
    }

    /**
     * Reset width to minimum if resize was made too small from east
     */
 	private GuiRectangle checkEast(GuiRectangle bounds) {
        if (bounds.width < 2 * kBorderSize) {
			// Reset to minimum size
			int tempX = 2 * kBorderSize - bounds.width;
			bounds.width += tempX;
		}
        return bounds;
    }


    //
    // Combined class for mouse listener
    //

    class DesignPanelMouseListener extends MouseAdapter implements MouseMotionListener {

    	GuiDesignPanel mDesignPanel;
    	JComponent mContainerShellDelegate;

    	/**
         * Creates a new instance of <code>DesignPanelMouseListener</code>.
         */
    	public DesignPanelMouseListener(GuiDesignPanel panel, JComponent containerShellDelegate) {
    		mDesignPanel = panel;
    		mContainerShellDelegate = containerShellDelegate;
    	}

    	public void mousePressed(MouseEvent ev) {
    		if (T.race("DESIGN")) {
    			T.race("DESIGN", "DesignPanelMouseListener.mousePressed");
    		}
    		ev.consume();
    		if (mDesignPanel != null) {
    			// get the point in local coordinates and convert these to coordinates of the shells delegate
    			Point mousePoint = ev.getPoint();
    			// Press and drag points are converted to the container shell delegate, which stays
    			// put while the panel moves. Points local to the panel would shift with every step
    			// of a move and distort the deltas.
    			Point tempPoint = SwingUtilities.convertPoint(ev.getComponent(), mousePoint.x, mousePoint.y, mContainerShellDelegate);
    			mDesignPanel.mousePressed(tempPoint);
    		 }
    	}

    	public void mouseDragged(MouseEvent ev) {
    		if (T.race("DESIGN")) {
    			T.race("DESIGN", "DesignPanelMouseListener.mouseDragged");
    		}
    		// get the point in local coordinates and convert these to coordinates of the shells delegate
    		Point mousePoint = ev.getPoint();
    		Point tempPoint = SwingUtilities.convertPoint(ev.getComponent(), mousePoint.x, mousePoint.y, mContainerShellDelegate);
    		mDesignPanel.mouseDragged(tempPoint);
    	}

    	public void mouseMoved(MouseEvent ev) {
    		if (T.race("DESIGN")) {
    			T.race("DESIGN", "DesignPanelMouseListener.mouseMoved");
    		}
    		Point mousePoint = ev.getPoint();
    		// Hover points stay in the panel's own coordinates, the space in which ResizeBorder
    		// recorded its sizing squares.
    		Point tempPoint = SwingUtilities.convertPoint(ev.getComponent(), mousePoint.x, mousePoint.y, mDesignPanel.delegate());
    		mDesignPanel.setResizeCursor(tempPoint);
    	}

    }
}
