package com.sap.platin.r3.dragdrop.service;

import com.sap.componentServices.dragdrop.SapDragDropComponentI;
import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.dragdrop.GuiDDBehavior;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DragSourceAdapter;
import java.awt.dnd.DragSourceDropEvent;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.DropTargetEvent;
import java.awt.dnd.InvalidDnDOperationException;
import java.util.Hashtable;
import java.util.Map;

/**
 * The drag and drop of one component of a control: it is drag source and drop target, and on a
 * drop between two such components the service sends the drop event to the target's shell. The
 * parts of the control that take part in drag and drop (SapDragDropComponentI) name the behaviour
 * handle and the property bags (row, column, node ...) at the mouse point; the flavors and effect
 * come from that behaviour.
 */
public class GuiDragDropObject extends DropTargetAdapter implements DragGestureListener {

    private GuiDragDropService mService;
    private Component mComponent;
    private GuiCtlMgr mCtlMgr;
    private int mShellID;
    private GuiDDEventProp mDragSourceProps = new GuiDDEventProp();
    private GuiDDEventProp mDropTargetProps = new GuiDDEventProp();
    private GuiDDBehavior mBehavior;

    public GuiDragDropObject(GuiDragDropService service, Component comp, GuiCtlMgr ctlMgr, int shellID) {
        mService = service;
        mComponent = comp;
        mCtlMgr = ctlMgr;
        mShellID = shellID;
        register(comp);
    }

    /** The component and its parts that take part in drag and drop become drag sources and drop targets. */
    private void register(Component comp) {
        if (comp instanceof SapDragDropComponentI) {
            new DropTarget(comp, DnDConstants.ACTION_COPY_OR_MOVE, this, true);
            DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(comp, DnDConstants.ACTION_COPY_OR_MOVE, this);
        }
        if (comp instanceof Container) {
            for (Component child : ((Container)comp).getComponents()) {
                register(child);
            }
        }
    }

    public int getShellID() {
        return mShellID;
    }

    public GuiCtlMgr getGuiCtlMgr() {
        return mCtlMgr;
    }

    public String[] getFlavors() {
        return (mBehavior != null) ? mBehavior.getFlavors(false) : new String[0];
    }

    public int getEffect() {
        return (mBehavior != null) ? mBehavior.getDropEffect() : 0;
    }

    public GuiDDEventProp getDragSourcePropertyBag() {
        return mDragSourceProps;
    }

    public GuiDDEventProp getDropTargetPropertyBag() {
        return mDropTargetProps;
    }

    public void dragGestureRecognized(DragGestureEvent e) {
        final SapDragDropComponentI comp = (SapDragDropComponentI)e.getComponent();
        Point p = e.getDragOrigin();
        mBehavior = mService.getDDBehavior(comp.getHandle(p));
        if (mBehavior == null || mBehavior.getFlavors(true).length == 0) {
            return;
        }
        mDragSourceProps = toProps(comp.getDragSourcePropertyBag(p));
        mService.setDragObject(this);
        try {
            e.startDrag(null, comp.getDragImage(e), new Point(), new GuiStringTransferable(mBehavior.getFlavors(true)[0]), new DragSourceAdapter() {
                public void dragDropEnd(DragSourceDropEvent dsde) {
                    mService.setDragObject(null);
                    comp.dragDropEnd(dsde.getDropSuccess(), dsde.getDropAction() == DnDConstants.ACTION_MOVE);
                }
            });
        } catch (InvalidDnDOperationException ex) {
            T.raceError("GuiDragDropObject.dragGestureRecognized: " + ex);
        }
    }

    /** The component marks the place under the mouse (getHandle); no behaviour there, no drop. */
    public void dragOver(DropTargetDragEvent e) {
        SapDragDropComponentI comp = (SapDragDropComponentI)e.getDropTargetContext().getComponent();
        if (mService.getDDBehavior(comp.getHandle(e.getLocation())) == null) {
            e.rejectDrag();
        } else {
            e.acceptDrag(e.getDropAction());
        }
    }

    public void dragExit(DropTargetEvent e) {
        ((SapDragDropComponentI)e.getDropTargetContext().getComponent()).dragExit();
    }

    public void drop(DropTargetDropEvent e) {
        SapDragDropComponentI comp = (SapDragDropComponentI)e.getDropTargetContext().getComponent();
        Point p = e.getLocation();
        mBehavior = mService.getDDBehavior(comp.getHandle(p));
        if (mService.getDragObject() == null || getFlavors().length == 0) {
            e.rejectDrop();
            return;
        }
        mDropTargetProps = toProps(comp.getDropTargetPropertyBag(p));
        comp.acceptDrop(p);
        e.acceptDrop(e.getDropAction());
        mService.setDropObject(this);
        mService.fireDragDropEvent();
        mService.setDragObject(null);
        e.dropComplete(true);
    }

    private static GuiDDEventProp toProps(Hashtable<String, String> bag) {
        GuiDDEventProp props = new GuiDDEventProp();
        if (bag != null) {
            for (Map.Entry<String, String> entry : bag.entrySet()) {
                props.addProp(entry.getKey(), entry.getValue());
            }
        }
        return props;
    }
}
