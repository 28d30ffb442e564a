package com.taobao.sophix;

import android.os.Process;

/**
 * Stand-in for Sophix (com.taobao.sophix is not served by any registry here). A patch is loaded
 * when the process starts again, so killProcessSafely ends this one.
 */
public class SophixManager {
    private static final SophixManager INSTANCE = new SophixManager();

    public static SophixManager getInstance() {
        return INSTANCE;
    }

    public void killProcessSafely() {
        Process.killProcess(Process.myPid());
    }
}
