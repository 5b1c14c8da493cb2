package com.sap.platin.r3.scripting.eCatt;

import com.sap.platin.base.cfw.BasicComponentI;
import com.sap.platin.base.scripting.GuiScriptEntry;
import com.sap.platin.base.scripting.GuiScriptFrameWindowI;
import com.sap.platin.base.scripting.GuiScriptVariant;
import com.sap.platin.base.scripting.GuiScriptWriterI;
import com.sap.platin.base.session.GuiSessionI;
import com.sap.platin.base.util.GuiCollection;
import com.sap.platin.trace.T;
import com.sap.xml.XMLNode;

import java.util.Enumeration;
import java.util.Vector;

/**
 * Implementation of GuiScriptWriterI for eCatt. The incoming scripting calls are transformed into
 * a tree of com.sap.xml.XMLNode nodes.
 */

public class SapXMLScriptWriter implements GuiScriptWriterI {
  public final static String __PerforceId = "$Id: //javagui/740_REL/src/java_r3/com/sap/platin/r3/scripting/eCatt/SapXMLScriptWriter.java#1 $";

  private static String NEWLINE = "\n";

  //  the session writing the script
  private SapECattSession mSession;

  // the resulting tree of XML nodes
  private XMLNode mProcessedScreenNode;

  // the node under with the user changed states have to be inserted
  private XMLNode mUserChangedState;

  // the state node for the most recent screen element
  private XMLNode mCurrentState;

  // the source of the most recent event
  private BasicComponentI mCurrentSource;

  /**
   * Constructor
   * 
   * @param eCattSession
   *          The session in which the recording takes place.
   */
  public SapXMLScriptWriter(Object eCattSession) {
    // The session arrives as Object and is cast here, so anything other than a SapECattSession
    // fails with ClassCastException at construction. A null passes the cast and is only caught in
    // processEventListTrailer.
    super();
    mSession = (SapECattSession) eCattSession;
    mCurrentState = null;
    mCurrentSource = null;
  }

  /**
   * Generate a new processed screen node and add it to the tree.
   */
  public void processEventListHeader(int modusId, String transaction, String programName,
      String dynproName, String windowTitle) {
    // Each header starts a fresh tree and drops the previous one. The tree reaches the session
    // only through processEventListTrailer, so headers and trailers must alternate.
    mProcessedScreenNode = new XMLNode("ProcessedScreen");
    XMLNode active = new XMLNode("Active");
    boolean isOptional = mSession.isRecordAsOptional();
    // The Active flag is "O" when the session records as optional, otherwise "X".
    if (isOptional)
      active.setValue("O");
    else
      active.setValue("X");
    mProcessedScreenNode.add(active);
    XMLNode trans = new XMLNode("Transaction");
    trans.setValue(transaction);
    mProcessedScreenNode.add(trans);
    XMLNode program = new XMLNode("Program");
    program.setValue(programName);
    mProcessedScreenNode.add(program);
    XMLNode screen = new XMLNode("ScreenNumber");
    // The screen number goes through Long, so leading zeros are dropped: "0100" is written as
    // "100". A null or non-numeric dynpro name throws NumberFormatException.
    screen.setValue(new Long(dynproName).toString());
    mProcessedScreenNode.add(screen);
    XMLNode state = new XMLNode("UserChangedState");
    mProcessedScreenNode.add(state);
    // processEvent adds every element under this node, so a header must have run before the first
    // event.
    mUserChangedState = state;
  }

  /**
   * Extend the current tree with the given event.
   */
  public void processEvent(BasicComponentI source, GuiSessionI session, GuiScriptFrameWindowI window,
      Vector scriptEntries) {
    for (int i = 0; i < scriptEntries.size(); i++) {
      XMLNode state;
      // This is a reference comparison. Consecutive events from the same source share one element
      // and State node, and only a change of source opens a new element. An empty entry list adds
      // nothing.
      if (mCurrentSource != source) {
        XMLNode element = SapECattScriptUtils.createGuiElementIntro(source, session, false, mSession
            .getGuiElementCheckActive());
        state = new XMLNode("State");
        element.add(state);
        mUserChangedState.add(element);
        mCurrentSource = source;
        mCurrentState = state;
      } else
        state = mCurrentState;
      GuiScriptEntry entry = (GuiScriptEntry) scriptEntries.elementAt(i);
      processScriptEntry(entry, state);
    }
  }

  /**
   * Finalize the event list.
   */
  public void processEventListTrailer() {
    if (mSession != null)
      mSession.setProcessedScreenNode(mProcessedScreenNode);
    else
      T.raceError("SapXMLScriptWriter.processEventListTrailer() no eCatt session available.");
    // Resetting the source makes the first event of the next screen open a new element, even when
    // it comes from the same component.
    mCurrentSource = null;
    mCurrentState = null;
  }

