/*
 * Builds a panel that shows one background image. A click opens a fixed web page through an
 * external opener command when the connection status is CONNECTED, and shows a warning dialog
 * otherwise. The image directory is derived from the class path in the constructor and reused for
 * both the background and the warning icon. getinstance builds a fresh panel on every call.
 */
package com.peldavia.phonepad.gui.ui.entertainment;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.RTLJPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;

import javax.swing.ImageIcon;

public class AircelPanel  extends RTLJPanel
{
	public AppFrame appFrame;
    private LanguageBean lb;
    private CustomizeBean cb;
	/**
	 * Image directory under the class path, with separators normalized to '/'.
	 */
	public String path;
	RTLJPanel serviceManagePanel;
	
	public static AircelPanel maircelpanel;

	

	 // 每次调用都创建新的实例
    public static AircelPanel getinstance(AppFrame appFrame)
    {
        // A new panel is built on every call, and maircelpanel always points to the most recent one.
        maircelpanel = new AircelPanel(appFrame);
        return maircelpanel;
    }
	public AircelPanel(AppFrame appFrame)
    {
        super();
        this.appFrame = appFrame;
        this.lb = CustomizeInit.getLanguageBean();
        this.cb = CustomizeInit.getCustomizeBean();
        
      
        // The two replacements first collapse "\/" and then turn any remaining '\' into '/'. For
        // example, "C:\app\/configure/images/" becomes "C:\app/configure/images/" and then
        // "C:/app/configure/images/".
        path = XMLTool.getClassPath(); 
        path = path +"/configure/images/";
        path = TextUtil.replaceStr1(path, "\\/", "/");
        path = TextUtil.replaceStr1(path, "\\", "/");
		// initPanel runs last because it needs path to load the background image.
		initPanel();
    }

	
	private void initPanel()
	{
		
		serviceManagePanel = new RTLJPanel();
		serviceManagePanel.setLayout(new BorderLayout());
		serviceManagePanel.setBackground(Color.RED);
		serviceManagePanel.setPreferredSize(new Dimension(615, 370));
		serviceManagePanel.setOpaque(false);	
				
		// The image display mode comes from the customization config, and the image is loaded from
		// the background folder under path.
		serviceManagePanel.setImageDisplayMode( cb.getImages_images_connect_panel_background_type());
		serviceManagePanel.setBackgroundImage( new ImageIcon( path+"background/dongle.png").getImage());
		
		serviceManagePanel.addMouseListener(new MouseListener(){

			// The click only launches the opener when the connection status is CONNECTED; every
			// other status shows the prompt to connect first.
			public void mouseClicked(MouseEvent e) {
				if(ConInfo.conFlag==ConStatus.CONNECTED){
					// cmd[0] holds the opener program and cmd[1] the URL; passing an array to exec
					// keeps the URL a single argument.
					String[] cmd = new String[2];
					
				Runtime rt = Runtime.getRuntime();
				  
				   String systemName = System.getProperty("os.name"); 
				  
				   // Only the exact names "Linux" and "Mac OS X" are matched; any other system
				   // leaves cmd[0] null.
				   if(systemName.equals("Linux")){
				    cmd[0] = PublicConfig.SHELL_OPEN_USERMANUAL;
				   }else if(systemName.equals("Mac OS X")){
				    cmd[0] = "open";
				   }
				   
				try 
				{
					cmd[1]="http://tv.provider-portal.example:8080/TV/dongletv.html";			 
					// A missing opener is turned into an IOException so that it shows the same
					// failure dialog as a failed exec.
					if (cmd[0] == null) {
						throw new IOException("No opener program for " + systemName);
					}
					rt.exec(cmd);
				} 
				catch (IOException e2)
				{
					Tools.showMessageDialog( AppFrame.frame, lb.gethelp_op_help_msg_open_online_fail_txt(),"Prompt", new ImageIcon( Tools.pictureLevelRetroflexion( path+"hint/Hint_Warning.png").getImage()), 1);
				}}else{
					
					 Tools.showMessageDialog( AppFrame.frame, "Please try after connecting to internet!","Prompt", new ImageIcon( Tools.pictureLevelRetroflexion( path+"hint/Hint_Warning.png").getImage()), 1);
				}
			}

			

			// The other mouse events are ignored.
			public void mouseEntered(MouseEvent e) {
				
			}

			public void mouseExited(MouseEvent e) {
				
			}

			public void mousePressed(MouseEvent e) {
				
			}

			public void mouseReleased(MouseEvent e) {
				
			}
			
		});
		
		this.add( serviceManagePanel);
	}

	
	
	
}
