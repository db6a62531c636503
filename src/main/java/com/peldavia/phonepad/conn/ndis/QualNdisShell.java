/*
 * Drives the NDIS network interface by running ndis_on_off.sh from the shell folder with one of
 * three arguments: on, off or open. Each call builds a new shellCall, and the class keeps no
 * state, so its methods can be called in any order.
 */
package com.peldavia.phonepad.conn.ndis;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.shell.shellCall;

public class QualNdisShell
{

    //使用ndis拨号时调用的脚本
    private static final String path = PublicConfig.SHELL_FOLDER + "ndis_on_off.sh";

    //设置物理网卡接口为UP状态
    private static final String connectSet = "on";

    //设置物理网卡接口为Down状态
    private static final String disconnSet = "off";

    //设置物理网卡接口为Open状态（UP-->DOWN-->UP）
    private static final String openSet = "open";


    public QualNdisShell()
    {
    	
    }
      
    
    /**
     * 设置物理网卡接口为UP状态   
     */
    public void connectGWset()
    {
        new shellCall().qualNdisOnOff(path, connectSet);
    }

    /**
     * 设置物理网卡接口为Down状态
     */
    public void disconnGWset()
    {
        new shellCall().qualNdisOnOff(path, disconnSet);
    }
    
    
    /**
     * 设置物理网卡接口为Open状态（UP-->DOWN-->UP）
     */
    public void openGWset()
    {
        new shellCall().qualNdisOnOff(path, openSet);
    }

}
