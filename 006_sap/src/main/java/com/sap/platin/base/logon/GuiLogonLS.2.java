package com.sap.platin.base.logon;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceNode;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceRoot;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.menu.GuiMenuBarManager;
import com.sap.platin.base.util.AbstractPersistentHashMap;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;
import java.awt.Component;
import java.awt.Font;
import java.awt.KeyboardFocusManager;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.Enumeration;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.JTableHeader;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreePath;

/**
 * Tree, Combi or Flat view
 * in flat view:
 *   - Table (with optional columns: Desc, ConnStr, Info, Type)
 *   - Tile
 * 
 */
public class GuiLogonLS implements GuiLogonI
{
  private GuiLogonFrame       mFrame;
  private Handler             mHandler;
  private ViewType            mViewType;
  private FlatType            mFlatType;
  private SytemListTree       mTree; 
  private SytemListTable      mTable;
  private SytemListTile       mList;
  private boolean             mShowMemo;
  private boolean             mShowHidden;
  private WorkspaceFilterTreeModel mTreeModel;
  private JPopupMenu          mContextMenu;

  private enum FlatType
  {
    Table,
    Tile;
    
    static FlatType  getType(String val)
    {
      FlatType type = null;
      // valueOf throws on a null or unknown name; either case falls back to Table, so a bad stored
      // setting never fails.
      try { type = valueOf(val); } catch(Exception ex) { type = Table; }
      return type;
    }
  }

  private enum ViewType
  {
    Tree,
    Combi,
    Flat;

    static ViewType  getType(String val)
    {
      ViewType type = null;
      // Same fallback as FlatType: a null or unknown name yields Tree.
      try { type = valueOf(val); } catch(Exception ex) { type = Tree; }
      return type;
    }
  }
  
  /**
   * Header that forwards its mouse events to the shared handler, so clicks on column titles can
   * open the configuration popup.
   */
  class SLTableHeader extends JTableHeader
  {
    public SLTableHeader(TableColumnModel columnModel)
    {
      super(columnModel);
      addMouseListener(mHandler);
    }

    @Override
    public void updateUI()
    {
      // After a look-and-feel change the header takes the table's font again, so titles and cells
      // stay matched.
      super.updateUI();      
      if(getTable()!=null)
      {
        Font font = getTable().getFont();
        this.setFont(font);
      }      
    }
  }

