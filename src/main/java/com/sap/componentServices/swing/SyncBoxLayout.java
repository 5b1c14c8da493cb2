package com.sap.componentServices.swing;

import java.awt.Container;
import java.awt.Dimension;

import javax.swing.BoxLayout;

/**
 * A BoxLayout that computes and lays out under the AWT tree lock of its container, so that a
 * container whose children change from other threads is never laid out half changed.
 */
@SuppressWarnings("serial")
public class SyncBoxLayout extends BoxLayout {

    public SyncBoxLayout(Container target, int axis) {
        super(target, axis);
    }

    @Override
    public Dimension preferredLayoutSize(Container target) {
        synchronized (target.getTreeLock()) {
            return super.preferredLayoutSize(target);
        }
    }

    @Override
    public Dimension minimumLayoutSize(Container target) {
        synchronized (target.getTreeLock()) {
            return super.minimumLayoutSize(target);
        }
    }

    @Override
    public Dimension maximumLayoutSize(Container target) {
        synchronized (target.getTreeLock()) {
            return super.maximumLayoutSize(target);
        }
    }

    @Override
    public void layoutContainer(Container target) {
        synchronized (target.getTreeLock()) {
            super.layoutContainer(target);
        }
    }
}
