package com.project.huibinzang.util;

import org.xutils.http.RequestParams;
import org.xutils.x;

import java.io.File;

public class Util {

    /**
     * Downloads url into the file at path in the background; the callback gets the file.
     */
    public static void DownLoadFile(String url, String path, MyCallBack<File> callback) {
        RequestParams params = new RequestParams(url);
        params.setSaveFilePath(path);
        x.http().get(params, callback);
    }
}