  void showConfigPopup(JComponent comp, Point point, InputEvent event)
  {
    final boolean flatView = (mViewType == ViewType.Flat);
    // Column-configuration items are offered only for these components, including the table
    // header.
    boolean isShowTabConf = (comp instanceof JTable || comp instanceof JButton || comp instanceof JScrollPane);
    isShowTabConf |= comp instanceof SLTableHeader;
    JPopupMenu pop = new JPopupMenu();
    mContextMenu = pop;
    
    
    JMenuItem mi = null;

    LandscapeWorkspaceTreeNode sle = null;
    if(point != null)
      sle = getSelectionManager().setSelectedElement(comp, point, false);
    else
      sle = getSelectionManager().getSelectedElement();

    LandscapeWorkspaceTreeNode[] selected = null;
    // In tree view a click on empty space targets the current workspace with an empty selection,
    // so the workspace itself becomes the single selected element below.
    if(sle == null && mViewType == ViewType.Tree)
    {
      sle = getCurrentWorkSpace();
      selected = new LandscapeWorkspaceTreeNode[0];
    }
    else
      selected = getSelectionManager().getSelectedElements(comp);
    if(selected != null && selected.length == 0 && sle != null)
    {
      getSelectionManager().setSelectedElement(sle);
      selected = new LandscapeWorkspaceTreeNode[] { sle } ;
    }
    int anzChild = 0;
    // folderSelected and anzChild come from the primary element before sle may be cleared below.
    boolean folderSelected = (sle!=null && !sle.isLeaf());
    if(folderSelected)
    {
      anzChild = sle.getChildCount(); 
    }
    // With zero or several selected entries, sle becomes null so every single-entry action below
    // is disabled or left out.
    if(selected == null || selected.length!=1)
      sle = null;

    boolean isCon  = getSelectionManager().isConnectable(sle);
    boolean isEditable = getSelectionManager().isEditable(sle);
    boolean isDeletable = getSelectionManager().isDeletable(sle);
    boolean isEditableWS = getSelectionManager().isEditableWS();
    LandscapeService.ServiceType targetServiceType = null;
    if(sle == null)
    {
      // With no single entry on the root workspace, creation is disabled.
      if(getCurrentWorkSpace() instanceof LandscapeWorkspaceRoot)
      {
        isEditableWS = false;
      }
    }
    else 
    {
      if(sle instanceof LandscapeItem)
      {
        targetServiceType = ((LandscapeItem)sle).getTargetServiceType(getLandscape());
      }
    }
    // Edit and delete also require the workspace itself to be editable.
    isEditable &= isEditableWS;
    isDeletable &= isEditableWS;
    
    if(pop.getComponentCount()>0)
      pop.addSeparator();

    mi = createMenuItem(pop, "glf_connectMenu", "Connect", null, "Connect", 0);
    mi.setEnabled(isCon);

    if(isCon && (sle instanceof LandscapeItem))
    {
      boolean op = false;
      // A failure reading "sncop" is logged and treated as 0, so the no-SSO item is skipped.
      try { op = ((LandscapeItem)sle).getPropertyAsInt(getLandscape(), "sncop") > 0; } 
      catch (Exception e) { T.raceError("Problem calling LandscapeItem.getPropertyAsInt()", e); }
      // "Connect without SSO" appears only when sncop is above 0 and "sncnosso" is not set.
      if(op && !((LandscapeItem)sle).getPropertyAsBoolean(getLandscape(), "sncnosso"))
        mi = createMenuItem(pop, "glf_connectMenuSSOoff", "Connect without SSO", null, "ConnectNoSSO", 0);
    }
    
    boolean addNewEntryItem = GuiLogonManager.get().isAllowAdminMode();
    // Without admin mode the New entries go straight into the popup instead of a "New" submenu.
    JComponent menuNew = pop;
    if(addNewEntryItem)
    {
      menuNew = new JMenu(Language.getLanguageString("glf_newMenu", "New"));
      menuNew.setEnabled(isEditableWS);
      pop.add(menuNew);
    }
    
    mi = createMenuItem(menuNew, "NewConnection", "New Connection", null, "New", 0);
    mi.setEnabled(isEditableWS);
    mi = createMenuItem(menuNew, "glf_newLinkMenu", "New Link", null, "NewLink", 0);
    mi.setEnabled(isEditableWS && isCon);
    if(addNewEntryItem)
    {
      // Shares the "NewLink" command with New Link; the client property value "item" tells the two
      // apart.
      mi = createMenuItem(menuNew, "glf_newItemMenu", "New Item", null, "NewLink", 0);
      mi.putClientProperty("NewLink", "item");
      mi.setEnabled(isEditableWS && isCon);
    }
    
    if(!isEditable && !folderSelected)
      mi = createMenuItem(pop, "glf_ViewSubMenu", "View ", null, "Edit", 0);
    else 
      mi = createMenuItem(pop, "glf_editMenu", "Edit ", null, "Edit", 0);
    mi.setEnabled(!folderSelected && sle!=null);

    mi = createMenuItem(pop, "glf_deleteMenu", "Delete", null, "Delete", 0);
    mi.setEnabled(isDeletable && !folderSelected);

    if(sle != null)
    {
      String entryDescription = Language.getLanguageString("glf_entry", "Entry");
      // The command carries the entry ID, so the handler knows which entry to show or hide.
      String com = "glf_hideentry"+sle.getID();
      if(sle.isHidden())
        mi = createMenuItem(pop, "glf_showDetailCol", "Show {0}", entryDescription, com, 0);
      else
        mi = createMenuItem(pop, "glf_hideDetailCol", "Hide {0}", entryDescription, com, 0);
      // Workspaces cannot be hidden; the item is shown but disabled.
      mi.setEnabled(!(sle instanceof  LandscapeWorkspace));
      if(targetServiceType != null &&
         (targetServiceType == LandscapeService.ServiceType.SAPGUI || targetServiceType == LandscapeService.ServiceType.WDA))
        mi = createMenuItem(pop, "SaveConnection", "Save Connectiondata as Document...", null, "glf_savetoFile", 0);
    }
    
    boolean showSepMemo = true;
    // Holding Alt adds the hidden-entries toggle with its own separator, so the memo block skips
    // its separator.
    if(event != null && event.isAltDown())
    {
      showSepMemo = false;
      pop.addSeparator();
      mi = createMenuItem(pop, "glf_hiddenentry", "Hidden Entries", null, "glf_showhidden", 0);
      String miText = Language.getLanguageString("glf_hiddenentry", "Hidden Entries"); 
      if(mShowHidden)
        miText = Language.getLanguageString("glf_hideDetailCol", "Hide {0}", miText);
      else
        miText = Language.getLanguageString("glf_showDetailCol", "Show {0}", miText);
      mi.setText(miText);
      mi.setSelected(mShowHidden);
    }
    
    if(sle!=null && isCon)
    {
      if(showSepMemo)
        pop.addSeparator();
      String memoStr = Language.getLanguageString("glf_memo", "Memo");
      if(mShowMemo)
        mi = createMenuItem(pop, "glf_hideDetailCol", "Hide {0}", memoStr, "glf_editdesc", 0);
      else
        mi = createMenuItem(pop, "glf_showDetailCol", "Show {0}", memoStr, "glf_editdesc", 0);
      
      if(sle instanceof LandscapeItem  && ((LandscapeItem)sle).getServiceType(getLandscape()) == LandscapeService.ServiceType.Link)
        mi = createMenuItem(pop, "glf_showOriginal", "Show Original", null, "glf_showOriginal", 0);
      if(sle instanceof LandscapeItem  && targetServiceType == LandscapeService.ServiceType.SAPGUI)
      {
        // Each lookup that returns non-null adds its own item; the separator appears only if at
        // least one does.
        boolean url1 = getSystemStatusURL(null) != null;
        boolean url2 = getSystemStatusURL("") != null;
        if(url1 || url2) 
          pop.addSeparator();
        if(url1)
          mi = createMenuItem(pop, "glf_status", "Status...", null, "glf_status", 0);
        if(url2)
          mi = createMenuItem(pop, "glf_systemstatus", "System Status...", null, "glf_systemstatus", 0);
      }
    }

    if(!flatView)
    {
      if(sle != null && comp.equals(getTree()))
      {
        if(pop.getComponentCount()>0)
          pop.addSeparator();
        String id = getUUIDPathString(sle);

        boolean isNotWS = !(sle instanceof LandscapeWorkspace);

        mi = createMenuItem(pop, "glf_newMenuDir", "New Folder", null, "NewFolder", 0);
        mi.setEnabled(isEditableWS);

        // Folder commands carry the UUID path string, parsed back by getNodeByUUIDPathString.
        mi = createMenuItem(pop, "glf_editMenuDir", "Edit Folder", null, "EditFolder"+id, 0);
        mi.setEnabled(folderSelected&&isEditable&&isNotWS);

        mi = createMenuItem(pop, "glf_deleteMenuDir", "Delete Folder", null, "DeleteFolder"+id, 0);
        // A folder can be deleted only when it has no children.
        mi.setEnabled(folderSelected&&isEditable&&(anzChild==0)&&isNotWS);
      }

      if(!(comp instanceof JScrollPane) && sle!=null && (folderSelected || isCon))
      {
        pop.addSeparator();
        // The cast relies on createMenuItem returning a JMenu for type 2.
        JMenu moveToMenu = (JMenu) createMenuItem(pop, "glf_moveTo", "Move To", "", "moveTo", 2);
        if(isEditableWS)
        {
          LandscapeWorkspaceTreeNode connRoot = getCurrentWorkSpace();
          if(connRoot != null)
          {
            createMoveToSubMenu(comp, moveToMenu, connRoot);
            if(connRoot instanceof LandscapeWorkspace)
              createMoveToWorkspaceMenu(comp, moveToMenu, (LandscapeWorkspace)connRoot);
          }
          else
            T.raceError("GuiLogonLS.showConfigPopup(JButton but) getConnectionNode() == null!");
        }
        moveToMenu.setEnabled(isEditableWS);
      }
    }

    if(GuiLogonManager.get().isAllowAdminMode())
    {
      pop.addSeparator();
      mi = createMenuItem(pop, "glf_repair", "Repair", null, "treeRepair", 0);
    }
    
    if(isShowTabConf && mViewType != ViewType.Tree && mFlatType == FlatType.Table)
    {
      if(pop.getComponentCount()>0)
        pop.addSeparator();
      addPopUpMenuItem(pop, WorkspaceItemModel.ColumnType.Desc);
      addPopUpMenuItem(pop, WorkspaceItemModel.ColumnType.ConnStr);
      addPopUpMenuItem(pop, WorkspaceItemModel.ColumnType.Info);
      addPopUpMenuItem(pop, WorkspaceItemModel.ColumnType.Type);
    }
    
    // Without a point the popup is built but not shown.
    if(pop.getComponentCount()>0 && point != null)
      pop.show(comp, point.x, point.y);
  }

