/*
 * Serializable holder of one memcached node's counters, filled by CacheService from the service's
 * runningStats and historyStats JSON. Every field is a long that starts at 0 and has a plain
 * getter and setter, with no checks or derived values.
 */
package com.selvalio.paas.proxy.cache;

import java.io.Serializable;

public class CacheStat implements Serializable {
	/**
	 * Explicit id, so serialized instances stay readable after fields are added.
	 */
	private static final long serialVersionUID = -331905264109296936L;
	/**
	 * Filled from the "currItems" key; every field except maxbytes comes from the key of its own
	 * name.
	 */
	private long currItems;
	private long totalItems;
	private long bytes;
	private long currConnections;
	private long totalConnections;
	private long connectionStructures;
	private long cmdGet;
	private long cmdSet;
	private long getHits;
	private long getMisses;
	private long bytesRead;
	private long bytesWritten;
	/**
	 * CacheService's stat parsing never sets this, so it stays 0 unless a caller fills it;
	 * getNodeList reports maxbytes only inside its strings.
	 */
	private long maxbytes;
	/**
	 * Copied from the service's "time" key, 0 when that value is null; its unit is not defined
	 * here.
	 */
	private long time;
	public long getCurrItems() {
		return currItems;
	}
	
	public long getTime() {
		return time;
	}
	public void setTime(long time) {
		this.time = time;
	}
	public void setCurrItems(long currItems) {
		this.currItems = currItems;
	}

	public long getTotalItems() {
		return totalItems;
	}

	public void setTotalItems(long totalItems) {
		this.totalItems = totalItems;
	}

	public long getBytes() {
		return bytes;
	}

	public void setBytes(long bytes) {
		this.bytes = bytes;
	}

	public long getCurrConnections() {
		return currConnections;
	}

	public void setCurrConnections(long currConnections) {
		this.currConnections = currConnections;
	}

	public long getTotalConnections() {
		return totalConnections;
	}

	public void setTotalConnections(long totalConnections) {
		this.totalConnections = totalConnections;
	}

	public long getConnectionStructures() {
		return connectionStructures;
	}

	public void setConnectionStructures(long connectionStructures) {
		this.connectionStructures = connectionStructures;
	}

	public long getCmdGet() {
		return cmdGet;
	}

	public void setCmdGet(long cmdGet) {
		this.cmdGet = cmdGet;
	}

	public long getCmdSet() {
		return cmdSet;
	}

	public void setCmdSet(long cmdSet) {
		this.cmdSet = cmdSet;
	}

	public long getGetHits() {
		return getHits;
	}

	public void setGetHits(long getHits) {
		this.getHits = getHits;
	}

	public long getGetMisses() {
		return getMisses;
	}

	public void setGetMisses(long getMisses) {
		this.getMisses = getMisses;
	}

	public long getBytesRead() {
		return bytesRead;
	}

	public void setBytesRead(long bytesRead) {
		this.bytesRead = bytesRead;
	}

	public long getBytesWritten() {
		return bytesWritten;
	}

	public void setBytesWritten(long bytesWritten) {
		this.bytesWritten = bytesWritten;
	}

	public long getMaxbytes() {
		return maxbytes;
	}

	public void setMaxbytes(long maxbytes) {
		this.maxbytes = maxbytes;
	}
}
