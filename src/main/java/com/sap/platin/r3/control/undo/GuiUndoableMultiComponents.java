package com.sap.platin.r3.control.undo;

import com.sap.platin.r3.control.GuiTextComponent;
import com.sap.platin.trace.T;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Undoable object for multiple GuiEditField user actions. Allows that multiple GuiEditField
 * changes can be undone at once.
 *
 * @see GuiUndoableComponent
 */
public class GuiUndoableMultiComponents extends GuiUndoableComponent
{

   // V E C T O R   V A R I A B L E S
   /** Vector for all GuiUndoableTextEdit entries that should be undone. */
   protected Vector mMultiComps = null;

   /**
   * Constructor.
   * Creates the empty list of undoable entries.
   */
   public GuiUndoableMultiComponents()
   {
      if (T.race("UNDO"))
         T.race("UNDO", "GuiUndoableMultiComponents.init");

      mMultiComps = new Vector();
   }

   /**
    * Add a new undo/redo to this list.
    *
    * @param cte the text edit to add; it no longer requires the focus itself.
    */
   public void add(GuiUndoableTextEdit cte) {
      // The group moves the focus once, after undo or redo. Each member is therefore told not to
      // claim the focus itself.
      cte.setRequiredFocus(false);
      mMultiComps.add(cte);
   }

   /**
    * Returns the shown text on Undo/Redo Button.
    * @return presentation name
    */
   public String getPresentationName() {
      return "Changing multi-object changes";
   }

   /**
    * Undo all actions
    */
   public void undo() {
      super.undo();
      if (T.race("UNDO"))
         T.race("UNDO", "GuiUndoableMultiComponents.undo");
      // Members are undone in the order they were added, not in reverse. The focus goes to the
      // first changeable component found.
      Enumeration e = mMultiComps.elements();
      GuiTextComponent theFocusComponent = null;
      while (e.hasMoreElements()) {
         GuiUndoableTextEdit ce = (GuiUndoableTextEdit) e.nextElement();
         GuiTextComponent gtc = ce.getComponent();
         if (theFocusComponent == null && gtc != null && gtc.isChangeable())
            theFocusComponent = gtc;
         ce.undo();
      }

      //set focus to the first changeable GuiTextComponent
      if (theFocusComponent != null)
         theFocusComponent.setFocus();
   }

   /**
    * Redo all actions
    */
   public void redo()
   {
      super.redo();
      if (T.race("UNDO"))
         T.race("UNDO", "GuiUndoableMultiComponents.redo");
      Enumeration e = mMultiComps.elements();
      GuiTextComponent theFocusComponent = null;
      while (e.hasMoreElements()) {
         GuiUndoableTextEdit ce = (GuiUndoableTextEdit) e.nextElement();
         GuiTextComponent gtc = ce.getComponent();
         // Unlike undo, this keeps overwriting the candidate, so the focus ends on the last
         // changeable component in the list.
         if (gtc != null && gtc.isChangeable())
            theFocusComponent = gtc;
         ce.redo();
      }

     //set focus to the last changeable GuiTextComponent
      if (theFocusComponent != null)
         theFocusComponent.setFocus();
   }

   /**
    * Destroy The actual object. Note: The object itself must be freed by the system.
    * (the garbage collector).
    */
   public void die() {
      if (T.race("UNDO"))
         T.race("UNDO", "GuiUndoableMultiComponents.destroy");
      super.die();
      Enumeration e = mMultiComps.elements();
      while (e.hasMoreElements()) {
         GuiUndoableTextEdit ce = (GuiUndoableTextEdit) e.nextElement();
         ce.die();
      }
      // After die the list is null, so add, undo, redo and cleanUp would throw
      // NullPointerException. The object must not be used again.
      mMultiComps = null;
   }

   /**
    * Cleanup for this object (and all objects within).
    *
    */
   public void cleanUp() {
      // Unlike die, this keeps the list itself and only cleans up each entry.
      Enumeration e = mMultiComps.elements();
      while (e.hasMoreElements()) {
         GuiUndoableTextEdit ce = (GuiUndoableTextEdit) e.nextElement();
         ce.cleanUp();
      }
   }
}
