package com.sap.platin.base.preference.views;

import com.sap.platin.base.awt.swing.BasicJButton;
import com.sap.platin.base.awt.swing.BasicJRadioButton;
import com.sap.platin.base.awt.swing.FileTransferHandler;
import com.sap.platin.base.preference.views.basics.AbstractViewComponent;
import com.sap.platin.base.preference.views.basics.Category;
import com.sap.platin.base.preference.views.basics.DefaultDescriptionComponent;
import com.sap.platin.base.preference.views.basics.DefaultStatusComponent;
import com.sap.platin.base.preference.views.basics.DefaultTitleComponent;
import com.sap.platin.base.protocol.security.GuiCertificateDialog;
import com.sap.platin.base.protocol.security.GuiCertificateInfo;
import com.sap.platin.base.protocol.security.GuiTrustManager;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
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
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.filechooser.FileFilter;


/**
 * The Certificates view offers a list containing all available certificates.
 * After selecting a certificate from the list the user can show details,
 * export or delete the selected certificate.
 */
public class CertificateView
  extends AbstractViewComponent
  implements ActionListener {
  /** Name of the view (translatable string). */
  private static String mViewName = Language.getLanguageString("gpf_Certificates", "Certificates");

  /** Description of the view (translatable string). */
  private static String mDescription = Language.getLanguageString("pref_certDesrc", 
      "Inspect details for trusted certificates in this view. You can also add "
      + "own certificates, export them or remove given ones.");

  /** Button to switch to the list of user accepted certificates (translatable string). */
  private static String mUserCertificateName =
    Language.getLanguageString("cp_usercert", "User Accepted Certificates");

  /** Button to switch to the list of SAP certificates (translatable string). */
  private static String mSAPCertificateName = Language.getLanguageString("cp_sapcert", "SAP Certificates");

  /** Button to switch to the list of JRE certificates (translatable string). */
  private static String mJRECertificateName = Language.getLanguageString("cp_jrecert", "JRE Certificates");

  /** Name of the button to import new certificates (translatable string). */
  private static String mImportName = Language.getLanguageString("clp_import", "Import");

  /** Name of the button to export the currently selected certificate (translatable string). */
  private static String mExportName = Language.getLanguageString("clp_export", "Export");

  /** Name of the button to delete the currently selected certificate (translatable string). */
  private static String mRemoveName = Language.getLanguageString("clp_remove", "Remove");

  /** Name of the button to show details of the currently selected certificate (translatable string). */
  private static String mDetailName = Language.getLanguageString("clp_details", "Details");

  /**
   * Returns all translatable strings for the CertificateView.
   * @return   A list containing all strings.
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
  
  /**
   * Return name of view.
   * @return    Special view name
   */
  public static String getViewName() {
    return mViewName;
  }

  /**
   * Return the view category.
   * @return    Category
   */
  public static Category getCategory() {
    return Category.UNDEFINED;
  }

  /**
   *  The radio button menu switches between
   *  - User Certificates
   *  - SAP Certificates
   *  - JRE Certificates
   */
  private BasicJRadioButton     mUserCertRadio;
  private BasicJRadioButton     mSAPCertRadio;
  private BasicJRadioButton     mJRECertRadio;
  private ButtonGroup           mCertButtonGroup;
  
  private KeyStore mUserKeyStore;
  private KeyStore mSAPKeyStore;
  private KeyStore mJREKeyStore;
  
  /**
   *  The JList for the certificates.
   */
  private JList                 mCertList;

  /** Button to delete the selected certificate from the list. */
  private BasicJButton          mRemoveButton;
  /** Button to show details of the selected certificate in a details dialog. */
  private BasicJButton          mDetailButton;
  /** Button to export the selected certificate to the file system. */
  private BasicJButton          mExportButton;
  /** Button to import certificates from the file system. */
  private BasicJButton          mImportButton;

  /**
   *  Default constructor for the CertificateView.
   */
  public CertificateView() {
    super(new DefaultDescriptionComponent(mDescription), new DefaultTitleComponent(mViewName, getCategory()));
  }

  /**
   * Init all components.
   */
  protected void initComponents() {
    initKeystores();
    
    // Init the radio button selection
    mCertButtonGroup = new ButtonGroup();
    mUserCertRadio   = new BasicJRadioButton(mUserCertificateName);
    // The user radio button starts selected, so the first updateComponents shows the user
    // certificates. Once one radio in a group is selected, the group always keeps exactly one
    // selected.
    mUserCertRadio.setSelected(true);
    mSAPCertRadio    = new BasicJRadioButton(mSAPCertificateName);
    mJRECertRadio    = new BasicJRadioButton(mJRECertificateName);

    mCertButtonGroup.add(mJRECertRadio);
    mCertButtonGroup.add(mUserCertRadio);
    mCertButtonGroup.add(mSAPCertRadio);

    // Init the buttons
    mImportButton  = new BasicJButton(mImportName);
    mExportButton  = new BasicJButton(mExportName);
    mRemoveButton  = new BasicJButton(mRemoveName);
    mDetailButton  = new BasicJButton(mDetailName);
    
    // Init the List
    mCertList = new JList();
    mCertList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

    // The north panel contains the radio buttons //
    JPanel radioButtonPanel = new JPanel(new FlowLayout(FlowLayout.LEADING));
    radioButtonPanel.add(mUserCertRadio);
    radioButtonPanel.add(mSAPCertRadio);
    radioButtonPanel.add(mJRECertRadio);
    add(radioButtonPanel, BorderLayout.NORTH);

    // Init the south panel containing the buttons //
    JPanel buttonBox = new JPanel(new FlowLayout(FlowLayout.TRAILING));
    buttonBox.add(mImportButton);
    buttonBox.add(mExportButton);
    buttonBox.add(mRemoveButton);
    buttonBox.add(mDetailButton);
    add(buttonBox, BorderLayout.SOUTH);

    // The default panel reserved for scrollable content //
    JScrollPane listPane = new JScrollPane(mCertList);
    listPane.setHorizontalScrollBarPolicy(JScrollPane.HORIZONTAL_SCROLLBAR_AS_NEEDED);
    listPane.setVerticalScrollBarPolicy(JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED);
    add(listPane, BorderLayout.CENTER);
  }
  
  /**
   * Fills keystore variables by reading them from the file system.
   */
  private void initKeystores() {
    mUserKeyStore = GuiTrustManager.initKeystore(GuiTrustManager.USERKEYSTORE_PATH, GuiTrustManager.KEYSTORE_PWD, false);
    mSAPKeyStore = GuiTrustManager.initKeystore(GuiTrustManager.SAPKEYSTORE_PATH, GuiTrustManager.KEYSTORE_PWD, false);
    // The SAP and JRE keystores are only read in this class. Only the user keystore is ever stored
    // back.
    mJREKeyStore = GuiTrustManager.initKeystore(null, GuiTrustManager.KEYSTORE_PWD, true);    
  } 

  /**
   * Install all listeners that are located within the view.
   */
  protected void initInternalListeners() {
    mJRECertRadio.addActionListener(this);
    mSAPCertRadio.addActionListener(this);    
    mUserCertRadio.addActionListener(this);
    mRemoveButton.addActionListener(this);
    mDetailButton.addActionListener(this);
    mImportButton.addActionListener(this);
    mExportButton.addActionListener(this);
  }

  /**
   * Remove all components.
   */
  protected void removeComponents() {
    // removeInternalListeners dereferences these fields, so listeners must be removed before this
    // runs.
    mCertButtonGroup = null;
    mCertList        = null;
    mDetailButton    = null;
    mExportButton    = null;
    mImportButton    = null;
    mJRECertRadio    = null;
    mJREKeyStore     = null;
    mRemoveButton    = null;
    mSAPCertRadio    = null;
    mSAPKeyStore    = null;
    mUserCertRadio   = null;
    mUserKeyStore    = null;
  } 

  /**
   * Remove all listeners that are located within the view.
   */
  protected void removeInternalListeners() {
    mJRECertRadio.removeActionListener(this);
    mSAPCertRadio.removeActionListener(this);    
    mUserCertRadio.removeActionListener(this);
    mRemoveButton.removeActionListener(this);
    mDetailButton.removeActionListener(this);
    mImportButton.removeActionListener(this);
    mExportButton.removeActionListener(this);
  }

  /** Refresh all components. */
  protected void updateComponents() {
    // certs stays null when no radio button is selected, which leaves the list empty.
    Vector<java.security.cert.Certificate> certs = null;
    if (mUserCertRadio.isSelected()) {
      certs = GuiTrustManager.getKeystoreCerts(mUserKeyStore);
    } else if (mSAPCertRadio.isSelected()) {
      certs = GuiTrustManager.getKeystoreCerts(mSAPKeyStore);      
    } else if (mJRECertRadio.isSelected()) {
      certs = GuiTrustManager.getKeystoreCerts(mJREKeyStore);
    }
    Vector<GuiCertificateInfo> listData = new Vector<GuiCertificateInfo>();
    if (certs != null && certs.size() > 0) {
      for (Enumeration e = certs.elements(); e.hasMoreElements();) {
        Object nextCert = e.nextElement();
  
        // Only X509 certificates are listed; other certificate types are silently dropped.
        if (nextCert != null && nextCert instanceof X509Certificate) {
          listData.add(new GuiCertificateInfo((X509Certificate) nextCert));
        }
      }
    }
    // GuiCertificateInfo must be Comparable for this sort, and index 0 is the first entry in that
    // order.
    Collections.sort(listData);
    mCertList.setListData(listData);
    // listData is never null here, so flag means only that the list is non-empty.
    boolean flag = listData != null && listData.size() > 0;

    // button state is updated acc. currently selected radio button
    if (!mSAPCertRadio.isSelected() && !mJRECertRadio.isSelected()) {
      // currently mUserCertRadio selected
      mRemoveButton.setEnabled(flag);
      mExportButton.setEnabled(flag);
      mImportButton.setEnabled(true);
      mDetailButton.setEnabled(flag);
    } else {
      // SAP or JRE certificates are read-only
      mRemoveButton.setEnabled(false);
      mExportButton.setEnabled(false);
      mImportButton.setEnabled(false);
      mDetailButton.setEnabled(flag);
    }

    // Selecting the first entry gives the enabled Export, Remove and Details buttons a selection to
    // act on; the user may still clear it.
    if (flag == true) {
      mCertList.setSelectedIndex(0);
    }
  }
  
  /** Refresh all fonts. */
  protected void updateFonts() {
    Font genFont = getGeneralFont();
    mUserCertRadio.setFont(genFont);
    mSAPCertRadio.setFont(genFont);
    mJRECertRadio.setFont(genFont);
    mImportButton.setFont(genFont);
    mExportButton.setFont(genFont);
    mRemoveButton.setFont(genFont);
    mDetailButton.setFont(genFont);
    mCertList.setFont(genFont);
  }

  /** Not utilized. */
  protected void prepareViewDefaults() {};

  /** @return False */
  public boolean isProvidingDefaults() {
    return false;
  }
  
  /**
   * Stores the user keystore, reloads the keystores and refreshes the view.
   */
  protected void doApply() {
    // Import and remove change only the in-memory user keystore. This is the only place it is
    // written back to USERKEYSTORE_PATH.
    boolean userKeysSaved = GuiTrustManager.storeKeystore(GuiTrustManager.USERKEYSTORE_PATH, GuiTrustManager.KEYSTORE_PWD, mUserKeyStore);
    if (userKeysSaved) {
      addStatus(DefaultStatusComponent.APPLY_STATUS);
    } else {
    	addStatus(DefaultStatusComponent.ERROR_STATUS);
    }
    // Reloading after the store makes the view show what is on disk. If the store failed, this
    // replaces any unsaved in-memory changes.
    initKeystores();
    updateComponents();
    // Reinit the trust manager so that it uses the stored user certificates
    GuiTrustManager.initTrustManager();
  }

  /**
   * Will be called when a component was selected and the
   * event action was triggered. All relevant routines for
   * accomplishing the selected task are provided through
   * the passed object.
   * @param    e    Object describing which part was selected
   */
  public void actionPerformed(ActionEvent e) {

    // The selection is read once, before dispatch, so Export, Remove and Details act on the entry
    // that was selected when the event fired. Those three branches do nothing while no entry is
    // selected.
    final GuiCertificateInfo selectedCert = (GuiCertificateInfo)mCertList.getSelectedValue();
    Object source = e.getSource();

    if (source == mUserCertRadio) {
      updateComponents();
    } else if (source == mJRECertRadio) {
      updateComponents();
    } else if (source == mSAPCertRadio) {
      updateComponents();
    } else if (source == mImportButton) {
      // With a null AccessControlContext, doAsPrivileged runs the action with an empty context, so
      // only this code's permissions and the subject's principals apply to the file chooser and
      // file access.
      Subject subject = GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser);

      Subject.doAsPrivileged(subject, new java.security.PrivilegedAction<Object>() {
          public Object run() {
            JFileChooser filechooser = new JFileChooser();
            FileTransferHandler.setupTransferHandler(filechooser);
            CertificateView.CertFilenameFilter filenameFilter = new CertificateView.CertFilenameFilter();
  
            // install our special filter
            filechooser.setFileFilter(filenameFilter);
            filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            filechooser.setDialogType(JFileChooser.OPEN_DIALOG);
            filechooser.setMultiSelectionEnabled(false);
  
            int choice = filechooser.showOpenDialog(CertificateView.this);
  
            if (choice == JFileChooser.APPROVE_OPTION) {
              File file = filechooser.getSelectedFile();
              // getSelectedFile can return null even after approval; nothing is imported in that
              // case.
              if (file == null) {
                return null;
              }
  
              FileInputStream is = null;
              
              try {
                is = new FileInputStream(file);
                CertificateView.this.importCertificate(is);
                // Inside the anonymous action, this is the PrivilegedAction, so the event source
                // is not the view. The event is also fired when importCertificate has reported its
                // own error, because that method catches every Exception itself.
                getViewListener().propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
              } catch (FileNotFoundException error) {
                T.raceError("CertListPanel.actionPerformed(): import of certificate failed: " + error.getMessage());
                // Only opening the file is handled here. Parse and keystore errors are reported
                // inside importCertificate.
                javax.swing.JOptionPane.showMessageDialog(null, "Certificate could not be imported to the user keystore: " + error.getMessage(), "Import Error", javax.swing.JOptionPane.ERROR_MESSAGE);
              }
              finally{
                if(is != null){
	                try{
	                	is.close();
	                	is = null;
	                }
	                catch(IOException ev){
	                	 // A failure to close the stream is only traced and does not undo the
	                	 // import.
	                	 T.raceError("CertListPanel.actionPerformed():Error closing input stream: " +ev, ev);
	                }
                }
              }
            }
  
            return null;
          }
      }, null);
      // The refresh runs whether the dialog was approved or cancelled, so an imported certificate
      // shows up at once.
      updateComponents();
    } else if (source == mExportButton && selectedCert != null) {
      // The export runs under a different subject than the import.
      Subject subject = GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUICore);

      Subject.doAsPrivileged(subject, new java.security.PrivilegedAction<Object>() {
          public Object run() {
            JFileChooser filechooser = new JFileChooser();
  
            filechooser.setFileSelectionMode(JFileChooser.FILES_ONLY);
            filechooser.setDialogType(JFileChooser.SAVE_DIALOG);
            filechooser.setMultiSelectionEnabled(false);
  
            int choice = filechooser.showSaveDialog(CertificateView.this);
  
            if (choice == JFileChooser.APPROVE_OPTION) {
              File file = filechooser.getSelectedFile();
              if (file == null) {
                return null;
              }
  
              try (PrintStream printstream = new PrintStream(new BufferedOutputStream(new FileOutputStream(file)))) {
                CertificateView.this.exportCertificate(selectedCert.getCertificate(), printstream);
                if (printstream.checkError()) {
                  throw new IOException("Certificate could not be written to " + file);
                }
                getViewListener().propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
                // The listener is notified before the stream is closed; checkError has already
                // flushed its buffered output.
              } catch (Exception error) {
                // An export failure is traced and shown to the user in a dialog.
                T.raceError("CertListPanel.actionPerformed(): export of certificate " + selectedCert.getCertificate() + " failed: " + error.getClass() + ", message =  " + error.getMessage());
                JOptionPane.showMessageDialog(null, "Certificate could not be exported: " + error.getMessage(), "Export Error", JOptionPane.ERROR_MESSAGE);
              }
            }
  
            return null;
          }
      }, null);
    } else if (source == mRemoveButton) {
      // Removal applies only to the user keystore; the button is also disabled for the other two
      // lists.
      if(mUserCertRadio.isSelected() && selectedCert != null){
        GuiTrustManager.removeCertificate(mUserKeyStore, selectedCert.getCertificate());
        getViewListener().propertyChange(new PropertyChangeEvent(this, "user_interaction", null, null));
        updateComponents();
      }
    } else if (source == mDetailButton) {
      // The dialog takes an array; here it holds just the selected certificate, if any.
      Certificate[] certs = selectedCert == null ? new Certificate[0]
          : new Certificate[] {selectedCert.getCertificate()};
      if (certs.length > 0) {
        GuiCertificateDialog certificatedialog = new GuiCertificateDialog(certs, false);
        certificatedialog.showDialog(this);
      }      
    }
  }

  private void exportCertificate(X509Certificate x509certificate, PrintStream printstream) {
    // The Base64 text between these marker lines is a form that importCertificate's
    // CertificateFactory can read back.
    printstream.println("-----BEGIN CERTIFICATE-----");
    try {
      // Any encoding failure is swallowed, so the output then holds the two marker lines with
      // nothing between them.
      printstream.println(Base64.getMimeEncoder(76, new byte[] {'\n'}).encodeToString(x509certificate.getEncoded()));
    } catch (Throwable t) {
      ;
    }
    printstream.println("-----END CERTIFICATE-----");
  }

  private void importCertificate(InputStream inputstream) {
    try {
      CertificateFactory certFactory = CertificateFactory.getInstance("X.509");
      // generateCertificate reads one certificate from the stream, either DER or Base64 between
      // BEGIN/END markers. The X.509 factory yields X509Certificate instances.
      X509Certificate cert = (X509Certificate)certFactory.generateCertificate(inputstream);
      // When the user keystore could not be loaded, an empty in-memory store of the platform
      // default type is created so the import can still proceed.
      if (mUserKeyStore == null) {
        mUserKeyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        mUserKeyStore.load(null, GuiTrustManager.KEYSTORE_PWD);
      }

      // check for duplicates
      boolean equalCertExists = false;
      // Every existing alias is compared by equals. If an equal certificate is already present,
      // the keystore is left unchanged and no message is shown.
      Enumeration<String> enumeration = mUserKeyStore.aliases();
      while (enumeration.hasMoreElements()) {
        String nextAlias = enumeration.nextElement();
        java.security.cert.Certificate nextCert = mUserKeyStore.getCertificate(nextAlias);
        if (nextCert.equals(cert)) {
          equalCertExists = true;
        }
      }
      if (!equalCertExists){
        // The alias is the certificate's hash code as decimal text, so a hash code of -12345 gives
        // the alias "-12345". The entry exists only in memory until doApply stores the user
        // keystore.
        mUserKeyStore.setCertificateEntry(Integer.toString(cert.hashCode()), cert);
      }
    } catch (Exception e) {
      T.raceError("CertListPanel.importCertificate(): " + e.getMessage());
      JOptionPane.showMessageDialog(null, "Certificate could not be imported to the user keystore: " + e.getMessage(), "Import Error", JOptionPane.ERROR_MESSAGE);
    }
  }

  // --------------------------------------------------------------------
  //  The private nested class for the filename filters for the
  //  file chooser dialog.
  // --------------------------------------------------------------------
  private class CertFilenameFilter extends FileFilter {
    // --------------------------------------------------------------
    //  Determine whether given file is acceptable in view of this
    //  filter.
    // --------------------------------------------------------------
    public boolean accept(File dir) {
      // Directories are accepted so the user can navigate. The match is case-sensitive, and the
      // chooser's accept-all filter remains selectable, so importCertificate can receive any file.
      return (dir.isDirectory() || dir.getName().endsWith(".csr"));
    }

    // --------------------------------------------------------------
    //  Return description of the filename filter.
    // --------------------------------------------------------------
    public String getDescription() {
      return "Certificate Files (*.csr)";
    }
  }
}
