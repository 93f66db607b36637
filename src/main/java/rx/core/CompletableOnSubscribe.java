/*
 * Receives an emitter on subscription and may throw any exception.
 */
package rx.core;

import io.reactivex.annotations.NonNull;

public interface CompletableOnSubscribe {

    void subscribe(@NonNull CompletableEmitter emitter) throws Exception;
}
