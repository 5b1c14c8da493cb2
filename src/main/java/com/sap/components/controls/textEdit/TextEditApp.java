/*
 * A Swing test harness that shows a SapTextEdit in one frame and drives it from a second
 * controller frame. main installs the client's keyboard focus manager, sets up a focus traversal
 * policy through reflection and picks a look and feel from the first argument, then builds the
 * app. init lays out both frames, applies a fixed set of editor settings and opens args[0] as a
 * file when it is given, so that same argument serves both steps. Controller widgets reach the
 * editor either through anonymous listeners or through actionPerformed, which dispatches on each
 * widget's action command.
 */
package com.sap.components.controls.textEdit;

import com.sap.platin.base.config.GuiConfiguration;
import com.sap.platin.base.util.GuiKeyboardFocusManager;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.lang.reflect.Method;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JSlider;
import javax.swing.JTextField;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

///////////////////////////////////////////////////////////////////
//                          Test application
///////////////////////////////////////////////////////////////////

public class TextEditApp implements ActionListener 
{
  public static final String __PerforceId = "$Id: //javagui/730_REL/src/java_r3/com/sap/components/controls/textEdit/TextEditApp.java#2 $";
 
  /**
   * The window listener sets mController to null when this frame closes; the "new" command reads
   * mFrame and mController of the instance it creates.
   */
  JFrame        mFrame;
  SapTextEdit   mEditor;
  /**
   * Read by the "Indent" command as the first and last line numbers.
   */
  JTextField    mFrom, mTo;
  JFrame        mController;
  
  TextEditApp(String[] args)
  {
    init(args);
  }
  
  public void init(String[] args)
  {  
    // The hash code in the title tells apart the frames of several instances made with "Create new
    // TEC".
    mFrame = new JFrame("SAP TextEdit " + this.hashCode());
    // Closing disposes only this frame and does not exit the JVM; the window listener below
    // disposes the controller.
    mFrame.setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);
    mEditor = new SapTextEdit();
    
    // A static flag, so it is set for every instance, including ones created later.
    TextEditPane.TEST_MODE = true;
    
    // fenster mit controls
    mController = new  JFrame("Controller " + this.hashCode());
    JPanel c = new JPanel();
    c.setBorder(BorderFactory.createEmptyBorder(5,5,10,5));
    mController.getContentPane().add(c);

    // Slider values 1 to 9999, starting at 1, are passed to the editor as line numbers.
    final JSlider slider = new JSlider(JSlider.HORIZONTAL, 1, 9999,1);
    final JLabel  label = new JLabel("line = " + slider.getValue());
    
    // When selected, every slider move scrolls the editor at once (see the change listener below).
    final JCheckBox check = new JCheckBox("online", false);

    final JButton button = new JButton("setFirstVisibleLine(int)");
    final JButton kill = new JButton("kill all");
    final JCheckBox check2 = new JCheckBox("Overwrite Mode", false);
    check2.setActionCommand("overwrite");
    check2.addActionListener(this);
    
    String[] wrapModes = new String[3];
    wrapModes[0] = "WordWrapOff";
    wrapModes[1] = "WordWrapAtWindowBorder";
    wrapModes[2] = "WordWrapAtFixedPosition";
    JComboBox combo = new JComboBox(wrapModes);
    combo.setActionCommand("wrapmode");
    combo.addActionListener(this);
    // The listener is already attached, so moving from the initial index 0 to index 2 fires
    // actionPerformed, which calls setWordWrapMode(2).
    combo.setSelectedIndex(2);
    
    JLabel lab = new JLabel("WrapPosition");
    // The initial "100" is replaced at the end of init by the editor's actual wrap position.
    JTextField text = new JTextField("100");
    text.setActionCommand("WrapPosition");
    text.addActionListener(this);
    
    JPanel textPanel = new JPanel();
    Dimension dim = lab.getPreferredSize();
    lab.setBounds(0, 0, dim.width, dim.height);
    int x = dim.width + 5;
    dim = text.getPreferredSize();
    text.setBounds(x, 0, dim.width, dim.height);
    textPanel.add(new JLabel("WrapPosition"));
    textPanel.add(text);
    
    JCheckBox useFixedFont = new JCheckBox("useFixedFont");
    useFixedFont.setActionCommand("useFixedFont");
    useFixedFont.addActionListener(this);