  /**
   * Process the given GuiScriptEntry.
   * 
   * @param entry
   *          The action to be recorded.
   * @param curState
   *          The node of the tree with the most recently inserted state for that screen element.
   */
  private void processScriptEntry(GuiScriptEntry entry, XMLNode curState) {
    Enumeration params = entry.getParams();
    switch (entry.getEntryType()) {
    // Type 0 is recorded as nothing.
    case 0:
      break;
    // method call
    case 1: {
      XMLNode method = new XMLNode("Method");
      curState.add(method);
      XMLNode name = new XMLNode("Name");
      name.setValue(entry.getEntryName());
      method.add(name);
      if (params != null)
        processParams(params, method, "Parameter");
      // A following entry is a call on the return value. It is nested inside ReturnValue,
      // recursively for longer chains.
      if (entry.getNextEntry() != null) {
        XMLNode retval = new XMLNode("ReturnValue");
        method.add(retval);
        processScriptEntry(entry.getNextEntry(), retval);
      }
      break;
    }
    // set property
    case 2: {
      XMLNode setProp = new XMLNode("SetProperty");
      curState.add(setProp);
      XMLNode name = new XMLNode("Name");
      name.setValue(entry.getEntryName());
      setProp.add(name);
      // A property set takes exactly one value. Otherwise only a trace is written and the
      // SetProperty node keeps just its Name.
      if (params != null && entry.getParamsLength() == 1)
        processParams(params, setProp, "Value");
      else
        T.raceError("GuiXmlScriptWriter.processScriptEntry() wrong number of parameters for set property: "
            + entry.getParamsLength());
      // A chained entry after a property set is traced and not written to the tree.
      if (entry.getNextEntry() != null) {
        T.raceError("GuiXmlScriptWriter.processScriptEntry() no next entry for set property allowed.");
      }
      break;
    }
    // get property
    case 3: {
      XMLNode getProp = new XMLNode("GetProperty");
      curState.add(getProp);
      XMLNode name = new XMLNode("Name");
      name.setValue(entry.getEntryName());
      getProp.add(name);
      // Parameters on a property read are only traced; the GetProperty node is still written.
      if (params != null)
        T.raceError("GuiJavaScriptWriter.processScriptEntry() no parameters for get property allowed.");
      if (entry.getNextEntry() != null) {
        XMLNode value = new XMLNode("Value");
        getProp.add(value);
        processScriptEntry(entry.getNextEntry(), value);
      }
      break;
    }
    default:
      T.raceError("Script recording error: unknown ScriptEntry type occured.");
      break;
    }
  }

  /**
   * Process the possibly nested parameters in a method call.
   * 
   * @param params
   *          The list of parameters.
   * @param curState
   *          The current state of the tree to which the parameters should be added.
   * @param paramName
   *          The name under which the parameters should be stored.
   */
  private void processParams(Enumeration params, XMLNode curState, String paramName) {
    if (params == null)
      return;
    while (params.hasMoreElements()) {
      GuiScriptVariant variant = (GuiScriptVariant) params.nextElement();
      // A nested call is written directly into curState, not wrapped in a paramName node.
      if (variant.getScriptEntry() != null)
        // a nested method has to be processed completely
        processScriptEntry(variant.getScriptEntry(), curState);
      else if (variant.getType() == 10) {
        // collections are only supported as property values
        if (paramName.equals("Value")) {
          // This is reached only for property values. Each collection element becomes its own
          // typed Value child, and an empty collection yields an empty ArrayValue.
          XMLNode parameter = new XMLNode("ArrayValue");
          curState.add(parameter);
          GuiCollection col = (GuiCollection) ((GuiScriptVariant) variant).getVariant().getObject();
          for (int i = 0; i < col.getLength(); i++) {
            XMLNode value = new XMLNode("Value");
            value.setAttribute("type", SapECattScriptUtils.computeElementType(SapECattScriptUtils
                .getScriptVariantType(col.elementAt(i))));
            value.setValue(XMLNode.escape(SapECattScriptUtils.mapParamToABAP(col.elementAt(i)),
                true));
            parameter.add(value);
          }
        } else
          T.raceError("GuiXmlScriptWriter.processParams() GuiCollections not allowed as method parameters");
      } else {
        // Scalar values are converted to their ABAP form and escaped before they become the node
        // value.
        XMLNode parameter = new XMLNode(paramName);
        parameter.setAttribute("type", computeParamType((GuiScriptVariant) variant));
        parameter.setValue(XMLNode.escape(SapECattScriptUtils.mapParamToABAP(((GuiScriptVariant) variant)
            .getVariant().getObject()), true));
        curState.add(parameter);
      }
    }
  }

  /**
   * Determine the type of the given variant, i. e. map the internal datatype id to the string id
   * used by eCatt.
   */
  private String computeParamType(GuiScriptVariant variant) {
    return SapECattScriptUtils.computeElementType(variant.getType());
  }

}
