// Stand-in for the outside MathML library WebEQ (no registry serves it): the MathML parser. This stand-in
// keeps the character content of the MathML elements (identifiers, numbers, operators) in order,
// as one line of text.
package webeq.parser.mathml;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Node;
import org.xml.sax.InputSource;

import webeq.app.Equation;
import webeq.parser.Parser;
import webeq.util.ErrorHandler;

public class mathml extends Parser {

    @Override
    public void parse(String text, String encoding, Equation root, ErrorHandler errorHandler) {
        try {
            Node doc = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new InputSource(new StringReader(text)));
            StringBuilder sb = new StringBuilder();
            collect(doc, sb);
            root.setText(sb.toString().trim());
        } catch (Exception e) {
            errorHandler.addError(e.getMessage());
            root.setText("");
        }
    }

    private static void collect(Node node, StringBuilder sb) {
        for (Node n = node.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n.getNodeType() == Node.TEXT_NODE) {
                String t = n.getNodeValue().trim();
                if (!t.isEmpty()) {
                    sb.append(t).append(' ');
                }
            } else {
                collect(n, sb);
            }
        }
    }
}
