package com.peldavia.phonepad.data.comm.server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.data.comm.service.DeviceCommService;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.Map;

import org.junit.Test;

public class CommServerThreadCdmaTest {

    /**
     * A modem whose model name holds "EVDO" is taken as a CDMA device, and the main window's status
     * bar shows its EVDO signal, read with ^SYSINFO, ^PREFMODE and ^HDRCSQ.
     */
    @Test
    public void evdoModemIsFoundAsCdmaAndShowsItsEvdoSignal() throws Exception {
        try (ProgramOnStandIn program = ProgramOnStandIn.start(Map.of("MODEM_NETTYPE", "CDMA"))) {
            assertEquals("CDMA", DeviceCommService.productType);
            assertEquals("CDMA-EVDO-STANDIN", PublicConfig.STR_TITLE);
            assertTrue(ProgramOnStandIn.await(() -> "EVDO".equals(program.frame.leftStatusLabel2.getText()), 60000));
            assertTrue(program.modem.atLog().toString(), program.modem.atLog().contains("AT^HDRCSQ"));
        }
    }
}
