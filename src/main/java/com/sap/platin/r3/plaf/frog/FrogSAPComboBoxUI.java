package com.sap.platin.r3.plaf.frog;

import com.sap.plaf.frog.FrogComboBoxIcon;
import com.sap.plaf.frog.FrogComboBoxUI;
import com.sap.plaf.frog.hueshift.SystemHueShift;
import com.sap.platin.r3.control.GuiComboBox;
import com.sap.platin.r3.control.sapawt.SAPComboBoxRenderer;
import com.sap.platin.r3.plaf.basic.BasicSAPComboBoxButton;
import com.sap.platin.r3.plaf.basic.BasicSAPComboBoxRenderer;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ComboBoxModel;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.SwingUtilities;
import javax.swing.UIDefaults;
import javax.swing.UIManager;
import javax.swing.event.PopupMenuEvent;
import javax.swing.event.PopupMenuListener;
import javax.swing.plaf.ComponentUI;
import javax.swing.plaf.UIResource;
import javax.swing.plaf.basic.BasicComboBoxUI;
import javax.swing.plaf.basic.ComboPopup;
import javax.swing.text.Position;

import sun.swing.DefaultLookup;
import sun.swing.UIAction;

/*
 * The UI implementation for a ComboBox in Frog style.
 */
public class FrogSAPComboBoxUI extends FrogComboBoxUI implements PopupMenuListener {
   /**
    * Type-ahead window in milliseconds, compared against differences of KeyEvent.getWhen(). Keys
    * pressed 600 ms apart extend one search string, while a key pressed 1600 ms after the previous
    * one starts a new search.
    */
   private long timeFactor = 1000;
   /**
    * Time of the previous type-ahead key. A value of 0 means no search is in progress, and
    * selectionForKey then empties its buffers. Handler resets it to 0 on navigation keys.
    */
   private long lastTime = 0L;
   /**
    * Handler.keyPressed sets this from the event time before selectWithKeyChar runs, so
    * selectionForKey can compare it with lastTime.
    */
   private long time = 0L;

   /**
    * installUI replaces this when it is null or a UIResource. A manager that is not a UIResource
    * is kept across reinstalls.
    */
   JComboBox.KeySelectionManager keySelectionManager;
   Handler mHandler;

   /**
    * Follows the "JComboBox.isTableCellEditor" client property through propertyChange. When set,
    * processTabAction commits the list selection even for an editable box.
    */
   private boolean isTableCellEditor = false;

   private static final String IS_TABLE_CELL_EDITOR = "JComboBox.isTableCellEditor";


    // ************************************************************************
    // Static methods
    // ************************************************************************
    /**
     * Create a FrogSAPComboBoxUI instance
     *
     * @param c Not used in this implementation.
     *
     * @return A new instance of FrogSAPComboBoxUI
     */
    public static ComponentUI createUI(JComponent c) {
        return new FrogSAPComboBoxUI();
    }


    /**
     * Registers listeners for the combo box popup menu.
     */
    @Override
    protected void installListeners() {
        // The cast requires createPopup to return a JPopupMenu subclass.
        super.installListeners();
        ((JPopupMenu) popup).addPopupMenuListener(this);
    }

    /**
     * Unregisters listeners for the combo box popup menu.
     */
    @Override
    protected void uninstallListeners() {
        super.uninstallListeners();
        ((JPopupMenu) popup).removePopupMenuListener(this);
    }

    /**
     * Supplies the type-ahead key listener that keeps time and lastTime current.
     */
    @Override
    protected KeyListener createKeyListener() {
        if (mHandler == null) {
            mHandler = new Handler();
        }
        return mHandler;
    }

    public void installUI(JComponent c) {
      keySelectionManager = ((JComboBox)c).getKeySelectionManager();
      super.installUI(c);
      if ((keySelectionManager == null) || (keySelectionManager instanceof UIResource)) {
        keySelectionManager = new DefaultKeySelectionManager();
      }
      comboBox.setKeySelectionManager(keySelectionManager);
    }

