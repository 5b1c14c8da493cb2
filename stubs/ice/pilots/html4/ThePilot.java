// Stand-in for the outside HTML renderer library (no registry serves it): the HTML pilot. It reads the
// content into a DDocument (with Swing's HTML parser) and shows that document with Swing's HTML
// support (JEditorPane). Links and form submits are loaded through the storm into the same
// viewport; mouse, key and focus input is reported as DOM events to the registered listeners.
package ice.pilots.html4;

import ice.storm.ContentLoader;
import ice.storm.DocPane;
import ice.storm.Pilot;

import java.awt.Component;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.swing.JEditorPane;
import javax.swing.JScrollPane;
import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.html.FormSubmitEvent;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.parser.ParserDelegator;

import org.w3c.dom.events.EventListener;

public class ThePilot extends Pilot {

    private static final Set<String> EMPTY_TAGS = new HashSet<>(Arrays.asList(
        "br", "img", "input", "meta", "link", "hr", "area", "base", "col", "param", "isindex"));

    private final List<Object[]> domListeners = new CopyOnWriteArrayList<>();
    private final CSSLayout view = new CSSLayout();
    private JEditorPane pane;
    private JScrollPane scroller;
    private DocPane docPane;
    private DDocument document;
    private String encoding;

    @Override
    public Component createComponent() {
        pane = new JEditorPane();
        pane.setEditable(false);
        pane.setContentType("text/html");
        ((HTMLEditorKit) pane.getEditorKit()).setAutoFormSubmission(false);
        pane.addHyperlinkListener(this::linkActivated);
        MouseAdapter mouse = new MouseAdapter() {
            @Override
            public void mouseClicked(MouseEvent e) {
                fireDOMEvent("click", e);
            }

            @Override
            public void mousePressed(MouseEvent e) {
                fireDOMEvent("mousedown", e);
                if (e.isPopupTrigger()) {
                    fireDOMEvent("contextmenu", e);
                }
            }

            @Override
            public void mouseReleased(MouseEvent e) {
                fireDOMEvent("mouseup", e);
                if (e.isPopupTrigger()) {
                    fireDOMEvent("contextmenu", e);
                }
            }

            @Override
            public void mouseMoved(MouseEvent e) {
                fireDOMEvent("mousemove", e);
            }
        };
        pane.addMouseListener(mouse);
        pane.addMouseMotionListener(mouse);
        pane.addKeyListener(new KeyAdapter() {
            @Override
            public void keyPressed(KeyEvent e) {
                fireDOMEvent("keydown", e);
            }

            @Override
            public void keyReleased(KeyEvent e) {
                fireDOMEvent("keyup", e);
            }

            @Override
            public void keyTyped(KeyEvent e) {
                fireDOMEvent("keypress", e);
            }
        });
        pane.addFocusListener(new FocusAdapter() {
            @Override
            public void focusGained(FocusEvent e) {
                fireDOMEvent("focus", null);
            }
        });
        scroller = new JScrollPane(pane);
        docPane = new DocPane(pane);
        return scroller;
    }

    private void linkActivated(HyperlinkEvent e) {
        if (e.getEventType() != HyperlinkEvent.EventType.ACTIVATED || getStorm() == null) {
            return;
        }
        String target = getPilotViewport().getName();
        if (e instanceof FormSubmitEvent) {
            FormSubmitEvent fe = (FormSubmitEvent) e;
            if (fe.getMethod() == FormSubmitEvent.MethodType.POST) {
                ContentLoader cl = new ContentLoader(fe.getURL(), null);
                cl.setPostData("application/x-www-form-urlencoded", fe.getData().getBytes(StandardCharsets.ISO_8859_1));
                getStorm().renderContent(cl, target);
            } else {
                String url = fe.getURL().toExternalForm();
                getStorm().renderContent(url + (url.contains("?") ? "&" : "?") + fe.getData(), null, target);
            }
        } else {
            getStorm().renderContent(e.getURL() != null ? e.getURL().toExternalForm() : e.getDescription(), null, target);
        }
    }

    @Override
    public void parse(ContentLoader cl) throws IOException {
        InputStream in = cl.getInputStream();
        if (in == null) {
            throw new IOException("Could not connect to: " + cl.getLocation());
        }
        byte[] data;
        try {
            data = in.readAllBytes();
        } finally {
            in.close();
        }
        String charset = encoding != null ? encoding : cl.getContentCharset();
        Charset cs;
        try {
            cs = charset != null ? Charset.forName(charset) : StandardCharsets.UTF_8;
        } catch (IllegalArgumentException e) {
            cs = StandardCharsets.UTF_8;
        }
        String text = new String(data, cs);
        if (cl.getContentType() != null && cl.getContentType().startsWith("text/plain")) {
            text = "<html><body><pre>" + escape(text) + "</pre></body></html>";
        }
        document = build(text, cl.getURL());
        firePropertyChange("location", null, cl.getLocation());
        String title = document.getTitle();
        firePropertyChange("title", null, title != null && !title.isEmpty() ? title : cl.getLocation());
        show();
        dispatch(document.createDOMEvent(13));
    }

