// Stand-in for zbar's QrManager (cn.bertsir.zbar, not served): there is no camera here; a scan gets
// a result only when one is handed in with setNextResult (before or after startScan).
package cn.bertsir.zbar;

import android.app.Activity;

import cn.bertsir.zbar.Qr.ScanResult;

public class QrManager {
    private static final QrManager INSTANCE = new QrManager();
    private QrConfig config;
    private OnScanResultCallback pending;
    private String nextResult;

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        this.config = config;
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        pending = callback;
        if (nextResult != null) deliver();
    }

    public void setNextResult(String content) {
        nextResult = content;
        if (pending != null) deliver();
    }

    private void deliver() {
        OnScanResultCallback callback = pending;
        ScanResult result = new ScanResult(nextResult);
        pending = null;
        nextResult = null;
        callback.onScanSuccess(result);
    }
}
