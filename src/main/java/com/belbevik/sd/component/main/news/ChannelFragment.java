/*
 * Base for tabs that show one channel: it returns an empty FrameLayout and, on first creation
 * only, adds a TopFragment for the subclass's channel() into it as a child.
 */
package com.belbevik.sd.component.main.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.component.main.top.TopFragment;

/**
 * A tab that is one channel's list: a TopFragment over channel().
 */
public abstract class ChannelFragment extends Fragment {

    protected abstract ChannelData channel();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The child transaction needs a container id to target, and a view built in code has none
        // until one is set here.
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        // On restore the child FragmentManager brings back the earlier TopFragment itself; adding
        // again would stack a second list.
        if (savedInstanceState == null) {
            getChildFragmentManager().beginTransaction().add(view.getId(), new TopFragment(channel())).commitNow();
        }
    }
}
