package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.landscape.LandscapeItem;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.logon.landscape.LandscapeWorkspaceTreeNode;
import com.sap.platin.base.logon.landscape.MergeLandscape;
import com.sap.platin.base.util.Language;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The memo panel of the logon pad: shows the memo of the selected entry and lets the user
 * change it. Fires "glf_memoSaved" (old value: the entry) after a change was stored and
 * "glf_memoShowHide" (new value: false) when it is closed.
 */
public class SystemMemo extends JPanel {

  private static final long serialVersionUID = 1L;

  private final JLabel mTitle = new JLabel();
  private final JTextArea mText = new JTextArea(5, 20);
  private final JButton mSave = new JButton(Language.getLanguageString("glf_save", "Save"));
  private MergeLandscape mLand;
  private LandscapeWorkspaceTreeNode mElement;

  public SystemMemo() {
    super(new BorderLayout());
    mText.setLineWrap(true);
    mText.setWrapStyleWord(true);
    JButton close = new JButton(Language.getLanguageString("glf_close", "Close"));
    close.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        firePropertyChange("glf_memoShowHide", Boolean.TRUE, Boolean.FALSE);
      }
    });
    mSave.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        saveMemo();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(mSave);
    buttons.add(close);
    add(mTitle, BorderLayout.NORTH);
    add(new JScrollPane(mText), BorderLayout.CENTER);
    add(buttons, BorderLayout.SOUTH);
    setSystemListElement(null, null);
  }

  /**
   * Shows the memo of the entry (only items have one).
   */
  public void setSystemListElement(MergeLandscape land, LandscapeWorkspaceTreeNode element) {
    mLand = land;
    mElement = element;
    LandscapeService service = getMemoService();
    String memo = (land != null && element instanceof LandscapeItem) ? ((LandscapeItem) element).getMemo(land) : null;
    mTitle.setText(Language.getLanguageString("glf_memo", "Memo") +
      (element instanceof LandscapeItem ? ": " + ((LandscapeItem) element).getName(land) : ""));
    mText.setText(memo == null ? "" : memo);
    mText.setCaretPosition(0);
    boolean editable = service != null && service.isEditable();
    mText.setEditable(editable);
    mSave.setEnabled(editable);
  }

  /**
   * @return the service that holds the memo of the shown item (its own service)
   */
  private LandscapeService getMemoService() {
    if (mLand != null && mElement instanceof LandscapeItem) {
      return ((LandscapeItem) mElement).getService(mLand);
    }
    return null;
  }

  private void saveMemo() {
    LandscapeService service = getMemoService();
    if (service != null && service.isEditable()) {
      service.setMemo(mText.getText());
      firePropertyChange("glf_memoSaved", mElement, null);
    }
  }

  public void cleanUp() {
    mLand = null;
    mElement = null;
    mText.setText("");
  }
}
