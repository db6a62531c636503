/*
 * Sends and deletes SMS messages through the current CommServer by building AT command strings and
 * judging the device's text replies. sendMessage (GSM/WCDMA style) and sendMessageByCDMA split the
 * recipient string with isMore and encode the text through a fresh PduPack. When the text passes a
 * length limit they split it into parts. They send every part to every number while driving the
 * static JProgressBarPanel widgets, and collect per-number outcomes in the smsSuccess and smsFail
 * builders before passing them to SmsSaveToLocalBox and clearing them. Results are also published
 * through public static counters and flags, which the CDMA path combines with
 * InitiativeReportService.smsReceive and receiveFlag.
 */
package com.peldavia.phonepad.data.comm.service;

import com.peldavia.phonepad.business.sms.commserver.PduPack;
import com.peldavia.phonepad.business.sms.commserver.SMSHelper;
import com.peldavia.phonepad.business.sms.commserver.SmsParametersBean;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SendSmsContent;
import com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu.SmsSaveToLocalBox;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogATConfig;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.server.CommServer;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds one shared instance plus static send state (pduPack, counters, the split number list, CDMA
 * flags), so the static fields describe the most recent send no matter which reference was used to
 * start it.
 */
public class SmsCommService {

	/**
	 * Private so that callers go through getInstance and share the per-instance smsSuccess and
	 * smsFail builders.
	 */
	private SmsCommService() {
	}

	/**
	 * Created lazily by getInstance and then kept for the life of the class.
	 */
	private static SmsCommService smsCommService = null;

	/**
	 * 得到当前的对象
	 * 
	 * @return 当前的对象
	 */
	public static SmsCommService getInstance() {
		// The first call creates the instance and later calls return that same object; the check
		// and the assignment are not guarded by a lock.
		if (smsCommService == null) {
			smsCommService = new SmsCommService();
		}
		return smsCommService;
	}

	// pdu包
	private static PduPack pduPack = null;
	/**
	 * Set to false by failure branches of both send paths; no method in this class sets it to
	 * true.
	 */
	public static boolean isLongMessageFlag = false;

	// 发送失败的手机号码
	private StringBuilder smsFail = new StringBuilder();
	// 发送成功的手机号码
	private StringBuilder smsSuccess = new StringBuilder();
	/**
	 * log is the AT-command log from Log.getATLog and logger is the general log from Log.getLog;
	 * the send paths write to both.
	 */
	private static LogATConfig log = Log.getATLog(SmsCommService.class);
	private static LogConfig logger = Log.getLog(SmsCommService.class);

	/**
	 * 删除短消息.
	 * 
	 * @param messageArea
	 *            短消息存储区
	 * @param index
	 *            短消息索引号
	 */
	public void deleteMessage(final String messageArea, final String index) {
		// Takes the same lock as sendMessage, so a delete cannot slip between the storage-select
		// and delete commands or into the middle of a send.
		synchronized (CommServer.readWriteLock) {
			try {
				log.info("start the method deleteMessage from SmsCommService");
				Tools.logToControl("out", "index=" + index);
				CommServer commServer = MutiDeviceService.getCurrentServer();
				String cpmsIndex;
				// The comparison ignores case, so "me" or "Me" also select ME as the first
				// storage; any other area value, including an unknown one, falls back to SM for
				// all three storages.
				if (messageArea.toUpperCase().equals("ME")) {
					cpmsIndex = "AT+CPMS=\"ME\",\"SM\",\"SM\"\r";
				} else {
					cpmsIndex = "AT+CPMS=\"SM\",\"SM\",\"SM\"\r";
				}
				OutgoingMessage outgoingMessage = new OutgoingMessage();
				// (char) Integer.parseInt("1a", 16) is character 0x1A (Ctrl-Z), the character that
				// ends message input in the standard AT SMS commands; the "z" after it is sent as
				// is.
				outgoingMessage.setContent(cpmsIndex
						+ (char) Integer.parseInt("1a", 16) + "z");
				// The reply content is read and dropped. If send returns null, getContent throws,
				// the catch block below logs it, and the delete command is never sent.
				commServer.send(outgoingMessage, 15).getContent();
				// index is inserted without any check, so the caller must pass the storage index
				// exactly as the device reported it.
				String atDeleteIndex = "at+cmgd=" + index + "\r";
				outgoingMessage = new OutgoingMessage();
				outgoingMessage.setContent(atDeleteIndex
						+ (char) Integer.parseInt("1a", 16) + "z");
				commServer.send(outgoingMessage, 15).getContent();
				log.info("end the method deleteMessage from SmsCommService");
			} catch (Exception exception) {
				exception.printStackTrace();
				log.info(exception.toString());
			}
		}
	}

	/**
	 * Two-step send without taking the lock itself; sendMessage calls it while holding
	 * readWriteLock. First the length command goes out with a 30 s wait, then the body with a 60 s
	 * wait. Returns the body's reply, or "" if that reply is null.
	 */
	public String sndSmsServer(CommServer commServer, int smsLength,
			String smsContent) {
		String atSmsLength = "";
		String receiveContext = "";
		logger.info("send sms:" + "sndSmsServer---smsLength = " + smsLength);
		logger.info("send sms:" + "sndSmsServer---smsContent = " + smsContent);

		// productType is a static field of DeviceCommService; only the exact string "WCDMA"
		// selects AT+CMGS, and every other value, including a different case, selects AT^HCMGS.
		if (DeviceCommService.productType.equals("WCDMA")) {
			atSmsLength = "AT+CMGS=" + smsLength + "\r";
		} else {
			atSmsLength = "AT^HCMGS=" + smsLength + "\r";
		}
		OutgoingMessage outgoingMessage = new OutgoingMessage();
		outgoingMessage.setContent(atSmsLength);
		// Both messages are built before either is sent, so the body text is fixed even if the
		// length reply reports an error.
		String atContent = smsContent + (char) Integer.parseInt("1a", 16) + "z";
		OutgoingMessage outgoingMsg = new OutgoingMessage();
		outgoingMsg.setContent(atContent);
		// The reply to the length command is only logged; the body is sent whatever that reply
		// says, and only the body reply decides the result.
		IncomingMessage response = commServer.send(outgoingMessage, ConfigInterface.COMMONLY_AT_TIME);
		if (response != null) {
			receiveContext = response.getContent();
		}
		logger.info("send sms:" + "----AT+CMGS" + " ----receive context = "
				+ receiveContext);
		// If this reply is null, "" is returned.
		receiveContext = "";
		// The caller's retry loop reads this second reply for "ERROR:" to decide success or a
		// retry.
		response = commServer.send(outgoingMsg, ConfigInterface.SMS_AT_TIME);
		if (response != null) {
			receiveContext = response.getContent();
		}
		logger.info("send sms:" + " content receive context = "
				+ receiveContext);
		return receiveContext;
	}

	// 长短信分割后的条数
	public static int len = 0;
	// 发送成功的信息条数
	public static int successSMS = 0;
	// 发送失败的信息条数
	public static int failSMS = 0;

	/**
	 * The numbers from the latest sendMessage call, kept static so that other code can read how
	 * many recipients the last batch had.
	 */
	public static String[] isMore;

