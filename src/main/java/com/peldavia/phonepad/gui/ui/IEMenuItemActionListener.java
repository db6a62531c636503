package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.util.OpenUrlLink;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Opens the stored address through OpenUrlLink. The URL field keeps the address as given; each
 * click rewrites a copy of it.
 */
class IEMenuItemActionListener implements ActionListener {

	public String typeMenuItem;
	public String URL;

	public IEMenuItemActionListener(String typeMenuItem, String url) {
		this.typeMenuItem = typeMenuItem;
		this.URL = url;
	}

	public void actionPerformed(ActionEvent event) {
		OpenUrlLink openURL = new OpenUrlLink();
		String URL = this.URL;
		// Deal with the special characters
		if (URL.indexOf(" ") > 0 || URL.indexOf("&") > 0 || URL.indexOf("%") > 0) {
			URL = URL.replace("%", "%25");
			URL = URL.replace(" ", "%20");
			URL = URL.replace("&", "%26");
		}
		// Deal with the parameter
		String paraName = URL;
		// paraName holds a '#' exactly when the address does, so every '#' becomes "%23":
		// "page#top" gives "page%23top".
		if (URL.indexOf("#") >= 0) {
			paraName = URL.substring(URL.indexOf("#"));
		}
		if (paraName.indexOf("#") >= 0) {
			paraName = paraName.substring(paraName.indexOf("#"));
		}
		if (paraName.indexOf("#") >= 0) {
			URL = URL.replace("#", "%23");
		}
		if (URL.length() > 4) {
			String web = URL.substring(0, 4);
			web = web.toLowerCase();
			URL = web + URL.substring(4);
		}
		try {
			URL tempURL = new URL(URL);
			// Only the parse matters here; the protocol value is discarded.
			tempURL.getProtocol();
		} catch (MalformedURLException e1) {
			// Add "http://" to "URL"
			e1.printStackTrace();
			if (URL.length() >= 6) {
				String web = URL.substring(0, 6);
				web = web.toLowerCase();
				if (!web.equals("smb://")) {
					URL = "http://" + URL;
				}
			} else {
				URL = "http://" + URL;
			}
		}
		if (openURL.showInBrowser(URL)) {
			System.err.println("Open home page success.");
		} else {
			System.err.println("Open home page error.");
		}
	}

}
