package com.sap.components.controls.toolBar.buttons;

import com.sap.components.controls.toolBar.SapToolBar;
import com.sap.plaf.synth.NovaFocusPaintManager;
import com.sap.platin.r3.cfw.GuiComponentI;
import com.sap.platin.r3.control.GuiToolBarToggleButton;
import com.sap.platin.r3.control.accessibility.AccIdentifierInformation;
import com.sap.platin.r3.control.accessibility.AccSAPMultiLabelRepresentative;
import com.sap.platin.r3.control.sapawt.SAPToggleButtonI;
import com.sap.platin.r3.personas.api.PersonasBasicComponentI;
import com.sap.platin.r3.personas.api.PersonasGuiToggleButtonI;
import com.sap.platin.trace.T;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Insets;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Map;

import javax.swing.Icon;
import javax.swing.SwingUtilities;

/**
 * Toggle button which provides the toolbar specific button behavior.
 */
public class SapTBCLToggleButton extends BasicToolbarToggleButton implements SapTBCLButtonI, SAPToggleButtonI
{
    public static final String __PerforceId = "$Id: //javagui/760_REL/src/java_r3/com/sap/components/controls/toolBar/buttons/SapTBCLToggleButton.java#16 $";

    /** stores the name of the icon - used by macro recorder **/
    private String mIconString = null;
    
    private int mGroupId = -1;

    private boolean mIconFirst;
    /** Flag indicating if this object is used in a table */
    private boolean mIsInTable;
    /** Flag signaling that icon is aligned to right side. */
    private boolean mIsToAlignIconRight;

    /** Information for accessibility identifier */
    private AccIdentifierInformation mIdentifierInfo;
    
    /** Instance variable which holds a reference to the Personas GUI component instance. */
    private GuiComponentI mPersonasGuiComp;

    /** Instance variable which holds a reference to the Personas GUI control instance. */
    private PersonasBasicComponentI mPersonasDelegate;
    
    /** Personas width of the component. **/
    private Integer mPersonasWidth;
    
    /** Personas height of the component. **/
    private Integer mPersonasHeight;
    
    /**
     * Constructor. Creates a new button instance.
     */
    public SapTBCLToggleButton()
    {
        // The superclass constructor already installs the SAP action before the margin and font
        // are set here.
        super();
        // immediately remove insets
        Insets insets = new Insets(0, 0, 0, 0);
        setMargin(insets);
        
        // Applies font index 0 through the "fontType" client property and fires a "font" change.
        setFontIndex(0);
        
        // Constructed buttons start in group 0. The -1 field initializer only holds until this
        // line.
        mGroupId = 0;
    }

    public String getIconString()
    {
        return this.mIconString;
    }

    public void setIconString(String iconString)
    {
        this.mIconString = iconString;
    }

    public String getFCode()
    {
        return this.getActionCommand();
    }
    
    public Dimension getMinimumSize()
    {
        return super.getMinimumSize();
    }

    public Dimension getPreferredSize()
    {
        Dimension dim = super.getPreferredSize();

        // Every toggle button is 2 pixels shorter than Swing computes, for example 24 becomes 22.
        // A Personas height below replaces the value entirely, including this reduction.
        dim.height -= 2;
        
        // only when running with Personas then react specifically
        if (getPersonasDelegate() != null)
        {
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
            // Without a delegate, the Personas width and height are ignored even if set.
            return dim;
        }
        
        return dim;
    }

