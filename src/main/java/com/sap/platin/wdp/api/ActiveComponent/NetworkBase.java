/*
 * Defines an abstract active component for a network graph. It keeps three bindable properties,
 * dataSource, layout and lookAndFeel, in the inherited property store under attribute-name keys,
 * and it declares inner action event classes the component can raise. The constructor first
 * records a binding mode for each attribute. Each property then has a setter, a getter and a key
 * getter that all use the same name constant, and the layout and lookAndFeel getters substitute a
 * default when nothing is stored. Every event class is a non-static inner class, so it takes the
 * enclosing component as its source, reads that component's view and UI element ids when built,
 * and attaches its arguments as named parameters.
 */
package com.sap.platin.wdp.api.ActiveComponent;

import com.sap.platin.wdp.control.ActiveComponent.AbstractActiveComponent;
import com.sap.platin.wdp.dmgr.BindingKey;
import com.sap.platin.wdp.event.WdpActionEvent;

/**   
 *  Base class NetworkBase.
 */

public abstract class NetworkBase extends AbstractActiveComponent {

  /**   
 * Define all attributes
 */

  public static final String DATASOURCE = "dataSource";
  /**
   * The attribute names act as keys for the binding-mode setup in the constructor, for the
   * property store and for getPropertyKey, so each name must stay identical across all three uses
   * or a property would split into separate entries.
   */
  public static final String LAYOUT = "layout";
  public static final String LOOKANDFEEL = "lookAndFeel";

  /**   *  Default constructor 
  */

  public NetworkBase()
  {
    super();

    // dataSource is registered as BINDABLE_MANDATORY, while layout and lookAndFeel below are only
    // BINDABLE; the mode is kept as the bindingMode attribute property of each name.
    setAttributeProperty(DATASOURCE, "bindingMode", "BINDABLE_MANDATORY");

    setAttributeProperty(LAYOUT, "bindingMode", "BINDABLE");

    setAttributeProperty(LOOKANDFEEL, "bindingMode", "BINDABLE");

  }

  /**   
 * Define all Property set/get/getKey methods
 */

  /**   
 * Property dataSource 
 * @param _wdpDataSource The new value of the property
 */

  public void setWdpDataSource (Object _wdpDataSource)
  {
    // Stored with Object.class as its type, the same type getWdpDataSource passes when reading, so
    // any object is accepted here.
    setProperty (java.lang.Object.class, DATASOURCE, _wdpDataSource);
  }

  /**   
 * Gets the dataSource value stored in the property
 * @return The Object stored in the property
 */

  public Object getWdpDataSource ()
  {
    // Returns null when no value is stored. Unlike layout and lookAndFeel, dataSource has no
    // default.
    Object retVal = null;
    // Since retVal starts as null, the result is exactly what getProperty returns for the
    // dataSource key.
    Object tmpVal = getProperty (java.lang.Object.class, DATASOURCE);
    if (tmpVal != null) {
      retVal = tmpVal;
    }
    return retVal;
  }

  /**   
 * Gets the key of the dataSource property
 * @return The key of the property
 */

  public BindingKey getKeyWdpDataSource ()
  {
    // Derives the binding key from the same DATASOURCE name that the setter and getter use.
    return getPropertyKey (DATASOURCE);
  }

  /**   
 * Property layout 
 * Defines the kind of network representation.
 * @param _wdpLayout The new value of the property
 */

  public void setWdpLayout (NetworkLayout _wdpLayout)
  {
    // Stored under LAYOUT with NetworkLayout.class, matching the type getWdpLayout reads back
    // with.
    setProperty (NetworkLayout.class, LAYOUT, _wdpLayout);
  }

  /**   
 * Gets the layout value stored in the property
 * @return The NetworkLayout stored in the property
 */

