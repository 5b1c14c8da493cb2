package com.sap.platin.base.logon;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeServiceLink;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.logon.util.GuiLogonRepair;
import com.sap.platin.base.logon.util.SLDropLocationI;
import com.sap.platin.base.logon.util.SystemMergeLandscape;
import com.sap.platin.base.logon.util.WorkspaceFilterTreeModel;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.trace.T;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Point;
import java.io.File;
import java.util.Vector;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.SwingUtilities;
import javax.swing.tree.MutableTreeNode;

public class GuiLogonLS implements GuiLogonI
{
	private ViewType mViewType;
	private MergeLandscape mLand;
	private WorkspaceFilterTreeModel mTreeModel;

	private static enum ViewType
	{
		Tree, Combi, Flat;

		/**
		 * Any value that is not the exact, case-sensitive name of a constant falls back to Tree.
		 * This includes null, because valueOf throws for it and the catch takes all exceptions.
		 */
		static ViewType getType(String val)
		{
			ViewType type = null;
			try
			{
				type = ViewType.valueOf(val);
			}
			catch (Exception ex)
			{
				type = Tree;
			}
			return type;
		}

	} // enum ViewType

	class GLButton extends JButton
	{
		private final GuiLogonLS mGuiLogon;

		public GLButton(GuiLogonLS guiLogon, String text)
		{
			super(text);
			mGuiLogon = guiLogon;
		}

		public GLButton(GuiLogonLS guiLogon, Icon icon)
		{
			super(icon);
			mGuiLogon = guiLogon;
		}

		/**
		 * Keeps the width from JButton but caps the height at the owning logon's toolbar maximum,
		 * so a box layout cannot stretch the button vertically.
		 */
		public Dimension getMaximumSize()
		{
			Dimension dim = super.getMaximumSize();
			dim.height = mGuiLogon.getTBMaxHeight();
			return dim;
		}
    } // class GLButton


	class WSComboRenderer extends DefaultListCellRenderer
	{

		public Component getListCellRendererComponent(
                JList list,
                Object value,
                int index,
                boolean isSelected,
                boolean cellHasFocus)
		{
			String text = "";
			if (value instanceof LandscapeWorkspace)
			{
				LandscapeWorkspace ws = (LandscapeWorkspace) value;
				text = ws.getName();
			}
			else
			{
				text = value.toString();
			}

			if (text == null || text.length() == 0)
			{
				text = "Workspace";
			}

			// Passes the resolved text rather than the value, so the label shows the workspace
			// name instead of its toString.
			super.getListCellRendererComponent(list, text, index, isSelected, cellHasFocus);
			if (value instanceof LandscapeWorkspace)
			{
				LandscapeWorkspace ws = (LandscapeWorkspace) value;
				if (ws.getDescription() != null && ws.getDescription().length() > 0)
				{
					setToolTipText(ws.getDescription());
				}
				else
				{
					// Renderer components are reused for every cell, so the tooltip must be
					// cleared here. Otherwise a description left over from the previously painted
					// workspace would show.
					setToolTipText(null);
				}
			}
			return this;
		}

	} // class WSComboRenderer

    /**
     * This method tries to start the logon repair function
     */
	private void repair()
	{
		// Copied into a final local so the anonymous Runnable can capture it. The repair gets the
		// landscape that was current when repair() was called.
		final MergeLandscape landscape = mLand;
		// Deferred to the event thread, so the repair dialog opens and the logon frame hides only
		// after the current event finishes.
		SwingUtilities.invokeLater(new Runnable()
		{
			public void run()
			{
				@SuppressWarnings("unused")
				GuiLogonRepair repair = new GuiLogonRepair(landscape);
				GuiLogonManager.get().setVisibleLogonFrame(false);
			}
		});
	}

