/*
 * Shows an XML document as a fully expanded tree in place of the normal view of one viewport. It
 * listens to that viewport's contentLoading events. When a load ends with an XML content type and
 * the root element is not html, a worker on the Swing thread hides the container's first child,
 * swaps in a BorderLayout and adds a scrolling JTree of tag labels. When the next load begins, the
 * panel is removed, the old layout and visibility are restored and the tree nodes are cleared. The
 * state these steps share lives in the fields.
 */
package com.sap.components.controls.htmlViewer.ice;

import ice.pilots.html4.DElement;
import ice.pilots.html4.DNode;
import ice.pilots.html4.ThePilot;
import ice.storm.ContentLoader;
import ice.storm.Pilot;
import ice.storm.Viewport;

import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.LayoutManager;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;

import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Displays XML documents loaded into the top-level viewport as an
 * expanded tree of elements.
 * 
 */
public class XMLViewer implements PropertyChangeListener {

  /**
   * Events from any other viewport are ignored; dispose sets this to null, and a display worker
   * that runs after that returns without building anything.
   */
  private Viewport topLevelViewport;
  private JTree xmlTree;
  private DefaultMutableTreeNode top;

  private JPanel domViewPanel;
  /**
   * Captured before setup replaces the layout, so removeXMLViewer can put the container's own
   * layout back.
   */
  private LayoutManager oldLayout;
  /**
   * Set on the event-sending thread and cleared on the Swing thread, hence volatile; it lets a
   * "begin" event remove a viewer that is scheduled but not yet built.
   */
  private volatile boolean displayPending;
  private static final String INDENT_PADDING = "     ";

  /**
   * Creates a XML Viewer listening to the property changes of the given viewport.
   */
  public XMLViewer(Viewport mainview) {
    topLevelViewport = mainview;
    topLevelViewport.addPropertyChangeListener(this);
  }

  private void displayXMLViewer(final DNode root) {
    // Runs later on the Swing thread, so the container and the tree are only touched there.
    Runnable worker = new Runnable() {
      public void run() {
        if (topLevelViewport == null)
          return;

        Container container = (JPanel) topLevelViewport.getContainer();

        if (container == null)
          return;

        oldLayout = container.getLayout();
        // Hides the first child rather than removing it, so removeXMLViewer can restore it by
        // making every child visible; the container must already have at least one child.
        container.getComponent(0).setVisible(false);
        setup(container, root);
        displayPending = false;
      }
    };

    // Set before scheduling so that a "begin" that arrives before the worker runs still triggers
    // removal.
    displayPending = true;
    SwingUtilities.invokeLater(worker);
  }

  private void setup(Container container, DNode root) {

    container.setLayout(new BorderLayout());
    
    domViewPanel = new JPanel(new BorderLayout());
    top = new DefaultMutableTreeNode(" XML Document Tree");
    xmlTree = new JTree(top);
    DefaultTreeCellRenderer renderer = new DefaultTreeCellRenderer();
    // get rid of the icons
    renderer.setOpenIcon(null);
    renderer.setClosedIcon(null);
    renderer.setLeafIcon(null);
    xmlTree.setCellRenderer(renderer);
    // The model is filled before expandTree runs, because expansion walks the nodes that already
    // exist.
    createTree(root);
    xmlTree.putClientProperty("JTree.lineStyle", "None");
    // Large-model mode suits very long documents, where every row is expanded at once.
    xmlTree.setLargeModel(true);
    xmlTree.setFont(container.getFont());

    xmlTree.setShowsRootHandles(false);
    xmlTree.setScrollsOnExpand(true);
    // With no selection model, rows cannot be selected.
    xmlTree.setSelectionModel(null); // make it non-selectable
 
    expandTree();
 
    JScrollPane htmlView = new JScrollPane(xmlTree);
    domViewPanel.add(htmlView);
    container.setLayout(new BorderLayout());

    container.add(domViewPanel, BorderLayout.CENTER);
    container.invalidate();
    container.validate();
  }

  private void createTree(Node rootnode) {
    // Create a root node
    if (rootnode != null) {
      // The root element's opening tag becomes the single child of the fixed top node.
      DefaultMutableTreeNode root_elm = new DefaultMutableTreeNode(new NodeInfo(rootnode, getNodeString(rootnode, false)));
      addNodes(rootnode, root_elm);
      top.add(root_elm);
    }
  }

