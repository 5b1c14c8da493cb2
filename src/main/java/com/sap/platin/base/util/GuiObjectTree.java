package com.sap.platin.base.util;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.LayoutManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.EventObject;

import javax.swing.BoxLayout;
import javax.swing.DefaultCellEditor;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeCellEditor;
import javax.swing.tree.DefaultTreeCellRenderer;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreeCellEditor;
import javax.swing.tree.TreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * Displays the object hierarchy in a tree structure.
 *
 * Based on a JFrame and implementing the GuiWindowMenuI interface.
 */
public class GuiObjectTree extends DisposeJFrame implements GuiWindowMenuI
{
  /**
   * Single shared window. showTree() creates it lazily, and closeWindow() resets it to null so the
   * next showTree() builds a fresh frame.
   */
  private static GuiObjectTree mObjectTree = null;


  JButton okButton = new JButton();
  JButton refreshButton = new JButton();
  JButton dumpButton = new JButton();
  JButton awtDumpButton = new JButton();
  JButton objDumpButton = new JButton();
  JScrollPane jScrollPane = new JScrollPane();
  JTree outputTree = new JTree();

  JPanel buttonPanel = new JPanel();
  private BasicContainerI mCurrentRoot = null;



  /**
   * Creates the frame with its button panel and the tree view.
   *
   */
  private GuiObjectTree ()
  {
    Dimension screenSize = null;
    int width = 560;
    int height = 0;
    screenSize = GuiSystem.getScreenSize(getGraphicsConfiguration());
    // The window is 80% of the screen height, e.g. 1080 pixels gives 864, at a fixed width of 560.
    height = (int)(screenSize.height * 0.8);

    setIconImage(GuiBitmapMgr.getFrameIcon(1));

    SymWindow aSymWindow = new SymWindow();
    this.addWindowListener(aSymWindow);
    SymAction aSymAction = new SymAction();

    getContentPane().setLayout(new BorderLayout());
    buttonPanel.setLayout(new BoxLayout(buttonPanel, BoxLayout.X_AXIS));
    getContentPane().add(buttonPanel, BorderLayout.SOUTH);

    this.setSize(width, height);
    this.setVisible(true);
    this.setTitle("GuiObjectTree");

    okButton.setText(" Close ");
    okButton.setActionCommand("Close");
    okButton.addActionListener(aSymAction);

    refreshButton.setText(" Refresh ");
    refreshButton.setActionCommand("Refresh");
    refreshButton.addActionListener(aSymAction);

    objDumpButton.setText(" Object Info ");
    objDumpButton.setActionCommand("ObjectDump");
    objDumpButton.addActionListener(aSymAction);

    dumpButton.setText(" Dump Component Tree ");
    dumpButton.setActionCommand("Dump");
    dumpButton.addActionListener(aSymAction);

    awtDumpButton.setText(" AWT Tree ");
    awtDumpButton.setActionCommand("AwtDump");
    awtDumpButton.addActionListener(aSymAction);

    buttonPanel.add(okButton);
    buttonPanel.add(refreshButton);
    buttonPanel.add(objDumpButton);
    buttonPanel.add(dumpButton);
    buttonPanel.add(awtDumpButton);

    jScrollPane.setOpaque(true);
    getContentPane().add(jScrollPane);
    jScrollPane.getViewport().add( outputTree );
    // Editing is switched on only so the custom editor can appear. GuiTreeCellEditor keeps its
    // text field non-editable, so the tree data cannot change.
    outputTree.setFont(new Font(FontInfo.getFontName(3), Font.PLAIN, FontInfo.getDefaultFontSize(3)));

    DefaultTreeCellRenderer treeRenderer = new DefaultTreeCellRenderer();
    DefaultTreeCellEditor treeEditor = new GuiTreeCellEditor(outputTree, treeRenderer);
    outputTree.setCellRenderer(treeRenderer);
    outputTree.setCellEditor(treeEditor);
    outputTree.setEditable(true);
    // Single selection, because the Object Info and AWT Tree buttons act on exactly one selected
    // path.
    outputTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
    GuiWindowManager.setupMenu(this, this);
  } // GuiObjectTree()



  /**
   * Display the object tree starting with root. Uses the previously set root container.
   *
   */
  public void showObjectTree ()
  {
    showObjectTree(mCurrentRoot);
  }



