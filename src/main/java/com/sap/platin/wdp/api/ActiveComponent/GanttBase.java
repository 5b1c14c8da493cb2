/*
 * Provides a component base with two properties kept in the inherited property store under string
 * keys: a data source and a look and feel. It also defines one action-event type per notification
 * name the component can raise. Property reads, writes and binding-key lookups all go through
 * setProperty, getProperty and getPropertyKey inherited from AbstractActiveComponent. The
 * constructor records each property's binding mode before any value is stored. Each event type is
 * a non-static inner class, so it can only be built against a live GanttBase instance, which
 * supplies the event's source, view id and UI element id. Each event constructor copies its string
 * arguments into the event as named parameters; graph and chart come first in every event except
 * the generic one, which puts its name first.
 */
package com.sap.platin.wdp.api.ActiveComponent;

import com.sap.platin.wdp.control.ActiveComponent.AbstractActiveComponent;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.event.WdpActionEvent;

/**
 * Abstract, so only a concrete subclass is instantiated. On top of the inherited component it adds
 * the two property keys, their accessors, the event name strings and the event classes that carry
 * them.
 */
public abstract class GanttBase extends AbstractActiveComponent {
	/**
	 * Key for the data source property. The same constant is used by the setter, the getter, the
	 * binding-key lookup and the constructor's binding-mode registration, so changing it moves all
	 * four together.
	 */
	public static final String DATASOURCE = "dataSource";
	public static final String LOOKANDFEEL = "lookAndFeel";
	
	//==========================================================================================
	// Event names
	//==========================================================================================
	
	public final static String ROWMOVED_EVENT = "onRowMoved";
	/**
	 * Like ROWMOVED_EVENT above, each of these names is handed to the WdpActionEvent constructor
	 * by exactly one event class further down. That name is what marks which notification a built
	 * event stands for.
	 */
	public final static String EDGEREMOVED_EVENT = "onEdgeRemoved";
	public final static String LINKCHANGED_EVENT = "onLinkChanged";
	public final static String COLUMNREMOVED_EVENT = "onColumnRemoved";
	public final static String ROWEXPANDED_EVENT = "onRowExpanded";
	public final static String TRACELEVELCHANGED_EVENT = "onTraceLevelChanged";
	public final static String GRAPHADDED_EVENT = "onGraphAdded";
	public final static String MODELADDED_EVENT = "onModelAdded";
	public final static String COLUMNMOVED_EVENT = "onColumnMoved";
	public final static String LINKADDED_EVENT = "onLinkAdded";
	public final static String EDGEPROPSCHANGED_EVENT = "onEdgePropsChanged";
	public final static String NODEREMOVED_EVENT = "onNodeRemoved";
	public final static String ROWCOLLAPSED_EVENT = "onRowCollapsed";
	public final static String FRAMESWITCHED_EVENT = "onFrameSwitched";
	public final static String SELECTIONCHANGED_EVENT = "onSelectionChanged";
	public final static String ROWADDED_EVENT = "onRowAdded";
	public final static String EDGESELECTED_EVENT = "onEdgeSelected";
	public final static String LINKREMOVED_EVENT = "onLinkRemoved";
	public final static String CUSTOMCOMMAND_EVENT = "onCustomCommand";
	public final static String NODESELECTED_EVENT = "onNodeSelected";
	public final static String MODELSAVED_EVENT = "onModelSaved";
	public final static String MODELDIRTY_EVENT = "onModelDirty";
	public final static String NODEPROPSCHANGED_EVENT = "onNodePropsChanged";
	public final static String EDGEADDED_EVENT = "onEdgeAdded";
	public final static String INITIALIZED_EVENT = "onInitialized";
	public final static String ROWREMOVED_EVENT = "onRowRemoved";
	public final static String GRAPHREMOVED_EVENT = "onGraphRemoved";
	public final static String LAYOUTCHANGED_EVENT = "onLayoutChanged";
	public final static String CELLSSELECTED_EVENT = "onCellsSelected";
	public final static String MODELEXTRACTED_EVENT = "onModelExtracted";
	public final static String NODEADDED_EVENT = "onNodeAdded";
	public final static String ROWSELECTED_EVENT = "onRowSelected";
	/**
	 * The generic name is shared by every GenericEvent, whatever it reports. The specific
	 * notification travels instead in that event's name parameter.
	 */
	public final static String GENERIC_EVENT = "onGeneric";
	public final static String COLUMNADDED_EVENT = "onColumnAdded";
	public final static String CELLEDITED_EVENT = "onCellEdited";
	public final static String RECTANGLESELECTED_EVENT = "onRectangleSelected";
	public final static String NODEDOUBLECLICKED_EVENT = "onNodeDoubleClicked";