  /**
   * Recursively adds the children of from_node below where_add. Text that
   * precedes the first non-text child is appended to the label of where_add;
   * afterwards the closing tag is either appended to that label or added as
   * its own tree node.
   */
  private void addNodes(Node from_node, DefaultMutableTreeNode where_add) {

    // Elements without children get no closing tag at all. Example: for <a x="1">hi</a> the text
    // "hi" is appended to a's label, then "</a>", giving "     <a x="1">hi</a>". For <a><b/></a>,
    // b becomes a child node, and "</a>" is added as a's last child.
    if (from_node.hasChildNodes()) {
      NodeList children;
      int i;
      Node a_node;
      DefaultMutableTreeNode where_we_are;
      boolean hasNonTextNodes = false;

      children = from_node.getChildNodes();
      for (i = 0; i < children.getLength(); i++) {
        a_node = children.item(i);

        // is a text node?
        if (!hasNonTextNodes && a_node.getNodeType() == Node.TEXT_NODE) {
          String nodeText = a_node.getNodeValue();
          if (nodeText.trim().length() > 0) {
            NodeInfo info = (NodeInfo) where_add.getUserObject();
            if (info != null) {
              info.setName(info.getName() + nodeText);
            }
          }
        } else {
          String nodeString;
          if (a_node.getNodeType() == Node.TEXT_NODE) {
            // Text after an element becomes its own indented row.
            nodeString = INDENT_PADDING + a_node.getNodeValue();
          } else {
            nodeString = getNodeString(a_node, false);
          }

          // getNodeString returns "" for nodes that are not DElement, such as comments, so these
          // nodes are skipped.
          if (nodeString.trim().length() > 0) {
            
            // Create Tree Node
            where_we_are = new DefaultMutableTreeNode(new NodeInfo(a_node, nodeString));
            where_add.add(where_we_are);   
            hasNonTextNodes = true;
  
            // Process Children and return here
            addNodes(a_node, where_we_are);
          }
        }
      }
      
      // adding closing node
      NodeInfo info = (NodeInfo) where_add.getUserObject();
      if (info != null) {
        // info.node is from_node here, so this builds from_node's own end tag.
        String nodeText = getNodeString((Node)info.node, true);
        if(!hasNonTextNodes)
        {
          info.setName(info.getName() + nodeText );
        }
        else
        {
          where_we_are = new DefaultMutableTreeNode(new NodeInfo(from_node, nodeText));
          where_add.add(where_we_are);
        }
      }
    }
  }

  /**
   * Implement PropertyChangeListener to monitor HTMLView property change
   */
  public void propertyChange(PropertyChangeEvent ev) {
    String name = ev.getPropertyName();
    Viewport viewport = (Viewport) ev.getSource();

    if (viewport != topLevelViewport || !name.equals("contentLoading")) // not
                                                                      // interested
    {
      return;
    }

    String s = (String) ev.getNewValue();
    // The old tree is torn down on the next load, whether it is already shown or still pending.
    if ((displayPending || domViewPanel != null) && s.equals("begin")) {
      removeXMLViewer();
    }

    if (s.equals("end")) {
      // For "end", the old value carries the ContentLoader, which gives the content type.
      ContentLoader loader = (ContentLoader) ev.getOldValue();
      String type = loader.getContentType();
      // for application/xml and text/xml content
      if (viewport == topLevelViewport && (type.startsWith("application/xml") || type.startsWith("text/xml"))) {
        Pilot p = viewport.getPilot();
        if (p instanceof ThePilot) {
          ThePilot pp = (ThePilot) p;
          DElement root = pp.getDDocument().getDocumentDElement();
          
          // no need to display the html file here
          if(!root.getNodeName().equalsIgnoreCase("html"))
          {             
              displayXMLViewer(root);
          }
        }
      }
    }
  }

