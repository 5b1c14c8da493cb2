package com.sap.platin.wdp.control;

import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.BasicHashContainerImpl;
import com.sap.platin.base.cfw.StructuredContainerI;
import com.sap.platin.base.cfw.event.GuiEventI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.contmgr.WdpContentManagerI;
import com.sap.platin.wdp.control.view.View;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.dmgr.ResolutionInfo;
import com.sap.platin.wdp.dmgr.WdpDmgrNode;
import com.sap.platin.wdp.dmgr.WdpDmgrNodeI;
import com.sap.platin.wdp.dmgr.WdpValueChangedListenerI;
import com.sap.platin.wdp.event.WdpActionEvent;
import com.sap.platin.wdp.event.WdpStateChangedEvent;
import com.sap.platin.wdp.event.WdpStateChangedListener;
import com.sap.platin.wdp.event.WdpStateChangedSourceI;
import com.sap.platin.wdp.runtime.WdpClassFactory;
import com.sap.platin.wdp.session.WdpSessionRootI;
import com.sap.xml.XMLNode;

import java.awt.Component;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.LinkedHashSet;

/**
 * Base of every model element of a web-UI page (windows, views, UI elements and their parts).
 * It keeps the properties sent by the server, its children by role, and the view (AWT delegate)
 * that renders it. The delegate is made by the class factory and set up from the properties;
 * state changes of the delegate come back through wdpStateChanged.
 * <p>
 * In the page XML an element is a node named like its class with the properties as attributes;
 * a child node whose name starts in lower case is a role (aggregation) whose children are
 * elements in that role; other child nodes are elements in the role "children".
 */