  private void showConfigPopupKey(ActionEvent event)
  {
    Object source = event.getSource();
    if(source != null)
    {
      Component comp = KeyboardFocusManager.getCurrentKeyboardFocusManager().getFocusOwner();
      if(comp==null)
        return;
      Rectangle rect = null;

      if(comp.equals(mList))
      {
        int index0, index1;
        index0 = index1 = mList.getSelectedIndex();
        if (index0 >= 0)
          rect = mList.getCellBounds(index0, index1);
      }
      else if(comp.equals(mTree))
      {
        TreePath selPath = mTree.getSelectionPath();
        if(selPath != null)
          rect = mTree.getPathBounds(selPath);
      }
      else if(comp.equals(mTable))
      {
        int row = mTable.getSelectedRow();
        if(row >= 0)
          rect = mTable.getCellRect(row, 0, true);
      }

      if(rect != null)
      {
        Rectangle rectComp = comp.getBounds();
        // Anchor the popup at most 10 px in from the cell's left edge and at least 10 px down,
        // e.g. a 300x16 cell gives (10,10) and a 300x40 cell gives (10,20).
        Point dist = new Point(Math.min(10, rect.width), Math.max(10, rect.height / 2));
        Point point = rect.getLocation();
        point.x += dist.x - rectComp.x; 
        point.y += dist.y;

        // do not show if comp is not visible
        Rectangle visible = ((JComponent) comp).getVisibleRect();
        // If that point is scrolled out of view no popup is shown.
        if(visible.contains(point))
          showConfigPopup((JComponent) comp, point, (InputEvent) null);
      }
    }
  }
  
