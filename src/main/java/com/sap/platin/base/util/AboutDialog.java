package com.sap.platin.base.util;

import com.sap.platin.base.logon.GuiLogonManager;
import com.sap.platin.micro.Version;
import com.sap.platin.trace.T;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.datatransfer.Clipboard;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;
import java.security.AccessController;
import java.security.PrivilegedAction;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.Timer;

/**
 * AboutDialog implements an about dialog
 *
 */
public class AboutDialog extends JDialog implements ActionListener, WindowListener 
{
  /** Perforce Id of last check-in */
  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/AboutDialog.java#3 $";
	
  /**
   * Static, so the progress through the Ctrl+Alt+D, E, L sequence is shared by all instances and
   * kept after a dialog closes; 0 means no step of the sequence has been matched yet.
   */
  private static int mLastKeyCode = 0;      // The last key pressed, used to ensure a particular sequence
  private Dimension   mStandardSize  = new Dimension(500, 371);

  private JTextArea   mTextArea      = new JTextArea();
  private JLabel      mImageLabel    = new JLabel();
  private JScrollPane mTextScrollPane;
	private JButton     mOKButton      = new JButton();
	private JButton     mMoreInfoButton= new JButton();

  private String      mMessageText   = null;
	
	/**
	 * Set in the constructor and cleared only in thisWindowClosing, so at most one dialog opened
	 * through openAboutBox exists at a time.
	 */
	private static AboutDialog kAboutDialog; // create only one, if not already exists
	
  Timer mTimer;
	
	/**
	 * Creates an about box if no about box is displayed or brings the used
	 * dialog to front
	 **/
	public static void openAboutBox(String messagetext){
		// A second call while a dialog is open only raises the existing one; the new message text
		// is ignored.
		if (kAboutDialog==null){
			new AboutDialog(messagetext);
		} else {
			kAboutDialog.toFront();
		}
	}

  /**
   * Creates and shows the modal about dialog.
   */
  public AboutDialog(String messagetext)
  {
    // The dialog is modal, so the setVisible(true) at the end of initComponents blocks until the
    // dialog is hidden, and the constructor returns only after the dialog is closed.
    super(GuiLogonManager.get().getLogonFrameInstance(), true); // parent dialog is the LogonFrame
		// Must be assigned before initComponents, because the modal dialog is shown from there and
		// closing it resets this reference to null.
		kAboutDialog=this;
    
    setBackground(Color.white);
		
    setMessageText(messagetext);

		try {
			// mAboutText is Base64-decoded, uncompressed and read as UTF-8 text; if any step
			// fails, the exception text is shown in its place.
			mAboutText= new String(GuiCompression.uncompress(GuiCompression.unBase64(mCompressed)), "UTF-8");
		} catch (Exception e){
			mAboutText = e.toString();
		}
		// Perform automatic initialisation 
    try 
    {
      // initComponents also shows the dialog; its exceptions are printed and not passed on.
      initComponents();
    } 
    catch (Exception e) 
    {
      e.printStackTrace();
    }
  }

  public void setMessageText(String messageText)
  {
    mMessageText = messageText;
  }

	/**
	 * Builds the components the dialog box consists of.
	 * 
	 * @throws Exception
	 **/
	public void initComponents() throws Exception 
	{
		// With no layout manager every component is placed by absolute bounds. The image label is
		// added last, so Swing paints it beneath the text and buttons as a background.
		this.getContentPane().setLayout(null);

		mTextArea.setVisible(true);
		mTextArea.setFont(new Font("Dialog", Font.BOLD, 10));
		mTextArea.setOpaque(false);
		mTextArea.setLineWrap(true);
		mTextArea.setForeground(new Color(0x26, 0x5b, 0x8f));
		mTextArea.setMargin(new Insets(1, 10, 1, 1));

		// Remove the border
		mTextArea.setBorder(BorderFactory.createEmptyBorder());
		mTextArea.setText(mMessageText);

		mTextArea.setEditable(false);

		// Disable the key bindings of the text area
		mTextArea.setKeymap(null);
		
		// Add a tool tip to tell the user he can copy to the clipboard
		mTextArea.setToolTipText(Language.getLanguageString("ad_mMessageToolTip", "You can copy this info to the clipboard!"));

		//Image position
		mImageLabel.setLocation(new Point(0, 0));

		mImageLabel.setVisible(true);
		mImageLabel.setSize(mStandardSize);

		setTitle(Language.getLanguageString("ad_title", "About") + " " + Version.CURRENT.getLongName());

		// Both scroll bars are hidden; the timer scrolls the text by setting the vertical scroll
		// bar value directly.
		mTextScrollPane = new JScrollPane(mTextArea, JScrollPane.VERTICAL_SCROLLBAR_NEVER, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
		
		// Position the scroll pane
		mTextScrollPane.setBounds(new Rectangle(14, 240, 320, 106));
		mTextScrollPane.setOpaque(false);
		mTextScrollPane.setBorder(null);
		
		// Set the background to be the same as the dialog
		mTextScrollPane.setBackground(this.getBackground());

		this.getContentPane().add(mTextScrollPane);
		this.setDefaultCloseOperation(JDialog.DISPOSE_ON_CLOSE);

		mImageLabel.setIcon(GuiBitmapMgr.getIcon("about.jpg"));
		
		// Keys are handled the same whether the text area or the dialog has the focus.
		mTextArea.addKeyListener(new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				thisKeyAction(e);
			}
			
		});
		
