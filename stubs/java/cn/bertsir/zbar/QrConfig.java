// Stand-in for zbar's QrConfig (cn.bertsir.zbar, not served): the scan screen's settings, made by
// a Builder with chained setters.
package cn.bertsir.zbar;

/**
 * Every field here starts at Java's default (false, 0 or null) until a Builder setter runs, unlike
 * zbar's QrConfig, which gives several settings non-zero defaults.
 */
public class QrConfig {
    public boolean showTitle;
    public String titleText;
    public int titleBackgroudColor;
    public int backImageRes;
    public boolean showDes;
    public String desText;
    public boolean showLight;
    public boolean showAlbum;
    public int cornerColor;
    public int lineColor;
    public int lineSpeed;
    public int scanType;
    public int scanViewType;
    public int custombarcodeformat;
    public boolean playSound;
    public boolean needCrop;
    public boolean isOnlyCenter;
    public boolean showZoom;
    public boolean autoZoom;
    public boolean fingerZoom;
    public int screenOrientation;
    public boolean doubleEngine;
    public String openAlbumText;
    public boolean looperScan;
    public int looperWaitTime;
    public int scanLineStyle;
    public boolean autoLight;
    public boolean showVibrator;

    public static class Builder {
        private final QrConfig config = new QrConfig();

        public Builder setShowTitle(boolean v) { config.showTitle = v; return this; }
        public Builder setTitleText(String v) { config.titleText = v; return this; }
        public Builder setTitleBackgroudColor(int v) { config.titleBackgroudColor = v; return this; }
        public Builder setBackImageRes(int v) { config.backImageRes = v; return this; }
        public Builder setShowDes(boolean v) { config.showDes = v; return this; }
        public Builder setDesText(String v) { config.desText = v; return this; }
        public Builder setShowLight(boolean v) { config.showLight = v; return this; }
        public Builder setShowAlbum(boolean v) { config.showAlbum = v; return this; }
        public Builder setCornerColor(int v) { config.cornerColor = v; return this; }
        public Builder setLineColor(int v) { config.lineColor = v; return this; }
        public Builder setLineSpeed(int v) { config.lineSpeed = v; return this; }
        public Builder setScanType(int v) { config.scanType = v; return this; }
        public Builder setScanViewType(int v) { config.scanViewType = v; return this; }
        public Builder setCustombarcodeformat(int v) { config.custombarcodeformat = v; return this; }
        public Builder setPlaySound(boolean v) { config.playSound = v; return this; }
        public Builder setNeedCrop(boolean v) { config.needCrop = v; return this; }
        public Builder setIsOnlyCenter(boolean v) { config.isOnlyCenter = v; return this; }
        public Builder setShowZoom(boolean v) { config.showZoom = v; return this; }
        public Builder setAutoZoom(boolean v) { config.autoZoom = v; return this; }
        public Builder setFingerZoom(boolean v) { config.fingerZoom = v; return this; }
        public Builder setScreenOrientation(int v) { config.screenOrientation = v; return this; }
        public Builder setDoubleEngine(boolean v) { config.doubleEngine = v; return this; }
        public Builder setOpenAlbumText(String v) { config.openAlbumText = v; return this; }
        public Builder setLooperScan(boolean v) { config.looperScan = v; return this; }
        public Builder setLooperWaitTime(int v) { config.looperWaitTime = v; return this; }
        public Builder setScanLineStyle(int v) { config.scanLineStyle = v; return this; }
        public Builder setAutoLight(boolean v) { config.autoLight = v; return this; }
        public Builder setShowVibrator(boolean v) { config.showVibrator = v; return this; }
        public QrConfig create() {
            return config;
        }
    }
}
