/*
 * Converts server JSON text and org.json objects into HashMaps, lists of HashMaps and string
 * arrays, and turns a map back into JSON text. Every map builder funnels through
 * getMapFromJSONObject, so each value ends up in string form. Parse failures are rethrown wrapped
 * in SystemException, except that the list readers taking a JSONObject return an empty list when
 * the list node is absent or of the wrong kind.
 */
package com.elnodex.chatim.sky.task;

import com.elnodex.chatim.sky.util.SystemException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.TreeMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json工具类
 * 此类内完成把字符串，JSONObject等转为java对象，或者反向转化
 *
 */
public class JsonUtil {
	private final static String ENCODING = "utf-8";

	/**
	 * 解析jsonobject字符串，把他生成以hashMap为基准的数据对象
	 * @param jsonObject
	 * @return
	 */
	public static HashMap  getMapFromJSONObject(JSONObject jsonObject) {
		// Values are read with getString, which gives the string form of numbers, booleans and
		// nested objects, e.g. {"a":1} becomes a="1".
		HashMap<String, String> data = new HashMap<String, String>();
		try {
			Iterator it = jsonObject.keys();
			while (it.hasNext()) 
			{ 
			          String key = it.next().toString(); 
			          String value =jsonObject.getString(key);
			          data .put(key, value);
			      } 
		} catch (JSONException e) {
			throw new SystemException(e);
		}
		return data;
	}
	/**
	 * 判断json字符串类型是否是键值对json
	 * @param body json字符串
	 * @return
	 */
	public static boolean isJsonObject(String body)
	{
		// Only the first character is checked, so leading whitespace gives false and a null body
		// throws.
		return body.startsWith("{");
	}