    /**
     * This method calls the logic to imort a file as sols-shortcut or system configuration.
     *
     * @param file The file to import.
     * @return true if the import was done without errors.
     */
    public boolean dispatchConnectionFile(Component comp, File file)
    {
        // The trace check comes first, so the message string is built only when DND tracing is on.
        if (T.race("DND")) T.race("DND", "GuiLogonLS.dispatchConnectionFile(Component, File) Comp:" + comp + "   File: " + file);

        boolean imported = false;
        // Shortcut files are tested first and return directly. A file that passes both checks is
        // never read as a connection file.
        if (ConnectionDocumentReader.isValidShorcutFile(file))
        {
            LandscapeService sls = SystemMergeLandscape.createServiceForShortcut(mLand, file.getPath());
            return fireNewConnection(sls);
        }

        if (ConnectionDocumentReader.isValidConnectionFile(file))
        {
            ConnectionDocumentReader reader = new ConnectionDocumentReader(file);
            if (reader.isValidConnection()) imported = fireNewConnection(comp, reader.getConnectionName(), reader.getConnectionString());
        }
        return imported;
    }


    /**
     * This method triggers all necessay stuff to make a connection and refresh the views.
     * There are two possible types of connection references: a full connection string or
     * the name of a connection to fire.
     *
     * @param comp The triggering component.
     * @param connectionName The name of the connection.
     * @param connectionData The data part of the connection (full connection strign or a connection id.
     * @return true if connection is done
     */
    public boolean fireNewConnection(Component comp, String connectionName, String connectionData)
    {
        if (T.race("GLF")) T.race("GLF", "GuiLogonLS.fireNewConnection() Comp:" + comp + "   Name:" + connectionName + " - ConStr:" + connectionData);

        BasicConnectionDocument con = BasicConnectionDocument.createConnectionDocument(connectionData, connectionName);
        if (con != null)
        {
            // A GLButton whose action command is "Connect" opens the connection without adding it
            // to the landscape. Any other GLButton returns false and imports nothing.
            if (comp instanceof GLButton)
            {
                if ("Connect".equals(((GLButton) comp).getActionCommand()))
                {
                    GuiApplication.currentApplication().createConnection(con);
                    return true;
                }
                return false;
            }
            con.setup(getLandscape(), null);

            LandscapeService sls = con.serializeLS(false);
            if (sls != null)
            {
                sls.setName(connectionName);
                return fireNewConnection(sls);
            }
        }
        return false;
    }


    /**
     * This method is used to fire a connection. The parmeter should be a full landscape
     * description. The service is added to the landscape and a new item for it is inserted
     * below the selected node. The method may change the name of the given service so that
     * it is unique.
     *
     * @param sls The service to fire.
     * @return true if nothing failed.
     */
    public boolean fireNewConnection(LandscapeService sls)
    {
       if (T.race("GLF")) T.race("GLF", "GuiLogonLS.fireNewConnection(LandscapeService) Service:" + sls);

        if (sls != null)
        {
            LandscapeWorkspaceTreeNode parent = getSelectionManager().getSelectedElement();
            // A selected leaf means the new item goes beside it, under its parent. With no
            // selection it goes into the current workspace.
            if (parent != null && parent.isLeaf())
            {
                parent = (LandscapeWorkspaceTreeNode)parent.getParent();
            }
            if (parent == null)
            {
                parent = getCurrentWorkSpace();
            }

            // The name is made unique among the parent's children, so the caller's service may
            // come back renamed.
            String connectionName = LandscapeUtil.getNextName(getLandscape(), parent.children(), null, sls.getName());
            sls.setName(connectionName);

            LandscapeItem lsi = LandscapeFactory.getFactory().getItemInstance();
            lsi.setServiceId(sls.getID());

            // The service is added to the landscape before the item is inserted. That way the
            // item's service ID already resolves when the tree shows the new node.
            getLandscape().add(sls);

            mTreeModel.insertNodeInto(lsi, parent, parent.getChildCount());
            getSelectionManager().updatestructureChange(lsi, parent);
            return true;
        }
        return false;
    }

