package com.sap.platin.r3.control.sapawt;

import com.sap.platin.r3.personas.PersonasIconComponentConsumerI;

/**
 * Alignment, table placement and icon placement settings for a toggle button. realizeConfiguration
 * applies them to icon, text and text position.
 */
public interface SAPToggleButtonI
    extends SAPEditorComponentI, PersonasIconComponentConsumerI
{
    /**
     * Sets the layout elements like Icon, Text, HorizontalTextPosition between icon and text.
     */
    public void realizeConfiguration();

    /** Interface call for actual layout elements */
    public void setHorizontalAlignment(int align);
    public int getHorizontalAlignment();
    public void setHorizontalTextPosition(int align);
    public int getHorizontalTextPosition();
    public boolean isIconFirst();
    
    /** getter/setter for type of Button in table */
    public void setIsInTable(boolean isInTable);
    public boolean isInTable();

    /** getter/setter for Button that has Icon right aligned */
    public void setIconRightAlignedBehavior(boolean hasIcon);
    public boolean hasIconRightAlignedBehavior();
}
