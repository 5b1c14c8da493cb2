package com.sap.platin.base.preference;

import com.sap.platin.base.preference.views.basics.AbstractViewComponent;

import java.awt.BorderLayout;

import javax.swing.BorderFactory;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.border.Border;

/**
 * The view panel is a scroll panel where the current content view is showed.
 */
public class PrefViewPanel extends JScrollPane {
    private JPanel mViewComponentPanel;

    public PrefViewPanel() {
        super();
        super.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);

        mViewComponentPanel = new JPanel(new BorderLayout());
        getViewport().setView(mViewComponentPanel);

        // JPanel settings.
        putClientProperty("panel", Boolean.TRUE);
        setOpaque(true);
    }

    /*
     * Set the given view as display component and fill the whole
     * view panel.
     */
    public void setView(AbstractViewComponent view) {
        mViewComponentPanel.removeAll();

        if (view != null) {
            mViewComponentPanel.add(view, BorderLayout.CENTER);
        }

        mViewComponentPanel.revalidate();
        mViewComponentPanel.repaint();
    }

    /**
     * Return the current view of the view panel.
     * 
     * @return AbstractViewComponent
     */
    public AbstractViewComponent getView() {
        int componentCount = mViewComponentPanel.getComponentCount();

        if (componentCount == 0) {
            // There is no current view component
            return null;
        } else {
            return (AbstractViewComponent) mViewComponentPanel.getComponent(0);
        }
    }

    /**
     * Always uses a fixed empty border; the given border is ignored.
     */
    @Override
    public void setBorder(Border border) {
        super.setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
    }

}
