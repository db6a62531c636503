/*
 * File chooser filter that shows folders plus files whose lowercased extension equals one of two
 * extensions, given as a semicolon-separated pair such as "wav;mid".
 */
package com.peldavia.phonepad.business.sms.smsset;

import java.io.File;

import javax.swing.filechooser.FileFilter;

public class SoundFileFilter extends FileFilter
{
    String wav;

    String mid;


    public SoundFileFilter(String arg)
    {
        super();
        // arg needs at least one ';', or strs[1] throws ArrayIndexOutOfBoundsException.
        String[] strs=arg.split(";");
        this.wav = strs[0];
        this.mid = strs[1];
    }

    @Override
    public boolean accept(File f)
    {
        if(f.isDirectory())
        {
            return true;
        }
        String fileName=f.getName();

        int index=fileName.lastIndexOf('.');
        // Needs a dot that is neither first nor last, so ".wav" and "song." are rejected.
        if(index>0&&index<fileName.length()-1)
        {
            String extension=fileName.substring(index+1).toLowerCase();
            if(extension.equals(mid)||extension.equals(wav))
                return true;
        }
        return false;
    }

    @Override
    public String getDescription()
    {
        // The fixed wav/mid label appears when either configured extension matches it; otherwise
        // the description is empty.
        if(wav.equals("wav") || mid.equals("mid"))
        {
            return "Files(*.wav;*.mid)";
        }
        return "";
    }

}
