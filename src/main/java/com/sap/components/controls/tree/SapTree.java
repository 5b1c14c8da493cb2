/*
 * A tree control whose type ID picks the renderer and the header. The ID also picks the column
 * offset of each node's Entry: 1 for list trees, so that element 0 holds the node's own part.
 * Nodes hang under an invisible root and are found by key through mNodes. Content must come in
 * order: setTreeType, then addColumn, then addNode (a parent before its children), then addItem.
 * Swing expansion, selection and drag-and-drop events, mouse and key handling, and the scripting
 * methods all report through fire. fire hands an event name to the same-named method of each
 * ITreeEventListener. The scripting getters turn keys, item names and backslash paths into nodes
 * and items.
 */
package com.sap.components.controls.tree;

import com.sap.components.util.WrapperInfo;
import com.sap.guiservices.GuiServiceI;
import com.sap.guiservices.GuiServiceUserI;
import com.sap.guiservices.scripting.base.GuiCollectionI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Rectangle;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.datatransfer.Transferable;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;

import javax.swing.DropMode;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.TransferHandler;
import javax.swing.event.TreeExpansionEvent;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.event.TreeWillExpandListener;
import javax.swing.tree.TreePath;

/**
 * The tree control: a simple tree (ID 0, icon and text per node), a column tree (ID 1, a
 * hierarchy column and further columns with a header) or a list tree (ID 2, each node followed
 * by a list of items). Nodes are addressed by their keys, items by node key and item name. User
 * actions are reported to the ITreeEventListeners as TreeEvents.
 */
public class SapTree extends JPanel implements GuiServiceUserI {

  /** Selection modes (getSelectionMode) */
  public static final int SELECTION_SINGLE_NODE = 0;
  public static final int SELECTION_MULTIPLE_NODES = 1;
  public static final int SELECTION_SINGLE_ITEM = 2;

  /**
   * Indexed by style number, so position 1 has an empty name.
   */
  private static final String[] kStyleNames = {"Default", "", "Intensified", "Inactive", "IntensifiedCritical",
      "EmphasizedNegative", "EmphasizedPositive", "Emphasized", "EmphasizedA", "EmphasizedB", "EmphasizedC"};

  /**
   * Tree type: 0 simple, 1 column, 2 list. Besides the renderer, it decides where addItem and
   * findItem place and look for items.
   */
  private int mID;
  private int mSelectionMode = SELECTION_SINGLE_NODE;
  private TableTreeNode mRoot;
  private TableTreeModel mModel;
  private ShiftableTree mJTree;
  private SelectionModel mSelectionModel;
  private ColumnManager mColumnManager;
  private ScrollManager mScrollManager = new ScrollManager();
  private CellRenderer mRenderer;
  private TreeHeader mHeader;
  private JScrollPane mScrollPane;
  private TreeMouseListener mMouseListener;
  private TreeKeyListener mKeyListener;
  /**
   * Maps node keys to nodes. A repeated key replaces the map entry, while the earlier node stays
   * in the tree.
   */
  private HashMap<String, TableTreeNode> mNodes = new HashMap<String, TableTreeNode>();
  private Vector<ITreeEventListener> mListeners = new Vector<ITreeEventListener>();
  private GuiServiceI mGuiService;
  /**
   * Set in treeWillExpand, before the expand event is reported.
   */
  private TableTreeNode mLastExpandedNode;
  /**
   * The button pressed by adaptItem, which stays pressed until reAdaptItem releases it.
   */
  private TreeButton mAdaptedButton;
  /**
   * The mouse event of the last context menu request. Scripting requests store null here.
   */
  private MouseEvent mPendingPopupEvent;

  public SapTree() {
    this(0);
  }

