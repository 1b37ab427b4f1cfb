/*
 * Receives each remaining-seconds tick of a countdown, then its end.
 */
package com.quaveza.gcenter.common.module.counter;

public interface SecondWatcher {
    /**
     * Seconds left.
     */
    void notice(int second);

    void finish();
}
