package com.sap.guiservices.sapawt;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.r3.util.EditMenuUtil;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.JPasswordField;
import javax.swing.UIManager;
import javax.swing.event.SwingPropertyChangeSupport;
import javax.swing.plaf.TextUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.DefaultCaret;
import javax.swing.text.Document;
import javax.swing.text.JTextComponent;

/**
 * Caret implementing the overwrite mode for text components. The mode is stored globally
 * in the configuration and affects all OverwriteCaret instances; changes are announced
 * through static property change listeners. To use it, replace the default caret of a
 * JTextComponent with an OverwriteCaret instance, for instance with 
 * <PRE>textComponent.setCaret(new OverwriteCaret());</PRE>
 */
public class OverwriteCaret extends DefaultCaret implements PropertyChangeListener
{
  // PROPERTY CHANGE LISTENER SUPPORT
  
  /**   
   ** Shared property change support, created on first listener registration
   **/
  static SwingPropertyChangeSupport mPropertyChangeSupport = null;
  
  /**   
   ** Source object of the fired property change events
   **/
  static Object mPropertyChangeSource = new Object();
  
  // TYPING MODE INTERFACE Support
  
  /**   
   ** Returns whether overwrite mode is enabled
   ** @see #toggleOverwriteMode
   ** @see com.sap.platin.r3.util.EditMenuUtil#setInsModeState(boolean)
   **/
  static public boolean getOverwriteMode()
  {
    // The mode lives in the global configuration, so every OverwriteCaret and every component
    // shares one setting.
    return GuiConfiguration.getBooleanValue("overwrite");
  }

  /**   
   ** Sets overwrite mode
   ** @param aState Enabled if true, disabled otherwise
   ** @see #toggleOverwriteMode
   ** @see com.sap.platin.r3.util.EditMenuUtil#setInsModeState(boolean)
   **/
  static public void setOverwriteMode ( boolean aState )
  {
    // The old value must be read before the put, or firePropertyChange would compare equal values
    // and notify no one. The configuration is updated first, then the edit menu state, then
    // listeners.
    final boolean OLD_VALUE = getOverwriteMode();
    GuiConfiguration.put("overwrite", aState);
    EditMenuUtil.setInsModeState(aState);
    firePropertyChange("overwrite", OLD_VALUE, aState);
    
    if (T.race("OVR"))
    {
      T.race("OVR", "OverwriteCaret.setOverwrite(): oldState: " + OLD_VALUE + ", newState: " + aState);
    }
  }

  /**   
   ** Toggles overwrite mode
   ** @see #setOverwriteMode
   ** @see #getOverwriteMode
   ** @see com.sap.platin.r3.util.EditMenuUtil#setInsModeState(boolean)
   **/
  static public void toggleOverwriteMode()
  {
    setOverwriteMode(!getOverwriteMode());
  }
  
  /**   
   ** Returns whether autotab mode is enabled
   ** @see #toggleAutoTabMode
   **/
  static public boolean getAutoTabMode()
  {
    return GuiConfiguration.getBooleanValue("autoTab");
  }

  /**   
   ** Sets autotab mode
   ** @param aState Enabled if true, disabled otherwise
   ** @see #toggleAutoTabMode
   **/
  static public void setAutoTabMode ( boolean aState )
  {
    // Unlike overwrite mode, this fires no property change and does not touch the edit menu.
    GuiConfiguration.put("autoTab", aState);
  }

  /**   
   ** Toggles autotab mode
   ** @see #setAutoTabMode
   ** @see #getAutoTabMode
   **/
  static public void toggleAutoTabMode()
  {
    setAutoTabMode(!getAutoTabMode());
  }
  
  

  // PROPERTY CHANGE INTERFACE
  
  /**   
   ** Registers a new property change listener
   ** @param aListener The property listener
   **/
  static public void addPropertyChangeListener(PropertyChangeListener aListener)
  {
    // Created on first registration. Events carry mPropertyChangeSource as their source, not a
    // caret. SwingPropertyChangeSupport built this way delivers on the thread that fires.
    if(mPropertyChangeSupport == null)
    {
      mPropertyChangeSupport = new SwingPropertyChangeSupport(mPropertyChangeSource);
    }
    
    mPropertyChangeSupport.addPropertyChangeListener(aListener);
  }
  
