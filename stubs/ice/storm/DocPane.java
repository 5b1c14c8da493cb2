// Stand-in for the outside HTML renderer library (no registry serves it): the pane of a pilot that shows a
// document; it knows the document's size and can take the focus.
package ice.storm;

import javax.swing.JComponent;

public class DocPane {

    private final JComponent view;

    public DocPane(JComponent view) {
        this.view = view;
    }

    public int getDocWidth() {
        return view.getPreferredSize().width;
    }

    public int getDocHeight() {
        return view.getPreferredSize().height;
    }

    public void reqFocus() {
        view.requestFocusInWindow();
    }
}
