/*
 * Shows the screen title as a label inside a toolbar that is visible only under the SAP_LF look
 * and feel. createDefaultRenderer builds the toolbar and label and registers this control as a
 * look-and-feel listener, and cleanUp removes that listener again. Text set on the control goes to
 * the label with a trailing space. Setup also pushes the title to an enclosing SAPFrame, and a
 * Personas text replaces the title when one is present. When the toolbar is laid out, it passes
 * its pixel bounds back to the control and asks the control to lay out its children.
 */
package com.sap.platin.r3.control;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiTitleBarAutoI;
import com.sap.platin.r3.api.GuiTitleBarProxyI;
import com.sap.platin.r3.cet.GuiShellLayoutMgr;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.sapawt.SAPFrame;
import com.sap.platin.r3.control.sapawt.SAPToolBar;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Window;

import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/******************************************************************************
 * 
 * GuiTitleBar Java Control
 *
 ******************************************************************************/

public class GuiTitleBar extends GuiVContainer implements GuiTitleBarAutoI, GuiLookAndFeelListenerI,
    GuiTitleBarProxyI
{
    
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiTitleBar.java#5 $";

    
    //-------------------------------------------------------------------------
    // Public methods

    /**
     *
     * GuiTitleBar Java Control.
     */
    public GuiTitleBar() {
        // The check comes first, so the trace message is built only when COM tracing is on.
        if (T.race("COM"))
            T.race("COM", "new GuiTitleBar");
    }

    /**
     * Attach listeners to AWTcomponents that should have Listeners connected to them
     **/
    public void attachListeners(Component c) {
        c.addMouseListener(this);
    }

   /**
     * Detach listeners from AWTcomponents that have Listeners connected to them
     **/
    public void detachListeners(Component c) {
        c.removeMouseListener(this);
    }
    
   public Component createDefaultRenderer() {
        // The toolbar is constructed before mLabel is assigned. Its constructor therefore runs
        // while the label may still be null, which is why GOSToolBar.setForeground checks for
        // null.
        GOSToolBar jb = new GOSToolBar(this);
        jb.setFloatable(false);
        mLabel = new JLabel();
        // The toolbar type is set before updateUI, so the UI delegate installed there already sees
        // it.
        mLabel.putClientProperty("toolbarType", new Integer(2));
        mLabel.updateUI();
        mLabel.setForeground(UIManager.getColor("Titlebar.foreground"));
        mLabel.putClientProperty("toolbarType", new Integer(2));
        mLabel.putClientProperty("flavour", "SAPGosToolBarChild");
        jb.add(mLabel);
        jb.putClientProperty("toolbarType", new Integer(2));
        setLayoutMgr(new GuiShellLayoutMgr());
        
        // Paired with the removal in cleanUp. createDefaultEditor also calls this method, so every
        // editor creation registers the listener as well.
        GuiApplication.currentApplication().addLookAndFeelListener(this);
        return jb;
    }
    
    public Component createDefaultEditor() {
        // The editor builds a fresh toolbar and a new label, and that label replaces the one held
        // in mLabel.
        return createDefaultRenderer();
    }
    
    public void setText(String t) {
        if (mLabel != null) {
            // Only the label gets the trailing space; the stored text passed to super stays
            // unchanged.
            mLabel.setText(t + " ");
        }
        super.setText(t);
    }

    /**
     * Disable Gui Bounds 
     */
    protected void setupGuiBounds(Component langObj) {
    }
    
    /*
     * Propagate system and theme to label
     * Publish title into parential frame.
     */
     
    protected void setupComponentImpl(Component c) {
        super.setupComponentImpl(c);
        if (mLabel != null) {
            mLabel.putClientProperty("system", mSessionInfo.getSystemName());
            mLabel.putClientProperty("theme", mSessionInfo.getTheme());
        }
        ((GOSToolBar) c).publishAppToolbarTitle(mLabel.getText());
        // A non-null Personas text overrides the title in the label, the stored text value and the
        // frame title. For example, the text "X" shows as "X " in the label.
        PersonasGuiVComponentI persObj = getPersonasObject();
        if (persObj != null) {
            String text = persObj.getText();
            if (text != null) {
                if (mLabel != null) {
                   mLabel.setText(text + " ");
                }
                setTextValue(text);
                ((GOSToolBar) c).publishAppToolbarTitle(text);
            }
        }

    }
    
    public void cleanUp() {
        // Unregisters the listener that createDefaultRenderer added, so look-and-feel changes stop
        // reaching this control.
        GuiApplication.currentApplication().removeLookAndFeelListener(this);
        if (mLabel != null) {
            // Takes the label out of the toolbar before the base class cleans up.
            delegate().remove(mLabel);
        }
        super.cleanUp();
    }
    
    private GOSToolBar delegate() {
        // Assumes the component was created by createDefaultRenderer, which always returns a
        // GOSToolBar.
        return (GOSToolBar)mAWTComponent;
    }
    
    /**
     * A non-static inner class, so the bare mLabel used inside it is the enclosing title bar's
     * label.
     */
    public class GOSToolBar extends SAPToolBar {
       GuiTitleBar mTb;

       public GOSToolBar(GuiTitleBar tb) {
           super();
           mTb = tb;
           putClientProperty("toolbarType", new Integer(2));
           setToolbarType(2);
       }

       // Simple cast to SAPFrame and store toolbar title.
       public void publishAppToolbarTitle(String title) {
          // Does nothing when the toolbar is not inside a SAPFrame, for example before it has been
          // added to a window.
          Window w = SwingUtilities.getWindowAncestor(this); 
          if (w instanceof SAPFrame) {
              ((SAPFrame)w).setToolbarTitle(title);
          }
       }

       public void updateUI() {
           // Each UI update sets visibility again from the current look and feel, bypassing the
           // filtered setVisible below.
           if (UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
               super.setVisible(true);
            } else {
               super.setVisible(false);
            }
            super.updateUI();
        }
       
       public void setForeground(Color fg) {
           // Skipped while mLabel is still null during the toolbar's own construction.
           if (mLabel != null) {
               mLabel.setForeground(fg);
           }
           super.setForeground(fg);
       }
       public void setVisible(boolean o) {
           // Under any other look and feel, a request to show the toolbar still hides it.
           if (UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
               super.setVisible(o);
            } else {
               super.setVisible(false);
            }
       }
       
       public void doLayout() {
           super.doLayout();
           // Converts the toolbar's pixel bounds into the control's bounds before laying out the
           // control's children.
           GuiRectangle bounds = new GuiRectangle(getBounds(), GuiMetric.PIXEL);
           if (T.race("LAYOUT")) {
               T.race("LAYOUT", "GOSToolBar start GOS layouting: " + bounds.toRectangle());
           }
           mTb.setGuiBoundsRect(bounds);
           mTb.doLayout();
       }

       public Component add(Component comp) {
           int nc = getComponentCount();
           // New components are inserted before the current last one, so the first component added
           // stays last. Adding A, B and C in turn gives [B, C, A].
           if (nc == 0)
               super.add(comp);
           else
               super.add(comp, nc - 1);
           return comp;
       }
    }

    //--------------------------------------------------------------------------
    // Private variables

    JLabel mLabel;
    /*
     * React on changes of lookandfeel to make the titlebar only visible
     * when using sap_lf.
     * On font changes the new font is set to the title label.
     * 
     * @see com.sap.platin.base.util.GuiLookAndFeelListenerI#lookAndFeelChanged(int)
     */
    public void lookAndFeelChanged(int type) {
         // Type 1 sets visibility again from the active look and feel, and type 2 copies the
         // TitleBar.font from UIManager to the label.
         if (type == 1) {
            if (UIManager.getLookAndFeel().getID().equals("SAP_LF")) {
                setVisible(true);
            } else {
                setVisible(false);
            }
         } else {
             if (type == 2) {
                 mLabel.setFont(UIManager.getFont("TitleBar.font"));
             }
         }
     }

    /**
     * isSpyModeContainer.
     *
     * @return false, the title bar is no spy mode container.
     */
    public boolean isSpyModeContainer() {
        return false;
    }

}
