package com.sap.platin.wdp.util;

import com.sap.plaf.common.SAPChangeableI;
import com.sap.platin.trace.T;
import com.sap.platin.wdp.api.Core.Visibility;
import com.sap.platin.wdp.api.Standard.CellHAlign;
import com.sap.platin.wdp.api.Standard.CellVAlign;
import com.sap.platin.wdp.awt.WdpCollapsibleI;
import com.sap.platin.wdp.awt.WdpEnabledI;
import com.sap.platin.wdp.control.Core.UIElementViewI;

import java.awt.Component;
import java.awt.Container;

/**
 * Helpers that keep Swing enabled and visible state in line with WDP state, and that compute cell
 * alignment offsets.
 */
public class WdpUtilities {
	public static void setSwingEnableState(Component component,
			boolean newState, boolean oldWdpState, boolean hasChangeableI) {
		if (!hasChangeableI) {
			setSwingEnableState(component, newState, oldWdpState);
		} else {
			setChangeableAndSwingEnabledState(component, newState, oldWdpState);
		}
	}

	private static void setChangeableAndSwingEnabledState(Component component,
			boolean newState, boolean oldWdpState) {
		// Disabling a SAPChangeableI only clears its changeable flag and leaves Swing enabled.
		// Enabling sets Swing first, then changeable.
		if (!(component instanceof SAPChangeableI)) {
			setSwingEnableState(component, newState, oldWdpState);
		} else if (newState) {
			setSwingEnableState(component, newState, oldWdpState);
			((SAPChangeableI) component).setChangeable(newState);
		} else {
			((SAPChangeableI) component).setChangeable(newState);
		}
	}

	public static void setSwingEnableState(Component component,
			boolean newState, boolean oldWdpState) {
		if (WdpUtilities.shouldSetSwingEnableState(component, newState,
				oldWdpState)) {
			component.setEnabled(newState);
		}
	}

	public static int getXAlignment(int start,
			int availableWidth, int alignedWidth, CellHAlign hAlignment,
			boolean ltr) {
		int x = start;
		// CellHAlign int values
		switch (hAlignment.intValue()) {
		case 0:
			// With start 10, availableWidth 100 and alignedWidth 40, centring gives 10 + 30 = 40
			// and right alignment gives 70. Content wider than the space puts x left of start.
			x += (availableWidth - alignedWidth) / 2;
			break;
		case 4:
		case 7:
			x += availableWidth - alignedWidth;
			break;
		// Values 6 and 8 align right in one text direction only (6 left-to-right, 8
		// right-to-left); otherwise x stays at start.
		case 6:
			if (ltr) {
				x += (availableWidth - alignedWidth);
			}
			break;
		case 8:
			if (!ltr) {
				x += (availableWidth - alignedWidth);
			}
			break;
		default:
			break;
		} // end switch
		return x;
	}

	public static int getYAlignment(int start,
			int availableHeight, int alignedHeight, CellVAlign vAlignment) {
		int y = start;
		// CellVAlign int values
		switch (vAlignment.intValue()) {
		// Value 2 centres and 3 aligns to the bottom. Any other value keeps y at start.
		case 2:
			y += (availableHeight - alignedHeight) / 2;
			break;
		case 3:
			y += availableHeight - alignedHeight;
			break;
		default:
			break;
		}
		return y;
	}

	/*
	 * Get the enable flag from the underlying Swing component. If the flag was
	 * explicitly set, just reset it to the same value. If, however, it wasn't
	 * changed and inherited the value from one of the parents, just leave it.
	 */
	private static boolean shouldSetSwingEnableState(Component component,
			boolean newState, boolean oldWdpState) {
		boolean swingEnabled = component.isEnabled();
		// The flag already has the new value, so setting it again is harmless.
		if (newState == swingEnabled) {
			return true;
		}
		// The Swing flag differs from the old WDP state, so it did not come from WDP (for example,
		// it was inherited). Leave it.
		if (swingEnabled != oldWdpState) {
			return false;
		}
		// Disabling is always applied.
		if (!newState) {
			return true;
		}
		// Here we have the sopecial case where the flag was
		// inherited from the parent and was false:
		// If now the parent's flag is everywhere true set
		// the Swing's flag to true.
		for (Container parent = component.getParent(); parent != null; parent = parent
				.getParent()) {
			// Only WdpEnabledI ancestors count, and any disabled one keeps the component disabled.
			if (parent instanceof WdpEnabledI) {
				WdpEnabledI wdpParent = (WdpEnabledI) parent;
				if (!wdpParent.isWdpEnabled()) {
					return false;
				}
			}
		}
		return true;
	}

