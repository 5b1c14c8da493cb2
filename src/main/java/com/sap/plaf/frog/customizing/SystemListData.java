/*
 * Holds one row of the system list: the system name, a checked flag, the theme assigned now and a
 * theme to revert to, which SystemColorsPanel swaps on mouse presses.
 */
package com.sap.plaf.frog.customizing;

import com.sap.plaf.frog.hueshift.HueShiftTheme;

public class SystemListData{


	private String mSystemName = null;	
	private boolean mChecked = false;
	private HueShiftTheme mCurrentTheme = null;
	private HueShiftTheme mRestoreTheme = null;


	public SystemListData(String system, HueShiftTheme theme){
		
		mSystemName = system;
		mCurrentTheme = theme;
	}

	public SystemListData(){
		
	}
	public void setRestoreTheme(HueShiftTheme theme){
		mRestoreTheme = theme;	
	}

	public HueShiftTheme getRestoreTheme(){
		return mRestoreTheme;
	}

	
	public String getSystemName(){
		return mSystemName;
	}
	public void setSystemName(String sysName){
		mSystemName = sysName;
	}


	public void setChecked(boolean b){
		mChecked = b;
	}

	/**
	 * The restore theme is not cleared, so repeated calls give the same theme; if none was stored,
	 * the current theme becomes null.
	 */
	public void restoreTheme(){
		mCurrentTheme = mRestoreTheme;
	}
	public boolean isChecked(){
		return mChecked;
	}

	public void setTheme(HueShiftTheme theme){
		mCurrentTheme = theme;
	}

	public HueShiftTheme getTheme(){
		return mCurrentTheme;
	}

}