  /**
   * Display the object tree starting with root.
   *
   * @param root such as session etc.
   */
  public void showObjectTree (BasicContainerI root)
  {
    // Release the previous model's NodeData first, so the old tree stops holding component
    // references before the new model replaces it.
    clearData();
    // Remembered so that refresh() and the Refresh button can rebuild from the same root. The root
    // must not be null, because setupTree() calls methods on it.
    this.mCurrentRoot = root;
    TreeModel model = setupTree(root);
    outputTree.setModel(model);
    expandAll(outputTree);
  }



  /**
   * Expands all nodes in the tree.
   */
  public void expandAll (JTree tree)
  {
    // Returns without expanding anything when there is no model. Otherwise the root must be a
    // DefaultMutableTreeNode, which setupTree() always builds.
    TreeModel model = tree.getModel();

    // Traverse tree from root
    if (model == null)
      return;

    DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
    // Breadth-first, so every node is visited and parents are expanded before their children.
    // Expanding a leaf has no effect.
    Enumeration e = root.breadthFirstEnumeration();
    while (e.hasMoreElements())
    {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
      TreePath path = new TreePath(node.getPath());
      tree.expandPath(path);
    }
  }



  /**
   * Show the object-tree starting with the container root.
   *
   * @param root container to start with, can be session, connection, application or any other container.
   */
  public static void showTree (BasicContainerI root)
  {
    if (mObjectTree == null)
    {
      mObjectTree = new GuiObjectTree();
    }
    mObjectTree.showObjectTree(root);
    mObjectTree.setVisible(true);
    return;
  } // showTree(BasicContainerI root)



  /**
   * Refreshes the tree view.
   * 
   * This method may be called from the main environment and refreshes the data
   * if the tree view currently exists.
   */
  public static void refresh ()
  {
    // Does nothing while no window exists, including after closeWindow().
    if (mObjectTree == null) return;
    mObjectTree.showObjectTree();
  } // refresh()



  /**
   * Releases the user data of all nodes of the current tree model.
   */
  public void clearData ()
  {
    if (outputTree != null)
    {
      TreeModel model = outputTree.getModel();
      if (model != null)
      {
        DefaultMutableTreeNode root = (DefaultMutableTreeNode) model.getRoot();
        // Postorder visits each node's children before the node itself, so detaching them
        // afterwards skips nothing. User objects that are not NodeData, such as those in the
        // JTree's initial model, are only dropped.
        Enumeration e = root.depthFirstEnumeration();
        while (e.hasMoreElements())
        {
          DefaultMutableTreeNode node = (DefaultMutableTreeNode) e.nextElement();
          Object obj = node.getUserObject();
          if (obj instanceof NodeData)
            ((NodeData) obj).cleanup();
          node.setUserObject(null);
          node.removeAllChildren();
        }
      }
    }
  }

  /**
   * Registers this frame as the active window with the window manager while it has focus, and
   * clears it again when focus leaves.
   */
  class SymWindow extends WindowAdapter
  {
    public void windowClosing (WindowEvent event)
    {
      Object object = event.getSource();
      if (object == GuiObjectTree.this)
        Frame_windowClosing(event);
    }




    public void windowActivated (WindowEvent e) {
      GuiWindowManager.getWindowManager().setActiveWindow(GuiObjectTree.this, GuiObjectTree.this);
    }




    public void windowDeactivated (WindowEvent e) {
      GuiWindowManager.getWindowManager().setActiveWindow(null, null);
    }



  }



  void Frame_windowClosing (WindowEvent event)
  {
    this.closeWindow();
  }



  /**
   * Dispatches on the event source. Each button has its own action command, but the command is not
   * used here.
   */
  class SymAction implements java.awt.event.ActionListener
  {
    public void actionPerformed (ActionEvent event)
    {
      Object object = event.getSource();
      if (object == okButton)
        okButton_actionPerformed(event);
      else if (object == refreshButton)
        refreshButton_actionPerformed(event);
      else if (object == objDumpButton)
        objDumpButton_actionPerformed(event);
      else if (object == dumpButton)
        dumpButton_actionPerformed(event);
      else if (object == awtDumpButton)
        awtDumpButton_actionPerformed(event);
    }




    void refreshButton_actionPerformed (ActionEvent event)
    {
      showObjectTree();
    }


  }



  void okButton_actionPerformed (ActionEvent event)
  {
    closeWindow();
    return;
  }



