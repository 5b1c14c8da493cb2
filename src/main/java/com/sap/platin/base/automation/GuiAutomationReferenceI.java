package com.sap.platin.base.automation;

/**
 * The target or a parameter of an automation call that stands for an object: a
 * GuiAutomationId names an object of the automation table, a GuiAutomationCall stands for the
 * object that an earlier call of the same list returned.
 */
public interface GuiAutomationReferenceI {
}
