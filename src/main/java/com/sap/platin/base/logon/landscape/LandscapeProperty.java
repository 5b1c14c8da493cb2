package com.sap.platin.base.logon.landscape;

//----------------------------------------------------------------------------
/**
 * A simple helper class to pass around name/value pairs of a landscape node
 * to the application using the Landscape API.
 */
public class LandscapeProperty
{
    /**
     * Property value kinds. They decide which typed getter initValue uses and which typed setter
     * the save methods use.
     */
    public enum Type { String, Bool, Int, Long, Object };
    
    private LandscapePropertyI mNode;
    private String          mKey;
    private Object          mValue;
    private Type            mType;
    private boolean         mKeyEditable;
    private boolean         mValueEditable;
    private boolean         mValueChanged;

    /**
     * Creates a property for a given key and reads its value from the given node
     *
     * @param  node the node we get the parameter from
     * @param  key the name of the property
     * @param  type the type of the property value
     * @param  keyEdit whether the key is editable
     * @param  valEdit whether the value is editable
     */
    public LandscapeProperty( LandscapePropertyI node, String key, Type type, boolean keyEdit, boolean valEdit )
    {
        mNode = node;
        mKey = key;
        mKeyEditable = keyEdit;
        mValueEditable = valEdit;
        mType = type;
        initValue();
    }

    /**
     * Reads mValue from mNode according to mType. String, Object and any other type use the raw
     * getProperty value.
     */
    private void  initValue() {
        switch(mType) {
            case Bool:
                mValue = mNode.getPropertyAsBoolean(mKey);
                break;
            case Int:
                mValue = mNode.getPropertyAsInt(mKey);
                break;
            case Long:
                mValue = mNode.getPropertyAsLong(mKey);
                break;
            case String:
            case Object:
            default:
                mValue = mNode.getProperty(mKey);
                break;
        }
    }

    public Type getType()
    {
        return mType;
    }

    /**
     * Sets a new type to the property and converts existing value if possible
     * @param type the new type
     */
    public void setType(Type type)
    {
        // The old value is converted through its string form. If it is null, empty or not a number
        // for Int/Long, it becomes the default of the new type.
        String strVal = mValue == null ? null : mValue.toString();
        Object objVal = null;
        if(strVal != null)
            switch(type) {
                case Bool:
                    // Only the exact strings "1" and "true" give true. "0" and "" give false.
                    objVal = strVal.equals("1") || strVal.equals("true");
                    break;
                case Int:
                    if(strVal != null && !strVal.equals("")) {
                        try {
                            objVal = Integer.valueOf(strVal);
                        }
                        catch(java.lang.NumberFormatException ex) {}
                    }
                    break;
                case Long:
                    if(strVal != null && !strVal.equals("")) {
                        try {
                            objVal = Long.valueOf(strVal);
                        }
                        catch(java.lang.NumberFormatException ex) {}
                    }
                    break;
                case String:
                case Object:
                default:
                    objVal = strVal;
                    break;
            }
        // mType must be assigned before getDefault is called, because getDefault looks up the
        // default for mType.
        mType = type;
        if(objVal == null)
            objVal = getDefault();
        mValue = objVal;
    }
    
    public Object getDefault() {
        return LandscapeProperties.getDefault(mType);
    }
    
    /**
     * Converts value to the current mType without changing the type. Classes other than String,
     * Boolean, Integer and Long switch the property to Object.
     */
    public void setTypeValue(Object value)
    {
        // special case
        if(value == null) {
            // null is replaced by the default of the current type before conversion.
            value = getDefault();
        }
        // normal handling
        if(value instanceof String) {
            String strVal = (String)value;
            switch(mType) {
                case Bool:
                    // Only "1" is true.
                    mValue = strVal.equals("1");
                    break;
                case Int:
                    try {
                        mValue = Integer.valueOf(strVal);
                    }
                    catch(Exception ex) {
                        // A parse failure falls back to the type default instead of throwing.
                        mValue = getDefault();
                    }
                    break;
                case Long:
                    try {
                        mValue = Long.valueOf(strVal);
                    }
                    catch(Exception ex) {
                        mValue = getDefault();
                    }
                    break;
                case String:
                case Object:
                default:
                    mValue = value;
                    break;
            }
        }
        else if(value instanceof Boolean) {
            Boolean boolVal = (Boolean)value;
            switch(mType) {
                case Bool:
                    mValue = boolVal.booleanValue();
                    break;
                case Int:
                    mValue = boolVal.booleanValue() ? 1 : 0;
                    break;
                case Long:
                    mValue = boolVal.booleanValue() ? 1l : 0l;
                    break;
                case String:
                    // false becomes "" rather than "0". getValueAsBoolean still reads it as false.
                    mValue = boolVal.booleanValue() ? "1" : "";
                    break;
                default:
                    mValue = value;
                    break;
            }
        }
        else if(value instanceof Integer) {
            Integer intVal = (Integer)value;
            switch(mType) {
                case Bool:
                    // Only exactly 1 is true. For example, 2 gives false.
                    mValue = intVal.intValue() == 1;
                    break;
                case Int:
                    mValue = intVal;
                    break;
                case Long:
                    mValue = intVal.longValue();
                    break;
                case String:
                    mValue = intVal.toString();
                    break;
                default:
                    mValue = value;
                    break;
            }
        }
        else if(value instanceof Long) {
            Long longVal = (Long)value;
            switch(mType) {
                case Bool:
                    mValue = longVal.longValue() == 1;
                    break;
                case Int:
                    // Narrowing keeps only the low 32 bits, so 4294967297L becomes 1.
                    mValue = longVal.intValue();
                    break;
                case Long:
                    mValue = longVal;
                    break;
                case String:
                    mValue = longVal.toString();
                    break;
                default:
                    mValue = value;
                    break;
            }
        }
        else {
            mType   = Type.Object;
            mValue  = value;
        }
    }

