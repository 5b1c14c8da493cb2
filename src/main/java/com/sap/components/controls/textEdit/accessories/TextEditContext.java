/*
 * Serves as the Swing ViewFactory that chooses a view class for each element from the pane's
 * word-wrap mode: 0 gives ABAPNoWrap, 1 gives ABAPBorderWrap and any other value gives
 * ABAPFixedWrap. The same pane object supplies the mode and tracing and is passed to every view as
 * TextEditViewI. It therefore has to implement both interfaces. After each view is built the pane
 * is notified.
 */
package com.sap.components.controls.textEdit.accessories;

import com.sap.components.controls.textEdit.TextEditContextI;
import com.sap.components.controls.textEdit.TextEditViewI;
import com.sap.components.controls.textEdit.view.ABAPBorderWrap;
import com.sap.components.controls.textEdit.view.ABAPFixedWrap;
import com.sap.components.controls.textEdit.view.ABAPNoWrap;

import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

/**
 * <p>Title: TextEditContext </p>
 * <p>Description: This class serves as the factory for View creation
 * and needs a special interface reference type: TextEditContextI.</p>
 *
 */
public class TextEditContext
    implements ViewFactory {

  /** 
   * The static perforce identifier. 
   */
  public static final String __PerforceId =
    "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/textEdit/accessories/TextEditContext.java#1 $";

  /**
   * Used both through TextEditContextI and, after a cast, through TextEditViewI.
   */
  private TextEditContextI editorPane;

  public
  TextEditContext(
    TextEditContextI editorPane )
  {
    this.editorPane = editorPane;
  }


  public synchronized
  View create(
    Element elem )
  {
    // The mode is read once per call, so a later change affects only views created afterwards.
    int wrapMode = editorPane.getWordWrapModeInternal();
    View newView = null;
    // The trace flag is read once and guards every message, so the strings are built only when
    // tracing is on.
    boolean trace = editorPane.traceOutput();

    if ( trace )
      editorPane.traceOutput( "TextEditContext.create(Element elem) => elemStartOffset = " + elem.getStartOffset() + " elemEndOffset = " + elem.getEndOffset() );

    // On this path null is returned and notifyViewCreate is not called; the error is reported only
    // while tracing.
    if ( ! ( editorPane instanceof TextEditViewI ) ) {
      if ( trace ) editorPane.errorOutput( "TextEditContext.create(Element elem) => editor pane not instance of TextEditViewI" );
      return null;
    }

    if ( wrapMode == 0 ) {
      newView = new ABAPNoWrap( elem, ( TextEditViewI ) editorPane );

      if ( trace ) editorPane.traceOutput( "TextEditContext.create(Element elem) => ABAPNoWrap" );
    }
    else if ( wrapMode == 1 ) {
      newView = new ABAPBorderWrap( elem, ( TextEditViewI ) editorPane );

      if ( trace ) editorPane.traceOutput( "TextEditContext.create(Element elem) => ABAPBorderWrap" );
    }
    else {
      // Reached for every mode other than 0 and 1, for example 2 or -1.
      newView = new ABAPFixedWrap( elem, ( TextEditViewI ) editorPane );

      if ( trace ) editorPane.traceOutput( "TextEditContext.create(Element elem) => ABAPFixedWrap" );
    }

    // Runs only after a view was built, never on the null return above.
    editorPane.notifyViewCreate();

    return newView;
  }

}
