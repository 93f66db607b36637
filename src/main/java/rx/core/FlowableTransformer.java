package rx.core;

import io.reactivex.annotations.NonNull;
import reactive.streams.Publisher;

/**
 * Flowable counterpart of ObservableTransformer that returns a Publisher.
 */
public interface FlowableTransformer<Upstream, Downstream> {

    @NonNull
    Publisher<Downstream> apply(@NonNull Flowable<Upstream> upstream);
}
