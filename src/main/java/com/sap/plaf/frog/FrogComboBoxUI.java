/*
 * Gives a JComboBox a Metal-based look with its own renderer, editor, popup, arrow button and
 * painting, plus keyboard and typing behaviour for combo boxes flagged with the SortedList client
 * property. Installation follows the Metal sequence: installDefaults fetches colours, border and
 * the shared button icon, installListeners registers this object for property changes, and
 * configureEditor hooks the editor's document when the list is sorted. Typing into that document
 * drives scrollToEditorItem, which scrolls the popup list to the first item whose prefix matches,
 * and the arrow-key actions reuse it to choose a selection. During painting, paint records focus
 * in hasFocus before the current value is drawn, and setupComboBoxRenderer reads that field to
 * colour the renderer.
 */
package com.sap.plaf.frog;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.swing.ComboBoxEditor;
import javax.swing.DefaultListCellRenderer;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JScrollBar;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import javax.swing.border.EmptyBorder;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.plaf.metal.MetalComboBoxUI;
import javax.swing.text.BadLocationException;
import javax.swing.text.JTextComponent;

/**
 * Acts as its own DocumentListener and PropertyChangeListener, so the same instance is added to
 * the editor's document, the editor and the combo box, and is removed from each on unconfigure or
 * uninstall.
 */
public class FrogComboBoxUI extends MetalComboBoxUI implements DocumentListener, PropertyChangeListener {

    /**
     * Captured on each paint call; setupComboBoxRenderer reads this field rather than the hasFocus
     * argument of paintCurrentValue, so the value is current only after paint has run.
     */
    protected boolean hasFocus = false;

    /**
     * Set from the lightweight keyboard navigation client property during installUI; any other
     * value leaves it unchanged.
     */
    protected boolean lightNav = false;

    /**
     * Client property key read once in installUI; its value is compared by equals with the two
     * constants below, so only those exact strings change lightNav.
     */
    private static final String LIGHTWEIGHT_KEYBOARD_NAVIGATION = "JComboBox.lightweightKeyboardNavigation"; // NON-NLS

    private static final String LIGHTWEIGHT_KEYBOARD_NAVIGATION_ON = "Lightweight"; // NON-NLS

    private static final String LIGHTWEIGHT_KEYBOARD_NAVIGATION_OFF = "Heavyweight"; // NON-NLS 

    /**
     * Static, so one icon is shared by every combo box using this UI; installDefaults sets it,
     * uninstallDefaults clears it, and configureArrowButton reads whatever the latest of those
     * calls left.
     */
    protected static Icon mIconButton;

    /**
     * Cached display size.
     */
    Dimension cachedDisplaySize = new Dimension(0, 0);

    static DefaultListCellRenderer textRenderer = new DefaultListCellRenderer();

    /**
     *
     * @return ComponentUI
     */
    public static ComponentUI createUI(JComponent c) {
        // Each combo box gets its own instance, since the instance holds per-component state such
        // as hasFocus and lightNav.
        return new FrogComboBoxUI();
    }

    /**
     * Runs the Metal installation first, then swaps in this look's renderer and editor only when
     * the current ones are absent or UIResource instances, so a renderer or editor the application
     * set itself survives a look-and-feel change.
     */
    public void installUI(JComponent c) {
        super.installUI(c);

        // Set up the renderer and editor unless the application has set
        // something other than a UIResource.
        if (comboBox.getRenderer() == null || comboBox.getRenderer() instanceof UIResource) {
            comboBox.setRenderer(createRenderer());
        }
        if (comboBox.getEditor() == null || comboBox.getEditor() instanceof UIResource) {
            comboBox.setEditor(createEditor());
        }

        // determine if we should use the 'lightweight keyboard navigation'
        Object keyNav = c.getClientProperty(LIGHTWEIGHT_KEYBOARD_NAVIGATION); // NON-NLS
        if (keyNav != null) {
            if (keyNav.equals(LIGHTWEIGHT_KEYBOARD_NAVIGATION_ON)) {
                lightNav = true;
            } else if (keyNav.equals(LIGHTWEIGHT_KEYBOARD_NAVIGATION_OFF)) {
                lightNav = false;
            }
        }

        // The row count comes from the UIManager defaults and overrides any count set before
        // installation.
        comboBox.setMaximumRowCount(UIManager.getInt("ComboBox.maximumRowCount")); //NON-NLS
        // Opacity makes paint fill the whole component with the current value background for
        // non-editable combos.
        c.setOpaque(true);
    }

