package com.sap.platin.base.logon;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapePropertyI;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.SystemMemo;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.logon.util.WorkspaceTreeModel;
import com.sap.platin.base.menu.GuiFileMenu;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.base.util.GuiWindowManager;
import com.sap.platin.micro.SystemInfo;
import com.sap.platin.trace.T;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.EventObject;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.table.TableColumn;
import javax.swing.tree.TreeNode;

/**
* This class creates the visual representation of the logon frame.
*/

public class GuiLogonLS implements GuiLogonI {
	private enum ViewType {
		Tree, Combi, Flat;
		/**
		 * An unknown or null name falls back to the tree view.
		 */
		static ViewType getType(String val) {
			ViewType type = null;
			try {
				type = valueOf(val);
			} catch(Exception ex) {
					type = Tree;
			}
			return type;
		}
	}
	private GuiLogonFrame		mFrame;
	
	/** the event handler of this class */
    private Handler               		mHandler;
    private SelectionManager 			mSelectionManager;
    private ViewType					mViewType;
    private Integer						kTBBHeight;
    private SytemListTree				mTree;
    private SytemListTable				mTable;
    private SytemListTile				mList;
	private SystemMemo					mMemo;
	private boolean						mShowMemo;
	private JTextField					mFilter;
	private BasicJComboBox				mWorkscpaceCombo;
	private MergeLandscape						mLand;
	// Currently shown workspace
	private LandscapeWorkspace			mCurrentWS;
	private WorkspaceTreeModel			mWorkspaceModel;
	private WorkspaceItemModel			mItemModel;
	private WorkspaceFilterTreeModel	mTreeModel;
	private boolean						mShowHidden;

	/**
     * the event handler of this class
     */
    class Handler implements ActionListener,WindowListener,PropertyChangeListener, GuiLookAndFeelListenerI, DocumentListener, MouseListener {

        // MouseListener
        public void mouseClicked(MouseEvent e) {
        	if(e.getClickCount()==2) {
        		final Object src1 = e.getSource();
        		if(src1 == mTree || src1 == mTable || src1 == mList) {
        			LandscapeWorkspaceTreeNode sle = getSelectionManager().getElementAtPoint((JComponent)src1, e.getPoint());
            		// A double-click connects only when the element under the pointer is an item.
            		// The event is consumed either way.
            		if (sle != null && sle instanceof LandscapeItem)
            			doConnect((LandscapeItem)sle, isNoSSO(e));
            		e.consume();
        		}
          	}
        }
        
		private boolean isNoSSO(EventObject event) {
			boolean ret = false;
			if(event instanceof MouseEvent) {
				// Holding ALT asks for a connection without single sign-on. Mouse events use the
				// extended modifier mask, while action events use the legacy one.
				ret = (((MouseEvent)event).getModifiersEx() & InputEvent.ALT_DOWN_MASK) != 0;
			} else if (event instanceof ActionEvent) {
				ret = (((ActionEvent)event).getModifiers() & ActionEvent.ALT_MASK) != 0;
			}
			return ret;
		}

		public void mousePressed(MouseEvent e) {
        	// The popup trigger is checked on both press and release because platforms differ in
        	// which event carries it.
        	showPopup(e);
        }
        public void mouseReleased(MouseEvent e) {
        	showPopup(e);
	        // On OS class 3, releasing with Ctrl held over the table or tile list reselects the
	        // element under the pointer. The tree is excluded.
	        if(SystemInfo.getOSClass() == 3 &&
					(e.getModifiersEx() & InputEvent.CTRL_DOWN_MASK)==InputEvent.CTRL_DOWN_MASK 
					&& !e.getSource().equals(mTree)) {
				getSelectionManager().setSelectedElement((JComponent)e.getSource(),e.getPoint(),false);	        	
	        }
        }
        
