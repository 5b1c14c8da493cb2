/*
 * Supplies the panel UI for list panels. On install it tags the panel with the SAPListContentPane
 * flavour, sets its fore colour from Label.foreground, adds an AccessTableFocusListener and
 * applies table keyboard bindings through DefaultTableActions. Uninstalling removes each
 * AccessTableFocusListener before the superclass uninstall runs. The reported component state
 * gains an extra bit while the enclosing frame is inactive.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaPanelUI;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.r3.control.sapawt.SAPListPanel;

import java.awt.Container;
import java.awt.Frame;
import java.awt.event.FocusListener;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;

/**
 * A NOVA PLAF for list panels.
 * 
 * @see SAPListPanel
 */
public class SAPNovaListPanelUI extends NovaPanelUI implements
        PropertyChangeListener {
    
    private SAPListPanel mList = null;
    
    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaListPanelUI();
    }
    

    
    @Override
    public void installUI(JComponent c) {
        super.installUI(c);
        // The cast fails unless the component is a SAPListPanel. mList is read by
        // installKeyboardActions, so it must be set before that call.
        mList = (SAPListPanel)c;
        
        mList.addFocusListener(new DefaultTableActions.AccessTableFocusListener(mList));
        installKeyboardActions();
        
    }
    
    @Override
    public void uninstallUI(JComponent c) {
        // Removes every listener of this type, including any that this UI did not add.
        for (FocusListener l : c.getFocusListeners()) {
            if (l instanceof DefaultTableActions.AccessTableFocusListener)
                c.removeFocusListener(l);
        }
        super.uninstallUI(c);
    }
    
    
    protected void installDefaults(JPanel p) {
        super.installDefaults(p);
        p.putClientProperty("flavour", "SAPListContentPane");
        ((SAPListPanel)p).setForeColor(UIManager.getColor("Label.foreground"));
    }
    
    
    @Override
    protected int getComponentState(JComponent c) {
        int retVal = super.getComponentState(c);
        
        
        // The bit is ORed in only when the root pane's parent is a Frame that is not active.
        // Dialogs, other windows and components without a root pane keep the superclass state.
        if (c.getRootPane() != null) {
            Container cont = c.getRootPane().getParent();
            if ((cont instanceof Frame) && (!((Frame)cont).isActive())) {
                // mark the state as deactivated while the frame is inactive
                retVal |= 0x20000;
            }
        }
        return retVal;
    }
    
    
    protected void installKeyboardActions() {
        updateKeyboardBindings(mList, true);
    }
    
    
    private static void updateKeyboardBindings(JComponent c, boolean listMode) {
        DefaultTableActions.modifyTableInputActionMap(c, false, false, false);
    }
    
    
}
