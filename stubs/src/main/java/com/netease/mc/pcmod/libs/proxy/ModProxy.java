// Stand-in for the mod library's ModProxy: the base class of a proxy, with IModProxy's no-op phases.
package com.netease.mc.pcmod.libs.proxy;

public class ModProxy implements IModProxy {
}
