package com.sap.platin.base.preference.views.basics;

import com.sap.plaf.common.FontInfo;
import com.sap.platin.base.control.AWTGroupBox;
import com.sap.platin.base.util.Language;
import com.sap.platin.micro.GuiPrincipal;
import com.sap.platin.trace.T;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.GraphicsEnvironment;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.security.PrivilegedAction;
import java.util.Collections;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.security.auth.Subject;
import javax.swing.DefaultListCellRenderer;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JList;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.JWindow;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * Independent font chooser which can be used in other parts of the platform.
 */
public class FontChooser {
  /**
   * Interface for all font filters. It has only one method - <code>filtrate</code> - 
   * which accepts an array of available font families 
   * and rejects the families by some criteria
   */
  public interface FontFilterI {
    /**
     * Filtrates an array of font families according to some criteria.
     * Only suitable for our purposes families must be returned.
     * 
     * @param inFontNames array of font families installed in the system  
     * @return <code>Vector</code> of filtered font families
     */
    Vector<String> filtrate(String[] inFontNames);
  }
  
  /**
   * Organizes the machinery for getting an appropriate font filter
   */
  public static class FontFilterFactory {
    
    /**
     * Private constructor for hiding the default one. <br>
     * The purpose of this method is to prevent this class from instantiation.
     */
    private FontFilterFactory() {}
    
    /**
     * The factory method. Returns the font filter of the given type.<br>
     *   
     * @param type font filter type which must be got. 
     * <code>1</code> returns 
     * font filter for selecting fixed width fonts only.<br>
     * All other values result in returning of the default font filter instance.
     *  
     * @return filter of the given type or the default one     
     */    
    public static FontFilterI getFilter(int type) {
      // Only type 1 selects the fixed-width filter; every other value, including 0 and negatives,
      // gives the default. Each call returns a new instance.
      return (type == 1) ? (FontFilterI)new FontChooser.FontFilterFactory.FixedFontFilter() : (FontFilterI)new FontChooser.FontFilterFactory.DefaultFilter();
    }

    // The following two classes represent specific filters

    /**
     * Default font filter. 
     * It rejects duplicate family names and sorts the result in alphabetical order.
     */
    private static class DefaultFilter implements FontFilterI {

      /**
       * Filters the array of font families.
      
       * @param inFontNames array of font families installed in the system  
       * @return <code>Vector</code> of filtered font families 
       */    
      public Vector<String> filtrate(final String[] inFontNames) {
        // A null input gives an empty list rather than an exception.
        if (inFontNames == null) {
          return new Vector<>();
        }
        // Reject duplicates
        final Vector<String> families = new Vector<>(inFontNames.length);
        for (int i = 0; i < inFontNames.length; i++) {
          // The first occurrence is kept. Input order is irrelevant because the result is sorted.
          if (families.indexOf(inFontNames[i]) == -1 ) {
            families.add(inFontNames[i]);
          }
        }
        // Sort in alphabetical order
        Collections.sort(families);
        return families;     
      }
    }

    /**
     * The filter to select only fixed width fonts. <br>
     * Since there is no method to determine whether a font is fixed width
     * we are trying to use get text metrics for two strings.
     * If they have the same width the font is considered fixed width.
     */
    private static class FixedFontFilter implements FontFilterI {

      /**
       * Filters the array of font families.<br>
       * 
       * @param inFontNames array of font families installed in the system 
       * @return <code>Vector</code> of filtered font families 
       */    
      public Vector<String> filtrate(final String[] inFontNames) {
        if (inFontNames == null) {
          return new Vector<>();
        }
      
        // Dummy component to get font metrics 
        final JComponent dummy = new JComponent() {};
        
        // Reject all but fixed width
        final Vector<String> families = new Vector<>(inFontNames.length);
        for (int i = 0; i < inFontNames.length; i++) {
          // Reject duplicates
          if (families.indexOf(inFontNames[i] ) == -1 ) {
            // Widths are measured in plain 18 pt. "i" and "w" differ in proportional faces, so
            // equal widths are taken to mean fixed width.
            final FontMetrics fm = dummy.getFontMetrics(FontInfo.getFont(inFontNames[i], Font.PLAIN, 18));
            final int w1 = SwingUtilities.computeStringWidth(fm, "i");
            final int w2 = SwingUtilities.computeStringWidth(fm, "w");
            // 72 mono has different metrics for <i> and <w> which breaks everything
            if ( (w1 == w2) || "72 Mono".equals(FontInfo.getFont(inFontNames[i], Font.PLAIN, 18).getName()) ) {
              families.add(inFontNames[i]);
            }
          }
        }
        // Sort in alphabetical order
        Collections.sort(families);
        return families;
      }
    }
  }