  /**   
   ** Removes an existing property change listener
   ** @param aListener The property listener
   **/
  static public void removePropertyChangeListener(PropertyChangeListener aListener)
  {
    // Removing before any registration does nothing.
    if(mPropertyChangeSupport != null) 
    {
      mPropertyChangeSupport.removePropertyChangeListener(aListener);
    }
  }
  
  /**   
   ** Notifies any registered PropertyChangeListeners.
   ** @param aPropertyName Name of the property whose value has changed
   ** @param anOldValue Previous value of the property whose value has changed
   ** @param aNewValue New value of the property whose value has changed
   ** @see javax.swing.event.SwingPropertyChangeSupport
   **/
  static protected void firePropertyChange(String aPropertyName, boolean anOldValue, boolean aNewValue)
  {
    // Only notify listeners if the value actually changed
    if (mPropertyChangeSupport != null && anOldValue != aNewValue)
    {
      // Reached only with registered listeners and a real change. Values are passed boxed as
      // Boolean.
      mPropertyChangeSupport.firePropertyChange(aPropertyName, new Boolean(anOldValue), new Boolean(aNewValue));
    }
  }
  
  
  // ////////////////////
  // CUSTOM CARET
  // ////////////////////
  
  /**
   ** Installs the caret and registers it as property change listener
   ** of the component.
   */
  public void install(JTextComponent c) 
  {
    super.install(c);
    // Lets propertyChange follow the component's "editable" changes. deinstall must remove it
    // again, or the component keeps notifying a caret it no longer uses.
    c.addPropertyChangeListener(this);
  }

  /**
   ** Remove the listener we added in the install method.
   */
  public void deinstall(JTextComponent c) 
  {
    super.deinstall(c);
    c.removePropertyChangeListener(this);
  }
  
  /**
   * Marks the caret as needing to be rendered at the new
   * location.
   *
   * @param r the new location, where the painting should occur;
   *          if <code>null</code> nothing is done
   * @see DefaultCaret#damage(Rectangle)
   **/
  protected synchronized void damage(Rectangle r)
  {
    // Repaints from the left edge of the previous character to the left edge of the next one, so
    // both the thin caret and the overwrite block are covered. Example with 7 px characters and
    // the caret at 3 (xc=21): x0=14, x1=28, width 14. At position 0 the clamp makes x0 equal xc,
    // so the width of the character at the caret is added. Location errors fall back to the
    // default damage.
    if(r != null) 
    {
      JTextComponent tc = getComponent();

      try
      {
        // Read default caret geometry
        int caretPosition = getCaretPosition();
        TextUI ui = tc.getUI();

        // Compute the right metrics
        Rectangle rc = ui.modelToView(tc, caretPosition);
        int xc = rc.x;
        Rectangle r0 = ui.modelToView(tc, Math.max(0, caretPosition - 1));
        int x0 = (r0.y == rc.y) ? r0.x : xc;
        Rectangle r1 = ui.modelToView(tc, caretPosition + 1);
        int x1 = (r1.y == rc.y) ? r1.x : xc;
        int nWidth = x1 - x0;

        // Caret at the start or end of the document or line is a special case
        if ((xc == x0) || (xc == x1))
        {
          nWidth += getCaretWidth();
        }

        // Update the repaint rectangle to new size
        x = x0;
        width = nWidth;
        y = r.y;
        height = r.height;

        repaint();
      }
      catch(BadLocationException e)
      {
        T.raceError("OverwriteCaret.damage(): Bad caret location", e);

        // Repaint default caret
        super.damage(r);
      }
    }
  }
  
