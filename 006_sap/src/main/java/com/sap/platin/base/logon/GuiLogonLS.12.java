package com.sap.platin.base.logon;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceLink;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceRoot;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.GuiLogonRepair;
import com.sap.platin.base.logon.util.SLDropLocationI;
import com.sap.platin.base.logon.util.SystemMergeLandscape;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;
import java.awt.Component;
import java.awt.Point;
import java.awt.event.ActionListener;
import java.io.File;
import java.util.Vector;
import javax.swing.Box;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.tree.MutableTreeNode;

public class GuiLogonLS implements GuiLogonI
{
    private ViewType mViewType;
    private MergeLandscape mLand;
    private boolean mShowAllWS;
    private WorkspaceFilterTreeModel mTreeModel;
    
    private enum ViewType {
        Tree,
        Combi,
        Flat;
        
        static ViewType getType(String val) {
            ViewType type = null; 
            // valueOf throws for null or any unknown name, and both cases fall back to the tree
            // view.
            try {
                type = ViewType.valueOf(val);   
            }
            catch (Exception ex) {
                type = Tree; 
            }
            return type;
        }

    }
    /**
     * Renderer for the workspace combo box.
     * Shows the workspace description as tool tip.
     */
    class WSComboRenderer extends DefaultListCellRenderer 
    {
        @Override
        public Component getListCellRendererComponent(
                            JList      list,
                            Object     value,
                            int        index,
                            boolean    isSelected,
                            boolean    cellHasFocus)
        {
            String text = "";

            if (value instanceof LandscapeWorkspace) {
                LandscapeWorkspace ws = (LandscapeWorkspace)value;
                text = ws.getName();
            }
            else if (value instanceof LandscapeWorkspaceRoot) {
                text = Language.getLanguageString("glf_showAllWorkspaces", "Show All Workspaces");
            }
            else if (value != null) {
                text = value.toString();
            }
            
            // An unnamed workspace is shown as "Workspace" rather than as an empty row.
            if (text == null || text.length() == 0)
                text = "Workspace";
            
            // The text is passed in place of the value, so the label shows the name rather than
            // the object's toString.
            super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
            
            if (value instanceof LandscapeWorkspace) {
                LandscapeWorkspace ws = (LandscapeWorkspace)value;
                if (ws.getDescription() != null && ws.getDescription().length() > 0){
                    setToolTipText(ws.getDescription());
                }
                else {
                    // The renderer component is reused for every row, so the tooltip is cleared
                    // when a workspace has no description; otherwise the previous row's text would
                    // remain.
                    setToolTipText(null);
                }
            }


            return this;
        }
    }

    private void repair() {
        // Create the repair dialog
        final MergeLandscape landscape = mLand;
        // The landscape is captured in a final local for the Runnable, which runs later on the
        // event thread. The repair dialog is created before the logon frame is hidden.
        SwingUtilities.invokeLater(new Runnable(){
            @Override
            public void run() {
                new GuiLogonRepair(landscape);
                // hide the logon frame...
                GuiLogonManager.get().setVisibleLogonFrame(false);
            }
        });
    }

    public boolean dispatchConnectionFile(Component comp, File file) {
        if(T.race("DND")){
            T.race("DND", "GuiLogonLS.dispatchConnectionFile(Component, File) Comp:" + comp + "   File: " + file);
        }
        boolean imported = false;
        // Shortcut files are checked first and become a service directly; a connection file is
        // imported only if its content also reads as a valid connection.
        if (ConnectionDocumentReader.isValidShorcutFile(file)) {
            LandscapeService sls = SystemMergeLandscape.createServiceForShortcut(mLand, file.getPath());
            return fireNewConnection(sls);
        }
        else if (ConnectionDocumentReader.isValidConnectionFile(file)) {
            ConnectionDocumentReader reader = new ConnectionDocumentReader(file);
            if (reader.isValidConnection()) {
                imported = fireNewConnection(comp, reader.getConnectionName(), reader.getConnectionString());
            }
        }
        return imported;
    }
    

