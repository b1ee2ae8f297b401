/*
 * Adapts a Runnable and an RxJava Action2 into an IVideoStartStop, so callers can pass start and
 * stop behaviour as lambdas.
 */
package com.global.core.analytics.data;

import rx.functions.Action2;

public class StartStopEvents {
  public interface IVideoStartStop {
    void start();

    void stop(String title, boolean completed);
  }

  public static IVideoStartStop createVideo(Runnable start, Action2<String, Boolean> stop) {
    return new IVideoStartStop() {
      @Override
      public void start() {
        start.run();
      }

      @Override
      public void stop(String title, boolean completed) {
        stop.call(title, completed);
      }
    };
  }
}
