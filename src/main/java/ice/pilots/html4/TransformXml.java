/*
 * Renders a DDocument's element tree as a self-contained HTML page that shows the markup as
 * styled, indented tags. toHtml writes the stylesheet and a toggleDisplay script, then hands the
 * document's first child to appendElement. appendElement recurses depth first through element
 * children, appending into one shared buffer. Elements with child elements get a link and a div
 * whose ids share an address, so the script can collapse and expand them; elements without child
 * elements are written on one line.
 */
package ice.pilots.html4;

import org.w3c.dom.Attr;
import org.w3c.dom.NamedNodeMap;

public class TransformXml
{
	public static String toHtml(DDocument jsrcMLDocument)
	{
		StringBuffer sb = new StringBuffer();
		
		sb.append("<html>");
		
		sb.append("<head>");
		sb.append("<style>");
		sb.append("body {font-family: Arial; font-size: 11pt;}");
		sb.append("div {margin-left: 1ex;}");
		sb.append("div.deepest {margin-left: 3ex;}");
		sb.append(".lt, .gt, .quote {color: blue;}");
		sb.append(".node_name, .attr_name {color: brown;}");
		sb.append(".node_text, .attr_value {font-weight: bold;}");
		sb.append("a:link {text-decoration: none}");
		sb.append("a:visited {text-decoration: none}");
		sb.append("a:active {text-decoration: none}");
		sb.append("</style>");
		sb.append("<script language=\"JavaScript\">");
		// Hides or shows the div whose id is "div" plus the address, and swaps the link text
		// between "-" and "+"; the ids written by appendElement must use the same address.
		sb.append("function toggleDisplay(idNum)");
		sb.append("{");
		sb.append("var divStyle = document.getElementById(\"div\" + idNum).style;");
		sb.append("divStyle.display = divStyle.display == \"none\" ? \"block\" : \"none\";");
		sb.append("var lnkTextNode = document.getElementById(\"lnk\" + idNum).firstChild;");
		sb.append("lnkTextNode.nodeValue = lnkTextNode.nodeValue == \"-\" ? \"+\" : \"-\";");
		sb.append("}");
		sb.append("</script>");
		sb.append("</head>");
		
		sb.append("<body>");
		
		// The root starts at level 1 with index 1, so its address begins with "1.1.".
		appendElement((DElement)jsrcMLDocument.getFirstChild(), 1, sb, 1);
		
		sb.append("</body>");
		sb.append("</html>");
		
		return sb.toString();
	}
	
	private static void appendElement(DElement element, int level, StringBuffer sb, int level_index)
	{
		// One space per nesting level, so a child at level 3 is prefixed with three spaces.
		StringBuffer tabSb = new StringBuffer();
        for (int i = 0 ; i < level ; i++)
            tabSb.append(" ");
		
		String tabs = tabSb.toString();
		
		String nodeName = escapeHtml(element.getNodeName());
		String attrs = "";
		NamedNodeMap attributes = element.getAttributes();
		// Each attribute becomes a leading space plus name, =", value and closing-quote spans,
		// with the name and value escaped.
		for (int i =0; i < attributes.getLength(); i++)
		{
			Attr attr = (Attr)attributes.item(i);
			attrs += " <span class=\"attr_name\">" + escapeHtml(attr.getName()) + "</span>" +
					"<span class=\"quote\">" + "=\"" + "</span>" +
					"<span class=\"attr_value\">" + escapeHtml(attr.getValue()) + "</span>" +
					"<span class=\"quote\">" + "\"" + "</span>";
		}
		// determine if there are any child elements
		boolean isDeepest = true;
		for (DNode childNode = (DNode)element.getFirstChild(); childNode != null; childNode = (DNode)childNode.getNextSibling())
		{
			if (childNode instanceof DElement)
			{
				isDeepest = false;
				break;
			}
		}
		if (!isDeepest) {
			// Level plus the 1-based position among element siblings, then the current output
			// length, which no other element shares. For example, the second element child of
			// the root gets "2.2." followed by that length.
			String addr = level + "." + level_index + "." + sb.length();
			sb.append(tabs + "<div><a id=\"lnk" + addr + "\" href=\"javascript:toggleDisplay('" + addr + "')\" style=\"font-family: monospace;\">-</a> <span class=\"lt\">&lt;</span>" +
					"<span class=\"node_name\">" + nodeName + "</span>" +
					attrs +
					"<span class=\"gt\">&gt;</span>" +
					"<div id=\"div" + addr + "\">");
		} else {
			sb.append(tabs + "<div class=\"deepest\"><span class=\"lt\">&lt;</span>" +
					"<span class=\"node_name\">" + nodeName + "</span>" +
					attrs + 
					"<span class=\"gt\">&gt;</span>");
		}
		
		// Counts element children only, so text nodes between them don't shift the positions; the
		// first element child gets index 1.
		int child_level_index	= 0;
		for (DNode childNode = (DNode)element.getFirstChild(); childNode != null; childNode = (DNode)childNode.getNextSibling())
		{
			if (childNode instanceof DElement)
			{
				appendElement((DElement)childNode, level + 1, sb, ++child_level_index);
			} else if (childNode instanceof DTextNode) {
				// Whitespace-only text is skipped. Inside an element that has element children,
				// text gets its own deepest div so it indents like a child.
				if (childNode.getNodeValue().trim().length() != 0) {
					if (!isDeepest) sb.append("<div class=\"deepest\">");
					sb.append("<span class=\"node_text\">" + escapeHtml(String.valueOf(childNode)) + "</span>");
					if (!isDeepest) sb.append("</div>");
				}
			}
		}
		
		if (!isDeepest) {
			// The closing tag sits in its own div; the three closes then end that div, the
			// collapsible div and the outer div opened above.
			sb.append("<div>");
			sb.append(tabs +
					"<span class=\"lt\">&lt;/</span>" +
					"<span class=\"node_name\">" + nodeName + "</span>" +
					"<span class=\"gt\">&gt;</span>");
			sb.append("</div></div></div>");
		} else {
			// A leaf's closing tag follows its text on the same line, then its single div is
			// closed.
			sb.append("<span class=\"lt\">&lt;/</span>" +
					"<span class=\"node_name\">" + nodeName + "</span>" +
					"<span class=\"gt\">&gt;</span>");
			sb.append("</div>");
		}
	}
	
	/**
	 * Escapes the five markup characters so names, values and text can't open tags or end a quoted
	 * attribute. For example, "a<b" becomes "a&lt;b". Null input returns null.
	 */
	private static String escapeHtml(String s)
	{
		if (s == null)
			return null;
		StringBuffer out = new StringBuffer(s.length());
		for (int i = 0; i < s.length(); i++)
		{
			char c = s.charAt(i);
			switch (c)
			{
				case '&': out.append("&amp;"); break;
				case '<': out.append("&lt;"); break;
				case '>': out.append("&gt;"); break;
				case '"': out.append("&quot;"); break;
				case '\'': out.append("&#39;"); break;
				default: out.append(c);
			}
		}
		return out.toString();
	}
}
