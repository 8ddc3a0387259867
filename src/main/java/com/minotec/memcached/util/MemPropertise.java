/*
 * Reads one string from a ResourceBundle properties file, and returns null instead of throwing
 * when an argument is blank or the lookup fails.
 */
package com.minotec.memcached.util;

import java.util.ResourceBundle;

import org.apache.log4j.Logger;

public class MemPropertise {

	 private static final Logger logger = Logger.getLogger(MemPropertise.class);
	     
		/**
		 * 得到配置文件中的数据
		 * @param fileName 文件名称
		 * @param key key名称
		 */
		public static String getDataFromPropertiseFile(String fileName, String key) 
		{
			// Blank arguments are rejected before any lookup and are logged only at debug level.
			if(fileName == null || "".equals(fileName))
			{
				logger.debug("getDataFromPropertiseFile fileName is null");
				return null;
			}
			if(key == null || "".equals(key))
			{
				logger.debug("getDataFromPropertiseFile key is null");
				return null;
			}
			
			ResourceBundle resource = null;
			try 
			{
				// getBundle resolves the base name on the classpath, for example memCached to
				// memCached.properties. When the file is absent it throws MissingResourceException
				// instead of returning null, and that exception, like a missing key from
				// getString, ends in the catch below.
				resource = ResourceBundle.getBundle(fileName);
				if (null == resource)
				{
					logger.debug(fileName + "配置文件不存在");
					return null;
				}
				else
					return resource.getString(key);
			} 
			catch (Exception e) 
			{
				logger.error(fileName + "配置文件不存在", e);
				return null;
			}

		}
}
