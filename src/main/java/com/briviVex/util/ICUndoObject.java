package com.briviVex.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Undo step for an ICUndoable object: its state is saved when the step is made and written back
 * by restore.
 */
public class ICUndoObject extends ICUndoItem {

	private final ICUndoable object;
	private final byte[] state;

	public ICUndoObject(ICUndoable object, String name) {
		super(name);
		this.object = object;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try {
			ObjectOutputStream out = new ObjectOutputStream(bytes);
			object.storeUndo(out);
			out.close();
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		state = bytes.toByteArray();
	}

	public void restore() {
		try {
			object.restoreUndo(new ObjectInputStream(new ByteArrayInputStream(state)));
		} catch (IOException | ClassNotFoundException e) {
			throw new IllegalStateException(e);
		}
		if (component != null)
			component.repaint();
	}
}
