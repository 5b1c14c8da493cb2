/*
 * A type with no members, passed to ICLine2D's constructor as its model.
 */
package com.briviVex.graphics.gfx2D;

public class ICLineLinearModel2D {

}
