/*
 * Shows a dialog that lists the message servers, routers or LDAP servers of a Landscape in a
 * sortable, filterable table, and lets the user edit them, pick one, or both, depending on the
 * Mode. The constructor picks a table model and a row filter for the Type, puts them behind one
 * TableRowSorter, builds the buttons and toolbar, then shows the window. One Handler instance
 * receives every button, table-model, document, selection and sorter event, and it is the only
 * code that writes mSelectedData. Each model reads and writes the landscape's own server list, or
 * a cached list of name duplicates, so edits act on the landscape directly. Filter typing is
 * delayed on a background thread, and the new filter is then applied on the event dispatch thread.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.GuiLogonLS;
import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeData;
import com.sap.platin.base.logon.landscape.LandscapeDataNameDesc;
import com.sap.platin.base.logon.landscape.LandscapeDataUUID;
import com.sap.platin.base.logon.landscape.LandscapeLDAP;
import com.sap.platin.base.logon.landscape.LandscapeMessageServer;
import com.sap.platin.base.logon.landscape.LandscapeRouter;
import com.sap.platin.base.logon.landscape.LandscapeServer;
import com.sap.platin.base.logon.landscape.LandscapeUtil;
import com.sap.platin.base.util.GuiBitmapMgr;
import com.sap.platin.base.util.GuiUtilities;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.SystemInfo;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.AbstractAction;
import javax.swing.ActionMap;
import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.JToolBar;
import javax.swing.KeyStroke;
import javax.swing.RowFilter;
import javax.swing.RowSorter;
import javax.swing.SortOrder;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.RowSorterEvent;
import javax.swing.event.RowSorterListener;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableRowSorter;

/**
 * Callers get an instance only through the three static show methods; in the Select modes the
 * dialog is modal, so those methods return only after it closes, and getSelectedData then holds
 * the result.
 */
public class GuiServerDialog {
    /**
     * The landscape whose server lists the table models read and change in place; it also decides
     * through isEditable whether a row may be deleted.
     */
    private Landscape        mLand;
    private ServerDialog     mFrame;
    private JTable           mTable;
    /**
     * The single listener shared by buttons, the model, the filter field, the selection model and
     * the sorter; it must exist before any of them is wired.
     */
    private Handler          mHandler;
    private JTextField       mFilter;
    /**
     * Stays null unless the mode is Edit or SelectAndEdit, so every use of it checks for null
     * first.
     */
    private JButton          mDelBut; 
    /**
     * Created only when the landscape supports several message servers and the mode is not Select;
     * otherwise null, and the duplicates command is ignored.
     */
    private JCheckBox        mShowDuplicates;
    private Type             mType;
    private Mode             mMode;
    /**
     * Sorts by the name column and carries the current RowFilter; fireFilterChanged replaces the
     * filter on this same sorter.
     */
    private TableRowSorter<DefaultTableModel>
                             mSorter;
    /**
     * Result of the dialog: set only by the select command, cleared by cancel and select, and null
     * when nothing was chosen.
     */
    private LandscapeDataUUID mSelectedData;

    /**
     * Action command strings; kCancel, kSelect and kComShowDup are also the keys used to look up
     * the localized button texts.
     */
    private static final String kCancel  = "gcd_cancelButton",
                        kSelect  = "gcd_selectButton",
                        kNew     = "new",
                        kDelete  = "delete",
                        kComShowDup = "gcd_showDuplicates";

    
    /**
     * Picks the table model, the row filter, the window title and the base name for new entries.
     */
    enum Type {
        MessageServer, Router, LDAP
    };
    
    /**
     * Edit and SelectAndEdit add the New and Delete toolbar buttons and allow cell editing; Select
     * and SelectAndEdit add the Select button, double-click selection and document modality.
     */
    public enum Mode {
        /** Mode where the Routers/Messagservers can be edited. The table contains a column with a lock 
         * symbol which indicates if the server information can be edited or not. Servers from the 
         * server are not editable. There will be buttons New and Delete.
         */
        Edit,
        
        /** Mode where the selected server should be used. Server and Routers cannot be edited.
         */
        Select,

        /** Mode where a server can be selected and the servers can also be edited.
         */
        SelectAndEdit,
    }
    
    /**
     * The id, when not null or empty, names the entry to preselect and scroll to.
     */
    public static GuiServerDialog showMessageServerDialog(Window parent, Landscape land, Mode mode, String id) {
        return new GuiServerDialog(parent, land, Type.MessageServer, mode, id);
    }

    public static GuiServerDialog showRouterDialog(Window parent, Landscape land, Mode mode, String id) {
        return new GuiServerDialog(parent, land, Type.Router, mode, id);
    }

    public static GuiServerDialog showLDAPDialog(Window parent, Landscape land, Mode mode, String id) {
        return new GuiServerDialog(parent, land, Type.LDAP, mode, id);
    }

