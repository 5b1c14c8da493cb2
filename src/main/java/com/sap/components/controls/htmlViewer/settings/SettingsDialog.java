/*
 * Shows a settings window with a tabbed SettingsPanel above an OK/Cancel row and reports which
 * button ended it. One listener serves both buttons: OK updates the panel's settings, writes the
 * encoding and emulation namespaces to a file located through PathInfo, then sends true on a
 * BooleanSignal, while Cancel sends false. display selects the requested tab, builds the content,
 * routes window closing and Escape to Cancel, and returns the value read from that signal before
 * disposing the dialog.
 */
package com.sap.components.controls.htmlViewer.settings;

import com.sap.components.controls.htmlViewer.generic.BooleanSignal;
import com.sap.components.controls.htmlViewer.generic.PropertyManager;
import com.sap.platin.micro.PathInfo;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;

import javax.swing.Box;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

/**
 * Provides the Settings dialog.
 */
class SettingsDialog extends JDialog {
  /**
   * Provides the Ok and Cancel buttons.
   */
  static class OkCancelButtonPanel extends JPanel {
    private static final int BUTTON_WIDTH = 75;

    JButton m_okButton = new JButton("OK");

    JButton m_cancelButton = new JButton("Cancel");

    OkCancelButtonPanel() {
      // Both buttons share this 75 by 24 preferred size.
      final Dimension dimension = new Dimension(BUTTON_WIDTH, 24);

      m_okButton.setPreferredSize(dimension);
      m_cancelButton.setPreferredSize(dimension);

      m_okButton.setDefaultCapable(true);
      m_okButton.setMnemonic('O');
      m_cancelButton.setMnemonic('C');

      // Pushes the buttons to the right edge
      add(Box.createHorizontalStrut(262));
      add(m_okButton);
      add(m_cancelButton);
    }
  }

  private final SettingsPanel m_settingsPanel = new SettingsPanel();

  private final OkCancelButtonPanel m_buttonPanel = new OkCancelButtonPanel();

  /**
   * Carries the OK/Cancel result from the button listener to display.
   */
  private final BooleanSignal m_booleanSignal = new BooleanSignal();

  SettingsDialog() {
    getContentPane().setLayout(new BoxLayout(getContentPane(), BoxLayout.Y_AXIS));

    // Shared by both buttons, which it tells apart by comparing the event source.
    final ActionListener actionListener = new ActionListener() {
      public void actionPerformed(ActionEvent event) {
        if (event.getSource() == m_buttonPanel.m_okButton) {
          try {
            m_settingsPanel.updateSettings();

            // Write the encoding settings to the configuration file:
            final File file = PathInfo.getCurrent().locatePath(20032);
            // Both writes use the same file path, and the emulation namespaces are written after
            // the encoding ones.
            PropertyManager.write(Settings.ENCODING_NAMESPACES, file.getAbsolutePath());

            // Write the emulation settings to the configuration file:
            PropertyManager.write(Settings.EMULATION_NAMESPACES, file.getAbsolutePath());
          } catch (Exception x) {
            // A failure in updating or writing shows its message and returns before send, so that
            // click delivers no result to display.
            JOptionPane.showMessageDialog(m_settingsPanel, x.getMessage());
            return;
          }

          m_booleanSignal.send(true);
        } else if (event.getSource() == m_buttonPanel.m_cancelButton) {
          m_booleanSignal.send(false);
        }
      }
    };

    m_buttonPanel.m_okButton.addActionListener(actionListener);
    m_buttonPanel.m_cancelButton.addActionListener(actionListener);
  }

  /**
   * Displays the dialog and returns the user's decision (OK: <code>true</code>; Cancel: <code>false</code>).
   */
  boolean display(Settings.Tab tab) {
    final boolean ret;

    // The tab is selected before the panel is added and the dialog packed.
    m_settingsPanel.setVisibleTab(tab);

    setTitle("SAP HTML Viewer - Settings");

    getContentPane().add(m_settingsPanel);
    getContentPane().add(m_buttonPanel);

    // Makes Enter trigger OK through the root pane's default button.
    getRootPane().setDefaultButton(m_buttonPanel.m_okButton);

    // Closing the window clicks Cancel, so it goes through the shared listener and sends false.
    addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent event) {
        m_buttonPanel.m_cancelButton.doClick();
      }
    });

    // Escape is handled the same way as closing the window.
    addKeyListener(new KeyAdapter() {
      public void keyPressed(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.VK_ESCAPE) {
          m_buttonPanel.m_cancelButton.doClick();
        }
      }
    });

    pack();
    setResizable(false);
    show();
    // ret is the value the listener sent: true after a successful OK, false after Cancel, close or
    // Escape.
    ret = m_booleanSignal.accept();
    setVisible(false);
    dispose();
    return ret;
  }
}
