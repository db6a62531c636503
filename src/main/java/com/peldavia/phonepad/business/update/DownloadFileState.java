package com.peldavia.phonepad.business.update;

/**
 * One file of the update server's filelist.xml: name, version, size and MD5.
 */
public class DownloadFileState {

	private String filename;
	private String fileversion;
	private String filemodifytime;
	private String md5;

	public String getFilename() {
		return filename;
	}

	public void setFilename(String filename) {
		this.filename = filename;
	}

	public String getFileversion() {
		return fileversion;
	}

	public void setFileversion(String fileversion) {
		this.fileversion = fileversion;
	}

	public void setFilemodifytime(String filemodifytime) {
		this.filemodifytime = filemodifytime;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}
}
