/*
 * Declares no constants and no methods, so implementing it adds no members.
 */
package com.briviVex.graphics;

public interface ICGfxConstant {

}
