package stubs;

import stubs.paas.CacheStub;
import stubs.paas.PaasStubServer;

/**
 * Starts the stand-ins that the program needs, on 127.0.0.1, until the process is stopped.
 * Settings (system properties): paas.port (default 18090), memcached.servers (default
 * 127.0.0.1:11211).
 */
public class StubLauncher {

	public static void main(String[] args) throws Exception {
		PaasStubServer paas = new PaasStubServer(Integer.getInteger("paas.port", 18090));
		CacheStub.install(paas, System.getProperty("memcached.servers", "127.0.0.1:11211"));
		paas.start();
		System.out.println("PaaS stand-in: " + paas.baseUrl());
		System.out.println("service configuration: " + paas.serviceConfig());
		Thread.currentThread().join();
	}
}
