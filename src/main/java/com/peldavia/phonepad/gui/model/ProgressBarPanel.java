/*
 * Builds a Swing panel that shows up to two usage progress bars, one for data volume and one for
 * time volume, each with a caption and a unit label, plus two buttons and a read-only note. Every
 * child is placed at absolute coordinates for either left-to-right or right-to-left layout. Which
 * bars exist is read once from the recurrence bean when the panel is built, and those two flags
 * then steer the constructor, both display-style methods and painting. Right-to-left positions are
 * offsets from the application frame's width at the moment of each call. setMaxValue and reSetText
 * later push new limits and refreshed language text into the existing children.
 */
package com.peldavia.phonepad.gui.model;

import com.peldavia.phonepad.business.sms.smsset.CommandButton;
import com.peldavia.phonepad.business.statistics.RecurrenceBean;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.GetButtonBackground;
import com.peldavia.phonepad.gui.ui.RTLJPanel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJLabel;
import com.peldavia.phonepad.gui.ui.rtl.RTLJTextArea;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JLabel;
import javax.swing.JTextArea;

/**
 * Uses a null layout, so each child shows only after it has been given explicit bounds.
 */
public class ProgressBarPanel extends RTLJPanel{

	/**
	 * Static, so every instance shares one language bean, fetched when the class loads; it
	 * supplies all texts and the layout direction.
	 */
	private static LanguageBean lb = CustomizeInit.getLanguageBean();
	private JLabel currentDataLabel = new RTLJLabel();
	private JLabel mbLabel = new RTLJLabel();
	private JLabel currentTimeLabel = new RTLJLabel();
	private JLabel hoursLabel = new RTLJLabel();
	/**
	 * Static and public, so each new instance reconfigures and re-adds the same button; Swing lets
	 * a component have only one parent, so adding it here takes it out of any earlier panel.
	 */
	public static CommandButton resetCounterButton = new CommandButton();
	private CommandButton setLimitButton = new CommandButton();
	private JLabel info = new RTLJLabel();
	private JTextArea desInfoArea = null;
	
	/**
	 * The panel keeps only the bar flags from this bean; they are copied once in the constructor.
	 */
	private RecurrenceBean bean = RecurrenceBean.getRecurrenceBean();
	/**
	 * Only set in the constructor; relayout and paint use these copies even if the bean changes
	 * later.
	 */
	private boolean showDataVolumeBar = false;
	private boolean showTimeVolumeBar = false;
	/**
	 * Stays null when its flag is false, which is why setMaxValue checks each bar before calling
	 * it.
	 */
	private DataVolumeProgressBar dataVolumeBar = null;
	private TimeVolumeProgressBar timeVolumeBar = null;
	
	public Object oneWarnBeforePrompt = new Object();     //流量预警或其他
	public Object oneWarnReachedPrompt = new Object();    //流量到达或其他
	
	private CustomizeBean cb = CustomizeInit.getCustomizeBean();

	private AppFrame appFrame = AppFrame.getAppFrameInit();
	
	/**
	 * For right-to-left, x positions are frame width minus a constant; with a width of 800, the
	 * data caption sits at x 490, the unit label at x 498 and the bar at x 550.
	 */
	public ProgressBarPanel(){
		int PanelWidth = appFrame.getWidth();
		showDataVolumeBar = bean.getShowDataVolumeBar();
		showTimeVolumeBar = bean.getShowTimeVolumeBar();
		// Without a layout manager, a child that never gets bounds has zero size and stays
		// invisible.
		setLayout(null);
		if(showDataVolumeBar){//设置已使用流量进度条界面
			if(lb != null){
				if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
					currentDataLabel.setBounds(new Rectangle(20, 20, 260, 20));
				}else{
					currentDataLabel.setBounds(new Rectangle(PanelWidth - 310, 20, 260, 20));
				}
			}
			// The caption text is set whether or not the bounds branch above ran.
			currentDataLabel.setText(lb.getlimit_op_current_total_data_volume_txt());
			currentDataLabel.setFont(Tools.setFont());
			add(currentDataLabel);
			
			dataVolumeBar = new DataVolumeProgressBar(this);
			if(lb != null){
				if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
					dataVolumeBar.setBounds(new Rectangle(20, 40, 200, 20));
				}else{
					dataVolumeBar.setBounds(new Rectangle(PanelWidth - 250, 40, 200, 20));
				}
			}
			add(dataVolumeBar);
				
