/*
 * Keeps session maps in the MemCached singleton with a sliding timeout. insertSession stamps
 * modTime and picks add or replace by probing get. getSession treats an entry as expired once
 * timeOut minutes from the memCached properties have passed since its modTime, and deletes it;
 * otherwise it restamps the entry and writes it back. modSession restamps and writes back
 * directly. Write-backs use the map's own sessionId entry as the key, so each stored map must
 * carry one that matches its cache key.
 */
package com.minotec.memcached.service;

import com.minotec.memcached.model.User;
import com.minotec.memcached.util.MemPropertise;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MemSessionService {

	public boolean insertSession(String sessionId,Map<String,Object>map)
	{
		if(map==null)return false;
		map.put("modTime", new Date());
		MemCached memCached=MemCached.getInstance();
		
		Map<String,Object>memMap=(Map<String,Object>)memCached.get(sessionId);
		
		if(memMap==null)
		{
			return memCached.add(sessionId, map);
		}else
		{
			return memCached.replace(sessionId, map);
		}
	}
	public Map<String,Object> getSession(String sessionId)
	{
		MemCached memCached=MemCached.getInstance();
		
		Map<String,Object> memMap=(Map<String,Object>)memCached.get(sessionId);
		
		if(memMap==null)
		{
			return null;
		}
		
		Date modTime=(Date)memMap.get("modTime");
		Calendar mc=Calendar.getInstance();
		mc.setTime(modTime);
		// If timeOut cannot be read, the lookup returns null and parseInt throws
		// NumberFormatException.
		mc.add(Calendar.MINUTE,Integer.parseInt(MemPropertise.getDataFromPropertiseFile("memCached", "timeOut")));
		Calendar now=Calendar.getInstance();
		
		// Example: a modTime of 10:00 and a timeOut of 30 give a limit of 10:30. A read at 10:31
		// compares greater, so the entry is deleted and null is returned. A read at exactly 10:30
		// keeps the entry.
		if(now.compareTo(mc)>0)
		{
			memCached.delete(sessionId);
			
			return null;
		}
		
		// Restamping on each successful read extends the session by another timeOut minutes.
		memMap.put("modTime", new Date());
		
		memCached.replace(memMap.get("sessionId").toString(), memMap);
		
		return memMap;
	}
	public Map<String,Object> modSession(Map<String,Object> map)
	{
		MemCached memCached=MemCached.getInstance();
		
		if(map==null)return null;
		
		map.put("modTime", new Date());
		
		// A map without a sessionId entry makes toString throw NullPointerException.
		memCached.replace(map.get("sessionId").toString(), map);
		
		return map;
		
	}
	
	public static void main(String[] args) {
		MemSessionService mss=new MemSessionService();
		Map<String,Object>map=new HashMap<String,Object>();
		map.put("sessionId", "234567898765");
		User user=new User();
		user.setUserId("007");
		user.setAccountId("1234567");
		map.put("user", user);
		mss.insertSession(map.get("sessionId").toString(), map);
		
		map=mss.getSession(map.get("sessionId").toString());
		System.out.println(((Date)map.get("modTime")).toLocaleString());
		System.out.println(((User)map.get("user")).getUserId());
	}

}
