/*
 * Turns source text into editor tokens. The parser yields grammar-runtime tokens in its own order,
 * and each is copied into an AbapEditorToken that keeps its lexeme, offset and length and adds a
 * category from the injected category getter. The resulting list is wrapped in an AbapEditorTokens
 * collection.
 */
package com.sap.components.controls.abapeditor.lexer;

import com.sap.components.controls.abapeditor.lexer.token.AbapEditorToken;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokenI;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokens;
import com.sap.components.controls.abapeditor.lexer.token.AbapEditorTokensI;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryE;
import com.sap.components.controls.abapeditor.lexer.token.TokenCategoryGetterI;
import com.sap.rnd.rndrt.Token;

import java.util.ArrayList;
import java.util.List;

public final class AbapEditorLexer implements AbapEditorLexerI
{
    private AbapEditorParserI mParser;
    private TokenCategoryGetterI mCategoryGetter;
    
    public AbapEditorLexer(AbapEditorParserI aParser, TokenCategoryGetterI aCategoryGetter)
    {
        mParser = aParser;
        mCategoryGetter = aCategoryGetter;
    }
    
    @Override
    public AbapEditorTokensI parse(String aText)
    {
        List<AbapEditorTokenI> tokens = new ArrayList<AbapEditorTokenI>();
        // A null text skips parsing and yields an empty collection, so callers never receive null.
        if (aText == null)
        {
            return new AbapEditorTokens(tokens);
        }
        List<Token> tokenList = mParser.parseSource(aText);
        for (Token rndToken : tokenList)
        {
            // The category is looked up separately for each token.
            TokenCategoryE category = mCategoryGetter.get(rndToken);
            AbapEditorToken token = new AbapEditorToken(category, rndToken.m_lexem, rndToken.getOffset(), rndToken.getLength()); 
            tokens.add(token);
        }
        return new AbapEditorTokens(tokens);
    }
}