  /**
   * @param id tree type: 0 simple tree, 1 column tree, 2 list tree
   */
  public SapTree(int id) {
    // mID must be set before the root Entry is built, because getColumnOffset reads it.
    mID = id;
    mColumnManager = new ColumnManager(this);
    // The root has an empty key, is not put into mNodes and is never shown.
    mRoot = new TableTreeNode("", new Entry(null, getColumnOffset(), ""), true);
    mModel = new TableTreeModel(mRoot);
    mJTree = new ShiftableTree(this, mModel);
    mJTree.setRootVisible(false);
    mJTree.setShowsRootHandles(true);
    // A row height of 0 makes JTree ask the renderer for each row's height, so rows can differ in
    // height.
    mJTree.setRowHeight(0);
    mSelectionModel = new SelectionModel(this);
    mJTree.setSelectionModel(mSelectionModel);
    // a node dragged onto another node (the renderer marks the drop location) goes to the
    // listeners as dropKeys: the dragged node's key, the key of the node dropped on, the effect
    mJTree.setDragEnabled(true);
    mJTree.setDropMode(DropMode.ON);
    mJTree.setTransferHandler(new TransferHandler() {
      public int getSourceActions(JComponent c) {
        return COPY_OR_MOVE;
      }

      protected Transferable createTransferable(JComponent c) {
        // The dragged data is just the selected node's key as a string.
        String key = getSelectedNode();
        return (key != null) ? new StringSelection(key) : null;
      }

      public boolean canImport(TransferSupport support) {
        // Only real drops carrying a string are accepted. Clipboard pastes are refused.
        return support.isDrop() && support.isDataFlavorSupported(DataFlavor.stringFlavor);
      }

      public boolean importData(TransferSupport support) {
        // With DropMode.ON, the drop location's path is the node dropped on. null means no node.
        TreePath path = canImport(support) ? ((JTree.DropLocation) support.getDropLocation()).getPath() : null;
        if (path == null) {
          return false;
        }
        try {
          String key = (String) support.getTransferable().getTransferData(DataFlavor.stringFlavor);
          // The key string, the target node's key and the drop action go to the listeners. The
          // tree itself does not move nodes.
          fire("dropKeys", new TreeEvent(SapTree.this, key, keyOf(path), support.getDropAction(), null));
          return true;
        } catch (Exception ex) {
          // A failure to read the data is traced, and the drop is refused.
          T.raceError("SapTree.importData: " + ex);
          return false;
        }
      }
    });

    setLayout(new BorderLayout());
    mScrollPane = new JScrollPane(mJTree);
    add(mScrollPane, BorderLayout.CENTER);
    // This must come after the scroll pane exists, because setTreeType sets its column header.
    setTreeType(id);

    mMouseListener = new TreeMouseListener(this);
    mJTree.addMouseListener(mMouseListener);
    mJTree.addMouseMotionListener(mMouseListener);
    mKeyListener = new TreeKeyListener(this);
    mKeyListener.setActionMap();
    mJTree.addFocusListener(new TreeFocusListener(this));
    mJTree.addTreeSelectionListener(new TreeSelectionListener() {
      public void valueChanged(TreeSelectionEvent e) {
        // In single item mode, Swing's node selection events are not forwarded from here.
        if (!mSelectionModel.isSingleItemSelectionMode()) {
          fireSelectionChanged();
        }
      }
    });
    mJTree.addTreeWillExpandListener(new TreeWillExpandListener() {
      public void treeWillExpand(TreeExpansionEvent e) {
        TableTreeNode node = (TableTreeNode) e.getPath().getLastPathComponent();
        mLastExpandedNode = node;
        // A folder without children is reported as expandNoChildren, so the listener can add the
        // children by addNode.
        if (node.getChildCount() == 0) {
          fire("expandNoChildren", new TreeEvent(SapTree.this, node.getKey()));
        }
        else {
          fire("expand", new TreeEvent(SapTree.this, node.getKey()));
        }
      }

      public void treeWillCollapse(TreeExpansionEvent e) {
        fire("collapse", new TreeEvent(SapTree.this, ((TableTreeNode) e.getPath().getLastPathComponent()).getKey()));
      }
    });
  }

  /**
   * Sets the tree type (see SapTree(int)), its renderer and, for column and list trees, the header.
   * The back-end creates the tree by its class and sets the type before it adds columns and nodes.
   */
  public void setTreeType(int id) {
    mID = id;
    // Every ID other than 0 and 1 gets the list renderer.
    mRenderer = (id == 0) ? new SimpleRenderer() : (id == 1) ? new ColumnRenderer() : new ListRenderer();
    // The renderer is given the tree before initUI and initUI_2 run.
    mRenderer.mSapTree = this;
    mRenderer.initUI();
    mRenderer.initUI_2();
    mJTree.setCellRenderer(mRenderer);
    // Only column and list trees get a header. For a simple tree the scroll pane's column header
    // view is set to null.
    mHeader = (id != 0) ? new TreeHeader(this) : null;
    mScrollPane.setColumnHeaderView(mHeader);
  }

  private int getColumnOffset() {
    // Example: in a list tree, column position 0 is element 1 of a node's objects.
    return (mID == 2) ? 1 : 0;
  }

  // ---------------------------------------------------------------- content

  /**
   * Sets the selection mode, one of the SELECTION_ constants.
   */
  public void setSelectionMode(int mode) {
    mSelectionMode = mode;
    // Item mode still uses single tree selection. Only SELECTION_MULTIPLE_NODES allows several
    // paths.
    mSelectionModel.setItemSelection(mode == SELECTION_SINGLE_ITEM);
    mSelectionModel.setSelectionMode(mode == SELECTION_MULTIPLE_NODES
        ? javax.swing.tree.TreeSelectionModel.DISCONTIGUOUS_TREE_SELECTION
        : javax.swing.tree.TreeSelectionModel.SINGLE_TREE_SELECTION);
  }

  /**
   * Adds a column (column and list trees); the first one is the hierarchy column.
   *
   * @param width the width in pixels
   */
  public void addColumn(String name, String title, int width) {
    mColumnManager.addColumn(name, title, width, 0);
    // mHeader exists only for tree types other than 0, so the type must be set before columns are
    // added.
    mHeader.addColumn(title);
  }

  /**
   * Adds a node.
   *
   * @param parentKey the parent's key, null or "" for a top level node
   * @param isFolder folders can be expanded; their children may be added when expandNoChildren is
   *        reported
   * @param image the key of the node's image (null or empty for none)
   * @param text the node text
   * @param objects the node's items, one element per column (see Entry); null for simple trees
   */
  public void addNode(String parentKey, String nodeKey, boolean isFolder, String image, String text, Object[] objects) {
    Entry entry = new Entry(objects, getColumnOffset(), text);
    if (image != null && image.length() > 0) {
      // The icon is looked up with the GUI service set at this moment.
      entry.setImage(image, ImageFactory.getIcon(image, mGuiService));
    }
    TableTreeNode node = new TableTreeNode(nodeKey, entry, isFolder);
    // An unknown parent key gives null here, so parents must be added before their children.
    TableTreeNode parent = (parentKey == null || parentKey.length() == 0) ? mRoot : mNodes.get(parentKey);
    mNodes.put(nodeKey, node);
    // Each new node goes after the parent's last child, so nodes show in the order they are added.
    mModel.insertNodeInto(node, parent, parent.getChildCount());
  }

