package com.sap.platin.base.logon;
import com.sap.plaf.common.UIUtils;
import com.sap.platin.base.awt.swing.DisposeJFrame;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.logon.util.WorkspaceItemModel;
import com.sap.platin.base.menu.GuiWindowMenuI;
import com.sap.platin.base.util.ScreenUtil;
import com.sap.platin.micro.SystemInfo;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GraphicsConfiguration;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.util.HashMap;
import java.util.List;
import java.util.Vector;
import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionListener;
import javax.swing.tree.MutableTreeNode;
import javax.swing.tree.TreeNode;
import javax.swing.tree.TreePath;

public class GuiLogonLS implements GuiLogonI {
    private GuiLogonFrame mFrame;
    private Handler mHandler;
    private ViewType mViewType;
    private FlatType mFlatType;
    private JToolBar mToolBar;
    private SytemListTree mTree;
    private SytemListTable mTable;
    private SytemListTile mList;
    private LandscapeWorkspaceTreeNode mCurrentWS;
    private WorkspaceFilterTreeModel mTreeModel;
    // for persisting the selection in mCurrentWS
    private HashMap<String,String> mSelected;
    private Rectangle mPreferredBounds;

    // selection model
    public class SelectionManager implements TreeSelectionListener, ListSelectionListener {
        /**
         * field to keep tmp models
         */
        private WorkspaceItemModel tmpWSItemModel;

        /**
         * Returns null when comp is null, is not one of the three views, or the tree has no
         * selection (null paths). The other views give an empty array when nothing is selected.
         */
        LandscapeWorkspaceTreeNode[] getSelectedElements(JComponent comp) {
            LandscapeWorkspaceTreeNode[] sle = null;

            if (comp != null) {
                if (comp == mList) {
                    List<?> list =  mList.getSelectedValuesList();
                    sle = list.toArray(new LandscapeWorkspaceTreeNode[list.size()]);
                } else if (comp == mTable) {
                    int[] row = mTable.getSelectedRows();
                    sle = new LandscapeWorkspaceTreeNode[row.length];
                    for (int i = 0; i < row.length; i++) {
                        sle[i] = (LandscapeWorkspaceTreeNode) mTable.getValueAt(row[i], -1);
                    }
                } else if (comp == mTree) {
                    TreePath[] path = mTree.getSelectionPaths();
                    if (path != null) {
                        sle = new LandscapeWorkspaceTreeNode[path.length];
                        for (int i = 0; i < path.length; i++) {
                            sle[i] = (LandscapeWorkspaceTreeNode) path[i].getLastPathComponent();
                        }
                    }
                }
            }
            return sle;
        }

