package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.wdp.awt.WdpDateNavigator;
import com.sap.platin.wdp.awt.WdpDateNavigatorView;

import java.awt.Component;
import java.awt.KeyboardFocusManager;
import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.FocusManager;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

/**
 * Provides the UI delegate for WdpDateNavigator component.
 * 
 */

public class WdpDateNavigatorUI extends WdpFocusPanelUI {

    public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpDateNavigatorUI.java#1 $";

    private WdpDateNavigator mDateNavigator;

    /**
     * Creates the UI delegate.
     * 
     * @param c The component that will use the UI delegate.
     */
    public static ComponentUI createUI( JComponent c ) {
        // A new delegate per component, because it keeps its navigator in mDateNavigator.
        return new WdpDateNavigatorUI();
    }

    /**
     * Installs the UI delegate and the keyboard actions for the component.
     * 
     * @param c The component that will use the UI delegate.
     */
    public void installUI( JComponent c ) {
        super.installUI( c );

        // Throws ClassCastException if installed on anything other than a WdpDateNavigator.
        mDateNavigator = (WdpDateNavigator)c;

        installKeyboardActions();
    }

    /**
     * Install all keyboard actions for the WdpDateNavigator component.
     */
    protected void installKeyboardActions() {
        // replace ancestor input map
        InputMap inputMap = (InputMap)UIManager.get( "Ur.DateNavigator.ancestorInputMap" );
        // With an ancestor map, these keys fire while focus is anywhere inside the navigator.
        SwingUtilities.replaceUIInputMap( mDateNavigator, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, inputMap );

        // add actions for Container
        ActionMap actionMap = createActionMap();
        SwingUtilities.replaceUIActionMap( mDateNavigator, actionMap );
    }

    /**
     * Creates ActionMap.
     */
    private ActionMap createActionMap() {
        ActionMap map = new ActionMapUIResource();

        if( map != null ) {
            // Direction is +1 or -1. The flag picks the target: true focuses the month's calendar
            // table, false its header button.
            map.put( "navigateNextMonth", new SelectMonthAction( 1, false ) );
            map.put( "navigatePreviousMonth", new SelectMonthAction( -1, false ) );
            map.put( "navigateNextMonthCal", new SelectMonthAction( 1, true ) );
            map.put( "navigatePreviousMonthCal", new SelectMonthAction( -1, true ) );
            map.put( "leaveContainer", new GuiKeyboardFocusManager.DefaultActions.LeaveContainer( (JComponent)mDateNavigator ) );
            map.put( "focusFirstItem", new HomeAction() );
            map.put( "focusLastItem", new EndAction() );
        }

        return map;
    }

    /**
     * Implements navigation of one month left or right.
     */
    private class SelectMonthAction extends AbstractAction {

        private int mDirection;
        private boolean mFocusCalendar;

        /**
         * Creates the action.
         */
        public SelectMonthAction( int direction, boolean focusCalendar ) {
            mDirection = direction;
            mFocusCalendar = focusCalendar;
        }

        /**
         * Uses the global focus owner rather than the event source, so the same action works from
         * whichever descendant has focus.
         */
        public void actionPerformed( ActionEvent e ) {
            // get currently focused component
            KeyboardFocusManager fcsManager = FocusManager.getCurrentKeyboardFocusManager();
            Component src = fcsManager.getFocusOwner();

            // Any direction other than 1 navigates backwards.
            if( mDirection == 1 ) {
                // focus calendar view on the right
                nextCalendarView( src, mFocusCalendar );
            } else {
                // focus calendar view on the left
                previousCalendarView( src, mFocusCalendar );
            }
        }

