package com.briviVex.beans.chtchart;

import com.briviVex.graphics.ICLabel;
import com.briviVex.io.ICRecordInputStream;
import com.briviVex.io.ICRecordOutputStream;
import java.awt.Component;

public class CHTPointer {

	public ICLabel label;
	public int size;
	public int style;
	public Object styleAutomatic;

	public CHTPointer() {
	}

	public CHTPointer(ICShapeChart p0) {
	}

	public void read(ICRecordInputStream p0) {
	}

	public void setComponent(Component p0) {
	}

	public void write(ICRecordOutputStream p0) {
	}
}
