/*
 * Process-wide event bus. post pushes any object into a serialized PublishSubject, and
 * toObserverable filters that stream by class. Subscribers see only events posted after they
 * subscribe.
 */
package com.sollaro.ctms_drivers.tools;

import rx.Observable;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;

/**
 * 事件总线
 */
public class RxBus {
    private static final RxBus mInstance = new RxBus();
    private final Subject<Object, Object> mBus = new SerializedSubject<>(PublishSubject.create());

    public static RxBus getInstance() {
        return mInstance;
    }

    public void post(Object o) {
        mBus.onNext(o);
    }

    public <T> Observable<T> toObserverable(Class<T> eventType) {
        return mBus.ofType(eventType);
    }
}
