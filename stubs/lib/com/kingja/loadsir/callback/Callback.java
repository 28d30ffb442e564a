package com.kingja.loadsir.callback;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Stand-in for LoadSir's Callback (com.kingja.loadsir is not served by any registry here): a state
 * page of a LoadService. A subclass names its layout in onCreateView().
 */
public abstract class Callback {

    protected abstract int onCreateView();

    public View createView(Context context, ViewGroup parent) {
        return LayoutInflater.from(context).inflate(onCreateView(), parent, false);
    }
}
