/*
 * Stores a token's category, text, offset and length as a value object. Equality and hashing use
 * all four fields, and the end offset is derived from offset and length. destroy clears the text
 * and category, but the offsets stay readable.
 */
package com.sap.components.controls.abapeditor.lexer.token;

import java.util.Objects;

/**
 * A token of the editor text: category, text, offset and length. The end-of-file token has an
 * empty text.
 */
public class AbapEditorToken implements AbapEditorTokenI {
	private TokenCategoryE mCategory;
	private String mText;
	private int mOffset;
	private int mLength;

	public AbapEditorToken(TokenCategoryE category, String text, int offset, int length) {
		mCategory = category;
		mText = text;
		mOffset = offset;
		mLength = length;
	}

	@Override
	public int getOffset() {
		return mOffset;
	}

	@Override
	public int getEndOffset() {
		// Offset 10 with length 4 gives 14, one past the token's last character.
		return mOffset + mLength;
	}

	@Override
	public int getLength() {
		return mLength;
	}

	@Override
	public TokenCategoryE getCategory() {
		return mCategory;
	}

	@Override
	public String getText() {
		return mText;
	}

	@Override
	public boolean equals(Object object) {
		if (this == object) {
			return true;
		}
		if (!(object instanceof AbapEditorToken)) {
			return false;
		}
		AbapEditorToken other = (AbapEditorToken) object;
		// The text is compared with Objects.equals, so tokens whose text is null, as after
		// destroy, still compare without throwing.
		return mOffset == other.mOffset && mLength == other.mLength && mCategory == other.mCategory
				&& Objects.equals(mText, other.mText);
	}

	@Override
	public int hashCode() {
		return Objects.hash(mOffset, mLength, mCategory, mText);
	}

	@Override
	public void destroy() {
		mText = null;
		mCategory = null;
	}

	@Override
	public boolean isEndOfFile() {
		// A zero-length token counts as end of file only when its text is null or empty, which
		// also holds after destroy.
		return mLength == 0 && (mText == null || mText.isEmpty());
	}
}
