package com.sap.platin.r3.util;

import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Rectangle;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Locale;
import java.util.Vector;

import javax.swing.JComponent;
import javax.swing.SwingUtilities;

/**
 *
 *
 * provides methods to keep track of heavyweight components on top of lightweight components
 *
 */
public class GuiHeavyWeightManager {



  /**
   * Heavy weight components in the applications.ordered by there root.
   */
  protected static Hashtable<Component,Vector<Component>> mHeavyWeightComponents = null;

  /**
   * Internal flag holding information about the decision if a light weight editor should
   * be used or not
   */
  protected static boolean mComputeLightWeightEditor = true;
  protected static boolean mUseLightWeightEditor     = true;

  /**
   * @return the table of heavy weight components ordered by their root, created on first use.
   */
  protected static Hashtable<Component,Vector<Component>> getHeavyWeightComponents() {
    // Every access goes through this getter, so the table is created on first use and never read
    // as null here.
    if (mHeavyWeightComponents == null) {
      mHeavyWeightComponents = new Hashtable<Component,Vector<Component>>();
    }

    return mHeavyWeightComponents;
  }

  /**
   * Adds a heavyweight component to the list of heavyweight components currently in the software. <p>
   * These heavyweigth components will be subtracted from paint areas of ligthweight components to prevent
   * clearing on top of the heavyweight component.
   * @param theComponent the heavyweight component that should be added to this list
   */
  public static void addHeavyWeightComponent(Component theComponent) {

    if(theComponent != null) {
        Component componentRoot = SwingUtilities.getRoot(theComponent);
        // A component not yet placed under a root is not registered at all, so it has to be added
        // again once it is shown.
        if (componentRoot != null) {

        Hashtable<Component,Vector<Component>> heavyWeights = getHeavyWeightComponents();

        Vector<Component> vector = heavyWeights.get(componentRoot);
        if (vector == null) {
          vector = new Vector<Component>();
          heavyWeights.put(componentRoot, vector);
        }
        // A repeated add of the same component leaves the list unchanged.
        if (!vector.contains(theComponent)) {
            vector.addElement(theComponent);
            if (T.race("HEAVY"))
              T.race("HEAVY", "GuiHeavyWeightManager.addHeavyWeightComponent() " + theComponent.getName() +
                             " added to root " + componentRoot.getName() );
          }
      }
    }
  }

  /**
   * Removes a heavyweight component to the list of heavyweight components currently in the software. <p>
   * The current layout does not contain the specified component any more.
   * @param theComponent the heavyweight component that should be removed from this list
   */
  public static void removeHeavyWeightComponent(Component theComponent) {

    if(theComponent != null) {
      Component componentRoot = SwingUtilities.getRoot(theComponent);
      // A component already detached from its window has no root. Every root's list is scanned
      // instead, and the first list holding it wins.
      if (componentRoot == null) {
        // somehow the root could not be found out, try to search every list
        // for that component to remove it from the list.
        Hashtable<Component,Vector<Component>> heavyWeights = getHeavyWeightComponents();
        Iterator iterator = heavyWeights.keySet().iterator();
        while (iterator.hasNext()) {
          Component root = (Component)iterator.next();
          Vector<Component> vector = heavyWeights.get(root);
          if (vector != null && vector.contains(theComponent)) {
              componentRoot = root;
              if (T.race("HEAVY"))
                T.race("HEAVY", "GuiHeavyWeightManager.removeHeavyWeightComponent() " + theComponent.getName() +
                               " root was null, but found in heavyWeights: " + root.getName());
              break;
          }
        }
      }
      // remove the heavyweight component from the list
      if (componentRoot != null) {

          Hashtable<Component,Vector<Component>> heavyWeights = getHeavyWeightComponents();
          Vector<Component> vector = heavyWeights.get(componentRoot);
          if (vector != null) {
              // Removing a component that is not in the list changes nothing, but the trace still
              // reports it.
              vector.removeElement(theComponent);
              if (T.race("HEAVY"))
                T.race("HEAVY", "GuiHeavyWeightManager.removeHeavyWeightComponent() " + theComponent.getName() +
                               " removed from root " + componentRoot.getName() );
              // An emptied list is dropped with its root key. This keeps the table from holding
              // roots without heavyweights and lets getHeavyVector skip the root lookup once
              // nothing is registered.
              if (vector.size() == 0) {
                heavyWeights.remove(componentRoot);
                if (T.race("HEAVY"))
                  T.race("HEAVY", "GuiHeavyWeightManager.removeHeavyWeightComponent() remove root " + componentRoot.getName() +
                                 " from list with : " + heavyWeights.size() + " roots left" );
              }
            }

      }
    }
  }



