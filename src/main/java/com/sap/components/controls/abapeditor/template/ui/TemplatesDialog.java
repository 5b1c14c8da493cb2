package com.sap.components.controls.abapeditor.template.ui;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.components.controls.abapeditor.template.Template;
import com.sap.components.controls.abapeditor.template.TemplateI;
import com.sap.components.controls.abapeditor.template.TemplatesParserI;
import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJLabel;
import com.sap.platin.base.awt.swing.BasicJTable;
import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.util.GuiLookAndFeelListenerI;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.BorderFactory;
import javax.swing.Box;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JViewport;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableModel;

/**
 * This class implements the interactive Templates dialog.
 */
public class TemplatesDialog extends JDialog
  implements GuiLookAndFeelListenerI 
{

  ////////////////////////////////////////////////////////////////////////////////
  // CONSTANTS
  ////////////////////////////////////////////////////////////////////////////////

  /**
   * Number of rows in the table where to select a template to edit.
   */
  private static final int kTableRows = 5;
  
  ////////////////////////////////////////////////////////////////////////////////
  // DATA MEMBER
  ////////////////////////////////////////////////////////////////////////////////

  /**
   * Associated editor to be able to get current pattern used.
   */
  private EditorI mEditor;
  
  /**
   * Associated parser used to get already existing patterns.
   */
  private TemplatesParserI mParser;
  
  // The modal dialog used to add a new pattern.
  private AddNewTemplateDialog mAddNewTemplateDialog;
  // The hash map that the dialog loads when created.
  private Map<String, TemplateI> mLoadedMap;
  // The hash map that the dialog actually shows.
  private Map<String, TemplateI> mCurrentMap;
  
  // Criterion table
  private BasicJLabel mTableLabel;
  private DefaultTableModel mTableModel;
  private BasicJTable mTable;
  private BasicJButton mAddButton;
  private BasicJButton mDeleteButton;
  
  // Code text field
  private BasicJLabel mCodeTextLabel;
  private BasicJTextArea mCodeTextArea;

  private BasicJButton mInsertTagButton;
  
  // Dialog buttons
  private BasicJButton mSaveButton;
  private BasicJButton mCancelButton;
    
  /**
   * Controls whether the dialog is still being initialized or not.
   */
  private boolean mIsInitialized = false;
  
  /**
   * Used to determine when to save the table entry before to visualize another one.
   */
  private int mPreviousSelectedLine = -1;
  
  ////////////////////////////////////////////////////////////////////////////////
  // METHODS
  ////////////////////////////////////////////////////////////////////////////////
  
  /**
   * Constructor.
   * @param editor the associated editor
   * @param parser the parser to get the templates
   */
  public TemplatesDialog(
      EditorI editor, 
      TemplatesParserI parser) 
  {
    // The dialog's owner is the window holding the editor pane. Application modality blocks the
    // other windows of the application while it is open. The title given here is replaced in
    // initialize().
    super(SwingUtilities.getWindowAncestor(editor.getPane()), "Add New Template", Dialog.ModalityType.APPLICATION_MODAL);
    this.mEditor = editor;
    this.mParser = parser;
  }
  
  @Override
  public void setVisible(boolean visible) {
    // The GUI is built only on the first show. The templates are reparsed on every show, so
    // changes not written elsewhere are dropped when the dialog is reopened.
    if (visible) {
      this.initialize();
      this.fillTable(true);
    }
    super.setVisible(visible);
  }
  
  /**
   * Creates the GUI.
   */
  private void initialize() {
    if (this.mIsInitialized) {
      return;
    }
    
    this.initializeFields();

    // Set up frame
    this.setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);
    this.setResizable(true);
    this.setLocationRelativeTo(SwingUtilities.getWindowAncestor(this.mEditor.getPane()));
    this.setTitle("Templates");
 
    Container contentPane = this.getContentPane();
    contentPane.removeAll();

    Box verticalBox = Box.createVerticalBox();
    verticalBox.setBorder(BorderFactory.createEmptyBorder(12, 12, 12, 12));
    verticalBox.setAlignmentX(Component.LEFT_ALIGNMENT);
    verticalBox.setAlignmentY(Component.TOP_ALIGNMENT);

    JComponent table = this.getTable();
    JPanel tableButtonsPanel = this.getTableButtonsPanel();
    JPanel dialogButtonsPanel = this.getDialogButtonsPanel();

    verticalBox.add(this.mTableLabel);
    verticalBox.add(table);
    verticalBox.add(tableButtonsPanel);
    verticalBox.add(Box.createVerticalGlue());
    verticalBox.add(this.mCodeTextLabel);
    verticalBox.add(this.getCodeTextArea());
    
    verticalBox.add(this.mInsertTagButton);
    verticalBox.add(dialogButtonsPanel);

    JScrollPane scroll = new JScrollPane(verticalBox);
    contentPane.add(scroll, BorderLayout.CENTER);
    // Pack first, so the panels have real sizes to read below.
    this.pack();
    
    // For each panel, keep display preferred size, but not maximum
    // --------------------------------------------------------------------------------
    Dimension size = tableButtonsPanel.getSize();
    // A width of 65535 lets the panel stretch horizontally. The height is capped at the packed
    // height, so extra vertical space goes to the glue instead.
    tableButtonsPanel.setMaximumSize(new Dimension(65535, size.height));
    // --------------------------------------------------------------------------------
    size = dialogButtonsPanel.getSize();
    dialogButtonsPanel.setMaximumSize(new Dimension(65535, size.height));

    // The minimum size is set so that all controls are visible.
    // --------------------------------------------------------------------------------
    size = scroll.getPreferredSize();
    // Uses the packed scroll pane size, so shrinking the window never hides a control.
    contentPane.setMinimumSize(new Dimension(size.width, size.height));
    
    // Configure listeners
    // --------------------------------------------------------------------------------
    this.mTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Intermediate selection events are skipped, so the code area is refilled only once per
        // final selection.
        if (e.getValueIsAdjusting()) {
          return;
        }
        int actualLine = TemplatesDialog.this.mTable.getSelectedRow();
        // A change in the code area is stored in the shown map for the row that was left.
        if (TemplatesDialog.this.wasChanged()) {
          String key = (String) TemplatesDialog.this.mTableModel.getValueAt(TemplatesDialog.this.mPreviousSelectedLine, 0);
          TemplatesDialog.this.mCurrentMap.put(key, new Template(key, (String) TemplatesDialog.this.mTableModel.getValueAt(
              TemplatesDialog.this.mPreviousSelectedLine, 1), TemplatesDialog.this.mCodeTextArea.getText().replace("\n", "\\n")));
        }
        TemplatesDialog.this.mDeleteButton.setEnabled(TemplatesDialog.this.mTable.getSelectedRow() != -1);
        TemplatesDialog.this.actionEdit();
        // Stored after actionEdit(), so the next selection change compares against the row that
        // was just left.
        TemplatesDialog.this.mPreviousSelectedLine = actualLine;
      }
      
    });
    this.pack();
    this.repaint();
    this.mIsInitialized = true;
  }
  
  /**
   * Initialize the fields that are not must be re-initialized.
   */
  private void initializeFields() {
    this.mTableLabel = new BasicJLabel("Templates:");
    this.mCodeTextLabel = new BasicJLabel("Code:");
    this.mInsertTagButton = new BasicJButton("Insert tag...");
    this.mAddButton = new BasicJButton("Add...");
    this.mDeleteButton = new BasicJButton("Delete");
    this.mSaveButton = new BasicJButton("Save");
    this.mCancelButton = new BasicJButton("Cancel");
    this.mCodeTextArea = new BasicJTextArea();
    String[] columnNames = {"Name", "Description"};
    // Cells are read-only; template text is changed only through the code area.
    this.mTableModel =
      new DefaultTableModel(columnNames, 0) {
        @Override
        public boolean isCellEditable(int row, int column) {
          return false;
        }
    };
    this.mTable = new BasicJTable(this.mTableModel, true);
    // Cancel only hides the dialog and returns focus to the editor pane.
    this.mCancelButton.addActionListener(e -> {
        TemplatesDialog.this.setVisible(false);
        TemplatesDialog.this.mEditor.getPane().requestFocus();
      });
  }
  
  /**
   * @return whether the content of the text is different from the shown one or not
   */
  private boolean wasChanged() {
    // The previously selected row may no longer exist after a delete or a refill
    if (this.mPreviousSelectedLine == -1 || this.mPreviousSelectedLine >= this.mTableModel.getRowCount()) {
      return false;
    }
    // Stored source code keeps line breaks as the two characters backslash and n. The text area
    // holds real newlines, so they are converted back before comparing. For example, "a" newline
    // "b" becomes a\nb.
    String actSourceCode = this.mCodeTextArea.getText().replace("\n", "\\n");
    String key = (String) this.mTableModel.getValueAt(this.mPreviousSelectedLine, 0);
    TemplateI loadTemplate = this.mCurrentMap.get(key);
    // A row whose key is not in the shown map always counts as changed.
    if (loadTemplate == null) {
      return true;
    }
    return !actSourceCode.equals(loadTemplate.getSourceCode());
  }

  /**
   * Creates the template table.
   * @return the created table panel
   */
  private JComponent getTable() {
    this.mTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    int rowHeight = this.mTable.getRowHeight();
    // The viewport is 380 pixels wide and five rows high. For example, a row height of 16 gives 80
    // pixels.
    this.mTable.setPreferredScrollableViewportSize(new Dimension(380, TemplatesDialog.kTableRows * rowHeight));
    JScrollPane scrollPane = new JScrollPane(this.mTable);
    scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
    // SIMPLE_SCROLL_MODE repaints the whole viewport on every scroll instead of blitting.
    scrollPane.getViewport().setScrollMode(JViewport.SIMPLE_SCROLL_MODE);
    return scrollPane;
  }

  /**
   * Creates the modify buttons for the table.
   * @return the created buttons panel
   */
  private JPanel getTableButtonsPanel() {
    
    // Add and Delete get equal widths in one row.
    JPanel buttonPanel = new JPanel(new java.awt.GridLayout(1, 2));

    this.mAddButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          TemplatesDialog.this.actionAdd();
        }
      }
    );
    // Stays disabled until the selection listener sees a selected row.
    this.mDeleteButton.setEnabled(false);
    this.mDeleteButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent ev) {
          TemplatesDialog.this.actionDelete();
        }
      }
    );
    buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    buttonPanel.add(this.mAddButton);
    buttonPanel.add(this.mDeleteButton);
    return buttonPanel;
  }
  
  /**
   * Deletes a pattern from the table.
   */
  private void actionDelete() {
    int index = this.mTable.getSelectedRow();
    if (index != -1) {
      // The key must be read before removeRow, because the row is gone afterwards.
      String key = (String) this.mTableModel.getValueAt(this.mTable.getSelectedRow(), 0);
      this.mCurrentMap.remove(key);
      // The deleted row's code is not stored, nor put on the row that moves up into its place.
      this.mPreviousSelectedLine = -1;
      this.mTableModel.removeRow(index);
      // After the last row is deleted, the selection moves to the new last row. For example,
      // deleting index 2 of 3 rows selects index 1. If the table becomes empty, the index is -1
      // and nothing is selected.
      if (index >= this.mTable.getRowCount()) {
        index = this.mTable.getRowCount()-1; 
      }
      if (index >= 0) {
        this.mTable.setRowSelectionInterval(index, index);
      }
    }
  }
  
  /**
   * Selects on which pattern the changes are made.
   */
  private void actionEdit() {
    if (this.mTable.getSelectedRow() == -1) {
      return;
    }
    String key = (String) this.mTableModel.getValueAt(this.mTable.getSelectedRow(), 0);
    TemplateI template = this.mCurrentMap.get(key);
    if (template != null) {
      // Turns the stored backslash-n pairs back into real newlines for editing.
      String sourceCode = template.getSourceCode().replace("\\n", "\n");
      this.mCodeTextArea.setText(sourceCode);
    }
  }
  
  /**
   * Creates the text area where to modify or add a new pattern.
   * @return the created text field panel
   */
  private JComponent getCodeTextArea() {
    this.mCodeTextArea.setRows(5);
    JScrollPane scrollPane = new JScrollPane(this.mCodeTextArea);
    scrollPane.setAlignmentX(Component.LEFT_ALIGNMENT);
    return scrollPane;
  }
  
  /**
   * Creates the Save and Cancel buttons at the bottom of the dialog.
   * @return the bottom panel
   */
  private JPanel getDialogButtonsPanel() {
    // The two empty labels fill the left two of four equal cells, so Save and Cancel sit at the
    // right.
    JPanel buttonPanel = new JPanel(new java.awt.GridLayout(1, 4));
    buttonPanel.setAlignmentX(Component.LEFT_ALIGNMENT);
    buttonPanel.add(new JLabel());
    buttonPanel.add(new JLabel());
    buttonPanel.add(this.mSaveButton);
    buttonPanel.add(this.mCancelButton);
    return buttonPanel;
  }
  
  /**
   * Fill the table with templates.
   */
  public void fillTable() {
    this.fillTable(false);
  }
  
  /**
   * Fill the table with templates.
   * @param shallLoad if need to get the templates from the parser
   */
  private void fillTable(boolean shallLoad) {
    if (shallLoad) {
      this.mLoadedMap = this.mParser.parse();
      // A separate copy, so additions, deletions and edits never touch mLoadedMap. wasChanged()
      // compares against the shown map.
      this.mCurrentMap = new TreeMap<>(this.mLoadedMap);
      // The add dialog holds the previous map, so it is created again on next use.
      if (this.mAddNewTemplateDialog != null) {
        this.mAddNewTemplateDialog.dispose();
        this.mAddNewTemplateDialog = null;
      }
    }
    // Clears all rows, so refilling never duplicates entries.
    this.mTableModel.setRowCount(0);
    for (Map.Entry<String, TemplateI> entry : this.mCurrentMap.entrySet()) {
      TemplateI template = entry.getValue();
      // Column 0 is read back as the map key in actionEdit(), actionDelete() and wasChanged(), so
      // template.get() must match the entry's key.
      String row[] = {template.get(), template.getDescription()};
      this.mTableModel.addRow(row);
    }
  }

  /**
   * Adds a new pattern.
   */
  private void actionAdd() {
    if (this.mAddNewTemplateDialog == null) {
      // Created on first use and reused until the templates are reloaded. It receives the mCurrentMap instance that is
      // current at that moment.
      this.mAddNewTemplateDialog = new AddNewTemplateDialog(this.mEditor, this, this.mCurrentMap);
    }
    this.mAddNewTemplateDialog.setVisible(true);
    this.mAddNewTemplateDialog.requestFocus();
  }
  
  @Override
  public void lookAndFeelChanged(int id) {
    // Re-applies the current look and feel to every component in the dialog.
    SwingUtilities.updateComponentTreeUI(this);
  }
}
