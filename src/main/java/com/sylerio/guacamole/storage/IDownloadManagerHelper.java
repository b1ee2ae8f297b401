package com.sylerio.guacamole.storage;

import com.global.core.download.DownloadingStatus;

import io.reactivex.Observable;

public interface IDownloadManagerHelper {
    /**
     * Queues a download of url into filepath.
     *
     * @return the download id
     */
    long download(String url, String filepath, String title, String mimeType);

    /**
     * Emits the status of the download whenever it changes, completing once it is done. A failed
     * or vanished download ends the stream with a DownloadException.
     */
    Observable<DownloadingStatus> observe(long downloadId, String filepath);

    void cancel(long downloadId);
}