    /** Reads the HTML text into a DDocument. */
    private DDocument build(String text, URL base) throws IOException {
        final DDocument doc = new DDocument(this, base);
        final DNode[] current = {doc};
        new ParserDelegator().parse(new StringReader(text), new HTMLEditorKit.ParserCallback() {
            @Override
            public void handleStartTag(HTML.Tag t, MutableAttributeSet a, int pos) {
                DElement e = element(t, a);
                current[0].appendDChild(e);
                current[0] = e;
            }

            @Override
            public void handleEndTag(HTML.Tag t, int pos) {
                for (DNode n = current[0]; n instanceof DElement; n = n.parent) {
                    if (((DElement) n).qname.equals(t.toString())) {
                        current[0] = n.parent;
                        return;
                    }
                }
            }

            @Override
            public void handleSimpleTag(HTML.Tag t, MutableAttributeSet a, int pos) {
                if (a.isDefined(HTML.Attribute.ENDTAG)) {
                    handleEndTag(t, pos);
                } else if (EMPTY_TAGS.contains(t.toString()) || t == HTML.Tag.COMMENT) {
                    current[0].appendDChild(element(t, a));
                } else {
                    handleStartTag(t, a, pos);
                }
            }

            @Override
            public void handleText(char[] data, int pos) {
                current[0].appendDChild(doc.createTextNode(new String(data)));
            }

            @Override
            public void handleComment(char[] data, int pos) {
                if (current[0] instanceof DElement
                    && (((DElement) current[0]).qname.equals("style") || ((DElement) current[0]).qname.equals("script"))) {
                    current[0].appendDChild(doc.createTextNode(new String(data)));
                }
            }

            private DElement element(HTML.Tag t, MutableAttributeSet a) {
                DElement e = doc.createElement(t.toString());
                for (Enumeration<?> names = a.getAttributeNames(); names.hasMoreElements();) {
                    Object name = names.nextElement();
                    if (name != HTML.Attribute.ENDTAG && !"IMPLIED".equals(name.toString())) {
                        e.attributes.put(name.toString().toLowerCase(), String.valueOf(a.getAttribute(name)));
                    }
                }
                return e;
            }
        }, true);
        doc.takeMutated();
        return doc;
    }

    /** Shows the document in the editor pane. */
    private void show() {
        final String html = serialize(document, new StringBuilder()).toString();
        final URL base = document == null ? null : baseOf(document);
        final int zoom = getPilotViewport() == null ? 256 : getPilotViewport().getZoom();
        Runnable r = () -> {
            HTMLEditorKit kit = (HTMLEditorKit) pane.getEditorKit();
            HTMLDocument hd = (HTMLDocument) kit.createDefaultDocument();
            hd.setBase(base);
            hd.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
            hd.getStyleSheet().addRule("a.visited { color: #800080; }");
            hd.getStyleSheet().addRule("body { font-size: " + Math.max(1, 12 * zoom / 256) + "pt; }");
            try {
                kit.read(new StringReader(html), hd, 0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            pane.setDocument(hd);
            pane.setCaretPosition(0);
        };
        if (SwingUtilities.isEventDispatchThread()) {
            r.run();
        } else {
            try {
                SwingUtilities.invokeAndWait(r);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static URL baseOf(DDocument doc) {
        try {
            String base = doc.resolveUrl("");
            return base.isEmpty() ? null : new URL(base);
        } catch (java.net.MalformedURLException e) {
            return null;
        }
    }

    private static StringBuilder serialize(DNode node, StringBuilder sb) {
        if (node instanceof DTextNode) {
            DNode p = node.parent;
            boolean raw = p instanceof DElement && (((DElement) p).qname.equals("style") || ((DElement) p).qname.equals("script"));
            sb.append(raw ? ((DTextNode) node).getData() : escape(((DTextNode) node).getData()));
        } else if (node instanceof DElement) {
            DElement e = (DElement) node;
            if (e.qname.equals("comment")) {
                return sb;
            }
            sb.append('<').append(e.qname);
            for (java.util.Map.Entry<String, String> a : e.attributeMap().entrySet()) {
                sb.append(' ').append(a.getKey()).append("=\"").append(escape(a.getValue()).replace("\"", "&quot;")).append('"');
            }
            sb.append('>');
            if (!EMPTY_TAGS.contains(e.qname)) {
                for (DNode n = e.getFirstDChild(); n != null; n = n.next) {
                    serialize(n, sb);
                }
                sb.append("</").append(e.qname).append('>');
            }
        } else if (node != null) {
            for (DNode n = node.getFirstDChild(); n != null; n = n.next) {
                serialize(n, sb);
            }
        }
        return sb;
    }

    private static String escape(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** Shows the document again after its DOM was changed. */
    public void refresh() {
        if (document != null && pane != null) {
            document.takeMutated();
            show();
        }
    }

    public DDocument getDocument() {
        return document;
    }

    public DDocument getDDocument() {
        return document;
    }

    public String getEncoding() {
        return encoding;
    }

    public void setEncoding(String encoding) {
        this.encoding = encoding;
    }

    public String getSelectedText() {
        return pane == null ? null : pane.getSelectedText();
    }

    public boolean isSelectionActive() {
        return pane != null && pane.getSelectionStart() != pane.getSelectionEnd();
    }

    public CSSLayout getView() {
        return view;
    }

    @Override
    public DocPane getDocPane() {
        return docPane;
    }

    /** A listener that stays registered for all documents this pilot shows. */
    public void addPersistentDOMEventListener(String type, EventListener listener, boolean useCapture) {
        domListeners.add(new Object[] {type, listener, useCapture});
    }

    private void fireDOMEvent(String type, InputEvent e) {
        if (document != null) {
            dispatch(new DOMUIEvent(document, type, getPilotViewport(), e));
        }
    }

    void dispatch(DOMEvent event) {
        for (Object[] l : domListeners) {
            if (l[0].equals(event.getType())) {
                ((EventListener) l[1]).handleEvent(event);
            }
        }
    }

    @Override
    public void dispose() {
        domListeners.clear();
        document = null;
    }
}
