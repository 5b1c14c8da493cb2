/*
 * Supplies the Swing look-and-feel delegate for SAP scroll panes. It sets borders from client
 * properties, adds a state bit for panes inside inactive frames, and steers mouse-wheel and Page
 * Up/Down/Home/End scrolling. Keyboard scrolling first offers the keystroke to the frame window
 * through processFKeyAction, and only moves the viewport itself when the window does not take it.
 * One action map, built on the first install and stored in the look-and-feel defaults, is shared
 * by every pane. When the vertical bar is host-scrolled, the change listener leaves the viewport
 * alone, and keyboard actions compute offsets from the bar converted from dynpro to pixel units.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.plaf.synth.NovaScrollPaneUI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.r3.cfw.event.GuiLocalKeyEvent;
import com.sap.platin.r3.control.GuiFrameWindow;
import com.sap.platin.r3.control.sapawt.SAPScrollBar;
import com.sap.platin.r3.control.sapawt.SAPScrollPane;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Frame;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;
import java.awt.event.MouseWheelEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BoundedRangeModel;
import javax.swing.InputMap;
import javax.swing.JComponent;
import javax.swing.JRootPane;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.KeyStroke;
import javax.swing.Scrollable;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.ActionMapUIResource;
import javax.swing.plaf.ComponentUI;

import sun.swing.DefaultLookup;

/**
 * Expects the pane to be an SAPScrollPane with SAPScrollBar bars, because several methods cast to
 * those types.
 */
public class SAPNovaScrollPaneUI extends NovaScrollPaneUI  {

    /** Foward direction */
	public static final int FORWARD = 1;
    /** Backward direction */
    public static final int BACKWARD = -1;
    
    /** Perforce version */
    static final public String __PerforceId =
     "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/plaf/nova/SAPNovaScrollPaneUI.java#1 $";

	public static ComponentUI createUI(JComponent x) {
		return new SAPNovaScrollPaneUI();
	}

    public void installUI(JComponent c) {
        super.installUI(c);
		// Made non-opaque before the border is chosen from the pane's current client properties.
		c.setOpaque(false);
		updateBorder();
	}
    
    protected void installDefaults(JScrollPane scrollpane) {
        super.installDefaults(scrollpane);
        scrollpane.putClientProperty("borderType", 3);
    }

	public void installListeners(JScrollPane scrollPane) {
		super.installListeners(scrollPane);
		// Registers this delegate for property changes so that updates of context, borderPainted
		// and flavour reach propertyChange; uninstallListeners removes it again.
		scrollpane.addPropertyChangeListener(this);
	}
    
    public void uninstallListeners(JScrollPane scrollPane) {
        super.uninstallListeners(scrollPane);
        scrollpane.removePropertyChangeListener(this);
    }    


    /**
     * Adds the 0x20000 bit to the inherited state when the root pane's parent is a Frame that is
     * not active. A pane with no root pane, or whose root pane sits in another container type,
     * keeps the inherited state.
     */
    protected int getComponentState(JComponent c) {
        int retVal = super.getComponentState(c);
        // graying popup scrollpanes if popup not active
        if (c.getRootPane() != null) {
            Container cont = c.getRootPane().getParent();
        if ((cont instanceof Frame) && !((Frame)cont).isActive()) {
                retVal |= 0x20000;
            }
        }
        return retVal;
    }

	/**
	 * Returns false, which skips the default wheel handling, when the bar that would be used is
	 * visible and host-scrolling. That bar is the vertical one if it is visible, otherwise the
	 * horizontal one. With no visible bar the method returns true.
	 */
	protected boolean useDefaultMouseHandler() {
		boolean retVal = true;
		JScrollBar toScroll = scrollpane.getVerticalScrollBar();
		if (toScroll == null || !toScroll.isVisible()) {
			toScroll = scrollpane.getHorizontalScrollBar();
		}
		if (toScroll != null && toScroll.isVisible()) {
			if (((SAPScrollBar)toScroll).isHostScrolling()) {
					retVal = false;
			}
		}
		return retVal;	
	}
	
