/*
 * Bmob save callback. Both outcomes clear model.saving, and a failure also shows a toast with the
 * error text and code.
 */
package com.ixtenia.voaenglish.listen;

import cn.bmob.v3.listener.SaveListener;

class SaveResultListener extends SaveListener {

    final ModelFollowRead model;

    SaveResultListener(ModelFollowRead model) {
        this.model = model;
    }

    @Override
    public void onFailure(int arg0, String arg1) {
        model.saving = false;
        model.showToast("保存失败-->" + arg1 + "--" + arg0);
    }

    @Override
    public void onSuccess() {
        model.saving = false;
    }

}