    public LandscapeWorkspaceTreeNode getParentForPoint(SLDropLocationI comp, Point point)
    {
        LandscapeWorkspaceTreeNode sle = null;
        // The flat view has no hierarchy, so the drop point is ignored and the current workspace
        // is always the target.
        if (mViewType == ViewType.Flat)
        {
            sle = getCurrentWorkSpace();
        }
        else
        {
            sle = (LandscapeWorkspaceTreeNode) comp.getElementAtPoint(point);
        }
        // Over an empty area of the list or table, the tree's selection is used as the drop
        // parent.
        if (sle == null && (comp.equals(getList()) || comp.equals(getTable())))
        {
            sle = getSelectionManager().getSelectedElement(getTree());
        }
        // Dropping on a leaf targets its containing node.
        if (sle != null && sle.isLeaf())
        {
            sle = (LandscapeWorkspaceTreeNode) sle.getParent();
        }
        return sle;
    }

    public LandscapeWorkspaceTreeNode[] getSelectedElements(JComponent comp)
    {
        return getSelectionManager().getSelectedElements(comp);
    }

    private void connectionMove(JComponent comp, String targetUUIDstr)
    {
        LandscapeWorkspaceTreeNode targetNode = getNodeByUUIDPathString(targetUUIDstr);
        // An unknown UUID path only logs the problem; nothing is moved.
        if (targetNode == null)
        {
            T.raceError("GuiLogonLS.connectionMove() targetnode with UUID <" + targetUUIDstr + "> not found!");
            return;
        }

        Vector<javax.swing.tree.MutableTreeNode> vector = getSelectionManager().getSelectedElementsVector(comp);
        
        if (vector.size() > 0)
        {
            moveElements(targetNode, vector);
        }

    }

    /**
     * This method moves elements to the given target node.
     *
     * @param targetNode The target node.
     * @param elements The set of elements to move to the target
     */
    public void moveElements(LandscapeWorkspaceTreeNode targetNode, Vector<MutableTreeNode> elements)
    {
        if (targetNode == null) return;

        // The selection is cleared before any check. A refused move therefore still leaves nothing
        // selected.
        getSelectionManager().clearSelection();

        try
        {
            LandscapeWorkspaceTreeNode rootNode = null;
            LandscapeWorkspaceTreeNode[] path = targetNode.getPath();
            if (path.length > 0)
            {
                rootNode = (LandscapeWorkspaceTreeNode) path[0];
            }


            // A target outside this model's root belongs to another workspace tree. Nodes are
            // removed through the model, so removal events fire, but they are attached there with
            // plain add(), which fires no model insert event.
            if (!mTreeModel.getRoot().equals(rootNode))
            {
                if (!canMoveElements(targetNode, elements)) return;

                if (targetNode.getAllowsChildren())
                {
                    for (int i=0;i<elements.size();i++)
                    {
                        MutableTreeNode childNode = (MutableTreeNode)elements.get(i);

                        mTreeModel.removeNodeFromParent(childNode);
                        targetNode.add(childNode);
                    }
                }
                else
                {
                    T.raceError("GuiLogonLS.moveElements() cannot move to target node.");
                }
            }
            else
            {
                mTreeModel.moveNodesToParent(elements, (MutableTreeNode)targetNode);

                if (elements.size() > 0)
                {
                    // After a move within this tree, the first moved node is selected, or the
                    // target when the set is empty.
                    getSelectionManager().setSelectedElement((LandscapeWorkspaceTreeNode)elements.get(0));
                }
                else
                {
                    getSelectionManager().setSelectedElement(targetNode);
                }
           }

        }
        catch (Exception e)
        {
            T.raceError("GuiLogonLS.moveElements(): Error when moving nodes.", e);
        }
    }


