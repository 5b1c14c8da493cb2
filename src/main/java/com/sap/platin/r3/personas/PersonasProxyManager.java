/*
 * Keeps track of proxy controls that mirror original controls of a session, grouping them into
 * containers keyed by the Personas id of the tab strip that holds their original, or into one
 * default container. Read and write updates run on background threads that work on a cloned
 * container map. They drop proxies that are detached, outside the topmost modal window or have
 * nothing to do, and sort tab-strip containers so the selected tab comes first. For each proxy
 * they select its tab, copy state from or to the original, then reselect the tab that was active.
 * Action events on a proxy are replayed on its original control, and every phase is reported
 * through setCommMode, with checkToken waiting on the session around tab selections.
 */
package com.sap.platin.r3.personas;

import com.sap.platin.base.api.event.GuiActionEvent;
import com.sap.platin.base.api.event.GuiValueChangeEvent;
import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.session.GuiR3SessionI;
import com.sap.platin.r3.api.GuiComponentAutoI;
import com.sap.platin.r3.api.GuiFrameWindowAutoI;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.cfw.GuiVContainer;
import com.sap.platin.r3.control.GuiTab;
import com.sap.platin.r3.control.GuiTabStrip;
import com.sap.platin.r3.personas.api.PersonasGuiTab;
import com.sap.platin.r3.personas.api.PersonasGuiVComponentI;
import com.sap.platin.r3.personas.event.GuiLocalPersonasOnActivatedEvent;
import com.sap.platin.r3.session.GuiSession;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Vector;

/**
 * Manager which is responsible for proxies and objects requiring an proxy update.
 *
 * It manages all general proxy containers.
 * 
 */
public class PersonasProxyManager
{
	/**
	 * Groups proxies whose originals share one activation container. mTabStrip is set only when
	 * the id resolves to a GuiTabStrip, and that alone enables tab switching and sorting for the
	 * group.
	 */
	private class ProxyContainer implements Cloneable
	{
		/**
		 * Insertion-ordered list of proxies. addProxy does not reject duplicates; registerProxy
		 * checks hasProxy first.
		 */
		private Vector<GuiVComponent> mProxies;
		private GuiTabStrip 		  mTabStrip = null;
		private String 				  mContainerId;

		
		/**
		 * The id is resolved once, here. mTabStrip stays null unless findById returns a
		 * GuiTabStrip at this moment, so a strip that appears later under the same id is not
		 * picked up.
		 */
		public ProxyContainer(String containerId)
		{
			mProxies    = new Vector<GuiVComponent>();
			mContainerId = containerId;
			if (containerId != null)
			{
				// Reads the outer mSession, so the outer constructor must assign mSession before
				// it builds the default container, which it does.
				BasicComponentI container = mSession.findById(containerId);
				if (container instanceof GuiTabStrip)	
					mTabStrip = (GuiTabStrip)container;
			}
		}

		public void addProxy(GuiVComponent proxy)
		{
			mProxies.add(proxy);
		}

		public void removeProxy(GuiVComponent proxy)
		{
			// Vector.remove drops the first equal element and does nothing if the proxy is absent.
			mProxies.remove(proxy);
		}

		public boolean hasProxy(GuiVComponent proxy)
		{
			return mProxies.contains(proxy);
		}

		public int size()
		{
			return mProxies.size();
		}

		public String getContainerId()
		{
			return mContainerId;
		}

		/**
		 * super.clone shares mTabStrip and mContainerId, and the vector is cloned shallowly. The
		 * copy can therefore be filtered and sorted without changing the registered list, while
		 * the proxy objects themselves stay shared. If cloning throws, null is returned.
		 */
		@SuppressWarnings("unchecked")
		public ProxyContainer clone()
		{
			ProxyContainer retVal = null;
			try
			{
				retVal = (ProxyContainer)super.clone();
				// lets clone the vector so that I can sort it in the right order.
                // SuppressWarn: This cast is not checked.
                retVal.mProxies = (Vector<GuiVComponent>)mProxies.clone();
			}
			catch (Exception e)
			{
				T.raceError("ProxyContainer.clone() exception occured: " + e);
			}
			return retVal;
		}
		
		/**
		 * Puts proxies whose original activation id equals the currently selected tab first, then
		 * orders the rest by activation id string. Equal ids compare as 0, and Collections.sort is
		 * stable, so registration order is kept within one tab. Example: with selected tab T2 and
		 * proxies on T3, T1, T2, the result is T2, T1, T3.
		 */
		public void sort()
		{
			final String theActiveTabId;
			// getActiveTab runs twice here, and each call waits on the token before and after
			// reading the selection.
			if (getActiveTab() != null)
				theActiveTabId = getActiveTab().getPersonasId();
			else
				theActiveTabId = null;
			Collections.sort(mProxies, new Comparator<GuiVComponent>() 
			{
				public int compare(GuiVComponent a, GuiVComponent b) 
				{
					int retVal = 0;
					String activationIdA  = null;
					String activationIdB  = null;
					PersonasGuiVComponentI delegateA = a.getPersonasObject();
					PersonasGuiVComponentI delegateB = b.getPersonasObject();
					if (delegateA != null)
						activationIdA = delegateA.getOriginalActivationId();
					if (delegateB != null)
						activationIdB = delegateB.getOriginalActivationId();
					
					if (activationIdA != null && activationIdA.equals(activationIdB))
						retVal = 0;
					else if (activationIdA != null && activationIdA.equals(theActiveTabId))
						retVal = -1;
					else if (activationIdB != null && activationIdB.equals(theActiveTabId))
						retVal = 1;
					else
					{
						if (activationIdA != null)
							retVal = activationIdA.compareTo(activationIdB);
					}
					return retVal;
				}
			});
		}
		
