package com.calbetor.sdk.plugins;

import java.util.Map;

import org.json.JSONObject;

public class JsonParser {
	/**
	 * A JSON object string with one string field for each entry of the map.
	 */
	public static String simpleMapToJsonStr(Map<String, String> map) {
		return new JSONObject(map).toString();
	}
}