  /**
   * Get the heavy weight components on the root of the specified component.
   * @return the heavy weight components of that root or null if there are none
   */
  protected static Vector<Component> getHeavyVector(Component theComponent) {
    Vector<Component> vector = null;
    Hashtable<Component,Vector<Component>> heavyWeights = getHeavyWeightComponents();
    // With no registrations the getRoot walk is skipped and null is returned.
    if (heavyWeights.size() != 0) {
        Component componentRoot = SwingUtilities.getRoot(theComponent);
        if (componentRoot != null) {
          vector = heavyWeights.get(componentRoot);
        }
    }
    return vector;
  }


  /**
   * Query if a specified lightweight component is overlapping some heavyweight component
   * @param theComponent the component to test
   * @return boolean if the component overlaps, false otherwise.
   */
  public static boolean checkForHeavyWeight(Component theComponent) {
    boolean foundHeavyWeight = false;

    Vector<Component> vector = getHeavyVector(theComponent);
    if (vector != null) {
      Component heavyComponent;
      for (int index = 0; index < vector.size(); index++) {
        heavyComponent = vector.elementAt(index);

        // The result ignores where theComponent is. It is true as soon as any component registered
        // under the same root holds a visible heavyweight.
        foundHeavyWeight = checkHeavyWeightTree(heavyComponent);
        if (foundHeavyWeight)
          break;
      }
    }
    return foundHeavyWeight;
  }

  /**
   * Checks if a specified lightweight component, at specified position is overlapping some heavyweight component.
   * @param theComponent the lightweight component that should be checked
   * @param localRect the position where the hotspot might stand
   * @return boolean if we had a collision.
   */
  public static boolean checkForHeavyWeight(Component theComponent, Rectangle localRect) {
    boolean componentIntersected = false;
    // loop over all heavyweight components of the root and check them for an intersection

    Vector<Component> vector = getHeavyVector(theComponent);
    if (vector != null) {
      // The hotspot is converted once, so the screen coordinates it is compared against match
      // those from getGlobalBounds.
      Rectangle globalRect = GuiHeavyWeightManager.localToGlobal(theComponent, localRect);
      Component heavyComponent;
      for (int index = 0; index < vector.size(); index++) {
        heavyComponent = vector.elementAt(index);
        componentIntersected = checkHeavyWeightTree(heavyComponent, globalRect );
        if (componentIntersected)
          break;
      }
    }
    return componentIntersected;
  }