		private boolean isTabStrip()
		{
			return !(mTabStrip == null);
		}
		
		/**
		 * Reads the selected tab between two token waits, so the value reflects the session after
		 * any pending update. It returns null for a container that has no tab strip.
		 */
		private GuiTab getActiveTab()
		{
			GuiTab retVal = null;
			if (mTabStrip != null) 
			{
				checkToken();
				retVal = (GuiTab)mTabStrip.getSelectedTab();
				checkToken();
			}
				
			return retVal;
		}
	}

	
	/**
	 * In READ mode, state is copied from the original into proxies that report proxyNeedsUpdate.
	 * In WRITE mode, proxy state is copied into originals for proxies that report isProxyDirty.
	 * Any other value matches no switch case, so nothing is selected or updated.
	 */
	public static final int   ALGO_READ  = 1;
	public static final int   ALGO_WRITE = 2;
	
	/**
	 * Key of the container that exists after construction and after cleanUp, and that
	 * unregisterProxy never deletes. Proxies without an activation id, or whose activation
	 * container is not a tab, are kept here.
	 */
	public static String DEFAULT_CONTAINER_ID = "Personas_Default_Container";
	
	private GuiSession			       mSession;
	private PersonasManager		       mPersonasManager;
	/**
	 * Registered containers by id. Entries are added by registerProxy and removed by
	 * unregisterProxy when they become empty.
	 */
	private HashMap<String, ProxyContainer>    mProxyContainers;
	/**
	 * Working copy used by one update run. It is non-null only inside proxyUpdateAlgo.
	 */
	private HashMap<String, ProxyContainer>    mCurrentProxyContainers;

	
	public PersonasProxyManager(GuiSession session, PersonasManager personasManager)
	{
		if (T.race("PERSONAS")) T.race("PERSONAS", "new PersonasProxyManager");
		
		mSession 		        = session;
		mPersonasManager 		= personasManager;
		mProxyContainers 		= new HashMap<String, ProxyContainer>();
		mCurrentProxyContainers = null;
		
		// create default container
		ProxyContainer defaultContainer = new ProxyContainer(DEFAULT_CONTAINER_ID);
		mProxyContainers.put(DEFAULT_CONTAINER_ID, defaultContainer);
	}

	
	/**
	 * Drops every registration and rebuilds the default container, which resolves its id in the
	 * session again.
	 */
	public void cleanUp()
	{
		if (T.race("PERSONAS"))	T.race("PERSONAS", "PersonasProxyManager.cleanUp()");
		
		// clean up proxy container objects
		mProxyContainers.clear();
		// and recreate default container
		ProxyContainer defaultContainer = new ProxyContainer(DEFAULT_CONTAINER_ID);
		mProxyContainers.put(DEFAULT_CONTAINER_ID, defaultContainer);
		mCurrentProxyContainers = null;
	}

	
	/**
	 * Returns the original control for the incoming delegate.
	 * 
	 * @param delegate - personas delegate for proxy control
	 * @return oricontrol  - the original control
	 */
	public BasicComponentI getOriginalControl(PersonasGuiVComponentI delegate)
	{
		BasicComponentI retVal = null;
		// delegate must not be null. A null original id yields null without a session lookup.
		if (delegate.getOriginalId() != null)
		{
			retVal = mSession.findById(delegate.getOriginalId());
		}
		return retVal;
	}
	
	
	/**
	 * Gate used before an update thread is created, so no comm mode changes when there is nothing
	 * to do. It returns true as soon as one proxy in any container needs a read (READ) or is dirty
	 * (WRITE). An unknown mode always returns false.
	 */
	public boolean proxiesAvailable(int mode)
	{
		boolean retVal = false;
		Iterator<ProxyContainer> iter = mProxyContainers.values().iterator();
		while (iter.hasNext())
		{
			ProxyContainer currContainer = iter.next();
			Iterator<GuiVComponent> proxyIt = currContainer.mProxies.iterator();
			// Once retVal is true, this loop stops for the current container and fails its
			// condition at once for every later container.
			while (proxyIt.hasNext() && !retVal)
			{
				GuiVComponent currProxy = proxyIt.next();
				switch(mode)
				{
					case ALGO_READ: 
						if (currProxy.proxyNeedsUpdate()) 
							retVal = true;
						break;
					case ALGO_WRITE:
						if (currProxy.isProxyDirty())	
							retVal = true;
						break;
				}
			}
		}
		return retVal;
	}
	
	
	/**
	 * Chooses the container from the delegate's original activation id. A GuiTab maps to the
	 * Personas id of its parent, so all tabs of one strip share a container. Anything else, a null
	 * id or an id that does not resolve falls back to the default. Containers are created on
	 * demand, and a proxy already present is not added twice.
	 */
	public void registerProxy(GuiVComponent proxy)
	{
		String containerId = DEFAULT_CONTAINER_ID;
		if (T.race("PERSONAS"))	T.race("PERSONAS", "PersonasProxyManager.registerProxy(): " + proxy.getPersonasId());
		if (T.race("PERSONASLIFETIME"))	T.race("PERSONASLIFETIME", "PersonasProxyManager.registerProxy(): " + proxy.getId());
		if (proxy != null)
		{
			PersonasGuiVComponentI delegate = proxy.getPersonasObject();
			if (delegate != null)
			{	
				if (delegate.getOriginalId() != null)
				{
					// search container
					{
						if (delegate.getOriginalActivationId() != null)
						{
							// The found object is cast to GuiVComponent, so the activation id must
							// name such a component.
							GuiVComponent activationContainer = (GuiVComponent)mSession.findById(delegate.getOriginalActivationId());
							if (activationContainer != null)
							{
								// For example, a tab whose parent strip has Personas id S yields
								// key S, and the new ProxyContainer(S) then resolves S to find its
								// tab strip.
								if (activationContainer instanceof GuiTab)
									containerId = ((GuiVComponent)activationContainer.getParent()).getPersonasId();
								else
									containerId = DEFAULT_CONTAINER_ID;
							}
							else
							{
								T.raceError("PersonasProxyManager.registerProxy(): originalActivationId doesn't exist: " + delegate.getOriginalActivationId());
							}
						}
						// check if of that container an object exist
						ProxyContainer container = mProxyContainers.get(containerId);
						if (container == null)
						{
							container = new ProxyContainer(containerId);
							mProxyContainers.put(containerId, container);
						}
						// now add proxy to the container
						if (!container.hasProxy(proxy))
						{
							if (T.race("PERSONAS"))	T.race("PERSONAS", "   for container: " + containerId);
							container.addProxy(proxy);
						}
						else
						{
							if (T.race("PERSONAS"))	T.race("PERSONAS", "   proxy already exist!!!");
						}
					}
				}
				else
				{
					T.raceError("PersonasProxyManager.registerProxy(): proxy has NO originalId: Proxy id is: " + proxy.getPersonasId());
				}
			}
			else
			{
				T.raceError("PersonasProxyManager.registerProxy(): delegate is null!");
			}
		}
		else
		{
			T.raceError("PersonasProxyManager.registerProxy(): proxy is null!");
		}
	}

	
	/**
	 * Removes the proxy from the first container that holds it. A non-default container that
	 * becomes empty is dropped, so the map only keeps containers with proxies, plus the default
	 * one.
	 */
	public void unregisterProxy(GuiVComponent proxy)
	{
		if (T.race("PERSONAS"))	T.race("PERSONAS", "PersonasProxyManager.unregisterProxy(): " + proxy.getPersonasId());
		if (T.race("PERSONASLIFETIME"))	T.race("PERSONASLIFETIME", "PersonasProxyManager.unregisterProxy(): " + proxy.getPersonasId());
		ProxyContainer proxyContainer = findProxyContainer(proxy);
		if (proxyContainer != null)
		{
			if (T.race("PERSONAS"))	T.race("PERSONAS", "   -> done");
			proxyContainer.removeProxy(proxy);
			// if no proxy is available in the container then delete proxy container
			if (proxyContainer.size() == 0 &&
				!proxyContainer.getContainerId().equals(DEFAULT_CONTAINER_ID))
			{
				if (T.race("PERSONAS"))	T.race("PERSONAS", "   -> delete proxy container because its empty: " + proxyContainer.getContainerId());
				mProxyContainers.remove(proxyContainer.getContainerId());
			}
		}
		else
		{
			T.raceError("PersonasProxyManager.unregisterProxy(): can't find proxy container!");
		}
	}

	
	/**
	 * Sets EVENT_STARTED on the caller's thread, then works on a new thread. It refreshes the
	 * proxy, selects the proxy's tab if another tab is selected, fires the event at the original
	 * control, and read-updates that tab's proxies. It then reselects the earlier tab. Each step
	 * stops with EVENT_ERROR when the active window changes; the other paths end with EVENT_ENDED.
	 */
	public void processActionEvent(final GuiActionEvent actionEvent)
	{
		if (T.race("PERSONAS"))	T.race("PERSONAS", "PersonasProxyManager.processActionEvent(): " + actionEvent.getEventSource().getClass().getName());
		mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_EVENT_STARTED); 
	
