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
 * Each constant names a sound resource below root. It is loaded on first play and then kept in
 * memory.
 */
public enum Alert
{
	//@formatter:off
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
	// @formatter:on

	/**
	 * The resource path prefix of the sound files.
	 */
	public static final String root = "com/sap/plaf/common/";

	URL mUrl;

	/**
	 * The constructor remembers the filename and path.
	 * 
	 * @param path
	 *            the Filename including the path.
	 */
	Alert(String path)
	{
		mPath = path;
	}

	/**
	 * The soundfilepath.
	 */
	private String mPath;

	/**
	 * The loaded sound as an AudioInputStream.
	 */
	AudioInputStream mCachedSound;

	/**
	 * The method loads the sound and stores it to the local prop mCachedSound.
	 * 
	 * @param path
	 *            The path to the sound-file.
	 */
	private void loadSound(String path)
	{
		URL url = null;

		// sound files are loaded from the classpath
		ClassLoader loader = Alert.class.getClassLoader();

		url = loader.getResource(root + path);

		if (url == null)
		{
			T.raceError("Alert.loadSound url == null for path=" + root + path);
		}
		else
		{
			AudioInputStream reusableAudioInputStream = null;
			try
			{
				reusableAudioInputStream = createReusableAudioInputStream(url);
			}
			catch (IOException e)
			{
				// Cannot initialize sound-file
				T.raceError("Alert.loadSound IOException path=" + path.toString());
			}
			catch (UnsupportedAudioFileException e)
			{
				// Unsupported Audioformat to load into memory
				T.raceError("Alert.loadSound UnsupportedAudioFileException path=" + path.toString());
			}

			mCachedSound = reusableAudioInputStream;
		}
	}

	/**
	 * Drops the loaded sounds, so that each one is loaded again when it is played next (after the
	 * sound settings changed).
	 */
	public static void resetAll()
	{
		for (Alert alert : values())
		{
			alert.mCachedSound = null;
		}
	}

	/**
	 * This method checks the existence of a fitting audiodevice, loads the necessary data into a clipobject and starts a
	 * clip with the soundfile to be played back.
	 */
	public void playSound()
	{
		// Nothing is loaded or played unless the "audiofeedback" UI default is true and at least
		// one mixer exists.
		if (Boolean.TRUE.equals(UIManager.getBoolean("audiofeedback")) && isJavaSoundInstalled())
		{
			// A failed load leaves the cache null, so every later play tries the load again.
			if (mCachedSound == null)
			{
				loadSound(mPath);
			}

			AudioInputStream stream = mCachedSound;
			Clip clip = null;
			if (stream != null)
			{
				try
				{
					// Rewinds the shared in-memory stream so the same cached data can be played
					// again.
					stream.reset();
					clip = AudioSystem.getClip();
					// Each play opens a new clip. The listener closes it on STOP so its line is
					// released.
					clip.addLineListener(new MyLineListener());
					clip.open(stream);
					clip.start();
				}
				catch (IOException e)
				{
					// stream could not be reset or read
					T.raceError("Alert.playSound IOException path=" + mPath.toString());
				}
				catch (LineUnavailableException e)
				{
					// no audio line could be opened
					T.raceError("Alert.playSound UnsupportedAudioFileException path=" + mPath.toString());
				}
				catch (IllegalArgumentException e)
				{
					// no matching audiodevice in the system
					T.raceError("Alert.playSound IllegalArgumentException path cause= " + e.getCause());
				}
			}
		}
	}

	private class MyLineListener implements LineListener
	{
		@Override
		public void update(LineEvent event)
		{
			if (event.getType() == LineEvent.Type.STOP)
			{
				Clip clip = (Clip) event.getSource();
				clip.close();
				clip.removeLineListener(this);
			}
		}
	}

	// true if at least one mixer is available; any error counts as not installed
	public static boolean isJavaSoundInstalled()
	{
		boolean result = false;
		try
		{
			result = (AudioSystem.getMixerInfo().length > 0);
		}
		catch (Throwable e)
		{
		}
		return result;
	}

	/**
	 * Reads the whole file into memory so the returned stream supports reset and can be replayed.
	 * Length -1 means unknown. The source stream is closed even when reading fails.
	 */
	private static AudioInputStream createReusableAudioInputStream(URL url) throws IOException, UnsupportedAudioFileException
	{
		AudioInputStream ais = null;
		try
		{
			// get stream
			ais = AudioSystem.getAudioInputStream(url);
			// read bytes
			byte[] buffer = new byte[32768];
			int read = 0;
			ByteArrayOutputStream baos = new ByteArrayOutputStream(buffer.length);
			while ((read = ais.read(buffer, 0, buffer.length)) != (-1))
			{
				baos.write(buffer, 0, read);
			}
			// create new stream
			AudioInputStream reusableAis = new AudioInputStream(new ByteArrayInputStream(baos.toByteArray()), ais.getFormat(),
					(-1));
			// return reusable stream
			return reusableAis;
		}
		finally
		{
			// close stream
			if (ais != null)
			{
				ais.close();
			}
		}
	}
}
