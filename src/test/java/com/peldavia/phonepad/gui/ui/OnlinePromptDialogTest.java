package com.peldavia.phonepad.gui.ui;

import static com.peldavia.phonepad.testutil.ProgramOnStandIn.await;
import static com.peldavia.phonepad.testutil.ProgramOnStandIn.onEdt;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.data.comm.server.CommServerThread;

import java.awt.Window;
import java.util.Arrays;

import org.junit.Test;

/** The online prompt shows at the size of its content. */
public class OnlinePromptDialogTest {

	/** Built with the three-argument constructor, the shown dialog holds its message and OK button. */
	@Test
	public void threeArgumentDialogIsSized() throws Exception {
		if (AppFrame.getInstance() == null) {
			CommServerThread.checkDialStatusBeforeStartup(new SystemInitializationPrompt());
			new UIInit();
		}
		new Thread(() -> new OnlinePromptDialog(AppFrame.getInstance(), "Prompt", "Upgrade failed, please retry later.")).start();
		final OnlinePromptDialog[] dialog = new OnlinePromptDialog[1];
		assertTrue(await(() -> (dialog[0] = (OnlinePromptDialog) Arrays.stream(Window.getWindows())
				.filter(w -> w instanceof OnlinePromptDialog && w.isShowing()).findFirst().orElse(null)) != null, 5000));
		final OnlinePromptDialog d = dialog[0];
		try {
			assertTrue(d.getContentPane().getHeight() > d.okButton.getHeight());
			assertTrue(d.getContentPane().getWidth() > d.okButton.getWidth());
		} finally {
			onEdt(() -> d.okButton.doClick());
		}
	}
}
