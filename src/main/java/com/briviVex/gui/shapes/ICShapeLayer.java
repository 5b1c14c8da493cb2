package com.briviVex.gui.shapes;

/**
 * A layer of a shape container: the shapes it shows, painted in the order they were added (the
 * last one lies on top and is hit first).
 */
public class ICShapeLayer {

	public ICListShapes listShapes = new ICListShapes();

	public void addShape(ICAbstractShape shape) {
		shape.registerToShapeLayer(this);
		listShapes.add(shape);
	}

	public void removeShape(ICAbstractShape shape) {
		listShapes.remove(shape);
	}
}
