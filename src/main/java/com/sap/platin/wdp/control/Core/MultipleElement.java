package com.sap.platin.wdp.control.Core;

import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.wdp.control.WdpComponent;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.dmgr.WdpDmgrNodeI;
import com.sap.platin.wdp.runtime.WdpClassFactory;
import com.sap.xml.XMLNode;

import java.awt.Component;

import javax.swing.JComponent;

/**
 * Base of the elements that repeat a single element (a phase, a bread crumb step, a legend item, a
 * road map step) for each element of their data source. The single element takes the properties
 * of this one; its bound properties are read from the element of the data source it stands for.
 * Its views are shown in the view of the parent in the place of this element (UIElement
 * .setupChildViews).
 */
public abstract class MultipleElement extends ViewElement {
	public static final String DATASOURCE = "dataSource";
	/** Client property of a copy's view: the key of its element of the data source (e.g. ITEMS.2). */
	public static final String NODE_ELEMENT = "nodeElement";

	/** The single element, set up once for each element of the data source. */
	private final ViewElement mElement;
	/** The data source this element listens to, once it listens. */
	private BindingKey mListenedKey = null;

	protected MultipleElement(ViewElement element) {
		mElement = element;
		setAttributeProperty(DATASOURCE, "bindingMode", "BINDABLE_MANDATORY");
	}

	public BindingKey getKeyWdpDataSource() {
		return (getPropertyKey(DATASOURCE));
	}

	/**
	 * The single element takes the properties and bindings of this one.
	 */
	public void setupFromXml(XMLNode node) {
		super.setupFromXml(node);
		mElement.setupFromXml(node);
	}

	/**
	 * @return the number of elements of the data source
	 */
	public int getElementCount() {
		WdpDmgrNodeI node = (getKeyWdpDataSource() != null && getSessionRoot() != null)
				? getSessionRoot().getDataManager().getNode(getKeyWdpDataSource()) : null;
		return (node != null) ? node.getElementCount() : 0;
	}

	/**
	 * @return a new view of the single element, set up for the element of the data source at the
	 *         index, named after this element and the index and carrying the key of that
	 *         element of the data source, which the events of the copy name
	 */
	public Object createElementView(int index) {
		mElement.setWdpSessionRoot(getSessionRoot());
		Object view = WdpClassFactory.getClassFactory().createDelegate(mElement);
		if (view instanceof Component) {
			((Component) view).setName(getUIElementId() + "." + index);
		}
		if (view instanceof JComponent) {
			((JComponent) view).putClientProperty(NODE_ELEMENT, getKeyWdpDataSource() + "." + index);
		}
		mElement.setupComponent(view, new ResolutionInfo(getKeyWdpDataSource(), null, index));
		return view;
	}

	/**
	 * The elements of the data source come with its page: this element listens to it.
	 */
	protected void setupComponentImpl(Object c) {
		super.setupComponentImpl(c);
		BindingKey dataSource = getKeyWdpDataSource();
		if (dataSource != null && getSessionRoot() != null && !dataSource.equals(mListenedKey)) {
			if (mListenedKey != null) {
				getSessionRoot().getDataManager().removeValueChangeListener(mListenedKey, this);
			}
			mListenedKey = dataSource;
			getSessionRoot().getDataManager().addValueChangeListener(dataSource, this);
		}
	}

	/**
	 * The elements of the data source changed: the parent shows the views made for them.
	 */
	public void valueChanged(BindingKey key, ResolutionInfo info) {
		BasicContainerI parent = getParentContainer();
		if (parent instanceof WdpComponent) {
			((WdpComponent) parent).setupComponent();
		}
		else {
			super.valueChanged(key, info);
		}
	}
}