public abstract class WdpComponent extends BasicComponent
		implements StructuredContainerI, WdpStateChangedListener, WdpValueChangedListenerI {
	private static final String kRole_children = "children";
	private static final String kBindPrefix = "SAP:bind.";

	/** The view this element belongs to, or null for windows and views without a parent view. */
	protected View mViewRoot = null;
	/** True for elements that take a whole line of their container. */
	protected boolean mIsBlockElement = false;

	private WdpSessionRootI mSessionRoot = null;
	private BasicHashContainerImpl mChildren = new BasicHashContainerImpl();
	private HashMap<String, Object> mProperties = new HashMap<String, Object>();
	private HashMap<String, BindingKey> mPropertyKeys = new HashMap<String, BindingKey>();
	private HashMap<String, HashMap<String, String>> mAttributeProperties = new HashMap<String, HashMap<String, String>>();
	private HashMap<String, String> mChildConstraints = new HashMap<String, String>();
	private LinkedHashSet<String> mChangedProperties = new LinkedHashSet<String>();
	private boolean mCacheDelegate = true;
	private boolean mChanging = false;
	private Object mAWTComponent = null;
	private Object mUpdateDelegate = null;
	private ResolutionInfo mBindingInfo = null;
	private XMLNode mXmlNode = null;

	public WdpComponent() {
		mChildren.setHost(this);
	}

	//------------------------------------------------------------------------------------------
	// properties
	//------------------------------------------------------------------------------------------

	/**
	 * Returns the property as the given type. A value still in its XML text form is converted on
	 * the first read: types with a static valueOf(String) (enums, the value classes of the API) by
	 * the upper-case name, booleans, numbers.
	 */
	protected Object getProperty(Class<?> type, String name) {
		if (mBindingInfo != null && mPropertyKeys.containsKey(name)) {
			return getProperty(type, name, mBindingInfo);
		}
		Object value = mProperties.get(name);
		if (value instanceof String && type != String.class && type != Object.class) {
			value = convert(type, (String) value);
			mProperties.put(name, value);
		}
		return value;
	}

	/**
	 * Returns the property for the binding given (e.g. a table row). Bound values are read from
	 * the data manager; without one, the value of the element is returned.
	 */
	protected Object getProperty(Class<?> type, String name, ResolutionInfo ri) {
		BindingKey key = mPropertyKeys.get(name);
		if (ri == null || key == null || ri.getDataSource() == null || getSessionRoot() == null) {
			ResolutionInfo info = mBindingInfo;
			mBindingInfo = null;
			try {
				return getProperty(type, name);
			}
			finally {
				mBindingInfo = info;
			}
		}
		// the attribute of the data source's element at the row: the last part of the path
		String path = key.toString();
		WdpDmgrNodeI node = getSessionRoot().getDataManager().getNode(ri.getDataSource());
		XMLNode element = (node instanceof WdpDmgrNode) ? ((WdpDmgrNode) node).getElement(ri.getRow()) : null;
		String value = (element != null) ? element.getAttribute(path.substring(path.lastIndexOf('.') + 1)) : null;
		return (value == null || type == String.class || type == Object.class) ? value : convert(type, value);
	}

	/**
	 * Sets a property. A value set outside a setup from the server is user input; it is sent to
	 * the server with the next action (fireValueChanges).
	 */
	public void setProperty(Class<?> type, String name, Object value) {
		mProperties.put(name, value);
		if (!mChanging) {
			mChangedProperties.add(name);
		}
	}

	/**
	 * @return the binding of the property, null when it is not bound
	 */
	public BindingKey getPropertyKey(String name) {
		return mPropertyKeys.get(name);
	}

	public boolean isPropertyBound(String name) {
		return mPropertyKeys.containsKey(name);
	}

	public void setAttributeProperty(String property, String attribute, String value) {
		HashMap<String, String> attributes = mAttributeProperties.get(property);
		if (attributes == null) {
			attributes = new HashMap<String, String>();
			mAttributeProperties.put(property, attributes);
		}
		attributes.put(attribute, value);
	}

	private static Object convert(Class<?> type, String text) {
		try {
			// Enums and the value classes of the API have a static valueOf(String).
			if (type != Boolean.class && type != Integer.class && type != Long.class && type != Double.class) {
				java.lang.reflect.Method valueOf = type.getMethod("valueOf", String.class);
				if (java.lang.reflect.Modifier.isStatic(valueOf.getModifiers()) && valueOf.getReturnType() == type) {
					return valueOf.invoke(null, text.toUpperCase());
				}
			}
			if (type == Boolean.class) {
				return Boolean.valueOf(text);
			}
			if (type == Integer.class) {
				return Integer.valueOf(text);
			}
			if (type == Long.class) {
				return Long.valueOf(text);
			}
			if (type == Double.class) {
				return Double.valueOf(text);
			}
		}
		catch (NoSuchMethodException e) {
			T.raceError("WdpComponent.convert(): no conversion to " + type.getName());
		}
		catch (Exception e) {
			T.raceError("WdpComponent.convert(): " + text + " is no " + type.getName());
		}
		return null;
	}

	//------------------------------------------------------------------------------------------
	// ids, tree and session
	//------------------------------------------------------------------------------------------

	public String getViewId() {
		return mViewRoot != null ? mViewRoot.getComponentId() : null;
	}

	public String getUIElementId() {
		return getComponentId();
	}

	public String getComponentId() {
		Object id = mProperties.get("id");
		return id != null ? id.toString() : null;
	}

	/**
	 * @return the key of the context element the control stands for, null when it stands for none
	 */
	public String getNodeElementKey(WdpComponent c) {
		Object key = c.mProperties.get("nodeElement");
		return key != null ? key.toString() : null;
	}

	public WdpSessionRootI getSessionRoot() {
		return mSessionRoot;
	}

	public void setWdpSessionRoot(WdpSessionRootI sessionRoot) {
		mSessionRoot = sessionRoot;
	}

	/**
	 * @return the window this element is shown in, null while it is in none
	 */
	public Window getWindowRoot() {
		for (Object p = this; p != null; p = ((WdpComponent) p).getParentContainer()) {
			if (p instanceof Window) {
				return (Window) p;
			}
			if (!(p instanceof WdpComponent)) {
				break;
			}
		}
		return null;
	}

	/**
	 * Gives the view back a state it saved in the session (e.g. its focus); the base has none.
	 *
	 * @return true when a state was restored
	 */
	public boolean restoreDelegateState() {
		return false;
	}

	public WdpContentManagerI getContentManager() {
		return mSessionRoot != null ? mSessionRoot.getContentManager() : null;
	}

	/**
	 * Finds the element with the id in the view of this element.
	 */
	public WdpComponent findInView(String id) {
		WdpComponent root = mViewRoot != null ? mViewRoot : this;
		return root.findChild(id);
	}

	private WdpComponent findChild(String id) {
		if (id == null) {
			return null;
		}
		if (id.equals(getComponentId())) {
			return this;
		}
		BasicComponentI[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			if (children[i] instanceof WdpComponent) {
				WdpComponent found = ((WdpComponent) children[i]).findChild(id);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	public void add(BasicComponentI component) {
		add(kRole_children, component);
	}

	public void add(String role, BasicComponentI component) {
		mChildren.add(role, component);
		if (component instanceof WdpComponent) {
			// An element keeps the view it was made in when it is shown elsewhere (a view's root
			// element put on a window).
			WdpComponent child = (WdpComponent) component;
			if (child.mSessionRoot == null) {
				child.mSessionRoot = mSessionRoot;
			}
			if (child.mViewRoot == null) {
				child.mViewRoot = (this instanceof View) ? (View) this : mViewRoot;
			}
		}
	}

	public void remove(BasicComponentI component) {
		mChildren.remove(component);
	}

	public BasicComponentI[] getComponents() {
		return mChildren.getComponents();
	}

	public BasicComponentI[] getComponents(String role) {
		return mChildren.getComponents(role);
	}

	public GuiCollection getChildren() {
		return mChildren.getChildren();
	}

	public String getIdForChild(BasicComponentI child) {
		return mChildren.getIdForChild(child);
	}

	public BasicComponentI findById(String id) {
		return mChildren.findById(id);
	}

	/**
	 * Events go up the tree; the top element hands them to the session.
	 */
	public void guiEventOccurred(GuiEventI event) {
		if (getParentContainer() != null) {
			getParentContainer().guiEventOccurred(event);
		}
		else if (mSessionRoot != null) {
			mSessionRoot.guiEventOccurred(event);
		}
	}

	/**
	 * Sends an action of this element to the server.
	 */
	public void fireEvent(WdpActionEvent event) {
		if (T.race("WDPEVENT")) {
			T.race("WDPEVENT", "WdpComponent.fireEvent(): " + event);
		}
		guiEventOccurred(event);
	}

	/**
	 * @return whether the server handles the event of this element (an action is registered for it)
	 */
	public boolean isEventActive(String eventName) {
		return mSessionRoot != null && mSessionRoot.getActionManager() != null
			&& mSessionRoot.getActionManager().getEventCommand(getViewId() + "." + getUIElementId(), eventName) != null;
	}

	/**
	 * Hands the user's changes of this element and its children to the container (the session)
	 * as ValueChange events, each with the name and the new value of the property.
	 */
	protected void fireValueChangesImpl(BasicContainerI parentContainer) {
		for (String name : mChangedProperties) {
			Object value = mProperties.get(name);
			parentContainer.guiEventOccurred(new ValueChangeEvent(this, name, value != null ? value.toString() : null));
		}
		mChangedProperties.clear();
		BasicComponentI[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			children[i].fireValueChanges(parentContainer, false);
		}
	}

	/**
	 * A property the user changed: object = the element, parameter name/value = the property.
	 */
	public static class ValueChangeEvent extends WdpActionEvent {
		public ValueChangeEvent(WdpComponent source, String property, String value) {
			super(1, source, "ValueChange", source.getViewId(), source.getUIElementId());
			setCommand("ValueChange");
			setObjectId(source.getUIElementId());
			addParameter(property, value);
		}
	}

	/**
	 * Remembers the layout constraint a child in the role gets.
	 */
	public void addChildConstraints(String role, String constraint) {
		mChildConstraints.put(role.toLowerCase(), constraint);
	}

	/**
	 * A role is supported when a layout constraint is declared for it (addChildConstraints) or it
	 * is the default role.
	 */
	public boolean isRoleSupported(String role) {
		return kRole_children.equalsIgnoreCase(role) || mChildConstraints.containsKey(role.toLowerCase());
	}

	/**
	 * Shows the value list of a child that has no view of its own (e.g. a drop-down in a table
	 * cell). Only containers that render their children's cells can do so; they override this.
	 */
	public void showListOnChild(WdpComponent child, BindingKey key) {
		T.raceError("WdpComponent.showListOnChild(): " + getClass().getName() + " shows no list for " + child.getComponentId());
	}

	//------------------------------------------------------------------------------------------
	// setup from the server
	//------------------------------------------------------------------------------------------

	/**
	 * Takes the properties and the children from the element node; processXml then applies them.
	 */
	public void setupFromXml(XMLNode node) {
		mXmlNode = node;
		// The node holds the whole state the server keeps; values not sent again are dropped.
		mProperties.clear();
		mPropertyKeys.clear();
		Enumeration<String> attributes = node.getAttributes();
		while (attributes.hasMoreElements()) {
			String name = attributes.nextElement();
			// SAP:bind.<property>="<path>" binds the property to the attribute the path names
			if (name.startsWith(kBindPrefix)) {
				mPropertyKeys.put(name.substring(kBindPrefix.length()), new BindingKey(node.getAttribute(name)));
				continue;
			}
			mProperties.put(name, node.getAttribute(name));
			// a property that must be bound names the path of its binding
			HashMap<String, String> attributeProperties = mAttributeProperties.get(name);
			if (attributeProperties != null && "BINDABLE_MANDATORY".equals(attributeProperties.get("bindingMode"))) {
				mPropertyKeys.put(name, new BindingKey(node.getAttribute(name)));
			}
		}
	}

	/**
	 * Applies the node given to setupFromXml: children sent again (same id and element name) are
	 * updated in place, new ones are made, the others are removed. Then the view is set up.
	 */
	public void processXml() {
		if (mXmlNode == null) {
			return;
		}
		XMLNode node = mXmlNode;
		mXmlNode = null;
		mChanging = true;
		try {
			HashMap<String, WdpComponent> old = new HashMap<String, WdpComponent>();
			BasicComponentI[] children = getComponents();
			for (int i = 0; i < children.length; i++) {
				remove(children[i]);
				if (children[i] instanceof WdpComponent && ((WdpComponent) children[i]).getComponentId() != null) {
					old.put(((WdpComponent) children[i]).getComponentId(), (WdpComponent) children[i]);
				}
				else {
					children[i].cleanUp();
				}
			}
			for (int i = 0; i < node.getNumOfChildren(); i++) {
				XMLNode child = node.getChildAt(i);
				if (Character.isLowerCase(child.getName().charAt(0))) {
					for (int j = 0; j < child.getNumOfChildren(); j++) {
						addFromXml(child.getName(), child.getChildAt(j), old);
					}
				}
				else {
					addFromXml(kRole_children, child, old);
				}
			}
			for (WdpComponent gone : old.values()) {
				gone.cleanUp();
			}
			processAfterSetup();
			setupComponent();
			postSetup();
		}
		finally {
			mChanging = false;
		}
	}

	private void addFromXml(String role, XMLNode node, HashMap<String, WdpComponent> old) {
		WdpComponent child = old.remove(node.getAttribute("id"));
		if (child != null && !child.getClass().getSimpleName().equals(node.getName())) {
			child.cleanUp();
			child = null;
		}
		if (child == null) {
			child = (WdpComponent) WdpClassFactory.getClassFactory().createObject(node.getName());
		}
		if (child == null) {
			return;
		}
		child.setupFromXml(node);
		add(role, child);
		child.processXml();
	}

	protected void processAfterSetup() {
	}

	protected void postSetup() {
	}

	//------------------------------------------------------------------------------------------
	// delegate (view)
	//------------------------------------------------------------------------------------------

	/**
	 * @return the view of this element, made on the first call
	 */
	public Object getAWTComponent() {
		if (mAWTComponent == null) {
			mAWTComponent = WdpClassFactory.getClassFactory().createDelegate(this);
			// a view is named after its element (e.g. the steps of a bread crumb send their name)
			if (mAWTComponent instanceof Component) {
				((Component) mAWTComponent).setName(getUIElementId());
			}
			if (mAWTComponent instanceof WdpStateChangedSourceI) {
				((WdpStateChangedSourceI) mAWTComponent).addStateChangedListener(this);
			}
		}
		return mAWTComponent;
	}

	/**
	 * Whether the view is kept when the element is cleaned up.
	 */
	public void setCacheDelegate(boolean cacheDelegate) {
		mCacheDelegate = cacheDelegate;
	}

	public void setupComponent() {
		boolean changing = mChanging;
		mChanging = true;
		try {
			setupComponentImpl(getAWTComponent());
		}
		finally {
			mChanging = changing;
		}
	}

	/**
	 * Sets up a view with the bound values of one binding (e.g. a table row).
	 */
	public void setupComponent(Object component, ResolutionInfo bindingInfo) {
		setBindingInfo(bindingInfo);
		boolean changing = mChanging;
		mChanging = true;
		try {
			setupComponentImpl(component);
		}
		finally {
			mChanging = changing;
			clearBindingInfo();
		}
	}

	/**
	 * @param newDelegate true for a new view of its own (e.g. a table cell editor), which
	 *                    endComponentUpdate sets up; false for the view of the element
	 */
	public Object getDelegate(boolean newDelegate) {
		if (!newDelegate) {
			return getAWTComponent();
		}
		mUpdateDelegate = WdpClassFactory.getClassFactory().createDelegate(this);
		return mUpdateDelegate;
	}

	public void endComponentUpdate() {
		if (mUpdateDelegate != null) {
			setupComponent(mUpdateDelegate, mBindingInfo);
			mUpdateDelegate = null;
		}
	}

	/**
	 * A bound value changed: the view is set up again.
	 */
	public void valueChanged(BindingKey key, ResolutionInfo info) {
		if (mAWTComponent != null) {
			setupComponent();
		}
	}

	protected void setupComponentImpl(Object c) {
	}

	protected void setupFromEditorImpl(Object c) {
	}

	/**
	 * @return true while the element is set up from the server, when view changes are no user input
	 */
	public boolean isChanging() {
		return mChanging;
	}

	public void wdpStateChanged(WdpStateChangedEvent event, ResolutionInfo info) {
		setBindingInfo(info);
		try {
			processWdpStateChange(event);
		}
		finally {
			clearBindingInfo();
		}
	}

	/**
	 * Takes the state of the view back into the properties.
	 */
	protected void processWdpStateChange(WdpStateChangedEvent event) {
		setupFromEditorImpl(getAWTComponent());
	}

	/**
	 * Sets the binding (e.g. the table row) that property reads resolve against until cleared.
	 */
	public void setBindingInfo(ResolutionInfo info) {
		mBindingInfo = info;
	}

	public void clearBindingInfo() {
		mBindingInfo = null;
	}

	public void cleanUp() {
		BasicComponentI[] children = getComponents();
		for (int i = 0; i < children.length; i++) {
			children[i].cleanUp();
		}
		if (mAWTComponent instanceof WdpStateChangedSourceI) {
			((WdpStateChangedSourceI) mAWTComponent).removeStateChangedListener(this);
		}
		if (!mCacheDelegate) {
			mAWTComponent = null;
		}
		super.cleanUp();
	}
}
