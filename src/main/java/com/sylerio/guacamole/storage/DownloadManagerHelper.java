/*
 * Queues downloads with the system DownloadManager and tracks each by polling its row once a
 * second. download() returns the id that observe() and cancel() then take. observe() maps each
 * poll to a DownloadingStatus, emits only changes and completes after the first status whose state
 * is DONE; a failed or missing row ends the stream with a DownloadException. preferences and
 * analyticsLogger are field-injected, so they must be set before download() or a failing poll
 * runs.
 */
package com.sylerio.guacamole.storage;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.global.core.analytics.AnalyticsLogger;
import com.global.core.download.DownloadException;
import com.global.core.download.DownloadingStatus;
import com.global.guacamole.download.DownloadState;
import com.global.guacamole.storage.Preferences;

import io.reactivex.Observable;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/** Downloads files through Android's DownloadManager and polls their progress. */
public class DownloadManagerHelper implements IDownloadManagerHelper {

    private static final long POLL_INTERVAL_MS = 1000;

    private final DownloadManager downloadManager;

    @Inject
    Preferences preferences;
    @Inject
    AnalyticsLogger analyticsLogger;

    @Inject
    public DownloadManagerHelper(Context context) {
        downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
    }

    @Override
    public long download(String url, String filepath, String title, String mimeType) {
        // The metered-network preference is read when the request is built, so changing it later
        // does not touch downloads already queued.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(title)
                .setMimeType(mimeType)
                .setDestinationUri(Uri.fromFile(new File(filepath)))
                .setAllowedOverMetered(preferences.getDownloadOverMeteredNetwork().get())
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);
        return downloadManager.enqueue(request);
    }

    @Override
    public Observable<DownloadingStatus> observe(long downloadId, String filepath) {
        // Polls at once, then every second. distinctUntilChanged turns polls of RUNNING, RUNNING,
        // PAUSED into two emissions; a DownloadException thrown inside map ends the stream as an
        // error, which also stops the polling.
        return Observable.interval(0, POLL_INTERVAL_MS, TimeUnit.MILLISECONDS)
                .map(tick -> queryStatus(downloadId, filepath))
                .distinctUntilChanged()
                .takeUntil(status -> status.getDownloadState() == DownloadState.DONE);
    }

    @Override
    public void cancel(long downloadId) {
        downloadManager.remove(downloadId);
    }

    private DownloadingStatus queryStatus(long downloadId, String filepath) throws DownloadException {
        // try-with-resources closes the cursor on every path, the throws included.
        try (Cursor cursor = downloadManager.query(new DownloadManager.Query().setFilterById(downloadId))) {
            // No row for the id, as after cancel() removed it, counts as an unknown failure.
            if (cursor == null || !cursor.moveToFirst()) {
                throw new DownloadException(DownloadState.FAILED_UNKNOWN);
            }
            switch (cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS))) {
                case DownloadManager.STATUS_SUCCESSFUL:
                    // A successful download whose file is no longer at filepath is reported as a
                    // failure instead of as complete.
                    if (!new File(filepath).exists()) {
                        throw new DownloadException(DownloadState.FAILED_UNKNOWN);
                    }
                    return DownloadingStatus.COMPLETE;
                case DownloadManager.STATUS_RUNNING:
                    return status(DownloadState.RUNNING);
                case DownloadManager.STATUS_PAUSED:
                    return status(DownloadState.PAUSED);
                case DownloadManager.STATUS_FAILED:
                    // Only ERROR_INSUFFICIENT_SPACE gets its own state; every other reason maps to
                    // FAILED_UNKNOWN, and the failure is logged before it is thrown.
                    int reason = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_REASON));
                    DownloadException failure = new DownloadException(reason == DownloadManager.ERROR_INSUFFICIENT_SPACE
                            ? DownloadState.FAILED_INSUFFICIENT_SPACE : DownloadState.FAILED_UNKNOWN);
                    analyticsLogger.logException(failure);
                    throw failure;
                // STATUS_PENDING and any status not listed above are reported as PENDING.
                default:
                    return status(DownloadState.PENDING);
            }
        }
    }

    private static DownloadingStatus status(DownloadState state) {
        return DownloadingStatus.builder().downloadState(state).build();
    }
}
