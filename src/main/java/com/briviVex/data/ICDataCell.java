package com.briviVex.data;

import com.briviVex.util.ICUndoable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Class defining a single cell of a data table.<br>
 * This class stores a data element which can be represented in a data table.
 * It can be a string or a double or an error code.
 */
public class ICDataCell
    implements ICUndoable
{

  /** A constant defining an empty cell */
  public static final int EMPTY = 0;

  /** A constant defining a cell containing an error */
  public static final int ERROR = 1;

  /** A constant defining a cell with a double value */
  public static final int DOUBLE = 2;

  /** A constant defining a cell with a string */
  public static final int STRING = 3;

  /**
   * Both value fields are kept whatever the mode is. For example, a cell switched from DOUBLE to
   * STRING still holds its old double. set(int, ...) and setMode store any int as the mode without
   * a range check.
   */
  protected int cellMode = EMPTY;
  protected double valueDouble = 0.0;
  protected String valueString = "";

  /**
   * Constructs a new ICDataCell object.
   */
  public ICDataCell() {
  }

  /**
   * Constructs a new ICDataCell object.
   *
   * @param valueDouble the double value for this data cell
   */
  public ICDataCell(double valueDouble) {
    // Only the double and the mode are set; valueString keeps "".
    cellMode     = DOUBLE;
    this.valueDouble = valueDouble;
  }

  /**
   * Constructs a new ICDataCell object.
   *
   * @param  valueString the String value for this ICDataCell object
   */
  public ICDataCell(String valueString) {
    cellMode      = STRING;
    this.valueString = valueString;
  }

  /**
   * Constructs a new ICDataCell object.
   *
   * @param  cellMode the storage mode for the value
   * @param  valueDouble the double value for this data cell
   */
  public ICDataCell(int cellMode, double valueDouble) {
    set(cellMode, valueDouble);
  }

  /**
   * Constructs a new ICDataCell object.
   *
   * @param  cellMode the storage mode for the value
   * @param  valueString the String value for this data cell
   */
  public ICDataCell(int cellMode, String valueString) {
    set(cellMode, valueString);
  }

  /**
   * Constructs a new ICDataCell object from another.
   *
   * @param  cell the other ICDataCell object
   */
  public ICDataCell(ICDataCell cell) {
    set(cell);
  }

  /**
   * Sets the double value for this data cell.<br>
   * The type of the stored data cell will be set to DOUBLE.
   *
   * @param valueDouble the double value for this data cell
   */
  public void set(double valueDouble) {
    cellMode     = DOUBLE;
    this.valueDouble = valueDouble;
  }

  /**
   * Sets the string value for this data cell.<br>
   * The type of the stored data cell will be set to STRING.
   *
   * @param  valueString the String value for this data cell
   */
  public void set(String valueString) {
    cellMode      = STRING;
    this.valueString = valueString;
  }

  /**
   * Sets the value for this data cell.
   *
   * @param  cellMode the storage mode for the value
   * @param  valueDouble the double value for this data cell
   */
  public void set(int cellMode, double valueDouble) {
    // The mode is taken as given. With STRING the double is stored, but getString then reads
    // valueString instead.
    this.cellMode     = cellMode;
    this.valueDouble = valueDouble;
  }

  /**
   * Sets the value for this data cell.
   *
   * @param  cellMode the storage mode for the value
   * @param  valueString the String value for this data cell
   */
  public void set(int cellMode, String valueString) {
    this.cellMode      = cellMode;
    this.valueString = valueString;
  }

  /**
   * Sets the value for this data cell.
   *
   * @param  cellMode the storage mode for the value
   * @param  value the double or string value for this data cell
   */
  public void set(int cellMode, Object value) {
    this.cellMode = cellMode;

    // For EMPTY and ERROR the value is ignored and both stored values stay as they were.
    if (this.cellMode != EMPTY && this.cellMode != ERROR) {

      // A value that is neither a Double nor a String, null included, changes only the mode.
      if (value instanceof Double) {
        valueDouble = ((Double) value).doubleValue();
      } else if (value instanceof String) {
        valueString = (String) value;
      }

    }

  }

  /**
   * Sets the value for this data cell.
   *
   * @param  cell the other ICDataCell object
   */
  public void set(ICDataCell cell) {
    switch (cell.getMode()) {

      case DOUBLE:

        // Only the field matching the other cell's mode is copied. The other value field keeps
        // what this cell held before.
        cellMode     = DOUBLE;
        valueDouble = cell.getDouble();

        break;

      case STRING:

        cellMode      = STRING;
        valueString = cell.getString();

        break;

      default:

        cellMode    = cell.getMode();
        valueDouble = 0.;
        valueString = "";

        break;

    }

  }

  /**
   * Returns the storage mode, EMPTY, ERROR, DOUBLE or STRING for this data cell.
   *
   * @return the storage mode for this data cell
   */
  public int getMode() {
    return cellMode;
  }

  /**
   * Sets the storage mode, EMPTY, ERROR, DOUBLE or STRING for this data cell.<br>
   * The stored values will be set to "" and 0, if the old storage mode was
   * ERROR or the new one is EMPTY.
   *
   * @param  cellMode the storage mode for this data cell
   */
  public void setMode(int cellMode) {
    // Values are cleared only when leaving ERROR or entering EMPTY. Going from STRING to DOUBLE
    // keeps the old double and does not parse the string.
    if (this.cellMode == ERROR || cellMode == EMPTY) {
      valueString = "";
      valueDouble = 0.;
    }

    this.cellMode = cellMode;
  }

  /**
   * Returns the string value for this data cell.
   *
   * @return    the String value for this ICDataCell object
   */
  public String getString() {
    // A DOUBLE cell uses Java's double formatting, so 2 gives "2.0" and 1e7 gives "1.0E7". EMPTY
    // and ERROR give "".
    if (cellMode == STRING)
      return valueString;
    else if (cellMode == DOUBLE)
      return "" + valueDouble;
    else
      return "";
  }

  /**
   * Sets the string value for this data cell.
   *
   * @param  valueString the String value for this ICDataCell object
   */
  public void setString(String valueString) {
    // Ignored unless the cell is already STRING; set(String) switches the mode and setStringExt
    // writes regardless of mode.
    if (cellMode == STRING)
      this.valueString = valueString;
  }

  /**
   * Returns the string value for this data cell.
   * It will be returned, regardless of the stored mode.
   *
   * @return    the String value for this ICDataCell object
   */
  public String getStringExt() {
    return valueString;
  }

  /**
   * Sets the string value for this data cell.
   * It will be set, regardless of the stored mode.
   *
   * @param  valueString the String value for this ICDataCell object
   */
  public void setStringExt(String valueString) {
    this.valueString = valueString;
  }

  /**
   * Returns the double value for this data cell.
   *
   * @return    the double value for this ICDataCell object
   */
  public double getDouble() {
    if (cellMode == DOUBLE)
      return valueDouble;
    else if (cellMode == STRING) {
      double value;
      try {
        // The text is trimmed before parsing, so " 3.5 " gives 3.5, while "abc" or "" fall back to
        // 0.0.
        value = Double.valueOf(valueString).doubleValue();
      } catch (NumberFormatException e) {value = 0.0;}
      return value;
    }
    else
      return 0.;
  }

  /**
   * Sets the double value for this data cell.
   *
   * @param  valueDouble the double value for this ICDataCell object
   */
  public void setDouble(double valueDouble) {
    // Ignored unless the cell is already DOUBLE; set(double) switches the mode and setDoubleExt
    // writes regardless of mode.
    if (cellMode == DOUBLE)
      this.valueDouble = valueDouble;
  }

  /**
   * Returns the double value for this data cell.
   * It will be returned, regardless of the stored mode.
   *
   * @return    the double value for this ICDataCell object
   */
  public double getDoubleExt() {
    return valueDouble;
  }

  /**
   * Sets the double value for this data cell.
   * It will be set, regardless of the stored mode.
   *
   * @param  valueDouble the double value for this ICDataCell object
   */
  public void setDoubleExt(double valueDouble) {
    this.valueDouble = valueDouble;
  }

  /**
   * Stores the current state of the object <b>in an undo routine</b> on a stream.
   * To undo the changes that the object performs, call the restoreUndo() routine.
   *
   * @param  stream the stream on which the data is stored.
   * @exception IOException if a problem with the stream occurs.
   */
  public void storeUndo(ObjectOutputStream stream) throws IOException {

    // The write order int, double, object must match the read order in restoreUndo exactly.
    stream.writeInt(cellMode);
    stream.writeDouble(valueDouble);
    stream.writeObject(valueString);

  }

  /**
   * Restores the state of the object <b>in an undo routine</b> from a stream.
   *
   * @param  stream the stream from which the data is restored.
   * @exception IOException if a problem with the stream occurs.
   * @exception ClassNotFoundException if the restored object is from the wrong class.
   */
  public void restoreUndo(ObjectInputStream stream) throws ClassNotFoundException, IOException {

    // Reads in the same order storeUndo writes. A different order would shift every field.
    cellMode     = stream.readInt();
    valueDouble = stream.readDouble();
    valueString = (String) stream.readObject();

  }

}
