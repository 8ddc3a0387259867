/*
 * Checks the properties lookup: a positive "timeOut" is read from the memCached bundle, and a bad
 * bundle name or key gives null.
 */
package com.minotec.memcached.util;

import static org.junit.Assert.*;

import org.junit.Test;

public class MemPropertiseTest {

	@Test
	public void readsTimeOut()
	{
		assertTrue(Integer.parseInt(MemPropertise.getDataFromPropertiseFile("memCached", "timeOut"))>0);
	}
	@Test
	public void nullForBadFileNameOrKey()
	{
		assertNull(MemPropertise.getDataFromPropertiseFile(null, "timeOut"));
		assertNull(MemPropertise.getDataFromPropertiseFile("memCached", ""));
		// A missing bundle is expected to give null rather than an exception.
		assertNull(MemPropertise.getDataFromPropertiseFile("noSuchBundle", "timeOut"));
		assertNull(MemPropertise.getDataFromPropertiseFile("memCached", "noSuchKey"));
	}
}
