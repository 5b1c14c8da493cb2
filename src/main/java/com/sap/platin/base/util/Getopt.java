package com.sap.platin.base.util;

/**
 * Parser of command line options in the manner of getopt(3): an option string lists the
 * option letters; a letter followed by ':' takes an argument (attached, as in "-ofoo", or as
 * the next argument). Parsing stops at the first argument that is no option or at "--".
 */
public class Getopt {

  private final String[] mArgs;
  private final String mOptString;
  private boolean mOptErr = true;
  private int mOptInd = 0;
  private int mCharInd = 0;
  private String mOptArg;
  private int mNext = -2;

  public Getopt(String[] args, String optString) {
    mArgs = args == null ? new String[0] : args;
    mOptString = optString;
  }

  /**
   * @param print true to print a message for an unknown option or a missing argument
   */
  public void opterr(boolean print) {
    mOptErr = print;
  }

  /**
   * @return true if another option follows
   */
  public boolean hasMoreOptions() {
    if (mNext == -2) {
      mNext = parse();
    }
    return mNext != -1;
  }

  /**
   * @return the next option letter, '?' for an unknown option or a missing argument, -1 at
   *         the end of the options
   */
  public int nextOption() {
    if (mNext == -2) {
      mNext = parse();
    }
    int option = mNext;
    mNext = -2;
    return option;
  }

  /**
   * @return the argument of the last option
   */
  public String optarg() {
    return mOptArg;
  }

  /**
   * @return the index of the first argument that is no option
   */
  public int optind() {
    return mOptInd;
  }

  private int parse() {
    mOptArg = null;
    if (mCharInd == 0) {
      if (mOptInd >= mArgs.length) {
        return -1;
      }
      String arg = mArgs[mOptInd];
      if (arg.equals("--")) {
        mOptInd++;
        return -1;
      }
      if (!arg.startsWith("-") || arg.length() == 1) {
        return -1;
      }
      mCharInd = 1;
    }
    String arg = mArgs[mOptInd];
    char c = arg.charAt(mCharInd++);
    int pos = mOptString.indexOf(c);
    boolean lastInArg = mCharInd >= arg.length();
    if (pos < 0 || c == ':') {
      if (mOptErr) {
        System.err.println("illegal option -- " + c);
      }
      if (lastInArg) {
        mOptInd++;
        mCharInd = 0;
      }
      return '?';
    }
    if (pos + 1 < mOptString.length() && mOptString.charAt(pos + 1) == ':') {
      if (!lastInArg) {
        mOptArg = arg.substring(mCharInd);
        mOptInd++;
      } else if (mOptInd + 1 < mArgs.length) {
        mOptArg = mArgs[mOptInd + 1];
        mOptInd += 2;
      } else {
        if (mOptErr) {
          System.err.println("option requires an argument -- " + c);
        }
        mOptInd++;
        mCharInd = 0;
        return '?';
      }
      mCharInd = 0;
    } else if (lastInArg) {
      mOptInd++;
      mCharInd = 0;
    }
    return c;
  }
}
