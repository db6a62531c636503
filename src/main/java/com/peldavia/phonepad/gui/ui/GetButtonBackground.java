/*
 * Applies the configured button colours. On Mac OS X the background is cleared. Elsewhere an
 * enabled button gets the configured background and a hover listener, and a disabled one gets the
 * "not chosen" colour.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.business.CustomizeInit;

import javax.swing.JButton;

public class GetButtonBackground
{

    public GetButtonBackground()
    {
    }

    public static void setButtonBackground(JButton button)
    {
        // Exact, case-sensitive match on "Mac OS X"; any other value takes the custom-colour path.
        if (System.getProperty("os.name").equals("Mac OS X"))
            button.setBackground(null);
        else
        {

            CustomizeBean customizeBean = CustomizeInit.getCustomizeBean();

            if (button.isEnabled())
            {
                button
                        .setBackground(ChangeColor.getColor(customizeBean
                                .getButtonBackground()));
                // The hover listener is added only while the button has exactly one mouse
                // listener, so after it is added the count is 2 and a later call adds no second
                // copy.
                if (button.getMouseListeners().length == 1)
                    button.addMouseListener(new ButtonMouseOnBackground());
            } else
            {
                button.setBackground(ChangeColor.getColor(customizeBean
                        .getButtonNotChooseBackGround()));
            }
        }

    }
}
