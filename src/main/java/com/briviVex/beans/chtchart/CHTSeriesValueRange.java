/*
 * Declares a public type with no fields or methods.
 */
package com.briviVex.beans.chtchart;

public class CHTSeriesValueRange {

}
