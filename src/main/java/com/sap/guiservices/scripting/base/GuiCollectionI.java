package com.sap.guiservices.scripting.base;

/**
 * This interface declares methods for getting single elements of 
 * a Collection.
 */
public interface GuiCollectionI
{
    public final static String __PerforceId =
        "$Id: //javagui/740_REL/src/java_base/com/sap/guiservices/scripting/base/GuiCollectionI.java#1 $";

    /**
     * @return an element of the collection based on an index
     */
    public Object elementAt(int index);

    /**
     * Adds a single element, while addCollection adds the elements of another collection.
     */
    public void add(Object anObject);

    public void addCollection(GuiCollectionI theColl);

    public int getLength();
    
    /**
     * Redeclared from Object; this interface itself fixes no equality rule.
     */
    public boolean equals(Object obj);

    public String getType();
}
