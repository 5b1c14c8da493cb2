package com.briviVex.gui.shapes;

public class ICShapeLayer {

}
