package com.sap.platin.r3.control;

import com.sap.platin.base.plaf.nova.NovaBaseGroupBoxUI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.base.util.GuiMetric;
import com.sap.platin.base.util.GuiObjectCache;
import com.sap.platin.base.util.GuiPoint;
import com.sap.platin.base.util.GuiRectangle;
import com.sap.platin.r3.api.GuiBoxAutoI;
import com.sap.platin.r3.api.GuiBoxProxyI;
import com.sap.platin.r3.api.GuiComponentAutoI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.sapawt.SAPGroupBox;
import com.sap.platin.r3.personas.PersonasCallbackI;
import com.sap.platin.r3.personas.PersonasManager;
import com.sap.platin.r3.personas.api.PersonasGuiBoxI;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

import javax.swing.JLabel;
import javax.swing.event.MouseInputAdapter;
import javax.swing.plaf.ComponentUI;

/**
 * Group box whose "children" are siblings in the parent container whose bounds lie inside the box.
 * Under Personas it also manages proxy copies of those children and positions controls created by
 * its callback.
 */
public class GuiBox extends GuiVComponent implements GuiBoxAutoI, GuiBoxProxyI, PersonasCallbackI {

  public static final String _PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiBox.java#21 $";

  /*
   * This list contains the proxies of controls which were added into the
   * original box and are currently visible.
   */
  private HashMap<String, GuiVComponent> mNewProxyList;

  /**
   * Proxies currently added to the parent. mNewProxyList gathers the next set, and
   * addOrRemoveProxies turns the new set into the current one.
   */
  private HashMap<String, GuiVComponent> mCurrentProxyList;
  
  // Reference to controls which are created through personas callback mechanism.
  private Vector<GuiVComponent> mCurrentCreatedControls;

 /**
  * Creates a GuiBox with parent-panel
  */
  public GuiBox() {
    if (T.race("GBX")) {
      T.race("GBX", "new GuiBox");
    }
    mNewProxyList = new HashMap<String, GuiVComponent>();  
    mCurrentProxyList = new HashMap<String, GuiVComponent>();  
    mCurrentCreatedControls = new Vector<GuiVComponent>();
  }  

  /**
   * @inheritDoc
   */
  public void cleanUp() {
    super.cleanUp();
    // After cleanUp these are null, so setVParent, setupR3Configuration, callback or a proxy
    // update would throw NullPointerException.
    mNewProxyList = null;
    mCurrentProxyList = null;
    mCurrentCreatedControls = null;
  }

  /**
   * @inheritDoc
   */
  public Component createDefaultRenderer(){
     // mAWTComponent is set here because attachListeners and detachListeners cast it to
     // SAPGroupBox.
     SAPGroupBox frame = (SAPGroupBox)GuiObjectCache.createObject(SAPGroupBox.class, mCacheDelegate);
     // Set the new created component to the parent
     mAWTComponent = frame;
     return frame;
  }
  
  /**
   * @inheritDoc
   */  
  public void attachListeners(Component component){
    JLabel l = null;
    SAPGroupBox gb =  (SAPGroupBox) mAWTComponent;
    ComponentUI cu = gb.getUI() ;
    // Only a NovaBaseGroupBoxUI exposes the title label. With other UIs no mouse listener is
    // attached and the box raises no popup from here.
    if (cu instanceof NovaBaseGroupBoxUI) {
      l = ((NovaBaseGroupBoxUI)cu).getLabel();
      //FIXME, move the listener to the rendererPane instead
      l.addMouseListener(mMouseHandler);
    }
  }    
  
  /**
   * @inheritDoc
   */    
  public void detachListeners(Component component){
    JLabel l = null;

    SAPGroupBox gb =  (SAPGroupBox) mAWTComponent;
    ComponentUI cu = gb.getUI();
    if (cu instanceof NovaBaseGroupBoxUI) {
      l = ((NovaBaseGroupBoxUI)cu).getLabel();
      //FIXME, move the listener to the rendererPane instead
      l.removeMouseListener(mMouseHandler);
    }
  }      

  /**
   * Calculate the bounds of the component 
   * @return GuiRectangle, the boundaries in the component
   */
  public GuiRectangle calcLayout(GuiRectangle rect) {
    // The box height is reduced by half a cell height.
    GuiRectangle bounds = super.calcLayout(rect);
    // Integer division: a cell height of 21 reduces the height by 10.
    bounds.height -= GuiMetric.getCellHeight(GuiMetric.DYNPRO) / 2;

    return bounds;
  }
  
