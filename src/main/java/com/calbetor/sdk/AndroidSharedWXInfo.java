/*
 * Every public method returns a fixed false or 0 without doing other work, and the image send
 * passes its arguments to initView, which also returns 0.
 */
package com.calbetor.sdk;

public class AndroidSharedWXInfo extends PluginInstance{
	private static final String LOG_TAG = "tgsw";



	public boolean androidWXAppInstalled(){

		return false;
	}

	public boolean andoroidWXAppSupportApi(){

		return false;
	}
	
	public int androidInitWXSDK(){
		return 0;
	}
	public int androidWXImageContentSend(int scene,String pngBytesBase64Str){
		return initView(scene,pngBytesBase64Str);

	}
	
	/**
	 * init View
	 */
	private int initView(int scene,String pngBytesBase64Str) {
		int nRet = 0;
		return nRet;
	}
	
	public int androidWXLinkContentSend(int scene,String title,String content,String url){
		int nRet = 0;
		return nRet;
	}
	
	/**
	 * Builds a tag from the type plus the current time in milliseconds, or only the time when type
	 * is null.
	 */
	private String buildTransaction(final String type) {  
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();   
	}  
}