    JPanel modifyPanel = new JPanel();
    // Zero rows with two columns lets the grid grow as needed: two label and field pairs, then
    // both buttons share the last row.
    modifyPanel.setLayout(new GridLayout(0,2));
    modifyPanel.add(new JLabel("From:"));
    mFrom = new JTextField("0");
    modifyPanel.add(mFrom);
    modifyPanel.add(new JLabel("To:"));
    mTo = new JTextField("0");
    modifyPanel.add(mTo);
    JButton indButton = new JButton("Indent");
    indButton.setActionCommand("Indent");
    indButton.addActionListener(this);
    modifyPanel.add(indButton);
    indButton = new JButton("Create new TEC");
    indButton.setActionCommand("new");
    indButton.addActionListener(this);
    modifyPanel.add(indButton);
    
    c.setLayout(new BoxLayout(c,BoxLayout.PAGE_AXIS));
    c.add(slider);
    c.add(label);
    c.add(check);
    c.add(button);
    c.add(kill);
    c.add(check2);
    c.add(combo);
    c.add(textPanel);
    c.add(useFixedFont);
    c.add(modifyPanel);
    
    mController.pack();
    mController.setVisible(true);
    
    check.addActionListener(new ActionListener() {
      // Runs on both checking and unchecking, applying the current slider value each time.
      public void actionPerformed(ActionEvent ev)
      {
        // button aktion
        int line = slider.getValue();
        mEditor.setFirstVisibleLine(line);
      }
    });
    
