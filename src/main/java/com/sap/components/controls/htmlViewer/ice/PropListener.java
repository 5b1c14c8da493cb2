package com.sap.components.controls.htmlViewer.ice;

import com.sap.platin.trace.T;

import ice.pilots.html4.ThePilot;
import ice.storm.Pilot;
import ice.storm.StormBase;
import ice.storm.Viewport;

import java.awt.Color;
import java.awt.Container;
import java.awt.Font;
import java.awt.Frame;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.HierarchyEvent;
import java.awt.event.HierarchyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

import javax.swing.SwingUtilities;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.events.Event;
import org.w3c.dom.events.EventListener;
import org.w3c.dom.events.MouseEvent;

class PropListener implements PropertyChangeListener {
   private StormBase mStorm;
   /** The tooltip of each viewport; held weakly, so a closed viewport is not kept. */
   private Map<Viewport, WeakReference<Tooltip>> mTooltips = new WeakHashMap<Viewport, WeakReference<Tooltip>>();

   public PropListener(StormBase s) {
      mStorm = s;
   }

   public void propertyChange(PropertyChangeEvent e) {
      // Assumes the event source is a Viewport.
      final Viewport v = (Viewport)e.getSource();
      String name = e.getPropertyName();

      if(name.equals("pilotLoading")) {
         String val = (String)e.getNewValue();
         // Acts only when a pilot has finished loading.
         if(val.equals("end")) {
            final Pilot p = v.getPilot();
            final Container c = v.getContainer();

            if(p instanceof ThePilot == false || c == null) { 
            	return;
            }
            
            // register the tooltip once the container is showing
            if (c.isShowing()) {
          		registerTooltip(v, p, c);
            } else {
				// Waits for the first showing change, registers once, then removes itself.
				c.addHierarchyListener(new HierarchyListener() {
					public void hierarchyChanged(HierarchyEvent e) {
						if (e.getID() == HierarchyEvent.HIERARCHY_CHANGED
								&& (e.getChangeFlags() & HierarchyEvent.SHOWING_CHANGED) == HierarchyEvent.SHOWING_CHANGED) {
	                 		registerTooltip(v, p, c);
							c.removeHierarchyListener(this);
						}
					}
				});
            }
         }
      }
   }

   private void registerTooltip(final Viewport v, final Pilot p, final Container c) {
		WeakReference<Tooltip> held = mTooltips.get(v);
		Tooltip old = (held != null) ? held.get() : null;
		if (old != null) {
			// The pilot keeps its DOM listeners from load to load, so its tooltip is still registered.
			if (old.mPilot == p) {
				return;
			}
			// The viewport has a new pilot; the tooltip of the former one is released.
			old.dispose();
		}
		Window w = null;
		if (c != null) {
			w = SwingUtilities.getWindowAncestor(c);
		}
		if (w == null) {
			T.raceError("MSIE.PropListener.propertyChange() - Wasn't able to find valid window root for tooltip. This might cause shutdown problems of GUI!");
			// A fresh Frame serves as the owner when no ancestor window is found.
			w = new Frame();
		}
		
		/* there is a pilot, it is a ice.pilots.html4.ThePilot and has a
		 * container. then we can add a tooltip listener!
		 */
		Tooltip tooltip = new Tooltip(w, v);
		tooltip.mPilot = p;
		mTooltips.put(v, new WeakReference<Tooltip>(tooltip));
		ThePilot pp = (ThePilot)p;
		// One Tooltip per pilot, for both mouseover and mouseout.
		pp.addPersistentDOMEventListener("mouseover", tooltip, true);
		pp.addPersistentDOMEventListener("mouseout", tooltip, true);
   }

   public void setStormBase(StormBase s) {
      mStorm = s;
   }

