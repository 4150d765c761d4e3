package stubs;

import stubs.cm.CmStubServer;
import stubs.paas.PaasStubServer;

/**
 * Starts the stand-ins that the program needs, on 127.0.0.1, until the process is stopped.
 * Settings (system properties): paas.port (default 18090); cm.port (16001), cm.apptype (BM),
 * cm.hbinterval (15000 ms). Lines typed on the input go to the agents as CM commands.
 */
public class StubLauncher {

	public static void main(String[] args) throws Exception {
		PaasStubServer paas = new PaasStubServer(Integer.getInteger("paas.port", 18090));
		paas.start();
		System.out.println("PaaS stand-in: " + paas.baseUrl());
		System.out.println("service configuration: " + paas.serviceConfig());
		CmStubServer cm = new CmStubServer(Integer.getInteger("cm.port", 16001), paas);
		cm.appType = System.getProperty("cm.apptype", "BM");
		cm.heartCheckInterval = Long.getLong("cm.hbinterval", 15000L);
		cm.start();
		System.out.println("CM stand-in: 127.0.0.1:" + cm.getPort() + ", APPTYPE " + cm.appType + ", SECRETKEY " + cm.secretKey());
		cm.readCommands(System.in);
		Thread.currentThread().join();
	}
}
