package com.sap.platin.wdp.control.usability;

import com.sap.platin.base.config.GuiConfiguration;

import java.awt.event.InputEvent;

/**
 * Switches the key helpers of web-UI pages on and off from the settings "accessKeyMode",
 * "accessKeyForce" (keys always shown) and "hotKeyMode": the access key manager (Alt + key) and
 * the hot key manager (Ctrl + Alt + key).
 */
public class SlippyKeyManager
{
	private static SlippyKeyManager mInstance = null;

	private final AccessKeyManager mAccessKeyManager = new AccessKeyManager(InputEvent.ALT_DOWN_MASK);
	private final AccessKeyManager mHotKeyManager = new AccessKeyManager(InputEvent.CTRL_DOWN_MASK | InputEvent.ALT_DOWN_MASK);
	private boolean mAccessKeyHandling = false;
	private boolean mForceAccessKeyState = false;
	private boolean mHotKeyHandling = false;

	public static synchronized SlippyKeyManager getInstance()
	{
		if (mInstance == null) {
			mInstance = new SlippyKeyManager();
			mInstance.checkConfiguration();
		}
		return mInstance;
	}

	/**
	 * Reads the settings again and switches the managers accordingly.
	 */
	public void checkConfiguration()
	{
		mAccessKeyHandling = GuiConfiguration.getBooleanValue("accessKeyMode");
		mForceAccessKeyState = GuiConfiguration.getBooleanValue("accessKeyForce");
		mHotKeyHandling = GuiConfiguration.getBooleanValue("hotKeyMode");
		mAccessKeyManager.setActive(mAccessKeyHandling, mForceAccessKeyState);
		mHotKeyManager.setActive(mHotKeyHandling, false);
	}

	public AccessKeyManager getAccessKeyManager()
	{
		return mAccessKeyManager;
	}

	public AccessKeyManager getHotKeyManager()
	{
		return mHotKeyManager;
	}

	public boolean isAccessKeyManagerActive()
	{
		return mAccessKeyManager.isActive();
	}

	public boolean isAccessKeyHandlingEnabled()
	{
		return mAccessKeyHandling;
	}

	public boolean isForceAccessKeyState()
	{
		return mForceAccessKeyState;
	}

	public boolean isHotKeyHandlingEnabled()
	{
		return mHotKeyHandling;
	}
}
