/*
 * Downloads a watch-face package into the app cache, pushes it to the watch through a DfuManager,
 * and reports each stage as a DFuSyncMessage on the default EventBus. sendDial is the entry point:
 * when the file is not cached it starts a background download and waits for the main-thread
 * handler to call it again. Once the file exists it unbinds the current device, recreates the
 * DfuManager and starts the upgrade 2.5 s later. Two 30 s runnables on the same handler act as
 * download and start timeouts, and the DfuCallback methods cancel the start timeout.
 */
package com.dorlebex.code.dial;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.dorlebex.ble.manager.BLEManager;
import com.dorlebex.ble.util.HttpUtils;
import com.dorlebex.code.common.manager.base.BaseApplication;
import com.dorlebex.code.common.util.SharedPreferencesHelper;
import com.dorlebex.code.util.StringUtils;
import com.garmetor.wristband2.dfu.DfuCallback;
import com.garmetor.wristband2.dfu.DfuManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.security.MessageDigest;

import org.greenrobot.eventbus.EventBus;

public class DialDFUManager {
    static DialDFUManager manager;
    private DfuManager mDfuManager;

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static DialDFUManager getInstance() {
        if (manager == null) {
            manager = new DialDFUManager();
        }
        return manager;
    }

    /**
     * Must run before startDialDFU, since both overloads use mDfuManager without a null check;
     * sendDial calls release first, then this.
     */
    public void initManager() {
        mDfuManager = new DfuManager(BaseApplication.getInstance());
        mDfuManager.setDfuCallback(mDfuCallback);
        mDfuManager.init();
    }

    public void startDialDFU(String binPath, Byte dialPackageNumber) {
        mDfuManager.upgradeDial(binPath, dialPackageNumber);
    }

    /**
     * Despite the shared name, this overload starts a firmware upgrade instead of a dial upgrade.
     */
    public void startDialDFU(String binPath) {
        mDfuManager.upgradeFirmware(binPath);
    }


    /**
     * Progress is optional: a call without it, as for DOWNLOAD or INITING, sends 0.
     */
    private void postMsg(SyncStatusType type, int... progress) {
        DFuSyncMessage msg = new DFuSyncMessage();
        if(progress.length>0){
            msg.setProgress(progress[0]);
        }else{
            msg.setProgress(0);
        }

        msg.setType(type);
        EventBus.getDefault().post(msg);

    }

    public void cancel() {
        if(mDfuManager!=null){
            mDfuManager.cancel();
        }
    }


    public void release() {
        if(mDfuManager!=null){
            mDfuManager.release();
        }
    }

