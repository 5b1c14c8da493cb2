package com.sap.components.controls.toolBar.buttons;

import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.platin.r3.cfw.GuiComponentI;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiAtomicControlI;

import java.awt.Dimension;
import java.awt.Insets;
import java.util.Map;

import javax.swing.Icon;

/**
 * Push button to act as a normal Toolbar Button.
 */
public class SapTBCLButton extends BasicToolbarButton implements SapTBCLButtonI
{
    public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/toolBar/buttons/SapTBCLButton.java#6 $";
    
    /** stores the name of the icon - used by macro recorder **/
    private String mIconString = null;
    
    /** Instance variable which holds a reference to the Personas GUI component instance. */
    private GuiComponentI mPersonasGuiComp;

    /** Instance variable which holds a reference to the Personas GUI control instance. */
    private PersonasBasicComponentI mPersonasDelegate;
    
    /** Personas width of the component. **/
    private Integer mPersonasWidth;
    
    /** Personas height of the component. **/
    private Integer mPersonasHeight;
    
    /** Personas Styles of the component. **/
    private Map<Integer, Map<Integer, String>> mPersonasStyles;
    
    /** The constant to describe a text inset right. */
    protected static final int kTextInsetRight = 2;
    
    /**
     * Constructor.
     */
    public SapTBCLButton()
    {
        super();
        // immediately remove insets
        Insets insets = new Insets(0, 0, 0, 0);
        // All margins start at zero. Only the right margin is later changed, by updateMargin.
        setMargin(insets);
    }
    
    public String getIconString()
    {
        return this.mIconString;
    }
    

    public void setIconString(String iconString)
    {
        this.mIconString = iconString;
    }
    
    private void updateMargin()
    {
        String text = getText();

        int right = 0;
        Insets ins = getMargin();
        if (text != null && text.length() > 0)
        {
            if (ins.right != kTextInsetRight)
            {
                right = kTextInsetRight;
            }
            else
            {
                right = ins.right;
            }
        }
        //  Only update insets when needed
        if (right != ins.right)
        {
            ins.right = right;
            setMargin(ins);
        }
    }

    
    public void setText(String txt)
    {
       super.setText(txt);

       // The right margin depends on whether text is present, so it is re-evaluated after every
       // text change.
       updateMargin();
    }
    
    public void setIcon(Icon defaultIcon) 
    {
       super.setIcon(defaultIcon);

       // The right margin is re-evaluated after an icon change as well.
       updateMargin();
    }

    // Personas may override the preferred width and height
    public Dimension getPreferredSize()
    {
        Dimension dim = super.getPreferredSize();
        // only when running with Personas then react specifically
        if (getPersonasDelegate() != null)
        {
            // Each axis is replaced on its own, and a null value keeps the computed size. For
            // example, with width 80 and height null, a computed 60x24 becomes 80x24.
            Integer integer = getPersonasWidth();
            if (integer != null)
            {
                dim.width = integer.intValue();
            }
            
            integer = getPersonasHeight();
            if (integer != null)
            {
                dim.height = integer.intValue();
            }
            return dim;
        }
        
        return dim;
    }

    /**
     * Retrieves the Personas GUI control implementation for this GUI component instance.
     * 
     * @return The Personas GUI control implementation for this GUI component instance.
     */
    public PersonasGuiAtomicControlI getPersonasDelegate()
    {
        // Any delegate set here must also implement PersonasGuiAtomicControlI, or this cast throws
        // ClassCastException.
        return (PersonasGuiAtomicControlI) this.mPersonasDelegate;
    }

    /**
     * Sets the Personas GUI control implementation for this GUI component instance.
     * 
     * @param delegate The Personas GUI control implementation for this GUI component instance.
     */
    public void setPersonasDelegate(PersonasBasicComponentI delegate)
    {
        this.mPersonasDelegate = delegate;
    }
    
    /**
     * Returns the type of toolbar button.
     * 
     * @return The type of toolbar button.
     */
    public SapToolBar.BUTTONSID getType()
    {
        return SapToolBar.BUTTONSID.Button;
    }

    public void setupComponentImpl()
    {
    }

    /**
     * Sets the Personas GUI component counterpart for this visual component instance.
     * 
     * @param guicomp The Personas GUI component counterpart for this visual component instance.
     */
    public void setGuiComponent(GuiComponentI guicomp)
    {
        // put any needed specific logic here
        this.mPersonasGuiComp = guicomp;
    }

    /**
     * @return The Personas GUI component counterpart for this visual component instance.
     */
    public GuiComponentI getGuiComponent()
    {
        return this.mPersonasGuiComp;
    }
    
    public String getFCode()
    {
        // The function code is the Swing action command, so setActionCommand changes it.
        return this.getActionCommand();
    }
    
    public int getGroupId()
    {
        // toggle button only needs groupId
        return -1;
    }

    /**
     * Getter for the width/size in pixels in Personas.
     * 
     * @return The Personas defined width of this component instance.
     */
    public Integer getPersonasWidth()
    {
        return this.mPersonasWidth;
    }

    /**
     * Setter for the width/size in pixels in Personas.
     * 
     * @param personasWidth The Personas defined width of this component instance.
     */
    public void setPersonasWidth(Integer personasWidth)
    {
        this.mPersonasWidth = personasWidth;
    }

    /**
     * Getter for the height/size in pixels in Personas context.
     * 
     * @return The Personas defined height of this component instance.
     */
    public Integer getPersonasHeight()
    {
        return this.mPersonasHeight;
    }

    /**
     * Setter for the height/size in pixels in Personas context.
     * 
     * @param personasHeight The Personas defined height of this component instance.
     */
    public void setPersonasHeight(Integer personasHeight)
    {
        this.mPersonasHeight = personasHeight;
    }

    /**
     * Function to set the toggle selected value.
     * 
     * @param selected The toggle selected value.
     */
    public void setToggleSelected(boolean selected)
    {
        // Nothing to do here.
    }
    
    /**
     * Function to get the toggle selected value.
     * 
     * @return The toggle selected value.
     */
    public boolean isToggleSelected()
    {
        // Reads the Swing selection directly, without switching to the event thread.
        return this.isSelected();
    }    
    
    public Map<Integer, Map<Integer, String>> getPersonasStyles()
    {
        return this.mPersonasStyles;
    }

    public void setPersonasStyles(Map<Integer, Map<Integer, String>> personasStyles)
    {
        this.mPersonasStyles = personasStyles;
        // Old and new values always differ, so listeners are notified on every call. A non-null
        // map fires true to false, and null fires false to true.
        if (this.mPersonasStyles != null)
        {
            this.firePropertyChange("personas", true, false);
        }
        else
        {
            this.firePropertyChange("personas", false, true);
        }
    }
}
