package com.emc.navisphere.gui.plugins.siw.common.retry;

/**
 * RetryExecutor的命令接口
 * 
 */
public interface IRetryable<V> {

	/**
	 * 调用此方法执行一个命令，并回返命令执行的结果
	 * 如果此方法抛出异常，RetryExecutor会记录该异常并按重试策略继续重试；不再允许重试时抛出最后的异常
	 * 
	 * @return V	范型类型，用于存储命令执行的结果
	 * @throws Exception 执行过程中产生的异常
	 */
	V call() throws Exception;

	/**
	 * 调用方法判定是否需要重试
	 * 返回中，如果为true，则表示 调用此方法的命令执行结果不满意，需要重试
	 * 如果返回false则表示命令执行结果已经满意，终止重试
	 * 
	 * @return boolean  true=需要重试; false=不需要重试
	 */
	boolean requireRetry();
	
}