	 /**
	  * Scrolls the visible vertical bar, or the visible horizontal bar when there is none. With
	  * neither visible, the event goes to checkMouseWheelContainer. Nothing happens when wheel
	  * scrolling is disabled or the scroll amount is zero.
	  */
	 protected void handeMouseWheelMove(MouseWheelEvent e) {
        if (scrollpane.isWheelScrollingEnabled() && (e.getScrollAmount() != 0)) {
            JScrollBar toScroll = scrollpane.getVerticalScrollBar();
            int direction = 0;
            if (toScroll == null || !toScroll.isVisible()) {  
                // No visible vscrollbar -> use hscrollbar
                toScroll = scrollpane.getHorizontalScrollBar();
                if (toScroll == null || !toScroll.isVisible()) {
                    // No visible hscrollbar eventually look for embedded container
                    checkMouseWheelContainer(e);                
                    return;
                }
            }
            // A zero rotation has no direction, so it is ignored rather than treated as forward.
            if (e.getWheelRotation() == 0) {
                return;
            }
            // Negative rotation (wheel turned away from the user) scrolls backward. For example,
            // rotation -2 gives BACKWARD; the number of units comes from getScrollAmount, not from
            // the rotation.
            direction = e.getWheelRotation() < 0 ? BACKWARD : FORWARD;
            // Unit scrolls pass the scroll amount on as a unit count; block scrolls pass only the
            // direction.
            if (e.getScrollType() == MouseWheelEvent.WHEEL_UNIT_SCROLL) {
                SAPNovaScrollBarUI.scrollByUnits(toScroll, direction, e.getScrollAmount());
            }
            else if (e.getScrollType() == MouseWheelEvent.WHEEL_BLOCK_SCROLL) {
                SAPNovaScrollBarUI.scrollByBlock(toScroll, direction);
            }
        }

    }    
    
	/**
	 * Checks client properties in priority order: a DynproSplitter left or right context wins over
	 * borderPainted. With none of them set, the border is removed.
	 */
	protected void updateBorder() {
		if ("DynproSplitter.leftBorder".equals(scrollpane.getClientProperty("context"))) {
			scrollpane.setBorder(SystemHueShift.getBorder(scrollpane, "DynproSplitter.leftBorder"));
		}		
		else if ("DynproSplitter.rightBorder".equals(scrollpane.getClientProperty("context"))) {
			scrollpane.setBorder(SystemHueShift.getBorder(scrollpane, "DynproSplitter.rightBorder"));
		}
		else if (Boolean.TRUE.equals(scrollpane.getClientProperty("borderPainted"))) {
			scrollpane.setBorder(SystemHueShift.getBorder(scrollpane, "ScrollPane.border"));
		}
		else {
			scrollpane.setBorder(null);				
		}
	}


	/**
	 * Context and borderPainted changes re-run updateBorder; a flavour change restyles the pane
	 * that fired the event.
	 */
	public void propertyChange(PropertyChangeEvent evt) {
		String propName = evt.getPropertyName();
		if (propName.equals("context") || propName.equals("borderPainted")) {
			updateBorder();
		}
        else if("flavour".equals(propName)){
            updateStyle((JScrollPane)evt.getSource());
        }
	}
    