  /**
   * Adds an item to a node of a column or list tree: in a column tree into the column of its name
   * (the hierarchy column for other names), in a list tree behind the node's items (the first one
   * is the node's own part).
   *
   * @param type the item type (ABAPITreeItemTypes): 2 text, 3 check box, 4 button, 5 link
   * @param image the key of the item's image (null or empty for none)
   * @param checked the state of a check box
   */
  public void addItem(String nodeKey, String itemName, int type, String image, String text, boolean checked) {
    TableTreeNode node = getNode(nodeKey);
    TreeGenericItem generic = new TreeGenericItem(this);
    generic.setName(itemName);
    generic.setType(type);
    List<Object> group = new ArrayList<Object>();
    group.add(generic);
    if (image != null && image.length() > 0) {
      group.add(new TreeImage(image, mGuiService));
    }
    // A check box item gets its box. A type 3 item with text also gets a TreeString, because the
    // text branch below only skips types 4 and 5.
    if (type == 3) {
      group.add(new TreeCheckBox(checked));
    }
    if (type == 4) {
      group.add(new TreeButton(text, mGuiService));
    }
    else if (type == 5) {
      group.add(new TreeLink(text));
    }
    else if (text != null && text.length() > 0) {
      group.add(new TreeString(text));
    }
    Object[] objects = node.getEntry().getObjects();
    // In a column tree, an unknown name gives Integer.MIN_VALUE, and a sub column key gives a
    // negative value. Max turns both into 0, the hierarchy column. In a list tree, the group is
    // always appended as a new element.
    int idx = (mID == 1) ? Math.max(0, mColumnManager.getIndexForKey(itemName)) : objects.length;
    // Example: columns H, A, B and a node with one element. addItem for B gives idx 2, so the
    // array grows to length 3, and element 1 stays null.
    objects = Arrays.copyOf(objects, Math.max(objects.length, idx + 1));
    if (objects[idx] instanceof Object[]) {
      // Groups already in that element are put first, so a new group becomes the next sub column.
      group.addAll(0, Arrays.asList((Object[]) objects[idx]));
    }
    objects[idx] = group.toArray();
    node.getEntry().setObjects(objects);
    node.setHeight(-1);
    // The model is told that the node changed, so the tree can update it.
    mModel.nodeChanged(node);
  }

  TableTreeNode getNode(String nodeKey) {
    return (nodeKey != null) ? mNodes.get(nodeKey) : null;
  }

  private TreePath getPath(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    return (node != null) ? new TreePath(node.getPath()) : null;
  }

  /**
   * The generic item of the node with this name: its column position and sub column, or null.
   */
  private SelectionInfo findItem(String nodeKey, String itemName) {
    TableTreeNode node = getNode(nodeKey);
    if (node == null || itemName == null) {
      return null;
    }
    Entry entry = node.getEntry();
    Object[] objects = entry.getObjects();
    // col runs over all elements of objects. In a list tree it starts at -1, the node's own part.
    for (int col = -getColumnOffset(); col < objects.length - getColumnOffset(); col++) {
      Object[] items = entry.getColumnObjects(col);
      int sub = 0;
      for (int i = 0; items != null && i < items.length; i++) {
        if (items[i] instanceof TreeGenericItem) {
          if (itemName.equals(((TreeGenericItem) items[i]).getName())) {
            // Only the hierarchy column of a column tree has sub columns. For other columns, -1
            // selects the first generic item.
            return new SelectionInfo(new TreePath(node.getPath()), col, (col == 0 && mID == 1) ? sub : -1);
          }
          sub++;
        }
      }
    }
    return null;
  }

  private TreeGenericItem getGenericItem(String nodeKey, String itemName) {
    SelectionInfo info = findItem(nodeKey, itemName);
    // null when the node or the name is unknown.
    return (info != null) ? getNode(nodeKey).getEntry().getGenericItem(info) : null;
  }

  private List<TreeItem> getItems(String nodeKey, String itemName) {
    SelectionInfo info = findItem(nodeKey, itemName);
    return (info != null) ? getNode(nodeKey).getEntry().getItems(info.getColumnPosition(), info.getSubColumnPosition())
                          : new ArrayList<TreeItem>();
  }

  // ---------------------------------------------------------------- parts

  public int getID() {
    return mID;
  }

  public int getTreeType() {
    return mID;
  }

  public boolean isSimpleTree() {
    return mID == 0;
  }

  public ShiftableTree getJTree() {
    return mJTree;
  }

  public CellRenderer getRenderer() {
    return mRenderer;
  }

  public ColumnManager getColumnManager() {
    return mColumnManager;
  }

  public ScrollManager getScrollManager() {
    return mScrollManager;
  }

  public TreeHeader getHeader() {
    return mHeader;
  }

  public boolean getWithHeader() {
    return mHeader != null;
  }

  public JViewport getViewport() {
    return mScrollPane.getViewport();
  }

  public TableTreeNode getRootNode() {
    return mRoot;
  }

  public TreeMouseListener getTreeMouseListener() {
    return mMouseListener;
  }

  public TableTreeNode getLastExpandedNode() {
    return mLastExpandedNode;
  }

  /**
   * True: every expanded folder shows the open folder icon (not only the last expanded one).
   */
  public boolean showExp() {
    // Constant: every expanded folder shows the expanded folder icon, not only
    // getLastExpandedNode.
    return true;
  }

  /**
   * False: the selection stays visible while the tree has no focus.
   */
  public boolean getHideSelection() {
    return false;
  }

  public int getHierarchyHeaderWidth() {
    return mColumnManager.getColumnWidth(0);
  }

  public void setHierarchyHeaderWidth(int width) {
    // The hierarchy header width is column 0's width.
    mColumnManager.setColumnWidth(0, width);
    columnsChanged();
  }

  private void columnsChanged() {
    if (mHeader != null) {
      mHeader.revalidate();
      mHeader.repaint();
    }
    // The whole tree below the root is reported as changed, and the tree is repainted, so the rows
    // pick up the new widths and order.
    mModel.nodeStructureChanged(mRoot);
    mJTree.repaint();
  }

