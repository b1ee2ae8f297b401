package com.global.core;

import com.global.guacamole.messages.IMessageBus;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Passes posted messages to whoever shows them. Only subscribers present when a message is posted
 * get it.
 */
@Singleton
public class MessageBus implements IMessageBus {

    private final PublishSubject<Object> messages = PublishSubject.create();

    @Inject
    public MessageBus() {
    }

    @Override
    public void postMessage(Object message) {
        messages.onNext(message);
    }

    @Override
    public Observable<Object> getMessageObservable() {
        return messages;
    }
}
