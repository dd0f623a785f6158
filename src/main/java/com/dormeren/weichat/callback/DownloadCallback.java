package com.dormeren.weichat.callback;

/**
 * A callback which reacts when the download state changes.
 */
public interface DownloadCallback {
  /**
   * This method reacts when the download has just started.
   */
  void startDownload();

  /**
   * This method reacts when the download has finished.
   */
  void finishedDownload();

  /**
   * This method reacts if the current state of the download changed.
   *
   * @param progress the progress of the download
   */
  void updateProgress(int progress);
}
