package events;

import com.google.firebase.messaging.FirebaseMessaging;

import q6.n_2;
import q6.o_2;

/** Subscribes to one push topic once the topic subscriber is ready. */
public final class PremiumUserEvent implements n_2<FirebaseMessaging, Void> {
    public final String topic;

    public PremiumUserEvent(String topic) {
        this.topic = topic;
    }

    @Override
    public final o_2<Void> a(FirebaseMessaging subscriber) {
        return subscriber.subscribeToTopic(topic);
    }
}
