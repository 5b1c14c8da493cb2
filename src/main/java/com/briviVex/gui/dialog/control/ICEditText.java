/*
 * A single-line text field with no behaviour beyond JTextField's own.
 */
package com.briviVex.gui.dialog.control;

import javax.swing.JTextField;

public class ICEditText extends JTextField {

}