  /**
   * The name of the item of a node at a column position.
   */
  public String getColumnName(TableTreeNode node, int column) {
    // -1 picks the first generic item of the column.
    TreeGenericItem gen = node.getEntry().getGenericItem(column, -1);
    return (gen != null) ? gen.getName() : null;
  }

  // ---------------------------------------------------------------- tracing

  boolean traceIsOn() {
    return T.race("TREE");
  }

  boolean traceIsOn2() {
    return T.race("TREE2");
  }

  void traceOutput2(String text) {
    T.race("TREE2", text);
  }

  void dumpNodes() {
    // Preorder, including the root.
    for (Enumeration<?> e = mRoot.preorderEnumeration(); e.hasMoreElements();) {
      TableTreeNode node = (TableTreeNode) e.nextElement();
      T.race("TREE", "node " + node.getKey() + " level " + node.getLevel() + " <" + node + ">");
    }
  }

  void dumpVisibleNodes() {
    for (int row = 0; row < mJTree.getRowCount(); row++) {
      TableTreeNode node = (TableTreeNode) mJTree.getPathForRow(row).getLastPathComponent();
      T.race("TREE", "row " + row + " node " + node.getKey() + " <" + node + ">");
    }
  }

  // ---------------------------------------------------------------- events

  public void addITreeEventListener(ITreeEventListener l) {
    mListeners.addElement(l);
  }

  public void removeITreeEventListener(ITreeEventListener l) {
    mListeners.removeElement(l);
  }

  private void fire(String name, TreeEvent e) {
    if (traceIsOn()) {
      T.race("TREE", "SapTree.fire " + name + " " + e.getKey() + " " + e.getItemName());
    }
    // Locking the Vector keeps add and remove from other threads out during dispatch.
    synchronized (mListeners) {
      for (ITreeEventListener l : mListeners) {
        // Each event name calls the listener method of the same name. Unknown names reach no
        // listener.
        switch (name) {
          case "expandNoChildren": l.expandNoChildren(e); break;
          case "expand": l.expand(e); break;
          case "collapse": l.collapse(e); break;
          case "selChange": l.selChange(e); break;
          case "itemDblClick": l.itemDblClick(e); break;
          case "dropKeys": l.dropKeys(e); break;
          case "nodeDblClick": l.nodeDblClick(e); break;
          case "requestItemContextMenu": l.requestItemContextMenu(e); break;
          case "headerClick": l.headerClick(e); break;
          case "buttonClick": l.buttonClick(e); break;
          case "checkChanged": l.checkChanged(e); break;
          case "linkClick": l.linkClick(e); break;
          case "requestNodeContextMenu": l.requestNodeContextMenu(e); break;
          case "keyStrokeOnItem": l.keyStrokeOnItem(e); break;
          case "keyStrokeOnNode": l.keyStrokeOnNode(e); break;
          case "requestHeaderContextMenu": l.requestHeaderContextMenu(e); break;
          case "requestDefaultContextMenu": l.requestDefaultContextMenu(e); break;
          case "headerResized": l.headerResized(e); break;
          default: break;
        }
      }
    }
  }

  void fireSelectionChanged() {
    SelectionInfo last = mSelectionModel.getLastSelection();
    // For an item selection, the event carries the item's name. For a node selection, only the
    // selected node's key.
    if (last.isItem()) {
      TableTreeNode node = (TableTreeNode) last.getPath().getLastPathComponent();
      TreeGenericItem gen = node.getEntry().getGenericItem(last);
      fire("selChange", new TreeEvent(this, node.getKey(), gen != null ? gen.getName() : null));
    }
    else {
      fire("selChange", new TreeEvent(this, getSelectedNode()));
    }
  }

  public void doNodeDblClick(String nodeKey) {
    fire("nodeDblClick", new TreeEvent(this, nodeKey));
  }

  public void fireItemDblClick(String nodeKey, String itemName) {
    fire("itemDblClick", new TreeEvent(this, nodeKey, itemName));
  }

  public void fireKeyStrokeOnNode(String nodeKey, int keyID) {
    fire("keyStrokeOnNode", new TreeEvent(this, nodeKey, keyID));
  }

  public void fireKeyStrokeOnItem(String nodeKey, String itemName, int keyID) {
    fire("keyStrokeOnItem", new TreeEvent(this, nodeKey, itemName, keyID));
  }

  /**
   * Asks for the context menu of a node; the mouse event gives the position of the menu.
   */
  public void fireRequestNodeContextMenu(String nodeKey, int x, int y, MouseEvent e) {
    // The event is stored before firing, so it is in place when the listener asks for the menu.
    mPendingPopupEvent = e;
    fire("requestNodeContextMenu", new TreeEvent(this, nodeKey));
  }

  public void fireRequestItemContextMenu(String nodeKey, String itemName, int x, int y, MouseEvent e) {
    mPendingPopupEvent = e;
    fire("requestItemContextMenu", new TreeEvent(this, nodeKey, itemName));
  }

  void fireRequestDefaultContextMenu(MouseEvent e) {
    mPendingPopupEvent = e;
    fire("requestDefaultContextMenu", new TreeEvent(this));
  }

  void fireRequestHeaderContextMenu(String name) {
    // An unknown name sends Integer.MIN_VALUE as the column.
    fire("requestHeaderContextMenu", new TreeEvent(this, mColumnManager.getIndexForKey(name), name));
  }

  void fireHeaderClick(int column, String name) {
    fire("headerClick", new TreeEvent(this, column, name));
  }

