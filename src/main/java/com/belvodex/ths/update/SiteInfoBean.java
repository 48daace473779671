/*
 * Holds a serializable description of one download: source URL, target directory, file name, an
 * optional notification title, an optional local icon path and a splitter offset.
 * AppUpgradeService receives it as a Serializable intent extra and writes to filePath joined with
 * fileName. The fields are plain mutable values with no validation.
 */
package com.belvodex.ths.update;

import java.io.Serializable;

public class SiteInfoBean implements Serializable {

	/**存放站点信息的javaBean
	 */
	private static final long serialVersionUID = 1L;
	/**下载URL。*/
	private	String	siteURL;
	/**文件路径设置。*/
	private	String	filePath;
	/**文件名设置。*/
	private	String	fileName;
	/**通知信息标题设置。*/
	private	String	notificationName;
	/**通知信息图标设置。*/
	private	String	notificationPic;
	
	/**
	 * 	多线程下载中作为每个线程下载文件标记分割点，其实就是每个线程的位置标记。
	 */
	private long splitter = 0;


	/**
	 * Leaves the URL, path and name as empty strings, the splitter at 0, and both notification
	 * fields null.
	 */
	public SiteInfoBean(){
		this("", "", "", 0);
	}
	/**
	 * 构造函数。
	 * @param	sURL	站点URL
	 * @param	sPath	文件路径
	 * @param	sName	文件名
	 */
	public SiteInfoBean(String sURL, String sPath, String sName){
		// The notification fields stay null here. The service treats null the same as empty and
		// keeps its default title and icon.
		this.siteURL = sURL;
		this.filePath = sPath;
		this.fileName = sName;
	}
	
	private SiteInfoBean(String sURL, String sPath, String sName, String sNotificationName, String sNotificationPic){
		this.siteURL = sURL;
		this.filePath = sPath;
		this.fileName = sName;
		this.notificationName = sNotificationName;
		this.notificationPic = sNotificationPic;
	}
	
	/**
	 * 构造函数信息设置
	 */
	public SiteInfoBean(String sURL, String sPath, String sName, int spiltter){
		this.siteURL = sURL;
		this.filePath = sPath;
		this.fileName = sName;
		// The int argument is widened to the long field.
		this.splitter = spiltter;
	}
	
	/**
	 * 取得文件名。
	 * @return 文件名
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * 取得文件路径。
	 * @return 文件路径
	 */
	public String getFilePath() {
		return filePath;
	}
	/**
	 * 取得通知信息标题。
	 * @return 通知信息标题
	 */
	public String getNotificationName() {
		return notificationName;
	}
	/**
	 * 取得通知信息图标。
	 * @return 通知信息图标
	 */
	public String getNotificationPic() {
		return notificationPic;
	}
	/**
	 * 取得下载URL。
	 * @return 下载URL
	 */
	public String getSiteURL() {
		return siteURL;
	}
	/**
	 * 每个线程的位置标记。
	 * @return 线程的位置
	 */
	public long getSplitter() {
		return splitter;
	}
	/**
	 * 设置文件名。
	 * @param	fileName	文件名
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	/**
	 * 设置文件路径。
	 * @param	filePath	文件路径
	 */
	public void setFilePath(String filePath) {
		this.filePath = filePath;
	}
	/**
	 * 设置通知信息标题。
	 * @param	notificationName	通知信息标题
	 */
	public void setNotificationName(String notificationName) {
		this.notificationName = notificationName;
	}
	/**
	 * 设置通知信息图标。
	 * @param	notificationPic	通知信息图标
	 */
	public void setNotificationPic(String notificationPic) {
		this.notificationPic = notificationPic;
	}
	/**
	 * 设置下载URL。
	 * @param siteURL 下载URL
	 */
	public void setSiteURL(String siteURL) {
		this.siteURL = siteURL;
	}
	
	/**
	 * 设置线程的位置标记。
	 * @param splitter 线程的位置标记
	 */
	public void setSplitter(long splitter) {
		this.splitter = splitter;
	}
}
