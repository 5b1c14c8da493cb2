/*
 * Describes the CHTChart bean to JavaBeans introspection: its icons, a short description, and
 * fixed lists of properties, public methods and listener events. Each descriptor is built by
 * reflection against CHTChart. That Class object, like the parameter and listener classes, is
 * loaded by name on first use and cached in a static field. If building any one entry fails, the
 * whole array falls back to SimpleBeanInfo's default, which leaves the Introspector to analyse the
 * class itself. The first entry of each list is its default.
 */
package com.briviVex.beans.chtchart;

import java.awt.Image;
import java.beans.BeanDescriptor;
import java.beans.BeanInfo;
import java.beans.EventSetDescriptor;
import java.beans.IntrospectionException;
import java.beans.MethodDescriptor;
import java.beans.PropertyDescriptor;
import java.beans.SimpleBeanInfo;
import java.lang.reflect.Method;

public class CHTChartBeanInfo extends SimpleBeanInfo {

	/**
	 * Color 16x16 and any unrecognised icon kind share the default branch.
	 */
	public Image getIcon(int iconKind) {
		switch (iconKind) {
			case BeanInfo.ICON_COLOR_32x32:
				return loadImage("resource/Chart32x32.gif");
			case BeanInfo.ICON_MONO_16x16:
				return loadImage("resource/Chart16x16M.gif");
			case BeanInfo.ICON_MONO_32x32:
				return loadImage("resource/Chart32x32M.gif");
			default:
				return loadImage("resource/Chart16x16.gif");
		}
	}

	public BeanDescriptor getBeanDescriptor() {
		// Loads CHTChart by name once and reuses the cached Class afterwards; a missing class
		// surfaces as NoClassDefFoundError from loadClass.
		BeanDescriptor beanDescriptor = new BeanDescriptor(chtChartClass != null ? chtChartClass : (chtChartClass = loadClass ("com.briviVex.beans.chtchart.CHTChart")));
		beanDescriptor.setShortDescription ("IntelliCube Chart Bean");
		return beanDescriptor;
	}

	/**
	 * The two-argument PropertyDescriptor constructor needs both a getter (or is-getter) and a
	 * setter on CHTChart for each name. One missing accessor throws, and the catch then drops the
	 * whole list.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		try {
			PropertyDescriptor propertyDescriptors[] = { 
				createPropertyDescriptor("ChartType", ""),
				createPropertyDescriptor("PlotBy", ""),
				createPropertyDescriptor("DepthPercent", ""), 
				createPropertyDescriptor("GapDepth", ""), 
				createPropertyDescriptor("Elevation", ""), 
				createPropertyDescriptor("HeightPercent", ""), 
				createPropertyDescriptor("Rotation", ""), 
				createPropertyDescriptor("BarShape", ""),
				createPropertyDescriptor("BorderSize", ""), 
				createPropertyDescriptor("DateFormat", ""),
				createPropertyDescriptor("Triangular", ""), 
				createPropertyDescriptor("HasLegend", ""), 
				createPropertyDescriptor("HasTitle", ""), 
				createPropertyDescriptor("HasDataTable", ""),
				createPropertyDescriptor("ReDraw", ""),  							 
				createPropertyDescriptor("AllowSelect", ""),
				createPropertyDescriptor("AllowValueChange", ""),
				createPropertyDescriptor("AllowObjectMove", ""),
				createPropertyDescriptor("AllowContextMenus", ""),
				createPropertyDescriptor("AllowDialogs", ""),
				createPropertyDescriptor("AllowTextEdit", ""),
				createPropertyDescriptor("AllowMultiSelection", ""),
				createPropertyDescriptor("PointSelect", ""),
				createPropertyDescriptor("Name", ""),
				createPropertyDescriptor("Title", ""),
				createPropertyDescriptor("CategoryLabelsRange", "")
			};
			return propertyDescriptors;
		} catch (IntrospectionException ex) {
			// SimpleBeanInfo returns null here, which tells the Introspector to discover
			// properties by reflection.
			return super.getPropertyDescriptors();
		}
	}

	protected static PropertyDescriptor createPropertyDescriptor(String propertyName, String description) 
		throws IntrospectionException {
		PropertyDescriptor propertyDescriptor = new PropertyDescriptor(propertyName, chtChartClass != null ? chtChartClass : (chtChartClass = loadClass ("com.briviVex.beans.chtchart.CHTChart")));
		propertyDescriptor.setShortDescription(description);
		return propertyDescriptor;
	}

	/**
	 * Index 0 makes ChartType the default property.
	 */
	public int getDefaultPropertyIndex() {
		return 0;
	}

