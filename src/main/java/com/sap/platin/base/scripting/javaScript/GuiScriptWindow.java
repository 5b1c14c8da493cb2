package com.sap.platin.base.scripting.javaScript;

import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.base.util.Language;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowEvent;
import java.awt.event.WindowListener;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JSplitPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;
import javax.swing.WindowConstants;

/**
 * The scripting window of a script handler: a script typed into the upper area runs through the
 * handler, each script run is listed with its result in the lower area. Closing the window stops
 * the handler.
 */
public class GuiScriptWindow extends JFrame implements WindowListener {

  private GuiScriptHandlerI mHandler;
  private GuiSessionI       mSession;
  private JTextArea         mScriptArea = new JTextArea(12, 60);
  private JTextArea         mResultArea = new JTextArea(8, 60);

  /**
   * @param session the session of a local handler; null for the global handler
   * @param scopePath the name of the handler's scope, shown in the title
   */
  public GuiScriptWindow(GuiScriptHandlerI handler, GuiSessionI session, String scopePath) {
    super(Language.getLanguageString("qst_scr_01", "Scripting") + " - " + scopePath);
    mHandler = handler;
    mSession = session;

    Font mono = new Font(Font.MONOSPACED, Font.PLAIN, 12);
    mScriptArea.setFont(mono);
    mResultArea.setFont(mono);
    mResultArea.setEditable(false);

    JButton run = new JButton(Language.getLanguageString("scr_wnd_run", "Run"));
    run.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        String script = mScriptArea.getText();
        if (script.trim().length() > 0) {
          mHandler.processScript(script);
        }
      }
    });
    JButton clear = new JButton(Language.getLanguageString("scr_wnd_clear", "Clear"));
    clear.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent e) {
        mResultArea.setText("");
      }
    });
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(clear);
    buttons.add(run);

    JSplitPane split = new JSplitPane(JSplitPane.VERTICAL_SPLIT,
                                      new JScrollPane(mScriptArea), new JScrollPane(mResultArea));
    split.setResizeWeight(0.6);
    getContentPane().add(split, BorderLayout.CENTER);
    getContentPane().add(buttons, BorderLayout.SOUTH);

    setDefaultCloseOperation(WindowConstants.DO_NOTHING_ON_CLOSE);
    addWindowListener(this);
    pack();
    setLocationByPlatform(true);
  }

  /** The session of the handler; null for the global handler. */
  public GuiSessionI getSession() {
    return mSession;
  }

  /** Lists a script that is about to run. */
  public void displayScript(String script) {
    append("> " + script.trim().replace("\n", "\n> ") + "\n");
  }

  /** Lists the result (or the error text) of the last script. */
  public void displayResults(String result) {
    append(String.valueOf(result) + "\n");
  }

  private void append(final String text) {
    SwingUtilities.invokeLater(new Runnable() {
      public void run() {
        mResultArea.append(text);
        mResultArea.setCaretPosition(mResultArea.getDocument().getLength());
      }
    });
  }

  public void windowClosing(WindowEvent e) {
    mHandler.stop(true);
  }

  public void windowOpened(WindowEvent e) { }

  public void windowClosed(WindowEvent e) { }

  public void windowIconified(WindowEvent e) { }

  public void windowDeiconified(WindowEvent e) { }

  public void windowActivated(WindowEvent e) { }

  public void windowDeactivated(WindowEvent e) { }
}
