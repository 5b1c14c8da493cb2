/*
 * Edits the landscape's workspaces through copies held in Row objects, so the landscape is changed
 * only on Save. The selection listener calls select, which first writes the form fields back into
 * the previously edited row via takeOver and then loads the new row; New and save also call
 * takeOver so that field edits are not lost. Save removes deleted workspaces, creates workspaces
 * for new rows, copies names, descriptions and hidden flags, sets the default, saves the landscape
 * and fires a property change.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.base.logon.landscape.LandscapeFactory;
import com.sap.platin.base.logon.landscape.LandscapeWorkspace;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.util.Language;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Dialog to add, rename, describe, hide and delete the workspaces of the landscape and to
 * choose the default workspace. The changes are applied on save, which fires
 * "GuiWorkspaceEditor.saved".
 */
public class GuiWorkspaceEditor extends JDialog {

  private static final long serialVersionUID = 1L;

  /** A workspace as edited in the dialog. */
  private static class Row {
    /**
     * Null for a row added with New until save creates its workspace.
     */
    LandscapeWorkspace mWorkspace;
    String mName;
    String mDescription;
    boolean mHidden;

    Row(LandscapeWorkspace ws, String name, String desc, boolean hidden) {
      mWorkspace = ws;
      mName = name;
      mDescription = desc;
      mHidden = hidden;
    }

    public String toString() {
      // Rows with an empty name show as "Workspace" in the list.
      return mName == null || mName.length() == 0 ? "Workspace" : mName;
    }
  }

  private final MergeLandscape mLand;
  private final DefaultListModel<Row> mRows = new DefaultListModel<Row>();
  /**
   * Existing workspaces deleted in the dialog; they are removed from the landscape only on save.
   */
  private final List<LandscapeWorkspace> mDeleted = new ArrayList<LandscapeWorkspace>();
  private final JList<Row> mList = new JList<Row>(mRows);
  private final JTextField mName = new JTextField(20);
  private final JTextField mDescription = new JTextField(20);
  private final JCheckBox mHidden = new JCheckBox(Language.getLanguageString("glf_hidden", "Hidden"));
  /**
   * Row chosen as default; null if no listed workspace was the default or its row was deleted.
   */
  private Row mDefault;
  /**
   * Row whose values the fields show; takeOver writes into it.
   */
  private Row mEdited;

