package com.sap.platin.r3.control.undo;

import com.sap.platin.r3.control.GuiTextComponent;

import javax.swing.undo.UndoableEdit;

/**
 * Wraps an edit of the document of a text component's delegate, so that undo and redo also move
 * the focus back to that component.
 */
public class GuiUndoableComponentEditWrapper extends GuiUndoableComponent
{
   private static final long serialVersionUID = 1L;

   private GuiTextComponent mComponent;
   private UndoableEdit mEdit;

   public GuiUndoableComponentEditWrapper(GuiTextComponent component, UndoableEdit edit)
   {
      mComponent = component;
      mEdit = edit;
   }

   public String getPresentationName()
   {
      return mEdit.getPresentationName();
   }

   public boolean isSignificant()
   {
      return mEdit.isSignificant();
   }

   public void undo()
   {
      super.undo();
      mEdit.undo();
      if (mComponent != null && mComponent.isChangeable())
         mComponent.setFocus();
   }

   public void redo()
   {
      super.redo();
      mEdit.redo();
      if (mComponent != null && mComponent.isChangeable())
         mComponent.setFocus();
   }

   public void die()
   {
      super.die();
      mEdit.die();
      cleanUp();
   }

   public void cleanUp()
   {
      mComponent = null;
   }
}
