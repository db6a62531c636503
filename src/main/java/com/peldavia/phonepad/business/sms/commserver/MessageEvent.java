package com.peldavia.phonepad.business.sms.commserver;

/**
 * Message event holder kept by CommonMethodBySMS.
 */
public class MessageEvent
{
}
