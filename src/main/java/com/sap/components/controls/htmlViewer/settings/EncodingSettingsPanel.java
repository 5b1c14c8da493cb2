/*
 * Builds the encoding tab of the settings dialog as a fixed-pixel column of four rows: the default
 * character encoding, the browser emulation, the running JRE's version and type, and a
 * documentation link. The static block loads the encoding and emulation properties before the
 * first panel is built, so both combos start from the stored values. updateSettings writes the two
 * combo choices back through PropertyManager. The info and link rows only display data.
 */
package com.sap.components.controls.htmlViewer.settings;

import com.sap.components.controls.htmlViewer.generic.CharacterEncoding;
import com.sap.components.controls.htmlViewer.generic.PropertyManager;
import com.sap.components.controls.htmlViewer.ice.SapHtmlIceViewer;
import com.sap.platin.base.awt.swing.BasicJComboBox;
import com.sap.platin.micro.PathInfo;

import java.io.File;
import java.io.IOException;

import javax.swing.BoxLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JEditorPane;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

//////////////////////////////////////////////////////////////////////////////////////////
/// class EncodingSettingsPanel //////////////////////////////////////////////////////////

class EncodingSettingsPanel extends JPanel {

    private final EncodingPanel m_encodingPanel = new EncodingPanel();

    static {
        // read out environment-specific properties
        File pFile = PathInfo.getCurrent().locatePath(20032);

        // Both property groups are read from the same located file, once per class load.
        PropertyManager.read(Settings.ENCODING_NAMESPACES, pFile.getAbsolutePath());
        PropertyManager.read(Settings.EMULATION_NAMESPACES, pFile.getAbsolutePath());
    }

    EncodingSettingsPanel() {
        setLayout(new BoxLayout(this, BoxLayout.Y_AXIS));
        add(m_encodingPanel);
    }

    /**
     * The encoding is written first; if that update throws, the emulation is not written.
     */
    void updateSettings() throws Settings.WrongFormatException, IOException {
        m_encodingPanel.updateEncodingSettings();
    }

    //////////////////////////////////////////////////////////////////////////////////////

    static class EncodingPanel extends Settings.BorderedPanel {
        /**
         * Shows "Default character encoding:" with mnemonic 'D' and stores under the
         * ice.pilots.html4.defaultEncoding property.
         */
        private EncodingSelection m_encodingSetting = new EncodingSelection(Settings.DEFAULT_ENCODING, 'D');
        private EmulationSelection m_emulationSelection = new EmulationSelection();
        private EncodingInfo m_vmInfo = new EncodingInfo();
        private EncodingTip m_tip = new EncodingTip();

        EncodingPanel() {
            String borderName = null;
            // A null border name leaves the panel without a titled border. BorderedPanel stacks
            // the rows by their current heights: 72, 72, 72 and 120 pixels give a total of 336.
            // With the 20-pixel margins the panel is 376 pixels tall and 432 pixels wide.
            initialize(borderName, new JComponent[] {
                m_encodingSetting,
                m_emulationSelection,
                m_vmInfo,
                m_tip
            });
        }

        void updateEncodingSettings() throws Settings.WrongFormatException, IOException {
            m_encodingSetting.update();
            m_emulationSelection.update();
        }

        //////////////////////////////////////////////////////////////////////////////////

        static class EncodingSettingRow extends Settings.SettingRow {
            static final int TYPE_WIDTH = 120;
            static final int SLIDER_WIDTH = Settings.SettingRow.WIDTH - TYPE_WIDTH;
            JLabel m_type;
            JComboBox m_combo;

            /**
             * Subclasses must create m_type and m_combo before calling this. The label fills the
             * first 24-pixel line and the combo the second. The row is 72 pixels tall, so the
             * third line is left empty as spacing.
             */
            void initialize() {
                m_type.setBounds(0, 0, WIDTH, HEIGHT);
                m_combo.setBounds(0, HEIGHT, WIDTH, HEIGHT);
                setBounds(0, 0, WIDTH, 3*HEIGHT);
                add(m_type);
                add(m_combo);
            }
        }

        static class EncodingSelection extends EncodingSettingRow {
            private Settings.Encoding m_encoding;

            void update() throws Settings.WrongFormatException {
                String canonicalForm = getEncoding();
                PropertyManager.setProperty(m_encoding.propertyName, canonicalForm);
            }

            void setEncoding(String canonicalForm) {
                int len = m_encodings.length;

                for( int i=0; i<len; i++ ) {
                    if( m_encodings[i].canonicalForm.equals(canonicalForm) ) {
                        m_combo.setSelectedItem(m_encodings[i]);
                        return;
                    }
                }

                m_combo.setSelectedItem(m_encoding.defaultEncoding);
            }

            /**
             * Only CharacterEncoding items carry a canonical form; the NO_ENCODING string item
             * maps to "".
             */
            String getEncoding() {
                Object o = m_combo.getSelectedItem();
                if( o instanceof CharacterEncoding) {
                   return ((CharacterEncoding)o).canonicalForm;
                }
                return "";
            }

