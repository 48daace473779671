/*
 * Maps a request's event type code to a new task instance that will process it.
 */
package com.evtanix.ums.polaris.controller;

import com.evtanix.ums.polaris.base.BaseEvent;
import com.evtanix.ums.polaris.base.BaseTask;

public class TaskFactory {

    /**
     * The request is kept only to read its event type; createTask does not pass it to the task.
     */
    private BaseEvent request;

    public TaskFactory(BaseEvent request) {
        this.request = request;
    }

    /**
     * 按请求类型创建对应的任务，未知类型返回null
     */
    public BaseTask createTask() {
        // Each call returns a fresh task, so the per-batch fields in the upload tasks are never
        // shared between requests. For example, type 2 gives EventBatchUploadTask and type 4 gives
        // ProfileBatchUploadTask.
        switch (request.getEventType()) {
            case 0:
                return new ConnectionTestTask();

            case 1:
                return new EventTask();

            case 2:
                return new EventBatchUploadTask();

            case 3:
                return new ProfileTask();

            case 4:
                return new ProfileBatchUploadTask();

            case 5:
                return new OnlineConfigTask();

            case 6:
                return new AppUpdateTask();

            case 7:
                return new PageTrackTask();

            case 8:
                return new PageDurationEventTask();

            case 9:
                return new InitializationPageTask();

            case 10:
                return new PageLeaveTask();

            case 11:
                return new CrashReasonTask();

            case 12:
                return new WebEventProcessor();

            case 13:
                return new WebProfileProcessor();

            default:
                // Codes outside 0 to 13, such as -1 or 14, give null, so callers must check the
                // result before using it.
                return null;
        }
    }

}
