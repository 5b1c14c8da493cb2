/*
 * Writes a SystemListModel tree to an XML file encoded as UTF-8. saveTreeStucture builds the root
 * and the Connections element from the model's root, then addChildren walks the children
 * depth-first. Folder nodes become nested Node elements and every other element becomes an Item.
 * The win flag selects the Windows form: the root gets the url set by setWinConTree, and memos
 * become Memo child elements with CRLF line ends instead of description attributes.
 */
package com.sap.platin.base.logon.util;

import com.sap.xml.XMLNode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

/**
 * Writes a connection tree as XML: &lt;SAPTREE&gt;&lt;Nodes&gt;&lt;Connections&gt; with Node
 * (name, uuid, expanded) and Item (name, uuid, description) elements; the Windows form refers
 * to its file by the url attribute.
 */
public class SLXMLReaderWriter {

  private final SystemListModel mModel;
  private String mWinConTree;

  public SLXMLReaderWriter(SystemListModel model) {
    mModel = model;
  }

  /**
   * @param url location of the tree written in the Windows form
   */
  public void setWinConTree(String url) {
    mWinConTree = url;
  }

  public void saveTreeStucture(File file, boolean win) throws IOException {
    XMLNode root = new XMLNode("SAPTREE");
    root.setAttribute("version", mModel.getVersion());
    // The url attribute is written only when the Windows form is requested and setWinConTree was
    // given a non-null value.
    if (win && mWinConTree != null) {
      root.setAttribute("url", mWinConTree);
    }
    XMLNode nodes = new XMLNode("Nodes");
    root.add(nodes);
    SystemListElement conRoot = mModel.getConnectionRoot();
    XMLNode connections = new XMLNode("Connections");
    connections.setAttribute("uuid", conRoot.getUUID().toString());
    connections.setAttribute("name", conRoot.getName());
    nodes.add(connections);
    addChildren(connections, conRoot, win);
    // The charset is named explicitly so the output is UTF-8 whatever the platform default; the
    // finally closes the file even when dump or write throws.
    Writer out = new OutputStreamWriter(new FileOutputStream(file), "UTF-8");
    try {
      out.write(root.dump(true, true));
    } finally {
      out.close();
    }
  }

  private void addChildren(XMLNode xml, SystemListElement element, boolean win) {
    for (SystemListElement child : element.getChildren()) {
      XMLNode childXML;
      // Only Node elements recurse; Item and Link elements are both written as Item, and any
      // children they hold are not written.
      if (child.getType() == SystemListElement.ElementType.Node) {
        childXML = new XMLNode("Node");
        childXML.setAttribute("name", child.getName());
        childXML.setAttribute("uuid", child.getUUID().toString());
        // expanded is written only when true, so a missing attribute means collapsed.
        if (child.isExpanded()) {
          childXML.setAttribute("expanded", "true");
        }
        addChildren(childXML, child, win);
      } else {
        childXML = new XMLNode("Item");
        childXML.setAttribute("name", child.getName());
        childXML.setAttribute("uuid", child.getUUID().toString());
        if (child.getMemo() != null) {
          if (win) {
            XMLNode memo = new XMLNode("Memo");
            // replaceAll reads "\n" as a pattern for one LF, so "a\nb" becomes "a\r\nb" before it
            // is escaped.
            memo.setValue(XMLNode.escape(child.getMemo().replaceAll("\n", "\r\n")));
            childXML.add(memo);
          } else {
            childXML.setAttribute("description", child.getMemo());
          }
        }
      }
      xml.add(childXML);
    }
  }
}
