/*
 * Pairs a property name with a string value and, when the value looks like XML, parses it once
 * into a cached name-to-text map.
 */
package com.sap.platin.r3.personas;

import com.sap.xml.XMLNode;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 *  A single property and its value; the value may hold a hash
 *  encoded as XML.
 */
public class SimpleChange {

    private String mProperty;
    private String mValue;
    private Map<String, String> mHashValue;
    
    public SimpleChange(String property, String value){
        mProperty = property;
        mValue = value;
    }
    
    public String getProperty(){
        return mProperty;
    }
    
    public String getValue(){
        return mValue;
    }
    
    /**
     * Any '<' in the value counts as XML; the value must not be null.
     */
    public boolean isHash(){
        // minimal effort analysis
        return (mValue.indexOf('<') >= 0);
    }
    
    public Map<String,String>  getValueAsHash() {
        
        // The first result is cached, even an empty map from non-XML input, so later calls never
        // reparse.
        if ( mHashValue != null ) {
            return mHashValue;
        }
        
        HashMap<String,String> map = new HashMap<String, String>();
        
        if ( isHash() ) {
            try {
                XMLNode hash = XMLNode.parseFrom(mValue, 0);
                
                Iterator<XMLNode> items = hash.getChildrenIterator();
                while ( items.hasNext() ) {
                    XMLNode item = items.next();
                    String attrName = item.getAttribute("name");
                    String attrValue = item.getValue();
                    // Each child's name attribute becomes the key and its text the value; a
                    // repeated name keeps the last value.
                    map.put(attrName, attrValue);
                }
            } catch ( Exception e ) {
                // A parse error is only printed; entries read before it stay in the map.
                e.printStackTrace();
            }
        }
        
        mHashValue = map;
        return mHashValue;
    }
    
    @Override
    public String toString(){
        return mProperty + ":" + mValue;
    }
}
