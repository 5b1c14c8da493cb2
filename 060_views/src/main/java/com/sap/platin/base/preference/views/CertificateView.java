/*
 * Shows the certificates of one of three trust stores, chosen by radio buttons, in a preferences
 * panel, and lets the user import, export in PEM form, remove or inspect them. initComponents
 * loads all three stores through GuiTrustManager and builds the layout. updateComponents rebuilds
 * the sorted list from the selected store and enables the buttons to match. Import and remove
 * change only the in-memory KeyStore objects, and doApply writes the user and SAP stores to disk,
 * reloads all three and reinitializes the trust manager. Import, export and remove notify the view
 * listener with a "user_interaction" property change event.
 */
package com.sap.platin.base.preference.views;

import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJList;
import com.sap.platin.base.awt.swing.BasicJRadioButton;
import com.sap.platin.base.awt.swing.FileTransferHandler;
import com.sap.platin.base.preference.util.LayoutUtilities;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.protocol.security.GuiCertificateDialog;
import com.sap.platin.base.protocol.security.GuiCertificateInfo;
import com.sap.platin.base.protocol.security.GuiTrustManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.base.util.SapguiHelpLocator;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.micro.util.IOUtils;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.PrintStream;
import java.security.KeyStore;
import java.security.PrivilegedAction;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.swing.ButtonGroup;
import javax.swing.JFileChooser;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileFilter;

