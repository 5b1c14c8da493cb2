/*
 * Lets a caller supply its own arrow buttons for a scrollbar; the base UI then uses them in place
 * of the buttons it would build itself. Setting a button to null brings back the default button.
 * Horizontal scrollbars get no layout at all. The arrow-button listener passes mouse presses and
 * releases to the inherited handling only when they come from an enabled button.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.NovaScrollBarUI;

import java.awt.event.MouseEvent;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JScrollBar;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.basic.BasicScrollBarUI;

public class SAPNovaPersonasScrollBarUI extends NovaScrollBarUI {

    /**
     * Buttons supplied through the setters. They matter only if set before the base UI asks for
     * its arrow buttons, which happens while the UI is installed; while a field is null, the
     * default button is built.
     */
    JButton mIncreaseButton;
    JButton mDecreaseButton;

    public static ComponentUI createUI(JComponent c) {
        return new SAPNovaPersonasScrollBarUI();
    }

    public void setIncreaseButton(JButton incrButton) {
        mIncreaseButton = incrButton;
    }

    /***** set decrease button on this scrollbarUI
   <p>
   * @param decrButton
     ******/
    public void setDecreaseButton(JButton decrButton) {
        mDecreaseButton = decrButton;
    }

    @Override
    protected JButton createIncreaseButton(int orientation) {
        if (mIncreaseButton == null) {
            return super.createIncreaseButton(orientation);
        }
        // A supplied button was not built for this orientation, so the orientation is stored on it
        // as a boxed Integer client property named "orientation".
        mIncreaseButton.putClientProperty("orientation", orientation);
        return mIncreaseButton;
    }

    /***** create decrease button - if the decrease button is null, the default one is created, otherwise the set decrease button is returned
   <p>
     * @param orientation
     * @return
     ******/
    @Override
    protected JButton createDecreaseButton(int orientation) {
        if (mDecreaseButton == null) {
            return super.createDecreaseButton(orientation);
        }
        // Same as for the increase button: the orientation is stored on the supplied button, and
        // that same instance is returned.
        mDecreaseButton.putClientProperty("orientation", orientation);
        return mDecreaseButton;
    }

    /***********************************************************************
   * Does not lay out horizontal scrollbars.
   *
   * @param sb the JScrollBar.
     **********************************************************************/
    @Override
    protected void layoutHScrollbar(JScrollBar sb) {
    }

    @Override
    protected BasicScrollBarUI.ArrowButtonListener createArrowButtonListener() {
        return new PersonasArrowButtonListener();
    }

    /**
     * Filters arrow-button mouse events so that a press or release on a disabled arrow button
     * never starts or stops scrolling.
     */
    public class PersonasArrowButtonListener extends NovaScrollBarUI.NovaArrowButtonListener {

        public PersonasArrowButtonListener() {
            super(SAPNovaPersonasScrollBarUI.this);
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void mousePressed(MouseEvent e) {
            // Events whose source is not a JButton are dropped as well, not passed on.
            if(e.getSource() instanceof JButton){
                if(((JButton)e.getSource()).isEnabled()){
                     super.mousePressed(e);
                }
            }
        }

        /**
         * {@inheritDoc}
         */
        @Override
        public void mouseReleased(MouseEvent e) {
            if(e.getSource() instanceof JButton){
                if(((JButton)e.getSource()).isEnabled()){
                     super.mouseReleased(e);
                }
            }
        }        
    }
}
