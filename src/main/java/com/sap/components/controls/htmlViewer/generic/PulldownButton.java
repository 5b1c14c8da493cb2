/*
 * Builds a button whose east side holds a small arrow button that opens a popup menu of entries
 * filled in by registered listeners. Three hover flags, set by one shared mouse listener and by a
 * popup menu listener, feed refreshBorder. refreshBorder shows the arrow only while the pointer is
 * over the button, the arrow or the open popup, the button is enabled, and some listener answers
 * true to onPulldownIsVisible. Pressing the arrow clears the popup, lets every listener add
 * entries, and shows the menu below the button unless it stayed empty.
 */
package com.sap.components.controls.htmlViewer.generic;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.util.Enumeration;
import java.util.Hashtable;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingConstants;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;

/**
 * PulldownButton is a button which can be attached a pulldown menu
 * giving an item selection list.
 * <p>
 * The drop down button only appears while the mouse is over the button or its popup menu,
 * the button is enabled and at least one registered listener wants it to be visible.
 */
public class PulldownButton extends JButton {
 //
 // List holding the listeners. Registration on the listeners is done via Events
 //
    private Hashtable           m_listeners = new Hashtable() ;
 //
 // addPulldownButtonListener
 //
    public void  addPulldownButtonListener( PulldownButtonListener pListener) {
        // The listener is both key and value, so registering the same listener twice keeps a
        // single entry; the fire loops enumerate the values.
        m_listeners.put( pListener, pListener) ;
    }
//
// removePulldownButtonListener
//
    public void  removePulldownButtonListener( PulldownButtonListener pListener) {
        // Removing a listener that was never added leaves the table unchanged.
        m_listeners.remove( pListener) ;
    }
 //
 // fire open event pEvent to all registered listenerCollection
 // and evaluating all return values. One returning true 
 // indicates the ownerButton to display its pulldownButton.
 //
    private boolean isPulldownVisible() {
        // The event carries no popup menu, because this pass only asks whether the arrow should
        // show.
        PulldownButtonEvent pEvent = new PulldownButtonEvent( this, null) ;
        // Enumerates a copy of the table, so a listener may add or remove listeners from inside
        // its callback without changing this pass.
        Enumeration listenerCollection = ( ( Hashtable) m_listeners.clone()).elements() ;
        while ( listenerCollection.hasMoreElements()) {
            PulldownButtonListener eachReceiver = ( PulldownButtonListener) listenerCollection.nextElement() ;
            // The first listener answering true ends the loop, and later listeners are not asked;
            // the order follows Hashtable enumeration, which is unspecified.
            if ( eachReceiver.onPulldownIsVisible( pEvent)) {
                return true;
            }
        }
        // With no listeners registered the answer is false, so the arrow never appears.
        return false ;
    }

    private void collectMenuItems( JPopupMenu pPopupMenu) {
        PulldownButtonEvent pEvent = new PulldownButtonEvent( this, pPopupMenu) ;
        Enumeration listenerCollection = ( ( Hashtable) m_listeners.clone()).elements() ;
        while ( listenerCollection.hasMoreElements()) {
            PulldownButtonListener eachReceiver = ( PulldownButtonListener) listenerCollection.nextElement() ;
            // Every listener receives the same event and menu, so entries from several listeners
            // pile up in enumeration order.
            eachReceiver.onCollectPulldownMenuEntries( pEvent) ;
        }
    }
 //
 // Member variables
 //
    private JButton             m_downButton        = new JButton() ;
    /**
     * One popup instance is reused; mousePressed empties and refills it on each press.
     */
    private JPopupMenu          m_popupMenu         = new JPopupMenu() ;

 //
 // constructors :
 //
    public                      PulldownButton() {
        super() ;
        // Each constructor calls initContent after super, so text and icon are already set when
        // initContent measures the preferred size.
        initContent() ;
    }

    public                      PulldownButton( Icon pIcon) {
        super( pIcon) ;
        initContent() ;
    }

    public                      PulldownButton( String pText) {
        super( pText) ;
        initContent() ;
    }

