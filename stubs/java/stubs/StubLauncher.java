package stubs;

import stubs.paas.FileStub;
import stubs.paas.LogStub;
import stubs.paas.NotificationStub;
import stubs.paas.PaasStubServer;

/**
 * Starts the stand-ins that the program needs, on 127.0.0.1, until the process is stopped.
 * Settings (system properties): paas.port (default 18090).
 */
public class StubLauncher {

	public static void main(String[] args) throws Exception {
		PaasStubServer paas = new PaasStubServer(Integer.getInteger("paas.port", 18090));
		LogStub.install(paas);
		NotificationStub.install(paas);
		FileStub.install(paas);
		paas.start();
		System.out.println("PaaS stand-in: " + paas.baseUrl());
		System.out.println("service configuration: " + paas.serviceConfig());
		Thread.currentThread().join();
	}
}
