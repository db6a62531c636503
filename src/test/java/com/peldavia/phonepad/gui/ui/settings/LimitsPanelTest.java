package com.peldavia.phonepad.gui.ui.settings;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;
import static org.junit.Assert.assertEquals;

import java.awt.Window;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;

import org.junit.BeforeClass;
import org.junit.Test;

import com.peldavia.phonepad.common.interfaces.ConfigInterface;
import com.peldavia.phonepad.common.util.LcLimitConfig;
import com.peldavia.phonepad.common.util.Tools;
import com.peldavia.phonepad.data.comm.server.CommServerThread;
import com.peldavia.phonepad.gui.ui.AppFrame;
import com.peldavia.phonepad.gui.ui.SystemInitializationPrompt;
import com.peldavia.phonepad.gui.ui.UIInit;

/** The limits page stores the typed limit in limitConfig.xml. */
public class LimitsPanelTest {

	@BeforeClass
	public static void window() throws Exception {
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
	}

	private static Object field(LimitsPanel panel, String name) throws Exception {
		Field f = LimitsPanel.class.getDeclaredField(name);
		f.setAccessible(true);
		return f.get(panel);
	}

	@Test
	public void dataLimitWithBlankMbAndTimeFieldsIsSaved() throws Exception {
		Path file = Paths.get(Tools.getClassPath(), ConfigInterface.LIMIT_PATH);
		byte[] saved = Files.readAllBytes(file);
		LcLimitConfig limit = LcLimitConfig.getInstance();
		try {
			final LimitsPanel panel = LimitsPanel.getInstancePanel();
			final AbstractButton monthly = (AbstractButton) field(panel, "monthlyBox");
			final AbstractButton data = (AbstractButton) field(panel, "datelimitradio");
			final AbstractButton ok = (AbstractButton) field(panel, "okButton");
			final JTextField[] fields = { (JTextField) field(panel, "gbTextField"), (JTextField) field(panel, "mbTextField"),
					(JTextField) field(panel, "hourTextField"), (JTextField) field(panel, "miniteTextField") };
			onEdt(() -> {
				if (!monthly.isSelected())
					monthly.doClick();
				data.doClick();
				fields[0].setText("1");
				for (int i = 1; i < 4; i++)
					fields[i].setText("");
			});
			// 1 GB with the MB, hour and minute fields left blank; the success message is modal, and
			// the empty task runs once the click is handled or that message shows
			SwingUtilities.invokeLater(ok::doClick);
			onEdt(() -> {});
			assertEquals(1024.0 * 1024 * 1024, limit.getLimitVolume(), 0);
			assertEquals(0, limit.getLimitTime());
		} finally {
			onEdt(() -> {
				for (Window w : Window.getWindows())
					if (w instanceof JDialog && w.isShowing())
						w.dispose();
			});
			Files.write(file, saved);
			limit.getLimitValue();
		}
	}

	/** A refused paste of digits and letters leaves the GB field taking digits. */
	@Test
	public void digitTypedAfterARefusedPasteIsTaken() throws Exception {
		final JTextField gb = (JTextField) field(LimitsPanel.getInstancePanel(), "gbTextField");
		onEdt(() -> {
			try {
				gb.setText("5");
				gb.getDocument().insertString(1, "1a", null);
				gb.getDocument().insertString(1, "2", null);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertEquals("52", gb.getText());
	}
}
