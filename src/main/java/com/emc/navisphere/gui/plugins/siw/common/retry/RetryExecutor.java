package com.emc.navisphere.gui.plugins.siw.common.retry;

import com.emc.core.logging.FxCoreLogManager;
import com.emc.core.logging.IFxCoreLogger;

/**
 * 带重试功能的命令执行器
 * 
 * 本类用于封装一个IRetryable能支持重试功能
 * 关于IRetryable请参考本包中的IRetryable接口说明
 * 
 * 是否允许继续重试以及重试前的操作由IRetryPolicy控制，默认使用FixedDelayRetryPolicy。
 * 
 */
public class RetryExecutor<V> {

	/*用于控制重试的策略*/
	private IRetryPolicy _retryPolicy = null;
	/*IRetryable的引用*/
	private IRetryable<V> _command = null;
	/*logger*/
	private IFxCoreLogger _logger = FxCoreLogManager.getCoreLogger(getClass().getName());
	
	/**
	 * must specify a command to be retried
	 * 
	 * @param retryable	待执行，需要重试的命令
	 */
	public RetryExecutor(IRetryable<V> retryable) {
		// The default policy reads its limits from the configuration when it is constructed.
		this(retryable, new FixedDelayRetryPolicy());
	}
	
	/**
	 * 自定义重试命令，和自定义重试策略
	 * 
	 * @param retryable	待执行，需要重试的命令
	 * @param policy		重试策略
	 */
	public RetryExecutor(IRetryable<V> retryable, IRetryPolicy policy) {
		_command = retryable;
		_retryPolicy = policy;
	}
	
	/**
	 * 设置重试策略
	 * 
	 * @param policy	重试策略
	 */
	public void setRetryPolicy(IRetryPolicy policy) {
		_retryPolicy = policy;
	}
	
	/**
	 * 执行重试命令
	 * 
	 * @return V
	 * @throws Exception
	 */
	public V execute() throws Exception {
		// Holds the most recent exception thrown by call. It is rethrown once the policy refuses
		// further retries.
		Exception finalException = null;
		
		while(true) {
			// requireRetry is consulted only after call returns normally. If call throws, the
			// attempt counts as unsatisfied.
			try{
				// 执行命令
				V result = _command.call();
				// 如果调用对应这个结果不需要再重试了
				if(_command.requireRetry()==false) {
					// 从本方法中返回
					_logger.info("The retryable gets the expected result and decides not to retry any more, class name = " + _command.getClass().getName());
					return result;
				}
			}catch(Exception e) {
				finalException = e;
			}
			
			// 判断是否允许重试
			// An interrupted thread is not retried, so the interrupt ends the loop.
			if(!Thread.currentThread().isInterrupted() && _retryPolicy.canRetry()) {
				// 声明一下
				_logger.warning("Run the retryable again,  class name = " + _command.getClass().getName());
				// 如果允许重试，则执行重试前的操作
				_retryPolicy.preRetryAction();
				// 重试，开始下次循环
				continue;
			}
			
			// 如果不允许重试，则抛出异常
			if(finalException!=null) {
				_logger.error("Exception thrown from the retryable, class name = " + _command.getClass().getName());
				// Exceptions from canRetry or preRetryAction are not caught and leave the loop
				// directly.
				throw finalException;
			} else {
				// 没有异常也没有满意的结果，重试也没有帮助
				String errMsg = "No results was gotten from the command and retry doesn't help.";
				_logger.error(errMsg);
				// This is reached when every attempt returned normally but requireRetry kept
				// asking for another try.
				throw new Exception(errMsg);
			}
		}
	}
	
	
}