    public                      PulldownButton( String pText, Icon pIcon) {
        super( pText, pIcon) ;
        initContent() ;
    }
 //
 // content
 //
    private void initContent() {
        this.setLayout( new BorderLayout()) ;
        Icon zPulldownIcon = new ImageIcon( getClass().getResource( "pulldown.gif")) ;
        m_downButton.setIcon( zPulldownIcon) ;
        // The arrow button is its icon plus 4 pixels each way; for example, an 8x8 icon gives
        // 12x12. Preferred, minimum and maximum are all set to this size, so BorderLayout keeps it
        // fixed.
        Dimension zButtonDimension = new Dimension( zPulldownIcon.getIconWidth() + 4, zPulldownIcon.getIconHeight() + 4) ;
        m_downButton.setPreferredSize( zButtonDimension) ;
        m_downButton.setMinimumSize( zButtonDimension) ;
        m_downButton.setMaximumSize( zButtonDimension) ;
        m_downButton.setSize( zButtonDimension) ;
        Dimension zPreferredSize = this.getPreferredSize() ;
        // Widens the preferred size by the arrow width even though the arrow starts hidden, so the
        // layout does not jump when it appears; for example, 80x24 with a 12-pixel arrow becomes
        // 92x24.
        Dimension zNewPreferredSize = new Dimension( zPreferredSize.width + zButtonDimension.width, zPreferredSize.height) ;
        this.setPreferredSize( zNewPreferredSize) ;
        
        m_downButton.setBorder( null) ;
        // The arrow starts hidden; only refreshBorder decides later whether it shows.
        m_downButton.setVisible( false) ;
        m_downButton.setFocusPainted( false) ;
        this.add( m_downButton, BorderLayout.EAST) ;
        // Left alignment keeps the text and icon away from the arrow on the east side.
        this.setHorizontalAlignment( SwingConstants.LEFT) ;
        PulldownMouseListener pulldownMouseListener = new PulldownMouseListener() ;
        // One listener instance serves both buttons; its handlers tell them apart by event source.
        this.addMouseListener( pulldownMouseListener) ;
        m_downButton.addMouseListener( pulldownMouseListener) ;
        
        // Keeps m_overPopup in step with the menu, so the arrow stays shown while the menu is open
        // even after the pointer leaves both buttons.
        m_popupMenu.addPopupMenuListener( new PopupMenuListener() {
            public void popupMenuCanceled( PopupMenuEvent pEvent) {
                m_overPopup = false ;
                refreshBorder() ;
            }

            public void popupMenuWillBecomeInvisible( PopupMenuEvent pEvent) {
                m_overPopup = false ;
                refreshBorder() ;
            }

            public void popupMenuWillBecomeVisible( PopupMenuEvent pEvent) {
                m_overPopup = true ;
                refreshBorder() ;
            }
        }
        ) ;
    }
 //
 // setPulldown
 //
    private void setPulldown( boolean pShowPulldown) {
        m_downButton.setVisible( pShowPulldown) ;
    }

 //
 // refreshBorder :
 // test if the pulldown button has to be visible or not
 //
    private boolean m_overThis      = false ;
    private boolean m_overDown      = false ;
    private boolean m_overPopup     = false ;
    
    private void refreshBorder() {
        // Hides the arrow when the pointer is over none of the three areas or the button is
        // disabled. Otherwise the listeners are asked again on every call, so their answer may
        // change between hovers.
        if ( ! ( m_overThis || m_overDown || m_overPopup) || ! this.isEnabled())
            m_downButton.setVisible( false) ;
        else
            m_downButton.setVisible( isPulldownVisible()) ;;
    }
 //
 // MouseListener
 //
    private class PulldownMouseListener extends MouseAdapter {
        public void mousePressed( MouseEvent pEvent) {
            // Only presses on the arrow open the menu; presses on the main button go to normal
            // JButton handling.
            if ( pEvent.getSource() == m_downButton) {
                // Clearing first stops entries from earlier openings from piling up.
                m_popupMenu.removeAll() ;
                collectMenuItems( m_popupMenu) ;
                // If no listener added an entry, nothing is shown.
                if ( m_popupMenu.getSubElements().length == 0)
                    return ;
                // Forces a heavyweight popup window, which is drawn above heavyweight components
                // that a lightweight popup would sit behind.
                m_popupMenu.setLightWeightPopupEnabled( false) ;
                // The menu opens at x 0 and at the button's height, that is, just below the left
                // edge of the whole button, not below the arrow.
                m_popupMenu.show( PulldownButton.this, 0, PulldownButton.this.getHeight()) ;
            }
        }

