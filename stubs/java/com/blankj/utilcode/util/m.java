// Stand-in for utilcode's LogUtils.getConfig() (shrunk name m): the log configuration.
// Only holds the switches set through it (log on/off, global tag, head on/off); the app
// logs nothing through it.
package com.blankj.utilcode.util;

public final class m {
    private static final m CONFIG = new m();

    private boolean logSwitch = true;
    private String globalTag = "";
    private boolean logHeadSwitch = true;

    public static m a() {
        return CONFIG;
    }

    public m a(boolean logSwitch) {
        this.logSwitch = logSwitch;
        return this;
    }

    public m a(String globalTag) {
        this.globalTag = globalTag;
        return this;
    }

    public m b(boolean logHeadSwitch) {
        this.logHeadSwitch = logHeadSwitch;
        return this;
    }
}
