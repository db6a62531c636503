/*
 * Carries out the updater's HTTP and HTTPS traffic through one shared HttpClient. Plain GETs and
 * POSTs return the whole body on status 200 and null otherwise. Other methods store login
 * credentials, probe reachability and stream file downloads to disk while a progress window is
 * shown. Callers reach it through getInstant, so every field, including the download streams,
 * counters and buffer, is shared by all users. Ports are set by replacing the library's global
 * http and https protocol registrations, which changes the default port for later requests.
 */
package com.peldavia.phonepad.business.update.https;

import com.peldavia.phonepad.business.update.DownloadFileState;
import com.peldavia.phonepad.business.update.OnlineUpdate;
import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.gui.ui.JProgressBarPanel;
import com.peldavia.phonepad.gui.ui.smsui.SmsTreeTransferHandler;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.DecimalFormat;
import java.util.List;

import javax.swing.JFrame;

import org.apache.commons.httpclient.DefaultHttpMethodRetryHandler;
import org.apache.commons.httpclient.HttpClient;
import org.apache.commons.httpclient.HttpException;
import org.apache.commons.httpclient.HttpStatus;
import org.apache.commons.httpclient.MultiThreadedHttpConnectionManager;
import org.apache.commons.httpclient.NameValuePair;
import org.apache.commons.httpclient.UsernamePasswordCredentials;
import org.apache.commons.httpclient.auth.AuthScope;
import org.apache.commons.httpclient.methods.GetMethod;
import org.apache.commons.httpclient.methods.InputStreamRequestEntity;
import org.apache.commons.httpclient.methods.PostMethod;
import org.apache.commons.httpclient.methods.StringRequestEntity;
import org.apache.commons.httpclient.params.HttpMethodParams;
import org.apache.commons.httpclient.protocol.Protocol;

public class HttpTransfer {
	private static LogConfig log = Log.getLog(HttpTransfer.class);
	/**
	 * The multithreaded manager lets separate threads run requests on this one client; the GET and
	 * POST helpers release their connections in finally blocks.
	 */
	private static final HttpClient httpClient=new HttpClient(new MultiThreadedHttpConnectionManager());
	private static HttpTransfer httpTransfer = new HttpTransfer();
	private static int WAIT_TIMEOUT = 20000;
	public JProgressBarPanel progressbar;
	OnlineUpdate lineupdate;
	/**
	 * Download state is kept in fields, not locals, so the copy thread can update it. Because the
	 * instance is shared, only one download may run at a time.
	 */
	public int currentvalue = 0;
	public int totalvalue = 0;
	InputStream instream;
	OutputStream outstream;
	long contentlength = 0;
	long downlength = 0;
	byte[] buffer = new byte[4096];
	DecimalFormat format = new DecimalFormat("0.0");
	
	private HttpTransfer(){
		init();
	}
	
	
	public static HttpTransfer getInstant(){
		return httpTransfer;
	}
	
	private void init(){
		httpClient.getParams().setSoTimeout(WAIT_TIMEOUT);
	}
	
	public void setPort(int httpPort,int httpsPort){
		setPort(httpPort, false);
		setPort(httpsPort, true);
	}
	
	
	public void setPort(int port,boolean isSecure){
		if(isSecure){
			Protocol.registerProtocol("https", new Protocol("https", new CustomSecureProtocolSocketFactory(), port));
		}else{
			Protocol protocol = Protocol.getProtocol("http");
			Protocol.registerProtocol("http", new Protocol("http", protocol.getSocketFactory(), port));
		}
	}
	
