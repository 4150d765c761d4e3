/*
 * A mutable bean of five properties describing a file, none of them validated; FileInfo extends it
 * with storage and time fields, and DownloadFileInfo adds the content stream on top of those.
 */
package com.selvalio.paas.proxy.file;

/**
 * The metadata that FileService.upload and modify send with a file's content.
 */
public class UploadFileInfo {
	private String fileName;
	private String keywords;
	private String desc;
	private String operator;
	/**
	 * Starts at 0 and is stored as given, negative included; nothing in this class measures the
	 * content.
	 */
	private long fileSize;

	public String getFileName() {
		return fileName;
	}

	public void setFileName(String fileName) {
		this.fileName = fileName;
	}

	public String getKeywords() {
		return keywords;
	}

	public void setKeywords(String keywords) {
		this.keywords = keywords;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public String getOperator() {
		return operator;
	}

	public void setOperator(String operator) {
		this.operator = operator;
	}

	public long getFileSize() {
		return fileSize;
	}

	public void setFileSize(long fileSize) {
		this.fileSize = fileSize;
	}
}
