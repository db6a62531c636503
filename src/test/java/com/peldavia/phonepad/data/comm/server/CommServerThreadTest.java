package com.peldavia.phonepad.data.comm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.device.DeviceService;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.service.MutiDeviceService;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.testutil.ModemStandIn;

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
}