    button.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev)
      {
        // button aktion
        int line = slider.getValue();
        mEditor.setFirstVisibleLine(line);
      }
    });
    
    kill.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ev)
      {
        // button aktion
        mFrame.remove(mEditor);
      }
    });
    
    slider.addChangeListener(new ChangeListener() {
      public void stateChanged(ChangeEvent ev)
      {
        int line = slider.getValue();
        label.setText("line = " + line);
        if (check.isSelected())
          mEditor.setFirstVisibleLine(line);
      }
    });
    
    // main window
    mFrame.getContentPane().setLayout(new BorderLayout());
    mFrame.getContentPane().add(new JTextField("XXX"), BorderLayout.NORTH);
    mFrame.getContentPane().add(mEditor,BorderLayout.CENTER);
    
    // With these bounds the controller is placed at x = 0 + 700 + 10 = 710, y = 25.
    Rectangle rect = new Rectangle(0, 25, 700, 600);
    mFrame.setBounds(rect);

    // place the controller right of mFrame
    mController.setLocation(rect.x + rect.width + 10, rect.y);

    mFrame.setVisible(true);
    
    mFrame.addWindowListener(new WindowAdapter(){
      // Destroys the editor and disposes the controller, so closing the editor frame also removes
      // its controller window.
      public void windowClosing(WindowEvent e) {
        mEditor.destroy();
        mController.setVisible(false);
        mController.dispose();
        mController = null;
      }
    });
    
    mEditor.setToolBarVisible(true);
    mEditor.setStatusBarVisible(true);
    // The field then shows 50, read back from the editor.
    mEditor.setWordWrapPosition(50);
    text.setText("" + mEditor.getWordWrapPosition());
    mEditor.setUseFixedFont( useFixedFont.isSelected() );
    // Mode numbers match the combo indices, because actionPerformed passes getSelectedIndex
    // straight to setWordWrapMode.
    mEditor.setWordWrapMode(2);
    combo.setSelectedIndex(2);

    mEditor.setConvertWordWrapToLineBreak(true);
    
    if (args.length>0 && args[0] != null) {
      mEditor.fileOpen(args[0]);
    }
    mEditor.setHighlightBreakpoints(true);
    
    // Read-only stays on while the highlighting, comment, indent and word-break settings are
    // applied; the modified flag is reset before it is turned off again.
    mEditor.setReadOnly(true);
    
    mEditor.setCommentPrefixAtStartOfLine("*");
    mEditor.setHighlightComments(true);
    mEditor.setAutoIndent(true);
    
    mEditor.setWordBreakProcedure(1);
    
    mEditor.setTextModified(false);
    mEditor.setReadOnly(false);

    mEditor.setSelectionPos(5,1,8,5);
    mEditor.setFirstVisibleLine(17);
    mEditor.getEditorPane().setOverWriteMode(false);
  }
  
  public void actionPerformed(ActionEvent e)
  {
    // A command matching no branch is ignored.
    String command = e.getActionCommand();
    if (command.equals("overwrite")) {
      JCheckBox c = (JCheckBox)e.getSource();
      mEditor.getEditorPane().setOverWriteMode(c.isSelected());
    }
    else if (command.equals("wrapmode")){
      JComboBox combo = (JComboBox)e.getSource();
      mEditor.setWordWrapMode(combo.getSelectedIndex());
    }
    else if (command.equals("WrapPosition")) {
      String text = ((JTextField)e.getSource()).getText();      
      // Parsing replaces this value; if parsing or setWordWrapPosition throws, nothing is applied
      // and the field keeps the bad text.
      int wrap = mEditor.getWordWrapPosition();
      try {
        wrap = Integer.parseInt(text);
        mEditor.setWordWrapPosition(wrap);
      }
      catch (Exception ex) {
        //Wrong parameter! Do nothing
      }
    }
    else if (command.equals("useFixedFont")){
      JCheckBox c = (JCheckBox)e.getSource();
      mEditor.setUseFixedFont( c.isSelected() );
    }
    else if (command.equals("Indent")){
      try
      {
        // Both fields must parse before indentLines is called; if either fails, the stack trace is
        // printed and no lines change.
        int startLine = Integer.parseInt(mFrom.getText());
        int endLine = Integer.parseInt(mTo.getText());
        mEditor.indentLines(startLine, endLine);
      } catch (NumberFormatException e1)
      {
        e1.printStackTrace();
      }
    }
    else if (command.equals("new")){
      // The new instance gets no arguments, so it opens no file, and its controller is moved
      // along with its frame below.
      TextEditApp tea = new TextEditApp(new String[0]);
      // The new frame is offset by 20 pixels right and down from this one.
      Rectangle rect = mFrame.getBounds();
      tea.mFrame.setLocation(rect.x + 20, rect.y + 20);
      rect = tea.mFrame.getBounds();
      // Re-anchors the new instance's controller to the right of its own frame.
      tea.mController.setLocation(rect.x + rect.width + 10, rect.y);

    }
  }
  
  
  public static void main(String[] args)
  {
    GuiConfiguration.getCurrent();

    // the client's tab policy works with the client's focus manager only
    if (!(KeyboardFocusManager.getCurrentKeyboardFocusManager() instanceof GuiKeyboardFocusManager))
      KeyboardFocusManager.setCurrentKeyboardFocusManager(GuiKeyboardFocusManager.KeyboardFocusManagerFactory.createKeyboardFocusManager());

    //initialize FocusTraversalPolicy
    try
    {
        // The class is looked up by name at runtime; any lookup or invocation failure is printed
        // and startup goes on without it.
        Class gftpmClass = Class.forName("com.sap.platin.base.util.policies.GuiFocusTraversalPolicyManager");
        Method setupMethod = gftpmClass.getMethod("setupManager", new Class[]{});
        // setupManager is static and takes no arguments, hence the null receiver and empty
        // argument array.
        setupMethod.invoke(null, new Object[]{});
    }
    catch(Exception ex)
    {
        ex.printStackTrace();
    }

    try 
    { 
      // Index 0 is used for FROG, 1 for SYSTEM, 3 for NOVA and 2, the cross-platform look and
      // feel, for anything else or no argument.
      String[] plaf = {
        "com.sap.platin.base.plaf.DesignLookAndFeel",
        UIManager.getSystemLookAndFeelClassName(),
        UIManager.getCrossPlatformLookAndFeelClassName(),
        "com.sap.plaf.synth.TradeshowPlusLookAndFeel" };

      String laf = null;      
      if( args.length >= 1 ) { 
        // Upper-casing makes the keyword case-insensitive; for example "nova" becomes NOVA and
        // selects plaf[3].
        laf = args[0].toUpperCase();
      }
      if( "FROG".equals(laf) ) { 
        // The Theme property is set before the look and feel is installed.
        System.setProperty("Theme","Streamline");
        UIManager.setLookAndFeel(plaf[0]);
      }
      else if( "SYSTEM".equals(laf) ) {
        UIManager.setLookAndFeel(plaf[1]);
      }
      else if( "NOVA".equals(laf) ) {
        UIManager.setLookAndFeel(plaf[3]);
        UIManager.put("lookAndFeel", "Signature Design");
      }
      else { 
        UIManager.setLookAndFeel(plaf[2]);                          
      }
    } 
    catch (UnsupportedLookAndFeelException e) 
    { 
      // If installing fails, the current look and feel stays in place; the app is still printed
      // and built below.
      System.err.println("TextEditApp.main(String[] args) => UnsupportedLookAndFeelException");
    }
    catch (Exception exc)
    {
      System.err.println("TextEditApp.main(String[] args) => Exception ");
      exc.printStackTrace();
    }   
    System.err.println("LookAndFeel: " + UIManager.getLookAndFeel());
    // The whole argument array is passed on, so args[0] also reaches fileOpen in init.
    new TextEditApp(args);
  }
    
} // end  of TextEditApp class
