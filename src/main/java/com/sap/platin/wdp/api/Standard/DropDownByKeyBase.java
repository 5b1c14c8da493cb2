package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a drop down list box by key: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default. Its entries are the elements of the data
 * source, each with a key and a text bound with SAP:bind.keys and SAP:bind.texts to attributes of
 * the elements.
 */
public abstract class DropDownByKeyBase extends UIElement {
	public static final String SIZE = "size";
	public static final String DATASOURCE = "dataSource";
	public static final String KEYS = "keys";
	public static final String TEXTS = "texts";
	public static final String SELECTEDKEY = "selectedKey";
	public final static String SELECT_EVENT = "onSelect";

	public DropDownByKeyBase() {
		setAttributeProperty(DATASOURCE, "bindingMode", "BINDABLE_MANDATORY");
	}

	public DropDownSize getWdpSize() {
		DropDownSize retVal = DropDownSize.STANDARD;
		DropDownSize tmpVal = (DropDownSize) getProperty(DropDownSize.class, SIZE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public BindingKey getKeyWdpDataSource() {
		return (getPropertyKey(DATASOURCE));
	}

	/**
	 * The key of the entry of the binding given (an element of the data source).
	 */
	public String getWdpKeys(ResolutionInfo ri) {
		return (String) getProperty(String.class, KEYS, ri);
	}

	/**
	 * The text of the entry of the binding given (an element of the data source).
	 */
	public String getWdpTexts(ResolutionInfo ri) {
		return (String) getProperty(String.class, TEXTS, ri);
	}

	public void setWdpSelectedKey(String _wdpSelectedKey) {
		setProperty(String.class, SELECTEDKEY, _wdpSelectedKey);
	}

	public String getWdpSelectedKey() {
		return (String) getProperty(String.class, SELECTEDKEY);
	}

	public class SelectEvent extends WdpActionEvent {
		public SelectEvent(String key) {
			super(1, DropDownByKeyBase.this, SELECT_EVENT, DropDownByKeyBase.this.getViewId(), DropDownByKeyBase.this.getUIElementId());
			addParameter("key", key);
		}
	}
}
