package com.sap.platin.r3.plaf.basic;

import javax.swing.text.DefaultEditorKit;

/**
 * Editor kit that the session look and feel installs under "editorKit" for the text fields; the text
 * field UIs take their actions from it.
 */
public class SAPDefaultEditorKit extends DefaultEditorKit {

  private static final long serialVersionUID = 1L;
}
