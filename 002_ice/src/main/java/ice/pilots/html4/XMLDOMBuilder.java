/*
 * Builds a DOM tree in a DDocument from lexer callbacks. Attribute pairs arrive through
 * elementAttribute before their element and wait in two parallel vectors. startElement creates the
 * element, attaches it under currentParent (or the document when there is none), applies and
 * clears the buffered attributes, then makes the element the new parent. endElement climbs back to
 * the parent node, and the text callbacks append text nodes to the current node.
 */
package ice.pilots.html4;

import ice.dombase.LexBase;

import java.util.Vector;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.Text;

public class XMLDOMBuilder implements LexCallback
{
	private DDocument document;
	private Node currentParent;
    private boolean elementStarted;
    /**
     * Parallel to attributeValues: index i in both holds one attribute of the element still to
     * come, so the two are always added and cleared together.
     */
    private Vector attributeNames = new Vector();
    private Vector attributeValues = new Vector();
	
	public XMLDOMBuilder(DDocument document)
	{
		this.document = document;
	}

	public void progress(int currPoint, ProgressDetail detail)
	{
	}
	
	public void cdataBody(char[] value, int offset, int length)
	{
		String text = new String(value, offset, length);
		// Trims the body and drops it when only whitespace remains, so no empty text nodes are
		// stored.
		text = text.trim();
		if (text.length() == 0)
			return;
		
		Text textNode = document.createTextNode(text);
		currentParent.appendChild(textNode);
	}

	public void documentCharset(String charset)
	{
        document.setDefaultCharset(charset);
	}

	public void elementAttribute(
		char[] value,
		int attributeOffset,
		int attributeLength,
		int valueOffset,
		int valueLength,
		int terminator)
	{
        attributeNames.addElement(new String(value, attributeOffset, attributeLength));
        attributeValues.addElement(new String(value, valueOffset, valueLength));
	}

	public void endDocument()
	{
	}

	public void endElement(
		LexBase lexBase,
		char[] value,
		int offset,
		int length,
		int terminator)
	{
		// Before any element has started there is nothing to climb from. For the root,
		// getParentNode gives the document, so later top-level text fails the instanceof check in
		// textCharacters.
		if (!elementStarted)
			return;
		
        currentParent = currentParent.getParentNode();
	}

	public boolean isStopRequested()
	{
		return false;
	}

	public void startDocument()
	{
		elementStarted = false;
	}

	public void startElement(
		LexBase lexBase,
		char[] value,
		int offset,
		int length,
		int terminator,
		boolean hasBody)
	{
        String elementName = new String(value, offset, length);

        // the XML declaration is not an element; drop its attributes
        if (elementName.equals("?xml"))
        {
            attributeNames.clear();
            attributeValues.clear();
            return;
        }

        // Marks that a real element has been seen; endElement and textCharacters do nothing until
        // then.
        if (!elementStarted)
        {
            elementStarted = true;
        }

        Element element = document.createElement(elementName);
        
        if (currentParent == null)
            document.appendChild(element);
        else
            currentParent.appendChild(element);
            
        int attributeCount = attributeNames.size();
        for (int i = 0; i < attributeCount; i++)
        {
            element.setAttribute((String)attributeNames.elementAt(i), (String)attributeValues.elementAt(i));
        }

		attributeNames.clear();
		attributeValues.clear();
		
		currentParent = element;
	}

	public void textCharacters(char[] value, int offset, int length)
	{
		if (!elementStarted || !(currentParent instanceof Element))
			return;

		String text = new String(value, offset, length);
		Text textNode = document.createTextNode(text);
		currentParent.appendChild(textNode);
	}
}
