/*
 * Shows an HTML page from a URL in a read-only editor pane inside a scroll pane. The scroll pane
 * is placed by GridBagLayout, with left and top insets taken from the dialup UI settings. If the
 * URL fails to parse or load, the panel stays empty and getExecption reports true. refresh reloads
 * the page on a background thread. A clicked link loads in the same pane, and a failed load falls
 * back to the last link that loaded.
 */
package com.peldavia.phonepad.gui.ui;

import com.peldavia.phonepad.common.log.Log;
import com.peldavia.phonepad.common.log.LogConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.gui.ui.rtl.RTLJScrollPane;
import com.peldavia.phonepad.gui.ui.skin.SkinCustomVariable;

import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.io.IOException;
import java.net.ConnectException;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import javax.swing.JEditorPane;
import javax.swing.JPanel;
import javax.swing.JScrollBar;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLFrameHyperlinkEvent;

public class HtmlPanel extends RTLJPanel {
	private static LogConfig log = Log.getLog(HtmlPanel.class);

	/**
	 * Last path given to refresh; a value not starting with "http" is resolved against the class
	 * path.
	 */
	private String filePath = "";

	private JEditorPane html = null;
	private boolean isException = false;

	/**
	 * Static, so every HtmlPanel built from a loadable URL replaces the one shared scroll pane.
	 */
	public static JScrollPane scroller = null;

	private boolean isChangeLanguage = false;

	private boolean isChangDialStatus = false;

	/**
	 * Kept between refresh calls; a refresh with the dial-status flag off reloads this URL. While
	 * it is still null, JEditorPane.setPage throws IOException, which the refresh thread logs.
	 */
	private URL fileRefreshUrl = null;

	/**
	 * Read from the AppFrame singleton during field initialization, before the constructor body
	 * runs, and used only for the background colour.
	 */
	JPanel conContentPanel = AppFrame.getInstance().conContentPanel;

	public HtmlPanel(String url) {
		if (conContentPanel != null) {
			this.setBackground(conContentPanel.getBackground());
		}
		try {
			URL u = null;
			String select = null;
			// A URL that cannot be parsed is caught here, leaving the panel empty with isException
			// true; an IOException from loading sets it as well.
			try {
				select = url;
				u = new URL(select);
			} catch (Exception e) {
				System.err.println("Failed to open: " + select);
				u = null;
				isException = true;
			}
			if (u != null) {
				// The JEditorPane(URL) constructor loads the page, so an unreachable address
				// raises IOException, which the outer catch turns into isException.
				html = new JEditorPane(u);
				html.setContentType("text/html");
				html.setEditable(false);
				html.addHyperlinkListener(new Hyperactive());

				scroller = new RTLJScrollPane();

				// Displays the region of the window that can be viewed through
				// it

				scroller.getViewport().add(html);

				String osName = System.getProperty("os.name");
				// define scrollbars appearance.
				if (!osName.equalsIgnoreCase("Mac OS X")
						&& !SkinCustomVariable.skin_type
								.equalsIgnoreCase("skin_custom_enable")) {
					JScrollBar hsb = scroller.getHorizontalScrollBar();
					JScrollBar vsb = scroller.getVerticalScrollBar();
					hsb.setUI(new VScrollBarUI());
					vsb.setUI(new HScrollBarUI());
				}

				GridBagLayout layout = new GridBagLayout();
				this.setLayout(layout);
				int htmlX = 0;
				int htmlY = 0;
				// htmlX and htmlY become the left and top insets, and an empty value keeps 0. For
				// example "10" and "5" give Insets(5, 10, 0, 0), shifting the pane 10 pixels right
				// and 5 down.
				HashMap dbparam = Tools.getDialupUIHtmL();
				String dbhtmlX = dbparam.get("htmlX").toString();
				if (dbhtmlX != null && !dbhtmlX.equals("")) {
					htmlX = Integer.parseInt(dbhtmlX);
				}
				String dbhtmlY = dbparam.get("htmlY").toString();
				if (dbhtmlY != null && !dbhtmlY.equals("")) {
					htmlY = Integer.parseInt(dbhtmlY);
				}
				// A single cell at 0,0 with weights 1 and BOTH fill, so the scroll pane takes all
				// the panel's space beyond the insets.
				GridBagConstraints htmlConstraints = new GridBagConstraints(0,
						0, 1, 1, 1, 1, GridBagConstraints.CENTER,
						GridBagConstraints.BOTH, new Insets(htmlY, htmlX, 0, 0), 0,
						0);

				layout.setConstraints(scroller, htmlConstraints);
				this.add(scroller);
				isException = false;
			}
		} catch (MalformedURLException e) {
			System.out.println("Malformed URL: " + e);
			isException = true;
		} catch (IOException e) {
			System.out.println("IOException: " + e);
			isException = true;
		}
	}

