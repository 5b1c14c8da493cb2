/*
 * Wraps one token list for lookup by text offset, by offset range, by neighbor and by keyword
 * category. The constructor records each token's list position in a hash map and collects keyword
 * tokens once, so getNext and getPrevious find a token through equals and hashCode rather than by
 * scanning. After destroy all three structures are null: get and the neighbor lookups return null,
 * getFrom returns an empty list, and getAll and getAllKeywords return null.
 */
package com.sap.components.controls.abapeditor.lexer.token;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A representation of the token-cache, used to access the tokens. 
 */
public class AbapEditorTokens implements AbapEditorTokensI {

    /**
     * Holds the list passed to the constructor itself; null if null was passed or after destroy.
     */
    private List<AbapEditorTokenI> mTokenList = null;
    private List<AbapEditorTokenI> mKeywordList = null;
    /**
     * Maps each token to its list position; tokens that are equal share one entry, which holds the
     * last position written.
     */
    private Map<AbapEditorTokenI, Integer> mTokenIndex = null;

    public AbapEditorTokens(List<AbapEditorTokenI> tokenList) {
        mTokenList = tokenList;
        mKeywordList = new ArrayList<>();
        mTokenIndex = new HashMap<>();

        if (tokenList != null) {
            for (int i = 0; i < tokenList.size(); i++) {
                AbapEditorTokenI token = tokenList.get(i);
                mTokenIndex.put(token, i);
                // Maybe, plain and strict keywords all map to keyword in TokenCategoryE.get, so
                // all three land here, in list order.
                if (token.getCategory().equals(TokenCategoryE.keyword)) {
                    mKeywordList.add(token);
                }
            }
        }
    }

    /**
     * destroy this instance
     */
    @Override
    public void destroy() {
        if (mTokenList != null) {
            for (AbapEditorTokenI token : mTokenList) {
                token.destroy();
            }
        }

        mTokenList = null;
        mKeywordList = null;
        mTokenIndex = null;
    }

    /**
     * get a token that is at offset "position"
     */
    @Override
    public AbapEditorTokenI get(int position) {
        if (mTokenList == null) {
            return null;
        }

        for (AbapEditorTokenI token : mTokenList) {
            // End offset is exclusive: a token with offset 10 and end offset 14 matches positions
            // 10 to 13. The scan is linear and returns the first match.
            if ((position >= token.getOffset()) && (position <= token.getEndOffset() - 1)) {
                return token;
            }
        }
        return null;
    }

    /**
     * get all tokens
     */
    @Override
    public List<AbapEditorTokenI> getAll() {
        return mTokenList;
    }

    /**
     * get all tokens with category keyword
     */
    @Override
    public List<AbapEditorTokenI> getAllKeywords() {
        return mKeywordList;
    }

    /**
     * get all tokens that are between startOffet and endOffset
     */
    @Override
    public List<AbapEditorTokenI> getFrom(int startOffset, int endOffset) {
        List<AbapEditorTokenI> list = new ArrayList<>();

        if (mTokenList != null) {

            for (AbapEditorTokenI token : mTokenList) {
                // Overlap test with endOffset inclusive and token end exclusive: for range 5 to 8,
                // a token 8..12 is included (8 <= 8, 12 > 5), a token 2..5 is not (5 > 5 fails).
                if (token.getOffset() <= endOffset && token.getEndOffset() > startOffset) {
                    list.add(token);
                }
            }
        }
        return list;
    }

    /**
     * get the token behind the token that is passed
     */
    @Override
    public AbapEditorTokenI getNext(AbapEditorTokenI token) {
        if (mTokenList == null) {
            return null;
        }

        Integer index = mTokenIndex.get(token);
        // A token not in the index, or the last token, yields null.
        if ((index != null) && (index < mTokenList.size() - 1)) {
            return mTokenList.get(index + 1);
        }

        return null;
    }

    /**
     * get the token before the token that is passed
     */
    @Override
    public AbapEditorTokenI getPrevious(AbapEditorTokenI token) {
        if (mTokenList == null) {
            return null;
        }

        Integer index = mTokenIndex.get(token);
        if ((index != null) && (index > 0)) {
            return mTokenList.get(index - 1);
        }

        return null;
    }

}
