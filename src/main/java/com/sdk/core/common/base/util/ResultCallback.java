package com.sdk.core.common.base.util;

/**
 * 结果回调函数
 */
public interface ResultCallback<T> {
	/**
	 * 得到结果
	 *
	 * @param result
	 *            : 操作的结果
	 */
	void onResult(T result);
}
