/*
 * Holds shared state for the SMS screens as static fields: sort order, the selected sort ID, tree
 * selection paths, display and edit flags, and the XML files that back each local message box.
 * deviceName is the only field filled by a call at class load, from
 * MutiDeviceService.getCurrentDeviceType(). Everything else is a default or a constant that
 * callers read and overwrite directly, with no synchronization.
 */
package com.peldavia.phonepad.common.interfaces;

import com.peldavia.phonepad.data.comm.service.MutiDeviceService;

import java.awt.Color;
import java.util.ArrayList;
import java.util.List;

import javax.swing.tree.TreePath;

public class SmsConfigInfo {
    //sim卡或设备短信列表名称排序：ASC-升序，DESC-降序
    public static String sortNameStatus = "ASC";
    //sim卡或设备短信列表更新排序：ASC-升序，DESC-降序
    public static String sortDateStatus = "ASC";
    //sim卡或设备选中的短信排序ID
    public static String smsSortSelectID = "";

    /**短信属性表相应属性**/
    public static final String LOCAL_IN_BOX_PATH = "data/sim/LocalInbox.xml";//本地收件箱
    /**
     * These paths, like LOCAL_IN_BOX_PATH above, are relative, so they resolve against the process
     * working directory.
     */
    public static final String LOCAL_SEND_BOX_PATH = "data/sim/LocalSendBox.xml";//本地发件箱
    public static final String LOCAL_DRAFT_PATH = "data/sim/LocalDraft.xml";//本地草稿箱
    public static final String LOCAL_FAVORITE_PATH = "data/sim/LocalFavorite.xml";//本地收藏箱
    public static final String LOCAL_TRASH_PATH = "data/sim/LocalTrash.xml";//本地垃圾箱
    public static final String LOCAL_REPORT_PATH = "data/sim/LocalReport.xml";//本地状态报告
    /**
     * Eight property names, from "id" to "boxType". The array reference is final, but its elements
     * can still be changed.
     */
    public static final String[] PROPERTIES_NAME = {"id","name","number","content","date","index","state","boxType"};//短信属性名称

    /**短信编辑标志 0－新短信，1－编辑短信，2-快速回短信**/
    public static int createOrEditFlag = 0;

    //短信分组列表被选中的节点全路径名
    public static String SaveSelectNodePath = "";
    /**
     * Pairs with SaveSelectNodePath and starts empty.
     */
    public static String SaveDNDSelectNodePath = "";

    //表格显示标志：1-本地短信箱，2-SIM卡短信箱，3-本地设备短信箱
    public static String SMS_STATE_FLAG = "1";

    //相应短信从SIM卡选择的短信列表转到本机的短信列表并要保存的标志
    public static boolean TableTransferFlag = false;

    //SMS左边快速选择状态:0-链接打开，1-折叠
    public static String TreeStateFlag = "0";

    /**
     * Starts true.
     */
    public static boolean tableScrollPaneFlab = true;

    //smsPanel选中树节点的Name值
    public static String treeNodeName = "";

    //左边树节点更新要用的标志
    public static boolean smsPanelFlag = false;

    //选择的树状节点全路径信息
    public static TreePath saveNodtPath = null;

    //云中转用的树状节点全路径信息
    public static TreePath dndSaveNodtPath = null;

    //是否是刷新表格用到的排序标志
    public static boolean flashSort = true;

    //本机运行平台名,调用使用DeviceSMSInbox.java类里面的方法
    public static String deviceName = MutiDeviceService.getCurrentDeviceType();

    //去掉短信分组群发中的"群发同时上载"的复选框选中信息,默认选中，属于保存短信后是否保存同步的信息
    public static String dndAddStr = "";

    //双击表格是shift是以升序切换排序的标志
    public static boolean shiftFlag = false;

    //相应收件箱移动后要选中的节点信息
    public static TreePath saveAfterNodtPath = null;

    //收件箱快速提示列表点击后要存储的颜色信息
    public static Color color = null;

    //移动复制及新建时是否是group
    public static boolean copyAndMove = false;
    
    /**
     * Starts false.
     */
    public static boolean smsReadAfterState = false;

    //短信发送所需参数:0-短信，1-彩信，"2"-状态报告
    public static String codeByType = "0";
    
    /**
     * A fixed limit of 500.
     */
    public static final int smsSendToMaxSize = 500;

    //短信群发ComboBox数据
    public static List sendDialogList = new ArrayList();
    
}