  /**
   ** Make the caret wider when overwrite mode is active.
   ** @param nloc the x,y location of the bounding box of the caret <code>location</code>.
   ** @see DefaultCaret#adjustVisibility(Rectangle)
   **/
  protected void adjustVisibility(Rectangle nloc) 
  {
    if(getOverwriteMode())
    {
      // In overwrite mode the visible area must hold the whole block, one character wide, not just
      // a line.
      nloc.width = getCaretWidth();
    }

    super.adjustVisibility(nloc);
  }
  
  /**
   ** Returns the width of the passed in character.
   ** @param aCharacter character to test.
   ** @return Width of character.
   **/
  protected int getCharWidth(char aCharacter)
  {
    // 0 when the caret is not installed.
    int charWidth = 0;

    // Get Component
    JTextComponent component = getComponent();

    if (component != null)
    {
      // Get the component font
      Font componentFont = component.getFont();

      // Get the font pitch information from the font metrics
      FontMetrics fontMetric = getComponent().getFontMetrics(componentFont);

      // Get character width from the font metric
      charWidth = fontMetric.charWidth(aCharacter);
    }

    // Return character width
    return charWidth;
  }

  
  /**
   ** Get the char at the passed in caret position.
   ** @param aPosition cursor position within document.
   ** @return char at position.
   */
  protected char getCharAt(int aPosition)
  {
    // A space stands in past the end of the text or without a component, so the block at the end
    // has the width of a space.
    char character = ' ';

    try
    {
      // Get Component
      JTextComponent component = getComponent();

      if (component != null)
      {
        // Get Document
        Document textDocument = component.getDocument();

        // Make sure we are in bounds.
        if (textDocument.getLength() > aPosition)
        {
          // Get the string located at the caret position
          String documentText = textDocument.getText(aPosition, 1);

          // Get the character value
          character = documentText.charAt(0);
        }
      }
    }
    catch (BadLocationException ble)
    {
      // Do nothing , just return ' '
    }

    // Return character
    return character;
  }

  
  /**
   ** Returns the caret position for the text component
   ** @return the caret position for the text component
   */
  protected int getCaretPosition()
  {
    // 0 when the caret is not installed.
    int caretPosition = 0;

    // Get Component
    JTextComponent component = getComponent();

    // More sanity
    if (component != null)
    {
      // Get Cursor pos
      caretPosition = component.getCaretPosition();
    }

    // Return caret position
    return caretPosition;
  }

  
  /**
   * Returns the width of the character at the caret position.
   *
   * @return Width of character.
   */
  protected int getCaretWidth()
  {
    // Get character width at caret position
    int caretPosition = getCaretPosition();
    // The block width is the width of the character under the caret; at the end of the text it is
    // a space's width.
    char caretChar = getCharAt(caretPosition);
    int caretWidth = getCharWidth(caretChar);

    // Return character width
    return caretWidth;
  }

  
  /**
   * Get the rectangular location of a character at the passed in position.
   *
   * @param aCharacterPosition cursor position within document.
   * @return screen location of character.
   */
  protected Rectangle getCharRect(int aCharacterPosition)
  {
    Rectangle charRect = null;

    try
    {
      // Get Component
      JTextComponent component = getComponent();

      // More sanity
      if (component != null)
      {
        // Get char rect
        TextUI mapper = component.getUI();
        // A null rectangle from the UI is returned unchanged; a bad position also yields null.
        charRect = mapper.modelToView(component, aCharacterPosition);

        if (null != charRect)
        {
          // Get character width from the caret position
          int charWidth = getCaretWidth();

          // Save the character width
          charRect.width = charWidth;
        }
      }
    }
    catch (BadLocationException e)
    {
      // Do nothing
    }

    // Return character rect
    return charRect;
  }


  /**
   ** Get the rectangular location of the caret.

   @return the cursor location.
   */
  protected Rectangle getCaretRect()
  {
    Rectangle caretRect = null;

    // Get current caret position
    int caretPosition = getCaretPosition();

    // Get Caret Rect
    caretRect = getCharRect(caretPosition);

    // Return caret rect
    return caretRect;
  }
  