  public GuiWorkspaceEditor(MergeLandscape land) {
    super(GuiLogonManager.get().getLogonFrameInstance(), Language.getLanguageString("glf_editws", "Edit Workspaces"), true);
    mLand = land;
    LandscapeWorkspace def = land.getDefaultWorkspace();
    Enumeration<LandscapeWorkspace> en = land.getWorkspaces();
    while (en.hasMoreElements()) {
      LandscapeWorkspace ws = en.nextElement();
      Row row = new Row(ws, ws.getName(), ws.getDescription(), ws.isHidden());
      mRows.addElement(row);
      if (ws == def) {
        mDefault = row;
      }
    }
    mList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    mList.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(ListSelectionEvent e) {
        // Intermediate events while the selection is still changing are ignored, so select runs
        // once per change.
        if (!e.getValueIsAdjusting()) {
          select(mList.getSelectedValue());
        }
      }
    });

    JButton add = new JButton(Language.getLanguageString("glf_new", "New"));
    JButton delete = new JButton(Language.getLanguageString("glf_delete", "Delete"));
    JButton setDefault = new JButton(Language.getLanguageString("glf_default", "Default"));
    JButton save = new JButton(Language.getLanguageString("glf_save", "Save"));
    JButton cancel = new JButton(Language.getLanguageString("glf_cancel", "Cancel"));
    add.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        takeOver();
        // The name counts the rows, e.g. with two rows the new one is "Workspace 3", even if a row
        // already has that name.
        Row row = new Row(null, "Workspace " + (mRows.size() + 1), "", false);
        mRows.addElement(row);
        mList.setSelectedValue(row, true);
      }
    });
    delete.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        Row row = mList.getSelectedValue();
        // Workspaces that are not editable cannot be deleted; new rows are simply dropped.
        if (row != null && (row.mWorkspace == null || row.mWorkspace.isEditable())) {
          if (row.mWorkspace != null) {
            mDeleted.add(row.mWorkspace);
          }
          // With mEdited cleared, the selection change caused by removing the row does not write
          // the fields into the deleted row.
          mEdited = null;
          mRows.removeElement(row);
          if (mDefault == row) {
            mDefault = null;
          }
        }
      }
    });
    setDefault.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        if (mList.getSelectedValue() != null) {
          mDefault = mList.getSelectedValue();
        }
      }
    });
    save.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        save();
      }
    });
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });

    JPanel fields = new JPanel(new GridLayout(0, 2, 4, 4));
    fields.add(new JLabel(Language.getLanguageString("glf_name", "Name")));
    fields.add(mName);
    fields.add(new JLabel(Language.getLanguageString("glf_description", "Description")));
    fields.add(mDescription);
    fields.add(new JLabel());
    fields.add(mHidden);
    JPanel listButtons = new JPanel(new FlowLayout(FlowLayout.LEFT));
    listButtons.add(add);
    listButtons.add(delete);
    listButtons.add(setDefault);
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(save);
    buttons.add(cancel);
    JPanel center = new JPanel(new BorderLayout(4, 4));
    center.add(new JScrollPane(mList), BorderLayout.CENTER);
    center.add(listButtons, BorderLayout.SOUTH);
    JPanel content = new JPanel(new BorderLayout(8, 8));
    content.setBorder(new EmptyBorder(10, 10, 10, 10));
    content.add(center, BorderLayout.CENTER);
    content.add(fields, BorderLayout.EAST);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    pack();
    setLocationRelativeTo(getOwner());
    // Selecting the first row fires the listener, which fills the fields.
    if (!mRows.isEmpty()) {
      mList.setSelectedIndex(0);
    }
  }

  private void select(Row row) {
    takeOver();
    mEdited = row;
    // Rows of non-editable workspaces show name and description read-only, but the hidden box
    // stays enabled, matching save, which sets the hidden flag on each workspace.
    boolean editable = row != null && (row.mWorkspace == null || row.mWorkspace.isEditable());
    mName.setText(row == null ? "" : row.mName);
    mDescription.setText(row == null || row.mDescription == null ? "" : row.mDescription);
    mHidden.setSelected(row != null && row.mHidden);
    mName.setEditable(editable);
    mDescription.setEditable(editable);
    mHidden.setEnabled(row != null);
  }

  /**
   * Takes the field values into the row being edited.
   */
  private void takeOver() {
    if (mEdited != null) {
      mEdited.mName = mName.getText();
      mEdited.mDescription = mDescription.getText();
      mEdited.mHidden = mHidden.isSelected();
      mList.repaint();
    }
  }

  private void save() {
    takeOver();
    // Deletions are applied before any new workspace is added.
    for (LandscapeWorkspace ws : mDeleted) {
      mLand.remove(ws);
    }
    for (int i = 0; i < mRows.size(); i++) {
      Row row = mRows.get(i);
      LandscapeWorkspace ws = row.mWorkspace;
      if (ws == null) {
        ws = LandscapeFactory.getFactory().getWorkspaceInstance();
        mLand.add(ws);
        row.mWorkspace = ws;
      }
      // For non-editable workspaces only the hidden flag is applied.
      if (ws.isEditable()) {
        ws.setName(row.mName);
        ws.setDescription(row.mDescription);
      }
      ws.setHidden(row.mHidden);
    }
    if (mDefault != null) {
      // Each row has a workspace by now, since the loop above creates one for each new row.
      mLand.setDefaultWSid(mDefault.mWorkspace.getID());
    }
    mLand.saveLandscape(false);
    // Listeners on this dialog are told after the landscape is saved, with old value false and new
    // value true.
    firePropertyChange("GuiWorkspaceEditor.saved", false, true);
    dispose();
  }
}