        /**
         * Never returns null: a missing selection gives an empty vector.
         */
        Vector<MutableTreeNode> getSelectedElementsVector(JComponent comp) {
            Vector<MutableTreeNode> vector = new Vector<MutableTreeNode>();
            LandscapeWorkspaceTreeNode[] elements = getSelectedElements(comp);

            if ((elements != null) && (elements.length >= 0)) {
                for (int i = 0; i < elements.length; i++) {
                    vector.add(elements[i]);
                }
            }
            return vector;
        }// getSelectedElementsVector()
        /**
         * set the selection restored or the first conection
         */
        protected void selectInitial() {
            selectFirstOrSaved();
            // Focus is requested after the selection has been set and pending events have run.
            // Tree view wins, then tile; the table is the fallback.
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    // set focus to default component.
                    if (mViewType == ViewType.Tree) {
                        mTree.requestFocusInWindow();
                    } else if (mFlatType == FlatType.Tile) {
                        mList.requestFocusInWindow();
                    } else { // table is default
                        mTable.requestFocusInWindow();
                    }
                }
            });

        }

        protected void selectFirstOrSaved() {
            // mSelected maps a workspace ID to the ID of its last selected node. If that node no
            // longer exists, the first connection is taken instead.
            String selectedId = (String) mSelected.get(mCurrentWS.getID());
            LandscapeWorkspaceTreeNode selNode = null;
            if (selectedId != null) {
                selNode = mCurrentWS.getTreeNode(selectedId);
            }
            if (selNode != null) {
                setSelectedElement(selNode);
            } else {
                selectFirstConnection();
            }
        }

        protected void selectFirstConnection() {
            // select first possible connection
            LandscapeWorkspaceTreeNode current = (LandscapeWorkspaceTreeNode) mTreeModel.getRoot();
            selectNextConnection(mViewType, current);
        }

        protected void selectNextConnection() {
            LandscapeWorkspaceTreeNode current = getSelectedElement();
            selectNextConnection(mViewType, current);
        }

        protected void selectNextConnection(LandscapeWorkspaceTreeNode current) {
            selectNextConnection(mViewType, current);
        }

        /**
         * When no next connection exists, the current selection is left unchanged.
         */
        protected void selectNextConnection(ViewType viewType, LandscapeWorkspaceTreeNode current) {
            LandscapeWorkspaceTreeNode sle = null;

            if (viewType == ViewType.Flat) {
                sle = getNextConnection(mFlatType, current);
                if (sle != null) {
                    setSelectedElement(sle);
                }
            } else if (viewType == ViewType.Tree) {
                sle = (LandscapeWorkspaceTreeNode) getNextConnectionTree(current);
                if (sle != null) {
                    setSelectedElement(sle);
                }
            } else if (viewType == ViewType.Combi) {
                sle = getNextConnectionCombi(current);
                if (sle != null) {
                    setSelectedElement(sle);
                }
            }
        }

        private LandscapeWorkspaceTreeNode getNextConnection(FlatType flatType, LandscapeWorkspaceTreeNode current) {
            LandscapeWorkspaceTreeNode sle = null;

            if (flatType == FlatType.Table) {
                int row = 0;
                int siz = mTable.getRowCount();
                if (current != null) {
                    int curRow = -1;
                    // There is no break, so if a node appears in several rows the last match
                    // counts.
                    for (int i = 0; i < siz; i++) {
                        if (current.equals(mTable.getValueAt(i, -1))) {
                            curRow = i;
                        }
                    }
                    if (curRow >= 0) {
                        // Wraps around: with 5 rows and the current node in row 4, the next row is
                        // 0. If the current node is absent, row 0 is used. With 0 rows curRow
                        // stays -1, the modulo is never reached and the range check below returns
                        // null.
                        row = (curRow + 1) % siz;
                    }
                }
                if ((row >= 0) && (row < siz)) {
                    sle = (LandscapeWorkspaceTreeNode) mTable.getValueAt(row, -1);
                }
            } else if (flatType == FlatType.Tile) {
                ListModel model = mList.getModel();
                int siz = model.getSize();
                int row = 0;
                if (current != null) {
                    int curRow = -1;
                    for (int i = 0; i < siz; i++) {
                        if (current.equals(model.getElementAt(i))) {
                            curRow = i;
                        }
                    }
                    if (curRow >= 0) {
                        row = (curRow + 1) % siz;
                    }
                }
                if ((row >= 0) && (row < siz)) {
                    sle = (LandscapeWorkspaceTreeNode) model.getElementAt(row);
                }
            }

            return sle;
        }

        /**
         * Returns the next leaf in depth-first order, without wrapping: null once the last leaf is
         * passed. A non-leaf start goes down the first-child chain to its first leaf.
         */
        TreeNode getNextConnectionTree(TreeNode current) {
            if (current == null) {
                return null;
            }
            if (!current.isLeaf()) {
                // first leaf child
                TreeNode child = current;
                TreeNode node = (TreeNode) mTreeModel.getChild(child, 0);
                while ((node != null) && !node.isLeaf()) {
                    child = node;
                    node = (TreeNode) mTreeModel.getChild(child, 0);
                }
                if (node != null) {
                    // first child is leaf
                    if (node.isLeaf()) {
                        child = node;
                    }
                }
                if (child.isLeaf()) {
                    return child;
                }
                current = child;
            }

            // continue with the next sibling
            TreeNode parent = current.getParent();
            if (parent == null) {
                return null;
            }
            int currentIdx = mTreeModel.getIndexOfChild(parent, current);
            int nextIdx = currentIdx + 1;
            TreeNode nextNode = getNextConnectionTree(parent, nextIdx);
            return nextNode;
        } // getNextConnectionTree()

        /**
         * A null child is read as an index past the last child. In that case the search climbs to
         * the parent's next sibling. Subtrees without leaves are skipped.
         */
        TreeNode getNextConnectionTree(TreeNode parent, int nextIdx) {
            if (parent == null) {
                return null;
            }
            TreeNode nextNode = (TreeNode) mTreeModel.getChild(parent, nextIdx);
            if (nextNode != null) {
                if (!nextNode.isLeaf()) {
                    // go to the first leaf in subtree
                    nextNode = getNextConnectionTree(nextNode, 0);
                    if (nextNode == null) {
                        nextNode = getNextConnectionTree(parent, nextIdx + 1);
                    }
                }
            } else {
                TreeNode grandPa = parent.getParent();
                if (grandPa != null) {
                    // lookup for next cousin
                    int currentIdx = mTreeModel.getIndexOfChild(grandPa, parent);
                    nextIdx = currentIdx + 1;
                    nextNode = getNextConnectionTree(grandPa, nextIdx);
                }
            }
            return (nextNode);
        } // getNextConnectionTree()
        /**
         * get the next tree node in combi view
         *
         * @param startNode - the one to start, the current workspace if null
         *
         * @return the next connection or null
         */
        public LandscapeWorkspaceTreeNode getNextConnectionCombi(LandscapeWorkspaceTreeNode startNode) {
			LandscapeWorkspaceTreeNode ret;

			if (startNode == null) {
				startNode = getCurrentWorkSpace();
			}
			LandscapeWorkspaceTreeNode node = getCurrentWorkSpace();

			ret = getNextConnectionCombi(null, node, startNode);

			// The item model is created lazily by the recursion and dropped after each search, so
			// every search starts with a fresh model.
			tmpWSItemModel = null;	//release pointer on model

			return ret;
        } // getNextConnectionCombi()
		/**
		 * get the next tree node in combi view
		 *
		 * @param foundStart - first leaf
		 * @param node - the node to look for children
		 * @param startNode - the one to start
		 *
		 * @return the found node or null
		 */
		private LandscapeWorkspaceTreeNode getNextConnectionCombi(LandscapeWorkspaceTreeNode foundStart, LandscapeWorkspaceTreeNode node, LandscapeWorkspaceTreeNode startNode) {
			LandscapeWorkspaceTreeNode ret = null;

			if (tmpWSItemModel == null) {
				tmpWSItemModel = createWorkspaceItemModel();
			}
			if (node == null) {
				// should not happen
				com.sap.platin.trace.T.raceError("GuiLogonLS.SelectionManager.getNextConnectionCombi() node is null!");
				return null;
			}

			//Check if this is the One we want to get
			if ((foundStart == null) && node.equals(startNode)) {
				foundStart = startNode;
				ret = startNode;
			}else
			if (foundStart != null ){
					// Logon item found, use it
					if (node instanceof LandscapeItem){
						ret = node;
						return ret;		//Use the leaf
					}
			}

			//Now check for list children of parent
			if (node instanceof LandscapeItem) {
				//Nothing more to do with an LandscapeItem
			}
			else{
				//Get the items of this node in right order
				boolean checkItems = true;
				LandscapeWorkspaceTreeNode[] nodePath = null;
				LandscapeWorkspaceTreeNode[] startPath = null;
				if (foundStart == null) {
					//Check if we need to look for children at all
					nodePath = node.getPath(mTreeModel.getRoot());
					startPath = startNode.getPath(mTreeModel.getRoot());
					if (startNode.isLeaf()){
						// Pruning: before the start is found, items of a node are only scanned
						// when the node is at least as deep as the start's parent (or the start
						// itself if it is not a leaf). Example: startPath of length 4 for a leaf
						// skips nodes with a path of length 2 and scans the length 3 parent.
						if (nodePath.length < (startPath.length-1)){
							checkItems = false;
						}
					} else
						//compare the path length
						if (nodePath.length < startPath.length){
							checkItems = false;
						}
				}
				if (checkItems){	//No need to check for leafs if startNode is deeper in tree
					tmpWSItemModel.updateParent(node);
					int size = tmpWSItemModel.getSize();
					if (size > 0) {
						int iStart = 0;
						if (foundStart == null) {
							if (startNode.isLeaf()) {
								int startIdx = tmpWSItemModel.indexOf(startNode);
								if (startIdx >= 0) {
									// Iteration begins at the start item itself rather than after
									// it, because visiting it is what sets foundStart.
									iStart = startIdx;
								}
							}
						}
						for (int i = iStart; i < size; i++) {
							// Get all items for the current node (equal parent).
							foundStart = getNextConnectionCombi(foundStart, (LandscapeWorkspaceTreeNode) tmpWSItemModel.getElementAt(i), startNode);

							// Check if item was found
							if (foundStart != null) {
								//if goneRound lets go back for the way out (recursion)
								if (!foundStart.equals(startNode)) {
									return foundStart;
								}
							}
						}
					}
				} //Check Items
				int childCount= mTreeModel.getChildCount(node);
				int iStart = 0;
				// nodePath and startPath are only read while foundStart is still null, and in that
				// case they were filled above. Since nodePath is shorter than startPath,
				// startPath[nodePath.length] is the next node one level down on the start's path,
				// e.g. index 2 for paths of length 2 and 4.
				if (foundStart == null && nodePath.length>0 && nodePath.length < startPath.length){
					// continue with the child of node that lies on the path to startNode
					LandscapeWorkspaceTreeNode cNode = startPath[nodePath.length];
					iStart = mTreeModel.getIndexOfChild(cNode.getParent(), cNode);
					if (iStart < 0){
						iStart = 0;
					}
				}

				for (int i = iStart ; i < childCount; i++) {
					foundStart = getNextConnectionCombi(foundStart, (LandscapeWorkspaceTreeNode) mTreeModel.getChild(node, i), startNode);
					// Check if item was found
					if ((foundStart != null) ) {
						//if goneRound lets go back for the way out (recursion)
						if (!foundStart.equals(startNode)) {
							return foundStart;
						}
					}
				}
			}
			if (foundStart != null) {
				ret = foundStart;
			}
			return ret;

		}

        private void loadExpandedState(LandscapeWorkspaceTreeNode node) {
            if (getTree() != null) {
                getTree().loadExpandState(node);
            }
        }

        public void updatestructureChange(LandscapeWorkspaceTreeNode selectNode, LandscapeWorkspaceTreeNode parent) {
            // Sets the parent in all item Models.
            setItemModelParent(parent);
            // reset the Expanded state in tree view.
             loadExpandedState(parent);
             setSelectedElement(selectNode);
        }

    } // *** inner class SelectionManager ***

    /**
     * Searches only direct children and returns the first with that name. name must not be null.
     */
    private Component getComponent(JComponent cont, String name) {
        Component comp = null;

        int n = cont.getComponentCount();
        for (int i = 0; i < n; i++) {
            comp = cont.getComponent(i);
            if (name.equals(comp.getName())) {
                return comp;
            }
        }
        return null;
    }

    class LogonAction extends AbstractAction {
        String mCmd;
        LogonAction(String cmd) {
            mCmd = cmd;
        }

        public void actionPerformed(ActionEvent e) {
        	// Replaces the command with this action's command and keeps the original source.
        	ActionEvent actionEvent = new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, mCmd);
            fireActionEvent(actionEvent);
        }

    }
    @Override
	public void fireActionEvent(final ActionEvent event){
        // Invoke the action event asynchronously
    	SwingUtilities.invokeLater(new Runnable() {
			public void run() {
		    	mHandler.actionPerformed(event);
			}
        });
    }

    public static boolean isDefaultLookAndFeelDecorated() {
        return UIUtils.isDefaultLookAndFeelDecorated();
    }

    public static void setLogonUIproperties(JFrame frame) {
        // setUndecorated must happen before the window becomes displayable, so this runs from the
        // constructor.
        if( isDefaultLookAndFeelDecorated()) {
            frame.setUndecorated(true);
        }
        // The "JLogonWindow" flavour is used only for a decorated frame under the "Blue Crystal"
        // look and feel. Every other case gets "LogonWindow".
        if( "Blue Crystal".equals(UIManager.getLookAndFeel().getName()) && !frame.isUndecorated() ) {
            frame.getRootPane().putClientProperty("flavour", "JLogonWindow");
        } else {
            frame.getRootPane().putClientProperty("flavour", "LogonWindow");
        }
    }

    /**
     * Same rules as the JFrame overload. setUndecorated is declared separately on Frame and
     * Dialog, so one method cannot take both.
     */
    public static void setLogonUIproperties(JDialog frame) {
        if( isDefaultLookAndFeelDecorated()) {
            frame.setUndecorated(true);
        }
        if( "Blue Crystal".equals(UIManager.getLookAndFeel().getName()) && !frame.isUndecorated()) {
            frame.getRootPane().putClientProperty("flavour", "JLogonWindow");
        } else {
            frame.getRootPane().putClientProperty("flavour", "LogonWindow");
        }
    }

    // The gui logon frame
    class GuiLogonFrame extends DisposeJFrame implements GuiWindowMenuI {
        GuiLogonFrame(GraphicsConfiguration gc) {
            super(gc);
            setName("GuiLogon"); //$NON-NLS-1$
            initComponentsInputMap();
            setLogonUIproperties(this);
        }

        void setInitialBounds() {
            Dimension dimMin = mToolBar.getMinimumSize();
            // Keeps 100 pixels below the toolbar, e.g. a 400x40 toolbar minimum gives a 400x140
            // frame minimum.
            setMinimumSize(new Dimension(dimMin.width, dimMin.height+100));

            boolean frameMaximized = GuiConfiguration.getBooleanValue("logonFrame_2_Maximized");

            Rectangle rect = setPrefGLFSize();

            // Saved bounds are reused only if the whole frame fits on a screen. Otherwise only the
            // size is kept and the frame is centred.
            if (ScreenUtil.isFrameFullInScreen(rect)){
                setBounds(rect);
            } else {
                setSize(rect.width, rect.height);
                setLocationRelativeTo(null);
            }

            // Set maximized if that was saved
            if (frameMaximized) {
                setExtendedState(MAXIMIZED_BOTH);
            }else {
                // check if an undecorated frame can be placed fully inside the current screen
                SwingUtilities.invokeLater(new Runnable() {
                    public void run() {
                        if (mFrame.isUndecorated()) {
                            //Move Frame fully inside current screen
                            if (!ScreenUtil.isFrameFullInScreen(mFrame.getBounds())) {
                                mPreferredBounds = ScreenUtil.moveRectToScreen(mFrame.getBounds(), null);
                                setBounds(mPreferredBounds);
                            }
                        }
                    }
                }); // SwingUtilities.invokeLater(new Runnable() {

            }
        }

        @Override
		public int getWindowType() {
            return 3;
        }

        @Override
		public String getWindowLanguage() {
            return null;
        }

        @Override
		public void setDefaultSize() {
        }

        @Override
		public Component getMainWindowFrame() {
            return this;
        }

        @Override
		public String getDelegateTitle() {
            return getTitle();
        }

        @Override
		public void closeWindow() {
            cleanUp();
        }

        protected void initComponentsInputMap() {
   	 	    int menuKey = InputEvent.CTRL_DOWN_MASK;
   	 	    if(SystemInfo.getOperatingSystem() == 1 ) {
   	 	        menuKey = InputEvent.META_DOWN_MASK;
   	 	    }
           // These keys work wherever focus is inside the frame, not only on the root pane.
           InputMap im = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
           ActionMap am = getRootPane().getActionMap();
           // The repair stroke uses Shift instead of menuKey, so it is the same on every platform.
           im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F12, InputEvent.ALT_DOWN_MASK | InputEvent.SHIFT_DOWN_MASK), "JAVAGUI_REPAIR");
           am.put("JAVAGUI_REPAIR", new LogonAction("treeRepair"));
           im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F12, InputEvent.ALT_DOWN_MASK | menuKey ), "JAVAGUI_LANDSCAPE");
           am.put("JAVAGUI_LANDSCAPE", new LogonAction("glf_openlandscape"));

           im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F10, InputEvent.SHIFT_DOWN_MASK), "JAVAGUI_OpenContextmenu");
           am.put("JAVAGUI_OpenContextmenu", new LogonAction("glf_showContextmenu"));
        }

    }

    private enum FlatType{
        Table, Tile ;

        /**
         * get a enum object from name or default if not matched
         * @param val
         * @return enum object or Table if not matched
         */
        static FlatType getType(String val){
            FlatType type = null;
            try {
                // valueOf is case-sensitive and throws for both unknown names and null. Every
                // failure falls back to Table.
                type = FlatType.valueOf(val);
            } catch (Exception ex){
                type = FlatType.Table;
            }
            return type;
        }
    }

    private enum ViewType{
        Tree, Combi, Flat;

        /**
         * get a enum object from name or default if not matched
         * @param val
         * @return enum object or Tree if not matched
         */
        static ViewType getType(String val){
            ViewType type = null;
            try {
                // Unknown, wrongly cased or null names fall back to Tree.
                type = ViewType.valueOf(val);
            } catch (Exception ex){
                type = ViewType.Tree;
            }
            return type;
        }
    }

    enum ButDropAction{
        Connect,
        Edit,
        Delete
    }
}