   class Tooltip extends Window implements EventListener,
                                           PropertyChangeListener {
      private Viewport mViewport;
      private Pilot mPilot;
      private MultiLabel myLabel;
      private Node currentTooltipNode;

      public Tooltip(Window w, Viewport v) {
         super(w);
         setSize(200, 30);
         setBackground(new Color(255, 255, 225));
         enableEvents(0);
         myLabel = new MultiLabel();
         myLabel.setFont(new Font("SansSerif", Font.PLAIN, 12));
         mViewport = v;
         // Lets the tooltip hide itself when the viewport requests new content.
         mViewport.addPropertyChangeListener(this);
         add(myLabel);
      }

       /**
        * Checks whether the window of the viewport's (=pilot) container is
        * currently focused.
        * 
        * @return true - if the Viewport's Window is the one, that is currently focused.
        * 		false - else		  		
        */
      private boolean isPilotInFocusedWindow() {
    	  if(mViewport != null) {
    		  Container viewContainer = mViewport.getContainer();
    		  if( viewContainer != null) {
    			  Window w = SwingUtilities.getWindowAncestor(viewContainer);
    			  return w != null && w.isFocused();
    		  }
    	  }
    	  return false;
    }

      /**
       * Releases the viewport listener and the label before disposing the window.
       */
      public void dispose() {
    	  currentTooltipNode = null;
    	  if(mViewport != null) {
    		  mViewport.removePropertyChangeListener(this);
    	  }
    	  mViewport = null;
    	  myLabel = null;
    	  super.dispose();
      }
      
      public void propertyChange(PropertyChangeEvent e) {
         if(e.getPropertyName().equals("contentLoading")) {
            String val = (String)e.getNewValue();
            if(val.equals("request")) {
               // A pending tooltip from the previous page is hidden when a new page is requested.
               setVisible(false);
            }
         }
      }

      class Shower implements Runnable, PropertyChangeListener {
         Tooltip master;
         Node tooltipNode;
         String title;
         int eventX;
         int eventY;

         Shower(Tooltip master,
                Node tooltipNode,
                String title,
                int eventX,
                int eventY) {
            this.master = master;
            this.tooltipNode = tooltipNode;
            this.title = title;
            this.eventX = eventX;
            this.eventY = eventY;
         }

         public void run() {
            // After the delay, the tooltip is shown only if the pointer is still on the same node;
            // a stale Shower does nothing.
            if(master.currentTooltipNode == tooltipNode) {
	           KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
               master.myLabel.setText(title, true);
               master.myLabel.invalidate();
               master.invalidate();
               master.pack();
               // Placed 5 px right of and below the pointer's screen position.
               master.setLocation(eventX + 5, eventY + 5);
               master.setVisible(true);
               /* 
                *  add a property change listener on the KeyboardFocusManager to react
                *  when the focused window changes
                */
	           kfm.addPropertyChangeListener("focusedWindow", this);
            }
         }

         public void propertyChange(PropertyChangeEvent evt) {
	           KeyboardFocusManager kfm = KeyboardFocusManager.getCurrentKeyboardFocusManager();
               // Any change of focused window hides the tooltip.
               master.setVisible(false);;
               kfm.removePropertyChangeListener("focusedWindow", this);
         }
      }

      public void handleEvent(Event e) {
         MouseEvent de = (MouseEvent)e;
         String eventType = de.getType();
         Node n = (Node)de.getTarget();

         if(eventType.equals("mouseover") || eventType.equals("mouseout")) {
            /* mouse enter/exit
             */
            String title = null;
            // Walks from the target up through its ancestors. The first element with a non-blank
            // title, or alt when title is null or empty, stops the walk; if none has one, n ends as null.
            for(; n != null; n = n.getParentNode()) {
               if(n instanceof Element) {
                  Element elm = (Element)n;
                  title = elm.getAttribute("title");
                  if(title == null || title.length() == 0) {
                     title = elm.getAttribute("alt");
                  }
                  if(title != null) {
                     title = title.trim();
                     if(title.length() != 0) {
                        break;
                     }
                  }
               }
            }
            // No tooltip is shown while the viewport's window lacks focus; resetting the node lets
            // the next event start over.
            if(!isPilotInFocusedWindow()) {
                /* 
                 * Hide the tooltip if the pilot's window is not focused.
                 */
                setVisible(false);
            	currentTooltipNode = null;
                return;
            }
            // A new node schedules a Shower. A repeated event on the same node, such as the
            // mouseout, hides the tooltip instead.
            if(currentTooltipNode != n) {
               currentTooltipNode = n;
               if(n != null) {
                  // Delayed by 500 ms; Shower.run checks that the node is still current.
                  mStorm.runOnEventThreadLater(new Shower(this,
                                                          n,
                                                          title,
                                                          de.getScreenX(),
                                                          de.getScreenY()), 500);
               }
               else {
                  setVisible(false);
               }
            }
            else {
               setVisible(false);
            }
         }
      }
   }
}
