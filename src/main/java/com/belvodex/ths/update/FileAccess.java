/*
 * Wraps a RandomAccessFile opened at a byte offset, so a downloader can write one region of a file
 * from that position onward. write and close are synchronized, so threads sharing one instance
 * never interleave within a write. write returns -1 instead of throwing when the write fails.
 */
package com.belvodex.ths.update;

import com.belvodex.ths.base.utils.LogUtils;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.io.Serializable;

public class FileAccess implements Serializable{

	private static final long serialVersionUID = 1L;

	RandomAccessFile oSavedFile;

	long nPos;
	// 写入文件时的位置标记
	public FileAccess() throws IOException{

		this("", 0);
	}

	/**
	 * Mode "rw" creates the file if it does not exist. Seeking beyond the end is allowed, and the
	 * file grows when bytes are written there.
	 */
	public FileAccess(String sName, long nPos) throws IOException {
		// 构造方法：根据文件名和标记位置构造对象
		oSavedFile = new RandomAccessFile(sName, "rw");
		// 用nPos记录当前写入的位置，并用seek()将指针移动到nPos位置，从此处开始往后写入
		this.nPos = nPos;
		oSavedFile.seek(nPos);
	}

	public synchronized int write(byte[] b, int nStart, int nLen)  {
		// 将指定字节数组的内容写入到文件，nStart起始位置，nLen要写入的长度
		int n = -1;
		try {
			oSavedFile.write(b, nStart, nLen);
			n = nLen;
		} catch (IOException e) {
			LogUtils.printStackTrace(e);
		}
		return n;
		// 成功时返回写入的长度，失败时返回-1
	}

	public synchronized void close() {
	// 释放文件访问的对象
		try {
			oSavedFile.close();
		} catch (IOException e) {
			LogUtils.printStackTrace(e);
		}
	}
}
