/*
 * Holds CommServer objects in one shared map keyed by string; CommServer removes entries by serial
 * port name.
 */
package com.peldavia.phonepad.data.comm.server;

import java.util.HashMap;

public class CommServerArray 
{
	/**
	 * Creates the shared instance lazily, without locking.
	 */
	public static CommServerArray getCommServerArray()
	{
		if(comm==null)
		{
			comm = new CommServerArray();
			return comm;
		}
		return comm;
	}
	public CommServerArray()
	{
		servers = new HashMap();	
	}
	public void put(CommServer s,String key)
	{
	     servers.put(key,s);
	}
	public CommServer getServer(String key)
	{
		return (CommServer)servers.get(key);	
	}
	public void removeServer(String key)
	{
	     servers.remove(key);
	}
    private static CommServerArray comm = null;
    public HashMap servers = null;	
    public HashMap mapBean = new HashMap();
	int i = 0;
}
