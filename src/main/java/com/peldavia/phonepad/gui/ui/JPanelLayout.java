/*
 * A layout manager that splits its container between two child panels named "topPanel" and
 * "bottomPanel", with margins that depend on the skin. Children with other names are not
 * positioned. Each layout pass also paints the parent black. The size methods return null and
 * add/remove do nothing, because children are found by name during each layout.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.Color;
import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.LayoutManager;

import javax.swing.JPanel;

public class JPanelLayout implements LayoutManager
{

    public void addLayoutComponent(String name, Component comp)
    {

    }

    public void layoutContainer(Container parent)
    {
        int count = parent.getComponentCount();
        parent.setBackground(Color.black);
        for (int i = 0; i < count; i++)
        {
            Component component = parent.getComponent(i);

            // A child with either name must be a JPanel, or the casts below throw
            // ClassCastException.
            if ("topPanel".equals(component.getName()))
            {

                int destWidth = parent.getWidth();
                int destHeight = parent.getHeight();

                // For a 200x100 parent, mac_skin gives top (1,1,198,49) and bottom (1,50,198,48),
                // while other skins give top (3,5,194,46) and bottom (3,51,194,46). An odd height
                // is halved with integer division.
                if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
                {
                    ((JPanel) component).setBounds(1, 1, destWidth - 2,
                            destHeight / 2 - 1);
                } else
                {
                    ((JPanel) component).setBounds(3, 5, destWidth - 6,
                            destHeight / 2 - 4);
                }

            } else if ("bottomPanel".equals(component.getName()))
            {

                int destWidth = parent.getWidth();
                int destHeight = parent.getHeight();

                if (SkinCustomVariable.skin_type.equalsIgnoreCase("mac_skin"))
                {
                    ((JPanel) component).setBounds(1, destHeight / 2,
                            destWidth - 2, destHeight / 2 - 2);
                } else
                {
                    ((JPanel) component).setBounds(3, destHeight / 2 + 1,
                            destWidth - 6, destHeight / 2 - 4);
                }

            }
        }

    }

    public Dimension minimumLayoutSize(Container parent)
    {
        // Returns null rather than a computed size, so this layout gives its container no minimum
        // size.
        return null;
    }

    public Dimension preferredLayoutSize(Container parent)
    {
        // Returns null rather than a computed size, so this layout gives its container no
        // preferred size.
        return null;
    }

    public void removeLayoutComponent(Component comp)
    {

    }

}