    public boolean fireNewConnection(Component comp, String connectionName, String connectionData) {
        if(T.race("GLF")){
            T.race("GLF", "GuiLogonLS.fireNewConnection() Comp:" + comp + "   Name:" + connectionName + " - ConStr:" + connectionData);
        }
        BasicConnectionDocument con = BasicConnectionDocument.createConnectionDocument(connectionData, connectionName);
        if( con != null ) {
            if (comp instanceof JButton) {
                // Only a button whose action command is "Connect" opens the connection directly,
                // without storing it; any other button returns false and adds nothing.
                if ( "Connect".equals( ((JButton)comp).getActionCommand() )) {
                    GuiApplication.currentApplication().createConnection(con);
                    return true;
                }
            }
            else { // it is a drop operation, drop as connection:
                // Any other component counts as a drop: the document is tied to this landscape and
                // stored as a service under the given name.
                con.setup(getLandscape(), null);
                LandscapeService sls = con.serializeLS(false);
                if( sls != null ) {
                    sls.setName(connectionName);
                    return fireNewConnection(sls);
                }
            }
        }
        return false;
    }

    public boolean fireNewConnection(LandscapeService sls) {
        if(T.race("GLF")){
            T.race("GLF", "GuiLogonLS.fireNewConnection(LandscapeService) Service:" + sls);
        }

        if( sls != null ) {
            // check, if we have a current element selected (with the mouse click)
            // take parent, if connection node is selected, otherwise a root-node
            // will be okay.
            LandscapeWorkspaceTreeNode parent = getSelectionManager().getSelectedElement();
            // A selected leaf is a connection and cannot hold children, so its parent folder or
            // workspace receives the new entry; with nothing selected, the current workspace is
            // used.
            if( parent != null && parent.isLeaf())
                parent = (LandscapeWorkspaceTreeNode) parent.getParent();
            
            if( parent == null )
                parent = getCurrentWorkSpace();
    
            // find a new unused name:
            String connectionName = LandscapeUtil.getNextName(getLandscape(), parent.children(), null, sls.getName());
    
            // add it to the landscape:
            sls.setName(connectionName);
            
            // The tree item holds only the service ID. The service is added to the landscape
            // before the item enters the tree, so the new node can resolve it as soon as it
            // appears.
            LandscapeItem lsi = LandscapeFactory.getFactory().getItemInstance();
            lsi.setServiceId(sls.getID());
            getLandscape().add(sls);
            mTreeModel.insertNodeInto(lsi, parent, parent.getChildCount());
            
            getSelectionManager().updatestructureChange(lsi, parent);
            return true;
        }
        return false;
    }

    /**
     * Get the parent node for a given point.
     * @param comp The Component
     * @param point The drop Point (in the given component)
     * @return the parent node
     */
    public LandscapeWorkspaceTreeNode getParentForPoint(SLDropLocationI comp, Point point) {
        LandscapeWorkspaceTreeNode sle = null;
        // The flat view has no folders under the pointer, so the drop always goes to the current
        // workspace.
        if( mViewType == ViewType.Flat ) {
            sle = getCurrentWorkSpace();
        }
        else
            sle = (LandscapeWorkspaceTreeNode) comp.getElementAtPoint(point);
        
        // for flat view and list, the node might be null...
        if( ( sle == null ) && (comp.equals(getList()) || comp.equals(getTable())) )
            sle = getSelectionManager().getSelectedElement(getTree());

        // A drop onto a connection goes to the folder that contains it.
        if( sle != null && sle.isLeaf()) {
            sle = (LandscapeWorkspaceTreeNode) sle.getParent();
        }
        return sle;
    }

    /**
     * Returns the selected elements.
     * @return The selected elements.
     */
    public LandscapeWorkspaceTreeNode [] getSelectedElements(JComponent comp)
    {
        return getSelectionManager().getSelectedElements(comp);
    }

