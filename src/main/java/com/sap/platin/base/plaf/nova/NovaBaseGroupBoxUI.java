/*
 * Turns a JPanel into a group box: a label placed at the top shows the box's text and its font
 * follows the panel's font. The panel's "flavour" client property is "GroupBoxContainerWithLabel"
 * or "GroupBoxContainerNoLabel" depending on whether the label has text, and that selects the
 * Synth style. installDefaults builds the label, flavour, style, border and layout.
 * uninstallDefaults undoes the flavour, label and panel reference. propertyChange keeps the text,
 * the flavour and the "system" property in step. update paints the whole background with the
 * context's painter before the normal paint.
 */
package com.sap.platin.base.plaf.nova;

import com.sap.plaf.synth.NovaPanelUI;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthLookAndFeel;
import com.sap.platin.base.control.AWTGroupBox;
import com.sap.platin.base.control.BaseGroupBox;

import java.awt.BorderLayout;
import java.awt.Font;
import java.awt.Graphics;
import java.beans.PropertyChangeEvent;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.plaf.ComponentUI;

public class NovaBaseGroupBoxUI extends com.sap.plaf.synth.NovaPanelUI {

    JLabel textLabel;
    JComponent mGroupBox;

    public static ComponentUI createUI(JComponent c) {
	    return new com.sap.platin.base.plaf.nova.NovaBaseGroupBoxUI();
    }

    protected void installDefaults(JPanel p) {
	    super.installDefaults(p);
      mGroupBox = p;

      textLabel = new JLabel("")
      {
        // The font is read from the panel on each call, so the label follows later font changes
        // without being rebuilt.
        public Font getFont(){return mGroupBox.getFont();} 
      };

      // Only BaseGroupBox and AWTGroupBox supply text. Other panels keep an empty label.
      if (p instanceof com.sap.platin.base.control.BaseGroupBox) textLabel.setText(((com.sap.platin.base.control.BaseGroupBox)p).getText());
      else if (p instanceof AWTGroupBox) textLabel.setText(((AWTGroupBox)p).getText());

      // The flavour is set after the label text because updateFlavour reads that text, and before
      // updateStyle so the style matches the chosen flavour.
      updateFlavour(p);
	    textLabel.putClientProperty("flavour", "GroupBoxLabel");        
	    updateStyle(p);
	    // the frame: the border of the flavour's style, painted by the style's painter
	    if (p.getBorder() == null || p.getBorder() instanceof javax.swing.plaf.UIResource)
	      p.setBorder(new com.sap.plaf.synth.SynthBorder(this));
	    // Any existing layout is replaced; the label takes the NORTH slot and other children go
	    // around it.
	    p.setLayout(new java.awt.BorderLayout());
	    p.add(textLabel, java.awt.BorderLayout.NORTH);
    }

    protected void uninstallDefaults(JPanel p) {
	    super.uninstallDefaults(p);
	    // Clears the flavour set at install time and detaches the label so a later install starts
	    // fresh.
	    p.putClientProperty("flavour", null);        
      p.remove(textLabel);
      mGroupBox = null;
    }
    
    public JLabel getLabel() {
	    return textLabel;
    }

  /** Keeps the label text, the container flavour and the label's system property in sync
    *  with the group box properties.
    */
  public void propertyChange(PropertyChangeEvent pce)
  {
    super.propertyChange(pce);
    String propName = pce.getPropertyName(); 
    
    JComponent source = (JComponent)pce.getSource();
    // Only group box sources react to "text". For example, "Address" gives
    // GroupBoxContainerWithLabel, while an empty or null text gives GroupBoxContainerNoLabel.
    if("text".equals(propName) && (source instanceof BaseGroupBox || source instanceof AWTGroupBox))
    {
      // property 'text' of GroupBox
      String text = (String)pce.getNewValue();
      textLabel.setText(text);
      
    
      if (textLabel != null)
      {
        if ((textLabel.getText() != null) && (textLabel.getText().length() > 0)) 
          source.putClientProperty("flavour", "GroupBoxContainerWithLabel");        
        else
          source.putClientProperty("flavour", "GroupBoxContainerNoLabel");                  
      }        
    }
    else if ("system".equals(propName))
    {
      // Copies the panel's current "system" client property onto the label.
      textLabel.putClientProperty ("system",source.getClientProperty("system"));
    }
  }

  public void update(Graphics g, JComponent c) {
      SynthContext context = getContext(c);

      SynthLookAndFeel.update(context, g);
      // The background fills the full component bounds before paint draws the rest.
      context.getPainter().paintPanelBackground(context, g, 0, 0,
					      c.getWidth(), c.getHeight());
      paint(context, g);
      context.dispose();
  }  

  /**
   * Updates the flavour of the specified component
   *
   * @param comp A JPanel-based component
   */
  protected void updateFlavour(JComponent comp){
    // The superclass flavour is set first and then overridden here. While textLabel is still null,
    // the superclass value stays.
    super.updateFlavour(comp); 
    if (textLabel != null)
    {
      if ((textLabel.getText() != null) && (textLabel.getText().length() > 0)) 
        comp.putClientProperty("flavour", "GroupBoxContainerWithLabel");        
      else
        comp.putClientProperty("flavour", "GroupBoxContainerNoLabel");                  
    }
  }



}
