package com.sap.platin.base.control.usability.util;

import com.sap.platin.base.awt.swing.BasicJTable;
import com.sap.platin.base.control.accessibility.AccAbstractContextDispatcherFactory;
import com.sap.platin.base.control.accessibility.basic.GroupContainerI;
import com.sap.platin.base.control.usability.HelpWindowManager;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Iterator;
import java.util.Properties;
import java.util.Set;

import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JPanel;
import javax.swing.JRootPane;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.ToolTipManager;
import javax.swing.table.AbstractTableModel;
import javax.swing.table.TableCellRenderer;

/**
 ************************************************************************
 * A Panel showing a structured display about a certain keyboard context.
 * It consists of a button for collapsing or expanding the panel, which
 * also shows the caption, and the table with keys and descriptions. <p>
 * The button is disabled whenever there is no content to show.
 * You need to set a callback object to receive HelpWindow callback events.
 * @see BoundKeyTableModel
 * @see com.sap.platin.base.control.usability.util.AbstractComponentKeyMap
 * @see KeyStrokeTable
 * @see GroupContainerI
 */
public class KeyStrokePanel 
    extends 
        JPanel
    implements
        GroupContainerI
{

    /**
     * The action command string of the expand / collapse button
     */
    final static protected String COLLAPSE_BUTTON_COMMAND = "COLLBUT";

    //--------------------------------------------------------------------------
    //--------------------------------------------------------------------------
    /**
     * Constructor <p>
     * @param map the datatable data
     * @param caption the caption shown on the button
     */ 
    public KeyStrokePanel(AbstractComponentKeyMap map, String caption) {
        super();

        // Panel
        JButton button = new JButton();
        // ExpandButtonAction reacts only to this command, so the string set here and the one it
        // checks must stay the same.
        button.setActionCommand(COLLAPSE_BUTTON_COMMAND);
        button.addActionListener(new ExpandButtonAction());
        button.putClientProperty("flavour", "AppToolBarChild");

        KeyStrokeTable table;
        // The table starts with an empty model; the constructor fills it through changeContent
        // once the caption is set.
        table = new KeyStrokeTable(null);

        JPanel panel;
        panel = new JPanel(new BorderLayout());
        // getButton and getTable find the parts by index: the button must stay component 0 of the
        // inner panel and the table component 1.
        panel.add(button, "North");
        panel.add(table, "Center");
        setLayout(new BorderLayout());
        // The inner panel must stay component 0 of this panel for getPanel. Placing it at the top
        // keeps it at its preferred height.
        add(panel, "North");
        
        // mCaption must be set before setExpanded, because refreshButtonState writes it into the
        // button text.
        mCaption = caption;
        setExpanded(false);
        // This runs after setExpanded, so the final button state reflects the real row count. A
        // null map leaves the model empty and the button disabled.
        changeContent(map);
    }

    /**
     * Limits the maximum height to the preferred height. <br>
     * Called internally.
     */
    public Dimension getMaximumSize()
    {
        // The width still comes from the superclass, but the height is capped at the preferred
        // height, so a collapsed panel never grows taller in a box layout.
        int width = super.getMaximumSize().width;
        int height = getPreferredSize().height;
        return new Dimension(width, height);
    }

    private JPanel getPanel() {
        // The cast relies on the component order built in the constructor.
        return (JPanel) getComponent(0);
    }
    
    private JButton getButton() {
        return (JButton) getPanel().getComponent(0);
    }
    
    KeyStrokeTable getTable()
    {
        return ( KeyStrokeTable) getPanel().getComponent(1);
    }

    //--------------------------------------------------------------------------
    /**
     * New data from a different KeyMap.
     * @param map the new data
     */
    public void changeContent(AbstractComponentKeyMap map) {
        KeyStrokeTable table = getTable();
        // The cast holds because KeyStrokeTable always creates a BoundKeyTableModel.
        BoundKeyTableModel tm = table.getModel();
        tm.refreshContent(map);
        table.revalidate();
        // The row count may have changed between zero and non-zero, which changes whether the
        // button is enabled.
        refreshButtonState();
        invalidate();
    }

    //--------------------------------------------------------------------------
    /**
     * set expanded <code>true</code> or collapsed <code>false</code> from
     * the outside. changes the state of the expand/collapse button and
     * the visibility of the table
     */
    public void setExpanded(boolean expanded) {
        // The state is kept even when there are no rows, and it takes effect once content with
        // rows arrives.
        mExpanded = expanded;
        refreshButtonState();
        JRootPane rp = getRootPane();
        // Validate the root pane only if the panel is already attached to one.
        if (rp != null) {
            // With no root pane yet, as during construction, only the state and button are
            // updated.
            invalidate();
            rp.validate();
        }
    }


    //--------------------------------------------------------------------------
    /**
     * Utility; sets button state and table visibility according to
     * variable mExpanded
     */
    private void refreshButtonState()
    {
        JButton button = getButton();
        // With no rows, the button is disabled and the table hidden whatever mExpanded says, and
        // the caption has no marker. With rows, caption "Window" reads " - Window" when expanded
        // and " + Window" when collapsed.
        if(getTable().getModel().getRowCount() > 0) 
        {
            button.setEnabled(true);
            getTable().setVisible(mExpanded);
            if (mExpanded)
                button.setText(" - " + mCaption);
            else
                button.setText(" + " + mCaption);
            
        }
        else
        {
            button.setEnabled(false);
            getTable().setVisible(false);
            button.setText(mCaption);
        }
        
    }

    //--------------------------------------------------------------------------

    /**
     * Inner class handling the actions of the expand / collapse button
     */
    private class ExpandButtonAction 
        implements 
            ActionListener
    {
        //----------------------------------------------------------------------
        /**
         * Constructor
         */
        ExpandButtonAction() {
            super();
        }

        //----------------------------------------------------------------------
        /**
         * Toggle the collapsed/expanded state on an action event.
         */
        public void actionPerformed(ActionEvent e) {
            if (e.getActionCommand().equals(COLLAPSE_BUTTON_COMMAND)) {
                setExpanded(!mExpanded);
            }
        }
    }

    /**
     * Passes the callback object on to the table.
     */
    public void setCallback(HelpWindowFactory.HelpWindowCallbackI callback) {
        getTable().setCallback(callback);
    }

    //--------------------------------------------------------------------------
    /**
     * Inner class representing the help table. <p>
     * Shows descriptions and key strokes, uses the cell values as tool tips
     * and registers itself with the ToolTipManager.
     */
    public class KeyStrokeTable extends BasicJTable {
        private static final String uiClassID = "KeyStrokeTableUI";
        private HelpWindowFactory.HelpWindowCallbackI mCallback;

        //----------------------------------------------------------------------
        /**
         * Constructor. <p>
         * @param map the data of the table model
         */
        public KeyStrokeTable(AbstractComponentKeyMap map) {
            super(new BoundKeyTableModel(map), true);

            // doPerformAction and getToolTipText read the selected row, so only one row may be
            // selected.
            setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
            setCellSelectionEnabled(false);

            // Replace the focused input map; F2 is bound to no action
            InputMap im = new InputMap();
            // The new map has no parent. While the table has focus, lookups go through this map,
            // in which F2 is the only entry.
            im.put(KeyStroke.getKeyStroke(KeyEvent.VK_F2, 0), "unused");
            setInputMap(JComponent.WHEN_FOCUSED, im);

            // register the tool tip manager for this component
            ToolTipManager.sharedInstance().registerComponent(this);
        }

        //----------------------------------------------------------------------
        /**
         * Accesses the data table of the panel <br>
         * Overrides the method of the superclass with a narrower return type
         *
         * @return the data table
         */
        public BoundKeyTableModel getModel() {
            // The cast holds because the constructor always installs a BoundKeyTableModel.
            return (BoundKeyTableModel)super.getModel();
        }

        /**
         * Returns the UI class ID of the table.
         */
        public String getUIClassID()
        {
            // updateUI uses this ID to find the UI delegate in UIDefaults, so a delegate must be
            // registered under exactly this key.
            return "KeyStrokeTableUI"; //$NON-NLS-1$
        }

        //----------------------------------------------------------------------
        /**
         * Called to notify the help window that an action should be called.
         */
        public void doPerformAction()
        {
            if (mCallback != null) {
                // With no callback or no selected row (-1), nothing is notified.
                int row = getSelectedRow();
                if(row != -1) {
                    KeyStroke ks = getModel().getKeyStrokeForLine(row);
                    mCallback.notifyPerformAction(ks);
                }
            }
        }

        //----------------------------------------------------------------------
        /**
         * Supplies tool tip text for the currently selected cell. <p>
         * @return the value of the selected cell, or null if nothing is selected
         */ 
        public String getToolTipText() {
            // This follows the selection, not the mouse position. The cast holds because both
            // model columns hold strings.
            int col = getSelectedColumn();
            int row = getSelectedRow();
            if (row == -1 || col == -1) {
                return null;
            }
            return (String)getValueAt(row, col);
        }

        //----------------------------------------------------------------------
        /**
         * Enables to set a callback object to receive the callback events
         * from the HelpWindow.
         */
        public void setCallback(HelpWindowFactory.HelpWindowCallbackI callback) {
            mCallback = callback;
        }

        //----------------------------------------------------------------------
        /**
         * Overriden method that sets the tool tip of a component that is
         * also a JComponent. <p>
         * The tool tip is set to the value displayed in the cell.
         * No translation takes place.
         */
        public Component prepareRenderer(
            TableCellRenderer renderer, int rowIndex, int vColIndex)
        {
            Component c = super.prepareRenderer(renderer, rowIndex, vColIndex);
            if (c instanceof JComponent) {
                JComponent jc = (JComponent)c;
                // In column 0, continuation rows of a group hold "", so they get an empty tool
                // tip.
                jc.setToolTipText((String)getValueAt(rowIndex, vColIndex));
            }
            return c;
        }
    }

    /* **********************************************************************
     * INNER CLASS TableModel                                               *
     ************************************************************************/
    /**
     * Data model for the KeyStroke <p>
     * Two colums, first one for description, second for keys 
     */
    public static class BoundKeyTableModel 
        extends 
            AbstractTableModel
    {
        /**
         * Name of the action description property file.
         */
        final static public String DESC_PROPERTY_FILE = "..\\ActionDescKeys.properties";

        /**
         * Descriptions are hold in a TableEntryList mapped to the table <p>
         * The description contains the text which is shown in the left column.
         * The list of key strokes is needed for sorting
         */
        private TableEntryList mEntryList;

        /** 
         * Property file mapping action keys to description keys
         */
        private static Properties sDescTable;

        /** 
         * Property file mapping description keys to texts
         */
        private static Properties sLang;

        //--------------------------------------------------------------------------
        /**
         * Constructor <p>
         * @param map the data
         */
        BoundKeyTableModel(AbstractComponentKeyMap map) {
            // The property tables are static: only the first model created loads them, and later
            // models share them.
            if (sDescTable==null) {
                try {
                    ClassLoader cl = KeyStrokePanel.class.getClassLoader();
                    sDescTable = new Properties();
                    sDescTable.load(cl.getResourceAsStream(
                            "com/sap/platin/base/control/usability/ActionDescKeys.properties"));

                    sLang = new Properties();
                    sLang.load(cl.getResourceAsStream(
                            "com/sap/platin/base/control/usability/ActionDesc_en.properties"));
                }
                catch (Exception e) {
                    // A load failure is only traced. Construction goes on and the model is still
                    // filled from the map.
                    T.raceError("BoundKeyTableModel.BoundKeyTableModel() - could not load key analyzer property files!");
                }
            }
            // A null map leaves mEntryList null, so getRowCount reports 0.
            refreshContent(map);
        }

        /**
         * Fetches a KeyStroke object from the data structure defining which line of the
         * table it is.
         * @param lineNumber in table
         */
        public KeyStroke getKeyStrokeForLine(int lineNumber) {
            return mEntryList.getKeyStrokeForLine(lineNumber);
        }

        //--------------------------------------------------------------------------
        /**
         * Tables data can be replaced.
         * @param map the new data
         */
        public void refreshContent(AbstractComponentKeyMap map) {
            // A null map keeps the previous content.
            if (map != null) {
                copyMapEntries(map);
                fireTableDataChanged();
            }
        }

        //----------------------------------------------------------------------
        /**
         * Copies the map elements into the table model.
         *
         * @param map   the keyboard map.
         */
        private void copyMapEntries(
            AbstractComponentKeyMap map) {

            Set<KeyStroke> keySet = map.keySet();
            // Every line is one distinct key stroke and every new entry uses at least one, so the
            // key count bounds both the entry count and the line count.
            mEntryList = new TableEntryList(keySet.size());

            // Insert key strokes
            Iterator<KeyStroke> keyIter = keySet.iterator();
            while (keyIter.hasNext()) {
                KeyStroke key = keyIter.next();
                String desc   = map.get(key);
                // The mode is read only here. A mode switch changes the descriptions only after
                // the next refreshContent, while the key column reads the mode on every call.
                if(HelpWindowManager.getInstance().isExpertMode()) {
                    mEntryList.putKey(
                        desc, // do not translate
                        key);
                }
                else {
                    mEntryList.putKey(
                        lookupDescription(desc),
                        key);
                }
            }
            // Must follow the last putKey. Before it, mAbsIndex holds only zeros and lines map to
            // entry 0.
            mEntryList.rearrange();
        }

        //----------------------------------------------------------------------
        // These methods always need to be implemented.

        /** the number of columns in the table */
        public int getColumnCount() {return 2;}

        /** the number of rows in the table */
        public int getRowCount() {return mEntryList == null ? 0 : mEntryList.getLineCount();}

        /** the value at row, col */
        public Object getValueAt(int rowIndex, int columnIndex) {
            // Any column other than 0 returns the key stroke text.
            if(columnIndex == 0) {
                return mEntryList.getDescForLine(rowIndex);
            }
            return mEntryList.getKeyForLine(rowIndex);
        }

        //----------------------------------------------------------------------
        /**
         * Static utility method lookup key name. <p>
         * -> Returns a pretty printed name for the key whose
         * stroke representation should be passed in 'keyStroke'.
         * 
         * @param   keyStroke    The KeyStroke to decode.
         * @return  The String representation of the KeyStroke.
         */
        public static String lookupKeyStroke(KeyStroke keyStroke) {
            // A stroke with no modifiers and a defined key code gives only the key text, for
            // example "F1". With modifiers whose text is "Ctrl+Shift", the result is "Ctrl + Shift
            // + F1". A typed character 'a' has VK_UNDEFINED, so it gives "a (typed)". A null
            // stroke gives "".
            String keyText = ""; //$NON-NLS-1$
            if (keyStroke != null) {
                int modifier = keyStroke.getModifiers();
                if (modifier > 0) {
                    keyText = KeyEvent.getKeyModifiersText(modifier);
                    keyText = keyText.replace("+", " + "); //$NON-NLS-1$ //$NON-NLS-2$
                    keyText = keyText + " + "; //$NON-NLS-1$
                }
    
                int keyCode = keyStroke.getKeyCode();
                
		        if (keyCode != KeyEvent.VK_UNDEFINED)
		            keyText = keyText + KeyEvent.getKeyText(keyCode); 
		        else
		            keyText = keyText + keyStroke.getKeyChar();
                // Pressed strokes get no suffix; only typed and released ones are marked.
                int type = keyStroke.getKeyEventType();
		        switch (type) {
                    case KeyEvent.KEY_TYPED:
		                keyText = keyText + " (typed)"; //$NON-NLS-1$
		                break;
                    case KeyEvent.KEY_RELEASED:
		                keyText = keyText + " (released)"; //$NON-NLS-1$
		                break;
                }
            }
            return keyText;
        }
            
        //----------------------------------------------------------------------
        /**
         * Static utility method lookup description. <p>
         * Returns the readable description for the given action key,
         * looked up in the loaded property files.
         * 
         * @param   key          The action key to look up.
         * @return  The readable description, or the key itself if none is found.
         */
        private static String lookupDescription(String key) {
            // Special case: the text after '$' is used as is
            if(key.charAt(0) == '$') {
                // WindowKeyMap stores menu accelerators as "$" plus the menu path, so "$File /
                // Open" is shown as "File / Open".
                return key.substring(1);
            }

            Object desckey = sDescTable.get(key);

            // Retry with the part after the last '$'
            if(desckey == null) {
                // For "x$paste" the retry looks up "paste". A key without '$' gives lastIndexOf
                // -1, so the whole key is looked up again.
                String actionName = key.substring(key.lastIndexOf('$')+1);
                desckey = sDescTable.get(actionName);
                if(desckey == null)
                    desckey = key;  // fallback
            }
            
            // If no text exists for the description key, the original action key is shown.
            return sLang.getProperty(desckey.toString(),key);
        }

        /* ****************************************************************
         * INNER CLASS TableEntryList                                    *
         ******************************************************************/
        class TableEntryList {
            /** counts the number of table lines */
            private int mLines = 0;

            /** number of used entries in mEntryList */
            private int mEntriesUsed = 0;

            /** this array contains the table entries */
            private TableEntry[] mEntryList;
            
            /** table mapping each line number to its entry index. 
             * Will be filled by rearrange() */
            private int[] mAbsIndex;

            /* ************************************************************
             * INNER CLASS TableEntry                                    *
             **************************************************************/
            class TableEntry  {
                /** description of all keyStrokes */
                private String mDesc;
                
                /** array of key strokes */
                private KeyStroke[] mKeys;

                /**
                 * Entry of the description / key stroke table.
                 * @param desc description for all keys with that description
                 * @param key the first key stroke with that description.
                 *    Further key strokes can be added by addKey
                 */
                private TableEntry(String desc, KeyStroke key) {
                    super();
                    mDesc = desc;
                    // An entry always holds at least one key, so every entry yields at least one
                    // line.
                    mKeys = new KeyStroke[]{key};
                }

                /**                 
                 * add a key stroke to an existing <code>TableEntry</code>
                 * @return true if this key was new (false if the key already had been added before)
                 */
                private boolean addKey(KeyStroke key) {
                    // Add only, if key not already exists
                    for(int i=0; i < mKeys.length; i++)
                        if(key.equals(mKeys[i]))
                            return false;

                    // The array grows by one slot per distinct key, and the order of insertion is
                    // kept until rearrange sorts it.
                    KeyStroke[] newKeys = new KeyStroke[mKeys.length + 1];
                    for(int i=0; i < mKeys.length; i++)
                        newKeys[i] = mKeys[i];

                    mKeys = newKeys;
                    mKeys[mKeys.length - 1] = key;

                    return true;
                }

                public String getDesc() {
                    return mDesc;
                }
                
                public KeyStroke[] getKeys() {
                    return mKeys;
                }
            }

            /**
             * @param maxEntries the maximum number of entries and lines
             */
            public TableEntryList(int maxEntries) {
                super();
                mAbsIndex = new int[maxEntries];
                mEntryList = new TableEntry[maxEntries];
            }
            
            /**
             * Add a key/description pair.
             * rearrange() has to be called after all putKey() calls
             * @param desc description of the command
             * @param key key stroke to invoke the command
             */
            public void putKey(String desc, KeyStroke key) {
                // Search for existing entry
                for(int i=0; i < mEntriesUsed; i++) {
                    // Entries with the same description are merged, so a description appears once
                    // with several key lines.
                    TableEntry entry = mEntryList[i];
                    if(entry.mDesc.equals(desc)) {
                        if(entry.addKey(key)) {
                            // new key added
                            mLines++;
                        }
                        return;
                    }
                }

                // No entry with this description exists -> create new one                
                TableEntry entry = new TableEntry(desc, key);
                // mEntriesUsed never exceeds maxEntries, because each new entry consumes a key not
                // counted before.
                mEntryList[mEntriesUsed] = entry;
                mEntriesUsed++;
                mLines++;
            }

            /**
             * @return number of rows: one per key stroke
             */
            public int getLineCount() {
                return mLines;
            }

            /**
             * Sorts the table and creates the lookup table which is used to translate
             * line numbers into entries.
             * Has to be called after all putKey() calls.
             */
            public void rearrange() {
                // Sort alphabetical by description
                Comparator<TableEntry> compDesc = 
                    new Comparator<TableEntry>() {
                        // Slots from mEntriesUsed onward are null. Ordering nulls last keeps the
                        // used entries at indexes 0 to mEntriesUsed-1 after sorting.
                        public int compare(TableEntry o1, TableEntry o2) {
                            // null references go last
                            if(o1 == null)
                                return 1;
                            else if(o2 == null)
                                return -1;
                            else
                                return o1.mDesc.compareTo(o2.mDesc);
                        }
                };

                // Null references are sorted to the end
                Arrays.sort(mEntryList, compDesc);
                
                // By length of the key text, then alphabetical
                Comparator<KeyStroke> compKey =                              
                    new Comparator<KeyStroke>() {
                        public int compare(KeyStroke o1, KeyStroke o2) {
                            // The display text is rebuilt on every comparison.
                            String s1 = lookupKeyStroke(o1);
                            String s2 = lookupKeyStroke(o2);
                        
                            // shorter key texts first
                            int r = s1.length() - s2.length();
                            // "F1" (2 characters) comes before "Ctrl + A" (8 characters). Texts of
                            // equal length are ordered alphabetically.
                            if     (r > 0) return 1;
                            else if(r < 0) return -1;
                            else           return s1.compareTo(s2);
                        }
                    };

                // Sort the key strokes inside each group
                for(int i=0; i < mEntriesUsed; i++) {
                    Arrays.sort(mEntryList[i].mKeys, compKey);
                }

                // Create indexing table mAbsIndex
                int currentLine = 0;
                for(int i=0; i < mEntriesUsed; i++) {
                    TableEntry entry = mEntryList[i];

                    // one description has n (>= 1) keys -> n lines
                    for(int j=0; j < entry.mKeys.length; j++) {
                        // Lines of one entry are consecutive. Entries A with two keys and B with
                        // one give mAbsIndex [0, 0, 1].
                        mAbsIndex[currentLine] = i;
                        currentLine++;
                    }
                }
            }

            /**
             * @param lineNumber absolute number of line in the table
             * @return column 0: only first row of a group shows the description,
             *                   all other rows will return ""
             */
            public String getDescForLine(int lineNumber) {
                TableEntry entry = mEntryList[mAbsIndex[lineNumber]];
                if(lineNumber == 0) {
                    return entry.getDesc();
                }
                // Only the first line of a group shows the description. With [0, 0, 1], the lines
                // read "A", "", "B".
                if(mAbsIndex[lineNumber] == mAbsIndex[lineNumber-1]) {
                    // just go on in current group
                    return "";
                }
                return entry.getDesc();
            }
            
            /**
             * @param lineNumber number of line in the table
             * @return readable representation of the key stroke
             */
            public String getKeyForLine(int lineNumber) {
                KeyStroke ks = getKeyStrokeForLine(lineNumber);
                
                // The mode is read on every call, so the key column follows a mode switch without
                // a refresh.
                if(HelpWindowManager.getInstance().isExpertMode())
                    // Expert mode -> internal representation
                    return ks.toString();
                else 
                    // Human mode -> readable representation
                    return lookupKeyStroke(ks);
            }
            
            public KeyStroke getKeyStrokeForLine(int lineNumber) {
                int entryIndex = mAbsIndex[lineNumber];
                TableEntry entry = mEntryList[entryIndex];

                // Count line number inside entry (always 0 for first row or if 1:1 relation)
                int index = 0;
                // The loop walks back while still in the same entry; the distance walked is the
                // key's position within its group. With [0, 0, 1], line 1 gives key 1 of entry 0
                // and line 2 gives key 0 of entry 1. The break at 0 stops the index from going
                // below zero.
                for(int i=lineNumber; mAbsIndex[i] == entryIndex; i--) {
                    index = lineNumber-i;
                    if(i==0) break;
                }
                return entry.getKeys()[index];
            }
        }
    }

/**
 * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#isGroupingContainer()
 */
public boolean isGroupingContainer() {
    // Reports the panel to the accessibility layer as a grouping container; the other
    // GroupContainerI methods return fixed values.
    return true;
}

/**
 * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#shouldMindComponentsOnSameLevel()
 */
public boolean shouldMindComponentsOnSameLevel() {
    return false;
}

/**
 * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#isInitialFocused()
 */
public boolean isInitialFocused() {
    return false;
}

/**
 * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#setInitialFocused(boolean)
 */
public void setInitialFocused(boolean b) {
    // do nothing
}

/**
 * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#shouldReceiveEndMarker()
 */
public boolean shouldReceiveEndMarker() {
    return false;
}

/**
 * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#getComponentKey()
 */
public String getComponentKey() {
    return null;
}

/**
 * @see com.sap.platin.base.control.accessibility.basic.GroupContainerI#getContextDispatcher()
 */
public AccAbstractContextDispatcherFactory getContextDispatcher() {
    return null;
}

    /** The caption text for the component */
    private String mCaption;

    /** defines whether the table shall be shown or not */
    private boolean mExpanded;
    public String getCaption() {
        return mCaption;
    }
}
