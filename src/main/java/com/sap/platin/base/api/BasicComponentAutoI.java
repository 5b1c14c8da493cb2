package com.sap.platin.base.api;

/**
 * BasicComponent Accessor Interface
 * 
 * This interface is used for introspection 
 * 
 */
public interface BasicComponentAutoI {
        
    /**
     * Metric constant for dynpro coordinates
     */
    public static final int METRIC_DYNPRO = 0;

    /**
     * Metric constant for list coordinates
     */
    public static final int METRIC_LIST = 1;
    
    /**
     * Metric constant for control coordinates
     */
    public static final int METRIC_CONTROL = 2;
    
    /**
     * Metric constant for pixels
     */
    public static final int METRIC_PIXEL = 3;
    
    /**
     * Metric constant for table coordinates
     */
    public static final int METRIC_TABLE = 4;
    
    /**
     * Metric constant for implicit units
     */
    public static final int METRIC_IMPLICIT = 5;
    
    /**
     * Metric constant for millimeters
     */
    public static final int METRIC_MILLIMETER = 6;
    
    /** default */
    public static final String DEFAULT_NAME = "";

    /**
    * Gets the internal name of this object.
    */
    public String getName();


    /**
    * Sets the internal name of this object.
    */
    public void setName(String name);

}
