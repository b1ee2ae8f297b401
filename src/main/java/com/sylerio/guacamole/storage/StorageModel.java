package com.sylerio.guacamole.storage;

import com.global.core.IFileUtils;
import com.global.core.download.DownloadingStatus;
import com.global.guacamole.playback.download.models.DownloadEpisodeFailed;
import com.global.guacamole.types.Logger;

import io.reactivex.Observable;

import java.io.File;

import javax.inject.Inject;
import javax.inject.Singleton;

import kotlin.Pair;

@Singleton
public class StorageModel {

    private static final Logger LOG = Logger.FACTORY.create(StorageModel.class);
    /**
     * Limit on the full path, directory included, in characters.
     */
    private static final int MAX_FILEPATH_CHAR_COUNT = 127;
    /**
     * Returned in place of a download id when the file is already on disk and no download was
     * queued.
     */
    public static final long FILE_EXISTS_DOWNLOAD_ID = -1;

    @Inject
    IDownloadManagerHelper downloadManagerHelper;
    @Inject
    IFileUtils fileUtils;

    @Inject
    public StorageModel() {}

    /**
     * Schedule a download of the given url.
     *
     * @param url           the url of the file to download
     * @param localFilename the local file name of the downloaded file
     * @param title         the name of the file for the notification
     * @return the download id paired with the full local file path
     */
    public Pair<Long, String> downloadFile(
        final String url,
        final String localFilename,
        final String title
    ) {
        // Checking whether the file exists uses the final truncated path, so this must run before
        // the check.
        final String fullFilepath = createAndValidateFilepath(localFilename);
        if (fileUtils.fileExists(fullFilepath)) {
            return new Pair<>(FILE_EXISTS_DOWNLOAD_ID, fullFilepath);
        } else {
            final Long downloadId = downloadManagerHelper
                .download(url, fullFilepath, title, "audio/mp4");
            return new Pair<>(downloadId, fullFilepath);
        }
    }

    /**
     * Reuses the file path stored in the failure as given; it is not stripped or truncated again.
     */
    public Long retryDownloadFile(DownloadEpisodeFailed downloadEpisodeFailed) {
        return downloadManagerHelper
            .download(
                downloadEpisodeFailed.getRemoteUrl(),
                downloadEpisodeFailed.getFilePath(),
                downloadEpisodeFailed.getTitle(),
                "audio/mp4"
            );
    }

    public Observable<DownloadingStatus> getDownloadingStatus(
        final long downloadId,
        final String filepath
    ) {
        return downloadManagerHelper.observe(downloadId, filepath);
    }

    /**
     * Strip any query string from the file name, place it in the files
     * directory and cut the resulting path to the maximum length.
     */
    private String createAndValidateFilepath(final String localFilepath) {
        // Cuts at the first '?', so "ep.m4a?t=1" becomes "ep.m4a"; a name without '?' is kept
        // whole.
        int queryParamsIndex = localFilepath.indexOf('?');
        final String filename = queryParamsIndex != -1
            ? localFilepath.substring(   0,                 queryParamsIndex)
            : localFilepath;
        String fullFilepath = fileUtils.getFilesDir() + "/" + filename;
        // Keeps the first 127 characters of the whole path. Any extension beyond that point is
        // lost.
        if (fullFilepath.length() > MAX_FILEPATH_CHAR_COUNT) {
            fullFilepath = fullFilepath.substring(0, MAX_FILEPATH_CHAR_COUNT);
        }
        return fullFilepath;
    }

    /**
     * Cancels the download first, then deletes the file. The result of delete() is ignored, so a
     * missing file is not reported.
     */
    public void deleteFromDownloads(long downloadId, String filePath) {
        downloadManagerHelper.cancel(downloadId);
        File file = new File(filePath);
        file.delete();
    }

}