   protected void installKeyboardActions() {
        // Key bindings come from the "SAP.ComboBox.ancestorInputMap" default rather than the
        // standard combo box entry.
        InputMap km = getInputMap2(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        SwingUtilities.replaceUIInputMap(comboBox,
                                         JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT,                                      km);

        ActionMap map = (ActionMap)UIManager.get("ComboBox.actionMap");
        if (map == null) {
           UIDefaults defaults = UIManager.getDefaults();
           // When the action map default is missing, the defaults table, its hash and its size are
           // printed to standard output.
           System.out.println("FrogSAPComboBoxUI.installKeyboardActions() action map is null; defaults = " + defaults);
           if (defaults != null) {System.out.println("Defaultstable hash = " +defaults.hashCode() + " size = " + defaults.size());}
        }

        // Installs a copy of the action map in which the page up, page down, home and end
        // pass-through actions set the combo box's event-locked flag while they run.
        SwingUtilities.replaceUIActionMap(comboBox, (map == null) ? null : new LockedEventsActionMap(map));
        installSpaceAction();
    }

    InputMap getInputMap2(int condition) {
        if (condition == JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT) {
            return (InputMap)DefaultLookup.get(comboBox, this,
                    "SAP.ComboBox.ancestorInputMap");
        }
        return null;
    }

    // ************************************************************************
    // Overridden methods
    // ************************************************************************
    /**
     * Prepare the control used for rendering.
     *
     * @param c The current component, may be null.
     */
    @Override
    protected void setupComboBoxRenderer(Component c) {
        // When focused with the popup closed, the value pane takes the list's selection colors. A
        // non-null "DoNotFrog" client property leaves its background unchanged.
        if (hasFocus && !isPopupVisible(comboBox)) {
            c.setForeground(listBox.getSelectionForeground());
            if (comboBox.getClientProperty("DoNotFrog") == null) {
                c.setBackground(listBox.getSelectionBackground());
            }
        }
        else {
            

            // A changeable, focused box uses "focusEnabledText". A changeable box without focus
            // uses the hue-shifted background. A box that is not changeable uses the hue-shifted
            // disabled background.
            if((comboBox instanceof SAPComboBoxRenderer)) {
                c.setForeground(comboBox.getForeground());
                if (((SAPComboBoxRenderer) comboBox).isChangeable()) {
                    // Paint the target field
                    if (hasFocus) {
                        c.setBackground(UIManager.getColor("focusEnabledText"));
                    }
                    else {
                        c.setBackground(SystemHueShift.getColor(comboBox,"ComboBox.background"));
                    }
                }
                else {
                    c.setBackground(SystemHueShift.getColor(comboBox, "ComboBox.disabledBackground"));
                }
                
            }
            else {
                super.setupComboBoxRenderer(c);
            }
        }

        // Runs in every branch, so the required and recommended markers track the current state on
        // each render.
        setupRequiredIcon(c);
    }


   // Registers the space and delete keys to select an item via the
   // key selection manager
   protected void installSpaceAction() {
      // Space and delete both send a space to the key selection manager, which selects the last
      // item whose text is empty or a single tab. If there is no such item, the space goes into
      // ordinary type-ahead.
      ActionListener spaceAction = new ActionListener() {
         public void actionPerformed(ActionEvent e) {
            comboBox.selectWithKeyChar(' ');
         }
      };
      if(comboBox != null) {
        comboBox.registerKeyboardAction(spaceAction, KeyStroke.getKeyStroke(' ', 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      }
      if(comboBox != null) {
        comboBox.registerKeyboardAction(spaceAction, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      }      

   }

   protected void processTabAction() {
      BasicComboBoxUI ui = (BasicComboBoxUI) comboBox.getUI();

      boolean isTableCellEditor = (ui != null && this.isTableCellEditor);

      // Identity comparison: only the Boolean.TRUE instance starts processing.
      if (Boolean.TRUE == (Boolean)comboBox.getClientProperty("processTabAction")) {
         boolean isEnterSelectablePopup = UIManager.getBoolean("ComboBox.isEnterSelectablePopup");
         // Set the value from the list in the editor if the editor is current.
         if (!comboBox.isEditable() || isEnterSelectablePopup || isTableCellEditor) {
            // With no list selection, the model and editor stay unchanged, but the popup is still
            // hidden.
            Object listItem = (ui == null) ? null : popup.getList().getSelectedValue();
            if (listItem != null) {
               comboBox.getModel().setSelectedItem(listItem);
               comboBox.getEditor().setItem(listItem);
            }
         }

         comboBox.setPopupVisible(false);
         // Writing FALSE fires propertyChange again, which ignores values other than TRUE, so this
         // does not recurse.
         comboBox.putClientProperty("processTabAction",Boolean.FALSE);
      }
   }



    /**
     * Add the Required icon when necessary.
     *
     * @param c The current component, an instance of BasicSAPComboBoxRenderer
     */
    protected void setupRequiredIcon(Component c) {
        // comboBox is cast to SAPComboBoxRenderer whenever the renderer is a
        // BasicSAPComboBoxRenderer, which createRenderer returns.
        if (c instanceof BasicSAPComboBoxRenderer) {
            if (((SAPComboBoxRenderer) comboBox).isRequired()) {
                ((BasicSAPComboBoxRenderer) c).setRequired(true);
            }
            else {
                ((BasicSAPComboBoxRenderer) c).setRequired(false);
            }
           if(((SAPComboBoxRenderer) comboBox).isRecommended()) {
              ((BasicSAPComboBoxRenderer) c).setRecommended(true);
           }
           else {
              ((BasicSAPComboBoxRenderer) c).setRecommended(false);
           }
        }
    }


    /**
     * This protected method is implemented to perform any particular
     * operation which should be performed while the cell is being displayed.
     * For instance, in a Table Cell Renderer a particular cell could be
     * particularly highlighted.
     *
     * This method is overwritten in order to paint the background of current
     * value with the correct color. Frog does not work so.
     *
     * @param g the paint graphics class
     * @param bounds the bounds of the current value pane to paint on
     * @param hasFocus indicates whether the control has the focus
     *
     * @see BasicComboBoxUI#paintCurrentValueBackground
     */
    public void paintCurrentValueBackground(Graphics g, Rectangle bounds, boolean hasFocus) {
        // When the box is enabled, comboBox must be a SAPComboBoxRenderer for the cast. A disabled
        // box uses the plain UIManager color, not the hue-shifted one.
        if(comboBox.isEnabled()) {
          if(((SAPComboBoxRenderer) comboBox).isChangeable()) {
              // Paint the target field
              if (hasFocus) {
                  g.setColor(UIManager.getColor("focusEnabledText"));
              }
              else {
                  g.setColor(SystemHueShift.getColor(comboBox,"ComboBox.background"));
              }
          }
          else {
              g.setColor(SystemHueShift.getColor(comboBox, "ComboBox.disabledBackground"));
          }
        }
        else {
            g.setColor(UIManager.getColor("ComboBox.disabledBackground"));
        }

        // the arrow button uses the same background
        arrowButton.setBackground(g.getColor());

        g.fillRect(bounds.x, bounds.y, bounds.width, bounds.height);
    }


    /**
     * Creates an instance of the default look and feel's pop up menu in
     * a combo box.
     *
     * @return An instance of the popup.
     */
    @Override
    protected ComboPopup createPopup() {
            // The show override takes the size from getPopupSize, optionally widens it to fit the
            // longest item, and opens the popup below the combo box.
            FrogSAPComboPopup popup = new FrogSAPComboPopup(comboBox) {
                @Override
                    public void show() {

                        // calculate the dimensions of the pop-up

                        Dimension popupSize = ((SAPComboBoxRenderer) comboBox).getPopupSize();
                        int scrollbarSpace = 0;
                        int calculatedPopupWidth = 0;
                        
                        if(comboBox.getMaximumRowCount() < comboBox.getModel().getSize()) {
                            scrollbarSpace = UIManager.getInt("ScrollBar.width");
                        }

                        // Widening applies only when "ComboBox.calculateMaxStringLength" is TRUE,
                        // the list has items, and the renderer is a JComponent whose insets can be
                        // read.
                        if ((comboBox.getClientProperty("ComboBox.calculateMaxStringLength")!=null) &&
                            (comboBox.getClientProperty("ComboBox.calculateMaxStringLength").equals(java.lang.Boolean.TRUE)) && 
                            (list.getModel().getSize() != 0) && (comboBox.getRenderer() instanceof JComponent)) 
                        {
                            // The widest item plus scroll bar plus renderer and popup insets,
                            // never below the given width. For example, 120 + 16 + 2 + 1 + 1 + 2 =
                            // 142, so a given width of 100 becomes 142.
                            calculatedPopupWidth = Math.max(getWidthOfMaxStringLength() + 
                                                                   scrollbarSpace +
                                                                   ((JComponent)(comboBox.getRenderer())).getInsets().left + 
                                                                   getInsets().left + getInsets().right +
                                                                   ((JComponent)(comboBox.getRenderer())).getInsets().right,
                                                                   popupSize.width);
                        }
                        // Without widening, calculatedPopupWidth stays 0 and the width from
                        // getPopupSize is kept.
                        popupSize.width = Math.max(popupSize.width, calculatedPopupWidth);
                        
                    // Match systems of popup and combo box
                    putClientProperty("system", comboBox.getClientProperty("system"));
                    scroller.putClientProperty("system", comboBox.getClientProperty("system"));
                    list.putClientProperty("system", comboBox.getClientProperty("system"));
                    // Match themes of popup and combo box
                    putClientProperty("theme", comboBox.getClientProperty("theme"));
                    scroller.putClientProperty("theme", comboBox.getClientProperty("theme"));
                    list.putClientProperty("theme", comboBox.getClientProperty("theme"));

                    setPreferredSize(popupSize);

                    // Height is the height of getMaximumRowCount rows plus the combo box's top and
                    // bottom insets. For example, 8 rows of 18 with insets 2 and 2 give 148.
                    popupSize
                            .setSize(popupSize.width,
                                    getPopupHeightForRowCount(comboBox
                                            .getMaximumRowCount())
                                            + comboBox.getInsets().bottom
                                            + comboBox.getInsets().top);

                    // The popup is requested at y equal to the combo box height, just under the
                    // box. computePopupBounds may move it to fit the screen.
                    Rectangle popupBounds = computePopupBounds(0, comboBox
                            .getBounds().height, popupSize.width,
                            popupSize.height);

                    // We have to set the size of the scroller because the scroller is the
                    // only component we control. The popup contains a border that we don't
                    // have information about.
                    Dimension fixDim = new Dimension(popupSize.width,popupSize.height - comboBox.getInsets().bottom - 
                                                                                        comboBox.getInsets().top);


                    // The scroller gets the height without the insets added above (148 - 4 = 144
                    // in the example), set as minimum, preferred and maximum size.
                    scroller.setMaximumSize(fixDim);
                    scroller.setPreferredSize(fixDim);
                    scroller.setMinimumSize(fixDim);
                    // Invalidated so the list is laid out again at the new scroller size.
                    list.invalidate();

                    int selectedIndex = comboBox.getSelectedIndex();

                    // -1 means the combo box has no selection, so the list shows none either.
                    if (selectedIndex == -1) {
                        list.clearSelection();
                    } else {
                        list.setSelectedIndex(selectedIndex);
                    }

                    list.ensureIndexIsVisible(list.getSelectedIndex());
                    setLightWeightPopupEnabled(comboBox.isLightWeightPopupEnabled());

                    // show the pop-up (with right dimensions)
                    show(comboBox, popupBounds.x, popupBounds.y);
                 }
           };

        popup.getAccessibleContext().setAccessibleParent(comboBox);
        return popup;
    }

    /**
     * Creates the renderer used to draw the list items and
     * the value pane of the combo box.
     *
     * @return A new instance of BasicSAPComboBoxRenderer
     */
    protected ListCellRenderer createRenderer() {
        // setupRequiredIcon marks required and recommended state only on renderers of this type.
        BasicSAPComboBoxRenderer r = new BasicSAPComboBoxRenderer();
        r.setUI(new FrogSAPComboBoxRendererUI());
        return r;
    }

    protected JButton createArrowButton() {
        JButton button = new BasicSAPComboBoxButton(
             comboBox,
             new FrogComboBoxIcon(),
             comboBox.isEditable(),
             currentValuePane,
             listBox
        );
        button.setMargin(new Insets(0, 1, 1, 3));
        return button;
    }

    /**
     * Scrolls in the direction of the value we want to have.
     */
    @Override
    protected void selectPreviousPossibleValue() {
       // The list is stepped by one when light navigation is on and the box is not marked
       // "SortedList", or when the box is not changeable. Otherwise the SAP combo box picks the
       // previous value itself.
       int si;
       
       if((lightNav && (comboBox.getClientProperty("SortedList")== null)) || !((SAPComboBoxRenderer) comboBox).isChangeable()) {
          si = listBox.getSelectedIndex();
       }
       else {
          si = comboBox.getSelectedIndex();
       }

       // The bound check uses the list selection in both modes, so nothing moves at index 0 or
       // with no list selection.
       if (listBox.getSelectedIndex() > 0) {
           if((lightNav && (comboBox.getClientProperty("SortedList")== null)) || !((SAPComboBoxRenderer) comboBox).isChangeable()) {
               listBox.setSelectedIndex(si - 1);
               listBox.ensureIndexIsVisible(si - 1);
           }
           else {
              ((SAPComboBoxRenderer) comboBox).selectPreviousPossibleValue(listBox);         
           }
           
           
           comboBox.repaint();
       }

       comboBox.repaint();
       listBox.repaint();
    }

    /**
     * Scrolls in the direction of the value we want to have (we
     * scroll different if sorted and changeable).
     */
    @Override
    protected void selectNextPossibleValue() {
       int si;
       
       if((lightNav && (comboBox.getClientProperty("SortedList")== null)) || !((SAPComboBoxRenderer) comboBox).isChangeable()) {
          si = listBox.getSelectedIndex();
       }
       else {
          si = comboBox.getSelectedIndex();
       }

       // The upper bound is size - 1. With no list selection, -1 passes the check and stepping
       // selects index 0.
       if (listBox.getSelectedIndex() < comboBox.getModel().getSize() - 1) {
           if((lightNav && (comboBox.getClientProperty("SortedList")== null)) || !((SAPComboBoxRenderer) comboBox).isChangeable()) {
               listBox.setSelectedIndex(si + 1);
               listBox.ensureIndexIsVisible(si + 1);
           }
           else {
              ((SAPComboBoxRenderer) comboBox).selectNextPossibleValue(listBox);         
           }
       }

       comboBox.repaint();
       listBox.repaint();
    }

   public void setListIndex(int index) {
      listBox.setSelectedIndex(index);
      listBox.ensureIndexIsVisible(index);
   }

    // ************************************************************************
    // Properties change listener
    // ************************************************************************
   public void propertyChange(PropertyChangeEvent evt) {
      super.propertyChange(evt);

      // "updatelist" reopens the popup, then selects and scrolls to the combo box's selected
      // index.
      if ("updatelist".equals(evt.getPropertyName())) {
         popup.show();
         this.setListIndex(comboBox.getSelectedIndex());
      }
      else if(IS_TABLE_CELL_EDITOR.equals(evt.getPropertyName())) {
         // Any value other than TRUE clears the flag.
         Boolean inTable = (Boolean)evt.getNewValue();
         this.isTableCellEditor = inTable.equals(Boolean.TRUE) ? true : false;
      } else if ("processTabAction".equals(evt.getPropertyName()) && Boolean.TRUE.equals(evt.getNewValue())) {
         processTabAction();
      }
   }

    /**
     * Listener method for PopupMenuListener interface.
     *
     * @param e The popup menu event.
     */
   public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
      ((SAPComboBoxRenderer) comboBox).setCurrentSelectedItem(((GuiComboBox) comboBox.getModel()).getSelectedItem());
   }

    /**
     * Listener method for PopupMenuListener interface.
     *
     * @param e The popup menu event.
     */
   public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
      // On close, a box that is not changeable gets back the item recorded when the popup opened,
      // so browsing the list does not change it. A changeable box drops the recorded item.
      SAPComboBoxRenderer combo = (SAPComboBoxRenderer) comboBox;
      if(!(combo.isChangeable())) {
         combo.setSelectedItem(combo.getCurrentSelectedItem());
      }
      else {
         // no current selection than
         combo.setCurrentSelectedItem(null);
      }
   }

    /**
     * Listener method for PopupMenuListener interface.
     *
     * @param e The popup menu event.
     */
    public void popupMenuCanceled(PopupMenuEvent e) {}

    /**
     * The copy has no parent. keys() returns only the source map's own keys, so actions inherited
     * through its parent and later changes to the source are not seen.
     */
    private final class LockedEventsActionMap extends ActionMap {
       public LockedEventsActionMap(ActionMap map) {
          super();
          copyAndModifyActions(map);
       }

       /**
        * Copies all actions of the specified ActionMap into itself and
        * encapsulates the locked events actions with a delegate.
        * @param map the ActionMap providing all actions for this action map
        */
       private void copyAndModifyActions(ActionMap map) {
          Object[] keys = map.keys();
          for (int i = 0; i < keys.length; i++) {
             Object key = keys[i];
             if (isLockedEventAction(key)) {
                this.put(key, new LockedEventActionWrapper(map.get(key)));
             } else {
                this.put(key, map.get(key));
             }
          }
       }

       /**
        * Checks if the specified action is a locked-event action.
        * @param key the action key
        * @return true, if the action is a locked event action, false otherwise
        */
       private boolean isLockedEventAction(Object key) {
          // Only these four pass-through actions are wrapped. Every other action is stored
          // unchanged.
          if ("pageUpPassThrough".equals(key)
             || "pageDownPassThrough".equals(key)
             || "homePassThrough".equals(key)
             || "endPassThrough".equals(key)) {
             return true;
          } else {
             return false;
          }
       }


        /**
         * The class <code>LockedEventActionWrapper</code> provides a delegate that
         * sets the event-locked flag of the source combo box while the
         * wrapped action is performed.
         */
        private final class LockedEventActionWrapper extends UIAction {

            /**
             * The action, that is actually called
             */
            private Action mDelegate;

            /**
             * Creates a new LockedEventActionWrapper object.
             *
             * @param action
             */
            public LockedEventActionWrapper(Action action) {

                // call super constructor with action name
                super(
                        ((action instanceof UIAction) ? (
                            (UIAction)action).getName() : "Wrapper for " +
                            action.toString()));

                mDelegate = action;
            }


            /**
             * The actual wrapper method.
             *
             * @param e
             */
            public void actionPerformed(ActionEvent e) {
                // The flag is set only for the duration of the delegate call. With no finally
                // block, an exception from the delegate leaves it set.
                Object source = e.getSource();
                if (source instanceof SAPComboBoxRenderer) {
                    ((SAPComboBoxRenderer) source).setEventLockedFlag(true);
                }
                mDelegate.actionPerformed(e);
                if (source instanceof SAPComboBoxRenderer) {
                    ((SAPComboBoxRenderer) source).setEventLockedFlag(false);
                }
            }

            /**
             * @param key
             * @see UIAction#isEnabled(java.lang.Object)
             */
            public boolean isEnabled(Object key) {
                return (mDelegate instanceof UIAction) ?
                    ((UIAction)mDelegate).accept(key) : mDelegate.isEnabled();
            }

            /**
             * @param listener:
             * @see javax.swing.Action#addPropertyChangeListener(java.beans.PropertyChangeListener)
             */
            public void addPropertyChangeListener(PropertyChangeListener listener) {
                // Listeners, values and enabled state all live on the delegate, so the wrapper and
                // the original action share them.
                mDelegate.addPropertyChangeListener(listener);

            }

            /**
             * @param key
             *
             * @see javax.swing.Action#getValue(java.lang.String)
             */
            public Object getValue(String key) {
                return mDelegate.getValue(key);
            }

            /**
             * @param s
             * @param obj:
             * @see javax.swing.Action#putValue(java.lang.String, java.lang.Object)
             */
            public void putValue(String s, Object obj) {
                mDelegate.putValue(s, obj);
            }

            /**
             * @param listener:
             * @see javax.swing.Action#removePropertyChangeListener(java.beans.PropertyChangeListener)
             */
            public void removePropertyChangeListener(PropertyChangeListener listener) {
                mDelegate.removePropertyChangeListener(listener);
            }

            /**
             * @param enabled:
             * @see javax.swing.Action#setEnabled(boolean)
             */
            public void setEnabled(boolean enabled) {
                mDelegate.setEnabled(enabled);
            }
        }

    }
			
	/**
 * Key selection manager with type-ahead support.
 *
 */
class DefaultKeySelectionManager implements JComboBox.KeySelectionManager, UIResource {
    private String prefix = "";
    private String typedString = "";
   
    public int selectionForKey(char aKey,ComboBoxModel aModel) {
      int startIndex;
      // allow for SPACE in key selection
      if (" ".equals(String.valueOf(aKey))) {
        // this is a hack
         startIndex = aModel.getSize()-1;
         String v;

         // Scans from last to first, so the last blank entry wins. An empty model skips the loop.
         for (int i=startIndex,c=-1;i>c;i--) {
            v = aModel.getElementAt(i).toString().toLowerCase();
            // Blank means lowercased text of length 0, or exactly one tab.
            if ((v.length()==0 && v.startsWith("")) || ((v.length()==1 && v.startsWith("\t")))) {
            // found it!
              return i;
            }
         }
      }

      if (lastTime == 0L) {
        prefix = "";
        typedString = "";
      }

      int startingFromSelection = 1;
      startIndex = comboBox.getSelectedIndex();
      // Within the window, the key extends typedString. Repeating one character keeps the
      // one-character prefix and starts after the selection, so pressing "a" three times visits
      // successive items starting with "a" instead of searching for "aaa".
      if (time - lastTime < timeFactor) {
        typedString += aKey;
        if ((prefix.length() == 1) && (aKey == prefix.charAt(0))) {
          startIndex++;
        } else {
          prefix = typedString;
        }
      } else {
        startIndex++;
        typedString = "" + aKey;
        prefix = typedString;
      }

      lastTime = time;

      // With no selection, or a start past the last item, the search begins at 0 and the second
      // search from 0 is skipped.
      if ((startIndex < 0) || (startIndex >= aModel.getSize())) {
        startingFromSelection = 0;
        startIndex = 0;
      }
      // The match runs against listBox, which must show aModel for the returned index to fit it.
      int index = listBox.getNextMatch(prefix, startIndex, Position.Bias.Forward);

      if ((index < 0) && (startingFromSelection != 0))
        index = listBox.getNextMatch(prefix, 0, Position.Bias.Forward);
      return index;
    }

}
	

		
	private class Handler implements KeyListener {
      public void keyTyped(KeyEvent e) {
      }

      /**
       * Any stroke bound in the ancestor input map counts as navigation and ends the current
       * search.
       */
      public void keyPressed(KeyEvent e) {
         if (isNavigationKey(e.getKeyCode(), e.getModifiers())) {
           lastTime = 0L;
           return;
         } else if ((!comboBox.isEnabled()) || (comboBox.getModel().getSize() == 0) || (!isTypeAheadKey(e)) || (e.getKeyChar() == 65535)) {      
           return;
         }

         // Stored before selectWithKeyChar, whose selectionForKey call compares it with lastTime.
         time = e.getWhen();

         if (comboBox.selectWithKeyChar(e.getKeyChar()))
           e.consume();
      }

      public void keyReleased(KeyEvent e) {
      }

      private boolean isTypeAheadKey(KeyEvent e) {
        return (!e.isAltDown()) && (!isMenuShortcutKeyDown(e));
      }
    }

		static boolean isMenuShortcutKeyDown(InputEvent event) {
      return (event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0;
    }

		private boolean isNavigationKey(int keyCode, int modifiers) {
      // The lookup also consults the UI input map installed in installKeyboardActions as this
      // map's parent.
      InputMap inputMap = comboBox.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
      KeyStroke key = KeyStroke.getKeyStroke(keyCode, modifiers);

      if ((inputMap != null) && (inputMap.get(key) != null)) {
        return true;
      }
      return false;
    }

}
