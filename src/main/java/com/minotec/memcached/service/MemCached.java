/*
 * Wraps one memcached client behind a singleton whose socket pool is configured and started in the
 * private constructor. Every cache operation delegates straight to that client.
 */
package com.minotec.memcached.service;

import com.minotec.memcached.util.MemPropertise;
import com.whalin.MemCached.MemCachedClient;
import com.whalin.MemCached.SockIOPool;

import java.util.Date;

/**
 * The one memcached client of the services. Its pool is set up once, from the "server" setting
 * (host:port) in memCached.properties.
 */
public class MemCached {

	/**
	 * Created eagerly when the class loads, so the pool is set up exactly once, before any caller
	 * can reach the client.
	 */
	private static final MemCached instance=new MemCached();
	
	private final MemCachedClient client;
	
	private MemCached()
	{
		SockIOPool pool=SockIOPool.getInstance();
		// Only one server is configured; a missing "server" key makes this array hold a single
		// null entry.
		pool.setServers(new String[]{MemPropertise.getDataFromPropertiseFile("memCached", "server")});
		// The pool must be initialized before the client is built and used.
		pool.initialize();
		client=new MemCachedClient();
	}
	public static MemCached getInstance()
	{
		return instance;
	}
	public Object get(String key)
	{
		return client.get(key);
	}
	public boolean add(String key,Object value)
	{
		// Stores only when the key is absent, which is the usual memcached add rule.
		return client.add(key, value);
	}
	public boolean add(String key,Object value,Date expiry)
	{
		return client.add(key, value, expiry);
	}
	public boolean replace(String key,Object value)
	{
		// Stores only when the key already exists.
		return client.replace(key, value);
	}
	public boolean replace(String key,Object value,Date expiry)
	{
		return client.replace(key, value, expiry);
	}
	public boolean delete(String key)
	{
		return client.delete(key);
	}
}
