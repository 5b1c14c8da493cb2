package com.briviVex.beans.chtchart;

import com.briviVex.text.format.ICTextFormat;
import java.text.ParseException;
import javax.swing.JPanel;

public class PNLFormatUserTableColumnOptions extends JPanel {

	public boolean changedAlign;

	public PNLFormatUserTableColumnOptions() {
	}

	public PNLFormatUserTableColumnOptions(ICShapeChart p0) {
	}

	public ICTextFormat get(CHTUserTableColumn p0) throws ParseException {
		return null;
	}

	public void set(CHTUserTableColumn p0) {
	}
}
