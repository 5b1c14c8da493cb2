// Stand-in for the outside HTML renderer library (no registry serves it): an element; the tag name and
// the attributes in document order.
package ice.pilots.html4;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.w3c.dom.Attr;
import org.w3c.dom.DOMException;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.TypeInfo;

/**
 * Keeps the lower-cased tag name and an insertion-ordered map of lower-cased attribute names to
 * values. Each attribute lookup lower-cases its argument, and setAttribute marks the document
 * changed. Unlike the DOM contract, getElementsByTagName and getAttributes give snapshots rather
 * than live lists, and setAttributeNode always returns null instead of any replaced attribute. The
 * NS methods ignore the namespace URI, and the setIdAttribute methods do nothing.
 */
public class DElement extends DNode implements Element {

    public String qname;
    final LinkedHashMap<String, String> attributes = new LinkedHashMap<>();

    DElement(DDocument doc, String name) {
        super(doc, 0);
        this.qname = name.toLowerCase();
    }

    public String getTagName() {
        return qname.toUpperCase();
    }

    public String getNodeName() {
        return getTagName();
    }

    public String getNodeValue() {
        return null;
    }

    public void setNodeValue(String value) {
    }

    public short getNodeType() {
        return ELEMENT_NODE;
    }

    public Node cloneNode(boolean deep) {
        DElement copy = doc.createElement(qname);
        copy.attributes.putAll(attributes);
        if (deep) {
            for (Node n = getFirstChild(); n != null; n = n.getNextSibling()) {
                copy.appendChild(n.cloneNode(true));
            }
        }
        return copy;
    }

    public void normalize() {
        for (Node n = getFirstChild(); n != null; n = n.getNextSibling()) {
            n.normalize();
        }
    }

    public String getAttribute(String name) {
        String value = attributes.get(name.toLowerCase());
        return value == null ? "" : value;
    }

    public void setAttribute(String name, String value) {
        attributes.put(name.toLowerCase(), value);
        if (doc != null) {
            doc.mutate();
        }
    }

    public void removeAttribute(String name) {
        attributes.remove(name.toLowerCase());
    }

    public boolean hasAttribute(String name) {
        return attributes.containsKey(name.toLowerCase());
    }

    public boolean hasAttributes() {
        return !attributes.isEmpty();
    }

    public NamedNodeMap getAttributes() {
        final List<String> names = new ArrayList<>(attributes.keySet());
        return new NamedNodeMap() {
            public Node getNamedItem(String name) {
                return hasAttribute(name) ? new DAttr(DElement.this, name.toLowerCase()) : null;
            }

            public Node setNamedItem(Node arg) {
                setAttribute(arg.getNodeName(), arg.getNodeValue());
                return null;
            }

            public Node removeNamedItem(String name) {
                Node old = getNamedItem(name);
                removeAttribute(name);
                return old;
            }

            public Node item(int index) {
                return index >= 0 && index < names.size() ? new DAttr(DElement.this, names.get(index)) : null;
            }

            public int getLength() {
                return names.size();
            }

            public Node getNamedItemNS(String namespaceURI, String localName) {
                return getNamedItem(localName);
            }

            public Node setNamedItemNS(Node arg) {
                return setNamedItem(arg);
            }

            public Node removeNamedItemNS(String namespaceURI, String localName) {
                return removeNamedItem(localName);
            }
        };
    }

    public Attr getAttributeNode(String name) {
        return hasAttribute(name) ? new DAttr(this, name.toLowerCase()) : null;
    }

    public Attr setAttributeNode(Attr newAttr) {
        setAttribute(newAttr.getName(), newAttr.getValue());
        return null;
    }

    public Attr removeAttributeNode(Attr oldAttr) {
        removeAttribute(oldAttr.getName());
        return oldAttr;
    }

    public NodeList getElementsByTagName(String name) {
        final List<Node> found = new ArrayList<>();
        collect(this, name, found);
        return new NodeList() {
            public Node item(int index) {
                return index >= 0 && index < found.size() ? found.get(index) : null;
            }

            public int getLength() {
                return found.size();
            }
        };
    }

    static void collect(Node parent, String name, List<Node> found) {
        for (Node n = parent.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof DElement && ("*".equals(name) || ((DElement) n).qname.equalsIgnoreCase(name))) {
                found.add(n);
            }
            collect(n, name, found);
        }
    }

    public String getAttributeNS(String namespaceURI, String localName) {
        return getAttribute(localName);
    }

    public void setAttributeNS(String namespaceURI, String qualifiedName, String value) {
        setAttribute(qualifiedName, value);
    }

    public void removeAttributeNS(String namespaceURI, String localName) {
        removeAttribute(localName);
    }

    public Attr getAttributeNodeNS(String namespaceURI, String localName) {
        return getAttributeNode(localName);
    }

    public Attr setAttributeNodeNS(Attr newAttr) {
        return setAttributeNode(newAttr);
    }

    public NodeList getElementsByTagNameNS(String namespaceURI, String localName) {
        return getElementsByTagName(localName);
    }

    public boolean hasAttributeNS(String namespaceURI, String localName) {
        return hasAttribute(localName);
    }

    public TypeInfo getSchemaTypeInfo() {
        return null;
    }

    public void setIdAttribute(String name, boolean isId) {
    }

    public void setIdAttributeNS(String namespaceURI, String localName, boolean isId) {
    }

    public void setIdAttributeNode(Attr idAttr, boolean isId) {
    }

    Map<String, String> attributeMap() {
        return attributes;
    }
}
