package com.sap.platin.base.history;

/**
 * Holder of the result of a keyring access.
 */
public class HistoryCodec {

  /** Outcome of a keyring access. */
  public enum KeyringAccessResults { KeyringDataValid, KeyNotFound, KeyringNotAccessible }

  /**
   * The outcome of a keyring access and, if valid, the secret.
   */
  public static class KeyringData {
    private final KeyringAccessResults mResult;
    private final char[] mData;

    public KeyringData(KeyringAccessResults result, char[] data) {
      mResult = result;
      mData = data;
    }

    public KeyringAccessResults getResult() {
      return mResult;
    }

    public char[] getData() {
      return mData;
    }
  }
}
