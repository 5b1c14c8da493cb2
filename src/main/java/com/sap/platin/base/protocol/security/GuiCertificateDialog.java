package com.sap.platin.base.protocol.security;

import com.sap.platin.base.awt.swing.BasicJTextArea;
import com.sap.platin.base.awt.swing.BasicJTree;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.KeyStore;
import java.security.cert.Certificate;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Locale;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextArea;
import javax.swing.JTree;
import javax.swing.ListSelectionModel;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.event.TreeSelectionEvent;
import javax.swing.event.TreeSelectionListener;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableColumnModel;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.TreeSelectionModel;

/**
 * Dialog showing the details of a certificate chain.
 */
public class GuiCertificateDialog
{
	/** Contains the chain of certificates. */
    private Certificate[] mCerts;
	
	/** The tree of certificates. */
	private JTree mCertChainTree = null;

	/** The table to show the certificate's info. */
	private JTable mCertInfoTable = new JTable();

	/** The text area to show the certificate's details. */
	private JTextArea mCertDetailsArea = new BasicJTextArea();
	
	/** If true the "Install Certificate" button is added. */
	private boolean mAddTrustButton;
	
    /** The install certificate button */
    private JButton mInstallCertificateButton;
    
	/**
	 * The constructor.
	 * @param certs the certificate chain.
	 * @param addTrustButton if true "Install Certificate" button is added.
	 */
	public GuiCertificateDialog(Certificate[] certs, boolean addTrustButton) {
		mCerts = certs;
		mAddTrustButton = addTrustButton;
	}
    
