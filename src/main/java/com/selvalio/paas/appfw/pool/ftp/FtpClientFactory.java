package com.selvalio.paas.appfw.pool.ftp;

import java.io.IOException;

import org.apache.commons.net.ftp.FTPClient;
import org.apache.commons.pool.BasePoolableObjectFactory;

public class FtpClientFactory extends BasePoolableObjectFactory {
	FtpResourceConfigBean resource = null;

	public FtpClientFactory(FtpResourceConfigBean resource) {
		this.resource = resource;
	}

	public Object makeObject() throws Exception {
		FTPClient ftpClient = new FTPClient();
		ftpClient.enterLocalPassiveMode();

		// Every pooled client is connected, logged in, switched to binary type and placed in the
		// user home before first use. A refused login or a failure after connect disconnects the
		// client and throws, so no client is made.
		ftpClient.connect(resource.getServer(), resource.getPort());
		try {
			if (!ftpClient.login(resource.getUsername(), resource.getPassword()))
				throw new IOException("FTP login failed: " + ftpClient.getReplyString());
			ftpClient.setFileType(org.apache.commons.net.ftp.FTP.BINARY_FILE_TYPE);
			ftpClient.changeWorkingDirectory(resource.getUserHome());
		} catch (IOException e) {
			ftpClient.disconnect();
			throw e;
		}
		// connect resets the data connection mode to active, so passive mode is set again after
		// it.
		ftpClient.enterLocalPassiveMode();
		return ftpClient;
	}

	public void destroyObject(Object ftpClient) {
		if (ftpClient == null || !(ftpClient instanceof FTPClient))
			return;
		// Logout and disconnect errors are only printed; the client is dropped either way, and a
		// failed logout (a dropped connection) still disconnects.
		try {
			try {
				((FTPClient) ftpClient).logout();
			} finally {
				((FTPClient) ftpClient).disconnect();
			}
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Called on every borrow. It also moves the client to "/", so a borrowed client starts at the
	 * root, not the user home.
	 */
	public boolean validateObject(Object ftpClient) {
		boolean isValidated = false;
		if (ftpClient == null || !(ftpClient instanceof FTPClient))
			return isValidated;
		try {
			((FTPClient) ftpClient).changeWorkingDirectory("/");
			isValidated = true;
		} catch (Exception e) {
			e.printStackTrace();
			isValidated = false;
		}
		return isValidated;
	}

}