        public void mouseEntered( MouseEvent pEvent) {
            if ( pEvent.getSource() == PulldownButton.this)
                m_overThis = true ;
            else if ( pEvent.getSource()  == m_downButton)
                m_overDown = true ;
            // The border is refreshed even for events whose source matches neither button; the
            // flags then stay as they were.
            refreshBorder() ;
        }

        public void mouseExited( MouseEvent pEvent) {
            if ( pEvent.getSource() == PulldownButton.this)
                m_overThis = false ;
            else if ( pEvent.getSource() == m_downButton)
                m_overDown = false ;
            refreshBorder() ;
        }
    }
 //
 // Helper function for creation of buttons
 //
    static PulldownButton createButton( String pString, String pIconName, boolean pEnabled, char pShortcut) {
        // The icon name is resolved relative to this class's package.
        Icon toolBarIcon = new ImageIcon( PulldownButton.class.getResource( pIconName)) ;
        PulldownButton button = new PulldownButton( pString, toolBarIcon) ;;
        button.setEnabled( pEnabled) ;
        button.setToolTipText( pString) ;
        button.setFocusPainted( false) ;
        button.setMnemonic( pShortcut) ;
        // Zero margins keep toolbar buttons tight around their icon and text.
        button.setMargin( new Insets( 0, 0, 0, 0)) ;
        return button;
    }
 //
 // Test class
 // The crucial work has to be done by clients of this control, which are here defined
 //
    public static class Test {
        /**
         * Shows three cases: a disabled button whose arrow never shows; an enabled button whose
         * listener answers false, so its arrow never shows either; and a button whose listener
         * answers true and adds two entries on each press.
         */
        public static void main( String[] pArgs) {
            JButton standardButton = new JButton( "Standard Button") ;
            Icon zHomeIcon = new ImageIcon( PulldownButton.class.getResource( "home.gif")) ;
            PulldownButton zNoEntriesButton = new PulldownButton( "No Entries") ;
            zNoEntriesButton.setEnabled( false) ;
            
            PulldownButton zOneEntriesButton = new PulldownButton( "One Entry") ;
            
            PulldownButton zTwoEntriesButton = new PulldownButton( "Two Entries", zHomeIcon) ;
            
            final JFrame    frame = new JFrame() ;
            final JPanel    panel = new JPanel() ;
            panel.add( standardButton) ;
            panel.add( zNoEntriesButton) ;
            panel.add( zOneEntriesButton) ;
            panel.add( zTwoEntriesButton) ;
            
            frame.getContentPane().add( panel) ;
            zNoEntriesButton.addPulldownButtonListener( new PulldownButtonListener() {
                public boolean onPulldownIsVisible( com.sap.components.controls.htmlViewer.generic.PulldownButtonEvent pEvent) { 
                    return false ;
                }
                public void onCollectPulldownMenuEntries( PulldownButtonEvent pEvent) {
                }
            }) ; 

            zOneEntriesButton.addPulldownButtonListener( new PulldownButtonListener() {
                public boolean onPulldownIsVisible( com.sap.components.controls.htmlViewer.generic.PulldownButtonEvent pEvent) { 
                    return false ;
                }
                public void onCollectPulldownMenuEntries( PulldownButtonEvent pEvent) {
                }
            }) ; 
            
            zTwoEntriesButton.addPulldownButtonListener( new PulldownButtonListener() {
                public boolean onPulldownIsVisible( com.sap.components.controls.htmlViewer.generic.PulldownButtonEvent pEvent) { 
                    return true ;
                }
                public void onCollectPulldownMenuEntries( PulldownButtonEvent pEvent) {
                    JPopupMenu zPopupMenu = pEvent.getPopupMenu() ;
                    zPopupMenu.add( "1st entry") ;
                    zPopupMenu.add( "2nd entry") ;
                }
            }) ; 
            
            frame.addWindowListener( new WindowAdapter() {
                public void windowClosing( WindowEvent e) {
                    // Closing the window ends the whole JVM.
                    System.exit( 0) ;
                }
            }) ;
            frame.pack() ;
            frame.show() ;
        }
    }
}
