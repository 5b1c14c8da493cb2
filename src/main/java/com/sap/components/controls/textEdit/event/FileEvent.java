package com.sap.components.controls.textEdit.event;

import java.util.EventObject;

/**
 * A single file was dropped on the text edit control; carries the file's name.
 */
@SuppressWarnings("serial")
public class FileEvent extends EventObject {

  private String mFileName;

  public FileEvent(Object source, String fileName) {
    super(source);
    mFileName = fileName;
  }

  public String getFileName() {
    return mFileName;
  }

  /** The parameters sent to the back end: the file name. */
  public Object[] getArgs() {
    return new Object[] { mFileName };
  }
}