  void dumpButton_actionPerformed (ActionEvent event)
  {
    GuiApplication.currentApplication().dumpComponents();
    return;
  }



  void objDumpButton_actionPerformed (ActionEvent event)
  {
    // Does nothing without a selection. Otherwise it shows the info for the component held by the
    // selected node's NodeData.
    TreePath path = outputTree.getSelectionPath();
    if (path != null) {
      DefaultMutableTreeNode node = (DefaultMutableTreeNode) path.getLastPathComponent();
      NodeData nd = (NodeData) node.getUserObject();
      BasicComponentI comp = nd.getObject();
      GuiObjectInfo.showInfo(comp);
    }
    return;
  }



  void awtDumpButton_actionPerformed (ActionEvent event)
  {
    TreePath thePath = outputTree.getSelectionPath();
    if (thePath == null)
      return;

    DefaultMutableTreeNode currentNode = (DefaultMutableTreeNode) thePath.getLastPathComponent();
    NodeData nd = (NodeData) currentNode.getUserObject();

    Object theObject = nd.getObject();

    // to access var "mAWTComponent" in object using reflection
    Container awtRoot = (Container) GuiObjectInfo.getFieldValue(theObject, "mAWTComponent");
    if (awtRoot != null)
    {
      GuiAWTTree.showTree(awtRoot);
    }

    return;
  } // awtDumpButton_actionPerformed (ActionEvent event)



  /**
  * Print the AWT component tree below the given object to System.err.
  * Utility method that can be called from the debugger.
  *
  * @param root Root java-object whose "mAWTComponent" field is dumped.
  */
  public static void dumpAWTTree (Object root)
  {
    // Children start at indentation level 2, so they appear indented two spaces below the root
    // line "AWTDump: +-".
    int lvl = 2;
    String classname = null;
    String className = null;
    Component theComponent = null;

    theComponent = (Component) GuiObjectInfo.getFieldValue(root, "mAWTComponent");

    if (theComponent == null)
    {
      System.err.println("AWT Tree dump");
      System.err.println("=============");
      System.err.println(" There are no AWT objects to dump below " + root.getClass().getName());
      return;
    }

    className = theComponent.getClass().getName();
    // Simple name after the last dot. A name without a dot is kept whole, because lastIndexOf
    // returns -1 and -1 + 1 = 0.
    classname = className.substring(className.lastIndexOf(".") + 1);

    System.err.println("AWT Tree dump");
    System.err.println("=============");
    System.err.println("classname [name] (x, y, width, height, visible, enabled, layout)");
    System.err.println("AWTDump: +-" + dumpData(theComponent));
    if (theComponent instanceof Container)
      dumpAWTTree((Container) theComponent, lvl);
    return;
  } // dumpAWTTree(Object root)



  /**
   * Closes the window and releases its resources.
   */
  public void closeWindow()
  {
    T.race("SHUTDOWN", "GuiObjectTree.closeWindow()");
    // clearData() must run before outputTree is set to null, because it reads outputTree and skips
    // all cleanup when it is null.
    setVisible(false);
    clearData();
    okButton = null;
    refreshButton = null;
    dumpButton = null;
    awtDumpButton = null;
    objDumpButton = null;
    jScrollPane = null;
    outputTree = null;
    buttonPanel = null;

    // set static var to null, to enabled gc
    mObjectTree = null;
    mCurrentRoot = null;
    dispose();
    return;
  }



  /**
   * Print a tree with java objects and it's containers. Internal function,
   * never called externally.
   *
   * @param root Reference to Component to dump content of. <br>
   * @param lvl indentation level to be displayed in the tree. <br>
   */
  protected static void dumpAWTTree (Container root, int lvl)
  {
    // Each nesting level adds two spaces. Level 2 gives "AWTDump:   --" for plain components and
    // "AWTDump:   +-" for containers, whose children follow at level 4.
    int lvlup = 2;
    String treePrintInfo = "--";
    String treePrintInfoCont = "+-";
    int treePrintCount = 0;
    Component[] theComponents = null;
    Component theInnerComponent = null;
    // add indentation chars to print
    for (treePrintCount = 0; treePrintCount < lvl; treePrintCount++)
    {
      treePrintInfo = " " + treePrintInfo;
      treePrintInfoCont = " " + treePrintInfoCont;
    }
    treePrintInfo = "AWTDump: " + treePrintInfo;
    treePrintInfoCont = "AWTDump: " + treePrintInfoCont;

    if (0 < root.getComponentCount())
    {
      theComponents = root.getComponents();
      for (int i = 0; i < theComponents.length; i++)
      {
        theInnerComponent = theComponents[i];
        if (theInnerComponent instanceof Container)
        {
          System.err.println(treePrintInfoCont + dumpData(theInnerComponent));
          dumpAWTTree((Container) theInnerComponent, lvl + lvlup);
        }
        else
          System.err.println(treePrintInfo + dumpData(theInnerComponent));
      }
    }
    return;
  }



