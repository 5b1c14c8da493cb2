/*
 * Classifies an RnD token, giving an erroneous state precedence over the token's lexical category.
 */
package com.sap.components.controls.abapeditor.lexer.token;

import com.sap.rnd.rndrt.ErrorState;
import com.sap.rnd.rndrt.Token;

/**
 * 
 * Implementation of the TokenCategoryGetterI interface.
 *
 */
public class TokenCategoryGetter implements TokenCategoryGetterI {

    @Override
    public TokenCategoryE get(Token token) {
        // An erroneous token reports syntaxError whatever its own category is.
        if(token.m_err_state.equals(ErrorState.Erroneous))
            return TokenCategoryE.syntaxError;
        
        return TokenCategoryE.get(token.getCategory());
    }
}
