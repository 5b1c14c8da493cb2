package com.sap.platin.r3.cet;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.BasicParentInfoI;
import com.sap.platin.r3.api.GuiCustomControlAutoI;
import com.sap.platin.r3.api.GuiCustomControlProxyI;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.sapawt.SAPPanel;
import com.sap.platin.r3.personas.api.PersonasGuiCustomControlI;
import com.sap.platin.r3.session.GuiSessionRootI;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Color;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

/**
 * This is the GuiCustomControl class, which implements a custom control.
 */
public class GuiCustomControl extends GuiVContainer
	implements GuiCustomControlAutoI, GuiCustomControlProxyI
{
	public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/cet/GuiCustomControl.java#6 $";
	private GuiSessionRootI mSession;
	private String			mProgram;
	private String			mDynpro;
	private String 			mName;
	private String			mPersonasOrigName;
	private int				mDynproLevel;
	private boolean			mRegistered;
	
	/**
	 * The constructor.
	 */
	public GuiCustomControl()
	{
		mAWTComponent = new SAPPanel();
		// With CET tracing on, the panel also gets a red border so its bounds are visible.
		if (T.race("CET")) {
			T.race("CET", "new GuiCustomControl");
			((JPanel)mAWTComponent).setBorder(BorderFactory.createLineBorder(Color.red));
		}
		setLayoutMgr(new GuiShellLayoutMgr());
		// use no layout manager (null)
		((JPanel)mAWTComponent).setLayout(null);
		// make the panel transparent
		((JPanel)mAWTComponent).setOpaque(false);
		mRegistered = false;
	}

	/**
	 * Cleanup custom control (unregister).
	 */	
	public void cleanUp()
	{
		if (T.race("CET")) {
			T.race("CET", "GuiCustomControl.cleanUp("+getName()+")");
		}
		// Notification registration is removed whenever a session is known; the control
		// registration is removed only if it was actually made.
		if (mSession != null) {
			mSession.unRegisterCustomControlForNotification(this);
			if (mRegistered) {
				mSession.unRegisterCustomControl(this);
				// After unregistering, child shells lose their link to this custom control.
				informShells();
			}
			mRegistered = false;
		} else {
			if (T.race("CET")) {
				T.race("CET", "GuiCustomControl.setName NO SessionRootI available.");
			}
		}
		super.cleanUp();
	}
	
	public void setParent(BasicContainerI parent, BasicParentInfoI parentInfo)
	{
		if (parent != null) {
			// The parent info must be a GuiParentInfo; the control registers for notifications
			// before the superclass links the parent.
			GuiSessionRootI sessionRoot = ((GuiParentInfo) parentInfo).getSessionRoot();
			if (sessionRoot != null) {
				sessionRoot.registerCustomControlForNotification(this);
				mSession = sessionRoot;
			}
		}
		super.setParent(parent, parentInfo);
	}
	
	public PersonasGuiCustomControlI getPersonasObject()
	{
		return (PersonasGuiCustomControlI) super.getPersonasObject();
	}

	/**
	 * Called after properties have been copied to this component. Registers both
	 * the source and this control.
	 * @param source The source component from where the properties are being copied.
	 */
	public void postCopyProperties(BasicComponentI source)
	{
		super.postCopyProperties(source);
		// The copy takes the source's name, so both controls register under the same name.
		mPersonasOrigName = source.getName();
		((GuiCustomControl)source).doRegistration();
		doRegistration();
	}
	
	/**
	 * Register or re-register this custom control
	 */
	public void doRegistration(){
		if (T.race("CET")) {
			T.race("CET", "GuiCustomControl.doRegistration("+getName()+")");
		}
        if(!mRegistered){
			if (T.race("CET")) {
				T.race("CET", "   register GuiCustomControl...");
			}
			// The ABAP context (program, dynpro, level, name) is captured here and compared on
			// later calls.
			mSession = getParentInfo().getSessionRoot();
			mProgram = getParentInfo().getFrameWindowRoot().getProgramName();
			mDynpro = getParentInfo().getFrameWindowRoot().getDynproName();
			mDynproLevel = mSession.computeDynproLevel(this);
			mName = mPersonasOrigName == null ? getName() : mPersonasOrigName;
			// While Personas is active and another proxy already uses this id, or this is a proxy
			// without an original name, registration is postponed. mRegistered stays false, so a
			// later call tries again.
			if (getSessionRoot().getPersonasManager().isPersonasActive() &&
				(getSessionRoot().getPersonasManager().proxyExists(getPersonasId()) != null || (isPersonasProxy() && mPersonasOrigName == null))) {
				//When the flavor changes, then there will be another control with the same id in the map. delaying adding this control
				return;
			}
			mSession.registerCustomControl(this, mProgram, mDynpro, mDynproLevel, mName);
			mRegistered = true;    			
    	} else {
    		// A flavor change is treated as a context change even if program, dynpro, name and
    		// level are unchanged.
    		boolean flavorChangeScenario = false;
			if (getSessionRoot().getPersonasManager().isPersonasActive() &&
				 (getSessionRoot().getPersonasManager().proxyExists(getPersonasId()) != null)) {
				 	//There is another control with the same id in the map. One is a proxy the other is not and are connected through the manager
				 	//When the flavor changes, there will be a call to doRegistration, using the property from the new control, When that is done, 
				 	//we need to remove this current entry from the map and add the new control in its place.
					flavorChangeScenario = true;
			}
        	String newProgram = getParentInfo().getFrameWindowRoot().getProgramName();
			String newDynpro = getParentInfo().getFrameWindowRoot().getDynproName();
			int newDynproLevel = mSession.computeDynproLevel(this);
			String newName = mPersonasOrigName == null ? getName() : mPersonasOrigName;
			// The control is re-registered only if one part of the context differs or a flavor
			// change is pending.
			if (!newProgram.equals(mProgram) ||	!newDynpro.equals(mDynpro)
					|| !newName.equals(mName) || newDynproLevel != mDynproLevel || flavorChangeScenario) {
				if(mSession != null){
					// The ABAP context of the AGI changed, we reregister the control with the new context
					if (T.race("CET")) {
						T.race("CET", "   GuiCustomControl changed ABAP context (AGI recycling) -> reregistering");
					}
					mSession.unRegisterCustomControl(this);
					informShells();

					mProgram = newProgram;
					mDynpro = newDynpro;
					mName = newName;
					mDynproLevel = newDynproLevel;
					if(!flavorChangeScenario){
						mSession.registerCustomControl(this, mProgram, mDynpro, mDynproLevel, mName);
					} else {
						// On a flavor change the old entry is removed and not replaced; clearing
						// mRegistered lets the next call register through the first branch.
						mRegistered = false;
					}
				} else {
					T.raceError("GuiCustomControl.endComponentUpdate NO SessionRootI available.");
				}
			}
    	}
	}
	
	/**
	 * Detaches this custom control from its child shells.
	 */
	private void informShells()
	{
        BasicComponentI[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            BasicComponentI component = components[i];
            if (component instanceof GuiShell) {
                ((GuiShell) component).setCustomControl(null);
            }
        }
	}
}
