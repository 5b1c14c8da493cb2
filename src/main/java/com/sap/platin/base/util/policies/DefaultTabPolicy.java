package com.sap.platin.base.util.policies;

import com.sap.platin.base.control.accessibility.basic.BasicGroupContainerUtils;
import com.sap.platin.base.plaf.DefaultTableActions;
import com.sap.platin.base.util.GuiKeyboardFocusManager;
import com.sap.platin.base.util.GuiObjectInfo;
import com.sap.platin.base.util.SAPAutoSelectI;
import com.sap.platin.base.util.SAPFocusContainerI;
import com.sap.platin.trace.T;

import java.applet.Applet;
import java.awt.Component;
import java.awt.Container;
import java.awt.KeyboardFocusManager;
import java.awt.Window;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;

import javax.swing.JTable;
import javax.swing.LayoutFocusTraversalPolicy;
import javax.swing.SwingUtilities;

/*****************************************************************************/
/**
 *  Implements the logic for the tab focus chain. All tab traversal goes
 *  though the three methods getComponentAfter(), getComponentBefore()
 *  and getFirstComponent. Although these methods get overridden in the other
 *  policies found in this package.
 *<br>
 *  The motivation to create this
 *  TabPolicy is different from the general policy is the following.
 *  Generally tab traversal works as expected but for tables they
 *  are traversed via tab only in the x-axis direction even when a table
 *  has focus.
 *  This tab policy purpose is to enable traversal through all cells of a table
 *  as if the table is the component traversed.
 *<br>
 *  This class subclasses <code>LayoutFocusTraversalPolicy</code> returns
 *  the correct next / previous components when tab is pressed or
 *  shift-tab is pressed respectively.
 *  The override mechanism that makes this class enable tabulation
 *  into tables is in overriding the <code>accept</code> method.
 */