  /**
   * invokeAndWait blocks the caller until the container is restored, so a following "end" cannot
   * show a new tree before the old one is gone.
   */
  private void removeXMLViewer() {
    Runnable worker = new Runnable() {
      public void run() {
        int i;
        int compCount;
        Container topLevelContainer = topLevelViewport.getContainer();
        
        // remove the XML tree panel
        if (topLevelContainer != null) {
          compCount = topLevelContainer.getComponentCount();
          // The panel is found by identity, so only the tree panel is removed, never the
          // viewport's own components.
          for (i = 0; i < compCount; i++) {
            if (topLevelContainer.getComponent(i) == domViewPanel) {
              topLevelContainer.remove(i);
              break;
            }
          }
        }

        // set old layout and components back to visible
        if (oldLayout != null) {
          topLevelContainer.setLayout(oldLayout);
        }

        // This re-shows the child that displayXMLViewer hid.
        for (i = 0; i < topLevelContainer.getComponentCount(); i++) {
          topLevelContainer.getComponent(i).setVisible(true);
        }

        // clean allocated treenodes
        if (top != null) {
          // Clearing the user objects drops the tree's references to DOM nodes.
          destroyTreeNodeHierarchie(top);
          top = null;
        }
        
        domViewPanel = null;
        xmlTree = null;
      }
    };

    try {
      SwingUtilities.invokeAndWait(worker);
    } catch (InvocationTargetException ivcE) {
    } catch (InterruptedException ie) {
    }
  }

  // Expand the whole tree all the way down
  private void expandTree() {
    try {

      // Row 0 is the fixed top node, so expansion starts above the document root.
      expandAPath(xmlTree.getPathForRow(0));

    } catch (Throwable e) {
      throw e;
    }
  }

  // Recursively expand a path down to the leaf node
  private void expandAPath(TreePath p) {
    // Depth-first: each node is expanded before its children, so every level becomes visible.
    xmlTree.expandPath(p);
    DefaultMutableTreeNode currNode = (DefaultMutableTreeNode) p.getLastPathComponent();
    int numChildren = currNode.getChildCount();
    for (int i = 0; i < numChildren; i++) {
      TreePath newPath = p.pathByAddingChild(currNode.getChildAt(i));
      expandAPath(newPath);
    }
  }

  /**
   * Detaches from the viewport and releases the tree; the viewport's container is not restored
   * here.
   */
  public void dispose() {
    if (topLevelViewport != null) {
      topLevelViewport.removePropertyChangeListener(this);
      topLevelViewport = null;
    }
    domViewPanel = null;
    oldLayout = null;
    xmlTree = null;
    if (top != null) {
      destroyTreeNodeHierarchie(top);
      top = null;
    }
  }

  private static void destroyTreeNodeHierarchie(TreeNode parent) {
    // Post-order: children are cleared before their parent.
    Enumeration childList = parent.children();
    while (childList.hasMoreElements()) {
      destroyTreeNodeHierarchie((TreeNode) childList.nextElement());
    }

    if (parent instanceof DefaultMutableTreeNode) {
      DefaultMutableTreeNode mutableParent = (DefaultMutableTreeNode) parent;
      Object userObject = mutableParent.getUserObject();
      if (userObject != null) {
        if (userObject instanceof NodeInfo) {
          ((NodeInfo) userObject).destroy();
        }
        // important! remove the reference to the userObject!
        mutableParent.setUserObject(null);
      }
    }
  }

  /**
   * Example: element item with id="7" gives "     <item id="7">" as the opening tag and "</item>"
   * as the end tag, without padding. Any other node type yields "".
   */
  private String getNodeString(Node node, boolean isEndTag) {
    StringBuffer nodeString = new StringBuffer();
    if (node instanceof DElement) {
      if (!isEndTag) {
        nodeString.append(INDENT_PADDING);
      }
      nodeString.append('<');
      if (isEndTag) {
        nodeString.append('/');
      }
      nodeString.append(node.getNodeName());
      if (!isEndTag) {
        NamedNodeMap map = node.getAttributes();
        for (int i = 0; i < map.getLength(); i++) {
          Attr a = (Attr) map.item(i);
          nodeString.append(' ');
          nodeString.append(a.getName());
          nodeString.append("=\"");
          nodeString.append(a.getValue());
          nodeString.append("\"");
        }
      }
      nodeString.append(">");
    }

    return new String(nodeString);
  }

  /**
   * Holds a row's DOM node and its label; toString is what the default renderer displays.
   */
  private class NodeInfo {
    private String locName;
    public Object node;

    public NodeInfo(Object o, String name) {
      this.node = o;
      locName = name;
    }

    public void destroy() {
      locName = null;
      node = null;
    }

    public void setName(String name) {
      locName = name;
    }

    public String getName() {
      return locName;
    }

    public String toString() {
      return locName;
    }
  }
}
