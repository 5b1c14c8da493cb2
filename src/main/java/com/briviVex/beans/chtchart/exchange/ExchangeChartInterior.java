/*
 * Declares no fields, and other exchange classes use it as their interior part.
 */
package com.briviVex.beans.chtchart.exchange;

public class ExchangeChartInterior {

}
