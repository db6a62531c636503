package com.peldavia.phonepad.gui.ui.call;

import com.peldavia.phonepad.data.comm.interfaces.call.CallInfoBean;

import java.util.HashMap;
import java.util.List;

import javax.swing.JPanel;

/**
 * <br>
 * 功能简述: 打电话、关闭电话、接受电话回调函数<br>
 */
public interface ICallEvent {
/**
 * <br>功能简述: 1.接收来电时调用此方法，CallInfoBean对象包含来电所有信息<br>
 * @param CallInfoBean
 */
	public void onCallInNew(CallInfoBean CallInfoBean);
/**
 * 
 * <br>功能简述: 2.开始接通时调用此方法，为拨打电话或接听来电<br>
 * @param CallInfoBean 
 * 
 * CallInfoBean 对象包含了来电或拨打信息
 */
	public void onCallStartAudio(CallInfoBean CallInfoBean);
/**
 * 
 * <br>功能简述: 拨打中<br>
 * @param CallInfoBean
 * 当有电话处于连接中时，返回并显示
 */
	public void onCallOutRing(CallInfoBean CallInfoBean);
/**
 * 
 * <br>功能简述: 紧急呼叫<br>
 * @param CallInfoBean
 */
	public void onCallEmergency(CallInfoBean CallInfoBean);
/**
 * 
 * <br>功能简述: 保持电话时返回此方法<br>
 */
	public void onCallHold();
/**
 * 
 * <br>功能简述: 电话继续拨号时返回此方法<br>
 */
	public void onCallResume();
/**
 * 
 * <br>功能简述: 电话处于中断状态时返回此方法<br>
 * @param CallInfoBean
 */
	public void onCallClosed(CallInfoBean CallInfoBean);
/**
 * 
 * <br>功能简述: 拨打电话<br>
 * @param phoneNumber
 */
	public void callNew(String phoneNumber);
/**
 * 
 * <br>功能简述: 接听电话<br>
 */
	public void callAnswer();
/**
 *
 * <br>功能简述: 关闭电话<br>
 * @param CallInfoBean
 */
	public void callClose(CallInfoBean CallInfoBean);
/**
 * 
 * <br>功能简述: 发送DTMF<br>
 * 发送DTMF(Dual Tone Multi Frequency) 双音多频<br>
 * @param type
 * @param phoneInfo
 */
	public void sendDTMF(int type, String phoneInfo);
/**
 * 
 * <br>功能简述: 查询电话状态<br>
 * @return
 */
	public String[] queryCallStatus();
/**
 * 
 * <br>功能简述: 调用panel类<br>
 * @param param
 */
	public void onCallPanel(String param);

/**
 * <br>功能简述: CallUILogic类，对于通话记录的操作<br>
 * @param hash HashMap 类型参数
 * @return 成功/false
 */

	public boolean addcall_op_call_txt(HashMap hash);

	/**
	 * Removes the call record with the given id. CallUILogic returns false when this fails with an
	 * exception.
	 */
	public boolean deleteLog(String ID);
/**
 * <br>功能简述: 获得电话的列表<br>
 * @return
 */
	public List getcall_op_call_txtList();

	/**
	 * Registers the panel that receives call events. CallUILogic keeps only a CallDialPanel and
	 * ignores other panels.
	 */
	public void registerPanel(JPanel c);
/**
 * <br>功能简述: 根据时间删除电话<br>
 * @param startTime
 * @return 出现异常时返回false
 */
	public boolean deleteLogByDate(String startTime);
/**
 * <br>功能简述: 删除所有电话通话记录<br>
 * @return 出现异常时返回false
 */
	public boolean deleteAllLog();
}//end class