  /**
   * Performs the action of an item: toggles a check box, presses a button, follows a link.
   */
  public void adaptItem(TreePath path, TreeItem target, TreeGenericItem generic, String name) {
    String nodeKey = ((TableTreeNode) path.getLastPathComponent()).getKey();
    if (target instanceof TreeCheckBox) {
      TreeCheckBox box = (TreeCheckBox) target;
      // The box is toggled first, so checkChanged carries the new value.
      box.setValue(!box.getValue());
      mJTree.repaint();
      fire("checkChanged", new TreeEvent(this, nodeKey, name, box.getValue()));
    }
    else if (target instanceof TreeButton) {
      mAdaptedButton = (TreeButton) target;
      // The button stays pressed, for painting, until reAdaptItem.
      mAdaptedButton.setPressed(true);
      mJTree.repaint();
      fire("buttonClick", new TreeEvent(this, nodeKey, name));
    }
    else if (target instanceof TreeLink) {
      // A link is only reported. Items of other types do nothing.
      fire("linkClick", new TreeEvent(this, nodeKey, name));
    }
  }

  /**
   * Releases the button pressed by adaptItem.
   */
  public void reAdaptItem() {
    if (mAdaptedButton != null) {
      mAdaptedButton.setPressed(false);
      mAdaptedButton = null;
      mJTree.repaint();
    }
  }

  // ---------------------------------------------------------------- GuiServiceUserI

  public void setGuiService(GuiServiceI guiService) {
    mGuiService = guiService;
  }

  public void lockEvents() {
  }

  public void unlockEvents() {
  }

  public void requestBeanFocus() {
    mJTree.requestFocusInWindow();
  }

  public String getBeanSubtype() {
    return WrapperInfo.getBeanSubtype(getClass());
  }

  public void destroy() {
    // Only the listeners are dropped, so nothing is reported afterwards.
    mListeners.removeAllElements();
  }

  public void setSystem(String system) {
    putClientProperty("system", system);
  }

  public void setTheme(String theme) {
    putClientProperty("theme", theme);
  }

  public void setClient(String client) {
    putClientProperty("client", client);
  }

  // ---------------------------------------------------------------- scripting: nodes

  private String keyOf(TreePath path) {
    return (path != null) ? ((TableTreeNode) path.getLastPathComponent()).getKey() : null;
  }

  public String getSelectedNode() {
    // The lead path is used when it is selected. Otherwise getSelectionPath gives the first
    // selected path, or null if there is none.
    return keyOf(mJTree.getLeadSelectionPath() != null && mJTree.isPathSelected(mJTree.getLeadSelectionPath())
        ? mJTree.getLeadSelectionPath() : mJTree.getSelectionPath());
  }

  public void setSelectedNode(String nodeKey) {
    selectNode(nodeKey);
  }

  public GuiCollectionI getSelectedNodes() {
    GuiCollection coll = new GuiCollection();
    TreePath[] paths = mJTree.getSelectionPaths();
    for (int i = 0; paths != null && i < paths.length; i++) {
      coll.add(keyOf(paths[i]));
    }
    return coll;
  }

  public void selectNode(String nodeKey) {
    TreePath path = getPath(nodeKey);
    if (path == null) {
      return;
    }
    // In multiple mode the node is added to the selection. Otherwise it replaces the selection.
    if (mSelectionMode == SELECTION_MULTIPLE_NODES) {
      mJTree.addSelectionPath(path);
    }
    else {
      mJTree.setSelectionPath(path);
    }
    // The node is scrolled into view, which also expands its ancestors.
    mJTree.scrollPathToVisible(path);
  }

  public void unselectNode(String nodeKey) {
    TreePath path = getPath(nodeKey);
    if (path != null) {
      mJTree.removeSelectionPath(path);
    }
  }

  public void unselectAll() {
    // Both the node selection and the column selection are cleared.
    mSelectionModel.clearSelection();
    mSelectionModel.clearColumnSelection();
    mJTree.repaint();
  }

  public String getTopNode() {
    Rectangle vis = mJTree.getVisibleRect();
    // The top node is the row closest to the top left corner of the visible area.
    return keyOf(mJTree.getClosestPathForLocation(vis.x, vis.y));
  }

  public void setTopNode(String nodeKey) {
    TreePath path = getPath(nodeKey);
    if (path != null) {
      // Ancestors are expanded first, so the node has bounds.
      mJTree.makeVisible(path);
      Rectangle bounds = mJTree.getPathBounds(path);
      if (bounds != null) {
        Rectangle vis = mJTree.getVisibleRect();
        // The node's row is put at the top of a rectangle of the visible height. The x position
        // stays. Near the end of the tree the node may end up lower.
        mJTree.scrollRectToVisible(new Rectangle(vis.x, bounds.y, vis.width, vis.height));
      }
    }
  }

  public void expandNode(String nodeKey) {
    TreePath path = getPath(nodeKey);
    if (path != null) {
      mJTree.expandPath(path);
    }
  }

  public void collapseNode(String nodeKey) {
    TreePath path = getPath(nodeKey);
    if (path != null) {
      mJTree.collapsePath(path);
    }
  }

  public boolean isFolder(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    return node != null && node.getIsFolder();
  }

  public boolean isFolderExpanded(String nodeKey) {
    TreePath path = getPath(nodeKey);
    return path != null && mJTree.isExpanded(path);
  }

  public boolean isFolderExpandable(String nodeKey) {
    return isFolder(nodeKey);
  }

  public String getParent(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    // Top level nodes, whose parent is the hidden root, have no parent key.
    if (node == null || node.getParent() == mRoot) {
      return null;
    }
    return ((TableTreeNode) node.getParent()).getKey();
  }

  public String getNextNodeKey(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    TableTreeNode next = (node != null) ? (TableTreeNode) node.getNextSibling() : null;
    return (next != null) ? next.getKey() : null;
  }