  /**
   * @inheritDoc
   */
  protected void setupR3Configuration() {
    super.setupR3Configuration();
    GuiPoint boxcalcLocationPoint = calcLocation(getGuiBounds().getLocation());
    // The box location is converted to metric 7 so it adds to the Personas left and top values in
    // the same unit.
    GuiPoint boxCalcLocationPointPersonas = GuiMetric.convertMetric(boxcalcLocationPoint, boxcalcLocationPoint.metric, GuiMetric.PERSONAS);
    // To consider all the children in personas, set the position parameters as per box's position.
    for (GuiVComponent comp : mCurrentCreatedControls) {
      // Each control created through callback("create") has its left and top shifted by the box's
      // position, and the shifted value is also recorded as a flavor augment. A missing left or
      // top is left unset.
      PersonasGuiVComponentI delegate = comp.getPersonasObject();
      // Put the augment only if it has a left value.
      if(delegate.getLeft()!=null){
        int left = delegate.getLeft().intValue();
        left += boxCalcLocationPointPersonas.x;
        delegate.setLeft(new Integer(left));
        getSessionRoot().getPersonasManager().addFlavorAugment(comp.getType(), "left", comp.getPersonasId(), new Integer(left).toString());
      }
      if(delegate.getTop()!=null){
        int top = delegate.getTop().intValue();
        top += boxCalcLocationPointPersonas.y;
        delegate.setTop(new Integer(top));
        getSessionRoot().getPersonasManager().addFlavorAugment(comp.getType(), "top",comp.getPersonasId(), new Integer(top).toString());
      }
    }
    // Cleared so each created control is shifted only once; another call would otherwise add the
    // box offset again.
    mCurrentCreatedControls.removeAllElements();
  }
      
  /**
   * @inheritDoc
   */      
 protected void setupComponentImpl( Component c ) {
    if (c==null){
      return;
    }  
    SAPGroupBox box = (SAPGroupBox) c  ;
	super.setupComponentImpl(c);


    String text = getText();
    // check for override if in personas mode....
    if ((getPersonasObject()!=null) &&  (getPersonasObject().getText()!=null)){
      text = getPersonasObject().getText();
    } 

    // A null getText() here throws NullPointerException. The text is set only when it differs,
    // which avoids redundant updates.
    if(!text.equals(box.getText())) {
        box.setText(text);
    }


 }
 
 /**
  * Hiding the box through Personas also hides every non-Personas control inside its bounds,
  * creating a delegate where a child has none. Personas-created controls keep their own
  * visibility.
  */
 protected void setupVisibility( Component c ) {
     // Check if there is a personas augment for visibility.
     if(getPersonasObject()!=null && getPersonasObject().isVisible()!=null )
     {
         // If this group box is hidden through personas visibility, do the same for its children as well.
         if(!getPersonasObject().isVisible().booleanValue())
         {
            if (T.race("PERSONAS")) {
                T.race("PERSONAS", "GuiBox.setupVisibility() hide all children.");	
            }
            GuiCollection children = getChildren();
            for (int i=0;i < children.getLength();i++) {
                GuiVComponent currComponent = (GuiVComponent)children.elementAt(i);
                if(!currComponent.isPersonasControl()) {
                    if (T.race("PERSONAS")) {
                        T.race("PERSONAS", "   -> " + currComponent.getId());	
                    }
                    PersonasGuiVComponentI origComponentDelegate = currComponent.getPersonasObject();
                    if (currComponent.getPersonasObject() == null) {
                        origComponentDelegate = (PersonasGuiVComponentI)(getSessionRoot().getPersonasManager().createPersonasDelegate(currComponent));
             	        currComponent.setPersonasObject(origComponentDelegate);
         	    }
                    origComponentDelegate.setVisible(Boolean.FALSE);
                }
            } 
        }
     }
     super.setupVisibility(c);
 }
 
    /**
	 * @inheritDoc
	 * We overwrite this to cast to the subclass
	 */
	public PersonasGuiBoxI getPersonasObject() {
	  return (PersonasGuiBoxI)super.getPersonasObject();
	}
      
  /**
   * inner code class to receive all mouse events and launch the context menu if needed.
   */
  private MouseAdapter mMouseHandler = new MouseInputAdapter() {
    
    public void mousePressed( MouseEvent e ) {
      // Both press and release are forwarded, since the platform popup trigger may arrive with
      // either.
      evaluatePopUp(GuiBox.this, e);  
    }
    public void mouseReleased( MouseEvent e ) {
      evaluatePopUp(GuiBox.this, e);
    }
  };  

