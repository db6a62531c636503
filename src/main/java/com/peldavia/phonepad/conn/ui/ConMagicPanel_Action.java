/*
 * Handles clicks on the connect button. actionPerformed drops repeated clicks, then checks the
 * device server, the PIN state and the dial mode, and finally reads the button caption. "Ok" runs
 * the connect sequence: APN selection, the APN AT command, the optional DNS AT command and the
 * time and volume limit check, after which ConManager dials. "Success" asks ConManager to
 * disconnect. Each step reports through a ConError, and progress is kept in the static ConInfo
 * fields; conFlag is first saved in preFlag so that failed steps can roll it back. Errors raised
 * as exceptions end in a dialog showing the ConError message.
 */
package com.peldavia.phonepad.conn.ui;

import com.peldavia.phonepad.business.apn.APNEvent;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.LcLimitConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConError;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConMode;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.conn.comm.ErrCode;
import com.peldavia.phonepad.conn.service.ConManager;
import com.peldavia.phonepad.data.comm.service.DeviceCommService;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ShellDialog;
import com.peldavia.phonepad.gui.ui.settings.ApnPredefDialog;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.List;

/**
 * connection JPanel action
 */
public class ConMagicPanel_Action implements ActionListener
{
    /**
     * cb and lb come from CustomizeInit at construction; lb supplies the dialog and error texts.
     */
    XMLTool         xmltool;
    String          path;
    CustomizeBean   cb;
    LanguageBean    lb;
    AppFrame        appFrame;
    private LogConfig log;
    
    public ConMagicPanel_Action(AppFrame appFrame)
    {
        this.appFrame=appFrame;
        xmltool = null;
        path = "";
        cb = CustomizeInit.getCustomizeBean();
        lb = CustomizeInit.getLanguageBean();
        log = Log.getLog( ConMagicPanel_Action.class );
        XMLTool.setImportExport( true );
        xmltool = new XMLTool();
        // Normalizes the configure/images folder path so that backslashes become forward slashes.
        path = XMLTool.getClassPath() + "/configure/images/";
        path = TextUtil.replaceStr1( path, "\\/", "/" );
        path = TextUtil.replaceStr1( path, "\\", "/" );
    }
    
