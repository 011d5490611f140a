// Stand-in for the mod library's TimeMaster: the clock in milliseconds.
package com.netease.mc.pcmod.libs.time;

public class TimeMaster {
    public static long time() {
        return System.currentTimeMillis();
    }
}