  public String getPreviousNodeKey(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    TableTreeNode prev = (node != null) ? (TableTreeNode) node.getPreviousSibling() : null;
    return (prev != null) ? prev.getKey() : null;
  }

  /**
   * The level of a node: 0 for top level nodes.
   */
  public int getHierarchyLevel(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    // getLevel counts the hidden root, so subtracting 1 makes top level nodes 0. Unknown keys give
    // -1.
    return (node != null) ? node.getLevel() - 1 : -1;
  }

  /**
   * The row of a node in the tree, -1 if it is not shown.
   */
  public int getNodeIndex(String nodeKey) {
    TreePath path = getPath(nodeKey);
    // JTree gives -1 when a collapsed ancestor hides the node.
    return (path != null) ? mJTree.getRowForPath(path) : -1;
  }

  public GuiCollectionI getNodesCol() {
    GuiCollection coll = new GuiCollection();
    for (Enumeration<?> e = mRoot.preorderEnumeration(); e.hasMoreElements();) {
      TableTreeNode node = (TableTreeNode) e.nextElement();
      // The hidden root is left out, so the keys come in preorder.
      if (node != mRoot) {
        coll.add(node.getKey());
      }
    }
    return coll;
  }

  public GuiCollectionI getSubNodesCol(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    if (node == null) {
      return null;
    }
    GuiCollection coll = new GuiCollection();
    for (int i = 0; i < node.getChildCount(); i++) {
      coll.add(((TableTreeNode) node.getChildAt(i)).getKey());
    }
    return coll;
  }

  public int getNodeChildrenCountByKey(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    return (node != null) ? node.getChildCount() : 0;
  }

  /**
   * The node of a path of child numbers, counted from 1 and separated by backslashes, e.g.
   * "2\1" is the first child of the second top level node.
   */
  private TableTreeNode getNodeByPath(String nodePath) {
    TableTreeNode node = mRoot;
    if (nodePath == null) {
      return null;
    }
    // The regex matches one backslash. Empty parts are skipped, so "2\\1" also reaches child 1 of
    // node 2. A part that is not a number makes Integer.parseInt throw NumberFormatException.
    for (String part : nodePath.split("\\\\")) {
      if (part.length() == 0) {
        continue;
      }
      int idx = Integer.parseInt(part.trim()) - 1;
      // Example: part "3" on a node with two children gives idx 2, which is out of range, so the
      // result is null.
      if (idx < 0 || idx >= node.getChildCount()) {
        return null;
      }
      node = (TableTreeNode) node.getChildAt(idx);
    }
    // A path with no parts ends at the root, which is not returned.
    return (node != mRoot) ? node : null;
  }

  public int getNodeChildrenCountByPath(String nodePath) {
    // The empty path stands for the root, so the result is the number of top level nodes.
    TableTreeNode node = "".equals(nodePath) ? mRoot : getNodeByPath(nodePath);
    return (node != null) ? node.getChildCount() : 0;
  }

  public int getNodeChildrenCount(String nodePath) {
    return getNodeChildrenCountByPath(nodePath);
  }

  public String getNodeKeyByPath(String nodePath) {
    TableTreeNode node = getNodeByPath(nodePath);
    return (node != null) ? node.getKey() : null;
  }

  public String getNodePathByKey(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    if (node == null) {
      return null;
    }
    StringBuilder path = new StringBuilder();
    // Example: the first child of the second top level node. The first step writes "1", and the
    // parent's step puts "2\" in front, giving "2\1".
    for (; node != mRoot; node = (TableTreeNode) node.getParent()) {
      path.insert(0, (node.getParent().getIndex(node) + 1) + (path.length() > 0 ? "\\" : ""));
    }
    return path.toString();
  }

  /**
   * The node of a path of node texts separated by backslashes, e.g. "Root\Child".
   */
  public String findNodeKeyByPath(String nodePath) {
    TableTreeNode node = mRoot;
    // At each level, the first child whose text matches is taken. A later sibling with the same
    // text is never reached.
    for (String text : nodePath.split("\\\\")) {
      TableTreeNode found = null;
      for (int i = 0; i < node.getChildCount() && found == null; i++) {
        TableTreeNode child = (TableTreeNode) node.getChildAt(i);
        if (text.equals(getNodeText(child))) {
          found = child;
        }
      }
      if (found == null) {
        return null;
      }
      node = found;
    }
    return (node != mRoot) ? node.getKey() : null;
  }

  private String getNodeText(TableTreeNode node) {
    // In a column tree, the text is all visible items of the hierarchy column, joined by spaces.
    return (mID == 1) ? node.getEntry().getColumnText(0, " ") : node.getEntry().getItemText();
  }

  public String getNodeTextByKey(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    return (node != null) ? getNodeText(node) : null;
  }

  public String getNodeTextByPath(String nodePath) {
    TableTreeNode node = getNodeByPath(nodePath);
    return (node != null) ? getNodeText(node) : null;
  }

  public String getNodeToolTip(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    if (node == null) {
      return null;
    }
    // In a list tree, the tooltip comes from the node's own part (column -1), otherwise from
    // column 0.
    return node.getEntry().getColumnToolTip(mID == 2 ? -1 : 0, " ");
  }

  public String getNodeAbapImage(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    return (node != null) ? node.getEntry().getImage() : null;
  }

  public int getNodeStyle(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    return (node != null) ? node.getABAPStyle() : -1;
  }

  public int getNodeTextColor(String nodeKey) {
    return getNodeStyle(nodeKey);
  }

  /**
   * The name of a style number (see ABAPIStyles).
   */
  public String getStyleDescription(int styleNo) {
    // Example: 2 gives "Intensified". Numbers outside 0 to 10 give null.
    return (styleNo >= 0 && styleNo < kStyleNames.length) ? kStyleNames[styleNo] : null;
  }

