// Stand-in for the Bmob cloud SDK (cn.bmob.v3): callback of AsyncCustomEndpoints.callEndpoint.
package cn.bmob.v3.listener;

public interface CloudCodeListener {

	void onSuccess(Object result);

	void onFailure(int code, String msg);
}