    /**
     * The steps run in a fixed order: the model and sorter come first, then the table, the title,
     * the panels and the toolbar, then the preselection, and showing the window comes last,
     * because setVisible blocks for a modal dialog.
     */
    private GuiServerDialog(Window parent, Landscape land, Type type, Mode mode, String id) {
        mLand    = land;
        mType    = type;
        mMode    = mode;
        mSelectedData = null;
        
        mFrame   = new ServerDialog(parent);
        mHandler = new Handler();
        
        DefaultTableModel tabModel      = null;
        RowFilter<DefaultTableModel, Integer> rowfilter = null;
        // Any Type outside the three known ones gets neither a model nor a filter, so the
        // constructor refuses it.
        if (type == Type.MessageServer) {
            tabModel = new MessageServerModel();
            rowfilter = new MsgServerFilter(null);
        } else if (type == Type.Router) {
            tabModel = new RouterModel();
            rowfilter = new RouterFilter(null);
        }  else if (type == Type.LDAP) {
            tabModel = new LDAPModel();
            rowfilter = new LDAPFilter(null);
        } else {
            throw new IllegalArgumentException("Type not allowed in GuiServerDialog");
        }
        // Each model change reaches Handler.tableChanged, which rewrites the title with the
        // current row count.
        tabModel.addTableModelListener(mHandler);
        mSorter = new TableRowSorter<DefaultTableModel>(tabModel);
        mSorter.setRowFilter(rowfilter);
        
        // The duplicates switch is offered only in the modes that allow editing, and only when
        // multiple message servers are supported.
        if (Landscape.kSupportMultiMS && mMode != Mode.Select) {
            mShowDuplicates = new JCheckBox(Language.getLanguageString(kComShowDup, "Show Duplicates"));
            mShowDuplicates.setActionCommand(kComShowDup);
            mShowDuplicates.addActionListener(mHandler);
        }
        
        // The initial sort is by name, ascending; the name column index differs by model and mode
        // (0 in the compact Select layout, 2 in the full layout), so it is read from the concrete
        // model.
        List<RowSorter.SortKey> sortKeys = new ArrayList<RowSorter.SortKey>();
        if (type == Type.MessageServer) {
            sortKeys.add(new RowSorter.SortKey(((MessageServerModel) tabModel).mNameidx, SortOrder.ASCENDING));
        } else if (type == Type.Router) {
            sortKeys.add(new RowSorter.SortKey(((RouterModel) tabModel).mNameidx, SortOrder.ASCENDING));
        } else if (type == Type.LDAP) {
            sortKeys.add(new RowSorter.SortKey(((LDAPModel) tabModel).mNameidx, SortOrder.ASCENDING));
        }  
        mSorter.setSortKeys(sortKeys);
        mSorter.sort();
        // The sorter listener is added after the first sort, so that sort does not trigger the
        // scroll-to-selection logic.
        mSorter.addRowSorterListener(mHandler);
        
        mTable   = new JTable(tabModel);
        mTable.setRowSorter(mSorter);
        mTable.getSelectionModel().addListSelectionListener(mHandler);
        // Boolean is the class of the lock column alone, so this renderer draws only that column.
        mTable.setDefaultRenderer(Boolean.class, new ServerCellRenderer());
        
        
        // tableChanged reads mTable.getRowCount, so this first call to set the title comes only
        // after the table exists.
        mHandler.tableChanged(null);
        
        
        JPanel panel = new JPanel();
        panel.setLayout(new BorderLayout());
        mFrame.add(panel);

        JScrollPane sp = new JScrollPane(mTable);
        panel.add(sp, BorderLayout.CENTER);

        JPanel lower = new JPanel(new FlowLayout(FlowLayout.TRAILING));
        panel.add(lower, BorderLayout.SOUTH);

        JButton but = new JButton(Language.getLanguageString(kCancel, "Cancel"));
        but.setActionCommand(kCancel);
        but.addActionListener(mHandler);
        lower.add(but);
        
        if (mMode == Mode.Select || mMode == Mode.SelectAndEdit) {
            but = new JButton(Language.getLanguageString(kSelect, "Select"));
            but.setActionCommand(kSelect);
            but.addActionListener(mHandler);
            lower.add(but);

            
            // A double click sends the same kSelect command as the Select button, directly to the
            // handler on the current thread.
            mTable.addMouseListener(new MouseAdapter() {
                public void mouseClicked(MouseEvent e) {
                  if(e.getClickCount()==2) {
                      ActionEvent event = new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, kSelect,
                              e.getWhen(), 0);
                      mHandler.actionPerformed(event);
                  }
                }
              });
        }
        

        // FlowPanel with ShowDuplicates checkBox and Filter
        JPanel flowPanel = new JPanel(new BorderLayout());
        // The ShowDuplicates check box sits on the leading side and the filter on the trailing
        // side; the filter panel's preferred size fixes the height, so the toolbar does not
        // stretch it.
        flowPanel.setOpaque(false);
        JPanel filterpanel = initFilterPanel();
        if (mShowDuplicates != null)
            flowPanel.add(mShowDuplicates, BorderLayout.BEFORE_LINE_BEGINS);
        flowPanel.add(filterpanel,  BorderLayout.AFTER_LINE_ENDS);
        flowPanel.setMinimumSize(filterpanel.getPreferredSize());
        flowPanel.setPreferredSize(filterpanel.getPreferredSize());
        
        JToolBar mToolBar = new JToolBar(JToolBar.HORIZONTAL);
        mToolBar.putClientProperty("flavour", "3DToolBar");
        mToolBar.setFloatable(false);
        // On macOS the toolbar border is not painted.
        if (SystemInfo.getOperatingSystem() == SystemInfo.OS_MACOSX) {
            mToolBar.setBorderPainted(false);
        }
        
        // New and Delete appear only in the editing modes; the Delete button is kept so that
        // selection changes can enable or disable it.
        if (mMode == Mode.Edit || mMode == Mode.SelectAndEdit) {
            but = new JButton(getIcon("GLF_New.png"));
            but.addActionListener(mHandler);
            but.setActionCommand(kNew);
            but.setToolTipText(Language.getLanguageString("glf_newButton", "New"));
            mToolBar.add(but);

            but = new JButton(getIcon("GLF_Delete.png"));
            but.addActionListener(mHandler);
            but.setActionCommand(kDelete);
            but.setToolTipText(Language.getLanguageString("glf_deleteButton", "Delete"));
            mToolBar.add(but);
            mDelBut = but;
        }
        mToolBar.add(flowPanel);
        panel.add(mToolBar, BorderLayout.NORTH);
        
        // The search runs over model rows, and the last row whose ID matches wins because the loop
        // does not stop; selectAndScrollTo then maps that model row to the view. An id that
        // matches nothing leaves the selection empty.
        if (id != null && id.length() > 0) {
            int rowSel = -1;   
            for (int row = 0; row < tabModel.getRowCount(); row++) {
                // Column -1 is mServerIdx, so the model hands back the server object itself and
                // not a cell value.
                LandscapeDataUUID data = (LandscapeDataUUID) tabModel.getValueAt(row, -1);
                if (data.getID().equals(id))
                    rowSel = row;
            }
            if (rowSel >= 0)
                selectAndScrollTo(rowSel);
        }
        
        // Document modality blocks the parent document while a choice is pending, and makes
        // setVisible below wait until the dialog closes.
        if (mMode == Mode.Select || mMode == Mode.SelectAndEdit) {
            mFrame.setModalityType(Dialog.ModalityType.DOCUMENT_MODAL);
        }
        
        mFrame.setSize(400, 500);
        
        initUI();
        
