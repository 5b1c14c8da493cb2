// Stand-in for the outside HTML renderer library (no registry serves it): a dragged or copied text.
package ice.pilots.html4.swing.dnd;

import java.awt.datatransfer.StringSelection;

public class StringTransferable extends StringSelection {

    public StringTransferable(String data) {
        super(data);
    }
}
