/*
 * Handles clicks on the connect button. A click is rejected when the general state is "1", when no
 * SIM card is present, when already connected, or within three seconds of an earlier accepted
 * click, which a static flag enforces. The button label then picks a path. "Ok" runs the connect
 * path: mode selection, APN matching, the APN and optional DNS AT commands, a usage-limit check,
 * then a dial through ConManager. "Success" starts a disconnect, and any other label resets the
 * status to INIT. The steps share state through static fields of ConInfo and PublicConfig, and
 * failures thrown inside the main try block end in an error dialog showing the current ConError
 * message.
 */
package com.peldavia.phonepad.gui.ui.service;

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
 * One instance is bound to one AppFrame, whose button label, connection list and combo box drive
 * every decision here.
 */
public class ServicePanel_Action implements ActionListener
{

    XMLTool xmltool;
    String path;
    CustomizeBean cb;
    LanguageBean lb;
    AppFrame appFrame;
    private LogConfig log;
   
    /**
     * Static, so it is shared by all instances; false means a click is already being handled and
     * further clicks return early.
     */
    static boolean firstrun = true;

   
    public ServicePanel_Action(AppFrame appFrame)
    {
       this.appFrame = appFrame;
       xmltool = null;
       path = "";
       cb = CustomizeInit.getCustomizeBean();
       lb = CustomizeInit.getLanguageBean();
       log = Log.getLog(ServicePanel_Action.class);

       XMLTool.setImportExport(true);
       xmltool = new XMLTool();
       path = XMLTool.getClassPath() + "/configure/images/";
       // Builds the images folder path from the class path, first collapsing a backslash-slash
       // pair and then turning any remaining backslash into a forward slash.
       path = TextUtil.replaceStr1(path, "\\/", "/");
       path = TextUtil.replaceStr1(path, "\\", "/");
    }

    public void actionPerformed(ActionEvent actionEvent){
    	
    	// This check runs before the debounce, so a rejected click does not lock out the next one.
    	if(PublicConfig.generalstate.equals("1")){
			Tools.showMessageDialog(appFrame, "Internet disconnected, Please connect and try again.","", null, 1);
			return;
		}
    	
    	// no SIM card
    	if(PublicConfig.noSimCard.equals(PublicConfig.PinStatus)){
    		log.info("--service------------------no_(u)_sim-----------------");
    		return;
    	}
        log.info("begin to click on connect Button");

        
        // Created before the try block so the catch block can show whichever message a failing
        // step set; a bare throw leaves it at the ConError default.
        ConError conError=new ConError();
        
        if(ConInfo.conFlag==ConStatus.CONNECTED){  		
    		return;
    	}
        
        // The first accepted click clears the flag, and later clicks return here until the timer
        // thread sets it back.
        if(!firstrun)
        	return;
        
        firstrun=false;
        
        // re-enable the button after a short delay to ignore repeated clicks
        new Thread(new Runnable() {

		    // Re-arms the button after 3000 ms whether or not the connect attempt has finished; an
		    // interrupt is only logged.
		    public void run() {
		        try {
		            Thread.sleep(3000);
		            firstrun=true;
		        }catch(InterruptedException ie) {
		        	log.info(ie.toString());
		        }
		    }
		}).start();
        
        try
        {
        	
        	/** check comm server */
        	if(MutiDeviceService.curServer==null){
        		log.info("comm server is null so not continue");
        		throw new Exception();
        	}           
        	    	
        	/** check SIM card */
        	if(!TextUtil.checkContainStr(PublicConfig.PinStatus,PublicConfig.pinStateFlag)){
            	log.info("check pin failure so not continue");
            	throw new Exception();
        	}
        	
            /** get connect model */                 
            if(this.getConnectMode()==ConMode.ERR_MODE){
            	log.info("get connect model failure so not continue");
            	conError.setErrCode(ErrCode.ErrModel);
            	conError.setErrMsg("get connect model failure");
            	throw new Exception();  
            }  
            
            /** click connection button. 1,expend connect;2,expend disconnect;3,init button */ 
            if (appFrame.getConButtonName().equalsIgnoreCase("Ok"))
            {
            	
            	// Saving the current status in preFlag lets each failing step below roll conFlag
            	// back.
            	ConInfo.preFlag=ConInfo.conFlag;
            	ConInfo.conFlag=ConStatus.START_CON;
                              
              	conError=autoMatchApn();
              	if (conError.getErrCode()!=ErrCode.SUCCESS){
              		// A cancel returns without a dialog; autoMatchApn has already set the status
              		// to DISCONNECT in that case.
              		if (conError.getErrCode()==ErrCode.ErrCancel)
              			return;
              		ConInfo.conFlag=ConInfo.preFlag;
              		throw new Exception();
              	}
            	
                /** send AT command to module for connection */
              	conError=setApnAtcmd();
              	if (conError.getErrCode()!=ErrCode.SUCCESS){
              		ConInfo.conFlag=ConInfo.preFlag;
              		throw new Exception();
              	}
              	
              	/** set dns at command */
              	if(PublicConfig.productionTATA){
                	// The DNS command is sent only when productionTATA is set.
                	conError=setDnsAtcmd();
                	if (conError.getErrCode()!=ErrCode.SUCCESS){
                  		ConInfo.conFlag=ConInfo.preFlag;
                  		throw new Exception();
                  	}
              	}

                  
                // volumLimit restores conFlag itself when the user declines, so this path simply
                // returns without an error dialog.
                conError=volumLimit();
                if(conError.getErrCode()!=ErrCode.SUCCESS)
                	return;
                                     	               
                /** excute diall connect */
                log.debug("excute call on thread");
                new ConManager().linuxCallOn();
                
            }else if (appFrame.getConButtonName().equalsIgnoreCase("Success"))
            {
            /** excute dial disconnect */
            	ConInfo.preFlag=ConInfo.conFlag;
            	ConInfo.conFlag=ConStatus.STOP_CON;
            	
            	/** linux dial off */
            	log.debug("excute call off thread");
            	new ConManager().linuxCallOff();
                
            }else{
            	// Any label other than "Ok" or "Success" only moves the status to INIT.
            	ConInfo.preFlag=ConInfo.conFlag;
            	ConInfo.conFlag=ConStatus.INIT;
            }            
        }catch (Exception exception)
        {
        	// The dialog offers a redial option and an OK option; the icon path is rebuilt the
        	// same way as in the constructor.
        	String []button = { lb.getconnection_op_Connect_Redial(),lb.gettxt_ok() };
        	String Path=XMLTool.getClassPath()+"/configure/images/";
        	Path=TextUtil.replaceStr1(Path, "\\/", "/");
            Path=TextUtil.replaceStr1(Path, "\\", "/");
            Path=Path +"connectIcon.gif";
        	ShellDialog.getShellDialog(conError.getErrMsg(), "Error",Tools.pictureLevelRetroflexion(Path), button).setVisible(true);
            log.debug("click connect Button error:"+exception.toString());
        }
    }
     
