package com.sap.platin.wdp.api.Standard;

import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Base of a node type of a tree: its properties, read from the property store under the name constants, and
 * its events. Unset properties return their default.
 */
public abstract class TreeNodeTypeBase extends AbstractTreeNodeTypeBase {
	public final static String LOADCHILDREN_EVENT = "onLoadChildren";

	public class LoadChildrenEvent extends WdpActionEvent {
		public LoadChildrenEvent(String path) {
			super(1, TreeNodeTypeBase.this, LOADCHILDREN_EVENT, TreeNodeTypeBase.this.getViewId(), TreeNodeTypeBase.this.getUIElementId());
			addParameter("path", path);
		}
	}
}