  /**
   * Print information about Component.
   *
   * @param comp Reference to Component to dump content of. <br>
   * @return String String holding text information to print<br>
   */
  public static String dumpData (Component comp)
  {
    // Produces, for example, "JPanel [null] (0, 0, 100, 20, visible, enabled,
    // java.awt.FlowLayout)". Frames show their title instead of their name. Non-containers and
    // containers without a layout show "no layout".
    String theClass = comp.getClass().getName();
    String showClass = theClass.substring(theClass.lastIndexOf(".") + 1);
    Rectangle bounds = null;
    LayoutManager layout = null;
    String pos = "no layout";
    bounds = comp.getBounds();
    if (comp instanceof JFrame)
      showClass += " [" + ((JFrame) comp).getTitle() + "]";
    else
      showClass += " [" + comp.getName() + "]";

    if (comp instanceof Container)
    {
      layout = ((Container) comp).getLayout();
      if (layout != null)
        pos = layout.getClass().getName();
    }

    showClass += " (" + bounds.x + ", " + bounds.y + ", " + bounds.width + ", " + bounds.height + ", " + (comp.isVisible() ? "visible," : "invisible,") + (comp.isEnabled() ? " enabled, " : " disabled, ") + pos + ")";
    return showClass;
  } // dumpData(Component comp)



  /**
   * This method is called for every object that is to be connected to the tree
   * view. A DefaultMutableTreeNode with the UserData NodeData is created for the given node.
   *
   * @param node New Node to be added to the tree, usually BasicComponentI.
   * @return returns the newly created DefaultMutableTreeNode for the tree.
   */
  public DefaultMutableTreeNode setupTreeNode (BasicComponentI node)
  {
    String classname = "";
    String automNodeID = "#unknown#";
    String scriptNodeID = "#unknown#";
    String nodeName = "#unnamed#";
    automNodeID = GuiAutomationDispatcher.getTraceIdByObject(node);
    scriptNodeID = node.getId();

    // The label text shown in the tree is built by NodeData from the node itself.
    NodeData data = new NodeData(node);
    DefaultMutableTreeNode mutableNode = new DefaultMutableTreeNode(data);
    return mutableNode;
  } // setupTreeNode(BasicComponentI node)



  /**
   * This method is called to build a TreeModel with the given node as parent.
   * in the JTree a DefaultMutableTreeNode with the UserData NodeData is created and added to the tree.
   *
   * @param node New Node to be added to the tree, usually BasicComponentI.
   * @return returns the TreeModel with the newly created root node.
   */
  public TreeModel setupTree (BasicContainerI node)
  {
    // The root node is built here, and its children are built by the two-argument overload. That
    // overload recurses only into BasicContainerI children, and getComponents() must not return
    // null.
    DefaultMutableTreeNode mutableNode = setupTreeNode(node);
    DefaultTreeModel model = new DefaultTreeModel(mutableNode);

    BasicComponentI[] childrenArray = node.getComponents();

    // recursivly call this method on all children.
    for (int i = 0; i < childrenArray.length; i++)
    {
      setupTree(mutableNode, childrenArray[i]);
    }
    return model;
  } // setupTree(BasicContainerI node)