  private void changeMenuText(KeyEvent e, String com, String propVal, String key0, String key0Default, String key1, String key1Default)
  {
    // Only Ctrl alone selects the alternate text and sets the client property; any other modifier
    // restores the default text and clears the property to null.
    boolean isCTRL  = ((e.getModifiersEx() & KeyEvent.CTRL_DOWN_MASK) != 0); 
    boolean isOther = ((e.getModifiersEx() & (KeyEvent.ALT_DOWN_MASK | KeyEvent.META_DOWN_MASK | KeyEvent.SHIFT_DOWN_MASK)) != 0);
    JMenuItem mi = GuiMenuBarManager.getMenuItem(mContextMenu, com);
    if(mi != null)
    {
      String text = null;
      String prop = null;
      if(isCTRL && !isOther)
      {
        text = Language.getLanguageString(key1, key1Default);
        prop = propVal;
      }
      else
      {
        text = Language.getLanguageString(key0, key0Default);
      }
      // Text and property change only when the text differs, so repeated key events do nothing.
      if(text != null && !mi.getText().equals(text))
      {
        mi.setText(text);
        mi.putClientProperty(com, prop);
      }
    }    
  }

  
  /**
   * Lists every workspace except the current one; the submenu and its separator are created only
   * on the first match. Returns whether any item was added.
   */
  private boolean createMoveToWorkspaceMenu(JComponent comp, JMenu menu, LandscapeWorkspace currentWS)
  {
    Vector<MutableTreeNode> elementsToMove = getSelectionManager().getSelectedElementsVector(comp);
    Landscape      ls = getLandscape();
    Enumeration<LandscapeWorkspace> wsAll = ls.getWorkspaces();
    boolean added = false;
    JMenu subMenu = null;
    while (wsAll.hasMoreElements())
    {
      LandscapeWorkspace ws = wsAll.nextElement();
      if(!ws.equals(currentWS))
      {
        if(subMenu == null)
        {
          menu.addSeparator();
          String text = Language.getLanguageString("glf_moveToWorkspace", "Move To Workspace");
          subMenu = new JMenu(text);
          menu.add(subMenu);
        }
        
        String text = ws.getName();
        if(ws.getDescription() != null)
          text += " - " + ws.getDescription();
        // Long labels are cut to 100 characters plus "...", so a 130-character name shows as 103.
        if(text.length()>100)
         text = text.substring(0, 100) + "...";
        
        String ac = "moveTo" + getUUIDPathString(ws);
        MoveToAction action = new MoveToAction(comp, text, ac, mHandler);
        JMenuItem mi = new JMenuItem(action);

      mi.setEnabled(canMoveElements(ws, elementsToMove));
      subMenu.add(mi);
      added = true;
      }
    }
    return added;
  }
  
