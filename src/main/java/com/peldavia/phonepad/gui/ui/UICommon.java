/*
 * Static Swing layout helpers: one centers a component on the screen and shows it, the other gives
 * a button a single fixed size.
 */
package com.peldavia.phonepad.gui.ui;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Toolkit;

import javax.swing.JButton;

public class UICommon
{
    /**
     * The size is clamped to the screen only for the position calculation, because getSize returns
     * a copy and the component is never resized; the call also makes the component visible.
     */
    public static void centerWindow(Component component)
    {
        Dimension screensize = Toolkit.getDefaultToolkit().getScreenSize();
        Dimension framesize = component.getSize();
        
        if (framesize.height > screensize.height)
        {
            framesize.height = screensize.height;
        }
        
        if (framesize.width > screensize.width)
        {
            framesize.width = screensize.width;
        }
        
        // For example, a 1920x1080 screen and an 800x600 frame give (560, 240); a 2000-wide frame
        // is clamped to 1920, so x becomes 0.
        component.setLocation((screensize.width - framesize.width) / 2, (screensize.height - framesize.height) / 2);
        component.setVisible(true);
    }
    
    
    /** 按钮大小设置 */
    public static void setButtonSize(JButton button)
    {
        // Preferred, maximum and minimum are all 126x25, so a layout manager cannot stretch or
        // shrink the button.
        button.setPreferredSize(new Dimension(126, 25));
        button.setMaximumSize(new Dimension(126, 25));
        button.setMinimumSize(new Dimension(126, 25));
    }
}
