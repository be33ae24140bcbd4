// Stand-in for the Bmob cloud SDK (cn.bmob.v3): callback of BmobObject.save.
package cn.bmob.v3.listener;

public abstract class SaveListener {

	public abstract void onSuccess();

	public abstract void onFailure(int code, String msg);
}