    public String getKey()
    {
        return mKey;
    }
    
    public boolean isKeyEditable()
    {
        return mKeyEditable;
    }
    
    public boolean isValueEditable()
    {
        return mValueEditable;
    }

    public void setValueEditable( boolean editable )
    {
        mValueEditable = editable;
    }

    public LandscapePropertyI getNode()
    {
        return mNode;
    }
    
    protected void setNode( LandscapePropertyI node )
    {
        // Marks the property changed and re-reads mValue from the new node, so any unsaved value
        // is discarded.
        mValueChanged = true;
        mNode = node;
        initValue();
    }

    /**
     * @return Returns the value.
     */
    public Object getValue()
    {
        return mValue;
    }
    
    public boolean getValueAsBoolean()
    {
        // A Boolean value is returned as is. Otherwise true only when the string form is exactly "1".
        return mValue == null ? false : mValue instanceof Boolean ? ((Boolean)mValue).booleanValue() : mValue.toString().equals("1");
    }

    /**
     * @param value The value to set.
     */
    public void setValue( String value )
    {
        // Forces the type to String whatever it was before. setValue(Object) instead converts to
        // the current type.
        mType = Type.String;
        mValue = value;
        mValueChanged = true;
    }
    
    /**
     * @param value The value to set.
     */
    public void setValue( Integer value )
    {
        mType = Type.Int;
        mValue = value;
        mValueChanged = true;
    }
    
    /**
     * @param value The value to set.
     */
    public void setValue( boolean value )
    {
        mType = Type.Bool;
        mValue = value;
        mValueChanged = true;
    }
    
    /**
     * Chosen only when the argument's static type is not String, Integer or boolean. The value is
     * converted to the current type, not retyped.
     */
    public void setValue( Object value )
    {
        setTypeValue(value);
        mValueChanged = true;
    }
    
    public boolean isValueChanged()
    {
        return mValueChanged;
    }
    
    // ------------ special API for save --------------------------
    
    /**
     * Saves the current property value to the underlying node.
     * For services and items see saveToItem and saveToService
     *
     */
    public void save()
    {
        // Assumes mValue matches mType and is non-null. Otherwise the cast throws
        // ClassCastException, or toString throws NullPointerException.
        switch(mType) {
            case Bool:
                mNode.setProperty(mKey, ((Boolean)mValue).booleanValue());
                break;
            case Int:
                mNode.setProperty(mKey, ((Integer)mValue).intValue());
                break;
            case Long:
                mNode.setProperty(mKey, ((Long)mValue).longValue());
                break;
            case String:
            case Object:
            default:
                mNode.setProperty(mKey, mValue.toString());
                break;
        }
        mValueChanged = false;
    }


    /**
     * Saves the current property value to the underlying item in the given landscape
     * @param item the Item to save the property to
     * @param land the landscape the item is part of
     */
    public void saveToItem( LandscapeItem item, Landscape land )
    {
        switch(mType) {
            case Bool:
                item.setProperty(land, mKey, ((Boolean)mValue).booleanValue());
                break;
            case Int:
                item.setProperty(land, mKey, ((Integer)mValue).intValue());
                break;
            case Long:
                item.setProperty(land, mKey, ((Long)mValue).longValue());
                break;
            case String:
            case Object:
            default:
                item.setProperty(land, mKey, mValue.toString());
                break;
        }
        // After writing to the item, mValue is re-read from mNode, not from the item.
        initValue();
        mValueChanged = false;
    }

    /**
     * Saves the current property value to the underlying service.
     * @param service the service to write to
     */
    public void saveToService( LandscapeService service )
    {
        switch(mType) {
            case Bool:
                service.setProperty(mKey, ((Boolean)mValue).booleanValue());
                break;
            case Int:
                service.setProperty(mKey, ((Integer)mValue).intValue());
                break;
            case Long:
                service.setProperty(mKey, ((Long)mValue).longValue());
                break;
            case String:
            case Object:
            default:
                service.setProperty(mKey, mValue.toString());
                break;
        }
        // Re-reads mValue from mNode after the service has been written.
        initValue();
        mValueChanged = false;
    }

    /**
     * @return true if the key can be stored as a property (an XML attribute name)
     */
    public static boolean isValidKey(String key) {
        return key != null && key.matches("[A-Za-z_][A-Za-z0-9_.\\-]*");
    }
}