	public boolean testConnection(String ServerAddress, String Port){
		GetMethod method = null;
		try{
			// Any completed response counts as reachable, whatever its status. Only an
			// IOException, such as a timeout or a refused connection, gives false.
			method=new GetMethod(convertURL("http://" + ServerAddress+":"+Port+""));
			method.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, WAIT_TIMEOUT); 
			httpClient.executeMethod(method);
			return true;
		} catch (HttpException e) {
			e.printStackTrace();
			return false;
		} catch (IOException e) {
			return false;
		}finally{method.releaseConnection();}
	}
	
	public byte[] login(String url,String username,String password) throws HttpException, IOException{
		// Credentials are stored in the shared client's state for any host and realm, so they stay
		// in force for every later request through this class.
		httpClient.getState().setCredentials(
				AuthScope.ANY, 
				new UsernamePasswordCredentials(username, password)
		);
		GetMethod method=new GetMethod(convertURL(url));
		try {
			method.setDoAuthentication(true);
			int status=httpClient.executeMethod(method);
			// The whole body is read into memory before finally releases the connection. A non-200
			// status returns null, not an exception.
			if(status==HttpStatus.SC_OK){
				return method.getResponseBody();
			}
			return null;
		} finally {
			method.releaseConnection();
		}
	}
	
	
	public byte[] getMethodRequest(String url) throws HttpException, IOException{
		GetMethod getMethod=null;
		try {
			getMethod=new GetMethod(convertURL(url));
			getMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, WAIT_TIMEOUT); 
			int statusCode=httpClient.executeMethod(getMethod);
			if (statusCode==HttpStatus.SC_OK){
				return getMethod.getResponseBody();
			}
			return null;
		} finally {
			getMethod.releaseConnection();
		}
	}
	
	public void downlandFile(String urldir, List<DownloadFileState> fileStates, String localpath)
	throws HttpException, IOException, InterruptedException {
		for (int i = 0; i < fileStates.size(); i++) {
			DownloadFileState downloadFileState = fileStates.get(i);
			checkFileName(downloadFileState.getFilename());
			downlandFile(urldir + downloadFileState.getFilename(), localpath
					+ downloadFileState.getFilename());
		}
	}

	/**
	 * Splits on / and \ and rejects a name with any ".." segment. For example, "sub/../x" splits
	 * into "sub", "..", "x" and throws before that file is fetched; null passes.
	 */
	private static void checkFileName(String filename) throws IOException {
		if (filename == null) {
			return;
		}
		for (String segment : filename.split("[/\\\\]")) {
			if (segment.trim().equals("..")) {
				throw new IOException("Invalid file name: " + filename);
			}
		}
	}

	public void downlandFile(String url, String localpath) throws HttpException,
	IOException, InterruptedException {
		OutputStream outputStream = null;
		// 生成一个httpget请求

		GetMethod httpget = new GetMethod(convertURL(url));
		httpget.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, 
				WAIT_TIMEOUT); 
		httpget.getParams().setParameter(HttpMethodParams.RETRY_HANDLER,
				new DefaultHttpMethodRetryHandler());
		int ret = httpClient.executeMethod(httpget);
		// A non-200 reply is logged, its connection is released and an IOException is thrown, so
		// no local file is created.
		if(ret!=HttpStatus.SC_OK){
			Tools.logToControl("err","Method failed: " + httpget.getStatusLine());
			httpget.releaseConnection();
			throw new IOException("Method failed: " + httpget.getStatusLine());
		}
		// 取响应的结果
		instream = httpget.getResponseBodyAsStream();

		try {
			outstream = new FileOutputStream(new File(localpath));
		} catch (IOException e) {
			httpget.releaseConnection();
			throw e;
		}

		// The length comes from the response header; without one the library reports -1. In that
		// case downlength never matches it, and the copy ends only at end of stream or on
		// stopFlag.
		contentlength = httpget.getResponseContentLength();
		downlength = 0;
		// 保存一下要下载的文件的大小
		totalvalue = (int)contentlength;

		progressbar = new JProgressBarPanel(new JFrame(),currentvalue,totalvalue);
		progressbar.DelTextjLabel.setText("Updateing");
		// The copy runs on its own thread while the calling thread shows the window. Each pass
		// writes at most one buffer and refreshes the shared progress widgets.
		new Thread(new Runnable(){

			public void run() {
				int len=0;
				while (!progressbar.stopFlag) {
					try {
						if((len = instream.available()) == -1) continue;
						if(len>4096)
							len = 4096;
						// read fills at most buffer.length, 4096 bytes; -1 marks end of stream and
						// leaves the loop.
						len = instream.read(buffer);
						if(len == -1) break;
						outstream.write(buffer, 0, len);
						downlength += len;	
						currentvalue = (int)downlength;

						JProgressBarPanel.countjLabel.setBounds(120, 32, 120, 20);
						// Sizes are shown in units of 1,000,000 bytes with one decimal: 2500000 of
						// 10000000 shows "2.5 M / 10.0 M".
						JProgressBarPanel.countjLabel.setText(format.format((float)currentvalue/(float)1000000)+" M / "
								+format.format((float)totalvalue/(float)1000000)+" M");
						JProgressBarPanel.jProgressBar.setValue(currentvalue);
						JProgressBarPanel.jProgressBar.setString(Tools.returnPercent(currentvalue,totalvalue));
						// All declared bytes have arrived. Only when the int copies also agree is
						// the button set to OK, the counters reset to zero for the next download
						// and the window closed.
						if(contentlength ==downlength){
							if(currentvalue==totalvalue){
								JProgressBarPanel.canceljButton.setText("OK");
								JProgressBarPanel.canceljButton.setEnabled(true);
								currentvalue = 0;
								totalvalue = 0;
								progressbar.dispose();	
							}else
								JProgressBarPanel.canceljButton.setEnabled(false);
							break;
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
				SmsTreeTransferHandler.setPauseTime();
				progressbar.dispose();
			}
		}).start();
		// The streams are closed right after setVisible returns. The copy thread uses these same
		// streams, so it must be finished by then.
		progressbar.setVisible(true);
		outstream.close();
		instream.close();
		httpget.releaseConnection();
	}


	public byte[] postMethodRequest(String url,NameValuePair[] data) throws HttpException, IOException{
		PostMethod postMethod=null;
		try {
			postMethod=new PostMethod(convertURL(url));
			postMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, WAIT_TIMEOUT); 
			postMethod.setRequestBody(data);
			int statusCode=httpClient.executeMethod(postMethod);
			if (statusCode==HttpStatus.SC_OK){
				return postMethod.getResponseBody();
			}
			return null;
		} finally {
			postMethod.releaseConnection();
		}
	}
	
	/**
	 * Trims the URL and escapes only spaces: " a b.zip" becomes "a%20b.zip"; other characters pass
	 * unchanged, and null stays null.
	 */
	private String convertURL(String url){
		if(url==null) return null;
		return url.trim().replaceAll(" ", "%20");
	}

	
	public byte[] postMethodRequest(String url,String data,String contentType) throws HttpException, IOException{
		if(url==null){
			throw new HttpException();
		}
		PostMethod postMethod=null;
		try {
			postMethod=new PostMethod(convertURL(url));
			postMethod.getParams().setParameter(HttpMethodParams.SO_TIMEOUT, WAIT_TIMEOUT); 
			// With a null charset argument, the entity takes its charset from contentType when
			// that names one, as postXMLRequest's UTF-8 type does.
			StringRequestEntity entity=new StringRequestEntity(data, contentType, null);
			postMethod.setRequestEntity(entity);			
			int statusCode=httpClient.executeMethod(postMethod);
			if (statusCode==HttpStatus.SC_OK){
				return postMethod.getResponseBody();
			}
			return null;
		} finally {
			postMethod.releaseConnection();
		}
	}
	
	
	public byte[] postXMLRequest(String url,String data) throws HttpException, IOException{
		return postMethodRequest(url,data, "text/xml; charset=UTF-8");
	}
	
	
	
	/**
	 * Manual check: sets https to port 443, logs in, then fetches one file and writes it to a
	 * local path.
	 */
	public void test(){
		String serveradress="https://172.18.3.89/apache2-default/";
		int serverport=443;
		boolean isHttps=true;
		HttpTransfer http = HttpTransfer.getInstant();
		http.setPort(serverport, isHttps);
		try {
			String result=new String(http.login(serveradress,"demo_user","<password>"));
			Tools.logToControl("err",result);
			
			String url="https://172.18.3.89/apache2-default/";
			String filename = "apache_pb22.gif";
			http = HttpTransfer.getInstant();
			byte[] b = null;
			File out=new File("/home/demo_user/sd.gif");
			FileOutputStream fos=new FileOutputStream(out);
			b = http.getMethodRequest(url+filename);
			fos.write(b);
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Manual run: sets https to port 443, prints a fetched file list, then posts a product list as
	 * XML and prints the reply.
	 */
	public static void main(String[] args) {
		int serverport=443;
		boolean isHttps=true;
		HttpTransfer http = HttpTransfer.getInstant();
		http.setPort(serverport, isHttps);

		String filename3 ;
		try {
			filename3 = new String(http.getMethodRequest("https://203.0.113.10/VER/UTPS/MAC/UTPS%2011.002.04.05.55/filelist.xml"),"UTF-8");
			Tools.logToControl("err", filename3);
		} catch (HttpException e1) {
			e1.printStackTrace();
		} catch (IOException e1) {
			e1.printStackTrace();
		}
		
		StringBuffer sbf = new StringBuffer();
		sbf.append("<root>").append("<Products>").append("<Product Version=\"UTPS 11.002.04.05.55\" SubVersion=\"Carrier_C55\" OS=\"MAC\"/>").append("<Product Version = \"E170UTPS-V100R001B002D04SP03C55\" SubVersion=\"Carrier_C54\" OS=\"WINDOWS\"/>").append("</Products>").append("<ClientUser>000000000000000</ClientUser>").append("<ClientPwd><password></ClientPwd>").append("</root>");

		StringBuffer sbf3 = new StringBuffer();
		sbf3.append("<root><Products><Product Version=\"UTPS 11.002.03.03.55\" OS=\"MAC\" SubVersion=\"Carrier_C55\"/><Product Version=\"TCPU E170 11.306.07.01.55\" OS=\"MAC\" SubVersion=\"Carrier_C55\"/></Products><ClientUser>demo_user</ClientUser><ClientPwd><password></ClientPwd></root>");
		try {
			Tools.logToControl("err",new String (http.postXMLRequest("https://update-test.example/checkupdate.aspx ",sbf3.toString())));
		} catch (HttpException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
