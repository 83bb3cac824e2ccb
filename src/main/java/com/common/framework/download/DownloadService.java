/*
 * Downloads an APK through the system DownloadManager and opens the package installer once it
 * finishes. onStartCommand reads a title and URL from the start intent and checks the download id
 * kept in shared preferences, so a pending, running or paused download is not queued a second
 * time; otherwise initDownloadManager enqueues a new one. A single DownloadCompleteReceiver, held
 * in a field, saves the finished id, launches installation and stops the service. The service's
 * onDestroy then unregisters that receiver.
 */
package com.common.framework.download;

import android.app.DownloadManager;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.net.Uri;
import android.os.IBinder;
import android.text.TextUtils;
import android.widget.Toast;

import com.common.app.data.sharedpreferences.SharedPrefsOther;
import com.common.framework.util.AppUtil;
import com.common.framework.util.AspLog;

import java.io.File;

public class DownloadService extends Service {
    private static final String TAG = "DownloadService";

    /**
     * Obtained in onCreate; every later enqueue, status query and file lookup goes through this
     * instance.
     */
    private DownloadManager downloadManager;
    /**
     * At most one receiver is registered at a time; initDownloadManager replaces it and onDestroy
     * unregisters it.
     */
    private DownloadCompleteReceiver completeReceiver;
    /**
     * Kept in fields, so a start with a null intent reuses the title and URL from the previous
     * start.
     */
    private String title;
    private String downloadUrl;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        // get the download manager service
        downloadManager = (DownloadManager)getSystemService(Context.DOWNLOAD_SERVICE);
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null) {
            title = intent.getExtras().getString("title");
            downloadUrl = intent.getExtras().getString("downloadUrl");
        }
        // Built from the installed app's version name, e.g. version 1.2 gives acc369_1.2.apk, so
        // every start under the same version targets the same file.
        String fileName = String.format("acc369_%s.apk", AppUtil.getVersionName(this));
        AspLog.v(TAG, String.format("title:%s, fileName:%s, downloadUrl:%s", title, fileName, downloadUrl));

        // Nothing is queued unless both extras are non-empty.
        if(!TextUtils.isEmpty(title) && !TextUtils.isEmpty(downloadUrl)) {
            // get the id of last download.
            long downloadId = SharedPrefsOther.getInstance().getDownloadId();
            AspLog.v(TAG, "old downloadId:" + downloadId);

            // Zero means no id has been saved yet. A saved id the manager no longer knows yields
            // no row in isDownloading, which returns false, so a fresh download is queued.
            if(downloadId != 0) { // a download has been started previously.
                // Only an in-progress status blocks a new request; the user gets a short toast
                // instead.
                if(isDownloading(downloadId)) {
                    Toast.makeText(this, "正在下载...", Toast.LENGTH_SHORT).show();
                } else {
                    initDownloadManager(downloadUrl, title, fileName);
                }
            } else {
                initDownloadManager(downloadUrl, title, fileName);
            }
        }

        return super.onStartCommand(intent, flags, startId);
    }

    private void initDownloadManager(String url, String title, String fileName) {
        // The cache directory path is used as a prefix, with no separator added between it and the
        // file name.
        String filePath = AppUtil.getCacheDirPath(this) + fileName;
        AspLog.v(TAG, "filePath:" + filePath);
        // if app already exists, we will delete it and download a new one.
        File downloadFile = new File(filePath);
        // Any earlier APK at this path is deleted before the new download is pointed at the same
        // file.
        if (downloadFile.exists()) {
            downloadFile.delete();
        }

        //set BroadcastReceiver to monitor the download status, in place of an earlier one
        if (completeReceiver != null) {
            unregisterReceiver(completeReceiver);
        }
        completeReceiver = new DownloadCompleteReceiver();

        // set the targets url
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // allow download on WIFI and mobile networks
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
        // show the notification while downloading and after completion
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        // make the download visible in the system Downloads UI
        request.setVisibleInDownloadsUi(true);

        request.setDestinationUri(Uri.fromFile(downloadFile));//设置下载路径
        request.setTitle(title);
        // The id assigned by the manager is saved so the next start can check its status through
        // isDownloading.
        long downloadId = downloadManager.enqueue(request);
        SharedPrefsOther.getInstance().saveDownloadId(downloadId);
        //register BroadcastReceiver
        registerReceiver(completeReceiver, new IntentFilter(DownloadManager.ACTION_DOWNLOAD_COMPLETE));
    }

    /**
     * Queries the single row for this id. Pending, running and paused count as in progress.
     * Failed, successful, any other status, or no row at all give false. The cursor is closed on
     * every path.
     */
    private  boolean isDownloading(long downloadId) {
        boolean isDownloading = false;
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downloadId);
        Cursor cursor = downloadManager.query(query);
        if (cursor.moveToFirst()) {
            int status = cursor.getInt(cursor
                    .getColumnIndex(DownloadManager.COLUMN_STATUS));
            switch (status) {
                case DownloadManager.STATUS_FAILED:
                    AspLog.v(TAG, "status: STATUS_FAILED");
                    break;
                case DownloadManager.STATUS_PAUSED:
                    isDownloading = true;
                    AspLog.v(TAG, "status: STATUS_PAUSED");
                    break;
                case DownloadManager.STATUS_PENDING:
                    isDownloading = true;
                    AspLog.v(TAG,"status: STATUS_PENDING");
                    break;
                case DownloadManager.STATUS_RUNNING:
                    isDownloading = true;
                    AspLog.v(TAG,"status: STATUS_RUNNING");
                    break;
                case DownloadManager.STATUS_SUCCESSFUL:
                    AspLog.v(TAG,"status: STATUS_SUCCESSFUL");
                    break;
                default:
                    break;
            }
        }
        cursor.close();
        return isDownloading;
    }

    /**
     *  a BroadcastReceiver to monitor the download status
     */
    class DownloadCompleteReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // check whether the broadcast is a download completion.
            if (intent.getAction().equals(DownloadManager.ACTION_DOWNLOAD_COMPLETE)) {
                // Falls back to -1 when the extra is absent; a saved -1 later finds no row, so the
                // next start queues a new download.
                long downloadId = intent.getLongExtra(
                        DownloadManager.EXTRA_DOWNLOAD_ID, -1);
                AspLog.v(TAG, "onReceive() downloadId:" + downloadId);
                // save this new downloadId for further search.
                SharedPrefsOther.getInstance().saveDownloadId(downloadId);

                // DownloadManager returns null when the download failed or no longer exists;
                // installApk then only logs.
                Uri apk = downloadManager.getUriForDownloadedFile(downloadId);
                // auto trigger the installation intent of apk
                installApk(apk);
                // Stopping the service runs onDestroy, which unregisters this receiver.
                DownloadService.this.stopSelf();
            }
        }

        /**
         * Opens the file with the package-archive MIME type so the system installer handles it.
         * FLAG_ACTIVITY_NEW_TASK is required because the activity is started from the service's
         * context, not from an activity.
         */
        private void installApk(Uri apk) {
            if(apk == null) {
                AspLog.e(TAG, "warn: apk uri is null...");
                return;
            }
            //auto trigger the installation intent of apk
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setDataAndType(apk, "application/vnd.android.package-archive");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            AspLog.v(TAG, "install 369 apk.......");
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        // remember to unregister BroadcastReceiver
        if(completeReceiver != null) {
            // Mirrors the registration in initDownloadManager; if nothing was ever queued the
            // field is null and nothing is unregistered.
            unregisterReceiver(completeReceiver);
        }
        super.onDestroy();
    }
}
