/*
 * Checks that SAPDefaultButtonModel ignores press and select while it is not changeable yet stays
 * enabled, and that a toggle model clicked inside a ButtonGroup deselects the other model of the
 * group.
 */
package com.sap.platin.base.awt;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import javax.swing.ButtonGroup;

import org.junit.jupiter.api.Test;

/** A button that is not changeable stays enabled but ignores the user. */
class SAPDefaultButtonModelTest
{
    @Test
    void unchangeableModelIgnoresPressAndSelect()
    {
        SAPDefaultButtonModel model = new SAPDefaultButtonModel();
        model.setChangeable(false);
        model.setArmed(true);
        model.setPressed(true);
        model.setSelected(true);
        assertFalse(model.isPressed());
        assertFalse(model.isSelected());
        assertTrue(model.isEnabled());

        // Once the model is changeable again, selection goes through.
        model.setChangeable(true);
        model.setSelected(true);
        assertTrue(model.isSelected());
    }

    @Test
    void clickSelectsToggleModelAndDeselectsItsGroup()
    {
        // Both models are built with true, the form the test uses for toggle models that a click
        // selects.
        SAPDefaultButtonModel a = new SAPDefaultButtonModel(true);
        SAPDefaultButtonModel b = new SAPDefaultButtonModel(true);
        ButtonGroup group = new ButtonGroup();
        a.setGroup(group);
        b.setGroup(group);
        a.setSelected(true);
        // Arming, pressing and then releasing is the sequence DefaultButtonModel counts as a
        // click; the release while armed selects b.
        b.setArmed(true);
        b.setPressed(true);
        b.setPressed(false);
        assertTrue(b.isSelected());
        assertFalse(a.isSelected());
    }
}
