package com.peldavia.phonepad.business.sms.smsmenu.operatesmsmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.peldavia.phonepad.business.sms.commserver.CommonMethodBySMS;
import com.peldavia.phonepad.common.interfaces.PublicConfig;
import com.peldavia.phonepad.common.interfaces.SmsConfigInfo;
import com.peldavia.phonepad.data.comm.service.NetCommService;
import com.peldavia.phonepad.testutil.ProgramOnStandIn;

import java.util.List;
import java.util.Vector;

import org.junit.Test;

public class DragSimToLocalTest {

	/**
	 * A SIM inbox message moved by drag and drop into a PC box (the box type already names the
	 * target) is deleted from the card and leaves the SIM inbox list the drag started from.
	 */
	@Test
	public void draggedSimMessageLeavesTheCardAndItsBox() throws Exception {
		try (ProgramOnStandIn program = ProgramOnStandIn.plugIn()) {
			CommonMethodBySMS sms = CommonMethodBySMS.getCommonMethodBySMS();
			sms.getTheStorageSMSList(NetCommService.getInstance().setSMSStoreArea("SM", "SM", "SM"));
			int before = sms.readSMSList.size();
			Vector row = new Vector((List) sms.readSMSList.get(0));
			Vector dropped = new Vector();
			dropped.add(row);
			SmsConfigInfo.TreeStateFlag = "6";
			PublicConfig.SMSBoxType = "2";

			assertEquals(1, DragSimToLocal.getDragSimToLocalInstance().deleteSmsInfoContent(dropped).size());
			assertTrue(program.modem.atLog().toString(), program.modem.atLog().contains("AT+CMGD=" + row.get(5)));
			assertEquals(before - 1, sms.readSMSList.size());
		}
	}
}
