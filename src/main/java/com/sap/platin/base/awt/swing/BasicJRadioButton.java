package com.sap.platin.base.awt.swing;

import com.sap.plaf.common.SAPChangeableI;
import com.sap.platin.base.awt.SAPDefaultButtonModel;

import javax.swing.Action;
import javax.swing.JRadioButton;

/**
 * Class BasicJRadioButton is the base class of the client's JRadioButton components.
 */
public class BasicJRadioButton extends JRadioButton implements SAPChangeableI
{
    private static final long serialVersionUID = 1L;

    public BasicJRadioButton()
    {
        super();
        setModel(new SAPDefaultButtonModel(true));
    }

    public BasicJRadioButton(String text)
    {
        super(text);
        setModel(new SAPDefaultButtonModel(true));
    }

    public BasicJRadioButton(String text, boolean selected)
    {
        super(text, selected);
        setModel(new SAPDefaultButtonModel(true));
        setSelected(selected);
    }

    public BasicJRadioButton(Action a)
    {
        super(a);
        setModel(new SAPDefaultButtonModel(true));
        // the new model takes the mnemonic and selection that the action gave the old one
        configurePropertiesFromAction(a);
    }

    /**
     * Returns false while the user cannot change the button (it still looks enabled).
     */
    public boolean isChangeable()
    {
        return !(getModel() instanceof SAPDefaultButtonModel) || ((SAPDefaultButtonModel) getModel()).isChangeable();
    }

    public void setChangeable(boolean changeable)
    {
        if (getModel() instanceof SAPDefaultButtonModel)
            ((SAPDefaultButtonModel) getModel()).setChangeable(changeable);
    }
}