	/**
	 * Sends one text to every number in the bean and returns whether the last number processed
	 * ended in success. It returns false on any exception. It resets successSMS and failSMS,
	 * queries the service centre once, then loops over the numbers. Each number gets either one
	 * PDU or, when the text is long, one PDU per part with a concatenation header set through
	 * SMSHelper. Outcomes go into smsSuccess and smsFail as "number,status," records, which are
	 * saved and then cleared before it returns.
	 */
	public boolean sendMessage(SmsParametersBean smsParametersBean) {
		// The lock is held for the whole batch, including the one-second pause before each PDU, so
		// any other command that needs readWriteLock waits until every number has been processed.
		synchronized (CommServer.readWriteLock) {
			// 初始化,发送成功和失败的信息条数都为0
			successSMS = 0;
			failSMS = 0;
			// Also writes the trimmed number string back into the bean; see isMore.
			isMore = isMore(smsParametersBean);
			pduPack = new PduPack();
			String response = "";

			// Cleared here so that a cancel from an earlier batch does not stop this one; the
			// cancel button can set it again while the loop runs.
			JProgressBarPanel.stopFlag = false;
			log
					.info("start the method send Message--------------------------------------------");
			// 存放分割后的长短信
			List<String> longSMSList = new ArrayList<String>();
			boolean ifSuccess = true;
			// 七位编码
			if ((pduPack.msgContentJudgment(smsParametersBean
					.getSmsContent()))
					.equals("00")) {
				// In the "00" (seven-bit) case, the length test uses the converted content from
				// getServentBitContent rather than the raw text, and the split works on that
				// converted string too.
				String msgContent = pduPack
						.getServentBitContent(smsParametersBean
								.getSmsContent());
				// Text over 320 characters of converted content becomes a multipart message; at or
				// below that it goes as one PDU and longSMSList stays empty.
				if (msgContent.length() > 320) {
					pduPack.isLongFlag = true;
					longSMSList = SMSHelper.longSMS("00", msgContent);

					// len is updated only when a split happens, so after a short send it still
					// holds the part count of an earlier long send.
					len = longSMSList.size();
				}

			} else {
				// Any content that is not judged "00" is counted in Java chars; more than 70 chars
				// switches to multipart splitting with coding "08".
				if ((smsParametersBean.getSmsContent().toCharArray()).length > 70) {
					pduPack.isLongFlag = true;
					longSMSList = SMSHelper.longSMS("08",
							smsParametersBean.getSmsContent());
					len = longSMSList.size();
				}
			}
			// For a long text the bar counts parts across all numbers. For example, 3 parts to 2
			// numbers gives a maximum of 6 and the label "0/6".
			if (pduPack.isLongFlag) {
				JProgressBarPanel.jProgressBar
						.setMaximum(longSMSList.size() * isMore.length);
				JProgressBarPanel.countjLabel.setText("0"
						+ "/"
						+ longSMSList.size()
						* isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setString("0%");
			} else {
				JProgressBarPanel.countjLabel.setText("0"
						+ "/"
						+ isMore.length);
				JProgressBarPanel.jProgressBar.setMaximum(isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setString("0%");

				// Cancelling only makes sense for a batch, so the button is enabled only when
				// there is more than one number; in the long-text case its state is left
				// unchanged.
				if (isMore.length > 1) {
					JProgressBarPanel.canceljButton.setEnabled(true);// 取消按钮可用
					GetButtonBackground
							.setButtonBackground(JProgressBarPanel.canceljButton);
				} else {
					JProgressBarPanel.canceljButton.setEnabled(false);// 取消按钮不可用
				}
			}
			try {
				String atSmsc = "";
				int index = 0;

				//查询短信中心号码

					CommServer commServer = MutiDeviceService.getCurrentServer();
					
					// The service centre number is read once per batch and stored in pduPack for
					// every PDU. If send returns null, getContent throws and the outer catch
					// returns false before anything is sent.
					atSmsc = "AT+CSCA?\r";
					OutgoingMessage outgoingMessage = new OutgoingMessage();
					outgoingMessage.setContent(atSmsc);
					response = commServer.send(outgoingMessage, ConfigInterface.COMMONLY_AT_TIME)
							.getContent();

					log.info("send sms: receive context CSCA =" + response);
					// The three cuts extract the quoted number. For example, the reply +CSCA:
					// "+100",145 becomes  "+100",145, then +100",145, and finally +100. A missing
					// marker skips that cut.
					if (response.indexOf("+CSCA:") > -1) {
						index = response.indexOf("+CSCA:");
						response = response.substring(index + 6);
					}
					if (response.indexOf("\"") > -1) {
						index = response.indexOf("\"");
						response = response.substring(index + 1);
					}
					if (response.indexOf("\",") > -1) {
						index = response.indexOf("\",");
						response = response.substring(0, index).trim();
					}
					log
							.info("send sms:" + "receive context CSCA = "
									+ response);
					pduPack.setSmsc(response);
					
					// stopFlag was cleared above, so it can only be true here if the cancel button
					// set it during the CSCA query; a null curServer also skips the whole loop.
					if (!JProgressBarPanel.stopFlag && (MutiDeviceService.curServer != null)) {

						// i indexes isMore and is used both for the address and for the progress
						// arithmetic below.
						for(int i = 0;i<isMore.length;i++){
							// Called once per number before its PDU is built.
							ScheduledTask.refreshTree();
							pduPack.setAddr(isMore[i]);
							// Each number takes either this single-PDU path or the multipart path,
							// chosen once by isLongFlag.
							if (!pduPack.isLongFlag) {
								// 更新进度条
								JProgressBarPanel.countjLabel.setText(i + "/"
										+ isMore.length);
								// The bar shows the count finished before this number. For
								// example, with 3 numbers and i = 1 it shows "1/3" and 1*100/3 =
								// 33%.
								JProgressBarPanel.jProgressBar.setValue(i);
								JProgressBarPanel.jProgressBar
										.setString(i * 100 / isMore.length
												+ "%");
								// 等待1秒再发送
								Thread.sleep(1000);
								// The full text is encoded again for each number because setAddr
								// changed the destination inside pduPack.
								pduPack.setMsgContent(smsParametersBean
										.getSmsContent());
								// getCMGS gives the length argument for the send command and
								// getCodedResult the PDU body; both read the state set by setSmsc,
								// setAddr and setMsgContent.
								int smsLengthInt = pduPack.getCMGS();
								String smsContent = pduPack.getCodedResult();
								logger.info("send sms: smsContent---------");
								logger.info(smsParametersBean.getSmsContent()
										.toString());
								logger.info("-----------------------------");
								logger.info("send sms: smsContent encode----");
								logger.info(smsContent.toString());
								logger.info("------------------------------");
								// Up to three attempts. The loop ends early on a non-empty reply
								// without "ERROR:", or on a non-empty reply when stopFlag is set
								// and curServer is null together. A null or empty reply always
								// retries.
								for (int count = 0; count < 3; count++) {
									response = sndSmsServer(commServer,
											smsLengthInt, smsContent);

									// "".equals(null) is false, so a null response passes the
									// first test and is then rejected by the null check, avoiding
									// an exception on toUpperCase.
									if (!"".equals(response)
											&& response != null
											&& (response.toUpperCase().indexOf(
													"ERROR:") <= -1
											|| JProgressBarPanel.stopFlag
											&& MutiDeviceService.curServer == null)) {
										break;
									}
								}

								// 判断是否发送成功
								if (!"".equals(response) && response != null) {

									// Only the text "ERROR:" in any case marks failure. A reply
									// that contains neither "ERROR:" nor a success marker still
									// counts as sent.
									if (!(response.toUpperCase()
											.indexOf("ERROR:") > -1)) {
										logger
												.info("send sms: check the receive content is ok");
										// 发送成功后，发送成功的计数自增1，失败的则总条数减去发送成功的条数
										successSMS++;
										// failSMS is recomputed as numbers minus successes after
										// every result, so it also counts numbers not yet
										// attempted. For example, 1 success out of 3 numbers gives
										// 2.
										failSMS = isMore.length
												- successSMS;
										// The short path records success with the status word
										// "smsSuccess". The long path below uses "success", so the
										// saved records differ between the two.
										smsSuccess
												.append(isMore[i])
												.append(
														",")
												.append(
														"smsSuccess")
												.append(
														",");

										JProgressBarPanel.countjLabel
												.setText((i + 1)
														+ "/"
														+ isMore.length);
										JProgressBarPanel.jProgressBar
												.setValue(i + 1);
										JProgressBarPanel.jProgressBar
												.setString(((i + 1) * 100 / isMore.length)
														+ "%");

										// Checked after each number. On cancel or lost server the
										// rest of the numbers are marked failed without being
										// sent, and the loop stops.
										if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null) {

											// Starts at i + 1 because number i already has its own
											// record.
											for (int j = i + 1; j < isMore.length; j++) {
												smsFail
														.append(
																isMore[j])
														.append(
																",")
														.append(
																"fail")
														.append(
																",");
											}

											// A stopped batch always reports false, even if every
											// number sent so far succeeded.
											ifSuccess = false;
											break;
										} else {
											logger.info("send sms: stopFlag "
													+ " or server ok then send sms continue 1.");
											// ifSuccess is overwritten for each number, so the
											// final value reflects only the last number handled,
											// not the whole batch.
											ifSuccess = true;
											continue;
										}

									} else {
										logger
												.info("send sms: check the receive content is error");
										// 失败后，发送失败的计数自增1，成功的则总条数减去发送成功的条数
										failSMS++;
		
										failSMS = isMore.length
												- successSMS;
										smsFail
												.append(isMore[i])
												.append(
														",")
												.append(
														"fail")
												.append(
														",");

										JProgressBarPanel.countjLabel
												.setText((i + 1)
														+ "/"
														+ isMore.length);
										JProgressBarPanel.jProgressBar
												.setValue(i + 1);
										JProgressBarPanel.jProgressBar
												.setString(((i + 1) * 100 / isMore.length)
														+ "%");

										if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null) {

											for (int j = i + 1; j < isMore.length; j++) {
												smsFail
														.append(
																isMore[j])
														.append(
																",")
														.append(
																"fail")
														.append(
																",");
											}
											ifSuccess = false;
											break;
										} else {
											logger
													.info("send sms: stopFlag "
															+ " or server ok then send sms continue."
															+ "2");
											ifSuccess = false;
											continue;
										}
									}

								} else {

									// A null or empty reply after three attempts is a failure,
									// recorded the same way as an "ERROR:" reply.
									failSMS++;

									failSMS = isMore.length
											- successSMS;
									smsFail
											.append(isMore[i])
											.append(
													",")
											.append("fail")
											.append(
													",");

									JProgressBarPanel.countjLabel
											.setText((i + 1)
													+ "/"
													+ isMore.length);
									JProgressBarPanel.jProgressBar
											.setValue(i + 1);
									JProgressBarPanel.jProgressBar
											.setString(((i + 1) * 100 / isMore.length)
													+ "%");

									if (JProgressBarPanel.stopFlag
											|| MutiDeviceService.curServer == null) {

										for (int j = i + 1; j < isMore.length; j++) {
											smsFail
													.append(
															isMore[j])
													.append(
															",")
													.append(
															"fail")
													.append(
															",");
										}
										ifSuccess = false;
										break;
									} else {
										logger
												.info("send sms: stopFlag "
														+ " or server ok then send sms continue."
														+ "2");
										ifSuccess = false;
										continue;
									}
								}
							} else {

								// The header prefix is fetched once per number; the per-part total
								// and index are appended to it below.
								String cmdCheckCSCA = SMSHelper
										.getAgreementBegin();
								logger
										.info("send sms:------------------longSMSList.size()--------------------");
								logger.info(String.valueOf(longSMSList.size()));
								logger
										.info("send sms:------------------------------------------------------");
								for (int j = 0; j < longSMSList.size(); j++) {

									// The position counts parts across numbers. For example, with
									// 3 parts, 2 numbers, i = 1 and j = 2 the label reads "5/6"
									// and the bar shows 5*100/6 = 83%.
									JProgressBarPanel.countjLabel
											.setText(j
													+ longSMSList.size()
													* i
													+ "/"
													+ longSMSList.size()
													* isMore.length);
									JProgressBarPanel.jProgressBar
											.setValue(j
													+ longSMSList.size()
													* i);

									JProgressBarPanel.jProgressBar
											.setString((String
													.valueOf((j + longSMSList
															.size() * i) * 100
															/ (longSMSList
																	.size() * isMore.length)))
													+ "%");

									Thread.sleep(1000);
									// Part numbers are 1-based, two uppercase hex digits: part 11
									// becomes "0B". Values of 256 or more would give three digits
									// because padding only adds to single digits.
									String partIndex = Integer
											.toHexString(j + 1);
									if (partIndex.length() < 2) {
										partIndex = "0" + partIndex;
									}
									partIndex = partIndex.toUpperCase();

									// The total part count uses the same format; 12 parts gives
									// "0C".
									String allIndex = Integer
											.toHexString(longSMSList.size());
									if (allIndex.length() < 2) {
										allIndex = "0" + allIndex;
									}

									allIndex = allIndex.toUpperCase();
									logger
											.info("send sms:"
													+ "agreementBegin+all+index="
													+ cmdCheckCSCA + allIndex
													+ partIndex);
									// The concatenation header must be set before setMsgContent
									// and getCodedResult so that the coded PDU for part j carries
									// its own index.
									SMSHelper.setLongSMSFlag(cmdCheckCSCA + allIndex
											+ partIndex);
									// isLastSMS is set to 1 on the final part and never reset in
									// this method, but a new PduPack is created on each call.
									if (j == longSMSList.size() - 1) {
										pduPack.isLastSMS = 1;
									}
									pduPack.setMsgContent(longSMSList.get(j)
											.toString());
									logger
											.info("send sms:---------longSMSList.get(i).toString()-----------------");
									logger
											.info(longSMSList.get(j).toString());
									logger
											.info("send sms:------------------------------------------------------");
									int smsLengthInt = pduPack.getCMGS();
									// Only multipart PDUs get 6 added to the length that getCMGS
									// reports; the short path passes getCMGS unchanged.
									smsLengthInt += 6;
									logger
											.info("send sms:---------l-------smsLength--------------");
									logger.info(String.valueOf(smsLengthInt));
									logger
											.info("send sms:------------------------------------------------------");
									String smsContent = pduPack
											.getCodedResult();

									// Same three-attempt rule as the short path, applied to each
									// part on its own.
									for (int count = 0; count < 3; count++) {
										response = sndSmsServer(commServer,
												smsLengthInt, smsContent);

										if (!"".equals(response)
												&& response != null
												&& (response.toUpperCase().indexOf(
														"ERROR:") <= -1
												|| JProgressBarPanel.stopFlag
												&& MutiDeviceService.curServer == null)) {
											break;
										}
									}

									if (!"".equals(response) && response != null) {

										if (!(response.toUpperCase().indexOf(
												"ERROR:") > -1)) {
											logger
													.error("send sms:"
															+ " -long - check the receive content is ok");
											// In the long path successSMS counts parts, not
											// numbers, so failSMS here is total parts minus
											// successful parts. For example, 3 parts to 2 numbers
											// with 4 successes gives 2.
											successSMS++;

											failSMS = longSMSList.size()
													* isMore.length
													- successSMS;
											// One "number,success," record is added per successful
											// part, so a number sent in 3 parts can appear three
											// times in smsSuccess.
											smsSuccess
													.append(isMore[i])
													.append(
															",")
													.append(
															"success")
													.append(
															",");
											JProgressBarPanel.countjLabel
													.setText((j + 1
															+ longSMSList
																	.size()
															* i)
															+ "/"
															+ longSMSList
																	.size()
															* isMore.length);
											JProgressBarPanel.jProgressBar
													.setValue(j
															+ 1
															+ longSMSList
																	.size()
															* i);
											JProgressBarPanel.jProgressBar
													.setString((String
															.valueOf((j + 1 + longSMSList
																	.size()
																	* i)
																	* 100
																	/ (longSMSList
																			.size() * isMore.length)))
															+ "%");
											// On cancel, only the numbers after i are marked
											// failed; the parts of number i that were not sent get
											// no record.
											if (JProgressBarPanel.stopFlag
													|| MutiDeviceService.curServer == null) {
												for (int k = i + 1; k < isMore.length; k++) {
													smsFail
															.append(
																	isMore[k])
															.append(
																	",")
															.append(
																	"fail")
															.append(
																	",");
												}

												logger
														.info("send sms: stopFlag "
																+ " or server not ok then send sms break."
																+ "3");
												ifSuccess = false;
												// This break leaves only the parts loop; the check
												// after the loop repeats the test to leave the
												// numbers loop too.
												break;
											} else {

												logger
														.info("send sms: stopFlag "
																+ " or server ok then send sms continue."
																+ "3");
												ifSuccess = true;
												// A failed part does not stop the remaining parts of
												// the same number; they are still sent.
												continue;
											}

										} else {
											logger
													.info("send long sms: check the receive content is error");
											failSMS = longSMSList.size()
													* isMore.length
													- successSMS;
		
											smsFail
													.append(isMore[i])
													.append(
															",")
													.append(
															"fail")
													.append(
															",");
											// Failure branches clear isLongMessageFlag.
											isLongMessageFlag = false;
											JProgressBarPanel.countjLabel
													.setText((j + 1
															+ longSMSList
																	.size()
															* i)
															+ "/"
															+ longSMSList
																	.size()
															* isMore.length);
											JProgressBarPanel.jProgressBar
													.setValue(j
															+ 1
															+ longSMSList
																	.size()
															* i);
											JProgressBarPanel.jProgressBar
													.setString((String
															.valueOf((j + 1 + longSMSList
																	.size()
																	* i)
																	* 100
																	/ (longSMSList
																			.size() * isMore.length)))
															+ "%");
											if (JProgressBarPanel.stopFlag
													|| MutiDeviceService.curServer == null) {

												logger
														.info("send sms: stopFlag "
																+ " or server ok then send sms break."
																+ "4");
												
												for (int k = i + 1; k < isMore.length; k++) {
													smsFail
															.append(
																	isMore[k])
															.append(
																	",")
															.append(
																	"fail")
															.append(
																	",");
												}

												ifSuccess = false;
												break;
											} else {
												logger
														.info("send sms: stopFlag "
																+ " or server ok then send sms continue."
																+ "4");
												ifSuccess = false;
												continue;
											}
										}

									} else {
										logger
												.error("send sms:"
														+ " -long - check the receive content is null or blank");
										// A null or empty reply after three attempts gets the same
										// fail record and progress update as an "ERROR:" reply.
										smsFail
												.append(isMore[i])
												.append(
														",")
												.append(
														"fail")
												.append(
														",");
										failSMS = longSMSList.size()
												* isMore.length
												- successSMS;
										JProgressBarPanel.countjLabel
												.setText((j + 1
														+ longSMSList.size()
														* i)
														+ "/"
														+ longSMSList.size()
														* isMore.length);
										JProgressBarPanel.jProgressBar
												.setValue(j + 1
														+ longSMSList.size()
														* i);
										JProgressBarPanel.jProgressBar
												.setString((String
														.valueOf((j + 1 + longSMSList
																.size()
																* i)
																* 100
																/ (longSMSList
																		.size() * isMore.length)))
														+ "%");
										if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null) {

											logger
													.info("send sms: stopFlag "
															+ " or server ok then send sms break."
															+ "5");
											
											for (int k = i + 1; k < isMore.length; k++) {
												smsFail
														.append(
																isMore[k])
														.append(
																",")
														.append(
																"fail")
														.append(
																",");
											}
											ifSuccess = false;
											break;
										} else {
											logger
													.info("send sms: stopFlag "
															+ " or server ok then send sms continue."
															+ "5");
											ifSuccess = false;
											continue;
										}
									}

								}
								// Needed because the breaks above only leave the parts loop;
								// without this test a cancel would move on to the next number.
								if (JProgressBarPanel.stopFlag
										|| MutiDeviceService.curServer == null) {
									break;
								}

							}

						}
						
					} else {
						// 取消发送就是获取总数，如果长短信，则乘以长短信的个数,如果短信，则是号码个数
						if (pduPack.isLongFlag) {
							// When the loop never ran, every planned message is counted as failed.
							// For example, 3 parts to 2 numbers gives failSMS = 6.
							failSMS = longSMSList.size()
									* isMore.length;
						} else {
							failSMS = isMore.length;
						}

						ifSuccess = false;
					}
					
					// Saving errors are caught here so that a save failure neither changes the
					// return value nor skips the clearing of the builders below.
					try {
						// In the productionACL configuration, saving happens only for foreground
						// sends, and only then is the content copied into SendSmsContent.smsMap
						// for SmsSaveToLocalBox to use.
						if (PublicConfig.productionACL) {
							if (!(PublicConfig.isBackGroundSmsSend)) {
								// 保存发送的短信内容
								SendSmsContent.smsMap.put("content",
										smsParametersBean.getSmsContent()
												.toString());
								// 保存到本地发件箱
								SmsSaveToLocalBox saveToLocalBox = new SmsSaveToLocalBox();
								// Each builder is handed to the box only when it holds at least
								// one record.
								if (smsSuccess.length() > 0) {
									saveToLocalBox.smsSendSuccess(smsSuccess);

								}

								if (smsFail.length() > 0) {
									saveToLocalBox.smsSendFail(smsFail);
								}
							}

						} else {
							SmsSaveToLocalBox saveToLocalBox = new SmsSaveToLocalBox();
							if (smsSuccess.length() > 0) {
								saveToLocalBox.smsSendSuccess(smsSuccess);
							}
							if (smsFail.length() > 0) {
								saveToLocalBox.smsSendFail(smsFail);
							}
						}

					} catch (Exception exception) {
						log
								.error(
										"send sms: "
												+ "SmsCommService.sendMessage():Save to local send box error.");
					}

					logger.info("send sms: " + "send sms save to local.sms success ="
							+ smsSuccess);
					// delete returns the same builder, so the assignment keeps the same object. It
					// must run before the next send or old records would be saved again.
					smsSuccess = smsSuccess.delete(0, smsSuccess.length());
					logger.info("send sms: " + "send sms save to local.sms fail ="
							+ smsFail);
					smsFail = smsFail.delete(0, smsFail.length());
					// smsMap holds content for one send only; it is null when no editor sent.
					if (SendSmsContent.smsMap != null) SendSmsContent.smsMap.clear();

			} catch (Exception exception) {
				log
						.error("send sms:"
								+ "SmsCommService.sendMessage():there is some Exception in tis method.");
				// After an exception the records are dropped without saving, so a failed batch
				// leaves no outbox entries.
				smsSuccess.setLength(0);
				smsFail.setLength(0);
				return false;
			}
			log.info("send sms: send sms function end and return true.");
			// ifSuccess is true only if the last number or part handled succeeded and the loop was
			// not stopped.
			return ifSuccess;
		}

	}

	/**
	 * This setter and the three that follow ignore their map and always return false.
	 */
	public boolean setSmsCenterTel(HashMap setContent) {

		return false;

	}

	public boolean setSmsLevel(HashMap setContent) {
		return false;
	}

	public boolean setSmsStateReport(HashMap setContent) {
		return false;
	}

	public boolean setSmsDisabledDate(HashMap setContent) {
		return false;
	}

	/**
	 * Holds the coding digit for AT^HSMSSS: "1" when the CDMA judgment gives "01", otherwise "6".
	 * It starts as "0" until sendMessageByCDMA runs.
	 */
	public static String msgCoding = "0";

	/**
	 * Report flag for AT^HSMSSS, "0" when statusReport returns "0" and "1" for any other value.
	 */
	private String reportSatus = "1";

	/**
	 * cdma发送短信的使用接口。
	 * 
	 * @param smsParametersBean
	 *            短信参数
	 * 
	 * @return 是否发送成功
	 */
	public boolean sendMessageByCDMA(SmsParametersBean smsParametersBean) {
		// 号码
		String[] isMore = isMore(smsParametersBean);
		// isMore runs before any check, so the bean's number string is normalized even when the
		// method later returns false for a missing server.
		Tools.logToControl("out", "isMore.length=" + isMore.length);
		// Unlike sendMessage, this method takes CommServer.readWriteLock only from the number to the content.
		JProgressBarPanel.stopFlag = false;
		SMSHelper smsHelper = new SMSHelper();
		// The report setting and the split limits are read from SMSHelper at the start of every
		// call, so a change made between batches takes effect on the next send.
		String smsReport = smsHelper.statusReport();

		// Split limits come from SMSHelper. sevenBitLimit applies to "01" content and ucs2Limit to
		// everything else, both compared with the raw char count.
		int sevenBitLimit = smsHelper.get7bitSplitNumber();
		int ucs2Limit = smsHelper.getUSC2SplitNumber();
		// Any value other than exactly "0", including an empty string, asks for a status report.
		if (smsReport.equals("0")) {
			reportSatus = "0";
		} else {
			reportSatus = "1";
		}
		String smsLevel = smsHelper.smsLevel();
		pduPack = new PduPack();
		String receiveContext = "";
		log.debug("start the method sendMessageByCDMA from SmsCommService");

		boolean ifSuccess = true;
		try {
			// Returns before any progress or send work when no device server is selected;
			// successSMS and failSMS are left as they were.
			if(MutiDeviceService.curServer==null){
				return false;
			}
			CommServer commServer = MutiDeviceService.getCurrentServer();
			List<String> longSMSList = new ArrayList<String>();
			// Content judged "01" is compared with sevenBitLimit and everything else with
			// ucs2Limit. Both compare the raw char count of the original text, not an encoded
			// length.
			if (pduPack.msgContentJudgmentByCDMA(
					smsParametersBean.getSmsContent()).equals("01")) {
				if ((smsParametersBean.getSmsContent().toCharArray()).length > sevenBitLimit) {
					pduPack.isLongFlag = true;
					longSMSList = SMSHelper.longSMS("01", smsParametersBean
							.getSmsContent());
				}
			} else {
				if ((smsParametersBean.getSmsContent().toCharArray()).length > ucs2Limit) {
					pduPack.isLongFlag = true;
					longSMSList = SMSHelper.longSMS("08",
							smsParametersBean.getSmsContent());
				}
			}

			if (pduPack.isLongFlag) {
				JProgressBarPanel.jProgressBar
						.setMaximum(longSMSList.size() * isMore.length);
				JProgressBarPanel.countjLabel.setText("0" + "/"
						+ longSMSList.size() * isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setString("0%");
			} else {
				// 进度条
				JProgressBarPanel.countjLabel.setText("0" + "/"
						+ isMore.length);
				JProgressBarPanel.jProgressBar.setValue(0);
				JProgressBarPanel.jProgressBar.setMaximum(isMore.length);
				// With a single number the maximum is raised to 2, so the "50%" step (value 1) set
				// after the content reply and the final value 2 fit the scale.
				if (isMore.length == 1) {
					JProgressBarPanel.jProgressBar.setMaximum(2);

				}
				JProgressBarPanel.jProgressBar.setString("0%");

				if (isMore.length > 1) {
					JProgressBarPanel.canceljButton.setEnabled(true);// 取消按钮可用
					GetButtonBackground
							.setButtonBackground(JProgressBarPanel.canceljButton);
				} else {
					JProgressBarPanel.canceljButton.setEnabled(false);// 取消按钮不可用
				}
			}
			// Address and service centre are cleared before reading the coding so that pduPack
			// holds no destination from an earlier batch; the real address is set per number in
			// the loop.
			pduPack.setAddr("");
			pduPack.setSmsc("");
			// The coding is read once per batch, after msgContentJudgmentByCDMA has run on this
			// PduPack, and the same digit is used for every part and number.
			msgCoding = pduPack.getMsgCoding();
			if (msgCoding.equals("01")) {
				msgCoding = "1";

			} else {
				msgCoding = "6";
			}

			// mm indexes isMore; the loop either sends all parts to this number or one whole
			// message.
			for (int mm = 0; mm < isMore.length; mm++) {
				pduPack.setAddr(isMore[mm]);
				if (pduPack.isLongFlag) {
					for (int no = 0; no < longSMSList.size(); no++) {
						// Cancel is checked before every part. Breaking here sets ifSuccess false,
						// but the final reply check after the loop sets ifSuccess again.
						if (JProgressBarPanel.stopFlag) {
							ifSuccess = false;
							break;
						}
						// 进度条

						JProgressBarPanel.countjLabel.setText(no
								+ longSMSList.size() * mm + "/"
								+ longSMSList.size() * isMore.length);
						JProgressBarPanel.jProgressBar.setValue(no
								+ longSMSList.size() * mm);

						JProgressBarPanel.jProgressBar
								.setString((String.valueOf((no + longSMSList
										.size()
										* mm)
										* 100
										/ (longSMSList.size() * isMore.length)))
										+ "%");

						// Each part is prefixed with its position, such as "[3/12]". The trimming
						// below then drops text from the end of the built string.
						String smsContent = "[" + (no + 1) + "/"
								+ longSMSList.size() + "]"
								+ longSMSList.get(no).toString();
						// For example, with 12 parts, part 3 ("[3/12]", 6 chars) loses 1 char and
						// part 10 ("[10/12]", 7 chars) loses 2. With 10 parts, part 3 ("[3/10]")
						// is not trimmed but part 10 still loses 2. Lists of 9 parts or fewer are
						// never trimmed.
						if (longSMSList.size() > 10 && (no + 1) < 10) {
							smsContent = smsContent.substring(0, smsContent
									.length() - 1);
						} else if ((no + 1) >= 10) {
							smsContent = smsContent.substring(0, smsContent
									.length() - 2);
						}

						pduPack.setMsgContentByCDMA(smsContent);
						// 短信格式
						String atCmssCmd = "AT^HSMSSS=" + reportSatus + ","
								+ smsLevel + "," + msgCoding + ",0\r";
						// The format command goes out outside the lock and its reply is ignored in
						// this path; it is resent before every part.
						Thread.sleep(1000);
						OutgoingMessage outgoingMessage = new OutgoingMessage();
						outgoingMessage.setContent(atCmssCmd
								+ (char) Integer.parseInt("1a", 16) + "z");
						commServer.send(outgoingMessage, ConfigInterface.COMMONLY_AT_TIME);
						// sendResultByCDMA and receiveFlag are reset before each number command,
						// so only a change made after this point can end the report wait below.
						sendResultByCDMA = false;
						receiveFlag = 0;
						// The number goes in quotes inside AT^HCMGS and is taken straight from
						// isMore without checks.
						String atSmsCmd = "AT^HCMGS=\"" + isMore[mm] + "\"\r";
						OutgoingMessage numberMessage = new OutgoingMessage();
						numberMessage.setContent(atSmsCmd
								+ (char) Integer.parseInt("1a", 16) + "z");
						// The long path waits 5 s for the number and content replies. The short
						// path waits 30 s and 60 s.
						// The lock keeps other commands out from the number to the content, as in sendMessage.
						synchronized (CommServer.readWriteLock) {
						// The reply to the number command is ignored; only the content reply below
						// decides the outcome.
						commServer.send(numberMessage, 5);
						// 获得要发送的短信内容
						smsContent = pduPack.getMsgContent();
						Thread.sleep(1000);
						// outgoingMessage, already sent with the format command, is reused for the
						// content, so its text is replaced here before the second send.
						outgoingMessage.setContent(smsContent
								+ (char) Integer.parseInt("1a", 16) + "z");

						IncomingMessage contentReply = commServer.send(outgoingMessage, 5);
						receiveContext = contentReply == null ? null : contentReply.getContent();
						}

						// A null reply comes from a null IncomingMessage; an empty one is treated
						// the same and counts as a failed part.
						if (receiveContext == null
								|| "".equalsIgnoreCase(receiveContext)) {

							smsFail.append(isMore[mm]).append(";").append(
									"fail").append(";");
							// As in sendMessage's long path, success and failure counts are in
							// parts, so failSMS is total parts minus successful parts.
							failSMS = longSMSList.size() * isMore.length
									- successSMS;
							if (JProgressBarPanel.stopFlag
									|| MutiDeviceService.curServer == null) {
								// 进度条
								JProgressBarPanel.countjLabel.setText(no + 1
										+ longSMSList.size() * mm + "/"
										+ longSMSList.size() * isMore.length);
								JProgressBarPanel.jProgressBar.setValue(no + 1
										+ longSMSList.size() * mm);

								JProgressBarPanel.jProgressBar
										.setString((String.valueOf((no + 1
												+ longSMSList.size() * mm)
												* 100
												/ (longSMSList.size() * isMore.length)))
												+ "%");

								// On cancel the later numbers are marked failed without being
								// sent; when not cancelled, nothing here breaks and the next part
								// is sent.
								for (int k = mm + 1; k < isMore.length; k++) {
									smsFail.append(isMore[k]).append(";")
											.append("fail").append(";");
								}

								ifSuccess = false;
								break;
							}
						} else {
							// Only "+CMS ERROR:" marks a failed reply here, unlike the "ERROR:"
							// test used by sendMessage.
							if (receiveContext.toUpperCase().indexOf("+CMS ERROR:") <= -1) {

								// 判断是否是已发送
								if (!InitiativeReportService.smsReceive
										.equalsIgnoreCase("SF")) {
									// 等待短信状态报告
									for (int m = 0; m < 60; m++) {
										// Waits up to 60 one-second steps for receiveFlag to
										// become 1 with smsReceive equal to "SS" or "SF". If
										// neither happens, the loop runs out and smsReceive
										// decides below as it stands.
										Thread.sleep(1000);
										if (receiveFlag == 1) {
											if (InitiativeReportService.smsReceive
													.equalsIgnoreCase("SS")
													|| InitiativeReportService.smsReceive
															.equalsIgnoreCase("SF")) {
												System.err
														.println("11111111111InitiativeReportService.smsReceive="
																+ InitiativeReportService.smsReceive);
												JProgressBarPanel.countjLabel
														.setText(longSMSList.size()
																* isMore.length
																+ "/"
																+ longSMSList.size()
																* isMore.length);
												JProgressBarPanel.jProgressBar
														.setValue(longSMSList.size());
												break;
											}
										}
									}

									// "SS" counts as success; an empty value, "SF" or any other
									// value counts as failure for the part.
									if (!InitiativeReportService.smsReceive
											.equals("")
											&& !InitiativeReportService.smsReceive
													.equalsIgnoreCase("SF")) {
										if (InitiativeReportService.smsReceive
												.equalsIgnoreCase("SS")) {
											successSMS++;
											failSMS = longSMSList.size()
													* isMore.length - successSMS;
											smsSuccess.append(isMore[mm]).append(
													";").append("success").append(
													";");
											if (JProgressBarPanel.stopFlag
													|| MutiDeviceService.curServer == null) {
												// 进度条
												JProgressBarPanel.countjLabel
														.setText(no + 1
																+ longSMSList.size()
																* mm + "/"
																+ longSMSList.size()
																* isMore.length);
												JProgressBarPanel.jProgressBar
														.setValue(no + 1
																+ longSMSList.size()
																* mm);

												JProgressBarPanel.jProgressBar
														.setString((String
																.valueOf((no + 1 + longSMSList
																		.size()
																		* mm)
																		* 100
																		/ (longSMSList
																				.size() * isMore.length)))
																+ "%");

												for (int k = mm + 1; k < isMore.length; k++) {
													smsFail.append(isMore[k])
															.append(";").append(
																	"fail").append(
																	";");
												}

												// A cancel right after a successful part sets
												// ifSuccess true and breaks; the final reply check
												// below still decides the returned value.
												ifSuccess = true;
												break;
											} else {
												// smsReceive is cleared so that the next part's wait
												// starts from an empty state; on cancel it is left
												// as is until the save step clears it.
												InitiativeReportService.smsReceive = "";
											}
										} else {
											failSMS = longSMSList.size()
													* isMore.length - successSMS;
											log
													.warn("send the sms receiveContext="
															+ receiveContext);
											smsFail.append(isMore[mm]).append(";")
													.append("fail").append(";");
											isLongMessageFlag = false;
											if (JProgressBarPanel.stopFlag
													|| MutiDeviceService.curServer == null) {

												// 进度条
												JProgressBarPanel.countjLabel
														.setText(no + 1
																+ longSMSList.size()
																* mm + "/"
																+ longSMSList.size()
																* isMore.length);
												JProgressBarPanel.jProgressBar
														.setValue(no + 1
																+ longSMSList.size()
																* mm);

												JProgressBarPanel.jProgressBar
														.setString((String
																.valueOf((no + 1 + longSMSList
																		.size()
																		* mm)
																		* 100
																		/ (longSMSList
																				.size() * isMore.length)))
																+ "%");

												for (int k = mm + 1; k < isMore.length; k++) {
													smsFail.append(isMore[k]).append(
															";").append("fail")
															.append(";");
												}

												ifSuccess = false;
												break;
											} else {
												InitiativeReportService.smsReceive = "";
											}

										}

									} else {
										failSMS = longSMSList.size()
												* isMore.length - successSMS;
										log
												.warn("send the sms receiveContext="
														+ receiveContext);
										smsFail.append(isMore[mm]).append(";")
												.append("fail").append(";");
										isLongMessageFlag = false;
										if (JProgressBarPanel.stopFlag
												|| MutiDeviceService.curServer == null) {
											// 进度条
											JProgressBarPanel.countjLabel.setText(no
													+ 1 + longSMSList.size() * mm
													+ "/"
													+ longSMSList.size()
													* isMore.length);
											JProgressBarPanel.jProgressBar
													.setValue(no + 1
															+ longSMSList.size()
															* mm);

											JProgressBarPanel.jProgressBar
													.setString((String
															.valueOf((no + 1 + longSMSList
																	.size()
																	* mm)
																	* 100
																	/ (longSMSList
																			.size() * isMore.length)))
															+ "%");

											for (int k = mm + 1; k < isMore.length; k++) {
												smsFail.append(isMore[k]).append(
														";").append("fail").append(
														";");
											}

											ifSuccess = false;
											break;
										} else {
											InitiativeReportService.smsReceive = "";
										}
									}
								} else {
									// If smsReceive already holds "SF" when the reply arrives, the
									// wait is skipped and the part fails at once.
									failSMS = longSMSList.size() * isMore.length
											- successSMS;
									log
											.warn("send the sms receiveContext="
													+ receiveContext);
									smsFail.append(isMore[mm]).append(";").append(
											"fail").append(";");
									isLongMessageFlag = false;
									if (JProgressBarPanel.stopFlag
											|| MutiDeviceService.curServer == null) {
										// 进度条
										JProgressBarPanel.countjLabel.setText(no
												+ 1 + longSMSList.size() * mm + "/"
												+ longSMSList.size()
												* isMore.length);
										JProgressBarPanel.jProgressBar.setValue(no
												+ 1 + longSMSList.size() * mm);

										JProgressBarPanel.jProgressBar
												.setString((String.valueOf((no + 1 + longSMSList
														.size()
														* mm)
														* 100
														/ (longSMSList.size() * isMore.length)))
														+ "%");

										for (int k = mm + 1; k < isMore.length; k++) {
											smsFail.append(isMore[k]).append(";")
													.append("fail").append(";");
										}

										ifSuccess = false;
										break;
									} else {
										InitiativeReportService.smsReceive = "";
									}
								}
							} else {
								// A "+CMS ERROR:" reply fails the part without waiting for a
								// report; when not cancelled the next part is still sent.
								failSMS = longSMSList.size() * isMore.length
										- successSMS;
								log
										.warn("send the sms receiveContext="
												+ receiveContext);
								smsFail.append(isMore[mm]).append(";").append(
										"fail").append(";");
								isLongMessageFlag = false;
								if (JProgressBarPanel.stopFlag
										|| MutiDeviceService.curServer == null) {
									// 进度条
									JProgressBarPanel.countjLabel.setText(no
											+ 1 + longSMSList.size() * mm + "/"
											+ longSMSList.size()
											* isMore.length);
									JProgressBarPanel.jProgressBar.setValue(no
											+ 1 + longSMSList.size() * mm);
									JProgressBarPanel.jProgressBar
											.setString((String.valueOf((no + 1 + longSMSList
													.size()
													* mm)
													* 100
													/ (longSMSList.size() * isMore.length)))
													+ "%");

									for (int k = mm + 1; k < isMore.length; k++) {
										smsFail.append(isMore[k]).append(";")
												.append("fail").append(";");
									}

									ifSuccess = false;
									break;
								}
							}

						}

					}
				} else {

					// 进度条

					JProgressBarPanel.countjLabel.setText(mm + "/"
							+ isMore.length);

					JProgressBarPanel.jProgressBar.setValue(mm);

					JProgressBarPanel.jProgressBar
							.setString((String.valueOf(mm * 100 / isMore.length))
									+ "%");
					// The whole text goes as one message; the limit test above already ensured it
					// fits the chosen limit.
					pduPack.setMsgContentByCDMA(smsParametersBean
							.getSmsContent());
					// 短信发送格式编号。

					String atCmssCmd = "AT^HSMSSS=" + reportSatus + ","
							+ smsLevel + "," + msgCoding + ",0\r";

					System.err.println("reportSatus=" + reportSatus
							+ " AT^HSMSSS=" + atCmssCmd);
					Thread.sleep(1000);
					OutgoingMessage outgoingMessage = new OutgoingMessage();
					outgoingMessage.setContent(atCmssCmd
							+ (char) Integer.parseInt("1a", 16) + "z");
					// In the single-message path the format reply is read and printed to standard
					// error but not checked.
					IncomingMessage cmssReply = commServer.send(outgoingMessage, ConfigInterface.COMMONLY_AT_TIME);
					String receiveCMSS = cmssReply == null ? null : cmssReply.getContent();
					System.err.println(" $$$$AT^HSMSSS=" + receiveCMSS);

					sendResultByCDMA = false;
					receiveFlag = 0;
					String atSmsCmd = "AT^HCMGS=\"" + isMore[mm] + "\"\r";
					Thread.sleep(1000);
					System.err.println(" atMobileNumber=" + atSmsCmd);
					OutgoingMessage numberMessage = new OutgoingMessage();
					numberMessage.setContent(atSmsCmd
							+ (char) Integer.parseInt("1a", 16) + "z");
					// The lock keeps other commands out from the number to the content, as in sendMessage.
					synchronized (CommServer.readWriteLock) {
					commServer.send(numberMessage, ConfigInterface.COMMONLY_AT_TIME);
					// 获得要发送的短信内容
					String smsContent = pduPack.getMsgContent();
					System.err.println(" smsContent=" + smsContent);
					outgoingMessage.setContent(smsContent
							+ (char) Integer.parseInt("1a", 16) + "z");

					// Unlike the multipart path, the number and content use
					// ConfigInterface.COMMONLY_AT_TIME and SMS_AT_TIME as their waits.
					IncomingMessage contentReply = commServer.send(outgoingMessage, ConfigInterface.SMS_AT_TIME);
					receiveContext = contentReply == null ? null : contentReply.getContent();
					}

					// 判断是否发送成功
					if (receiveContext != null && !"".equals(receiveContext)) {
						// 判断是否有错误发生
						if ((receiveContext.toUpperCase().indexOf("+CMS ERROR:") <= -1)) {
							// For a single number the bar moves to the halfway step here; the
							// final step to 2 is set after the loop.
							if (isMore.length == 1) {
								JProgressBarPanel.jProgressBar.setValue(1);
								JProgressBarPanel.jProgressBar.setString("50%");

							}
							// 判断是否是已发送
							if (!InitiativeReportService.smsReceive
									.equalsIgnoreCase("SF")) {
								System.err
										.println("InitiativeReportService.smsReceive="
												+ InitiativeReportService.smsReceive);
								// 等待短信状态报告
								for (int m = 0; m < 60; m++) {
									Thread.sleep(1000);
									if (receiveFlag == 1) {
										if (InitiativeReportService.smsReceive
												.equalsIgnoreCase("SS")
												|| InitiativeReportService.smsReceive
														.equalsIgnoreCase("SF")) {
											JProgressBarPanel.countjLabel
													.setText(isMore.length
															+ "/"
															+ isMore.length);
											JProgressBarPanel.jProgressBar
													.setValue(isMore.length);
											break;
										}
									}
								}

								// Here any non-empty value other than "SF" counts as success,
								// while the multipart path requires exactly "SS".
								if (!InitiativeReportService.smsReceive
										.equalsIgnoreCase("")
										&& !InitiativeReportService.smsReceive
												.equalsIgnoreCase("SF")) {
									// successSMS counts numbers in this path, so failSMS is
									// numbers minus successes.
									successSMS++;
									failSMS = isMore.length - successSMS;
									smsSuccess.append(isMore[mm]).append(";")
											.append("smsSuccess").append(";");
									if (JProgressBarPanel.stopFlag
											|| MutiDeviceService.curServer == null) {

										// 进度条
										JProgressBarPanel.countjLabel.setText(mm
												+ 1 + "/" + isMore.length);
										JProgressBarPanel.jProgressBar
												.setValue(mm + 1);
										JProgressBarPanel.jProgressBar
												.setString((String
														.valueOf((mm + 1) * 100
																/ isMore.length))
														+ "%");

										for (int n = mm + 1; n < isMore.length; n++) {
											smsFail.append(isMore[n]).append(";")
													.append("fail").append(";");
										}
										ifSuccess = true;
										break;
									} else {
										// Only the success branch clears smsReceive before the
										// next number; the failure branches below leave it
										// unchanged.
										InitiativeReportService.smsReceive = "";
									}

								} else {
									failSMS++;
									failSMS = isMore.length - successSMS;
									smsFail.append(isMore[mm]).append(";")
											.append("fail").append(";");
									log
											.warn("send the sms receiveContext="
													+ receiveContext);
									if (JProgressBarPanel.stopFlag
											|| MutiDeviceService.curServer == null) {

										// 进度条
										JProgressBarPanel.countjLabel.setText(mm
												+ 1 + "/" + isMore.length);
										JProgressBarPanel.jProgressBar
												.setValue(mm + 1);
										JProgressBarPanel.jProgressBar
												.setString((String
														.valueOf((mm + 1) * 100
																/ isMore.length))
														+ "%");

										for (int n = mm + 1; n < isMore.length; n++) {
											smsFail.append(isMore[n]).append(";")
													.append("fail").append(";");
										}
										ifSuccess = false;
										break;

									}

								}
							} else {
								failSMS++;
								failSMS = isMore.length - successSMS;
								smsFail.append(isMore[mm]).append(";").append(
										"fail").append(";");
								log
										.warn("send the sms receiveContext="
												+ receiveContext);

								if (JProgressBarPanel.stopFlag
										|| MutiDeviceService.curServer == null) {

									// 进度条
									JProgressBarPanel.countjLabel.setText(mm
											+ 1 + "/" + isMore.length);
									JProgressBarPanel.jProgressBar
											.setValue(mm + 1);
									JProgressBarPanel.jProgressBar
											.setString((String
													.valueOf((mm + 1) * 100
															/ isMore.length))
													+ "%");

									for (int n = mm + 1; n < isMore.length; n++) {
										smsFail.append(
												isMore[n]).append(";").append(
												"fail").append(";");
									}

									ifSuccess = false;
									break;

								}

							}

						}

						else {
							// 发送错误
							if (isMore.length == 1) {
								JProgressBarPanel.jProgressBar.setValue(1);
								JProgressBarPanel.jProgressBar.setString("50%");

							}
							// 短信发送失败就加一条失败的号码
							failSMS++;
							failSMS = isMore.length - successSMS;
							smsFail.append(isMore[mm]).append(";").append(
									"fail").append(";");
							log.warn("send the sms receiveContext="
									+ receiveContext);

							if (JProgressBarPanel.stopFlag
									|| MutiDeviceService.curServer == null) {

								// 进度条
								JProgressBarPanel.countjLabel.setText(mm + 1
										+ "/" + isMore.length);
								JProgressBarPanel.jProgressBar.setValue(mm + 1);
								JProgressBarPanel.jProgressBar
										.setString((String.valueOf((mm + 1)
												* 100 / isMore.length))
												+ "%");

								for (int n = mm + 1; n < isMore.length; n++) {
									smsFail.append(isMore[n]).append(";")
											.append("fail").append(";");
								}

								ifSuccess = false;
								break;

							}

						}

					} else {
						// 发送失败
						if (isMore.length == 1) {
							JProgressBarPanel.jProgressBar.setValue(1);
							JProgressBarPanel.jProgressBar.setString("50%");

						}
						failSMS++;
						failSMS = isMore.length - successSMS;
						smsFail.append(isMore[mm]).append(";").append("fail")
								.append(";");
						if (JProgressBarPanel.stopFlag
								|| MutiDeviceService.curServer == null) {

							// 进度条
							JProgressBarPanel.countjLabel.setText(mm + 1 + "/"
									+ isMore.length);
							JProgressBarPanel.jProgressBar.setValue(mm + 1);
							JProgressBarPanel.jProgressBar
									.setString((String.valueOf((mm + 1) * 100
											/ isMore.length))
											+ "%");

							for (int n = mm + 1; n < isMore.length; n++) {
								smsFail.append(isMore[n]).append(";").append(
										"fail").append(";");
							}

							ifSuccess = false;
							break;

						}
					}

				}
			}

			// After the loop, ifSuccess is set again from the last reply only. The result is true
			// when that reply is non-empty, lacks "+CMS ERROR:", and smsReceive is not "SF",
			// whatever earlier numbers or parts did.
			if (!pduPack.isLongFlag) {
				JProgressBarPanel.jProgressBar
						.setString("100%");
				if (isMore.length == 1) {
					JProgressBarPanel.jProgressBar.setValue(2);
					JProgressBarPanel.jProgressBar.setString("100%");
				}
				JProgressBarPanel.canceljButton.setEnabled(false);
				// receiveContext holds the reply of the last content send, so an earlier failure
				// followed by a good last reply still returns true.
				if (receiveContext != null && !"".equals(receiveContext)
						&& !InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
									if ((receiveContext.toUpperCase()
											.indexOf("+CMS ERROR:") > -1) || InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
										// Logs a fixed message to the control output before
										// marking the batch as failed.
										Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
										ifSuccess = false;
									} else {
										ifSuccess = true;
									}
				} else {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
					ifSuccess = false;
				}

			} else {

				// The long path fills the bar to the total part count; the single-message path's
				// value is set below from the number count.
				JProgressBarPanel.jProgressBar.setValue(longSMSList.size()
						* isMore.length);
				JProgressBarPanel.jProgressBar
						.setString("100%");
				JProgressBarPanel.canceljButton.setEnabled(false);
				if (receiveContext != null && !"".equals(receiveContext)
						&& !InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
									if ((receiveContext.toUpperCase()
											.indexOf("+CMS ERROR:") > -1) || InitiativeReportService.smsReceive.equalsIgnoreCase("SF")) {
										Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
										ifSuccess = false;
									} else {
										Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\u0173\u0279\ufffd!");
										ifSuccess = true;
									}
				} else {
					Tools.logToControl("out", "\ufffd\ufffd\ufffd\u0376\ufffd\ufffd\ufffd\u02a7\ufffd\ufffd!");
					ifSuccess = false;
				}
			}

			// isMore runs again on the already normalized bean, so this array has the same entries
			// as the one used in the loop.
			String[] mobileNumbers = isMore(smsParametersBean);
			// failSMS is recalculated from the totals so it reflects what was planned minus what
			// succeeded. For example, 3 parts to 2 numbers with 5 successes gives 1.
			failSMS = (pduPack.isLongFlag ? longSMSList.size() * mobileNumbers.length
					: mobileNumbers.length) - successSMS;

			// The final bar value is the number count, and 2 for a single number, matching the
			// maximum set at the start of the single-message path.
			JProgressBarPanel.jProgressBar.setValue(mobileNumbers.length);

			if (mobileNumbers.length == 1) {
				JProgressBarPanel.jProgressBar.setValue(2);
			}
			JProgressBarPanel.countjLabel.setText(mobileNumbers.length + "/"
					+ mobileNumbers.length);
			JProgressBarPanel.jProgressBar.setString("100%");

			// Both branches run the same steps, so saving, clearing smsReceive and clearing the
			// builders happen whatever the result.
			if (ifSuccess) {
				try {
					
					InitiativeReportService.smsReceive = "";
					SmsSaveToLocalBox saveToLocalBox = new SmsSaveToLocalBox();
					if (smsSuccess.length() > 0) {
						// The CDMA records use ';' separators, which are turned into ',' here so
						// that the saved text matches the "number,status," format that sendMessage
						// produces.
						saveToLocalBox.smsSendSuccess(new StringBuilder(smsSuccess.toString().replace(";", ",")));
					}
					if (smsFail.length() > 0) {
						saveToLocalBox.smsSendFail(new StringBuilder(smsFail.toString().replace(";", ",")));
					}

				} catch (Exception exception) {
					log.info(
							"SmsCommService.sendMessage():"
									+ "Save to local send box error.");
				}

				logger.info("send sms save to local."
						+ "smsSuccess=" + smsSuccess);
				smsSuccess = smsSuccess.delete(0, smsSuccess
						.length());
				logger.info("send sms save to local."
						+ "smsFail=" + smsFail);
				smsFail = smsFail
						.delete(0, smsFail.length());
				// The builders and smsMap are cleared after saving so that the next batch starts
				// with no records.
				if (SendSmsContent.smsMap != null) SendSmsContent.smsMap.clear();
			} else {

				try {
					
					InitiativeReportService.smsReceive = "";
					SmsSaveToLocalBox saveToLocalBox = new SmsSaveToLocalBox();
					if (smsSuccess.length() > 0) {
						saveToLocalBox.smsSendSuccess(new StringBuilder(smsSuccess.toString().replace(";", ",")));
					}
					if (smsFail.length() > 0) {
						saveToLocalBox.smsSendFail(new StringBuilder(smsFail.toString().replace(";", ",")));
					}

				} catch (Exception exception) {
					log.info(
							"SmsCommService.sendMessage():"
									+ "Save to local send box error.");
				}
				logger.info("send sms save to local."
						+ "smsSuccess=" + smsSuccess);
				smsSuccess = smsSuccess.delete(0, smsSuccess
						.length());

				logger.info("send sms save to local."
						+ "smsFail=" + smsFail);
				smsFail = smsFail
						.delete(0, smsFail.length());

				if (SendSmsContent.smsMap != null) SendSmsContent.smsMap.clear();
			}

		} catch (Exception exception) {
			log.error("send sms cdma "
					+ ":SmsCommServicecdma.sendMessagecdma():"
					+ "there is some Exception in tis method.");
			return false;
		}
		log.info("send sms cdma: send sms function end and return = " + ifSuccess);
		return ifSuccess;
	}

	/**
	 * 发送短信的手机号码进行处理，根据","进行分割.
	 * 
	 * @param smsParametersBean
	 * 
	 * @return 分割后的手机号码
	 */
	public String[] isMore(SmsParametersBean smsParametersBean) {
		// 手机号码
		String mobileNumber = null;
		// 分割后的手机号码
		String[] mobileNumbers = null;
		// 得到手机号码
		mobileNumber = smsParametersBean.getMobileNumber().trim();
		// A blank number string skips the trimming and is returned as a one-element array holding
		// "".
		if (mobileNumber.length() > 0) {
			// Only one leading comma and one trailing comma are removed. For example, ",123,456,"
			// becomes "123,456", but ",,123" keeps one leading comma.
			if (mobileNumber.substring(0, 1).indexOf(",") > -1) {
				mobileNumber = mobileNumber.substring(1, mobileNumber.length());
			}
			if (mobileNumber.length() > 0) {
				if ((mobileNumber.substring(mobileNumber.length() - 1,
						mobileNumber.length())).indexOf(",") > -1) {
					mobileNumber = mobileNumber.substring(0, mobileNumber
							.length() - 1);
				}
			}
		}
		// The bean keeps the trimmed string, so later calls, such as the second call in
		// sendMessageByCDMA, see the same normalized value.
		smsParametersBean.setMobileNumber(mobileNumber);
		// 如果包含有",",就进行分割

		if (mobileNumber.indexOf(",") > -1) {
			// String.split keeps empty entries inside the list but drops trailing ones. For
			// example, "1,,2" gives ["1", "", "2"], and each entry, even an empty one, is sent to
			// as a number.
			mobileNumbers = mobileNumber.split(",");
		} else { // 如果没有","就将全部的字符串放入
			// A single number with no comma becomes a one-element array, so callers can always
			// loop over the result.
			mobileNumbers = new String[1];
			mobileNumbers[0] = mobileNumber;
		}

		return mobileNumbers;
	}

	/**
	 * Set to false before each CDMA number command.
	 */
	public static boolean sendResultByCDMA = false;

	/**
	 * The CDMA wait loops stop early only when this holds 1; it is reset to 0 before each number
	 * command so that a value from an earlier message cannot end the wait.
	 */
	public static int receiveFlag = 0;
}
