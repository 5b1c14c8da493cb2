/*
 * Serializes an HTML form's controls into a URL-encoded key=value string joined by '&', and holds
 * the document, frame name and form that the data belongs to. getFormData walks the form's element
 * collection in order and passes each supported control's name and value to
 * appendPostDataToOutput. That method escapes the value one character at a time and ends every
 * pair with '&'. cleanUp drops all three references, after which getFormData returns the empty
 * string.
 */
package com.sap.components.controls.html;

import com.sap.platin.trace.T;

import java.net.URLEncoder;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLCollection;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLSelectElement;
import org.w3c.dom.html.HTMLTextAreaElement;

public class PostDataHandlerInfo {
    private Document mDocument;
    private String mFrameName;
    private HTMLFormElement mFORMElement;

    public PostDataHandlerInfo(final Document theDoc, final String inFrameName, final HTMLFormElement fORM) {
        mDocument = theDoc;
        mFrameName = inFrameName;
        mFORMElement = fORM;
    }

    public Document getDocument() {
        return mDocument;
    }

    public String getFrameName() {
        return mFrameName;
    }

    public HTMLFormElement getFORMElement() {
        return mFORMElement;
    }

    /**
     * Returns the empty string when no form is held and null when no control produced output.
     * Otherwise it returns the pairs with the last '&' removed. For example, a text field a="1!"
     * and an unchecked checkbox b build "a=1%21&b=&", which is trimmed to "a=1%21&b=". Elements
     * that are not select, input or textarea elements add nothing.
     */
    public String getFormData() {
        if (mFORMElement == null) {
            return "";
        }
        final StringBuilder sb = new StringBuilder();
        final HTMLCollection col = mFORMElement.getElements();
        final int count = col.getLength() - 1;
        for (int i = 0; i <= count; i++) {
            final Node n = col.item(i);
            if (n instanceof HTMLSelectElement) {
                final HTMLSelectElement select = (HTMLSelectElement) n;
                appendPostDataToOutput(sb, select.getName(), select.getValue());
            } else if (n instanceof HTMLInputElement) {
                final HTMLInputElement select = (HTMLInputElement) n;
                String _value = select.getValue();
                final String _type = select.getType();
                // An unchecked checkbox is still sent, with its name and an empty value.
                if ("checkbox".equals(_type)) {
                    _value = select.getChecked() ? _value : "";
                }
                // only the selected radio button of a group is sent via post
                if ("radio".equals(_type)) {
                    if (select.getChecked()) {
                        appendPostDataToOutput(sb, select.getName(), _value);
                    }
                } else {
                    appendPostDataToOutput(sb, select.getName(), _value);
                }
            } else if (n instanceof HTMLTextAreaElement) {
                final HTMLTextAreaElement select = (HTMLTextAreaElement) n;
                appendPostDataToOutput(sb, select.getName(), select.getValue());
            }
        }
        final String result = sb.toString();
        return result.length() > 0 ? result.substring(0, result.length() - 1) : null;
    }

    private void appendPostDataToOutput(final StringBuilder output, final String key, final String value) {
        if (T.race("HTML2")) {
            T.race("HTML2", "Append data to OUTPUT: key=" + key + ", value='" + value + "'");
        }
        // A control with a null name adds nothing, not even a separator. A null value still writes
        // "key=" followed by '&'.
        if (key != null) {
            output.append(key);
            output.append("=");
            if (value != null) {
                for (int i = 0; i < value.length(); i++) {
                    final char c = value.charAt(i);
                    switch (c) {
                        case '!':
                            output.append("%21");
                            break;
                        case '=':
                            // we don't want to change the structure ....
                            output.append("%3D");
                            break;
                        case '&':
                            // we don't want to change the structure ....
                            output.append("%26");
                            break;
                        case '+':
                            // URLDecoder.decode(..) on the receiving side turns '+' into a space,
                            // so '+' has to be encoded here
                            output.append("%2B");
                            break;
                        case '%':
                            // '%' must be encoded in the url, otherwise the 'type of url' check
                            // in abap will fail and throw an error
                            output.append("%25");
                            break;
                        default:
                            // A valid surrogate pair is encoded as one code point, and the loop
                            // skips its low half. A lone surrogate falls through to the
                            // single-char rules below.
                            if (Character.isHighSurrogate(c) && i + 1 < value.length()
                                    && Character.isLowSurrogate(value.charAt(i + 1))) {
                                // encode both halves of a surrogate pair together
                                output.append(URLEncoder.encode(value.substring(i, i + 2)));
                                i++;
                                break;
                            }
                            final int z = Character.getType(c);
                            // Letters with no case, such as CJK ideographs, are always
                            // percent-encoded. URLEncoder.encode(String) uses the platform default
                            // charset.
                            if (z == Character.OTHER_LETTER) {
                                output.append(URLEncoder.encode(String.valueOf(c)));
                            } else {
                                final Character.UnicodeBlock cUnicodeBlock = Character.UnicodeBlock.of(c);
                                // The remaining Basic Latin characters, including space, are
                                // copied unchanged, so "a b" stays "a b". Anything outside that
                                // block, such as 'é', goes through URLEncoder.
                                if (Character.UnicodeBlock.BASIC_LATIN.equals(cUnicodeBlock)) {
                                    output.append(c);
                                } else {
                                    // encode all other chars
                                    output.append(URLEncoder.encode(String.valueOf(c)));
                                }
                            }
                    }
                }
            }
            // Every written pair ends with '&', and getFormData strips the final one.
            output.append("&");
        }
    }

    /**
     * Releases the held references; afterwards every getter returns null.
     */
    public void cleanUp() {
        mDocument = null;
        mFrameName = null;
        mFORMElement = null;
    }
}