	/**
	 * Stores the value with Object as its declared type, so this method accepts any object.
	 * Binding the data source is governed by the mode the constructor set for this key.
	 */
	public void setWdpDataSource(Object _wdpDataSource) {
		setProperty(Object.class, DATASOURCE, _wdpDataSource);
	}

	/**
	 * Returns what the store yields for dataSource, which is null when the store yields null.
	 * Unlike the look-and-feel getter, no default is substituted here.
	 */
	public Object getWdpDataSource() {
		Object tmpVal = getProperty(Object.class, DATASOURCE);
		return (tmpVal != null ? tmpVal : null);
	}

	/**
	 * Gives the binding key registered for dataSource, for callers that need the binding itself
	 * rather than the current value.
	 */
	public BindingKey getKeyWdpDataSource() {
		return (getPropertyKey(DATASOURCE));
	}

	/**
	 * Registers binding modes before any value is stored. dataSource is marked BINDABLE_MANDATORY
	 * and lookAndFeel only BINDABLE, so the data source is the property flagged as required.
	 */
	public GanttBase() {
		setAttributeProperty(DATASOURCE, "bindingMode", "BINDABLE_MANDATORY");
		setAttributeProperty(LOOKANDFEEL, "bindingMode", "BINDABLE");
	}
	
	/**
	 * Stores the value with LookAndFeel as its declared type under the same key the getter reads.
	 * If the store then yields null, the getter falls back to its default.
	 */
	public void setWdpLookAndFeel(LookAndFeel _wdpLookAndFeel) {
		setProperty(LookAndFeel.class, LOOKANDFEEL, _wdpLookAndFeel);
	}

	/**
	 * Returns the stored look and feel, or the constant named UR when the store yields null. A
	 * missing value therefore reads as UR rather than null.
	 */
	public LookAndFeel getWdpLookAndFeel() {
		// The default is looked up on every call, even when a stored value then replaces it.
		LookAndFeel retVal = LookAndFeel.valueOf("UR");
		LookAndFeel tmpVal = (LookAndFeel) getProperty(LookAndFeel.class, LOOKANDFEEL);
		// Only a non-null stored value replaces the default.
		if (tmpVal != null) {
			retVal = tmpVal;
		}
		return (retVal);
	}

	/**
	 * Gives the binding key registered for lookAndFeel, matching what getWdpDataSource's key
	 * method does for the other property.
	 */
	public BindingKey getKeyWdpLookAndFeel() {
		return (getPropertyKey(LOOKANDFEEL));
	}
	
	//==========================================================================================
	// Event objects
	//==========================================================================================
	