    private DfuCallback mDfuCallback = new DfuCallback() {
        @Override
        public void onStateChanged(int state, boolean cancelable) {
            Log.d("dorlebex_dfu", "onStateChanged: " + state + " " + cancelable);
        }

        @Override
        public void onProgressChanged(int progress) {
            Log.d("dorlebex_dfu", "onProgressChanged: " + progress);
            // Any progress report means the transfer has begun, so the 30 s start timeout is
            // cancelled.
            handler.removeCallbacks(runStartDfuTimeOut);
            if(progress<0){
                postMsg(SyncStatusType.FAIL,progress);
            }else {
                postMsg(SyncStatusType.SENDING, progress);
            }
        }

        @Override
        public void onSuccess() {
            Log.d("dorlebex_dfu", "onSuccess:" );
            handler.removeCallbacks(runStartDfuTimeOut);
            postMsg(SyncStatusType.FINISH,100);
        }

        @Override
        public void onError(int errorType, int code) {
            Log.d("dorlebex_dfu", "onError: "+errorType+" "+code );
            handler.removeCallbacks(runStartDfuTimeOut);
            // Only the pair errorType 2 and code 2 is passed on as progress 2; every other error
            // sends progress 0.
            if(errorType==2 &&code==2){
                postMsg(SyncStatusType.FAIL,2);
            }else {
                postMsg(SyncStatusType.FAIL, 0);
            }
        }
    };
    /**
     * Kept so that the handler can repeat sendDial with the same arguments once the download
     * reports back.
     */
    String url,path;
    byte flag;
    public void sendDial(String url,byte flag) {
        Log.d("dorlebex_dfu", "sendDFU: *** ");
        this.url=url;
        this.flag=flag;
        // Returns null while the file is being downloaded, so this branch runs on the first pass
        // and the handler repeats the call later.
        path=getInstance().getFilePath(url, handler);
        if(StringUtils.isEmpty(path)){
            downloadTimeOut=false;
            postMsg(SyncStatusType.DOWNLOAD);
            // If no repeat call arrives within 30 s, runDownloadThread sets downloadTimeOut and
            // reports DOWNLOAD_FAIL.
            handler.postDelayed(runDownloadThread,30000);
            return;
        }
        // A repeat call that arrives after the download timeout only clears the flag, so no
        // transfer starts after a failure has been reported.
        if(downloadTimeOut){//表盘下载超时
            downloadTimeOut=false;
            return;
        }
        handler.removeCallbacks(runDownloadThread);
        // Cancelled by any DfuCallback event; if none arrives within 30 s, FAIL is posted with
        // progress 100.
        handler.postDelayed(runStartDfuTimeOut,30000);
        Log.d("dorlebex_dfu", "sendDFU: ***_1 ");
        SharedPreferencesHelper.getBoolean(BaseApplication.getInstance(), "DIAL_UPDATE", true);
        Log.d("dorlebex_dfu", "sendDFU: ***_2 ");
        BLEManager.getInstance().getWatchIOInstance().unbindCurrentDevice();
        Log.d("dorlebex_dfu", "sendDFU: ***_3 ");
        downloadTimeOut=false;
        release();
        initManager();

        // The delay lets the unbind and the new DfuManager settle before the upgrade starts; path
        // is read only when the runnable fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                Log.d("dorlebex_dfu", "startDialDFU  "+path);
                if(path!=null){
                    startDialDFU(path,flag);
                }
            }
        },2500);
        postMsg(SyncStatusType.INITING);
    }

    Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Only a message with this what value and arg1 equal to 1 repeats sendDial; every
            // other message is ignored.
            if(msg.what==0x101101){
                if(msg.arg1== 0x1){
                    sendDial(url,flag);
                }
            }
        }
    };

    /**
     * Takes the last segment after '/', so "host/dials/a.bin" gives "a.bin"; a url with no '/' is
     * returned unchanged.
     */
    public String getBinName(String url) {
        String[] temp = url.split("/");
        return temp[temp.length - 1];
    }
    /**
     * 处理表盘下载：已缓存时返回本地路径，否则开始下载并返回 null
     * @param url 下载地址
     * @param handler 下载结果通知
     */
    public String getFilePath(String url,Handler handler) {
        String fileName = getBinName(url);
        File path = BaseApplication.getInstance().getCacheDir();//模块的缓存路径
        File temp_file_url = new File(path, "gameSkin");
        if(!temp_file_url.exists()){
            temp_file_url.mkdirs();
        }
        File file=new File(temp_file_url,fileName);
        // A zero-length file counts as missing and is downloaded again, so an empty file is never
        // returned.
        if (!file.exists() || file.length() <= 0) {
            Log.d("dorlebex_dial", "run: "+file.exists());
            DownloadFile(url,handler,file);
        } else {
            return file.getAbsolutePath();
        }
        return null;
    }

    private void DownloadFile(String url, Handler handler, File file) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Result messages go to the handler passed in; exceptions are only printed, so
                    // a failed download shows up only through the 30 s timeout.
                    HttpUtils.download(url,file.getAbsolutePath(),handler);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }


    public  boolean verifyInstallPackage(String installPackagePath, String crcValue) {
        MessageDigest digest;
        try {
            digest = MessageDigest.getInstance("MD5");
            File updateFile = new File(installPackagePath);
            InputStream input = new FileInputStream(updateFile);
            // Read the file in 4 KB chunks
            byte[] buffer = new byte[4096];
            long totalRead = 0;
            int read;
            // Stops early if the thread is interrupted; the digest then covers only part of the
            // file and is unlikely to match.
            while ((totalRead < updateFile.length() && !Thread.interrupted())) {
                read = input.read(buffer);
                totalRead += read;
                digest.update(buffer, 0, read);
            }

            // Both sides are lowercased, so the expected MD5 may be given in either case; any
            // exception falls through to false.
            return (bytesToHexString(digest.digest())).toLowerCase().equals(crcValue.toLowerCase());
        } catch (Exception e) {
        }
        return false;
    }
    public static String bytesToHexString(byte[] src) {
        StringBuilder stringBuilder = new StringBuilder();
        if (src == null || src.length <= 0) {
            return null;
        }
        for (int i = 0; i < src.length; i++) {
            // The arithmetic shift keeps the sign bits, and the mask removes them: byte 0xAB (-85)
            // gives -6 & 0x0F = 10 ("a"), then -85 & 0x0F = 11 ("b"), so "ab".
            int v = (src[i] >> 4) & 0x0F;
            stringBuilder.append(Integer.toHexString(v));
            v = src[i] & 0x0F;
            stringBuilder.append(Integer.toHexString(v));
        }
        return stringBuilder.toString();
    }
    boolean downloadTimeOut;//表盘下载超时
    protected Runnable runDownloadThread = new Runnable() {
        @Override
        public void run() {
            downloadTimeOut=true;
            postMsg(SyncStatusType.DOWNLOAD_FAIL);
            SharedPreferencesHelper.putBoolean(BaseApplication.getInstance(), "DIAL_UPDATE", false);
        }
    };
    protected Runnable runStartDfuTimeOut = new Runnable() {
        @Override
        public void run() {
            Log.v("YHF_TEST","runStartDfuTimeOut !!");
            postMsg(SyncStatusType.FAIL,100);
        }
    };
}
