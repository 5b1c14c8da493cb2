/*
 * Stand-in for the web-UI application server that the WDPhttp connection talks to (a plain
 * back-end, not a rebuild of one). It listens on 127.0.0.1 at the port given with --port (0 picks a
 * free one) and serves one application at /app in the page format of wdp-format.md: a window with
 * a label, an input field, two buttons and a table of rows (a column whose cell text view is bound to
 * the attribute "text" of the rows). Every posted request is answered with
 * the next page, computed from what the client sent: the typed value is shown back and added to
 * the table, an empty field is answered with a message, "Details" opens a modal window that its
 * "Close" button closes, RequestElements returns the asked rows of the table. A log-off request
 * (sap-sessioncmd=USR_LOGOFF in the query of the URL the pages name) is answered with an empty
 * page and stops the server.
 * An application URL with "?group=NAME" serves instead the page of a group of controls (see
 * GROUPS): each control of the group in one view, its events registered as actions named after
 * the event; an event sent shows its element id and parameters in the text view "TV", and a value
 * the user changed (ValueChange) stays changed on the page that follows. The page
 * of the group "active" names for its Gantt chart and network graph the applet of the jar
 * /app/acf/acf.jar (AcfArchive), by ACF calls of its Automation part.
 *
 * Run: java wdpbackend.WdpBackend --port 8765
 */