    protected void installKeyboardActions(JScrollPane c) {
        super.installKeyboardActions(c);
          
        // Copy the registered ScrollPane actions once and add the SAP scroll actions
        ActionMap map = (ActionMap)UIManager.get("ScrollPane.actionMap"); //$NON-NLS-1$
        // The SAP map is built only when the look-and-feel defaults do not yet hold one. Later
        // installs reuse the stored map, so all panes share the same action instances.
        ActionMap sapMap = (ActionMap)UIManager.get("SAPScrollPane.actionMap"); //$NON-NLS-1$
        if (sapMap == null) {
            sapMap = new ActionMapUIResource();
            // Locks the base ScrollPane map while copying every key. It then replaces the scroll
            // up/down/home/end entries with SAP actions that first offer the key to the frame
            // window.
            synchronized(map) {
                Object[] allKeys = map.allKeys();
                for (int i=0; i<allKeys.length; i++) {
                    sapMap.put(allKeys[i],map.get(allKeys[i]));
                }
                //keyboard-handler for f-key rerouting - site 2 
                sapMap.put("scrollUp", new VerticalScrollAction(BACKWARD)); //$NON-NLS-1$ 
                sapMap.put("scrollDown", new VerticalScrollAction(FORWARD)); //$NON-NLS-1$
                //keyboard-handler for f-key rerouting - site 3  
                sapMap.put("scrollHome", new VerticalHomeEndAction(BACKWARD)); //$NON-NLS-1$
                sapMap.put("scrollEnd", new VerticalHomeEndAction(FORWARD)); //$NON-NLS-1$               
            }       
            // Stored in the look-and-feel defaults so that the next install finds it and skips the
            // copy.
            UIManager.getLookAndFeelDefaults().put("SAPScrollPane.actionMap",sapMap); //$NON-NLS-1$
        }          
        // Installed as the pane's UI action map, replacing the one the superclass set.
        SwingUtilities.replaceUIActionMap(c, sapMap);  
        
    }
        
    /**
     * Only WHEN_ANCESTOR_OF_FOCUSED_COMPONENT has a map; other conditions return null. A
     * right-to-left pane gets the RightToLeft map, if one is defined, with the base map as its
     * parent. Its bindings then override, and other keys fall through to the base map.
     */
    InputMap getInputMap(int condition) {
          if (condition == JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT) {
              InputMap keyMap = (InputMap)DefaultLookup.get(scrollpane, this,
                                                   "ScrollPane.ancestorInputMap");
              InputMap rtlKeyMap;
                  
              if (!scrollpane.getComponentOrientation().isLeftToRight() &&
                  ((rtlKeyMap = (InputMap)DefaultLookup.get
                      (scrollpane, this,
                       "ScrollPane.ancestorInputMap.RightToLeft")) != null)) {
                  rtlKeyMap.setParent(keyMap);
                  keyMap = rtlKeyMap;
              }
              return keyMap;
          }
          return null;
    }
    
    
    
    
    /* (non-Javadoc)
	 * @see javax.swing.plaf.basic.BasicScrollPaneUI#createVSBChangeListener()
	 */
	protected ChangeListener createVSBChangeListener() {
		// Replaces the default listener so that changes of the vertical bar do not move the
		// viewport while the host scrolls.
		return new SAPVSBChangeListener();
	}

	/**
     * This ChangeListener changes the vertical SAPScrollPane's native
     * ScrollBar.
     * 
     */
    private class SAPVSBChangeListener implements ChangeListener {
        /**
         * This method will set the viewport's position in the y coordinate
         * to the vertical ScrollBar's value, unless the host scrolls.
         *
         * @param e The change event from the ScrollBar, i.e. the "value" has been changed (scrolled)
         */
        
        public void stateChanged(ChangeEvent e) {   
			SAPScrollPane sp = (SAPScrollPane)scrollpane;    
			JViewport viewport = scrollpane.getViewport();
            if (viewport != null){
                BoundedRangeModel model = (BoundedRangeModel)e.getSource();
                Point p = viewport.getViewPosition();
                // Only y follows the bar's value; x is kept from the current view position, so
                // horizontal scrolling is unaffected.
                p.y = model.getValue();                
				if (!sp.isVHostScrolling()) {
					viewport.setViewPosition(p);
				}
            }    
        }
    }
    
    /**
     * Keybord-handler for f-key rerouting - site 3
     *
     */
    private class VerticalHomeEndAction extends AbstractAction {
        /**
         * BACKWARD selects Home, FORWARD selects End.
         */
        private int mScrollDirection ;
        /**
         * C'tor
         * @param direction the scroll-direction
         */
        public VerticalHomeEndAction (int direction) {
            super ();
            mScrollDirection = direction;
        }
        
