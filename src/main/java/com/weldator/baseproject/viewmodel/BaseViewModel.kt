package com.weldator.baseproject.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** Subclasses keep their own loading flags (they declare `isLoading` themselves). */
abstract class BaseViewModel(application: Application) : AndroidViewModel(application)
