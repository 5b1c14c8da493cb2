/*
 * Builds a toolbar holding a title label and a logo button, shown only while the look and feel ID
 * is "SAP_LF". createDefaultRenderer builds the toolbar and its two children and registers for
 * look and feel changes, which cleanUp undoes. setupComponentImpl copies session data into the
 * button's client properties; changing "client" runs setupBrandingImage, which picks a branding
 * icon or sets the "BRAND" flag. That flag decides whether a remote-level suffix is added to the
 * title. Clicking the button sends a message request event to the parent container.
 */
package com.sap.platin.r3.control;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.config.Branding;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiTitleBarAutoI;
import com.sap.platin.r3.api.GuiTitleBarProxyI;
import com.sap.platin.r3.api.event.GuiStatusBarAction;
import com.sap.platin.r3.cet.GuiShellLayoutMgr;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.sapawt.SAPFrame;
import com.sap.platin.r3.control.sapawt.SAPTitleStatusBar;
import com.sap.platin.r3.control.sapawt.SAPToolBar;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.io.File;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;

/**
 * This class implements the GuiTitleBar component.
 *
 */
public class GuiTitleBar extends GuiVContainer implements GuiTitleBarAutoI, GuiLookAndFeelListenerI, GuiTitleBarProxyI, ActionListener {

    public final static String __PerforceId = "$Id: //javagui/810_REL/src/java_r3/com/sap/platin/r3/control/GuiTitleBar.java#3 $";

    public GuiTitleBar() {
        if (T.race("COM")) {
            T.race("COM", "new GuiTitleBar");
        }
    }

    /**
     * Registers this title bar for mouse events from the given component; detachListeners removes
     * it again.
     */
    public void attachListeners(Component c) {
        c.addMouseListener(this);
    }

    public void detachListeners(Component c) {
        c.removeMouseListener(this);
    }

