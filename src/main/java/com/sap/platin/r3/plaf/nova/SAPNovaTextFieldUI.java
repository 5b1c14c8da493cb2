/*
 * Styles and paints SAP text fields in the Nova look and feel. setupComponent picks a "flavour"
 * and "Context" client property, a border and opacity from the field's context code, editability
 * and 3D flag; getComponentState, update and propertyChange later read those properties, so they
 * assume setupComponent has run. During painting, paintSafely sets the foreground first, then the
 * inherited text painting runs, then the icon and a clickable-text underline are drawn over it.
 * mEditor, captured in installUI, is what the underline, icon and editor-rectangle helpers work
 * on. Property changes for flavour, list editability, typeahead state and font or icon trigger a
 * style refresh or a FontIcon data refresh.
 */
package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.common.FontIcon;
import com.sap.plaf.synth.NovaTextFieldUI;
import com.sap.plaf.synth.SynthBorder;
import com.sap.plaf.synth.SynthContext;
import com.sap.plaf.synth.SynthLookAndFeel;
import com.sap.plaf.synth.SynthUI;
import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.r3.control.sapawt.SAPCTextField;
import com.sap.platin.r3.control.sapawt.SAPTextField;
import com.sap.platin.r3.control.sapawt.SAPTextFieldI;
import com.sap.platin.r3.control.sapawt.util.SetupSAPComponentStyle;
import com.sap.platin.r3.plaf.basic.SAPTextFieldUII;
import com.sap.platin.r3.plaf.common.SAPTexFieldUtilities;
import com.sap.platin.r3.plaf.common.StickyManager;
import com.sap.platin.r3.typeahead.TypeAheadManager;
import com.sap.platin.r3.util.GuiColor;
import com.sap.platin.trace.T;

import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;

import javax.swing.Icon;
import javax.swing.JComponent;
import javax.swing.JPasswordField;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;
import javax.swing.plaf.ComponentUI;
import javax.swing.text.Element;
import javax.swing.text.JTextComponent;
import javax.swing.text.PasswordView;
import javax.swing.text.View;

public class SAPNovaTextFieldUI extends NovaTextFieldUI implements SAPTextFieldUII {
  /**
   * Holds the installed component only when it is a JTextComponent; otherwise it stays null, and
   * paintUnderline then does nothing because its instanceof test fails.
   */
  protected JTextComponent mEditor = null;

  public static ComponentUI createUI(JComponent c) {
    return new SAPNovaTextFieldUI();
  }

  public void installUI(JComponent c) {
    if (c instanceof JTextComponent) {
      mEditor = (JTextComponent)c;
    }
    super.installUI(c);
  }

  public void uninstallUI(JComponent c) {
    // Clears the client properties that setupComponent and propertyChange write, so a delegate
    // installed later does not see a stale flavour or table context.
    super.uninstallUI(c);

    // Reset the flavour and the context:
    c.putClientProperty("flavour", null);
    c.putClientProperty("Context", null);
  }

  protected void installListeners() {
    super.installListeners();
    // Sticky registration depends on the "STK" trace switch, and uninstallListeners tests the same
    // switch so registration and removal pair up.
    if (T.race("STK")) {
      StickyManager.registerForSticky(getComponent());
    }
  }

  protected void uninstallListeners() {
    super.uninstallListeners();
    if (T.race("STK")) {
      StickyManager.unregisterForSticky(getComponent());
    }
  }
  