    /**
     * Move all currently selected nodes to the given node with the given UUID
     * @param comp The Component
     * @param targetUUIDstr The UUID path string of the target node (node to move to)
     */
    private void connectionMove(JComponent comp, String targetUUIDstr) {
        // The target is looked up by its UUID path; if it is not found, an error is logged and
        // nothing moves.
        LandscapeWorkspaceTreeNode targetNode = getNodeByUUIDPathString(targetUUIDstr);
        if (targetNode == null) {
            T.raceError("GuiLogonLS.connectionMove() targetnode with UUID <" + targetUUIDstr + "> not found!");
            return;
        }
        Vector<MutableTreeNode> vector = getSelectionManager().getSelectedElementsVector(comp);
        if (vector.size() > 0)
            moveElements(targetNode, vector);

    }
    /**
     * Moves the given nodes to the given target node (drop operation)
     * @param targetNode the target node. This target will get the nodes
     * as new children. If this node does NOT allow children, an error is logged
     * @param elements the nodes to move
     */
    public void moveElements(LandscapeWorkspaceTreeNode targetNode, Vector<MutableTreeNode> elements) {        
        if (targetNode == null) return;
        
        // Selection is cleared before the nodes are detached, so it never points at a node while
        // that node is being moved.
        getSelectionManager().clearSelection();
        
        try {
            LandscapeWorkspaceTreeNode rootNode = null;
            LandscapeWorkspaceTreeNode[] path = targetNode.getPath(mTreeModel.getRoot());
            if (path.length > 0) rootNode = path[0];

            // When all workspaces are shown, or the target lies under the model root, the model
            // moves the nodes. Otherwise the move is checked first and then done by detaching each
            // node and appending it to the target.
            if (mShowAllWS || mTreeModel.getRoot().equals(rootNode)) {
                mTreeModel.moveNodesToParent(elements, targetNode);

                // The first moved node gets the selection; with an empty list the target is
                // selected instead.
                if (elements.size() > 0)
                    getSelectionManager().setSelectedElement((LandscapeWorkspaceTreeNode)elements.get(0));
                else 
                    getSelectionManager().setSelectedElement(targetNode);
                return;
            }

            if (canMoveElements(targetNode, elements) == false) 
                return;

            //Update model
            if (targetNode.getAllowsChildren()) {
                for (int i = 0; i < elements.size(); i++) {
                    MutableTreeNode childNode = (MutableTreeNode)elements.get(i);
                    mTreeModel.removeNodeFromParent(childNode);
                    targetNode.add(childNode);
                }
            }
            else {
                T.raceError("GuiLogonLS.moveElements() cannot move to target node.");
            }
        }
        catch (Exception e) {
            T.raceError("GuiLogonLS.moveElements(): Error when moving nodes.", e);
        }
    }
    

    /**
     * Copies the nodes and adds them to the given node
     * (drop operation)
     * @param targetNode the target node. This node will get the nodes
     * as new children. If this node does NOT allow children, an error is logged
     * @param elements the nodes to copy
     * @param deep true for a deep duplicate of the items
     */
    public void copyElements(LandscapeWorkspaceTreeNode targetNode, Vector<MutableTreeNode> elements, boolean deep) {        
        // A null target falls back to the selected element, or to its parent if that is a leaf; if
        // nothing usable is selected, nothing is copied.
        if (targetNode == null){
            targetNode = getSelectionManager().getSelectedElement();        
            if (targetNode != null && targetNode.isLeaf())
                targetNode = (LandscapeWorkspaceTreeNode)targetNode.getParent();
            if (targetNode == null) return;
        }
        
        if (targetNode.getAllowsChildren() == false) {
            T.raceError("GuiLogonLS.copyElements() target node does not allow children!");
            return;
        }
        if(T.race("GLF")){
            T.race("GLF", "GuiLogonLS.copyElements() to " + targetNode);
        }

        getSelectionManager().clearSelection();
        
        try {
            LandscapeWorkspaceTreeNode rootNode = null;
            LandscapeWorkspaceTreeNode[] path = targetNode.getPath(mTreeModel.getRoot());
            if (path.length > 0) rootNode = path[0];

            if (mTreeModel.getRoot().equals(rootNode)) {
                if (canCopyElements(targetNode, elements)) { 
                    //  Create new Nodes
                    LandscapeItem dupItem = null;
                    for (int i = 0; i < elements.size(); i++) {
                        MutableTreeNode childNode = (MutableTreeNode)elements.get(i);
                        if (childNode instanceof LandscapeItem) {
                            // Each duplicate is renamed against the target's children before it is
                            // inserted, so copying twice into one folder gives distinct names.
                            dupItem = ((LandscapeItem)childNode).createDuplicate(getLandscape(), deep);
                            dupItem.setNextName(getLandscape(), targetNode);
                            //update Model
                            int index = mTreeModel.getChildCount(targetNode);
                            mTreeModel.insertNodeInto(dupItem, targetNode, index);
                        }
                        else T.raceError("GuiLogonLS.copyElements(): Error: only items are supported! " + childNode);
                    }
                    // Only the last duplicate stays selected; if no element was an item, the
                    // selection stays cleared.
                    if (dupItem != null)
                        getSelectionManager().setSelectedElement(dupItem);
                }
            }
            else {
                if (canCopyElements(targetNode, elements)) {
                   // In this branch, elements that are not items are skipped without a log entry.
                   for (int i = 0; i < elements.size(); i++) {
                        MutableTreeNode childNode = (MutableTreeNode)elements.get(i);
                        if (childNode instanceof LandscapeItem) {
                            LandscapeItem dupItem = ((LandscapeItem)childNode).createDuplicate(getLandscape(), deep);
                            dupItem.setNextName(getLandscape(), targetNode);
                            targetNode.add(dupItem);
                        }
                    }
                }
            }
        }
        catch (Exception e) {
            T.raceError("GuiLogonLS.copyElements(): Error when moving nodes.", e);
        }

    }
    
