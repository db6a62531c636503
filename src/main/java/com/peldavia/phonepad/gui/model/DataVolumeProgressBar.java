/*
 * Shows data usage against a configured limit as a progress bar with a centred number label. The
 * constructor runs init, which styles the bar, sets the maximum and starts a thread that polls
 * usage every 500 ms. Each poll works out a value and a KB/MB/GB unit, then pushes them to the bar
 * on the Swing thread. Value and maximum changes fire stateChanged, which compares ScheduledTask's
 * total with the limit and warning margin, picks green, orange or red, and starts delayed confirm
 * dialogs. Static flags and PublicConfig counters keep each warning from showing again until it is
 * reset.
 */
package com.peldavia.phonepad.gui.model;

import com.peldavia.phonepad.business.statistics.FluxUnitBean;
import com.peldavia.phonepad.business.statistics.RecurrenceBean;
import com.peldavia.phonepad.business.statistics.ScheduledTask;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.VolumeLimitTools;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJProgressBar;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Rectangle;
import java.util.List;

import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalLabelUI;
import javax.swing.plaf.metal.MetalProgressBarUI;

/**
 * 本类主要实现流量统计的进度条的设置以及改变颜色时处理相关的事件
 * <p>该类继承“RTLJProgressBar”实现类"Runnable"与"ChangeListener"接口</p>
 * 
 *
 */
public class DataVolumeProgressBar extends RTLJProgressBar implements Runnable,ChangeListener{
	
	private static final long serialVersionUID = 1L;
	
	private static LogConfig logger = LogConfig.getInstance(DataVolumeProgressBar.class);
	
	private LanguageBean lb = CustomizeInit.getCustomizeInit().getLanguageBean();
	
	/**
	 * Label laid over the bar that shows the formatted usage; init turns off the bar's own painted
	 * string, so this label carries the text.
	 */
	private JLabel fluxNum = null;
	
	private RecurrenceBean bean = RecurrenceBean.getRecurrenceBean();
	
	/**
	 * Refreshed on every poll. stateChanged reads index 1 as the warning margin, which is scaled
	 * by the MB factor.
	 */
	private List beforeReachingLimitList;

	private List exceededReachedLimitList;

	private ProgressBarPanel progressBarPanel = null;
	
	/**
	 * Usage in the chosen unit, rounded to two decimals. The polling thread writes it and the
	 * Swing runnable reads it.
	 */
	double dDataValue;
	
	private FluxUnitBean fluxInstance = FluxUnitBean.getInstance();
	
	/**
	 * The limit multiplied by the MB factor, recomputed on each stateChanged.
	 */
	private double maxValue;
	
	/**
	 * These flags are static, so all instances share them. The delayed warning threads read them 4
	 * s later, so they see the latest stateChanged result rather than the one that started the
	 * thread.
	 */
	private static boolean difBef = false;//控制限前警告;
	
	private static boolean isMaxValue = false;
	
	private static boolean maxValueTo = false;
	
	public DataVolumeProgressBar(ProgressBarPanel progressBarPanel) {
		
		this.progressBarPanel = progressBarPanel;
		
		// init must run after progressBarPanel is set, because the polling thread it starts calls
		// setMbLabel on the panel.
		this.init();
	}
	
	private void init() {
		
		beforeReachingLimitList = bean.getBeforeLimitList();
		
		exceededReachedLimitList = bean.getExceededLimitList();
		
		fluxNum = new RTLJLabel("0.00", SwingConstants.CENTER);
		fluxNum.setBounds(0, 0, 200, 25);
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			fluxNum.setUI(new MetalLabelUI());
		}
		fluxNum.setForeground(Color.black);
		fluxNum.setFont(Tools.setFont());

		this.setBorderPainted(true);
		
		this.add(fluxNum);
		
		this.setStringPainted(true);
		
		this.setString("0.00");
		
		this.setForeground(Color.GREEN);
		
		this.setBounds(new Rectangle(20, 40, 200, 20));
		
		this.setValue(0);
		
		this.setMinimum(0);
		
