package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.plaf.frog.FrogTreeUI;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.wdp.awt.WdpTreeNode;

import java.awt.Rectangle;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractButton;
import javax.swing.BorderFactory;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JTree;
import javax.swing.KeyStroke;
import javax.swing.UIManager;
import javax.swing.tree.TreeCellRenderer;

/**
 * WdpTreeUI is an overridden tree UI delegate which extends the frog look &amp; feel
 * by the ability to set a general font and to add empty lines between nodes. <br/>
 * To modify the height of the rows (nodes), <br/>
 * we have to change the size of the row bounds (between two rows are empty lines 
 * available) and to resize the size
 * of the borders for each renderer.
 *
 */

public class WdpTreeUI extends FrogTreeUI implements PropertyChangeListener{


  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpTreeUI.java#1 $";

  /** amount of pixel between two nodes */
  public static final int TOPBOTTOMINSET = 1;

 
    /**
     * Initialize the delegate object (install listeners etc.)
     * 
     * @see javax.swing.plaf.ComponentUI#installUI(javax.swing.JComponent)
     */

    public void installUI(JComponent c)
    {
        // super.installUI must come first, because it sets the tree field used below.
        super.installUI(c);
        //register the accessibility focus listener
        tree.addFocusListener(new DefaultTableActions.AccessTableFocusListener(tree));
        
        // An already installed renderer gets its inset border now. Later renderer changes are
        // handled in propertyChange.
        updateCellRenderer(c);
    }

    /**
     * replace <code>BasicTreeUI.isFirstChild</code>
     *
     * @param v father node of current node, typically
     * @return true if v is the root or the first child of its father, false else
     */
    protected boolean isFirstChild(Object v)
    {
        // Null is rejected with an exception instead of answering false.
        if(v == null) {
            throw new IllegalArgumentException("isFirstChild: Node is <null>");
        }
                
        // A node with no parent counts as first, as does any node at index 0. Values that are not
        // WdpTreeNode always give false.
        if (v instanceof WdpTreeNode) {
            WdpTreeNode treeNode = (WdpTreeNode)v;
            //test also if treeNode is the root
            return (treeNode.getParent() == null || treeNode.getIndex() == 0);
        }
        else {
            // this code is only executed if the caller of this operation provides
            // something else than a tree node
            return false;
        }
    }

    public void installListeners() {
        super.installListeners();
        // This delegate handles "fontchange" and "cellRenderer" events.
        tree.addPropertyChangeListener(this);
    }

    public void uninstallListeners(AbstractButton b) {
    	super.uninstallListeners();
    	tree.removePropertyChangeListener(this);
    }

    public void uninstallListeners() {
    	super.uninstallListeners();
    	tree.removePropertyChangeListener(this);
    }


    /**
     * Install keyboard actions and add the tree key bindings of the UI defaults.
     * 
     * 
     */
    protected void installKeyboardActions()
    {
        super.installKeyboardActions();
        // The WDP bindings are added after the inherited ones, so a key stroke bound in both maps
        // runs the WDP action.
        modifyInputMap(this.tree.getInputMap());
    }


    private void modifyInputMap(InputMap km)
    {
        InputMap wdpMap = (InputMap) UIManager.get("Ur.Tree.focusInputMap");

        // Without this UI default, the inherited bindings stay unchanged.
        if (wdpMap == null) {
            // Nothing to do
            return;
        }

        KeyStroke[] keys = wdpMap.allKeys();

        // Each key of wdpMap is copied, and put replaces any entry km already has for that key.
        for (int i = 0; i < keys.length; ++i) {
            KeyStroke key = keys[i];
            Object value = wdpMap.get(key);
            km.put(key, value);
        }
    }


	/**
	 * Receives notification of property changes .
	 * 
	 * 
	 */
	public void propertyChange(PropertyChangeEvent evt)
	{
		String propertyName = evt.getPropertyName();
		Object obj = evt.getSource();

      	// The font is reread from the UI defaults and the layout is redone, but only when the
      	// source is a JTree.
      	if ("fontchange".equals(propertyName) && obj instanceof JTree) 
        {
	      	((JComponent)obj).setFont(ResManager.getFont(((JComponent)obj), "Ur.Tree.font"));
            ((JComponent)obj).revalidate();
      	}      	
        else if (propertyName.equals("cellRenderer"))
        {
            updateCellRenderer(obj);
        }
	}
    
    /**
     * updates the cellRenderrer, adds a border
     * @param c The tree whose cell renderer is updated
     */
    protected void updateCellRenderer(Object c)
    {
        if (c instanceof JTree)
        {
            TreeCellRenderer comp = ((JTree)c).getCellRenderer();
            // Renderers that already have a border keep it. Only a borderless component renderer
            // gets an empty border of TOPBOTTOMINSET above and below.
            if (comp != null && comp instanceof JComponent && ((JComponent)comp).getBorder() == null)
                ((JComponent)comp).setBorder(BorderFactory.createEmptyBorder(TOPBOTTOMINSET, 0, TOPBOTTOMINSET, 0));
        }

    }

    /**
     * take tree bounds and adjust Y and height
     * 
     * @return bounds corrected by the inset between nodes
     */
    protected java.awt.Rectangle calcRowBounds(Rectangle origBounds)
    {
        // The row moves down by one inset and shrinks by one, so its bottom edge stays fixed. For
        // example, y 20 and height 18 give y 21 and height 17, both ending at 38.
        Rectangle retVal = new Rectangle();
        retVal.x                = origBounds.x;
        retVal.y                = origBounds.y + TOPBOTTOMINSET;
        retVal.width            = origBounds.width;
        retVal.height           = origBounds.height - TOPBOTTOMINSET;
        return retVal;
    }
}
