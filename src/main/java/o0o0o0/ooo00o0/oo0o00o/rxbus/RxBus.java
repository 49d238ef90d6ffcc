package o0o0o0.ooo00o0.oo0o00o.rxbus;

import androidx.annotation.NonNull;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import jb.c_2;
import jb.e_2;
import jb.f_2;

import ra.i_2;

import ua.a_2;

import xa.b_2;

public class RxBus {
    public final f_2<Object, Object> subject = new e_2<>(c_2.Q5());

    public static volatile RxBus instance;

    public static RxBus getInstance() {
        RxBus localInstance = instance;
        if (instance == null) {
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

    public <T> void subscribe(LifecycleOwner lifecycleOwner, Class<T> eventType, b_2<? super T> onNext) {
        i_2 subscribe = subject.B2(eventType)
                .g4(a_2.a())
                .d4(onNext);

        // Dispose the subscription together with the owner's lifecycle
        lifecycleOwner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
            @Override
            public void onDestroy(@NonNull LifecycleOwner owner) {
                if (!subscribe.i()) {
                    subscribe.k();
                }
                lifecycleOwner.getLifecycle().removeObserver(this);
            }
        });
    }

    public void post(Object obj) {
        subject.m(obj);
    }
}
