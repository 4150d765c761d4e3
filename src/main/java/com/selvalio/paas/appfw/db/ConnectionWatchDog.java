/*
 * Keeps a registry of open connections stamped with their registration time, and keeps the
 * maximum, minimum and total use time of the connections that have been released. Each constructor
 * starts a daemon thread that logs these figures, and the age of every connection still
 * registered, every five seconds. addConnection and removeConnection are synchronized on the
 * instance, while the monitor thread reads the counters and the map without that lock.
 */
package com.selvalio.paas.appfw.db;

import java.sql.SQLException;
import java.util.concurrent.ConcurrentHashMap;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 本类用于跟踪每个connection的关闭，以分析是否存在未关闭的连接
 */
public class ConnectionWatchDog {
	private final static Log log = LogFactory.getLog(ConnectionWatchDog.class);

	private volatile int maxConTime=0;
	private volatile int minConTime = Integer.MAX_VALUE;
	private volatile int totalConTime;
	private volatile int conCount;

	private volatile static ConnectionWatchDog instance;

	/**
	 * Double-checked lazy creation: the volatile field makes the published instance visible to
	 * other threads, so this method builds at most one instance.
	 */
	public static ConnectionWatchDog getInstance() {
		if (instance == null) {
			synchronized (ConnectionWatchDog.class) {
				if (instance == null) {
					instance = new ConnectionWatchDog();
				}
			}
		}
		return instance;
	}

	ConcurrentHashMap<WrapedConnection, Long> usedConMap = new ConcurrentHashMap<WrapedConnection, Long>();

	public ConnectionWatchDog() {
		new MonitThread().start();
	}

	public synchronized void addConnection(WrapedConnection con) {
		usedConMap.put(con, System.currentTimeMillis());
		conCount++;
	}

	/**
	 * minConTime starts at Integer.MAX_VALUE and maxConTime at 0, so the first release sets both
	 * to its own time.
	 */
	public synchronized void removeConnection(WrapedConnection con) {
		int usedTime = con.getUsedTime();
		if (usedTime > maxConTime)
			maxConTime = usedTime;
		if (usedTime < minConTime)
			minConTime = usedTime;
		totalConTime += usedTime;
		usedConMap.remove(con);
	}

	class MonitThread extends Thread {
		public MonitThread() {
			setDaemon(true);
		}

		@Override
		public void run() {
			for (;;) {
				try {
					Thread.sleep(5000);
					monitConnections();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		}

		private void monitConnections() throws SQLException {
			int avg = 0;
			// conCount is raised by addConnection, not by removal; for example, two adds and one
			// release after 300 ms give avg 300/2 = 150. The guard avoids dividing by zero before
			// any add.
			if (conCount != 0)
				avg = totalConTime / conCount;

			String info = "dump connection infos:\r\n"
					+ " connections used time(ms) -max:" + maxConTime + " min:"
					+ minConTime + " avg:" + avg + " ,total used times "
					+ conCount + " cur remains " + usedConMap.size() + "\r\n";
			
			for (WrapedConnection con : usedConMap.keySet()) {
				info += " con " + con.getConInf() + "used time(ms)> "
						+ (System.currentTimeMillis() - con.getStartTime())
						+ "\r\n";
			}
			log.info(info);
		}
	}
}