        setVisible(parent);
    }

    /**
     * Ctrl+W (Cmd+W on macOS) and Escape both trigger cancel, while any part of the window has
     * focus.
     */
    private void initUI() {
        int menuKey = KeyEvent.CTRL_DOWN_MASK;
        if (SystemInfo.getOperatingSystem() == SystemInfo.OS_MACOSX) {
            menuKey = KeyEvent.META_DOWN_MASK;
        }
        
        InputMap im = mFrame.getRootPane().getInputMap(JComponent.WHEN_IN_FOCUSED_WINDOW);
        ActionMap am = mFrame.getRootPane().getActionMap();
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_W, menuKey), kCancel);
        im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), kCancel);
        // LocalAction goes through fireActionEvent, so the cancel runs later on the event dispatch
        // thread.
        am.put(kCancel, new LocalAction(kCancel));
    }
    
    /**
     * Places the dialog's top-left corner at the parent's top-right corner; for a parent at (100,
     * 50) that is 800 wide, the dialog goes to (900, 50). A null parent keeps the default
     * location.
     */
    public void setVisible(Window win) {
        if (win != null) {
            Rectangle rect = win.getBounds();
            Point point = new Point(rect.x + rect.width, rect.y);
            mFrame.setLocation(point);
        }
        
        mFrame.setVisible(true);
    }
    
    /**
     * Expects a model row index and maps it to the view first, because sorting and filtering
     * reorder the rows; the first cell of the row is then scrolled into view.
     */
    private void selectAndScrollTo(int rowIdx) {
        rowIdx = mTable.convertRowIndexToView(rowIdx);
        mTable.getSelectionModel().setSelectionInterval(rowIdx, rowIdx);
        Rectangle rect = mTable.getCellRect(rowIdx, 0, false);
        mTable.scrollRectToVisible(rect);
    }
    
    class Handler implements ActionListener, TableModelListener, DocumentListener, ListSelectionListener, RowSorterListener {
        public void actionPerformed(ActionEvent e) {
            // Compares against each known command in turn; an unknown command does nothing.
            String command = e.getActionCommand();
            if (command.equals(kCancel)) {
                // Cancel drops any earlier choice before closing, so getSelectedData returns null
                // afterwards.
                mSelectedData = null;
                cleanUp();
            } else if (command.equals(kSelect)) {
                mSelectedData = null;
                // The selected row is a view index and must be mapped to the model before the
                // model is asked for the server object at mServerIdx.
                int sel = mTable.getSelectedRow();
                if (sel >= 0) {
                    ServerModel<?> model = (ServerModel<?>) mTable.getModel();
                    int selModel = mTable.convertRowIndexToModel(sel);
                    LandscapeDataNameDesc server = (LandscapeDataNameDesc) model.getValueAt(selModel, model.mServerIdx);
                    mSelectedData = server;
                }
                cleanUp();
            } else if (command.equals(kDelete)) {
                int sel = mTable.getSelectedRow();
                if (sel >= 0) {
                    // JTable maps the view row to the model row, and the negative column reaches
                    // the model as the server column, so this returns the row's landscape node.
                    LandscapeData node = (LandscapeData) mTable.getValueAt(sel, -1);
                    // Entries the landscape marks as not editable are left alone, and the click
                    // does nothing.
                    if (mLand.isEditable(node)) {
                        int selModel = mTable.convertRowIndexToModel(sel);
                        ServerModel<?> model = (ServerModel<?>) mTable.getModel();
                        model.removeRow(selModel);
                        // Keeps the selection at the same view position, moved back onto the last
                        // row when the deleted row was at the end; for example, deleting view row
                        // 4 of 5 selects the new row 3. An emptied table ends with no selection.
                        if (sel >= mTable.getRowCount())
                            sel = mTable.getRowCount() - 1;
                        if (sel >= 0) {
                            mTable.getSelectionModel().setSelectionInterval(sel, sel);
                        }
                    }
                }
            } else if (command.equals(kNew)) {
                createNewServer();
            } else if (command.equals("glf_filterClear")) {
                // Clearing the text fires a document event, so the filter resets through the usual
                // delayed path.
                mFilter.setText("");
            } else if (command.equals("glf_filter")) {
                // Enter in the filter field skips the typing delay and filters at once, reading
                // the text from the filter field itself.
                filterChangedAWT(null);
            } else if (command.equals(kComShowDup) && mShowDuplicates != null) {
                ServerModel<?> model = (ServerModel<?>) mTable.getModel();
                model.setShowDuplicates(mShowDuplicates.isSelected());
            }
        }
        

        /**
         * LandscapeUtil.getNextName derives a name from the current list and the base string; the
         * new entry is appended through the model, so listeners and the title update, and the new
         * row is then found by its model index, selected and scrolled to.
         */
        private void createNewServer() {
            LandscapeDataNameDesc server = null;
            if (mType == Type.MessageServer) {
                String name = LandscapeUtil.getNextName(mLand, mLand.getMS().getServers(), null, "MS");
                server = new LandscapeMessageServer(name);
            } else if (mType == Type.Router) {
                String name = LandscapeUtil.getNextName(mLand, mLand.getRouters().getServers(), null, "Router");
                server = new LandscapeRouter(name);
            } else if (mType == Type.LDAP) {
                String name = LandscapeUtil.getNextName(mLand, mLand.getLDAPs().getServers(), null, "LDAP");
                server = new LandscapeLDAP(name);
            }  
            ServerModel<?> model = (ServerModel<?>) mTable.getModel();
            model.addRow(new Object[] {server});
            int row = model.indexOf(server);
            selectAndScrollTo(row);
        }
        
        /**
         * The event is ignored and may be null; the count comes from the table's view, so it
         * reflects the filter. For example, 10 routers with 3 matching the filter give the title
         * Router(3).
         */
        public void tableChanged(TableModelEvent e) {
            String title = "";
            if (mType == Type.MessageServer) {
                title = Language.getLanguageString("glf_msserver","Messageserver");
                
            } else if (mType == Type.Router) {
                title = Language.getLanguageString("glf_router","Router");
            }  else if (mType == Type.LDAP) {
                title = Language.getLanguageString("glf_ldapserver","LDAP Server");
            }
            title += "(" + mTable.getRowCount() + ")";
            mFrame.setTitle(title);
        }

        /**
         * The three document callbacks all restart the same delayed filter, so inserts, removals
         * and attribute changes are treated alike.
         */
        @Override
        public void insertUpdate(DocumentEvent e) {
            filterChanged(e);
        }

        @Override
        public void removeUpdate(DocumentEvent e) {
            filterChanged(e);
        }

        @Override
        public void changedUpdate(DocumentEvent e) {
            filterChanged(e);
        }
        
        
     // Default time to wait after last key typed until filtering makes real name filtering
        private int kTypeSleep = 1500;
        /**
         * Holds the pending delay thread, or null once it has run or been interrupted.
         */
        private Thread mTimedThread;
        /**
         * Each call cancels the pending delay and starts a new thread that sleeps kTypeSleep ms
         * before filtering, so filtering happens only after typing pauses for 1.5 seconds. An
         * interrupted sleep skips the filter entirely.
         */
        public void filterChanged(final DocumentEvent evt) {
            stopTimedEvent();
            mTimedThread =  new Thread("TimedFilterEvent") {
                public void run() {
                    try {
                        Thread.sleep(kTypeSleep); 
                        filterChangedAWT(evt);
                    } catch (InterruptedException e) {
                    }
                    mTimedThread = null;
                }
            };
            mTimedThread.start();
        }
        
        /**
         * Interrupts the pending thread and waits for it to finish, so its write of null to
         * mTimedThread always lands before filterChanged stores the new thread.
         */
        private void stopTimedEvent() {
            Thread timedThread = mTimedThread;
            if (timedThread != null && timedThread.isAlive()) {
                timedThread.interrupt();
                try {
                    if (timedThread != null)
                        timedThread.join();
                } catch (InterruptedException e) {
                }
                
            }
        }
        
        /**
         * Always posts to the event dispatch thread, because the sorter and the table must be
         * changed there; the text is taken from the event's document, or from the filter field
         * when the call comes from Enter.
         */
        private void filterChangedAWT(final DocumentEvent evt) {
            SwingUtilities.invokeLater(new Runnable() {
                public void run() {
                    String text = null;
                    if (evt != null)
                        text = GuiUtilities.getLeadingUncomposedText(evt.getDocument());
                    else
                        text = GuiUtilities.getLeadingUncomposedText(mFilter.getDocument());
                    fireFilterChanged(text);
                }
            });
        }


        
        
        /**
         * A new filter object is built for each change, and the sorter re-evaluates every row
         * against it; tableChanged then refreshes the row count in the title.
         */
        private void fireFilterChanged(String filterValue) {
            RowFilter<DefaultTableModel, Integer> rf = null;
            if (mType == Type.MessageServer) {
                rf = new MsgServerFilter(filterValue);
            } else if (mType == Type.Router) {
                rf = new  RouterFilter(filterValue);
            } else if (mType == Type.LDAP) {
                rf = new LDAPFilter(filterValue);
            }
            mSorter.setRowFilter(rf);
            tableChanged(null);
        }

        /**
         * Runs only once a selection gesture ends, and enables Delete only when at least one row
         * is selected and every selected row lies within the view and belongs to an editable node.
         */
        @Override
        public void valueChanged(ListSelectionEvent e) {
            if (! e.getValueIsAdjusting()) {
                int[] rows = mTable.getSelectedRows();
                boolean enable = false;
                if (rows.length > 0) {
                    enable = true;
                    for (int i = 0; i < rows.length && enable; i++) {
                        int row = rows[i];
                        if (row >= 0 && row < mTable.getRowCount()) {
                            LandscapeData node = (LandscapeData) mTable.getValueAt(row, -1);
                            if (!mLand.isEditable(node))
                                enable = false;
                        } else {
                            enable = false;
                        }
                    }
                }
                if (mDelBut != null)
                    mDelBut.setEnabled(enable);
            }
        }

        /**
         * Sorting or filtering can move the selected row out of sight, so its first cell is
         * scrolled back into view; with nothing selected this does nothing.
         */
        @Override
        public void sorterChanged(RowSorterEvent e) {
            int row = mTable.getSelectedRow();
            if (row >= 0) {
                Rectangle rect = mTable.getCellRect(row, 0, false);
                mTable.scrollRectToVisible(rect);
            }
        }
    }
    
    /**
     * Base of the three table models: rows come straight from a LandscapeServer list and not from
     * DefaultTableModel's own storage. The negative column indices -1, -2 and -3 never match a
     * real column, so the server, ID and lock columns are hidden until setupColumnNames gives them
     * real positions.
     */
    abstract class ServerModel<E extends LandscapeDataNameDesc> extends DefaultTableModel {
        protected String[]      mColNames;
        /**
         * Stays -1 in every layout, so getValueAt(row, mServerIdx) always returns the row's server
         * object.
         */
        protected int           mServerIdx = -1;
        protected int           mIDidx     = -2;
        protected int           mEditIdx    = -3;
        /**
         * When true, getServers returns the cached list of name duplicates in place of the
         * landscape's full list.
         */
        boolean                 mDuplicates = false;
        LandscapeServer<E>      mDupServer  = null;

        /**
         * These field initializers run before setupColumnNames, so a subclass may overwrite the
         * defaults there.
         */
        public ServerModel() {
            setupColumnNames();
        }

        /**
         * Must fill mColNames and set every column index of the subclass; it is called from the
         * constructor, before the subclass's own field initializers would run.
         */
        abstract void setupColumnNames();
        
        public int getRowCount() {
            return getServers().size();
        }

        public int getColumnCount() {
            if (mColNames == null)
                return 0;
            return mColNames.length;
        }

        public Class<?> getColumnClass(int columnIndex) {
            if (columnIndex == mEditIdx)
                return Boolean.class;
            return String.class;
        }
        
        public String getColumnName(int column) {
            return mColNames[column];
        }
        
        /**
         * A cell is editable only in an editing mode, outside the lock and ID columns, and only
         * when its server did not come from the server.
         */
        public boolean isCellEditable(int row, int column) {
            boolean editable = (mMode == Mode.Edit || mMode == Mode.SelectAndEdit) && column != mEditIdx && column != mIDidx;
            if (editable) {
                E srv = (E) ServerModel.this.getValueAt(row, mServerIdx);
                editable = !srv.isFromServer();
            }
            return editable;
        }
        
        /**
         * In duplicates view the entry is first removed from the cached duplicate list, then
         * mDuplicates is switched off for a moment so that getServers returns the landscape list
         * and the same entry is removed there too.
         */
        public void removeRow(int row) {
        	E server = getServers().get(row);
            getServers().remove(server);
            if (mDuplicates) {
                mDuplicates = false;
                getServers().remove(server);
                mDuplicates = true;
            }
            fireTableRowsDeleted(row, row);
        }

        /**
         * Only the first array element is used, and it must be a server of this model's type; the
         * insert event carries the index the list actually assigned.
         */
        public void addRow(Object[] rowData) {
            if (rowData != null && rowData.length > 0) {
                E server = (E) rowData[0];
                getServers().add(server);
                int idx = getServers().indexOf(server);
                fireTableRowsInserted(idx, idx);
            }
        }   
        
        public int indexOf(LandscapeDataNameDesc server) {
        	return getServers().indexOf(server);
        }
        
        public abstract LandscapeServer<E> getServers();
        public abstract LandscapeServer<E> getServersDuplicate();
        
        /**
         * Turning duplicates off drops the cached list, so it is rebuilt from current data the
         * next time it is shown; the structure event makes the table reload its columns and rows.
         */
        public void setShowDuplicates(boolean showDups) {
            if (mDuplicates != showDups) {
                mDuplicates = showDups;
                if (!mDuplicates)
                    mDupServer = null;
                fireTableStructureChanged();
            }
        }
        /**
         * Releases the cached duplicate list when the dialog closes.
         */
        public void cleanup() {
            mDupServer = null;
        }
        
        /**
         * Subclasses override this for their own columns; the base answers only the server column
         * and returns null for any other.
         */
        public Object getValueAt(int row, int column) {
            Object value = null;
            E router = getServers().get(row);
            if (column == mServerIdx) {
                value = router;
            }
            return value;
        }
        
        /**
         * Writes are ignored unless a subclass handles them.
         */
        public void setValueAt(Object aValue, int row, int column) {}
        
        /**
         * Returns every entry whose name also appears on another entry, each in list order. The
         * first holder of a name is added once, when the second one is found; for names A, B, A,
         * C, A the result is the first, third and fifth entries. A list where each name is unique
         * gives an empty result.
         */
        public LandscapeServer<E> getDuplicatNames(String nodeName, LandscapeServer<E> allServer) {
            LandscapeServer<E> dups = new LandscapeServer<E>(mLand, nodeName);
            ArrayList<String>    names = new ArrayList<String>();
            ArrayList<E> mses  = new ArrayList<E>();
            if (allServer.size() > 0) {
                names.add(allServer.get(0).getName());
                mses.add(allServer.get(0));
            }
            for (int i = 1; i < allServer.size(); i++) {
                E msI = allServer.get(i);
                if (names.contains(msI.getName())) {
                    int idx = names.indexOf(msI.getName());
                    E msIdx = mses.get(idx);
                    // Looked up by ID, so a name seen for the third time does not add its first
                    // holder twice.
                    if (dups.get(msIdx.getID()) == null)
                        dups.add(msIdx);
                    dups.add(msI);
                } else {
                    names.add(msI.getName());
                    mses.add(msI);
                }
            }
            return dups;
        }
    }
    
    /**
     * Draws the lock column: a lock icon when the value is true, meaning the entry came from the
     * server, and no icon for false or null. The cell text is always cleared.
     */
    class ServerCellRenderer extends DefaultTableCellRenderer {
        ImageIcon mLockedIcon = toImageIcon(GuiBitmapMgr.getIcon("com/sap/platin/base/bitmaps/Locked.png"));
        
        public ServerCellRenderer() {
        }
        
        public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
            super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
            if (value == null || ((Boolean) value) == false) {
                this.setIcon(null);
            } else {
                this.setIcon(mLockedIcon);
            }
            setText("");
            
            return this;
        }

    }
    
    class MessageServerModel extends ServerModel<LandscapeMessageServer> {
        /**
         * These fields have no initializers, so the values set by setupColumnNames during super()
         * are kept.
         */
        int     mNameidx, mDescidx, mHostidx, mPortidx, mHostspecidx,
                mHttpPortIdx;
        
        public MessageServerModel() {
            super();
        }
        /**
         * The compact four-column layout is used only in Select mode when the logon frame is not
         * in landscape edit mode; otherwise all eight columns appear, and the lock and ID columns
         * come first.
         */
        void setupColumnNames() {
            GuiLogonLS gl = (GuiLogonLS)GuiLogonManager.get().getLogonFrame();
            boolean isAdminMode = gl.isLandEditMode();
            if (mMode == Mode.Select && !isAdminMode) {
                // In the compact layout, Hostspec and HTTP Port get negative indices, so they
                // never match a visible column.
                mHostspecidx = -4;
                mHttpPortIdx = -5;
                mNameidx = 0;
                mDescidx = 1;
                mHostidx = 2;
                mPortidx = 3;
                mColNames = new String[]{Language.getLanguageString("glf_msservername", "Name"), 
                        Language.getLanguageString("glf_description","Description"), 
                        Language.getLanguageString("glf_server", "Server"), 
                        Language.getLanguageString("glf_port", "Port")};
               
                
            } else {
                mEditIdx = 0;
                mIDidx = 1;
                mNameidx = 2;
                mDescidx = 3;
                mHostidx = 4;
                mPortidx = 5;
                mHostspecidx = 6;
                mHttpPortIdx = 7;
                mColNames = new String[]{"", 
                        Language.getLanguageString("glf_id", "ID"),
                        Language.getLanguageString("glf_msservername", "Name"), 
                        Language.getLanguageString("glf_description","Description"), 
                        Language.getLanguageString("glf_server", "Server"), 
                        Language.getLanguageString("glf_port", "Port"), 
                        Language.getLanguageString("glf_hostspec", "Hostspec"),                             
                        Language.getLanguageString("glf_httpport", "HTTP Port")};
            }
        }
        /**
         * Hostspec is derived from the host and the port, so it stays read-only even when the
         * other cells can be edited.
         */
        public boolean isCellEditable(int row, int column) {
            if (super.isCellEditable(row, column) && column != mHostspecidx) {
                return true;
            } else {
                return false;
            }
        }
        public int indexOf(LandscapeMessageServer server) {
            return super.indexOf(server);
        }
        
        
        public LandscapeServer<LandscapeMessageServer> getServers() {
            if (mDuplicates)
                return getServersDuplicate();
            else 
                return mLand.getMS();
        }
        
        /**
         * The duplicate list is built once and cached; the structure event makes the table reload
         * its rows from the new list.
         */
        public LandscapeServer<LandscapeMessageServer> getServersDuplicate() {
            if (mDupServer == null) {
                mDupServer = getDuplicatNames("Messageservers", mLand.getMS());
                fireTableStructureChanged();
            }
            return mDupServer;
        }

        
        public Object getValueAt(int row, int column) {
            Object value = null;
            LandscapeMessageServer ms = getServers().get(row);
            if (column == mServerIdx) {
                value = ms;
            } else if (column == mIDidx) {
                value = ms.getID();
            } else if (column == mEditIdx) {
                value = ms.isFromServer();
            } else if (column == mNameidx) {
                value = ms.getName();
            } else if (column == mDescidx) {
                value = ms.getDescription();
            } else if (column == mHostidx) {
                value = ms.getMsgServerHost();
            } else if (column == mPortidx) {
                value = ms.getMsgServerPort();
            } else if (column == mHostspecidx) {
                // Recomputed on each read from the current host and port.
                value = LandscapeUtil.getMessageServerHostspec(ms.getMsgServerHost(), ms.getMsgServerPort());
            } else if (column == mHttpPortIdx) {
                value = ms.getHttpPort();
            }
    
            return value;
        }
    
        /**
         * All values are stored through toString, ports included.
         */
        public void setValueAt(Object aValue, int row, int column) {
            LandscapeMessageServer ms = getServers().get(row);
            if (column == mNameidx) {
                String msId = aValue.toString();
                
                // A rename goes through only when the message server list has no entry for the new
                // name; otherwise the edit is dropped without notice.
                LandscapeMessageServer ms2 = mLand.getMS().get(msId);
                if (ms2 == null) {
                    ms.setName(msId);
                }
            } else if (column == mDescidx) {
                ms.setDescription(aValue.toString());
            } else if (column == mHostidx) {
                ms.setMsgServerHost(aValue.toString());
            } else if (column == mPortidx) {
                ms.setMsgServerPort(aValue.toString());
            } else if (column == mHttpPortIdx) {
                ms.setHttpPort(aValue.toString());
            }
        }
    }
    
    /**
     * A row passes when the lowercased filter text appears, ignoring case, in the name,
     * description, host, port or HTTP port; the fields are tried in that order and checking stops
     * at the first hit. A null or empty filter lets every row through.
     */
    class MsgServerFilter extends RowFilter<DefaultTableModel, Integer> {
        String mFilterVal = null;
        
        MsgServerFilter(String val) {
            setFilterValue(val);
        }
        
        /**
         * The value is lowercased once here, so include compares it against each lowercased field.
         */
        public void setFilterValue(String val) {
            if (val == null || val.length() == 0)
                mFilterVal = null;
            else
                mFilterVal = val.toLowerCase();
        }
        
        public boolean include(RowFilter.Entry<? extends DefaultTableModel, ? extends Integer> entry) {
            boolean include = false;
            if (mFilterVal != null) {
                MessageServerModel model = (MessageServerModel) entry.getModel();
                LandscapeMessageServer ms = (LandscapeMessageServer) 
                        model.getValueAt(entry.getIdentifier(), model.mServerIdx);
                include = include(ms.getName());
                if (!include)
                    include = include(ms.getDescription());
                if (!include)
                    include = include(ms.getMsgServerHost());
                if (!include)
                    include = include(ms.getMsgServerPort());
                if (!include)
                    include = include(ms.getHttpPort());
            } else {
                include = true;
            }
            return include;
        }
        
        /**
         * A null field never matches; for example, the filter Prod becomes prod and matches the
         * description Production.
         */
        private boolean include(String val) {
            if (val != null) {
                return val.toLowerCase().contains(mFilterVal);
            }
            return false;
        }
    }
    
    class RouterModel extends ServerModel<LandscapeRouter> {
        private int             mNameidx, mDescidx, mServeridx;
        
        public RouterModel() {
            super();
        }
        
        /**
         * Unlike the message server model, the compact three-column layout depends only on Select
         * mode; SelectAndEdit and Edit show the lock and ID columns too.
         */
        void setupColumnNames() {
            if (mMode == Mode.Select) {
                mNameidx = 0;
                mDescidx = 1;
                mServeridx = 2;
                mColNames = new String[]{Language.getLanguageString("glf_routername", "Router Name"), 
                        Language.getLanguageString("glf_description","Description"), 
                        Language.getLanguageString("glf_server", "Server")};
            } else {
                mEditIdx = 0;
                mIDidx = 1;
                mNameidx = 2;
                mDescidx = 3;
                mServeridx = 4;
                mColNames = new String[]{"", 
                        Language.getLanguageString("glf_id", "ID"),
                        Language.getLanguageString("glf_routername", "Router Name"), 
                        Language.getLanguageString("glf_description","Description"), 
                        Language.getLanguageString("glf_server", "Server")};
            }
        }
        
        public int indexOf(LandscapeRouter server) {
            return super.indexOf(server);
        }
        
        
        public LandscapeServer<LandscapeRouter> getServers() {
            if (mDuplicates)
                return getServersDuplicate();
            else 
                return mLand.getRouters();
        }
        
        /**
         * Built once and cached until duplicates are switched off or the dialog closes.
         */
        public LandscapeServer<LandscapeRouter> getServersDuplicate() {
            if (mDupServer == null) {
                mDupServer = getDuplicatNames("Routers", mLand.getRouters());
            }
            return mDupServer;
        }

        
        public Object getValueAt(int row, int column) {
            Object value = null;
            LandscapeRouter server = getServers().get(row);
            if (column == mServerIdx) {
                value = server;
            } else if (column == mIDidx) {
                value = server.getID();
            } else if (column == mEditIdx) {
                value = server.isFromServer();
            } else if (column == mNameidx) {
                value = server.getName();
            } else if (column == mDescidx) {
                value = server.getDescription();
            } else if (column == mServeridx) {
                // The Server column shows the router string and edits it.
                value = server.getRouterString();
            }
            return value;
        }
    
        public void setValueAt(Object aValue, int row, int column) {
            LandscapeRouter router = getServers().get(row);
            if (column == mNameidx) {
                String msId = aValue.toString();
                
                // The name lookup runs against the list shown at the moment, which in duplicates
                // view is the cached duplicate list.
                LandscapeRouter ms2 = getServers().get(msId);
                if (ms2 == null) {
                    router.setName(msId);
                }
            } else if (column == mDescidx) {
                router.setDescription(aValue.toString());
            } else if (column == mServeridx) {
                router.setRouterString(aValue.toString());
            }
        }
    }
    
    /**
     * Same matching rules as the message server filter, applied to name, description and router
     * string.
     */
    class RouterFilter extends RowFilter<DefaultTableModel, Integer> {
        String mFilterVal = null;
        
        RouterFilter(String val) {
            setFilterValue(val);
        }
        
        public void setFilterValue(String val) {
            if (val == null || val.length() == 0)
                mFilterVal = null;
            else
                mFilterVal = val.toLowerCase();
        }
        
        public boolean include(RowFilter.Entry<? extends DefaultTableModel, ? extends Integer> entry) {
            boolean include = false;
            if (mFilterVal != null) {
                RouterModel model = (RouterModel) entry.getModel();
                LandscapeRouter ms = (LandscapeRouter) 
                        model.getValueAt(entry.getIdentifier(), model.mServerIdx);
                include = include(ms.getName());
                if (!include)
                    include = include(ms.getDescription());
                if (!include)
                    include = include(ms.getRouterString());
            } else {
                include = true;
            }
            return include;
        }
        
        private boolean include(String val) {
            if (val != null) {
                return val.toLowerCase().contains(mFilterVal);
            }
            return false;
        }
    }
    
    class LDAPModel extends ServerModel<LandscapeLDAP> {
        private int             mNameidx, mDescidx, mServeridx,
                                mModeidx, mNodeidx, mOptionsidx;
        
        public LDAPModel() {
            super();
        }
        
        /**
         * Select mode gives six columns; the other modes put the lock and ID columns in front, for
         * eight.
         */
        void setupColumnNames() {
            if (mMode == Mode.Select) {
                mNameidx = 0;
                mDescidx = 1;
                mModeidx = 2;
                mServeridx = 3;
                mNodeidx = 4;
                mOptionsidx = 5;
                
                mColNames = new String[]{Language.getLanguageString("glf_ldapname", "LDAP Name"), 
                        Language.getLanguageString("glf_description","Description"), 
                        Language.getLanguageString("glf_ldapmode", "Mode"),
                        Language.getLanguageString("glf_server", "Server"),
                        Language.getLanguageString("glf_ldapnode", "Node"),
                        Language.getLanguageString("glf_ldapoptions", "Options")};
            } else {
                mEditIdx = 0;
                mIDidx = 1;
                mNameidx = 2;
                mDescidx = 3;
                mModeidx = 4;
                mServeridx = 5;
                mNodeidx = 6;
                mOptionsidx = 7;
                mColNames = new String[]{"", 
                        Language.getLanguageString("glf_id", "ID"),
                        Language.getLanguageString("glf_ldapname", "LDAP Name"), 
                        Language.getLanguageString("glf_description","Description"), 
                        Language.getLanguageString("glf_ldapmode", "Mode"),
                        Language.getLanguageString("glf_server", "Server"),
                        Language.getLanguageString("glf_ldapnode", "Node"),
                        Language.getLanguageString("glf_ldapoptions", "Options")};
            }
        }
        
        public int indexOf(LandscapeRouter server) {
            return super.indexOf(server);
        }
        
        
        public LandscapeServer<LandscapeLDAP> getServers() {
            if (mDuplicates)
                return getServersDuplicate();
            else 
                return mLand.getLDAPs();
        }
        
        /**
         * Built once and cached, like the other models' duplicate lists.
         */
        public LandscapeServer<LandscapeLDAP> getServersDuplicate() {
            if (mDupServer == null) {
                mDupServer = getDuplicatNames("LDAPS", mLand.getLDAPs());
            }
            return mDupServer;
        }

        
        public Object getValueAt(int row, int column) {
            Object value = null;
            LandscapeLDAP server = getServers().get(row);
            if (column == mServerIdx) {
                value = server;
            } else if (column == mIDidx) {
                value = server.getID();
            } else if (column == mEditIdx) {
                value = server.isFromServer();
            } else if (column == mNameidx) {
                value = server.getName();
            } else if (column == mDescidx) {
                value = server.getDescription();
            } else if (column == mServeridx) {
                value = server.getLDAPServer();
            } else if (column == mModeidx) {
                value = server.getMode();
            } else if (column == mNodeidx) {
                value = server.getLDAPNode();
            } else if (column == mOptionsidx) {
                value = server.getOptions();
            }
            return value;
        }
    
        /**
         * Every LDAP field except the lock and ID columns can be written, each as its string form;
         * a rename is dropped when the current list already has an entry under the new name.
         */
        public void setValueAt(Object aValue, int row, int column) {
            LandscapeLDAP server = getServers().get(row);
            if (column == mNameidx) {
                String msId = aValue.toString();
                
                LandscapeLDAP ms2 = getServers().get(msId);
                if (ms2 == null) {
                    server.setName(msId);
                }
            } else if (column == mDescidx) {
                server.setDescription(aValue.toString());
            } else if (column == mServeridx) {
                server.setLDAPServer(aValue.toString());
            } else if (column == mNodeidx) {
                server.setLDAPNode(aValue.toString());
            } else if (column == mModeidx) {
                server.setMode(aValue.toString());
            } else if (column == mOptionsidx) {
                server.setOptions(aValue.toString());
            }
        }
    }
    
    /**
     * Matches the filter text, ignoring case, against name, description, LDAP server, node, mode
     * and options, stopping at the first hit.
     */
    class LDAPFilter extends RowFilter<DefaultTableModel, Integer> {
        String mFilterVal = null;
        
        LDAPFilter(String val) {
            setFilterValue(val);
        }
        
        public void setFilterValue(String val) {
            if (val == null || val.length() == 0)
                mFilterVal = null;
            else
                mFilterVal = val.toLowerCase();
        }
        
        public boolean include(RowFilter.Entry<? extends DefaultTableModel, ? extends Integer> entry) {
            boolean include = false;
            if (mFilterVal != null) {
                LDAPModel model = (LDAPModel) entry.getModel();
                LandscapeLDAP ms = (LandscapeLDAP) 
                        model.getValueAt(entry.getIdentifier(), model.mServerIdx);
                include = include(ms.getName());
                if (!include)
                    include = include(ms.getDescription());
                if (!include)
                    include = include(ms.getLDAPServer());
                if (!include)
                    include = include(ms.getLDAPNode());
                if (!include)
                    include = include(ms.getMode());
                if (!include)
                    include = include(ms.getOptions());
            } else {
                include = true;
            }
            return include;
        }
        
        private boolean include(String val) {
            if (val != null) {
                return val.toLowerCase().contains(mFilterVal);
            }
            return false;
        }
    }
    
    /**
     * Key bindings use this to turn a key press into a handler command, always delivered later on
     * the event dispatch thread.
     */
    class LocalAction extends AbstractAction {
        String mCmd;
        
        LocalAction(String cmd) {
            mCmd = cmd;
        }
        
        public void actionPerformed(ActionEvent e) {
            ActionEvent actionEvent = new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, mCmd);
            fireActionEvent(actionEvent);
        }
    
    }
    
    
    /**
     * Forwards its fixed command to the handler through fireActionEvent, the same way LocalAction
     * does.
     */
    class LogonAction extends AbstractAction {
        String mCmd;
        
        LogonAction(String cmd) {
            mCmd = cmd;
        }
        
        public void actionPerformed(ActionEvent e) {
                
            ActionEvent actionEvent = new ActionEvent(e.getSource(), ActionEvent.ACTION_PERFORMED, mCmd);
            fireActionEvent(actionEvent);
        }
    
    }
    
    /**
     * Passes the <code>ActionEvent</code> to the handler on the event dispatch thread.
     *
     * @param  event the <code>ActionEvent</code>
     */
    public void fireActionEvent(final ActionEvent event) {
        SwingUtilities.invokeLater(new Runnable() {
            public void run() {
                mHandler.actionPerformed(event);
            }
        });
        
    }
    
    
    ///////////////////////////////////////// Get selected Data //////////////////////
    protected LandscapeDataUUID getSelectedData() {
        // Null after cancel, after select with no row chosen, or when the window was closed in
        // another way.
        return mSelectedData;
    }
    
    /**
     * @return the icon as ImageIcon (other icons are painted into an image); null for null
     */
    public static ImageIcon toImageIcon(javax.swing.Icon icon) {
        // An ImageIcon or null is returned unchanged; any other icon is painted into a transparent
        // image at least 1x1 pixels in size, so an icon with zero width or height still gives a
        // valid image.
        if (icon == null || icon instanceof ImageIcon) {
            return (ImageIcon) icon;
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(Math.max(1, icon.getIconWidth()),
            Math.max(1, icon.getIconHeight()), java.awt.image.BufferedImage.TYPE_INT_ARGB);
        java.awt.Graphics2D g = img.createGraphics();
        icon.paintIcon(null, g, 0, 0);
        g.dispose();
        return new ImageIcon(img);
    }

    /**
     * Icons taller than the toolbar icon height are scaled down and keep their aspect ratio; for a
     * 48x32 icon and a limit of 16, w = 16*48/32 = 24, with integer division. Smaller icons are
     * kept as they are.
     */
    private ImageIcon getIcon(String iconName) {
        ImageIcon icon = toImageIcon(GuiBitmapMgr.getIcon(iconName));
        if (icon.getIconHeight() > GuiLogonLS.kTBIconHeight) {
            int w = GuiLogonLS.kTBIconHeight * icon.getIconWidth() / icon.getIconHeight();
            icon = new ImageIcon(icon.getImage().getScaledInstance(w, GuiLogonLS.kTBIconHeight, Image.SCALE_SMOOTH));
        }
        return icon;
    }
    
    /**
     * Builds the filter icon, the text field and the clear button, and creates mFilter; the
     * constructor needs that field to exist before any filtering can run.
     */
    private JPanel initFilterPanel() {
        ImageIcon filterIcon = toImageIcon(GuiBitmapMgr.getIcon("GLF_Filter.png"));
        
        mFilter   = new JTextField(10);
        mFilter.setToolTipText(Language.getLanguageString("glf_filter", "Filter"));
        JPanel panel = new JPanel(new BorderLayout());
        panel.setBorder(BorderFactory.createEmptyBorder(2, 0, 2, 3));
        panel.setOpaque(false);

        JLabel lab = new JLabel(" ", filterIcon, SwingConstants.CENTER);
        lab.setToolTipText(Language.getLanguageString("glf_filter", "Filter"));
        lab.setLabelFor(mFilter);
        
        ImageIcon icn = toImageIcon(GuiBitmapMgr.getIcon("GLF_Clear.png"));
        JButton filterClear = new JButton(icn);
        filterClear.setActionCommand("glf_filterClear");
        filterClear.addActionListener(mHandler);
        filterClear.putClientProperty("flavour", "ToolBarChild");

        panel.add(lab, BorderLayout.BEFORE_LINE_BEGINS);
        panel.add(mFilter, BorderLayout.CENTER);
        panel.add(filterClear, BorderLayout.AFTER_LINE_ENDS);

        // Enter is bound only while the field has focus and goes through LocalAction, so the
        // immediate filter runs on the event dispatch thread.
        InputMap im = mFilter.getInputMap(JComponent.WHEN_FOCUSED); 
            im.put(KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0), "JAVAGUI_FILTER");
        ActionMap am = mFilter.getActionMap();
            am.put("JAVAGUI_FILTER", new LocalAction("glf_filter"));
            
        // Each edit to the filter text starts the delayed filter in the handler.
        mFilter.getDocument().addDocumentListener(mHandler);

        return panel;
    }

    public JDialog getDialog() {
        return mFrame;
    }
    
    private void cleanUp() {
        closeWindow();
    }
    
    /** Closes the dialog and releases the duplicate list held by the table model. */

    public void closeWindow() {
        // The dialog is closed first, then the model's duplicate cache is released; the landscape
        // lists themselves are kept.
        mFrame.closeWindow();
        ServerModel<?> model = (ServerModel<?>) mTable.getModel();
        model.cleanup();
    }
    
    static class ServerDialog extends JDialog {
        ServerDialog(Window w) {
            super(w);
            // Closing from the title bar disposes the window without going through the handler, so
            // mSelectedData keeps its last value.
            setDefaultCloseOperation(DISPOSE_ON_CLOSE);
            GuiLogonLS.setLogonUIproperties(this);
        }
        
        public void closeWindow() {
            // The displayable check makes a second close do nothing once the dialog has been
            // disposed.
            if (isDisplayable()) {
                setVisible(false);
                dispose();
            }
        }
    }
}
