package com.sap.platin.base.util;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.tree.DefaultMutableTreeNode;

/**
 * Class GuiAWTTree shows the AWT component tree under a component: each node names the
 * class, name and bounds of a component.
 */
public class GuiAWTTree
{
    /**
     * Opens a window with the component tree under the root component.
     */
    public static void showTree(Object root)
    {
        if (!(root instanceof Component))
            return;
        JTree tree = new JTree(node((Component) root));
        for (int i = 0; i < tree.getRowCount(); i++)
            tree.expandRow(i);
        JFrame frame = new JFrame("AWT Tree");
        frame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
        frame.getContentPane().add(new JScrollPane(tree));
        frame.setSize(600, 500);
        frame.setVisible(true);
    }

    private static DefaultMutableTreeNode node(Component c)
    {
        DefaultMutableTreeNode node = new DefaultMutableTreeNode(c.getClass().getName()
            + (c.getName() != null ? " \"" + c.getName() + "\"" : "") + " " + c.getBounds());
        if (c instanceof Container)
        {
            for (Component child : ((Container) c).getComponents())
                node.add(node(child));
        }
        return node;
    }
}
