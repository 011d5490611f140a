// Stand-in for the mod library's Logger.
package com.netease.mc.pcmod.libs.log;

public class Logger {
    public static void info(String message) {
        System.out.println("[INFO] " + message);
    }
}
