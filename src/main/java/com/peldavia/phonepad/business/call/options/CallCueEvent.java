/*
 * A plain holder for three cue settings as strings. CallCueOperation fills it from the cue XML,
 * and a null field means the setting is absent from the file.
 */
package com.peldavia.phonepad.business.call.options;

/**
 *
 * Holds the call cue settings.
 *
 *
 */
public class CallCueEvent {
	public String earCue;
	public String earCuePath;
	public String visionCue;

	public String getEarCue() {
		return earCue;
	}

	public void setEarCue(String earCue) {
		this.earCue = earCue;
	}

	public String getEarCuePath() {
		return earCuePath;
	}

	public void setEarCuePath(String earCuePath) {
		this.earCuePath = earCuePath;
	}

	public String getVisionCue() {
		return visionCue;
	}

	public void setVisionCue(String visionCue) {
		this.visionCue = visionCue;
	}
}