        private void showPopup(MouseEvent event) {
		    if (event.isPopupTrigger()) {
			    showConfigPopup((JComponent)event.getSource(), event.getPoint(), event);
		    }
        }
        public void mouseEntered(MouseEvent e) {
        }
        public void mouseExited(MouseEvent e) {
        }

        
        public void showHideColumn(String command) {
        	// The command is "showColumn_" followed by a column type name. The column is removed
        	// if shown, otherwise added with its header.
        	final String colStr = command.substring("showColumn_".length());
        	WorkspaceItemModel.ColumnType ct = WorkspaceItemModel.ColumnType.valueOf(colStr);
        	if(ct != null && mTable != null) {
        		SLTableColumnModel colModel = (SLTableColumnModel)mTable.getColumnModel();
        		if(colModel.getColumn(ct) != null) {
        			colModel.removeColumn(ct);
        		} else {
        			TableColumn tc = colModel.addColumn(ct);
        			tc.setHeaderValue(WorkspaceItemModel.getColumnName(ct));
        		}
        	} else {
        		T.raceError("Handler.actionPerformed() show/hide Column failed " + command);
        	}
        }
        // DocumentListener
		public void insertUpdate(DocumentEvent e) {
			filterChanged(e);
		}

		public void removeUpdate(DocumentEvent e) {
			filterChanged(e);
		}

		public void changedUpdate(DocumentEvent e) {
			filterChanged(e);
		}
		// The actual change event is fired after kTypeSleep ms without
		// further changes in the filter field
		private int kTypeSleep=1500;
		private Thread mTimedThread;
		public void filterChanged(DocumentEvent evt) {
			stopTimedEvent();
			// Each document change cancels any pending timer thread and starts a new one, so the
			// filter fires only after 1500 ms without further typing. Typing three letters in
			// quick succession gives a single filter run.
			mTimedThread = new Thread("TimedFilterEvent") {
				public void run() {
					try {
						sleep(kTypeSleep);
						filterChangedAWT(evt);
					} catch (InterruptedException e) {
						// Stopped if typing faster
					}
					mTimedThread = null;
				}
			};
			mTimedThread.start();
		}
		
		/**
		 * The pending thread is interrupted and then joined, so at most one timer is alive. An
		 * interrupted sleep ends the thread without firing the filter.
		 */
		private void stopTimedEvent() {
			if(mTimedThread != null && mTimedThread.isAlive()) {
				mTimedThread.interrupt();
				try {
					if(mTimedThread != null) mTimedThread.join();
				} catch (InterruptedException e) {
				}
			}
		}
		