			if(lb != null){
				if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
					mbLabel.setBounds(new Rectangle(232, 40, 40, 20));
				}else{
					mbLabel.setBounds(new Rectangle(PanelWidth - 302, 40, 40, 20));
				}
			}
			mbLabel.setFont(Tools.setFont());
			add(mbLabel);
		}
		
		// The time group uses the top rows (y 20 and 40) when the data bar is absent, and shifts
		// down to y 80 and 100 when both bars are shown.
		if(showTimeVolumeBar){//设置已使用时间进度条界面
			if(showDataVolumeBar){
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
						currentTimeLabel.setBounds(new Rectangle(20, 80, 260, 20));
					}else{
						currentTimeLabel.setBounds(new Rectangle(PanelWidth - 310, 80, 260, 20));
					}
				}
			}else{
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
						currentTimeLabel.setBounds(new Rectangle(20, 20, 260, 20));
					}else{
						currentTimeLabel.setBounds(new Rectangle(PanelWidth - 310, 20, 260, 20));
					}
				}
			}
			currentTimeLabel.setText(lb.getlimit_op_current_total_time_volume_txt());
			currentTimeLabel.setFont(Tools.setFont());
			add(currentTimeLabel);

			timeVolumeBar = new TimeVolumeProgressBar(this);
			if(!showDataVolumeBar){
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
						timeVolumeBar.setBounds(new Rectangle(20, 40, 200, 20));
					}else{
						timeVolumeBar.setBounds(new Rectangle(PanelWidth - 250, 40, 200, 20));
					}
				}
			}else{
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
						timeVolumeBar.setBounds(new Rectangle(20, 100, 200, 20));
					}else{
						timeVolumeBar.setBounds(new Rectangle(PanelWidth - 250, 100, 200, 20));
					}
				}
			}	
			add(timeVolumeBar);
				
			if(showDataVolumeBar){
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
						hoursLabel.setBounds(new Rectangle(232, 100, 40, 20));
					}else{
						hoursLabel.setBounds(new Rectangle(PanelWidth - 302, 100, 40, 20));
					}
				}
			}else{
				if(lb != null){
					if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
						hoursLabel.setBounds(new Rectangle(232, 40, 40, 20));
					}else{
						hoursLabel.setBounds(new Rectangle(PanelWidth - 302, 40, 40, 20));
					}
				}
			}
			hoursLabel.setText(lb.getlimit_op_time_volume_hours_txt());
			hoursLabel.setFont(Tools.setFont());
			add(hoursLabel);
		}
			
		// Both buttons start on the y 140 row, which leaves room for two bar groups.
		setLimitButton.setFont(Tools.setFont());
		setLimitButton.setText(lb.getlimit_op_set_limit_txt());
		if(lb != null){
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				setLimitButton.setBounds(new Rectangle(10, 140, 155, 25));
			}else{
				setLimitButton.setBounds(new Rectangle(PanelWidth - 195, 140, 155, 25));
			}
		}
		
		GetButtonBackground.setButtonBackground(setLimitButton);
		resetCounterButton.setFont(Tools.setFont());
		resetCounterButton.setText(lb.getlimit_op_reset_counter_txt());
		if(lb != null){
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				resetCounterButton.setBounds(new Rectangle(180, 140, 160, 25));
			}else{
				resetCounterButton.setBounds(new Rectangle(PanelWidth - 370, 140, 160, 25));
			}
		}
		
		GetButtonBackground.setButtonBackground(resetCounterButton);
		// If either bar is hidden, only one group occupies the top rows, so both buttons move up
		// to y 100; with one bar shown, the LTR reset button ends at x 180, y 100.
		if(!showDataVolumeBar||!showTimeVolumeBar){
			if(lb != null){
				if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
					setLimitButton.setBounds(new Rectangle(10, 100, 155, 25));
					resetCounterButton.setBounds(new Rectangle(180, 100, 160, 25));
				}else{
					setLimitButton.setBounds(new Rectangle(PanelWidth - 195, 100, 155, 25));
					resetCounterButton.setBounds(new Rectangle(PanelWidth - 370, 100, 160, 25));
				}
			}
		}
			
		add(setLimitButton);
		add(resetCounterButton);
		
		// The note area gets the same bounds in both directions and takes its colours from the
		// customize bean.
		desInfoArea = new RTLJTextArea();
		desInfoArea.setColumns(80);
		desInfoArea.setEditable(false);
		desInfoArea.setLineWrap(true);    // enable line wrapping (full line)
		desInfoArea.setWrapStyleWord(true);   // enable word-wrapping
		desInfoArea.setBounds(new Rectangle(15, 170, 330, 60));
		desInfoArea.setText(lb.getlimit_op_msg_volume_approximate_txt());
		desInfoArea.setBackground(ChangeColor.getColor(cb.getDefault_background_Color()));
		desInfoArea.setForeground(ChangeColor.getColor(cb.getText_Foreground_Color()));
		add(desInfoArea);
		
		// The panel's own bounds are 280 by 300; for right-to-left, with a frame width of 800, it
		// starts at x 480.
		if(lb != null){
			if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
				setBounds(new Rectangle(10, 12, 280, 300));
			}else{
				setBounds(new Rectangle(PanelWidth - 320, 12, 280, 300));
			}
		}	
		
		setBackground(Color.white);
		
		// Only the set-limit button gets a listener here; clicks are passed on to
		// optionVolumeLimit.
		setLimitButton.addActionListener(new ActionListener(){
			public void actionPerformed(ActionEvent e){
				optionVolumeLimit();	
			}
		});

	}
	
	private void optionVolumeLimit(){
		
	}
	
	/**
	 * The unit label gets its text only from here; the constructor leaves it empty.
	 */
	public void setMbLabel(String unit) {
		mbLabel.setText(unit);
	}
	
	/**
	 * Forwards to whichever bars were created, so a hidden bar is simply skipped.
	 */
	public void setMaxValue(){
		if(dataVolumeBar != null){
			dataVolumeBar.setMaxValue();
		}
		if(timeVolumeBar != null){
			timeVolumeBar.setMaxValue();
		}
	}
	
	/**
	 * Reads the current strings from the shared language bean, so calling this after the bean's
	 * texts change relabels the panel without rebuilding it.
	 */
	public void reSetText(){
		if(currentDataLabel != null){
			currentDataLabel.setText(lb.getlimit_op_current_total_data_volume_txt());;
		}
		if(currentTimeLabel != null){
			currentTimeLabel.setText(lb.getlimit_op_current_total_time_volume_txt());;
		}
        if(resetCounterButton != null){
        	resetCounterButton.setText(lb.getlimit_op_reset_counter_txt());
        }
        if(setLimitButton != null){
        	setLimitButton.setText(lb.getlimit_op_set_limit_txt());
        }
        if(desInfoArea != null){
        	desInfoArea.setText(lb.getlimit_op_msg_volume_approximate_txt());
        }
        if(hoursLabel != null){
        	// Wrapped in an html body so the JLabel renders the text as HTML rather than plain
        	// text.
        	String hoursLable = "<html><body>"+lb.getlimit_op_time_volume_hours_txt()+"</body></html>";
        	hoursLabel.setText(hoursLable);
        }
	}
	
	/**
	 * Repeats the constructor's left-to-right coordinates so the panel can be switched at runtime,
	 * and it also places the info label. The note area is not moved.
	 */
	public void displayLTRStyle(){
		if(showDataVolumeBar){
			currentDataLabel.setBounds(new Rectangle(20, 20, 260, 20));
			mbLabel.setBounds(new Rectangle(232, 40, 40, 20));
			dataVolumeBar.setBounds(new Rectangle(20, 40, 200, 20));
		}
		if(showTimeVolumeBar){
			if(showDataVolumeBar){
				currentTimeLabel.setBounds(new Rectangle(20, 80, 260, 20));
			}else{
				currentTimeLabel.setBounds(new Rectangle(20, 20, 260, 20));
			}
			if(!showDataVolumeBar){
				timeVolumeBar.setBounds(new Rectangle(20, 40, 200, 20));
			}else{
				timeVolumeBar.setBounds(new Rectangle(20, 100, 200, 20));
			}
			if(showDataVolumeBar){
				hoursLabel.setBounds(new Rectangle(232, 100, 40, 20));
			}else{
				hoursLabel.setBounds(new Rectangle(232, 40, 40, 20));
			}
		}
		// Buttons are placed on the two-group row first, then moved to y 100 below if a bar is
		// hidden, matching the constructor's order.
		setLimitButton.setBounds(new Rectangle(10, 140, 155, 25));
		resetCounterButton.setBounds(new Rectangle(180, 140, 160, 25));
		info.setBounds(new Rectangle(15, 160, 280, 60));
		setBounds(new Rectangle(10, 12, 280, 300));
		if(!showDataVolumeBar||!showTimeVolumeBar){
			setLimitButton.setBounds(new Rectangle(10, 100, 155, 25));
			resetCounterButton.setBounds(new Rectangle(180, 100, 160, 25));
		}	
	}
		
	/**
	 * Reads the frame width afresh on each call, so switching after a resize uses the new width.
	 */
	public void displayRTLStyle(){
		int PanelWidth = appFrame.getWidth();
		if(showDataVolumeBar){
			currentDataLabel.setBounds(new Rectangle(PanelWidth - 310, 20, 260, 20));
			mbLabel.setBounds(new Rectangle(PanelWidth - 302, 40, 40, 20));
			dataVolumeBar.setBounds(new Rectangle(PanelWidth - 250, 40, 200, 20));
		}
		if(showTimeVolumeBar){
			if(showDataVolumeBar){
				currentTimeLabel.setBounds(new Rectangle(PanelWidth - 310, 80, 260, 20));
			}else{
				currentTimeLabel.setBounds(new Rectangle(PanelWidth - 310, 20, 260, 20));
			}
			if(!showDataVolumeBar){
				timeVolumeBar.setBounds(new Rectangle(PanelWidth - 250, 40, 200, 20));
			}else{
				timeVolumeBar.setBounds(new Rectangle(PanelWidth - 250, 100, 200, 20));
			}
			if(showDataVolumeBar){
				hoursLabel.setBounds(new Rectangle(PanelWidth - 302, 100, 40, 20));
			}else{
				hoursLabel.setBounds(new Rectangle(PanelWidth - 302, 40, 40, 20));
			}
		}
		setLimitButton.setBounds(new Rectangle(PanelWidth - 195, 140, 155, 25));
		resetCounterButton.setBounds(new Rectangle(PanelWidth - 370, 140, 160, 25));
		info.setBounds(new Rectangle(PanelWidth - 325, 160, 280, 60));
		setBounds(new Rectangle(PanelWidth - 320, 12, 280, 300));
		if(!showDataVolumeBar||!showTimeVolumeBar){
			setLimitButton.setBounds(new Rectangle(PanelWidth - 195, 100, 155, 25));
			resetCounterButton.setBounds(new Rectangle(PanelWidth - 370, 100, 160, 25));
		}	
	}
	
	/**
	 * Drawing after super.paint puts the lines and boxes on top of the already painted children.
	 * Nothing extra is drawn when the language bean is null.
	 */
	public void paint(Graphics g) {
         super.paint(g);
         int PanelWidth = appFrame.getWidth();
         if(lb != null){
        	if("LTR".equalsIgnoreCase(lb.getapplication_layout_style())){
                // A double line at y 5 and 6 in the current colour forms a separator across the
                // top.
                g.drawLine(2, 5, 330, 5);
                g.drawLine(2, 6, 330, 6);
                //area1
                g.setColor(Color.GRAY);
                // The first rounded box frames the top bar group at y 20 to 70, whichever bar that
                // is.
                g.drawRoundRect(10, 20, 300, 50, 8, 8);
                //area2
                if (showDataVolumeBar&&showTimeVolumeBar){
                	g.drawRoundRect(10, 80, 300, 50, 8, 8);
                }
            }else{
            	// The right-to-left separator spans frame width minus 362 to minus 32; with a
            	// width of 800 it runs from x 438 to x 768.
            	g.drawLine(PanelWidth - 362, 5, PanelWidth - 32, 5);
                g.drawLine(PanelWidth - 362, 6, PanelWidth - 32, 6);
                g.setColor(Color.GRAY);
                g.drawRoundRect(PanelWidth - 340, 20, 300, 50, 8, 8);
                if (showDataVolumeBar&&showTimeVolumeBar){
                	g.drawRoundRect(PanelWidth - 340, 80, 300, 50, 8, 8);
                }
            }
         }	 
	}
}
