// Stand-in for the Tencent GDT ad SDK (not served; ad services are not rebuilt).
// Ad format codes. Only the members the app reads.
package com.qq.e.comm.constants;

public class AdPatternType {
    public static final int NATIVE_VIDEO = 2;
}
