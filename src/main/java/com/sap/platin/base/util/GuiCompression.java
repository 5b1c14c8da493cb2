/*
 * Converts byte arrays to and from GZIP-compressed data and Base64 text. Each public method wraps
 * its input in a ByteArrayInputStream and collects output in a ByteArrayOutputStream. It then
 * hands both to a private stream method that stacks buffered, data and codec wrappers. Every
 * stream method pumps bytes through transferData in 1024-byte chunks and closes its wrappers
 * afterwards, which flushes buffered bytes into the output array before toByteArray is read.
 */
package com.sap.platin.base.util;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

public class GuiCompression {

  public static final String __PerforceId = "$Id: //javagui/740_REL/src/java_base/com/sap/platin/base/util/GuiCompression.java#1 $";

  /**
   * Compresses a byte array.
   *
   * @param data byte[] to compress.
   * @return byte[] compressed array.
   * @throws IOException
   */
  public static byte[] compress(byte[] data) throws IOException {
    // An empty array comes back as the same instance with no GZIP header, so compressing or
    // uncompressing zero bytes both yield zero bytes.
    if (data.length == 0) {
      return data;
    }
    ByteArrayInputStream in = new ByteArrayInputStream(data);
    // 1024 is only the starting capacity; the array grows as compressed bytes arrive.
    ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
    compressStream(in, out);
    // Read only after compressStream has closed the GZIP stream, which writes its trailer; closing
    // a ByteArrayOutputStream keeps its contents readable.
    byte[] result = out.toByteArray();
    return result;
  }

  /**
   * Uncompresses a byte array.
   *
   * @param data byte[] to uncompress.
   * @return byte[] uncompressed array.
   * @throws IOException
   */
  public static byte[] uncompress(byte[] data) throws IOException {
    if (data.length == 0) {
      return data;
    }
    ByteArrayInputStream in = new ByteArrayInputStream(data);
    ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
    // Input that does not start with a GZIP header makes the GZIPInputStream constructor throw an
    // IOException, which reaches the caller.
    uncompressStream(in, out);
    byte[] result = out.toByteArray();
    return result;
  }

  /**
   * Base64 encode byte array.
   *
   * @param data data to encode.
   * @return String encoded data.
   * @throws IOException
   */
  public static String base64(byte[] data) throws IOException {
    ByteArrayInputStream in = new ByteArrayInputStream(data);
    ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
    base64Stream(in, out);
    // Bytes become a String using the platform default charset; unBase64 turns the string back
    // into bytes with that same default.
    String result = new String(out.toByteArray());
    return result;
  }

  /**
   * Base64 decode a string.
   *
   * @param data data to decode.
   * @return byte[] decoded data.
   * @throws IOException
   */
  public static byte[] unBase64(String data) throws IOException {
    ByteArrayInputStream in = new ByteArrayInputStream(data.getBytes());
    ByteArrayOutputStream out = new ByteArrayOutputStream(1024);
    unBase64Stream(in, out);
    byte[] result = out.toByteArray();
    return result;
  }

  /*
   *  P R I V A T E   M E T H O D S
   */

  private static void compressStream(InputStream in, OutputStream out)
      throws IOException {
    BufferedInputStream plainIn = new BufferedInputStream(
        new DataInputStream(in));
    BufferedOutputStream zipOut = new BufferedOutputStream(
        new GZIPOutputStream(new DataOutputStream(out)));
    // transferData does not close anything, so the closes below are required: closing zipOut
    // flushes the buffer into the GZIP stream and finishes it, and without that the result would
    // lack its final block and trailer.
    transferData(plainIn, zipOut);
    plainIn.close();
    zipOut.close();
  }

  private static void uncompressStream(InputStream in, OutputStream out)
      throws IOException {
    BufferedInputStream zipIn = new BufferedInputStream(new GZIPInputStream(
        new DataInputStream(in)));
    BufferedOutputStream plainOut = new BufferedOutputStream(
        new DataOutputStream(out));
    transferData(zipIn, plainOut);
    zipIn.close();
    plainOut.close();
  }

  private static void base64Stream(InputStream in, OutputStream out)
      throws IOException {
    BufferedInputStream plainIn = new BufferedInputStream(
        new DataInputStream(in));
    BufferedOutputStream base64Out = new BufferedOutputStream(
        new Base64OutputStream(new DataOutputStream(out)));
    transferData(plainIn, base64Out);
    plainIn.close();
    base64Out.close();
  }

  private static void unBase64Stream(InputStream in, OutputStream out)
      throws IOException {
    BufferedInputStream base64In = new BufferedInputStream(
        new Base64InputStream(new DataInputStream(in)));
    BufferedOutputStream plainOut = new BufferedOutputStream(
        new DataOutputStream(out));
    transferData(base64In, plainOut);
    base64In.close();
    plainOut.close();
  }

  /**
   * Copies until read returns -1 at end of input; with a non-empty buffer read never returns 0.
   * For example, 2500 input bytes go out as writes of 1024, 1024 and 452.
   */
  private static void transferData(BufferedInputStream in,
      BufferedOutputStream out) throws IOException {
    final int bufferSize = 1024;
    int numBytes;
    byte[] buffer = new byte[bufferSize];
    numBytes = in.read(buffer, 0, bufferSize);
    while (numBytes > 0) {
      out.write(buffer, 0, numBytes);
      numBytes = in.read(buffer, 0, bufferSize);
    }
  }

}
