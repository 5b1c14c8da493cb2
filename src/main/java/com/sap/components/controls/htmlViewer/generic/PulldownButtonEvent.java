package com.sap.components.controls.htmlViewer.generic;

import java.util.EventObject;

import javax.swing.JPopupMenu;

/**
 * Message which is sent to all PulldownButtonListener instances registered with the PulldownButton
 */
public class PulldownButtonEvent extends EventObject {
 //
 //  Members
 //
    private JPopupMenu    m_popupMenu ;
 //
 //  Construction
 //
    PulldownButtonEvent( Object pSource, JPopupMenu pPopupMenu) {
        super( pSource) ;
        // Null for visibility queries; set only when menu entries are collected.
        m_popupMenu = pPopupMenu ;
    }
 //
 //  getPopupMenu : Only interesting for the PulldownButtonListener listeners
 //  which contain the popup menu to be completed ...
 //
    JPopupMenu    getPopupMenu() {
        return m_popupMenu ;
    }
}