public class DefaultTabPolicy extends LayoutFocusTraversalPolicy
                              implements ContainerPolicyI {
	public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/policies/DefaultTabPolicy.java#1 $";

	/**
	 *  The groupbox class
	 */
	HashSet<Class> mGroupBoxClass    = new HashSet<Class>(1);
	HashSet<Class> mUserAreas        = new HashSet<Class>();

	protected boolean mHandlingFocusContainer = false;

	/**
	 * Indices returned by getGroupBox refer to this list; it is replaced on every getComponent
	 * call.
	 */
	List<Component> mGBList = new ArrayList<Component>();

	/**
	 *  Class constructor
	 */
	public DefaultTabPolicy() {
		// Any failure to load, create or call the mapper is swallowed, so the policy also runs
		// without that library. A mapper that loads receives this instance through setupPolicy.
		try {
			// use reflection to avoid a compile-time dependency on the R/3 control library
			Class r3MapperClass = Class.forName("com.sap.platin.r3.control.policies.TraversalPolicyMapperR3");
			Object r3MapperObject = r3MapperClass.newInstance();
			Method mMethod = r3MapperClass.getMethod("setupPolicy",
													 new Class[] {ContainerPolicyI.class});
			mMethod.invoke(r3MapperObject, new Object[] {this});

		}
		catch (Exception e) {
			// R/3 control library not available
		}
		// Same for the WDP mapper. The comparator is set after both mappers, so
		// DefaultTabComparator is in effect afterwards.
		try {
			// use reflection to avoid a compile-time dependency on the WDP control library
			Class wdpMapperClass = Class.forName("com.sap.platin.wdp.control.policies.TraversalPolicyMapperWdp");
			Object wdpMapperObject = wdpMapperClass.newInstance();
			Method mMethod = wdpMapperClass.getMethod("setupPolicy",
													 new Class[] {ContainerPolicyI.class});
			mMethod.invoke(wdpMapperObject, new Object[] {this});

		}
		catch (Exception e) {}

		// set the comparator to the instance of the default comparator of this class
		setComparator(new DefaultTabComparator());
	}

	/**
	 *  This method will return the next component in the
	 *  chain (tab order).
	 *  If the root or the component given is null an
	 *  IllegalArgumentException is thrown. The method will
	 *  also be skipping intermediate parent container components
	 *  if they have a configured focus sort order, which
	 *  means they have a tab order.
	 */
	public Component getComponentAfter(Container focusCycleRoot, Component aComponent) {
		Comparator<? super Component> comparator = getComparator();
		Component retComponent = null;
		// Used only below, to keep focus on a table whose editor is active.
		SAPFocusContainerI sapFC = DefaultTableActions.getTableContainer(aComponent);

		if (focusCycleRoot == null || aComponent == null)
			throw new IllegalArgumentException("focusCycleRoot and aComponent cannot be null");

		// Check if application is temporarily in an inconsistent state.
		GuiKeyboardFocusManager gkfm = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// The current KeyboardFocusManager must be a GuiKeyboardFocusManager, or the cast above
		// throws ClassCastException. While the state is inconsistent, no target is computed and
		// null is returned.
		if (gkfm.shouldAvoidFocusCalculation(aComponent))
			return null;
		// The container is not a focus tranversal policy provider AND
		// the component is no root for the component given
		if (!focusCycleRoot.isFocusTraversalPolicyProvider() &&
			!aComponent.isFocusCycleRoot(focusCycleRoot)) {
			T.race("TABCHAIN", "Container is NOT a focus traversal policy provider AND NOT the cycle root for the defined component!");
			// Falls back to the root's first component, which returns null under the same
			// inconsistency check.
			return getFirstComponent(focusCycleRoot);
		}

		// IMPORTANT!!!
		// This method uses the comparator and the
		// component orientation for comparison.
		// The component orientation needs to be set
		// every time before the comparison is done
		// because the focus cycle root can
		// change WITHOUT having something to
		// to do with the comparator
		if (comparator instanceof DefaultTabComparator)
			((DefaultTabComparator)comparator).setComponentOrientation(focusCycleRoot.getComponentOrientation());

		// This method will make sure to return an approriate
		// component to focus, even if the current aComponent
		// is not accepted by this focus policy
		retComponent = getComponent(focusCycleRoot, aComponent, false, true);

		// check for table and editor active, to move to table not editor
		if( !(this instanceof DefaultGroupTabPolicy) && retComponent != null && sapFC != null) {
			// get super editor container for this component
			Component table = sapFC.getEditorContainer(aComponent);
			// While a table editor handles navigation, a target outside the editor container is
			// replaced by that container, so Tab goes back to the table instead of leaving it.
			// DefaultGroupTabPolicy instances skip this.
			if( table != null && sapFC.isProcessingNavigation() &&
			    !SwingUtilities.isDescendingFrom(retComponent, table) &&
				!aComponent.equals(table)   )  {
				T.race("TABCHAIN", "DefaultTab switched from: "
				       + GuiObjectInfo.trimClassName(retComponent.getClass().getName())
				       + " to: " + GuiObjectInfo.trimClassName(table.getClass().getName())
				       + " to set table as next");
				retComponent = table;
			}
		}

		// The one-argument T.race serves as the enabled check, so the class name is built only
		// when TABCHAIN tracing is on.
		if( T.race("TABCHAIN")) {
			String msg = "null";
			if( retComponent != null)
				msg = retComponent.getClass().getName();

			T.race("TABCHAIN", "DefaultTab select: " + msg);
		}
		// see if we automatically set the focus on the text of the component
		if (retComponent instanceof SAPAutoSelectI )
			setAutoTextSelection((SAPAutoSelectI) retComponent);

		return retComponent;
	}


	/**
	 *  This method will return the previous component in the
	 *  chain (tab order).
	 *@param  focusCycleRoot  The focus cycle root.
	 *@param  aComponent  The currently selected component
	 *@return Component The component to get the focus next.
	 */
	public Component getComponentBefore(Container focusCycleRoot, Component aComponent) {
		Comparator<? super Component> comparator = getComparator();
		Component retComponent = null;
		// check if we are in a table editor
		SAPFocusContainerI sapFC = DefaultTableActions.getTableContainer(aComponent);

		if (focusCycleRoot == null || aComponent == null)
			throw new IllegalArgumentException("focusCycleRoot and aComponent cannot be null");

		// Check if application is temporarily in an inconsistent state.
		GuiKeyboardFocusManager gkfm = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
		if (gkfm.shouldAvoidFocusCalculation(aComponent))
			return null;

		// If not, return the first component
		if (!focusCycleRoot.isFocusTraversalPolicyProvider() &&
			!aComponent.isFocusCycleRoot(focusCycleRoot)) {
			T.race("TABCHAIN", "Container is NOT a focus traversal policy provider AND NOT the cycle root for the defined component!");
			return getFirstComponent(focusCycleRoot);
		}

		// IMPORTANT!!!
		// This method uses the comparator and the
		// component orientation for comparison.
		// The component orientation needs to be set
		// every time before the comparison is done
		// because the focus cycle root can
		// change WITHOUT having something to
		// to do with the comparator
		if (comparator instanceof DefaultTabComparator)
			((DefaultTabComparator)comparator).setComponentOrientation(focusCycleRoot.getComponentOrientation());

		retComponent = getComponent(focusCycleRoot, aComponent, false, false);

		// check for table and editor active, to move to table not editor
		if( !(this instanceof DefaultGroupTabPolicy) && retComponent != null && sapFC != null) {
			// get super editor container for this component
			Component table = sapFC.getEditorContainer(aComponent);
			// Same table redirect as in getComponentAfter.
			if( table != null && sapFC.isProcessingNavigation() &&
				!SwingUtilities.isDescendingFrom(retComponent, table) &&
				!aComponent.equals(table)   )  {
				T.race("TABCHAIN", "DefaultTab switched from: "
				       + GuiObjectInfo.trimClassName(retComponent.getClass().getName())
					   + "(editor)"
				       + " to: " + GuiObjectInfo.trimClassName(table.getClass().getName())
				       + " to set table as next");
				retComponent = table;
			}
		}

		if( T.race("TABCHAIN")) {
			String msg = "null";
			if( retComponent != null)
				msg = retComponent.getClass().getName();

			T.race("TABCHAIN", "DefaultTab select: " + msg);
		}
		// see if we automatically set the focus on the text of the component
		if (retComponent instanceof SAPAutoSelectI )
			setAutoTextSelection((SAPAutoSelectI) retComponent);

		return retComponent;
	}


	/**
	 *  Select all the text in a component that supports auto selection
	 *  on Tab navigation.
	 *
	 *@param  tf     The auto-select component.
	 */
	private void setAutoTextSelection(SAPAutoSelectI tf) {
		// Called for every target of getComponentAfter and getComponentBefore that implements
		// SAPAutoSelectI.
		tf.autoSelect(true);
	}


	/**
	 *  Method that actually returns the component
	 *  as defined by the java doc of the method
	 *  getComponentAfter or getComponentBefore.
	 *  Calculations of the chain can be very time consuming
	 *  that is why this method is separated. It should be
	 *  easier to check the performance when separated.
	 *  @param after Set <code>true</code> this method will
	 *         return the component after the given component
	 *         if not set <code>true</code> this method will
	 *         return the component before the given component
	 */
	protected Component getComponent(Container focusCycleRoot, Component aComponent,  boolean recursivCall,boolean after) {
		// Both list types support the same operations, so the choice changes only speed, not the
		// resulting order.
		List<Component> collect;

		// The list for collecting all the components
		// that make up the focus chain.
		if (!T.race("TABCHAIN"))
			collect = new LinkedList<Component>();
		else
			collect = new ArrayList<Component>();

		// Group boxes found while collecting; they become mGBList before sorting, because
		// sortInGroupBox and getGroupBox index into mGBList.
		List<Component> gbList = new ArrayList<Component>();
		//TODO: PERFORMANCE!
		// This method is called so frequently by
		// Swing that we could try and send this
		// call to only those containers who
		// the component given is a member of.
		Container aParent = aComponent.getParent();
		Component retComp = null;

		// Without a parent, a container yields its first component, checked again by
		// revalidateComponent; any other component has no neighbour, so the result is null.
		if (aParent == null) {
			if (aComponent instanceof Container ) {
				// Without a parent start with the first component
				// inside the given container
				return revalidateComponent(super.getFirstComponent((Container)aComponent), true);
			}
			return null;
		}//aParent == null

		// Only move the parent up if the component is not the root itself.
		if(aComponent != focusCycleRoot){
			// Move the parent up
			while (false == BasicGroupContainerUtils.getInstance().isActiveGroupContainer(aParent) &&
				   aParent != focusCycleRoot) {
				// The search scope is the nearest active group container above aComponent, or the
				// focus cycle root if none lies in between.
				aParent = aParent.getParent();
			}
		} else {
			// When aComponent is the root itself, its own children form the chain.
			aParent = (Container)aComponent;
		}

		// Collect all Components in the containers sorted
		// by x-coordinate. This will enable adding the map as a sorted focus cycle.
		getFocusableComponentsWithGB(gbList, collect, aParent);

		// assign the list with group boxes
		mGBList = gbList;
		// Sort all elements according to their location
		Collections.sort(collect, getComparator());
		// Sort all elements in a groupbox
		collect = sortElementsByGroups(collect, aComponent, after);

		int index = collect.indexOf(aComponent);

		// aComponent is inserted and the list re-sorted, so its neighbours are the ones it would
		// have at its position even though it is not accepted itself.
		if (index == -1) {
			// aComponent is currently not in the chain.
			// Add and sort containers so we get a fresh
			// component.
			// this can happen if the layout is changed
			// while focus is hold by a component in
			// an invisible not focusable parent
			collect.add(aComponent);
			Collections.sort(collect, getComparator());
			collect = sortElementsByGroups(collect, aComponent, after);
			index = collect.indexOf(aComponent);
		}
		if (after) {
			index++; // Move to the next
			// If the index_next > colletion size we have to recall
			// this method with the parent
			if (index >= collect.size()) {
				collect.clear();
				// Add first component again to keep everything in order.
				getFocusableComponentsWithGB(gbList, collect, aParent);
				Collections.sort(collect, getComparator());
				// Check we are successfull!!!
				if(collect.size() > 0) {
					// Past the end of the scope, the scope is collected again in location order
					// only. Swing's policy then picks the component after its last element, so the
					// chain leaves the group container.
					retComp = revalidateComponent(super.getComponentAfter(focusCycleRoot, collect.get(collect.size()-1)), true);
				}else {
					if (aParent != focusCycleRoot){
						// An empty scope below the root is treated as one component, and the
						// search continues from aParent within its own parent.
						return getComponent(focusCycleRoot, aParent, true,after);
					}
					return null;
				}
			} else {
				retComp = collect.get(index);
			}
		} else {
			index--; // Move back to the previous
			// Same as before with some modifications
			if (index < 0) {
				// Special test if window uses first component
				// a window only defines the menu and can not have it focus
				if (aParent instanceof Window || aParent instanceof Applet) {
					// Before the first element of a window or applet, the chain wraps to the last
					// component. Without group boxes the list is rebuilt in location order only,
					// which also drops aComponent if it was added above; with group boxes the
					// grouped order is kept.
					if (gbList.size()<=0 ){
						// re-enter comp list and sort it
						collect.clear();
						getFocusableComponentsWithGB(gbList, collect, aParent);
						Collections.sort(collect, getComparator());
					}
					// Check we are successfull!!!
					if (collect.size() > 0) {
						retComp = collect.get(collect.size()-1);
					} else {
						retComp = null;
						T.race("TABCHAIN", "No focusable component was found!");
					}
				} else {
					// Before the first element of any other scope, the scope container gets focus
					// if accepted. Otherwise the search moves to the component before it, passing
					// through all checks of getComponentBefore again.
					if (accept(aParent))
						retComp = aParent;
					else
						retComp = revalidateComponent(getComponentBefore(focusCycleRoot, aParent), false);
				}
			} else {
				retComp = collect.get(index);
			}
		}
		return retComp;
	}


	/**
	 *  Collects the components recursively. Will go into every
	 *  Container and calls itselve.
	 *  Moves GB to a list
	 *
	 *  @param gbList The list that will store the GB
	 *  @param elements  The list in which to collect comps
	 *  @param aParent The parent container to start the recursion
	 */
	private void getFocusableComponentsWithGB(List<Component> gbList, List<Component> elements,
			   Container aParent) {
		// Check all elements in the focus cycle root
		Component aChild;
		// Children are collected before their own container. Group boxes match only by exact class
		// and only while showing.
		for (int i = 0; i < aParent.getComponentCount(); i++) {
			aChild = aParent.getComponent(i);
			// extract showing group boxes to a list.
			if (mGroupBoxClass.contains(aChild.getClass()) && aChild.isShowing())
				gbList.add(aChild);
			// Look for other containers inside this container to build
			// the focus traversal chain.
			if (aChild instanceof Container){
				if(!(((Container)aChild).getComponentCount()<= 0)){
					// Colect all comps inside this container
					getFocusableComponentsWithGB(gbList, elements, (Container)aChild);
				}
			}
			// Check if the component should be part of the chain
			if (accept(aChild)) {
				elements.add(aChild);
			}
		}
	}


	/**
	 * Sort the elements in their group boxes. The list is passed by reference
	 * to ALL inplace methods. THIS method (sortElements) will return the sorted
	 * list.
	 *  @param elements The list holding all elements in this comp. tree
	 *  @param current The element this traversal starts with
	 *  @param after The traversal direction
	 */
	protected List<Component> sortElementsByGroups(List<Component> elements, Component current, boolean after) {
		int indexLow = 0;
		// Each call starting with gb == -1 advances at least one position, so this loop ends, and
		// an empty list comes back unchanged. The list is reordered in place, and current and
		// after are not used here.
		while (indexLow < elements.size()) {
			indexLow = sortInGroupBox(elements, indexLow, -1);
		}
		return elements;
	}


	/**
	 *  Sort the elements in a certain gb box.
	 *  (These are returned from the sortElementsByGroups
	 *  method.) Call this method with gb = -1 !!!!!
	 *  @param elements The list holding all elements in this comp. tree
	 *  @param offset The index to start sorting at
	 *  @param gb The index of the group box, or -1
	 *  @return The index after the sorted elements
	 */
	protected int sortInGroupBox(List<Component> elements, int offset, int gb) {
		// Walks from offset and pulls each later member of the current group box up to sit right
		// after the members already gathered, so a group box's members stay together in the chain.
		// With gb == -1, each element only takes on the group box of the element being looked at
		// and advances offset. Elements outside the current group box stay where they are.
		// Example: [a, b, c, d] with b and d in group box 0. a leaves gb at -1 (offset 1), b sets
		// gb to 0 (offset 2), c is skipped, and d moves to index 2. The result is [a, b, d, c],
		// and the method returns 3.
		for (int i = offset; i < elements.size(); i++) {
			Component comp = elements.get(i);
			if (gb == -1) {
				gb = getGroupBox(comp);
				offset++;
			} else if (BasicGroupContainerUtils.getInstance().contains(mGBList.get(gb), comp)){

				int newGB = getGroupBox(comp);
				if (gb != newGB) {
					// The comp is in a nested groupbox
					// Sort its elements first that go to its
					// groupbox.
					i = sortInGroupBox(elements, offset, newGB) - 1;
					offset = i;
				} else {
					// sort the component as next element of its GB
					if (offset != i && accept(comp)){
						elements.remove(i);
						elements.add(offset, comp);
					}
				}
				offset++;
			}
		}
		return offset;
	}


	/**
	 *  Search for the groupbox, that is the anchestor of a component
	 *  @param comp The component to search the groupbox for
	 *  @return Returns index of found GB in the list of GBs.
	 */
	protected int getGroupBox(Component comp) {
		// The return value
		int gbNum = -1;

		// holds the smallest x-Component of a GB
		int deltaX = -1;

		// walk through the list of groupboxes.
		for(int i=0; i<mGBList.size(); i++) {
			// Every registered group box class must be a Container, otherwise this cast throws
			// ClassCastException.
			Container gb = (Container)mGBList.get(i);

			// When several group boxes contain comp, the one with the smallest comp.getX() -
			// gb.getX() wins, and ties keep the lower index. Example: comp.getX() is 120, group
			// box 0 is at x 100 (diff 20) and group box 1 is at x 10 (diff 110), so the result is
			// 0. The result is -1 when no group box contains comp.
			if(BasicGroupContainerUtils.getInstance().contains(gb, comp)) {
				// if this is not the first found groupbox.
				// do the X-calculation and check , which is the outermost groupbox.
				int diff = comp.getX() - gb.getX();
				if(diff < deltaX || deltaX == -1) {
					deltaX = diff;
					gbNum = i;
				}
			}
		}
		return gbNum;
	}


	/**
	 *  Checks whether the component can be part of the focus chain.
	 *  @param aComponent The component to check.
	 */
	protected boolean accept(Component aComponent) {
		if (aComponent == null) {
			return false;
		}

		// Check if the comp would also be accepted by the standard policy
		boolean retVal = super.accept(aComponent);

        // focus can go into data table without a descendant
        if (retVal && aComponent instanceof JTable) {
            // A showing JTable that Swing's policy accepts is taken even with zero size or
            // disabled traversal keys, so Tab can enter a table that has no focusable child.
            if (aComponent.isShowing())
                return true;
        }

		// Check if the component is viewable on the screen
		retVal = retVal && aComponent.isShowing();

		// Only components with focus traversal keys enabled are accepted.
		boolean te = aComponent.getFocusTraversalKeysEnabled();
		boolean in = false;
		// Any other component with zero width or height is rejected, even if focusable.
		if (aComponent.getWidth()==0 || aComponent.getHeight()==0) {
			if (retVal && te && !in && T.race("TABCHAIN")) {
				T.race("TABCHAIN", GuiObjectInfo.getClassName(this) + ".accept() - "
					   + "Focusable component has a zero dimension and will therefore will not be focused "
					   + aComponent);
			}
			return false;
		}
		// Requires acceptance by Swing's policy, showing on screen and focus traversal keys
		// enabled.
		return retVal && te && !in;
	}


	/**
	 * This method should stay in the policy because it will be calculating
	 * the first component every time. This is the only method that does
	 * this for all of the first components.
	 */
	public Component getInitialComponent(Window frame) {
		// If we are in a LayoutManager not stable state then
		// just return null.
		GuiKeyboardFocusManager gkfm = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
		if (gkfm.shouldAvoidFocusCalculation(frame))
			return null;

		List<Component> elements = new ArrayList<Component>();

        // Collection and sorting run under the AWT tree lock, so components cannot be added or
        // removed between the passes.
        synchronized (frame.getTreeLock()) {
			// collect all focusable components inside user areas
			elements = getFocusableComponents(frame, elements, true, false, false);

			// if none are found, collect all focusable components
			if (elements.size() <= 0) {
				// Reached only when no user area holds a focusable component; the whole window is
				// searched.
				elements = getFocusableComponents(frame, elements, false, false, false);
			}

			// if there is still no focusable component, switch to local accessibility modus
			// to include disabled components into the chain
			if (elements.size() <= 0) {
				GuiFocusTraversalPolicyManager pm = GuiFocusTraversalPolicyManager.instance();
				// The mode is switched on just for this pass, so disabled components can be
				// included, and switched off right after.
				pm.setLocalAccessibilityModus(true);
				elements = getFocusableComponents(frame, elements, false, false, false);
				pm.setLocalAccessibilityModus(false);
			}

			// sort after collecting all elements and start ...
			Collections.sort(elements, getComparator());
		}

		// null is returned if there are no elements
		if (elements.size() <= 0)
			return null;

		// The first component in comparator order; it is scrolled into view before being returned.
		Component ret = elements.get(0);

		if (ret != null)
			GuiKeyboardFocusManager.scrollComponentToView(ret);
		return ret;
	}


	/**
	 * @see javax.swing.LayoutFocusTraversalPolicy#getDefaultComponent(Container)
	 * @return If the application is temporarily in an inconsistent state, null will be
	 *         returned. This prevents the investigation of focus owners by applications.
	 */
	public Component getDefaultComponent(Container aContainer) {
		// Check if application is temporarily in an inconsistent state.
		GuiKeyboardFocusManager gkfm = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
		// Same inconsistency check as in getComponentAfter; otherwise Swing's default applies.
		// getFirstComponent and getLastComponent follow the same rule.
		if (gkfm.shouldAvoidFocusCalculation(aContainer))
			return null;

		return super.getDefaultComponent(aContainer);
	}


	/**
	 * @see javax.swing.LayoutFocusTraversalPolicy#getFirstComponent(Container)
	 * @return If the application is temporarily in an inconsistent state, null will be
	 *         returned. This prevents the investigation of focus owners by applications.
	 */
	public Component getFirstComponent(Container aContainer) {
		// Check if application is temporarily in an inconsistent state.
		GuiKeyboardFocusManager gkfm = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
		if (gkfm.shouldAvoidFocusCalculation(aContainer))
			return null;
		return super.getFirstComponent(aContainer);
	}


	/**
	 * @see javax.swing.LayoutFocusTraversalPolicy#getLastComponent(Container)
	 * @return If the application is temporarily in an inconsistent state, null will be
	 *         returned. This prevents the investigation of focus owners by applications.
	 */
	public Component getLastComponent(Container aContainer) {
		// Check if application is temporarily in an inconsistent state.
		GuiKeyboardFocusManager gkfm = (GuiKeyboardFocusManager) KeyboardFocusManager.getCurrentKeyboardFocusManager();
		if (gkfm.shouldAvoidFocusCalculation(aContainer))
			return null;

		return super.getLastComponent(aContainer);
	}


	/**
	 * Method getFocusableComponents
	 * collects the focusable components within a container. Used for default focus.
	 * @param container
	 * @param elements
	 * @param searchUA
	 * @param foundUA
	 * @param stepOnlyIntoIgnored
	 * @return  List
	 */
	protected List<Component> getFocusableComponents(Container container, List<Component> elements, boolean searchUA, boolean foundUA, boolean stepOnlyIntoIgnored)	{
		Component comp;

		for (int i = 0; i < container.getComponentCount(); i++) {
			comp = container.getComponent(i);
			// Membership is by exact class. foundUA is a parameter, so once a user area is met it
			// holds for that component, its later siblings and everything below them, but not for
			// later siblings of the enclosing container.
			if (mUserAreas.contains(comp.getClass())) {
				foundUA = true;
			}
			if (comp instanceof Container){
				Container c = (Container)comp;
				if(c.getComponentCount()>0) {
					// With stepOnlyIntoIgnored, active group containers are not entered, though
					// they can still be added themselves below.
					if(stepOnlyIntoIgnored) {
						if (!BasicGroupContainerUtils.getInstance().isActiveGroupContainer(c) ) {
							getFocusableComponents(c, elements, searchUA, foundUA, stepOnlyIntoIgnored);
						}
					} else {
						getFocusableComponents(c, elements, searchUA, foundUA, stepOnlyIntoIgnored);
					}
				}
			}
			//
			// If the accept method succeeds we
			// put the component in the list.
			//
			if (accept(comp)) {
				// With searchUA, only accepted components inside or after a user area count. The
				// contains checks keep duplicates out.
				if(searchUA)
				{
					if(foundUA)
					{
						if(!(elements.contains(comp)))
							elements.add(comp);
					}
				}
				else
				{
					if(!(elements.contains(comp)))
						elements.add(comp);
				}
			}
		}
		return elements;
	}


	/**
	 * Ensure that a component is focusable.
	 *
	 * @param toValidate Component to check
	 * @return User friendly component
	 */
	private Component revalidateComponent(Component toValidate, boolean after) {
		if (toValidate == null){
			return toValidate;
		}
		// If the method is called here we need to
		// revalidate the component.
		Component ret = toValidate;
		// An unaccepted target is replaced by searching again, in the same direction, from the
		// nearest focus cycle root ancestor that is showing, focusable and enabled. If there is
		// none, the unaccepted component is returned unchanged.
		if (!accept(ret)) {
			// search in the hierachical structure upward to the
			// container with focusCycleRoot set to true
			Container rootAncestor = ret.getFocusCycleRootAncestor();
			Component comp = ret;
			while ((rootAncestor != null) &&
					// root is focusable
				((rootAncestor.isShowing() == false) ||
				 (rootAncestor.isFocusable()== false) ||
				 (rootAncestor.isEnabled()== false))
			) {
				comp = rootAncestor;
				rootAncestor = comp.getFocusCycleRootAncestor();
			}

			if (rootAncestor != null) {
				// Try to obtain the element in this
				// container again
				ret = getComponent(rootAncestor, ret, false,after);
			}
		}
		return ret;
	}

	/**
	 * Declare a component as group box class
	 */
	public void setGroupBoxClass(Class gbClass) {
		// Duplicates are absorbed by the set; matching elsewhere is by exact class.
		mGroupBoxClass.add(gbClass);
	}

	/**
	 * Add a user area
	 * @param uaClass   a class that describes a user area
	 */
	public void setUserAreaClass(Class uaClass)
	{
		// Matched by exact class in getFocusableComponents.
		mUserAreas.add(uaClass);
	}
}
