package com.sap.platin.base.scripting;

import com.sap.guiservices.scripting.base.GuiScriptWrapper;
import com.sap.platin.base.scripting.javaScript.GuiScriptDirectories;
import com.sap.platin.base.util.Language;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.util.Hashtable;

import javax.swing.JOptionPane;

/**
 * Helpers for scripts: message boxes, writing files inside the output directory, sleeping and
 * tracing. Each open file is kept under a numeric handle until it is closed.
 */
public class GuiUtils
{
  public static final String __PerforceId =
    "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/scripting/GuiUtils.java#4 $";

  public static final int MESSAGE_TYPE_INFORMATION = 0;
  public static final int MESSAGE_TYPE_QUESTION    = 1;
  public static final int MESSAGE_TYPE_WARNING     = 2;
  public static final int MESSAGE_TYPE_ERROR       = 3;
  public static final int MESSAGE_TYPE_PLAIN       = 4;
  
  public static final int MESSAGE_OPTION_OK       = 0;
  public static final int MESSAGE_OPTION_YESNO    = 1;
  public static final int MESSAGE_OPTION_OKCANCEL = 2;
  
  public static final int MESSAGE_RESULT_CANCEL = 0;
  public static final int MESSAGE_RESULT_OK     = 1;
  public static final int MESSAGE_RESULT_YES    = 2;
  public static final int MESSAGE_RESULT_NO     = 3;
  
  private Hashtable<Long, BufferedWriter> mOpenFiles = new Hashtable<Long, BufferedWriter>();
  private Component mParentComponent = null;

/**
  * Shows a message box with the given information.
  *
  * @param title     window title of the message box
  * @param text      text of the message
  * @param msgType   type of message
  * @param msgOption type of message box
  *
  * @return button type that has been pressed: 0 - Cancel, 1 - OK, 2 - Yes, 3 - No
  */
  public long showMessageBox(String title, String text,  long msgType, long msgOption)
  {
    // Set by each option below from the button that was pressed.
    long result = 0;

    // msgOption is cast to int, so a long outside the int range is truncated before matching. An
    // unknown option or message type throws a RuntimeException. mParentComponent may be null;
    // JOptionPane then uses a default frame.
    switch ( (int)msgOption ) {
      case MESSAGE_OPTION_OK: 
        if (msgType == MESSAGE_TYPE_INFORMATION) {
          JOptionPane.showMessageDialog(mParentComponent,
                                        text, title,
                                        JOptionPane.INFORMATION_MESSAGE);
        }
        else if (msgType == MESSAGE_TYPE_PLAIN) {
          JOptionPane.showMessageDialog(mParentComponent,
                                        text, title,
                                        JOptionPane.PLAIN_MESSAGE);
        }
        else if (msgType == MESSAGE_TYPE_WARNING) {
          JOptionPane.showMessageDialog(mParentComponent,
                                        text, title,
                                        JOptionPane.WARNING_MESSAGE);
        }
        else if (msgType == MESSAGE_TYPE_QUESTION) {
          JOptionPane.showMessageDialog(mParentComponent,
                                        text, title,
                                        JOptionPane.QUESTION_MESSAGE);
        }
        else if (msgType == MESSAGE_TYPE_ERROR) {
          JOptionPane.showMessageDialog(mParentComponent,
                                        text, title,
                                        JOptionPane.ERROR_MESSAGE);
        }
        else {
          throw new RuntimeException("Unknown message type " + msgType);
        }
        result = MESSAGE_RESULT_OK;
        break;
      case MESSAGE_OPTION_YESNO:
        {
          // Because an options array is given, its labels form the buttons, and the dialog returns
          // the index of the one pressed. Index 0 is the first label.
          Object[] options = {
                             Language.getLanguageString("msg_Yes3", "   Yes   "),
                             Language.getLanguageString("msg_No3", "    No   ")
                             };
          if (msgType == MESSAGE_TYPE_INFORMATION) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.INFORMATION_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            // Any other result counts as No. This includes -1, which the dialog returns when it is
            // closed without pressing a button.
            if (option == 0) result = MESSAGE_RESULT_YES;
            else result = MESSAGE_RESULT_NO;
          }
          else if (msgType == MESSAGE_TYPE_PLAIN) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.PLAIN_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            if (option == 0) result = MESSAGE_RESULT_YES;
            else result = MESSAGE_RESULT_NO;
          }
          else if (msgType == MESSAGE_TYPE_WARNING) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.WARNING_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            if (option == 0) result = MESSAGE_RESULT_YES;
            else result = MESSAGE_RESULT_NO;
          }
          else if (msgType == MESSAGE_TYPE_QUESTION) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.QUESTION_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            if (option == 0) result = MESSAGE_RESULT_YES;
            else result = MESSAGE_RESULT_NO;
          }
          else if (msgType == MESSAGE_TYPE_ERROR) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.ERROR_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            if (option == 0) result = MESSAGE_RESULT_YES;
            else result = MESSAGE_RESULT_NO;
          }
          else {
            throw new RuntimeException("Unknown message type " + msgType);
          }
        }
        break;
      case MESSAGE_OPTION_OKCANCEL:
        {
          // YES_NO_OPTION is passed here as well. The buttons still come from these labels, so
          // index 0 means OK.
          Object[] options = {
                             Language.getLanguageString("msg_OK2", "   OK   "),
                             Language.getLanguageString("msg_Cancel", " Cancel ")
                             };
          if (msgType == MESSAGE_TYPE_INFORMATION) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.INFORMATION_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            // Closing the dialog without pressing a button also yields Cancel.
            if (option == 0) result = MESSAGE_RESULT_OK;
            else result = MESSAGE_RESULT_CANCEL;
          }
          else if (msgType == MESSAGE_TYPE_PLAIN) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.PLAIN_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            if (option == 0) result = MESSAGE_RESULT_OK;
            else result = MESSAGE_RESULT_CANCEL;
          }
          else if (msgType == MESSAGE_TYPE_WARNING) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.WARNING_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            if (option == 0) result = MESSAGE_RESULT_OK;
            else result = MESSAGE_RESULT_CANCEL;
          }
          else if (msgType == MESSAGE_TYPE_QUESTION) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.QUESTION_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            if (option == 0) result = MESSAGE_RESULT_OK;
            else result = MESSAGE_RESULT_CANCEL;
          }
          else if (msgType == MESSAGE_TYPE_ERROR) {
            int option = JOptionPane.showOptionDialog(mParentComponent, // parentComponent
                                          text, // message
                                          title, // title
                                          JOptionPane.YES_NO_OPTION, // option type
                                          JOptionPane.ERROR_MESSAGE, // message type
                                          null, // Icon
                                          options, // option array
                                          options[0]); // default option
            if (option == 0) result = MESSAGE_RESULT_OK;
            else result = MESSAGE_RESULT_CANCEL;
          }
          else {
            throw new RuntimeException("Unknown message type " + msgType);
          }
        }
        break;
      default:
        throw new RuntimeException("Unknown icon type " + msgOption);
    }
    
    return result;
  }
  public void setParentComponent(Component parentComponent)
  {
    mParentComponent = parentComponent;
  }