  public NetworkLayout getWdpLayout ()
  {
    // The fallback is looked up on every call: whenever getProperty yields null the method returns
    // STANDARD, and otherwise the stored layout replaces it, so a set value always wins over the
    // default.
    NetworkLayout retVal = (NetworkLayout) NetworkLayout.valueOf ("STANDARD");
    NetworkLayout tmpVal = (NetworkLayout) getProperty (NetworkLayout.class, LAYOUT); 
    if (tmpVal != null) {
      retVal = (NetworkLayout) tmpVal;
    }
    return retVal;
  }

  /**   
 * Gets the key of the layout property
 * @return The key of the property
 */

  public BindingKey getKeyWdpLayout ()
  {
    return getPropertyKey (LAYOUT);
  }

  /**   
 * Property lookAndFeel 
 * Defines the look and feel.
 * @param _wdpLookAndFeel The new value of the property
 */

  public void setWdpLookAndFeel (LookAndFeel _wdpLookAndFeel)
  {
    // lookAndFeel follows the same pattern as layout, keyed by LOOKANDFEEL and typed as
    // LookAndFeel.class for both the write and the read.
    setProperty (LookAndFeel.class, LOOKANDFEEL, _wdpLookAndFeel);
  }

  /**   
 * Gets the lookAndFeel value stored in the property
 * @return The LookAndFeel stored in the property
 */

  public LookAndFeel getWdpLookAndFeel ()
  {
    // A null from getProperty gives UR; any stored LookAndFeel is returned as is.
    LookAndFeel retVal = (LookAndFeel) LookAndFeel.valueOf ("UR");
    LookAndFeel tmpVal = (LookAndFeel) getProperty (LookAndFeel.class, LOOKANDFEEL); 
    if (tmpVal != null) {
      retVal = (LookAndFeel) tmpVal;
    }
    return retVal;
  }

  /**   
 * Gets the key of the lookAndFeel property
 * @return The key of the property
 */