        /**
         * Home-End-handler, if f-key registered, reroute event to backend
         * otherwise scroll View according to view-direction
         * @param e the scroll-event
         */
        public void actionPerformed (ActionEvent e) {
            JScrollPane scrollpane = (JScrollPane)e.getSource();
            JViewport vp = scrollpane.getViewport();
            Point newVP = null;
            //First check if key is configured for backend (site 3)
            KeyStroke fKeyStroke =
                mScrollDirection == FORWARD ? KeyStroke.getKeyStroke(KeyEvent.VK_END, 0) :
                    KeyStroke.getKeyStroke(KeyEvent.VK_HOME, 0); 
            // The Home or End keystroke is offered to the frame window first; if the window takes
            // it, the viewport is not moved.
            boolean isVKeyRegistered = processFKeyAction(scrollpane,fKeyStroke);

            if (isVKeyRegistered) {
                // if registered, do not handle natively
                return;
            }
            if ((vp != null) && (vp.getView() != null)) {
                if (mScrollDirection == BACKWARD) {
                    newVP = calculateHomePoint(scrollpane);
                }
                else {
                    newVP = calculateEndPoint(scrollpane);
                }
            }
            vp.setViewPosition(newVP);
        }
        /**
         * Calculates the view-start position based on scroll type
         * (view or host)
         * @param jp the scrollpane
         * @return the scroll-point
         */
        private Point calculateHomePoint (JScrollPane jp) {
            SAPScrollPane sp = (SAPScrollPane)jp;     
            boolean isHostVScrolling =  sp.isVHostScrolling();
            JViewport vp = sp.getViewport();
            Rectangle visRect = vp.getViewRect();          
            Point ret = null;
            // View scrolling keeps the horizontal position and moves to the top.
            if (!isHostVScrolling) {
                ret = new Point(visRect.x, 0);
            }
            //host scrolling
            else {
                // Host scrolling yields the negated bar value converted from dynpro to pixel
                // units, with x reset to 0.
                SAPScrollBar vsb = sp.getVerticalSAPScrollBar();              
                int value = GuiMetric.convertHeight(vsb.getValue(), GuiMetric.DYNPRO, GuiMetric.PIXEL);
                ret = new Point(0, -value);
            } 
            return ret;
        }
        
        /**
         * Calculates the view-end position based on scroll type
         * (view or host)
         * @param jp the scrollpane
         * @return the scroll-point
         */
        private Point calculateEndPoint (JScrollPane jp) {
            SAPScrollPane sp = (SAPScrollPane) jp;     
            boolean isHostVScrolling =  sp.isVHostScrolling();
            JViewport vp = sp.getViewport();         
            Rectangle visRect = vp.getViewRect();        
            Rectangle viewBounds = vp.getView().getBounds();
            Point ret = null;
            //view scrolling
            if (!isHostVScrolling) {
                // End for view scrolling is the view height minus the visible height. For example,
                // a 1000-pixel view seen through 300 pixels ends at y = 700.
                ret = new Point(visRect.x, (viewBounds.height - visRect.height));
            }
            //host scrolling
            else {
                SAPScrollBar vsb = sp.getVerticalSAPScrollBar();              
                // With host scrolling, y is the pixel distance from the bar's current value to its
                // maximum, both converted from dynpro units.
                int max = GuiMetric.convertHeight(vsb.getMaximum(), GuiMetric.DYNPRO, GuiMetric.PIXEL);
                int value = GuiMetric.convertHeight(vsb.getValue(), GuiMetric.DYNPRO, GuiMetric.PIXEL);
                ret = new Point(0, (max - value));
            }
            return ret;
        }
    }
             
    /**
     * Keybord-handler for f-key rerouting - site 2
     *
     */
    private class VerticalScrollAction extends AbstractAction {
        /**
         * FORWARD selects Page Down, BACKWARD Page Up.
         */
        private int mScrollDirection ;
        /**
         * C'tor
         * @param direction the scroll-direction
         */
        public VerticalScrollAction (int direction) {
            super ();
            mScrollDirection = direction;
        }
    
