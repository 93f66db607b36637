/*
 * Turns a Flowable of one element type into a Publisher of another.
 */
package rx.core;

import io.reactivex.Flowable;
import io.reactivex.annotations.NonNull;
import org.reactivestreams.Publisher;

public interface FlowableTransformer<Upstream, Downstream> {

    @NonNull
    Publisher<Downstream> apply(@NonNull Flowable<Upstream> upstream);
}
