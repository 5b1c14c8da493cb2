/*
 * Builds a component's LABELED_BY accessible relation from two lists kept as client properties:
 * the extended identifiers and the left and right identifiers. Each setup method stores its list
 * and then rebuilds the relation from both lists, so changing one keeps the other.
 */
package com.sap.platin.r3.control.accessibility;

import java.awt.Component;
import java.util.ArrayList;

import javax.accessibility.Accessible;
import javax.accessibility.AccessibleContext;
import javax.accessibility.AccessibleRelation;
import javax.accessibility.AccessibleRelationSet;
import javax.swing.JComponent;

/**
 * Sets up the labeledBy relation of a component from several labels: the extended identifiers
 * in their order, then the special (left and right) identifiers.
 */
public class AccSAPMultiLabelRepresentative {

  private static final String EXTENDED = "AccSAP.extendedIdentifiers";
  private static final String SPECIAL = "AccSAP.specialIdentifiers";

  /**
   * Sets the left and right identifier of the component.
   */
  public static void setupSpecialRelations(JComponent comp, Component left, Component right) {
    ArrayList<Component> special = new ArrayList<Component>();
    if (left != null)
      special.add(left);
    if (right != null)
      special.add(right);
    // Storing null when both sides are null removes the property, so earlier left or right labels
    // drop out on rebuild.
    comp.putClientProperty(SPECIAL, special.isEmpty() ? null : special);
    updateRelation(comp);
  }

  /**
   * Sets the list of components that label the component.
   */
  public static void setupRelations(JComponent comp, ArrayList<Component> labeledByList) {
    comp.putClientProperty(EXTENDED, labeledByList);
    updateRelation(comp);
  }

  @SuppressWarnings("unchecked")
  private static void updateRelation(JComponent comp) {
    AccessibleContext ac = comp.getAccessibleContext();
    if (ac == null)
      return;
    ArrayList<Object> targets = new ArrayList<Object>();
    Object ext = comp.getClientProperty(EXTENDED);
    if (ext instanceof ArrayList)
      addTargets(targets, (ArrayList<Component>)ext);
    Object spec = comp.getClientProperty(SPECIAL);
    if (spec instanceof ArrayList)
      addTargets(targets, (ArrayList<Component>)spec);
    AccessibleRelationSet set = ac.getAccessibleRelationSet();
    // AccessibleRelationSet.add merges targets into an existing relation with the same key, so the
    // old relation is removed first to drop stale labels.
    AccessibleRelation old = set.get(AccessibleRelation.LABELED_BY);
    if (old != null)
      set.remove(old);
    if (!targets.isEmpty())
      set.add(new AccessibleRelation(AccessibleRelation.LABELED_BY, targets.toArray()));
  }

  private static void addTargets(ArrayList<Object> targets, ArrayList<Component> list) {
    for (Component c : list) {
      // A component in both lists keeps its extended-list position, so extended [A, B] and special
      // [B, C] give A, B, C.
      if (c instanceof Accessible && !targets.contains(c))
        targets.add(c);
    }
  }
}