        /**
         * Implements actual navigation to next calendar view. Handles returned
         * component to avoid code implementation for handling keyboard event
         * for every component here.
         */
        private void nextCalendarView( Component component, boolean fcal ) {
            // if component is navigator request focus on first month
            WdpDateNavigator dn = mDateNavigator;
            // When the navigator itself holds focus, the first month is focused whatever component
            // was passed.
            if( dn.isFocusOwner() ) {
                if( fcal ) {
                    dn.getCalendar( 0 ).getCalendarTable().requestFocus();
                } else {
                    dn.getCalendar( 0 ).getHeaderButton().requestFocus();
                }
            } else if( component instanceof WdpDateNavigatorView ) {
                // if component is calendar view select next calendar view
                // if available
                WdpDateNavigatorView dv = (WdpDateNavigatorView)component;
                // get calendar view index and request focus on following
                // calendar view
                int index = getCalendarIndex( dv );
                index++;
                // if new index is too high trigger navigation to next period
                if( index >= dn.getCalendarViewsCount() ) {
                    // Moving past the last view clicks the next button, then the index is
                    // recomputed from dv's new position. If dv is gone, getCalendarIndex gives -1
                    // and the first view is focused. If dv is still last, for example index 2 of
                    // 3, the index is 3 and nothing is focused.
                    dn.getNextButton().doClick();
                    index = getCalendarIndex( dv ) + 1;
                }
                // if index still available set focus
                if( index < dn.getCalendarViewsCount() ) {
                    if( fcal ) {
                        dn.getCalendar( index ).getCalendarTable().requestFocus();
                    } else {
                        dn.getCalendar( index ).getHeaderButton().requestFocus();
                    }
                }
            } else {
                // not a calendar view, e.g. navigator arrow ..., search parent
                nextCalendarView( component.getParent(), fcal );
            }
        }

        /**
         * Implements actual navigation to previous calendar view. Handles
         * returned component to avoid code implementation for handling keyboard
         * event for every component here.
         */
        private void previousCalendarView( Component component, boolean fcal ) {
            // if component is navigator request focus on last month
            WdpDateNavigator dn = mDateNavigator;
            if( dn.isFocusOwner() ) {
                if( fcal ) {
                    // The last month is at index count - 1; with 3 views that is 2.
                    dn.getCalendar( dn.getCalendarViewsCount() - 1 ).getCalendarTable().requestFocus();
                } else {
                    dn.getCalendar( dn.getCalendarViewsCount() - 1 ).getHeaderButton().requestFocus();
                }
            } else if( component instanceof WdpDateNavigatorView ) {
                // if component is calendar view select previous calendar view
                // if available
                WdpDateNavigatorView dv = (WdpDateNavigatorView)component;
                // get calendar view index and request focus on preceding
                // calendar view
                int index = getCalendarIndex( dv );
                index--;
                // if new index is too low trigger navigation to previous period
                if( index < 0 ) {
                    dn.getPreviousButton().doClick();
                    // Mirrors the forward case. If dv is gone after the click, -1 - 1 = -2 and
                    // nothing is focused.
                    index = getCalendarIndex( dv ) - 1;
                }
                // if index still available set focus
                if( index >= 0 ) {
                    if( fcal ) {
                        dn.getCalendar( index ).getCalendarTable().requestFocus();
                    } else {
                        dn.getCalendar( index ).getHeaderButton().requestFocus();
                    }
                }
            } else {
                // not a calendar view, e.g. navigator arrow ..., search parent
                previousCalendarView( component.getParent(), fcal );
            }
        }

        /**
         * Returns index of specified calendar view.
         */
        private int getCalendarIndex( WdpDateNavigatorView dv ) {
            // search index of specified calendar view in navigator
            WdpDateNavigator dn = mDateNavigator;
            for( int i = 0; i < dn.getCalendarViewsCount(); i++ ) {
                if( dv == dn.getCalendar( i ) ) {
                    return i;
                }
            }
            // -1 means the view is not among the navigator's current calendars.
            return -1;
        }
    }

    /**
     * Implements 'Home' key action: focus first month.
     */
    private class HomeAction extends AbstractAction {

        /**
         * Focuses the header button of the first month.
         */
        public void actionPerformed( ActionEvent e ) {
            WdpDateNavigator dn = mDateNavigator;
            // A null view or header button makes Home do nothing. Unlike month navigation, this
            // uses requestFocusInWindow.
            WdpDateNavigatorView view = dn.getCalendar( 0 );
            if( view != null ) {
                Component button = view.getHeaderButton();
                if( button != null ) {
                    button.requestFocusInWindow();
                }
            }
        }
    }

    /**
     * Implements 'End' key action: focus last month.
     */
    private class EndAction extends AbstractAction {

        /**
         * Focuses the header button of the last month.
         */
        public void actionPerformed( ActionEvent e ) {
            WdpDateNavigator dn = mDateNavigator;
            WdpDateNavigatorView view = dn.getCalendar( dn.getCalendarViewsCount() - 1 );
            if( view != null ) {
                Component button = view.getHeaderButton();
                if( button != null ) {
                    button.requestFocusInWindow();
                }
            }
        }
    }

}
