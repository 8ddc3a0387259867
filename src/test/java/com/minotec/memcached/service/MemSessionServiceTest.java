/*
 * Exercises the session service against a live cache, planting entries directly through the client
 * to control their age. Sessions younger than the configured timeout are expected to be returned
 * with a renewed modTime. Older ones are expected to be deleted, and modSession is expected to
 * store under the map's own "sessionId".
 */
package com.minotec.memcached.service;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

import com.minotec.memcached.util.MemPropertise;

public class MemSessionServiceTest {

	private final MemSessionService service=new MemSessionService();
	private final MemCached memCached=MemCached.getInstance();
	private final String id="test.session."+System.nanoTime();
	
	private Map<String,Object> session(String value)
	{
		Map<String,Object>map=new HashMap<String,Object>();
		map.put("sessionId", id);
		map.put("value", value);
		return map;
	}
	/** A date the given minutes before now. */
	static Date minutesAgo(int minutes)
	{
		// 60000L keeps the multiplication in long, so a large minute count can't overflow int.
		return new Date(System.currentTimeMillis()-minutes*60000L);
	}
	static int timeOut()
	{
		// The tests treat "timeOut" as a number of minutes.
		return Integer.parseInt(MemPropertise.getDataFromPropertiseFile("memCached", "timeOut"));
	}
	@Test
	public void insertThenGetRenewsModTime()
	{
		assertFalse(service.insertSession(id, null));
		assertTrue(service.insertSession(id, session("a")));
		// One minute inside the timeout, so the entry should still count as live.
		Date old=minutesAgo(timeOut()-1);
		Map<String,Object>stored=session("a");
		stored.put("modTime", old);
		// Goes around the service so the stored modTime stays old instead of being stamped.
		memCached.replace(id, stored);
		
		Map<String,Object>read=service.getSession(id);
		assertEquals("a", read.get("value"));
		assertTrue(((Date)read.get("modTime")).after(old));
		// Expects the renewal to be written back to the cache, not only to the returned map.
		assertTrue(((Date)((Map<String,Object>)memCached.get(id)).get("modTime")).after(old));
	}
	@Test
	public void expiredSessionIsDeleted()
	{
		Map<String,Object>stored=session("a");
		// One minute past the timeout, so the entry should count as expired.
		stored.put("modTime", minutesAgo(timeOut()+1));
		assertTrue(memCached.add(id, stored));
		
		assertNull(service.getSession(id));
		assertNull(memCached.get(id));
	}
	@Test
	public void modSessionStoresUnderItsOwnSessionId()
	{
		service.insertSession(id, session("a"));
		// modSession takes no key, so this relies on the "sessionId" set by session().
		service.modSession(session("b"));
		assertEquals("b", service.getSession(id).get("value"));
	}
}
