package events;

import com.google.firebase.messaging.FirebaseMessaging;

import q6.n_2;
import q6.o_2;

/** Unsubscribes from one push topic once the topic subscriber is ready (PremiumUserEvent's pair). */
public final class TopicUnsubscribeEvent implements n_2<FirebaseMessaging, Void> {
    public final String topic;

    public TopicUnsubscribeEvent(String topic) {
        this.topic = topic;
    }

    @Override
    public final o_2<Void> a(FirebaseMessaging subscriber) {
        return subscriber.unsubscribeFromTopic(topic);
    }
}
