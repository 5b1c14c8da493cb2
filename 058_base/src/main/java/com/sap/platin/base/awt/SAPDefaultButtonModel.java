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
            super.setPressed(b);
    }

    public void setArmed(boolean b)
    {
        if (mChangeable || !b)
            super.setArmed(b);
    }

    public void setSelected(boolean b)
    {
        if (mChangeable)
            super.setSelected(b);
    }
}
