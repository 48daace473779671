/*
 * Attaches the last crash log to an event. buildContent finds the crash log path through
 * SystemUtils and reads the file's text. It puts that text into the event's userProfile under
 * "app_crashed_reason" and deletes the file. It then hands the event to EventTask, which builds,
 * merges and stores it like any other event.
 */
package com.evtanix.ums.polaris.controller;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;

import com.evtanix.ums.polaris.UmsManager;
import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.ExtraParams;
import com.evtanix.ums.polaris.utils.SystemUtils;
import event.BaseEvent2;

/**
 * 应用崩溃原因收集处理器
 */
public class CrashReasonTask extends EventTask {

    private void deleteFile(String path) {
        File file = new File(path);
        file.delete();
    }

    /**
     * Reads the file line by line and joins the lines with no separator, so line breaks in the log
     * are lost. On an I/O error it prints the stack trace and returns whatever was read so far,
     * which may be an empty string.
     */
    private String readFile(String path) {
        File file = new File(path);
        StringBuffer sb = new StringBuffer();
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(file));
            String tmp;
            while ((tmp = reader.readLine()) != null) {
                sb.append(tmp);
            }
            reader.close();
            return sb.toString();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
        }
        return sb.toString();
    }

    @Override
    protected String buildContent(BaseEvent request) {
        BaseEvent2 event = (BaseEvent2) request;
        String crashLogPath = SystemUtils.getCrashLogPath(UmsManager.getInstance().getConfig().getApplication());
        String reason = readFile(crashLogPath);

        // This replaces any userProfile already set on the event, so EventTask merges only the
        // crash reason into properties.
        event.userProfile = new ExtraParams.Builder()
                .put("app_crashed_reason", reason)
                .build();

        // The file is deleted before the event is handed on, so a later crash event will not read
        // this log again.
        deleteFile(crashLogPath);

        return super.buildContent(event);
    }
}
