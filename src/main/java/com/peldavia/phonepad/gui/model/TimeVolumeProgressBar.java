/*
 * Displays the used connection time in hours against the configured time limit, colouring the bar
 * green, orange or red and showing modal warnings near and past the limit. The constructor's init
 * sets the maximum from the limit settings, registers the bar as its own change listener and
 * starts a background thread. That thread's run loop reads the used time every 500 ms and pushes
 * it to the bar on the event thread. Each change of value runs stateChanged, which picks the
 * colour and may start a thread that shows StatisticsDialogOption after a delay. Time is counted
 * in hundredths of an hour, and the PublicConfig counters iTimeBefore and iTimeReached record
 * which warnings have already been shown.
 */
package com.peldavia.phonepad.gui.model;

import com.peldavia.phonepad.business.statistics.RecurrenceBean;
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
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.metal.MetalLabelUI;
import javax.swing.plaf.metal.MetalProgressBarUI;

/**
 * desc:shows the used connection time against the configured time limit
 */
public class TimeVolumeProgressBar extends RTLJProgressBar implements Runnable,ChangeListener {

	private static final long serialVersionUID = 1L;

	/**
	 * The warning threads lock on fields of progressBarPanel, so the panel must be stored before
	 * init starts the loop that leads to them.
	 */
	public TimeVolumeProgressBar(ProgressBarPanel progressBarPanel) {
		CustomizeInit.getCustomizeInit();
		lb = CustomizeInit.getLanguageBean();
		this.fluxNum = null;
		this.recurrenceBean = RecurrenceBean.getRecurrenceBean();
		this.timeLimitValue = 0;
		this.beforeReachingLimitList = null;
		this.exceededReachedLimitList = null;
		this.progressBarPanel = null;
		this.warningTip = 0;
		this.isSelectedBeforeLimit = false;
		this.isSelectedExceededLimit = false;
		this.tempMaxValue =0;
		this.index = 0;
		this.count = 0;
		this.progressBarPanel = progressBarPanel;
		init();
	}

	private void init() {
		
		beforeReachingLimitList = this.recurrenceBean.getBeforeLimitList();
		exceededReachedLimitList = this.recurrenceBean.getExceededLimitList();

		// A centred label over the bar shows the hours as text; the bar's own painted string is
		// turned off once its UI is set.
		fluxNum = new RTLJLabel("0.00",SwingConstants.CENTER);
		this.fluxNum.setBounds(0, 0, 200, 25);
		if (!SkinCustomVariable.skin_type.equalsIgnoreCase("skin_custom_enable")) {
			fluxNum.setUI(new MetalLabelUI());
		}
		fluxNum.setForeground(Color.black);
		fluxNum.setFont(Tools.setFont());
		this.setBorderPainted(true);
		add(fluxNum);
		this.setStringPainted(true);
		this.setString("0.00");
		this.setForeground(Color.GREEN);
        this.setBounds(new Rectangle(20, 100, 200, 20));
		this.setValue(0);
		this.setMinimum(0);
		setMaxValue();
   
		setUI(new MetalProgressBarUI());
		this.setStringPainted(false);
		// Registered before the thread starts, so every change of value triggers stateChanged. It
		// runs on the event thread.
		this.addChangeListener(this);
		new Thread(this).start();
	}

	/**
	 * desc:set value on maxvalue and maxvalue's progressbar 
	 */
	public void setMaxValue() {
		// Index 2 of the limit list holds the limit in hours, with index 1 as a fallback and 100
		// hours as the last resort. Index 0 says whether time limiting is on. In time mode a limit
		// of "20" gives a maximum of 2000 hundredths; otherwise the limit becomes 0.
		try {
			List lst = this.recurrenceBean.getlimit_op_time_volume_limit_txtList();
			String limitValue = (lst.get(2)).toString();
			if (null == limitValue || "".equals(limitValue)) {
				limitValue = (lst.get(1)).toString();
			}
			if(null == limitValue || "".equals(limitValue)){
				limitValue = String.valueOf(100);
			}
			if (Boolean.valueOf((this.recurrenceBean.getlimit_op_time_volume_limit_txtList().get(0)).toString()).booleanValue()) {// time
				this.timeLimitValue = Integer.parseInt(limitValue) * 100;
			} else {
				this.timeLimitValue = 0;
			}
			// Only a changed limit resets the two warning counters, so both prompts can appear
			// again against the new maximum. tempMaxValue starts at 0, so the first nonzero limit
			// always does this.
			if(this.tempMaxValue != this.timeLimitValue){
				PublicConfig.iTimeBefore = 0;
				PublicConfig.iTimeReached = 0;
				this.tempMaxValue = this.timeLimitValue;
				this.setMaximum(this.timeLimitValue);
			}
		} catch (Exception e) {
			logger.warn("DataVolumeProgressBar -> setMaxValue():Warn: set max value is exception");
		}
	}