  /**
   * Checks if the specified heavyweight component or any lighweight within the context of this
   * heavyweight component is intersecting with the specified global rect.
   * Usually necessary for checking containers as contained components.
   * @param theComponent the component with related children to check.
   * @param globalRect the rectangle used for testing purposes
   * @return boolean if we had a collision.
   */
  protected static boolean checkHeavyWeightTree(Component theComponent, Rectangle globalRect) {
    boolean intersectsHeavyWeight = false;

    if (theComponent != null && theComponent.isVisible()) {
        // Any visible component that is not a JComponent counts as heavyweight here, and its
        // screen bounds are tested. JComponents are only descended into, so they never match by
        // themselves. Invisible components are skipped together with their whole subtree.
        if (!(theComponent instanceof JComponent)) {
          Rectangle heavyBounds = getGlobalBounds(theComponent);
          if (heavyBounds.intersects(globalRect)) {
              intersectsHeavyWeight = true;
          }
        }
        else {
            // this is a container or a JComponent. So we have to dive into this tree
            if (theComponent instanceof Container) {
              Container theContainer = (Container)theComponent;
              int componentCount = theContainer.getComponentCount();
              Component child;
              for (int pos = 0; pos < componentCount; pos++) {
                child = theContainer.getComponent(pos);
                intersectsHeavyWeight = checkHeavyWeightTree(child, globalRect);
                if (intersectsHeavyWeight)
                  break;
              }
          }
        }
    }

    return intersectsHeavyWeight;
  }
  /**
   * Checks if the specified component or any of its visible children is a heavyweight component.
   * @param theComponent the component with related children to check.
   * @return boolean if we contain any heavyweight components in the hierarchy or not.
   */
  protected static boolean checkHeavyWeightTree(Component theComponent) {
    boolean foundHeavyWeight = false;

    if (theComponent != null && theComponent.isVisible()) {
        // Same rule as the rectangle variant, without geometry: the first visible non-JComponent
        // in the tree makes the answer true, wherever it lies.
        if (!(theComponent instanceof JComponent)) {
          foundHeavyWeight = true;
        }
        else {
            // this is a container or a JComponent. So we have to dive into this tree
            if (theComponent instanceof Container) {
              Container theContainer = (Container)theComponent;
              int componentCount = theContainer.getComponentCount();
              Component child;
              for (int pos = 0; pos < componentCount; pos++) {
                child = theContainer.getComponent(pos);
                foundHeavyWeight = checkHeavyWeightTree(child);
                if (foundHeavyWeight)
                  break;
              }
          }
        }
    }

    return foundHeavyWeight;
  }

  /**
   * Translates a rectangle (on a component) to a "global" mirror (on the device).
   * @param theComponent the component to relate to
   * @param localRectangle the local rectangle to translate
   * @return the translated global rect.
   */
  public static Rectangle localToGlobal(Component theComponent, Rectangle localRectangle) {
    // Only the component's origin is converted to screen coordinates, and the rectangle is shifted
    // by that offset. With the origin on screen at (100,50), the local rect (10,20,30,40) becomes
    // (110,70,30,40).
    Point location = new Point(0,0);
    SwingUtilities.convertPointToScreen(location, theComponent);
    // The rectangle is copied, so the caller's rectangle is not moved.
    Rectangle localRect = new Rectangle(localRectangle);

    localRect.translate(location.x, location.y);
    return localRect;
  }

  public static Rectangle getGlobalBounds(Component theComponent) {
    Rectangle componentBounds = new Rectangle(theComponent.getSize());
    Rectangle globalBounds = localToGlobal(theComponent, componentBounds);
    return globalBounds;
  }

  /**
   * Answers the question if the application is allowed to use a light weight editor
   * that does not cover the heavy weight like all other cell editors.
   * @return always true.
   */
  public static boolean useLightWeightEditor() {

    // The flag is cleared on the first call, but the answer does not depend on it or on
    // mUseLightWeightEditor.
    if (mComputeLightWeightEditor) {
      mComputeLightWeightEditor = false;

    }

    // The flag and the default locale are only written to the trace; they do not affect the return
    // value.
    if (T.race("GHW")) {
      Locale defaultLocale = Locale.getDefault();
      String language = defaultLocale.getLanguage();
      String country  = defaultLocale.getCountry();
      T.race("GHW", "mUseLightWeightEditor    : " + mUseLightWeightEditor);
      T.race("GHW", "language                 : " + language);
      T.race("GHW", "country                  : " + country);
    }

    return true;
  }

}
