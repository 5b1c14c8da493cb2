/*
 * Runs the preferences frame: it reacts to property events from the current view, to button
 * commands, to window closing, and loads new views off the event thread. A view switch goes
 * through setNewViewComponent, which may first ask about unsaved changes, then clears sViewLoaded,
 * starts the shared 300 ms timer and starts a ViewLoadThread. The thread builds the view in the
 * background and installs it on the event thread only if its node is still the latest one
 * requested. If the install has not happened when the timer fires, the shared LoadingView with its
 * dot animation is shown in the meantime.
 */
package com.sap.platin.base.preference.util;

import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.base.preference.PrefButtonManager;
import com.sap.platin.base.preference.PrefFrame;
import com.sap.platin.base.preference.views.basics.AbstractStatusComponent;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.SapguiHelpLocator;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;

import javax.swing.Box;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

/**
 * Handles the actions of the PrefFrame class. 
 */
public class PrefFrameHandler {
    /**
     * False while a requested view is being built and true once it is installed on the event
     * thread; the timer action reads it to decide whether to show the loading view.
     */
    private static boolean sViewLoaded = false;
    /**
     * Delay of 300 ms before the loading view appears. ShowLoadingViewAction stops the timer on
     * its first tick, so each start gives at most one tick; a view installed sooner stops the
     * timer itself, and the placeholder never shows.
     */
    private static Timer sLoadingViewTimer 
        = new Timer(300, new ShowLoadingViewAction());
    /**
     * One placeholder shared by every view switch; it is created once when the class loads.
     */
    private static LoadingView sLoadingView = new LoadingView();
      
    /**
     * Turns the named property events from a preference view into updates of the frame's buttons,
     * status bar, view and fonts.
     */
    public static class ViewPropertyChangeListener implements PropertyChangeListener {
        private PrefFrame mFrame;
        
        public ViewPropertyChangeListener(PrefFrame frame) {
            mFrame = frame;
        }

        public void propertyChange(PropertyChangeEvent evt) {
            String propertyName = evt.getPropertyName();
            // Set to false only for names not handled below, so that only handled events are
            // traced.
            boolean fired = true;

            // Any user input puts the buttons into the modified state and clears old status
            // messages.
            if (propertyName.equals("user_interaction")) {
                mFrame.getButtonManager().setState(
                    "user_interaction");
                // If user made some input the status must be updated.
                mFrame.getStatusBar().setStatus(null);

            } else if (propertyName.equals("revert_user_interaction")) {
                mFrame.getButtonManager().setState(
                    "revert_user_interaction");

            } else if (propertyName.equals("status")) {
                // The status list is read again from the view currently in the panel, not from the
                // event value.
                ArrayList<AbstractStatusComponent> status 
                    = mFrame.getViewPanel().getView().getStatus();
                mFrame.getStatusBar().setStatus(status);
                
            } else if (propertyName.equals("link_pressed")) {
                // The new value of a link event must be a PrefListNode; it goes through the normal
                // view switch, including the unsaved-changes prompt.
                PrefListNode node = (PrefListNode)evt.getNewValue();
                PrefFrameHandler.setNewViewComponent(mFrame, node, null, true);
                
            } else if (propertyName.equals("property_font_changed")) { 
                mFrame.changeFonts();
                
            } else {
                fired = false;
            }

            if (fired) {
            	T.race("PREFERENCE_1", "ViewPropertyChangeListener fired: " + evt.toString());
            }
        }
    }
    
    public static class ActionHandler implements ActionListener {
        private PrefFrame mFrame;
        
        public ActionHandler(PrefFrame frame) { mFrame = frame; }
        
