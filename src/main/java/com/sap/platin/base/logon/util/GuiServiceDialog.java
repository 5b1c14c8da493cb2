/*
 * Shows a modal list of the landscape's services in the order getServices returns them and records
 * the user's choice. Because the modal dialog is made visible at the end of the constructor, the
 * constructor blocks until the dialog closes; getService then returns the selection. OK and a
 * double-click store the selected value, while Cancel or closing the window leave it null.
 */
package com.sap.platin.base.logon.util;

import com.sap.platin.base.logon.landscape.Landscape;
import com.sap.platin.base.logon.landscape.LandscapeService;
import com.sap.platin.base.util.Language;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.Enumeration;

import javax.swing.DefaultListCellRenderer;
import javax.swing.DefaultListModel;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.border.EmptyBorder;

/**
 * Modal dialog to choose a service of the landscape; the constructor returns after the user
 * chose (getService) or cancelled (null).
 */
public class GuiServiceDialog extends JDialog {

  private static final long serialVersionUID = 1L;

  private final JList<LandscapeService> mList;
  /**
   * Null until choose runs; OK without a selection also leaves it null.
   */
  private LandscapeService mService;

  public GuiServiceDialog(JDialog owner, final Landscape land) {
    super(owner, Language.getLanguageString("glf_selectService", "Select Service"), true);
    DefaultListModel<LandscapeService> model = new DefaultListModel<LandscapeService>();
    Enumeration<LandscapeService> services = land.getServices();
    while (services.hasMoreElements()) {
      model.addElement(services.nextElement());
    }
    mList = new JList<LandscapeService>(model);
    mList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    mList.setCellRenderer(new DefaultListCellRenderer() {
      private static final long serialVersionUID = 1L;

      public Component getListCellRendererComponent(JList<?> list, Object value, int index, boolean selected, boolean focus) {
        LandscapeService s = (LandscapeService) value;
        // The text is the name, then " - " and the description only when the description is
        // non-empty, then the type in parentheses; a service named Dev with an empty description
        // shows as "Dev (" + type + ")".
        String text = s.getName() + (s.getDescription() != null && s.getDescription().length() > 0 ? " - " + s.getDescription() : "") +
          " (" + s.getTypeString() + ")";
        // Passing the built string instead of the service lets the default renderer keep its
        // selection and focus look.
        return super.getListCellRendererComponent(list, text, index, selected, focus);
      }
    });
    mList.addMouseListener(new MouseAdapter() {
      public void mouseClicked(MouseEvent e) {
        // A double-click chooses only when a row is selected.
        if (e.getClickCount() == 2 && mList.getSelectedValue() != null) {
          choose();
        }
      }
    });
    JButton ok = new JButton(Language.getLanguageString("glf_ok", "OK"));
    JButton cancel = new JButton(Language.getLanguageString("glf_cancel", "Cancel"));
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        choose();
      }
    });
    cancel.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(ok);
    buttons.add(cancel);
    JPanel content = new JPanel(new BorderLayout(8, 8));
    content.setBorder(new EmptyBorder(10, 10, 10, 10));
    content.add(new JScrollPane(mList), BorderLayout.CENTER);
    content.add(buttons, BorderLayout.SOUTH);
    setContentPane(content);
    setSize(420, 360);
    setLocationRelativeTo(owner);
    // Must stay last: for a modal dialog this call returns only after the dialog closes, so
    // everything has to be built before it.
    setVisible(true);
  }

  private void choose() {
    mService = mList.getSelectedValue();
    dispose();
  }

  /**
   * @return the chosen service or null
   */
  public LandscapeService getService() {
    return mService;
  }
}
