/*
 * Holds one language entry as two strings, a language type and its menu item; LanguageSelect
 * builds one for each language node it reads from SysCfg.xml.
 */
package com.peldavia.phonepad.config.bean;

public class LanguageTypeBean
{

    public String getlanguage_type()
    {
        return language_type;
    }

    public void setlanguage_type( String language_type )
    {
        this.language_type = language_type;
    }

    private String language_type;

    public String getMenuItem()
    {
        return menuItem;
    }

    public void setMenuItem( String menuItem )
    {
        this.menuItem = menuItem;
    }

    private String menuItem;

}
