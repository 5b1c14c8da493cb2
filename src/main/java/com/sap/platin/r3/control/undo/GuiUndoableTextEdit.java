package com.sap.platin.r3.control.undo;

import com.sap.platin.r3.control.GuiTextComponent;
import com.sap.platin.trace.T;

/**
 * Undoable change of the text of a GuiTextComponent from one text to another.
 */
public class GuiUndoableTextEdit extends GuiUndoableComponent
{
   private static final long serialVersionUID = 1L;

   private GuiTextComponent mComponent;
   private String mOldText;
   private String mNewText;
   private boolean mRequiredFocus = true;

   public GuiUndoableTextEdit(GuiTextComponent component, String oldText, String newText)
   {
      mComponent = component;
      mOldText = oldText;
      mNewText = newText;
   }

   public GuiTextComponent getComponent()
   {
      return mComponent;
   }

   /**
    * With true (the default) undo and redo move the focus to the component.
    */
   public void setRequiredFocus(boolean requiredFocus)
   {
      mRequiredFocus = requiredFocus;
   }

   public String getPresentationName()
   {
      return "Changing text";
   }

   public void undo()
   {
      super.undo();
      if (T.race("UNDO"))
         T.race("UNDO", "GuiUndoableTextEdit.undo: '" + mNewText + "' -> '" + mOldText + "'");
      apply(mOldText);
   }

   public void redo()
   {
      super.redo();
      if (T.race("UNDO"))
         T.race("UNDO", "GuiUndoableTextEdit.redo: '" + mOldText + "' -> '" + mNewText + "'");
      apply(mNewText);
   }

   private void apply(String text)
   {
      if (mComponent == null)
         return;
      mComponent.userSetText(text);
      // The text set here is the new undo baseline, so it is not recorded as a further edit.
      mComponent.setUndoText(text);
      if (mRequiredFocus && mComponent.isChangeable())
         mComponent.setFocus();
   }

   public void die()
   {
      super.die();
      cleanUp();
   }

   public void cleanUp()
   {
      mComponent = null;
   }
}
