package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of an item list box: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class ItemListBoxBase extends UIElement {
	public static final String DATASOURCE = "dataSource";
	public static final String VISIBLEITEMS = "visibleItems";
	public static final String WIDTH = "width";
	public static final String MULTIPLESELECTION = "multipleSelection";
	public static final String SELECTIONCHANGEBEHAVIOUR = "selectionChangeBehaviour";
	public static final String TEXTS = "texts";
	public final static String LEADSELECT_EVENT = "onLeadSelect";

	public ItemListBoxBase() {
		setAttributeProperty(DATASOURCE, "bindingMode", "BINDABLE_MANDATORY");
	}

	public BindingKey getKeyWdpDataSource() {
		return (getPropertyKey(DATASOURCE));
	}

	/**
	 * The text of the item of the binding given (an element of the data source), bound with
	 * SAP:bind.texts to an attribute of the elements.
	 */
	public String getWdpTexts(ResolutionInfo ri) {
		return (String) getProperty(String.class, TEXTS, ri);
	}

	public int getWdpVisibleItems() {
		int retVal = 5;
		Integer tmpVal = (Integer) getProperty(Integer.class, VISIBLEITEMS);
		if (tmpVal != null) {
			retVal = tmpVal.intValue();
		}
		return (retVal);
	}

	public String getWdpWidth() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, WIDTH);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public boolean isWdpMultipleSelection() {
		boolean retVal = false;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, MULTIPLESELECTION);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public ItemListBoxSelectionChangeBehaviour getWdpSelectionChangeBehaviour() {
		ItemListBoxSelectionChangeBehaviour retVal = ItemListBoxSelectionChangeBehaviour.AUTO;
		ItemListBoxSelectionChangeBehaviour tmpVal = (ItemListBoxSelectionChangeBehaviour) getProperty(ItemListBoxSelectionChangeBehaviour.class, SELECTIONCHANGEBEHAVIOUR);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public class LeadSelectEvent extends WdpActionEvent {
		public LeadSelectEvent(int index) {
			super(1, ItemListBoxBase.this, LEADSELECT_EVENT, ItemListBoxBase.this.getViewId(), ItemListBoxBase.this.getUIElementId());
			addParameter("index", String.valueOf(index));
		}
	}
}