    public void actionPerformed( ActionEvent e )
    {
        // For this product build, a click with no SIM is ignored, as is a "myapp" command while
        // already connected.
        if( PublicConfig.productionMMX )
        {
            if( PublicConfig.noSimCard.equals( PublicConfig.PinStatus ) ){
                log.info("--MYAPP------------------no_(u)_sim-----------------");
                return;
            }
            if ( (ConInfo.conFlag == ConStatus.CONNECTED) &&
                    (e.getActionCommand().equals("myapp")) ){
               return;
            }     
        }        
               
        log.info( "begin to click on connect Button" );
        ConError ce = new ConError();
        // firstrun is static, so while it is false, clicks on any instance are dropped; the thread
        // started below sets it back to true after its sleep.
        if( !firstrun )
        {
            return;

        }
        firstrun = false;

        // 这里设置成3s是为了减少用户误点的概率
        Thread thread = new Thread( new Runnable()
        {
            public void run()
            {
                try
                {
                    Thread.sleep( 3000 );
                    firstrun = true;
                }
                catch (InterruptedException e)
                {
                    log.info( e.toString() );
                }
            }
        } );
        thread.start();

        // Each failed check throws a bare Exception into the final catch, so the dialog shows
        // whatever message ce holds at that moment; of these three checks, only the mode check
        // sets one.
        try
        {
            if( MutiDeviceService.curServer == null )
            {
                log.info( "comm server is null so not continue" );
                throw new Exception();
            }

            if( !TextUtil.checkContainStr( PublicConfig.PinStatus, PublicConfig.pinStateFlag ) )
            {
                log.info( "check pin failure so not continue" );
                throw new Exception();
            }

            // getConnectMode also stores the chosen mode in ConInfo.conMode.
            if( getConnectMode() == ConMode.ERR_MODE )
            {
                log.info( "get connect model failure so not continue" );

                ce.setErrCode( ErrCode.ErrModel );
                ce.setErrMsg( "get connect model failure" );
                throw new Exception();

            }

            // The caption decides the action: "Ok" connects, "Success" disconnects, and any other
            // caption only resets conFlag to INIT.
            if( appFrame.getConButtonName().equalsIgnoreCase( "Ok" ) )
            {
                if(PublicConfig.productionVIVO){
                    PublicConfig.ConClickBtn=true;
                }
                // preFlag keeps the state from before START_CON, so each failing step below can
                // restore it.
                ConInfo.preFlag = ConInfo.conFlag;
                ConInfo.conFlag = ConStatus.START_CON;

                ce = autoMatchApn();
                if( ce.getErrCode() != ErrCode.SUCCESS )
                {
                    // A cancel in the APN dialog returns without showing the error dialog;
                    // autoMatchApn has already set conFlag to DISCONNECT.
                    if( ce.getErrCode() == ErrCode.ErrCancel )
                        return;
                    ConInfo.conFlag = ConInfo.preFlag;
                    throw new Exception();
                }

                ce = setApnAtcmd();
                if( ce.getErrCode() != ErrCode.SUCCESS ){
                	ConInfo.conFlag = ConInfo.preFlag;
                	throw new Exception();
                }
                // The DNS AT command is sent only when the OpenAdv item of Config.xml reads
                // "true".
                if( Tools.getConfigValueFromXML("configure/data/Config.xml", "rootNode/function/item", "OpenAdv").equals("true")){
                ce = setDnsAtcmd();
                if( ce.getErrCode() != ErrCode.SUCCESS )
                {
                    ConInfo.conFlag = ConInfo.preFlag;
                    throw new Exception();
                }
                }
                    
                // A refused limit returns quietly, because volumLimit restores conFlag itself in
                // that case.
                ce = volumLimit();
                if( ce.getErrCode() != ErrCode.SUCCESS )
                {
                    return;
                }
                                
                log.debug( "excute call on thread");
                new ConManager().linuxCallOn();
            }
            else if( appFrame.getConButtonName().equalsIgnoreCase(
                    "Success" ) )
            {

                if( PublicConfig.productionVIVO ){
                    PublicConfig.IsClickBtn = true;
                    PublicConfig.reconnectimer=0;
                }
                ConInfo.preFlag = ConInfo.conFlag;
                ConInfo.conFlag = ConStatus.STOP_CON;

                log.debug( "excute call off thread" );
                new ConManager().linuxCallOff();
            }
            else
            {
                ConInfo.preFlag = ConInfo.conFlag;
                ConInfo.conFlag = ConStatus.INIT;
            }
        }
        catch (Exception err)
        {
            // The dialog offers redial and OK buttons with connectIcon.gif from configure/images.
            // conFlag is not changed here; the steps that fail after START_CON restore it before
            // throwing.
            final String strRedial = lb.getconnection_op_Connect_Redial();
            final String strOk = lb.gettxt_ok();
            final String[] buttons = { strRedial, strOk };
            String iconName = XMLTool.getClassPath() + "/configure/images/";
            iconName = TextUtil.replaceStr1( iconName, "\\/", "/" );
            iconName = TextUtil.replaceStr1( iconName, "\\", "/" );
            iconName = iconName+"connectIcon.gif";
            ShellDialog p = ShellDialog.getShellDialog( ce.getErrMsg(),
                    "Error", Tools.pictureLevelRetroflexion(iconName), buttons );
            p.setVisible( true );
            log.debug( "click connect Button error:"+err.toString() );
        }
    }

