package rx.core;

import io.reactivex.annotations.NonNull;
import reactive.streams.Subscriber;
import reactive.streams.Subscription;

/**
 * Requires a non-null Subscription in onSubscribe.
 */
public interface FlowableSubscriber<T> extends Subscriber<T> {

    @Override
    void onSubscribe(@NonNull Subscription subscription);
}
