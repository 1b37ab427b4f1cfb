/*
 * Base for download callbacks that keeps the target directory and file name; subclasses turn a
 * response into a file and handle errors, and inProgress does nothing unless overridden.
 */
package com.norvarel.framework.http.okhttp.callback;

import java.io.File;

import okhttp3.Call;
import okhttp3.Response;

public abstract class FileCallBack {

    protected final String destFileDir;

    protected final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    public abstract File parseNetworkResponse(Response response, int id) throws Exception;

    public abstract void onError(Call call, Exception e, int id);

    public void inProgress(float progress, long total, int id) {
    }
}
