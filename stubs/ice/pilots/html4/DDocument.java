// Stand-in for the outside HTML renderer library (no registry serves it): the document of the HTML pilot:
// the root of its DOM, the base URL, and the dispatch of DOM events to the pilot's listeners.
package ice.pilots.html4;

import java.net.URL;
import java.text.BreakIterator;
import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLCollection;

/**
 * Roots the node tree as its own doc. It builds elements, giving a, select and option their own
 * subclasses and matching names without regard to case, and it builds text nodes. It hands DOM
 * events to the pilot when there is one. Unlike the live DOM HTML collections, getLinks gives a
 * snapshot taken at the call, and cloneNode always throws. Tree and attribute changes set a flag
 * that takeMutated reads and clears.
 */
public class DDocument extends DNode {

    private final ThePilot pilot;
    private URL baseUrl;
    private boolean mutated;

    DDocument(ThePilot pilot, URL baseUrl) {
        super(null, 0);
        this.doc = this;
        this.pilot = pilot;
        this.baseUrl = baseUrl;
    }

    public ThePilot getPilot() {
        return pilot;
    }

    public String getNodeName() {
        return "#document";
    }

    public String getNodeValue() {
        return null;
    }

    public void setNodeValue(String value) {
    }

    public short getNodeType() {
        return DOCUMENT_NODE;
    }

    public Node cloneNode(boolean deep) {
        throw new UnsupportedOperationException("cloneNode");
    }

    public void normalize() {
    }

    public DElement createElement(String name) {
        switch (name.toLowerCase()) {
            case "a":
                return new DAnchorElement(this);
            case "select":
                return new DSelectElement(this);
            case "option":
                return new DOptionElement(this);
            default:
                return new DElement(this, name);
        }
    }

    public DTextNode createTextNode(String text) {
        return new DTextNode(this, text, false);
    }

    public DElement getDocumentElement() {
        for (DNode n = getFirstDChild(); n != null; n = n.next) {
            if (n instanceof DElement) {
                return (DElement) n;
            }
        }
        return null;
    }

    public DElement getDocumentDElement() {
        return getDocumentElement();
    }

    public DElement getBody() {
        List<Node> found = new ArrayList<>();
        DElement.collect(this, "body", found);
        return found.isEmpty() ? null : (DElement) found.get(0);
    }

    public String getTitle() {
        List<Node> found = new ArrayList<>();
        DElement.collect(this, "title", found);
        return found.isEmpty() ? null : found.get(0).getTextContent().trim();
    }

    /** The A and AREA elements that have an href. */
    public HTMLCollection getLinks() {
        final List<Node> links = new ArrayList<>();
        List<Node> all = new ArrayList<>();
        DElement.collect(this, "*", all);
        for (Node n : all) {
            DElement e = (DElement) n;
            if ((e.qname.equals("a") || e.qname.equals("area")) && e.hasAttribute("href")) {
                links.add(e);
            }
        }
        return new HTMLCollection() {
            public int getLength() {
                return links.size();
            }

            public Node item(int index) {
                return index >= 0 && index < links.size() ? links.get(index) : null;
            }

            public Node namedItem(String name) {
                for (Node n : links) {
                    if (name.equals(((DElement) n).getAttribute("id")) || name.equals(((DElement) n).getAttribute("name"))) {
                        return n;
                    }
                }
                return null;
            }
        };
    }

    public String resolveUrl(String url) {
        try {
            return baseUrl == null ? url : new URL(baseUrl, url).toExternalForm();
        } catch (java.net.MalformedURLException e) {
            return url;
        }
    }

    public BreakIterator getWordIterator() {
        return BreakIterator.getWordInstance();
    }

    public BreakIterator getWordIteratorForLanguage(char[] text) {
        return BreakIterator.getWordInstance();
    }

    /** Marks the document as changed, so that the pilot shows it anew on refresh. */
    public void mutate() {
        mutated = true;
    }

    boolean takeMutated() {
        boolean m = mutated;
        mutated = false;
        return m;
    }

    public DOMEvent createDOMEvent(int typeId) {
        return typeId == 28 ? new DMutationEvent(this) : new DOMEvent(this, DOMEvent.typeName(typeId), typeId);
    }

    public void processEvent(DOMEvent event) {
        if (pilot != null) {
            pilot.dispatch(event);
        }
    }
}
