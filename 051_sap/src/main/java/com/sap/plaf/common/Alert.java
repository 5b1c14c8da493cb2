package com.sap.plaf.common;

import com.sap.platin.trace.T;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.URL;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;
import javax.sound.sampled.LineEvent;
import javax.sound.sampled.LineListener;
import javax.sound.sampled.LineUnavailableException;
import javax.sound.sampled.UnsupportedAudioFileException;
import javax.swing.UIManager;

/**
 * This class is responsible for storing the audio files which
 * are played on SAP widgets.
 */

public enum Alert
{
    /**
     * Each constant names a file under root; a missing or unreadable file only makes playSound
     * silent for that constant.
     */
    treeopen("treeopen.wav"),
    treeclose("treeclse.wav"),

    error("saperror.wav"),
    message("sapmsg.wav"),
    sndtb("sapsndtb.wav"),
    sound01("sapsnd01.wav"),
    sound02("sapsnd02.wav"),
    sound03("sapsnd03.wav"),
    sound04("sapsnd04.wav"),
    sound05("sapsnd05.wav"),
    sound06("sapsnd06.wav"),
    sound07("sapsnd07.wav"),
    ssin("sapssin.wav"),
    sslp("sapsslp.wav");

    /**
     * Resource folder containing the audio files
     */
    final static public String root = "com/sap/plaf/common/";

    URL mUrl;

    private String mPath;

    /**
     * Loaded on the first playSound and shared by every later play of this constant.
     */
    AudioInputStream mCachedSound;

    Alert(String txt)
    {
        mPath = txt;
    }

    /**
     * Loads the audio file for the given path and caches it in memory.
     */
    private void loadSound(String path)
    {
        URL url = null;
        ClassLoader loader = Alert.class.getClassLoader();
        // getClassLoader returns null for classes loaded by the bootstrap loader, so the system
        // loader is used instead.
        if (loader == null)
            loader = ClassLoader.getSystemClassLoader();

        url = loader.getResource(root + path);
        if (url == null)
            T.raceError("Alert.loadSound url == null for path=" + root + path);
        else
        {
            AudioInputStream reusableAudioInputStream = null;
            try
            {
                reusableAudioInputStream = createReusableAudioInputStream(url);
            }
            catch (UnsupportedAudioFileException e)
            {
                T.raceError("Alert.loadSound UnsupportedAudioFileException path= \"" + path + "\"", e);
            }
            // Stays null after a failure, so the next playSound tries to load the file again.
            mCachedSound = reusableAudioInputStream;
        }
    }

    public void playSound()
    {
        /* Check for audioFeedback and return if false */
        if (!UIManager.getBoolean("audiofeedback"))
        {
            return;
        }

        if (!isJavaSoundInstalled())
            return;

        if (mCachedSound == null)
            loadSound(mPath);

        AudioInputStream stream = mCachedSound;
        if (stream == null)
            return;

        try
        {
            Clip clip;
            clip = AudioSystem.getClip();
            // Rewinds the cached bytes so each play starts from the beginning instead of where the
            // last play ended.
            stream.reset();
            // Each play gets its own Clip; closing it on STOP releases the line once the sound has
            // ended.
            clip.addLineListener(new LineListener(){
                public void update(LineEvent event){
                    if(event.getType() == LineEvent.Type.STOP){
                        Clip clip=(Clip)event.getSource();
                        clip.close();
                        clip.removeLineListener(this);
                    }
                }
            });
            clip.open(stream);
            clip.start();

        }
        catch (IOException e)
        {
            T.raceError("Alert.playSound IOException path= \"" + mPath + "\"", e);
        }
        catch (LineUnavailableException e)
        {
            T.raceError("Alert.playSound Line not availabe, path= \"" + mPath + "\"", e);
        }
    }

    /**
     * Checks whether JavaSound is available.
     *
     */
    public static boolean isJavaSoundInstalled()
    {
        boolean result = false;
        try
        {
            // Any Throwable, including errors from a missing sound system, counts as not
            // installed.
            result = AudioSystem.getMixerInfo().length > 0;
        }
        catch (Throwable e)
        {
        }
        return result;
    }

    /**
     * Creates an AudioInputStream from the given URL (backed by a byte buffer instead of the original stream).
     * <p>The returned AudioInputStream delegates to a byte[] backed audio stream.
     * This allows rewinding the AudioInputStream instead of opening
     * the audio stream again and again.
     *
     * @param url to be used for creating an audio stream that is cached in memory
     * @return an AudioInputStream or <code>null</code> if an exception was encountered (e.g. IOException)
     * <P>NOTE: in case of an IOException, null will be returned and no exception will be thrown
     * @throws UnsupportedAudioFileException
     */
    private static AudioInputStream createReusableAudioInputStream(URL url) throws UnsupportedAudioFileException {
        AudioInputStream reusableAis = null;
        try (final AudioInputStream ais = AudioSystem.getAudioInputStream(url)) {
          // The whole decoded file is read into memory in chunks of 32768 bytes.
          byte[] buffer = new byte[32768];
          int read = 0;
          ByteArrayOutputStream baos = new ByteArrayOutputStream(buffer.length);

          while ((read = ais.read(buffer, 0, buffer.length)) != -1) {
            baos.write(buffer, 0, read);
          }

          // The frame length is NOT_SPECIFIED, so the stream length is not known up front.
          reusableAis = new AudioInputStream(
               new ByteArrayInputStream(baos.toByteArray()), // byte array input stream used for rewinding the stream easily
                  ais.getFormat(),
                  AudioSystem.NOT_SPECIFIED);
        } catch (IOException e) {
            // An IOException yields null, while an UnsupportedAudioFileException goes on to the
            // caller.
            T.raceError("Alert.createReusableAudioInputStream(): Error reading from internal audio stream url: \"" + url + "\"", e);
        }
        return reusableAis;

    }
}
