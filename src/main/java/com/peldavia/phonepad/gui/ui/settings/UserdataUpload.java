package com.peldavia.phonepad.gui.ui.settings;

import com.peldavia.phonepad.data.comm.service.DiagnosisService;
import com.peldavia.phonepad.gui.ui.smsui.SimCenterFieldField;

import java.net.HttpURLConnection;
import java.net.URL;

public class UserdataUpload {
	
    public void UploadUserDataSend(UserDataField userNameText,  String userGenderMF,  UserDataAgeFiled  userAgeText,  SimCenterFieldField  userMobileText,
            UserDataEmailField   userEmailText)throws Exception{
        URL uploadBackDataURL = new URL("http://userdata.example/DialerSoftURL/FetchData?");
        int iCount = 1;
        
        // posts up to four times while the server keeps answering 200
        while(iCount<=4){
            try{
            String imsi = DiagnosisService.getInstance().getImsiNumber();
            HttpURLConnection conn = (HttpURLConnection) uploadBackDataURL.openConnection();
            conn.setRequestMethod("POST");
            conn.setConnectTimeout(2000);
                conn.setDoOutput(true);
                StringBuffer sb = new StringBuffer();
                sb.append("IMSI").append("=")
                .append(imsi).append("&")
                .append("FullName").append("=")
                .append(userNameText.getText()).append("&").append("Gender").append("=")
                .append(userGenderMF).append("&")
                 .append("Age").append("=")
                 .append(userAgeText.getText()).append("&").append("AltNumber").append("=")
                 .append(userMobileText.getText()).append("&")
                 .append("EmailID").append("=")
                 .append(userEmailText.getText());
                byte[] postData = sb.toString().getBytes();
                conn.getOutputStream().write(postData);
            if (conn.getResponseCode() == HttpURLConnection.HTTP_OK){
                iCount = iCount+1;
            }
            else{
                return;
            }
            }
            catch(Exception e){
                return;
            }
        }
    }
    
    
    public void UploadUserData(UserDataField userNameText,  String userGenderMF,  UserDataAgeFiled  userAgeText,  SimCenterFieldField  userMobileText,
            UserDataEmailField   userEmailText){
        UserdataUpload  upLoadBackData = new  UserdataUpload();
        try
        {
            upLoadBackData.UploadUserDataSend(userNameText,userGenderMF,userAgeText,userMobileText,userEmailText);
        }
        catch (Exception e)
            {
         
            e.printStackTrace();
            }
    }

}