    /** get connect model */
    private ConMode getConnectMode() {
        // Picks the dial mode from product type, firmware platform and the NDIS setting. For
        // example, WCDMA on a non-ICERA platform with NDIS off gives WCDMA_QUALCOMM_PPP_DIAL, and
        // any product type that is not WCDMA gives EVDO_QUALCOMM_PPP_DIAL.
        if (DeviceCommService.productType=="WCDMA")
        {
        	if (PublicConfig.str_FW_platform=="ICERA"){
	            if (PublicConfig.connectSetIsNDIS == true){
	            	ConInfo.conMode = ConMode.WCDMA_ICERA_NDIS_DIAL;
	            }
	            else{
	            	ConInfo.conMode = ConMode.WCDMA_ICERA_PPP_DIAL;
	            }
        	}
        	else{
        		if (PublicConfig.connectSetIsNDIS == true){
        			ConInfo.conMode = ConMode.WCDMA_QUALCOMM_NDIS_DIAL;
	            }
	            else{
	            	ConInfo.conMode =  ConMode.WCDMA_QUALCOMM_PPP_DIAL;
	            }
        	}       	
        } else
        {
        	ConInfo.conMode = ConMode.EVDO_QUALCOMM_PPP_DIAL;
        }
        return ConInfo.conMode;
    }	
	