    /**
     *  Set the GOSToolBar as AWTComponent
     * @return Component
     */
    public Component createDefaultRenderer() {
        // The toolbar keeps this title bar so that its doLayout can push its own bounds back here.
        GOSToolBar jb = new GOSToolBar(this);
        jb.setFloatable(false); 
        mMessageLogo = new JButton();
        mMessageLogo.putClientProperty("toolbarType", 2);

        // Reinstalls the UI delegate after the "toolbarType" property is set, so the new delegate
        // sees that property.
        mMessageLogo.updateUI();

        mMessageLogo.setForeground(UIManager.getColor("Titlebar.foreground"));
        mMessageLogo.putClientProperty("flavour", "SAPGosToolBarChild");
        // Starts with the default logo icon; setupBrandingImage may replace it with a branding
        // image.
        mMessageLogo.setIcon(UIManager.getIcon("LogoIcon"));        
        
        mMessageLogo.setFocusable(false);
        
        mMessageLogo.addActionListener(this);
        // Each change of the "client" client property, such as the one in setupComponentImpl,
        // rebuilds the branding image.
        mMessageLogo.addPropertyChangeListener("client", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                setupBrandingImage();
            }
        });
                
        mTitle = new JLabel();
        mTitle.setName("ToolBarChild");
        
        // Order matters through GOSToolBar.add: the title goes into the empty toolbar, then the
        // logo is inserted at index count-1 = 0, so the logo ends up before the title.
        jb.add(mTitle);
        jb.add(mMessageLogo);
              
        jb.putClientProperty("toolbarType", 2);
        // Must run after both children exist, because it sets the font on both of them.
        lookAndFeelChanged(2); 
        setLayoutMgr(new GuiShellLayoutMgr());

        // cleanUp removes this listener again.
        GuiApplication.currentApplication().addLookAndFeelListener(this);
        return jb;
    }

    /**
     *  Set the GOSToolBar as AWTComponent
     * @return Component
     */
    public Component createDefaultEditor() {
        // Builds a new toolbar on each call, exactly as the renderer does.
        return createDefaultRenderer();
    }

    /**
     * @see GuiTitleBarAutoI#setText(String)
     */
    public void setText(String title) {
        super.setText(title);
    }
    

    /**
     * @see com.sap.platin.r3.cfw.GuiVComponent#setupGuiBounds(Component)
     */
    protected void setupGuiBounds(Component c) {
        // The bounds of the toolbar are not set here.
    }

    /** 
     * @see com.sap.platin.r3.cfw.GuiVComponent#setupComponentImpl(Component)
     */
    protected void setupComponentImpl(Component c) {
        super.setupComponentImpl(c);
        
        if (mMessageLogo != null) {
            // Setting "client" here can run setupBrandingImage, which sets the "BRAND" flag that
            // is read a few lines below.
            mMessageLogo.putClientProperty("system", mSessionInfo.getSystemName());
            mMessageLogo.putClientProperty("client", mSessionInfo.getClient());
            mMessageLogo.putClientProperty("theme", mSessionInfo.getTheme());
        }
        
        ((GOSToolBar)c).publishAppToolbarTitle(mMessageLogo.getText());
        String textP = getPersonasText();
        if (mTitle != null) {
            String text = textP;
            if (text != null) {
                // BRAND is TRUE only when no branding image was found, so the remote-level text is
                // added only in that case; for example, "Menu" with level text "Q" becomes "Menu Q
                // " on the toolbar.
                if (Boolean.TRUE.equals(mMessageLogo.getClientProperty("BRAND"))) {
                    String t = Branding.getSAPRemoteLevelText(mSessionInfo.getRemoteLevel());
                    if (t != null) {
                        text = text + " " + t;
                    }
                }
            }
            
            ((GOSToolBar)c).setText(text != null ? text + " " : "");
        }        
        // The stored value and the published frame title use the Personas text without the level
        // suffix.
        setTextValue(textP);
        ((GOSToolBar)c).publishAppToolbarTitle(textP);        
    }
    
    private void setupBrandingImage() {
        GuiRectangle rect = getGuiBounds();
        // The height is converted to metric 3, the same metric doLayout uses for the toolbar
        // bounds, so the image is scaled to the bar height.
        int height = getSessionMetric().convertHeight(rect.height, rect.getMetric(), 3);
        ImageIcon imgicon = null;
        File f = mSessionInfo.getBrandingFile(); 
        if (f != null) {
            if (T.race("DESKTOP")) {
                T.race("DESKTOP", "GuiTitleBar.setupComponentImpl():  BrandingFile: <" + f.getAbsolutePath() + ">");
            }
            // The session's branding file takes precedence; lookup by system and client is tried
            // only if the file gives no image.
            imgicon = Branding.get().getBrandingImage(f, height);
            if (imgicon != null) {
                 mMessageLogo.setIcon(imgicon);                
            }            
        }
        if (imgicon == null && Branding.isBrandingOn()) {
            imgicon = Branding.get().getBrandingImage(mSessionInfo.getSystemName(), 
                                                       mSessionInfo.getClient(), height);      
            if (imgicon != null) {
                 mMessageLogo.setIcon(imgicon);
            }            
        }
        // The flag records whether any branding image was applied, so a missing image makes
        // setupComponentImpl append the remote-level text.
        if (imgicon == null) {
            mMessageLogo.putClientProperty("BRAND", Boolean.TRUE);
        } else {
            mMessageLogo.putClientProperty("BRAND", null);            
        }
    }
    public void cleanUp() {
        GuiApplication.currentApplication().removeLookAndFeelListener(this);
        // The delegate is fetched before super.cleanUp so that both children can be removed from
        // it first.
        GOSToolBar gtb = delegate();
        
        if (mMessageLogo != null) {
            gtb.remove(mMessageLogo);
        }
        if (mTitle != null) {
            gtb.remove(mTitle);
        } 
        super.cleanUp();
    }

    ////////////////////////////////////////////////////////////////////////////////
    //
    //    Private methods
    //
    ////////////////////////////////////////////////////////////////////////////////

    private GOSToolBar delegate() {
        // Throws ClassCastException if the AWT component was not created by createDefaultRenderer.
        return (GOSToolBar) mAWTComponent;
    }

    /**
     *  Shows the title bar only with the SAP look and feel, or updates
     *  the fonts of the title and the message button.
     *  @summary Called when the LookAndFeel is selected.
     */
    public void lookAndFeelChanged(int type) {
        // Type 1 means the look and feel itself changed and toggles visibility; type 2 means a
        // font or color changed and restyles both children.
        if (type == 1) {
            // The lookandFeel has changed.
            if (UIManager.getLookAndFeel().getID().equals("SAP_LF")){
                setVisible(true);
            } else {
                setVisible(false);
            }
        } else if (type == 2) {
            // Font or color has changed
            Font tfont = UIManager.getFont("TitleBar.font");
            mMessageLogo.setFont(tfont);
            mTitle.setFont(tfont);
        }
    }

   /**
    *  @summary Returns this panel is a spy mode container.
    *  @return <code>false</code> - make the panel not relevant for spy mode
    */
    public boolean isSpyModeContainer() { 
        return false; 
    }
    
    /**
     * An inner class, so it works directly on the outer title label and logo button.
     */
    public class GOSToolBar extends SAPToolBar {
        GuiTitleBar mTb;
        /**
         * Last title text, kept so that updateText can restore it once the status text is cleared.
         */
        String mText;

        public GOSToolBar(GuiTitleBar tb) {
            mTb = tb;
            putClientProperty("toolbarType", 2);
            setToolbarType(2);
        }

        public void setText(String text) { 
            mText = text;
            // With the status bar inside the toolbar, the label is only updated through
            // updateText.
            if (!UIManager.getBoolean("statusBarInToolBar"))
                mTitle.setText(text);
        }
        public void updateText(String mstatusText) { 
            if (UIManager.getBoolean("statusBarInToolBar")) {
                // An empty or null status text shows the title again; any other status text clears
                // the label so the status bar has the space.
                if (mstatusText == null || "".equals(mstatusText)) {
                    mTitle.setText(mText);
                } else {
                    mTitle.setText(null);
                } 
            }
        }
        public void publishAppToolbarTitle(String title) { 
            Window w = SwingUtilities.getWindowAncestor(this);
            // Does nothing unless the enclosing window is a SAPFrame.
            if (w instanceof SAPFrame)
               ((SAPFrame)w).setToolbarTitle(title);
        }        
        /**
         * Override this method to make sure the toolbar is only visible if
         * L&F is SAP
         */
        public void updateUI() {
            // The toolbar is hidden under any look and feel other than SAP_LF before the UI is
            // installed.
            if (UIManager.getLookAndFeel().getID().equals("SAP_LF")){
                super.setVisible(true);
            } else {
                super.setVisible(false);
            }
            super.updateUI();
        }
        
        public void setForeground(Color fg) { 
            // mMessageLogo is still null while this toolbar is built in createDefaultRenderer,
            // because the button is created after the toolbar.
            if (mMessageLogo != null) {
                mMessageLogo.setForeground(fg);
            }           
            super.setForeground(fg);
        }
        
        public void setVisible(boolean visible) {
            if (UIManager.getLookAndFeel().getID().equals("SAP_LF")){
                // Requests to show the toolbar are turned into hide under other looks and feels.
                super.setVisible(visible);
            } else {
                super.setVisible(false);
            }
        }

        public void doLayout() {
            super.doLayout();

            // The toolbar's pixel bounds become the title bar's bounds here, which is why
            // setupGuiBounds leaves them alone.
            GuiRectangle bounds  = new GuiRectangle(getBounds(), 3);
            if (T.race("LAYOUT")) {
                T.race("LAYOUT", "GOSToolBar start GOS layouting: " + String.valueOf(bounds.toRectangle()));
            }               
            
            mTb.setGuiBoundsRect(bounds);            
            mTb.doLayout();
        }
        public Component add(Component comp) { 
            // Index -1 selects the insertion rule in add(Component, int) instead of plain
            // appending.
            return add(comp, -1);
        }
        
        public void addStatusComp(Component comp) {
            if (UIManager.getBoolean("statusBarInToolBar")) {               
                super.add(comp);
            }
        }
        public Component add(Component comp, int index) {
            // A status bar always goes at the end when the status bar is inside the toolbar.
            if (comp instanceof SAPTitleStatusBar && 
                UIManager.getBoolean("statusBarInToolBar")) {               
                super.add(comp);
            } else if (index >= 0) {
                return super.add(comp, index);            
            } else {
                // Without an explicit index, a new component goes before the last one, or before
                // the last two once the status bar is inside and more than two exist; with three
                // children the new one goes in at index 1.
                int numComponents = getComponentCount();
                if (numComponents == 0) {
                    super.add(comp);
                } else if (UIManager.getBoolean("statusBarInToolBar") &&
                           numComponents > 2) {
                    // Make sure status bar always are last
                    super.add(comp, numComponents - 2);
                } else {
                    super.add(comp, numComponents - 1);
                }
            }
            return comp;
        }
    }

    /*
     * The message button
     */
    JButton mMessageLogo;
    /*
     * Title tekst
     */
    JLabel mTitle;   
    
    /**
     * Action code carried by the GuiStatusBarAction that actionPerformed sends.
     */
    public static final int MESSAGE_REQUEST = 3;
    
    @Deprecated    
    public void actionPerformed(ActionEvent e) { 
        // Assumes the parent is a GuiFrameWindow; its status bar is passed as the event source.
        GuiStatusBar sb = ((GuiFrameWindow)getParent()).getStatusBar();
        GuiStatusBarAction ev = new GuiStatusBarAction(sb, MESSAGE_REQUEST);
        BasicContainerI parentContainer = getParentContainer();
        // The event is dropped when there is no parent container.
        if (parentContainer != null)
            parentContainer.guiEventOccurred(ev);
    }

}
