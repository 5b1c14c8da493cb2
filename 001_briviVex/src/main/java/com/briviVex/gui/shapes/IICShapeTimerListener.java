package com.briviVex.gui.shapes;

public interface IICShapeTimerListener {

}