        /**
        * PgUp-PgDown-handler, if f-key registered, reroute event to backend
        * otherwise scroll View according to view-direction
        * @param e the scroll-event
        */
        public void actionPerformed (ActionEvent e) {
            SAPScrollPane sp = (SAPScrollPane)e.getSource();
            JViewport vp = sp.getViewport();
            Point newVP = null;
            //First check if key is configured for backend (site 2)
            KeyStroke fKeyStroke =
                mScrollDirection == FORWARD ?
                    KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_DOWN, 0) :
                    KeyStroke.getKeyStroke(KeyEvent.VK_PAGE_UP, 0);
            // As with Home/End, a keystroke the frame window accepts ends the action here.
            boolean isVKeyRegistered = processFKeyAction(sp, fKeyStroke);
            if (isVKeyRegistered) {
                // if registered, do not handle natively
                return;
            }
            if ((vp != null) && (vp.getView() != null)) {
                newVP = calculatePagePoint(sp, mScrollDirection);
                vp.setViewPosition(newVP);
            }          
        }  
        /**
         * Calculates the next page position based on scroll-direction
         * @param sp the scrollpane
         * @param direction the scroll-direction
         * @return the calculated position
         */
        private Point calculatePagePoint (SAPScrollPane sp, int direction) {
            boolean isHostVScrolling =  sp.isVHostScrolling();
            JViewport vp = sp.getViewport();
            Rectangle visRect = vp.getViewRect();  
            Component view = vp.getView();
            int viewHeight = view.getHeight();
            Point ret = null;
            int vAmount = 0;
            //view scrolling (Listbox)
            if (!isHostVScrolling) {
                // A Scrollable view supplies its own block increment; other views page by the
                // visible height.
                if (view instanceof Scrollable) {
                    vAmount = ((Scrollable)view).getScrollableBlockIncrement(visRect,
												 SwingConstants.VERTICAL, direction);
                } 
                else {
                    vAmount = visRect.height;
                }
                // Example: y 900 with a page of 300, moving forward in a 1000-pixel view, gives
                // 1200. That is not below the view height, so y stays at 900. Moving backward from
                // y 100 gives -200, which is clamped to 0.
                int newY = visRect.y + (vAmount * direction);
                if(newY >= viewHeight){
                    newY = visRect.y;
                }                
                if (newY < 0) {
                    newY = 0;
                }
                ret = new Point(visRect.x, newY);
            }
            //host scrolling (Table)
            else {
                SAPScrollBar vsb = sp.getVerticalSAPScrollBar();              
                int tableHeight = GuiMetric.convertHeight(vsb.getVisibleAmount(), GuiMetric.DYNPRO, GuiMetric.PIXEL);
                // Host scrolling returns only a relative offset: the bar's visible amount in
                // pixels, signed by direction, with x at 0.
                ret = new Point(0,(tableHeight*direction));
            }
            return ret;
        }    
    }
    
    
    /**
     * Static helper method for keyboard-handler for f-key rerouting
     * 
     * @param sp the scrollpane
     * @param keyStroke the keystroke
     * @return true, if fKey registered, otherwise false
     */
    private static boolean processFKeyAction(JScrollPane sp, KeyStroke keyStroke) {
        // Returns true only when the pane's root pane holds a GuiFrameWindow under
        // GUIWindowController and that window allows the keystroke. In that case a
        // GuiLocalKeyEvent for the stroke is sent to the window, and the caller skips local
        // scrolling.
        JRootPane rootPane = SwingUtilities.getRootPane(sp);
        if (rootPane != null) {
            GuiFrameWindow guiWindow = (GuiFrameWindow)rootPane.getClientProperty("GUIWindowController"); //$NON-NLS-1$
            if (guiWindow != null && guiWindow.isFKeyStrokeAllowed(keyStroke)) { 
                T.race("SSP", "SAPScrollPane fires VKey-Event for backend.");   //$NON-NLS-1$ //$NON-NLS-2$
                GuiEventI vKeyEvent = new GuiLocalKeyEvent(guiWindow, keyStroke, null);
                guiWindow.guiEventOccurred(vKeyEvent);
                return true;
            }
        }
        return false;
    } 


}
