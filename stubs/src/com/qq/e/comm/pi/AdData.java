// Stand-in for the Tencent GDT ad SDK (not served; ad services are not rebuilt).
// What a loaded ad is. Only the members the app reads.
package com.qq.e.comm.pi;

public interface AdData {
    int getAdPatternType();
}