	public MethodDescriptor[] getMethodDescriptors() {
		try {
			// Parameter classes must match the public signatures exactly, since getMethod finds
			// only public methods, inherited ones included.
			MethodDescriptor methodDescriptors[] = { 
				createMethodDescriptor("reset", "", new Class[0]),
				createMethodDescriptor("deSelect", "", new Class[0]),
			    createMethodDescriptor("autoArrange", "", new Class[0]),
			    createMethodDescriptor("addColor", "", new Class[] { colorClass != null ? colorClass : (colorClass = loadClass ("java.awt.Color")) }),
			    createMethodDescriptor("copy", "", new Class[0]),
			    createMethodDescriptor("print", "", new Class[0]),
			    createMethodDescriptor("printPreview", "", new Class[0]),
			    createMethodDescriptor("saveAsJPeg", "",new Class[] { stringClass != null ? stringClass : (stringClass = loadClass ("java.lang.String"))}),
                createMethodDescriptor("setCustomInterface", "",new Class[] { objectClass != null ? objectClass : (objectClass = loadClass ("java.lang.Object"))}),				
				createMethodDescriptor("getDataSheet", "", new Class[0]),
				createMethodDescriptor("getDataSheetX", "", new Class[0]),
				createMethodDescriptor("getDataSheetRadius", "", new Class[0]),
				
				createMethodDescriptor("getCells", "",  new Class[0]),
				createMethodDescriptor("getCellsX", "", new Class[0]),
				createMethodDescriptor("getCellsRadius", "", new Class[0]),

				createMethodDescriptor("getChartArea", "",  new Class[0]),
				createMethodDescriptor("getPlotArea", "", new Class[0]),

				createMethodDescriptor("getChartTitle", "",  new Class[0]),
				createMethodDescriptor("getLegend", "", new Class[0]),
				createMethodDescriptor("getDataTable", "",  new Class[0]),
				
				createMethodDescriptor("getFloor", "", new Class[0]),
				createMethodDescriptor("getWalls", "",  new Class[0]),

				createMethodDescriptor("getSeriesCount", "", new Class[0]),
				createMethodDescriptor("getCategoryCount", "",  new Class[0])					

			};
			return methodDescriptors;
		} catch (Exception ex) {
			// Catching Exception covers the NoSuchMethodException and SecurityException that
			// createMethodDescriptor can throw.
			return super.getMethodDescriptors();
		}
	}

	protected static MethodDescriptor createMethodDescriptor(String methodName, String description, Class[] parameters) 
			throws NoSuchMethodException, SecurityException {
		Method method = (chtChartClass != null ? chtChartClass : (chtChartClass = loadClass ("com.briviVex.beans.chtchart.CHTChart"))).getMethod(methodName, parameters);
		MethodDescriptor methodDescriptor = new MethodDescriptor(method);
		methodDescriptor.setShortDescription(description);
		return methodDescriptor;
	}

	/**
	 * Index 0 makes reset the default method.
	 */
	public int getDefaultMethodIndex() {
		return 0;
	}

	/**
	 * All seven sets use ChartListener and differ only in the event set name and the single
	 * listener method each one names.
	 */
	public EventSetDescriptor[] getEventSetDescriptors() {
		try {
			EventSetDescriptor eventSetDescriptors[] = { 
				createEventSetDescriptor("ChartSelect", chartListenerClass != null ? chartListenerClass : (chartListenerClass = loadClass ("com.briviVex.beans.chtchart.event.ChartListener")), "select", ""),
				createEventSetDescriptor("ChartScroll", chartListenerClass != null ? chartListenerClass : (chartListenerClass = loadClass ("com.briviVex.beans.chtchart.event.ChartListener")), "scroll", ""),
				createEventSetDescriptor("ChartUndo", chartListenerClass != null ? chartListenerClass : (chartListenerClass = loadClass ("com.briviVex.beans.chtchart.event.ChartListener")), "undo", ""),
				createEventSetDescriptor("ChartChangeData", chartListenerClass != null ? chartListenerClass : (chartListenerClass = loadClass ("com.briviVex.beans.chtchart.event.ChartListener")), "changeData", ""),
				createEventSetDescriptor("ChartChangeValue", chartListenerClass != null ? chartListenerClass : (chartListenerClass = loadClass ("com.briviVex.beans.chtchart.event.ChartListener")), "changeValue", ""),
				createEventSetDescriptor("ChartChangeLabel", chartListenerClass != null ? chartListenerClass : (chartListenerClass = loadClass ("com.briviVex.beans.chtchart.event.ChartListener")), "changeLabel", ""),
				createEventSetDescriptor("ChartChangeTimeBar", chartListenerClass != null ? chartListenerClass : (chartListenerClass = loadClass ("com.briviVex.beans.chtchart.event.ChartListener")), "changeTimeBar", "")
			};
			return eventSetDescriptors;
		} catch (IntrospectionException ex) {
			return super.getEventSetDescriptors();
		}
	}

	protected static EventSetDescriptor createEventSetDescriptor(String eventSetName, Class listenerType, String listenerMethodName, String description) 
		throws IntrospectionException {
		// This four-argument constructor derives the add and remove method names from the listener
		// type's name and needs them on CHTChart. It also needs listenerMethodName on the listener
		// type; otherwise it throws IntrospectionException.
		EventSetDescriptor eventSetDescriptor = new EventSetDescriptor(chtChartClass != null ? chtChartClass : (chtChartClass = loadClass ("com.briviVex.beans.chtchart.CHTChart")), 
				eventSetName, listenerType, listenerMethodName);
		eventSetDescriptor.setShortDescription(description);
		return eventSetDescriptor;
	}

	/**
	 * Index 0 makes ChartSelect the default event set.
	 */
	public int getDefaultEventIndex() {
		return 0;
	}

	/**
	 * Turns ClassNotFoundException into an unchecked NoClassDefFoundError, so the lazy lookups
	 * above need not declare it.
	 */
	static Class loadClass (String name) {
		try {
			return Class.forName (name);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError (e.getMessage());
		}
	}

	/**
	 * Each cache stays null until first needed, then is filled by the conditional expressions
	 * above.
	 */
	static Class chtChartClass;
	static Class colorClass;
	static Class stringClass;
	static Class objectClass;
	static Class chartListenerClass;
}