  private void createMoveToSubMenu(JComponent comp, JMenu menu, LandscapeWorkspaceTreeNode targetNode)
  {
    if(targetNode!=null && !targetNode.isLeaf())
    {
      // In a new submenu the separator goes after its first "Move To: <name>" item; at top level
      // it goes after the item just appended to the existing menu.
      int separatorIdx = 1;
      JMenu subMenu;
      String text = null;
      boolean isRoot = (targetNode == getCurrentWorkSpace());
      if(isRoot || getSelectionManager().isConnection(targetNode))
      {
        subMenu = menu;
        text = Language.getLanguageString("glf_moveToTopLevel", "Move To Top Level");
        separatorIdx = subMenu.getItemCount()+1;
      }
      else
      {
        String sysName = ((LandscapeWorkspaceNode)targetNode).getName();
        subMenu = new JMenu(sysName);
        menu.add(subMenu);
        
        text = Language.getLanguageString("glf_moveTo", "Move To") + ": <" + sysName + ">";
      }
      
      String ac = "moveTo" + getUUIDPathString(targetNode);
      MoveToAction action = new MoveToAction(comp, text, ac, mHandler);
      JMenuItem mi = new JMenuItem(action);
      Vector<MutableTreeNode> elementsToMove = getSelectionManager().getSelectedElementsVector(comp);
      mi.setEnabled(canMoveElements(targetNode, elementsToMove));
      subMenu.add(mi);
      // Subfolders are listed only if the selection can be moved at all; leaves return at once on
      // recursion.
      if(canMoveElements(elementsToMove))
      {
        int cc = mTreeModel.getChildCount(targetNode) ;
        for(int i=0; i<cc; i++)
        {
          createMoveToSubMenu(comp, subMenu, (LandscapeWorkspaceTreeNode) mTreeModel.getChild(targetNode, i));
        }
      }
      // The separator is inserted only when child entries follow the move item.
      if(subMenu.getMenuComponentCount()>separatorIdx)
        subMenu.insertSeparator(separatorIdx);
    }
  }
  
