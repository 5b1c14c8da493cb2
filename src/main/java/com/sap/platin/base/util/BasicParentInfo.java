package com.sap.platin.base.util;

import com.sap.platin.base.connection.GuiConnectionRootI;

/**
 * Holds the minimum parent info for a component. Note that there seems to be no
 * need to distinguish between on-lined and off-lined parent info since
 * off-lined objects cannot access the session context info. See
 * GuiBasicParentInfo.
 * 
 */
public class BasicParentInfo implements BasicParentInfoI, Cloneable {
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/BasicParentInfo.java#1 $";

	private GuiConnectionRootI mConnectionRoot = null;

	/**
	 * See interface description.
	 * 
	 * @param connectionRoot
	 *            Service or Connection
	 */
	public void setConnectionRoot(GuiConnectionRootI connectionRoot) {
		mConnectionRoot = connectionRoot;
	}

	/**
	 * See interface description.
	 * 
	 * @return Connection or Service
	 */
	public GuiConnectionRootI getConnectionRoot() {
		return mConnectionRoot;
	}

	/**
	 * See interface description.
	 * 
	 * @return a shallow copy of this object
	 */
	@Override
	public Object clone() {
		// The class implements Cloneable, so Object.clone does not throw here. The copy shares the
		// same connection root object.
		Object theClone = null;
		try {
			theClone = super.clone();
		} catch (Exception e) {
		}

		return theClone;

	}
}