/**
  * open a file and write all succeeding prints intro that file
  */   
  public long openFile(String name)
  {
    // Sie koennen nur im output-dir schreiben
    File outputDir = GuiScriptDirectories.getOutputDir();

    try {
      // Example: with the output directory /out, "sub/a.txt" resolves to /out/sub/a.txt and is
      // accepted, while "../a.txt" resolves to /a.txt and is rejected. The appended separator also
      // rejects a sibling path such as /out2/a.txt.
      String path = outputDir.getAbsolutePath()
                    +System.getProperty("file.separator")
                    +name;
      // keep the file inside the output directory
      if (!new File(path).getCanonicalPath().startsWith(outputDir.getCanonicalPath() + File.separator)) {
        throw new Exception("File '"+name+"' is outside the output directory");
      }
      // jetzt oeffnen Sie die Ausgabedatei
      BufferedWriter writer = new BufferedWriter(
                                                  new FileWriter(path)
                                                );
      // FileWriter truncates any existing file of that name. The handle is the writer's hash code,
      // and callers pass it back to write, writeLine and closeFile.
      long handle = writer.hashCode();
      mOpenFiles.put(new Long(handle), writer);
      return handle;
    } catch (Exception e) {
      // Every failure, including the path check, reaches the caller as a RuntimeException that
      // carries only the message text.
      throw new RuntimeException(e.toString());
    }

  }

/**
  * closes the file and stops writing all succeeding prints into that file
  */  
  public void closeFile(long handle)
  {
    try {
      BufferedWriter writer = mOpenFiles.get(new Long(handle));
      if (writer == null) {
        throw new Exception("No such file handle '"+handle+"'");
      }
      // jetzt das file auch wirklich zumachen
      writer.close();
      // The handle is removed only after a successful close; if close throws, it stays registered.
      mOpenFiles.remove(new Long(handle));
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }

/**
  * Print to an open file  
  */  
  public void write(long handle, String text)
  {
    try {
      BufferedWriter writer = mOpenFiles.get(new Long(handle));
      if (writer == null) {
        throw new Exception("No such file handle '"+handle+"'");
      }

      // The writer is buffered, so text reaches the file only on a flush or on closeFile.
      writer.write(text);
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }

/**
  * Print line to an open file  
  */  
  public void writeLine(long handle, String text)
  {
    try {
      BufferedWriter writer = mOpenFiles.get(new Long(handle));
      if (writer == null) {
        throw new Exception("No such file handle '"+ handle +"'");
      }

      writer.write(text);
      // newLine writes the platform line separator.
      writer.newLine();
    } catch (Exception e) {
      throw new RuntimeException(e.toString());
    }
  }

  /**
   * Prints a message to the STDERR of the SAP GUI process
   * @param output The message to be printed.
   */
   public void printConsole(String output)
   {
      System.err.println(output);
   }


  /**
    * pauses the next replay for ms.
    */
  public void sleep(String millis)
  {
    // millis must be a decimal number; any other text makes the parse throw NumberFormatException.
    GuiScriptWrapper.setSleepTime(new Long(millis));
  }


  /**
    * can be read by the script, to find out, if a trace is on
    */
  public boolean isTraceOn(String key) 
  {
    return T.race(key); 
  } 


  /**
    * prints the data into the trace file, if the trace is turned on
    */
  public void trace(String key, String traceText)
  {
    T.race(key, traceText);
  } // trace 

}