    /**
     * Walks netConnList for the entry whose network name matches the combo box selection, ignoring
     * case. Each entry scanned is stored in ConInfo.conApn, so the matched entry stays there
     * unless the PLMN lookup replaces it. Thrown errors are logged here and returned through
     * conError.
     */
    private ConError autoMatchApn(){
    	ConError conError=new ConError();
    	try{
            /** according current plmn to get devices apn  */
            int i = 0;      
            /**根据当前所选择接入方式的不同，自动匹配APN中的数据*/
            while (i < appFrame.netConnList.size()){
            	ConInfo.conApn=(APNEvent) appFrame.netConnList.get(i);
                String netwrokName = ConInfo.conApn.getNetworkName();
                if (!appFrame.connComboBox.getSelectedItem().toString().equalsIgnoreCase(netwrokName)){
                	i++;
                	continue;
                }
                // PLMN lookup happens only when the selection is the adaptive-connect entry and a
                // current PLMN is known; with an empty PLMN the matched list entry is used as is.
                if (appFrame.connComboBox.getSelectedItem().toString().equalsIgnoreCase(lb.getconnection_op_Adapt_Connect()) && !PublicConfig.strCurrentPLMN.equals(""))
                {   //根据PLMN号，获得APN接入点信息
                	List<APNEvent> apnList=Tools.getAutoMachApn(PublicConfig.strCurrentPLMN);                                      
                	//如果当前PLMN没有对应的apn名称，则提示用户进行配置
                	if (apnList.size() == 0){
                		// This code is logged and returned to the caller, which then shows the
                		// no-APN message in the error dialog.
                		conError.setErrCode(ErrCode.ErrPLMNNotFound);
                		conError.setErrMsg(lb.getconnection_op_Connect_No_apn());
                		throw new Exception();
                	}
                	//一个PLMN只有一个APN的名称
                	else if (apnList.size() == 1){                					
                		ConInfo.conApn=apnList.get(0); 
                	} 
                	//一个PLMN具有多个APN的名称
                	else if (apnList.size() > 1){
                		//弹出对话框，让用户选择对应的APN
                		firstrun=false;
                		// The choice is read from ApnPredefDialog's static buttonId and getCurApn
                		// right after the dialog is constructed.
                		new ApnPredefDialog(AppFrame.getAppFrameInit(), apnList);
                		//如果按取消，则返回
                		if (ApnPredefDialog.buttonId == 1){
                			ConInfo.conFlag=ConStatus.DISCONNECT;
                			conError.setErrCode(ErrCode.ErrCancel);
                   			conError.setErrMsg("click cancel to return");
                   			log.info("click cancel to return");
                			return conError;
                		}
                		ConInfo.conApn=ApnPredefDialog.getCurApn(); 
                	}
                }
                break;
            }
            // i reaches the list size only when the loop ended without a break; an empty list
            // gives i = 0 = size, so it also reports APN not found.
            if (i==appFrame.netConnList.size()){
            	conError.setErrCode(ErrCode.ErrAPNNotFound);
    			conError.setErrMsg(lb.getconnection_op_Connect_No_apn());
    			throw new Exception();
            }             

            conError.setErrCode(ErrCode.SUCCESS);
			conError.setErrMsg("get auto apdapter apn OK");
            return conError;
    	}catch(Exception e){
    		log.error("get auto apdapter apn failure errno:"+conError.getErrCode()+","+e.toString()); 		
    	}
    	return conError;
    }
    
    /**
     * Sends the APN for ConInfo.conApn through NetCommService and treats only a reply equal to
     * "ok", ignoring case, as success. A null reply also fails, because equalsIgnoreCase(null) is
     * false.
     */
    private ConError setApnAtcmd(){
    	ConError conError=new ConError();
    	Object res=null;    	
    	log.info("set apn AT command");
    	res=NetCommService.getInstance().getAPN(ConInfo.conApn);
        if("ok".equalsIgnoreCase((String)res)==false){
        	log.info("set apn AT command failure");
        	conError.setErrCode(ErrCode.ErrAPNAtCmd);
			conError.setErrMsg("set apn AT command failure");
        	return conError;
        }
        log.info("send apn at command :["+(String)res+"]");        
    	conError.setErrCode(ErrCode.SUCCESS);
		conError.setErrMsg("set apn AT command OK");
		return conError;
    }
    
    /**
     * Same reply rule as setApnAtcmd, but for the DNS command, and it reports failure with the
     * same ErrAPNAtCmd code.
     */
    private ConError setDnsAtcmd(){
    	ConError conError=new ConError();
    	Object res=null;    	
    	log.info("set apn Dns AT command");
    	res=NetCommService.getInstance().getAPNDns(ConInfo.conApn);
        if("ok".equalsIgnoreCase((String)res)==false){
        	log.info("set Dns AT command failure");
        	conError.setErrCode(ErrCode.ErrAPNAtCmd);
			conError.setErrMsg("set apn Dns command failure");
        	return conError;
        }
        log.info("send Dns at command :["+(String)res+"]");        
    	conError.setErrCode(ErrCode.SUCCESS);
		conError.setErrMsg("set Dns AT command OK");
		return conError;
    }
    
    /***
     * check and running limit info
     */
    private ConError volumLimit(){
    	// Both limit setters are always called, so both the time limit and the volume limit are
    	// logged when both are reached.
    	ConError conError=new ConError();
    	boolean over = false;
        if (!LcLimitConfig.getInstance().setTotalRecordTime()){
        	log.error("Already get to the maximim time limit.");
        	over = true;
        }
        if (!LcLimitConfig.getInstance().setTotalRecordVolume()){
        	log.error("Already get to the maximim data volume limit.");
        	over = true;
        }
        if(over){
        	// The dialog result decides the outcome: 0 clears ignoreLimit and cancels the connect,
        	// while any other result sets ignoreLimit and lets the dial proceed.
        	int result = Tools.showMessageDialog(appFrame, lb.getlimit_op_limit_reach_disconnect_txt(), "", null, 2);
        	if(result == 0){
        		PublicConfig.ignoreLimit = false;
        		ConInfo.conFlag = ConInfo.preFlag;
        		conError.setErrCode(ErrCode.ErrCancel);
    			conError.setErrMsg("ignore volumn limited");
    			return conError;
        	}
        	PublicConfig.ignoreLimit = true;
        }
        
        conError.setErrCode(ErrCode.SUCCESS);
		conError.setErrMsg("volume limit check OK");
        return conError;	
    }
}
