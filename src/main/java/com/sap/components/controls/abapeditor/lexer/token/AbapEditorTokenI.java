/*
 * Describes one lexer token: its offset range, length, category, text, an end-of-file flag,
 * equality and a destroy hook.
 */
package com.sap.components.controls.abapeditor.lexer.token;

/**
 * Interface for tokens
 */
public interface AbapEditorTokenI {

    int getOffset();

    int getEndOffset();

    int getLength();

    TokenCategoryE getCategory();

    String getText();

    boolean equals(Object object);

    int hashCode();

    void destroy();

	boolean isEndOfFile();

}
