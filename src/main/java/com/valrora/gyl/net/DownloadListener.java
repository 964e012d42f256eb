/*
 * Callbacks reporting a download's start, progress, saved local path or failure.
 */
package com.valrora.gyl.net;

public interface DownloadListener {

    void onStart();

    void onProgress(int currentLength);

    void onFinish(String localPath);//下载完成

    void onFail(String errorInfo);//下载失败

}