	public class RowMovedEvent extends WdpActionEvent {
		/**
		 * Being an inner class, this is created as component.new RowMovedEvent(...). The super
		 * call passes 1, the enclosing component as source, the event name, and that component's
		 * view id and UI element id as read at construction time.
		 */
		public RowMovedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, ROWMOVED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			// Parameters are added under fixed literal keys in this order, and the arguments are
			// passed on without any check in this constructor. The key set each event carries is
			// defined only by these calls.
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class EdgeRemovedEvent extends WdpActionEvent {
		/**
		 * Same four keys as RowMovedEvent: graph, chart, component and parameters.
		 */
		public EdgeRemovedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, EDGEREMOVED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class LinkChangedEvent extends WdpActionEvent {
		/**
		 * The third argument goes under the component key. LinkAddedEvent and LinkRemovedEvent
		 * instead use a link key for their third value.
		 */
		public LinkChangedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, LINKCHANGED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class ColumnRemovedEvent extends WdpActionEvent {
		/**
		 * Carries the same four keys as ColumnAddedEvent and ColumnMovedEvent, so one handler can
		 * read all three column notifications alike.
		 */
		public ColumnRemovedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, COLUMNREMOVED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class RowExpandedEvent extends WdpActionEvent {
		/**
		 * Same keys as RowCollapsedEvent; only the event name tells an expand from a collapse.
		 */
		public RowExpandedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, ROWEXPANDED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class TraceLevelChangedEvent extends WdpActionEvent {
		/**
		 * Third value goes under the level key rather than component.
		 */
		public TraceLevelChangedEvent(String graph, String chart, String level, String parameters) {
			super(1, GanttBase.this, TRACELEVELCHANGED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("level", level);
			addParameter("parameters", parameters);
		}
	}

	public class GraphAddedEvent extends WdpActionEvent {
		/**
		 * Third value goes under subGraph, the same key GraphRemovedEvent uses.
		 */
		public GraphAddedEvent(String graph, String chart, String subGraph, String parameters) {
			super(1, GanttBase.this, GRAPHADDED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("subGraph", subGraph);
			addParameter("parameters", parameters);
		}
	}

	public class ModelAddedEvent extends WdpActionEvent {
		/**
		 * Takes three arguments only, so the event carries graph, chart and parameters with no
		 * element-specific key.
		 */
		public ModelAddedEvent(String graph, String chart, String parameters) {
			super(1, GanttBase.this, MODELADDED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("parameters", parameters);
		}
	}

	public class ColumnMovedEvent extends WdpActionEvent {
		/**
		 * Standard four-key layout with component as the third value.
		 */
		public ColumnMovedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, COLUMNMOVED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class LinkAddedEvent extends WdpActionEvent {
		/**
		 * Third value goes under link, as in LinkRemovedEvent.
		 */
		public LinkAddedEvent(String graph, String chart, String link, String parameters) {
			super(1, GanttBase.this, LINKADDED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("link", link);
			addParameter("parameters", parameters);
		}
	}

	public class EdgePropsChangedEvent extends WdpActionEvent {
		/**
		 * Third value goes under edge, as in EdgeSelectedEvent.
		 */
		public EdgePropsChangedEvent(String graph, String chart, String edge, String parameters) {
			super(1, GanttBase.this, EDGEPROPSCHANGED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("edge", edge);
			addParameter("parameters", parameters);
		}
	}

	public class NodeRemovedEvent extends WdpActionEvent {
		/**
		 * Third value goes under node, as in NodeAddedEvent and NodePropsChangedEvent.
		 */
		public NodeRemovedEvent(String graph, String chart, String node, String parameters) {
			super(1, GanttBase.this, NODEREMOVED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("node", node);
			addParameter("parameters", parameters);
		}
	}

	public class RowCollapsedEvent extends WdpActionEvent {
		/**
		 * Counterpart of RowExpandedEvent with identical keys.
		 */
		public RowCollapsedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, ROWCOLLAPSED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class FrameSwitchedEvent extends WdpActionEvent {
		/**
		 * Standard four-key layout.
		 */
		public FrameSwitchedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, FRAMESWITCHED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class SelectionChangedEvent extends WdpActionEvent {
		/**
		 * Standard four-key layout with component as the third value.
		 */
		public SelectionChangedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, SELECTIONCHANGED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class RowAddedEvent extends WdpActionEvent {
		/**
		 * Same keys as RowRemovedEvent and RowMovedEvent.
		 */
		public RowAddedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, ROWADDED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class EdgeSelectedEvent extends WdpActionEvent {
		/**
		 * Third value goes under edge, unlike EdgeAddedEvent, which uses component.
		 */
		public EdgeSelectedEvent(String graph, String chart, String edge, String parameters) {
			super(1, GanttBase.this, EDGESELECTED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("edge", edge);
			addParameter("parameters", parameters);
		}
	}

	public class LinkRemovedEvent extends WdpActionEvent {
		/**
		 * Mirrors LinkAddedEvent, with link as the third key.
		 */
		public LinkRemovedEvent(String graph, String chart, String link, String parameters) {
			super(1, GanttBase.this, LINKREMOVED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("link", link);
			addParameter("parameters", parameters);
		}
	}

	public class CustomCommandEvent extends WdpActionEvent {
		/**
		 * Standard four-key layout. The command itself is carried only within the component and
		 * parameters strings.
		 */
		public CustomCommandEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, CUSTOMCOMMAND_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class NodeSelectedEvent extends WdpActionEvent {
		/**
		 * Takes five arguments; subComponents sits between node and parameters, the same layout
		 * NodeDoubleClickedEvent uses.
		 */
		public NodeSelectedEvent(String graph, String chart, String node, String subComponents, String parameters) {
			super(1, GanttBase.this, NODESELECTED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("node", node);
			addParameter("subComponents", subComponents);
			addParameter("parameters", parameters);
		}
	}

	public class ModelSavedEvent extends WdpActionEvent {
		/**
		 * Third value goes under reply.
		 */
		public ModelSavedEvent(String graph, String chart, String reply, String parameters) {
			super(1, GanttBase.this, MODELSAVED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("reply", reply);
			addParameter("parameters", parameters);
		}
	}

	public class ModelDirtyEvent extends WdpActionEvent {
		/**
		 * Takes three arguments like ModelAddedEvent and InitializedEvent, carrying graph, chart
		 * and parameters only.
		 */
		public ModelDirtyEvent(String graph, String chart, String parameters) {
			super(1, GanttBase.this, MODELDIRTY_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("parameters", parameters);
		}
	}

	public class NodePropsChangedEvent extends WdpActionEvent {
		/**
		 * Third value goes under node.
		 */
		public NodePropsChangedEvent(String graph, String chart, String node, String parameters) {
			super(1, GanttBase.this, NODEPROPSCHANGED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("node", node);
			addParameter("parameters", parameters);
		}
	}

	public class EdgeAddedEvent extends WdpActionEvent {
		/**
		 * Third value goes under component rather than edge, unlike EdgeSelectedEvent and
		 * EdgePropsChangedEvent.
		 */
		public EdgeAddedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, EDGEADDED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class InitializedEvent extends WdpActionEvent {
		/**
		 * Takes three arguments only, giving graph, chart and parameters.
		 */
		public InitializedEvent(String graph, String chart, String parameters) {
			super(1, GanttBase.this, INITIALIZED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("parameters", parameters);
		}
	}

	public class RowRemovedEvent extends WdpActionEvent {
		/**
		 * Same keys as RowAddedEvent.
		 */
		public RowRemovedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, ROWREMOVED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class GraphRemovedEvent extends WdpActionEvent {
		/**
		 * Third value goes under subGraph, matching GraphAddedEvent.
		 */
		public GraphRemovedEvent(String graph, String chart, String subGraph, String parameters) {
			super(1, GanttBase.this, GRAPHREMOVED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("subGraph", subGraph);
			addParameter("parameters", parameters);
		}
	}

	public class LayoutChangedEvent extends WdpActionEvent {
		/**
		 * Third value goes under node, although the event reports a layout change.
		 */
		public LayoutChangedEvent(String graph, String chart, String node, String parameters) {
			super(1, GanttBase.this, LAYOUTCHANGED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("node", node);
			addParameter("parameters", parameters);
		}
	}

	public class CellsSelectedEvent extends WdpActionEvent {
		/**
		 * Standard four-key layout with component as the third value.
		 */
		public CellsSelectedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, CELLSSELECTED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class ModelExtractedEvent extends WdpActionEvent {
		/**
		 * Third value goes under newGraph.
		 */
		public ModelExtractedEvent(String graph, String chart, String newGraph, String parameters) {
			super(1, GanttBase.this, MODELEXTRACTED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("newGraph", newGraph);
			addParameter("parameters", parameters);
		}
	}

	public class NodeAddedEvent extends WdpActionEvent {
		/**
		 * Third value goes under node, as in NodeRemovedEvent.
		 */
		public NodeAddedEvent(String graph, String chart, String node, String parameters) {
			super(1, GanttBase.this, NODEADDED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("node", node);
			addParameter("parameters", parameters);
		}
	}

	public class RowSelectedEvent extends WdpActionEvent {
		/**
		 * Same keys as the other row events.
		 */
		public RowSelectedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, ROWSELECTED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class GenericEvent extends WdpActionEvent {
		/**
		 * Takes the notification name as an extra first argument and adds it before the usual
		 * graph, chart, component and parameters keys.
		 */
		public GenericEvent(String name, String graph, String chart, String component, String parameters) {
			// Every GenericEvent is raised under GENERIC_EVENT, so listeners must read the name
			// parameter to tell them apart.
			super(1, GanttBase.this, GENERIC_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("name", name);
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class ColumnAddedEvent extends WdpActionEvent {
		/**
		 * Same keys as ColumnRemovedEvent and ColumnMovedEvent.
		 */
		public ColumnAddedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, COLUMNADDED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class CellEditedEvent extends WdpActionEvent {
		/**
		 * Standard four-key layout with component as the third value.
		 */
		public CellEditedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, CELLEDITED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class RectangleSelectedEvent extends WdpActionEvent {
		/**
		 * Standard four-key layout with component as the third value.
		 */
		public RectangleSelectedEvent(String graph, String chart, String component, String parameters) {
			super(1, GanttBase.this, RECTANGLESELECTED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("component", component);
			addParameter("parameters", parameters);
		}
	}

	public class NodeDoubleClickedEvent extends WdpActionEvent {
		/**
		 * Same five keys in the same order as NodeSelectedEvent; only the event name differs.
		 */
		public NodeDoubleClickedEvent(String graph, String chart, String node, String subComponents, String parameters) {
			super(1, GanttBase.this, NODEDOUBLECLICKED_EVENT, GanttBase.this.getViewId(), GanttBase.this.getUIElementId());
			addParameter("graph", graph);
			addParameter("chart", chart);
			addParameter("node", node);
			addParameter("subComponents", subComponents);
			addParameter("parameters", parameters);
		}
	}
}
