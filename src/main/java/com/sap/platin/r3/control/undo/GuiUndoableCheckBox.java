/*
 * Records one check box toggle as an undoable edit: undo restores the stored selection and redo
 * sets its opposite. The die and cleanUp methods drop the check box, so undo and redo after that
 * change nothing.
 */
package com.sap.platin.r3.control.undo;

import com.sap.platin.r3.control.GuiCheckBox;

/**
 * Undoable change of the selection of a check box; it holds the state before the change.
 */
public class GuiUndoableCheckBox extends GuiUndoableComponent
{
   private static final long serialVersionUID = 1L;

   private GuiCheckBox mCheckBox;
   private boolean mOldSelected;

   public GuiUndoableCheckBox(GuiCheckBox checkBox, boolean oldSelected)
   {
      mCheckBox = checkBox;
      mOldSelected = oldSelected;
   }

   public String getPresentationName()
   {
      return "Changing check box";
   }

   public void undo()
   {
      super.undo();
      if (mCheckBox != null)
         mCheckBox.setSelected(mOldSelected);
   }

   public void redo()
   {
      super.redo();
      // Redo treats the edit as a toggle, so the state after the change is taken to be the
      // opposite of the old one.
      if (mCheckBox != null)
         mCheckBox.setSelected(!mOldSelected);
   }

   public void die()
   {
      super.die();
      cleanUp();
   }

   public void cleanUp()
   {
      mCheckBox = null;
   }
}
