package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaRootPaneUI;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthLookAndFeel;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.r3.control.sapawt.SAPRootPane;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.Graphics;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;

import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * Also listens to the glass pane to reset the saved cursor when the glass pane is hidden.
 */
public class SAPNovaRootPaneUI extends NovaRootPaneUI 
implements ComponentListener {

    /**
     * Pixel sizes of the side drag strips and the top offset where they begin; not final, so a
     * change affects every instance.
     */
    protected static int BORDER_DRAG_LEFT_RIGHT_THICKNESS = 27;
    protected static int BORDER_DRAG_BOTTOM_THICKNESS = 74;

    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaRootPaneUI();
    }

    /**
     * Installs the window listeners for the RootPane, but only
     * if the nova window decoration is switched on.
     *
     * @param root the <code>JRootPane</code>
     * @param parent the parent <code>Component</code> of root
     */
    @Override
	protected void installWindowListeners(JRootPane root, Component parent) {
        // Without the "novaWindowDecoration" setting no window listeners are installed.
        boolean windowdeco = GuiConfiguration.getBooleanValue("novaWindowDecoration");
        if (windowdeco) {
            super.installWindowListeners(root, parent);
        }
	}

    /**
     * {@inheritDoc}
     */
	@Override
	protected JComponent createWindowTitlePane(JRootPane root){
        JComponent retVal;
        // The title pane is kept on the SAPRootPane so later calls reuse it instead of creating
        // another; root must be an SAPRootPane.
        if(((SAPRootPane)root).getTitlePane() == null) {
            retVal = super.createWindowTitlePane(root);
            retVal.putClientProperty("flavour",  "SAPtoppane");
            ((SAPRootPane)root).setTitlePane(retVal);
        } else  {
            retVal = ((SAPRootPane)root).getTitlePane();
        }
        
		return retVal;
	}

    /**
     * Creates the title pane for dialogs.
     */
	protected JComponent createDialogTitlePane(JRootPane root) {
		return new SAPNovaDialogTitlePane(root, this);
	}


    /**
     * Only considers the area of the title pane or of the left & right border.
     * @param p the (x,y) (<code>Point</code>) of the mouse cursor
     *
     * @return true, if the point is in the dragable area for the root pane
     */
	protected boolean containsDragPoint(Point p) {
        boolean retVal = false;

        Rectangle bounds = getTitlePane().getBounds();
         // Title pane area minus a 5 px margin at left, top and right. Example: bounds 0,0,800,30
         // accept x in 5..794 and y in 5..29.
         retVal = p.x >= bounds.x + 5 && p.x < bounds.width - 5 && 
                    p.y >= bounds.y + 5  && p.y < bounds.height;

        if (!retVal) {
            bounds = getTitlePane().getRootPane().getBounds();
            // Otherwise the side strips count. Example: root width 800 accepts x in 5..26 or
            // 774..794, with y from 74 up to height minus 6.
            retVal = (((p.x >= bounds.x + 5 ) && (p.x < bounds.x+BORDER_DRAG_LEFT_RIGHT_THICKNESS)) || 
                     ((p.x < (bounds.width - 5)) && 
                         (p.x > (bounds.width - BORDER_DRAG_LEFT_RIGHT_THICKNESS)))) 
                     && p.y >= bounds.y + BORDER_DRAG_BOTTOM_THICKNESS && p.y < bounds.height - 5;
        }

		return retVal;
	}

    /**
     * {@inheritDoc}
     */
    @Override
    public void update(Graphics g, JComponent c) {
        SynthContext context = getContext(c);

        // Background first, then the optional second background, then content; the context is
        // disposed last.
        SynthLookAndFeel.update(context, g);
        
        // in corbu with window decoration the background of the horizontal dialog
        // is painted again
        if("HorizontalDialog".equals(c.getClientProperty("flavour")) && "Corbu".equals(UIManager.get("lookAndFeel")) && UIManager.getBoolean("novaWindowDecoration")){
            context.getPainter().paintRootPaneBackground(context, g, 0, 0, c.getWidth(), c.getHeight());
        }
        
        paint(context, g);
        context.dispose();
    }

    @Override
    public void componentAdded(ContainerEvent e) {
    	super.componentAdded(e);
        // Pairs with componentRemoved so the glass pane listener is added and removed with child
        // changes.
        if ( getRootPane().getGlassPane() != null ) {
               getRootPane().getGlassPane().addComponentListener(this);
        }
    }
    
    @Override
    public void componentRemoved(ContainerEvent e) {
    	super.componentRemoved(e);
        if ( getRootPane().getGlassPane() != null ) {
               getRootPane().getGlassPane().removeComponentListener(this);
        }
    }

    @Override
	public void componentResized(ComponentEvent e) {
        // On component resized do nothing!!
    }

    @Override
    public void componentMoved(ComponentEvent e) {
        // On component moved do nothing!!
    }

    @Override
    public void componentShown(ComponentEvent e) {
        // On component shown do nothing!!
    }

    @Override
    public void componentHidden(ComponentEvent e) {
        // Hiding the glass pane resets savedCursor to the default cursor.
        savedCursor = Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR);
    }
}