		Thread actionEventThread = new Thread()
		{
            @Override
			public void run()
			{
				GuiVComponent proxy = (GuiVComponent)actionEvent.getEventSource();
		 		if (proxy != null && proxy.getPersonasObject() != null)
		 		{ 
					// update proxy to get latest information before we send the event to the original control.
					proxy.proxyForceUpdate();
					// Captured before any tab switch or event, so checkForError can tell when one
					// of them opened another window.
					GuiFrameWindowAutoI currActiveWindow = mSession.getActiveWindow();
					PersonasGuiVComponentI delegate = proxy.getPersonasObject();
					String originalId = proxy.getPersonasObject().getOriginalId();
					
					ProxyContainer proxyContainer = findProxyContainer(proxy);
					if (proxyContainer != null)
					{	
						String currentTabId = null;
						if (proxyContainer.getActiveTab() != null)	
							currentTabId = proxyContainer.getActiveTab().getPersonasId();
						
						// download tab of current control
						if (proxyContainer.isTabStrip() && currentTabId != null)
						{
							if (T.race("PERSONAS")) T.race("PERSONAS", "PersonasProxyManager.processActionEvent() activate activation id: " + delegate.getOriginalActivationId());
							if (!currentTabId.equals(delegate.getOriginalActivationId()))
							{
								activateId(delegate.getOriginalActivationId());
								
								if (checkForError(currActiveWindow))
					        	{
									if (T.race("PERSONAS")) T.race("PERSONAS", "PersonasProxyManager.processActionEvent() STOP ALGO because an error scenario occured. State: click on activation id");
									// a real error occured. Leave the job here!
									mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_EVENT_ERROR); 
									return;	
								}
							}
						}
						// send action event
						GuiVComponent originalControl = (GuiVComponent)mSession.findById(originalId);
						if (originalControl != null)
						{
							// The event object itself is changed, so the session handles it as an
							// event of the original control.
							actionEvent.setEventSource(originalControl);
							mSession.guiEventOccurred(actionEvent);
							// just to be sure lets wait for updates from R3-Engine
							checkToken();
							
					    	if (checkForError(currActiveWindow))
					    	{
								if (T.race("PERSONAS")) T.race("PERSONAS", "PersonasProxyManager.processActionEvent() STOP ALGO because an error scenario occured. State: click on activation id");
								// a real error occured. Leave the job here!
								mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_EVENT_ERROR); 
								return;	
					    	}					    	
						}
						else
						{
							T.raceError("PersonasProxyManager.processActionEvent(): can't find original control for: " + originalId);
						}
						
						// update proxies in current proxy container for the active tab
						updateProxyContainerForOneTab(proxyContainer, ALGO_READ, proxyContainer.getActiveTab());
						
						// restore active tab
						if (proxyContainer.isTabStrip() && currentTabId != null)
						{	
							if (T.race("PERSONAS")) T.race("PERSONAS", "PersonasProxyManager.processActionEvent() return to current Tab.");
							// Marks the tab restore as the last event of this sequence before it
							// is sent.
							mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_EVENT_LAST_EVENT);
							// Compares with the proxy's activation id instead of reading the
							// selection again, so a restore happens only when a switch was made
							// earlier.
							if (!currentTabId.equals(delegate.getOriginalActivationId()))
							{
								activateId(currentTabId);
								
								if (checkForError(currActiveWindow))
					        	{
									if (T.race("PERSONAS")) T.race("PERSONAS", "PersonasProxyManager.processActionEvent() STOP ALGO because an error scenario occured. State: click on activation id");
									// a real error occured. Leave the job here!
									mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_EVENT_ERROR); 
									return;	
								}
							}
						}
					}
					else
					{
						T.raceError("PersonasProxyManager.processActionEvent(): can't find proxy container!");
					}	
		 		}
                mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_EVENT_ENDED); 
			}
		};
		actionEventThread.setName("PersonasActionEvent");
		actionEventThread.start();
	}

	
	/**
	 * Runs synchronously, with no thread and no comm mode change, unlike action events.
	 */
	public void processValueChangeEvent(final GuiValueChangeEvent valueChangeEvent)
	{
		GuiVComponent proxy = (GuiVComponent)valueChangeEvent.getEventSource();
		if (proxy != null)
		{	
			// just call update here it forwards the changed value
			proxy.proxyForceUpdate();
		}
	}
	
		
	/**
	 * Returns an unstarted thread, or null when no proxy needs reading. READ_STARTED is set here
	 * on the caller's thread and READ_ENDED only inside run, so the caller must start the thread
	 * or the mode stays at STARTED.
	 */
	public Thread proxyUpdateForRead()
	{
		Thread retVal = null;
		
		if (proxiesAvailable(ALGO_READ))
		{
			mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_UPDATE_READ_STARTED); 
	    	retVal = new Thread()
	        {
                @Override
	        	public void run()
	        	{
	        		if (T.race("PERSONAS")) T.race("PERSONAS", "\n============================== PersonasProxyManager.proxyUpdateForRead() =========================================");
	        		proxyUpdateAlgo(ALGO_READ);
	                mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_UPDATE_READ_ENDED); 
					if (T.race("PERSONAS")) T.race("PERSONAS", "============================== PersonasProxyManager.proxyUpdateForRead() finished =========================================\n");
	        	}
	        };
	        retVal.setName("ProxyUpdateRead");
		}
		
		return retVal;
	}
	
	
	/**
	 * Same contract as proxyUpdateForRead, but for dirty proxies. The action event is passed to
	 * processActionEventImpl only by the returned thread, after writing; when null is returned,
	 * this method does not pass it on.
	 */
	public Thread proxyUpdateForWrite(final GuiActionEvent actionEvent)
	{
		Thread retVal = null;
		
		if (proxiesAvailable(ALGO_WRITE))
		{
			mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_UPDATE_WRITE_STARTED); 
	        retVal = new Thread()
	        {
                @Override
	        	public void run()
	        	{
	        		if (T.race("PERSONAS")) T.race("PERSONAS", "\n============================== PersonasProxyManager.proxyUpdateForWrite() =========================================");
	        		proxyUpdateAlgo(ALGO_WRITE);
	                mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_UPDATE_WRITE_ENDED); 
	        		if (T.race("PERSONAS")) T.race("PERSONAS", "============================== PersonasProxyManager.proxyUpdateForWrite() finished =========================================\n");
	        		// now the actionEvent can be send to the server
	        		mSession.processActionEventImpl(actionEvent);
	        	}
	        };
	        retVal.setName("ProxyUpdateWrite");
		}

		return retVal;
	}

	
	/**
	 * Clones, filters and sorts, then updates. Any exception is caught here, so the calling thread
	 * still reaches its ENDED comm mode, and the working copy is cleared on both paths.
	 */
	private void proxyUpdateAlgo(int mode)
	{
		try
		{
			// first clone existing proxy container hash
			mCurrentProxyContainers = cloneProxyContainerHash();
		 	// then compute current proxies on screen and sort them by activation id
	        computeProxiesOnScreen_Sort_Filter(mode);
	        if (T.race("PERSONAS"))	dumpProxyContainers();
			// and now update proxies:
			// for each tab downloads tab, download dirty proxies and goes back to original tab
			updateProxyContainers(mode);
			// finally clean up
			mCurrentProxyContainers = null;
		}
		catch (Exception e)
		{
    		T.raceError("PersonasProxyManager.proxyUpdateAlgo(): exception occured: " + e, e);
			mCurrentProxyContainers = null;
		}
	}
	
	
	/**
	 * Walks each filtered container in sorted order, tracking the tab selected now. A proxy on
	 * another tab makes activateId select it, after which the selection is read again. Because
	 * sorting groups proxies by tab with the selected tab first, each tab is selected once.
	 * Example: selected T2, proxies T2a, T2b, T1a, T3a give switches to T1 and T3, then a return
	 * to T2.
	 */
	private void updateProxyContainers(int mode)
	{
		if (T.race("PERSONAS")) T.race("PERSONAS", "------------------------- update proxy containers ("+((mode==ALGO_READ)?"read":"write")+") --------------------------");
		Iterator<Map.Entry<String, ProxyContainer>> containerIt = mCurrentProxyContainers.entrySet().iterator();
		while (containerIt.hasNext())
		{
			@SuppressWarnings("rawtypes")
			Map.Entry pairs = (Map.Entry)containerIt.next();
			if (T.race("PERSONAS")) T.race("PERSONAS", " -> update container: " + pairs.getKey());
			ProxyContainer currContainer = (ProxyContainer)pairs.getValue();
			
			GuiTab activeTab = currContainer.getActiveTab();
			GuiTab currentTab = activeTab;
			Iterator<GuiVComponent> proxyIt = currContainer.mProxies.iterator();
			while (proxyIt.hasNext())
			{
				GuiVComponent currProxy = proxyIt.next();
				PersonasGuiVComponentI currDelegate = currProxy.getPersonasObject();
				if (currDelegate != null)
				{
					if (currDelegate.getOriginalActivationId() != null)
					{
						// first check for current active tab
						if (currentTab == null ||
							!currDelegate.getOriginalActivationId().equals(currentTab.getPersonasId()))
						{
							// activate the tab of this proxy before updating it
							activateId(currDelegate.getOriginalActivationId());
							currentTab = currContainer.getActiveTab();
							updateProxy(currProxy, mode);
						}
						else
							updateProxy(currProxy, mode);
					}
					else
						updateProxy(currProxy, mode);
				}
				else
					T.raceError("PersonasProxyManager.updateProxyContainers(): no Personas delegate available for id: " + currProxy.getPersonasId());
			}
			
			// back to original active tab
			if (activeTab != currentTab)
			{
				// Reached only when a switch was made; the reference comparison detects that the
				// selected tab changed. The LAST_EVENT mode matching the run is set before the
				// return selection.
				if (mode == ALGO_READ)
					mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_UPDATE_READ_LAST_EVENT); 
				else
					mSession.setCommMode(GuiSession.GuiSessionCommunicationMode.PERS_PROXY_UPDATE_WRITE_LAST_EVENT); 

				checkToken();
				// The tab is selected directly rather than through activateId, so its onActivated
				// script is not run again on the way back.
				activeTab.select();
				// ok, if the tabs are restored we dont have to care about errors!
				checkToken();
			}
		}
		if (T.race("PERSONAS")) T.race("PERSONAS", "---------------------- update proxy containers ("+((mode==ALGO_READ)?"read":"write")+") finished -----------------");
	}
	
	
	/**
	 * Iterates a copy of the registered vector, not a filtered clone, so proxies registered or
	 * unregistered by an update do not disturb the loop. The mode filter is therefore applied
	 * here. With theTab null, only proxies without an activation id are updated.
	 */
	private void updateProxyContainerForOneTab(ProxyContainer currContainer, int mode, GuiTab theTab)
	{
		if (T.race("PERSONAS")) T.race("PERSONAS", "---------- update proxy container for one tab ( "+((mode==ALGO_READ)?"read mode":"write mode")+") for tab: "+ (theTab != null ? theTab.getPersonasId() : null) + " ----------");
		Iterator<GuiVComponent> proxyIt = new Vector<GuiVComponent>(currContainer.mProxies).iterator();
		while (proxyIt.hasNext())
		{
			GuiVComponent currProxy = proxyIt.next();
			PersonasGuiVComponentI currDelegate = currProxy.getPersonasObject();
			if (currDelegate != null)
			{
				if ((mode == ALGO_READ && currProxy.proxyNeedsUpdate()) ||
					(mode == ALGO_WRITE && currProxy.isProxyDirty()))
				{
					if (currDelegate.getOriginalActivationId() == null ||
						theTab != null && currDelegate.getOriginalActivationId().equals(theTab.getPersonasId()))
							updateProxy(currProxy, mode);
				}
			}
			else
				T.raceError("PersonasProxyManager.updateProxyContainerForOneTab(): no Personas delegate available for id: " + currProxy.getPersonasId());
		}
	}

	
	/**
	 * READ pulls state from the original, then builds lazy child proxies if the container asks for
	 * them, and then finishes the proxy with endComponentUpdate. WRITE only pushes proxy state to
	 * the original.
	 */
	private void updateProxy(GuiVComponent currProxy, int mode)
	{
		if (T.race("PERSONAS")) 
		{
			String modeString = "write";
			if (mode == ALGO_READ) modeString = "read";
			T.race("PERSONAS", "      -> update proxy ("+modeString+"): " + currProxy.getClass().getName() + ", id: " + currProxy.getPersonasId());
		}
		
		switch (mode)
		{
			case ALGO_READ:
				currProxy.getProxyStateFromOriginalControl(mPersonasManager);
				if (currProxy instanceof GuiVContainer &&
					((GuiVContainer)currProxy).needsPersonasLazyProxies())
				{
					createLazyProxies(mPersonasManager, (GuiVContainer)currProxy);
				}
				if (T.race("PERSONAS")) T.race("PERSONAS", "         -> call endComponentUpdate on proxy: " + currProxy.getClass().getName() + ", id: " + currProxy.getPersonasId());
				currProxy.endComponentUpdate();
				break;
			case ALGO_WRITE:
				currProxy.setProxyStateToOriginalControl(mPersonasManager);
				break;
		}
	}
	
	
	/**
	 * Selects the tab between token waits, then runs the tab delegate's onActivated script through
	 * the session's script manager. Ids that are unknown or are not a GuiTab cause no selection.
	 */
	private void activateId(String activationId)
	{
		Object containerToActivate = mSession.findById(activationId);
		if (containerToActivate != null)
		{
			if (containerToActivate instanceof GuiTab)
			{
				checkToken();
				GuiTab currTab = (GuiTab)containerToActivate;
				// now select new tab
				if (T.race("PERSONAS")) T.race("PERSONAS", "PersonasProxyManager.activateId(): select GuiTab: " + activationId);
				currTab.select();
				checkToken();
				// check if this GuiTab need script interaction
				if (currTab.getPersonasObject() != null &&
					((PersonasGuiTab)currTab.getPersonasObject()).getOnActivated() != null)
				{
					if (T.race("PERSONAS")) T.race("PERSONAS", "----------------------> run onActivate script for GuiTab: " + activationId + " ---------------------->");
					String onActivatedScript = ((PersonasGuiTab)currTab.getPersonasObject()).getOnActivated();
					if (onActivatedScript != null)
					{
						GuiLocalPersonasOnActivatedEvent event = new GuiLocalPersonasOnActivatedEvent(currTab, onActivatedScript);
						mSession.getPersonasManager().getScriptManager().runScriptEvent(event, true);
					}	
					if (T.race("PERSONAS")) T.race("PERSONAS", "<----------------------- onActivate script finished <----------------------");
				}
			}
			else
				T.raceError("PersonasProxyManager.activateId(): container is not a GuiTab: " + containerToActivate.getClass().getName());
		}
		else
			T.raceError("PersonasProxyManager.activateId(): can't find container for id: " + activationId);
	}

	
	/**
	 * Works only on the cloned map and removes entries through the iterators, so both loops keep
	 * going. It drops detached proxies, proxies outside the topmost modal window, and proxies with
	 * nothing to do in this mode. Emptied containers are removed, and tab-strip containers are
	 * sorted.
	 */
	private void computeProxiesOnScreen_Sort_Filter(int mode)
	{
		//computing which Proxy are currently visible 
		// and sort the proxies in this container and 
		// if no proxy is available in the container then delete proxy container
		Iterator<Map.Entry<String, ProxyContainer>> containerIt = mCurrentProxyContainers.entrySet().iterator();
		while (containerIt.hasNext())
		{
			@SuppressWarnings("rawtypes")
			Map.Entry pairs = (Map.Entry)containerIt.next();
			ProxyContainer currContainer = (ProxyContainer)pairs.getValue();
			Iterator<GuiVComponent> proxyIt = currContainer.mProxies.iterator();
			while (proxyIt.hasNext())
			{
				GuiVComponent currProxy = proxyIt.next();
				if (currProxy.getParent() == null)
				{
					proxyIt.remove();
					continue;
				}
				// first get info for nearest FrameWindow and SessionRoot
				GuiParentInfo info = currProxy.getParentInfo();
				// check if the current proxy is connected to the current active frame window
				// if not then remove it from current proxy container.
				if (info.getFrameWindowRoot() != info.getSessionRoot().getTopMostModalWindow())
				{
					proxyIt.remove();
					continue;
				}
				// check if proxy needs an update.
				if (mode == ALGO_READ)
				{
					if (!currProxy.proxyNeedsUpdate())
						proxyIt.remove();
				}
				else
				{
					if (!currProxy.isProxyDirty())
						proxyIt.remove();
				}
			}
			if (currContainer.size() != 0)
			{
				// now we have a filter proxy container, sort it and store it for later usage
				if (currContainer.isTabStrip())
					currContainer.sort();
			}
			else
				containerIt.remove();
		}
	}
	
	
	/**
	 * Builds a new map holding a clone of each container under the same key. Filtering the clones
	 * leaves mProxyContainers unchanged.
	 */
	private HashMap<String, ProxyContainer> cloneProxyContainerHash()
	{
		HashMap<String, ProxyContainer> clonedProxyContainerHash = new HashMap<String, ProxyContainer>();
		Iterator<Map.Entry<String, ProxyContainer>> it = mProxyContainers.entrySet().iterator();
		while (it.hasNext())
		{
			@SuppressWarnings("rawtypes")
			Map.Entry pairs = (Map.Entry)it.next();
			ProxyContainer clonedContainer = ((ProxyContainer)pairs.getValue()).clone();
			clonedProxyContainerHash.put((String)pairs.getKey(), clonedContainer);
		}
		return clonedProxyContainerHash;
	}
	
	
    /**
     * Acts only while the session is in a begin-update and has parent info. It waits for the
     * unlock on an R3 session, then drains the scripting event queue. Exceptions are caught, so
     * callers continue even if waiting fails.
     */
    protected void checkToken()
    {
    	if (mSession != null)
   		{
    	       	if (mSession.isBeginUpdateInProcess() && ((BasicComponentI) mSession).getParentInfo() != null)
    				{
    						try {
    						if (T.race("SCRIPT")) T.race("SCRIPT", "...waiting for token");
    						if(mSession instanceof GuiR3SessionI) ((GuiR3SessionI)mSession).waitForUnlock();
    						if (T.race("SCRIPT")) T.race("SCRIPT", "...token is back");
    				         mSession.processScriptingEventQueue();
    					}
    				catch(Exception ex) {
    	    				T.raceError("GuiScriptWrapper.checkToken() exception occured: " + ex);
    				}   	
    				}
    	}
    }
    

	/**
	 * Linear search over the registered containers. It returns the first one holding the proxy, or
	 * null when none does or the proxy is null.
	 */
	private ProxyContainer findProxyContainer(GuiVComponent proxy)
	{
		ProxyContainer retVal = null;
		if (proxy != null)
		{
			Iterator<ProxyContainer> iter = mProxyContainers.values().iterator();
			while (iter.hasNext())
			{
				ProxyContainer proxyContainer = iter.next(); 
				if (proxyContainer.hasProxy(proxy))
				{
					retVal = proxyContainer;
					break;
				}
			}
		
		}
		else
		{
			T.raceError("PersonasProxyManager.unregisterProxy(): proxy is null!");
		}
		
		return retVal;
	}

	
	/**
	 * if my active frame window has changed then we stop the current algo.
	 * 
	 * @param currActiveWindow
	 * 			Window with which our algo was started
	 * @return retVal
	 * 			true if an error occured. false otherwise.
	 */
	private boolean checkForError(GuiFrameWindowAutoI currActiveWindow)
	{
		boolean retVal = false;
		
		// Any change of the active window counts, including a newly opened popup, because the
		// windows are compared by reference.
		if (mSession.getActiveWindow() != currActiveWindow)
            	retVal = true;
		
		return retVal;
	}
	
	
	private void dumpProxyContainers()
	{
		// Lists the working copy in its sorted order, so it is only meaningful while
		// mCurrentProxyContainers is non-null, as in proxyUpdateAlgo after filtering.
		T.race("PERSONAS", "---------- Proxies currently on screen that needs an update in sorted order --------");
		Iterator<Map.Entry<String, ProxyContainer>> containerIt = mCurrentProxyContainers.entrySet().iterator();
		while (containerIt.hasNext())
		{
			@SuppressWarnings("rawtypes")
			Map.Entry pairs = (Map.Entry)containerIt.next();
			ProxyContainer currContainer = (ProxyContainer)pairs.getValue();
			T.race("PERSONAS", "current container: " + pairs.getKey());
			Iterator<GuiVComponent> proxyIt = currContainer.mProxies.iterator();
			while (proxyIt.hasNext())
			{
				GuiVComponent currComp = proxyIt.next();
				T.race("PERSONAS", "\t proxy: " + currComp.getClass().getName() + ", id: " + currComp.getPersonasId());				
			}
		}
		T.race("PERSONAS", "------------------------------------------------------------------------------------");
	}

	
	/**
	 * For each child of the original container, it reuses an existing proxy or creates one.
	 * Creating one hides the original, gives the new proxy the container's activation id and
	 * position, records the pair, and pulls the original's state. Every proxy goes into the
	 * container's new list. The lists are reconciled only when the container already has a parent.
	 */
	protected void createLazyProxies(PersonasManager personasManager, GuiVContainer container) 
	{		
		// get original container
		GuiVContainer origContainer = (GuiVContainer)personasManager.getProxyManager().getOriginalControl(container.getPersonasObject());
		BasicComponentI[] childArray   = origContainer.getComponents();
		// now iterate through all of the original children
		for (int i=0; i < childArray.length; i++)
		{
			GuiVComponent origComponent  = (GuiVComponent)childArray[i];
			String        origPersonasId = origComponent.getPersonasId();
			String        proxyId        = personasManager.proxyExists(origPersonasId);
			GuiVComponent proxy          = (proxyId != null) ? personasManager.getPersonasControl(proxyId) : null;
			// first check if there is no proxy available
			if (proxyId == null)
			{
				if (T.race("PERSONASLIFETIME")) T.race("PERSONASLIFETIME", "GuiVContainer.getProxyStateFromOriginalControl() create new lazy proxy for: " + origComponent.getId());
				// okay there is no proxy
				// first we have to mark the original control as hidden
				PersonasGuiVComponentI origComponentDelegate = origComponent.getPersonasObject();
				if (origComponentDelegate == null)
				{
					origComponentDelegate = (PersonasGuiVComponentI)personasManager.createPersonasDelegate(origComponent);
					origComponent.setPersonasObject(origComponentDelegate);
				}
				origComponentDelegate.setVisible(false);
				// now lets create the Proxy for this component
				PersonasGuiVComponentI ownDelegate = container.getPersonasObject();
				if (ownDelegate != null)
				{
					String origId4Proxy = origComponent.getPersonasId();
					// Keeps the last path segment of the original id. For example, "a/b/c" gives
					// "c", and a container with Personas id "p" then yields proxy id "p/c".
					// Without a slash, lastIndexOf returns -1 and the whole id is kept.
					int lastSlash = origId4Proxy.lastIndexOf('/');
					String uniqueProxyId = origId4Proxy.substring(lastSlash+1);
					proxyId = container.getPersonasId() + "/" + uniqueProxyId;

					// When this returns null, the child gets no proxy and is left out of the new
					// list, while its original stays hidden.
					proxy = personasManager.createPersonasControl(origComponent.getType(), null, null);
					if (proxy != null)
					{
						// use the same name as the original control
						proxy.setName(uniqueProxyId);
						
						// add lazy proxy to a new list
						container.addToNewProxyList(proxyId, proxy);

						
						// now create a delegate for this proxy
						PersonasGuiVComponentI proxyDelegate = (PersonasGuiVComponentI)personasManager.createPersonasDelegate(proxy);
						proxy.setPersonasObject(proxyDelegate);
						proxyDelegate.setOriginalId(origPersonasId);
						proxyDelegate.setOriginalActivationId(ownDelegate.getOriginalActivationId());
						proxyDelegate.setVisible(true);
						proxyDelegate.setLeft(ownDelegate.getLeft());
						proxyDelegate.setTop(ownDelegate.getTop());
						// we have now a new proxy and we have to tell the proxyManager
						personasManager.addOrigControlToProxyMapping(origPersonasId, proxyId);
						// now download information from original control to proxy
						proxy.getProxyStateFromOriginalControl(personasManager);
					}
				}
				else
					T.raceError("GuiVContainer.getProxyStateFromOriginalControl() no Personas delegate available");				
			}
			else
			{
				// a proxy exist for this personasId
				container.addToNewProxyList(proxyId, proxy);
			}
		}
			
		// first check if the current container is already connected to the GUI
		if (container.getParent() != null)
			addOrRemoveProxies(personasManager, container.getNewProxyList(), container.getCurrentProxyList(), container);
	}
	
	
	/**
	 * Reconciles children against the two maps. For example, current {a,b} and new {b,c}: c is
	 * added and registered, b is struck from current, and a is unmapped and removed. Current then
	 * becomes {b,c}. The currentProxies map passed in is modified.
	 */
	static public void addOrRemoveProxies(PersonasManager personasManager, HashMap<String, GuiVComponent> newProxies, HashMap<String, GuiVComponent>currentProxies, GuiVContainer container)
	{
		if (T.race("PERSONASLIFETIME")) T.race("PERSONASLIFETIME", "GuiVContainer.addOrRemoveProxies()");
		// add or remove lazy proxies to the current container as children
		Iterator<String> itKeySet    = newProxies.keySet().iterator();
		while (itKeySet.hasNext())
		{
			String currSid = itKeySet.next();
			if (!currentProxies.containsKey(currSid))
			{
				GuiVComponent proxy = newProxies.get(currSid);
				// A proxy already attached is neither added again nor registered again.
				if (!container.contains(proxy))
				{
					if (T.race("PERSONASLIFETIME")) T.race("PERSONASLIFETIME", "   -> add: " + proxy.getId());
					container.add((GuiComponentAutoI)proxy);
					// now register the proxy
					if (!proxy.isRegisteredPersonasProxy())
					{
						// call endComponentUpdate on proxy to finish the proxy, a delegate is already set.
						// we need this because for example when we create a lazy proxy an the there are some content inside
						// this content is only refreshed if we call addOrRemoveProxies(). But for the delegate we need also
						// he Proxy itself to be update with the right styles etc.
						if (T.race("PERSONAS")) T.race("PERSONAS", "         -> call endComponentUpdate on proxy: " + proxy.getClass().getName() + ", id: " + proxy.getPersonasId());
						proxy.endComponentUpdate();
						proxy.registerProxy(personasManager);
					}
				}
			}
			else
			{
				// Dropping ids present in both maps leaves only the ids gone from the new set for
				// the deletion pass below.
				currentProxies.remove(currSid);
			}			
		}
		// now delete all proxies that are no longer contained in newProxies

		Iterator<GuiVComponent> itValues = currentProxies.values().iterator();
		while (itValues.hasNext())
		{
			GuiVComponent proxy = itValues.next();
			if (T.race("PERSONASLIFETIME")) T.race("PERSONASLIFETIME", "   -> remove: " + proxy.getId());
			personasManager.removeOrigControlToProxyMapping(proxy.getPersonasId());
			container.remove((GuiComponentAutoI)proxy);
		}
		// The newProxies map itself becomes the current list. It is then replaced by a fresh empty
		// map, so the next build does not fill the stored current list.
		container.setCurrentProxyList(newProxies);
		// then we can clear out the newProxy list
		container.setNewProxyList(new HashMap<String, GuiVComponent>());
	}	
}