    /**
     * This method copies elements to a given target node.
     *
     * @param targetNode The targetNode.
     * @param elements The set of nodes to copy to the target.
     */
    public void copyElements(LandscapeWorkspaceTreeNode targetNode, Vector<MutableTreeNode> elements)
    {
        // With no target given, the selection is used, and a selected leaf is replaced by its
        // parent.
        if (targetNode == null)
        {
            targetNode = getSelectionManager().getSelectedElement();
            if (targetNode != null && targetNode.isLeaf()) targetNode = (LandscapeWorkspaceTreeNode)targetNode.getParent();
            if (targetNode == null) return;
        }

        if (!targetNode.getAllowsChildren())
        {
            T.raceError("GuiLogonLS.copyElements() target node does not allow children!");
            return;
        }

        if (T.race("GLF")) T.race("GLF", "GuiLogonLS.copyElements() to " + targetNode);

        getSelectionManager().clearSelection();
        
        try
        {

            LandscapeWorkspaceTreeNode rootNode = null;
            LandscapeWorkspaceTreeNode[] path = targetNode.getPath();
            if (path.length > 0)
            {
                rootNode = (LandscapeWorkspaceTreeNode) path[0];
            }


            if (!mTreeModel.getRoot().equals(rootNode))
            {
                // For copy to an other workspace the method is differnt, than to copy into the same workspace.
                if (!canCopyElements(targetNode, elements)) return;

                for (int i=0;i<elements.size();i++)
                {
                    MutableTreeNode childNode = (MutableTreeNode)elements.get(i);

                    // Only LandscapeItem nodes are duplicated here. Other node types are skipped
                    // without a trace, unlike the same-tree branch, which logs them.
                    if (childNode instanceof LandscapeItem)
                    {
                        // Each duplicate is renamed to a name that is unique within the target
                        // before it is added.
                        LandscapeItem dupItem = ((LandscapeItem)childNode).createDuplicate(getLandscape());
                        dupItem.setNextName(getLandscape(), targetNode);
                        targetNode.add(dupItem);
                    }
                }
            }
            else
            {
                if (!canCopyElements(targetNode, elements)) return;

                LandscapeItem dupItem = null;
                for (int i=0;i<elements.size();i++)
                {
                    MutableTreeNode childNode = (MutableTreeNode)elements.get(i);

                    if (childNode instanceof LandscapeItem)
                    {
                        dupItem = ((LandscapeItem)childNode).createDuplicate(getLandscape());
                        dupItem.setNextName(getLandscape(), targetNode);

                        // Appending at the current child count keeps the copies in source order at
                        // the end of the target.
                        int index = mTreeModel.getChildCount(targetNode);

                        mTreeModel.insertNodeInto(dupItem, (MutableTreeNode)targetNode, index);
                    }
                    else
                    {
                        T.raceError("GuiLogonLS.copyElements(): Error: only items are supported! " + childNode);
                    }
                }
                // Only the last duplicate ends up selected.
                if (dupItem != null) getSelectionManager().setSelectedElement(dupItem);
           }

        }
        catch (Exception e)
        {
            T.raceError("GuiLogonLS.copyElements(): Error when moving nodes.", e);
        }

    }


    /**
     * This method creates links to services that will be found at the given elements list.
     * The links are created sequencially and moved to the given target node
     * 
     * @param targetNode The node to which the new elements will be moved.
     * @param elements The set of elements for which a link will be created
     */
    public void linkElements(LandscapeWorkspaceTreeNode targetNode, Vector<MutableTreeNode> elements)
    {
        T.race("GLF2", "GuiLogonLS.linkElements(LandscapeWorkspaceTreeNode targetNode, Vector<MutableTreeNode> elements)");
        try
        {
            for (int i=0;i<elements.size();i++)
            {
                MutableTreeNode childNode = (MutableTreeNode)elements.get(i);

                if (childNode instanceof LandscapeItem)
                {
                    LandscapeItem item = (LandscapeItem) childNode;
                    LandscapeService service = item.getService(getLandscape());
                    // A missing service stops the whole loop. Links already created for earlier
                    // elements stay in place.
                    if (service == null) return;

                    // The new item points at the link's ID, not the original service. The link in
                    // turn refers to the original service by its ID.
                    LandscapeServiceLink link = (LandscapeServiceLink) LandscapeService.createService(LandscapeService.ServiceType.Link);
                    link.setLink(service.getID());
                    LandscapeItem lsi = LandscapeFactory.getFactory().getItemInstance();
                    lsi.setServiceId(link.getID());

                    getLandscape().add(link);

                    mTreeModel.insertNodeInto(lsi, targetNode, targetNode.getChildCount());
                    getSelectionManager().updatestructureChange(lsi, targetNode);
                }
            }
        }
        catch (Exception e)
        {
            T.raceError("GuiLogonLS.linkElements(): Error when linking nodes.", e);
        }
    }

