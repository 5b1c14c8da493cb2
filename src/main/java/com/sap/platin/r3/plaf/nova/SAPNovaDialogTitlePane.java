/*
 * Shows a decorated dialog's title in a label filling a BorderLayout panel and keeps it current by
 * listening to the owning Dialog's "title" property. The listener is added in the constructor and
 * again in addNotify, and removed in removeNotify, so a pane that is hidden and shown again does
 * not pile up registrations.
 */
package com.sap.platin.r3.plaf.nova;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRootPane;

/**
 * Title pane of a decorated dialog: it shows the dialog's title and follows its changes.
 */
public class SAPNovaDialogTitlePane extends JPanel implements PropertyChangeListener {

    private static final long serialVersionUID = 1L;

    private final JRootPane mRootPane;
    private final SAPNovaRootPaneUI mRootPaneUI;
    private final JLabel mTitle = new JLabel();

    public SAPNovaDialogTitlePane(JRootPane root, SAPNovaRootPaneUI ui) {
        super(new BorderLayout());
        mRootPane = root;
        mRootPaneUI = ui;
        putClientProperty("flavour", "SAPdialogtitlepane");
        add(mTitle, BorderLayout.CENTER);
        Component parent = root.getParent();
        if (parent instanceof Dialog) {
            mTitle.setText(((Dialog) parent).getTitle());
            parent.addPropertyChangeListener("title", this);
        }
    }

    public JRootPane getRootPane() {
        return mRootPane;
    }

    public SAPNovaRootPaneUI getRootPaneUI() {
        return mRootPaneUI;
    }

    @Override
    public void addNotify() {
        super.addNotify();
        Component parent = mRootPane.getParent();
        if (parent instanceof Dialog) {
            mTitle.setText(((Dialog) parent).getTitle());
            // Removing first keeps the registration made in the constructor from being doubled
            // when the pane is shown; the text is refreshed because the title may have changed
            // while the pane was detached.
            parent.removePropertyChangeListener("title", this);
            parent.addPropertyChangeListener("title", this);
        }
    }

    @Override
    public void removeNotify() {
        Component parent = mRootPane.getParent();
        if (parent != null) {
            parent.removePropertyChangeListener("title", this);
        }
        super.removeNotify();
    }

    public void propertyChange(PropertyChangeEvent evt) {
        Object title = evt.getNewValue();
        // A null new title shows as an empty label rather than the text "null".
        mTitle.setText(title != null ? title.toString() : "");
    }
}
