/*
 * Declares no members, so implementing it adds no constants or methods.
 */
package com.briviVex.beans.chtchart;

public interface CHTConstant {

}
