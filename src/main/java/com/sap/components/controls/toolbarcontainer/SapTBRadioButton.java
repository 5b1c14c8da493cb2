package com.sap.components.controls.toolbarcontainer;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

/**
 * Radio button of a toolbar container: a toggle button that belongs to a group; selecting it
 * deselects the other buttons of its group in the same container, and clicking it again keeps it
 * selected.
 */
@SuppressWarnings("serial")
public class SapTBRadioButton extends SapTBToggleButton implements SapTBRadioButtonAbapI
{
    private String mGroupId;

    public SapTBRadioButton()
    {
        super();
        setName("SapTBRadioButton");
        // runs before the listeners get the click: a click on the selected button keeps it selected
        // and the others of the group are cleared
        addActionListener(new ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                if (!isSelected())
                {
                    setSelected(true);
                }
                deselectGroup();
            }
        });
    }

    public String getGroupId()
    {
        return mGroupId;
    }

    public void setGroupId(String groupId)
    {
        mGroupId = groupId;
    }

    @Override
    public void setSelectedAbap(boolean selected)
    {
        super.setSelectedAbap(selected);
        if (selected)
        {
            deselectGroup();
        }
    }

    private void deselectGroup()
    {
        Container parent = getParent();
        if (parent == null || mGroupId == null)
        {
            return;
        }
        for (Component c : parent.getComponents())
        {
            if (c != this && c instanceof SapTBRadioButton && mGroupId.equals(((SapTBRadioButton)c).getGroupId()))
            {
                SapTBRadioButton other = (SapTBRadioButton)c;
                other.setSelected(false);
                other.setSelectedAbap(false);
            }
        }
    }
}
