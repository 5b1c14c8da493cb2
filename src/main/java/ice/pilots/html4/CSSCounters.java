/*
 * Keeps named counter values as a stack held in two parallel arrays, name and value at the same
 * index, which double in size when full. Each method takes a Vector of alternating String names
 * and Integer amounts. resetCounters pushes entries on top and removeCounters later pops the same
 * number; incCounters and updateCounters change the newest entry with a name or insert one at the
 * bottom, and getCounterValue formats the newest value or all values of a name.
 */
package ice.pilots.html4;

import java.util.Vector;

class CSSCounters
{
  /**
   * Number of live entries; slots at or past it are stale and get overwritten.
   */
  private int count = 0;
  private int capacity = 8;
  private int []values = new int[capacity];
  private String []names = new String[capacity];

  CSSCounters()
  {
  }


  void clear()
  {
    count = 0;
  }

  /**
   * Each pair is pushed even if the name already exists, so the newest entry is the one later
   * searches from the top find first.
   */
  void resetCounters(Vector v)
  {
    for (int i = 0; i < v.size(); i += 2) {
      String name = (String) v.elementAt(i);
      Integer value = (Integer) v.elementAt(i + 1);

      if (count == capacity) grow();
      names[count] = name;
      values[count] = value.intValue();
      count++;
    }
  }


  /**
   * Only lowers count, so it assumes the entries that resetCounters pushed for the same Vector are
   * still on top: 6 elements (3 pairs) pop 3 entries.
   */
  void removeCounters(Vector v)
  {
    count -= v.size() >> 1;
  }


  void incCounters(Vector v)
  {
  __next_counter:
    for (int i = 0; i < v.size(); i += 2) {
      String name = (String) v.elementAt(i);
      Integer value = (Integer) v.elementAt(i + 1);

      // Searching from the top changes the newest entry of that name.
      for (int j = count - 1; j >= 0; j--) {
        if (names[j].equals(name)) {
          values[j] += value.intValue();
          continue __next_counter;
        }
      }

      if (count == capacity) grow();

      // An unknown name goes in at index 0 by shifting every entry up one, e.g. [a, b] plus c
      // gives [c, a, b], keeping the top entries in place for removeCounters.
      System.arraycopy(names, 0, names, 1, count);
      System.arraycopy(values, 0, values, 1, count);
      count++;

      names[0] = name;
      values[0] = value.intValue();
    }
  }


  /**
   * Same search and insertion as incCounters, but a found entry gets the new value instead of
   * having it added.
   */
  void updateCounters(Vector v)
  {
  __next_counter:
    for (int i = 0; i < v.size(); i += 2) {
      String name = (String) v.elementAt(i);
      Integer value = (Integer) v.elementAt(i + 1);

      for (int j = count - 1; j >= 0; j--) {
        if (names[j].equals(name)) {
          values[j] = value.intValue();
          continue __next_counter;
        }
      }

      if (count == capacity) grow();

      System.arraycopy(names, 0, names, 1, count);
      System.arraycopy(values, 0, values, 1, count);
      count++;

      names[0] = name;
      values[0] = value.intValue();
    }
  }


  /**
   * With multi false the top entry of the name is formatted; with multi true every entry is joined
   * from index 0 upward, e.g. values 1 and 3 with "." give "1.3". An unknown name gives "".
   */
  String getCounterValue(String name, boolean multi, String listSeparator,
                         int listStyleType)
  {
    String value = "";

    if (multi) {
      boolean found = false;
      for (int i = 0; i < count; i++) {
        if (names[i].equals(name)) {
          if (found) value = value + listSeparator;
          value = value + formatValue(values[i], listStyleType);
          found = true;
        }
      }
    }
    else {
      for (int i = count - 1; i >= 0; i--) {
        if (names[i].equals(name)) {
          value = formatValue(values[i], listStyleType);
          break;
        }
      }
    }
    return value;
  }


  private String formatValue(int value, int listStyleType)
  {
    String str;

    // listStyleType is a character code: 'i' or 'j' give lower-case letters, 'k' or 'l' upper-case
    // letters, 'f' and 'g' roman numerals, anything else decimal.
    switch (listStyleType) {
    case 'i':
    case 'j':
      str = toLowerAlpha(value);
      break;
    case 'k':
    case 'l':
      str = toUpperAlpha(value);
      break;
    case 'f':
      // A value of zero or below falls from 'f' into 'g', fails the same test there and ends at
      // the decimal default.
      if (value > 0) {
        str = toRomanLower(value);
        break;
      }
    case 'g':
      if (value > 0) {
        str = toRomanUpper(value);
        break;
      }
    default:
      str = String.valueOf(value);
      break;
    }
    return str;
  }


  private String toLowerAlpha(int value)
  {
    return toAlpha(value, 'a', 'z');
  }


  private String toUpperAlpha(int value)
  {
    return toAlpha(value, 'A', 'Z');
  }


  /**
   * Numbering without a zero digit: subtracting 1 before each step makes 1 give a, 26 give z and
   * 28 give ab (28 leaves remainder 1, then 1 leaves 0). Zero gives "@" and a negative value gets
   * "-" before the letters of its magnitude.
   */
  private String toAlpha(int value, int minChar, int maxChar)
  {
    int div, rem, num;
    char c;
    String number = "";

    if (value == 0) return "@";

    num = value;
    if (num < 0) num = -num;
    div = maxChar - minChar + 1;
    while (num > 0) {
      rem = (num - 1) % div;
      num = (num - 1) / div;
      c = (char)(minChar + rem);
      number = c + number;
    }

    if (value < 0) number = "-" + number;
    return number;
  }


  /**
   * Converts the units, tens, hundreds and thousands digits in that order and prepends each, e.g.
   * 1994 becomes "m" + "cm" + "xc" + "iv"; digits above the thousands are never read.
   */
  private String toRomanLower(int value)
  {
    String numChars;

    numChars = digitToRoman(value % 10, "i", "v", "x"); value /= 10;
    numChars = digitToRoman(value % 10, "x", "l", "c") + numChars; value /= 10;
    numChars = digitToRoman(value % 10, "c", "d", "m") + numChars; value /= 10;
    numChars = digitToRoman(value % 10, "m", "h", " ") + numChars; value /= 10;
    return numChars;
  }


  private String toRomanUpper(int value)
  {
    String numChars;

    numChars = digitToRoman(value % 10, "I", "V", "X"); value /= 10;
    numChars = digitToRoman(value % 10, "X", "L", "C") + numChars; value /= 10;
    numChars = digitToRoman(value % 10, "C", "D", "M") + numChars; value /= 10;
    numChars = digitToRoman(value % 10, "M", "H", " ") + numChars; value /= 10;
    return numChars;
  }


  /**
   * Only 4 and 9 use the subtractive form; 0 or any other value gives "".
   */
  private String digitToRoman(int value, String one, String five, String ten)
  {
    switch (value) {
    case 9:
      return one + ten;
    case 8:
      return five + one + one + one;
    case 7:
      return five + one + one;
    case 6:
      return five + one;
    case 5:
      return five;
    case 4:
      return one + five;
    case 3:
      return one + one + one;
    case 2:
      return one + one;
    case 1:
      return one;
    default:
      return "";
    }
  }


  /**
   * Both arrays grow together so names and values stay the same length and aligned by index.
   */
  private final void grow()
  {
    capacity *= 2;
    String []newNames = new String[capacity];
    int []newValues = new int[capacity];
    System.arraycopy(names, 0, newNames, 0, count);
    System.arraycopy(values, 0, newValues, 0, count);
    names = newNames;
    values = newValues;
  }
}
