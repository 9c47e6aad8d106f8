package com.google.firebase.messaging;

import java.util.LinkedHashSet;
import java.util.Set;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Stand-in for Firebase's FirebaseMessaging ({@link #getInstance()}):
 * {@link #topicsSubscriberTask} is the task of its topic subscriber, which is this object; the subscriber records the
 * topics it is subscribed to and answers with a completed task.
 */
public class FirebaseMessaging {
    private static FirebaseMessaging instance;

    public final Set<String> topics = new LinkedHashSet<>();
    public final Task<FirebaseMessaging> topicsSubscriberTask;

    public FirebaseMessaging() {
        TaskCompletionSource<FirebaseMessaging> source = new TaskCompletionSource<>();
        source.setResult(this);
        topicsSubscriberTask = source.task;
    }

    public static synchronized FirebaseMessaging getInstance() {
        if (instance == null) {
            instance = new FirebaseMessaging();
        }
        return instance;
    }

    public final Task<Void> subscribeToTopic(String topic) {
        topics.add(topic);
        return done();
    }

    public final Task<Void> unsubscribeFromTopic(String topic) {
        topics.remove(topic);
        return done();
    }

    private static Task<Void> done() {
        TaskCompletionSource<Void> source = new TaskCompletionSource<>();
        source.setResult(null);
        return source.task;
    }
}
