package com.sap.components.controls.htmlViewer.settings;

import java.io.IOException;

import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * Provides the Settings panel.
 */
class SettingsPanel extends JPanel {

  final EncodingSettingsPanel m_encodingSettingsPanel = new EncodingSettingsPanel();

  final JTabbedPane m_tabbedPane = new JTabbedPane();

  SettingsPanel() {
    m_tabbedPane.add("Encoding", m_encodingSettingsPanel);

    add(m_tabbedPane);
  }

  void setVisibleTab(Settings.Tab tab) {
    // m_ord must equal the tab's insertion index; an index outside the added tabs makes
    // JTabbedPane throw IndexOutOfBoundsException.
    m_tabbedPane.setSelectedIndex(tab.m_ord);
  }

  /**
   * Updates all settings.
   *
   * @throws Settings.WrongFormatException if an invalid format of some setting is found.
   * @throws IOException if the settings cannot be stored.
   */
  void updateSettings() throws Settings.WrongFormatException, IOException {
    try {
      m_encodingSettingsPanel.updateSettings();
    } catch (Settings.WrongFormatException x) {
      // Brings the Encoding tab forward so the faulty entry is visible when the error message
      // appears.
      setVisibleTab(Settings.Tab.ENCODING);
      throw x;
    }
  }
}
