package com.peldavia.phonepad.business.sms.smsinterfaceimpl;

/**
 * <p>Title:SimPromptSetEvent </p>
 */
public class SimPromptSetEvent
{
	/**
	 * 弹出窗口提示
	 */
	public boolean visionPrompt;

	/**
	 * 声音提示
	 */
	public boolean ear;

	/**
	 * 若声音提示，声音文件的路径
	 */
	public String soundFilePath;

	/**
	 * 若声音提示，声音
	 */
	public boolean isEar() {
		// The public fields and these accessors read and write the same state, so either path sees
		// changes made through the other.
		return ear;
	}

	/**
	 * 若声音提示，声音  get / set
	 * @param ear
	 */
	public void setEar(boolean ear) {
		this.ear = ear;
	}

	/**
	 * 若声音提示，声音文件的路径  get / set
	 */
	public String getSoundFilePath() {
		// Stays null until set, because nothing initialises it.
		return soundFilePath;
	}

	/**
	 * 若声音提示，声音文件的路径  get / set
	 * @param soundFilePath
	 */
	public void setSoundFilePath(String soundFilePath) {
		this.soundFilePath = soundFilePath;
	}

	/**
	 * 弹出窗口提示  get / set
	 */
	public boolean isVisionPrompt() {
		return visionPrompt;
	}

	/**
	 * 弹出窗口提示  get / set
	 * @param visionPrompt
	 */
	public void setVisionPrompt(boolean visionPrompt) {
		this.visionPrompt = visionPrompt;
	}


}
