/*
 * Loads two on/off display flags, logo_cfg and support_png_logo, from the system section of
 * SysSetting.xml under the class path, and keeps them in one shared instance. Callers get the
 * instance through getInstance, call initBean to read the file, then query the flags. Until
 * initBean reads a value, both flags stay false.
 */
package com.peldavia.phonepad.config.bean;

import com.peldavia.phonepad.common.util.XMLTool;

import java.util.Map;

public class SysSettingBean
{
    /**
     * Creates the instance on the first call and returns that same object on every later call.
     */
    public static SysSettingBean getInstance()
    {
        if( null == instance )
        {
            instance = new SysSettingBean();
        }
        return instance;
    }

    /**
     * Any exception while opening or querying the file is swallowed, so flags already set stay as
     * they were and unread ones keep their defaults.
     */
    public void initBean()
    {
        String productPath = "/configure/data/SysSetting.xml";
        try
        {
            boolean exImport = true;
            XMLTool.setImportExport( exImport );
            XMLTool xml = new XMLTool( XMLTool.getClassPath() + productPath );

            Map propertyMap = xml.quertyNodeTextValueByPath( "/rootNode/system/*" );
            if( null != propertyMap )
            {
                if( null != propertyMap.get( "logo_cfg" ) )
                {
                    // Only the text "0", with case and surrounding spaces ignored, turns the flag
                    // off. Any other present value, such as "1" or an empty string, turns it on,
                    // and a missing key leaves the flag unchanged.
                    if( "0".equalsIgnoreCase( propertyMap.get( "logo_cfg" ).toString().trim() ) )
                    {
                        setLogoconfig( false );
                    }
                    else//从配置文件中读取的数一定是字符串(除了0或1就是空字符串)
                    {
                        setLogoconfig( true );
                    }
                }
                if( null != propertyMap.get( "support_png_logo" ) )
                {
                    if( "0".equalsIgnoreCase( propertyMap.get( "support_png_logo" ).toString().trim() ) )
                    {
                        setSupportpnglogo( false );
                    }
                    else//从配置文件中读取的数一定是字符串(除了0或1就是空字符串)
                    {
                        setSupportpnglogo( true );
                    }
                }
            }
        }
        catch (Exception e)
        {
        }

    }

    private boolean logoconfig = false;
    private boolean supportpnglogo = false;

    public boolean isLogoconfig()
    {
        return logoconfig;
    }

    public void setLogoconfig( boolean logoconfig )
    {
        this.logoconfig = logoconfig;
    }


    public boolean isSupportpnglogo()
    {
        return supportpnglogo;
    }

    public void setSupportpnglogo( boolean supportpnglogo )
    {
        this.supportpnglogo = supportpnglogo;
    }

    public static SysSettingBean instance = null;
}
