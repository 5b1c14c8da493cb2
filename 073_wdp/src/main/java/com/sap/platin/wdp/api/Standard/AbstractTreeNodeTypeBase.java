package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.control.Core.ViewElement;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of the node and item types of a tree: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class AbstractTreeNodeTypeBase extends ViewElement {
	public final static String ACTION_EVENT = "onAction";

	public class ActionEvent extends WdpActionEvent {
		public ActionEvent(String path) {
			super(1, AbstractTreeNodeTypeBase.this, ACTION_EVENT, AbstractTreeNodeTypeBase.this.getViewId(), AbstractTreeNodeTypeBase.this.getUIElementId());
			addParameter("path", path);
		}
	}
}
