// Stand-in for the ez ads wrapper's event subject: hands each key (e.g. "purchase_success") to the attached observers.
package com.google.android.gms.ads.ez.observer;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class MySubject {
    private static final MySubject INSTANCE = new MySubject();
    private final List<Observer> observers = new CopyOnWriteArrayList<>();

    public interface Observer {
        void update(String key);
    }

    public static MySubject getInstance() {
        return INSTANCE;
    }

    public void attach(Observer observer) {
        observers.add(observer);
    }

    public void detach(Observer observer) {
        observers.remove(observer);
    }

    public void notifyObservers(String key) {
        for (Observer observer : observers) observer.update(key);
    }
}
