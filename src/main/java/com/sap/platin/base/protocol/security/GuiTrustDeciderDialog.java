package com.sap.platin.base.protocol.security;

import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.splash.SplashWindow;
import com.sap.platin.base.util.Language;

import java.awt.Component;
import java.awt.FlowLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.URL;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Locale;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.UIManager;

/**
 * This class brings up a dialogue box to prompt the user to tell if the
 * certificates are trusted. The user may trust the certificates for this
 * session, always, or not at all.
 */
class GuiTrustDeciderDialog implements ActionListener
{
    /** The option to use this time only. */
    public static final int OPTION_GRANT_THIS_SESSION = 0;
    /** The option to deny */
    public static final int	OPTION_DENY = 1;

    /** The option to always trust the certificate. */
    public static final int	OPTION_GRANT_ALWAYS = 2;

    /**
     *  The certificate chain
     */
    private Certificate[] mCerts;
    
    /** If true then the CA-certificate couldn't be validated with the keystore. */
    private boolean mRootCANotValid;

    /** If true then the period of the certificates is not valid. */
    private boolean mTimeNotValid;
    
    /**
     * This is constructor of this class.
     * @param certs the certificate chain.
     * @param rootCAnotValid If true then the CA-certificate couldn't be validated with the keystore.
     * @param timeNotValid If true then the period of the certificates is not valid.
     */
    public GuiTrustDeciderDialog(Certificate[] certs, boolean rootCAnotValid, boolean timeNotValid) {
		mCerts = certs;
		mRootCANotValid = rootCAnotValid;
		mTimeNotValid = timeNotValid;
    }
    
    /**
     * Shows the security warning for the certificate chain.
     * @return int value specifying the user decision, or -1 if none was made.
     */
    public int showDialog() {
		int option = -1;
		// Get the root and the client certificate and go on only if it is a X509 certificate.
		if ((mCerts[0] instanceof X509Certificate) && (mCerts[mCerts.length - 1] instanceof X509Certificate)) {
			Language language = Language.getLanguage(Locale.getDefault());
			SplashWindow.disposeSplash();
			X509Certificate cert = (X509Certificate)mCerts[0];
			X509Certificate rootcert = (X509Certificate)mCerts[mCerts.length - 1];
			Object[] subject_issuer = GuiCertificateInfo.extractSubjectAndIssuer(cert, rootcert);
			MessageFormat msg1 = new MessageFormat(language.getString("wtdd_msgformat1", "Do you want to accept the certificate from the server \"{0}\" for the purpose of exchanging encrypted information?"));
			// Uses placeholder {1} from the same parameters, so only the issuer name appears.
			MessageFormat msg1_2 = new MessageFormat(language.getString("wtdd_msgformat1_2", "Publisher authenticity verified by: \"{1}\""));
			Object[] dialog_params1 = subject_issuer;
			JLabel cavalid = new JLabel();
			if (mRootCANotValid) {
				cavalid.setText(language.getString("wtdd_canotvalid", "The security certificate was issued by a company that is not trusted."));
				cavalid.setIcon(getWarningIcon());
			} else {
				cavalid.setText(language.getString("wtdd_cavalid", "The security certificate was issued by a company that is trusted."));
				cavalid.setIcon(getInfoIcon());
			}
			JLabel timevalid = new JLabel();
			if (mTimeNotValid) {
				timevalid.setText(language.getString("wtdd_timenotvalid", "The security certificate has expired or is not yet valid."));
				timevalid.setIcon(getWarningIcon());
			} else {
				timevalid.setText(language.getString("wtdd_timevalid", "The security certificate has not expired and is still valid."));
				timevalid.setIcon(getInfoIcon());
			}
			MessageFormat msg2 = new MessageFormat(language.getString("wtdd_msgformat2", "\nCaution: \"{0}\" asserts that this content is safe. You should only accept this content if you trust \"{1}\" to make that assertion."));
			Object[] dialog_params2 = { subject_issuer[0], subject_issuer[1] };
			JButton detailsButton = new JButton(language.getString("wtdd_details", "More Details"));
			detailsButton.addActionListener(this);
			JPanel panel = new JPanel();
			panel.add(detailsButton);
			panel.setLayout(new FlowLayout(FlowLayout.RIGHT));
			ArrayList<Object> messages = new ArrayList<Object>();
			messages.add(msg1.format(dialog_params1) + "\n\n");
			messages.add(msg1_2.format(dialog_params1) + "\n ");
			messages.add(new JLabel(""));
			messages.add(cavalid);
			messages.add(new JLabel(""));
			messages.add(timevalid);
			messages.add(new JLabel(""));
			messages.add(msg2.format(dialog_params2) + "\n ");
			messages.add(panel);
			// The index of each label must match the OPTION_ constants: Yes = 0 (this session), No
			// = 1 (deny), Always = 2.
			Object[] dialog_options = { language.getString("wtdd_yes", "Yes"),
						language.getString("wtdd_no", "No"),
						language.getString("wtdd_always", "Always") };
			// Returns -1 if the dialog is closed without pressing a button.
			option = showOptionDialog(messages.toArray(), language.getString("wtdd_title", "Warning - Security"), dialog_options, dialog_options[0]);
		}
		return option;
    }

