package com.sap.platin.base.logon;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapePropertyI;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceRoot;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.menu.GuiFileMenu;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.trace.T;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeNode;

public class GuiLogonLS implements GuiLogonI 
{
  private GuiLogonFrame mFrame;

  private enum ViewType
  {
    Tree, Combi, Flat;

    static ViewType getType(String val)
    {
      ViewType type = null;
      try {
        type = ViewType.valueOf(val);
      } catch (Exception ex) {
        type = ViewType.Tree;
      }
      return type;
    }
  }

  private ViewType mViewType;

  private SytemListTree mTree;
  private SytemListTable mTable;
  private SytemListTile mList;

  private boolean mShowMemo;

  private FilterTextField mFilter;
  private MergeLandscape mLand;
  private boolean mShowAllWS;

  private WorkspaceItemModel mItemModel;
  private WorkspaceFilterTreeModel mTreeModel;

  private boolean mShowHidden;

  class Handler implements ActionListener, WindowListener,
                           PropertyChangeListener, GuiLookAndFeelListenerI,
                          DocumentListener, MouseListener
  {
    public void showHideColumn(String command)
    {
      // The command must start with "showColumn_", and the rest must name a ColumnType. Each call
      // toggles that column: it is removed if shown, and otherwise added back with its header
      // text.
      String colStr = command.substring("showColumn_".length());
      WorkspaceItemModel.ColumnType ct = WorkspaceItemModel.ColumnType.valueOf(colStr);
      if ((ct != null) && (GuiLogonLS.this.mTable != null))
      {
        SLTableColumnModel colModel = (SLTableColumnModel)GuiLogonLS.this.mTable.getColumnModel();
        if (colModel.getColumn(ct) != null)
        {
          colModel.removeColumn(ct);
        }
        else
        {
          TableColumn tc = colModel.addColumn(ct);
          tc.setHeaderValue(WorkspaceItemModel.getColumnName(ct));
        }
      }
      else
      {
        T.raceError("Handler.actionPerformed() show/hide Column failed " + command);
      }
    }

    /**
     * @see javax.swing.event.DocumentListener#insertUpdate(DocumentEvent)
     */
    public void insertUpdate(DocumentEvent e)
    {
      filterChanged(e);
    }

    /**
     * @see javax.swing.event.DocumentListener#removeUpdate(DocumentEvent)
     */
    public void removeUpdate(DocumentEvent e)
    {
      filterChanged(e);
    }

    /**
     * @see javax.swing.event.DocumentListener#changedUpdate(DocumentEvent)
     */
    public void changedUpdate(DocumentEvent e)
    {
      filterChanged(e);
    }

    private int kTypeSleep = 1500;
    private Thread mTimedThread;
    
    // applies the filter only after typing has paused for kTypeSleep ms
    public void filterChanged(final DocumentEvent evt)
    {
      // join blocks the calling thread until the old timer has exited. This includes its reset of
      // mTimedThread, so that reset can never clear the new thread assigned below.
      stopTimedEvent();
      
      mTimedThread = new Thread("TimedFilterEvent")
      {
        public void run()
        {
          try
          {
            // An interrupt during the sleep ends the thread without applying the filter.
            sleep(kTypeSleep);
            filterChangedAWT(evt);
          }
          catch (InterruptedException e)
          {
          }
          mTimedThread = null;
        }
      };
      
      mTimedThread.start();
    }
    
    private void stopTimedEvent()
    {
      if (mTimedThread != null && mTimedThread.isAlive())
      {
        mTimedThread.interrupt();
        try
        {
          if (mTimedThread != null)
            mTimedThread.join();
        }
        catch (InterruptedException e)
        {
        }
      }

    }
    
    private void filterChangedAWT(final DocumentEvent evt)
    {
      // The timer runs off the event thread, so the Swing models are only touched from
      // invokeLater. A null event makes this read the filter field's current text instead.
      SwingUtilities.invokeLater(new Runnable() {
        public void run()
        {
          String text = null;
          if (evt != null)
          {
            text = GuiUtilities.getLeadingUncomposedText(evt.getDocument());
          }
          else
          {
            text = GuiUtilities.getLeadingUncomposedText(mFilter.getDocument());
          }
          fireFilterChanged(text);
        }
      });
    }

    private void updateFilterValid()
    {
      // With all workspaces shown, the root's children are workspaces, so the hits are their
      // children. For example, workspaces holding 2, 0 and 4 items count as 6. If the tree has no
      // hits, the item model's size decides instead.
      int anz = GuiLogonLS.this.mTreeModel.getChildCount(GuiLogonLS.this.mTreeModel.getRoot());
      if (mShowAllWS && anz > 0)
      {
        int anzWSes = 0; 
        for (int i = 0; i < anz; ++i)
        {
          TreeNode node = (TreeNode)GuiLogonLS.this.mTreeModel.getChild(GuiLogonLS.this.mTreeModel.getRoot(), i);
          anzWSes += GuiLogonLS.this.mTreeModel.getChildCount(node);
        }
        anz = anzWSes;
      }
      
      if (anz == 0 && GuiLogonLS.this.mItemModel != null)
        anz = GuiLogonLS.this.mItemModel.getSize();
      
      GuiLogonLS.this.mFilter.setValid(anz > 0);
    }
    protected void fireFilterChanged(String filterValue)
    {
      LandscapeWorkspaceTreeNode selectedSLE = null;
      // An empty filter string is treated as null, which means no filter.
      if ((filterValue != null) && (filterValue.length() == 0))
        filterValue = null;
      
      // The selection is taken before the filter is applied, because filtering can change or drop
      // it.
      selectedSLE = getSelectionManager().getSelectedElement();
      
      GuiLogonLS.this.mTreeModel.setFilterText(filterValue);
      if (GuiLogonLS.this.mItemModel != null)
        GuiLogonLS.this.mItemModel.setFilterText(filterValue);
        
      updateFilterValid();
      if (filterValue != null)
      {
        final LandscapeWorkspaceTreeNode selectedSLEx = selectedSLE;

        // This is deferred so the views see the filtered models first. The old selection is kept
        // only if it is still reachable from the root.
        SwingUtilities.invokeLater(new Runnable()
        {
          public void run()
          {
            LandscapeWorkspaceTreeNode selectedSLE = selectedSLEx;
            if ((selectedSLE != null) && 
                ((GuiLogonLS.this.mViewType == ViewType.Tree) || (GuiLogonLS.this.mViewType == ViewType.Combi)))
            {
              TreeNode[] path = GuiLogonLS.this.mTreeModel.getPathToRoot(selectedSLEx);
              if ((path.length > 0) && (GuiLogonLS.this.mTreeModel.getRoot().equals(path[0])))
              {
                // the selection is dropped if it is no longer reachable in the filtered tree
                int idx = 0;
                for (int i = 1; (idx >= 0) && (i < path.length); ++i)
                  idx = GuiLogonLS.this.mTreeModel.getIndexOfChild(path[i-1], path[i]);
                
                if (idx < 0)
                  selectedSLE = null;
              }
            }
            if ((GuiLogonLS.this.mViewType == ViewType.Tree) || (GuiLogonLS.this.mViewType == ViewType.Combi)) 
            {
              GuiLogonLS.this.mTree.expandAll(null);
            }
            if (selectedSLE != null)
              getSelectionManager().setSelectedElement(selectedSLE);
            else
              getSelectionManager().selectFirstConnection();
            updateFilterValid();
          }
        });
      }
      else
      {
        // Clearing the filter restores the saved expansion state instead of expanding everything.
        if ((GuiLogonLS.this.mViewType == ViewType.Tree) || (GuiLogonLS.this.mViewType == ViewType.Combi))
          GuiLogonLS.this.mTree.loadExpandState();
        
        if (selectedSLE == null)
          getSelectionManager().selectFirstConnection();
        else
          getSelectionManager().setSelectedElement(selectedSLE);
      }
    }
    
    /**
     * @see com.sap.platin.base.util.GuiLookAndFeelListenerI#lookAndFeelChanged(int)
     */
    public void lookAndFeelChanged(int type)
    {
      // Only look-and-feel types 1 and 2 rebuild the UI; all other types are ignored.
      switch (type) {
        case 1 :
        case 2 :
          // Tile data and fonts are set up before updateUI, so the components pick up the new
          // values.
          GuiLogonLS.initTileUIData();
          GuiLogonLS.this.updateFonts();
          
          if (GuiLogonLS.this.mList != null)
            GuiLogonLS.this.mList.updateUI();
          if (GuiLogonLS.this.mTable != null)
            GuiLogonLS.this.mTable.updateUI();
          if (GuiLogonLS.this.mTree != null)
            GuiLogonLS.this.mTree.updateUI();
          
          GuiLogonLS.this.mFrame.getRootPane().revalidate();
          GuiLogonLS.this.mFrame.getRootPane().repaint();

          break;
        default :
          break;
      }
    }

    /**
     * Handles property change events
     * 
     * @param evt PropertyChangeEvent
     */
    public void propertyChange(PropertyChangeEvent evt)
    {

      String propertyName = evt.getPropertyName();

      if (propertyName.startsWith("GuiConnectionDialog")) {
        if (T.race("GLF"))
        {
          T.race("GLF", "Handler.propertyChange() "+evt.getPropertyName()+"  "+evt.getNewValue()+" - "+evt);
        }

        if (propertyName.startsWith("GuiConnectionDialog.Save"))
        {
          // The saved data may arrive as a list, a single item, or nothing. In the last case it is
          // read from the dialog that sent the event.
          Object itemArr = evt.getNewValue();
          if (itemArr instanceof ArrayList<?>)
          {
            ArrayList<LandscapePropertyI> items = (ArrayList<LandscapePropertyI>) itemArr;
            connectionSaved(items, evt.getOldValue());
          }
          else if (itemArr instanceof LandscapeItem)
          {
            connectionSaved((LandscapeItem)itemArr, evt.getOldValue());
          }
          else if (evt.getSource() instanceof GuiConnectionDialog)
          {
            GuiConnectionDialog cd = (GuiConnectionDialog)evt.getSource();
            Object oldValue = null;
            
            // An empty old value is treated as absent.
            if (evt.getOldValue() != null && evt.getOldValue().toString().length() > 0)
              oldValue = evt.getOldValue();
            
            LandscapeItem item = cd.getConnectionDocument().getItem();
            
            try
            {
              // An existing connection with no old value gets "" rather than null. So null reaches
              // connectionSaved only for new connections.
              if (oldValue == null && !cd.getConnectionDocument().isNew())
                oldValue = "";
              
              // save the connection data of the connection
              item.setProperties(GuiConfiguration.getCurrent().getLandscape(),
            						cd.getConnectionDocument().serializeLS(false)); 
              connectionSaved(item, oldValue);
            }
            catch (IllegalArgumentException e)
            {
              // The save is logged and skipped, but the frame still comes to the front below.
              T.raceError("Connection not saved!", e);
            }
          }
        }
        else if (propertyName.equals("GuiConnectionDialog.Cancel"))
        {
        }
        else if (propertyName.equals("GuiConnectionDialog.Remove"))
        {
          // Remove returns early, so it skips raising the frame and refreshing the connection
          // menu. Cancel does not skip these steps.
          return;
        }

        mFrame.toFront();
        GuiFileMenu.updateConnectionList();
      }
      else
      if (propertyName.equals("glf_memoShowHide"))
      {
        // The new value must be a Boolean; null would fail on unboxing.
        boolean show = ((Boolean)evt.getNewValue()).booleanValue();
        mShowMemo = show;
        createMemoPanel().setVisible(mShowMemo);
      }
      else if (propertyName.equals("glf_memoSaved"))
      {
        // The saved memo's node is passed as the old value.
        LandscapeWorkspaceTreeNode element = (LandscapeWorkspaceTreeNode)evt.getOldValue();
        mTreeModel.nodeChanged(element);
        if (mItemModel != null)
          mItemModel.fireContentChanged(element);
      }
      else if (propertyName.equals("GuiWorkspaceEditor.saved"))
      {
        initWSCombo();
        LandscapeWorkspaceTreeNode ws = getCurrentWorkSpace();
        if (!(ws instanceof LandscapeWorkspaceRoot))
        {
          // If the editor deleted the current workspace, the default one is used, and it is
          // created when none exists.
          if (mLand.getWorkspace(ws.getID()) == null)
          {
            ws = mLand.getDefaultWorkspace(mShowHidden);
            if (ws == null)
              ws = mLand.createDefaultWorkspace();
            setCurrentWorkspace(ws);
          }
        }
      }
      else if (propertyName.equals("droplocation"))
      {
        T.race("GLF", "***  propertyChange() **** propertyName: " + propertyName);
      }
    }


    // WindowListener methods

    /**
     * Selects the initial element when the window is opened.
     * 
     * @param e WindowEvent object passed on from <code>WindowListener</code>
     */
    public void windowOpened(WindowEvent e)
    {
      getSelectionManager().selectInitial();
    }
    
    /**
     * Closes the logon frame.
     * 
     * @param e WindowEvent object passed on from <code>WindowListener</code>
     */
    public void windowClosing(WindowEvent e)
    {
      mFrame.closeWindow();
    }

    /**
     * Implements WindowListener methods
     * 
     * 
     */
    public void windowClosed(WindowEvent e)
    {
    }

    /**
     * Implements WindowListener methods
     * 
     * 
     */
    public void windowIconified(WindowEvent e)
    {
    }

    /**
     * Implements WindowListener methods
     * 
     * 
     */
    public void windowDeiconified(WindowEvent e)
    {
    }

    /**
     * Implements WindowListener methods
     * 
     * 
     */
    public void windowActivated(WindowEvent event)
    {
      // set this frame a default parent
      GuiWindowManager.getWindowManager().setActiveWindow(mFrame, mFrame);
    }
    
    /**
     * Implements WindowListener methods
     * 
     * 
     */
    public void windowDeactivated(WindowEvent event)
    {
      // reset default parent
      GuiWindowManager.getWindowManager().setActiveWindow(null, null);
    }

    public boolean useStdConnEditDlg(ActionEvent e)
    {
      // With no event, the standard dialog is used unless edit mode is on. In edit mode it is
      // never used. Otherwise it is used unless Ctrl and Shift are both held.
      if (e == null || isLandEditMode())
          return !isLandEditMode();
      else
        return (((e.getModifiers() & ActionEvent.CTRL_MASK) == 0) || ((e.getModifiers() & ActionEvent.SHIFT_MASK) == 0));
    }
  }

}
