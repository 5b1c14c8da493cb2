package com.sap.platin.wdp.plaf.ur;

import com.sap.platin.base.control.accessibility.AccessibleFocusListener;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.plaf.common.BackgroundPainter;
import com.sap.platin.wdp.plaf.common.WdpDynamicColorUIResource;

import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.ContainerEvent;
import java.awt.event.ContainerListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicPanelUI;

/**
 * Abstract BasicPanelUI implementation; concrete panel UIs are provided by subclasses.
 * 
 */
public abstract class WdpBasicPanelUI extends BasicPanelUI implements PropertyChangeListener, ContainerListener,
      ComponentListener {
   public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_wdp/com/sap/platin/wdp/plaf/ur/WdpBasicPanelUI.java#1 $";

   /**
    * Trace colors shared by all panels. Green steps by 40 and blue by 32, each wrapping to 0 above
    * 255. For example, green goes 40, 80 … 240, then 0; blue goes from 125 to 157, 189, 221, 253,
    * then 0.
    */
   private static int green = 0;
   private static int blue = 125;
   /**
    * The panel this delegate is installed on; it is repainted when a child is resized.
    */
   private JComponent mPanel = null;
   /**
    * The accessibility focus listener added to the panel in installDefaults. It keeps no state, so
    * one instance serves every panel, also those of a delegate that several panels share.
    */
   protected static final AccessibleFocusListener mFocusListener = new AccessibleFocusListener();

   /**
    * Installs this UI delegate on the specified component.
    */
   public void installUI(JComponent c) {
      mPanel = c;
      // Only children added after this point get a component listener; children that are already
      // present are not registered.
      c.addContainerListener(this);
      super.installUI(c);
   }

   /**
    * Uninstalls this UI delegate from the specified component.
    */
   public void uninstallUI(JComponent c) {
      c.removeContainerListener(this);
      for (Component child : c.getComponents()) {
         child.removeComponentListener(this);
      }
      super.uninstallUI(c);
      if (mPanel == c) {
         mPanel = null;
      }
   }

   /**
    * Installs the defaults for the panel: the background color, a focus
    * listener and this property change listener.<br>
    */
   protected void installDefaults(JPanel p) {
      super.installDefaults(p);

      // the panel itself gets the container background, not its children;
      // set it only if not explicitly set by the application
      Color bg = p.getBackground();
      // A background set by the application is kept; only an unset or UIResource background is
      // replaced.
      if (bg == null || bg instanceof UIResource) {
         p.setBackground(new WdpDynamicColorUIResource(p, "Ur.Document.background"));
      }

      // Accessibility: add focus listener to support swing accessibility !
      p.addFocusListener(mFocusListener);

      p.addPropertyChangeListener(this);
   }

   /**
    * Uninstalls the defaults on the given Panel.
    */
   protected void uninstallDefaults(JPanel p) {
      super.uninstallDefaults(p);

      // Accessibility: remove focus listener
      p.removeFocusListener(mFocusListener);

      p.removePropertyChangeListener(this);
   }

   /**
    * Performs the default update. When COLOR3 tracing is on and the component is opaque, the
    * component is filled with a changing trace color. Finally {@link BackgroundPainter#tryPainting}
    * is invoked.
    */
   public void update(Graphics g, JComponent c) {
      // super.update fills the background first when the panel is opaque; the trace color and the
      // background painter draw over it.
      super.update(g, c);

      if (T.race("COLOR3") && c.isOpaque()) {
         // generate a changing trace color

         green += 40;
         blue += 32;
         if (green > 255) {
            green = 0;
         }
         if (blue > 255) {
            blue = 0;
         }
         Color col = new Color(255, green, blue);
         g.setColor(col);

         // The width-1 and height-1 leave the last pixel column and row unfilled.
         g.fillRect(0, 0, c.getWidth() - 1, c.getHeight() - 1);
         System.err.println("Trace Color3: Component Name=" + c.getName() + " bounds=" + c.getBounds()
               + " color=" + col);
      }

      // Runs whether or not tracing is on.
      BackgroundPainter.tryPainting(g, c);
   }

   /**
    * If the "Context" property changes to "TABLE", the source component's opaque
    * property is set to false.
    */
   public void propertyChange(PropertyChangeEvent evt) {
      String propertyName = evt.getPropertyName();
      Object source = evt.getSource();

      /**
       * The panel must not be opaque so that it is shown correctly in the table renderer.
       */
      if ("Context".equals(propertyName) && "TABLE".equals(evt.getNewValue())) {
         // Only JComponent sources are changed. Opacity is not restored here when Context changes
         // to another value.
         if (source instanceof JComponent)
            ((JComponent) source).setOpaque(false);
      }
   }

   // //////////////////////////////////////////////////////////////////////////
   // Container and component listener methods
   // //////////////////////////////////////////////////////////////////////////
   //

   /** Add componentListener for each added componente for repainting */
   public void componentAdded(ContainerEvent e) {
      Component c = e.getChild();
      if (c != null) {
         // The panel listens to each child so that it can repaint when the child is resized.
         c.addComponentListener(this);
      }
   }

   /** Remove componentListener for each removed componente for repainting */
   public void componentRemoved(ContainerEvent e) {
      Component c = e.getChild();
      if (c != null) {
         c.removeComponentListener(this);
      }
   }

   /** Repaint the panel if a component in panel will be resized */
   public void componentResized(ComponentEvent e) {
      // Null until installUI has run.
      if (mPanel != null) {
         mPanel.repaint();
      }
   }

   public void componentHidden(ComponentEvent e) {
   }

   public void componentMoved(ComponentEvent e) {
   }

   public void componentShown(ComponentEvent e) {
   }
}