        /**
         * Handle the apply, save, cancel and default actions of the preference view.
         * @see ActionListener#actionPerformed
         */
        public void actionPerformed( ActionEvent e ) {
            String actionCommand = e.getActionCommand();
            // The view is read once, before dispatch, and is used by every branch below.
            AbstractViewComponent view = mFrame.getViewPanel().getView();        
            PrefButtonManager bm = mFrame.getButtonManager();
            
            T.race("PREFERENCE_1", "ActionHandler handle PrefFrameEvent: " + actionCommand);

            if (actionCommand.equals(PrefButtonManager.APPLY)) {
                PrefFrameHandler.performApply(mFrame, bm, actionCommand, view);

            } else if (actionCommand.equals(PrefButtonManager.SAVE)) {
                // Save runs the same apply as Apply, but if any status is an error, hasErrorState
                // shows it and the frame stays open; otherwise the frame is disposed.
                bm.setState(actionCommand);
                view.performApply();
                if (PrefFrameHandler.hasErrorState(mFrame, view.getStatus())) {
                    return;
                }
                mFrame.dispose();

            } else if (actionCommand.equals(PrefButtonManager.CANCEL)) {
                // Cancel closes without applying anything.
                mFrame.dispose();
                
            } else if (actionCommand.equals(PrefButtonManager.DEFAULT)) {
                // Defaults are loaded into the fields first, and only then is the button state
                // updated.
                view.loadViewDefaults();
                bm.setState(actionCommand);
            }
            // Help is tested on its own after the chain above, and only when the view has a help
            // target.
            if (actionCommand.equals( "comHelp" ) && view.getHelpURL() != null) {
                Object help = view.getHelpURL();
                // Views name a page of the installed documentation or a place in the online help.
                if (help instanceof SapguiHelpLocator) {
                    try {
                        Desktop.getDesktop().browse(((SapguiHelpLocator) help).getURI());
                    } catch (Exception ex) {
                        T.raceError("PrefFrameHandler: cannot show help " + help, ex);
                    }
                } else {
                    GuiApplication.currentApplication().showManual( help.toString() );
                }
            }
        }
    }
       
    /**
     * Only windowClosing does work; the other window callbacks are left empty.
     */
    public static class PrefFrameListener implements WindowListener {
        /**
         * @see WindowListener#windowClosing
         */
        public void windowClosing(WindowEvent e) {
            PrefFrame frame = (PrefFrame) e.getSource();
            // With unsaved changes the user is asked first; a true answer means cancel, so the
            // window stays open.
            if (frame.getButtonManager().isInModifiedState()) {
                if (PrefFrameHandler.shouldCancelAction_UserRequestDialog(frame)) {
                    return;
                }
            }
            frame.closeWindow();
        }

        /**
         * @see WindowListener#windowActivated
         */
        public void windowActivated(WindowEvent e) {}

        /**
         * @see WindowListener#windowClosed
         */
        public void windowClosed(WindowEvent e) { }

        /**
         * @see WindowListener#windowDeactivated
         */
        public void windowDeactivated(WindowEvent e) {}

        /**
         * @see WindowListener#windowDeiconified
         */
        public void windowDeiconified(WindowEvent e) {}

        /**
         * @see WindowListener#windowIconified
         */
        public void windowIconified(WindowEvent e) {}

        /**
         * @see WindowListener#windowOpened
         */
        public void windowOpened(WindowEvent e) {}
    }
                
    /**
     * Commit all changes made in the current view. 
     * @param frame
     * @param bm
     * @param actionCommand
     * @param view
     * @return suceess
     */
    private static boolean performApply(PrefFrame frame,
                                        PrefButtonManager bm,
                                        String actionCommand,
                                        AbstractViewComponent view) {
        // Applies first, then reads the status, so the status shows the result of this apply. The
        // status bar is updated whether or not there was an error; the result is true only when no
        // entry is an error.
        view.performApply();
        bm.setState(actionCommand);
        ArrayList<AbstractStatusComponent> states = view.getStatus();
        frame.getStatusBar().setStatus(states);
        return !PrefFrameHandler.hasErrorState(frame, states);
    }
             
    
    /* Step through all states and show them in the status bar if an error occured
     * @param frame
     * @param states
     * @return return true if the input contains an error
     **/
    private static boolean hasErrorState(PrefFrame frame, ArrayList<AbstractStatusComponent> states) {
        // Stops at the first entry whose type is the "Error" string, shows the whole list and
        // returns true; an empty list returns false.
        for (int i=0; i<states.size(); i++) {
            if (states.get(i).getType() == "Error") {
                frame.getStatusBar().setStatus(states); 
                return true;
            }
        }
        return false;
    }       

