/*
 * Checks that AccSAPMultiLabelRepresentative builds a field's LABELED_BY relation from a label
 * list plus a left and right label, in that order.
 */
package com.sap.platin.r3.control.accessibility;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.awt.Component;
import java.util.ArrayList;
import java.util.Arrays;

import javax.accessibility.AccessibleRelation;
import javax.swing.JLabel;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * A field is labeled by its extended identifiers in their order, then by its left and right
 * identifiers; clearing both removes the relation.
 */
class AccSAPMultiLabelRepresentativeTest {

	@Test
	void labeledByKeepsExtendedThenSpecialOrder() {
		JTextField field = new JTextField();
		JLabel a = new JLabel("a"), b = new JLabel("b"), left = new JLabel("l");
		AccSAPMultiLabelRepresentative.setupRelations(field, new ArrayList<Component>(Arrays.asList(a, b)));
		// The null right label must add no target, so three targets are expected.
		AccSAPMultiLabelRepresentative.setupSpecialRelations(field, left, null);
		AccessibleRelation rel = field.getAccessibleContext().getAccessibleRelationSet().get(AccessibleRelation.LABELED_BY);
		// assertArrayEquals compares position by position, so the left label coming before a or b
		// fails.
		assertArrayEquals(new Object[] {a, b, left}, rel.getTarget());

		// The list and the side labels are both cleared before checking that the relation is gone.
		AccSAPMultiLabelRepresentative.setupRelations(field, null);
		AccSAPMultiLabelRepresentative.setupSpecialRelations(field, null, null);
		assertNull(field.getAccessibleContext().getAccessibleRelationSet().get(AccessibleRelation.LABELED_BY));
	}
}
