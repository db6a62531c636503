package com.peldavia.phonepad.data.comm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.messages.IncomingMessage;
import com.peldavia.phonepad.data.comm.messages.OutgoingMessage;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.testutil.ModemStandIn;

import gnu.io.CommPortIdentifier;

import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class CommServerThreadTest {

    /**
     * The port check the program runs at start-up finds the stand-in's AT port, probes it and
     * takes it as the current device; the SIM state is then read through NetCommService.
     */
    @Test
    public void portCheckFindsModemAndReadsIdentityAndSimState() throws Exception {
        try (ModemStandIn modem = ModemStandIn.start()) {
            // The window is not built here: the port check skips its UI set-up once initUI is 1.
            DeviceService.getInstance().initUI = 1;
            try {
                CommServerThread.getCommServerThread(null).startPortCheck();

                assertNotNull(MutiDeviceService.curServer);
                assertEquals(ModemStandIn.AT_PORT, MutiDeviceService.curServer.portIDStr);
                assertEquals("UMTS-STANDIN", MutiDeviceService.getAvilableDevices().get(ModemStandIn.AT_PORT));
                assertEquals("UMTS-STANDIN", PublicConfig.STR_TITLE);
                assertEquals("true", PublicConfig.device);
                assertEquals(PublicConfig.pinForbid, NetCommService.getInstance().IsPinEfficacyByWCDMA(new HashMap()));

                List<String> sent = modem.atLog();
                assertTrue(sent.toString(), sent.indexOf("AT+CGMM") > sent.indexOf("AT+CSCS=\"UCS2\""));
                assertTrue(sent.toString(), sent.contains("AT+CPIN?"));
            } finally {
                // Closes the port the way the program does when the modem goes (portIdClose).
                CloseServerBean bean = (CloseServerBean) CommServerThread.commServers.mapBean.get(ModemStandIn.AT_PORT);
                if (bean != null) {
                    bean.getSerialPort().close();
                }
            }
        }
    }

    /**
     * Each port keeps its own buffer: text a second port received (the voice port echoes what it
     * gets) while a command was pending does not join the reply of the AT port's command.
     */
    @Test
    public void dataOnOnePortStaysOutOfAnotherPortsReply() throws Exception {
        try (ModemStandIn modem = ModemStandIn.start()) {
            CommServerThread.currentSystem = "Linux";
            CommServerThread.hasDevicefile = true;
            CommServerThread.openPortIdFlag = true;
            CommServer at = new CommServer(CommPortIdentifier.getPortIdentifier(ModemStandIn.AT_PORT));
            CommServer other = new CommServer(CommPortIdentifier.getPortIdentifier(ModemStandIn.VOICE_PORT));
            try {
                Thread writer = new Thread(at);
                writer.setDaemon(true);
                writer.start();
                PublicConfig.strCurrentAT = "AT+CSQ\r";
                other.writetoport("+CSQ: 20,99\r\n");
                for (int i = 0; i < 250 && !other.receivedText.contains("+CSQ: 20,99"); i++) {
                    Thread.sleep(20);
                }
                assertEquals("+CSQ: 20,99", other.receivedText);

                IncomingMessage reply = at.send(new OutgoingMessage("AT+CGMM\r"), 5);
                assertNotNull(reply);
                assertTrue(reply.getContent(), reply.getContent().startsWith("UMTS-STANDIN"));
                assertEquals("+CSQ: 20,99", other.receivedText);
            } finally {
                PublicConfig.strCurrentAT = "";
                at.serialPort.close();
                other.serialPort.close();
            }
        }
    }
}
