package com.selvalio.paas.proxy.file;

import java.util.Date;

/**
 * A stored file's metadata as FileService.getFileInfo receives it: what was uploaded with it, its
 * storage and its creation time. JSONMapper fills it.
 */
public class FileInfo extends UploadFileInfo {
	private String storageName;
	private Date createTime;

	public String getStorageName() {
		return storageName;
	}

	public void setStorageName(String storageName) {
		this.storageName = storageName;
	}

	public Date getCreateTime() {
		return createTime;
	}

	public void setCreateTime(Date createTime) {
		this.createTime = createTime;
	}
}
