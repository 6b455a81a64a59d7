/*
 * Builds a JSON object of common client parameters and turns a server rules response into a
 * VideoActivityViewBinding holding flags and QoS settings. Both methods are static and share no
 * state. buildCommonParams keeps whatever it filled in before a JSON error, while parseServerRules
 * returns null for any response it cannot fully use.
 */
package com.netease.LSMediaCapture.a;

import android.os.Build;

import com.netease.LSMediaCapture.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public final class SdkParamUtils {
	/**
	 * The network argument must be non-null: a null throws NullPointerException, which the
	 * JSONException catch does not handle.
	 */
	public static JSONObject buildCommonParams(String network, String url) {
		JSONObject json = new JSONObject();
		try {
			json.put("domainUrl", url);
			json.put("sdk_type", 0);

			String sdkVersion = "v2.0.2";
			// Both the dots and the "v" are stripped, so "v2.0.2" becomes the string "202".
			String version = sdkVersion.replace(".", "").replace("v", "");
			json.put("sdk_version", version);
			// Labels map to codes by exact match: "WIFI" gives 1, "2G", "3G" and "4G" give 2 to 4,
			// and any other label, including "wifi" in lower case, gives 0.
			if (network.contentEquals("WIFI")) {
				json.put("network", 1);
			} else if (network.contentEquals("2G")) {
				json.put("network", 2);
			} else if (network.contentEquals("3G")) {
				json.put("network", 3);
			} else if (network.contentEquals("4G")) {
				json.put("network", 4);
			} else {
				json.put("network", 0);
			}
			json.put("platform", 2);
			// sys_version is the numeric API level and device_id is the model string, not a unique
			// identifier.
			json.put("sys_version", android.os.Build.VERSION.SDK_INT);
			json.put("device_id", android.os.Build.MODEL);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return json;
	}

	/**
	 * Returns null unless the input is non-null, its "code" is 200, "ret" is an object, and
	 * "rules" is a string other than the literal "null".
	 */
	public static VideoActivityViewBinding parseServerRules(JSONObject jsonRules) {
		if (jsonRules != null) {
			if (jsonRules.optInt("code") == 200) {
				JSONObject ret = jsonRules.optJSONObject("ret");
				if (ret != null) {
					VideoActivityViewBinding serverRule = new VideoActivityViewBinding();
					try {
						serverRule.inBlackList = ret.optBoolean("inBlackList");
						// getString throws when "rules" is absent; the catch below logs the error
						// and the method returns null.
						String sRules = ret.getString("rules");
						if (sRules != null && !"null".equals(sRules)) {
							// The rules arrive as JSON text nested inside a string, so they are
							// parsed a second time here.
							JSONObject jRules = new JSONObject(sRules);
							// uploadLog and speedTest are optional and default to 0 and false when
							// absent.
							serverRule.uploadLog = jRules.optInt("uploadLog");
							serverRule.speedTest = jRules.optBoolean("speedTest");
							// Set only when the value's text is exactly "true", which covers a
							// JSON true or the string "true". Any other value gives false.
							serverRule.ipCenterSchedule = "true".equals(jRules
									.optString("ip_center_schedule"));
							serverRule.qosParaDownload = "true".equals(jRules
									.optString("qos_para_download"));
							// Every QoS field from here on is required: a missing or non-numeric
							// one throws, and the already-filled object is discarded for null.
							serverRule.qosAdjustInterval = jRules.getInt("qos_adjust_interval");
							serverRule.qosType = jRules.getInt("qos_type");
							serverRule.qosAdjustThreshold1 = jRules
									.getInt("qos_adjust_threshold1");
							serverRule.qosAdjustStep1 = jRules.getInt("qos_adjust_step1");
							serverRule.qosAdjustThreshold2 = jRules
									.getInt("qos_adjust_threshold2");
							serverRule.qosAdjustStep2 = jRules.getInt("qos_adjust_step2");
							serverRule.qosAdjustThreshold3 = jRules
									.getInt("qos_adjust_threshold3");
							serverRule.qosAdjustStep3 = jRules.getInt("qos_adjust_step3");
							serverRule.qosAdjustThreshold4 = jRules
									.getInt("qos_adjust_threshold4");
							serverRule.qosAdjustStep4 = jRules.getInt("qos_adjust_step4");
							serverRule.qosDecreasePercentage = jRules
									.getInt("qos_decrease_percentage");
							serverRule.qosIncreasePercentage = jRules
									.getInt("qos_increase_percentage");
							serverRule.qosIncreaseInterval = jRules
									.getInt("qos_increase_interval");
							serverRule.qosDecreaseInterval = jRules
									.getInt("qos_decrease_interval");
							serverRule.qosMinBpsPercentage = jRules
									.getInt("qos_min_bps_percentage");
							return serverRule;
						} else {
							Logger.getInstance().info("SDKParam", "server rules json null");
							return null;
						}
					} catch (Exception e) {
						// Falls through to the final return, so a parse failure also yields null.
						Logger.getInstance().error("SDKParam", "parse server sdk param json failed on gslb");
					}
				}
			}
		}
		return null;
	}
}
