/*
 * Stand-in for the JDK's removed sun.audio.AudioStream (gone since Java 9): a sound file's
 * stream that AudioPlayer plays. Only the members the program calls.
 */
package sun.audio;

import java.io.BufferedInputStream;
import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.sound.sampled.AudioInputStream;
import javax.sound.sampled.AudioSystem;
import javax.sound.sampled.UnsupportedAudioFileException;

public class AudioStream extends FilterInputStream {

	final AudioInputStream audio;

	public AudioStream(InputStream in) throws IOException {
		super(in);
		try {
			audio = AudioSystem.getAudioInputStream(new BufferedInputStream(in));
		} catch (UnsupportedAudioFileException e) {
			throw new IOException(e.toString());
		}
	}

	/** Length of the sound in bytes. */
	public int getLength() {
		long frames = audio.getFrameLength();
		return frames < 0 ? 0 : (int) (frames * audio.getFormat().getFrameSize());
	}
}
