package com.sap.platin.r3.dragdrop.service;

import com.sap.platin.r3.cet.GuiCtlMgr;
import com.sap.platin.r3.cet.GuiShell;
import com.sap.platin.r3.dragdrop.GuiDDBehavior;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DragGestureEvent;
import java.awt.dnd.DragGestureListener;
import java.awt.dnd.DragSource;
import java.awt.dnd.DropTarget;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDropEvent;
import java.awt.dnd.InvalidDnDOperationException;

/**
 * The drag and drop of one component of a control: it is drag source and drop target, and on a
 * drop between two such components the service sends the drop event to the target's shell. The
 * flavors and effect come from the behaviour whose handle the control bean names
 * (getDragDropHandle).
 */
public class GuiDragDropObject extends DropTargetAdapter implements DragGestureListener {

    private GuiDragDropService mService;
    private Component mComponent;
    private GuiCtlMgr mCtlMgr;
    private int mShellID;
    private GuiDDEventProp mDragSourceProps = new GuiDDEventProp();
    private GuiDDEventProp mDropTargetProps = new GuiDDEventProp();

    public GuiDragDropObject(GuiDragDropService service, Component comp, GuiCtlMgr ctlMgr, int shellID) {
        mService = service;
        mComponent = comp;
        mCtlMgr = ctlMgr;
        mShellID = shellID;
        new DropTarget(comp, DnDConstants.ACTION_COPY_OR_MOVE, this, true);
        DragSource.getDefaultDragSource().createDefaultDragGestureRecognizer(comp, DnDConstants.ACTION_COPY_OR_MOVE, this);
    }

    public int getShellID() {
        return mShellID;
    }

    public GuiCtlMgr getGuiCtlMgr() {
        return mCtlMgr;
    }

    public String[] getFlavors() {
        GuiDDBehavior behavior = getBehavior();
        return (behavior != null) ? behavior.getFlavors(false) : new String[0];
    }

    public int getEffect() {
        GuiDDBehavior behavior = getBehavior();
        return (behavior != null) ? behavior.getDropEffect() : 0;
    }

    public GuiDDEventProp getDragSourcePropertyBag() {
        return mDragSourceProps;
    }

    public GuiDDEventProp getDropTargetPropertyBag() {
        return mDropTargetProps;
    }

    public void dragGestureRecognized(DragGestureEvent e) {
        GuiDDBehavior behavior = getBehavior();
        if (behavior == null || behavior.getFlavors(true).length == 0) {
            return;
        }
        mService.setDragObject(this);
        try {
            e.startDrag(null, new GuiStringTransferable(behavior.getFlavors(true)[0]));
        } catch (InvalidDnDOperationException ex) {
            T.raceError("GuiDragDropObject.dragGestureRecognized: " + ex);
        }
    }

    public void drop(DropTargetDropEvent e) {
        if (mService.getDragObject() == null || getFlavors().length == 0) {
            e.rejectDrop();
            return;
        }
        e.acceptDrop(DnDConstants.ACTION_COPY_OR_MOVE);
        mService.setDropObject(this);
        mService.fireDragDropEvent();
        mService.setDragObject(null);
        e.dropComplete(true);
    }

    private GuiDDBehavior getBehavior() {
        GuiShell shell = (mCtlMgr != null) ? mCtlMgr.findCtlShell(mShellID) : null;
        Object bean = (shell != null) ? shell.getObject() : null;
        if (bean == null) {
            return null;
        }
        try {
            Object handle = bean.getClass().getMethod("getDragDropHandle").invoke(bean);
            return mService.getDDBehavior(((Number)handle).intValue());
        } catch (Exception ex) {
            return null;
        }
    }
}
