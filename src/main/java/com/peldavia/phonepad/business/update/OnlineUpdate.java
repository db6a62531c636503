/*
 * Drives the client-side update: reads the local update configuration, checks the update server
 * through the shared HttpTransfer, fetches filelist.xml as a DownloadFileList and compares its
 * upgrade version with the installed edition. After user confirmation dialogs it downloads, unzips
 * and runs the install script. initConfig must run before updateT_Moblie, which throws if the
 * config or transfer is missing; initConfigInfo only loads the config, which is enough for
 * deletedownloadfile. State between runs lives in downsizefull in UpdateConfig.xml,
 * check_update_file_isexist in customize.xml and the static PublicConfig.isdownload flag. Both
 * install paths start the script, call USBModem.closeRunning and exit the JVM when the script
 * prints a marker line.
 */
package com.peldavia.phonepad.business.update;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.business.update.https.HttpTransfer;
import com.peldavia.phonepad.business.update.tool.Chmod;
import com.peldavia.phonepad.business.update.tool.ZipBean;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.conn.service.ConManager;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.USBModem;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.ImageIcon;

import org.apache.commons.httpclient.HttpException;

/**
 * OnlineUpdate performs the online update:
 * it checks the connection to the update server, reads filelist.xml from the server,
 * compares the upgrade version with the current software version, downloads the update
 * package into the user data directory, unzips it and runs the installer.
 */
public class OnlineUpdate  {
	private static LogConfig log = Log.getLog(OnlineUpdate.class);
	public final static String RETURNCODE_UPDATED = "200";// 升级
	public final static String UNZIP_STATE_SUCESS = "1"; // 解压成功
	public final static String UNZIP_STATE_NOSUCESS = "0";
	public static final String UPDATEPACKAGE_FILE = "filelist.xml"; // 升级包的配置单
	public static final String  UPDATECONFIG_FILEPATH = "/config/data/update/UpdateConfig.xml";
	public static final String SYSCONFIGFILE = "SysConfig.dat";
	public final static String MAC_OS = "MAC";
	private UpdateConfig updateConfig = null;
	/**
	 * Directory of the dialog icons; every dialog joins it with the customize bean's system icon
	 * name.
	 */
	String path = XMLTool.getClassPath() + "/configure/images/";
	String  installfilename = null ;
	String existinstall = null;

	private HttpTransfer httpTransfer = null;
	private String serverAddress = null; // 升级服务器的地址
	/**
	 * Manifest from the last updateT_Moblie run; unzipInstallPackage later walks its entries.
	 */
	DownloadFileList mtfilelist = null;
	public boolean downloadfilestate = false;
	String downfilename = null;
	/**
	 * Local path of the last manifest entry, set in updateT_Moblie's loop and used to decide
	 * whether a package is already on disk.
	 */
	private String filepath;
	AppFrame appFrame;
	LanguageBean lb;
	CustomizeBean cb;


	public OnlineUpdate()
	{	log.info("OnlineUpdate()");
		lb = CustomizeInit.getLanguageBean();
		cb = CustomizeInit.getCustomizeBean();//得到软件版本号
	}

	/**
	 * Loads the config from the working directory, then configHttpTransfer checks the server; any
	 * failure there is thrown after updateConfig and httpTransfer have already been assigned.
	 */
	public void initConfig() throws Exception
	{   log.info("initConfig()");

		String updateConfigFileURL = System.getProperty("user.dir")+"/configure/data/update/UpdateConfig.xml";
		updateConfig = new UpdateConfig(updateConfigFileURL);
		httpTransfer = HttpTransfer.getInstant();
		configHttpTransfer(updateConfig);
	}
	/**
	 * Loads only the config, without touching the network, for callers such as deletedownloadfile
	 * that need just the recorded version and the download-complete flag.
	 */
	public void initConfigInfo(){//取出配置文件中的信息
		log.info("initConfig()");
		String updateConfigFileURL = System.getProperty("user.dir")+"/configure/data/update/UpdateConfig.xml";
		updateConfig = new UpdateConfig(updateConfigFileURL);

	}



	public boolean isUpdatePermission()
	{

		// Returns false in every case.
		return false;


	}

