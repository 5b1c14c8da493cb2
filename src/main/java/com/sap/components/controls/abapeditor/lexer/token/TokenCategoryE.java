/*
 * Lists the editor's token categories and maps the RnD runtime categories onto them.
 */
package com.sap.components.controls.abapeditor.lexer.token;

import com.sap.rnd.rndrt.Category;

/**
 * Enumeration of token categories.
 */
public enum TokenCategoryE {

    undefined,
    identifier,
    operator,
    tokenOperator,
    whiteSpace,
    comment,
    literal,
    keyword,
    numeric,
    syntaxError;

    /**
     * Category must not be null, since equals is called on it. Three keyword kinds collapse to
     * keyword, and any category not tested yields undefined; syntaxError is never returned here,
     * only by TokenCategoryGetter.
     */
    public static TokenCategoryE get(Category category) {
    	if(category.equals(Category.CAT_IDENTIFIER))
    		return identifier;
    	else if(category.equals(Category.CAT_OPERATOR))
    		return operator;
    	else if(category.equals(Category.CAT_TOKEN_OPERATOR))
    		return tokenOperator;
    	else if(category.equals(Category.CAT_WS))
    		return whiteSpace;
    	else if(category.equals(Category.CAT_COMMENT))
    		return comment;
    	else if(category.equals(Category.CAT_LITERAL))
    		return literal;
    	else if(category.equals(Category.CAT_MAYBE_KEYWORD) || category.equals(Category.CAT_KEYWORD) || category.equals(Category.CAT_STRICT_KEYWORD))
    		return keyword;
    	else if(category.equals(Category.CAT_NUMERICAL_LITERAL))
    		return numeric;
    	else
    		return undefined;
    }
}