  /**
   * @inheritDoc
   */
  public void callback( String methodName, Object[] parameters ) {
    if( "create".equals( methodName ) ) {
        // The parameter is "type<separator>id": the type is what precedes the first separator, the
        // id what follows. Without a separator, substring(0, -1) throws.
        String theID_and_Type = parameters[0].toString() ;
        int sepIdx = theID_and_Type.indexOf(PersonasManager.PROPERTY_CREATE_SEPARATOR);
        // the separator should exist at least once,as we pass only ControlType+ControlId combination.
        String theID = theID_and_Type.substring(sepIdx+1);
        String theType = theID_and_Type.substring(0,sepIdx);
        // The control is created in the box's parent, not in the box, and is queued until
        // setupR3Configuration offsets it by the box position.
        GuiVComponent control = getSessionRoot().getPersonasManager().createPersonasControl(theType,theID, (GuiVContainer)(this.getParentContainer()));
        if (control != null)
        {
          mCurrentCreatedControls.add(control);
        }
    }
  }
      
 /**
  * Gets the list of children which lie within the area of the groupbox.
  * @inheritDoc
  */
	public GuiCollection getChildren() {
	  // Returns a new collection built on every call from the parent's children whose bounds lie
	  // within mBounds. With no GuiVContainer parent it is empty.
	  GuiCollection col = new GuiCollection();
	  GuiVContainer parent = getParent() instanceof GuiVContainer ? (GuiVContainer)getParent() : null;
	  if (parent != null) //no parent implies no children!!!
	  {
	    GuiCollection allChildren = parent.getChildren();
	    for (int i = 0; i < allChildren.getLength(); i++)
	    {
	      GuiVComponent currComp = (GuiVComponent)allChildren.elementAt(i);
	      if (mBounds.contains(currComp.getGuiBounds(), 0))
	      {
	        col.add(currComp);
	      }
	    }
	  }
	  return col;
	}
   
   // Section - Proxy implementation  
    	 
   /**
     * Adds the pending proxy 'children' to the parent container once this
     * control is placed into an AWT container.
     */
    public void setVParent(Container awtContainer) {
        super.setVParent(awtContainer);
    	// Proxies gathered while the box had no AWT parent are added once it gets one; a null
    	// container adds nothing.
    	if ((awtContainer != null) &&!mNewProxyList.isEmpty()) {
        	addOrRemoveProxies(getSessionRoot().getPersonasManager(),mNewProxyList, mCurrentProxyList,(GuiVContainer)this.getParent());			
        	}
    	}
	/**
	 * @inheritDoc
	 */
	public void getProxyStateFromOriginalControl(PersonasManager personasManager)
    {
        super.getProxyStateFromOriginalControl(personasManager);
		GuiBox originalBox = (GuiBox)personasManager.getProxyManager().getOriginalControl(getPersonasObject());
        // Original box bounds in metric 7, so child offsets below match the unit of the Personas
        // left and top.
        GuiRectangle origBoxRectPersonas = GuiMetric.convertMetric(originalBox.getGuiBounds(), originalBox.getGuiBounds().getMetric(), GuiMetric.PERSONAS);
		GuiCollection originalBoxChildren = originalBox.getChildren();
		for (int i = 0; i < originalBoxChildren.getLength(); i++) {
	      GuiVComponent origComponent = (GuiVComponent)originalBoxChildren.elementAt(i);
          String origPersonasId = origComponent.getPersonasId();
		  String proxyId = personasManager.proxyExists(origPersonasId);
		  GuiVComponent proxy = null;
		  if (proxyId != null) {
		  	proxy = personasManager.getPersonasControl(proxyId);
          }
		  // No proxy exists for this child yet, so one is built now; an existing proxy is only
		  // reused.
		  if (proxyId == null) {
		  	// This is the part  where we are creating a new proxy on lazy basis. 
		  	if (T.race("PERSONASLIFETIME")) {
		    	T.race("PERSONASLIFETIME", "GuiBox.getProxyStateFromOriginalControl() create new lazy proxy for: " + origComponent.getId());
		  	}
		  	PersonasGuiVComponentI ownDelegate = this.getPersonasObject();
		  	if (ownDelegate != null) {                  
               String origId = origComponent.getPersonasId();
				/*
				 * We need to create an unique id.
				 * We first find the last index of "/" and then keep cutting/removing part of string ID which contains
				 * first part as control id. The second part is the "actual" id of proxied control. We take out this part and
				 * create a unique string together with proxied TYPE ID and parent control's ID.
				 */                  
               int lastSlash = origId.lastIndexOf('/');
               // Example: origId "p/q/XYZ12" with type id "XYZ" gives "12" and proxyId "<parent
               // id>/XYZ12". The last segment is assumed to start with the type id.
               String uniqueProxyId = origId.substring(lastSlash+1);
               uniqueProxyId = uniqueProxyId.substring(origComponent.getTypeId().length());
               proxyId = ((GuiVComponent)this.getParentContainer()).getPersonasId() + "/" + origComponent.getTypeId()+uniqueProxyId ;
				proxy = personasManager.createPersonasControl(origComponent.getType(), null , null);
				if (proxy != null) {
                    // Give the proxy a unique name
                    proxy.setName(uniqueProxyId);
                    mNewProxyList.put(proxyId, proxy);
                    // Create the Personas delegate of the new proxy.
                    PersonasGuiVComponentI proxyDelegate = (PersonasGuiVComponentI)(personasManager.createPersonasDelegate(proxy));
                    proxy.setPersonasObject(proxyDelegate);
                    // Set the new original Id and activation id to the delegate
                    proxyDelegate.setOriginalId(origPersonasId);
                    proxyDelegate.setOriginalActivationId(ownDelegate.getOriginalActivationId());
                    proxyDelegate.setVisible(true);
                    // Calculate the offset position and set on the proxy.
                    GuiPoint origComponentCalcLocationPoint = origComponent.calcLocation(origComponent.getGuiBounds().getLocation());
                    GuiPoint origComponentCalcLocationPointPersonas = GuiMetric.convertMetric(origComponentCalcLocationPoint, origComponentCalcLocationPoint.metric, GuiMetric.PERSONAS);
                    // Offset the location.
                    int xOffset = origComponentCalcLocationPointPersonas.x-origBoxRectPersonas.x;
                    int yOffset = origComponentCalcLocationPointPersonas.y -origBoxRectPersonas.y;
                    if (ownDelegate.getLeft() != null) {
                      proxyDelegate.setLeft(new Integer(ownDelegate.getLeft().intValue()+xOffset));
                    }
                    if (ownDelegate.getTop() != null)
                    proxyDelegate.setTop(new Integer(ownDelegate.getTop().intValue()+yOffset));					
                    // Add mapping between the original id and proxied id.
                    personasManager.addOrigControlToProxyMapping(origPersonasId, proxyId);
                    // Get the state of the original control and set it on the proxy
                    proxy.getProxyStateFromOriginalControl(personasManager);
				}
			} else {
				T.raceError("GuiBox.getProxyStateFromOriginalControl() no Personas delegate available");
			}
		} else if (proxy != null) {
		    // A reused proxy still goes into the new list, otherwise addOrRemoveProxies would
		    // remove it.
		    mNewProxyList.put(proxyId, proxy);
		} else {
			T.raceError("GuiBox.getProxyStateFromOriginalControl() proxy is null.");
		}
     }
		// Without a parent the proxies stay pending in mNewProxyList until setVParent.
		if (this.getParent() != null) {
			//Add all the proxies to the panel.
			addOrRemoveProxies(personasManager,mNewProxyList,mCurrentProxyList, (GuiVContainer)this.getParent());
     }    
       
  }
	
