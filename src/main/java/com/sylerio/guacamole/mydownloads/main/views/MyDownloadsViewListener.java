/*
 * Single callback through which a view passes on a click on one downloaded show.
 */
package com.sylerio.guacamole.mydownloads.main.views;

import com.sylerio.guacamole.mydownloads.models.DownloadedShow;

public interface MyDownloadsViewListener {
    void onShowClicked(DownloadedShow show);
}
