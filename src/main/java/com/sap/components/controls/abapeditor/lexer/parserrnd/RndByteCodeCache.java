package com.sap.components.controls.abapeditor.lexer.parserrnd;

import com.sap.platin.base.util.GuiStringConverter;
import com.sap.platin.r3.dataprovider.GuiRowSetInputStream;
import com.sap.platin.trace.T;
import com.sap.rnd.rndrt.ByteCodeFactory;
import com.sap.rnd.rndrt.IByteCode;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Singleton for loading the RnD ByteCode of ABAP. One instance per release and
 * patch level is maintained. If ByteCode is not used anymore it is removed
 * during the next call of getByteCode() after garbage collection.
 */
public class RndByteCodeCache {

  /**
   * Keyed by release plus patch level, e.g. "740pl5". Values are weak so the byte code can be
   * collected once no caller holds it; cleanupImpl then drops the stale entry.
   */
  private static Map<String, WeakReference<IByteCode>> mByteCodeByRelease = new ConcurrentHashMap<>();

  /**
   * The enum holder creates the single instance lazily and thread-safely on the first getByteCode
   * call.
   */
  private enum RndByteCodeCacheInstance {
    INSTANCE;
    RndByteCodeCache mInstance = new RndByteCodeCache();

    RndByteCodeCache get() {
      return mInstance;
    }
  }

  private RndByteCodeCache() {
  }

  /**
   * Get the ByteCode data with a release string (with patch level) and ByteCode.
   * 
   * @param stream
   *          the InputStream used for reading the ByteCode from. If null, ByteCode from default
   *          classpath is used.
   * @return The released string (with patch level) and the IByteCode in an object. If the ByteCode of
   *         one release was not yet created it is built in this method.
   */
  public static ByteCodeData getByteCode(InputStream stream) {
    return RndByteCodeCacheInstance.INSTANCE.get().getByteCodeImpl(stream);
  }

  private ByteCodeData getByteCodeImpl(InputStream _stream) {

    ByteCodeData retVal = null;
    final int bufferLength = 4096;
    final int headerLen = 50;
    String release = null;
    IByteCode byteCode = null;

    // Use RND default as fallback if no stream is given
    InputStream stream;
    if (_stream == null) {
      ClassLoader cl = getClass().getClassLoader();
      if(cl == null)
          cl = ClassLoader.getSystemClassLoader();
      stream = cl.getResourceAsStream("com/sap/components/controls/abapeditor/resources/abap.info");
    } else {
      stream = _stream;
    }

    // Any stream other than GuiRowSetInputStream is wrapped so mark/reset below can rewind it. The
    // stream is closed on exit, including one passed in by the caller.
    try (InputStream streamBufStream =  stream instanceof GuiRowSetInputStream ? stream :  new BufferedInputStream(stream, 
            bufferLength)) {

      // Read the first bytes of the byte code for identifying release and
      // patch level
      byte[] header = new byte[headerLen];
      // The mark limit of 4096 covers the 50-byte header, so reset returns to byte 0 and
      // readByteCode sees the whole stream.
      streamBufStream.mark(bufferLength);
      streamBufStream.read(header, 0, headerLen);

      // Reset the stream -> Read again all bytes for defining the ByteCode from
      // the start
      streamBufStream.reset();

      // The header starts with the lines "Release\t<release>" and "Patchlevel\t<patch level>"
      release = parseVersion(header);

      // The map is concurrent, but cleanup plus check-then-read must not interleave with the put
      // below.
      synchronized (this) {

        cleanupImpl();

        WeakReference<IByteCode> cachedValue = mByteCodeByRelease.get(release);

        if (cachedValue != null && cachedValue.get() != null) {
          if (T.race("SAEC"))
            T.race("SAEC", "RndByteCodeCache.getByteCodeImpl(): got byte code for " + release + " from cache");
          byteCode = cachedValue.get();
        }
      }

      // Not optimal regarding synchronization
      if (byteCode == null) {
        // Loading runs outside the lock so a slow read does not block other callers. Two threads
        // may load the same release, and the second lookup decides which instance is kept.
        IByteCode loaded = ByteCodeFactory.readByteCode(streamBufStream, release);

        if (loaded != null && release != null) {

          synchronized (this) {
            // another thread may have loaded the same release in the meantime
            WeakReference<IByteCode> cachedValue = mByteCodeByRelease.get(release);

            // A release stored by another thread wins, so all callers share one instance per
            // release.
            if (cachedValue != null && cachedValue.get() != null) {
              loaded = cachedValue.get();
            } else {
              if (T.race("SAEC"))
                T.race("SAEC",
                    "RndByteCodeCache.getByteCodeImpl(): create new instance of byte code for release " + release);
              // Fill the map
              mByteCodeByRelease.put(release, new WeakReference<>(loaded));
            }
            byteCode = loaded;
          }
        } else {
          T.raceError("RndByteCodeCache.getByteCodeImpl(): Could not create byte code for: " + release,
              new Exception("Stack Trace"));
        }
      }

    } catch (IOException e) {
    	T.raceError("RndByteCodeCache.getByteCodeImpl(): Error reading byte code from stream: " + e.getMessage(), e);
    }
    // Null is returned when reading failed or the byte code could not be built.
    if (release != null && byteCode != null)
      retVal = new ByteCodeData(release, byteCode);

    return retVal;
  }

    /**
     * "Release\t740\r\nPatchlevel\t5\r\n" gives "740pl5"; with no second line it gives "740pl".
     * Only the first 50 bytes are seen, so longer lines are cut.
     */
    private String parseVersion(byte[] header) {
        String headerString = GuiStringConverter.byteArrayToString(header,"utf-8");

        String[] s = headerString.split("\n");

        String release = s[0].replace("Release\t", "").replace("\r", "");

        String patchLevel = "";
        if (s.length > 1) {
            patchLevel = s[1].replace("Patchlevel\t", "").replace("\r", "");
        }

        String sumII = release + "pl" + patchLevel;
        return sumII;
    }

    /**
     * Called only under the lock in getByteCodeImpl.
     */
    private void cleanupImpl() {
    // drop entries whose byte code has been garbage collected
    mByteCodeByRelease.entrySet().removeIf(entry -> (entry.getValue() != null && entry.getValue().get() == null));
  }

}
