/*
 * Builds and shows a notification dialog entirely in its constructor. The note's parent, headline
 * and modality give the dialog's owner, title and blocking mode, and the note's type icon sits to
 * the left of a wrapped, read-only message. When getDetailText yields text, a hidden details pane
 * and a Details button that toggles it are added. An OK button, which is also the default button,
 * disposes the dialog. Because setVisible(true) is the last step, the constructor of a modal note
 * returns only after the dialog is closed.
 */
package com.sap.platin.base.notification;

import com.sap.platin.base.util.Language;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.PrintWriter;
import java.io.StringWriter;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.border.EmptyBorder;

/**
 * Shows a notification: the icon of its type, the message and the actions, and on demand the
 * details (e.g. the exception).
 */
public class NotificationDialog extends JDialog {

  private static final long serialVersionUID = 1L;

  public NotificationDialog(Notify.Note note) {
    // A modal note blocks every window of the application, not only its parent.
    super(note.getParent(), note.getHeadLine(), note.isModal() ? Dialog.ModalityType.APPLICATION_MODAL : Dialog.ModalityType.MODELESS);
    JPanel content = new JPanel(new BorderLayout(10, 10));
    content.setBorder(new EmptyBorder(12, 12, 12, 12));
    JLabel icon = new JLabel(Notify.Note.getIconForType(note.getType()));
    icon.setVerticalAlignment(JLabel.TOP);
    content.add(icon, BorderLayout.WEST);
    JTextArea text = new JTextArea(note.getCombinedText());
    text.setEditable(false);
    text.setOpaque(false);
    text.setLineWrap(true);
    text.setWrapStyleWord(true);
    text.setColumns(50);
    content.add(text, BorderLayout.CENTER);

    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    // A null result means there are no details, so neither the pane nor the Details button is
    // added.
    final String details = getDetailText(note.getDetails());
    if (details != null) {
      final JTextArea detailArea = new JTextArea(details, 12, 60);
      detailArea.setEditable(false);
      final JScrollPane detailPane = new JScrollPane(detailArea);
      detailPane.setVisible(false);
      content.add(detailPane, BorderLayout.SOUTH);
      final JButton detailButton = new JButton(Language.getLanguageString("not_details", "Details"));
      detailButton.addActionListener(new ActionListener() {
        public void actionPerformed(ActionEvent e) {
          detailPane.setVisible(!detailPane.isVisible());
          // Packing after each toggle makes the dialog grow to show the details and shrink again
          // when they are hidden.
          pack();
        }
      });
      buttons.add(detailButton);
    }
    JButton ok = new JButton(Language.getLanguageString("not_ok", "OK"));
    ok.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        dispose();
      }
    });
    buttons.add(ok);
    JPanel main = new JPanel(new BorderLayout());
    main.add(content, BorderLayout.CENTER);
    main.add(buttons, BorderLayout.SOUTH);
    setContentPane(main);
    getRootPane().setDefaultButton(ok);
    setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    pack();
    setLocationRelativeTo(note.getParent());
    setVisible(true);
  }

  /**
   * Gives the detail text: the full stack trace for a Throwable, and toString for any other
   * object. Null details and an empty string both give null.
   */
  private static String getDetailText(Object details) {
    if (details == null) {
      return null;
    }
    if (details instanceof Throwable) {
      StringWriter sw = new StringWriter();
      ((Throwable) details).printStackTrace(new PrintWriter(sw));
      return sw.toString();
    }
    String text = details.toString();
    return text.length() == 0 ? null : text;
  }
}
