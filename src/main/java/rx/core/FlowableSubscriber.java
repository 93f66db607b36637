/*
 * A Subscriber that redeclares onSubscribe with a non-null subscription parameter.
 */
package rx.core;

import io.reactivex.annotations.NonNull;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public interface FlowableSubscriber<T> extends Subscriber<T> {

    @Override
    void onSubscribe(@NonNull Subscription subscription);
}
