package com.belbevik.core.vm;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.belbevik.core.entity.UserEntity;

/**
 * App-wide user state: userLiveData carries each login (or null on logout), finishLiveData tells
 * screens that need a user to close, updateUserLiveData a changed profile.
 */
public class AppUserViewModel extends ViewModel {
    public MutableLiveData<UserEntity> userLiveData = new MutableLiveData<>();
    public MutableLiveData<Object> finishLiveData = new MutableLiveData<>();
    public MutableLiveData<UserEntity> updateUserLiveData = new MutableLiveData<>();
}