            /**
             * Field initializers run before the constructor body even when declared later, so the
             * array is filled when the constructor's loop and setEncoding read it.
             */
            private final CharacterEncoding[] m_encodings = CharacterEncoding.getSupportedEncodings();

            EncodingSelection(Settings.Encoding encoding, char mnemonic) {
                m_encoding = encoding;
                m_type = new JLabel(encoding.name + ":");
                m_combo = new BasicJComboBox();

                // The default item goes first, ahead of every supported encoding.
                m_combo.addItem(encoding.defaultEncoding);
                int len = m_encodings.length;
                for( int i=0; i<len; i++ ) {
                    m_combo.addItem(m_encodings[i]);
                }

                m_type.setDisplayedMnemonic(mnemonic);
                m_type.setLabelFor(m_combo);
                // Preselects the value read by the static block.
                setEncoding(PropertyManager.getProperty(encoding.propertyName));

                initialize();
            }
        }

        static class EmulationSelection extends EncodingSettingRow {

            /**
             * setEmulation ignores display names it does not know, so this writes properties only
             * for one of the listed emulations.
             */
            void update() throws Settings.WrongFormatException {
                Settings.Emulation.setEmulation(getEmulation());
            }

            void setEmulation(String displayName) {
                m_combo.setSelectedItem(displayName);
            }

            String getEmulation() {
                // Every item comes from getSupportedEmulations, so each selection is a String
                // display name.
                return (String)m_combo.getSelectedItem();
            }

            EmulationSelection() {

                m_type = new JLabel("Browser Emulation:");

                // The item order follows the key order of a HashMap, so it is not fixed.
                m_combo = new BasicJComboBox(Settings.Emulation.getSupportedEmulations());

                m_type.setDisplayedMnemonic('B');
                m_type.setLabelFor(m_combo);

                // The stored value must be "ns6", "ie" or "" (an unset property reads as ""). Any
                // other value makes getEmulationByKey return null, and the first item stays chosen.
                Settings.Emulation currentEmulation = Settings.Emulation.getEmulationByKey(PropertyManager.getProperty("ice.browser.emulation"));
                if (currentEmulation != null) {
                    setEmulation(currentEmulation.getDisplayName());
                }

                initialize();
            }
        }

        static class EncodingInfo extends Settings.SettingRow {
            JLabel m_internationalText;
            JLabel m_internationalValue;
            JLabel m_versionText;
            JLabel m_versionValue;

            EncodingInfo() {

                m_versionText = new JLabel("JRE Version:");
                // Shows "?" when the java.version property is absent.
                m_versionValue = new JLabel(System.getProperty("java.version", "?"));
                m_internationalText = new JLabel("JRE Type:");
                m_internationalValue = new JLabel(CharacterEncoding.isInternationalJRE() ? "Internationalized" : "US English");

                m_versionText.setBounds(0, 0, WIDTH, HEIGHT);
                // Values start 100 pixels in, beside their captions on the same line.
                m_versionValue.setBounds(100, 0, WIDTH, HEIGHT);
                m_internationalText.setBounds(0, HEIGHT, WIDTH, HEIGHT);
                m_internationalValue.setBounds(100, HEIGHT, WIDTH, HEIGHT);
                setBounds(0, 0, WIDTH, 3*HEIGHT);
                add(m_versionText);
                add(m_versionValue);
                add(m_internationalText);
                add(m_internationalValue);
            }
        }

        static class EncodingTip extends Settings.SettingRow {

            JLabel m_tip;

            JLabel m_furtherInfo;

            JEditorPane m_link;

            EncodingTip() {
                final String docUrl = "http://java.sun.com/j2se/1.3/docs/guide/intl/encoding.doc.html";

                m_tip = new JLabel("Tip:");

                m_furtherInfo = new JLabel("For a technical description about character encodings see");

                m_link = new JEditorPane("text/html", "<a href=\"" + docUrl + "\">" + docUrl + "</a>");
                m_link.setEditable(false);
                m_link.setOpaque(false);
                // An activated link opens in the viewer last registered through
                // Settings.setLastActiveViewer. When no viewer has been registered, the click does
                // nothing.
                m_link.addHyperlinkListener(new HyperlinkListener() {
                    public void hyperlinkUpdate(HyperlinkEvent e) {
                        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                            SapHtmlIceViewer viewer = Settings.g_lastActiveViewer;
                            if (viewer != null) {
                                viewer.ShowURL(e.getURL().toString(), "");
                            }
                        }
                    }
                });

                m_tip.setBounds(0, 0, WIDTH, HEIGHT);
                m_furtherInfo.setBounds(0, HEIGHT, WIDTH, HEIGHT);
                // The link spans two lines. The row is 120 pixels tall, which leaves one empty
                // line below it.
                m_link.setBounds(0, 2 * HEIGHT, WIDTH, 2 * HEIGHT);
                setBounds(0, 0, WIDTH, 5*HEIGHT);
                add(m_tip);
                add(m_furtherInfo);
                add(m_link);
            }
        }
    }
}