    /**
     * This method chechs if the given set of elements can be moved to the given target node.
     * This method will be sometimes seen during datradn drop operations:
     * drag start: source element should be checked
     * drop start: source element should be checked
     * drop start for already dragged items; some items maybe already in flight during the drop operation,
     * the target node should be checked.
     *
     * @param targetNode The target node.
     * @param elementsToMove The set of elements to move
     * @return true if the move is possible, otherwise false.
     */
    public boolean canMoveElements(MutableTreeNode targetNode, Vector<MutableTreeNode> elementsToMove)
    {
        // A workspace that is not editable never accepts a move.
        if (targetNode instanceof LandscapeWorkspace && !getSelectionManager().isEditableWS((LandscapeWorkspace)targetNode)) return false;
        
        // Moving a node into itself is refused before the model is asked.
        if (elementsToMove.contains(targetNode)) return false;

        return mTreeModel.canMoveNodesToParent(elementsToMove, targetNode);
    }


    /**
     * This method chechs if the given set of elements can be copied to the given target node.
     * This methos will be sometimes seen during datradn drop operations:
     * drag start: source element should be checked
     * drop start: source element should be checked
     * drop start for already dragged items; some items maybe already in flight during the drop operation,
     * the target node should be checked.
     *
     * @param targetNode The target node.
     * @param elementsToCopy The set of elements to copy
     * @return true if the move is possible, otherwise false.
     */
    public boolean canCopyElements(MutableTreeNode targetNode, Vector<MutableTreeNode> elementsToCopy)
    {
        // Same rules as the move check: no non-editable workspace target and no target inside the
        // set being copied.
        if (targetNode instanceof LandscapeWorkspace && !getSelectionManager().isEditableWS((LandscapeWorkspace)targetNode)) return false;

        if (elementsToCopy.contains(targetNode)) return false;

        return mTreeModel.canCopyNodesToParent(elementsToCopy, targetNode);
    }


    /**
     * This method chechs if the given set of source elements can be moved.
     *
     * @param elementsToMove The set of elements to check for moveing
     * @return true if the move is possible, otherwise false.
     */
    public boolean canMoveElements(Vector<MutableTreeNode> elementsToMove)
    {
        // An empty set passes. Each node is checked alone, and the first one that cannot move
        // makes the whole set fail.
        for (int i=0;i<elementsToMove.size();i++)
        {
            MutableTreeNode childNode = (MutableTreeNode)elementsToMove.get(i);

            if (!mTreeModel.canMoveNode(childNode)) return false;
        }
        return true;
    }



    // Utility methods
    /**
     * Tries to load a Icon image from the GuiBitmapMgr
     * @param iconName The icon name
     * @return The icon.
     */
	private static ImageIcon getIcon(String iconName)
	{
		ImageIcon imgIcon = null;
		// The icon name is resolved relative to this bitmaps package path, for example "x.gif"
		// becomes "com/sap/platin/base/bitmaps/x.gif".
		String iconPath = "com/sap/platin/base/bitmaps/" + iconName;
		if (com.sap.platin.trace.T.race("GLFICON"))
		{
			com.sap.platin.trace.T.race("GLFICON", "Loading icon from GuiBitmapMgr");
		}
		imgIcon = GuiBitmapMgr.getIcon(iconPath);
		return imgIcon;
	}

}
