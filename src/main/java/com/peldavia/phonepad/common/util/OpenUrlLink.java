package com.peldavia.phonepad.common.util;

import java.io.IOException;

import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

/**
 * Open the page by the URLs
 * 
 * 
 */
public class OpenUrlLink implements HyperlinkListener{

	@Override
	public void hyperlinkUpdate(HyperlinkEvent event) {
		// Only link clicks are handled. Hover enter and exit events are ignored.
		if(event.getEventType()== HyperlinkEvent.EventType.ACTIVATED){
			try{
				String link = event.getURL() == null ? null : event.getURL().toString();		
			// A blank link falls back to the vendor home page. Failures are logged to the control
			// and never thrown.
			if(link==null){
				link = "http://www.modem-vendor.example";				
			}else if(link.trim().length()<1){
				link = "http://www.modem-vendor.example";
			}
			Tools.showInBrowser(link);
			}catch(Exception ex){
				ex.printStackTrace();
				Tools.logToControl("err", "connection error");
			};
		}
	}


   /**
    * Show the  URL in the Browser
    * 
    * @param url
    *            The URL need show .
    * @return The opening is success or failed .
    */
   public boolean showInBrowser(String url) {
       // The return value only says a launch command was started for a known OS. It does not say a
       // browser actually opened. An unrecognized OS returns false.
       String osName = System.getProperty("os.name").toLowerCase();
       boolean supported = false;
       Runtime rt = Runtime.getRuntime();
       String command = null; // the whole command line.
       try {
           if (osName.indexOf("win") >= 0) {
               // windows
               supported = true;
               // Runtime.exec(String) splits on whitespace, so the repeated spaces collapse into
               // single separators.
               command = "rundll32   "+"url.dll,FileProtocolHandler   "+url;
               rt.exec(command);
           } else if (osName.indexOf("mac") >= 0) {
               // Mac
               supported = true;
               command = "open   "+ url;
               rt.exec(command);
           } else if (osName.indexOf("nix") >= 0 || osName.indexOf("nux") >= 0) {
               //Linux
               supported = true;               
               // The browsers are joined with ||. The shell tries each one in turn until one exits
               // successfully.
               String[] browsers = { "epiphany ", "firefox ", "mozilla ",
                       "konqueror ", "netscape ", "opera ", "links ", "lynx " };

               // build the actual command string; the URL is handed to the shell as $1.
               StringBuffer cmd = new StringBuffer();
               for (int i = 0; i < browsers.length; i++)
                   cmd.append( (i == 0 ? " " : "   ||   ") + browsers[i]+"   \"$1\"   ");

               // use sh -c so the browsers are tried one after another.
               rt.exec(new String[] { "sh", "-c", cmd.toString(), "sh", url });
           }

       } catch (IOException e) {
           supported = false;
       }

       if (!supported) {
           return false;
       } else {
          return true;
       }
   }
}
