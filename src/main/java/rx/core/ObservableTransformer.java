/*
 * Converts an Observable of one type into an ObservableSource of another.
 */
package rx.core;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;

public interface ObservableTransformer<Upstream, Downstream> {

    @NonNull
    ObservableSource<Downstream> apply(@NonNull Observable<Upstream> upstream);
}
