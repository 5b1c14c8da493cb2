package com.sap.platin.r3.dragdrop;

import java.util.Vector;

/**
 * A drag and drop behaviour that the server defined under a handle: the flavors a control offers
 * as drag source or accepts as drop target, each with its effect (copy, move ...).
 */
public class GuiDDBehavior {

    private int mHandle;
    private boolean mToBeDeleted;
    private Vector<FlavorDescription> mFlavors = new Vector<FlavorDescription>();

    public GuiDDBehavior(int handle) {
        mHandle = handle;
    }

    public int getHandle() {
        return mHandle;
    }

    public void setIsToBeDeleted() {
        mToBeDeleted = true;
    }

    public boolean isToBeDeleted() {
        return mToBeDeleted;
    }

    public void addFlavorDescription(String flavor, boolean dragSource, boolean dropTarget, int effect, int effectInCtrl) {
        mFlavors.addElement(new FlavorDescription(flavor, dragSource, dropTarget, effect, effectInCtrl));
    }

    /** The flavors offered as drag source (dragSource) or accepted as drop target. */
    public String[] getFlavors(boolean dragSource) {
        Vector<String> result = new Vector<String>();
        for (FlavorDescription fd : mFlavors) {
            if (dragSource ? fd.mDragSource : fd.mDropTarget) {
                result.addElement(fd.mFlavor);
            }
        }
        return result.toArray(new String[result.size()]);
    }

    /** The effect of the first flavor accepted as drop target, or 0. */
    public int getDropEffect() {
        for (FlavorDescription fd : mFlavors) {
            if (fd.mDropTarget) {
                return fd.mEffect;
            }
        }
        return 0;
    }

    private static class FlavorDescription {
        String mFlavor;
        boolean mDragSource;
        boolean mDropTarget;
        int mEffect;
        int mEffectInCtrl;

        FlavorDescription(String flavor, boolean dragSource, boolean dropTarget, int effect, int effectInCtrl) {
            mFlavor = flavor;
            mDragSource = dragSource;
            mDropTarget = dropTarget;
            mEffect = effect;
            mEffectInCtrl = effectInCtrl;
        }
    }
}
