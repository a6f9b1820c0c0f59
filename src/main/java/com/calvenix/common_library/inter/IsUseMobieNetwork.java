/*
 * Two callbacks: continue playing, or exit, when mobile data is used.
 */
package com.calvenix.common_library.inter;

/**
 * description ：是否使用流量接口
 */
public interface IsUseMobieNetwork {

    void continuePlay();
    void exit();
}
