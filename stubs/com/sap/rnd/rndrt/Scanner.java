/*
 * Stand-in for the grammar-driven parser runtime (com.sap.rnd.rndrt) that the code editor runs on
 * grammar byte code sent by the back end. That runtime and its byte-code format are not part of
 * this project; this plain replacement only scans ABAP source into categorised tokens (keyword,
 * identifier, comment, literal, number, operator) and marks unterminated literals as erroneous.
 * It carries only the members the editor calls.
 */
package com.sap.rnd.rndrt;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Scans ABAP source into tokens. Blanks and line breaks give no tokens; the input ends with an
 * end-of-file token (empty lexeme, {@link Token#NUM_EOF}).
 */
public class Scanner {
	private final Set<String> mKeywords;
	private List<Token> mInput = new ArrayList<>();
	private int mPosition = 0;

	public Scanner(IByteCode byteCode) {
		mKeywords = byteCode.getKeywords();
	}

	/** @return the tokens of the last scanned source */
	public List<Token> getInput() {
		return mInput;
	}

	/** @return the number of the current token */
	public int getActualNUMID() {
		return mPosition < mInput.size() ? mInput.get(mPosition).m_num : Token.NUM_EOF;
	}

	/** @return a copy of the scanner state (the current token index) */
	public Object getStateCopy() {
		return Integer.valueOf(mPosition);
	}

	public int getPosition() {
		return mPosition;
	}

	public void setPosition(int position) {
		mPosition = position;
	}

	/** Scans the source; afterwards the current token is the first one. */
	public void scan(String source) {
		List<Token> tokens = new ArrayList<>();
		int length = source.length();
		int i = 0;
		while (i < length) {
			char c = source.charAt(i);
			int start = i;
			boolean lineStart = (i == 0) || source.charAt(i - 1) == '\n' || source.charAt(i - 1) == '\r';
			if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
				i++;
				continue;
			}
			if ((c == '*' && lineStart) || c == '"') {
				i = endOfLine(source, i);
				tokens.add(new Token(Token.NUM_OTHER, source.substring(start, i), Category.CAT_COMMENT, start));
			} else if (c == '\'' || c == '`' || c == '|') {
				i = endOfLiteral(source, i, c);
				Token token = new Token(Token.NUM_OTHER, source.substring(start, Math.abs(i)), Category.CAT_LITERAL, start);
				if (i < 0) {
					token.m_err_state = ErrorState.Erroneous;
					i = -i;
				}
				tokens.add(token);
			} else if (Character.isDigit(c)) {
				while (i < length && Character.isDigit(source.charAt(i))) {
					i++;
				}
				tokens.add(new Token(Token.NUM_OTHER, source.substring(start, i), Category.CAT_NUMERICAL_LITERAL, start));
			} else if (isWordStart(c)) {
				i++;
				while (i < length && (isWordPart(source.charAt(i))
						|| (source.charAt(i) == '-' && i + 1 < length && isWordPart(source.charAt(i + 1))))) {
					i++;
				}
				String word = source.substring(start, i);
				Category category = mKeywords.contains(word.toUpperCase()) ? Category.CAT_KEYWORD : Category.CAT_IDENTIFIER;
				tokens.add(new Token(Token.NUM_OTHER, word, category, start));
			} else if (c == '.') {
				i++;
				tokens.add(new Token(Token.NUM_PERIOD, ".", Category.CAT_TOKEN_OPERATOR, start));
			} else if (c == ',' || c == ':') {
				i++;
				tokens.add(new Token(Token.NUM_OTHER, String.valueOf(c), Category.CAT_TOKEN_OPERATOR, start));
			} else {
				i++;
				if (i < length && (source.startsWith("->", start) || source.startsWith("=>", start)
						|| source.startsWith("<=", start) || source.startsWith(">=", start)
						|| source.startsWith("<>", start) || source.startsWith("?=", start))) {
					i++;
				}
				tokens.add(new Token(Token.NUM_OTHER, source.substring(start, i), Category.CAT_OPERATOR, start));
			}
		}
		tokens.add(new Token(Token.NUM_EOF, "", Category.CAT_WS, length));
		mInput = tokens;
		mPosition = 0;
	}

	private static boolean isWordStart(char c) {
		return Character.isLetter(c) || c == '_' || c == '%' || c == '$';
	}

	private static boolean isWordPart(char c) {
		return Character.isLetterOrDigit(c) || c == '_' || c == '/' || c == '%' || c == '$' || c == '~';
	}

	private static int endOfLine(String source, int i) {
		while (i < source.length() && source.charAt(i) != '\n' && source.charAt(i) != '\r') {
			i++;
		}
		return i;
	}

	/**
	 * @return the offset after the closing quote; the negated end of line when the literal is not
	 *         closed on its line (a doubled quote stands for the quote itself)
	 */
	private static int endOfLiteral(String source, int i, char quote) {
		i++;
		while (i < source.length()) {
			char c = source.charAt(i);
			if (c == '\n' || c == '\r') {
				return -i;
			}
			if (c == quote) {
				if (quote != '|' && i + 1 < source.length() && source.charAt(i + 1) == quote) {
					i += 2;
					continue;
				}
				return i + 1;
			}
			if (quote == '|' && c == '\\' && i + 1 < source.length()) {
				i++;
			}
			i++;
		}
		return -i;
	}
}
