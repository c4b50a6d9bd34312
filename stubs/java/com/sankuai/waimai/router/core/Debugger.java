// Stands in for the WMRouter library (com.sankuai.waimai.router): its log switch.
package com.sankuai.waimai.router.core;

public class Debugger {
    public interface Logger {
        void d(String msg, Object... args);

        void e(String msg, Object... args);

        void e(Throwable t);
    }

    private static Logger sLogger;
    private static boolean sEnableLog;
    private static boolean sEnableDebug;

    public static void setLogger(Logger logger) { sLogger = logger; }

    public static void setEnableLog(boolean enable) { sEnableLog = enable; }

    /**
     * Here the switch only sets a flag; in WMRouter it also makes fatal errors throw.
     */
    public static void setEnableDebug(boolean enable) { sEnableDebug = enable; }

    public static boolean isEnableLog() { return sEnableLog; }

    public static boolean isEnableDebug() { return sEnableDebug; }

    public static void d(String msg, Object... args) {
        if (sEnableLog && sLogger != null) sLogger.d(msg, args);
    }

    public static void e(String msg, Object... args) {
        if (sEnableLog && sLogger != null) sLogger.e(msg, args);
    }

    public static void e(Throwable t) {
        if (sEnableLog && sLogger != null) sLogger.e(t);
    }
}
