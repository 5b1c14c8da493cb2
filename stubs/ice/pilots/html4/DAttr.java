// Stand-in for the outside HTML renderer library (no registry serves it): an attribute of an element.
package ice.pilots.html4;

import org.w3c.dom.Attr;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.TypeInfo;

/**
 * Reads and writes its value through the owner element; unlike DOM, getOwnerDocument gives null
 * and getSpecified is always true.
 */
public class DAttr extends DNode implements Attr {

    private final DElement owner;
    private final String name;

    DAttr(DElement owner, String name) {
        super(owner.doc, 0);
        this.owner = owner;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean getSpecified() {
        return true;
    }

    public String getValue() {
        return owner.getAttribute(name);
    }

    public void setValue(String value) {
        owner.setAttribute(name, value);
    }

    public Element getOwnerElement() {
        return owner;
    }

    public TypeInfo getSchemaTypeInfo() {
        return null;
    }

    public boolean isId() {
        return "id".equalsIgnoreCase(name);
    }

    public String getNodeName() {
        return name;
    }

    public String getNodeValue() {
        return getValue();
    }

    public void setNodeValue(String value) {
        setValue(value);
    }

    public short getNodeType() {
        return ATTRIBUTE_NODE;
    }

    public Node cloneNode(boolean deep) {
        return new DAttr(owner, name);
    }

    public void normalize() {
    }
}
