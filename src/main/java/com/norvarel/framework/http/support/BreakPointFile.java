/*
 * Streams an HTTP response body into a part file in the target folder, named by the MD5 of a key,
 * starting at a resume offset, then renames it to the target file name. parseNetworkResponse hands
 * the response to save(Response), which passes the body stream, content length and status code on
 * to save(InputStream, long, int). That method keeps mTotal and mFinalSum in fields so its catch
 * and finally blocks can choose between reporting an error and reporting an interruption. Each
 * chunk written posts a ProgressRunnable through the OkHttpUtils delivery executor.
 */
package com.norvarel.framework.http.support;

import com.norvarel.framework.core.log.Logger;
import com.norvarel.framework.core.security.MD5Utils;
import com.norvarel.framework.http.okhttp.OkHttpUtils;
import com.norvarel.framework.http.okhttp.callback.FileCallBack;

import java.io.File;
import java.io.InputStream;
import java.io.RandomAccessFile;

import okhttp3.Response;
import okhttp3.internal.Util;

/**
 * 支持断点下载的回调
 */

public abstract class BreakPointFile extends FileCallBack {

    private static final String TAG = "BreakPointFile";

    private File destination;

    /**
     * 目标文件存储的文件夹路径
     */
    private String destFileDir;
    /**
     * 目标文件存储的文件名
     */
    private String destFileName;
    /**
     * Byte offset in the part file where this response's data is written; it is also the length
     * the part file is cut to when it holds stale bytes.
     */
    private long  startsPoint;//断点续传的开始位置
    private long mTotal;//总文件大小
    /**
     * Counts only bytes read from this response, not the bytes already on disk before startsPoint.
     */
    private long mFinalSum;//最终下载long的大小

    /**
     * @param key          用于生成临时文件名的key
     * @param destFileDir  目标文件存储的文件夹路径
     * @param destFileName 目标文件存储的文件名
     * @param startsPoint  断点下载的位置
     */
    public BreakPointFile(String key, String destFileDir, String destFileName, long startsPoint) {
        super(destFileDir, destFileName);
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
        // The part file is named by the MD5 of key and lives beside the final file in destFileDir,
        // so the same key resumes into the same part file.
        this.destination = new File(destFileDir, MD5Utils.getMD5Code(key));
        this.startsPoint = startsPoint;
    }

    protected File save(Response response)   { //断点下载文件
        return   save(response.body().byteStream(), response.body().contentLength(), response.code());  //用断点下载的save方法
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws Exception {
        return   save(response);
    }


    protected File save(InputStream is, long total, int code) { //断点下载文件的save方法
        RandomAccessFile randomAccessFile = null;
        this.mTotal = total;

        try {
            if (!destination.exists()) {
                Logger.e("TAG", "原文件不存在，重新创建");
                destination.getParentFile().mkdirs();
                destination.createNewFile();
            }

            // A part file at least as long as this response may hold stale bytes past startsPoint;
            // they are cut off so that none trail the new data.
            if(destination.length() >= total){
                try (RandomAccessFile stale = new RandomAccessFile(destination, "rw")) {
                    stale.setLength(startsPoint);
                }
            }

            // The 416 check comes after the part file has been created and possibly truncated, so
            // a rejected range still leaves a part file of length startsPoint.
            if (code == 416) {
                Logger.e("TAG", "reQuestCode:416,不支持断点");
                onError(null, new NullPointerException("server not support range"), 0);
                return destination;
            }

            // "rwd" makes every write reach storage synchronously, so the bytes on disk match
            // mFinalSum if the process stops mid-download.
            randomAccessFile = new RandomAccessFile(destination, "rwd");
            randomAccessFile.seek(startsPoint);  //移动文件记录指针的位置
            int len;
            long sum = 0;
            byte[] buf = new byte[1024];
            while ((len = is.read(buf)) != -1) {

                sum += len;
                randomAccessFile.write(buf, 0, len);
                // Progress is measured against this response's length, for example 250 of 1000
                // bytes read gives 0.25, whatever startsPoint is.
                mFinalSum = sum;
                OkHttpUtils.getInstance().getDelivery().execute(new ProgressRunnable(mFinalSum, mTotal));

            }
            //    当文件完全下载完毕后，对文件重命名
            File newPath = new File(destFileDir, destFileName);

            // If the rename fails, the caller receives the part file instead of the target file.
            if ( destination.renameTo(newPath)) {
                return newPath;
            }

            return destination;
        } catch (Exception e) {

            e.printStackTrace();
            // A read cut off after some bytes is reported as an interruption below.
            if (mFinalSum == 0 || mTotal <= mFinalSum) {
                onError(null, e, 0);
            }
            return null;

        } finally {
            Logger.e("TAG", "finalSum = " + mFinalSum + "  total = " + mTotal);
            // Finally runs even after a return, so any run that wrote some bytes but fewer than
            // total reports an interruption. That includes a stream that ends early without
            // throwing.
            if(mFinalSum>0&&mTotal>mFinalSum){
                onError(null, new Exception("下载中断"), 0);
            }
            Util.closeQuietly(randomAccessFile);
        }
    }

    //通过分发器回调下载进度
    class ProgressRunnable implements Runnable {
        private long   sum;
        private long total;

        public ProgressRunnable( long sum, long total) {
            this.sum = sum;
            this.total = total;
        }

        @Override
        public void run() {
            // The id is always 0 and the fraction is a float in the range 0 to 1 while sum stays
            // within total.
            inProgress(sum * 1.0f / total, total, 0);

        }
    }

}
