package com.sap.platin.r3.personas.api.scripting;

/**
 * Wrapper for data tip objects.
 */

public class PersonasGuiDataTipWrapper
    extends PersonasGuiVComponentWrapper {

  /**
   * Construction only forwards to the superclass.
   */
  public PersonasGuiDataTipWrapper(Object _scriptObject, Object _mSession) {
    super(_scriptObject, _mSession);
  }


  /**
   * {@inheritDoc}
   *
   * @return the object on which the data tip is attached to.
   */
  public String getDataTipFor() {
    return null;
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getDataTipType() {
    return null;
  }

  /**
   * {@inheritDoc}
   *
   * @param _dataTipType String with the new data tip type.
   */
  public void setDataTipType(String _dataTipType) {
  }

  /** 
   * {@inheritDoc}
   *
   */
  public String getDataTipMessage() {
    return null;
  }

  /** 
   * {@inheritDoc}
   *
   * @param _dataTipMessage String with the short text of the data tip.
   */
  public void setDataTipMessage(String _dataTipMessage) {
  }

  /**
   * {@inheritDoc}
   *
   */
  public String getDataTipExplanation() {
    return null;
  }

  /**
   * {@inheritDoc}
   *
   * @param _dataTipExplanation String with the long text of the data tip.
   */
  public void setDataTipExplanation(String _dataTipExplanation) {
  }
}