    // 获取拨号方式 EVDO_PPP ICERA_PPP/NDIS QUALC_PPP/NDIS
    // 区分连接方式和操作路径
    public ConMode getConnectMode()
    {
    	
        // Picks the dial mode from the product type, the firmware platform and the NDIS setting.
        // WCDMA on ICERA gives an ICERA mode, and WCDMA on any other platform gives a Qualcomm
        // mode, each NDIS or PPP according to connectSetIsNDIS. Every other product type gets EVDO
        // PPP.
        if( DeviceCommService.productType == "WCDMA" )
        {
        	//当ICERA时
            if( PublicConfig.str_FW_platform == "ICERA" )
            {
                // 自定义方式连接
                if( PublicConfig.connectSetIsNDIS )
                {
                    ConInfo.conMode = ConMode.WCDMA_ICERA_NDIS_DIAL;
                }
                else
                // normal
                {
                    ConInfo.conMode = ConMode.WCDMA_ICERA_PPP_DIAL;
                }
            }
            //当QUALC
            else
            {
                if( PublicConfig.connectSetIsNDIS )
                {
                    ConInfo.conMode = ConMode.WCDMA_QUALCOMM_NDIS_DIAL;
                }
                else
                {
                    ConInfo.conMode = ConMode.WCDMA_QUALCOMM_PPP_DIAL;
                }
            }
        }
        else
        {
            ConInfo.conMode = ConMode.EVDO_QUALCOMM_PPP_DIAL;
        }

        return ConInfo.conMode;
    }

    /**
     * 选择自动拨号模式
     * @return ERROR CODE
     */
    public ConError autoMatchApn()
    {
        // Sets ConInfo.conApn for dialing and reports the outcome in the returned ConError;
        // exceptions are caught and logged here, never passed to the caller.
        ConError ce = new ConError();
        try
        {

            int i = 0;
            // Scans netConnList for the entry whose network name equals the combo box selection,
            // ignoring case. ConInfo.conApn is overwritten with every entry visited, so it ends on
            // the match or on the last entry.
            for (; i < appFrame.netConnList.size(); i++ )
            {
                ConInfo.conApn = (APNEvent) appFrame.netConnList.get( i );
                String strConnName = ConInfo.conApn.getNetworkName();

                if( appFrame.connComboBox.getSelectedItem().toString()
                        .equalsIgnoreCase( strConnName ) )
                {
                    break;
                }
            }

            // Running past the end means no match; for example, with three entries and none
            // matching, i ends at 3.
            if( i == appFrame.netConnList.size() )
            {
                ce.setErrCode( ErrCode.ErrAPNNotFound );
                ce.setErrMsg( lb.getconnection_op_Connect_No_apn() );
                throw new Exception();
            }

            // 自动匹配模式
            if( appFrame.connComboBox.getSelectedItem()
                    .toString()
                    .equalsIgnoreCase(
                    		lb.getconnection_op_Adapt_Connect() ) )
            {
                // Given the check above, this is reached only when the adaptive-connect label
                // itself is in netConnList; with a non-empty PLMN, the APN then comes from
                // Tools.getAutoMachApn.
                if( !PublicConfig.strCurrentPLMN.equals( "" ) )
                {
                    List listApn = Tools
                            .getAutoMachApn( PublicConfig.strCurrentPLMN );
                    if( listApn.size() < 0 )
                    {
                        ce.setErrCode( ErrCode.ErrPLMNNotFound );
                        ce.setErrMsg( lb.getconnection_op_Connect_No_apn() );
                        throw new Exception();
                    }
                    else
                    {
                        // A single candidate is used directly and several open ApnPredefDialog; an
                        // empty list leaves conApn as the list entry found above.
                        if( listApn.size() == 1 )
                        {
                            ConInfo.conApn = (APNEvent) listApn.get( 0 );
                        }
                        else
                        {
                            if( listApn.size() > 1 )
                            {

                                // Clears firstrun again; the thread started in actionPerformed
                                // still sets it back after its sleep.
                                firstrun = false;
                                ApnPredefDialog dialog = new ApnPredefDialog(
                                		AppFrame.getAppFrameInit(), listApn );
                                // The choice is read after construction from ApnPredefDialog's
                                // static buttonId and from getCurApn; buttonId 1 is taken as
                                // cancel.
                                if( ApnPredefDialog.buttonId == 1 )
                                {
                                    ConInfo.conFlag = ConStatus.DISCONNECT;
                                    ce.setErrCode( ErrCode.ErrCancel );
                                    ce.setErrMsg( "click cancel to return" );
                                    log.info( "click cancel to return" );
                                    return ce;
                                }
                                else
                                {
                                    ConInfo.conApn = ApnPredefDialog.getCurApn();
                                }
                            }
                        }
                    }
                }
            }

            ce.setErrCode( ErrCode.SUCCESS );
            ce.setErrMsg( "get auto apdapter apn OK" );

        }
        catch (Exception err)
        {
            log.error( "get auto apdapter apn failure errno:" + ce.getErrCode()
                    + "," + err.toString() );
        }
        return ce;
    }