  public BindingKey getKeyWdpLookAndFeel ()
  {
    return getPropertyKey (LOOKANDFEEL);
  }
    /**   Defines an action event
  
  */
  public class LinkChangedEvent extends WdpActionEvent {
    public LinkChangedEvent (String graph, String component, String parameters) {
      // As an inner class instance it must be created through a component, as in component.new
      // LinkChangedEvent(...); the view and UI element ids are taken from that component at
      // construction time and passed to WdpActionEvent together with the event name.
      super (1, NetworkBase.this, LINKCHANGED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      // Parameters are added under the fixed names graph, component and parameters, so renaming
      // one changes the parameter name the event carries.
      addParameter ("graph", graph);
      addParameter ("component", component);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class EdgeRemovedEvent extends WdpActionEvent {
    public EdgeRemovedEvent (String graph, String component, String parameters) {
      // Built the same way as LinkChangedEvent under EDGEREMOVED_EVENT; the second argument
      // travels under the name component, not edge.
      super (1, NetworkBase.this, EDGEREMOVED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("component", component);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class GraphAddedEvent extends WdpActionEvent {
    public GraphAddedEvent (String graph, String subGraph, String parameters) {
      // The second argument is carried as subGraph, as in GraphRemovedEvent.
      super (1, NetworkBase.this, GRAPHADDED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("subGraph", subGraph);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class TraceLevelChangedEvent extends WdpActionEvent {
    public TraceLevelChangedEvent (String graph, String level, String parameters) {
      // The level arrives as a string and is added without conversion.
      super (1, NetworkBase.this, TRACELEVELCHANGED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("level", level);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class ModelAddedEvent extends WdpActionEvent {
    public ModelAddedEvent (String graph, String parameters) {
      // Carries only graph and parameters; ModelDirtyEvent and InitializedEvent have the same
      // two-parameter shape.
      super (1, NetworkBase.this, MODELADDED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class LinkAddedEvent extends WdpActionEvent {
    public LinkAddedEvent (String graph, String link, String parameters) {
      // The second argument goes under link, matching LinkRemovedEvent.
      super (1, NetworkBase.this, LINKADDED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("link", link);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class EdgePropsChangedEvent extends WdpActionEvent {
    public EdgePropsChangedEvent (String graph, String edge, String parameters) {
      // Uses the parameter name edge, as EdgeSelectedEvent does, while EdgeRemovedEvent and
      // EdgeAddedEvent use component.
      super (1, NetworkBase.this, EDGEPROPSCHANGED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("edge", edge);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class NodeRemovedEvent extends WdpActionEvent {
    public NodeRemovedEvent (String graph, String node, String parameters) {
      // node is the parameter name shared with NodeAddedEvent, NodePropsChangedEvent and the two
      // node selection events.
      super (1, NetworkBase.this, NODEREMOVED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("node", node);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class FrameSwitchedEvent extends WdpActionEvent {
    public FrameSwitchedEvent (String graph, String component, String parameters) {
      // Built like LinkChangedEvent, with the same three parameter names, under
      // FRAMESWITCHED_EVENT.
      super (1, NetworkBase.this, FRAMESWITCHED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("component", component);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class SelectionChangedEvent extends WdpActionEvent {
    public SelectionChangedEvent (String graph, String component, String parameters) {
      super (1, NetworkBase.this, SELECTIONCHANGED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("component", component);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class EdgeSelectedEvent extends WdpActionEvent {
    public EdgeSelectedEvent (String graph, String edge, String parameters) {
      super (1, NetworkBase.this, EDGESELECTED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("edge", edge);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class LinkRemovedEvent extends WdpActionEvent {
    public LinkRemovedEvent (String graph, String link, String parameters) {
      super (1, NetworkBase.this, LINKREMOVED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("link", link);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class CustomCommandEvent extends WdpActionEvent {
    public CustomCommandEvent (String graph, String component, String parameters) {
      // Raised under CUSTOMCOMMAND_EVENT with the same three-parameter layout as LinkChangedEvent.
      super (1, NetworkBase.this, CUSTOMCOMMAND_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("component", component);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class NodeSelectedEvent extends WdpActionEvent {
    public NodeSelectedEvent (String graph, String node, String subComponents, String parameters) {
      // One of two events with four parameters; subComponents is added between node and
      // parameters, the same order NodeDoubleClickedEvent uses.
      super (1, NetworkBase.this, NODESELECTED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("node", node);
      addParameter ("subComponents", subComponents);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class ModelSavedEvent extends WdpActionEvent {
    public ModelSavedEvent (String graph, String reply, String parameters) {
      // The reply string is added under reply unchanged.
      super (1, NetworkBase.this, MODELSAVED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("reply", reply);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class ModelDirtyEvent extends WdpActionEvent {
    public ModelDirtyEvent (String graph, String parameters) {
      super (1, NetworkBase.this, MODELDIRTY_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class NodePropsChangedEvent extends WdpActionEvent {
    public NodePropsChangedEvent (String graph, String node, String parameters) {
      super (1, NetworkBase.this, NODEPROPSCHANGED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("node", node);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class EdgeAddedEvent extends WdpActionEvent {
    public EdgeAddedEvent (String graph, String component, String parameters) {
      // Although an edge event, it names its second argument component rather than edge.
      super (1, NetworkBase.this, EDGEADDED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("component", component);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class InitializedEvent extends WdpActionEvent {
    public InitializedEvent (String graph, String parameters) {
      super (1, NetworkBase.this, INITIALIZED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class GraphRemovedEvent extends WdpActionEvent {
    public GraphRemovedEvent (String graph, String subGraph, String parameters) {
      super (1, NetworkBase.this, GRAPHREMOVED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("subGraph", subGraph);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class LayoutChangedEvent extends WdpActionEvent {
    public LayoutChangedEvent (String graph, String node, String parameters) {
      // Carries node as its second parameter even though it reports a layout change.
      super (1, NetworkBase.this, LAYOUTCHANGED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("node", node);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class ModelExtractedEvent extends WdpActionEvent {
    public ModelExtractedEvent (String graph, String newGraph, String parameters) {
      // newGraph holds the second argument alongside the graph name passed first.
      super (1, NetworkBase.this, MODELEXTRACTED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("newGraph", newGraph);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class NodeAddedEvent extends WdpActionEvent {
    public NodeAddedEvent (String graph, String node, String parameters) {
      super (1, NetworkBase.this, NODEADDED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("node", node);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class GenericEvent extends WdpActionEvent {
    public GenericEvent (String name, String graph, String component, String parameters) {
      // The only event that adds a name parameter, placed before graph; all four parameters are
      // sent under the single GENERIC_EVENT name.
      super (1, NetworkBase.this, GENERIC_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("name", name);
      addParameter ("graph", graph);
      addParameter ("component", component);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class NodeDoubleClickedEvent extends WdpActionEvent {
    public NodeDoubleClickedEvent (String graph, String node, String subComponents, String parameters) {
      // Same four parameters in the same order as NodeSelectedEvent, but raised under
      // NODEDOUBLECLICKED_EVENT.
      super (1, NetworkBase.this, NODEDOUBLECLICKED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("node", node);
      addParameter ("subComponents", subComponents);
      addParameter ("parameters", parameters);
    }
  }
    /**   Defines an action event
  
  */
  public class RectangleSelectedEvent extends WdpActionEvent {
    public RectangleSelectedEvent (String graph, String component, String parameters) {
      super (1, NetworkBase.this, RECTANGLESELECTED_EVENT, NetworkBase.this.getViewId(), NetworkBase.this.getUIElementId());
      addParameter ("graph", graph);
      addParameter ("component", component);
      addParameter ("parameters", parameters);
    }
  }
    /**   All available event names
  
  */
  public static final String LINKCHANGED_EVENT = "onLinkChanged";
  public static final String EDGEREMOVED_EVENT = "onEdgeRemoved";
  public static final String GRAPHADDED_EVENT = "onGraphAdded";
  public static final String TRACELEVELCHANGED_EVENT = "onTraceLevelChanged";
  public static final String MODELADDED_EVENT = "onModelAdded";
  public static final String LINKADDED_EVENT = "onLinkAdded";
  public static final String EDGEPROPSCHANGED_EVENT = "onEdgePropsChanged";
  public static final String NODEREMOVED_EVENT = "onNodeRemoved";
  public static final String FRAMESWITCHED_EVENT = "onFrameSwitched";
  public static final String SELECTIONCHANGED_EVENT = "onSelectionChanged";
  public static final String EDGESELECTED_EVENT = "onEdgeSelected";
  public static final String LINKREMOVED_EVENT = "onLinkRemoved";
  public static final String CUSTOMCOMMAND_EVENT = "onCustomCommand";
  public static final String NODESELECTED_EVENT = "onNodeSelected";
  public static final String MODELSAVED_EVENT = "onModelSaved";
  public static final String MODELDIRTY_EVENT = "onModelDirty";
  public static final String NODEPROPSCHANGED_EVENT = "onNodePropsChanged";
  public static final String EDGEADDED_EVENT = "onEdgeAdded";
  public static final String INITIALIZED_EVENT = "onInitialized";
  public static final String GRAPHREMOVED_EVENT = "onGraphRemoved";
  public static final String LAYOUTCHANGED_EVENT = "onLayoutChanged";
  public static final String MODELEXTRACTED_EVENT = "onModelExtracted";
  public static final String NODEADDED_EVENT = "onNodeAdded";
  public static final String GENERIC_EVENT = "onGeneric";
  public static final String NODEDOUBLECLICKED_EVENT = "onNodeDoubleClicked";
  public static final String RECTANGLESELECTED_EVENT = "onRectangleSelected";
}
