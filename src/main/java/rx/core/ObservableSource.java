/*
 * A source that pushes items of type T to a non-null Observer.
 */
package rx.core;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;

public interface ObservableSource<T> {

    void subscribe(@NonNull Observer<? super T> observer);
}
