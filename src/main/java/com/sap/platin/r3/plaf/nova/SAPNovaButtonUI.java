package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.common.FontIcon;
import com.sap.plaf.synth.ColorType;
import com.sap.plaf.synth.DefaultSynthStyle;
import com.sap.plaf.synth.NovaButtonUI;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthStyle;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.r3.personas.PersonasDataI;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.AbstractAction;
import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ButtonModel;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.FontUIResource;

/**
 *  Delegate for JButton -- providing custom fonts.
 */
public class SAPNovaButtonUI extends NovaButtonUI {
    
    public static ComponentUI createUI(JComponent c){
        return (ComponentUI) new SAPNovaButtonUI();
    }
    
    /**
    * Updates the default font from the style of the current state
    * @param b button instance to be modified
    */
    protected void updateStyle(AbstractButton b) {
        super.updateStyle(b);
        // first time the size of the button is calculated, the
        // font of the button might be not be initialized yet
        if (b.getFont() != null && !(b.getFont() instanceof FontUIResource)) {
            // the parent keeps the very first font. The change to the default
            // fonts happen after the first initialization. That's why we have
            // to replace the font explicitly.
            // no attributes or anything else has to be kept, because there
            // is no user yet
             b.setFont (((DefaultSynthStyle)standardStyle).getStateInfo(getComponentState(b)).getFont());
        }
    }
    
    public static void paintRegion(SynthContext state, Graphics g, Rectangle bounds) {
        JComponent c = state.getComponent();
        // paintRegion is only for JButton components; any other component makes this cast throw.
        JButton button = (JButton)c;
        Color col = null;
        float[] hsbOrig = null;
        float[] hsbCalc = null;

        SynthStyle style = state.getStyle();
        
        int x, y, width, height;
            if (bounds == null) {
            x = 0;
            y = 0;
            width = c.getWidth();
            height = c.getHeight();
                }
            else {
            x = bounds.x;
            y = bounds.y;
            width = bounds.width;
            height = bounds.height;
                }
        boolean subregion = state.isSubregion();
    
        // A subregion takes opacity from the style and the whole button from the component.
        // Nothing is filled when transparent.
        if((subregion && style.isOpaque(state)) ||
        (!subregion && c.isOpaque())) {
            col = style.getColor(state, ColorType.BACKGROUND);
            if (button.getModel().isRollover()||button.getModel().isPressed() || 
                    button.getModel().isArmed()) {
                hsbOrig = Color.RGBtoHSB(col.getRed(), col.getGreen(), col.getBlue(), null);
                // This is the same array as hsbOrig. Each entry is read before it is overwritten,
                // so the results are unaffected.
                hsbCalc = hsbOrig;
                        if (button.getModel().isPressed() || button.getModel().isArmed()) {
                            // Pressed or armed raises saturation and lowers brightness, with
                            // saturation capped at 1. For example, S 0.5 and B 0.8 give 0.66 and
                            // 0.752; rollover gives 0.65 and 0.768.
                            hsbCalc[1]= Math.min(1.0f, 1.32f*hsbOrig[1]);
                            hsbCalc[2]= Math.max(0.0f, 0.94f*hsbOrig[2]);
            } else if (button.getModel().isRollover()) {
                            hsbCalc[1]= Math.min(1.0f, 1.3f*hsbOrig[1]);
                            hsbCalc[2]= Math.max(0.0f, 0.96f*hsbOrig[2]);                
            }
                col = new Color(Color.HSBtoRGB(hsbCalc[0], hsbCalc[1], hsbCalc[2]));
            }
            g.setColor(col);
            g.fillRect(x, y, width, height);
        }
    }
    
    /**
      * Installs a SAPButtonActionHandler to intercept the pressed action when modifier keys are held.
      */
    protected void installKeyboardActions(AbstractButton b) {
        super.installKeyboardActions(b);
        SAPButtonActionHandler ah = new SAPButtonActionHandler();
    ActionMap am = b.getActionMap();
    synchronized(am){
      // The instanceof check stops a repeated install from wrapping an already wrapped "pressed"
      // action.
      if(!(am.get("pressed") instanceof SAPButtonActionHandler.SAPButtonAction)) {
            am.put("pressed", ah.getAction(am.get("pressed"), SAPButtonActionHandler.PRESSED) );
      }
    }

    }    
    
  
    /**
     * These names are swapped for the look-and-feel icons under name + ".icon" and name +
     * "Disabled.icon".
     */
    private static String []iconArray = {"f_okay",
                "f_save",
            "f_back",
                "f_endt",
                "f_canc",
                "f_prnt",
                "f_mocr",
                "b_srch",
                "b_srcc",
                "f_fstp",
              "f_prvp",
              "f_nxtp",
                "f_lstp",
                "f_help"};
  

