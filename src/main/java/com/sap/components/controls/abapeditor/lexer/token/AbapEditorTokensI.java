/*
 * Declares lookup of tokens by offset, range, keyword category and neighbor, plus destroy, over
 * one token sequence.
 */
package com.sap.components.controls.abapeditor.lexer.token;

import java.util.List;

public interface AbapEditorTokensI {

    AbapEditorTokenI get(int position);

    List<AbapEditorTokenI> getAll();

    List<AbapEditorTokenI> getAllKeywords();

    List<AbapEditorTokenI> getFrom(int startOffset, int endOffset);

    void destroy();

    AbapEditorTokenI getNext(AbapEditorTokenI token);

    AbapEditorTokenI getPrevious(AbapEditorTokenI token);

}
