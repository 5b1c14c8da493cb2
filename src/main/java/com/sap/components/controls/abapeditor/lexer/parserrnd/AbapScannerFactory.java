package com.sap.components.controls.abapeditor.lexer.parserrnd;

import com.sap.rnd.rndrt.IByteCode;
import com.sap.rnd.rndrt.Scanner;

/**
 * Creates the scanners for ABAP source from the parser byte code.
 */
public class AbapScannerFactory {
	private static final AbapScannerFactory kInstance = new AbapScannerFactory();

	private AbapScannerFactory() {
	}

	public static AbapScannerFactory getInstance() {
		return kInstance;
	}

	public Scanner createScanner(IByteCode byteCode) {
		return new Scanner(byteCode);
	}
}
