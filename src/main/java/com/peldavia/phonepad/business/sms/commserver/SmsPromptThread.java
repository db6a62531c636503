/*
 * Slides an SmsPromptPanel upward and then closes it. Before start, the caller sets the public
 * panel and starting coordinates. run moves the panel 16 times, 10 units higher each time, 150 ms
 * apart, then holds it for 2.5 s before closing it.
 */
package com.peldavia.phonepad.business.sms.commserver;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.gui.ui.SmsPromptPanel;

public class SmsPromptThread extends Thread
{
    private LogConfig log = Log.getLog(SmsPromptThread.class);
    /**
     * Read and changed by run; top_left_Y ends 160 below its start value after the climb.
     */
    public double top_left_X = 0.0D;
    public double top_left_Y = 0.0D;
    public SmsPromptPanel newMsgPromptDlg = null;

    public void run()
    {
        //提示框逐步上移
        for (int i = 0; i <= 15; i++)
        {
            this.newMsgPromptDlg.setLocation((int)this.top_left_X, (int)this.top_left_Y);
            this.top_left_Y -= 10.0D;
            try
            {
                Thread.sleep(150L);
            }
            catch (InterruptedException e)
            {
                // After an interrupt the panel is closed, but the loop goes on with its remaining
                // moves.
                this.newMsgPromptDlg.close();
                this.log.info("[SmsPromptThread::run]: InterruptedException" + e.toString());
            }
        }
        try
        {
            Thread.sleep(2500L);
        }
        catch (InterruptedException e)
        {
            this.log.info("[SmsPromptThread::run]: InterruptedException.." + e.toString());
        }
        finally
        {
            // Runs whether the hold ends normally or is interrupted.
            this.newMsgPromptDlg.close();
        }
    }
}
