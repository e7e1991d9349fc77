package com.elnodex.chatim.sky.task;

/**
 * 异步完成后网络接口回调函数
 */
public interface AppServerNetResponsable {
	/**
	 * 接口回调函数，成功的时候异步task已经处理好返回信息，或者网络请求出现异常
	 * @param appServerResponse
	 */
	public abstract void netResponse(AppServerResponse appServerResponse);
}
