package com.sap.platin.base.plaf.frog;

import javax.swing.plaf.basic.BasicToolBarUI;

/**
 * Class BaseToolBarUI is the base of the tool bar UIs of the classic designs.
 */
public class BaseToolBarUI extends BasicToolBarUI
{
}
