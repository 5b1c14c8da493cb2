package com.sap.components.controls.abapeditor.template;

import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * Parses templates file.
 */
public class TemplatesParser implements TemplatesParserI  {
  
  //////////////////////////////////////////////////////////////////////////////
  // CONSTANTS
  //////////////////////////////////////////////////////////////////////////////
  
  /**
   * Name of the XML node that contains the templates.
   */
  private static final String kTemplatesTag = "EXPANDS";
  
  /**
   * Name of the XML attribute that contains the templates keys.
   */
  private static final String kTemplateAttribute = "key";
  
  /**
   * Name of the XML node that contains the template's description.
   */
  private static final String kDescriptionTag = "Descr";
  
  /**
   * Name of the XML node that contains the template's source code.
   */
  private static final String kSourceCodeTag = "Text";
  
  //////////////////////////////////////////////////////////////////////////////
  // FIELDS
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Used to get the file to parse.
   */
  private TemplatesFileLoaderI mFileLoader;
  
  //////////////////////////////////////////////////////////////////////////////
  // METHODS
  //////////////////////////////////////////////////////////////////////////////

  /**
   * Constructor.
   * @param fileLoader used to get the file to parse
   */
  public TemplatesParser(TemplatesFileLoaderI fileLoader) {
    this.mFileLoader = fileLoader;
  }
   
  /**
   * Only the first top-level EXPANDS node is used; any later one is ignored. With no such node, or
   * with a file that could not be read, the result is an empty map.
   */
  @Override
  public Map<String, TemplateI> parse() {
    List<XMLNode> children = this.getNodes();
    for (XMLNode child : children) {
      if (child.getName().equals(TemplatesParser.kTemplatesTag)) {
        return this.make(java.util.Collections.list(child.getChildren()));
      } 
    }
    return new HashMap<>();
  }
  
  /**
   * Reads and parses the templates file.
   * @return a list containing the nodes
   */
  private List<XMLNode> getNodes() {
    XMLNode node = null;
    try {
      // Any exception while loading or parsing is traced and turned into an empty list, so a
      // broken file shows up as no templates rather than an error.
      node = XMLNode.parseFrom(this.mFileLoader.load(), 0);
      return Collections.list(node.getChildren());
    } catch (Exception e) {
      T.raceError("[ERROR] TemplatesParser.getNodes(): error parsing templates file: ", e);
      return new ArrayList<>();
    }
  }
  
  /**
   * Transforms from node to template hash map entry.
   * @param nodes list of nodes
   * @return a key-template map
   */
  private Map<String, TemplateI> make(List<XMLNode> nodes)  {
    // A TreeMap keeps the entries sorted by key, so templates are listed alphabetically. If two
    // entries share a key, the last one wins.
    Map<String, TemplateI> map = new TreeMap<>();
    for (XMLNode node : nodes) {
      String shortcut = node.getAttribute(TemplatesParser.kTemplateAttribute);
      XMLNode child = node.getChildByName(TemplatesParser.kDescriptionTag);
      // An entry missing either its Descr or its Text child is skipped entirely, even if the other
      // child is present.
      if (child == null) {
        continue;
      }
      String description = child.getValue();
      child = node.getChildByName(TemplatesParser.kSourceCodeTag);
      if (child == null) {
        continue;
      }
      String sourceCode = child.getValue();
      map.put(shortcut, new Template(shortcut, description, sourceCode));
    }
    return map;
  }  
}