    /**
     * Watches the properties of the JButton and switches the Icon
     * @param e PropertyChangeEvent
     */
    public void propertyChange(PropertyChangeEvent e) {
        super.propertyChange(e);
        
        String propertyName = e.getPropertyName();
        if ("iconName".equals(propertyName) || "icon".equals(propertyName)) {
            // The swap is skipped only when an icon map exists and the look and feel is Blue
            // Crystal.
            if (GuiBitmapMgr.getIconMap() == null || !"Blue Crystal".equals(UIManager.getLookAndFeel().getName()))
            {
              AbstractButton button = (AbstractButton)e.getSource();
              // if it is one of the standard buttons exchange the icon by the look and feel icon
              for (int i = 0; i < iconArray.length; i++) {
                if (iconArray[i].equals(button.getClientProperty("iconName"))) {
                  // setIcon fires another "icon" change that re-enters this method. The reference
                  // check ends that second pass without setting the icon again.
                  if (UIManager.getIcon(iconArray[i]+".icon") != button.getIcon()) {
                    button.setIcon(UIManager.getIcon(iconArray[i]+".icon"));
                  }
                  if (UIManager.getIcon(iconArray[i]+"Disabled.icon") != button.getDisabledIcon()) {
                    button.setDisabledIcon(UIManager.getIcon(iconArray[i]+"Disabled.icon"));
                  }
                  break;
                }
              }
            }
            
        } else if ("preferredSize".equals(propertyName)) {
            // If you scale fonts the preferredSize has to be revalidated.
            AbstractButton button = (AbstractButton) e.getSource();
            button.invalidate();            
        } else if ("reset".equals(propertyName)) {
          AbstractButton b=(AbstractButton)e.getSource();
          // installProperty leaves a gap the client set explicitly untouched; only then does the
          // value 4 not apply.
          LookAndFeel.installProperty(b, "iconTextGap", Integer.valueOf(4));
        } else if ("personas".equals(propertyName)) {
          JComponent comp = (JComponent) e.getSource();
          if (comp instanceof PersonasDataI
              && ((PersonasDataI) comp).getPersonasData() != null) {
            // this clientProperty is used in the FontIcon to get the fg and bg color
            comp.putClientProperty("customDataSet", Boolean.valueOf(true));
            // Reinstalls the delegate so the icons are rebuilt with the new flag.
            comp.updateUI();
          } else {
            comp.putClientProperty("customDataSet", null);
          }
        }
    }
    
    
    protected void updateIconData(AbstractButton button) {
        Icon icon = button.getIcon();
    
  if (icon instanceof FontIcon) {
            Dimension dim = GuiMetric.getCellDimension(0);
            // The icon area is two cells wide. For example, a 8x20 cell becomes 16x20.
            dim.width *= 2;
            ((FontIcon)icon).updateFontIconData(button, dim);
        }
    }
    
    
  protected final class SAPButtonActionHandler extends KeyAdapter {  
    public static final int PRESSED=0;
    public static final int RELEASED=1;
      
    public Action getAction(Action delegate, int type) {
      return new SAPButtonAction(delegate, type);
    }
      
    public class SAPButtonAction extends AbstractAction {
      private Action mDelegate;
      private int mType;
          
      private SAPButtonAction(Action delegate, int type) {
        mDelegate = delegate;
        mType = type;
      }
          
      /**
       * PRESSED runs the delegate, then listens for keys. Any other type runs the delegate unless
       * a modifier key intercepted it, then stops listening.
       */
      public void actionPerformed(ActionEvent e) {
        JComponent b = (JComponent)e.getSource();
            
        if (PRESSED == mType) {
          mDelegate.actionPerformed(e);
          // Install key listener to pass message to our action hander
          // Remove first then add because we want only a single pointer to "us".
          b.removeKeyListener(SAPButtonActionHandler.this);
          b.addKeyListener(SAPButtonActionHandler.this);
        }
        else {
          if(!isIntercepted()) {
            mDelegate.actionPerformed(e);
          }
          b.removeKeyListener(SAPButtonActionHandler.this);
        }
        // Cleared after every call so an interception affects only the following action.
        setIntercepted(false);
      }
    }  
        
    private boolean mIntercepted=false;
        
    public @Override void keyPressed(KeyEvent e) {
      // are there modifiers?
      if (e.getModifiersEx() != 0) {
        // A key press with any modifier while the button is armed and pressed disarms it, so the
        // following action is skipped.
        ButtonModel bm = ((AbstractButton)e.getComponent()).getModel();
            
        if (bm.isArmed() && bm.isPressed())
        {
          setIntercepted(true);
          bm.setArmed(false);
          bm.setPressed(false);
        }
      }
    }
        
    public boolean isIntercepted() {
      return(mIntercepted);
    }
    public void setIntercepted(boolean isIntercepted) {
      mIntercepted = isIntercepted;
    }
  }
}
