/*
 * Lets rows of a phone book JTable be dragged out but never dropped in. On export it records the
 * selected rows and their ids and builds a string of the source path followed by those ids. It
 * also loads the matching contacts into one of three lists on the app's PhoneBookPanel, chosen by
 * whether the path names the SIM, the device or a local group. On cleanup after a move, with
 * PhoneBookPanel.isDelGroup set, it deletes the same ids from that source: SIM and device entries
 * on the phone and in their XML file, local entries only in LocalPhoneBook.xml. rows, ids and
 * lastPath carry state from export to cleanup.
 */
package com.peldavia.phonepad.gui.ui.telbookui;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageDevice;
import com.peldavia.phonepad.business.telephoneBook.commserver.TeleManageSim;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.atfactory.ATFactory;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;

import java.awt.datatransfer.DataFlavor;
import java.awt.event.KeyEvent;
import java.util.ArrayList;
import java.util.HashMap;

import javax.swing.JComponent;
import javax.swing.JTable;

public class TableTransferHandler extends StringTransferHandler {
  /**
   * Selected row indices from the last export; set to null at the end of each cleanup, which then
   * skips deletion until the next export sets it again.
   */
  private int [] rows    = null;
  /**
   * Ids read for each entry of rows, in the same order and of the same length; cleanup pairs
   * ids[i] with rows[i].
   */
  private String [] ids  = null;
  /**
   * treePath without its trailing "(count)", compared case-insensitively with the language bean's
   * SIM and device labels to pick the source in both export and cleanup.
   */
  private String lastPath = "";
  private PhoneBookPanel  phoneBookPanel;
  private LanguageBean lb = CustomizeInit.getLanguageBean();
  /**
   * Label given to the one-argument constructor; the no-argument constructor leaves it null.
   */
  private String treePath;

  private TeleManageSim      teleManageSim      = new  TeleManageSim();
  private TeleManageDevice   teleManageDevice   = new  TeleManageDevice();
  private TeleManageDevice   teleManageDeviceAlt   = new  TeleManageDevice();

  public TableTransferHandler(String treePath){
    log.debug("TableTransferHandler()========= treePath===" + treePath);
    this.treePath = treePath;
  }

  public TableTransferHandler(){
  }

  /**
   * Imports nothing; this table only acts as a drag source.
   */
  protected void importString(JComponent c, String str) {
  }

  /**
   * Create a Transferable to use as the source for a data transfer.
   *
   * @param c  The component holding the data to be transfered.  This
   *  argument is provided to enable sharing of TransferHandlers by
   *  multiple components.
   * @return  The representation of the data to be transfered.
   *
   */
  
