/*
 * Holds the document, frame name and form element stored for one form action, and turns that
 * form's controls into a URL-encoded name=value string. getFormData walks the form's element
 * collection in order and hands each name and value to appendPostDataToOutput. That method escapes
 * the value and appends the pair plus '&' to a shared StringBuilder. getFormData then trims the
 * final '&'. cleanUp drops all three references, after which getFormData returns "".
 */
package com.sap.components.controls.html;

import com.sap.platin.trace.T;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.html.HTMLCollection;
import org.w3c.dom.html.HTMLFormElement;
import org.w3c.dom.html.HTMLInputElement;
import org.w3c.dom.html.HTMLSelectElement;
import org.w3c.dom.html.HTMLTextAreaElement;

public class PostDataHandlerInfo
{
    private Document mDocument;
    private String   mFrameName;
    private HTMLFormElement mFORMElement;

    public PostDataHandlerInfo(Document theDoc, String inFrameName, HTMLFormElement fORM)
    {
        mDocument = theDoc;
        mFrameName = inFrameName;
        mFORMElement = fORM;
    }

    public Document getDocument()
    {
        return mDocument;
    }

    public String getFrameName()
    {
        return mFrameName;
    }

    public HTMLFormElement getFORMElement()
    {
        return mFORMElement;
    }

    /**
     * Builds the encoded form data of all select, input and textarea elements of the form.
     *
     * @return the encoded data, "" if there is no form, null if no data was collected
     */
    public String getFormData()
    {
        // A missing form gives an empty string, while a form with no usable controls gives null,
        // so callers can tell the two cases apart.
        if (mFORMElement == null)
        {
            return "";
        }

        StringBuilder sb = new StringBuilder();

        HTMLCollection col = mFORMElement.getElements();
        // z is the last index; an empty collection gives z = -1, so the loop is skipped and the
        // method returns null.
        int            z = col.getLength() - 1;

        for (int i = 0; i <= z; i++)
        {
            Node n = col.item(i);

            // Nodes that are none of the three handled types add nothing to the output.
            if (n instanceof HTMLSelectElement)
            {
                HTMLSelectElement select = (HTMLSelectElement)n;

                appendPostDataToOutput(sb, select.getName(), select.getValue());
            }
            else if (n instanceof HTMLInputElement)
            {
                HTMLInputElement select = (HTMLInputElement)n;
                String   _value = select.getValue();
                String   _type = select.getType();

                if ("radio".equals(_type) && !select.getChecked())
                {
                    // only the selected option of a radio group is sent
                    continue;
                }

                // An unchecked checkbox is still sent, with an empty value: a box opt with value
                // on gives opt=on when checked and opt= when not.
                if ("checkbox".equals(_type))
                {
                    _value = select.getChecked() ? _value : "";
                }

                appendPostDataToOutput(sb, select.getName(), _value);
            }
            else if (n instanceof HTMLTextAreaElement)
            {
                HTMLTextAreaElement select = (HTMLTextAreaElement)n;

                appendPostDataToOutput(sb, select.getName(), select.getValue());
            }
        }

        // Example: a text input a holding 1 followed by an unchecked checkbox b builds a=1&b=&,
        // which is returned as a=1&b=.
        String result = sb.toString();

        // drop the trailing '&'
        return result.length() > 0 ? result.substring(0, result.length() - 1) : null;
    }

    /**
     * Adds encoded content to the output
     * @param key The key to append
     * @param value The value to append
     */
    private void appendPostDataToOutput(StringBuilder output, String key, String value)
    {
        // The message string is only built when the check for the HTML2 trace key returns true.
        if (T.race("HTML2"))
        {
            T.race("HTML2", "Append data to OUTPUT: key=" + key + ", value='" + value + "'");
        }

        // A control with a null name adds nothing, not even the '&'; a null value still yields
        // key= followed by '&'.
        if (key != null)
        {
            output.append(key);
            output.append("=");

            if (value != null)
            {
                for (int i = 0; i < value.length(); i++)
                {
                    char  c = value.charAt(i);
                    int z;

                    // Five characters get fixed escapes; '&', '=', '+' and '%' would otherwise act
                    // as separators, spaces or escapes in the result, so a&b=c is written as
                    // a%26b%3Dc.
                    switch (c)
                    {
                        case '!' :
                            output.append("%21");

                            break;

                        case '=' :
                            output.append("%3D");

                            break;

                        case '%' :
                            output.append("%25");

                            break;

                        case '+' :
                            output.append("%2B");

                            break;

                        case '&' :
                            output.append("%26");

                            break;
                        default:
                          // The letter-type check comes first, so OTHER_LETTER characters are
                          // encoded even if the block check would keep them. They are escaped as
                          // UTF-8 bytes.
                          if (Character.isHighSurrogate(c) && i + 1 < value.length()
                              && Character.isLowSurrogate(value.charAt(i + 1)))
                          {
                            // a surrogate pair is encoded as one character
                            output.append(URLEncoder.encode(value.substring(i, i + 2), StandardCharsets.UTF_8));
                            // Skips the low surrogate, which the two-character encode above has
                            // already written.
                            i++;
                            break;
                          }
                          // Example: é is a lowercase letter in the Latin-1 Supplement block, so
                          // it reaches the block test and is written as %C3%A9, while a space or
                          // '#' is Basic Latin and is copied unescaped.
                          z = Character.getType(c);
                          if (z == Character.OTHER_LETTER)
                          {
                            // other letters are always encoded
                            output.append(URLEncoder.encode(String.valueOf(c), StandardCharsets.UTF_8));
                          }
                          else
                          {
                            if (Character.UnicodeBlock.of(c) == Character.UnicodeBlock.BASIC_LATIN)
                            {
                              // basic latin characters are kept as they are
                              output.append(c);
                            }
                            else
                            {
                              // encode national characters
                              output.append(URLEncoder.encode(String.valueOf(c), StandardCharsets.UTF_8));
                            }
                          }
                          break;
                    }
                }
            }

            // Each written pair ends with '&', and getFormData strips it from the last one.
            output.append("&");
        }
    }

    /**
     * Afterwards the getters return null and getFormData returns "".
     */
    public void cleanUp()
    {
        mDocument = null;
        mFrameName = null;
        mFORMElement = null;
    }
}
