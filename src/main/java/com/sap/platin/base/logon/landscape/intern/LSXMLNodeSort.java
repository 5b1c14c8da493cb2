/*
 * Parses XML into a tree of these nodes through LSXMLHandlerSort and XMLParser, and overrides the
 * attribute and child enumerations so that they come out in a fixed order. Attributes are sorted
 * alphabetically, and then the names listed in sortAttributes are moved to the front in list
 * order. Children are sorted by their name attribute, their uuid attribute or their element name,
 * and then the element names in sortNodeName are moved to the front. Each call builds a new local
 * array from the parent's enumeration, reorders it and wraps it in an ArrayEnum.
 */
package com.sap.platin.base.logon.landscape.intern;

import com.sap.xml.XMLNode;
import com.sap.xml.XMLParser;

import java.io.Reader;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Enumeration;

/** Parse XML into nodes whose attributes and children are enumerated in sorted order.
 */
public class LSXMLNodeSort extends XMLNode
{
  public LSXMLNodeSort(String name)
  {
    super(name);
  }

  /** Parse XML to XMLNode from a reader with the default parser. 
      @see XMLNode
   */
  public static LSXMLNodeSort parseFrom(final Reader inReader)
                                 throws Exception
  {
    // Delegates with parser type 0, the only type the two-argument overload accepts.
    return parseFrom(inReader, 0);
  }

  /** Parse XML to XMLNode from a reader, only parser type 0 is supported. 
      @see XMLNode
   */
  public static LSXMLNodeSort parseFrom(final Reader inReader, int type)
                                 throws Exception
  {
    LSXMLHandlerSort handler = new LSXMLHandlerSort();

    switch (type)
    {
      case 0:
        XMLParser xmlParser=new XMLParser();
        xmlParser.setHandler(handler);
        // The handler collects the parsed elements under a top node, and the document's root
        // element is that node's first child. The cast on return means the handler must build
        // LSXMLNodeSort nodes, or a ClassCastException follows.
        xmlParser.parse(inReader);
        //return the child node with index 0
        return (LSXMLNodeSort)handler.getTopNode().getChildAt(0);

      default:
        // Any type other than 0 fails here, before the reader is touched.
        throw new Exception("XMLNode.parseFrom: invalid parser type "+type);
    }
  }
  
  
  /**
   * Walks the given array from index 0 to its end. The array is held by reference, so the caller
   * must not reuse it.
   */
  static class ArrayEnum<T> implements Enumeration<T>
  {
    private T[]  mSorted;
    private int  mIdx;  
    
    private ArrayEnum(T[] sorted)
    {
      mSorted = sorted;
      mIdx    = 0;
    }
    
    public boolean hasMoreElements()
    {
      return (mIdx < mSorted.length);
    }
 
    
    public T nextElement()
    {
      return mSorted[mIdx++];
    }
  }


  /**
   * Compares by the name attribute when both nodes have one, otherwise by the uuid attribute when
   * both have one, otherwise by element name, all ignoring case. For example, if o1 has name="x"
   * and uuid="2" and o2 has only uuid="1", the uuid step decides and o2 sorts first.
   */
  class ComparatorXML implements Comparator<XMLNode>
  {
    public int compare(XMLNode o1, XMLNode o2)
    {
      // compare name, then uuid, then node name
      String name1 = o1.getAttribute("name");
      String name2 = o2.getAttribute("name");
      if (name1 != null && name2 != null)
        return name1.compareToIgnoreCase(name2);
      
      String uuid1 = o1.getAttribute("uuid");
      String uuid2 = o2.getAttribute("uuid");
      if (uuid1 != null && uuid2 != null)
        return uuid1.compareToIgnoreCase(uuid2);
      
      name1 = o1.getName();
      name2 = o2.getName();
      if (name1 != null && name2 != null)
        return name1.compareToIgnoreCase(name2);
      else
        return name1 == null ? -1 : 1;
    }
  }



  /**
   * Copies the parent's attribute names, sorts them with case-sensitive natural order, then pulls
   * the listed names forward. For example, {type, a, name, uuid} sorts to [a, name, type, uuid]
   * and ends as [uuid, name, type, a].
   */
  public Enumeration<String> getAttributes()
  {
    int     anz = getNumOfAttributes();
    String[] sorted = new String[anz];

    int i = 0;
    for (Enumeration<String> attribs = super.getAttributes() ; attribs.hasMoreElements() ;)
      sorted[i++] = attribs.nextElement();
    
    Arrays.sort(sorted);
    sortByList(sorted, sortAttributes);
    
    return new ArrayEnum<String>(sorted);
  } 
  
  
  
  /**
   * Children without name or uuid attributes fall back to element-name order. For example, Routers
   * and Services sort to [Routers, Services], and then the Services entry from sortNodeName moves
   * it first, giving [Services, Routers].
   */
  public Enumeration<XMLNode> getChildren()
  {
    int anz = getNumOfChildren();
    XMLNode[] sorted = new XMLNode[anz];
    
    int i = 0;
    for (Enumeration<XMLNode> children = super.getChildren() ; children.hasMoreElements() ;)
      sorted[i++] = children.nextElement();
    
    Arrays.sort(sorted, new ComparatorXML());
    sortByList(sorted, sortNodeName);
    
    return new ArrayEnum<XMLNode>(sorted);
  } 

  

  /**
   * Element names matched case-sensitively and placed first among children, in this order.
   */
  static String[] sortNodeName = 
  {
    "Services", 
    "Workspaces", 
    "Messageservers", 
    "Routers", 
    "LDAPS" 
  };
  
  /**
   * Attribute names matched case-sensitively and placed first, in this order, ahead of the
   * alphabetical rest.
   */
  static String[] sortAttributes = 
  {
    "uuid",    
    "name", 
    "description", 
    "msid", 
    "server", 
    "routerid", 
    "mode", 
    "type", 
    "link", 
    "serviceid", 
    "timestamp"
  };
  
  
  
  // sort array by sortList, find element equal sort name and move in front of array
  private void sortByList(String[] key, String[] sortList)
  {
    // Nothing to reorder for an empty array or an empty list.
    if (key == null || key.length == 0)       return;
    if (sortList == null || sortList.length == 0) return;
    
    // start is the end of the prefix already placed. Each list entry is searched only from start
    // on. Only its first match moves to start, and the elements in between shift right by one,
    // keeping their relative order. For example, [A, S1, S2] with list {S} becomes [S1, A, S2].
    int start = 0;
    for (int i = 0; i < sortList.length; ++i)
    {
      String sk = sortList[i];
      
      for (int k = start; k < key.length; ++k)
      {
        if (sk.equals(key[k]))
        {
          for (int j = k - 1; j >= start; --j)
            key[j + 1] = key[j];
          
          key[start] = sk;
          ++start;
          break;
        }
      }
    }
  }
  
  
  
  // sort array by sortList, find element equal sort name and move in front of array
  private void sortByList(XMLNode[] nodes, String[] sortList)
  {
    if (nodes == null || nodes.length == 0)       return;
    if (sortList == null || sortList.length == 0) return;
    
    // Same move-to-front as the String overload, but it matches the list against each node's
    // element name.
    int start = 0;
    for (int i = 0; i < sortList.length; ++i)
    {
      String sk = sortList[i];
      
      for (int k = start; k < nodes.length; ++k)
      {
        if (sk.equals(nodes[k].getName()))
        {
          XMLNode skNode = nodes[k];
          for (int j = k - 1; j >= start; --j)
            nodes[j + 1] = nodes[j];
            
          nodes[start] = skNode;
          ++start;
          break;
        }
      }
    }
  }
}
