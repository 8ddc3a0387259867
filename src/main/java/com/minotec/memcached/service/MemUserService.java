/*
 * Caches User objects in the MemCached singleton under a session id. Each User's modTime drives
 * the same minute-based timeout used for session maps. insertUser keys the entry by its argument,
 * while modUser keys it by user.getSessionId(), so the two must agree for a later modUser to reach
 * the stored entry.
 */
package com.minotec.memcached.service;

import com.minotec.memcached.model.User;
import com.minotec.memcached.util.MemPropertise;

import java.util.Calendar;
import java.util.Date;

public class MemUserService {
	public boolean insertUser(String sessionId,User user)
	{
		if(user==null)return false;
		user.setModTime(new Date());
		MemCached memCached=MemCached.getInstance();
		
		User cacheUser=(User)memCached.get(sessionId);
		
		if(cacheUser==null)
		{
			return memCached.add(sessionId, user);
		}else
		{
			return memCached.replace(sessionId, user);
		}
	}
	public User getUser(String sessionId)
	{
		MemCached memCached=MemCached.getInstance();
		
		User cacheUser=(User)memCached.get(sessionId);
		
		if(cacheUser==null)return null;
		
		Date modTime=cacheUser.getModTime();
		Calendar mc=Calendar.getInstance();
		mc.setTime(modTime);
		// Unlike getSession, a successful read here does not restamp modTime. A user therefore
		// expires timeOut minutes after its last insertUser or modUser, however often it is read.
		mc.add(Calendar.MINUTE,Integer.parseInt(MemPropertise.getDataFromPropertiseFile("memCached", "timeOut")));
		Calendar now=Calendar.getInstance();
		
		if(now.compareTo(mc)>0)
		{
			memCached.delete(sessionId);
			
			return null;
		}
		return cacheUser;
	}
	public User modUser(User user)
	{
		MemCached memCached=MemCached.getInstance();
		
		if(user==null)return null;
		user.setModTime(new Date());
		
		memCached.replace(user.getSessionId(), user);
		
		return user;
	}
	/**
	 * The demo only inserts; nothing reads the user back.
	 */
	public static void main(String[] args) {
		MemUserService mus=new MemUserService();
		User user=new User();
		user.setUserId("007");
		user.setAccountId("1234567");
		user.setSessionId("234567898765");
		mus.insertUser(user.getSessionId(), user);
	}
}
