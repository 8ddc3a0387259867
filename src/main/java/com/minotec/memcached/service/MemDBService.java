/*
 * Stores and reads string-keyed maps in the MemCached singleton, stamping each map it writes with
 * a modTime Date. insertMemData first probes the key with get, then calls add for a new key or
 * replace for an existing one, passing an expiry date built by MemcachedUtil from the current
 * time. modMemData calls replace without that date. main runs an insert, modify and read cycle on
 * the key memdbkey.
 */
package com.minotec.memcached.service;

import com.minotec.memcached.model.User;
import com.minotec.memcached.util.MemcachedUtil;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class MemDBService {

	public boolean insertMemData(String dataId,Map<String,Object>map)
	{
		if(map==null)return false;
		// The stamp goes into the caller's own map, so the caller sees modTime after the call as
		// well.
		map.put("modTime", new Date());
		MemCached memCached=MemCached.getInstance();
		
		Map<String,Object>memMap=(Map<String,Object>)memCached.get(dataId);
		
		// A null from get counts as an absent key, which selects add; any stored value selects
		// replace.
		if(memMap==null)
		{
			return memCached.add(dataId, map,MemcachedUtil.getAnyDayByNo(new Date(), 2));
		}else
		{
			
			return memCached.replace(dataId, map, MemcachedUtil.getAnyDayByNo(new Date(), 2));
		}
	}
	public Map<String,Object>getMemData(String dataId)
	{
		MemCached memCached=MemCached.getInstance();
		
		Map<String,Object>memMap=(Map<String,Object>)memCached.get(dataId);
		
		if(memMap==null)
		{
			return null;
		}
		return memMap;
	}
	public boolean modMemData(String dataId,Map<String,Object>map)
	{
		MemCached memCached=MemCached.getInstance();
		// The result of replace below is not consulted, so true only means the key and map passed
		// these checks.
		if(dataId==null||"".equals(dataId))return false;
		if(map==null)return false;
		map.put("modTime", new Date());
		memCached.replace(dataId, map);
		return true;
	}
	
	public static void main(String[] args) {
		MemDBService mds=new MemDBService();
		Map<String,Object>map=new HashMap<String,Object>();
		map.put("sessionId", "234567898765");
		User user=new User();
		user.setUserId("007");
		user.setAccountId("1234567");
		map.put("user", user);
		mds.insertMemData("memdbkey", map);
		boolean flag=mds.modMemData("memdbkey", map);
		System.out.println(flag);
		map=mds.getMemData("memdbkey");
		System.out.println(map.get("sessionId"));
	}

}