    private void updateMargin()
    {
        String text = getText();

        int right = 0;
        Insets ins = getMargin();
        if (text != null && text.length() > 0)
        {
            right = 2;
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

        updateMargin();
    }
    
    public void setIcon(Icon defaultIcon) 
    {
        super.setIcon(defaultIcon);

        updateMargin();
    }

    
    /**
     * Sets the group ID of the button.
     * 
     * @param groupId The ID of the group.
     */
    public void setGroupId(int groupId)
    {
        // No range check is done, so any int is stored as given.
        mGroupId = groupId;
    }
    
    /**
     * Returns the current group ID of the button.
     * 
     * @return ID of the current button group.
     */
    public int getGroupId()
    {
        return mGroupId;
    }

    public void setupComponentImpl()
    {
        // put any needed specific logic here
        if (this.getPersonasDelegate() != null)
        {
        }
    }

    /**
     * Sets the GUI component business signature.
     * 
     * @param guicomp The business signature counterpart of this GUI component.
     */
    public void setGuiComponent(GuiComponentI guicomp)
    {
        // put any specific functionality here when the swing component is associated
        // to its business part (which may not be part yet at create time)
        this.mPersonasGuiComp = guicomp;
        // The "flavour" client property is only ever added here, never removed. A later component
        // of another type leaves it in place.
        if (guicomp instanceof GuiToolBarToggleButton
           )
        {
            putClientProperty("flavour", "AppToolBarButton");
        }
    }

    /**
     * @return The business signature counterpart for this GUI component.
     */
    public GuiComponentI getGuiComponent()
    {
        return this.mPersonasGuiComp;
    }
    
    /**
     * Retrieves the Personas GUI specific interface implementation of this visual control instance.
     * 
     * @return The Personas GUI control specific interface implementation for this visual control instance.
     */
    public PersonasGuiToggleButtonI getPersonasDelegate()
    {
        // Any delegate set here must also implement PersonasGuiToggleButtonI, or this cast throws
        // ClassCastException.
        return (PersonasGuiToggleButtonI) this.mPersonasDelegate;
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
     * Gets the constant which describes the type of toolbar button.
     * 
     * @return The type of toolbar button as defined in SapToolBar.
     */
    public SapToolBar.BUTTONSID getType()
    {
        return SapToolBar.BUTTONSID.Togglebutton;
    }

    /**
     * @return The Personas defined width of this component instance.
     */
    public Integer getPersonasWidth()
    {
        return this.mPersonasWidth;
    }

    /**
     * Sets the Personas defined width of this component instance.
     * 
     * @param personasWidth The Personas defined width of this component instance.
     */
    public void setPersonasWidth(Integer personasWidth)
    {
        this.mPersonasWidth = personasWidth;
    }

    /**
     * @return The Personas defined height of this component instance.
     */
    public Integer getPersonasHeight()
    {
        return this.mPersonasHeight;
    }

    /**
     * Sets the Personas defined height of this component instance.
     * 
     * @param personasHeight The Personas defined height of this component instance.
     */
    public void setPersonasHeight(Integer personasHeight)
    {
        this.mPersonasHeight = personasHeight;
    }

    /**
     * Sets the selected value.
     * 
     * @param selected The selected value.
     */
    public void setToggleSelected(final boolean selected)
    {
        // Selection is changed on the event thread. A caller on another thread blocks until the
        // change is done.
        postAWTwait(new Runnable()
        {
            public void run()
            {
                SapTBCLToggleButton.this.setSelected(selected);
            }
        });
    }
    /**
     * Returns the currently selected state.
     * 
     * @return true when the toggle button is selected, otherwise false
     */
    public boolean isToggleSelected()
    {
        // A one-element array lets the anonymous Runnable hand the result back, since it cannot
        // assign a local variable. If the call fails, the default false is returned.
        final boolean[] ret = new boolean[1];
        postAWTwait(new Runnable()
        {
            public void run()
            {
                ret[0] = SapTBCLToggleButton.this.isSelected();
            }
        });
        return ret[0];
    }
    
    /**
     * These overrides only delegate to the superclass and add no behavior.
     */
    public boolean isSelected()
    {
        return super.isSelected();
    }

    public void setSelected(boolean selected)
    {
        super.setSelected(selected);
    }

    public void setVisible(boolean _visible)
    {
        super.setVisible(_visible);
    }

    public boolean isVisible()
    {
        boolean vis = super.isVisible();
        return vis;
    }

    public void setChangeable(boolean changeable)
    {
        super.setChangeable(changeable);
    }

    public boolean isChangeable()
    {
        boolean change = super.isChangeable();
        return change;
    }

    public void setFontIndex(int index)
    {
        // The old font is read before the property changes, so listeners get the real before and
        // after values. No event is delivered if both fonts are equal.
        Font oldFont = getFont();
        
        // The index is autoboxed to an Integer client property.
        putClientProperty("fontType", index);
        firePropertyChange("font", oldFont, getFont());
    }
    
    
    private String mAccessibleTooltip = null;
    private String mDefaultTooltip = null;    

    public String getAccessibleToolTipText()
    {
        return mAccessibleTooltip;
    }

    public void setAccessibleToolTipText(String tooltip)
    {
        mAccessibleTooltip = tooltip;
    }

    public String getDefaultToolTipText()
    {
        return mDefaultTooltip;
    }

    public void setDefaultToolTipText(final String tooltip)
    {
        mDefaultTooltip = tooltip;
    }
    
    /**
     * Setup special identifiers for accessibility.
     * The correct labels for the request are selected, without changing the Regular identifiers of the control.
     */
    public void setSpecialIdentifiers(Component leftIdentifier, Component rightIdentifier)
    {
        // Relations are set up on this button, and its regular identifiers stay unchanged.
        AccSAPMultiLabelRepresentative.setupSpecialRelations(this, leftIdentifier, rightIdentifier);
    }
    
    /**
     * Setup extended identifiers for accessibility.
     * The correct labels for the request are selected without changing the Regular identifiers of the control.
     */
    public void setExtendedIdentifiers(ArrayList<Component> labeledByList)
    {
        AccSAPMultiLabelRepresentative.setupRelations(this, labeledByList);
    }
    
    public void setIdentifierInformation(AccIdentifierInformation identifierInfo)
    {
        this.mIdentifierInfo = identifierInfo;
    }
    
    public AccIdentifierInformation getIdentifierInformation()
    {
        return this.mIdentifierInfo;
    }

    public void setSapIcon(Icon icon)
    {
        setIcon(icon);
    }

    public Icon getSapIcon()
    {
        return getIcon();
    }

    public void realizeConfiguration()
    {
    }

    public void setIconFirst()
    {
        this.mIconFirst = true;
    }

    public void setIconLast()
    {
        this.mIconFirst = false;
    }

    public boolean isIconFirst()
    {
        return this.mIconFirst;
    }
    
    /**
     * Set the table indicator for this object.
     * 
     * @param isInTable Flag which indicates if this object is used in a table
     */
    public void setIsInTable(boolean isInTable)
    {
        mIsInTable = isInTable;
    }

    /**
     * Returns if this object is used in a table.
     * 
     * @return Returns true if the object is used in a table
     */
    public boolean isInTable()
    {
        return mIsInTable;
    }

    /**
     * Sets the icon aligned right to icon with text right behaviour.
     * 
     * @param iconRightAligned The flag for icon right alignment behaviour.
     */
    public void setIconRightAlignedBehavior(boolean iconRightAligned)
    {
        // Store the flag.
        mIsToAlignIconRight = iconRightAligned;
    }
    
    /**
     * Checks if the icon should be aligned to right side.
     * 
     * @return True if the icon should be aligned to right side.
     */
    public boolean hasIconRightAlignedBehavior()
    {
        return mIsToAlignIconRight;
    }

    /**
     * Runs the given Runnable on the AWT event thread and waits for it to finish. When already on the event
     * thread, the Runnable is executed directly.
     * 
     * @param runnable The implementation of the actual execution code.
     */
    private void postAWTwait(Runnable runnable)
    {
        // invokeAndWait throws when called on the event thread itself, so the runnable is run
        // directly there.
        if (SwingUtilities.isEventDispatchThread())
        {
            runnable.run();
        }
        else
        {
            try
            {
                SwingUtilities.invokeAndWait(runnable);
            }
            catch (InterruptedException e)
            {
                // Failures are only traced and not rethrown. The caller carries on as if the
                // runnable had completed.
                T.raceError("SapTBCLToggleButton.postAWTwait()", e);
            }
            catch (InvocationTargetException e)
            {
                T.raceError("SapTBCLToggleButton.postAWTwait()", e);
            }
        }
    }
    
    private Map<Integer, Map<Integer, String>> mPersonasStyles;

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
    
    public void paint(Graphics g)
    {
        super.paint(g);
        // Runs on every paint, after the button itself has been drawn.
        NovaFocusPaintManager.getCurrentManager().checkFocusedComponent(this); 
    }
}
