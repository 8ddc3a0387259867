/*
 * Checks the map-based data service against a live cache. The tests expect insert to stamp a
 * modTime, a repeated insert to replace the value, mod to restamp modTime, and bad input to be
 * rejected.
 */
package com.minotec.memcached.service;

import static org.junit.Assert.*;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.junit.Test;

public class MemDBServiceTest {

	private final MemDBService service=new MemDBService();
	/**
	 * The nanosecond suffix gives each test a fresh key, so runs sharing one server don't see each
	 * other's entries.
	 */
	private final String id="test.db."+System.nanoTime();
	
	private Map<String,Object> data(String value)
	{
		Map<String,Object>map=new HashMap<String,Object>();
		map.put("value", value);
		return map;
	}
	@Test
	public void insertThenGetAndInsertAgainReplaces()
	{
		assertTrue(service.insertMemData(id, data("first")));
		Map<String,Object>read=service.getMemData(id);
		assertEquals("first", read.get("value"));
		// Expects the service to add a "modTime" Date on insert, because the map given to it has
		// none.
		assertTrue(read.get("modTime") instanceof Date);
		
		// The key already exists here, so success means insert overwrites rather than behaving
		// like a plain add.
		assertTrue(service.insertMemData(id, data("second")));
		assertEquals("second", service.getMemData(id).get("value"));
	}
	@Test
	public void modMemDataStampsModTimeAndStoresTheChange()
	{
		service.insertMemData(id, data("first"));
		Map<String,Object>map=data("changed");
		// Epoch zero is supplied so the assertion below can tell the service replaced it with the
		// current time.
		map.put("modTime", new Date(0));
		assertTrue(service.modMemData(id, map));
		Map<String,Object>read=service.getMemData(id);
		assertEquals("changed", read.get("value"));
		assertTrue(((Date)read.get("modTime")).getTime()>0);
	}
	@Test
	public void rejectsNullMapAndEmptyId()
	{
		assertFalse(service.insertMemData(id, null));
		// Expects the rejected insert to leave nothing cached under the key.
		assertNull(service.getMemData(id));
		assertFalse(service.modMemData("", data("x")));
	}
}
