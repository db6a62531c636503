package com.peldavia.phonepad.business.simLock;

/**
 * Holds one SIM lock state. The flags start false, lockstatus starts 0 and spareTimes starts "10".
 */
public class SimLockDO {
	private int lockstatus;// 锁状态
	/**
	 * Kept as a String. SimLockManage.setSimLockDO parses it with Integer.parseInt, so a non-empty
	 * non-numeric value throws NumberFormatException there. That exception is caught, and the
	 * object comes back without the busy or wrong-password flag.
	 */
	private String spareTimes = "10";// 请求次数
	private String operator;// 运营商
	private boolean hasUnlockRequest = false;// 是否已经请求解锁
	private boolean isUnlocked = false;// 是否已经解锁
	private boolean isForeverlocked = false;// 是否已经锁死
	private boolean isBusy = false;// 是否正忙
	private boolean isNotCard = false;// 是否没有卡
	private boolean isCurentOperatCard = false;// 是否是当前运营商自己的卡

	/**
	 * Set by SimLockManage.setSimLockDO when the spare count read after the unlock check exceeds
	 * the one read before it.
	 */
	private boolean isErrPassWord = false;// 输入密码错误
	public boolean isErrPassWord() {
		return isErrPassWord;
	}

	public void setErrPassWord(boolean isErrPassWord) {
		this.isErrPassWord = isErrPassWord;
	}

	public int getLockstatus() {
		return lockstatus;
	}

	/**
	 * @return Returns the operator.
	 */
	public String getOperator() {
		return operator;
	}

	/**
	 * @param operator
	 *            The operator to set.
	 */
	public void setOperator(String operator) {
		this.operator = operator;
	}

	/**
	 * @return Returns the spareTimes.
	 */
	public String getSpareTimes() {
		return spareTimes;
	}

	/**
	 * @param spareTimes
	 *            The spareTimes to set.
	 */
	public void setSpareTimes(String spareTimes) {
		this.spareTimes = spareTimes;
	}

	/**
	 * @return Returns the hasUnlockRequest.
	 */
	public boolean isHasUnlockRequest() {
		return hasUnlockRequest;
	}

	/**
	 * @param hasUnlockRequest
	 *            The hasUnlockRequest to set.
	 */
	public void setHasUnlockRequest(boolean hasUnlockRequest) {
		this.hasUnlockRequest = hasUnlockRequest;
	}

	/**
	 * @return Returns the busy.
	 */
	public boolean isBusy() {
		return isBusy;
	}

	public void setBusy(boolean busy) {
		this.isBusy = busy;
	}

	public boolean isCurentOperatCard() {
		return isCurentOperatCard;
	}

	public void setCurentOperatCard(boolean isCurentOperatCard) {
		this.isCurentOperatCard = isCurentOperatCard;
	}

	public boolean isForeverlocked() {
		return isForeverlocked;
	}

	public void setForeverlocked(boolean isForeverlocked) {
		this.isForeverlocked = isForeverlocked;
	}

	public boolean isUnlocked() {
		return isUnlocked;
	}

	public void setUnlocked(boolean isUnlocked) {
		this.isUnlocked = isUnlocked;
	}

	public boolean isNotCard() {
		return isNotCard;
	}

	public void setNotCard(boolean isNotCard) {
		this.isNotCard = isNotCard;
	}

	public void setLockstatus(int lockstatus) {
		this.lockstatus = lockstatus;
	}
}
