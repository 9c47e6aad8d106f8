package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

import q6.l_2;
import q6.o_2;

/**
 * Stand-in for Firebase's FirebaseMessaging ({@link #getInstance()}, also named {@link #c()}):
 * {@link #j} is the task of its topic subscriber, which is this object; the subscriber records the
 * topics it is subscribed to and answers with a completed task.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Set<String> topics = new LinkedHashSet<>();
    public final o_2<FirebaseMessaging> j;

    public FirebaseMessaging() {
        l_2<FirebaseMessaging> source = new l_2<>();
        source.b(this);
        j = source.a;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public static FirebaseMessaging c() {
        return getInstance();
    }

    public final o_2<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return done();
    }

    public final o_2<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return done();
    }

    private static o_2<Void> done() {
        l_2<Void> source = new l_2<>();
        source.b(null);
        return source.a;
    }
}