	/**
	 * True when the constructor could not parse or load its URL.
	 */
	public boolean getExecption() {
		return isException;
	}

	/**
	 * The arguments are stored in fields before the thread starts, because the thread reads them
	 * from there.
	 */
	public void refresh(boolean isChangeLanguage, boolean isChangDialStatus,
			String filePath) {
		this.isChangeLanguage = isChangeLanguage;
		this.isChangDialStatus = isChangDialStatus;
		this.filePath = filePath;
		new Thread(new Runnable() { // make it in other thread

							public void run() {

								try {

									// The test reduces to isChangDialStatus alone. For example,
									// language true with dial status false builds no new URL and
									// reloads the previous one.
									if ((HtmlPanel.this.isChangeLanguage && HtmlPanel.this.isChangDialStatus)
											|| HtmlPanel.this.isChangDialStatus) {
										if (HtmlPanel.this.filePath.startsWith("http")) {
											fileRefreshUrl = new URL(HtmlPanel.this.filePath);
										} else {
											String classPath = XMLTool.getClassPath();
											String fileUrl = "file:///"
													+ classPath + "/"
													+ HtmlPanel.this.filePath;
											fileRefreshUrl = new URL(fileUrl);
										}
									}
									// Any exception from building or loading the URL is logged.
									html.setPage(fileRefreshUrl);
									html.revalidate();
								} catch (Exception e) {
									log.info("Failed to refresh page: " + e);
								}
							}
						}).start();
		// Runs at once, without waiting for the background load.
		this.revalidate();
	}

	/**
	 * A frame hyperlink is passed to the HTMLDocument, which loads it into its target frame. Any
	 * other activated link loads in the pane and is remembered as oldUrl.
	 */
	class Hyperactive implements HyperlinkListener {
		boolean flag = false;
		/**
		 * One daemon timer per listener, so pending tasks never keep the JVM running.
		 */
		Timer timer = new Timer(true);

		public void hyperlinkUpdate(HyperlinkEvent e) {

			if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
				JEditorPane pane = (JEditorPane) e.getSource();
				if (e instanceof HTMLFrameHyperlinkEvent) {
					HTMLFrameHyperlinkEvent evt = (HTMLFrameHyperlinkEvent) e;
					HTMLDocument doc = (HTMLDocument) pane.getDocument();
					doc.processHTMLFrameHyperlinkEvent(evt);
				} else {
					try {
						// Each click schedules a TimerOut on the shared timer that raises count
						// to 100 after 500 ms.
						timer.schedule(new TimerOut(), 500);
						if (flag && count > 3) {
							throw new OutOfMemoryError();
						}
						pane.setPage(e.getURL());
						// Recorded only after setPage returns normally, so each failure branch
						// below falls back to the last link that loaded.
						oldUrl = e.getURL();
						flag = false;
					} catch (ConnectException connectError) {
						flag = false;
						count = 0;
						try {
							pane.setPage(oldUrl);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						log.info("Error Time out:ConnectException");
					} catch (OutOfMemoryError outOfMemoryError) {
						flag = false;
						count = 0;
						try {
							pane.setPage(oldUrl);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						log.info("Error Time out:OutOfMemoryError");
					} catch (IOException ioError) {
						flag = false;
						count = 0;
						try {
							pane.setPage(oldUrl);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						log.info("Error Time out:IOException");
					} catch (Exception exception) {
						flag = false;
						count = 0;
						try {
							pane.setPage(oldUrl);
						} catch (IOException e2) {
							e2.printStackTrace();
						}
						log.info("Error Time out:Exception");
					} catch (Throwable throwable) {
						flag = false;
						count = 0;
						try {
							pane.setPage(oldUrl);
						} catch (IOException e1) {
							e1.printStackTrace();
						}
						throwable.printStackTrace();
						log.info("Error Time out:Throwable");
					}
				}
			}
		}

	}

	// raises the load counter once the link timeout has elapsed
	class TimerOut extends TimerTask {
		/**
		 * Counts up to 100, which sets any lower count to 100 and leaves a higher one unchanged.
		 */
		@Override
		public void run() {
			while (count < 100) {
				count++;
			}
		}
	}

	/**
	 * Written by the timer thread and reset to 0 by the failure branches of the link listener.
	 */
	private int count = 0;
	/**
	 * Null until the first link loads.
	 */
	private URL oldUrl = null;
}
