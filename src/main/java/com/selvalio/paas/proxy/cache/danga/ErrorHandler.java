package com.selvalio.paas.proxy.cache.danga;

import com.whalin.MemCached.MemCachedClient;

/**
 * Implementing this interface allows you to specify a custom handler for some of
 * the possible failures experienced while talking to memcache.
 */
public interface ErrorHandler {

	/**
	 * Handle any exceptions thrown by the cache server.
	 *
	 * @param origin MemCachedClient calling the handler
	 * @param error Throwable that was captured
     */
	public void handleErrorOnInit( MemCachedClient origin, Throwable error );

	/**
	 * Handle any exceptions thrown by the cache server.
	 *
	 * @param origin MemCachedClient calling the handler
	 * @param error Throwable that was captured
	 * @param cacheKey Key that was being fetched when exception was thrown
     */
	public void handleErrorOnGet( MemCachedClient origin, Throwable error, String cacheKey );

	/**
	 * Handle any exceptions thrown by the cache server.
	 *
	 * @param origin MemCachedClient calling the handler
	 * @param error Throwable that was captured
	 * @param cacheKeys Keys that were being fetched when exception was thrown
     */
	public void handleErrorOnGet( MemCachedClient origin, Throwable error, String[] cacheKeys );

	/**
	 * Handle any exceptions thrown by the cache server.
	 *
	 * @param origin MemCachedClient calling the handler
	 * @param error Throwable that was captured
	 * @param cacheKey Key that was being set when exception was thrown
     */
	public void handleErrorOnSet( MemCachedClient origin, Throwable error, String cacheKey );

	/**
	 * Handle any exceptions thrown by the cache server.
	 *
	 * @param origin MemCachedClient calling the handler
	 * @param error Throwable that was captured
	 * @param cacheKey Key that was being deleted when exception was thrown
     */
	public void handleErrorOnDelete( MemCachedClient origin, Throwable error, String cacheKey );

	/**
	 * Handle any exceptions thrown by the cache server.
	 *
	 * @param origin MemCachedClient calling the handler
	 * @param error Throwable that was captured
     */
	public void handleErrorOnFlush( MemCachedClient origin, Throwable error );

	/**
	 * Handle any exceptions thrown by the cache server.
	 *
	 * @param origin MemCachedClient calling the handler
	 * @param error Throwable that was captured
     */
	public void handleErrorOnStats( MemCachedClient origin, Throwable error );

}