    /**
     * Applies the ComboBox keys after the Metal defaults so these take precedence; the fetched
     * icon is set on the arrow button later in configureArrowButton.
     */
    protected void installDefaults() {
        super.installDefaults();
        LookAndFeel.installColorsAndFont(comboBox, "ComboBox.background", "ComboBox.foreground", "ComboBox.font"); // NON-NLS
        LookAndFeel.installBorder(comboBox, "ComboBox.border"); // NON-NLS
        mIconButton = UIManager.getIcon("ComboBox.iconButton"); // NON-NLS
    }

    protected void uninstallDefaults() {
        super.uninstallDefaults();
        LookAndFeel.installColorsAndFont(comboBox, "ComboBox.background", "ComboBox.foreground", "ComboBox.font"); // NON-NLS
        LookAndFeel.uninstallBorder(comboBox);
        mIconButton = null;
    }

    protected void installListeners() {
        super.installListeners();
        // Registering here lets propertyChange react to document and font changes on the combo
        // box.
        comboBox.addPropertyChangeListener(this);
    }

    protected void uninstallListeners() {
        super.uninstallListeners();
        comboBox.removePropertyChangeListener(this);
    }

    protected ComboPopup createPopup() {
        // scrollToEditorItem casts popup to FrogComboPopup to reach its scroller, so the popup
        // must be of this type.
        FrogComboPopup popup = new FrogComboPopup(comboBox);
        popup.getAccessibleContext().setAccessibleParent(comboBox);
        return popup;
    }

    protected ListCellRenderer createRenderer() {
        return new FrogComboBoxRenderer();
    }

    /**
     * Returns a UIResource editor so a later installUI treats it as replaceable.
     */
    protected ComboBoxEditor createEditor() {
        return new FrogComboBoxEditor.UIResource();
    }

    public void configureEditor() {
        super.configureEditor();

        // For sorted lists the editor component must be a JTextComponent, because its document is
        // cast and observed; every insertion then scrolls the popup to the typed prefix.
        if (isSortedList()) {
            editor.addPropertyChangeListener(this);
            ((JTextComponent) editor).getDocument().addDocumentListener(this);
        }

        // Adding the popup key listener to the editor lets keys typed there reach the popup
        // handling as well.
        if (popupKeyListener != null) {
            editor.addKeyListener(popupKeyListener);
        }

        if(editor instanceof Accessible) {
            AccessibleContext ac = ((Accessible)editor).getAccessibleContext();
            if(ac != null) {
                ac.setAccessibleParent(comboBox);
            }
        }
    }

    public void unconfigureEditor() {
        super.unconfigureEditor();
        if (popupKeyListener != null) {
            editor.removeKeyListener(popupKeyListener);
        }
        // Removed unconditionally; in Swing, removing a listener that was never added has no
        // effect, so unsorted combos pass through without error.
        editor.removePropertyChangeListener(this);
        if (editor instanceof JTextComponent) {
            ((JTextComponent)editor).getDocument().removeDocumentListener(this);
        }
    }

    public void configureArrowButton() {
        super.configureArrowButton();
        arrowButton.setMargin(new Insets(0, 0, 0, 0));
        if (arrowButton != null) {
            arrowButton.setBackground(UIManager.getColor("control")); // NON-NLS
            // Uses the icon cached by installDefaults, so that call must already have run.
            arrowButton.setIcon(mIconButton);
            arrowButton.setBorder(new EmptyBorder(0, 0, 0, 1));
            arrowButton.putClientProperty("ComboBoxButton", Boolean.TRUE);
        }
    }

    /**
     * Undoes configureArrowButton directly: clears the icon, border and client properties and
     * detaches the popup mouse listeners from the button.
     */
    public void unconfigureArrowButton() {
        if (arrowButton != null) {
            arrowButton.setIcon(null);
            arrowButton.putClientProperty("system", null); // NON-NLS
            arrowButton.putClientProperty("theme", null); // NON-NLS
            if (popupMouseListener != null) {
                arrowButton.removeMouseListener(popupMouseListener);
            }
            if (popupMouseMotionListener != null) {
                arrowButton.removeMouseMotionListener(popupMouseMotionListener);
            }
            arrowButton.putClientProperty("ComboBoxButton", null);
            arrowButton.setBorder(null);
        }
    }

