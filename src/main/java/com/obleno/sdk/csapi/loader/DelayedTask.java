package com.obleno.sdk.csapi.loader;

/**
 * Holds a delayed Runnable and the delay itself.
 **/
class DelayedTask
{
    public Runnable task;
    /**
     * Milliseconds from the ad's start; resume subtracts played time from it.
     */
    public int delayMillis;

    public DelayedTask(Runnable task, int delayMillis)
    {
        this.task = task;
        this.delayMillis = delayMillis;
    }
}
