/*
 * Builds a Swing panel of fifteen image buttons: eight sit in a 2-by-4 grid on the left and seven
 * in an eight-row column on the right, and each is tied to one fixed web address. The constructor
 * reads settings from the shared CustomizeBean and derives the image folder path, then calls
 * initPanel, which lays out the nested panels and calls createservicebutton to make and place
 * every button. Each button gets a ServicePanel_Action as its action listener, plus a mouse
 * listener that swaps Up and Over icons on hover. On click, that listener reads the button's name
 * and the global ConInfo.conFlag to choose between two paths: set the static PublicConfig.openUrl
 * and run a new ServicePanel_Action, or launch an external opener command with the address. The
 * static getservicePanel caches one shared instance built against AppFrame.getAppFrameInit().
 */
package com.peldavia.phonepad.gui.ui.service;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.TextUtil;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.CustomizeBean;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.conn.comm.ConInfo;
import com.peldavia.phonepad.conn.comm.ConStatus;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.ChangeColor;
import com.peldavia.phonepad.gui.ui.RTLJPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.MouseEvent;
import java.awt.event.MouseListener;
import java.io.IOException;
import java.util.Map;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.border.EmptyBorder;

/**
 * 
 * This class creates the service panel with the buttons that open the service web pages.
 */
@SuppressWarnings("serial")
public class servicePanel extends RTLJPanel{
     
    /**
     * Builds the panel for the given frame. Field initializers for cb, lb and stringMap have
     * already run when this body starts, so the configuration getters can be used at once. The
     * steps are ordered so that both path and appFrame are set before initPanel, because initPanel
     * and createservicebutton join path to every image file name and hand appFrame to each
     * ServicePanel_Action and warning dialog.
     */
    public servicePanel(AppFrame appFrame) {
    	// Splits the configured comma-separated value, so "a,b,c" gives three elements and a value
    	// with no comma gives one. String.split drops trailing empty strings, so "a,b," gives two
    	// elements. A null value from the getter would throw NullPointerException here.
    	button_b_p_tool = cb.getbutton_border_pram_tool().split(",");
    	XMLTool.setImportExport(true);
    	xmltool = new XMLTool();
    	// The image folder is the class path root plus /configure/images/. Every icon below is
    	// path plus a relative name such as tools/PrayerUp.png, so the trailing slash here is what
    	// separates folder from file.
    	path = XMLTool.getClassPath()+"/configure/images/";
    	// These two calls pass first the backslash-slash pair and then the lone backslash to
    	// TextUtil.replaceStr1, with "/" as the replacement, so backslash separators in the
    	// reported class path are worked on before any file name is appended.
    	path = TextUtil.replaceStr1(path, "\\/", "/");
    	path = TextUtil.replaceStr1(path, "\\", "/");
    	// Stored before initPanel runs, because the per-button action listeners and the failure
    	// dialogs created there read this field.
    	this.appFrame = appFrame;
    	initPanel();
    }
    
    /**
     * This one is init the panel.
     */
    public void initPanel()
    {
		// Builds the outer panel and its two child grids, then fills them. It is called once from
		// the constructor; calling it again would add a second outer panel to this component,
		// since nothing is removed first.
		serviceManagePanel = new RTLJPanel();
		serviceManagePanel.setLayout(new BorderLayout());
		serviceManagePanel.setBackground(Color.RED);
		serviceManagePanel.setPreferredSize(new Dimension(805, 405));
		
		// Non-opaque, so standard JPanel painting does not fill the red background set above and
		// whatever lies behind shows through.
		serviceManagePanel.setOpaque(false);
		// The background image is applied only when the switch equals "1", ignoring case; any
		// other value, such as "0", leaves the panel without one. A null switch would throw
		// NullPointerException, because equalsIgnoreCase is called on the returned value.
		if (cb.getImages_connect_panel_background_switch().equalsIgnoreCase("1")) {
			serviceManagePanel.setImageDisplayMode(cb.getImages_images_connect_panel_background_type());
			// The display mode is set before the image. The configured image file name is resolved
			// against path, so a name of bg.png loads path + "bg.png".
			serviceManagePanel.setBackgroundImage(new ImageIcon(path+cb.getImages_service_panel_background()).getImage());
		}
		// The outer panel is the only child added directly to this component; both grids hang off
		// it.
		add(serviceManagePanel);

		leftPanel = new RTLJPanel();
		leftPanel.setForeground(ChangeColor
				.getColor(cb.getappframe_status_lable_txt_color()));
		// Two rows by four columns gives exactly eight cells for the eight service buttons added
		// at the end of createservicebutton. GridLayout sizes every cell equally and fills them
		// row by row, and with nine components it would widen to five columns.
		leftPanel.setLayout(new GridLayout(2, 4));
		// Insets are top, left, bottom, right. At the preferred 700 by 280 size the cells share
		// 700-80-100 = 520 by 280-30-90 = 160 pixels, so each of the eight cells is 130 by 80.
		leftPanel.setBorder(new EmptyBorder(30, 80, 90, 100));
		leftPanel.setPreferredSize(new Dimension(700, 280));
		leftPanel.setOpaque(false);
		

		rightPanel = new RTLJPanel();
		rightPanel.setForeground(ChangeColor
				.getColor(cb.getappframe_status_lable_txt_color()));
		// Eight rows for seven buttons: GridLayout still divides the inner height into eight equal
		// rows, so the bottom row stays empty and each button gets one eighth of the height.
		rightPanel.setLayout(new GridLayout(8, 1));
		// At the preferred 130 by 350 size these insets leave 130-95-12 = 23 by 350-50-125 = 175
		// pixels. Integer division then makes each of the eight rows 21 pixels high (175 / 8 =
		// 21.875).
		rightPanel.setBorder(new EmptyBorder(50, 95, 125, 12));
		rightPanel.setPreferredSize(new Dimension(130, 350));
		rightPanel.setOpaque(false);
		
		
		// BorderLayout gives the WEST and EAST children their preferred widths and the full
		// container height. CENTER is left empty, so any spare width stays blank between the two
		// grids.
		serviceManagePanel.add(leftPanel, BorderLayout.WEST);
		serviceManagePanel.add(rightPanel, BorderLayout.EAST);

		// Must run after both grids exist, because createservicebutton ends by adding its buttons
		// to leftPanel and rightPanel.
		createservicebutton();

    }
    
