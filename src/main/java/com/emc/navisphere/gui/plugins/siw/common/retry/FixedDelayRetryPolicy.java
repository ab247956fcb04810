/*
 * Limits retries to a maximum count and makes each retry wait a fixed number of seconds, taken
 * from the constructor or from the defaultRetry node in coluConfig. canRetry() both answers and
 * consumes one retry, and the counter never resets, so one instance covers one run of attempts.
 */
package com.emc.navisphere.gui.plugins.siw.common.retry;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;
import com.emc.navisphere.gui.plugins.siw.common.ColuConfigManager;

/**
 * 控制重试时间的policy
 * 
 * 1. 定义最大重试次数 maxRetryCount
 * 2. 定义每次两次重试中间的时长单位：秒
 */
public class FixedDelayRetryPolicy implements IRetryPolicy {

	// 常量定义，用于在coluConfig中配置重试参数，例如：
	// <defaultRetry retryCount="3" waitIntervalInSec="10"/>，
	// 可以配置一个默认的最大重试次数及两次重试中间的时长。
	private static final String RETRY_NODE_NAME = "defaultRetry";
	private static final String RETRY_COUNT_ATT_NAME = "retryCount";
	private static final String RETRY_WAIT_TIME_ATT_NAME = "waitIntervalInSec";
	
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass()
			.getName());
	
	/*_maxRetryCount:最大的重试次数*/
	private int _maxRetryCount;
	/*_waitTimeInSec:两次重试中间的时间间隔*/
	private int _waitTimeInSec;
	/*_retryCount:当前已经重试了多少次*/
	private int _retryCount = 0;
	
	/**
	 * 允许手工设置最大重试次数及时间间隔
	 * 
	 * @param maxRetryCount	最大重试次数
	 * @param waitTimeInSec		时间间隔，单位：秒
	 */
	public FixedDelayRetryPolicy(int maxRetryCount, int waitTimeInSec) {
		this._maxRetryCount = maxRetryCount;
		this._waitTimeInSec = waitTimeInSec;
	}
	
	/**
	 * 从coluConfig中读取最大重试次数及时间间隔
	 */
	public FixedDelayRetryPolicy() {
		ColuConfigManager cm = ColuConfigManager.getInstance();
		
        // Each attribute is parsed separately, so a bad count keeps a valid interval; any value
        // Integer.valueOf rejects, null included, falls back to 3 retries or 10 seconds.
        try
        {
        	// 读取最大重试次数
        	this._maxRetryCount = Integer.valueOf(cm.getAttributeByName(RETRY_NODE_NAME, RETRY_COUNT_ATT_NAME));
        }
        catch(NumberFormatException nfe)
        {
        	_logger.exception("The attribute value is invalid for " + RETRY_NODE_NAME, nfe);
        	// 默认值
        	_maxRetryCount = 3;
        }
        
        try
        {
        	// 读取时间间隔
        	_waitTimeInSec = Integer.valueOf(cm.getAttributeByName(RETRY_NODE_NAME, RETRY_WAIT_TIME_ATT_NAME));
        }
        catch(NumberFormatException nfe)
        {
        	_logger.exception("The attribute value is invalid for " + RETRY_WAIT_TIME_ATT_NAME, nfe);
        	// 默认值
        	_waitTimeInSec = 10;
        }
	}
	
	/**
	 * 是否允许重试
	 */
	public boolean canRetry() {
		// 已达到最大重试次数，不再重试
		if(_retryCount >= _maxRetryCount) {
			// With a maximum of 3, the first three calls return true and later calls false; a
			// maximum of 0 or less never retries.
			return false;
		} else {
			// 记录本次重试
			_retryCount++;
			return true;
		}
	}
	
	/**
	 * 重试之前需要做一些事情：sleep若干秒
	 */
	public void preRetryAction() {
		try {
			// Multiplying by 1000L keeps the milliseconds in long arithmetic; an interrupt ends
			// the sleep and restores the flag.
			Thread.sleep(_waitTimeInSec * 1000L);
		} catch (InterruptedException e) {
			Thread.currentThread().interrupt();
		}
	}

}
