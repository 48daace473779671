/*
 * Keeps a process-wide list of FileDownloadThread workers, one per started download, and starts,
 * cancels or resets them. startDownload and startDownloadNoRestart build a thread for a
 * SiteInfoBean, attach the listener, record the thread and start it; the second also turns off
 * server resume support. releaseInstance cancels and releases every recorded thread and drops the
 * singleton, so the next getInstance starts with an empty list.
 */
package com.belvodex.ths.update;

import com.belvodex.ths.base.utils.LogUtils;

import java.io.IOException;
import java.util.Vector;

public class DownloadTaskManager {
    private static DownloadTaskManager instance;
    /**
     * Entries are added but never removed in this class, so stopAll and pauseAll also visit
     * threads that have finished or been cancelled. cancelTask locks the Vector for its whole
     * scan.
     */
    private Vector<FileDownloadThread> downloadTasks = new Vector<>();

    private DownloadTaskManager() {
    }

    public static DownloadTaskManager getInstance() {
        if (instance == null) {
            instance = new DownloadTaskManager();
        }
        return instance;
    }

    public static void releaseInstance() {
        try {
            if (instance != null) {
                instance.stopAll();
                instance = null;
            }
        } catch (Exception e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void stopAll() {
        for (FileDownloadThread thread : downloadTasks) {
            thread.cancel();
            thread.release();
        }
    }

    /**
     * Matches with SiteInfoBean.equals and stops at the first hit. Returns false for null or when
     * nothing matches.
     */
    public boolean cancelTask(SiteInfoBean siteInfoBean) {
        if (siteInfoBean == null) {
            return false;
        }
        synchronized (downloadTasks) {
            for (FileDownloadThread thread : downloadTasks) {
                SiteInfoBean theInfoBean = thread.getSiteInfo();
                if (theInfoBean.equals(siteInfoBean)) {
                    thread.cancel();
                    thread.release();
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Only resets each thread; none is cancelled or released.
     */
    public void pauseAll() {
        for (FileDownloadThread thread : downloadTasks) {
            thread.resetDownload();
        }
    }

    public void startDownload(SiteInfoBean siteInfoBean, DownloadListener listener) {
        try {
            // If the constructor throws IOException, nothing is added, the listener is never
            // called and the error is only logged.
            FileDownloadThread thread = new FileDownloadThread(siteInfoBean, "EQSiteFileFetch");
            thread.setListener(listener);
            downloadTasks.add(thread);
            thread.start();
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
    }

    public void startDownloadNoRestart(SiteInfoBean siteInfoBean, DownloadListener listener) {
        try {
            FileDownloadThread thread = new FileDownloadThread(siteInfoBean, "EQSiteFileFetch");
            thread.setListener(listener);
            thread.setServerSupportsResume(false);
            downloadTasks.add(thread);
            thread.start();
        } catch (IOException e) {
            LogUtils.printStackTrace(e);
        }
    }
}