		mOKButton.setText(Language.getLanguageString("ad_mOKButton", "OK"));
		mOKButton.setBounds(new Rectangle(335, 327, 155, 24));
		mOKButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				// OK closes through the same path as the window close box, so the timer stops and
				// the single-instance reference is cleared.
				thisWindowClosing(null);
			}
		});

		mMoreInfoButton.setText(Language.getLanguageString("ad_mMoreInfo","More Info")+"...");
		mMoreInfoButton.setBounds(new Rectangle(335, 293, 155, 24));
		mMoreInfoButton.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				AccessController.doPrivileged(new PrivilegedAction<Object>() {
					public Object run() {
						thisWindowClosing(null);
						GuiUtilities.moreInfo();
						return null;
					}
				});
			}
		});

		this.getContentPane().setBackground(Color.white);

		this.getContentPane().add(mOKButton);
		this.getContentPane().add(mMoreInfoButton);
		this.getContentPane().add(mImageLabel);

		// The content pane takes the size of the image
		this.getContentPane().setPreferredSize(mImageLabel.getPreferredSize());
		this.getRootPane().setDefaultButton(mOKButton);

		this.addKeyListener(
				new KeyAdapter()
				{
					public void keyPressed(KeyEvent e)
					{
						thisKeyAction(e);
					}
				}
		);
		
		this.addWindowListener(this);
		
		setDefaultCloseOperation( JDialog.DISPOSE_ON_CLOSE );
		setResizable(false);

		pack();

		// A null argument centers the dialog on the screen.
		setLocationRelativeTo(null);
		setVisible(true);
	}

  void thisWindowClosing(WindowEvent e)
  {
		// The timer is stopped before dispose so it no longer scrolls a closed dialog. Clearing
		// kAboutDialog lets openAboutBox create a new dialog.
		stopLoading();
    this.setVisible(false);
    this.dispose();
		kAboutDialog=null;
  }

	/**
	 * Called on a key stroke.
	 * 
	 * @param evt
	 *            key event
	 **/
	void thisKeyAction(KeyEvent evt) {
		// Each step of the sequence needs Ctrl and Alt held. A wrong key with both held restarts
		// the sequence at 0. Keys pressed without them leave the progress unchanged.
		if (((evt.getModifiers() & KeyEvent.CTRL_MASK) != 0)
				&& ((evt.getModifiers() & KeyEvent.ALT_MASK) != 0)) {
			// Pressed Ctrl + Alt keys.
			switch (mLastKeyCode) {
			case 0: // CTRL + ALT + 'D'
				mLastKeyCode = evt.getKeyCode() == KeyEvent.VK_D ? KeyEvent.VK_D
						: 0;
				break;
			case KeyEvent.VK_D: // CTRL + ALT + 'E'
				mLastKeyCode = evt.getKeyCode() == KeyEvent.VK_E ? KeyEvent.VK_E
						: 0;
				break;
			case KeyEvent.VK_E: // CTRL + ALT + 'L'
				if (evt.getKeyCode() == KeyEvent.VK_L) {
					resetTextLocation();
					// Replaces the message with the decoded about text and starts auto-scrolling
					// it.
					mTextArea.setText(mAboutText);
					mTextArea.setToolTipText("");
					startLoading();
					if (T.race("ABOUTDIALOG")){
						T.race("ABOUTDIALOG", mAboutText);
					}
				}
				mLastKeyCode = 0;
				break;
			default:
				mLastKeyCode = 0;
				break;
			}
		} else if (evt.getKeyCode() == KeyEvent.VK_C && (evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0)
			{
				Clipboard cp = Toolkit.getDefaultToolkit().getSystemClipboard();
				// Copies the message passed to the constructor, also after the about text has
				// replaced it on screen.
				cp.setContents(new StringSelection(mMessageText), null);
			} else if (evt.getKeyCode() == KeyEvent.VK_SPACE || evt.getKeyCode() == KeyEvent.VK_ESCAPE || 
					((evt.getModifiers() & Toolkit.getDefaultToolkit().getMenuShortcutKeyMask()) != 0) && evt.getKeyCode() == KeyEvent.VK_W)
			{
				thisWindowClosing(null);
			}
 }
	

  /**
   * Current scroll offset in pixels; each timer tick moves it down by one.
   */
  int    mTextLocation = 0;
	String mAboutText    = null;
	
	private static final String mCompressed=
		"H4sIAAAAAAAAAG1U227TQBB991cMeYBWgh/gpQoNLSmkhKZQxNvYnni3Xs9Ge0kavofP4I0f42zcoiBVkWKt58zMObNnXFVVdcUNK1drHwYJbk+9+p0Sx+putqRzZ0XTM8HVdEmXX+eECCUjdMVbpve6tcHr8HzK0nGyWpJOSkY5FhDNtZWN4E9TKXn6TOrtzj488/qGbSuhqnYcqZVoO5X2NTW+LY8kMUlLrC1ide46HOp9VZ2bYGOyrDQT7cXRyeRrwbAqNYwcpZ0NryJxXpNYxfljFuNiYwJrTy8mp1W1sI1h5L7jkAwqzMBgZ52LiWaZrufnH24PuM+uY5p5ZzX2fM9Avo+E9sTOSaQUslBtx15rdlFK0o136zcLVLZKd15CtNpJQO6HP7/GH50V3CrJGjLwsDG6J9AdqHRiElRDkYJoGuE3vpaQAA+c6yPOBAgxYqOyfe8d0+TaNv2ELn2oOfhtgXva+0yGt0JMMWGwHFqK3uVkvZ79NxYJahBNj3za/DSdwQYaMFWqy/VEsPnzu+nRvncywDiHMlNtgyDtJsujcNxLKdLn8JN+iE1jNw4Nms38YCGzwPLTgA56pZamKTNf8MCvackbPvj0X4t7mm85wgUeL5w8yB7FXW8Va7HaSGPZwdy4dNyUr07Amt3GYFQQ3CDmA+x3emypc+NDRMeLwJ28paJ94MaM7L3RcVHg8jOaatr5kN7SNNRQJPporMi9p3k0tgX1sl7yAJWubEexNK754GnZwpiDD3IUh8spyAZV43+srsp2ubHauAulyvRy/mg2+ghnS1VdHAyOQ44yor8sgCyo3Fq6thIxrTGSBLpKmQwXGU40XS2xP0qtH6+mR2AJ3x8sACeCC5ZqDQvabvSjKCehl1hY0O8y3HBygcp1kF0pbHyi+/JZ+cQpiciLI8s3GGXZ/ZHLKivFvCnCDzsnfcSIAly84mh4Qt847l255xG/wYfoeJ5eacENfV7Rd+RXfwFt1DRCFgUAAA==";

  /** 
   * Callback method for timer
   * @param e event data
   */
  public void actionPerformed(ActionEvent e)
  {
    Rectangle rectText     = mTextArea.getBounds();
    Rectangle rectViewPort = mTextScrollPane.getViewport().getBounds();

    // Scrolls until the offset reaches text height minus viewport height plus 10, then jumps back
    // to the top. Example: text 300 high with the 106-pixel viewport gives offsets 0..203, which
    // is 204 ticks, about 6.1 s per pass at 30 ms.
    if (mTextLocation < rectText.height - rectViewPort.height+10)
    {
      mTextScrollPane.getVerticalScrollBar().setValue(mTextLocation);
      mTextLocation++;
    }
    else
      resetTextLocation();
  }

  /**
   * Starts the scroll timer
   */
  public void startLoading()
  {
    resetTextLocation();
    
    if (mTimer == null)
    {
      // Ticks every 30 ms. Only one timer is created, so repeating the key sequence just restarts
      // the scrolling at the top.
      mTimer = new Timer(30, this);
      mTimer.start();      
    }
  }

  /**
   * Stops the scroll timer
   */
  public void stopLoading()
  {
    if (mTimer != null)
    {
      mTimer.stop();
      // Setting the field to null lets a later startLoading create a new timer.
      mTimer = null;      
    }
  }

  /**
   * Resets the location of the text field in the scroll area
   */
   private void resetTextLocation()
   {
    mTextLocation = 0;
    mTextScrollPane.getVerticalScrollBar().setValue(mTextLocation);
   }

	/**
  * method for WindowListener
  * @param	e event data
  **/
  public void windowClosing(WindowEvent e)
  {
    thisWindowClosing(e);
  }

  /**
   * method for WindowListener
   * @param	e event data
   **/
  public void windowActivated(WindowEvent e) {}
	
  /**
   * method for WindowListener
   * @param	e event data
   **/
  public void windowClosed(WindowEvent e) {}
	
  /**
   * method for WindowListener
   * @param	e event data
   **/
  public void windowDeactivated(WindowEvent e) {}
	
  /**
   * method for WindowListener
   * @param	e event data
   **/
  public void windowDeiconified(WindowEvent e) {}
	
  /**
   * method for WindowListener
   * @param	e event data
   **/
  public void windowIconified(WindowEvent e) {}
	
  /**
   * method for WindowListener
   * @param	e event data
   **/
  public void windowOpened(WindowEvent e) {}
	
}
