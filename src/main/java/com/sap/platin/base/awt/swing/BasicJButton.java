package com.sap.platin.base.awt.swing;

import com.sap.plaf.common.SAPChangeableI;
import com.sap.platin.base.awt.SAPDefaultButtonModel;

import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.JButton;
import javax.swing.JComponent;

/**
 * Class BasicJButton is the base class of the client's JButton components.
 */
public class BasicJButton extends JButton implements SAPChangeableI
{
    private static final long serialVersionUID = 1L;

    public BasicJButton()
    {
        super();
        setModel(new SAPDefaultButtonModel());
    }

    public BasicJButton(String text)
    {
        super(text);
        setModel(new SAPDefaultButtonModel());
    }

    public BasicJButton(Icon icon)
    {
        super(icon);
        setModel(new SAPDefaultButtonModel());
    }

    public BasicJButton(Action a)
    {
        super(a);
        setModel(new SAPDefaultButtonModel());
        // the new model takes the mnemonic and selection that the action gave the old one
        configurePropertiesFromAction(a);
    }

    public BasicJButton(String text, Icon icon)
    {
        super(text, icon);
        setModel(new SAPDefaultButtonModel());
    }

    /**
     * Accessible context of the BasicJButton; subclasses name the component it belongs to.
     */
    protected class AccessibleBasicJButton extends AccessibleJButton
    {
        protected AccessibleBasicJButton(JComponent c)
        {
            super();
        }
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
