/*
 * Chooses the interface language and records it in configure/data/SysCfg.xml. setLanguageType
 * reads the configured type and matches it against the language nodes listed in the same file. It
 * passes the match, or the file's default language when none matches, to
 * CustomizeInit.LanguageInit and to PublicConfig.languageType. Every read or write helper re-opens
 * SysCfg.xml into the shared runInfoXml field before using it, so each one sees the file as last
 * written.
 */
package com.peldavia.phonepad.config.business;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageTypeBean;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.swing.JMenu;

public class LanguageSelect
{

    private static LogConfig log = Log.getLog( LanguageSelect.class );

    /**
     * Each method that touches SysCfg.xml replaces this field; if opening the file fails, the
     * previous instance, or null, is used instead.
     */
    private static XMLTool runInfoXml = null;

    public static String LANGUAGE_PATH = "/SysConfig/language/*";

    public static String LANGUAGE_PATH2 = "SysConfig/language";

    public static String defalutLanguage_path = "/SysConfig/default_language";

    public static final String FILE_PREFIX = "/SysConfig/file_prefix";
    private static String configXmlPath = Tools.getClassPath() + "/";

    /**
     * value is used only on the failure path: it is written back as the configured type and
     * selects which language menu entry to re-enable.
     */
    public static void setLanguageType( final CustomizeInit customizeInit, String value )
    {
        try
        {
            XMLTool.setImportExport( false );
            runInfoXml = new XMLTool( "configure/data/SysCfg.xml" );
        }
        catch (Exception a)
        {
            log.info( "read UserProfile.xml fail or Thread wait error : [" + a.toString() + "]" );
        }
        // getRunInfoLanguageType2 replaces an empty configured type with a locale-based file name,
        // so a missing type still yields a name to match.
        String languageFromConf = getRunInfoLanguageType2();
        List list = getRunInfoAllLanguageType();
        boolean flag = false;
        String lantype = "";
        String temp = null;
        try
        {
            for (int i = 0; i < list.size(); i++)
            {
                lantype = ((LanguageTypeBean) list.get( i )).getlanguage_type();

                // Only the configured value is trimmed, so a listed type with surrounding spaces
                // never matches.
                if( languageFromConf.trim().equals( lantype ) )
                {
                    flag = true; //flag用于判断到底要不要使用默认的语言类型
                	customizeInit.LanguageInit( lantype );
                    PublicConfig.languageType = lantype;
                    break; //文件类型有效，所以可以设置界面显示的语言
                }

            }
            // No listed type matched, so the default language is both stored in SysCfg.xml and
            // loaded.
            if( !flag )
            {
                setRunInfoLanguageType( getdefaultLanguage() ); //读取当前的语言文件为默认的语言文件
                customizeInit.LanguageInit( getdefaultLanguage() );
                PublicConfig.languageType = getdefaultLanguage();
            }
        }
        catch (Exception ex)
        {
            // Any failure above lands here, including one thrown by LanguageInit.
            ex.printStackTrace();
            log.info( ex.toString() );
            log.info( "Init language file error" );
            //初始化相应的语言文件出错，则采用默认的语言文件,并将相应界面置为可用状态
            setRunInfoLanguageType( value );

            try
            {
                // The default is loaded whether or not a listed type was already tried.
                customizeInit.LanguageInit( getdefaultLanguage() );
            }
            catch (Exception e)
            {
                e.printStackTrace();
                log.debug( "read file failed" );
            }

            try
            {
                // Enables the item in the tools_1 menu at the same position that value holds in
                // the language list, so the menu entries must follow the order of the language
                // nodes.
                for (int i = 0; i < list.size(); i++)
                {
                    if( value.equals( ((LanguageTypeBean) list.get( i )).getlanguage_type() ) )
                    {
                        ((JMenu) Tools.getMenuItem( "tools_1" )).getItem( i ).setEnabled( true );
                    }
                }
            }
            catch (RuntimeException e)
            {
                log.debug( "create JMenu failed" );
            }
            new Thread( new Runnable()
            {
                public void run()
                {
                    try
                    {
                        Thread.sleep( 3000 );
                    }
                    catch (InterruptedException e)
                    {
                        log.info( e.toString() );
                    }
                }
            } );

        }
    }