	public static boolean isVisibleWDState(Component c, boolean swingVisible) {
		boolean isVisible = swingVisible;
		if (isVisible && c instanceof UIElementViewI) {
			// take from visible property
			Visibility v = ((UIElementViewI) c).getWdpVisible();
			// A null Visibility counts as visible. Any value other than VISIBLE or ALWAYS hides
			// the component.
			if (v != null && !Visibility.VISIBLE.equals(v)
					&& !Visibility.ALWAYS.equals(v)) {
				isVisible = false;
			}
		}
		if (isVisible && c instanceof WdpCollapsibleI) {
			boolean collapsible = ((WdpCollapsibleI) c).isCollapsible();
			// A collapsible component is reported as not visible.
			if (collapsible) {
				isVisible = false;
			}
		}

		return isVisible;
	}

	public static boolean isVisibleWDState(Object c) {
		boolean isVisible = false;
		// Null or non-Component objects are reported as not visible.
		if (c != null && c instanceof Component) {
			Component comp = (Component) c;
			isVisible = WdpUtilities.isVisibleWDState(comp, comp.isVisible());
		}
		return isVisible;
	}

	public static boolean isComponentTakesSpace(Component comp) {
		boolean retval = true;
		if (comp != null && comp instanceof UIElementViewI) {
			UIElementViewI uiElement = (UIElementViewI) comp;
			if (uiElement.getWdpVisible() != null) {

				// Visibility int values
				switch (uiElement.getWdpVisible().intValue()) {

				// Values 1 and 3 take no layout space. Unknown or null visibility, and components
				// that are not UIElementViewI, do take space.
				case 0:
				case 2:
				case 4:
					break;
				case 1:
				case 3:
					retval = false;
					break;
				default:
					T
							.raceError("WdpFlowLayout.needsSpace(() unknown visibility mode: "
									+ uiElement.getWdpVisible().intValue());
				}
			} else {
				T
						.raceError("WdpFlowLayout.needsSpace() visibility flag is null.");
			}
		}
		return retval;
	}

	/**
	 * File Separators are different on various platforms. This method should
	 * replace all line feeed / carridge return characters with the platform
	 * independent "\r" (CR = carriage return)
	 * 
	 * @param orgText
	 *            original string to be corrected
	 * @return corrected string
	 */
	public static String changeLFtoCR(String orgText) {
		String retStr = orgText;
		// when CR+LF (carridge return & line feed) is found

		if (orgText.contains("\r\n")) {
			// If any CRLF is present, only CRLF pairs are replaced and lone LFs remain:
			// "a\r\nb\nc" gives "a\rb\nc". orgText must not be null.
			retStr = orgText.replaceAll("\r\n", "\r");
		} else {
			// if only LF is found replace it by CR
			if (orgText.contains("\n")) {
				retStr = orgText.replaceAll("\n", "\r");
			}
		}

		return retStr;
	}

	/**
	 * File Separators are different on various platforms. This method should
	 * replace all carrigde return, line feed with the platform independent "\n"
	 * (LF = line feed)
	 * 
	 * @param orgText
	 *            original string to be corrected
	 * @return corrected string
	 */
	public static String changeCRtoLF(String orgText) {
		String retStr = orgText;
		// when CR+LF (carridge return & line feed) is found
		if (orgText.contains("\r\n")) {
			// As in changeLFtoCR, a CRLF anywhere means lone CRs are kept: "a\r\nb\rc" gives
			// "a\nb\rc".
			retStr = orgText.replaceAll("\r\n", "\n");
		} else {
			// if CR is found replace it line feed
			if (orgText.contains("\r")) {
				retStr = orgText.replaceAll("\r", "\n");
			}
		}

		return retStr;
	}

}
