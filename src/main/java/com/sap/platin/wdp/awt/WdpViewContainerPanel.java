package com.sap.platin.wdp.awt;

import com.sap.platin.base.awt.ContextMenuHandlerI;
import com.sap.platin.wdp.awt.layout.NullLayout;
import com.sap.platin.wdp.control.Standard.ViewContainerUIElementViewI;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;

import java.awt.Dimension;
import java.util.EventListener;

/**
 * UI representation of the ViewContainerUIElement.
 */
public class WdpViewContainerPanel
       extends
          WdpPanel
       implements
          ViewContainerUIElementViewI,
          WdpStateChangedSourceI,
          ContextMenuHandlerI,
          WdpComponentSizeI
{
   /**
    * Perforce Meta-Information
    */
   public static final String _PerforceId =
      "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/awt/WdpViewContainerPanel.java#1 $";

   /**
    * String identifier of the associated UI delegate class.
    */
   private static final String uiClassID = "WdpPanelUI";

   //-----------------------------------------------
   //   Constructor
   //-----------------------------------------------

   /**
    * Default constructor for the dynpro panel.
    */
   public WdpViewContainerPanel()
   {
      // Not opaque, so the parent's background shows through wherever no child paints.
      setOpaque(false);
      init();
   }

   //-----------------------------------------------
   //   JComponent specific methods
   //-----------------------------------------------

   /**
    * Return the UIDelegate class identifier.
    * Returns the identifier of the UI class that is used to
    * display this component (look and feel UI class).
    *
    * @return UIDelegate class identifier
    *
    */
   public String getUIClassID()
   {
      return uiClassID;
   }

   //-----------------------------------------------
   //   Public methods
   //-----------------------------------------------

   /**
    * This method initializes the dynpro panel by setting a NullLayout
    * (no positioning).
    */
   public void init()
   {
      this.setLayout(new NullLayout());
   }

   /**
    * Add a WdpStateChangedListener to react on ui events.
    *
    * @param l                  the <code>WdpStateChangedListener</code>
    */
   public void addStateChangedListener(WdpStateChangedListener l)
   {
      listenerList.add(WdpStateChangedListener.class, l);
   }

   /**
    * Remove a WdpStateChangedListener to stop reaction on ui events.
    *
    * @param l                  the <code>WdpStateChangedListener</code>
    */
   public void removeStateChangedListener(WdpStateChangedListener l)
   {
      listenerList.remove(WdpStateChangedListener.class, l);
   }

   /**
    * Dispatches the given event to all registered
    * <code>WdpStateChangedListener</code>s.
    *
    * @param ev                 the event to dispatch
    */
   protected void fireWdpStateChanged(WdpStateChangedEvent ev)
   {
      // Listeners are notified last-registered first, and the second argument is always null.
      // Without listeners the event is dropped.
      EventListener[] listeners =
         listenerList.getListeners(WdpStateChangedListener.class);

      // distribute the event to each listener, starting from the end of the array
      for (int i = listeners.length - 1; i >= 0; --i) {
         ((WdpStateChangedListener)listeners[i]).wdpStateChanged(ev, null);
      }
   }


   /**
    * Create and dispatch an event if a context menu is opened for
    * this view.
    *
    * @param x                  x-position of the requested context menu
    * @param y                  y-position of the requested context menu
    */
   public void handleContextMenu(int x, int y)
   {
      // The id -1000 is passed on unchanged. x is added before y, so listeners read the position
      // by parameter order.
      WdpStateChangedEvent ev = new WdpStateChangedEvent(this, -1000);
      ev.addParameter(new Integer(x));
      ev.addParameter(new Integer(y));
      fireWdpStateChanged(ev);

   }

   /**
    * Returns the size of this component: the given parent width and the
    * preferred height.
    *
    * @param width              parent width
    * @param height             parent height
    * @return                   size
    */
   public Dimension getWdpSize(int width, int height)
   {
      // Only the parent width is used; the given height is ignored. Example: parent 800 x 600 and
      // preferred height 120 give 800 x 120.
      return new Dimension(width, getPreferredSize().height);
   }

} // end WdpViewContainerPanel