		private void filterChangedAWT(DocumentEvent evt) {
			// The timer runs off the event dispatch thread, so the filter work that touches the
			// Swing models is posted back to it.
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					String text = null;
					if (evt != null) {
						text = GuiUtilities.getLeadingUncomposedText(evt.getDocument());
					} else {
						text = GuiUtilities.getLeadingUncomposedText(mFilter.getDocument());
						
					}
					fireFilterChanged(text);
				}
			});
		}
		
		protected void fireFilterChanged(String filterValue) {
			LandscapeWorkspaceTreeNode selectedSLE = null;
			// An empty filter counts as no filter, so clearing the field takes the reset branch
			// below.
			if (filterValue != null && filterValue.length() == 0) {
				filterValue = null;
			}
			selectedSLE = getSelectionManager().getSelectedElement();
			mTreeModel.setFilterText(filterValue);
			if (mItemModel != null)
				mItemModel.setFilterText(filterValue);
	        // The top-level tree matches are counted first, then the item list size if the tree
	        // has none. Only when both are zero does the field get the "Invalid" flavour;
	        // otherwise the property is cleared with null.
	        int anz = mTreeModel.getChildCount(mTreeModel.getRoot());
			if (anz == 0 && mItemModel != null) {
				anz = mItemModel.getSize();
			}
			String valid = anz == 0 ? "Invalid" : null;
			mFilter.putClientProperty("flavour", valid);
            
			if (filterValue != null) {
				final LandscapeWorkspaceTreeNode selectedSLEx = selectedSLE;
				// This is deferred so the models have applied the new filter before the old
				// selection is restored.
				SwingUtilities.invokeLater(new Runnable() {
					public void run() {
						LandscapeWorkspaceTreeNode selectedSLE = selectedSLEx;
		            	if (selectedSLE != null && (mViewType == ViewType.Tree || mViewType == ViewType.Combi)) {
		            		// This checks that the previous selection survived the filter by
		            		// walking its path from the root. A child index of -1 at any step
		            		// means it was filtered out, and selection falls back to the first
		            		// connection.
		            		TreeNode[] path = mTreeModel.getPathToRoot(selectedSLEx);
		            		if (path.length > 0 && mTreeModel.getRoot().equals(path[0])) {
		            			int idx = 0;
		            			for (int i=1; idx >= 0 && i < path.length; i++) {
		        					idx = mTreeModel.getIndexOfChild(path[i-1], path[i]);
		            			}
		            			if (idx < 0) {
		            				selectedSLE = null;
		            			}
		            		}
		            	}
		            	if (mViewType == ViewType.Tree || mViewType == ViewType.Combi) {
	            			mTree.expandAll(null);
		            	}
		            	if (selectedSLE != null) {
		            		getSelectionManager().setSelectedElement(selectedSLE);
		            	} else {
		            		getSelectionManager().selectFirstConnection();
		            	}
					}
		        });
			} else {
				// Try to reset the filter
				if (mViewType == ViewType.Tree || mViewType == ViewType.Combi) {
	            	mTree.loadExpandState();
				}
				if (selectedSLE == null) {
					getSelectionManager().selectFirstConnection();
				} else {
            		getSelectionManager().setSelectedElement(selectedSLE);
            	}
			}
		}

		// GuiLookAndFeelListenerI
		public void lookAndFeelChanged(int type) {
	        switch (type) {
	        case 1:
	        case 2:
	        	// For types 1 and 2 the cached height and tile data are reset before every view
	        	// and the root pane are refreshed.
	        	kTBBHeight = null;
	        	initTileUIData();
	        	updateFonts(mFrame);
	        	if (mList != null) {
		        	mList.updateUI();
	        	}
	        	if (mTable != null) {
	        		mTable.updateUI();
	        	}
	        	if (mTree != null) {
		        	mTree.updateUI();
	        	}
	        	mFrame.getRootPane().revalidate();
	        	mFrame.getRootPane().repaint();
	            break;
	        default:
	        	break;
	        }
	    }
        
		// WindowListener

        public void windowOpened(WindowEvent e) {
        	getSelectionManager().selectInitial();
        }
        public void windowClosing(WindowEvent e) {
            mFrame.closeWindow();
        }
        public void windowClosed(WindowEvent e)      {}
        public void windowIconified(WindowEvent e)   {}
        public void windowDeiconified(WindowEvent e) {}

    	public void windowActivated(final WindowEvent event) {
    		GuiWindowManager.getWindowManager().setActiveWindow(mFrame,mFrame);
    	}
    	public void windowDeactivated(WindowEvent event) {
        	GuiWindowManager.getWindowManager().setActiveWindow(null, null);
    	}
		public void propertyChange(PropertyChangeEvent evt) {
		    final String propertyName = evt.getPropertyName();
			if (propertyName.startsWith("GuiConnectionDialog")) {
		    	if(T.race("GLF")) {
			    	T.race("GLF","Handler.propertyChange() " 
				    		+ evt.getPropertyName() + "  " 
				    		+ evt.getNewValue() + " - " + evt);
		    	}
				// The new value is either a list (parent, item, services) or a single item.
				if(propertyName.startsWith("GuiConnectionDialog.Save")) {
					Object itemArr = evt.getNewValue();
					if(itemArr instanceof ArrayList) {
						@SuppressWarnings("unchecked")
						ArrayList<LandscapePropertyI> items = (ArrayList)itemArr;
						connectionSaved(items,evt.getOldValue());
					} else if(itemArr instanceof LandscapeItem) {
						connectionSaved((LandscapeItem)itemArr,evt.getOldValue());
					}
				} else if (propertyName.equals("GuiConnectionDialog.Cancel")) {
						
				}
				mFrame.toFront();
				GuiFileMenu.updateConnectionList();
		    } else if(propertyName.equals("glf_memoShowHide")) {
		    	boolean show = (Boolean)evt.getNewValue();
		    	mShowMemo = show;
		    	createMemoPanel().setVisible(mShowMemo);
	        } else if(propertyName.equals("glf_memoSaved")) {
	        	LandscapeWorkspaceTreeNode element = (LandscapeWorkspaceTreeNode)evt.getOldValue();
				mTreeModel.nodeChanged(element);
				if(mItemModel != null) mItemModel.fireContentChanged(element);
	        } else if(propertyName.equals("GuiWorkspaceEditor.saved")) {
				initWSCombo();
				LandscapeWorkspace ws = getCurrentWorkSpace();
				// If the edited workspaces no longer contain the current one, it falls back to the
				// default workspace, creating one when none exists.
				if(mLand.getWorkspace(ws.getID()) == null) {
					ws = mLand.getDefaultWorkspace(mShowHidden);
					if(ws == null) {
						ws = mLand.createDefaultWorkspace();
					}
					setCurrentWorkspace(ws);
				}
	        } else if(propertyName.equals("droplocation")) {
	        	T.race("GLF","***  propertyChange() **** propertyName: " + propertyName);
	        }
		}

    }
    
	private void connectionSaved(ArrayList<LandscapePropertyI> items, Object oldValue) {
        if(T.race("GLF"))
        	T.race("GLF","GuiLogonLS.connectionSaved() ");
        // List layout: index 0 is the parent, 1 is the item, and 2 onward are its services.
        LandscapeWorkspaceTreeNode parent = (LandscapeWorkspaceTreeNode)items.get(0);
        final LandscapeItem item = (LandscapeItem)items.get(1);
        if (oldValue == null) { // isNew
        	// Services are added only for a new connection and only if no service with that ID
        	// exists yet.
        	for(int i=2; i<items.size(); ++i) {
        		LandscapeService service = (LandscapeService)items.get(i);
    	        if(getLandscape().getService(service.getID()) == null) {
    	        	getLandscape().add(service);
    	        	getLandscape().removeTMPService(service);
    	        }
        	}
        	// The new item is appended as the parent's last child.
        	mTreeModel.insertNodeInto(item,parent,parent.getChildCount());
        } else { // Only changed
			mTreeModel.nodeStructureChanged(parent);
        }
        
		// If a filter is active the filterChanged method is called. If not the new Item has
		// to be selected.
		if(!mFilter.getText().equals("")) {
			mHandler.fireFilterChanged(GuiUtilities.getLeadingUncomposedText(mFilter.getDocument()));
			SwingUtilities.invokeLater(new Runnable() {
				public void run() {
					getSelectionManager().setSelectedElement(item);
				}
			});
		} else {
			getSelectionManager().updatestructureChange(item,parent);	
		}
        // The landscape is written only after the models reflect the change.
        saveLandscape(true);
	}

    private void connectionRemove(LandscapeItem item) {
    	LandscapeWorkspaceTreeNode parent = (LandscapeWorkspaceTreeNode)item.getParent();
    	mTreeModel.removeNodeFromParent(item);
    	getLandscape().removeUnusedService(item);
		getSelectionManager().updatestructureChange(parent,parent);	
        saveLandscape(true);
    }
    private void connectionHide(String command) {
    	LandscapeWorkspaceTreeNode selectedSLE = getSelectionManager().getSelectedElement();
    	if(selectedSLE == null) return;
        // The command is "glf_hideentry" followed by an element ID. The selection is walked up to
        // the ancestor with that ID.
        String id = command.substring("glf_hideentry".length());
    	// Walk up to the element with the given id
        while (selectedSLE != null && !id.equals(selectedSLE.getID())) {
        	selectedSLE = (LandscapeWorkspaceTreeNode)selectedSLE.getParent();
        }
        // A workspace itself is never hidden, and an ID with no matching ancestor does nothing.
        if (selectedSLE == null || selectedSLE instanceof LandscapeWorkspace) {
        	return;
        }
        // Hidden state toggles. When hidden entries are shown only the node is refreshed;
        // otherwise the parent is rebuilt and selection moves to the parent if the element just
        // became hidden.
        boolean hidden = !selectedSLE.isHidden();
        LandscapeWorkspaceTreeNode slElement = selectedSLE;
        selectedSLE.setHidden(hidden);
    	if(mShowHidden) {
    		mTreeModel.nodeChanged(slElement);
    		if(mItemModel != null) {
    		}
    	} else {
    		LandscapeWorkspaceTreeNode parent = (LandscapeWorkspaceTreeNode)slElement.getParent();
    		mTreeModel.nodeStructureChanged(parent);
    		slElement = slElement.isHidden() ? parent : slElement;
    		getSelectionManager().updatestructureChange(slElement,parent);	
    	}
    }

	public void activateScriptingMenu(boolean activate) {}
	public void updateList() {
		T.race("GLF","GuiLogonLS.updateList() reload landscape");
		GuiConfiguration.getCurrent().reloadLandscape();
		MergeLandscape land = GuiConfiguration.getCurrent().getLandscape();
		// The view is rebuilt only when the reloaded landscape differs from the current one.
		if(!land.equals(mLand)) {
			setLandscape(land);
		}

	}
	public void newConnection() {
		connectionNew(getDefaultServiceType());
	}
	public void fireTargetFilter() {
		fireActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "SymListFind"));
	}
	public void fireNextConnection() {
		fireActionEvent(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "SymListNext"));
	}
	public SytemListTree getTree() {
		return mTree;
	}
	public JTable getTable() {
		return mTable;
	}

	public JList getList() {
		return mList;
	}

	public SelectionManager getSelectionManager() {
		return mSelectionManager;
	}
	private void setCurrentWorkspace(LandscapeWorkspace ws) {
		mCurrentWS = ws;
		String desc = ws == null ? null : ws.getDescription();
		// An empty description is turned into null so no empty tooltip appears.
		desc = desc != null && desc.length() == 0 ? null : desc;
        mWorkscpaceCombo.setToolTipText(desc);
    	if(mWorkspaceModel != null) {
    		mWorkspaceModel.setWorkspace(mCurrentWS);
    		// The shown workspace becomes the landscape's default.
    		if(mCurrentWS != null) mLand.setDefaultWSid(mCurrentWS.getID());
    		if(mTreeModel != null) {
    			mTreeModel.setRoot(mCurrentWS);
    			// A non-empty filter is rerun on the new root. Without one, the saved expand state
    			// is restored and the first connection is selected.
    			if(mFilter.getText().length() > 0) {
    				// Fire event to repeat the filter on the new workspace
    				mHandler.fireFilterChanged(mFilter.getText());
    			} else {
    				if(mTree != null) {
    					mTree.loadExpandState();
    					mTree.setSelectionPath(null);
    					mSelectionManager.selectFirstConnection();
    				} else {
        				mSelectionManager.selectFirstConnection();
    				}
    			}
    		}
    	}
    	updateFileMenu();
	}
	
	private LandscapeWorkspace getCurrentWorkSpace() {	return mCurrentWS;	}

	private JComponent createMemoPanel() {
		// The memo is built once, so its listeners are registered only once however often this is
		// called.
		if(mMemo == null) {
			mMemo = new SystemMemo();
			mMemo.addPropertyChangeListener("glf_memoShowHide", mHandler); 
			mMemo.addPropertyChangeListener("glf_memoSaved", mHandler);
		}
		return mMemo;
	}

}
