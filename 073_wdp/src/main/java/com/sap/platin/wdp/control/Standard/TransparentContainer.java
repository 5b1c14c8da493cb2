package com.sap.platin.wdp.control.Standard;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.control.Core.UIElement;
import com.sap.platin.wdp.control.WdpComponent;

import java.awt.Component;
import java.awt.Container;

/**
 * A container without a look of its own: its view shows the views of its children in their order.
 */
public class TransparentContainer extends UIElement {

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		if (c instanceof Container) {
			Container view = (Container) c;
			view.removeAll();
			BasicComponentI[] children = getComponents();
			for (int i = 0; i < children.length; i++) {
				Object child = (children[i] instanceof WdpComponent) ? ((WdpComponent) children[i]).getAWTComponent() : null;
				if (child instanceof Component) {
					view.add((Component) child);
				}
			}
			view.revalidate();
		}
	}
}
