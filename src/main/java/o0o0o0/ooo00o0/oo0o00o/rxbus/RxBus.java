/*
 * Process-wide event bus. post pushes any object into one shared subject. subscribe filters that
 * stream by class, delivers matches on the Android main thread and ties the subscription to a
 * lifecycle owner, so it is disposed on destroy. A PublishSubject keeps no history, so an event
 * posted before a matching subscriber exists is never delivered to it.
 */
package o0o0o0.ooo00o0.oo0o00o.rxbus;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.subjects.PublishSubject;
import io.reactivex.rxjava3.subjects.Subject;

public class RxBus {
    /**
     * toSerialized lets post be called from several threads without breaking the subject's rule
     * that onNext calls arrive one at a time.
     */
    public final Subject<Object> subject = PublishSubject.create().toSerialized();

    public static volatile RxBus instance;

    /**
     * Double-checked locking: the volatile field makes other threads see a fully built instance,
     * and the lock is taken only while the instance is still null.
     */
    public static RxBus getInstance() {
        RxBus localInstance = instance;
        if (localInstance == null) {
            synchronized (RxBus.class) {
                localInstance = instance;
                if (instance == null) {
                    localInstance = new RxBus();
                    instance = localInstance;
                }
            }
        }

        return localInstance;
    }

    public <T> void subscribe(LifecycleOwner lifecycleOwner, Class<T> eventType, Consumer<? super T> onNext) {
        Disposable subscription = subject.ofType(eventType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(onNext);

        // Dispose the subscription together with the owner's lifecycle
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (!subscription.isDisposed()) {
                    subscription.dispose();
                }
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        });
    }

    public void post(Object obj) {
        subject.onNext(obj);
    }
}