package wdpbackend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class WdpBackend {
  /** Rows the table shows at once. */
  static final int PAGE_SIZE = 5;
  /** Rows sent with a page before the client asks for more: those shown and the one partly shown below. */
  static final int FIRST_ROWS = PAGE_SIZE + 1;

  private final HttpServer mServer;
  private final List<String> mRows = new ArrayList<String>();
  private String mValue = "";
  private String mShownText = "";
  private String mMessage = null;
  private boolean mModal = false;
  private int mFrom = 0;
  private int mCount = FIRST_ROWS;
  private boolean mClosed = false;
  /** The pages of the control groups: name, then the elements of the view. */
  static final String[][] GROUPS = {
    { "choice",
      "<CheckBox id=\"CB\" text=\"Checked\" checked=\"true\"/>"
      + "<RadioButton id=\"RB\" text=\"Option\" keyToSelect=\"K1\"/>"
      + "<DropDownByKey id=\"DD\" dataSource=\"ITEMS\" SAP:bind.keys=\"ITEMS.key\" SAP:bind.texts=\"ITEMS.text\" selectedKey=\"K2\"/>"
      + "<ItemListBox id=\"IL\" dataSource=\"ITEMS\" SAP:bind.texts=\"ITEMS.text\" visibleItems=\"3\"/>" },
    { "navigation",
      "<BreadCrumb id=\"BC\" behaviour=\"multipleLinks\"><BreadCrumbStep id=\"S1\" text=\"Home\"/><BreadCrumbStep id=\"S2\" text=\"Orders\"/>"
      + "<MultipleBreadCrumbStep id=\"MS\" dataSource=\"ITEMS\" SAP:bind.text=\"ITEMS.text\"/></BreadCrumb>"
      + "<PhaseIndicator id=\"PI\"><Phase id=\"P1\" description=\"Start\"/><Phase id=\"P2\" description=\"End\"/>"
      + "<MultiplePhase id=\"MP\" dataSource=\"ITEMS\" SAP:bind.description=\"ITEMS.text\"/></PhaseIndicator>"
      + "<Link id=\"LK\" text=\"More\"/>"
      + "<RoadMap id=\"RM\" selectedStep=\"1\"><RoadMapStep id=\"1\" description=\"First\"/><RoadMapStep id=\"2\" description=\"Second\"/>"
      + "<MultipleRoadMapStep id=\"MR\" dataSource=\"ITEMS\" SAP:bind.description=\"ITEMS.text\"/></RoadMap>" },
    { "display",
      "<Caption id=\"CA\" text=\"Caption\"/>"
      + "<Image id=\"IM\" source=\"app/image.png\" alt=\"Picture\" width=\"16\" height=\"16\"/>"
      + "<ProgressIndicator id=\"PR\" percentValue=\"40\" displayValue=\"40%\"/>"
      + "<Legend id=\"LG\"><LegendItem id=\"LI\" text=\"Open\"/><MultipleLegendItem id=\"ML\" dataSource=\"ITEMS\" SAP:bind.text=\"ITEMS.text\"/></Legend>"
      + "<FileDownload id=\"FD\" text=\"Download\"/>"
      + "<Tree id=\"TE\"><TreeNodeType id=\"TN\" dataSource=\"ITEMS\" SAP:bind.text=\"ITEMS.text\"/></Tree>" },
    { "date",
      "<DateNavigator id=\"DN\"/>" },
    { "containers",
      "<GroupBox id=\"GB\"><Label id=\"GL\" text=\"In the group\"/></GroupBox>"
      + "<Tray id=\"TR\"><ItemListBox id=\"TI\" dataSource=\"ITEMS\" SAP:bind.texts=\"ITEMS.text\" visibleItems=\"3\"/><Label id=\"TL\" text=\"In the tray\"/></Tray>"
      + "<ToolBar id=\"TB\"><Button id=\"TBB\" text=\"Go\"/></ToolBar>" },
    { "active",
      "<Gantt id=\"GA\" dataSource=\"ITEMS\" width=\"240px\" height=\"40px\"/>"
      + "<Network id=\"NW\" dataSource=\"ITEMS\" width=\"240px\" height=\"40px\"/>" },
  };
  /** The active components of the group "active": element id, label of its applet. */
  static final String[][] ACTIVE = { { "GA", "Gantt chart" }, { "NW", "Network graph" } };
  /** The elements of the context node ITEMS: the items of the item list boxes ("choice", the tray of "containers"), the nodes of the tree ("display"). */
  static final String[] ITEMS = { "Apple", "Pear", "Plum" };
  /** The keys of the elements of ITEMS (the entries of the drop down list box "DD"). */
  static final String[] KEYS = { "K1", "K2", "K3" };
  /** The events of the group pages: element id, event name. */
  static final String[][] GROUP_EVENTS = {
    { "RB", "onSelect" }, { "BC", "onSelect" }, { "PI", "onSelect" }, { "CB", "onToggle" }, { "DD", "onSelect" }, { "RM", "onSelect" },
    { "DN", "onDaySelect" }, { "DN", "onMonthSelect" }, { "DN", "onWeekSelect" }, { "DN", "onStartDateChanged" },
    { "TBB", "onAction" }, { "TN", "onLoadChildren" },
  };
  /** The context nodes of the children of tree nodes that the client asked for (onLoadChildren, param path): two each. */
  private final List<String> mChildNodes = new ArrayList<String>();

  private String mGroup = null;
  /** The values the user changed on a group page: "element-id property", value. */
  private final Map<String, String> mGroupValues = new LinkedHashMap<String, String>();
  /** Each request the client sent, as "object command name=value ...", for tests. */
  public final List<String> received = new ArrayList<String>();

  public WdpBackend(int port) throws IOException {
    for (int i = 1; i <= 12; i++) {
      mRows.add("Row " + i);
    }
    mServer = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
    mServer.createContext("/app", this::handle);
    mServer.start();
  }

  public int getPort() {
    return mServer.getAddress().getPort();
  }

  public String getUrl() {
    return "http://127.0.0.1:" + getPort() + "/app";
  }

  public void stop() {
    mServer.stop(0);
  }

  public static void main(String[] args) throws Exception {
    int port = 0;
    for (int i = 0; i + 1 < args.length; i++) {
      if (args[i].equals("--port")) {
        port = Integer.parseInt(args[i + 1]);
      }
    }
    WdpBackend backend = new WdpBackend(port);
    System.out.println("web-UI stand-in at " + backend.getUrl());
  }

  private synchronized void handle(HttpExchange exchange) throws IOException {
    if (exchange.getRequestURI().getPath().endsWith(".png")) {
      image(exchange);
      return;
    }
    if (exchange.getRequestURI().getPath().contains("/acf/") && !exchange.getRequestURI().getPath().endsWith("/acf/acf.jar")) {
      // the code base holds the jar only
      exchange.sendResponseHeaders(404, -1);
      exchange.close();
      return;
    }
    if (exchange.getRequestURI().getPath().endsWith("/acf/acf.jar")) {
      received.add("acf.jar");
      byte[] jar = AcfArchive.jar();
      exchange.getResponseHeaders().set("Content-Type", "application/java-archive");
      exchange.sendResponseHeaders(200, jar.length);
      try (OutputStream os = exchange.getResponseBody()) {
        os.write(jar);
      }
      return;
    }
    String query = exchange.getRequestURI().getRawQuery();
    byte[] body = exchange.getRequestBody().readAllBytes();
    String type = exchange.getRequestHeaders().getFirst("Content-Type");
    String reply;
    if (query != null && query.contains("sap-sessioncmd=USR_LOGOFF")) {
      received.add("logoff");
      mClosed = true;
      reply = "<XBCML xmlns:SAP=\"SAP\" version=\"2\"/>";
    }
    else {
      if (query != null && query.startsWith("group=")) {
        mGroup = query.substring(6);
      }
      if (body.length > 0) {
        try {
          if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            handleForm(new String(body, StandardCharsets.UTF_8));
          }
          else {
            handleXml(body);
          }
        }
        catch (Exception e) {
          exchange.sendResponseHeaders(400, -1);
          exchange.close();
          return;
        }
      }
      reply = page();
    }
    byte[] out = reply.getBytes(StandardCharsets.UTF_8);
    exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
    exchange.sendResponseHeaders(200, out.length);
    try (OutputStream os = exchange.getResponseBody()) {
      os.write(out);
    }
    if (mClosed) {
      new Thread(() -> mServer.stop(0)).start();
    }
  }

  /** An image the pages name (image.png): a blue square of 16 pixels. */
  private void image(HttpExchange exchange) throws IOException {
    BufferedImage image = new BufferedImage(16, 16, BufferedImage.TYPE_INT_RGB);
    Graphics2D g = image.createGraphics();
    g.setColor(Color.BLUE);
    g.fillRect(0, 0, 16, 16);
    g.dispose();
    ByteArrayOutputStream out = new ByteArrayOutputStream();
    ImageIO.write(image, "png", out);
    exchange.getResponseHeaders().set("Content-Type", "image/png");
    exchange.sendResponseHeaders(200, out.size());
    try (OutputStream os = exchange.getResponseBody()) {
      out.writeTo(os);
    }
  }

  /** XBCML request: one Invoke per event (object, command, Call/Param name-value pairs). */
  private void handleXml(byte[] body) throws Exception {
    DocumentBuilderFactory f = DocumentBuilderFactory.newInstance();
    f.setExpandEntityReferences(false);
    f.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
    Document doc = f.newDocumentBuilder().parse(new ByteArrayInputStream(body));
    NodeList invokes = doc.getElementsByTagName("Invoke");
    for (int i = 0; i < invokes.getLength(); i++) {
      Element invoke = (Element) invokes.item(i);
      Map<String, String> params = new LinkedHashMap<String, String>();
      NodeList ps = invoke.getElementsByTagName("Param");
      for (int j = 0; j < ps.getLength(); j++) {
        Element p = (Element) ps.item(j);
        params.put(p.getAttribute("name"), p.getAttribute("value"));
      }
      event(invoke.getAttribute("object"), invoke.getAttribute("command"), params);
    }
  }

  /** Form request: event=<command>&object=<id>&<name>=<value>... */
  private void handleForm(String body) {
    Map<String, String> params = new LinkedHashMap<String, String>();
    for (String pair : body.split("&")) {
      int eq = pair.indexOf('=');
      if (eq > 0) {
        params.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
      }
    }
    event(params.remove("object"), params.remove("event"), params);
  }

  private void event(String object, String command, Map<String, String> params) {
    received.add(object + " " + command + " " + params);
    if (mGroup != null) {
      mShownText = object + " " + command + " " + params;
      if ("onLoadChildren".equals(command) && params.containsKey("path")) {
        mChildNodes.add(params.get("path"));
      }
      if ("ValueChange".equals(command)) {
        for (Map.Entry<String, String> p : params.entrySet()) {
          mGroupValues.put(object + " " + p.getKey(), p.getValue());
        }
      }
      return;
    }
    if ("I1".equals(object) && params.containsKey("value")) {
      mValue = params.get("value");
    }
    if ("B1".equals(object)) {
      if (params.containsKey("value")) {
        mValue = params.get("value");
      }
      if (mValue.trim().isEmpty()) {
        mMessage = "Enter a value";
      }
      else {
        mMessage = null;
        mShownText = "You typed: " + mValue;
        mRows.add(mValue);
      }
    }
    else if ("B2".equals(object)) {
      mModal = true;
    }
    else if ("PB".equals(object)) {
      mModal = false;
    }
    else if ("RequestElements".equals(command)) {
      mFrom = Integer.parseInt(params.getOrDefault("index", "0"));
      mCount = Integer.parseInt(params.getOrDefault("count", String.valueOf(PAGE_SIZE)));
    }
  }

  private String page() {
    if (mGroup != null) {
      return groupPage();
    }
    StringBuilder b = new StringBuilder();
    b.append("<XBCML xmlns:SAP=\"SAP\" version=\"2\" url=\"").append(getUrl()).append("?sap.session.client=XmlClient\">");
    b.append("<Actions><Set><Action view=\"MAIN\" name=\"Send\"><Event uielement=\"B1\" name=\"onAction\"/></Action>");
    b.append("<Action view=\"MAIN\" name=\"Details\"><Event uielement=\"B2\" name=\"onAction\"/></Action>");
    b.append("<Action view=\"POPUP\" name=\"Close\"><Event uielement=\"PB\" name=\"onAction\"/></Action></Set></Actions>");
    b.append("<Views><View id=\"MAIN\" name=\"MAIN\"><TransparentContainer id=\"ROOT\">");
    b.append("<Label id=\"L1\" text=\"Name\" labelFor=\"I1\"/>");
    b.append("<InputField id=\"I1\" value=\"").append(esc(mValue)).append("\"/>");
    b.append("<Button id=\"B1\" text=\"Send\"/>");
    b.append("<Button id=\"B2\" text=\"Details\"/>");
    b.append("<TextView id=\"TV\" text=\"").append(esc(mShownText)).append("\"/>");
    b.append("<Table id=\"TAB\" dataSource=\"ROWS\" visibleRowCount=\"").append(PAGE_SIZE).append("\">");
    b.append("<TableColumn id=\"COL\"><tableCellEditor><TextView id=\"CELL\" SAP:bind.text=\"ROWS.text\"/></tableCellEditor></TableColumn></Table>");
    b.append("</TransparentContainer></View>");
    if (mModal) {
      b.append("<View id=\"POPUP\" name=\"POPUP\"><TransparentContainer id=\"PROOT\">");
      b.append("<TextView id=\"PT\" text=\"").append(mRows.size()).append(" rows\"/>");
      b.append("<Button id=\"PB\" text=\"Close\"/>");
      b.append("</TransparentContainer></View>");
    }
    b.append("</Views><Windows><Window id=\"W0\" viewId=\"MAIN\" title=\"Stand-in\"/>");
    if (mModal) {
      b.append("<Window id=\"W1\" parentId=\"W0\" viewId=\"POPUP\" title=\"Details\"/>");
    }
    b.append("</Windows>");
    if (mMessage != null) {
      b.append("<Messages><Message type=\"error\" uiElement=\"I1\" text=\"").append(esc(mMessage)).append("\"/></Messages>");
    }
    b.append("<Pages><Rows id=\"ROWS\" total=\"").append(mRows.size()).append("\">");
    for (int i = mFrom; i < Math.min(mRows.size(), mFrom + mCount); i++) {
      b.append("<Row SAP:index=\"").append(i).append("\" text=\"").append(esc(mRows.get(i))).append("\"/>");
    }
    b.append("</Rows></Pages></XBCML>");
    mFrom = 0;
    mCount = FIRST_ROWS;
    return b.toString();
  }

  /** The page of the group of controls asked for; an unknown group shows an empty view. */
  private String groupPage() {
    StringBuilder b = new StringBuilder();
    b.append("<XBCML xmlns:SAP=\"SAP\" version=\"2\" url=\"").append(getUrl()).append("?sap.session.client=XmlClient\">");
    b.append("<Actions><Set>");
    for (String[] event : GROUP_EVENTS) {
      b.append("<Action view=\"MAIN\" name=\"").append(event[1]).append("\"><Event uielement=\"").append(event[0])
          .append("\" name=\"").append(event[1]).append("\"/></Action>");
    }
    b.append("</Set></Actions>");
    b.append("<Views><View id=\"MAIN\" name=\"MAIN\"><TransparentContainer id=\"ROOT\">");
    for (String[] group : GROUPS) {
      if (group[0].equals(mGroup)) {
        b.append(withValues(group[1]));
      }
    }
    b.append("<TextView id=\"TV\" text=\"").append(esc(mShownText)).append("\"/>");
    b.append("</TransparentContainer></View></Views>");
    b.append("<Windows><Window id=\"W0\" viewId=\"MAIN\" title=\"").append(esc(mGroup)).append("\"/></Windows>");
    // the elements of the context node the item list box is bound to
    b.append("<Pages><Items id=\"ITEMS\" total=\"").append(ITEMS.length).append("\">");
    for (int i = 0; i < ITEMS.length; i++) {
      b.append("<Item SAP:index=\"").append(i).append("\" key=\"").append(KEYS[i]).append("\" text=\"").append(ITEMS[i]).append("\"/>");
    }
    b.append("</Items>");
    for (String path : mChildNodes) {
      b.append("<Items id=\"").append(esc(path)).append("\" total=\"2\">");
      for (int i = 0; i < 2; i++) {
        b.append("<Item SAP:index=\"").append(i).append("\" text=\"").append(esc(childText(path, i))).append("\"/>");
      }
      b.append("</Items>");
    }
    b.append("</Pages>");
    if ("active".equals(mGroup)) {
      // the applet of each active component: from the jar of the stand-in, labelled with the kind
      b.append("<Automation>");
      for (String[] active : ACTIVE) {
        b.append("<Invoke handler=\"AcfHandler\" object=\"MAIN.").append(active[0]).append("\"><Call name=\"setAcfUrls\">")
            .append("<Param name=\"documentUrl\" value=\"").append(getUrl()).append("\"/>")
            .append("<Param name=\"codebaseUrl\" value=\"").append(getUrl()).append("/acf/\"/>")
            .append("<Param name=\"parameters\" value=\"cache_archive_ex=").append(getUrl()).append("/acf/acf.jar\"/></Call></Invoke>");
        b.append("<Invoke handler=\"AcfHandler\" object=\"MAIN.").append(active[0]).append("\"><Call name=\"setAppletParameters\">")
            .append("<Param name=\"appletParameters\" value=\"").append(esc("<params><param name=\"label\" value=\"" + active[1] + "\"/></params>")).append("\"/>")
            .append("<Param name=\"xmlContent\" value=\"").append(esc("<" + active[0] + "/>")).append("\"/></Call></Invoke>");
      }
      b.append("</Automation>");
    }
    b.append("</XBCML>");
    return b.toString();
  }

  /** The elements of the group page with the values the user changed (ValueChange) in place of those of the page. */
  private String withValues(String elements) {
    for (Map.Entry<String, String> v : mGroupValues.entrySet()) {
      String[] key = v.getKey().split(" ");
      String element = "(<\\w+ id=\"" + Pattern.quote(key[0]) + "\"";
      String value = Matcher.quoteReplacement(esc(v.getValue()));
      Matcher m = Pattern.compile(element + "[^>]*? " + Pattern.quote(key[1]) + "=\")[^\"]*\"").matcher(elements);
      elements = m.find() ? m.replaceFirst("$1" + value + "\"") : elements.replaceFirst(element + ")", "$1 " + key[1] + "=\"" + value + "\"");
    }
    return elements;
  }

  /** The text of the child at the index of the tree node whose element key is given (ITEMS.0 -> Apple.1, Apple.2). */
  private static String childText(String path, int index) {
    int dot = path.lastIndexOf('.');
    String parent = path.substring(0, dot);
    int row = Integer.parseInt(path.substring(dot + 1));
    return (parent.equals("ITEMS") ? ITEMS[row] : childText(parent, row)) + "." + (index + 1);
  }

  private static String esc(String s) {
    return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
  }
}
