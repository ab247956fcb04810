/*
 * Decides whether another attempt may run and what happens before it.
 */
package com.emc.navisphere.gui.plugins.siw.common.retry;

public interface IRetryPolicy {
	
	/**
	 * 判断是否可以重试
	 * 
	 * @return 如果回返true，则表示还可以重试；如果回返false，则表示重试次数已经超过规定的次数
	 */
	public boolean canRetry();
	
	/**
	 * 重试之前，需要做一些事情，例如配置一个重试policy要求每次重试前至少等待5分钟
	 */
	public void preRetryAction();
	
}
