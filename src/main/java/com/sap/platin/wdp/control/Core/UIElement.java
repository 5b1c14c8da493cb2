package com.sap.platin.wdp.control.Core;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.dmgr.BindingKey;

import java.awt.Component;
import java.awt.Container;

import javax.swing.JComponent;

/**
 * Base of the UI elements. It holds the properties every UI element has (enabled, visible,
 * tooltip) and passes them to a view that implements UIElementViewI.
 */
public abstract class UIElement extends ViewElement {
	public static final String ENABLED = "enabled";
	public static final String VISIBLE = "visible";
	public static final String TOOLTIP = "tooltip";

	/** Client property under which Swing keeps the label of a component (see JLabel.setLabelFor). */
	private static final String LABELED_BY = "labeledBy";

	private Object mLabeledBy = null;

	public void setWdpEnabled(boolean _wdpEnabled) {
		setProperty(Boolean.class, ENABLED, Boolean.valueOf(_wdpEnabled));
	}

	public boolean isWdpEnabled() {
		boolean retVal = true;
		Boolean tmpVal = (Boolean) getProperty(Boolean.class, ENABLED);
		if (tmpVal != null) {
			retVal = tmpVal.booleanValue();
		}
		return (retVal);
	}

	public BindingKey getKeyWdpEnabled() {
		return (getPropertyKey(ENABLED));
	}

	public void setWdpVisible(Visibility _wdpVisible) {
		setProperty(Visibility.class, VISIBLE, _wdpVisible);
	}

	public Visibility getWdpVisible() {
		Visibility retVal = Visibility.VISIBLE;
		Visibility tmpVal = (Visibility) getProperty(Visibility.class, VISIBLE);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	public String getWdpTooltip() {
		String retVal = null;
		String tmpVal = (String) getProperty(String.class, TOOLTIP);
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Sets the tooltip of the view; an empty tooltip removes it.
	 */
	protected void setTooltipText(JComponent view, String tooltip) {
		view.setToolTipText((tooltip == null || tooltip.length() == 0) ? null : tooltip);
	}

	/**
	 * Remembers the label view that points at this element and hands it to this element's view,
	 * the way JLabel.setLabelFor does. Null removes the link.
	 */
	public void setLabeledByProperty(Object labelView) {
		mLabeledBy = labelView;
		Object c = getAWTComponent();
		if (c instanceof JComponent) {
			((JComponent) c).putClientProperty(LABELED_BY, labelView);
		}
	}

	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		if (c instanceof UIElementViewI) {
			UIElementViewI view = (UIElementViewI) c;
			view.setWdpVisible(getWdpVisible());
			view.setWdpEnabled(isWdpEnabled());
		}
		if (c instanceof JComponent) {
			String tooltip = getWdpTooltip();
			if (tooltip != null && tooltip.length() > 0) {
				setTooltipText((JComponent) c, tooltip);
			}
			if (mLabeledBy != null) {
				((JComponent) c).putClientProperty(LABELED_BY, mLabeledBy);
			}
		}
	}

	/**
	 * Shows the views of the children (role "children") in the view, in their order; an element
	 * repeated for each element of its data source shows a view for each of them.
	 */
	protected void setupChildViews(Object c) {
		if (c instanceof Container) {
			Container view = (Container) c;
			view.removeAll();
			BasicComponentI[] children = getComponents();
			for (int i = 0; i < children.length; i++) {
				Object child = (children[i] instanceof WdpComponent) ? ((WdpComponent) children[i]).getAWTComponent() : null;
				if (children[i] instanceof MultipleElement && child instanceof Container) {
					// the views of an element repeated for each element of its data source, made again
					((MultipleElement) children[i]).setupComponent();
					for (Component single : ((Container) child).getComponents()) {
						view.add(single);
					}
				}
				else if (child instanceof Component) {
					view.add((Component) child);
				}
			}
			view.revalidate();
		}
	}
}
