package com.sap.platin.base.util;

import com.sap.platin.base.connection.GuiConnectionRootI;

/*
 * All components which can access the session context data use this interface
 * struct to record the info. Note that there seems to be no need to
 * distinguish between on-lined and off-lined parent info since off-lined
 * objects cannot access the session context info.
 */
public interface BasicParentInfoI {
    /**
     * Interface fields are implicitly static and final. BasicParentInfo declares its own
     * __PerforceId, which hides this one when accessed through that class.
     */
    public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/BasicParentInfoI.java#1 $";

    /**
     * Sets the connection instance this object belongs to
     * 
     * @param connectionRoot
     *            Service or Connection object
     */
    public void setConnectionRoot(GuiConnectionRootI connectionRoot);

    /**
     * Gets the connection or service instance this object belongs to.
     * 
     * @return root of connection object hierarchy
     */
    public GuiConnectionRootI getConnectionRoot();

    /**
     * Creates a shallow copy of this object;
     * 
     * @return a shallow copy of this object
     */
    public Object clone();
}
