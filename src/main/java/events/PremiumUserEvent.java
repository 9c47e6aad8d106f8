package events;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Subscribes to one push topic once the topic subscriber is ready. */
public final class PremiumUserEvent implements SuccessContinuation<FirebaseMessaging, Void> {
    public final String topic;

    public PremiumUserEvent(String topic) {
        this.topic = topic;
    }

    @Override
    public final Task<Void> then(FirebaseMessaging subscriber) {
        return subscriber.subscribeToTopic(topic);
    }
}
