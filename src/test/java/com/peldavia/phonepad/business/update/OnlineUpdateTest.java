package com.peldavia.phonepad.business.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;

import com.peldavia.phonepad.business.sms.commserver.ParameterConfigServer;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.business.update.tool.ZipBean;
import com.peldavia.phonepad.common.util.XMLTool;
import com.peldavia.phonepad.config.bean.LanguageBean;
import com.peldavia.phonepad.config.business.CustomizeInit;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.testutil.UpdateServerStandIn;

/**
 * The online update against the server stand-in: the file list read from the server named in
 * UpdateConfig.xml, the version compared with customize.xml's, the package downloaded (and
 * unpacked as the install step does), and the "up to date" answer.
 */
public class OnlineUpdateTest {

	private static String customize(String node) throws Exception {
		XMLTool.setImportExport(true);
		XMLTool xml = new XMLTool(System.getProperty("user.dir") + "/configure/data/customize.xml");
		XMLTool.setImportExport(false);
		return xml.getNodeValue("customize/usbmodem/" + node);
	}

	/** Runs the update check the way AppFrame.update does; returns its error, if any. */
	private static Thread check(final AtomicReference<Throwable> error) {
		Thread t = new Thread(() -> {
			try {
				OnlineUpdate update = new OnlineUpdate();
				update.initConfig();
				update.updateT_Moblie();
			} catch (Throwable e) {
				error.set(e);
			}
		});
		t.start();
		return t;
	}

	@Test
	public void newerPackageIsDownloadedAndKeptThenSameVersionIsUpToDate() throws Exception {
		CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
		if ("".equals(ParameterConfigServer.userdata_dir))
			ParameterConfigServer.userdata_dir = System.getProperty("user.dir") + "/";
		String current = CustomizeInit.getCustomizeBean().getHelp_2_edition();
		File dir = new File(ParameterConfigServer.userdata_dir + "data/UpdateDownload/");
		try (UpdateServerStandIn server = UpdateServerStandIn.start("1.0.1")) {
			assertEquals("1.0.0", current);
			LanguageBean lb = CustomizeInit.getLanguageBean();
			AtomicReference<Throwable> error = new AtomicReference<>();
			Thread t = check(error);
			assertNotNull(UpdateServerStandIn.answerDialog(lb.getgetOnline_download_now(), lb.gettxt_ok(), 20000));
			// fetched with a progress window; then "install now?" - later: kept for the next start
			assertNotNull(UpdateServerStandIn.answerDialog(lb.getgetOnline_download_success_is_update(),
					lb.gettxt_cancel(), 20000));
			t.join(10000);
			assertEquals(null, error.get());
			assertEquals(List.of("GET 127.0.0.1:8780/", "GET 127.0.0.1/filelist.xml", "GET 127.0.0.1/update.zip"),
					server.requests());
			assertEquals("1", customize("check_update_file_isexist"));
			assertEquals(1, PublicConfig.isdownload);
			new ZipBean().unzip(dir + "/update.zip", dir + "/");
			assertTrue(new File(dir, "update/install_linux").isFile());

			// the same version again, asked from the menu: no download, the "up to date" answer
			CustomizeInit.getCustomizeBean().setHelp_2_edition("1.0.1");
			PublicConfig.isdownload = 0;
			PublicConfig.ismenuupdate = true;
			t = check(error);
			String answer = UpdateServerStandIn.answerDialog("latest", lb.gettxt_ok(), 20000);
			t.join(10000);
			assertNotNull(answer);
			assertFalse(PublicConfig.ismenuupdate);
			assertEquals("GET 127.0.0.1/filelist.xml", server.requests().get(4));
			assertEquals(5, server.requests().size());
		} finally {
			CustomizeInit.getCustomizeBean().setHelp_2_edition(current);
			PublicConfig.isdownload = 0;
			PublicConfig.ismenuupdate = false;
			XMLTool.setImportExport(true);
			new XMLTool(System.getProperty("user.dir") + "/configure/data/customize.xml")
					.updateNodeTextValue("customize/usbmodem/check_update_file_isexist", "0");
			XMLTool.setImportExport(false);
			new File(dir, "update.zip").delete();
			new File(dir, "update/install_linux").delete();
			new File(dir, "update/VERSION").delete();
			new File(dir, "update").delete();
		}
	}

	@Test
	public void versionsAreComparedByNumber() throws Exception {
		CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
		if ("".equals(ParameterConfigServer.userdata_dir))
			ParameterConfigServer.userdata_dir = System.getProperty("user.dir") + "/";
		String current = CustomizeInit.getCustomizeBean().getHelp_2_edition();
		try (UpdateServerStandIn server = UpdateServerStandIn.start("1.0.10")) {
			CustomizeInit.getCustomizeBean().setHelp_2_edition("1.0.9");
			PublicConfig.ismenuupdate = true;
			LanguageBean lb = CustomizeInit.getLanguageBean();
			AtomicReference<Throwable> error = new AtomicReference<>();
			Thread t = check(error);
			// 1.0.10 is newer than 1.0.9: the download is offered (declined here), not "latest"
			String offer = UpdateServerStandIn.answerDialog(lb.getgetOnline_download_now(), lb.gettxt_cancel(), 20000);
			if (offer == null)
				UpdateServerStandIn.answerDialog("latest", lb.gettxt_ok(), 5000);
			t.join(10000);
			assertNotNull(offer);
			assertEquals(null, error.get());
		} finally {
			CustomizeInit.getCustomizeBean().setHelp_2_edition(current);
			PublicConfig.ismenuupdate = false;
		}
	}

	@Test
	public void aSingleFileIsZippedUnderItsNameAndUnzippedBack() throws Exception {
		File dir = Files.createTempDirectory("zipbean").toFile();
		File file = new File(dir, "install_linux");
		Files.write(file.toPath(), "echo update\n".getBytes(StandardCharsets.UTF_8));
		new ZipBean().zip(dir + "/one.zip", file);
		File out = new File(dir, "out");
		out.mkdir();
		new ZipBean().unzip(dir + "/one.zip", out + "/");
		assertEquals("echo update\n", new String(Files.readAllBytes(new File(out, "install_linux").toPath()),
				StandardCharsets.UTF_8));
	}

	@Test
	public void fileListGivesVersionAndFilesFromNestedFolders() throws Exception {
		String xml = "<upgrade><upgradeversion>2.0.0</upgradeversion><limitcondition>2</limitcondition>"
				+ "<upfilename><folder><folder><file><filename>a.zip</filename><fileversion>2.0.0</fileversion>"
				+ "<filesize>10</filesize><MD5>x</MD5></file></folder></folder>"
				+ "<file><filename>b.zip</filename><fileversion>1.9.0</fileversion></file></upfilename>"
				+ "<setting><targetdir>t</targetdir><maxreplaceauto>0</maxreplaceauto></setting></upgrade>";
		DownloadFileList list = new DownloadFileList(xml.getBytes(StandardCharsets.UTF_8));
		assertEquals("2.0.0", list.getUpgradeversion());
		assertEquals("2", list.getLimitcondition());
		assertEquals(2, list.getDownloadFileList().size());
		assertEquals("a.zip", list.getDownloadFileList().get(0).getFilename());
		assertEquals("1.9.0", list.getDownloadFileList().get(1).getFileversion());
	}
}
