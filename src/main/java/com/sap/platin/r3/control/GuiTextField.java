package com.sap.platin.r3.control;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.history.HistoryComponentI;
import com.sap.platin.base.history.HistoryControl;
import com.sap.platin.base.history.HistoryManager;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.r3.api.GuiTextFieldAutoI;
import com.sap.platin.r3.api.GuiTextFieldProxyI;
import com.sap.platin.r3.api.event.GuiShellAction;
import com.sap.platin.r3.control.sapawt.SAPTextFieldI;
import com.sap.platin.r3.dragdrop.GuiDragRelateMgr;
import com.sap.platin.r3.personas.api.PersonasGuiTextFieldI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnF4Event;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.r3.util.GuiParentInfo;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 *
 * GuiTextField the Java GUI representation of a SAP TextField.
 *
 ******************************************************************************/
public class GuiTextField extends GuiTextComponent
   implements GuiTextFieldAutoI, GuiTextFieldProxyI
{

    //--------------------------------------------------------------------------
    // Final variables
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiTextField.java#8 $";

    //--------------------------------------------------------------------------
    // Public methods

    /**
     * Attach listeners to AWTcomponents that should have Listeners connected to them.
     * @param c AWT-component that listeners should be attached to.
     **/
    public void attachListeners(Component c) {
        // Every listener added here must also be removed in detachListeners, including the undo
        // manager, or the component keeps calling into a stale control.
        c.addKeyListener(this);
        c.addMouseListener(this);
        c.addMouseMotionListener(this);
        c.addFocusListener(this);
        attachUndoManager(c);
    } 
    
     public void detachListeners(Component c) {
        c.removeKeyListener(this);
        c.removeMouseListener(this);
        c.removeMouseMotionListener(this);
        c.removeFocusListener(this);
        detachUndoManager(c);
    }
     
     protected void setUncheckedText(SAPTextFieldI c, String value) {
         c.setUncheckedText(value);
     }
    //--------------------------------------------------------------------------
    // Protected methods
     protected void setupComponentImpl(Component c) {
        if (c == null) {
            return;
        }
        // Any non-null component must be a SAPTextFieldI, otherwise this cast throws.
        SAPTextFieldI tf = (SAPTextFieldI) c;
        // Base setup runs first; drag and relate and the history name are applied on top of it.
        super.setupComponentImpl(c);
        setupDragAndRelate(tf);
        tf.setHistoryName(getHistoryKey());
        
    }
     
    /**
     * Add text to history. GuiTextField need to override this because it is different when
     * history are turned off.
     */
    public void endComponentUpdate() {
        // Until the Personas proxy is initialised nothing is done, not even the base update or the
        // history write.
        if (isPersonasProxyInitialized()) {
            super.endComponentUpdate();

            // Update history
            if (isValueForHistory() && 
                    getParentInfo() != null &&
                    getParentInfo().getSessionRoot() != null &&
                    canWriteHistory(mAWTComponent)) {
                // An entry is written only for fields marked as history values that have a
                // reachable session root and a component that accepts history.
                HistoryControl.addEntry(getParentInfo().getSessionRoot().getId(),
                    getHistoryKey(), getId(), getText(), false);
            }

            if (HistoryManager.isHistoryManagerActive()) {
                // The history manager is keyed by the MD5 hex string of the field name, not by the
                // name itself.
                String MD5Key = GuiUtilities.getMd5HexString(getName());
                HistoryManager.setHistoryActive(MD5Key, isHistoryEnabled());
            }

        }
    }

    //--------------------------------------------------------------------------
    // Protected method
    
    
    // setup:RequestFocus, Focus; Style
    protected void setupR3Flags(SAPTextFieldI tf) {
        // Output fields are passed as 2 and input fields as 1.
        tf.setOutputField(isOutputField() ? 2 : 1);
        tf.setRequired(isRequired());
        super.setupR3Flags(tf);
    }

    
    /**
     *
     * setupDragAndRelate. Namespace bridge. Calls GuiDragRelateManager methods 
     * for to unregister or register drag and relate components.
     * 
     * @param  c Instance of SAPTextFieldI, cannot be null.
     *
     */
    protected void setupDragAndRelate(SAPTextFieldI c) {

        // Without parent info there is no session root, so the current drag and relate state is
        // left as it is.
        if (mParentInfo == null) {
            return;
        }

        GuiDragRelateMgr drm = ((GuiParentInfo)mParentInfo)
            .getSessionRoot().getDragRelateManager();
        if (drm != null) {

            // Always unregister first so a repeated setup never leaves an old registration behind;
            // it is registered again below if the data still applies.
            drm.unregisterDragRelateComponent(this);
            // Needs a non-blank name plus either a URL or data held by the manager for this name.
            if (mName != null && !"".equals(mName.trim()) && c != null &&
                (mDragRelateURL != null && mDragRelateURL.length() > 0 || drm.hasDragRelateData(mName))) {
                // An empty changeable field only becomes a drop target; there is nothing to drag
                // from it.
                if (isChangeable() && (getText() == null || "".equals(getText().trim()))) {
                    // If it"s an Input Field and  has no text then
                    // visualization will be activated in order to become a drop target,
                    // but without having a drag source behaviour.
                    c.setDragRelateVisualization(true);
                    c.setInvalidatedDragSource(true);
                    mHasDragRelateData = false;
                } else {
                    // If it has data to the drag function or Relate function then both
                    // source and target will be activated. Target and source behaviour
                    // is needed then the user can choose to change the careItem.
                    drm.registerDragRelateComponent(this, (Component)c, mDragRelateURL,
                        getText(), isInTable());
                    c.setDragRelateVisualization(true);
                    mHasDragRelateData = true;
                }                   
            } else {
                // No drag and relate data: remove the visualization.
                drm.unregisterDragRelateComponent(this);
                c.setDragRelateVisualization(false);
                mHasDragRelateData = false;
            }
        }
    } //setupDragAndRelate(SAPTextFieldI c)


    /**
     * keyReleased
     *
     * @param e KeyEvent 
     */
    public void keyReleased(KeyEvent e) {
        super.keyReleased(e);

        // Typed text no longer matches the value the field was set up with, so its drag and relate
        // data no longer describes the content.
        if (delegate() != null && !delegate().getText().equals(getTextValue())) {
            // If it has data and the text in the input field is changed,
            // then the contents should no longer to have a drag relate
            // behaviour.
            GuiDragRelateMgr drm = ((GuiParentInfo)mParentInfo)
                .getSessionRoot().getDragRelateManager();
            if (drm != null) {
                drm.unregisterDragRelateComponent(this);
                delegate().setInvalidatedDragSource(true);
                mHasDragRelateData = false;
            }
        }

    } // keyReleased(KeyEvent e)


    /**
     * cleanUp. When destroy, it should also becoming unregistered for
     * drag and relate handling.
     *
     */
    public void cleanUp() {
        // Unregister from drag and relate before the base cleanUp releases the component.
        GuiDragRelateMgr drm = mParentInfo == null ? null : ((GuiParentInfo)mParentInfo)
              .getSessionRoot().getDragRelateManager();
        
        if (drm != null) {
            drm.unregisterDragRelateComponent(this);
        }
        
        // Reset the update flag of the component
        if (mAWTComponent instanceof JComponent) {
            ((JComponent)mAWTComponent).putClientProperty("update", Boolean.FALSE);
        }
        
        // Detach historyManager
        if (mAWTComponent != null && 
                mAWTComponent instanceof HistoryComponentI) {
            ((HistoryComponentI) mAWTComponent).setHistoryName(null);
        }
        
        super.cleanUp();
    }

    /**
     * 
     * mouseEntered. Sets the cursor for drag and relate fields.
     * 
     * @param e The mouse event. 
     * 
     */
    public void mouseEntered(MouseEvent e) {

        if (getSAPTextField() != null && mHasDragRelateData) {
            
            Rectangle bounds = ((Component)getSAPTextField()).getBounds();
            
            // The hot zone is the rightmost 3 pixels at any height; with width 100, x from 97 to
            // 100 shows the hand cursor. mouseMoved and mouseClicked use the same test and must
            // stay in step.
            if ((e.getX() >= bounds.width-3 && e.getX() <= bounds.width) 
                && (e.getY() >= 0 && e.getY() <= bounds.height)) {
                ((Component)getSAPTextField())
                    .setCursor(new Cursor(Cursor.HAND_CURSOR));
                
            } else {
                ((Component)getSAPTextField())
                    .setCursor(new Cursor(Cursor.TEXT_CURSOR));
            }
        }
        super.mouseEntered(e);

    } // mouseEntered(MouseEvent e)
    
    /**
     * A GuiTextField should display a hand cursor if it is a clickable output field.
     * 
     * @return <code>true</code> if a hand cursor should be set, <code>false</code> if not.
     */
    public boolean showHandCursor() {
        return isClickable() && isOutputField();
    }
    

    /**
     * mouseMoved.
     *
     * @param e MouseEvent
     */
    public void mouseMoved(MouseEvent e) {

        if (getSAPTextField() != null && mHasDragRelateData) {
            Rectangle bounds = ((Component)getSAPTextField()).getBounds();
    
            if ((e.getX() >= bounds.width-3 && e.getX() <= bounds.width) 
                && (e.getY() >= 0 && e.getY() <= bounds.height)) {
                ((Component)getSAPTextField())
                    .setCursor(new Cursor(Cursor.HAND_CURSOR));
            } else {
                ((Component)getSAPTextField())
                    .setCursor(new Cursor(Cursor.TEXT_CURSOR));
            }
        }

        super.mouseMoved(e);

    } // mouseMoved(e)

    
    protected boolean fireF2Key(MouseEvent e) {
        // Fires on a single click only for clickable output fields, and on any double click; a
        // triple click never fires.
        boolean fire = (e.getClickCount() == 1) && isClickable() && isOutputField();
        // a double click always fires F2
        fire |= (e.getClickCount() == 2);
        return fire;
    }

 
    /**
     * mouseExited.
     *
     * @param e MouseEvent
     */
    public void mouseExited(MouseEvent e) {

        if (getSAPTextField() != null) {
            ((Component)getSAPTextField()).setCursor(new Cursor(Cursor.TEXT_CURSOR));
        }
        super.mouseExited(e);

    } // mouseExited(e)


    /**
     * mouseClicked.
     *
     * @param e MouseEvent
     */
    public void mouseClicked(MouseEvent e) {

        if (getSAPTextField() != null && e.getClickCount() == 1 && mHasDragRelateData) {
            Rectangle bounds = ((Component)getSAPTextField()).getBounds();
    
            // A single click in the hot zone fires the drag and relate action before normal click
            // handling.
            if ((e.getX() >= bounds.width-3 && e.getX() <= bounds.width) 
                && (e.getY() >= 0 && e.getY() <= bounds.height)) {
                ((GuiParentInfo)mParentInfo).getSessionRoot().getDragRelateManager()
                    .fireActionEvent(mName, getText(), isInTable());
            }
        }
        super.mouseClicked(e);

    } // mouseClicked(e)
    

    /**
     * 
     * isOutputField.
     * 
     * @return <code>true</code> if this or the component is an output field or <code>false</code>
     *         if not
     * 
     */
    public boolean isOutputField() {
        return mIsOutputField;
    }

    /**
     * setOutputField.
     *
     * @param value <code>true</code> (is an output field) or <code>false</code>
     *        (is an input field)
     *
     */
    public void setOutputField(boolean value) {
        // Flags are applied to the component only during setup, so a change must trigger
        // setupComponent.
        mIsOutputField = value;

        // setup gui later
        setupComponent();
    } 


    /**
     * setDragAndRelateURL.
     *
     * @param url The drag and relate URL
     *
     */
    public void setDragAndRelateURL(String url) {
        mDragRelateURL = url;
    } 

       /**
     * getDragAndRelateURL.
     *
     * @return The drag and relate URL
     */
    public String getDragAndRelateURL() {
        return mDragRelateURL;
    } 

    public boolean hasDragRelateData() {
        return mHasDragRelateData;
    }

    /**
     * setValueForHistory. Is this field a valid Value for History.
     * @param value <code>true</code> (is valid value for History)
     *              or <code>false</code> (is not valid value for History)
     *
     */
    public void setValueForHistory(boolean value) {
        mValueForHistory = value;
    }

    /**
     * isValueForHistory. Method: value is or is not is valid for History
     *
     * @return <code>true</code> (is valid value for History)
     *         or <code>false</code> (is not valid value for History)
     */
    public boolean isValueForHistory() {
        return mValueForHistory;
    }

    /**
     * isHistoryEnabled. Checks if it is suppose to write to history
     * @return <code>true</code> (It is suppose to write to history)
     *         or <code>false</code> (It is not a history field)
     *
     */
    public boolean isHistoryEnabled() {
        return mHistoryEnabled;
    }

    /**
     * setHistoryEnabled. Should be set to true if this field can record
     * values in the history
     *
     * @param value If true value will reach the history
     *
     */
    public void setHistoryEnabled(boolean value) {
        mHistoryEnabled = value;
    }

    // Grab focus and auto-select the text
    protected void requestAWTFocus(boolean touched) {
        super.requestAWTFocus(touched);
        if (delegate() != null) {
            // Auto-select is applied after the base focus request so it acts on the focused field.
            delegate().autoSelect(true);
        }
    }

   
 	/**
     * Get the bounding rectangle from the control.
     * Output fields outside of lists get additional space so that the
     * caret can be displayed.
     * 
     * @return The Gui bounding rectangle
     */
 	public GuiRectangle calcLayout(GuiRectangle gRect) {
        // Rectangles in a metric that cannot be converted are returned unchanged, without caret
        // space or border column.
        if (!GuiMetric.isConvertible(gRect.getMetric())) {
            return gRect;
        }
 	    GuiRectangle bounds = super.calcLayout(gRect);

        // Outside lists the width always grows by one for borders; output fields at least as wide
        // as their max length may also get caret space first.
        if (!isInList()) {
            // Outside of lists add space for the caret, otherwise
            // the caret will not be displayed properly
            if (isOutputField() && getGuiBounds().width >= getMaxLength()) {
                // if there is an icon it is the icon width plus the iconGap
                int iconWidth = getIcon() != null ? getIcon().getIconWidth() : 0;
                int iconGap = 0;
                Insets insets = getInsets();
                int insetWidth = 0;
                if (insets != null) {
                    insetWidth = insets.left + insets.right;
                }
                if (mAWTComponent != null) {
                    iconGap = ((SAPTextFieldI)mAWTComponent).getSapIconGap();
                }
                FontMetrics fontMetrics = Toolkit.getDefaultToolkit().getFontMetrics(
                    FontInfo.getFont(mFont));
                // With alignment 1 trailing blanks are ignored, otherwise leading blanks.
                int textWidth = getAlignment() == 1
                ? SwingUtilities.computeStringWidth(fontMetrics, trimRight(getTextValue()))
                : SwingUtilities.computeStringWidth(fontMetrics, trimLeft(getTextValue()));
                
                // Content width, e.g. 3 + gap 4 + insets 2 + text 50 + icon 16 = 75.
                int newBoundsWidth = 3  + iconGap + insetWidth + textWidth + iconWidth;  

                if (newBoundsWidth > bounds.width) {
                    // The growth is one fixed converted width, not the size of the shortfall.
                    int additionalWidth = GuiMetric.convertWidth(1, GuiMetric.DYNPRO, GuiMetric.PIXEL);
                    bounds.width += additionalWidth;
                }

                // limit the bounds to the content width
                if (getAlignment() == 1) {
                    // For alignment 1 the width is capped at the content width, which can undo the
                    // growth above.
                    bounds.width = Math.min(bounds.width, newBoundsWidth);
                }
            }
            // add one column for borders
            bounds.width++;
        }
	    return bounds;
	}

    /**
     * dumpState
     *
     * Dumps the state of this Control in its own GuiCollection tree.
     *
     * @param part
     * @return
     */
    public GuiCollection dumpState(String part) {
        GuiControlState state = new GuiControlState();
        // State is dumped under the "GPR" group as the changeable flag and current text.
        state.addEntry("GPR", "changeable", new Boolean(isChangeable()));
        state.addEntry("GPR", "text", getText());

        return (GuiCollection)state.getState();
    }


    /**
     * F4 runs the flavor's script of the value help (onF4) where the flavor gives one, in place
     * of the back end's value help; other keys go on as before.
     */
    public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_F4 && e.getModifiersEx() == 0 && getPersonasObject() instanceof PersonasGuiTextFieldI
            && ((PersonasGuiTextFieldI) getPersonasObject()).getOnF4() != null) {
            e.consume();
            getParentContainer().guiEventOccurred(new GuiLocalPersonasOnF4Event(this, ((PersonasGuiTextFieldI) getPersonasObject()).getOnF4()));
            return;
        }
        super.keyPressed(e);
    }

    public void showF4Help(String tabname, String fieldname) {
        {

            // Personas gets the F4 request first, identified by this field's Personas id.
            String sid = getPersonasId();
            getSessionRoot().getPersonasManager().showF4Help(sid, tabname, fieldname);
        
        }
        {
            // The shell action reaches the server only through a parent container; without one
            // only the Personas help is shown.
            GuiShellAction ev = new GuiShellAction(getSessionRoot(), "%_GS 0 4");
            BasicContainerI parent = getParentContainer();
            if (parent != null) {
                parent.guiEventOccurred(ev);
            }
        }
    }
    
    
    //--------------------------------------------------------------------------
    // Private attributes

    private boolean mIsOutputField = false;              //Output field
    private boolean mHasDragRelateData = false;
    private boolean mValueForHistory = false;            // The value should be in the history
    private boolean mHistoryEnabled = false;             // Writes value into its history context
    private String mDragRelateURL = null;
}