	/**
	 * 验证http连接，以及服务器的状态。
	 * @param updateConfig
	 * @throws Exception
	 */
	private void configHttpTransfer(UpdateConfig updateConfig) throws Exception {
		log.info("configHttpTransfer(UpdateConfig updateConfig)");
		// Stops before any server call if getInstant gave no transfer object.
		if(httpTransfer == null) throw new Exception();
		configServerInfo(updateConfig);

	}

	private void configServerInfo(UpdateConfig updateConfig) throws Exception {
		log.info("configServerInfo(UpdateConfig updateConfig)");
		boolean httpsflag = false;
		String sslport = "";
		String port = "";
		String httpsport = updateConfig.getServerPort();
		this.serverAddress = updateConfig.getServerAddress();

		// Only the plain server port is probed; the SSL port is read afterwards and is not tested.
		if(httpTransfer.testConnection(serverAddress,httpsport))
		{
			httpsflag = true;
		}


		//告知Communications客户端http使用的端口
		int ishttpsconfigsuccess = -1;//0代表连接成功，端口配置成功；-1代表连接不成功
		if(httpsflag)
		{   sslport = updateConfig.getServerSSLPort();
			// Both ports must be numeric strings, because parseInt throws NumberFormatException
			// otherwise, and that exception escapes to initConfig's caller.
			httpTransfer.setPort(Integer.parseInt(httpsport),Integer.parseInt(sslport));
			ishttpsconfigsuccess = 0;
		}
		



		// A failed probe leaves the transfer's ports unchanged and aborts initialisation with a
		// bare Exception.
		if(ishttpsconfigsuccess<0)
			throw new Exception();
	}
	//---------------------本地测试 ip的配置-------------------------------------
	private void testServerConnect(UpdateConfig config) throws Exception
	{
		// Repeats configServerInfo's probe-and-set-ports steps against the config passed in, and
		// also overwrites serverAddress.
		log.info("configServerInfo(UpdateConfig updateConfig)");
		boolean httpsflag = false;
		String sslport = "";
		String port = "";
		String httpsport = config.getServerPort();
		this.serverAddress = config.getServerAddress();

		if(httpTransfer.testConnection(serverAddress,httpsport))
		{
			httpsflag = true;
		}


		//告知Communications客户端http使用的端口
		int ishttpsconfigsuccess = -1;//0代表连接成功，端口配置成功；-1代表连接不成功
		if(httpsflag)
		{   sslport = config.getServerSSLPort();
			httpTransfer.setPort(Integer.parseInt(httpsport),Integer.parseInt(sslport));
			ishttpsconfigsuccess = 0;
		}



		if(ishttpsconfigsuccess<0)
			throw new Exception();
	}

	/**
	 * 得到升级包的配置单，XML格式的。
	 * @return
	 * @throws HttpException
	 * @throws IOException
	 */
	private DownloadFileList getUpdatePackageInfo() throws HttpException, IOException
	{	log.info("DownloadFileList getUpdatePackageInfo(String url)");
		String url = "http://"+serverAddress+"/"+this.UPDATEPACKAGE_FILE;

		byte[]  souredate = httpTransfer.getMethodRequest(url);

		if(souredate==null)
		{
			// A null body becomes an IOException, so a missing manifest is never parsed.
			throw new IOException();

		}

		return new DownloadFileList(souredate);
	}

