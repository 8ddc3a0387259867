/*
 * Tests the user service on a live cache and contrasts it with sessions. Reading a live user is
 * expected to leave modTime unchanged, an expired user is expected to be deleted, and modUser is
 * expected to key on the user's sessionId.
 */
package com.minotec.memcached.service;

import static org.junit.Assert.*;

import java.util.Date;

import org.junit.Test;

import com.minotec.memcached.model.User;

public class MemUserServiceTest {

	private final MemUserService service=new MemUserService();
	private final MemCached memCached=MemCached.getInstance();
	private final String id="test.user."+System.nanoTime();
	
	private User user(String userId,Date modTime)
	{
		User user=new User();
		user.setUserId(userId);
		user.setSessionId(id);
		user.setModTime(modTime);
		return user;
	}
	@Test
	public void insertThenGetDoesNotRenewModTime()
	{
		assertTrue(service.insertUser(id, user("007", null)));
		assertEquals("007", service.getUser(id).getUserId());
		
		// Reuses the session test helpers so both services are measured against the same timeout.
		Date old=MemSessionServiceTest.minutesAgo(MemSessionServiceTest.timeOut()-1);
		memCached.replace(id, user("007", old));
		assertEquals(old, service.getUser(id).getModTime());
		// Unlike sessions, neither the returned user nor the cached copy gets a newer modTime.
		assertEquals(old, ((User)memCached.get(id)).getModTime());
	}
	@Test
	public void expiredUserIsDeleted()
	{
		// A user one minute past the timeout, added directly so its age is kept.
		assertTrue(memCached.add(id, user("007", MemSessionServiceTest.minutesAgo(MemSessionServiceTest.timeOut()+1))));
		assertNull(service.getUser(id));
		assertNull(memCached.get(id));
	}
	@Test
	public void modUserStoresUnderItsOwnSessionId()
	{
		service.insertUser(id, user("007", null));
		// user() sets sessionId to this test's key, which is where modUser is expected to write.
		service.modUser(user("008", null));
		assertEquals("008", service.getUser(id).getUserId());
	}
}
