/*
 * Declares the calls a completable source uses to complete or fail, attach a disposable or
 * cancellable, check disposal, and attempt an error.
 */
package rx.core;

import io.reactivex.annotations.NonNull;
import io.reactivex.annotations.Nullable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Cancellable;

public interface CompletableEmitter {

    void onComplete();

    void onError(@NonNull Throwable error);

    void setDisposable(@Nullable Disposable d);

    void setCancellable(@Nullable Cancellable c);

    boolean isDisposed();

    boolean tryOnError(@NonNull Throwable error);
}