	private void downlandUpdatePackage(String serverURL,List<DownloadFileState> filelist,String savedir) throws HttpException,
    	IOException, InterruptedException
	{   log.info("downlandUpdatePackage(String url,List<DownloadFileState> list, String path)");

		// Each entry is fetched relative to serverURL into savedir; updateT_Moblie afterwards
		// compares the transfer's currentvalue with totalvalue to judge completeness.
		httpTransfer.downlandFile(serverURL,filelist,savedir);
//生成指定目录权限
		Chmod.chmodFile(savedir,"755");
	}
 public String getTargetdir()
	{   log.info("getTargetdir()");
		// For example, /home/u gives /home/u plus the separator plus data/UpdateDownload/, while
		// /home/u/ gives /home/u/data/UpdateDownload/; the result always ends in a slash, so file
		// names can be appended directly.
		String targertdir = ParameterConfigServer.userdata_dir;

		if(!(targertdir.endsWith("/") || targertdir.endsWith("\\")))
			return (targertdir+File.separator+"data/UpdateDownload/") ;
		else
		  return(targertdir+"data/UpdateDownload/") ;
	}
	/**
	 * 取出需要下载的升级文件列表
	 * @param downloadFileList
	 * @return
	 */
	private List<DownloadFileState> getErrorDownlandFile(DownloadFileList downloadFileList)
	{  log.info("List<DownloadFileState> getErrorDownlandFile(DownloadFileList downloadFileList)");
		if(downloadFileList==null)
			return null;
//		取出升级包的存储路径
		String SaveFilePath = getTargetdir();
		return getErrorDownlandFile(downloadFileList.getDownloadFileList(),SaveFilePath);
	}
	/**
	 * Copies every entry of filelist in order, with no check against files already present in
	 * SaveFilePath; returns null if either argument is null or the list is empty.
	 */
	private List<DownloadFileState> getErrorDownlandFile(List<DownloadFileState> filelist,String SaveFilePath)
	{
		log.info("List<DownloadFileState> getErrorDownlandFile(List<DownloadFileState> filelist, String saveFilePath)");
		List<DownloadFileState> errorfilelist = null;

		if(filelist==null||SaveFilePath==null)
			return null;

		for(int i=0;i<filelist.size();i++)
		{
			DownloadFileState downfilestate = filelist.get(i);
			if(errorfilelist==null)
			{
				errorfilelist = new ArrayList<DownloadFileState>();
			}
			errorfilelist.add(downfilestate);

		}
		return errorfilelist;
	}
	private void unzipInstallPackage(DownloadFileList downloadFileList,String savedir) throws Exception
	{

		log.info("unzipInstallPackage(List<DownloadFileState> fileList,String saveFilePath)");
		// Returns silently when there is no manifest list or no target directory.
		if(downloadFileList==null||downloadFileList.getDownloadFileList()==null||savedir==null)
		{
			return;
		}


		List<DownloadFileState> filelist = downloadFileList.getDownloadFileList();
		DownloadFileState downloadFileState = null;
		ZipBean zipbean = new ZipBean();
		String zippageage = null;
		for(int i=0;i<filelist.size();i++)
		{
			downloadFileState = filelist.get(i);
			// The name is appended directly, so savedir must end with a separator, as
			// getTargetdir's result does.
			zippageage = savedir+downloadFileState.getFilename();
			zipbean.unzip(zippageage,savedir);
		}
//		生成指定目录权限
		Chmod.chmodFile(savedir,"755");

	}
	/**
	 * 删除以前下载过的目录与文件
	 * @param releaseFilePath
	 */
	private void releaseDownloadFile(String releaseFilePath)
	{

		log.info("releaseDownloadFile(String saveFilePath)");
		//1、清空升级临时目录
		if(releaseFilePath==null)
		{
			return ;
		}
		File releaseFileFolder = new File(releaseFilePath);
		File[] filelist = releaseFileFolder.listFiles();
		File currentfile = null;
		// listFiles gives null when the path is missing or not a directory; treating that as empty
		// makes the call a no-op. Only the contents are removed and the folder itself stays.
		if(filelist==null)//目录不存在
		{
			filelist = new File[0];
		}
		for(int i=0;i<filelist.length;i++)
		{
			currentfile = filelist[i];
			if(currentfile.isDirectory())
			{
				deleteFolder(currentfile);
			}else
			{
				deleteFile(currentfile);
			}

		}

		log.info("file null ---");
	}

