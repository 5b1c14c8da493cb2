/*
 * Reports whether editor operations should be recorded for scripting. The result is true only when
 * the pane has a host component with a session and either that session has scripting on or the
 * current application is recording.
 */
package com.sap.components.controls.abapeditor.script;

import com.sap.components.controls.abapeditor.editor.EditorI;
import com.sap.platin.base.application.GuiApplication;
import com.sap.platin.r3.cfw.GuiVComponent;
import com.sap.platin.r3.util.GuiR3Utilities;

public class IsScriptRecordOn implements IsScriptRecordOnI {

   private EditorI mEditor;

   public IsScriptRecordOn(EditorI editor) {
      mEditor = editor;
   }

   @Override
   public boolean is() {
      final GuiVComponent component =
            GuiR3Utilities.getHostComponent2(mEditor.getPane());
      if (component != null && component.getGuiSession() != null) {
         return component.getGuiSession().isScriptingOn()
               || GuiApplication.currentApplication().isRecording();
      }
      return false;
   }

}