	/**
	 * Adds proxies in newProxies that are not in currentProxies and removes proxies found only in
	 * currentProxies, along with their mappings. Modifies the currentProxies map passed in.
	 */
	private void addOrRemoveProxies(PersonasManager personasManager, HashMap<String, GuiVComponent> newProxies, HashMap<String,GuiVComponent> currentProxies, GuiVContainer container){
    if (T.race("PERSONASLIFETIME")) {
            T.race("PERSONASLIFETIME", "GuiBox.addOrRemoveProxies()");
    }
    Iterator<String> itKeySet = newProxies.keySet().iterator();
    while (itKeySet.hasNext()) {
        String currSid = itKeySet.next();
        // Test if there was a previous proxy for the source control.
        if (!currentProxies.containsKey(currSid)) {
          GuiVComponent proxy = newProxies.get(currSid);
          if (!container.contains(proxy)) {
            if (T.race("PERSONASLIFETIME")) {
              T.race("PERSONASLIFETIME", "   -> add: " + proxy.getId() + ", hash:  " + proxy.hashCode());
            }
            container.add((GuiComponentAutoI)proxy);
            // End-update and registration happen only the first time a proxy is added.
            if (!proxy.isRegisteredPersonasProxy()) {
              proxy.endComponentUpdate();
              proxy.registerProxy(personasManager);
            }
          }
        } else {
          // Removing matched keys leaves only stale proxies for the removal loop below.
          currentProxies.remove(currSid);	
        }
	}
    Iterator<GuiVComponent> itValues = currentProxies.values().iterator();
    while (itValues.hasNext()) {
        GuiVComponent proxy = itValues.next();
        if (T.race("PERSONASLIFETIME")) {
           T.race("PERSONASLIFETIME", "   -> remove: " + proxy.getId() + ", hash: " + proxy.hashCode());
        }
        personasManager.removeOrigControlToProxyMapping(proxy.getPersonasId());
        container.remove((GuiComponentAutoI)proxy);
	}
	// The new set becomes current and a fresh pending map starts, so the next pass compares
	// against what is now shown.
	mCurrentProxyList = newProxies;
	mNewProxyList = new HashMap<String, GuiVComponent>();
	}
}