    /**
     * Replaces the view of the view panel with the given view component.
     */
    private static void setNewViewComponent(PrefFrame frame,
                                            PrefListNode newNode, 
                                            PrefListNode oldNode,
                                            boolean updateSelection) {
         
        // A pending edit must first be applied or discarded; if the user cancels or the apply
        // fails, the current view stays.
        if (frame.getButtonManager().isInModifiedState()) {
            if (PrefFrameHandler.shouldCancelAction_UserRequestDialog(frame)) {
                return;
            }
        }

        // The new node goes into the history only after the prompt has allowed the switch.
        PrefHistoryManager.getInstance().addCurrentView2History(newNode);

        // The flag is cleared before the timer starts, so that a tick can show the loading view.
        // The thread starts last, so its install, which sets the flag and stops the timer, always
        // comes after this reset.
        PrefFrameHandler.sViewLoaded = false;
        sLoadingViewTimer.start();
        new ViewLoadThread(frame, newNode).start();
    }

    /**
     * If the user state button is in modified and the button state changes 
     * gives the user a dialog to save the changes in the current view.
     * Depending on the user selection no action, apply or cancel do follow.
     */
    private static boolean shouldCancelAction_UserRequestDialog(PrefFrame frame) {
        // Starts at true, meaning cancel. Yes continues only when the apply has no errors; a
        // failed apply leaves it true, so the caller stops and the errors stay shown. No continues
        // without applying. Cancel or closing the dialog keeps it true.
        boolean retVal = true;
        String msg1 = Language.getLanguageString(
        	"pref_unsavedChanges", "The current view contains changes that have not been saved yet." );
        String msg2 = Language.getLanguageString(
        	"pref_applyRequest", "Do you want to apply changes?" );
        String title = Language.getLanguageString(
            "pref_applyRequestTitle", "Save changes" );
        int selection 
            = JOptionPane.showConfirmDialog(frame, msg1 + "\n" + msg2, 
                title, JOptionPane.YES_NO_CANCEL_OPTION, 
                JOptionPane.WARNING_MESSAGE);
        if (selection == JOptionPane.YES_OPTION) {
            AbstractViewComponent view = frame.getViewPanel().getView();
            if (PrefFrameHandler.performApply(frame, frame.getButtonManager(), 
                    PrefButtonManager.APPLY, view)) {
                // Continue if apply was successful
                return false;
            }
        } else if (selection == JOptionPane.NO_OPTION) {
            // Revert changes and continue.
            retVal = false;
        } else { //(selection == JOptionPane.CANCEL_OPTION)
            // Cancel really means cancel.
            retVal = true;
        }
        return retVal;
    }
    
    /* Shows the loading view */
    private static class ShowLoadingViewAction implements ActionListener {
        /**
         * Runs on the first tick. It shows the placeholder only if no view has been installed yet,
         * and uses the frame from PrefFrame.getInstance rather than a passed frame.
         */
        public void actionPerformed(ActionEvent e) {
            if (!PrefFrameHandler.sViewLoaded) {
                // Switch to loading view
                PrefFrame frame = PrefFrame.getInstance();
                
                // Validating right away lays out the placeholder before the animation starts.
                frame.getViewPanel().setView(PrefFrameHandler.sLoadingView);
                frame.getViewPanel().validate();
                sLoadingView.startAnimation();
            }
            //delete active timer.
            sLoadingViewTimer.stop();
        }
    }

    /**
     * Placeholder view with no settings: its apply, defaults, listener and update hooks do
     * nothing, and it gives no defaults.
     */
    private static class LoadingView extends AbstractViewComponent implements ActionListener, PrefInternalViewI {
        private JLabel mAnimatedLabel;
        private Timer mTimer;

        public LoadingView() {
            super(new DefaultDescriptionComponent("Load view"), new DefaultTitleComponent("Load view", null));
            super.initView();
        }

        protected void initComponents() {
            JPanel contentPanel = new JPanel(new BorderLayout());
            JPanel labelPanel = new JPanel();
            JLabel loadLabel = new JLabel(Language.getLanguageString("pref_Loading", "Loading"));
            // The animated label keeps the width of four dots in its current font, so the
            // "Loading" text does not move as the dots change.
            mAnimatedLabel = new JLabel("") {
                /**
                 * Always have the same size.
                 * @see java.awt.Component#getMinimumSize()
                 */
                public Dimension getMinimumSize() {
                    Dimension min = super.getMinimumSize();
                    int fixedWidth = (int)getFontMetrics(getFont()).getStringBounds("....", getGraphics()).getWidth();
                    return new Dimension(fixedWidth, min.height);
                }
                /**
                 * Always have the same size.
                 * @see java.awt.Component#getPreferredSize()
                 */
                public Dimension getPreferredSize() {
                    return getMinimumSize();
                }
            };
            
            labelPanel.add(Box.createHorizontalGlue());
            labelPanel.add(loadLabel);
            labelPanel.add(mAnimatedLabel);
            labelPanel.add(Box.createHorizontalGlue());
            
            contentPanel.add(labelPanel, BorderLayout.CENTER);
            add(contentPanel);
            // A repeating 500 ms timer; each tick calls actionPerformed below to step the dots.
            mTimer = new Timer(500, this);
        }