  public void doubleClickNode(String nodeKey) {
    doNodeDblClick(nodeKey);
  }

  public void nodeContextMenu(String nodeKey) {
    fireRequestNodeContextMenu(nodeKey, 0, 0, null);
  }

  public void defaultContextMenu() {
    fireRequestDefaultContextMenu(null);
  }

  /**
   * Presses a key on the selection: "F1", "F4", "Delete", "Insert", "Enter", "Cut", "Copy" or
   * "Paste" are reported to the back-end as key strokes.
   */
  public void pressKey(String keyCode) {
    String[] keys = {"F1", "Delete", "Insert", "F4", "Enter", "Cut", "Copy", "Paste"};
    for (int i = 0; i < keys.length; i++) {
      // The key's position plus one goes to the key listener. Example: "F4" gives 4 and "Enter"
      // gives 5. Case is ignored, and unknown keys do nothing.
      if (keys[i].equalsIgnoreCase(keyCode)) {
        mKeyListener.handleABAPEvent(i + 1);
      }
    }
  }

  // ---------------------------------------------------------------- scripting: items

  public void selectItem(String nodeKey, String itemName) {
    SelectionInfo info = findItem(nodeKey, itemName);
    if (info != null) {
      mSelectionModel.setSingleSelected(info.getPath(), info.getColumnPosition(), info.getSubColumnPosition(), true, true);
    }
  }

  public String selectedItemNode() {
    SelectionInfo last = mSelectionModel.getLastSelection();
    return last.isItem() ? keyOf(last.getPath()) : null;
  }

  public String selectedItemColumn() {
    SelectionInfo last = mSelectionModel.getLastSelection();
    if (!last.isItem()) {
      return null;
    }
    TreeGenericItem gen = ((TableTreeNode) last.getPath().getLastPathComponent()).getEntry().getGenericItem(last);
    // This gives the item's name, not the column key.
    return (gen != null) ? gen.getName() : null;
  }

  public String getItemText(String nodeKey, String itemName) {
    StringBuilder text = new StringBuilder();
    for (TreeItem item : getItems(nodeKey, itemName)) {
      if (item.getText() != null) {
        // Texts of the item's group are joined by one space.
        text.append(text.length() > 0 ? " " : "").append(item.getText());
      }
    }
    return text.toString();
  }

  public int getItemType(String nodeKey, String itemName) {
    TreeGenericItem gen = getGenericItem(nodeKey, itemName);
    return (gen != null) ? gen.getType() : -1;
  }

  public String getItemToolTip(String nodeKey, String itemName) {
    SelectionInfo info = findItem(nodeKey, itemName);
    return (info != null) ? getNode(nodeKey).getEntry().getItemTooltip(info.getColumnPosition(), info.getSubColumnPosition()) : null;
  }

  public int getItemStyle(String nodeKey, String itemName) {
    TreeGenericItem gen = getGenericItem(nodeKey, itemName);
    return (gen != null) ? gen.getStyle() : -1;
  }

  /**
   * The style the item's text is painted in: its own, or the node's if it has none.
   */
  public int getItemTextColor(String nodeKey, String itemName) {
    int style = getItemStyle(nodeKey, itemName);
    // Style 0 means the item has none of its own, so the node's style is used.
    return (style == 0) ? getNodeStyle(nodeKey) : style;
  }

  /**
   * 1 if the item is painted intensified, else 0.
   */
  public int getIsHighLighted(String nodeKey, String itemName) {
    // Intensified is style number 2.
    return getItemTextColor(nodeKey, itemName) == ABAPIStyles.STYLE_INTENSIFIED ? 1 : 0;
  }

  public String getAbapImage(String nodeKey, String itemName) {
    for (TreeItem item : getItems(nodeKey, itemName)) {
      if (item instanceof TreeImage) {
        // The first image or keyed button in the group's order wins.
        return ((TreeImage) item).getKey();
      }
      if (item instanceof TreeButton && ((TreeButton) item).getKey() != null) {
        return ((TreeButton) item).getKey();
      }
    }
    return null;
  }

  private TreeCheckBox getCheckBox(String nodeKey, String itemName) {
    for (TreeItem item : getItems(nodeKey, itemName)) {
      if (item instanceof TreeCheckBox) {
        return (TreeCheckBox) item;
      }
    }
    return null;
  }

  public int getCheckBoxState(String nodeKey, String itemName) {
    TreeCheckBox box = getCheckBox(nodeKey, itemName);
    return (box != null && box.getValue()) ? 1 : 0;
  }

  public void setCheckBoxState(String nodeKey, String itemName, int state) {
    TreeCheckBox box = getCheckBox(nodeKey, itemName);
    if (box != null) {
      box.setValue(state != 0);
      // Scripting sets the value without reporting it. changeCheckbox reports the change.
      mJTree.repaint();
    }
  }

  /**
   * Sets a check box as the user does: the change is reported.
   */
  public void changeCheckbox(String nodeKey, String itemName, boolean checked) {
    TreeCheckBox box = getCheckBox(nodeKey, itemName);
    // Only a real change goes through adaptItem, which toggles the box and reports checkChanged.
    if (box != null && box.getValue() != checked) {
      adaptItem(getPath(nodeKey), box, getGenericItem(nodeKey, itemName), itemName);
    }
  }

  public void pressButton(String nodeKey, String itemName) {
    // Unlike adaptItem, this only reports the click. The button's pressed state is not changed.
    fire("buttonClick", new TreeEvent(this, nodeKey, itemName));
  }

  public void clickLink(String nodeKey, String itemName) {
    fire("linkClick", new TreeEvent(this, nodeKey, itemName));
  }

  public void doubleClickItem(String nodeKey, String itemName) {
    fireItemDblClick(nodeKey, itemName);
  }

