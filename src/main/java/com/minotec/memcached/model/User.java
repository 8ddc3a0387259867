/*
 * A serializable record of a user's ids and last-modified time, which the user tests store
 * directly as a cache value and read back from it.
 */
package com.minotec.memcached.model;

import java.io.Serializable;
import java.util.Date;

public class User implements Serializable {

	private String userId;
	private String accountId;
	private String sessionId;
	/**
	 * Last-modified time; the user tests set it past the configured timeout to expect the entry to
	 * be treated as expired.
	 */
	private Date modTime;
	
	public String getUserId()
	{
		return userId;
	}
	public void setUserId(String userId)
	{
		this.userId=userId;
	}
	public void setAccountId(String accountId)
	{
		this.accountId=accountId;
	}
	public String getSessionId()
	{
		return sessionId;
	}
	public void setSessionId(String sessionId)
	{
		this.sessionId=sessionId;
	}
	public Date getModTime()
	{
		return modTime;
	}
	public void setModTime(Date modTime)
	{
		this.modTime=modTime;
	}
}
