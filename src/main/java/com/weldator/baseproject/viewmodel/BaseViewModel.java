package com.weldator.baseproject.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

/**
 * Holds the loading flag shown by the screens' progress dialog. Java, so callers may read it both
 * as the field {@code isLoading} and through {@code isLoading()}.
 */
public abstract class BaseViewModel extends AndroidViewModel {
    public final MutableLiveData<Boolean> isLoading = new MutableLiveData<>(false);

    public BaseViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> isLoading() {
        return isLoading;
    }
}
