package com.selvalio.paas.proxy.file;

import java.io.InputStream;

/**
 * A downloaded file: its metadata, read from the answer's headers, and the open answer
 * stream with its content, which the caller reads and closes.
 */
public class DownloadFileInfo extends FileInfo {
	private InputStream input;

	public InputStream getInput() {
		return input;
	}

	public void setInput(InputStream input) {
		this.input = input;
	}
}