    protected JButton createArrowButton() {
        JButton button = new FrogComboBoxButton(
            comboBox, new FrogComboBoxIcon(), comboBox.isEditable(),
            currentValuePane, listBox);
        // Insets of 0 top, 1 left, 1 bottom and 3 right pad the icon inside the button.
        button.setMargin(new Insets(0, 1, 1, 3));
        return button;
    }

    /**
     * A combo counts as sorted when the SortedList client property holds any non-null value; the
     * value itself is not inspected.
     */
    private boolean isSortedList() {
        return comboBox.getClientProperty("SortedList") != null;
    }

    public void paint(Graphics g, JComponent c) {
        super.paint(g, c);
        // Focus is stored here, before paintCurrentValue runs, because setupComboBoxRenderer reads
        // the field.
        hasFocus = comboBox.hasFocus();
        if (!comboBox.isEditable()) {
            Rectangle r = rectangleForCurrentValue();
            if (c.isOpaque()) {
                // The full component bounds are filled, not just the value rectangle, so the
                // insets and the area behind the arrow button take the same colour.
                paintCurrentValueBackground(g,
                    new Rectangle(0, 0, comboBox.getWidth(), comboBox.getHeight()), hasFocus);
            }
            paintCurrentValue(g, r, hasFocus);
        } else {
            // Editable combos show their value through the editor, so only the arrow button is
            // matched to the combo background.
            arrowButton.setBackground(comboBox.getBackground());
        }
    }

    /**
     * Walks items in index order and stops at the first whose leading characters, cut to the typed
     * length, equal the typed text fully lower-cased or fully upper-cased; typed "ap" against item
     * "apple" gives prefix "ap" and matches. Items must be Strings because of the cast. On a match
     * it scrolls the popup's vertical bar to that row's y position and returns the index,
     * otherwise -1. Empty typed text matches the first item.
     */
    protected int scrollToEditorItem(String s) {
        String lcaseObj;
        String ucaseObj;
        String typedText = s;
        String item;
        String realTypedText;
        // scroll the pop-up list to the first matching item
        JScrollBar frogScrollBar = ((FrogComboPopup) popup).getScroller().getVerticalScrollBar();
        for (int i = 0; i < comboBox.getItemCount(); i++) {

            lcaseObj = typedText.toLowerCase();
            ucaseObj = typedText.toUpperCase();

            item = (String) comboBox.getItemAt(i);
            // Math.min keeps substring in range when the item is shorter than the typed text;
            // typed "apples" against item "app" compares the whole of "app", which cannot match.
            realTypedText = item.substring(0, Math.min(typedText.length(), item.length()));

            if (lcaseObj.equals(realTypedText) || ucaseObj.equals(realTypedText)) {
                Point itemLocation = popup.getList().indexToLocation(i);
                frogScrollBar.setValue(itemLocation.y);
                return i;
            }
        }
        return -1;
    }

    public void paintCurrentValue(Graphics g, Rectangle bounds, boolean hasFocus) {

        ListCellRenderer renderer = comboBox.getRenderer();
        Component c;

        // Index -1 marks the value as the combo's own display rather than a list row; it is drawn
        // selected only while focused with the popup closed.
        if (hasFocus && !isPopupVisible(comboBox)) {
            c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, true, false);
        } else {
            c = renderer.getListCellRendererComponent(listBox, comboBox.getSelectedItem(), -1, false, false);
        }
        c.setFont(comboBox.getFont());
        // Colours are set afterwards by setupComboBoxRenderer, overriding those the renderer
        // chose.
        setupComboBoxRenderer(c);

