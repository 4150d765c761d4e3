/*
 * Wraps a pooled JDBC connection so that its time in use can be tracked. The constructor records
 * the creation time and registers the wrapper with the shared ConnectionWatchDog, and close
 * removes it before the delegate closes. The JDBC 4.1 methods pass straight to the wrapped
 * connection.
 */
package com.selvalio.paas.appfw.db;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.concurrent.Executor;

import org.apache.commons.dbcp.DelegatingConnection;

/**
 * 调试模式下包装数据源连接：打开时登记到ConnectionWatchDog，关闭时注销并记录使用时长
 */
public class WrapedConnection extends DelegatingConnection {

	private final long startTime = System.currentTimeMillis();

	public WrapedConnection(Connection con) {
		super(con);
		// Registration happens in the constructor, so every wrapper stays tracked from creation
		// until its first close.
		ConnectionWatchDog.getInstance().addConnection(this);
	}

	public long getStartTime() {
		return startTime;
	}

	/**
	 * Milliseconds since this connection was handed out.
	 */
	public int getUsedTime() {
		// The cast to int holds up to 2147483647 ms, about 24.8 days.
		return (int) (System.currentTimeMillis() - startTime);
	}

	public String getConInf() {
		return toString();
	}

	@Override
	public void close() throws SQLException {
		// _closed is the inherited flag. Checking it keeps a repeated close from removing the
		// entry twice, while super.close still runs each time.
		if (!_closed) {
			ConnectionWatchDog.getInstance().removeConnection(this);
		}
		super.close();
	}

	// identity, as a key of ConnectionWatchDog's map
	@Override
	public boolean equals(Object obj) {
		return this == obj;
	}

	@Override
	public int hashCode() {
		return System.identityHashCode(this);
	}

	// JDBC 4.1 methods, which DelegatingConnection (JDBC 4) lacks
	public void setSchema(String schema) throws SQLException {
		_conn.setSchema(schema);
	}

	public String getSchema() throws SQLException {
		return _conn.getSchema();
	}

	public void abort(Executor executor) throws SQLException {
		_conn.abort(executor);
	}

	public void setNetworkTimeout(Executor executor, int milliseconds) throws SQLException {
		_conn.setNetworkTimeout(executor, milliseconds);
	}

	public int getNetworkTimeout() throws SQLException {
		return _conn.getNetworkTimeout();
	}
}