    /**
    * 设置APN，这是拨号时总要设置的命令
    */
    public ConError setApnAtcmd()
    {
        // Sends the APN of ConInfo.conApn through NetCommService. Only a reply of "ok", in any
        // case, counts as success; anything else, including null, gives ErrAPNAtCmd.
        String atcmdResult = null;
        ConError ce = new ConError();
        log.info( "set apn AT command" );

        atcmdResult = NetCommService.getInstance().getAPN( ConInfo.conApn );
        if( !"ok".equalsIgnoreCase( atcmdResult ) )
        {
            log.info( "set apn AT command failure" );
            ce.setErrCode( ErrCode.ErrAPNAtCmd );
            ce.setErrMsg( "set apn AT command failure" );
            return ce;
        }
        log.info( "send apn at command :["+atcmdResult+"]" );
        ce.setErrCode( ErrCode.SUCCESS );
        ce.setErrMsg( "set apn AT command OK" );
        return ce;
    }
    
    /**
     * Works like setApnAtcmd but calls getAPNDns, and a failure reports the same ErrAPNAtCmd code.
     */
    public ConError setDnsAtcmd()
    {
        String atcmdResult = null;
        ConError ce = new ConError();
        log.info( "set apn Dns AT command" );

        atcmdResult = NetCommService.getInstance().getAPNDns( ConInfo.conApn );
        if( !"ok".equalsIgnoreCase( atcmdResult ) )
        {
            log.info( "set Dns AT command failure" );
            ce.setErrCode( ErrCode.ErrAPNAtCmd );
            ce.setErrMsg( "set apn Dns command failure" );
            return ce;
        }
        log.info( "send Dns at command :["+atcmdResult+"]" );
        ce.setErrCode( ErrCode.SUCCESS );
        ce.setErrMsg( "set Dns AT command OK" );
        return ce;
    }

    /**
     * 时长和流量的验证
     * @return ERROR CODE
     */
    public ConError volumLimit()
    {
        // Both limit checks always run, so each exceeded limit is logged before a single dialog
        // asks whether to dial anyway.
        ConError ce = new ConError();
        boolean flag = false;

        // 将统计总时长设置
        if( !LcLimitConfig.getInstance().setTotalRecordTime() )
        {
            log.error( "Already get to the maximim time limit." );
            flag = true;
        }

        // 将统计流量的配置统计重置
        if( !LcLimitConfig.getInstance().setTotalRecordVolume() )
        {
            log.error( "Already get to the maximim data volume limit." );
            flag = true;
        }

        if( flag == true )
        {
            String strMessage = lb.getlimit_op_limit_reach_disconnect_txt();
            String strTitle = "";
            int iFlag = 2;
            int select = Tools.showMessageDialog( appFrame, strMessage,
                    strTitle, null, iFlag );

            // 返回0时不拨号，否则忽略限制选项，继续拨号
            if( select == 0 )
            {
            	// Cancelling also clears ignoreLimit and rolls conFlag back to preFlag, which
            	// actionPerformed saved before START_CON.
            	PublicConfig.ignoreLimit = false;
                ConInfo.conFlag = ConInfo.preFlag;
                ce.setErrCode( ErrCode.ErrCancel );
                ce.setErrMsg( "ignore volumn limited" );
                return ce;
            }
            else
            {
            	PublicConfig.ignoreLimit = true;
            }
        }

        ce.setErrCode( ErrCode.SUCCESS );
        ce.setErrMsg( "volume limit check OK" );

        return ce;
    }

    /**
     * Shared by all instances; true means the next click is accepted.
     */
    static boolean firstrun = true;

}