        protected void initInternalListeners() {
        }

        protected void removeComponents() {
            mAnimatedLabel = null;
        }

        protected void removeInternalListeners() {
        }

        protected void updateComponents() {
            //Nothing to update.
        }

        protected void updateFonts() {
            // Nothing to do here
        }

        protected void prepareViewDefaults() {
        }

        public boolean isProvidingDefaults() {
            return false;
        }

        protected void doApply() {
        }
        
        public void startAnimation() {
            // Clears the text so each showing starts the animation from no dots.
            mAnimatedLabel.setText("");
            mTimer.start();
        }
        
        public void stopAnimation() {
            mTimer.stop();
        }
        
        /**
         * Change animated label with each call.
         * Each animation step has one more point.
         * After 3 points the animation restarts with an empty label.
         */
        public void actionPerformed(ActionEvent e) {
            // Cycles "", ".", "..", "...", then back to "", one step per 500 ms tick, so a full
            // cycle takes two seconds.
            if (mAnimatedLabel.getText().length() >= 3) {
                mAnimatedLabel.setText("");
            } else {
                mAnimatedLabel.setText(mAnimatedLabel.getText() + ".");    
            }
        }
        
    }
    
    private static class ViewLoadThread extends Thread {
        /**
         * Static, so every thread sees the node of the newest request; the constructor sets it on
         * the calling thread before the thread starts.
         */
        private static PrefListNode sLatestNode;
        private PrefListNode mNode;
        private PrefFrame mFrame;

        public ViewLoadThread(PrefFrame frame, PrefListNode newNode) {
            mFrame = frame;
            mNode = newNode;
            sLatestNode = newNode;
        }
        
        public void run() {
            // The view is built and updated on this background thread. If the factory returns null
            // nothing is installed and sViewLoaded stays false.
            AbstractViewComponent view = PrefViewFactory.getInstance().getItemInstance(mNode);
            if (view != null) {
                view.updateView();
                // A newer request may have replaced this node. The check is made here to skip the
                // event thread, and again inside the runnable, because a new request can arrive
                // while it waits.
                if (sLatestNode.equals(mNode)) {
                    // The view is ready; it is installed only if still relevant
                    final PrefFrame frame = mFrame;
                    final AbstractViewComponent cView = view;
                    try {
                        // Every change to the frame runs on the event thread; this thread blocks
                        // until it is done.
                        SwingUtilities.invokeAndWait(new Runnable() {
                                public void run() {
                                    if (!sLatestNode.equals(mNode)) {
                                        return;
                                    }
                                    // Stopping the timer and setting the flag keeps a late tick
                                    // from replacing the new view with the placeholder.
                                    sLoadingViewTimer.stop();
                                    PrefFrameHandler.sViewLoaded = true;
                                    sLoadingView.stopAnimation();
                                    PrefButtonManager bp = frame.getButtonManager();
                                    
                                    // Update the components of the frame with values from the 
                                    // current preference view.
                                    frame.getTitleBar().setTitleComponent(cView.getTitleComponent());
                                    frame.getDescriptionPanel().setDescriptionComponent(
                                        cView.getDescriptionComponent());
                                    frame.getStatusBar().setStatus(null);
                                    frame.getViewPanel().setView(cView);
                                    // Reset the properties of the apply, cancel buttons
                                    bp.setState("reset_button_state");
                                    bp.setDefaultButtonEnabled(cView.isProvidingDefaults());
                                    bp.setHelpButtonURL(cView.getHelpURL());
                                    // rebuild the connections and set the focus
                                    frame.validate();
                                    // The frame's listener is connected to the view only after
                                    // everything else is in place.
                                    cView.setViewListener(frame.getViewListener());
                                }
                            }
                        );
                    }
                    catch (Exception e) {
                        // On failure only a trace is written; the view is not installed and
                        // whatever is showing stays.
                        T.raceError( "ViewLoadThread - Could not load preference view " + view.getClass() );
                    }
                }
            }
        }
    }
}
