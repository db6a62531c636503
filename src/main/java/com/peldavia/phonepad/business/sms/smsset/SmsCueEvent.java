/*
 * Holder for the message alert settings that SmsCueOperation loads from and saves to the cue XML
 * file: the alert window flag, the alert tone flag and the tone file path, all kept as text.
 */
package com.peldavia.phonepad.business.sms.smsset;

/**
 *  Sms cue information class
 */
public class SmsCueEvent
{
    /**
     * Holds text such as "true" or "false", exactly as stored in the value attribute of the vision
     * cue node.
     */
    public String visionCue; // Show alert window
    public String earCue; // Play alert tone
    public String earCuePath; // Play alert tone path name
    /**
     * SmsCueOperation neither loads nor saves this field.
     */
    public String dialogControl;

    public String getEarCue()
    {
        return earCue;
    }

    public void setEarCue(String earCue)
    {
        this.earCue = earCue;
    }

    public String getEarCuePath()
    {
        return earCuePath;
    }

    public void setEarCuePath(String earCuePath)
    {
        this.earCuePath = earCuePath;
    }

    public String getVisionCue()
    {
        return visionCue;
    }

    public void setVisionCue(String visionCue)
    {
        this.visionCue = visionCue;
    }

    public String getDialogControl()
    {
        return dialogControl;
    }

    public void setDialogControl(String dialogControl)
    {
        this.dialogControl = dialogControl;
    }
}
