package com.sollaro.ctms_drivers.print;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 打印任务线程池，任务按提交顺序执行
 */
public class ThreadPool {

    private static ThreadPool threadPool;
    private ExecutorService mExecutor = Executors.newSingleThreadExecutor();

    public static ThreadPool getInstantiation() {
        if (threadPool == null) {
            threadPool = new ThreadPool();
        }
        return threadPool;
    }

    public void addTask(Runnable runnable) {
        mExecutor.execute(runnable);
    }
}
