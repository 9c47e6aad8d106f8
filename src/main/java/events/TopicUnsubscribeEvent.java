package events;

import com.google.firebase.messaging.FirebaseMessaging;

import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

/** Unsubscribes from one push topic once the topic subscriber is ready (PremiumUserEvent's pair). */
public final class TopicUnsubscribeEvent implements SuccessContinuation<FirebaseMessaging, Void> {
    public final String topic;

    public TopicUnsubscribeEvent(String topic) {
        this.topic = topic;
    }

    @Override
    public final Task<Void> then(FirebaseMessaging subscriber) {
        return subscriber.unsubscribeFromTopic(topic);
    }
}
