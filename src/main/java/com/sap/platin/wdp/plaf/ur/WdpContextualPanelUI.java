package com.sap.platin.wdp.plaf.ur;

import com.sap.plaf.ResManager;
import com.sap.platin.base.util.GuiKeyboardFocusManager;

import java.awt.FlowLayout;

import javax.swing.ActionMap;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * Provides an implementation of ContextualPanel.
 *
 */
public class WdpContextualPanelUI extends WdpFocusPanelUI {


    /**
     * Static instance for ContextualPanelUI.
     */
    private static WdpContextualPanelUI mWdpContextualPanelUI  = null;
    
    private JPanel mHeaderPanel;

    private static final Object HEADER_PANEL_KEY = new Object();

    /**
    * Creates the UI delegate for the given component.
    *
    * @param c The component that will use the UI.
     */
    public static ComponentUI createUI(final JComponent c) {
        // Created lazily on the first call and then shared by every contextual panel.
        if (mWdpContextualPanelUI == null) {
            mWdpContextualPanelUI = new WdpContextualPanelUI();
        }
        return mWdpContextualPanelUI;
    }

    /**
     * Installs the UI for a component.
     * This method is called when the specified component is
     * being installed into a container.
     *
     * @param c The component that is using this UI.
     */
    public void installUI(final JComponent c) {
        super.installUI( c );
        // A fresh header panel is added on each install. Zero gaps make header children touch, so
        // spacing comes only from the header border.
        mHeaderPanel = new JPanel();
        // The cast relies on FlowLayout being the default layout of a new JPanel.
        final FlowLayout layout = (FlowLayout)mHeaderPanel.getLayout();
        layout.setHgap( 0 );
        layout.setVgap( 0 );
        mHeaderPanel.setBorder( ResManager.getBorder( mHeaderPanel, "Ur.ContextualPanelHeader.border" ) );
        // Index 0 puts the header first among the children. "header" is the constraint handed to
        // the panel's layout manager.
        final Object oldHeader = c.getClientProperty( HEADER_PANEL_KEY );
        if (oldHeader instanceof JPanel) {
            c.remove( (JPanel)oldHeader );
        }
        c.add( mHeaderPanel , "header", 0 );
        c.putClientProperty( HEADER_PANEL_KEY, mHeaderPanel );
    }
    
    /**
     * Installs the border of the panel. Allows subclasses to change border behavior.
     *
     * @param p Panel which is being initialized.
     */
    @Override
    protected void installBorders(final JPanel p) {
        // This border must be set before super runs, because the superclass wraps the current
        // border inside the focus border. Reversing the order would put this border outside the
        // focus border.
        p.setBorder( ResManager.getBorder( p, "Ur.ContextualPanel.border" ) );
        super.installBorders(p);
    }
    
    /**
     * Installs the default properties on the panel for
     * this look and feel.
     *
     * @param p Panel which is being initialized.
     */
    protected void installDefaults(JPanel p) {
        super.installDefaults(p);
        installKeyboardActions(p);
    }
    
    /**
     * Install all keyboard actions for the WdpContextualPanel component.
     *
     * @param p The panel to install the actions for.
     */
    protected void installKeyboardActions(JPanel p) {
        // replace anchestor InputMap
        InputMap inputMap = (InputMap) UIManager.get("Ur.ContextualPanel.anchestorInputMap");
        // The map is read from UIManager on each install. It becomes the UI-level map, so maps the
        // application sets on the panel still take precedence.
        SwingUtilities.replaceUIInputMap(p, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap);

        // add actions for Container
        ActionMap actionMap = createActionMap(p);
        SwingUtilities.replaceUIActionMap(p, actionMap);
    }

    /**
     * Creates the ActionMap.
     *
     * @param p The panel to create the ActionMap for.
     */
    private ActionMap createActionMap(JPanel p) {
        ActionMap map = new ActionMapUIResource();
       
        // The action is bound to this panel, so every panel gets its own action map.
        map.put("leaveContainer", new GuiKeyboardFocusManager.DefaultActions.LeaveContainer((JComponent)p));
        
        return map;
    }

}
