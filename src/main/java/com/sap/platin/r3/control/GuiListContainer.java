package com.sap.platin.r3.control;

import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiListContainerAutoI;
import com.sap.platin.r3.api.GuiListContainerProxyI;
import com.sap.platin.r3.api.event.GuiCurrentListFocus;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVComponentI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.cfw.event.GuiLocalKeyEvent;
import com.sap.platin.r3.control.sapawt.SAPListPanel;
import com.sap.platin.r3.control.sapawt.SAPTextFieldRenderer;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Cursor;
import java.awt.FontMetrics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseEvent;
import java.lang.reflect.InvocationTargetException;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.List;

import javax.swing.JComponent;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;
import javax.swing.ToolTipManager;
import javax.swing.UIManager;
import javax.swing.text.DefaultCaret;
import javax.swing.text.JTextComponent;

/**
 * List Container. <p>
 * Controls an GuiUserArea, that contains the Block Guicontrols (element of the list).
 * This special Container organise the display of the list.
 */
public class GuiListContainer 
    extends GuiScrollContainer 
    implements GuiListContainerAutoI, GuiListContainerProxyI{

    public static final String ___PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiListContainer.java#10 $";

    /** List labels. The key is the vcomponent bounds, the value, the component*/
    protected Hashtable<Rectangle, GuiVComponentI> mLabels = null;
    /** List lines. The key is the vcomponent bounds, the value, the component */
    protected Hashtable<Rectangle, GuiVComponentI> mLines = null;
    /** The list active component. */
    private GuiVComponentI mActiveComponent = null;
    /** The list active component bounds. */
    private Rectangle mActiveComponentBounds = null;
    /** List element editors */ 
    private SAPTextFieldRenderer mActiveEditor = null;
    /** If the active list element should be initialized on a active. */
    private boolean mFocused = false;
    /** The JComp. */
    private SAPListPanel mListPanel = null;
    /** KeyListener to handle cursor key strokes in case a text to be selected */
    private TextFieldKeyAdapter mTextFieldKeyAdapter = null;
    /** Flag if in list mode. */
    private boolean mListMode = false;
    
    /** cursor position for 'click table' command */
    private GuiPoint mClickPosition;
    /** Bounds of active list line element. */
    private Rectangle mActiveLineBounds = null;
    
    /**
     * @see com.sap.platin.r3.control.GuiUserArea#createDefaultRenderer()
     */
    public Component createDefaultRenderer() {
        // The superclass creates mAWTComponent; the cast requires it to be a SAPListPanel, and the
        // panel keeps this container as its host.
        super.createDefaultRenderer();
        mListPanel = (SAPListPanel)mAWTComponent;
        mListPanel.setHostContainer(this);
        return mAWTComponent;
    }
    
    /**
     * @see com.sap.platin.r3.control.GuiUserArea#createDefaultEditor()
     */
    public Component createDefaultEditor() {
        return createDefaultRenderer();
    }

    /**
     * @see com.sap.platin.r3.control.GuiUserArea#setupR3Configuration()
     */
    protected void setupR3Configuration() {
        // Hands the panel the current tables, which are null outside list mode.
        mListPanel.setListElements(mLabels, mLines);        
    }

    /**
     * Register as ToolTip handler
     *
     * @see com.sap.platin.r3.control.GuiUserArea#setupComponentImpl()
     */
    protected void setupComponentImpl(Component c) {    
        super.setupComponentImpl(c);
        // register tooltip
        if (c instanceof JComponent) {
            ToolTipManager toolTipManager = ToolTipManager.sharedInstance();
            // Registration with the shared ToolTipManager lets the panel show tool tips.
            toolTipManager.registerComponent((JComponent)c);   // for tooltip
        }
    }
    
    /**
     * @see com.sap.platin.r3.control.GuiUserArea#endComponentUpdate()
     */
    public void endComponentUpdate() {
        
        // Skipped while isRegisteredPersonasProxy() holds and mProxyInitial is still set; then the
        // tables and the panel stay as they were.
        if (!isRegisteredPersonasProxy() || !mProxyInitial) {
            // stop the editors
            stopEditor();
            // The editor is stopped first, so its value is written back to the component before
            // the tables are rebuilt and the panel receives the new ones.
            createListElements();
            mListPanel.setListElements(mLabels, mLines);
            super.endComponentUpdate();
        }
    }

    /**
     * @see com.sap.platin.r3.control.GuiUserArea#updateUIChanges()
     */
    public void updateUIChanges() {
        super.updateUIChanges();
        // stop the editors
        stopEditor();
        // Same order as endComponentUpdate: write back the editor, rebuild the tables, then hand
        // them to the panel.
        createListElements();
        mListPanel.setListElements(mLabels, mLines);
    }    
    
    
    //============================================================
    // Container Implementation 
    //============================================================
    
    /**
     * @see com.sap.platin.r3.cfw.GuiVContainer#fireValueChanges(BasicContainerI, boolean)
     */
    public void fireValueChanges(BasicContainerI container, boolean saveState) {
        // mParent is passed on in place of the given container.
        super.fireValueChanges(mParent, saveState);
        // Dropped after values are fired; getFocusChange reports nothing until a click or
        // focusChild sets a new position.
        mClickPosition = null;
    }
        
    /**
     * @see com.sap.platin.r3.control.GuiUserArea#getFocusChange(List)
     */
    public void getFocusChange(List<GuiValueChangeEvent> eventList) {
        
        if (mClickPosition != null) {
           // A list focus event is queued only when a click position exists.
           eventList.add(new GuiCurrentListFocus(this,
                                                 mClickPosition.x, 
                                                 mClickPosition.y));
        }
                       
    }
    
    
    /**
     * @see com.sap.platin.r3.cfw.GuiVContainer#endUpdateContent()
     */
    public void endUpdateContent() {
    }   
    
    //============================================================
    //Getter and Setter
    //============================================================

    /**
     * Returns the element that has the R/3 focus in the user area of this container.
     */
    public GuiVComponentI getR3Focus() {
        GuiUserArea userArea = getParentInfo() != null ? getParentInfo().getUserArea() : null;
        return userArea != null ? userArea.getR3Focus() : null;
    }

    /**
     * @see com.sap.platin.r3.api.GuiListContainerAutoI#isListMode()
     */
    public boolean isListMode() {
        return mListMode;
    }

    /**
     * @see com.sap.platin.r3.api.GuiListContainerAutoI#setListMode(boolean)
     */
    public void setListMode(boolean listMode) {
        mListMode = listMode;

        // Any open editor is stopped before the tables are replaced. List mode starts with empty
        // tables; leaving it sets them to null, so both find methods return null.
        stopEditor();
        if (mListMode) {            
            mLabels = new Hashtable<Rectangle, GuiVComponentI>();
            mLines = new Hashtable<Rectangle, GuiVComponentI>();
        }
        else {
            mLabels = null;
            mLines = null;
        }
        
    }


    /**
     * @see com.sap.platin.r3.cfw.GuiVContainer#notifyAboutNewVParent()
     */
    public synchronized void notifyAboutNewVParent(GuiVComponentI component) {
        // In list mode only check boxes are registered with the superclass; the other children are
        // kept in mLabels and mLines.
        if (!mListMode
            || component instanceof GuiCheckBox) {
            super.notifyAboutNewVParent(component);
        }
    }

    /**
     * @see com.sap.platin.r3.cfw.GuiVContainer#notifyAboutLostVParent()
     */
    public synchronized void notifyAboutLostVParent(GuiVComponentI component) {
        if (!mListMode
            || component instanceof GuiCheckBox) {
            super.notifyAboutLostVParent(component);
        }
    }
     
    /**
      * For a list, the ID contains the position of the child inside the layout
      *
      * @see com.sap.platin.r3.cfw.BasicContainer#getIdForChild
      */
     public String getIdForChild(BasicComponentI child) {
         if(isListMode() && child instanceof GuiVComponent){
             GuiVComponent vChild = (GuiVComponent)child;
             // Builds an ID from the child's position, e.g. base "lbl" at x 5, y 3 gives
             // "lbl[5,3]".
             return child.getIdBase()+"["+vChild.getXPos()+","+vChild.getYPos()+"]";
         }
         return super.getIdForChild(child);
     }

     /** GuiListContainer needs a special context for proper id's */
     protected int defineContext () {
         int result = 0;          
         if (isListMode()) {
             // Context 1 in list mode, 0 otherwise.
             result = 1;
         }
         return result;        
     }
     
    /**
     * Fill list elements configuration
     */
    private void createListElements() {
        // Nothing happens outside list mode, where both tables are null.
        if (mListMode) {
        
            //Clear all elements
            mLabels.clear();
            mLines.clear();
            GuiRectangle scalRect = null;
            Rectangle rect = null;
            
            BasicComponentI[] components = getComponents();
            for (int i = 0; i < components.length; i++) {
                // Every child must implement GuiVComponentI; the cast throws otherwise.
                GuiVComponentI component = (GuiVComponentI)components[i];
                if (component instanceof GuiTextComponent
                    || component instanceof GuiLine) {
                    scalRect = component.calcLayout(component.getGuiBounds());
                    Insets parentInsets = mListPanel.getInsets();
                    // Keys are the layout bounds in pixels, shifted by the panel insets, e.g.
                    // layout (10,20) with left 2, top 4 gives the key (12,24).
                    rect = scalRect.toRectangle();
                    if (parentInsets != null) {
                        rect.x += parentInsets.left;
                        rect.y += parentInsets.top;
                    }
                    // Rectangle compares by value, so a later component with the same bounds
                    // replaces the earlier one in its table.
                    if (component instanceof GuiLine) {
                        mLines.put(rect, component);
                    }
                    else {
                        mLabels.put(rect, component);
                    }
                }
            }
                    
        }
    }
    
   /**
     * find component in list (labels hashtable), this method is also used from the JPopupMenu
     * @param x
     * @param y
     */
    public GuiVComponentI findGuiComponent(int x, int y) {
        if (mLabels == null) {
            return null;
        }
        // Hashtable enumeration order is not defined; with overlapping bounds, the first hit found
        // wins.
        Enumeration<Rectangle> en = mLabels.keys();
        while (en.hasMoreElements()) {
            Rectangle rect = en.nextElement();
            if (isInsideRectangle(x, y, rect)) {
                // The hit also becomes the active label bounds and clears any active line bounds.
                mActiveComponentBounds = rect;                
                mActiveLineBounds = null;
                return mLabels.get(rect);
            }            
        }
        return null;
    }
    
    /**
     * find component in list lines hashtable, 
     * set and paint rect if community line component found
     * this method is also used from the JPopupMenu
     * @param x 
     * @param y 
     */
    public GuiVComponentI findLineComponent(int x, int y) {
        if (mLines == null) {
            return null;
        }
        Enumeration<Rectangle> en = mLines.keys();
        while (en.hasMoreElements()) {
            Rectangle rect = en.nextElement();
            if (isInsideRectangle(x, y, rect)) {
                // A line hit becomes the active line, clears the label bounds and is highlighted
                // on the panel.
                mActiveLineBounds = rect;                
                mActiveComponentBounds = null;
                mListPanel.setLineRect(mActiveLineBounds);
                mListPanel.repaint();
                return mLines.get(rect);
            }            
        }
        return null;
    }
    
    /** 
     * Calc the 'click table' position from x and y.
     * @param x
     * @param y
     */
    public void calcClickPosition(int x, int y){
        // Converts one metric-1 unit to pixels (metric 3) to get the cell size, e.g. 8 by 16
        // pixels turns a click at (20,35) into cell (2,2).
        final int metric = GuiMetric.LIST;
        //Calc the cell line for the row.
        int cellHeight = GuiMetric.convertHeight (1, metric, GuiMetric.PIXEL);
        int cellWidth = GuiMetric.convertWidth (1, metric, GuiMetric.PIXEL);
        mClickPosition = new GuiPoint(x/cellWidth, y/cellHeight, metric);
    }
    
    /**
     * Start Editor, popup the editor
     * @params x The x position.
     * @params y The y position.
     */
    public Component startEditor(int x, int y){                

        // Also records the hit bounds; a miss stops any open editor and leaves mActiveEditor null.
        GuiVComponentI component = findGuiComponent(x, y);

        if (component == null) {
            stopEditor();
        }
        else {
            Enumeration<Rectangle> en = mLabels.keys();
            while (en.hasMoreElements()) {
                Rectangle rect = en.nextElement();
                if (isInsideRectangle(x, y, rect)) {
                    // These are the bounds createEditor places the editor on.
                    mActiveComponentBounds = rect;                    
                    mActiveLineBounds = null;
                }            
            }
    
            // The editor is rebuilt only when the hit component changes; clicking the same label
            // keeps the editor and its key adapter.
            if (component != mActiveComponent) {
                stopEditor();
                mActiveComponent = component; 
                createEditor(x, y);
                
                //Add key handling for text fields
                mTextFieldKeyAdapter = new TextFieldKeyAdapter(mActiveEditor);
                // stopEditor removes this listener again.
                mActiveEditor.addKeyListener(mTextFieldKeyAdapter);
            }                 
        }   
        
        // The trace text is built only when GLC tracing is on.
        if (T.race("GLC")) {
            GuiRectangle guirect = (mActiveComponent != null) ? mActiveComponent.getGuiBounds() : null;
            String text = "";
            String autoid = "";
            if (mActiveComponent != null) {
                autoid = GuiAutomationDispatcher.getTraceIdByObject(mActiveComponent);
                if (mActiveComponent instanceof GuiLabel) {
                    text = ((GuiLabel)mActiveComponent).getText();
                }                
            }
            T.race("GLC","GuiListContainer.startEditor x:" + x + " y:"+ y + " mActiveComponentBounds:" + mActiveComponentBounds + " GuiBounds:" + guirect + " text:\""  + text + "\"" + " autoid:" + autoid);
        } 
        
        // Null when no label was hit.
        return mActiveEditor;
    }
    
    /** Returns the active editor. */
    public SAPTextFieldRenderer getActiveEditor(){
        return mActiveEditor;
    }
    
    /** Create the component editor, called from startEditor, sets and adds the component */
    private void createEditor(int x, int y){
        //Focusable Label hinzufügen, damit der entsprechende Bereich auf der 
        //liste blau unterlegt wird.
        mListPanel.paintFocusableLabel(x ,y);
        //Editor erzeugen
        mActiveEditor =  (SAPTextFieldRenderer)mActiveComponent.createDefaultEditor();
        // The editor is added to the panel and placed on the active label bounds before it is
        // bound to the component.
        mListPanel.add(mActiveEditor);
        mActiveEditor.setBounds(mActiveComponentBounds);
        // notify the editor, that it is for a list element
        mActiveEditor = (SAPTextFieldRenderer) 
            mActiveEditor.getListElementEditorComponent(mActiveComponent);
        // the access listener is disabled while the editor takes the focus
        Runnable r = new Runnable(){
            public void run() {
                mListPanel.setAccessListenerEnabled(false);
                mActiveEditor.requestFocusInWindow();
                SwingUtilities.invokeLater(new Runnable(){
                    public void run() {
                        mListPanel.setAccessListenerEnabled(true);
                    }
                });
            }
        };
        try {
            // invokeAndWait throws when called on the event dispatch thread, so there the task
            // runs directly.
            if (!SwingUtilities.isEventDispatchThread()) {
                SwingUtilities.invokeAndWait(r);
            }
            else {
                r.run();
            }
        }
        catch (InterruptedException e) {
            // Failures are only traced; the component is still registered as focussed below.
            T.raceError("GuiListContainer.createEditor(): interrupted: " + e, e);
        }
        catch (InvocationTargetException e) {
            T.raceError("GuiListContainer.createEditor(): exception occured: " + e.getTargetException(), e.getTargetException());
        }

        mActiveComponent.registerFocussedComponent();
    }
    
    /*
     * @see com.sap.platin.r3.cfw.GuiVContainer#setupFromEditor(Component)
     */
    public void setupFromEditor(Component c) {
        // notify the editor, the component will destroyed
        stopEditor();
        // Stopping the editor first writes its value back before the superclass reads the editor.
        super.setupFromEditor(c);
    }
    
    /**
     * Destory Editors
     */
    public void stopEditor() {
        if (mActiveEditor != null) {            
            // The value is written back before the editor is unbound, loses its key listener and
            // leaves the panel.
            mActiveComponent.setupFromEditor(mActiveEditor);
            // notify the editor, that it is no longer 
            // for a list element
            mActiveEditor.removeListElementEditorComponent(mActiveComponent);
            mActiveEditor.removeKeyListener(mTextFieldKeyAdapter);
            mListPanel.remove(mActiveEditor);
            mActiveEditor = null;
            // Component must stay, if in focus;
            if (!mFocused) {
                mActiveComponent = null;
            }
        }
    }

    
    //============================================================
    //Event Handling Stuff
    //============================================================

    /**
     *  Forwards events to the registered listeners.
     * In the process the event is distributed into two different possible listener
     * @param e the event which should distribute
     */
    public void mousePressed(MouseEvent e) {
        
        if (T.race("GLC")) {
            T.race("GLC","GuiListContainer.mousePressed: " + e);
        }
        // Each press clears the old click position; only a press that hits neither a label nor a
        // line sets a new one.
        mClickPosition = null;
        if (mListMode) {
            // A line hit highlights the line and closes the editor; otherwise a label hit opens
            // one.
            if (findLineComponent(e.getX(), e.getY()) == null) {
                startEditor(e.getX(), e.getY());                                
            }
            else {
                mListPanel.requestFocusInWindow();
                stopEditor();
            }
            if (mActiveEditor != null) {
                // The press is passed on to the editor in its own coordinates so it can place the
                // caret; the paint comes first.
                MouseEvent event = SwingUtilities.convertMouseEvent(mAWTComponent, e, mActiveEditor);
                mActiveEditor.paint(mActiveEditor.getGraphics());
                mActiveEditor.dispatchEvent(event);                
            }            
            else {
                // With no editor open, the list itself takes focus and records the click cell for
                // getFocusChange.
                registerFocussedComponent();
                mListPanel.requestFocusInWindow();
                findLineComponent(e.getX(), e.getY());
                calcClickPosition(e.getX(), e.getY());
            }
            // Consumed in list mode, so the superclass never sees the press.
            e.consume();
        }
        else {
            super.mousePressed(e);
        }
    }
 
    /**
     *  Forwards events to the registered listeners.
     * In the process the event is distributed into two different possible listener
     * @param e the event which should distribute
     */
    public void mouseDragged(MouseEvent e) {

        if (mListMode) {
            if (mActiveEditor != null) {
                // Drags go straight to the editor's caret to extend the selection; this requires a
                // DefaultCaret.
                MouseEvent event = SwingUtilities.convertMouseEvent(mAWTComponent, e, mActiveEditor);
                ((DefaultCaret) mActiveEditor.getCaret()).mouseDragged(event);       
            }
        }
        super.mouseDragged(e);
    }
    
    /**
     *  Forwards events to the registered listeners.
     * In the process the event is distributed into two different possible listener
     * @param e the event which should distribute
     */
    public void mouseReleased(MouseEvent e) {

        if (T.race("GLC")) {
            T.race("GLC","GuiListContainer.mouseReleased: " + e);
        }
        
        // Releases reach the editor as well as the superclass.
        if (mListMode) {
            if (mActiveEditor != null) {
                MouseEvent event = SwingUtilities.convertMouseEvent(mAWTComponent, e, mActiveEditor);
                mActiveEditor.dispatchEvent(event);
            }
        }
        
        super.mouseReleased(e);
    }

    /**
     *  Forwards events to the registered listeners.
     * In the process the event is distributed into two different possible listener
     * @param e the event which should distribute
     */
    public void mouseClicked(MouseEvent e) {           
        // Only acts in list mode while this container holds the R3 focus; the superclass is never
        // called.
        if (mListMode  && getR3Focus() == this) {
            if (T.race("GLC")) {
                T.race("GLC","GuiListContainer.mouseClicked: " + e);
            }
            // A double click is sent to the parent container as an F2 key press.
            if (e.getClickCount() == 2) {
               
                KeyStroke keyStroke = KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0, false);
                GuiLocalKeyEvent localKeyEvent = new GuiLocalKeyEvent(this, keyStroke, null);
				getParentContainer().guiEventOccurred(localKeyEvent);
            }                     
        }         
    }
    
    /**
     *  Forwards events to the registered listeners.
     * In the process the event is distributed into two different possible listener
     * @param e the event which should distribute
     */
    public void mouseMoved(MouseEvent e) {
        if (mListMode) {
            ((SAPListPanel)mAWTComponent).processMouseMoved(e);
            if (mActiveEditor != null) {
                MouseEvent event = SwingUtilities.convertMouseEvent(mAWTComponent, e, mActiveEditor);
                mActiveEditor.dispatchEvent(event);
            }        
        }
        super.mouseMoved(e);
    }    
    
    /*
     * @see java.awt.event.MouseListener#mouseExited(MouseEvent)
     */
    public void mouseExited(MouseEvent e) {
        // The parent container must be a GuiFrameWindow; the cast throws otherwise.
        Component glassPane = ((GuiFrameWindow)getParentContainer()).getGlassPane();
        // do not switch Cursor back, if frame is covered by a modal Dialog
        if (mListMode && (glassPane == null || !glassPane.isVisible())) {
            getParentInfo().getFrameWindowRoot().setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        super.mouseExited(e);        
    }    

    //============================================================
    //Repaint and Focus
    //============================================================
    
    /**
     * @see com.sap.platin.r3.control.GuiScrollContainer#focusChild(GuiVComponent)
     */
    public void focusChild(GuiVComponent child){
        GuiRectangle scalRect = null;
        // Focus is requested even when the child is already active.
        getAWTComponent().requestFocus();
        // Nothing else changes when the child is already active.
        if (mActiveComponent != child){
            if (mActiveEditor != null) {
                stopEditor();
            }
            mActiveComponent = child;
            mFocused = true;
            if (child instanceof GuiLine) {
                mActiveComponentBounds = null;
                mActiveLineBounds = child.calcLayout().toRectangle();
                GuiLine line = (GuiLine)child;
                // The click position uses the line's GUI bounds in metric 1, with the offset added
                // along the line, e.g. bounds (4,10) with offset 3 give (4,13) when vertical and
                // (7,10) when horizontal.
                int offset = line.getOffset();
                if (line.isVertical()) {
                    mClickPosition = new GuiPoint(child.getGuiBounds().x,
                                                  child.getGuiBounds().y + offset,
                                                  GuiMetric.LIST);
                }
                else {
                    mClickPosition = new GuiPoint(child.getGuiBounds().x + offset,
                                                  child.getGuiBounds().y,
                                                  GuiMetric.LIST);
                }
                registerFocussedComponent();
            }
            else {
                // Same pixel bounds as the label keys in createListElements, so the editor covers
                // the label exactly.
                scalRect = mActiveComponent.calcLayout(mActiveComponent.getGuiBounds());
                Insets parentInsets = mListPanel.getInsets();
                mActiveComponentBounds = scalRect.toRectangle();
                if (parentInsets != null) {
                    mActiveComponentBounds.x += parentInsets.left;
                    mActiveComponentBounds.y += parentInsets.top;
                }
                createEditor(mActiveComponentBounds.x, mActiveComponentBounds.y);
                mActiveEditor.repaint();
            }
            mFocused = false;
        }
    }
    
    /** Return the actual bounds from an active component */
    public Rectangle getActiveComponentBounds(){
        return mActiveComponentBounds;
    }

    /** Return the actual bounds from an active line component */
    public Rectangle getActiveLineBounds(){
        return mActiveLineBounds;
    }

    
    //============================================================
    //Editor Menu PopUP
    //============================================================
    
    
    /**
     * @see com.sap.platin.r3.api.GuiListContainerProxyI#getTextInsideRectangleForChild
     */

    public String getTextInsideRectangleForChild(GuiTextComponent gc, Rectangle r, boolean preserveSpaces){

        // Returns "" when gc is not among the labels.
        Enumeration<Rectangle> e = mLabels.keys();
    	while (e.hasMoreElements()) {
			Rectangle rect = e.nextElement();
			GuiTextComponent element = (GuiTextComponent)mLabels.get(rect);
			if (element == gc) {
				int x = rect.x;
				int start = 0;
				int stop = 0;
				String text = gc.getText();
				FontMetrics fm = mListPanel.getFontMetrics(UIManager.getFont("fixedFont"));
				// Adds fixedFont widths from the label's left edge. start counts chars ending left
				// of r.x, stop those ending left of r's right edge; e.g. width 8, label x 0, r.x
				// 16, r.width 20, "abcdef" gives start 1, stop 4.
				for (int i=0; i<text.length(); i++) {
					x += fm.charWidth(text.charAt(i));
					if ( x < r.x ) {
						start = start + 1;
					}
					if ( x < r.x + r.width ) {
						stop = stop + 1;
					}
				}
				// stop grows by one to take in the partly covered char; the example gives "bcde".
				if ( stop < text.length() ) {
					stop = stop + 1;
				}
    	        if (preserveSpaces) {
					// make up for too small size of labels
					int x1 = Math.max(x, r.x);
					int x2 = Math.min(r.x + r.width, rect.x + rect.width);
					int spaceCount = GuiMetric.convertWidth(x2 - x1, GuiMetric.PIXEL, GuiMetric.CHARACTER);
					StringBuffer result = new StringBuffer();
					result.append(text.substring(start, stop));
					while (spaceCount-- > 0) {
						result.append(' ');
					}
					return result.toString();
    		    }
				else {
					return text.substring(start, stop);
				}
			}
    	}
        return "";
    }

    /*
     * @see com.sap.platin.r3.control.GuiButton#isDeepestSpyModeContainer
     */
    public boolean isDeepestSpyModeContainer(){
        return isListMode();
    }
    
    /*
     * @see com.sap.platin.r3.cfw.GuiVComponent#getSpyBounds(GuiVContainer,Point)
     */
    public Rectangle getSpyBounds(GuiVContainer inContainer, Point point){
        Point listPoint = null;
        Rectangle result = null;
        Rectangle listRect = null;        
        listPoint = inContainer.convertPointTo(mListPanel, point);
        // Edges count on both sides here; the last match in enumeration order wins, or null if
        // none.
        Enumeration<Rectangle> en = mLabels.keys();
        while (en.hasMoreElements()) {
            Rectangle rect = en.nextElement();
            if (listPoint.x >= rect.x 
               && listPoint.x <= rect.x + rect.width
               && listPoint.y >= rect.y 
               && listPoint.y <= rect.y + rect.height) {
                listRect = rect;
                result = inContainer.convertRectangleFrom(mListPanel, listRect);
            }        
        }
        return result;
    }

    public GuiVComponent getSpyComponent(GuiVContainer inContainer, Point point){
        Point listPoint = null;
        GuiVComponent result = null;
        listPoint = inContainer.convertPointTo(mListPanel, point);
        // Same inclusive test as getSpyBounds; the last match wins.
        Enumeration<Rectangle> en = mLabels.keys();
        while (en.hasMoreElements()) {
            Rectangle rect = en.nextElement();
            if (listPoint.x >= rect.x 
               && listPoint.x <= rect.x + rect.width
               && listPoint.y >= rect.y 
               && listPoint.y <= rect.y + rect.height) {
                result = (GuiVComponent)mLabels.get(rect);
            }        
        }
        return result;
    }


    /**
     * Get the spy bounds from a sub-component
     * @see com.sap.platin.r3.control.GuiButton#getSpyBoundsForChild
     */
    public Rectangle getSpyBoundsForChild(GuiVComponent child, Component inContainer, String innerObject){
        // Same inset shift as the label keys, then converted to inContainer coordinates.
        GuiRectangle childRect = child.calcLayout(child.getGuiBounds());
        Insets parentInsets = mListPanel.getInsets();
        Rectangle listRect = childRect.toRectangle();
        if (parentInsets != null) {
            listRect.x += parentInsets.left;
            listRect.y += parentInsets.top;
        }

        return SwingUtilities.convertRectangle(mListPanel, listRect, inContainer);
        
    }

    /**
     * Do nothing.
     * @see com.sap.platin.r3.control.GuiButton#visualize
     */
    public void visualize(boolean on, String innerObject){
    }
    
    /**
     * @see com.sap.platin.r3.cfw.GuiVComponent#getCurrentGuiBounds(int)
     */
    public GuiRectangle getCurrentGuiBounds(int metric){
       // Make sure actual bounds are returned be seeing scrolling, even if 
       // target metric was pixel
       GuiRectangle rectangle = new GuiRectangle(mAWTComponent.getBounds(), GuiMetric.PIXEL);
       // The bounds start as pixels (metric 3) from the AWT component and are converted only for
       // another metric.
       if (metric == GuiMetric.PIXEL){           
           return rectangle;
       }
       else {
           return GuiMetric.convertMetric(rectangle, rectangle.metric, metric);
       }
    }

    /**
     * Check whether a point is inside a rectangle
     * @param x the x position
     * @param y the y position
     * @param rect the rectangle to be checked
     */
    private boolean isInsideRectangle(int x, int y, Rectangle rect) {
        // Right edge is outside, bottom edge inside, e.g. for (0,0,10,10) the point (10,5) misses
        // and (5,10) hits.
        if (x >= rect.x 
            && x < rect.x + rect.width
            && y >= rect.y 
            && y <= rect.y + rect.height) {
            return true;
        }
        return false;
    }

    //============================================================
    //GuiListFocus support
    //============================================================

    /**
     * Apply changes to active component in this container.
     *
     * @param  child                   Currently active component.
     */
     public void setupChildFromModel(GuiVComponent child) {
         // Only the active component is pushed into the open editor.
         if (child == mActiveComponent) {
             child.setupComponent(mActiveEditor);
         }
     }

    /**
     * Additional keyboard handling for text field: a text selection
     * is removed when the user presses the left or right key.
     */
    class TextFieldKeyAdapter extends KeyAdapter {
        
        /** The text field */
        JTextComponent mEditor;
        
        /** Produce a new text field key adapter */
        public TextFieldKeyAdapter(JTextComponent editor) {
            mEditor = editor;
        }
        
        /*
         * @see java.awt.event.KeyListener#keyPressed(java.awt.event.KeyEvent)
         */
        public void keyPressed(KeyEvent e) {
            // Runs before the field's own arrow handling, which moves the caret one more step,
            // e.g. with 3..7 selected, LEFT sets 4 and lands on 3, RIGHT sets 6 and lands on 7.
            if (mEditor.getSelectedText() != null 
                && e.getModifiers() == 0) {
                if (e.getKeyCode() == KeyEvent.VK_LEFT) {
                    mEditor.setCaretPosition(mEditor.getSelectionStart() + 1);
                }
                if (e.getKeyCode() == KeyEvent.VK_RIGHT) {
                    mEditor.setCaretPosition(mEditor.getSelectionEnd() - 1);
                }
            }
            super.keyPressed(e);
        }
    }
    
}
