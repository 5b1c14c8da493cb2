// Stand-in for the outside HTML renderer library (no registry serves it): the base of the renderer's DOM
// nodes: a plain tree (parent, first child, next sibling) with the org.w3c.dom.Node members.
package ice.pilots.html4;

import ice.storm.DynEnv;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.w3c.dom.DOMException;
import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.w3c.dom.Text;
import org.w3c.dom.UserDataHandler;

/**
 * Keeps each node's children as a singly linked list of parent, first child, last child and next
 * sibling, so getPreviousSibling walks from the parent's first child. Appending or inserting first
 * detaches the node from its old parent, and each change marks the owning document changed. Unlike
 * the org.w3c.dom.Node contract, getOwnerDocument always gives null, getChildNodes gives a
 * snapshot, isEqualNode compares identity only and compareDocumentPosition throws. Removing a
 * non-child gives null instead of throwing, no check stops inserting a node into its own subtree,
 * and user data handlers are ignored.
 */
public abstract class DNode implements Node {

    public DDocument doc;
    public DNode parent;
    public DNode next;
    public int tagId;
    private DNode firstChild;
    private DNode lastChild;
    private HashMap<String, Object> userData;

    protected DNode(DDocument doc, int tagId) {
        this.doc = doc;
        this.tagId = tagId;
    }

    public int getNameId() {
        return tagId;
    }

    public DNode getParentDNode() {
        return parent;
    }

    protected DNode getFirstDChild() {
        return firstChild;
    }

    protected DNode getLastDChild() {
        return lastChild;
    }

    protected DNode appendDChild(DNode child) {
        if (child.parent != null) {
            child.parent.removeDChild(child);
        }
        child.parent = this;
        child.next = null;
        if (lastChild == null) {
            firstChild = child;
        } else {
            lastChild.next = child;
        }
        lastChild = child;
        if (doc != null) {
            doc.mutate();
        }
        return child;
    }

    protected DNode removeDChild(DNode child) {
        DNode prev = null;
        for (DNode n = firstChild; n != null; prev = n, n = n.next) {
            if (n == child) {
                if (prev == null) {
                    firstChild = n.next;
                } else {
                    prev.next = n.next;
                }
                if (lastChild == n) {
                    lastChild = prev;
                }
                n.parent = null;
                n.next = null;
                if (doc != null) {
                    doc.mutate();
                }
                return n;
            }
        }
        return null;
    }

    private DNode insertDChildBefore(DNode child, DNode ref) {
        if (ref == null) {
            return appendDChild(child);
        }
        if (child.parent != null) {
            child.parent.removeDChild(child);
        }
        DNode prev = null;
        for (DNode n = getFirstDChild(); n != null; prev = n, n = n.next) {
            if (n == ref) {
                child.parent = this;
                child.next = n;
                if (prev == null) {
                    firstChild = child;
                } else {
                    prev.next = child;
                }
                if (doc != null) {
                    doc.mutate();
                }
                return child;
            }
        }
        throw new DOMException(DOMException.NOT_FOUND_ERR, "reference node is not a child");
    }

    public Object getDynamicValue(String name, DynEnv env) {
        return null;
    }

    public int setDynamicValue(String name, Object value, DynEnv env) {
        return 0;
    }

    public Object execDynamicMethod(String name, Object[] args, DynEnv env) {
        return null;
    }

    // org.w3c.dom.Node

    public Node getParentNode() {
        return parent;
    }

    public NodeList getChildNodes() {
        final List<Node> list = new ArrayList<>();
        for (DNode n = getFirstDChild(); n != null; n = n.next) {
            list.add(n);
        }
        return new NodeList() {
            public Node item(int index) {
                return index >= 0 && index < list.size() ? list.get(index) : null;
            }

            public int getLength() {
                return list.size();
            }
        };
    }

    public Node getFirstChild() {
        return getFirstDChild();
    }

    public Node getLastChild() {
        return getLastDChild();
    }

    public Node getPreviousSibling() {
        if (parent == null) {
            return null;
        }
        DNode prev = null;
        for (DNode n = parent.getFirstDChild(); n != null && n != this; n = n.next) {
            prev = n;
        }
        return prev;
    }

    public Node getNextSibling() {
        return next;
    }

    public NamedNodeMap getAttributes() {
        return null;
    }

    public Document getOwnerDocument() {
        return null;
    }

    public Node insertBefore(Node newChild, Node refChild) {
        return insertDChildBefore((DNode) newChild, (DNode) refChild);
    }

    public Node replaceChild(Node newChild, Node oldChild) {
        insertDChildBefore((DNode) newChild, (DNode) oldChild);
        return removeChild(oldChild);
    }

    public Node removeChild(Node oldChild) {
        return removeDChild((DNode) oldChild);
    }

    public Node appendChild(Node newChild) {
        return appendDChild((DNode) newChild);
    }

    public boolean hasChildNodes() {
        return getFirstDChild() != null;
    }

    public boolean isSupported(String feature, String version) {
        return false;
    }

    public String getNamespaceURI() {
        return null;
    }

    public String getPrefix() {
        return null;
    }

    public void setPrefix(String prefix) {
    }

    public String getLocalName() {
        return getNodeName();
    }

    public boolean hasAttributes() {
        return false;
    }

    public String getBaseURI() {
        return null;
    }

    public short compareDocumentPosition(Node other) {
        throw new DOMException(DOMException.NOT_SUPPORTED_ERR, "compareDocumentPosition");
    }

    public String getTextContent() {
        if (getNodeType() == TEXT_NODE) {
            return getNodeValue();
        }
        StringBuilder sb = new StringBuilder();
        for (DNode n = getFirstDChild(); n != null; n = n.next) {
            sb.append(n.getTextContent());
        }
        return sb.toString();
    }

    public void setTextContent(String textContent) {
        while (getFirstDChild() != null) {
            removeDChild(getFirstDChild());
        }
        if (doc != null && textContent != null && !textContent.isEmpty()) {
            appendDChild(doc.createTextNode(textContent));
        }
    }

    public boolean isSameNode(Node other) {
        return this == other;
    }

    public String lookupPrefix(String namespaceURI) {
        return null;
    }

    public boolean isDefaultNamespace(String namespaceURI) {
        return namespaceURI == null;
    }

    public String lookupNamespaceURI(String prefix) {
        return null;
    }

    public boolean isEqualNode(Node arg) {
        return this == arg;
    }

    public Object getFeature(String feature, String version) {
        return null;
    }

    public Object setUserData(String key, Object data, UserDataHandler handler) {
        if (userData == null) {
            userData = new HashMap<>();
        }
        return userData.put(key, data);
    }

    public Object getUserData(String key) {
        return userData == null ? null : userData.get(key);
    }

    // org.w3c.dom.Text members that text nodes take from here

    public boolean isElementContentWhitespace() {
        return getTextContent().trim().isEmpty();
    }

    public String getWholeText() {
        return getTextContent();
    }

    public Text replaceWholeText(String content) {
        setNodeValue(content);
        return (Text) this;
    }
}
