package stubs;

import java.io.File;
import java.nio.file.Files;

import org.apache.activemq.broker.BrokerService;
import org.apache.activemq.broker.TransportConnector;
import org.apache.ftpserver.FtpServer;
import org.json.JSONArray;
import org.json.JSONObject;

import stubs.cm.CmStubServer;
import stubs.paas.AaaaStub;
import stubs.paas.CacheStub;
import stubs.paas.DaasStub;
import stubs.paas.FileStub;
import stubs.paas.LogStub;
import stubs.paas.NotificationStub;
import stubs.paas.PaasStubServer;
import stubs.paas.SysconfigStub;
import stubs.paas.TaskStub;

/**
 * Starts the stand-ins that the program needs, on 127.0.0.1, until the process is stopped.
 * Settings (system properties): paas.port (default 18090); broker.url (default
 * tcp://127.0.0.1:61616); memcached.servers (default 127.0.0.1:11211); daas.orders, the DAAS stand-in's
 * data-source configurations (default stubs/daas-orders.json); daas.shards, the shards that DAAS lists
 * and SYSCONFIG's shard maps point at (default stubs/data/daas-shards.json); daas.config, the DAASCONFIG
 * that the CM pushes, the data sources of the program's DynamicDataSource beans (default
 * stubs/data/daas-config.json); ftp.port (default 2121),
 * ftp.username and ftp.password (default paas), ftp.home, the FTP user's home directory (default
 * target/ftp-home); cm.port (16001), cm.apptype (BM), cm.hbinterval (15000 ms). Lines typed on the
 * input go to the agents as CM commands.
 */
public class StubLauncher {

	public static void main(String[] args) throws Exception {
		PaasStubServer paas = new PaasStubServer(Integer.getInteger("paas.port", 18090));
		File orders = new File(System.getProperty("daas.orders", "stubs/daas-orders.json"));
		DaasStub.install(paas, new JSONObject(orders.exists() ? Files.readString(orders.toPath()) : "{}"));
		String brokerUrl = startBroker(System.getProperty("broker.url", "tcp://127.0.0.1:61616"));
		CacheStub.install(paas, System.getProperty("memcached.servers", "127.0.0.1:11211"));
		TaskStub.install(paas, brokerUrl);
		JSONObject queue = new JSONObject().put("URL", brokerUrl).put("OPTYPE", "RW").put("DESTINATIONTYPE", 0);
		JSONObject topic = new JSONObject().put("URL", brokerUrl).put("OPTYPE", "RW").put("DESTINATIONTYPE", 1);
		paas.putConfig("MQ", new JSONArray().put(new JSONObject().put("PAAS.QUEUE", queue).put("PAAS.TOPIC", topic)));
		AaaaStub.install(paas);
		LogStub.install(paas);
		NotificationStub.install(paas);
		FileStub.install(paas);
		File shards = new File(System.getProperty("daas.shards", "stubs/data/daas-shards.json"));
		JSONArray shardList = new JSONArray(shards.exists() ? Files.readString(shards.toPath()) : "[]");
		DaasStub.installShards(paas, shardList);
		SysconfigStub.install(paas, shardList);
		File daasConfig = new File(System.getProperty("daas.config", "stubs/data/daas-config.json"));
		paas.putConfig("DAASCONFIG", new JSONArray(daasConfig.exists() ? Files.readString(daasConfig.toPath()) : "[]"));
		paas.start();
		System.out.println("PaaS stand-in: " + paas.baseUrl());
		System.out.println("ActiveMQ broker: " + brokerUrl);
		System.out.println("service configuration: " + paas.serviceConfig());
		File ftpHome = new File(System.getProperty("ftp.home", "target/ftp-home"));
		ftpHome.mkdirs();
		FtpServer ftp = FtpStub.start(Integer.getInteger("ftp.port", 2121), System.getProperty("ftp.username", "paas"),
				System.getProperty("ftp.password", "paas"), ftpHome);
		System.out.println("FTP server: 127.0.0.1:" + FtpStub.port(ftp) + ", home " + ftpHome.getAbsolutePath());
		CmStubServer cm = new CmStubServer(Integer.getInteger("cm.port", 16001), paas);
		cm.appType = System.getProperty("cm.apptype", "BM");
		cm.heartCheckInterval = Long.getLong("cm.hbinterval", 15000L);
		cm.start();
		System.out.println("CM stand-in: 127.0.0.1:" + cm.getPort() + ", APPTYPE " + cm.appType + ", SECRETKEY " + cm.secretKey()
				+ ", TOKEN " + cm.token());
		cm.readCommands(System.in);
		Thread.currentThread().join();
	}

	/**
	 * Starts the real ActiveMQ 5 broker in this process, without persistence, on url (port 0 takes
	 * a free one), and returns the URL it listens on.
	 */
	public static String startBroker(String url) throws Exception {
		BrokerService broker = new BrokerService();
		broker.setBrokerName("stub-broker-" + System.nanoTime());
		broker.setPersistent(false);
		broker.setUseJmx(false);
		TransportConnector connector = broker.addConnector(url);
		broker.start();
		return url.substring(0, url.lastIndexOf(':') + 1) + connector.getServer().getSocketAddress().getPort();
	}
}