  /**
   ** Paints the caret. 
   ** @param aGraphics graphics context
   ** @see DefaultCaret#paint(Graphics)
   **/
  public void paint(Graphics aGraphics)
  {
    try
    {
      // Get Component
      JTextComponent component = getComponent();

      if (component != null)
      {
        // Nothing is drawn while a selection exists, neither the block nor the standard caret.
        if (isVisible() && (component.getSelectionStart() == component.getSelectionEnd()))
        {
          // Should we draw the "special" caret?
          boolean drawOverwrite = getOverwriteMode();

          if (drawOverwrite)
          {
            // Get current caret rect
            Rectangle caretRect = getCaretRect();

            // Get caret color
            Color caretColor = component.getCaretColor();

            // Get text color
            Color textColor = UIManager.getColor("focusEnabledText");

            // Calculate base line
            FontMetrics fm = component.getFontMetrics(component.getFont());
            // Drawing at top plus ascent puts the character's baseline inside the block.
            int baseline = fm.getAscent();

            // Get the character at caret position.  Lookup character from source
            // component on the relevant position
            TextUI componentUI = component.getUI();
            int pos = componentUI.viewToModel(component, caretRect.getLocation());
            String txt = component.getText(pos, 1);

            // In password fields the echo character is drawn instead of the document character,
            // and nothing is drawn past the end of the text.
            if (component instanceof javax.swing.JPasswordField)
            {
              txt = "";
              if (pos < component.getDocument().getLength())
              {
                txt = String.valueOf(((javax.swing.JPasswordField) component).getEchoChar());
              }
            }

            // Draw standard caret
            aGraphics.setColor(caretColor);
            // The block is filled in the caret color, then the character is redrawn on top in the
            // focusEnabledText color so it stays readable.
            aGraphics.fillRect(caretRect.x,
                               caretRect.y,
                               caretRect.width,
                               caretRect.height);

            // Draw text
            aGraphics.setColor(textColor);
            aGraphics.drawString(txt, caretRect.x, caretRect.y + baseline);
          }
          else
          {
            // Paint standard caret
            super.paint(aGraphics);
          }
        }
      }
    }
    catch (Exception e)
    {
      // Any failure while painting is traced and swallowed, so the component's paint still
      // completes.
      T.raceError("Exception while drawing caret." + e.getMessage(), e);
    }
  }
  
  /**
   * Ignores multiple clicks with the left mouse button; all other
   * clicks are handled by the default caret.
   *
   * @param aMouseEvent the <code>MouseEvent</code> that
   *                       caused this call to be made
   * @see javax.swing.text.DefaultCaret#mouseClicked(MouseEvent)
   */
  public void mouseClicked(MouseEvent aMouseEvent)
  {
    // Special case - ignore multi-clicks with the left mouse button
    int MODIFIER_MASK = InputEvent.BUTTON1_MASK;

    // Double and triple clicks with the left button never reach DefaultCaret, so its word and line
    // selection does not happen. Single clicks and other buttons are handled as usual.
    if((aMouseEvent.getModifiers() & MODIFIER_MASK) != 0 &&
       aMouseEvent.getClickCount() > 1)
    {
      return;
    }
    else
    {
      // Handle as default
      super.mouseClicked(aMouseEvent);
    }
  }

  
  /**   
   ** This method gets called when a bound property is changed.
   ** @param aPropertyChangeEvent the property change event
   */
  public void propertyChange(PropertyChangeEvent aPropertyChangeEvent)
  {
    // Reacts only to "editable" and only while the component owns focus. Becoming editable shows
    // the caret (if the component is still editable) and the selection; anything else hides both.
    if("editable".equals(aPropertyChangeEvent.getPropertyName()))
    {
      JTextComponent component = getComponent();
      Boolean enabled = (Boolean)aPropertyChangeEvent.getNewValue();
      
      if(component.isFocusOwner())
      {
        if(enabled == Boolean.TRUE)
        {
           if(component.isEditable())
           {
             setVisible(true);
           }
           
           setSelectionVisible(true);
        }
        else
        {
          setVisible(false);
          setSelectionVisible(false);
        }
      }
    }
  }
}
