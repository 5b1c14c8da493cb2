package com.briviVex.util;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * An object whose state can be saved and brought back for undo.
 */
public interface ICUndoable {

	void storeUndo(ObjectOutputStream stream) throws IOException;

	void restoreUndo(ObjectInputStream stream) throws ClassNotFoundException, IOException;
}