  private static class MoveToAction extends AbstractAction
  {
    private JComponent     mComponent;
    private ActionListener mActionListener;

    private MoveToAction(JComponent comp, String name, String ac, ActionListener l)
    {
      super(name);
      putValue(Action.ACTION_COMMAND_KEY, ac);
      mComponent = comp;
      mActionListener = l;
    }

    @Override
    public void actionPerformed(ActionEvent e)
    {
      // Re-sources the event on the original component, so the handler sees the tree or table
      // instead of the menu item.
      ActionEvent newEvent = new ActionEvent(mComponent, e.getID(), e.getActionCommand(), e.getWhen(), e.getModifiers());
      mActionListener.actionPerformed(newEvent);
    }
  }
  
  /**
   * Joins the quoted IDs from the model root down with ":", e.g. workspace, folder and entry give
   * three parts.
   */
  private String getUUIDPathString(LandscapeWorkspaceTreeNode element)
  {
    String pathString = "";
    LandscapeWorkspaceTreeNode[] path = element.getPath(mTreeModel.getRoot());
    for (int i = 0; i < path.length; i++)
    {
      if(pathString.length()>0)
        pathString += ":";
      String qName = AbstractPersistentHashMap.quoteEntry(path[i].getID());
      pathString += qName;
    }
    return pathString;
  }
  
  public LandscapeWorkspaceTreeNode getNodeByUUIDPathString(String pathString)
  {
    LandscapeWorkspaceTreeNode result = null;
    // The first part is looked up as a workspace ID; each later part must be a child of the node
    // before it.
    String[] pathElements = AbstractPersistentHashMap.splitRecord(pathString);
    if(pathElements != null && pathElements.length>0)
    {
      String wsId = pathElements[0];
      LandscapeWorkspaceTreeNode elem = getLandscape().getWorkspace(wsId);
      if(elem != null)
      {
        for (int i=1; i<pathElements.length; i++)
        {
          elem = elem.getChildByUUID(pathElements[i]);
          // A missing child yields null without a trace; only a missing workspace is logged.
          if(elem == null)
            break;
        }
        if(elem != null)
          result = elem;
      }
      else
      {
        // workspace not found in the landscape
        T.raceError("GuiLogonLS.getNodeByUUIDPathString(pathString) not found!");
      }
    }
    
    return result;
  }

  public void updateFileMenu()
  {
    JMenuBar mb = GuiMenuBarManager.getMenuBar(mFrame);
    JMenu fileMenu = GuiMenuBarManager.getMenu(mb, "m_GMB_FILE");

    LandscapeWorkspaceTreeNode sle = getSelectionManager().getSelectedElement();
    boolean isCon  = getSelectionManager().isConnectable(sle);
    boolean isEditableWS = getSelectionManager().isEditableWS();

    // New connection, link and item need both a connectable selection and an editable workspace.
    boolean endbleNew = isCon & isEditableWS; 
    GuiMenuBarManager.setEnabled(fileMenu, "mi_GuiFileMenu_NEWCON", endbleNew);
    GuiMenuBarManager.setEnabled(fileMenu, "mi_GuiFileMenu_NEWLINK", endbleNew);
    GuiMenuBarManager.setEnabled(fileMenu, "mi_GuiFileMenu_NEWITEM", endbleNew);
  }
  
  @Override
  public void updateViewMenu()
  {
    JMenuBar mb = GuiMenuBarManager.getMenuBar(mFrame);
    JMenu viewMenu = GuiMenuBarManager.getMenu(mb, "m_GMB_VIEW");
    updateViewMenu(viewMenu);
  }
}