	/**
	 * desc:refresh the progressbar with the used time every 500 ms
	 */
	public void run() {
		while(true) {
			try {
				// The lists are fetched again on each pass, so flags stored by the dialog's OK
				// button reach the next stateChanged.
				this.beforeReachingLimitList = this.recurrenceBean.getBeforeLimitList();
				this.exceededReachedLimitList = this.recurrenceBean.getExceededLimitList();
 
				// Index 0 of the recurrence list chooses between the current-month figure and the
				// three-month figure; an empty or null result counts as zero.
				boolean curmon = Boolean.parseBoolean(this.recurrenceBean.getRecurrenceValueList().get(0).toString());
				String timeStr = "0";
				if(curmon){
					timeStr = Tools.getFluxInfo(1);
				}else{
					timeStr = Tools.getThreeMonth_FluxInfo(1);
				}
				if(null == timeStr || "".equals(timeStr.trim())){
					timeStr = "0";
				}
				timeStr = Tools.getHours(Long.parseLong(timeStr));
				// getHours turns the figure into an hours string, which is stored in hundredths:
				// "1.5" gives a count of 150.
				this.count = (int) (Double.parseDouble(timeStr) * 100);
				final String hours = timeStr;
				// invokeAndWait runs the updates on the event thread and holds this thread until
				// they finish, so count is set before stateChanged reads it.
				SwingUtilities.invokeAndWait(new Runnable() {
					public void run() {
				if (Boolean.valueOf((recurrenceBean.getlimit_op_time_volume_limit_txtList().get(0)).toString()).booleanValue()) {// time
					TimeVolumeProgressBar.this.setValue(count);
					TimeVolumeProgressBar.this.setString(hours);
					fluxNum.setText(hours);
				}else {
					// Without a time limit the bar is drawn full. setValue(2) followed by
					// setMaximum(1) leaves both the value and the maximum at 1, and only the hours
					// text changes.
					TimeVolumeProgressBar.this.setValue(2);
					TimeVolumeProgressBar.this.setMaximum(1);
					TimeVolumeProgressBar.this.setString(hours);
					fluxNum.setText(hours);
					TimeVolumeProgressBar.this.setForeground(Color.GREEN);
				}
					}
				});
			} catch (Exception e) {
				// A failed pass is logged; the loop then sleeps and tries again.
				logger.warn("DataVolumeProgressBar -> setMaxValue():Warn: set max value is exception");
			}
			try {
				Thread.sleep(500);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Runs on the event thread after each change of the bar's value. It does nothing when time
	 * limiting is off or when no time has been used.
	 */
	public void stateChanged(ChangeEvent e) {

		if(!Boolean.valueOf((this.recurrenceBean.getlimit_op_time_volume_limit_txtList().get(0)).toString()).booleanValue()){
			return;
		}
		int usedTime = count;

		this.isSelectedBeforeLimit = Boolean.valueOf((beforeReachingLimitList.get(0)).toString()).booleanValue();
		boolean sette = Boolean.valueOf((beforeReachingLimitList.get(3)).toString()).booleanValue();
		int beforeValue = Integer.parseInt((beforeReachingLimitList.get(2)).toString().trim());
		// The percentage at index 2 becomes the remaining time that triggers the near-limit
		// warning. With a limit of 2000 and a value of 90, it gives 2000 * 10 / 100 = 200, so the
		// bar turns orange from 1800 up to 1999.
		beforeValue = timeLimitValue * (100 - beforeValue) / 100;
		
		this.isSelectedExceededLimit = Boolean.valueOf((exceededReachedLimitList.get(0)).toString()).booleanValue();
		boolean sett = Boolean.valueOf((exceededReachedLimitList.get(1)).toString()).booleanValue();

		if (usedTime == 0) {
			return;
		}
		
		if (this.timeLimitValue - usedTime <= beforeValue&& this.timeLimitValue > usedTime) {
			this.setForeground(Color.ORANGE);
			//limit
			PublicConfig.iTimeReached = 0;
			// The prompt runs on its own thread after 4 seconds, because showConfirmDialog blocks
			// until the modal dialog closes. A new thread starts on every change of value in this
			// range. The lock makes them prompt one at a time, and once a closed dialog returns 1
			// the counter is set, so the waiting threads skip their prompt.
			Thread timeThread = new Thread() {
				public void run() {
					try {
						Thread.sleep(4000);
					} catch (Exception e) {
						e.printStackTrace();
					}
					synchronized(progressBarPanel.oneWarnBeforePrompt){
						try {
							if(PublicConfig.iTimeBefore == 0){
								Boolean isSelectedBeforeLimit = Boolean.valueOf(recurrenceBean.getBeforeLimitList().get(0).toString()).booleanValue();
								// The enabled flag is read again here, so a "do not show" ticked
								// in an earlier dialog suppresses this one. The language text
								// passed first decides which list the dialog edits, and
								// titleMessage() becomes the window title.
								if(isSelectedBeforeLimit && StatisticsDialogOption.showConfirmDialog(AppFrame.frame, lb.getlimit_op_almost_time_reached_limit_txt(),titleMessage(), 2) == 1 ){
									PublicConfig.iTimeBefore = 1;	
									logger.warn("stateChanged():Warn: this"+ " event is orange.");
								}
							}	
						} catch (Exception e) {
							logger.error("stateChanged():Warn: this"+ " event is orange.Exception");
						}
					}
				}
			};
			timeThread.start();
			
		}else if (this.timeLimitValue <= usedTime) {
			// At or past the limit, for example 2000 or more out of 2000, the bar turns red and
			// iTimeBefore keeps its value.
			this.setForeground(Color.red);
			Thread timeThread = new Thread() {
				public void run() {
					try {
						Thread.sleep(4000);
					} catch (Exception e) {
						e.printStackTrace();
					}
					synchronized(progressBarPanel.oneWarnReachedPrompt){
						try {
							if(PublicConfig.iTimeReached == 0){
								Boolean isSelectedExceededLimit = Boolean.valueOf(recurrenceBean.getExceededLimitList().get(0).toString()).booleanValue();
								if(isSelectedExceededLimit && StatisticsDialogOption.showConfirmDialog(AppFrame.frame, lb.getlimit_op_reached_limit_txt(),titleMessage(), 2) == 1 ){
									PublicConfig.iTimeReached = 1;
									logger.warn("stateChanged():Warn: this"+ " event is red.");
								}
							}
						} catch (Exception e) {
							logger.error("stateChanged():Warn: this"+ " event is red.Exception");
						}
					}
				}
			};
			timeThread.start();
		}else{
			// Below the warning range both counters are cleared, so both prompts can show again
			// once usage rises.
			this.setForeground(Color.GREEN);
			PublicConfig.iTimeBefore = 0;
			PublicConfig.iTimeReached = 0;
		}
	}
	
	/**
	 * Returns the configured warning title when VolumeLimitTools reports "0", and an empty title
	 * otherwise.
	 */
	public String titleMessage(){
		VolumeLimitTools vlt = VolumeLimitTools.getInstance();
		String titleMessage = "";
		if (vlt.getTitleMessage().equals("0")) {
			titleMessage = lb.getlimit_op_warn_title_message_txt();
		} else {
			titleMessage = "";
		}
		
		return titleMessage;
	}

	
	private static LogConfig logger = LogConfig.getInstance(TimeVolumeProgressBar.class);
	private JLabel fluxNum;
	private RecurrenceBean recurrenceBean ;
	private int timeLimitValue;
	/**
	 * Re-fetched on each pass of run; index 0 holds the enable flag that the dialog writes.
	 */
	private List beforeReachingLimitList;
	private List exceededReachedLimitList;
	private ProgressBarPanel progressBarPanel;
	private int warningTip;
	private boolean isSelectedBeforeLimit ;
	private boolean isSelectedExceededLimit;
	/**
	 * The last maximum applied, used to detect a changed limit.
	 */
	private int tempMaxValue;
	private int index;
	int count;// used time in hundredths of an hour
	private LanguageBean lb;
}