  protected void installKeyboardActions() {
    super.installKeyboardActions();

    // Adding typeahead-search function to Ctrl+Shift+Q:
    ActionListener typeAheadAction = new ActionListener() {
      // Acts only when the enhancedSearchShortcut configuration flag is on and the field reports
      // typeahead search. The cast to SAPCTextField holds because the action is registered only
      // for that type below.
      public void actionPerformed(ActionEvent e) {
        if (GuiConfiguration.getBooleanValue("enhancedSearchShortcut")) {
          if (((SAPCTextField)getComponent()).isTypeaheadSearch()) {
            TypeAheadManager.setTypeaheadSearchActive(true, getComponent().getText());
            ((SAPCTextField)getComponent()).setupButton();
          }
        }
      }
    };
  
    // Binding it to Ctrl+Shift+Q:
    if (getComponent() instanceof SAPCTextField) { 
      // WHEN_ANCESTOR_OF_FOCUSED_COMPONENT lets Ctrl+Shift+Q fire while focus is in this field or
      // any component inside it.
      getComponent().registerKeyboardAction(typeAheadAction,
          KeyStroke.getKeyStroke(KeyEvent.VK_Q, InputEvent.CTRL_MASK | InputEvent.SHIFT_MASK),
          JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }
  }

  @Override
  public View create(Element elem) {
    // Password fields get a PasswordView so their characters are drawn as echo characters rather
    // than with the inherited view.
    if (getComponent() instanceof JPasswordField) {
      return new PasswordView(elem);
    }
    return super.create(elem);
  }

  /**
   * Casts c to SAPTextFieldI, so it must only be called for such fields. Extra flags are ORed onto
   * the inherited state. Example: base state 1 on a highlighted field in a table gives 1 |
   * 0x20000000 (2 << 28) | 0x8000 (1 << 15).
   */
  public int getComponentState(JComponent c) {
    SAPTextFieldI textfield = (SAPTextFieldI)c;
    int state = super.getComponentState(c);
    if (textfield.isHighlighted()) {
      state |= (2 << 28);  // REVISIT: do not use synth state.
    }
    if (textfield instanceof SAPTextField && ((SAPTextField)textfield).isRendererSelected()) {
      state |= (1 << 9);   // REVISIT: do not use synth state.
    }
    // "TABLE" is written only by setupComponent for context 2, so fields in other contexts never
    // get this bit.
    if ("TABLE".equals(c.getClientProperty("Context"))) {
      state |= (1 << 15);   // REVISIT: do not use synth state.
    }

    return state;
  }

  /**
   * Setup the supported style characteristics.
   *
   * @param context the component vendor context
   * @param c the component to setup
   */
  public void setupComponent(int context, JComponent c) {
    // context 1 is a list, context 2 a table
    if (((SAPTextFieldI)c).getContext() == 1) {
      // Any context other than 1 gets the "SAPTextField" flavour, including tables.
      c.putClientProperty("flavour", "List");
    } else {
      c.putClientProperty("flavour", "SAPTextField");
    }

    // Table fields are always opaque and get a SynthBorder with the table insets. The border wraps
    // the UI of the component this delegate is installed on, which is cast to SynthUI.
    if (((SAPTextFieldI)c).getContext() == 2) {
      SetupSAPComponentStyle.setOpaque(c, true);
      c.putClientProperty("Context", "TABLE");
      SetupSAPComponentStyle.setBorder(c, new SynthBorder(
          (SynthUI)getComponent().getUI(), UIManager.getInsets("SAPTextFieldTable.insets")));
    } else {
      c.putClientProperty("Context", null);

      // Editable fields are opaque. List fields take the list border, all others a SynthBorder
      // with the standard insets.
      if (((SAPTextFieldI)c).isEditable()) {
        SetupSAPComponentStyle.setOpaque(c, true);
        if (((SAPTextFieldI)c).getContext() == 1) {
          SetupSAPComponentStyle.setBorder(c, UIManager.getBorder("TextComponent.ListBorder"));
        } else {
          SetupSAPComponentStyle.setBorder(c, new SynthBorder(
              (SynthUI)getComponent().getUI(),
              UIManager.getInsets("SAPTextField.insets")));
        }
      } else {
        // A read-only field with a 3D border is styled the same as an editable non-list field.
        if (((SAPTextFieldI)c).has3DBorder()) {
          SetupSAPComponentStyle.setOpaque(c, true);
          SetupSAPComponentStyle.setBorder(c, new SynthBorder(
              (SynthUI)getComponent().getUI(),
              UIManager.getInsets("SAPTextField.insets")));
        } else {
          // A read-only flat field has no border, and it stays opaque only in a list.
          if (((SAPTextFieldI)c).getContext() == 1) {
            SetupSAPComponentStyle.setOpaque(c, true);
            c.setBorder(null);
          } else {
            SetupSAPComponentStyle.setOpaque(c, false);
            c.setBorder(null);
          }
        }
      }
    }
  }

  /**
   * Updates the style flavor if the editable property is changed
   *
   * @param e PropertyChangeEvent
   */
  public void propertyChange(PropertyChangeEvent e) {
    super.propertyChange(e);

    String propertyName = e.getPropertyName();
    // Events from sources that are not text components pass only through the inherited handling.
    if ((e.getSource() instanceof JTextComponent)) {
      final JTextComponent textcomp = (JTextComponent)e.getSource();
      if ("flavour".equals(propertyName)) {
        // Style change - e.g. from the Application
        updateStyle(textcomp);
      } else if (("editable".equals(propertyName)
              || "enabled".equals(propertyName))
          && "List".equals(textcomp.getClientProperty("flavour"))) {
        // Editable and enabled changes restyle only List-flavoured fields, whose look depends on
        // those states.
        updateStyle(textcomp);
      } else if ("typeaheadActive".equals(propertyName)) {
        // putClientProperty fires a "flavour" change when the value differs, so this call
        // re-enters propertyChange and reaches updateStyle and the icon refresh. It replaces
        // whatever flavour setupComponent chose, and false sets the flavour to null.
        if (Boolean.TRUE.equals(e.getNewValue())) { // new value is typeaheadActive
          textcomp.putClientProperty("flavour", "typeaheadActive");
        } else { // new value is false. typeahead is not active.
          textcomp.putClientProperty("flavour", null);

        }
      }
      // A FontIcon's data depends on style and font, so it is refreshed whenever flavour, enabled
      // state, icon or font change on an SAPTextField.
      if (("flavour".equals(propertyName)
          || "enabled".equals(propertyName)
          || "icon".equals(propertyName)
          || "font".equals(propertyName))
          && getComponent() instanceof SAPTextField) {
        SAPTextField textfield = (SAPTextField)getComponent();
        if (textfield.getSapIcon() instanceof FontIcon) {
          updateIconData(textfield);
        }
      }
    }
  }

  protected void updateIconData(SAPTextField textfield) {
    // Need to update the icon data if the style has been changed:
    Icon icon = textfield.getSapIcon();
    if (icon instanceof FontIcon) {
      // The icon is sized from the cell dimension returned for argument 0.
      Dimension dim = GuiMetric.getCellDimension(0);
      ((FontIcon)icon).updateFontIconData(textfield, dim);
    }
  }

  /**
   * Background choice, checked in order: a focused, editable List field is filled with
   * focusEnabledText; a read-only List field, or a non-List field with a background that is not a
   * ColorUIResource, is filled with its own background; everything else goes to the synth update.
   * Example: a non-List field with an explicitly set yellow background is filled yellow.
   * List-flavoured components are cast to SAPTextField here.
   */
  public void update(Graphics g, JComponent c) {
    SynthContext context = getContext(c);

    if (c.hasFocus() 
        && "List".equals(c.getClientProperty("flavour"))
        && ((SAPTextField)c).isEditable()) {
      g.setColor(UIManager.getColor("focusEnabledText"));
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
    } else if ((c.getBackground() != null && !(c.getBackground() instanceof ColorUIResource)
        || "List".equals(c.getClientProperty("flavour")))
        && (!"List".equals(c.getClientProperty("flavour"))
          || !((SAPTextField)c).isEditable())) {
      g.setColor(c.getBackground());
      g.fillRect(0, 0, c.getWidth(), c.getHeight());
    } else {
      SynthLookAndFeel.update(context, g);
    }
    int compType = ((SAPTextFieldI)c).getContext();
    // paintBackground is skipped for list (1) and table (2) contexts, which were already filled
    // above.
    if (c.isOpaque() && !(compType == 2 || compType == 1)) {
      paintBackground(context, g, c);
    }
    paint(context, g);
    // The SynthContext obtained at the start is disposed once painting is done.
    context.dispose();
  }

  /**
   * Overridden to provide SAP foreground color
   */
  public void paintSafely(Graphics g) {
    if (getComponent() instanceof SAPTextField) {
      SAPTextField tf = (SAPTextField)getComponent();
      String txt = tf.getText();
      if (txt == null) {
        txt = "";
      }
      // The text is trimmed first, so a field holding only spaces counts as empty and still shows
      // the required marker.
      txt = txt.trim();
      boolean required = tf.isRequired();
      if (tf.isOpaque()
          && (tf.getOutputField() == 1)
          && !tf.hasFocus()
          && (!(getComponent() instanceof JPasswordField))
              // Password fields don't show the required signs.
          && required
          && (txt.equals(""))) {
        // Output field, constrained, not focused, not JPassword, empty.
        paintRequiredIcon(g, getComponent());
      }
    }

    // The foreground is set before super.paintSafely because the inherited text painting draws
    // with it.
    if (getComponent() instanceof SAPTextFieldI && ((SAPTextFieldI)getComponent()).isHighlighted()) {
      int compType = ((SAPTextFieldI)getComponent()).getContext();
      if (((SAPTextFieldI)getComponent()).hasFocus()) {
        if (((SAPTextFieldI)getComponent()).isEditable()) {
          SetupSAPComponentStyle.setForeground(getComponent(),
              UIManager.getColor("INPUTINTFOREGROUND"));
        } else {
          if (compType == 1) {

            SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor(GuiColor.getColorString(
                    ((SAPTextFieldI)getComponent()).getListColorForeground())));
          } else {
            SetupSAPComponentStyle.setForeground(getComponent(),
                UIManager.getColor("outputIntForeground"));
          }
        }
      } else {
        // When unfocused with the PERSONAS switch on, only a foreground that is still a UIResource
        // is replaced, so a foreground set explicitly on the field is kept.
        if (!T.race("PERSONAS") || getComponent().getForeground() instanceof ColorUIResource) {
          if (((SAPTextFieldI)getComponent()).isEditable()) {
            SetupSAPComponentStyle.setForeground(getComponent(),
                UIManager.getColor("INPUTINTFOREGROUND"));
          } else {
            if (compType == 1) {
              SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor(GuiColor.getColorString(
                      ((SAPTextFieldI)getComponent()).getListColorForeground())));
            } else {
              SetupSAPComponentStyle.setForeground(getComponent(),
                  UIManager.getColor("outputIntForeground"));
            }
          }
        }
      }
    } else if (getComponent() instanceof SAPTextFieldI && ((SAPTextFieldI)getComponent()).getContext() == 1) {
      // In a list, background code 6 or an editable field uses Label.foreground; read-only entries
      // use SAPList.foreground.
      if (((SAPTextFieldI)getComponent()).getListColorBackground() == 6) {
        SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor("Label.foreground"));
      } else {
        if (((SAPTextFieldI)getComponent()).isEditable()) {
          SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor("Label.foreground"));
        } else {
          SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor("SAPList.foreground"));
        }
      }
    } else {
      // Other fields are reset to TextField.foreground only when their foreground was not set
      // explicitly or is a UIResource.
      if (getComponent().getForeground() instanceof ColorUIResource || !getComponent().isForegroundSet()) {
        SetupSAPComponentStyle.setForeground(getComponent(), UIManager.getColor("TextField.foreground"));
      }
    }

    super.paintSafely(g);
    // The icon and the underline are drawn after the text so they lie on top of it.
    paintIcon(g);
    paintUnderline(g);
  }

  protected Rectangle getVisibleEditorRect() {
    Rectangle rect = super.getVisibleEditorRect();
    // Lets the shared utility adjust the inherited rectangle for this editor. paintUnderline
    // places its line within the result.
    return SAPTexFieldUtilities.getVisibleEditorRect(mEditor, rect);
  }

  protected void paintUnderline(Graphics g) {
    if (mEditor instanceof SAPTextField) {
      SAPTextField stc = (SAPTextField)mEditor;

      String txt = stc.getText();
      // Only clickable fields with non-empty text are underlined.
      if (stc.isClickable() && txt != null && !"".equals(txt)) {
        Rectangle rect = getVisibleEditorRect();

        int w = SwingUtilities.computeStringWidth(mEditor.getFontMetrics(mEditor.getFont()), txt);
        int alignment = stc.getHorizontalAlignment();
        // Only RIGHT alignment is handled specially; all other alignments start at the left edge.
        // Example: rect.x 2, width 100, text width 40 gives x = 62 when right-aligned and 2
        // otherwise.
        int x = alignment == SwingConstants.RIGHT
            ? rect.x + rect.width - w : rect.x;

        // The underline sits 3 pixels above the bottom of the visible editor rectangle.
        int y = rect.y + rect.height - 3;

        // draw the underline:
        g.setColor(stc.getForeground());
        g.drawLine(x, y, x + w, y);

        // show selected text:
        int selStart = stc.getSelectionStart();
        int selEnd = stc.getSelectionEnd();

        // A selection is redrawn over the underline from the width of the text before selStart to
        // the width before selEnd. Example: "ABCDEFG" with selection 2 to 5 spans width("AB") to
        // width("ABCDE").
        if (selStart != selEnd) {
          String startText = txt.substring(0, selStart);
          String endText = txt.substring(0, selEnd);
          int start = SwingUtilities.computeStringWidth(mEditor.getFontMetrics(mEditor.getFont()), startText);
          int end = SwingUtilities.computeStringWidth(mEditor.getFontMetrics(mEditor.getFont()), endText);
          int offset = alignment == SwingConstants.RIGHT
              ? rect.x + rect.width - w : rect.x;
          // The selection color is used only while focused; otherwise the segment keeps the normal
          // foreground.
          if (stc.hasFocus()) {
            g.setColor(stc.getSelectedTextColor());
          } else {
            g.setColor(stc.getForeground());
          }
          g.drawLine(offset + start, y, offset + end, y);
        }
      }
    }
  }

  private void paintIcon(Graphics g) {
    SAPTexFieldUtilities.paintIcon(g, mEditor);
  }

  protected void paintRequiredIcon(Graphics g, JComponent textfield) {
    Icon icon = UIManager.getIcon("Edit.InputIcon");
    if (icon != null) {
      // The required marker is placed 1 pixel inside the left inset at a fixed y of 5. Nothing is
      // drawn if the "Edit.InputIcon" key has no icon.
      icon.paintIcon(textfield, g, textfield.getInsets().left + 1, 5);
    }
  }

}
