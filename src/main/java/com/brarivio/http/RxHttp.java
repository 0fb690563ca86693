/*
 * send is the single place that picks the threads a request runs on.
 */
package com.brarivio.http;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Runs a request on the io thread and hands its answer to the subscriber on the main thread.
 */
public class RxHttp<T> {

    public <R> void send(Observable<R> observable, Subscriber<? super R> subscriber) {
        // subscribeOn(io) moves the network call off the main thread, and observeOn(mainThread)
        // lets the subscriber update views directly.
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }
}
