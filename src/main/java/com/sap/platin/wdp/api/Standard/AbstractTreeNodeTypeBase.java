package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.ViewElement;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of the node and item types of a tree: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class AbstractTreeNodeTypeBase extends ViewElement {
	public static final String DATASOURCE = "dataSource";
	public static final String TEXT = "text";
	public final static String ACTION_EVENT = "onAction";

	public AbstractTreeNodeTypeBase() {
		setAttributeProperty(DATASOURCE, "bindingMode", "BINDABLE_MANDATORY");
	}

	/**
	 * The context node whose elements are the nodes (items) of this type.
	 */
	public BindingKey getKeyWdpDataSource() {
		return (getPropertyKey(DATASOURCE));
	}

	/**
	 * The text of the node of the binding given (an element of the data source).
	 */
	public String getWdpText(ResolutionInfo ri) {
		return (String) getProperty(String.class, TEXT, ri);
	}

	public class ActionEvent extends WdpActionEvent {
		public ActionEvent(String path) {
			super(1, AbstractTreeNodeTypeBase.this, ACTION_EVENT, AbstractTreeNodeTypeBase.this.getViewId(), AbstractTreeNodeTypeBase.this.getUIElementId());
			addParameter("path", path);
		}
	}
}
