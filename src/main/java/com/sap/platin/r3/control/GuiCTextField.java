package com.sap.platin.r3.control;

import com.sap.platin.base.automation.GuiAutomationDispatcher;
import com.sap.platin.base.cfw.BasicContainerI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.r3.api.GuiCTextFieldAutoI;
import com.sap.platin.r3.api.GuiCTextFieldProxyI;
import com.sap.platin.r3.api.event.GuiTypeaheadSearchAction;
import com.sap.platin.r3.control.sapawt.SAPCTextFieldI;
import com.sap.platin.r3.control.sapawt.SAPCTextFieldRenderer;
import com.sap.platin.r3.control.sapawt.SAPLabelRenderer;
import com.sap.platin.r3.typeahead.TypeAheadManager;
import com.sap.platin.r3.util.GuiControlState;
import com.sap.platin.r3.util.GuiParentInfo;
import com.sap.platin.trace.T;

import java.awt.Component;

/**
 * Implementation of the combo box text field.
 *
 */

public class GuiCTextField
  extends
    GuiTextField
  implements
    GuiCTextFieldAutoI,
    GuiCTextFieldProxyI
{
  /** perforce infrastructure */
  static final public String __perforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/control/GuiCTextField.java#12 $";

  /** Whether the drop down is displayed on focus gained */
  private boolean mComboOnFocus = true;

  /** TypeAheadSearch enabled */
  private boolean mTypeaheadSearch = false;

  /** Limit Length enabled when TypeAhead search is enabled */
  private boolean mTypeaheadSearchLimitText = false;

  public void attachListeners(Component component)
  {
    if (T.race("GCT"))
    {
      T.race("GCT", "GuiCTextField.attachListeners()");
    }

   // Unlike GuiButton, mouse motion is also listened to, and removed again in detachListeners.
   component.addKeyListener(this);
   component.addMouseListener(this);
   component.addMouseMotionListener(this);
   component.addFocusListener(this);
   // Paired with detachUndoManager in detachListeners; the two must stay symmetric.
   attachUndoManager(component);
  }





  /**
   * Inverse method of attachListeners
   */
  public void detachListeners(Component component)
  {
    if (T.race("GCT"))
    {
      T.race("GCT", "GuiCTextField.detachListeners()");
    }

    component.removeKeyListener(this);
    component.removeMouseListener(this);
    component.removeMouseMotionListener(this);
    component.removeFocusListener(this);
    // Detach the undo manager from the component so that the
    // component is not kept alive by it.
    detachUndoManager(component);
  }

  /**
   * Sends a typeahead search event to the parent container if the field
   * has an automation id and typeahead search is enabled.
   * @param text the search text
   * @param searchtype the search type
   */
  public void fireActionEvent(String text, boolean searchtype)
  {
    // An event is sent only with an automation id, a parent container and typeahead enabled;
    // otherwise the call does nothing.
    if (GuiAutomationDispatcher.hasAutomationId(this))
    {
      BasicContainerI parent = getParentContainer();
      GuiTypeaheadSearchAction ev = new GuiTypeaheadSearchAction(this, text, searchtype);
      if (parent != null && isTypeaheadSearch())
      {
        parent.guiEventOccurred(ev);
      }
    }
  }

/**
 * Set flag to determine if the drop down is displayed on focus
 * @param onFocus when true, display drop down menu on focus gained
 */
public void setComboOnFocus(boolean onFocus)
{
	if (T.race("GCT")) {
		T.race("GCT", "GuiCTextField.setComboOnFocus()");
	}
  mComboOnFocus = onFocus;
	// Each setter calls setupComponent so the new value reaches the AWT component at once.
	this.setupComponent();
}

/**
 * check if drop down list will be shown on gaining focus
 * @return true if the drop down is shown on focus gained
 */
public boolean isComboOnFocus()
{
	if (T.race("GCT")) {
		T.race("GCT", "GuiCTextField.getComboOnFocus()");
	}
	return mComboOnFocus;
}

 /**
  * Send the focus request to the AWT component unless it is the current
  * typeahead invoker.
  * @param defaultFocus passed on to the base class.
  */
protected void requestAWTFocus(boolean defaultFocus)
{
   Component awtcomp = this.getAWTComponent();

   // check if it is not the typeahead invoker
   if (awtcomp != TypeAheadManager.getInvoker())
   {
     super.requestAWTFocus(defaultFocus);
   }
}

  /**
   * Activate TypeAheadSearch.
   * @param typeaheadSearch A boolean specifying if Search on Typeahead event
   * is enabled
   */
  public void setTypeaheadSearch(boolean typeaheadSearch)
  {
    if (T.race("GCT"))
    {
      T.race("GCT", "GuiCTextField.setTypeaheadSearch()");
    }
    mTypeaheadSearch = typeaheadSearch;
    this.setupComponent();
  }

  /**
   * Return State of TypeAheadSearch Action.
   * @return A boolean specifying if Search on Typeahead event
   * is enabled
   */
  public boolean isTypeaheadSearch()
  {
    if (T.race("GCT"))
    {
      T.race("GCT", "GuiCTextField.isTypeaheadSearch()");
    }
    return mTypeaheadSearch;
  }

  /**
   * Activate Limit length option when TypeaheadSearch is enabled.
   * @param typeaheadSearchLimitText A boolean specifying if Limit length is enabled
   * in TypeaheadSearch Action
   */
  public void setTypeaheadSearchLimitText(boolean typeaheadSearchLimitText)
  {
    if (T.race("GCT"))
    {
      T.race("GCT", "GuiCTextField.setTypeaheadSearchLimitText()");
    }
    mTypeaheadSearchLimitText = typeaheadSearchLimitText;
    this.setupComponent();
  }

  /**
   * Return State of LimitText Action.
   * @return A boolean specifying if Limit length is enabled
   */
  public boolean isTypeaheadSearchLimitText()
  {
    if (T.race("GCT"))
    {
      T.race("GCT", "GuiCTextField.isTypeaheadSearchLimitText()");
    }
    return mTypeaheadSearchLimitText;
  }

  /**
   * Copies the properties of this model to the AWT component.
   */
  protected void setupComponentImpl(Component c)
  {
 		if (T.race("GCT0")) T.race("GCT0", "GuiCTextField.setupComponent()");

    if (c == null) return;

    super.setupComponentImpl(c);

    // -- copy properties comboOnFocus from model to AWT content
    if (c instanceof SAPCTextFieldI)
    {
      SAPCTextFieldI cTextField = (SAPCTextFieldI)c;

      // Set host first
      cTextField.setHostTextField(this);

      boolean b = cTextField.getComboOnFocus();
      // The renderer is written only when its value differs from the model.
      if (b != mComboOnFocus)
      {
        cTextField.setComboOnFocus(mComboOnFocus);
      }

      // Setup system name and theme
      cTextField.setSystem(mSessionInfo.getSystemName());
      cTextField.setTheme(mSessionInfo.getTheme());

      // Disable typeahead search when scripting is on
      if(mParentInfo != null && ((GuiParentInfo)mParentInfo).getSessionRoot().isScriptingOn())
      {
        // While scripting is on, the renderer gets typeahead off regardless of the model flag. The
        // flag itself is kept, and fireActionEvent still checks it.
        cTextField.setTypeaheadSearch(false);
      }
      else
      {
        cTextField.setTypeaheadSearch(this.isTypeaheadSearch());
      }

      // Limit typeahead search length
      cTextField.setTypeAheadLimitLength(this.isTypeaheadSearchLimitText());

    }
  }

  /**
   * Returns the Class used as the Editor for in Table Cells in a Grid
   */
  public Class<?> getEditorClass(int editorClassType)
  {
    Class<?> editorClass = null;
    switch(editorClassType)
    {
    // Editor types 0 and 2 use the combo text field renderer; every other type yields null.
    case 0:
    case 2:
      editorClass = SAPCTextFieldRenderer.class;
      break;
    default:
      break;
    }
    return editorClass;
  }

  /**
   * Returns the Class used as the Renderer in Table Cells in a Grid
   */
  public Class<?> getRendererClass(int rendererClassType)
  {
    Class<?> rendererClass = null;

    switch(rendererClassType) {
    // Type 0 renders as a combo text field and type 1 as a label; other types yield null.
    case 0:
      rendererClass = SAPCTextFieldRenderer.class;
      break;
    case 1:
      rendererClass = SAPLabelRenderer.class;
      break;
    default:
      break;
    }
    return rendererClass;
  }

  /**
   * Returns the current state
   */
  public GuiCollection dumpState(String part)
  {
    // The part argument is ignored; only changeable and text are reported.
    GuiControlState state = new GuiControlState();
    state.addEntry("GPR", "changeable", new Boolean(isChangeable()));
    state.addEntry("GPR","text", getText());

    return (GuiCollection) state.getState();
  }

}
