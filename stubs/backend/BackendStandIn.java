// Stand-in for the back-end application server, which is not part of this project and cannot be
// had here. A plain HTTP server on 127.0.0.1 (port from --port) that speaks the R3http transport
// with R3xml content exactly as the client reads and writes it (GuiHttpClient,
// GuiHttpClientRequest, GuiXmlToAutomationParser, XMLTranslator): POST <gate>/create,
// <gate>/open!<tid>, <gate>/data!<tid>, <gate>/close!<tid> with the X-SAPGUI-* headers, and
// DataFromServer/ACL calls answered by DataToServer/ARL/EVL. The screens themselves are built by
// Screens. No business logic.
//
// Start: java -cp <classes> backend.BackendStandIn --port 3280
// Connect: conn=http://127.0.0.1:3280/sap/gui&prot=R3http&enc=R3xml
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class BackendStandIn {

    /** PDU types of the X-SAPGUI-ContentType reply header. */
    static final String SESSION_CREATE = "SessionCreate";
    static final String SESSION_DESTROY = "SessionDestroy";
    static final String SESSION_DATA = "SessionData";
    static final String CONNECTION_DESTROY = "ConnectionDestroy";

    private final Map<String, Screens> mConnections = new HashMap<String, Screens>();
    private int mNextTransportId = 1;

    public static void main(String[] args) throws IOException {
        int port = 3280;
        for (int i = 0; i < args.length - 1; i++) {
            if (args[i].equals("--port")) {
                port = Integer.parseInt(args[i + 1]);
            }
        }
        BackendStandIn standIn = new BackendStandIn();
        HttpServer server = standIn.start(port);
        System.out.println("backend stand-in listening on http://127.0.0.1:" + server.getAddress().getPort());
    }

    /** Starts the server on 127.0.0.1 (port 0: any free port). */
    public HttpServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server;
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            byte[] body = readAll(ex.getRequestBody());
            if (!"POST".equals(ex.getRequestMethod())) {
                reply(ex, 200, null, ("backend stand-in: " + mConnections.size() + " connection(s)\n").getBytes(StandardCharsets.US_ASCII));
            } else if (path.endsWith("/create")) {
                String tid;
                synchronized (this) {
                    tid = "T" + (mNextTransportId++);
                    mConnections.put(tid, new Screens());
                }
                Map<String, String> headers = new HashMap<String, String>();
                headers.put("X-SAPGUI-TransportProtocol", header(ex, "X-SAPGUI-TransportProtocol", "http/1.0"));
                headers.put("X-SAPGUI-ContentProtocol", header(ex, "X-SAPGUI-ContentProtocol", "xml/1.0"));
                headers.put("X-SAPGUI-TransportId", tid);
                reply(ex, 200, headers, new byte[0]);
            } else if (path.contains("/open!")) {
                Screens screens = connection(path, "/open!");
                Element open = parse(body);
                screens.setRoot(Integer.parseInt(text(firstChild(open))));
                pdu(ex, SESSION_CREATE, 0, new byte[0]);
            } else if (path.contains("/data!")) {
                Screens screens = connection(path, "/data!");
                int modus = Integer.parseInt(header(ex, "X-SAPGUI-ModusId", "0"));
                Screens.Reply r = screens.data(modus, body.length == 0 ? null : parseDataToServer(parse(body)));
                pdu(ex, r.mType, r.mModus, r.mBody);
            } else if (path.contains("/close!")) {
                synchronized (this) {
                    mConnections.remove(path.substring(path.indexOf("/close!") + 7));
                }
                reply(ex, 200, null, new byte[0]);
            } else {
                reply(ex, 404, null, "unknown request".getBytes(StandardCharsets.US_ASCII));
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply(ex, 500, null, String.valueOf(e).getBytes(StandardCharsets.US_ASCII));
        }
    }

    private synchronized Screens connection(String path, String marker) throws Exception {
        Screens screens = mConnections.get(path.substring(path.indexOf(marker) + marker.length()));
        if (screens == null) {
            throw new Exception("unknown transport id in " + path);
        }
        return screens;
    }

    private static void pdu(HttpExchange ex, String type, int modus, byte[] body) throws IOException {
        Map<String, String> headers = new HashMap<String, String>();
        headers.put("X-SAPGUI-ContentType", type);
        headers.put("X-SAPGUI-ModusId", Integer.toString(modus));
        reply(ex, 200, headers, body);
    }

    private static void reply(HttpExchange ex, int code, Map<String, String> headers, byte[] body) throws IOException {
        if (headers != null) {
            for (Map.Entry<String, String> h : headers.entrySet()) {
                ex.getResponseHeaders().set(h.getKey(), h.getValue());
            }
        }
        ex.getResponseHeaders().set("Content-Type", "application/octet-stream");
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        OutputStream out = ex.getResponseBody();
        out.write(body);
        out.close();
    }

    private static String header(HttpExchange ex, String name, String dflt) {
        String v = ex.getRequestHeaders().getFirst(name);
        return (v != null) ? v : dflt;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0;) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    // ==================================================================
    // reading DataToServer

    /** One event of an EVL: type, source id and parameters. */
    static class Event {
        int mType;
        int mSource;
        List<Object> mParams = new ArrayList<Object>();
    }

    /** A DataToServer: the results of the last call list and the events (null if none). */
    static class DataToServer {
        List<Object> mResults = new ArrayList<Object>();
        List<Event> mEvents;
    }

    /** An object reference of the protocol (element O). */
    static class Id {
        final int mId;

        Id(int id) {
            mId = id;
        }
    }

    static Element parse(byte[] xml) throws Exception {
        return DocumentBuilderFactory.newInstance().newDocumentBuilder()
            .parse(new ByteArrayInputStream(xml)).getDocumentElement();
    }

    static DataToServer parseDataToServer(Element root) {
        DataToServer d = new DataToServer();
        List<Element> parts = children(root);
        for (Element r : children(parts.get(0))) {
            d.mResults.add(variant(r));
        }
        if (parts.size() > 1) {
            d.mEvents = new ArrayList<Event>();
            for (Element ev : children(parts.get(1))) {
                Event e = new Event();
                e.mType = Integer.parseInt(ev.getAttribute("t"));
                List<Element> c = children(ev);
                Object src = variant(firstChild(c.get(0)));
                e.mSource = (src instanceof Id) ? ((Id)src).mId : -1;
                for (int i = 1; i < c.size(); i++) {
                    e.mParams.add(variant(c.get(i)));
                }
                d.mEvents.add(e);
            }
        }
        return d;
    }

    /** The value of a variant element (V, O, I, D, B, S, BL; E gives the exception text as Error). */
    static Object variant(Element v) {
        String n = v.getTagName();
        String t = text(v);
        switch (n) {
            case "V": return null;
            case "O": return new Id(Integer.parseInt(t.trim()));
            case "I": return Long.valueOf(t.trim());
            case "D": return Double.valueOf(t.trim());
            case "B": return Boolean.valueOf(t.trim().equals("1"));
            case "S": return t;
            case "E": return new Error(t);
            default: return t;
        }
    }

    static List<Element> children(Element e) {
        List<Element> l = new ArrayList<Element>();
        for (Node n = e.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element) {
                l.add((Element)n);
            }
        }
        return l;
    }

    static Element firstChild(Element e) {
        return children(e).get(0);
    }

    static String text(Element e) {
        return e.getTextContent();
    }
}
