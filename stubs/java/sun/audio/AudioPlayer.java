/*
 * Stand-in for the JDK's removed sun.audio.AudioPlayer (gone since Java 9): the one player
 * thread that plays AudioStreams through javax.sound.sampled. Only the members the program calls.
 * Where the machine has no sound device, start() prints why and plays nothing, as the JDK's
 * player did, so callers that loop over start() and sleep() keep their pace.
 */
package sun.audio;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.Clip;

public class AudioPlayer extends Thread {

	public static final AudioPlayer player = new AudioPlayer();

	private final Map<InputStream, Clip> playing = new HashMap<InputStream, Clip>();

	private AudioPlayer() {
		super("Audio Player");
		setDaemon(true);
		super.start();
	}

	public void run() {
		// idle: the clips play on the sound system's own threads
		while (true) {
			try {
				Thread.sleep(Long.MAX_VALUE);
			} catch (InterruptedException e) {
				return;
			}
		}
	}

	public synchronized void start(InputStream in) {
		if (!(in instanceof AudioStream)) {
			throw new IllegalArgumentException("not an AudioStream");
		}
		stop(in);
		try {
			Clip clip = AudioSystem.getClip();
			clip.open(((AudioStream) in).audio);
			clip.start();
			playing.put(in, clip);
		} catch (Exception e) {
			System.err.println("AudioPlayer: no sound: " + e);
		}
	}

	public synchronized void stop(InputStream in) {
		Clip clip = playing.remove(in);
		if (clip != null) {
			clip.stop();
			clip.close();
		}
	}
}
