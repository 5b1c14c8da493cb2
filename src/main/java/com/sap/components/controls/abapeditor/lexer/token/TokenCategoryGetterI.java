package com.sap.components.controls.abapeditor.lexer.token;

import com.sap.rnd.rndrt.Token;

/**
 * 
 * interface for access to RndParser token types
 *
 */
public interface TokenCategoryGetterI {

    /**
     * return the token category for this token
     */
    TokenCategoryE get(Token token);

}
