/*
 * Subscribes to the current listening item: on the first click it builds a record from the model's
 * fields, then it stores the record under the "listen_collect" group and shows a colored toast.
 */
package com.ixtenia.voaenglish.listen;

import android.view.View;

import com.ixtenia.voaenglish.entity.DBOperate;
import com.ixtenia.voaenglish.entity.RecordBean;
import com.ixtenia.voaenglish.util.AppUtils;

import org.json.JSONObject;

class CollectClickListener3 implements
		android.view.View.OnClickListener {

	final ActivityModel model;

	CollectClickListener3(ActivityModel model) {
		this.model = model;
	}

	@Override
	public void onClick(View view) {
		try {
			// The record is built once and kept on the model, so later clicks reuse it.
			if (model.recordBean == null) {
				model.recordBean = new RecordBean();
				model.recordBean.setPid(model.pids);
				model.recordBean
						.setTitleZh(model.title);
				model.recordBean.setType(4);
				model.recordBean
						.setCoverPic(model.pic);
				model.recordBean
						.setBookId(".listen.ActivityModel");
				// If building the JSON params fails, the record is still saved, just without
				// params.
				try {
					JSONObject params = new JSONObject();
					params.put("pid", model.pids);
					params.put("title",
							model.title);
					params.put("unit",
							model.units);
					params.put("pic", model.pic);
					params.put("partId",
							model.partId);
					model.recordBean
							.setParam(params
									.toString());
				} catch (Exception e) {
				}
			}
			// This runs on every click, so a reused record whose pid is blank gets model.pids
			// again.
			if (!AppUtils.isNotBlank(model.recordBean
					.getPid()))
				model.recordBean
						.setPid(model.pids);
			new DBOperate().insertGroupData(
					"listen_collect",
					model.recordBean);
			// Any exception above skips the toast and is swallowed.
			model.showColoredToast(
					0x7f0202ec, "成功订阅");
		} catch (Exception e) {
		}
	}
}
