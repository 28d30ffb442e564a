package com.belbevik.sd.component.main.news;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.belbevik.core.channeldao.ChannelData;
import com.belbevik.sd.R;

import java.util.List;

/**
 * A tab of channel tabs (ChannelPager) over the channels a subclass gives.
 */
public abstract class ChannelPagerFragment extends Fragment {

    protected abstract List<ChannelData> channels();

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.channel_pager, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        ChannelPager.show(this, view, channels());
    }
}