/**
 * Certificate view. This view allows to inspect, import, export and remove certificates
 */
 public class CertificateView extends AbstractViewComponent 
 implements ActionListener {

    private static final long serialVersionUID = -540828025665761317L;
    
    
    /** Name of the view */
    private static String mViewName = 
		    Language.getLanguageString("gpf_Certificates", "Certificates");
    
    /** Description */
    private static String mDescription = 
    		Language.getLanguageString("pref_certDesrc", 
    				"Inspect details for trusted certificates in this view. You can also " +
    				"add own certificates, export them or remove given ones.");

    private static String mUserCertificateName = 
    		Language.getLanguageString("cp_usercert", "User Accepted Certificates");
    
    private static String mSAPCertificateName = 
    		Language.getLanguageString("cp_sapcert", "SAP Certificates");
    
    private static String mJRECertificateName = 
    		Language.getLanguageString("cp_jrecert", "JRE Certificates");

    private static String mImportName = Language.getLanguageString("clp_import", "Import");
    
    private static String mExportName = Language.getLanguageString("clp_export", "Export");
    
    private static String mRemoveName = Language.getLanguageString("clp_remove", "Remove");
    
    private static String mDetailName = Language.getLanguageString("clp_details", "Details");

    private BasicJRadioButton mUserCertRadio;

    private BasicJRadioButton mSAPCertRadio;
    
    private BasicJRadioButton mJRECertRadio;
    
    private ButtonGroup mCertButtonGroup;
    
    /**
     * In-memory user store, changed by import and remove until doApply saves it. It may be null:
     * importCertificate then creates an empty store, and doApply skips saving while it is null.
     */
    private KeyStore mUserKeyStore;

    private KeyStore mSAPSystemTrustStore;
    
    /**
     * Shown read-only: updateComponents disables import, export and remove whenever its radio is
     * selected, leaving only Details.
     */
    private KeyStore mJRETrustStore;

    /**
     * Holds GuiCertificateInfo wrappers; actionPerformed reads its single selection as the target
     * of export, remove and details.
     */
    private BasicJList<GuiCertificateInfo> mCertList;

    private BasicJButton mRemoveButton;

    private BasicJButton mDetailButton;

    private BasicJButton mExportButton;

    private BasicJButton mImportButton;

    /**
     * Collects the localized texts the view shows, all except the view name.
     */
    public static ArrayList<String> getStrings() {
        ArrayList<String> list = new ArrayList<String>();
        list.add(mDescription);
        list.add(mDetailName);
        list.add(mExportName);
        list.add(mImportName);
        list.add(mJRECertificateName);
        list.add(mRemoveName);
        list.add(mSAPCertificateName);
        list.add(mUserCertificateName);
        return list;
    }
    
    public static String getViewName() {
        return mViewName;
    }
    
    public static Category getCategory() {
        return Category.UNDEFINED;
    }
    
	public CertificateView() {
		
		// Description and title components are built from the static localized strings, so every
		// instance shows the same texts.
		super( new DefaultDescriptionComponent(mDescription), new DefaultTitleComponent(mViewName, getCategory()));
	}

	@Override
    protected void initComponents() {
		
		// Stores are loaded before any widget exists, so a later list refresh always finds the
		// fields set, though possibly to null.
		initKeystores();
		
		mCertButtonGroup = new ButtonGroup();
		
		mUserCertRadio = new BasicJRadioButton(mUserCertificateName);
		// Selecting the user radio here makes the first refresh list the user store.
		mUserCertRadio.setSelected(true);
		
		mSAPCertRadio = new BasicJRadioButton(mSAPCertificateName);
		
		mJRECertRadio = new BasicJRadioButton(mJRECertificateName);

		// Grouping makes the three radios mutually exclusive; their visible order comes from the
		// panel below, not from this order.
		mCertButtonGroup.add(mJRECertRadio);
		mCertButtonGroup.add(mUserCertRadio);
		mCertButtonGroup.add(mSAPCertRadio);
		
		mImportButton = new BasicJButton(mImportName);
		
		mExportButton = new BasicJButton(mExportName);
		
		mRemoveButton = new BasicJButton(mRemoveName);
		
		mDetailButton = new BasicJButton(mDetailName);
		
		mCertList = new BasicJList<GuiCertificateInfo>();
		// Single selection means export, remove and details always act on exactly one certificate.
		mCertList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		
		
		JPanel radioButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
		radioButtonPanel.add(mUserCertRadio);
		radioButtonPanel.add(mSAPCertRadio);
		radioButtonPanel.add(mJRECertRadio);
        add( radioButtonPanel, BorderLayout.NORTH);		
		
		JPanel buttonBox = new JPanel(new FlowLayout(FlowLayout.TRAILING) );
		buttonBox.add(mImportButton);
		buttonBox.add(mExportButton);
		buttonBox.add(mRemoveButton);
		buttonBox.add(mDetailButton);
        add( buttonBox, BorderLayout.SOUTH);
		
		JScrollPane listPane = new JScrollPane(mCertList);
		listPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
		listPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
		
		add(listPane, BorderLayout.CENTER);

	}

	private void initKeystores() {
		// Both file-backed stores use the same password constant; the JRE store is requested with
		// no path and a true last argument.
		mUserKeyStore = GuiTrustManager.initKeystore(
				GuiTrustManager.USERTRUSTSTORE_PATH, GuiTrustManager.TRUSTSTORE_PWD, false);
		
		mSAPSystemTrustStore = GuiTrustManager.initKeystore(
				GuiTrustManager.SYSTEMTRUSTSTORE_PATH, GuiTrustManager.TRUSTSTORE_PWD, false);
		
		mJRETrustStore = GuiTrustManager.initKeystore(
				null, GuiTrustManager.TRUSTSTORE_PWD, true);
	}

	@Override
    protected void initInternalListeners() {
		
		mJRECertRadio.addActionListener(this);
		mSAPCertRadio.addActionListener(this);
		mUserCertRadio.addActionListener(this);
		mRemoveButton.addActionListener(this);
		mDetailButton.addActionListener(this);
		mImportButton.addActionListener(this);
		mExportButton.addActionListener(this);
	}
	
	@Override
    protected void removeComponents() {
        // removeInternalListeners dereferences these fields, so it must run before this method or
        // it throws a NullPointerException.
        mCertButtonGroup = null;
        mCertList        = null;
        mDetailButton    = null;
        mExportButton    = null;
        mImportButton    = null;
        mJRECertRadio    = null;
        mJRETrustStore   = null;
        mRemoveButton    = null;
        mSAPCertRadio    = null;
        mSAPSystemTrustStore = null;
        mUserCertRadio       = null;
        mUserKeyStore        = null;
    }
	
	@Override
	protected void removeInternalListeners() {

		mJRECertRadio.removeActionListener(this);
		mSAPCertRadio.removeActionListener(this);
		mUserCertRadio.removeActionListener(this);
		mRemoveButton.removeActionListener(this);
		mDetailButton.removeActionListener(this);
		mImportButton.removeActionListener(this);
		mExportButton.removeActionListener(this);
	}
	
	@Override
	protected void updateComponents() {

		// If no radio is selected, certs stays null and the check below yields an empty list.
		Vector<Certificate> certs = null;
		if (mUserCertRadio.isSelected()) {
			certs = GuiTrustManager.getKeystoreCerts(mUserKeyStore);
		} else if (mSAPCertRadio.isSelected()) {
			certs = GuiTrustManager.getKeystoreCerts(mSAPSystemTrustStore);
		} else if (mJRECertRadio.isSelected()) {
			certs = GuiTrustManager.getKeystoreCerts(mJRETrustStore);
		}
		
		Vector<GuiCertificateInfo> listData = null;
		listData = new Vector<GuiCertificateInfo>();
	
		if (certs != null && certs.size() > 0) {
		    Enumeration<Certificate> e = certs.elements();
            while (e.hasMoreElements()) {
                Certificate nextCert = (Certificate) e.nextElement();
                // Null and non-X.509 entries are skipped because GuiCertificateInfo wraps only an
                // X509Certificate.
                if (nextCert != null 
                && nextCert instanceof X509Certificate) { 
                    listData.add(
                            new GuiCertificateInfo((X509Certificate)nextCert));
                }
            }
		}
		
		// Uses GuiCertificateInfo's natural ordering, so the list order does not depend on the
		// store's alias order.
		Collections.sort(listData);
		
		mCertList.setListData(listData);
		
		// A non-empty list drives the button states, the preselection and whether the list can
		// take focus.
		boolean flag = listData.size() > 0;
		// For the JRE store only Details is usable. For the other stores Import stays enabled even
		// when the list is empty, so an empty user store shows only Import as usable.
		if(mJRECertRadio.isSelected()) {
			mRemoveButton.setChangeable(false);
			mExportButton.setChangeable(false);
			mImportButton.setChangeable(false);
			mDetailButton.setChangeable(flag);
		}
		else {
			mRemoveButton.setChangeable(flag);
			mExportButton.setChangeable(flag);
			mImportButton.setChangeable(true);
			mDetailButton.setChangeable(flag);
		}

        if (flag) {
            // Preselecting the first entry gives Export, Remove and Details a target without a
            // click.
            mCertList.setSelectedIndex(0);
        }

        mCertList.setFocusable(flag);
	}
	
	@Override
	public void updateFonts() {
	    
		LayoutUtilities.updateFont(this, getGeneralFont());
	}
	
	/**
	 * The view keeps no defaults: preparing them does nothing and isProvidingDefaults reports
	 * false.
	 */
	@Override
	protected void prepareViewDefaults() {
	}
	@Override
	public boolean isProvidingDefaults() {
	    return false;
	}	
	
	@Override
	protected void doApply() {
		
		// Each store is saved separately and adds its own APPLY or ERROR status, so one apply can
		// add two statuses.
		if (mUserKeyStore != null) {
			boolean userKeysSaved = 
				GuiTrustManager.storeKeystore(
						GuiTrustManager.USERTRUSTSTORE_PATH, GuiTrustManager.TRUSTSTORE_PWD, mUserKeyStore);
			if(userKeysSaved)
				addStatus(DefaultStatusComponent.APPLY_STATUS);
			else
				addStatus(DefaultStatusComponent.ERROR_STATUS);
		}
	
		if (mSAPSystemTrustStore != null) {
			// The parent directory of the system store file is created when the file doesn't exist
			// yet, before storeKeystore writes it.
			if (! IOUtils.fileExists(
					GuiTrustManager.SYSTEMTRUSTSTORE_PATH)) {
				
				IOUtils.createDirectories(
						GuiTrustManager.SYSTEMTRUSTSTORE_PATH.getParentFile());
			}
			
			boolean sapSystemKeysSaved = 
				GuiTrustManager.storeKeystore(
						GuiTrustManager.SYSTEMTRUSTSTORE_PATH, GuiTrustManager.TRUSTSTORE_PWD, mSAPSystemTrustStore);
			
			if (sapSystemKeysSaved)
				addStatus(DefaultStatusComponent.APPLY_STATUS);
			else
				addStatus(DefaultStatusComponent.ERROR_STATUS);
		}

		// Reloading from disk makes the view show what was actually saved; if a save failed, the
		// unsaved in-memory changes are dropped here.
		initKeystores();
		updateComponents();
		// also reinitialize the trust manager
		GuiTrustManager.initTrustManager();
	}
	
	@Override
    public void actionPerformed(ActionEvent e) {
    	
    	// Read once before branching; the radio branches ignore it, and export and remove do
    	// nothing without a selection.
    	final GuiCertificateInfo selectedCert = mCertList.getSelectedValue();
    	
    	Object source = e.getSource();
    	
    	if (source == mUserCertRadio) {
    		updateComponents();
    	}
    	else if (source == mJRECertRadio) {
    		updateComponents();
    	}
    	else if (source == mSAPCertRadio) {
    		updateComponents();
    	}
    	else if (source == mImportButton) {
    		// Captured before the dialog opens. Because Import is disabled for the JRE store,
    		// false here means the certificate goes to the SAP system store.
    		final boolean isUserCertSelected = mUserCertRadio.isSelected();
    		// The file dialog and the file reading run under a Subject for the SAPGUIUser
    		// principal, with a null access control context.
    		Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser),  
    				new PrivilegedAction<Object>() {
    					@Override
    					public Object run() {
		    		JFileChooser fileChooser = new JFileChooser();
		    		FileTransferHandler.setupTransferHandler(fileChooser);
		    		// Limits the listing to certificate extensions and directories; see
		    		// CertFilenameFilter.
		    		fileChooser.setFileFilter(new CertFilenameFilter());
		    		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		    		fileChooser.setDialogType(JFileChooser.OPEN_DIALOG);
		    		fileChooser.setMultiSelectionEnabled(false);  
		    		
		    		final int i = fileChooser.showOpenDialog(CertificateView.this);
		    		if (i == JFileChooser.APPROVE_OPTION) {
		    			File file = fileChooser.getSelectedFile();
		    			if (file == null)
		    				return null;
		    			try (
		    					FileInputStream is = new FileInputStream(file);
		    					) {
   	    					// importCertificate catches and reports its own errors, so the catches
   	    					// below only see failures to open or close the file.
   	    					importCertificate(is, isUserCertSelected);
   	    					getViewListener().propertyChange(
   	    							new PropertyChangeEvent(this, "user_interaction", null, null));
   	    				}
		    			catch (FileNotFoundException error) {
		    				T.raceError(
									"CertListPanel.actionPerformed(): import of certificate " +
									"failed: " + error.getMessage());
							JOptionPane.showMessageDialog( 
									null, 
									"Certificate could not be imported to the user keystore: "
									+ error.getMessage(),
									"Import Error",
									JOptionPane.ERROR_MESSAGE);
		    			}
		    			catch (IOException ev) {
		    				T.raceError("CertListPanel.actionPerformed():Error closing input stream: "+ev, ev);
		    			}
		    			
		    		}
					return null;
    					}
   					},null);
    		
    		// Refreshes after the dialog closes, whether the user imported or cancelled.
    		updateComponents();
    	}
    	else if (source == mExportButton && selectedCert != null) {
    		// Unlike import, export runs under a Subject for the SAPGUICore principal.
    		Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore),  
    				new PrivilegedAction<Object>() {
    					@Override
    					public Object run() {
		    		JFileChooser fileChooser = new JFileChooser();
		    		fileChooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
		    		fileChooser.setDialogType(JFileChooser.SAVE_DIALOG);
		    		fileChooser.setMultiSelectionEnabled(false);  
		    		
				    int i = fileChooser.showSaveDialog(CertificateView.this);
				    if (i == JFileChooser.APPROVE_OPTION) {
				    	File file = fileChooser.getSelectedFile();
				    	if (file == null)
				    		return null;
				    	try (PrintStream printStream = 
				    			new PrintStream(new BufferedOutputStream(
				    					new FileOutputStream(file)))) {
				    		exportCertificate(selectedCert.getCertificate(), printStream);
				    		// PrintStream swallows write errors, and checkError flushes the stream
				    		// and reports them. Turning a failure into an IOException sends it to
				    		// the error dialog below.
				    		if (printStream.checkError())
				    			throw new IOException("Certificate could not be written to " + file);
				    		getViewListener().propertyChange(
				    				new PropertyChangeEvent(this, "user_interaction", null, null));
				    	}
				    	catch (Exception error) {
				    		T.raceError(
				    				"CertListPanel.actionPerformed(): export of " +
				    				"certificate " + selectedCert.getCertificate() + 
				    				" failed: " + error.getClass() + ", message =  " + 
				    				error.getMessage());
				    		JOptionPane.showMessageDialog(null,
				    				"Certificate could not be exported: " + error.getMessage(),
				    				"Export Error", JOptionPane.ERROR_MESSAGE);
				    	}
				    }
					return null;
    					}
   					},null);
    	}
    	else if (source == mRemoveButton) {
    		// Removal acts only on the user store and only with a selection; with the SAP radio
    		// selected the click has no effect. The change stays in memory until doApply.
    		if (mUserCertRadio.isSelected() && selectedCert != null) {
    			GuiTrustManager.removeCertificate(
    					mUserKeyStore, selectedCert.getCertificate());
    			getViewListener().propertyChange(
    					new PropertyChangeEvent(this, "user_interaction", null, null));
    			updateComponents();
    		}
    	}
    	else if (source == mDetailButton) {
    		// The dialog gets a one-element array; with no selection the array is empty and no
    		// dialog opens.
    		final Certificate[] certs = selectedCert == null
    				? new Certificate[0] : new Certificate[] { selectedCert.getCertificate() };
    		if (certs.length > 0) {
    			GuiCertificateDialog certificateDialog = 
    				new GuiCertificateDialog(certs, false);

    			certificateDialog.showDialog(this);
    		}
    	}
    	
    }
    	
	private void exportCertificate(X509Certificate certificate, PrintStream printStream) {
		// Writes PEM: a header, MIME Base64 lines of at most 76 characters separated by \n, and a
		// footer. For example, 1000 DER bytes give 1336 characters, which is 17 full lines and one
		// of 44. If encoding throws, only the header and footer are written.
		printStream.println("-----BEGIN CERTIFICATE-----");
		try {
			Base64.Encoder encoder = Base64.getMimeEncoder(76, "\n".getBytes("utf-8"));
			String data = encoder.encodeToString(certificate.getEncoded());
			printStream.println(data);
		} catch (Throwable e) {
			// ignore
		}
		printStream.println("-----END CERTIFICATE-----");
	}

	private void importCertificate(InputStream inputStream, boolean isUserStore) {
   		if (T.race("SECURITY")) {
			T.race("SECURITY",
    				"CertificateView.importCertificate(inputStream) starts -> userStore: " + isUserStore);
    	}
		try {
			// The X.509 factory accepts DER input in binary or Base64-encoded form and reads one
			// certificate from the stream.
			CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
			Certificate cert = certFactory.generateCertificate(inputStream);
			KeyStore currentStore = null;
			
			if (isUserStore) {
				// A store that failed to load is replaced by an empty one of the default type, so
				// the import still has a target and doApply will save it.
				if(mUserKeyStore == null)  {
					mUserKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
					mUserKeyStore.load(null, GuiTrustManager.TRUSTSTORE_PWD);
				}
				
				currentStore = mUserKeyStore;
			}
			else {
				if(mSAPSystemTrustStore == null)  {
					mSAPSystemTrustStore = KeyStore.getInstance(KeyStore.getDefaultType());
					mSAPSystemTrustStore.load(null, GuiTrustManager.TRUSTSTORE_PWD);
				}
			
				currentStore = mSAPSystemTrustStore;
			}
			
			boolean equalCertExists = false;
			
			// Every existing entry is compared with the new certificate; Certificate.equals
			// compares the encoded forms, so an identical certificate is not added twice under
			// another alias.
			Enumeration<String> enumeration = currentStore.aliases();
			
			while (enumeration.hasMoreElements()) {
				String nextAlias = enumeration.nextElement();
				Certificate nextCert = currentStore.getCertificate(nextAlias);
				if (nextCert.equals(cert)) {
					equalCertExists = true;
				}
			}

			// The alias is the decimal hashCode; a hash of -12345 gives the alias "-12345".
			if (!equalCertExists) {
				if (T.race("SECURITY")) {
					T.race("SECURITY",
		    				"CertificateView.importCertificate(inputStream) stores certificate cert=" + cert.toString());
		    	}

				// Alias derived from the certificate's hash code
				currentStore.setCertificateEntry(
						Integer.toString(cert.hashCode()), cert);
			}
    	} catch (Exception e) {
			// Every failure, such as unreadable data or a store error, is traced and shown in a
			// modal error dialog, and the store is left unchanged.
			T.raceError("CertListPanel.importCertificate(): " + e.getMessage());
			JOptionPane.showMessageDialog( 
					null, 
					"Certificate could not be imported to the user keystore: "
					+ e.getMessage(),
					"Import Error",
					JOptionPane.ERROR_MESSAGE);
	   	}
	}

	
	/**
	 * Accepts directories, so the user can navigate, plus files whose names end in .cer, .p7s or
	 * .p7b. The match is case-sensitive, so "ROOT.CER" is not listed.
	 */
	private class CertFilenameFilter extends FileFilter { 
		@Override
		public boolean accept(File file) { 
		    String fName = file.getName(); 
		    if (file.isDirectory() ||
		    	fName.endsWith(".cer") || 
		    	fName.endsWith(".p7s") || 
		    	fName.endsWith(".p7b") 
		    	) { 
		    		return true; 
		    } 
		    return false; 
		}
		
		@Override
		public String getDescription() { 
		    return "Certificate Files (*.cer, *.p7s, *.p7b)"; 
		} 
	} 
	
	@Override
	public SapguiHelpLocator getHelpURL() {
		// Points the help action at the help entry for certificates.
		return SapguiHelpLocator.OtherCertificates;
	}
}