    /**
     * Links the given elements (treenodes) to the given target node (drop operation)
     * @param targetNode The target node
     * @param elements The elemenets to link to the node
     */
    public void linkElements(LandscapeWorkspaceTreeNode targetNode, Vector<MutableTreeNode> elements) {
        T.race("GLF2", "GuiLogonLS.linkElements(LandscapeWorkspaceTreeNode targetNode, Vector<MutableTreeNode> elements)");
        try {
            for (int i = 0; i < elements.size(); i++) {
                MutableTreeNode childNode = (MutableTreeNode)elements.get(i);
                if (childNode instanceof LandscapeItem) {
                    LandscapeItem item = (LandscapeItem)childNode;
                    LandscapeService service = item.getService(getLandscape());
                    // A selected item whose service cannot be resolved ends the whole loop, so
                    // items earlier in the list stay linked and later ones are skipped.
                    if (service == null) return;

                    // The link stores only the target service's ID, and the new tree item stores
                    // only the link's ID, so the link must be added to the landscape before the
                    // item is inserted.
                    LandscapeServiceLink link = (LandscapeServiceLink)LandscapeService.createService(LandscapeService.ServiceType.Link);
                    link.setLink(service.getID());

                    LandscapeItem lsi = LandscapeFactory.getFactory().getItemInstance();
                    lsi.setServiceId(link.getID());

                    getLandscape().add(link);
                    mTreeModel.insertNodeInto(lsi, targetNode, targetNode.getChildCount());

                    getSelectionManager().updatestructureChange(lsi, targetNode);
                }
            }
        }
        catch (Exception e) {
            T.raceError("GuiLogonLS.linkElements(): Error when linking nodes.", e);
        }
    }
    
    public boolean canMoveElements(MutableTreeNode targetNode, Vector<MutableTreeNode> elementsToMove) {
        // The workspace root and read-only workspaces never accept nodes, and a node cannot be
        // dropped onto itself.
        if (targetNode instanceof LandscapeWorkspaceRoot) return false;
        if (targetNode instanceof LandscapeWorkspace && getSelectionManager().isEditableWS((LandscapeWorkspace)targetNode) == false) return false;

        //Verbieten, wenn die Node in der Daropped List selbst ist
        if (elementsToMove.contains(targetNode)) return false;

        return mTreeModel.canMoveNodesToParent(elementsToMove, targetNode);
    }
    
    public boolean canCopyElements(MutableTreeNode targetNode, Vector<MutableTreeNode> elementsToCopy) {
        if (targetNode instanceof LandscapeWorkspaceRoot) return false;
        if (targetNode instanceof LandscapeWorkspace && getSelectionManager().isEditableWS((LandscapeWorkspace)targetNode) == false) return false;

        //Verbieten, wenn die Node in der Daropped List selbst ist
        if (elementsToCopy.contains(targetNode)) return false;

        return mTreeModel.canCopyNodesToParent(elementsToCopy, targetNode);
    }

