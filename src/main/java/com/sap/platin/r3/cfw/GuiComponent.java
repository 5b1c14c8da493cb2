package com.sap.platin.r3.cfw;

import com.sap.guiservices.scripting.base.GuiScriptWrapperUserI;
import com.sap.platin.base.cfw.BasicComponent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.cfw.event.GuiExternalEvent;
import com.sap.platin.r3.api.GuiComponentAutoI;
import com.sap.platin.r3.api.GuiComponentProxyI;
import com.sap.platin.r3.api.event.GuiEventType;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.util.Vector;

/**
 * Implements common features of all components. (metadata).
 */
public class GuiComponent extends BasicComponent
   implements GuiComponentI, GuiComponentAutoI, GuiScriptWrapperUserI, GuiComponentProxyI
{
   /** constructor */
   public GuiComponent ()
   {
       if (T.race("GCMP")) T.race("GCMP", "   new GuiComponent ()" + this);
   }      

   /** constructor */
   public GuiComponent (BasicContainerI p)
   {
      if (T.race("GCMP")) T.race("GCMP", "    new GuiComponent() " + this);
      // The component adds itself to p while still being constructed, so subclass constructors
      // have not run yet when p receives it. p must not be null.
      p.add (this);
   }

   /**
    * getMaxEventType
    *
    * @return int
    */
   public int getMaxEventType ()
   {
      return 146;
   }

   /**
    * translateToScript
    *
    * @param scriptVector Vector
    * @param event GuiExternalEvent
    */
   public void translateToScript (Vector scriptVector, GuiExternalEvent event)
   {
      GuiEventType.translateToScript(scriptVector, event);
   }


   /**
    * getParentInfo overwritten to return correct type
    *
    * @return GuiParentInfo to be used
    */
   public GuiParentInfo getParentInfo()
   {
       return(GuiParentInfo)super.getParentInfo();
   }
   
   public void cleanUp() {
       super.cleanUp();
       // Only the Personas mark is reset here. mPersonasAlias keeps its value after cleanUp.
       mPersonasControl = false;
   }

    /* (non-Javadoc)
     * @see com.sap.platin.r3.cfw.GuiComponentI#markPersonasControl()
     */
   public void markPersonasControl() {	   
	   mPersonasControl = true;	   
   }
   /**
    * Is this component marked as a Personas control
    * @return
    */
   public boolean isPersonasControl() {
	   return mPersonasControl;
   }   
   
   /**
    * Sets the user defined ID of a control used by Personas communication layer
    * Our scripting implementation's alias handling is used in order to export control from
    * there visible hierarchy 
    * 
    * @param _personasAlias personas control alias
    */
   public void setPersonasAlias(String _personasAlias) {
       mPersonasAlias = _personasAlias;
   }
   
   /**
    * Returns the id of the parent container, or null without parent.
    */
   public String getParentId() {
       BasicContainerI parent = getParentContainer();
       return parent != null ? parent.getId() : null;
   }

   /**
    * Returns used defined ID of a Personas control
    * 
    * @return user defined personas alias
    */
   public String getPersonasAlias() {
       return mPersonasAlias;
   } 
  
   /**
    * create and registers scripting id of object
    */
   protected final void registerScriptingID ()
   {
       // pi is read whatever the check below decides, but it is only used in the "wnd[" branch,
       // where it and its session root must not be null.
       GuiParentInfo pi = getParentInfo();
       if (shouldRegisterScriptingID()) {
           String baseID;
           String scriptingID = getScriptingID();
           
           // A null or empty scripting ID falls back to the legacy ID, which is registered as is,
           // with no parent or session prefix.
           if ((scriptingID == null) || (scriptingID.length() == 0)) {
               scriptingID = getLegacyID();
           }
           else {
               // For example, "wnd[0]/usr" becomes the session ID, then "/", then "wnd[0]/usr".
               if (scriptingID.startsWith("wnd[")) {
                   // For controls directly placed onto a window (normal dialogs and popup windows) the scripting id has to contain the session id  
                   GuiSessionRootI ses = pi.getSessionRoot();
                   baseID = ses.getId();
                   scriptingID = baseID + "/" + scriptingID;
                   
               }
               else {
                   // Any other ID gets the parent's ID as prefix, so getParent() must not be null
                   // here.
                   baseID = getParent().getId();
                   scriptingID = baseID + "/" + scriptingID;
               }
           }
           registerScriptingID(scriptingID);
	       
       }
   }
   

   /**
    * Registers scripting ID in Personas Alias hashtable
    * 
    * @param _scriptingID scripting ID
    * @param object component
    */
   protected boolean registerScriptingID (String _scriptingID, BasicComponentI object) {
   	// The base registration runs first. The alias is then mapped even when the base call returned
   	// false, and that base result is what is returned.
   	boolean retVal = super.registerScriptingID(_scriptingID, object);

   	String alias = getPersonasAlias();
   	
   	if (alias != null) {
	    GuiParentInfo pi = getParentInfo();
	    GuiSessionRootI ses = pi.getSessionRoot();
   		ses.registerAlias(alias, _scriptingID);
   	}
   	return retVal;
   }

   /**
    * Unregisters scripting ID from Personas Alias hashtable
    * 
    * @param _scriptingID scripting ID
    */
   protected boolean unregisterScriptingID (String _scriptingID) {
   	// The alias is removed by the value it has now, not by the scripting ID. If the alias changed
   	// since registration, a different entry is removed.
   	boolean retVal = super.unregisterScriptingID(_scriptingID);

   	String alias = getPersonasAlias();
   	
   	if (alias != null) {
	    GuiParentInfo pi = getParentInfo();
	    GuiSessionRootI ses = pi.getSessionRoot();
   		ses.unregisterAlias(alias);
   	}
   	return retVal;
   }

   
   /**
    * null means no alias, and then register and unregister leave the session alias table
    * untouched.
    */
   private String mPersonasAlias=null;

   /** Stores whether this component is marked as a personas component or not */
   private boolean mPersonasControl=false;   
}