  protected String exportString(JComponent c) {
    
    String results = "";
    
    // The panel is fetched from the app frame on each call; isDrag is set before the VK_C check,
    // so it is set even when nothing is exported.
    phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
    this.phoneBookPanel.isDrag = true;
    
    // When the panel's mouse field is VK_C, an empty string is exported and rows, ids and lastPath
    // keep their previous values.
    if(this.phoneBookPanel.mouse == KeyEvent.VK_C){
        return results;
    }
    
    lastPath     =  treePath;
    
    // strip the trailing "(count)" from the tree path
    if(lastPath.indexOf('(') > -1){
       // For example "Friends(12)" becomes "Friends", as everything from the last '(' on is
       // dropped.
       lastPath = lastPath.substring(0,lastPath.lastIndexOf('('));
    }
    
    JTable table = (JTable) c;
    // Kept for cleanup, whose delete loops run once per entry here.
    rows         = table.getSelectedRows();
    
    log.debug("exportString()========= table.getSelectedRows().length===" + rows.length);
    int cols     = table.getColumnCount();
    
    // The result is lastPath followed by one comma and id per selected row, e.g. path "Friends"
    // with ids 7 and 9 gives "Friends,7,9"; with no selection it is just the path.
    StringBuffer buff = new StringBuffer();
    buff.append(lastPath);
    ids = new String[rows.length];
    for ( int i = 0; i < rows.length; i++) {
      buff.append(",");
      // The id is read from the model's "id" column (third from the end in the PC and SIM
      // tables, last in the device table), at the selected row index.
      Object obj = table.getModel().getValueAt(rows[i], table.getColumn("id").getModelIndex());
      ids[i] = obj.toString();
      buff.append(obj != null ? obj.toString() : "");
    }
    // The SIM or device list is filled only when the path names that source and the panel's
    // dragPreTreeSelectLeaf is false; any other path, or either source with that flag true, goes
    // to the local list, which receives the full treePath.
    if(lastPath.equalsIgnoreCase(lb.getsms_op_u_sim_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf ){
        setDragSimDataToList(ids);
    }else if (lastPath.equalsIgnoreCase(lb.getsms_op_device_txt()) && !AppFrame.getAppFrameInit().phoneBookPanel.dragPreTreeSelectLeaf ){
        setDragDeviceDataToList(ids);
    }else{
        setDragLocalDataToList(ids, treePath);
    }
    
    return new String(buff);
  }

  /**
   * Returning false for every flavor, together with the empty importString, means nothing can be
   * dropped onto this table through this handler.
   */
  public boolean canImport(JComponent c, DataFlavor[] flavors) {
    return false;
  }

  /**
   * Deletes the dragged entries from their phone book when they were
   * moved and the group removal flag is set.
   *
   * @param c  The component holding the data that was transfered.  This
   *  argument is provided to enable sharing of TransferHandlers by
   *  multiple components.
   * @param remove  Whether the data was moved.
   */
  protected void cleanup(JComponent c, boolean remove) {
      
      phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
      // Deletion needs a move, the static isDelGroup flag and ids from an earlier export. rows is
      // cleared after every cleanup, but ids is not.
      if(remove && PhoneBookPanel.isDelGroup && ids!=null && rows!=null){
     
          String xmlPath = "";
          String rootElementName = "";
          String countPath = "";
          String countKey = "count";
          XMLTool myXML = null;
    
          // An empty selection gives a zero-length ids array, so nothing is deleted.
          if(ids.length>0){
              if(lastPath.equalsIgnoreCase(lb.getsms_op_u_sim_txt())) {
                   xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/SimPhoneBook.xml";
                   // The source is chosen from lastPath as stored by the last export, not from the
                   // current tree selection.
                   delSimCardData(xmlPath,"sim","localPhoneBook/total");

              } else if(lastPath.equalsIgnoreCase(lb.getsms_op_device_txt())){
                  xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/DevicePhoneBook.xml";
                  delDeviceData(xmlPath,"device","localPhoneBook/total");
               }else{

                // Local entries are removed from the XML file only; no command is sent to the
                // phone.
                rootElementName = "localPhoneBook";
                xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
                String locType = "local";
                countPath = rootElementName +"/group[@name=\"" + locType +"\"]";
                try{
                    XMLTool.setImportExport(true);
                    myXML = new XMLTool(xmlPath,rootElementName,new String[]{"localMaxId"},new String[]{"1"});
                }catch(Exception e){
                    e.printStackTrace();
                }

                for ( int i = 0; i < rows.length; i++){
                    if(rows[i]>1)
                        rows[i] = rows[i] + 1;
                  
                    Tools.logToControl("out","point.ss" + ids[i]);
                    // Each node is matched by id, e.g. id 7 gives the path
                    // localPhoneBook/local[@id="7"].
                    myXML.deleteNode( rootElementName+"/" + locType +"[@id=\"" + ids[i] + "\"]" );
                }
                //更新电话本数量
                TeleManageDevice.updateGroupCount(countPath,countKey,0 - rows.length);
            }
        }
    }
    // Cleared on every call, so a later cleanup without a new export deletes nothing.
    rows         = null;
  }

  /**
   * Looks up the dragged ids through TeleManageSim.queryContact, stores the list in the panel's
   * dragFromSimDataList and returns that same list.
   */
  public  ArrayList setDragSimDataToList(String[] ids){
       
        phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
        phoneBookPanel.dragFromSimDataList = TeleManageSim.queryContact(ids);
        return phoneBookPanel.dragFromSimDataList ;
           
   }
    
 // 获取要拖拽到设备的电话薄信息
   private void setDragDeviceDataToList(String[] ids){
        
         // Same as the SIM case but through TeleManageDevice.queryContact, storing into
         // dragFromDeviceDataList and returning nothing.
         ArrayList deviceContacts = TeleManageDevice.queryContact(ids);
         
          phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
          phoneBookPanel.dragFromDeviceDataList = deviceContacts;
   
   }
 
  // 判断要拖拽电话薄本地选项的数据
   public ArrayList setDragLocalDataToList(String[] ids, String locType){
       
        ArrayList localContacts = null;
        ArrayList localDataList = null;
        String xmlPath = ParameterConfigServer.userdata_dir + "data/phonebook/LocalPhoneBook.xml";
        XMLTool   myXML = null;
       
        try{
            XMLTool.setImportExport(true);
            myXML = new XMLTool(xmlPath,"localPhoneBook");
        }catch(Exception e){
            e.printStackTrace();
        }
        
        String[] attributeNames = {"id","name","group","mobileTel","officeTel","homeTel","mailbox","remarks","locType"};
        String elementPath = "localPhoneBook/local";
        // Reads the nine listed attributes of every local entry as a list of maps, which is then
        // filtered down to the dragged ids.
        localDataList = (ArrayList) myXML.quertyNodePropertiesValueByPath(elementPath,attributeNames);

            // The filtered list is stored in the panel's dragFromLocalDataList and also returned.
            localContacts = getLocalContactList(localDataList,ids);
            
            phoneBookPanel = AppFrame.getAppFrameInit().phoneBookPanel;
            phoneBookPanel.dragFromLocalDataList = localContacts;
            
        return localContacts;
  }

  // 删除SIM卡数据
   private void delSimCardData( String xmlPath, String locType, String countXPath ){
 
        String countKey = "count";
        // Runs once per exported row; JProgressBarPanel.stopFlag ends the loop early and leaves
        // later ids untouched.
        for ( int i = 0 ; i < rows.length; i++){
          if(JProgressBarPanel.stopFlag){
              break;
          }
          HashMap chipMap = new HashMap();
          chipMap.put("index",ids[i]);  
          // Each step needs the one before: the SIM entry at index ids[i] is deleted on the phone,
          // then the total count drops by one, and only when both succeed is the XML node removed.
          boolean isDelSimData  =  ATFactory.getATFactory().getITelBookInterImpl().deleteSimTel(chipMap);
          
          if(isDelSimData)  isDelSimData =  TeleManageSim.updateGroupCount(countXPath,countKey,-1);
          
          if ( isDelSimData ){
            XMLTool   myXML = null;
            String elementNameStr = "localPhoneBook/sim[@id=\"" + ids[i] + "\"]";
            try{
                XMLTool.setImportExport(true);
                // The XML file is opened again for each entry that is removed.
                myXML = new XMLTool(xmlPath,"localPhoneBook",new String[]{"localMaxId"},new String[]{"1"});
            }catch(Exception e){
                e.printStackTrace();
            }
            myXML.deleteNode(elementNameStr);
          }
        }
   }
   
    // 删除设备数据
   private void delDeviceData(String xmlPath,String locType,String countXPath ){
      
        String countKey = "count";
        
        // Follows the same steps as delSimCardData, with deleteDeviceTel and TeleManageDevice's
        // count; the element path is built from locType, here "device".
        for ( int i = 0 ; i < rows.length; i++){
           if(JProgressBarPanel.stopFlag){
                break;
           }
          HashMap chipMap = new HashMap();
          chipMap.put("index",ids[i]);  
          boolean isDelSimData  =  ATFactory.getATFactory().getITelBookInterImpl().deleteDeviceTel(chipMap);
          
          if(isDelSimData)  isDelSimData =  TeleManageDevice.updateGroupCount(countXPath,countKey,-1);
          
          if ( isDelSimData ){
            XMLTool   myXML = null;
            String elementNameStr = "localPhoneBook/" + locType + "[@id=\"" + ids[i] + "\"]";
            XMLTool.setImportExport(true);
            try{
                myXML = new XMLTool(xmlPath,"localPhoneBook",new String[]{"localMaxId"},new String[]{"1"});
            }catch(Exception e){
                e.printStackTrace();
            }
            myXML.deleteNode(elementNameStr);
          }
        }
    }
   
    // 拖拽时获取本地的电话薄信息
    public ArrayList getLocalContactList( ArrayList localDataList, String[] ids) {

        // Output follows the order of ids, not of the file: for each id the whole list is scanned
        // and every map whose "id" equals it, ignoring case, is added, so an id given twice adds
        // its entry twice and an unknown id adds nothing; a null or empty localDataList gives an
        // empty list.
        ArrayList dataList = new  ArrayList();
        if((localDataList!=null)&&(localDataList.size()>0)){
            
         if(ids.length>0)   
            for(int j=0; j<ids.length; j++){
                String wantedId = ids[j];   // 获取数据索引
                if((localDataList!=null)&&(localDataList.size()>0)){
                  for(int i=0; i<localDataList.size(); i++){
                     
                     HashMap hm = (HashMap)(localDataList.get(i));
                   
                     String id = (String)hm.get("id");
                     if((id != null)&&(id.equalsIgnoreCase(wantedId)))
                          dataList.add(hm);
                  
                  }
              }  
               
         }        
      }
        
      return dataList;
  }
  
  /**
   * Static, so it is set when the class loads, before any constructor logs through it.
   */
  private static LogConfig log = Log.getLog(TableTransferHandler.class);
}
