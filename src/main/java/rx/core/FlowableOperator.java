/*
 * Maps a downstream subscriber to the upstream-facing subscriber that feeds it, possibly throwing.
 */
package rx.core;

import io.reactivex.annotations.NonNull;
import org.reactivestreams.Subscriber;

public interface FlowableOperator<Downstream, Upstream>  {

    @NonNull
    Subscriber<? super Upstream> apply(@NonNull Subscriber<? super Downstream> observer) throws Exception;
}
