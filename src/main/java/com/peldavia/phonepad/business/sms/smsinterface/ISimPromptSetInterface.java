/*
 * Defines send prompt settings: a SimPromptSetEvent is set and read back, and the two prompt
 * methods take a Swing JFrame or a content string.
 */
package com.peldavia.phonepad.business.sms.smsinterface;

import com.peldavia.phonepad.business.sms.smsinterfaceimpl.SimPromptSetEvent;

import javax.swing.JFrame;

public interface ISimPromptSetInterface {
    public boolean setSmsPromptContent(SimPromptSetEvent simPromptSetEvent); 
	  
	  public SimPromptSetEvent getSmsPromptContent();
	  
	  /***
	   * 视觉效果提示,在发送短信之前系统提示是否将短信发送
	   */
	  public void visionPrompt(JFrame jFrame);
	  
	  /***
	   * 听觉效果提示，在发送短信之前，系统通过喇叭提示是否将短信发送
	   */
	  public void earPrompt(String promptContent);
}
