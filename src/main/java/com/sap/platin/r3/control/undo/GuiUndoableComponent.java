package com.sap.platin.r3.control.undo;

import javax.swing.undo.AbstractUndoableEdit;

/**
 * Base of the undoable edits of the gui elements.
 */
public abstract class GuiUndoableComponent extends AbstractUndoableEdit
{
   private static final long serialVersionUID = 1L;

   /**
    * Releases the references this edit holds.
    */
   public void cleanUp()
   {
   }
}
