// Stand-in for the outside HTML renderer library (no registry serves it): an OPTION element.
package ice.pilots.html4;

public class DOptionElement extends DElement {

    DOptionElement(DDocument doc) {
        super(doc, "option");
    }

    public String getTextOrEmptyString() {
        String text = getTextContent();
        return text == null ? "" : text.trim();
    }
}
