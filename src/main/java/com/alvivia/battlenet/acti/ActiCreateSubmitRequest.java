/*
 * Builds the form body for creating or editing an activity from ActiCreateAct.acti, read when the
 * request asks for params. Optional fields are left out when unset, and missing court or circle
 * ids fall back to ids saved in prefs by earlier submits.
 */
package com.alvivia.battlenet.acti;

import android.text.TextUtils;

import com.android.volley.Response;
import com.alvivia.battlenet.BNApplication;
import com.alvivia.battlenet.base.UrlHelper;
import com.alvivia.battlenet.utils.ApiRequest;
import com.alvivia.battlenet.utils.DateUtils;

import java.util.HashMap;
import java.util.Map;

class ActiCreateSubmitRequest extends ApiRequest<HashMap<String, String>> {
		final ActiCreateAct activity;
		
		ActiCreateSubmitRequest(ActiCreateAct acti, int method, String url,
				Response.Listener<HashMap<String, String>> listener) {
			super(method, url, listener);
			this.activity = acti;
		}

		@Override
		protected Map<String, String> getParams() {
			Map<String, String> params = new HashMap<String, String>();
			// activity_id is sent only in edit mode; without it the body describes a new activity.
			if (activity.editMode) {
				params.put("activity_id", activity.acti.getActivity_id());
			}
			params.put("name", activity.acti.getName());
			// start_time is in seconds, so it is scaled to millis first, e.g. 1500000000 becomes
			// 1500000000000 before formatting as yyyy-MM-dd HH:mm:ss.
			params.put("start_time", 
					DateUtils.format(activity.acti.getStart_time() * 1000, "yyyy-MM-dd HH:mm:ss"));
			// Only a null court id falls back to the last saved court id; an empty but non-null id
			// is sent as it is.
			if (activity.acti.getCourt_info().getId() != null) {
				params.put("location_id", activity.acti.getCourt_info().getId());				
			} else {
				params.put("location_id", BNApplication.prefs.lastCourtId().get());
			}
			if (!TextUtils.isEmpty(activity.acti.getIntroduction())) {
				params.put("introduction", activity.acti.getIntroduction());				
			}
			params.put("private", String.valueOf(activity.acti.getPrivateValue()));				
			// A circle name with no id reuses the last saved circle id if one exists; otherwise
			// circle_id is left out.
			if (!TextUtils.isEmpty(activity.acti.getCircle_id())) {
				params.put("circle_id", activity.acti.getCircle_id());				
			} else if(!TextUtils.isEmpty(activity.acti.getCircle_name()) &&
					!TextUtils.isEmpty(BNApplication.prefs.lastCircleId().get())) {
				params.put("circle_id", BNApplication.prefs.lastCircleId().get());				
			}
			
			// min_level starts at -1, so it is sent only once a level of 0 or higher has been
			// chosen.
			if (activity.acti.getMin_level() >= 0) {
				params.put("min_level", String.valueOf(activity.acti.getMin_level()));
			}
			
			// Cost fields travel together and only when total_cost is above zero; the default -1
			// and a value of 0 both leave them out.
			if (activity.acti.getTotal_cost() > 0) {
				params.put("total_cost", String.valueOf(activity.acti.getTotal_cost()));
				params.put("cost_detail", String.valueOf(activity.acti.getCost_detail_str()));
			}
			return UrlHelper.addUserParams(params);
		}
	}