  public void itemContextMenu(String nodeKey, String itemName) {
    fireRequestItemContextMenu(nodeKey, itemName, 0, 0, null);
  }

  /**
   * Number of items of a node of a list tree.
   */
  public int getListTreeNodeItemCount(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    return (node != null) ? mSelectionModel.countAndValidateGenerics(node.getEntry().getObjects()) : 0;
  }

  /**
   * The titles of the columns in which the node has items, separated by tabs.
   */
  public String getNodeItemHeaders(String nodeKey) {
    TableTreeNode node = getNode(nodeKey);
    if (node == null) {
      return null;
    }
    StringBuilder headers = new StringBuilder();
    // Columns are taken in entry order, not view order, and the titles are joined by tabs.
    for (int i = 0; i < mColumnManager.getColumnNumber(); i++) {
      if (node.getEntry().getGenericItem(i, -1) != null) {
        headers.append(headers.length() > 0 ? "\t" : "").append(mColumnManager.getTitle(i));
      }
    }
    return headers.toString();
  }

  /**
   * Scrolls the column of an item into view.
   */
  public void ensureVisibleHorizontalItem(String nodeKey, String itemName) {
    SelectionInfo info = findItem(nodeKey, itemName);
    if (info != null) {
      Rectangle bounds = mJTree.getPathBounds(info.getPath());
      if (bounds != null) {
        // The column's x comes from its view position. The row gives y and height.
        int x = mColumnManager.getTab(info.getColumnPosition());
        mJTree.scrollRectToVisible(new Rectangle(x, bounds.y, mColumnManager.getColumnWidth(info.getColumnPosition()), bounds.height));
      }
    }
  }

  // ---------------------------------------------------------------- scripting: columns

  public int getSelectionMode() {
    return mSelectionMode;
  }

  public GuiCollectionI getColumnNames() {
    GuiCollection coll = new GuiCollection();
    for (int i = 0; i < mColumnManager.getColumnNumber(); i++) {
      coll.add(mColumnManager.getKeyForIndex(i));
    }
    return coll;
  }

  public GuiCollectionI getColumnTitles() {
    GuiCollection coll = new GuiCollection();
    for (int i = 0; i < mColumnManager.getColumnNumber(); i++) {
      coll.add(mColumnManager.getTitle(i));
    }
    return coll;
  }

  public GuiCollectionI getColumnHeaders() {
    return getColumnTitles();
  }

  public GuiCollectionI getColumnOrder() {
    GuiCollection coll = new GuiCollection();
    for (int v = 0; v < mColumnManager.getColumnNumber(); v++) {
      // The keys are listed in view order.
      coll.add(mColumnManager.getKeyForIndex(mColumnManager.convertViewIdxToEntry(v)));
    }
    return coll;
  }

  public void setColumnOrder(GuiCollectionI columnOrder) {
    List<String> keys = new ArrayList<String>();
    for (int i = 0; i < columnOrder.getLength(); i++) {
      // Each element is converted with String.valueOf. ColumnManager ignores unknown keys.
      keys.add(String.valueOf(columnOrder.elementAt(i)));
    }
    mColumnManager.setColumnOrder(keys);
    columnsChanged();
  }

  /**
   * The texts of a column for all nodes, in tree order.
   */
  public GuiCollectionI getColumnCol(String columnName) {
    int column = mColumnManager.getIndexForKey(columnName);
    if (column == Integer.MIN_VALUE) {
      return null;
    }
    GuiCollection coll = new GuiCollection();
    for (Enumeration<?> e = mRoot.preorderEnumeration(); e.hasMoreElements();) {
      TableTreeNode node = (TableTreeNode) e.nextElement();
      if (node != mRoot) {
        // One text per node in preorder. A node with nothing in the column gives an empty string.
        coll.add(node.getEntry().getColumnText(column, " "));
      }
    }
    return coll;
  }

  public int getColumnIndexFromName(String columnName) {
    int idx = mColumnManager.getIndexForKey(columnName);
    // Unknown names give -1.
    return (idx == Integer.MIN_VALUE) ? -1 : idx;
  }

  public String getColumnTitleFromName(String columnName) {
    int idx = mColumnManager.getIndexForKey(columnName);
    return (idx == Integer.MIN_VALUE) ? null : mColumnManager.getTitle(idx);
  }

  /**
   * Sets the width of a column in characters.
   */
  public void setColumnWidth(String columnName, int width) {
    int idx = mColumnManager.getIndexForKey(columnName);
    if (idx != Integer.MIN_VALUE) {
      // The width is in characters. Example: 10 characters with a charWidth of 7 give 70 pixels.
      // Both numbers are reported.
      int pixels = width * mRenderer.charWidth;
      mColumnManager.setColumnWidth(idx, pixels);
      columnsChanged();
      fire("headerResized", new TreeEvent(this, idx, columnName, pixels, width));
    }
  }

  public void selectColumn(String columnName) {
    int idx = mColumnManager.getIndexForKey(columnName);
    // Unknown names (Integer.MIN_VALUE) and sub column keys (negative) are ignored.
    if (idx >= 0) {
      mSelectionModel.setColumnSelected(idx, true);
    }
  }

  public void unselectColumn(String columnName) {
    int idx = mColumnManager.getIndexForKey(columnName);
    if (idx >= 0) {
      mSelectionModel.setColumnSelected(idx, false);
    }
  }

  public void pressHeader(String itemName) {
    // An unknown name is reported with column Integer.MIN_VALUE.
    fireHeaderClick(mColumnManager.getIndexForKey(itemName), itemName);
  }

  public void headerContextMenu(String itemName) {
    fireRequestHeaderContextMenu(itemName);
  }
}