    /**
     * Returns one LanguageTypeBean for each child of SysConfig/language, in node order, copying
     * its language_type and menuItem attributes.
     */
    public static List getRunInfoAllLanguageType()
    {

        try
        {
            boolean exImport = false;
            XMLTool.setImportExport( exImport );
            runInfoXml = new XMLTool( "configure/data/SysCfg.xml" );
        }
        catch (Exception e)
        {
            log.info( "read UserProfile.xml fail : [" + e.toString() + "]" );
        }
        String path = "SysConfig/language/*";

        String[] attribute = { "language_type", "menuItem" };//属性
        List list = runInfoXml.quertyNodePropertiesValueByPath( path, attribute );
        List listR = new ArrayList();
        String item = null;
        for (int i = 0; i < list.size(); i++)
        {
            Map nodeMap = (Map) list.get( i );
            String language_type = nodeMap.get( "language_type" ).toString();
            item = nodeMap.get( "menuItem" ).toString();
            LanguageTypeBean typeBean = new LanguageTypeBean();
            typeBean.setlanguage_type( language_type );
            typeBean.setMenuItem( item );
            listR.add( typeBean );
        }
        return listR;
    }

    /**
     * 获取SysCfg.xml中现在设置的语言类型
     */
    public static String getRunInfoLanguageType2()
    {
        String[] queryNameStr = { "type" };
        String typeStr = "";
        try
        {
            boolean exImport = false;
            XMLTool.setImportExport( exImport );
            runInfoXml = new XMLTool( "configure/data/SysCfg.xml" );
        }

        catch (Exception e)
        {

            log.info( "read UserProfile.xml fail : [" + e.toString() + "]" );
        }

        List listName = runInfoXml.quertyNodePropertiesValueByPath( LANGUAGE_PATH2,
        		queryNameStr );

        // When several language nodes exist, the loop keeps the type of the last one.
        for (int i = 0; i < listName.size(); i++)
        {
            HashMap nodeMap = (HashMap) listName.get( i );
            typeStr = nodeMap.get( "type" ).toString();
        }
        
        String prefixStr = runInfoXml.quertyNodeTextValueByPath( FILE_PREFIX ).get( "file_prefix" )
                .toString();
        
        Locale l = Locale.getDefault();
        // An empty type is replaced by the file prefix plus the default locale's language code and
        // ".xml", all lowercased together, and is then saved. For example, a prefix of "Lang_"
        // with an English locale gives "lang_en.xml".
        if( "".equals( typeStr ) )
        {
            typeStr =  prefixStr+ ""
                    + l.getLanguage() + ".xml";
            typeStr = typeStr.toLowerCase();
            log.info("typeStr:"+typeStr);
            setRunInfoLanguageType( typeStr );
        }
        
        return typeStr;
    }

    /**
     * 将SysCfg.xml中设置的语言进行修改
     */
    public static void setRunInfoLanguageType( String type )
    {
        // Writes type into the type attribute of SysConfig/language. Open and update failures are
        // only logged, so callers cannot tell when the value was not saved.
        try
        {
            boolean exImport = false;
            XMLTool.setImportExport( exImport );
            runInfoXml = new XMLTool( "configure/data/SysCfg.xml" );
        }
        catch (Exception e)
        {
            log.info( "read UserProfile.xml fail : [" + e.toString() + "]" );
        }
        try
        {
        	runInfoXml.updateNodePropertiesValue( LANGUAGE_PATH2, "type", type );
            
        }
        catch (Exception e)
        {
            log.info( "update runInfo.xml file fail : [" + e.toString() + "]" );
        }
    }

    /**
     * 获取默认的语言设置
     */
    public static String getdefaultLanguage()
    {
        // Returns the text of SysConfig/default_language without checking it against the listed
        // language types.
        String dl = "";
        try
        {
            boolean exImport = false;
            XMLTool.setImportExport( exImport );
            runInfoXml = new XMLTool( "configure/data/SysCfg.xml" );                          
        }
        catch (Exception e)
        {

            log.info( "read UserProfile.xml fail : [" + e.toString() + "]" );
        }
        return runInfoXml.quertyNodeTextValueByPath( defalutLanguage_path ).get( "default_language" )
                .toString();
    }
}
