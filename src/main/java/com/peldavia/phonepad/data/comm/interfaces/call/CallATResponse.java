/*
 * Carries the result of a call-related AT command as a success flag and an error code. It starts
 * as failure with code -1 until the setters change it.
 */
package com.peldavia.phonepad.data.comm.interfaces.call;

/**
 * CallATResponse，AT指令调用结果
 */
public class CallATResponse {
	private boolean isSuccess = false;
	private long errCode = -1;

	public CallATResponse() {
		this.isSuccess = false;
		this.errCode = -1;
	}

	public void setIsSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public void setErrCode(long errCode) {
		this.errCode = errCode;
	}

	public boolean getIsSuccess() {
		return this.isSuccess;
	}

	public long getErrCode() {
		return this.errCode;
	}

}