	/**
	 * Shows the certificate details dialog.
	 * @param parent the dialog's parent component.
	 */
	public void showDialog(Component parent) {
		// An empty chain shows no dialog at all; every later step assumes at least one
		// certificate.
		if (mCerts.length > 0) {
			mCertChainTree = buildCertChainTree(mCerts, 0, mCerts.length);
			// The listener reads mInstallCertificateButton, which is created further down. That
			// works only because selection events arrive after the dialog is shown, and by then
			// the button exists whenever mAddTrustButton is true.
			mCertChainTree.addTreeSelectionListener(new TreeSelectionListener() {
				public void valueChanged(TreeSelectionEvent e) {
					DefaultMutableTreeNode node = (DefaultMutableTreeNode)mCertChainTree.getLastSelectedPathComponent();
					if (node == null) {
					    // Disable trust button if user didn't select any cert
					    if (mAddTrustButton)
					    {
	                        mInstallCertificateButton.setEnabled(false);
					    }
						return;
					}
					// Enable trust button if user selected a cert
                    if (mAddTrustButton)
                    {
                        mInstallCertificateButton.setEnabled(true);
                    }                    
					// Every tree node holds a GuiCertificateInfo, because buildCertChainTree
					// creates no other kind of node.
					GuiCertificateInfo certInfo = (GuiCertificateInfo)node.getUserObject();
					X509Certificate cert = certInfo.getCertificate();
					showCertificateInfo(cert);
				}
			});
			// The first element must be an X509Certificate, or this cast throws. This call fills
			// the table before the row listener below is registered.
			showCertificateInfo((X509Certificate)mCerts[0]);
			mCertInfoTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			ListSelectionModel rowSM = mCertInfoTable.getSelectionModel();
			rowSM.addListSelectionListener(new ListSelectionListener() {
				public void valueChanged(ListSelectionEvent e) {
					int selected_row = mCertInfoTable.getSelectedRow();
					if (selected_row == -1)
						return;
					// Column 1 holds the value text; column 0 is the field label.
					String str = (String)mCertInfoTable.getValueAt(selected_row, 1);
					mCertDetailsArea.setText(str);
					mCertDetailsArea.repaint();
				};
			});
			mCertDetailsArea.setLineWrap(true);
			mCertDetailsArea.setEditable(false);
			mCertDetailsArea.setRows(10);
			mCertDetailsArea.setColumns(40);
			// Row 6 is the seventh and last row, Signature, in the table built by
			// showCertificateInfo.
			mCertInfoTable.setRowSelectionInterval(6, 6);
			// Construct visual components.
			JPanel detailsPanel = new JPanel();
			detailsPanel.setLayout(new BorderLayout());
			// Limit the height of the table.
			Dimension d = mCertInfoTable.getPreferredScrollableViewportSize();
			// Keeps the table's preferred width but caps the visible height at 120 pixels; the
			// rest of the table scrolls.
			d.setSize(d.getWidth(), 120.0);
			mCertInfoTable.setPreferredScrollableViewportSize(d);
			JScrollPane scrollPane = new JScrollPane(mCertInfoTable);
			scrollPane.setBorder(BorderFactory.createCompoundBorder(
								 BorderFactory.createEmptyBorder(0, 0, 5, 0),
								 scrollPane.getBorder()));
			detailsPanel.add(scrollPane, BorderLayout.CENTER);
			detailsPanel.add(new JScrollPane(mCertDetailsArea), BorderLayout.SOUTH);
			detailsPanel.setBorder(BorderFactory.createEmptyBorder(0, 5, 0, 0));
			// Build content panel.
			JPanel contentPanel = new JPanel();
			contentPanel.setLayout(new BorderLayout());
			d = mCertChainTree.getPreferredScrollableViewportSize();
			// The tree's scroll area is fixed at 200 by 100 pixels, whatever the tree itself
			// prefers.
			d.setSize(200.0, 100.0);
			scrollPane = new JScrollPane(mCertChainTree);
			scrollPane.setPreferredSize(d);
			// Build tree panel.
			JPanel treePanel = new JPanel();
			treePanel.setLayout(new BorderLayout());
			treePanel.add(scrollPane, BorderLayout.CENTER);
			Locale default_locale = Locale.getDefault();
			if (mAddTrustButton) {
				mInstallCertificateButton = new JButton(Language.getLanguage(default_locale).
						getString("wcd_trustbutton", "Install Certificate"));
				mInstallCertificateButton.setPreferredSize(new Dimension(140, 20));
				// Stays disabled until the user selects a node; the tree listener enables and
				// disables it.
				mInstallCertificateButton.setEnabled(false);
				mInstallCertificateButton.addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						DefaultMutableTreeNode node = (DefaultMutableTreeNode)mCertChainTree.getLastSelectedPathComponent();
						if (node != null) {
							GuiCertificateInfo certInfo = (GuiCertificateInfo)node.getUserObject();
							Certificate cert = (Certificate)certInfo.getCertificate();
							// When this yields null, an empty keystore of the default type is
							// created below and then written to the user truststore path.
							KeyStore trustStore = GuiTrustManager.initKeystore(GuiTrustManager.USERKEYSTORE_PATH, GuiTrustManager.KEYSTORE_PWD, false);
							FileOutputStream trustStoreStream = null;
							try {
								if (trustStore == null) {
									trustStore = KeyStore.getInstance(KeyStore.getDefaultType());
									// Loading from a null stream gives an empty, usable keystore,
									// as the KeyStore API defines.
									trustStore.load(null, GuiTrustManager.KEYSTORE_PWD);
								}
								// Only add the certificate to the user keystore, if the
								// same certificate is not already in the keystore.
								boolean foundEqualCert = false;
								for (Enumeration<String> aliases = trustStore.aliases(); aliases.hasMoreElements();) {
									String keyName = aliases.nextElement();
									Certificate existingCert = trustStore.getCertificate(keyName);
									// Certificate.equals compares encoded forms, so an identical
									// certificate stored under any alias counts as a match.
									if (existingCert.equals(cert)) {
										foundEqualCert = true;
										break;
									}
								}
								if (! foundEqualCert) {
									// Add the certificate to the user keystore.
									// Use the hash code as alias of the certificate.
									trustStore.setCertificateEntry(Integer.toString(cert.hashCode()), cert);
									// The whole keystore is rewritten to the file. This happens
									// only when a certificate was actually added.
									trustStoreStream = new FileOutputStream(GuiTrustManager.USERKEYSTORE_PATH);
									trustStore.store(trustStoreStream, GuiTrustManager.KEYSTORE_PWD);
									if (T.race("SECURITY"))
										T.race("SECURITY", "GuiCertificateDialog.mTrustButton.actionPerformed(): certificate was added to the user keystore " + GuiTrustManager.USERKEYSTORE_PATH);
								}
							}
							catch (Exception ex) {
								// Any failure is only traced. The user gets no message and the
								// dialog stays open.
								T.raceError("GuiCertificateDialog..mTrustButton.actionPerformed(): got exception of type: " + ex.getClass() + ", message =  " + ex.getMessage());
							}
							finally {
								// Closed in finally so the file handle is released even when
								// store() throws.
								if (trustStoreStream != null) {
									try {
										trustStoreStream.close();
									} catch(IOException ex) {
										T.raceError("GuiCertificateDialog.showDialog(): error closing output stream: " + ex, ex);
									}
								}
							}
						}
					}
				});
				JPanel buttonPanel = new JPanel();
				buttonPanel.setLayout(new FlowLayout(FlowLayout.CENTER));
				buttonPanel.add(mInstallCertificateButton);
				treePanel.add(buttonPanel, BorderLayout.SOUTH);
			}
			contentPanel.add(treePanel, BorderLayout.WEST);
			// Add detail's panel.
			contentPanel.add(detailsPanel, BorderLayout.EAST);
			Object[] msg = { contentPanel };
			Object[] options = { Language.getLanguage(default_locale).getString("got_okButton", "Close") };	
			showOptionDialog(parent, msg, Language.getLanguage(default_locale).getString("wcd_title", "Details - Certificate"), options, options[0]);
		}
	}
    
    /**
     * The functions creates and returns the tree of certificates.
     * @param certs the certificate chain.
     * @param begin the index of first certificate that need to be added to tree.
     * @param end the index after the last certificate.
     * @return JTree the tree of certificates.
     */
    private static JTree buildCertChainTree(Certificate[] certs, int begin, int end) {
		// Builds a single path, not a branching tree. certs[begin] becomes the root and each later
		// certificate becomes the only child of the one before it.
		DefaultMutableTreeNode root = null;
		DefaultMutableTreeNode parent = null;
		// end is clamped to the array length, so an end past the array is tolerated.
		for (int i = begin; (i < certs.length) && (i < end); i++) {
			Certificate cert = certs[i];
			// Non-X509 entries are skipped, and the next X509 certificate hangs under the last one
			// added. If no entry is X509, root stays null.
			if (cert instanceof X509Certificate) {
				DefaultMutableTreeNode node = new DefaultMutableTreeNode(new GuiCertificateInfo((X509Certificate) cert));
				if (root == null) {
					// Create a root node for tree, where all the certificates in chain are added one below other.
					root = node;
					parent = root;
				}
				else if (parent != null) {
					parent.add(node);
					parent = node;
				}
			}
		}
		// Create a tree that allows one selection at a time.
		JTree certChainTree = new BasicJTree(root);
		certChainTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		return certChainTree;
    }

    /**
     * The function displays information about certificate to the user.
	 * It is shown in a JTable.
     * @param cert the certificate to be displayed for the user.
     */
    private void showCertificateInfo(X509Certificate cert) {
		Locale default_locale = Locale.getDefault();
		Language language = Language.getLanguage(default_locale);
		// Construct rows of the table.
		String row1 = "V" + cert.getVersion();
		// BigInteger.intValue keeps only the low 32 bits, so serial 4294967301 (2^32 + 5) is shown
		// as [5].
		String row2 = "[" + cert.getSerialNumber().intValue() + "]";
		String row3 = "[" + cert.getSigAlgName() + "]";
		String row4 = formatDNString(cert.getIssuerDN().toString());
		String row5 = language.getString("wcd_validFromTo", "[From: {0} To: {1}]", cert.getNotBefore(), cert.getNotAfter());
		String row6 = formatDNString(cert.getSubjectDN().toString());
		String row7 = byteArrayToHex(cert.getSignature());
		// The order of these seven rows is relied on: row index 6 (Signature) is selected here and
		// in showDialog.
		Object[][] table_data  = {	{ language.getString("wcd_version", "Version"), row1 },
									{ language.getString("wcd_serialnumber", "SerialNumber"), row2 },
									{ language.getString("wcd_sigalg", "Signature Algorithm"), row3 },
									{ language.getString("wcd_issuer", "Issuer"), row4 },
									{ language.getString("wcd_validity", "Validity"), row5 },
									{ language.getString("wcd_subject", "Subject"), row6 },
									{ language.getString("wcd_signature", "Signature"), row7 } };
		String[] column_names = { language.getString("wcd_field", "Field"), language.getString("wcd_value", "Value") };
		// The model is replaced on every tree selection. Because the table builds its columns from
		// the model, the column widths below must be set again each time.
		mCertInfoTable.setModel(new DefaultTableModel(table_data, column_names) {
			// Make all the cells non-editable.
			private static final long serialVersionUID = -8370219490868765046L;
			public boolean isCellEditable(int rowIndex, int mColIndex) {
				return false;
			}
		});
		mCertInfoTable.setAutoResizeMode(JTable.AUTO_RESIZE_NEXT_COLUMN);
		TableColumnModel colModel = mCertInfoTable.getColumnModel();
		colModel.getColumn(0).setPreferredWidth(125);
		colModel.getColumn(1).setPreferredWidth(375);
		// Re-selects the Signature row after the model swap.
		mCertInfoTable.setRowSelectionInterval(6, 6);
		mCertInfoTable.repaint();
		mCertDetailsArea.repaint();
    }

    /**
	 * Shows a modal, non-resizable option dialog.
     * @param parent the dialog's parent component.
     * @param msg  message that is displayed in the dialog.
     * @param title title of the dialog.
     * @param options buttons that are shown in the dialog.
     * @param initOption the option that is highlighted by default.
     */
    private static void showOptionDialog(Component parent,
                                    		Object[] msg,
                                    		String title,
                                    		Object[] options,
                                    		Object initOption) {
		JOptionPane optionPane = new JOptionPane();
		optionPane.setOptions(options);
		optionPane.setInitialValue(initOption);
		optionPane.setWantsInput(false);
		// The message is set after the dialog is created, so pack() below is what sizes the dialog
		// to the content.
		JDialog dialog = optionPane.createDialog(parent, title);
		optionPane.setMessage(msg);
		dialog.pack();
		dialog.setResizable(false);
		dialog.setModal(true);
		// Blocks until the user closes the modal dialog. The chosen option is not read.
		dialog.setVisible(true);
		dialog.toFront();
    }

    /**
     * The function converts array of bytes to a string where bytes are separated by spaces.
     * the string is used to display signature of the certificate.
     * @param byteData binary data of signature.
     * @return String that contain the signature in string format.
     */
    private static String byteArrayToHex(byte[] byteData) {
		StringBuilder buffer = new StringBuilder();
		// for each byte in this array, convert it to hex string.
		for (int i = 0; i < byteData.length; ++i) {
			if (i != 0)
				buffer.append(' ');
			// Masking with 0xFF maps negative bytes to 0..255, e.g. byte -1 becomes "ff" rather
			// than "ffffffff".
			String str = Integer.toHexString(byteData[i] & 0xFF);
			// Pads single digits so every byte is two characters: {10, -1, 3} gives "0A FF 03". An
			// empty array gives "".
			if (str.length() == 1)
				buffer.append('0');
			buffer.append(str.toUpperCase());
		}
		return buffer.toString();
    }

    /**
     * The function makes the distinguish name a little more readable:
	 * It adds a new line after every comma that separates attributes.
     * @param str the distinguish name.
     * @return String where the distinguish name is formatted good way.
     */
    private static String formatDNString(String str) {
		boolean inQuotes = false;
		StringBuilder buffer = new StringBuilder();
		// There may be an ',' inside of quotes, e.g. CN="University of California, Berkeley".
		// Such comma should be ignored.
		for (int i = 0; i < str.length(); ++i) {
			char ch = str.charAt(i);
			// Double and single quotes toggle the same flag.
			if ((ch == '"') || (ch == '\'')) {
				inQuotes = ! inQuotes;
			}
			// The space after a comma is kept, so "CN=A, O=B" becomes "CN=A,\n O=B".
			if ((ch == ',') && (! inQuotes))
				buffer.append(",\n");
			else
				buffer.append(ch);
		}
		return buffer.toString();
    }

}