  /**
   * This method is called by setupTree to just create the Tree below the newly set up parent
   * node and for all currently added children of node.
   *
   * @param parentNode New Node or subtree to be added to the current tree.
   * @param node New Node to be added to the tree, usually BasicComponentI.
   */
  public void setupTree (DefaultMutableTreeNode parentNode,
                         BasicComponentI node)
  {
    DefaultMutableTreeNode currentNode = setupTreeNode(node);
    parentNode.add(currentNode);

    // compare scriping ID with normal ID to detect deviations
    boolean doTraceIdCompare;

    // Checks the ID only when the "COMPAREID" trace flag is on. For an Id "a/b/wnd[0]/c", the part
    // from "wnd[" on, "wnd[0]/c", must equal getScriptingID().
    doTraceIdCompare = T.race("COMPAREID");
    if (doTraceIdCompare)
    {
      String theId = node.getId();
      if (theId.contains("/wnd["))
      {
        try
        {
          // Components without a public getScriptingID() method are skipped silently. Other
          // reflection failures are printed, and the tree is still built.
          Method getScriptingIdMethod = node.getClass().getMethod("getScriptingID", null);
          Object theScriptingId = getScriptingIdMethod.invoke(node, null);
          int theWindowIDIndex = theId.indexOf("wnd[");
          String theShortID = theId.substring(theWindowIDIndex);

          if (theShortID.equals(theScriptingId) == false)
            T.raceWarning("SCRIPTING ID: difference in Id=\"" + theId + "\" != ScriptingId=\"" + theScriptingId + "\"");
        }
        catch (NoSuchMethodException ex1)
        {
          // then theId must not be tested.
        }
        catch (SecurityException e)
        {
          e.printStackTrace();
        }
        catch (IllegalAccessException e)
        {
          e.printStackTrace();
        }
        catch (IllegalArgumentException e)
        {
          e.printStackTrace();
        }
        catch (InvocationTargetException e)
        {
          e.printStackTrace();
        }

      }
      else
      {
        if (!theId.contains("/wnd["))
          T.raceWarning("Issue with ID comparism for " + node + " with Id=\"" + theId + "\"");
      }
    }

    // Only containers have children, so plain components end the recursion.
    if (node instanceof BasicContainerI)
    {
      BasicContainerI container = (BasicContainerI) node;
      // recursivly call this method on all children.
      BasicComponentI[] childrenArray = container.getComponents();
      for (int i = 0; i < childrenArray.length; i++)
      {
        setupTree(currentNode, childrenArray[i]);
      }
    }

  } // setupTree (DefaultMutableTreeNode parentNode, BasicComponentI node)



  /**
   * Private data for displaying and storing in the tree.
   */
  public class NodeData
  {
    String mNodeClass = "";
    String mAutomationId = "";
    String mScriptId = "";
    String mNodeName = "";
    BasicComponentI mObject = null;



    /**
     * create NodeData constructor.
     *
     * @param node such as session etc.
     */
    public NodeData (BasicComponentI node)
    {
      // An empty or null name is shown as "#unnamed#", and an automation ID of "#unknown#" is
      // shown as "#--#". Example label: "[#--#] Foo (#unnamed#) -- Unique Id: [x]".
      mObject = node;
      mNodeClass = GuiObjectInfo.trimClassName(node.getClass().getName());
      mAutomationId = GuiAutomationDispatcher.getTraceIdByObject(node);
      mScriptId = node.getId();
      mNodeName = node.getName();
      if ((mNodeName == null) || (mNodeName.equals("")))
        mNodeName = "#unnamed#";

      if (mAutomationId.equals("#unknown#"))
      {
        mAutomationId = "#--#";
      }
    }



    /**
     * Releases all references held by this node data.
     */
    public void cleanup ()
    {
      // After cleanup every getter returns null, and toString() prints "null" in each field.
      mNodeClass = null;
      mAutomationId = null;
      mScriptId = null;
      mNodeName = null;
      mObject = null;
    }



    /**
     * Overwriting the toString method. This will be displayed in the tree.
     *
     * @return returns String displayed in the tree.
     */
    public String toString ()
    {
      // to display in tree: Id, Class, name
      return "[" + mAutomationId + "] " + mNodeClass + " (" + mNodeName + ") -- Unique Id: [" + mScriptId + "]";
    }



    /**
     * get Script-Id of this node.
     *
     * @return  Scripting Id of this ndoe.
     */
    public String getId ()
    {
      return mScriptId;
    }



    /**
     * get Name for this node.
     *
     * @return  Name of this node in the ui environment.
     */
    public String getName ()
    {
      return mNodeName;
    }



    /**
     * get Name of the Instance of the node.
     *
     * @return  name of the instance.
     */
    public String getInstanceName ()
    {
      return mNodeClass;
    }



    /**
     * get the object represented by this node.
     *
     * @return  the represented object.
     */
    public BasicComponentI getObject ()
    {
      return mObject;
    }



  }