    public boolean canMoveElements(Vector<MutableTreeNode> elementsToMove) {
        // Every node must be movable; one fixed node blocks the whole group. An empty list counts
        // as movable.
        for (int i = 0; i < elementsToMove.size(); i++) {
            MutableTreeNode childNode = (MutableTreeNode)elementsToMove.get(i); 
            if (mTreeModel.canMoveNode(childNode) == false)
                return false;
        }
        return true;
    }


    /**
     * Retrieve the icon from the GuiBitmapMgr.
     * @param iconName the name of the icon/the key to get the icon
     * @return the image icon
     */
    private static Icon getIcon(String iconName) {
        Icon icon = null;
        if (T.race("GLFICON"))
            T.race("GLFICON","Loading icon from GuiBitmapMgr <" + iconName + ">");
        icon = GuiBitmapMgr.getIcon(iconName);
        return icon;
    }

    
    /**
     * Returns a spacer component. (Strut on Blue Crystal LnF, Separator else)
     * @return the spacer component
     */
    private Component getSpacer() {
        // The Blue Crystal look and feel gets a fixed 12-pixel gap; every other look and feel gets
        // a toolbar separator.
        if("Blue Crystal".equals(UIManager.getLookAndFeel().getName())) {
            return Box.createHorizontalStrut(12);
        }
        else {
            return new JToolBar.Separator(null);
        }
    }

    /**
     * Text field with filter input and clear button at the right edge.
     */
    public static class FilterTextField extends JTextField
    {
        // The clear button
        private JButton mFilterClear;
        
        /**
         * Create a new input field with clear button.
         */
        public FilterTextField() {
            // The field is 10 columns wide. The minimum size is set after the button is added, so
            // the field cannot shrink below that width.
            super(10);
            mFilterClear = new JButton(getIcon("GLF_Clear.png"));
            putClientProperty("icon", mFilterClear.getIcon());
            mFilterClear.putClientProperty("type", "LogonButton");
            mFilterClear.setRequestFocusEnabled(false);
            mFilterClear.setFocusable(false);
            mFilterClear.putClientProperty("fixIconColor", Boolean.TRUE);
            mFilterClear.putClientProperty("flavour", "NoStyle");
            mFilterClear.setFont(getFont().deriveFont(6.0f));
            mFilterClear.setIcon(GuiBitmapMgr.getIcon("GLF_Clear.png"));
            
            add(mFilterClear);
            
            setToolTipText(Language.getLanguageString("glf_filter", "Filter"));
            putClientProperty("InputPromptText", Language.getLanguageString("glf_filter", "Filter"));
            
            setMinimumSize(getPreferredSize());
        }

        /**
         * Lays out the clear button at the right edge, filling the inner height.
         */
        @Override
        public void layout() {
            super.layout();
            // The clear button is the only child added, so it is component 0.
            Component comp = getComponent(0);
            if( comp != null ) {
                // The button sits against the right inset and fills the inner height. Example:
                // width 120, right inset 4, button width 16 gives x = 100.
                comp.setBounds(getWidth() - getInsets().right - comp.getPreferredSize().width, 
                        getInsets().top, 
                        comp.getPreferredSize().width, 
                        getSize().height - getInsets().top - getInsets().bottom);
            }
        }

        /**
         * Add an action listener for the clear button.
         * @param l The listener
         * @param command The name of the action, and the command to send
         */
        public void addClearActionListenerr(ActionListener l, String command) {
            if( mFilterClear != null ) {
                mFilterClear.setActionCommand(command);
                // The button's name equals the command, so it can be found by that name as well as
                // by its action command.
                mFilterClear.setName(command);
                mFilterClear.addActionListener(l);
            }
        }

        /**
         * Set this field to valid/invalid. If the field is invalid, the
         * "Invalid" flavour is set on it.
         * @param isValid true, if the entered/edited text is valid 
         */
        public void setValid(boolean isValid) {
            // A null value removes the "flavour" property, which puts the field back in its normal
            // style.
            String valid = !isValid ? "Invalid" : null;
            putClientProperty("flavour", valid);
        }
        
    }    

}
