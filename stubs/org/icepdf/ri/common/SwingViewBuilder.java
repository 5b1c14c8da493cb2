// Stand-in for the ICEpdf 6 viewer panel builder (the viewer is not served by Maven Central in a
// release that fits the calls): the document view with a small tool bar for page navigation and
// zoom, left out when "application.viewerpreferences.hidetoolbar" is set.
package org.icepdf.ri.common;

import java.awt.BorderLayout;
import java.text.MessageFormat;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JToolBar;

import org.icepdf.ri.common.views.DocumentViewControllerImpl;
import org.icepdf.ri.util.PropertiesManager;

public class SwingViewBuilder {

    private final SwingController controller;
    private final PropertiesManager propertiesManager;

    public SwingViewBuilder(SwingController controller, PropertiesManager propertiesManager) {
        this.controller = controller;
        this.propertiesManager = propertiesManager;
    }

    /**
     * ICEpdf's builder adds a zoom combo box, fit-page and fit-width buttons and other tools; this
     * stub zooms only in fixed steps of 1.25 from the current value, so 1.0 goes to 1.25 and then
     * to 1.5625.
     */
    public JPanel buildViewerPanel() {
        final DocumentViewControllerImpl view = (DocumentViewControllerImpl) controller.getDocumentViewController();
        JPanel panel = new JPanel(new BorderLayout());
        panel.add(view.getViewContainer(), BorderLayout.CENTER);
        if (propertiesManager == null || !propertiesManager.getBoolean("application.viewerpreferences.hidetoolbar", false)) {
            final ResourceBundle messages = controller.getMessageBundle();
            final JLabel pageLabel = new JLabel();
            final Runnable update = () -> pageLabel.setText(new MessageFormat(messages.getString("viewer.toolbar.pageIndicator"))
                .format(new Object[] {view.getPageCount() == 0 ? 0 : view.getCurrentPageIndex() + 1, view.getPageCount()}));
            JToolBar toolBar = new JToolBar();
            toolBar.setFloatable(false);
            toolBar.add(button(messages.getString("viewer.toolbar.previousPage.label"),
                               () -> view.setCurrentPageIndex(view.getCurrentPageIndex() - 1)));
            toolBar.add(pageLabel);
            toolBar.add(button(messages.getString("viewer.toolbar.nextPage.label"),
                               () -> view.setCurrentPageIndex(view.getCurrentPageIndex() + 1)));
            toolBar.addSeparator();
            toolBar.add(button(messages.getString("viewer.toolbar.zoom.out.label"), () -> view.setZoom(view.getZoom() / 1.25f)));
            toolBar.add(button(messages.getString("viewer.toolbar.zoom.in.label"), () -> view.setZoom(view.getZoom() * 1.25f)));
            ((javax.swing.JScrollPane) view.getViewContainer()).getViewport().addChangeListener(e -> update.run());
            update.run();
            panel.add(toolBar, BorderLayout.NORTH);
        }
        return panel;
    }

    private static JButton button(String text, Runnable action) {
        JButton button = new JButton(text);
        button.addActionListener(e -> action.run());
        return button;
    }
}