	private void deleteFolder(File folder)
	{

		log.info("deleteFolder(File folder)");
		// Children are deleted first because File.delete fails on a non-empty directory; callers
		// pass only entries that isDirectory reported as directories.
		File[] filelist = folder.listFiles();
		File currentfile = null;
		for(int i=0;i<filelist.length;i++)
		{
			currentfile = filelist[i];
			if(currentfile.isDirectory())
			{
				this.deleteFolder( currentfile);
			}else
			{
				this.deleteFile(currentfile);
			}

		}
		folder.delete();
	}
	private void deleteFile(File file)
	{

		log.info("deleteFile(File file)");
		file.delete();
	}
	/**
	 * Runs one full update check and needs initConfig first. It returns early with no dialog when
	 * PublicConfig.isdownload is 1, which this method sets after a complete download, so later
	 * calls in the same process do nothing.
	 */
	public void updateT_Moblie() throws Exception
	{

		log.info("------updateT_Moblie()---------");
		if(updateConfig==null||httpTransfer==null)
		{
			throw new Exception();

		}
		boolean downloadFailed = false;//下载失败标志
		boolean isdownlandfile = false;
		boolean downupentire = false;//下载完全的标志位
		List errorfilelist = null;
		if(PublicConfig.isdownload==1){//判断是否有下载页面
			return ;
		}
		String fullUpdateURL = "http://"+this.serverAddress+"/";
		mtfilelist = this.getUpdatePackageInfo();
		//存储对比判断是在这里。判断filelist.xml与软件的版本。cb.getHelp_2_edition():软件的版本号
		if(compareVersion(mtfilelist.getUpgradeversion(),cb.getHelp_2_edition())<=0){
			if (PublicConfig.ismenuupdate){
				PublicConfig.ismenuupdate=false;
				Tools.showMessageDialog(AppFrame.frame, "You are current using the latest Dialer.","Update", new ImageIcon(Tools
						.pictureLevelRetroflexion(path + CustomizeInit.getCustomizeBean().getSystemIcon()).getImage()), 1);
			}
			return ;//当前版本已经比升级包新，不需要对系统进行升级。
		}
		//----存放的路径----

		String saveFilePath = this.getTargetdir();
		errorfilelist = this.getErrorDownlandFile(mtfilelist);
		//*********得到最新的版本信息********************************************************
		for (int i=0;i<errorfilelist.size();i++) {
			DownloadFileState fileState = (DownloadFileState)errorfilelist.get(i);
			filepath = saveFilePath + fileState.getFilename();
			downfilename = fileState.getFileversion();

		}
		File file = new File(filepath);

//		------------判断升级的路径
		if(!file.exists())
		{
			int isinstall = Tools.showMessageDialog(AppFrame.frame, lb.getgetOnline_download_now(),"Update", new ImageIcon(Tools
					.pictureLevelRetroflexion(path + CustomizeInit.getCustomizeBean().getSystemIcon()).getImage()), 2);
			// A dialog result of 1 is treated as cancel, here and in the later prompts.
			if (isinstall == 1) return;
			else {
				try{

					if(errorfilelist!=null&&errorfilelist.size()>0)
					{
						log.info("start download file");
						downlandUpdatePackage(fullUpdateURL,errorfilelist,saveFilePath);//下载软件的位置
					  // Fewer bytes than expected marks the download incomplete. downsizefull=1
					  // lets deletedownloadfile clear the partial files, and
					  // check_update_file_isexist=0 records that no usable package is present.
					  if(httpTransfer.currentvalue<httpTransfer.totalvalue){//下载不完全
						  XMLTool.setImportExport(true);
						  XMLTool xmlTool = new XMLTool(System.getProperty("user.dir")+"/configure/data/update/UpdateConfig.xml");
						  XMLTool.setImportExport(false);
						  xmlTool.updateNodeTextValue("UpdateConfig/downsizefull", "1");
						  log.info("UpdateConfig/downsizefull----------------1");
						  XMLTool.setImportExport(true);
						  XMLTool customizeTool = new XMLTool(System.getProperty("user.dir")+"/configure/data/customize.xml");
						  XMLTool.setImportExport(false);
						  customizeTool.updateNodeTextValue("customize/usbmodem/check_update_file_isexist", "0");
						  log.info("customize/usbmodem/check_update_file_isexist----------------0");
						  return;
					  }

					  else{
						  // A complete download clears downsizefull and sets isdownload, so later
						  // calls in this process return early.
						  XMLTool.setImportExport(true);
						  XMLTool xmlTool = new XMLTool(System.getProperty("user.dir")+"/configure/data/update/UpdateConfig.xml");
						  XMLTool.setImportExport(false);
						  xmlTool.updateNodeTextValue("UpdateConfig/downsizefull", "0");

						  PublicConfig.isdownload = 1;
						  downupentire = true;
					  }
					}


				}catch(Exception e)
				{
					// Any exception from the download or the config writes is reported through the
					// failure dialog below rather than thrown.
					downloadFailed = true;
				}

			}
		}
		else if(file.exists()){
			isdownlandfile = true;
		}else{
			downloadFailed = true;
		}
		 if ( downupentire){ //下载完全
			 int islast = Tools.showMessageDialog(AppFrame.frame, lb.getgetOnline_download_success_is_update(),"Update", new ImageIcon(Tools
					 .pictureLevelRetroflexion(path + CustomizeInit.getCustomizeBean().getSystemIcon()).getImage()), 2);
			 //islast为1代表取消
			 if (islast == 1) {//取消，保留升级文件
				 //exist_the_file配置更改。当其为1是代表文件存在，不为1是代表文件不存在
				 XMLTool.setImportExport(true);
				 // Cancelling keeps the package and sets check_update_file_isexist to 1, recording
				 // that a downloaded package is on disk.
				 XMLTool xmlTool = new XMLTool(System.getProperty("user.dir")+"/configure/data/customize.xml");
				 XMLTool.setImportExport(false);
				 xmlTool.updateNodeTextValue("customize/usbmodem/check_update_file_isexist", "1");
				 return;
			 }else {//确定：清除升级文件的标志，准备安装
				 XMLTool.setImportExport(true);
				 XMLTool xmlTool = new XMLTool(System.getProperty("user.dir")+"/configure/data/customize.xml");
				 XMLTool.setImportExport(false);
				 xmlTool.updateNodeTextValue("customize/usbmodem/check_update_file_isexist", "0");
				 // An active connection is closed before installing, since the install path ends
				 // the process.
				 if (ConInfo.conFlag == ConStatus.CONNECTED) {//关闭软件系统之前，切断网络连接
					 log.info("down the net before exit system");
					 ConManager conManager = new ConManager();
					 conManager.closeappdisconnect();
					 log.info(" update disconnect");
				 }

			 }
		}
		if (isdownlandfile ){//文档存在的情况
			 int islast = Tools.showMessageDialog(AppFrame.frame, "Installation file exists,do you want to install?","Update", new ImageIcon(Tools
				 .pictureLevelRetroflexion(path + CustomizeInit.getCustomizeBean().getSystemIcon()).getImage()), 2);
		     // Confirming goes on to unzip and install; cancelling returns and leaves the package
		     // in place.
		     if (islast == 1) {
				return;
	     	 }
		}

		if (downloadFailed ){
		Tools.showMessageDialog(AppFrame.frame, lb.getgetOnline_download_failure_is_update(),"Update", new ImageIcon(Tools
				.pictureLevelRetroflexion(path + CustomizeInit.getCustomizeBean().getSystemIcon()).getImage()), 1);
		return;


		}else{


			// Every manifest entry is unzipped into the download directory, and the script is then
			// expected at update/install_linux inside it.
			unzipInstallPackage(mtfilelist,saveFilePath);
			installfilename = saveFilePath+"update/install_linux";

		}
//		--------即刻升级
		Thread.sleep(3000L);
		// Runs after a three-second pause; shellinstall exits the JVM once the script prints its
		// marker.
		shellinstall(installfilename);
	}

//		执行安装文件
	public void shellinstall(String filename) throws InterruptedException{//执行安装文件
		Runtime run = Runtime.getRuntime();

		String[] cmd = {filename};
		BufferedReader br = null;
		Process p = null;
		try {
			// stderr is merged into stdout so one reader drains all output; closeRunning is called
			// right after the process starts, before any output is read.
			p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
			//关闭软件。
			USBModem.closeRunning();
			br = new BufferedReader(new InputStreamReader(p.getInputStream()));
			String lines;
			while((lines = br.readLine()) != null)
			{
				System.out.println(
						"**********************"+lines);
				// Exact, case-sensitive match; the JVM exits on this line and the script keeps
				// running. If the marker never appears, the loop ends at end of output and the
				// method returns.
				if ("Run xterm and begin to install".equals(lines)) {
                    log.info("exit system!");
					System.exit(0);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (br != null) {
				try {
					br.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
	}
	/**
	 * Compares by numeric runs: non-digits split the fields, leading zeros are dropped, a longer
	 * field is larger, and equal lengths compare as text. For example, 2.10 vs 2.9 gives fields 10
	 * and 9 with lengths 2 and 1, so the result is positive. A missing field counts as empty, so
	 * 2.1.1 beats 2.1. When all fields match, as for 1.02 and 1.2, plain string order decides.
	 * Both arguments must be non-null.
	 */
	private static int compareVersion(String a, String b) {
		String[] x = a.split("\\D+");
		String[] y = b.split("\\D+");
		for (int i = 0; i < Math.max(x.length, y.length); i++) {
			String s = i < x.length ? x[i].replaceFirst("^0+", "") : "";
			String t = i < y.length ? y[i].replaceFirst("^0+", "") : "";
			if (s.length() != t.length()) return s.length() - t.length();
			int c = s.compareTo(t);
			if (c != 0) return c;
		}
		return a.compareTo(b);
	}
//	删除已下载的升级文件夹与压缩包
  public void deletedownloadfile(){
	  //比较当前版本与记录的新版本
	  int compareResult =  compareVersion(cb.getHelp_2_edition(), updateConfig.getnewversion());
	  String usersystemdir = ParameterConfigServer.userdata_dir+"data/UpdateDownload";//文件夹目录

	  // Clears the download when the installed edition has reached the recorded new version or the
	  // last download was incomplete; updateConfig must already be loaded, for example by
	  // initConfigInfo.
	  if (compareResult>=0||updateConfig.getdownsizefull().equals("1")){
		  //删除文件夹与压缩包
		  releaseDownloadFile(usersystemdir);
        }

  }
  //菜单的升级。
 public void menuupdate()throws Exception {
	 // Shows one of two fixed messages depending on the connection state; no server request is
	 // made here.
	 if (ConInfo.conFlag != ConStatus.CONNECTED) {//网络未连接
		 Tools.showMessageDialog(AppFrame.frame, "Please connect the network.","Update", new ImageIcon(Tools
				 .pictureLevelRetroflexion(path + CustomizeInit.getCustomizeBean().getSystemIcon()).getImage()), 1);

	 } else {//网络已经连接

		 Tools.showMessageDialog(AppFrame.frame, "Failed to connect to the server.","Update", new ImageIcon(Tools
				 .pictureLevelRetroflexion(path + CustomizeInit.getCustomizeBean().getSystemIcon()).getImage()), 1);

	 }
 }
 //	解压已存在的升级包并执行安装
 public void existinstall() throws InterruptedException{
	 //解压升级包
	 String onlinecustomizepagePath = ParameterConfigServer.userdata_dir+"data/UpdateDownload/";
	 // Expects the package under the fixed name update.zip; an unzip or chmod failure is printed
	 // and the method returns without installing.
	 String onlinecustomzie = onlinecustomizepagePath+"update.zip";
	 ZipBean zipbean = new ZipBean();
	 try {
		 zipbean.unzip(onlinecustomzie,onlinecustomizepagePath);
		 Chmod.chmodFile(onlinecustomizepagePath,"755");
	 } catch (Exception e) {
		 e.printStackTrace();
		 return;
	 }
	 installfilename = onlinecustomizepagePath+"update/install_linux";
	 try {
		 Thread.sleep(3000);
	 } catch (InterruptedException e) {
		 e.printStackTrace();
	 }
	 try {
		 XMLTool.setImportExport(true);
		 XMLTool xmlTool = new XMLTool(System.getProperty("user.dir")+"/configure/data/customize.xml");
		 XMLTool.setImportExport(false);
		 // Clears the package-present flag before the installer starts; a failure here is printed
		 // and the install still goes ahead.
		 xmlTool.updateNodeTextValue("customize/usbmodem/check_update_file_isexist", "0");
	 } catch (Exception e1) {
		 e1.printStackTrace();
	 }
	 Runtime run = Runtime.getRuntime();
	 String[] cmd = {installfilename};
	 Process p = null;
	 BufferedReader br = null;
	 try {
		 // Same launch-and-watch sequence as shellinstall, including the exit on the marker line.
		 p = new ProcessBuilder(cmd).redirectErrorStream(true).start();
		 USBModem.closeRunning();
		 br = new BufferedReader(new InputStreamReader(p.getInputStream()));
		 String lines;
		 while((lines = br.readLine()) != null)
		 {
			 System.out.println(
					 "**********************"+lines);
			 if ("Run xterm and begin to install".equals(lines)) {
				 log.info("exit system!");
				 System.exit(0);
			 }
		 }
	 } catch (IOException e) {
		 e.printStackTrace();
	 } finally {
		 if (br != null) {
			 try {
				 br.close();
			 } catch (IOException e) {
				 e.printStackTrace();
			 }
		 }
	 }
 }
	public static void main(String[] args){
		try {
			// Only constructs an instance, which loads the language and customize beans.
			OnlineUpdate update = new OnlineUpdate();
		} catch (Exception e) {
			e.printStackTrace();
		}

	}
}