    /**
     * Shows a modal option dialog over the active window; string messages
     * are shown in wrapping text areas.
     * @param messages message that is displayed in the dialog.
     * @param title title of the dialog.
     * @param options buttons that are shown in the dialog.
     * @param initOption the option that is highlighted by default.
     * @return int value specifying the index of the option that user selected, or -1.
     */
    private int showOptionDialog(Object[] messages, String title, Object[] options, Object initOption) {
		int retValue = -1;
		JOptionPane optionPane = new JOptionPane();
		optionPane.setMessageType(JOptionPane.QUESTION_MESSAGE);
		optionPane.setOptions(options);
		optionPane.setInitialValue(initOption);
		optionPane.setWantsInput(false);
		Object[] objects_messages = new Object[messages.length];
		for (int i = 0; i < messages.length; ++i) {
			// Plain strings are put in non-editable, word-wrapping 40-column text areas with the
			// pane's background, so long messages wrap instead of widening the dialog.
			if (messages[i] instanceof String) {
				JTextArea textArea = new BasicJTextArea();
				textArea.setColumns(40);
				textArea.setAutoscrolls(true);
				textArea.setEditable(false);
				textArea.setLineWrap(true); // Wrap long lines.
				textArea.setWrapStyleWord(true); // If false then wraps at character boundaries.
				textArea.setBackground(optionPane.getBackground());
				textArea.setText("" + messages[i]);
				JScrollPane scrollPane = new JScrollPane(textArea);
				scrollPane.setBorder(null);
				objects_messages[i] = scrollPane;
			} else {
				objects_messages[i] = messages[i];
			}
		}
		optionPane.setMessage(objects_messages);
		// The dialog is placed over whichever window has focus, not over a passed parent.
		Window window = KeyboardFocusManager.getCurrentKeyboardFocusManager().getActiveWindow();
		JDialog dialog = optionPane.createDialog(window, title);
		dialog.pack();
		dialog.setResizable(false);
		dialog.setModal(true);
		dialog.setVisible(true);
		dialog.dispose();
		// getValue returns the chosen option object, or null when the window is closed.
		Object selectedOption = optionPane.getValue();
		if (selectedOption != null) {
			for (int i = 0; i < options.length; ++i) {
				// Matching uses equals on the labels, so if two localized labels were identical
				// the first index would win.
				if (options[i].equals(selectedOption)) {
					retValue = i;
					break;
				}
			}
		}
		return retValue;
    }

    /**
     * Show Certificate Dialog
     */
    public void actionPerformed(ActionEvent e) {
		// Passing true adds the Install Certificate button to the details dialog; the More Details
		// button is its parent.
		GuiCertificateDialog dialog = new GuiCertificateDialog(mCerts, true);
		dialog.showDialog((Component)e.getSource());
    }
    
    private Icon getWarningIcon() {
		// Falls back to the Metal icon if the look and feel has none.
    	ImageIcon warnIcon = null;
		try {
			Object o = UIManager.get("OptionPane.warningIcon");
			if ((o != null) && (o instanceof Icon)) {
				return (Icon)o;
			}
			System.out.println("NO WARNING ICON!");
			URL warning_url = ClassLoader.getSystemResource("javax/swing/plaf/metal/icons/Warn.gif");
			// If the resource is missing, the URL is null and ImageIcon throws. The catch then
			// leaves null, and the label shows no icon.
			warnIcon = new ImageIcon(warning_url);
		} catch (Throwable exc) {}
		return warnIcon;
    }
    
    private Icon getInfoIcon() {
		// Falls back to the Metal icon if the look and feel has none.
    	ImageIcon informIcon = null;
		try {
			Object o = UIManager.get("OptionPane.informationIcon");
			if ((o != null) && (o instanceof Icon)) {
				return (Icon) o;
			}
			System.out.println("NO INFORM ICON!");
			URL information_url = ClassLoader.getSystemResource("javax/swing/plaf/metal/icons/Inform.gif");
			// Same fallback as getWarningIcon: a missing resource ends in a null icon.
			informIcon = new ImageIcon(information_url);
		} catch (Throwable exc) {}
		return informIcon;
    }

}
