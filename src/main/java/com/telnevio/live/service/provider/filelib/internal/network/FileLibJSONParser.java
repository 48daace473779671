/*
 * Parses file-library JSON responses into model objects for the shared ResponseParser.
 * parseAndFillPayload fills an HXLFileListPage from the page object and its list array, building
 * one HXLFileInfo per entry. One lazily created instance is shared through get().
 */
package com.telnevio.live.service.provider.filelib.internal.network;

import com.telnevio.live.service.provider.filelib.HXLFileInfo;
import com.telnevio.live.service.provider.filelib.internal.model.HXLFileListPage;
import com.telnevio.liveaddons.core.net.ResponseParser;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FileLibJSONParser extends ResponseParser {
    public static final String TAG = "FileJSONParser";

    /**
     * Volatile so that the double-checked lock in get() publishes a fully constructed instance to
     * other threads.
     */
    public static volatile FileLibJSONParser mInstance;

    public static FileLibJSONParser get() {
        if (mInstance == null) {
            synchronized (FileLibJSONParser.class) {
                if (mInstance == null) {
                    mInstance = new FileLibJSONParser();
                }
            }
        }

        return mInstance;
    }

    private void parseFileInfo(JSONObject data, HXLFileInfo out) {
        // The opt getters return defaults for missing keys (an empty string, or 0 for uploadTime),
        // so absent fields never throw; the server's fileAddress becomes the file URL.
        out.setFileId(data.optString("fileId"));
        out.setFileName(data.optString("fileName"));
        out.setFileSize(data.optString("fileSize"));
        out.setUploadTime(data.optLong("uploadTime"));
        out.setFileUrl(data.optString("fileAddress"));
    }

    private void parseFileListPage(JSONObject data, HXLFileListPage page) {
        page.setTotal(data.optInt("total"));
        page.setLastPage(data.optBoolean("isLastPage"));

        Object obj = data.opt("list");
        // The list is set only for a non-empty array; a missing, non-array or empty list leaves
        // fileInfoList null.
        if (obj != null && obj instanceof JSONArray) {
            JSONArray array = (JSONArray)obj;
            int size = array.length();
            if (size > 0) {
                List<HXLFileInfo> list = new ArrayList<>();
                for (int i = 0; i < size; i++) {
                    try {
                        JSONObject fileJSONObj = array.getJSONObject(i);
                        HXLFileInfo fileInfo = new HXLFileInfo();
                        parseFileInfo(fileJSONObj, fileInfo);
                        list.add(fileInfo);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                page.setFileInfoList(list);
            }
        }
    }

    @Override
    public <T> void parseAndFillPayload(JSONObject obj, T out) {
        // Payloads of any other type are left untouched.
        if (out instanceof HXLFileListPage) {
            parseFileListPage(obj, (HXLFileListPage)out);
        }
    }
}
