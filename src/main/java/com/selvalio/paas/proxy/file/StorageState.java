/*
 * Holds a storage's maximum and current size as longs, with a no-argument constructor and setters
 * that getStorageState's JSON mapping fills.
 */
package com.selvalio.paas.proxy.file;

/**
 * 
 * maxSize: 	Storage的最大容量
 * curSize:		Storage的当前大小
 */
public class StorageState {
	private long maxSize;
	private long curSize;
	
	public StorageState(){
		
	}

	public long getMaxSize() {
		return maxSize;
	}

	public void setMaxSize(long maxSize) {
		this.maxSize = maxSize;
	}

	public long getCurSize() {
		return curSize;
	}

	public void setCurSize(long curSize) {
		this.curSize = curSize;
	}

	
	
}