    /**
     * This one is create all the button adn set button actions.
     * When not connected, a click hands the page to ServicePanel_Action;
     * otherwise the page is opened in the system browser.
     */
    public void createservicebutton()
    {
		/*Create Prayer*/		
		Prayerbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/PrayerUp.png"));

		// Every button below repeats this setup with its own icon pair and address. The matte
		// border has zero thickness on all four sides, so it paints nothing and its configured
		// color has no visible effect; it still replaces the button's default border.
		Prayerbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
				ChangeColor.getColor(cb
						.getbutton_border_background_color())));
		
			
		Tools.setToolsJButton(Prayerbutton, ChangeColor.getColor(cb
				.getAppFrame_createMenuBar_1()));
		// Not focusable, so clicking a service button does not pull keyboard focus away from other
		// components.
		Prayerbutton.setFocusable(false);

		// The component name doubles as a state flag read by mouseClicked, compared ignoring case.
		// "disable" ignores clicks; "con_enable" routes a disconnected click through
		// ServicePanel_Action; "con_disable" sends every click to the external opener; the initial
		// "ok" only acts when connected.
		Prayerbutton.setName("ok");
		
		// Each button gets its own ServicePanel_Action instance, and this listener fires on every
		// action event whatever the button's name or the connection state, alongside the mouse
		// listener below. The field is overwritten by every block, so after this method it refers
		// only to the last button's instance.
		ServicePanel_Action = new ServicePanel_Action(appFrame);
		Prayerbutton.addActionListener(ServicePanel_Action);
		
		// The pressed icon reuses the Over image, so holding the mouse down looks the same as
		// hovering.
		Prayerbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/PrayerOver.png")); 
		Prayerbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
		// Hover handling: entering shows the Over icon and leaving restores the Up icon. The image
		// is loaded through Tools.pictureLevelRetroflexion again on each event instead of being
		// kept.
		Prayerbutton.addMouseListener(new MouseListener(){
		public void mouseEntered(MouseEvent event){
			Prayerbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/PrayerOver.png")); 
		}
		public void mouseExited(MouseEvent event){
			Prayerbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/PrayerUp.png")); 
		}
		public void mousePressed(MouseEvent event){
			//Do nothing
		}
	    public void mouseReleased(MouseEvent event){
			//Do nothing
		}
	    public void mouseClicked(MouseEvent event){
	    	// A button named "disable" ignores the click entirely in this listener. The action
	    	// listener attached above is not governed by this check.
	    	if(!"disable".equalsIgnoreCase(Prayerbutton.getName())){
				// Traces: disconnected with "con_enable" enters here and runs the action path.
				// Disconnected with "ok" enters here but does nothing. Connected with any name
				// except "disable", or disconnected with "con_disable", falls to the else branch
				// and opens the address externally.
				if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Prayerbutton.getName())){
					if("con_enable".equalsIgnoreCase(Prayerbutton.getName())){
						// The address travels through the static PublicConfig.openUrl, so it must
						// be set before actionPerformed is called, and a later click on another
						// button overwrites it.
						PublicConfig.openUrl = "http://www.operator.example/3g-prayer.aspx";
						// A fresh listener bound to AppFrame.getInstance(), not to this panel's
						// appFrame field, is run directly with a null event, so whatever it does
						// cannot rely on an ActionEvent.
						new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
					}
				}else{
					// Two-element command: the opener program goes in slot 0 and the address in
					// slot 1. Runtime.exec receives them as separate arguments, so the address is
					// not split on spaces.
					String command[] = new String[2];
					Runtime run = Runtime.getRuntime();
					// os.name is compared exactly and case-sensitively. "Linux" selects the
					// configured PublicConfig.SHELL_OPEN_USERMANUAL command and "Mac OS X" selects
					// open; any other value leaves slot 0 unset.
					if(System.getProperty("os.name").equals("Linux"))
						command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
					else if(System.getProperty("os.name").equals("Mac OS X"))
						command[0]="open";
					command[1] = "http://www.operator.example/3g-prayer.aspx";
					try {
						// Runtime.exec starts the process and returns without waiting for it to
						// finish; only an IOException from starting it is handled here.
						run.exec(command);
					} catch (IOException e) {
						// A start failure shows a warning parented to the frame, with the
						// localized open-online failure text from the language bean and an empty
						// title.
						JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
					}
				}
	    	}
	    }
	   });
		
		
		/*Create Videos*/		

		Videosbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/VideosUp.png")); 
		// Videosbutton is built like Prayerbutton, with the Videos image pair, and lands in row 2,
		// column 2 of the left grid. Its listener reads the Videosbutton field at click time, so
		// reassigning that field would make clicks check another button's name.
		Videosbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));

			
			Tools.setToolsJButton(Videosbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Videosbutton.setFocusable(false);
	
			// Initial name "ok": while disconnected, a click reaches neither path in mouseClicked
			// and only the action listener responds. Once ConInfo.conFlag is CONNECTED, the click
			// opens the address externally.
			Videosbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Videosbutton.addActionListener(ServicePanel_Action);
			
			Videosbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/VideosOver.png")); 
			Videosbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Videosbutton.addMouseListener(new MouseListener(){
			public void mouseEntered(MouseEvent event){
				Videosbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/VideosOver.png")); 
			}
			public void mouseExited(MouseEvent event){
				Videosbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/VideosUp.png")); 
			}
			public void mousePressed(MouseEvent event){
				//Do nothing
			}
		    public void mouseReleased(MouseEvent event){
				//Do nothing
			}
		    public void mouseClicked(MouseEvent event){
		    	if(!"disable".equalsIgnoreCase(Videosbutton.getName())){
					if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Videosbutton.getName())){
						if("con_enable".equalsIgnoreCase(Videosbutton.getName())){
							PublicConfig.openUrl = "http://videos.operator.example/";
							new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
						}
					}else{
						String command[] = new String[2];
						Runtime run = Runtime.getRuntime();
						// The same exact os.name test as in the Prayer listener, so a system
						// reporting any other spelling gets no opener program in slot 0.
						if(System.getProperty("os.name").equals("Linux"))
							command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
						else if(System.getProperty("os.name").equals("Mac OS X"))
							command[0]="open";
						command[1] = "http://videos.operator.example/";
						try {
							run.exec(command);
						} catch (IOException e) {
							JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
						}
					}
		    	}
		    }
		   });
		
		
		/*Create CatchUp*/		
		
		CatchUpbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/CatchUpUp.png")); 
		// CatchUpbutton takes row 1, column 3 of the left grid. Apart from its icon pair and
		// address, every step matches the Prayer block, so a change to the click logic has to be
		// copied into all fifteen anonymous listeners.
		CatchUpbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));

			
			Tools.setToolsJButton(CatchUpbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			CatchUpbutton.setFocusable(false);
			CatchUpbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			CatchUpbutton.addActionListener(ServicePanel_Action);
			
			
			CatchUpbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/CatchUpOver.png")); 
			CatchUpbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			CatchUpbutton.addMouseListener(new MouseListener(){
			public void mouseEntered(MouseEvent event){
				CatchUpbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/CatchUpOver.png")); 
			}
			public void mouseExited(MouseEvent event){
				CatchUpbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/CatchUpUp.png")); 
			}
			public void mousePressed(MouseEvent event){
				//Do nothing
			}
		    public void mouseReleased(MouseEvent event){
				//Do nothing
			}
		    public void mouseClicked(MouseEvent event){
		    	if(!"disable".equalsIgnoreCase(CatchUpbutton.getName())){
					if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(CatchUpbutton.getName())){
						if("con_enable".equalsIgnoreCase(CatchUpbutton.getName())){
							PublicConfig.openUrl = "http://www.operator.example/3g-catchup.aspx";
							new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
						}
					}else{
						String command[] = new String[2];
						Runtime run = Runtime.getRuntime();
						if(System.getProperty("os.name").equals("Linux"))
							command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
						else if(System.getProperty("os.name").equals("Mac OS X"))
							command[0]="open";
						command[1] = "http://www.operator.example/3g-catchup.aspx";
						try {
							run.exec(command);
						} catch (IOException e) {
							JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
						}
					}
		    	}
		    }
		   });
		
    	
		
		/*Create Docomics*/	

		Docomicsbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/DocomicsUp.png")); 
		// Docomicsbutton takes row 2, column 3 of the left grid. As in the other blocks, the
		// action listener is attached before the mouse listener, and both receive the same click.
		Docomicsbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));
	
			
			Tools.setToolsJButton(Docomicsbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Docomicsbutton.setFocusable(false);
			Docomicsbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Docomicsbutton.addActionListener(ServicePanel_Action);
			Docomicsbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/DocomicsOver.png")); 
			Docomicsbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Docomicsbutton.addMouseListener(new MouseListener(){
				public void mouseEntered(MouseEvent event){
					Docomicsbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/DocomicsOver.png")); 
				}
				public void mouseExited(MouseEvent event){
					Docomicsbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/DocomicsUp.png")); 
				}
				public void mousePressed(MouseEvent event){
					//Do nothing
				}
			    public void mouseReleased(MouseEvent event){
					//Do nothing
				}
			    public void mouseClicked(MouseEvent event){
			    	if(!"disable".equalsIgnoreCase(Docomicsbutton.getName())){
						if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Docomicsbutton.getName())){
							if("con_enable".equalsIgnoreCase(Docomicsbutton.getName())){
								PublicConfig.openUrl = "http://www.operator.example/3g-comics.aspx";
								new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
							}
						}else{
							String command[] = new String[2];
							Runtime run = Runtime.getRuntime();
							if(System.getProperty("os.name").equals("Linux"))
								command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
							else if(System.getProperty("os.name").equals("Mac OS X"))
								command[0]="open";
							command[1] = "http://www.operator.example/3g-comics.aspx";
							try {
								run.exec(command);
							} catch (IOException e) {
								JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
							}
						}
			    	}
			    }
			   });
		
        	
		
		/*Create Fortune*/		
		Fortunebutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/FortuneUp.png")); 
		// Fortunebutton takes row 2, column 1 of the left grid. Its address points to a different
		// host from the other left-grid buttons.
		Fortunebutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));
			
			Tools.setToolsJButton(Fortunebutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Fortunebutton.setFocusable(false);
			Fortunebutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Fortunebutton.addActionListener(ServicePanel_Action);
			
			
			Fortunebutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/FortuneOver.png")); 
			Fortunebutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Fortunebutton.addMouseListener(new MouseListener(){
			public void mouseEntered(MouseEvent event){
				Fortunebutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/FortuneOver.png")); 
			}
			public void mouseExited(MouseEvent event){
				Fortunebutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/FortuneUp.png")); 
			}
			public void mousePressed(MouseEvent event){
				//Do nothing
			}
		    public void mouseReleased(MouseEvent event){
				//Do nothing
			}
		    public void mouseClicked(MouseEvent event){
		    	if(!"disable".equalsIgnoreCase(Fortunebutton.getName())){
					if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Fortunebutton.getName())){
						if("con_enable".equalsIgnoreCase(Fortunebutton.getName())){
							// The address appears twice, once in this branch and once for the
							// external opener below, and the two copies hold identical text;
							// changing one without the other would make the two paths open
							// different pages.
							PublicConfig.openUrl = "http://www.devices.example/dongles/010902/index.php";
							new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
						}
					}else{
						String command[] = new String[2];
						Runtime run = Runtime.getRuntime();
						if(System.getProperty("os.name").equals("Linux"))
							command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
						else if(System.getProperty("os.name").equals("Mac OS X"))
							command[0]="open";
						command[1] = "http://www.devices.example/dongles/010902/index.php";
						try {
							run.exec(command);
						} catch (IOException e) {
							JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
						}
					}
		    	}
		    }
		   });
		
	    
    	
	    
		
		/*Create Market*/		
		Marketbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/MarketUp.png")); 
		// Marketbutton is the fourth button added, so it fills row 1, column 4, the last cell of
		// the first row in the left grid.
		Marketbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));
		
			
			Tools.setToolsJButton(Marketbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Marketbutton.setFocusable(false);
			Marketbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Marketbutton.addActionListener(ServicePanel_Action);
			
			
			Marketbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/MarketOver.png")); 
			Marketbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Marketbutton.addMouseListener(new MouseListener(){
			public void mouseEntered(MouseEvent event){
				Marketbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/MarketOver.png")); 
			}
			public void mouseExited(MouseEvent event){
				Marketbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/MarketUp.png")); 
			}
			public void mousePressed(MouseEvent event){
				//Do nothing
			}
		    public void mouseReleased(MouseEvent event){
				//Do nothing
			}
		    public void mouseClicked(MouseEvent event){
		    	if(!"disable".equalsIgnoreCase(Marketbutton.getName())){
					if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Marketbutton.getName())){
						if("con_enable".equalsIgnoreCase(Marketbutton.getName())){
							PublicConfig.openUrl = "http://www.operator.example/3g-market.aspx";
							new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
						}
					}else{
						String command[] = new String[2];
						Runtime run = Runtime.getRuntime();
						if(System.getProperty("os.name").equals("Linux"))
							command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
						else if(System.getProperty("os.name").equals("Mac OS X"))
							command[0]="open";
						command[1] = "http://www.operator.example/3g-market.aspx";
						try {
							run.exec(command);
						} catch (IOException e) {
							JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
						}
					}
		    	}
		    }
		   });
		
		
		/*Create MobileTV*/		
		
		MobileTVbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/MobileTVUp.png")); 
		// MobileTVbutton takes row 1, column 2 of the left grid. Its address is a bare host root,
		// like those of Videosbutton and Playbutton.
		MobileTVbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));

			
			Tools.setToolsJButton(MobileTVbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			MobileTVbutton.setFocusable(false);

			MobileTVbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			MobileTVbutton.addActionListener(ServicePanel_Action);
			MobileTVbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/MobileTVOver.png")); 
			MobileTVbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			MobileTVbutton.addMouseListener(new MouseListener(){
			public void mouseEntered(MouseEvent event){
				MobileTVbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/MobileTVOver.png")); 
			}
			public void mouseExited(MouseEvent event){
				MobileTVbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/MobileTVUp.png")); 
			}
			public void mousePressed(MouseEvent event){
				//Do nothing
			}
		    public void mouseReleased(MouseEvent event){
				//Do nothing
			}
		    public void mouseClicked(MouseEvent event){
		    	if(!"disable".equalsIgnoreCase(MobileTVbutton.getName())){
					if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(MobileTVbutton.getName())){
						if("con_enable".equalsIgnoreCase(MobileTVbutton.getName())){
							PublicConfig.openUrl = "http://mobiletv.operator.example/";
							new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
						}
					}else{
						String command[] = new String[2];
						Runtime run = Runtime.getRuntime();
						if(System.getProperty("os.name").equals("Linux"))
							command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
						else if(System.getProperty("os.name").equals("Mac OS X"))
							command[0]="open";
						command[1] = "http://mobiletv.operator.example/";
						try {
							run.exec(command);
						} catch (IOException e) {
							JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
						}
					}
		    	}
		    }
		   });
		
        /*Create Plays*/		
		Playbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/LetsPlayUp.png")); 
		// Playbutton loads the LetsPlay image pair, whose name differs from the field name. It is
		// added first, so it takes row 1, column 1 of the left grid.
		Playbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));
			
			Tools.setToolsJButton(Playbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Playbutton.setFocusable(false);
	
			Playbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Playbutton.addActionListener(ServicePanel_Action);
			
			
			Playbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/LetsPlayOver.png")); 
			Playbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Playbutton.addMouseListener(new MouseListener(){
			public void mouseEntered(MouseEvent event){
				Playbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/LetsPlayOver.png")); 
			}
			public void mouseExited(MouseEvent event){
				Playbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/LetsPlayUp.png")); 
			}
			public void mousePressed(MouseEvent event){
				//Do nothing
			}
		    public void mouseReleased(MouseEvent event){
				//Do nothing
			}
		    public void mouseClicked(MouseEvent event){
		    	if(!"disable".equalsIgnoreCase(Playbutton.getName())){
					if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Playbutton.getName())){
						if("con_enable".equalsIgnoreCase(Playbutton.getName())){
							PublicConfig.openUrl = "http://gaming.operator.example/";
							new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
						}
					}else{
						String command[] = new String[2];
						Runtime run = Runtime.getRuntime();
						if(System.getProperty("os.name").equals("Linux"))
							command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
						else if(System.getProperty("os.name").equals("Mac OS X"))
							command[0]="open";
						command[1] = "http://gaming.operator.example/";
						try {
							run.exec(command);
						} catch (IOException e) {
							JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
						}
					}
		    	}
		    }
		   });
			
		
		
		/*Create Facebook*/		
		Facebookbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/FacebookUp.png")); 
		// Facebookbutton is the first of the seven right-column buttons and takes row 1 of the
		// eight-row grid.
		Facebookbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));
		
			
			Tools.setToolsJButton(Facebookbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Facebookbutton.setFocusable(false);
	
			Facebookbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Facebookbutton.addActionListener(ServicePanel_Action);
			
			
			Facebookbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/FacebookOver.png")); 
			Facebookbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Facebookbutton.addMouseListener(new MouseListener(){
				public void mouseEntered(MouseEvent event){
					Facebookbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/FacebookOver.png")); 
				}
				public void mouseExited(MouseEvent event){
					Facebookbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/FacebookUp.png")); 
				}
				public void mousePressed(MouseEvent event){
					//Do nothing
				}
			    public void mouseReleased(MouseEvent event){
					//Do nothing
				}
			    public void mouseClicked(MouseEvent event){
			    	if(!"disable".equalsIgnoreCase(Facebookbutton.getName())){
						if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Facebookbutton.getName())){
							if("con_enable".equalsIgnoreCase(Facebookbutton.getName())){
								// Right-column buttons hand their addresses over through the same
								// static openUrl as the left-grid ones, so both groups share one
								// pending-address slot.
								PublicConfig.openUrl = "http://www.facebook.com/";
								new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
							}
						}else{
							String command[] = new String[2];
							Runtime run = Runtime.getRuntime();
							if(System.getProperty("os.name").equals("Linux"))
								command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
							else if(System.getProperty("os.name").equals("Mac OS X"))
								command[0]="open";
							command[1] = "http://www.facebook.com/";
							try {
								run.exec(command);
							} catch (IOException e) {
								JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
							}
						}
			    	}
			    }
			   });
		
		/*Create Gmail*/		
		Gmailbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/GmailUp.png")); 
		// Gmailbutton takes row 2 of the right column.
		Gmailbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));
			
			Tools.setToolsJButton(Gmailbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Gmailbutton.setFocusable(false);

			Gmailbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Gmailbutton.addActionListener(ServicePanel_Action);
			
			
			Gmailbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/GmailOver.png")); 
			Gmailbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Gmailbutton.addMouseListener(new MouseListener(){
				public void mouseEntered(MouseEvent event){
					Gmailbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/GmailOver.png")); 
				}
				public void mouseExited(MouseEvent event){
					Gmailbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/GmailUp.png")); 
				}
				public void mousePressed(MouseEvent event){
					//Do nothing
				}
			    public void mouseReleased(MouseEvent event){
					//Do nothing
				}
			    public void mouseClicked(MouseEvent event){
			    	if(!"disable".equalsIgnoreCase(Gmailbutton.getName())){
						if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Gmailbutton.getName())){
							if("con_enable".equalsIgnoreCase(Gmailbutton.getName())){
								PublicConfig.openUrl = "http://www.gmail.com/";
								new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
							}
						}else{
							String command[] = new String[2];
							Runtime run = Runtime.getRuntime();
							if(System.getProperty("os.name").equals("Linux"))
								command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
							else if(System.getProperty("os.name").equals("Mac OS X"))
								command[0]="open";
							command[1] = "http://www.gmail.com/";
							try {
								run.exec(command);
							} catch (IOException e) {
								JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
							}
						}
			    	}
			    }
			   });
		
    

		
		
		/*Create Google*/		
		   Googlebutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/GoogleUp.png")); 
		   // Googlebutton takes row 3 of the right column.
		   Googlebutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));

			
			Tools.setToolsJButton(Googlebutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Googlebutton.setFocusable(false);

			Googlebutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Googlebutton.addActionListener(ServicePanel_Action);
			
			
			Googlebutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/GoogleOver.png")); 
			Googlebutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Googlebutton.addMouseListener(new MouseListener(){
			public void mouseEntered(MouseEvent event){
				Googlebutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/GoogleOver.png")); 
			}
			public void mouseExited(MouseEvent event){
				Googlebutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/GoogleUp.png")); 
			}
			public void mousePressed(MouseEvent event){
				//Do nothing
			}
		    public void mouseReleased(MouseEvent event){
				//Do nothing
			}
		    public void mouseClicked(MouseEvent event){
		    	if(!"disable".equalsIgnoreCase(Googlebutton.getName())){
					if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Googlebutton.getName())){
						if("con_enable".equalsIgnoreCase(Googlebutton.getName())){
							PublicConfig.openUrl = "http://www.google.com/";
							new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
						}
					}else{
						String command[] = new String[2];
						Runtime run = Runtime.getRuntime();
						if(System.getProperty("os.name").equals("Linux"))
							command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
						else if(System.getProperty("os.name").equals("Mac OS X"))
							command[0]="open";
						command[1] = "http://www.google.com/";
						try {
							run.exec(command);
						} catch (IOException e) {
							JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
						}
					}
		    	}
		    }
		   });
		
	
		
		/*Create Linked*/		
		Linkedbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/LinkedInUp.png")); 
		// Linkedbutton loads images with the LinkedIn prefix, not the field name, and sits in row
		// 4 of the right column.
		Linkedbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));
			
			Tools.setToolsJButton(Linkedbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Linkedbutton.setFocusable(false);
	
			Linkedbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Linkedbutton.addActionListener(ServicePanel_Action);
			
			Linkedbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/LinkedInOver.png")); 
			Linkedbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Linkedbutton.addMouseListener(new MouseListener(){
			public void mouseEntered(MouseEvent event){
				Linkedbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/LinkedInOver.png")); 
			}
			public void mouseExited(MouseEvent event){
				Linkedbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/LinkedInUp.png"));
			}
			public void mousePressed(MouseEvent event){
				//Do nothing
			}
		    public void mouseReleased(MouseEvent event){
				//Do nothing
			}
		    public void mouseClicked(MouseEvent event){
		    	if(!"disable".equalsIgnoreCase(Linkedbutton.getName())){
					if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Linkedbutton.getName())){
						if("con_enable".equalsIgnoreCase(Linkedbutton.getName())){
							PublicConfig.openUrl = "http://www.linkedin.com/";
							new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
						}
					}else{
						String command[] = new String[2];
						Runtime run = Runtime.getRuntime();
						if(System.getProperty("os.name").equals("Linux"))
							command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
						else if(System.getProperty("os.name").equals("Mac OS X"))
							command[0]="open";
						command[1] = "http://www.linkedin.com/";
						try {
							run.exec(command);
						} catch (IOException e) {
							JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
						}
					}
		    	}
		    }
		   });
			
		
		
		/*Create Myspace*/		
		Myspacebutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/MyspaceUp.png")); 
		// Myspacebutton is built before Picasabutton but added after it, so it shows in row 6 of
		// the right column.
		Myspacebutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));
	
			
			Tools.setToolsJButton(Myspacebutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Myspacebutton.setFocusable(false);
			Myspacebutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Myspacebutton.addActionListener(ServicePanel_Action);
			
			Myspacebutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/MyspaceOver.png")); 
			Myspacebutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Myspacebutton.addMouseListener(new MouseListener(){
				public void mouseEntered(MouseEvent event){
					Myspacebutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/MyspaceOver.png")); 
				}
				public void mouseExited(MouseEvent event){
					Myspacebutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/MyspaceUp.png")); 
				}
				public void mousePressed(MouseEvent event){
					//Do nothing
				}
			    public void mouseReleased(MouseEvent event){
					//Do nothing
				}
			    public void mouseClicked(MouseEvent event){
			    	if(!"disable".equalsIgnoreCase(Myspacebutton.getName())){
						if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Myspacebutton.getName())){
							if("con_enable".equalsIgnoreCase(Myspacebutton.getName())){
								PublicConfig.openUrl = "http://in.myspace.com/";
								new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
							}
						}else{
							String command[] = new String[2];
							Runtime run = Runtime.getRuntime();
							if(System.getProperty("os.name").equals("Linux"))
								command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
							else if(System.getProperty("os.name").equals("Mac OS X"))
								command[0]="open";
							command[1] = "http://in.myspace.com/";
							try {
								run.exec(command);
							} catch (IOException e) {
								JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
							}
						}
			    	}
			    }
			   });
		
		
		/*Create Picasa*/		
		Picasabutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/PicasaUp.png")); 
		// Picasabutton is added fifth to the right column and takes row 5.
		Picasabutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));

			
			Tools.setToolsJButton(Picasabutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Picasabutton.setFocusable(false);

			Picasabutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Picasabutton.addActionListener(ServicePanel_Action);
					
			Picasabutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/PicasaOver.png")); 
			Picasabutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Picasabutton.addMouseListener(new MouseListener(){
				public void mouseEntered(MouseEvent event){
					Picasabutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/PicasaOver.png")); 
				}
				public void mouseExited(MouseEvent event){
					Picasabutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/PicasaUp.png")); 
				}
				public void mousePressed(MouseEvent event){
					//Do nothing
				}
			    public void mouseReleased(MouseEvent event){
					//Do nothing
				}
			    public void mouseClicked(MouseEvent event){
			    	if(!"disable".equalsIgnoreCase(Picasabutton.getName())){
						if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Picasabutton.getName())){
							if("con_enable".equalsIgnoreCase(Picasabutton.getName())){
								PublicConfig.openUrl = "http://www.picasa.com/";
								new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
							}
						}else{
							String command[] = new String[2];
							Runtime run = Runtime.getRuntime();
							if(System.getProperty("os.name").equals("Linux"))
								command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
							else if(System.getProperty("os.name").equals("Mac OS X"))
								command[0]="open";
							command[1] = "http://www.picasa.com/";
							try {
								run.exec(command);
							} catch (IOException e) {
								JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
							}
						}
			    	}
			    }
			   });
    	
		
		
		/*Create Twitter*/		
		Twitterbutton = new JButton("", Tools.pictureLevelRetroflexion(path+"tools/TwitterUp.png")); 
		// Twitterbutton is the last button built and added. It takes row 7, leaving row 8 of the
		// right column empty, and its ServicePanel_Action is the one the field keeps after this
		// method returns.
		Twitterbutton.setBorder(BorderFactory.createMatteBorder(0, 0, 0, 0,
					ChangeColor.getColor(cb
							.getbutton_border_background_color())));

			Tools.setToolsJButton(Twitterbutton, ChangeColor
					.getColor(cb.getAppFrame_createMenuBar_1()));
			Twitterbutton.setFocusable(false);

			Twitterbutton.setName("ok");
			
			ServicePanel_Action = new ServicePanel_Action(appFrame);
			Twitterbutton.addActionListener(ServicePanel_Action);

			Twitterbutton.setPressedIcon(Tools.pictureLevelRetroflexion(path+"tools/TwitterOver.png")); 
			
			Twitterbutton.setCursor(Cursor.getPredefinedCursor(Cursor.HAND_CURSOR));
			Twitterbutton.addMouseListener(new MouseListener(){
				public void mouseEntered(MouseEvent event){
					Twitterbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/TwitterOver.png")); 
				}
				public void mouseExited(MouseEvent event){
					Twitterbutton.setIcon(Tools.pictureLevelRetroflexion(path+"tools/TwitterUp.png")); 
				}
				public void mousePressed(MouseEvent event){
					//Do nothing
				}
			    public void mouseReleased(MouseEvent event){
					//Do nothing
				}
			    public void mouseClicked(MouseEvent event){
			    	if(!"disable".equalsIgnoreCase(Twitterbutton.getName())){
						if(ConInfo.conFlag!= ConStatus.CONNECTED && !"con_disable".equalsIgnoreCase(Twitterbutton.getName())){
							if("con_enable".equalsIgnoreCase(Twitterbutton.getName())){
								PublicConfig.openUrl = "http://www.twitter.com/";
								new ServicePanel_Action(AppFrame.getInstance()).actionPerformed(null); 
							}
						}else{
							String command[] = new String[2];
							Runtime run = Runtime.getRuntime();
							if(System.getProperty("os.name").equals("Linux"))
								command[0]=PublicConfig.SHELL_OPEN_USERMANUAL;
							else if(System.getProperty("os.name").equals("Mac OS X"))
								command[0]="open";
							command[1] = "http://www.twitter.com/";
							try {
								run.exec(command);
							} catch (IOException e) {
								JOptionPane.showMessageDialog(appFrame,lb.gethelp_op_help_msg_open_online_fail_txt(),"",JOptionPane.WARNING_MESSAGE);
							}
						}
			    	}
			    }
			   });
		
		// Buttons go into the 2-by-4 grid in row-major order. In left-to-right orientation the
		// first row is Play, MobileTV, CatchUp, Market and the second is Fortune, Videos,
		// Docomics, Prayer, so reordering these calls moves buttons between cells.
		leftPanel.add(Playbutton);
		leftPanel.add(MobileTVbutton);
	    leftPanel.add(CatchUpbutton);
	    leftPanel.add(Marketbutton); 
	    leftPanel.add(Fortunebutton);
	    leftPanel.add(Videosbutton);
	    leftPanel.add(Docomicsbutton);
	    leftPanel.add(Prayerbutton);
		
		// Seven buttons fill rows 1 to 7 from top to bottom: Facebook, Gmail, Google, Linked,
		// Picasa, Myspace, Twitter. An eighth button would fill the empty bottom row without
		// changing the cell size.
		rightPanel.add(Facebookbutton);
	    rightPanel.add(Gmailbutton);
	    rightPanel.add(Googlebutton);
	    rightPanel.add(Linkedbutton); 
	    rightPanel.add(Picasabutton);
	    rightPanel.add(Myspacebutton);
	    rightPanel.add(Twitterbutton);
	    
    }
    
    /**
     * Named like its type. It starts null and is reassigned once per button in
     * createservicebutton.
     */
    private ServicePanel_Action ServicePanel_Action = null;
    RTLJPanel serviceManagePanel;
	RTLJPanel rightPanel;
	RTLJPanel leftPanel;
	/**
	 * Created in createservicebutton; the constructor ensures this through initPanel before any
	 * other method can reach them.
	 */
	JButton Prayerbutton, Videosbutton,CatchUpbutton,Docomicsbutton,Fortunebutton,Marketbutton,MobileTVbutton,Playbutton,
			Facebookbutton, Gmailbutton, Googlebutton, Linkedbutton, Myspacebutton, Picasabutton,Twitterbutton;
	/**
	 * Field initializers run before the constructor body, so cb is ready when the constructor
	 * splits its border setting and when initPanel reads its colors and image switch.
	 */
	CustomizeBean cb = CustomizeInit.getCustomizeBean();
	/**
	 * Absolute image folder ending in "/", set in the constructor. Hover handlers read it at event
	 * time, so changing it later affects the icons loaded afterwards.
	 */
	public String path;
	XMLTool xmltool;
	LogConfig log;
	public String[] button_b_p_tool;
	/**
	 * Language bean that supplies the failure text shown when an external open fails.
	 */
	public LanguageBean lb = CustomizeInit.getLanguageBean();	
    Map<String, String> stringMap = CustomizeInit.getLanguageMap();
    /**
     * Frame passed to each per-button ServicePanel_Action and used as the parent of the failure
     * dialogs; the disconnected click path uses AppFrame.getInstance() instead.
     */
    public AppFrame appFrame;
	/**
	 * Cache for getservicePanel, which stays null until its first call.
	 */
	public static servicePanel pservicePanel;
	JPanel commandPanel;
	/**
	 * Returns the cached panel, creating it on the first call with the frame from
	 * AppFrame.getAppFrameInit(). Later calls return that same object, and instances made directly
	 * with the public constructor are not stored here.
	 */
	public static servicePanel getservicePanel(){
		if(pservicePanel == null){
			AppFrame appFrameInit = AppFrame.getAppFrameInit();
			pservicePanel = new servicePanel(appFrameInit);
		} return pservicePanel;
    }
}