		// The maximum is set before the listener is attached at the end of init, so this first
		// change does not reach stateChanged.
		this.setMaxValue();
		
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			this.setUI(new MetalProgressBarUI());
		}
		
		this.setStringPainted(false);

		this.addChangeListener(this);
		
		// The polling loop never exits, so this thread lasts as long as the component.
		new Thread(this).start();
	}
	
	/**
	 * The bar maximum is the limit times 100, or 0 when the limit is off.
	 */
	private int dataLimitValue = 0;

	/**
	 * 设置流量限制最大值
	 */
	public void setMaxValue() {
		try {
			//限制流量值从限后获取
			List list = bean.getlimit_op_data_volume_limit_txtList();
			//为防止修文件了，没有填限值。
			String strValue = list.get(2).toString();
			if(strValue == null||"".equals(strValue))strValue = list.get(1).toString();
			if(strValue == null||"".equals(strValue))strValue = String.valueOf(2000);
			
			//超过流量限值
			if(Boolean.valueOf(bean.getlimit_op_data_volume_limit_txtList().get(0).toString())){
				// Example: an enabled limit of 500 gives a maximum of 50000. run sets the value to
				// usage/MB factor × 100, so a usage of 250.00 MB-factor units gives 25000 and a
				// half-full bar.
				dataLimitValue = Integer.parseInt(strValue) * 100;
			} else {
				dataLimitValue = 0;
			}
			
			// Only a changed limit resets both prompt counters, so repeat calls with the same
			// limit keep acknowledged warnings silent. tempMaxValue starts at 0, so a limit that
			// is disabled on the first call leaves the bar's default maximum in place.
			if (tempMaxValue != dataLimitValue) {
				//限前限后状态更新
				PublicConfig.iDataBefore = 0;
				PublicConfig.iDataReached = 0;
				tempMaxValue = dataLimitValue;
				DataVolumeProgressBar.this
						.setMaximum(dataLimitValue);
			}
		} catch (Exception e) {
			// A parse or list failure keeps the previous maximum.
			logger.warn("DataVolumeProgressBar -> setMaxValue():Warn: set max value is exception");
		}
	}
	
	/**
	 * The last maximum applied, compared in setMaxValue to detect a change.
	 */
	private int tempMaxValue;

	/**
	 * 线程使流量统计进度条可以进行动态的改变)
	 */
	public void run() {
		while (true) {
			try {
				
				beforeReachingLimitList = bean.getBeforeLimitList();

				exceededReachedLimitList = bean.getExceededLimitList();
				
				// Index 0 of the recurrence list chooses between the current-month total and the
				// three-month total.
				boolean curmon  = Boolean.parseBoolean(bean.getRecurrenceValueList()
						.get(0).toString());
				double currentValue = 0;
				if(curmon){
					currentValue = Double.parseDouble(Tools.getFluxInfo(0));
				}else{
					currentValue = Double.parseDouble(Tools.getThreeMonth_FluxInfo(0));
				}
				//进度条到达渐变色的规定目的
				double result = Double.parseDouble(Tools.numberFormat
						(currentValue/Double.parseDouble(fluxInstance.getFluxMBValue()), 2));
				
				// Scaled by 100 to match the maximum set in setMaxValue.
				final int dataValue = (int)(result * 100);
				String unit = null;

				// Below the MB threshold the unit is KB, between the MB and GB thresholds it is
				// MB, and at or above the GB threshold it is GB. If the ratio is NaN, no branch
				// matches and the unit stays null.
				if(currentValue/Double.parseDouble(fluxInstance.getFluxMBThreshold()) < 1){
					
					dDataValue = Double.parseDouble(Tools.numberFormat
							(currentValue/Double.parseDouble(fluxInstance.getFluxKBValue()), 2));
					
					unit = fluxInstance.getFluxKBLang();
					
				}else if(currentValue/Double.parseDouble(fluxInstance.getFluxMBThreshold()) >= 1 &&
					currentValue/Double.parseDouble(fluxInstance.getFluxGBThreshold()) < 1){
					
					dDataValue = Double.parseDouble(Tools.numberFormat
							(currentValue/Double.parseDouble(fluxInstance.getFluxMBValue()), 2));
					
					unit = fluxInstance.getFluxMBLang();
								
				}else if(currentValue/Double.parseDouble(fluxInstance.getFluxGBThreshold()) >= 1){
					
					dDataValue = Double.parseDouble(Tools.numberFormat
							(currentValue/Double.parseDouble(fluxInstance.getFluxGBValue()), 2));
					
					unit = fluxInstance.getFluxGBLang();
										
				}
				final String mbUnit = unit;
				// All Swing changes run on the event thread. Waiting for them keeps one poll from
				// overlapping the next. Failures reach the outer catch.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
				// A null unit leaves the panel's unit label unchanged.
				if(mbUnit != null){
					progressBarPanel.setMbLabel(mbUnit);
				}
				if(Boolean.valueOf(bean.getlimit_op_data_volume_limit_txtList().get(0).toString())){
					
						DataVolumeProgressBar.this.setValue(dataValue);
						
						if(dDataValue == 0){
							DataVolumeProgressBar.this.setString("0.00");
							fluxNum.setText("0.00");
							
						}else{
							String num = String.valueOf(dDataValue);
							
							// Pads to two decimals: 12.5 has a fraction "5" of length 1, so it
							// shows as "12.50", while 12.34 shows unchanged.
							num = num.substring(num.indexOf(".") + 1);
							
							if(num.length() < 2){
								
								String s = String.valueOf(dDataValue);
								
								s += "0";
								
								DataVolumeProgressBar.this.setString(s);
								fluxNum.setText(s);
							}else{
								DataVolumeProgressBar.this.setString(String.valueOf(dDataValue));
								fluxNum.setText(String.valueOf(dDataValue));
						}
					}
				}else{
					// With no limit, a value of 2 and a maximum of 1 draw the bar full.
					// stateChanged returns early for a disabled limit, so the green set below
					// stays.
					DataVolumeProgressBar.this.setValue(2);
					DataVolumeProgressBar.this.setMaximum(1);
					if(dDataValue == 0){
						DataVolumeProgressBar.this.setString("0.00");
						fluxNum.setText("0.00");
						
					}else{
						String num = String.valueOf(dDataValue);
						
						num = num.substring(num.indexOf(".") + 1);
						
						if(num.length() < 2){
							
							String s = String.valueOf(dDataValue);
							
							s += "0";
							
							DataVolumeProgressBar.this.setString(s);
							fluxNum.setText(s);
						}else{
							DataVolumeProgressBar.this.setString(String.valueOf(dDataValue));
							fluxNum.setText(String.valueOf(dDataValue));
						}
					}
					DataVolumeProgressBar.this.setForeground(Color.GREEN);
				}
					}
				});

				// Only the non-custom skin refreshes the label UI, again on the event thread.
				if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
					try {
						SwingUtilities.invokeAndWait(new Runnable() {
							public void run() {
								fluxNum.updateUI();
							}
						});
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} catch (Exception e) {
				// A failed poll is logged, and the loop continues after the sleep.
				logger.warn("DataVolumeProgressBar -> run():Warn: this thread is exception");
			}
			try {
				Thread.sleep(500);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * 改变流量统计进度条的颜色与调用弹出框的方法(说明：如果流量统计进度条为绿色则进度条的流量在限前警告之前。
	 * 如果流量统计进度条为橘黄色，则进度条的流量在限前与限后警告之间，
	 * 如果流量统计进度条为红色，则进度条的流量在限后警告之外。如果流量统计选项为不显示，流量统计进度条即没有显示。)
	 */
	public void stateChanged(ChangeEvent e) {
		
		   //设置进度条提示框信息
		boolean isSelectedDataVolume = false;//流量限值选择
		// Same fallback chain as setMaxValue, but trimmed and kept unscaled. Unreadable settings
		// skip recolouring entirely.
		int iDataVolume = 0;//流量限值
		try {
			isSelectedDataVolume = 
				Boolean.valueOf(bean.getlimit_op_data_volume_limit_txtList().get(0).toString());
			String strValue = bean.getlimit_op_data_volume_limit_txtList().get(2).toString().trim();
			if(strValue == null||"".equals(strValue))strValue = bean.getlimit_op_data_volume_limit_txtList().get(1).toString().trim();
			if(strValue == null||"".equals(strValue))strValue = String.valueOf(2000);
			iDataVolume = Integer.parseInt(strValue);
		} catch (Exception e2) {
			logger.warn("DataVolumeProgressBar -> stateChanged():Warn: isSelectedDataVolume is wrong or setMaxValue is wrong");
			return;
		}
		if(!isSelectedDataVolume)
			return;
		
		// A zero total leaves the colour as it is.
		double fluxTotal = ScheduledTask.fluxTotal;

		if(fluxTotal == 0)
			return;
		
		//提醒流量限值
		double dataBeforeReachingLimitValue = Integer.parseInt(beforeReachingLimitList.get(1).toString().trim())
				* Double.parseDouble(fluxInstance.getFluxMBValue());
		 //超过流量限值
		maxValue = iDataVolume * Double.parseDouble(fluxInstance.getFluxMBValue());
		
		double difMax = maxValue - fluxTotal; //限量与已经使用流量差值
		isMaxValue = (maxValue > fluxTotal ? true : false); //控制限前警告与限后警告同时出现
		difBef = (difMax <= dataBeforeReachingLimitValue ? true : false);
		// Example with limit 500, margin 50 and factor F: orange when the total is at least 450F
		// and below 500F, red at 500F or more, green below 450F.
		if (difMax <= dataBeforeReachingLimitValue && maxValue > fluxTotal) {
			DataVolumeProgressBar.this.setForeground(Color.ORANGE);
			// Entering orange clears the reached counter, so a later red prompt can show again.
			PublicConfig.iDataReached = 0;
			
			// The dialog waits 4 s on its own thread, so stateChanged returns at once. The thread
			// then re-checks the shared flags, which may have changed in the meantime.
			class StartThread extends Thread {//避免界面滞留
				public void run(){
					try{
						//控制时间

						Thread.sleep(4000);	
						

					} catch (Exception e) {
						e.printStackTrace();
					}
					
					
					// Locking on the panel's object stops two pending threads from both showing
					// the prompt, because the counter is checked and set inside the lock.
					synchronized (progressBarPanel.oneWarnBeforePrompt) {
						try {
							if (PublicConfig.iDataBefore == 0) {
								boolean isSelectedLimitBefore = Boolean.valueOf(bean.getBeforeLimitList().get(0)
										.toString());

								if (isMaxValue && difBef && isSelectedLimitBefore) {
									int value = StatisticsDialogOption.showConfirmDialog(
											AppFrame.frame, lb
													.getlimit_op_almost_time_reached_limit_txt(),
											titleMessage(),
											JOptionPane.OK_CANCEL_OPTION);
									// Only a return of 1 sets the counter, which silences this
									// warning until a reset. Any other answer lets the warning
									// appear again on a later change.
									if (value == 1) {
										PublicConfig.iDataBefore = 1;
										logger.warn("stateChanged():Warn: this event is orange.");
									}
								}
							}
						} catch (Exception e) {
							logger.error("stateChanged():Warn: this event is orange.Exception");
						}
					}
				}
			}
			
			new StartThread().start();
		
		} else if (maxValue <= fluxTotal) {
			maxValueTo = (maxValue <= fluxTotal ? true : false);
			
			DataVolumeProgressBar.this.setForeground(Color.red);
			
			//避免界面滞留
			class StartThread extends Thread {
				public void run(){
					//控制时间
					try {
						Thread.sleep(4000);
					} catch (Exception e) {
						e.printStackTrace();
					}
					
					// Same pattern as the orange prompt, using the reached-limit lock and counter.
					synchronized (progressBarPanel.oneWarnReachedPrompt) {
						try {
							if (PublicConfig.iDataReached == 0) {
								boolean isSelectedLimitReached = Boolean
										.valueOf(bean.getExceededLimitList()
												.get(0).toString());
								System.out.println("---------------------66666--------------------------" + maxValueTo);
								if (maxValueTo && isSelectedLimitReached) {
										int value = StatisticsDialogOption
												.showConfirmDialog(AppFrame.frame,
														lb
																.getlimit_op_reached_limit_txt(),
														titleMessage(),
														JOptionPane.OK_CANCEL_OPTION);
										if (value == 1) {
											PublicConfig.iDataReached = 1;
											logger.warn("stateChanged():Warn: this event is red.");
										}
								}
							}
						} catch (Exception e) {
							logger.error("stateChanged():Warn: this event is red.Exception");
						}

					}
				}
			}
			new StartThread().start();
		}else {
			// Dropping below the margin clears both counters, so both warnings can fire again.
			DataVolumeProgressBar.this.setForeground(Color.GREEN);
			//限前限后状态更新
			PublicConfig.iDataBefore = 0;
			PublicConfig.iDataReached = 0;
		}
	}

	/**
	 * 提示框弹出标题
	 */
	public String titleMessage() {
		// The title is the localized warning text only when VolumeLimitTools reports "0";
		// otherwise it is empty.
		String message = "";

		VolumeLimitTools v = VolumeLimitTools.getInstance();

		message = (v.getTitleMessage().equals("0") ? lb
				.getlimit_op_warn_title_message_txt() : "");

		return message;
	}
}