  /**
   * Replaced rather than modified on every family or size selection; getFont returns whatever was
   * last built.
   */
  private Font mFont;

  private JPanel mPanel;
  private JDialog mDialog;

  private AWTGroupBox mFontPanel;
  private JLabel mFontName;
  private JList mFontFamily;
  private JLabel mFontSize;
  private JList mSize;


  boolean mFont72installed = false; 

  private AWTGroupBox mFontPreviewPanel;
  private JTextField mEditPreview;
  private JLabel mFontLabel;

  public static final int kOK_OPTION = 0;
  public static final int kCANCEL_OPTION = 1;
  
  /**
   * The only sizes offered. An initial font size outside this list leaves the size list with
   * nothing selected, but mFont keeps that size.
   */
  private static final int[] kSIZE = {7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 18, 20, 22, 24 };

  /**
   * Creates font chooser for the specified font and filter.
   * 
   * @param fnt font to select
   * @param inFilter instance of the font filter
   */
  public FontChooser(Font fnt, FontFilterI inFilter) {
    // Get control font from UIManager
    final Font theControlFont = UIManager.getFont("genFont");

    // Create the font and make a copy using the FontInfo class
    mFont = FontInfo.getFont(fnt.getName(), fnt.getStyle(), fnt.getSize());

    // Fill the name list

    String[] allFontNames = null;

    // Create the panel on top of which all else is created
    mPanel = new JPanel();
    // Absolute positioning: every child uses pixel bounds inside this fixed 316x340 panel. Min,
    // max and preferred sizes are equal so the option pane cannot resize it.
    mPanel.setLayout(null); 
    mPanel.setSize(316, 340);
    final Dimension thePanelSize = new Dimension(316, 340);
    mPanel.setMinimumSize(thePanelSize);
    mPanel.setMaximumSize(thePanelSize);
    mPanel.setPreferredSize(thePanelSize);
  
    // Create font frame and components
    mFontPanel = new AWTGroupBox();
    final JPanel mFontPanelContentPanel = new JPanel();
    mFontPanelContentPanel.setLayout(null);
    mFontPanel.add(mFontPanelContentPanel,BorderLayout.CENTER);
    // Placed below the preview box, which spans y 6 to 118.
    mFontPanel.setBounds(8, 124, 300, 215);
    mFontPanel.setFont(theControlFont);
    mFontPanel.setText(Language.getLanguageString("fntc_Font", "Font"));

    // get the installed font families
    GraphicsEnvironment env =  GraphicsEnvironment.getLocalGraphicsEnvironment();
    String[] installedFontFamilyNames = env.getAvailableFontFamilyNames(); 

    // check if the component is instrumented for RACE
    if (T.race("FONT")) {

      // Diagnostics only; nothing computed in this block feeds the font list. Note that it matches
      // "72" anywhere in a name, while the exclusion below matches only a prefix.
      boolean is72FamilyAvailabe = false;

      for (int i = 0; i < installedFontFamilyNames.length; i++) {
        if (installedFontFamilyNames[i].contains("72")) {
          is72FamilyAvailabe = true;
          break;
        }
      }
      
      T.race("FONT","** begin FontChooser.FontChooser() **");
      
      T.race("FONT","fontFamily 72 exists? :"+is72FamilyAvailabe);
      
      Font [] allFonts = env.getAllFonts();
      
      T.race("FONT","FontChooser.FontChooser() List of all 72 fonts with family name:");

      for (int i =0 ; i <allFonts.length ; i++ ) {
        if (allFonts[i].getName().contains("72")) {
          T.race("FONT","fontName:"+allFonts[i].getName()+"\t\t familyName:"+allFonts[i].getFamily());
        }
      }

      T.race("FONT","** end FontChooser.FontChooser() **");

    }
    String[] installedFontNamesExc72;
  
    
    // When 72 fonts are installed, system families starting with "72" are dropped and the FontInfo
    // list supplies them instead. Two passes size the array exactly, e.g. 10 families with 3
    // starting "72" gives 7.
    if(FontInfo.is72FontInstalled() ) {
    
      int counter = 0;
      
      // counting extra non72 fonts
      
      for (int i = 0; i < installedFontFamilyNames.length; i++) {
        if (!installedFontFamilyNames[i].startsWith("72" )) {
          counter++;
        }
      }

      // setting up the number of non-72 fonts 
      installedFontNamesExc72 = new String[counter];
    
      // copying all names 
    
      counter = 0;
    
      for(int i = 0; i < installedFontFamilyNames.length ; i++) {
        if(!installedFontFamilyNames[i].startsWith("72" )) {
          installedFontNamesExc72[counter] = installedFontFamilyNames[i];
          counter++;
        }
      }
                
    } else {
      installedFontNamesExc72 = installedFontFamilyNames;
    }

    String[] font72Families = FontInfo.get72FontFamilies();

        
    // The 72 families come first. This order only survives filters that do not sort; both built-in
    // filters sort.
    allFontNames = new String[installedFontNamesExc72.length + font72Families.length];

    // copying both 72 and non-72 in to one array 
    for(int i = 0; i < font72Families.length; i++) {
      allFontNames[i] = font72Families[i];
    }

    for(int j = 0; j < installedFontNamesExc72.length; j++) {
      allFontNames[font72Families.length + j] = installedFontNamesExc72[j]; 
    }

    // Filter and sort the names
    final Vector<String> families = inFilter.filtrate(allFontNames);

    mFontFamily = new JList<>(families);
    mFontFamily.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    mFontFamily.setVisibleRowCount(12);
    // A family change keeps the current style and size and rebuilds mFont. The preview field and
    // label it updates are created further down, so the default selection at the end must stay
    // after them.
    mFontFamily.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(final ListSelectionEvent e) {
        final String theFont = (String) mFontFamily.getSelectedValue();
        final int style  = mFont.getStyle();
        final int size = mFont.getSize();
        mFont = FontInfo.getFont(theFont, style, size);
        mEditPreview.setFont(mFont);
        setFontLabel(mFont);
      }
    });
    mFontFamily.setCellRenderer(new DefaultListCellRenderer() {
            
      // Built lazily from the first rendered cell's font and reused for every logical-name cell.
      private Font mLogicFont = null; 
            
      public Component getListCellRendererComponent(final JList list, final Object value,
                                                    final int index, final boolean isSelected,
                                                    final boolean cellHasFocus)
      {
        final Component theResult = super.getListCellRendererComponent(list, value, index, isSelected, cellHasFocus);
        if (theResult != null) {
          if (mLogicFont == null) {
            final Font theFont = theResult.getFont();
            mLogicFont = FontInfo.getFont(theFont.getName(),  Font.BOLD, theFont.getSize());
          }
          // Logical font names are shown in bold
          if (value.equals("Monospaced") ||
              value.equals("Serif") ||
              value.equals("SansSerif") ||
              value.equals("Dialog") ||
              value.equals("Default") ||
              value.equals("DialogInput")) {
            theResult.setFont(mLogicFont);
          }                    
        }
        return theResult; 
      }
    });
    final JScrollPane scrollFontPane = new JScrollPane(mFontFamily);
    scrollFontPane.setBounds(16,26,200,164);
  
    mFontName = new JLabel(Language.getLanguageString("fntc_Name", "Name"));
    mFontName.setBounds(16,4,200,18);
    mFontName.setFont(theControlFont);
    mFontName.setHorizontalAlignment(SwingConstants.CENTER);
  
    final Vector<String> sizes = new Vector<>();
    for (int i = 0; i < kSIZE.length; i++) sizes.add(Integer.toString(kSIZE[i]));

    mSize = new JList<>(sizes);
    mSize.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    mSize.addListSelectionListener(new ListSelectionListener() {
      public void valueChanged(final ListSelectionEvent e) {
        final String s = (String) mSize.getSelectedValue();
        // The selected string always comes from kSIZE, so it parses to a valid size.
        mFont = FontInfo.getFont(mFont.getName(), mFont.getStyle(), new Integer(s).intValue());
        mEditPreview.setFont(mFont);
        setFontLabel(mFont);
      }
      
    });

    final JScrollPane scrollSizePane = new JScrollPane(mSize);
    scrollSizePane.setBounds(236, 26, 48, 164);
  
    mFontSize = new JLabel(Language.getLanguageString("fntc_Size", "Size"));
    mFontSize.setBounds(236,4,42,18);
    mFontSize.setFont(theControlFont);
    mFontSize.setHorizontalAlignment(SwingConstants.CENTER);

    mFontPanelContentPanel.add(mFontName);
    mFontPanelContentPanel.add(scrollFontPane);
    mFontPanelContentPanel.add(mFontSize);
    mFontPanelContentPanel.add(scrollSizePane);
  
    // font preview frame and components
    mFontPreviewPanel = new AWTGroupBox();
    final JPanel mFontPreviewContentPanel = new JPanel();
    mFontPreviewContentPanel.setLayout(null);
    mFontPreviewPanel.add(mFontPreviewContentPanel,BorderLayout.CENTER);
    mFontPreviewPanel.setBounds(8, 6, 300, 112);
    mFontPreviewPanel.setFont(theControlFont);
    mFontPreviewPanel.putClientProperty("useConstFontSize",Boolean.TRUE);
    mFontPreviewPanel.setText(Language.getLanguageString("fntc_FntPreview", "Font Preview"));

    // An editable field, so the user can type a different sample text.
    mEditPreview = new JTextField("The quick brown fox jumps over the lazy dog 1096528374 times. WOW!");
    mEditPreview.setFont(mFont);
    mEditPreview.setHorizontalAlignment(SwingConstants.CENTER);
    mEditPreview.setBounds(16,16,268,40);

    mFontLabel = new JLabel("");
    mFontLabel.setBounds(16,62,268,18);
    mFontLabel.setFont(theControlFont);
    mFontLabel.setHorizontalAlignment(SwingConstants.CENTER);
    setFontLabel(mFont);
  
    mFontPreviewContentPanel.add(mEditPreview);
    mFontPreviewContentPanel.add(mFontLabel);
  
    mPanel.add(mFontPreviewPanel);
    mPanel.add(mFontPanel);
    // Set the default selected values
    mFontFamily.setSelectedValue(mFont.getName(), true);
    mSize.setSelectedValue(Integer.toString(mFont.getSize()), true);
  }

  private void setFontLabel(final Font inFont) {
    // For example "Dialog, 12pt". The style is not shown.
    mFontLabel.setText(inFont.getName()+", "+inFont.getSize()+"pt");
  }

  /**
   * Shows font chooser dialog.
   * 
   * @param comp parent component for dialog
   * @param font font for the font label
   * 
   * @return <code>FontChooser.<b>kOK</b>_OPTION</code> or <code>FontChooser.<b>kCANCEL</b>_OPTION</code>
   */
  public int showDialog(final Component comp, Font font) {
    // The copy affects only the font of the description label, not the selection. No waiting task
    // is passed.
    font = FontInfo.getFont(font.getName(), font.getStyle(), font.getSize());
    mFontLabel.setFont(font);
    return showDialog(comp,(WaitingTask)null);
  }

  /**
   * Shows font chooser dialog.
   * 
   * @param comp parent component for dialog
   * @param inWaitingTask task to finish once the dialog is created
   * 
   * @return <code>FontChooser.<b>kOK</b>_OPTION</code> or <code>FontChooser.<b>kCANCEL</b>_OPTION</code>
   */
  public int showDialog(final Component comp, final WaitingTask inWaitingTask) {
    // OK and Cancel are the only buttons, with no icon and default option values.
    final JOptionPane pane = new JOptionPane(mPanel, JOptionPane.PLAIN_MESSAGE, JOptionPane.OK_CANCEL_OPTION,null,null, null);
    mDialog = pane.createDialog(comp, Language.getLanguageString("fntc_FntChooser", "Font Chooser"));
    mDialog.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);
    // Finished after the dialog is created but before it is shown, so the waiting task is done
    // before the modal dialog blocks.
    if(inWaitingTask != null){
      inWaitingTask.finish();
    }
    // A close from the window frame is reported as CANCEL, so the loop below gets an Integer
    // instead of an uninitialized value.
    mDialog.addWindowListener(new WindowAdapter() {
      public void windowClosing(final WindowEvent e) {
        pane.setValue(new Integer(JOptionPane.CANCEL_OPTION));
      }
    }
    );
    // Blocks until the dialog is hidden, because option-pane dialogs are modal.
    mDialog.setVisible(true);

    Integer result = null;

    // Loop till we get a valid user selection (JOptionPane.OK or JOptionPane.CANCEL)    
    while (true) {
      Object obj = pane.getValue();
      if (obj instanceof Integer) {
        result = (Integer)obj;
        mDialog.dispose();
        mDialog = null;
        mPanel = null;
        // Anything but OK, including CLOSED_OPTION, is treated as cancel.
        if (result.intValue() == JOptionPane.OK_OPTION) {
          return kOK_OPTION;
        }
        return kCANCEL_OPTION;
      }
      mDialog.setVisible(true);
    }
  }

  /**
   * Gets the font selected in font chooser dialog.
   *
   * @return selected font 
   */
  public Font getFont() {
    return mFont;
  }

  /**
   * Shows the font chooser dialog as privileged action.
   *  
   * @param comp parent component for dialog
   * @param fnt initial font to select
   * @param inFilter instance of the font filter
   * 
   * @return selected font or null if the dialog was cancelled
   */
  public static Font getFont(final Component comp, final Font fnt, final FontFilterI inFilter) {

    Font theResFont = null;
    // getFontImpl runs under the SAP GUI user subject with a null access control context. The
    // result, or null, is passed straight through.
    theResFont = Subject.doAsPrivileged(GuiPrincipal.createSubject(GuiPrincipal.Subjects.SAPGUIUser),
                                               new PrivilegedAction<Font>() {
                                                 public Font run() {
                                                   final Font theResFont = getFontImpl(comp, fnt, inFilter);
                                                   return theResFont;
                                                 }
                                               }, null);
    return theResFont;    
  }

  /**
   * The method to be run as privileged.
   * @param comp parent component for dialog
   * @param fnt initial font to select
   * @param inFilter instance of the font filter
   * @return selected font or null if the dialog was cancelled
   */
  private static Font getFontImpl(final Component comp, final Font fnt, final FontFilterI inFilter) {
    // Handed to WaitingTask, which is scheduled one second later. Building the chooser measures
    // every family, which can take that long.
    final JWindow theWaitWindow = new JWindow();
    // Remove contraints from contentpane
    theWaitWindow.getContentPane().setLayout(new BorderLayout());
    theWaitWindow.setSize(200, 36);
    // Centrate it on screen
    final Dimension theDialogSize = theWaitWindow.getSize();
    final Dimension theScreenSize = theWaitWindow.getToolkit().getScreenSize();
    // Centers the window, e.g. a 1920x1080 screen and a 200x36 window give (860, 522).
    theWaitWindow.setLocation((theScreenSize.width - theDialogSize.width)/2, (theScreenSize.height - theDialogSize.height)/2);
    final JLabel theWaitLabel = new JLabel(Language.getLanguageString("fntc_Wait", "Loading font list..."));
    theWaitLabel.setSize(200, 40);
    theWaitLabel.setHorizontalAlignment(SwingConstants.CENTER);
    theWaitLabel.setVerticalAlignment(SwingConstants.CENTER);
    theWaitLabel.setFont(UIManager.getFont("useConstFontSize"));
    theWaitWindow.getContentPane().add(theWaitLabel);
    final TimerTask theTask =  new WaitingTask(theWaitWindow);
    final Timer theTimer = new Timer();
    theTimer.schedule(theTask, 1000);
    final FontChooser fc = new FontChooser(fnt, inFilter);
    final int res = fc.showDialog(comp, (WaitingTask)theTask);
    // Stops the timer thread and discards the task if it has not run yet.
    theTimer.cancel();
    if (res == kOK_OPTION) {
      return fc.getFont();
    }
    // null means the dialog was cancelled or closed.
    return null;

  }

}
