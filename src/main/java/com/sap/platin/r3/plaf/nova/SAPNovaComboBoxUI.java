package com.sap.platin.r3.plaf.nova;

import com.sap.plaf.synth.ColorType;
import com.sap.plaf.synth.NovaComboBoxUI;
import com.sap.plaf.synth.SynthContext;
import com.sap.platin.r3.control.GuiComboBox;
import com.sap.platin.r3.control.sapawt.SAPComboBoxRenderer;
import com.sap.platin.r3.dataprovider.valueset.GuiValueSet;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ActionMap;
import javax.swing.ComboBoxModel;
import javax.swing.Icon;
import javax.swing.InputMap;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JList;
import javax.swing.JPopupMenu;
import javax.swing.KeyStroke;
import javax.swing.ListCellRenderer;
import javax.swing.ListModel;
import javax.swing.SwingUtilities;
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

/**
 * The ComboBox UI for the new SAP default L & F (Nova)
 */
public class SAPNovaComboBoxUI extends NovaComboBoxUI implements PopupMenuListener
{
	protected boolean lightNav = false;
	
	protected boolean mMouseIsInsideComboBox = false;
	protected boolean mMouseIsDraggingInsideList = false;
	protected JList mList;
	private static final String PAGE_DOWN = "pageDownPassThrough";
	private static final String PAGE_UP = "pageUpPassThrough";
	private static final String HOME = "homePassThrough";
	private static final String END = "endPassThrough";
	private boolean isTableCellEditor = false;
	private static final String IS_TABLE_CELL_EDITOR = "JComboBox.isTableCellEditor";
	private long timeFactor = 1000;
	private long lastTime = 0;
	private long time = 0;
	JComboBox.KeySelectionManager keySelectionManager;
	Handler mHandler;

	public static ComponentUI createUI(JComponent c) 
	{
		return new SAPNovaComboBoxUI();
	}

	@Override
	public void installUI(JComponent c)
	{
		keySelectionManager = ((JComboBox)c).getKeySelectionManager();
		super.installUI(c); // install basic UI
		// A manager set by the application, which is not a UIResource, is kept. Otherwise the
		// prefix-matching manager below is installed.
		if (keySelectionManager == null || keySelectionManager instanceof UIResource){
			// getting activated when keyboard action is perfomed
			// to select first possible value matching the keystroke/combination of keystrokes fired
			keySelectionManager = new DefaultKeySelectionManager();
		}
		comboBox.setKeySelectionManager(keySelectionManager);
		// check if combo is in a table cell editor
		Boolean inTable = (Boolean)c.getClientProperty(IS_TABLE_CELL_EDITOR);
		// If the property is absent, the combo is treated as not being a table cell editor.
		if (inTable != null) {
			isTableCellEditor = inTable.equals(Boolean.TRUE);
		}
	}

	@Override
    protected void installListeners()
	{
		super.installListeners();
        ((JPopupMenu)popup).addPopupMenuListener(this);
	}

	@Override
    protected void uninstallListeners()
	{
		super.uninstallListeners();
        comboBox.removeKeyListener(mHandler);
		((JPopupMenu)popup).removePopupMenuListener(this);
	}