	/**
	 * 把字符串解析成jsonarray 对象
	 * @param body
	 * @return
	 */
	public static JSONArray getJSONArrayByString(String body)
	{
		JSONArray jsonArray=null;
		try {
			jsonArray = new JSONArray( body);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new SystemException(e);					
		}
		return jsonArray;	
	}
	/**
	 * 把字符串解析为JsonObject对象
	 * @param body
	 * @return
	 */
	public static JSONObject getJSONObjectByString(String body)
	{
		JSONObject jsonObject=null;
		try {
			jsonObject = new JSONObject( body);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new SystemException(e);					
		}
		return jsonObject;	
	}
	/**
	 * 从后台返回的json字符串中解析出list节点的数据对象
	 * @param result
	 * @return 以list为节点属性值的ArrayList对象
	 */
	public static ArrayList getArrayListFromJsonString(String result) 
	{
		try {
			ArrayList arrayList = new ArrayList();
			JSONObject jsonObject = new JSONObject( result);
		
			// The list node must be an object keyed by ids; an array or a missing node makes
			// getJSONObject throw, which is wrapped in SystemException.
			jsonObject =jsonObject.getJSONObject("list");

			
			Iterator ite =jsonObject.keys();
			while(ite.hasNext())
			{
				String key = ite.next().toString();
				JSONObject subJSONObject = jsonObject.getJSONObject(key);
				HashMap map=getMapFromJSONObject(subJSONObject);
				// Entries are added in the iteration order of keys(), without sorting.
				arrayList.add(map);
			}
			return arrayList;
		} catch (JSONException e) {
			e.printStackTrace();
			throw new SystemException(e);
		}		
	}
	/**
	 * 把json字符串解析成以hashMap为对象基准的数据对象
	 * @param result
	 * @return 
	 * @throws SystemException
	 */
	public static HashMap getMapFromJSONObjectString(String result)
	{
		try {
			JSONObject jsonObject = new JSONObject( result);
			return getMapFromJSONObject(jsonObject);
		} catch (JSONException e) {
			e.printStackTrace();
			throw new SystemException(e);
		}		
	}
	public static String getJsonStringFromMap(HashMap map)
	{
		return new JSONObject(map).toString();
	}
	/**
	 * 根据list节点的Key进行升序排序，然后顺序写入ArrayList，最后再反转
	 * @param result
	 * @return
	 */
	public static ArrayList getSortArrayListFromJsonObject(JSONObject result) 
	{
		try {
			ArrayList arrayList = new ArrayList();
			JSONObject jsonObject = null;
			try
			{
				// Any failure to read list as an object, including a missing key, is swallowed and
				// yields an empty list.
				jsonObject =result.getJSONObject("list");
			}
			catch(Exception E)
			{
				return arrayList;
			}
			Iterator ite =jsonObject.keys();
			
			
			TreeMap treeMap = new TreeMap();
			while(ite.hasNext())
			{
				String key = ite.next().toString();
				// Keys must be integer text; a non-numeric key throws NumberFormatException, which
				// is not caught here. The TreeMap orders keys numerically, e.g. 10, 2, 1 become 1,
				// 2, 10.
				Integer intKey=Integer.parseInt(key);
				treeMap.put(intKey,jsonObject.getJSONObject(key));
			}
			Iterator ites =treeMap.keySet().iterator();
			while(ites.hasNext())
			{
				String key = ites.next().toString();
				// Each sorted key is turned back into text to fetch its entry from the list
				// object.
				JSONObject subJSONObject = jsonObject.getJSONObject(key);
				HashMap map=getMapFromJSONObject(subJSONObject);
				arrayList.add(map);
			}
			// Reversing the ascending order gives descending keys, e.g. 1, 2, 10 become 10, 2, 1,
			// so the largest key comes first.
			Collections.reverse(arrayList);
			return arrayList;
		} catch (JSONException e) {
			e.printStackTrace();
			throw new SystemException(e);
		}		
	}
	/**
	 * 从一个json对象里，解析这种"{"list":[""]}"里面的list数组类型的list集合出来
	 * @param result
	 * @return
	 */
	public static ArrayList getArrayListFromJsonArray(JSONObject result) 
	{
		try {
			ArrayList arrayList = new ArrayList();
			JSONArray jsonArray = null;
			try
			{
				// A missing or non-array list yields an empty list instead of an error.
				jsonArray =result.getJSONArray("list");
			}
			catch(Exception e)
			{
				return arrayList;
			}
			
			for(int i =0;i<jsonArray.length();i++)
			{
				// Each element is cast to JSONObject; a string or number element throws
				// ClassCastException, which is not wrapped.
				JSONObject subJSONObject=(JSONObject)jsonArray.get(i);
				HashMap map=getMapFromJSONObject(subJSONObject);
				arrayList.add(map);
			}
			return arrayList;
		} catch (JSONException e) {
			e.printStackTrace();
			throw new SystemException(e);
		}		
	}
	
	/**
	 * Takes an already parsed object and keeps the keys() order of the list node, returning an
	 * empty list when that node is missing or not an object.
	 */
	public static ArrayList getArrayListFromJsonObject(JSONObject result) 
	{
		try {
			ArrayList arrayList = new ArrayList();
			JSONObject jsonObject = null;
			try
			{
				jsonObject =result.getJSONObject("list");
			}
			catch(Exception E)
			{
				return arrayList;
			}
			Iterator ite =jsonObject.keys();
			while(ite.hasNext())
			{
				String key = ite.next().toString();
				JSONObject subJSONObject = jsonObject.getJSONObject(key);
				HashMap map=getMapFromJSONObject(subJSONObject);
				arrayList.add(map);
			}
			return arrayList;
		} catch (JSONException e) {
			e.printStackTrace();
			throw new SystemException(e);
		}		
	}

	public static String[] getStringArray(JSONArray jsonArray) {
		String[] returnStrnig;
		// A null array gives an empty array rather than null.
		if (jsonArray == null) {
			returnStrnig = new String[0];
		} else {
			returnStrnig = new String[jsonArray.length()];
			try {
				for (int i = 0; i < jsonArray.length(); i++) {
					// Non-string elements come back in string form, e.g. 5 becomes "5".
					returnStrnig[i] = jsonArray.getString(i);
				}
			} catch (JSONException e) {
				throw new SystemException(e);
			}
		}
		return returnStrnig;
	}

	public static String[] getLoginData(AppServerResponse appServerResponse) {
		return null;
	}

}
