package com.sap.platin.base.awt;

import javax.swing.DefaultButtonModel;

/**
 * Class SAPDefaultButtonModel is a button model whose button can be set
 * unchangeable: it then stays enabled, but pressing or selecting it does nothing.
 */
public class SAPDefaultButtonModel extends DefaultButtonModel
{
    private static final long serialVersionUID = 1L;

    private boolean mChangeable = true;

    /** true for check boxes, radio buttons and toggle buttons: releasing the pressed button toggles the selection */
    private final boolean mToggle;

    public SAPDefaultButtonModel()
    {
        this(false);
    }

    public SAPDefaultButtonModel(boolean toggle)
    {
        mToggle = toggle;
    }

    public boolean isChangeable()
    {
        return mChangeable;
    }

    public void setChangeable(boolean changeable)
    {
        mChangeable = changeable;
        if (!changeable)
        {
            super.setPressed(false);
            super.setArmed(false);
        }
    }

    public void setPressed(boolean b)
    {
        if (mChangeable || !b)
        {
            if (mToggle && !b && isPressed() && isArmed() && isEnabled())
                setSelected(!isSelected());
            super.setPressed(b);
        }
    }

    public void setArmed(boolean b)
    {
        if (mChangeable || !b)
            super.setArmed(b);
    }

    public void setSelected(boolean b)
    {
        if (mChangeable)
        {
            // in a button group only one toggle button is selected
            if (mToggle && group != null)
            {
                group.setSelected(this, b);
                b = group.isSelected(this);
            }
            super.setSelected(b);
        }
    }
}
