// Stand-in for the outside HTML renderer library (no registry serves it): a SELECT element and its options.
package ice.pilots.html4;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;

public class DSelectElement extends DElement {

    private int selectedIndex = -1;

    DSelectElement(DDocument doc) {
        super(doc, "select");
    }

    private List<DOptionElement> options() {
        List<Node> found = new ArrayList<>();
        collect(this, "option", found);
        List<DOptionElement> options = new ArrayList<>();
        for (Node n : found) {
            if (n instanceof DOptionElement) {
                options.add((DOptionElement) n);
            }
        }
        return options;
    }

    public int getLength() {
        return options().size();
    }

    public DOptionElement getDOption(int index) {
        List<DOptionElement> options = options();
        return index >= 0 && index < options.size() ? options.get(index) : null;
    }

    public DOptionElement firstDOption() {
        return getDOption(0);
    }

    public DOptionElement nextDOption(DOptionElement option) {
        return getDOption(options().indexOf(option) + 1);
    }

    public DOptionElement getSelectedDOption() {
        if (selectedIndex < 0) {
            for (DOptionElement o : options()) {
                if (o.hasAttribute("selected")) {
                    return o;
                }
            }
            return firstDOption();
        }
        return getDOption(selectedIndex);
    }

    public void setSelectedIndexByUser(int index) {
        selectedIndex = index;
    }
}
