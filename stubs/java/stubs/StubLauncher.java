package stubs;

import java.io.File;
import java.nio.file.Files;

import org.apache.ftpserver.FtpServer;
import org.json.JSONObject;

import stubs.paas.DaasStub;
import stubs.paas.PaasStubServer;

/**
 * Starts the stand-ins that the program needs, on 127.0.0.1, until the process is stopped.
 * Settings (system properties): paas.port (default 18090); daas.orders, the DAAS stand-in's
 * data-source configurations (default stubs/daas-orders.json); ftp.port (default 2121),
 * ftp.username and ftp.password (default paas), ftp.home, the FTP user's home directory (default
 * target/ftp-home).
 */
public class StubLauncher {

	public static void main(String[] args) throws Exception {
		PaasStubServer paas = new PaasStubServer(Integer.getInteger("paas.port", 18090));
		File orders = new File(System.getProperty("daas.orders", "stubs/daas-orders.json"));
		DaasStub.install(paas, new JSONObject(orders.exists() ? Files.readString(orders.toPath()) : "{}"));
		paas.start();
		System.out.println("PaaS stand-in: " + paas.baseUrl());
		System.out.println("service configuration: " + paas.serviceConfig());
		File ftpHome = new File(System.getProperty("ftp.home", "target/ftp-home"));
		ftpHome.mkdirs();
		FtpServer ftp = FtpStub.start(Integer.getInteger("ftp.port", 2121), System.getProperty("ftp.username", "paas"),
				System.getProperty("ftp.password", "paas"), ftpHome);
		System.out.println("FTP server: 127.0.0.1:" + FtpStub.port(ftp) + ", home " + ftpHome.getAbsolutePath());
		Thread.currentThread().join();
	}
}