  /**
   * The tree cell Editor. Needed to set read-only behavior for this panel.
   * We derive from DefaultCell editor and just overwrite what's needed.
   */
  public class GuiTreeCellEditor extends DefaultTreeCellEditor
  {


    /**
     * create GuiTreeCellEditor constructor.
     *
     * @param tree the Tree to modify the editor for.
     * @param renderer used to paint the tree
     */
    public GuiTreeCellEditor(JTree tree,
                             DefaultTreeCellRenderer renderer)
    {
      super(tree, renderer);
    }

    /**
     * This is sim copy of original method. Where the DefaultTextField is
     * editable set to false and arounf it is created - so we can allow/prevent
     * changes to the field.
     * <P>
     * @return TreeCellEditor
     */
    protected TreeCellEditor createTreeCellEditor ()
    {
      // The text field is not editable, so the editor only displays the label text.
      Border aBorder = UIManager.getBorder("Tree.editorBorder");
      DefaultCellEditor editor = null;

      DefaultTextField dtf = new DefaultTextField(aBorder);
      dtf.setEditable(false);
      // to render it readonly supress selection and editing

      editor = new DefaultCellEditor(dtf)
      {
        public boolean shouldSelectCell (EventObject event)
        {
          boolean retValue = super.shouldSelectCell(event);
          // Gives the read-only field keyboard focus as soon as its cell is selected.
          getComponent().requestFocusInWindow();
          return retValue;
        }
      };
      // Zero clicks means the editor starts on the first qualifying event, without waiting for
      // extra clicks.
      editor.setClickCountToStart(0);

      return editor;
    } // createTreeCellEditor()



    // If editing of the tree is disallowed, mouse clicks on the handles [- +] for expanding sub nodes
    // no longer work; solved with inHitRegion from DefaultTreeCellEditor.

    /**
     * Needed to overwrite canEdit, we block editing records. Now we added expand and
     * collapse functionality.
     * <P>
     * @param event the event the editor should use to consider whether to
     * begin editing or not
     * @return true if editing may start immediately
     */
    protected boolean canEditImmediately (EventObject event)
    {
      // A left click starts editing only inside DefaultTreeCellEditor's hit region, which leaves
      // clicks on the [- +] handles free to expand and collapse. Only a null event, as from a
      // programmatic start, is accepted otherwise.
      if ((event instanceof MouseEvent) && SwingUtilities.isLeftMouseButton((MouseEvent) event))
      {
        MouseEvent me = (MouseEvent) event;
        return (inHitRegion(me.getX(), me.getY()));
      }
      return ((event == null));
    } // canEditImmediately(EventObject event)



    /**
     * This is sim copy of original method. Just modified the color settings for item and background.
     * <P>
     * @param tree
     * @param value
     * @param isSelected
     * @param expanded
     * @param leaf
     * @param row
     * @return the standard DefaultCell editor component, usually a text field
     */
    public Component getTreeCellEditorComponent (JTree tree,
                                                 Object value,
                                                 boolean isSelected,
                                                 boolean expanded,
                                                 boolean leaf,
                                                 int row)
    {
      Component retVal = super.getTreeCellEditorComponent(tree, value, isSelected, expanded, leaf, row);
      // The editor is painted in selection colours, so the cell being edited looks like a selected
      // row.
      retVal.setBackground(UIManager.getColor("Tree.selectionBackground"));
      retVal.setForeground(UIManager.getColor("Tree.selectionForeground"));
      return retVal;
    }



  }



  /**
   * Return the Title of the window.
   *
   * @return The title of this window.
   */
  public String getDelegateTitle ()
  {
    return getTitle();
  }



  /**
   *
   * Return the mainWindow frame for this application.
   * Needed to manage menues of an application.
   *
   * @return Handle for a mainWindow as a Component.
   */
  public Component getMainWindowFrame ()
  {
    // This frame serves as its own main window for menu management.
    return this;
  }



  /**
   * Return type of mainWindow frame: application, System, popup ......
   *
   * @return type of this window.
   */
  public int getWindowType ()
  {
    return 6;
  }



  /**
   * Set the default size (columns, lines) of the main window.
   */
  public void setDefaultSize ()
  {}



  /**
   * This function returns the window-language of a delegate.
   * Default is NULL.
   *
   * @return Language of actual window.
   */
  public String getWindowLanguage ()
  {
    return null;
  }


}