        currentValuePane.paintComponent(g, c, comboBox, bounds.x, bounds.y, bounds.width, bounds.height);
    }

    /**
     * Setup the renderer depending on status of combo box.
     */
    protected void setupComboBoxRenderer(Component c) {
        // Focused with a closed popup uses the list selection colours; otherwise enabled combos
        // use the ComboBox.background default and disabled ones ComboBox.disabledBackground,
        // unless the DoNotFrog client property is set, in which case the combo's own background is
        // used.
        if (hasFocus && !isPopupVisible(comboBox)) {
            c.setForeground(listBox.getSelectionForeground());
            if (comboBox.getClientProperty("DoNotFrog") == null) {
                c.setBackground(listBox.getSelectionBackground());
            } else {
                c.setBackground(listBox.getSelectionBackground());
            }
        } else {
            if (comboBox.isEnabled()) {
                c.setForeground(comboBox.getForeground());
                if (comboBox.getClientProperty("DoNotFrog") == null) {
                    c.setBackground(UIManager.getColor("ComboBox.background")); //NON-NLS
                } else {
                    c.setBackground(comboBox.getBackground());
                }
            } else {
                c.setForeground(comboBox.getForeground());
                if (comboBox.getClientProperty("DoNotFrog") == null) {
                    c.setBackground(UIManager.getColor("ComboBox.disabledBackground")); // NON-NLS
                } else {
                    c.setBackground(comboBox.getBackground());
                }
            }
        }
    }

    /**
     * Picks the fill colour by the same enabled and DoNotFrog rules as setupComboBoxRenderer, so
     * the background and the value cell agree.
     */
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
        Color t;

        // The graphics colour is saved and restored at the end so later painting with the same
        // Graphics is unaffected.
        t = g.getColor();
        if (comboBox.isEnabled()) {
            if (comboBox.getClientProperty("DoNotFrog") == null) {
                g.setColor(UIManager.getColor("ComboBox.background")); // NON-NLS
            } else {
                g.setColor(comboBox.getBackground());
            }
        } else {
            if (comboBox.getClientProperty("DoNotFrog") == null) {
                g.setColor(UIManager.getColor("ComboBox.disabledBackground")); // NON-NLS
            } else {
                g.setColor(comboBox.getBackground());
            }
        }
        // The arrow button takes the fill colour so it blends with the value area.
        arrowButton.setBackground(g.getColor());
        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
        g.setColor(t);
    }

	/**
	 * Called by a keyboard action registered on the ComboBox.
	 */
	void togglePopup() {
        // Opens the popup when it is closed and closes it when it is open.
        toggleOpenClose();
	}

    /**
     * Unregisters the five strokes this class binds; the space stroke is removed even when
     * installSpaceAction bound nothing.
     */
    protected void uninstallKeyboardActions() {
        super.uninstallKeyboardActions();
        // remove the key bindings registered in installKeyboardActions
        comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0));
        comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK));
        comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0));
        comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK));
        comboBox.unregisterKeyboardAction(KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0));
    }

    protected void installKeyboardActions() {
        // Every binding below uses WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, so the keys work while the
        // editor inside the combo has focus.
        if (comboBox != null) {
            super.installKeyboardActions();

            installSpaceAction();

            ActionListener downAction = new ActionListener() {

                public void actionPerformed(ActionEvent e) {

                    if (comboBox != null && comboBox.isEnabled()) {
                        if (isPopupVisible(comboBox)) {
                            // With the popup open on an editable sorted list whose focused editor
                            // has no selected text: no match selects the first item, a match equal
                            // to the selected item steps on, and any other match is selected.
                            if ((comboBox.getClientProperty("SortedList") != null
                                && comboBox.isEditable() && ((JTextComponent) editor).hasFocus()) &&
                                ((JTextComponent) editor).getSelectedText() == null) {
                                if (scrollToEditorItem(((JTextComponent) editor).getText()) == -1) {
                                    comboBox.setSelectedItem(comboBox.getItemAt(0));
                                } else {
                                    // Example: items "apple" and "apricot", editor text "apple"
                                    // with "apple" selected steps to "apricot"; editor text "ap"
                                    // instead selects "apple", the first match.
                                    if (comboBox.getSelectedItem() != null && comboBox.getSelectedItem().toString().equals(((JTextComponent) editor).getText())) {
                                        selectNextPossibleValue();
                                    } else {
                                        comboBox.setSelectedItem(comboBox.getItemAt(scrollToEditorItem(((JTextComponent) editor).getText())));
                                    }
                                }
                            } else {
                                selectNextPossibleValue();
                            }
                        } else {
                            // With the popup closed, sorted lists step to the next value without
                            // opening it; other combos only open the popup.
                            if (comboBox.getClientProperty("SortedList") != null) {
                                selectNextPossibleValue();
                            } else {
                                setPopupVisible(comboBox, true);
                            }
                        }
                    }
                }
            };
            if (comboBox != null) {
                comboBox.registerKeyboardAction(downAction, 
                    KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, 0), 
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            }

            // Shared by Alt+Down and Alt+Up: toggles the popup, then for editable sorted lists
            // selects the list row matching the editor's text, leaving the list selection alone
            // when nothing matches.
            ActionListener altAction = new ActionListener() {

                public void actionPerformed(ActionEvent e) {
                    JList list = popup.getList();
                    int currentScrolledIndex = -1;
                    togglePopup();
                    if (comboBox.isEditable() && comboBox.getClientProperty("SortedList") != null && comboBox.getEditor() != null && comboBox.getEditor().getItem() != null) {
                        String typedText = comboBox.getEditor().getItem().toString();
                        currentScrolledIndex = scrollToEditorItem(typedText);
                        if (currentScrolledIndex != -1) {
                            list.setSelectedIndex(currentScrolledIndex);
                        }
                    }
                }
            };
            if (comboBox != null) {
                comboBox.registerKeyboardAction(altAction, 
                    KeyStroke.getKeyStroke(KeyEvent.VK_DOWN, InputEvent.ALT_MASK), 
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            }
            if (comboBox != null) {
                comboBox.registerKeyboardAction(altAction, 
                    KeyStroke.getKeyStroke(KeyEvent.VK_UP, InputEvent.ALT_MASK), 
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            }

            // Up selects the previous value in sorted lists even with the popup closed; other
            // combos react only while the popup is open.
            ActionListener upAction = new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    if (comboBox.getClientProperty("SortedList") != null && comboBox.isEnabled()) {
                        selectPreviousPossibleValue();
                    } else
                    if (comboBox.isEnabled() && isPopupVisible(comboBox)) {
                        selectPreviousPossibleValue();
                    }
                }
            };
            if (comboBox != null) {
                comboBox.registerKeyboardAction(upAction, 
                    KeyStroke.getKeyStroke(KeyEvent.VK_UP, 0),
                    JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
            }
        }
    }

    /**
     * Add space bar action
     */
    protected void installSpaceAction() {
        // The check compares by reference, so only the Boolean.TRUE instance enables it; the
        // action bound to the space key has an empty body.
        if (comboBox != null && Boolean.TRUE == comboBox.getClientProperty("ignoreSpaceClose")) {
			ActionListener spaceAction = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
				};
			};
			if (comboBox != null) {
				comboBox.registerKeyboardAction(spaceAction, KeyStroke.getKeyStroke(KeyEvent.VK_SPACE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
			}
        }
    }

    /**
     * Reads the whole document rather than the inserted piece, so the prefix search sees the full
     * typed text; if reading fails the empty string is used, which matches the first item.
     */
    public void insertUpdate(DocumentEvent e) {
        String typedText = "";
        try {
            typedText = e.getDocument().getText(0, e.getDocument().getLength());
        } catch (BadLocationException e1) {
        }
        scrollToEditorItem(typedText);
    }

    /**
     * Deletions do not scroll the list; only insertions do.
     */
    public void removeUpdate(DocumentEvent e) {
    }

    public void changedUpdate(DocumentEvent e) {
    }

    /**
     * Returns the area beside the arrow button, left of it or right of it for right-to-left
     * orientation. Example: width 120, height 24, all insets 2 and a button 18 wide give (2, 2,
     * 98, 20), and x = 20 for right-to-left. Without an arrow button the width reserved is the
     * inner height, 20 here.
     */
    protected Rectangle rectangleForCurrentValue() {
        int width = comboBox.getWidth();
        int height = comboBox.getHeight();
        Insets insets = getInsets();
        int buttonSize = height - (insets.top + insets.bottom);

        if (arrowButton != null) {
            buttonSize = arrowButton.getWidth();
        }

        if (comboBox.getComponentOrientation().isLeftToRight()) {
            Rectangle rect = new Rectangle(insets.left, insets.top,
            width - (insets.left + insets.right + buttonSize),
            height - (insets.top + insets.bottom)
            );
            return rect;
        } else {
            return new Rectangle(insets.left + buttonSize, insets.top,
            width - (insets.left + insets.right + buttonSize),
            height - (insets.top + insets.bottom)
            );
        }
    }

    public void propertyChange(PropertyChangeEvent evt) {
        // A replaced editor document needs the listener again, since it was attached to the
        // previous document.
        if (evt.getPropertyName().equals("document") && isSortedList()) {
            ((JTextComponent) comboBox.getEditor().getEditorComponent()).getDocument().addDocumentListener(this);
        }
		
		// reset the prototype value so the display size is recalculated for the new font
		if( evt.getPropertyName().equals("font") ) {
			Object p = comboBox.getPrototypeDisplayValue(); 
			// Passing through an empty string makes the restored value differ from the current
			// one; setting the same value again would fire no change.
			comboBox.setPrototypeDisplayValue(new String(""));             
			comboBox.setPrototypeDisplayValue(p);
		}
    }
}