	/**
	 * Create and install the keyboard actions.
	 * Instead the F4 action for toggeling popup should be installed
	 */
		@Override
		protected void installKeyboardActions()
	{
		super.installKeyboardActions();
        // The ancestor bindings come from "SAP.ComboBox.ancestorInputMap" and replace the default
        // bindings for this combo.
        InputMap km = getInputMap2(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
        SwingUtilities.replaceUIInputMap(comboBox, JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT, km);

        ActionMap map = (ActionMap)UIManager.get("ComboBox.actionMap");
        // Every entry of the look-and-feel action map is copied. Only the page, home and end
        // actions are wrapped so that the combo's event lock is held while they run.
        SwingUtilities.replaceUIActionMap(comboBox, new LockedEventsActionMap(map));
   
		installDeleteAction();
		
		// modify the ActionMap get from the UIManager
		modifyActionMap(comboBox);
	}
	
    /**
     * Puts the scroll, navigation and F4 actions of this UI into the
     * ActionMap of the comboBox.
     */
	private void modifyActionMap(JComboBox b){
    	ActionMap map = b.getActionMap();
        if (map != null) {
            map.put(PAGE_DOWN, new ScrollAction(PAGE_DOWN));
            map.put(PAGE_UP, new ScrollAction(PAGE_UP));
            map.put(HOME, new ScrollAction(HOME));
            map.put(END, new ScrollAction(END));
            
            map.put("selectNext", new NextAction());
            map.put("selectPrevious", new PreviousAction());
            map.put("f4togglePopup", new F4TogglePopAction());
        }
    }
        
    private class NextAction extends AbstractAction{
        public void actionPerformed(ActionEvent e){
            // While the combo is flushing, the popup is opened before stepping so the move is
            // visible in the list. comboBox must be a SAPComboBoxRenderer.
            if (((SAPComboBoxRenderer)comboBox).isFlushing()) {
                comboBox.setPopupVisible(true);
            }
            ((SAPNovaComboBoxUI)comboBox.getUI()).selectNextPossibleValue();
        }
    }

    private class PreviousAction extends AbstractAction{
        public void actionPerformed(ActionEvent e){
            if (((SAPComboBoxRenderer)comboBox).isFlushing()) {
                comboBox.setPopupVisible(true);
            }
            ((SAPNovaComboBoxUI)comboBox.getUI()).selectPreviousPossibleValue();
        }
    }    
      
    private class F4TogglePopAction extends AbstractAction{
        public void actionPerformed(ActionEvent e){
			if(comboBox.isPopupVisible()){
				// Closing by F4 fires popupMenuCanceled before hiding, so listeners can tell this
				// close from a selection. When the popup is hidden, the else branch opens it.
				comboBox.firePopupMenuCanceled();
				comboBox.setPopupVisible(false);
			}else{
				comboBox.setPopupVisible(!comboBox.isPopupVisible());
			}
        }
    }  
    
    /**
     * Action for scrolling the dropdownlist.
     * This action changes the selectedIndex of the comboBox, if changeable,
     * or of the list contained the comboBox.
     */
    public class ScrollAction extends AbstractAction{
        String key = "";   
        
        public ScrollAction(String k){
            key = k;
        }
        
    	public void actionPerformed(ActionEvent e){
    		if (((SAPComboBoxRenderer)comboBox).isChangeable()) {
    			//modify selectedIndex of comboBox
	            int index = getNextIndex(comboBox, key);
	            // This guard drops the -1 that PAGE_DOWN and END return for an empty model, so
	            // setSelectedIndex is never called with an out-of-range index.
	            if (index >= 0 && index < comboBox.getItemCount()) {
	            	comboBox.setSelectedIndex(index);
	            }
    		} else {
    			//modify selectedIndex of list
    			int index = getNextIndex(comboBox, key);
    			// A non-changeable combo keeps its selection. Only the list highlight is moved to
    			// the target row.
    			setListIndex(index);
    		}
        }
        
    }
    /**
     * Returns the next index for a ScrollAction, depending on the actionCmdString.
     */
    private int getNextIndex(JComboBox comboBox, String key){
        // Keys are compared by reference, so only the PAGE_UP, PAGE_DOWN, HOME and END constants
        // handed to ScrollAction match. Any other string falls through to the current selected
        // index.
        int current = ((SAPComboBoxRenderer)comboBox).isChangeable() ? comboBox.getSelectedIndex() : listBox.getSelectedIndex();
        if(key == PAGE_UP){
            //PageUp action
            int listHeight = comboBox.getMaximumRowCount();
            // For example, with index 5 and 8 visible rows, 5 - 8 = -3, which is clamped to 0.
            // With no selection (-1) the result is also 0.
            int index = current - listHeight;
            return((index<0)? 0 : index);
        }else if(key == PAGE_DOWN){
            //PageDown action
            int selectedIndex = (current != -1) ? current : comboBox.getMaximumRowCount()-1;
			int listHeight = comboBox.getMaximumRowCount();
			int index = selectedIndex + listHeight;
            int max = comboBox.getItemCount();
            return((index<max)? index : max-1);
        }else if(key == HOME){
            return 0;
        }else if(key == END){
            return comboBox.getItemCount() - 1;
        }
        return comboBox.getSelectedIndex();
    }
    
    
    /**
     * Set the arrowButton for the Nova look and feel
     */
   public void configureArrowButton()
   {
        super.configureArrowButton();
        arrowButton.putClientProperty("flavour", "SAPComboBoxButton");
   }
   
   /** to localize the keybinding **/
   InputMap getInputMap2(int condition) {
       // Only WHEN_ANCESTOR_OF_FOCUSED_COMPONENT has a map; any other condition yields null.
       if (condition == JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT) {
           return (InputMap)DefaultLookup.get(comboBox, this,
                   "SAP.ComboBox.ancestorInputMap");
       }
       return null;
   }
   
   
	/**
	 * Return a new ComboBoxRenderer
	 */
	protected ListCellRenderer createRenderer() 
	{
		SAPNovaComboBoxRenderer renderer = new SAPNovaComboBoxRenderer();
		return renderer;
	}
    
    protected int getComponentState(JComponent c) {
        // The component must be a SAPComboBoxRenderer. Bit 28 marks read-only, 0x200 marks
        // selected and bit 29 marks highlighted, added on top of the superclass state.
        SAPComboBoxRenderer renderer = (SAPComboBoxRenderer)c;
        
        int state = super.getComponentState(c);
        
		if (!renderer.isChangeable()){
		    //MARKER_RO state
		    state |= 1 << 28;
		}
        
		if(renderer.isRendererSelected()){
			//SELECTED state
			state |= 0x200;
		}
        if(renderer.isHighlighted()){
            //MARKER_HIGHLIGHTED state
            state |= 1 << 29;
        }
        return state;
    }
	
	/**
	 * Special ComboBoxRenderer for the new SAP default LAF. Supports a
	 * color rendering if the key changes.
	 */
	public class SAPNovaComboBoxRenderer extends NovaComboBoxUI.NovaComboBoxRenderer
	{
        protected boolean mRequired;
        private static final String uiClassID = "SAPComboBoxRendererUI";
        private boolean mRecommended = false;
        private int mIndex;
        private int mKeyWidth = 0;
        private int mColumnGap = 0;

        public SAPNovaComboBoxRenderer()
		{
			super(SAPNovaComboBoxUI.this); 
		}
        
        /** 
         * @see javax.swing.JComponent#getUIClassID
         */
        public String getUIClassID() {
            return uiClassID;
        }
        
        public void setRequired(boolean r) {
            mRequired = r;
        }

		public boolean isRequired() {
			return mRequired;
		}

		public void setIndex(int index) {
			mIndex = index;
		}
		
		public int getIndex() {
			return mIndex;
		}

		public void setRecommended(boolean recommended) {
			mRecommended = recommended;
		}

		public boolean isRecommended() {
			return mRecommended;
		}
        
		public void setKeyWidth(int width) {
			mKeyWidth = width;
		}

		public int getKeyWidth() {
			return mKeyWidth;
		}
        
		public void setColumnGap(int gap) {
			mColumnGap = gap;
		}
		
		public int getColumnGap() {
			return mColumnGap;
		}
		
        /**
         * overwrites parent method; an empty text is measured as a blank
         */
        public Dimension getPreferredSize(){
            Dimension size;
            // An empty row is measured with a blank so it gets the height of a text row. The empty
            // text is restored before returning.
            if(getText() == null || getText().equals("")){
                setText(" ");
                size = super.getPreferredSize();
                setText("");
            }else{
                size = super.getPreferredSize();
            }
            return size;
        }

		/**
		 * Return a component that has been configured to display the specified
		 * value. That component's <code>paint</code> method is then called to
		 * "render" the cell. If it is necessary to compute the dimensions of a
		 * list because the list cells do not have a fixed size, this method is
		 * called to generate a component on which <code>getPreferredSize</code>
		 * can be invoked.
		 * 
		 * @param list
		 *            the JList we're painting
		 * @param value
		 *            the value returned by list.getModel().getElementAt(index)
		 * @param index
		 *            the cells index
		 * @param isSelected
		 *            true if the specified cell is currently selected
		 * @param cellHasFocus
		 *            true if the specified cell has the focus
		 * @return A component whose paint() method will render the specified
		 *         value.
		 * @see javax.swing.JList
		 * @see javax.swing.ListSelectionModel
		 * @see javax.swing.ListModel
		 */
		public Component getListCellRendererComponent(JList list, Object value,
				int index, boolean isSelected, boolean cellHasFocus)
		{
			super.getListCellRendererComponent(list, value, index, isSelected,
					cellHasFocus);
            ListModel md = list.getModel();
            // The key column, font, color and text are set only for GuiComboBox models. Other
            // models keep what the superclass renderer set.
            if (md instanceof GuiComboBox) {
              GuiComboBox model = (GuiComboBox)list.getModel();
			  
			  // ensure key column will be displayed
              if (index == -1 && value instanceof GuiValueSet.GuiValue) {
					String stringkey = ((GuiValueSet.GuiValue)value).getKey();
					setKeyWidth(SwingUtilities.computeStringWidth(list.getFontMetrics(list.getFont()), 
						model.isNumerical() ? stringkey.trim() : stringkey));
			  }
			  else {
			      setKeyWidth(model.getMaxKeyWidth(list.getFontMetrics(list.getFont())));
			  }
			  setColumnGap(model.getColumnGap(list.getFontMetrics(list.getFont())));
              
              // define font
              setFont(list.getFont());
              int state = SAPNovaComboBoxUI.this.getComponentState(comboBox);
              if (((SAPComboBoxRenderer)comboBox).isHighlighted() && index != -1) {
                // Only the value shown in the closed combo (index -1) keeps the highlighted look.
                // For popup rows the bit set by getComponentState is toggled off again with XOR,
                // so list entries never pick up the highlighted color.
                state = state ^ (1 << 29);
              }
              
              SynthContext context = SAPNovaComboBoxUI.this.getContext(comboBox, state);
              // define text color
              setForeground(context.getStyle().getColor(context, ColorType.TEXT_FOREGROUND));
              
              if (value instanceof Icon) {
                setIcon((Icon)value);
              } else {
                if (value == null) {
                  setText("");
                } else {
			  		if (value instanceof GuiValueSet.GuiValue) setText(((GuiValueSet.GuiValue)value).toString(model.isNumerical()));
			  		else setText(value.toString());
                }
              }
			  setIndex(index);
            }
			
			return this;
		}
	}
    
    protected void installDeleteAction()
    {           
        ActionListener deleteAction  = new ActionListener() {
            public void actionPerformed( ActionEvent e ) {
                //BasicComboboxUI does handle pressing DEL, if isEditable!=true
                comboBox.selectWithKeyChar(' ');
            }
        };
        if (comboBox != null) comboBox.registerKeyboardAction(deleteAction, KeyStroke.getKeyStroke(KeyEvent.VK_DELETE, 0), JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
    }
    
    /**
     * Selects the highlighted list value on TAB and closes the popup.
     */
    protected void processTabAction(){
        BasicComboBoxUI ui = (BasicComboBoxUI)comboBox.getUI();
        boolean isTableCellEditor = (ui != null && this.isTableCellEditor);
        /*
         * select the value which is highlighted at the moment of TAB
         * set editor item even if 'ComboBox.isEnterSelectablePopup' property is false
         */
        if (Boolean.TRUE == (Boolean)comboBox.getClientProperty("processTabAction"))
        {
            if (T.race("SCTA")) {
                T.race("SCTA", "SAPNovaComboBoxUI processTabAction: try to select value");
            }
            boolean isEnterSelectablePopup = UIManager.getBoolean("ComboBox.isEnterSelectablePopup");
            // Editable combos commit the highlighted row on TAB only if enter-selectable popups
            // are configured or the combo is a table cell editor. The popup is closed in every
            // case.
            if (!comboBox.isEditable() || isEnterSelectablePopup || isTableCellEditor) {
                Object listItem = ui == null ? null : popup.getList().getSelectedValue();
                if (listItem != null) {
                    if (T.race("SCTA")) {
                        T.race("SCTA", "SAPNovaComboBoxUI processTabAction: select value=" + listItem);
                    }
                    comboBox.getModel().setSelectedItem(listItem);
                    comboBox.getEditor().setItem(listItem);
                }
            }
            comboBox.setPopupVisible(false);
            // Resetting the property to FALSE fires another change event. propertyChange acts only
            // on TRUE, so this neither recurses nor handles the same TAB twice.
            comboBox.putClientProperty("processTabAction", Boolean.FALSE);
        }
    }

    
    protected ComboPopup createPopup()
    {
        final SAPNovaComboPopup popup = new SAPNovaComboPopup(comboBox)
        {
            SAPComboBoxRenderer sapCombo = (SAPComboBoxRenderer)comboBox;
            
            public void show()
            {
                // Width and Height already calculated
                Dimension popupSize = ((SAPComboBoxRenderer)comboBox).getPopupSize();               
                int space = 0;
                int calculatedPopupWidth = 0;
                space = 22;
                
                // The widest string is measured only when the client property is TRUE, the list
                // has rows and the renderer is a JComponent. For example, a width of 100 plus 22
                // plus four 2-pixel insets gives 130, unless popupSize is already wider.
                if (comboBox.getClientProperty("ComboBox.calculateMaxStringLength") != null && ((comboBox.getClientProperty("ComboBox.calculateMaxStringLength").equals(Boolean.TRUE))) && (list.getModel().getSize() != 0) && (comboBox.getRenderer() instanceof JComponent)) {
                    calculatedPopupWidth = Math.max(getWidthOfMaxStringLength() + space+((JComponent)comboBox.getRenderer()).getInsets().left + getInsets().left +getInsets().right+((JComponent)comboBox.getRenderer()).getInsets().right, popupSize.width);
                }
                
                popupSize.width = Math.max(popupSize.width,calculatedPopupWidth);
                // An empty model gets a popup that is only as tall as its insets.
                if (sapCombo.getModel().getSize() == 0){
                    popupSize.height = getInsets().bottom + getInsets().top;                
                }else{
                    popupSize.height = getPopupHeightForRowCount(comboBox.getMaximumRowCount()) + getInsets().bottom + getInsets().top ;
                }
                setPreferredSize (popupSize);
                popupSize.setSize (popupSize);
                
                Rectangle popupBounds = computePopupBounds(0,comboBox.getBounds().height, popupSize.width, popupSize.height);
                // The scroller is pinned to the popup size minus its insets. Setting the maximum,
                // preferred and minimum sizes keeps the layout from stretching it.
                Dimension fixDim = new Dimension (popupSize.width,popupSize.height - getInsets().bottom - getInsets().top);
                scroller.setMaximumSize(fixDim);
                scroller.setPreferredSize(fixDim);
                scroller.setMinimumSize(fixDim);
                
                list.invalidate();
                int selectedIndex = comboBox.getSelectedIndex();
                if ( selectedIndex == -1 ) {
                    list.clearSelection();
                } else {
                    list.setSelectedIndex( selectedIndex );
                }
                list.ensureIndexIsVisible(list.getSelectedIndex());
                setLightWeightPopupEnabled( comboBox.isLightWeightPopupEnabled() );
                show( comboBox, popupBounds.x, popupBounds.y );                
            }
        };
        // tell accessibility
        popup.addPropertyChangeListener( this );
        popup.getAccessibleContext().setAccessibleParent(comboBox);
        return popup;
    }

    /**
    * Selects the previous possible Value of the list
    * @see SAPComboBoxRenderer#selectPreviousPossibleValue
    */
    protected void selectPreviousPossibleValue(){
          int si;
  		// With lightNav on an unsorted list, or when the combo is not changeable, only the list
  		// highlight moves and the combo's selection stays. Otherwise the combo chooses the
  		// previous value itself.
  		if((lightNav && comboBox.getClientProperty("SortedList")==null) ||
			!((SAPComboBoxRenderer)comboBox).isChangeable()){                 
          si = listBox.getSelectedIndex();
        }else{
              si = comboBox.getSelectedIndex();
        }
        
        //change the current Selection only, if the first Element of the list is not yet selected 
        if (listBox.getSelectedIndex() > 0)
        {
			if((lightNav && comboBox.getClientProperty("SortedList")==null) ||
				!((SAPComboBoxRenderer)comboBox).isChangeable())
			{
				listBox.setSelectedIndex(si-1);
				listBox.ensureIndexIsVisible(si-1);
			}else
			{
				((SAPComboBoxRenderer)comboBox).selectPreviousPossibleValue(listBox);
            }
        }              
        comboBox.repaint();
        listBox.repaint();
    }

    /**
     * Selects the next possible Value in the list
     * @see SAPComboBoxRenderer selectNextPossibleValue
     */
    protected void selectNextPossibleValue(){
        int si;
		if((lightNav && comboBox.getClientProperty("SortedList")==null) ||
		!((SAPComboBoxRenderer)comboBox).isChangeable()){   		   
            si = listBox.getSelectedIndex();
        }else{
            si = comboBox.getSelectedIndex();
        }
        
        //change the current Selection only, if the last Element of the list is not yet selected 
        if (listBox.getSelectedIndex() < (comboBox.getModel().getSize() -1) ){
  			if((lightNav && comboBox.getClientProperty("SortedList")==null) ||
				!((SAPComboBoxRenderer)comboBox).isChangeable()){     
                listBox.setSelectedIndex(si+1);
                listBox.ensureIndexIsVisible(si+1);
            }else{
                ((SAPComboBoxRenderer)comboBox).selectNextPossibleValue(listBox);
            }
        }              
        comboBox.repaint();
        listBox.repaint();
    }
    
    public void setListIndex(int index){
        listBox.setSelectedIndex(index);
        listBox.ensureIndexIsVisible(index);
    }

	/** setting flavour color orientied on required and recommended state***/
    public void paintCurrentValue(Graphics g,Rectangle bounds,boolean hasFocus) {
        // The required and recommended flags are updated before painting, so a change shows on
        // this paint.
        // Updates the renderer according to the required state and the recommended style.
        updateRenderer();
        
        super.paintCurrentValue(g,bounds,hasFocus);
    }
    
    /**
     * updates the renderer according to required and recommended state
     */
    protected void updateRenderer()
    {
        ListCellRenderer c =  comboBox.getRenderer();
        if(c instanceof SAPNovaComboBoxRenderer){            
            SAPNovaComboBoxRenderer renderer = (SAPNovaComboBoxRenderer)c;
            SAPComboBoxRenderer sapComboBox = (SAPComboBoxRenderer)comboBox;
            
            // required state
            if(sapComboBox.isRequired()) {
               renderer.setRequired(true);  
            }else {
				renderer.setRequired(false);  
			}
			// recommended state
			if(sapComboBox.isRecommended()) {
				renderer.setRecommended(true);
            }
            else {
				renderer.setRecommended(false);  
			}
			
        }
    }
    
	/**
	 * class for wraping LockedEvents around all actions fired by comboBox
	 * necessary for navigation keys to be usable except when traversing
	 */
    private final class LockedEventsActionMap extends ActionMap{
        public LockedEventsActionMap(ActionMap map){
            copyAndModifyActions(map);
        }
        
        private void copyAndModifyActions(ActionMap map){
            Object[] keys = map.keys();
                for (int i = 0; i < keys.length; i++) {
                    Object key = keys[i];
                    if(isLockedEventAction(key)){
                        // Action should be locked
                        put(key, new LockedEventActionWrapper(map.get(key)));
                    }else{
                        put(key, map.get(key));
                    }
                }
        }
        /**
         * check if action should behave with LockedEvents
         */
        private boolean isLockedEventAction(Object key){
            if(PAGE_UP.equals(key) ||
            PAGE_DOWN.equals(key) ||
			HOME.equals(key) ||
			END.equals(key))
            {
                return true;
            }else{
                return false;
            }
        }
        
        /**
         * Wrapper to lock the LockedEvents
         */
        private final class LockedEventActionWrapper extends UIAction{
            private Action mDelegate;
    
            public LockedEventActionWrapper(Action action){
                // When the delegate is a UIAction, its name is reused, so the wrapper answers to
                // the same action name.
                super(action instanceof UIAction ? ((UIAction)action).getName() : "Wrapper for " + action.toString());
                mDelegate = action;
            }
    
            public void actionPerformed(ActionEvent e){
                Object source = e.getSource();
                // set locked flag
                if(source instanceof SAPComboBoxRenderer){
                    ((SAPComboBoxRenderer)source).setEventLockedFlag(true);
                }
                
                mDelegate.actionPerformed(e);
                
                // release locked flag
                if(source instanceof SAPComboBoxRenderer){
                    ((SAPComboBoxRenderer)source).setEventLockedFlag(false);
                }
            }
            
            
            public boolean isEnabled(Object sender){
                if(mDelegate instanceof UIAction){
                    return ((UIAction)mDelegate).accept(sender);
                }else{
                    return mDelegate.isEnabled();
                }
            }
    
            public void addPropertyChangeListener(PropertyChangeListener listener){
                mDelegate.addPropertyChangeListener(listener);
            }
    
            public Object getValue(String key){
                return mDelegate.getValue(key);
            }
    
            public void putValue(String key, Object value){
                mDelegate.putValue(key, value);
            }
    
            public void removePropertyChangeListener(PropertyChangeListener listener){
                mDelegate.removePropertyChangeListener(listener);
            }
    
            public void setEnabled(boolean b){
                mDelegate.setEnabled(b);
            }
        }
    }

	public void propertyChange(PropertyChangeEvent e)
	{
		super.propertyChange(e);
		// "updatelist" moves the list highlight to the combo's selected index and scrolls it into
		// view.
		if ("updatelist".equals(e.getPropertyName())){
			setListIndex(comboBox.getSelectedIndex());
			listBox.repaint();
		}
		else if (IS_TABLE_CELL_EDITOR.equals(e.getPropertyName())) {
			Boolean inTable = (Boolean)e.getNewValue();
			isTableCellEditor = inTable.equals(Boolean.TRUE);
		}
		else if ("processTabAction".equals(e.getPropertyName())) {
			if (T.race("SCTA")) {
				T.race("SCTA", "SAPNovaComboBoxUI propertyChange: TAB KeyEvent value="+ e.getNewValue()+" this="+this.hashCode());
			}
			// Only TRUE triggers TAB handling; the FALSE written back by processTabAction is
			// ignored.
			if (Boolean.TRUE.equals(e.getNewValue())) {
				processTabAction();
			}
		}
	}
	
	class DefaultKeySelectionManager implements JComboBox.KeySelectionManager, UIResource {
        private String prefix = "";
        private String typedString = "";
		KeyStroke delStroke = KeyStroke.getKeyStroke(KeyEvent.VK_DELETE,0);

        public int selectionForKey(char aKey,ComboBoxModel aModel) {
	  		time = System.currentTimeMillis();
	  		// Keys typed within timeFactor (1000 ms) of each other extend the prefix. A longer
	  		// pause, or lastTime reset to 0, starts a new prefix. For example, "a" then "b" 300 ms
	  		// later searches for "ab".
	  		if((time - lastTime) > timeFactor) lastTime=0; 
	  		if(lastTime==0) {prefix= "";typedString = "";}
            int startIndex = -1;
            boolean startingFromSelection = false;
            // a blank selects the last empty entry
	        if(" ".equals(String.valueOf(aKey)) && typedString.equals("")){
				for(int i = aModel.getSize()-1, c = -1; i > c ; i--){
					String v = aModel.getElementAt(i).toString().toLowerCase();
					if((v.length() == 0 && v.startsWith("")) || (v.length() == 1 && v.startsWith("\t"))){
						return i;
					}
				}
            }            
	  		if((time - lastTime) < timeFactor) {typedString += aKey;prefix =  typedString;}
	  		else {startIndex++;typedString = ""+aKey; prefix = typedString;}
	  		lastTime = time;
	  		if(startIndex >= 0 && startIndex < aModel.getSize()) {
	  			startingFromSelection = false;
	  		}else{
				startIndex = 0;
	  		}	
            // The search runs on listBox, not on aModel, so the popup list must show the same
            // model. The search always starts at index 0.
            int index = listBox.getNextMatch(prefix, startIndex, Position.Bias.Forward);
            if(index < 0 && startingFromSelection) {  
	  			index = listBox.getNextMatch(prefix, 0, Position.Bias.Forward);
			}
				
            return index;
        }
    }    
        
    private class Handler implements KeyListener {
        //KeyListner
        public void keyTyped(KeyEvent e) {}
	
        public void keyPressed(KeyEvent e) {
           if (isNavigationKey(e.getKeyCode(), e.getModifiers()))
            {
  	  				// Any keystroke bound in the ancestor input map counts as navigation and
  	  				// restarts type-ahead, so the next typed key begins a fresh prefix.
  	  				lastTime = 0;
            }
	    else if (comboBox.isEnabled() && comboBox.getModel().getSize() != 0) {
				// Type-ahead ignores Alt and menu-shortcut combinations so they still reach their
				// bindings. The event is consumed only when a matching entry was selected.
				if (isTypeAheadKey(e) && e.getKeyChar() != KeyEvent.CHAR_UNDEFINED && comboBox.selectWithKeyChar(e.getKeyChar())) {
                if (e.isConsumed() == false) {
					e.consume();
                }
            }
            }
        }  
	
		public void keyReleased(KeyEvent e) {}
                                           
        private boolean isTypeAheadKey(KeyEvent e) {
            return !e.isAltDown() && !SAPNovaComboBoxUI.isMenuShortcutKeyDown(e);            
        }
    }  
	
	static boolean isMenuShortcutKeyDown(InputEvent event) {
        return (event.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0;
    }
	
	private boolean isNavigationKey(int keyCode, int modifiers) {
		    InputMap inputMap = comboBox.getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
		    KeyStroke key = KeyStroke.getKeyStroke(keyCode, modifiers);
		    if (inputMap != null && inputMap.get(key) != null) {
				return true;
		    }
			return false;
	}
        
    public void popupMenuWillBecomeVisible(PopupMenuEvent e) {
        ((SAPComboBoxRenderer)comboBox).setCurrentSelectedItem(((GuiComboBox)comboBox.getModel()).getSelectedItem());
    }

    public void popupMenuWillBecomeInvisible(PopupMenuEvent e) {
        // fire event manually, see GuiComboBox#setSelectedItem
        GuiComboBox model = (GuiComboBox)comboBox.getModel();
        // A close triggered by ESC sets processEscAction, so no action event is fired for it. The
        // flag is cleared right after, so the next close fires normally.
        if (Boolean.TRUE != (Boolean)comboBox.getClientProperty("processEscAction")) {
            model.fireActionEvent(model);
        }
        
        comboBox.putClientProperty("processEscAction", null);
        // if changeable = false, revert to previous value, otherwise the combo would hang onto
        // the new value when it cant change
        SAPComboBoxRenderer combo = (SAPComboBoxRenderer) comboBox;
        // A non-changeable combo reverts to the item remembered when the popup opened. A
        // changeable one keeps the new value and forgets the remembered item.
        if (!combo.isChangeable()) {
            combo.setSelectedItem(combo.getCurrentSelectedItem());
        }
        else {
          combo.setCurrentSelectedItem(null);
        }

    }

    public void popupMenuCanceled(PopupMenuEvent e)
    {
        
    }

}
