package com.sap.components.controls.toolbarcontainer;

/**
 * What the back end sets on a radio button of a toolbar container: the toggle button's properties
 * and the id of its group, of which one button at most is selected.
 */
public interface SapTBRadioButtonAbapI extends SapTBToggleButtonAbapI
{
    public String getGroupId();

    public void setGroupId(String groupId);
}
